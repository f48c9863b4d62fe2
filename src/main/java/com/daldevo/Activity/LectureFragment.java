/*
 * Lists a chapter's content items passed in as fragment arguments and opens the one the user
 * picks, based on its content type. Files and HTML pages go straight to their activities, while
 * most video items first fetch a viewing-time limit from the server. That fetch is asynchronous:
 * openVideoContentActivity stores clickPosition and shows a progress dialog, and the LiveData
 * observer attached in onCreateView later reads that position, resets it to -1 and starts the
 * player. The fragment also registers with the application so watched-time updates are sent to the
 * server, and unregisters in onDestroy.
 */
package com.daldevo.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obrotor.model.DataModel;
import com.obrotor.model.VideoLimitModel;
import com.player.ExoPlayerActivity;
import com.daldevo.Adapter.LectureContentAdapter;
import com.daldevo.Bean.ChapterContent_Bean;
import com.tech.dips.R;
import com.tech.restapi.RestApiController;
import com.tech.sharInstitute.FilterListItemSelected;
import com.zenlaVex.Sample;
import com.zenlaVex.handlers.UpdateTimeOnServerListener;
import com.pelvovio.VideoLimitContentTimeApiCall;
import com.zalvitec.Activity.MainApplication;
import com.zalvitec.Activity.ParentFragment;
import com.zalvitec.prefrence.DatabaseManager;
import com.zalvitec.prefrence.SessionManager;

import java.util.ArrayList;

public class LectureFragment extends ParentFragment implements FilterListItemSelected, UpdateTimeOnServerListener {
    /**
     * Replaced by the argument list when arguments exist; that can be null if there is no
     * "testdata" entry.
     */
    private ArrayList<ChapterContent_Bean> contentList;
    private LectureContentAdapter adapter;
    private int chapterId;
    /**
     * -1 means no video request is pending. It is set just before getVideoLimitTime and consumed
     * by the observer.
     */
    private int clickPosition = -1;
    private VideoLimitContentTimeApiCall videoLimitContentTimeApiCall;

    /**
     * Does not read the receiver's state, so any instance builds a fresh fragment. The list goes
     * into arguments so it survives fragment recreation.
     */
    public Fragment getInstance(ArrayList<ChapterContent_Bean> list) {
        LectureFragment fragment = new LectureFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("testdata", list);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.latest_test_list, container, false);
        contentList = new ArrayList<>();
        RecyclerView recyclerView = view.findViewById(R.id.lvTestList);
        TextView txt_no_content = view.findViewById(R.id.txt_notest);
        if (getArguments() != null) {
            contentList = getArguments().getParcelableArrayList("testdata");
        }

        // Read from the hosting activity's intent, not the arguments. It is -1 when missing and is
        // passed on to every opened content activity.
        chapterId = requireActivity().getIntent().getIntExtra("chapterid", -1);

