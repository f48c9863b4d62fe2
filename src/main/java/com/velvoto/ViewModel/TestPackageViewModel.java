/*
 * Loads test packages for a screen: it first reads the cached package list from the Room database
 * on a background task and publishes it, then, when online, fetches the list from the REST API,
 * publishes that and replaces the cache. Every result goes out through one MutableLiveData as a
 * TestPackageData whose type tells the observer what arrived: a progress show or dismiss constant,
 * 1 for the package list, 2 for a package's tests built from the local database, 3 for tests
 * fetched from the server, 4 for search results. getLocalTestPackageList sets up both the LiveData
 * and mainDatabase, which every other method and task here reads.
 */
package com.velvoto.ViewModel;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tech.internetconnection.Connection;
import com.tech.restapi.IResponseListener;
import com.tech.restapi.RestApiController;
import com.velvoto.Bean.Eaxm_db_bean;
import com.velvoto.Bean.TestPackageBean;
import com.velvoto.Bean.Testpackage_bean;
import com.zalvitec.RoomDatabase.MainDatabase;
import com.zalvitec.prefrence.DatabaseManager;
import com.zalvitec.util.CommonUtils;
import com.zalvitec.util.ObserverConstants;
import com.zalvitec.util.partnerid;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;

import org.json.JSONArray;
import org.json.JSONObject;

public class TestPackageViewModel extends AndroidViewModel {

    /**
     * Payload for one emission. testPackageBeans carries the package list for types 1 and 4, and
     * tempList carries one package's tests for types 2 and 3. Progress emissions leave both lists
     * empty and isSuccess false, so observers should check type before reading the lists.
     */
    public class TestPackageData
    {
        public int type;
        public boolean isSuccess,isLoaderShown;
        public ArrayList<Testpackage_bean> testPackageBeans = new ArrayList<>();
        public ArrayList<TestPackageBean> tempList = new ArrayList<>();
    }

    /**
     * Single channel for all emissions. It is written with setValue, which LiveData requires on
     * the main thread; onPostExecute runs there.
     */
    private MutableLiveData<TestPackageData> testPackageList;
    private MainDatabase mainDatabase;
    public TestPackageViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Keeps the existing LiveData so attached observers stay attached, but each call starts a new
     * local load and so emits again.
     */
    public MutableLiveData<TestPackageData> getLocalTestPackageList() {
        if (testPackageList == null) {
            testPackageList = new MutableLiveData<>();
        }

        mainDatabase = DatabaseManager.getInstance(getApplication()).getMainDatabase();

        //fetch local data
        new getLocalData().execute();

        return testPackageList;
    }

    /**
     * Reads the cached table in doInBackground to keep the database query off the main thread.
     */
    private class getLocalData extends AsyncTask<Void, Void, ArrayList<Testpackage_bean>>
    {
        @Override
        protected ArrayList<Testpackage_bean> doInBackground(Void... voids)
        {
            return (ArrayList<Testpackage_bean>)mainDatabase.testPackageDao().fetchTestPackageList();
        }

        @Override
        protected void onPostExecute(ArrayList<Testpackage_bean> testpackage_beans)
        {
            super.onPostExecute(testpackage_beans);

            // Publishes the cache before any network call, so the screen has data even offline.
            setObserver(1,true,testpackage_beans,new ArrayList<>(),false);

            boolean isConnectionAvailable = Connection.getInstance(getApplication()).isOnline();
            // The loader is shown only when the cache is empty: 0 cached rows gives
            // getListOfTestPackageForAndroid(true), while 5 rows refresh silently behind the
            // cached list.
            if (isConnectionAvailable)
                getListOfTestPackageForAndroid(testpackage_beans.size() == 0);
        }
    }


    /**
     * Emits a progress value, then requests the package list for the student id stored in default
     * shared preferences and the partner id. The success handler publishes and caches the result;
     * the error handler only dismisses progress and emits a failed type 1.
     */
    public void getListOfTestPackageForAndroid(boolean isLoaderShown) {

        showHideProgress(isLoaderShown);

        RestApiController apiController = RestApiController.getInstance(getApplication());

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplication());

        String params = "?StudentId=" + pref.getString("studentId", null) + "&PartnerId=" + partnerid.PartnerID;

