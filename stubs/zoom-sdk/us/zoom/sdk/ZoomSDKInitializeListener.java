package us.zoom.sdk;

/** Stand-in for the Zoom Meeting SDK's ZoomSDKInitializeListener (see ZoomSDK). */
public interface ZoomSDKInitializeListener {
    void onZoomSDKInitializeResult(int errorCode, int internalErrorCode);

    void onZoomAuthIdentityExpired();
}
