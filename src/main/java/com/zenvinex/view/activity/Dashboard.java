/*
 * Builds the home dashboard as a fragment of cards: shortcuts, question-of-the-day pager, study
 * content, live classes, pending tests, results, notifications and recent forum threads. Each init
 * method finds its card's views, observes a LiveData from a view model, and triggers or relies on
 * a fetch; the observer then shows the card with an adapter or hides it. Taps on live items go
 * through a server time check whose answer arrives on a separate LiveData, matched to the tap
 * through the liveEventObj or recentVideoAssigned field. Video taps go through a video-limit
 * request whose answer is read through videoList_bean and clickPosition.
 */
package com.zenvinex.view.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.base.activity.BaseNavigationDrawerActivity;
import com.obrotor.model.DataModel;
import com.obrotor.model.VideoLimitModel;
import com.ixnetro.adapter.ThreadListAdapterForNewDesign;
import com.ixnetro.datamodel.Thread_list_Bean;
import com.ixnetro.view.activity.ViewThreadsDetailsNewActivity;
import com.ixnetro.view.fragment.AllThreadsFragment;
import com.ixnetro.view.fragment.DiscussionAddaFragment;
import com.ixnetro.view.fragment.MyThreadsFragment;
import com.ixnetro.viewmodel.ForumViewModel;
import com.ixnetro.viewmodel.ThreadListViewModel;
import com.renlerel.EventsDashVideoListAdapter;
import com.renlerel.LiveEventBean;
import com.zenvinex.adapter.DashBoardTestListAdapter;
import com.zenvinex.adapter.DashNotificationAdapter;
import com.zenvinex.adapter.DashQodPagerAdapter;
import com.zenvinex.adapter.DashboardResultAdapter;
import com.zenvinex.adapter.DashboardStudyContentAdapter;
import com.zenvinex.util.MyPackageConstants;
import com.zenvinex.viewmodel.DashboardViewModel;
import com.zenvinex.viewmodel.RecentlyStudyMaterialAssigned;
import com.player.ExoPlayerActivity;
import com.quariDor.QuestionBankListActivity;
import com.daldevo.Activity.BookletChapterContent;
import com.daldevo.Activity.EventPlayerActivity;
import com.daldevo.Activity.VimeoActivity;
import com.daldevo.Activity.WebViewHtmlContentActivity;
import com.tech.dips.R;
import com.tech.internetconnection.Connection;
import com.tech.restapi.RestApiController;
import com.velvoto.Activity.TestInstruction_Activity;
import com.velvoto.Bean.TestAdapterDataModel;
import com.zenlaVex.Sample;
import com.zenlaVex.handlers.UpdateTimeOnServerListener;
import com.pelvovio.VideoLimitContentTimeApiCall;
import com.zalvitec.Activity.MainApplication;
import com.zalvitec.Activity.ParentFragment;
import com.zalvitec.prefrence.DatabaseManager;
import com.zalvitec.prefrence.SessionManager;
import com.zalvitec.tabsliding.DashQodPagerSlidingTabStrip;
import com.zalvitec.util.CommonUtils;
import com.zalvitec.util.FileContentClass;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

import us.zoom.sdksample.startjoinmeeting.StartMeetingUsingCredentials;
import us.zoom.sdksample.startjoinmeeting.ZoomMeetingOptions;

/**
 * The generic parameter types the inherited viewModel field; methods cast it back to
 * DashboardViewModel where they call its own members. Implementing UpdateTimeOnServerListener lets
 * MainApplication hand watched-time updates to this fragment once setVideoLimitContentApiCall has
 * registered it.
 */
public class Dashboard extends ParentFragment<DashboardViewModel> implements UpdateTimeOnServerListener {

    /**
     * Kept as a field so a finished file download can refresh the one tapped row through
     * notifyPos.
     */
    private DashboardStudyContentAdapter bookletAdapter;
    /**
     * mProgressDialog shows download progress and is managed only through onCreateDialog; dialog
     * is the "Fetching Event Status" spinner, shared by the live card and the study card and
     * dismissed by whichever status observer fires.
     */
    private ProgressDialog mProgressDialog, dialog;
    /**
     * Filled by initViewsEbooks; downloads are checked in this directory once they finish.
     */
    private File studyMaterialDir;
    /**
     * Study item whose live status is being checked; null means no tap is pending, so
     * isReadyForLiveForStudy emissions are ignored.
     */
    private RecentlyStudyMaterialAssigned recentVideoAssigned;
    /**
     * Item last picked for playback, read later by the video-limit observer when the server answer
     * arrives.
     */
    private RecentlyStudyMaterialAssigned videoList_bean;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Live-card event whose status is being checked; null means no tap is pending, so
     * isReadyForLive emissions are ignored.
     */
    private LiveEventBean liveEventObj;
    /**
     * Set to true once forum authentication succeeds; public and static, so it can be read without
     * a reference to this fragment.
     */
    public static boolean isForumValidated;
    /**
     * Last path segment of the file being downloaded; after the download finishes, a ".pdf" name
     * is rewritten to ".stm" before the size check.
     */
    String finalFilename;
    /**
     * When set, onResume re-fetches the test summary and then clears the flag, so one setting
     * causes one reload.
     */
    public static boolean refreshDashboardTest;
    /**
     * -1 means no video request is pending; the video-limit observer acts only when this is above
     * -1 and resets it afterwards.
     */
    private int clickPosition = -1;
    /**
     * Null until the study list first arrives; updateTimeOnServer checks for null, and
     * openVideoContentActivity can only be reached after it is set, because the adapter is built
     * after setVideoLimitContentApiCall.
     */
    private VideoLimitContentTimeApiCall videoLimitContentTimeApiCall;

