// Stand-in for the Firebase Realtime Database client, written for this app with only the members
// it calls.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    /** The value mapped to the class, or null where nothing is stored. */
    public <T> T getValue(Class<T> valueType) {
        return value == null ? null : FirebaseDatabase.MAPPER.convertValue(value, valueType);
    }

    public DataSnapshot child(String childKey) {
        return new DataSnapshot(childKey, value instanceof Map ? ((Map<?, ?>) value).get(childKey) : null);
    }

    /** The children in Firebase's key order. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> res = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                res.add(new DataSnapshot((String) e.getKey(), e.getValue()));
            }
        }
        return res;
    }

    public long getChildrenCount() {
        return value instanceof Map ? ((Map<?, ?>) value).size() : 0;
    }
}
