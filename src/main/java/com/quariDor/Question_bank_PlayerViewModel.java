/*
 * Loads the sections of a test, either by parsing a cached JSON response or by calling the
 * GetTestSection REST endpoint, and turns them into a list of TestSectionBean. After a server
 * fetch it also asks for image URLs section by section and downloads them before the list goes
 * out. Every result reaches the observer through one MutableLiveData of TestPlayerData, whose type
 * field tells progress changes, section lists (1) and question counts (3) apart. The nested
 * AsyncTasks read question statuses from Room and write back the last question index and the
 * completion status. getTestPlayerViewModel sets the LiveData and the database that the other
 * members use, so it has to run before them.
 */
package com.quariDor;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.tech.imageLoder.ImageDownLoader;
import com.tech.internetconnection.Connection;
import com.tech.restapi.IResponseListener;
import com.tech.restapi.RestApiController;
import com.tech.sharInstitute.InsertTestDataInDB;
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
import org.json.JSONException;
import org.json.JSONObject;

public class Question_bank_PlayerViewModel extends AndroidViewModel {

    /**
     * Created lazily in getTestPlayerViewModel, and every setValue below needs it non-null.
     */
    private MutableLiveData<TestPlayerData> testPlayerViewModel;
    /**
     * Assigned only in getTestPlayerViewModel; the Room tasks read it from background threads.
     */
    private MainDatabase mainDatabase;
    /**
     * Only getTestSection sets this, and nothing resets it. After that, every parsed list, cached
     * or fetched, goes down the image path.
     */
    private boolean isFetchImages = false;
    /**
     * Holds the URLs gathered from all section replies of one load, and is cleared in
     * setSectionValues before those requests start.
     */
    private final ArrayList<String> imageList = new ArrayList<>();
    /**
     * Counts finished image callbacks; it is compared with imageList.size() to know when every
     * download is done.
     */
    private int totalDownloaded;
    /**
     * Counts section image replies, success or error, against the number of sections.
     */
    private int sectionResponses;


    public Question_bank_PlayerViewModel(Application application) {
        super(application);

    }

    public MutableLiveData<TestPlayerData> getTestPlayerViewModel() {
        if (testPlayerViewModel == null) {
            testPlayerViewModel = new MutableLiveData<>();
        }
        // Runs on every call, not only the first.
        mainDatabase = DatabaseManager.getInstance(this.getApplication()).getMainDatabase();
        return testPlayerViewModel;
    }

    private void showHideProgress(final boolean isShow) {
        TestPlayerData value = new TestPlayerData();
        // Only type is set, so isSuccess stays false and arrayList stays null in a progress value.
        value.type = isShow ? ObserverConstants.ProgressDialog.showProgres : ObserverConstants.ProgressDialog.dismissProgress;
        testPlayerViewModel.setValue(value);
    }

    /**
     * When online, a cached response is parsed only while Test_player_Activity.isNew is false. A
     * null response, a parse failure or a true flag all go to the server instead. When offline,
     * the cached response is the only source, and without one a failure with a null list is
     * published.
     */
    private void getSection(String testId, String response) {
        if (Connection.getInstance(getApplication()).isOnline()) {
            boolean isServiceCallNeeded = Test_player_Activity.isNew;
            if (!isServiceCallNeeded) {
                if (response != null) {
                    try {
                        setSectionValues(response, testId);
                    } catch (Exception e) {
                        e.printStackTrace();
                        getTestSection(testId);
                    }
                } else {
                    getTestSection(testId);
                }
            } else {
                getTestSection(testId);
            }
        } else {
            if (response != null) {
                try {
                    setSectionValues(response, testId);
                } catch (JSONException jsonException) {
                    setObserver(false, null);
                }
            } else {
                setObserver(false, null);
            }
        }

    }

