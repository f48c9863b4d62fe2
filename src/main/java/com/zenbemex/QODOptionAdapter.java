/*
 * Shows each answer option of a question as HTML in a newly created WebView, next to a checkbox
 * and a marker label, and tracks which options are chosen through the questionSelected flag on
 * each QODOptionBean. A choice can come from pressing the checkbox or from a short tap on the
 * WebView. Both paths rewrite the flags, restyle rows through manageBackground and report to the
 * OptionItemSelected callback. A row is added to customOptionBeans only after its WebView is laid
 * out, and manageBackground uses that list to reset other rows in single-select mode. notifyData
 * swaps in new options and starts a new list before rebinding.
 */
package com.zenbemex;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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
import com.velvoto.Bean.CustomOptionBean;
import com.zalvitec.util.CommonUtils;

import java.util.ArrayList;
import java.util.Calendar;

public class QODOptionAdapter extends RecyclerView.Adapter<QODOptionAdapter.MyViewHolder>
{
    /**
     * Holds the list passed to the constructor, changed in place: notifyData clears and refills
     * it, and binding and taps write questionSelected on its items directly.
     */
    private final ArrayList<QODOptionBean> optionList;
    private final Context context;
    private final OptionItemSelected optionItemSelected;
    /**
     * One entry per option, added when its WebView first has a nonzero height. manageBackground
     * walks every entry and matches an option by position and checkbox tag, so options that were
     * never laid out are skipped.
     */
    private ArrayList<CustomOptionBean> customOptionBeans;
    /**
     * When false, binding disables the checkbox and WebView, and a WebView tap reports a selection
     * without changing any flags.
     */
    private final boolean isCheckEnable;
    private boolean isQuestionMultiSelect;
    /**
     * When true, binding takes each option's selection from selectedOptionId, disables input and
     * attaches no WebView touch listener.
     */
    private boolean isQuestionAnswered;
    private String selectedOptionId;
    /**
     * Shared by the touch listeners of all WebViews: ACTION_DOWN on any of them overwrites it, and
     * ACTION_UP measures from it.
     */
    private long startClickTime = 0;
    /**
     * Until notifyData runs, isQuestionAnswered is false and selectedOptionId is null, so flags
     * come only from the list's own questionSelected values.
     */
    public QODOptionAdapter(Context context,
                            boolean isCheckEnable,
                            ArrayList<QODOptionBean> optionList,
                            OptionItemSelected optionItemSelected,
                            int deviceWidth,
                            boolean isQuestionMultiSelect)
    {
        this.optionList = optionList;
        this.context = context;
        this.optionItemSelected = optionItemSelected;
        this.isQuestionMultiSelect = isQuestionMultiSelect;
        customOptionBeans = new ArrayList<>();
        this.isCheckEnable = isCheckEnable;
    }
    public void notifyData(ArrayList<QODOptionBean> optionList,
                           boolean isQuestionAnswered,
                           boolean isQuestionMultiSelect,
                           String selectedOptionId)
    {
        // The registry is replaced before the rebind so manageBackground does not reach rows from
        // the old options. When the held list is null, only this step runs and the other state is
        // left as it was.
        customOptionBeans = new ArrayList<>();
        if (this.optionList != null)
        {
            this.optionList.clear();
            this.optionList.addAll(optionList);
            this.isQuestionAnswered = isQuestionAnswered;
            this.isQuestionMultiSelect = isQuestionMultiSelect;
            this.selectedOptionId = selectedOptionId;
            notifyDataSetChanged();
        }
    }
    @Override
    public int getItemCount() {
        return optionList.size();
    }
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.option_item_new, parent, false);
        return new MyViewHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") int position)
    {
        int optionIndex;
        // The listeners below capture this index, so it must match the option shown by this holder
        // at bind time.
        optionIndex = holder.getAdapterPosition();
        holder.countTextView.setText(optionList.get(optionIndex).Marker);
        if (isQuestionAnswered)
        {
            // OptId is compared as text. For example, OptId 7 becomes "7", which matches a
            // selectedOptionId of "7" and sets the flag to 1, while every other option gets 0.
            if ((optionList.get(optionIndex).OptId+"").equals(selectedOptionId))
                optionList.get(optionIndex).questionSelected = 1;
            else
                optionList.get(optionIndex).questionSelected = 0;
        }
        // Sets the checkbox state and tag from the flag before the listener below is attached.
        final WebView webView = setWebView(holder.optionLayout, optionList.get(optionIndex).OptionText, holder.optionCheckBox, optionList.get(optionIndex).questionSelected == 1, optionList.get(optionIndex).OptId+"");
        holder.optionCheckBox.setOnCheckedChangeListener((compoundButton, isChecked) ->
        {
            if (isCheckEnable)
            {
                // isPressed() is false when setChecked() is called from code on other boxes, and
                // manageBackground never flips the pressed box, so the setChecked calls in
                // manageBackground and setWebView do not run this block again.
                if (compoundButton.isPressed()) {
                    if (!isQuestionMultiSelect)
                    {
                        for (int index = 0; index < optionList.size(); index++)
                            optionList.get(index).questionSelected = 0;
                        // In single select, every flag is cleared first. For example, with A=1 and
                        // B=0, pressing B gives A=0 and B=1, and unchecking B leaves all at 0.
                        optionList.get(optionIndex).questionSelected = isChecked ? 1 : 0;
                    }
                    else
                        optionList.get(optionIndex).questionSelected = isChecked ? 1 : 0;
                    manageBackground(optionIndex, holder.mainLayout, holder.optionCheckBox);
                    // The reported state is the box's new checked state, not the stored flag.
                    optionItemSelected.optionSelected(isChecked, optionList.get(optionIndex).OptId);
                }
            }
            else
            {
                // With checking disabled, any change to the box locks it and marks the whole
                // question as answered for later binds.
                holder.optionCheckBox.setEnabled(false);
                isQuestionAnswered = true;
            }
        });
        if (!isCheckEnable || isQuestionAnswered)
        {
            holder.optionCheckBox.setEnabled(false);
            webView.setEnabled(false);
        }
        // Styling and registration wait until the WebView has been measured.
        setWebViewHeight(webView, holder.mainLayout, optionIndex, holder.optionCheckBox);
        if (!isQuestionAnswered)
            setWebViewTouch(webView, optionIndex, holder.mainLayout, holder.optionCheckBox);
    }
    /**
     * Restyles rows after a flag change: the flag of the option at optionIndex decides whether its
     * row gets the selected shadow drawable or the plain one, and sets its checkbox to match.
     */
    private void manageBackground(int optionIndex, RelativeLayout foreground, CheckBox checkBox)
    {
        // Single select: resets the background of every laid-out row, and the checkbox of every
        // row but the current one, before the current one is styled.
        if (!isQuestionMultiSelect)
        {
            for (CustomOptionBean bean : customOptionBeans)
            {
                bean.foreground.setBackgroundResource(R.drawable.question_option_bg);
                if (bean.checkBox != checkBox)
                    bean.checkBox.setChecked(false);
            }
        }
        if ((optionList.get(optionIndex).questionSelected == 1))
        {
            // Also updates any registry entry for this option, which may hold a different checkbox
            // than the one passed in.
            setBeanChecked(optionIndex, true);
            checkBox.setChecked(true);
            foreground.setBackgroundResource(R.drawable.shadow_bordertrans);
        }
        else
        {
            setBeanChecked(optionIndex, false);
            checkBox.setChecked(false);
            foreground.setBackgroundResource(R.drawable.question_option_bg);
        }
    }
    /**
     * Sets the checkbox of each registry entry whose position is optionIndex and whose tag still
     * equals that option's id. Entries left by earlier binds of a recycled holder fail the tag
     * check and are skipped. For example, position 2 with OptId 15 matches only tag "15".
     */
    private void setBeanChecked(int optionIndex, boolean checked)
    {
        String optionId = optionList.get(optionIndex).OptId + "";
        for (CustomOptionBean bean : customOptionBeans)
            if (bean.position == optionIndex && optionId.equals(bean.checkBox.getTag()))
                bean.checkBox.setChecked(checked);
    }
    private void setWebViewTouch(WebView webView, int optionIndex, RelativeLayout foreground, CheckBox checkBox)
    {
        // Returning true consumes every event, so the WebView itself never handles touches such as
        // scrolling or link clicks.
        webView.setOnTouchListener((view, motionEvent) -> {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    startClickTime = Calendar.getInstance().getTimeInMillis();
                    break;
                case MotionEvent.ACTION_UP: {
                    // For example, down at 1000 ms and up at 1150 ms gives 150, which counts as a
                    // tap. A 250 ms press is ignored.
                    long clickDuration = Calendar.getInstance().getTimeInMillis() - startClickTime;
                    // only a short tap counts as a selection
                    if (clickDuration < 200) {
                        if(isCheckEnable)
                        {
                            // A tap toggles: tapping a selected option clears it, and in single
                            // select it also clears all other options.
                            boolean isAlreadySelected = (optionList.get(optionIndex).questionSelected == 1);
                            if (!isQuestionMultiSelect)
                            {
                                for (int index = 0; index < optionList.size(); index++)
                                    optionList.get(index).questionSelected = 0;
                                optionList.get(optionIndex).questionSelected = isAlreadySelected ? 0 : 1;
                            }
                            else
                                optionList.get(optionIndex).questionSelected = isAlreadySelected ? 0 : 1;
                            manageBackground(optionIndex, foreground, checkBox);
                            optionItemSelected.optionSelected(!isAlreadySelected, optionList.get(optionIndex).OptId);
                        }
                        else
                            optionItemSelected.optionSelected(true, optionList.get(optionIndex).OptId);
                    }
                    break;
                }
            }
            return true;
        });
    }
    /**
     * Registers the row in customOptionBeans on the first layout pass with a nonzero measured
     * height and applies its background from the flag at that moment.
     */
    private void setWebViewHeight(WebView webView, RelativeLayout foreground, int optionIndex, CheckBox checkBox)
    {
        webView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (webView.getMeasuredHeight() > 0) {
                    // Removing the listener keeps later layout passes from adding duplicate
                    // registry entries.
                    webView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    int height = webView.getHeight();
                    // Heights under 100 are raised to a floor. For example, 60 becomes 108, and
                    // 100 or more is kept. The value is stored only in the registry entry.
                    if (height < 100)
                        height = 108;
                    CustomOptionBean customOptionBean = new CustomOptionBean();
                    customOptionBean.checkBox = checkBox;
                    customOptionBean.foreground = foreground;
                    customOptionBean.height = height;
                    customOptionBean.position = optionIndex;
                    customOptionBeans.add(customOptionBean);
                    if (optionList.get(optionIndex).questionSelected > 0)
                        foreground.setBackgroundResource(R.drawable.shadow_bordertrans);
                    else
                        foreground.setBackgroundResource(R.drawable.question_option_bg);
                }
            }
        });
    }
    /**
     * Hides the option area and checkbox when the id string is empty, tags the checkbox with the
     * id for setBeanChecked, and returns the new WebView placed as the only child of the layout.
     */
    private WebView setWebView(LinearLayout linearLayout, String webData, CheckBox checkBox, boolean isChecked, String optionId)
    {
        if (optionId.equalsIgnoreCase(""))
        {
            linearLayout.setVisibility(View.GONE);
            checkBox.setVisibility(View.GONE);
        }
        else
        {
            linearLayout.setVisibility(View.VISIBLE);
            checkBox.setVisibility(View.VISIBLE);
        }
        checkBox.setChecked(isChecked);
        checkBox.setTag(optionId);
        // Each bind makes a new WebView. removeAllViews drops the one from the previous bind of
        // this holder, which is then destroyed.
        final WebView webView = new WebView(context);
        WebView oldWebView = linearLayout.getChildCount() > 0 && linearLayout.getChildAt(0) instanceof WebView ? (WebView) linearLayout.getChildAt(0) : null;
        linearLayout.removeAllViews();
        if (oldWebView != null) {
            oldWebView.destroy();
        }
        setWebViewSetting(webView);
        String styledHtml = replaceSpecialCharacter(webData);
        // Wraps the cleaned option text in a justified HTML body.
        webView.loadDataWithBaseURL("", String.format("<html><body style=\"text-align:justify\"> %s </body></Html>", styledHtml), "text/html", "utf-8", null);
        linearLayout.addView(webView);
        return webView;
    }
    private String replaceSpecialCharacter(String webData)
    {
        // Each line break becomes a space. Then a leading tag becomes a space, as does each
        // &nbsp;. For example, "<p>Hi&amp;you" becomes " Hi&amp;you".
        return webData
                .replaceAll("\n"," ")
                .replaceFirst("^\\s*<[^>]*>", " ")
                .replaceAll("&nbsp;", " ");
    }
    /**
     * Sets text zoom from the shared fontType. A value that matches no case leaves the zoom
     * unchanged. JavaScript is enabled, and form data saving is off.
     */
    private void setWebViewSetting(WebView view)
    {
        CommonUtils.restrictdatafromcopy(view);
        WebSettings settings = view.getSettings();
        settings.setAllowFileAccess(true);
        view.setVerticalScrollBarEnabled(false);
        switch (SuperAwesomeCardFragment.fontType)
        {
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
        // WebView.resumeTimers acts on every WebView in the process, not only this one.
        view.resumeTimers();
        view.setWebChromeClient(new WebChromeClient());
    }
    /**
     * Caches the four views of an option_item_new row so binding does not look them up again.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder
    {
        private final LinearLayout optionLayout;
        private final CheckBox optionCheckBox;
        private final RelativeLayout mainLayout;
        private final TextView countTextView;
        private MyViewHolder(@NonNull View itemView) {
            super(itemView);
            optionLayout = itemView.findViewById(R.id.webView_opt);
            optionCheckBox = itemView.findViewById(R.id.radio_answer);
            mainLayout = itemView.findViewById(R.id.option_main_layout);
            countTextView = itemView.findViewById(R.id.count_text_view);
        }
    }
    /**
     * Receives the new selection state of the option and its OptId after each checkbox press or
     * WebView tap.
     */
    public interface OptionItemSelected
    {
        void optionSelected(boolean state, int optionId);
    }
}
