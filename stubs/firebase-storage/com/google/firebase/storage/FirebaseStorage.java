package com.google.firebase.storage;

import android.net.Uri;

import java.io.File;

/**
 * Stand-in for the Firebase Storage client, which no served package provides: each bucket is a
 * folder under java.io.tmpdir/firebase-storage, and a stored file's download URL is the API
 * stand-in's storage host (http://storage.coaching.example/o/ and the file's place under that
 * folder, URL-encoded), which serves the file. Only the members the app calls.
 */
public class FirebaseStorage {
    static final File ROOT = new File(System.getProperty("java.io.tmpdir"), "firebase-storage");
    static final String DOWNLOAD_HOST = "http://storage.coaching.example/o/";
    private final String bucket;

    private FirebaseStorage(String bucket) {
        this.bucket = bucket;
    }

    public static FirebaseStorage getInstance() {
        return new FirebaseStorage("default");
    }

    /** url is gs://bucket */
    public static FirebaseStorage getInstance(String url) {
        return new FirebaseStorage(Uri.parse(url).getAuthority());
    }

    public StorageReference getReference() {
        return new StorageReference(new File(ROOT, bucket));
    }

    /** Takes a gs://bucket/path address or a download URL handed out by getDownloadUrl. */
    public StorageReference getReferenceFromUrl(String url) {
        Uri uri = Uri.parse(url);
        if ("gs".equals(uri.getScheme())) {
            return new StorageReference(new File(new File(ROOT, uri.getAuthority()), uri.getPath()));
        }
        if (url.startsWith(DOWNLOAD_HOST)) {
            return new StorageReference(new File(ROOT, Uri.decode(url.substring(DOWNLOAD_HOST.length()))));
        }
        throw new IllegalArgumentException("Not a storage location: " + url);
    }
}
