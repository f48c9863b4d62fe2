/*
 * Works from the static Build fields alone, so each call gives the same answer for the life of the
 * process.
 */
package com.zalvitec.util;

import android.content.Context;
import android.os.Build;

/** Tells an emulator from a real phone by the build's identity, and describes the device. */
public class EmulatorDeviceDetector {

    public boolean isEmulatorNew(Context context) {
        // Any one match is enough for true. For example, a FINGERPRINT beginning with generic, or
        // HARDWARE equal to ranchu or goldfish, marks an emulator on its own. The substring test
        // on PRODUCT also matches any product name that contains sdk.
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for")
                || Build.MANUFACTURER.contains("Genymotion")
                || Build.HARDWARE.equals("goldfish")
                || Build.HARDWARE.equals("ranchu")
                || Build.PRODUCT.contains("sdk")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"));
    }

    public String getDeviceDetails() {
        return "Brand: " + Build.BRAND + ", Device: " + Build.DEVICE + ", Product: " + Build.PRODUCT
                + ", Hardware: " + Build.HARDWARE + ", Fingerprint: " + Build.FINGERPRINT;
    }

    public String getDeviceModalandHost() {
        return "Model: " + Build.MODEL + ", Manufacturer: " + Build.MANUFACTURER + ", Host: " + Build.HOST;
    }
}
