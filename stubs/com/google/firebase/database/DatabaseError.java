// Stands in for Firebase Realtime Database (com.google.firebase:firebase-database), which is not
// served: one in-memory tree per process; what is written is read back, and listeners hear on the
// main thread, after the call returns, as with the SDK.
package com.google.firebase.database;

public class DatabaseError {
    private final int code;
    private final String message;

    DatabaseError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
