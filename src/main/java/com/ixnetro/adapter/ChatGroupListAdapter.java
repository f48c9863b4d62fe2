/*
 * Renders group models as rows and picks the chat or forum row layout once for the whole adapter,
 * from the isFromChat flag. Each bind sets the HTML-decoded title and shows the description only
 * when it has real text. A tap on the row's main layout sends the row position to the shared
 * FilterListItemSelected callback. Forum rows also get a logo background that cycles through three
 * colours by position, and every row hides its unread-count view.
 */
package com.ixnetro.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnetro.datamodel.ChatGroupModel;
import com.tech.dips.R;
import com.tech.sharInstitute.FilterListItemSelected;

import java.util.ArrayList;

public class ChatGroupListAdapter extends RecyclerView.Adapter<ChatGroupListAdapter.MyViewHolder> {
    private final ArrayList<ChatGroupModel> groupList;
    private final FilterListItemSelected itemSelected;
    /**
     * Set once at construction, this flag decides both which layout is inflated and whether the
     * logo colour is applied during binding.
     */
    private final boolean isFromChat;
    private final Context context;

    public ChatGroupListAdapter(Context context,
                                ArrayList<ChatGroupModel> groupList,
                                FilterListItemSelected filterListItemSelected,
                                boolean isFromChat) {
        this.groupList = groupList;
        this.itemSelected = filterListItemSelected;
        this.context = context;
        this.isFromChat = isFromChat;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView groupTitle;
        private final TextView description;
        private final TextView chatCount;
        private final RelativeLayout mainLayout;
        private final FrameLayout logo_fl;

        private MyViewHolder(View view) {
            super(view);
            groupTitle = view.findViewById(R.id.tvHeader);
            description = view.findViewById(R.id.descrip);
            mainLayout = view.findViewById(R.id.main_layout);
            logo_fl = view.findViewById(R.id.logo_fl);
            chatCount = view.findViewById(R.id.chat_unread_count_tv);
        }
    }

    @Override
    public int getItemCount() {
        return groupList.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both layouts are read through the same MyViewHolder ids, so each must provide the views
        // the holder looks up.
        View itemView;
        if (isFromChat) {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.chat_group_list_item, parent, false);
        } else {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.forum_group_list_item, parent, false);
        }
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.groupTitle.setText(Html.fromHtml(groupList.get(position).Title));
        String description = groupList.get(position).Groupdesc;
        // A description shows only if it is non-null, is not the literal text "null" in any letter
        // case, and has at least five characters. For example, "Hi" fails the length test and is
        // set to GONE, so it takes up no space.
        if (description != null && !description.equalsIgnoreCase("null")
                && description.length() >= 5) {
            holder.description.setVisibility(View.VISIBLE);
            holder.description.setText(Html.fromHtml(description));
        } else {
            holder.description.setVisibility(View.GONE);
        }

        // The lambda captures the position passed to this bind, and that position is what the
        // callback receives.
        holder.mainLayout.setOnClickListener(view -> itemSelected.ItemSelected(position));
        if (!isFromChat) {
            // Colours repeat every three rows. Position 4 gives 4 % 3 = 1 and list_color2, while
            // position 6 gives 0 and list_color1. Positions are never negative here, so the three
            // branches cover every case.
            int index = (position % 3);
            if (index == 0) {
                holder.logo_fl.setBackgroundColor(ContextCompat.getColor(context, R.color.list_color1));
            } else if (index == 1) {
                holder.logo_fl.setBackgroundColor(ContextCompat.getColor(context, R.color.list_color2));
            } else if (index == 2) {
                holder.logo_fl.setBackgroundColor(ContextCompat.getColor(context, R.color.list_color3));
            }
        }
        // The unread count is hidden on every row, whichever layout was inflated.
        holder.chatCount.setVisibility(View.GONE);
    }

    @Override
    public long getItemId(int position) {
        // The row position is used as the item id.
        return position;
    }
}
