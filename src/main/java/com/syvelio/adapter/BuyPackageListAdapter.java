/*
 * Shows a grid of packages for sale in a RecyclerView, with name, price, optional discount and
 * cover image, and passes a tap to the supplied listener as a Bundle. The adapter holds the list
 * it was given, and setList refills that same list object in place before redrawing every row.
 * Each bind reads the model at the bound position. The click lambda reads it again when the row is
 * tapped.
 */
package com.syvelio.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.syvelio.listener.OnPackageItemClickListener;
import com.syvelio.model.BuyPackageModel;
import com.tech.dips.R;

import java.util.List;

public class BuyPackageListAdapter extends RecyclerView.Adapter<BuyPackageListAdapter.MyViewHolder> {

    /**
     * The caller's list object is held by reference, and setList changes its contents rather than
     * replacing it, so the caller's list sees the same changes.
     */
    final private List<BuyPackageModel> packages;
    private final Context context;
    private final OnPackageItemClickListener onPackageItemClickListener;

    public BuyPackageListAdapter(List<BuyPackageModel> packages, Context context,
                                 OnPackageItemClickListener onPackageItemClickListener) {
        this.packages = packages;
        this.context = context;
        this.onPackageItemClickListener = onPackageItemClickListener;
    }

    /**
     * Clears the held list, copies in the new items and calls notifyDataSetChanged so every
     * visible row is rebound; when the held list is null nothing happens, not even a refresh.
     */
    public void setList(List<BuyPackageModel> packages) {
        if (this.packages != null) {
            this.packages.clear();
            this.packages.addAll(packages);
            notifyDataSetChanged();
        }
    }


    @Override
    public int getItemCount() {
        return packages.size();
    }

    @Override
    public BuyPackageListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.buy_package_list_item_grid, parent, false);
        return new BuyPackageListAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final BuyPackageListAdapter.MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {


        holder.tvTestName.setText(packages.get(position).getName());

        // The discount layout is used only when the percent is above zero. For example, price 500,
        // priceafterDiscount 400 and 20 percent give a struck-through "500", then "400" and "20%
        // off". The int cast drops any fraction, so 12.9 shows "12% off".
        if (packages.get(position).getDiscountInPercent() > 0) {
            holder.discount_percentage_textView.setVisibility(View.VISIBLE);
            holder.original_price_textView.setVisibility(View.VISIBLE);
            holder.original_price_textView.setText("" + packages.get(position).getPrice());
            holder.discount_price_textView.setText("" + packages.get(position).getPriceafterDiscount());
            holder.discount_percentage_textView.setText(((int) packages.get(position).getDiscountInPercent()) + "% off");
        } else {
            // With no discount, the plain price goes in the discount price view. The other two
            // views are hidden with INVISIBLE, not GONE, so they keep their space. They must be
            // hidden here because a recycled holder may still show them from a discounted item.
            holder.discount_price_textView.setText("" + packages.get(position).getPrice());
            holder.discount_percentage_textView.setVisibility(View.INVISIBLE);
            holder.original_price_textView.setVisibility(View.INVISIBLE);
        }

        // Only values containing "http" are loaded. Any other value shows the default cover
        // image.
        if (packages.get(position).getImage() != null && packages.get(position).getImage().contains("http")) {
            Glide.with(context).load(packages.get(position).getImage()).placeholder(R.drawable.package_default).error(R.drawable.package_default).into(holder.cover_imageView);
        } else {
            // Clearing first cancels any Glide load still pending on this reused ImageView, so a
            // late image for a previous item cannot replace the default cover.
            Glide.with(context).clear(holder.cover_imageView);
            holder.cover_imageView.setImageResource(R.drawable.package_default);
        }
        holder.mainLayout.setTag(Integer.valueOf(position));
        // Position is captured at bind time. On tap, the name goes under "title" and the model as
        // a Parcelable under "package", and both are passed to the listener with the position.
        holder.mainLayout.setOnClickListener(v -> {

            Bundle bundle = new Bundle();
            bundle.putString("title", packages.get(position).getName());
            bundle.putParcelable("package", packages.get(position));

            onPackageItemClickListener.onItemClicked(bundle, position);

        });

    }

    /**
     * Ids are the positions themselves, so an item's id changes when it moves in the list.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Looks up the cell's views once when the cell is inflated, so binding does no findViewById
     * calls.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvTestName;

        RelativeLayout mainLayout;
        TextView read_more;
        ImageView cover_imageView;
        TextView discount_price_textView, original_price_textView, discount_percentage_textView;

        private MyViewHolder(View view) {
            super(view);
            tvTestName = view.findViewById(R.id.tv_test_name1);
            mainLayout = view.findViewById(R.id.mainlayout);
            read_more = view.findViewById(R.id.read_more);
            cover_imageView = view.findViewById(R.id.test_id);
            discount_price_textView = view.findViewById(R.id.discount_price_textView);
            discount_percentage_textView = view.findViewById(R.id.discount_percentage_textView);
            original_price_textView = view.findViewById(R.id.original_price_textView);

            read_more.setPaintFlags(original_price_textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            // The strike-through is set once for the holder's life and shows only when the view is
            // visible, which is for discounted items.
            original_price_textView.setPaintFlags(original_price_textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        }
    }

}
