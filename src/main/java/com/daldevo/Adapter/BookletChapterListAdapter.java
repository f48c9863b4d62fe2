/*
 * Binds a list of chapter records to RecyclerView rows and reports a tapped row's position to the
 * supplied listener. Each row shows a title, a cover image, content counters and an optional
 * description. Constructor flags decide which counters and sections are hidden and how the shared
 * counter label reads. The chapter whose ID equals actionId gets a status marker. setList rewrites
 * the caller's list in place and redraws every row.
 */
package com.daldevo.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.daldevo.Bean.ChapterList;
import com.tech.dips.R;
import com.tech.sharInstitute.FilterListItemSelected;

import java.util.ArrayList;
import java.util.List;

public class BookletChapterListAdapter extends RecyclerView.Adapter<BookletChapterListAdapter.MyViewHolder> {

    /**
     * Held by reference, not copied, so setList's clear and addAll change the caller's list object
     * as well.
     */
    private final ArrayList<ChapterList> chapterList;
    private final boolean isFromVideo;
    private final FilterListItemSelected itemSelected;
    private final Context context;
    /**
     * Compared with each row's ChapterID to decide whether that row shows the status marker; null
     * or empty hides the marker on every row.
     */
    private final String actionId;
    /**
     * isAssignment hides the counter label, file block and content block; isFromUnsolvedQues hides
     * only the content block, and only when not in video mode.
     */
    private final boolean isAssignment, isFromUnsolvedQues;

    public BookletChapterListAdapter(String actionId,
                                     boolean isAssignment,
                                     boolean isFromUnsolvedQues,
                                     boolean isFromVideo,
                                     ArrayList<ChapterList> chapterList,
                                     Context context,
                                     FilterListItemSelected itemSelected) {
        this.chapterList = chapterList;
        this.itemSelected = itemSelected;
        this.isFromVideo = isFromVideo;
        this.context = context;
        this.actionId = actionId;
        this.isAssignment = isAssignment;
        this.isFromUnsolvedQues = isFromUnsolvedQues;
    }

    /**
     * Does nothing when the held list is null; otherwise replaces its contents and redraws all
     * rows. mList must not be null, since addAll throws on a null collection.
     */
    public void setList(List<ChapterList> mList) {
        if (chapterList != null) {
            chapterList.clear();
            chapterList.addAll(mList);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // Throws if the list given to the constructor was null.
        return chapterList.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View itemView = inflater.inflate(R.layout.chapterlistadapter, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // A failure while setting the title or starting the image load is logged, and the rest of
        // the row still binds.
        try {
            holder.bookletTitle.setText(chapterList.get(position).ChapterName);

            Glide.with(context)
                    .load(chapterList.get(position).ChapterCoverImage)
                    .placeholder(R.drawable.ic_chapter_item_icon)
                    .error(R.drawable.ic_chapter_item_icon)
                    .into(holder.chapterImage);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // For assignments the counter texts below are still set, but the views that hold them are
        // hidden.
        if (isAssignment) {
            holder.content_stat.setVisibility(View.GONE);
            holder.pdf_layout.setVisibility(View.GONE);
            holder.ll_content_layout.setVisibility(View.GONE);

        }
        // In video mode the shared counter is relabelled and shows the video total, and the file
        // block is hidden; otherwise it shows the HTML total.
        if (isFromVideo) {
            holder.content_stat.setText("Videos : ");
            holder.pdf_layout.setVisibility(View.GONE);
            holder.chapterHtml.setText("" + chapterList.get(position).ChapterTotalVideo);
        } else {
            if(isFromUnsolvedQues){
                holder.ll_content_layout.setVisibility(View.GONE);
            }
            holder.content_stat.setText("Html : ");
            holder.chapterHtml.setText("" + chapterList.get(position).ChapterTotalHtml);
        }
        // Example: actionId "12" and ChapterID "12" show the marker, while "13" hides it. The
        // explicit GONE branch is needed because row views are recycled.
        if (actionId != null && !actionId.isEmpty() && this.actionId.equals(chapterList.get(position).ChapterID)) {
            holder.test_status.setVisibility(View.VISIBLE);
        } else {
            holder.test_status.setVisibility(View.GONE);
        }
        // The file count is set in every mode, even when its block is hidden.
        holder.chapterFile.setText("" + chapterList.get(position).ChapterTotalFile);

        // A description that is null, the word "null" in any letter case, or empty counts as
        // absent and collapses the view.
        if (chapterList.get(position).ChapterDescription != null &&
                !chapterList.get(position).ChapterDescription.equalsIgnoreCase("null")
                && !chapterList.get(position).ChapterDescription.equalsIgnoreCase("")) {
            holder.desc.setVisibility(View.VISIBLE);
            holder.desc.setText(chapterList.get(position).ChapterDescription);
        } else {
            holder.desc.setVisibility(View.GONE);
        }
        // The lambda captures the position passed to this bind, and that value is what the
        // listener receives.
        holder.mainLayout.setOnClickListener(view -> itemSelected.ItemSelected(position));
    }



    @Override
    public long getItemId(int position) {
        // Item IDs are simply the adapter positions.
        return position;
    }

    /**
     * Caches the view lookups of one inflated chapter row, so binding does not call findViewById
     * again.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView bookletTitle, desc, content_stat;
        TextView test_status;
        TextView chapterHtml, chapterFile;
        ImageView chapterImage;
        LinearLayout pdf_layout, ll_content_layout;
        RelativeLayout mainLayout;

        private MyViewHolder(View itemView) {
            super(itemView);
            bookletTitle = itemView.findViewById(R.id.tvHeader);
            chapterImage = itemView.findViewById(R.id.imageView1);
            desc = itemView.findViewById(R.id.descrip);
            test_status = itemView.findViewById(R.id.test_status);
            content_stat = itemView.findViewById(R.id.content_stat);
            chapterHtml = itemView.findViewById(R.id.total_htmlchapter);
            chapterFile = itemView.findViewById(R.id.totalfilechapter);
            pdf_layout = itemView.findViewById(R.id.pdf_layout);
            mainLayout = itemView.findViewById(R.id.main_layout);
            ll_content_layout = itemView.findViewById(R.id.ll_content_layout);
        }
    }
}
