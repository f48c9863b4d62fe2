/*
 * Loads a subjective test's sections and the marked questions of its first section, and publishes
 * each piece through one MutableLiveData as a SubjectivePaperViewData tagged with an
 * ObserverConstants type code. getSubjectivePaperLiveData must run first, because it sets the
 * database, test id and image downloader that every task and callback here reads. getSection reads
 * the stored type 1 section rows, publishes them and starts getResultQuestions for the first
 * section. That task publishes the stored test details, then shows the locally stored questions,
 * or fetches them with getQuestionAnalysis when none exist and the device is online.
 * getQuestionAnalysis saves the response, publishes the questions and downloads the answer and
 * reviewed images in the background.
 */
package com.obsanix.ViewModel;

import android.app.Application;
import android.os.AsyncTask;
import android.os.Handler;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obsanix.Bean.SectionWise_bean;
import com.obsanix.Bean.SubjectiveResultBean;
import com.obsanix.Bean.SubjectiveTestBean;
import com.tech.dips.R;
import com.tech.imageLoder.ImageDownLoader;
import com.tech.internetconnection.Connection;
import com.tech.restapi.IResponsePostListener;
import com.tech.restapi.RestApiController;
import com.tech.sharInstitute.InsertTestDataInDB;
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

import org.json.JSONArray;
import org.json.JSONObject;

public class SubjectivePaperViewModel extends AndroidViewModel {

    /**
     * Single channel for sections, test details, questions and progress changes; every publish
     * builds a new SubjectivePaperViewData, so earlier messages are never mutated.
     */
    private MutableLiveData<SubjectivePaperViewModel.SubjectivePaperViewData> subjectivePaperLiveData;
    private MainDatabase mainDatabase;
    private ImageDownLoader imageDownLoader;
    private String testId;


    public SubjectivePaperViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Each call replaces the test id, database and downloader, but the LiveData is created only
     * once, so observers already attached keep receiving messages. The downloader is built with an
     * empty bitmap callback and the test id.
     */
    public MutableLiveData<SubjectivePaperViewModel.SubjectivePaperViewData> getSubjectivePaperLiveData(String testId) {
        if (subjectivePaperLiveData == null)
            subjectivePaperLiveData = new MutableLiveData<>();
        mainDatabase = DatabaseManager.getInstance(getApplication()).getMainDatabase();
        this.testId = testId;
        imageDownLoader = new ImageDownLoader(getApplication(), bitmap -> {
        }, true, testId + "");
        return subjectivePaperLiveData;
    }

    /**
     * Uses setValue, so it must run on the main thread; its only caller is
     * getSection.onPostExecute.
     */
    private void setSectionObserver(ArrayList<SectionWise_bean> sectionWise_beans) {
        SubjectivePaperViewModel.SubjectivePaperViewData subjectivePaperViewData = new SubjectivePaperViewData();
        subjectivePaperViewData.type = ObserverConstants.SubjectiveResultViewModel.setSectionObserver;
        subjectivePaperViewData.sectionWise_beans = sectionWise_beans;
        subjectivePaperLiveData.setValue(subjectivePaperViewData);
    }

    /**
     * LiveData's setValue throws off the main thread, so getResultQuestions.doInBackground passes
     * true to use postValue, while the network callback passes false. With postValue, only the
     * last of several quick posts may reach the observer.
     */
    private void setSubjectiveTestObserver(SubjectiveTestBean subjectiveTestBean, boolean isToBePosted) {
        SubjectivePaperViewModel.SubjectivePaperViewData subjectivePaperViewData = new SubjectivePaperViewData();
        subjectivePaperViewData.subjectiveTestBean = subjectiveTestBean;
        subjectivePaperViewData.type = ObserverConstants.SubjectiveResultViewModel.setSubjectiveTestObserver;
        if (!isToBePosted)
            subjectivePaperLiveData.setValue(subjectivePaperViewData);
        else
            subjectivePaperLiveData.postValue(subjectivePaperViewData);
    }

