/*
 * Shows the content items of one chapter in a list and opens the right screen when an item is
 * tapped. A ChapterContentViewModel supplies the list through LiveData, and the observer filters
 * out live entries before the list is shown. The tap handler sends an item to a Zoom meeting, a
 * live event check, a file screen, an HTML page or a video flow. The live event check and the
 * video limit request both answer later through observers, which read the tapped item from
 * tempList at clickPosition. Loading starts in onCreate for a normal launch, or in onResume when
 * the intent carries "isFromNoti".
 */
package com.daldevo.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obrotor.model.DataModel;
import com.obrotor.model.VideoLimitModel;
import com.player.ExoPlayerActivity;
import com.daldevo.Adapter.chapterContentAdapter;
import com.daldevo.Bean.ChapterContent_Bean;
import com.daldevo.ViewModel.ChapterContentViewModel;
import com.tech.dips.R;
import com.tech.internetconnection.Connection;
import com.tech.restapi.RestApiController;
import com.tech.sharInstitute.FilterListItemSelected;
import com.zenlaVex.Sample;
import com.zenlaVex.handlers.UpdateTimeOnServerListener;
import com.pelvovio.VideoLimitContentTimeApiCall;
import com.zalvitec.Activity.MainApplication;
import com.zalvitec.Activity.ParentActivity;
import com.zalvitec.prefrence.DatabaseManager;
import com.zalvitec.prefrence.SessionManager;
import com.zalvitec.util.ObserverConstants;

import java.util.ArrayList;
import java.util.List;

import us.zoom.sdksample.startjoinmeeting.StartMeetingUsingCredentials;
import us.zoom.sdksample.startjoinmeeting.ZoomMeetingOptions;

public class BookletChapterContent extends ParentActivity implements FilterListItemSelected, UpdateTimeOnServerListener {

    private RecyclerView bookletRecyclerView;
    private chapterContentAdapter bookletAdapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private TextView noBookletTextView;
    private int chapterId;
    private String chapterName;

    /**
     * contenttypeid values compared in ItemSelected; both 4 and 3 lead to
     * openVideoContentActivity.
     */
    public static int CONTENTTYPE_FILE = 2;
    public static int CONTENTTYPE_HTML = 1;
    public static int CONTENTTYPE_VIDEO = 4;
    public static int CONTENT_VIDEO = 3;

    private ChapterContentViewModel chapterContentViewModel;
    private Observer<ChapterContentViewModel.ChapterContentViewData> contentListObserver;
    private ProgressDialog dialog;
    /**
     * Index into tempList of the item waiting for an async answer, or -1 when none. It is set for
     * live events and video requests, and only the video limit observer puts it back to -1.
     */
    private int clickPosition = -1;
    /**
     * Passed to each adapter that is created. It is assigned only in onResume, so the adapter
     * built in onCreate receives null.
     */
    private String contentIdFromNotification;

