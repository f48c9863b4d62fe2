package com.google.firebase.database;

import java.util.List;

/**
 * Stand-in for the Firebase Realtime Database Query (see FirebaseDatabase): a path of the
 * in-process tree, read in key order, optionally cut to its last children.
 */
public class Query {
    final FirebaseDatabase database;
    final List<String> path;
    final int limit;

    Query(FirebaseDatabase database, List<String> path, int limit) {
        this.database = database;
        this.path = path;
        this.limit = limit;
    }

    /** Children are always delivered in key order here. */
    public Query orderByKey() {
        return new Query(database, path, limit);
    }

    public Query limitToLast(int limit) {
        return new Query(database, path, limit);
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        database.register(this, listener, null);
        return listener;
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.register(this, null, listener);
        return listener;
    }

    public void removeEventListener(ChildEventListener listener) {
        database.unregister(listener);
    }

    public void removeEventListener(ValueEventListener listener) {
        database.unregister(listener);
    }
}
