package at.huber.youtubeExtractor;

/** Stand-in for YouTubeExtractor's YtFile: one stream's format and address (see YouTubeExtractor). */
public class YtFile {
    private final Format format;
    private final String url;

    YtFile(Format format, String url) {
        this.format = format;
        this.url = url;
    }

    public Format getFormat() {
        return format;
    }

    public String getUrl() {
        return url;
    }
}
