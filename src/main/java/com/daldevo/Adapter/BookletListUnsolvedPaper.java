/*
 * Binds booklet records to RecyclerView rows built from the shared bookletadapter layout. Each
 * holder hides the count strip once, at creation, and limits descriptions to four lines. Binding
 * still fills the content or video count and the chapter count, shows an optional description and
 * loads the cover with Glide. Taps are reported to the listener by position. setList refills, in
 * place, the list held from the constructor.
 */
package com.daldevo.Adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.daldevo.Bean.Booklet_bean;
import com.tech.dips.R;
import com.tech.sharInstitute.FilterListItemSelected;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class BookletListUnsolvedPaper extends RecyclerView.Adapter<BookletListUnsolvedPaper.MyViewHolder> {

    /**
     * Held by reference, so setList changes the caller's list object as well.
     */
    private final ArrayList<Booklet_bean> bookletList;
    private final boolean isFromVideo;
    private final FilterListItemSelected itemSelected;
    private final Context context;

    public BookletListUnsolvedPaper(ArrayList<Booklet_bean> bookletList, boolean isFromVideo,
                                    Context context,
                                    FilterListItemSelected itemSelected) {
        this.bookletList = bookletList;
        this.isFromVideo = isFromVideo;
        this.itemSelected = itemSelected;
        this.context = context;
    }

    /**
     * Does nothing when the held list is null; otherwise replaces its contents and redraws every
     * row.
     */
    public void setList(List<Booklet_bean> mList) {
        if (bookletList != null) {
            bookletList.clear();
            bookletList.addAll(mList);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return bookletList.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Uses the same layout as the general booklet list; MyViewHolder applies the differences.
        View itemView = inflater.inflate(R.layout.bookletadapter, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.bookletTitle.setText(bookletList.get(position).BookletName);

        if (!isFromVideo) {
            // Parse failures on null or non-numeric totals are not caught. Example: "4", "0" and
            // "2" give "Contents : 6".
            int total = Integer.parseInt(bookletList.get(position).EbookletTotalHtml) +
                    Integer.parseInt(bookletList.get(position).EbookletTotalFile) +
                    Integer.parseInt(bookletList.get(position).EbookletTotalVideo);
            // The markup matches the general list, but the bold count uses a different fixed
            // colour.
            holder.contentCount.setText(Html.fromHtml("Contents : <b><font color='#00b5e5'>"
                    + total + "</font></b>"), TextView.BufferType.SPANNABLE);
        } else {
            int total = Integer.parseInt(bookletList.get(position).EbookletTotalVideo);
            holder.contentCount.setText(Html.fromHtml("Videos : <b><font color='#00b5e5'>"
                    + total + "</font></b>"), TextView.BufferType.SPANNABLE);
        }

        // TotalChapterCount is concatenated as it is, without parsing.
        holder.chapterCount.setText(Html.fromHtml("Chapters : <b><font color='#00b5e5'>"
                + bookletList.get(position).TotalChapterCount + "</font></b>"), TextView.BufferType.SPANNABLE);

        // The book icon is shown while the cover loads and also if the load fails.
        Glide.with(context)
                .load(bookletList.get(position).BookletCoverImage)
                .placeholder(R.drawable.ic_book_item_icon)
                .error(R.drawable.ic_book_item_icon)
                .into(holder.bookletImage);

        // A description that is null, the word "null" in any letter case, or empty counts as
        // absent and collapses the view.
        if (bookletList.get(position).BookletDescription != null &&
                !bookletList.get(position).BookletDescription.equalsIgnoreCase("null")
                && !bookletList.get(position).BookletDescription.equalsIgnoreCase("")) {
            holder.desc.setVisibility(View.VISIBLE);
            holder.desc.setText(bookletList.get(position).BookletDescription);
        } else {
            holder.desc.setVisibility(View.GONE);
        }

        // The listener receives the position captured at bind time.
        holder.mainLayout.setOnClickListener(view -> itemSelected.ItemSelected(position));
    }

    /**
     * Reformats the timestamp as month, day and year. Any exception, including null input or a
     * parse failure, returns the input unchanged.
     */
    private String getDate(String date) {
        try {
            DateFormat simple = new SimpleDateFormat("yyyy-MM-dd'T'hh:mm:ss.sss", Locale.getDefault());
            Date result = simple.parse(date);
            SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
            return sdf.format(result);
        } catch (Exception e) {
            e.printStackTrace();
            return date;
        }
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Caches the row's view lookups and applies this list's fixed layout changes once per inflated
     * row.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView bookletTitle, desc;
        TextView createDate;
        TextView totalHtml, totalFile, totalVideo;
        TextView chapterCount, contentCount;
        ImageView bookletImage;
        RelativeLayout mainLayout;
        LinearLayout linear_layout_count;

        private MyViewHolder(View itemView) {
            super(itemView);
            bookletTitle = itemView.findViewById(R.id.tvHeader);
            bookletImage = itemView.findViewById(R.id.imageView1);
            createDate = itemView.findViewById(R.id.tvcreatedate);
            linear_layout_count = itemView.findViewById(R.id.linear_layout_count);
            // Set only at creation; binding never makes this strip visible, so it stays hidden on
            // recycled rows too.
            linear_layout_count.setVisibility(View.GONE);
            desc = itemView.findViewById(R.id.descrip);
            // Every row's description is capped at four lines.
            desc.setMaxLines(4);
            totalHtml = itemView.findViewById(R.id.total_html);
            totalFile = itemView.findViewById(R.id.totalfile);
            totalVideo = itemView.findViewById(R.id.total_videos);
            chapterCount = itemView.findViewById(R.id.chaptercount);
            contentCount = itemView.findViewById(R.id.contentcount);
            mainLayout = itemView.findViewById(R.id.main_layout);
        }
    }
}
