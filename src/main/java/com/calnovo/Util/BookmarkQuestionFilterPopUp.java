/*
 * Shows a dialog that lists bookmarked questions, or skips the dialog, and reports every outcome
 * through one PopUpQuestionSelected callback whose last argument says where the call came from.
 * popupQuesList builds the dialog and its adapter, then reports the index with flag 2.
 * showFilterView later receives the question list: it fills the adapter or shows an empty notice,
 * and it reports flag 3 when there are questions. Tapping a row reports flag 1 and closes the
 * dialog. noQuestions is assigned only when popupQuesList runs with the filter visible, so that
 * call must come before showFilterView does.
 */
package com.calnovo.Util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovo.Adapter.FilterRecyclerViewAdapter;
import com.calnovo.Bean.QuestionAnswerBean;
import com.tech.dips.R;

import java.util.ArrayList;

public class BookmarkQuestionFilterPopUp {

    private final Context context;
    private final PopUpQuestionSelected popUpQuestionSelected;
    /**
     * Both adapter and noQuestions are set only inside the dialog branch of popupQuesList, and
     * showFilterView reads them afterwards.
     */
    private FilterRecyclerViewAdapter adapter;
    private TextView noQuestions;

    public BookmarkQuestionFilterPopUp(Context activity, PopUpQuestionSelected popUpQuestionSelected) {
        this.context = activity;
        this.popUpQuestionSelected = popUpQuestionSelected;
    }

    public void popupQuesList(final int index, boolean isFilterVisible) {
        if (isFilterVisible) {
            final Dialog questionListPopUpDg = new Dialog(context);
            questionListPopUpDg.requestWindowFeature(Window.FEATURE_NO_TITLE);
            questionListPopUpDg.setContentView(R.layout.filter_listview_question);
            RecyclerView recyclerview = questionListPopUpDg.findViewById(R.id.filter_recycler_view);
            // A row tap reports its position with filter-visible false and flag 1, and then
            // dismisses this dialog.
            adapter = new FilterRecyclerViewAdapter(new ArrayList<>(), position -> {
                popUpQuestionSelected.onQuestionSelected(position, false, 1);
                questionListPopUpDg.dismiss();
            });
            recyclerview.setHasFixedSize(true);
            recyclerview.setAdapter(adapter);
            LinearLayout bottomlayout = questionListPopUpDg.findViewById(R.id.layoutbottom);
            bottomlayout.setVisibility(View.GONE);
            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(RecyclerView.VERTICAL);
            recyclerview.setLayoutManager(manager);
            noQuestions = questionListPopUpDg.findViewById(R.id.noquestions);
            // Reports the index with flag 2 and filter-visible true before the dialog appears; the
            // list later passed to showFilterView fills this dialog's adapter.
            setFilterListView(index, true);
            questionListPopUpDg.show();
        } else setFilterListView(index, false);
    }

    /**
     * Only forwards to the callback, always with flag 2.
     */
    private void setFilterListView(int index, boolean isFilterVisible) {
        popUpQuestionSelected.onQuestionSelected(index, isFilterVisible, 2);
    }

    /**
     * With the filter visible, an empty list shows the noQuestions view; otherwise flag 3 is
     * reported with index 1. With the filter hidden, an empty list shows a toast plus an alert
     * titled with testNameHearder whose OK button does nothing.
     */
    public void showFilterView(int listtypmarksta, boolean isFilterVisible, ArrayList<QuestionAnswerBean> questionAnswerBeans, String testNameHearder) {
        if (isFilterVisible) {
            if (questionAnswerBeans.size() < 1) noQuestions.setVisibility(View.VISIBLE);
            else {
                popUpQuestionSelected.onQuestionSelected(1, false, 3);
                noQuestions.setVisibility(View.GONE);
            }
            // An empty list is still passed to the adapter, so rows from an earlier list are
            // replaced.
            if (adapter != null) adapter.notifyData(questionAnswerBeans);
        } else {
            if (questionAnswerBeans.size() < 1) {
                Toast.makeText(context, "No Questions!", Toast.LENGTH_SHORT).show();
                new AlertDialog.Builder(context)
                        .setTitle(testNameHearder)
                        .setMessage("No Questions Found!")
                        .setPositiveButton(android.R.string.ok, (arg0, arg1) -> {

                        }).setIcon(R.drawable.alert).show();
            } else popUpQuestionSelected.onQuestionSelected(1, false, 3);
        }
    }

    /**
     * Flag values used by this class are 1 for a row tap, 2 for an index report from popupQuesList
     * and 3 when showFilterView got a non-empty list.
     */
    public interface PopUpQuestionSelected {
        void onQuestionSelected(int index, boolean isFilterVisible, int fromflag);
    }

}
