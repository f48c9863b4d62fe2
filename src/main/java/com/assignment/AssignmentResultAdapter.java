/*
 * Shows finished test results as cards in a RecyclerView and opens a result page for the tapped
 * card. Each row shows the test name plus rank, score and percentile, and its button label depends
 * on the row's TestStatus. A tap on a row with status 2 only shows a toast. Any other tap starts
 * WebView_URL with the test's name and id when Connection reports the device online. Offline,
 * GetSummaryData first checks the local database and launches the same screen only when a stored
 * section record exists. The adapter owns a private copy of the rows, which setList replaces in
 * place.
 */
package com.assignment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.obsanix.Activity.WebView_URL;
import com.obsanix.Bean.SectionWise_bean;
import com.tech.dips.R;
import com.tech.internetconnection.Connection;
import com.zalvitec.prefrence.DatabaseManager;
import com.zalvitec.util.CommonUtils;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class AssignmentResultAdapter extends RecyclerView.Adapter<AssignmentResultAdapter.MyViewHolder> {
    private final Context context;
    /**
     * Holds a private copy of the list given to the constructor, so later changes to the caller's
     * list show up only after setList.
     */
    private final ArrayList<TestPackageProductWiseBean> resultItems;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout mainLayout;
        TextView resultButton, tvRank, tvScore, tvProgress, tvTestName;

        /**
         * Runs once per created holder, not on every bind, so the rounded top-to-bottom gradient
         * behind the result button is set here. As an inner class, it reads the adapter's context
         * for the two gradient colours.
         */
        private MyViewHolder(View view) {
            super(view);
            this.tvTestName = (TextView) view.findViewById(R.id.tv_test_name1);
            this.tvProgress = (TextView) view.findViewById(R.id.tv_test_duration1);
            this.tvScore = (TextView) view.findViewById(R.id.test_max_marks1);
            this.tvRank = (TextView) view.findViewById(R.id.tv_action1);
            this.mainLayout = (RelativeLayout) view.findViewById(R.id.mainlayout);
            this.resultButton = (TextView) view.findViewById(R.id.start_test);
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{AssignmentResultAdapter.this.context.getResources().getColor(R.color.result_button_grad_color1), AssignmentResultAdapter.this.context.getResources().getColor(R.color.result_button_grad_color2)});
            gradientDrawable.setCornerRadius(50.0f);
            this.resultButton.setBackground(gradientDrawable);
        }
    }

    /**
     * The position serves as the id, so ids follow positions rather than rows when the list is
     * replaced.
     */
    @Override
    public long getItemId(int i) {
        return (long) i;
    }

    public AssignmentResultAdapter(ArrayList<TestPackageProductWiseBean> arrayList, Context context) {
        this.resultItems = new ArrayList<>(arrayList);
        this.context = context;
        NumberFormat.getInstance().setMaximumFractionDigits(2);
    }

    /**
     * Clears and refills the existing list in place, then notifyDataSetChanged rebinds every row.
     * The argument must be non-null, since addAll runs after the clear has already emptied the
     * list.
     */
    public void setList(List<TestPackageProductWiseBean> list) {
        ArrayList<TestPackageProductWiseBean> arrayList = this.resultItems;
        if (arrayList != null) {
            arrayList.clear();
            this.resultItems.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return this.resultItems.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.assignment_list_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder myViewHolder, int i) {
        // The position is read from the holder and captured by the click listener below. The
        // listener looks the row up again at click time instead of keeping the bean bound here.
        final int adapterPosition = myViewHolder.getAdapterPosition();
        myViewHolder.mainLayout.setTag(Integer.valueOf(adapterPosition));
        // Only status 1 gets the view-result label; every other status, including 2, shows the
        // in-process label.
        if (this.resultItems.get(adapterPosition).TestStatus == 1) {
            myViewHolder.resultButton.setText(this.context.getResources().getString(R.string.view_result));
        } else {
            myViewHolder.resultButton.setText(this.context.getResources().getString(R.string.view_result_process));
        }
        myViewHolder.mainLayout.setOnClickListener(view -> {
            TestPackageProductWiseBean testPackageProductWiseBean = AssignmentResultAdapter.this.resultItems.get(adapterPosition);
            // The tap checks for status 2 only. For example, a row with status 0 shows the
            // in-process label but still opens the result page when tapped.
            if (testPackageProductWiseBean.TestStatus == 2) {
                Toast.makeText(AssignmentResultAdapter.this.context, "Result is in Process. Please wait for sometime.", Toast.LENGTH_LONG).show();
            } else {
                // With a connection, the result page opens directly. The same five extras are
                // built again in onPostExecute for the offline path.
                Connection instance = Connection.getInstance(AssignmentResultAdapter.this.context);
                if (instance.isOnline()) {
                    Intent intent = new Intent(AssignmentResultAdapter.this.context, WebView_URL.class);
                    intent.putExtra("testName", testPackageProductWiseBean.getTestName());
                    intent.putExtra("testId", testPackageProductWiseBean.getTestId());
                    intent.putExtra("ShowSummary", true);
                    intent.putExtra("ShowTopicAnalysis", true);
                    intent.putExtra("ShowQuestionAnalysis", true);
                    AssignmentResultAdapter.this.context.startActivity(intent);
                } else {
                    // Offline, the local database decides: the task opens the page only if a
                    // section record for this test is stored.
                    new GetSummaryData(testPackageProductWiseBean).execute(new Void[0]);
                }
            }
        });
        myViewHolder.tvTestName.setText(this.resultItems.get(adapterPosition).getTestName());
        // Each label is written first and the value is appended as a coloured span, so a null or
        // empty value leaves only the label.
        myViewHolder.tvRank.setText("Rank " + "\n");
        if (!(this.resultItems.get(adapterPosition).getRank() == null || this.resultItems.get(adapterPosition).getRank().isEmpty())) {
            myViewHolder.tvRank.append(CommonUtils.setSpanText(this.resultItems.get(adapterPosition).getRank(), this.context.getResources().getColor(R.color.headercolor), 16));
        }
        myViewHolder.tvScore.setText("Score " + "\n");
        if (!(this.resultItems.get(adapterPosition).getScore() == null || this.resultItems.get(adapterPosition).getScore().isEmpty())) {
            myViewHolder.tvScore.append(CommonUtils.setSpanText(this.resultItems.get(adapterPosition).getScore(), this.context.getResources().getColor(R.color.headercolor), 16));
        }
        myViewHolder.tvProgress.setText("Progress " + "\n");
        if (!(this.resultItems.get(adapterPosition).getPercentile() == null || this.resultItems.get(adapterPosition).getPercentile().isEmpty())) {
            myViewHolder.tvProgress.append(CommonUtils.setSpanText(this.resultItems.get(adapterPosition).getPercentile(), this.context.getResources().getColor(R.color.headercolor), 16));
        }
    }

    /**
     * Runs the offline lookup for one row. doInBackground queries the section DAO, and
     * onPostExecute, on the main thread, turns a non-null result into the result page and a null
     * one into a toast.
     */
    private class GetSummaryData extends AsyncTask<Void, Void, SectionWise_bean> {
        final TestPackageProductWiseBean item;

        GetSummaryData(TestPackageProductWiseBean item) {
            this.item = item;
        }

        @Override
        protected SectionWise_bean doInBackground(Void... voidArr) {
            // The database query runs off the main thread. It uses the row captured when the task
            // was created.
            return DatabaseManager.getInstance(AssignmentResultAdapter.this.context).getMainDatabase().sectionWiseDao().fetchSection(this.item.getTestId(), 2);
        }

        @Override
        protected void onPostExecute(SectionWise_bean sectionWise_bean) {
            // The same captured row is used here, to read the name and id.
            TestPackageProductWiseBean testPackageProductWiseBean = this.item;
            if (sectionWise_bean != null) {
                Intent intent = new Intent(AssignmentResultAdapter.this.context, WebView_URL.class);
                intent.putExtra("testName", testPackageProductWiseBean.getTestName());
                intent.putExtra("testId", testPackageProductWiseBean.getTestId());
                intent.putExtra("ShowSummary", true);
                intent.putExtra("ShowTopicAnalysis", true);
                intent.putExtra("ShowQuestionAnalysis", true);
                AssignmentResultAdapter.this.context.startActivity(intent);
                return;
            }
            // Reached only when no section record was found for the test id; the toast names the
            // test.
            Toast.makeText(AssignmentResultAdapter.this.context, "No Offline Data Available for " + testPackageProductWiseBean.getTestName() + ". Check Internet Connection!", Toast.LENGTH_SHORT).show();
        }
    }
}
