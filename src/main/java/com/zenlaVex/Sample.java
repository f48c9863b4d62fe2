package com.zenlaVex;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.obrotor.model.DataModel;
import com.player.ExoPlayerActivity;

/** A playable video of the app, addressed by its Vimeo id. */
public class Sample {

    /** The video's link; its last path segment is the Vimeo id. Downloads are tracked by it. */
    public static Uri getUri(Context context, DataModel dataModel) {
        return Uri.parse("https://player.vimeo.com/video/" + dataModel.vimeoId);
    }

    public static class UriSample {

        /** Opens the player on the video, passing its limit record on. */
        public static void navigate(Context context, DataModel dataModel, boolean preferExtensionDecoders) {
            Intent intent = new Intent(context, ExoPlayerActivity.class);
            intent.putExtra("filenamelink", getUri(context, dataModel).toString());
            if (dataModel.videoLimitModel != null) {
                intent.putExtra("contenttitle", dataModel.videoLimitModel.contentTitle);
            }
            intent.putExtra("VideoLimitKey", dataModel.videoLimitModel);
            context.startActivity(intent);
        }
    }
}
