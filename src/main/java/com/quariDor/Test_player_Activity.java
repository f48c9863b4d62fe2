/*
 * Runs a timed question-bank session. onCreate wires the toolbar, the font-size dialog, the mark
 * checkbox and the navigation buttons, then asks Question_bank_PlayerViewModel for the sections
 * and reacts to its LiveData events. When the section list arrives, align_data installs
 * MyPagerAdapter, which creates one QuestionBankFragment; the buttons, the filter menu and the
 * font dialog then drive that fragment. startCountDown runs a CountDownTimer whose ticks feed both
 * the on-screen per-question clock and the consumed-seconds total sent on submit, and the
 * lifecycle methods cancel and recreate that timer. Saved per-test progress lives in the private
 * TestQuestions preferences, under keys built from the test id.
 */
package com.quariDor;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.quariDor.extra.QuestionBankTestListExtra;
import com.tech.dips.R;
import com.tech.sharInstitute.OnMenuItemSelected;
import com.velvoto.Bean.TestSectionBean;
import com.velvoto.util.TestPlayerDialog;
import com.zalvitec.Activity.ParentActivity;
import com.zalvitec.prefrence.SessionManager;
import com.zalvitec.util.CommonUtils;
import com.zalvitec.util.ObserverConstants;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * Receives toolbar menu choices through onSelected and answer callbacks through onOptionSelected,
 * which is empty here.
 */
public class Test_player_Activity extends ParentActivity implements OnMenuItemSelected, OptionSelectedInterface {

    private ImageView image_filter;
    public CountDownTimer mCountDownTimer;
    private Question_bank_PlayerViewModel testPlayerViewModel;
    /**
     * View-type codes passed to QuestionBankFragment.popupQuesList and matched in setViewSelected;
     * RESUME only selects the status update in onBackPressed.
     */
    public static final int SKIPPED = 0;
    public static final int UNATTEMPT = 1;
    public static final int MARKED = 2;
    public static final int ALLQUESTIONS = 4;
    public static final int CORRECT = 5;
    public static final int INCORRECT = 6;
    public static final int RESUME = 9;
    /**
     * Font choice codes written to QuestionBankFragment.fontType and matched in setDefaultView to
     * highlight the chosen option.
     */
    public static final int FONT_TYPE_SMALLEST = 13;
    public static final int FONT_TYPE_SMALLER = 15;
    public static final int FONT_TYPE_NORMAL = 17;
    public static final int FONT_TYPE_LARGER = 20;
    public static final int FONT_TYPE_LARGEST = 22;

    ImageView questionFontSize;
    /**
     * Static, so it is shared by every instance of this screen; onCreate overwrites it from the
     * questionType extra, defaulting to ALLQUESTIONS.
     */
    public static int currentViewType = ALLQUESTIONS;
    public static boolean isNew;

