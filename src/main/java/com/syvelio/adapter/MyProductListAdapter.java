/*
 * Lists product details by name in a RecyclerView and reports a tap with the product in a Bundle
 * under "product". It inflates the same item layout as the content list adapter. setList refills
 * the held list in place, and pos keeps the position of the last tapped row.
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
import com.syvelio.model.ProductDetail;
import com.tech.dips.R;

import java.util.ArrayList;
import java.util.List;

public class MyProductListAdapter extends RecyclerView.Adapter<MyProductListAdapter.MyViewHolder> {
    public static final String QuestionsPrefName = "TestResultQuestions";

    /**
     * The caller's list is held by reference, and setList changes that same object.
     */
    final private List<ProductDetail> products;
    private int pos;
    private final OnPackageItemClickListener onPackageItemClickListener;

    public MyProductListAdapter(ArrayList<ProductDetail> products, Context context,
                                OnPackageItemClickListener onPackageItemClickListener) {
        this.products = products;
        this.onPackageItemClickListener = onPackageItemClickListener;
    }

    /**
     * Clears the held list, adds the new products and redraws every row. It does nothing when the
     * held list is null.
     */
    public void setList(List<ProductDetail> products) {
        if (this.products != null) {
            this.products.clear();
            this.products.addAll(products);
            notifyDataSetChanged();
        }
    }


    @Override
    public int getItemCount() {
        return products.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        @SuppressLint("InflateParams") View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.mypackage_list_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // The holder is marked not recyclable, so RecyclerView does not put it back in its pool
        // after it scrolls away. Rows that come into view get freshly inflated holders instead of
        // rebinding old ones.
        holder.setIsRecyclable(false);

        holder.tvTestName.setText(products.get(position).getName());

        holder.mainLayout.setTag(Integer.valueOf(position));

        // Position is captured at bind time. On tap, the product is read again and sent to the
        // listener with that position.
        holder.mainLayout.setOnClickListener(v -> {
            // The tapped position is stored before the listener runs, so pos already holds the new
            // value during the callback.
            pos = position;

            Bundle bundle = new Bundle();
            bundle.putString("title", products.get(position).getName());
            bundle.putParcelable("product", products.get(position));


            onPackageItemClickListener.onItemClicked(bundle, position);
        });
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    /**
     * Six views are looked up once per inflated row, but only the name and the clickable layout
     * are bound by this adapter.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvTestName;
        TextView tvDuration;
        TextView status;
        TextView publish_date, test_max_marks1;
        RelativeLayout mainLayout;

        private MyViewHolder(View view) {
            super(view);
            tvTestName = view.findViewById(R.id.tv_test_name1);
            tvDuration = view.findViewById(R.id.tv_test_duration1);
            status = view.findViewById(R.id.tv_action1);
            publish_date = view.findViewById(R.id.publish_date);
            test_max_marks1 = view.findViewById(R.id.test_max_marks1);
            mainLayout = view.findViewById(R.id.mainlayout);
        }
    }
}
