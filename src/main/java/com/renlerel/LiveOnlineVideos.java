/*
 * Shows two horizontal lists, upcoming live events and earlier recorded events, each loaded
 * through RenleRelViewModel and filtered to Android-enabled rows whose EventshowIn is not 2.
 * Tapping an upcoming event opens a Zoom meeting when both meeting id and password are present.
 * Otherwise it asks the server for its clock and starts the event player only when that time lies
 * inside the event window. Tapping a recorded event with a positive CoaID first fetches a viewing
 * limit, whose LiveData result then opens the player; other recorded events play at once. The
 * fragment also registers itself with the application to push watched-time updates to the server.
 */
package com.renlerel;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obrotor.model.DataModel;
import com.obrotor.model.VideoLimitModel;
import com.player.ExoPlayerActivity;
import com.daldevo.Activity.EventPlayerActivity;
import com.tech.dips.R;
import com.tech.restapi.RestApiController;
import com.zenlaVex.Sample;
import com.zenlaVex.handlers.UpdateTimeOnServerListener;
import com.pelvovio.VideoLimitContentTimeApiCall;
import com.zalvitec.Activity.MainApplication;
import com.zalvitec.Activity.ParentFragment;
import com.zalvitec.prefrence.DatabaseManager;
import com.zalvitec.prefrence.SessionManager;
import com.zalvitec.util.LinePagerIndicatorDecoration;

import java.util.ArrayList;

import us.zoom.sdksample.startjoinmeeting.StartMeetingUsingCredentials;
import us.zoom.sdksample.startjoinmeeting.ZoomMeetingOptions;

public class LiveOnlineVideos extends ParentFragment<RenleRelViewModel> implements  UpdateTimeOnServerListener {


    private RecyclerView                   videoList;
    private ProgressBar                    progress_circular, progress_circular_last_video;
    private RecyclerView                   last_live_video_list;
    /**
     * Progress dialog shown while the server time is fetched for an upcoming event; the
     * isReadyForLive observer dismisses it.
     */
    private ProgressDialog                 dialog;
    /**
     * Upcoming event last tapped without Zoom credentials. It must be set by the time the
     * isReadyForLive result arrives, because that observer reads its title, path and chat settings
     * to build the player intent.
     */
    private LiveEventBean                  liveEventObj;
    /**
     * Index of the recorded event whose viewing-limit request is pending, or -1 when none is; the
     * limit observer acts only while it is above -1.
     */
    private int clickPosition = -1;
    /**
     * Recorded event stored at tap time and read by the limit observer once the result arrives.
     */
    private LiveEventBean videoList_bean;
    /**
     * Created in setVideoLimitContentApiCall when the recorded list first arrives, so it stays
     * null until then.
     */
    private VideoLimitContentTimeApiCall videoLimitContentTimeApiCall;


