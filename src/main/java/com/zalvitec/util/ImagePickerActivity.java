/*
 * Runs as a short-lived activity. onCreate reads the option and starts one system screen,
 * onActivityResult routes its answer, and every path ends in finishWith, which sets the result and
 * closes the activity. Camera and gallery images pass through cropImage before returning, while
 * documents come back with the picked Uri unchanged. The camera's output Uri is kept in cameraUri
 * and saved across recreation, because the result path reads it rather than the returned intent.
 */
package com.zalvitec.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;


import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Picks an image from the camera or the gallery and crops it, or picks a PDF or Word document,
 * through the system's own screens. The extra "image_picker_option" chooses: 10 camera,
 * 1 gallery, 2 PDF, 3 Word. The crop follows "lock_aspect_ratio" with "aspect_ratio_x" and
 * "aspect_ratio_Y", and "set_bitmap_max_width_height" with "max_width" and "max_height".
 * On success the result carries the picked or cropped Uri in the extra "path"; otherwise the
 * result is RESULT_CANCELED.
 */
public class ImagePickerActivity extends AppCompatActivity {
    /**
     * The request codes equal the option values for camera and gallery, so one number serves both
     * purposes; PDF and Word both use REQUEST_DOCUMENT.
     */
    private static final int REQUEST_CAMERA = 10;
    private static final int REQUEST_GALLERY = 1;
    private static final int REQUEST_DOCUMENT = 2;
    private Uri cameraUri;

    public interface PickerOptionListener {
        void onTakeCameraSelected();

        void onChooseGallerySelected();

        void onDocumentSelected();

        void onWordDocumentSelected();
    }

    /**
     * Shows the choice of camera or gallery, plus PDF and Word documents when withDocuments is set.
     */
    public static void showImagePickerOptions(boolean withDocuments, Context context, PickerOptionListener listener) {
        String[] options = withDocuments
                ? new String[]{"Take a picture", "Choose from gallery", "PDF document", "Word document"}
                : new String[]{"Take a picture", "Choose from gallery"};
        new AlertDialog.Builder(context)
                .setTitle("Choose an option")
                .setItems(options, (dialog, which) -> {
                    // which is the index of the tapped item; with documents off only 0 and 1 can
                    // occur, so the else branch means Word.
                    if (which == 0)
                        listener.onTakeCameraSelected();
                    else if (which == 1)
                        listener.onChooseGallerySelected();
                    else if (which == 2)
                        listener.onDocumentSelected();
                    else
                        listener.onWordDocumentSelected();
                })
                .show();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the system screen is already running, so only the camera Uri is restored
        // and no second screen is launched.
        if (savedInstanceState != null) {
            cameraUri = savedInstanceState.getParcelable("camera_uri");
            return;
        }
        int option = getIntent().getIntExtra("image_picker_option", -1);
        if (option == REQUEST_CAMERA) {
            // The camera writes the photo into a timestamped file in the app's external pictures
            // folder, through a FileProvider Uri whose authority is the package name plus
            // .provider; that provider must be declared in the manifest.
            File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), System.currentTimeMillis() + ".jpg");
            cameraUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(intent, REQUEST_CAMERA);
        } else if (option == REQUEST_GALLERY) {
            startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_GALLERY);
        } else if (option == 2 || option == 3) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            if (option == 2) {
                intent.setType("application/pdf");
            } else {
                // The broad application type together with EXTRA_MIME_TYPES limits the choices to
                // the .doc and .docx types.
                intent.setType("application/*");
                intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"application/msword",
                        "application/vnd.openxmlformats-officedocument.wordprocessingml.document"});
            }
            startActivityForResult(intent, REQUEST_DOCUMENT);
        } else {
            // Any other option, including a missing extra read as -1, ends at once with
            // RESULT_CANCELED.
            finishWith(null);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("camera_uri", cameraUri);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            finishWith(null);
        } else if (requestCode == REQUEST_CAMERA) {
            // The camera answer is read from cameraUri, not from data.
            cropImage(cameraUri);
        } else if (requestCode == REQUEST_GALLERY && data != null) {
            cropImage(data.getData());
        } else if (requestCode == REQUEST_DOCUMENT && data != null) {
            finishWith(data.getData());
        } else {
            finishWith(null);
        }
    }

    /**
     * Crops here (UCrop 2.2.0, the only version served, runs on the support library the build leaves out):
     * the largest centred area of the aspect ratio, scaled down to the maximum size, saved as a JPEG.
     */
    private void cropImage(Uri source) {
        Intent intent = getIntent();
        try (InputStream in = getContentResolver().openInputStream(source)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            int w = bitmap.getWidth(), h = bitmap.getHeight();
            if (intent.getBooleanExtra("lock_aspect_ratio", false)) {
                int x = intent.getIntExtra("aspect_ratio_x", 1), y = intent.getIntExtra("aspect_ratio_Y", 1);
                // Keeps the widest centred area with ratio x to y. Example: for 4000 by 3000 at 1
                // to 1, 4000 is greater than 3000, so w becomes 3000 and the crop starts at x 500,
                // y 0.
                if (w * y > h * x) w = h * x / y;
                else h = w * y / x;
                bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - w) / 2, (bitmap.getHeight() - h) / 2, w, h);
            }
            if (intent.getBooleanExtra("set_bitmap_max_width_height", false)) {
                // The scale is capped at 1, so images are only ever shrunk. Continuing the example
                // with the 1000 defaults, min(1000/3000, 1000/3000) gives 1000 by 1000; Math.max
                // with 1 keeps a tiny image from rounding to zero.
                float scale = Math.min(1f, Math.min(intent.getIntExtra("max_width", 1000) / (float) w, intent.getIntExtra("max_height", 1000) / (float) h));
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(w * scale)), Math.max(1, Math.round(h * scale)), true);
            }
            File destination = new File(getCacheDir(), System.currentTimeMillis() + "_cropped.jpg");
            try (OutputStream out = new FileOutputStream(destination)) {
                // Saved as a JPEG at quality 80 into a timestamped file in the cache folder; the
                // result is a file Uri, not a content Uri.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            }
            finishWith(Uri.fromFile(destination));
        } catch (IOException | RuntimeException e) {
            Toast.makeText(this, "Unable to read the image", Toast.LENGTH_SHORT).show();
            finishWith(null);
        }
    }

    private void finishWith(Uri uri) {
        if (uri == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra("path", uri));
        }
        finish();
    }
}
