/*
 * Shows a list of event records as rows with a title, thumbnail, time range and status label, and
 * decides from the current clock, against each record's start and end timestamps, whether a row is
 * labelled live and made tappable. RecyclerView calls onCreateViewHolder to inflate a row and look
 * up its views once in MyViewHolder, then calls onBindViewHolder to fill that row for a list
 * position. The adapter keeps the caller's list reference rather than a copy, so the caller owns
 * that list and must notify the adapter after changing it.
 */
package com.renlerel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tech.dips.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Binds LiveEventBean rows into dash_ive_video_item and reports taps by position to the
 * FilterListItemSelectedForRenleRel callback.
 */
public class EventsDashVideoListAdapter extends RecyclerView.Adapter<EventsDashVideoListAdapter.MyViewHolder> {

    private final FilterListItemSelectedForRenleRel filterListItemSelected;
    /**
     * Read directly by getItemCount and by every bind, so the index a tap reports always refers to
     * this same list.
     */
    private final ArrayList<LiveEventBean> contentList;
    private final Context context;


    public EventsDashVideoListAdapter(ArrayList<LiveEventBean> contentList, Context context, FilterListItemSelectedForRenleRel filterListItemSelected) {
        this.contentList = contentList;
        this.context = context;
        this.filterListItemSelected = filterListItemSelected;
    }

    @Override
    public int getItemCount() {
        return contentList.size();
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the layout params resolve.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.dash_ive_video_item, parent, false);
        return new MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        // Any exception while binding a row is printed and swallowed, so views not yet set keep
        // whatever the recycled holder showed before.
        try {

            holder.contentTitle.setText(contentList.get(position).Title);

            // The pattern has no zone field, so both timestamps are read in the device's default
            // time zone.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
            // Cleared first because holders are recycled; only the live branch below sets a
            // listener again, so a row reused from a live event does not stay tappable.
            holder.mainLayout.setOnClickListener(null);
            try {
                // A null StartDate or EndDate throws NullPointerException, which is caught below
                // so the image and time are still bound.
                Date mStartDate = simpleDateFormat.parse(contentList.get(position).StartDate);
                long startDataMillis = mStartDate.getTime();

                Date mEndDate = simpleDateFormat.parse(contentList.get(position).EndDate);
                long endDateMillis = mEndDate.getTime();

                // Both bounds are inclusive: with start at 10:00:00 and end at 11:00:00, a clock
                // of exactly 11:00:00 is live, while 11:00:01 falls to the else branch, which
                // gives ended events the same label as future ones.
                if (System.currentTimeMillis() >= startDataMillis && System.currentTimeMillis() <= endDateMillis) {
                    holder.action_button.setText("Watch Now");
                    // The lambda captures the bind-time position, which the callback receives as
                    // an index into contentList.
                    holder.mainLayout.setOnClickListener(view -> filterListItemSelected.ItemSelected(position));
                } else {
                    holder.action_button.setText("Yet to Start");
                }
            } catch (ParseException | NullPointerException e) {
                // An unreadable timestamp gets the non-live label, and the listener stays null
                // from the reset above.
                holder.action_button.setText("Yet to Start");
                e.printStackTrace();
            }

            // A thumbnail is used only when it is non-null and starts with "http"; otherwise
            // EventPath is loaded, with the same drawable shown while loading and on failure.
            if (contentList.get(position).Thumbnailpath != null && contentList.get(position).Thumbnailpath.startsWith("http")) {
                Glide.with(context)
                        .load(contentList.get(position).Thumbnailpath)
                        .placeholder(R.drawable.login_head_back)
                        .error(R.drawable.login_head_back)
                        .into(holder.contentImage);
            } else {
                Glide.with(context)
                        .load(contentList.get(position).EventPath)
                        .placeholder(R.drawable.login_head_back)
                        .error(R.drawable.login_head_back)
                        .into(holder.contentImage);

            }


            // String concatenation turns a null StartTime or EndTime into the text "null".
            holder.event_time.setText(contentList.get(position).StartTime + " - " + contentList.get(position).EndTime);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public long getItemId(int position) {
        // The id is the list index, so it follows the row's position, not the event it shows.
        return position;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView contentTitle, event_time, action_button, videos_status;
        RelativeLayout mainLayout;
        ImageView contentImage;

        private MyViewHolder(View itemView) {
            super(itemView);
            contentTitle = (TextView) itemView.findViewById(R.id.contenttitle);
            contentImage = (ImageView) itemView.findViewById(R.id.im_view);
            mainLayout = itemView.findViewById(R.id.main_layout);
            event_time = (TextView) itemView.findViewById(R.id.create_time);
            // The live or non-live label is written into the view with id tvcreatedate.
            action_button = (TextView) itemView.findViewById(R.id.tvcreatedate);
            videos_status = itemView.findViewById(R.id.videos_status);
        }
    }

}
