/*
 * Keeps the list of available tests for the list screen, showing the copy stored in the Room
 * database first and then replacing it with the server's list when online. getLocalTestList
 * creates the LiveData and starts FetchTestList, whose result triggers getTestList, and a
 * successful download is written back by saveTestListInDB. Each result is posted as a TestListData
 * with type 1 for a loaded list, 2 for a search result, or a progress constant. getLocalTestList
 * must be called first, since it sets the database and the LiveData the other methods use.
 */
package com.velvoto.ViewModel;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tech.internetconnection.Connection;
import com.tech.restapi.IResponseListener;
import com.tech.restapi.RestApiController;
import com.velvoto.Activity.TestList;
import com.velvoto.Bean.Eaxm_db_bean;
import com.zalvitec.RoomDatabase.MainDatabase;
import com.zalvitec.prefrence.DatabaseManager;
import com.zalvitec.util.CommonUtils;
import com.zalvitec.util.ObserverConstants;
import com.zalvitec.util.partnerid;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TestListViewModel extends AndroidViewModel {

    private MutableLiveData<TestListData> testList;
    private MainDatabase mainDatabase;

    public TestListViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Reassigns the database on every call, but only the first call creates the LiveData and
     * starts the local load.
     */
    public MutableLiveData<TestListData> getLocalTestList() {
        mainDatabase = DatabaseManager.getInstance(getApplication()).getMainDatabase();
        if (testList == null) {
            testList = new MutableLiveData<>();
            getLocalData();
        }
        return testList;
    }

    public void getLocalData() {
        new FetchTestList().execute();
    }

    /**
     * Fetches the student's tests for the partner; the student id from default preferences is
     * concatenated as is, so a missing id becomes the text null in the query. An empty array
     * publishes nothing beyond dismissing the progress; a first element whose Message is "No data
     * found" publishes an empty list; otherwise the list is saved and published as type 1. Errors
     * publish an empty type 1 list.
     */
    public void getTestList(boolean showProgress) {
        showHideProgress(showProgress);
        RestApiController controller = RestApiController.getInstance(getApplication());
        String url;
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplication());
        url = "?partnerId=" + partnerid.PartnerID + "&studentid=" + preferences.getString("studentId", null);

        controller.get(CommonUtils.REST_API + "GetTestListForMobileAppNew" + url, new IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray response) {
                showHideProgress(false);
                try {
                    if (response.length() > 0) {
                        try {
                            JSONObject object = response.getJSONObject(0);
                            if (object.has("Message") && object.getString("Message").equalsIgnoreCase("No data found")) {
                                setObserver(1, new ArrayList<Eaxm_db_bean>());


                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Gson gson = new Gson();
                        ArrayList<Eaxm_db_bean> arrayList = gson.fromJson(response.toString(),
                                new TypeToken<Collection<Eaxm_db_bean>>() {}.getType());
                        // Saving runs in the background while the list is published at once, so
                        // the screen may show rows before the table is rewritten.
                        new saveTestListInDB(arrayList).execute();
                        setObserver(1, arrayList);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    setObserver(1, new ArrayList<Eaxm_db_bean>());

                }
            }

            @Override
            public void onErrorResponse(String response) {
                setObserver(1, new ArrayList<Eaxm_db_bean>());
                showHideProgress(false);
            }
        }, showProgress);
    }

    private void showHideProgress(boolean state) {
        TestListData data = new TestListData();
        data.type = state ? ObserverConstants.ProgressDialog.showProgres : ObserverConstants.ProgressDialog.dismissProgress;
        testList.setValue(data);
    }

    public void onRefresh() {
        getTestList(true);
    }

    /**
     * Marks in TestList.testStatus each test whose listed version text equals the one stored
     * locally, ignoring case; non-matching tests are left as they were, so an entry set true is
     * never cleared here.
     */
    private void setTestVersion(ArrayList<Eaxm_db_bean> testList1) {
        for (int i = 0; i < testList1.size(); i++)
            if (("" + testList1.get(i).TestVersion).equalsIgnoreCase(getTestVersion(testList1.get(i).TestID + ""))) {
                TestList.testStatus.put(testList1.get(i).TestID + "", true);
            }
    }

    /**
     * The cast requires the list to be an ArrayList at run time.
     */
    private void setObserver(int type, List<Eaxm_db_bean> arrayList) {
        TestListData data = new TestListData();
        data.type = type;
        data.arrayList = (ArrayList<Eaxm_db_bean>) arrayList;
        testList.setValue(data);
    }

    /**
     * type is 1 for a loaded list, 2 for a filtered list, or a progress constant; arrayList stays
     * null for progress events.
     */
    public class TestListData {
        public int type;
        public ArrayList<Eaxm_db_bean> arrayList;
    }

    // Locally stored version of a test
    private String getTestVersion(String testID) {
        SharedPreferences pref = getApplication().getSharedPreferences("TestQuestions", Context.MODE_PRIVATE);
        return pref.getString("Version" + testID, "NA");
    }


    /**
     * Empty text republishes the given list unfiltered, and nothing when it is null; otherwise it
     * keeps tests whose lowercased name or raw TestID matches the lowercased text through
     * CommonUtils.checkSearchString and publishes them as type 2 in their original order.
     */
    public void filterData(String newText, ArrayList<Eaxm_db_bean> arrayList) {
        ArrayList<Eaxm_db_bean> tempArrayList = new ArrayList<>();
        if (newText.equalsIgnoreCase("")) {
            if (arrayList != null)
                setObserver(2, arrayList);
        } else {
            for (int i = 0; i < arrayList.size(); i++) {
                if (CommonUtils.checkSearchString(arrayList.get(i).TestName.toLowerCase(), newText.toLowerCase()) ||
                        CommonUtils.checkSearchString(arrayList.get(i).TestID, newText.toLowerCase())) {
                    tempArrayList.add(arrayList.get(i));
                }
            }
            setObserver(2, tempArrayList);
        }

    }

    /**
     * Loads all stored tests off the main thread; the result updates testStatus, is published as
     * type 1, and when online triggers the server fetch, which shows a progress dialog only when
     * nothing was stored.
     */
    private class FetchTestList extends AsyncTask<Void, Void, List<Eaxm_db_bean>> {

        @Override
        protected List<Eaxm_db_bean> doInBackground(Void... voids) {
            return mainDatabase.daoAccess().fetchAllTestList();

        }

        @Override
        protected void onPostExecute(List<Eaxm_db_bean> eaxm_db_beans) {
            super.onPostExecute(eaxm_db_beans);
            setTestVersion((ArrayList<Eaxm_db_bean>) eaxm_db_beans);
            setObserver(1, eaxm_db_beans);
            if (Connection.getInstance(getApplication()).isOnline())
                getTestList(eaxm_db_beans.size() == 0);
        }
    }


    @SuppressLint("StaticFieldLeak")
    private class saveTestListInDB extends AsyncTask<Void, Void, Void> {

        private final ArrayList<Eaxm_db_bean> tempArrayList;

        /**
         * Copies the list, so changes to the caller's list after this point do not alter which
         * rows are saved.
         */
        saveTestListInDB(ArrayList<Eaxm_db_bean> arrayList) {
            tempArrayList = new ArrayList<>();
            tempArrayList.addAll(arrayList);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Replaces the whole table, deleting old rows before inserting, so tests dropped by
            // the server disappear locally too; testStatus is then updated on this background
            // thread.
            mainDatabase.daoAccess().deleteTestListTable();
            mainDatabase.daoAccess().insertMultipleListRecord(tempArrayList);
            setTestVersion(tempArrayList);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }

    /**
     * Removes one test's row from the stored list by TestID when run with execute.
     */
    public class deleteTest extends AsyncTask<Void, Void, Void> {
        private String TestID = "";

        public deleteTest(String testIds) {
            TestID = testIds;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            mainDatabase.daoAccess().deleteSingleTestListTable(TestID);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }
}
