/*
 * Shows a list of DashIconClickModel items as rows, each with the item's name and an icon loaded
 * through Glide. Tapping a row reports its position to the FilterListItemSelected callback, so the
 * caller decides what a selection means. The adapter keeps the caller's list without copying it,
 * so the row count follows whatever that list holds when RecyclerView asks.
 */
package com.zenvinex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zenvinex.DashIconClickModel;
import com.tech.dips.R;
import com.tech.sharInstitute.FilterListItemSelected;

import java.util.ArrayList;

public class ProgramListAdapter extends RecyclerView.Adapter<ProgramListAdapter.MyViewHolder>{

    private final ArrayList<DashIconClickModel> contentList;
    private final Context context;
    private final FilterListItemSelected filterListItemSelected;

    public ProgramListAdapter(ArrayList<DashIconClickModel> contentList, Context context,
                              FilterListItemSelected filterListItemSelected) {
        this.contentList = contentList;
        this.context = context;
        this.filterListItemSelected = filterListItemSelected;

    }

    @Override
    public int getItemCount() {
        // The count is read straight from the caller's list, so a change made there only shows
        // after the adapter is notified of it.
        return  contentList.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.our_courses_click_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        try {
            holder.contentTitle.setText(contentList.get(position).name);
            // Glide shows the our_courses drawable while the icon loads, and course_icon_dash if
            // the load fails.
            Glide.with(context).load(contentList.get(position).icon).placeholder(R.drawable.our_courses).error(R.drawable.course_icon_dash).into(holder.contentImage);

            // The lambda captures the position at bind time, so the callback receives the index
            // the row had when it was last bound.
            holder.mainLayout.setOnClickListener(view -> filterListItemSelected.ItemSelected(position));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public long getItemId(int position) {
        // Item ids are plain positions, so an item's id changes when it moves.
        return position;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView contentTitle;
        ImageView contentImage;
        RelativeLayout mainLayout;

        /**
         * The views are looked up once per holder and reused on every later bind.
         */
        private MyViewHolder(View view) {
            super(view);
            contentTitle = (TextView) view.findViewById(R.id.contenttitle);
            contentImage = (ImageView) view.findViewById(R.id.imageView1);
            mainLayout = (RelativeLayout) view.findViewById(R.id.main_layout);
        }
    }

}
