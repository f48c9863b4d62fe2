/*
 * The screen first calls getTestPlayerViewModel to observe the single LiveData, then runs the
 * inner tasks. getSectionFromServer tries the sections stored by InsertTestDataInDB and falls back
 * to a GET request when none are usable. countQuestionsType and submitTest read the Room tables in
 * the background. Every result is posted with setValue from onPreExecute, onPostExecute or a
 * request callback, and the progress show and hide are posted through the same LiveData.
 */
package com.velvoto.ViewModel;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tech.restapi.IResponseListener;
import com.tech.restapi.RestApiController;
import com.tech.sharInstitute.InsertTestDataInDB;
import com.velvoto.Activity.Online_ExamActivity;
import com.velvoto.Bean.MatrixOptionItem;
import com.velvoto.Bean.OptionsItem;
import com.velvoto.Bean.TestSectionBean;
import com.zalvitec.Bean.Question;
import com.zalvitec.RoomDatabase.MainDatabase;
import com.zalvitec.prefrence.DatabaseManager;
import com.zalvitec.prefrence.SessionManager;
import com.zalvitec.util.CommonUtils;
import com.zalvitec.util.ObserverConstants;
import com.zalvitec.util.partnerid;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * Backs the online exam screen: loads the test's sections, counts the questions by status for
 * the submit dialog, and builds the answer and time strings of a submission. Each result goes to
 * one LiveData as a TestPlayerData whose type says what it carries.
 */
public class TestPlayerViewModel extends AndroidViewModel {

    /**
     * Created lazily by its getter. The posting methods use the field directly, so the getter must
     * be called before any task or request posts.
     */
    private MutableLiveData<TestPlayerData> testPlayerViewModel;

    public TestPlayerViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<TestPlayerData> getTestPlayerViewModel() {
        if (testPlayerViewModel == null) {
            testPlayerViewModel = new MutableLiveData<>();
        }
        return testPlayerViewModel;
    }

    /**
     * Looked up from DatabaseManager with the application context on each call, and used inside
     * doInBackground.
     */
    private MainDatabase database() {
        return DatabaseManager.getInstance(getApplication()).getMainDatabase();
    }

    /** Type 20 shows the progress indicator and 21 hides it. */
    private void showHideProgress(boolean isShow) {
        TestPlayerData value = new TestPlayerData();
        value.type = isShow ? ObserverConstants.ProgressDialog.showProgres : ObserverConstants.ProgressDialog.dismissProgress;
        testPlayerViewModel.setValue(value);
    }

    /** Type 1 carries the section list. */
    private void setSections(boolean isSuccess, ArrayList<TestSectionBean> arrayList) {
        TestPlayerData value = new TestPlayerData();
        value.type = ObserverConstants.OnlineExamActivity.setData;
        value.isSuccess = isSuccess;
        value.arrayList = arrayList;
        testPlayerViewModel.setValue(value);
    }

    private ArrayList<TestSectionBean> parseSections(String json) {
        return new Gson().fromJson(json, new TypeToken<ArrayList<TestSectionBean>>() {
        }.getType());
    }

