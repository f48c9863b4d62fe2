/*
 * Binds chapter content rows: title, HTML description, a Glide-loaded cover, and an action label
 * chosen either by a live-event time window or by content type. For file rows it maps the server
 * file name to a local name in the study-material directory and checks whether that file exists.
 * If it does, the row shows an open label and a delete icon and writes the item into the offline
 * PDF table. If it does not, the row shows a download icon. Deleting removes the offline record
 * and the file, then rebinds the row. A row tap forwards the position to the
 * FilterListItemSelected callback, asking for confirmation first when the file is missing.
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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.jaldanix.model.PdfOfflineContentTable;
import com.daldevo.Activity.BookletChapterContent;
import com.daldevo.Bean.ChapterContent_Bean;
import com.tech.dips.R;
import com.tech.sharInstitute.FilterListItemSelected;
import com.zalvitec.prefrence.DatabaseManager;
import com.zalvitec.util.CommonUtils;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PDFContentAdapter extends RecyclerView.Adapter<PDFContentAdapter.MyViewHolder> {

    /**
     * Holds the caller's list by reference, so setList clears and refills the caller's list too.
     */
    private final ArrayList<ChapterContent_Bean> contentList;
    private final Context context;
    private final FilterListItemSelected filterListItemSelected;
    private final String contentIdFromNotification;
    /**
     * The study-material directory is resolved once here, and every local file check in binding
     * and in click handlers builds paths under it.
     */
    private final File direct;
    /**
     * One dialog slot is shared by all rows. Each new delete or download dialog overwrites it, and
     * button handlers dismiss whatever it refers to at that moment.
     */
    AlertDialog alertDialog = null;

    public PDFContentAdapter(ArrayList<ChapterContent_Bean> contentList, Context context, FilterListItemSelected filterListItemSelected, String contentIdFromNotification) {
        this.contentList = contentList;
        this.context = context;
        this.contentIdFromNotification = contentIdFromNotification;
        this.filterListItemSelected = filterListItemSelected;
        direct = CommonUtils.getstudymaterialFile(context);
    }

    public void setList(List<ChapterContent_Bean> list) {
        if (contentList != null) {
            contentList.clear();
            contentList.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return contentList.size();
    }

    @Override
    public PDFContentAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.contentlistadapter, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ChapterContent_Bean chapterContentBean = contentList.get(position);
        try {
            holder.contentTitle.setText(contentList.get(position).ContentTitle);

            // Html.fromHtml renders the markup. A null or empty value hides the view, so a
            // recycled row does not keep the previous item's text.
            if (contentList.get(position).Content != null && !contentList.get(position).Content.isEmpty()) {
                holder.contentDesc.setVisibility(View.VISIBLE);
                holder.contentDesc.setText(Html.fromHtml(contentList.get(position).Content));
            } else {
                holder.contentDesc.setVisibility(View.GONE);
            }

            // These defaults remain for live events. Non-live rows overwrite both from the content
            // type.
            String textBtn = "Yet to Start";
            int defImage = R.drawable.video_def;
            // For live events, defImage stays video_def, so that is the fallback icon whatever the
            // content type.
            if (contentList.get(position).IsLiveEvent) {
                Date date1 = null, date2 = null;
                try {
                    // The pattern has no zone field, so both strings are read in the device's
                    // default time zone.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
                    date1 = sdf.parse(contentList.get(position).StartDateTime);
                    // A successful parse returns a Date, and failure throws instead. A null
                    // StartDateTime or EndDateTime ends up in the catch below.
                    long startTime = date1 != null ? date1.getTime() : 0;
                    date2 = sdf.parse(contentList.get(position).EndDateTime);
                    long endTime = date2 != null ? date2.getTime() : 0;
                    // The row is LIVE only while the current time is within the start and end,
                    // both ends inclusive. For example, with a one-hour window, a time ten minutes
                    // after the end falls to the else branch and shows "Yet to Start".
                    if (System.currentTimeMillis() >= startTime && (System.currentTimeMillis() <= endTime)) {
                        textBtn = "LIVE";
                        holder.actionLabel.setPadding(35, 5, 35, 5);
                        holder.actionLabel.setBackground(context.getResources().getDrawable(R.drawable.live_text_bg));
                    } else {
                        textBtn = "Yet to Start";
                        holder.actionLabel.setPadding(20, 5, 20, 5);
                        holder.actionLabel.setBackground(context.getResources().getDrawable(R.drawable.round_corner_button_25gradient));
                    }
                    // The event block shows the date range and time range of the same two
                    // instants, each formatted with its own pattern.
                    holder.event_layout.setVisibility(View.VISIBLE);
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
                // Picks the label, padding and fallback icon from the content type, and any type
                // that is neither HTML nor FILE is treated as video.
                if (contentList.get(position).contenttypeid == BookletChapterContent.CONTENTTYPE_HTML) {
                    textBtn = "Read";
                    holder.actionLabel.setPadding(35, 5, 35, 5);
                    defImage = R.drawable.html_def;
                } else if (contentList.get(position).contenttypeid == BookletChapterContent.CONTENTTYPE_FILE) {
                    textBtn = "Download";
                    holder.actionLabel.setPadding(25, 5, 25, 5);
                    defImage = R.drawable.pdf_def;
                } else {
                    textBtn = "Watch Now";
                    holder.actionLabel.setPadding(25, 5, 25, 5);
                    defImage = R.drawable.video_def;
                }
            }
            holder.actionLabel.setText(textBtn);
            holder.actionLabel.setVisibility(View.VISIBLE);
            // Marks the row whose ContentID equals the notification's id. A non-numeric id makes
            // parseInt throw, and the outer catch then ends binding of that row at this point.
            if (contentIdFromNotification != null && !contentIdFromNotification.isEmpty() && Integer.parseInt(contentIdFromNotification) == contentList.get(position).ContentID) {
                holder.videos_status.setVisibility(View.VISIBLE);
            } else {
                holder.videos_status.setVisibility(View.GONE);
            }

            // The anonymous listener can capture only effectively final locals, and defImage is
            // reassigned above.
            final int finalDefImage = defImage;
            // Only values containing "http" are loaded. Glide shows the type icon in contentImage
            // while loading and on error, and on failure the listener also sets it on layer_icon.
            // Returning false from both callbacks lets Glide go on with its normal handling.
            if (contentList.get(position).ContentCoverImage != null && contentList.get(position).ContentCoverImage.contains("http")) {
                Glide.with(context)
                        .load(contentList.get(position).ContentCoverImage)
                        .placeholder(defImage)
                        .error(defImage)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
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
                // With no cover URL, only layer_icon gets the type icon, and contentImage keeps
                // whatever it showed before.
                holder.layer_icon.setImageResource(defImage);
            }


            // Repeats the description binding above with the same inputs and result.
            if (contentList.get(position).Content != null && !contentList.get(position).Content.isEmpty()) {
                holder.contentDesc.setVisibility(View.VISIBLE);
                holder.contentDesc.setText(Html.fromHtml(contentList.get(position).Content));
            } else {
                holder.contentDesc.setVisibility(View.GONE);
            }


            if (contentList != null && contentList.get(position).contenttypeid == BookletChapterContent.CONTENTTYPE_FILE) {
                String fileSize = contentList.get(position).Filesize;
                if (fileSize != null && !fileSize.isEmpty()) {
                    holder.file_size.setText("File Size - " + fileSize);
                    holder.file_size.setVisibility(View.VISIBLE);
                } else {
                    holder.file_size.setVisibility(View.GONE);
                }

                // Derives the local name from the last path segment. For example, "docs/Notes.PDF"
                // becomes "Notes.PDF", which contains ".pdf" once lowercased, so it becomes
                // "encryptnotes.stm". A name with no '/' is kept whole because lastIndexOf returns
                // -1 and -1 + 1 = 0.
                String fileName = contentList.get(position).FileNames;

                String localFileName = "";
                if (fileName != null) {
                    localFileName = fileName.substring(fileName.lastIndexOf('/') + 1);
                }


                // Downloaded PDFs are stored locally under an "encrypt" prefix with a .stm extension
                if (localFileName.toLowerCase().contains(".pdf") || localFileName.contains(".stm")) {
                    localFileName = "encrypt" + localFileName.toLowerCase().replace(".pdf", ".stm");
                }

                File file = new File(direct.getAbsolutePath(), localFileName);
                // With the downloaded copy present, the label switches to the open-file string and
                // the info icon becomes delete. The offline record is built with a zero first
                // argument and inserted on every bind of this row, on the thread that binds it.
                if (direct.exists() && file.exists()) {
                    holder.actionLabel.setText(R.string.open_file);
                    holder.info.setVisibility(View.VISIBLE);
                    holder.actionLabel.setVisibility(View.VISIBLE);
                    holder.info.setImageResource(R.drawable.ic_delete);

                    PdfOfflineContentTable pdfOfflineContentTable = new PdfOfflineContentTable(0,
                            chapterContentBean.ContentTitle, chapterContentBean.ContentDescription,
                            chapterContentBean.COADuration, chapterContentBean.ContentCoverImage,
                            String.valueOf(chapterContentBean.ChapterID), chapterContentBean.ContentID,
                            chapterContentBean.CoaID, chapterContentBean.VimeoId,
                            chapterContentBean.AuthKey, chapterContentBean.secret, chapterContentBean.EbookName,
                            chapterContentBean.ChapterName, 1, 1, chapterContentBean.FileNames);

                    DatabaseManager.getInstance(context).getMainDatabase().pdfOfflineContentDao().insertSingleRecord(pdfOfflineContentTable);

                } else {
                    // Not downloaded: INVISIBLE keeps the label's space in the layout while the
                    // download icon is shown.
                    holder.info.setImageResource(R.drawable.ic_download_new);
                    holder.actionLabel.setVisibility(View.INVISIBLE);
                    holder.info.setVisibility(View.VISIBLE);
                }
                String finalLocalFileName = localFileName;
                // Rechecks the file at click time rather than trusting the bind-time state. If it
                // exists, the user is asked to confirm deletion; otherwise the tap is passed on as
                // a row click, which starts the download flow.
                holder.info.setOnClickListener(view -> {
                    File localFile = new File(direct.getAbsolutePath(), finalLocalFileName);
                    if (direct.exists() && localFile.exists()) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setMessage("Do you want to delete this downloaded file ?");
                        builder.setPositiveButton("Yes", (dialogInterface, i) -> {
                            try {
                                if (direct.exists() && localFile.exists()) {
                                    // The record is removed before the file. notifyItemChanged
                                    // then rebinds this row, which now finds no file and shows the
                                    // download icon.
                                    DatabaseManager.getInstance(context).getMainDatabase().pdfOfflineContentDao().deleteSingleRecord(contentList.get(position).ContentID);
                                    localFile.delete();
                                    notifyItemChanged(position);
                                }
                                if (alertDialog != null && alertDialog.isShowing()) {
                                    alertDialog.dismiss();
                                }
                            } catch (Exception ignored) {

                            }
                        });
                        builder.setNegativeButton("No", (dialogInterface, i) -> {
                            try {
                                if (alertDialog != null && alertDialog.isShowing()) {
                                    alertDialog.dismiss();
                                }
                            } catch (Exception ignored) {

                            }
                        });
                        // Touching outside does not cancel, so the dialog closes through its
                        // buttons or the back key.
                        alertDialog = builder.create();
                        alertDialog.setCanceledOnTouchOutside(false);
                        alertDialog.show();
                    } else {
                        holder.mainLayout.performClick();
                    }
                });
            } else {
                holder.file_size.setVisibility(View.GONE);
                holder.info.setVisibility(View.GONE);
            }

            // A tap on the label behaves exactly like a tap on the row.
            holder.actionLabel.setOnClickListener(v -> holder.mainLayout.performClick());

            holder.mainLayout.setOnClickListener(v -> {
                // Rebuilds the local name with the same mapping at click time, so the check
                // reflects downloads or deletions made since the row was bound.
                String fileName = contentList.get(position).FileNames;

                String localFileName = "";
                if (fileName != null) {
                    localFileName = fileName.substring(fileName.lastIndexOf('/') + 1);
                }


                // Same mapping as above.
                if (localFileName.toLowerCase().contains(".pdf") || localFileName.contains(".stm")) {
                    localFileName = "encrypt" + localFileName.toLowerCase().replace(".pdf", ".stm");
                }

                File localFile = new File(direct.getAbsolutePath(), localFileName);
                // Confirmation appears only when the directory exists and the file is missing, and
                // "Yes" forwards the tap to the callback. If the directory is missing or the file
                // exists, the tap is forwarded directly. For a row with null FileNames the name is
                // "", so the path is the directory itself; that exists whenever the directory
                // does, so the tap goes straight through.
                if (direct.exists() && !localFile.exists()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setMessage("Do you want to downloaded this file ?");
                    builder.setPositiveButton("Yes", (dialogInterface, i) -> {
                        try {
                            filterListItemSelected.ItemSelected(position);
                            if (alertDialog != null && alertDialog.isShowing()) {
                                alertDialog.dismiss();
                            }
                        } catch (Exception ignored) {

                        }
                    });
                    builder.setNegativeButton("No", (dialogInterface, i) -> {
                        try {
                            if (alertDialog != null && alertDialog.isShowing()) {
                                alertDialog.dismiss();
                            }
                        } catch (Exception ignored) {

                        }
                    });
                    alertDialog = builder.create();
                    alertDialog.setCanceledOnTouchOutside(false);
                    alertDialog.show();
                } else {
                    filterListItemSelected.ItemSelected(position);
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the position as the id, so ids shift whenever setList changes the order.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Looks up each child view once per inflated row for reuse on every rebind.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView contentTitle;
        ImageView contentImage;
        TextView actionLabel;
        TextView contentDesc;
        LinearLayout mainLayout;
        LinearLayout event_layout;
        TextView event_date;
        TextView event_time;
        ImageView layer_icon;
        TextView file_size;
        TextView videos_status;
        ImageView info;

        private MyViewHolder(View itemView) {
            super(itemView);
            contentTitle = itemView.findViewById(R.id.contenttitle);
            contentImage = itemView.findViewById(R.id.imageView1);
            actionLabel = itemView.findViewById(R.id.tvcreatedate);
            contentDesc = itemView.findViewById(R.id.descrip);
            mainLayout = itemView.findViewById(R.id.main_layout);
            event_layout = itemView.findViewById(R.id.event_layout);
            event_date = itemView.findViewById(R.id.event_date);
            event_time = itemView.findViewById(R.id.event_time);
            layer_icon = itemView.findViewById(R.id.layer_icon);
            file_size = itemView.findViewById(R.id.file_size);
            // Clips the cover image to the outline of its background, so its drawn edges follow
            // that shape.
            contentImage.setClipToOutline(true);
            videos_status = itemView.findViewById(R.id.videos_status);
            info = itemView.findViewById(com.payu.ui.R.id.info);
        }
    }
}
