// Stand-in for the Firebase Realtime Database client, written for this app with only the members
// it calls.
package com.google.firebase.database;

import java.util.List;

public class DatabaseReference extends Query {

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        super(database, path);
    }

    public DatabaseReference child(String key) {
        return new DatabaseReference(database, childPath(key));
    }

    /** Stores an object as its public fields (a plain value as it is). */
    public void setValue(Object value) {
        database.write(path, FirebaseDatabase.MAPPER.convertValue(value, Object.class));
    }

    public void removeValue() {
        database.write(path, null);
    }
}
