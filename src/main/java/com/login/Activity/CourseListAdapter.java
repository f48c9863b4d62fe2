/*
 * Shows course names as a single-choice RecyclerView list: tapping a row stores its position in
 * rowIndex, reports it through the FilterListItemSelected callback and rebinds every row. Binding
 * then gives the red-bordered checked drawable to the row whose position equals rowIndex and the
 * grey one to all others. The adapter reads the list it was given directly, so changes to that
 * list only appear after a notify call.
 */
package com.login.Activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.login.Bean.Courselist;
import com.obsanix.FilterListItemSelected;
import com.tech.dips.R;

import java.util.ArrayList;

public class CourseListAdapter extends RecyclerView.Adapter<CourseListAdapter.MyViewHolder> {

    private final ArrayList<Courselist> mBeans;

    private final FilterListItemSelected filterListItemSelected;
    /**
     * Starts at -1, which matches no position, so no row is checked until the user taps one.
     */
    private int rowIndex = -1;
    private final Context mContext;

    public CourseListAdapter(Context mContext, ArrayList<Courselist> mBeans, FilterListItemSelected filterListItemSelected) {
        this.mBeans = mBeans;
        this.filterListItemSelected = filterListItemSelected;
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        return mBeans.size();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull final ViewGroup viewGroup, int ViewType) {

        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.course_list_item, viewGroup, false);

        return new MyViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {

        holder.course_name.setText(mBeans.get(position).CourseName);

        // The listener captures the position from this bind. notifyDataSetChanged rebinds all
        // rows, so the previously chosen row switches back to grey as the new one turns red.
        holder.main_layout.setOnClickListener(v -> {
            rowIndex = position;
            filterListItemSelected.ItemSelected(position);
            notifyDataSetChanged();
        });


        // For example, after tapping the third row rowIndex is 2, so only position 2 gets the
        // red-bordered drawable.
        if (rowIndex == position) {

            holder.radioButton.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_radio_checked_red_grey_border));

        } else {
            holder.radioButton.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_radio_checked_grey_border_bg));
        }
    }

    /**
     * Ids equal positions, so an item's id changes whenever items are inserted or removed ahead of
     * it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView course_name;
        LinearLayout main_layout;
        ImageView radioButton;

        private MyViewHolder(View itemView) {
            super(itemView);

            course_name = itemView.findViewById(R.id.course_name);
            main_layout = itemView.findViewById(R.id.main_layout);
            radioButton = itemView.findViewById(R.id.course_radio_btn);

        }
    }
}
