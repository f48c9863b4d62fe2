/*
 * Binds a list of MyOrderlist_Bean orders to cards showing the package name, its HTML description
 * limited to four lines, and a cover image. onBindViewHolder loads the cover with Glide when File
 * is a network URL and falls back to a bundled image otherwise, while ViewHolder looks up each
 * card view once, when the row is created.
 */
package com.brilebex;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tech.dips.R;

import java.util.ArrayList;

public class BougtPackageAdapter extends RecyclerView.Adapter<BougtPackageAdapter.ViewHolder> {

    private final Context mContext;
    /**
     * Held by reference, so changes to the caller's list appear only after the adapter is
     * notified.
     */
    private final ArrayList<MyOrderlist_Bean> mBeans;

    public BougtPackageAdapter(Context context, ArrayList<MyOrderlist_Bean> beans) {
        mContext = context;
        mBeans = beans;
    }

    @Override
    public BougtPackageAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.broughtpackage_list_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final BougtPackageAdapter.ViewHolder holder, int position) {

        int pos = holder.getAdapterPosition();
        holder.order_name.setText(mBeans.get(pos).Name);
        holder.desc.setText(Html.fromHtml(mBeans.get(pos).Description));
        if (URLUtil.isNetworkUrl(mBeans.get(pos).File))
            Glide.with(mContext)
                    .load(mBeans.get(pos).File)
                    .into(holder.cover_imageView);
        else {
            // Clearing first cancels any Glide load still pending for a recycled holder, so an
            // earlier row's cover cannot replace the placeholder.
            Glide.with(mContext).clear(holder.cover_imageView);
            holder.cover_imageView.setImageResource(R.drawable.book_cover);
        }

    }

    @Override
    public int getItemCount() {
        return mBeans.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView order_name, original_price, afterDiscount, discount, price_symbol;
        ImageView cover_imageView;
        RelativeLayout mainLayout, original_price_layout;
        LinearLayout discountLayout;
        TextView desc;

        public ViewHolder(View view) {
            super(view);
            mainLayout = view.findViewById(R.id.mainlayout);
            order_name = view.findViewById(R.id.name);
            original_price = view.findViewById(R.id.original_price);
            afterDiscount = view.findViewById(R.id.afterdiscount);
            price_symbol = view.findViewById(R.id.price_symbol);
            discount = view.findViewById(R.id.discount);
            desc = view.findViewById(R.id.desc);
            desc.setMaxLines(4);
            discountLayout = view.findViewById(R.id.discountlayout);
            original_price_layout = view.findViewById(R.id.original_price_layout);
            cover_imageView = view.findViewById(R.id.image_package);
            // The strike-through is set once per holder, so original_price is drawn crossed out on
            // every card.
            original_price.setPaintFlags(original_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }
}
