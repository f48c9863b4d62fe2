/*
 * Lists the question-bank tests of one package as rows and opens the chosen test. Each row shows
 * the test name, ID, question count and a status badge. Tapping a row asks the activity-scoped
 * TestAdapterViewModelNew to handle the test. The observer built in the constructor then reacts to
 * each posted TestAdapterDataModel according to its valueType: download progress, a loading
 * dialog, alerts, toasts or progress callbacks. When a test is ready, openTestInstruction saves
 * its duration and ID and starts a screen chosen by the tapped row's status. The observer uses the
 * context as its lifecycle owner and is detached by onStop.
 */
package com.quariDor;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.util.Log;
import com.quariDor.extra.QuestionBankTestListExtra;
import com.tech.dips.R;
import com.velvoto.Activity.TestList;
import com.velvoto.Adapter.PackageListAdapter;
import com.velvoto.Bean.TestPackageBean;
import com.zalvitec.util.ObserverConstants;

import java.util.ArrayList;
import java.util.List;

public class TestListAdapterForQB extends RecyclerView.Adapter<TestListAdapterForQB.MyViewHolder> {

    private final Context context;
    private final List<TestPackageBean> testItems;
    private final Observer<TestAdapterViewModelNew.TestAdapterDataModel> testAdapterDataModelObserver;
    private final String studentID;
    private final TestAdapterViewModelNew testAdapterViewModel;
    /**
     * While true, the observer returns at once. A row tap clears it, and opening a test sets it
     * again, so events are ignored until the next tap.
     */
    private boolean isAdapter;
    private final String packageName;
    private final int packageId;
    /**
     * Index of the last tapped row, -1 until the first tap. openTestInstruction reads that row's
     * status through it.
     */
    private int pos = -1;
    /**
     * A new ProgressDialog is created on each tap; the observer shows, updates and dismisses it.
     */
    private ProgressDialog Dialog;
    public static final String QuestionsPrefName = "TestResultQuestions";

