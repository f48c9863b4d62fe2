/*
 * Loads the question-of-the-day tabs and questions and submits a student's answer, reporting every
 * outcome to the screen through one LiveData of QODViewData events told apart by their type code.
 * The flow starts at getLocalTabs, which reads the tabs cached for a date and, if there are none,
 * fetches them with getQODTabs. A fetch caches the tabs, publishes them, then joins their ids in
 * fetchQuestion and requests the questions with getQODQuestionsList. getQODViewModel has to run
 * before any other call, because it creates the LiveData and assigns mainDatabase, which every
 * database step uses. tabList_db_beans and questionList are indexed by the same position.
 */
package com.zenbemex;

import android.app.Application;
import android.os.AsyncTask;
import android.widget.Toast;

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
import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;

import org.json.JSONArray;

public class QODViewModel extends AndroidViewModel {

    /**
     * Created lazily in getQODViewModel. Each publish sets a fresh QODViewData, so observers get
     * one event at a time and read the fields that match its type.
     */
    private MutableLiveData<QODViewData> qodViewData;
    /**
     * Assigned only in getQODViewModel, and reassigned on every call to it.
     */
    private MainDatabase mainDatabase;

    /**
     * Position-aligned with questionList: getQuestionData and insertQODResponse use one index into
     * both lists.
     */
    private ArrayList<TabList_db_bean> tabList_db_beans;

    public ArrayList<TabList_db_bean> getTabList_db_beans() {
        return tabList_db_beans;
    }

    public void setTabList_db_beans(ArrayList<TabList_db_bean> tabList_db_beans) {
        this.tabList_db_beans = tabList_db_beans;
    }
    private ArrayList<QuestionList_db_bean> questionList;

    public ArrayList<QuestionList_db_bean> getQuestionList() {
        return questionList;
    }

    public void setQuestionList(ArrayList<QuestionList_db_bean> questionList) {
        this.questionList = questionList;
    }

    public QODViewModel(Application application) {
        super(application);

    }

    /**
     * Repeat calls return the same LiveData but fetch the database instance again.
     */
    public MutableLiveData<QODViewData> getQODViewModel() {
        if (qodViewData == null) {
            qodViewData = new MutableLiveData<>();
        }
        mainDatabase = DatabaseManager.getInstance(getApplication()).getMainDatabase();
        return qodViewData;
    }

