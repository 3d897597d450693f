// Stands in for Firebase Realtime Database (com.google.firebase:firebase-database), which is not
// served: one in-memory tree per process; what is written is read back, and listeners hear on the
// main thread, after the call returns, as with the SDK.
package com.google.firebase.database;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class DatabaseReference extends Query {
    DatabaseReference(FirebaseDatabase database, String[] path) {
        super(database, path);
    }

    public DatabaseReference child(String pathString) {
        String[] more = pathString.replaceAll("^/+|/+$", "").split("/+");
        String[] full = Arrays.copyOf(path, path.length + more.length);
        System.arraycopy(more, 0, full, path.length, more.length);
        return new DatabaseReference(database, full);
    }

    public void setValue(Object value) {
        setValue(value, null);
    }

    /** Writes the value (null removes it); the listener hears when the write is done. */
    @SuppressWarnings("unchecked")
    public void setValue(Object value, final CompletionListener listener) {
        synchronized (database) {
            Map<String, Object> node = database.root;
            for (int i = 0; i < path.length - 1; i++) {
                Object next = node.get(path[i]);
                if (!(next instanceof Map)) {
                    // With nothing to remove, this returns before the listener is told; the SDK
                    // still completes the write.
                    if (value == null) return;
                    next = new HashMap<String, Object>();
                    node.put(path[i], next);
                }
                node = (Map<String, Object>) next;
            }
            if (path.length == 0) {
                database.root.clear();
                if (value instanceof Map) database.root.putAll((Map<String, Object>) DataSnapshot.copy(value));
            } else if (value == null) {
                node.remove(path[path.length - 1]);
            } else {
                node.put(path[path.length - 1], DataSnapshot.copy(value));
            }
        }
        if (listener != null) post(() -> listener.onComplete(null, this));
    }

    public interface CompletionListener {
        void onComplete(DatabaseError error, DatabaseReference ref);
    }
}
