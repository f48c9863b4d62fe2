/*
 * Backs a RecyclerView list of subjective-answer results, one row per SubjectiveResultBean.
 * onCreateViewHolder inflates a row and MyViewHolder caches its views. onBindViewHolder then fills
 * them: setWebView and setWebViewSetting render the question text as HTML, and setSpannable draws
 * the marks. It also wires the remark link to showRemarkDialog and the video icon to
 * ExoPlayerActivity. The beans are copied into the adapter's own list when it is built, so later
 * changes to the caller's list are not shown.
 */
package com.obsanix.Adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.player.ExoPlayerActivity;
import com.obsanix.Bean.SubjectiveResultBean;
import com.tech.dips.R;
import com.zalvitec.util.CommonUtils;

import java.util.ArrayList;

public class SubjectivePaperAdapter extends RecyclerView.Adapter<SubjectivePaperAdapter.MyViewHolder> {

    /**
     * The adapter's own copy of the beans. Only the constructor fills it, so getItemCount stays at
     * the size passed in.
     */
    private final ArrayList<SubjectiveResultBean> arrayList = new ArrayList<>();
    private final Context context;

    public SubjectivePaperAdapter(Context context, ArrayList<SubjectiveResultBean> beans) {
        this.arrayList.addAll(beans);
        this.context = context;
    }


    /**
     * Uses the row position as the item id.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.aa_subjective_result_adapter_item, parent, false);
        return new MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // Reads the holder's current adapter position and uses it both to fetch the bean and to
        // number the row, so the first row shows "(1)".
        int pos = holder.getAdapterPosition();
        SubjectiveResultBean item = arrayList.get(pos);
        holder.quesCountTextView.setText("(" + (pos + 1) + ")");
        setWebView(holder.optionLayout, item.getQuestionText());
        // The underline flag is OR'd into the existing paint flags, which keeps any others already
        // set. Repeating this on a recycled row changes nothing.
        holder.remarksTextView.setPaintFlags(holder.remarksTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // A null or empty remark hides the link. The click listener is still attached, but a view
        // set to GONE receives no taps.
        if (item.getRemarks() == null || item.getRemarks().equalsIgnoreCase("")) {
            holder.remarksTextView.setVisibility(View.GONE);
        } else {
            holder.remarksTextView.setVisibility(View.VISIBLE);
        }
        holder.remarksTextView.setOnClickListener(v ->
                showRemarkDialog(item.getRemarks()));

        // The icon shows only for a non-null, non-empty link. The click handler checks again and
        // shows a toast if the link is missing.
        holder.videoImageView.setVisibility(item.getVideoLink() != null && !item.getVideoLink().equalsIgnoreCase("") ? View.VISIBLE : View.GONE);
        holder.videoImageView.setOnClickListener((v) -> {
            if (item.getVideoLink() == null || item.getVideoLink().equalsIgnoreCase("")) {
                Toast.makeText(context, "No Video Provided", Toast.LENGTH_LONG).show();
            } else {
                // The player receives an empty title and content, position 0, and the link under
                // the "filenamelink" key.
                Intent intent = new Intent(context, ExoPlayerActivity.class);
                intent.putExtra("contenttitle", "")
                        .putExtra("content", "")
                        .putExtra("position", 0)
                        .putExtra("filenamelink",item.getVideoLink());
                context.startActivity(intent);
            }
        });
        // The marks are turned into strings by concatenation, then drawn as a colored label
        // followed by a differently colored value, e.g. "User Marks : 4".
        setSpannable(holder.questionMarksTextView, "Question Marks : ", item.getQuestionMarks() + "");
        setSpannable(holder.userMarksTextView, "User Marks : ", item.getUserMark() + "");
    }

    /**
     * Sets the head first and then appends the value, so the text always reads head followed by
     * value. Each part carries its own ForegroundColorSpan covering its full length.
     */
    private void setSpannable(TextView textView, String head, String value) {
        Spannable headSpan = new SpannableString(head);
        headSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#063D66")), 0, headSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(headSpan);
        Spannable valueSpan = new SpannableString(value);
        valueSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#0961A6")), 0, valueSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.append(valueSpan);
    }

    /**
     * The dialog can't be closed by the back key or an outside tap. Only the positive button,
     * labeled with the cancel string, dismisses it.
     */
    private void showRemarkDialog(String mRemarks) {
        new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.remark))
                .setMessage(mRemarks)
                .setPositiveButton(context.getString(R.string.cancel), (dialog, which) -> dialog.dismiss())
                .setCancelable(false)
                .setIcon(R.drawable.alert)
                .show();
    }


    /**
     * Holds the row's views, looked up once by id so that binding never searches the layout again.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView quesCountTextView, questionMarksTextView, userMarksTextView, remarksTextView;
        LinearLayout optionLayout;
        ImageView videoImageView;


        private MyViewHolder(View itemView) {
            super(itemView);
            quesCountTextView = itemView.findViewById(R.id.count_text_view);
            optionLayout = itemView.findViewById(R.id.webView_opt);
            questionMarksTextView = itemView.findViewById(R.id.question_marks);
            userMarksTextView = itemView.findViewById(R.id.user_marks);
            remarksTextView = itemView.findViewById(R.id.remarks);
            videoImageView = itemView.findViewById(R.id.video_link);

        }
    }

    /**
     * Builds a new WebView on every bind. Clearing the layout first keeps a recycled row from
     * stacking one WebView per bind. The text goes raw into a justified HTML body, so its markup
     * renders, and a null text shows as the word null.
     */
    private void setWebView(LinearLayout optionLayout, String optionValue) {
        optionLayout.setVisibility(View.VISIBLE);
        WebView optionWebView = new WebView(context);
        optionLayout.removeAllViews();
        setWebViewSetting(optionWebView);
        //constructing the final string
        String finalWebString = String.format("<html><body style=\"text-align:justify\"> %s </body></Html>", optionValue);
        // Loads the page as UTF-8 HTML with an empty base URL and no history URL.
        optionWebView.loadDataWithBaseURL("", finalWebString, "text/html", "utf-8", null);
        optionLayout.addView(optionWebView);
    }


    /**
     * Runs CommonUtils.restrictdatafromcopy on the view, then sets a default font size of 12 and
     * hides the vertical scrollbar. It also enables JavaScript and automatic image loading, and
     * turns off saved form data.
     */
    private void setWebViewSetting(WebView optionWebView) {
        CommonUtils.restrictdatafromcopy(optionWebView);
        WebSettings settings = optionWebView.getSettings();
        optionWebView.setVerticalScrollBarEnabled(false);
        settings.setDefaultFontSize(12);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setAppCacheEnabled(false);
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setLoadsImagesAutomatically(true);
        settings.setSaveFormData(false);
        // resumeTimers is process-wide: it restarts timers for every WebView, not just this one.
        optionWebView.resumeTimers();
        optionWebView.setWebChromeClient(new WebChromeClient());
    }


}
