/*
 * Binds booklet records to simple RecyclerView rows that show only a name and a cover image, and
 * reports a tapped row's position to the listener. The rows use their own layout,
 * bookletadapter_from_exam_group, and a chapter icon as Glide's placeholder and error image.
 * setList refills, in place, the list passed to the constructor.
 */
package com.daldevo.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.daldevo.Bean.Booklet_bean;
import com.tech.dips.R;
import com.tech.sharInstitute.FilterListItemSelected;

import java.util.ArrayList;
import java.util.List;

public class BookletListAdapterFromExamGroup extends RecyclerView.Adapter<BookletListAdapterFromExamGroup.MyViewHolder> {

    /**
     * Held by reference, so setList changes the caller's list object as well.
     */
    private final ArrayList<Booklet_bean> bookletList;
    private final FilterListItemSelected itemSelected;
    private final Context context;

    public BookletListAdapterFromExamGroup(ArrayList<Booklet_bean> bookletList, boolean isFromVideo,
                                           Context context,
                                           FilterListItemSelected itemSelected) {
        this.bookletList = bookletList;
        this.itemSelected = itemSelected;
        this.context = context;
    }

    /**
     * Does nothing when the held list is null; otherwise replaces its contents and redraws every
     * row.
     */
    public void setList(List<Booklet_bean> mList) {
        if (bookletList != null) {
            bookletList.clear();
            bookletList.addAll(mList);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return bookletList.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.bookletadapter_from_exam_group, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.bookletTitle.setText(bookletList.get(position).BookletName);

        // The chapter icon is shown while the cover loads and also if the load fails.
        Glide.with(context)
                .load(bookletList.get(position).BookletCoverImage)
                .placeholder(R.drawable.chapter_list_icon)
                .error(R.drawable.chapter_list_icon)
                .into(holder.bookletImage);

        // The listener receives the position captured at bind time.
        holder.mainLayout.setOnClickListener(view -> itemSelected.ItemSelected(position));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Unlike the other booklet rows, the clickable root here is a LinearLayout.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView bookletTitle;
        ImageView bookletImage;
        LinearLayout mainLayout;

        private MyViewHolder(View itemView) {
            super(itemView);
            bookletTitle = itemView.findViewById(R.id.tvHeader);
            bookletImage = itemView.findViewById(R.id.imageView1);
            mainLayout = itemView.findViewById(R.id.main_layout);
        }
    }
}
