package com.google.firebase.database;

/**
 * Stand-in for the Firebase Realtime Database client, which no served package provides: a small
 * in-process replacement that keeps its data in this process. Only the members the app calls.
 */
public class FirebaseDatabase {
    private static FirebaseDatabase instance;
    private boolean persistenceEnabled;

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public void setPersistenceEnabled(boolean enabled) {
        persistenceEnabled = enabled;
    }
}
