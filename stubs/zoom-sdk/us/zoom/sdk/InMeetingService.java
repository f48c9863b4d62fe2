package us.zoom.sdk;

/** Stand-in for the Zoom Meeting SDK's InMeetingService (see ZoomSDK): the meeting joined through MeetingService. */
public class InMeetingService {
    private final MeetingService meetingService;

    InMeetingService(MeetingService meetingService) {
        this.meetingService = meetingService;
    }

    /** The meeting's number, 0 outside a meeting. */
    public long getCurrentMeetingNumber() {
        return meetingService.current == null ? 0 : Long.parseLong(meetingService.current.meetingNo);
    }

    public String getMeetingPassword() {
        return meetingService.current == null ? "" : meetingService.current.password;
    }

    /** The name this user shows in the meeting. */
    public String getMyUserName() {
        return meetingService.current == null ? "" : meetingService.current.displayName;
    }
}
