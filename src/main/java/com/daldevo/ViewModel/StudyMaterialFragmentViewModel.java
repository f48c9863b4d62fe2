/*
 * Loads the student's whole booklet list: stored rows from Room are posted first, and then,
 * whenever the device is online, the server list replaces the table and is posted over them.
 * Searches write to a separate LiveData, so bookletList keeps the full set that filterData reads
 * from. getLocalBookletList must run before onRefresh, because it sets the database handle that
 * saving the server list uses.
 */
package com.daldevo.ViewModel;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;

import androidx.lifecycle.MutableLiveData;

import com.base.viewmodel.ParentViewModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.daldevo.Bean.Booklet_bean;
import com.tech.internetconnection.Connection;
import com.tech.restapi.IResponseListener;
import com.tech.restapi.RestApiController;
import com.zalvitec.Activity.MainApplication;
import com.zalvitec.RoomDatabase.MainDatabase;
import com.zalvitec.prefrence.DatabaseManager;
import com.zalvitec.util.CommonUtils;
import com.zalvitec.util.partnerid;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONArray;

public class StudyMaterialFragmentViewModel extends ParentViewModel {
    /**
     * Holds the full booklet list, or null after a failed server call when no items were already
     * shown.
     */
    public MutableLiveData<ArrayList<Booklet_bean>> bookletList = new MutableLiveData<>();
    public MutableLiveData<Boolean> shouldShowLoader = new MutableLiveData<>();
    private MainDatabase mainDatabase;
    /**
     * Receives search results only; searching leaves bookletList untouched.
     */
    public MutableLiveData<ArrayList<Booklet_bean>> filterListLiveData = new MutableLiveData<>();

    /**
     * Does nothing until a list has been loaded. Matching is delegated to the inherited filter
     * method.
     */
    public void filterData(String query) {
        if(bookletList.getValue() == null)
            return;
        ArrayList<Booklet_bean> filterData = new ArrayList<>();
        ArrayList<Booklet_bean> allBooklets = bookletList.getValue();
        for(Booklet_bean item : allBooklets){
            if(filter(item.BookletName, query)){
                filterData.add(item);
            }
        }
        filterListLiveData.setValue(filterData);
    }

    /**
     * Every call starts a new database read and server check, and all of them post into the same
     * LiveData.
     */
    public MutableLiveData<ArrayList<Booklet_bean>> getLocalBookletList() {
        mainDatabase = DatabaseManager.getInstance(MainApplication.getInstance()).getMainDatabase();
        new GetLocalData().execute();
        return bookletList;
    }

    private void getEBookLetDetailForAndroid(boolean showLoader) {
        SharedPreferences defaultPreferences = PreferenceManager.getDefaultSharedPreferences(MainApplication.getInstance());
        // The student ID is read from the default preferences under studentId. If it is unset,
        // string concatenation writes the text null into the query.
        String param = "?PartnerId=" + partnerid.PartnerID + "&StudentId=" + defaultPreferences.getString("studentId", null);
        RestApiController.getInstance(MainApplication.getInstance()).get(CommonUtils.REST_API + "GetEBookLetDetailForAndroid" + param, new IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray response) {
                try {

                    // A non-empty answer stores NA under bookletversion in the StudyMaterialData
                    // preferences, the same file MagzineViewModel uses for content versions.
                    if(response.length() > 0)
                        saveBookletVersion("NA");

                    Gson gson = new Gson();
                    Type collectionType = new TypeToken<Collection<Booklet_bean>>(){}.getType();
                    ArrayList<Booklet_bean> booklets = gson.fromJson(response.toString(), collectionType);
                    new saveBookletInDB(booklets).execute();
                    bookletList.setValue(booklets);
                } catch (Exception e) {
                    e.printStackTrace();
                    bookletList.setValue(null);
                }
            }

            @Override
            public void onErrorResponse(String error) {
                // On error the current list is posted again if it has items, which notifies
                // observers without losing data. An empty or missing list becomes null.
                ArrayList<Booklet_bean> current = bookletList.getValue();
                bookletList.setValue(current == null || current.isEmpty() ? null : current);
            }
        },showLoader);
    }
    private void saveBookletVersion(String bookletVersion) {
        SharedPreferences prefrences = MainApplication.getInstance().getSharedPreferences("StudyMaterialData", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefrences.edit();
        editor.putString("bookletversion", bookletVersion);
        editor.apply();
    }

    public void onRefresh() {
        // A user refresh passes true to show the request's loader, while the automatic request
        // after the local read passes false.
        getEBookLetDetailForAndroid(true);
    }

    //====================DB========================================//
    private class GetLocalData extends AsyncTask<Void, Void, List<Booklet_bean>> {
        @Override
        protected List<Booklet_bean> doInBackground(Void... voids) {
            return mainDatabase.studyMaterialListDao().fetchAllList();
        }

        @Override
        protected void onPostExecute(List<Booklet_bean> response) {
            bookletList.setValue((ArrayList<Booklet_bean>) response);
            if (Connection.getInstance(MainApplication.getInstance()).isOnline()) {
                // This if has no braces, so only the loader flag depends on an empty table; the
                // server request runs on every online load.
                if(response.size() < 1)
                shouldShowLoader.setValue(true);
                getEBookLetDetailForAndroid(false);
            }
        }
    }

    private class saveBookletInDB extends AsyncTask<Void, Void, Void> {
        ArrayList<Booklet_bean> bookletList;
        saveBookletInDB(ArrayList<Booklet_bean> bookletlist) {
            bookletList = new ArrayList<>();
            bookletList.addAll(bookletlist);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // The delete runs before the insert so that the new rows are not removed along with
            // the old ones. The list was copied in the constructor.
            mainDatabase.studyMaterialListDao().deleteStudyMaterialTable();
            mainDatabase.studyMaterialListDao().insertMultipleListRecord(bookletList);
            return null;
        }

    }
}
