/*
 * Holds two helpers for the player screen: one turns a playback rate into a label, and the other
 * builds a DRM license callback with extra request headers.
 */
package com.zenlaVex.viewmodel;

import androidx.lifecycle.ViewModel;

import com.google.android.exoplayer2.drm.HttpMediaDrmCallback;
import com.google.android.exoplayer2.upstream.HttpDataSource;

public class PlayerViewModel extends ViewModel {

    public String getSpeedText(float rateValue,String safeText) {

        // Exact float equality works here because each listed rate is exactly representable. Any
        // other rate, such as 0.75f, returns safeText unchanged, and 1.0f with "Speed" gives
        // "Speed Normal".
        if (rateValue == 0.25f) {
            safeText += " 0.25x";
        } else if (rateValue == 0.5f) {
            safeText += " 0.5x";
        } else if (rateValue == 1.0f) {
            safeText += " Normal";
        } else if (rateValue == 1.25f) {
            safeText += " 1.25x";
        } else if (rateValue == 1.5f) {
            safeText += " 1.5x";
        } else if (rateValue == 2.0f) {
            safeText += " 2.0x";
        } else if (rateValue == 2.5f) {
            safeText += " 2.5x";
        }
        return safeText;
    }

    public HttpMediaDrmCallback createMediaDrmCallback(String licenseUrl, String[] keyRequestPropertiesArray, HttpDataSource.Factory dataSourceFactory) {

        HttpMediaDrmCallback drmCallback = new HttpMediaDrmCallback(licenseUrl,
                dataSourceFactory);

        if (keyRequestPropertiesArray != null) {
            // Entries are read as name/value pairs. The bound length - 1 drops a trailing entry
            // that has no pair, so a 3-element array sets only one property.
            for (int i = 0; i < keyRequestPropertiesArray.length - 1; i += 2) {
                drmCallback.setKeyRequestProperty(keyRequestPropertiesArray[i],
                        keyRequestPropertiesArray[i + 1]);
            }
        }

        return drmCallback;

    }

}
