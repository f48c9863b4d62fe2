/*
 * Loads the student's study booklets for one screen and sends every result through a single
 * LiveData of StudyMaterialData, told apart by its type field. getLocalBookletList must be called
 * first, because it sets mainDatabase and creates bookletList, and every other method uses both.
 * On the first call it reads the stored booklets on a background task and publishes them as type
 * 1. If the device is online, it then fetches the list from the server, publishes it as type 1
 * again and replaces the stored table with it. filterData publishes a search subset as type 2, and
 * getChapterList publishes 3 or 4 depending on whether stored chapters exist.
 */
package com.daldevo.ViewModel;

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
import com.daldevo.Bean.Booklet_bean;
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

public class StudyMaterialViewModel extends AndroidViewModel {

    /**
     * Carries every message to the observer: type 1 for a full list, 2 for a filtered list, 3 or 4
     * for a chapter check, plus the loader show and hide codes.
     */
    private MutableLiveData<StudyMaterialData> bookletList;
    private MainDatabase mainDatabase;

    public StudyMaterialViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<StudyMaterialData> getLocalBookletList() {
        // Reassigned on every call; the background tasks read this field, so they work only after
        // this method has run once.
        mainDatabase = DatabaseManager.getInstance(getApplication()).getMainDatabase();
        // Only the first call starts the local load; later calls return the same LiveData without
        // reloading.
        if (bookletList == null) {
            bookletList = new MutableLiveData<>();
            new GetLocalData().execute();
        }
        return bookletList;
    }

    // type 20 shows the loader, 21 hides it
    private void showHideProgress(boolean isShowLoader) {
        StudyMaterialData data = new StudyMaterialData();
        data.type = isShowLoader ? ObserverConstants.ProgressDialog.showProgres : ObserverConstants.ProgressDialog.dismissProgress;
        bookletList.setValue(data);
    }

    private void getEBookLetDetailForAndroid(boolean isShowLoader) {
        showHideProgress(isShowLoader);
        RestApiController restApiController = RestApiController.getInstance(getApplication());
        SharedPreferences mPreferences = PreferenceManager.getDefaultSharedPreferences(getApplication());
        // A missing studentId makes the string concatenation produce "StudentId=null" in the
        // query.
        String params = "?PartnerId=" + partnerid.PartnerID + "&StudentId=" + mPreferences.getString("studentId", null);
        restApiController.get(CommonUtils.REST_API + "GetEBookLetDetailForAndroid" + params, new IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray response) {
                showHideProgress(false);
                try {
                    // Any non-empty server reply resets the stored booklet version to "NA".
                    if (response.length() > 0) {
                        saveBookletVersion();
                    }
                    Gson gson = new Gson();
                    Type type = new TypeToken<Collection<Booklet_bean>>() {
                    }.getType();
                    // Gson maps the JSON array to Booklet_bean objects; if parsing throws, the
                    // catch only logs, so nothing is published and the loader has already been
                    // hidden.
                    ArrayList<Booklet_bean> bookletList = gson.fromJson(response.toString(), type);
                    // The table rewrite runs in the background while the same list is published
                    // right away, so observers may see data before it is stored.
                    new saveBookletInDB(bookletList).execute();
                    setObserver(1, bookletList,0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(String jsonError) {
                showHideProgress(false);
            }
        }, isShowLoader);
    }

    /**
     * Writes to the "StudyMaterialData" preferences file, the same file in which
     * WebViewHtmlViewModel keeps its per-content versions.
     */
    private void saveBookletVersion() {
        SharedPreferences mPreferences = getApplication().getSharedPreferences("StudyMaterialData", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putString("bookletversion", "NA");
        editor.apply();
    }

    public void onRefresh() {
        getEBookLetDetailForAndroid(true);
    }

    /**
     * An empty search string publishes the caller's list unchanged as type 2. Otherwise both
     * strings are lowercased before checkSearchString, so "Math" and "math" match alike. A null
     * str throws on the first call.
     */
    public void filterData(String str, ArrayList<Booklet_bean> bookletList) {
        ArrayList<Booklet_bean> filteredList = new ArrayList<>();
        if (str.equalsIgnoreCase("")) {
            setObserver(2, bookletList,0);
        } else {
            for (int i = 0; i < bookletList.size(); i++) {
                if (CommonUtils.checkSearchString(bookletList.get(i).BookletName.toLowerCase(), str.toLowerCase())) {
                    filteredList.add(bookletList.get(i));
                }
            }
            setObserver(2, filteredList,0);
        }
    }

    /**
     * position matters only for the chapter results of getChapterList; list results always pass 0.
     */
    private void setObserver(int type, ArrayList<Booklet_bean> arrayList,int position) {
        StudyMaterialData data = new StudyMaterialData();
        data.booklet_beans =arrayList;
        data.type = type;
        data.position=position;
        bookletList.setValue(data);
    }

    private class GetLocalData extends AsyncTask<Void, Void, List<Booklet_bean>> {
        @Override
        protected List<Booklet_bean> doInBackground(Void... voids) {
            return mainDatabase.studyMaterialListDao().fetchAllList();
        }

        @Override
        protected void onPostExecute(List<Booklet_bean> studyMaterialList) {
            super.onPostExecute(studyMaterialList);
            setObserver(1, (ArrayList<Booklet_bean>) studyMaterialList,0);
            boolean isOnline = Connection.getInstance(getApplication()).isOnline();
            if (isOnline) {
                // The loader is shown only when nothing was stored: 0 local booklets means a fetch
                // with a loader, 5 means a silent refresh over the shown list.
                getEBookLetDetailForAndroid(studyMaterialList.size() > 0 ? false : true);
            }
        }
    }


    /**
     * Public inner task, so callers create it from a view model instance. It looks up stored
     * chapters of the booklet with the flag "true" and publishes type 3 if any exist, otherwise
     * type 4. The list it sends is always empty, and the position is passed back unchanged.
     */
    public class getChapterList extends AsyncTask<Void, Void, ArrayList<ChapterList>> {

        String EBookletId;
        int position;

        public getChapterList(int position,String EBookletId) {
            this.position=position;
            this.EBookletId = EBookletId;
        }

        @Override
        protected ArrayList<ChapterList> doInBackground(Void... voids) {
            return (ArrayList<ChapterList>) mainDatabase.chapterListDao().fetchAllChapterList(EBookletId, "true");
        }

        @Override
        protected void onPostExecute(ArrayList<ChapterList> chapterLists) {
            super.onPostExecute(chapterLists);
            setObserver( chapterLists.size()>0?3:4,new ArrayList<>(),position);
        }
    }

    private class saveBookletInDB extends AsyncTask<Void, Void, Void> {

        ArrayList<Booklet_bean> bookletList;

        saveBookletInDB(ArrayList<Booklet_bean> bookletList) {
            // Copies the list so that later changes to the caller's list do not alter what gets
            // written.
            this.bookletList = new ArrayList<>();
            this.bookletList.addAll(bookletList);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // The table is cleared before the insert, so afterwards it holds only the latest
            // server list.
            mainDatabase.studyMaterialListDao().deleteStudyMaterialTable();
            mainDatabase.studyMaterialListDao().insertMultipleListRecord(bookletList);
            return null;
        }
    }


    /**
     * Message payload: type selects how the observer reads booklet_beans and position.
     */
    public static class StudyMaterialData {

        public int type;
        public ArrayList<Booklet_bean> booklet_beans = new ArrayList<>();
        public int position;
    }

}
