package us.zoom.sdk;

/** Stand-in for the Zoom Meeting SDK's ZoomUIService (see ZoomSDK); there is no meeting to minimize. */
public class ZoomUIService {
    public void enableMinimizeMeeting(boolean enable) {
    }
}
