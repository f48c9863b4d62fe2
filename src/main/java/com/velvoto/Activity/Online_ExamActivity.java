/*
 * Runs a timed online test. It asks TestPlayerViewModel to load the test's sections, then fills a
 * section spinner and a pager whose only page is one SuperAwesomeCardFragment, and hands
 * navigation, marking, font, filter and submit actions to that fragment. A CountDownTimer keeps
 * the remaining time in totalMiliSeconds. The timer is cancelled and restarted around pause and
 * resume, saves answers through SynchTestResponseTimeBwTest every five minutes, and at zero either
 * submits or moves a section-wise test to its next section. Remaining time and the section index
 * are stored in the "TestQuestions" preferences under keys built from testId, so a reopened test
 * resumes where it stopped.
 */
package com.velvoto.Activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tech.dips.R;
import com.tech.internetconnection.Connection;
import com.tech.sharInstitute.CustomPopupMenuDialog;
import com.tech.sharInstitute.OnMenuItemSelected;
import com.velvoto.Bean.TestSectionBean;
import com.velvoto.ViewModel.TestPlayerViewModel;
import com.velvoto.util.OfflineTestModal;
import com.velvoto.util.SynchTestResponseTimeBwTest;
import com.velvoto.util.TestPlayerDialog;
import com.zalvitec.Activity.ParentActivity;
import com.zalvitec.prefrence.DatabaseManager;
import com.zalvitec.prefrence.SessionManager;
import com.zalvitec.util.CommonUtils;
import com.zalvitec.util.CustomViewPager;
import com.zalvitec.util.ObserverConstants;
import com.zalvitec.util.partnerid;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Acts as the swipe-refresh listener, which only refreshes the connectivity banner, and as the
 * OnMenuItemSelected callback that receives the filter popup's choices in onSelected.
 */
public class Online_ExamActivity extends ParentActivity implements SwipeRefreshLayout.OnRefreshListener,OnMenuItemSelected {

    /**
     * Text sizes written to SuperAwesomeCardFragment.fontType; setDefaultView matches these same
     * values to the five buttons of the font dialog.
     */
    public static final int FONT_TYPE_SMALLEST = 13;
    public static final int FONT_TYPE_SMALLER = 15;
    public static final int FONT_TYPE_NORMAL = 17;
    public static final int FONT_TYPE_LARGER = 20;
    public static final int FONT_TYPE_LARGEST = 22;
    /**
     * Question filter codes passed to popupQuesList and matched in setViewSelected to pick the
     * filter icon.
     */
    public static final int SKIPPED = 0;
    public static final int UNATTEMPT = 1;
    public static final int MARKED = 2;
    public static final int ATTEMPTED = 3;
    public static final int ALLQUESTIONS = 4;
    /**
     * Name of the private preferences file that holds saved timer values and section indexes for
     * each test.
     */
    public static final String QuestionsPrefName = "TestQuestions";
    public static boolean isNew;
    /**
     * Static, so it outlives a single activity instance; onCreate resets it to false.
     * startCountDown sets it, and resume, submit-dialog and filter handling do nothing
     * timer-related until it is true.
     */
    public static boolean isCountDownStarted = false;
    /**
     * Static filter state read when the preview button opens the question list; reset to
     * ALLQUESTIONS in onCreate and on a confirmed back press.
     */
    public static int currentViewType = ALLQUESTIONS;
    /**
     * Tag sent with every save and sync to say what triggered it: "Minimize" by default, then
     * "Submit", "AutoSubmit", "5 min sync" or "BackPress" depending on the path taken.
     */
    private String callFromMinimize="Minimize";
    /**
     * Remaining time in milliseconds, overwritten on every tick. -1 means no time is known yet, so
     * startCountDown computes the full duration of the test or of the current section.
     */
    public long totalMiliSeconds = -1;
    public TextView tvQuestionCount;
    public CountDownTimer mCountDownTimer;
    public String TestDuration;
    public CheckBox markQuestion;
    public Spinner tabsDropdown;
    ImageView questionFontSize;
    ImageView calculator;
    TextView btnPrev;
    TextView btnNext;
    /**
     * The single question fragment, created lazily by MyPagerAdapter.getItem. It is null until the
     * pager builds it, which is why almost every handler checks it first.
     */
    public SuperAwesomeCardFragment testResultObjects;
    public String testId;
    public String studentId;
    /**
     * Sections of the test, replaced by the list the view model delivers. Indexed by sectionCount
     * and by spinner positions.
     */
    public ArrayList<TestSectionBean> arrayList;
    private NumberFormat mNumberFormat;
    private SwipeRefreshLayout swipeOnline;
    /**
     * Index into arrayList of the running section in a section-wise test. It is restored from
     * preferences in onCreate and can pass the last index in onFinish, so onStop clamps it before
     * saving.
     */
    private int sectionCount = 0;
    /**
     * Seconds counted by the timer ticks since the last Next or Previous press. It is passed to
     * the fragment and then reset to 0.
     */
    private int timePerQuestion = 0;
    private TextView tvTime;
    private CustomViewPager pager;
    private String startDate;
    private String testName;