    public CheckBox markQuestion;
    private String testId, TestDuration, startDate, studentId;
    private ViewPager pager;
    private SharedPreferences mPreferences;
    private ArrayList<TestSectionBean> arrayList;
    /**
     * Static and reset to false in onCreate; it becomes true on the first startCountDown call and
     * gates both timer restarts and the filter menu.
     */
    private static boolean isCountDownStarted;
    private QuestionBankTestListExtra extra;
    public static final String QuestionsPrefName = "TestQuestions";
    /**
     * Decides whether pausing the screen stops the timer. onCreate replaces this default with the
     * intent extra, which defaults to false, so without the extra the timer keeps running in the
     * background.
     */
    private boolean IsTimerEnableInBg = true;
    TextView btnNext, btnPrev, tv_count;
    private TextView tvTime, smallest, smaller, normal, larger, largest;
    /**
     * Remaining time in milliseconds; -1 means nothing was loaded, and each tick overwrites it
     * with the timer's remaining time.
     */
    private long totalMilliSeconds = -1;
    /**
     * Count of ticks since this instance started; nothing here resets it, so it accumulates across
     * timer restarts.
     */
    private long secondsConsumed;
    /**
     * Ticks spent on the current question; reset to 0 after each Next or Previous and in onStop.
     */
    static int timePerQuestion;
    private QuestionBankFragment questionBankFragment;
    private int sectionCount = 0;
    /**
     * Set by onPause and by the performance button, so onResume can tell a return from a pause
     * apart from any other resume.
     */
    private boolean isFromOnPaused;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_player);
        // These static fragment flags would otherwise keep values from an earlier session, so each
        // new screen starts with Hindi text off.
        QuestionBankFragment.isTextInHindiSupported = false;
        QuestionBankFragment.isTextInHindi = false;

        Toolbar toolbar = findViewById(R.id.toolbar_actionbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_white);

        extra = getIntent().getParcelableExtra("extra");
        if (extra != null)
            Log.e("extra", extra.toString());
        pager = findViewById(R.id.pager);
        IsTimerEnableInBg = getIntent().getBooleanExtra("IsTimerEnableInBg", false);
        mPreferences = getSharedPreferences(QuestionsPrefName, Context.MODE_PRIVATE);

        arrayList = new ArrayList<>();

        tvTime = findViewById(R.id.tvTime);
        tv_count = findViewById(R.id.tv_count);
        // Loads the bundled font asset that is used only for the clock text.
        Typeface type = Typeface.createFromAsset(getAssets(), "DS-DIGIB.TTF");
        tvTime.setTypeface(type);

        questionFontSize = findViewById(R.id.questionfontsize);
        currentViewType = getIntent().getIntExtra("questionType", ALLQUESTIONS);
        image_filter = findViewById(R.id.image_filter);
        markQuestion = findViewById(R.id.markquestion);
        // One dialog is created here and reused; each click on the font icon sets its layout again
        // and rebinds the five option views.
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        questionFontSize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog();
                // Runs after showDialog so that the option views are bound; setDefaultView
                // dereferences those fields.
                setDefaultView(QuestionBankFragment.fontType);
            }

            private void showDialog() {

                dialog.setContentView(R.layout.radiobutton_dialog);
                smallest = dialog.findViewById(R.id.smallest);
                smaller = dialog.findViewById(R.id.smaller);
                normal = dialog.findViewById(R.id.normal);
                larger = dialog.findViewById(R.id.larger);
                largest = dialog.findViewById(R.id.largest);

                // Each option stores its code, refreshes the highlight and the open question, then
                // closes the dialog.
                smallest.setOnClickListener(v -> {
                    setFontIncrease(FONT_TYPE_SMALLEST);
                    dialog.dismiss();
                });
                smaller.setOnClickListener(v -> {
                    setFontIncrease(FONT_TYPE_SMALLER);
                    dialog.dismiss();
                });
                normal.setOnClickListener(v -> {
                    setFontIncrease(FONT_TYPE_NORMAL);
                    dialog.dismiss();
                });
                larger.setOnClickListener(v -> {
                    setFontIncrease(FONT_TYPE_LARGER);
                    dialog.dismiss();
                });
                largest.setOnClickListener(v -> {
                    setFontIncrease(FONT_TYPE_LARGEST);
                    dialog.dismiss();
                });
                dialog.show();
            }
        });


        markQuestion.setOnClickListener(view -> {
            boolean mark = markQuestion.isChecked();
            // The mark is forwarded only after the fragment has loaded its questions; earlier
            // clicks change just the checkbox.
            if (questionBankFragment != null && questionBankFragment.isLoaded) {
                questionBankFragment.setMarkQuestion(mark);
            }

        });
        // No change listener is attached, so only user clicks send a mark to the fragment;
        // setChecked calls made from code do not.
        markQuestion.setOnCheckedChangeListener(null);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        studentId = SessionManager.getInstance(this).getStudentId();
        testId = getIntent().getStringExtra("testId");
        TestDuration = preferences.getString("TotalDuration", "");
        String testname = getIntent().getStringExtra("TestName");
        TextView tv_test_name = findViewById(R.id.tv_test_name);
        tv_test_name.setText(testname);
        setTitle("Question Bank");

        // Reset so that the filter menu and timer restarts stay blocked until this session's
        // countdown begins.
        isCountDownStarted = false;

        testPlayerViewModel = ViewModelProviders.of(this).get(Question_bank_PlayerViewModel.class);
        // Dispatches on data.type: 1 carries the section list, 3 opens the submit dialog, 4
        // carries the submit result, and the progress codes show or hide the loader.
        Observer<Question_bank_PlayerViewModel.TestPlayerData> observer = data -> {
            if (data != null) {
                if (data.type == 1) {
                    if(data.isSuccess) {
                        // A successful result with a null list is ignored, which leaves the empty
                        // list from onCreate and no adapter.
                        if(data.arrayList!=null) {
                            arrayList = data.arrayList;
                            align_data();
                        }
                    }else{
                        Toast.makeText(Test_player_Activity.this, R.string.no_data_locally, Toast.LENGTH_SHORT).show();
                    }
                }
                else if (data.type == 3){
                    showSubmitDialog(data, extra);
                }
                else if (data.type == 4){
                    if(data.isSuccess) {

                        // The consumed time counts one second per countdown tick, so 1200 ticks
                        // are sent as 1200 seconds.
                        questionBankFragment.submitTest(data.finalOptionId,secondsConsumed,data.secondsPerQuestion,startDate,studentId);

                    }else {
                        Toast.makeText(Test_player_Activity.this, data.result, Toast.LENGTH_SHORT).show();
                    }
                }
                else if (data.type == ObserverConstants.ProgressDialog.showProgres){
                    showProgressDialog(true,"Please wait...");
                }
                else if (data.type == ObserverConstants.ProgressDialog.dismissProgress){
                    closeProgressDialog();
                }
            }
        };

        testPlayerViewModel.getTestPlayerViewModel().observe(this, observer);
        // The section request starts before the saved time is read; its result arrives later
        // through the observer.
        testPlayerViewModel.new getSectionFromServer(testId).execute();
        // Section-wise tests restore the section index and the section time, while other tests
        // restore the whole-test time; either time read returns -1 when nothing was saved.
        if (SessionManager.getInstance(this).getissectionwisetest(testId)) {
            sectionCount = getSectionCount();
            totalMilliSeconds = getSectionWiseTestTime();
            // Move the pager to the saved section.
            new Handler().postDelayed(() -> pager.setCurrentItem(sectionCount), 500);
        } else {
            totalMilliSeconds = getTestTime();
        }

        btnPrev = findViewById(R.id.btnPrev);
        btnNext = findViewById(R.id.btnNext);
        // Next restarts the existing timer from its full original length before moving on, passes
        // the old question's seconds along, then clears them. If no countdown exists yet, cancel
        // throws and the catch skips the move entirely.
        btnNext.setOnClickListener(v -> {
            try {
                   mCountDownTimer.cancel();
                   mCountDownTimer.start();
                    totalMilliSeconds = 00;
                questionBankFragment.getNextPreviousQuestion(false, timePerQuestion);
                timePerQuestion = 0;
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // Marks the exit as a pause so that onResume later applies the background-timer rule, then
        // runs the same path as Back.
        findViewById(R.id.img_view_performance).setOnClickListener(v->{
            isFromOnPaused=true;
            onBackPressed();
        });

        // Previous moves back with the current question's seconds and then clears the counter;
        // unlike Next, it leaves the timer running.
        btnPrev.setOnClickListener(v -> {
            questionBankFragment.getNextPreviousQuestion(true, timePerQuestion);
            timePerQuestion = 0;
        });

        btnPrev.setEnabled(false);
        btnNext.setEnabled(false);
        Calendar calendar = Calendar.getInstance();
        // Locale.US keeps the start timestamp sent with the submission in ASCII digits, whatever
        // the device locale.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        startDate = sdf.format(calendar.getTime());


    }

    private void showSubmitDialog(Question_bank_PlayerViewModel.TestPlayerData data, QuestionBankTestListExtra extra) {
        // The timer is cancelled while the dialog is up. When the dialog's callback reports false
        // and a countdown had begun with time left, a fresh countdown is started.
        new QuestionBankSubmitDialog().showSubmitDialog(Test_player_Activity.this, data, tvTime.getText().toString(), flag -> {
            if (!flag && isCountDownStarted && totalMilliSeconds != 0 && mCountDownTimer != null) {
                startCountDown();
            }
        }, extra);
        if (isCountDownStarted && mCountDownTimer != null)
            mCountDownTimer.cancel();

    }

    /**
     * Resets all five options to the plain background, then gives only the option matching i the
     * highlighted background and white text; an unknown code highlights nothing. The views must
     * have been bound by showDialog first.
     */
    public void setDefaultView(int i) {
        smallest.setBackgroundResource(R.drawable.roundcorner_edittext);
        smaller.setBackgroundResource(R.drawable.roundcorner_edittext);
        normal.setBackgroundResource(R.drawable.roundcorner_edittext);
        larger.setBackgroundResource(R.drawable.roundcorner_edittext);
        largest.setBackgroundResource(R.drawable.roundcorner_edittext);
        switch (i) {
            case FONT_TYPE_LARGEST:
                largest.setBackgroundResource(R.drawable.roundcorner_fontsize);
                largest.setTextColor(Color.WHITE);
                break;
            case FONT_TYPE_LARGER:
                larger.setBackgroundResource(R.drawable.roundcorner_fontsize);
                larger.setTextColor(Color.WHITE);
                break;
            case FONT_TYPE_NORMAL:
                normal.setBackgroundResource(R.drawable.roundcorner_fontsize);
                normal.setTextColor(Color.WHITE);
                break;
            case FONT_TYPE_SMALLER:
                smaller.setBackgroundResource(R.drawable.roundcorner_fontsize);
                smaller.setTextColor(Color.WHITE);
                break;
            case FONT_TYPE_SMALLEST:
                smallest.setBackgroundResource(R.drawable.roundcorner_fontsize);
                smallest.setTextColor(Color.WHITE);
                break;
            default:
                break;
        }
    }

    public void setFontIncrease(int fontSize) {
        // The code is kept in the fragment's static field so that it applies to later questions,
        // and the open fragment redraws now if it exists.
        QuestionBankFragment.fontType = fontSize;
        setDefaultView(QuestionBankFragment.fontType);
        if (questionBankFragment != null) {
            questionBankFragment.setFontSize();
        }
    }

    /**
     * Each call replaces any running timer with a new one of a fixed 165 minutes that ticks every
     * second, so the remaining time restarts from that length rather than from totalMilliSeconds.
     */
    public void startCountDown() {
        isCountDownStarted = true;
        if (mCountDownTimer != null)
            mCountDownTimer.cancel();
        mCountDownTimer = new CountDownTimer((165 * 60 * 1000), 1000) {
            public void onTick(long millisUntilFinished) {
                totalMilliSeconds = millisUntilFinished;
                secondsConsumed++;
                try {
                    // The clock shows time spent on the current question, not time left. Ticks
                    // become seconds and minutes: 75 ticks give min 1 and seconds 15, shown as
                    // 1:15, while 7 ticks show 00:07 with a leading space.
                    timePerQuestion++;
                    int seconds = (timePerQuestion * 1000 / 1000) % 60;
                    int min = (timePerQuestion * 1000 / (1000 * 60)) % 60;
                    if (min > 0) {
                        if (seconds < 10) {
                            tvTime.setText(min + ":0" + seconds);
                        } else {
                            tvTime.setText(min + ":" + seconds);
                        }
                    } else {
                        if (seconds < 10) {
                            tvTime.setText(" 00:0" + seconds);
                        } else {
                            tvTime.setText(" 00:" + seconds);
                        }
                    }
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }

            public void onFinish() {
                tvTime.setText(R.string.time_finish);
            }

        }.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After a pause, the timer was cancelled only when IsTimerEnableInBg is true, so only then
        // is a new one started; on other resumes, a started timer is recreated whenever time
        // remains.
        if (isFromOnPaused) {
            if (isCountDownStarted && totalMilliSeconds != 0 && (mCountDownTimer != null && IsTimerEnableInBg)) {
                startCountDown();
            }
        }else{
            if (isCountDownStarted && totalMilliSeconds != 0 && mCountDownTimer != null) {
                startCountDown();
            }
        }
        // Cleared so that the next resume counts as following a pause only if onPause runs again.
        isFromOnPaused=false;
    }


    @Override
    protected void onPause() {
        super.onPause();
        isFromOnPaused=true;
        // The timer stops on pause only when IsTimerEnableInBg is true; otherwise it keeps ticking
        // while the screen is hidden.
        if (isCountDownStarted && mCountDownTimer != null && IsTimerEnableInBg)
            mCountDownTimer.cancel();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Discards the seconds counted for the current question when the screen stops.
        timePerQuestion = 0;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the tick callbacks, which would otherwise keep updating tvTime after the screen is
        // gone.
        if (mCountDownTimer != null)
            mCountDownTimer.cancel();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                // The toolbar's up arrow takes the same path as the Back key.
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() is not called, so Back itself does not close the screen here. It
        // starts the counting tasks and, for a resumed test, saves the last question index on the
        // thread pool.
        try {
            if (questionBankFragment != null) {
                countQuestionType(false);
                testPlayerViewModel.GetCountQuestionsType(questionBankFragment.getAllQuestions());
                if (currentViewType == RESUME) {
                testPlayerViewModel.new UpdateTestStatus(testId,questionBankFragment.getLastQuestionIndex()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The key joins a prefix with the test id, so test id 12 gives TestTime12; -1 means nothing
     * was saved.
     */
    public long getTestTime() {
        return mPreferences.getLong("TestTime" + testId, -1);
    }

    public long getSectionWiseTestTime() {
        return mPreferences.getLong("SectionTestTime" + testId, -1);
    }

    /**
     * Defaults to section 0 when nothing is saved.
     */
    public int getSectionCount() {
        return mPreferences.getInt("sectioncount" + testId, 0);
    }

    public void removeTestInstAndTime() {
        SharedPreferences.Editor editor = mPreferences.edit();
        if (mPreferences.contains("Section" + testId))
            editor.remove("Section" + testId);
        if (mPreferences.contains("TestTime" + testId))
            editor.remove("TestTime" + testId);

        // Test-wide keys are removed inside the loop, so with an empty section list the section
        // time and count keys stay. Per-section keys join the test id with each section ID.
        for (TestSectionBean bean : arrayList) {
            if (mPreferences.contains("SectionTestTime" + testId))
                editor.remove("SectionTestTime" + testId);
            if (mPreferences.contains("sectioncount" + testId))
                editor.remove("sectioncount" + testId);
            if (mPreferences.contains(testId + bean.getID()))
                editor.remove(testId + bean.getID());
            if (mPreferences.contains("SectionTest" + testId + bean.getID()))
                editor.remove("SectionTest" + testId + bean.getID());

        }

        if (mPreferences.contains(testId + "Instr"))
            editor.remove(testId + "Instr");

        // apply writes the removals in the background without blocking the caller.
        editor.apply();
    }


    private void align_data() {
        // An empty or null list leaves the pager without an adapter.
        if (arrayList != null && arrayList.size() > 0) {
            pager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), arrayList));
            // Converts 4 dp to pixels for this screen's density, e.g. 8 px at density 2.0.
            float pageMargin =  TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
            pager.setPageMargin((int) pageMargin);
        }
    }

    @Override
    public void onSelected(String itemValue) {
        // Filter choices act only once the fragment exists, its questions are loaded and the
        // countdown has begun; unmatched values do nothing.
        switch (itemValue) {
            case "Calculator":
                CommonUtils.openCalculator(this);
                break;
            case "Language":
                TestPlayerDialog testPlayerDialog = new TestPlayerDialog();
                testPlayerDialog.showLanguageDialog(this, flag -> {
                });
                break;

            case "Correct":
                if (questionBankFragment != null && isCountDownStarted && questionBankFragment.isLoaded) {
                    questionBankFragment.selectedTypeHeader = "Correct Questions";
                    questionBankFragment.popupQuesList(CORRECT, false);
                }
                break;

            case "InCorrect":
                if (questionBankFragment != null && isCountDownStarted && questionBankFragment.isLoaded) {
                    questionBankFragment.selectedTypeHeader = "InCorrect Questions";
                    questionBankFragment.popupQuesList(INCORRECT, false);
                }
                break;

            case "All Questions":
                if (questionBankFragment != null && isCountDownStarted && questionBankFragment.isLoaded) {
                    questionBankFragment.selectedTypeHeader = "All Questions";
                    questionBankFragment.popupQuesList(ALLQUESTIONS, false);
                }
                break;

            case "Marked Questions":
                if (questionBankFragment != null && isCountDownStarted && questionBankFragment.isLoaded) {
                    questionBankFragment.selectedTypeHeader = "Marked Questions";
                    questionBankFragment.popupQuesList(MARKED, false);
                }
                break;

            case "Skipped":
                if (questionBankFragment != null && isCountDownStarted && questionBankFragment.isLoaded) {
                    questionBankFragment.selectedTypeHeader = "Skipped Questions";
                    questionBankFragment.popupQuesList(SKIPPED, false);
                }
                break;

            case "UnAttempted":
                if (questionBankFragment != null && isCountDownStarted && questionBankFragment.isLoaded) {
                    questionBankFragment.selectedTypeHeader = "UnAttempted Questions";
                    questionBankFragment.popupQuesList(UNATTEMPT, false);
                }
                break;
        }
    }


    public void setViewSelected(int type) {
        Log.e("type", String.valueOf(type));
        // CORRECT and INCORRECT share one icon; RESUME and any other code leave the icon as it is.
        switch (type) {
            case ALLQUESTIONS:
                image_filter.setImageResource(R.drawable.filter_question);
                break;
            case SKIPPED:
                image_filter.setImageResource(R.drawable.skip_menu);
                break;
            case UNATTEMPT:
                image_filter.setImageResource(R.drawable.unmark_menu);
                break;
            case INCORRECT:
            case CORRECT:
                image_filter.setImageResource(R.drawable.attempted_menu);
                break;
            case MARKED:
                image_filter.setImageResource(R.drawable.marked_menu);
                break;
        }
    }

    @Override
    public void onOptionSelected(String selectedOption, String useGeneralFeed, String GeneralFeedBack, String questionId) {
    }

    public void countQuestionType(boolean isTimeOver) {
        // Runs on the thread pool so the task does not queue behind other AsyncTasks on the
        // default serial executor.
        testPlayerViewModel.new countQuestionsType(isTimeOver, testId, false).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Serves a single page however many sections arrive, since getCount returns 1.
     */
    public class MyPagerAdapter extends FragmentStatePagerAdapter {
        ArrayList<TestSectionBean> arrayList;

        MyPagerAdapter(FragmentManager fragmentManager, ArrayList<TestSectionBean> arrayList) {
            super(fragmentManager);
            this.arrayList = arrayList;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            TestSectionBean object = arrayList.get(position);

            // Instructions that are null, empty or shorter than 10 characters become NA; for
            // example, Read (4 characters) is replaced.
            if (object.getInstruction() == null || object.getInstruction().equalsIgnoreCase("")
                    || object.getInstruction().length() < 10) {
                object.setInstruction("NA");
            }
            // The fragment is built once and reused, so later getItem calls return the same
            // instance. Its observer is attached 500 ms later for the saved section, read from the
            // activity's list at sectionCount.
            if (questionBankFragment == null) {
                int quesIndex = getIntent().getIntExtra("quesIndex", 0);//if question index set to show at last ques on resume test
                questionBankFragment = QuestionBankFragment.newInstance(object.getID(), position, object.getInstruction(),quesIndex);
                new Handler().postDelayed(() -> questionBankFragment.setObserver(Test_player_Activity.this.arrayList.get(sectionCount).getID(), sectionCount), 500);
            }
            return questionBankFragment;
        }

        @Override
        public int getCount() {
            return 1;
        }


    }



}
