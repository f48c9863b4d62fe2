/*
 * Plays one YouTube video in a full-screen-capable player and lays a moving watermark over it. In
 * onCreate the layout, description text and watermark are prepared, and the intent's view limit is
 * checked. If the limit is not reached, the link is reduced to a video id by playVideo, and
 * initYouTubePlayerView builds the player and loads the video once it is ready. Each progress tick
 * from the player UI counts in the progress field, moves the watermark on even ticks, and supplies
 * the time stored into the view-limit model in onStop.
 */
package com.daldevo.Activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;

import com.obrotor.model.VideoLimitModel;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayerView;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerFullScreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.ui.DefaultPlayerUIController;
import com.tech.dips.R;
import com.zalvitec.Activity.MainApplication;
import com.zalvitec.prefrence.SessionManager;
import com.zalvitec.util.CommonUtils;

import java.util.Objects;
import java.util.Random;

public class SecondYoutubePlayerActivity extends AppCompatActivity implements DefaultPlayerUIController.OnProgressChangedTime {

    private YouTubePlayerView youTubePlayerView;
    /**
     * Hides or shows the system UI when the player enters or leaves full screen; it holds this
     * activity from construction onward.
     */
    private final FullScreenHelper fullScreenHelper = new FullScreenHelper(this);

    private RelativeLayout layoutTimeOver;
    private TextView  watermarkTextView;
    private FrameLayout waterMarkLayout;
    /**
     * Screen size in pixels, read once in onCreate and used as the bounds for random watermark
     * positions.
     */
    private int width;
    private int height;
    private LinearLayout ll_yt_player;
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (youTubePlayerView != null) {
            // Releases the player's resources; it stays null if playback never started because the
            // view limit was reached.
            youTubePlayerView.release();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        CommonUtils.restrictscreenshot(this);
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_youtube_player);
        ll_yt_player = findViewById(R.id.ll_yt_player);

        if (getSupportActionBar() != null){
            getSupportActionBar().hide();
        }

        layoutTimeOver = findViewById(R.id.layout_time_over);
        waterMarkLayout = findViewById(R.id.watermark_layout);
        // The description is HTML from the "content" extra; a null, empty or literal "null" value
        // hides the view instead of showing empty text.
        TextView description_view=findViewById(com.payu.ui.R.id.content);
        findViewById(R.id.prev_video_button).setVisibility(View.GONE);
        findViewById(R.id.next_video_button).setVisibility(View.GONE);
        try {
            String content=getIntent().getStringExtra("content");
             if (content!=null && !content.equalsIgnoreCase("null") && !content.equalsIgnoreCase("")) {
                 description_view.setText(Html.fromHtml(content));
             }else {
                 description_view.setVisibility(View.GONE);
             }

        }catch (Exception e){
            e.printStackTrace();
        }

        // Must run after layoutTimeOver is found, since it either shows that overlay or starts the
        // player.
        setTimeLimitOver();

        watermarkTextView = new TextView(this);
        SessionManager sessionManager = SessionManager.getInstance(this);
        String studentName = "";

        // Builds the watermark text from the user name and student name, each skipped when empty
        // or "NA", joined by newlines. For user "A", student "B" and a phone number, the text is
        // "A", "B" and the number on three lines.
        if (sessionManager.getUserName() != null && !sessionManager.getUserName().isEmpty() && !sessionManager.getUserName().equals("NA")) {
            studentName = sessionManager.getUserName();
        }

