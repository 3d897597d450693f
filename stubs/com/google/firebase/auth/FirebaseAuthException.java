// Stands in for Firebase Authentication (com.google.firebase:firebase-auth), which is not served:
// nobody is signed in, and signing in or creating an account is refused.
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class FirebaseAuthException extends FirebaseException {
    private final String errorCode;

    public FirebaseAuthException(String errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
