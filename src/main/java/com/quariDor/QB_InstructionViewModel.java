/*
 * An AndroidViewModel that sends every result to one LiveData of InstructionDataModel, and
 * observers tell results apart by the type field. The type values are 1 for instruction JSON, the
 * ObserverConstants progress values for show or dismiss, and 5 for question counts.
 * getLocalInstruction reads the cached instruction first and falls back to getTestInstruction,
 * which calls the REST endpoint and stores the reply for next time. AsyncTask subclasses do the
 * Room work off the main thread and report back through setValue or an OnDatabaseUpdate callback.
 * Call getInstructionViewModel first: most methods use instructionViewModel, and two tasks use
 * mainDatabase, with no null check.
 */
package com.quariDor;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.tech.restapi.IResponseListener;
import com.tech.restapi.RestApiController;
import com.tech.sharInstitute.InsertTestDataInDB;
import com.velvoto.Activity.Online_ExamActivity;
import com.zalvitec.Bean.Question;
import com.zalvitec.RoomDatabase.MainDatabase;
import com.zalvitec.prefrence.DatabaseManager;
import com.zalvitec.prefrence.SessionManager;
import com.zalvitec.util.CommonUtils;
import com.zalvitec.util.ObserverConstants;
import com.zalvitec.util.partnerid;

import java.util.ArrayList;

import org.json.JSONArray;

public class QB_InstructionViewModel extends AndroidViewModel {

    /**
     * The single stream for every message kind, created lazily by getInstructionViewModel and then
     * reused for the life of the view model.
     */
    private MutableLiveData<InstructionDataModel> instructionViewModel;
    /**
     * Set on every getInstructionViewModel call; UpdateTestStatus fills it itself if it is still
     * null.
     */
    private MainDatabase mainDatabase;

    public QB_InstructionViewModel(Application application) {
        super(application);
    }


