/*
 * Lists product content items by name in a RecyclerView and reports a tap with the item in a
 * Bundle. setList refills the held list in place and redraws all rows. The id of each row is its
 * position.
 */
package com.syvelio.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvelio.listener.OnPackageItemClickListener;
import com.syvelio.model.ProductContentDataModel;
import com.tech.dips.R;

import java.util.ArrayList;
import java.util.List;

public class MyProductContentListAdapter extends RecyclerView.Adapter<MyProductContentListAdapter.MyViewHolder> {

    /**
     * The list passed to the constructor is held by reference, so setList changes the caller's
     * list too.
     */
    final private List<ProductContentDataModel> productContentDataModelList;
    private final OnPackageItemClickListener onPackageItemClickListener;

    public MyProductContentListAdapter(ArrayList<ProductContentDataModel> productContentDataModelList, Context context, OnPackageItemClickListener onPackageItemClickListener) {

        this.productContentDataModelList = productContentDataModelList;
        this.onPackageItemClickListener = onPackageItemClickListener;

    }

    /**
     * Empties the held list, copies in the new items and calls notifyDataSetChanged. When the held
     * list is null the call does nothing.
     */
    public void setList(List<ProductContentDataModel> productContentDataModelList) {
        if (this.productContentDataModelList != null) {
            this.productContentDataModelList.clear();
            this.productContentDataModelList.addAll(productContentDataModelList);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return productContentDataModelList.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        @SuppressLint("InflateParams") View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.mypackage_list_item, parent, false);
        return new MyViewHolder(itemView);
    }

    /**
     * Only the name is bound. The tag stores the position as an Integer.
     */
    @Override
    public void onBindViewHolder(final MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        holder.tvTestName.setText(productContentDataModelList.get(position).getName());
        holder.mainLayout.setTag(Integer.valueOf(position));

        // Position is captured at bind time, and the lambda reads the item again on tap. It puts
        // the name under "title" and the item as a Parcelable under "prod_content", then passes
        // the Bundle and position to the listener.
        holder.mainLayout.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("title", productContentDataModelList.get(position).getName());
            bundle.putParcelable("prod_content", productContentDataModelList.get(position));
            onPackageItemClickListener.onItemClicked(bundle, position);
        });
    }

    /**
     * Ids equal positions, so they shift whenever items are inserted or removed ahead of a row.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }


    /**
     * Looks up the name view and the clickable layout once, when the row is inflated.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvTestName;

        RelativeLayout mainLayout;

        private MyViewHolder(View view) {
            super(view);
            tvTestName = view.findViewById(R.id.tv_test_name1);
            mainLayout = view.findViewById(R.id.mainlayout);
        }
    }
}
