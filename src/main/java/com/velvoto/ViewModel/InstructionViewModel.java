/*
 * Drives the test instruction screen through one LiveData that carries InstructionDataModel
 * events, told apart by type: 1 for instructions, 2 for a test opening limit, the progress show
 * and hide codes, and the subjective code. getInstructionViewModel must run first, because it
 * assigns the database, the LiveData and the downloader that every other call uses. Instructions
 * come from the local store when present and otherwise from the GetTestInstruction endpoint, whose
 * reply is then cached. Subjective sync fetches a list of answer files, shifts the stored test
 * time, downloads each file in the background and records its local path. The downloader callback
 * pairs each finished download with a list entry through a shared counter, and when the counter
 * reaches the list size the subjective event fires.
 */
package com.velvoto.ViewModel;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tech.restapi.IResponseListener;
import com.tech.restapi.RestApiController;
import com.tech.sharInstitute.InsertTestDataInDB;
import com.velvoto.Activity.Online_ExamActivity;
import com.tech.imageLoder.ImageDownLoader;
import com.velvoto.util.SynchTestResponseTimeBwTest;
import com.velvoto.util.TestOpeningLimit;
import com.zalvitec.Bean.FilePathBean;
import com.zalvitec.RoomDatabase.MainDatabase;
import com.zalvitec.prefrence.DatabaseManager;
import com.zalvitec.prefrence.SessionManager;
import com.zalvitec.util.CommonUtils;
import com.zalvitec.util.ObserverConstants;
import com.zalvitec.util.partnerid;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;

public class InstructionViewModel extends AndroidViewModel {

    /**
     * Created once and reused across calls to getInstructionViewModel, so observers keep a single
     * stream.
     */
    private MutableLiveData<InstructionDataModel> instructionViewModel;
    private MainDatabase mainDatabase;
    private ImageDownLoader downLoader;

    public InstructionViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Only the fields that its type needs are set; the rest keep defaults, such as false for
     * isSuccess and null for result.
     */
    public class InstructionDataModel {
        public String result;
        public int type;
        public boolean isSuccess;
        public TestOpeningLimit testOpeningLimit;

    }

    /**
     * The shape Gson fills from each GetSubjectiveFileSync entry; AnswerFile is a
     * backslash-separated path whose last segment becomes the local file name.
     */
    public class SubjectivePaperBean {
        public int addedFrom;
        public String AnswerFile;
        public int Id;
        public int QuestionId;
        public String AnswerFileName;
        public long TimeElapsed;

    }

    /**
     * Filled by SyncSubjectivePaper and read by index in the download callback; each sync appends
     * to it and never clears it.
     */
    private final ArrayList<SubjectivePaperBean> subjectivePaperBeans = new ArrayList<>();

    public MutableLiveData<InstructionDataModel> getInstructionViewModel(String tesId) {
        // DownLoadImages and InsertFilePathInDB read mainDatabase, so they depend on this
        // assignment having run.
        mainDatabase = DatabaseManager.getInstance(getApplication()).getMainDatabase();
        if (instructionViewModel == null)
            instructionViewModel = new MutableLiveData<>();
        downLoader = new ImageDownLoader(getApplication(),
                file -> {
                    FilePathBean filePathBean = new FilePathBean();
                    // The entry is picked by totalDownloaded, so the nth finished download is
                    // paired with the nth list entry.
                    filePathBean.setFileID(subjectivePaperBeans.get(totalDownloaded).Id);
                    filePathBean.setTestId(tesId);
                    filePathBean.setQuestionId(subjectivePaperBeans.get(totalDownloaded).QuestionId);
                    // Pattern.quote makes the backslash literal for split's regex; for example, a
                    // path ending in folder\ans1.jpg yields ans1.jpg.
                    String[] pathParts = subjectivePaperBeans.get(totalDownloaded).AnswerFile.split(Pattern.quote("\\"));
                    String name = pathParts[pathParts.length - 1];
                    filePathBean.setFilePath(CommonUtils.getSubjectivePaperFilePath(getApplication()) + "/" + name);
                    new InsertFilePathInDB(filePathBean).execute();
                    totalDownloaded++;
                    // Once every listed file has a stored path, progress closes and the observer
                    // is told the subjective files are in place.
                    if (totalDownloaded == subjectivePaperBeans.size()) {
                        showHideProgress(false);
                        setSubjectiveObserver();
                    }
                },true,"" + tesId);


        return instructionViewModel;
    }

    private void setSubjectiveObserver() {
        InstructionDataModel instructionDataModel = new InstructionDataModel();
        instructionDataModel.type = ObserverConstants.TestInstructionViewModel.setSubjectiveObserver; // 10 for Subjective
        instructionViewModel.setValue(instructionDataModel);
    }

    public void getLocalInstruction(String tesId) {
        Online_ExamActivity.isNew = false;
        // Looks up a cached instruction for the test; a miss falls back to the network call, which
        // shows progress.
        new InsertTestDataInDB(getApplication()).new getTestInstruction((status, result) -> {
            if (status) {
                InstructionDataModel instructionDataModel = new InstructionDataModel();
                instructionDataModel.type = 1; // 1 for Instruction
                instructionDataModel.isSuccess = true;
                instructionDataModel.result = result;
                instructionViewModel.setValue(instructionDataModel);
            } else {
                getTestInstruction(tesId);
            }
        }, tesId).execute();
    }

