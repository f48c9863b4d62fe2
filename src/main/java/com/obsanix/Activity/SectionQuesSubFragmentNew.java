/*
 * Shows four label/value pairs for a single section. Position 0 shows correct, incorrect,
 * partial-correct and left counts, and position 1 relabels the slots as total, positive marks,
 * negative marks and score. newInstance stores only "position". The caller must add a
 * "sectiondata" parcelable to the same arguments before the view is created, because refreshData
 * reads fields from it.
 */
package com.obsanix.Activity;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obsanix.Bean.SectionWise_bean;
import com.tech.dips.R;

public class SectionQuesSubFragmentNew extends Fragment {

    private TextView correct, correct_you, incorrect, incorrect_you, partial_correct, partial_correct_you, left_tv, left_you;


    public static SectionQuesSubFragmentNew newInstance(int position) {
        SectionQuesSubFragmentNew quesCountFragment = new SectionQuesSubFragmentNew();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        quesCountFragment.setArguments(bundle);
        return quesCountFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(
                R.layout.sectionwise_sub_fragment_new, container, false);

        // The arguments must be present; there is no null check.
        int position = this.getArguments().getInt("position");

        DisplayMetrics displaymetrics = new DisplayMetrics();
        this.requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);


        SectionWise_bean sectionWise_bean = getArguments().getParcelable("sectiondata");

        correct = rootView.findViewById(R.id.correct);
        correct_you = rootView.findViewById(R.id.correct_you);

        incorrect = rootView.findViewById(R.id.incorrect);
        incorrect_you = rootView.findViewById(R.id.incorrect_you);

        partial_correct = rootView.findViewById(R.id.partial_correct);
        partial_correct_you = rootView.findViewById(R.id.partial_correct_you);

        left_tv = rootView.findViewById(R.id.left_tv);
        left_you = rootView.findViewById(R.id.left_you);


        refreshData(position,sectionWise_bean);

        return rootView;

    }


    /**
     * Writes into the view fields, so it must run after onCreateView. It can be called again later
     * to show new data. Positions other than 0 and 1 leave the layout's own text.
     */
    public void refreshData(int position,SectionWise_bean sectionWise_bean) {

        if (position==0) {
            correct.setText(R.string.correct);
            incorrect.setText(R.string.incorrect_data);
            partial_correct.setText("P correct");
            left_tv.setText(R.string.left);

            correct_you.setText(sectionWise_bean.Correct);
            incorrect_you.setText(sectionWise_bean.InCorrect);
            partial_correct_you.setText(sectionWise_bean.PartialCorrect);
            left_you.setText(sectionWise_bean.Left);

        } else if (position==1) {
            correct.setText(R.string.total);
            incorrect.setText(R.string.positive_marks);
            partial_correct.setText(R.string.negative_marks);
            left_tv.setText(R.string.d_score);

            // Only the first slot's value differs between positions. The other three read
            // InCorrect, PartialCorrect and Left in both cases.
            correct_you.setText(sectionWise_bean.Total);
            incorrect_you.setText(sectionWise_bean.InCorrect);
            partial_correct_you.setText(sectionWise_bean.PartialCorrect);
            left_you.setText(sectionWise_bean.Left);
        }
    }

}
