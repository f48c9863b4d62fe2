/*
 * Uploads a local file to Firebase Storage under ForumImages / groupID / groupID_timeStamp / file
 * name and reports through a GetImageUrl callback. The callback gets the download URL string once
 * both the upload and the URL lookup succeed, or null when the upload fails.
 */
package com.ixnetro.util;

import android.net.Uri;

import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import java.util.Objects;

public class FirebaseUtils {

    public void uploadFromFile(Uri filePath, String groupID,String timeStamp, GetImageUrl getImageUrl) {
        FirebaseStorage storage = FirebaseStorage.getInstance("gs://forum-storage.example");
        StorageReference storageReference = storage.getReference();
        // requireNonNull throws before any upload starts if the Uri has no last path segment, so
        // callers must pass a Uri that ends in a file name.
        StorageReference childRef = storageReference.child("ForumImages").child(groupID).child(groupID+"_"+timeStamp)
                .child(Objects.requireNonNull(filePath.getLastPathSegment()));
        UploadTask uploadTask = childRef.putFile(filePath);

        uploadTask.addOnFailureListener(exception -> {
            // Handle unsuccessful uploads
            getImageUrl.getUrl(null);
        }).addOnSuccessListener(taskSnapshot ->
                childRef.getDownloadUrl().addOnSuccessListener(uri -> getImageUrl.getUrl(uri.toString()))).addOnProgressListener(taskSnapshot -> {
                }).
                addOnPausedListener(taskSnapshot -> {

                });
    }

    public interface GetImageUrl {
        void getUrl(String url);
    }
}
