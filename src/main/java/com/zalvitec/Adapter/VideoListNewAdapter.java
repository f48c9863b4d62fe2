/*
 * Binds video entries to cards with a cover image and a title; live events also get a status badge
 * and a date and time range. A card reports its position to the FilterListItemSelected callback
 * when tapped, but only if the entry is not a live event or the current time lies inside the
 * event's start and end. Each bind sets the listener and the visibility of the badge and time
 * views again, since holders are reused across entries.
 */
package com.zalvitec.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tech.dips.R;
import com.tech.sharInstitute.FilterListItemSelected;
import com.zalvitec.Activity.Videolist_Bean;
import com.zalvitec.util.CommonUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class VideoListNewAdapter extends RecyclerView.Adapter<VideoListNewAdapter.MyViewHolder> {

    private final FilterListItemSelected filterListItemSelected;
    /**
     * Used for drawables and for Glide; inflation uses the parent's context instead.
     */
    private final Context mContext;
    private ArrayList<Videolist_Bean> mBeans;

    public VideoListNewAdapter(Context context, ArrayList<Videolist_Bean> data, FilterListItemSelected itemSelected) {
        this.mContext = context;
        this.mBeans = data;
        this.filterListItemSelected = itemSelected;
    }

    /**
     * Only swaps the reference and makes no notify call, so rows already drawn stay as they are
     * until the adapter is notified.
     */
    public void setList(ArrayList<Videolist_Bean> mBeans) {
        this.mBeans = mBeans;
    }

    @Override
    public int getItemCount() {
        return mBeans.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView videoCover;
        TextView tvVideoTitle;
        CardView videoCardView;
        TextView videos_status;

        TextView event_time;

        private MyViewHolder(View view) {
            super(view);
            videoCover = view.findViewById(R.id.video_cover);
            tvVideoTitle = view.findViewById(R.id.tvHeader);
            videoCardView = view.findViewById(R.id.video_card_view);
            videos_status = view.findViewById(R.id.videos_status);
            event_time = view.findViewById(R.id.event_time);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.video_list_item_new, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        holder.tvVideoTitle.setText(mBeans.get(position).getTitle());
        if (mBeans.get(position).IsLiveEvent) {
            try {
                // Reads values of the form yyyy-MM-ddTHH:mm:ss with no zone part, so they are
                // taken as the device's local time.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
                Date startDate = simpleDateFormat.parse(mBeans.get(position).StartDateTime);
                // parse throws ParseException on text it cannot read, and a null date string
                // raises NullPointerException; both land in the catch below.
                long startTime = 0;
                if (startDate != null) {
                    startTime = startDate.getTime();
                }
                Date endDate = simpleDateFormat.parse(mBeans.get(position).EndDateTime);
                long endTime = 0;
                if (endDate != null) {
                    endTime = endDate.getTime();
                }
                String status = "";
                long now = System.currentTimeMillis();
                // Both ends are inclusive: with a start at 10:00 and an end at 11:00, a bind at
                // exactly 11:00 shows LIVE and one at 11:00:01 shows Yet to Start.
                if (now >= startTime && now <= endTime) {
                    status = "LIVE";
                    holder.videos_status.setBackground(ContextCompat.getDrawable(mContext, R.drawable.live_text_bg));
                    // Among live events, only one inside its time window gets a click listener.
                    holder.videoCardView.setOnClickListener(view -> filterListItemSelected.ItemSelected(position));
                } else {
                    status = "Yet to Start";
                    holder.videos_status.setBackground(ContextCompat.getDrawable(mContext, R.drawable.test_button_bg));
                    // a recycled holder must not keep the listener of a live item
                    holder.videoCardView.setOnClickListener(null);
                }
                holder.event_time.setVisibility(View.VISIBLE);
                holder.videos_status.setVisibility(View.VISIBLE);
                // Both dates and both times are formatted separately, then joined as start date -
                // end date / start time - end time.
                String startMonth = CommonUtils.getTime(startTime,"dd-MMM");
                String endMonth = CommonUtils.getTime(endTime,"dd-MMM");
                String startMeridian = CommonUtils.getTime(startTime,"hh:mm a");
                String endMeridian = CommonUtils.getTime(endTime,"hh:mm a");
                holder.event_time.setText(startMonth + " - " + endMonth + " / " + startMeridian + " - " + endMeridian);
                holder.videos_status.setText(status);
            } catch (ParseException | NullPointerException e) {
                holder.videos_status.setBackground(ContextCompat.getDrawable(mContext, R.drawable.test_button_bg));
                holder.videoCardView.setOnClickListener(null);
                holder.videos_status.setVisibility(View.GONE);
                holder.event_time.setVisibility(View.GONE);
                e.printStackTrace();
            }
        } else {
            // Entries that are not live events show no badge or time and are always clickable.
            holder.videos_status.setVisibility(View.GONE);
            holder.event_time.setVisibility(View.GONE);
            holder.videoCardView.setOnClickListener(view -> filterListItemSelected.ItemSelected(position));
        }
        // The cover loads for every entry; video_def is shown while loading and when loading
        // fails.
        Glide.with(mContext)
                .load(mBeans.get(position).contentCoverImage)
                .placeholder(R.drawable.video_def)
                .error(R.drawable.video_def)
                .into(holder.videoCover);
    }

    /**
     * Ids equal positions, so an item's id changes when items before it are added or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
