// Stand-in for the Firebase Realtime Database client, written for this app: the in-memory tree
// never fails, so no error is ever made.
package com.google.firebase.database;

public class DatabaseError {
}
