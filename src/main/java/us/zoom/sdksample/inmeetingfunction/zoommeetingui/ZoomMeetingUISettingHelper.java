package us.zoom.sdksample.inmeetingfunction.zoommeetingui;

/**
 * Meeting UI settings: whether the meeting video comes from an external source instead of the
 * camera.
 */
public class ZoomMeetingUISettingHelper {
    public static boolean useExternalVideoSource;

    /** The stand-in SDK has no video source to switch, so only the setting is kept. */
    public static void changeVideoSource(boolean external) {
        useExternalVideoSource = external;
    }
}
