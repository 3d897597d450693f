// Stands in for Firebase Authentication (com.google.firebase:firebase-auth), which is not served:
// nobody is signed in, and signing in or creating an account is refused.
package com.google.firebase.auth;

public interface AuthResult {
    FirebaseUser getUser();
}
