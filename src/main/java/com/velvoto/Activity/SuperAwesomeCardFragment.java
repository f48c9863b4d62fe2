/*
 * Shows one exam question at a time inside the host Online_ExamActivity and sends every answer
 * change to SuperAwesomeViewModel, which holds the question data and saves it. The view model's
 * LiveData drives the screen: onCreateView subscribes, then sends each SuperAwesomeData by its
 * type to question rendering (setQAObserver), submit results, dialogs, toasts or the progress
 * dialog. Question text is drawn as HTML in newly created WebViews. Answers are taken through an
 * option list, a free-text box, or a matrix of checkbox rows or dropdown-style selectors.
 * Instruction HTML uses this fragment as its Html.ImageGetter, and LoadImage caches those images
 * per test id. The host activity calls the public methods, most of which need onCreateView to have
 * created the view model first; submitting writes a log entry to Firebase Realtime Database and
 * then asks the view model to submit.
 */
package com.velvoto.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.Display;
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.zenvinex.view.activity.BottomNavigationActivity;
import com.zenvinex.view.activity.Dashboard;
import com.obsanix.Activity.Results;
import com.tech.customImageView.ZoomView;
import com.tech.dips.R;
import com.tech.imageLoder.FileCache;
import com.tech.imageLoder.Utils;
import com.tech.internetconnection.Connection;
import com.velvoto.Adapter.MultiSpinnerAdapter;
import com.velvoto.Adapter.OptionAdapterCustom;
import com.velvoto.Bean.MatrixOptionItem;
import com.velvoto.Bean.OptionsItem;
import com.velvoto.ViewModel.SuperAwesomeViewModel;
import com.velvoto.util.QuestionFilterPopUp;
import com.zalvitec.Activity.ParentFragment;
import com.zalvitec.prefrence.DatabaseManager;
import com.zalvitec.prefrence.SessionManager;
import com.zalvitec.util.CommonUtils;
import com.zalvitec.util.ObserverConstants;
import com.zalvitec.util.partnerid;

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
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Besides its Fragment role, this class is the image getter for instruction HTML and the
 * pull-to-refresh listener that rechecks connectivity.
 */
