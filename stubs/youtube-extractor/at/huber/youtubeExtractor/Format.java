/*
 * Lacks the library Format's itag, codec and bitrate getters.
 */
package at.huber.youtubeExtractor;

/** Stand-in for YouTubeExtractor's Format (see YouTubeExtractor). */
public class Format {
    private final String ext;
    private final int height;
    private final int fps;
    private final boolean dashContainer;

    Format(String ext, int height, int fps, boolean dashContainer) {
        this.ext = ext;
        this.height = height;
        this.fps = fps;
        this.dashContainer = dashContainer;
    }

    public String getExt() {
        return ext;
    }

    public int getHeight() {
        return height;
    }

    public int getFps() {
        return fps;
    }

    public boolean isDashContainer() {
        return dashContainer;
    }
}
