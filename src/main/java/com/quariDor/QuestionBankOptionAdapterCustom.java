/*
 * Builds one row per answer option of a question into a caller's ViewGroup; each row has a marker
 * label, a checkbox and a WebView with the option HTML. Selection lives in each OptionsItem's
 * questionSelected value, and each change is reported through OptionItemSelected. In single-select
 * mode a choice clears all other options; in multi-select each option toggles on its own. The
 * static answerClicked flag blocks new choices in every instance, and the WebView path also sets
 * the static QuestionBankFragment.isAnswerSelected. addAllOptionsItems must run before any touch,
 * because manageBackground looks up rows by option position.
 */
package com.quariDor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.FrameLayout;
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

public class QuestionBankOptionAdapterCustom {

    /**
     * Selection state is written into these items, so the caller's list reflects the choices.
     */
    private final ArrayList<OptionsItem> optionList;
    private final boolean isQuestionMultiSelect;
    /**
     * Both lists stay index-aligned with optionList because rows are added in option order.
     */
    private final ArrayList<CheckBox> checkBoxes = new ArrayList<>();
    private final ArrayList<FrameLayout> backgroundLayouts = new ArrayList<>();
    private final Context context;
    private final OptionItemSelected optionItemSelected;
    /**
     * Set on ACTION_DOWN and read on ACTION_UP to time a tap; one field serves the touch listeners
     * of all rows.
     */
    private long startClickTime = 0;
    /**
     * Static, so setting it affects every instance: checkbox changes are undone and WebView taps
     * fall through to the WebView.
     */
    public static boolean answerClicked;

    public QuestionBankOptionAdapterCustom(Context context, ArrayList<OptionsItem> optionList, OptionItemSelected optionItemSelected, boolean isQuestionMultiSelect) {
        this.optionList = optionList;
        this.context = context;
        this.optionItemSelected = optionItemSelected;
        this.isQuestionMultiSelect = isQuestionMultiSelect;
    }

    public void addAllOptionsItems(ViewGroup viewGroup) {
        // Cleared first so that the new rows start again at index 0 and line up with option
        // positions.
        checkBoxes.clear();
        backgroundLayouts.clear();
        for (int i = 0; i < optionList.size(); i++) {
            addOptionView(viewGroup, i);
        }
    }

