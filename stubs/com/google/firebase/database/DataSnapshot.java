// Stands in for Firebase Realtime Database (com.google.firebase:firebase-database), which is not
// served: one in-memory tree per process; what is written is read back, and listeners hear on the
// main thread, after the call returns, as with the SDK.
package com.google.firebase.database;

import java.util.HashMap;
import java.util.Map;

public class DataSnapshot {
    private final DatabaseReference ref;
    private final Object value;

    DataSnapshot(DatabaseReference ref, Object value) {
        this.ref = ref;
        this.value = value;
    }

    public boolean exists() {
        return value != null;
    }

    /** The value as the class asked for; numbers convert between long, int and double. */
    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> valueType) {
        if (value == null) return null;
        Object v = value;
        if (value instanceof Number) {
            Number n = (Number) value;
            if (valueType == Long.class || valueType == long.class) v = n.longValue();
            else if (valueType == Integer.class || valueType == int.class) v = n.intValue();
            else if (valueType == Double.class || valueType == double.class) v = n.doubleValue();
        }
        // Other classes get a plain cast, so asking for a bean class throws here; the SDK maps the
        // fields onto it.
        return valueType.isPrimitive() ? (T) v : valueType.cast(v);
    }

    public DataSnapshot child(String path) {
        DatabaseReference childRef = ref.child(path);
        Object node = value;
        for (int i = ref.path.length; i < childRef.path.length; i++) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(childRef.path[i]) : null;
        }
        return new DataSnapshot(childRef, node);
    }

    /** A deep copy, so a snapshot or a stored value never changes under its holder. */
    static Object copy(Object value) {
        if (!(value instanceof Map)) return value;
        Map<String, Object> copy = new HashMap<>();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) copy.put(String.valueOf(e.getKey()), copy(e.getValue()));
        return copy;
    }
}
