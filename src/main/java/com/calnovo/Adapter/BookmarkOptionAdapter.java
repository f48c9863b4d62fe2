/*
 * Shows the answer options of a reviewed question in a RecyclerView, one freshly built WebView per
 * option. The adapter keeps its own copy of the option list. Each bind goes through setWebView,
 * which picks a badge and a border drawable from the option's answer flags and loads the option
 * HTML. setWebViewHeight then waits until that WebView has laid out with a real height before it
 * applies the border drawable. Text zoom follows the static font setting read from
 * SuperAwesomeCardFragment when each WebView is created.
 */
package com.calnovo.Adapter;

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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tech.dips.R;
import com.velvoto.Activity.Online_ExamActivity;
import com.velvoto.Activity.SuperAwesomeCardFragment;
import com.velvoto.Bean.OptionsItem;
import com.zalvitec.util.CommonUtils;

import java.util.ArrayList;

public class BookmarkOptionAdapter extends RecyclerView.Adapter<BookmarkOptionAdapter.MyViewHolder>{

    /**
     * The adapter owns this list. The constructor and notifyData copy items into it, so later
     * changes to the caller's list are not seen until notifyData runs again.
     */
    private ArrayList<OptionsItem> optionList = new ArrayList<>();
    private final Context context;

    public BookmarkOptionAdapter(Context context, ArrayList<OptionsItem> optionlist, int measuredWidth) {
        optionList.addAll(optionlist);
        this.context = context;
    }

