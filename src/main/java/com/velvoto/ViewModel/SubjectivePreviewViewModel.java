/*
 * Lists and deletes the files attached to one question of a subjective test, publishing
 * SubjectivePreviewData events distinguished by type. getMutableLiveData must run first, because
 * it sets the testId and questionId that scope every query, along with the database and the
 * LiveData. A delete is sent to the server first, and only a Status of 1 removes the local row.
 * The deletion is then published and the file list is reloaded at position 0.
 */
package com.velvoto.ViewModel;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.tech.restapi.IResponsePostListener;
import com.tech.restapi.RestApiController;
import com.zalvitec.Bean.FilePathBean;
import com.zalvitec.RoomDatabase.MainDatabase;
import com.zalvitec.prefrence.DatabaseManager;
import com.zalvitec.prefrence.SessionManager;
import com.zalvitec.util.CommonUtils;
import com.zalvitec.util.ObserverConstants;
import com.zalvitec.util.partnerid;

import java.util.ArrayList;

import org.json.JSONObject;

public class SubjectivePreviewViewModel extends AndroidViewModel {
    private int questionId;
    private String testId;
    private ArrayList<FilePathBean> filePathBeans;
    private MainDatabase mainDatabase;
    private MutableLiveData<SubjectivePreviewData> mutableLiveData;

    public ArrayList<FilePathBean> getFilePathBeans() {
        return filePathBeans;
    }

    public void setFilePathBeans(ArrayList<FilePathBean> filePathBeans) {
        this.filePathBeans = filePathBeans;
    }

    public SubjectivePreviewViewModel(Application application) {
        super(application);
    }

    /**
     * The LiveData is created only once, while the test, question and database are reassigned on
     * each call.
     */
    public MutableLiveData<SubjectivePreviewData> getMutableLiveData(String testId, int questionId) {
        this.testId = testId;
        this.questionId = questionId;
        mainDatabase = DatabaseManager.getInstance(getApplication()).getMainDatabase();
        if (mutableLiveData == null)
            mutableLiveData = new MutableLiveData<>();
        return mutableLiveData;
    }

    /**
     * Status is read with getInt and only 1 triggers the local delete. Any other status, a missing
     * Status or a network error only hides the progress, with no delete event.
     */
    public void DeletePreviewFromServer(int fileId) {
        showHideProgress(true);
        RestApiController objController = RestApiController.getInstance(getApplication());
        objController.getJSON(CommonUtils.REST_API + "DeleteSubjectiveResponse" + "?Id=" + fileId + "&StudentId=" + SessionManager.getInstance(getApplication()).getStudentId()+"&PartnerId="+partnerid.PartnerID, new IResponsePostListener() {
            @Override
            public void onSuccessResponse(JSONObject jsonObject) {

                showHideProgress(false);
                try {
                    int status = jsonObject.getInt("Status");
                    if (status == 1) {
                        (new DeletePreview(fileId)).execute();
                    }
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

    private void deletePreviewObserver() {
        SubjectivePreviewData subjectivePreviewData = new SubjectivePreviewData();
        subjectivePreviewData.type = ObserverConstants.SubjectivePreviewViewModel.deletePreview;
        mutableLiveData.setValue(subjectivePreviewData);
    }

    private void setFilePathObserver(int position, ArrayList<FilePathBean> filePathBeans) {
        SubjectivePreviewData previewData = new SubjectivePreviewData();
        previewData.type = ObserverConstants.SubjectivePreviewViewModel.getFilePath;
        previewData.viewPagerPosition = position;
        previewData.filePathBeans = filePathBeans;
        mutableLiveData.setValue(previewData);
    }

    private void showHideProgress(boolean isShow) {
        SubjectivePreviewData subjectivePreviewData = new SubjectivePreviewData();
        subjectivePreviewData.type = isShow ? ObserverConstants.ProgressDialog.showProgres : ObserverConstants.ProgressDialog.dismissProgress;
        mutableLiveData.setValue(subjectivePreviewData);
    }

    public class SubjectivePreviewData {
        public int viewPagerPosition;
        public int type;
        public ArrayList<FilePathBean> filePathBeans;
    }

    /**
     * Deletes one file row, matched by test, question and file id, then publishes the deletion
     * before reloading the list.
     */
    public class DeletePreview extends AsyncTask<Void, Void, Void> {
        int fileID;

        public DeletePreview(int fileId) {
            this.fileID = fileId;
        }


        @Override
        protected Void doInBackground(Void... voids) {
            mainDatabase.filePathDao().deleteSingleFilePathTable(testId, questionId,fileID);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            deletePreviewObserver();
            (new GetFilePathList(0)).execute();
        }
    }

    /**
     * Reads the question's file paths and publishes them along with the requested pager position.
     */
    public class GetFilePathList extends AsyncTask<Void, Void, ArrayList<FilePathBean>> {

        int position;

        public GetFilePathList(int position) {
            this.position = position;
        }

        @Override
        protected ArrayList<FilePathBean> doInBackground(Void... voids) {
            ArrayList<FilePathBean> fillist = (ArrayList<FilePathBean>) mainDatabase.filePathDao().fetchFilePathList(testId, questionId);
            // Stored from the background thread, so the getter sees the new list only after this
            // runs.
            setFilePathBeans(fillist);
            return fillist;
        }

        @Override
        protected void onPostExecute(ArrayList<FilePathBean> filePathBeans1) {
            setFilePathObserver(position, filePathBeans1);

        }
    }
}