        apiController.get(CommonUtils.REST_API + "GetListOfTestPackageForAndroid" + params, new IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray result)
            {
                showHideProgress(false);
                try {
                    // The server reports no packages as a first element carrying Message "No data
                    // found". In that case an empty list is published and the cache is emptied.
                    JSONObject object = result.getJSONObject(0);
                    if (object.has("Message") && object.getString("Message").equalsIgnoreCase("No data found"))
                    {
                        setObserver(1,false,new ArrayList<>(),new ArrayList<>(),false);
                        new saveTestPackage(new ArrayList<Testpackage_bean>()).execute();
                        return;
                    }
                } catch (Exception ex) {
                    // Reached when the first element is not an object, for example an empty array
                    // []. The cache is emptied and a failed type 1 is emitted. Since this catch
                    // does not return, control then falls through to the Gson parse below, which
                    // for [] publishes an empty list as a success.
                    try {
                        new saveTestPackage(new ArrayList<Testpackage_bean>()).execute();
                        setObserver(1,false,new ArrayList<>(),new ArrayList<>(),false);
                        ex.printStackTrace();
                    } catch (Exception innerEx) {
                        innerEx.printStackTrace();
                        setObserver(1,false,new ArrayList<>(),new ArrayList<>(),false);
                        return;
                    }
                }

                try {
                    Gson gson = new Gson();

                    Type listType = new TypeToken<Collection<Testpackage_bean>>() {
                    }.getType();
                    // Gson maps each array element onto Testpackage_bean by field name. The list
                    // is published before saving, so the UI does not wait on the database.
                    ArrayList<Testpackage_bean> beans = gson.fromJson(result.toString(), listType);

                    setObserver(1,true,beans,new ArrayList<>(),false);

                    // Replaces the whole cached table with the server's list.
                    new saveTestPackage(beans).execute();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    setObserver(1,false,new ArrayList<>(),new ArrayList<>(),false);
                }
            }

