/*
 * Shows a test's instructions and practice progress, and opens the test player in the chosen mode.
 * onCreateView reads the test from the arguments, wires the buttons, subscribes to
 * QB_InstructionViewModel's LiveData and asks for the stored instructions; onResume asks for
 * question counts. Each posted model is routed by its type: counts update the practice panel,
 * instruction JSON fills the WebView and sets duration and timer options, and other types toggle
 * the progress dialog or start a player activity. The continue button turns the selected option
 * into question_type and then clicks the start button, whose deferred openActivity reads that
 * field.
 */
package com.quariDor;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.Spannable;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.quariDor.extra.QuestionBankTestListExtra;
import com.tech.dips.R;
import com.velvoto.Activity.SubjectiveTestPaperActivity;
import com.zalvitec.prefrence.SessionManager;
import com.zalvitec.util.CommonUtils;
import com.zalvitec.util.ObserverConstants;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TestInstruction_Fragment extends Fragment implements CompoundButton.OnCheckedChangeListener {

    private WebView txtInstruction;
    private Button btn_start_exam;

    private String testId, testDuration;
    private boolean IsTimerEnableInBg;
    private boolean isPaperSubjective;
    private ProgressDialog progressDialog;
    private Observer<QB_InstructionViewModel.InstructionDataModel> instructionObserver;
    private QB_InstructionViewModel instructionViewModel;
    /**
     * btn_continue checks these options in a fixed order (reset, bookmark, incorrect, skipped) and
     * treats no match as resume.
     */
    private RadioButton cb_incorrect, cb_skipped, cb_bookmark, cb_reset_progress, cb_resume;
    private View change_practice_mode;
    private TextView test_complete_percent, tv_correct, tv_incorrect, tv_remaining;
    /**
     * openActivity passes both values to Test_player_Activity; they keep their last values between
     * launches unless a handler changes them.
     */
    private int question_type = Test_player_Activity.ALLQUESTIONS, questionIndex;
    /**
     * Latest counts from a type 5 model; a zero makes the matching continue option show a toast
     * instead of opening the player.
     */
    private int incorrect = 0, bookmarked = 0, skipped = 0, unAttempt = 0;

    /**
     * Keys read from the bundle: testId, PackageName, testName and is_paper_subjective.
     */
    public static TestInstruction_Fragment newInstance(Bundle bundle) {
        TestInstruction_Fragment fragment = new TestInstruction_Fragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(false);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup contain, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_test_instruction_new_player, contain, false);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        change_practice_mode = view.findViewById(R.id.change_practice_mode);
        cb_incorrect = (RadioButton) view.findViewById(R.id.cb_incorrect);
        cb_skipped = (RadioButton) view.findViewById(R.id.cb_correct);
        cb_bookmark = (RadioButton) view.findViewById(R.id.cb_bookmark);
        cb_reset_progress = (RadioButton) view.findViewById(R.id.cb_reset_progress);
        cb_resume = (RadioButton) view.findViewById(R.id.cb_resume);
        TextView review_All = (TextView) view.findViewById(R.id.review_All);
        Button btn_continue = (Button) view.findViewById(R.id.btn_continue);
        TextView textview = (TextView) view.findViewById(R.id.txt_name);
        test_complete_percent = (TextView) view.findViewById(R.id.test_complete_percent);
        tv_correct = (TextView) view.findViewById(R.id.tv_correct);
        tv_incorrect = (TextView) view.findViewById(R.id.tv_incorrect);
        tv_remaining = (TextView) view.findViewById(R.id.tv_remaining);
        txtInstruction = (WebView) view.findViewById(R.id.txt_instruction);
        btn_start_exam = (Button) view.findViewById(R.id.btn_start);
        TextView txtTitle = view.findViewById(R.id.test_name_total_ques);
        CommonUtils.restrictdatafromcopy(txtInstruction);
        // Without arguments testId stays null, and the later getLocalInstruction and getCount
        // calls receive null.
        if (getArguments() != null) {

             testId = getArguments().getString("testId");
             String title = getArguments().getString("PackageName");
             TestName = getArguments().getString("testName");
             isPaperSubjective = getArguments().getBoolean("is_paper_subjective", false);
            // The test id is appended to the name in a colored span, so a test 123 shows its name
            // followed by " (123)".
            Spannable wordToSpan = CommonUtils.setSpanText(" (" + testId + ")", requireActivity().getResources().getColor(R.color.bg_login), 16);
            txtTitle.setText(TestName);
            txtTitle.append(wordToSpan);
            try {
                // The package name is underlined and the test name shown smaller in color; a
                // failure here only leaves this label unset.
                String sTitle = "<u>" + title + "</u> | <small><font color='#0C73D2'>" +
                        TestName + "</font></small>";
                Spanned finalTitle = Html.fromHtml(sTitle);
                textview.setText(finalTitle, TextView.BufferType.SPANNABLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        txtInstruction.getSettings().setLoadsImagesAutomatically(true);

        // Review always opens all questions immediately, bypassing the start button and its
        // startdate record.
        review_All.setOnClickListener(v -> {
            question_type = Test_player_Activity.ALLQUESTIONS;
            SessionManager.getInstance(getActivity()).setisfromreview(true);
            openActivity();
        });

        btn_continue.setOnClickListener(v -> {
            SessionManager.getInstance(getActivity()).setisfromreview(false);
            // Reset runs UpdateAllQuestionStatus for the test, and only in its callback stores
            // testDuration as TotalDuration, selects all questions and starts the player.
            if (cb_reset_progress.isChecked()) {
                instructionViewModel.new UpdateAllQuestionStatus(testId, (success, index) -> {
                    question_type = Test_player_Activity.ALLQUESTIONS;
                    SharedPreferences.Editor prefsEditor = PreferenceManager.getDefaultSharedPreferences(getActivity()).edit();
                    prefsEditor.putString("TotalDuration", testDuration);
                    prefsEditor.apply();
                    btn_start_exam.performClick();
                }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else if (cb_bookmark.isChecked()) {
                if (bookmarked > 0) {
                    // question_type is assigned after performClick. This still takes effect
                    // because the start button posts openActivity to the handler, so the launch
                    // runs after this listener returns.
                    btn_start_exam.performClick();
                    question_type = Test_player_Activity.MARKED;
                } else
                    Toast.makeText(getActivity(), "No Marked Question.", Toast.LENGTH_SHORT).show();
            } else if (cb_incorrect.isChecked()) {
                if (incorrect > 0) {
                    btn_start_exam.performClick();
                    question_type = Test_player_Activity.INCORRECT;
                } else
                    Toast.makeText(getActivity(), "Question not found.", Toast.LENGTH_SHORT).show();

            } else if (cb_skipped.isChecked()) {
                if (skipped > 0) {
                    btn_start_exam.performClick();
                    question_type = Test_player_Activity.SKIPPED;
                } else
                    Toast.makeText(getActivity(), "Question not found.", Toast.LENGTH_SHORT).show();
            } else {
                // The index from GetTestLastIndex is used only if unattempted questions remain;
                // otherwise a toast is shown.
                instructionViewModel.new GetTestLastIndex(testId, (success, index) -> {
                    if (unAttempt > 0) {
                        questionIndex = index;
                        question_type = Test_player_Activity.RESUME;
                        btn_start_exam.performClick();
                    } else
                        Toast.makeText(getActivity(), "Question not found.", Toast.LENGTH_SHORT).show();
                }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        });
        // Only objective papers start here: the current time is saved as startdate, and
        // openActivity is posted with zero delay rather than called, so fields set after
        // performClick are read. For subjective papers a click does nothing.
        btn_start_exam.setOnClickListener(v -> {
            if (!isPaperSubjective) {
                Calendar date = Calendar.getInstance();
                String curdate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(date.getTime());
                SharedPreferences.Editor prefsEditor = prefs.edit();
                prefsEditor.putString("startdate", curdate);
                prefsEditor.apply();
                new Handler().postDelayed(() -> {
                    SessionManager.getInstance(getActivity()).setisfromreview(false);
                    openActivity();
                }, 0);
            }
        });

        // ViewModelProviders.of(this) scopes the model to the fragment, so it survives
        // configuration changes; the observer is tied to the view lifecycle and is removed when
        // the view is destroyed.
        instructionViewModel = ViewModelProviders.of(this).get(QB_InstructionViewModel.class);
        instructionObserver = instructionDataModel -> {
            if (instructionDataModel != null) {
                // Type 5 carries counts, 1 the instruction JSON, 2 opens the player without a
                // question mode, and 10 opens the subjective paper with the duration.
                if (instructionDataModel.type == 5)
                    setData(instructionDataModel);
                if (instructionDataModel.type == 1) {
                    if (instructionDataModel.isSuccess) {
                        setInstruction(instructionDataModel.result);
                    }
                } else if (instructionDataModel.type == 2) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    Intent intent = new Intent(getActivity(), Test_player_Activity.class);
                    intent.putExtra("testId", testId);
                    intent.putExtra("TestName", TestName);
                    intent.putExtra("IsTimerEnableInBg", IsTimerEnableInBg);
                    startActivity(intent);
                } else if (instructionDataModel.type == ObserverConstants.ProgressDialog.showProgres)
                    showProgressDialog(true);
                else if (instructionDataModel.type == ObserverConstants.ProgressDialog.dismissProgress)
                    closeProgressDialog();
                else if (instructionDataModel.type == 10) {
                    Intent intent = new Intent(getActivity(), SubjectiveTestPaperActivity.class);
                    intent.putExtra("testId", testId);
                    intent.putExtra("TestName", TestName);
                    intent.putExtra("IsTimerEnableInBg", IsTimerEnableInBg);
                    intent.putExtra("testDuration", testDuration);
                    startActivity(intent);
                }
            }
        };
        instructionViewModel.getInstructionViewModel().observe(getViewLifecycleOwner(), instructionObserver);
        instructionViewModel.getLocalInstruction(testId);
        return view;
    }

    /**
     * testId must be numeric, because it is parsed for QuestionBankTestListExtra; setTestStatus is
     * called before the activity starts.
     */
    private void openActivity() {
        Intent intent = new Intent(getActivity(), Test_player_Activity.class);
        intent.putExtra("testId", testId);
        intent.putExtra("TestName", TestName);
        intent.putExtra("questionType", question_type);
        intent.putExtra("IsTimerEnableInBg", IsTimerEnableInBg);
        intent.putExtra("quesIndex", questionIndex);
        intent.putExtra("extra", new QuestionBankTestListExtra(TestName,
                Integer.parseInt(testId), "", "", ""));
        instructionViewModel.setTestStatus(testId);
        startActivity(intent);
    }

    /**
     * Set from the testName argument and reused in every launch intent.
     */
    private String TestName;

    @Override
    public void onResume() {
        super.onResume();
        // Counts are requested again on every resume, so returning to this screen asks for fresh
        // numbers.
        if (instructionViewModel != null)
            instructionViewModel.getCount(testId);
    }

    /**
     * Stores the counts that gate the continue options and fills the labels. attempt is total
     * minus the unattempted count, so Resume shows the unattempted count. For example, 3 correct,
     * 1 incorrect, 2 skipped, 4 unattempted and 0 marked give total 10, attempt 6 and 60%
     * completed.
     */
    private void setData(QB_InstructionViewModel.InstructionDataModel instructionDataModel) {
        incorrect = instructionDataModel.incorrect;
        skipped = instructionDataModel.skippedCount;
        bookmarked = instructionDataModel.markedCount;
        unAttempt = instructionDataModel.unattemptedCount;
        tv_correct.setText(instructionDataModel.correct + " Correct");
        tv_incorrect.setText(instructionDataModel.incorrect + " Incorrect");
        tv_remaining.setText(instructionDataModel.unattemptedCount + " Remaining");
        int total = instructionDataModel.correct + instructionDataModel.incorrect + instructionDataModel.skippedCount + instructionDataModel.unattemptedCount +
                instructionDataModel.markedCount;
        int attempt = instructionDataModel.correct + instructionDataModel.incorrect + instructionDataModel.skippedCount +
                instructionDataModel.markedCount;
        cb_skipped.setText("Attempt skipped (" + instructionDataModel.skippedCount + ")");
        cb_bookmark.setText("Attempt Bookmarked (" + instructionDataModel.markedCount + ")");
        cb_incorrect.setText("Attempt Incorrect (" + instructionDataModel.incorrect + ")");
        cb_reset_progress.setText("Reset Progress (" + (total) + ")");
        cb_resume.setText("Resume (" + (total - attempt) + ")");
        try {
            // Integer division truncates, so 2 of 3 shows 66%; with total 0 it throws
            // ArithmeticException, which is caught below and leaves the percent label unchanged.
            String sTitle = "<b><Big><font color='#0877A7'>" + attempt * 100 / total + "% </font></Big></b> Completed";
            Spanned finalTitle = Html.fromHtml(sTitle);
            test_complete_percent.setText(finalTitle, TextView.BufferType.SPANNABLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any recorded attempt replaces the single start button with the practice-mode panel.
        if (attempt > 0) {
            btn_start_exam.setVisibility(View.GONE);
            change_practice_mode.setVisibility(View.VISIBLE);
        } else {
            btn_start_exam.setVisibility(View.VISIBLE);
            change_practice_mode.setVisibility(View.GONE);
        }
    }


    /**
     * Always replaces the dialog: an open one is dismissed and a new one created, but the new one
     * is shown only when show is true, so show false leaves an unshown dialog that
     * closeProgressDialog ignores.
     */
    public void showProgressDialog(boolean show) {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        progressDialog = new ProgressDialog(getActivity());
        if (show) {
            progressDialog.setMessage("Please wait...");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }
    }

    public void closeProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    /**
     * On valid JSON the values are applied and the start button is enabled; on a JSONException the
     * model is asked through getTestInstruction instead, and the button state is left unchanged.
     */
    private void setInstruction(String instruction) {
        try {
            setInstructValues(instruction);
            try {
                btn_start_exam.setEnabled(true);
            } catch (Exception e) {
                Toast.makeText(getActivity(), "Error....", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            instructionViewModel.getTestInstruction(testId);
        }
    }

    /**
     * Each array entry overwrites testDuration and IsTimerEnableInBg and reloads the WebView, so
     * the last entry wins, and an empty array changes nothing. A missing Instruction,
     * TestDurationInMinutes or EnableSecTime key throws JSONException, while TestId and
     * IsTimerEnableInBg are optional.
     */
    private void setInstructValues(String instruction) throws JSONException {
        JSONArray jsonArray = new JSONArray(instruction);
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject object = jsonArray.getJSONObject(i);
            String instructiontext = object.getString("Instruction");
            testDuration = object.getString("TestDurationInMinutes");
            boolean enableSecTime = object.getBoolean("EnableSecTime");
            SessionManager.getInstance(getActivity()).setissectionwisetest(object.optString("TestId"), enableSecTime);
            IsTimerEnableInBg = object.optBoolean("IsTimerEnableInBg");
            // A WebView must be used on the UI thread, so the load is posted there, with the text
            // wrapped in a justified HTML body.
            requireActivity().runOnUiThread(() -> txtInstruction.loadDataWithBaseURL
                    (null, String.format("<html><body style=\"text-align:justify\"> %s </body></Html>", instructiontext)
                            , "text/html", "utf-8", null));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismisses any dialog still showing, so it is not left attached to a window that is going
        // away.
        closeProgressDialog();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }
}
