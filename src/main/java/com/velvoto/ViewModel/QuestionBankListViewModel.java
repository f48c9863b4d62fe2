/*
 * Loads the question bank packages for an exam group and publishes them through a single LiveData
 * of TestPackageData. getLocalTestPackageList reads the Room table on a background task and
 * publishes the result. If the device is online, it then fetches the student's packages from the
 * server. The response replaces the whole table through saveTestPackage, which then re-reads the
 * group's rows and publishes them again. filterData searches an already loaded list and never
 * touches storage. getLocalTestPackageList must run first, since it creates the LiveData and sets
 * mainDatabase, which the other paths use.
 */
package com.velvoto.ViewModel;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tech.internetconnection.Connection;
import com.tech.restapi.IResponseListener;
import com.tech.restapi.RestApiController;
import com.velvoto.Bean.TestPackageBean;
import com.velvoto.Bean.Testpackage_bean;
import com.zalvitec.RoomDatabase.MainDatabase;
import com.zalvitec.prefrence.DatabaseManager;
import com.zalvitec.prefrence.SessionManager;
import com.zalvitec.util.CommonUtils;
import com.zalvitec.util.ObserverConstants;
import com.zalvitec.util.partnerid;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;

import org.json.JSONArray;
import org.json.JSONObject;

public class QuestionBankListViewModel extends AndroidViewModel {

    //region Variable Declaration
    private MutableLiveData<TestPackageData> testPackageList;
    /**
     * Assigned in getLocalTestPackageList and read by both AsyncTask classes on their worker
     * threads.
     */
    private MainDatabase mainDatabase;
    //endregion

    //region Constructor
    public QuestionBankListViewModel(Application application) {
        super(application);
    }
    //endregion

    //region Get Local TestPackageList data
    public MutableLiveData<TestPackageData> getLocalTestPackageList(int eXamGroupId) {
        // A single LiveData is kept across calls, so existing observers stay attached while each
        // call starts a fresh load.
        if (testPackageList == null) {
            testPackageList = new MutableLiveData<>();
        }
        mainDatabase = DatabaseManager.getInstance(getApplication()).getMainDatabase();
        //fetch local testPackage data
        getLocalData getLocalData = new getLocalData(eXamGroupId);
        // Runs on the serial executor, the same one saveTestPackage uses through execute.
        getLocalData.execute();
        return testPackageList;
    }

    /**
     * doInBackground queries off the main thread, and onPostExecute runs on the main thread, where
     * setValue is allowed. Local rows are published first as type 1. When online, the server
     * refresh follows, showing the loader only if no local rows existed.
     */
    private class getLocalData extends AsyncTask<Void, Void, ArrayList<Testpackage_bean>> {
        int eXamGroupId;

        public getLocalData(int eXamGroupId) {
            this.eXamGroupId = eXamGroupId;
        }

        @Override
        protected ArrayList<Testpackage_bean> doInBackground(Void... voids) {
            return (ArrayList<Testpackage_bean>) mainDatabase.testPackageDao().fetchQuestionBankListbyExamId(eXamGroupId);
        }

        @Override
        protected void onPostExecute(ArrayList<Testpackage_bean> eaxm_db_beanArrayList) {
            setObserver(1, true, eaxm_db_beanArrayList, new ArrayList<>(), false);
            if (Connection.getInstance(getApplication()).isOnline())
                getListOfTestPackageForAndroid(eaxm_db_beanArrayList.size() == 0, eXamGroupId);
        }
    }
    //endregion

    //region getListOfTestPackageForAndroid
    public void getListOfTestPackageForAndroid(boolean isLoderShown, int eXamGroupId) {
        // The request asks for all of the student's packages using the student id and partner id.
        // eXamGroupId only chooses which rows are re-read after saving.
        showHideProgress(isLoderShown);
        String studentId = SessionManager.getInstance(getApplication()).getStudentId();
        RestApiController restApiController = RestApiController.getInstance(getApplication());
        String query = "?StudentId=" + studentId + "&PartnerId=" + partnerid.PartnerID;
        restApiController.get(CommonUtils.REST_API + "GetListOfTestPackageForAndroid" + query, new IResponseListener() {
            @Override
            public void onSuccessResponse(final JSONArray jsonArray) {
                showHideProgress(false);
                try {
                    // A first element whose Message is "No data found" publishes an empty failure
                    // and empties the table. If element 0 cannot be read (for example,
                    // getJSONObject(0) on an empty array throws), the table is also emptied and a
                    // failure published. Parsing then continues, so saveTestPackage runs again
                    // with the parsed list.
                    try {
                        JSONObject jsonObject = jsonArray.getJSONObject(0);
                        if (jsonObject.has("Message")) {
                            if (jsonObject.getString("Message").equalsIgnoreCase("No data found")) {
                                setObserver(1, false, new ArrayList<>(), new ArrayList<>(), false);
                                saveTestPackage saveTestPackage = new saveTestPackage(new ArrayList<>(), eXamGroupId);
                                saveTestPackage.execute();
                                return;
                            }
                        }
                    } catch (Exception e) {
                        saveTestPackage saveTestPackage = new saveTestPackage(new ArrayList<>(), eXamGroupId);
                        saveTestPackage.execute();
                        setObserver(1, false, new ArrayList<>(), new ArrayList<>(), false);
                        e.printStackTrace();
                    }
                    // Gson maps each array element to a Testpackage_bean. A mapping failure
                    // reaches the outer catch, which publishes a failure and leaves the table as
                    // it was.
                    Gson gson = new Gson();
                    Type type = new TypeToken<Collection<Testpackage_bean>>() {
                    }.getType();
                    ArrayList<Testpackage_bean> testpackageBeans = gson.fromJson(jsonArray.toString(), type);
                    saveTestPackage saveTestPackage = new saveTestPackage(testpackageBeans, eXamGroupId);
                    saveTestPackage.execute();
                } catch (Exception e) {
                    e.printStackTrace();
                    setObserver(1, false, new ArrayList<>(), new ArrayList<>(), false);
                }
            }

            @Override
            public void onErrorResponse(String error) {
                // On a network error, a type 1 failure with an empty list is published and the
                // stored table is left unchanged.
                showHideProgress(false);
                setObserver(1, false, new ArrayList<>(), new ArrayList<>(), false);
            }
        }, isLoderShown);
    }

