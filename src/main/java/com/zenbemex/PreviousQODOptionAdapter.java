/*
 * Shows the options of one reviewed question as a read-only RecyclerView list, with each row
 * rendering the option's HTML in a newly created WebView. Rows come from the constructor or from
 * notifyData, and notifyData also sets answerId, the user's answer. On bind, setWebView picks the
 * row's badge and border: the correct option, the user's wrong pick, or a plain option with its
 * Marker. The border drawable is applied only once the WebView has a measured height, through a
 * layout listener that runs a single time. The checkbox is hidden and disabled in every row.
 */
package com.zenbemex;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tech.dips.R;
import com.velvoto.Activity.Online_ExamActivity;
import com.velvoto.Activity.SuperAwesomeCardFragment;
import com.zalvitec.util.CommonUtils;

import java.util.ArrayList;

public class PreviousQODOptionAdapter extends RecyclerView.Adapter<PreviousQODOptionAdapter.MyViewHolder> {
    /**
     * Always a fresh copy filled with addAll, so the caller can later change or clear its own list
     * without affecting the rows.
     */
    private ArrayList<PreviousQODOptionBean> optionList;
    private final Context context;
    private String answerId;



    public PreviousQODOptionAdapter(Context context, ArrayList<PreviousQODOptionBean> objects) {

        optionList = new ArrayList<>();
        optionList.addAll(objects);
        this.context = context;
    }


    /**
     * answerId stays null until this runs. setWebView matches answerId, so call this before
     * binding any row.
     */
    public void notifyData(ArrayList<PreviousQODOptionBean> objects, String answerId) {
        this.answerId = answerId;
        optionList = new ArrayList<>();
        optionList.addAll(objects);
        notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
        return optionList.size();
    }

