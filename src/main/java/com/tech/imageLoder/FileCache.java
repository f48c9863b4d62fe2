package com.tech.imageLoder;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.tech.dips.R;

import java.io.File;

/**
 * Where downloaded images are kept. The test folder is the one the players read test images
 * from: they replace testBaseUrl in the question HTML with "file://" + that folder + "/", so a
 * test image is saved under the last part of its URL.
 */
public class FileCache {
    public static String testBaseUrl = "http://testfiles.coaching.example/Content/TestImages/";
    private final File cacheDir;

    /**
     * A private image cache in the app's cache folder.
     */
    public FileCache(Context context) {
        cacheDir = new File(context.getCacheDir(), "ImageCache");
        cacheDir.mkdirs();
    }

    /**
     * The test content folder; it is the same for every test, as in CommonUtils.getTestFileContentPath.
     */
    public FileCache(Context context, String testId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            cacheDir = new File(context.getExternalFilesDir(null) + "/Test/Content");
        } else if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheDir = new File(Environment.getExternalStorageDirectory(), context.getResources().getString(R.string.app_name) + "/.Test/Content");
        } else {
            cacheDir = context.getCacheDir();
        }
        cacheDir.mkdirs();
    }

    public File getTestFile(String url, String testId) {
        return new File(cacheDir, url.substring(url.lastIndexOf('/') + 1));
    }

    /**
     * Keyed on the id and the URL's file name, extension included.
     */
    public File getFileWithExtension(String url, String id) {
        return new File(cacheDir, id + "_" + url.substring(url.lastIndexOf('/') + 1));
    }
}