        if (!sessionManager.getStudentName().equalsIgnoreCase("null") && !sessionManager.getStudentName().isEmpty() && !sessionManager.getStudentName().equals("NA")) {
            if (studentName.equals("")) {
                studentName = sessionManager.getStudentName();
            } else {
                studentName += "\n" + sessionManager.getStudentName();
            }
        }
        watermarkTextView.setText(studentName + "\n" + SessionManager.getInstance(this).getStudentPhoneNo());
        watermarkTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        watermarkTextView.setTextColor(Color.parseColor("#FF0000"));

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        width = dm.widthPixels;
        height = dm.heightPixels;
    }

    private void updateVideoLimitContent(VideoLimitModel videoLimitContentModel){
        MainApplication.getInstance().updateTimeAfterStopActivity(videoLimitContentModel);
    }

    /**
     * Reads the "VideoLimitKey" extra. With a total of 3 and 3 viewed, the time-over overlay is
     * shown and its close button finishes the activity. A total of -1 always plays, as does a
     * missing model.
     */
    private void setTimeLimitOver(){
        VideoLimitModel videoLimitContentModel = (VideoLimitModel)getIntent().getSerializableExtra("VideoLimitKey");
        if(videoLimitContentModel != null ){
            if(( videoLimitContentModel.totalContentViewCount <=  videoLimitContentModel.viewedContentCount
                    &&  videoLimitContentModel.totalContentViewCount != -1)){
                layoutTimeOver.setVisibility(View.VISIBLE);
                findViewById(R.id.close_button).setOnClickListener(v->{
                    finish();
                });
            }else {
                String youtubeRef = getIntent().getStringExtra("filenamelink");
                playVideo(youtubeRef );
            }

        }else {
            String youtubeRef = getIntent().getStringExtra("filenamelink");
            playVideo(youtubeRef);
        }
    }



    /*
     Since the Activity handles orientation changes by itself, onConfigurationChanged(Configuration) will be invoked;
     the player's menu is dismissed here.
    */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (youTubePlayerView != null)
            Objects.requireNonNull(youTubePlayerView.getPlayerUIController().getMenu()).dismiss();
    }

    @Override
    public void onBackPressed() {
        if (youTubePlayerView != null && youTubePlayerView.isFullScreen())
            youTubePlayerView.exitFullScreen();
        else
            super.onBackPressed();
    }

    /**
     * Inflates a fresh player view and puts it in ll_yt_player, removing any earlier child.
     * Registering it as a lifecycle observer lets the player follow the activity's lifecycle. The
     * video is loaded only in onReady, because the player cannot take commands before it is ready.
     */
    private void initYouTubePlayerView(String videoId) {
        final String VIDEO_ID =videoId;

        LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View playerLayout = inflater.inflate(R.layout.youtube_player_view, null);
        ll_yt_player.removeAllViews();
        youTubePlayerView = playerLayout.findViewById(R.id.yt_player);
        ll_yt_player.addView(youTubePlayerView);

        getLifecycle().addObserver(youTubePlayerView);
        youTubePlayerView.setOnProgressChangedTime(SecondYoutubePlayerActivity.this);

        youTubePlayerView.initialize(youTubePlayer -> {
            youTubePlayer.addListener(new AbstractYouTubePlayerListener() {
                @Override
                public void onReady() {
                    loadVideo(youTubePlayer, VIDEO_ID);
                }
            });

            // Add a fullscreen listener here, so you can react to fullscreen events. Like modifying your own views' visibility.
            addFullScreenListenerToPlayer(youTubePlayer);

        }, true);
    }

    /**
     * When the activity is resumed the video starts at once; otherwise it is only cued, so it
     * loads at 0 seconds without starting playback in the background.
     */
    private void loadVideo(YouTubePlayer youTubePlayer, String VIDEO_ID) {
        if (getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
            youTubePlayer.loadVideo(VIDEO_ID, 0);
        } else {
            youTubePlayer.cueVideo(VIDEO_ID, 0);
        }
    }

    /**
     * Entering full screen forces landscape, hides system UI and adds a pause button; leaving it
     * reverses all three, so these steps must stay paired.
     */
    private void addFullScreenListenerToPlayer(YouTubePlayer youTubePlayer) {
        youTubePlayerView.addFullScreenListener(new YouTubePlayerFullScreenListener() {
            @Override
            public void onYouTubePlayerEnterFullScreen() {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                fullScreenHelper.enterFullScreen();

                addCustomActionToPlayer(youTubePlayer);
            }

            @Override
            public void onYouTubePlayerExitFullScreen() {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                fullScreenHelper.exitFullScreen();

                removeCustomActionFromPlayer();
            }
        });
    }

    /**
     * Puts a pause icon in the player's first custom action slot; if the drawable cannot be
     * loaded, no action is added.
     */
    private void addCustomActionToPlayer(YouTubePlayer youTubePlayer) {
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_pause_36dp);
        if (drawable == null)
            return;

        youTubePlayerView.getPlayerUIController().setCustomAction1(drawable, v -> {
            if (youTubePlayer != null) {
                youTubePlayer.pause();
            }
        });
    }

    private void removeCustomActionFromPlayer() {
        youTubePlayerView.getPlayerUIController().showCustomAction1(false);
    }

    @Override
    public void onProgress() {
        // Moves the watermark on every other progress tick
        if(progress%2 == 0)
            showWaterMark();
        // The counter rises on every tick, so it also serves as the watched duration written in
        // onStop.
        progress++;

    }
    int progress = 0;



    private void playVideo(String videoId) {
        if (videoId != null && videoId.contains("/")) {
            String[] videoUrlsPart = videoId.split("/");
            videoId = videoUrlsPart[videoUrlsPart.length - 1];

            if (videoId.contains("v=")) {
                int indexOf = videoId.lastIndexOf("v=");
                videoId = videoId.substring(indexOf + 1);
                videoId = videoId.replace("=", "");
            }

            if (videoId.contains("&")) {
                String[] videoIdArray = videoId.split("&");
                videoId = videoIdArray[0];
                videoId = videoId.replace("=", "");
            }
            if (videoId.contains("?")) {
                String[] videoIdArray = videoId.split("\\?");
                videoId = videoIdArray[0];
                videoId = videoId.replace("?", "");
            }
        }

       initYouTubePlayerView(videoId);
    }

    @Override
    protected void onStop() {
        super.onStop();
        try {
            // If the activity was started without a view-limit model, the resulting exception is
            // caught and printed, and no time is saved.
            VideoLimitModel videoLimitContentModel = (VideoLimitModel) getIntent().getSerializableExtra("VideoLimitKey");
            videoLimitContentModel.timeDuration = progress;
            updateVideoLimitContent(videoLimitContentModel);
        }catch (Exception e){
            e.printStackTrace();
        }

    }


    private void showWaterMark() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // The width must exceed 150 pixels and the height must be positive, or nextInt throws.
        // Subtracting 150 keeps the left edge away from the right border.
        int randomXLeft = new Random().nextInt(width - 150);
        int randomYTop = new Random().nextInt(height);

        params.leftMargin = randomXLeft;
        params.topMargin = randomYTop;
        watermarkTextView.setLayoutParams(params);
        // Removing the old view first keeps the single watermark view from being added twice.
        waterMarkLayout.removeAllViews();
        waterMarkLayout.addView(watermarkTextView, params);
    }
}
