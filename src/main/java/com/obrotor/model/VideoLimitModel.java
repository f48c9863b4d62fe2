package com.obrotor.model;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity
/**
 * A video's viewing limits and the time watched; travels to the player as the "VideoLimitKey" extra.
 */
public class VideoLimitModel implements Serializable {

    public long partnerTotalTime;
    public long partnerUsedTime;
    public long studentTotalTime;
    public long studentUsedTime;
    public long contentTotalTime;
    public long contentUsedTime;
    public long totalContentViewCount;
    public long viewedContentCount;
    public int sessionID;
    public long timeDuration;
    @PrimaryKey
    public long coaID;
    public long contentID;
    public String contentTitle;
    /** Sent with the watched time; not a column. */
    @Ignore
    public String studentId;
    @Ignore
    public String mobileNo;

    /** Takes over the watched time kept on this device for the same coaID. */
    public void updateTime(long timeDuration) {
        this.timeDuration = timeDuration;
    }
}
