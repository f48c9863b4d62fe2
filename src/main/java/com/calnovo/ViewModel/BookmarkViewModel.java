/*
 * Keeps the bookmarked questions for one screen and publishes view data through a single
 * MutableLiveData, whose type field tells the observer the payload: 2 after a load, 3 for the
 * popup list and 6 for one rendered question. getBookmarkViewModel must run first, since it
 * creates the LiveData that every setObserver writes to. getTest loads bookmarks from Room
 * according to BookmarkActivity.filter_type, stores them and renders the current one through
 * manageQA. Navigation, filter taps and unbookmarking change currentQuestionIndex and render
 * again.
 */
package com.calnovo.ViewModel;

import android.app.Application;
import android.os.AsyncTask;
import android.text.Html;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.calnovo.Activity.BookmarkActivity;
import com.calnovo.Activity.BookmarkAnalysisCardFragment;
import com.calnovo.Bean.QuestionAnswerBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tech.dips.R;
import com.tech.imageLoder.FileCache;
import com.velvoto.Bean.OptionsItem;
import com.zalvitec.RoomDatabase.MainDatabase;
import com.zalvitec.prefrence.DatabaseManager;
import com.zalvitec.prefrence.ManageBookmark;
import com.zalvitec.util.CommonUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BookmarkViewModel extends AndroidViewModel {

    /**
     * Null until getTest finishes; manageQA and onClickNextPrevButton call size() on it, so they
     * need a loaded list.
     */
    private ArrayList<QuestionAnswerBean> questionAnswerBeans;
    /**
     * Position in questionAnswerBeans of the question being shown; it is reset to 0 whenever the
     * list is cleared for a reload.
     */
    private int currentQuestionIndex = 0;
    private MutableLiveData<BookmarkViewData> bookmarkLiveData;


    public BookmarkViewModel(@NonNull Application application) {
        super(application);
    }

    private ArrayList<QuestionAnswerBean> getQuestionAnswerBeans() {
        return questionAnswerBeans;
    }

    private void setQuestionAnswerBeans(ArrayList<QuestionAnswerBean> questionAnswerBeans) {
        this.questionAnswerBeans = questionAnswerBeans;
    }

    /**
     * Creates the LiveData only once; each call also overwrites the index but publishes nothing.
     */
    public MutableLiveData<BookmarkViewData> getBookmarkViewModel(int currentQuestionIndex) {
        if (bookmarkLiveData == null) {
            bookmarkLiveData = new MutableLiveData<>();
        }
        this.currentQuestionIndex = currentQuestionIndex;
        return bookmarkLiveData;
    }

    /**
     * Does nothing while the list is null or empty. Checking stores a full copy of the current
     * question with the current time in milliseconds as text; unchecking deletes it by question,
     * test and section ids and reloads the list.
     */
    public void setBookmark(boolean isChecked) {
        QuestionAnswerBean questionData;
        if (getQuestionAnswerBeans() != null && getQuestionAnswerBeans().size() > 0) {
            questionData = getQuestionAnswerBeans().get(currentQuestionIndex);
            if (isChecked) {
                new ManageBookmark(getApplication()).new MarkQuestion(questionData.questionid, questionData.testId, questionData.sectionId, questionData.bodytext, questionData.Hindibodytext, questionData.HindiGrouptxt, questionData.GroupText,
                        questionData.IsMultiChoice, questionData.questiontypeid, questionData.Options, questionData.status, questionData.question_stat, true, questionData.selAnswers,questionData.Anstext
                        , questionData.explanation, questionData.explain_hindi, questionData.questNumber, false, System.currentTimeMillis() + "", questionData.sectionName, questionData.testName, questionData.displayType, 1).execute();
            } else {
                new ManageBookmark(getApplication()).new UnMarkQuestion(questionData.questionid, questionData.testId, questionData.sectionId).execute();
                // While the reload runs, the list is empty, so further setBookmark calls do
                // nothing until getTest stores the result.
                setQuestionAnswerBeans(new ArrayList<>());
                currentQuestionIndex = 0;
                new BookmarkViewModel.getTest().execute();
                Toast.makeText(getApplication(), "Question removed from Bookmark!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The index is used directly by manageQA, so it must be within the loaded list.
     */
    public void onFilterItemClick(int index) {
        currentQuestionIndex = index;
        manageQA();
    }

    public void onClickNextPrevButton(boolean isPrevious) {
      // The index moves at once and the out-of-range branches undo it. With 5 questions at index
      // 4, next gives 5 >= 5, so it returns to 4; at index 0, previous gives -1 and resets to 0.
      int index =  currentQuestionIndex +=  isPrevious ? -1 : 1;
        if (!isPrevious && index >= getQuestionAnswerBeans().size()) {
            Toast.makeText(getApplication(), "You are on Last Question.", Toast.LENGTH_SHORT).show();
            currentQuestionIndex -= 1;
        } else if (isPrevious && index <= -1) {
            currentQuestionIndex = 0;
            Toast.makeText(getApplication(), "You are on First Question.", Toast.LENGTH_SHORT).show();
        } else manageQA();
    }

    public void getPopupListQuestions(boolean isFilterVisible) {
        // Publishes type 3 with the current list, possibly null, and the flag stored in
        // isFromPreview.
        setObserver(3, getQuestionAnswerBeans(), isFilterVisible);
    }

    private void manageQA() {

        // An empty list publishes nothing, so the observer keeps its previous data.
        if (getQuestionAnswerBeans().size() == 0) {
            return;
        }
        QuestionAnswerBean questionAnswerBean = getQuestionAnswerBeans().get(currentQuestionIndex);
        String bodyText = BookmarkAnalysisCardFragment.isTextInHindi ? questionAnswerBean.getHindibodytext() : questionAnswerBean.getBodytext();
        // This only roughly strips markup. Each line break becomes a space, then a leading tag
        // does. &nbsp; becomes a space.
        // The chosen body text must be non-null.
        bodyText = bodyText.replaceAll("\n", " ").replaceFirst("^\\s*<[^>]*>", " ").replaceAll("&nbsp;", " ");
        String testName = questionAnswerBean.testName;
        String exp = "";
        String answerStatusInText;
        int onlineAnswerStatus;
        // Only the English explanation is checked for null, the text "null" or empty; with Hindi
        // chosen, explain_hindi is then used and must be non-null for the replacements.
        if (questionAnswerBean.explanation != null && !questionAnswerBean.explanation.equalsIgnoreCase("null") && !questionAnswerBean.explanation.isEmpty()) {
            exp = BookmarkAnalysisCardFragment.isTextInHindi ? questionAnswerBean.explain_hindi : questionAnswerBean.explanation;
            exp = exp.replaceAll("\n", " ").replaceFirst("^\\s*<[^>]*>", " ").replaceAll("&nbsp;", " ");
        }
        // Status 0 and any value outside 1 to 3 both read as UnAttempted; status 3 reuses the
        // wrong-answer icon.
        if (questionAnswerBean.status == 0) {
            answerStatusInText = "UnAttempted";
            onlineAnswerStatus = R.drawable.notattempt;
        } else if (questionAnswerBean.status == 1) {
            answerStatusInText = "Correct";
            onlineAnswerStatus = R.drawable.correct;
        } else if (questionAnswerBean.status == 2) {
            answerStatusInText = "Wrong";
            onlineAnswerStatus = R.drawable.wreong;
        } else if (questionAnswerBean.status == 3) {
            answerStatusInText = "Partial Correct";
            onlineAnswerStatus = R.drawable.wreong;
        } else {
            answerStatusInText = "UnAttempted";
            onlineAnswerStatus = R.drawable.notattempt;
        }
        String GroupText = BookmarkAnalysisCardFragment.isTextInHindi ? questionAnswerBean.getHindiGrouptxt() : questionAnswerBean.getGroupText();
        // Group text falls back to empty, unlike body text, so a missing group never throws.
        GroupText = GroupText != null ? GroupText : "";
        GroupText = GroupText.replaceAll("\n", " ").replaceFirst("^\\s*<[^>]*>", " ").replaceAll("&nbsp;", " ");
        String urAnswer = "", correctAnswer = "";
        ArrayList<OptionsItem> optionsItems = new ArrayList<>();
        boolean isSubjective = false;
        // Type id 2 is subjective: answers are text turned to plain strings by Html.fromHtml;
        // every other type is read from the Options JSON.
        if (questionAnswerBean.getQuestiontypeid() == 2) {
            isSubjective = true;
            if (questionAnswerBean.selAnswers != null && !questionAnswerBean.selAnswers.equalsIgnoreCase("")
                    && !questionAnswerBean.selAnswers.equalsIgnoreCase("null")) {
                urAnswer = "Your Answer = " +
                        Html.fromHtml(questionAnswerBean.selAnswers);
                // A correct answer is shown only when the student answered and Anstext is
                // non-null; an unanswered question leaves correctAnswer empty.
                if (questionAnswerBean.Anstext != null) {
                    correctAnswer = "Correct Answer =" +
                            Html.fromHtml(questionAnswerBean.Anstext);
                }
            } else urAnswer = "Your Answer = " + "UnAttempted";
        } else {
            Type type = new TypeToken<List<OptionsItem>>() {
            }.getType();
            // Options must hold a JSON array of OptionsItem, since the loop calls size() on the
            // parsed result.
            ArrayList<OptionsItem> options = new Gson().fromJson(questionAnswerBean.getOptions(), type);
            for (int i = 0; i < options.size(); i++) {
                OptionsItem optionsItem = options.get(i);
                // Every match of FileCache.testBaseUrl, read as a regular expression, is replaced
                // by a file URL for the local test content folder, so option images load from
                // disk.
                optionsItem.setOptionText((BookmarkAnalysisCardFragment.isTextInHindi ? options.get(i).getOptionTextHindi() : options.get(i).getOptionText()).replaceAll(FileCache.testBaseUrl, "file://" + CommonUtils.getTestFileContentPath(getApplication(), "").getAbsolutePath() + "/"));
                // selAnswers is compared as a string with one option id, so selAnswers "42" marks
                // only the option whose id is 42.
                optionsItem.setIsStudentAnswer(questionAnswerBean.selAnswers != null && questionAnswerBean.selAnswers.equals("" + optionsItem.getOptId()));
                optionsItems.add(optionsItem);
            }
        }
        // The index is published one-based for display, and questionid must parse as an integer.
        setObserver(onlineAnswerStatus, bodyText, exp, GroupText, urAnswer, correctAnswer, currentQuestionIndex + 1
                , isSubjective, questionAnswerBean.testId, optionsItems, getQuestionAnswerBeans().get(currentQuestionIndex).sectionName
                , questionAnswerBean.getQuestiontypeid(), questionAnswerBean.displayType, Integer.parseInt(questionAnswerBean.questionid), answerStatusInText, questionAnswerBean.time, testName, questionAnswerBean.type);

    }

    /**
     * Carries only a type, the list and a flag; the other view-data fields stay at their defaults.
     */
    private void setObserver(int type, ArrayList<QuestionAnswerBean> questionAnswerBeans, boolean isFilterVisible) {
        BookmarkViewData bookmarkViewData = new BookmarkViewData();
        bookmarkViewData.type = type;
        bookmarkViewData.questionAnswerBeans = questionAnswerBeans;
        bookmarkViewData.isFromPreview = isFilterVisible;
        bookmarkLiveData.setValue(bookmarkViewData);
    }

    /**
     * Always publishes type 6, with the stored time turned into a display date by
     * CommonUtils.getDate.
     */
    private void setObserver(int onlineAnswerStatus, String bodyText, String exp, String groupText, String urAnswer, String correctAnswer, int index, boolean isSubjective, String testId, ArrayList<OptionsItem> optionsItems, String sectionName, int questiontypeid, String displayType, int questionid, String answerStatusInText, String time, String testName, int fromResult) {
        BookmarkViewData bookmarkViewData = new BookmarkViewData();
        bookmarkViewData.type = 6;
        bookmarkViewData.onlineAnswerStatus = onlineAnswerStatus;
        bookmarkViewData.BodyText = bodyText;
        bookmarkViewData.answerStatusInText = answerStatusInText;
        bookmarkViewData.exp = exp;
        bookmarkViewData.bookmarkDate = CommonUtils.getDate(time);
        bookmarkViewData.GroupText = groupText;
        bookmarkViewData.urAnswer = urAnswer;
        bookmarkViewData.correctAnswer = correctAnswer;
        bookmarkViewData.isSubjective = isSubjective;
        bookmarkViewData.index = index;
        bookmarkViewData.testId = testId;
        bookmarkViewData.FromResult = fromResult;
        bookmarkViewData.optionsItems = optionsItems;
        bookmarkViewData.sectionName = sectionName;
        bookmarkViewData.testName = testName;
        bookmarkViewData.questionTypeId = questiontypeid;
        bookmarkViewData.displayType = displayType;
        bookmarkViewData.questionId = questionid;
        bookmarkLiveData.setValue(bookmarkViewData);
    }

    /**
     * Plain holder read by the observer; which fields are filled depends on type.
     */
    public static class BookmarkViewData {
        public int FromResult, index, type, onlineAnswerStatus, questionTypeId, questionId;
        public String testName, testId, BodyText, bookmarkDate, answerStatusInText, exp, GroupText, urAnswer, correctAnswer, sectionName, displayType;
        public boolean isSubjective, isFromPreview;
        public ArrayList<QuestionAnswerBean> questionAnswerBeans;
        public ArrayList<OptionsItem> optionsItems;
    }

    /**
     * An inner class, so its results go straight into this ViewModel's list and LiveData.
     */
    public class getTest extends AsyncTask<Void, Void, ArrayList<QuestionAnswerBean>> {

        @Override
        protected ArrayList<QuestionAnswerBean> doInBackground(Void... params) {
            MainDatabase mainDatabase = DatabaseManager.getInstance(getApplication()).getMainDatabase();
            List<QuestionAnswerBean> questionAnswerBeans = new ArrayList<>();
            // filter_type -1 fetches with arguments 1 and 3, 1 with 1, and 2 with 3; any other
            // value returns an empty list, and each fetched list is reversed.
            if (BookmarkActivity.filter_type == -1) {
                questionAnswerBeans = mainDatabase.bookmarkListDao().fetchAllBookmarkList(1, 3);
                Collections.reverse(questionAnswerBeans);
            } else if (BookmarkActivity.filter_type == 1) {
                questionAnswerBeans = mainDatabase.bookmarkListDao().fetchAllBookmarkList(1);
                Collections.reverse(questionAnswerBeans);
            } else if (BookmarkActivity.filter_type == 2) {
                questionAnswerBeans = mainDatabase.bookmarkListDao().fetchAllBookmarkList(3);
                Collections.reverse(questionAnswerBeans);
            }

            return (ArrayList<QuestionAnswerBean>) questionAnswerBeans;
        }

        @Override
        protected void onPostExecute(ArrayList<QuestionAnswerBean> result) {
            setQuestionAnswerBeans(result);
            manageQA();
            setObserver(2, new ArrayList<>(), result.size() != 0);
        }
    }
}
