/*
 * Builds and shows a non-cancelable summary dialog for a question-bank session from the counts in
 * TestPlayerData: a progress bar and accuracy line for correct answers, per-category count labels,
 * and a five-slice pie chart. The mode label comes from the static
 * Test_player_Activity.currentViewType. The context must be a Test_player_Activity, because each
 * button casts it to resume or finish that screen. Submit also opens QuestionBankTestListActivity
 * for the package in the passed extra. The dialog is sized to a fraction of the screen width and
 * centered before it is shown.
 */
package com.quariDor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.quariDor.extra.QuestionBankTestListExtra;
import com.tech.dips.R;
import com.zalvitec.util.CommonUtils;

import java.util.ArrayList;

public class QuestionBankSubmitDialog {

    public void showSubmitDialog(Context context,
                                 Question_bank_PlayerViewModel.TestPlayerData testPlayerData,
                                 String whichViewToShow, DialogListener dialogListener, QuestionBankTestListExtra extra) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Neither back nor an outside touch closes it, so only the buttons and the icon on the
        // performance line dismiss it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.qb_submit_test_dialog);
        ProgressBar progressBar = dialog.findViewById(R.id.progress_basic);
        TextView correct = dialog.findViewById(R.id.correct);
        TextView mode = dialog.findViewById(R.id.set_mode);
        TextView incorrect = dialog.findViewById(R.id.tv_incorrect);
        TextView attempt = dialog.findViewById(R.id.attempt);
        TextView rem = dialog.findViewById(R.id.unattempt);
        // This view and the percent view are looked up with ids from the com.payu.ui R class
        // rather than the app's R.
        TextView skip = dialog.findViewById(com.payu.ui.R.id.skipped);
        TextView submit = dialog.findViewById(R.id.submit);
        TextView change_mode = dialog.findViewById(R.id.change_mode);
        TextView cancel = dialog.findViewById(R.id.cancel);
        TextView percent = dialog.findViewById(com.payu.ui.R.id.percent);
        TextView perform = dialog.findViewById(R.id.session_perform);
        TextView sessAcc = dialog.findViewById(R.id.session_accuracy);

        // A view type not matched here leaves the mode text as the layout sets it.
        if (Test_player_Activity.currentViewType == Test_player_Activity.RESUME) {
            set_modeOfTxt(mode, "<font color='#DE7907'>: Resume</font>");
        } else if (Test_player_Activity.currentViewType == 4) {
            set_modeOfTxt(mode, "<font color='#959191'>: Remaining</font>");
        } else if (Test_player_Activity.currentViewType == 2) {
            set_modeOfTxt(mode, "<font color='#24A30B'>: Correct</font>");
        } else if (Test_player_Activity.currentViewType == Test_player_Activity.INCORRECT) {
            set_modeOfTxt(mode, "<font color='#EB1414'>: Wrong</font>");
        } else if (Test_player_Activity.currentViewType == Test_player_Activity.SKIPPED) {
            set_modeOfTxt(mode, "<font color='#0D76C7'>: Skipped</font>");
        }

