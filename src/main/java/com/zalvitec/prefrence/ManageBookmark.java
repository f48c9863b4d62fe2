/*
 * Adds and removes bookmarked questions in the Room database on background threads. MarkQuestion
 * holds a full copy of a question. When executed, it builds a QuestionAnswerBean from that copy
 * and inserts it through bookmarkListDao. UnMarkQuestion deletes the bookmark row that matches the
 * question, test and section ids. It then sets that question's bookmark value to 0 in the question
 * list table. Both tasks are inner classes, so they are created from a ManageBookmark instance and
 * use its context to reach DatabaseManager. Each task is an AsyncTask and can therefore be
 * executed only once.
 */
package com.zalvitec.prefrence;

import android.content.Context;
import android.os.AsyncTask;

import com.calnovo.Bean.QuestionAnswerBean;
import com.zalvitec.RoomDatabase.MainDatabase;

public class ManageBookmark {

    /**
     * Used only to obtain the database through DatabaseManager.
     */
    private final Context context;

    public ManageBookmark(Context context) {
        this.context = context;
    }

    /**
     * The fields mirror the QuestionAnswerBean constructor arguments in the same order. Many of
     * those arguments are Strings, so swapping two of them would still compile but would store
     * values in the wrong columns.
     */
    public class MarkQuestion extends AsyncTask<Void, Void, Void> {
        String questionId;
        String testId;
        String sectionId;
        String bodyText;
        String hindiBodyText;
        String hindiGroupText;
        String GroupText;
        String IsMultiChoice;
        int questionTypeId;
        String Options;
        int status;
        int question_stat;
        boolean marked;
        String selAnswers;
        String ansText;
        String explanation;
        String explain_hindi;
        int questNumber;
        boolean isTextInHindiSupported;
        String time;
        String sectionName;
        String testName;
        String displayType;
        int type;

        public MarkQuestion(String questionId,
                            String testId,
                            String sectionId,
                            String bodyText,
                            String hindiBodyText,
                            String hindiGroupText,
                            String groupText,
                            String isMultiChoice,
                            int questionTypeId,
                            String options,
                            int status,
                            int question_stat,
                            boolean marked,
                            String selAnswers,
                            String ansText,
                            String explanation,
                            String explain_hindi,
                            int questNumber,
                            boolean isTextInHindiSupported,
                            String time,
                            String sectionName,
                            String testName,
                            String displayType,
                            int type) {
            this.questionId = questionId;
            this.testId = testId;
            this.sectionId = sectionId;
            this.bodyText = bodyText;
            this.hindiBodyText = hindiBodyText;
            this.hindiGroupText = hindiGroupText;
            GroupText = groupText;
            IsMultiChoice = isMultiChoice;
            this.questionTypeId = questionTypeId;
            Options = options;
            this.status = status;
            this.question_stat = question_stat;
            this.marked = marked;
            this.selAnswers = selAnswers;
            this.ansText = ansText;
            this.explanation = explanation;
            this.explain_hindi = explain_hindi;
            this.questNumber = questNumber;
            this.isTextInHindiSupported = isTextInHindiSupported;
            this.time = time;
            this.sectionName = sectionName;
            this.testName = testName;
            this.displayType = displayType;
            this.type = type;
        }

        @Override
        protected Void doInBackground(Void... voids) {

            // The bookmark time is the moment of insertion, not the passed-in time
            QuestionAnswerBean questionAnswerBean = new QuestionAnswerBean(questionId,
                    testId,
                    sectionId,
                    bodyText,
                    hindiBodyText,
                    hindiGroupText,
                    GroupText,
                    IsMultiChoice,
                    questionTypeId,
                    Options,
                    status,
                    question_stat,
                    marked,
                    selAnswers,
                    ansText,
                    explanation,
                    explain_hindi,
                    questNumber,
                    isTextInHindiSupported,
                    System.currentTimeMillis() + "",
                    sectionName,
                    testName,
                    displayType,
                    type);

            // This runs in doInBackground because Room rejects database access on the main thread
            // by default.
            DatabaseManager.getInstance(context).getMainDatabase().bookmarkListDao().insertOnlySingleRecord(questionAnswerBean);
            return null;
        }
    }

    public class UnMarkQuestion extends AsyncTask<Void, Void, Void> {

        String questionId;
        String testId;
        String sectionId;

        /**
         * The three ids together select the bookmark row to delete.
         */
        public UnMarkQuestion(String questionId, String testId, String sectionId) {
            this.questionId = questionId;
            this.testId = testId;
            this.sectionId = sectionId;
        }

        @Override
        protected Void doInBackground(Void... voids) {

            // The two DAO calls are not wrapped in one transaction, so if the second call fails,
            // the bookmark row is already gone.
            MainDatabase mainDatabase = DatabaseManager.getInstance(context).getMainDatabase();
            mainDatabase.bookmarkListDao().deleteSingleBookmark(questionId, testId, sectionId);
            // The question list table keys the question by int, so questionId must be numeric. A
            // non-numeric value makes parseInt throw after the bookmark has already been deleted.
            mainDatabase.questionListDao().updateBookmark(testId, Integer.parseInt(questionId), 0);

            return null;
        }
    }
}
