/*
 * Shows one chapter's content as a video screen: a header for the selected video above a strip of
 * related videos, plus a switchable list of HTML pages and downloadable files. The chapter's items
 * arrive through ChapterContentViewModel's LiveData, and one observer splits them into the lists
 * that the adapters display and the click handlers index by position. A normal launch builds the
 * adapters and subscribes in onCreate using the integer chapterid extra. A launch with isFromNotif
 * builds them once in onResume from string extras and moves the item whose id matches the
 * contentid extra to the front. Playing a limited video either uses a locally stored limit record
 * when offline or asks the server for limit time, with clickPosition carrying the chosen index
 * until the limit LiveData answers and a player starts.
 */
package com.daldevo.Activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obrotor.model.DataModel;
import com.obrotor.model.VideoLimitModel;
import com.zenvinex.view.activity.BottomNavigationActivity;
import com.player.ExoPlayerActivity;
import com.daldevo.Adapter.PDFContentAdapterFromVideo;
import com.daldevo.Adapter.VideoContentAdapter;
import com.daldevo.Adapter.chapterContentAdapter;
import com.daldevo.Bean.ChapterContent_Bean;
import com.daldevo.ViewModel.ChapterContentViewModel;
import com.daldevo.youtubePlayer.extra.YoutubePlayerExtra;
import com.tech.dips.R;
import com.tech.internetconnection.Connection;
import com.tech.restapi.RestApiController;
import com.zenlaVex.DemoApplication;
import com.zenlaVex.Sample;
import com.zenlaVex.handlers.DownloadTracker;
import com.zenlaVex.handlers.UpdateTimeOnServerListener;
import com.pelvovio.VideoLimitContentTimeApiCall;
import com.zalvitec.Activity.MainApplication;
import com.zalvitec.Activity.ParentActivity;
import com.zalvitec.prefrence.DatabaseManager;
import com.zalvitec.prefrence.SessionManager;
import com.zalvitec.util.CommonUtils;
import com.zalvitec.util.FileContentClass;
import com.zalvitec.util.ObserverConstants;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BookletChapterContentForVideos extends ParentActivity implements UpdateTimeOnServerListener, DownloadTracker.Listener {

    /**
     * Compared with each item's contenttypeid in the list observer: 1 sends an item to the HTML
     * list, 2 to the file list, and either 3 or 4 to the video list.
     */
    private static int CONTENTTYPE_HTML = 1;
    private static int CONTENTTYPE_FILE = 2;
    private static int CONTENT_VIDEO = 3;
    private static int CONTENTTYPE_VIDEO = 4;
    private chapterContentAdapter bookletAdapter;
    private PDFContentAdapterFromVideo pdfContentAdapter;
    private RecyclerView content_list_rv;
    private VideoContentAdapter videocontentAdapter;
    private RecyclerView video_list_related;
    /**
     * The observer replaces these with new lists on each delivery and hands them to the adapters;
     * positions reported by adapter callbacks are used directly as indexes into the matching
     * field.
     */
    private ArrayList<ChapterContent_Bean> chapterContent_beans, pdfListContent_beans, videoContentBeans, contentList;
    private ActionBar actionBar;
    private File direct;
    private ProgressDialog mProgressDialog;
    private DatabaseManager databaseManager;
    private TextView tvHeader, video_title, video_desc, duration, no_video_found;
    private ChapterContentViewModel chapterContentViewModel;
    private Observer<ChapterContentViewModel.ChapterContentViewData> contentListObserver;
    private VideoLimitContentTimeApiCall videoLimitContentTimeApiCall;
    private ImageView video_image;
    /**
     * Index into videoContentBeans of the video waiting for a limit response, or -1 when none;
     * openVideoContentActivity sets it and observeVideoLimits reads it and resets it.
     */
    private int clickPosition = -1;
    /**
     * Index of the video shown in the header; it starts at 0, the same item the observer displays
     * after a load, and the cover-image tap plays this index.
     */
    private int selectedPos = 0;
    /**
     * Name of the last file opened; the download callback reads and rewrites this field when the
     * download finishes, so it changes if another file is opened meanwhile.
     */
    private String finalFilename;
    private DownloadTracker downloadTracker;
    private LinearLayout chapterDesc_layout;
    /**
     * Description of the first video from the latest type 1 load, reused by exitFullScreen.
     */
    private String firstVideoDesc;
    /**
     * Id of the item a notification points to; only onResume assigns it, so it is still null when
     * the onCreate adapters are built on a normal launch.
     */
    private String contentIdFromNotification;
    /**
     * This is set once onResume has built the adapters for a notification launch.
     */
    private boolean notifContentLoaded;

    /**
     * Hands a list to the HTML adapter when it exists; the observer uses it for type 2 deliveries,
     * which refresh only the HTML list.
     */
    private void setData(List<ChapterContent_Bean> contentBeans) {
        if (bookletAdapter != null)
            bookletAdapter.setList(contentBeans);
        Connection connection = Connection.getInstance(this);
        connection.isOnline();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.chaptercontent_video_list);

        Toolbar toolBar = findViewById(R.id.toolbar_actionbar);
        video_title = findViewById(R.id.video_title);
        chapterDesc_layout = findViewById(R.id.chapterdesc_layout);
        video_desc = findViewById(R.id.video_desc);
        no_video_found = findViewById(R.id.no_video_found);
        duration = findViewById(R.id.duration);
        video_image = findViewById(R.id.cover_image);
        // Clips the cover image to the view's outline so the picture follows the shape of its
        // background.
        video_image.setClipToOutline(true);
        direct = CommonUtils.getstudymaterialFile(this);
        databaseManager = DatabaseManager.getInstance(this);
        downloadTracker = ((DemoApplication) getApplication()).getDownloadTracker();
        LinearLayout html_ll_layout = findViewById(R.id.html_ll_layout);
        LinearLayout video_ll_layout = findViewById(R.id.video_ll);
        // The cover tap plays the video at selectedPos; the guard returns early while no videos
        // are loaded or when a reload left fewer items than the selected index, e.g. selectedPos 5
        // with 3 videos does nothing.
        video_image.setOnClickListener(v -> {
            if (videoContentBeans == null || videoContentBeans.size() <= 0
                    || selectedPos >= videoContentBeans.size()) {
                return;
            }
            openVideoContentActivity(selectedPos);
        });
        content_list_rv = findViewById(R.id.content_list_related);
        setSupportActionBar(toolBar);
        tvHeader = (TextView) findViewById(R.id.tvHeader);
        chapterContent_beans = new ArrayList<>();
        contentList = new ArrayList<>();
        pdfListContent_beans = new ArrayList<>();
        videoContentBeans = new ArrayList<>();
        chapterContent_beans = new ArrayList<>();
        TextView studyMaterialTextView = findViewById(R.id.tv_content_videos);
        TextView miscellaneousTextVew = findViewById(R.id.tv_content_pdf);
        video_list_related = (RecyclerView) findViewById(R.id.video_list_related);
        video_list_related.setNestedScrollingEnabled(false);
        content_list_rv.setNestedScrollingEnabled(false);
        TextView otherVideoTextView = (TextView) findViewById(R.id.other_video_text_stat);
        // Tapping the end drawable toggles the related videos between list and grid
        otherVideoTextView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // A touch counts as a tap on the icon only when its X in the view is at or past
                // where the end padding starts, which is the end-drawable area. Returning true
                // consumes every touch on this view.
                if (event.getX() >= (otherVideoTextView.getWidth() - otherVideoTextView.getTotalPaddingRight())) {
                    // Each tap flips between a horizontal list and a two-column grid, and the icon
                    // set here shows the layout that the next tap switches to.
                    RecyclerView.LayoutManager layoutManager = video_list_related.getLayoutManager();
                    if (layoutManager instanceof GridLayoutManager) {
                        otherVideoTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_grid_icon), null);
                        video_list_related.setLayoutManager(new LinearLayoutManager(BookletChapterContentForVideos.this, LinearLayoutManager.HORIZONTAL, false));
                    } else if (layoutManager instanceof LinearLayoutManager) {
                        otherVideoTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_list), null);
                        video_list_related.setLayoutManager(new GridLayoutManager(BookletChapterContentForVideos.this, 2));
                    }
                }
            }

            return true;
        });
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            // The title comes from the bookletName extra and is replaced by the first video's
            // EbookName once a type 1 load contains videos.
            actionBar.setTitle(getIntent().getStringExtra("bookletName"));
            actionBar.setHomeAsUpIndicator(R.drawable.ic_action_white);
        }


        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        content_list_rv.setLayoutManager(layoutManager);

        LinearLayoutManager videoManager = new LinearLayoutManager(this);
        videoManager.setOrientation(RecyclerView.VERTICAL);

        // The two labels swap which adapter content_list_rv shows and highlight the tapped one:
        // tv_content_pdf shows bookletAdapter with the HTML items, tv_content_videos shows
        // pdfContentAdapter with the file items.
        miscellaneousTextVew.setOnClickListener(v -> {

            miscellaneousTextVew.setTextColor(getResources().getColor(R.color.downloadable_highlighted_color));
            studyMaterialTextView.setTextColor(getResources().getColor(R.color.downloadable_unhighlighted_color));
            content_list_rv.setAdapter(bookletAdapter);
        });
        studyMaterialTextView.setOnClickListener(v -> {
            studyMaterialTextView.setTextColor(getResources().getColor(R.color.downloadable_highlighted_color));
            miscellaneousTextVew.setTextColor(getResources().getColor(R.color.downloadable_unhighlighted_color));
            content_list_rv.setAdapter(pdfContentAdapter);
        });

        // Must run before any video click, because openVideoContentActivity calls
        // videoLimitContentTimeApiCall, which this method assigns.
        setVideoLimitContentApiCall();
        chapterContentViewModel = ViewModelProviders.of(this).get(ChapterContentViewModel.class);
        contentListObserver = new Observer<ChapterContentViewModel.ChapterContentViewData>() {
            @Override
            public void onChanged(@Nullable ChapterContentViewModel.ChapterContentViewData chapterContentViewData) {
                if (chapterContentViewData != null && chapterContentViewData.chapterContent_beans != null) {
                    // Every delivery with beans rebuilds all four lists from scratch, so a
                    // repeated delivery does not duplicate items.
                    contentList = new ArrayList<>();
                    pdfListContent_beans = new ArrayList<>();
                    videoContentBeans = new ArrayList<>();
                    ChapterContent_Bean clickedContentVideo = null, clickedContentPdf = null;
                    chapterContent_beans = new ArrayList<>();
                    for (int i = 0; i < chapterContentViewData.chapterContent_beans.size(); i++) {
                        // Live events and live recordings skip the content-type check: they join
                        // the video list only when EventshowIn is not 1 and IsForAndroid is set,
                        // and they are never held aside for a notification.
                        if (chapterContentViewData.chapterContent_beans.get(i).IsLiveEvent || chapterContentViewData.chapterContent_beans.get(i).IsplayliveRecord) {
                            if (chapterContentViewData.chapterContent_beans.get(i).EventshowIn != 1) {
                                if (chapterContentViewData.chapterContent_beans.get(i).IsForAndroid && (chapterContentViewData.chapterContent_beans.get(i).IsLiveEvent
                                        || chapterContentViewData.chapterContent_beans.get(i).IsplayliveRecord)) {
                                    videoContentBeans.add(chapterContentViewData.chapterContent_beans.get(i));
                                }
                            }
                        } else {
                            // Other items are sorted by contenttypeid; an item with any other type
                            // id ends up in no list.
                            if (chapterContentViewData.chapterContent_beans.get(i).contenttypeid == CONTENTTYPE_HTML) {
                                contentList.add(chapterContentViewData.chapterContent_beans.get(i));
                            } else if (chapterContentViewData.chapterContent_beans.get(i).contenttypeid == CONTENTTYPE_FILE) {
                                // A file or video whose ContentID, as text, equals the
                                // notification id is held aside instead of listed, e.g. ContentID
                                // 42 matches the extra "42"; with no notification id the
                                // comparison is against null and never matches.
                                if (String.valueOf(chapterContentViewData.chapterContent_beans.get(i).ContentID).equals(contentIdFromNotification)) {
                                    clickedContentPdf = chapterContentViewData.chapterContent_beans.get(i);
                                } else {
                                    pdfListContent_beans.add(chapterContentViewData.chapterContent_beans.get(i));
                                }
                            } else if (chapterContentViewData.chapterContent_beans.get(i).contenttypeid == CONTENT_VIDEO ||
                                    chapterContentViewData.chapterContent_beans.get(i).contenttypeid == CONTENTTYPE_VIDEO) {
                                if (String.valueOf(chapterContentViewData.chapterContent_beans.get(i).ContentID).equals(contentIdFromNotification)) {
                                    clickedContentVideo = chapterContentViewData.chapterContent_beans.get(i);
                                } else {
                                    videoContentBeans.add(chapterContentViewData.chapterContent_beans.get(i));
                                }
                            }
                        }
                    }
                    // Type 1 refreshes the HTML list, file list and video header; type 2 refreshes
                    // only the HTML list.
                    if (chapterContentViewData.type == 1) {
                        if (bookletAdapter != null)
                            bookletAdapter.setList(contentList);
                        // The held-aside item is reinserted at index 0 so it becomes the header
                        // video or the first file; e.g. videos 7 and 9 with notification id "9"
                        // give [9, 7]. If the id matched both a video and a file, only the video
                        // is put back.
                        if (contentIdFromNotification != null && !contentIdFromNotification.isEmpty()) {
                            if (clickedContentVideo != null) {
                                videoContentBeans.add(0, clickedContentVideo);
                            } else if (clickedContentPdf != null) {
                                pdfListContent_beans.add(0, clickedContentPdf);
                            }
                        }

                        if (pdfContentAdapter != null)
                            pdfContentAdapter.setList(pdfListContent_beans);
                        // The HTML and file section hides only when both of its lists are empty.
                        if (pdfListContent_beans.size() <= 0 && contentList.size() <= 0) {
                            html_ll_layout.setVisibility(View.GONE);
                        } else {
                            html_ll_layout.setVisibility(View.VISIBLE);
                        }
                        if (videoContentBeans != null && videoContentBeans.size() > 0) {
                            video_title.setText(videoContentBeans.get(0).ContentTitle);
                            duration.setText(videoContentBeans.get(0).COADuration);
                            // A ThumbnailPath starting with http is loaded, otherwise the chapter
                            // cover image; Glide shows login_head_back while loading and when the
                            // load fails.
                            if (videoContentBeans.get(0).ThumbnailPath != null && videoContentBeans.get(0).ThumbnailPath.startsWith("http")) {

                                Glide.with(BookletChapterContentForVideos.this).load(videoContentBeans.get(0).ThumbnailPath).placeholder(R.drawable.login_head_back)
                                        .error(R.drawable.login_head_back).into(video_image);
                            } else {
                                Glide.with(BookletChapterContentForVideos.this).load(videoContentBeans.get(0).ChapterCoverImage).placeholder(R.drawable.login_head_back)
                                        .error(R.drawable.login_head_back).into(video_image);
                            }
                            firstVideoDesc = videoContentBeans.get(0).Content;
                            // A description that is null, empty or the text "null" in any letter
                            // case hides the view; otherwise it is rendered from HTML and passed
                            // to CommonUtils.makeTextViewResizable.
                            if (firstVideoDesc != null && !firstVideoDesc.equalsIgnoreCase("")
                                    && !firstVideoDesc.equalsIgnoreCase("null")) {
                                video_desc.setVisibility(View.VISIBLE);
                                video_desc.setText(Html.fromHtml(firstVideoDesc));
                                CommonUtils.makeTextViewResizable(video_desc, 4, "View More", true);

                            } else {
                                video_desc.setVisibility(View.GONE);
                            }
                            tvHeader.setText(videoContentBeans.get(0).ChapterName);
                            actionBar.setTitle(videoContentBeans.get(0).EbookName);
                            if (videocontentAdapter != null)
                                videocontentAdapter.setList(videoContentBeans);

                            video_ll_layout.setVisibility(View.VISIBLE);
                            findViewById(R.id.player_frame).setVisibility(View.VISIBLE);
                            no_video_found.setVisibility(View.GONE);
                            video_title.setVisibility(View.VISIBLE);
                        } else {
                            // With no videos the player frame, title and description are hidden
                            // and the empty message is shown instead.
                            no_video_found.setVisibility(View.VISIBLE);
                            video_ll_layout.setVisibility(View.GONE);
                            findViewById(R.id.player_frame).setVisibility(View.GONE);
                            video_title.setVisibility(View.GONE);
                            video_desc.setVisibility(View.GONE);
                        }
                    } else if (chapterContentViewData.type == 2) {
                        // chapterContent_beans was reset above, so it holds only this delivery's
                        // HTML items when handed to setData.
                        chapterContent_beans.addAll(contentList);
                        setData(chapterContent_beans);
                    }
                }
                // Progress types are checked even for data without beans, so the ViewModel can
                // show or close the dialog with an otherwise empty delivery.
                if (chapterContentViewData.type == ObserverConstants.ProgressDialog.showProgres) {
                    showProgressDialog(true, "Please wait...");
                } else if (chapterContentViewData.type == ObserverConstants.ProgressDialog.dismissProgress) {
                    closeProgressDialog();
                }
            }
        };
        // A notification launch skips this block; its adapters and subscription are built in
        // onResume, after the contentid extra has been read.
        if (!getIntent().getBooleanExtra("isFromNotif", false)) {
            // -1 is passed on when the chapterid extra is missing.
            int chapterId = getIntent().getIntExtra("chapterid", -1);
            bookletAdapter = new chapterContentAdapter(new ArrayList<>(), this, this::openHtmlPageActivity, contentIdFromNotification);
            content_list_rv.setAdapter(bookletAdapter);

            pdfContentAdapter = new PDFContentAdapterFromVideo(new ArrayList<>(), this, this::openBookletFileActivity, contentIdFromNotification);
            // The related-video callback receives the tapped index, shows that video in the header
            // and stores the index in selectedPos so the cover tap plays it; an out-of-range index
            // throws inside the try and is only printed.
            videocontentAdapter = new VideoContentAdapter(new ArrayList<>(), BookletChapterContentForVideos.this, downloadTracker, selectedPos -> {
                try {
                    this.selectedPos = selectedPos;
                    video_title.setText(videoContentBeans.get(selectedPos).ContentTitle);
                    duration.setText(videoContentBeans.get(selectedPos).COADuration);
                    if (videoContentBeans.get(selectedPos).ThumbnailPath != null && videoContentBeans.get(selectedPos).ThumbnailPath.startsWith("http")) {

                        Glide.with(BookletChapterContentForVideos.this).load(videoContentBeans.get(selectedPos).ThumbnailPath).placeholder(R.drawable.login_head_back)
                                .error(R.drawable.login_head_back).into(video_image);
                    } else {
                        Glide.with(BookletChapterContentForVideos.this).load(videoContentBeans.get(selectedPos).ChapterCoverImage).placeholder(R.drawable.login_head_back)
                                .error(R.drawable.login_head_back).into(video_image);
                    }
                    String description = videoContentBeans.get(selectedPos).Content;
                    if (description != null && !description.equalsIgnoreCase("")
                            && !description.equalsIgnoreCase("null")) {
                        video_desc.setVisibility(View.VISIBLE);
                        video_desc.setText(Html.fromHtml(description));
                        CommonUtils.makeTextViewResizable(video_desc, 4, "View More", true);

                    } else {
                        video_desc.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Placed after the try, so the content list scrolls to its top even when the
                // header update failed.
                content_list_rv.smoothScrollToPosition(0);
            }, contentIdFromNotification);
            video_list_related.setAdapter(videocontentAdapter);
            // Starts as a horizontal list, which the touch handler on otherVideoTextView treats as
            // the list state to switch to grid.
            video_list_related.setLayoutManager(new LinearLayoutManager(BookletChapterContentForVideos.this, RecyclerView.HORIZONTAL, false));
            video_list_related.setHasFixedSize(true);
            // Observation is bound to this activity's lifecycle, so deliveries stop once it is
            // destroyed.
            chapterContentViewModel.getContentList(chapterId).observe(this, contentListObserver);
        }

        // Answers for live events: null shows an error toast, true opens EventPlayerActivity for
        // the video at clickPosition, and false tells the user the event has not started.
        chapterContentViewModel.isReadyForLive.observe(this, aBoolean -> {
            if (aBoolean == null) {
                Toast toast = Toast.makeText(BookletChapterContentForVideos.this, "Something went wrong. Not able to get Time from server.", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            } else if (aBoolean) {
                // The event player receives the title, id, file link and chat settings of that
                // video.
                Intent playerIntent = new Intent(this, EventPlayerActivity.class);
                playerIntent.putExtra("contenttitle", videoContentBeans.get(clickPosition).ContentTitle);
                playerIntent.putExtra("contentId", videoContentBeans.get(clickPosition).ContentID);
                playerIntent.putExtra("filenamelink", videoContentBeans.get(clickPosition).FileNames);
                playerIntent.putExtra("enablechat", videoContentBeans.get(clickPosition).EnableChat);
                playerIntent.putExtra("groupchat", videoContentBeans.get(clickPosition).GroupChat);
                playerIntent.putExtra("groupchatmodes", videoContentBeans.get(clickPosition).GroupChatmodes);
                startActivity(playerIntent);
            } else {
                Toast toast = Toast.makeText(BookletChapterContentForVideos.this, "please wait live event not start yet.", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The load is marked so that a later onResume does not rebuild the adapters or add
        // another observer.
        if (getIntent().getBooleanExtra("isFromNotif", false) && !notifContentLoaded) {
            notifContentLoaded = true;
            // The notification extras are read as strings here, unlike the integer chapterid in
            // onCreate; a missing chapterid leaves every list unloaded.
            contentIdFromNotification = getIntent().getStringExtra("contentid");
            String chapterId = getIntent().getStringExtra("chapterid");
            if (chapterId != null) {
                // Notification-mode callbacks first call notifyIsNewContent on their adapter with
                // the tapped position, then run the same open or select action as on a normal
                // launch.
                bookletAdapter = new chapterContentAdapter(new ArrayList<>(), this, position -> {
                    if (contentIdFromNotification != null && !contentIdFromNotification.isEmpty()) {
                        bookletAdapter.notifyIsNewContent(position);
                    }
                    openHtmlPageActivity(position);
                }, contentIdFromNotification);
                content_list_rv.setAdapter(bookletAdapter);
                pdfContentAdapter = new PDFContentAdapterFromVideo(new ArrayList<>(), this, position -> {
                    if (contentIdFromNotification != null && !contentIdFromNotification.isEmpty()) {
                        pdfContentAdapter.notifyIsNewContent(position);
                    }
                    openBookletFileActivity(position);
                }, contentIdFromNotification);
                videocontentAdapter = new VideoContentAdapter(new ArrayList<>(), BookletChapterContentForVideos.this, downloadTracker, selectedPos -> {
                    try {
                        if (contentIdFromNotification != null && !contentIdFromNotification.isEmpty()) {
                            videocontentAdapter.notifyIsNewContent(selectedPos);
                        }
                        this.selectedPos = selectedPos;
                        video_title.setText(videoContentBeans.get(selectedPos).ContentTitle);
                        // Unlike the normal-launch callback, the duration text here is prefixed
                        // with "Duration : ".
                        duration.setText("Duration : " + videoContentBeans.get(selectedPos).COADuration);
                        if (videoContentBeans.get(selectedPos).ThumbnailPath != null && videoContentBeans.get(selectedPos).ThumbnailPath.startsWith("http")) {

                            Glide.with(BookletChapterContentForVideos.this).load(videoContentBeans.get(selectedPos).ThumbnailPath).placeholder(R.drawable.login_head_back)
                                    .error(R.drawable.login_head_back).into(video_image);
                        } else {
                            Glide.with(BookletChapterContentForVideos.this).load(videoContentBeans.get(selectedPos).ChapterCoverImage).placeholder(R.drawable.login_head_back)
                                    .error(R.drawable.login_head_back).into(video_image);
                        }
                        String description = videoContentBeans.get(selectedPos).Content;
                        if (description != null && !description.equalsIgnoreCase("")
                                && !description.equalsIgnoreCase("null")) {
                            video_desc.setVisibility(View.VISIBLE);
                            video_desc.setText(Html.fromHtml(description));
                            CommonUtils.makeTextViewResizable(video_desc, 4, "View More", true);

                        } else {
                            video_desc.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    content_list_rv.smoothScrollToPosition(0);
                }, contentIdFromNotification);
                video_list_related.setAdapter(videocontentAdapter);
                video_list_related.setLayoutManager(new LinearLayoutManager(BookletChapterContentForVideos.this, RecyclerView.HORIZONTAL, false));
                video_list_related.setHasFixedSize(true);
                // Integer.parseInt throws NumberFormatException when the chapterid extra is not a
                // decimal integer.
                chapterContentViewModel.getContentList(Integer.parseInt(chapterId)).observe(this, contentListObserver);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The up button checks the isFromNoti extra: when set it opens BottomNavigationActivity
        // and finishes; otherwise a landscape screen is first turned to portrait, and only a press
        // in portrait finishes.
        if (menuItem.getItemId() == android.R.id.home) {
            if (getIntent().getBooleanExtra("isFromNoti", false)) {
                startActivity(new Intent(this, BottomNavigationActivity.class));

                finish();
            } else {
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else {
                    finish();
                }
            }

        }

        // The super call runs for every item, including home after the handling above.
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // Id 0 is the download dialog that the file callback requests with showDialog(0): a
        // horizontal, non-cancellable progress bar; other ids produce no dialog.
        switch (id) {
            case 0:

                mProgressDialog = new ProgressDialog(this);
                mProgressDialog.setMessage("Downloading file..");
                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                mProgressDialog.setCancelable(false);

                mProgressDialog.show();
                // The same instance is kept in mProgressDialog so the file callback can set its
                // progress directly.
                return mProgressDialog;
            default:
                return null;
        }
    }

    /**
     * Starts fetching the file item at the given index through FileContentClass, which reports
     * back through the callback that drives the progress dialog and refreshes the row.
     */
    private void openBookletFileActivity(int position) {
        String filename = (pdfListContent_beans.get(position).FileNames);
        String[] filelink;
        // Keeps the text after the last slash, e.g. "docs/ch1/notes.pdf" gives "notes.pdf"; a name
        // without any slash gives an empty name.
        filelink = filename.split("/");
        if (filelink.length > 1) {
            finalFilename = filelink[filelink.length - 1];
        } else {
            finalFilename = "";
        }

        // The callback's asyncType selects the step: 1 opens the dialog at 0, 2 sets the progress
        // value, and 3 closes the dialog and checks the saved file.
        FileContentClass fileContentClass = new FileContentClass(pdfListContent_beans.get(position).Content, pdfListContent_beans.get(position).ContentCoverImage, pdfListContent_beans.get(position).ChapterName,
                BookletChapterContentForVideos.this, pdfListContent_beans.get(position).ContentTitle, finalFilename, direct, filename, fileData -> {
            if (fileData != null) {
                if (fileData.asyncType == 1) {
                    showDialog(0);
                    mProgressDialog.setProgress(0);
                } else if (fileData.asyncType == 2) {
                    mProgressDialog.setProgress(fileData.progressValue);
                } else if (fileData.asyncType == 3) {

                    dismissDialog(0);
                    // The lookup uses the .stm form of a PDF name, lower-casing the whole name
                    // first, e.g. "Notes.PDF" becomes "notes.stm"; names without .pdf keep their
                    // case. The field itself is overwritten.
                    if (finalFilename.toLowerCase().contains(".pdf")) {
                        finalFilename = finalFilename.toLowerCase().replace(".pdf", ".stm");
                    }
                    File file = new File(direct, finalFilename);
                    // The row is refreshed only when the file exists and is at least the reported
                    // size, so a shorter file leaves the row as it was.
                    if (file.exists() && file.length() >= fileData.fileSize) {

                        pdfContentAdapter.notifyItemChanged(position);
                    }
                }
            }
        });

    }

    /**
     * Opens the HTML viewer for the item at the given index of contentList, passing its title, id,
     * chapter name and chapter id.
     */
    private void openHtmlPageActivity(final int contectPosition) {
        Intent intent = new Intent(BookletChapterContentForVideos.this, WebViewHtmlContentActivity.class);

        intent.putExtra("contenttitle", contentList.get(contectPosition).ContentTitle);
        intent.putExtra("contentid", contentList.get(contectPosition).ContentID);
        intent.putExtra("chapterName", contentList.get(contectPosition).ChapterName);
        intent.putExtra("chapterId", contentList.get(contectPosition).ChapterID);
        startActivity(intent);
    }

    /**
     * Registers this activity with MainApplication as the receiver of updateTimeOnServer calls,
     * obtains the limit API object and subscribes to its results; onDestroy removes the
     * registration.
     */
    private void setVideoLimitContentApiCall() {
        MainApplication mainApplication = (MainApplication) getApplication();
        mainApplication.setUpdateTimeOnServerListener(this);
        videoLimitContentTimeApiCall = VideoLimitContentTimeApiCall.getInstance(RestApiController.getInstance(this)
                , DatabaseManager.getInstance(this));
        observeVideoLimits();
    }

    private void observeVideoLimits() {
        videoLimitContentTimeApiCall.getVideoLimitLiveData().observe(this, data -> {
            // The progress dialog started by openVideoContentActivity is closed on every delivery,
            // including a null one.
            closeProgressDialog();
            if (data == null) {
                return;
            }
            if (clickPosition > -1) {
                ChapterContent_Bean bean = videoContentBeans.get(clickPosition);
                // Reset before launching, so a later delivery without a new click does not start a
                // player again.
                clickPosition = -1;
                // Items with a CoaID play through Sample.UriSample.navigate with a DataModel that
                // carries the session token and the limit data titled with the video's name.
                if (bean.CoaID > 0) {
                    data.contentTitle = bean.ContentTitle;
                    String token = SessionManager.getInstance(BookletChapterContentForVideos.this).getData();
                    DataModel dataModel = new DataModel(bean.VimeoId, bean.secret, bean.AuthKey, token, data);
                    Sample.UriSample.navigate(BookletChapterContentForVideos.this, dataModel, false);
                    // The record is stored locally; the offline path of openVideoContentActivity
                    // reads limit records by CoaID from this DAO.
                    databaseManager.getMainDatabase().getVideoLimitDao().insertOnlySingleRecord(data);

                } else {
                    YoutubePlayerExtra ypr = new YoutubePlayerExtra(bean.ContentTitle,
                            bean.Content, bean.FileNames, bean.ChapterID, data);
                    // Items without a CoaID play in ExoPlayerActivity, with the limit data passed
                    // under the VideoLimitKey extra.
                    Intent videoLimitsPlayerIntent = new Intent(BookletChapterContentForVideos.this, ExoPlayerActivity.class);
                    videoLimitsPlayerIntent.putExtra("contenttitle", bean.ContentTitle);
                    videoLimitsPlayerIntent.putExtra("content", bean.Content);
                    videoLimitsPlayerIntent.putExtra("filenamelink", bean.FileNames);
                    videoLimitsPlayerIntent.putExtra("VideoLimitKey", data);
                    videoLimitsPlayerIntent.putExtra("chapterId", bean.ChapterID);
                    startActivity(videoLimitsPlayerIntent);
                }
            }

        });


    }

    /**
     * Chooses how to play the video at the index: CoaID above 0 goes through limit records, an
     * http FileNames link asks the server for limit time, an http EOAURL opens VimeoActivity, and
     * anything else shows an error toast.
     */
    private void openVideoContentActivity(int contentPosition) {
        ChapterContent_Bean bean = videoContentBeans.get(contentPosition);
        if (bean.CoaID > 0) {
            clickPosition = contentPosition;
            // Offline, the stored limit record for this CoaID stands in for the server answer;
            // without one, nothing is opened.
            if (!Connection.getInstance(BookletChapterContentForVideos.this).isOnline()) {
                VideoLimitModel videoLimitModel = databaseManager.getMainDatabase().getVideoLimitDao().fetchAllVideoLimitBycoaID(bean.CoaID);
                if (videoLimitModel != null) {
                    videoLimitModel.contentID = bean.ContentID;
                    videoLimitModel.contentTitle = bean.ContentTitle;
                    String token = SessionManager.getInstance(BookletChapterContentForVideos.this).getData();
                    DataModel dataModel = new DataModel(bean.VimeoId, bean.secret, bean.AuthKey, token, videoLimitModel);
                    Uri url = Sample.getUri(BookletChapterContentForVideos.this, dataModel);
                    try {
                        // Only status 3 from the download tracker plays the video offline, after
                        // setting IsVideoDownloaded to 1 when the stored row differs; status 2
                        // stores 2 as the download status, and any other value shows a toast.
                        if (downloadTracker.isDownloaded(url) == 3) {
                            ChapterContent_Bean contentBean = databaseManager.getMainDatabase().chapterContentDao().fetchDownloadedVideoByContentId(bean.ContentID);
                            if (contentBean.IsVideoDownloaded != 1) {
                                databaseManager.getMainDatabase().chapterContentDao().updateDownloadStatus(bean.ContentID, 1);
                            }
                            Sample.UriSample.navigate(BookletChapterContentForVideos.this, dataModel, false);
                        } else if (downloadTracker.isDownloaded(url) == 2) {
                            databaseManager.getMainDatabase().chapterContentDao().updateDownloadStatus(bean.ContentID, 2);
                        } else {
                            Toast.makeText(BookletChapterContentForVideos.this, "Video is not available offline", Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            } else {
                // Online, the answer arrives later through observeVideoLimits, which uses
                // clickPosition to find this video.
                showProgressDialog(true, "Please wait...");
                videoLimitContentTimeApiCall.getVideoLimitTime(bean.ContentID
                        , SessionManager.getInstance(BookletChapterContentForVideos.this).getStudentId(), bean.CoaID
                        , SessionManager.getInstance(BookletChapterContentForVideos.this).getUserName());
            }
        } else if (bean.FileNames != null && bean.FileNames.contains("http")) {
            //call to youtube or normal content url
            showProgressDialog(true, "Please wait...");
            // This route calls getVideoLimitTime with three arguments, without the user name
            // passed in the CoaID route.
            clickPosition = contentPosition;
            videoLimitContentTimeApiCall.getVideoLimitTime(bean.ContentID, SessionManager.getInstance(BookletChapterContentForVideos.this).getStudentId(), bean.CoaID);
        } else if (bean.EOAURL != null && bean.EOAURL.contains("http")) {
            Intent intent = new Intent(this, VimeoActivity.class);
            // The student id is added to EOAURL through withStudentId, and the result is written
            // back into the bean before being sent.
            bean.EOAURL = SessionManager.getInstance(this).withStudentId(bean.EOAURL);
            intent.putExtra("filenamelink", bean.EOAURL);
            intent.putExtra("orienport", true);
            startActivity(intent);
        } else {
            Toast toast = Toast.makeText(BookletChapterContentForVideos.this, "Something went wrong ! try again", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }

    }

    @Override
    protected void onDestroy() {
        // Removes the listener registered in setVideoLimitContentApiCall before the activity is
        // torn down.
        MainApplication.getInstance().clearUpdateTimeOnServerListener(this);
        super.onDestroy();
    }

    @Override
    public void updateTimeOnServer(VideoLimitModel videoLimit) {
        try {
            if (videoLimitContentTimeApiCall != null)
                videoLimitContentTimeApiCall.updateVideoLimitTime(videoLimit, SessionManager.getInstance(BookletChapterContentForVideos.this).getStudentId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onDownloadsChanged() {

    }

    @Override
    public void onBackPressed() {
        // Back follows the same isFromNoti rule as the up button, opening BottomNavigationActivity
        // instead of the default back handling.
        if (getIntent().getBooleanExtra("isFromNoti", false)) {
            startActivity(new Intent(this, BottomNavigationActivity.class));
            finish();
        } else {
            super.onBackPressed();
        }

    }

    /**
     * Hides the toolbar, title, description, chapter description and header around the player;
     * exitFullScreen shows them again.
     */
    public void enterFullScreen() {
        findViewById(R.id.content_toolbar).setVisibility(View.GONE);
        video_title.setVisibility(View.GONE);
        video_desc.setVisibility(View.GONE);
        chapterDesc_layout.setVisibility(View.GONE);
        tvHeader.setVisibility(View.GONE);
    }

    /**
     * Restores the views enterFullScreen hid and renders the description again through the same
     * checks used after a load.
     */
    public void exitFullScreen() {
        findViewById(R.id.content_toolbar).setVisibility(View.VISIBLE);
        video_title.setVisibility(View.VISIBLE);
        chapterDesc_layout.setVisibility(View.VISIBLE);
        // firstVideoDesc holds the first video's description from the last list load, not the description
        // of the currently selected video.
        if (firstVideoDesc != null && !firstVideoDesc.equalsIgnoreCase("")
                && !firstVideoDesc.equalsIgnoreCase("null")) {
            video_desc.setVisibility(View.VISIBLE);
            video_desc.setText(Html.fromHtml(firstVideoDesc));
            CommonUtils.makeTextViewResizable(video_desc, 4, "View More", true);

        } else {
            video_desc.setVisibility(View.GONE);
        }
        tvHeader.setVisibility(View.VISIBLE);
    }
}
