/*
 * Fetches a chapter's content from the server and publishes it through one LiveData of
 * ChapterContentViewData, whose type field tells apart progress, full lists, filtered lists,
 * chapter lists and single-content checks. getContentList must be called first, because it sets
 * the database and the LiveData used by the other methods and tasks. Unlike the chapter flow,
 * content is published straight from the response and then written to the cache in the background.
 * checkCurrentDateTime compares the server's current time with a start and end window and reports
 * the answer on the separate isReadyForLive LiveData.
 */
package com.daldevo.ViewModel;

import android.app.Application;
import android.os.AsyncTask;
import android.widget.Toast;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.daldevo.Bean.ChapterContent_Bean;
import com.daldevo.Bean.ChapterList;
import com.tech.restapi.IResponseListener;
import com.tech.restapi.IResponsePostListener;
import com.tech.restapi.RestApiController;
import com.zalvitec.Activity.MainApplication;
import com.zalvitec.RoomDatabase.MainDatabase;
import com.zalvitec.prefrence.DatabaseManager;
import com.zalvitec.prefrence.SessionManager;
import com.zalvitec.util.CommonUtils;
import com.zalvitec.util.ObserverConstants;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChapterContentViewModel extends AndroidViewModel {

    private MainDatabase mainDatabase;

    private MutableLiveData<ChapterContentViewData> contentList;
    /**
     * Holds true when the server time is inside the window, false when it is outside, and null
     * when the time request fails.
     */
    public MutableLiveData<Boolean> isReadyForLive = new MutableLiveData<>();

    public ChapterContentViewModel(Application application) {
        super(application);
    }

    /**
     * Always goes to the network and shows progress; there is no read of cached content before the
     * request.
     */
    public MutableLiveData<ChapterContentViewData> getContentList(int chapterId) {
        this.mainDatabase = DatabaseManager.getInstance(getApplication()).getMainDatabase();
        if (this.contentList == null) {
            this.contentList = new MutableLiveData<>();
        }
        getContentByChapterId("", true, chapterId, false);
        return this.contentList;
    }

    public void getContentByChapterId(final String version, boolean isProgress, final int chapterId, boolean isRefresh) {
        RestApiController restApiController = RestApiController.getInstance(getApplication());
        showHideProgress(isProgress || isRefresh);
        // The student id here comes from SessionManager, not from the default preferences.
        String params = "?ChapterId=" + chapterId + "&StudentId=" + SessionManager.getInstance(getApplication()).getStudentId();
        restApiController.get(CommonUtils.REST_API + "GetContentByChapterid" + params, new IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray response) {

                showHideProgress(false);

                // The message check runs only when the array is non-empty, so an empty response
                // goes straight to parsing.
                if (response.length() > 0) {
                    try {
                        JSONObject jsonObject = response.getJSONObject(0);
                        if (jsonObject.optString("Message").equalsIgnoreCase("Data Not Available")) {
                            setObserver(1, new ArrayList<ChapterContent_Bean>(), new ArrayList<ChapterList>(), false, 0);
                            Toast.makeText(getApplication(), "No Data Found.", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                Gson gson = new Gson();
                Type typeToken = new TypeToken<Collection<ChapterContent_Bean>>() {
                }.getType();
                ArrayList<ChapterContent_Bean> chapterContents = gson.fromJson(response.toString(), typeToken);

                // Observers get the parsed list before it is saved, so they may see rows that are
                // not cached yet.
                setObserver(1, chapterContents, new ArrayList<ChapterList>(), false, 0);

                new saveDataInDB(chapterContents, chapterId).execute();

            }

            @Override
            public void onErrorResponse(String error) {
                showHideProgress(false);
            }

        }, false);
    }

    private void showHideProgress(boolean isProgress) {
        ChapterContentViewData data = new ChapterContentViewData();
        data.type = isProgress ? ObserverConstants.ProgressDialog.showProgres : ObserverConstants.ProgressDialog.dismissProgress;
        this.contentList.setValue(data);
    }

    /**
     * Deletes the chapter's cached content and inserts each row stamped with chapterId. Any
     * exception is printed and ends the remaining inserts, so the cache may end up holding only
     * part of the list.
     */
    private class saveDataInDB extends AsyncTask<Void, Void, Void> {

        int chapterId;
        ArrayList<ChapterContent_Bean> arrayList = new ArrayList<>();

        saveDataInDB(ArrayList<ChapterContent_Bean> list, int chapterId) {
            arrayList.addAll(list);
            this.chapterId = chapterId;
        }

        @Override
        protected Void doInBackground(Void... voids) {

            try {
                mainDatabase.chapterContentDao().deleteContentListTable(chapterId);
                for (int i = 0; i < arrayList.size(); i++) {
                    ChapterContent_Bean bean = arrayList.get(i);
                    bean.ChapterID = chapterId;
                    mainDatabase.chapterContentDao().insertMultipleRecord(bean);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }
    }


    /**
     * Same filtering as the chapter screen, applied to ContentTitle: an empty filter republishes
     * the list as type 2, and any other filter is matched after both sides are lowercased.
     */
    public void filterData(String filter, ArrayList<ChapterContent_Bean> arrayList) {
        ArrayList<ChapterContent_Bean> temp = new ArrayList<>();
        if (filter.equalsIgnoreCase("")) {
            setObserver(2, arrayList, new ArrayList<ChapterList>(), false, 0);
        } else {
            for (int i = 0; i < arrayList.size(); i++) {
                if (CommonUtils.checkSearchString(arrayList.get(i).ContentTitle.toLowerCase(), (filter.toLowerCase()))) {
                    temp.add(arrayList.get(i));
                }
            }
            setObserver(2, temp, new ArrayList<ChapterList>(), false, 0);
        }
    }

    /**
     * Both arguments must be non-null, since contains is called on them inside the callback.
     */
    public void checkCurrentDateTime(String startDateTime, String endDateTime) {
        MainApplication.getInstance().getRestApiController().getJSON(CommonUtils.REST_API + "GetCurrentDateTime", new IResponsePostListener() {
            @Override
            public void onSuccessResponse(JSONObject response) {

                String currentDateTime = response.optString("dateTime");

                // split takes a regex, so the dot is escaped; only the part before the first dot
                // is kept, which drops a fractional-seconds suffix before parsing.
                if (currentDateTime.contains(".")) {
                    String[] sp = currentDateTime.split("\\.");
                    currentDateTime = CommonUtils.getDate(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US), sp[0]);
                } else {
                    currentDateTime = CommonUtils.getDate(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US), currentDateTime);
                }

                String startMillis;
                if (startDateTime.contains(".")) {
                    String[] sp = startDateTime.split("\\.");
                    startMillis = CommonUtils.getDate(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US), sp[0]);
                } else {
                    startMillis = CommonUtils.getDate(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US), startDateTime);
                }

                String endMillis;
                if (endDateTime.contains(".")) {
                    String[] sp = endDateTime.split("\\.");
                    endMillis = CommonUtils.getDate(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US), sp[0]);
                } else {
                    endMillis = CommonUtils.getDate(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US), endDateTime);
                }

                // CommonUtils.getDate is expected to return epoch milliseconds as text; if parsing
                // fails, the Calendar is set to null and the value counts as 0 below.
                Calendar start = Calendar.getInstance();
                try {
                    start.setTimeInMillis(Long.parseLong(startMillis));
                } catch (Exception e) {
                    start = null;
                }

                Calendar end = Calendar.getInstance();
                try {
                    end.setTimeInMillis(Long.parseLong(endMillis));
                } catch (Exception e) {
                    end = null;
                }

                Calendar current = Calendar.getInstance();
                try {
                    current.setTimeInMillis(Long.parseLong(currentDateTime));
                } catch (Exception e) {
                    current = null;
                }

                // With null treated as 0: if all three fail, 0 >= 0 and 0 <= 0 give true. If only
                // the end fails while the current time is positive, current <= 0 is false, so the
                // result is false.
                long currentTime = current != null ? current.getTimeInMillis() : 0;
                long startTime = start != null ? start.getTimeInMillis() : 0;
                long endTime = end != null ? end.getTimeInMillis() : 0;

                if (currentTime >= startTime && currentTime <= endTime) {
                    isReadyForLive.setValue(true);
                } else {
                    isReadyForLive.setValue(false);
                }
            }

            @Override
            public void onErrorResponse(String error) {
                isReadyForLive.setValue(null);
            }
        });
    }


    private void setObserver(int type, ArrayList<ChapterContent_Bean> arrayList, ArrayList<ChapterList> chapterLists, boolean success, int position) {
        ChapterContentViewData viewData = new ChapterContentViewData();
        viewData.type = type;
        viewData.chapterContent_beans = arrayList;
        viewData.chapterList = chapterLists;
        viewData.position = position;
        viewData.isSuccess = success;
        this.contentList.setValue(viewData);
    }

    /**
     * Unlike ChapterListViewData, the lists start as null, so progress events from
     * showHideProgress carry null lists.
     */
    public static class ChapterContentViewData {
        public int type;
        public ArrayList<ChapterContent_Bean> chapterContent_beans;
        public int position;
        public boolean isSuccess;
        public ArrayList<ChapterList> chapterList;
    }

    /**
     * Checks on a background thread whether one content item has a stored body, then publishes
     * type 4 with the caller's position.
     */
    public class getContent extends AsyncTask<Void, Void, String> {

        int ContentID = 0, ChapterID = 0, position;

        public getContent(int position, int ChapterID, int ContentID) {
            this.position = position;
            this.ChapterID = ChapterID;
            this.ContentID = ContentID;
        }

        @Override
        protected String doInBackground(Void... voids) {
            String content = null;
            try {
                // contentList is non-null only after getContentList has run, and that call is also
                // what sets mainDatabase.
                if (contentList != null) {
                    ChapterContent_Bean bean = mainDatabase.chapterContentDao().fetchContent(ChapterID, ContentID);
                    if (bean != null) {
                        content = bean.Content;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return content;
        }

        @Override
        protected void onPostExecute(String s) {
            // A body stored as the text "null" counts as missing, the same as a real null.
            setObserver(4, new ArrayList<ChapterContent_Bean>(), new ArrayList<ChapterList>(), s != null && !s.equalsIgnoreCase("null"), position);
        }

    }

    /**
     * Publishes the booklet's cached chapters flagged "true" as type 3, with an empty content
     * list.
     */
    public class getChapterList extends AsyncTask<Void, Void, ArrayList<ChapterList>> {

        String bookletId;

        public getChapterList(String bookletId) {
            this.bookletId = bookletId;
        }

        @Override
        protected ArrayList<ChapterList> doInBackground(Void... voids) {
            return (ArrayList<ChapterList>) mainDatabase.chapterListDao().fetchAllChapterList(bookletId, "true");
        }

        @Override
        protected void onPostExecute(ArrayList<ChapterList> list) {
            setObserver(3, new ArrayList<ChapterContent_Bean>(), list, false, 0);
        }
    }
}
