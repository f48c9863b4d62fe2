package com.zenlaVex.handlers;

import android.content.Context;

import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.upstream.DataSource;

/** Follows the app's video downloads and reports each change of state to its listener. */
public class DownloadTracker {

    /** Told of a download's end or removal, and of its progress, by content id. */
    public interface DownloadListener {
        void onDownload(boolean isDownload, int contentId);

        void getDownloadProgress(Download download, int contentId);
    }

    public DownloadTracker(Context context, DataSource.Factory dataSourceFactory, DownloadManager downloadManager,
                           DownloadListener downloadListener) {
        downloadManager.addListener(new DownloadManager.Listener() {
            @Override
            public void onDownloadChanged(DownloadManager manager, Download download, Exception finalException) {
                downloadListener.getDownloadProgress(download, contentId(download));
                if (download.state == Download.STATE_COMPLETED) {
                    downloadListener.onDownload(true, contentId(download));
                }
            }

            @Override
            public void onDownloadRemoved(DownloadManager manager, Download download) {
                downloadListener.onDownload(false, contentId(download));
            }
        });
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
