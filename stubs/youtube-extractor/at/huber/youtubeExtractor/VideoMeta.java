package at.huber.youtubeExtractor;

/** Stand-in for YouTubeExtractor's VideoMeta (see YouTubeExtractor). */
public class VideoMeta {
    private final boolean liveStream;

    VideoMeta(boolean liveStream) {
        this.liveStream = liveStream;
    }

    public boolean isLiveStream() {
        return liveStream;
    }
}
