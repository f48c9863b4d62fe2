/*
 * Shows push notification beans in a RecyclerView, with every row using a single card layout. Each
 * bind fills the card from its bean, parses the Publishdate of this row and of the row above, and
 * passes both times to CommonUtils.setTimeTextVisibility along with the row's time text view. It
 * then loads the row's image from FilePath with Glide and sets a type label. Tapping a card picks
 * a destination activity from notificationType and adds shared extras before starting it. setList
 * refills the list held by the adapter and redraws every row.
 */
package com.notification.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixnetro.view.activity.ForumChatPlayerActivity;
import com.zenvinex.view.activity.BottomNavigationActivity;
import com.notification.Activity.MessageActivity;
import com.notification.Bean.Push_Notification_db_bean;
import com.zenbemex.QuestionOfTheDayActivity;
import com.daldevo.Activity.BookletChapterContentForVideos;
import com.tech.dips.R;
import com.zalvitec.util.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Push_NotificationAdapter extends RecyclerView.Adapter {
    /**
     * Kept by reference, so setList's clear and addAll also change the caller's list.
     */
    private final ArrayList<Push_Notification_db_bean> arrayList;
    private final Context context;

    public Push_NotificationAdapter(Context context, ArrayList<Push_Notification_db_bean> notificationList) {
        this.arrayList = notificationList;
        this.context = context;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setList(List<Push_Notification_db_bean> list) {
        // If the adapter was built with a null list, setList does nothing.
        if (arrayList != null) {
            arrayList.clear();
            arrayList.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.push_notification_list_item, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,
                                 int position) {
        // The holder's adapter position indexes the list and is also used to reach the previous
        // row for the date comparison.
        int adapterPosition = holder.getAdapterPosition();
        Push_Notification_db_bean notificationBean = arrayList.get(adapterPosition);

        ((MyViewHolder) holder).noticeText.setText(notificationBean.Name);
        ((MyViewHolder) holder).attach_btn.setTag(adapterPosition);


        // The pattern has no fraction or zone part, so the dot-split below cuts off any text from
        // the first dot before parsing. A new formatter is made on each bind.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
        // Both times stay 0 when they are not set: topDate on the first row, and either one when
        // its date fails to parse.
        long topDate = 0;
        long bottomDate = 0;
        if (adapterPosition > 0) {
            try {
                // The dot is escaped because split takes a regular expression; only the part
                // before the first dot is parsed.
                if (arrayList.get(adapterPosition - 1).Publishdate.contains(".")) {
                    String[] date1 = arrayList.get(adapterPosition - 1).Publishdate.split("\\.");
                    topDate = sdf.parse(date1[0]).getTime();

                } else {
                    topDate = sdf.parse(arrayList.get(adapterPosition - 1).Publishdate).getTime();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Any exception is caught here, as with the catch-all for the previous row.
        try {
            if (arrayList.get(adapterPosition).Publishdate.contains(".")) {
                String[] date1 = arrayList.get(adapterPosition).Publishdate.split("\\.");
                bottomDate = sdf.parse(date1[0]).getTime();

            } else {
                bottomDate = sdf.parse(arrayList.get(adapterPosition).Publishdate).getTime();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Both values are epoch milliseconds, or 0 where no date was read; the helper decides what
        // the time text view shows.
        CommonUtils.setTimeTextVisibility(bottomDate, topDate, ((MyViewHolder) holder).timeText);

        // The description is rendered as HTML. A null or empty one clears the text view.
        if (notificationBean.Description != null && !notificationBean.Description.isEmpty()) {
            ((MyViewHolder) holder).videos_status.setText(Html.fromHtml(notificationBean.Description));
        } else {
            ((MyViewHolder) holder).videos_status.setText("");
        }
        ((MyViewHolder) holder).attach_btn.setVisibility(View.GONE);
        // The attach button is hidden for every push row just above. Glide shows the bundled
        // drawable while loading and on error, and decodes at 50 by 60 pixels. Without a path,
        // that same drawable is set directly, so a recycled row does not keep the previous image.
        if (notificationBean.FilePath != null && !notificationBean.FilePath.isEmpty()) {
            Glide.with(context).load(notificationBean.FilePath)
                    .placeholder(R.drawable.notification_item_image)
                    .error(R.drawable.notification_item_image)
                    .override(50, 60)

                    .into(((MyViewHolder) holder).image);
        } else {
            ((MyViewHolder) holder).image.setImageResource(R.drawable.notification_item_image);
        }

        // Push labels use their own mapping, which differs from the one in NotificationAdapter for
        // the same ids.
        setNotificationTypeText(((MyViewHolder) holder).type_status, notificationBean.notificationType);

        ((MyViewHolder) holder).notificationCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The type is read from the bean captured at bind time, so a click opens the
                    // screen for the row as it was last bound.
                    int notificationType = notificationBean.notificationType;


                    Intent intent;
                    // For example, type 2 opens BottomNavigationActivity with moduletype 3, and
                    // type 23 opens BookletChapterContentForVideos with contentid set to Id and
                    // chapterid set to dependId.
                    switch (notificationType) {
                        case 1:
                            intent = new Intent(context, BottomNavigationActivity.class);
                            intent.putExtra("moduletype", 1);
                            break;
                        case 2:
                            intent = new Intent(context, BottomNavigationActivity.class);
                            intent.putExtra("moduletype", 3);
                            break;
                        case 3:
                            intent = new Intent(context, QuestionOfTheDayActivity.class);
                            intent.putExtra("moduletype", 3);
                            break;
                        case 10:
                            intent = new Intent(context, BookletChapterContentForVideos.class);
                            intent.putExtra("chapterid", notificationBean.Id);
                            break;
                        case 23:
                            intent = new Intent(context, BookletChapterContentForVideos.class);
                            intent.putExtra("contentid", notificationBean.Id);
                            intent.putExtra("chapterid", notificationBean.dependId);
                            break;
                        case 1001:
                            intent = new Intent(context, ForumChatPlayerActivity.class);
                            // The forum screen takes the content id as an int parsed from the
                            // bean's Id string.
                            intent.putExtra("contentId", Integer.parseInt(notificationBean.Id));
                            intent.putExtra("groupname", notificationBean.effect);

                            break;
                        default:
                            // Every type not listed above opens MessageActivity.
                            intent = new Intent(context, MessageActivity.class);
                            intent.putExtra("description", notificationBean.Description);
                            intent.putExtra("name", notificationBean.Name);
                            intent.putExtra("collapseId", notificationBean.Id);

                    }

                    // These extras go to every destination; the collapseId below overwrites the
                    // default branch's collapseId with the same Id.
                    intent.putExtra("isFromNotif", true);
                    intent.putExtra("messageText", notificationBean.Description);
                    intent.putExtra("actionid", notificationBean.Id);

                    intent.putExtra("collapseId", notificationBean.Id);
                    context.startActivity(intent);

                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sets the label from the push type. For example, types 10 and 23 both show "Study Material",
     * and an unlisted type such as 5 shows the default notification string.
     */
    private void setNotificationTypeText(TextView typeStatus, int notificationTypeID) {
        switch (notificationTypeID) {
            case 1:
                typeStatus.setText("Test");
                break;
            case 2:
                typeStatus.setText(R.string.result);
                break;

            case 3:
                typeStatus.setText("QOD");
                break;

            case 6:
                typeStatus.setText(R.string.live_classes);
                break;

            case 23:
            case 10:
                typeStatus.setText("Study Material");
                break;

            case 1001:
                typeStatus.setText("Chat");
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
     * Holder for push notification cards.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView noticeText, timeText;
        TextView type_status;
        TextView videos_status,tv_is_new;
        ImageView image;
        ImageView attach_btn;
        CardView notificationCardView;

        private MyViewHolder(View itemView) {
            super(itemView);

            noticeText = itemView.findViewById(R.id.noticeText);
            videos_status = itemView.findViewById(R.id.videos_status);
            image = itemView.findViewById(com.payu.ui.R.id.image);
            attach_btn = itemView.findViewById(R.id.attach);
            timeText = itemView.findViewById(R.id.timeText);
            notificationCardView = itemView.findViewById(R.id.notification_card_view);
            type_status = itemView.findViewById(R.id.type_status);
            tv_is_new = itemView.findViewById(R.id.tv_is_new);
            // Hidden once when the holder is created; onBindViewHolder never shows it again.
            tv_is_new.setVisibility(View.GONE);
        }
    }

}
