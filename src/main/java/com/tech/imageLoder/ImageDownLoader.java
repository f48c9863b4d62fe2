package com.tech.imageLoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads images on background threads into a FileCache folder and reports each one on the
 * main thread: loadedComplete gets the saved path, or "NA" when the download failed. An image
 * already in the folder is not downloaded again.
 */
public class ImageDownLoader {
    private final ImageLoadedComplete listener;
    private final FileCache fileCache;
    private final boolean isTestContent;
    private final ExecutorService executor = Executors.newFixedThreadPool(3);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean stopped;

    public ImageDownLoader(Context context, ImageLoadedComplete listener) {
        this(context, listener, true, "");
    }

    /**
     * isTestContent picks the test content folder that the players read; otherwise the private
     * image cache.
     */
    public ImageDownLoader(Context context, ImageLoadedComplete listener, boolean isTestContent, String testId) {
        this.listener = listener;
        this.fileCache = isTestContent ? new FileCache(context, testId) : new FileCache(context);
        this.isTestContent = isTestContent;
    }

    public void downloadImage(String url, String folderId) {
        executor.execute(() -> {
            String result;
            try {
                // The players read a test image by its URL's file name; the private cache keys it
                // on the id as well, so two images of one name stay apart.
                File file = isTestContent ? fileCache.getTestFile(url, folderId) : fileCache.getFileWithExtension(url, folderId);
                if (!file.exists() || file.length() == 0)
                    download(url, file);
                result = file.getAbsolutePath();
            } catch (Exception e) {
                e.printStackTrace();
                result = "NA";
            }
            String saved = result;
            mainHandler.post(() -> {
                if (!stopped)
                    listener.loadedComplete(saved);
            });
        });
    }

    /**
     * Drops the queued downloads; no further callback is made.
     */
    public void stopDownDownloading() {
        stopped = true;
        executor.shutdownNow();
    }

    private void download(String url, File file) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(30000);
        connection.setInstanceFollowRedirects(true);
        File tmp = File.createTempFile("img", ".tmp", file.getParentFile());
        try (InputStream is = connection.getInputStream(); OutputStream os = new FileOutputStream(tmp)) {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = is.read(buffer)) != -1) {
                os.write(buffer, 0, count);
            }
        } catch (Exception e) {
            tmp.delete();
            throw e;
        } finally {
            connection.disconnect();
        }
        if (!tmp.renameTo(file)) {
            tmp.delete();
            throw new IOException("Could not save " + file.getAbsolutePath());
        }
    }
}
