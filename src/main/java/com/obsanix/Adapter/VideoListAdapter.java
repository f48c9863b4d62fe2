/*
 * Shows a list of video cards, each titled by its one-based position such as "Video 1". A tapped
 * card's position is reported to the FilterListItemSelected listener through ItemSelected. The
 * adapter keeps the caller's list itself rather than a copy, so the caller's changes show up once
 * the adapter is notified.
 */
package com.obsanix.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.obsanix.Bean.QuestionVideolist;
import com.obsanix.FilterListItemSelected;
import com.tech.dips.R;

import java.util.ArrayList;

public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.MyViewHolder> {

    /**
     * Shared with the caller; only its size is read here.
     */
    private final ArrayList<QuestionVideolist> mBeans;
    private final FilterListItemSelected filterListItemSelected;

    public VideoListAdapter(Context context, ArrayList<QuestionVideolist> questionVideolists, FilterListItemSelected filterListItemSelected) {
        this.mBeans = questionVideolists;
        this.filterListItemSelected = filterListItemSelected;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return mBeans.size();
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_list_item, parent, false);
        return new MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // The title comes from the position alone; the bean's content is not read.
        holder.tvVideoTitle.setText(("Video " + (position + 1)));
        // The listener captures the position given to this bind, and the receiver must map it back
        // to its own list.
        holder.videoCardView.setOnClickListener(l -> {
            filterListItemSelected.ItemSelected(position);
        });
    }


    static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView videoCover;
        TextView tvVideoTitle;
        CardView videoCardView;

        private MyViewHolder(View itemView) {
            super(itemView);
            videoCover = itemView.findViewById(R.id.video_cover);
            tvVideoTitle = itemView.findViewById(R.id.tvHeader);
            videoCardView = itemView.findViewById(R.id.video_card_view);
        }
    }


}
