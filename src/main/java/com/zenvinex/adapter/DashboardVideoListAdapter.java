/*
 * Lists recently assigned videos in a RecyclerView with a title, a cover image, an HTML
 * description and a status label. Live events compare the current time with their parsed start and
 * end times. They show LIVE inside that window and Yet to Start outside it, along with date and
 * time ranges. Other items read Play. Every tap passes the bound row position to the
 * FilterListItemSelected callback.
 */
package com.zenvinex.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zenvinex.viewmodel.RecentlyStudyMaterialAssigned;
import com.tech.dips.R;
import com.tech.sharInstitute.FilterListItemSelected;
import com.zalvitec.util.CommonUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DashboardVideoListAdapter extends RecyclerView.Adapter<DashboardVideoListAdapter.MyViewHolder> {
    /**
     * The caller's list used directly rather than copied; setList clears and refills this same
     * object.
     */
    private final ArrayList<RecentlyStudyMaterialAssigned> recentlyStudyMaterialAssigned;
    private final Context context;
    private final FilterListItemSelected filterListItemSelected;


    /**
     * Refills in place so the caller's reference and the adapter keep seeing the same items, then
     * redraws every row.
     */
    public void setList(List<RecentlyStudyMaterialAssigned> list){
        if(recentlyStudyMaterialAssigned!=null) {
            recentlyStudyMaterialAssigned.clear();
            recentlyStudyMaterialAssigned.addAll(list);
            notifyDataSetChanged();
        }
    }

    public DashboardVideoListAdapter(ArrayList<RecentlyStudyMaterialAssigned> recentlyStudyMaterialAssigned, Context context, FilterListItemSelected filterListItemSelected) {
        this.recentlyStudyMaterialAssigned = recentlyStudyMaterialAssigned;
        this.context = context;
        this.filterListItemSelected = filterListItemSelected;
    }

    @Override
    public int getItemCount() {
        return recentlyStudyMaterialAssigned.size();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_dash_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        try {
            holder.contentTitle.setText(recentlyStudyMaterialAssigned.get(position).ContentTitle);
            String value="Yet to Start";
            if (recentlyStudyMaterialAssigned.get(position).IsLiveEvent) {
                try {
                    // Times are parsed in the device time zone. A null or malformed start or end
                    // is caught below, which hides the window and applies the not-live style.
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
                    Date startDate = format.parse(recentlyStudyMaterialAssigned.get(position).StartDateTime);
                    long startTime = 0;
                    if (startDate != null) {
                        startTime = startDate.getTime();
                    }
                    Date endDate = format.parse(recentlyStudyMaterialAssigned.get(position).EndDateTime);
                    long endTime = 0;
                    if (endDate != null) {
                        endTime = endDate.getTime();
                    }
                    // The window is inclusive: a time equal to the start or the end still shows
                    // LIVE on live_text_bg. Before or after it, the label keeps Yet to Start on
                    // test_button_bg with 20/5/20/5 padding.
                    if (System.currentTimeMillis() >= startTime &&
                            System.currentTimeMillis() <= endTime) {
                        value = "LIVE";
                        holder.createDate.setBackground(context.getResources().getDrawable(R.drawable.live_text_bg));
                    } else {
                        holder.createDate.setPadding(20, 5, 20, 5);
                        holder.createDate.setBackground(context.getResources().getDrawable(R.drawable.test_button_bg));
                    }
                    holder.event_layout.setVisibility(View.VISIBLE);

                    // Shows the window as day/month ranges and as 12-hour times with an AM/PM
                    // marker.
                    holder.event_date.setText(CommonUtils.getTime(startTime, "dd/MM") + " - " + CommonUtils.getTime(endTime, "dd/MM"));
                    holder.event_time.setText(CommonUtils.getTime(startTime, "hh:mm a") + " - " + CommonUtils.getTime(endTime, "hh:mm a"));
                } catch (ParseException | NullPointerException e) {
                    holder.event_layout.setVisibility(View.GONE);
                    holder.createDate.setPadding(20, 5, 20, 5);
                    holder.createDate.setBackground(context.getResources().getDrawable(R.drawable.test_button_bg));
                    e.printStackTrace();
                }
            } else {
                // Non-live rows restore the saved background and padding, because a recycled
                // holder may still carry live-event styling.
                holder.event_layout.setVisibility(View.GONE);
                holder.createDate.setBackground(holder.createDateBackground);
                holder.createDate.setPadding(holder.createDatePadding[0], holder.createDatePadding[1], holder.createDatePadding[2], holder.createDatePadding[3]);
                value="Play";

            }
            holder.createDate.setText(value);
            // The cover image is loaded from whatever ContentCoverImage holds; video_def shows
            // while loading and if the load fails.
            Glide.with(context).load(recentlyStudyMaterialAssigned.get(position).ContentCoverImage).placeholder(R.drawable.video_def).error(R.drawable.video_def).into(holder.contentImage);
            try {
                // Any exception while rendering the description as HTML hides the line rather than
                // showing stale text.
                holder.contentDesc.setText(Html.fromHtml(recentlyStudyMaterialAssigned.get(position).ContentDescription));
                holder.contentDesc.setVisibility(View.VISIBLE);
            } catch (Exception ex) {
                holder.contentDesc.setVisibility(View.GONE);
            }

            // The lambda captures the bind-time position that the callback receives.
            holder.mainLayout.setOnClickListener(v -> filterListItemSelected.ItemSelected(position));
        }catch (Exception ex){
            ex.printStackTrace();
        }

    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView contentTitle, contentDesc, createDate,event_date,event_time;
        ImageView contentImage;
        RelativeLayout mainLayout;
        LinearLayout event_layout;
        /**
         * Inflated background and padding of the status label, kept so non-live rows can undo the
         * live styling.
         */
        final Drawable createDateBackground;
        final int[] createDatePadding;

        private MyViewHolder(View itemView) {
            super(itemView);
            contentTitle = itemView.findViewById(R.id.contenttitle);
            contentImage = itemView.findViewById(R.id.imageView1);
            createDate = itemView.findViewById(R.id.tvcreatedate);
            createDateBackground = createDate.getBackground();
            createDatePadding = new int[]{createDate.getPaddingLeft(), createDate.getPaddingTop(), createDate.getPaddingRight(), createDate.getPaddingBottom()};
            contentDesc = itemView.findViewById(R.id.descrip);
            mainLayout = itemView.findViewById(R.id.main_layout);
            event_layout =  itemView.findViewById(R.id.event_layout);
            event_date= itemView.findViewById(R.id.event_date);
            event_time= itemView.findViewById(R.id.event_time);

        }
    }
}
