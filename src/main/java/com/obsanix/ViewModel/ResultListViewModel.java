/*
 * Keeps the list of a student's test results. It shows the cached Room rows first, then, when
 * online, reloads from the server, replaces the cache and republishes. Every update reaches the
 * screen as a ResultViewData on one LiveData: type 1 for the full list, type 2 for a search
 * result, and the progress constants for the dialog. getLocalResultList starts this chain and must
 * come before any other call, because it creates the LiveData and sets mainDatabase, which the
 * emitters and tasks use.
 */
package com.obsanix.ViewModel;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obsanix.Bean.Result_db_bean;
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

public class ResultListViewModel extends AndroidViewModel {
    private MutableLiveData<ResultViewData> resultList;
    private MainDatabase mainDatabase;
    /**
     * The last list sent with type 1. It is re-sent when the server call fails, so a failed
     * refresh keeps the current list on screen.
     */
    private ArrayList<Result_db_bean> shownList = new ArrayList<>();

    public ResultListViewModel(Application application) {
        super(application);
    }

    /**
     * Creates the LiveData at most once, but each call re-reads the cache and, when online,
     * refreshes from the server again.
     */
    public MutableLiveData<ResultViewData> getLocalResultList(){
        if (resultList == null)
            resultList = new MutableLiveData<>();
        mainDatabase = DatabaseManager.getInstance(getApplication()).getMainDatabase();
        getLocalData();
        return resultList;
    }

    private void getLocalData(){
        new fetchResultList().execute();
    }

    private void showHideProgress(boolean isShow){
        ResultViewData resultViewData = new ResultViewData();
        resultViewData.type = isShow ? ObserverConstants.ProgressDialog.showProgres : ObserverConstants.ProgressDialog.dismissProgress;
        resultList.setValue(resultViewData);
    }


    public static class ResultViewData{
        public int type;
        public ArrayList<Result_db_bean> result_db_beans = new ArrayList<>();
    }

    /**
     * Only type 1 updates shownList, so search results (type 2) never become the fallback list.
     * The list object is passed on as is, not copied.
     */
    private void setObserver(int type, ArrayList<Result_db_bean> list){
        ResultViewData resultViewData = new ResultViewData();
        resultViewData.type = type;
        resultViewData.result_db_beans = list;
        if (type == 1)
            shownList = list;
        resultList.setValue(resultViewData);
    }

    /**
     * isShowProgress picks the first progress event and is also passed on to
     * RestApiController.get. A false value still emits a dismiss event at the start.
     */
    public void getResultList(boolean isShowProgress){
        showHideProgress(isShowProgress);
        RestApiController restApiController = RestApiController.getInstance(getApplication());
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getApplication());
        // The student id comes from the default SharedPreferences key "studentId"; if it is
        // absent, string concatenation puts the text "null" into the URL.
        String params = "?partnerId=" + partnerid.PartnerID + "&studentid=" + settings.getString("studentId" , null);
        restApiController.get(CommonUtils.REST_API + "GetResultListForMobileApp" + params, new IResponseListener() {
            @Override
            public void onSuccessResponse(final JSONArray response) {
                showHideProgress(false);
                try {
                    // An empty array changes nothing: no list is sent and the cache is kept.
                    if (response.length() > 0) {
                        try {
                            for (int i = 0; i < response.length(); i++) {
                                // Rows lacking "Message" make getString throw, which ends this
                                // scan and falls through to parsing. Only a "No data found" entry
                                // seen before the first such row empties the list and the cache.
                                if (response.getJSONObject(i).getString("Message").equalsIgnoreCase("No data found")) {
                                    setObserver(1, new ArrayList<Result_db_bean>());
                                    new saveResultInDB(new ArrayList<Result_db_bean>()).execute();
                                    return;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Gson maps the whole array onto Result_db_bean. A parse error falls to
                        // the outer catch, which sends an empty list but leaves the cache
                        // untouched.
                        Gson gson = new Gson();
                        Type listType = new TypeToken<Collection<Result_db_bean>>() {
                        }.getType();
                        ArrayList<Result_db_bean> list1 = gson.fromJson(response.toString(), listType);
                        setObserver(1, list1);
                        new saveResultInDB(list1).execute();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    setObserver(1, new ArrayList<Result_db_bean>());
                }

            }

            @Override
            public void onErrorResponse(String errorMsg) {
                // Re-sends the last full list, so the screen gets back the data it already had.
                setObserver(1, shownList);
                showHideProgress(false);
            }
        }, isShowProgress);
    }

    /**
     * Copies the given list, then in the background clears the result table and inserts the copy,
     * so the table holds just the last list saved.
     */
    private class saveResultInDB extends AsyncTask<Void, Void, Void> {
        ArrayList<Result_db_bean> tempResultList;
        saveResultInDB(ArrayList<Result_db_bean> listBeans) {
            tempResultList = new ArrayList<>();
            tempResultList.addAll(listBeans);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            mainDatabase.resultListDao().deleteResultListTable();
            mainDatabase.resultListDao().insertMultipleListRecord(tempResultList);

            return null;
        }
    }

    /**
     * Reads every cached row in the background and sends them as type 1. When online it then
     * refreshes from the server, showing the progress dialog only if the cache was empty. The cast
     * in onPostExecute needs the DAO to return an ArrayList.
     */
    private class fetchResultList extends AsyncTask<Void, Void, List<Result_db_bean>> {
        @Override
        protected List<Result_db_bean> doInBackground(Void... voids) {
            return mainDatabase.resultListDao().fetchAllResultList();
        }

        @Override
        protected void onPostExecute(List<Result_db_bean> list) {
            setObserver(1, (ArrayList<Result_db_bean>) list);
            if (Connection.getInstance(getApplication()).isOnline()) {
                getResultList(list.size() == 0);
            }
        }
    }

    /**
     * An empty search text sends originalArrayList unchanged as type 2. Otherwise it keeps, in
     * order, the rows whose lower-cased TestName or TestID passes CommonUtils.checkSearchString
     * with the lower-cased text.
     */
    public void filterData(String searchText, ArrayList<Result_db_bean> originalArrayList) {
        ArrayList<Result_db_bean> filterList = new ArrayList<>();
        if (searchText.equalsIgnoreCase("")) {
            setObserver(2 ,originalArrayList);
            return;
        }
        for (int i = 0; i < originalArrayList.size(); i++) {
            if (CommonUtils.checkSearchString(originalArrayList.get(i).TestName.toLowerCase(), searchText.toLowerCase()) || CommonUtils.checkSearchString(originalArrayList.get(i).TestID.toLowerCase(), searchText.toLowerCase())) {
                filterList.add(originalArrayList.get(i));
            }
        }
        setObserver(2, filterList);
    }

    /**
     * Reloads from the server with the progress dialog shown, whatever the cache holds.
     */
    public void onRefresh() {
        getResultList(true);
    }
}