    public void getTestInstruction(String tesId) {
        showHideProgress(true);
        RestApiController restApiController = RestApiController.getInstance(getApplication());
        InstructionDataModel instructionDataModel = new InstructionDataModel();
        instructionDataModel.type = 1; // 1 for Instruction
        // The test id is trimmed, and the partner id and the session's student id go into the
        // query string.
        String param = "?PartnerId=" + partnerid.PartnerID + "&TestID=" + tesId.trim() + "&StudentId=" + SessionManager.getInstance(getApplication()).getStudentId();
        restApiController.get(CommonUtils.REST_API + "GetTestInstruction" + param, new IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray response) {
                showHideProgress(false);
                instructionDataModel.result = response.toString();
                instructionDataModel.isSuccess = true;
                instructionViewModel.setValue(instructionDataModel);
                // Saved after the value is posted, so the next getLocalInstruction for this test
                // can be answered without the network.
                new InsertTestDataInDB(getApplication()).new saveTestInstruction(response.toString(), tesId).execute();
            }

            @Override
            public void onErrorResponse(String error) {
                showHideProgress(false);
                // type stays 1 with isSuccess false, which lets the observer tell a failed load
                // from a loaded one.
                instructionDataModel.isSuccess = false;
                instructionViewModel.setValue(instructionDataModel);
            }
        });
    }

    public void syncTestResponseTime(String tesId, String setId, long TestTime) {
        // On failure the event keeps type 0 and a null limit.
        new SynchTestResponseTimeBwTest().synchTestResponseTimeBwTest(getApplication(), tesId, setId, (success, testOpeningLimit) -> {
            InstructionDataModel model = new InstructionDataModel();
            if (success) {
                model.type = 2; // 2 for Gain TestOpeningLimit
                model.testOpeningLimit = testOpeningLimit;

            }
            instructionViewModel.setValue(model);

        }, TestTime);
    }

    private void showHideProgress(boolean show) {
        InstructionDataModel model = new InstructionDataModel();
        if (show)
            model.type = ObserverConstants.ProgressDialog.showProgres;// / 20 for Show Progress Bar
        else
            model.type = ObserverConstants.ProgressDialog.dismissProgress;// / 21 for Hide Progress Bar
        instructionViewModel.setValue(model);
    }

    public void SyncSubjectivePaper(String testId, long testTime) {
        RestApiController restApiController = RestApiController.getInstance(getApplication());
        showHideProgress(true);
        restApiController.get(CommonUtils.REST_API + "GetSubjectiveFileSync?StudentId=" + SessionManager.getInstance(getApplication()).getStudentId() + "&TestId=" + testId + "&PartnerId=" + partnerid.PartnerID, new IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray response) {
                try {
                    for (int i = 0; i < response.length(); i++) {
                        // An entry whose Message is Data Not Available, in any case, means there
                        // are no files, so progress closes and the subjective event fires at once.
                        // If an entry has no Message, getString throws, and the catch skips to
                        // parsing the list.
                        if (response.getJSONObject(i).getString("Message").equalsIgnoreCase("Data Not Available")) {
                            showHideProgress(false);
                            setSubjectiveObserver();
                            return;
                        }
                    }
                } catch (Exception ignored) {
                }
                Type listType = new TypeToken<List<SubjectivePaperBean>>() {
                }.getType();
                ArrayList<SubjectivePaperBean> list = new Gson().fromJson(response.toString(), listType);
                if (list.size() > 0) {
                    // TimeElapsed is multiplied by 1000 before it is subtracted; with testTime
                    // 3600000 and TimeElapsed 600, the stored value is 3000000.
                    saveTestTime(getApplication(), testTime - (list.get(0).TimeElapsed * 1000), testId);
                }
                new DownLoadImages(list, testId).execute();
                // Appended so that the downloader callback can index these entries.
                subjectivePaperBeans.addAll(list);
            }

            @Override
            public void onErrorResponse(String error) {
                showHideProgress(false);
                setSubjectiveObserver();
            }
        });
    }

    private void saveTestTime(Context context, long testTime, String testId) {
        // Stored per test under the key TestTime plus the test id, in the TestQuestions
        // preferences.
        SharedPreferences sharedPreferences = context.getSharedPreferences("TestQuestions", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong("TestTime" + testId, testTime);
        editor.apply();
    }

    private class DownLoadImages extends AsyncTask<Void, Void, Void> {
        ArrayList<SubjectivePaperBean> subjectivePaperBeans;
        String testId;

        DownLoadImages(ArrayList<SubjectivePaperBean> subjectivePaperBeans, String testId) {
            this.subjectivePaperBeans = subjectivePaperBeans;
            this.testId = testId;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Clears the test's old file path rows first, so only paths from this sync remain.
            mainDatabase.filePathDao().deleteFilePathTableByTestId(testId);
            for (int i = 0; i < subjectivePaperBeans.size(); i++) {
                // A failed download is logged, and the loop moves on to the next file.
                try {
                    downLoader.downloadImage(subjectivePaperBeans.get(i).AnswerFile, testId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

    }

    /**
     * Counts completed downloads for the life of the view model and also serves as the index into
     * subjectivePaperBeans.
     */
    private int totalDownloaded = 0;

    private class InsertFilePathInDB extends AsyncTask<Void, Void, Void> {
        FilePathBean filePathBean;

        InsertFilePathInDB(FilePathBean filePathBean) {
            this.filePathBean = filePathBean;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Runs off the main thread, with one insert per downloaded file.
            mainDatabase.filePathDao().insertOnlySingleRecord(filePathBean);
            return null;
        }

    }
}
