/*
 * Loads the tests of one package for a list screen, first from the local Room database and then
 * from the REST service, and publishes each stage through a single MutableLiveData of
 * TestListData. getLocalTestList must be called first: it sets the shared database field and
 * creates the LiveData that every other method writes to, and it starts the local fetch only once
 * per ViewModel. When the local fetch finishes and the device is online, the network fetch runs. A
 * successful response has each test's saved status merged in before it is published, and it
 * replaces the package's cached rows. filterData republishes a subset of a given list under a
 * different type code.
 */
package com.quariDor;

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
import com.velvoto.Bean.TestPackageBean;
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
import org.json.JSONObject;

public class TestListViewModelForQB extends AndroidViewModel {

    /**
     * Set by getLocalTestList. FetchTestList, saveTestListInDB and deleteTest read it, so they
     * need that call to have happened first.
     */
    private MainDatabase mainDatabase;
    /**
     * Stays null until getLocalTestList runs, so setObserver and showHideProgress throw
     * NullPointerException if called earlier.
     */
    private MutableLiveData<TestListData> testList;

    public TestListViewModelForQB(@NonNull Application application) {
        super(application);
    }

    /**
     * Only the first call creates the LiveData and starts a local load. Later calls return the
     * same instance and leave its current value as it is.
     */
    public MutableLiveData<TestListData> getLocalTestList(int packageId) {
        mainDatabase = DatabaseManager.getInstance(getApplication()).getMainDatabase();
        if (null == testList) {
            testList = new MutableLiveData<>();
            getLocalData(packageId);
        }
        return testList;
    }

    public void getLocalData(int packageId) {
        new FetchTestList(packageId).execute();
    }

