package com.tech.imageLoder;

/**
 * Called once per requested image with its saved path, or "NA" when the download failed.
 */
public interface ImageLoadedComplete {
    void loadedComplete(String result);
}
