/*
 * Runs the question flow of one online test screen. It keeps the section list, the questions now
 * in view and a current question and section index, and moves them on next/previous, filter and
 * section actions. Answers, status, bookmarks and time per question are saved to the local Room
 * database through short AsyncTasks. Every result reaches the screen as a SuperAwesomeData event
 * on one MutableLiveData. getSuperAwesomeViewModel must be called first, because it sets the
 * database and creates the LiveData that every event method writes to. Questions come from a local
 * cache or, when online, from the GetTestQuestions endpoint, and submitTest posts the answers.
 */
package com.velvoto.ViewModel;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.widget.Toast;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.android.exoplayer2.util.Log;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tech.dips.R;
import com.tech.imageLoder.FileCache;
import com.tech.internetconnection.Connection;
import com.tech.restapi.IResponseListener;
import com.tech.restapi.IResponsePostListener;
import com.tech.restapi.RestApiController;
import com.tech.sharInstitute.InsertTestDataInDB;
import com.velvoto.Activity.Online_ExamActivity;
import com.velvoto.Activity.SuperAwesomeCardFragment;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The inner tasks share the questions list, both indices and the event stream with the public
 * methods. Their onPostExecute callbacks run on the main thread and overwrite these fields when
 * they finish, so whichever load finishes last decides what is shown.
 */
public class SuperAwesomeViewModel extends AndroidViewModel {
    /**
     * All events go through this single LiveData. It is created in getSuperAwesomeViewModel, and
     * each event method calls setValue on it, which Android requires on the main thread.
     */
    private MutableLiveData<SuperAwesomeData> superAwesomeViewModel;
    /**
     * isOptionChanged is true after the current answer was edited, which makes
     * setCurrentQuestionStatus write each option row as well. isAllQuestions is set by the popup
     * list load and cleared by a single-section load. isPreviousQuestion holds the last navigation
     * direction and is read when a filtered section arrives.
     */
    private boolean isOptionChanged, isAllQuestions, isPreviousQuestion;
    private MainDatabase mainDatabase;
    /**
     * currentQuesIndex is a position in questions, not the displayed question number.
     * currentSectionIndex is a position in sectionList.
     */
    private int currentQuesIndex = 0, currentSectionIndex = 0;
    /**
     * getQuestionData treats this question type as subjective, and the typed answer is kept as the
     * text of the question's first option.
     */
    private int QUESTION_SUBJECTIVE = 2;
    /**
     * Set only by the getTestSectionList callback, so it stays null until that load succeeds.
     */
    private ArrayList<TestSectionBean> sectionList;
    /**
     * The questions being walked through now: one section, a filtered subset, or all sections
     * joined, depending on which load ran last.
     */
    private ArrayList<Question> questions;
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

    private ArrayList<Question> getQuestions() {
        return questions;
    }

