/*
 * Shows one question of a question-bank test inside the test player activity and grades the
 * learner's answer on the spot. The fragment asks QuestionBankViewModel for LiveData keyed by
 * testId and question index, then acts on each emitted item according to its numeric type, for
 * example loading a question, showing a toast or handling a submit result. A loaded question goes
 * through setQAObserver, which resets the per-question state and renders the body, group text and
 * explanation in WebViews and the options as a normal list, a radio grid or drop-down rows. The
 * lock button compares the selected option ids with the correct ids in optionId, correctOptId and
 * optionsItems, updates the question status and syncs the response. The static isAnswerSelected
 * and fontType fields are shared with other classes, and setQAObserver must have run before
 * locking can grade anything.
 */
package com.quariDor;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.EqualSpacingItemDecoration;
import com.google.android.exoplayer2.util.Log;
import com.zenvinex.view.activity.NavigationNewActivity;
import com.quariDor.adapter.AnsKeyAdapter;
import com.quariDor.adapter.UserAnsKeyAdapter;
import com.obsanix.Activity.Results;
import com.tech.customImageView.ZoomView;
import com.tech.dips.R;
import com.tech.imageLoder.FileCache;
import com.tech.imageLoder.Utils;
import com.tech.internetconnection.Connection;
import com.velvoto.Activity.TestList;
import com.velvoto.Adapter.MultiSpinnerAdapter;
import com.velvoto.Bean.MatrixOptionItem;
import com.velvoto.Bean.OptionsItem;
import com.velvoto.util.QuestionFilterPopUp;
import com.zalvitec.Activity.ParentFragment;
import com.zalvitec.Bean.Question;
import com.zalvitec.prefrence.DatabaseManager;
import com.zalvitec.prefrence.SessionManager;
import com.zalvitec.util.CommonUtils;
import com.zalvitec.util.ObserverConstants;

import custom.htmltextview.HtmlHttpImageGetter;
import custom.htmltextview.HtmlTextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Implements Html.ImageGetter so that img tags in the instruction HTML are resolved through
 * getDrawable while Html.fromHtml parses the text.
 */
public class QuestionBankFragment extends ParentFragment implements Html.ImageGetter {

    private TextView txt_instruction;
    private LinearLayout matrixOptionLayout, review_option_ll;
    private static final String ARG_POSITION = "position";
    /**
     * Set to true only at the end of onCreateView, once the view tree, the ViewModel and the
     * filter popup all exist.
     */
    public boolean isLoaded = false;
    private LinearLayout groupTxt_linear = null;
    private ScrollView scrollview;
    private TextView tv_answer_status, correct_number_of_users;
    private TextView tv_lock_answer, tv_view_answer, tv_hide_answer;
    private HtmlTextView tv_explanation;
    private LinearLayout see_answer_card_view;
    /**
     * Static, so every instance of this fragment shares it. The lock button grades only when it is
     * true. getNextPreviousQuestion and the try-again button reset it to false, and nothing in
     * this class sets it to true.
     */
    public static boolean isAnswerSelected=false;
    /**
     * Static text-size choice read by setWebViewSetting. A change only affects WebViews created
     * afterwards.
     */
    public static int fontType = Test_player_Activity.FONT_TYPE_NORMAL;
    /**
     * Source of cached test images for LoadImage. onCreate replaces the first instance with one
     * scoped to testId.
     */
    private FileCache fileCache;
    String sectionId;
    private String testId;
    private LinearLayout webView_ques_linear = null;

    private QuestionFilterPopUp questionFilterPopUp;
    String selectedTypeHeader = "";
    public static boolean isTextInHindi, isTextInHindiSupported;

    private LinearLayout questionLayout, columnOneLayout, columnTwoLayout,layout_instruction,optionRecyclerView;
    RelativeLayout instructionButton;
    ImageView img_dropdown;
    private QuestionBankViewModel superAwesomeViewModel;
    /**
     * Ids the learner selected, filled in by the lock button. In multi-select mode each id is
     * followed by a comma, as in "12,15,". In single-select mode it is a bare id such as "12".
     */
    private String optionId="";
    /**
     * Built the same way as optionId, but from the options flagged IsAnswer. It is compared with
     * optionId both at lock time and when the answer is viewed again.
     */
    private String correctOptId="";
    /**
     * Copied from data.isMulti for each question. It decides whether the lock button collects
     * every marked id or only the last one.
     */
    private Boolean isMultiSelect = false;
    private String instruction;

    private EditText subjectiveType;

    private QuestionBankOptionAdapterCustom optionAdapter;

    /**
     * Reset to an empty list for every normal question and pointed at the adapter's
     * data.optionsItems on the first option click. Locking before any click therefore finds an
     * empty list and skips grading.
     */
    private ArrayList<OptionsItem> optionsItems;

    /**
     * Holds the dialog created most recently. Button handlers in both custom dialogs dismiss
     * whatever this field holds when they are clicked.
     */
    private AlertDialog alertDialog;

    public QuestionBankFragment() {
        // Required empty public constructor
    }

    /**
     * Packs the section id, section position, instruction HTML and question index into the
     * arguments bundle. The instructions must not be null, because onCreateView calls
     * equalsIgnoreCase on them without a check.
     */
    public static QuestionBankFragment newInstance(String position, int currentSectionPos, String instructions, int quesIndex) {
        QuestionBankFragment fragment = new QuestionBankFragment();
        Bundle args = new Bundle();
        args.putString(ARG_POSITION, position);
        args.putInt("currentSectionPos", currentSectionPos);
        args.putString("instr", instructions);
        args.putInt("quesIndex", quesIndex);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fileCache = new FileCache(getActivity());

        if (getArguments() != null) {
            instruction = getArguments().getString("instr");
        }
        // The section id comes from ARG_POSITION, which stores a String despite its name.
        sectionId = getArguments().getString(ARG_POSITION);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // The test id is read from the default shared preferences under "testId" and falls back to
        // an empty string. Every ViewModel call and image-cache lookup in this class passes it.
        testId = prefs.getString("testId", "");
        // Replaces the cache created above with one keyed by the test, so LoadImage looks up files
        // per test.
        fileCache = new FileCache(getActivity(), testId);

        Point size = new Point();
        requireActivity().getWindowManager().getDefaultDisplay().getSize(size);

    }

