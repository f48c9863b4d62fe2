/*
 * Each bookmarked question is drawn in a row with three parts. The question HTML goes into a
 * ClickableWebView, a header shows the test or assignment with its strip background, and a time
 * label is set by comparing the row's time with the row above. Taps on the row, or on the web view
 * inside it, report the position to FilterListItemSelected. notifyDataset replaces the whole list
 * and redraws everything.
 */
package com.calnovo.Activity;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovo.Bean.QuestionAnswerBean;
import com.obsanix.FilterListItemSelected;
import com.tech.dips.R;
import com.zalvitec.util.CommonUtils;

import java.util.ArrayList;

/** Prepares cards for the bookmarked question list
 */

public class BookmarkListAdapter extends RecyclerView.Adapter<BookmarkListAdapter.MyViewHolder> {

    /**
     * This list is the same object the owning activity passed in, and that activity clears it when
     * it reloads.
     */
    private ArrayList<QuestionAnswerBean> mBeans;
    private final FilterListItemSelected filterListItemSelected;

    public BookmarkListAdapter(ArrayList<QuestionAnswerBean> mBeans, FilterListItemSelected filterItemSelected) {
        this.mBeans = mBeans;
        this.filterListItemSelected = filterItemSelected;
    }

    /**
     * The old list is emptied before the new reference is taken. Because the caller shares it, the
     * caller's old list is emptied too, and then every row is redrawn.
     */
    public void notifyDataset(ArrayList<QuestionAnswerBean> mBeans) {
        this.mBeans.clear();
        this.mBeans = mBeans;
        notifyDataSetChanged();
    }


    public int getItemCount() {
        return mBeans.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.bookmark_list_item, parent, false);
        return new MyViewHolder(rowView);
    }


    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Rows are recycled, so the web view is reset and set up again on every bind.
        holder.tvPrev_question_webView.removeAllViews();
        holder.tvPrev_question_webView.setFocusable(false);
        holder.tvPrev_question_webView.setFocusableInTouchMode(false);
        WebSettings settings = holder.tvPrev_question_webView.getSettings();
        CommonUtils.restrictdatafromcopy(holder.tvPrev_question_webView);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        settings.setLoadsImagesAutomatically(true);
        holder.tvPrev_question_webView.setClickable(true);
        holder.tvPrev_question_webView.setVerticalScrollBarEnabled(false);
        holder.tvPrev_question_webView.setHorizontalScrollBarEnabled(false);
        // The body HTML is inserted as it is, inside a justified div. A style rule limits images
        // to 30% of the width so they stay small in the list row.
        holder.tvPrev_question_webView.loadDataWithBaseURL(null, "<style>img{display: inline;height: auto;max-width: 30% }</style>" + "<div style=\"text-align:justify\">" + mBeans.get(position).bodytext + "</div>", "text/html", "UTF-8", null);
        settings.setDefaultFontSize(11);
        int type = mBeans.get(position).type;

        try {
            // Only type 1 is drawn as a test. Any other value is drawn as an assignment, which
            // shows displayType where a test shows its ID.
            if (type == 1) {
                holder.test_name.setText(Html.fromHtml("Test Name : <b>" + mBeans.get(position).testName + "</b>"));
                holder.test_id.setText(Html.fromHtml("ID : <b>" + mBeans.get(position).testId + "</b>"));

                holder.test_bg.setBackground(holder.test_bg.getContext().getResources().getDrawable(R.drawable.test_strip_list));

            } else {
                holder.test_name.setText(Html.fromHtml("Assignment : <b>" + mBeans.get(position).testName + "</b>"));
                holder.test_id.setText(Html.fromHtml(mBeans.get(position).displayType));
                holder.test_bg.setBackground(holder.test_bg.getContext().getResources().getDrawable(R.drawable.assignment_strip_list));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The value stays 0 for the first row, and also when the previous row's time cannot be
        // parsed.
        long previousDate = 0;

        if (position > 0) {
            try {
                previousDate = Long.parseLong(mBeans.get(position - 1).time);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // This parse is not inside a try, unlike the one above, so each bean's time must hold a
        // number.
        CommonUtils.setTimeTextVisibility(Long.parseLong(mBeans.get(position).time),previousDate,holder.timeText);

        // The position is captured at bind time and passed unchanged to the listener.
        holder.main_layout.setOnClickListener(view -> filterListItemSelected.ItemSelected(position));

        // ClickableWebView takes every touch for itself, so its click is forwarded to the row to
        // reach the same listener.
        holder.tvPrev_question_webView.setOnClickListener(view -> {
            holder.main_layout.performClick();
        });

    }

    @Override
    public long getItemId(int position) {
        // Item ids are simply the row positions.
        return position;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView test_name;
        TextView test_id;
        ClickableWebView tvPrev_question_webView;
        TextView timeText;
        RelativeLayout test_bg;
        RelativeLayout main_layout;

        private MyViewHolder(View v) {
            super(v);
            test_name = (TextView) v.findViewById(R.id.test_name);
            test_id = (TextView) v.findViewById(R.id.test_id);
            tvPrev_question_webView = (ClickableWebView) v.findViewById(R.id.tvHeader);
            timeText = (TextView) v.findViewById(R.id.timeText);
            test_bg = (RelativeLayout) v.findViewById(R.id.test_bg);
            main_layout = (RelativeLayout) v.findViewById(R.id.main_layout);
        }

    }
}