    /**
     * Progress is shown or dismissed through the same LiveData as the list, with type set to an
     * ObserverConstants progress value and a null arrayList. For example, packageId 7 builds a
     * query ending "&TestPackageId=7".
     */
    public void getTestList(boolean isLoader, int packageId) {
        showHideProgress(isLoader);
        RestApiController restApiController = RestApiController.getInstance(getApplication());
        SharedPreferences pref1 = PreferenceManager.getDefaultSharedPreferences(getApplication());
        String studentId = pref1.getString("studentId", null);
        String params = "?StudentId=" + studentId + "&PartnerId=" + partnerid.PartnerID + "&TestPackageId=" + packageId;
        restApiController.get(CommonUtils.REST_API + "GetTestNamedetailbyTestpackageIdForAndroid" + params, new IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray jsonArray) {
                showHideProgress(false);
                try {
                    // An empty array and a first element whose Message is "No data found" are
                    // handled the same way: an empty list is published and saved, which clears the
                    // package's cached rows.
                    if (jsonArray.length() == 0) {
                        setObserver(1, new ArrayList<>());
                        new saveTestListInDB(new ArrayList<>(), packageId).execute();
                    } else if (jsonArray.length() > 0) {
                        // If the first element cannot be read, the error is only logged and
                        // parsing goes on with Gson.
                        try {
                            JSONObject jsonObject = jsonArray.getJSONObject(0);
                            if (jsonObject.has("Message")) {
                                String message = jsonObject.getString("Message");
                                if (message.equalsIgnoreCase("No data found")) {
                                    setObserver(1, new ArrayList<>());
                                    new saveTestListInDB(new ArrayList<>(), packageId).execute();
                                    return;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Gson gson = new Gson();
                        Type listType = new TypeToken<Collection<TestPackageBean>>() {
                        }.getType();
                        ArrayList<TestPackageBean> list = gson.fromJson(jsonArray.toString(), listType);
                        // Publishing waits until GetTestStatus has copied stored statuses into the
                        // beans. The callback publishes the same list object it is given.
                        new GetTestStatus(list, packageBeans -> setObserver(1, list)).execute();
                        new saveTestListInDB(list, packageId).execute();
                    }
                } catch (Exception e) {
                    // A parse failure publishes an empty list and leaves the cache untouched.
                    e.printStackTrace();
                    setObserver(1, new ArrayList<>());
                }
            }

            @Override
            public void onErrorResponse(String error) {
                // On error only the progress is dismissed, so the list already published from the
                // database stays on screen.
                showHideProgress(false);
            }
        }, isLoader);
    }


    private void showHideProgress(boolean show) {
        TestListData testListData = new TestListData();
        testListData.type = show ? ObserverConstants.ProgressDialog.showProgres : ObserverConstants.ProgressDialog.dismissProgress;
        testList.setValue(testListData);
    }

    public void onRefresh(int packageId) {
        getTestList(true, packageId);
    }


    /**
     * Sets an entry in TestList.testStatus for each test whose server version matches the version
     * saved under "Version"+TestId in the "TestQuestions" preferences. A missing saved value reads
     * as "NA". For example, TestVersion 3 with a saved "3" for TestId 12 puts "12" → true.
     */
    private void setTestVersion(ArrayList<TestPackageBean> list) {
        for (int i = 0; i < list.size(); i++) {
            if (("" + list.get(i).TestVersion).equalsIgnoreCase(getTestVersion(list.get(i).TestId + ""))) {
                TestList.testStatus.put(list.get(i).TestId + "", true);
            }
        }
    }


    /**
     * Type 1 is used for loaded lists and type 2 for filter results. The cast requires callers to
     * pass an ArrayList.
     */
    private void setObserver(int action, List<TestPackageBean> list) {
        TestListData testListData = new TestListData();
        testListData.type = action;
        testListData.arrayList = (ArrayList<TestPackageBean>) list;
        testList.setValue(testListData);
    }

    private String getTestVersion(String testId) {
        SharedPreferences sharedPreferences = getApplication().getSharedPreferences("TestQuestions", Context.MODE_PRIVATE);
        return sharedPreferences.getString("Version" + testId, "NA");
    }

    /**
     * An empty query republishes the whole list, or nothing if it is null. Otherwise a test is
     * kept if its lowercased name or its unlowercased TestId passes CommonUtils.checkSearchString
     * against the lowercased query.
     */
    public void filterData(String s, ArrayList<TestPackageBean> arrayList) {
        ArrayList<TestPackageBean> tempArrayList = new ArrayList<>();
        if (s.equalsIgnoreCase("")) {
            if (null != arrayList)
                setObserver(2, arrayList);
        } else {
            for (int i = 0; i < arrayList.size(); i++) {
                if (CommonUtils.checkSearchString(arrayList.get(i).TestName.toLowerCase(), s.toLowerCase())) {
                    tempArrayList.add(arrayList.get(i));
                } else if (CommonUtils.checkSearchString(arrayList.get(i).TestId, s.toLowerCase())) {
                    tempArrayList.add(arrayList.get(i));
                }
            }
            setObserver(2, tempArrayList);
        }
    }


    /**
     * Reads the cached tests off the main thread, then publishes them on the main thread. It
     * starts the network refresh with the loader shown only when the cache is empty.
     */
    private class FetchTestList extends AsyncTask<Void, Void, List<TestPackageBean>> {
        int packageId;

        public FetchTestList(int packageId) {
            this.packageId = packageId;
        }

        @Override
        protected List<TestPackageBean> doInBackground(Void... voids) {
            return mainDatabase.testPackageDao().fetchTestListbyPackage(packageId);
        }

        @Override
        protected void onPostExecute(List<TestPackageBean> testPackageBeans) {
            super.onPostExecute(testPackageBeans);
            setTestVersion((ArrayList<TestPackageBean>) testPackageBeans);
            setObserver(1, testPackageBeans);
            if (Connection.getInstance(getApplication()).isOnline()) {
                getTestList(testPackageBeans.size() == 0, packageId);
            }
        }

    }


    interface TestListStatusSuccessInterface {
        void onTestStatusUpdated(List<TestPackageBean> testPackageBean);
    }


    public static class TestListData {
        public ArrayList<TestPackageBean> arrayList;
        public int type;
    }

    /**
     * Its doInBackground opens its own database instance instead of using the shared field.
     */
    public class GetTestStatus extends AsyncTask<Void, Void, Integer> {
        ArrayList<TestPackageBean> testList;
        TestListStatusSuccessInterface testListStatusSuccessInterface;

        GetTestStatus(ArrayList<TestPackageBean> testList, TestListStatusSuccessInterface testListStatusSuccessInterface) {
            this.testList = testList;
            this.testListStatusSuccessInterface = testListStatusSuccessInterface;
        }

        @Override
        protected void onPostExecute(Integer integer) {
            super.onPostExecute(integer);
            testListStatusSuccessInterface.onTestStatusUpdated(testList);
        }

        @Override
        protected Integer doInBackground(Void... voids) {
            MainDatabase mainDatabase = DatabaseManager.getInstance(getApplication()).getMainDatabase();
            List<TestStatusBean> statusBeans = mainDatabase.testStatusDao().fetchTestStatus();
            for (TestStatusBean statusBean : statusBeans) {
                for (TestPackageBean testPackageBean : testList) {
                    if (testPackageBean.TestId.equals("" + statusBean.getTestId())) {
                        testPackageBean.teststatus = statusBean.testStatus;
                    }
                }
            }
            return null;
        }
    }

    /**
     * The constructor copies the bean references into a new list. The beans themselves are the
     * caller's, so the testPackageId set below also shows on them.
     */
    private class saveTestListInDB extends AsyncTask<Void, Void, Void> {
        private final ArrayList<TestPackageBean> tempArrayList = new ArrayList<>();
        int packageId;

        saveTestListInDB(ArrayList<TestPackageBean> arrayList, int packageId) {
            tempArrayList.addAll(arrayList);
            this.packageId = packageId;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            mainDatabase.testPackageDao().deleteTestPackageTable(packageId);
            for (int i = 0; i < tempArrayList.size(); i++) {
                tempArrayList.get(i).testPackageId = packageId;
            }
            mainDatabase.testPackageDao().insertPackageList(tempArrayList);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }

    /**
     * This is a non-static inner class, so it is created from a ViewModel instance whose
     * getLocalTestList has already set mainDatabase.
     */
    public class deleteTest extends AsyncTask<Void, Void, Void> {
        private final String testId;

        public deleteTest(String testId) {
            this.testId = testId;
        }

        /**
         * testId must be numeric, or Integer.parseInt throws NumberFormatException on the
         * background thread.
         */
        @Override
        protected Void doInBackground(Void... voids) {
            mainDatabase.testPackageDao().deleteTestfrompackage(Integer.parseInt(testId));
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }

}