    /**
     * Configures each WebView this class creates. JavaScript and file access are on, the app cache
     * is off, and the text zoom follows fontType. The view is passed to
     * CommonUtils.restrictdatafromcopy before any setting is applied.
     */
    private void setWebViewSetting(final WebView webView) {
        CommonUtils.restrictdatafromcopy(webView);
        WebSettings webSettings = webView.getSettings();
        webSettings.setAllowFileAccess(true);
        webView.setVerticalScrollBarEnabled(false);
        // Maps the font level to a zoom percentage: SMALLEST 50, SMALLER 75, NORMAL 100, LARGER
        // 125, LARGEST 150. Any other value leaves the WebView's default zoom in place.
        switch (fontType) {
            case Test_player_Activity.FONT_TYPE_SMALLEST:
                webSettings.setTextZoom(50);
                break;
            case Test_player_Activity.FONT_TYPE_SMALLER:
                webSettings.setTextZoom(75);
                break;

            case Test_player_Activity.FONT_TYPE_NORMAL:
                webSettings.setTextZoom(100);
                break;
            case Test_player_Activity.FONT_TYPE_LARGER:
                webSettings.setTextZoom(125);
                break;
            case Test_player_Activity.FONT_TYPE_LARGEST:
                webSettings.setTextZoom(150);
                break;
            default:
                break;
        }
        webSettings.setDefaultFontSize(12);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setAppCacheEnabled(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setSaveFormData(false);
        // WebView.resumeTimers acts on all WebViews in the process, so it also restarts timers
        // paused elsewhere.
        webView.resumeTimers();
        webView.setWebChromeClient(new WebChromeClient());

    }

    /**
     * Binds every view, wires the instruction, answer and lock buttons, creates the ViewModel and
     * its observer, builds the filter popup, starts the activity countdown and returns the layout
     * wrapped in a ZoomView.
     */
    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_question_bank,
                container, false);
        optionRecyclerView = rootView.findViewById(R.id.option_rv);
        optionRecyclerView.setNestedScrollingEnabled(false);
        webView_ques_linear = rootView.findViewById(R.id.webView_ques);
        tv_explanation = rootView.findViewById(R.id.tv_explanation);
        TextView offlineData = rootView.findViewById(R.id.offlineData);
        // Shows the offline banner only when Connection reports no network when the view is
        // created. It is not updated later.
        if (!Connection.getInstance(getActivity()).isOnline()) {
            offlineData.setVisibility(View.VISIBLE);
        }
        subjectiveType = rootView.findViewById(R.id.subjective_text);
        groupTxt_linear = rootView.findViewById(R.id.grouptxt_linear);
        scrollview = rootView.findViewById(R.id.scrollview);
        tv_answer_status = rootView.findViewById(R.id.tv_answer_status);
        tv_lock_answer = rootView.findViewById(R.id.tv_lock_answer);
        see_answer_card_view = rootView.findViewById(R.id.see_answer_card_view);
        correct_number_of_users = rootView.findViewById(R.id.correct_number_of_users);
        LinearLayout discuss_on_whats_app = rootView.findViewById(R.id.discuss_on_whats_app);
        tv_view_answer = rootView.findViewById(R.id.tv_view_answer);
        tv_hide_answer = rootView.findViewById(R.id.tv_hide_view_answer);
        TextView ansTv = rootView.findViewById(R.id.ans_tv);
        questionLayout = rootView.findViewById(R.id.parentlayout);

        layout_instruction = rootView.findViewById(R.id.layout_instruction);
        instructionButton = rootView.findViewById(R.id.btn_instruction);
        img_dropdown = rootView.findViewById(R.id.img_dropdown);
        txt_instruction = rootView.findViewById(R.id.txt_instrution);

        columnOneLayout = rootView.findViewById(R.id.column_one_rv);
        columnTwoLayout = rootView.findViewById(R.id.column_two_rv);
        matrixOptionLayout = rootView.findViewById(R.id.matrix_options_layout);

        RecyclerView ans_key_recycler_view = rootView.findViewById(R.id.question_bank_ans_key_recyclerView);
        RecyclerView user_ans_key_recycler_view = rootView.findViewById(R.id.question_bank_user_ans_key_recyclerView);

        review_option_ll = rootView.findViewById(R.id.review_option_ll);

        AnsKeyAdapter ansKeyAdapter = new AnsKeyAdapter();

        UserAnsKeyAdapter userAnsKeyAdapter = new UserAnsKeyAdapter();

        ans_key_recycler_view.addItemDecoration(new EqualSpacingItemDecoration(20,2));
        user_ans_key_recycler_view.addItemDecoration(new EqualSpacingItemDecoration(20,2));

        ans_key_recycler_view.setAdapter(ansKeyAdapter);
        user_ans_key_recycler_view.setAdapter(userAnsKeyAdapter);

        // Scrolls to the top first, then captures the window content 200 ms later so the
        // screenshot is taken after the scroll has applied. CommonUtils.saveBitmap stores it, and
        // an IOException is only printed.
        discuss_on_whats_app.setOnClickListener(view -> {
            scrollview.scrollTo(0, scrollview.getTop());
            new Handler().postDelayed(() -> {
                View rootView1 = Objects.requireNonNull(getActivity()).getWindow().getDecorView().findViewById(android.R.id.content);
                Bitmap bitmap = CommonUtils.getScreenShot(rootView1);

                try {
                    CommonUtils.saveBitmap(bitmap,getActivity());
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }, 200);
        });

        // The value "NA" or an empty string, in any letter case, hides the instruction panel. Any
        // other text is rendered as HTML with this fragment as the image getter.
        if (instruction.equalsIgnoreCase("NA") || instruction.equalsIgnoreCase("")) { // for question instructions
            layout_instruction.setVisibility(View.GONE);
        } else {
            if (getActivity() != null) {
                // onCreateView already runs on the UI thread, so Activity.runOnUiThread executes
                // this block at once instead of posting it.
                getActivity().runOnUiThread(() -> {
                    if (instruction.equalsIgnoreCase("NA") || instruction.equalsIgnoreCase("")) { // for question instructions
                        layout_instruction.setVisibility(View.GONE);
                    } else {
                        Spanned spanned = Html.fromHtml(instruction, QuestionBankFragment.this, null);
                        txt_instruction.setText(spanned);
                    }
                });
            }
        }

        // Toggles the instruction text and swaps the arrow icon. The HTML is parsed again on every
        // open, so getDrawable runs again for each image.
        instructionButton.setOnClickListener(v -> {
            if (txt_instruction.getVisibility() == View.GONE) {
                txt_instruction.setVisibility(View.VISIBLE);
                img_dropdown.setImageResource(R.drawable.dropup_arrow);
                Spanned spanned = Html.fromHtml(instruction, this, null);
                txt_instruction.setText(spanned);
            } else {
                txt_instruction.setVisibility(View.GONE);
                img_dropdown.setImageResource(R.drawable.ic_action);
            }
        });

        // Regrades using the ids stored by the last lock. An exact string match is correct, any
        // shared id is partial, and anything else is incorrect and opens the error dialog. Before
        // any lock both strings are empty, so they compare equal and the correct branch runs.
        tv_view_answer.setOnClickListener(v -> {
            if(optionId.equals(correctOptId)){
                tv_hide_answer.setVisibility(View.VISIBLE);
                review_option_ll.setVisibility(View.VISIBLE);
                discuss_on_whats_app.setVisibility(View.VISIBLE);
                correct_number_of_users.setVisibility(View.VISIBLE);
                tv_answer_status.setText("Your answer is correct");
                tv_answer_status.setVisibility(View.VISIBLE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    tv_answer_status.setTextColor(requireActivity().getColor(R.color.correct_color));
                }
                tv_explanation.setVisibility(View.VISIBLE);
                // Posting defers fullScroll until after the next layout pass, so the views made
                // visible just above are included in the scroll range.
                scrollview.post(() -> scrollview.fullScroll(ScrollView.FOCUS_DOWN));
            }else if(isAnsCorrect(correctOptId,optionId)){
                tv_hide_answer.setVisibility(View.VISIBLE);
                review_option_ll.setVisibility(View.VISIBLE);
                discuss_on_whats_app.setVisibility(View.VISIBLE);
                correct_number_of_users.setVisibility(View.VISIBLE);
                tv_answer_status.setText("Your answer is partial correct");
                tv_answer_status.setVisibility(View.VISIBLE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    tv_answer_status.setTextColor(requireActivity().getColor(R.color.question_bank_orange));
                }
                tv_explanation.setVisibility(View.VISIBLE);
                scrollview.post(() -> scrollview.fullScroll(ScrollView.FOCUS_DOWN));
            }else{
                tv_answer_status.setVisibility(View.VISIBLE);
                tv_answer_status.setText("Your answer is incorrect");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    tv_answer_status.setTextColor(requireActivity().getColor(R.color.wrong_color));
                }
                showErrorDialog();
            }
        });

