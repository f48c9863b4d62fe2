/*
 * Loads the student's chapter video list from the REST API, keeps only the entries allowed on this
 * device, shows them in a RecyclerView and opens the right screen when one is tapped. Taps come
 * back through ItemSelected from the adapter. A tap either opens a screen at once or starts an
 * asynchronous check: live-event status from ChapterContentViewModel, or a watch-time limit from
 * VideoLimitContentTimeApiCall. For the asynchronous checks, the tapped index is kept in
 * clickPosition, and the observers registered in onCreateView read the entry at that index when
 * the result arrives. The fragment also registers itself with MainApplication as the
 * UpdateTimeOnServerListener, so time updates are forwarded to the server until onDestroy
 * unregisters it.
 */
package com.zalvitec.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obrotor.model.DataModel;
import com.obrotor.model.VideoLimitModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.player.ExoPlayerActivity;
import com.daldevo.Activity.EventPlayerActivity;
import com.daldevo.Activity.VimeoActivity;
import com.daldevo.ViewModel.ChapterContentViewModel;
import com.tech.dips.R;
import com.tech.internetconnection.Connection;
import com.tech.restapi.IResponseListener;
import com.tech.restapi.RestApiController;
import com.tech.sharInstitute.FilterListItemSelected;
import com.zenlaVex.Sample;
import com.zenlaVex.handlers.UpdateTimeOnServerListener;
import com.pelvovio.VideoLimitContentTimeApiCall;
import com.zalvitec.Adapter.VideoListNewAdapter;
import com.zalvitec.prefrence.DatabaseManager;
import com.zalvitec.prefrence.SessionManager;
import com.zalvitec.util.CommonUtils;
import com.zalvitec.util.partnerid;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;

import org.json.JSONArray;

import us.zoom.sdksample.startjoinmeeting.StartMeetingUsingCredentials;
import us.zoom.sdksample.startjoinmeeting.ZoomMeetingOptions;

public class VideoList extends Fragment implements FilterListItemSelected , UpdateTimeOnServerListener {

    public static final String TAG = VideoList.class.getSimpleName();
/**
 * Holds the subset matching the current search query; filterData clears and rebuilds it on every
 * non-empty query.
 */
private ArrayList<Videolist_Bean> videoTemp  ;
private ChapterContentViewModel chapterContentViewModel;
/**
 * Progress dialog shown while a live event's status is fetched; the isReadyForLive observer
 * dismisses it.
 */
private ProgressDialog dialog;
private VideoLimitContentTimeApiCall videoLimitContentTimeApiCall;
    public static VideoList newInstance() {
        return new VideoList();
    }

