/*
 * Builds one view per option directly into a given ViewGroup, without a RecyclerView. Each view
 * has a marker label, a WebView showing the option's HTML, a checkbox and a background layout. A
 * checkbox press and a short tap on the WebView both go through manageBackground. For
 * single-select questions, manageBackground first clears every option, then sets the chosen
 * option's flag, box and background. The listener is then told the new state and the option id as
 * a string. The checkbox and background lists are filled in option order, so index i in each
 * refers to optionList.get(i).
 */
package com.velvoto.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tech.dips.R;
import com.velvoto.Activity.Online_ExamActivity;
import com.velvoto.Activity.SuperAwesomeCardFragment;
import com.velvoto.Bean.OptionsItem;
import com.zalvitec.util.CommonUtils;

import java.util.ArrayList;
import java.util.Calendar;

public class OptionAdapterCustom {
    private final ArrayList<CheckBox> checkBoxes = new ArrayList<>();
    private final ArrayList<RelativeLayout> backgroundLayouts = new ArrayList<>();
    private final ArrayList<OptionsItem> optionList;
    private final OptionItemSelected optionItemSelected;
    private final Context context;
    private final boolean isQuestionMultiSelect;
    /**
     * Shared by every WebView touch listener; each ACTION_DOWN overwrites it.
     */
    private long startClickTime = 0;

    public OptionAdapterCustom(Context context, ArrayList<OptionsItem> optionList, boolean isQuestionMultiSelect, OptionItemSelected optionItemSelected) {
        this.optionList = optionList;
        this.context = context;
        this.optionItemSelected = optionItemSelected;
        this.isQuestionMultiSelect = isQuestionMultiSelect;
    }

    public void addAllOptionsItems(ViewGroup flexBoxLayout) {
        // Clearing first keeps the lists aligned with optionList indices when views are rebuilt.
        checkBoxes.clear();
        backgroundLayouts.clear();
        for (int index = 0; index < optionList.size(); index++) {
            addOptionView(flexBoxLayout, index);
        }
    }

