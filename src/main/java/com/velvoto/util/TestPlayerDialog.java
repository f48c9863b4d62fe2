/*
 * Builds two dialogs for the test player screen and reports each choice through
 * DialogListener.onClick as a boolean. The submit dialog shows the time left, the test name and
 * the question counts. The language dialog offers English or Hindi. Both dialogs size their window
 * from the display of the context cast to Online_ExamActivity, so they must be given that activity
 * as context.
 */
package com.velvoto.util;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import com.tech.dips.R;
import com.velvoto.Activity.Online_ExamActivity;
import com.velvoto.Activity.SuperAwesomeCardFragment;
import com.velvoto.ViewModel.TestPlayerViewModel;

public class TestPlayerDialog {
    /**
     * The dialog ignores back presses and outside taps, so only its buttons close it. The listener
     * receives true for submit and false for cancel.
     */
    public void showSubmitDialog(Context context, TestPlayerViewModel.TestPlayerData testPlayerData,
                                 String timeleftString, String testName, DialogListener dialogListener) {
        Dialog mPopUpDialog = new Dialog(context);
        mPopUpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mPopUpDialog.setCanceledOnTouchOutside(false);
        mPopUpDialog.setCancelable(false);
        mPopUpDialog.setContentView(R.layout.submit_tesr_dialog);
        TextView timeLeft = mPopUpDialog.findViewById(R.id.timeleft);
        TextView totalquestion = mPopUpDialog.findViewById(R.id.totalquestion);
        TextView markedquestion = mPopUpDialog.findViewById(R.id.marked_question);
        TextView testNameTextView = mPopUpDialog.findViewById(R.id.test_name);
        testNameTextView.setText(testName);
        TextView attempted = mPopUpDialog.findViewById(R.id.attempt);
        TextView unattempted = mPopUpDialog.findViewById(R.id.unattempt);
        TextView skipped = mPopUpDialog.findViewById(com.payu.ui.R.id.skipped);
        TextView submit = mPopUpDialog.findViewById(R.id.submit);
        TextView cancel = mPopUpDialog.findViewById(R.id.cancel);
        // Once time is over, hiding cancel leaves submit as the only way out of the dialog.
        if (testPlayerData.isTimeOver)
            cancel.setVisibility(View.GONE);

        timeLeft.setText(timeleftString);
        // Concatenating with "" turns each count into text; passing a bare int to setText would be
        // read as a string resource id.
        totalquestion.setText(testPlayerData.totalCount + "");
        markedquestion.setText(testPlayerData.markedCount + "");
        attempted.setText(testPlayerData.attemptedCount + "");
        unattempted.setText(testPlayerData.unattemptedCount + "");
        skipped.setText(testPlayerData.skippedCount + "");

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopUpDialog.dismiss();
                dialogListener.onClick(true);
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogListener.onClick(false);
                mPopUpDialog.dismiss();
            }
        });
        // The width is the display width divided by 1.1; for example, 1080 px gives 981.8,
        // truncated to 981. A context that is not Online_ExamActivity throws ClassCastException
        // here.
        mPopUpDialog.getWindow().setLayout((int) (((Online_ExamActivity) context).getWindowManager().
                getDefaultDisplay().getWidth() / 1.1), ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopUpDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        mPopUpDialog.show();
    }

    /**
     * This dialog keeps the default cancelable behaviour, so it can close without calling the
     * listener. The listener receives true for Hindi and false for English.
     */
    public void showLanguageDialog(Context context, DialogListener dialogListener) {
        Dialog mPopUpDialog = new Dialog(context);
        mPopUpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mPopUpDialog.setContentView(R.layout.language_filter_radio);
        RadioButton englishRadioButton = mPopUpDialog.findViewById(R.id.english_radio_button);
        RadioButton hindiRadioButton = mPopUpDialog.findViewById(R.id.hindi_radio_button);
        // The initial selection is set before the listeners are attached, so preselecting a button
        // does not trigger onClick.
        if (SuperAwesomeCardFragment.isTextInHindi) {
            hindiRadioButton.setChecked(true);
        } else
            englishRadioButton.setChecked(true);

        englishRadioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The checked-change listener also fires when a button becomes unchecked;
                // returning early means only the newly checked button dismisses and reports.
                if (!b) return;
                englishRadioButton.setSelected(true);
                mPopUpDialog.dismiss();
                dialogListener.onClick(false);
            }
        });

        hindiRadioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (!b) return;
                hindiRadioButton.setSelected(true);
                mPopUpDialog.dismiss();
                dialogListener.onClick(true);
            }
        });


        // Unlike the submit dialog, this one spans the full display width.
        mPopUpDialog.getWindow().setLayout(((Online_ExamActivity) context).
                getWindowManager().getDefaultDisplay().getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopUpDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        mPopUpDialog.show();
    }

    public interface DialogListener {
        void onClick(boolean isTrue);
    }
}