    public SuperAwesomeViewModel(Application application) {
        super(application);

    }
    /**
     * The section list load is only started here, and its result arrives later on the main thread.
     * The database reference and the LiveData are ready before this method returns. The LiveData
     * is created only once, so repeated calls return the same stream.
     */
    public MutableLiveData<SuperAwesomeData> getSuperAwesomeViewModel(String testId) {
        getTestSectionList getTestSectionList = new getTestSectionList(testId);
        getTestSectionList.execute();
        // Restores the section index saved under "sectioncount" plus the test id, or 0 when
        // nothing was saved.
        currentSectionIndex = getSectionCount(testId);
        mainDatabase = DatabaseManager.getInstance(getApplication()).getMainDatabase();
        if (superAwesomeViewModel == null) {
            superAwesomeViewModel = new MutableLiveData<>();
        }
        return superAwesomeViewModel;
    }
    private int getSectionCount(String testId) {
        SharedPreferences sharedpreferences = getApplication().getSharedPreferences("TestQuestions", Context.MODE_PRIVATE);
        return sharedpreferences.getInt("sectioncount" + testId, 0);
    }
    /**
     * Saves the leaving question's status and time, moves currentQuesIndex by one, and then picks
     * a case. The case can be a section-switch prompt, a clamp at the first or last question, a
     * load of the neighbouring section, or showing the new question.
     */
    public void onClickNextPrevButton(boolean isPrevious, String testId, int currentViewType, int timePerQuestion) {
        isPreviousQuestion = isPrevious;
        // When an option was just changed, setQuestionOption has already saved the status, so it
        // is recomputed here only otherwise. The flag is then cleared for the next question.
        if (!isOptionChanged)
            setCurrentQuestionStatus(testId);
        setOptionChanged(false);
        // The task records currentQuesIndex when it is created, so this must happen before the
        // index moves on the next line. Otherwise the time would be added to the question being
        // entered.
        updateTimePerQuestion updateTimePerQuestion = new updateTimePerQuestion(testId, timePerQuestion);
        updateTimePerQuestion.execute();
        currentQuesIndex+=isPrevious? -1:1;
        // In a section-wise test the index is never allowed past either end. A dialog event asks
        // about switching sections, and the index goes back in range. With 10 questions at index
        // 9, Next makes it 10 and then 9 again, while Previous from 0 makes it -1 and then 0.
        if (SessionManager.getInstance(getApplication()).getissectionwisetest(testId) && (currentQuesIndex < 0 || currentQuesIndex >= questions.size())){
            setObserver(true,"", currentSectionIndex,ObserverConstants.SuperAwesome.switchSectionDialog);
            if (isPrevious)
                currentQuesIndex =0;
            else
                currentQuesIndex--;
        }
        else if (!isPrevious && currentQuesIndex >= questions.size()){
            // Past the last question of the last or only section, the index is held on the final
            // question, and the flag is set so the next click does not recompute the status.
            if (currentSectionIndex == (getSectionList().size() -1) || getSectionList().size() == 1){
                setToastObserver(getApplication().getString(R.string.last_question));
                setOptionChanged(true);
                int count = 0;
                // In all-questions mode the last index counts every section. Sections of 5 and 7
                // questions give count 12 and index 11.
                if (isAllQuestions()) {
                    for (int i = 0; i < getSectionList().size(); i++) {
                        count = count + getSectionList().get(i).getQuestionCount();
                    }
                } else {
                    count = getSectionList().get(currentSectionIndex).getQuestionCount();
                }
                currentQuesIndex = count -1;
                // For any view other than ALLQUESTIONS the list is filtered, so the last position
                // is taken from its size instead.
                if (currentViewType != Online_ExamActivity.ALLQUESTIONS)
                    currentQuesIndex = getQuestions().size() -1;

            } else {
                // Moves to the next section at its first question. The section's questions are
                // loaded with isCalledFromButton true, so the task keeps this index.
                currentSectionIndex++;
                currentQuesIndex = 0;
                setObserver(true, "", currentSectionIndex, ObserverConstants.SuperAwesome.setSpinnerSelection);
                new getTestQuestions(getSectionList().get(currentSectionIndex).getID(), testId, currentSectionIndex,true).execute();
            }
        }
        else if (isPrevious && currentQuesIndex <= -1){
            // Before the first question of the first section the index stays at 0 and a toast is
            // shown instead.
            if (currentSectionIndex == 0){
                setToastObserver(getApplication().getString(R.string.first_question));
                currentQuesIndex =0;
                setOptionChanged(true);
            }else {
                // Going back a section lands on its last question. A section of 7 questions gives
                // index 6 before that section's questions are loaded.
                currentSectionIndex--;
                currentQuesIndex = getSectionList().get(currentSectionIndex).getQuestionCount()-1;
                setObserver(true,"", currentSectionIndex,ObserverConstants.SuperAwesome.setSpinnerSelection);
                new getTestQuestions(getSectionList().get(currentSectionIndex).getID(), testId, currentSectionIndex,true).execute();
            }

        }
        else {
            // Inside the list, a section-wise test keeps its section. Otherwise the section is
            // taken from the question itself, because the list may join several sections.
            if (SessionManager.getInstance(getApplication()).getissectionwisetest(testId))
                setObserver(true, "", currentSectionIndex, ObserverConstants.SuperAwesome.setSpinnerSelection);
            else {
                currentSectionIndex = questions.get(currentQuesIndex).sectionIndex;
                setObserver(true, "", questions.get(currentQuesIndex).sectionIndex, ObserverConstants.SuperAwesome.setSpinnerSelection);
            }
            getQuestionData(questions.get(currentQuesIndex),testId);
        }
    }
    /**
     * Sends a printToast event whose result is the message to show.
     */
    private void setToastObserver(String result) {
        SuperAwesomeData superAwesomeData = new SuperAwesomeData();
        superAwesomeData.type = ObserverConstants.SuperAwesome.printToast;
        superAwesomeData.result = result;
        superAwesomeViewModel.setValue(superAwesomeData);
    }
    /**
     * A non-blank answer marks the question answered (status 3), and a blank one resets it to 0.
     * In both cases the text is stored in the first option and saved to the database. A null
     * answer is only logged.
     */
    public void setSubjectiveAnswerText(String answerText,String testId) {
        if (answerText != null) {
            if (answerText.trim().length() > 0) {
                questions.get(currentQuesIndex).questionStatus = 3;
                setOptionChanged(true);
                // Hyphens are stored as underscores, so "2-3" is saved as "2_3".
                if (answerText.contains("-"))
                    answerText = answerText.replace("-", "_");

            } else {
                if (questions == null) {
                    Toast.makeText(getApplication(), "getting issue in test ! please close and reopen the test", Toast.LENGTH_LONG).show();
                    return;
                }
                questions.get(currentQuesIndex).questionStatus = 0;
                setOptionChanged(false);
            }
            // The in-memory option is updated before the save tasks are built, so both tasks read
            // the new text.
            questions.get(currentQuesIndex).Options.get(0).setOptionText(answerText);
            OptionsItem optionItems = questions.get(currentQuesIndex).Options.get(0);
            updateOptionValue questionAttemp = new updateOptionValue(false, questions.get(currentQuesIndex).questionStatus, questions.get(currentQuesIndex).getQuestionId(),testId);
            questionAttemp.execute();

            updateOptionText optionText = new updateOptionText(optionItems.getOptionText(),optionItems.getQuestionId(),Integer.parseInt(optionItems.getSectionId()));
            optionText.execute();
        }else
            Log.e("subjective answer","subjective answer is "+answerText);

    }
    /**
     * Saves one matrix cell; the task then updates the main option and the question status from
     * the result.
     */
    public void matrixQuestionSelection(int mainId, int matrixOptionId, boolean isChecked, String testId, String questionId, int optionPosition, int matrixOptionPosition) {
        updateMatrixOption updateMatrixOption = new updateMatrixOption(mainId, matrixOptionId, isChecked, testId,questionId,optionPosition,matrixOptionPosition);
        updateMatrixOption.execute();
    }
    /**
     * Updates the selection in memory and then saves options and status. Any exception is printed
     * and the call returns without another event.
     */
    public void setQuestionOption(int optionId, boolean selected, String testId) {
        try {
            setOptionChanged(true);
            // For a single-choice question every option is cleared as the loop reaches it, and the
            // chosen id is set again right after. Selecting option 2 of A(1), B(2) leaves A=0 and
            // B=1. A multi-choice question only toggles the matching option.
            for (OptionsItem options : questions.get(currentQuesIndex).Options) {
                if (!questions.get(currentQuesIndex).isIsMultiChoice())
                    options.setQuestionSelected(0);
                if (options.getOptId() == optionId)
                    options.setQuestionSelected(selected ? 1 : 0);
            }
            setCurrentQuestionStatus(testId);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Status is 3 when any option of the current question is selected, otherwise 0. It is saved on
     * the question row, and nothing happens when questions is empty or the index is past its end.
     */
    private void setCurrentQuestionStatus(String testId) {
        if (questions != null && questions.size() != 0) {
            if (currentQuesIndex < questions.size()) {
                int selectedCount = 0;
                for (OptionsItem options : questions.get(currentQuesIndex).Options) {
                    // After an edit every option row is written, so the loop must visit all
                    // options. Without an edit it stops at the first selected option, because only
                    // the status is needed.
                    if (isOptionChanged) {
                        updateOptionValue questionAttemp = new updateOptionValue(true, options.getQuestionSelected(), options.getQuestionId(), options.getOptId());
                        questionAttemp.execute();
                    }
                    if (options.getQuestionSelected() == 1 && isOptionChanged)
                        selectedCount = 1;
                    else if (options.getQuestionSelected() == 1 && !isOptionChanged) {
                        selectedCount = 1;
                        break;
                    }
                }

                questions.get(currentQuesIndex).questionStatus = selectedCount != 0 ? 3 : 0;
                updateOptionValue questionAttemp = new updateOptionValue(false, questions.get(currentQuesIndex).questionStatus, questions.get(currentQuesIndex).getQuestionId(),testId);
                questionAttemp.execute();
            }


        }
    }
    /**
     * Loads the section list for a test. The empty background step means the load starts from
     * onPostExecute on the main thread. On failure sectionList keeps its previous value.
     */
    private class getTestSectionList extends AsyncTask<Void, Void, Void> {
        String testId;
        getTestSectionList(String testId) {
            this.testId = testId;
        }
        @Override
        protected Void doInBackground(Void... voids) {
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            InsertTestDataInDB insertTestDataInDB = new InsertTestDataInDB(getApplication());
            insertTestDataInDB.new getTestSection(testId, (isSuccessful, result) -> {
                if (isSuccessful){
                    // The callback result is a JSON array of sections, parsed with Gson into
                    // TestSectionBean objects.
                    Type listType = new TypeToken<List<TestSectionBean>>() {}.getType();
                    ArrayList testSectionList = new Gson().fromJson(result,listType);
                    setSectionList(testSectionList);
                }
            }).execute();
        }
    }
    /**
     * Adds the time spent to the stored total for the question that was current when the task was
     * created.
     */
    private class updateTimePerQuestion extends AsyncTask<Void, Void, Void> {
        String testId;
        int timePerQuestion;
        int questionIndex;
        updateTimePerQuestion(String testId, int timePerQuestion) {
            this.testId = testId;
            this.timePerQuestion = timePerQuestion;
            this.questionIndex = currentQuesIndex;
        }
        @Override
        protected Void doInBackground(Void... voids) {
            // Does nothing when no questions are loaded or the recorded index is out of range, for
            // example -1 after a clamp.
            if (questions != null && questions.size() != 0 && questionIndex >=0 && questionIndex < questions.size()) {
                int oldTime = mainDatabase.questionListDao().getPerQuestionTime(testId, questions.get(questionIndex).getQuestionId());
                // The stored time and the new time are added. A stored 30 plus 12 writes 42.
                timePerQuestion = oldTime + timePerQuestion;
                mainDatabase.questionListDao().updateTimePerQuestion(timePerQuestion, questions.get(questionIndex).getQuestionId(), testId);
            }
            return null;
        }
    }

    /**
     * Builds the list shown in the question popup for a view type, which is all, marked, or a
     * status filter. It then makes that list the working list and, when the type differs from the
     * screen's current type, jumps to its first entry.
     */
    public class getPopupListQuestions extends AsyncTask<Void, Void, ArrayList<Question>> {
        int type;
        boolean isFromPreview;
        String testId;
        private int currentQuesIndexLocal, currentSectionIndexLocal;
        public getPopupListQuestions(int type, boolean isFromPreview, String testId) {
            this.type = type;
            this.isFromPreview = isFromPreview;
            this.testId = testId;
            this.currentQuesIndexLocal = 0;
            this.currentSectionIndexLocal = currentSectionIndex;
            // Turns on all-questions mode, so the last-question index in onClickNextPrevButton
            // counts every section.
            setAllQuestions(true);
            if (!SessionManager.getInstance(getApplication()).getissectionwisetest(testId))
                currentSectionIndexLocal = 0;
        }

        @Override
        protected ArrayList<Question> doInBackground(Void... voids) {
            ArrayList<Question> list = new ArrayList<>();
            // When the test is not section-wise, each section is fetched in turn and joined into
            // one list.
            if (!SessionManager.getInstance(getApplication()).getissectionwisetest(testId)) {
                ArrayList<Question> list1 = new ArrayList<>();
                if (getSectionList() != null && getSectionList().size() > 0) {
                    int total = 0;
                    for (int i = 0; i < getSectionList().size(); i++) {
                        if (type == Online_ExamActivity.ALLQUESTIONS) {
                            list1 = (ArrayList<Question>) mainDatabase.questionListDao().fetchQuestions(testId, getSectionList().get(i).getID());
                        } else if (type == Online_ExamActivity.MARKED) {
                            list1 = (ArrayList<Question>) mainDatabase.questionListDao().fetchSectionMarkedQuestions(testId, getSectionList().get(i).getID());
                        } else {
                            list1 = (ArrayList<Question>) mainDatabase.questionListDao().fetchSectionFilterQuestions(testId,type, getSectionList().get(i).getID());
                        }
                        // Questions after the first section are renumbered by the sizes of the
                        // sections before them. With sections of 5 and 7, a question stored with
                        // index 2 in section 1 gets index 7 and section index 1.
                        if (i != 0) {
                            total = total + getSectionList().get(i-1).getQuestionCount();
                            for (int j=0; j < list1.size(); j++) {
                                list1.get(j).questionIndex = list1.get(j).questionIndex + total;
                                list1.get(j).sectionIndex = i;
                            }
                        }
                        list.addAll(list1);
                    }
                }
            } else {
                // A section-wise test fetches only the current section. It uses the same three
                // queries as the joined case.
                if (type == Online_ExamActivity.ALLQUESTIONS) {
                    list = (ArrayList<Question>) mainDatabase.questionListDao().fetchQuestions(testId, getSectionList().get(currentSectionIndexLocal).getID());
                } else if (type == Online_ExamActivity.MARKED) {
                    list = (ArrayList<Question>) mainDatabase.questionListDao().fetchSectionMarkedQuestions(testId, getSectionList().get(currentSectionIndexLocal).getID());
                } else {
                    list = (ArrayList<Question>) mainDatabase.questionListDao().fetchSectionFilterQuestions(testId,type, getSectionList().get(currentSectionIndexLocal).getID());
                }
            }
            // For a joined list the starting section is that of the first question found, which
            // matters when a filter leaves early sections empty.
            if (list.size() != 0) {
                if (!SessionManager.getInstance(getApplication()).getissectionwisetest(testId))
                    currentSectionIndexLocal = list.get(0).sectionIndex;
                for (int i = 0; i < list.size(); i++) {
                    // Options are loaded for each question. For type 3 questions, each option in
                    // column 1 also gets its matrix cells loaded.
                    list.get(i).Options = (ArrayList<OptionsItem>) mainDatabase.optionItemDao().fetchAllOptionList(list.get(i).getQuestionId(), testId);
                    if(list.get(i).getQuestionType() == 3){
                        for(int j = 0; j<list.get(i).Options.size();j++){
                            if(list.get(i).Options.get(j).getColumnNumber() == 1) {
                                list.get(i).Options.get(j).matrixOptionItems = (ArrayList) mainDatabase.matrixOptionItemDao().fetchAllMatrixOption(testId, list.get(i).getQuestionId(), list.get(i).Options.get(j).getOptId());
                            }
                        }
                    }
                }
            }
            return list;
        }

        @Override
        protected void onPostExecute(ArrayList<Question> questions) {
            setQuestions(questions);
            // The working list always becomes the new result. The position is reset and the first
            // entry shown only when this type differs from the type the screen is showing.
            if (type != Online_ExamActivity.currentViewType) {
                currentQuesIndex = currentQuesIndexLocal;
                currentSectionIndex = currentSectionIndexLocal;
                setObserver(true,"", currentSectionIndex,ObserverConstants.SuperAwesome.setSpinnerSelection);
                if (questions.size() != 0 && currentQuesIndex < questions.size()) {
                    getQuestionData(SuperAwesomeViewModel.this.questions.get(currentQuesIndex),testId);
                }
            }
            // The popup event is sent in every case, even for an empty list.
            setPopUpObserver(questions, type, isFromPreview);
        }
    }
    /**
     * One task with two targets. The first constructor saves one option's selected value, keyed by
     * question id text and option id. The second saves a question status, keyed by numeric
     * question id and test id.
     */
    private class updateOptionValue extends AsyncTask<Void, Void, Void> {
        int value;
        int optionId;
        boolean isOptionUpdate;
        String questionId, testId;
        private int questionId1;

        updateOptionValue(boolean isOptionUpdate, int value, String questionId, int optionId) {
            this.value = value;
            this.questionId = questionId;
            this.optionId = optionId;
            this.isOptionUpdate = isOptionUpdate;
        }

        updateOptionValue(boolean isOptionUpdate, int value, int questionId,String testId) {
            this.value = value;
            this.questionId1 = questionId;
            this.testId = testId;
            this.isOptionUpdate = isOptionUpdate;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            if (isOptionUpdate)
                mainDatabase.optionItemDao().updateOptionValue(value, questionId, optionId);
            else
                mainDatabase.questionListDao().updateQuestionStatus(value,questionId1,testId);
            return null;
        }
    }
    /**
     * Saves an answer text on the option row given by question id and option id.
     */
    private class updateOptionText extends AsyncTask<Void, Void, Void> {
        String questionId;
        int optionId;
        String text;

        updateOptionText(String text,String questionId, int optionId) {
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
     * Saves one matrix cell. The background step returns whether any cell of the same main option
     * is still checked.
     */
    private class updateMatrixOption extends AsyncTask<Void, Void, Boolean> {
        int mainOptionId;
        int matrixOptionId;
        String  testId;
        boolean isChecked;
        String questionId;
        int optionPosition,matrixOptionPosition;

        updateMatrixOption(int mainOptionId, int matrixOptionId, boolean isChecked, String testId, String questionId, int optionPosition,int matrixOptionPosition) {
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
            // The database row and the in-memory cell are both updated before the scan, so the
            // scan sees the new value.
            mainDatabase.matrixOptionItemDao().updateMatrixOption(isChecked ? 1:0, mainOptionId,matrixOptionId,testId,questionId);
            // to know whether anyone matrix question of given main option is selected or not
            questions.get(currentQuesIndex).Options.get(optionPosition).matrixOptionItems.get(matrixOptionPosition).setIsOptionSelected(isChecked?1:0);
            boolean isAnyMatrixSelected = false;
            for(int i=0;i<questions.get(currentQuesIndex).Options.get(optionPosition).matrixOptionItems.size();i++){
                if(questions.get(currentQuesIndex).Options.get(optionPosition).matrixOptionItems.get(i).getIsOptionSelected()==1){
                    isAnyMatrixSelected = true;
                    break;
                }
            }
            return isAnyMatrixSelected;
        }

        @Override
        protected void onPostExecute(Boolean value) {
            // The main option is marked selected only while at least one of its cells is checked.
            // The question status is 3 while any main option is selected, else 0.
            updateOptionValue questionAttemp = new updateOptionValue(true,value?1:0, questionId,mainOptionId);
            questionAttemp.execute();

            // The in-memory question is updated as well, so later status checks and question
            // events read the new selection.
            questions.get(currentQuesIndex).Options.get(optionPosition).setQuestionSelected(value ? 1 : 0);
            boolean isAnyOptionSelected = false;
            for (OptionsItem option : questions.get(currentQuesIndex).Options) {
                if (option.getQuestionSelected() == 1)
                    isAnyOptionSelected = true;
            }
            questions.get(currentQuesIndex).questionStatus = isAnyOptionSelected ? 3 : 0;
            updateOptionValue updateOptionValue = new updateOptionValue(false,questions.get(currentQuesIndex).questionStatus,questions.get(currentQuesIndex).getQuestionId(),testId);
            updateOptionValue.execute();
        }
    }

    /**
     * Saves a bookmark flag on the question and in the database. When no questions are loaded
     * nothing is written.
     */
    public class SetBookmark extends AsyncTask<Void, Void, Void> {
        String testId;
        boolean isMarked;
        // Taken when the task is created, so a move to another question before it runs does not
        // change the row written.
        private final Question question = SuperAwesomeViewModel.this.questions.size() != 0 ? questions.get(currentQuesIndex) : null;

        public SetBookmark(boolean isMarked, String testId) {
            this.testId = testId;
            this.isMarked = isMarked;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            if (question != null) {
                question.isQuestionMarked = isMarked ? 1:0;
                mainDatabase.questionListDao().updateBookmark(testId, question.getQuestionId(), isMarked?1:0);
            }
            return null;
        }
    }
    /**
     * Loads one section's questions for display, from the local cache or from the server.
     */
    public class getTestQuestions extends AsyncTask<Void, Void, String> {
        private String sectionId;
        private String testId;
        private int sectionIndex;
        private boolean isCalledFromButton;

        public getTestQuestions(String sectionId, String testId, int sectionIndex, boolean isCalledFromButton) {
            this.sectionId = sectionId;
            this.testId = testId;
            this.sectionIndex = sectionIndex;
            this.isCalledFromButton = isCalledFromButton;
            // Turns off all-questions mode, so the last-question index counts only the loaded
            // section.
            setAllQuestions(false);
        }
        @Override
        protected String doInBackground(Void... voids) {
            // The section index changes in the background step, before the load callback runs.
            // Only a load that did not come from next/previous resets the question index to 0.
            currentSectionIndex = sectionIndex;
            if (!isCalledFromButton)
                currentQuesIndex = 0;
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            InsertTestDataInDB insertTestDataInDB = new InsertTestDataInDB(getApplication());
            // A failed cache read counts as an empty result. Offline, a cached section is shown
            // and an empty result shows nothing. Online, a new test always goes to the server, and
            // otherwise the server is used only when the cache is empty.
            insertTestDataInDB.new getTestQuestions( testId, sectionId, (isSuccessful, result) -> {
                if (!isSuccessful)
                    result = null;
                if (!Connection.getInstance(getApplication()).isOnline()) {
                    if (result != null) {
                        setQuestionData(result, isCalledFromButton, testId);
                    }
                } else {
                    if (Online_ExamActivity.isNew) {
                        getTestQuestions(sectionId, testId, sectionIndex);
                    } else {
                        if (result != null) {
                            setQuestionData(result, isCalledFromButton, testId);
                        } else
                            getTestQuestions(sectionId, testId, sectionIndex);
                    }
                }
            }).execute();
        }
    }
    /**
     * Sends the current question again, so the screen redraws it with its current display
     * settings.
     */
    public void setFont(String testId) {
        if (questions.size() != 0)
            getQuestionData(questions.get(currentQuesIndex), testId);
    }
    /**
     * itemIndex is a position in the working list. index is an overall question position, used to
     * find the section in a joined list.
     */
    public void onFilterItemClick(String testId, int itemIndex, int index) {
        if (!SessionManager.getInstance(getApplication()).getissectionwisetest(testId)) {
            int count = 0;
            // The section is the first one whose running total of questions is greater than index.
            // With counts 5 and 7, index 6 fails at 5 and matches at 12, giving section 1. An
            // index past the total leaves the section unchanged.
            for (int i =0; i < getSectionList().size(); i++) {
                count = count + getSectionList().get(i).getQuestionCount();
                if (index < count) {
                    currentSectionIndex = i;
                    break;
                }
            }
        }
        currentQuesIndex = itemIndex;
        getQuestionData(questions.get(itemIndex), testId);
        setObserver(true, "",currentSectionIndex, ObserverConstants.SuperAwesome.setSpinnerSelection);
    }
    /**
     * Turns a question into a setQuestion event. It chooses Hindi or default text, rewrites media
     * links to the test's local content folder, and copies the options for display.
     */
    private void getQuestionData(Question question, String testId) {
        try {
            // Hindi counts as available only when its body is present, is not the text "null" and
            // is longer than 5 characters. It is used only when the screen has also asked for
            // Hindi.
            if (question.getBodyTextHindi() == null || question.getBodyTextHindi().equalsIgnoreCase("null") || question.getBodyTextHindi().length() <= 5) {
                SuperAwesomeCardFragment.isTextInHindiSupported = false;
            }else {
                SuperAwesomeCardFragment.isTextInHindiSupported = true;
            }
            boolean isMarked = question.isQuestionMarked == 1;
            boolean isHindi = SuperAwesomeCardFragment.isTextInHindi && SuperAwesomeCardFragment.isTextInHindiSupported;
            String bodyTextWithoutHtmlTag = isHindi ? question.getBodyTextHindi() : question.getBodyText();
            // Plain-text version of the body. Each newline becomes a space, then a leading tag
            // becomes a space. &nbsp; becomes a space and &amp; an '&'. For example,
            // "<p>\nA&amp;B" gives "  A&B".
            bodyTextWithoutHtmlTag = bodyTextWithoutHtmlTag.replaceAll("\n"," ").replaceFirst("^\\s*<[^>]*>"," ").replaceAll("&nbsp;"," ").replaceAll("&amp;","&");
            String bodyText = isHindi ? question.getBodyTextHindi() : question.getBodyText();
            String absolutePath = CommonUtils.getTestFileContentPath((getApplication()),"/" + testId).getAbsolutePath();
            bodyText = bodyText.replaceAll(FileCache.testBaseUrl,"file://" + absolutePath + "/");
            String groupText;
           if (isHindi) groupText = question.getGroupTextHindi() != null?question.getGroupTextHindi():"";
            else groupText = question.getGroupText() != null?question.getGroupText():"";
           groupText = groupText.replaceAll(FileCache.testBaseUrl,"file://"+absolutePath+"/");

           // A subjective question sends its saved answer text and no option list.
           if (question.getQuestionType() == QUESTION_SUBJECTIVE) {
                setOberver(bodyTextWithoutHtmlTag,bodyText,groupText,
                        true,isMarked,
                        question.questionIndex,
                        question.Options.get(0).getOptionText(),null,
                        false, question.getQuestionType(), question.getDisplayType(), question.getQuestionId());
            }
            else {
                // Options are copied, so the event carries rewritten text without changing the
                // stored option objects.
                ArrayList<OptionsItem> optionItems = new ArrayList<>();
                if (question.Options != null) {
                    for (int i = 0; i < question.Options.size(); i++) {
                        String answerText = isHindi ? question.Options.get(i).getOptionTextHindi() : question.Options.get(i).getOptionText();
                        String optId = question.Options.get(i).getOptId()+"";
                        answerText = answerText.replaceAll(FileCache.testBaseUrl,"file://"+ absolutePath+"/");
                        boolean isSelected = question.Options.get(i).getQuestionSelected() == 1;
                        OptionsItem optionsItem = new OptionsItem();
                        optionsItem.setOptId(Integer.parseInt(optId));
                        optionsItem.setMarker(question.Options.get(i).getMarker());
                        optionsItem.setOptionText(answerText);
                        optionsItem.setQuestionSelected(isSelected ? 1 : 0);
                        optionsItem.setColumnNumber(question.Options.get(i).getColumnNumber());
                        // The matrix cells are shared with the stored option, not copied.
                        optionsItem.matrixOptionItems = question.Options.get(i).matrixOptionItems;
                        optionItems.add(optionsItem);
                    }
                }
                setOberver(bodyTextWithoutHtmlTag,bodyText,groupText,false,isMarked,question.questionIndex,"",optionItems,question.isIsMultiChoice(),question.getQuestionType(), question.getDisplayType(),question.getQuestionId());
            }

        }catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * Parses one section from JSON, gives each question its overall number and section, keeps only
     * the entries that fit the current view type, and then shows one question or sends an
     * empty-list event.
     */
    private void setQuestionData(String value, boolean isCalledFromButton,String testId) {
        Type listType = new TypeToken<List<Question>>() {}.getType();
        ArrayList<Question> questionsList = new Gson().fromJson(value,listType);
        ArrayList<Question> myQuestionList = new ArrayList<>();
        // offset is the number of questions in the sections before the current one.
        int offset = 0;
        for (int i = 0; i< currentSectionIndex; i++) {
            offset = offset + getSectionList().get(i).getQuestionCount();
        }
        // Numbers are 1-based overall positions. With sections of 5 and 7, the third question of
        // section 1 gets 5 + 2 + 1 = 8.
        if (Online_ExamActivity.currentViewType == Online_ExamActivity.ALLQUESTIONS) {
            for ( int i = 0; i< questionsList.size();i++) {
                questionsList.get(i).questionIndex = offset+ i+1;
                questionsList.get(i).sectionIndex = currentSectionIndex;
            }
            myQuestionList.addAll(questionsList);
        } else {
            // In the marked view only bookmarked questions are kept. Any other filter keeps
            // questions whose status equals the view type. Numbering uses the position in the full
            // section, so kept questions keep their real numbers.
            for (int i = 0; i< questionsList.size(); i++) {
                if (Online_ExamActivity.currentViewType == Online_ExamActivity.MARKED) {
                    if (questionsList.get(i).isQuestionMarked == 1) {
                        questionsList.get(i).questionIndex = offset + i + 1;
                        questionsList.get(i).sectionIndex = currentSectionIndex;
                        myQuestionList.add(questionsList.get(i));
                    }
                }else if (questionsList.get(i).questionStatus == Online_ExamActivity.currentViewType) {
                    questionsList.get(i).questionIndex = offset+i+1;
                    questionsList.get(i).sectionIndex = currentSectionIndex;
                    myQuestionList.add(questionsList.get(i));
                }
                // After Previous, the index follows the end of the kept list, so it ends on the
                // last kept question.
                if (isPreviousQuestion)
                    currentQuesIndex = myQuestionList.size()-1;

            }

        }
        try {
            setQuestions(myQuestionList);
            if (myQuestionList.size() != 0) {
                // A load from a section change shows the first question. A load from next/previous
                // shows the question at the index set there.
                getQuestionData(!isCalledFromButton ? getQuestions().get(0) : getQuestions().get(currentQuesIndex),testId);
            } else {
                // With nothing to show, a showHideVisibility event is sent instead of a question.
                SuperAwesomeData superAwesomeData = new SuperAwesomeData();
                superAwesomeData.type = ObserverConstants.SuperAwesome.showHideVisibility;
                superAwesomeViewModel.setValue(superAwesomeData);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Fetches a section from the server, shows the question at the current index, and caches the raw response for
     * that section. Errors only hide the progress event.
     */
    private void getTestQuestions(String sectionId, String testId,int sectionIndex) {
        showHideProgress(true);
        RestApiController apiController = RestApiController.getInstance(getApplication());
        // The query carries the partner id, the trimmed test id, the section id and the session's
        // student id.
        String queUrl = "?PartnerId=" + partnerid.PartnerID +
                "&TestID=" +
                testId.trim() +
                "&SectionId=" +
                sectionId +
                "&StudentId=" +
                SessionManager.getInstance(getApplication()).getStudentId();
        apiController.get(
                CommonUtils.REST_API + "GetTestQuestions" + queUrl,
                new IResponseListener() {
                    @Override
                    public void onSuccessResponse(JSONArray response) {
                        showHideProgress(false);
                        Type listType = new TypeToken<List<Question>>() {}.getType();
                        ArrayList<Question> questionsList = new Gson().fromJson(response.toString(),listType);
                        // The response replaces the working list and is shown before it is saved
                        // to the cache. If the index is past the new list's end, nothing is shown.
                        setQuestions(questionsList);
                        if (currentQuesIndex < questionsList.size())
                            getQuestionData(getQuestions().get(currentQuesIndex),testId);
                        InsertTestDataInDB insertTestDataInDB = new InsertTestDataInDB(getApplication());
                        insertTestDataInDB.new saveTestQuestion(response.toString(),testId,sectionId).execute();
                    }

                    @Override
                    public void onErrorResponse(String message) {
                        showHideProgress(false);
                    }
                }
        );
    }
    /**
     * Posts the answers and timing for a test. A success event carries the server's message, and
     * any other outcome sends a failure event with the try_again text.
     */
    public void submitTest(String testId, String studentId, String startDate, String endDate, String userResponce, long elapsedSec, String timeSpend) {
        showHideProgress(true);
        RestApiController apiController = RestApiController.getInstance(getApplication());

        // Keys are sent as written here, including "UserResponce" and "elapsedSec".
        Map<String,Object> map = new HashMap<>();
        map.put("PartnerId",partnerid.PartnerID);
        map.put("TestID",testId.trim());
        map.put("StudentId",studentId);
        map.put("Startdate",startDate);
        map.put("EndDate",endDate);
        map.put("UserResponce",userResponce);
        map.put("elapsedSec",elapsedSec);
        map.put("TimeSpend",timeSpend);

        apiController.postJson(
                CommonUtils.REST_API + "SubmitTestNew",
                map,
                new IResponsePostListener() {
                    @Override
                    public void onSuccessResponse(JSONObject response) {
                        try {
                            showHideProgress(false);
                            String message = response.getString("Message");
                            // Only Status "1" counts as success. The local rows for the test are
                            // then deleted, and the success event is sent while the delete task is
                            // still running.
                            if (response.getString("Status").equalsIgnoreCase("1")) {
                                DeleteTableByTestID deleteTableByTestID = new DeleteTableByTestID(testId);
                                deleteTableByTestID.execute();
                                setObserver(true, message,0,ObserverConstants.SuperAwesome.submitTest);
                            } else
                                setObserver(false, getApplication().getString(R.string.try_again),0,ObserverConstants.SuperAwesome.submitTest);
                        }catch (Exception e) {
                            e.printStackTrace();
                            setObserver(false, getApplication().getString(R.string.try_again),0,ObserverConstants.SuperAwesome.submitTest);
                        }
                    }

                    @Override
                    public void onErrorResponse(String message) {
                        showHideProgress(false);
                        setObserver(false, getApplication().getString(R.string.try_again),0,ObserverConstants.SuperAwesome.submitTest);
                    }
                }
        );

    }
    /**
     * Packs one question into a setQuestion event. value carries the question number, and
     * matrixQuestionType carries the question's display type.
     */
    private void setOberver(String bodyText, String bodyTextLinear, String groupText, boolean isSubjective, boolean isMarked, int questionPosition,
                            String subjectiveQuestionText, ArrayList<OptionsItem> options , boolean isMulti, int questionType, String matrixQuestionType, int QuestionId) {
        SuperAwesomeData superAwesomeData = new SuperAwesomeData();
        superAwesomeData.optionsItems = options;
        superAwesomeData.type = ObserverConstants.SuperAwesome.setQuestion;
        superAwesomeData.BodyText = bodyText;
        superAwesomeData.BodyTextLinear = bodyTextLinear;
        superAwesomeData.groupText = groupText;
        superAwesomeData.isSubjective = isSubjective;
        superAwesomeData.markquestion = isMarked;
        superAwesomeData.value = questionPosition;
        superAwesomeData.isMulti = isMulti;
        superAwesomeData.subjectiveText = subjectiveQuestionText;
        superAwesomeData.singleQuestionType = questionType;
        superAwesomeData.matrixQuestionType = matrixQuestionType;
        superAwesomeData.questionId = QuestionId;
        superAwesomeViewModel.setValue(superAwesomeData);
    }
    /**
     * Sends the popup list. index carries the view type it was built for.
     */
    private void setPopUpObserver(ArrayList<Question> questionList, int type, boolean isFromPreview) {
        SuperAwesomeData superAwesomeData = new SuperAwesomeData();
        superAwesomeData.type = ObserverConstants.SuperAwesome.showFilter;
        superAwesomeData.index = type;
        superAwesomeData.isFromPreview = isFromPreview;
        superAwesomeData.questions = questionList;
        superAwesomeViewModel.setValue(superAwesomeData);
    }

    /**
     * Generic event. value goes into subType and is used here for the section index.
     */
    private void setObserver(boolean isSuccess, String result, int value, int type) {
        SuperAwesomeData superAwesomeData = new SuperAwesomeData();
        superAwesomeData.isSuccess = isSuccess;
        superAwesomeData.type = type;
        superAwesomeData.result = result;
        superAwesomeData.subType = value;
        superAwesomeViewModel.setValue(superAwesomeData);
    }
    /**
     * Shows or hides the progress dialog through a ProgressDialog event type.
     */
    private void showHideProgress(boolean isShow) {
        SuperAwesomeData superAwesomeData = new SuperAwesomeData();
        superAwesomeData.type = isShow?ObserverConstants.ProgressDialog.showProgres:ObserverConstants.ProgressDialog.dismissProgress;
        superAwesomeViewModel.setValue(superAwesomeData);
    }

    /**
     * One payload for every event. type says which event it is and which of the other fields are
     * filled in.
     */
    public class SuperAwesomeData {
        public boolean isSuccess, isSubjective, markquestion, isMulti, isFromPreview;
        public String result, BodyText, BodyTextLinear, groupText, subjectiveText ,sectionId, matrixQuestionType;
        public int subType, type, value, index, singleQuestionType, questionId;
        public ArrayList<OptionsItem> optionsItems;
        public ArrayList<Question> questions;

    }

    /**
     * Deletes every local row for a test from the four tables this screen uses, after a successful
     * submit.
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
}
