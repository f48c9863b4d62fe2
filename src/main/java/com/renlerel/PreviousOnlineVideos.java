/*
 * Shows previous events in a vertical list loaded through PreviousClassesViewModel, keeping
 * Android-enabled rows whose EventshowIn is not 2. A tapped row plays in ExoPlayerActivity.
 */
package com.renlerel;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.player.ExoPlayerActivity;
import com.tech.dips.R;
import com.zalvitec.Activity.ParentFragment;

import java.util.ArrayList;

public class PreviousOnlineVideos extends ParentFragment<PreviousClassesViewModel> {

    private RecyclerView videoList;
    private ProgressBar progress_circular;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the live_videos layout but fills only its first list and its no_data text view.
        View view = inflater.inflate(R.layout.live_videos, container, false);
        progress_circular = view.findViewById(R.id.progress_circular);
        videoList = view.findViewById(R.id.videoList);
        TextView noData = view.findViewById(R.id.no_data);
        viewModel = new ViewModelProvider(this).get(PreviousClassesViewModel.class);

        // Observing first creates the LiveData inside the view model, which getVideoList then
        // writes to; a null or empty value shows the no-data text.
        viewModel.getEventList().observe(getViewLifecycleOwner(), new Observer<ArrayList<LiveEventBean>>() {
            @Override
            public void onChanged(ArrayList<LiveEventBean> videoListData) {
                progress_circular.setVisibility(View.GONE);
                if (videoListData != null && videoListData.size() > 0) {
                    ArrayList<LiveEventBean> videoList_temp = new ArrayList<>();
                    for (int i = 0; i < videoListData.size(); i++) {
                        // Same filter as the live screen: of Android rows with EventshowIn 1, 2
                        // and 0, only the second is dropped.
                        if (videoListData.get(i).IsForAndroid && videoListData.get(i).EventshowIn != 2) {
                            videoList_temp.add(videoListData.get(i));
                        }
                    }
                    // Passes true as the adapter's first argument, where the live screen passes
                    // false. A tap plays the row directly, with no viewing-limit step.
                    EventsVideoListAdapter adapter = new EventsVideoListAdapter(true, videoList_temp, getActivity(), index -> {
                        Intent t = new Intent(getActivity(), ExoPlayerActivity.class);
                        t.putExtra("contenttitle", videoList_temp.get(index).Title);
                        t.putExtra("content", videoList_temp.get(index).ContentDesc);
                        t.putExtra("filenamelink", videoList_temp.get(index).EventPath);
                        startActivity(t);
                    });
                    videoList.setHasFixedSize(true);
                    LinearLayoutManager verticalLayout_one = new LinearLayoutManager(getActivity());
                    verticalLayout_one.setOrientation(LinearLayoutManager.VERTICAL);
                    videoList.setLayoutManager(verticalLayout_one);
                    videoList.setAdapter(adapter);

                } else {
                    noData.setText(R.string.no_data_found);
                    noData.setVisibility(View.VISIBLE);
                }
            }
        });
        // The spinner is shown before the request and hidden by the observer on any delivered
        // value.
        progress_circular.setVisibility (View.VISIBLE);
        viewModel.getVideoList();

        return view;
    }


}