    /**
     * Shows progress, then requests the tab list for the partner. On success it parses the array
     * into beans, caches them in the background, stores and publishes them as type 1, then chains
     * the question request. On error it only hides progress. currentDate is the date the cached
     * rows are stamped with.
     */
    private void getQODTabs(String currentDate) {

        showHideProgress(true);
        RestApiController.getInstance(getApplication()).get(CommonUtils.REST_API + "GetListOfQODTabs?PartnerId=" + partnerid.PartnerID, new IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray responseArray) {
                showHideProgress(false);

                Gson gson = new Gson();
                Type type = new TypeToken<Collection<TabList_db_bean>>() {
                }.getType();
                ArrayList<TabList_db_bean> arrayListTemp = gson.fromJson(responseArray.toString(), type);

                // The same bean objects go on to the screen, so the currentDate that saveTabList
                // writes into each bean also appears on the beans the observer holds.
                new saveTabList(arrayListTemp, currentDate).execute();
                setTabList_db_beans(arrayListTemp);
                setTabObserver(arrayListTemp);
                fetchQuestion(arrayListTemp, currentDate);

            }

            @Override
            public void onErrorResponse(String errorMessage) {
                showHideProgress(false);
            }
        });
    }

    /**
     * Joins every tab's QuestionOfDayId with commas; for ids 4, 7 and 9 the result is "4,7,9". The
     * empty-string check decides whether a comma is needed before the next id.
     */
    private void fetchQuestion(ArrayList<TabList_db_bean> arrayListTemp, String currentDate) {
        String qodTabIDs = "";
        for (int i = 0; i < arrayListTemp.size(); i++) {
            if (qodTabIDs.equalsIgnoreCase("")) {
                qodTabIDs = qodTabIDs + arrayListTemp.get(i).QuestionOfDayId;
            } else {
                qodTabIDs = qodTabIDs + "," + arrayListTemp.get(i).QuestionOfDayId;
            }
        }

        // An empty tab list yields an empty string, and no question request is made.
        if (qodTabIDs.length() >= 1) {
            getQODQuestionsList(qodTabIDs, currentDate);
        }

    }

    /**
     * Requests the questions for the joined tab ids and the session's student id. On success it
     * caches the questions and their options, stores the list, and publishes the first question
     * paired with the first tab.
     */
    private void getQODQuestionsList(String tabIds, String currentDate) {

        showHideProgress(true);
        RestApiController restApiController = RestApiController.getInstance(getApplication());
        String querky = "?PartnerId=" + partnerid.PartnerID + "&TabID=" + tabIds + "&StudentId=" + SessionManager.getInstance(getApplication()).getStudentId();
        restApiController.get(CommonUtils.REST_API + "GetGetQODQuestionClass" + querky, new IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray responseArray) {
                showHideProgress(false);

                Gson gson = new Gson();
                Type type = new TypeToken<Collection<QuestionList_db_bean>>() {
                }.getType();
                ArrayList<QuestionList_db_bean> arrayListTemp = gson.fromJson(responseArray.toString(), type);

                new saveQODQuestion(arrayListTemp, currentDate).execute();
                setQuestionList(arrayListTemp);
                if (arrayListTemp.size() != 0) {
                    // Relies on tabList_db_beans having been set and being non-empty, because
                    // index 0 of both lists is paired.
                    setQuestionObserver(getQuestionList().get(0), getTabList_db_beans().get(0));
                }
            }

            @Override
            public void onErrorResponse(String errorMessage) {
                showHideProgress(false);
            }
        });
    }

    /**
     * Only the question list is bounds-checked, so the tab list needs at least as many entries.
     * With 3 questions, positions 0 to 2 publish and position 3 returns silently.
     */
    public void getQuestionData(int position) {

        if (position >= getQuestionList().size()) {
            return;
        }

        setQuestionObserver(getQuestionList().get(position), getTabList_db_beans().get(position));
    }

    /**
     * Reads today's questions and their options from the database on the calling thread, unlike
     * the AsyncTask reads elsewhere. It then joins the chosen option ids for the question at
     * position and submits them. If no option is chosen, it shows a toast and sends nothing.
     */
    void insertQODResponse(String today, int position, String studentId, String deviceID) {


        RestApiController restApiController = RestApiController.getInstance(getApplication());
        // position indexes this database list as well as the tab list, so the stored order has to
        // match the tab order.
        ArrayList<QuestionList_db_bean> questions = (ArrayList<QuestionList_db_bean>) mainDatabase.qodQuestionDao().fetchQuestionList_db_beans(today);

        for (int i = 0; i < questions.size(); i++) {
            questions.get(i).Options = (ArrayList<QODOptionBean>) mainDatabase.qodOptionDao().fetchAllOptionList(questions.get(i).QuestionId);
        }

        String selectedOption = "";

        // Collects options flagged questionSelected == 1, so options 11 and 14 give "11,14".
        for (int k = 0; k < questions.get(position).Options.size(); k++) {

            if (questions.get(position).Options.get(k).questionSelected == 1) {
                if (selectedOption.equalsIgnoreCase("")) {
                    selectedOption = "" + questions.get(position).Options.get(k).OptId;
                } else {
                    selectedOption = selectedOption + "," + questions.get(position).Options.get(k).OptId;
                }
            }
        }

        // Returns before progress is shown, so no hide event is needed.
        if (selectedOption.equalsIgnoreCase("")) {
            Toast.makeText(getApplication(), "Select Option", Toast.LENGTH_SHORT).show();
            return;
        }

        showHideProgress(true);
        String qodQuestionsQuery = "?TabID=" + getTabList_db_beans().get(position).QuestionOfDayId + "&QID=" + questions.get(position).QuestionId + "&OptionId=" + selectedOption + "&StudentId=" + studentId + "&DeviceId=" + deviceID;

        // selectedOption is reassigned in the loop, so the anonymous listener needs this final
        // copy.
        final String finalSelectedOption = selectedOption;
        restApiController.get(CommonUtils.REST_API + "InsertQODResponce" + qodQuestionsQuery, new IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray responseArray) {
                showHideProgress(false);
                try {

                    // The local selection is saved before the status is read, so it is stored even
                    // when the server's status is not "1".
                    new updateQuestionAnswerSelected(finalSelectedOption, questions.get(position).QuestionId).execute();

                    // Every element of the response array publishes its own submit event.
                    for (int t = 0; t < responseArray.length(); t++) {
                        if (responseArray.getJSONObject(t).getString("Status").equalsIgnoreCase("1")) {
                            // A status of "1" with both display codes "1", or answer "1" and
                            // explanation "2", gives type 3. Both "2" gives type 4 with the
                            // end-time text. Any other combination publishes nothing.
                            if (getTabList_db_beans().get(position).AnswerDisplayTime.equalsIgnoreCase("1") && getTabList_db_beans().get(position).ExplDisplayTime.equalsIgnoreCase("1")) {
                                setSubmitObserver(3, "Success", "Thank You for your response.","", finalSelectedOption);
                            } else if (getTabList_db_beans().get(position).AnswerDisplayTime.equalsIgnoreCase("2") && getTabList_db_beans().get(position).ExplDisplayTime.equalsIgnoreCase("2")) {
                                // A non-numeric EndTime throws and is caught below, so no event is
                                // published. An EndTime of "18.30" becomes "6.30" followed by "
                                // pm".
                                String endText = endTimeText(Double.parseDouble(getTabList_db_beans().get(position).EndTime));
                                setSubmitObserver(4, "Success", "Thank You for your response, you will get the correct answer after " + endText + " pm", "You will get the correct answer and solutions after " + endText + " pm", finalSelectedOption);
                            } else if (getTabList_db_beans().get(position).AnswerDisplayTime.equalsIgnoreCase("1") && getTabList_db_beans().get(position).ExplDisplayTime.equalsIgnoreCase("2")) {
                                setSubmitObserver(3, "Success", "Thank You for your response.","", finalSelectedOption);
                            }
                        } else {
                            setSubmitObserver(5, "Alert", "You have already submitted your response for this Question.","", finalSelectedOption);

                        }
                    }
                } catch (Exception e) {
                    // Progress has already been hidden, so a JSON or parse failure leaves the
                    // screen with no result event.
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(String errorMessage) {
                showHideProgress(false);
            }
        });

    }

    /**
     * Publishes a result event: type 3, 4 or 5 from insertQODResponse, with the title, message,
     * extra info text and the submitted option ids.
     */
    private void setSubmitObserver(int type, String title, String message,String infoText, String selectedOption) {
        QODViewData data = new QODViewData();
        data.type = type;
        data.title = title;
        data.message = message;
        data.infoText=infoText;
        data.selectedOption = selectedOption;
        qodViewData.setValue(data);
    }

    /**
     * Type 1 event carrying the whole tab list.
     */
    private void setTabObserver(ArrayList<TabList_db_bean> arrayListTemp) {
        QODViewData data = new QODViewData();
        data.tabList_db_beans = arrayListTemp;
        data.type = 1;
        qodViewData.setValue(data);
    }

    /**
     * Type 2 event carrying one question and the tab it belongs to.
     */
    private void setQuestionObserver(QuestionList_db_bean questionList_db_bean, TabList_db_bean tabList_db_bean) {
        QODViewData data = new QODViewData();
        data.type = 2;
        data.tabList_db_bean = tabList_db_bean;
        data.questionList_db_bean = questionList_db_bean;
        qodViewData.setValue(data);
    }

    // Type 20 shows the progress indicator, 21 hides it.
    private void showHideProgress(boolean show) {
        QODViewData data = new QODViewData();
        data.type = show ? ObserverConstants.ProgressDialog.showProgres : ObserverConstants.ProgressDialog.dismissProgress;
        qodViewData.setValue(data);
    }


    /**
     * One event for the observer; which fields are filled depends on type. isSuccess is not set
     * anywhere in this class.
     */
    public class QODViewData {
        public int type;
        public String title;
        public String message;
        public String infoText;
        public boolean isSuccess;
        public ArrayList<TabList_db_bean> tabList_db_beans;
        public QuestionList_db_bean questionList_db_bean;
        public String selectedOption;
        public TabList_db_bean tabList_db_bean;
    }

    /**
     * Loads the questions cached for the date and attaches each one's options. An empty cache
     * falls back to fetchQuestion over the network. A non-empty cache only stores the list and,
     * unlike the network path, publishes no question event.
     */
    private class getQuestionList extends AsyncTask<Void, Void, ArrayList<QuestionList_db_bean>> {
        private String currentDate;
        ArrayList<TabList_db_bean> tabList_db_beans;

        getQuestionList(ArrayList<TabList_db_bean> arrayListTemp, String currentDate) {
            this.tabList_db_beans = arrayListTemp;
            this.currentDate = currentDate;
        }

        @Override
        protected ArrayList<QuestionList_db_bean> doInBackground(Void... params) {
            ArrayList<QuestionList_db_bean> arrayList = (ArrayList<QuestionList_db_bean>) mainDatabase.qodQuestionDao().fetchQuestionList_db_beans(currentDate);

            for (int i = 0; i < arrayList.size(); i++) {
                arrayList.get(i).Options = (ArrayList<QODOptionBean>) mainDatabase.qodOptionDao().fetchAllOptionList(arrayList.get(i).QuestionId);
            }
            return arrayList;
        }

        @Override
        protected void onPostExecute(ArrayList<QuestionList_db_bean> list) {
            super.onPostExecute(list);

            if (list.size() == 0) {
                fetchQuestion(tabList_db_beans, currentDate);
            } else {

                setQuestionList(list);
            }
        }
    }

    /**
     * Public entry point of the loading flow. It reads the tabs cached for the date and calls
     * getQODTabs when there are none. Otherwise it publishes and stores the cached tabs, then
     * loads their questions.
     */
    public class getLocalTabs extends AsyncTask<Void, Void, ArrayList<TabList_db_bean>> {
        String currentDate;

        public getLocalTabs(String currentDate) {
            this.currentDate = currentDate;
        }

        @Override
        protected ArrayList<TabList_db_bean> doInBackground(Void... params) {
            return (ArrayList<TabList_db_bean>) mainDatabase.tabListDao().fetchTabList(currentDate);
        }

        @Override
        protected void onPostExecute(ArrayList<TabList_db_bean> list) {
            super.onPostExecute(list);

            if (list.size() == 0) {
                getQODTabs(currentDate);
            } else {

                setTabObserver(list);
                setTabList_db_beans(list);
                new getQuestionList(list, currentDate).execute();
            }
        }
    }

    private class saveTabList extends AsyncTask<Void, Void, Void> {

        ArrayList<TabList_db_bean> tabList_db_beans;
        String currentDate;

        saveTabList(ArrayList<TabList_db_bean> tabList_db_beans, String currentDate) {
            this.tabList_db_beans = tabList_db_beans;
            this.currentDate = currentDate;
        }

        @Override
        protected Void doInBackground(Void... params) {

            // This delete takes no date, unlike the question cache, which is cleared per date.
            mainDatabase.tabListDao().deleteTabList();

            for (int i = 0; i < tabList_db_beans.size(); i++) {
                tabList_db_beans.get(i).currentDate = currentDate;
            }

            mainDatabase.tabListDao().insertMultipleListRecord(tabList_db_beans);

            return null;
        }
    }

    /**
     * Replaces the questions cached for the date, then rebuilds each question's option rows.
     */
    private class saveQODQuestion extends AsyncTask<Void, Void, Void> {

        ArrayList<QuestionList_db_bean> arrayListTemp;
        String currentDate;

        saveQODQuestion(ArrayList<QuestionList_db_bean> arrayListTemp, String currentDate) {
            this.arrayListTemp = arrayListTemp;
            this.currentDate = currentDate;
        }

        @Override
        protected Void doInBackground(Void... params) {
            mainDatabase.qodQuestionDao().deleteQuestionCurrentDate(currentDate);

            for (int i = 0; i < arrayListTemp.size(); i++) {
                arrayListTemp.get(i).date = currentDate;
            }
            mainDatabase.qodQuestionDao().insertMultipleListRecord(arrayListTemp);


            // A failure here stops the option rows for the remaining questions, but the question
            // rows inserted above stay.
            try {
                for (int k = 0; k < arrayListTemp.size(); k++) {
                    mainDatabase.qodOptionDao().deleteOptionTableByQUestionID(arrayListTemp.get(k).QuestionId);
                    // A subjective question gets one option row that holds only its question id.
                    if (arrayListTemp.get(k).QuestionType == QuestionListFragment.QUESTIONTYPE_SUBJECTIVE) {
                        QODOptionBean qodOptionBean = new QODOptionBean();
                        qodOptionBean.questionId = arrayListTemp.get(k).QuestionId;
                        mainDatabase.qodOptionDao().insertMultipleRecord(qodOptionBean);

                    } else if (arrayListTemp.get(k).Options != null) {
                        for (int i = 0; i < arrayListTemp.get(k).Options.size(); i++) {
                            QODOptionBean qodOptionBean = new QODOptionBean();
                            qodOptionBean = arrayListTemp.get(k).Options.get(i);
                            qodOptionBean.questionId = arrayListTemp.get(k).QuestionId;
                            mainDatabase.qodOptionDao().insertMultipleRecord(qodOptionBean);

                            // Marks the option whose OptId as a string equals AnswerId: OptId 12
                            // matches AnswerId "12". This uses the two-argument updateOption, not
                            // the three-argument one used in updateOptionValue.
                            if (("" + arrayListTemp.get(k).Options.get(i).OptId).equalsIgnoreCase(arrayListTemp.get(k).AnswerId)) {
                                mainDatabase.qodOptionDao().updateOption(1, arrayListTemp.get(k).Options.get(i).OptId);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            return null;
        }
    }

    /**
     * Stores the comma-joined option ids that were submitted against the question id.
     */
    private class updateQuestionAnswerSelected extends AsyncTask<Void, Void, Void> {

        int questionId;
        String answerId;

        updateQuestionAnswerSelected(String selectedOption, int questionId) {
            this.answerId = selectedOption;
            this.questionId = questionId;
        }

        @Override
        protected Void doInBackground(Void... params) {
            mainDatabase.qodQuestionDao().updateQuestionSelected(answerId, questionId);
            return null;
        }
    }

    /**
     * Writes one option's value for the question at position in questionList, so that list has to
     * be loaded with its Options. For a question that is not multi-choice, every option of it is
     * first set to 0, so only the chosen option keeps a non-zero value.
     */
    public class updateOptionValue extends AsyncTask<Void, Void, Void> {

        int value;
        int optId;
        int position;

        public updateOptionValue(int value, int position, int optId) {
            this.value = value;
            this.optId = optId;
            this.position = position;
        }

        @Override
        protected Void doInBackground(Void... params) {

            if (!getQuestionList().get(position).IsMultiChoice) {
                for (int i = 0; i < getQuestionList().get(position).Options.size(); i++) {
                    mainDatabase.qodOptionDao().updateOption(0, getQuestionList().get(position).QuestionId, getQuestionList().get(position).Options.get(i).OptId);
                }
            }

            mainDatabase.qodOptionDao().updateOption(value, getQuestionList().get(position).QuestionId, optId);
            return null;
        }
    }

    /** An end time such as 23.59 as the screens show it before " pm": "11.59". */
    static String endTimeText(double endTime) {
        // Values below 13 pass through unchanged: 12.3 gives "12.30" and 9 gives "9.00". Locale.US
        // keeps "." as the separator whatever the device locale.
        return String.format(Locale.US, "%.2f", endTime >= 13 ? endTime - 12 : endTime);
    }
}
