/*
 * Drives a screen that steps through a finished test's questions one section at a time and shows
 * each with its answers, explanation, bookmark state and video link. getResultAnalysisViewModel
 * creates the LiveData and loads the section list from Room. Question batches then come from
 * InsertTestDataInDB's getTestQuestions task, or from the GetQuestionAnalysis REST call.
 * SetVideoLink attaches stored video links, and setQuestionIndex filters and numbers the batch.
 * setData turns one Question into display values, and every update is posted through the single
 * LiveData, told apart by ResultAnalysisViewData.type. Navigation, filter clicks and bookmarking
 * all read and write the shared indices, questions and sectionList, so sections must be loaded
 * first.
 */
package com.obsanix.ViewModel;

import android.app.Application;
import android.os.AsyncTask;
import android.text.Html;
import android.widget.Toast;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obsanix.Activity.AnswerKeysFragment;
import com.obsanix.Activity.ResultAnalysisCardFragment;
import com.obsanix.Bean.QuestionVideolist;
import com.obsanix.Bean.SectionWise_bean;
import com.tech.dips.R;
import com.tech.imageLoder.FileCache;
import com.tech.internetconnection.Connection;
import com.tech.restapi.IResponseListener;
import com.tech.restapi.RestApiController;
import com.tech.sharInstitute.InsertTestDataInDB;
import com.velvoto.Bean.OptionsItem;
import com.zalvitec.Bean.Question;
import com.zalvitec.RoomDatabase.MainDatabase;
import com.zalvitec.prefrence.DatabaseManager;
import com.zalvitec.prefrence.ManageBookmark;
import com.zalvitec.prefrence.SessionManager;
import com.zalvitec.util.CommonUtils;
import com.zalvitec.util.ObserverConstants;
import com.zalvitec.util.partnerid;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class ResultAnalysisViewModel extends AndroidViewModel {
    /**
     * Direction of the last navigation step. setQuestionIndex reads it so that stepping back into
     * a filtered section lands on that section's last matching question.
     */
    private boolean isPreviousButton;
    /**
     * Position inside the current questions list. It is not the displayed question number, which
     * is kept in Question.questionIndex.
     */
    private int currentQuesIndex = 0;
    /**
     * Position inside sectionList. It is kept in step with the spinner through setSectionObserver.
     */
    private int currentSectionIndex = 0;
    /**
     * The list currently being browsed. setQuestionIndex or getPopupListQuestions replaces it
     * wholesale.
     */
    private ArrayList<Question> questions;
    private ArrayList<SectionWise_bean> sectionList;
    /**
     * Carries every kind of update: progress, spinner selection, filter list, question content and
     * empty-state visibility.
     */
    private MutableLiveData<ResultAnalysisViewData> resultAnalysisViewModel;
    /**
     * Assigned in getResultAnalysisViewModel. Every background task below dereferences it, so that
     * method has to run before any of them.
     */
    private MainDatabase mainDatabase;

    public ResultAnalysisViewModel(Application application) {
        super(application);
    }

    private ArrayList<SectionWise_bean> getSectionList() {
        return sectionList;
    }

    private void setSectionList(ArrayList<SectionWise_bean> sectionList) {
        this.sectionList = sectionList;
    }

    public ArrayList<Question> getQuestions() {
        return questions;
    }

    public void setQuestions(ArrayList<Question> questions) {
        this.questions = questions;
    }


    /**
     * Reuses one LiveData across calls but starts a new section load on every call. getSection
     * posts nothing when it finishes; sectionList is simply set once its background read
     * completes.
     */
    public MutableLiveData<ResultAnalysisViewData> getResultAnalysisViewModel(String testId) {
        if (resultAnalysisViewModel == null) {
            resultAnalysisViewModel = new MutableLiveData<>();
        }
        mainDatabase = DatabaseManager.getInstance(getApplication()).getMainDatabase();
        new getSection(testId).execute();
        return this.resultAnalysisViewModel;
    }

    /**
     * The step is applied first and the bounds are checked afterwards. For example, with 5
     * questions at index 4, Next makes it 5, which is not below 5. In the last section it shows a
     * toast and goes back to 4. Otherwise it moves to the next section at index 0 and fetches that
     * section's questions.
     */
    public void onClickNextPrevButton(boolean isPreviousButton, String testId) {
        this.isPreviousButton = isPreviousButton;
        currentQuesIndex += isPreviousButton ? -1 : 1;
        if (!isPreviousButton && currentQuesIndex >= questions.size()) {
            // Covers both the last section of several and a test that has only one section.
            if (currentSectionIndex == getSectionList().size() - 1 || getSectionList().size() == 1) {

                Toast.makeText(getApplication(), getApplication().getString(R.string.last_question), Toast.LENGTH_SHORT).show();
                // Undoes the increment so the view stays on the last question and nothing is
                // re-posted.
                currentQuesIndex--;
            } else {
                currentSectionIndex += 1;
                currentQuesIndex = 0;
                setSectionObserver(currentSectionIndex);
                String sectionId = getSectionList().get(currentSectionIndex).SectionId;
                // For ids that contain "##", the second segment of a split on "####" is the id
                // handed to the loader.
                if (sectionId.contains("##")) {
                    sectionId = getSectionList().get(currentSectionIndex).SectionId.split("####")[1];
                }

                // Passing true keeps onPreExecute from resetting currentQuesIndex and
                // isPreviousButton, which were just set here.
                new getResultQuestions(sectionId, testId, currentSectionIndex, true).execute();
            }
        } else if (isPreviousButton && currentQuesIndex <= -1) {
            if (currentSectionIndex == 0) {
                Toast.makeText(getApplication(), getApplication().getString(R.string.first_question), Toast.LENGTH_SHORT).show();
                currentQuesIndex = 0;
            } else {
                currentSectionIndex -= 1;
                // Total is stored as text. A Total of "10" puts the index on 9, the previous
                // section's last question. setQuestionIndex may later move it to the end of a
                // filtered list instead.
                currentQuesIndex = Integer.parseInt(getSectionList().get(currentSectionIndex).Total) - 1;
                setSectionObserver(currentSectionIndex);
                String sectionId = getSectionList().get(currentSectionIndex).SectionId;
                if (sectionId.contains("##")) {
                    sectionId = getSectionList().get(currentSectionIndex).SectionId.split("####")[1];
                }
                new getResultQuestions(sectionId, testId, currentSectionIndex, true).execute();

            }

        } else {
            // A normal in-section step. The section is re-synced from the question's own
            // sectionIndex before the question is shown.
            if (currentQuesIndex < questions.size()) {
                currentSectionIndex = questions.get(currentQuesIndex).sectionIndex;
                setSectionObserver(questions.get(currentQuesIndex).sectionIndex);
                setData(questions.get(currentQuesIndex));
            }
        }
    }


    /**
     * Posts a progress-only update, so observers must not expect question fields on it.
     */
    private void showHideProgress(boolean show) {
        ResultAnalysisViewData resultAnalysisViewData = new ResultAnalysisViewData();
        resultAnalysisViewData.type = show ? ObserverConstants.ProgressDialog.showProgres : ObserverConstants.ProgressDialog.dismissProgress;
        resultAnalysisViewModel.setValue(resultAnalysisViewData);
    }

    /**
     * Loads one section's questions. The position field receives the section id that callers pass
     * as the first argument. doInBackground does nothing, so all work starts in onPostExecute on
     * the main thread.
     */
    public class getResultQuestions extends AsyncTask<Void, Void, String> {
        String testId;
        String position;
        int sectionIndex;
        boolean isCalledFromButton;

        public getResultQuestions(String position, String testId, int sectionIndex, boolean isCalledFromButton) {
            this.testId = testId;
            this.position = position;
            this.sectionIndex = sectionIndex;
            this.isCalledFromButton = isCalledFromButton;
        }

        @Override
        protected void onPreExecute() {

            // A fresh load from outside the buttons starts at the first question and moves
            // forward.
            if (!isCalledFromButton) {
                currentQuesIndex = 0;
                isPreviousButton = false;
            }
            currentSectionIndex = sectionIndex;
        }

        @Override
        protected String doInBackground(Void... voids) {
            return null;
        }

        @Override
        protected void onPostExecute(String data) {
            // Online, an empty or failed response from getTestQuestions falls back to the server
            // through getQuestionAnalysis. Offline, the same failure only shows the no-local-data
            // toast.
            if (Connection.getInstance(getApplication()).isOnline()) {
                new InsertTestDataInDB(getApplication()).new getTestQuestions(testId, position, (isSuccess, response) -> {
                    if (isSuccess && response != null && !response.isEmpty()) {
                        JSONArray jsonStatArray = null;
                        try {
                            // Parsing into a JSONArray only checks that the text is a JSON array.
                            // Gson then parses the same string. On a JSONException nothing is
                            // shown and nothing is fetched.
                            jsonStatArray = new JSONArray(response);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (jsonStatArray != null) {
                            Type type = new TypeToken<List<Question>>() {
                            }.getType();
                            ArrayList<Question> questionList = new Gson().fromJson(response, type);
                            new SetVideoLink().execute(questionList);
                        }
                    } else {
                        getQuestionAnalysis(testId, position);
                    }
                }).execute();
            } else
                new InsertTestDataInDB(getApplication()).new getTestQuestions(testId, position, (isSuccess, response) -> {
                    if (isSuccess && response != null && !response.isEmpty()) {
                        Type type = new TypeToken<List<Question>>() {
                        }.getType();
                        ArrayList<Question> questionList = new Gson().fromJson(response, type);
                        new SetVideoLink().execute(questionList);
                    } else
                        Toast.makeText(getApplication(), getApplication().getString(R.string.no_data_locally), Toast.LENGTH_SHORT).show();
                }).execute();

        }

    }

    /**
     * Reads the sections of testId, passing 1 as the DAO's second argument. It has no
     * onPostExecute, so nothing tells observers when sectionList is ready.
     */
    private class getSection extends AsyncTask<Void, Void, Void> {
        String testId;

        getSection(String testId) {
            this.testId = testId;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            ArrayList<SectionWise_bean> sectionList = (ArrayList<SectionWise_bean>) mainDatabase.sectionWiseDao().fetchAllList(testId, 1);
            setSectionList(sectionList);
            return null;
        }

    }

    /**
     * The question is read at currentQuesIndex when the task is created, not when it runs.
     */
    private class BookmarkQuestion extends AsyncTask<Void, Void, Void> {
        String testId;
        boolean isMarked;
        int questionId;

        BookmarkQuestion(String testId, boolean isMarked) {
            this.testId = testId;
            this.isMarked = isMarked;
            this.questionId = questions.get(currentQuesIndex).getQuestionId();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Persists the bookmark as 1 or 0 against the question id captured in the constructor.
            mainDatabase.questionListDao().updateBookmark(testId, questionId, isMarked ? 1 : 0);
            return null;
        }

    }


    /**
     * Enriches a question batch before it is filtered and shown. It returns the same list it
     * mutates.
     */
    private class SetVideoLink extends AsyncTask<ArrayList<Question>, Void, ArrayList<Question>> {


        @Override
        protected void onPostExecute(ArrayList<Question> data) {
            // Runs on the main thread, where setQuestionIndex is allowed to post to the LiveData.
            setQuestionIndex(data);

        }

        @Override
        protected ArrayList<Question> doInBackground(ArrayList<Question>... arrayLists) {

            for (int i = 0; i < arrayLists[0].size(); i++) {
                // Every question is tagged with the section index current when this loop runs on
                // the background thread.
                arrayLists[0].get(i).sectionIndex = currentSectionIndex;
                QuestionVideolist videolist = mainDatabase.questionVideoDao().fetchsinglevideo(arrayLists[0].get(i).getQuestionId());
                // The video URL is set only when both the stored row and its VideoLink exist.
                // Otherwise the question keeps whatever URL it already had.
                if (videolist != null) {
                    if (videolist.VideoLink != null) {
                        arrayLists[0].get(i).setVedioURL(videolist.VideoLink);

                    }
                }

            }

            return arrayLists[0];
        }
    }


    /**
     * Builds one flat list across all sections for a filter type, numbered globally and with
     * options loaded. The constructor resets both indices when the task is created, not when it
     * runs.
     */
    public class getPopupListQuestions extends AsyncTask<Void, Void, Void> {
        int type;
        ArrayList<Question> questionAnswerListTemp = new ArrayList<>();
        boolean isFromPreview;
        String testId;

        public getPopupListQuestions(int type, boolean isFromPreview, String testId) {
            this.type = type;
            this.isFromPreview = isFromPreview;
            this.testId = testId;
            currentQuesIndex = 0;
            currentSectionIndex = 0;

        }

        @Override
        protected Void doInBackground(Void... voids) {
            ArrayList<Question> data = null;
            int questionIndex = 0;
            // Each section is queried according to the filter type. INCORRECT also appends
            // PARTIALCORRECT rows, so partly correct answers appear under the incorrect filter.
            for (int i = 0; i < getSectionList().size(); i++) {
                String sectionId = getSectionList().get(i).SectionId;
                if (sectionId.contains("##")) {
                    sectionId = getSectionList().get(i).SectionId.split("####")[1];
                }

                if (type == ResultAnalysisCardFragment.ALLQUESTIONS)
                    data = (ArrayList<Question>) mainDatabase.questionListDao().fetchQuestions(testId, sectionId);
                else if (type == ResultAnalysisCardFragment.BOOKMARKED)
                    data = (ArrayList<Question>) mainDatabase.questionListDao().fetchSectionMarkedQuestions(testId, sectionId);
                else {
                    if (type == ResultAnalysisCardFragment.INCORRECT) {
                        data = (ArrayList<Question>) mainDatabase.questionListDao().fetchResultFilterQuestions(testId, type, sectionId);
                        data.addAll((ArrayList<Question>) mainDatabase.questionListDao().fetchResultFilterQuestions(testId, ResultAnalysisCardFragment.PARTIALCORRECT, sectionId));
                    } else
                        data = (ArrayList<Question>) mainDatabase.questionListDao().fetchResultFilterQuestions(testId, type, sectionId);
                }
                // Offsets questions after the first section by the Totals of the earlier sections.
                // With Totals "10" and "8", section 1's questions get +10 and section 2's get +18.
                // Section 0's rows keep the questionIndex and sectionIndex they were read with.
                if (i != 0) {
                    questionIndex += Integer.parseInt(getSectionList().get(i - 1).Total);
                    for (int temp = 0; temp < data.size(); temp++) {
                        data.get(temp).questionIndex = data.get(temp).questionIndex + questionIndex;
                        data.get(temp).sectionIndex = i;
                    }
                }
                questionAnswerListTemp.addAll(data);

            }
            if (questionAnswerListTemp.size() != 0) {

                for (int i = 0; i < questionAnswerListTemp.size(); i++) {
                    // Options are loaded for every collected question before the list reaches the
                    // UI, since setData iterates them.
                    questionAnswerListTemp.get(i).Options = (ArrayList<OptionsItem>) mainDatabase.optionItemDao().fetchAllOptionList(questionAnswerListTemp.get(i).getQuestionId(), testId);
                    // Matrix questions carry the sub-options of their first column
                    if (questionAnswerListTemp.get(i).getQuestionType() == 3) {
                        for (int k = 0; k < questionAnswerListTemp.get(i).Options.size(); k++) {
                            // Only options in column 1 get matrix sub-items attached. Options in
                            // other columns keep whatever matrixOptionItems they already had.
                            if (questionAnswerListTemp.get(i).Options.get(k).getColumnNumber() == 1) {
                                questionAnswerListTemp.get(i).Options.get(k).matrixOptionItems = (ArrayList) mainDatabase.matrixOptionItemDao().fetchAllMatrixOption(testId, questionAnswerListTemp.get(i).getQuestionId(), questionAnswerListTemp.get(i).Options.get(k).getOptId());
                            }

                        }

                    }
                }


            }
            return null;


        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // The combined list becomes the browsed list. The spinner follows the first question's
            // section, then the filter list is posted.
            setQuestions(questionAnswerListTemp);
            if (questionAnswerListTemp.size() > 0)
                setSectionObserver(questionAnswerListTemp.get(0).sectionIndex);
            setObserver(type, questionAnswerListTemp, isFromPreview);
            // Only a non-preview change of filter updates the static currentViewType shared with
            // AnswerKeysFragment and shows the first question. The constructor already put
            // currentQuesIndex at 0.
            if (!isFromPreview && type != AnswerKeysFragment.currentViewType) {
                AnswerKeysFragment.currentViewType = type;
                if (questionAnswerListTemp.size() != 0 && currentQuesIndex < questionAnswerListTemp.size()) {
                    setData(questions.get(0));

                }


            }
            super.onPostExecute(aVoid);
        }


    }

    /**
     * Gives a section batch display numbers and keeps the questions that match the active filter.
     * The offset is the sum of Totals of earlier sections; with Totals 10 and 8 and
     * currentSectionIndex 2 it is 18. Numbers come from the position in the unfiltered batch, so
     * the first question is 19, and filtered lists keep their original numbers with gaps.
     */
    private void setQuestionIndex(ArrayList<Question> data) {

        try {
            int questionIndex = 0;
            for (int i = 0; i < currentSectionIndex; i++) {
                questionIndex += Integer.parseInt(getSectionList().get(i).Total);
            }
            ArrayList<Question> questionAnswerListTemp = new ArrayList<>();
            if (AnswerKeysFragment.currentViewType == AnswerKeysFragment.ALLQUESTIONS) {
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).questionIndex = questionIndex + i + 1;
                }
                questionAnswerListTemp.addAll(data);
            } else {
                for (int i = 0; i < data.size(); i++) {
                    // BOOKMARKED checks the in-memory mark flag. Every other filter compares
                    // answer status with currentViewType, so those view-type values also serve as
                    // answer-status codes.
                    if (AnswerKeysFragment.currentViewType == AnswerKeysFragment.BOOKMARKED) {
                        if (data.get(i).isQuestionMarked == 1) {
                            data.get(i).questionIndex = questionIndex + i + 1;
                            questionAnswerListTemp.add(data.get(i));
                        }
                    } else if (data.get(i).getAnswerStatus() == AnswerKeysFragment.currentViewType) {
                        data.get(i).questionIndex = questionIndex + i + 1;
                        questionAnswerListTemp.add(data.get(i));
                    }
                }
                // Only filtered lists adjust for Previous. For ALLQUESTIONS the Total-1 index set
                // by onClickNextPrevButton stands.
                if (isPreviousButton) {
                    currentQuesIndex = questionAnswerListTemp.size() - 1;
                }

            }

            setQuestions(questionAnswerListTemp);
            // An empty result posts showHideVisibility instead of a question. An index beyond the
            // list throws into the catch below, and nothing is posted.
            if (questionAnswerListTemp.size() != 0)
                setData(questions.get(currentQuesIndex));
            else {
                ResultAnalysisViewData resultAnalysisViewData = new ResultAnalysisViewData();
                resultAnalysisViewData.type = ObserverConstants.ResultAnalysis.showHideVisibility;
                resultAnalysisViewModel.setValue(resultAnalysisViewData);
            }
        } catch (Exception e) {
            // Any failure, such as parsing a Total or an out-of-range index, is printed and
            // nothing is posted.
            e.printStackTrace();
        }

    }

    /**
     * Progress is shown before the request and dismissed on both success and error. The query is
     * built by plain concatenation of partner, trimmed test id, student id and section id, with no
     * encoding.
     */
    private void getQuestionAnalysis(String testId, String sectionId) {
        showHideProgress(true);
        String query;
        query = "?PartnerId=" + partnerid.PartnerID + "&TestID=" + testId.trim() + "&StudentId=" + SessionManager.getInstance(getApplication()).getStudentId() + "&SectionId=" + sectionId;
        RestApiController.getInstance(getApplication()).get(CommonUtils.REST_API + "GetQuestionAnalysis" + query, new IResponseListener() {

            @Override
            public void onSuccessResponse(JSONArray questionData) {
                showHideProgress(false);
                try {
                    // Stores the raw server JSON for this test and section. The same data is
                    // parsed again and sent through SetVideoLink.
                    new InsertTestDataInDB(getApplication()).new saveResultQuestions(testId, sectionId, questionData.toString()).execute();
                    Type type = new TypeToken<List<Question>>() {
                    }.getType();
                    ArrayList<Question> questionList = new Gson().fromJson(questionData.toString(), type);
                    new SetVideoLink().execute(questionList);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onErrorResponse(String error) {
                showHideProgress(false);

            }
        });


    }

    /**
     * Does nothing when no questions are loaded. Otherwise it updates the in-memory flag first, so
     * a later setData shows the new state. It then adds or removes the stored bookmark, and
     * finally updates the Room row through BookmarkQuestion, with featureId used as the test id.
     */
    public void setBookmark(boolean isBookmarked, String testName, String featureId) {
        if (questions != null && questions.size() != 0) {
            Question question = questions.get(currentQuesIndex);
            questions.get(currentQuesIndex).isQuestionMarked = isBookmarked ? 1 : 0;
            if (isBookmarked) {
                Gson gson = new Gson();
                String Options = gson.toJson(question.Options);
                ManageBookmark.MarkQuestion markQuestion;
                // The answer status goes into two adjacent arguments. The current time in
                // milliseconds is passed as text, and the section id and name come from the
                // section at currentSectionIndex.
                markQuestion = new ManageBookmark(getApplication()).new MarkQuestion(question.getQuestionId() + "", featureId, getSectionList().get(currentSectionIndex).SectionId, question.getBodyText(), question.getBodyTextHindi(), question.getGroupTextHindi(), question.getGroupText(), question.isIsMultiChoice() ? "true" : "false", question.getQuestionType(), Options, question.getAnswerStatus(), question.getAnswerStatus(), true, question.getUserAnswer(), question.getAnsText(), question.getExpl(), question.getExplHindi(), question.getQODId(), ResultAnalysisCardFragment.isTextInHindiSupported, System.currentTimeMillis() + "", getSectionList().get(currentSectionIndex).Name, testName, question.getDisplayType(), 1);
                markQuestion.execute();
            } else
                new ManageBookmark(getApplication()).new UnMarkQuestion(question.getQuestionId() + "", question.testId, getSectionList().get(currentSectionIndex).SectionId).execute();
            // Its constructor reads currentQuesIndex now, so it targets the same question as the
            // lines above.
            new BookmarkQuestion(featureId, isBookmarked).execute();
        }
    }

    /**
     * Maps a flat list position to a section using running Totals. With Totals 10 and 8, position
     * 12 fails 12<10, passes 12<18, and selects section 1. A position past every total leaves
     * currentSectionIndex unchanged. The position itself becomes the index into questions.
     */
    public void onFilterItemClick(int position) {
        int totalChildCount = 0;
        for (int i = 0; i < getSectionList().size(); i++) {
            totalChildCount += Integer.parseInt(getSectionList().get(i).Total);
            if (position < totalChildCount) {
                currentSectionIndex = i;
                break;
            }

        }
        setSectionObserver(currentSectionIndex);
        currentQuesIndex = position;
        setData(questions.get(currentQuesIndex));
    }

    /**
     * For this update type, index carries a section position used for spinner selection.
     */
    private void setSectionObserver(int sectionIndex) {
        ResultAnalysisViewData resultAnalysisViewData = new ResultAnalysisViewData();
        resultAnalysisViewData.type = ObserverConstants.ResultAnalysis.setSpinnerSelection;
        resultAnalysisViewData.index = sectionIndex;
        resultAnalysisViewModel.setValue(resultAnalysisViewData);

    }

    /**
     * Re-renders the current question, for example after the language toggle, when the index is
     * still inside the list.
     */
    public void setHindiText() {
        if (getQuestions().size() != 0 && currentQuesIndex < getQuestions().size())
            setData(getQuestions().get(currentQuesIndex));
    }

    /**
     * Builds all display values for one question and posts them. Hindi or English text is chosen
     * by ResultAnalysisCardFragment.isTextInHindi. Every occurrence of FileCache.testBaseUrl is
     * rewritten to a local file path. The escaped slash in the replacement string yields a single
     * "/".
     */
    public void setData(Question question) {
        try {
            boolean isMarked = question.isQuestionMarked == 1;
            String BodyText1 = ResultAnalysisCardFragment.isTextInHindi ? question.getBodyTextHindi() : question.getBodyText();
            String assetContentPath = CommonUtils.getTestFileContentPath(getApplication(), "").getAbsolutePath();
            if (BodyText1 != null)
                BodyText1 = BodyText1.replaceAll(FileCache.testBaseUrl, "file://" + assetContentPath + "\\/");
            String exp1 = "";
            boolean isExplananationVisible = false;
            // Visibility depends only on the English explanation being non-null, not the text
            // "null", and not empty. The Hindi explanation is shown in Hindi mode even when it is
            // null.
            if (question.getExpl() != null && !question.getExpl().equalsIgnoreCase("null") && !question.getExpl().isEmpty()) {
                isExplananationVisible = true;
                exp1 = ResultAnalysisCardFragment.isTextInHindi ? question.getExplHindi() : question.getExpl();
                assetContentPath = CommonUtils.getTestFileContentPath(getApplication(), "").getAbsolutePath();
                if (exp1 != null)
                    exp1 = exp1.replaceAll(FileCache.testBaseUrl, "file://" + assetContentPath + "\\/");
            }

            // Status 1 gets the correct icon, 2, 3 and 5 get the wrong icon, and 0 or any other
            // value gets the not-attempted icon.
            int onlineAnswerStatus;
            if (question.getAnswerStatus() != 0) {
                if (question.getAnswerStatus() == 1)
                    onlineAnswerStatus = R.drawable.correct_small;
                else if (question.getAnswerStatus() == 2 || question.getAnswerStatus() == 3 || question.getAnswerStatus() == 5)
                    onlineAnswerStatus = R.drawable.wreong;
                else
                    onlineAnswerStatus = R.drawable.notattempt;
            } else {
                onlineAnswerStatus = R.drawable.notattempt;
            }
            // Sets a static flag read by the fragment. Hindi counts as supported only when the
            // Hindi body is non-null, not the text "null", and longer than 5 characters.
            ResultAnalysisCardFragment.isTextInHindiSupported = question.getBodyTextHindi() != null && !question.getBodyTextHindi().equalsIgnoreCase("null") && question.getBodyTextHindi().length() > 5;
            ArrayList<OptionsItem> arrayList = new ArrayList<OptionsItem>();

            String GroupText = ResultAnalysisCardFragment.isTextInHindi ? question.getGroupTextHindi() : question.getGroupText();
            if (GroupText != null)
                GroupText = GroupText.replaceAll(FileCache.testBaseUrl, "file://" + assetContentPath + "\\/");
            String urAnswer = "";
            String correctAnswer = "";
            boolean isSubjective = false;
            // Type 2 is treated as subjective. Both answers are rendered from HTML to plain text
            // and concatenated, with no option markers.
            if (question.getQuestionType() == 2) {
                isSubjective = true;
                if (question.getUserAnswer() != null && !question.getUserAnswer().equalsIgnoreCase("") && !question.getUserAnswer().equalsIgnoreCase("null")) {
                    urAnswer = "Your Answer = " + Html.fromHtml(question.getUserAnswer());
                    if (question.getAnsText() != null)
                        correctAnswer = "Correct Answer =" + Html.fromHtml(question.getAnsText());
                    else
                        correctAnswer = "Correct Answer = ";
                } else {
                    urAnswer = "Your Answer = " + "Unattempted";
                    correctAnswer = "";
                }
            } else {
                // Objective questions build their answer lines from option markers while walking
                // the options once.
                StringBuilder ourAnswerValue = new StringBuilder("Your Answer = ");
                StringBuilder correctAnswerValue = new StringBuilder("Correct Answer = ");
                for (int i = 0; i < question.Options.size(); i++) {
                    OptionsItem mOptionItems = question.Options.get(i);
                    String optionText = ResultAnalysisCardFragment.isTextInHindi ? question.Options.get(i).getOptionTextHindi() : question.Options.get(i).getOptionText();
                    // Overwrites the option's text in place with the chosen-language,
                    // path-rewritten text, so the Question's own options change too.
                    mOptionItems.setOptionText(optionText.replaceAll(FileCache.testBaseUrl, "file://" + assetContentPath + "\\/"));
                    // An option counts as chosen when the user answer contains or equals the
                    // option id as text.
                    mOptionItems.setIsStudentAnswer(question.getUserAnswer() != null && (question.getUserAnswer().contains(mOptionItems.getOptId() + "") || question.getUserAnswer().equals(mOptionItems.getOptId() + "")));
                    // A not-attempted status blanks the answer line. Otherwise chosen markers
                    // accumulate, such as "Your Answer = (A) (C) ".
                    if (onlineAnswerStatus == R.drawable.notattempt) {
                        urAnswer = "";
                    } else if (mOptionItems.isIsStudentAnswer()) {
                        ourAnswerValue.append("(").append(mOptionItems.getMarker()).append(")").append(" ");
                        urAnswer = ourAnswerValue.toString();
                    }
                    // Multi-choice gathers every correct marker without parentheses, as in
                    // "Correct Answer = A C ". Single-choice keeps only the last correct option,
                    // in parentheses.
                    if (question.isIsMultiChoice()) {
                        if (mOptionItems.IsAnswer) {
                            correctAnswerValue.append(mOptionItems.getMarker()).append(" ");
                            correctAnswer = correctAnswerValue.toString();
                        }
                    } else {
                        if (mOptionItems.IsAnswer)
                            correctAnswer = "Correct Answer = " + " " + "(" + mOptionItems.getMarker() + ")";
                    }
                    arrayList.add(mOptionItems);
                }

            }
            // Objective question options go out as a new list. Subjective questions send an empty
            // list.
            setObserver(BodyText1, exp1, GroupText, urAnswer, correctAnswer, isExplananationVisible, onlineAnswerStatus, isSubjective, isMarked, arrayList, question);


        } catch (Exception e) {
            // A failure, such as null Options on an objective question, is printed and nothing is
            // posted.
            e.printStackTrace();
        }


    }

    /**
     * Copies the prepared values and the question's own fields into a fresh update. Here index is
     * the displayed question number, not a list position.
     */
    private void setObserver(String bodyText1, String exp1, String groupText, String urAnswer, String correctAnswer, boolean isExplanationVisible, int onlineAnswerStatus, boolean isSubjective, boolean isMarked, ArrayList<OptionsItem> arrayList, Question question) {
        ResultAnalysisViewData resultAnalysisViewData = new ResultAnalysisViewData();
        resultAnalysisViewData.type = ObserverConstants.ResultAnalysis.setQuestion;
        resultAnalysisViewData.index = question.questionIndex;
        resultAnalysisViewData.exp1 = exp1;
        resultAnalysisViewData.optionsItems = arrayList;
        resultAnalysisViewData.BodyText1 = bodyText1;
        resultAnalysisViewData.videoLink = question.getVedioURL();
        resultAnalysisViewData.GroupText = groupText;
        resultAnalysisViewData.urAnswer = urAnswer;
        resultAnalysisViewData.correctAnswer = correctAnswer;
        resultAnalysisViewData.isExplanationVisible = isExplanationVisible;
        resultAnalysisViewData.onlineAnswerStatus = onlineAnswerStatus;
        resultAnalysisViewData.singleQuestionType = question.getQuestionType();
        resultAnalysisViewData.matrixQuestionType = question.getDisplayType();
        resultAnalysisViewData.questionId = question.getQuestionId();
        resultAnalysisViewData.isSubjective = isSubjective;
        resultAnalysisViewData.markChecked = isMarked;
        resultAnalysisViewData.COAID = question.COAID;
        resultAnalysisViewData.AuthKey = question.AuthKey;
        resultAnalysisViewData.VimeoId = question.VimeoId;
        resultAnalysisViewData.SecretKey = question.SecretKey;
        resultAnalysisViewModel.setValue(resultAnalysisViewData);

    }

    /**
     * Posts the filter list. In this update, index carries the filter type rather than a position.
     */
    private void setObserver(int type, ArrayList<Question> questionAnswerFilteredList, boolean isFromPreview) {
        ResultAnalysisViewData resultAnalysisViewData = new ResultAnalysisViewData();
        resultAnalysisViewData.index = type;
        resultAnalysisViewData.type = ObserverConstants.ResultAnalysis.showFilter;
        resultAnalysisViewData.isFromPreview = isFromPreview;
        resultAnalysisViewData.questionAnswerList = questionAnswerFilteredList;
        resultAnalysisViewModel.setValue(resultAnalysisViewData);

    }


    /**
     * One holder for every update kind, whose meaning is chosen by type. index is a section
     * position, a question number or a filter type depending on that type. questionAnswerList
     * starts empty, so updates that are not filter updates carry an empty list rather than null.
     */
    public static class ResultAnalysisViewData {
        public boolean isFromPreview;
        public int index;
        public int type;
        public String exp1;
        public String BodyText1;
        public String GroupText;
        public String urAnswer, correctAnswer;
        public boolean isExplanationVisible;
        public boolean markChecked;
        public int onlineAnswerStatus;
        public boolean isSubjective;
        public int singleQuestionType;
        public String matrixQuestionType;
        public int questionId;
        public ArrayList<OptionsItem> optionsItems;
        public ArrayList<Question> questionAnswerList = new ArrayList<>();
        public String videoLink;
        public int COAID;
        public String SecretKey;
        public String AuthKey;
        public String VimeoId;

    }
}
