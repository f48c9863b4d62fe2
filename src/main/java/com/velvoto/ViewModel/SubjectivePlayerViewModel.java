/*
 * Loads a subjective test's sections, each section's questions and image assets, uploads answer
 * files and submits the test, publishing every result as a SubjectivePlayerViewData event on one
 * LiveData. Sections come from cached JSON via GetSectionList, or from the server when there is no
 * cache or it fails to parse. When the sections came from the server, image URLs are fetched per
 * section and downloaded before the sections are published. Questions are read from the local
 * database and fetched from the server only when online and none are stored.
 * getPlayerViewDataMutableLiveData must run before anything else, because it sets testId,
 * mainDatabase and the LiveData that every publish method writes to.
 */
package com.velvoto.ViewModel;

import android.app.Application;
import android.os.AsyncTask;
import android.widget.Toast;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tech.dips.R;
import com.tech.imageLoder.ImageDownLoader;
import com.tech.imageLoder.ImageLoadedComplete;
import com.tech.internetconnection.Connection;
import com.tech.restapi.IResponseListener;
import com.tech.restapi.IResponsePostListener;
import com.tech.restapi.RestApiController;
import com.tech.sharInstitute.FetchImages;
import com.tech.sharInstitute.InsertTestDataInDB;
import com.velvoto.Bean.TestSectionBean;
import com.velvoto.util.SendSubjectiveImageToServer;
import com.zalvitec.Bean.FilePathBean;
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
import org.json.JSONException;
import org.json.JSONObject;

public class SubjectivePlayerViewModel extends AndroidViewModel {

    /**
     * Set to true only by getTestSection, so image URLs are fetched only once sections have come
     * from the server; sections parsed from cached JSON before that are published without images.
     */
    private boolean isFetchImages = false;
    /**
     * Filled by every per-section URL reply; setSectionValues clears it before the requests start.
     */
    private ArrayList<String> imageList = new ArrayList<>();
    private ArrayList<Question> questions = new ArrayList<>();
    private ArrayList<TestSectionBean> sectionBeans = new ArrayList<>();
    /**
     * Counts finished image-download callbacks and is reset in downloadImages.onPreExecute.
     */
    private int totalDownloaded;
    /**
     * Counts per-section URL replies, success or error; it is reset before the requests go out and
     * compared against the section count.
     */
    private int sectionResponses;
    private int currentSectionIndex = 0;
    private String testId;
    private MutableLiveData<SubjectivePlayerViewData> playerViewDataMutableLiveData;
    /**
     * Assigned in getPlayerViewDataMutableLiveData and read by the background tasks, so those
     * tasks need that call first.
     */
    private MainDatabase mainDatabase;

    public ArrayList<TestSectionBean> getSectionBeans() {
        return sectionBeans;
    }

    public void setSectionBeans(ArrayList<TestSectionBean> sectionBeans) {
        this.sectionBeans = sectionBeans;
    }

    public ArrayList<Question> getQuestions() {
        return questions;
    }

    public void setQuestions(ArrayList<Question> questions) {
        this.questions = questions;
    }

    public SubjectivePlayerViewModel(Application application) {
        super(application);
    }

    /**
     * testId and the database are refreshed on each call, but the LiveData is created only once,
     * so observers registered earlier keep receiving events.
     */
    public MutableLiveData<SubjectivePlayerViewData> getPlayerViewDataMutableLiveData(String testID) {
        this.testId = testID;

        this.mainDatabase = DatabaseManager.getInstance(getApplication()).getMainDatabase();
        if (playerViewDataMutableLiveData == null)
            playerViewDataMutableLiveData = new MutableLiveData<>();

        return playerViewDataMutableLiveData;
    }

    /**
     * A null sectionJson means no cached sections. JSON that fails to parse also falls back to
     * fetching the sections from the server.
     */
    private void getSection(String sectionJson) {
        if (sectionJson == null) {
            getTestSection();
        } else {
            try {
                setSectionValues(sectionJson);

            } catch (Exception e) {
                getTestSection();
            }
        }
    }

    /**
     * SecTimeInMin is optional and optString gives "" when it is absent, but a missing ID, Name or
     * Instruction makes getString throw. With three sections, online and isFetchImages set, three
     * URL requests go out; offline, or with an empty list, the sections are published at once.
     */
    private void setSectionValues(String sectionJson) throws JSONException {

        JSONArray jsonArray = new JSONArray(sectionJson);
        ArrayList<TestSectionBean> arrayListSection = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject sectionJSONObject = jsonArray.getJSONObject(i);
            TestSectionBean testSectinBean = new TestSectionBean();
            testSectinBean.setSecTimeInMin(sectionJSONObject.optString("SecTimeInMin"));
            testSectinBean.setID(sectionJSONObject.getString("ID"));
            testSectinBean.setName(sectionJSONObject.getString("Name"));
            testSectinBean.setInstruction(sectionJSONObject.getString("Instruction"));
            arrayListSection.add(testSectinBean);
        }

