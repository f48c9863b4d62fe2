/*
 * Shows submitted test results in a RecyclerView, one card per TestPackageProductWiseBean with the
 * test name, rank, topper, accuracy, correct and incorrect counts and marks. Tapping a card opens
 * WebView_URL with the test's id, name, summary and analysis flags and submit date when the device
 * is online. When offline, a GetSummaryData task looks up a locally stored section record for the
 * test and opens the same screen only if one is found. The adapter owns its own copy of the list;
 * setList refills that copy in place, and GetSummaryData reads from it by position once the query
 * returns.
 */
package com.zenvinex.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.assignment.TestPackageProductWiseBean;
import com.obsanix.Activity.WebView_URL;
import com.obsanix.Bean.SectionWise_bean;
import com.tech.dips.R;
import com.tech.internetconnection.Connection;
import com.zalvitec.prefrence.DatabaseManager;
import com.zalvitec.util.CommonUtils;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class DashboardResultAdapter extends RecyclerView.Adapter<DashboardResultAdapter.MyViewHolder> {
    /**
     * The adapter's own copy of the results: the constructor copies the argument, and setList
     * copies into this same object, so later changes to the caller's list are not seen until
     * setList is called again.
     */
    private final ArrayList<TestPackageProductWiseBean> resultItems;
    private final Context context;
    /**
     * Formats the user's marks to at most two fraction digits in the default locale, so "12.3456"
     * shows as 12.35 and "40.0" shows as 40.
     */
    private final NumberFormat nf;

    /**
     * Clears and refills the existing list rather than swapping the reference, so the list that
     * GetSummaryData later reads by index is the same object.
     */
    public void setList(List<TestPackageProductWiseBean> list){
        if(resultItems!=null){
            resultItems.clear();
            resultItems.addAll(list);
            notifyDataSetChanged();
        }
    }

    public DashboardResultAdapter(ArrayList<TestPackageProductWiseBean> resultItems, Context context) {
        // Copies the argument, so the adapter never shares the caller's list; a null argument
        // throws here.
        this.resultItems = new ArrayList<>(resultItems);
        this.context = context;
        nf = NumberFormat.getInstance();
        nf.setMaximumFractionDigits(2);
    }

    @Override
    public int getItemCount() {
        return resultItems.size();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dash_result_list_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // The position is read once per bind and captured by the click listener, so a click uses
        // the index the row had when it was last bound.
        int viewPos = holder.getAdapterPosition();
        holder.mainLayout.setTag(viewPos);
        holder.mainLayout.setOnClickListener(v -> {

            TestPackageProductWiseBean bean = resultItems.get(viewPos);
            // A ResultInProgess value of 1 means the result is not ready, so only a toast appears;
            // any other value goes on to open the result.
            if(bean.ResultInProgess==1){
                Toast.makeText(context,"Result is in Process. Please wait for sometime.",Toast.LENGTH_LONG).show();
            }else {
                // The online path sends the same six extras as GetSummaryData.onPostExecute, so
                // both paths open WebView_URL alike; changing a key in one place means changing it
                // in the other.
                if (Connection.getInstance(context).isOnline()) {
                    Intent intent = new Intent(context, WebView_URL.class);
                    intent.putExtra("testName", bean.getTestName());
                    intent.putExtra("testId", bean.getTestId());
                    intent.putExtra("ShowSummary", bean.isShowSummary());
                    intent.putExtra("ShowTopicAnalysis", bean.isShowTopicAnalysis());
                    intent.putExtra("ShowQuestionAnalysis", bean.isShowQuestionAnalysis());
                    intent.putExtra("submitDate", bean.SubmittedDate);
                    context.startActivity(intent);
                } else {
                    // Offline: open the result only if it is stored locally
                    new GetSummaryData(viewPos).execute();
                }
            }
        });
        holder.tvTestName.setText(Html.fromHtml(resultItems.get(viewPos).getTestName()));
        //Rank
        try {
            // getRank is parsed as an integer and passed to ordinal_suffix_of; a null or
            // non-numeric rank throws, and the catch shows NA instead.
            holder.tvRank.setText(Html.fromHtml("Rank" + " <br>" + "<b>" + CommonUtils.ordinal_suffix_of(Integer.parseInt(resultItems.get(viewPos).getRank())) + "</b></br>"));
        } catch (Exception ex) {
            holder.tvRank.setText("Rank" + " " + "\n" + " NA");
        }

        holder.toppers_name.setText(resultItems.get(viewPos).TopperName);
        // The accuracy value is shown exactly as getPercentile returns it, with no number
        // formatting.
        holder.tvProgress.setText("Accuracy" + " " + "\n" + resultItems.get(viewPos).getPercentile());
        //CORRECT
        holder.correct.setText(Html.fromHtml("Correct " + "<font color='black'>" + " : " + resultItems.get(viewPos).CorrectQuestion + "</font>"), TextView.BufferType.SPANNABLE);
        //INCORRECT
        holder.incorrect.setText(Html.fromHtml("Incorrect " + "<font color='red'>" + " : " + resultItems.get(viewPos).InCorrectQuestion + "</font>"), TextView.BufferType.SPANNABLE);

        try {
            // If marks are missing or not numeric, the exception skips both tvScore and
            // toppers_score, and the catch clears them.
            String marks = nf.format(Double.parseDouble(resultItems.get(viewPos).getMarks()));

            // Example: marks "72.5" with MaximumMarks 100 show as " : 72.5/100".
            holder.tvScore.setText(Html.fromHtml("<font color='black'><b>" + " : " + marks + "</b></font>" + "/" + resultItems.get(viewPos).MaximumMarks));
            // Topper marks are shown as raw text, unlike the user's marks, which go through nf.
            holder.toppers_score.setText(Html.fromHtml("<font color='black'><b>" + " : " + resultItems.get(viewPos).TopperMarks + "</b></font>" + "/" + resultItems.get(viewPos).MaximumMarks));
        } catch (Exception ex) {
            ex.printStackTrace();
            holder.tvScore.setText("");
            holder.toppers_score.setText("");
        }


    }

    /**
     * Holds the views of one dash_result_list_item row, looked up once when the holder is created.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvTestName, tvScore, tvProgress, incorrect, correct, toppers_score, tvRank;
        RelativeLayout mainLayout;
        TextView toppers_name;

        private MyViewHolder(View itemView) {
            super(itemView);
            tvTestName = itemView.findViewById(R.id.tv_test_name1);
            incorrect = itemView.findViewById(R.id.incorrect_data);
            toppers_score = itemView.findViewById(R.id.toppers_score);
            tvScore = itemView.findViewById(R.id.score_data);
            correct = itemView.findViewById(R.id.correct_data);
            tvRank = itemView.findViewById(R.id.rank);
            tvProgress = itemView.findViewById(R.id.accuracy);
            mainLayout = itemView.findViewById(R.id.mainlayout);
            toppers_name = itemView.findViewById(R.id.toppers_name);

        }

    }

    @SuppressLint("StaticFieldLeak")
    private class GetSummaryData extends AsyncTask<Void, Void, SectionWise_bean> {
        int position;

        GetSummaryData(int pos) {
            position = pos;
        }

        @Override
        protected SectionWise_bean doInBackground(Void... params) {
            return DatabaseManager.getInstance(context).getMainDatabase().sectionWiseDao().fetchSection(resultItems.get(position).getTestId(), 2);
        }

        @Override
        protected void onPostExecute(SectionWise_bean bean) {
            // The bean is read from the adapter's list by the stored index after the query, not
            // when the task was created.
            TestPackageProductWiseBean testPackageProductWiseBean = resultItems.get(position);
            // A non-null section record counts as available offline data and opens the result;
            // otherwise a short toast names the test.
            if (bean != null) {
                Intent intent = new Intent(context, WebView_URL.class);
                intent.putExtra("testName", testPackageProductWiseBean.getTestName());
                intent.putExtra("testId", testPackageProductWiseBean.getTestId());
                intent.putExtra("ShowSummary", testPackageProductWiseBean.isShowSummary());
                intent.putExtra("ShowTopicAnalysis", testPackageProductWiseBean.isShowTopicAnalysis());
                intent.putExtra("ShowQuestionAnalysis", testPackageProductWiseBean.isShowQuestionAnalysis());
                intent.putExtra("submitDate", testPackageProductWiseBean.SubmittedDate);
                context.startActivity(intent);
            }else{
                Toast.makeText(context,"No Offline Data Available for "+testPackageProductWiseBean.getTestName()+". Check Internet Connection!",Toast.LENGTH_SHORT).show();
            }
        }
    }

}
