/*
 * Lists a student's test results as cards and opens the detailed result for a tapped test. Each
 * row shows the name, rank, correct and incorrect counts, accuracy, score against maximum and the
 * topper's score. It also shows a marker for the test whose id matches resultId and a time label
 * worked out from this row's and the previous row's submitted dates. A tap on a finished result
 * opens WebView_URL, or SubjectivePaperResultActivity for subjective tests, passing the mapped URL
 * plus the stored student id. When offline, GetSummaryData first looks for a locally stored
 * section record for the test and opens the same screen only if it finds one.
 */
package com.obsanix.Adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.obsanix.Activity.SubjectivePaperResultActivity;
import com.obsanix.Activity.WebView_URL;
import com.obsanix.Bean.Result_db_bean;
import com.obsanix.Bean.SectionWise_bean;
import com.tech.dips.R;
import com.tech.internetconnection.Connection;
import com.zalvitec.prefrence.DatabaseManager;
import com.zalvitec.util.CommonUtils;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ResultAdapter extends RecyclerView.Adapter<ResultAdapter.MyViewHolder> {
    /**
     * Holds the caller's list itself, not a copy, so setList and the caller share the same
     * entries.
     */
    private final ArrayList<Result_db_bean> resultItems;
    /**
     * Shared formatter for accuracy and marks, limited to two fraction digits in the default
     * locale; for example 87.456 is shown as 87.46.
     */
    private final NumberFormat nf;
    private final Context context;
    private final String studentID;
    private final String resultId;

    public ResultAdapter(ArrayList<Result_db_bean> resultItems, Context context,String resultId) {
        this.resultItems = resultItems;
        this.context = context;
        this.resultId = resultId;
        nf = NumberFormat.getInstance();
        nf.setMaximumFractionDigits(2);
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Read once here; a later change to the stored studentId is not seen by this adapter.
        studentID = sharedPreferences.getString("studentId", null);
    }

    /**
     * Replaces the contents of the held list in place and redraws every row; does nothing if the
     * adapter was built with a null list.
     */
    public void setList(List<Result_db_bean> list){
        if (resultItems!=null){
            resultItems.clear();
            resultItems.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return resultItems.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.dash_result_list_item, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final int pos = holder.getAdapterPosition();
        final Result_db_bean result_db_bean = resultItems.get(pos);
        holder.mainLayout.setTag(pos);
        holder.toppers_name.setText(result_db_bean.TopperName);
       // The status label appears only on the row whose TestID equals resultId; a null or empty
       // resultId hides it on every row.
       if (resultId!=null && !resultId.isEmpty() && resultId.equals(result_db_bean.TestID)){
           holder.test_status.setVisibility(View.VISIBLE);
       }else {
           holder.test_status.setVisibility(View.GONE);
       }

        // The toast is raised while binding, so it shows again each time such a row is bound, for
        // example when it is scrolled back into view.
        if (result_db_bean.ResultInProgess == 1) {
            //Result in progress
            Toast.makeText(context, "Result in Progress ! try again later", Toast.LENGTH_LONG).show();
        }

        holder.mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (result_db_bean.ResultInProgess == 1) {
                    //Result in progress
                    Toast.makeText(context, "Result in progress.", Toast.LENGTH_LONG).show();
                } else {
                    boolean isConnected = Connection.getInstance(context).isOnline();
                    if (isConnected) {
                        // The student id is appended to the end of the mapped URL with nothing
                        // between them.
                        String url = result_db_bean.MappedUrl + studentID;
                            Intent i;
                            // IsSubjective picks the target screen; both screens get the same set
                            // of extras.
                            if (!result_db_bean.IsSubjective){
                                i = new Intent(context, WebView_URL.class);
                            }else { // For Subjective paper
                                i = new Intent(context, SubjectivePaperResultActivity.class);
                            }
                            i.putExtra("url", url);
                            i.putExtra("testName",result_db_bean.TestName);
                            i.putExtra("testId",result_db_bean.TestID);
                            i.putExtra("ShowSummary",result_db_bean.ShowSummary);
                            i.putExtra("ShowTopicAnalysis",result_db_bean.ShowTopicAnalysis);
                            i.putExtra("ShowQuestionAnalysis",result_db_bean.ShowQuestionAnalysis);
                            i.putExtra("submitDate", result_db_bean.SubmittedDate);
                            context.startActivity(i);
                    } else {
                        // The task reads the item at pos when it is created, which is at the
                        // moment of the tap.
                        new GetSummaryData(pos).execute();
                    }
                }
            }
        });

        // A null or empty test name leaves the text view unchanged.
        if (resultItems.get(pos).TestName != null && !resultItems.get(pos).TestName.isEmpty()) {
            holder.tvTestName.setText(Html.fromHtml(resultItems.get(pos).TestName));
        }
        try {
            // A Rank that does not parse as an integer, including null, falls to the catch and
            // shows NA; for example "3" reaches ordinal_suffix_of as 3.
            holder.tvRank.setText(Html.fromHtml("Rank <br><b>" + CommonUtils.ordinal_suffix_of(Integer.parseInt(resultItems.get(pos).Rank)) + "</b></br>"));
        } catch (Exception e) {
            holder.tvRank.setText("Rank \n NA");
        }
        holder.correct.setText(Html.fromHtml("Correct <font color='black'> : " + resultItems.get(pos).TotalCorrect + "</font>"), TextView.BufferType.SPANNABLE);
        holder.incorrect.setText(Html.fromHtml("Incorrect <font color='red'> : " + resultItems.get(pos).TotalInCorrect + "</font>"), TextView.BufferType.SPANNABLE);

        try {
            // Percentile is shown under the Accuracy label; a value that does not parse shows NA.
            String perc =nf.format(Double.parseDouble(resultItems.get(pos).Percentile));
            holder.tvProgress.setText("Accuracy \n" + perc);
        } catch (Exception e) {
            e.printStackTrace();
            holder.tvProgress.setText("Accuracy \n NA");
        }
        // Any other failure in the score, topper or date steps is caught below and only printed,
        // leaving the rest of the row as already set.
        try {
            // A Marks value that does not parse is shown as "NA".
            String finalMarks;
            try {
                finalMarks = nf.format(Double.parseDouble(resultItems.get(pos).Marks));
            } catch (Exception marksException) {
                finalMarks = "NA";
            }
            // Marks is formatted, but MaximumMarks goes in as it is; for example Marks "45.5" with
            // maximum "60" shows ": 45.5/60".
            holder.tvScore.setText(Html.fromHtml("<font color='black'><b> : " + finalMarks + "</b></font>/" + resultItems.get(pos).MaximumMarks));
            holder.toppers_score.setText(Html.fromHtml("<font color='black'><b> : " + resultItems.get(pos).TopperMarks + "</b></font>/" + resultItems.get(pos).MaximumMarks));
            // Stays 0 for the first row or when the previous row's date cannot be parsed.
            long previousMilli = 0L ;
            long pos_submit_date;
            // Created on each bind; the pattern has no fraction part, so any text from the first
            // dot onwards is cut off before parsing.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
            if(pos > 0) {
                try {
                    if(resultItems.get(pos-1).SubmittedDate.contains("."))
                        previousMilli = sdf.parse(resultItems.get(pos - 1).SubmittedDate.split("\\.")[0]).getTime();
                    else
                        previousMilli = sdf.parse(resultItems.get(pos - 1).SubmittedDate).getTime();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // A missing or unparseable current date is caught here, so setTimeTextVisibility is
            // still called.
            try {
                if(resultItems.get(pos).SubmittedDate.contains("."))
                    pos_submit_date = sdf.parse(resultItems.get(pos).SubmittedDate.split("\\.")[0]).getTime();
                else
                    pos_submit_date = sdf.parse(resultItems.get(pos).SubmittedDate).getTime();
            }catch (Exception psException){
                // A missing or unparseable current date is passed on as 0.
                pos_submit_date = 0L;
                psException.printStackTrace();
            }
            // Both times are in epoch milliseconds, with 0 standing for the first row or an
            // unparseable date.
            CommonUtils.setTimeTextVisibility(pos_submit_date, previousMilli ,holder.timeText);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvTestName,incorrect,tvScore,correct,tvRank,tvProgress,
                timeText,toppers_score,toppers_name,test_status;
        CardView card_view;
        RelativeLayout mainLayout;

        private MyViewHolder(View itemView) {
            super(itemView);
            this.tvTestName = itemView.findViewById(R.id.tv_test_name1);
            this.incorrect = itemView.findViewById(R.id.incorrect_data);
            this.tvScore = itemView.findViewById(R.id.score_data);
            this.correct = itemView.findViewById(R.id.correct_data);
            this.tvRank = itemView.findViewById(R.id.rank);
            this.card_view = itemView.findViewById(R.id.card_view);
            this.tvProgress = itemView.findViewById(R.id.accuracy);
            this.mainLayout = itemView.findViewById(R.id.mainlayout);
            this.toppers_score=itemView.findViewById(R.id.toppers_score);
            this.timeText=itemView.findViewById(R.id.timeText);
            this.toppers_name=itemView.findViewById(R.id.toppers_name);
            this.test_status=itemView.findViewById(R.id.test_status);
            // Compat padding adds room for the card's shadow, and the outer margins are then set
            // to 0; the cast needs the card's parent to give it margin layout params.
            card_view.setUseCompatPadding(true);
            ViewGroup.MarginLayoutParams marginLayoutParams =
                    (ViewGroup.MarginLayoutParams) card_view.getLayoutParams();
            marginLayoutParams.setMargins(0,0,0,0);
            card_view.requestLayout();
        }
    }

    /**
     * Runs the offline lookup off the main thread and opens the result screen on the main thread
     * when it finishes.
     */
    private class GetSummaryData extends AsyncTask<Void, Void, SectionWise_bean> {
        final Result_db_bean item;

        GetSummaryData(int position) {
            this.item = resultItems.get(position);
        }

        @Override
        protected SectionWise_bean doInBackground(Void... voids) {
            // Queried by TestID with 2 as the second argument as given; a null result is treated
            // below as no offline data.
            return DatabaseManager
                    .getInstance(context)
                    .getMainDatabase()
                    .sectionWiseDao()
                    .fetchSection(item.TestID,
                            2);
        }

        @Override
        protected void onPostExecute(SectionWise_bean sectionWiseBean) {
            // The item is the one read when the row was clicked.
            Result_db_bean result_db_bean = item;
            // Builds the same intent as the online path in onBindViewHolder, so any extra added
            // there must also be added here.
            if (sectionWiseBean != null) {
                String url = result_db_bean.MappedUrl + studentID;
                Intent i;
                if (!result_db_bean.IsSubjective){
                    i = new Intent(context, WebView_URL.class);
                }else {
                    i = new Intent(context, SubjectivePaperResultActivity.class);
                }
            i.putExtra("url", url);
            i.putExtra("testName",result_db_bean.TestName);
            i.putExtra("testId",result_db_bean.TestID);
            i.putExtra("ShowSummary",result_db_bean.ShowSummary);
            i.putExtra("ShowTopicAnalysis",result_db_bean.ShowTopicAnalysis);
            i.putExtra("ShowQuestionAnalysis",result_db_bean.ShowQuestionAnalysis);
            i.putExtra("submitDate", result_db_bean.SubmittedDate);
                context.startActivity(i);
            } else {
                Toast.makeText(context, "No Offline Data Available for " + result_db_bean.TestName
                        + ". Check Internet Connection!", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
