/*
 * Lists recently assigned study material in a RecyclerView, each row showing the ebook and
 * chapter, the content title, a thumbnail, a creation date and a status label. The label and
 * default image depend on the item. Live events are checked against the current time to show LIVE
 * or Yet to Start, along with a date and time window. HTML content reads Read Now, and file
 * content reads Download, or the open_file string when an encrypted local copy exists in the study
 * material folder. Other content types read Watch Now. Taps go to the FilterListItemSelected
 * callback with the row position. For a file not yet saved locally, a Yes/No dialog asks first,
 * and only Yes passes the tap on.
 */
package com.zenvinex.adapter;

import android.annotation.SuppressLint;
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
import com.zenvinex.viewmodel.RecentlyStudyMaterialAssigned;
import com.daldevo.Activity.BookletChapterContent;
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

public class DashboardStudyContentAdapter extends RecyclerView.Adapter<DashboardStudyContentAdapter.MyViewHolder> {
    /**
     * Shared with the caller, not copied: the constructor keeps the passed reference, and setList
     * clears and refills that same object.
     */
    private final ArrayList<RecentlyStudyMaterialAssigned> contentList;
    private final Context context;
    private final FilterListItemSelected filterListItemSelected;
    /**
     * Folder for downloaded study material, resolved once in the constructor and used to check
     * whether a file row already has a local copy.
     */
    private final File studyMaterialDir;
    /**
     * The most recent confirmation dialog built by a click; both of its buttons dismiss it through
     * this field.
     */
    private AlertDialog alertDialog = null;
    public void setList(List<RecentlyStudyMaterialAssigned> list){
        if(contentList!=null){
            contentList.clear();
            contentList.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Rebinds a single row, so its label and the local-file check are worked out again.
     */
    public void notifyPos(int pos){
        notifyItemChanged(pos);
    }
    public DashboardStudyContentAdapter(ArrayList<RecentlyStudyMaterialAssigned> contentList, Context context, FilterListItemSelected filterListItemSelected) {
        this.contentList = contentList;
        this.context = context;
        this.filterListItemSelected = filterListItemSelected;
        studyMaterialDir = CommonUtils.getstudymaterialFile(context);
    }

    @Override
    public int getItemCount() {
        return contentList.size();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_dash_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Any exception while binding, such as a ContentType that is not an integer, is only
        // printed, and the row keeps whatever views were not yet set from its previous use.
        try {
            holder.contentTitle.setText(contentList.get(position).EbookName + " - " + contentList.get(position).ChapterName);
            holder.book_name.setText( contentList.get(position).ContentTitle);
            // The drawable used as placeholder, error image and fallback thumbnail, chosen by
            // content type below.
            int def;
            String value="Yet to Start";
            if (contentList.get(position).IsLiveEvent) {
                try {
                    // Start and end are parsed in the device time zone; a null string throws
                    // NullPointerException and a malformed one throws ParseException, and both are
                    // handled by the catch below.
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
                    Date startDate = format.parse(contentList.get(position).StartDateTime);
                    long startTime = 0;
                    if (startDate != null) {
                        startTime = startDate.getTime();
                    }
                    Date endDate = format.parse(contentList.get(position).EndDateTime);
                    long endTime = 0;
                    if (endDate != null) {
                        endTime = endDate.getTime();
                    }
                    // The window is inclusive: a time equal to the start or the end counts as
                    // LIVE. Outside the window the label stays Yet to Start, with 15/5/15/5
                    // padding.
                    if (System.currentTimeMillis() >= startTime &&
                            System.currentTimeMillis() <= endTime) {
                        value = "LIVE";
                        holder.createDate.setBackground(context.getResources().getDrawable(R.drawable.round_corner_button_25gradient));
                    } else {
                        holder.createDate.setPadding(15, 5, 15, 5);
                        holder.createDate.setBackground(context.getResources().getDrawable(R.drawable.round_corner_button_25gradient));
                    }
                    holder.event_layout.setVisibility(View.VISIBLE);
                    // Shows the window as day/month ranges and as 12-hour times with an AM/PM
                    // marker.
                    holder.event_date.setText(CommonUtils.getTime(startTime, "dd/MM") + " - " + CommonUtils.getTime(endTime, "dd/MM"));
                    holder.event_time.setText(CommonUtils.getTime(startTime, "hh:mm a") + " - " + CommonUtils.getTime(endTime, "hh:mm a"));
                } catch (ParseException | NullPointerException e) {
                    holder.event_layout.setVisibility(View.GONE);
                    holder.createDate.setPadding(15, 5, 15, 5);
                    holder.createDate.setBackground(context.getResources().getDrawable(R.drawable.round_corner_button_25gradient));
                    e.printStackTrace();
                }
                def=R.drawable.video_def;
            } else {
                // Non-live rows restore the background and padding saved when the holder was made,
                // because a recycled holder may still carry live-event styling.
                holder.event_layout.setVisibility(View.GONE);
                holder.createDate.setBackground(holder.createDateBackground);
                holder.createDate.setPadding(holder.createDatePadding[0], holder.createDatePadding[1], holder.createDatePadding[2], holder.createDatePadding[3]);
                // ContentType is parsed from a string at each check. HTML gives Read Now, FILE
                // gives Download with the pdf image, and any other integer gives Watch Now with
                // the video image.
                if(Integer.parseInt(contentList.get(position).ContentType)== BookletChapterContent.CONTENTTYPE_HTML){
                    value="Read Now";
                    def=R.drawable.html_def;
                }else if(Integer.parseInt(contentList.get(position).ContentType)==BookletChapterContent.CONTENTTYPE_FILE){
                    value="Download";
                    def=R.drawable.pdf_def;
                    holder.createDate.setPadding(15, 5, 15, 5);
                }else {
                    value="Watch Now";
                    def=R.drawable.video_def;
                }
            }
            // Only a path starting with http is loaded as a remote thumbnail; anything else,
            // including null, shows the default image for the type.
            if(contentList.get(position).ThumbnailPath!=null&&contentList.get(position).ThumbnailPath.startsWith("http"))
                Glide.with(holder.contentImage.getContext()).load(contentList.get(position).ThumbnailPath).placeholder(def).error(def).into(holder.contentImage);
            else
                Glide.with(context).load(def).placeholder(def).error(def).into(holder.contentImage);
            holder.createDate.setText(value);
            try {
                // A null or unparsable CreateDate hides the date line instead of leaving text from
                // a recycled row.
                holder.contentDesc.setText(getDate(contentList.get(position).CreateDate));
                holder.contentDesc.setVisibility(View.VISIBLE);
            } catch (Exception ex) {
                holder.contentDesc.setVisibility(View.GONE);
            }
            if(Integer.parseInt(contentList.get(position).ContentType)== BookletChapterContent.CONTENTTYPE_FILE){
                String fileName =contentList.get(position).FileNames;
                // Downloaded PDFs are stored encrypted with an .stm extension
                String localName = fileName!=null?fileName.substring(fileName.lastIndexOf('/') + 1):"";
                // Example: a FileNames value ending in "/notes/Chapter1.PDF" becomes
                // "encryptchapter1.stm". A name containing neither .pdf nor .stm is used
                // unchanged.
                localName = localName.toLowerCase().contains(".pdf") || localName.contains(".stm") ? "encrypt" + localName.toLowerCase().replace(".pdf", ".stm") : localName;
                File localFile = new File(studyMaterialDir.getAbsolutePath(), localName);
                // When the encrypted copy exists, the label switches to open_file, overriding
                // Download.
                if (studyMaterialDir.exists() && localFile.exists()) {
                    holder.createDate.setText(R.string.open_file);
                }
            }
            // The listener captures the bind-time position and repeats the same local-name rule,
            // so the dialog decision matches the label the row shows.
            holder.mainLayout.setOnClickListener(v -> {
                //Download
                if(Integer.parseInt(contentList.get(position).ContentType)==BookletChapterContent.CONTENTTYPE_FILE){
                    String fileName =contentList.get(position).FileNames;
                    String localName=fileName!=null?fileName.substring(fileName.lastIndexOf('/') + 1):"";
                    // Names are rewritten the same way as in the bind above.
                    localName=localName.toLowerCase().contains(".pdf") || localName.contains(".stm")?"encrypt"+localName.toLowerCase().replace(".pdf",".stm"):localName;
                    File localFile= new File(studyMaterialDir.getAbsolutePath(),localName) ;

                    // A confirmation is asked only when the folder exists and the file does not.
                    // If the folder itself is missing, the tap goes straight to the callback, as
                    // it does for a file already present.
                    if (studyMaterialDir.exists()&&!(localFile.exists())){
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setMessage("Do you want to downloaded this file ?");
                        builder.setPositiveButton("Yes", (dialog, which) -> {
                            try {
                                // Yes passes the position to the callback; any exception from the
                                // callback or from dismissing the dialog is ignored.
                                filterListItemSelected.ItemSelected(position);
                                if(alertDialog!=null&&alertDialog.isShowing()){
                                    alertDialog.dismiss();
                                }
                            }catch (Exception ex){

                            }
                        });
                        builder.setNegativeButton("No", (dialog, which) -> {
                            try {
                                if(alertDialog!=null&&alertDialog.isShowing()){
                                    alertDialog.dismiss();
                                }
                            }catch (Exception ex){

                            }
                        });
                        // Stored in the field so both buttons can dismiss it; tapping outside the
                        // dialog does not cancel it.
                        alertDialog=builder.create();
                        alertDialog.setCanceledOnTouchOutside(false);
                        alertDialog.show();

                    }else {
                        filterListItemSelected.ItemSelected(position);

                    }
                }else {
                    filterListItemSelected.ItemSelected(position);

                }
            });

        }catch (Exception ex){
            ex.printStackTrace();
        }

    }

    /**
     * Converts a yyyy-MM-dd'T'HH:mm:ss timestamp to a short month name, a two-digit day and a
     * four-digit year. It uses the US locale, so month names stay English whatever the device
     * language. Other formats throw ParseException.
     */
    private String getDate(String date) throws ParseException {
        SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        Date date1 = input.parse(date);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.US);
        return simpleDateFormat.format(date1);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView contentTitle, contentDesc, createDate,event_date,event_time;
        ImageView contentImage;
        RelativeLayout mainLayout,image_layout;
        LinearLayout event_layout;
        /**
         * The status label's inflated background and padding, saved so non-live rows can undo
         * live-event styling on a recycled holder.
         */
        final Drawable createDateBackground;
        final int[] createDatePadding;
        TextView book_name;
        private MyViewHolder(View itemView) {
            super(itemView);
            contentTitle = itemView.findViewById(R.id.contenttitle);
            contentImage = itemView.findViewById(R.id.imageView1);
            createDate = itemView.findViewById(R.id.tvcreatedate);
            createDateBackground = createDate.getBackground();
            createDatePadding = new int[]{createDate.getPaddingLeft(), createDate.getPaddingTop(), createDate.getPaddingRight(), createDate.getPaddingBottom()};
            contentDesc = itemView.findViewById(R.id.descrip);
            mainLayout = itemView.findViewById(R.id.main_layout);
            event_layout =  itemView.findViewById(R.id.event_layout);
            event_date= itemView.findViewById(R.id.event_date);
            event_time= itemView.findViewById(R.id.event_time);
            image_layout= itemView.findViewById(R.id.image_layout);
            book_name= itemView.findViewById(R.id.book_name);
            // Clips the thumbnail to its view outline, so the image follows the shape of its
            // background.
            contentImage.setClipToOutline(true);
        }
    }
}
