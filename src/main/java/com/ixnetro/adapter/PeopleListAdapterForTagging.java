/*
 * Lists users as check boxes labelled with their full names and reports each check or uncheck
 * through OnItemCheckListener. When a row is bound, its box takes its state from the user's
 * IsTaged flag. A user who is already tagged is reported to onItemCheck at that moment too, so the
 * listener can receive the same user again on every rebind.
 */
package com.ixnetro.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.ixnetro.datamodel.Tagged_User_List;
import com.tech.dips.R;

import java.util.ArrayList;

public class PeopleListAdapterForTagging extends RecyclerView.Adapter<PeopleListAdapterForTagging.MyViewHolder> {
    private final ArrayList<Tagged_User_List> tagged_user_lists;
    private final OnItemCheckListener onItemClick;

    public PeopleListAdapterForTagging(ArrayList<Tagged_User_List> tagged_user_lists, OnItemCheckListener onItemClick) {
        this.tagged_user_lists = tagged_user_lists;
        this.onItemClick = onItemClick;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.tagged_admin_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.admin_list_cb.setText(tagged_user_lists.get(position).FullName);
        Tagged_User_List user = tagged_user_lists.get(position);
        // Clearing the previous listener before setChecked stops a recycled box from reporting the
        // old row's user while the new state is applied.
        holder.admin_list_cb.setOnCheckedChangeListener(null);
        holder.admin_list_cb.setChecked(user.IsTaged);
        if (user.IsTaged) {
            onItemClick.onItemCheck(user);
        }
        // This listener is attached only after the initial state is set, so only later changes to
        // the box reach onItemCheck or onItemUncheck for this user.
        holder.admin_list_cb.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            holder.admin_list_cb.setChecked(isChecked);
            if (isChecked) {
                onItemClick.onItemCheck(user);
            } else {
                onItemClick.onItemUncheck(user);
            }
        });
    }

    @Override
    public int getItemCount() {
        return tagged_user_lists.size();
    }

    /**
     * The caller implements this to collect the users whose boxes are checked and to drop those
     * that are unchecked.
     */
    public interface OnItemCheckListener {
        void onItemCheck(Tagged_User_List item);

        void onItemUncheck(Tagged_User_List item);
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        CheckBox admin_list_cb;

        public MyViewHolder(View itemView) {
            super(itemView);
            admin_list_cb = itemView.findViewById(R.id.admin_list_cb);
        }
    }
}