    @Override
    public void setHasStableIds(boolean hasStableIds) {
        // Ignores the argument and always turns stable ids on; getItemId supplies the position as
        // the id.
        super.setHasStableIds(true);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.option_item_new, parent, false);
        return new MyViewHolder(itemView);

    }

    @SuppressWarnings("ConstantConditions")
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private final LinearLayout optionLayout;
        private final CheckBox optionCheckBox;
        private final RelativeLayout mainLayout;
        private final TextView countTextView;

        private MyViewHolder(View itemView) {
            super(itemView);
            optionLayout = itemView.findViewById(R.id.webView_opt);
            optionCheckBox = itemView.findViewById(R.id.radio_answer);
            optionCheckBox.setVisibility(View.GONE);
            mainLayout = itemView.findViewById(R.id.option_main_layout);
            countTextView = itemView.findViewById(R.id.count_text_view);
            // The badge's original background is kept in the view's tag so a recycled row that
            // showed a correct or wrong badge can be restored to it.
            countTextView.setTag(R.id.count_text_view, countTextView.getBackground());
        }
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final int adapterPosition = holder.getAdapterPosition();
        boolean isChecked = optionList.get(adapterPosition).questionSelected == 1;
        setWebView(holder.optionLayout, optionList.get(adapterPosition).OptionText, holder.optionCheckBox, isChecked, optionList.get(adapterPosition).OptId + "", optionList.get(adapterPosition), holder.countTextView, holder.mainLayout, adapterPosition);


        holder.optionCheckBox.setEnabled(false);
    }

    private void setWebView(LinearLayout optionLayout, String optionText, final CheckBox optionCheckBox1, boolean isChecked, String optionId, PreviousQODOptionBean previousQODOptionBean, TextView countTextView, RelativeLayout mainLayout, int position) {
        // optionId is built from an int, so it is never empty here and the layout is shown.
        if (optionId.equalsIgnoreCase("")) {
            optionLayout.setVisibility(View.GONE);
        } else {
            optionLayout.setVisibility(View.VISIBLE);
        }
        // Default border, replaced for correct or wrong rows; setWebViewHeight applies it to
        // mainLayout later.
        int drawable = R.drawable.question_option_bg;
        // The correct option wins, even if the user picked it. Otherwise the option is marked
        // wrong when answerId contains its OptId as a whole id. A plain option shows its Marker.
        if (previousQODOptionBean.IsAnswer) {
            countTextView.setBackground(context.getResources().getDrawable(R.drawable.correct_small));
            drawable = R.drawable.correct_shadow_border;
            countTextView.setText("");
        } else if (CommonUtils.containsId(answerId, previousQODOptionBean.OptId)) {
            countTextView.setBackground(context.getResources().getDrawable(R.drawable.wreong_small));
            drawable = R.drawable.wrong_shadow_border;
            countTextView.setText("");
        } else {
            // Resets a recycled row: the checkbox gets its normal selector and unchecked state,
            // and the badge gets its saved background and the option's Marker text.
            optionCheckBox1.setButtonDrawable(R.drawable.custom_radio_button_selector);
            optionCheckBox1.setChecked(false);
            countTextView.setBackground((Drawable) countTextView.getTag(R.id.count_text_view));
            countTextView.setText(previousQODOptionBean.Marker);
        }
        optionCheckBox1.setTag(optionId);

        // Only the first child is checked. The old WebView is destroyed after removal, so each
        // bind leaves exactly one WebView in the layout.
        WebView oldWebView = optionLayout.getChildCount() > 0 && optionLayout.getChildAt(0) instanceof WebView ? (WebView) optionLayout.getChildAt(0) : null;
        optionLayout.removeAllViews();
        if (oldWebView != null) {
            oldWebView.destroy();
        }
        WebView webView = new WebView(context);
        setWebViewSetting(webView);
        String text;
        // OptionText must not be null, since replaceAll on null throws a NullPointerException.
        String substringText = replaceSpecialCharacter(optionText);

        text = "<html><body style=\"text-align:justify\"> %s </body></Html>";
        String mimeType = "text/html";
        String encoding = "utf-8";

        // Example: "<p>42</p>" has its leading tag replaced and becomes " 42</p>", which then sits
        // between the body tags.
        String myHtmlString = String.format(text, substringText);
        webView.loadDataWithBaseURL("", myHtmlString, mimeType, encoding, null);
        optionLayout.addView(webView);
        setWebViewHeight(webView, mainLayout, drawable);
    }

    private void setWebViewHeight(final WebView webView, final RelativeLayout foreground, final int drawable) {
        webView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // A layout pass can report a height of 0 before the page has content. The border
                // waits for a positive height, and then the listener removes itself so it runs
                // once per WebView.
                if (webView.getMeasuredHeight() > 0) {
                    webView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    foreground.setBackgroundResource(drawable);
                }

            }
        });
    }

    /**
     * First, each newline becomes a space. Then a leading tag becomes a space. Finally, &nbsp;
     * becomes a space.
     */
    private String replaceSpecialCharacter(final String optionText) {
        // Example: "\n<b>A&nbsp;B</b>" becomes " <b>A&nbsp;B</b>", then " A&nbsp;B</b>", then " A
        // B</b>".
        return optionText.replaceAll("\n", " ").replaceFirst("^\\s*<[^>]*>", " ").replaceAll("&nbsp;", " ");
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setWebViewSetting(WebView webContent) {
        CommonUtils.restrictdatafromcopy(webContent);
        WebSettings settings = webContent.getSettings();
        webContent.setVerticalScrollBarEnabled(false);
        // Each of the five font types maps to a text zoom from 50 to 150 percent; any other value
        // leaves the WebView's default zoom.
        switch (SuperAwesomeCardFragment.fontType) {
            case Online_ExamActivity.FONT_TYPE_SMALLEST:
                settings.setTextZoom(50);
                break;
            case Online_ExamActivity.FONT_TYPE_SMALLER:
                settings.setTextZoom(75);
                break;
            case Online_ExamActivity.FONT_TYPE_NORMAL:
                settings.setTextZoom(100);
                break;
            case Online_ExamActivity.FONT_TYPE_LARGER:
                settings.setTextZoom(125);
                break;
            case Online_ExamActivity.FONT_TYPE_LARGEST:
                settings.setTextZoom(150);
                break;
        }
        settings.setDefaultFontSize(12);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setAppCacheEnabled(false);
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setLoadsImagesAutomatically(true);
        settings.setSaveFormData(false);
        // resumeTimers acts on the timers of all WebViews in the process, not only this one.
        webContent.resumeTimers();
        webContent.setWebChromeClient(new WebChromeClient());
    }


    @Override
    public long getItemId(int i) {
        // The position is used as the id, matching the forced stable ids; the ids shift whenever
        // notifyData replaces the list.
        return i;
    }


}
