/*
 * Serves the booklet list of one exam group to the UI, reading Room first and going to the server
 * only when nothing is stored locally or on refresh. A server result replaces that exam group's
 * stored rows. Loads, search results and whether a booklet has chapters are all posted through one
 * LiveData of StudyMaterialData, whose type field tells them apart. getLocalBookletList must be
 * called first, because it sets the database and creates the LiveData that every other path posts
 * to.
 */
package com.daldevo.ViewModel;

import android.app.Application;
import android.os.AsyncTask;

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
import com.zalvitec.prefrence.SessionManager;
import com.zalvitec.util.CommonUtils;
import com.zalvitec.util.partnerid;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONArray;

public class StudyMaterialExamGroupViewModel extends AndroidViewModel {
    private MainDatabase mainDatabase;
    private MutableLiveData<StudyMaterialData> bookletList;
    /**
     * Set to true when a server request begins; nothing in this class sets it back to false.
     */
    public MutableLiveData<Boolean> shouldShowLoader = new MutableLiveData<>();
    public StudyMaterialExamGroupViewModel(Application application) {
        super(application);
    }

    /**
     * Only the first call creates the LiveData and starts the local load. Later calls return the
     * same object and ignore their examgroupId.
     */
    public MutableLiveData<StudyMaterialData> getLocalBookletList(String examgroupId) {
        mainDatabase = DatabaseManager.getInstance(getApplication()).getMainDatabase();
        if (bookletList == null) {
            bookletList = new MutableLiveData<>();
            new GetLocalData(examgroupId).execute();
        }
        return bookletList;
    }

    private void getEBookLetDetailForAndroid(String examGroupId) {
        shouldShowLoader.setValue(true);
        // Every outcome posts type 1: a parse failure or an error response posts an empty list in
        // place of data.
        RestApiController.getInstance(getApplication()).get(CommonUtils.REST_API + "GetEBookLetDetailForAndroid" + "?PartnerId="+partnerid.PartnerID+"&StudentId="+SessionManager.getInstance(getApplication()).getStudentId()+"&ExamGroupId="+examGroupId, new IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray response) {
                try {
                    Gson gson = new Gson();
                    Type collectionType = new TypeToken<Collection<Booklet_bean>>(){}.getType();
                    ArrayList<Booklet_bean> booklets = gson.fromJson(response.toString(), collectionType);
                    // The rows are saved in the background and posted at once, so the UI does not
                    // wait for the database write.
                    new SaveBookletInDB(booklets,examGroupId).execute();
                    setObserver(1, booklets,0);
                } catch (Exception e) {
                    setObserver(1, new ArrayList<>(),0);
                    e.printStackTrace();
                }

            }

            @Override
            public void onErrorResponse(String error) {
                setObserver(1, new ArrayList<>(),0);
            }
        },false);
    }

    /**
     * Always goes to the server, unlike the first load, which does so only when the group has no
     * stored booklets.
     */
    public void onRefresh(String examGroupId) {
        getEBookLetDetailForAndroid(examGroupId);
    }

    /**
     * An empty constraint posts the full list unchanged. Otherwise both the name and the
     * constraint are lowercased before matching, so search ignores case. Both paths post type 2,
     * which separates search results from loads. constraint and every BookletName are
     * dereferenced, so they must be non-null.
     */
    public void filterData(String constraint, ArrayList<Booklet_bean> booklets) {
        ArrayList<Booklet_bean> filterList = new ArrayList<>();
        if (constraint.equalsIgnoreCase("")) {
            setObserver(2, booklets,0);
        } else {
            for (int j = 0; j < booklets.size(); j++) {
                if (CommonUtils.checkSearchString(booklets.get(j).BookletName.toLowerCase(), constraint.toLowerCase()))
                    filterList.add(booklets.get(j));
            }
            setObserver(2, filterList,0);
        }
    }


    public class GetLocalData extends AsyncTask<Void, Void, List<Booklet_bean>> {
        String examgroupId;
        public GetLocalData(String examgroupId) {
            this.examgroupId = examgroupId;
        }

        @Override
        protected List<Booklet_bean> doInBackground(Void... voids) {
            return mainDatabase.studyMaterialListDao().fetchAllListfromexam(examgroupId);
        }

        @Override
        protected void onPostExecute(List<Booklet_bean> response) {
            // The local rows are posted first, even when empty. A later server answer overwrites
            // them with another type 1 post.
            setObserver(1, (ArrayList<Booklet_bean>) response,0);
                // Only fetch from the server when nothing is stored locally
                if (Connection.getInstance(getApplication()).isOnline() && response.size() < 1) {
                    response.size();
                    getEBookLetDetailForAndroid(examgroupId);
                }
        }
    }





    private class SaveBookletInDB extends AsyncTask<Void, Void, Void> {
        ArrayList<Booklet_bean> bookletList;
        String examGroupId;
        SaveBookletInDB(ArrayList<Booklet_bean> bookletlist,String examGroupId) {
            bookletList = new ArrayList<>();
            bookletList.addAll(bookletlist);
            this.examGroupId = examGroupId;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Deleting before inserting replaces only this exam group's booklets. The list was
            // copied in the constructor, so later changes to the caller's list do not reach the
            // write.
            mainDatabase.studyMaterialListDao().deleteStudyMaterialTablebyExamGroup(examGroupId);
            mainDatabase.studyMaterialListDao().insertMultipleListRecord(bookletList);
            return null;
        }

    }

    /**
     * Calls setValue, so it must run on the main thread, and needs bookletList to have been
     * created by getLocalBookletList.
     */
    private void setObserver(int type, ArrayList<Booklet_bean> studyMaterialDataModels,int position) {
        StudyMaterialData data = new StudyMaterialData();
        data.booklet_beans = studyMaterialDataModels;
        data.type = type;
        data.position = position;
        bookletList.setValue(data);
    }


    /**
     * position matters only for types 3 and 4 from getChapterList; every other path passes 0.
     */
    public static class StudyMaterialData {
        public int type;
        public int position;
        public ArrayList<Booklet_bean> booklet_beans = new ArrayList<>();
    }






    /**
     * Checks whether a booklet has stored chapters with the true flag. It posts type 3 if there
     * are any and 4 if there are none, carrying the given position with an empty booklet list.
     */
    public class getChapterList extends AsyncTask<Void, Void, ArrayList<ChapterList>> {
        int position;
        String EBookletId;

        public getChapterList(int posi, String EBookeletId) {
            this.position = posi;
            this.EBookletId = EBookeletId;
        }

        @Override
        protected ArrayList<ChapterList> doInBackground(Void... voids) {
            return (ArrayList<ChapterList>) mainDatabase.chapterListDao().fetchAllChapterList(EBookletId,"true");
        }

        @Override
        protected void onPostExecute(ArrayList<ChapterList> response) {
            setObserver(response.size() > 0 ? 3 : 4, new ArrayList<>(),position);
        }
    }











}
