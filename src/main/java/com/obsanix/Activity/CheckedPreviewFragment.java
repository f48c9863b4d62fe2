/*
 * Shows a vertical list of preview images for checked subjective answers, or "Result in
 * Progress..." when the list is empty. onCreateView binds the views, so setImagePreview must be
 * called only after the view exists. Each call builds a new PreviewAdapter sized to the screen's
 * pixel dimensions.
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

public class CheckedPreviewFragment extends ParentFragment {
    private RecyclerView previewRecyclerView;
    private TextView noPreviewTextView;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.aa_subjective_image_preview, container, false);
        previewRecyclerView = view.findViewById(R.id.preview_recycler_view);
        noPreviewTextView = view.findViewById(R.id.no_preview_text_view);
        return view;
    }

    public void setImagePreview(ArrayList<String> files) {
        // files must not be null; an empty list still gets an adapter with no items alongside the
        // message.
        if (files.size() == 0) {
            noPreviewTextView.setVisibility(View.VISIBLE);
            noPreviewTextView.setText("Result in Progress...");
        } else {
            noPreviewTextView.setVisibility(View.GONE);
        }
        // Full display width and height in pixels are measured on each call and passed to the
        // adapter.
        DisplayMetrics metrics = new DisplayMetrics();
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int height = metrics.heightPixels;
        int width = metrics.widthPixels;
        PreviewAdapter previewAdapter = new PreviewAdapter(getActivity(), files, width, height);
        previewRecyclerView.setHasFixedSize(true);
        previewRecyclerView.setAdapter(previewAdapter);
        LinearLayoutManager recyclerLayoutManager = new LinearLayoutManager(getActivity());
        recyclerLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        previewRecyclerView.setLayoutManager(recyclerLayoutManager);
    }
}
