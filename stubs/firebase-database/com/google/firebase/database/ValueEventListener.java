package com.google.firebase.database;

/** Stand-in for the Firebase Realtime Database ValueEventListener (see FirebaseDatabase). */
public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
