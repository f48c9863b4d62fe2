/*
 * Loads a booklet's chapter list and publishes every result and progress change through one
 * LiveData of ChapterListViewData, which observers tell apart by its type field.
 * getLocalChapterList must be called first, because it sets the database and the LiveData that
 * every other method and task uses. The flow is local first: getLocalData reads the cached
 * chapters and publishes them, then asks the server if the device is online. saveDataInDB replaces
 * the booklet's cached rows with the server's rows and publishes the result read back from the
 * database. The filter and the tasks for booklets and chapter content publish on the same LiveData
 * with their own type codes.
 */
package com.daldevo.ViewModel;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.widget.Toast;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.daldevo.Bean.Booklet_bean;
import com.daldevo.Bean.ChapterContent_Bean;
import com.daldevo.Bean.ChapterList;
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
import org.json.JSONObject;

public class BookletChapterViewModel extends AndroidViewModel {

    private MainDatabase mainDatabase;
    private MutableLiveData<ChapterListViewData> chapterList;

    public BookletChapterViewModel(Application application) {
        super(application);
    }

    /**
     * Runs the local read with isRefresh false and returns the shared LiveData at once; results
     * arrive later on it. The LiveData is created only once, so repeated calls push into the same
     * instance.
     */
    public MutableLiveData<ChapterListViewData> getLocalChapterList(String bookletId) {
        this.mainDatabase = DatabaseManager.getInstance(getApplication()).getMainDatabase();
        if (this.chapterList == null) {
            this.chapterList = new MutableLiveData<>();
        }
        new getLocalData(bookletId, false).execute();
        return this.chapterList;
    }

    /**
     * A localCount of 0 makes isProgress true, so the progress indicator is shown only when
     * nothing is cached or a refresh was asked for. When offline, nothing more is published after
     * the local list.
     */
    private void getChapterList(String bookletId, int localCount, boolean isRefresh) {
        if (Connection.getInstance(getApplication()).isOnline()) {
            getChapterDetailAsPerEBookletForAndroid("", localCount == 0, bookletId, isRefresh);
        }
    }

    /**
     * Reads the cached chapters on a background thread and then, on the main thread, publishes
     * them as type 1 before any network call starts.
     */
    public class getLocalData extends AsyncTask<Void, Void, List<ChapterList>> {

        String bookletId;
        boolean isRefresh;

        public getLocalData(String bookletId, boolean isRefresh) {
            this.bookletId = bookletId;
            this.isRefresh = isRefresh;
        }

        @Override
        protected List<ChapterList> doInBackground(Void... voids) {
            // Only rows stored with the flag "true" are returned; saveDataInDB reads with the same
            // filter.
            return mainDatabase.chapterListDao().fetchAllChapterList(bookletId, "true");
        }

        @Override
        protected void onPostExecute(List<ChapterList> chapterLists) {
            setObserver(1, (ArrayList<ChapterList>) chapterLists, new ArrayList<Booklet_bean>(), false, 0);
            // The network call is started only after the local list is published, so the size of
            // the cached list can decide whether to show progress.
            getChapterList(bookletId, chapterLists.size(), isRefresh);
        }
    }

    private void getChapterDetailAsPerEBookletForAndroid(final String version, boolean isProgress, final String bookletId, boolean isRefresh) {
        RestApiController restApiController = RestApiController.getInstance(getApplication());
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplication());
        // The student id comes from the default shared preferences under "studentId"; if it is
        // missing, the literal "null" is put into the query.
        String finalUrl = CommonUtils.REST_API + "GetChapterDetailAsPerEbookletForAndroid" + "?PartnerId=" + partnerid.PartnerID + "&StudentId=" + sharedPreferences.getString("studentId", null) + "&EbookletId=" + bookletId;

        showHideProgress(isProgress || isRefresh);

        restApiController.get(finalUrl, new IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray response) {
                showHideProgress(false);
                // The version is saved for any non-empty response, even one that turns out to be
                // the "Data Not Available" message.
                if (response.length() > 0) {
                    saveBookletChapterVersion(version, bookletId);
                }

                // An empty array makes getJSONObject(0) throw; the exception is printed and the
                // code goes on to parse the response as a chapter list.
                try {
                    JSONObject jsonObject = response.getJSONObject(0);
                    if (jsonObject.optString("Message").equalsIgnoreCase("Data Not Available")) {
                        setObserver(1, new ArrayList<ChapterList>(), new ArrayList<Booklet_bean>(), false, 0);
                        Toast.makeText(getApplication(), "No Data Found.", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Gson gson = new Gson();
                // Gson builds an ArrayList for a Collection type, which is why the result can be
                // assigned to ArrayList.
                Type typeToken = new TypeToken<Collection<ChapterList>>() {
                }.getType();
                ArrayList<ChapterList> chapterList = gson.fromJson(response.toString(), typeToken);

                // The parsed list is not published here; it reaches observers only after
                // saveDataInDB has stored it and read it back.
                new saveDataInDB(chapterList, bookletId).execute();

            }

            @Override
            public void onErrorResponse(String error) {
                showHideProgress(false);
            }

        }, isProgress || isRefresh);
    }

