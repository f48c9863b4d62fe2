/*
 * Lists notifications as rows showing the name, a type label chosen from NotificationTypeID, the
 * month and day taken from Publishdate, and an attachment icon when FilePath is non-empty. Tapping
 * a row opens MessageActivity, with the notification's fields passed as intent extras. The list
 * given to the constructor is kept by reference, and setList appends to it.
 */
package com.zenvinex.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.notification.Activity.MessageActivity;
import com.notification.Bean.Notification_db_bean;
import com.tech.dips.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DashNotificationAdapter extends RecyclerView.Adapter<DashNotificationAdapter.MyViewHolder> {

    private final ArrayList<Notification_db_bean> arrayList;
    private final Context context;

    public DashNotificationAdapter(final Context context, ArrayList<Notification_db_bean> list) {
        // Kept by reference rather than copied, so setList adds rows to the caller's own list.
        this.arrayList = list;
        this.context = context;
    }

    /**
     * Appends rather than replaces: passing the same list twice shows every row twice.
     */
    public void setList(List<Notification_db_bean> list) {
        if (arrayList != null) {
            arrayList.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.dash_notification_list_item_new, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // Takes the holder's current adapter position in place of the bound argument before
        // reading the row.
        position = holder.getAdapterPosition();
        Notification_db_bean bean = arrayList.get(position);
        holder.noticeText.setText(bean.Name);
        holder.attach_btn.setTag(position);

        // Attachment icon is hidden when the file path is absent or empty
        if (bean.FilePath == null || bean.FilePath.equalsIgnoreCase("")) {
            holder.attach_btn.setVisibility(View.INVISIBLE);
        } else {
            holder.attach_btn.setVisibility(View.VISIBLE);
        }

        // Restores the label the layout started with, because type ids 1, 6 and 9 to 12 leave the
        // text unchanged; without this a reused holder would keep the previous row's label.
        holder.type_status.setText(holder.defaultTypeText);
        setNotificationTypeText(holder.type_status, bean.NotificationTypeID);
        try {
            // A null Publishdate gives "NA" for both fields, and an unparseable one shows the raw
            // string in both.
            holder.month_tv.setText(getDate(bean.Publishdate, "MMM"));
            holder.date_tv.setText(getDate(bean.Publishdate, "dd"));
        } catch (Exception e) {
            holder.month_tv.setText("NA");
            holder.date_tv.setText("NA");
            e.printStackTrace();
        }

        // The listener captures this row's bean, so the extras always come from the row that was
        // bound.
        holder.notificationCardView.setOnClickListener(v -> {
            try {
                Intent message_intent = new Intent(context, MessageActivity.class);
                message_intent.putExtra("description", bean.Description);
                message_intent.putExtra("name", bean.Name);
                message_intent.putExtra("filePath", bean.FilePath);
                message_intent.putExtra("fileName", bean.FileName);
                message_intent.putExtra("date", bean.Publishdate);
                message_intent.putExtra("collapseId", bean.Id);
                context.startActivity(message_intent);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }

        });


    }

    /**
     * Ids 1, 6, 9, 10, 11 and 12 keep the current text; 2, 3, 4, 7 and 8 each get their own
     * string; any other id, including 5, falls back to the general notification string.
     */
    private void setNotificationTypeText(TextView textView, int typeId) {
        switch (typeId) {
            case 1:
            case 6:
            case 9:
            case 10:
            case 11:
            case 12:
                break;
            case 2:
                textView.setText(R.string.result);
                break;
            case 3:
                textView.setText(R.string.important_date);
                break;
            case 4:
                textView.setText(R.string.news);
                break;
            case 7:
                textView.setText(R.string.upcoming_exam);
                break;
            case 8:
                textView.setText(R.string.answer_key);
                break;
            default:
                textView.setText(R.string.notification);
        }
    }

    /**
     * Parses the input with the pattern "yyyy-MM-dd'T'hh:mm:ss" in the default locale, then
     * reformats it with the given pattern: "MMM" gives the short month name and "dd" a two-digit
     * day. A null input returns "NA", and a parse failure returns the input unchanged.
     */
    private String getDate(String date, String format) {

        try {
            if (date != null) {

                DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'hh:mm:ss", Locale.getDefault());
                Date date1 = sdf.parse(date);
                return new SimpleDateFormat(format, Locale.getDefault()).format(date1);
            } else {
                return "NA";
            }
        } catch (Exception e) {
            e.printStackTrace();
            return date;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView noticeText, tv_is_new, type_status, date_tv, month_tv;
        /**
         * Captured once when the holder is created, so onBindViewHolder can restore the layout's
         * own type text.
         */
        CharSequence defaultTypeText;
        ImageView attach_btn;
        RelativeLayout notificationCardView;

        private MyViewHolder(View itemView) {
            super(itemView);
            noticeText = (TextView) itemView.findViewById(R.id.noticeText);
            attach_btn = (ImageView) itemView.findViewById(R.id.attach);
            notificationCardView = (RelativeLayout) itemView.findViewById(R.id.notificationCardView);
            type_status = (TextView) itemView.findViewById(R.id.type_status);
            defaultTypeText = type_status.getText();
            tv_is_new = (TextView) itemView.findViewById(R.id.tv_is_new);
            date_tv = (TextView) itemView.findViewById(R.id.date_tv);
            month_tv = (TextView) itemView.findViewById(R.id.month_tv);

        }
    }

}
