/*
 * Holds one recently assigned content item as public fields with no methods, covering the content,
 * its chapter, video and live-event timing, and meeting fields. Code reads and writes these fields
 * directly.
 */
package com.zenvinex.viewmodel;

public class RecentlyStudyMaterialAssigned {
    public int ContentID;
    public int CoaID;
    public String CreateDate;
    public String Content;
    public String EbookName;
    public String EBookletId;
    public String ContentVersion;
    public String ContentDescription;
    public String ContentCoverImage;
    public String EmbededCode;
    public String AuthKey;
    public String secret;
    public String VimeoId;
    public String VimeoLink;
    public String EOAURL;
    public int ChapterID;
    public String ChapterName;
    public String ChapterDescription;
    public String ChapterCoverImage;
    public String FileNames;
    public String DownloadLink;
    public String Filesize;
    /**
     * The flags are of mixed types. IsForAndroid, EnableChat, IsLiveEvent, GroupChat and
     * IsplayliveRecord are boolean, while IsActive and EnableAndroid are held as String.
     */
    public boolean IsForAndroid;
    public String ContentTitle;
    public String ThumbnailPath;
    public String IsActive;
    public String TestId;
    public String ChapterActiveTill;
    public String ContentType;
    public int contenttypeid;
    public String ViewStatus;
    public boolean EnableChat;
    public boolean IsLiveEvent;
    public String VideoUrl;
    public String VideoDuration;
    public String Partnerid;
    public int EventshowIn;
    public int GroupChatmodes;
    public boolean GroupChat;
    public String EndDateTime;
    public String StartDateTime;
    public String EnableAndroid;


    public String ReadThisContent;
    public String MeetingId;
    public String meetingpass;
    public String ZoomAuth;
    public String ZoomSecret;

    public boolean IsplayliveRecord;
    public String SlotList;


}
