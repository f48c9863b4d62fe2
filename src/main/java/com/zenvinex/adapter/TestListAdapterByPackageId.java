/*
 * Lists the tests of a package and, after the user confirms, asks PackageTestListAdapterViewModel
 * to start the chosen test, then reacts to the results that the view model publishes. The
 * constructor registers a single observer whose valueType field picks the action: download
 * progress and completion, a loading dialog, an alert, toasts, a slot picker, a list refresh, or
 * showing and hiding the caller's progress indicator. The isAdapter flag keeps an instance from
 * handling these events until one of its own rows starts a test. The ProgressDialog in Dialog is
 * shared: the click path creates it, and the observer shows, updates and dismisses it. The owner
 * calls onStop to detach the observer.
 */
package com.zenvinex.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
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
import com.velvoto.Activity.TestList;
import com.velvoto.Adapter.PackageListAdapter;
import com.velvoto.Adapter.TestListAdapter;
import com.velvoto.Bean.TestAdapterDataModel;
import com.velvoto.Bean.TestPackageBean;
import com.velvoto.ViewModel.PackageTestListAdapterViewModel;
import com.zalvitec.Activity.MainApplication;
import com.zalvitec.util.CommonUtils;
import com.zalvitec.util.ObserverConstants;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class TestListAdapterByPackageId
        extends RecyclerView.Adapter<TestListAdapterByPackageId.MyViewHolder> {

    /**
     * A private copy of the caller's list, so later changes to the caller's list do not reach it;
     * setList replaces its contents.
     */
    private final List<TestPackageBean> testItems;
    private final Activity context;
    public static final String QuestionsPrefName = "TestResultQuestions";

    /**
     * Read once at construction from the default shared preferences; it is null when no studentId
     * is stored and is passed unchanged when a test starts.
     */
    private final String studentID;
    /**
     * Scoped to the activity, so every adapter built on the same activity shares this view model
     * and receives the same events.
     */
    private final PackageTestListAdapterViewModel testAdapterViewModel;
    private final Observer<TestAdapterDataModel> testAdapterDataModelObserver;
    /**
     * While true, the observer returns at once; a start click sets it to false so that only the
     * instance that started a test handles what follows.
     */
    private boolean isAdapter;
    /**
     * Created anew on each start click and for the time request; the observer only updates or
     * dismisses whichever dialog is current.
     */
    private ProgressDialog Dialog;

    public TestListAdapterByPackageId(List<TestPackageBean> testItems, Activity context, boolean isAdapter,
                                      PackageListAdapter.setProgressObserver observer, OpenDownloadedTestInterface listener,
                                      TestListAdapter.RefreshList refreshList) {
        this.isAdapter = isAdapter;
        this.testItems = new ArrayList<>(testItems);
        this.context = context;
        studentID = PreferenceManager.getDefaultSharedPreferences(context).getString("studentId", null);
        // The context must be a FragmentActivity, and below a LifecycleOwner, or these casts throw
        // ClassCastException.
        testAdapterViewModel = ViewModelProviders.of((FragmentActivity) context).get(PackageTestListAdapterViewModel.class);
        testAdapterDataModelObserver = testAdapterDataModel -> {
            if (this.isAdapter) {
                return;
            }
            if (testAdapterDataModel != null) {
                // With valueType 1, success and resultType 1 record the Message key as true in
                // TestList.testStatus, clear TestList.isRunning, close the dialog and pass the
                // model to the listener; success with any other resultType only moves the progress
                // bar.
                if (testAdapterDataModel.valueType == 1) {
                    if (testAdapterDataModel.isSuccess) {
                        if (testAdapterDataModel.resultType == 1) {
                            TestList.testStatus.put(testAdapterDataModel.Message, true);
                            TestList.isRunning = false;
                            if (Dialog != null) {
                                Dialog.dismiss();
                            }
                            if (listener != null) {
                                listener.onTestDownloaded(testAdapterDataModel);
                            }
                        } else {
                            // Progress is applied only while the dialog is showing, so updates
                            // that arrive after it was dismissed are dropped.
                            if (Dialog != null && Dialog.isShowing()) {
                                Dialog.setProgress(testAdapterDataModel.progress);
                            }
                        }
                    } else {
                        // A failed download stores false under the same Message key and clears the
                        // running flag before the toast tells the user.
                        TestList.testStatus.put(testAdapterDataModel.Message, false);
                        TestList.isRunning = false;
                        if (Dialog != null) {
                            Dialog.dismiss();
                        }
                        Toast.makeText(context, "Test is not downloaded completely. Please check your Internet!", Toast.LENGTH_SHORT).show();
                    }
                } else if (testAdapterDataModel.valueType == 3) {
                    // valueType 3 turns the dialog created by the start click into a horizontal
                    // bar starting at 0, which later valueType 1 events advance; touching outside
                    // the dialog does not close it.
                    Dialog.setMessage("Please wait your Test is loading...");
                    Dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    Dialog.setProgress(0);
                    Dialog.show();
                    Dialog.setCanceledOnTouchOutside(false);
                } else if (testAdapterDataModel.valueType == 4) {
                    // valueType 4 shows the message in an alert that cannot be cancelled; its
                    // Close button also closes any progress dialog.
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
                    dialogBuilder.setTitle("Alert");
                    dialogBuilder.setIcon(R.drawable.alert);
                    dialogBuilder.setCancelable(false);
                    dialogBuilder.setPositiveButton("Close", (dialog, which) -> {
                        dialog.cancel();
                        if (Dialog != null) {
                            Dialog.dismiss();
                        }
                    });
                    dialogBuilder.setMessage(testAdapterDataModel.Message);
                    AlertDialog alert = dialogBuilder.create();
                    alert.show();
                } else if (testAdapterDataModel.valueType == 5) {
                    // With valueType 5, resultType 1 hands the model to the listener even on
                    // failure and adds a toast of the message in that case; resultType 2 only
                    // shows the toast.
                    if (testAdapterDataModel.resultType == 1) {
                        if (listener != null) {
                            listener.onTestDownloaded(testAdapterDataModel);
                        }
                        if (!testAdapterDataModel.isSuccess) {
                            Toast.makeText(context, testAdapterDataModel.Message, Toast.LENGTH_SHORT).show();
                        }
                    } else if (testAdapterDataModel.resultType == 2) {
                        Toast.makeText(context, testAdapterDataModel.Message, Toast.LENGTH_SHORT).show();
                    }
                } else if (testAdapterDataModel.valueType == 6) {
                    // valueType 6 opens a slot picker over the supplied slot list; the chosen slot
                    // id goes back with the test id through submitSelectedSlot.
                    PickSlotDialog dialog = new PickSlotDialog(context, testAdapterDataModel.test_slot_list, slotId -> {
                        if (testAdapterViewModel != null) {
                            testAdapterViewModel.submitSelectedSlot(testAdapterDataModel.TestID, slotId);
                        }
                    });
                    dialog.setCancelable(false);
                    dialog.show();
                } else if (testAdapterDataModel.valueType == 7) {
                    // With valueType 7, resultType 1 asks the owner to refresh the list; any other
                    // resultType shows a centred error toast.
                    if (testAdapterDataModel.resultType == 1) {
                        refreshList.refresh();
                    } else {
                        Toast error = Toast.makeText(context, "Something went wrong ! try again", Toast.LENGTH_LONG);
                        error.setGravity(Gravity.CENTER, 0, 0);
                        error.show();
                    }
                } else if (testAdapterDataModel.valueType == ObserverConstants.ProgressDialog.showProgres) {
                    observer.progressDialog(true);
                } else if (testAdapterDataModel.valueType == ObserverConstants.ProgressDialog.dismissProgress) {
                    observer.progressDialog(false);
                }
            }
        };
        // Observation is tied to the activity's lifecycle; onStop detaches it earlier.
        testAdapterViewModel.getTestAdapterViewModel().observe((LifecycleOwner) context, testAdapterDataModelObserver);
    }

    /**
     * The list is refilled in place, keeping the same instance, and then every row is redrawn.
     */
    public void setList(List<TestPackageBean> list) {
        if (testItems != null) {
            testItems.clear();
            testItems.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void onStop() {
        // After this call, the adapter stops reacting to view model events.
        testAdapterViewModel.getTestAdapterViewModel().removeObserver(testAdapterDataModelObserver);
    }

    @Override
    public int getItemCount() {
        return testItems.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.dashboard_test_list_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // The holder is not recycled, so each row keeps the holder and click listener bound for
        // its position.
        holder.setIsRecyclable(false);
        // Each label wraps its value in a black font span; for a Duration of 45 the row reads
        // "Time :  45 M" with "45 M" in black.
        holder.tvDuration.setText(Html.fromHtml("Time : <font color='#000000'> " + testItems.get(position).Duration + " M</font>"), TextView.BufferType.SPANNABLE);
        holder.ques.setText(Html.fromHtml("Questions : <font color='#000000'> " + testItems.get(position).TotalQuestion + "</font>"), TextView.BufferType.SPANNABLE);
        holder.marks.setText(Html.fromHtml("Marks : <font color='#000000'> " + testItems.get(position).MaximumMarks + "</font>"), TextView.BufferType.SPANNABLE);
        holder.tvTestName.setText(Html.fromHtml(testItems.get(position).TestName));
        holder.tv_test_id.setText(testItems.get(position).TestId);
        holder.mainLayout.setTag(position);
        holder.mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Starting a test first asks for confirmation; only YES goes on.
                AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
                builder1.setTitle("Alert");
                builder1.setMessage("Are you sure you want to start test ?");
                builder1.setPositiveButton("YES", (dialog, id) -> {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    // ScheduleTypeId 4 starts at once with an empty date-time; any other type
                    // needs a connection and then the server's current time, and without a
                    // connection only a toast appears.
                    if (testItems.get(position).ScheduleTypeId != 4) {
                        if (Connection.getInstance(context).isOnline()) {
                            checkCurrentDateTime();
                        } else {
                            Toast error = Toast.makeText(context, "No internet Connection ! Please connect to internet ", Toast.LENGTH_LONG);
                            error.setGravity(Gravity.CENTER, 0, 0);
                            error.show();
                        }
                    } else {
                        // isAdapter is cleared before onClick so this instance's observer handles
                        // the events the call produces; the new ProgressDialog is the one that
                        // valueType 3 later shows.
                        isAdapter = false;
                        Dialog = new ProgressDialog(context);
                        testAdapterViewModel.onClick(testItems.get(position).TestId, testItems.get(position), studentID, "");
                    }
                });
                builder1.setNegativeButton("NO", (dialog, id) -> {
                    if (dialog != null) {
                        dialog.cancel();
                    }
                });
                AlertDialog alert = builder1.create();
                alert.setCanceledOnTouchOutside(false);
                alert.show();
            }

            private void checkCurrentDateTime() {
                // A spinner covers the request for the server time and is dismissed on both
                // success and error.
                Dialog = new ProgressDialog(context);
                Dialog.setMessage("Fetching current time ...");
                Dialog.show();
                MainApplication.getInstance().getRestApiController().getJSON(CommonUtils.REST_API + "GetCurrentDateTime", new IResponsePostListener() {
                    @Override
                    public void onSuccessResponse(JSONObject response) {
                        Dialog.dismiss();
                        // optString returns an empty string when dateTime is absent, and that
                        // value is passed on as the start time.
                        String dateTime = response.optString("dateTime");
                        isAdapter = false;
                        // The time dialog is replaced by a fresh one for the download progress
                        // that follows.
                        Dialog = new ProgressDialog(context);
                        testAdapterViewModel.onClick(testItems.get(position).TestId, testItems.get(position), studentID, dateTime);
                    }

                    @Override
                    public void onErrorResponse(String string) {
                        Dialog.dismiss();
                        Toast error = Toast.makeText(context, "Something went wrong. Not able to get Time from server.", Toast.LENGTH_LONG);
                        error.setGravity(Gravity.CENTER, 0, 0);
                        error.show();
                    }
                });
            }
        });
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, matching the other adapter.
        return position;
    }

    /**
     * Receives the model when a download completes, and when a valueType 5 event with resultType 1
     * arrives.
     */
    public interface OpenDownloadedTestInterface {
        void onTestDownloaded(TestAdapterDataModel testAdapterDataModel);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvTestName;
        TextView tvDuration;
        TextView tv_test_id;
        TextView ques;
        TextView marks;
        RelativeLayout mainLayout;

        private MyViewHolder(View view) {
            super(view);
            tvTestName = (TextView) view.findViewById(R.id.tv_test_name1);
            tvDuration = (TextView) view.findViewById(R.id.tv_test_duration1);
            tv_test_id = (TextView) view.findViewById(R.id.tv_test_id);
            ques = view.findViewById(R.id.ques);
            marks = view.findViewById(R.id.marks);
            mainLayout = (RelativeLayout) view.findViewById(R.id.mainlayout);
        }
    }

}
