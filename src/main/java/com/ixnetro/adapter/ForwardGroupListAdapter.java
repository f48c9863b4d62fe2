/*
 * Shows group titles as radio buttons in a single-choice list, where mSelectedItem holds the one
 * chosen position. A tap on a row or on its radio button stores that row's adapter position and
 * reports it through FilterListItemSelected. It then rebinds every row, so only the row that
 * matches mSelectedItem stays checked.
 */
package com.ixnetro.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.ixnetro.datamodel.ChatGroupModel;
import com.tech.dips.R;
import com.tech.sharInstitute.FilterListItemSelected;

import java.util.ArrayList;

public class ForwardGroupListAdapter extends RecyclerView.Adapter<ForwardGroupListAdapter.MyViewHolder> {
    private final ArrayList<ChatGroupModel> groupList;
    private final FilterListItemSelected itemSelected;

    public ForwardGroupListAdapter(Context context, ArrayList<ChatGroupModel> groupList, FilterListItemSelected filterListItemSelected) {
        this.groupList = groupList;
        this.itemSelected = filterListItemSelected;
    }

    /**
     * Starts at -1, so no row is checked until the first tap.
     */
    int mSelectedItem = -1;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        RadioButton group_name;

        private MyViewHolder(View view) {
            super(view);
            group_name = view.findViewById(R.id.group_name);
            // One listener serves both the row and its radio button, so a tap on either selects
            // the row. Tapping row 2 after row 0 sets mSelectedItem to 2.
            View.OnClickListener l = v -> {
                mSelectedItem = getAdapterPosition();
                itemSelected.ItemSelected(mSelectedItem);
                // Redrawing the whole range is what clears the old check, because row 0 is only
                // unchecked when it is rebound and compared against the new value 2.
                notifyItemRangeChanged(0, groupList.size());
            };

            itemView.setOnClickListener(l);
            group_name.setOnClickListener(l);
        }
    }

    @Override
    public int getItemCount() {
        return groupList.size();
    }

    @Override
    public ForwardGroupListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ForwardGroupListAdapter.MyViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.forum_forward_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ForwardGroupListAdapter.MyViewHolder holder, final int position) {
        holder.group_name.setText(Html.fromHtml(groupList.get(position).Title));
        // A row is checked only when its position equals the stored selection, so after each
        // rebind at most one row is checked.
        holder.group_name.setChecked(position == mSelectedItem);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
