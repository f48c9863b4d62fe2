/*
 * Lists packages not yet bought as combo cards. The constructor drops every bean with IsBuy set
 * from the given list, in place. Each card shows the name, the crossed-out price, the discounted
 * price and a cover image. Tapping a card opens PackageDescription with the bean passed as the
 * Serializable extra "packagebean".
 */
package com.brilebex;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tech.dips.R;

import java.util.ArrayList;
import java.util.List;

public class ComboAdapter extends RecyclerView.Adapter<ComboAdapter.ViewHolder> {

    private final Context mContext;
    private final ArrayList<MyOrderlist_Bean> mBeans;

    public ComboAdapter(Context mContext, ArrayList<MyOrderlist_Bean> beans, final List<String> cartPackageIds) {
        this.mContext = mContext;
        // The filter works on the caller's list itself, so after this constructor that list no
        // longer holds bought packages either.
        this.mBeans = removeInValidData(beans);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.combo_list_item, parent, false);
        return new ViewHolder(v);
    }

    /**
     * Removal by index: for [bought, bought, new], index 0 is removed twice, stepping back each
     * time, which leaves [new].
     */
    private ArrayList<MyOrderlist_Bean> removeInValidData(ArrayList<MyOrderlist_Bean> bm) {
        for (int i = 0; i < bm.size(); i++) {
            if (bm.get(i).IsBuy) {
                bm.remove(i);
                // the next element has shifted into index i
                i--;
            }
        }
        return bm;
    }

    @Override
    public int getItemCount() {
        return mBeans.size();

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // OR-ing keeps the view's other paint flags while adding the strike-through.
        holder.original_price.setPaintFlags(holder.original_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.order_name.setText(mBeans.get(position).Name);
        holder.original_price.setText(mBeans.get(position).Price + "");

        // Discount is a percentage: Price 300 with 10 gives 30 off, and "270.0" is shown.
        double discount = ((mBeans.get(position).Price * mBeans.get(position).Discount) / 100);
        String price = mBeans.get(position).Price - discount + "";
        holder.afterDiscount.setText(price);

        if (URLUtil.isNetworkUrl(mBeans.get(position).File)) {
            Glide.with(mContext)
                    .load(mBeans.get(position).File)
                    .override(250, 200)
                    .into(holder.cover_imageView);


        } else {
            final int id = R.drawable.buy_package_default_icon;
            Glide.with(mContext).clear(holder.cover_imageView);
            holder.cover_imageView.setImageResource(id);
        }

        // The whole bean goes in the Intent as "packagebean", so the description screen reads it
        // from the extras rather than fetching it.
        holder.mainLayout.setOnClickListener((view -> {
            Intent intent = new Intent(mContext, PackageDescription.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("packagebean", mBeans.get(position));
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        }));

    }

    /**
     * The id is just the position, so it moves to another item whenever the list changes.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView order_name, original_price, afterDiscount;
        ImageView cover_imageView;
        LinearLayout mainLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            order_name = (TextView) itemView.findViewById(R.id.name);
            original_price = (TextView) itemView.findViewById(R.id.original_price);
            afterDiscount = (TextView) itemView.findViewById(R.id.afterdiscount);
            cover_imageView = (ImageView) itemView.findViewById(R.id.image_package);
            mainLayout = (LinearLayout) itemView.findViewById(R.id.main_layout);
        }
    }

}
