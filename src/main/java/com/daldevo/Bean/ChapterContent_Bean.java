/*
 * Holds one chapter content item and lets Android move it between components as a Parcelable:
 * writeToParcel writes the fields in a fixed order, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order. The adapter reads its title, type id, live-event
 * flag and times, cover image, file name and id to build each list row.
 */
package com.daldevo.Bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ChapterContent_Bean implements Parcelable {

    public int slNo;
    public int ContentID;
    public int ChapterID;
    public String ContentTitle;
    public String ContentDescription;
    public String Content;
    public String ContentType;
    /**
     * Compared with BookletChapterContent's HTML and FILE constants; the adapter shows any other
     * value as video.
     */
    public int contenttypeid;
    public String ChapterName;
    public String EbookName;
    /**
     * The adapter keeps only the text after the last slash as the local file name.
     */
    public String FileNames;
    public String Filesize;
    public String Partnerid;
    public String IsActive;
    public String CreateDate;
    public String DownloadLink;
    public String EmbededCode;
    public String EnableAndroid;
    public String ReadThisContent;
    public String TestId;
    public String ChapterDescription;
    public String VideoUrl;
    public String ChapterActiveTill;
    public String COADuration;
    public String EBookletId;
    /**
     * The adapter loads this as an image only when it contains http.
     */
    public String ContentCoverImage;
    public String ContentVersion;
    public String ChapterCoverImage;
    public String VimeoLink;
    public String EOAURL;
    public String secret;
    public String AuthKey;
    public String VimeoId;
    public int CoaID;
    public int EventshowIn;
    public boolean EnableChat;
    public boolean GroupChat;
    /**
     * When true, the adapter ignores contenttypeid for the label and uses StartDateTime and
     * EndDateTime instead.
     */
    public boolean IsLiveEvent;
    public boolean IsplayliveRecord;
    public boolean IsForAndroid;
    public int GroupChatmodes;
    /**
     * The adapter parses this and EndDateTime as yyyy-MM-dd'T'HH:mm:ss; any other form makes it
     * hide the event dates.
     */
    public String StartDateTime;
    public String EndDateTime;
    public String ZoomAuth;
    public String MeetingId;
    public String meetingpass;
    public String ZoomSecret;
    public String ThumbnailPath;
    public int IsVideoDownloaded;


    /**
     * Android uses CREATOR to rebuild single instances and arrays of them from a Parcel.
     */
    public static final Parcelable.Creator<ChapterContent_Bean> CREATOR = new Parcelable.Creator<ChapterContent_Bean>() {
        @Override
        public ChapterContent_Bean createFromParcel(Parcel in) {
            return new ChapterContent_Bean(in);
        }

        @Override
        public ChapterContent_Bean[] newArray(int size) {
            return new ChapterContent_Bean[size];
        }
    };

    /**
     * Leaves every field at its default of 0, false or null for the caller to fill.
     */
    public ChapterContent_Bean() {

    }

    /**
     * Reads must match writeToParcel one for one in order and type; adding, removing or moving a
     * field on only one side shifts every later read onto the wrong data.
     */
    protected ChapterContent_Bean(Parcel in) {
        slNo = in.readInt();
        ContentID = in.readInt();
        ChapterID = in.readInt();
        ContentTitle = in.readString();
        ContentDescription = in.readString();
        Content = in.readString();
        ContentType = in.readString();
        contenttypeid = in.readInt();
        ChapterName = in.readString();
        EbookName = in.readString();
        FileNames = in.readString();
        Filesize = in.readString();
        Partnerid = in.readString();
        IsActive = in.readString();
        CreateDate = in.readString();
        DownloadLink = in.readString();
        EmbededCode = in.readString();
        EnableAndroid = in.readString();
        ReadThisContent = in.readString();
        TestId = in.readString();
        ChapterDescription = in.readString();
        VideoUrl = in.readString();
        ChapterActiveTill = in.readString();
        COADuration = in.readString();
        EBookletId = in.readString();
        ContentCoverImage = in.readString();
        ContentVersion = in.readString();
        ChapterCoverImage = in.readString();
        VimeoLink = in.readString();
        EOAURL = in.readString();
        secret = in.readString();
        AuthKey = in.readString();
        VimeoId = in.readString();
        CoaID = in.readInt();
        EventshowIn = in.readInt();
        // Each boolean travels as one byte, and any nonzero byte reads back as true.
        EnableChat = in.readByte() != 0;
        GroupChat = in.readByte() != 0;
        IsLiveEvent = in.readByte() != 0;
        IsplayliveRecord = in.readByte() != 0;
        IsForAndroid = in.readByte() != 0;
        GroupChatmodes = in.readInt();
        StartDateTime = in.readString();
        EndDateTime = in.readString();
        ZoomAuth = in.readString();
        MeetingId = in.readString();
        meetingpass = in.readString();
        ZoomSecret = in.readString();
        ThumbnailPath = in.readString();
        IsVideoDownloaded = in.readInt();
    }


    @Override
    public int describeContents() {
        // Returns 0, so no special contents such as file descriptors are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(slNo);
        dest.writeInt(ContentID);
        dest.writeInt(ChapterID);
        dest.writeString(ContentTitle);
        dest.writeString(ContentDescription);
        dest.writeString(Content);
        dest.writeString(ContentType);
        dest.writeInt(contenttypeid);
        dest.writeString(ChapterName);
        dest.writeString(EbookName);
        dest.writeString(FileNames);
        dest.writeString(Filesize);
        dest.writeString(Partnerid);
        dest.writeString(IsActive);
        dest.writeString(CreateDate);
        dest.writeString(DownloadLink);
        dest.writeString(EmbededCode);
        dest.writeString(EnableAndroid);
        dest.writeString(ReadThisContent);
        dest.writeString(TestId);
        dest.writeString(ChapterDescription);
        dest.writeString(VideoUrl);
        dest.writeString(ChapterActiveTill);
        dest.writeString(COADuration);
        dest.writeString(EBookletId);
        dest.writeString(ContentCoverImage);
        dest.writeString(ContentVersion);
        dest.writeString(ChapterCoverImage);
        dest.writeString(VimeoLink);
        dest.writeString(EOAURL);
        dest.writeString(secret);
        dest.writeString(AuthKey);
        dest.writeString(VimeoId);
        dest.writeInt(CoaID);
        dest.writeInt(EventshowIn);
        // Written as 1 or 0, which the constructor's nonzero test turns back into the same
        // boolean.
        dest.writeByte((byte) (EnableChat ? 1 : 0));
        dest.writeByte((byte) (GroupChat ? 1 : 0));
        dest.writeByte((byte) (IsLiveEvent ? 1 : 0));
        dest.writeByte((byte) (IsplayliveRecord ? 1 : 0));
        dest.writeByte((byte) (IsForAndroid ? 1 : 0));
        dest.writeInt(GroupChatmodes);
        dest.writeString(StartDateTime);
        dest.writeString(EndDateTime);
        dest.writeString(ZoomAuth);
        dest.writeString(MeetingId);
        dest.writeString(meetingpass);
        dest.writeString(ZoomSecret);
        dest.writeString(ThumbnailPath);
        // Written last, so it must also stay last in the constructor's reads.
        dest.writeInt(IsVideoDownloaded);
    }
}
