package at.huber.youtubeExtractor;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

/**
 * Stand-in for YouTubeExtractor, which no served package provides. The real one reads a video's
 * stream addresses from YouTube's pages, which can't be reached from here; this one gives the
 * video's streams on the backend stand-in's media host instead
 * (http://media.coaching.example/youtube/ID-ITAG.mp4): 360p and 720p video-only MP4 (DASH itags 134
 * and 136) and the M4A audio (itag 140), on the main looper as the real one does. A link without a
 * video id ends with no files (null).
 */
public abstract class YouTubeExtractor {
    private static final String STREAMS = "http://media.coaching.example/youtube/";

    public YouTubeExtractor(Context context) {
    }

    public void extract(String youtubeLink) {
        String id = Uri.parse(youtubeLink).getQueryParameter("v");
        SparseArray<YtFile> files = null;
        if (id != null && !id.isEmpty()) {
            files = new SparseArray<>();
            files.put(134, new YtFile(new Format("mp4", 360, 30, true), STREAMS + id + "-134.mp4"));
            files.put(136, new YtFile(new Format("mp4", 720, 30, true), STREAMS + id + "-136.mp4"));
            files.put(140, new YtFile(new Format("m4a", -1, -1, true), STREAMS + id + "-140.mp4"));
        }
        SparseArray<YtFile> result = files;
        new Handler(Looper.getMainLooper()).post(() -> onExtractionComplete(result, result == null ? null : new VideoMeta(false)));
    }

    protected abstract void onExtractionComplete(SparseArray<YtFile> ytFiles, VideoMeta videoMeta);
}