        // Returns true for every event, so the view consumes all touches. Only a release inside
        // the right padding area closes the dialog. Example: a width of 300 and total right
        // padding of 60 means an x of 240 or more counts.
        perform.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Touch released over the right-hand compound drawable
                if (event.getX() >= perform.getWidth() - perform.getTotalPaddingRight()) {
                    // Calls the activity's onResume directly after closing, the same as cancel.
                    dialog.dismiss();
                    ((Test_player_Activity) context).onResume();
                }
            }
            return true;
        });

        cancel.setOnClickListener(v -> {
            dialog.dismiss();
            ((Test_player_Activity) context).onResume();
        });
        // Resets the static refresh flag in QuestionBankPackageList and closes the player without
        // opening another screen.
        change_mode.setOnClickListener(v -> {
            dialog.dismiss();
            QuestionBankPackageList.isQuestionBankRefresh = false;
            ((Test_player_Activity) context).finish();
        });
        submit.setOnClickListener(v -> {
            dialog.dismiss();
            Intent questBankTestListIntent = new Intent(context, QuestionBankTestListActivity.class);
            // Copies the title, package id and description from the incoming extra and passes
            // empty strings for the last two fields.
            QuestionBankTestListExtra questionBankTestListExtra = new QuestionBankTestListExtra(extra.getTitle(), extra.getPackageId(), extra.getDescription(), "", "");
            questBankTestListIntent.putExtra("extra", questionBankTestListExtra);
            // With CLEAR_TOP, an existing QuestionBankTestListActivity in the task is brought
            // forward and the activities above it are removed.
            questBankTestListIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(questBankTestListIntent);
            ((Test_player_Activity) context).finish();
        });

        // Once time is over the user cannot return to the test and can only submit or change mode.
        if (testPlayerData.isTimeOver)
            cancel.setVisibility(View.GONE);

        // The total is the sum of the four categories; for example 7 correct, 2 wrong, 1 remaining
        // and 0 skipped gives 10.
        int totalQuestions = testPlayerData.incorrect + testPlayerData.correct + testPlayerData.unattemptedCount +
                testPlayerData.skippedCount;
        // Progress is set before the max, so while the max is still the default the value is
        // clamped to it. The animation is then started with the range 0 to the correct count and a
        // duration of 200 ms.
        progressBar.setProgress(testPlayerData.correct);
        progressBar.setMax(totalQuestions);
        ProgressBarAnimation anim = new ProgressBarAnimation(progressBar, 0, testPlayerData.correct);
        anim.setDuration(200);
        progressBar.startAnimation(anim);
        percent.setText(testPlayerData.correct + "/"
                + totalQuestions);
        sessAcc.setText("Session Accuracy ");
        // Integer division truncates: 7 of 10 gives 70%, and 2 of 3 gives 200 / 3 = 66%.
        sessAcc.append(CommonUtils.setSpanText((testPlayerData.correct * 100) /
                        totalQuestions + "% ",
                context.getResources()
                        .getColor(R.color.headercolor), 16));

        correct.setText(testPlayerData.correct + " Correct");
        incorrect.setText(testPlayerData.incorrect + " Wrong");
        // Attempted counts answered questions, which is correct plus wrong.
        attempt.setText(testPlayerData.correct + testPlayerData.incorrect + " Attempted");
        rem.setText(testPlayerData.unattemptedCount + " Remaining");
        skip.setText(testPlayerData.skippedCount + " Skipped");


        PieChart pieChart = dialog.findViewById(R.id.chart);
        ArrayList<PieEntry> values = new ArrayList<>();

        // There are five slices in fixed order: attempted, correct, wrong, skipped and remaining,
        // tagged 0 to 4. A count of exactly 1 is entered as 1.1 instead, and zero stays zero.
        // Because attempted repeats correct plus wrong, the slices add up to more than the total;
        // for example 7, 2, 0 skipped and 1 remaining gives 9 + 7 + 2 + 0 + 1.1 = 19.1.
        if (testPlayerData.correct + testPlayerData.incorrect == 1) {
            values.add(new PieEntry(1.1f, 0));
        } else {
            values.add(new PieEntry(testPlayerData.correct + testPlayerData.incorrect, 0));
        }

        if (testPlayerData.correct == 1) {
            values.add(new PieEntry(1.1f, 1));
        } else {
            values.add(new PieEntry(testPlayerData.correct, 1));
        }

        if (testPlayerData.incorrect == 1) {
            values.add(new PieEntry(1.1f, 2));
        } else {
            values.add(new PieEntry(testPlayerData.incorrect, 2));
        }

        if (testPlayerData.skippedCount == 1) {
            values.add(new PieEntry(1.1f, 3));
        } else {
            values.add(new PieEntry(testPlayerData.skippedCount, 3));
        }

        if (testPlayerData.unattemptedCount == 1) {
            values.add(new PieEntry(1.1f, 4));
        } else {
            values.add(new PieEntry(testPlayerData.unattemptedCount, 4));
        }

        PieDataSet pieDataSet = new PieDataSet(values, "");
        pieDataSet.setSliceSpace(0f);

        PieData pieData = new PieData(pieDataSet);
        pieChart.setData(pieData);
        pieChart.animateXY(2000, 2000);
        // Colors are applied to the entries in order: yellow for attempted, green for correct, red
        // for wrong, light blue for skipped and gray for remaining.
        pieDataSet.setColors(context.getResources().getColor(R.color.question_bank_yellow),
                context.getResources().getColor(R.color.question_bank_green),
                context.getResources().getColor(R.color.question_bank_red),
                context.getResources().getColor(R.color.question_bank_light_blue),
                context.getResources().getColor(R.color.gray));
        pieDataSet.setValueTextColor(Color.WHITE);

        pieDataSet.setValueTextSize(10f);

        pieChart.setDrawEntryLabels(false);

        Description description = pieChart.getDescription();
        description.setEnabled(false);
        pieChart.getLegend().setEnabled(false);//remove color icon from rightside

        // With values hidden, the 1.1 substitutes never appear as text.
        pieDataSet.setDrawValues(false);//remove values on slices
        // The width is the display width divided by 1.1, so 1080 px becomes 981 px after
        // truncation; the cast also requires the context to be an Activity.
        dialog.getWindow().setLayout(
                (int) (((Activity) context).getWindowManager().getDefaultDisplay().getWidth() / 1.1),
                WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        dialog.show();
    }

    /**
     * Prefixes "Mode " and parses the string as HTML so that the font color tag takes effect.
     */
    private void set_modeOfTxt(TextView mode, String modeHtml) {
        mode.setText(Html.fromHtml("Mode " + modeHtml));
    }

    /**
     * Callback that receives whether the positive button was pressed.
     */
    public interface DialogListener {
        void onClick(boolean isPositiveButton);
    }
}
