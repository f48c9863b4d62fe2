/*
 * Shows a vertical list of preview images sized from the screen, or a "no preview" message when
 * there are none. onCreateView must run before setImagePreview, because that method uses the views
 * found there.
 */
package com.obsanix.Activity;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obsanix.Adapter.PreviewAdapter;
import com.tech.dips.R;
import com.zalvitec.Activity.ParentFragment;

import java.util.ArrayList;

public class OriginalPreviewFragment extends ParentFragment {

    private RecyclerView previewRecyclerView;
    private TextView noPreviewTextView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.aa_subjective_image_preview,container,false);
        previewRecyclerView = (RecyclerView) view.findViewById(R.id.preview_recycler_view);
        noPreviewTextView = (TextView) view.findViewById(R.id.no_preview_text_view);
        return  view;
    }

    /**
     * Each call builds a new adapter and layout manager, replacing any earlier list. The list must
     * be non-null because size() is read first. An empty list shows the message and still attaches
     * an empty adapter.
     */
    public void setImagePreview(ArrayList<String> arrayList){

        if (arrayList.size() == 0){
            noPreviewTextView.setVisibility(View.VISIBLE);
        } else {
            noPreviewTextView.setVisibility(View.GONE);
        }
        DisplayMetrics displaymetrics = new DisplayMetrics();
        // The full screen width and height go to the adapter, so the items are sized against the
        // display rather than this fragment's bounds.
        this.requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int height = displaymetrics.heightPixels;
        int width = displaymetrics.widthPixels;

        PreviewAdapter previewAdapter = new PreviewAdapter(getActivity(),arrayList,width,height);
        previewRecyclerView.setHasFixedSize(true);
        previewRecyclerView.setAdapter(previewAdapter);

        LinearLayoutManager linearLayoutManager= new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        previewRecyclerView.setLayoutManager(linearLayoutManager);

    }
}
