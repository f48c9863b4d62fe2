/*
 * Binds a list of previous-question records to rows. Each row shows the question HTML in a newly
 * built WebView, plus the day and month taken from the record's response timestamp. setAdapter
 * replaces the list reference as a whole and then redraws every row. Tapping a row's top area
 * opens Previous_Question with the bound position and this adapter's tab id, so that screen's
 * lookup depends on this list's order.
 */
package com.zenbemex;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tech.dips.R;
import com.zalvitec.util.CommonUtils;

import java.lang.ref.WeakReference;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class PreviousQuestionAdapterNew extends RecyclerView.Adapter<PreviousQuestionAdapterNew.ViewHolder> {

    /**
     * Held by reference, not copied, so the caller shares it, and getItemCount reads its current
     * size.
     */
    private ArrayList<PreviousList_db_bean> questionList;
    /**
     * A weak reference does not keep the context from being collected; each use calls get() at
     * bind or click time.
     */
    private final WeakReference<Context> context;
    private final int tabId;

    public PreviousQuestionAdapterNew(ArrayList<PreviousList_db_bean> prevList, Context context, int tabId) {
        this.questionList = prevList;
        this.context=new WeakReference<>(context);
        this.tabId = tabId;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Starts null and is replaced on every bind; the previous instance is destroyed first, so
         * a row holds one WebView at a time.
         */
        private WebView tvPrev_question_webView = null;
        private final TextView tvDate;
        private final LinearLayout linearTop;
        /**
         * Container that receives the WebView; it is emptied before each new one is added.
         */
        private final LinearLayout tvPrev_question;
        private final TextView tvQues_date_month;


        public ViewHolder(View itemView) {
            super(itemView);
            tvDate = itemView.findViewById(R.id.tvques_date);
            linearTop = itemView.findViewById(R.id.lineartop);
            tvPrev_question = itemView.findViewById(R.id.tvprev_question);
            tvQues_date_month=itemView.findViewById(R.id.tvques_date_month);

        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.previous_question_list_new, viewGroup, false);
        return new ViewHolder(view);
    }
    /**
     * Swaps in a new list reference and redraws all rows; later appends to that same list show
     * after the next notify.
     */
    public void setAdapter(ArrayList<PreviousList_db_bean> prevList) {
        this.questionList = prevList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        final int position = viewHolder.getAdapterPosition();
        String question = questionList.get(position).BodyText;
        // The WebView from the previous bind is detached and destroyed before a new one is made;
        // otherwise a recycled row would keep stacking WebViews.
        viewHolder.tvPrev_question.removeAllViews();
        if (viewHolder.tvPrev_question_webView != null) {
            viewHolder.tvPrev_question_webView.destroy();
        }

        viewHolder.tvPrev_question_webView = new WebView(context.get());
        viewHolder.tvPrev_question_webView.setFocusable(false);
        viewHolder.tvPrev_question_webView.setFocusableInTouchMode(false);
        WebSettings q_webSettings = viewHolder.tvPrev_question_webView.getSettings();
        CommonUtils.restrictdatafromcopy(viewHolder.tvPrev_question_webView);
        // Images in the question HTML load automatically, and mixed content is always allowed.
        q_webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        q_webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        q_webSettings.setLoadsImagesAutomatically(true);
        // The style keeps each inline image at most a fifth of the width with its aspect ratio,
        // and justifies the body; with a null base URL, relative links in the HTML have no base to
        // resolve against.
        viewHolder.tvPrev_question_webView.loadDataWithBaseURL(null,
                "<style>img{display: inline;height: auto;max-width: 20% }</style>" + "<div style=\"text-align:justify\">"
                        + question + "</div>",
                "text/html", "UTF-8", null);
        q_webSettings.setDefaultFontSize(11);
        viewHolder.tvPrev_question.addView(viewHolder.tvPrev_question_webView);

        // The listener captures the position of this bind, which is passed with the tab id as the
        // row index for the detail screen.
        viewHolder.linearTop.setOnClickListener(view -> {
            Intent intent = new Intent(context.get(), Previous_Question.class);
            intent.putExtra("position", position);
            intent.putExtra("tabid", tabId);
            context.get().startActivity(intent);

        });

        try {
            // The timestamp is parsed, reformatted as day, abbreviated month and year joined by
            // hyphens, then split on the hyphens; index 0 goes to tvDate and index 1 to
            // tvQues_date_month. A parse error or a missing field is caught below, and neither
            // view is updated in that bind.
            DateFormat inpt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
            Date qusnDate = inpt.parse(questionList.get(position).QodResponseDate);
            SimpleDateFormat sd = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
            String changedateFormate = sd.format(qusnDate);
            String [] formateDate= changedateFormate.split("-");
            if(formateDate.length>2){
                viewHolder.tvDate.setText(formateDate[0]);
            }
            viewHolder.tvQues_date_month.setText(formateDate[1]);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return questionList.size();
    }
}