    private RelativeLayout spinner_layout1;
    private ImageView image_filter;
    private TextView smallest;
    private TextView smaller;
    private TextView normal;
    private TextView larger;
    private TextView largest;
    /**
     * When true, onPause cancels the timer and onResume restarts it, so time does not run while
     * the screen is hidden. When false, the timer keeps running in the background. Read from the
     * intent in onCreate, with a default of false.
     */
    private boolean IsTimerEnableInBg = true;

    private CustomPopupMenuDialog popupMenuDialog;
    /**
     * isFirstTime suppresses the window-switch warning on the first onResume. testTimeEnabled
     * turns on the limit on how many times the test may be left.
     */
    private boolean isFirstTime=true,testTimeEnabled;
    /**
     * Allowed number of exits. onStop raises testLimitUsedCount while it is at or below this
     * value, and onResume finishes the activity once the used count is larger. Example: limit 2,
     * used 2. onStop makes it 3, so the next onResume finds 3 > 2 and closes the test.
     */
    private int testLimitCount;
    private SharedPreferences mPreferences;
    private int testLimitUsedCount;
    /**
     * Set in onPause and cleared at the end of onResume, so onResume can tell a return from pause
     * apart from other resumes.
     */
    private boolean isFromOnPaused;
    private TestPlayerViewModel testPlayerViewModel;
    /**
     * Value of totalMiliSeconds at the last five-minute sync or timer start. onTick compares the
     * current remaining time against it.
     */
    private Long saveTestDataTimeStamp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online__exam);

        // Called before any view is shown, so screenshots are blocked for the whole test screen.
        CommonUtils.restrictscreenshot(this);

        tvQuestionCount=findViewById(R.id.tvQuestionCount);
        RecyclerView count_rv=findViewById(R.id.ques_count_rv);
        calculator=findViewById(R.id.calcultor);
        LinearLayoutManager horizontalLayout= new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        count_rv.setLayoutManager(horizontalLayout);

        // These statics are shared with the fragment and survive from a previous test, so they are
        // cleared before anything loads.
        SuperAwesomeCardFragment.isTextInHindiSupported=false;
        SuperAwesomeCardFragment.isTextInHindi=false;
        Online_ExamActivity.currentViewType=Online_ExamActivity.ALLQUESTIONS;
        pager = findViewById(R.id.pager);
        swipeOnline = findViewById(R.id.swipe_refresh_layoutonline);
        swipeOnline.setOnRefreshListener(this);
        // The pull-to-refresh gesture is turned off; onRefresh is kept only as the listener.
        swipeOnline.setEnabled(false);

        this.spinner_layout1 = findViewById(R.id.spinner_layout1);

        // Overwrites the field's initial true value. A missing extra yields false, which leaves
        // the timer running while the app is in the background.
        IsTimerEnableInBg = getIntent().getBooleanExtra("IsTimerEnableInBg", false);
        testTimeEnabled = getIntent().getBooleanExtra("testTimeEnabled", false);
        testLimitCount = getIntent().getIntExtra("testLimitCount", 0);
        testLimitUsedCount = getIntent().getIntExtra("testLimitUsedCount", 0);
        mPreferences = getSharedPreferences(QuestionsPrefName, Context.MODE_PRIVATE);

        arrayList = new ArrayList<>();
        tvTime = findViewById(R.id.tvTime);
        // Digital-clock typeface loaded from assets for the countdown text.
        Typeface mMyCustomTypeface = Typeface.createFromAsset(getAssets(), "DS-DIGIB.TTF");
        tvTime.setTypeface(mMyCustomTypeface);

        questionFontSize=findViewById(R.id.questionfontsize);
        tabsDropdown = findViewById(R.id.spinner1);
        image_filter = findViewById(R.id.image_filter);
        markQuestion = findViewById(R.id.markquestion);
        // One dialog is reused for every opening of the font picker; showDialog sets its content
        // each time.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        questionFontSize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // showDialog must run first because it assigns the five TextView fields;
                // setDefaultView uses them and they are null before the first call.
                showDialog();//to show dialog
                setDefaultView(SuperAwesomeCardFragment.fontType);

            }
            private void showDialog() {
                dialog.setContentView(R.layout.radiobutton_dialog);//dialog layout

                smallest =(TextView) dialog.findViewById(R.id.smallest);
                smaller = (TextView) dialog.findViewById(R.id.smaller);
                normal = (TextView) dialog.findViewById(R.id.normal);
                larger = (TextView) dialog.findViewById(R.id.larger);
                largest = (TextView) dialog.findViewById(R.id.largest);

                smallest.setOnClickListener( (view)->{
                        setFontIncrease(FONT_TYPE_SMALLEST);
                        dialog.dismiss();
                });
                smaller.setOnClickListener( (view)->{
                        setFontIncrease(FONT_TYPE_SMALLER);
                        dialog.dismiss();
                });
                normal.setOnClickListener( (view)->{
                        setFontIncrease(FONT_TYPE_NORMAL);
                        dialog.dismiss();

                });
                larger.setOnClickListener( (view)->{
                        setFontIncrease(FONT_TYPE_LARGER);
                        dialog.dismiss();
                });
                largest.setOnClickListener( (view)->{
                        setFontIncrease(FONT_TYPE_LARGEST);
                        dialog.dismiss();
                });
                dialog.show();//to show dialog
            }
        });

        calculator.setOnClickListener( v->{
                CommonUtils.openCalculator(Online_ExamActivity.this);
            });

        // Only user clicks forward the mark state. The isLoaded check stops marks being sent to a
        // fragment that has not yet loaded its questions.
        markQuestion.setOnClickListener( v->{
                boolean isChecked=markQuestion.isChecked();
                if (testResultObjects!=null && testResultObjects.isLoaded)
                    testResultObjects.setMarkQuestion(isChecked);
            });


        markQuestion.setOnCheckedChangeListener(null);


        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
        studentId = SessionManager.getInstance(this).getStudentId();
        testId = getIntent().getStringExtra("testId");
        // Total test time in minutes. Later code parses it with Integer.parseInt and
        // Long.parseLong, so it must hold a whole number when those paths run.
        TestDuration = settings.getString("TotalDuration", "");
        // Pads the minutes and seconds of the timer to two digits, for example 5 becomes "05".
        mNumberFormat = new DecimalFormat("00");


        testName = getIntent().getStringExtra("TestName");
        Toolbar toolbar = findViewById(R.id.toolbar_top);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        TextView textView = (TextView) toolbar.findViewById(R.id.title);
        textView.setText(testName);
        findViewById(R.id.back_icon).setOnClickListener(v -> onBackPressed());

        isCountDownStarted = false;
        // Section-wise tests lock the spinner so the student cannot jump to another section.
        if (SessionManager.getInstance(this).getissectionwisetest(testId)) {
            tabsDropdown.setEnabled(false);
        }

        // The item listener is attached only after a touch, so setAdapter and the programmatic
        // setSelection in setData do not fire setPagerAdapter. Each touch replaces the listener,
        // and returning false lets the spinner handle the touch as usual.
        tabsDropdown.setOnTouchListener((v, event) -> {
            tabsDropdown.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    setPagerAdapter(arrayList.get(position).getID(), position);
                }
                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            return false;
        });

        image_filter.setOnClickListener( v-> {

                // The Language entry is added only when the fragment reports Hindi text support;
                // its icon is -1. Every title here must equal a string that onSelected compares
                // against.
                if(SuperAwesomeCardFragment.isTextInHindiSupported)
                    popupMenuDialog = new CustomPopupMenuDialog(Online_ExamActivity.this,
                            getWindowManager().getDefaultDisplay().getWidth(),
                            new String[]{getString(R.string.language), "Marked for Review", getString(R.string.all_questions), getString(R.string.skipped_question), getString(R.string.attempted_questions), getString(R.string.unattempted_question)},
                            new int[]{-1, R.drawable.marked, R.drawable.question_img_new, R.drawable.skip, R.drawable.attempted, R.drawable.unmark}, Online_ExamActivity.this);
                else
                    popupMenuDialog = new CustomPopupMenuDialog(Online_ExamActivity.this,
                            getWindowManager().getDefaultDisplay().getWidth(),
                            new String[]{"Marked for Review", getString(R.string.all_questions), getString(R.string.skipped_question), getString(R.string.attempted_questions), getString(R.string.unattempted_question)},
                            new int[]{R.drawable.marked, R.drawable.question_img_new, R.drawable.skip, R.drawable.attempted, R.drawable.unmark}, Online_ExamActivity.this);

                popupMenuDialog.showPopup(image_filter, 2);

            });

        // The view model is scoped to this activity, and its LiveData carries every background
        // result, each tagged with data.type.
        testPlayerViewModel = ViewModelProviders.of(this).get(TestPlayerViewModel.class);

        Observer<TestPlayerViewModel.TestPlayerData> observabledata =
                data -> {
                    if (data != null) {

                        // section list loaded
                        if (data.type == ObserverConstants.OnlineExamActivity.setData)
                        {
                            if (data.isSuccess) {
                                if (data.arrayList != null) {
                                    arrayList = data.arrayList;
                                    setData();
                                }
                            } else {
                                Toast.makeText(this, R.string.no_data_locally, Toast.LENGTH_SHORT).show();
                            }
                        }
                        // submit requested: auto submit on time over, otherwise ask the user
                        else if (data.type == 3)
                        {
                            if (data.isTimeOver){
                                if (testResultObjects != null){
                                    // The save tag is changed only when a fragment exists, because
                                    // only then does onStop save anything.
                                    callFromMinimize = "AutoSubmit";
                                }
                                Toast.makeText(this, R.string.test_time_over, Toast.LENGTH_LONG).show();
                                testPlayerViewModel.new submitTest(testId).execute();

                            }
                            else
                            {
                                showSubmitDialog(data);
                            }
                        }
                        // submit result
                        else if (data.type == ObserverConstants.OnlineExamActivity.submitTest)
                        {
                            if (data.isSuccess) {
                                // Elapsed seconds equal the full duration minus the remaining
                                // time. Example: a 30-minute test is 1,800,000 ms; with 600,000 ms
                                // left this gives 1,200 seconds.
                                long time = (TimeUnit.MINUTES.toMillis(Integer.parseInt(TestDuration)) - totalMiliSeconds) / 1000;

                                // When offline, the submission is also written as a local
                                // OfflineTestModal record marked "Submit".
                                if (!Connection.getInstance(this).isOnline()) {
                                    DatabaseManager.getInstance(this).getMainDatabase().offlineTestModalDao().insertOnlySingleRecord(new OfflineTestModal(testId, data.finaloptionid, studentId, "" + time, data.secondsperquestion, partnerid.PartnerID, "Submit"));
                                }

                                saveTestData();//save data once again while submitting..
                                testResultObjects.submitTest(data.finaloptionid, time, data.secondsperquestion, startDate, studentId);
                            } else {
                                Toast.makeText(this, data.result, Toast.LENGTH_SHORT).show();
                            }
                        }else if (data.type == ObserverConstants.ProgressDialog.showProgres){
                            showProgressDialog(true, "Please wait...");
                        }else if (data.type == ObserverConstants.ProgressDialog.dismissProgress){
                            closeProgressDialog();
                        }

                    }
                };

        testPlayerViewModel.getTestPlayerViewModel().observe(
                Online_ExamActivity.this, observabledata);

        // Starts loading the sections; the list comes back through the observer as a setData
        // result.
        testPlayerViewModel.new getSectionFromServer(testId).execute();

        // Restores a saved run. Section-wise tests get their saved section index and time, and the
        // pager jump is posted 500 ms later instead of being made at once. Other tests get their
        // saved time, or -1 when nothing was stored.
        if (SessionManager.getInstance(this).getissectionwisetest(testId)) {
            sectionCount = getSectionCount();
            totalMiliSeconds = getSectionWiseTestTime();
            new Handler().postDelayed(() -> pager.setCurrentItem(sectionCount),500);
        } else {
            totalMiliSeconds = getTestTime();
        }


        btnPrev = findViewById(R.id.btnPrev);
        btnNext = findViewById(R.id.btnNext);

        // Both buttons give the fragment the seconds spent on the current question and then
        // restart that count from zero.
        btnNext.setOnClickListener( v-> {
                if(testResultObjects!=null) {
                    testResultObjects.getNextPreviousQuestion(false, timePerQuestion);
                    timePerQuestion = 0;
                }
            });

        btnPrev.setOnClickListener( v->{
                if(testResultObjects!=null) {
                    testResultObjects.getNextPreviousQuestion(true, timePerQuestion);
                    timePerQuestion = 0;
                }
            });

        // Both navigation buttons start disabled; nothing in this activity enables them.
        btnPrev.setEnabled(false);
        btnNext.setEnabled(false);

        findViewById(R.id.btn_priview).setOnClickListener( v->{
                if (testResultObjects!=null)
                    testResultObjects.popupQuesList(currentViewType,true);
            });

        findViewById(R.id.btnSubmit).setOnClickListener( v->{
                if (testResultObjects!=null)
                    testResultObjects.submitAnswer();
            });

        // Start time in local time with US digits, for example "2024-01-05 09:30:00"; sent to the
        // fragment when the test is submitted.
        Calendar rightNow = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        startDate = sdf.format(rightNow.getTime());

    }

    /**
     * Shows a confirmation that includes the current timer text. The cancel at the end runs right
     * after the dialog appears, because the answer arrives later, so the clock is stopped while
     * the user decides. Yes saves and submits, or asks for at least one attempted question when
     * there is no fragment. No restarts the timer from the remaining time.
     */
    private void showSubmitDialog(TestPlayerViewModel.TestPlayerData data) {
        TestPlayerDialog testPlayerDialog = new TestPlayerDialog();
        testPlayerDialog.showSubmitDialog (Online_ExamActivity.this, data, tvTime.getText().toString(), testName, action -> {
                if (action) {

                    if (testResultObjects != null) {
                        callFromMinimize = "Submit";
                        saveTestData();
                        testPlayerViewModel.new submitTest(testId).execute();
                    } else {
                        Toast.makeText(this, R.string.attempt_one_question, Toast.LENGTH_SHORT).show();
                    }

                }else {
                    if (isCountDownStarted) {
                        if (totalMiliSeconds != 0) {
                            if (mCountDownTimer != null)
                                startCountDown();
                        }
                    }
                }

        });

        if (isCountDownStarted) {
            if (mCountDownTimer != null)
                mCountDownTimer.cancel();
        }
    }

    /**
     * Sends the elapsed seconds, computed as in the submit path, together with the current
     * callFromMinimize tag to the background save task.
     */
    private void saveTestData() {
        long time;
        time = (TimeUnit.MINUTES.toMillis(Integer.parseInt(TestDuration)) - totalMiliSeconds) / 1000;
        new SynchTestResponseTimeBwTest().new saveMyTestData(Online_ExamActivity.this, testId, time, callFromMinimize).execute();
    }


    /**
     * Clears the highlight from all five buttons, then highlights the one whose constant matches
     * font. Any other value leaves every button unhighlighted.
     */
    public void setDefaultView(int font) {

        smallest.setBackgroundResource(R.drawable.roundcorner_font);
        smaller.setBackgroundResource(R.drawable.roundcorner_font);
        normal.setBackgroundResource(R.drawable.roundcorner_font);
        larger.setBackgroundResource(R.drawable.roundcorner_font);
        largest.setBackgroundResource(R.drawable.roundcorner_font);

        switch (font) {

            case FONT_TYPE_SMALLEST:

                smallest.setBackgroundResource(R.drawable.roundcorner_fontsize);
                smallest.setTextColor(Color.WHITE);
                break;

            case FONT_TYPE_SMALLER:
                smaller.setBackgroundResource(R.drawable.roundcorner_fontsize);
                smaller.setTextColor(Color.WHITE);
                break;

            case FONT_TYPE_NORMAL:

                normal.setBackgroundResource(R.drawable.roundcorner_fontsize);
                normal.setTextColor(Color.WHITE);
                break;

            case FONT_TYPE_LARGER:

                larger.setBackgroundResource(R.drawable.roundcorner_fontsize);
                larger.setTextColor(Color.WHITE);
                break;

            case FONT_TYPE_LARGEST:
                largest.setBackgroundResource(R.drawable.roundcorner_fontsize);
                largest.setTextColor(Color.WHITE);
                break;
        }
    }

    /**
     * The static fontType is shared with the fragment, so the fragment's setFontSize reads the new
     * size from it.
     */
    public void setFontIncrease(int font) {
        SuperAwesomeCardFragment.fontType = font;
        setDefaultView(SuperAwesomeCardFragment.fontType);
        if(testResultObjects!=null)
            testResultObjects.setFontSize();
    }

    /**
     * Each call replaces any running timer with a new one that starts from totalMiliSeconds.
     */
    public void startCountDown() {
        isCountDownStarted = true;
        // -1 means no remaining time is known, so the full duration is used: the current section's
        // minutes for section-wise tests, otherwise TestDuration. Example: a section time of "20"
        // gives 1,200,000 ms.
        if (totalMiliSeconds == -1) {
            if (SessionManager.getInstance(this).getissectionwisetest(testId)) {
                totalMiliSeconds = TimeUnit.MINUTES.toMillis(Long.parseLong(arrayList.get(sectionCount).getSecTimeInMin()));
            } else {
                totalMiliSeconds = TimeUnit.MINUTES.toMillis(Long.parseLong(TestDuration));
            }
        }
        // Resets the five-minute sync reference, so the next sync happens five minutes after this
        // start or restart.
        saveTestDataTimeStamp =totalMiliSeconds;

        // Any previous timer is cancelled first, so only one timer ever ticks.
        if (mCountDownTimer != null)
            mCountDownTimer.cancel();
        // Ticks about once per second. Each tick stores the remaining time and adds one second to
        // the per-question counter.
        mCountDownTimer = new CountDownTimer(totalMiliSeconds, 1000) {
            public void onTick(long millisUntilFinished) {
                totalMiliSeconds = millisUntilFinished;
                try {
                    timePerQuestion = timePerQuestion + 1;
                    // Shows minutes and leftover seconds. Example: 125,000 ms gives 2 minutes and
                    // 125 - 120 = 5 seconds, shown as "02 : 05".
                    tvTime.setText(mNumberFormat.format(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)) + " : " +
                            mNumberFormat.format(TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));

                    // sync the test data every 5 minutes
                    if (((saveTestDataTimeStamp - totalMiliSeconds) > 300000L)) {
                        // Runs once more than 300,000 ms have passed since the last reference
                        // point. The tag is set before saving so the save carries "5 min sync".
                        callFromMinimize="5 min sync";
                        saveTestData();
                        saveTestDataTimeStamp =totalMiliSeconds;
                    }

                } catch (IndexOutOfBoundsException ex) {
                    ex.printStackTrace();
                }
            }

            // A whole test is submitted through the fragment with the time-over message. A
            // section-wise test moves sectionCount forward and either offers the next section or
            // submits after the last one.
            public void onFinish() {
                tvTime.setText(R.string.time_finish);
                if (!SessionManager.getInstance(Online_ExamActivity.this).getissectionwisetest(testId)) {
                    tvTime.setText(R.string.test_completed);
                    if (testResultObjects != null) {
                        testResultObjects.submitAnswer(getString(R.string.test_time_over));
                    } else {
                        Toast.makeText(Online_ExamActivity.this, "Something went wrong ! please try again", Toast.LENGTH_LONG).show();
                    }
                } else {
                    sectionCount++;
                    if (sectionCount < arrayList.size()) {
                        // -1 makes the next startCountDown use the new section's full time instead
                        // of the 0 left behind.
                        totalMiliSeconds = -1;
                        // A dialog cannot be shown from an activity that is finishing, so the
                        // switch is skipped in that case.
                        if (isFinishing())
                            return;
                        AlertDialog.Builder alertdialog = new AlertDialog.Builder(Online_ExamActivity.this);
                        alertdialog.setCancelable(false);
                        alertdialog.setMessage(R.string.move_to_next_section);
                        // The dialog cannot be cancelled. Only Yes starts the new section's timer,
                        // moves the pager and spinner, loads that section into the fragment and
                        // saves the new index.
                        alertdialog.setPositiveButton(R.string.yes_button, (dialog, which) -> {
                                startCountDown();
                                pager.setCurrentItem(sectionCount);
                                tabsDropdown.setSelection(sectionCount);
                                setPagerAdapter(arrayList.get(sectionCount).getID(), sectionCount);
                                saveSectionCount();
                            });
                        alertdialog.show();
                    } else {
                        tvTime.setText(R.string.test_completed);
                        testResultObjects.submitAnswer(getString(R.string.test_time_over));
                    }
                }
            }
        }.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (testTimeEnabled) {
            // Once the used exit count is larger than the limit, the test closes instead of
            // resuming.
            if (testLimitUsedCount > testLimitCount) {
                Toast toast = Toast.makeText(Online_ExamActivity.this, "You have exhausted your limit ! can't continue test now", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                finish();
            } else {
                // Every resume after the first one shows the warning about switching windows.
                if (!isFirstTime) {
                    Toast toast = Toast.makeText(Online_ExamActivity.this, "This is a secure test.You are not supposed to switch window while the test is running.Your test will be auto terminated", Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
                isFirstTime = false;
            }
        }


        // When IsTimerEnableInBg is true, onPause cancelled the timer, so it restarts here from
        // totalMiliSeconds. When false, the timer was never cancelled and keeps counting. A
        // non-null mCountDownTimer means it was started at least once. -1 means the next-section
        // dialog is waiting for Yes, which starts the timer itself.
        if(isFromOnPaused){
            if (isCountDownStarted) {
                if (totalMiliSeconds > 0) {
                    if (mCountDownTimer != null) {
                        if (IsTimerEnableInBg) {
                            startCountDown();
                        }
                    }
                }
            }
        }
        else{
            // Reached when no onPause came before this resume. The timer restarts from the
            // remaining time unless it has run down to 0.
            if (isCountDownStarted) {
                if (totalMiliSeconds != 0) {
                    if (mCountDownTimer != null) {
                        startCountDown();
                    }
                }
            }
        }

        // Cleared so the next resume is treated as one without a pause unless onPause runs again.
        isFromOnPaused=false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Records the pause for onResume. The timer is cancelled only when IsTimerEnableInBg is
        // true.
        isFromOnPaused=true;
        if (isCountDownStarted) {
            if (mCountDownTimer != null) {
                if (IsTimerEnableInBg) {
                    mCountDownTimer.cancel();
                }
            }
        }
    }


    @Override
    protected void onStop() {
        // Saves progress only when a fragment exists and TestList.isTestSubmitted is false. It
        // stores the remaining time under the section-wise key or the whole-test key, saves the
        // answers, and then syncs mid-test data.
        super.onStop();
        if (testResultObjects != null) {

            if (!TestList.isTestSubmitted) {

                if (SessionManager.getInstance(this).getissectionwisetest(testId)) {
                    saveSectionWiseTestTime(totalMiliSeconds);
                    // onFinish can raise sectionCount to arrayList.size(). Example: with 3
                    // sections it reaches 3 after the last one ends, and is stored as 2.
                    if (sectionCount >= arrayList.size()) {
                        sectionCount = arrayList.size() - 1;
                    }
                    saveSectionCount();
                } else {
                    saveTestTime(totalMiliSeconds);
                }

                saveTestData();
                if (testTimeEnabled) {
                    // The exit is counted here, and the raised count goes to the server. When
                    // limits are off, -1 is sent in its place.
                    if (testLimitUsedCount <= testLimitCount) {
                        testLimitUsedCount += 1;
                        new SynchTestResponseTimeBwTest().synchMiddleDataToserver(this, testId, callFromMinimize, testLimitUsedCount);
                    }
                } else {
                    new SynchTestResponseTimeBwTest().synchMiddleDataToserver(this, testId, callFromMinimize, -1);
                }

            }
        }
    }


    @Override
    protected void onDestroy() {
        // Stops the timer so ticks and onFinish cannot run on a destroyed activity.
        if (mCountDownTimer != null)
            mCountDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.video_list, menu);
        // Returning false means the inflated menu is not displayed.
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Yes resets the filter, sets the "BackPress" tag and finishes. The tag is set before
        // finish so the save in the following onStop carries it.
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.alert))
                .setMessage(R.string.cancel_current_test)
                .setPositiveButton(getString(R.string.yes_button), (d, which) -> {
                    currentViewType = Online_ExamActivity.ALLQUESTIONS;
                    callFromMinimize = "BackPress";
                    finish();
                })
                .setNegativeButton(R.string.no_button, (d,i) -> {d.dismiss();})
                .setIcon(R.drawable.alert)
                .show();
    }

    /**
     * Key "TestTime" + testId holds the remaining milliseconds of a test that is not section-wise.
     */
    public void saveTestTime(long millis) {
        SharedPreferences.Editor mPrefsEditor = mPreferences.edit();
        mPrefsEditor.putLong("TestTime" + testId, millis);
        mPrefsEditor.apply();
    }

    /**
     * Returns -1 when nothing is stored, which startCountDown treats as "use the full duration".
     */
    public long getTestTime() {
        return mPreferences.getLong("TestTime" + testId, -1);
    }

    /**
     * Key "SectionTestTime" + testId holds the remaining milliseconds of the current section.
     */
    public void saveSectionWiseTestTime(long millis) {
        SharedPreferences.Editor mPrefsEditor = mPreferences.edit();
        mPrefsEditor.putLong("SectionTestTime" + testId, millis);
        mPrefsEditor.apply();
    }

    /**
     * Key "sectioncount" + testId holds sectionCount; onStop clamps the value before calling this.
     */
    public void saveSectionCount() {
        SharedPreferences.Editor mPrefsEditor = mPreferences.edit();
        mPrefsEditor.putInt("sectioncount" + testId, sectionCount);
        mPrefsEditor.apply();
    }


    /**
     * Returns -1 when nothing is stored, as getTestTime does.
     */
    public long getSectionWiseTestTime() {
        return mPreferences.getLong("SectionTestTime" + testId, -1);
    }

    /**
     * Returns 0 when nothing is stored, so a new section-wise test starts at the first section.
     */
    public int getSectionCount() {
        return mPreferences.getInt("sectioncount" + testId, 0);
    }

    /**
     * Removes every per-test key from the "TestQuestions" preferences in one apply. The
     * section-time and section-count keys, and the per-section keys testId + section ID and
     * "SectionTest" + testId + section ID, are removed inside the loop over arrayList. With an
     * empty list none of those loop removals run.
     */
    public void removeTestInstAndTime() {

        SharedPreferences.Editor mPrefsEditor = mPreferences.edit();
        if (mPreferences.contains("Section" + testId)) {
            mPrefsEditor.remove("Section" + testId);
        }
        if (mPreferences.contains("TestTime" + testId)) {
            mPrefsEditor.remove("TestTime" + testId);
        }
        for (TestSectionBean obj : arrayList) {
            if (mPreferences.contains("SectionTestTime" + testId)) {
                mPrefsEditor.remove("SectionTestTime" + testId);
            }
            if (mPreferences.contains("sectioncount" + testId)) {
                mPrefsEditor.remove("sectioncount" + testId);
            }
            if (mPreferences.contains(testId + obj.getID())) {
                mPrefsEditor.remove(testId + obj.getID());
            }
            if (mPreferences.contains("SectionTest" + testId + obj.getID())) {
                mPrefsEditor.remove("SectionTest" + testId + obj.getID());
            }
        }
        if (mPreferences.contains(testId + "Instr")) {
            mPrefsEditor.remove(testId + "Instr");
        }

        mPrefsEditor.apply();
    }


    @Override
    public void onRefresh() {
        if (testResultObjects != null)
            testResultObjects.showHideInternetConnectivity(Connection.getInstance(this).isOnline() ? View.GONE : View.VISIBLE);
        swipeOnline.setRefreshing(false);
    }

    private void setData() {
        try {
            // A null list is ignored silently, while an empty list shows the "no data" toast.
            if (arrayList != null && arrayList.size() > 0) {
                String[] sectionName = new String[arrayList.size()];
                for (int i = 0; i < arrayList.size(); i++) {
                    sectionName[i] = arrayList.get(i).getName();
                    // Blank names are replaced by a 1-based label; an unnamed first section
                    // becomes "Section 1".
                    if (sectionName[i] == null || sectionName[i].trim().equalsIgnoreCase("")) {
                        sectionName[i] = "Section " + (i + 1);
                    }
                }


                // INVISIBLE keeps the row's space in the layout while hiding the selector for a
                // single section.
                if (arrayList.size() > 1) {
                    spinner_layout1.setVisibility(View.VISIBLE);
                } else {
                    spinner_layout1.setVisibility(View.INVISIBLE);
                }

                ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(
                        this, android.R.layout.simple_spinner_item, sectionName);
                spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                tabsDropdown.setAdapter(spinnerArrayAdapter);

                MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager(), arrayList);
                pager.setAdapter(adapter);
                // Converts a 4 dp page margin into pixels for the current screen density.
                int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
                pager.setPageMargin(pageMargin);

                try {
                    // Shows the restored section in the locked spinner and removes any item
                    // listener, so this selection does not reload the fragment.
                    if (SessionManager.getInstance(Online_ExamActivity.this).getissectionwisetest(testId)) {
                        tabsDropdown.setEnabled(false);
                        tabsDropdown.setSelection(sectionCount);
                        tabsDropdown.setOnItemSelectedListener(null);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            } else {
                if (arrayList != null)
                    Toast.makeText(getApplicationContext(), R.string.no_data_found, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ex) {
            // Any exception while building the UI ends in the "no internet connection" toast.
            ex.printStackTrace();
            Toast.makeText(getApplicationContext(), R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Despite the name, this does not touch the pager adapter. It tells the existing fragment to
     * load the section with this ID at this position, so the fragment must already exist.
     */
    private void setPagerAdapter(String id, int pos) {
        testResultObjects.setObserver(id, pos);
    }

    @Override
    public void onSelected(String title) {
        if(title.equalsIgnoreCase("Language")) {
            // The chosen language is applied only when Hindi text is supported, the timer has
            // started and the questions have loaded; in any other case the choice is dropped.
            new TestPlayerDialog().showLanguageDialog(Online_ExamActivity.this, isHindi -> {
                    if (testResultObjects != null)
                        if (SuperAwesomeCardFragment.isTextInHindiSupported)
                            if (isCountDownStarted && testResultObjects.isLoaded) {
                                SuperAwesomeCardFragment.isTextInHindi = isHindi;
                                testResultObjects.setFontSize();
                            }
            });
        }
        else if(title.equalsIgnoreCase("All Questions")) {
            if(testResultObjects != null)
                if (isCountDownStarted) {
                    if (testResultObjects.isLoaded){
                        testResultObjects.selectedTypeHeader="All Questions";
                        testResultObjects.popupQuesList(ALLQUESTIONS, false);
                    }
                }
        }

        else if(title.equalsIgnoreCase("Marked for Review")) {
            if(testResultObjects != null)
                if (isCountDownStarted) {
                    if (testResultObjects.isLoaded){
                        testResultObjects.selectedTypeHeader="Marked for Review";
                        testResultObjects.popupQuesList(MARKED,false);}
                }
        }

        else if(title.equalsIgnoreCase("Skipped")) {
            if(testResultObjects != null)
                if (isCountDownStarted) {
                    if (testResultObjects.isLoaded){
                        testResultObjects.selectedTypeHeader="Skipped Questions";
                        testResultObjects.popupQuesList(SKIPPED,false);}
                }
        }

        else if(title.equalsIgnoreCase("Unattempted")) {

            if (testResultObjects != null)
                if (isCountDownStarted) {
                    if (testResultObjects.isLoaded){
                        testResultObjects.selectedTypeHeader="Unattempted Questions";
                        testResultObjects.popupQuesList(UNATTEMPT,false);}
                }
        }

        else if(title.equalsIgnoreCase("Attempted")) {
            if(testResultObjects != null)
                if (isCountDownStarted) {
                    if (testResultObjects.isLoaded){
                        testResultObjects.selectedTypeHeader="Attempted Questions";
                        testResultObjects.popupQuesList(ATTEMPTED,false);}
                }
        }
    }


    /**
     * Sets the filter icon for currentViewType. A value outside the five constants leaves the icon
     * unchanged.
     */
    public void setViewSelected() {
        switch (Online_ExamActivity.currentViewType) {
            case SKIPPED:
                image_filter.setImageResource(R.drawable.skip_menu);
                break;
            case UNATTEMPT:
                image_filter.setImageResource(R.drawable.unmark_menu);
                break;
            case MARKED:
                image_filter.setImageResource(R.drawable.marked_menu);
                break;
            case ATTEMPTED:
                image_filter.setImageResource(R.drawable.attempted_menu);
                break;
            case ALLQUESTIONS:
                image_filter.setImageResource(R.drawable.filter_question);
                break;
        }
    }

    public void countQuestionType(boolean filter) {
        // Starts the background count of question types; its result comes back through the
        // view-model data observed in onCreate.
        testPlayerViewModel.new countQuestionsType(filter,testId).execute();
    }


    /**
     * Shows every section through one page: getCount is 1, and sections are switched by calling
     * setObserver on the same fragment.
     */
    public class MyPagerAdapter extends FragmentStatePagerAdapter {


        ArrayList<TestSectionBean> arrayValue;


        MyPagerAdapter(FragmentManager fm, ArrayList<TestSectionBean> array) {
            super(fm);
            this.arrayValue = array;
        }

        @Override
        public Fragment getItem(int position) {
            TestSectionBean mtest = arrayValue.get(position);
            // Instructions that are null, empty or shorter than 10 characters are replaced with
            // "NA" on the bean itself.
            if (mtest.getInstruction() == null || mtest.getInstruction().equalsIgnoreCase("") || mtest.getInstruction().length() < 10) {
                mtest.setInstruction("NA");
            }

            // The fragment is created only once. 500 ms later it is pointed at sectionCount's
            // section rather than at position, so a restored section-wise test opens on its saved
            // section.
            if(testResultObjects==null) {
                testResultObjects = SuperAwesomeCardFragment.newInstance(mtest.getID(), position, mtest.getInstruction());
                new Handler().postDelayed( ()->testResultObjects.setObserver(arrayList.get(sectionCount).getID(), sectionCount),500);
            }
            return testResultObjects;
        }

        @Override
        public int getCount() {
            return 1;
        }


    }

}
