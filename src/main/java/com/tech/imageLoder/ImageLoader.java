package com.tech.imageLoder;

import android.content.Context;

/**
 * Prepares the image folder that the list's pictures are cached in.
 */
public class ImageLoader {

    /**
     * isTestContent picks the test content folder; otherwise the private image cache.
     */
    public ImageLoader(Context context, boolean isTestContent) {
        if (isTestContent)
            new FileCache(context, "");
        else
            new FileCache(context);
    }
}
