/*
 * Refreshes the answer-key data of one test when the server reports a new test version, and tells
 * the screen through one LiveData of AnswerKeyData when to show or hide progress and when to load
 * its data (ObserverConstants.AnswerKey.setData). getSectionImages is the entry point. Online, it
 * fetches the version list, stores any changed version in SharedPreferences and marks
 * Online_ExamActivity.isNew. If the version changed, each section with an id then has its image
 * URLs fetched into the shared imageList and downloaded, and a getAllResultQuestions task started
 * that may fetch and save the question analysis. getAnswerKeyModel must be called before
 * getSectionImages, because every event calls setValue on the LiveData it creates.
 */
package com.obsanix.ViewModel;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.obsanix.Bean.SectionWise_bean;
import com.tech.imageLoder.ImageDownLoader;
import com.tech.internetconnection.Connection;
import com.tech.restapi.IResponseListener;
import com.tech.restapi.RestApiController;
import com.tech.sharInstitute.InsertTestDataInDB;
import com.velvoto.Activity.Online_ExamActivity;
import com.zalvitec.prefrence.SessionManager;
import com.zalvitec.util.CommonUtils;
import com.zalvitec.util.ObserverConstants;
import com.zalvitec.util.partnerid;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class AnswerKeyViewModel extends AndroidViewModel {
    /**
     * Created lazily by getAnswerKeyModel. showHideProgress and setObserver write to it without a
     * null check, and since they use setValue they must run on the main thread.
     */
    private MutableLiveData<AnswerKeyData> answerKeyModel;
    /**
     * Image URLs gathered from every GetImageUrlBySectionId reply of this ViewModel. Nothing shown
     * here clears it, so each download pass walks all URLs collected so far, earlier sections'
     * included.
     */
    private final ArrayList<String> imageList = new ArrayList<>();

    public AnswerKeyViewModel(Application application) {
        super(application);
    }

    /**
     * Returns the same LiveData on each call, creating it only once.
     */
    public MutableLiveData<AnswerKeyData> getAnswerKeyModel() {
        if (answerKeyModel == null)
            answerKeyModel = new MutableLiveData<>();
        return answerKeyModel;
    }

    /**
     * Carries only an event code: a progress show or dismiss constant, or
     * ObserverConstants.AnswerKey.setData.
     */
    public static class AnswerKeyData{
        public int type;
    }

    /**
     * Clears the static isNew flag first, so only this run's version check can set it. Offline,
     * the screen is told at once to load what it already has.
     */
    public void getSectionImages(String testId, ArrayList<SectionWise_bean> sectionWiseArrayList){
        Online_ExamActivity.isNew = false;
        if (Connection.getInstance(getApplication()).isOnline()) {
            getTestVersion1(testId, sectionWiseArrayList);
        } else {
            setObserver();
        }
    }

    private void getTestVersion1(final String testId, final ArrayList<SectionWise_bean> sectionWiseArrayList) {
        RestApiController restApiController = RestApiController.getInstance(getApplication());
        showHideProgress(true);
        // Holds the last seen version of each test under the key "Version" + testId.
        SharedPreferences mPreferences = getApplication().getSharedPreferences("TestResultQuestions", Context.MODE_PRIVATE);
        restApiController.get(CommonUtils.REST_API + "GetTestVersion?TestId=" + testId, new IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray response) {
                showHideProgress(false);
                // A null response only hides the progress; no setData event follows.
                if (response != null) {
                    for (int i = 0; i < response.length(); i++) {
                        try {
                            // Each entry that differs from the stored version sets isNew and
                            // overwrites the stored value, so with several differing entries the
                            // last one stays stored. A test with no stored version compares
                            // against "NA". A read error stops the scan and keeps whatever isNew
                            // was set so far.
                            if (!response.getString(i).equalsIgnoreCase(getTestVersion(mPreferences, testId))) {
                                Online_ExamActivity.isNew = true;
                                saveTestVersion(response.getString(i), mPreferences, testId);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            break;
                        }
                    }
                    if (Online_ExamActivity.isNew) {
                        for (int i = 0; i < sectionWiseArrayList.size(); i++) {
                            if (sectionWiseArrayList.get(i).SectionId != null)
                                try {
                                    // Locally stored section ids are prefixed with "<testId>####"
                                    if (sectionWiseArrayList.get(i).SectionId.contains("##")) {
                                        // For "T1####S5" the split gives ["T1", "S5"], so "S5" is
                                        // sent.
                                        getImagesURLBySectionID(sectionWiseArrayList.get(i).SectionId.split("####")[1], testId);
                                    } else {
                                        getImagesURLBySectionID(sectionWiseArrayList.get(i).SectionId, testId);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                        }
                        // A first section without an id fetches nothing. Otherwise each section
                        // with an id starts its question fetch, with its index and the section
                        // count.
                        String sectionId = sectionWiseArrayList.isEmpty() ? null : sectionWiseArrayList.get(0).SectionId;
                        if (sectionId == null) {
                            setObserver();
                            return;
                        }
                        for (int i = 0; i < sectionWiseArrayList.size(); i++) {
                            sectionId = sectionWiseArrayList.get(i).SectionId;
                            if (sectionId == null)
                                continue;
                            if (sectionId.contains("##"))
                                sectionId = sectionId.split("####")[1];

                            // i is the section's index in the full list, so only the index-0
                            // task's analysis reply emits setData.
                            getAllResultQuestions getAllResultQuestions = new getAllResultQuestions(testId, sectionId, i, sectionWiseArrayList.size());
                            getAllResultQuestions.execute();
                        }
                    } else {
                        setObserver();
                    }
                }
            }

            @Override
            public void onErrorResponse(String errorMsg) {
                // On failure the screen loads whatever it has, with no version check and no image
                // or question fetch.
                showHideProgress(false);
                setObserver();
            }
        });
    }

    /**
     * Each call sends a fresh AnswerKeyData holding only the show or dismiss constant.
     */
    private void showHideProgress(boolean isShow){
        AnswerKeyData answerKeyData = new AnswerKeyData();
        answerKeyData.type = isShow ? ObserverConstants.ProgressDialog.showProgres : ObserverConstants.ProgressDialog.dismissProgress;
        answerKeyModel.setValue(answerKeyData);
    }

    /**
     * Its background step does nothing; the work sits in onPostExecute, which AsyncTask runs on
     * the main thread.
     */
    public class getAllResultQuestions extends AsyncTask<Void, Void, Void> {
        private final String testId;
        private final String sectionId;
        int i;
        int sectionSize;

        getAllResultQuestions(String testId, String sectionId, int i, int sectionSize) {
            this.testId = testId;
            this.sectionId = sectionId;
            this.i = i;
            this.sectionSize = sectionSize;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            if (Connection.getInstance(getApplication()).isOnline()) {
                // Looks up the stored questions for this section and fetches the analysis when
                // none are stored or when the version changed. If the device is offline by this
                // point, nothing is fetched and, for index 0, no setData is sent.
                new InsertTestDataInDB(getApplication()).new getTestQuestions(testId, sectionId, (isSqlHasValue, json) -> {
                    if (!isSqlHasValue || Online_ExamActivity.isNew) {
                        getQuestionAnalysis(testId, sectionId, i == 0);
                    }
                }).execute();
            }
            super.onPostExecute(aVoid);
        }
    }

    /**
     * Appends every ImgUrl in the reply to imageList and starts a download pass for testId
     * whenever the list, not just this reply, holds any URL. Errors in the request or the parsing
     * are dropped silently.
     */
    private void getImagesURLBySectionID(final String sectionID, final String testId) {
        final RestApiController restApiController = RestApiController.getInstance(getApplication());
        String param = "?PartnerId=" + partnerid.PartnerID + "&SectionId=" + sectionID;
        restApiController.get(CommonUtils.REST_API + "GetImageUrlBySectionId" + param, new IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray response) {
                try {
                    for (int i = 0; i < response.length(); i++) {
                        JSONObject jsonObject = response.getJSONObject(i);
                        if (jsonObject.has("ImgUrl"))
                            imageList.add(jsonObject.getString("ImgUrl"));
                    }
                    if (imageList.size() > 0) {
                        new getDownloadImage(testId).execute();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(String errorMsg) {

            }
        });
    }

    /**
     * Like getAllResultQuestions, its work runs in onPostExecute on the main thread.
     */
    private class getDownloadImage extends AsyncTask<Void, Void, Void> {
        private final String testId;

        getDownloadImage(String testId) {
            this.testId = testId;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (Connection.getInstance(getApplication()).isOnline()) {
                // One downloader with an empty completion callback serves the whole list; a
                // failure on one URL is printed and the loop moves on to the next.
                ImageDownLoader imageDownLoader = new ImageDownLoader(getApplication(), isSuccess -> {
                }, true, testId);
                for (String img : imageList) {
                    try {
                        imageDownLoader.downloadImage(img, testId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Stores the version string for the test; apply writes it to disk asynchronously.
     */
    private void saveTestVersion(String version, SharedPreferences mPreferences, String testId) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putString("Version" + testId, version);
        editor.apply();
    }

    /**
     * Returns "NA" when no version has been saved for the test.
     */
    private String getTestVersion(SharedPreferences mPreferences, String testId) {
        return mPreferences.getString("Version" + testId, "NA");
    }

    /**
     * On success for the first section, type 1 is sent even if saving the response throws; the
     * other sections' replies are only saved, so the screen is set once. On error, only the
     * progress is hidden, and type 1 is never sent.
     */
    private void getQuestionAnalysis(final String testId, final String sectionId, final boolean isFirstSection) {
        // Progress is shown once per section, so with several sections their show and dismiss
        // events interleave.
        showHideProgress(true);
        RestApiController restApiController = RestApiController.getInstance(getApplication());
        String params = "?PartnerId=" + partnerid.PartnerID + "&TestID=" + testId.trim() + "&StudentId=" + SessionManager.getInstance(getApplication()).getStudentId() + "&SectionId=" + sectionId;
        restApiController.get(CommonUtils.REST_API + "GetQuestionAnalysis" + params, new IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray response) {
                try {
                    showHideProgress(false);
                    // The reply is stored as its JSON text under this test and section.
                    new InsertTestDataInDB(getApplication()).new saveResultQuestions(testId, sectionId, response.toString()).execute();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (isFirstSection)
                    setObserver();
            }

            @Override
            public void onErrorResponse(String errorMsg) {
                showHideProgress(false);
            }
        });

    }

    /**
     * Tells the screen to load its data. It is sent when offline, on a version-check error, for an
     * unchanged version, for a first section without an id, and for the first section's analysis
     * reply.
     */
    private void setObserver(){
        AnswerKeyData answerKeyData = new AnswerKeyData();
        answerKeyData.type = ObserverConstants.AnswerKey.setData;
        answerKeyModel.setValue(answerKeyData);
    }
}