            @Override
            public void onErrorResponse(String error) {
                showHideProgress(false);
                setObserver(1,false,new ArrayList<>(),new ArrayList<>(),false);
            }
        }, isLoaderShown);
    }

    /**
     * Emits a bare TestPackageData whose type is a progress constant, so showing and hiding the
     * loader share the channel with data.
     */
    private void showHideProgress(boolean isLoaderShown)
    {
        TestPackageData testPackageData = new TestPackageData();
        testPackageData.type = isLoaderShown?ObserverConstants.ProgressDialog.showProgres:ObserverConstants.ProgressDialog.dismissProgress;
        testPackageList.setValue(testPackageData);
    }

    /**
     * Fetches the tests of one package from the server and emits them as type 3, passing
     * isLoadershown back to the observer.
     */
    private void getTestPackageData(final int groupPosition, final boolean isLoadershown, int TestPackageId) {
        showHideProgress(isLoadershown);

        RestApiController apiController = RestApiController.getInstance(getApplication());
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplication());

        String params = "?StudentId=" + pref.getString("studentId", null) + "&PartnerId=" + partnerid.PartnerID + "&TestPackageId=" + TestPackageId;
        apiController.get(CommonUtils.REST_API + "GetTestNamedetailbyTestpackageIdForAndroid" + params, new IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray result)
            {
                showHideProgress(false);
                try {
                    Gson gson = new Gson();

                    Type listType = new TypeToken<Collection<TestPackageBean>>() {
                    }.getType();
                    ArrayList<TestPackageBean> beans = gson.fromJson(result.toString(), listType);

                    setObserver(3,true,new ArrayList<>(),beans,isLoadershown);

                    // Clearing is harmless because setObserver copied the beans into its own
                    // lists. Without that copy, observers would receive an empty list.
                    beans.clear();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    setObserver(3,false,new ArrayList<>(),new ArrayList<>(),false);
                }
            }

            @Override
            public void onErrorResponse(String error) {
                showHideProgress(false);
                setObserver(3,false,new ArrayList<>(),new ArrayList<>(),false);
            }
        }, isLoadershown);
    }

    /**
     * Filters in memory. An empty query returns the full list, and matching lowercases both sides,
     * so "Mock" matches "mock test". Order is kept, and results go out as type 4.
     */
    public void filterData(String query, ArrayList<Testpackage_bean> testPackageBeansList) {

        ArrayList<Testpackage_bean> filteredtestpackegeList = new ArrayList<>();

        if (query.equalsIgnoreCase("")) {
            setObserver(4,true,testPackageBeansList,new ArrayList<>(),false);
            return;
        }

        for (int i = 0; i < testPackageBeansList.size(); i++) {
            if (CommonUtils.checkSearchString(testPackageBeansList.get(i).PackageName.toLowerCase(), query.toLowerCase())) {
                filteredtestpackegeList.add(testPackageBeansList.get(i));
            }
        }

        setObserver(4,true,filteredtestpackegeList,new ArrayList<>(),false);
    }

    /**
     * A user-triggered refresh always shows the loader, even when cached data is on screen.
     */
    public void onRefresh()
    {
        getListOfTestPackageForAndroid(true);
    }

    //Getting Test data....
    public class setTestList extends AsyncTask<Void, Void, Void> {
        /**
         * groupPosition indexes testPackageBeansList, and packageid is sent to the server when no
         * local tests are found.
         */
        int groupPosition,packageid;
        ExpandableListView parent;
        ArrayList<Testpackage_bean> testPackageBeansList;

        public setTestList(int groupPosition,int packageid,ExpandableListView parent,ArrayList<Testpackage_bean> testPackageBeansList) {
            this.groupPosition = groupPosition;
            this.packageid = packageid;
            this.parent = parent;
            this.testPackageBeansList = testPackageBeansList;
        }

        /**
         * TestList holds comma-separated test ids. Each id is trimmed and looked up in the local
         * exam table, so "12, 15" looks up "12" and "15". Ids with no row are skipped. Found rows
         * are copied into TestPackageBean and appended to childitems, which is not cleared first.
         */
        protected Void doInBackground(Void... params) {
            String testList = testPackageBeansList.get(groupPosition).TestList;
            String[] testids = testList.split(",");

            for (String eachstr : testids) {
                Eaxm_db_bean eaxmdbbeans;
                TestPackageBean notificationBean = null;

                eaxmdbbeans = mainDatabase.daoAccess().fetchSingleTestList(eachstr.trim());

                if (eaxmdbbeans != null) {
                    notificationBean = new TestPackageBean();
                    notificationBean.TestId = eaxmdbbeans.TestID;
                    notificationBean.TestName = eaxmdbbeans.TestName;
                    notificationBean.Duration = eaxmdbbeans.TestDurationMinutes;
                    notificationBean.MaximumMarks = eaxmdbbeans.MaximumMarks;
                    notificationBean.TotalQuestion = eaxmdbbeans.TotalQuestion;
                    notificationBean.SelectedSlotId = eaxmdbbeans.SelectedSlotId;
                    notificationBean.AllotedSetId = eaxmdbbeans.AllotedSetId;
                    notificationBean.ScheduleStartDateTime = eaxmdbbeans.ScheduleStartDateTime;
                    notificationBean.ScheduleEndDateTime = eaxmdbbeans.ScheduleEndDateTime;
                    notificationBean.ScheduleTypeId = eaxmdbbeans.ScheduleTypeId;
                    notificationBean.CreatedDateTime = eaxmdbbeans.CreatedDateTime;
                    notificationBean.TestVersion = eaxmdbbeans.TestVersion;
                }

                if (notificationBean != null) {
                    testPackageBeansList.get(groupPosition).childitems.add(notificationBean);
                }
            }
            return null;
        }

        /**
         * Local tests, when any were found, are emitted as type 2 whether or not the device is
         * online. With none found, an online device falls back to the server with a loader, which
         * answers as type 3, and an offline device emits a failed type 2.
         */
        protected void onPostExecute(Void result) {
            boolean isConnectionAvailable = Connection.getInstance(getApplication()).isOnline();
            if (isConnectionAvailable) {
                if (testPackageBeansList.get(groupPosition).childitems != null && testPackageBeansList.get(groupPosition).childitems.size() != 0)
                    setObserver(2,true,new ArrayList<>(),testPackageBeansList.get(groupPosition).childitems,false);
                else
                    getTestPackageData(groupPosition, true, packageid);
            } else {
                if (testPackageBeansList.get(groupPosition).childitems != null && testPackageBeansList.get(groupPosition).childitems.size() != 0)
                    setObserver(2,true,new ArrayList<>(),testPackageBeansList.get(groupPosition).childitems,false);
                else
                    setObserver(2,false,new ArrayList<>(),testPackageBeansList.get(groupPosition).childitems,false);
            }
        }
    }


    private class saveTestPackage extends AsyncTask<Void,Void,Void>
    {
        /**
         * The list that will replace the cached table's contents.
         */
        ArrayList<Testpackage_bean> tempList;

        saveTestPackage(ArrayList<Testpackage_bean> tempList) {
            this.tempList = tempList;
        }

        /**
         * Deletes before inserting, so afterwards the table holds exactly tempList. An empty list
         * leaves the table empty.
         */
        @Override
        protected Void doInBackground(Void... voids)
        {
            mainDatabase.testPackageDao().deleteTestPackageTable();
            mainDatabase.testPackageDao().insertMultipleListRecord(tempList);

            return null;
        }
    }

    /**
     * Builds a new TestPackageData and copies both lists into it with addAll, so callers may reuse
     * or clear their own lists afterward. Each call replaces the LiveData's current value.
     */
    private void setObserver(int type,boolean isSuccess, ArrayList<Testpackage_bean> testPackageBeans, ArrayList<TestPackageBean> tempList, boolean isLoaderShown)
    {
        TestPackageData testPackageData = new TestPackageData();
        testPackageData.type = type;
        testPackageData.isSuccess = isSuccess;
        testPackageData.testPackageBeans.addAll(testPackageBeans);
        testPackageData.isLoaderShown = isLoaderShown;
        testPackageData.tempList.addAll(tempList);

        testPackageList.setValue(testPackageData);
    }
}
