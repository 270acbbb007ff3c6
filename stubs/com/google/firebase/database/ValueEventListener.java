// Stand-in for the Firebase Realtime Database client, written for this app with only the members
// it calls.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot dataSnapshot);

    void onCancelled(DatabaseError databaseError);
}
