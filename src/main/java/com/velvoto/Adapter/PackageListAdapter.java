/*
 * Shows test packages as expandable groups, with each package's tests as child rows, and opens a
 * test's instruction screen when a shared view model reports it ready. Tapping a child row stores
 * its group and child positions. It then either calls the view model's onClick directly or first
 * fetches the server's current date-time and passes that along. The observer built in the
 * constructor receives TestAdapterDataModel values and dispatches on valueType: it drives a
 * progress dialog, shows alerts, toasts or a slot picker, asks the host to refresh, or toggles the
 * host's progress indicator. The Dialog field and the stored positions carry a click through to
 * these later callbacks, and onStop detaches the observer.
 */
package com.velvoto.Adapter;

import android.app.AlertDialog;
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
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.tech.dips.R;
import com.tech.internetconnection.Connection;
import com.tech.restapi.IResponsePostListener;
import com.velvoto.Activity.PickSlotDialog;
import com.velvoto.Activity.TestInstruction_Activity;
import com.velvoto.Activity.TestList;
import com.velvoto.Bean.Testpackage_bean;
import com.velvoto.Bean.TestAdapterDataModel;
import com.velvoto.ViewModel.PackageTestListAdapterViewModel;
import com.zalvitec.Activity.MainApplication;
import com.zalvitec.prefrence.SessionManager;
import com.zalvitec.util.CommonUtils;
import com.zalvitec.util.ObserverConstants;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class PackageListAdapter extends BaseExpandableListAdapter {
    public static final String QuestionsPrefName = "TestResultQuestions";
    /**
     * The adapter's own list: the constructor copies the caller's elements into it, so later
     * changes to the caller's list reach the adapter only through setList.
     */
    private final List<Testpackage_bean> testPackage_beans = new ArrayList<>();
    private final Context context;
    private final Observer<TestAdapterDataModel> testAdapterDataModelObserver;
    private final PackageTestListAdapterViewModel testAdapterViewModel;
    /**
     * Set by each child-row click and read later by the observer to find the tapped test's
     * isTestLimitEnable; both stay 0 until the first click.
     */
    private int grpPosition;
    private int clickedPosition;
    private String studentID;
    /**
     * Replaced with a new ProgressDialog on every click path. The observer configures and shows it
     * for valueType 3, moves its bar for valueType 1 and dismisses it when a download succeeds or
     * fails.
     */
    private ProgressDialog Dialog;
    /**
     * While true the observer ignores every value. A click sets it to false before calling the
     * view model, so values posted before the first click on an adapter built with true are
     * dropped.
     */
    private boolean isAdapter = false;

    public PackageListAdapter(final List<Testpackage_bean> testPackage_beans, final Context context, boolean isAdapter, setProgressObserver progressObserver, TestListAdapter.RefreshList refreshList) {
        this.isAdapter = isAdapter;
        this.testPackage_beans.addAll(testPackage_beans);
        this.context = context;
        // Scoped to the hosting FragmentActivity, so context must be one. Every adapter created in
        // the same activity gets the same view model and LiveData.
        testAdapterViewModel = ViewModelProviders.of(((FragmentActivity) context)).get(PackageTestListAdapterViewModel.class);
        testAdapterDataModelObserver = packageAdapterDataModel -> {
            if (this.isAdapter)
                return;
            if (packageAdapterDataModel != null) {
                // valueType 1 reports a download. On success with resultType 1 the test is marked
                // true in TestList.testStatus under the key Message, isRunning is cleared and the
                // instruction screen opens. On success with any other resultType only the progress
                // bar moves. On failure the test is marked false and a toast is shown.
                if (packageAdapterDataModel.valueType == 1) {
                    if (packageAdapterDataModel.isSuccess) {
                        if (packageAdapterDataModel.resultType == 1) {
                            TestList.testStatus.put(packageAdapterDataModel.Message, true);
                            TestList.isRunning = false;
                            if (Dialog != null)
                                Dialog.dismiss();
                            // The field copy is read, so it matches the latest setList.
                            // grpPosition and clickedPosition come from the last click, so
                            // the limit flag belongs to the tapped test.
                            openTestInstruction(packageAdapterDataModel.TestDurationMinutes, packageAdapterDataModel.TestID, packageAdapterDataModel.TestName, packageAdapterDataModel.totalques, packageAdapterDataModel.maxmarks, this.testPackage_beans.get(grpPosition).childitems.get(clickedPosition).isTestLimitEnable);
                        } else if (Dialog != null && Dialog.isShowing()) {
                            // The bar only moves while the dialog is on screen, so progress that
                            // arrives after a dismiss is ignored.
                            Dialog.setProgress(packageAdapterDataModel.progress);
                        }
                    } else {
                        TestList.testStatus.put(packageAdapterDataModel.Message, false);
                        TestList.isRunning = false;
                        if (Dialog != null) {
                            Dialog.dismiss();
                        }
                        Toast.makeText(context, "Test is not downloaded completely. Please check your Internet!", Toast.LENGTH_SHORT).show();
                    }

                } else if (packageAdapterDataModel.valueType == 3) {
                    // valueType 3 turns the Dialog made by the click handler into a horizontal bar
                    // starting at 0 and shows it. Touching outside cannot close it.
                    Dialog.setMessage("Please wait your Test is loading...");
                    Dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    Dialog.setProgress(0);
                    Dialog.show();
                    Dialog.setCanceledOnTouchOutside(false);
                } else if (packageAdapterDataModel.valueType == 4) {
                    // valueType 4 shows the model's Message in an alert that cannot be cancelled,
                    // so only the Close button dismisses it.
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle("Alert");
                    builder.setIcon(R.drawable.alert);
                    builder.setCancelable(false);
                    builder.setPositiveButton("Close", (dialogInterface, i) -> dialogInterface.cancel());

                    builder.setMessage(packageAdapterDataModel.Message);
                    builder.create().show();
                } else if (packageAdapterDataModel.valueType == 5) {

                    // With resultType 1 the instruction screen opens even when isSuccess is false;
                    // in that case Message is also toasted. resultType 2 only toasts.
                    if (packageAdapterDataModel.resultType == 1) {
                        openTestInstruction(packageAdapterDataModel.TestDurationMinutes, packageAdapterDataModel.TestID, packageAdapterDataModel.TestName, packageAdapterDataModel.totalques, packageAdapterDataModel.maxmarks, this.testPackage_beans.get(grpPosition).childitems.get(clickedPosition).isTestLimitEnable);
                        if (!packageAdapterDataModel.isSuccess) {
                            Toast.makeText(context, packageAdapterDataModel.Message, Toast.LENGTH_SHORT).show();
                        }

                    } else if (packageAdapterDataModel.resultType == 2) {
                        Toast.makeText(context, packageAdapterDataModel.Message, Toast.LENGTH_SHORT).show();
                    }
                } else if (packageAdapterDataModel.valueType == 6) {

                    // valueType 6 offers test_slot_list in a non-cancelable picker, and the chosen
                    // date goes back to the view model with the same TestID.
                    PickSlotDialog dialog = new PickSlotDialog(context, packageAdapterDataModel.test_slot_list, date -> {
                        if (testAdapterViewModel != null) {
                            testAdapterViewModel.submitSelectedSlot(packageAdapterDataModel.TestID, date);
                        }
                    });
                    dialog.setCancelable(false);
                    dialog.show();

                } else if (packageAdapterDataModel.valueType == 7) {
                    if (packageAdapterDataModel.resultType == 1) {
                        // valueType 7 with resultType 1 asks the host through refreshList to
                        // reload; any other resultType shows a centred toast instead.
                        refreshList.refresh();
                    } else {
                        Toast toast = Toast.makeText(context, "Something went wrong ! try again", Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                } else if (packageAdapterDataModel.valueType == ObserverConstants.ProgressDialog.showProgres) {
                    // The show and dismiss constants are passed on to the host's
                    // setProgressObserver callback, which owns that indicator.
                    progressObserver.progressDialog(true);
                } else if (packageAdapterDataModel.valueType == ObserverConstants.ProgressDialog.dismissProgress) {
                    progressObserver.progressDialog(false);
                }
            }
        };
        // Observing with context as the LifecycleOwner means context must implement it. LiveData
        // removes the observer when that lifecycle is destroyed, and onStop removes it earlier.
        testAdapterViewModel.getTestAdapterViewModel().observe((LifecycleOwner) context, testAdapterDataModelObserver);


    }

    /**
     * The held list is cleared and refilled in place, so the observer's lookups by grpPosition and
     * clickedPosition read the new contents.
     */
    public void setList(List<Testpackage_bean> testPackage_beans1) {
        if (testPackage_beans != null) {
            testPackage_beans.clear();
            testPackage_beans.addAll(testPackage_beans1);
            notifyDataSetChanged();
        }
    }

    public void onStop() {
        testAdapterViewModel.getTestAdapterViewModel().removeObserver(testAdapterDataModelObserver);
    }

    /**
     * Writes TotalDuration and testId to the default SharedPreferences with apply, which saves to
     * disk in the background. It also sends them as Intent extras along with the name, question
     * count, maximum marks and limit flag, then starts the activity from the adapter's context.
     */
    private void openTestInstruction(String TotalDuration, String testId, String testName, String testQue, String maxmarks, boolean isTestLimitEnable) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("TotalDuration", TotalDuration);
        editor.putString("testId", testId);
        editor.apply();
        Intent intent = new Intent(context, TestInstruction_Activity.class);
        intent.putExtra("testId", testId);
        intent.putExtra("TotalDuration", TotalDuration);
        intent.putExtra("testName", testName);
        intent.putExtra("testques", testQue);
        intent.putExtra("maxmarks", maxmarks);
        intent.putExtra("testLimitEnabled", isTestLimitEnable);
        context.startActivity(intent);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return testPackage_beans.get(groupPosition).childitems.get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions. Because hasStableIds returns true, the list view treats an id
        // as belonging to a position, not to a particular test.
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int position, boolean isLastChild, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        // A row is inflated only when no recycled view is offered. studentID is read from
        // SessionManager only at that point, and the single field serves every row.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.assignment_list_item, null);
            studentID = SessionManager.getInstance(context).getStudentId();
            viewHolder = new ViewHolder();
            viewHolder.tvTestName = convertView.findViewById(R.id.tv_test_name1);
            viewHolder.tvDuration = convertView.findViewById(R.id.tv_test_duration1);
            viewHolder.tvMaxMarks = convertView.findViewById(R.id.test_max_marks1);
            viewHolder.tvAction = convertView.findViewById(R.id.tv_action1);
            viewHolder.mainLayout = convertView.findViewById(R.id.mainlayout);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.tvTestName.setText(Html.fromHtml(testPackage_beans.get(groupPosition).childitems.get(position).TestName));
        // Each stat cell holds a label, a line break and then the value, coloured and sized by
        // CommonUtils.setSpanText. setText clears a recycled row's old text before append adds the
        // new value.
        viewHolder.tvAction.setText("Q \n");
        viewHolder.tvAction.append(CommonUtils.setSpanText(testPackage_beans.get(groupPosition).childitems.get(position).TotalQuestion, context.getResources().getColor(R.color.colorascent), 16));
        viewHolder.tvMaxMarks.setText("MM \n");
        viewHolder.tvMaxMarks.append(CommonUtils.setSpanText(testPackage_beans.get(groupPosition).childitems.get(position).MaximumMarks, context.getResources().getColor(R.color.colorascent), 16));
        viewHolder.tvDuration.setText("T \n");
        viewHolder.tvDuration.append(CommonUtils.setSpanText(testPackage_beans.get(groupPosition).childitems.get(position).Duration, context.getResources().getColor(R.color.colorascent), 16));
        viewHolder.mainLayout.setTag(position);
        // A new listener replaces the previous one on every bind, capturing this bind's
        // groupPosition and position.
        viewHolder.mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored before any network call so the observer, which runs later, can find the
                // same test.
                grpPosition = groupPosition;
                clickedPosition = position;

                // Rows whose ScheduleTypeId is 4 skip the server time and call the view model at
                // once with an empty date-time. All other rows need a connection and the server
                // time first.
                if (testPackage_beans.get(groupPosition).childitems.get(position).ScheduleTypeId != 4) {

                    // Offline, only a centred toast is shown and the view model is not called.
                    if (Connection.getInstance(context).isOnline()) {
                        checkCurrentDateTime();

                    } else {
                        Toast toast = Toast.makeText(context, "No internet Connection ! Please connect to internet ", Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                } else {
                    // Re-enables the observer and prepares a fresh, unshown dialog; the observer
                    // shows it if a valueType 3 value arrives.
                    isAdapter = false;
                    Dialog = new ProgressDialog(context);
                    testAdapterViewModel.onClick(testPackage_beans.get(groupPosition).childitems.get(position).TestId, testPackage_beans.get(groupPosition).childitems.get(position), studentID, "");
                }
            }

            private void checkCurrentDateTime() {
                // A plain spinner stays up while the date-time request runs.
                Dialog = new ProgressDialog(context);
                Dialog.setMessage("Fetching current time ...");
                Dialog.show();

                // Requests CommonUtils.REST_API + "GetCurrentDateTime"; the reply's dateTime is
                // passed to onClick unchanged.
                MainApplication.getInstance().getRestApiController().getJSON(CommonUtils.REST_API + "GetCurrentDateTime", new IResponsePostListener() {
                    @Override
                    public void onSuccessResponse(JSONObject object) {
                        Dialog.dismiss();
                        // optString returns an empty string when dateTime is missing, so the view
                        // model is still called.
                        String dateTime = object.optString("dateTime");
                        isAdapter = false;
                        // The fetching spinner is replaced with a new dialog that the observer can
                        // turn into a download bar.
                        Dialog = new ProgressDialog(context);
                        testAdapterViewModel.onClick(testPackage_beans.get(groupPosition).childitems.get(position).TestId, testPackage_beans.get(groupPosition).childitems.get(position), studentID, dateTime);
                    }

                    @Override
                    public void onErrorResponse(String error) {
                        // On error the spinner is closed and a centred toast is shown, and the
                        // view model is not called.
                        Dialog.dismiss();
                        Toast toast = Toast.makeText(context, "Something went wrong. Not able to get Time from server.", Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                });
            }
        });

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A package with null childitems has no rows, so it can still be shown as an empty group.
        return testPackage_beans.get(groupPosition).childitems != null ? testPackage_beans.get(groupPosition).childitems.size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return testPackage_beans.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public int getGroupCount() {
        return testPackage_beans.size();
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        PackageViewHolder packageViewHolder;
        final Testpackage_bean packagelist = (Testpackage_bean) getGroup(groupPosition);
        View view;
        if (convertView == null) {

            packageViewHolder = new PackageViewHolder();
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.package_list_item, null);
            packageViewHolder.testPackageName = view.findViewById(R.id.packagename);
            packageViewHolder.showInstruction = view.findViewById(R.id.showinstruction);
            packageViewHolder.parent_layout = view.findViewById(R.id.parent_layout);
            packageViewHolder.expander = view.findViewById(R.id.expander);
            packageViewHolder.description = view.findViewById(R.id.descp);
            view.setTag(packageViewHolder);

        } else {
            view = convertView;
            packageViewHolder = (PackageViewHolder) view
                    .getTag();
        }
        // Expanded groups show white text and icons on the package colour, while collapsed ones
        // invert that. Both branches set every colour, because the views are recycled.
        if (isExpanded) {
            packageViewHolder.expander.setColorFilter(ContextCompat.getColor(context, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
            packageViewHolder.expander.setImageResource(R.drawable.ic_arrow_drop_up_black_24dp);
            packageViewHolder.parent_layout.setBackgroundColor(context.getResources().getColor(R.color.test_package_color));
            packageViewHolder.testPackageName.setTextColor(context.getResources().getColor(R.color.white));
            packageViewHolder.showInstruction.setColorFilter(ContextCompat.getColor(context, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
        } else {
            packageViewHolder.expander.setColorFilter(ContextCompat.getColor(context, R.color.package_item_expander_bg), android.graphics.PorterDuff.Mode.SRC_IN);
            packageViewHolder.expander.setImageResource(R.drawable.ic_arrow_drop_down_black_24dp);
            packageViewHolder.parent_layout.setBackgroundColor(context.getResources().getColor(R.color.white));
            packageViewHolder.testPackageName.setTextColor(context.getResources().getColor(R.color.test_package_color));
            packageViewHolder.showInstruction.setColorFilter(ContextCompat.getColor(context, R.color.black), android.graphics.PorterDuff.Mode.SRC_IN);
        }
        packageViewHolder.testPackageName.setText(Html.fromHtml(packagelist.PackageName));
        String[] testList = packagelist.TestList.split(",");
        try {
            // Splitting an empty TestList yields one empty element, so isEmpty forces 0. For
            // example, "12,15" shows "Total test -2".
            packageViewHolder.description.setText("Total test -" + (packagelist.TestList.isEmpty() ? 0 : testList.length));
        } catch (Exception e) {
            packageViewHolder.description.setText("Total test -NA");
        }


        return view;
    }

    @Override
    public boolean hasStableIds() {
        // The ids from getGroupId and getChildId are positions, so this claim holds only while
        // positions keep meaning the same items.
        return true;
    }

    @Override
    public boolean isChildSelectable(int arg0, int arg1) {
        // Every child row is selectable.
        return true;
    }

    /**
     * Caches a child row's views in the row's tag so getChildView skips findViewById on recycled
     * rows.
     */
    static class ViewHolder {
        RelativeLayout mainLayout;
        TextView tvAction;
        TextView tvDuration;
        TextView tvMaxMarks;
        TextView tvTestName;
    }

    /**
     * Caches a group row's views in the same way for getGroupView.
     */
    static class PackageViewHolder {
        public TextView testPackageName, description;
        public ImageView showInstruction, expander;
        RelativeLayout parent_layout;
    }

    /**
     * Lets the host show or hide its own progress indicator when the view model asks.
     */
    public interface setProgressObserver {
        void progressDialog(boolean show);
    }

}
