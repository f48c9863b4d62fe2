/*
 * Lists the exam groups supplied by the view model and opens StudyMaterialFromExamGroup for a
 * tapped group. onCreateView sets up the list and registers the observer, then shows a progress
 * dialog and asks the view model for the exam groups. The observer hides the dialog and either
 * builds a new adapter for a non-empty list or shows the no-data text.
 */
package com.daldevo.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daldevo.Activity.StudyMaterialFromExamGroup;
import com.daldevo.Activity.VideoEbooksListAdapter;
import com.daldevo.ViewModel.VideoBooksFragmentViewModel;
import com.tech.dips.R;
import com.zalvitec.Activity.ParentFragment;

public class VideoEbooksFragment extends ParentFragment<VideoBooksFragmentViewModel> {
    public static final String TAG = VideoEbooksFragment.class.getSimpleName();
    private RecyclerView videoList;
    private VideoEbooksListAdapter videoListAdapter;
    private TextView txt_noData;

    public static VideoEbooksFragment newInstance() {
        return new VideoEbooksFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_video_ebooks, container, false);
        videoList = view.findViewById(R.id.videoList);
        txt_noData = view.findViewById(R.id.txt_nodata);

        viewModel = ViewModelProviders.of(this).get(VideoBooksFragmentViewModel.class);
        videoList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        videoList.setLayoutManager(layoutManager);
        // The observer is registered here, before the progress dialog is shown and the exam groups
        // are requested below.
        setObservers();
        showProgressDialog();
        viewModel.getExamGroupOfStudyMaterial();
        return view;
    }

    private void setObservers() {
        viewModel.bookletListLiveData.observe(getViewLifecycleOwner(), examGroupListBean -> {
            hideProgressDialog();
            // A null or empty list shows the no-data text and leaves any adapter set earlier in
            // place.
            if (examGroupListBean != null && examGroupListBean.size() > 0) {
                txt_noData.setVisibility(View.GONE);
                // A new adapter is built for each non-empty emission. The click lambda reads from
                // the same examGroupListBean the adapter was given, so positions map to that list;
                // for example, position 2 sends the third group's ExamGroupId and ExamGroupName.
                videoListAdapter = new VideoEbooksListAdapter(getActivity(), examGroupListBean, position -> {
                    Intent intent = new Intent(getActivity(), StudyMaterialFromExamGroup.class);
                    intent.putExtra("examgroupid", examGroupListBean.get(position).ExamGroupId);
                    intent.putExtra("name", examGroupListBean.get(position).ExamGroupName);
                    startActivity(intent);
                });
                videoList.setAdapter(videoListAdapter);
            } else
                txt_noData.setVisibility(View.VISIBLE);
        });
    }

}