    /**
     * The testId is trimmed, so " 15 " is sent as TestID=15. Progress is hidden before the section
     * result is posted, whether the request succeeds or fails.
     */
    private void getTestSection(String testId) {
        showHideProgress(true);
        String params = "?PartnerId=" + partnerid.PartnerID + "&TestID=" + testId.trim() + "&StudentId="
                + SessionManager.getInstance(getApplication()).getStudentId();
        RestApiController.getInstance(getApplication()).get(CommonUtils.REST_API + "GetTestSection" + params, new IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray response) {
                showHideProgress(false);
                try {
                    setSections(true, parseSections(response.toString()));
                } catch (Exception e) {
                    // A reply that does not parse as a section array is reported the same way as a
                    // failed request.
                    setSections(false, null);
                }
            }

            @Override
            public void onErrorResponse(String error) {
                showHideProgress(false);
                setSections(false, null);
            }
        });
    }

    /** Stored sections are used unless the test is new; otherwise they come from the server. */
    @SuppressLint("StaticFieldLeak")
    public class getSectionFromServer extends AsyncTask<Void, Void, Void> {

        /**
         * The work is done in onPostExecute, which starts InsertTestDataInDB's getTestSection task
         * from the main thread.
         */
        private final String testId;

        public getSectionFromServer(String testId) {
            this.testId = testId;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            InsertTestDataInDB insertTestDataInDB = new InsertTestDataInDB(getApplication());
            insertTestDataInDB.new getTestSection(testId, (sectionPresent, data) -> {
                // sectionPresent is true only when rows are stored. The static
                // Online_ExamActivity.isNew flag skips them and forces a server fetch.
                if (sectionPresent && !Online_ExamActivity.isNew) {
                    try {
                        setSections(true, parseSections(data));
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                getTestSection(testId);
            }).execute();
        }
    }

    /**
     * Counts the stored questions by status (0 skipped, 1 unattempted, 2 marked, 3 attempted) and
     * posts them as type 3.
     */
    @SuppressLint("StaticFieldLeak")
    public class countQuestionsType extends AsyncTask<Void, Void, TestPlayerData> {

        private final boolean isTimeOver;
        private final String testId;

        public countQuestionsType(boolean isTimeOver, String testId) {
            this.isTimeOver = isTimeOver;
            this.testId = testId;
        }

        @Override
        protected TestPlayerData doInBackground(Void... voids) {
            TestPlayerData value = new TestPlayerData();
            value.type = 3;
            value.isTimeOver = isTimeOver;
            // Each question raises totalCount. Statuses outside 0–3 raise only totalCount:
            // statuses 0, 3, 3, 2, 5 give total 5, skipped 1, attempted 2, marked 1, unattempted
            // 0.
            for (Question question : database().questionListDao().fetchAllQuestions(testId)) {
                value.totalCount++;
                if (question.questionStatus == 0) value.skippedCount++;
                else if (question.questionStatus == 1) value.unattemptedCount++;
                else if (question.questionStatus == 2) value.markedCount++;
                else if (question.questionStatus == 3) value.attemptedCount++;
            }
            return value;
        }

        @Override
        protected void onPostExecute(TestPlayerData value) {
            // Posted on the main thread, as setValue requires.
            testPlayerViewModel.setValue(value);
        }
    }

    /**
     * Builds "questionId-answer;" for every question (selected option ids joined by commas, matrix
     * choices as "(optionId:subId,subId)", the typed text for type 2) and "questionId-seconds;" for
     * the time spent, without the last ';', and posts them as type 4.
     */
    @SuppressLint("StaticFieldLeak")
    public class submitTest extends AsyncTask<Void, Void, TestPlayerData> {

        private final String testId;

        public submitTest(String testId) {
            this.testId = testId;
        }

        @Override
        protected void onPreExecute() {
            // Progress is shown on the main thread before the background work starts.
            showHideProgress(true);
        }

        @Override
        protected TestPlayerData doInBackground(Void... voids) {
            TestPlayerData value = new TestPlayerData();
            value.type = ObserverConstants.OnlineExamActivity.submitTest;
            try {
                MainDatabase mainDatabase = database();
                StringBuilder answers = new StringBuilder();
                StringBuilder times = new StringBuilder();
                for (Question question : mainDatabase.questionListDao().fetchAllQuestions(testId)) {
                    int questionId = question.getQuestionId();
                    ArrayList<OptionsItem> options = (ArrayList) mainDatabase.optionItemDao().fetchAllOptionList(questionId, testId);
                    StringBuilder optionIds = new StringBuilder();
                    // Type 2 answers are the text stored on the first option. With no option or
                    // null text the entry is just "12-".
                    if (question.getQuestionType() == 2) {
                        if (options.size() > 0 && options.get(0).getOptionText() != null) {
                            optionIds.append(options.get(0).getOptionText());
                        }
                    } else {
                        for (OptionsItem option : options) {
                            // Only options whose selected flag is 1 contribute; a question with
                            // none selected gives "12-".
                            if (option.getQuestionSelected() != 1) {
                                continue;
                            }
                            // Row 30 of question 7, with cells 50 and 52 selected, gives "(30:50"
                            // and then ",52"; the closing parenthesis is added below, so the entry
                            // is "7-(30:50,52)".
                            if (question.getQuestionType() == 3 && option.getColumnNumber() == 1) {
                                StringBuilder matrix = new StringBuilder();
                                for (MatrixOptionItem matrixItem : mainDatabase.matrixOptionItemDao().fetchAllMatrixOption(testId, questionId, option.getOptId())) {
                                    if (matrixItem.getIsOptionSelected() == 1) {
                                        matrix.append(matrix.length() == 0 ? "(" + option.getOptId() + ":" : ",").append(matrixItem.getMatrixOptionId());
                                    }
                                }
                                // A selected row with no selected cell adds nothing, not even a
                                // comma.
                                if (matrix.length() > 0) {
                                    optionIds.append(optionIds.length() > 0 ? "," : "").append(matrix).append(")");
                                }
                            } else {
                                // Plain choices are joined by commas: options 45 and 46 give
                                // "12-45,46".
                                optionIds.append(optionIds.length() > 0 ? "," : "").append(option.getOptId());
                            }
                        }
                    }
                    // Every question adds an entry, so the separator goes before every entry
                    // except the first: "12-45,46;7-(30:50,52)" with times "12-30;7-45".
                    if (answers.length() > 0) {
                        answers.append(";");
                        times.append(";");
                    }
                    answers.append(questionId).append("-").append(optionIds);
                    times.append(questionId).append("-").append(question.getTimePerQuestion());
                }
                value.isSuccess = true;
                value.finaloptionid = answers.toString();
                value.secondsperquestion = times.toString();
            } catch (Exception e) {
                e.printStackTrace();
                // isSuccess stays false, and both strings stay null.
                value.result = "Unable to submit the test, please try again";
            }
            return value;
        }

        @Override
        protected void onPostExecute(TestPlayerData value) {
            // Hiding progress is posted first, so the observer receives the submission value last.
            showHideProgress(false);
            testPlayerViewModel.setValue(value);
        }
    }

    /**
     * type selects which fields apply: 1 the section list, 3 the question counts, 4 a
     * submission, 20 and 21 show and hide progress.
     */
    public static class TestPlayerData {

        /**
         * isSuccess applies to types 1 and 4, isTimeOver to type 3. The counts are set only for
         * type 3, arrayList for type 1, and the three strings for type 4.
         */
        public boolean isSuccess, isTimeOver;
        public int type, totalCount, markedCount, attemptedCount, unattemptedCount, skippedCount;
        public ArrayList<TestSectionBean> arrayList;
        public String finaloptionid, secondsperquestion, result;
    }
}
