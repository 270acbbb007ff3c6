// Stand-in for the Firebase Realtime Database client (not served by any registry here), written for
// this app with only the members it calls: one in-memory tree for the whole process.
package com.google.firebase.database;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    /** Firebase's key order: keys that are 32-bit integers first, numerically, then the rest. */
    static final Comparator<String> KEY_ORDER = new Comparator<String>() {
        @Override
        public int compare(String a, String b) {
            Integer x = asInt(a), y = asInt(b);
            if (x != null && y != null) return x.compareTo(y);
            if (x != null) return -1;
            if (y != null) return 1;
            return a.compareTo(b);
        }
    };

    private final Map<String, Object> root = new TreeMap<>(KEY_ORDER);

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public void setPersistenceEnabled(boolean enabled) {}

    public DatabaseReference getReference(String path) {
        List<String> keys = new ArrayList<>();
        keys.add(path);
        return new DatabaseReference(this, keys);
    }

    /** The value at a path, deep-copied so that later writes do not change it, or null. */
    synchronized Object read(List<String> path) {
        Object node = root;
        for (String key : path) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return copy(node);
    }

    /** Stores a plain value (maps, numbers, strings, booleans) at a path; null removes it. */
    @SuppressWarnings("unchecked")
    synchronized void write(List<String> path, Object value) {
        Map<String, Object> node = root;
        for (String key : path.subList(0, path.size() - 1)) {
            Object child = node.get(key);
            if (!(child instanceof Map)) {
                child = new TreeMap<String, Object>(KEY_ORDER);
                node.put(key, child);
            }
            node = (Map<String, Object>) child;
        }
        String last = path.get(path.size() - 1);
        if (value == null) {
            node.remove(last);
            prune(root, path, 0);
        } else {
            node.put(last, copy(value));
        }
    }

    /** Drops the maps left empty along a path, as Firebase keeps no empty nodes. */
    private static boolean prune(Map<?, ?> node, List<String> path, int depth) {
        if (depth < path.size() && node.get(path.get(depth)) instanceof Map
                && prune((Map<?, ?>) node.get(path.get(depth)), path, depth + 1)) {
            node.remove(path.get(depth));
        }
        return node.isEmpty();
    }

    private static Object copy(Object value) {
        if (!(value instanceof Map)) return value;
        Map<String, Object> res = new TreeMap<>(KEY_ORDER);
        for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
            res.put(String.valueOf(e.getKey()), copy(e.getValue()));
        }
        return res;
    }

    private static Integer asInt(String key) {
        try {
            return Integer.valueOf(key);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