        // Collapses the explanation and the review options and brings back the view-answer button.
        // The answer status text and the lock state are left as they are.
        tv_hide_answer.setOnClickListener(v -> {
            tv_hide_answer.setVisibility(View.GONE);
            tv_view_answer.setVisibility(View.VISIBLE);
            see_answer_card_view.setVisibility(View.VISIBLE);
            tv_explanation.setVisibility(View.GONE);
            review_option_ll.setVisibility(View.GONE);
            correct_number_of_users.setVisibility(View.GONE);
            discuss_on_whats_app.setVisibility(View.GONE);
            discuss_on_whats_app.setVisibility(View.VISIBLE);
            correct_number_of_users.setVisibility(View.VISIBLE);
            ansTv.setVisibility(View.GONE);
        });

        // Grades the current selection. The ids are cleared first so that a second lock does not
        // append to the strings from the first. Without a selection only the alert is shown.
        tv_lock_answer.setOnClickListener(v -> {
            correctOptId = "";
            optionId = "";
            if(isAnswerSelected) {
                ((Test_player_Activity) requireActivity()).mCountDownTimer.cancel();
                ansKeyAdapter.updateData(superAwesomeViewModel.prepareAnsKeys(optionsItems));

                // Static flag read by QuestionBankOptionAdapterCustom. setQAObserver and the
                // try-again button set it back to false.
                QuestionBankOptionAdapterCustom.answerClicked = true;
                if (optionsItems != null) {
                    if (optionsItems.size() > 0) {
                        // Worked example in multi-select mode: options 101 (selected, correct),
                        // 102 (correct) and 103 (selected) give optionId "101,103," and
                        // correctOptId "101,102,". The strings differ, but isAnsCorrect finds
                        // "101" in both, so the answer is graded partial with status 5.
                        for (int i = 0; i < optionsItems.size(); i++) {
                            if(isMultiSelect) {
                                if(optionsItems.get(i).getQuestionSelected()==1){
                                    optionId = optionId + optionsItems.get(i).getOptId() + ",";
                                }
                                if (optionsItems.get(i).IsAnswer) {
                                    correctOptId = correctOptId + optionsItems.get(i).getOptId() + ",";
                                }
                            }else {
                                // In single-select mode each match overwrites the previous one, so
                                // the last option flagged IsAnswer and the last selected option
                                // win.
                                if (optionsItems.get(i).IsAnswer) {
                                    correctOptId = String.valueOf(optionsItems.get(i).getOptId());
                                }
                                if(optionsItems.get(i).getQuestionSelected()==1){
                                    optionId = "" + optionsItems.get(i).getOptId();
                                }
                            }
                        }

                        // Status 5 is stored for correct and partial answers and 6 for incorrect
                        // ones, through updateQuestionStatus into the ViewModel's
                        // setQuestionOption.
                        if(optionId.equals(correctOptId)) {
                            see_answer_card_view.setVisibility(View.VISIBLE);
                            tv_explanation.setVisibility(View.GONE);
                            ansTv.setVisibility(View.GONE);
                            review_option_ll.setVisibility(View.GONE);
                            correct_number_of_users.setVisibility(View.VISIBLE);
                            discuss_on_whats_app.setVisibility(View.VISIBLE);
                            tv_view_answer.setVisibility(View.VISIBLE);
                            tv_hide_answer.setVisibility(View.GONE);
                            tv_answer_status.setVisibility(View.VISIBLE);
                            tv_answer_status.setText("Your answer is correct");
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                tv_answer_status.setTextColor(requireActivity().getColor(R.color.correct_color));
                            }
                            updateQuestionStatus(optionId,5);
                        }else if(isAnsCorrect(correctOptId,optionId)){
                            see_answer_card_view.setVisibility(View.VISIBLE);
                            tv_explanation.setVisibility(View.GONE);
                            ansTv.setVisibility(View.GONE);
                            review_option_ll.setVisibility(View.GONE);
                            correct_number_of_users.setVisibility(View.GONE);
                            discuss_on_whats_app.setVisibility(View.VISIBLE);
                            tv_hide_answer.setVisibility(View.GONE);
                            tv_view_answer.setVisibility(View.VISIBLE);
                            tv_answer_status.setText("Your answer is partial correct");
                            tv_answer_status.setVisibility(View.VISIBLE);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                tv_answer_status.setTextColor(requireActivity().getColor(R.color.question_bank_orange));
                            }
                            updateQuestionStatus(optionId,5);
                        }else{
                            tv_answer_status.setVisibility(View.VISIBLE);
                            see_answer_card_view.setVisibility(View.VISIBLE);
                            tv_explanation.setVisibility(View.GONE);
                            ansTv.setVisibility(View.GONE);
                            review_option_ll.setVisibility(View.GONE);
                            tv_hide_answer.setVisibility(View.GONE);
                            tv_view_answer.setVisibility(View.VISIBLE);
                            tv_answer_status.setText("Your answer is incorrect");
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                tv_answer_status.setTextColor(requireActivity().getColor(R.color.wrong_color));
                            }
                            updateQuestionStatus(optionId,6);
                        }

                        // The question id is taken from the first option, since all options belong
                        // to the same question. The time comes from the activity's static
                        // timePerQuestion.
                        syncResponseToServer(optionsItems.get(0).getQuestionId(),optionId,correctOptId,Test_player_Activity.timePerQuestion);
                    }
                }
                // The user answer keys are built inside the ViewModel and then read from its
                // userAnsKeysItems field, so this call must come before updateData.
                if(optionsItems!=null){
                    superAwesomeViewModel.prepareUserAnsKeys(optionsItems,optionId);
                }
                userAnsKeyAdapter.updateData(superAwesomeViewModel.userAnsKeysItems);
            }else{
                showNoOptionSelectedAlert();
            }
        });

        // Every text change, including the setText in setQAObserver, pushes the full subjective
        // answer to the ViewModel under the current testId.
        subjectiveType.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                superAwesomeViewModel.setSubjectiveAnswerText(charSequence.toString(),testId);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        int quesIndex = getArguments().getInt("quesIndex");

        // ViewModelProviders.of(this) scopes the ViewModel to this fragment. The click lambdas
        // above read the field only when clicked, so they see this instance.
        superAwesomeViewModel = ViewModelProviders.of(this).get(QuestionBankViewModel.class);

        // LiveData delivers only once the view lifecycle is started, which happens after
        // onCreateView returns. That is why the type-5 branch can safely use questionFilterPopUp,
        // which is created further down. Type codes: 2 submit result, 3 section switch refused, 4
        // no question, 5 filter list, 6 question data, 7 toast, 8 percentage card, plus the
        // progress constants.
        superAwesomeViewModel.getSuperAwesomeViewModel(testId, quesIndex).observe(getViewLifecycleOwner(), data -> {
            if (data != null) {
                if(data.type == 2){
                    observeSubmitTest(data);
                } else if(data.type == 3){
                    switchSectionDialog();
                }else if(data.type == 4){
                    showOrHideVisibility(View.GONE);
                }else if(data.type == 5){
                    questionFilterPopUp.showFilterView(data.index,data.isFromPreview,data.questions,selectedTypeHeader);
                }else if(data.type  == 6){
                    setQAObserver(data);
                }else if(data.type == 7){
                    Toast.makeText(getActivity(),data.result,Toast.LENGTH_SHORT).show();
                }else if(data.type == ObserverConstants.ProgressDialog.showProgres){
                    showProgressDialog(true);
                }else if(data.type == ObserverConstants.ProgressDialog.dismissProgress){
                    hideProgressDialog();
                }else if(data.type == 8 && data.isSuccess){
                    tv_lock_answer.setVisibility(View.GONE);
                    see_answer_card_view.setVisibility(View.VISIBLE);
                    correct_number_of_users.setVisibility(View.VISIBLE);
                    discuss_on_whats_app.setVisibility(View.VISIBLE);
                    tv_view_answer.setVisibility(View.VISIBLE);
                    tv_answer_status.setVisibility(View.VISIBLE);
                    scrollview.post(() -> scrollview.fullScroll(ScrollView.FOCUS_DOWN));
                    setPercentageCompCard(data.result);
                }
            }
        });
        // The returned view is this ZoomView. rootView becomes its child, so it can be zoomed as a
        // whole.
        ZoomView zoomView = new ZoomView(getActivity());
        zoomView.addView(rootView);
        isLoaded = true;

        // The popup reports through one callback whose reason field picks the action: mark a
        // filter item, load a filtered list, select a view type in the activity, or show or hide
        // the question.
        questionFilterPopUp = new QuestionFilterPopUp(getActivity(), (type, isEnabled, isItemClick,reason) -> {
            Log.e("type",String.valueOf(type));
            if (reason == ObserverConstants.QuestionFilter.filterItemClick){
                superAwesomeViewModel.onFilterItemClick(testId,type,isEnabled);
            }else if (reason ==ObserverConstants.QuestionFilter.popUpQuestions){
                setFilterListView(type,isItemClick);
            }else if (reason ==ObserverConstants.QuestionFilter.setViewSelected){
                if (getActivity() !=null) {
                    ((Test_player_Activity) getActivity()).setViewSelected(type);
                }
            }else if(reason == ObserverConstants.QuestionFilter.showHideVisibility){
                showOrHideVisibility(isItemClick?View.VISIBLE : View.GONE);
            }

        }, true);
        // Starts the activity countdown each time a view is built for this fragment.
        Test_player_Activity activity = (Test_player_Activity) getActivity();
        if (activity != null) activity.startCountDown();

        return zoomView;
    }

    /**
     * Builds a two-part label. For "62%" it shows "62%" in green followed by " of Competitors got
     * this right." in black at size 14.
     */
    private void setPercentageCompCard(String percentage){
        correct_number_of_users.setText(CommonUtils.setSpanTextwithoutfont(percentage,getResources().getColor(R.color.Green)));
        correct_number_of_users.append(
                CommonUtils.setSpanText(" of Competitors got this right.",Color.BLACK,14)
        );
    }

    /**
     * Informs the learner that switching section is not allowed. The dialog cannot be cancelled,
     * so the only way out is the YES button, which just dismisses it.
     */
    private void switchSectionDialog(){
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setMessage(R.string.cant_switch_section);
        alertDialogBuilder.setPositiveButton("YES", (arg0, arg1) -> {
            arg0.dismiss();
        });
        alertDialogBuilder.show();
    }

    /**
     * Needs onCreateView to have run, because superAwesomeViewModel is assigned there.
     */
    public void setFontSize() {
        superAwesomeViewModel.setFont(testId);
    }

    /**
     * Clears the shared selection flag before asking for the neighbouring question. The new
     * question arrives later as a type-6 item and is drawn by setQAObserver.
     */
    public void getNextPreviousQuestion(boolean isPrevious,int timePerQuestion){
        isAnswerSelected = false;
        superAwesomeViewModel.onClickNextPrevButton(isPrevious,testId,
                Test_player_Activity.currentViewType,timePerQuestion
                );
    }

    public ArrayList<Question> getAllQuestions(){
        return superAwesomeViewModel.getQuestions();
    }

    public int getLastQuestionIndex(){
        return superAwesomeViewModel.getCurrentQuesIndex();
    }

    /**
     * Starts the ViewModel's getTestQuestions task for the given section and question. The
     * parameter shadows the sectionId field. Nothing happens if the view has not been created yet.
     */
    public void setObserver(String sectionId, int currentQues) {
        if (superAwesomeViewModel != null) {
            superAwesomeViewModel.new getTestQuestions(sectionId, testId.trim(),currentQues,
                     Test_player_Activity.currentViewType, false).execute();
        }
    }

    /**
     * The end time is formatted as "yyyy-MM-dd HH:mm:ss" with Locale.US, so the digits stay ASCII
     * on any device locale. The server result comes back as a type-2 item handled by
     * observeSubmitTest.
     */
    public void submitTest(String userResponse, long timeTaken, String timeSpend,  String startDate, String userId) {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat  dateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        String currentdate = dateformat.format(c.getTime());

        if(superAwesomeViewModel != null) {
            superAwesomeViewModel.submitTest(testId, userId, startDate, currentdate, userResponse, timeTaken, timeSpend);
        }
    }

    private void updateQuestionStatus(String optionId, int status){
        superAwesomeViewModel.setQuestionOption(
                optionId,true,testId,status
        );
    }

    /**
     * Does nothing while online. When offline it opens the retry dialog, and retrying calls this
     * method again, so the dialog reappears until the device is online or the learner quits.
     */
    public void submitAnswer(){
        if(getActivity()==null)
            return;
        if(!Connection.getInstance(getActivity()).isOnline()){
            submitAnswerQuit(0);
        }
    }

    public void submitAnswerQuit(int abort) {
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.alert)
                .setMessage(R.string.no_internet_connection)
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.question_tryagain), (dialog, which) -> {
                    if(abort==0)
                        submitAnswer();
                    else
                        submitAnswer();
                })
                .setNegativeButton(getResources().getString(R.string.question_quit), (dialog, which) -> {
                    // Quitting closes the whole hosting activity, not just this fragment.
                    dialog.dismiss();
                    requireActivity().finish();
                })
                .setIcon(R.drawable.alert)
                .show();
    }

    /**
     * Requires onCreateView to have created questionFilterPopUp.
     */
    public void popupQuesList(int type, boolean isEnabled) {
        questionFilterPopUp.popupQuesList(type,isEnabled);
    }

    private void setFilterListView(int type, boolean isItemClick) {
        // Runs the ViewModel's list task. Its results come back through the observer as a type-5
        // item that opens the filter view.
        superAwesomeViewModel.new getPopupListQuestions(type, isItemClick, testId).execute();
    }

    public void setMarkQuestion(boolean bookMark) {
        Toast.makeText(getActivity(), bookMark ? getString(R.string.marked_for_review)
                : getString(R.string.unmarked), Toast.LENGTH_SHORT).show();
        // Uses THREAD_POOL_EXECUTOR, so the bookmark write runs in parallel instead of waiting
        // behind other AsyncTasks on the default serial executor.
        superAwesomeViewModel.new SetBookmark(bookMark,testId).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void setButtonEnabled(){
        Test_player_Activity activity = (Test_player_Activity) getActivity();
        if (activity != null) {
            activity.btnNext.setEnabled(true);
            activity.btnPrev.setEnabled(true);
        }
    }

    /**
     * Both branches re-enable Next and Previous, so the learner can leave a missing question. The
     * mark and font controls stay enabled only while a question is shown.
     */
    private void showOrHideVisibility(int visibilityState) {
        Test_player_Activity activity = (Test_player_Activity) getActivity();
        if (activity != null) {

            questionLayout.setVisibility(visibilityState);

            optionRecyclerView.setVisibility(visibilityState);
            if (visibilityState != View.GONE) {
                setButtonEnabled();
                activity.markQuestion.setEnabled(true);
                activity.questionFontSize.setEnabled(true);
            } else {
                Toast.makeText(getActivity(), R.string.no_question_found, Toast.LENGTH_SHORT).show();
                activity.markQuestion.setEnabled(false);
                activity.questionFontSize.setEnabled(false);
                setButtonEnabled();
            }
        }
    }

    /**
     * Draws one question from a type-6 item. It first clears the matrix columns, the result card,
     * the explanation, the scroll position and the stored ids, resets the adapter flag and turns
     * the lock button gray, and only then renders the new content.
     */
    public void setQAObserver(QuestionBankViewModel.SuperAwesomeData data) {
        isMultiSelect = data.isMulti;
        matrixOptionLayout.removeAllViews();
        columnOneLayout.removeAllViews();
        columnTwoLayout.removeAllViews();

        see_answer_card_view.invalidate();
        see_answer_card_view.setVisibility(View.GONE);
        tv_explanation.setVisibility(View.GONE);
        tv_explanation.invalidate();
        scrollview.scrollTo(0,0);

        optionId="";
        correctOptId="";

        showOrHideVisibility(View.VISIBLE);

        QuestionBankOptionAdapterCustom.answerClicked = false;

        tv_lock_answer.setBackground(requireActivity().getDrawable(R.drawable.ic_round_corner_light_gray_bg));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            tv_lock_answer.setTextColor(requireActivity().getColor(R.color.gray));
        }

        tv_answer_status.setVisibility(View.GONE);
        tv_lock_answer.setVisibility(View.VISIBLE);

        Test_player_Activity activity = (Test_player_Activity) getActivity();
        if (activity != null) {
            // Shows the question counter in brackets, for example "(3) ", and syncs the activity's
            // mark checkbox.
            activity.tv_count.setText("(" + data.value + ") ");
            activity.markQuestion.setChecked(data.markQuestion);
        }

        // Explanations of four characters or fewer count as absent. For example, "NA" (length 2)
        // shows "Not Available", while "<p>x</p>" (length 8) is rendered as HTML with remote
        // images.
        if(data.explanation.length()>4){
            tv_explanation.setHtml("<b>Explanation :</b> "+data.explanation, new HtmlHttpImageGetter(tv_explanation));
        }else{
            tv_explanation.setText("Explanation : Not Available");
        }

        getActivity().runOnUiThread(() -> {

        });
        setGroupTextWebView(webView_ques_linear, data.BodyTextLinear);

        // Group text uses the same four-character threshold. Below it the group container is
        // hidden rather than cleared.
        if (data.groupText.length() > 4) {
            setGroupTextWebView(groupTxt_linear, data.groupText);
            groupTxt_linear.setVisibility(View.VISIBLE);
        }
        else {
            groupTxt_linear.setVisibility(View.GONE);
        }

        // Subjective questions replace the option list with the text box prefilled from
        // data.subjectiveText. Otherwise singleQuestionType 1 draws a plain option list and 3
        // draws a matrix; other values draw no options.
        if(data.isSubjective){
            optionRecyclerView.setVisibility(View.GONE);
            subjectiveType.setVisibility(View.VISIBLE);
            subjectiveType.setText(data.subjectiveText);
        }else{

            subjectiveType.setVisibility(View.GONE);

            if(data.singleQuestionType == 1) {

                optionRecyclerView.setVisibility(View.VISIBLE);

                // Clears earlier selections unless the session is in review mode, where the saved
                // answers are kept for display.
                if(!SessionManager.getInstance(getActivity()).getisfromreview()) {
                    for (int i = 0; i < data.optionsItems.size(); i++) {
                        data.optionsItems.get(i).setQuestionSelected(0);
                    }
                }

                optionsItems = new ArrayList<>();

                // The first option click turns the lock button green and adopts the adapter's list
                // as optionsItems. Until then the lock button has an empty list to grade.
                optionAdapter = new QuestionBankOptionAdapterCustom(getActivity(), data.optionsItems, (selected, optId, optionText, optPos, optCount) -> {
                    tv_lock_answer.setBackground(requireActivity().getDrawable(R.drawable.round_corner_green));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        tv_lock_answer.setTextColor(getActivity().getColor(R.color.white));
                    }
                    optionsItems = data.optionsItems;
                }, data.isMulti);
                // Clears the container first, because addAllOptionsItems adds rows into the
                // existing LinearLayout.
                optionRecyclerView.removeAllViews();
                optionAdapter.addAllOptionsItems(optionRecyclerView);
            }else if(data.singleQuestionType == 3){

                optionRecyclerView.setVisibility(View.GONE);
                ArrayList<OptionsItem> questionLists = new ArrayList<>();
                // Only column-1 items become rows. Each row carries its own matrixOptionItems,
                // which supply the column choices.
                for(int i = 0; i < data.optionsItems.size(); i++) {
                    if(data.optionsItems.get(i).getColumnNumber() == 1)
                        questionLists.add(data.optionsItems.get(i));

                }
                // The matrix type is matched ignoring case. "Radio" builds a check grid,
                // "DropDown" builds selector rows, and any other value draws nothing.
                if (data.matrixQuestionType.equalsIgnoreCase("Radio")) {
                    columnOneLayout.setVisibility(View.VISIBLE);
                    columnTwoLayout.setVisibility(View.VISIBLE);
                    setUpColumnOneMatrixQuestion(columnOneLayout, questionLists);
                    // Guards the get(0) calls below. initRadioButtonLayout also reads the first
                    // row and then inserts a header into this list.
                    if (questionLists.size() != 0) {
                        setUpColumnTwoMatrixQuestion(columnTwoLayout, questionLists.get(0).matrixOptionItems);
                        initRadioButtonLayout(questionLists);
                    }
                } else if (data.matrixQuestionType.equalsIgnoreCase("DropDown")) {
                    initSpinnerLayout(questionLists, data.questionId);
                }
            }
        }
    }

    private void syncResponseToServer(String questionId, String opId, String correctOptionId, int timeToAttempt){
        superAwesomeViewModel.syncResponseToServer(testId, questionId,
                opId, correctOptionId, timeToAttempt);
    }

    /**
     * Adds one row per column-1 item: the marker is parsed from HTML into a TextView and the
     * option text goes into a WebView.
     */
    private void setUpColumnOneMatrixQuestion(LinearLayout columnLayoutMain, ArrayList<OptionsItem> columnList) {
        LayoutInflater vi1 = (LayoutInflater) requireActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for (int i = 0; i < columnList.size(); i++) {
            @SuppressLint("InflateParams") View v = vi1.inflate(R.layout.matrix_question_item, null);
            TextView answerText = v.findViewById(R.id.count_text_view);
            LinearLayout webViewOpt = v.findViewById(R.id.webView_opt);

            answerText.setText(Html.fromHtml(columnList.get(i).getMarker()));
            setWebView(webViewOpt, columnList.get(i).getOptionText());
            columnLayoutMain.addView(v);
        }
    }

    /**
     * Same layout as column one, but fed with the MatrixOptionItem columns taken from the first
     * row.
     */
    private void setUpColumnTwoMatrixQuestion(LinearLayout columnLayoutMain, ArrayList<MatrixOptionItem> columnList) {
        LayoutInflater vi1 = (LayoutInflater) requireActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for (int i = 0; i < columnList.size(); i++) {

            @SuppressLint("InflateParams") View v = vi1.inflate(R.layout.matrix_question_item,null);
            TextView answerText = v.findViewById(R.id.count_text_view);

            LinearLayout webViewOpt = v.findViewById(R.id.webView_opt);
            answerText.setText(Html.fromHtml(columnList.get(i).getMarker()));
            setWebView(webViewOpt, columnList.get(i).getOptionText());
            columnLayoutMain.addView(v);
        }
    }

    /**
     * Unlike setGroupTextWebView, this also makes the container visible. bodyText must not be
     * null, since replaceSpecialCharacter calls replaceAll on it.
     */
    private void setWebView(final LinearLayout ll, String bodyText) {
        ll.setVisibility(View.VISIBLE);
        final WebView mWebView = new WebView(getActivity());
        ll.removeAllViews();
        setWebViewSetting(mWebView);
        String html = String.format("<html><body style=\"text-align:justify\"> %s </body></Html>", replaceSpecialCharacter(bodyText));
        // An empty base URL with "utf-8" keeps non-ASCII question text intact when the string is
        // loaded.
        mWebView.loadDataWithBaseURL("", html, "text/html", "utf-8", null);
        ll.addView(mWebView);
    }

    /**
     * Builds one row per column-1 item with a disabled checkbox, the marker and the plain option
     * text, then attaches that row's drop-down selector. The row index i becomes rowPosition.
     */
    private void initSpinnerLayout(ArrayList<OptionsItem> titleList, int ques_id) {

        LayoutInflater vi1 = (LayoutInflater) requireActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for (int i = 0; i < titleList.size(); i++) {
            @SuppressLint("InflateParams") View v = vi1.inflate(R.layout.matrix_question_layout, null);
            LinearLayout optionMainLayout = v.findViewById(R.id.q_option_layout);
            TextView questionTextView = v.findViewById(R.id.multi_question_text_view);
            CheckBox answerOption = v.findViewById(R.id.option_check_box);
            TextView answerText = v.findViewById(R.id.count_text_view);
            answerOption.setEnabled(false);
            answerText.setText(titleList.get(i).getMarker());

            questionTextView.setText(Html.fromHtml(titleList.get(i).getOptionText()));
            matrixOptionLayout.addView(v);
            createDynamicSpinner(titleList.get(i).matrixOptionItems,titleList.get(i).getOptId(),optionMainLayout, ques_id, i);
        }
    }

    // Drop-down type matrix question: adds the selector text view for one row
    private void createDynamicSpinner(final List<MatrixOptionItem> matrixOptionItems, final int mainColumnId,
                                      final LinearLayout optionMainLayout, int ques_id, int rowPosition) {
        // The list holds one placeholder item, so the loop below runs once and adds one selector
        // view per row.
        ArrayList<MatrixOptionItem> matrixOpsList = new ArrayList<>();
        MatrixOptionItem optionItem = new MatrixOptionItem();
        optionItem.setOptionText("Select Option");
        matrixOpsList.add(0,optionItem);

        LayoutInflater vi = (LayoutInflater) requireActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for(int j=0;j<matrixOpsList.size();j++) {
            @SuppressLint("InflateParams") View v = vi.inflate(R.layout.matrix_spinner_text_view, null);
            TextView spinnerTextView = v.findViewById(R.id.matrix_spinner_text_view);
            // The first task only fills the label from the database. Each tap runs a fresh task
            // with the click flag set, which reloads the rows and opens the chooser.
            new getSpinnerMatrixQuestions(ques_id, mainColumnId, rowPosition, spinnerTextView, false).execute();

            v.findViewById(R.id.matrix_relative_layout).setOnClickListener(v1 -> {
                new getSpinnerMatrixQuestions(ques_id, mainColumnId, rowPosition, spinnerTextView, true).execute();
            });
            optionMainLayout.addView(v);
        }
    }

    //open alert dialog for matrix multi spinner
    private void openAlertDialog(ArrayList<MatrixOptionItem> matrixOptionItems, final int optionPosition, final TextView spinnerTextView) {
        final AlertDialog.Builder builderSingle = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = getLayoutInflater();
        @SuppressLint("InflateParams") View convertView = inflater.inflate(R.layout.multi_select_recycler_view, null);
        builderSingle.setView(convertView);
        RecyclerView recyclerView = convertView.findViewById(R.id.spinner_recycler_view);
        MultiSpinnerAdapter multiSpinnerAdapter = new MultiSpinnerAdapter(requireActivity(),matrixOptionItems,(selectedMainOptionId, matrixOptId, isSelect, questionId, row, col, optText) -> {
            markMatrixQuestionOption(selectedMainOptionId, matrixOptId, isSelect, questionId,  row,  col);
            spinnerTextView.setText(optText);
        },optionPosition);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(multiSpinnerAdapter);
        final RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        ((LinearLayoutManager) layoutManager).setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(multiSpinnerAdapter);

        builderSingle.setPositiveButton("Ok", (dialog, which) -> {
            dialog.dismiss();
        });
        builderSingle.setCancelable(false);
        // Cannot be cancelled, so only the Ok button closes the chooser.
        builderSingle.create().show();

    }


    // Create dynamic layout of radio button. here rowId is the row position of cross matrix question
    private void initRadioButtonLayout(ArrayList<OptionsItem> questionItems) {
        OptionsItem matrixOptionItemNew = new OptionsItem();
        matrixOptionItemNew.setMarker("");
        matrixOptionItemNew.matrixOptionItems = questionItems.get(0).matrixOptionItems;
        questionItems.add(0, matrixOptionItemNew);

        LayoutInflater vi1 = (LayoutInflater) requireActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for(int j=0;j<questionItems.size();j++) {
            @SuppressLint("InflateParams")
            View v = vi1.inflate(R.layout.matrix_radio_layout, null);
            LinearLayout optionMainLayout = v.findViewById(R.id.q_option_layout);
            TextView questionTextView = v.findViewById(R.id.multi_question_text_view);
            questionTextView.setText(Html.fromHtml(questionItems.get(j).getMarker()));
            matrixOptionLayout.addView(v);
            createDynamicRadioButton(questionItems.get(j).matrixOptionItems,j, optionMainLayout);

        }
    }

    /**
     * Row 0 shows the column markers, and its checkboxes are made INVISIBLE so they keep their
     * width and the grid columns stay aligned. Other rows show checkboxes tagged with the matrix
     * option id and checked when getIsOptionSelected is 1.
     */
    private void createDynamicRadioButton(List<MatrixOptionItem> questionItems, int rowId, LinearLayout layout) {
        LayoutInflater vi = (LayoutInflater) requireActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        for (int i1 = 0; i1 < questionItems.size(); i1++) {
            View v = vi.inflate(R.layout.matrix_radio_button, null);
            CheckBox answerCheck = v.findViewById(R.id.option_check_box);
            TextView answerText = v.findViewById(R.id.count_text_view);

            if (rowId == 0) {
                answerCheck.setVisibility(View.INVISIBLE);
                answerText.setVisibility(View.VISIBLE);
                answerText.setText(questionItems.get(i1).getMarker());
            } else {
                answerCheck.setTag(questionItems.get(i1).getMatrixOptionId());
                answerText.setVisibility(View.GONE);
                answerCheck.setVisibility(View.VISIBLE);
                answerCheck.setChecked(questionItems.get(i1).getIsOptionSelected() == 1);
                int finalI = i1;

                // The isPressed check ignores changes caused by setChecked in code and reacts only
                // to a tap. rowId - 1 removes the header, so grid row 2 is stored as row position
                // 1.
                answerCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    if(buttonView.isPressed()) {
                        markMatrixQuestionOption(questionItems.get(finalI).getMainOptionId(),
                                (Integer) answerCheck.getTag(), isChecked,
                                questionItems.get(finalI).getQuestionId(), rowId - 1, finalI);
                    }
                });
            }
            layout.addView(v);
        }
    }

    /**
     * Does nothing when the ViewModel is not yet assigned. Otherwise it forwards the cell and its
     * selected state with the current testId.
     */
    private void markMatrixQuestionOption(int mainOptionId, int matrixOptionId, boolean isSelected,
                                          String questionId, int rowPosition, int columnPosition) {
        if(superAwesomeViewModel != null) {
            superAwesomeViewModel.matrixQuestionSelection(
                    mainOptionId, matrixOptionId, isSelected, testId, questionId, rowPosition, columnPosition
            );
        }
    }

    /**
     * Loads one row's matrix options from DatabaseManager's main database off the UI thread. The
     * flag selects either refreshing the label or opening the chooser.
     */
    private class getSpinnerMatrixQuestions extends AsyncTask<Void,Void, ArrayList<MatrixOptionItem>> {
        int questionId, mainOptionId, optionPosition;
        private final TextView spinnerTextView;
        private final boolean isFromTextViewClick;

        getSpinnerMatrixQuestions(int questionId, int mainOptionId, int optionPosition, TextView spinnerTextView, boolean isFromTextViewClick){
            this.questionId = questionId;
            this.mainOptionId = mainOptionId;
            this.spinnerTextView = spinnerTextView;
            this.optionPosition = optionPosition;
            this.isFromTextViewClick = isFromTextViewClick;
        }
        @Override
        protected ArrayList<MatrixOptionItem> doInBackground(Void... voids) {
            ArrayList<MatrixOptionItem> optionItems = (ArrayList<MatrixOptionItem>) DatabaseManager.getInstance(getActivity()).getMainDatabase()
                    .matrixOptionItemDao().fetchAllMatrixOption(testId, questionId, mainOptionId);
            // Joins the selected options' HTML-stripped texts with commas and drops the last
            // comma. For example, "A" and "C" selected give "A,C,", which becomes "A,C". With
            // nothing selected the label reads "Select an Option.". runOnUiThread is needed
            // because this code runs on a worker thread.
            if(!isFromTextViewClick){
                StringBuilder markedS = new StringBuilder();
                for(int m = 0; m < optionItems.size(); m++){
                    if(optionItems.get(m).getIsOptionSelected() == 1){
                        markedS.append(Html.fromHtml(optionItems.get(m).getOptionText()));
                        markedS.append(",");
                    }
                }

                StringBuilder spinnerText = markedS.toString().equalsIgnoreCase("") ? new StringBuilder("Select an Option.")
                        : new StringBuilder(markedS.substring(0, markedS.length() - 1));
                String spinnerLabel = spinnerText.toString();
                requireActivity().runOnUiThread(() -> spinnerTextView.setText(spinnerLabel));
            }
            return optionItems;
        }
        @Override
        protected void onPostExecute(ArrayList<MatrixOptionItem> matrixOptionItems) {
            // Puts a "Select Option" placeholder at position 0 before opening the chooser, so the
            // adapter's first row is the placeholder.
            if(isFromTextViewClick) {
                MatrixOptionItem optionItem = new MatrixOptionItem();
                optionItem.setOptionText("Select Option");
                matrixOptionItems.add(0,optionItem);
                openAlertDialog(matrixOptionItems,optionPosition,spinnerTextView );
            }
        }
    }


    @SuppressLint("SetJavaScriptEnabled")
    private void setGroupTextWebView(final LinearLayout ll, String bodyText) {
        ll.removeAllViews();
        final WebView mWebView = new WebView(getActivity());
        setWebViewSetting(mWebView);
        String html = String.format("<html><body style=\"text-align:justify\"> %s </body></Html>", replaceSpecialCharacter(bodyText));
        mWebView.loadDataWithBaseURL("", html, "text/html", "utf-8", null);
        ll.addView(mWebView);
    }

    /**
     * Turns newlines into spaces, replaces the first leading tag (with any whitespace before it)
     * by a space, and turns &nbsp; into a space. For example, "<p>Hi&nbsp;there\n</p>" becomes "
     * Hi there </p>".
     */
    private String replaceSpecialCharacter(String data) {
        return data.replaceAll("\n", " ").replaceFirst("^\\s*<[^>]*>", " ").replaceAll("&nbsp;", " ");
    }

    /**
     * Html.fromHtml calls this synchronously for each img tag. It returns an empty
     * LevelListDrawable at once and starts LoadImage with the source URL and that drawable.
     */
    @Override
    public Drawable getDrawable(String source) {
        LevelListDrawable d = new LevelListDrawable();
        new LoadImage().execute(source, d);
        return d;
    }

    /**
     * Only the URL argument is read. The bitmap is fetched and cached in the background.
     */
    class LoadImage extends AsyncTask<Object, Void, Bitmap> {

        @Override
        protected Bitmap doInBackground(Object... args) {
            return getBitmap((String) args[0],testId);
        }

        /**
         * The cached test file is tried first. If it does not decode, the URL is downloaded with
         * 30-second connect and read timeouts and redirects followed, streamed into that same
         * file, and decoded again. Any Throwable gives null, and the connection is always closed.
         */
        @SuppressLint("WrongThread")
        private Bitmap getBitmap(String url,String testId) {
            File f = fileCache.getTestFile(url,testId);
            Bitmap b = decodeFile(f);
            if (b != null) {
                return b;
            }

            HttpURLConnection conn = null;
            try {
                conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setConnectTimeout(30000);
                conn.setReadTimeout(30000);
                conn.setInstanceFollowRedirects(true);
                // try-with-resources closes both streams before decodeFile runs, so the file has
                // been fully written when it is read back.
                try (InputStream is = conn.getInputStream(); OutputStream os = new FileOutputStream(f)) {
                    Utils.CopyStream(is, os);
                }
                return decodeFile(f);
            } catch (Throwable ex) {
                ex.printStackTrace();
                return null;
            } finally {
                if (conn != null) conn.disconnect();
            }
        }

        /**
         * Makes two passes: the first decodes only the bounds into the options, and the second
         * decodes the full image with inSampleSize 1, that is, without downscaling. A missing file
         * raises FileNotFoundException, which is an IOException, so the result is null. Data that
         * is not an image also decodes to null.
         */
        @SuppressWarnings("deprecation")
        private Bitmap decodeFile(File f) {

            try {
                // decode image size
                BitmapFactory.Options o = new BitmapFactory.Options();
                o.inJustDecodeBounds = true;
                FileInputStream stream1 = new FileInputStream(f);
                BitmapFactory.decodeStream(stream1, null, o);
                stream1.close();

                // decode with inSampleSize
                BitmapFactory.Options o2 = new BitmapFactory.Options();
                o2.inSampleSize = 1;
                FileInputStream stream2 = new FileInputStream(f);
                Bitmap bitmap = BitmapFactory.decodeStream(stream2, null, o2);
                stream2.close();
                return bitmap;
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Bitmap b) {

        }

    }


    @Override
    public void onDestroy() {
        // Empties the question container when the fragment is destroyed, so its WebView is no
        // longer attached to it.
        super.onDestroy();
        webView_ques_linear.removeAllViews();
    }

    /**
     * On success it records the test id in TestList, tells the activity to remove the test
     * instructions and time right after showing the message, and on OK sets the result flags and
     * returns to NavigationNewActivity with CLEAR_TOP before finishing. On failure it only shows a
     * toast.
     */
    private void observeSubmitTest(QuestionBankViewModel.SuperAwesomeData data){
        if (data.isSuccess) {
            TestList.TestId = (testId.trim());

            AlertDialog.Builder alertDilog = new AlertDialog.Builder(getActivity());
            alertDilog.setMessage(data.result);
            alertDilog.setCancelable(true);
            alertDilog
                    .setPositiveButton(
                            R.string.ok,
                            (dialog, which) -> {
                                TestList.isTestSubmitted = true;
                                Results.isFetchTestResult = true;

                                Intent i = new Intent(getActivity(), NavigationNewActivity.class);
                                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(i);
                                requireActivity().finish();
                            });
            alertDilog.create().show();
            Test_player_Activity activity = (Test_player_Activity) getActivity();
            if (activity != null) activity.removeTestInstAndTime();
        } else {
            Toast.makeText(getActivity(),data.result,Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The dialog is stored in alertDialog before it is shown, so both close buttons dismiss this
     * dialog. The transparent window background lets the layout's own shape show through.
     */
    private void showNoOptionSelectedAlert(){
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getLayoutInflater();
        @SuppressLint("InflateParams") View convertView = inflater.inflate(R.layout.no_question_selected_alert, null);

        TextView msg = convertView.findViewById(R.id.alert_text_tv);
        msg.setText("Please select an option before locking");

        convertView.findViewById(R.id.alert_close).setOnClickListener(view -> alertDialog.dismiss());

        convertView.findViewById(R.id.ok_alert_button).setOnClickListener(view -> alertDialog.dismiss());

        alertDialogBuilder.setView(convertView);
        alertDialogBuilder.setCancelable(false);

        alertDialog = alertDialogBuilder.create();
        Objects.requireNonNull(alertDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();
    }

    /**
     * Offered after an incorrect answer. Try again clears the selection and rebuilds the option
     * rows; show answer reveals the explanation and the review options and hides the lock button.
     */
    private void showErrorDialog(){
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getLayoutInflater();
        @SuppressLint("InflateParams") View convertView = inflater.inflate(R.layout.show_answer_dialog, null);

        View tryAgain = convertView.findViewById(R.id.show_ans_dialog_try_again_btn);
        tryAgain.setOnClickListener(view -> {
            QuestionBankFragment.isAnswerSelected = false;
            see_answer_card_view.setVisibility(View.GONE);
            tv_answer_status.setVisibility(View.GONE);
            QuestionBankOptionAdapterCustom.answerClicked = false;
            optionId = "";
            tv_lock_answer.setVisibility(View.VISIBLE);
            tv_lock_answer.setBackground(requireActivity().getDrawable(R.drawable.ic_round_corner_light_gray_bg));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                tv_lock_answer.setTextColor(requireActivity().getColor(R.color.gray));
            }
            // The adapter is reset before the container is refilled, so the redrawn rows come up
            // unselected.
            optionAdapter.resetOptions();
            optionRecyclerView.removeAllViews();
            optionAdapter.addAllOptionsItems(optionRecyclerView);
            alertDialog.dismiss();
        });

        View showAnswer = convertView.findViewById(R.id.show_ans_btn);
        showAnswer.setOnClickListener(view -> {
            see_answer_card_view.setVisibility(View.VISIBLE);
            tv_answer_status.setVisibility(View.VISIBLE);
            tv_lock_answer.setVisibility(View.GONE);
            tv_lock_answer.setBackground(requireActivity().getDrawable(R.drawable.ic_round_corner_light_gray_bg));
            tv_explanation.setVisibility(View.VISIBLE);
            review_option_ll.setVisibility(View.VISIBLE);
            tv_view_answer.setVisibility(View.GONE);
            tv_hide_answer.setVisibility(View.VISIBLE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                tv_lock_answer.setTextColor(requireActivity().getColor(R.color.gray));
            }
            scrollview.post(() -> scrollview.fullScroll(ScrollView.FOCUS_DOWN));

            alertDialog.dismiss();
        });

        convertView.findViewById(R.id.cancel_btn_iv).setOnClickListener(view -> alertDialog.dismiss());

        alertDialogBuilder.setView(convertView);
        alertDialogBuilder.setCancelable(false);

        alertDialog = alertDialogBuilder.create();
        Objects.requireNonNull(alertDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();
    }

    /**
     * Returns true when any id in correctId also appears in selectedAnsId, after splitting both on
     * commas. Trailing empty entries are dropped by split, so "3,5," against "5," compares
     * ["3","5"] with ["5"] and gives true. Single-select "4" against "7" gives false.
     */
    private boolean isAnsCorrect(String correctId, String selectedAnsId){
        boolean isPartiallyCorrect = false;
        String[] correctAnsArr =correctId.split(",");
        List<String> selectedAnsArr = Arrays.asList(selectedAnsId.split(","));
        for(String correctAns:correctAnsArr){
            for (int i = 0; i < selectedAnsArr.size() ; i++) {
                if(correctAns.equals(selectedAnsArr.get(i))){
                    isPartiallyCorrect=true;
                    break;
                }
            }
            if(isPartiallyCorrect){
                break;
            }
        }
        return isPartiallyCorrect;
    }
}
