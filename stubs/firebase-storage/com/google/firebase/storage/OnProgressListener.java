package com.google.firebase.storage;

/** Stand-in for the Firebase Storage OnProgressListener (see FirebaseStorage). */
public interface OnProgressListener<ProgressT> {
    void onProgress(ProgressT snapshot);
}