    /**
     * The context is cast to FragmentActivity and to LifecycleOwner, so it must be both. The view
     * model is therefore scoped to that activity.
     */
    public TestListAdapterForQB(ArrayList<TestPackageBean> testItem, final Context context, boolean isAdapter,
                                final PackageListAdapter.setProgressObserver setProgressObserver,
                                final OnClickSelectedAdapter onClickSelectedAdapter,String PackageName,String title,int packageId,String description) {
        this.isAdapter=isAdapter;
        this.testItems = testItem;
        this.context = context;
        this.packageName = PackageName;
        this.packageId = packageId;
        SharedPreferences shareprf = PreferenceManager.getDefaultSharedPreferences(context);

        // Null when no "studentId" has been stored in the default preferences; it is passed
        // unchanged to the view model on each tap.
        studentID = shareprf.getString("studentId", null);

        testAdapterViewModel =
                ViewModelProviders.of(((FragmentActivity) context)).get(TestAdapterViewModelNew.class);
        testAdapterDataModelObserver = testAdapterDataModel -> {
            if (this.isAdapter)
                return;

            if (testAdapterDataModel != null) {

                // valueType 1 carries a download outcome. On success, resultType 1 means the test
                // is ready; any other resultType only moves the progress bar, and only if the
                // dialog is on screen.
                if (testAdapterDataModel.valueType == 1) {
                    if (testAdapterDataModel.isSuccess) {
                        if (testAdapterDataModel.resultType == 1) {
                            // TestList.testStatus is keyed by the Message field and records
                            // whether that test downloaded. The running flag is cleared before the
                            // test is opened.
                            TestList.testStatus.put(testAdapterDataModel.Message, true);
                            TestList.isRunning = false;
                            if (Dialog != null) Dialog.dismiss();

                            openTestInstruction(testAdapterDataModel.TestDurationMinutes,
                                    testAdapterDataModel.TestID, testAdapterDataModel.TestName,
                                    testAdapterDataModel.isPaperSubjective,title,packageId,description);
                            this.isAdapter = true;
                        } else {

                            if (Dialog != null && Dialog.isShowing())
                                Dialog.setProgress(testAdapterDataModel.progress);
                        }

                    } else {
                        // On failure the test is marked false, the dialog is dismissed and the
                        // user is told to check the connection.
                        TestList.testStatus.put(testAdapterDataModel.Message, false);
                        TestList.isRunning = false;
                        if (Dialog != null) Dialog.dismiss();
                        Toast.makeText(context, "Test is not downloaded completely. Please check your Internet!", Toast.LENGTH_SHORT).show();
                    }

                } else if (testAdapterDataModel.valueType == 3) {
                    // valueType 3 reuses the dialog created by the row tap and shows it as a
                    // horizontal bar starting at 0, so this event relies on a tap having happened
                    // first.
                    Dialog.setMessage("Please wait your Test is loading...");
                    Dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    Dialog.setProgress(0);
                    Dialog.show();
                    Dialog.setCanceledOnTouchOutside(false);
                } else if (testAdapterDataModel.valueType == 4) {
                    // valueType 4 shows a non-cancelable alert carrying Message. Its Close button
                    // also dismisses the progress dialog.
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
                    alertDialogBuilder.setTitle("Alert");
                    alertDialogBuilder.setIcon(R.drawable.alert);
                    alertDialogBuilder.setCancelable(false);
                    alertDialogBuilder.setPositiveButton("Close", (dialog, which) -> {
                        dialog.cancel();
                        if (Dialog != null) Dialog.dismiss();
                    });
                    alertDialogBuilder.setMessage(testAdapterDataModel.Message);
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();
                } else if (testAdapterDataModel.valueType == 5) {
                    // valueType 5 with resultType 1 opens the test even when isSuccess is false,
                    // and then also toasts Message. resultType 2 only toasts.
                    if (testAdapterDataModel.resultType == 1) {

                        openTestInstruction(testAdapterDataModel.TestDurationMinutes,
                                testAdapterDataModel.TestID, testAdapterDataModel.TestName,
                                testAdapterDataModel.isPaperSubjective,title,packageId,description);
                        this.isAdapter = true;

                        if (!testAdapterDataModel.isSuccess)
                            Toast.makeText(context, testAdapterDataModel.Message, Toast.LENGTH_SHORT).show();

                    } else if (testAdapterDataModel.resultType == 2) {
                        Toast.makeText(context, testAdapterDataModel.Message, Toast.LENGTH_SHORT).show();
                    }

                } else if (testAdapterDataModel.valueType == ObserverConstants.ProgressDialog.showProgres) {
                    // These two valueTypes are passed to the caller's progress callback instead of
                    // the local dialog.
                    setProgressObserver.progressDialog(true);
                } else if (testAdapterDataModel.valueType == ObserverConstants.ProgressDialog.dismissProgress) {
                    setProgressObserver.progressDialog(false);
                }
            }

        };
        // LiveData delivers events only while the context's lifecycle is active and drops the
        // observer when that lifecycle is destroyed.
        testAdapterViewModel.getTestAdapterViewModel().observe(((LifecycleOwner) context), testAdapterDataModelObserver);

    }

