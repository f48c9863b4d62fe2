/*
 * Shows each Booklet_bean as a card titled with its ExamGroupName and a fixed default cover image.
 * A tap on a card reports the row's position to the FilterListItemSelected callback supplied by
 * the caller, who resolves the item from its own list.
 */
package com.daldevo.Activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.obsanix.FilterListItemSelected;
import com.daldevo.Bean.Booklet_bean;
import com.tech.dips.R;

import java.util.ArrayList;

public class VideoEbooksListAdapter extends RecyclerView.Adapter<VideoEbooksListAdapter.MyViewHolder> {

    private final FilterListItemSelected filterListItemSelected;
    /**
     * Held by reference, so changes the caller makes to this list appear only after it notifies
     * the adapter.
     */
    private final ArrayList<Booklet_bean> mBeans;


    /**
     * The context argument is not kept; views are inflated from the parent's context instead.
     */
    public VideoEbooksListAdapter(Context context, ArrayList<Booklet_bean> beans, FilterListItemSelected filterListItemSelected) {
        this.mBeans = beans;
        this.filterListItemSelected = filterListItemSelected;
    }

    @Override
    public int getItemCount() {
        return mBeans.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        itemView = inflater.inflate(R.layout.video_list_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.tvVideoTitle.setText(mBeans.get(position).ExamGroupName);
        // The position is captured at bind time, so a row that moves without being rebound reports
        // its old position.
        holder.videoCardView.setOnClickListener(view -> filterListItemSelected.ItemSelected(position));
    }

    @Override
    public long getItemId(int position) {
        // Ids are simply positions, so an item's id changes whenever its index does.
        return position;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView videoCover;
        CardView videoCardView;

        TextView tvVideoTitle;


        private MyViewHolder(View itemView) {
            super(itemView);

            videoCover = (ImageView) itemView.findViewById(R.id.video_cover);
            tvVideoTitle = (TextView) itemView.findViewById(R.id.tvHeader);
            videoCardView = itemView.findViewById(R.id.video_card_view);

            // Set once per holder at creation; binding never changes the cover, so every row shows
            // the same image.
            videoCover.setImageResource(R.drawable.video_def);
        }
    }
}
