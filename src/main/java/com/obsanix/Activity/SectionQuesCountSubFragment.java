/*
 * Builds one row per section from the "sectiondata" list, adding inflated views directly to a
 * LinearLayout. The "position" argument chooses what each row shows. 0 shows question counts with
 * partial-correct, 1 shows high, average, own score and cut-off status, and 2 shows rank,
 * percentile and aptitude. Each onCreateView clears the container and rebuilds all rows from the
 * arguments.
 */
package com.obsanix.Activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obsanix.Bean.SectionWise_bean;
import com.tech.dips.R;

import java.util.ArrayList;

import lecho.lib.hellocharts.util.ChartUtils;

public class SectionQuesCountSubFragment extends Fragment {

    /**
     * Set from the "position" argument. Any value other than 0, 1 or 2 leaves rows with only the
     * section name filled in.
     */
    private int type;
    private LinearLayout linear_sectionList;
    private ArrayList<SectionWise_bean> arrayListSub;
    private LayoutInflater inflater;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(
                R.layout.sectionwise_sub_fragment, container, false);
        // Kept in a field because addSections uses it to inflate each row.
        this.inflater = (LayoutInflater) this.requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // getArguments() is read here before the null check below, so the arguments must be set.
        type = this.getArguments().getInt("position");

        linear_sectionList = rootView.findViewById(R.id.linear_sectionlist);

        if (getArguments() != null) {
            // The list must be non-null, because addSections reads its size without a check.
            arrayListSub = getArguments().getParcelableArrayList("sectiondata");
            addSections();
        }

        return rootView;

    }

    private void addSections() {
        // Clearing first keeps a rebuild from adding the rows a second time.
        linear_sectionList.removeAllViews();
        for (int i = 0; i < arrayListSub.size(); i++) {
            // Inflated with no parent, so the row root's XML layout params are ignored and addView
            // applies the container's defaults.
            View subView = inflater.inflate(R.layout.sectionwise_subfrag_list_new, null);
            TextView tv_subName = subView.findViewById(R.id.subName);
            TextView tv_correct = subView.findViewById(R.id.correct);
            TextView tv_inCorrect = subView.findViewById(R.id.incorrect);
            TextView tv_left = subView.findViewById(R.id.leftcorrect);
            TextView tv_total = subView.findViewById(R.id.total);
            TextView tv_partilaCorrect = subView.findViewById(R.id.partila_correct);
            LinearLayout total_ll_layout = subView.findViewById(R.id.total_ll_layout);
            LinearLayout partial_correct_layout = subView.findViewById(R.id.partial_correct_layout);

            TextView Correct_data = subView.findViewById(R.id.Correct_data);
            TextView Incorrect_data = subView.findViewById(R.id.Incorrect_data);
            TextView left_data = subView.findViewById(R.id.left_data);
            TextView total_data = subView.findViewById(R.id.total_data);

            // A missing or empty name falls back to a 1-based label, so index 2 becomes
            // "Section3".
            if (arrayListSub.get(i).Name != null && !arrayListSub.get(i).Name.isEmpty())
                tv_subName.setText(arrayListSub.get(i).Name);
            else
                tv_subName.setText("Section" + (i + 1));

            // Question counts keep the layout's default labels; only values and icons are set.
            if (type == 0) {
                tv_left.setText(arrayListSub.get(i).Left);
                tv_left.setCompoundDrawablesWithIntrinsicBounds(R.drawable.result_question_count_left, 0, 0, 0);

                tv_total.setText(arrayListSub.get(i).Total);
                tv_total.setCompoundDrawablesWithIntrinsicBounds(R.drawable.question_count_total, 0, 0, 0);
                tv_correct.setText(arrayListSub.get(i).Correct);
                tv_correct.setCompoundDrawablesWithIntrinsicBounds(R.drawable.result_question_count_correct, 0, 0, 0);

                tv_inCorrect.setText(arrayListSub.get(i).InCorrect);
                tv_inCorrect.setCompoundDrawablesWithIntrinsicBounds(R.drawable.question_count_wrong, 0, 0, 0);

                tv_partilaCorrect.setText(arrayListSub.get(i).PartialCorrect);
                tv_partilaCorrect.setCompoundDrawablesWithIntrinsicBounds(R.drawable.partial_correct, 0, 0, 0);

                // The index wraps around, so with more sections than colors the colors repeat from
                // the start. Only this mode colors the name.
                tv_subName.setTextColor(ChartUtils.COLORS[i % ChartUtils.COLORS.length]);

            } else if (type == 1) {
                tv_correct.setText(arrayListSub.get(i).High);
                tv_correct.setCompoundDrawablesWithIntrinsicBounds(R.drawable.score_high, 0, 0, 0);

                tv_inCorrect.setText(arrayListSub.get(i).Average);
                tv_inCorrect.setCompoundDrawablesWithIntrinsicBounds(R.drawable.score_average, 0, 0, 0);

                tv_left.setText(arrayListSub.get(i).Your);
                tv_left.setCompoundDrawablesWithIntrinsicBounds(R.drawable.score_yours, 0, 0, 0);
                // The total slot is reused here to show the cut-off status text.
                tv_total.setText(arrayListSub.get(i).CutOffStatus);
                tv_total.setCompoundDrawablesWithIntrinsicBounds(R.drawable.score_cutoff, 0, 0, 0);

                Correct_data.setText("High");
                Incorrect_data.setText("Ave.");
                left_data.setText("Your's");
                total_data.setText("Cutt Off");

                // Partial-correct has no score value, so its column is hidden.
                partial_correct_layout.setVisibility(View.GONE);
            } else if (type == 2) {
                tv_correct.setText(arrayListSub.get(i).Rank);
                tv_correct.setCompoundDrawablesWithIntrinsicBounds(R.drawable.result_peer_indices_rank, 0, 0, 0);

                tv_inCorrect.setText(arrayListSub.get(i).Percentile);
                tv_inCorrect.setCompoundDrawablesWithIntrinsicBounds(R.drawable.result_peer_indices_percent, 0, 0, 0);

                tv_left.setText(arrayListSub.get(i).Aptitude);
                tv_left.setCompoundDrawablesWithIntrinsicBounds(R.drawable.result_peer_indices_apti, 0, 0, 0);

                Correct_data.setText("Rank");
                Incorrect_data.setText("%Tile");
                left_data.setText("Apti.");

                // Peer indices fill only three slots, so the total and partial columns are both
                // hidden.
                total_ll_layout.setVisibility(View.GONE);
                partial_correct_layout.setVisibility(View.GONE);
            }

            linear_sectionList.addView(subView);
        }
    }
}
