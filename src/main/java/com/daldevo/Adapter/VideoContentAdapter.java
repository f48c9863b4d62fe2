/*
 * Binds chapter content records to video rows that show a title, an optional duration, a
 * thumbnail, an optional HTML description, a new-content badge and, for COA videos, a download
 * button. selectedPosition marks one highlighted row, drawn with a bold title and a dark frame. It
 * starts at 0 and moves to the row matching the notification id when that row binds, or to a
 * tapped row. After a tap every row rebinds and the position is reported to
 * FilterListItemSelected. The download button passes the DownloadTracker a URI built from the
 * item's fields, together with its ContentID and title.
 */
package com.daldevo.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.daldevo.Bean.ChapterContent_Bean;
import com.tech.dips.R;
import com.tech.sharInstitute.FilterListItemSelected;
import com.obrotor.model.DataModel;
import com.zenlaVex.Sample;
import com.zenlaVex.handlers.DownloadTracker;

import java.util.ArrayList;
import java.util.List;

public class VideoContentAdapter extends RecyclerView.Adapter<VideoContentAdapter.MyViewHolder> {
    private final ArrayList<ChapterContent_Bean> contentList;
    private final Context context;
    private final FilterListItemSelected filterListItemSelected;
    private final DownloadTracker downloadTracker;
    private String contentIdFromNotification;
    /**
     * Starts at 0, so the first row is highlighted until a notification match or a tap moves the
     * highlight.
     */
    private int selectedPosition=0;

    public VideoContentAdapter(ArrayList<ChapterContent_Bean> contentList, Context activity, DownloadTracker downloadTracker, FilterListItemSelected filterListItemSelected, String contentIdFromNotification) {
        this.contentList = contentList;
        this.context = activity;
        this.contentIdFromNotification=contentIdFromNotification;
        this.filterListItemSelected = filterListItemSelected;
        this.downloadTracker = downloadTracker;
    }

    public void setList(List<ChapterContent_Bean> mList) {
        if (contentList != null) {
            contentList.clear();
            contentList.addAll(mList);
            notifyDataSetChanged();
        }
    }
    /**
     * Clears the notification id and rebinds every row, so no badge stays.
     */
    public void notifyIsNewContent(int pos) {
        contentIdFromNotification = "";
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return contentList.size();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.video_content_adapter, viewGroup, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int pos) {
        try {
            /* Set title for content */
            holder.contentTitle.setText(contentList.get(pos).ContentTitle);

            // Duration is shown only when present; an empty string hides the view just as null
            // does.
            if (contentList.get(pos).COADuration != null && !contentList.get(pos).COADuration.isEmpty()) {
                holder.duration.setText(contentList.get(pos).COADuration);
                holder.duration.setVisibility(View.VISIBLE);
            } else {
                holder.duration.setVisibility(View.GONE);
            }

            // The matching row also takes the highlight. Because the field changes while binding,
            // rows that are already bound keep their current look until they are next bound.
            if(contentIdFromNotification !=null && !contentIdFromNotification.isEmpty() && Integer.parseInt(contentIdFromNotification) == contentList.get(pos).ContentID){
                holder.videos_status.setVisibility(View.VISIBLE);
                selectedPosition=pos;
            }else{
                holder.videos_status.setVisibility(View.GONE);
            }
            /* Set thumbnail for video */
            if (contentList.get(pos).ThumbnailPath != null && contentList.get(pos).ThumbnailPath.startsWith("http")) {
                Glide.with(context).load(contentList.get(pos).ThumbnailPath).placeholder(R.drawable.video_def).error(R.drawable.video_def).into(holder.contentImage);
            } else {
                Glide.with(context).load(contentList.get(pos).ContentCoverImage).placeholder(R.drawable.video_def).error(R.drawable.video_def).into(holder.contentImage);
            }
            /* Set content */
            if (contentList.get(pos).Content != null && !contentList.get(pos).Content.isEmpty()) {
                holder.contentDesc.setVisibility(View.VISIBLE);
                holder.contentDesc.setText(Html.fromHtml(contentList.get(pos).Content));
            } else {
                holder.contentDesc.setVisibility(View.GONE);
            }
            // Text size is 13 in both branches, so only the typeface and the frame's border mark
            // the selected row.
            if (selectedPosition == pos) {
                holder.contentTitle.setTypeface(null, Typeface.BOLD);
                holder.contentTitle.setTextSize(13);
                holder.image_fl.setBackground(context.getResources().getDrawable(R.drawable.rounded_border_black));

            } else {
                holder.contentTitle.setTypeface(null, Typeface.NORMAL);
                holder.contentTitle.setTextSize(13);
                holder.image_fl.setBackground(context.getResources().getDrawable(R.drawable.rounded_border_light_for_dash));

            }

            // A COA video (CoaID > 0) can be kept for offline viewing: its address on the COA player's host is downloaded.
            ChapterContent_Bean bean = contentList.get(pos);
            holder.download.setVisibility(bean.CoaID > 0 ? View.VISIBLE : View.GONE);
            // The lambda captures this bind's bean, and the download is registered under that
            // item's ContentID and title.
            holder.download.setOnClickListener(v -> downloadTracker.download(
                    Sample.getUri(context, new DataModel(bean.VimeoId, bean.secret, bean.AuthKey, "", null)), bean.ContentID, bean.ContentTitle));
            // Moves the highlight first and rebinds all rows so only one keeps it, then reports
            // the position.
            holder.mainLayout.setOnClickListener(v -> {
                selectedPosition=pos;
                notifyDataSetChanged();
                filterListItemSelected.ItemSelected(pos);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public long getItemId(int position) {
        // Returns the position as the id, so an id follows the slot rather than the item after
        // setList.
        return position;
    }

    /**
     * Finds each row's views once per inflation. image_fl carries the border that marks the
     * highlighted row.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView contentTitle;
        ImageView contentImage;
        TextView createDate, contentDesc;
        RelativeLayout mainLayout;
        LinearLayout event_layout;
        FrameLayout image_fl;
        TextView event_date, event_time;
        TextView duration;
        TextView videos_status;
        TextView download;

        private MyViewHolder(View view) {
            super(view);
            contentTitle = view.findViewById(R.id.contenttitle);
            contentImage = view.findViewById(R.id.imageView1);
            createDate = view.findViewById(R.id.tvcreatedate);
            contentDesc = view.findViewById(R.id.descrip);
            mainLayout = view.findViewById(R.id.main_layout);
            event_layout = view.findViewById(R.id.event_layout);
            image_fl = view.findViewById(R.id.image_fl);
            event_date = view.findViewById(R.id.event_date);
            event_time = view.findViewById(R.id.event_time);
            duration = view.findViewById(R.id.duration);
            contentImage.setClipToOutline(true);
            videos_status=view.findViewById(R.id.videos_status);
            download = view.findViewById(R.id.download_video);
        }
    }

}