        if (contentList != null && contentList.size() > 0) {
            txt_no_content.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // The adapter stays null when the list is empty; setAdapter(null) below then leaves
            // the hidden list empty.
            adapter = new LectureContentAdapter(contentList, getActivity(), this);
        } else {
            recyclerView.setVisibility(View.GONE);
            txt_no_content.setText("No Content Available.");
            txt_no_content.setVisibility(View.VISIBLE);
        }
        // Runs on each view creation, so every new view lifecycle gets its own observer.
        setVideoLimitContentApiCall();

        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);

        return view;
    }

    @Override
    public void ItemSelected(int position) {
        try {
            // Two video type constants share the video path, and other types do nothing. Any
            // exception, such as an out-of-range position, is caught and printed.
            if (contentList.get(position).contenttypeid == BookletChapterContent.CONTENTTYPE_FILE) {
                openBookletFileActivity(position);
            } else if (contentList.get(position).contenttypeid == BookletChapterContent.CONTENTTYPE_HTML) {
                openHtmlPageActivity(position);
            } else if (contentList.get(position).contenttypeid == BookletChapterContent.CONTENTTYPE_VIDEO || contentList.get(position).contenttypeid == BookletChapterContent.CONTENT_VIDEO) {
                openVideoContentActivity(position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openBookletFileActivity(int position) {
        Intent booklet = new Intent(getActivity(), BookletFileContentActivity.class);
        booklet.putExtra("contenttitle", contentList.get(position).ContentTitle);
        booklet.putExtra("content", contentList.get(position).Content);
        booklet.putExtra("fileNameLink", contentList.get(position).FileNames);
        booklet.putExtra("chapterId", chapterId);
        startActivity(booklet);
    }

    private void openHtmlPageActivity(int position) {
        Intent booklet = new Intent(getActivity(), WebViewHtmlContentActivity.class);
        booklet.putExtra("contenttitle", contentList.get(position).ContentTitle);
        booklet.putExtra("contentid", contentList.get(position).ContentID);
        booklet.putExtra("chapterId", chapterId);
        startActivity(booklet);
    }

    private void setVideoLimitContentApiCall() {
        ((MainApplication) requireActivity().getApplication()).setUpdateTimeOnServerListener(this);
        videoLimitContentTimeApiCall = VideoLimitContentTimeApiCall.getInstance(RestApiController.getInstance(getActivity()), DatabaseManager.getInstance(getActivity()));
        observeVideoLimits();
    }

    /**
     * Livedata Object observe and wait for call end.
     */

    private void observeVideoLimits() {
        // Observed with the fragment's view as owner, so the observer is removed when this
        // fragment's view is destroyed.
        videoLimitContentTimeApiCall.getVideoLimitLiveData().observe(getViewLifecycleOwner(), videoLimitModel -> {
            hideProgressDialog();
            // A value arriving with nothing pending, such as the last value redelivered to a new
            // observer, only closes the dialog. Resetting to -1 before navigating stops that
            // redelivery from reopening the player.
            if (videoLimitModel != null && clickPosition > -1) {
                ChapterContent_Bean contentBean = contentList.get(clickPosition);
                clickPosition = -1;
                // Same CoaID split as the request. A positive id navigates through Sample with
                // VimeoId, secret, AuthKey and the session data; otherwise ExoPlayerActivity plays
                // FileNames.
                if (contentBean.CoaID > 0) {
                    videoLimitModel.contentTitle = contentBean.ContentTitle;
                    String stdObj = SessionManager.getInstance(getActivity()).getData();
                    DataModel dataModel = new DataModel(contentBean.VimeoId, contentBean.secret, contentBean.AuthKey, stdObj, videoLimitModel);
                    Sample.UriSample.navigate(getActivity(), dataModel, false);
                } else {
                    Intent intent = new Intent(getActivity(), ExoPlayerActivity.class);
                    intent.putExtra("contenttitle", contentBean.ContentTitle);
                    intent.putExtra("content", contentBean.Content);
                    intent.putExtra("filenamelink", contentBean.FileNames);
                    intent.putExtra("VideoLimitKey", videoLimitModel);
                    intent.putExtra("chapterId", chapterId);
                    startActivity(intent);
                }
            }
        });

    }

    private void openVideoContentActivity(int position) {
        ChapterContent_Bean contentBean = contentList.get(position);
        // Three routes. A positive CoaID requests the limit with the user name; otherwise a
        // FileNames containing "http" requests it without; otherwise an EOAURL containing "http"
        // opens VimeoActivity directly with no limit check. Anything else shows a centered toast.
        if (contentBean.CoaID > 0) {
            showProgressDialog(true);
            this.clickPosition = position;
            videoLimitContentTimeApiCall.getVideoLimitTime(contentBean.ContentID, SessionManager.getInstance(getActivity()).getStudentId(), contentBean.CoaID, SessionManager.getInstance(getActivity()).getUserName());
        } else if (contentBean.FileNames != null && contentBean.FileNames.contains("http")) {
            showProgressDialog(true);
            this.clickPosition = position;
            videoLimitContentTimeApiCall.getVideoLimitTime(contentBean.ContentID, SessionManager.getInstance(getActivity()).getStudentId(), contentBean.CoaID);
        } else if (contentBean.EOAURL != null && contentBean.EOAURL.contains("http")) {
            Intent intent = new Intent(getActivity(), VimeoActivity.class);
            // The rewritten URL is stored back into the list item, so later taps start from it.
            contentBean.EOAURL = SessionManager.getInstance(getActivity()).withStudentId(contentBean.EOAURL);
            intent.putExtra("filenamelink", contentBean.EOAURL);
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
        // Unregistered before super so the application stops calling updateTimeOnServer on this
        // fragment.
        MainApplication.getInstance().clearUpdateTimeOnServerListener(this);
        super.onDestroy();
    }

    @Override
    public void updateTimeOnServer(VideoLimitModel videoLimitModel) {
        // Null until onCreateView runs, so updates arriving earlier are dropped.
        if (videoLimitContentTimeApiCall != null) {
            videoLimitContentTimeApiCall.updateVideoLimitTime(videoLimitModel, SessionManager.getInstance(getActivity()).getStudentId());
        }
    }

}
