package com.zenlaVex.handlers;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadCursor;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.offline.DownloadService;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.util.Util;
import com.zenlaVex.service.DemoDownloadService;

import java.io.IOException;
import java.util.HashMap;

/** Follows the app's video downloads and reports each change of state to its listener. */
public class DownloadTracker {

    /** A screen that shows download states. */
    public interface Listener {
        void onDownloadsChanged();
    }

    /** Told of a download's end or removal, and of its progress, by content id. */
    public interface DownloadListener {
        void onDownload(boolean isDownload, int contentId);

        void getDownloadProgress(Download download, int contentId);
    }

    private final Context context;
    private final HashMap<Uri, Download> downloads = new HashMap<>();

    public DownloadTracker(Context context, DataSource.Factory dataSourceFactory, DownloadManager downloadManager,
                           DownloadListener downloadListener) {
        this.context = context.getApplicationContext();
        try (DownloadCursor cursor = downloadManager.getDownloadIndex().getDownloads()) {
            while (cursor.moveToNext()) {
                downloads.put(cursor.getDownload().request.uri, cursor.getDownload());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        downloadManager.addListener(new DownloadManager.Listener() {
            @Override
            public void onDownloadChanged(DownloadManager manager, Download download, Exception finalException) {
                downloads.put(download.request.uri, download);
                downloadListener.getDownloadProgress(download, contentId(download));
                if (download.state == Download.STATE_COMPLETED) {
                    downloadListener.onDownload(true, contentId(download));
                }
            }

            @Override
            public void onDownloadRemoved(DownloadManager manager, Download download) {
                downloads.remove(download.request.uri);
                downloadListener.onDownload(false, contentId(download));
            }
        });
    }

    /** The download state of the video (Download.STATE_*: 3 downloaded, 2 downloading), or -1 if none. */
    public int isDownloaded(Uri uri) {
        Download download = downloads.get(uri);
        return download == null ? -1 : download.state;
    }

    /** Queues the video for offline viewing with the download service, under its content id; the title names it in notifications. */
    public void download(Uri uri, int contentId, String title) {
        DownloadRequest request = new DownloadRequest.Builder(String.valueOf(contentId), uri)
                .setData(Util.getUtf8Bytes(title == null ? "" : title)).build();
        DownloadService.sendAddDownload(context, DemoDownloadService.class, request, false);
    }

    public void removeDownload(Uri uri) {
        Download download = downloads.get(uri);
        if (download != null) {
            DownloadService.sendRemoveDownload(context, DemoDownloadService.class, download.request.id, false);
        }
    }

    /** A download's id is its content id, as the app queues it. */
    private static int contentId(Download download) {
        try {
            return Integer.parseInt(download.request.id);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
