/*
 * Shows a test's result summary from cached section rows of type 2, then refreshes it from the
 * GetResultSummaryData endpoint. Callers get the LiveData from getSummaryViewModel and then run
 * getLocalResultSummary. That task loads the cached rows, setting the mainDatabase field that
 * insertSummaryInDB later uses, and publishes them as JSON. When online it fetches fresh data,
 * which replaces the cached rows and is published again. Data messages use type 1 and progress
 * messages use the ObserverConstants codes.
 */
package com.obsanix.ViewModel;

import android.app.Application;
import android.os.AsyncTask;
import android.widget.Toast;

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

public class SummaryViewModel extends AndroidViewModel {
    private MutableLiveData<SummaryViewModel.SummaryViewData> summaryViewModel;
    private MainDatabase mainDatabase;

    public SummaryViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<SummaryViewData> getSummaryViewModel() {
        if (summaryViewModel == null)
            summaryViewModel = new MutableLiveData<>();
        return summaryViewModel;
    }

    /**
     * data is a JSON array string, or null on failure. Cached data is also sent with isFromOnline
     * true, so only the failure message carries false.
     */
    private void setObserver(boolean isSuccess, boolean isFromOnline, String data) {
        SummaryViewData summaryViewData = new SummaryViewData();
        summaryViewData.isSuccess = isSuccess;
        summaryViewData.isFromOnline = isFromOnline;
        summaryViewData.type = 1;
        summaryViewData.data = data;
        summaryViewModel.setValue(summaryViewData);
    }

    /**
     * isShowProgress decides whether a show or a dismiss message goes out first, and it is also
     * handed to RestApiController.get. On error, the observer gets a failure message with null
     * data, possibly after cached data was already shown.
     */
    private void getResultSummaryData(String TestID, String StudentID, boolean isShowProgress) {
        RestApiController restApiController = RestApiController.getInstance(getApplication());
        showHideProgress(isShowProgress);
        String urlParam = "?PartnerId=" + partnerid.PartnerID + "&TestID=" + TestID + "&StudentId=" + StudentID;
        restApiController.get(CommonUtils.REST_API + "GetResultSummaryData" + urlParam, new IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray result) {
                showHideProgress(false);
                try {
                    Gson gson = new Gson();
                    Type type = new TypeToken<Collection<SectionWise_bean>>() {
                    }.getType();
                    ArrayList<SectionWise_bean> tempList = gson.fromJson(result.toString(), type);
                    // insertSummaryInDB uses mainDatabase, which is set only in
                    // getLocalResultSummary.doInBackground, so this request must come from that
                    // task.
                    new insertSummaryInDB(tempList, TestID).execute();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs after the try block, so the raw JSON is published even when Gson parsing or
                // starting the save fails.
                setObserver(true, true, result.toString());

            }

            @Override
            public void onErrorResponse(String error) {
                showHideProgress(false);
                setObserver(false, false, null);
            }
        }, isShowProgress);

    }

    private void showHideProgress(boolean isToBeShown) {
        SummaryViewModel.SummaryViewData summaryViewData = new SummaryViewData();
        summaryViewData.type = isToBeShown ? ObserverConstants.ProgressDialog.showProgres : ObserverConstants.ProgressDialog.dismissProgress;
        summaryViewModel.setValue(summaryViewData);
    }

    public static class SummaryViewData {
        public int type;
        public boolean isSuccess;
        public boolean isFromOnline;
        public String data;
    }

    public class getLocalResultSummary extends AsyncTask<Void, Void, List<SectionWise_bean>> {
        String testID;
        String studentID;

        public getLocalResultSummary(String testID, String studentID) {
            this.testID = testID;
            this.studentID = studentID;
        }

        @Override
        protected List<SectionWise_bean> doInBackground(Void... voids) {
            // Stores the database in the shared field, which insertSummaryInDB needs later.
            mainDatabase = DatabaseManager.getInstance(getApplication()).getMainDatabase();
            return mainDatabase.sectionWiseDao().fetchAllList(testID, 2);
        }

        @Override
        protected void onPostExecute(List<SectionWise_bean> list) {

            // With three cached rows and a connection, the observer gets the cached JSON, a
            // dismiss message, no spinner, and then the fresh JSON, so two data messages arrive.
            if (list != null && list.size() != 0) {
                setObserver(true, true, new Gson().toJson(list));
            }
            if (Connection.getInstance(getApplication()).isOnline()) {
                // Progress is shown when there are no cached rows. An empty list counts as no
                // cached data, also in the offline toast.
                boolean showProgress = list == null || list.isEmpty();
                getResultSummaryData(testID, studentID, showProgress);
            } else {
                Toast.makeText(getApplication(), list != null && !list.isEmpty() ? "No Internet Connection. Showing last Synced Data." : "No Internet Connection.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Deletes this test's type 2 rows, then inserts each fetched bean stamped with type 2 and the
     * test id. The type keeps these rows apart from the type 1 section rows that WebViewModel
     * stores for the same test.
     */
    private class insertSummaryInDB extends AsyncTask<Void, Void, Void> {
        List<SectionWise_bean> tempList;
        String testID;

        insertSummaryInDB(List<SectionWise_bean> tempList, String testID) {
            this.tempList = tempList;
            this.testID = testID;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            mainDatabase.sectionWiseDao().deleteSectionWiseTable(testID, 2);
            for (int i = 0; i < tempList.size(); i++) {
                SectionWise_bean bean = tempList.get(i);
                bean.type = 2;
                bean.testID = testID;
                mainDatabase.sectionWiseDao().insertMultipleRecord(bean);
            }
            return null;
        }
    }
}
