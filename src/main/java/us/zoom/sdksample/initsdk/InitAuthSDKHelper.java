package us.zoom.sdksample.initsdk;

import android.content.Context;

import us.zoom.sdk.ZoomSDK;

/**
 * Starts the Zoom SDK and passes its init result to the callback.
 */
public class InitAuthSDKHelper {
    private static InitAuthSDKHelper instance;

    public static synchronized InitAuthSDKHelper getInstance() {
        if (instance == null) {
            instance = new InitAuthSDKHelper();
        }
        return instance;
    }

    public void initSDK(Context context, InitAuthSDKCallback callback) {
        ZoomSDK.getInstance().initialize(context, callback);
    }
}
