/*
 * Opens the question list in two steps that share the adapter and noQuestions fields.
 * popupQuesList builds the dialog with an empty adapter and fires the list request, and
 * showFilterView then fills the adapter or shows the empty message. Without the preview flag no
 * dialog is built, and showFilterView reports an empty list through a toast and an alert instead.
 * Tapping a row reports the question and dismisses the dialog. When hideQuestionWhileOpen is set,
 * the question area is hidden before the dialog opens and shown again from its dismiss listener.
 */
package com.velvoto.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tech.dips.R;
import com.velvoto.Adapter.QuestionFilterRecyclerViewAdapter;
import com.zalvitec.Bean.Question;
import com.zalvitec.util.ObserverConstants;

import java.util.ArrayList;

/**
 * Shows the question-list dialog of a test player and reports every action through
 * PopUpQuestionSelected. The type tells which action it was: 1 an item tapped in the dialog, 2 a
 * request for the list, 3 a non-empty list that is ready, 4 show (true) or hide (false) the
 * question area while the dialog is open.
 */
public class QuestionFilterPopUp {

    private final Context context;
    private final PopUpQuestionSelected popUpQuestionSelected;
    private final boolean hideQuestionWhileOpen;
    /**
     * Created by the preview path of popupQuesList and refilled by showFilterView. It is null
     * before the first preview call, which is why showFilterView checks it.
     */
    private QuestionFilterRecyclerViewAdapter adapter;
    private TextView noQuestions;

    public QuestionFilterPopUp(Context context, PopUpQuestionSelected popUpQuestionSelected, boolean hideQuestionWhileOpen) {
        this.context = context;
        this.popUpQuestionSelected = popUpQuestionSelected;
        this.hideQuestionWhileOpen = hideQuestionWhileOpen;
    }

    /** With isFromPreview false no dialog is built; only the type-2 callback runs. */
    public void popupQuesList(final int filterId, boolean isFromPreview) {
        if (isFromPreview) {
            final Dialog questionListPopUpDg = new Dialog(context);
            questionListPopUpDg.requestWindowFeature(Window.FEATURE_NO_TITLE);
            questionListPopUpDg.setContentView(R.layout.filter_listview_question);
            RecyclerView recyclerview = questionListPopUpDg.findViewById(R.id.filter_recycler_view);
            // Starts empty, and rows appear once showFilterView calls notifyData. The row position
            // is not forwarded: the owner gets filterId and questionIndex.
            adapter = new QuestionFilterRecyclerViewAdapter(new ArrayList<>(), (position, questionIndex) -> {
                popUpQuestionSelected.onQuestionSelected(filterId, questionIndex, false, ObserverConstants.QuestionFilter.filterItemClick);
                // Dismissing also fires the dismiss listener, if one was set, so the question area
                // comes back.
                questionListPopUpDg.dismiss();
            });
            recyclerview.setHasFixedSize(true);
            recyclerview.setAdapter(adapter);
            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(RecyclerView.VERTICAL);
            recyclerview.setLayoutManager(manager);
            noQuestions = questionListPopUpDg.findViewById(R.id.noquestions);
            if (hideQuestionWhileOpen) {
                // Registered before the hide callback, so any later dismissal restores the
                // question area, whether by item tap, back press or outside touch.
                questionListPopUpDg.setOnDismissListener(dialog -> popUpQuestionSelected.onQuestionSelected(filterId, 0, true, ObserverConstants.QuestionFilter.showHideVisibility));
                popUpQuestionSelected.onQuestionSelected(filterId, 0, false, ObserverConstants.QuestionFilter.showHideVisibility);
            }
            // Sent with isFromPreview true, unlike the non-preview branch, so the owner can tell
            // the two requests apart.
            popUpQuestionSelected.onQuestionSelected(filterId, 0, true, ObserverConstants.QuestionFilter.popUpQuestions);
            // Shown after the callbacks, so a list the owner delivers synchronously is already in
            // the adapter when the dialog appears.
            questionListPopUpDg.show();
        } else {
            popUpQuestionSelected.onQuestionSelected(filterId, 0, false, ObserverConstants.QuestionFilter.popUpQuestions);
        }
    }

    /** With isFromPreview true, popupQuesList(..., true) must have run first. */
    public void showFilterView(int index, boolean isFromPreview, ArrayList<Question> questions, String header) {
        if (isFromPreview) {
            // An empty list shows the in-dialog message, yet the empty list is still passed to the
            // adapter.
            if (questions.size() < 1) noQuestions.setVisibility(View.VISIBLE);
            else {
                // setViewSelected goes out only for a non-empty list, with index as its first
                // argument.
                popUpQuestionSelected.onQuestionSelected(index, 0, false, ObserverConstants.QuestionFilter.setViewSelected);
                noQuestions.setVisibility(View.GONE);
            }
            if (adapter != null) adapter.notifyData(questions);
        } else {
            if (questions.size() < 1) {
                // With no dialog, an empty list gives both a toast and an alert titled with
                // header, and OK only closes the alert.
                Toast.makeText(context, "No Questions!", Toast.LENGTH_SHORT).show();
                new AlertDialog.Builder(context)
                        .setTitle(header)
                        .setMessage("No Questions Found!")
                        .setPositiveButton(android.R.string.ok, (arg0, arg1) -> {
                        }).setIcon(R.drawable.alert).show();
            } else popUpQuestionSelected.onQuestionSelected(index, 0, false, ObserverConstants.QuestionFilter.setViewSelected);
        }
    }

    public interface PopUpQuestionSelected {
        /**
         * index is 0 for every type except an item tap, where it is the tapped questionIndex.
         */
        void onQuestionSelected(int filterId, int index, boolean isFromPreview, int type);
    }

    public interface FilterListItemSelected {
        void ItemSelected(int position, int questionIndex);
    }
}
