/*
 * Lists the videos for one test and opens the chosen one in a player. onCreate titles the action
 * bar from the "testName" extra, shows a progress spinner and starts GetVideoListOfTest with the
 * "testid" extra. Its callback hides the spinner and, for a non-empty result, fills the static
 * arrlistofOptions and binds a VideoListAdapter. Tapping an item passes it to
 * openVideoContentActivity, which picks the player from the item's fields, and the home arrow acts
 * as back.
 */
package com.obsanix;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obrotor.model.DataModel;
import com.obrotor.model.VideoLimitModel;
import com.player.ExoPlayerActivity;
import com.cytalor.Bean.Profile_bd_bean;
import com.obsanix.Activity.GetVideoListOfTest;
import com.obsanix.Adapter.VideoListAdapter;
import com.obsanix.Bean.QuestionVideolist;
import com.daldevo.Activity.VimeoActivity;
import com.tech.dips.R;
import com.zenlaVex.Sample;
import com.zalvitec.prefrence.DatabaseManager;
import com.zalvitec.prefrence.SessionManager;

import java.util.ArrayList;
import java.util.List;

public class QuestionVideos extends AppCompatActivity {

    /**
     * Static and replaced on each onCreate and each non-empty callback; item taps index into it,
     * so positions refer to the most recent list.
     */
    public static ArrayList<QuestionVideolist> arrlistofOptions;
    private ProgressBar progress_circular;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_list);
        RecyclerView videos = findViewById(R.id.videoList);
         progress_circular = findViewById(R.id.progress_circular);
        arrlistofOptions = new ArrayList<>();
        progress_circular.setVisibility(View.VISIBLE);
        final ActionBar actionBar = getSupportActionBar();
        final String questiontitle = getIntent().getStringExtra("testName");
        if (actionBar != null) {
            actionBar.setTitle(questiontitle);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_action_back);
            actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.headercolor)));
        }
        new GetVideoListOfTest(this, getIntent().getStringExtra("testid"), new VideoCallback() {
            @Override
            public void setlist(List data) {
                progress_circular.setVisibility(View.GONE);
                // For a null or empty result the spinner is still hidden, but no adapter is set
                // and no message is shown.
                if (data != null && data.size() > 0) {
                    arrlistofOptions = new ArrayList<>(data);
                    VideoListAdapter videoListAdapter = new VideoListAdapter(QuestionVideos.this, arrlistofOptions, new FilterListItemSelected() {
                        @Override
                        public void ItemSelected(int pos) {
                            openVideoContentActivity(arrlistofOptions.get(pos));
                        }
                    });

                    videos.setHasFixedSize(true);
                    videos.setAdapter(videoListAdapter);
                    LinearLayoutManager recyclerLayoutManager = new LinearLayoutManager(QuestionVideos.this);
                    recyclerLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    videos.setLayoutManager(recyclerLayoutManager);
                }
            }
        });
    }

    private void openVideoContentActivity(QuestionVideolist mModel) {
        // Checks run in order: a positive COAID wins over any VideoLink, then a link containing
        // "youtub" such as a youtube.com address, then a link containing both "http" and "vimeo";
        // anything else shows an error toast.
        if (mModel.COAID > 0) {
            String studentId = SessionManager.getInstance(QuestionVideos.this).getUserName();
            VideoLimitModel limitModel = new VideoLimitModel();
            // Only the first locally stored profile row is used; its STUDENTID falls back to the
            // session user name when null, and with no rows the limit model's fields stay unset.
            ArrayList<Profile_bd_bean> profileInfo = (ArrayList<Profile_bd_bean>) DatabaseManager.getInstance(QuestionVideos.this).getMainDatabase().profileDetailsDao().fetchProfileData();
            if (profileInfo != null && profileInfo.size() > 0) {
                limitModel.studentId = profileInfo.get(0).STUDENTID;
                if(limitModel.studentId == null){
                    limitModel.studentId = studentId;
                }
                limitModel.mobileNo = profileInfo.get(0).MobileNumber;
            }
            String email = SessionManager.getInstance(QuestionVideos.this).getData();
            // The session's getData value is passed as the email argument, together with the
            // item's VimeoId, SecretKey and AuthKey and the limit model; false is the last
            // argument to navigate.
            Sample.UriSample.navigate(QuestionVideos.this,new DataModel(mModel.VimeoId,mModel.SecretKey,mModel.AuthKey,email,limitModel),false);
        } else if (mModel.VideoLink != null && mModel.VideoLink.contains("youtub")) {
            Intent i = new Intent(QuestionVideos.this, ExoPlayerActivity.class);
            // The player gets an empty "content" extra and the link as "filenamelink".
            i.putExtra("content", "");
            i.putExtra("filenamelink", mModel.VideoLink);
            startActivity(i);
        } else if (mModel.VideoLink != null && mModel.VideoLink.contains("http") && mModel.VideoLink.contains("vimeo")) {
            Intent intent = new Intent(QuestionVideos.this, VimeoActivity.class);
            // The link is passed through withStudentId before it is handed to VimeoActivity, along
            // with "orienport" set to true.
            intent.putExtra("filenamelink", SessionManager.getInstance(this).withStudentId(mModel.VideoLink));
            intent.putExtra("orienport", true);
            startActivity(intent);
        } else {
            Toast toast = Toast.makeText(QuestionVideos.this, ("Something went wrong ! try again"), Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow triggers the normal back handling, and super is still called for every
        // item.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }
}
