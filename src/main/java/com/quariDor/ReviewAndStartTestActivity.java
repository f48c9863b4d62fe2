/*
 * Shows a question-bank test's progress summary and lets the user pick how to enter the test
 * player: review everything, reset progress, retry bookmarked, incorrect or skipped questions, or
 * continue from the last index. Counts and the test instruction arrive through one LiveData
 * observer on QB_InstructionViewModel, which tells message kinds apart by an integer type. setData
 * caches the counts in fields that the Continue button later checks, and setInstructValues fills
 * the duration and timer flag that go into launch intents. Every path to the player goes through
 * openActivity, which takes its mode from question_type and its start position from questionIndex.
 */
package com.quariDor;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.quariDor.extra.QuestionBankTestListExtra;
import com.tech.dips.R;
import com.velvoto.Activity.SubjectiveTestPaperActivity;
import com.zalvitec.Activity.ParentActivity;
import com.zalvitec.prefrence.SessionManager;
import com.zalvitec.util.ObserverConstants;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReviewAndStartTestActivity extends ParentActivity implements RadioGroup.OnCheckedChangeListener {


    private TextView txtName;
    private ProgressBar progressBar;
    private TextView test_complete_percent;
    private TextView tv_correct, tv_incorrect, tv_remaining, tv_skipped;
    private RadioButton cb_skipped, cb_bookmark, cb_incorrect, cb_reset_progress, cb_resume;

    private String testId;
    private String TestName;
    private boolean IsTimerEnableInBg;
    private boolean isPaperSubjective;
    private String testDuration;
    /**
     * Player mode handed to Test_player_Activity as "questionType"; every Continue branch and the
     * Review button overwrite it before openActivity reads it.
     */
    private int question_type = Test_player_Activity.ALLQUESTIONS;
    /**
     * Filled by setData from the view model's counts and still zero until that model arrives, so
     * Continue shows "not found" toasts until then.
     */
    private int incorrect = 0, bookmarked = 0, skipped = 0, unAttempt = 0;
    /**
     * Set only in the GetTestLastIndex callback; other launches pass whatever it last held,
     * starting at 0.
     */
    private int questionIndex;
    private QB_InstructionViewModel instructionViewModel;
    private ProgressDialog progressDialog;
    private QuestionBankTestListExtra testListExtra;
    /**
     * Kept in a field so the same observer instance can be passed again in onDestroy.
     */
    private Observer<QB_InstructionViewModel.InstructionDataModel> instructionObserver;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review_and_start_test);

        Toolbar toolbar = (Toolbar) findViewById(R.id.question_bank_test_list_toolbar)
                .findViewById(R.id.toolbar_actionbar);
        setSupportActionBar(toolbar);
        // Tints the back arrow white with SRC_ATOP so it shows on the toolbar.
        Drawable backarrow = getResources().getDrawable(R.drawable.ic_back);
        backarrow.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(backarrow);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setTitle("Question Bank");

        cb_incorrect = findViewById(R.id.cb_incorrect);
        // The view with id cb_correct is bound as cb_skipped; onCheckedChanged uses the same id
        // for the skipped option.
        cb_skipped = findViewById(R.id.cb_correct);
        cb_bookmark = findViewById(R.id.cb_bookmark);
        cb_reset_progress = findViewById(R.id.cb_reset_progress);
        cb_resume = findViewById(R.id.cb_resume);
        TextView review = (TextView) findViewById(R.id.review_restart_test_review_tv);
        TextView cont = (TextView) findViewById(R.id.review_restart_test_continue_tv);
        txtName = findViewById(R.id.review_and_start_test_title_tv);
        test_complete_percent = findViewById(R.id.review_and_start_test_progress_tv);
        tv_correct = findViewById(R.id.review_and_start_test_total_correct_tv);
        tv_incorrect = findViewById(R.id.review_and_start_test_total_wrong_tv);
        tv_remaining = findViewById(R.id.review_and_start_test_total_remaining_tv);
        tv_skipped = findViewById(R.id.review_and_start_test_total_skipped_tv);
        progressBar = findViewById(R.id.pb_horizontal);
        TextView totalQsTv = findViewById(R.id.review_and_start_test_total_questions);


        RadioGroup rg = findViewById(R.id.rg_pactice_mode);
        rg.setOnCheckedChangeListener(this);

        // Without this extra, testId and TestName stay null, and both are still passed to the view
        // model and the player.
        ReviewAndStartTestExtra reviewAndStartTestExtra = getIntent().getParcelableExtra("extra");

        // Needed by openActivity and the type-2 observer branch, which read title, package id and
        // description from it to build the player's extra.
        testListExtra = getIntent().getParcelableExtra("questionBankTestListExtra");
        if (reviewAndStartTestExtra != null) {
            testId = reviewAndStartTestExtra.getTestId();
            TestName = reviewAndStartTestExtra.getTestName();
            isPaperSubjective = reviewAndStartTestExtra.is_paper_subjective();
            totalQsTv.setText("0");
            // Any exception from the HTML title rendering is printed and ignored, so a bad title
            // does not stop onCreate.
            try {
                txtName.setText(Html.fromHtml(TestName));
                txtName.setText(Html.fromHtml("</u><small><font color='#0C73D2'>" + TestName + "</font></small></u><small><font color='#0C73D2'>"), TextView.BufferType.SPANNABLE);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // Review always opens the player on all questions and sets the session's from-review flag
        // to true; Continue clears that flag.
        review.setOnClickListener((View view2) -> {
            question_type = Test_player_Activity.ALLQUESTIONS;
            SessionManager.getInstance(this).setisfromreview(true);
            openActivity();
        });

        cont.setOnClickListener((View view1) -> {
            SessionManager.getInstance(this).setisfromreview(false);
            // Only one radio button can be checked, so this chain picks a single mode; reset is
            // tested first and the final else covers Continue or no selection.
            if (cb_reset_progress.isChecked()) {
                // Status updates run on the thread pool; when the callback fires, the duration is
                // saved as "TotalDuration", the on-screen counts are zeroed and the player opens
                // on all questions.
                instructionViewModel.new UpdateAllQuestionStatus(testId, (isSuccess, index) -> {
                    question_type = Test_player_Activity.ALLQUESTIONS;
                    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("TotalDuration", testDuration);
                    editor.apply();
                    resetProgress();
                    openActivity();
                }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else if (cb_bookmark.isChecked()) {
                // resumeTest posts openActivity to a Handler with zero delay, so it runs after
                // this listener returns; question_type assigned on the next line is therefore what
                // the player receives.
                if (bookmarked > 0) {
                    resumeTest();
                    question_type = Test_player_Activity.MARKED;
                } else {
                    Toast.makeText(this, "No Marked Question.", Toast.LENGTH_SHORT).show();
                }
            } else if (cb_incorrect.isChecked()) {
                if (incorrect > 0) {
                    resumeTest();
                    question_type = Test_player_Activity.INCORRECT;
                } else {
                    Toast.makeText(this, "Question not found.", Toast.LENGTH_SHORT).show();
                }
            } else if (cb_skipped.isChecked()) {
                // Here the mode is set before resumeTest; either order works because the launch is
                // deferred.
                if (skipped > 0) {
                    question_type = Test_player_Activity.SKIPPED;
                    resumeTest();
                } else {
                    Toast.makeText(this, "Question not found.", Toast.LENGTH_SHORT).show();
                }
            } else {
                // Fetches the stored last index off the main thread; the player opens in RESUME
                // mode at that index only while unanswered questions remain.
                instructionViewModel.new GetTestLastIndex(testId, (isSuccess, index) -> {
                    if (unAttempt > 0) {
                        questionIndex = index;
                        question_type = Test_player_Activity.RESUME;
                        openActivity();

                    } else {
                        Toast.makeText(this, "Question not found.", Toast.LENGTH_SHORT).show();
                    }
                }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        });

        // Created after the click listeners, which only use it when clicked, and before the
        // observer is registered.
        instructionViewModel = ViewModelProviders.of(this).get(QB_InstructionViewModel.class);

        instructionObserver = model -> {
            if (model != null) {
                // Type 5 carries counts and is checked on its own; the rest of the chain handles
                // instruction (1), start player (2), progress dialog show/dismiss and subjective
                // paper (10) messages.
                if (model.type == 5) {
                    setData(model);
                }

                if (model.type == 1) {
                    if (model.isSuccess) {
                        // Ignored when loading failed, so testDuration and IsTimerEnableInBg keep
                        // their defaults.
                        setInstruction(model.result);
                    }
                } else if (model.type == 2) {
                    // Closes a showing wait dialog before leaving. This launch passes no
                    // questionType or quesIndex, unlike openActivity.
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    Intent intent = new Intent(ReviewAndStartTestActivity.this, Test_player_Activity.class);
                    intent.putExtra("testId", testId);
                    intent.putExtra("TestName", TestName);
                    intent.putExtra("IsTimerEnableInBg", IsTimerEnableInBg);
                    QuestionBankTestListExtra questionBankTestListExtra = new QuestionBankTestListExtra(testListExtra.getTitle(), testListExtra.getPackageId(),
                            testListExtra.getDescription(), "", "");
                    intent.putExtra("extra", questionBankTestListExtra);
                    startActivity(intent);
                } else if (model.type == ObserverConstants.ProgressDialog.showProgres) {
                    showProgressDialog(true);
                } else if (model.type == ObserverConstants.ProgressDialog.dismissProgress) {
                    closeProgressDialog();
                } else if (model.type == 10) {
                    // Subjective papers go to their own screen and get testDuration as well, which
                    // stays null if no instruction has been parsed.
                    Intent intent = new Intent(ReviewAndStartTestActivity.this, SubjectiveTestPaperActivity.class);
                    intent.putExtra("testId", testId);
                    intent.putExtra("TestName", TestName);
                    intent.putExtra("IsTimerEnableInBg", IsTimerEnableInBg);
                    intent.putExtra("testDuration", testDuration);
                    startActivity(intent);
                }
            }
        };
        // Observation is bound to this activity's lifecycle; getLocalInstruction then starts the
        // first load, and its result comes back through the observer.
        instructionViewModel.getInstructionViewModel().observe(this, instructionObserver);
        instructionViewModel.getLocalInstruction(testId);
    }

    /**
     * Does nothing for subjective papers, so bookmark, incorrect and skipped retries open nothing
     * for them.
     */
    private void resumeTest() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        if (!isPaperSubjective) {
            Calendar c = Calendar.getInstance();
            // Saves the current local time as "startdate" in yyyy-MM-dd HH:mm:ss format, e.g.
            // "2024-05-01 09:30:00" style text, before the player opens.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            String strDate = dateFormat.format(c.getTime());
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("startdate", strDate);
            editor.apply();
            // A zero delay still queues the launch on the current thread's looper, so the caller
            // can change question_type after this call.
            new Handler().postDelayed(() -> {
                SessionManager.getInstance(this).setisfromreview(false);
                openActivity();
            }, 0);

        }
    }

    private void openActivity() {
        // Every launch made through here carries the current testId, TestName, mode, timer flag
        // and start index.
        Intent intent = new Intent(ReviewAndStartTestActivity.this, Test_player_Activity.class);
        intent.putExtra("testId", testId);
        intent.putExtra("TestName", TestName);
        intent.putExtra("questionType", question_type);
        intent.putExtra("IsTimerEnableInBg", IsTimerEnableInBg);
        intent.putExtra("quesIndex", questionIndex);
        QuestionBankTestListExtra questionBankTestListExtra = new QuestionBankTestListExtra(testListExtra.getTitle(), testListExtra.getPackageId(),
                testListExtra.getDescription(), "", "");
        intent.putExtra("extra", questionBankTestListExtra);
        // Tells the view model to update the test's status before the player starts.
        instructionViewModel.setTestStatus(testId);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        // Runs every time the screen returns to the front, for example after the player closes, so
        // the counts are refreshed through the observer's type-5 branch.
        super.onResume();
        if (instructionViewModel != null)
            instructionViewModel.getCount(testId);
    }


    private void setData(QB_InstructionViewModel.InstructionDataModel model) {

        incorrect = model.incorrect;
        skipped = model.skippedCount;
        bookmarked = model.markedCount;
        unAttempt = model.unattemptedCount;

        tv_correct.setText("" + model.correct);
        tv_incorrect.setText("" + model.incorrect);
        tv_remaining.setText("" + model.unattemptedCount);

        // Totals add all five buckets, and "attempted" is everything except unattempted. Example:
        // correct 3, incorrect 2, skipped 1, marked 1, unattempted 3 gives total 10, attempted 7,
        // Continue (3) and 70%.
        int tot_question = model.correct + model.incorrect + model.skippedCount + model.unattemptedCount + model.markedCount;
        int attempt_qustion = model.correct + model.incorrect + model.skippedCount + model.markedCount;
        txtName.setText(Html.fromHtml("</u><small><font color='#222322'>" + TestName + "</font></small></u><small><font color='#BE5109'> (" + tot_question + "</font></small><small><font color='#222322'>Qs</font></small><small><font color='#BE5109'>)</font></small>"), TextView.BufferType.SPANNABLE);

        cb_skipped.setText("Attempt skipped (" + model.skippedCount + ")");
        cb_bookmark.setText("Attempt Bookmarked (" + model.markedCount + ")");
        cb_incorrect.setText("Attempt Incorrect (" + model.incorrect + ")");
        cb_reset_progress.setText("Reset Progress (" + tot_question + ")");
        cb_resume.setText("Continue (" + (tot_question - attempt_qustion) + ")");
        tv_skipped.setText("" + skipped);

        // Retry options with nothing to retry are hidden. Continue and Reset stay visible, and the
        // Continue branch checks unAttempt instead.
        cb_skipped.setVisibility(skipped == 0 ? View.GONE : View.VISIBLE);
        cb_bookmark.setVisibility(model.markedCount == 0 ? View.GONE : View.VISIBLE);
        cb_incorrect.setVisibility(model.incorrect == 0 ? View.GONE : View.VISIBLE);

        // a test without questions divides by zero here; the catch leaves the progress as it was
        try {
            // Integer division truncates: 1 of 3 attempted shows 33, not 33.3.
            progressBar.setProgress((attempt_qustion * 100) / tot_question);
            test_complete_percent.setText((attempt_qustion * 100) / tot_question + "%");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Always replaces the field with a new dialog and dismisses any showing one first. With false,
     * the new dialog is left unshown, so closeProgressDialog and the type-2 branch can call
     * isShowing without seeing null.
     */
    public void showProgressDialog(boolean bShow) {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        progressDialog = new ProgressDialog(this);
        if (bShow) {
            progressDialog.setMessage("Please wait...");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }
    }

    @Override
    public void closeProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * If the stored JSON cannot be parsed or lacks a required key, the view model is asked for the
     * instruction again with getTestInstruction.
     */
    private void setInstruction(String instruction) {
        try {
            setInstructValues(instruction);
        } catch (JSONException e) {
            instructionViewModel.getTestInstruction(testId);
        }
    }

    /**
     * Each array element overwrites the same fields, so the last element's values win.
     * TestDurationInMinutes and EnableSecTime are required and throw if missing, while TestId
     * falls back to "" and IsTimerEnableInBg to false.
     */
    private void setInstructValues(String json) throws JSONException {
        JSONArray jsonArray = new JSONArray(json);
        for (int i = 0; i < jsonArray.length(); ++i) {
            JSONObject jsonObj = jsonArray.getJSONObject(i);
            testDuration = jsonObj.getString("TestDurationInMinutes");
            boolean enableSecTime = jsonObj.getBoolean("EnableSecTime");
            // Stores the section-wise timing flag in the session under the test id read from the
            // JSON, not under this activity's testId.
            SessionManager.getInstance(this).setissectionwisetest(jsonObj.optString("TestId"), enableSecTime);
            IsTimerEnableInBg = jsonObj.optBoolean("IsTimerEnableInBg");
        }

    }

    /**
     * Only changes what is displayed: remaining count, option visibility and the title count are
     * left alone, and the cached count fields keep their old values.
     */
    private void resetProgress() {
        tv_correct.setText("0");
        tv_incorrect.setText("0");
        tv_skipped.setText("0");
        cb_skipped.setText("Attempt skipped (0)");
        cb_bookmark.setText("Attempt Bookmarked (0)");
        cb_incorrect.setText("Attempt Incorrect (0)");
        test_complete_percent.setText("0%");
        progressBar.setProgress(0);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (i) {
            case R.id.cb_bookmark:
                cb_bookmark.setTextColor(getResources().getColor(R.color.blue));
                cb_skipped.setTextColor(getResources().getColor(R.color.checkbox_text_color));
                cb_incorrect.setTextColor(getResources().getColor(R.color.checkbox_text_color));
                cb_reset_progress.setTextColor(getResources().getColor(R.color.checkbox_text_color));
                cb_resume.setTextColor(getResources().getColor(R.color.checkbox_text_color));
                break;
            case R.id.cb_correct:
                cb_skipped.setTextColor(getResources().getColor(R.color.blue));
                cb_incorrect.setTextColor(getResources().getColor(R.color.checkbox_text_color));
                cb_bookmark.setTextColor(getResources().getColor(R.color.checkbox_text_color));
                cb_reset_progress.setTextColor(getResources().getColor(R.color.checkbox_text_color));
                cb_resume.setTextColor(getResources().getColor(R.color.checkbox_text_color));
                break;
            case R.id.cb_incorrect:
                cb_resume.setTextColor(getResources().getColor(R.color.checkbox_text_color));
                cb_incorrect.setTextColor(getResources().getColor(R.color.blue));
                cb_bookmark.setTextColor(getResources().getColor(R.color.checkbox_text_color));
                cb_reset_progress.setTextColor(getResources().getColor(R.color.checkbox_text_color));
                cb_skipped.setTextColor(getResources().getColor(R.color.checkbox_text_color));
                break;
            case R.id.cb_resume:
                cb_resume.setTextColor(getResources().getColor(R.color.blue));
                cb_incorrect.setTextColor(getResources().getColor(R.color.checkbox_text_color));
                cb_bookmark.setTextColor(getResources().getColor(R.color.checkbox_text_color));
                cb_reset_progress.setTextColor(getResources().getColor(R.color.checkbox_text_color));
                cb_skipped.setTextColor(getResources().getColor(R.color.checkbox_text_color));
                break;
            case R.id.cb_reset_progress:
                cb_reset_progress.setTextColor(getResources().getColor(R.color.blue));
                cb_skipped.setTextColor(getResources().getColor(R.color.checkbox_text_color));
                cb_resume.setTextColor(getResources().getColor(R.color.checkbox_text_color));
                cb_incorrect.setTextColor(getResources().getColor(R.color.checkbox_text_color));
                cb_bookmark.setTextColor(getResources().getColor(R.color.checkbox_text_color));
                break;
            default:
                cb_skipped.setTextColor(getResources().getColor(R.color.checkbox_text_color));
                cb_incorrect.setTextColor(getResources().getColor(R.color.checkbox_text_color));
                cb_bookmark.setTextColor(getResources().getColor(R.color.checkbox_text_color));
                cb_reset_progress.setTextColor(getResources().getColor(R.color.checkbox_text_color));
                cb_resume.setTextColor(getResources().getColor(R.color.blue));
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Called after super.onDestroy with the same observer and owner that onCreate registered.
        instructionViewModel.getInstructionViewModel().observe(this, instructionObserver);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar's up arrow behaves like Back, and the item is still passed on to the
        // superclass.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

}
