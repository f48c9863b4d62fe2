/*
 * Binds a list of category entries to rows that each show the entry's Name. Tapping a row starts
 * the NotificationFragment activity with that category's ID and Name as extras, where the
 * category's notifications are listed.
 */
package com.notification.Activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.notification.Activity.dummy.DummyContent;
import com.tech.dips.R;

import java.util.ArrayList;

/**
 * The type My item recyclerview adapter.
 */
public class MyItemRecyclerViewAdapter extends RecyclerView.Adapter<MyItemRecyclerViewAdapter.ViewHolder> {

    /**
     * Kept as the caller's list, not a copy, so the caller must notify the adapter when it
     * changes.
     */
    private final ArrayList<DummyContent> mValues;
    private final Context context;

    /**
     * Instantiates a new My item recyclerview adapter.
     *
     * @param context the context
     * @param items   the items
     */
    public MyItemRecyclerViewAdapter(Context context, ArrayList<DummyContent> items) {
        mValues = items;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_category_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The holder keeps the bound item, and the click handler below reads the entry for this
        // bind's position.
        holder.mItem = mValues.get(position);
        holder.mContentView.setText(mValues.get(position).Name);

        holder.mView.setOnClickListener(view -> {

            Intent intent = new Intent(context, NotificationFragment.class);
            // The int ID becomes the "positionid" extra, and NotificationFragment turns it into
            // the category id string for its requests.
            intent.putExtra("positionid", mValues.get(position).ID);
            intent.putExtra("title", mValues.get(position).Name);
            // Started from the adapter's context, which must be able to start activities.
            context.startActivity(intent);


        });
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * The type View holder.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The M view.
         */
        public final View mView;
        /**
         * The M content view.
         */
        public final TextView mContentView;
        /**
         * The M item.
         */
        public DummyContent mItem;

        /**
         * Instantiates a new View holder.
         *
         * @param view the view
         */
        public ViewHolder(View view) {
            super(view);
            mView = view;
            mContentView = view.findViewById(com.payu.ui.R.id.content);
        }

    }
}
