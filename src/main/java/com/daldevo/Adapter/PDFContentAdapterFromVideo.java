/*
 * Binds chapter content records to list rows that show a title, an optional HTML description, a
 * status label, a cover image and, for file items, a size line and a download-or-delete button.
 * onBindViewHolder picks the label in one of two ways: for a live event it compares the current
 * time with the event's start and end, and for anything else it uses the content type. It then
 * shows the new-content badge on the row whose ContentID matches the notification id. For file
 * items it maps the item's file name to a stored name in the study-material directory and decides
 * between open, delete and download by whether that file exists. Every tap path ends in
 * FilterListItemSelected.ItemSelected with the row position, with a confirmation dialog first when
 * the stored file is missing; the shared alertDialog field lets those dialogs' buttons dismiss
 * them.
 */
package com.daldevo.Adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

/**
 * The list passed to the constructor is held as is. setList clears and refills that same object,
 * so the caller's list changes along with the adapter's.
 */
public class PDFContentAdapterFromVideo extends RecyclerView.Adapter<PDFContentAdapterFromVideo.MyViewHolder> {
    private final ArrayList<ChapterContent_Bean> contentList;
    private final Context context;
    private final FilterListItemSelected filterListItemSelected;
    /**
     * Resolved once from the context at construction. The stored file for a file row is looked up
     * in this directory both while binding and again on every tap.
     */
    private final File direct;

    /**
     * A ContentID held as decimal text. The row whose ContentID equals its parsed value shows the
     * badge, and null or empty means no badge. It is not final because notifyIsNewContent clears
     * it.
     */
    private String contentIdFromNotification;

    /**
     * Points at the dialog opened most recently from any row, so that dialog's Yes and No handlers
     * can dismiss it. Opening another dialog replaces the reference.
     */
    AlertDialog alertDialog = null;

    public PDFContentAdapterFromVideo(ArrayList<ChapterContent_Bean> contentList, Context activity, FilterListItemSelected filterListItemSelected, String contentIdFromNotification) {
        this.contentList = contentList;
        this.context = activity;
        this.contentIdFromNotification = contentIdFromNotification;
        this.filterListItemSelected = filterListItemSelected;
        this.direct = CommonUtils.getstudymaterialFile(activity);
    }

    /**
     * Replaces the held list's contents in place with mList, then rebinds every row.
     */
    public void setList(List<ChapterContent_Bean> mList) {
        if (contentList != null) {
            contentList.clear();
            contentList.addAll(mList);
            notifyDataSetChanged();
        }
    }