    /**
     * Publishes a separate view data whose type is a progress constant, with empty lists, so
     * observers must check type before reading chapters.
     */
    private void showHideProgress(boolean isProgress) {
        ChapterListViewData data = new ChapterListViewData();
        data.type = isProgress ? ObserverConstants.ProgressDialog.showProgres : ObserverConstants.ProgressDialog.dismissProgress;
        this.chapterList.setValue(data);
    }

    /**
     * Copies the server list, deletes every cached chapter of the booklet, then inserts each row
     * stamped with bookletId so later reads by booklet find it.
     */
    private class saveDataInDB extends AsyncTask<Void, Void, Void> {

        String bookletId;
        ArrayList<ChapterList> arrayList = new ArrayList<>();

        saveDataInDB(ArrayList<ChapterList> list, String bookletId) {
            arrayList.addAll(list);
            this.bookletId = bookletId;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            mainDatabase.chapterListDao().deleteChapterListTable(bookletId);
            for (int i = 0; i < arrayList.size(); i++) {
                ChapterList bean = arrayList.get(i);
                bean.bookletId = bookletId;
                mainDatabase.chapterListDao().insertMultipleRecord(bean);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Reads back with the "true" filter, so the published list can differ from the raw
            // server list.
            List<ChapterList> list = mainDatabase.chapterListDao().fetchAllChapterList(bookletId, "true");
            setObserver(1, (ArrayList<ChapterList>) list, new ArrayList<Booklet_bean>(), false, 0);
        }
    }

    /**
     * Stores the version under "bookletchapterversion" plus the id, e.g. booklet "12" gives the
     * key "bookletchapterversion12".
     */
    private void saveBookletChapterVersion(String version, String bookletId) {
        SharedPreferences sharedPreferences = getApplication().getSharedPreferences("StudyMaterialData", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("bookletchapterversion" + bookletId, version);
        editor.apply();
    }

    /**
     * An empty filter republishes the given list unchanged as type 2. Otherwise, e.g. filter "Alg"
     * with chapters "Algebra" and "Geometry", both sides are lowercased before checkSearchString
     * and only the matching chapters are published.
     */
    public void filterData(String filter, ArrayList<ChapterList> arrayList) {
        ArrayList<ChapterList> temp = new ArrayList<>();

        if (filter.equalsIgnoreCase("")) {
            setObserver(2, arrayList, new ArrayList<Booklet_bean>(), false, 0);
        } else {
            for (int i = 0; i < arrayList.size(); i++) {
                if (CommonUtils.checkSearchString(arrayList.get(i).ChapterName.toLowerCase(), (filter.toLowerCase()))) {
                    temp.add(arrayList.get(i));
                }
            }
            setObserver(2, temp, new ArrayList<Booklet_bean>(), false, 0);
        }
    }

    /**
     * Type codes used here: 1 is chapters from the cache or the server, 2 is a filtered list, 3 is
     * booklets and 4 is the content check for the row at position.
     */
    private void setObserver(int type, ArrayList<ChapterList> arrayList, ArrayList<Booklet_bean> booklet_beans, boolean success, int position) {
        ChapterListViewData viewData = new ChapterListViewData();
        viewData.chapterLists = arrayList;
        viewData.type = type;
        viewData.bookletList = booklet_beans;
        viewData.isSuccess = success;
        viewData.position = position;
        chapterList.setValue(viewData);
    }

    public static class ChapterListViewData {
        public int type;
        public boolean isSuccess;
        public ArrayList<ChapterList> chapterLists = new ArrayList<>();
        public ArrayList<Booklet_bean> bookletList = new ArrayList<>();
        public int position;
    }


    public class getBookletList extends AsyncTask<Void, Void, ArrayList<Booklet_bean>> {

        @Override
        protected ArrayList<Booklet_bean> doInBackground(Void... voids) {
            return (ArrayList<Booklet_bean>) mainDatabase.studyMaterialListDao().fetchAllList();
        }

        @Override
        protected void onPostExecute(ArrayList<Booklet_bean> list) {
            setObserver(3, new ArrayList<ChapterList>(), list, false, 0);
        }
    }

    public class getChapterContentList extends AsyncTask<Void, Void, ArrayList<ChapterContent_Bean>> {

        int ChapterID = 0;
        int position;

        public getChapterContentList(int ChapterID, int position) {
            this.ChapterID = ChapterID;
            this.position = position;
        }

        @Override
        protected ArrayList<ChapterContent_Bean> doInBackground(Void... voids) {
            return (ArrayList<ChapterContent_Bean>) mainDatabase.chapterContentDao().fetchAllContentList(ChapterID);
        }

        @Override
        protected void onPostExecute(ArrayList<ChapterContent_Bean> list) {
            // isSuccess is true when the chapter has at least one cached content row; position is
            // passed back so the observer knows which row asked.
            setObserver(4, new ArrayList<ChapterList>(), new ArrayList<Booklet_bean>(), (list.size()) != 0, position);
        }

    }
}
