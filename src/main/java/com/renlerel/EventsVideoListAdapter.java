/*
 * Shows event records as rows in one of two modes fixed at construction: by default a row is
 * labelled live and made tappable only while the clock lies between its start and end timestamps,
 * while in previous-event mode rows are made tappable and labelled View whatever the clock says.
 * The caller's list reference is kept, and setList later refills that same list in place and tells
 * RecyclerView that everything changed. MyViewHolder looks up a row's views once, then
 * onBindViewHolder sets the label, status badge, click handler, thumbnail, title and time range
 * from the record at the holder's adapter position.
 */
package com.renlerel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tech.dips.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class EventsVideoListAdapter extends RecyclerView.Adapter<EventsVideoListAdapter.MyViewHolder> {

    private final FilterListItemSelectedForRenleRel filterListItemSelected;
    private final ArrayList<LiveEventBean> contentList;
    private final Context context;
    /**
     * Fixed per adapter, so every row of one adapter takes the same branch at the isPreviousEvent
     * check in onBindViewHolder.
     */
    private final boolean isPreviousEvent;


    public EventsVideoListAdapter(boolean isPreviousEvent, ArrayList<LiveEventBean> contentList, Context context, FilterListItemSelectedForRenleRel filterListItemSelected) {
        this.contentList = contentList;
        this.context = context;
        this.filterListItemSelected = filterListItemSelected;
        this.isPreviousEvent = isPreviousEvent;
    }

    /**
     * Clears and refills the list object passed to the constructor, so the caller's list changes
     * too. If list is that same object, clear empties it before addAll, leaving it empty. A null
     * contentList makes the call do nothing.
     */
    public void setList(List<LiveEventBean> list) {
        if (contentList != null) {
            contentList.clear();
            contentList.addAll(list);
            // Rebinds all rows, since no finer change range is known.
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return contentList.size();
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_video_item, parent, false);
        return new MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Taken from the holder instead of the position argument, and captured by the click
        // lambdas below. If it is RecyclerView.NO_POSITION (-1), the first get throws
        // IndexOutOfBoundsException and the outer catch skips the rest of the bind.
        int mPosition = holder.getAdapterPosition();
        try {

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
            // Only ParseException is caught here; a null StartDate or EndDate throws
            // NullPointerException to the outer catch, which skips the thumbnail, title and time
            // for that row.
            try {
                Date mStartDate = simpleDateFormat.parse(contentList.get(mPosition).StartDate);

                long startDataMillis = mStartDate.getTime();

                Date mEndDate = simpleDateFormat.parse(contentList.get(mPosition).EndDate);

                long endDateMillis = mEndDate.getTime();
                // Both bounds are inclusive, so a clock equal to the end millis still counts as
                // live.
                if (System.currentTimeMillis() >= startDataMillis && System.currentTimeMillis() <= endDateMillis) {
                    holder.action_button.setText("Watch Now");
                    holder.videos_status.setText("Live");
                    holder.videos_status.setVisibility(View.VISIBLE);
                    holder.mainLayout.setOnClickListener(view -> filterListItemSelected.ItemSelected(mPosition));
                } else {
                    // Both non-live paths hide the badge and drop the listener, because a recycled
                    // holder may still carry them from a live row.
                    holder.videos_status.setVisibility(View.GONE);
                    holder.mainLayout.setOnClickListener(null);
                    holder.action_button.setText("Yet to Start");
                }
            } catch (ParseException e) {
                holder.videos_status.setVisibility(View.GONE);
                holder.mainLayout.setOnClickListener(null);
                holder.action_button.setText("Yet to Start");
                e.printStackTrace();
            }
            // Applied after the clock check and overriding it: a past event still inside its
            // window shows View instead of Watch Now, while any Live badge set above is left as it
            // is.
            if (isPreviousEvent) {
                holder.mainLayout.setOnClickListener(view -> filterListItemSelected.ItemSelected(mPosition));
                holder.action_button.setText("View");
                // No branch resets this background, which is sound only because the mode is the
                // same for all rows of one adapter.
                holder.action_button.setBackground(context.getResources().getDrawable(R.drawable.dark_theme_bg));
            }

            if (contentList.get(mPosition).Thumbnailpath != null && contentList.get(mPosition).Thumbnailpath.startsWith("http")) {
                Glide.with(context)
                        .load(contentList.get(mPosition).Thumbnailpath)
                        .placeholder(R.drawable.login_head_back)
                        .error(R.drawable.login_head_back)
                        .into(holder.contentImage);
            } else {
                // Without an http thumbnail, the placeholder drawable itself is loaded as the
                // image.
                Glide
                        .with(context)
                        .load(Integer.valueOf(R.drawable.login_head_back))
                        .placeholder(R.drawable.login_head_back)
                        .error(R.drawable.login_head_back)
                        .into(holder.contentImage);
            }
            holder.ebook_name.setText(contentList.get(mPosition).Title);
            // A null StartTime or EndTime is concatenated as the text "null".
            holder.event_time.setText(contentList.get(mPosition).StartTime + " - " + contentList.get(mPosition).EndTime);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public long getItemId(int position) {
        // The id is the list index, not a per-event value.
        return position;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView ebook_name, event_time, action_button, videos_status;
        RelativeLayout mainLayout;
        ImageView contentImage;

        private MyViewHolder(View itemView) {
            super(itemView);
            contentImage = (ImageView) itemView.findViewById(R.id.im_view);
            mainLayout = itemView.findViewById(R.id.main_layout);
            event_time = (TextView) itemView.findViewById(R.id.create_time);
            ebook_name = (TextView) itemView.findViewById(R.id.ebook_name);
            action_button = (TextView) itemView.findViewById(R.id.tvcreatedate);
            videos_status = itemView.findViewById(R.id.videos_status);
        }
    }

}
