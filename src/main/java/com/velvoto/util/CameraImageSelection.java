/*
 * Builds a dialog in code with a camera button, a gallery button, a hidden horizontal progress bar
 * and a status line, and runs the answer-image flow through the SubjectivePaperImage callbacks.
 * The buttons and permission alerts only send step codes to the listener. Once the camera is
 * allowed, proceedAfterPermission creates the target file, keeps it in photoFile and passes it out
 * with sendFile. A gallery pick is copied to the cache dir and passed to compressImage, while a
 * null or empty path makes compressImage fall back to photoFile. compressImage writes a
 * downsampled JPEG and calls uploadImage, and setProgess and dismissDialog are public so the
 * caller can report progress and the result.
 */
package com.velvoto.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import com.zalvitec.util.ObserverConstants;

/**
 * Dialog that takes an answer image from the camera or the gallery, shrinks it and hands its path
 * to the activity for upload. The activity runs the permission steps it asks for through
 * sendData: 1 check the camera permission, 2 request it, 3 open the app settings, 4 open the
 * gallery.
 */
public class CameraImageSelection extends Dialog {

    /**
     * Longest side, in pixels, a decoded image may keep. Because the sample only doubles, the
     * result can be well under this: a 1281 px wide image gets sample 2 and decodes 640 px wide.
     */
    private static final int MAX_SIDE = 1280;

    private final Activity activity;
    private final SubjectivePaperImage listener;
    private final ProgressBar progressBar;
    private final TextView status;
    /**
     * Set by proceedAfterPermission and read by compressImage when it gets no path. Each camera
     * step replaces it, and while it is null a pathless compressImage call does nothing.
     */
    private File photoFile;

    public CameraImageSelection(Activity activity, SubjectivePaperImage listener) {
        super(activity);
        this.activity = activity;
        this.listener = listener;

        // 16 dp converted to pixels, so at density 2.0 this is 32 px.
        int padding = (int) (activity.getResources().getDisplayMetrics().density * 16);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);

        Button camera = new Button(activity);
        camera.setText("Camera");
        // Does no permission check itself and only passes the step code to the listener.
        camera.setOnClickListener(v -> listener.sendData(ObserverConstants.CameraImage.checkCameraPermission));
        layout.addView(camera);

        Button gallery = new Button(activity);
        gallery.setText("Gallery");
        gallery.setOnClickListener(v -> listener.sendData(4));
        layout.addView(gallery);

        // Hidden until the first setProgess call, which compressImage makes with 0 just before
        // uploadImage.
        progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        progressBar.setVisibility(View.GONE);
        layout.addView(progressBar);

        status = new TextView(activity);
        layout.addView(status);
        setContentView(layout);
    }

    /**
     * The value is cast to int for the bar, and ProgressBar clamps it to 0..100, while the status
     * text shows the raw number.
     */
    public void setProgess(long percent) {
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setProgress((int) percent);
        status.setText("Uploading " + percent + "%");
    }

    public void dismissDialog(String result) {
        Toast.makeText(activity, result, Toast.LENGTH_SHORT).show();
        dismiss();
    }

    /**
     * Grant sends the grantPermission code back to the listener, and Cancel only closes the alert.
     */
    public void grantPermission() {
        new AlertDialog.Builder(activity)
                .setTitle("Need Camera Permission")
                .setMessage("This app needs the camera to take a picture of your answer.")
                .setPositiveButton("Grant", (dialog, which) -> listener.sendData(ObserverConstants.CameraImage.grantPermission))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /**
     * Same shape as grantPermission, but the positive button sends the dontAskAgainPermission
     * code.
     */
    public void dontAskAgainPermission() {
        new AlertDialog.Builder(activity)
                .setTitle("Need Camera Permission")
                .setMessage("Allow the camera in the app settings to take a picture of your answer.")
                .setPositiveButton("Settings", (dialog, which) -> listener.sendData(ObserverConstants.CameraImage.dontAskAgainPermission))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /** Camera allowed: makes the file the camera writes to and asks the activity to open it. */
    public void proceedAfterPermission() {
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // A millisecond timestamp gives each shot a new name, so a second picture does not
        // overwrite the first.
        photoFile = new File(dir, "answer_" + System.currentTimeMillis() + ".jpg");
        listener.sendFile(photoFile);
    }

    public void onSelectFromGalleryResult(Intent data) {
        // A cancelled pick can give a null intent or one without a URI, and both return here with
        // nothing done.
        if (data == null || data.getData() == null) {
            return;
        }
        // The content URI is copied to a real file because compressImage decodes by path with
        // BitmapFactory.decodeFile.
        File copy = new File(activity.getCacheDir(), "gallery_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = activity.getContentResolver().openInputStream(data.getData());
             OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            int read;
            // read returns -1 at end of stream and may fill less than the buffer, which is why
            // only the first read bytes are written.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, "Unable to read the image", Toast.LENGTH_SHORT).show();
            return;
        }
        compressImage(copy.getAbsolutePath());
    }

    /** An empty path means the last camera picture. The image is scaled down and saved as JPEG. */
    public void compressImage(String path) {
        if (path == null || path.isEmpty()) {
            if (photoFile == null) {
                return;
            }
            path = photoFile.getAbsolutePath();
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // First pass reads only the size into outWidth and outHeight, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubling keeps the sample a power of two. For 4000x3000, 4000 and 2000 exceed 1280,
        // while 1000 and 750 fit, so the sample is 4. If the bounds pass fails, the sizes are -1
        // and the sample stays 1.
        while (options.outWidth / sample > MAX_SIDE || options.outHeight / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // Null when the path is missing or not a decodable image.
        if (bitmap == null) {
            Toast.makeText(activity, "Unable to read the image", Toast.LENGTH_SHORT).show();
            return;
        }
        File out = new File(activity.getCacheDir(), "upload_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        setProgess(0);
        listener.uploadImage(out.getAbsolutePath());
    }

    /**
     * sendData carries step codes, sendFile the camera target, and uploadImage the path of the
     * compressed JPEG.
     */
    public interface SubjectivePaperImage {
        void sendData(int pos);

        void sendFile(File file);

        void uploadImage(String path);
    }
}
