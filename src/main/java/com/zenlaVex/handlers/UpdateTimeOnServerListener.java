package com.zenlaVex.handlers;

import com.obrotor.model.VideoLimitModel;

/** Told when a player stops, to send the watched time of a limited video to the server. */
public interface UpdateTimeOnServerListener {
    void updateTimeOnServer(VideoLimitModel videoLimitModel);
}
