/*
 * Fills RecyclerView rows with result summary entries, each showing a name, a value and an icon
 * loaded by Glide. The list passed in at construction is read directly on every bind.
 */
package com.velvoto.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tech.dips.R;
import com.velvoto.util.SummaryModel;

import java.util.ArrayList;

public class SummaryAdapter extends RecyclerView.Adapter<SummaryAdapter.MyViewHolder> {

    /**
     * Held by reference, so changes the caller makes show up after a notify call.
     */
    private final ArrayList<SummaryModel> contentList;
    private final Context context;

    public SummaryAdapter(ArrayList<SummaryModel> contentList, Context context) {
            this.contentList = contentList;
            this.context = context;
    }

    @Override
    public int getItemCount() {
        return contentList.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.result_summary_item, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Any exception while binding is printed and swallowed. The row then keeps whatever the
        // recycled holder showed for the fields not yet set.
        try {
            holder.contentTitle.setText(contentList.get(position).name);
            holder.value_data.setText(contentList.get(position).value);

            // The our_courses drawable is shown while the icon loads and if loading fails.
            Glide.with(context).load(contentList.get(position).icon)
                    .placeholder(R.drawable.our_courses)
                    .error(R.drawable.our_courses)
                    .into(holder.contentImage);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they do not follow an entry if the list changes order.
        return position;
    }

    /**
     * Looks up the name, value and icon views once per inflated row.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView contentTitle;
        TextView value_data;
        ImageView contentImage;

        private MyViewHolder(View mView) {
            super(mView);
            contentTitle = mView.findViewById(R.id.correct_data_stat);
            value_data = mView.findViewById(R.id.correct_data);
            contentImage = mView.findViewById(R.id.correct_data_img);
        }
    }
}
