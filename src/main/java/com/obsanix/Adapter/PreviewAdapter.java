/*
 * Shows a list of image paths as preview tiles and opens a tapped tile full screen. The
 * constructor copies the given paths, so later changes to the caller's list do not reach the
 * adapter. For each row, onBindViewHolder looks for a local copy of the image under the folder
 * from CommonUtils.getSubjectivePaperFilePath. It loads that copy with Glide if it exists and
 * otherwise loads the stored string itself, sizing each tile from the width and height passed in.
 */
package com.obsanix.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obsanix.Activity.FullImageActivity;
import com.tech.dips.R;
import com.zalvitec.util.CommonUtils;

import java.io.File;
import java.util.ArrayList;

public class PreviewAdapter extends RecyclerView.Adapter<PreviewAdapter.MyViewHolder> {
    private final Context context;
    private final ArrayList<String> arrayList = new ArrayList<>();
    private final int width,height;

    public PreviewAdapter(Context context, ArrayList<String> arrayList, int width, int height) {
        this.arrayList.addAll(arrayList);
        this.context = context;
        this.width=width;
        this.height=height;
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).
                inflate(R.layout.aa_preview_fragment_item, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder myViewHolder, int i) {
        final int position = myViewHolder.getAdapterPosition();
        // The regex "\\\\" matches one backslash, so only the part after the last backslash is
        // kept; for example "dir\sub\q1.png" gives "q1.png", and a path with no backslash is kept
        // whole.
        final String[] splitPath = arrayList.get(position).split("\\\\");
        String filepanth = splitPath[splitPath.length - 1];
        // The name is appended straight to the folder path, so that path must end with a separator
        // for the lookup to find the file.
        File file = new File(CommonUtils.getSubjectivePaperFilePath(context) + filepanth);
        if (file.exists()) {
            Glide.with(context)
                    .load(file)
                    .placeholder(R.drawable.default_banner)
                    .into(myViewHolder.previewImageView);
        }else{
            // With no local file, the original string is handed to Glide, and image_not_found is
            // shown if that load fails.
            Glide.with(context)
                    .load(arrayList.get(position))
                    .error(R.drawable.image_not_found)
                    .placeholder(R.drawable.default_banner)
                    .into(myViewHolder.previewImageView);
        }
        // Height is half the given height less 100 pixels; for example a height of 1600 gives 700.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width,
                (height /2)-100);
        myViewHolder.previewImageView.setLayoutParams(lp);
        myViewHolder.previewImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent fullScreenIntent = new Intent(context, FullImageActivity.class);
                // The full original string is passed, not the local file name.
                fullScreenIntent.putExtra("image_path", arrayList.get(position));
                context.startActivity(fullScreenIntent);
            }
        });
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    public static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView previewImageView;

        private MyViewHolder(View itemView) {
            super(itemView);
            previewImageView = itemView.findViewById(R.id.preview_item_image_view);

        }
    }
}
