/*
 * Shows the options of an answered question, each rendered as HTML in its own WebView with the
 * check box disabled. onBindViewHolder hands each option to setWebView, which picks a correct,
 * wrong or plain style and rebuilds the WebView. setWebViewHeight then applies the row border once
 * the WebView has been laid out. Text size follows the static font type in
 * SuperAwesomeCardFragment, which is read each time a row is bound.
 */
package com.obsanix.Adapter;

import android.content.Context;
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
import com.velvoto.Bean.OptionsItem;
import com.zalvitec.util.CommonUtils;

import java.util.ArrayList;

public class ResultOptionAdapter extends RecyclerView.Adapter<ResultOptionAdapter.MyViewHolder> {
    private final Context context;
    /**
     * Always a copy, because the constructor and notifyData both copy the given options.
     */
    private ArrayList<OptionsItem> optionList=new ArrayList<>();

    public ResultOptionAdapter(Context context, ArrayList<OptionsItem> optionsItemList, int measuredWidth) {
        optionList.addAll(optionsItemList);
        this.context = context;
    }

    public void notifyData(ArrayList<OptionsItem> optionsItemList) {
        // A fresh list is built, so the caller's list is not changed; every row is then redrawn.
        optionList=new ArrayList<>();
        optionList.addAll(optionsItemList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return optionList.size();
    }

    @Override
    public void setHasStableIds(boolean hasStableIds) {
        // Any argument is replaced by true, so stable ids are turned on whenever this is called;
        // the ids are row positions.
        super.setHasStableIds(true);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.option_item_new, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final int pos = holder.getAdapterPosition();
        setWebView(holder.optionLayout, optionList.get(pos).getOptionText(), holder.optionCheckBox,
                optionList.get(pos).getQuestionSelected() == 1,optionList.get(pos).getOptId()+"",
                optionList.get(pos), holder.countTextView,holder.mainLayout,pos);
        holder.optionCheckBox.setEnabled(false);
    }

    private void setWebView(LinearLayout webViewOpt, String strOption,
                            CheckBox checkBox, boolean isOptionSelected,
                            String optId,OptionsItem optionsItem,
                            TextView countTextView,RelativeLayout mainLayout,int pos) {
        int drawable;
        countTextView.invalidate();
        // optId is the option id joined with "", so the layout is hidden only when that id's text
        // is empty.
        if (optId.equalsIgnoreCase("")){
            webViewOpt.setVisibility(View.GONE);
        }else {
            webViewOpt.setVisibility(View.VISIBLE);
        }
        // A correct option gets the correct icon and border, and an option the student chose that
        // is not correct gets the wrong ones; the marker label is cleared in both cases.
        if (optionsItem.IsAnswer || optionsItem.IsStudentAnswer){
            if (optionsItem.IsAnswer){
                checkBox.setChecked(true);
                countTextView.setText("");
                countTextView.setBackground(context.getResources().
                        getDrawable(R.drawable.correct_small));
                drawable=R.drawable.correct_shadow_border;
            }else {
                checkBox.setChecked(false);
                countTextView.setText("");
                countTextView.setBackground(context.getResources().
                        getDrawable(R.drawable.wreong_small));
                drawable=R.drawable.wrong_shadow_border;
            }
        }else {
            checkBox.setButtonDrawable(R.drawable.custom_radio_button_selector);
            checkBox.setChecked(false);
            // The marker is shown as a label only when it is neither "true" nor "false"; for
            // example "B" shows "B.".
            if (!optionsItem.getMarker().equalsIgnoreCase("true")
                    && !optionsItem.getMarker().equalsIgnoreCase("false")) {
                countTextView.setText(optionList.get(pos).getMarker() + ".");
            } else {
                countTextView.setText("");
            }
            countTextView.setBackground(null);
            drawable=R.drawable.question_option_bg;
        }
        // This call sets the final state, so the setChecked calls above do not decide it.
        checkBox.setChecked(isOptionSelected);
        checkBox.setTag(optId);
        // The previous WebView is dropped and a new one is made on every bind, so no page state
        // carries over between recycled rows.
        webViewOpt.removeAllViews();
        WebView webView = new WebView(context);
        setWebViewSetting(webView);
        String replacedString = replaceSpecialCharacter(strOption);
        String mimeType = "text/html";
        String encoding = "utf-8";
        // The cleaned option text fills the %s inside a justified HTML body.
        String htmlString = "<html><body style=\"text-align:justify\"> %s </body></Html>";
        String text = String.format(htmlString, replacedString);
        // Loaded with an empty base URL and no history URL.
        webView.loadDataWithBaseURL("", text, mimeType, encoding, null);
        webViewOpt.addView(webView);
        setWebViewHeight(webView,mainLayout,drawable);
    }

    private void setWebViewHeight(final WebView webView,
                                  final RelativeLayout foreground, final int drawable) {
        ViewTreeObserver observer = webView.getViewTreeObserver();
        // Runs on each layout pass until the WebView has a measured height above 0; then the
        // listener removes itself and the border drawable is set once.
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int heightOfLayout = webView.getMeasuredHeight();
                if (heightOfLayout > 0) {
                    webView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    foreground.setBackgroundResource(drawable);
                }
            }
        });
    }

    private String replaceSpecialCharacter(String str) {
        // Turns each newline into a space, then removes a leading tag. For example, "<p>x\ny"
        // gives " x y".
        str = str.replaceAll("\n", " ");
        str = str.replaceFirst("^\\s*<[^>]*>", " ");
        // "&nbsp;" also becomes a plain space.
        str = str.replaceAll("&nbsp;", " ");
        // "&amp;" becomes a space, not "&". For example, "a &amp; b" gives "a   b".
        str = str.replaceAll("&amp;", " ");
        return str;
    }

    private void setWebViewSetting(WebView myWebView) {
        CommonUtils.restrictdatafromcopy(myWebView);
        WebSettings webSettings = myWebView.getSettings();
        webSettings.setAllowFileAccess(true);
        myWebView.setVerticalScrollBarEnabled(false);
        // Maps the font type to a text zoom between 50 and 150 percent; a value that matches no
        // case leaves the WebView's default zoom.
        switch (SuperAwesomeCardFragment.fontType) {
            case Online_ExamActivity.FONT_TYPE_SMALLEST:
                webSettings.setTextZoom(50);
                break;
            case Online_ExamActivity.FONT_TYPE_SMALLER:
                webSettings.setTextZoom(75);
                break;
            case Online_ExamActivity.FONT_TYPE_NORMAL:
                webSettings.setTextZoom(100);
                break;
            case Online_ExamActivity.FONT_TYPE_LARGER:
                webSettings.setTextZoom(125);
                break;
            case Online_ExamActivity.FONT_TYPE_LARGEST:
                webSettings.setTextZoom(150);
                break;
        }
        // The zoom applies on top of this base font size of 12.
        webSettings.setDefaultFontSize(12);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setAppCacheEnabled(false);
        // With JavaScript and file access on, option HTML can run scripts and reach local files.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setSaveFormData(false);
        myWebView.resumeTimers();
        myWebView.setWebChromeClient(new WebChromeClient());
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout optionLayout;
        CheckBox optionCheckBox;
        RelativeLayout mainLayout;
        private final TextView countTextView;

        // Initializes the views of the custom layout
        private MyViewHolder(View itemView) {
            super(itemView);
            this.optionLayout = itemView.findViewById(R.id.webView_opt);
            this.optionCheckBox = itemView.findViewById(R.id.radio_answer);
            // The check box is hidden when the holder is made; binding only changes its state.
            optionCheckBox.setVisibility(View.GONE);
            this.mainLayout = itemView.findViewById(R.id.option_main_layout);
            countTextView = itemView.findViewById(R.id.count_text_view);
        }
    }
}