    /**
     * Publishes only the progress type with empty lists; observers distinguish it from list events
     * by type.
     */
    private void showHideProgress(boolean toShow) {
        TestPackageData testPackageData = new TestPackageData();
        testPackageData.type = toShow ? ObserverConstants.ProgressDialog.showProgres : ObserverConstants.ProgressDialog.dismissProgress;
        testPackageList.setValue(testPackageData);
    }

    /*save test package data*/
    private class saveTestPackage extends AsyncTask<Void, Void, Void> {
        /**
         * Rows to write; an empty list leaves the table empty after the delete.
         */
        ArrayList<Testpackage_bean> tempList;
        int eXamGroupId;

        saveTestPackage(ArrayList<Testpackage_bean> tempList, int eXamGroupId) {
            this.tempList = tempList;
            this.eXamGroupId = eXamGroupId;
        }

        /**
         * Deletes every stored package, not only this exam group's, then inserts the server list,
         * so the table mirrors the last response.
         */
        @Override
        protected Void doInBackground(Void... voids) {
            //All Test Paper Will Delete From Database
            mainDatabase.testPackageDao().deleteTestPackageTable();
            //Insert All New Pacakage Data Which Come from Server
            mainDatabase.testPackageDao().insertMultipleListRecord(tempList);
            return null;
        }

        /**
         * Re-reads this group's rows from the table just written and publishes them as type 1.
         */
        @Override
        protected void onPostExecute(Void avoid) {
            setObserver(1, true, (ArrayList<Testpackage_bean>) mainDatabase.testPackageDao()
                    .fetchQuestionBankListbyExamId(eXamGroupId), new ArrayList<>(), false);
        }
    }
    //endregion

    //region Filter Method For Apply searching functionality over pacakage List data
    public void filterData(String etQuestionBankSearchText, ArrayList<Testpackage_bean> allPackages) {
        // Empty search text republishes the full list as type 4. Otherwise, packages whose
        // lowercased name passes CommonUtils.checkSearchString against the lowercased text are
        // kept in their original order.
        ArrayList<Testpackage_bean> matchingPackages = new ArrayList<>();
        if (etQuestionBankSearchText.equalsIgnoreCase(""))
            setObserver(4, true, allPackages, new ArrayList<>(), false);
        else {
            for (int i = 0; i < allPackages.size(); i++) {
                if (CommonUtils.checkSearchString(allPackages.get(i).PackageName.toLowerCase(), etQuestionBankSearchText.toLowerCase()))
                    matchingPackages.add(allPackages.get(i));
            }
            setObserver(4, true, matchingPackages, new ArrayList<>(), false);
        }
    }
    //endregion

    //region Set Observer
    private void setObserver(int type, boolean isSuccess, ArrayList<Testpackage_bean> testPackageBeans, ArrayList<TestPackageBean> tempList, boolean isLoaderShown) {
        // Both lists are copied with addAll into a new payload, so later changes to the caller's
        // lists do not alter it; the bean objects themselves are shared. Every call in this class
        // passes an empty tempList and a false isLoaderShown.
        TestPackageData testPackageData = new TestPackageData();
        testPackageData.type = type;
        testPackageData.isSuccess = isSuccess;
        testPackageData.testPackageBeans.addAll(testPackageBeans);
        testPackageData.isLoaderShown = isLoaderShown;
        testPackageData.tempList.addAll(tempList);
        testPackageList.setValue(testPackageData);
    }
    //endregion

    //region TestPackageData
    public class TestPackageData {
        /**
         * Both lists start empty and are only ever appended to, so observers never receive null
         * lists. type is 1 for stored or server data, 4 for filter results, or a progress
         * constant.
         */
        public ArrayList<Testpackage_bean> testPackageBeans;
        public ArrayList<TestPackageBean> tempList;
        public boolean isSuccess, isLoaderShown;
        public int type;

        public TestPackageData() {
            testPackageBeans = new ArrayList<>();
            tempList = new ArrayList<>();
        }
    }
    //endregion
}
