/*
 * Binds chapter content records to simple rows with a title, a duration, a thumbnail, an HTML
 * description and a new-content badge, and reports a tapped row's position to
 * FilterListItemSelected. It keeps no selection, asks for no confirmation and binds no per-row
 * buttons. Its notification id is final, so the badge stays on the matching row for as long as the
 * adapter exists.
 */
package com.daldevo.Adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.daldevo.Bean.ChapterContent_Bean;
import com.tech.dips.R;
import com.tech.sharInstitute.FilterListItemSelected;

import java.util.ArrayList;
import java.util.List;

public class VideoContentAdapterForReadable extends RecyclerView.Adapter<VideoContentAdapterForReadable.MyViewHolder> {
    private final ArrayList<ChapterContent_Bean> contentList;
    private final Context context;
    private final FilterListItemSelected filterListItemSelected;

    /**
     * Final, and nothing here clears it, so a row that matches keeps its badge across every
     * rebind.
     */
    private final String contentIdFromNotification;

    public VideoContentAdapterForReadable(ArrayList<ChapterContent_Bean> contentList, Context activity, FilterListItemSelected filterListItemSelected, String contentIdFromNotification) {
        this.contentList = contentList;
        this.context = activity;
        this.contentIdFromNotification = contentIdFromNotification;
        this.filterListItemSelected = filterListItemSelected;
    }

    /**
     * Refills the held list in place and rebinds every row. The caller's list object is the one
     * that changes.
     */
    public void setList(List<ChapterContent_Bean> mList) {
        if (contentList != null) {
            contentList.clear();
            contentList.addAll(mList);
            notifyDataSetChanged();
        }
    }
    @Override
    public int getItemCount() {
        return contentList.size();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.video_content_adapter_for_read, viewGroup, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int pos) {
        try {
            /* Set title for content */
            holder.contentTitle.setText(contentList.get(pos).ContentTitle);
            // Set even when null or empty. setText(null) leaves the view visible but blank.
            holder.duration.setText(contentList.get(pos).COADuration);

            // A non-numeric id makes parseInt throw. The catch then skips the thumbnail,
            // description and click listener for this row.
            if(contentIdFromNotification !=null && !contentIdFromNotification.isEmpty() && Integer.parseInt(contentIdFromNotification) == contentList.get(pos).ContentID){
                holder.videos_status.setVisibility(View.VISIBLE);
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

            // Reports the position immediately. There is no dialog and no highlight.
            holder.mainLayout.setOnClickListener(v -> filterListItemSelected.ItemSelected(pos));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public long getItemId(int position) {
        // Returns the position as the id, so the id follows the slot rather than the item.
        return position;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView contentTitle;
        ImageView contentImage;
        TextView createDate, contentDesc;
        LinearLayout mainLayout;
        LinearLayout event_layout;
        TextView event_date, event_time;
        ImageView layer_icon;
        TextView duration;
        ImageView info;
        TextView videos_status;

        private MyViewHolder(View view) {
            super(view);
            contentTitle = view.findViewById(R.id.contenttitle);
            contentImage = view.findViewById(R.id.imageView1);
            createDate = view.findViewById(R.id.tvcreatedate);
            contentDesc = view.findViewById(R.id.descrip);
            mainLayout = view.findViewById(R.id.main_layout);
            event_layout = view.findViewById(R.id.event_layout);
            event_date = view.findViewById(R.id.event_date);
            event_time = view.findViewById(R.id.event_time);
            layer_icon = view.findViewById(R.id.layer_icon);
            duration = view.findViewById(R.id.duration);
            info = view.findViewById(com.payu.ui.R.id.info);
            // Clips the thumbnail to its view's outline so a rounded background also rounds the
            // image.
            contentImage.setClipToOutline(true);
            videos_status=view.findViewById(R.id.videos_status);
        }
    }

}