    public static LiveOnlineVideos newInstance() {
        return new LiveOnlineVideos();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View           view       = inflater.inflate(R.layout.live_videos, container, false);
        progress_circular = view.findViewById(R.id.progress_circular);
        progress_circular_last_video = view.findViewById(R.id.progress_circular_last_video);
        videoList = view.findViewById(R.id.videoList);
        last_live_video_list=view.findViewById(R.id.last_live_video_list);
        TextView       noData     = view.findViewById(R.id.no_data_live);
        TextView       noDataLast = view.findViewById(R.id.no_data_last);
        // The view model is scoped to this fragment, so the upcoming list, the recorded list and
        // isReadyForLive all come from one instance.
        viewModel = new ViewModelProvider(this).get(RenleRelViewModel.class);

        // Fires with the upcoming-event list; a null or empty value shows the no-data text instead
        // of the list.
        viewModel.getEventList().observe(getViewLifecycleOwner(), new Observer<ArrayList<LiveEventBean>>() {
            @Override
            public void onChanged(ArrayList<LiveEventBean> videoListData) {
                progress_circular.setVisibility(View.GONE);
                if (videoListData != null && videoListData.size() > 0) {
                    ArrayList<LiveEventBean> videoList_temp = new ArrayList<>();
                    for ( int i = 0; i < videoListData.size(); i++) {
                        // Keeps only rows flagged for Android whose EventshowIn is not 2. For
                        // example, of three Android rows with EventshowIn 0, 2 and 1, the first
                        // and third remain.
                        if (videoListData.get(i).IsForAndroid && videoListData.get(i).EventshowIn != 2){
                            videoList_temp.add(videoListData.get(i));
                        }
                    }
                    EventsVideoListAdapter adapter = new EventsVideoListAdapter(false, videoList_temp, getActivity(), index -> {
                        // Both meeting id and password must be non-null and non-empty to join
                        // through Zoom; a missing or empty one falls through to the server time
                        // check.
                        if(videoList_temp.get(index).MeetingId != null && videoList_temp.get(index).meetingpass != null && !videoList_temp.get(index).MeetingId.isEmpty() && !videoList_temp.get(index).meetingpass.isEmpty()) {

                            Intent intent = new Intent(getActivity(), StartMeetingUsingCredentials.class);
                            intent.putExtra(
                                    StartMeetingUsingCredentials.ZOOM_MEETING_EXTRA,
                                    new ZoomMeetingOptions(true, videoList_temp.get(index).MeetingId, videoList_temp.get(index).meetingpass)
                            );
                            startActivity(intent);


                        }else {
                            dialog = new ProgressDialog(getActivity());
                            dialog.setMessage("Fetching Event Status ...");
                            dialog.show();
                            // The answer comes back through isReadyForLive, which the observer
                            // below turns into a player launch or a toast.
                            viewModel.checkCurrentDateTime(videoList_temp.get(index).StartDate, videoList_temp.get(index).EndDate);
                            liveEventObj = videoList_temp.get(index);
                        }

                    });

                    //Horizontal Layout Manager
                    LinearLayoutManager HorizontalLayout_one = new LinearLayoutManager(getActivity());
                    HorizontalLayout_one.setOrientation(LinearLayoutManager.HORIZONTAL);
                    videoList.setLayoutManager(HorizontalLayout_one);
                    videoList.addItemDecoration(new LinePagerIndicatorDecoration(Color.WHITE, -5855578));
                    videoList.setAdapter(adapter);
                    videoList.setHasFixedSize(true);
                    videoList.setAdapter(adapter);
                } else {
                    noData.setText(R.string.no_data_found);
                    noData.setVisibility(View.VISIBLE);
                }
            }
        });
        // The spinner is shown before the request and hidden by the event-list observer whenever
        // any value is delivered, null included.
        progress_circular.setVisibility(View.VISIBLE);
        viewModel.getVideoList();

        progress_circular_last_video.setVisibility(View.VISIBLE);
        // The recorded list is requested alongside the upcoming one; each has its own spinner and
        // LiveData.
        viewModel.getPreviousVideoList();

        // isReadyForLive has three states: null means the server time request failed, true means
        // the server time lies within the event window, and false means it does not.
        viewModel.isReadyForLive.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isReadyForLive) {
                // The dialog is dismissed on every outcome before any toast or launch.
                if (dialog != null && dialog.isShowing()){
                    dialog.dismiss();
                }
                if(isReadyForLive==null){
                    Toast t = Toast.makeText(getActivity(), "Something went wrong. Not able to get Time from server.", Toast.LENGTH_LONG);
                    t.setGravity(Gravity.CENTER, 0, 0);
                    t.show();
                }else if (isReadyForLive) {
                    // Launches the event player with the stored liveEventObj's title, content id,
                    // event path and chat options.
                    Intent t = new Intent(getActivity(), EventPlayerActivity.class);
                    t.putExtra("contenttitle", liveEventObj.Title);
                    t.putExtra("contentId", liveEventObj.ContentId);
                    t.putExtra("filenamelink", liveEventObj.EventPath);
                    t.putExtra("enablechat", liveEventObj.EnableChat);
                    t.putExtra("groupchat", liveEventObj.GroupChat);
                    t.putExtra("groupchatmodes", liveEventObj.GroupChatmodes);
                    startActivity(t);
                } else {
                    Toast t = Toast.makeText(getActivity(), "please wait live event not start yet.", Toast.LENGTH_LONG);
                    t.setGravity(Gravity.CENTER, 0, 0);
                    t.show();
                }

            }
        });

        // Fires with the recorded-event list and applies the same Android and EventshowIn filter
        // as the upcoming list.
        viewModel.getPreviousVideoListMutableLiveData().observe(getViewLifecycleOwner(), new Observer<ArrayList<LiveEventBean>>() {
            @Override
            public void onChanged(ArrayList<LiveEventBean> videoListData) {
                progress_circular_last_video.setVisibility(View.GONE);
                if (videoListData != null && videoListData.size() > 0) {

                    ArrayList<LiveEventBean> videoList_temp = new ArrayList<>();
                    for (int i = 0; i < videoListData.size(); i++) {
                        if (videoListData.get(i).IsForAndroid && videoListData.get(i).EventshowIn != 2) {
                            videoList_temp.add(videoListData.get(i));
                        }
                    }
                    // Sets up the viewing-limit call and its observer before the adapter is built,
                    // so the request object exists by the time a row is tapped.
                    setVideoLimitContentApiCall(videoList_temp);

                    PreviousVideoListAdapter adapter = new PreviousVideoListAdapter( videoList_temp, getActivity(), clickPosition -> {
                        // A positive CoaID sends the row through the viewing-limit request,
                        // storing the bean and index first. Zero or negative plays the row
                        // directly.
                        if (videoList_temp.get(clickPosition).CoaID > 0) {
                            videoList_bean = videoList_temp.get(clickPosition);
                            LiveOnlineVideos.this.clickPosition = clickPosition;
                            // The request carries the content id, the session's student id, the
                            // CoaID and the user name; its result arrives through
                            // observeVideoLimits.
                            videoLimitContentTimeApiCall.getVideoLimitTime(videoList_temp.get(clickPosition).ContentId, SessionManager.getInstance(getActivity()).getStudentId(), videoList_temp.get(clickPosition).CoaID, SessionManager.getInstance(getActivity()).getUserName());
                        }else {
                            Intent t = new Intent(getActivity(), ExoPlayerActivity.class);
                            t.putExtra("contenttitle", videoList_temp.get(clickPosition).Title);
                            // This direct path passes ContentDesc as the content extra, while the
                            // limited path in observeVideoLimits passes Content.
                            t.putExtra("content", videoList_temp.get(clickPosition).ContentDesc);
                            t.putExtra("filenamelink", videoList_temp.get(clickPosition).EventPath);
                            startActivity(t);
                        }


                    });
                    last_live_video_list.setHasFixedSize(true);
                    LinearLayoutManager horizontalLayoutManager
                            = new LinearLayoutManager(getActivity());
                    horizontalLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    last_live_video_list.setLayoutManager(horizontalLayoutManager);

                    DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(last_live_video_list.getContext(),
                            horizontalLayoutManager.getOrientation());
                    last_live_video_list.addItemDecoration(dividerItemDecoration);

                    last_live_video_list.setAdapter(adapter);
                } else {
                    noDataLast.setText(R.string.no_data_found);
                    noDataLast.setVisibility(View.VISIBLE);
                }
            }
        });


        return view;
    }

    /**
     * Registers this fragment as the application's update listener, obtains the shared limit-call
     * instance and starts observing its result.
     */
    private void setVideoLimitContentApiCall(ArrayList<LiveEventBean> videoList_temp) {
        MainApplication.getInstance().setUpdateTimeOnServerListener(this);
        videoLimitContentTimeApiCall = VideoLimitContentTimeApiCall.getInstance(RestApiController.getInstance(getActivity()), DatabaseManager.getInstance(getActivity()));
        observeVideoLimits(videoList_temp);
    }

    private void observeVideoLimits(ArrayList<LiveEventBean> videoList_temp) {
        videoLimitContentTimeApiCall.getVideoLimitLiveData().observe(getViewLifecycleOwner(), new Observer<VideoLimitModel>() {
            @Override
            public void onChanged(VideoLimitModel videoLimitModel) {
                hideProgressDialog();
                // Requiring a pending click keeps a value replayed to a newly attached observer,
                // or a result with no tap behind it, from opening a player.
                if (videoLimitModel != null && clickPosition > -1) {
                    if (videoList_bean.CoaID > 0) {
                        clickPosition = -1;
                        // Copies the title onto the limit model so the player started through
                        // Sample.UriSample can show it.
                        videoLimitModel.contentTitle = videoList_bean.Title;
                        LiveEventBean content = videoList_bean;
                        // The session's stored data string is passed to the player as the watched
                        // time.
                        String watchedtime = SessionManager.getInstance(getActivity()).getData();

                        DataModel mAnalyticsData;
                        // Bundles the VimeoID, secret, AuthKey, watched time and limit model for
                        // Sample.UriSample.navigate, which opens the player.
                        mAnalyticsData = new DataModel(content.VimeoID, content.secret, content.AuthKey, watchedtime, videoLimitModel);
                        Sample.UriSample.navigate(getActivity(), mAnalyticsData, false);
                    } else {
                        // Otherwise plays in ExoPlayerActivity, passing the Content field as text
                        // and the limit model under VideoLimitKey.
                        Intent t = new Intent(getActivity(), ExoPlayerActivity.class);
                        t.putExtra("contenttitle", videoList_bean.Title);
                        t.putExtra("content", videoList_bean.Content);
                        t.putExtra("filenamelink", videoList_bean.EventPath);
                        t.putExtra("VideoLimitKey", videoLimitModel);
                        startActivity(t);
                    }
                    // Resetting to -1 clears the pending click, so later values are ignored until
                    // another row is tapped.
                    clickPosition = -1;
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Unregisters from the application so time updates are no longer forwarded to this
        // fragment once it is destroyed.
        MainApplication.getInstance().clearUpdateTimeOnServerListener(this);
        super.onDestroy();
    }

    @Override
    public void updateTimeOnServer(VideoLimitModel videoLimitModel) {
        // Forwards a watched-time update with the session's student id; updates that arrive before
        // the limit call is created are dropped.
        if (videoLimitContentTimeApiCall != null)
            videoLimitContentTimeApiCall.updateVideoLimitTime(videoLimitModel, SessionManager.getInstance(getActivity()).getStudentId());
    }
}
