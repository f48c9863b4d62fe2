/*
 * Loads a stored result summary for the current test and student. It shows the result as a list of
 * labelled stat rows plus header figures for questions, marks, time, percentage and overall rank.
 * onCreateView observes the SummaryViewModel LiveData and then starts getLocalResultSummary. A
 * successful type-1 event flagged as online carries JSON, which Gson parses into section beans.
 * Each bean is passed to setSummaryData, which rebuilds the list and header from that one bean, so
 * after several sections the last parsed bean is what stays on screen.
 */
package com.obsanix.Activity;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obsanix.Bean.SectionWise_bean;
import com.obsanix.ViewModel.SummaryViewModel;
import com.tech.dips.R;
import com.velvoto.Adapter.SummaryAdapter;
import com.velvoto.util.SummaryModel;
import com.zalvitec.Activity.ParentFragment;
import com.zalvitec.util.CommonUtils;
import com.zalvitec.util.ObserverConstants;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;

public class SummaryFragment extends ParentFragment{

	private RecyclerView resultSummary;
	private ArrayList<SummaryModel> summaryModels;
	private TextView tvQmt,marks,percentage,overall;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View itemView = inflater.inflate(R.layout.result_summary, container, false);

		resultSummary = itemView.findViewById(R.id.result_summary);
		summaryModels = new ArrayList<>();
		tvQmt = itemView.findViewById(R.id.Q_m_t_data);
		marks = itemView.findViewById(R.id.marks_data);
		percentage = itemView.findViewById(R.id.percentage_data);
		overall = itemView.findViewById(R.id.overallrank_data);
		String testId = requireActivity().getIntent().getStringExtra("testId");
		// studentId is null when no "studentId" preference has been saved; it is passed on as is.
		String studentId = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("studentId", null);
		SummaryViewModel summaryViewModel = ViewModelProviders.of(this).get(SummaryViewModel.class);
		Observer<SummaryViewModel.SummaryViewData> summaryViewDataObserver;
		summaryViewDataObserver = summaryViewData -> {
			if (summaryViewData != null) {
				// Type 1 carries the summary result. Only a successful event whose data is marked
				// online is parsed; any other type-1 event leaves the screen unchanged.
				if (summaryViewData.type == 1) {
					if (summaryViewData.isSuccess) {
						Gson gsOnline = new Gson();
						if (summaryViewData.isFromOnline) {
							Type type_online = new TypeToken<Collection<SectionWise_bean>>() {
							}.getType();
							// Gson materialises the Collection type as an ArrayList, so the result
							// can be assigned to ArrayList.
							ArrayList<SectionWise_bean> sectionWiseList_online = gsOnline.fromJson(summaryViewData.data, type_online);
							for (int i = 0; i < sectionWiseList_online.size(); i++) {
								setSummaryData(sectionWiseList_online.get(i));
							}
						}
					}
				} else if (summaryViewData.type == ObserverConstants.ProgressDialog.showProgres) {
					showProgressDialog(true);
				} else if (summaryViewData.type == ObserverConstants.ProgressDialog.dismissProgress) {
					hideProgressDialog();
				}
			}
		};
		summaryViewModel.getSummaryViewModel().observe(getViewLifecycleOwner(), summaryViewDataObserver);
		summaryViewModel.new getLocalResultSummary(testId, studentId).execute();
		return itemView;
	}

	private void setSummaryData(SectionWise_bean sectionWise_bean) {
		// Clearing first makes each call replace the rows rather than add to those of an earlier
		// section.
		summaryModels.clear();
		// A row is added only for a non-null, non-empty field. Rows keep this fixed order, so
		// missing stats just shorten the list.
		if (sectionWise_bean.CorrectAns != null&& !sectionWise_bean.CorrectAns.isEmpty()) {
			summaryModels.add(new SummaryModel("Correct Ans", 1, R.drawable.correct_ans_new, sectionWise_bean.CorrectAns));
		}
		if (sectionWise_bean.IncorrectAns!= null&& !sectionWise_bean.IncorrectAns.isEmpty()) {
			summaryModels.add(new SummaryModel("Incorrect Ans", 1, R.drawable.incorrect_img, sectionWise_bean.IncorrectAns));
		}
		if (sectionWise_bean.Percentile != null&& !sectionWise_bean.Percentile.isEmpty()) {
			summaryModels.add(new SummaryModel("Percentile", 1, R.drawable.ic_percentile, sectionWise_bean.Percentile));
		}
		if (sectionWise_bean.Attempted != null&& !sectionWise_bean.Attempted.isEmpty()) {
			summaryModels.add(new SummaryModel("% Attemped", 1, R.drawable.ic_ques_time_mark, sectionWise_bean.Attempted));
		}
		if (sectionWise_bean.CutOffStatus != null&& !sectionWise_bean.CutOffStatus.isEmpty()) {
			summaryModels.add(new SummaryModel("Cut of Status", 1, R.drawable.ic_cutoff, sectionWise_bean.CutOffStatus));
		}
		if (sectionWise_bean.PartialCorrectAns!= null&& !sectionWise_bean.PartialCorrectAns.isEmpty()) {
			summaryModels.add(new SummaryModel("Partial Correct", 1, R.drawable.partial_icon, sectionWise_bean.PartialCorrectAns));
		}
		if (sectionWise_bean.WeightedUnAttempt != null && !sectionWise_bean.WeightedUnAttempt.isEmpty()) {
			summaryModels.add(new SummaryModel("W UnAttempt", 1, R.drawable.percentage_attemted, sectionWise_bean.WeightedUnAttempt));
		}
		if (sectionWise_bean.WeightedAttempt != null && !sectionWise_bean.WeightedAttempt.isEmpty()) {
			summaryModels.add(new SummaryModel("W Attempt", 1, R.drawable.ic_ques_time_mark, sectionWise_bean.WeightedAttempt));
		}
		// A new layout manager and adapter are set on every call, so the list always reflects the
		// rows just built.
		LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
		resultSummary.setLayoutManager(layoutManager);
		resultSummary.setAdapter(new SummaryAdapter(summaryModels, getActivity()));
		// The header texts are updated only while the fragment is attached to an activity.
		if (getActivity() != null) {
			try {
				// Produces, for example, "Q:50 | M:200 | T:180" when the values are 50, 200 and
				// 180, with each number bold and enlarged.
				tvQmt.setText(Html.fromHtml("Q:<b><big>" + sectionWise_bean.TotalQuestion + " |</big></b> M:<b><big>" + sectionWise_bean.MaximumMarks + " | </big></b>T:<b><big>" + sectionWise_bean.TotalDurationInMinutes + "</big></b>"));
			} catch (Exception e) {
				e.printStackTrace();
			}

			marks.setText(sectionWise_bean.Marks);
			try {
				// A numeric percentage is shown with at most two decimals and no trailing zeros.
				// For example, "66.6667" becomes "66.67" and "75.50" becomes "75.5". A null or
				// non-numeric value fails parsing and is shown as received.
				double perValue = Double.parseDouble(sectionWise_bean.Percentage);
				DecimalFormat format = new DecimalFormat("##.##");
				percentage.setText(format.format(perValue));
			} catch (Exception e) {
				percentage.setText(sectionWise_bean.Percentage);
			}
			try {
				// Only the first space-separated token is read as the rank. For example, "12 of
				// 340" yields 12, which is then formatted by CommonUtils.ordinal_suffix_of. A
				// missing or non-numeric rank shows "NA".
				String[] rankParts = sectionWise_bean.OverallRank.split(" ");
				int rank = Integer.parseInt(rankParts[0]);
				overall.setText(CommonUtils.ordinal_suffix_of(rank));
			} catch (Exception e) {
				e.printStackTrace();
				overall.setText("NA");
			}
		}
	}
}
