// Stands in for Firebase Realtime Database (com.google.firebase:firebase-database), which is not
// served: one in-memory tree per process; what is written is read back, and listeners hear on the
// main thread, after the call returns, as with the SDK.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
