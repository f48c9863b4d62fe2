/*
 * Feeds an ExpandableListView with a two-level index in which each group is a chapter record and
 * its children are the entries of that record's contentList. Group rows show a 1-based number with
 * the name and an arrow that reflects whether the group is expanded. Child rows are highlighted
 * when their group and child positions match the static chapterPos and contentPos fields on
 * MagzinePopupDialog. Tapping a child stores its position in MagzinePopupDialog.contentPos and
 * passes a Bundle describing the entry to the supplied listener.
 */
package com.daldevo.Adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixnetro.datamodel.Magzine_Child_Index_List;
import com.syvelio.listener.OnPackageItemClickListener;
import com.daldevo.Activity.MagzinePopupDialog;
import com.tech.dips.R;

import java.util.ArrayList;
import java.util.List;

public class BookletIndexListAdapter extends BaseExpandableListAdapter {
    /**
     * Held by reference. getChildrenCount and getChild need each element's contentList to be
     * non-null.
     */
    private final List<Magzine_Child_Index_List> chapters;
    private final Context context;
    private final OnPackageItemClickListener onPackageItemClickListener;

    public BookletIndexListAdapter(ArrayList<Magzine_Child_Index_List> chapters, Context context,
                                   OnPackageItemClickListener onPackageItemClickListener) {
        this.chapters = chapters;
        this.context = context;
        this.onPackageItemClickListener = onPackageItemClickListener;
    }

    @Override
    public int getGroupCount() {
        return this.chapters.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Throws if this group's contentList is null, even though getChildView guards against that
        // case.
        return this.chapters.get(groupPosition).contentList.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.chapters.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return this.chapters.get(groupPosition).contentList.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // A child ID is its position alone, so IDs repeat across groups; hasStableIds reports
        // false.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final Magzine_Child_Index_List group = (Magzine_Child_Index_List) getGroup(groupPosition);
        MyViewHolder holder;
        // A new row is inflated and its views are cached in a tag holder only when no recycled
        // view is passed in.
        if (convertView == null) {
            holder = new MyViewHolder();
            LayoutInflater infalInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with no parent, so the layout attributes on the row's root are not resolved
            // against the list.
            convertView = infalInflater.inflate(R.layout.booklet_index_group_item, null);
            holder.chapterName = (TextView) convertView
                    .findViewById(R.id.packagename);
            holder.expander = (ImageView) convertView
                    .findViewById(R.id.expander);
            convertView.setTag(holder);
        } else {
            holder = (MyViewHolder) convertView.getTag();
        }
        // Groups are numbered from 1: groupPosition 0 with Name "Intro" shows "1. Intro".
        holder.chapterName.setText(((groupPosition + 1) + ". ") + group.Name);
        // Expanded groups show the down arrow; collapsed groups show the next arrow tinted with
        // strip_tab_color.
        if (isExpanded)
            holder.expander.setImageResource(R.drawable.ic_baseline_expand_more_24);
        else {
            holder.expander.setImageResource(R.drawable.ic_action_next);

            holder.expander.setColorFilter(ContextCompat.getColor(context, R.color.strip_tab_color), PorterDuff.Mode.SRC_IN);
        }
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.magzine_list_item_exp, null);
            holder = new ChildViewHolder();
            holder.contentName = (TextView) convertView
                    .findViewById(R.id.packagename);
            holder.mainLayout = (RelativeLayout) convertView.findViewById(R.id.parent_layout);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        // Skips binding the row when the chapter list or this group's content list is null.
        if (chapters != null && chapters.get(groupPosition).contentList != null) {
            // Highlight the currently selected content item
            if ((MagzinePopupDialog.chapterPos == groupPosition && MagzinePopupDialog.contentPos == childPosition)) {
                holder.contentName.setTypeface(null, Typeface.BOLD);
                holder.contentName.setTextColor(holder.contentName.getResources().getColor(R.color.unattemptedcolor));
            } else {
                holder.contentName.setTextColor(holder.contentName.getResources().getColor(R.color.magzine_content_color));
                holder.contentName.setTypeface(null, Typeface.NORMAL);
            }
            holder.contentName.setText(chapters.get(groupPosition).contentList.get(childPosition).Name);
            holder.mainLayout.setOnClickListener(v -> {
                // Only contentPos is updated here; this adapter never changes chapterPos.
                MagzinePopupDialog.contentPos = childPosition;
                // Carries the content name and ID, the chapter ID and both positions. The child
                // position is also passed to the listener separately.
                Bundle args = new Bundle();
                args.putString("contentname", chapters.get(groupPosition).contentList.get(childPosition).Name);
                args.putInt("contentId", chapters.get(groupPosition).contentList.get(childPosition).ID);
                args.putInt("chapterid", chapters.get(groupPosition).ID);
                args.putInt("chapterposition", groupPosition);
                args.putInt("contentposition", childPosition);
                onPackageItemClickListener.onItemClicked(args, childPosition);
            });
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child row reports itself as selectable.
        return true;
    }

    /**
     * Caches the views of a group row in that row's tag.
     */
    public static class MyViewHolder {
        TextView chapterName;
        ImageView expander;
    }

    /**
     * Caches the views of a child row in that row's tag.
     */
    public static class ChildViewHolder {
        TextView contentName;
        RelativeLayout mainLayout;
    }
}