public class SuperAwesomeCardFragment extends ParentFragment implements Html.ImageGetter, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Bundle key under which newInstance stores the title argument.
     */
    private final static String ARG_POSITION = "position";
    /**
     * Static, so every instance shares one zoom level; setWebViewSetting maps it to a WebView text
     * zoom each time a WebView is built.
     */
    public static int fontType = Online_ExamActivity.FONT_TYPE_NORMAL;
    /**
     * Display width in pixels, refreshed by each onCreate; static, so the last created instance's
     * value wins.
     */
    public static int measuredWidth;
    public static boolean isTextInHindi, isTextInHindiSupported;
    /**
     * Set to true at the end of onCreateView, once the views, observer and filter popup exist.
     */
    public boolean isLoaded = false;
    public final static String QUES_QUES_SEPARATOR = ";";
    public final static String QUES_SECOND_SEPARATOR = "-";
    /**
     * Created in onCreateView; methods called before that see null, and only some of them check
     * for it.
     */
    private SuperAwesomeViewModel superAwesomeViewModel;
    private TextView tvQuestion;
    private LinearLayout optionRecyclerView;
    private ScrollView scrollview;
    private LinearLayout questionLayout;
    private LinearLayout matrixOptionLayout;
    private TextView txt_instruction;
    private LinearLayout layout_instruction;
    private EditText subjectiveType;
    private LinearLayout groupTxt_linear = null;
    private LinearLayout webView_ques_linear = null;
    /**
     * Built in onCreateView; the LiveData observer uses it for showFilter events.
     */
    private QuestionFilterPopUp questionFilterPopUp;
    private ImageView img_dropdown;
    private String testId;
    /**
     * Replaced in onCreate by a cache keyed to the current test id, so LoadImage stores images per
     * test.
     */
    private FileCache fileCache;
    /**
     * Banner shown while the device is offline; toggled at view creation and on each swipe
     * refresh.
     */
    TextView offlineDataTextView;
    /**
     * HTML instruction text from the arguments; "NA" or empty hides the instruction panel.
     */
    private String instruction;
    private LinearLayout columnOneLayout, columnTwoLayout;
    private SwipeRefreshLayout swipeOnline;

    /**
     * Packs the title, section position and instruction into the arguments. onCreate reads the
     * instruction back, and it must be non-null because onCreateView calls equalsIgnoreCase on it.
     */
    public static SuperAwesomeCardFragment newInstance(String title,int currentSectionPos,String instruction) {
        SuperAwesomeCardFragment frag = new SuperAwesomeCardFragment();
        Bundle b = new Bundle();
        b.putString(ARG_POSITION, title);
        b.putInt("currentSectionPos",currentSectionPos);
        b.putString("instr",instruction);
        frag.setArguments(b);
        return frag;
    }

    /**
     * Reads the arguments and preferences that onCreateView needs and records the screen width;
     * getArguments() must be set, as newInstance does.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This first cache is immediately replaced below by one keyed to testId.
        fileCache = new FileCache(getActivity());
        instruction=getArguments().getString("instr");

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // An empty string is used when no test id is stored, and every view model call and cache
        // path then uses that value.
        testId = preferences.getString("testId", "");
        fileCache = new FileCache(getActivity(),testId);
        // Display.getSize fills the Point with the usable screen size in pixels, and only x is
        // kept.
        Point size = new Point();
        Display display = this.requireActivity().getWindowManager().getDefaultDisplay();
        display.getSize(size);
        measuredWidth = size.x;
    }

    /**
     * Applies the shared WebView setup used for question, group text and option content, including
     * the text zoom derived from fontType.
     */
    private void setWebViewSetting(WebView web) {
        CommonUtils.restrictdatafromcopy(web);
        WebSettings webSettings = web.getSettings();
        webSettings.setAllowFileAccess(true);
        web.setVerticalScrollBarEnabled(false);

        // For example, FONT_TYPE_LARGER gives a zoom of 125, drawing the 12px default font at
        // about 15px; a fontType outside the five cases leaves the WebView's existing zoom.
        switch (fontType) {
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

        // JavaScript and file access are turned on for the HTML that setGroupTextWebView and
        // setWebView load.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setSaveFormData(false);
        web.resumeTimers();
        web.setWebChromeClient(new WebChromeClient());
    }

    /**
     * Expects View.VISIBLE or View.GONE; the view must already be created.
     */
    public void showHideInternetConnectivity(int value){
        offlineDataTextView.setVisibility(value);

    }
    /**
     * Binds the views, wires the listeners and the LiveData observer, builds the filter popup,
     * then starts the exam countdown. Returns a ZoomView wrapping the inflated layout rather than
     * the layout itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.superawesomefragment, container, false);
        optionRecyclerView = v.findViewById(R.id.option_layout);
        webView_ques_linear = v.findViewById(R.id.webView_ques);
        tvQuestion = v.findViewById(R.id.tvQuestion);
        offlineDataTextView=v.findViewById(R.id.offlineData);
        // The initial offline banner state is set only when offline; otherwise the layout's own
        // visibility stays in effect.
        if(!Connection.getInstance(getActivity()).isOnline())
            offlineDataTextView.setVisibility(View.VISIBLE);
        // Swipe-to-refresh only rechecks connectivity (see onRefresh); it does not reload the
        // question.
        swipeOnline=v.findViewById(R.id.swipe_refresh_layoutonline);
        swipeOnline.setOnRefreshListener(this);
        swipeOnline.setEnabled(true);
        subjectiveType=v.findViewById(R.id.subjective_text);
        groupTxt_linear = v.findViewById(R.id.grouptxt_linear);
        scrollview = v.findViewById(R.id.scrollview);
        questionLayout = v.findViewById(R.id.parentlayout);
        layout_instruction = v.findViewById(R.id.layout_instruction);
        RelativeLayout btn_instruction = v.findViewById(R.id.btn_instruction);
        img_dropdown = v.findViewById(R.id.img_dropdown);
        txt_instruction = v.findViewById(R.id.txt_instrution);
        columnOneLayout = v.findViewById(R.id.column_one_rv);
        columnTwoLayout = v.findViewById(R.id.column_two_rv);
        matrixOptionLayout = v.findViewById(R.id.matrix_options_layout);

        // Return to full screen once the soft keyboard is hidden
        subjectiveType.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            v.getWindowVisibleDisplayFrame(r);
            // The difference between the root height and the bottom of the visible frame is the
            // part hidden by the keyboard. For example, root 1920 and bottom 1920 give 0, so full
            // screen is restored; a bottom of 1100 gives 820, so nothing happens while the
            // keyboard is up.
            int heightDiff = v.getRootView().getHeight() - (r.bottom);
            if (heightDiff <= 0) {
                try {
                    // The listener can fire after the fragment has detached, so a missing activity
                    // ends it quietly.
                    if(getActivity()==null){
                        return;
                    }
                    View decorView = getActivity().getWindow().getDecorView();
                    CommonUtils.fullScreencall(decorView);
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        });
        // "NA" and empty mean no instruction, and the panel is hidden. Any other text is rendered
        // now, and again each time the panel is expanded.
        if (instruction.equalsIgnoreCase("NA") || instruction.equalsIgnoreCase("")){
            layout_instruction.setVisibility(View.GONE);
        }else if(getActivity()!=null) {
            getActivity().runOnUiThread(() -> {
                if (instruction.equalsIgnoreCase("NA") || instruction.equalsIgnoreCase("")) {
                    layout_instruction.setVisibility(View.GONE);
                } else {
                    // Passing this as the ImageGetter routes each img tag through getDrawable.
                    Spanned content = Html.fromHtml(instruction, this, null);
                    txt_instruction.setText(content);
                }
            });
        }
        // Toggles the instruction text and swaps the arrow icon; expanding re-parses the HTML,
        // which starts new image loads.
        btn_instruction.setOnClickListener(view -> {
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
        // Sends the whole text to the view model on each change, including the setText done in
        // setQAObserver when a saved answer is restored. The field is read when the watcher fires,
        // so the view model must already be assigned.
        subjectiveType.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                superAwesomeViewModel.setSubjectiveAnswerText(s.toString(),testId);
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Scoped to this fragment, so the view model survives configuration changes of this
        // fragment but is not shared with other tabs.
        superAwesomeViewModel = ViewModelProviders.of(this).get(SuperAwesomeViewModel.class);
        // Observed with the view lifecycle, so events are delivered only after onCreateView
        // returns and stop when the view is destroyed. By then questionFilterPopUp, used by
        // showFilter, exists.
        superAwesomeViewModel.getSuperAwesomeViewModel(testId).observe(getViewLifecycleOwner(), superAwesomeData -> {
            if (superAwesomeData != null) {
                if (superAwesomeData.type == ObserverConstants.SuperAwesome.setSpinnerSelection) {
                    Online_ExamActivity activity = (Online_ExamActivity) getActivity();
                    // The listener is cleared after the selection is set, so this programmatic
                    // change is not handled as a user pick.
                    activity.tabsDropdown.setSelection(superAwesomeData.subType);
                    activity.tabsDropdown.setOnItemSelectedListener(null);
                } else if (superAwesomeData.type == ObserverConstants.SuperAwesome.submitTest) {
                    observeSubmitTest(superAwesomeData);
                } else if (superAwesomeData.type == ObserverConstants.SuperAwesome.switchSectionDialog) {
                    switchSectionDialog();
                } else if (superAwesomeData.type == ObserverConstants.SuperAwesome.showHideVisibility) {
                    // isError is true here, so the section dropdown stays enabled while no
                    // question is shown.
                    showOrHideVisibility(View.GONE, true);
                } else if (superAwesomeData.type == ObserverConstants.SuperAwesome.showFilter) {
                    // selectedTypeHeader is handed to the popup as its header text.
                    questionFilterPopUp.showFilterView(superAwesomeData.index, superAwesomeData.isFromPreview, superAwesomeData.questions, selectedTypeHeader);
                } else if (superAwesomeData.type == ObserverConstants.SuperAwesome.setQuestion) {
                    setQAObserver(superAwesomeData);
                } else if (superAwesomeData.type == ObserverConstants.SuperAwesome.printToast) {
                    Toast.makeText(getActivity(), superAwesomeData.result, Toast.LENGTH_SHORT).show();
                } else if (superAwesomeData.type == ObserverConstants.ProgressDialog.showProgres) {
                    showProgressDialog(true);
                } else if (superAwesomeData.type == ObserverConstants.ProgressDialog.dismissProgress) {
                    hideProgressDialog();
                }
            }
        });
        // The zoom container owns the inflated layout, and it is what Android attaches as this
        // fragment's view.
        ZoomView zoomView = new ZoomView(getActivity());
        zoomView.addView(v);

        isLoaded = true;
        // Popup callbacks are sent by type: item clicks go to the view model, list requests run
        // getPopupListQuestions, and the others adjust the activity or the visibility of the
        // question area.
        questionFilterPopUp = new QuestionFilterPopUp(getActivity(), (filterId, index, isFromPreview, type) -> {
            if (type == ObserverConstants.QuestionFilter.filterItemClick) {
                superAwesomeViewModel.onFilterItemClick(testId, filterId, index);
            } else if (type == ObserverConstants.QuestionFilter.popUpQuestions) {
                setFilterListView(filterId, isFromPreview);
            } else if (type == ObserverConstants.QuestionFilter.setViewSelected) {
                if (getActivity() != null) {
                    ((Online_ExamActivity) getActivity()).setViewSelected();
                }
            } else if (type == ObserverConstants.QuestionFilter.showHideVisibility) {
                // Closing the preview (isFromPreview false) hides the question area with isError
                // false, which also disables the section dropdown.
                showOrHideVisibility(isFromPreview ? View.VISIBLE : View.GONE, false);
            }
        }, true);
        // The countdown starts only once the view is built; a detached fragment skips it.
        Online_ExamActivity activity = (Online_ExamActivity) getActivity();
        if (activity != null) {
            activity.startCountDown();
        }
        return zoomView;
    }

    /**
     * Refreshing only updates the offline banner; the spinner is stopped at once.
     */
    @Override
    public void onRefresh() {
       showHideInternetConnectivity(Connection.getInstance(getActivity()).isOnline() ? View.GONE : View.VISIBLE);
        swipeOnline.setRefreshing(false);

    }

    /**
     * Non-cancelable notice that the section can't be switched; YES only closes it.
     */
    private void switchSectionDialog() {
        AlertDialog.Builder adb = new AlertDialog.Builder(getActivity());
        adb.setCancelable(false);
        adb.setMessage(R.string.cant_switch_section);
        adb.setPositiveButton("YES", (dialog, which) -> {
            dialog.dismiss();
        });
        adb.show();
    }

    /**
     * Font changes go through the view model, which is expected to re-emit the question so new
     * WebViews pick up fontType.
     */
    public void setFontSize() {
        superAwesomeViewModel.setFont(testId);
    }

    /**
     * Passes the activity's current view type and the per-question time so the view model can pick
     * the next or previous question.
     */
    public void getNextPreviousQuestion(boolean isPrevious, int timePerQuestion) {
        superAwesomeViewModel.onClickNextPrevButton(isPrevious, testId, Online_ExamActivity.currentViewType, timePerQuestion);
    }

    /**
     * Loads the questions of a section; ignored when called before onCreateView has created the
     * view model.
     */
    public void setObserver(String sectionId, int currentSectionPos) {
        if (superAwesomeViewModel != null) {
            // testId is trimmed before the query; other calls in this class pass it untrimmed.
            superAwesomeViewModel.new getTestQuestions(sectionId, testId.trim(), currentSectionPos, false).execute();
        }
    }

    /**
     * Stamps the submission with the current local time, writes the Firebase log, then hands the
     * same values to the view model.
     */
    public void submitTest(String userResponse, long elapsedSeconds, String timeSpend, String startDate, String studentId) {
        Calendar cal = Calendar.getInstance();
        // Locale.US keeps the digits ASCII whatever the device language, so the stamp always
        // matches the pattern.
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        String currentDateandTime = format1.format(cal.getTime());
        // The log is written first, and its failures are caught inside, so they never block the
        // real submission below.
        storeTestSubmitLogonFirebase(testId, userResponse, elapsedSeconds, timeSpend, currentDateandTime);
        if (superAwesomeViewModel != null) {
            superAwesomeViewModel.submitTest(testId, studentId, startDate, currentDateandTime, userResponse, elapsedSeconds, timeSpend);
        }
    }

    /**
     * Adds one record under PartnerID / testId / studentId, using a key from push() so repeated
     * submissions each get their own child instead of overwriting.
     */
    private void storeTestSubmitLogonFirebase(String testId, String userResponse, long elapsedSeconds, String timeSpend, String currentDateandTime) {
        try {
            DatabaseReference rootRef = FirebaseDatabase.getInstance().getReference();
            // push().getKey() creates a unique, time-ordered key on the client without a network
            // call; the same path is then rebuilt to write under it.
            String userTestSubmitLogId = rootRef.child(partnerid.PartnerID).child(testId).
                    child(SessionManager.getInstance(requireActivity()).getStudentId()).push().getKey();
            Map<String, Object> testSubmitLog = new HashMap<>();
            testSubmitLog.put("testSubmitDate", currentDateandTime);
            testSubmitLog.put("UserResponse", userResponse);
            testSubmitLog.put("elapsedSec", elapsedSeconds);
            testSubmitLog.put("TimeSpend", timeSpend);
            // The write completes asynchronously; failures are only printed.
            rootRef.child(partnerid.PartnerID).child(testId).
                    child(SessionManager.getInstance(requireActivity()).getStudentId()).
                    child(userTestSubmitLogId).setValue(testSubmitLog)
                    .addOnSuccessListener(aVoid -> {
                    })
                    .addOnFailureListener(Throwable::printStackTrace);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * optionMarker must be a decimal integer string; for example "3" selects option id 3, while a
     * non-numeric marker throws NumberFormatException.
     */
    private void setCheckBox(boolean isSelected, String optionMarker) {
        superAwesomeViewModel.setQuestionOption(Integer.parseInt(optionMarker), isSelected, testId);
    }

    /**
     * Time-over path: shows a non-cancelable notice and at the same moment asks the activity to
     * count and submit with isTimeUp true.
     */
    public void submitAnswer(String message) {
       if(getActivity()==null){
           return;
       }
        AlertDialog.Builder alt_bld = new AlertDialog.Builder(getActivity());
        alt_bld.setTitle(R.string.alert)
                .setMessage("Your Test Time is over ! Test auto submitted.")
                .setCancelable(false)
                .setPositiveButton("OK", (dialog, id) -> {
                    // The result Intent carries testsubmit=true for the caller;
                    // BottomNavigationActivity is then opened and the exam activity finished.
                    Intent intent = new Intent();
                    intent.putExtra("testsubmit", true);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    startActivity(new Intent(getActivity(), BottomNavigationActivity.class));
                    getActivity().finish();
                }).setIcon(R.drawable.alert);
        alt_bld.show();
        // Runs right after the alert is shown, not when OK is tapped.
        showSubmitDialog(true);
    }

    /**
     * Manual submit: offline opens the retry/quit dialog with value 0, online goes on to the
     * activity's submit summary.
     */
    public void submitAnswer() {
       if(getActivity()==null){
           return;
       }
        // Connectivity is checked only here, before the summary; Try Again in the offline dialog
        // comes back through this method.
        if (!Connection.getInstance(getActivity()).isOnline()) {
            submitAnswerQuit(0);
        } else {
            showSubmitDialog(false);
        }
    }

    /**
     * Delegates to the activity's countQuestionType, which takes whether the time ran out.
     */
    public void showSubmitDialog(boolean isTimeUp){
       if(getActivity()==null){
           return;
       }
       Online_ExamActivity activity=(Online_ExamActivity) getActivity();
       if(activity!=null){
           activity.countQuestionType(isTimeUp);
       }

    }
    /**
     * Offline dialog. value 0 retries the manual submit; any other value retries the time-over
     * submit.
     */
    public void submitAnswerQuit(int value) {
        AlertDialog.Builder alt_bld = new AlertDialog.Builder(getActivity());
        alt_bld.setTitle(R.string.alert)
                .setMessage(R.string.no_internet_connection)
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.question_tryagain), (dialog, id) -> {
                    if (value == 0) {
                        submitAnswer();
                    } else {
                        submitAnswer(getString(R.string.test_time_over));
                    }
                })
                .setNegativeButton(getResources().getString(R.string.question_quit), (dialog, id) -> {
                    // Quitting finishes the activity without submitting.
                    dialog.dismiss();
                    getActivity().finish();
                }).setIcon(R.drawable.alert);
        alt_bld.show();
    }

    /**
     * Opens the question list popup for a filter id, in preview or normal mode.
     */
    public void popupQuesList(int filterId, boolean isPreview) {
        questionFilterPopUp.popupQuesList(filterId, isPreview);
    }

    /**
     * Header text passed with every showFilter event.
     */
    String selectedTypeHeader = "";

    /**
     * Fetches the filtered question list in the background through the view model's task.
     */
    private void setFilterListView(int filterId, boolean isPreview) {
        superAwesomeViewModel.new getPopupListQuestions(filterId, isPreview, testId).execute();
    }

    /**
     * The toast shows at once; the bookmark is saved by an asynchronous view model task.
     */
    public void setMarkQuestion(boolean isChecked) {
        Toast.makeText(getActivity(), getString(isChecked ? R.string.marked_for_review : R.string.unmarked), Toast.LENGTH_SHORT).show();
        superAwesomeViewModel.new SetBookmark(isChecked, testId).execute();
    }

    /**
     * Next and Previous are always switched together.
     */
    private void setButtonEnabled(boolean value) {
        Online_ExamActivity activity = (Online_ExamActivity) getActivity();
        if (activity != null) {
            activity.btnNext.setEnabled(value);
            activity.btnPrev.setEnabled(value);
        }
    }

    /**
     * VISIBLE re-enables the question controls. GONE shows the "no question" toast, disables
     * marking and font size, and keeps navigation enabled so the user can move on. isError decides
     * whether the section dropdown stays usable.
     */
    private void showOrHideVisibility(int visibility, boolean isError) {
        Online_ExamActivity activity = (Online_ExamActivity) getActivity();
        if (activity != null) {
            questionLayout.setVisibility(visibility);
            optionRecyclerView.setVisibility(visibility);
            // The section dropdown is re-enabled only for tests that are not section-wise, so
            // sections can't be switched from here in a section-wise test.
            if (visibility != View.GONE) {
                setButtonEnabled(true);
                activity.markQuestion.setEnabled(true);
                activity.questionFontSize.setEnabled(true);
                if (!SessionManager.getInstance(getActivity()).getissectionwisetest(testId)) {
                    activity.tabsDropdown.setEnabled(true);
                }
            } else {
                // Every call with GONE shows this toast, including when the filter popup hides the
                // area.
                Toast.makeText(getActivity(), R.string.no_question_found, Toast.LENGTH_SHORT).show();
                activity.tabsDropdown.setEnabled(isError);
                activity.markQuestion.setEnabled(false);
                activity.questionFontSize.setEnabled(false);
                // Navigation stays on even with no question, so the user can still leave.
                setButtonEnabled(true);
            }
        }

    }
    /**
     * Renders one question: it clears the previous matrix views, scrolls up, updates the counter
     * and mark state, draws the body and group text, then builds the answer area from
     * isSubjective, singleQuestionType and matrixQuestionType.
     */
    public void setQAObserver(SuperAwesomeViewModel.SuperAwesomeData superAwesomeData) {
        // Matrix rows are added, never replaced, so they must be cleared before each question or
        // the old rows would stay.
        matrixOptionLayout.removeAllViews();
        columnOneLayout.removeAllViews();
        columnTwoLayout.removeAllViews();
        // Each new question starts at the top, whatever was scrolled on the previous one.
        scrollview.scrollTo(0, 0);
        showOrHideVisibility(View.VISIBLE, false);
        Online_ExamActivity activity = (Online_ExamActivity) getActivity();
        if (activity != null) {
            // For example, a value of 7 shows "(7) ".
            activity.tvQuestionCount.setText("(" + superAwesomeData.value + ") ");
            activity.markQuestion.setChecked(superAwesomeData.markquestion);
        }
        // The plain TextView is hidden because the body is drawn as HTML in webView_ques_linear.
        tvQuestion.setVisibility(View.GONE);
        setGroupTextWebView(webView_ques_linear, superAwesomeData.BodyTextLinear);
        // Group text counts as present only when longer than four characters. For example, "NA"
        // (2) hides the panel, and "<p>x</p>" (8) shows it. The content is loaded into the panel
        // either way, so groupText must be non-null.
        if (superAwesomeData.groupText.length() > 4) {
            groupTxt_linear.setVisibility(View.VISIBLE);
        } else {
            groupTxt_linear.setVisibility(View.GONE);
        }
        setGroupTextWebView(groupTxt_linear, superAwesomeData.groupText);
        // Subjective questions replace the option list with the free-text box.
        if(superAwesomeData.isSubjective) {
            optionRecyclerView.setVisibility(View.GONE);
            subjectiveType.setVisibility(View.VISIBLE);
            // Underscores in the saved answer are shown as hyphens
            if(superAwesomeData.subjectiveText!=null && superAwesomeData.subjectiveText.contains("_")){
                superAwesomeData.subjectiveText=superAwesomeData.subjectiveText.replace("_","-");
            }
            subjectiveType.setText(superAwesomeData.subjectiveText);
        }else {
            subjectiveType.setVisibility(View.GONE);
            // Type 1 lists options through OptionAdapterCustom, and each pick goes through
            // setCheckBox; isMulti decides single or multiple choice.
            if (superAwesomeData.singleQuestionType == 1) {
                optionRecyclerView.setVisibility(View.VISIBLE);
                optionRecyclerView.removeAllViews();
                // The adapter adds its option views directly into the cleared layout and is not
                // kept.
                new OptionAdapterCustom(getActivity(),superAwesomeData.optionsItems, superAwesomeData.isMulti, (isSelected, optionMarker) -> setCheckBox(isSelected, optionMarker)).addAllOptionsItems(optionRecyclerView);

            } else if (superAwesomeData.singleQuestionType == 3) {
                // Type 3 is a matrix: only the options in column 1 become rows, and each row
                // carries its own matrixOptionItems.
                optionRecyclerView.setVisibility(View.GONE);
                // Copying into a new list matters because initRadioButtonLayout inserts a header
                // row into the list it is given.
                ArrayList<OptionsItem> leftColumn = new ArrayList<>();
                for (int i = 0; i < superAwesomeData.optionsItems.size(); i++) {
                    if (superAwesomeData.optionsItems.get(i).getColumnNumber() == 1)
                        leftColumn.add(superAwesomeData.optionsItems.get(i));
                }
                // "Radio" and "DropDown" are matched ignoring case; null or any other value leaves
                // the matrix area empty.
                if(superAwesomeData.matrixQuestionType != null && superAwesomeData.matrixQuestionType.equalsIgnoreCase("Radio")) {
                    columnOneLayout.setVisibility(View.VISIBLE);
                    columnTwoLayout.setVisibility(View.VISIBLE);
                    // Column one is built before initRadioButtonLayout inserts its header row, so
                    // the header doesn't appear here.
                    setUpColumnOneMatrixQuestion(columnOneLayout, leftColumn);
                    if (leftColumn.size() != 0) {
                        // The first row's matrix items are used as the shared column labels for
                        // the whole grid.
                        ArrayList<MatrixOptionItem> matrixOptionItems = leftColumn.get(0).matrixOptionItems;
                        setUpColumnTwoMatrixQuestion(columnTwoLayout, matrixOptionItems);
                        // Runs only when at least one row exists, since it reads element 0.
                        initRadioButtonLayout(leftColumn);
                    }
                }else if(superAwesomeData.matrixQuestionType != null && superAwesomeData.matrixQuestionType.equalsIgnoreCase("DropDown")) {
                    // Dropdown matrix: one selector per row, backed by the stored selection for
                    // questionId.
                    initSpinnerLayout(leftColumn,superAwesomeData.questionId);
                }
            }
        }
    }

    /**
     * Lists each left-column item as its marker plus its HTML option text in its own WebView.
     */
    private void setUpColumnOneMatrixQuestion(LinearLayout leftColumn, ArrayList<OptionsItem> optionsItems) {
        LayoutInflater vi = (LayoutInflater) this.requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for (int i = 0; i < optionsItems.size(); i++) {
            View v = vi.inflate(R.layout.matrix_question_item, null);
            ((TextView) v.findViewById(R.id.count_text_view)).setText(Html.fromHtml(optionsItems.get(i).getMarker()));
            LinearLayout webView = v.findViewById(R.id.webView_opt);
            setWebView(webView, optionsItems.get(i).getOptionText());
            leftColumn.addView(v);
        }
    }

    /**
     * Same layout as column one, filled from the matrix items that act as column labels.
     */
    private void setUpColumnTwoMatrixQuestion(LinearLayout rightColumn, ArrayList<MatrixOptionItem> matrixOptionItems) {
        LayoutInflater vi = (LayoutInflater) this.requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        for (int i = 0; i < matrixOptionItems.size(); i++) {
            View v = vi.inflate(R.layout.matrix_question_item, null);
            ((TextView) v.findViewById(R.id.count_text_view)).setText(Html.fromHtml(matrixOptionItems.get(i).getMarker()));
            LinearLayout webView = v.findViewById(R.id.webView_opt);
            setWebView(webView, matrixOptionItems.get(i).getOptionText());
            rightColumn.addView(v);
        }
    }

    /**
     * Replaces the container's content with a new WebView showing the HTML wrapped in a justified
     * body; optionText must be non-null for replaceSpecialCharacter.
     */
    private void setWebView(LinearLayout webView, String optionText) {
        webView.setVisibility(View.VISIBLE);
        final WebView webContent = new WebView(getActivity());
        webView.removeAllViews();
        setWebViewSetting(webContent);
        // The text is cleaned by replaceSpecialCharacter before formatting; a literal % in it
        // would break String.format.
        webContent.loadDataWithBaseURL("", String.format("<html><body style=\"text-align:justify\"> %s </body></Html>", replaceSpecialCharacter(optionText)), "text/html", "utf-8", null);
        webView.addView(webContent);
    }

    /**
     * Builds one row per option: marker, plain option text, a disabled checkbox for display only,
     * and a selector placed in the row's q_option_layout.
     */
    private void initSpinnerLayout(ArrayList<OptionsItem> optionsItems, int questionId) {
        LayoutInflater vi = (LayoutInflater) this.requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for (int i = 0; i < optionsItems.size(); i++) {
            View v = vi.inflate(R.layout.matrix_question_layout, null);
            LinearLayout webView = v.findViewById(R.id.q_option_layout);
            TextView multiQuestionTextView = v.findViewById(R.id.multi_question_text_view);
            CheckBox checkBox = v.findViewById(R.id.option_check_box);
            TextView count_text_view = v.findViewById(R.id.count_text_view);

            // The checkbox is disabled because the selection is made through the selector's
            // dialog.
            checkBox.setEnabled(false);
            count_text_view.setText(optionsItems.get(i).getMarker());
            multiQuestionTextView.setText(Html.fromHtml(optionsItems.get(i).getOptionText()));
            matrixOptionLayout.addView(v);
            // The row index i goes with the selector and comes back as the position in
            // markMatrixQuestionOption.
            createDynamicSpinner(optionsItems.get(i).matrixOptionItems,optionsItems.get(i).getOptId(),webView,questionId,i);
        }
    }

    /**
     * matrixSeq holds only the placeholder, so the loop builds one selector per row. Its label and
     * dialog items come from the database through getSpinnerMatrixQuestions.
     */
    private void createDynamicSpinner(List<MatrixOptionItem> matrixOptions,int optionId, LinearLayout rightColumn, int questionId, int rowPosition) {
        ArrayList<MatrixOptionItem> matrixSeq = new ArrayList<>();
        MatrixOptionItem placeholder = new MatrixOptionItem();
        placeholder.setOptionText("Select Option");
        matrixSeq.add(0, placeholder);// placeholder entry at the top
        LayoutInflater vi = (LayoutInflater) this.requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for (int i = 0; i < matrixSeq.size(); i++) {
            View v = vi.inflate(R.layout.matrix_spinner_text_view, null);
            TextView spinnerTextView = v.findViewById(R.id.matrix_spinner_text_view);
            // The loop values are copied into effectively final locals so the lambda below can
            // capture them.
            int index=rowPosition;
            TextView tv=spinnerTextView;
            // Starts a load right away to show the currently selected labels (isFromTextViewClick
            // false).
            new getSpinnerMatrixQuestions(questionId,optionId,index,tv,false).execute();
            // Each tap starts a fresh load, so the dialog always reflects the stored selections.
            v.findViewById(R.id.matrix_relative_layout).setOnClickListener(v1 -> {
                new getSpinnerMatrixQuestions(questionId,optionId,index,tv,true).execute();
            });
            rightColumn.addView(v);
        }
    }

    /**
     * Opens a non-cancelable list of matrix options for one row. Each change is saved at once, and
     * the row label becomes the chosen text, so the Ok button only closes the dialog.
     */
    private void openAlertDialog(ArrayList<MatrixOptionItem> matrixOptionItems, int optionPosition, TextView spinnerTextView) {
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(getActivity());
        View view = getLayoutInflater().inflate(R.layout.multi_select_recycler_view, null);
        builder.setView(view);
        RecyclerView selectSpinnerRecyclerView = view.findViewById(R.id.spinner_recycler_view);
        // optionPosition is the row index; the adapter reports the main option id, matrix option
        // id, checked state, question id and positions for markMatrixQuestionOption.
        MultiSpinnerAdapter adapter = new MultiSpinnerAdapter(requireActivity(), matrixOptionItems,(mainOptionID, matrixOptionId, isChecked, questionId,position ,index,optionText) -> {
                markMatrixQuestionOption(mainOptionID, matrixOptionId, isChecked, questionId,position,index);
                spinnerTextView.setText(optionText);
        },optionPosition);
        selectSpinnerRecyclerView.setHasFixedSize(true);
        selectSpinnerRecyclerView.setAdapter(adapter);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        selectSpinnerRecyclerView.setLayoutManager(llm);
        selectSpinnerRecyclerView.setAdapter(adapter);
        builder.setPositiveButton("Ok", (dialog, which) -> {
            dialog.dismiss();
        });
        builder.setCancelable(false);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Reads a row's matrix options from the local database off the main thread, either to refresh
     * the row label or, after a tap, to open the selection dialog.
     */
    private class getSpinnerMatrixQuestions extends AsyncTask<Void, Void, ArrayList<MatrixOptionItem>> {
        int questionId, optionId,optionPosition;
        private final TextView spinnerTextView;
        private final boolean isFromTextViewClick;

        /**
         * index is the matrix row position that is passed through to the dialog.
         */
        getSpinnerMatrixQuestions(int questionId, int optionId, int index, TextView tv, boolean isFromTextViewClick) {
            this.questionId = questionId;
            this.optionId = optionId;
            this.spinnerTextView = tv;
            this.optionPosition=index;
            this.isFromTextViewClick = isFromTextViewClick;
        }

        @Override
        protected ArrayList<MatrixOptionItem> doInBackground(Void... voids) {
            // Room-style DAO query by test id, question id and option id; the cast assumes the DAO
            // returns an ArrayList.
            ArrayList<MatrixOptionItem> matrixOptionsList = (ArrayList<MatrixOptionItem>) DatabaseManager.getInstance(getActivity()).getMainDatabase().matrixOptionItemDao().
                    fetchAllMatrixOption(testId,questionId,optionId);
            // Label refresh only. The label joins the plain text of the selected items, so "A" and
            // "C" selected give "A,C," and then "A,C" once the trailing comma is cut; no selection
            // gives "Select an Option.".
            if(!isFromTextViewClick){
                String selectedLabels=  "";
                for(int j=0;j<matrixOptionsList.size();++j){
                    if(matrixOptionsList.get(j).getIsOptionSelected()==1){
                        selectedLabels=selectedLabels+Html.fromHtml(matrixOptionsList.get(j).getOptionText())+",";
                    }
                }
                String label;
                label = selectedLabels.equalsIgnoreCase("") ? "Select an Option." : selectedLabels.substring(0,selectedLabels.length()-1);
                // doInBackground runs off the main thread, so the label is posted to the UI
                // thread; requireActivity throws if the fragment has detached by then.
                requireActivity().runOnUiThread(() ->
                        spinnerTextView.setText(label));
            }
            // Returned in both modes; only tap mode uses it in onPostExecute.
            return matrixOptionsList;
        }
        /**
         * Runs on the main thread, so the dialog can be shown directly.
         */
        @Override
        protected void onPostExecute(ArrayList<MatrixOptionItem> matrixOptionItems) {
            if(isFromTextViewClick) {
                MatrixOptionItem placeholder = new MatrixOptionItem();
                placeholder.setOptionText("Select Option");
                // After the placeholder insert, the real options in the dialog list start at index
                // 1.
                matrixOptionItems.add(0, placeholder);// placeholder entry at the top
                openAlertDialog(matrixOptionItems, optionPosition, spinnerTextView);
            }
        }

    }

    /**
     * Builds the checkbox grid. A header row, carrying the first row's matrix items, is inserted
     * at index 0 of the caller's list to show the column markers; the list must be non-empty.
     */
    private void initRadioButtonLayout(ArrayList<OptionsItem> optionsItems) {
        OptionsItem headerRow = new OptionsItem();
        headerRow.setMarker("");
        // The header row shares the same list object as the first real row.
        final ArrayList<MatrixOptionItem> matrixSeq = optionsItems.get(0).matrixOptionItems;
        headerRow.matrixOptionItems = matrixSeq;
        optionsItems.add(0, headerRow);// header row showing the column markers
        LayoutInflater vi = (LayoutInflater) this.requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Row i of the grid is row i-1 of the real options because of the header.
        for (int i = 0; i < optionsItems.size(); i++) {
            View v = vi.inflate(R.layout.matrix_radio_layout, null);
            LinearLayout rightColumn = v.findViewById(R.id.q_option_layout);
            TextView multiQuestionTextView = v.findViewById(R.id.multi_question_text_view);
            multiQuestionTextView.setText(Html.fromHtml(optionsItems.get(i).getMarker()));
            matrixOptionLayout.addView(v);
            createDynamicRadioButton(optionsItems.get(i).matrixOptionItems, i,rightColumn);
        }
    }

    /**
     * Adds one cell per matrix item. Row index 0 shows the column markers; every other row shows a
     * checkbox holding the matrix option id in its tag and the stored selection.
     */
    private void createDynamicRadioButton(List<MatrixOptionItem> matrixSeq, int index, LinearLayout rightColumn) {
        LayoutInflater vi = (LayoutInflater) this.requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for (int i = 0; i < matrixSeq.size(); i++) {
            View v = vi.inflate(R.layout.matrix_radio_button, null);
            CheckBox checkBox = v.findViewById(R.id.option_check_box);
            TextView count_text_view = v.findViewById(R.id.count_text_view);
            if (index == 0) {
                // INVISIBLE rather than GONE keeps the checkbox's space, so header markers line up
                // with the checkboxes below.
                checkBox.setVisibility(View.INVISIBLE);
                count_text_view.setVisibility(View.VISIBLE);
                count_text_view.setText(matrixSeq.get(i).getMarker());
            } else {
                // The tag holds the matrix option id, read back as an int when the box changes.
                checkBox.setTag(matrixSeq.get(i).getMatrixOptionId());
                int j = i;
                count_text_view.setVisibility(View.GONE);
                checkBox.setVisibility(View.VISIBLE);
                checkBox.setChecked(matrixSeq.get(i).getIsOptionSelected() == 1);
                checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    // Only presses are saved; programmatic setChecked calls fire this listener
                    // without isPressed and are ignored.
                    if (buttonView.isPressed()) {
                        // index - 1 removes the header offset, so grid row 1 is position 0; j is
                        // the column.
                        markMatrixQuestionOption(matrixSeq.get(j).getMainOptionId(), (int) checkBox.getTag(), isChecked, matrixSeq.get(j).getQuestionId(), index - 1,j);
                    }
                });
            }
            rightColumn.addView(v);
        }
    }

    /**
     * Forwards a matrix pick to the view model with the current test id; ignored before the view
     * model exists.
     */
    private void markMatrixQuestionOption(int mainOptionID, int matrixOptionId, boolean isChecked,String questionId,int position,int matrixOptionPosition) {
        if (superAwesomeViewModel != null) {
            superAwesomeViewModel.matrixQuestionSelection(mainOptionID, matrixOptionId, isChecked, testId, questionId,position,matrixOptionPosition);
        }
    }
    /**
     * Clears the container and puts in a new WebView holding the wrapped HTML; it is used for both
     * the question body and the group text, which must be non-null.
     */
    private void setGroupTextWebView(LinearLayout webView_ques_linear, String groupText) {
        webView_ques_linear.removeAllViews();
        final WebView webContent = new WebView(getActivity());
        setWebViewSetting(webContent);
        // Wrapping after replaceSpecialCharacter means a leading tag of the text is replaced by a
        // space before the body style applies.
        webContent.loadDataWithBaseURL("", String.format("<html><body style=\"text-align:justify\"> %s </body></Html>", replaceSpecialCharacter(groupText)), "text/html", "utf-8", null);
        webView_ques_linear.addView(webContent);
    }

    /**
     * Input must not be null. Each line break becomes a space, and replaceFirst removes a leading
     * tag. For example, "<b>c" gives " c". &nbsp; becomes a space.
     */
    private String replaceSpecialCharacter(String replaceText) {
        replaceText = replaceText.replaceAll("\n", " ");
        replaceText = replaceText.replaceFirst("^\\s*<[^>]*>", " ");
        replaceText = replaceText.replaceAll("&nbsp;", " ");
        return replaceText;
    }

    /**
     * Html.fromHtml calls this for each img tag in the instruction. It returns an empty
     * LevelListDrawable at once and starts a background load of the source URL.
     */
    @Override
    public Drawable getDrawable(String source) {
        LevelListDrawable d = new LevelListDrawable();
      
        // The source string and the drawable go to LoadImage as positional Object arguments, in
        // that order.
        new LoadImage().execute(source, d);
        return d;
    }

    /**
     * Background image fetch for instruction HTML: it looks in the per-test file cache, downloads
     * into that file on a miss, then decodes from the file.
     */
    class LoadImage extends AsyncTask<Object, Void, Bitmap> {
        private LevelListDrawable mDrawable;

        /**
         * args[0] must be the URL string and args[1] the LevelListDrawable; other types throw
         * ClassCastException.
         */
        @Override
        protected Bitmap doInBackground(Object... args) {
            String source = (String) args[0];
            mDrawable = (LevelListDrawable) args[1];
            return getBitmap(source, testId);
        }

        /**
         * A cached file that decodes is returned without any network access. A missing or
         * undecodable file leads to a download that overwrites it, and any failure returns null.
         */
        private Bitmap getBitmap( String url ,String testId) {
            // The cache file is chosen by URL and test id, so the same image in another test is
            // stored separately.
            File f = fileCache.getTestFile(url,testId); // placing the cache to specific test file
            Bitmap b = decodeFile(f);
            // A missing file makes decodeFile hit FileNotFoundException and return null, which is
            // what sends control to the download.
            if (b != null)
                return b;
            else {
                try {
                    // Download Image from URL
                    URL imageURL = new URL(url);
                    // Connect and read each time out after 30 seconds, and redirects are followed.
                    HttpURLConnection conn = (HttpURLConnection) imageURL.openConnection();
                    conn.setConnectTimeout(30000);
                    conn.setReadTimeout(30000);
                    conn.setInstanceFollowRedirects(true);
                    // Try-with-resources closes both streams even if the copy fails; the finally
                    // then releases the connection.
                    try (InputStream isStream = conn.getInputStream();
                         OutputStream os = new FileOutputStream(f)) {
                        Utils.CopyStream(isStream, os);
                    } finally {
                        conn.disconnect();
                    }

                    // Decode Bitmap
                    b = decodeFile(f);
                    return b;

                }catch (Throwable ex){
                    // Throwable is caught, so out-of-memory errors while decoding also end as a
                    // null bitmap.
                    ex.printStackTrace();
                    return null;
                }

            }
        }
        @Override
        protected void onPostExecute( Bitmap bitmap) {
           
        }
        /**
         * Decodes a file in two passes; any IOException, including a missing file, returns null.
         */
        private Bitmap decodeFile(File f) {
            Bitmap b = null;
            try {
                //Decode image size
                BitmapFactory.Options o = new BitmapFactory.Options();
                // With inJustDecodeBounds, the first pass fills o with the image size without
                // allocating pixels.
                o.inJustDecodeBounds = true;
                FileInputStream fis = new FileInputStream(f);
                BitmapFactory.decodeStream(fis, null, o);
                fis.close();
                
                // A sample size of 1 decodes at full resolution; 2 would halve each side.
                int scale = 1;

                //Decode with inSampleSize
                BitmapFactory.Options o2 = new BitmapFactory.Options();
                o2.inSampleSize = scale;
                fis = new FileInputStream(f);
                // Returns null when the file is not a decodable image.
                b = BitmapFactory.decodeStream(fis, null, o2);
                fis.close();
                return b;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    /**
     * Removes the question WebView from its container when the fragment is destroyed; this assumes
     * onCreateView ran.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        webView_ques_linear.removeAllViews();

    }

    /**
     * On success it records the test id, shows the result dialog and clears the activity's saved
     * instructions and timer; on failure it shows the message as a toast.
     */
    private void observeSubmitTest(SuperAwesomeViewModel.SuperAwesomeData superAwesomeData) {
        if (superAwesomeData.isSuccess) {
            // TestList.TestId is static, so it keeps the submitted test's id after this screen
            // closes.
            TestList.TestId=testId.trim();
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
            View view = getLayoutInflater().inflate(R.layout.custom_dialog_submit, null);
            TextView tvContent = view.findViewById(R.id.content_text2);
            TextView tvGotIt = view.findViewById(R.id.ok_button);
            tvContent.setText(superAwesomeData.result);
            alertDialog.setView(view);
            // The dialog can be dismissed without tapping the button, which leaves the activity
            // open.
            alertDialog.setCancelable(true);
            tvGotIt.setOnClickListener(v -> {
                // These static flags are set so that TestList, Results and Dashboard see the
                // submission after this activity finishes.
                TestList.isTestSubmitted = true;
                Results.isFetchTestResult = true;
                Dashboard.refreshDashboardTest = true;
                Intent intent = new Intent();
                intent.putExtra("testsubmit", true);
                // The caller gets RESULT_OK with testsubmit=true, matching the time-over path.
                requireActivity().setResult(Activity.RESULT_OK, intent);
                requireActivity().finish();
            });
            AlertDialog alert = alertDialog.create();
            // The transparent window background lets the custom layout's own shape show.
            alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alert.show();
            Online_ExamActivity activity = (Online_ExamActivity) getActivity();
            if (activity != null) {
                // Runs as soon as the dialog is shown, before the user taps the button.
                activity.removeTestInstAndTime();
            }
        } else {
            // On failure the screen stays open with the view model's message, so the user can
            // submit again.
            Toast.makeText(getActivity(), superAwesomeData.result, Toast.LENGTH_SHORT).show();
        }
    }

}
