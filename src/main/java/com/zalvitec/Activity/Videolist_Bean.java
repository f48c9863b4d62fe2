/*
 * Public-field holder for one video item, whose two getters return contentTitle and videoUrl
 * unchanged.
 */
package com.zalvitec.Activity;

/**
 * Gson target for a chapter's video list (GetVideoListOfChapterContent). Field names are the
 * server's JSON keys.
 */
public class Videolist_Bean {
    public int contentID;
    public long coaID;
    public String contentTitle;
    public String vimeoId;
    public String secret;
    public String authKey;
    public String videoUrl;
    public String fileNames;
    public String eOAURL;
    public String contentCoverImage;
    public String MeetingId;
    public String meetingpass;
    public String StartDateTime;
    public String EndDateTime;
    public int EventshowIn;
    public int GroupChatmodes;
    public boolean IsLiveEvent;
    public boolean IsplayliveRecord;
    public boolean IsForAndroid;
    public boolean EnableChat;
    public boolean GroupChat;

    public String getTitle() {
        return contentTitle;
    }

    /**
     * Returns the videoUrl field as stored, which is null if nothing set it.
     */
    public String getVedioUrl() {
        return videoUrl;
    }
}