        setSectionBeans(arrayListSection);

        // The size check keeps an empty section list from starting zero requests, which would
        // never reach the completion count and so would never publish.
        if (arrayListSection.size() > 0 && Connection.getInstance(getApplication()).isOnline()) {
            imageList.clear();
            sectionResponses = 0;
            if (isFetchImages)
                for (int i = 0; i < arrayListSection.size(); i++) {
                    getImagesURLBySectionID(arrayListSection.get(i).getID(), testId, arrayListSection);
                }
            else
                setObserver(true, arrayListSection);
        } else {
            setObserver(true, arrayListSection);
        }
    }

    /**
     * isFetchImages is set before the request so that the parse in the success callback goes on to
     * fetch image URLs. On a network error only the progress is hidden and no section event is
     * published.
     */
    private void getTestSection() {
        isFetchImages = true;
        showHideProgress(true);
        RestApiController objController = RestApiController.getInstance(getApplication());
        // testId must already be set by getPlayerViewDataMutableLiveData, since trim() is called
        // on it.
        String sendJsonUrl = "?PartnerId=" + partnerid.PartnerID + "&TestID=" + testId.trim() + "&StudentId=" + SessionManager.getInstance(getApplication()).getStudentId();
        objController.get(CommonUtils.REST_API + "GetTestSection" + sendJsonUrl, new IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray jsonArray) {
                showHideProgress(false);
                try {
                    setSectionValues(jsonArray.toString());
                } catch (JSONException e) {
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
     * Sends one request per section, and every response appends to the shared imageList. Image
     * downloading, or publishing when no URLs were collected, starts only in the last response to
     * arrive, success or error. Each request sends its own show-progress event and hides it in
     * either callback.
     */
    private void getImagesURLBySectionID(String sectionID, String testID, ArrayList<TestSectionBean> arrayList) {
        RestApiController objController = RestApiController.getInstance(getApplication());
        showHideProgress(true);
        String sendJsonUrl = "?PartnerId=" + partnerid.PartnerID + "&SectionId=" + sectionID;
        objController.get(CommonUtils.REST_API + "GetImageUrlBySectionId" + sendJsonUrl, new IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray jsonArray) {
                showHideProgress(false);
                try {
                    for (int k = 0; k < jsonArray.length(); k++) {
                        JSONObject jsonsection = jsonArray.getJSONObject(k);
                        // A missing ImgUrl makes getString throw, so the catch ends this reply's
                        // loop early and keeps the URLs added before it.
                        if (jsonsection.getString("ImgUrl") != null) {
                            imageList.add(jsonsection.getString("ImgUrl"));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Called outside the try so that a reply which fails to parse still counts toward
                // completion.
                onSectionImagesReply(testID, arrayList);
            }

            @Override
            public void onErrorResponse(String error) {
                showHideProgress(false);
                onSectionImagesReply(testID, arrayList);
            }
        });
    }

    /** Called once per section reply, success or error; the last one to arrive moves on. */
    private void onSectionImagesReply(String testID, ArrayList<TestSectionBean> arrayList) {
        // Pre-increment: with 3 sections the replies count 1, 2, 3, and only the third equals the
        // size and moves on.
        if (++sectionResponses == arrayList.size()) {
            if (imageList.size() > 0) {
                (new downloadImages(testID, arrayList)).execute();
            } else {
                setObserver(true, arrayList);
            }
        }
    }

    /**
     * Publishes the question event first, then stores the list used by UploadImage and
     * InsertFilePathInDB.
     */
    private void setQuestionData(ArrayList<Question> questions) {
        setQuestionObserver(questions);
        setQuestions(questions);
    }

    /**
     * Server fallback for a section's questions. Gson maps the array to Question objects, which
     * are published, and the raw JSON is saved per section so that later loads can come from the
     * database. A network error only hides the progress.
     */
    private void getTestQuestions(String sectionID) {

        showHideProgress(true);
        RestApiController objController = RestApiController.getInstance(getApplication());
        String sendJsonUrl = "?PartnerId=" + partnerid.PartnerID + "&TestID=" + testId.trim() + "&SectionId=" + sectionID + "&StudentId=" + SessionManager.getInstance(getApplication()).getStudentId();
        objController.get(CommonUtils.REST_API + "GetTestQuestions" + sendJsonUrl, new IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray jsonArray) {
                showHideProgress(false);
                Type listType = new TypeToken<List<Question>>() {
                }.getType();
                ArrayList<Question> subjectiveQuestionList = new Gson().fromJson(jsonArray.toString(), listType);
                setQuestionData(subjectiveQuestionList);
                (new InsertTestDataInDB(getApplication()).new saveTestQuestion(jsonArray.toString(), testId, sectionID)).execute();
            }

            @Override
            public void onErrorResponse(String error) {
                showHideProgress(false);
            }
        });

    }

    /**
     * Publishes the section list as a section event; every call shown passes true.
     */
    private void setObserver(boolean isSuccess, ArrayList<TestSectionBean> arrayList) {
        SubjectivePlayerViewData playerViewData = new SubjectivePlayerViewData();
        playerViewData.isSuccess = isSuccess;
        playerViewData.arrayList = arrayList;
        playerViewData.type = ObserverConstants.SubjectivePlayerViewModel.setSectionObserver;
        playerViewDataMutableLiveData.setValue(playerViewData);
    }

    private void setQuestionObserver(ArrayList<Question> questions) {
        SubjectivePlayerViewData playerViewData = new SubjectivePlayerViewData();
        playerViewData.type = ObserverConstants.SubjectivePlayerViewModel.setQuestionObserver;
        playerViewData.questions = questions;
        playerViewDataMutableLiveData.setValue(playerViewData);
    }

    /**
     * Show and hide are separate events; the per-section URL requests each send their own show and
     * hide.
     */
    private void showHideProgress(boolean isShow) {
        SubjectivePlayerViewData playerViewData = new SubjectivePlayerViewData();
        playerViewData.type = isShow ? ObserverConstants.ProgressDialog.showProgres : ObserverConstants.ProgressDialog.dismissProgress;
        playerViewDataMutableLiveData.setValue(playerViewData);
    }

    /**
     * positionOfQuestionViewpager indexes the current questions list, so it must be within that
     * list. On success the returned file code is stored with the path, and the dialog is closed
     * with a message either way.
     */
    public void UploadImage(int positionOfQuestionViewpager, String path, String sectionID) {
        SendSubjectiveImageToServer imageUpload = new SendSubjectiveImageToServer();
        imageUpload.UploadImage(getApplication(), path, testId, getQuestions().get(positionOfQuestionViewpager).getQuestionId(), new SendSubjectiveImageToServer.SendImageToServer() {
            @Override
            public void onSuccess(boolean isSuccess, int fileuploadCode) {
                // type 4: upload finished
                if(isSuccess) {
                    (new InsertFilePathInDB(fileuploadCode, positionOfQuestionViewpager, sectionID, path)).execute();
                    ProgressUpdateObserver(ObserverConstants.SubjectivePlayerViewModel.closeCustomDialog,0,0,"File uploaded Successfully");
                }else{
                    ProgressUpdateObserver(ObserverConstants.SubjectivePlayerViewModel.closeCustomDialog,0,0,"File not uploaded ! please try again");
                }
            }

            @Override
            public void onProgressUpdate(long totalUploaded, long totalLength) {
                // type 3: upload in progress
                ProgressUpdateObserver(ObserverConstants.SubjectivePlayerViewModel.setProgressUpdate,totalUploaded,totalLength,"Uploading...");
            }
        });
    }

    /**
     * The type tells the observer whether this is a progress update or the final close event;
     * result carries the text shown.
     */
    private void ProgressUpdateObserver(int type,long totalUploaded,long totalLength,String result) {
        SubjectivePlayerViewData viewData = new SubjectivePlayerViewData();
        viewData.type = type ;
        viewData.totalLength = totalLength;
        viewData.totalUploaded = totalUploaded;
        viewData.result = result;
        playerViewDataMutableLiveData.setValue(viewData);
    }

    /**
     * elapsedSec is sent under "elapsedSec" exactly as passed, without conversion. Only Status
     * "1" (compared case-insensitively) counts as success. Only then are the test's cached
     * questions and file paths deleted. Any other status, a malformed reply or a network error
     * publishes a type-5 failure.
     */
    public void submitTest(String testID, String studentID, String startTime, String endTime, long elapsedSec) {
        showHideProgress(true);
        RestApiController objController = RestApiController.getInstance(getApplication());

        Map<String, Object> dbParam = new HashMap<String, Object>();
        dbParam.put("PartnerId", partnerid.PartnerID);
        dbParam.put("TestID", testID.trim());
        dbParam.put("StudentId", studentID);
        dbParam.put("Startdate", startTime);
        dbParam.put("EndDate", endTime);
        dbParam.put("UserResponce", "subjective");
        // The long is boxed into the map and posted as a number.
        dbParam.put("elapsedSec", elapsedSec);
        dbParam.put("TimeSpend", "");

        objController.postJson(CommonUtils.REST_API + "SubmitTestNew", dbParam, new IResponsePostListener() {
            @Override
            public void onSuccessResponse(JSONObject jsonObject) {
                try {
                    showHideProgress(false);
                    // A missing Message or Status makes getString throw, and the catch publishes
                    // the failure.
                    String message = jsonObject.getString("Message");//response
                    String status = jsonObject.getString("Status");//response
                    if (status != null && status.equalsIgnoreCase("1")) {
                        (new deleteTableByTestID(testID)).execute();
                        setSubmitObserver(true, message);
                    } else
                        setSubmitObserver(false, getApplication().getString(R.string.try_again));

                } catch (Exception e) {
                    e.printStackTrace();
                    setSubmitObserver(false, getApplication().getString(R.string.try_again));
                }
            }

            @Override
            public void onErrorResponse(String error) {
                showHideProgress(false);
                setSubmitObserver(false, getApplication().getString(R.string.try_again));
            }
        });
    }

    private void setSubmitObserver(boolean isSuccess, String message) {
        SubjectivePlayerViewData playerViewData = new SubjectivePlayerViewData();
        playerViewData.isSuccess = isSuccess;
        playerViewData.type = ObserverConstants.SubjectivePlayerViewModel.submitTest;
        playerViewData.result = message;
        playerViewDataMutableLiveData.setValue(playerViewData);
    }

    public void setSectionIndex(int sectionIndex) {
        currentSectionIndex = sectionIndex;
    }

    /**
     * The index is moved first and then clamped. With 3 sections at index 2, Next gives 3 >= 3, so
     * a toast is shown, the index is reset to 2 and nothing loads; Previous at index 0 gives -1
     * and is reset to 0. Otherwise the new section's questions are loaded from the database and
     * the new index is published.
     */
    public void onClickNextPrevButton(boolean isPrevious) {
        currentSectionIndex += isPrevious ? -1 : 1;
        int sectionIndex = currentSectionIndex;
        if (!isPrevious && sectionIndex >= getSectionBeans().size()) {
            Toast.makeText(getApplication(), "You are on Last Section", Toast.LENGTH_SHORT).show();
            currentSectionIndex = getSectionBeans().size() - 1;
        } else if (isPrevious && currentSectionIndex <= -1) {
            Toast.makeText(getApplication(), "You are on First Section", Toast.LENGTH_SHORT).show();
            currentSectionIndex = 0;
        } else {
            (new getTestQuestions(getSectionBeans().get(currentSectionIndex).getID())).execute();
            setSectionObserver();
        }
    }

    private void setSectionObserver() {
        SubjectivePlayerViewData playerViewData = new SubjectivePlayerViewData();
        playerViewData.type = ObserverConstants.SubjectivePlayerViewModel.setSectionIndex;
        playerViewData.sectionIndex = currentSectionIndex;
        playerViewDataMutableLiveData.setValue(playerViewData);
    }

    /**
     * Re-runs the local question load for the current section so that the question event is
     * published again.
     */
    public void setFontSize() {
        (new getTestQuestions(getSectionBeans().get(currentSectionIndex).getID())).execute();
    }

    /**
     * Event payload; which fields carry meaning depends on type.
     */
    public class SubjectivePlayerViewData{
        public boolean isSuccess;
        public String result;
        public ArrayList<Question> questions=new ArrayList<>();
        public ArrayList<TestSectionBean> arrayList=new ArrayList<>();
        public int type;
        public long totalUploaded;
        public long totalLength;
        public int sectionIndex;
    }

    /**
     * Reads the section's questions from the local database and
     * attaches each question's stored file paths.
     */
    public class getTestQuestions extends AsyncTask<Void, Void, ArrayList<Question>> {
        private String sectionId;

        public getTestQuestions(String sectionId) {
            this.sectionId = sectionId;
        }

        @Override
        protected ArrayList<Question> doInBackground(Void... voids) {
            // Questions for this test and section come from the database, and each one then gets
            // its stored file paths through one query per question.
            ArrayList<Question> questions = (ArrayList<Question>) mainDatabase.questionListDao().fetchQuestions(testId, sectionId);

            for (int i = 0; i < questions.size(); i++) {
                questions.get(i).filePathList = (ArrayList<FilePathBean>) mainDatabase.filePathDao().fetchFilePathList(testId, questions.get(i).getQuestionId());
            }
            return questions;
        }

        @Override
        protected void onPostExecute(ArrayList<Question> subjectiveQuestionList) {
            super.onPostExecute(subjectiveQuestionList);
            // Online with no stored questions, this calls the outer server method, which also
            // caches the questions. Offline with none stored, nothing is published.
            if (Connection.getInstance(getApplication()).isOnline()) {
                if (subjectiveQuestionList != null && subjectiveQuestionList.size() != 0) {
                    setQuestionData(subjectiveQuestionList);
                } else {
                    getTestQuestions(sectionId);
                }
            } else {
                if (subjectiveQuestionList != null && subjectiveQuestionList.size() != 0) {
                    setQuestionData(subjectiveQuestionList);
                }
            }

        }
    }

    /**
     * Entry point for loading sections: doInBackground does nothing, and onPostExecute, on the
     * main thread, starts a database read of the cached section JSON. A failed read passes null,
     * which sends getSection to the server.
     */
    public class GetSectionList extends AsyncTask<Void,Void,Void>{

        @Override
        protected Void doInBackground(Void... voids) {
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            InsertTestDataInDB getSection = new InsertTestDataInDB(getApplication());
            getSection.new getTestSection(testId,new FetchImages.TestDataSuccess() {
                @Override
                public void onSuccess(boolean isSuccess,String sectionJson) {
                    getSection(isSuccess?sectionJson:null);
                }
            }).execute();

        }
    }

    /**
     * Downloads every collected URL in imageList, then hides the progress and publishes the
     * sections.
     */
    private class downloadImages extends AsyncTask<Void, Void, String> {

        private ArrayList<TestSectionBean> arrayList;

        private String testId;

        downloadImages(String testId, ArrayList<TestSectionBean> arrayList) {
            super();
            this.testId = testId;
            this.arrayList = arrayList;
        }

        /**
         * Runs on the main thread before any download starts, so the counter begins at zero for
         * this batch.
         */
        protected void onPreExecute() {
            totalDownloaded = 0;
            showHideProgress(true);
        }

        protected String doInBackground(Void... params) {
            return null;
        }

        @Override
        protected void onPostExecute(String result) {

            ImageDownLoader downLoader = new ImageDownLoader(getApplication(), new ImageLoadedComplete() {
                @Override
                public void loadedComplete(String response) {
                    totalDownloaded++;
                    // Completion is reached when the count of finished callbacks equals the number
                    // of images. Example: with 3 images, the third callback publishes.
                    if (totalDownloaded == imageList.size()) {
                        showHideProgress(false);
                        setObserver(true, arrayList);
                    }
                }
            }, true, testId + "");

            // Downloads are started here on the main thread, one per collected URL. An exception
            // from one URL is caught so that the rest are still started.
            for (String url : imageList) {
                try {
                    downLoader.downloadImage(url, testId);

                } catch (Exception e) {
                    e.printStackTrace();

                }
            }

        }
    }

    /**
     * Removes the test's stored questions and file paths in the background after a successful
     * submit.
     */
    private class deleteTableByTestID extends AsyncTask<Void, Void, Void> {
        String testID;

        deleteTableByTestID(String testID)
        {
            this.testID = testID;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            mainDatabase.questionListDao().deleteTableByTestId(testID);
            mainDatabase.filePathDao().deleteFilePathTableByTestId(testID);
            return null;
        }
    }

    /**
     * Records an uploaded file: the server's file code becomes the FileID, stored with the path,
     * the test and the question at the given position. Afterwards the section's questions are
     * reloaded so the new path is attached and published.
     */
    private class InsertFilePathInDB extends AsyncTask<Void, Void, Void> {

        int fileuploadCode,position;
        String sectionID,path ;

        private InsertFilePathInDB(int fileCode,int position,String sectionID,String path) {

            this.fileuploadCode     =   fileCode;
            this.sectionID          =   sectionID;
            this.path               =   path;
            this.position           =   position;
        }

        @Override
        protected Void doInBackground(Void... voids) {

            FilePathBean filePathBean   =   new FilePathBean();
            filePathBean.setFilePath(path);
            // Reads the questions list from the background thread, using the list as it stands
            // when the task runs.
            filePathBean.setQuestionId(getQuestions().get(position).getQuestionId());
            filePathBean.setTestId(testId);
            filePathBean.setFileID(fileuploadCode);
            mainDatabase.filePathDao().insertOnlySingleRecord(filePathBean);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            (new getTestQuestions(sectionID)).execute();
        }
    }
}