    private   String studentID;
    private  VideoListNewAdapter videoListAdapter;
    /**
     * videoList_beansTemp holds the raw parsed response; video holds the entries kept by the
     * device rules, and both tap positions and clickPosition index into it.
     */
    private   ArrayList<Videolist_Bean> videoList_beansTemp,video;
    private   ProgressBar  progress_circular;
    /**
     * A value of -1 means no tap is waiting for an asynchronous result, and observeVideoLimits
     * ignores any limit value that arrives while it is -1.
     */
    private int clickPosition=-1;
    private TextView no_data;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.video_list, container, false);
        studentID = SessionManager.getInstance(getActivity()).getStudentId();
        view.findViewById(R.id.content_toolbar).setVisibility(View.GONE);

        no_data = view.findViewById(R.id.no_data);
        videoTemp=new ArrayList<>();
        RecyclerView videoListView = view.findViewById(R.id.videoList);
        video = new ArrayList<>();
        progress_circular=view.findViewById(com.payu.ui.R.id.progress_circular);
        // Registers the listener and the limit observer before the list request; the observer is
        // bound to the view lifecycle, so it stops receiving values once the view is destroyed.
        setVideoLimitContentApiCall();
        // The adapter starts empty and is filled by setList once the response arrives; passing
        // this as the FilterListItemSelected makes taps call ItemSelected.
        videoListAdapter = new VideoListNewAdapter(getActivity(), new ArrayList<Videolist_Bean>(), this);
        videoListView.setHasFixedSize(true);
        videoListView.setAdapter(videoListAdapter);
        final LinearLayoutManager mlayoutManager = new LinearLayoutManager(getActivity());
        mlayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        videoListView.setLayoutManager(mlayoutManager);

        // When offline, no request is made and the progress bar stays hidden, so the list stays
        // empty.
        if (getActivity() != null) {
            if (Connection.getInstance(getActivity()).isOnline()){
                progress_circular.setVisibility(View.VISIBLE);
                getVideoListOfChapter();
            }   else
                Toast.makeText(getActivity(), "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
        // ViewModelProviders.of(this) scopes the view model to this fragment, so it survives
        // configuration changes with it.
        chapterContentViewModel = ViewModelProviders.of(this).get(ChapterContentViewModel.class);
        // A null value means the server time could not be fetched, true means the event is
        // running, and false means it has not started. Only the true branch reads the entry at
        // clickPosition, which openVideoContentActivity set before the check.
        chapterContentViewModel.isReadyForLive.observe(getViewLifecycleOwner(),(isReady -> {
            if (dialog != null && dialog.isShowing())
                dialog.dismiss();
            if (isReady==null) {
                Toast toast = Toast.makeText(getActivity(), "Something went wrong. Not able to get Time from server.", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            } else if (isReady) {
                Intent intent = new Intent(getActivity(), EventPlayerActivity.class);
                intent.putExtra("contenttitle", video.get(clickPosition).contentTitle);
                intent.putExtra("contentId", video.get(clickPosition).contentID);
                intent.putExtra("filenamelink", video.get(clickPosition).fileNames);
                intent.putExtra("enablechat", video.get(clickPosition).EnableChat);
                intent.putExtra("groupchat", video.get(clickPosition).GroupChat);
                intent.putExtra("groupchatmodes", video.get(clickPosition).GroupChatmodes);                startActivity(intent);

            } else {
                Toast toast = Toast.makeText(getActivity(), "please wait live event not start yet.", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        }));

        return view;
    }


    /**
     * An empty query restores the full list; any other query keeps entries whose lower-cased title
     * passes CommonUtils.checkSearchString against the lower-cased query, so "ALG" and "alg" give
     * the same result.
     */
    public void filterData(String query) {
        videoTemp.clear();
        if(query.equalsIgnoreCase("")){
            if(video!=null && videoListAdapter!=null){
                videoListAdapter.setList(video);
                videoListAdapter.notifyDataSetChanged();
            }
        }else {
            for (int i = 0; i < video.size(); i++) {
                if (CommonUtils.checkSearchString(video.get(i).getTitle().toLowerCase(), query.toLowerCase())) {
                    videoTemp.add(video.get(i));
                }
            }
            if(videoTemp!=null && videoListAdapter!=null){
                videoListAdapter.setList(videoTemp);
                videoListAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Builds the request URL from the partner id and the student id read in onCreateView; the
     * result replaces the contents of video.
     */
    private void getVideoListOfChapter() {
        videoList_beansTemp = new ArrayList<>();
        RestApiController.getInstance(getActivity()).get(getActivity(), CommonUtils.REST_API+
                        "GetVideoListOfChapterContent" + "?PartnerId=" + partnerid.PartnerID +
                        "&StudentId=" + studentID
                , new IResponseListener() {
                    @Override
                    public void onSuccessResponse(JSONArray response) {
                        progress_circular.setVisibility(View.GONE);
                        try {
                            // Clearing first keeps a repeated load from appending duplicates to
                            // the shown list.
                            video.clear();
                            Gson gson = new Gson();
                            Type listType = new TypeToken<Collection<Videolist_Bean>>() {
                            }.getType();
                            // If parsing throws, this assignment never happens and
                            // videoList_beansTemp stays the empty list made at the start of the
                            // method. The size check below then sees 0 and shows no_data after the
                            // toast.
                            videoList_beansTemp = gson.fromJson(response.toString(), listType);
                        } catch (Exception e)
                        {   Toast toast =  Toast.makeText(getActivity(), "No Data found", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                            e.printStackTrace();
                        }

                        try
                        {
                            if(videoList_beansTemp.size()>0)
                        {
                            for(int i=0;i<videoList_beansTemp.size();i++)
                            {
                                // Entries that are live events or recordings of live events are
                                // kept only when EventshowIn is not 1 and IsForAndroid is true;
                                // all other entries are kept. For example, IsLiveEvent true,
                                // EventshowIn 2 and IsForAndroid true is kept, while the same
                                // entry with EventshowIn 1 is dropped.
                                if((videoList_beansTemp.get(i).IsLiveEvent ||videoList_beansTemp.get(i).IsplayliveRecord)){
                                    if( videoList_beansTemp.get(i).EventshowIn!=1 && videoList_beansTemp.get(i).IsForAndroid )
                                        if((videoList_beansTemp.get(i).IsLiveEvent || videoList_beansTemp.get(i).IsplayliveRecord))
                                    video.add(videoList_beansTemp.get(i));
                                }
                                else
                                video.add(videoList_beansTemp.get(i));
                            }
                            if(videoListAdapter!=null){
                                videoListAdapter.setList(video);
                                videoListAdapter.notifyDataSetChanged();
                            }
                        }
                        else {
                            // no_data appears only when the response itself is empty, not when the
                            // rules above drop every entry.
                            no_data.setVisibility(View.VISIBLE);
                        }
                        }
                        catch (Exception exception)
                        {
                            exception.printStackTrace();
                        }
                    }

                    @Override
                    public void onErrorResponse(String error) {
                        // On error, only the spinner is hidden; the list and no_data keep their
                        // current state.
                        progress_circular.setVisibility(View.GONE);

                    }
                }
                , false
        );
    }

    /**
     * Registers with the application first, then gets the shared call object, then subscribes to
     * its limit LiveData; observeVideoLimits needs the object to be assigned already.
     */
    private void setVideoLimitContentApiCall() {
        ((MainApplication)requireActivity().getApplication()).setUpdateTimeOnServerListener(this);
        videoLimitContentTimeApiCall = VideoLimitContentTimeApiCall.getInstance(RestApiController.getInstance(getActivity()), DatabaseManager.getInstance(getActivity()));
        observeVideoLimits();
    }

    /**
     * Results are used only while a tap is pending. clickPosition is reset right after its entry
     * is read, so a value delivered again, such as the last value LiveData replays to a new
     * observer, opens no second player.
     */
    private void observeVideoLimits() {
        videoLimitContentTimeApiCall.getVideoLimitLiveData().observe(getViewLifecycleOwner(), videoLimitModel -> {
            progress_circular.setVisibility(View.GONE);
            if (videoLimitModel != null && clickPosition > -1) {
                Videolist_Bean Videolist_bean = video.get(clickPosition);
                clickPosition = -1;
                // Entries with a positive coaID go through Sample.UriSample.navigate with a
                // DataModel built from the entry's vimeoId, secret and authKey, the session data
                // token and the limit model titled with the entry; others open ExoPlayerActivity
                // with the entry's URL and the limit model.
                if(Videolist_bean.coaID>0  ){
                    videoLimitModel.contentTitle  =   Videolist_bean.contentTitle;
                    String secretToken = SessionManager.getInstance(getActivity()).getData();
                    DataModel dataModel = new DataModel( Videolist_bean.vimeoId, Videolist_bean.secret, Videolist_bean.authKey,  secretToken , videoLimitModel);
                    Sample.UriSample.navigate(getActivity(),dataModel,false);
                }
                else {
                    Intent intent = new Intent(getActivity(), ExoPlayerActivity.class);
                    intent.putExtra("filenamelink", Videolist_bean.getVedioUrl());
                    intent.putExtra("VideoLimitKey", videoLimitModel);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void ItemSelected(int pos) {
        openVideoContentActivity(pos);

    }

    /**
     * The checks run in a fixed order and the first match wins: meeting credentials, live event,
     * positive coaID, http videoUrl, http eOAURL, else an error toast. For example, an entry with
     * IsLiveEvent true and coaID 5 but no meeting id takes the live-event path.
     */
    private void openVideoContentActivity(int pos) {
        Videolist_Bean videolist_beann = video.get(pos);
        // Both MeetingId and meetingpass must be non-null and non-empty before
        // StartMeetingUsingCredentials is started.
        if(videolist_beann.MeetingId!=null && videolist_beann.meetingpass!=null &&
                !videolist_beann.MeetingId.isEmpty() && !videolist_beann.meetingpass.isEmpty())
        {
            Intent intent = new Intent(getActivity(), StartMeetingUsingCredentials.class);
            ZoomMeetingOptions options = new ZoomMeetingOptions(true,videolist_beann.MeetingId,videolist_beann.meetingpass);
            intent.putExtra(StartMeetingUsingCredentials.ZOOM_MEETING_EXTRA, options);
            startActivity(intent);
        }
        else if (videolist_beann.IsLiveEvent) {
            clickPosition =pos;
            dialog = new ProgressDialog(getActivity());
            dialog.setMessage("Fetching Event Status ...");
            dialog.show();
            chapterContentViewModel.checkCurrentDateTime(videolist_beann.StartDateTime, videolist_beann.EndDateTime);
        }
        else if (videolist_beann.coaID>0)
        {
            progress_circular.setVisibility(View.VISIBLE);
            clickPosition  = pos ;
            // For coaID entries, the overload that also takes the session user name is used; the
            // result arrives through observeVideoLimits.
            videoLimitContentTimeApiCall.getVideoLimitTime(videolist_beann.contentID  ,
                    SessionManager.getInstance(getActivity()).getStudentId(),videolist_beann.coaID,SessionManager.getInstance(getActivity()).getUserName());

        } else if (video.get(pos).videoUrl != null && video.get(pos).videoUrl.contains("http")) {
            progress_circular.setVisibility(View.VISIBLE);
            clickPosition  = pos ;
            videoLimitContentTimeApiCall.getVideoLimitTime(videolist_beann.contentID  ,
                    SessionManager.getInstance(getActivity()).getStudentId(),videolist_beann.coaID);

        } else if (video.get(pos).eOAURL != null && video.get(pos).eOAURL.contains("http")) {

            Intent intent = new Intent(getActivity(), VimeoActivity.class);
            // The URL rewritten by withStudentId is stored back into the entry in video before it
            // is passed to VimeoActivity.
            video.get(pos).eOAURL = SessionManager.getInstance(getActivity()).withStudentId(video.get(pos).eOAURL);
            intent.putExtra("filenamelink", video.get(pos).eOAURL);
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
        // Unregisters before super.onDestroy so the application stops calling updateTimeOnServer
        // on this fragment.
        MainApplication.getInstance().clearUpdateTimeOnServerListener(this);
        super.onDestroy();
    }

    @Override
    public void updateTimeOnServer(VideoLimitModel data) {
        // The null check skips forwarding when the call object has not been assigned yet; updates
        // otherwise go out with the session's student id.
        if (videoLimitContentTimeApiCall != null) {
            videoLimitContentTimeApiCall.updateVideoLimitTime(data, SessionManager.getInstance(getActivity()).getStudentId());
        }
    }
}
