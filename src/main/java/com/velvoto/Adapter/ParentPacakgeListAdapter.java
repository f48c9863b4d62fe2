/*
 * Lists test packages in a RecyclerView, one row per package, showing its HTML-formatted name, an
 * optional description and a count of its tests. A tap on a row reports its position to a
 * FilterListItemSelected callback. The adapter keeps the caller's list itself, so setList rewrites
 * that shared list in place.
 */
package com.velvoto.Adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tech.dips.R;
import com.tech.sharInstitute.FilterListItemSelected;
import com.velvoto.Bean.Testpackage_bean;

import java.util.List;

public class ParentPacakgeListAdapter extends RecyclerView.Adapter<ParentPacakgeListAdapter.MyViewHolder> {

    private final FilterListItemSelected itemSelected;
    private final List<Testpackage_bean> chapterList;

    public ParentPacakgeListAdapter(final List<Testpackage_bean> chapterList, final Context context, final FilterListItemSelected itemSelected) {
        // The caller's list is kept by reference. Because setList clears it before copying, the
        // list passed to setList must be a different object, or the result is empty.
        this.chapterList = chapterList;
        this.itemSelected = itemSelected;
    }

    public void setList(List<Testpackage_bean> packages) {
        if (chapterList != null) {
            chapterList.clear();
            chapterList.addAll(packages);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return chapterList.size();
    }

    @Override
    public ParentPacakgeListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(com.tech.dips.R.layout.package_parent_item, parent, false);
        return new ParentPacakgeListAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        try {
            holder.bookletTitle.setText(Html.fromHtml(chapterList.get(position).PackageName));
            // The description is shown only when it is not null, not empty and not the text "null"
            // in any case. Otherwise it is hidden, so a recycled row does not keep an old
            // description.
            if (chapterList.get(position).Description != null && !chapterList.get(position).Description.equalsIgnoreCase("") && !chapterList.get(position).Description.equalsIgnoreCase("null")) {
                holder.description.setVisibility(View.VISIBLE);
                holder.description.setText(Html.fromHtml(chapterList.get(position).Description));
            } else {
                holder.description.setVisibility(View.GONE);
            }
            // The count is the number of comma-separated entries, e.g. "3,7,9" gives 3. An empty
            // string gives 0, and a null TestList falls to NA.
            try {
                String[] testList = chapterList.get(position).TestList.split(",");
                holder.total_test.setText(Html.fromHtml("Total Test : <font color='#00b5e5'>" + (chapterList.get(position).TestList.isEmpty() ? 0 : testList.length) + "</font>" + ""), TextView.BufferType.SPANNABLE);
            } catch (Exception e) {
                holder.total_test.setText(Html.fromHtml("Total Test : <font color='#00b5e5'>NA</font>" + ""), TextView.BufferType.SPANNABLE);
            }

        } catch (Exception e) {
            // The error is only printed, and the click listener below is still attached.
            e.printStackTrace();
        }
        // The position captured at bind time is what the callback receives, and each bind replaces
        // the earlier listener.
        holder.mainLayout.setOnClickListener(view -> itemSelected.ItemSelected(position));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView total_test;
        TextView bookletTitle, description;
        ImageView chapterImage;
        RelativeLayout mainLayout;


        private MyViewHolder(View v) {
            super(v);
            bookletTitle =  v.findViewById(R.id.tvHeader);
            chapterImage =  v.findViewById(R.id.imageView1);
            total_test =  v.findViewById(R.id.tvcreatedate);
            description =  v.findViewById(R.id.descrip);
            mainLayout =  v.findViewById(R.id.main_layout);
        }

    }

}
