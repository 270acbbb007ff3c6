// Stand-in for Firebase Authentication, written for this app: the result type of its sign-in
// tasks, whose members the app never calls.
package com.google.firebase.auth;

public interface AuthResult {
}
