package com.obrotor.model;

import java.io.Serializable;

/** What the player needs for one limited video: its Vimeo keys, the user text and the limit record. */
public class DataModel implements Serializable {

    public String vimeoId;
    public String secretKey;
    public String authKey;
    public String userData;
    public VideoLimitModel videoLimitModel;

    public DataModel(String vimeoId, String secretKey, String authKey, String userData, VideoLimitModel videoLimitModel) {
        this.vimeoId = vimeoId;
        this.secretKey = secretKey;
        this.authKey = authKey;
        this.userData = userData;
        this.videoLimitModel = videoLimitModel;
    }
}