    private void getTestSection(String testId) {
        // Set before the request so that parsing the reply starts the image fetch.
        isFetchImages = true;
        showHideProgress(true);
        RestApiController restApi = RestApiController.getInstance(getApplication());
        // The values are joined as they are, for example
        // "?PartnerId=<partner>&TestID=12&StudentId=<student>", with the test id trimmed first.
        String params = "?PartnerId=" + partnerid.PartnerID + "&TestID=" + testId.trim() + "&StudentId=" +
                SessionManager.getInstance(getApplication()).getStudentId();
        restApi.get(CommonUtils.REST_API + "GetTestSection" + params, new IResponseListener() {
            @Override
            public void onSuccessResponse(final JSONArray jsonArray) {
                showHideProgress(false);
                // On a parse failure, or on an error reply, only the progress is hidden and no
                // type 1 value is sent from here.
                try {
                    setSectionValues(jsonArray.toString(), testId);
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(final String errorString) {
                showHideProgress(false);
            }
        });
    }

    private void setSectionValues(String response, String testId) throws JSONException {
        // Each element needs string fields ID, Name and Instruction, and getString throws if one
        // is missing, which sends the caller to its fallback. SecTimeInMin is optional, since
        // optString gives an empty string when it is absent.
        JSONArray array = new JSONArray(response);
        ArrayList<TestSectionBean> arrayList = new ArrayList<>();
        for (int j = 0; j < array.length(); j++) {
            JSONObject object = array.getJSONObject(j);
            TestSectionBean bean = new TestSectionBean();
            bean.setSecTimeInMin(object.optString("SecTimeInMin"));

            bean.setID(object.getString("ID"));
            bean.setName(object.getString("Name"));
            bean.setInstruction(object.getString("Instruction"));
            arrayList.add(bean);
        }
        // Images are fetched only when there is at least one section and the device is online. An
        // empty array is published as a success with an empty list.
        if (arrayList.size() > 0 && Connection.getInstance(getApplication()).isOnline()) {
            // Both are reset before the loop starts one request per section, so replies can arrive
            // in any order and still be counted from zero.
            imageList.clear();
            sectionResponses = 0;
            if (isFetchImages) {
                for (int i = 0; i < arrayList.size(); i++) {
                    getImagesURLBySectionID(arrayList.get(i).getID(), testId, arrayList);
                }
            } else {
                setObserver(true, arrayList);
            }
        } else {
            setObserver(true, arrayList);
        }

    }

    /**
     * Each section's response adds its URLs to imageList. Only the last response to arrive, success
     * or error, starts the download or publishes the sections.
     */
    private void getImagesURLBySectionID(String sectionID, String testId, final ArrayList<TestSectionBean> arrayList) {
        final RestApiController apiController = RestApiController.getInstance(this.getApplication());
        // The progress is shown once per section request and hidden on each reply.
        showHideProgress(true);
        String params = "?PartnerId=" + partnerid.PartnerID + "&" + "SectionId=" + sectionID;
        apiController.get(CommonUtils.REST_API + "GetImageUrlBySectionId" + params, new IResponseListener() {
            @Override
            public void onSuccessResponse(final JSONArray response) {
                showHideProgress(false);
                try {
                    for (int i = 0; i < response.length(); i++) {
                        JSONObject imageObject = response.getJSONObject(i);
                        // In org.json, getString throws for a missing key rather than returning
                        // null. A missing ImgUrl therefore ends the loop through the catch, while
                        // URLs already added from that reply are kept.
                        if (imageObject.getString("ImgUrl") != null) {
                            imageList.add(imageObject.getString("ImgUrl"));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This sits outside the try, so a reply counts toward sectionResponses even when
                // its parsing failed.
                onSectionImagesReply(testId, arrayList);
            }

            @Override
            public void onErrorResponse(final String error) {
                showHideProgress(false);
                onSectionImagesReply(testId, arrayList);
            }
        });
    }

    /**
     * Called once per section reply, success or error. With 3 sections only the third reply to
     * arrive moves on: it starts the download, or publishes the sections when no URLs came back.
     */
    private void onSectionImagesReply(String testId, ArrayList<TestSectionBean> arrayList) {
        if (++sectionResponses == arrayList.size()) {
            if (imageList.size() > 0) {
                new downloadImages(testId, arrayList).execute();
            } else {
                setObserver(true, arrayList);
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    private class downloadImages extends AsyncTask<Void, Void, String> {

        private final ArrayList<TestSectionBean> arrayList;
        private final String testId;

        downloadImages(String testId, ArrayList<TestSectionBean> arrayList) {
            this.testId = testId;
            this.arrayList = arrayList;
        }

        @Override
        protected void onPreExecute() {
            // Reset before any download can call back, so the count starts at zero for this batch.
            totalDownloaded = 0;
            showHideProgress(true);
        }

        @Override
        protected void onPostExecute(String result) {
            // One loader is shared by all URLs. Its callback reads imageList.size() on every call,
            // so the list must stay unchanged until the last callback.
            ImageDownLoader image = new ImageDownLoader(getApplication(), imagePath -> {
                // Completed callbacks are counted against the number of images. With 3 images, the
                // list is published on the third callback.
                totalDownloaded++;
                if (totalDownloaded == imageList.size()) {
                    showHideProgress(false);
                    setObserver(true, arrayList);
                }
            }, true, "" + testId);
            for (final String imageUrl : imageList) {
                try {
                    image.downloadImage(imageUrl, testId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        protected String doInBackground(Void... params) {
            return null;
        }
    }

    /**
     * Type 1 marks a section result; on failure arrayList is null.
     */
    private void setObserver(boolean isSuccess, final ArrayList<TestSectionBean> arrayList) {
        TestPlayerData value = new TestPlayerData();
        value.isSuccess = isSuccess;
        value.arrayList = arrayList;
        value.type = 1;
        testPlayerViewModel.setValue(value);
    }

    @SuppressLint("StaticFieldLeak")
    public class UpdateTestStatus extends AsyncTask<Void, Void, Void> {
        int testId;
        int lastQuestIndex;

        public UpdateTestStatus(final String testID, final int lastQuestIndex) {
            this.testId = Integer.parseInt(testID);
            this.lastQuestIndex = lastQuestIndex;
        }

        @Override
        protected Void doInBackground(Void... params) {
            mainDatabase.testStatusDao().updateTestindexStatus(testId, lastQuestIndex);
            return null;
        }
    }

    @SuppressLint("StaticFieldLeak")
    public class getSectionFromServer extends AsyncTask<Void, Void, String> {

        private final String testId;

        public getSectionFromServer(final String testId) {
            this.testId = testId;
        }

        @Override
        protected void onPostExecute(final String result) {
            InsertTestDataInDB insertTestDataInDB = new InsertTestDataInDB(getApplication());
            insertTestDataInDB.new getTestSection(testId, (sectionPresent, data) -> {
                if (sectionPresent) {
                    getSection(testId, data);
                } else {
                    getSection(testId, null);
                }

            }).execute();
            super.onPostExecute(result);
        }

        @Override
        protected String doInBackground(Void... params) {
            return null;
        }
    }

    /**
     * Reads every question of the test from Room in the background and counts statuses 5 and 6
     * only. The other counters are passed on as zero.
     */
    public class countQuestionsType extends AsyncTask<Void, Void, Void> {
        int total = 0, marked = 0, unAttemptCount = 0, attemptCount = 0, skippedCount = 0, correct = 0, incorrect = 0;
        boolean isTimeOver = false;
        boolean returnStatus = false;
        String testId;
        ArrayList<Question> questionAnswerList;

        public countQuestionsType(final boolean isTimeOver, String testId, boolean returnStatus) {
            this.isTimeOver = isTimeOver;
            this.testId = testId;
            this.returnStatus = returnStatus;
            questionAnswerList = new ArrayList<>();

        }

        @Override
        protected Void doInBackground(Void... voids) {
            // The DAO result replaces the empty list made in the constructor.
            questionAnswerList = (ArrayList<Question>) mainDatabase.questionListDao().fetchAllQuestions(testId);
            for (int i = 0; i < questionAnswerList.size(); i++) {
                Question question = questionAnswerList.get(i);

                if (question.questionStatus == 5) {
                    correct = correct + 1;
                } else if (question.questionStatus == 6) {
                    incorrect = incorrect + 1;
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {

            /*
             *     Set status to 3 once every question has been answered*/
            if (!returnStatus) {
                // For example, 10 questions with 7 correct and 3 incorrect give 10 == 10, so the
                // completion task runs. An empty list also matches, because 0 == 0.
                if ((correct + incorrect == questionAnswerList.size())) {
                    // This runs on the thread pool instead of AsyncTask's default serial executor.
                    new UpdateTestCompStatus(Integer.parseInt(testId)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
            }
            // The returnStatus flag picks exactly one path: either publish the counts or update
            // the status, never both.
            if (returnStatus) {
                setCountObserver(total, marked, unAttemptCount, attemptCount, skippedCount, isTimeOver, correct, incorrect);
            }
            super.onPostExecute(aVoid);
        }
    }

    /**
     * Status codes: 0 skipped, 1 unattempted, 2 marked, 5 correct, 6 incorrect. A marked question
     * falls into no other bucket. attemptCount is correct plus incorrect; isTimeOver is always
     * false from here.
     * Call on the main thread because setValue is used.
     */
    public void GetCountQuestionsType(ArrayList<Question> questionAnswerList) {
        int total = 0, marked = 0, unAttemptCount = 0, attemptCount = 0, skippedCount = 0, correct = 0, incorrect = 0;
        boolean isTimeOver = false;

        // For example, statuses [2, 5, 6, 1, 0] give total 5, marked 1, unattempted 1, correct 1,
        // incorrect 1, attempted 2 and skipped 1. Codes outside 0, 1, 2, 5 and 6 count only toward
        // total.
        for (int i = 0; i < questionAnswerList.size(); i++) {
            Question question = questionAnswerList.get(i);
            total += 1;
            if (question.questionStatus == 2) {
                marked += 1;
            }

            if (question.questionStatus == 1) {
                unAttemptCount += 1;
            } else if (question.questionStatus == 5) {
                correct = correct + 1;
                attemptCount += 1;
            } else if (question.questionStatus == 6) {
                incorrect = incorrect + 1;
                attemptCount += 1;
            } else if (question.questionStatus == 0) {
                skippedCount = skippedCount + 1;
            }
        }


        setCountObserver(total, marked, unAttemptCount, attemptCount, skippedCount, isTimeOver, correct, incorrect);
    }


    private void setCountObserver(int total, int marked, int unAttemptCount, int attemptCount, int skippedCount,
                                  boolean isTimeOver, int correct, int incorrect) {
        TestPlayerData value = new TestPlayerData();
        // Type 3 tells the observer that this value carries counts and no section list.
        value.type = 3;
        value.totalCount = total;
        value.markedCount = marked;
        value.unattemptedCount = unAttemptCount;
        value.skippedCount = skippedCount;
        value.isTimeOver = isTimeOver;
        value.correct = correct;
        value.incorrect = incorrect;
        value.attemptedCount = attemptCount;
        testPlayerViewModel.setValue(value);
    }


    @SuppressLint("StaticFieldLeak")
    private class UpdateTestCompStatus extends AsyncTask<Void, Void, Void> {
        int testID;

        public UpdateTestCompStatus(int testID) {
            this.testID = testID;

        }

        @Override
        protected Void doInBackground(Void... voids) {
            // 3 marks the test as completed
            mainDatabase.testStatusDao().updateTestProgressStatus(testID, 3);
            return null;
        }
    }

    /**
     * A single payload type for every value sent on the LiveData. Observers switch on type, and
     * fields a sender does not set keep their Java defaults.
     */
    public static class TestPlayerData {

        public boolean isSuccess, isTimeOver;
        public int type, markedCount, unattemptedCount, attemptedCount, skippedCount, totalCount, correct, incorrect;
        public ArrayList<TestSectionBean> arrayList;
        public String secondsPerQuestion, result, finalOptionId;
    }
}
