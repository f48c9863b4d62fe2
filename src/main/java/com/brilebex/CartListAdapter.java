/*
 * Binds cart entries into rows that show the name, the crossed-out original price, an HTML
 * description, the discounted price, a discount badge, a cover image and a cross icon. Tapping the
 * cross posts the package to RemovePackageFromCart with the partner, student and package ids. On a
 * Status of "1", it toasts and, when the context is an AddtoCart screen, calls refreshCart. This
 * adapter never removes the entry from mBeans or notifies changes itself, so the row disappears
 * only through that refresh. The list is the caller's own object, held by reference.
 */
package com.brilebex;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tech.dips.R;
import com.tech.restapi.IResponseListenerNew;
import com.tech.restapi.RestApiController;
import com.zalvitec.prefrence.SessionManager;
import com.zalvitec.util.CommonUtils;
import com.zalvitec.util.partnerid;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CartListAdapter extends RecyclerView.Adapter<CartListAdapter.ViewHolder> {

    private final Context mContext;
    /**
     * Caller's list, indexed directly by adapter position; changes made to it elsewhere show up
     * here only after a notify or a new adapter.
     */
    private final ArrayList<Cartlist_Bean> mBeans;
    /**
     * Supplies the student id sent with each removal request.
     */
    private final SessionManager sessionManager;

    public CartListAdapter(Context mContext, ArrayList<Cartlist_Bean> beans) {
        this.mContext = mContext;
        this.mBeans = beans;
        sessionManager = new SessionManager(mContext);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.myorder_list_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.order_name.setText(mBeans.get(position).Name);
        holder.original_price.setText(mBeans.get(position).Price + "");
        holder.desc.setText(Html.fromHtml(mBeans.get(position).Description));

        // DiscountInPercent is a percentage of Price: Price 500 with 20 gives 100 off, so "400.0"
        // is shown. The text is plain double concatenation, with no currency formatting or
        // rounding.
        double discount = ((mBeans.get(position).Price * mBeans.get(position).DiscountInPercent) / 100);
        String price = mBeans.get(position).Price - discount + "";
        holder.afterDiscount.setText(price);
        // The badge truncates the percentage to a whole number, so 12.5 shows as "12%" and "off"
        // on a second line.
        int disc = (int) mBeans.get(position).DiscountInPercent;
        holder.discount.setText(disc + "%\noff");

        // Only an exact zero hides the struck price and the badge; INVISIBLE keeps their space, so
        // row heights stay the same.
        if (mBeans.get(position).DiscountInPercent == 0) {
            holder.original_price_layout.setVisibility(View.INVISIBLE);
            holder.discountLayout.setVisibility(View.INVISIBLE);
        } else {
            holder.original_price_layout.setVisibility(View.VISIBLE);
            holder.discountLayout.setVisibility(View.VISIBLE);
        }
        // Loads remotely only when File starts with "http" in any case, which also covers https. A
        // null or any other value falls back to the bundled cover.
        if (mBeans.get(position).File != null && mBeans.get(position).File.toLowerCase().startsWith("http")) {
            Glide.with(mContext)
                    .load(mBeans.get(position).File)
                    .into(holder.cover_imageView);

        } else {
            final int id = R.drawable.book_cover;
            // Clearing first cancels any pending Glide load on a recycled view, so a late remote
            // image cannot replace the placeholder.
            Glide.with(mContext).clear(holder.cover_imageView);
            holder.cover_imageView.setImageResource(id);
        }
        // This row layout is shared with the order list, so the cart look is set here: a white
        // background and a cross icon in place of the default.
        holder.buyPackages.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        holder.cart_image.setImageResource(R.drawable.img_cross);
        // These sizes are raw pixels, not dp, so the icon's physical size varies with screen
        // density.
        holder.cart_image.getLayoutParams().height = 70;
        holder.cart_image.getLayoutParams().width = 70;

        // The tap sends a removal for the package at the position captured when this row was
        // bound.
        holder.cart_image.setOnClickListener((view -> {
            deleteItemFromCart(position);
        }));

    }

    /**
     * Sends the removal as a POST map; any Status other than "1" is ignored without a message.
     * Parsing errors in the success path are only printed.
     */
    private void deleteItemFromCart(int position) {
        String url = CommonUtils.REST_API + "RemovePackageFromCart";
        RestApiController api = RestApiController.getInstance(mContext);
        Map<String, Object> map = new HashMap<>();
        map.put("partnerid", partnerid.PartnerID);
        map.put("StudentId", sessionManager.getStudentId());
        map.put("PackageId", mBeans.get(position).PackageID);
        api.post(mContext, url, map, new IResponseListenerNew() {
            @Override
            public void onSuccessResponse(JSONObject response) {
                try {
                    if (response.optString("Status").trim().equalsIgnoreCase("1")) {
                        Toast toast = Toast.makeText(mContext, "Item Removed Successfully.", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                        if (mContext instanceof AddtoCart) {
                            ((AddtoCart) mContext).refreshCart();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A network or server failure only shows a toast; the list and the server cart are
            // left as they were.
            @Override
            public void onErrorResponse(String errorStatus) {
                Toast toast = Toast.makeText(mContext, "Could not remove item. Please try again.", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mBeans.size();
    }


    /**
     * Looks up every child view once per inflated row. The strike-through flag is added here
     * because every row shows the original price crossed out.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView order_name, price_symbol, desc;
        TextView original_price;
        TextView afterDiscount, discount;
        LinearLayout buyPackages, discountLayout;
        RelativeLayout original_price_layout;
        ImageView cover_imageView, cart_image;

        public ViewHolder(View itemView) {
            super(itemView);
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