    /**
     * Calls every card initializer once. Swipe-refresh re-runs all of them except
     * initViewResultList, whose card still updates because initViewsTestSummary fetches the same
     * recent-test-summary LiveData that the result card observes.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.card_dash_board, container, false);
        // The view model is scoped to this fragment, so the later ViewModelProvider(this) lookups
        // return this same instance, and all observers and fetches use one object.
        viewModel = ViewModelProviders.of(this).get(DashboardViewModel.class);
        // The two fonts are loaded from app assets on each view creation and applied only to the
        // quiz title and coupon texts.
        Typeface typeFace = Typeface.createFromAsset(requireActivity().getAssets(), "intro_regular_alt.otf");
        ((TextView) view.findViewById(R.id.quiz_today_tv)).setTypeface(typeFace);

        Typeface typeFace1 = Typeface.createFromAsset(requireActivity().getAssets(), "intro_cond_alt.otf");
        ((TextView) view.findViewById(R.id.try_and_win_coupon)).setTypeface(typeFace1);

        // The cast means the host activity must extend BaseNavigationDrawerActivity; displayView
        // then switches the screen to the question-of-the-day module.
        view.findViewById(R.id.quiz_card).setOnClickListener(v -> ((BaseNavigationDrawerActivity) requireActivity()).displayView(MyPackageConstants.ModuleType.QUESTION_OF_THE_DAY));
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh);
        initHomeDashboardButton(view);
        initViewsQod(view);
        initViewsEbooks(view);
        initViewRenleRel(view);
        initViewsTestSummary(view);
        initViewResultList(view);
        initViewNotificationList(view);
        initViewForumAndAskMe(view);

        // The refresh indicator is cleared as soon as the requests are issued, not when their data
        // comes back; each card's own progress bar covers the wait.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            initHomeDashboardButton(view);
            initViewsQod(view);
            initViewsEbooks(view);
            initViewRenleRel(view);
            initViewsTestSummary(view);
            initViewNotificationList(view);
            initViewForumAndAskMe(view);
            swipeRefreshLayout.setRefreshing(false);
        });
        return view;
    }

    /**
     * Live classes card: shows a horizontal, paged list of Android events and turns a tap into a
     * Zoom join or a server time check before playing the event.
     */
    private void initViewRenleRel(View view) {
        View dummy_live = view.findViewById(R.id.live_layout_no_data);
        // The placeholder is hidden both at setup and in the empty case, so it never shows from
        // this card.
        dummy_live.setVisibility(View.GONE);
        View liveLayout = view.findViewById(R.id.live_layout);
        RecyclerView recyclerView = liveLayout.findViewById(R.id.lvDataList);
        TextView header_name = liveLayout.findViewById(R.id.header_name);
        ProgressBar progressBar = liveLayout.findViewById(R.id.progress_bar);
        header_name.setText(R.string.live_classes);
        TextView tv_viewall = liveLayout.findViewById(R.id.tv_view_all);
        TextView txt_notest = liveLayout.findViewById(R.id.txt_notest);
        ScrollingPagerIndicator indicator = liveLayout.findViewById(R.id.scroll_indicator);
        tv_viewall.setOnClickListener(v -> ((BaseNavigationDrawerActivity) requireActivity()).displayView(MyPackageConstants.ModuleType.ONLINEVIDEOS));
        viewModel = new ViewModelProvider(this).get(DashboardViewModel.class);
        viewModel.getLiveEventListLiveData().observe(getViewLifecycleOwner(), eventDataList -> {
            progressBar.setVisibility(View.GONE);
            // A null or empty list hides the whole card. A non-empty list that the filter reduces
            // to zero items still shows the card with no rows.
            if (eventDataList != null && eventDataList.size() > 0) {
                liveLayout.setVisibility(View.VISIBLE);
                // The filter keeps events flagged IsForAndroid whose EventshowIn is not 2. For
                // example, of three events, one not for Android and one with EventshowIn 2, only
                // the third is listed.
                ArrayList liveList = new ArrayList();
                for (int i = 0; i < eventDataList.size(); i++) {
                    if (eventDataList.get(i).IsForAndroid) {
                        if (eventDataList.get(i).EventshowIn != 2) {
                            liveList.add(eventDataList.get(i));
                        }
                    }
                }
                // A tap with both a meeting id and a password that are non-empty opens a Zoom
                // meeting directly. Otherwise the event is stored and checkCurrentDateTime is
                // asked with mode 1, and the answer arrives on isReadyForLive.
                EventsDashVideoListAdapter eventsDashVideoListAdapter = new EventsDashVideoListAdapter(liveList, getActivity(), position -> {
                    if (((LiveEventBean) liveList.get(position)).MeetingId != null && ((LiveEventBean) liveList.get(position)).meetingpass != null && !((LiveEventBean) liveList.get(position)).MeetingId.isEmpty() && !((LiveEventBean) liveList.get(position)).meetingpass.isEmpty()) {
                        Intent intent = new Intent(getActivity(), StartMeetingUsingCredentials.class);
                        intent.putExtra(StartMeetingUsingCredentials.ZOOM_MEETING_EXTRA, new ZoomMeetingOptions(true, ((LiveEventBean) liveList.get(position)).MeetingId, ((LiveEventBean) liveList.get(position)).meetingpass));
                        startActivity(intent);

                    } else {
                        dialog = new ProgressDialog(getActivity());
                        dialog.setMessage("Fetching Event Status ...");
                        dialog.show();
                        // The event is stored before the check starts so that the status observer
                        // knows which event to open when the answer comes.
                        liveEventObj = ((LiveEventBean) liveList.get(position));
                        ((DashboardViewModel) viewModel).checkCurrentDateTime(((LiveEventBean) liveList.get(position)).StartDate, ((LiveEventBean) liveList.get(position)).EndDate, 1);
                    }
                });
                // The list scrolls horizontally, and the scrolling indicator shows the position
                // within it.
                recyclerView.setHasFixedSize(true);
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
                mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerView.setLayoutManager(mLayoutManager);
                recyclerView.setAdapter(eventsDashVideoListAdapter);
                indicator.attachToRecyclerView(recyclerView);
            } else {
                // With no events, the whole live section, its empty text and the placeholder are
                // all hidden.
                txt_notest.setVisibility(View.GONE);
                liveLayout.setVisibility(View.GONE);
                dummy_live.setVisibility(View.GONE);
            }
        });
        // The progress bar is shown before the fetch and hidden by the list observer on any
        // result, including an empty one.
        progressBar.setVisibility(View.VISIBLE);
        ((DashboardViewModel) viewModel).isReadyForLive.removeObservers(getViewLifecycleOwner());
        ((DashboardViewModel) viewModel).isReadyForLive.observe(getViewLifecycleOwner(), status -> {
            // A newly attached LiveData observer receives the current value at once; this guard
            // keeps that replay, or any emission without a tap, from launching the player.
            if (liveEventObj == null) {
                return;
            }
            // The spinner shown on tap is closed whatever the status turns out to be.
            if (dialog != null) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
            // Null means the time check failed, true means the event is running and the player
            // opens with the event's title, id, path and chat settings, and false means the event
            // has not started yet.
            if (status == null) {
                Toast toast = Toast.makeText(getActivity(), "Something went wrong. Not able to get Live status from server.", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            } else if ((status)) {
                Intent intent = new Intent(getActivity(), EventPlayerActivity.class);
                intent.putExtra("contenttitle", liveEventObj.Title);
                intent.putExtra("contentId", liveEventObj.ContentId);
                intent.putExtra("filenamelink", liveEventObj.EventPath);
                intent.putExtra("enablechat", liveEventObj.EnableChat);
                intent.putExtra("groupchat", liveEventObj.GroupChat);
                intent.putExtra("groupchatmodes", liveEventObj.GroupChatmodes);
                startActivity(intent);
            } else {
                Toast toast = Toast.makeText(getActivity(), "please wait live event not start yet.", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
            // Clearing the pending event makes later emissions no-ops until the next tap.
            liveEventObj = null;
        });
        // The fetch is issued after both observers are attached, so the list observer receives the
        // result.
        viewModel.getLiveEventVideoList();
    }

    /**
     * Wires the four home shortcuts: courses only shows a "Coming soon" toast, the question bank
     * opens directly, and packages and unsolved papers switch modules only when the host is a
     * BottomNavigationActivity; under any other host those taps do nothing.
     */
    private void initHomeDashboardButton(View view) {
        View homeLayout = view.findViewById(R.id.home_layout);
        View coursesTv = homeLayout.findViewById(R.id.courses_tv);
        View qbTv = homeLayout.findViewById(R.id.qb_tv);
        View packagestv = homeLayout.findViewById(R.id.packages_tv);
        View unsolvedTv = homeLayout.findViewById(R.id.unsolved_tv);

        coursesTv.setOnClickListener(v -> {
            Toast toast = Toast.makeText(getActivity(), "Coming soon", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        });

        qbTv.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), QuestionBankListActivity.class));
        });

