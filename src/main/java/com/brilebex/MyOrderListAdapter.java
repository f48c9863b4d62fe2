/*
 * Feeds the package-list fragment with packages not yet bought. The constructor strips IsBuy beans
 * from the caller's list in place and keeps the ids of packages already in the cart. Each row
 * shows the name, the price, an HTML description, the discount and a cover, and is tinted when its
 * package id is in the cart list. Tapping a row opens PackageDescription with the bean and, when
 * the owner is a PackageListActivity, calls setRefreshCalled(true) on it.
 */
package com.brilebex;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tech.dips.R;

import java.util.ArrayList;
import java.util.List;

public class MyOrderListAdapter extends RecyclerView.Adapter<MyOrderListAdapter.ViewHolder> {

    private final Context mContext;
    private final ArrayList<MyOrderlist_Bean> mBeans;
    /**
     * Cart ids as strings, held by reference; each is compared trimmed and ignoring case against
     * the row's PackageID.
     */
    private final List<String> cartAddedPackageId;
    /**
     * Used only on tap, to set the refresh flag on a PackageListActivity.
     */
    private final Fragment fragment;

    MyOrderListAdapter(Context context, Fragment fragment, ArrayList<MyOrderlist_Bean> beans, final List<String> cartPackageIds) {
        this.mContext = context;
        this.fragment = fragment;
        this.mBeans = removeInValidData(beans);
        this.cartAddedPackageId = cartPackageIds;
    }

    /**
     * For [bought, new, bought], index 0 is removed and checked again, then index 1 is removed,
     * which leaves [new].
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
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.myorder_list_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Uses the holder's adapter position rather than the parameter; the click listener below
        // captures this pos.
        int pos = holder.getAdapterPosition();
        holder.order_name.setText(mBeans.get(pos).Name);
        holder.original_price.setText(mBeans.get(pos).Price + "");
        holder.desc.setText(Html.fromHtml(mBeans.get(pos).Description));

        // Price 1000 with Discount 15 gives 150 off, so "850.0" is shown; the badge truncates a
        // fractional percentage such as 15.5 to "15%".
        double discount = ((mBeans.get(pos).Price * mBeans.get(pos).Discount) / 100);
        String price = mBeans.get(pos).Price - discount + "";
        holder.afterDiscount.setText(price);
        int disc = (int) mBeans.get(pos).Discount;
        holder.discount.setText(disc + "%\noff");

        // An exact zero hides the struck price and the badge, and INVISIBLE keeps their space in
        // the row.
        if (mBeans.get(pos).Discount == 0) {
            holder.original_price_layout.setVisibility(View.INVISIBLE);
            holder.discountLayout.setVisibility(View.INVISIBLE);

        } else {
            holder.original_price_layout.setVisibility(View.VISIBLE);
            holder.discountLayout.setVisibility(View.VISIBLE);

        }

        if (URLUtil.isNetworkUrl(mBeans.get(pos).File)) {
            Glide.with(mContext)
                    .load(mBeans.get(pos).File)
                    .override(180, 180)
                    .into(holder.cover_imageView);


        } else {
            final int id = R.drawable.book_cover;
            Glide.with(mContext).clear(holder.cover_imageView);
            holder.cover_imageView.setImageResource(id);
        }
        // Each non-match sets white until a match sets the cart tint and stops. For ids ["12","7"]
        // and PackageID 7, the row ends up tinted. With an empty id list, the loop sets no colour
        // at all.
        for (int i = 0; i < cartAddedPackageId.size(); i++) {
            if (cartAddedPackageId.get(i).trim().equalsIgnoreCase(String.valueOf(mBeans.get(pos).PackageID).trim())) {
                holder.mainLayout.setBackgroundColor(mContext.getResources().getColor(R.color.package_added_in_cart));
                break;
            } else {
                holder.mainLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            }
        }

        // Passes the bean at pos as "packagebean", then marks the owning fragment through
        // setRefreshCalled(true) when it is a PackageListActivity.
        holder.itemView.setOnClickListener((view -> {
            Intent intent = new Intent(mContext, PackageDescription.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("packagebean", mBeans.get(pos));
            intent.putExtras(bundle);
            mContext.startActivity(intent);
            if (fragment instanceof PackageListActivity) {
                ((PackageListActivity) fragment).setRefreshCalled(true);
            }
        }));


    }


    @Override
    public int getItemCount() {
        return mBeans.size();
    }


    /**
     * Caches the row's views once per inflation; the original price is struck through here for
     * every row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView order_name, price_symbol, desc;
        TextView original_price;
        TextView afterDiscount, discount;
        LinearLayout buyPackages, discountLayout;
        RelativeLayout original_price_layout, mainLayout;
        ImageView cover_imageView, cart_image;

        public ViewHolder(View itemView) {
            super(itemView);
            mainLayout = (RelativeLayout) itemView.findViewById(R.id.mainlayout);
            order_name = (TextView) itemView.findViewById(R.id.name);
            original_price = (TextView) itemView.findViewById(R.id.original_price);
            afterDiscount = (TextView) itemView.findViewById(R.id.afterdiscount);
            price_symbol = (TextView) itemView.findViewById(R.id.price_symbol);
            discount = (TextView) itemView.findViewById(R.id.discount);
            desc = (TextView) itemView.findViewById(R.id.desc);
            buyPackages = (LinearLayout) itemView.findViewById(R.id.buy_package);
            discountLayout = (LinearLayout) itemView.findViewById(R.id.discountlayout);
            original_price_layout = (RelativeLayout) itemView.findViewById(R.id.original_price_layout);
            cover_imageView = (ImageView) itemView.findViewById(R.id.image_package);
            cart_image = (ImageView) itemView.findViewById((R.id.cart_image));
            original_price.setPaintFlags(original_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }
}
