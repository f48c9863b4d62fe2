/*
 * Shows chapter content items as list rows, all built from one row layout. The content type id of
 * each item picks a view type, and that type sets the row's status text and centre icon. Tapping a
 * row passes its position to the FilterListItemSelected callback, and the host resolves what to
 * open from that. The adapter keeps its own list of items, which setList replaces as a whole.
 */
package com.daldevo.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daldevo.Activity.BookletChapterContent;
import com.daldevo.Bean.ChapterContent_Bean;
import com.tech.dips.R;
import com.tech.sharInstitute.FilterListItemSelected;

import java.util.ArrayList;
import java.util.List;

public class LectureContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the adapter's own ArrayList. The constructor and setList copy element references into
     * it, so later changes to the caller's list do not appear until setList is called again.
     */
    private final ArrayList<ChapterContent_Bean> contentList = new ArrayList<>();
    private final FilterListItemSelected filterListItemSelected;

    public LectureContentAdapter(ArrayList<ChapterContent_Bean> list, Context context, FilterListItemSelected filterListItemSelected) {
        this.contentList.addAll(list);
        this.filterListItemSelected = filterListItemSelected;
    }

    /**
     * Clears the list, refills it from the given list and redraws every row. There are no
     * item-level change notifications, so row animations are lost.
     */
    public void setList(List<ChapterContent_Bean> list) {
        if (contentList != null) {
            contentList.clear();
            contentList.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return contentList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Maps the content type to a view type: HTML gives 1, FILE gives 2, and every other id
        // gives 3, which is bound as a video. For example, an id equal to neither constant gets 3
        // and shows "Watch Now".
        if (contentList.get(position).contenttypeid == BookletChapterContent.CONTENTTYPE_HTML)
            return 1;
        else if (contentList.get(position).contenttypeid == BookletChapterContent.CONTENTTYPE_FILE)
            return 2;
        else
            return 3;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        View view = null;
        // All three view types inflate the same layout into the same holder, so the type only
        // changes binding. This lets a recycled holder be rebound for any type.
        switch (viewType) {
            case 1:
            case 2:
            case 3:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lecture_item_design_layout, parent, false);
                vh = new VideoTypeViewHolder(view);
                break;
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The holder's view type is the value getItemViewType returned for the position it was
        // created or rebound for. Each case casts to the single holder class.
        switch (holder.getItemViewType()) {
            case 1:
                VideoTypeViewHolder videoTypeViewHolder = (VideoTypeViewHolder) holder;
                try {
                    videoTypeViewHolder.contentTitle.setText(contentList.get(position).ContentTitle);
                    videoTypeViewHolder.chapter_name.setText(contentList.get(position).ChapterName);
                    videoTypeViewHolder.book_name.setText(contentList.get(position).EbookName);
                    videoTypeViewHolder.watch_status.setText("View Content");
                    // content_status is hidden for HTML and file rows, but the video case leaves
                    // its visibility unchanged.
                    videoTypeViewHolder.content_status.setVisibility(View.GONE);
                    videoTypeViewHolder.center_image.setImageResource(R.drawable.html_def);
                    // The listener captures the bind-time position, and the callback gets that
                    // index into this adapter's list.
                    videoTypeViewHolder.mainLayout.setOnClickListener(v -> {
                        filterListItemSelected.ItemSelected(position);
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 2:
                VideoTypeViewHolder videoTypeViewHolder1 = (VideoTypeViewHolder) holder;
                try {
                    videoTypeViewHolder1.contentTitle.setText(contentList.get(position).ContentTitle);
                    videoTypeViewHolder1.chapter_name.setText(contentList.get(position).ChapterName);
                    videoTypeViewHolder1.book_name.setText(contentList.get(position).EbookName);
                    videoTypeViewHolder1.watch_status.setText("Download");
                    videoTypeViewHolder1.content_status.setVisibility(View.GONE);
                    videoTypeViewHolder1.center_image.setImageResource(R.drawable.pdf_def);
                    videoTypeViewHolder1.mainLayout.setOnClickListener(v -> {
                        filterListItemSelected.ItemSelected(position);
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;


            case 3:
                VideoTypeViewHolder videoTypeViewHolder2 = (VideoTypeViewHolder) holder;
                try {
                    videoTypeViewHolder2.contentTitle.setText(contentList.get(position).ContentTitle);
                    videoTypeViewHolder2.chapter_name.setText(contentList.get(position).ChapterName);
                    videoTypeViewHolder2.book_name.setText(contentList.get(position).EbookName);
                    videoTypeViewHolder2.watch_status.setText("Watch Now");
                    videoTypeViewHolder2.center_image.setImageResource(R.drawable.ic_play_36dp);
                    videoTypeViewHolder2.mainLayout.setOnClickListener(v -> {
                        filterListItemSelected.ItemSelected(position);
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }


    }

    /**
     * Uses the position as the id, so an item's id changes whenever setList reorders or shifts
     * items.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }


    /**
     * Looks up each child view once per inflated row so that rebinding does no further
     * findViewById calls.
     */
    public static class VideoTypeViewHolder extends RecyclerView.ViewHolder {
        TextView contentTitle;
        TextView content_status;
        TextView book_name;
        TextView watch_status;
        ImageView center_image;
        RelativeLayout mainLayout;
        TextView chapter_name;

        private VideoTypeViewHolder(View itemView) {
            super(itemView);
            contentTitle = itemView.findViewById(R.id.content_name);
            content_status = itemView.findViewById(R.id.content_status);
            book_name = itemView.findViewById(R.id.book_name);
            watch_status = itemView.findViewById(R.id.watch_status);
            center_image = itemView.findViewById(R.id.center_image);
            mainLayout = itemView.findViewById(R.id.main_layout);
            chapter_name = itemView.findViewById(R.id.chapter_name);


        }
    }

}
