/*
 * Lists tests. A tap asks for confirmation, then starts loading the chosen test through
 * TestAdapterViewModel, and TestInstruction_Activity opens once the model reports success. Tests
 * whose ScheduleTypeId is not 4 first need a connection and a server time from GetCurrentDateTime,
 * which is passed to the view model. Type 4 skips both and passes an empty string. Results come
 * back as TestAdapterDataModel updates to an observer registered in the constructor; its valueType
 * drives the progress dialog, alerts, slot picking and list refresh. The context must be a
 * FragmentActivity that is also a LifecycleOwner, and onStop removes the observer.
 */
package com.velvoto.Adapter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.tech.dips.R;
import com.tech.internetconnection.Connection;
import com.tech.restapi.IResponsePostListener;
import com.velvoto.Activity.PickSlotDialog;
import com.velvoto.Activity.TestInstruction_Activity;
import com.velvoto.Activity.TestList;
import com.velvoto.Bean.Eaxm_db_bean;
import com.velvoto.ViewModel.TestAdapterViewModel;
import com.zalvitec.Activity.MainApplication;
import com.zalvitec.util.CommonUtils;
import com.zalvitec.util.ObserverConstants;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class TestListAdapter extends RecyclerView.Adapter<TestListAdapter.MyViewHolder> {

    public static final String QuestionsPrefName = "TestResultQuestions";
    private final List<Eaxm_db_bean> testItems;
    private final Context context;
    /**
     * TestID of the row that shows the status marker. It is set at construction and blanked by
     * notifyNewTest.
     */
    private String test_id;
    /**
     * A new ProgressDialog is created before each view-model load and shared with the observer,
     * which shows it, updates it and dismisses it.
     */
    private ProgressDialog Dialog;
    private final String studentID;
    private final TestAdapterViewModel testAdapterViewModel;
    /**
     * While true, the observer ignores every update. It is set false just before this adapter
     * starts a load.
     */
    private boolean isAdapter;
    /**
     * Row last confirmed. The observer reads it to pass that row's isTestLimitEnable on.
     */
    private int clickedPosition;

    private final Observer<TestAdapterViewModel.TestAdapterDataModel> testAdapterDataModelObserver;

    public TestListAdapter(String test_id, ArrayList<Eaxm_db_bean> testItems, Context context, boolean isAdapter,
                           PackageListAdapter.setProgressObserver observer, RefreshList refreshList) {
        this.isAdapter = isAdapter;
        this.testItems = testItems;
        this.context = context;
        this.test_id = test_id;
        SharedPreferences prefs;
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Null if no student id is stored; it is passed on to the view model as it is.
        studentID = prefs.getString("studentId", null);
        // The view model is scoped to the activity, so other users of TestAdapterViewModel in the
        // same activity share this instance and its updates.
        testAdapterViewModel = ViewModelProviders.of((FragmentActivity) context).get(TestAdapterViewModel.class);
        testAdapterDataModelObserver = testAdapterDataModel -> {
            if (this.isAdapter) {
                return;
            }
            if (testAdapterDataModel != null) {
                // Type 1 reports on the download. On success with resultType 1, the test is marked
                // true in TestList.testStatus under Message, isRunning is cleared, the dialog
                // closes and the instructions open. Success with another resultType only moves the
                // progress bar. Failure marks the test false and shows a toast.
                if (testAdapterDataModel.valueType == 1) {
                    if (testAdapterDataModel.isSuccess) {
                        if (testAdapterDataModel.resultType == 1) {
                            TestList.testStatus.put(testAdapterDataModel.Message, true);
                            TestList.isRunning = false;
                            if (Dialog != null) {
                                Dialog.dismiss();
                            }
                            openTestInstruction(testAdapterDataModel.TestDurationMinutes, testAdapterDataModel.TestID, testAdapterDataModel.TestName, testAdapterDataModel.isPaperSubjective,
                                    testAdapterDataModel.totalques, testAdapterDataModel.maxmarks, testItems.get(clickedPosition).isTestLimitEnable);
                        } else {
                            if (Dialog != null && Dialog.isShowing()) {
                                Dialog.setProgress(testAdapterDataModel.progress);
                            }
                        }
                    } else {
                        TestList.testStatus.put(testAdapterDataModel.Message, false);
                        TestList.isRunning = false;
                        if (Dialog != null) {
                            Dialog.dismiss();
                        }
                        Toast.makeText(context, "Test is not downloaded completely. Please check your Internet!", Toast.LENGTH_SHORT).show();
                    }
                } else if (testAdapterDataModel.valueType == 3) {
                    // Type 3 turns the dialog created by the tap into a horizontal bar starting at
                    // 0. It relies on that dialog existing.
                    Dialog.setMessage("Please wait your Test is loading...");
                    Dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    Dialog.setProgress(0);
                    Dialog.show();
                    Dialog.setCanceledOnTouchOutside(false);
                } else if (testAdapterDataModel.valueType == 4) {
                    // Type 4 shows the server message in an alert that only the Close button
                    // dismisses.
                    AlertDialog.Builder alert = new AlertDialog.Builder(context);
                    alert.setTitle("Alert");
                    alert.setIcon(R.drawable.alert);
                    alert.setCancelable(false);
                    alert.setPositiveButton("Close", (dialog, which) -> dialog.cancel());
                    alert.setMessage(testAdapterDataModel.Message);
                    AlertDialog alertDialog = alert.create();
                    alertDialog.show();
                } else if (testAdapterDataModel.valueType == 5) {
                    // Type 5 with resultType 1 opens the instructions even when isSuccess is
                    // false, and then shows the message as a toast. resultType 2 shows the toast
                    // only.
                    if (testAdapterDataModel.resultType == 1) {
                        openTestInstruction(testAdapterDataModel.TestDurationMinutes, testAdapterDataModel.TestID, testAdapterDataModel.TestName, testAdapterDataModel.isPaperSubjective,
                                testAdapterDataModel.totalques, testAdapterDataModel.maxmarks, testItems.get(clickedPosition).isTestLimitEnable);

                        if (!testAdapterDataModel.isSuccess) {
                            Toast.makeText(context, testAdapterDataModel.Message, Toast.LENGTH_SHORT).show();
                        }
                    } else if (testAdapterDataModel.resultType == 2) {
                        Toast.makeText(context, testAdapterDataModel.Message, Toast.LENGTH_SHORT).show();
                    }
                } else if (testAdapterDataModel.valueType == 6) {
                    // Type 6 asks the user to pick a slot. The choice is submitted for the same
                    // TestID, and the dialog is made non-cancelable.
                    PickSlotDialog pickSlotDialog = new PickSlotDialog(context, testAdapterDataModel.test_slot_list, selectedSlot -> {
                        testAdapterViewModel.submitSelectedSlot(testAdapterDataModel.TestID, selectedSlot);
                    });
                    pickSlotDialog.setCancelable(false);
                    pickSlotDialog.show();
                } else if (testAdapterDataModel.valueType == 7) {
                    // Type 7 asks the host to refresh on resultType 1. Any other result shows an
                    // error toast.
                    if (testAdapterDataModel.resultType == 1) {
                        refreshList.refresh();

                    } else {
                        Toast toast = Toast.makeText(context, "Something went wrong ! try again", Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                } else if (testAdapterDataModel.valueType == ObserverConstants.ProgressDialog.showProgres) {
                    // These two values are forwarded to the host's progress callback, shown first
                    // and dismissed second.
                    observer.progressDialog(true);
                } else if (testAdapterDataModel.valueType == ObserverConstants.ProgressDialog.dismissProgress) {
                    observer.progressDialog(false);
                }
            }
        };
        // Bound to the activity's lifecycle, so updates stop when it is destroyed. onStop can
        // remove the observer earlier.
        testAdapterViewModel.getTestAdapterViewModel().observe(((LifecycleOwner) context), testAdapterDataModelObserver);
    }

    /**
     * Rebinds every row, so the marker is cleared from whichever row showed it.
     */
    public void notifyNewTest(int position) {
        test_id = "";
        notifyDataSetChanged();
    }

    private void openTestInstruction(String TotalDuration, String testId, String testName, boolean is_paper_subjective, String testques, String marks, boolean isTestLimitEnable) {

        // The duration and test id are also saved to the default preferences. apply writes them in
        // the background, so the values are in memory before the activity starts.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("TotalDuration", TotalDuration);
        editor.putString("testId", testId);
        editor.apply();


        // The extras carry the same two values plus the name, the subjective flag, the question
        // count, the marks and the limit flag.
        Intent intent = new Intent(context, TestInstruction_Activity.class);
        intent.putExtra("testId", testId);
        intent.putExtra("is_paper_subjective", is_paper_subjective);
        intent.putExtra("TotalDuration", TotalDuration);
        intent.putExtra("testName", testName);
        intent.putExtra("testques", testques);
        intent.putExtra("maxmarks", marks);
        intent.putExtra("testLimitEnabled", isTestLimitEnable);
        context.startActivity(intent);
    }

    public void setList(List<Eaxm_db_bean> testItems) {
        // Refills in place, which also changes the list passed to the constructor. clear runs
        // first, so passing the held list itself empties it.
        if (this.testItems != null) {
            this.testItems.clear();
            this.testItems.addAll(testItems);
            notifyDataSetChanged();
        }
    }

    public void onStop() {
        testAdapterViewModel.getTestAdapterViewModel().removeObserver(testAdapterDataModelObserver);
    }

    public interface RefreshList {
        void refresh();
    }

    @Override
    public int getItemCount() {
        return testItems.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.dashboard_test_list_item, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Each label is built as HTML so that only the value is black. For example, a 30-minute
        // test reads "Time : 30 M".
        holder.tvDuration.setText(Html.fromHtml("Time : <font color='#000000'> " + testItems.get(position).TestDurationMinutes + " M</font>"), TextView.BufferType.SPANNABLE);
        holder.tvAction.setText(Html.fromHtml("Questions : <font color='#000000'> " + testItems.get(position).TotalQuestion + "</font>"), TextView.BufferType.SPANNABLE);
        holder.tvMaxMarks.setText(Html.fromHtml("Marks : <font color='#000000'> " + testItems.get(position).MaximumMarks + "</font>"), TextView.BufferType.SPANNABLE);
        holder.tv_test_id.setText(testItems.get(position).TestID);

        // The marker shows only on the row whose TestID equals test_id. A null or empty test_id
        // hides it on every row.
        if (test_id != null && !test_id.isEmpty() && test_id.equals(testItems.get(position).TestID)) {
            holder.videos_status.setVisibility(View.VISIBLE);
        } else {
            holder.videos_status.setVisibility(View.GONE);
        }
        holder.tvTestName.setText(testItems.get(position).TestName);
        holder.mainLayout.setTag(position);
        // The listener keeps the position from bind time, not the holder's current position.
        holder.mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The marker is cleared from all rows as soon as a row is tapped, even if the user
                // then answers NO.
                notifyNewTest(position);
                AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
                builder1.setTitle("Alert");
                builder1.setMessage("Are you sure you want to start test ?");
                builder1.setPositiveButton("YES", (dialog, which) -> {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    // Recorded before any load starts, so the observer's openTestInstruction reads
                    // this row's limit flag.
                    clickedPosition = position;
                    // ScheduleTypeId 4 skips the connection check and the time fetch, and sends an
                    // empty date-time.
                    if (testItems.get(position).ScheduleTypeId != 4) {
                        if (Connection.getInstance(context).isOnline()) {
                            checkCurrentDateTime();
                        } else {
                            Toast toast = Toast.makeText(context, "No internet Connection ! Please connect to internet ", Toast.LENGTH_LONG);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                    } else {
                        isAdapter = false;
                        // The dialog must exist before onClick, because the observer's type 3
                        // update shows it.
                        Dialog = new ProgressDialog(context);
                        testAdapterViewModel.onClick(testItems.get(position).TestID, testItems.get(position), studentID, "");
                    }
                });
                builder1.setNegativeButton("NO", (dialog, id) -> {
                    if (dialog != null) {
                        dialog.cancel();
                    }
                });
                Dialog alert11 = builder1.create();
                alert11.setCanceledOnTouchOutside(false);
                alert11.show();
            }

            private void checkCurrentDateTime() {
                // A spinner is shown while the time is fetched. On success it is replaced by a new
                // dialog for the test load.
                Dialog = new ProgressDialog(context);
                Dialog.setMessage("Fetching current time ...");
                Dialog.show();
                MainApplication.getInstance().getRestApiController().getJSON(CommonUtils.REST_API + "GetCurrentDateTime", new IResponsePostListener() {
                    @Override
                    public void onSuccessResponse(JSONObject response) {
                        Dialog.dismiss();
                        // optString returns an empty string when the dateTime key is missing.
                        String dateTime = response.optString("dateTime");
                        // Without this the observer would ignore the updates from the load started
                        // next.
                        isAdapter = false;
                        Dialog = new ProgressDialog(context);
                        testAdapterViewModel.onClick(testItems.get(position).TestID, testItems.get(position), studentID, dateTime);
                    }

                    @Override
                    public void onErrorResponse(String message) {
                        // On failure no load starts and isAdapter keeps its value, so the observer
                        // goes on as before.
                        Dialog.dismiss();
                        Toast toast = Toast.makeText(context, "Something went wrong. Not able to get Time from server.", Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                });
            }
        });
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they do not follow a test if the list changes order.
        return position;
    }

    /**
     * Looks up the row's text views and the tappable layout once per inflated item.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvTestName, tvDuration, tvMaxMarks, tvAction, videos_status, tv_test_id;
        RelativeLayout mainLayout;

        private MyViewHolder(View mView) {
            super(mView);
            tvTestName = mView.findViewById(R.id.tv_test_name1);
            tv_test_id = mView.findViewById(R.id.tv_test_id);
            videos_status = mView.findViewById(R.id.test_status);
            tvDuration = mView.findViewById(R.id.tv_test_duration1);
            tvMaxMarks = mView.findViewById(R.id.marks);
            tvAction = mView.findViewById(R.id.ques);
            mainLayout = mView.findViewById(R.id.mainlayout);
        }
    }
}
