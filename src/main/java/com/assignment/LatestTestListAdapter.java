/*
 * Shows test rows in a RecyclerView and, when a row is tapped, asks a shared activity-scoped view
 * model to download the test, then reacts to the progress and outcome the view model publishes. A
 * tap on a test whose schedule type is not 4 first fetches the server's current date-time, and
 * only when online; a type 4 test goes straight to the view model with an empty time. Before each
 * request the adapter increments the view model's shared click serial and creates a fresh
 * ProgressDialog. The observer registered in the constructor therefore drives only the dialog of
 * the adapter that was clicked. onStop removes that observer from the view model's live data.
 */
package com.assignment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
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

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.tech.dips.R;
import com.tech.internetconnection.Connection;
import com.tech.restapi.IResponsePostListener;
import com.velvoto.Activity.TestList;
import com.velvoto.Adapter.PackageListAdapter;
import com.velvoto.Bean.TestAdapterDataModel;
import com.velvoto.ViewModel.LatestTestAdapterViewModel;
import com.zalvitec.Activity.MainApplication;
import com.zalvitec.util.CommonUtils;
import com.zalvitec.util.ObserverConstants;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class LatestTestListAdapter extends RecyclerView.Adapter<LatestTestListAdapter.MyViewHolder> {
    private final List<TestPackageProductWiseBean> testItems;
    private final Activity context;
    public static final String QuestionsPrefName = "TestResultQuestions";
    private boolean isAdapter;
    private ProgressDialog Dialog;
    private final String studentID;
    // Serial of this adapter's latest test click; the view model holds the latest of all lists.
    private int ownClickSerial;


    public interface OpenDownloadedTestInterface {
        void onTestDownloaded(TestAdapterDataModel dataModel);
    }

    private final LatestTestAdapterViewModel testAdapterViewModel;
    private final Observer<TestAdapterDataModel> testAdapterDataModelObserver;

    /**
     * The list is copied, so later changes by the caller do not reach the rows. Only setList
     * changes the rows. The context is cast to FragmentActivity and to LifecycleOwner, so it has
     * to be both.
     */
    public LatestTestListAdapter(
            ArrayList<TestPackageProductWiseBean> testItems, Activity context, boolean isAdapter,
            PackageListAdapter.setProgressObserver progressObserver
            , OpenDownloadedTestInterface openDownloadedTestInterface) {

        this.isAdapter = isAdapter;
        this.testItems = new ArrayList<>(testItems);
        this.context = context;
        // studentID is null when the "studentId" preference is missing, and it is passed as it is
        // to every onClick call.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        studentID = preferences.getString("studentId", null);
        // The view model is scoped to the activity, so every adapter in that activity shares one
        // view model, one live data and one click serial.
        testAdapterViewModel = ViewModelProviders.of((FragmentActivity) context).get(LatestTestAdapterViewModel.class);
        // The observer dispatches on model.valueType. It acts only after a click on this adapter
        // has cleared isAdapter, and only while this adapter holds the newest click serial.
        testAdapterDataModelObserver = model -> {
            // ignore updates unless the latest test click was on a test of this adapter
            if (this.isAdapter || ownClickSerial != testAdapterViewModel.lastClickSerial) {
                return;
            }
            if (model != null) {
                // valueType 1 reports a download. A successful update with resultType 1 completes
                // it. Any other successful update moves the progress bar. A failure records false
                // and shows a toast.
                if (model.valueType == 1) {
                    if (model.isSuccess) {
                        if (model.resultType == 1) {
                            // model.Message is used as the key in TestList.testStatus, so whatever
                            // the view model puts there identifies the test.
                            TestList.testStatus.put(model.Message, true);
                            TestList.isRunning = false;
                            if (Dialog != null) {
                                Dialog.dismiss();
                            }
                            if (openDownloadedTestInterface != null) {
                                openDownloadedTestInterface.onTestDownloaded(model);
                            }
                        } else {
                            // Progress is applied only while the dialog is showing, so an update
                            // that arrives after dismissal is dropped.
                            if (Dialog != null && Dialog.isShowing()) {
                                Dialog.setProgress(model.progress);
                            }
                        }
                    } else {
                        TestList.testStatus.put(model.Message, false);
                        TestList.isRunning = false;
                        if (Dialog != null) {
                            Dialog.dismiss();
                        }
                        Toast.makeText(context, "Test is not downloaded completely. Please check your Internet!", Toast.LENGTH_SHORT).show();
                    }
                } else if (model.valueType == 3) {
                    // valueType 3 shows the ProgressDialog created by the click handler as a
                    // horizontal bar starting at 0, and later valueType 1 updates advance it.
                    Dialog.setMessage("Please wait your Test is loading...");
                    Dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    Dialog.setProgress(0);
                    Dialog.show();
                    Dialog.setCanceledOnTouchOutside(false);
                } else if (model.valueType == 4) {
                    // valueType 4 shows a non-cancelable alert with model.Message. Its Close
                    // button also dismisses the progress dialog, if there is one.
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                    alertDialog.setTitle("Alert");
                    alertDialog.setIcon(R.drawable.alert);
                    alertDialog.setCancelable(false);
                    alertDialog.setPositiveButton("Close", (dialog, which) -> {
                        dialog.cancel();
                        if (Dialog != null) {
                            Dialog.dismiss();
                        }
                    });
                    alertDialog.setMessage(model.Message);
                    alertDialog.create().show();
                } else if (model.valueType == 5) {
                    // For valueType 5, resultType 1 hands the model to the callback whether or not
                    // it succeeded, and adds a toast on failure. resultType 2 only shows the
                    // message.
                    if (model.resultType == 1) {
                        if (openDownloadedTestInterface != null) {
                            openDownloadedTestInterface.onTestDownloaded(model);
                        }
                        if (!model.isSuccess) {
                            Toast.makeText(context, model.Message, Toast.LENGTH_SHORT).show();
                        }

                    } else if (model.resultType == 2) {
                        Toast.makeText(context, model.Message, Toast.LENGTH_SHORT).show();
                    }
                } else if (model.valueType == ObserverConstants.ProgressDialog.showProgres) {
                    progressObserver.progressDialog(true);
                } else if (model.valueType == ObserverConstants.ProgressDialog.dismissProgress) {
                    progressObserver.progressDialog(false);
                }
            }
        };

        // The activity is the lifecycle owner. A newly active LiveData observer receives the
        // current value, so the isAdapter and serial checks decide whether that value is acted on.
        testAdapterViewModel.getTestAdapterViewModel().observe((LifecycleOwner) context, testAdapterDataModelObserver);
    }

    /**
     * Replaces the contents of the same list object in place and redraws every row.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setList(List<TestPackageProductWiseBean> list) {
        if (testItems != null) {
            testItems.clear();
            testItems.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Pairs with the observe call in the constructor. Without it the observer stays registered for
     * as long as the activity lives.
     */
    public void onStop() {
        testAdapterViewModel.getTestAdapterViewModel().removeObserver(testAdapterDataModelObserver);
    }


    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvTestName, tvDuration, tvQuestionCount, publish_date, test_max_marks1;
        RelativeLayout mainLayout;

        private MyViewHolder(View view) {
            super(view);
            tvTestName = view.findViewById(R.id.tv_test_name1);
            tvDuration = view.findViewById(R.id.tv_test_duration1);
            tvQuestionCount = view.findViewById(R.id.tv_action1);
            publish_date = view.findViewById(R.id.publish_date);
            test_max_marks1 = view.findViewById(R.id.test_max_marks1);
            mainLayout = view.findViewById(R.id.mainlayout);
        }
    }

    @Override
    public int getItemCount() {
        return testItems.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.assignment_list_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // The holder is not reused for other positions, so the click listener below keeps
        // referring to this row's position.
        holder.setIsRecyclable(false);

        holder.tvTestName.setText(Html.fromHtml(testItems.get(position).getTestName()));

        // Each stats cell gets its label and a line break first. The value is appended as a
        // coloured size-16 span only when it is non-null and non-empty, so a missing value leaves
        // just the label.
        holder.tvQuestionCount.setText("Question \n");

        if (testItems.get(position).TotalQuestion != null && !testItems.get(position).TotalQuestion.isEmpty()) {
            holder.tvQuestionCount.append(CommonUtils.setSpanText(testItems.get(position).TotalQuestion,
                    context.getResources().getColor(R.color.headercolor), 16));
        }

        holder.test_max_marks1.setText("MM \n");

        if (testItems.get(position).MaximumMarks != null && !testItems.get(position).MaximumMarks.isEmpty()) {
            holder.test_max_marks1.append(CommonUtils.setSpanText(testItems.get(position).MaximumMarks,
                    context.getResources().getColor(R.color.headercolor), 16));
        }

        holder.tvDuration.setText("Time \n");

        if (testItems.get(position).TestDurationMinutes != null && !testItems.get(position).TestDurationMinutes.isEmpty()) {
            holder.tvDuration.append(CommonUtils.setSpanText(testItems.get(position).TestDurationMinutes,
                    context.getResources().getColor(R.color.headercolor), 16));
        }


        holder.mainLayout.setTag(position);
        holder.mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Schedule type 4 skips the server time lookup and no connection check is made.
                // Every other type needs a connection and the server's time.
                if (testItems.get(position).getScheduleTypeId() != 4) {

                    if (Connection.getInstance(context).isOnline()) {
                        checkCurrentDateTime();
                    } else {
                        Toast toast = Toast.makeText(context, "No internet Connection ! Please connect to internet ", Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                } else {
                    // Clearing isAdapter lets the observer act on updates from now on. Nothing
                    // sets it back to true.
                    isAdapter = false;
                    // Pre-increment example: if lastClickSerial was 5, both it and ownClickSerial
                    // become 6. Any other adapter still holding 5 or less then ignores the
                    // updates.
                    ownClickSerial = ++testAdapterViewModel.lastClickSerial;
                    // A new dialog is created but not shown here. The observer shows it when
                    // valueType 3 arrives.
                    Dialog = new ProgressDialog(context);
                    testAdapterViewModel.onClick(testItems.get(position).getTestId(), testItems.get(position), studentID, "");

                }
            }

            // While the time request runs, an indeterminate "Fetching" dialog is shown. On success
            // it is dismissed and replaced in the same field by the download dialog.
            private void checkCurrentDateTime() {
                Dialog = new ProgressDialog(context);
                Dialog.setMessage("Fetching current time ...");
                Dialog.show();

                MainApplication.getInstance().getRestApiController().getJSON(CommonUtils.REST_API + "GetCurrentDateTime", new IResponsePostListener() {
                    @Override
                    public void onSuccessResponse(JSONObject jsonObject) {
                        Dialog.dismiss();
                        // optString returns an empty string when "dateTime" is missing, so the
                        // view model then receives the same empty time as a type 4 test.
                        String TestTime = jsonObject.optString("dateTime");
                        // This is the same click sequence as the type 4 branch, but it passes the
                        // server's time instead of an empty string.
                        isAdapter = false;
                        ownClickSerial = ++testAdapterViewModel.lastClickSerial;
                        Dialog = new ProgressDialog(context);
                        testAdapterViewModel.onClick(testItems.get(position).getTestId(), testItems.get(position), studentID, TestTime);
                    }

                    @Override
                    public void onErrorResponse(String errorMessage) {
                        // On error no click serial is taken, so the observer keeps ignoring
                        // updates for this adapter.
                        Dialog.dismiss();
                        Toast toast = Toast.makeText(context, "Something went wrong. Not able to get Time from server.", Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();

                    }
                });
            }
        });
    }
}