    /**
     * Replaces the list with a fresh copy of the given one and rebinds every row, since no finer
     * change notification is sent.
     */
    public void notifyData(ArrayList<OptionsItem> optionlist)
    {
        optionList=new ArrayList<OptionsItem>();
        optionList.addAll(optionlist);
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return optionList.size();
    }
    @Override
    public void setHasStableIds(boolean hasStableIds) {
        // Turns stable ids on whatever value the caller passes; the ids come from getItemId, which
        // returns the position.
        super.setHasStableIds(true);
    }
    @NonNull
    @Override
    public BookmarkOptionAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.option_item_bookmark, parent, false);
        return new BookmarkOptionAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final BookmarkOptionAdapter.MyViewHolder holder, int position) {
        // Reads the holder's current adapter position and uses it for every lookup below instead
        // of the position parameter.
        int pos = holder.getAdapterPosition();
        setWebView(holder.optionLayout, optionList.get(pos).getOptionText(),holder.optionCheckBox,optionList.get(pos).getQuestionSelected()==1 ,
                optionList.get(pos).getOptId() + "",optionList.get(pos), holder.countTextView, holder.mainLayout, pos);
        // The option is only for display, so the checkbox cannot be toggled; MyViewHolder also
        // hides it.
        holder.optionCheckBox.setEnabled(false);
    }

    private void setWebView(LinearLayout optionLayout, String bodytext, CheckBox optionCheckBox, boolean isSelected, String webViewID, OptionsItem optionsItem, TextView countTextView, RelativeLayout mainLayout, int pos) {
        countTextView.invalidate();
        // The option id arrives as a string; when it is empty the whole option area is hidden, but
        // the WebView is still built.
        if (webViewID.equalsIgnoreCase(""))
            optionLayout.setVisibility(View.GONE);
        else
            optionLayout.setVisibility(View.VISIBLE);
        int resourceId ;
        // IsAnswer is tested first, so an option that is both the answer and the student's pick
        // shows the correct badge and border. Only a student pick that is not the answer gets the
        // wrong badge.
        if (optionsItem.IsAnswer || optionsItem.IsStudentAnswer)
        {
            if(optionsItem.IsAnswer)
            {
                optionCheckBox.setChecked(true);
                countTextView.setText("");
                countTextView.setBackground(context.getResources().getDrawable(R.drawable.correct_small));
                resourceId=R.drawable.correct_shadow_border;
            }else
            {
                optionCheckBox.setChecked(false);
                countTextView.setText("");
                countTextView.setBackground(context.getResources().getDrawable(R.drawable.wreong_small));
                resourceId=R.drawable.wrong_shadow_border;
            }
        }else
        {
            // The markers "true" and "false" are not written as labels, so the label keeps its
            // current text. Any other marker is shown with a dot, for example "B" becomes "B.".
            if(optionsItem.getMarker().equalsIgnoreCase("true") || optionsItem.getMarker().equalsIgnoreCase("false"))
            {
            }else
            {
                countTextView.setText(optionList.get(pos).getMarker() + ".");
            }
            // Clears any badge left on a recycled row by an earlier answer or student-answer bind.
            countTextView.setBackground(null);
            resourceId=R.drawable.question_option_bg;
        }
        // This overrides the checked state set in the branches above, so the final state comes
        // only from getQuestionSelected() == 1.
        optionCheckBox.setChecked(isSelected);
        optionCheckBox.setTag(webViewID);
        // Recycled rows still hold the WebView of their last bind, so it is removed before a new
        // WebView is created for this bind.
        optionLayout.removeAllViews();
        final WebView wv = new WebView(context);
        setWebViewSetting(wv);
        String mimeType = "text/html";
        String encoding = "utf-8";
        String html = String.format("<html><body style=\"text-align:justify\"> %s </body></Html>", replaceSpecialCharacter(bodytext));
        // Loads the wrapped HTML with an empty base URL and no history URL, decoded as UTF-8.
        wv.loadDataWithBaseURL("", html, mimeType, encoding, null);
        optionLayout.addView(wv);
        setWebViewHeight(wv, mainLayout, resourceId);
    }

    /**
     * Sets the background rather than a height. The listener runs on each global layout until the
     * WebView reports a measured height above zero. It then unregisters itself, so the border
     * drawable is applied only once per WebView.
     */
    private void setWebViewHeight(final WebView wv, final RelativeLayout mainLayout, final int resourceId) {
        ViewTreeObserver vto = wv.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                int height = wv.getMeasuredHeight();
                if (height> 0) {
                    ViewTreeObserver vto = wv.getViewTreeObserver();
                    vto.removeGlobalOnLayoutListener(this);
                    mainLayout.setBackgroundResource(resourceId);
                }
            }
        });
    }
    /**
     * For example "<p>A&nbsp;B</p>\n" becomes "<p>A&nbsp;B</p> " after the newline pass, "
     * A&nbsp;B</p> " after the first leading tag is dropped, and " A B</p> " at the end. Only a
     * tag at the start, after optional whitespace, is removed.
     */
    private String replaceSpecialCharacter(String str) {
        str = str.replaceAll("\n", " ");
        str = str.replaceFirst("^\\s*<[^>]*>", " ");
        str = str.replaceAll("&nbsp;", " ");
        return str;
    }

    private void setWebViewSetting(WebView wv) {
        CommonUtils.restrictdatafromcopy(wv);
        WebSettings webSettings = wv.getSettings();
        wv.setVerticalScrollBarEnabled(false);
        // Maps the shared font type to a text zoom from 50 to 150 percent. A value matching no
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
        webSettings.setDefaultFontSize(12);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setAppCacheEnabled(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setSaveFormData(false);
        webSettings.setAllowFileAccess(true);
        wv.resumeTimers();
        wv.setWebChromeClient(new WebChromeClient());
    }


    @Override
    public long getItemId(int position) {
        return position;
    }
    /**
     * Holds the views of one option_item_bookmark row; the checkbox is hidden as soon as the row
     * is created.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        private final LinearLayout optionLayout;
        private final CheckBox optionCheckBox;
        private final RelativeLayout mainLayout;
        private final TextView countTextView;
        private MyViewHolder(View view) {
            super(view);
            optionLayout = (LinearLayout) view.findViewById(R.id.webView_opt);
            optionCheckBox = (CheckBox) view.findViewById(R.id.radio_answer);
            optionCheckBox.setVisibility(View.GONE);
            mainLayout = (RelativeLayout) view.findViewById(R.id.option_main_layout);
            countTextView = (TextView) view.findViewById(R.id.count_text_view);
        }
    }
}
