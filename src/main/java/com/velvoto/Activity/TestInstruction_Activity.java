/*
 * Shows a test's instructions, duration, question count and maximum marks before the student
 * starts it, then opens either the objective exam screen or the subjective paper screen.
 * Instructions come from a view model: the activity first asks for the locally stored copy, and if
 * that JSON cannot be parsed it asks for a network fetch. The start button records a start time
 * and asks the view model to sync either the response time or the subjective paper. The observer
 * handles each resulting event by its type and opens the next screen for a result, whose outcome
 * is passed back before this activity finishes.
 */
package com.velvoto.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.tech.dips.R;
import com.tech.internetconnection.Connection;
import com.velvoto.ViewModel.InstructionViewModel;
import com.zalvitec.Activity.ParentActivity;
import com.zalvitec.prefrence.SessionManager;
import com.zalvitec.util.CommonUtils;
import com.zalvitec.util.ObserverConstants;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TestInstruction_Activity extends ParentActivity {
    private Button btn_start_exam;
    /**
     * Minutes as text, taken from TestDurationInMinutes when the instructions are parsed; while
     * still null, a start tap computes a duration of 0.
     */
    String testDuration;
    private WebView txt_testInstruction;
    private String TestName, studentId, testId;
    /**
     * IsTimerEnableInBg is filled from the instruction JSON and forwarded unchanged to whichever
     * exam screen is started.
     */
    private boolean isPaperSubjective, IsTimerEnableInBg;
    private TextView txtDuration;
    private InstructionViewModel instructionViewModel;
    private TextView tv_maxmarks;
    /**
     * From the testLimitEnabled extra; marks a secure test that must be started online and whose
     * opening count is checked before launch.
     */
    private boolean testTimeEnabled;
    private TextView tv_question;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_instruction);
        Toolbar mActionBarToolbar = (Toolbar) findViewById(R.id.toolbar_actionbar);
        setSupportActionBar(mActionBarToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            //Enable the Up button
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(R.string.test_center);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_action_white);
        }
        txtDuration = (TextView) findViewById(R.id.txtDuration);
        txt_testInstruction = (WebView) findViewById(R.id.txt_instruction);
        btn_start_exam = (Button) findViewById(R.id.btn_start);
        tv_maxmarks = findViewById(R.id.tv_maxmarks);
        tv_question = findViewById(R.id.tv_question);
        CommonUtils.restrictdatafromcopy(txt_testInstruction);

        testId = getIntent().getStringExtra("testId");
        String no_of_questions = getIntent().getStringExtra("testques");
        String max_marks = getIntent().getStringExtra("maxmarks");
        testTimeEnabled = getIntent().getBooleanExtra("testLimitEnabled",false);

        tv_question.setText(Html.fromHtml(" <b><font color='black'> "+no_of_questions+"</font></b><br/>Questions"),TextView.BufferType.SPANNABLE);
        tv_maxmarks.setText(Html.fromHtml(" <b><font color='black'> "+max_marks+"</font></b><br/>MM"),TextView.BufferType.SPANNABLE);
        TestName = getIntent().getStringExtra("testName");
        isPaperSubjective = getIntent().getBooleanExtra("is_paper_subjective", false);
        studentId = SessionManager.getInstance(this).getStudentId();
        txt_testInstruction.getSettings().setLoadsImagesAutomatically(true);
        if(testTimeEnabled)
        com.zalvitec.util.CommonUtils.showDialog(this,"This is a secure test.You are not supposed to switch window while the test is running.Your test will be auto terminated");
        // A single dialog is reused across taps; only the type 2 event dismisses it.
        final ProgressDialog progressDialog = new ProgressDialog(this);

        btn_start_exam.setOnClickListener(v -> {

            // A secure test refuses to start offline and leaves the button enabled so the student
            // can retry.
            if(testTimeEnabled && (!Connection.getInstance(this).isOnline())){
                btn_start_exam.setEnabled(true);
                Toast.makeText(this,"Please connect before starting this test",Toast.LENGTH_LONG).show();
                return;
            }

            long test_duration = 0;
            try {
                // Converts minutes to milliseconds, e.g. "90" gives 90 * 60 * 1000 = 5,400,000; a
                // null or non-numeric duration is caught and leaves 0.
                test_duration = Integer.parseInt(testDuration) * 60L * 1000;
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Objective tests disable the button and block the screen with the dialog until the
            // view model replies with a type 2 event.
            if (!isPaperSubjective) {
                btn_start_exam.setEnabled(false);
                progressDialog.setMessage("Please Wait...");
                progressDialog.setCancelable(false);
                progressDialog.show();
                /*
                 Record the moment when we hit the start button.
                 */
                Calendar calendar = Calendar.getInstance();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                String startDate = sdf.format(calendar.getTime());

                // Stored under "startdate" as date then time to the second in the device locale;
                // apply writes it asynchronously.
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("startdate", startDate);
                editor.apply();

                final long finalTest_duration = test_duration;
                // The response-time sync runs 2 seconds after the tap on the current thread's
                // looper; the lambda captures a final copy of the duration.
                new Handler().postDelayed(() -> instructionViewModel.syncTestResponseTime(studentId, testId, finalTest_duration), 2000);
            }else{
                // Subjective tests skip the dialog and the start-time record; the view model's
                // setSubjectiveObserver event opens the paper screen.
                if (instructionViewModel != null ) {
                    instructionViewModel.SyncSubjectivePaper(testId, test_duration);
                }
            }
        });

        // The view model is created before onCreate returns, so it exists by the time any tap
        // reaches the listener above.
        instructionViewModel = ViewModelProviders.of(this).get(InstructionViewModel.class);
        Observer<InstructionViewModel.InstructionDataModel> observer = instructionDataModel -> {
            if (instructionDataModel != null) {

                // Type 1 carries the instruction JSON; a result that is not successful is ignored.
                if (instructionDataModel.type == 1) {

                    if (instructionDataModel.isSuccess)
                        setInstruction(instructionDataModel.result);
                } else if (instructionDataModel.type == 2) {
                        if (progressDialog.isShowing()) progressDialog.dismiss();

                        // For secure tests, the launch is blocked only when the used count exceeds
                        // the allowed count. For example, 3 used of 3 allowed still opens the
                        // test, while 4 of 3 stops it.
                        if(testTimeEnabled&&instructionDataModel.testOpeningLimit.limitUsedCount>instructionDataModel.testOpeningLimit.limitCount){
                            btn_start_exam.setEnabled(true);
                            com.zalvitec.util.CommonUtils.showDialog(this,"Test opening limit exhausted");
                            return;
                        }

                        Intent start_exam = new Intent(this, Online_ExamActivity.class);
                        start_exam.putExtra("testId", testId);
                        start_exam.putExtra("TestName", TestName);
                        start_exam.putExtra("IsTimerEnableInBg", IsTimerEnableInBg);
                        start_exam.putExtra("testTimeEnabled",testTimeEnabled);
                        start_exam.putExtra("testLimitCount",instructionDataModel.testOpeningLimit.getLimitCount());
                        start_exam.putExtra("testLimitUsedCount",instructionDataModel.testOpeningLimit.getLimitUsedCount());

                        // Opened for a result so onActivityResult can pass the submission back to
                        // this screen's caller.
                        startActivityForResult(start_exam, CommonUtils.TEST_SUBMITTED);

                }else if(instructionDataModel.type == ObserverConstants.ProgressDialog.showProgres){
                    showProgressDialog(true,"Please wait...");
                }else if(instructionDataModel.type == ObserverConstants.ProgressDialog.dismissProgress){
                    closeProgressDialog();
                }else if(instructionDataModel.type == ObserverConstants.TestInstructionViewModel.setSubjectiveObserver){
                    Intent i = new Intent(this, SubjectiveTestPaperActivity.class);
                    i.putExtra("testId", testId);
                    i.putExtra("TestName", TestName);
                    i.putExtra("IsTimerEnableInBg", IsTimerEnableInBg);
                    // The subjective screen receives the minutes text rather than the millisecond
                    // value computed on tap.
                    i.putExtra("testDuration",testDuration);
                    startActivityForResult(i, CommonUtils.TEST_SUBMITTED);
                }
            }
        };
        // The observer is attached first and the local load requested afterwards; the stored
        // instructions then arrive as a type 1 event.
        instructionViewModel.getInstructionViewModel(testId).observe(this, observer);
        instructionViewModel.getLocalInstruction(testId);
    }

    /**
     * The start button is enabled only after the stored instructions parse; a JSONException
     * instead triggers a request for them from the network through the view model.
     */
    private void setInstruction(String instrustionJson) {
        try {
            setInstructValues(instrustionJson);
            try {
                btn_start_exam.setEnabled(true);
            } catch (Exception ignored) {
                Toast.makeText(this, "Error....", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException ignored) {
            instructionViewModel.getTestInstruction(testId); //get data from net
        }
    }

    /**
     * Reads each object of the array in turn, so with several entries the last one's duration,
     * timer flags and instruction text are what remain, and each pass rewrites "TotalDuration".
     * The section-wise flag is keyed by the JSON's TestId, not the intent's testId. A missing
     * Instruction, TestDurationInMinutes or EnableSecTime key throws JSONException to the caller.
     */
    private void setInstructValues( String instruction_json) throws JSONException {
        JSONArray jsonArray = new JSONArray(instruction_json);
        int i = 0;
        while (i < jsonArray.length()) {
            JSONObject jsonObject = jsonArray.getJSONObject(i++);
            final String instruction = jsonObject.getString("Instruction");
            testDuration = jsonObject.getString("TestDurationInMinutes");

            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
            SharedPreferences.Editor editor = preferences.edit();

            editor.putString("TotalDuration", testDuration);
            editor.apply();

            boolean sectionWiseTimer = jsonObject.getBoolean("EnableSecTime");
            SessionManager sm = SessionManager.getInstance(this);
            sm.setissectionwisetest(jsonObject.optString("TestId"), sectionWiseTimer);

            IsTimerEnableInBg = jsonObject.optBoolean("IsTimerEnableInBg");

            // Splits minutes into hours and remainder, e.g. 135 gives 2H:15M; minutes are not
            // zero-padded, so 60 shows as 1H:0M.
            int hours = Integer.parseInt(testDuration)/60;
            int minutes = Integer.parseInt(testDuration)%60;

            // runOnUiThread runs the block at once when already on the UI thread and posts it
            // otherwise.
            runOnUiThread(() -> {
                txtDuration.setText(Html.fromHtml(" <b><font color='black'> "+hours+"H:"+minutes+"M</font></b><br/>Duration"),TextView.BufferType.SPANNABLE);
                // With a null base URL, the instruction HTML is loaded as given inside a justified
                // body.
                txt_testInstruction.loadDataWithBaseURL(null, String.format("<html><body style=\"text-align:justify\"> %s </body></Html>", instruction), "text/html", "utf-8", null);
            });
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Any return from the exam screen closes this one too; only RESULT_OK forwards the returned
     * intent, otherwise the caller gets this activity's default result.
     */
    @Override
    protected void onActivityResult(int i, int j, Intent intent) {
        super.onActivityResult(i, j, intent);
        if (j == RESULT_OK) {
            setResult(RESULT_OK, intent);
        }
        finish();
    }


}
