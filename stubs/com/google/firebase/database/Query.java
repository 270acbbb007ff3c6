// Stand-in for the Firebase Realtime Database client, written for this app with only the members
// it calls.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Query {
    /** Listeners whose delivery is posted and not yet made; removeEventListener drops one. */
    private static final Set<ValueEventListener> pending = new HashSet<>();

    final FirebaseDatabase database;
    final List<String> path;

    Query(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = path;
    }

    /** Delivers the value once, later, on the main thread, as it is when delivered. */
    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        pending.add(listener);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (pending.remove(listener)) {
                    listener.onDataChange(new DataSnapshot(path.get(path.size() - 1), database.read(path)));
                }
            }
        });
    }

    public void removeEventListener(ValueEventListener listener) {
        pending.remove(listener);
    }

    List<String> childPath(String key) {
        List<String> res = new ArrayList<>(path);
        res.add(key);
        return res;
    }
}
