/*
 * Binds a list of chapter content items to RecyclerView rows, choosing each row's icon, action
 * label and badge from its live-event flag and content type. Live rows parse their start and end
 * strings to pick between a LIVE badge and a not-started label. File rows look for a downloaded
 * copy in the study-material folder and offer to delete it. Covers load through Glide when the
 * stored value holds http, else the type icon shows. The row whose id matches the id given at
 * construction shows a status marker until notifyIsNewContent clears it, and taps pass the row
 * position to the FilterListItemSelected callback.
 */
package com.daldevo.Adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.daldevo.Activity.BookletChapterContent;
import com.daldevo.Bean.ChapterContent_Bean;
import com.tech.dips.R;
import com.tech.sharInstitute.FilterListItemSelected;
import com.zalvitec.util.CommonUtils;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class chapterContentAdapter extends RecyclerView.Adapter<chapterContentAdapter.MyViewHolder> {

    /**
     * The same list object the caller passed in; setList clears and refills it rather than
     * swapping references, so the caller's list changes too.
     */
    private final ArrayList<ChapterContent_Bean> contentList;
    private final Context context;
    /**
     * Study-material folder, looked up once at construction; downloaded copies of FILE items are
     * looked for here.
     */
    private final File direct;
    /**
     * Content id, as a number in string form, whose row shows the videos_status marker; null or
     * empty marks no row.
     */
    private String contentIdFromNotification;
    /**
     * Last delete-confirmation dialog built; one field shared by every row, so the Yes and No
     * handlers dismiss whichever dialog was created most recently.
     */
    AlertDialog alertDialog = null;
    private final FilterListItemSelected filterListItemSelected;

    /**
     * Replaces the contents and redraws every row; if the constructor was given a null list,
     * nothing happens.
     */
    public void setList(List<ChapterContent_Bean> list) {
        if (contentList != null) {
            contentList.clear();
            contentList.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Clearing the id turns off the highlight for every row, and every row is redrawn now.
     */
    public void notifyIsNewContent(int position) {
        contentIdFromNotification = "";
        notifyDataSetChanged();
    }

    public chapterContentAdapter(ArrayList<ChapterContent_Bean> contentList, Context context, FilterListItemSelected filterListItemSelected,
                                 String contentIdFromNotification) {
        this.contentList = contentList;
        this.context = context;
        this.contentIdFromNotification = contentIdFromNotification;
        this.filterListItemSelected = filterListItemSelected;
        direct = CommonUtils.getstudymaterialFile(context);
    }

    @Override
    public int getItemCount() {
        return contentList.size();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = null;
        // Every row uses the same layout whatever the view type.
        view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.contentlistadapter_video_html, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // Any exception not caught further in is logged by the outer catch, and the row keeps only
        // what was bound before it.
        try {
            holder.contentTitle.setText(contentList.get(position).ContentTitle);
            // These defaults stand for live rows and for any content type other than HTML or FILE:
            // the video icon, and a label that live rows may change to LIVE.
            int finalTypeImage = R.drawable.video_def;
            String finalLabelTxt = "Yet to Start";
            if (contentList.get(position).IsLiveEvent) {
                try {
                    // Strings are read in the device's default time zone; a null or malformed
                    // value throws into the catch below, which hides the event dates and keeps the
                    // 'Yet to Start' label.
                    SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());

                    long startTime = 0;
                    Date date1 = format1.parse(contentList.get(position).StartDateTime);
                    if (date1 != null) {
                        startTime = date1.getTime();
                    }

                    long endTime =0;
                    Date date2 = format1.parse(contentList.get(position).EndDateTime);
                    if (date2 != null) {
                        endTime = date2.getTime();
                    }


                    // Both ends are inclusive: with startTime 1000 and endTime 5000, a clock
                    // reading of 1000 or 5000 gives LIVE, and 5001 gives 'Yet to Start'.
                    if (System.currentTimeMillis() >= startTime && System.currentTimeMillis() <= endTime) {
                        finalLabelTxt = "LIVE";
                        holder.actionLabel.setPadding(35, 5, 35, 5);
                        holder.actionLabel.setBackground(context.getResources().getDrawable(R.drawable.live_text_bg));
                    } else {
                        finalLabelTxt = "Yet to Start";
                        holder.actionLabel.setPadding(20, 5, 20, 5);
                        holder.actionLabel.setBackground(context.getResources().getDrawable(R.drawable.round_corner_button_25gradient));
                    }

                    holder.event_layout.setVisibility(View.VISIBLE);
                    // Dates and times show as start - end, each formatted by CommonUtils.getTime.
                    holder.event_date.setText(CommonUtils.getTime(startTime, "dd-MMM") + " - " + CommonUtils.getTime(endTime, "dd-MMM"));
                    holder.event_time.setText(CommonUtils.getTime(startTime, "hh:mm a") + " - " + CommonUtils.getTime(endTime, "hh:mm a"));
                } catch (ParseException | NullPointerException e) {
                    holder.event_layout.setVisibility(View.GONE);
                    holder.actionLabel.setPadding(20, 5, 20, 5);
                    holder.actionLabel.setBackground(context.getResources().getDrawable(R.drawable.round_corner_button_25gradient));
                    e.printStackTrace();
                }
            } else {
                holder.event_layout.setVisibility(View.GONE);
                // A recycled live row's badge background goes.
                holder.actionLabel.setBackground(null);
                // contenttypeid decides icon, label and padding; any id other than HTML or FILE is
                // treated as video.
                if (contentList.get(position).contenttypeid == BookletChapterContent.CONTENTTYPE_HTML) {
                    finalTypeImage = R.drawable.html_def;
                    finalLabelTxt = "Read";
                    holder.actionLabel.setPadding(35, 5, 35, 5);
                } else if (contentList.get(position).contenttypeid == BookletChapterContent.CONTENTTYPE_FILE) {
                    finalTypeImage = R.drawable.pdf_def;
                    finalLabelTxt = "Download";
                    holder.actionLabel.setPadding(25, 5, 25, 5);
                } else {
                    finalLabelTxt = "Watch Now";
                    holder.actionLabel.setPadding(25, 5, 25, 5);
                }
            }
            // FILE rows may overwrite this with the open-file text below when a downloaded copy
            // exists.
            holder.actionLabel.setText(finalLabelTxt);

            // Integer.parseInt throws on a non-numeric id; the outer catch then logs it, and this
            // row's cover image, file checks and click listener are skipped.
            if (contentIdFromNotification != null && !contentIdFromNotification.isEmpty()
                    && Integer.parseInt(contentIdFromNotification) == contentList.get(position).ContentID) {
                holder.videos_status.setVisibility(View.VISIBLE);
            } else {
                holder.videos_status.setVisibility(View.GONE);
            }

            // Only values containing http are loaded from the network; anything else, including
            // null, shows the type icon on a bordered background.
            if (contentList.get(position).ContentCoverImage !=null && contentList.get(position).ContentCoverImage.contains("http")) {
                int finalTypeImage1 = finalTypeImage;
                // Cleared first so a recycled row does not show the previous item's type icon over
                // the cover while it loads.
                holder.layer_icon.setImageDrawable(null);
                Glide.with(context).load(contentList.get(position).ContentCoverImage)
                        .placeholder(finalTypeImage)//set the placeholder image
                        .error(finalTypeImage)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // On failure the type icon goes back on the layer; returning false
                                // lets Glide still apply the error drawable to contentImage.
                                holder.layer_icon.setImageResource(finalTypeImage1);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // Drops the bordered background once a real cover arrives;
                                // returning false lets Glide set the drawable as usual.
                                holder.contentImage.setBackground(null);
                                return false;
                            }
                        })
                        .into(holder.contentImage);
            } else {
                // Cancels any earlier Glide load on this recycled view so a late image cannot
                // replace this row's icon.
                Glide.with(context).clear(holder.contentImage);
                holder.layer_icon.setImageResource(finalTypeImage);
                holder.contentImage.setBackground(context.getResources().getDrawable(R.drawable.rounded_border_light_for_dash));
            }

            if (contentList != null && contentList.get(position).contenttypeid == BookletChapterContent.CONTENTTYPE_FILE) {
                String fileName = "";
                if (contentList.get(position).FileNames != null) {
                    // Keeps the text after the last slash, so 'docs/ch1/notes.pdf' gives
                    // 'notes.pdf'; with no slash lastIndexOf is -1 and the whole string is kept.
                    fileName = contentList.get(position).FileNames.substring(contentList.get(position).FileNames.lastIndexOf('/') + 1);
                }

                // downloaded PDFs are stored encrypted under an "encrypt" prefix
                if (fileName.toLowerCase().contains("pdf")) {
                    // The check ignores case and matches pdf anywhere in the name, so 'Notes.PDF'
                    // is looked up as 'encryptNotes.PDF'.
                    fileName = "encrypt" + fileName;
                }

                final File file = new File(direct.getAbsolutePath(), fileName);
                // A local copy switches the label from Download to the open-file text and shows
                // the delete icon.
                if (direct.exists() && file.exists()) {
                    holder.actionLabel.setText(R.string.open_file);
                    holder.info.setVisibility(View.VISIBLE);
                } else {
                    holder.info.setVisibility(View.GONE);
                }

                // The listener is set whether or not the icon is visible, and it captures this
                // row's file and position.
                holder.info.setOnClickListener(v -> {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setMessage("Do you want to delete this downloaded file ?");

                    //if user pressed "yes", the downloaded file is deleted
                    builder.setPositiveButton("Yes", (dialog, which) -> {
                        try {
                            if (direct.exists() && file.exists()) {
                                file.delete();
                                // Rebinding the row restores the Download label and hides the icon
                                // now that the file is gone.
                                notifyItemChanged(position);
                            }
                            if (alertDialog != null && alertDialog.isShowing()) {
                                alertDialog.dismiss();
                            }
                        } catch (Exception ignored) {
                        }
                    });
                    //if user select "No", just cancel this dialog
                    builder.setNegativeButton("No", (dialog, which) -> {
                        try {
                            if (alertDialog != null && alertDialog.isShowing()) {
                                alertDialog.dismiss();
                            }
                        } catch (Exception ignored) {
                        }
                    });

                    alertDialog = builder.create();
                    // Touches outside the dialog do not close it.
                    alertDialog.setCanceledOnTouchOutside(false);
                    alertDialog.show();
                });
            } else if (holder.info != null) {
                // Non-file rows hide the delete icon so it does not stay on a recycled row that
                // last showed a file.
                holder.info.setVisibility(View.GONE);
            }
            // The callback receives the position bound here, not a content id.
            holder.mainLayout.setOnClickListener(v -> filterListItemSelected.ItemSelected(position));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes whenever items are inserted or removed
        // before it.
        return position;
    }

    /**
     * Looks up the row's views once per inflated layout so binding does not search the view tree
     * each time.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView contentTitle, actionLabel, contentDesc, event_date, event_time, videos_status;
        ImageView contentImage, info, layer_icon;
        RelativeLayout mainLayout, image_layout;
        LinearLayout event_layout;

        private MyViewHolder(View itemView) {
            super(itemView);
            contentTitle = itemView.findViewById(R.id.contenttitle);
            contentImage = itemView.findViewById(R.id.imageView1);
            actionLabel = itemView.findViewById(R.id.tvcreatedate);
            contentDesc = itemView.findViewById(R.id.descrip);
            mainLayout = itemView.findViewById(R.id.main_layout);
            event_layout = itemView.findViewById(R.id.event_layout);
            image_layout = itemView.findViewById(R.id.image_layout);
            event_date = itemView.findViewById(R.id.event_date);
            event_time = itemView.findViewById(R.id.event_time);
            videos_status = itemView.findViewById(R.id.videos_status);
            layer_icon = itemView.findViewById(R.id.layer_icon);
            // Clips the cover image to the view's outline, such as the shape of a rounded
            // background.
            contentImage.setClipToOutline(true);
            // The delete icon's id comes from another package's R class, unlike the row's other
            // views.
            info = (ImageView) itemView.findViewById(com.payu.ui.R.id.info);
        }
    }
}
