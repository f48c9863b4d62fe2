/*
 * Runs a question-bank test player: it keeps the loaded questions, the current question index and
 * the current section index, and reports every change to the screen through one MutableLiveData of
 * SuperAwesomeData whose type field tells the event apart. The type values used are 1 (sent with a
 * section index), 2 (submit result), 3 (section-wise boundary), 4 (empty list), 5 (popup list), 6
 * (question display), 7 (toast text), 8 (response percentage), plus the progress show and dismiss
 * codes. getSuperAwesomeViewModel has to be called first, because it sets mainDatabase and creates
 * the LiveData that every observer helper writes to. Questions come from the Room database through
 * InsertTestDataInDB tasks or from REST calls, and the chosen question always passes through
 * getQuestionData to become display HTML. Answers, bookmarks and time are written back by
 * AsyncTasks on the thread pool, and a successful submit deletes the test's local rows.
 */
package com.quariDor;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.widget.Toast;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.common.core.RecyclerViewListItem;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quariDor.model.AnsKeysItems;
import com.tech.dips.R;
import com.tech.imageLoder.FileCache;
import com.tech.internetconnection.Connection;
import com.tech.restapi.IResponseListener;
import com.tech.restapi.IResponsePostListener;
import com.tech.restapi.RestApiController;
import com.tech.sharInstitute.InsertTestDataInDB;
import com.velvoto.Activity.SuperAwesomeCardFragment;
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

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuestionBankViewModel extends AndroidViewModel {
    /**
     * Single channel for all UI events; every helper calls setValue, which LiveData only accepts
     * on the main thread, so those helpers must be reached from main-thread callbacks such as
     * onPostExecute.
     */
    private MutableLiveData<SuperAwesomeData> superAwesomeViewModel;
    /**
     * Stays null until the first load, then is replaced as a whole by each setQuestions call;
     * currentQuesIndex indexes into this list, not into the whole test.
     */
    private ArrayList<Question> questions;
    private ArrayList<TestSectionBean> sectionList;
    /**
     * Last status passed to setQuestionOption or setCurrentQuestionStatus; SetBookmark captures it
     * so that unmarking restores this status instead of 2.
     */
    private int questStatFroMark;
    /**
     * True after the user picks an option or types non-empty subjective text, and reset on every
     * next or previous move; setCurrentQuestionStatus writes each option's selection only while it
     * is true.
     */
    private boolean isOptionChanged;
    private int currentQuesIndex = 0;
    /**
     * Index into sectionList; it picks the section whose questions are loaded and is used as the
     * subType of type 1 events.
     */
    private int currentSectionIndex = 0;
    private MainDatabase mainDatabase;
    /**
     * True once the popup list has merged questions from several sections, false once a single
     * section is loaded; onClickNextPrevButton uses it to work out the last valid index.
     */
    private boolean isAllQuestions = false;
    /**
     * Rebuilt in place by prepareUserAnsKeys, so callers that hold this list see it change on the
     * next call.
     */
    public List<RecyclerViewListItem> userAnsKeysItems = new ArrayList<>();
    /**
     * Returned by prepareAnsKeys as the same instance every time; its contents are replaced on
     * each call.
     */
    private final List<RecyclerViewListItem> ansKeysItems = new ArrayList<>();

    public QuestionBankViewModel(Application application) {
        super(application);
    }


    public ArrayList<Question> getQuestions() {
        return questions;
    }

    public int getCurrentQuesIndex() {
        return currentQuesIndex;
    }

    public void setCurrentQuesIndex(int currentQuesIndex) {
        this.currentQuesIndex = currentQuesIndex;
    }

    private boolean isAllQuestions() {
        return isAllQuestions;
    }

    private void setAllQuestions(boolean allQuestions) {
        isAllQuestions = allQuestions;
    }

    private ArrayList<TestSectionBean> getSectionList() {
        return sectionList;
    }

    private void setSectionList(ArrayList<TestSectionBean> sectionList) {
        this.sectionList = sectionList;
    }

    private void setOptionChanged(boolean optionChanged) {
        isOptionChanged = optionChanged;
    }

    private void setQuestions(ArrayList<Question> questions) {
        this.questions = questions;
    }

    /**
     * Starts the section-list fetch without waiting for it, so sectionList may still be null when
     * this returns. The starting section comes from the stored "sectioncount" preference (0 if
     * absent). The passed index is used only in resume mode.
     */
    public MutableLiveData<SuperAwesomeData> getSuperAwesomeViewModel(String testId, int index) {
        getTestSectionList(testId);
        currentSectionIndex = getSectionCount(testId);
        if (Test_player_Activity.currentViewType == Test_player_Activity.RESUME)
            currentQuesIndex = index;
        mainDatabase = DatabaseManager.getInstance(getApplication()).getMainDatabase();
        // The LiveData is created once and reused, so repeated calls keep the same observers
        // attached.
        if (superAwesomeViewModel == null)
            superAwesomeViewModel = new MutableLiveData<>();
        return superAwesomeViewModel;
    }

    //interface of question data
    public interface QuestionDataInterface {
        /**
         * Callback shape: a success flag plus the question list it produced.
         */
        void onSuccess(boolean issuccess, ArrayList<Question> questionList);
    }


    /**
     * Adds the given seconds to the time already stored for the current question, e.g. a stored 40
     * plus 15 writes 55. It takes currentQuesIndex when it is created and reads questions when it
     * runs on the pool thread.
     */
    private class updateTimePerQuestion extends AsyncTask<Void, Void, Void> {
        String testId;
        int timePerQuestion;

        /**
         * Captured at construction, so this task must be created before currentQuesIndex moves;
         * onClickNextPrevButton relies on that order.
         */
        private final int quesIndex = currentQuesIndex;

        updateTimePerQuestion(String testId, int timePerQuestion) {
            this.testId = testId;
            this.timePerQuestion = timePerQuestion;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // The index can fall outside the list if the list was replaced before the task ran;
            // out-of-range or empty lists skip the write.
            if (questions != null && questions.size() != 0 && quesIndex >= 0 && quesIndex < questions.size()) {
                // Read and write are two separate DAO calls, so two tasks for the same question
                // running at once can both read the old total.
                int totalSec = timePerQuestion + mainDatabase.questionListDao().getPerQuestionTime(testId, questions.get(quesIndex).getQuestionId());
                mainDatabase.questionListDao().updateTimePerQuestion(totalSec, questions.get(quesIndex).getQuestionId(), testId);
            }
            return null;
        }
    }


    /**
     * Loads one section's questions. doInBackground only records the section index on the pool
     * thread, and onPostExecute starts the database lookup by type and then chooses between cached
     * and server data.
     */
    public class getTestQuestions extends AsyncTask<Void, Void, Void> {
        private final boolean isCalledFromButton;
        private final int quesType;
        private final String sectionId;
        private final String testId;
        private final int sectionIndex;


        public getTestQuestions(String sectionId, String testId, int sectionIndex, int quesType, boolean isCalledFromButton) {
            this.sectionId = sectionId;
            this.testId = testId;
            this.sectionIndex = sectionIndex;
            this.isCalledFromButton = isCalledFromButton;
            this.quesType = quesType;
            // Marks single-section mode, so the last-question clamp uses this section's count
            // rather than the whole test's.
            setAllQuestions(false);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Set before the lookup finishes so that setQuestionData numbers the questions from
            // this section.
            currentSectionIndex = sectionIndex;
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            new InsertTestDataInDB(getApplication()).new GetTestQuestionsByType(testId, sectionId, quesType, (issuccess, response) -> {
                // A failed lookup is treated the same as having no cached questions.
                if (!issuccess) response = null;
                // Online: a new attempt always fetches from the server; otherwise cached data is
                // used when present and the server only when it is not. Offline with no cache,
                // nothing is posted to the observer.
                if (Connection.getInstance(getApplication()).isOnline()) {
                    if (Test_player_Activity.isNew) {
                        getTestQuestions(sectionId, testId);
                    } else {
                        if (response != null) {
                            setQuestionData(response, isCalledFromButton, testId);
                        } else {
                            getTestQuestions(sectionId, testId);
                        }
                    }
                } else if (response != null) {
                    setQuestionData(response, isCalledFromButton, testId);
                }


            }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * Builds the list behind the popup: all questions, marked ones, or another filter type code,
     * for the whole test or only the current section depending on the section-wise setting.
     */
    public class getPopupListQuestions extends AsyncTask<Void, Void, ArrayList<Question>> {
        int type;
        boolean isFromPreview;
        String testId;

        public getPopupListQuestions(int type, boolean isFromPreview, String testId) {
            this.type = type;
            this.isFromPreview = isFromPreview;
            this.testId = testId;
            // onPostExecute shows the first entry of the new list, so the index starts at 0.
            currentQuesIndex = 0;
            setAllQuestions(true);
            // For tests that are not section-wise, the section is reset here and then taken from
            // the first result in doInBackground.
            if (!SessionManager.getInstance(getApplication()).getissectionwisetest(testId))
                currentSectionIndex = 0;
        }

        @Override
        protected ArrayList<Question> doInBackground(Void... voids) {
            ArrayList<Question> list = new ArrayList<>();
            // Not section-wise: every section is queried in order and the results are concatenated
            // into one list.
            if (!SessionManager.getInstance(getApplication()).getissectionwisetest(testId)) {
                int p = 0;
                for (int i = 0; i < getSectionList().size(); i++) {
                    ArrayList<Question> listQuestion;
                    if (type == Test_player_Activity.ALLQUESTIONS) {
                        listQuestion = (ArrayList<Question>) mainDatabase.questionListDao().fetchQuestions(testId, getSectionList().get(i).getID());
                    } else if (type == Test_player_Activity.MARKED) {
                        listQuestion = (ArrayList<Question>) mainDatabase.questionListDao().fetchSectionMarkedQuestions(testId, getSectionList().get(i).getID());
                    } else {
                        listQuestion = (ArrayList<Question>) mainDatabase.questionListDao().fetchSectionFilterQuestions(testId, type, getSectionList().get(i).getID());
                    }
                    // p sums the question counts of earlier sections so that indexes become
                    // test-wide; with counts 10 and 8, a question stored with index 3 in the
                    // second section becomes 13 with sectionIndex 1. The first section's entries
                    // are left as stored.
                    if (i != 0) {
                        p += getSectionList().get(i - 1).getQuestionCount();
                        for (int j = 0; j < listQuestion.size(); j++) {
                            listQuestion.get(j).questionIndex = listQuestion.get(j).questionIndex + p;
                            listQuestion.get(j).sectionIndex = i;
                        }
                    }
                    list.addAll(listQuestion);
                }
            } else {
                // Section-wise: only the current section is queried; this path needs sectionList
                // to be loaded and currentSectionIndex to be in range.
                if (type == Test_player_Activity.ALLQUESTIONS) {
                    list = (ArrayList<Question>) mainDatabase.questionListDao().fetchQuestions(testId, getSectionList().get(currentSectionIndex).getID());
                } else if (type == Test_player_Activity.MARKED) {
                    list = (ArrayList<Question>) mainDatabase.questionListDao().fetchSectionMarkedQuestions(testId, getSectionList().get(currentSectionIndex).getID());
                } else {
                    list = (ArrayList<Question>) mainDatabase.questionListDao().fetchSectionFilterQuestions(testId, type, getSectionList().get(currentSectionIndex).getID());
                }
            }
            if (list.size() != 0) {
                if (!SessionManager.getInstance(getApplication()).getissectionwisetest(testId)) {
                    // In merged mode the section follows the first question returned.
                    currentSectionIndex = list.get(0).sectionIndex;
                }
                //set question option
                for (int i = 0; i < list.size(); i++) {
                    // Options are loaded per question from the database; questions of type 3 also
                    // get sub-options, but only for options in column 1.
                    list.get(i).Options = (ArrayList<OptionsItem>) mainDatabase.optionItemDao().fetchAllOptionList(list.get(i).getQuestionId(), testId);
                    if (list.get(i).getQuestionType() == 3) {
                        for (int k = 0; k < list.get(i).Options.size(); k++) {
                            if (list.get(i).Options.get(k).getColumnNumber() == 1)
                                list.get(i).Options.get(k).matrixOptionItems = (ArrayList<MatrixOptionItem>) mainDatabase.matrixOptionItemDao().fetchAllMatrixOption(testId, list.get(i).getQuestionId(), list.get(i).Options.get(k).getOptId());
                        }
                    }
                }
            }

            return list;
        }

        @Override
        protected void onPostExecute(ArrayList<Question> questionArrayList) {
            // Order matters: the list is replaced first, then the section event (type 1), then the
            // popup payload (type 5), and the first question is shown last.
            setQuestions(questionArrayList);
            setObserver(true, "", currentSectionIndex, 1);
            setPopUpObserver(questionArrayList, type, isFromPreview);
            if (questionArrayList.size() != 0)
                getQuestionData(questions.get(0), testId);
        }
    }

    /**
     * Writes a bookmark toggle for the question current at construction. Marking sets status 2;
     * unmarking restores the status captured from questStatFroMark. Both are applied to the
     * in-memory question and the database.
     */
    public class SetBookmark extends AsyncTask<Void, Void, Void> {
        String testId;
        boolean isMarked;
        // Taken when the task is created, so a move to another question before it runs does not
        // change the row written.
        private final Question question = questions.size() != 0 ? questions.get(currentQuesIndex) : null;
        /**
         * Captured together with the question, so a later setQuestionOption call does not change
         * what an unmark restores. The initializer above calls questions.size(), so questions must
         * already be loaded when this task is built.
         */
        private final int unmarkedStatus = questStatFroMark;

        public SetBookmark(boolean isMarked, String testId) {
            this.testId = testId;
            this.isMarked = isMarked;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            if (question != null) {
                if (isMarked) {
                    // Changing the in-memory object as well keeps the displayed list in step with
                    // the database without reloading it.
                    question.questionStatus = 2;
                    mainDatabase.questionListDao().updateQuestionStatus(2, question.getQuestionId(), testId);
                } else {
                    question.questionStatus = unmarkedStatus;
                    mainDatabase.questionListDao().updateQuestionStatus(unmarkedStatus, question.getQuestionId(), testId);
                }
                // Bookmark flag and status are written in separate DAO calls, after the status.
                question.isQuestionMarked = isMarked ? 1 : 0;
                mainDatabase.questionListDao().updateBookmark(testId, question.getQuestionId(), isMarked ? 1 : 0);
            }

            return null;
        }
    }

    /**
     * One task with two modes picked by constructor: an option's selected value keyed by string
     * question id and option id, or a question's status keyed by int question id and test id.
     */
    private class updateOptionValue extends AsyncTask<Void, Void, Void> {
        boolean isOptionUpdate;
        int value, optionId;
        String questionId;
        private int questionId1;
        private String testId;


        updateOptionValue(boolean isOptionUpdate, int value, String questionId, int optionId) {
            this.value = value;
            this.questionId = questionId;
            this.optionId = optionId;
            this.isOptionUpdate = isOptionUpdate;
        }

        updateOptionValue(boolean isOptionUpdate, int value, int questionId1, String testId) {
            this.value = value;
            this.questionId1 = questionId1;
            this.testId = testId;
            this.isOptionUpdate = isOptionUpdate;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // The flag decides which of the two constructors' fields are meaningful; the other
            // mode's fields keep their defaults.
            if (isOptionUpdate) {
                mainDatabase.optionItemDao().updateOptionValue(value, questionId, optionId);
            } else {
                mainDatabase.questionListDao().updateQuestionStatus(value, questionId1, testId);
            }
            return null;
        }
    }


    /**
     * Writes one matrix sub-option tick, mirrors it on the current question in memory, and returns
     * whether any sub-option in that row is still ticked.
     */
    private class updateMatrixOption extends AsyncTask<Void, Void, Boolean> {
        int mainOptionId, matrixOptionId, optionPosition, matrixOptionPosition;
        boolean isChecked;
        String testId;
        String questionId;

        updateMatrixOption(int mainOptionId, int matrixOptionId, boolean isChecked, String testId, String questionId, int optionPosition, int matrixOptionPosition) {
            this.mainOptionId = mainOptionId;
            this.matrixOptionId = matrixOptionId;
            this.testId = testId;
            this.isChecked = isChecked;
            this.questionId = questionId;
            this.matrixOptionPosition = matrixOptionPosition;
            this.optionPosition = optionPosition;
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            // The database row is written before the in-memory copy; both use positions from the
            // caller, so the current question must have those option and sub-option positions.
            mainDatabase.matrixOptionItemDao().updateMatrixOption(isChecked ? 1 : 0, mainOptionId, matrixOptionId, testId, questionId);
            questions.get(currentQuesIndex).Options.get(optionPosition).matrixOptionItems.get(matrixOptionPosition).setIsOptionSelected(isChecked ? 1 : 0);
            boolean isHasCorrect = false;
            // Scans the row after the change: with three sub-options where only the second was
            // ticked, unticking it leaves none ticked and returns false.
            for (int i = 0; i < questions.get(currentQuesIndex).Options.get(optionPosition).matrixOptionItems.size(); i++) {
                if (questions.get(currentQuesIndex).Options.get(optionPosition).matrixOptionItems.get(i).getIsOptionSelected() == 1) {
                    isHasCorrect = true;
                    break;
                }
            }
            return isHasCorrect;
        }

        @Override
        protected void onPostExecute(Boolean isHasCorrect) {
            // The main option's value follows the row: 1 if any sub-option is ticked, else 0.
            new updateOptionValue(true, isHasCorrect ? 1 : 0, questionId, mainOptionId).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            // The question status written here is whatever is in memory; this task does not change
            // it.
            new updateOptionValue(false, questions.get(currentQuesIndex).questionStatus, questions.get(currentQuesIndex).getQuestionId(), testId).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * Persists the text of an option, used for subjective answers.
     */
    private class updateOptionText extends AsyncTask<Void, Void, Void> {
        int optionId;
        String questionId, text;


        updateOptionText(String text, String questionId, int optionId) {
            this.optionId = optionId;
            this.questionId = questionId;
            this.text = text;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            mainDatabase.optionItemDao().updateOptionText(text, questionId, optionId);
            return null;
        }
    }

    /**
     * One payload class for every event; only the fields for the given type are filled, and the
     * rest keep their defaults (null, false or 0).
     */
    public static class SuperAwesomeData {
        public boolean isSuccess, isFromPreview;
        public String result, sectionId, BodyText, BodyTextLinear, groupText, explanation, matrixQuestionType, subjectiveText;
        public boolean isSubjective, markQuestion, isMulti;
        public int type, index, value, subType, singleQuestionType;
        public ArrayList<OptionsItem> optionsItems;
        public ArrayList<Question> questions;
        public int questionId;
    }


    /**
     * Posts one response as a single-element "QuestionBank" array and reports the server's
     * percentage as a type 8 event; the progress indicator is shown first and hidden in both
     * callbacks.
     */
    public void syncResponseToServer(String testId, String questionId, String responseId, String correctOptionId, int timeSpent) {
        showHideProgress(true);
        RestApiController controller = RestApiController.getInstance(getApplication());
        JSONObject jsonObject = new JSONObject();
        try {
            JSONArray testJsonArray = new JSONArray();
            JSONObject jsonObjectArr = new JSONObject();
            jsonObjectArr.put("Partnerid", partnerid.PartnerID);
            jsonObjectArr.put("StudentId", SessionManager.getInstance(getApplication()).getStudentId());
            // questionId must be numeric; Integer.parseInt throws NumberFormatException, which the
            // JSONException catch below does not handle.
            jsonObjectArr.put("QuestionID", Integer.parseInt(questionId));
            jsonObjectArr.put("TestId", testId);
            jsonObjectArr.put("IsFromAndroid", 0);
            jsonObjectArr.put("TimeSpent", timeSpent);
            // Local time in the device's zone, written without an offset.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
            jsonObjectArr.put("ResponseTime", format.format(new Date()));

            // A comma means several ids, sent as a string under the Multi key; "" is sent as an
            // empty string; anything else is parsed as an int. For example "12,15" becomes
            // MultiResponseID "12,15" and "12" becomes ResponseID 12.
            if (correctOptionId.contains(",")) {
                jsonObjectArr.put("MultiCorrectOptionID", correctOptionId);
            } else if (correctOptionId.equals(""))
                jsonObjectArr.put("CorrectOptionID", "");
            else {
                jsonObjectArr.put("CorrectOptionID", Integer.parseInt(correctOptionId));
            }
            if (responseId.contains(",")) {
                jsonObjectArr.put("MultiResponseID", responseId);
            } else if (responseId.equals(""))
                jsonObjectArr.put("ResponseID", "");
            else {
                jsonObjectArr.put("ResponseID", Integer.parseInt(responseId));
            }
            testJsonArray.put(jsonObjectArr);
            jsonObject.put("QuestionBank", testJsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        controller.postJson(CommonUtils.REST_API + "SaveQuestionBankResponse", jsonObject, new IResponsePostListener() {
            @Override
            public void onSuccessResponse(JSONObject response) {
                try {
                    showHideProgress(false);
                    String message = response.optString("Message");
                    String status = response.optString("Status");
                    // Only a Message of "Percentage" counts as success; then Status gets a "%"
                    // suffix, so a Status of 75 becomes "75%".
                    if (message.equalsIgnoreCase("Percentage")) {
                        status = status + "%";
                        setObserver(true, status, currentSectionIndex, 8);
                    } else {
                        setObserver(false, getApplication().getString(R.string.try_again), currentSectionIndex, 8);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(String error) {
                // On error only the progress indicator is hidden; no type 8 event is posted.
                showHideProgress(false);
            }
        });

    }

    /**
     * Runs on the pool, and sectionList is replaced only on success, so a failure keeps the
     * previous list, which may be null.
     */
    private void getTestSectionList(String testId) {
        new InsertTestDataInDB(getApplication()).new getTestSection(testId, (issuccess, response) -> {
            if (issuccess) {
                // The anonymous TypeToken subclass keeps the generic List<TestSectionBean> type so
                // that Gson can build the list elements.
                Type type = new TypeToken<List<TestSectionBean>>() {
                }.getType();
                setSectionList(new Gson().fromJson(response, type));
            }
        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    /**
     * Reads the preference file "TestQuestions" under the key "sectioncount" plus the test id,
     * defaulting to 0; the result is used as a starting section index.
     */
    private int getSectionCount(String testId) {
        SharedPreferences sharedPreferences = getApplication().getSharedPreferences("TestQuestions", Context.MODE_PRIVATE);
        return sharedPreferences.getInt("sectioncount" + testId, 0);
    }

    /**
     * Moves one question back or forward, crossing into the neighbouring section when the move
     * runs past either end of the list and the test is not section-wise.
     */
    public void onClickNextPrevButton(boolean isPrevious, String testId, int quesType, int timePerQuestion) {
        setOptionChanged(false);
        // Must come before the index changes, because the task captures currentQuesIndex at
        // construction and so records time for the question being left.
        new updateTimePerQuestion(testId, timePerQuestion).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        int total;
        currentQuesIndex = currentQuesIndex + (isPrevious ? -1 : 1);
        // Section-wise tests never cross sections here: out of range, type 3 is posted and the
        // index is clamped back (0 going back, the last index going forward) before returning.
        if (SessionManager.getInstance(getApplication()).getissectionwisetest(testId)) {
            if (currentQuesIndex >= 0 && currentQuesIndex < questions.size()) {
            } else {
                setObserver(true, "", currentSectionIndex, 3);
                if (isPrevious) {
                    currentQuesIndex = 0;
                } else {
                    currentQuesIndex--;
                }
                return;
            }
        }

        // Past the end going forward.
        if (!isPrevious && currentQuesIndex >= questions.size()) {
            // Last section, or a test with only one section: the index stays on the last question
            // and the user is told, both by a direct Toast and by a type 7 event.
            if (currentSectionIndex == getSectionList().size() - 1 || getSectionList().size() == 1) {
                Toast.makeText(getApplication(), getApplication().getString(R.string.last_question), Toast.LENGTH_SHORT).show();
                setToastObserver(getApplication().getString(R.string.last_question));
                setOptionChanged(true);
                // In merged mode the last index is the sum of all section counts minus 1, e.g.
                // counts 10 and 8 give 17; otherwise it is the current section's count minus 1.
                if (isAllQuestions()) {
                    total = 0;
                    for (int i = 0; i < getSectionList().size(); i++) {
                        total = total + getSectionList().get(i).getQuestionCount();
                    }
                } else {
                    total = getSectionList().get(currentSectionIndex).getQuestionCount();
                }
                currentQuesIndex = total - 1;
                // For filtered lists the section counts do not match the list, so the list size
                // decides instead.
                if (quesType != Test_player_Activity.ALLQUESTIONS) {
                    currentQuesIndex = getQuestions().size() - 1;
                }
            } else {
                // Moves to the next section at its first question; the type 1 event goes out
                // before the new questions load.
                currentSectionIndex = currentSectionIndex + 1;
                currentQuesIndex = 0;
                setObserver(true, "", currentSectionIndex, 1);
                // currentViewType is passed as the question-type filter, and isCalledFromButton is
                // true.
                new getTestQuestions(getSectionList().get(currentSectionIndex).getID(), testId, currentSectionIndex, Test_player_Activity.currentViewType, true).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        } else if (isPrevious && currentQuesIndex <= -1) {
            if (currentSectionIndex == 0) {
                // Only a direct Toast is shown here; no type 7 event is posted in this case.
                Toast.makeText(getApplication(), getApplication().getString(R.string.first_question), Toast.LENGTH_SHORT).show();
                currentQuesIndex = 0;
                setOptionChanged(true);
            } else {
                currentSectionIndex = currentSectionIndex - 1;
                // Set to the previous section's last question before it loads, e.g. a count of 8
                // gives 7; setQuestionData later shows the question at this index.
                currentQuesIndex = getSectionList().get(currentSectionIndex).getQuestionCount();
                currentQuesIndex = currentQuesIndex - 1;
                setObserver(true, "", currentSectionIndex, 1);
                new getTestQuestions(getSectionList().get(currentSectionIndex).getID(), testId, currentSectionIndex, Test_player_Activity.currentViewType, true).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        } else {
            // Within range: section-wise tests keep the current section, while merged lists take
            // the section from the question itself.
            if (SessionManager.getInstance(getApplication()).getissectionwisetest(testId)) {
                setObserver(true, "", currentSectionIndex, 1);
            } else {
                currentSectionIndex = questions.get(currentQuesIndex).sectionIndex;
                setObserver(true, "", questions.get(currentQuesIndex).sectionIndex, 1);
            }
            getQuestionData(questions.get(currentQuesIndex), testId);
        }
    }

    /**
     * Type 7 payload that carries only the message.
     */
    private void setToastObserver(String msg) {
        SuperAwesomeData superAwesomeData = new SuperAwesomeData();
        superAwesomeData.type = 7;
        superAwesomeData.result = msg;
        superAwesomeViewModel.setValue(superAwesomeData);
    }

    /**
     * Stores subjective text in the question's first option. Non-empty text after trimming marks
     * the answer as changed; blank text resets the in-memory status to 0 before it is written.
     */
    public void setSubjectiveAnswerText(String text, String testId) {
        if (text.trim().length() > 0) {
            setOptionChanged(true);
        } else {
            questions.get(currentQuesIndex).questionStatus = 0;
            setOptionChanged(false);
        }
        // Options must hold at least one entry, because the answer text lives in position 0.
        questions.get(currentQuesIndex).Options.get(0).setOptionText(text);
        OptionsItem item = questions.get(currentQuesIndex).Options.get(0);
        // The status written is the in-memory value: unchanged for non-empty text, 0 for blank
        // text.
        new updateOptionValue(false, questions.get(currentQuesIndex).questionStatus, questions.get(currentQuesIndex).getQuestionId(), testId).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        new updateOptionText(item.getOptionText(), item.getQuestionId(), Integer.parseInt(item.getSectionId())).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Thin wrapper that hands all arguments to updateMatrixOption.
     */
    public void matrixQuestionSelection(int mainOptionId, int matrixOptionId, boolean isChecked, String testId, String questionId, int optionPosition, int matrixOptionPosition) {
        new updateMatrixOption(mainOptionId, matrixOptionId, isChecked, testId, questionId, optionPosition, matrixOptionPosition).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Applies a tap to the current question's options and records questStatFroMark as the status
     * to use when persisting.
     */
    public void setQuestionOption(String ids, boolean isChecked, String testId, int questStatFroMark) {
        try {
            this.questStatFroMark = questStatFroMark;
            setOptionChanged(true);
            // Single choice: every option is cleared first, and then those whose id is in ids are
            // set, so ids "4" with isChecked leaves only option 4 selected. Multi choice: other
            // options keep their state. Null or blank ids in single-choice mode clear every
            // option.
            for (OptionsItem item : questions.get(currentQuesIndex).Options) {
                if (!questions.get(currentQuesIndex).isIsMultiChoice())
                    item.setQuestionSelected(0);
                if (ids != null && !ids.trim().equals("") && CommonUtils.containsId(ids, item.getOptId())) {
                    item.setQuestionSelected(isChecked ? 1 : 0);
                }
            }
            // Bookmarked questions keep the new selection in memory only; this call does not write
            // it, and their status stays as bookmarking set it.
            if (questions.get(currentQuesIndex).isQuestionMarked != 1)
                setCurrentQuestionStatus(testId, questStatFroMark);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Writes the current question's status and, while isOptionChanged is set, each option's
     * selection. Without the flag no option is written and the loop stops at the first selected
     * option.
     */
    private void setCurrentQuestionStatus(String testId, int questStatFroMark) {
        if (questions != null && questions.size() != 0 && currentQuesIndex < questions.size()) {
            // Overwrites the status that SetBookmark will capture, so a getQuestionData call
            // (which passes 0) makes a later unmark restore 0.
            this.questStatFroMark = questStatFroMark;
            for (OptionsItem item : questions.get(currentQuesIndex).Options) {
                if (isOptionChanged)
                    new updateOptionValue(true, item.getQuestionSelected(), item.getQuestionId(), item.getOptId()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                if (item.getQuestionSelected() == 1)
                    if (!isOptionChanged) {
                        break;
                    }
            }
            // The status is set in memory and in the database, always on the question at
            // currentQuesIndex.
            questions.get(currentQuesIndex).questionStatus = questStatFroMark;
            new updateOptionValue(false, questStatFroMark, questions.get(currentQuesIndex).getQuestionId(), testId).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * Numbers a section's questions test-wide and shows the one at currentQuesIndex. With earlier
     * sections of 10 and 8 questions and currentSectionIndex 2, l is 18 and the first question
     * gets index 19, because numbering is 1-based.
     */
    private void setQuestionData(ArrayList<Question> list, boolean isCalledFromBtn, String testId) {
        int l = 0;
        for (int k = 0; k < currentSectionIndex; k++) {
            l = l + getSectionList().get(k).getQuestionCount();
        }

        // Clears the bookmark flag for all of the test's questions in the database; the loaded
        // objects keep their own isQuestionMarked.
        mainDatabase.questionListDao().updateBookmarkByTestId(testId, 0);

        for (int i = 0; i < list.size(); i++) {
            list.get(i).questionIndex = l + i + 1;
            list.get(i).sectionIndex = currentSectionIndex;
            // Each loaded question starts with status 1.
            list.get(i).questionStatus = 1;
        }

        try {
            setQuestions(list);
            if (list.size() != 0) {
                // currentQuesIndex must be within the new list; onClickNextPrevButton presets it
                // to 0 or to the section's last index, and an out-of-range value ends in the catch
                // below without posting anything.
                getQuestionData(getQuestions().get(currentQuesIndex), testId);
            } else {
                SuperAwesomeData superAwesomeData = new SuperAwesomeData();
                superAwesomeData.type = 4;
                superAwesomeViewModel.setValue(superAwesomeData);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Server fetch. Shows the question at the current index and saves the raw JSON to the database afterwards.
     * Unlike setQuestionData, it does not renumber the questions.
     */
    private void getTestQuestions(String sectionId, String testId) {
        showHideProgress(true);
        RestApiController controller = RestApiController.getInstance(getApplication());
        // The test id is trimmed, but no part of the query is URL-encoded.
        String params = "?PartnerId=" + partnerid.PartnerID + "&TestID=" + testId.trim() + "&SectionId=" + sectionId + "&StudentId=" + SessionManager.getInstance(getApplication()).getStudentId();
        controller.get(CommonUtils.REST_API + "GetTestQuestions" + params, new IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray jsonArray) {
                showHideProgress(false);
                Type type = new TypeToken<List<Question>>() {
                }.getType();
                // The server array is parsed with the same Gson element type that the cache uses.
                ArrayList<Question> list = new Gson().fromJson(jsonArray.toString(), type);
                setQuestions(list);
                if (list.size() != 0) {
                    // Keeps the index inside the new list: index 7 with 5 questions becomes 4.
                    currentQuesIndex = Math.min(currentQuesIndex, list.size() - 1);
                    getQuestionData(getQuestions().get(currentQuesIndex), testId);
                } else {
                    SuperAwesomeData superAwesomeData = new SuperAwesomeData();
                    superAwesomeData.type = 4;
                    superAwesomeViewModel.setValue(superAwesomeData);
                }
                //save test to db
                new InsertTestDataInDB(getApplication()).new saveTestQuestion(jsonArray.toString(), testId, sectionId).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }

            @Override
            public void onErrorResponse(String error) {
                showHideProgress(false);
            }
        });
    }


    /**
     * Submits the whole attempt and reports the result as a type 2 event with subType 0.
     */
    public void submitTest(String testId, String studentId, String startDate, String endDate, String userResponse, long totalTimeSpend, String timeSpend) {
        showHideProgress(true);
        RestApiController controller = RestApiController.getInstance(getApplication());
        Map<String, Object> map = new HashMap<>();
        map.put("PartnerId", partnerid.PartnerID);
        map.put("TestID", testId.trim());
        map.put("StudentId", studentId);
        map.put("Startdate", startDate);
        map.put("EndDate", endDate);
        map.put("UserResponce", userResponse);
        map.put("elapsedSec", totalTimeSpend);
        map.put("TimeSpend", timeSpend);
        // The map is sent as the JSON body; elapsedSec goes as a long and TimeSpend as the
        // caller's string.
        controller.postJson(CommonUtils.REST_API + "SubmitTestNew", map, new IResponsePostListener() {
            @Override
            public void onSuccessResponse(JSONObject jsonObject) {
                try {
                    showHideProgress(false);
                    String message = jsonObject.getString("Message");
                    String status = jsonObject.getString("Status");
                    // Only Status "1" counts as success: the test's local rows are deleted and the
                    // server's Message is posted. Missing keys make getString throw and take the
                    // failure path in the catch.
                    if (status != null && status.equalsIgnoreCase("1")) {
                        new DeleteTableByTestID(testId).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        setObserver(true, message, 0, 2);
                    } else {
                        setObserver(false, getApplication().getString(R.string.try_again), 0, 2);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    setObserver(false, getApplication().getString(R.string.try_again), 0, 2);
                }
            }

            @Override
            public void onErrorResponse(String error) {
                showHideProgress(false);
                setObserver(false, getApplication().getString(R.string.try_again), 0, 2);
            }
        });
    }

    /**
     * position is a test-wide number used to find the section, while index is the position in the
     * current list. With counts 10 and 8, position 12 skips section 0 (total 10) and stops at
     * section 1 (total 18). A position beyond every section leaves the section unchanged.
     */
    public void onFilterItemClick(String testId, int index, int position) {
        if (!SessionManager.getInstance(getApplication()).getissectionwisetest(testId)) {
            int total = 0;
            for (int i = 0; i < getSectionList().size(); i++) {
                total = total + getSectionList().get(i).getQuestionCount();
                if (position < total) {
                    currentSectionIndex = i;
                    break;
                }
            }
        }
        // Section-wise tests skip the lookup above and keep the current section.
        currentQuesIndex = index;
        getQuestionData(questions.get(index), testId);
        setObserver(true, "", currentSectionIndex, 1);
    }

    /**
     * Rebuilds the display payload for the current question; questions must be non-null, and
     * nothing happens when it is empty.
     */
    public void setFont(String testId) {
        if (questions.size() != 0) {
            getQuestionData(questions.get(currentQuesIndex), testId);
        }
    }

    /**
     * Removes the test's rows from the four tables: the test list entry, its questions, its
     * options and its matrix options.
     */
    private class DeleteTableByTestID extends AsyncTask<Void, Void, Void> {
        String testId;

        DeleteTableByTestID(String testId) {
            this.testId = testId;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            mainDatabase.daoAccess().deleteSingleTestListTable(testId);
            mainDatabase.questionListDao().deleteTableByTestId(testId);
            mainDatabase.optionItemDao().deleteTableByTestId(testId);
            mainDatabase.matrixOptionItemDao().deleteTableByTestId(testId);
            return null;
        }
    }

    /**
     * Builds the display payload for one question. Hindi text is used only when the user chose it
     * and the question has it; image URLs are pointed at the test's local folder. Failures are
     * printed and nothing is posted.
     */
    private void getQuestionData(Question question, String testId) {
        try {
            // Hindi counts as available only when the Hindi body is non-null, not the literal
            // "null", and longer than 5 characters; the result is kept in a static flag of the
            // fragment.
            SuperAwesomeCardFragment.isTextInHindiSupported = question.getBodyTextHindi() != null && !question.getBodyTextHindi().equalsIgnoreCase("null") && question.getBodyTextHindi().length() > 5;
            boolean isHindi = SuperAwesomeCardFragment.isTextInHindi && SuperAwesomeCardFragment.isTextInHindiSupported;
            boolean isBookMarked = question.isQuestionMarked == 1;
            // A rough plain-text version of the body, with &nbsp; turned into a space and &amp;
            // into '&'. The linear version keeps the markup.
            String full_html = (isHindi ? question.getBodyTextHindi() : question.getBodyText()).replaceAll("\n", " ").replaceFirst("^\\s*<[^>]*>", " ").replaceAll("&nbsp;", " ").replaceAll("&amp;", "&");
            String full_html_linear = (isHindi ? question.getBodyTextHindi() : question.getBodyText());
            String url = CommonUtils.getTestFileContentPath(getApplication(), "/" + testId).getAbsolutePath();
            // replaceAll treats testBaseUrl as a regular expression; every match becomes a file
            // URL under the test's content folder, so images load from the device.
            full_html_linear = full_html_linear.replaceAll("" + FileCache.testBaseUrl, "file:///" + url + "/");
            // A missing group text in the chosen language becomes "" before the same URL rewrite.
            String group_html = (isHindi ? question.getGroupTextHindi() != null ? question.getGroupTextHindi() : "" : question.getGroupText() != null ? question.getGroupText() : "").replaceAll("" + FileCache.testBaseUrl, "file:///" + url + "/");

            // Type 2 is shown as subjective: the answer text comes from the first option, no
            // options list is sent, and this path does not call setCurrentQuestionStatus.
            if (question.getQuestionType() == 2) {
                setObserver(full_html, full_html_linear, group_html, true, isBookMarked, question.questionIndex, question.Options.get(0).getOptionText(), null, false, question.getQuestionType(), question.getDisplayType(), question.getQuestionId(), question.getExpl());
            } else {
                // Fresh OptionsItem objects carry the rewritten HTML so that the stored option
                // text is left unchanged; matrixOptionItems is assigned, not copied, so both lists
                // refer to the same sub-options.
                ArrayList<OptionsItem> options = new ArrayList<>();
                if (question.Options != null) {
                    for (int i = 0; i < question.Options.size(); i++) {
                        String optionHtml = (isHindi ? question.Options.get(i).getOptionTextHindi() : question.Options.get(i).getOptionText());
                        String optionId = question.Options.get(i).getOptId() + "";
                        optionHtml = optionHtml.replaceAll("" + FileCache.testBaseUrl, "file:///" + url + "/");
                        boolean isSelected = question.Options.get(i).getQuestionSelected() == 1;
                        OptionsItem optionsItem = new OptionsItem();
                        optionsItem.setQuestionId("" + question.getQuestionId());
                        optionsItem.setOptId(Integer.parseInt(optionId));

                        optionsItem.setMarker(question.Options.get(i).getMarker());
                        optionsItem.setOptionText(optionHtml);
                        optionsItem.setIsAnswer(question.Options.get(i).IsAnswer);
                        optionsItem.setQuestionSelected(isSelected ? 1 : 0);
                        optionsItem.setColumnNumber(question.Options.get(i).getColumnNumber());
                        optionsItem.matrixOptionItems = question.Options.get(i).matrixOptionItems;
                        options.add(optionsItem);
                    }
                }
                // Every display of a question that is not subjective writes status 0 for the
                // question at currentQuesIndex, and also writes its options while isOptionChanged
                // is set.
                setCurrentQuestionStatus(testId, 0);
                setObserver(full_html, full_html_linear, group_html, false, isBookMarked, question.questionIndex, "", options, question.isIsMultiChoice(), question.getQuestionType(), question.getDisplayType(), question.getQuestionId(), question.getExpl());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Type 6 payload; value carries the question's test-wide index, and the options are null for
     * subjective questions.
     */
    private void setObserver(String bodyText, String bodyTextLinear, String groupText, boolean isSubjective, boolean markQuestion, int value, String subjectiveText, ArrayList<OptionsItem> opt, boolean isMulti, int singleQuestionType, String matrixQuestionType, int question_id, String expl) {
        SuperAwesomeData superAwesomeData = new SuperAwesomeData();
        superAwesomeData.optionsItems = opt;
        superAwesomeData.type = 6;
        superAwesomeData.BodyText = bodyText;
        superAwesomeData.BodyTextLinear = bodyTextLinear;
        superAwesomeData.groupText = groupText;
        superAwesomeData.isSubjective = isSubjective;
        superAwesomeData.markQuestion = markQuestion;
        superAwesomeData.value = value;
        superAwesomeData.explanation = expl;
        superAwesomeData.isMulti = isMulti;
        superAwesomeData.subjectiveText = subjectiveText;
        superAwesomeData.singleQuestionType = singleQuestionType;
        superAwesomeData.matrixQuestionType = matrixQuestionType;
        superAwesomeData.questionId = question_id;
        superAwesomeViewModel.setValue(superAwesomeData);
    }

    /**
     * Type 5 payload; index carries the filter type rather than a position.
     */
    private void setPopUpObserver(ArrayList<Question> list, int type, boolean isFromPreview) {
        SuperAwesomeData superAwesomeData = new SuperAwesomeData();
        superAwesomeData.type = 5;
        superAwesomeData.index = type;
        superAwesomeData.isFromPreview = isFromPreview;
        superAwesomeData.questions = list;
        superAwesomeViewModel.setValue(superAwesomeData);
    }


    /**
     * Generic status event; subType is the section index for type 1, 0 for submit results.
     */
    private void setObserver(boolean isSuccess, String message, int subType, int type) {
        SuperAwesomeData superAwesomeData = new SuperAwesomeData();
        superAwesomeData.isSuccess = isSuccess;
        superAwesomeData.type = type;
        superAwesomeData.result = message;
        superAwesomeData.subType = subType;
        superAwesomeViewModel.setValue(superAwesomeData);
    }

    /**
     * Progress events reuse the payload with only the type set, using the show and dismiss codes.
     */
    private void showHideProgress(boolean isShow) {
        SuperAwesomeData superAwesomeData = new SuperAwesomeData();
        superAwesomeData.type = isShow ? ObserverConstants.ProgressDialog.showProgres : ObserverConstants.ProgressDialog.dismissProgress;
        superAwesomeViewModel.setValue(superAwesomeData);
    }

    /**
     * One answer-key entry per option, carrying its correct flag and marker with the last flag
     * false; the returned list is the shared field, cleared on each call.
     */
    public List<RecyclerViewListItem> prepareAnsKeys(List<OptionsItem> optionsItems) {

        ansKeysItems.clear();

        for (int i = 0; i < optionsItems.size(); i++) {
            ansKeysItems.add(new AnsKeysItems(optionsItems.get(i).getOptId(), optionsItems.get(i).isIsAnswer(), optionsItems.get(i).getMarker(), false));
        }
        return ansKeysItems;
    }

    /**
     * Selected and correct gives (true, true), selected and wrong gives (false, true), and
     * unselected gives (false, false) even when that option is an answer. With selectedAns "2",
     * correct option 3 and option 2 wrong, option 2 becomes (false, true) and option 3 becomes
     * (false, false).
     */
    public void prepareUserAnsKeys(List<OptionsItem> optionsItems, String selectedAns) {

        userAnsKeysItems.clear();
        for (int i = 0; i < optionsItems.size(); i++) {
            if (CommonUtils.containsId(selectedAns, optionsItems.get(i).getOptId()) && optionsItems.get(i).isIsAnswer()) {
                userAnsKeysItems.add(new AnsKeysItems(optionsItems.get(i).getOptId(), true, optionsItems.get(i).getMarker(), true));
            } else if (CommonUtils.containsId(selectedAns, optionsItems.get(i).getOptId()) && !optionsItems.get(i).isIsAnswer()) {
                userAnsKeysItems.add(new AnsKeysItems(optionsItems.get(i).getOptId(), false, optionsItems.get(i).getMarker(), true));
            } else {
                userAnsKeysItems.add(new AnsKeysItems(optionsItems.get(i).getOptId(), false, optionsItems.get(i).getMarker(), false));
            }
        }
    }
}
