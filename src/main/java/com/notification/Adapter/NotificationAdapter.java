/*
 * Shows a list of notification beans in a RecyclerView with two kinds of row: a bean with viewType
 * 1 becomes a date header, and a bean with viewType 2 becomes a notification card. getItemViewType
 * passes the bean's viewType through, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder casts the holder by that same field, so the three stay in step. setList refills
 * the list held by the adapter and redraws every row. Tapping a card starts MessageActivity with
 * the bean's fields as extras.
 */
package com.notification.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.notification.Activity.MessageActivity;
import com.notification.Bean.Notification_db_bean;
import com.tech.dips.R;

import java.util.ArrayList;
import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter {

    /**
     * Holder for date header rows; txtType is the header's date text view.
     */
    public static class TextTypeViewHolder extends RecyclerView.ViewHolder {

        TextView txtType;

        TextTypeViewHolder(View itemView) {
            super(itemView);
            txtType = itemView.findViewById(R.id.date);
        }
    }

    /**
     * The list given to the constructor is kept by reference, so setList's clear and addAll also
     * change the caller's list.
     */
    private final ArrayList<Notification_db_bean> arrayList;
    private final Context context;

    public NotificationAdapter(Context context, ArrayList<Notification_db_bean> notificationList,
                               String uid) {
        this.arrayList = notificationList;
        this.context = context;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setList(List<Notification_db_bean> list) {
        // If the adapter was built with a null list, setList does nothing.
        if (arrayList != null) {
            arrayList.clear();
            arrayList.addAll(list);
            // There is no diffing, so every visible row is rebound.
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Any bean viewType other than 1 or 2 maps to -1, and onCreateViewHolder has no layout for
        // -1.
        int viewType = -1;
        switch (arrayList.get(position).viewType) {

            case 1:
                viewType = 1;
                break;
            case 2:
                viewType = 2;
                break;

        }
        return viewType;
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new TextTypeViewHolder(
                    LayoutInflater
                            .from(parent.getContext())
                            .inflate(R.layout.notification_date_item,
                                    parent, false)
            );

        } else if (viewType == 2) {
            return new MyViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.notification_list_item, parent, false));
        }
        return null;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,
                                 int position) {
        // The holder's adapter position, not the position argument, indexes the list and becomes
        // the attach button's tag.
        int adapterPosition = holder.getAdapterPosition();
        Notification_db_bean notification_db_bean = arrayList.get(adapterPosition);

        // A row counts as today's only when Publishdate equals "Today", ignoring case; a null date
        // counts as not today.
        boolean todayDate = (notification_db_bean.Publishdate != null && notification_db_bean.Publishdate.equalsIgnoreCase("Today"));

        switch (notification_db_bean.viewType) {
            case 1:
                // This cast holds because getItemViewType reads the same viewType field that
                // picked TextTypeViewHolder in onCreateViewHolder.
                TextTypeViewHolder dateHolder = (TextTypeViewHolder) holder;

                dateHolder.txtType.setText(notification_db_bean.Publishdate);
                dateHolder.txtType.setVisibility(View.VISIBLE);

                break;
            case 2:
                // Both branches set the background and the new label, because a recycled holder
                // would otherwise keep the previous row's look.
                if (todayDate) {
                    ((MyViewHolder) holder).parent_layout.setBackground(context.getDrawable(R.drawable.round_corner_today_noti));
                    ((MyViewHolder) holder).tv_is_new.setVisibility(View.VISIBLE);
                } else {
                    ((MyViewHolder) holder).parent_layout.setBackground(context.getDrawable(R.drawable.round_corner_noti_listview));
                    ((MyViewHolder) holder).tv_is_new.setVisibility(View.GONE);
                }
                ((MyViewHolder) holder).noticeText.setText(notification_db_bean.Name);
                ((MyViewHolder) holder).attach_btn.setTag(adapterPosition);
                // Hidden when the path is absent or empty. INVISIBLE keeps the button's space, so
                // the row layout does not shift.
                if (notification_db_bean.FilePath == null || notification_db_bean.FilePath.equalsIgnoreCase("")) {

                    ((MyViewHolder) holder).attach_btn.setVisibility(View.INVISIBLE);

                } else {
                    ((MyViewHolder) holder).attach_btn.setVisibility(View.VISIBLE);

                }

                ((MyViewHolder) holder).type_status.setText(((MyViewHolder) holder).defaultTypeText);
                // The label was just reset to the layout's default text, so for types 1, 6, 9, 10,
                // 11 and 12, which leave it alone, a recycled holder does not keep another row's
                // label.
                setNotificationTypeText(((MyViewHolder) holder).type_status, notification_db_bean.NotificationTypeID);

                ((MyViewHolder) holder).notificationCardView.setOnClickListener(view -> {
                    // Only a NullPointerException is caught; it is printed and no activity starts.
                    try {
                        Intent intent = new Intent(context, MessageActivity.class);
                        intent.putExtra("description", notification_db_bean.Description);
                        intent.putExtra("name", notification_db_bean.Name);
                        intent.putExtra("filePath", notification_db_bean.FilePath);
                        intent.putExtra("fileName", notification_db_bean.FileName);
                        intent.putExtra("type", notification_db_bean.NotificationTypeID);
                        intent.putExtra("date", notification_db_bean.Publishdate);
                        intent.putExtra("Id", notification_db_bean.Id);
                        // collapseId carries the same Id value as the Id extra.
                        intent.putExtra("collapseId", notification_db_bean.Id);
                        context.startActivity(intent);
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                });
                break;
        }
    }

    /**
     * Sets the label from the type id. For example, type 7 gets upcoming_exam and type 5 falls to
     * the default notification string. Types listed in the first group keep whatever text the
     * label already has.
     */
    private void setNotificationTypeText(TextView typeStatus, int notificationTypeID) {
        switch (notificationTypeID) {
            // these types keep the label text unchanged
            case 1:
            case 6:
            case 9:
            case 10:
            case 11:
            case 12:
                break;

            case 2:
                typeStatus.setText(R.string.result);
                break;

            case 3:
                typeStatus.setText(R.string.important_date);
                break;

            case 4:
                typeStatus.setText(R.string.news);
                break;

            case 7:
                typeStatus.setText(R.string.upcoming_exam);
                break;

            case 8:
                typeStatus.setText(R.string.answer_key);
                break;

            default:
                typeStatus.setText(R.string.notification);

        }
    }

    @Override
    public long getItemId(int position) {
        // Item ids are just positions, so an id changes whenever rows move.
        return position;
    }
    /**
     * Holder for notification card rows.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView noticeText;
        TextView type_status;
        CharSequence defaultTypeText;
        ImageView attach_btn;
        CardView notificationCardView;
        TextView tv_is_new;
        RelativeLayout parent_layout;

        private MyViewHolder(View itemView) {
            super(itemView);

            noticeText = itemView.findViewById(R.id.noticeText);
            attach_btn = itemView.findViewById(R.id.attach);
            notificationCardView = itemView.findViewById(R.id.notification_card_view);
            type_status = itemView.findViewById(R.id.type_status);
            // Captured right after inflation, before any bind changes the label, so
            // onBindViewHolder can restore it on reuse.
            defaultTypeText = type_status.getText();
            tv_is_new = itemView.findViewById(R.id.tv_is_new);
            parent_layout = itemView.findViewById(R.id.parent_layout);


        }
    }

}
