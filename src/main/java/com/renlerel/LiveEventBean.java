/*
 * Holds one event record as public fields that Gson fills by exact JSON key name from the
 * event-list responses. The fragments read these fields to filter rows, choose a player and build
 * launch extras.
 */
package com.renlerel;

public class LiveEventBean {
    public int ContentId;
    /**
     * Every list screen drops rows whose value here is 2, and also rows with IsForAndroid false.
     */
    public int EventshowIn;
    public String ContentDesc;
    public String secret;
    public String AuthKey;
    public String ZoomSecret;
    public String ZoomAuth;
    public String EventPath;
    public String Content;
    public int CoaID;
    public String Title;
    public String StartDate;
    public String EndDate;
    public String StartTime;
    public String EndTime;
    public String MeetingId;
    public String meetingpass;
    public String VimeoID;
    public String Thumbnailpath;
    public String BookletName;
    public String ChapterName;
    public boolean IsForAndroid;
    public boolean EnableChat;
    public boolean GroupChat;
    public int GroupChatmodes;
    public int TotalEvents;
    public int UpcommingEvents;
    public int PreviousEvents;
}
