package at.huber.youtubeExtractor;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

/**
 * Stand-in for YouTubeExtractor, which no served package provides. The real one reads a video's
 * stream addresses from YouTube's pages; nothing can be fetched from here, so extract always
 * completes with no files (null), on the main looper as the real one does.
 */
public abstract class YouTubeExtractor {

    public YouTubeExtractor(Context context) {
    }

    public void extract(String youtubeLink) {
        new Handler(Looper.getMainLooper()).post(() -> onExtractionComplete(null, null));
    }

    protected abstract void onExtractionComplete(SparseArray<YtFile> ytFiles, VideoMeta videoMeta);
}
