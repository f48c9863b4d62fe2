/*
 * Backs an ExpandableListView in which each group is an owned package and its children are that
 * package's product details. Groups and children are read by index from the held list on every
 * call, and their ids are the raw indexes. Row views are reused through holder objects kept in
 * each view's tag. A group row's arrow, tint and background follow its expanded state. A tap on a
 * child row sends a Bundle to the listener.
 */
package com.syvelio.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.syvelio.listener.OnPackageItemClickListener;
import com.syvelio.model.MyPackageModel;
import com.tech.dips.R;

import java.util.ArrayList;
import java.util.List;

public class MyPackageExpandableListAdapter extends BaseExpandableListAdapter {

    private final OnPackageItemClickListener onPackageItemClickListener;
     /**
      * The caller's list is held by reference, and this adapter only reads it.
      */
     final private List<MyPackageModel> packages;
     final private Context context;


    public MyPackageExpandableListAdapter(ArrayList<MyPackageModel> packages, Context context,
                                          OnPackageItemClickListener onPackageItemClickListener) {

        this.packages = packages;
        this.context = context;
        this.onPackageItemClickListener = onPackageItemClickListener;
    }

    @Override
    public int getGroupCount() {
        return packages.size();
    }

    /**
     * The child count is the size of the group's product detail list, so a package with an empty
     * list expands to nothing.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        return packages.get(groupPosition).getProductDetails().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return packages.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return packages.get(groupPosition).getProductDetails().get(childPosition);

    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * Child ids are only the child index, so they repeat across groups, for example the first
     * child of every group has id 0. Because hasStableIds returns false, these ids are not
     * promised to last across data changes.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        MyViewHolder holder;
        MyPackageModel dataItem = (MyPackageModel) getGroup(groupPosition);


        // The first time a row is built, it is inflated and its views are cached in a holder
        // stored as the tag. When a view is reused, the holder is read back instead of searching
        // again.
        if (convertView == null) {
            holder = new MyViewHolder();
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.myproduct_list_item, null);

            holder.packageName = convertView.findViewById(R.id.packagename);
            holder.description = convertView.findViewById(R.id.descp);
            holder.mainLayout = convertView.findViewById(R.id.parent_layout);
            holder.expander = convertView.findViewById(R.id.expander);

            convertView.setTag(holder);

        } else {
            holder = (MyViewHolder) convertView.getTag();
        }
        holder.packageName.setText(dataItem.getName());
        // A null or empty description is hidden with GONE so the row shrinks. Otherwise the text
        // is parsed as HTML, so its tags show as formatting. Both branches set visibility because
        // a reused row keeps the previous group's state.
        if (dataItem.getDescription() == null || dataItem.getDescription().isEmpty()) {
            holder.description.setVisibility(View.GONE);
        } else {
            holder.description.setVisibility(View.VISIBLE);
            holder.description.setText(Html.fromHtml(dataItem.getDescription()));
        }

        // Expanded rows get the up arrow, the un-expander tint and a flat package_item_bg colour.
        // Collapsed rows get the down arrow, the expander tint and the rounded white drawable.
        // Both branches set all three so a reused row never mixes the two looks.
        if (isExpanded) {
            holder.expander.setColorFilter(ContextCompat.getColor(context, R.color.package_item_un_expander_bg), PorterDuff.Mode.SRC_IN);
            holder.expander.setImageResource(R.drawable.ic_arrow_drop_up_black_24dp);
            holder.mainLayout.setBackgroundColor(context.getResources().getColor(R.color.package_item_bg));
        } else {
            holder.expander.setColorFilter(ContextCompat.getColor(context, R.color.package_item_expander_bg), PorterDuff.Mode.SRC_IN);
            holder.expander.setImageResource(R.drawable.ic_arrow_drop_down_black_24dp);
            holder.mainLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.round_corner_white_bg_5dp));
        }


        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        ChildViewHolder holder;

        // Child rows use the same inflate-or-reuse holder pattern as group rows, with a
        // ChildViewHolder stored in the tag.
        if (convertView == null) {

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.product_list_item_exp, null);

            holder = new ChildViewHolder();

            holder.productName = convertView.findViewById(R.id.packagename);
            holder.mainLayout = convertView.findViewById(R.id.parent_layout);

            convertView.setTag(holder);

        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        if (packages != null) {
            if (packages.get(groupPosition).getProductDetails() != null) {
                holder.productName.setText(packages.get(groupPosition).getProductDetails().get(childPosition).getName());


                // The listener captures both indexes and reads the product again on tap. Only
                // childPosition is passed on, so the receiver must get the product from the Bundle
                // key "product" rather than from the index.
                holder.mainLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("title", packages.get(groupPosition).getProductDetails().get(childPosition).getName());
                        bundle.putParcelable("product", packages.get(groupPosition).getProductDetails().get(childPosition));

                        onPackageItemClickListener.onItemClicked(bundle, childPosition);

                    }
                });
            }
        }
        return convertView;
    }

    /**
     * Returning true marks every child row as selectable for the ExpandableListView.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }


    /**
     * The fields are filled once in getGroupView when a group row is first inflated, then reused
     * on each later bind.
     */
    public static class MyViewHolder {
        TextView packageName, description;
        RelativeLayout mainLayout;
        ImageView expander;
    }


    /**
     * The fields are filled once in getChildView and then reused for whichever product the
     * recycled row shows next.
     */
    public static class ChildViewHolder {
        TextView productName;
        RelativeLayout mainLayout;
    }
}