    /**
     * Clears the notification id and rebinds every row, so no row keeps its new-content badge.
     */
    public void notifyIsNewContent(int pos) {
        contentIdFromNotification = "";
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The count comes from the held list, which setList refills in place, so it always matches
        // the latest setList call.
        return contentList.size();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Inflated without attaching, which leaves attaching to RecyclerView. Every row uses this
        // one layout whatever its content type.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.pdf_adapter_for_video, viewGroup, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int pos) {
        // The outer catch prints any exception and leaves the row as far as binding got. For
        // example, a non-numeric notification id makes Integer.parseInt throw, and then the
        // thumbnail, file section and click listeners are not set for that row.
        try {
            /* Set title for content */
            holder.contentTitle.setText(contentList.get(pos).ContentTitle);
            /* Set content */
            if (contentList.get(pos).Content != null && !contentList.get(pos).Content.isEmpty()) {
                holder.contentDesc.setVisibility(View.VISIBLE);
                holder.contentDesc.setText(Html.fromHtml(contentList.get(pos).Content));
            } else {
                holder.contentDesc.setVisibility(View.GONE);
            }
            /* Condition to check content is live or not*/
            int defImage = 0;
            // Exactly one branch below fills defImage and status. defImage is used later both as
            // Glide's placeholder and error image and as the overlay icon.
            String status = "";
            // A live event takes this branch whatever its content type, so only items that are not
            // live events are labelled by type.
            if (contentList.get(pos).IsLiveEvent) {
                defImage = R.drawable.video_def;
                try {
                    // The pattern has no zone, so the times are read in the device's default zone.
                    // parse reads from the start of the text, so extra characters after the
                    // seconds, such as a fraction, are ignored.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
                    // A null StartDateTime or EndDateTime throws NullPointerException. The
                    // catch below handles it the same way as a ParseException.
                    Date startDate = simpleDateFormat.parse(contentList.get(pos).StartDateTime);
                    long startTimeMillis = 0;
                    if (startDate != null) {
                        startTimeMillis = startDate.getTime();
                    }
                    Date endDate = simpleDateFormat.parse(contentList.get(pos).EndDateTime);
                    long endTimeMillis = 0;
                    if (endDate != null) {
                        endTimeMillis = endDate.getTime();
                    }
                    // The event counts as live only while now is within start and end, both
                    // inclusive. For example, with start 1000 ms and end 5000 ms, now 3000 gives
                    // LIVE, while now 500 or 6000 gives "Yet to Start", so an ended event gets the
                    // same label as a future one.
                    if (System.currentTimeMillis() >= startTimeMillis && System.currentTimeMillis() <= endTimeMillis) {
                        status = "LIVE";
                        holder.actionLabel.setPadding(35, 5, 35, 5);
                        holder.actionLabel.setBackground(context.getResources().getDrawable(R.drawable.live_text_bg));
                    } else {
                        status = "Yet to Start";
                        holder.actionLabel.setPadding(20, 5, 20, 5);
                        holder.actionLabel.setBackground(context.getResources().getDrawable(R.drawable.round_corner_button_25gradient));
                    }
                    holder.event_layout.setVisibility(View.VISIBLE);
                    // Shows the start and end twice: once as day and month, once as 12-hour clock
                    // times.
                    holder.event_date.setText(CommonUtils.getTime(startTimeMillis, "dd-MMM") + " - " + CommonUtils.getTime(endTimeMillis, "dd-MMM"));
                    holder.event_time.setText(CommonUtils.getTime(startTimeMillis, "hh:mm a") + " - " + CommonUtils.getTime(endTimeMillis, "hh:mm a"));
                } catch (ParseException | NullPointerException e) {
                    holder.event_layout.setVisibility(View.GONE);
                    status = "Yet to Start";
                    holder.actionLabel.setPadding(20, 5, 20, 5);
                    holder.actionLabel.setBackground(context.getResources().getDrawable(R.drawable.round_corner_button_25gradient));
                    e.printStackTrace();
                }
            } else {
                /* Set default image and status by content type */
                holder.event_layout.setVisibility(View.GONE);
                // A recycled live row's badge background goes.
                holder.actionLabel.setBackground(null);
                // Type ids are compared with the constants on BookletChapterContent. Any id other
                // than the HTML or file constant, including an unknown one, is labelled and iconed
                // as a video.
                if (contentList.get(pos).contenttypeid == BookletChapterContent.CONTENTTYPE_HTML) {
                    defImage = R.drawable.html_def;
                    status = "Read";
                    holder.actionLabel.setPadding(35, 5, 35, 5);
                } else if (contentList.get(pos).contenttypeid == BookletChapterContent.CONTENTTYPE_FILE) {
                    defImage = R.drawable.pdf_def;
                    status = "Download";
                    holder.actionLabel.setPadding(25, 5, 25, 5);
                } else {
                    status = "Watch Now";
                    holder.actionLabel.setPadding(25, 5, 25, 5);
                    defImage = R.drawable.video_def;
                }
            }
            holder.actionLabel.setText(status);
            // Set visible on every bind because a file row without a stored copy sets it INVISIBLE
            // below, and a recycled holder would otherwise keep that state.
            holder.actionLabel.setVisibility(View.VISIBLE);

            /*set new tag for notification*/
            if (contentIdFromNotification != null && !contentIdFromNotification.isEmpty() && Integer.parseInt(contentIdFromNotification) == contentList.get(pos).ContentID) {
                holder.videos_status.setVisibility(View.VISIBLE);
            } else {
                holder.videos_status.setVisibility(View.GONE);
            }
            /* Set thumbnail for video */
            if (contentList.get(pos).ContentCoverImage != null && contentList.get(pos).ContentCoverImage.contains("http")) {
                // A separate copy is needed because defImage is reassigned above, and the
                // anonymous listener can only capture an effectively final local.
                int finalDefImage = defImage;
                // The overlay icon stays empty while the cover loads. The listener restores it
                // only on failure, and returning false lets Glide still apply its error drawable.
                holder.layer_icon.setImageDrawable(null);
                Glide.with(context)
                        .load(contentList.get(pos).ContentCoverImage)
                        .placeholder(defImage)
                        .error(defImage)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                holder.layer_icon.setImageResource(finalDefImage);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                return false;
                            }
                        })
                        .into(holder.contentImage);
            } else {
                // Cancels any earlier load into this recycled view so a late result cannot replace
                // the fallback, which is shown through the overlay icon.
                Glide.with(context).clear(holder.contentImage);
                holder.layer_icon.setImageResource(defImage);
            }
            /* Set file size on screen if content is a file */
            if (contentList != null && contentList.get(pos).contenttypeid == BookletChapterContent.CONTENTTYPE_FILE) {
                // The size text is shown exactly as stored, with no unit conversion.
                String filesize = contentList.get(pos).Filesize;
                if (filesize != null && !filesize.isEmpty()) {
                    holder.file_size.setText("File Size - " + filesize);
                    holder.file_size.setVisibility(View.VISIBLE);
                } else {
                    holder.file_size.setVisibility(View.GONE);
                }
                /* Set download image for download on screen */
                String FileName = "";
                // Keeps the text after the last slash. For example, "docs/a.pdf" gives "a.pdf";
                // with no slash, lastIndexOf returns -1 and the whole name is kept.
                if (contentList.get(pos).FileNames != null) {
                    FileName = contentList.get(pos).FileNames.substring(contentList.get(pos).FileNames.lastIndexOf('/') + 1);
                }
                // Stored names are lowercased and prefixed: "Notes.PDF" becomes
                // "encryptnotes.stm", and "x.stm" becomes "encryptx.stm". The ".stm" check is
                // case-sensitive. The row click below maps names the same way.
                if (FileName.toLowerCase().contains(".pdf") || FileName.contains(".stm")) {
                    FileName = "encrypt" + FileName.toLowerCase().replace(".pdf", ".stm");
                }
                File file = new File(direct.getAbsolutePath(), FileName);
                // With a stored copy, the label reads open and the button deletes. Without one,
                // the label is hidden and the button shows the download icon.
                if (direct.exists() && file.exists()) {
                    holder.actionLabel.setText(R.string.open_file);
                    holder.info.setImageResource(R.drawable.ic_delete);
                } else {
                    holder.actionLabel.setVisibility(View.INVISIBLE);
                    holder.info.setImageResource(R.drawable.ic_download_new);
                }
                // The captured file is checked again at click time, since it may have been
                // downloaded or deleted after this row was bound.
                holder.info.setOnClickListener(v -> {
                    if (direct.exists() && file.exists()) {
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
                        alertDialogBuilder.setMessage("Do you want to delete this downloaded file ?");
                        alertDialogBuilder.setPositiveButton("Yes", (dialog, id) -> {
                            try {
                                // Checked again because the file may have gone while the dialog
                                // was open. notifyItemChanged rebinds the row against the file's
                                // new state.
                                if (direct.exists() && file.exists()) {
                                    file.delete();
                                    notifyItemChanged(pos);
                                }
                                if (alertDialog != null && alertDialog.isShowing()) {
                                    alertDialog.dismiss();
                                }
                            } catch (Exception ignored) {
                            }
                        });
                        alertDialogBuilder.setNegativeButton("No", (dialog, id) -> {
                            try {
                                if (alertDialog != null && alertDialog.isShowing()) {
                                    alertDialog.dismiss();
                                }
                            } catch (Exception ignored) {
                            }
                        });
                        alertDialog = alertDialogBuilder.create();
                        alertDialog.setCanceledOnTouchOutside(false);
                        alertDialog.show();
                    } else {
                        // Without a stored copy, the button acts as a row tap, which asks before
                        // downloading.
                        holder.mainLayout.performClick();
                    }
                });
            } else {
                // Removes a delete/download listener that a recycled file row may have left
                // behind.
                holder.info.setOnClickListener(null);
            }

            holder.actionLabel.setOnClickListener(view -> holder.mainLayout.performClick());

            // Computes the stored name the same way as above, because this listener is set on
            // every row, including rows that are not file items.
            holder.mainLayout.setOnClickListener(v -> {
                String fileName = "";
                if (contentList.get(pos).FileNames != null) {
                    fileName = contentList.get(pos).FileNames.substring(contentList.get(pos).FileNames.lastIndexOf('/') + 1);
                }
                if (fileName.toLowerCase().contains(".pdf") || fileName.contains(".stm")) {
                    fileName = "encrypt" + fileName.toLowerCase().replace(".pdf", ".stm");
                }
                File file = new File(direct.getAbsolutePath(), fileName);
                // Asks first only when the directory exists and the file does not. If the file
                // exists, or if the directory is missing, the position is reported straight away.
                if (direct.exists() && !file.exists()) {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
                    alertDialogBuilder.setMessage("Do you want to download this file ?");
                    alertDialogBuilder.setPositiveButton("Yes", (dialog, id) -> {
                        try {
                            // Reports the position before dismissing the shared dialog. An
                            // exception thrown by the listener skips the dismiss and is ignored.
                            filterListItemSelected.ItemSelected(pos);
                            if (alertDialog != null && alertDialog.isShowing()) {
                                alertDialog.dismiss();
                            }
                        } catch (Exception ignored) {
                        }
                    });
                    alertDialogBuilder.setNegativeButton("No", (dialog, id) -> {
                        try {
                            if (alertDialog != null && alertDialog.isShowing()) {
                                alertDialog.dismiss();
                            }
                        } catch (Exception ignored) {
                        }
                    });
                    alertDialog = alertDialogBuilder.create();
                    alertDialog.setCanceledOnTouchOutside(false);
                    alertDialog.show();
                } else {
                    filterListItemSelected.ItemSelected(pos);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Returns the position as the id, so after setList an id follows the slot, not the item.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Finds each row's views once per inflation. info is looked up through a different package's R
     * class from the rest.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView contentTitle;
        ImageView contentImage;
        TextView actionLabel, contentDesc;
        RelativeLayout mainLayout;
        LinearLayout event_layout;
        TextView event_date, event_time;
        ImageView layer_icon;
        TextView file_size;
        ImageView info;
        TextView videos_status;

        private MyViewHolder(View view) {
            super(view);
            contentTitle = view.findViewById(R.id.contenttitle);
            contentImage = view.findViewById(R.id.imageView1);
            actionLabel = view.findViewById(R.id.tvcreatedate);
            contentDesc = view.findViewById(R.id.descrip);
            mainLayout = view.findViewById(R.id.main_layout);
            event_layout = view.findViewById(R.id.event_layout);
            event_date = view.findViewById(R.id.event_date);
            event_time = view.findViewById(R.id.event_time);
            layer_icon = view.findViewById(R.id.layer_icon);
            file_size = view.findViewById(R.id.file_size);
            // Clips the cover image to its view's outline, so a rounded background also rounds the
            // picture.
            contentImage.setClipToOutline(true);
            videos_status = view.findViewById(R.id.videos_status);
            info = view.findViewById(com.payu.ui.R.id.info);
        }
    }
}
