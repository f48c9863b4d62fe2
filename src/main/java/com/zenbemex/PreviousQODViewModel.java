/*
 * Loads previous questions of the day for a tab and publishes them through one MutableLiveData of
 * PreviousQODViewData, whose type gives the message kind: progress show or hide, type 1 for a
 * whole list, type 2 for a single question. getPreviousQODViewModel must be called first, because
 * it creates the LiveData and opens the database that the tasks use. getPreviousQuestionList reads
 * local rows on a background thread. When isAPIConsumed is set, it then requests the server, and
 * savePreviousQuestion writes that response to the database before posting it. pageNo and
 * currentQuestionIndex are shared by the tasks, the request URL and previous/next navigation.
 */
package com.zenbemex;

import android.app.Application;
import android.os.AsyncTask;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tech.restapi.IResponseListener;
import com.tech.restapi.RestApiController;
import com.zalvitec.RoomDatabase.MainDatabase;
import com.zalvitec.prefrence.DatabaseManager;
import com.zalvitec.prefrence.SessionManager;
import com.zalvitec.util.CommonUtils;
import com.zalvitec.util.ObserverConstants;
import com.zalvitec.util.partnerid;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;

public class PreviousQODViewModel extends AndroidViewModel {

    /**
     * Page number sent to the server and stamped on each saved row; only a paginated load sets it,
     * and it defaults to 0.
     */
    private int pageNo;
    /**
     * Index into questionList_db_beans of the question being shown; a non-paginated load sets it
     * from its pageNo argument.
     */
    private int currentQuestionIndex;
    private MainDatabase mainDatabase;
    private ArrayList<PreviousList_db_bean> questionList_db_beans;

    private ArrayList<PreviousList_db_bean> getQuestionList_db_beans() {
        return questionList_db_beans;
    }

    private void setQuestionList_db_beans(ArrayList<PreviousList_db_bean> questionList_db_beans) {
        this.questionList_db_beans = questionList_db_beans;
    }

    public PreviousQODViewModel(@NonNull Application application) {
        super(application);

    }

    private MutableLiveData<PreviousQODViewData> previousQODViewModel;

    public MutableLiveData<PreviousQODViewData> getPreviousQODViewModel() {
        if (previousQODViewModel == null) {
            previousQODViewModel = new MutableLiveData<>();
        }
        // Runs on every call; each background task reads mainDatabase, so this must have run
        // before any task executes.
        mainDatabase = DatabaseManager.getInstance(getApplication()).getMainDatabase();
        return previousQODViewModel;
    }


    public class getPreviousQuestionList extends AsyncTask<Void, Void, ArrayList<PreviousList_db_bean>> {
        private final int tabId;
        private final boolean isAPIConsumed;
        private final boolean isPagination;

        /**
         * The int argument is a page number when isPagination is true and a question index
         * otherwise; it is written to the outer view model in the constructor, before the task
         * runs.
         */
        public getPreviousQuestionList(int tabId, boolean isAPIConsumed, int pageNo, boolean isPagination) {
            this.isAPIConsumed = isAPIConsumed;
            if (isPagination)
                PreviousQODViewModel.this.pageNo = pageNo;
            else
                PreviousQODViewModel.this.currentQuestionIndex = pageNo;
            this.isPagination = isPagination;
            this.tabId = tabId;
        }

        @Override
        protected ArrayList<PreviousList_db_bean> doInBackground(Void... voids) {
            ArrayList<PreviousList_db_bean> questionList_db_beans;
            if (isPagination)
                questionList_db_beans = (ArrayList<PreviousList_db_bean>) mainDatabase.previousqodQuestionDao().fetchAllQuestionByPagination(tabId, pageNo);
            else
                questionList_db_beans = (ArrayList<PreviousList_db_bean>) mainDatabase.previousqodQuestionDao().fetchAllQuestionbyTabId(tabId);
            // Each question costs one more option query, keyed by QuestionId.
            for (int i = 0; i < questionList_db_beans.size(); i++) {
                questionList_db_beans.get(i).Options = (ArrayList<PreviousQODOptionBean>) mainDatabase.previousqodOptionDao().fetchAllOptionList(questionList_db_beans.get(i).QuestionId);
            }
            return questionList_db_beans;
        }