    /**
     * Sends a show-progress message, then requests the section's analysis using the partner id,
     * the trimmed test id, the session's student id and the section id. On success it hides
     * progress and publishes the questions, plus test details and file paths when isShowImages is
     * set. On error it only hides progress.
     */
    private void getQuestionAnalysis(final String TestID, final String SectionId, boolean isShowImages) {
        showHideProgress(true);
        String urlParam = "?PartnerId=" + partnerid.PartnerID + "&TestID=" + TestID.trim() + "&StudentId=" + SessionManager.getInstance(getApplication()).getStudentId() + "&SectionId=" + SectionId;
        RestApiController.getInstance(getApplication()).getJSON(CommonUtils.REST_API + "GetSubjectiveTypeQuestionAnalysisData" + urlParam, new IResponsePostListener() {
            @Override
            public void onSuccessResponse(JSONObject result) {
                showHideProgress(false);

                try {
                    // The save task starts before any parsing, so the raw response is handed off
                    // for storage even if parsing below throws.
                    new InsertTestDataInDB(getApplication()).new SaveSubjectiveResultQuestions(TestID, SectionId, result.toString(), isShowImages).execute();

                    //Set data in Adapter
                    JSONArray jsonArray = result.getJSONArray("lstSubjectiveQuestion");
                    Type listType = new TypeToken<List<SubjectiveResultBean>>() {
                    }.getType();
                    // If lstSubjectiveQuestion is missing, getJSONArray throws and the outer catch
                    // drops the whole response, so nothing is published after the progress
                    // dismissal.
                    ArrayList<SubjectiveResultBean> list1 = new Gson().fromJson(jsonArray.toString(), listType);
                    // With images on, a missing objSubjectiveTest or lstSubjectiveAnswer throws,
                    // and the inner catch skips only the image part; the questions still publish.
                    if (isShowImages) {
                      try {
                        // Extract the test details and publish them
                        JSONObject jsonObjTest = result.getJSONObject("objSubjectiveTest");
                        Type type = new TypeToken<SubjectiveTestBean>() {
                        }.getType();
                        SubjectiveTestBean testBean = new Gson().fromJson(jsonObjTest.toString(), type);
                        setSubjectiveTestObserver(testBean, false);

                        // Download Images
                        ArrayList<FilePathBean> filePathBeans = new ArrayList<>();
                        // Each answer entry yields two beans, in order its AnswerFile with id 1
                        // and its ReviewedFile with id 2; three entries give six beans. A missing
                        // key throws into the inner catch after the test details have already been
                        // published, and no download starts.
                        JSONArray jsonArrayImages = result.getJSONArray("lstSubjectiveAnswer");
                        for (int i = 0; i < jsonArrayImages.length(); i++) {
                            JSONObject jsonObject = jsonArrayImages.getJSONObject(i);
                            filePathBeans.add(getFilePathBean(jsonObject.getString("AnswerFile"), 1));
                            filePathBeans.add(getFilePathBean(jsonObject.getString("ReviewedFile"), 2));
                        }
                        // The download runs in the background while the same list is attached to
                        // the first question below.
                        new DownloadImages(filePathBeans).execute();
                        // All file paths for the section hang on the first question, the same as
                        // in the offline path. An empty question list has nowhere to hold them,
                        // so it is published without images.
                        if (!list1.isEmpty())
                            list1.get(0).filePathBeans.addAll(filePathBeans);
                      } catch (Exception e) {
                          e.printStackTrace();
                      }
                    }
                    // If the inner catch fired, the flag can still be true while the first
                    // question holds no file paths from this response.
                    setQuestionObserver(list1, isShowImages && !list1.isEmpty());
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
     * The FileID tells the two files apart: callers pass 1 for the student's answer file and 2 for
     * the reviewed file.
     */
    private FilePathBean getFilePathBean(String url, int FileID) {
        FilePathBean fileBeen = new FilePathBean();
        fileBeen.setFilePath(url);
        fileBeen.setFileID(FileID);
        return fileBeen;
    }

    private void getQuestion(ArrayList<SubjectiveResultBean> list, boolean isShowImages) {
        setQuestionObserver(list, isShowImages);
    }

    /**
     * Uses setValue, so getQuestionAnalysis and its RestApiController callbacks must run on the
     * main thread.
     */
    private void showHideProgress(boolean isToBeShown) {
        SubjectivePaperViewModel.SubjectivePaperViewData subjectivePaperViewData = new SubjectivePaperViewData();
        subjectivePaperViewData.type = isToBeShown ? ObserverConstants.ProgressDialog.showProgres : ObserverConstants.ProgressDialog.dismissProgress;
        subjectivePaperLiveData.setValue(subjectivePaperViewData);
    }

    private void setQuestionObserver(ArrayList<SubjectiveResultBean> list, boolean isShowImages) {
        SubjectivePaperViewModel.SubjectivePaperViewData subjectivePaperViewData = new SubjectivePaperViewData();
        subjectivePaperViewData.type = ObserverConstants.SubjectiveResultViewModel.setQuestionsObserver;
        subjectivePaperViewData.questions = list;
        subjectivePaperViewData.isImagesToBeShown = isShowImages;
        subjectivePaperLiveData.setValue(subjectivePaperViewData);
    }

    /**
     * The cast and query rely on mainDatabase and testId from getSubjectivePaperLiveData. A null
     * or empty result publishes nothing and loads no questions.
     */
    public class getSection extends AsyncTask<Void, Void, ArrayList<SectionWise_bean>> {

        @Override
        protected ArrayList<SectionWise_bean> doInBackground(Void... voids) {
            return (ArrayList<SectionWise_bean>) mainDatabase.sectionWiseDao().fetchAllList(testId, 1);
        }

        @Override
        protected void onPostExecute(ArrayList<SectionWise_bean> sectionWise_beans) {
            if (sectionWise_beans != null && sectionWise_beans.size() != 0) {
                setSectionObserver(sectionWise_beans);
                String sectionId;
                // Stored section ids have the form test id, "####", section id, so "T12####5"
                // gives section "5"; an id without "##" is used as it is.
                if (sectionWise_beans.get(0).SectionId.contains("##"))
                    sectionId = sectionWise_beans.get(0).SectionId.split("####")[1];
                else
                    sectionId = sectionWise_beans.get(0).SectionId;
                // This path always passes true, so the questions are published with images
                // enabled.
                new getResultQuestions(sectionId, true).execute();
            }
        }
    }

    /**
     * isDataToBeSaved is passed on unchanged as the isShowImages flag of getQuestion and
     * getQuestionAnalysis.
     */
    public class getResultQuestions extends AsyncTask<Void, Void, ArrayList<SubjectiveResultBean>> {
        String sectionId;
        private final boolean isDataToBeSaved;

        public getResultQuestions(String sectionId, boolean isDataToBeSaved) {
            this.sectionId = sectionId;
            this.isDataToBeSaved = isDataToBeSaved;
        }

        @Override
        protected ArrayList<SubjectiveResultBean> doInBackground(Void... voids) {

            SubjectiveTestBean subjectiveTestBean = mainDatabase.subjtectiveTestDao().fetchSubjectiveTest(testId);
            if (subjectiveTestBean != null) {
                setSubjectiveTestObserver(subjectiveTestBean, true);
            }

            ArrayList<SubjectiveResultBean> list = (ArrayList<SubjectiveResultBean>) mainDatabase.subjectivePaperDao().fetchQuestions(testId, sectionId);
            // For Images only
            if (list.size() != 0) {
                // All file paths of the section are attached to the first question, replacing its
                // list; the other questions keep their own.
                list.get(0).filePathBeans = (ArrayList<FilePathBean>) mainDatabase.filePathDao().fetchFilePathBySection(testId, sectionId);
            }
            return list;
        }

        @Override
        protected void onPostExecute(ArrayList<SubjectiveResultBean> list) {

            // The no-argument Handler uses the main looper here because onPostExecute runs on the
            // main thread, and the decision waits 200 ms. With no local rows and no connection,
            // only a toast appears and no questions are published.
            new Handler().postDelayed(() -> {
                if (Connection.getInstance(getApplication()).isOnline()) {

                    {
                        if (list.size() != 0) {       // If present locally, show it
                            getQuestion(list, isDataToBeSaved);
                        } else {    // If not present in local than show progress and sync
                            getQuestionAnalysis(testId, sectionId, isDataToBeSaved);
                        }
                    }
                } else {
                    if (list.size() != 0) {       // If present in local than to be shown
                        getQuestion(list, isDataToBeSaved);
                    } else {
                        Toast.makeText(getApplication(), getApplication().getString(R.string.no_data_locally), Toast.LENGTH_SHORT).show();
                    }
                }

            }, 200);
        }

    }

    /**
     * Observers read type first. Only the fields that belong to that type are filled, and the
     * lists default to empty rather than null.
     */
    public static class SubjectivePaperViewData {
        public int type; // 1 for getResultQuestion,  2 for setSection, 3 for setSubjectiveBean, 20/21 for show/hide progress
        public ArrayList<SubjectiveResultBean> questions = new ArrayList<>();
        public boolean isImagesToBeShown;
        public ArrayList<SectionWise_bean> sectionWise_beans = new ArrayList<>();
        public SubjectiveTestBean subjectiveTestBean;
    }

    /**
     * Downloads run one URL at a time, each with the test id. A failing URL is logged and the loop
     * continues with the next one.
     */
    private class DownloadImages extends AsyncTask<Void, Void, Void> {
        ArrayList<FilePathBean> filePathBeans;

        DownloadImages(ArrayList<FilePathBean> filePathBeans) {
            this.filePathBeans = filePathBeans;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            for (int i = 0; i < filePathBeans.size(); i++) {
                try {
                    imageDownLoader.downloadImage(filePathBeans.get(i).getFilePath(), testId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return null;
        }
    }
}
