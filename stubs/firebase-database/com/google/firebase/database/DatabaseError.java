package com.google.firebase.database;

/**
 * Stand-in for the Firebase Realtime Database DatabaseError (see FirebaseDatabase). The
 * in-process tree never cancels a listener, so none is made here.
 */
public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