        packagestv.setOnClickListener(v -> {
            if (getActivity() instanceof BottomNavigationActivity) {
                ((BottomNavigationActivity) getActivity()).displayView(MyPackageConstants.ModuleType.BUYPACKAGE);
            }
        });

        unsolvedTv.setOnClickListener(v -> {
            if (getActivity() instanceof BottomNavigationActivity) {
                ((BottomNavigationActivity) getActivity()).displayView(MyPackageConstants.ModuleType.UNSOLVED_PAPERS);
            }
        });
    }

    /**
     * Question-of-the-day card: one observer stores the tab categories and the other builds the
     * pager from them, so the pager uses whatever categories the tab observer has stored when the
     * questions arrive.
     */
    private void initViewsQod(View rootView) {
        // Single-element holder so the tab list can be replaced from inside the observer
        ArrayList[] qodCategories = {new ArrayList<>()};
        View qodLayout = rootView.findViewById(R.id.qod_layout);
        ProgressBar progressBar = qodLayout.findViewById(R.id.progress_bar);
        DashQodPagerSlidingTabStrip pagerSlidingTabStrip = qodLayout.findViewById(R.id.tabs);
        ViewPager pager = qodLayout.findViewById(R.id.qod_pager);
        viewModel.getQODTabListLiveData().observe(getViewLifecycleOwner(), newCategories -> {
            // The card is hidden when there are no categories or when the first category's
            // QuestionOfDayId is 0 or below, whatever the other categories contain.
            if (newCategories == null || newCategories.size() <= 0 || newCategories.get(0).QuestionOfDayId <= 0) {
                progressBar.setVisibility(View.GONE);
                qodLayout.setVisibility(View.GONE);
            } else {
                qodLayout.setVisibility(View.VISIBLE);
                qodCategories[0].clear();
                // The holder now points at the list delivered by the LiveData, and the next pager
                // adapter is built from it.
                qodCategories[0] = newCategories;
            }
        });
        viewModel.getQODListLiveData().observe(getViewLifecycleOwner(), qodBeans -> {
            // The spinner stops on any question result, but a null or empty result leaves the
            // pager unchanged.
            progressBar.setVisibility(View.GONE);
            if (qodBeans != null && qodBeans.size() > 0) {
                // With a single category the tab strip is hidden and only the pager shows, while
                // two or more categories show the tabs.
                if (qodCategories[0].size() < 2) {
                    pagerSlidingTabStrip.setVisibility(View.GONE);
                } else {
                    pagerSlidingTabStrip.setVisibility(View.VISIBLE);
                }
                DashQodPagerAdapter adapter = new DashQodPagerAdapter(getChildFragmentManager(), qodCategories[0]);
                pager.setAdapter(adapter);
                pagerSlidingTabStrip.setViewPager(pager);
            }
        });
        // The current date is formatted as day, short month name and four-digit year in the device
        // locale, and passed to GetLocalTabs to select that day's tabs.
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy",
                Locale.getDefault()
        );
        String currentDate = dateFormat.format(calendar.getTime());
        currentDate = dateFormat.format(calendar.getTime());
        // executeOnExecutor with THREAD_POOL_EXECUTOR runs this task in parallel rather than
        // queuing it behind other AsyncTasks on the default serial executor.
        viewModel.new GetLocalTabs(currentDate).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A re-fetch here updates both the test card and the result card, since both observe the
        // recent-test-summary LiveData; the flag is cleared either way.
        if (refreshDashboardTest) {
            viewModel.getRecentTestSummary();
        }
        refreshDashboardTest = false;
    }

    /**
     * Forum card: authentication is requested first, its success triggers a recent-activity thread
     * fetch while online, and the thread observer fills the list. Both view models are
     * activity-scoped, so their data is shared with other fragments in the same activity.
     */
    private void initViewForumAndAskMe(View rootView) {
        ArrayList<Thread_list_Bean> thread_List = new ArrayList<>();
        View forumLayout = rootView.findViewById(R.id.forum_layout);
        RecyclerView thread_list = rootView.findViewById(R.id.thread_list);
        TextView start = forumLayout.findViewById(R.id.start_discussion);
        start.setOnClickListener(v -> ((BaseNavigationDrawerActivity) requireActivity()).displayView(MyPackageConstants.ModuleType.FORUM));
        thread_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        ProgressBar progressBar = rootView.findViewById(R.id.progress_bar);
        progressBar.setVisibility(View.GONE);
        TextView tvNoTest = forumLayout.findViewById(R.id.txt_notest);
        TextView header_name = forumLayout.findViewById(R.id.header_name);
        // The header is set from a literal string, while the other cards use string resources.
        header_name.setText("Doubt's hub");
        ForumViewModel forumViewModel = ViewModelProviders.of(requireActivity()).get(ForumViewModel.class);
        ThreadListViewModel threadListViewModel = ViewModelProviders.of(requireActivity()).get(ThreadListViewModel.class);
        forumViewModel.getForumViewModel().observe(getViewLifecycleOwner(), forumViewDataEvent -> {
            // Only type-1 events with content carry the authentication result; a failed
            // authentication hides the forum card.
            if (forumViewDataEvent != null) {
                ForumViewModel.ForumViewData data = forumViewDataEvent.getContentIfNotHandled();
                if (data != null) {
                    progressBar.setVisibility(View.GONE);
                    if (data.type == 1) {
                        if (data.isSuccess) {
                            isForumValidated = true;
                            // Offline, no thread request is made, and the list stays as it was.
                            if (Connection.getInstance(getActivity()).isOnline()) {
                                threadListViewModel.getMyThreads(SessionManager.getInstance(
                                        getActivity()).getDiscussionAddaStudentId(), 2, 0, true,
                                        AllThreadsFragment.RECENTACTIVITY_THREADS,
                                        SessionManager.getInstance(getActivity()).getCategoryIdforAdda(),
                                        SessionManager.getInstance(getActivity()).getSubCategoryIdforAdda(),
                                         -1, -1, -1, 0);
                            }
                        } else {
                            forumLayout.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
        threadListViewModel.mythreadListViewModel.observe(getViewLifecycleOwner(), data -> {
            if (data != null) {
                progressBar.setVisibility(View.GONE);
                try {
                    // The thread LiveData is shared across the activity, so only results tagged as
                    // recent-activity threads are applied here.
                    if (data.type == AllThreadsFragment.RECENTACTIVITY_THREADS) {
                        if (data.thread_list_beans != null && data.thread_list_beans.size() > 0) {
                            // The captured list is refilled in place, so the click handler reads
                            // the same items the adapter shows.
                            thread_List.clear();
                            thread_List.addAll(data.thread_list_beans);
                            ThreadListAdapterForNewDesign adapter = new ThreadListAdapterForNewDesign(getActivity(), thread_List, position -> {
                                Intent intent = new Intent(getActivity(), ViewThreadsDetailsNewActivity.class);
                                intent.putExtra("Threadid", thread_List.get(position).ThreadId);
                                intent.putExtra("Title", thread_List.get(position).Title);
                                intent.putExtra("CreatedDate", thread_List.get(position).CreatedDate);
                                intent.putExtra("FullName", thread_List.get(position).FullName);
                                intent.putExtra("CategoryName", thread_List.get(position).CategoryName);
                                intent.putExtra("groupName", thread_List.get(position).GroupName);
                                intent.putExtra("SubCategoryName", thread_List.get(position).SubCategoryName);
                                // The extra is TotalPost minus TotalReplyPost; for example, 10
                                // posts with 4 reply posts pass 6.
                                intent.putExtra("postReplyCount", thread_List.get(position).TotalPost - thread_List.get(position).TotalReplyPost);
                                Bundle b = new Bundle();
                                b.putBoolean("responsesetting", true);
                                intent.putExtras(b);
                                intent.putExtra("threadType", MyThreadsFragment.MY_THREADS);
                                startActivityForResult(intent, DiscussionAddaFragment.REQUEST_REFRESH_MY_THREAD);
                            });
                            thread_list.setAdapter(adapter);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Authentication starts the chain, and its result reaches the forum observer registered
        // above.
        forumViewModel.authenticateUserOnDiscussionAdda(SessionManager.getInstance(getActivity()).getStudentId());
    }

    /**
     * Study center card: lists recent study material and routes a tap by meeting credentials, live
     * flag or numeric content type to Zoom, a live time check, a file download, an HTML page or
     * video playback.
     */
    private void initViewsEbooks(View view) {
        View ebooksLayout = view.findViewById(R.id.ebooks_layout);
        RecyclerView lvBookletList = ebooksLayout.findViewById(R.id.lvDataList);
        TextView header_name = ebooksLayout.findViewById(R.id.header_name);
        header_name.setPadding(0, 15, 0, 0);

        TextView tvViewAll = ebooksLayout.findViewById(R.id.tv_view_all);
        TextView txt_notest = ebooksLayout.findViewById(R.id.txt_notest);
        // Resolved on every init so downloads and the completion check use the current
        // study-material directory.
        this.studyMaterialDir = CommonUtils.getstudymaterialFile(getActivity());
        tvViewAll.setOnClickListener(v -> ((BaseNavigationDrawerActivity) requireActivity()).displayView(MyPackageConstants.ModuleType.STUDY_MATERIAL));
        ProgressBar progressBar = ebooksLayout.findViewById(R.id.progress_bar);
        header_name.setText(R.string.title_study_center);
        // The fetch is requested before the observer attaches; LiveData hands the latest value to
        // a new observer, so a result already posted is still shown.
        viewModel.getRecentStudyAndVideoList();
        viewModel.getRecentStudyListLiveData().observe(getViewLifecycleOwner(), recentlyStudyAndVideoAssigned -> {
            progressBar.setVisibility(View.GONE);
            // A null wrapper, a null list or an empty list hides the card.
            if (recentlyStudyAndVideoAssigned != null && recentlyStudyAndVideoAssigned.recentlyStudyMaterialAssigneds != null && recentlyStudyAndVideoAssigned.recentlyStudyMaterialAssigneds.size() > 0) {
                ebooksLayout.setVisibility(View.VISIBLE);
                txt_notest.setVisibility(View.GONE);
                ArrayList<RecentlyStudyMaterialAssigned> studyMaterialAssigneds = new ArrayList<>();
                if (recentlyStudyAndVideoAssigned.recentlyStudyMaterialAssigneds != null) {
                    for (int k = 0; k < recentlyStudyAndVideoAssigned.recentlyStudyMaterialAssigneds.size(); k++) {
                        // Plain items are always kept. Live or recorded-live items are kept only
                        // when EventshowIn is not 1 and they are flagged for Android. For example,
                        // a live item with EventshowIn 1 is dropped here, though the live card
                        // filter would keep it.
                        if (!recentlyStudyAndVideoAssigned.recentlyStudyMaterialAssigneds.get(k).IsLiveEvent && !recentlyStudyAndVideoAssigned.recentlyStudyMaterialAssigneds.get(k).IsplayliveRecord) {
                            studyMaterialAssigneds.add(recentlyStudyAndVideoAssigned.recentlyStudyMaterialAssigneds.get(k));
                        } else {
                            if (recentlyStudyAndVideoAssigned.recentlyStudyMaterialAssigneds.get(k).EventshowIn != 1 && recentlyStudyAndVideoAssigned.recentlyStudyMaterialAssigneds.get(k).IsForAndroid) {
                                if (recentlyStudyAndVideoAssigned.recentlyStudyMaterialAssigneds.get(k).IsLiveEvent || recentlyStudyAndVideoAssigned.recentlyStudyMaterialAssigneds.get(k).IsplayliveRecord) {
                                    studyMaterialAssigneds.add(recentlyStudyAndVideoAssigned.recentlyStudyMaterialAssigneds.get(k));
                                }
                            }
                        }
                    }
                }
                // The video-limit helper and its observer are set up before the adapter exists, so
                // a video tap always finds the helper ready.
                setVideoLimitContentApiCall(studyMaterialAssigneds);
                // The checks run in order: meeting credentials, live flag, then ContentType parsed
                // as an integer. A non-numeric type throws and is caught below, and an unmatched
                // type does nothing.
                bookletAdapter = new DashboardStudyContentAdapter(studyMaterialAssigneds, getActivity(), position -> {
                    try {
                        if (studyMaterialAssigneds.get(position).MeetingId != null && studyMaterialAssigneds.get(position).meetingpass != null && !studyMaterialAssigneds.get(position).MeetingId.isEmpty() && !studyMaterialAssigneds.get(position).meetingpass.isEmpty()) {
                            Intent intent = new Intent(getActivity(), StartMeetingUsingCredentials.class);
                            intent.putExtra(StartMeetingUsingCredentials.ZOOM_MEETING_EXTRA, new ZoomMeetingOptions(true, studyMaterialAssigneds.get(position).MeetingId, studyMaterialAssigneds.get(position).meetingpass));
                            startActivity(intent);

                        } else if (studyMaterialAssigneds.get(position).IsLiveEvent) {
                            // The same spinner field as the live card is reused, and the answer
                            // comes back on isReadyForLiveForStudy because of mode 2.
                            dialog = new ProgressDialog(getActivity());
                            dialog.setMessage("Fetching Event Status ...");
                            dialog.show();
                            recentVideoAssigned = new RecentlyStudyMaterialAssigned();
                            recentVideoAssigned = studyMaterialAssigneds.get(position);
                            ((DashboardViewModel) viewModel).checkCurrentDateTime(studyMaterialAssigneds.get(position).StartDateTime, studyMaterialAssigneds.get(position).EndDateTime, 2);
                        } else if (Integer.parseInt(studyMaterialAssigneds.get(position).ContentType) == BookletChapterContent.CONTENTTYPE_FILE) {
                            openBookletFileActivity(studyMaterialAssigneds, position);
                        } else if (Integer.parseInt(studyMaterialAssigneds.get(position).ContentType) == BookletChapterContent.CONTENTTYPE_HTML) {
                            // HTML content opens only while online; offline, the tap has no
                            // effect.
                            if (Connection.getInstance(getActivity()).isOnline()) {
                                openHtmlPageActivity(studyMaterialAssigneds, position);
                            }
                        } else if (Integer.parseInt(studyMaterialAssigneds.get(position).ContentType) == BookletChapterContent.CONTENTTYPE_VIDEO || Integer.parseInt(studyMaterialAssigneds.get(position).ContentType) == BookletChapterContent.CONTENT_VIDEO) {
                            openVideoContentActivity(studyMaterialAssigneds, position);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
                // The study list scrolls vertically, unlike the horizontal live and result lists.
                lvBookletList.setHasFixedSize(true);
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
                mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                lvBookletList.setLayoutManager(mLayoutManager);
                lvBookletList.setAdapter(bookletAdapter);
            } else {
                ebooksLayout.setVisibility(View.GONE);
                txt_notest.setVisibility(View.VISIBLE);
            }
        });
        ((DashboardViewModel) viewModel).isReadyForLiveForStudy.observe(getViewLifecycleOwner(), status -> {
            // The same replay guard as the live card: without a pending tapped item, status
            // emissions are ignored.
            if (recentVideoAssigned == null) {
                return;
            }
            if (dialog != null) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
            // Null reports a failed time fetch, true opens the event player with the study item's
            // title, id, file path and chat settings, and false reports that the event has not
            // started.
            if (status == null) {
                Toast toast = Toast.makeText(getActivity(), "Something went wrong. Not able to get Time from server.", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            } else
                if (status) {
                Intent intent = new Intent(getActivity(), EventPlayerActivity.class);
                intent.putExtra("contenttitle", recentVideoAssigned.ContentTitle);
                intent.putExtra("contentId", recentVideoAssigned.ContentID);
                intent.putExtra("filenamelink", recentVideoAssigned.FileNames);
                intent.putExtra("enablechat", recentVideoAssigned.EnableChat);
                intent.putExtra("groupchat", recentVideoAssigned.GroupChat);
                intent.putExtra("groupchatmodes", recentVideoAssigned.GroupChatmodes);
                startActivity(intent);
            } else {
                Toast toast = Toast.makeText(getActivity(), "please wait live event not start yet.", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
            // Clearing the pending item means only the next tap is acted on.
            recentVideoAssigned = null;
        });
    }

    /**
     * Notifications card: requests all notifications and shows them in a vertical list, or hides
     * the card when there are none.
     */
    private void initViewNotificationList(View view) {
        View notificationLayout = view.findViewById(R.id.notification_layout);
        RecyclerView lvDataList = notificationLayout.findViewById(R.id.lvDataList);
        ImageView header_image = notificationLayout.findViewById(R.id.header_image);
        TextView header_name = notificationLayout.findViewById(R.id.header_name);
        ProgressBar progressBar = notificationLayout.findViewById(R.id.progress_bar);
        TextView tv_viewall = notificationLayout.findViewById(R.id.tv_view_all);
        TextView txt_notest = notificationLayout.findViewById(R.id.txt_notest);

        tv_viewall.setOnClickListener(v -> ((BaseNavigationDrawerActivity) requireActivity()).displayView(MyPackageConstants.ModuleType.NOTIFICATION));
        header_name.setText(R.string.notification);
        header_image.setImageResource(R.drawable.ic_dashboard_notificatin);
        viewModel.getAllNotification();
        // This lookup returns the same fragment-scoped view model, so the fetch above and the
        // observer below use one instance.
        viewModel = new ViewModelProvider(this).get(DashboardViewModel.class);
        viewModel.getNotificationListLiveData().observe(getViewLifecycleOwner(), notificationBeans -> {
            progressBar.setVisibility(View.GONE);
            // Null or empty results hide the card and show the empty text.
            if (notificationBeans != null && notificationBeans.size() > 0) {
                notificationLayout.setVisibility(View.VISIBLE);
                txt_notest.setVisibility(View.GONE);
                DashNotificationAdapter adapter = new DashNotificationAdapter(getActivity(), notificationBeans);
                lvDataList.setHasFixedSize(true);
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
                mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                lvDataList.setLayoutManager(mLayoutManager);
                lvDataList.setAdapter(adapter);
            } else {
                notificationLayout.setVisibility(View.GONE);
                txt_notest.setVisibility(View.VISIBLE);

            }
        });

    }

    /**
     * Results card: issues no fetch of its own and shows whatever recentlyResultsAssigned the
     * shared test-summary LiveData carries, requested by initViewsTestSummary or onResume.
     */
    private void initViewResultList(View view) {
        View resultLayout = view.findViewById(R.id.result_layout);
        RecyclerView lvDataList = resultLayout.findViewById(R.id.lvDataList);
        ProgressBar progressBar = resultLayout.findViewById(R.id.progress_bar);
        TextView txt_notest = resultLayout.findViewById(R.id.txt_notest);
        ScrollingPagerIndicator indicator = resultLayout.findViewById(R.id.indicator);
        viewModel.getRecentTestSummaryLiveData().observe(getViewLifecycleOwner(), recentTestSummaryModel -> {
            progressBar.setVisibility(View.GONE);
            // A summary that has tests but no results still hides this card, because only the
            // result list is checked.
            if (recentTestSummaryModel != null && recentTestSummaryModel.recentlyResultsAssigned != null && recentTestSummaryModel.recentlyResultsAssigned.size() > 0) {
                resultLayout.setVisibility(View.VISIBLE);
                txt_notest.setVisibility(View.GONE);
                DashboardResultAdapter adapter = new DashboardResultAdapter(recentTestSummaryModel.recentlyResultsAssigned, getActivity());
                lvDataList.setHasFixedSize(true);
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
                mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                lvDataList.setLayoutManager(mLayoutManager);
                lvDataList.setAdapter(adapter);
                indicator.attachToRecyclerView(lvDataList);
            } else {
                txt_notest.setVisibility(View.VISIBLE);
                resultLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Pending-tests card: requests the recent test summary, lists recentAssignTestList, and shows
     * a tappable placeholder leading to the test center when the list is empty.
     */
    private void initViewsTestSummary(View view) {
        View dummy_test = view.findViewById(R.id.test_layout_no_data);
        dummy_test.setVisibility(View.GONE);
        View testLayout = view.findViewById(R.id.test_layout);
        dummy_test.setOnClickListener(v -> ((BaseNavigationDrawerActivity)requireActivity()).displayView(MyPackageConstants.ModuleType.TEST_CENTER));
        RecyclerView lvDataList = testLayout.findViewById(R.id.lvDataList);
        TextView header_name = testLayout.findViewById(R.id.header_name);
        ProgressBar progressBar = testLayout.findViewById(R.id.progress_bar);
        header_name.setText(R.string.test_center);
        TextView tv_viewall = testLayout.findViewById(R.id.tv_view_all);
        TextView txt_notest = testLayout.findViewById(R.id.txt_notest);
        tv_viewall.setOnClickListener(v -> ((BaseNavigationDrawerActivity) requireActivity()).displayView(MyPackageConstants.ModuleType.TEST_CENTER));
        viewModel = new ViewModelProvider(this).get(DashboardViewModel.class);
        viewModel.getRecentTestSummaryLiveData().observe(getViewLifecycleOwner(), summaryModel -> {
            progressBar.setVisibility(View.GONE);
            if (summaryModel != null && summaryModel.recentAssignTestList != null && summaryModel.recentAssignTestList.size() > 0) {
                testLayout.setVisibility(View.VISIBLE);
                txt_notest.setVisibility(View.GONE);
                // The adapter's three callbacks drive the shared progress dialog, open a chosen
                // test through openTestInstruction, and reload the summary, which also refreshes
                // the results card.
                DashBoardTestListAdapter adapter =
                        new DashBoardTestListAdapter(summaryModel.recentAssignTestList, getActivity(),
                                true, visible -> {
                            if (visible) {
                                showProgressDialog(true);
                            } else {
                                hideProgressDialog();
                            }
                        }, data -> openTestInstruction(data), () -> viewModel.getRecentTestSummary());
                lvDataList.setHasFixedSize(true);
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
                mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                lvDataList.setLayoutManager(mLayoutManager);
                lvDataList.setAdapter(adapter);
            } else {
                txt_notest.setVisibility(View.VISIBLE);
                testLayout.setVisibility(View.GONE);
                dummy_test.setVisibility(View.VISIBLE);
            }
        });
        // This single request feeds both this card and the results card.
        viewModel.getRecentTestSummary();
    }

    /**
     * Saves the chosen test's id, name, duration and subjective flag to default SharedPreferences
     * and sends them, with question count, max marks and the limit flag, to the instruction
     * screen. Nothing happens while the fragment is detached.
     */
    private void openTestInstruction(TestAdapterDataModel testAdapterDataModel) {
        if (getActivity() != null) {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getActivity()).edit();
            editor.putString("TotalDuration", testAdapterDataModel.TestDurationMinutes);
            editor.putString("testId", testAdapterDataModel.TestID);
            editor.putString("testName", testAdapterDataModel.TestName);
            editor.putBoolean("is_paper_subjective", testAdapterDataModel.isPaperSubjective);
            editor.apply();
            Intent intent = new Intent(getActivity(), TestInstruction_Activity.class);
            intent.putExtra("testId", testAdapterDataModel.TestID);
            intent.putExtra("is_paper_subjective", testAdapterDataModel.isPaperSubjective);
            intent.putExtra("TotalDuration", testAdapterDataModel.TestDurationMinutes);
            intent.putExtra("testName", testAdapterDataModel.TestName);
            // Null question counts and marks are replaced with "NA" on the model itself before
            // being sent, so the extras are never null.
            if (testAdapterDataModel.totalques == null) {
                testAdapterDataModel.totalques = "NA";
            }
            if (testAdapterDataModel.maxmarks == null) {
                testAdapterDataModel.maxmarks = "NA";
            }
            intent.putExtra("testques", testAdapterDataModel.totalques);
            intent.putExtra("maxmarks", testAdapterDataModel.maxmarks);
            intent.putExtra("testLimitEnabled", testAdapterDataModel.isTestLimitEnable);
            // Started for a result with the TEST_SUBMITTED request code.
            startActivityForResult(intent, CommonUtils.TEST_SUBMITTED);
        }
    }

    /**
     * Id 0 creates and shows a horizontal download dialog; any other id only dismisses the current
     * one if it is showing.
     */
    public void onCreateDialog(int id) {
        if (id == 0) {
            mProgressDialog = new ProgressDialog(getActivity());
            mProgressDialog.setMessage("Downloading file..");
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.show();
        } else {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        }
    }

    /**
     * Downloads a study file through FileContentClass and follows its progress callbacks. The name
     * is the last "/" segment, so "a/b/notes.pdf" gives "notes.pdf", while a path with no slash
     * leaves the name empty.
     */
    private void openBookletFileActivity(ArrayList<RecentlyStudyMaterialAssigned> items, int position) {
        String f = items.get(position).FileNames;
        String[] segments = f.split("/");
        finalFilename = "";
        if (segments.length > 1) {
            finalFilename = segments[segments.length - 1];
        }
        new FileContentClass(items.get(position).Content ,
                items.get(position).ContentCoverImage, items.get(position).ChapterName, getActivity(),
                items.get(position).ContentTitle, finalFilename, studyMaterialDir, f, fileModel -> {
            if (fileModel != null) {
                // asyncType 1 creates the dialog at zero, 2 updates progress and 3 finishes. Type
                // 2 relies on the dialog created by type 1.
                if (fileModel.asyncType == 1) {
                    onCreateDialog(0);
                    mProgressDialog.setProgress(0);
                } else if (fileModel.asyncType == 2) {
                    mProgressDialog.setProgress(fileModel.progressValue);
                } else if (fileModel.asyncType == 3) {
                    onCreateDialog(1);
                    // The name is lowercased before the ".pdf" to ".stm" rewrite, so "Notes.PDF"
                    // is checked as "notes.stm" in the study directory.
                    if (finalFilename.toLowerCase().contains(".pdf")) {
                        finalFilename = finalFilename.toLowerCase().replace(".pdf", ".stm");
                    }
                    File file = new File(studyMaterialDir, finalFilename);
                    // The row is refreshed only when the saved file exists and is at least the
                    // size the download reported.
                    if (file.exists() && file.length() >= fileModel.fileSize) {
                        bookletAdapter.notifyPos(position);
                    }
                }
            }
        });
    }

    /**
     * Opens the HTML content screen with the item's title, content id and chapter name.
     */
    private void openHtmlPageActivity(ArrayList<RecentlyStudyMaterialAssigned> items, int position) {
        Intent intent = new Intent(getActivity(), WebViewHtmlContentActivity.class);
        intent.putExtra("contenttitle", items.get(position).ContentTitle);
        intent.putExtra("contentid", items.get(position).ContentID);
        intent.putExtra("chapterName", items.get(position).ChapterName);
        startActivity(intent);
    }

    /**
     * Registers this fragment with MainApplication for time updates, which onDestroy clears, gets
     * the shared video-limit helper, and attaches its observer. It runs each time the study list
     * arrives.
     */
    private void setVideoLimitContentApiCall(ArrayList<RecentlyStudyMaterialAssigned> items) {
        MainApplication.getInstance().setUpdateTimeOnServerListener(this);
        videoLimitContentTimeApiCall = VideoLimitContentTimeApiCall.getInstance
                (RestApiController.getInstance(getActivity()), DatabaseManager.getInstance(getActivity()));
        observeVideoLimits(items);
    }

    private void observeVideoLimits(ArrayList<RecentlyStudyMaterialAssigned> items) {
        // The dialog is hidden on every emission, but playback starts only for a non-null limit
        // with a pending tap, so a value replayed on re-attach does not open a player.
        videoLimitContentTimeApiCall.getVideoLimitLiveData().observe(getViewLifecycleOwner(), videoLimitModel -> {
            hideProgressDialog();
            if ((videoLimitModel != null) && clickPosition > -1) {
                // Items with a positive CoaID go to the Sample navigator with Vimeo id, secret,
                // auth key and session data. Other items open ExoPlayerActivity with the file link
                // and the limit model.
                if (videoList_bean.CoaID > 0) {
                    clickPosition = -1;
                    videoLimitModel.contentTitle = videoList_bean.ContentTitle;
                    String data = SessionManager.getInstance(getActivity()).getData();
                    DataModel dataModel = new DataModel(videoList_bean.VimeoId, videoList_bean.secret,
                            videoList_bean.AuthKey, data, videoLimitModel);
                    Sample.UriSample.navigate(getActivity(), dataModel, false);
                } else {
                    Intent intent1 = new Intent(getActivity(), ExoPlayerActivity.class);
                    intent1.putExtra("contenttitle", videoList_bean.ContentTitle);
                    intent1.putExtra("content", (videoList_bean.Content));
                    intent1.putExtra("filenamelink", videoList_bean.FileNames);
                    intent1.putExtra("VideoLimitKey", videoLimitModel);
                    startActivity(intent1);
                }
                clickPosition = -1;
            }
        });
    }

    /**
     * Routes a video tap. A positive CoaID, or a FileNames value containing "http", first requests
     * the watch-limit time, and the player opens later in the observer. An EOAURL containing
     * "http" opens VimeoActivity directly, and anything else shows an error toast.
     */
    private void openVideoContentActivity(ArrayList<RecentlyStudyMaterialAssigned> items, int position) {
        videoList_bean = items.get(position);
        if (videoList_bean.CoaID > 0) {
            showProgressDialog(true);
            clickPosition = position;
            // This call adds the user name, which the file-link branch below leaves out.
            videoLimitContentTimeApiCall.getVideoLimitTime(videoList_bean.ContentID,
                    SessionManager.getInstance(getActivity()).getStudentId(), videoList_bean.CoaID,
                    SessionManager.getInstance(getActivity()).getUserName()
            );
        } else if (videoList_bean.FileNames != null && videoList_bean.FileNames.contains("http")) {
            showProgressDialog(true);
            // Here CoaID is 0 or below, so the observer will take the ExoPlayerActivity path.
            clickPosition = position;
            videoLimitContentTimeApiCall.getVideoLimitTime(videoList_bean.ContentID,
                    SessionManager.getInstance(getActivity()).getStudentId(), videoList_bean.CoaID
            );
        } else if (videoList_bean.EOAURL != null && videoList_bean.EOAURL.contains("http")) {
            Intent intent = new Intent(getActivity(), VimeoActivity.class);
            // The bean's own EOAURL is overwritten with the student-id form before being passed
            // on.
            videoList_bean.EOAURL = SessionManager.getInstance(getActivity()).withStudentId(videoList_bean.EOAURL);
            intent.putExtra("filenamelink", videoList_bean.EOAURL);
            intent.putExtra("orienport", true);
            startActivity(intent);
        } else {
            Toast toast = Toast.makeText(getActivity(), "Something went wrong ! try again", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    @Override
    public void onDestroy() {
        // The listener is removed before the fragment is torn down, so MainApplication stops
        // calling into a destroyed fragment.
        MainApplication.getInstance().clearUpdateTimeOnServerListener(this);
        super.onDestroy();
    }

    @Override
    public void updateTimeOnServer(VideoLimitModel videoLimitModel) {
        if (videoLimitContentTimeApiCall != null) {
            videoLimitContentTimeApiCall.updateVideoLimitTime(videoLimitModel,
                    SessionManager.getInstance(getActivity()).getStudentId()
            );
        }
    }
}
