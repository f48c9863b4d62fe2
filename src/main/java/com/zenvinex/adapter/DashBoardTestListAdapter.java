/*
 * Shows a list of tests as rows with name, id, duration, question count and marks, and starts a
 * test when a row is tapped and the user confirms. Starting goes through the activity-scoped
 * LatestTestAdapterViewModel; its LiveData is observed from the constructor, and each event's
 * valueType picks the reaction: the progress dialog, recording status in TestList, an alert, a
 * slot picker, toasts, a list refresh, or an outside progress indicator. The Dialog field is
 * created at click time just before the view model's onClick, and the observer later shows,
 * updates or dismisses it. onStop detaches the observer; otherwise it stays attached for the
 * activity's lifecycle.
 */
package com.zenvinex.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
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

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.assignment.TestPackageProductWiseBean;
import com.tech.dips.R;
import com.tech.internetconnection.Connection;
import com.tech.restapi.IResponsePostListener;
import com.velvoto.Activity.PickSlotDialog;
import com.velvoto.Activity.TestList;
import com.velvoto.Adapter.PackageListAdapter;
import com.velvoto.Adapter.TestListAdapter;
import com.velvoto.Bean.TestAdapterDataModel;
import com.velvoto.ViewModel.LatestTestAdapterViewModel;
import com.zalvitec.Activity.MainApplication;
import com.zalvitec.util.CommonUtils;
import com.zalvitec.util.ObserverConstants;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class DashBoardTestListAdapter extends RecyclerView.Adapter<DashBoardTestListAdapter.MyViewHolder> {
    /**
     * Holds a copy of the list given to the constructor, so setList's clear and addAll never touch
     * the caller's list.
     */
    private final List<TestPackageProductWiseBean> testItems;
    private final Activity context;
    /**
     * Scoped to the activity, so every adapter built on the same activity shares this view model,
     * its LiveData stream and its lastClickSerial counter.
     */
    private final LatestTestAdapterViewModel testAdapterViewModel;
    /**
     * Read once from default shared preferences under "studentId"; null when absent, and passed to
     * onClick as it is.
     */
    private final String studentID;
    private final Observer<TestAdapterDataModel> testAdapterDataModelObserver;
    /**
     * Progress dialog of the latest test start; null until a row is first started and replaced by
     * a new instance on each start.
     */
    private ProgressDialog Dialog;
    /**
     * Starts as the constructor argument and is set to false when a test is started; nothing in
     * this class sets it back to true.
     */
    private boolean isAdapter;
    // Serial of this adapter's latest test click; the view model holds the latest of all lists.
    private int ownClickSerial;

    public static final String QuestionsPrefName = "TestResultQuestions";

    /**
     * context must be a FragmentActivity and a LifecycleOwner, since it is cast to both here.
     * progressObserver and refreshList are called without null checks when their events arrive.
     */
    public DashBoardTestListAdapter(ArrayList<TestPackageProductWiseBean> testItems, final Activity context, boolean isAdapter, final PackageListAdapter.setProgressObserver progressObserver, final OpenDownloadedTestInterface  openDownloadedTestInterface, TestListAdapter.RefreshList refreshList) {
        this.isAdapter = isAdapter;
        this.testItems = new ArrayList<>(testItems);
        this.context = context;
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        this.studentID = preferences.getString("studentId", null);
        testAdapterViewModel = ViewModelProviders.of((FragmentActivity) context).get(LatestTestAdapterViewModel.class);
        testAdapterDataModelObserver = testAdapterDataModel -> {

           // While isAdapter is true, every event is ignored. It becomes false only when a test is
           // started from a row of this adapter. Events are also ignored once a later test click
           // was made on another adapter.
           if (this.isAdapter || ownClickSerial != testAdapterViewModel.lastClickSerial) {
                return;
            }
            if (testAdapterDataModel != null) {

                // Download events: on success with resultType 1 the test is marked done in
                // TestList.testStatus, keyed by Message, and passed to the callback; on failure it
                // is marked false and a toast is shown.
                if (testAdapterDataModel.valueType == 1) {
                    if (testAdapterDataModel.isSuccess) {
                        if (testAdapterDataModel.resultType == 1) {
                            // resultType 1 = completed, otherwise still in progress
                            TestList.testStatus.put(testAdapterDataModel.Message, true);
                            TestList.isRunning = false;
                            if (Dialog != null)
                                Dialog.dismiss();
                            if (openDownloadedTestInterface != null)  openDownloadedTestInterface.onTestDownloaded(testAdapterDataModel);

                        } else {
                            if (Dialog != null && Dialog.isShowing()) {
                                // Progress is applied only while the dialog is on screen.
                                Dialog.setProgress(testAdapterDataModel.progress);
                            }
                        }
                    } else {
                        // A failed download clears TestList.isRunning just like a finished one, so
                        // another test can be started.
                        TestList.testStatus.put(testAdapterDataModel.Message, false);
                        TestList.isRunning = false;
                        if (Dialog != null)
                            Dialog.dismiss();
                        Toast.makeText(context, "Test is not downloaded completely. Please check your Internet!", Toast.LENGTH_SHORT).show();
                    }
                } else if (testAdapterDataModel.valueType == 3) {
                    // Configures the dialog created at click time as a horizontal bar starting at
                    // zero, which later valueType 1 events advance.
                    Dialog.setMessage("Please wait your Test is loading...");
                    Dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    Dialog.setProgress(0);
                    Dialog.show();
                    Dialog.setCanceledOnTouchOutside(false);
                } else if (testAdapterDataModel.valueType == 4) {
                    // The alert cannot be cancelled, so it closes only through Close, which also
                    // dismisses the progress dialog.
                    AlertDialog.Builder alert = new AlertDialog.Builder(context);
                    alert.setTitle("Alert");
                    alert.setIcon(R.drawable.alert);
                    alert.setCancelable(false);
                    alert.setPositiveButton("Close", (dialog, which) -> {
                        dialog.cancel();
                        if (Dialog != null) Dialog.dismiss();
                    });

                    alert.setMessage(testAdapterDataModel.Message);
                    AlertDialog alert1 = alert.create();
                    alert1.show();
                } else if (testAdapterDataModel.valueType == 5) {
                    // resultType 1 hands the model to the callback and shows Message as well when
                    // isSuccess is false; resultType 2 only shows Message; other resultTypes do
                    // nothing.
                    if (testAdapterDataModel.resultType == 1) {
                        if (openDownloadedTestInterface != null)
                            openDownloadedTestInterface.onTestDownloaded(testAdapterDataModel);
                        if (!testAdapterDataModel.isSuccess)
                            Toast.makeText(context, testAdapterDataModel.Message, Toast.LENGTH_SHORT).show();
                    } else if (testAdapterDataModel.resultType == 2) {
                        Toast.makeText(context, testAdapterDataModel.Message, Toast.LENGTH_SHORT).show();
                    }
                } else if (testAdapterDataModel.valueType == 6) {

                    // The slots the user picks are sent back to the view model together with this
                    // event's TestID; the picker cannot be cancelled.
                    PickSlotDialog dialog = new PickSlotDialog(context, testAdapterDataModel.test_slot_list, beans -> testAdapterViewModel.submitSelectedSlot(testAdapterDataModel.TestID,beans));
                    dialog.setCancelable(false);
                    dialog.show();
                }else if (testAdapterDataModel.valueType == 7) {

                    // resultType 1 asks the owner to reload the list through refreshList; any
                    // other value shows a centred error toast.
                    if (testAdapterDataModel.resultType == 1){
                        refreshList.refresh();
                    }
                    else {
                        Toast toast = Toast.makeText(context, "Something went wrong ! try again", Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                }
                else if (testAdapterDataModel.valueType == ObserverConstants.ProgressDialog.showProgres) {
                    progressObserver.progressDialog (true);
                } else if (testAdapterDataModel.valueType == ObserverConstants.ProgressDialog.dismissProgress) {
                    progressObserver.progressDialog (false);
                }

            }
        };
        testAdapterViewModel.getTestAdapterViewModel().observe((LifecycleOwner) context, testAdapterDataModelObserver);
    }

    /**
     * Replaces the rows in place and redraws every row.
     */
    public void setList(List<TestPackageProductWiseBean> list) {
        if (testItems != null) {
            testItems.clear();
            testItems.addAll(list);
            notifyDataSetChanged();
        }
    }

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
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.dashboard_test_list_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int pos) {
        // This holder is never put back in the recycling pool, so each row keeps its own views and
        // the click listener bound with its own pos.
        holder.setIsRecyclable(false);
        // Each value is wrapped in a black font tag inside HTML; for example 30 minutes renders as
        // "Time : 30 M" with "30 M" in black.
        holder.tvDuration.setText(Html.fromHtml("Time : " + "<font color='#000000'> " + testItems.get(pos).TestDurationInMinutes + " M" + "</font>"), TextView.BufferType.SPANNABLE);

        holder.ques.setText(Html.fromHtml("Questions" + " : " + "<font color='#000000'> " + testItems.get(pos).TotalQuestion + "</font>"), TextView.BufferType.SPANNABLE);

        holder.marks.setText(Html.fromHtml("Marks" + " : " + "<font color='#000000'> " + testItems.get(pos).MaximumMarks + "</font>"), TextView.BufferType.SPANNABLE);

        // The test name is parsed as HTML, while the id is set as plain text.
        holder.tvTestName.setText(Html.fromHtml(testItems.get(pos).getTestName()));
        holder.tv_test_id.setText(testItems.get(pos).getTestId());
        holder.mainLayout.setTag(pos);
        holder.mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("Alert");
                builder.setMessage("Are you sure you want to start test ?");
                builder.setPositiveButton("YES", (dialog, which) -> {

                    if (dialog != null)
                        dialog.dismiss();
                    // Tests whose schedule type is not 4 need a network connection and the
                    // server's current time; type 4 starts straight away with an empty date
                    // string.
                    if (testItems.get(pos).getScheduleTypeId() != 4) {
                        boolean isInternet = Connection.getInstance(context).isOnline();
                        if (isInternet) {
                            checkCurrentDateTime();
                        } else {
                            Toast toast = Toast.makeText(context, "No internet Connection ! Please connect to internet ", Toast.LENGTH_LONG);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                    } else {
                        // These steps must come before onClick. Clearing isAdapter and taking a
                        // new serial let the events that follow pass the observer's gate, and the
                        // new Dialog is the one a later valueType 3 event shows. For example, if
                        // lastClickSerial was 5, this adapter takes 6, and an adapter still
                        // holding 5 ignores the events.
                        isAdapter = false;
                        ownClickSerial = ++testAdapterViewModel.lastClickSerial;
                        Dialog = new ProgressDialog(context);
                        testAdapterViewModel.onClick(testItems.get(pos).getTestId(), testItems.get(pos), studentID, "");

                    }

                });
                builder.setNegativeButton("NO", (dialog, which) -> {
                    if (dialog != null)
                        dialog.cancel();
                });
                Dialog dialog = builder.create();
                // Only YES or NO closes the confirmation.
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }

            // Shows a spinner, then requests REST_API + "GetCurrentDateTime". On success it reads
            // "dateTime" (optString gives an empty string when the key is missing) and starts the
            // test like the type 4 path, but with that value. On error the test is not started and
            // isAdapter keeps its old value.
            private void checkCurrentDateTime() {
                Dialog = new ProgressDialog(context);
                Dialog.setMessage("Fetching current time ...");
                Dialog.show();
                MainApplication.getInstance().getRestApiController().getJSON(CommonUtils.REST_API + "GetCurrentDateTime", new IResponsePostListener() {

                    @Override
                    public void onSuccessResponse(JSONObject response) {
                        Dialog.dismiss();
                        String strCurrentDate = response.optString("dateTime");
                        isAdapter = false;
                        ownClickSerial = ++testAdapterViewModel.lastClickSerial;
                        // A fresh dialog replaces the dismissed fetch spinner, so the valueType 3
                        // event configures a new one.
                        Dialog = new ProgressDialog(context);
                        testAdapterViewModel.onClick(testItems.get(pos).getTestId(), testItems.get(pos), studentID, strCurrentDate);
                    }

                    @Override
                    public void onErrorResponse(String error) {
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
        // Ids are plain positions, so a row's id changes whenever rows are inserted or removed
        // ahead of it.
        return position;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvTestName, tv_test_id, tvDuration, ques, marks,active_date;
        RelativeLayout mainLayout;

        private MyViewHolder(View itemView) {
            super(itemView);
            tvTestName = (TextView) itemView.findViewById(R.id.tv_test_name1);
            tvDuration = (TextView) itemView.findViewById(R.id.tv_test_duration1);
            tv_test_id = (TextView) itemView.findViewById(R.id.tv_test_id);
            ques = (TextView) itemView.findViewById(R.id.ques);
            marks = (TextView) itemView.findViewById(R.id.marks);
            mainLayout = (RelativeLayout) itemView.findViewById(R.id.mainlayout);
            active_date=itemView.findViewById(R.id.active_date);

        }
    }
    /**
     * Called with the event's model when a download completes successfully (valueType 1) or when a
     * valueType 5 event has resultType 1.
     */
    public interface OpenDownloadedTestInterface {
        void onTestDownloaded(TestAdapterDataModel model);
    }

}