    private VideoLimitContentTimeApiCall videoLimitContentTimeApiCall;
    /**
     * contentList keeps the last type 1 result, while tempList keeps whatever list was last shown.
     * Click positions index into tempList, so it must stay in step with the adapter.
     */
    private List<ChapterContent_Bean> contentList, tempList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chaptercontent);
        Toolbar toolbar = findViewById(R.id.toolbar_actionbar);
        setSupportActionBar(toolbar);
        TextView mTitleTextView = findViewById(R.id.module_text_name);
        mTitleTextView.setText(R.string.title_study_center);

        // Used as the toolbar title and passed on to the HTML page screen.
        chapterName = getIntent().getStringExtra("chaptername");

        ActionBar actionbar = getSupportActionBar();
        if (actionbar != null) {
            actionbar.setHomeButtonEnabled(true);
            actionbar.setDisplayHomeAsUpEnabled(true);
            actionbar.setTitle(chapterName);
            actionbar.setHomeAsUpIndicator(R.drawable.ic_action_back);
        }

        bookletRecyclerView = findViewById(R.id.booklet_listview);
        swipeRefreshLayout = findViewById(R.id.content_refresh_layout);
        noBookletTextView = findViewById(R.id.no_booklet_text_view);
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_light, android.R.color.transparent, android.R.color.transparent, android.R.color.transparent);
        // The spinner is stopped at once. Results arrive later through contentListObserver.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            if (Connection.getInstance(getApplicationContext()).isOnline()) {
                if (chapterContentViewModel != null)
                    chapterContentViewModel.getContentByChapterId("", true, chapterId, false);
            } else {
                Toast.makeText(BookletChapterContent.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
            }
            swipeRefreshLayout.setRefreshing(false);
        });

        LinearLayoutManager linearLayoutManager  = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        bookletRecyclerView.setLayoutManager(linearLayoutManager);

        // Registers the server time listener and the video limit observer before any item can be
        // tapped.
        setVideoLimitContentApiCall();
        // Defaults to -1 when the extra is absent; a notification launch replaces it in onResume
        // from a String extra.
        chapterId = getIntent().getIntExtra("chapterid", -1);
        chapterContentViewModel = ViewModelProviders.of(this).get(ChapterContentViewModel.class);
        // The same observer instance serves both the normal and the notification launch path. It
        // rebuilds the shown list from each emission and ignores null data.
        contentListObserver = chapterContentViewData -> {
            ArrayList<ChapterContent_Bean> arrayList = new ArrayList<>();
            if (chapterContentViewData == null || chapterContentViewData.chapterContent_beans == null) {
                return;
            }
            for (int i = 0; i < chapterContentViewData.chapterContent_beans.size(); i++) {
                // Live event or live record items are kept only when EventshowIn is not 1 and
                // IsForAndroid is true; other items are always kept. For example, a live event
                // with EventshowIn 1 is dropped, and a plain file item passes.
                if (chapterContentViewData.chapterContent_beans.get(i).IsLiveEvent || chapterContentViewData.chapterContent_beans.get(i).IsplayliveRecord) {
                    if (chapterContentViewData.chapterContent_beans.get(i).EventshowIn != 1 && chapterContentViewData.chapterContent_beans.get(i).IsForAndroid &&
                            (chapterContentViewData.chapterContent_beans.get(i).IsLiveEvent || chapterContentViewData.chapterContent_beans.get(i).IsplayliveRecord)) {
                        arrayList.add(chapterContentViewData.chapterContent_beans.get(i));
                    }
                } else {
                    arrayList.add(chapterContentViewData.chapterContent_beans.get(i));
                }
            }
            // Type 1 replaces both lists and passes isFromApi true, so the offline toast can
            // appear. Type 2 updates only tempList and the display, leaving contentList at the
            // last type 1 result.
            if (chapterContentViewData.type == 1) {
                contentList = new ArrayList<>();
                contentList.addAll(arrayList);
                tempList = new ArrayList<>();
                tempList.addAll(arrayList);
                setData(contentList, true);
            } else if (chapterContentViewData.type == 2) {
                tempList = new ArrayList<>();
                tempList.addAll(arrayList);
                setData(arrayList, false);
            }

            // The progress types only open and close the progress dialog and carry no list change.
            if (chapterContentViewData.type == ObserverConstants.ProgressDialog.showProgres) {
                showProgressDialog(true, "Please wait...");
            } else if (chapterContentViewData.type == ObserverConstants.ProgressDialog.dismissProgress) {
                closeProgressDialog();
            }


        };

        // For a notification launch the adapter and subscription are left to onResume, which also
        // knows the chapter id from the notification.
        if (!getIntent().getBooleanExtra("isFromNoti", false)) {
            bookletAdapter = new chapterContentAdapter(new ArrayList<ChapterContent_Bean>(), this, BookletChapterContent.this, contentIdFromNotification);
            bookletRecyclerView.setAdapter(bookletAdapter);
            chapterContentViewModel.getContentList(chapterId).observe(BookletChapterContent.this, contentListObserver);
        }

        // Receives the result of checkCurrentDateTime started in ItemSelected. The progress dialog
        // is dismissed before the early return, so it closes even when no click is pending. null
        // means the server time could not be fetched, true opens the event player for the item at
        // clickPosition, and false means the event has not started.
        chapterContentViewModel.isReadyForLive.observe(this, aBoolean -> {

            if (dialog != null)
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            if (clickPosition <= -1 || tempList == null) {
                return;
            }
            if (aBoolean == null) {
                Toast toast = Toast.makeText(this, "Something went wrong. Not able to get Time from server.", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            } else if (aBoolean) {
                Intent intent = new Intent(BookletChapterContent.this, EventPlayerActivity.class);
                intent.putExtra("contenttitle", tempList.get(clickPosition).ContentTitle);
                intent.putExtra("contentId", tempList.get(clickPosition).ContentID);
                intent.putExtra("filenamelink", tempList.get(clickPosition).FileNames);
                intent.putExtra("enablechat", tempList.get(clickPosition).EnableChat);
                intent.putExtra("groupchat", tempList.get(clickPosition).GroupChat);
                intent.putExtra("groupchatmodes", tempList.get(clickPosition).GroupChatmodes);
                startActivity(intent);
            } else {
                Toast toast = Toast.makeText(this, "please wait live event not start yet.", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        });
    }

    /**
     * Hands the list to the adapter if one exists and shows the empty text for a list of size 0.
     * When offline on an API result, a toast is shown: with 3 items it reads "No Internet
     * Connection. Showing Last Synced Data.", and with 0 items only the first sentence.
     */
    private void setData(List<ChapterContent_Bean> chapterContent_beans, boolean isFromApi) {
        if (bookletAdapter != null)
            bookletAdapter.setList(chapterContent_beans);

        if (chapterContent_beans.size() == 0) {
            noBookletTextView.setVisibility(View.VISIBLE);
        } else {
            noBookletTextView.setVisibility(View.GONE);
        }

        if (!Connection.getInstance(this).isOnline() && isFromApi) {
            String msg = "No Internet Connection.";
            if (chapterContent_beans.size() != 0)
                msg = msg.concat(" Showing Last Synced Data.");

            Toast.makeText(BookletChapterContent.this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, not only the first one. For a notification launch, each
        // return to the screen builds a new adapter and subscribes again to the content list.
        if (getIntent().getBooleanExtra("isFromNoti", false)) {
            contentIdFromNotification = getIntent().getStringExtra("contentid");
            // Here the chapter id arrives as a String, unlike the int extra read in onCreate. A
            // null value leaves the screen without an adapter or data.
            String chapterIdFromNoti = getIntent().getStringExtra("chapterid");
            if (chapterIdFromNoti != null) {
                bookletAdapter = new chapterContentAdapter(new ArrayList<>(), this, BookletChapterContent.this, contentIdFromNotification);
                bookletRecyclerView.setAdapter(bookletAdapter);
                chapterId = Integer.parseInt(chapterIdFromNoti);
                chapterContentViewModel.getContentList(chapterId).observe(BookletChapterContent.this, contentListObserver);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The home arrow closes the screen, and the event is still passed on to the parent class.
        if (menuItem.getItemId() == android.R.id.home) {
            BookletChapterContent.this.finish();
        }

        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void ItemSelected(int position) {
        try {

            if (tempList.get(position).MeetingId != null && tempList.get(position).meetingpass != null &&
                    !tempList.get(position).MeetingId.isEmpty() && !tempList.get(position).meetingpass.isEmpty()) {

                Intent intent = new Intent(this, StartMeetingUsingCredentials.class);
                ZoomMeetingOptions options = new ZoomMeetingOptions(true, tempList.get(position).MeetingId, tempList.get(position).meetingpass);
                intent.putExtra(StartMeetingUsingCredentials.ZOOM_MEETING_EXTRA, options);
                startActivity(intent);

            } else if (tempList.get(position).IsLiveEvent) {
                // Stored before the async check so the isReadyForLive observer can find the item.
                // The dialog is kept in a field so that observer can dismiss it.
                clickPosition = position;
                dialog = new ProgressDialog(this);
                dialog.setMessage("Fetching Event Status ...");
                dialog.show();
                chapterContentViewModel.checkCurrentDateTime(tempList.get(position).StartDateTime, tempList.get(position).EndDateTime);

            } else if (tempList.get(position).contenttypeid == CONTENTTYPE_FILE) {
                openBookletFileActivity(position);
            } else if (tempList.get(position).contenttypeid == CONTENTTYPE_HTML) {
                if (Connection.getInstance(this).isOnline())
                    openHtmlPageActivity(position);
            } else if (tempList.get(position).contenttypeid == CONTENTTYPE_VIDEO || tempList.get(position).contenttypeid == CONTENT_VIDEO) {
                openVideoContentActivity(position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Passes the item's title, content and file link together with the current chapter id.
     */
    private void openBookletFileActivity(int position) {
        Intent intent = new Intent(this, BookletFileContentActivity.class);
        intent.putExtra("contenttitle", tempList.get(position).ContentTitle);
        intent.putExtra("content", tempList.get(position).Content);
        intent.putExtra("fileNameLink", tempList.get(position).FileNames);
        intent.putExtra("chapterId", chapterId);
        startActivity(intent);
    }

    /**
     * Passes the content id instead of file data, plus the chapter id and chapter name for the
     * page screen.
     */
    private void openHtmlPageActivity(int position) {
        Intent intent = new Intent(this, WebViewHtmlContentActivity.class);
        intent.putExtra("contenttitle", tempList.get(position).ContentTitle);
        intent.putExtra("contentid", tempList.get(position).ContentID);
        intent.putExtra("chapterId", chapterId);
        intent.putExtra("chapterName", chapterName);
        startActivity(intent);
    }

    /**
     * Makes this activity MainApplication's target for updateTimeOnServer until onDestroy clears
     * it. It also takes the shared VideoLimitContentTimeApiCall instance.
     */
    private void setVideoLimitContentApiCall() {
        ((MainApplication) getApplication()).setUpdateTimeOnServerListener(this);
        videoLimitContentTimeApiCall = VideoLimitContentTimeApiCall.getInstance(RestApiController.getInstance(this), DatabaseManager.getInstance(this));
        observeVideoLimits();
    }

    private void observeVideoLimits() {
        // The observer is tied to this activity's lifecycle. It closes the progress dialog on
        // every emission, then ignores null models and emissions with no pending click.
        // clickPosition is reset before navigating, so a later emission does not reopen the same
        // video.
        videoLimitContentTimeApiCall.getVideoLimitLiveData().observe(this, videoLimitModel -> {
            closeProgressDialog();
            if (videoLimitModel == null || clickPosition <= -1) {
                return;
            }

            ChapterContent_Bean chapterContent_bean = tempList.get(clickPosition);
            clickPosition = -1;

            // Items with a CoaID go through Sample.UriSample.navigate with the Vimeo fields, the
            // session data and the limit model. Other items open ExoPlayerActivity with the model
            // as the "VideoLimitKey" extra.
            if (chapterContent_bean.CoaID > 0) {
                videoLimitModel.contentTitle = chapterContent_bean.ContentTitle;
                String sessionData = SessionManager.getInstance(this).getData();
                Sample.UriSample.navigate(BookletChapterContent.this, new DataModel(chapterContent_bean.VimeoId, chapterContent_bean.secret, chapterContent_bean.AuthKey, sessionData, videoLimitModel), false);
            } else {
                Intent intent = new Intent(BookletChapterContent.this, ExoPlayerActivity.class);
                intent.putExtra("contenttitle", chapterContent_bean.ContentTitle);
                intent.putExtra("content", chapterContent_bean.Content);
                intent.putExtra("filenamelink", chapterContent_bean.FileNames);
                intent.putExtra("VideoLimitKey", videoLimitModel);
                intent.putExtra("chapterId", chapterId);
                startActivity(intent);
            }
        });
    }

    /**
     * Both http cases request a video limit and finish in the observer from observeVideoLimits.
     * The CoaID case also sends the user name, and it is checked first, so an item with a CoaID
     * and an http file takes that path.
     */
    private void openVideoContentActivity(int position) {
        ChapterContent_Bean chapterContent_bean = tempList.get(position);

        if (chapterContent_bean.CoaID > 0) {
            showProgressDialog(true, "Please wait...");
            clickPosition = position;
            String studentId = SessionManager.getInstance(this).getStudentId();
            String userName = SessionManager.getInstance(this).getUserName();
            videoLimitContentTimeApiCall.getVideoLimitTime(chapterContent_bean.ContentID, studentId, chapterContent_bean.CoaID, userName);
        } else if (chapterContent_bean.FileNames != null && chapterContent_bean.FileNames.contains("http")) {
            showProgressDialog(true, "Please wait...");
            clickPosition = position;
            String studentId = SessionManager.getInstance(this).getStudentId();
            videoLimitContentTimeApiCall.getVideoLimitTime(chapterContent_bean.ContentID, studentId, chapterContent_bean.CoaID);
        } else if (chapterContent_bean.EOAURL != null && chapterContent_bean.EOAURL.contains("http")) {
            Intent intent = new Intent(this, VimeoActivity.class);
            chapterContent_bean.EOAURL = SessionManager.getInstance(this).withStudentId(chapterContent_bean.EOAURL);
            intent.putExtra("filenamelink", chapterContent_bean.EOAURL);
            intent.putExtra("orienport", true);
            startActivity(intent);
        } else {
            Toast toast = Toast.makeText(this, "Something went wrong ! try again", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the activity is torn down, so the application does not call
        // updateTimeOnServer on a destroyed screen.
        MainApplication.getInstance().clearUpdateTimeOnServerListener(this);
        super.onDestroy();
    }

    @Override
    public void updateTimeOnServer(VideoLimitModel videoLimitModel) {
        if (videoLimitContentTimeApiCall != null) {
            videoLimitContentTimeApiCall.updateVideoLimitTime(videoLimitModel, SessionManager.getInstance(this).getStudentId());
        }
    }

}