        @Override
        protected void onPostExecute(ArrayList<PreviousList_db_bean> questionList_db_beans) {
            setQuestionList_db_beans(questionList_db_beans);
            // Local rows, if any, are posted at once as a type 1 list and the server is asked
            // anyway. A progress indicator is shown only when nothing was cached: for example, 0
            // rows gives showProgress true and 4 rows gives false.
            if (isAPIConsumed) {
                if (questionList_db_beans.size() != 0) {
                    setObserver(questionList_db_beans);
                }
                getPreviousQuesionList(tabId, questionList_db_beans.size() == 0);

            } else {
                // Otherwise only the question at currentQuestionIndex is posted, and an empty
                // result posts nothing.
                if (questionList_db_beans.size() != 0) {
                    setQuestionObserver();
                }
            }

        }
    }

    private class savePreviousQuestion extends AsyncTask<Void, Void, ArrayList<PreviousList_db_bean>> {
        ArrayList<PreviousList_db_bean> arrayList;
        int tabId;

        savePreviousQuestion(ArrayList<PreviousList_db_bean> arrayList, int tabId) {
            // The list is copied because getPreviousQuesionList clears its own list right after
            // execute, which can be before doInBackground runs.
            this.arrayList = new ArrayList<>();
            this.arrayList.addAll(arrayList);
            this.tabId = tabId;
        }

        @Override
        protected ArrayList<PreviousList_db_bean> doInBackground(Void... voids) {
            ArrayList<PreviousList_db_bean> previousList_db_beans = new ArrayList<>();
            // All rows of the tab are deleted first, so the table ends up holding only this
            // response.
            mainDatabase.previousqodQuestionDao().deleteQuestionList_db_beanTablebyTabId(tabId);
            // A null or unparsable QodResponseDate throws inside the row's try, so that row is
            // skipped before anything of it is written.
            DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
            DateFormat outputFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());

