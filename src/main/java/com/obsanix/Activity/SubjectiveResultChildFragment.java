/*
 * Shows the subjective result for one test: a vertical list of question results, a question-file
 * download link and a full-video link. The host fills it by calling setQuestions and
 * setResultTestData, which use views assigned in onCreateView, so those calls must come after the
 * view is created. The download link passes the file's last path segment and the study-material
 * folder to FileContentClass. Its callback drives a horizontal progress dialog. The video link
 * opens ExoPlayerActivity with the test name and link.
 */
package com.obsanix.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.player.ExoPlayerActivity;
import com.obsanix.Adapter.SubjectivePaperAdapter;
import com.obsanix.Bean.SubjectiveResultBean;
import com.obsanix.Bean.SubjectiveTestBean;
import com.tech.dips.R;
import com.zalvitec.Activity.ParentFragment;
import com.zalvitec.util.CommonUtils;
import com.zalvitec.util.FileContentClass;

import java.io.File;
import java.util.ArrayList;

public class SubjectiveResultChildFragment extends ParentFragment {

    private TextView downloadLinkTextView, youTubeLinkTextView;
    private RecyclerView subjectiveRecyclerView;
    private ProgressDialog mProgressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View viewRoot = inflater.inflate(R.layout.aa_subjective_child_fragment, container, false);

        subjectiveRecyclerView = (RecyclerView) viewRoot.findViewById(R.id.subjective_rv);
        downloadLinkTextView = viewRoot.findViewById(R.id.download_link);
        youTubeLinkTextView = viewRoot.findViewById(R.id.video_full_link);

        // OR-ing in the underline flag keeps the text's existing paint flags.
        downloadLinkTextView.setPaintFlags(downloadLinkTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        youTubeLinkTextView.setPaintFlags(youTubeLinkTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        return viewRoot;
    }

    public void setQuestions(ArrayList<SubjectiveResultBean> questions) {
        SubjectivePaperAdapter subjectivePaperAdapter = new SubjectivePaperAdapter(getActivity(), questions);
        // Each call replaces the list with a new adapter and layout manager.
        subjectiveRecyclerView.setHasFixedSize(true);
        subjectiveRecyclerView.setAdapter(subjectivePaperAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        subjectiveRecyclerView.setLayoutManager(linearLayoutManager);
    }

    public void setResultTestData(final SubjectiveTestBean testbean) {
        // Only the download link's visibility depends on the data. The video link stays visible
        // and checks its link when clicked.
        if (testbean.getDownloadQuesFile() != null && !testbean.getDownloadQuesFile().equalsIgnoreCase("")) {
            downloadLinkTextView.setVisibility(View.VISIBLE);
        } else {
            downloadLinkTextView.setVisibility(View.GONE);
        }
        downloadLinkTextView.setOnClickListener(view -> {
            // The check is repeated at click time because the listener reads the bean when the
            // user taps, not when it is set.
            if (testbean.getDownloadQuesFile() != null && !testbean.getDownloadQuesFile().equalsIgnoreCase("")) {
                downloadAttahment(testbean.getDownloadQuesFile(), testbean.getTestName());
            } else {
                Toast.makeText(getActivity(), "No File Available to download", Toast.LENGTH_LONG).show();
            }
        });
        youTubeLinkTextView.setOnClickListener(view -> {
            if (testbean.getVideoLink() != null && !testbean.getVideoLink().equalsIgnoreCase("")) {
                // Plays the video link in the app's own player, with an empty "content" extra and
                // start position 0.
                Intent player = new Intent(getActivity(), ExoPlayerActivity.class);
                player.putExtra("contenttitle", testbean.getTestName());
                player.putExtra("content", "");
                player.putExtra("position", 0);
                player.putExtra("filenamelink", testbean.getVideoLink());
                startActivity(player);
            } else {
                Toast.makeText(getActivity(), "No Video Provided.", Toast.LENGTH_LONG).show();
            }
        });
    }

    private void downloadAttahment(String link, String testName) {
        // The file name is the last "/"-separated segment, so "a/b/q1.pdf" gives "q1.pdf". A link
        // without "/" splits into one piece and leaves the name empty.
        String split[] = link.split("/");
        String Filename = "";
        if (split.length > 1) {
            Filename = split[split.length - 1];
        }
        File folder = CommonUtils.getstudymaterialFile(getActivity());
        // asyncType 1: download started, 2: progress update, 3: download finished
        FileContentClass downloadClass = new FileContentClass("", "", "", getActivity(),
                testName, Filename, folder, link,
                asyncData -> {
                    if (asyncData != null) {
                        // Type 1 creates a fresh dialog at 0%. Type 2 moves it to the reported
                        // value, and type 3 closes it. Types 2 and 3 use the dialog made by type
                        // 1, so they depend on that event coming first.
                        if (asyncData.asyncType == 1) {
                            showDialog();
                            mProgressDialog.setProgress(0);
                        } else if (asyncData.asyncType == 2) {
                            mProgressDialog.setProgress(asyncData.progressValue);
                        } else if (asyncData.asyncType == 3) {
                            mProgressDialog.dismiss();
                        }
                    }
                });
    }

    private void showDialog() {
        mProgressDialog = new ProgressDialog(getActivity());
        mProgressDialog.setMessage("Downloading file..");
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // Not cancelable, so the user cannot dismiss the dialog while the download is running.
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
    }
}
