package com.zenlaVex;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.obrotor.model.DataModel;
import com.daldevo.Activity.SecondYoutubePlayerActivity;

/** A video of the COA player, addressed by its Vimeo id on the media host; it plays in the player that honours its limit record. */
public class Sample {

    /** The video's link; its last path segment is the Vimeo id. Downloads are tracked by it. */
    public static Uri getUri(Context context, DataModel dataModel) {
        return Uri.parse("http://media.coaching.example/vimeo/" + dataModel.vimeoId);
    }

    public static class UriSample {

        /** Opens the player on the video, passing its limit record on. */
        public static void navigate(Context context, DataModel dataModel, boolean preferExtensionDecoders) {
            Intent intent = new Intent(context, SecondYoutubePlayerActivity.class);
            intent.putExtra("filenamelink", getUri(context, dataModel).toString());
            if (dataModel.videoLimitModel != null) {
                intent.putExtra("contenttitle", dataModel.videoLimitModel.contentTitle);
            }
            intent.putExtra("VideoLimitKey", dataModel.videoLimitModel);
            context.startActivity(intent);
        }
    }
}