    private void addOptionView(ViewGroup flexBoxLayout, final int position) {
        LayoutInflater li = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = li.inflate(R.layout.option_item_new, null);
        final LinearLayout webLayout = (LinearLayout) view.findViewById(R.id.webView_opt);
        final CheckBox checkBox = (CheckBox) view.findViewById(R.id.radio_answer);
        final RelativeLayout backgroundLayout = (RelativeLayout) view.findViewById(R.id.option_main_layout);
        TextView textView = (TextView) view.findViewById(R.id.count_text_view);
        // The marker is shown with a trailing period, for example "B.".
        textView.setText(optionList.get(position).getMarker() + ".");
        WebView webView = setWebView(webLayout, optionList.get(position).getOptionText());
        // An option whose id turns into an empty string shows neither its content nor its
        // checkbox, while the marker label stays visible.
        if ((optionList.get(position).getOptId() + "").equalsIgnoreCase("")) {
            webLayout.setVisibility(View.GONE);
            checkBox.setVisibility(View.GONE);
        } else {
            checkBox.setVisibility(View.VISIBLE);
            webLayout.setVisibility(View.VISIBLE);
        }
        // Any value above 0 counts as selected here, while the WebView tap handler tests for
        // exactly 1.
        if (optionList.get(position).getQuestionSelected() > 0) {
            checkBox.setChecked(true);
            backgroundLayout.setBackgroundResource(R.drawable.shadow_bordertrans);
        } else {
            checkBox.setChecked(false);
            backgroundLayout.setBackgroundResource(R.drawable.question_option_bg);
        }
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The setChecked calls inside manageBackground are not presses, so they do not
            // re-enter this listener.
            if (buttonView.isPressed()) {
                manageBackground(position, isChecked, optionList);
                optionItemSelected.optionSelected(isChecked, optionList.get(position).getOptId() + "");
            }
        });
        setWebViewTouch(webView, position);
        backgroundLayouts.add(backgroundLayout);
        checkBoxes.add(checkBox);
        flexBoxLayout.addView(view);
    }

    /**
     * Works on the parent's lists by index, so position must be below checkBoxes.size() and
     * backgroundLayouts.size(). For single-select questions every option is reset first, and the
     * bounds checks skip indices with no view yet.
     */
    private void manageBackground(int position, boolean isChecked, ArrayList<OptionsItem> optionList) {
        if (!isQuestionMultiSelect) {
            for (int optintIndex = 0; optintIndex < optionList.size(); optintIndex++) {
                optionList.get(optintIndex).setQuestionSelected(0);
                if (optintIndex < checkBoxes.size() && checkBoxes.get(optintIndex) != null)
                    checkBoxes.get(optintIndex).setChecked(false);
                if (optintIndex < backgroundLayouts.size() && backgroundLayouts.get(optintIndex) != null)
                    backgroundLayouts.get(optintIndex).setBackgroundResource(R.drawable.question_option_bg);
            }
        }
        // Sets the box directly because a WebView tap reaches here without touching the checkbox.
        checkBoxes.get(position).setChecked(isChecked);
        optionList.get(position).setQuestionSelected(isChecked ? 1 : 0);
        if (isChecked) {
            backgroundLayouts.get(position).setBackgroundResource(R.drawable.shadow_bordertrans);
        } else {
            backgroundLayouts.get(position).setBackgroundResource(R.drawable.question_option_bg);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setWebViewTouch(WebView webView, final int position) {
        // Counts a touch as a tap only if it lasts under 200 ms. For example, down at 1000 ms and
        // up at 1150 ms toggles, but up at 1300 ms does nothing. Returning true consumes every
        // event, so the WebView gets no touch handling of its own.
        webView.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    startClickTime = Calendar.getInstance().getTimeInMillis();
                    break;
                case MotionEvent.ACTION_UP: {
                    long clickDuration = Calendar.getInstance().getTimeInMillis() - startClickTime;
                    if (clickDuration < 200) {
                        boolean isChecked = false;
                        // The new state is the opposite of the model flag, so a tap on a selected
                        // option deselects it.
                        if (optionList.get(position).getQuestionSelected() == 1)
                            isChecked = true;
                        manageBackground(position, !isChecked, optionList);
                        optionItemSelected.optionSelected(!isChecked, optionList.get(position).getOptId() + "");
                    }
                }
            }
            return true;
        });
    }

    private WebView setWebView(LinearLayout webLayout, String text) {
        WebView query_web = new WebView(context);
        webLayout.removeAllViews();
        setWebViewSetting(query_web);
        // The cleaned text is wrapped in a justified body and loaded as HTML with an empty base
        // URL.
        query_web.loadDataWithBaseURL("", String.format("<html><body style=\"text-align:justify\"> %s </body></Html>", replaceSpecialCharacter(text)), "text/html", "utf-8", null);
        webLayout.addView(query_web);
        return query_web;
    }

    private String replaceSpecialCharacter(String originalData) {
        // Newlines become spaces, then one leading tag is replaced by a space. For example,
        // "<p>Paris</p>\n" becomes " Paris</p> ".
        String data = originalData.replaceAll("\n", " ");
        data = data.replaceFirst("^\\s*<[^>]*>", " ");
        return data;
    }

    @SuppressLint("SetJavaScriptEnabled, JavascriptInterface")
    private void setWebViewSetting(WebView webView) {
        CommonUtils.restrictdatafromcopy(webView);
        WebSettings settings = webView.getSettings();
        settings.setAllowFileAccess(true);
        webView.setVerticalScrollBarEnabled(false);
        // Maps the shared font setting to a text zoom from 50 to 150 percent. Any other value
        // leaves the zoom as it was.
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
            default:
                break;
        }
        settings.setDefaultFontSize(12);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setAppCacheEnabled(false);
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setLoadsImagesAutomatically(true);
        settings.setSaveFormData(false);
        // WebView timers are global to the process, so this resumes them for every WebView, not
        // just this one.
        webView.resumeTimers();
        webView.setWebChromeClient(new WebChromeClient());
    }


    public interface OptionItemSelected {
        void optionSelected(boolean isSelected, String optionId);
    }
}