    public MutableLiveData<InstructionDataModel> getInstructionViewModel() {
        // The database handle is fetched again on each call, but the LiveData is created only
        // once, so repeated calls return the same instance.
        mainDatabase = DatabaseManager.getInstance(getApplication()).getMainDatabase();
        if (instructionViewModel == null){
            instructionViewModel = new MutableLiveData<>();
        }
        return instructionViewModel;
    }
    public void setTestStatus(String testId) {
        // Integer.parseInt runs on the caller's thread, so a non-numeric testId throws
        // NumberFormatException before any task starts.
        new UpdateTestStatus(Integer.parseInt(testId)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Rewrites the status of one test to 2 by running the delete for this id before inserting a
     * single new record.
     */
    private class UpdateTestStatus extends AsyncTask<Void, Void, Void> {

        int testId;

        public UpdateTestStatus(int testId) {
            this.testId = testId;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Needed because setTestStatus can run before getInstructionViewModel has set the
            // field.
            if (mainDatabase==null)mainDatabase = DatabaseManager.getInstance(getApplication()).getMainDatabase();
             mainDatabase.testStatusDao().deleteTestStatuseByTestId(testId);
            TestStatusBean testStatusBean = new TestStatusBean();
            testStatusBean.setTestId(testId);
            testStatusBean.setTestStatus(2);
            mainDatabase.testStatusDao().insertOnlySingleRecord(testStatusBean);

            return null;
        }
    }

    public void getLocalInstruction(String testId){
        // This static flag is cleared before the lookup starts, whichever source ends up supplying
        // the instruction.
        Online_ExamActivity.isNew = false;
        new InsertTestDataInDB(getApplication()).new getTestInstruction((isSuccess, result) -> {
            if (isSuccess){
                InstructionDataModel instructionDataModel = new InstructionDataModel();
                // Same type 1 as the network path, so the observer handles cached and fetched
                // instructions alike.
                instructionDataModel.type = 1;
                instructionDataModel.isSuccess = true;
                instructionDataModel.result = result;
                instructionViewModel.setValue(instructionDataModel);
            }else {
                // A local miss falls through to the network request, which also saves the reply so
                // the next call hits the cache.
                getTestInstruction(testId);
            }
        }, testId).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void getTestInstruction(String testId){
        showHideProgress(true);
        RestApiController restApiController = RestApiController.getInstance(getApplication());
        // One model is built before the request and completed by whichever callback runs; type 1
        // is set here so success and error both carry it.
        InstructionDataModel instructionDataModel = new InstructionDataModel();
        instructionDataModel.type = 1;
        // Example: testId " 42 " is trimmed, giving
        // "?PartnerId=<partner>&TestID=42&StudentId=<student>".
        String queryParams = "?PartnerId=" + partnerid.PartnerID + "&TestID=" + testId.trim() + "&StudentId=" + SessionManager.getInstance(getApplication()).getStudentId();

        restApiController.get(CommonUtils.REST_API + "GetTestInstruction" + queryParams, new IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray jsonArray) {
                // Dismiss is posted before the result, so the observer sees the progress close and
                // then the type 1 message.
                showHideProgress(false);
                instructionDataModel.result = jsonArray.toString();
                instructionDataModel.isSuccess = true;
                instructionViewModel.setValue(instructionDataModel);
                // The JSON is stored only after the observer has it, keyed by the untrimmed
                // testId.
                new InsertTestDataInDB(getApplication()).new saveTestInstruction(jsonArray.toString(),testId).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

            }

            @Override
            public void onErrorResponse(String errorMessage) {
                showHideProgress(false);
                // On error, result stays null and only isSuccess=false marks the failure.
                instructionDataModel.isSuccess = false;
                instructionViewModel.setValue(instructionDataModel);
            }
        });
    }

    private void showHideProgress(boolean flag) {
        InstructionDataModel instructionDataModel = new InstructionDataModel();
        instructionDataModel.type = flag ? ObserverConstants.ProgressDialog.showProgres : ObserverConstants.ProgressDialog.dismissProgress;
        instructionViewModel.setValue(instructionDataModel);
    }

    /**
     * One class carries every message kind; only the fields for its type are set, result and
     * isSuccess for type 1 and the counts for type 5.
     */
    public static class InstructionDataModel{
        public int type;
        public boolean isSuccess;
        public String result;
        public int totalCount;
        public int attemptedCount;
        public int skippedCount;
        public int markedCount;
        public int unattemptedCount;
        public int correct;
        public int incorrect;
    }

    public void getCount(String testId) {

        new CountQuestionsType(testId).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public class CountQuestionsType extends AsyncTask<Void, Void, Void> {
        String testId;
        /**
         * Filled in doInBackground and read in onPostExecute, so each task instance counts one
         * test once.
         */
        int total = 0, marked = 0, unAttemptCount = 0, attemptCount = 0, skippedCount = 0, correct = 0, incorrect = 0;

        public CountQuestionsType(String testId) {
            this.testId = testId;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            MainDatabase mainDatabase = DatabaseManager.getInstance(getApplication()).getMainDatabase();
            // The cast requires the DAO to return an ArrayList at runtime; any other List type
            // throws ClassCastException.
            ArrayList<Question> questions = (ArrayList<Question>) mainDatabase.
                    questionListDao().
                    fetchAllQuestions(testId);
            Question question;
            for (int i = 0; i < questions.size(); i++) {
                question = questions.get(i);
                total++;

                // Marking is counted apart from status, so one question can add to both marked and
                // another tally.
                if (question.isQuestionMarked == 1) {
                    marked++;
                }

                // Status 1 is unattempted, 5 correct, 6 incorrect and 0 skipped; other codes count
                // only toward total. Example: statuses 1,5,6,0,3 give total 5, attempted 2,
                // correct 1, incorrect 1, skipped 1, unattempted 1.
                if (question.questionStatus == 1) {
                    unAttemptCount++;
                } else if (question.questionStatus == 5) {
                    correct++;
                    attemptCount++;
                } else if (question.questionStatus == 6) {
                    incorrect++;
                    attemptCount++;
                } else if (question.questionStatus == 0) {
                    skippedCount++;
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // onPostExecute runs on the main thread, where LiveData.setValue may be called.
            setCountObserver(total,marked,unAttemptCount,attemptCount,skippedCount,correct,incorrect);
            super.onPostExecute(aVoid);
        }
    }

    private void setCountObserver(int total,int marked,int unAttemptCount,int attemptCount,int skippedCount,int correct,int incorrect){
        InstructionDataModel instructionDataModel = new InstructionDataModel();
        instructionDataModel.totalCount = total;
        instructionDataModel.markedCount = marked;
        instructionDataModel.unattemptedCount = unAttemptCount;
        instructionDataModel.skippedCount = skippedCount;
        instructionDataModel.correct = correct;
        instructionDataModel.incorrect = incorrect;
        instructionDataModel.attemptedCount = attemptCount;
        // Type 5 lets observers recognise a count message.
        instructionDataModel.type = 5;
        instructionViewModel.setValue(instructionDataModel);
    }

    /**
     * Reads the saved question index for a test and passes it to the callback on the main thread,
     * with updated always true.
     */
    public class GetTestLastIndex extends AsyncTask<Void, Void, Integer> {
        int testId;
        private final OnDatabaseUpdate onDatabaseupdate;
        public GetTestLastIndex(String testId,OnDatabaseUpdate onDatabaseupdate) {
            this.testId = Integer.parseInt(testId);
            this.onDatabaseupdate = onDatabaseupdate;
        }

        @Override
        protected Integer doInBackground(Void... voids) {
            return mainDatabase.testStatusDao().fetchTestQuesIndex(testId);
        }

        @Override
        protected void onPostExecute(Integer id) {
            super.onPostExecute(id);
            onDatabaseupdate.onUpdated(true,id);
        }
    }

    /**
     * Sets the test's progress status to 1 and every question of the test to status 1, which
     * CountQuestionsType counts as unattempted, then reports index 0.
     */
    public class UpdateAllQuestionStatus extends AsyncTask<Void, Void, Void> {
        private final String testId;
        private final OnDatabaseUpdate onDatabaseupdate;

        public UpdateAllQuestionStatus(String testId,OnDatabaseUpdate onDatabaseupdate) {
            this.testId = testId;
            this.onDatabaseupdate = onDatabaseupdate;
        }

        @Override
        protected Void doInBackground(Void... voids) {

            mainDatabase.testStatusDao().updateTestProgressStatus(Integer.parseInt(testId), 1);
            mainDatabase.questionListDao().updateAllQuestionStatus(1, testId);

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            onDatabaseupdate.onUpdated(true,0);
        }
    }

    public interface OnDatabaseUpdate {
        void onUpdated(boolean updated,int lastQIndex);
    }
}
