package us.zoom.sdksample.initsdk;

import us.zoom.sdk.ZoomSDKInitializeListener;

/**
 * Told the result of InitAuthSDKHelper.initSDK: onZoomSDKInitializeResult (0 = ready) and
 * onZoomAuthIdentityExpired.
 */
public interface InitAuthSDKCallback extends ZoomSDKInitializeListener {
}
