package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Stand-in for the Firebase Storage StorageReference (see FirebaseStorage): a file in the local
 * storage folder. putFile copies a file:// or content:// source there, getFile copies it back.
 */
public class StorageReference {
    private final File file;

    StorageReference(File file) {
        this.file = file;
    }

    public StorageReference child(String pathString) {
        return new StorageReference(new File(file, pathString));
    }

    /** Reads the source as Firebase does, through the application's content resolver (file:// and content://). */
    public UploadTask putFile(Uri uri) {
        try (InputStream in = application().getContentResolver().openInputStream(uri)) {
            file.getParentFile().mkdirs();
            long size = Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return new UploadTask(Tasks.forResult(new UploadTask.TaskSnapshot(size)));
        } catch (IOException | RuntimeException e) {
            return new UploadTask(Tasks.forException(e));
        }
    }

    /** The application (Firebase takes it from its FirebaseApp, which this app never initializes). */
    private static android.content.Context application() throws IOException {
        try {
            return (android.content.Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IOException(e);
        }
    }

    /** The metadata is not kept. */
    public UploadTask putFile(Uri uri, StorageMetadata metadata) {
        return putFile(uri);
    }

    public Task<Uri> getDownloadUrl() {
        if (!file.isFile()) {
            return Tasks.forException(new FileNotFoundException("Object does not exist at location."));
        }
        String place = FirebaseStorage.ROOT.toPath().relativize(file.toPath()).toString();
        return Tasks.forResult(Uri.parse(FirebaseStorage.DOWNLOAD_HOST + Uri.encode(place)));
    }

    public Task<Void> getFile(File destination) {
        try {
            Files.copy(file.toPath(), destination.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return Tasks.forResult(null);
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }
}