            // Each row has its own try. A row that fails to save is skipped, while the other rows
            // are still saved and posted.
            for (int i = 0; i < arrayList.size(); i++) {
                try {
                    Date parsed = inputFormat.parse(arrayList.get(i).QodResponseDate);
                    if (parsed != null)
                        arrayList.get(i).date = outputFormat.format(parsed);
                    // Every saved row gets the view model's current pageNo.
                    arrayList.get(i).pageNo = pageNo;
                    // Old options of the question are cleared before the new ones are inserted, so
                    // reloading does not duplicate them.
                    mainDatabase.previousqodOptionDao().deleteOptionTableByQUestionID(arrayList.get(i).QuestionId);
                    previousList_db_beans.add(arrayList.get(i));
                    mainDatabase.previousqodQuestionDao().insertMultipleRecord(arrayList.get(i));
                    // A subjective question gets one option row that holds only its questionId, so
                    // an option query for it still returns a row.
                    if (arrayList.get(i).QuestionType == QuestionListFragment.QUESTIONTYPE_SUBJECTIVE) {
                        PreviousQODOptionBean optionBean = new PreviousQODOptionBean();
                        optionBean.questionId = arrayList.get(i).QuestionId;
                        mainDatabase.previousqodOptionDao().insertMultipleRecord(optionBean);
                    } else {
                        for (int j = 0; j < arrayList.get(i).Options.size(); j++) {
                            PreviousQODOptionBean optionBean = arrayList.get(i).Options.get(j);
                            optionBean.questionId = arrayList.get(i).QuestionId;
                            mainDatabase.previousqodOptionDao().insertMultipleRecord(optionBean);
                            // The question is flagged correct when AnswerId's text contains a
                            // correct option's OptId as a whole number. One match is enough.
                            if (CommonUtils.containsId(arrayList.get(i).AnswerId, arrayList.get(i).Options.get(j).OptId) && arrayList.get(i).Options.get(j).IsAnswer) {
                                // Both updates run after that option's insert, so they act on the
                                // rows just written.
                                mainDatabase.previousqodOptionDao().updateOption(1, arrayList.get(i).Options.get(j).OptId);
                                mainDatabase.previousqodQuestionDao().updateQuestionCorrect(1, arrayList.get(i).QuestionId);
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return previousList_db_beans;
        }

        @Override
        protected void onPostExecute(ArrayList<PreviousList_db_bean> savedArrayList) {
            // Posts only the rows that saved without an exception, as a type 1 list, even when it
            // is empty.
            setObserver(savedArrayList);
        }

    }

    private void getPreviousQuesionList(final int tabId, final boolean showProgress) {
        showHideProgress(showProgress);
        RestApiController restApiController = RestApiController.getInstance(getApplication());
        // PageSize is fixed at 15, and PageNo is whatever the latest paginated load set.
        String params = "?PartnerId=" + partnerid.PartnerID + "&TabID=" + tabId + "&StudentId=" + SessionManager.getInstance(getApplication()).getStudentId() + "&PageNo=" + pageNo + "&PageSize=15";
        restApiController.get(CommonUtils.REST_API + "GetPreviousQODQuestionClass" + params, new IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray jsonArray) {
                showHideProgress(false);
                Gson gson = new Gson();
                Type listType = new TypeToken<Collection<PreviousList_db_bean>>() {
                }.getType();
                ArrayList<PreviousList_db_bean> arrayList = gson.fromJson(jsonArray.toString(), listType);
                new savePreviousQuestion(arrayList, tabId).execute();
                // An empty response still runs the save, which deletes the tab's stored rows and
                // posts an empty list.
                if (arrayList.size() == 0) {
                    Toast.makeText(getApplication(), "No Previous Question Found.", Toast.LENGTH_SHORT).show();
                }
                arrayList.clear();

            }

            @Override
            public void onErrorResponse(String errorMessage) {
                // An error only hides the progress; nothing else is posted, so rows already shown
                // stay on screen.
                showHideProgress(false);
            }
        });
    }

    private void showHideProgress(boolean showProgress) {
        PreviousQODViewData previousQODViewData = new PreviousQODViewData();
        previousQODViewData.type = showProgress ? ObserverConstants.ProgressDialog.showProgres : ObserverConstants.ProgressDialog.dismissProgress;
        // setValue must run on the main thread.
        previousQODViewModel.setValue(previousQODViewData);
    }

    private void setObserver(ArrayList<PreviousList_db_bean> questionList_db_beans) {
        PreviousQODViewData previousQODViewData = new PreviousQODViewData();
        previousQODViewData.type = 1;
        previousQODViewData.questionList_db_beans = questionList_db_beans;
        previousQODViewModel.setValue(previousQODViewData);
    }

    public void onPreviousNextButtonClick(boolean isPrevious) {
        // Example: with 5 questions at index 4, Next makes 5, which is set back to 4 with a toast
        // and nothing is posted; Previous at 0 goes to -1 and is reset to 0. The list is null
        // until the first load finishes, so navigation must wait for it.
        currentQuestionIndex = isPrevious ? currentQuestionIndex - 1 : currentQuestionIndex + 1;
        if (!isPrevious && currentQuestionIndex >= getQuestionList_db_beans().size()) {
            Toast.makeText(getApplication(), "You are on Last Question.", Toast.LENGTH_SHORT).show();
            currentQuestionIndex = getQuestionList_db_beans().size() - 1;
        } else if (isPrevious && currentQuestionIndex <= -1) {
            currentQuestionIndex = 0;
            Toast.makeText(getApplication(), "You are on First Question.", Toast.LENGTH_SHORT).show();
        } else {
            setQuestionObserver();
        }
    }

    private void setQuestionObserver() {
        PreviousQODViewData previousQODViewData = new PreviousQODViewData();
        previousQODViewData.type = 2;
        // When the index is out of range, the type 2 message still goes out with a null question.
        if (getQuestionList_db_beans().size() > 0 && currentQuestionIndex < getQuestionList_db_beans().size())
            previousQODViewData.questionList_db_bean = getQuestionList_db_beans().get(currentQuestionIndex);
        previousQODViewModel.setValue(previousQODViewData);
    }

    public static class PreviousQODViewData {
        public int type;
        public boolean isSuccess;
        public ArrayList<PreviousList_db_bean> questionList_db_beans;
        public PreviousList_db_bean questionList_db_bean;
    }

}