    /**
     * Saves TotalDuration and testId with apply, which updates the preferences in memory at once
     * and writes to disk in the background. It then picks the screen from the status of the row at
     * pos.
     */
    private void openTestInstruction(String TestDurationMinutes, String testID, String testName,
                                     boolean isPaperSubjective,String title,int packageId,String description) {
        SharedPreferences.Editor edt = PreferenceManager.getDefaultSharedPreferences(context).edit();

        edt.putString("TotalDuration", TestDurationMinutes);
        edt.putString("testId", testID);
        edt.apply();

        QB_InstructionViewModel instructionViewModel =
                ViewModelProviders.of(((FragmentActivity) context)).get(QB_InstructionViewModel.class);

        // Status 3 starts nothing, status 2 opens the review screen, and any other value opens the
        // player. For example, a row with teststatus 1 goes to Test_player_Activity with all
        // questions.
        switch (testItems.get(pos).teststatus) {

            case 3:
                // completed tests are not opened again
                break;

            default: {
                // The player gets the ID, name, the all-questions type, the background timer
                // turned off, and the package context as a QuestionBankTestListExtra.
                Intent intent = new Intent(context, Test_player_Activity.class);
                intent.putExtra("testId", testID);
                intent.putExtra("TestName", testName);
                intent.putExtra("questionType", Test_player_Activity.ALLQUESTIONS);
                intent.putExtra("IsTimerEnableInBg",false);
                QuestionBankTestListExtra extra=new QuestionBankTestListExtra(title,packageId,description,"","");
                intent.putExtra("extra",extra);
                // The test status is recorded in QB_InstructionViewModel before the activity
                // starts.
                instructionViewModel.setTestStatus(testID);
                context.startActivity(intent);
            }

            // The default branch comes before case 2. Without this break, control would fall into
            // case 2 and start a second activity.
            break;

            case 2: {
                Intent intent = new Intent(context, ReviewAndStartTestActivity.class);
                // The review screen also gets the package name and the subjective flag, which the
                // player branch does not pass.
                ReviewAndStartTestExtra extra = new ReviewAndStartTestExtra(testName, testID, packageName, isPaperSubjective);
                QuestionBankTestListExtra extra1 = new QuestionBankTestListExtra(title,packageId,description,"","");
                intent.putExtra("extra", extra);
                intent.putExtra("questionBankTestListExtra", extra1);
                context.startActivity(intent);

            }
            break;

        }
    }


    /**
     * Clears and refills the list object given to the constructor rather than replacing it, so
     * anyone else holding that list sees the new contents.
     */
    public void setList(List<TestPackageBean> alist) {
        if (testItems != null) {
            testItems.clear();
            testItems.addAll(alist);

            notifyDataSetChanged();
        }
    }

    /**
     * Detaches the observer so later view-model events no longer reach this adapter.
     */
    public void onStop() {
        testAdapterViewModel.getTestAdapterViewModel().removeObserver(testAdapterDataModelObserver);
    }

    @Override
    public int getItemCount() {
        return testItems.size();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.question_bank_test_list_item_layout, parent, false);

        return new MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.tvTestName.setText(testItems.get(position).TestName);
        holder.tvTestId.setText(testItems.get(position).TestId);
        holder.tvTotalQuestion.setText(testItems.get(position).TotalQuestion);

        String txtStatus = "Start";
        // Status 3 shows "Completed" on the completed background, 2 shows "Progress" on yellow,
        // and any other value keeps "Start" on blue.
        switch (testItems.get(position).teststatus) {

            case 3:

                holder.status.setBackground(
                        context.getResources().getDrawable(R.drawable.round_corner_completed));

                txtStatus = "Completed";
                break;
            case 2:

                holder.status.setBackground(
                        context.getResources().getDrawable(R.drawable.round_corner_yellow_bg));

                txtStatus = "Progress";
                break;

            default:
                holder.status.setBackground(
                        context.getResources().getDrawable(R.drawable.round_corner_blue_bg));

                break;
        }

        Log.e("pos",testItems.get(position).teststatus+"");
        holder.status.setText(txtStatus);

        holder.mainLayout.setTag(position);
        // Click order matters: the flag is cleared so the observer reacts, a fresh dialog is made,
        // and pos is set before the view model can post a result. position is the value captured
        // at bind time.
        holder.mainLayout.setOnClickListener(v -> {
            isAdapter = false;
            Dialog = new ProgressDialog(context);
            pos = position;
            testAdapterViewModel.onClick(testItems.get(position).TestId,
                    testItems.get(position), studentID);


        });
    }

    @Override
    public long getItemId(int position) {
        // IDs equal the row index, so they change whenever the list is refilled in a different
        // order.
        return position;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvTestName, tvTestId, tvTotalQuestion, status;
        RelativeLayout mainLayout;

        private MyViewHolder(View itemView) {
            super(itemView);


            tvTestName = itemView.findViewById(R.id.question_bank_test_list_item_title_tv);
            tvTotalQuestion = itemView.findViewById(R.id.question_bank_test_list_item_total_question_tv);
            status = itemView.findViewById(R.id.question_bank_test_list_item_status_tv);
            mainLayout = itemView.findViewById(R.id.question_bank_test_list_card);
            tvTestId = itemView.findViewById(R.id.question_bank_test_list_test_id_tv);
        }
    }
}
