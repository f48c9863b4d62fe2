/*
 * Provides the section-wise summary of one test for a student. getLocalSectionWiseData sends the
 * cached Room rows for the test. When online and the cache is empty, it fetches the summary from
 * the server, sends it and caches it. Updates go out on one LiveData as SectionWiseData: type 1
 * carries the list, and the progress constants drive the dialog. getSectionWiseModel must be
 * called first to create the LiveData. mainDatabase is set only when a getLocalSectionWiseData
 * task is constructed, so the server path and the caching depend on that task.
 */
package com.obsanix.ViewModel;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obsanix.Bean.SectionWise_bean;
import com.tech.internetconnection.Connection;
import com.tech.restapi.IResponseListener;
import com.tech.restapi.RestApiController;
import com.zalvitec.RoomDatabase.MainDatabase;
import com.zalvitec.prefrence.DatabaseManager;
import com.zalvitec.util.CommonUtils;
import com.zalvitec.util.ObserverConstants;
import com.zalvitec.util.partnerid;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONArray;

public class SectionWiseViewModel extends AndroidViewModel {
    private MutableLiveData<SectionWiseData> sectionWiseModel;
    /**
     * Set in the getLocalSectionWiseData constructor and read by setSectionValues.
     */
    private MainDatabase mainDatabase;

    public SectionWiseViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<SectionWiseData> getSectionWiseModel() {
        if (sectionWiseModel == null)
            sectionWiseModel = new MutableLiveData<>();
        return sectionWiseModel;
    }

    /**
     * The list is sent before it is cached. setSectionValues rewrites SectionId on a separately
     * parsed copy of the beans, so the published list keeps the server ids.
     */
    private void getTestSectionWiseSummary(final String testId, final String studentId) {
        showHideProgress(true);
        RestApiController restApiController = RestApiController.getInstance(getApplication());
        String params = "?PartnerId=" + partnerid.PartnerID + "&TestID=" + testId.trim() + "&StudentId=" + studentId;
        restApiController.get(CommonUtils.REST_API + "GetTestSectionWiseSummary" + params, new IResponseListener() {
            @Override
            public void onSuccessResponse(final JSONArray response) {
                try {
                    showHideProgress(false);
                    Gson gson = new Gson();
                    Type listType = new TypeToken<Collection<SectionWise_bean>>() {
                    }.getType();
                    // Gson maps each JSON object onto a SectionWise_bean. A parse failure is only
                    // printed, so the progress is hidden but no list is sent or cached.
                    ArrayList<SectionWise_bean> list1 = gson.fromJson(response.toString(), listType);

                    SectionWiseData sectionWiseData = new SectionWiseData();
                    sectionWiseData.sectionWiseBeans = list1;
                    sectionWiseData.type = 1;
                    sectionWiseModel.setValue(sectionWiseData);

                    ArrayList<SectionWise_bean> cacheList = gson.fromJson(response.toString(), listType);
                    // isFromSQL is false here, so each stored id gets the test prefix.
                    new setSectionValues(cacheList, testId, false).execute();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(String errorMsg) {
                // On failure only the progress is hidden; the screen keeps the empty cached list
                // it was sent before this fetch began.
                showHideProgress(false);
            }
        });
    }

    private void showHideProgress(boolean isShow){
        SectionWiseData sectionWiseData = new SectionWiseData();
        sectionWiseData.type = isShow ? ObserverConstants.ProgressDialog.showProgres : ObserverConstants.ProgressDialog.dismissProgress;
        sectionWiseModel.setValue(sectionWiseData);
    }

    /**
     * Either type 1 with a list, or a progress constant with sectionWiseBeans left null.
     */
    public static class SectionWiseData{
        public int type;
        public ArrayList<SectionWise_bean> sectionWiseBeans;
    }

    /**
     * Reads the rows for testId with type 1, which is the type setSectionValues writes, and runs
     * when execute is called.
     */
    public class getLocalSectionWiseData extends AsyncTask<Void, Void, List<SectionWise_bean>> {
        String testId;
        String studentId;

        public getLocalSectionWiseData(String testId, String studentId) {
            this.testId = testId;
            this.studentId = studentId;
            mainDatabase = DatabaseManager.getInstance(getApplication()).getMainDatabase();
        }

        @Override
        protected List<SectionWise_bean> doInBackground(Void... voids) {
            return mainDatabase.sectionWiseDao().fetchAllList(testId, 1);
        }

        @Override
        protected void onPostExecute(List<SectionWise_bean> list) {
            SectionWiseData sectionWiseData = new SectionWiseData();
            // The cast needs the DAO to return an ArrayList. An empty cache is still sent first,
            // before any server reply.
            sectionWiseData.sectionWiseBeans = (ArrayList<SectionWise_bean>)list;
            sectionWiseData.type = 1;
            sectionWiseModel.setValue(sectionWiseData);
            // A non-empty cache is never refreshed from the server here, even when online.
            if (Connection.getInstance(getApplication()).isOnline() && list.size() == 0) {
                getTestSectionWiseSummary(testId, studentId);
            }
        }
    }

    /**
     * Replaces the cached sections of one test: it deletes the test's type-1 rows, then inserts
     * each bean with testID set, type 1, and, for server data, the id prefixed by the test id.
     */
    private class setSectionValues extends AsyncTask<Void, Void, Void> {

        List<SectionWise_bean> tempList;
        String testId;
        boolean isFromSQL;

        setSectionValues(List<SectionWise_bean> list, final String testId, boolean isFromSQL) {
            this.tempList = list;
            this.testId = testId;
            this.isFromSQL = isFromSQL;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            mainDatabase.sectionWiseDao().deleteSectionWiseTable(testId, 1);
            for(int i = 0 ; i < tempList.size() ; i ++) {
                SectionWise_bean sectionWiseBean = tempList.get(i);
                sectionWiseBean.testID = testId;
                // Section ids from the server are stored prefixed with "<testId>####"
                sectionWiseBean.SectionId = isFromSQL ? tempList.get(i).SectionId : testId + "####" + tempList.get(i).SectionId;
                sectionWiseBean.type = 1;
                mainDatabase.sectionWiseDao().insertMultipleRecord(sectionWiseBean);
            }

            return null;
        }
    }
}