    private void addOptionView(ViewGroup viewGroup, final int position) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.question_bank_option_item_new, null);

        LinearLayout textViewLayout = view.findViewById(R.id.webView_opt);
        CheckBox optionCheckbox = view.findViewById(R.id.radio_answer);
        RelativeLayout mainLayout = view.findViewById(R.id.option_main_layout);
        TextView textView = view.findViewById(R.id.count_text_view);
        // A marker of "A" shows as "A.".
        textView.setText(optionList.get(position).getMarker() + ".");
        FrameLayout itemBackground = view.findViewById(R.id.view);

        WebView webView = setWebView(textViewLayout, optionList.get(position).getOptionText());

        optionCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Only user presses count, because setChecked calls from code leave isPressed false,
            // and manageBackground's unchecking then triggers no callback.
            if (!answerClicked) {
                if (optionCheckbox.isPressed()) {
                    int answerOption = 0;
                    // Single-select clears every option and then sets this one; answerOption takes
                    // the opt id of the item with IsAnswer true, the last one if several, or 0 if
                    // none. Multi-select leaves answerOption at 0.
                    if (!isQuestionMultiSelect) {
                        for (int i = 0; i < optionList.size(); i++) {
                            optionList.get(i).setQuestionSelected(0);
                            if (optionList.get(i).IsAnswer) {
                                answerOption = optionList.get(i).getOptId();
                            }
                        }
                        optionList.get(position).setQuestionSelected(isChecked ? 1 : 0);
                    } else {
                        optionList.get(position).setQuestionSelected(isChecked ? 1 : 0);
                    }

                    optionList.get(position).setMultiSelect(isQuestionMultiSelect);
                    optionItemSelected.optionSelected(isChecked, optionList.get(position).getOptId() + "", optionList.get(position).getQuestionId(), answerOption, position);
                }
            } else {
                // The nested setChecked(false) runs this listener again, but because the state
                // then does not change there is no further recursion.
                optionCheckbox.setChecked(false);
            }
        });

        setWebViewTouch(webView, position);

        backgroundLayouts.add(itemBackground);
        checkBoxes.add(optionCheckbox);
        viewGroup.addView(view);
    }

    /**
     * Single-select resets and unchecks every row, then highlights the selected one. Multi-select
     * redraws only the tapped row.
     */
    private void manageBackground(int position, ArrayList<OptionsItem> list) {
        if (!isQuestionMultiSelect) {
            for (int i = 0; i < list.size(); i++) {
                backgroundLayouts.get(i).setForeground(null);
                backgroundLayouts.get(i).setBackground(context.getDrawable(R.drawable.question_option_bg));
                checkBoxes.get(i).setChecked(false);
            }
            if (list.get(position).getQuestionSelected() == 1) {
                backgroundLayouts.get(position).setForeground(context.getDrawable(R.drawable.black_border_light_blue_bg));
            }
        } else {
            if (list.get(position).getQuestionSelected() == 1) {
                backgroundLayouts.get(position).setForeground(context.getDrawable(R.drawable.black_border_light_blue_bg));
            } else {
                backgroundLayouts.get(position).setForeground(null);
                backgroundLayouts.get(position).setBackground(context.getDrawable(R.drawable.question_option_bg));
            }
        }
    }

    private void setWebViewTouch(WebView view, final int position) {
        view.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Returning true on ACTION_DOWN makes the rest of the gesture come to this
                    // listener.
                    startClickTime = Calendar.getInstance().getTimeInMillis();
                    return true;
                case MotionEvent.ACTION_UP:
                    // Returning false here passes the release on to the WebView's own handling.
                    if (answerClicked) return false;
                    // Example: 150 ms between down and up counts as a tap; 300 ms is ignored but
                    // still consumed.
                    long clickDuration = Calendar.getInstance().getTimeInMillis() - startClickTime;
                    // a short press counts as a tap on the option
                    if (clickDuration < 200) {
                        int answerOption = 0;
                        if (!isQuestionMultiSelect) {
                            for (int i = 0; i < optionList.size(); i++) {
                                optionList.get(i).setQuestionSelected(0);
                                if (optionList.get(i).IsAnswer) {
                                    answerOption = optionList.get(i).getOptId();
                                }
                            }
                        }
                        // In single-select the loop has just cleared this option, so a tap always
                        // selects it there; only multi-select toggles it off.
                        if (optionList.get(position).getQuestionSelected() == 1) {
                            optionList.get(position).setQuestionSelected(0);
                        } else {
                            optionList.get(position).setQuestionSelected(1);
                        }
                        if (isQuestionMultiSelect) {
                            // Becomes true if any option is selected; for example, options 0,1,0
                            // give true and 0,0,0 give false.
                            QuestionBankFragment.isAnswerSelected = false;
                            for (int i = 0; i < optionList.size(); i++) {
                                if (optionList.get(i).getQuestionSelected() == 1) {
                                    QuestionBankFragment.isAnswerSelected = optionList.get(i).getQuestionSelected() == 1;
                                }
                            }
                        } else {
                            QuestionBankFragment.isAnswerSelected = optionList.get(position).getQuestionSelected() == 1;
                        }
                        // Runs after the model change so that the highlight follows the new
                        // questionSelected values.
                        manageBackground(position, optionList);
                        optionList.get(position).setMultiSelect(isQuestionMultiSelect);
                        // This path always reports true, unlike the checkbox path, which passes
                        // the new checked state.
                        optionItemSelected.optionSelected(true, optionList.get(position).getOptId() + "", optionList.get(position).getQuestionId(), answerOption, position);
                    }
                    return true;
            }
            // Every other action is consumed as well, so the WebView never gets its own touch
            // events from this row.
            return true;
        });
    }

    private WebView setWebView(LinearLayout textViewLayout, String html) {
        WebView webView = new WebView(context);
        // The container keeps only this WebView, even if it had children before.
        textViewLayout.removeAllViews();
        setWebViewSetting(webView);
        // The option HTML goes inside a justified body and loads with an empty base URL.
        webView.loadDataWithBaseURL("", String.format("<html><body style=\"text-align:justify\"> %s </body></Html>", replaceSpecialCharacter(html)), "text/html", "utf-8", null);
        textViewLayout.addView(webView);
        return webView;
    }

    private String replaceSpecialCharacter(String html) {
        // Each newline becomes a space. For example, "A<br\nB" becomes "A<br B".
        html = html.replaceAll("\n", " ");
        // This removes a tag at the start. For example, "<p>2 > 1" becomes " 2 > 1".
        html = html.replaceFirst("^\\s*<[^>]*>", " ");
        return html;
    }

    private void setWebViewSetting(WebView mWebView) {
        CommonUtils.restrictdatafromcopy(mWebView);
        WebSettings settings = mWebView.getSettings();
        settings.setAllowFileAccess(true);

        mWebView.setVerticalScrollBarEnabled(false);
        // Text zoom follows the shared fontType, from 50% to 150%; any other value leaves the
        // WebView's default zoom.
        switch (SuperAwesomeCardFragment.fontType) {
            case Online_ExamActivity.FONT_TYPE_LARGEST:
                settings.setTextZoom(150);
                break;
            case Online_ExamActivity.FONT_TYPE_LARGER:
                settings.setTextZoom(125);
                break;
            case Online_ExamActivity.FONT_TYPE_NORMAL:
                settings.setTextZoom(100);
                break;
            case Online_ExamActivity.FONT_TYPE_SMALLER:
                settings.setTextZoom(75);
                break;
            case Online_ExamActivity.FONT_TYPE_SMALLEST:
                settings.setTextZoom(50);
                break;
        }

        settings.setDefaultFontSize(12);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setAppCacheEnabled(false);
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setLoadsImagesAutomatically(true);
        settings.setSaveFormData(false);
        mWebView.resumeTimers();
        mWebView.setWebChromeClient(new WebChromeClient());
    }

    public interface OptionItemSelected {
        /**
         * Passes the selection flag, the option id as text, the question id, the correct option id
         * (0 if none found or in multi-select) and the row position.
         */
        void optionSelected(boolean flag, String id, String quesId, int answerOption, int optionPosition);
    }

    /**
     * Only clears the model; checkboxes and highlights stay as drawn until something redraws them.
     */
    public void resetOptions() {
        for (int i = 0; i < optionList.size(); i++) {
            optionList.get(i).setQuestionSelected(0);
        }
    }
}
