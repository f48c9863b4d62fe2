package com.google.firebase.storage;

/** Stand-in for the Firebase Storage OnPausedListener (see FirebaseStorage). */
public interface OnPausedListener<ProgressT> {
    void onPaused(ProgressT snapshot);
}
