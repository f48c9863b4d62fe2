/*
 * Backs a dashboard screen by loading several feeds into LiveData and publishing each reply, or
 * null on failure, to the LiveData that the matching getter returns. Most loaders send the partner
 * id and the session's student id to a REST endpoint through the app's RestApiController and map
 * the reply with Gson. The question-of-the-day data follows a chain. GetLocalTabs reads the tabs
 * cached for a date and, when none are cached, calls getQODTabs. The tabs then lead either to
 * cached questions through GetQuestionList or to fetchQuestion and getQODQuestionsList, and server
 * replies are written back by SaveTabList and SaveQODQuestion. checkCurrentDateTime compares
 * server time with an event window and sets one of three Boolean flags.
 */
package com.zenvinex.viewmodel;

import android.annotation.SuppressLint;
import android.os.AsyncTask;

import androidx.lifecycle.MutableLiveData;

import com.base.viewmodel.ParentViewModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renlerel.LiveEventBean;
import com.notification.Bean.Notification_db_bean;
import com.zenbemex.QODOptionBean;
import com.zenbemex.QuestionListFragment;
import com.zenbemex.QuestionList_db_bean;
import com.zenbemex.TabList_db_bean;
import com.tech.restapi.IResponseListener;
import com.tech.restapi.IResponsePostListener;
import com.tech.restapi.RestApiController;
import com.zalvitec.Activity.MainApplication;
import com.zalvitec.RoomDatabase.MainDatabase;
import com.zalvitec.util.CommonUtils;
import com.zalvitec.util.partnerid;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class DashboardViewModel extends ParentViewModel {

    /**
     * Most LiveData fields are created eagerly. The getters re-create one only if it is null, so
     * repeated calls return the same instance that the loaders write to.
     */
    private MutableLiveData<RecentlyAssignedModel> recentStudyListMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<RecentTestSummaryModel> recentTestSummaryMutableLiveData = new MutableLiveData<>();
    /**
     * Unlike its neighbors, this field starts null and is created only by
     * getLiveEventListLiveData. That getter must run before getLiveEventVideoList delivers a
     * reply, because the callbacks write to this field directly.
     */
    private MutableLiveData<List<LiveEventBean>> mutableLiveEventData;
    private MutableLiveData<ArrayList<Notification_db_bean>> notificationList = new MutableLiveData<>();
    private MutableLiveData<ArrayList<QuestionList_db_bean>> qodListLiveData = new MutableLiveData<>();
    /**
     * Set only by getQODListLiveData and getQODTabListLiveData. GetLocalTabs, SaveTabList,
     * GetQuestionList and SaveQODQuestion all read it, so one of those two getters has to be
     * called before any of these tasks runs.
     */
    private MainDatabase mainDatabase;
    private MutableLiveData<ArrayList<TabList_db_bean>> qodTabListLiveData = new MutableLiveData<>();
    /**
     * Written by checkCurrentDateTime for type 1. True means the server time lies inside the event
     * window, false means it lies outside, and null means the time request failed. The next two
     * flags follow the same rule for types 3 and 2.
     */
    public MutableLiveData<Boolean> isReadyForLive = new MutableLiveData<>();
    public MutableLiveData<Boolean> isReadyForLiveForVideo = new MutableLiveData<>();
    public MutableLiveData<Boolean> isReadyForLiveForStudy = new MutableLiveData<>();

    public MutableLiveData<RecentlyAssignedModel> getRecentStudyListLiveData() {
        if (recentStudyListMutableLiveData == null) {
            recentStudyListMutableLiveData = new MutableLiveData<>();
        }
        return recentStudyListMutableLiveData;
    }

    public MutableLiveData<List<LiveEventBean>> getLiveEventListLiveData() {
        if (mutableLiveEventData == null) {
            mutableLiveEventData = new MutableLiveData<>();
        }
        return mutableLiveEventData;
    }

    public MutableLiveData<RecentTestSummaryModel> getRecentTestSummaryLiveData() {
        if (recentTestSummaryMutableLiveData == null) {
            recentTestSummaryMutableLiveData = new MutableLiveData<>();
        }
        return recentTestSummaryMutableLiveData;
    }

    public MutableLiveData<ArrayList<Notification_db_bean>> getNotificationListLiveData() {
        if (notificationList == null) {
            notificationList = new MutableLiveData<>();
        }
        return notificationList;
    }

    public MutableLiveData<ArrayList<QuestionList_db_bean>> getQODListLiveData() {
        // Captures the application database here for the background tasks, in addition to
        // returning the LiveData.
        mainDatabase = MainApplication.getInstance().getMainDatabase();
        if (qodListLiveData == null) {
            qodListLiveData = new MutableLiveData<>();
        }
        return qodListLiveData;
    }

    public MutableLiveData<ArrayList<TabList_db_bean>> getQODTabListLiveData() {
        mainDatabase = MainApplication.getInstance().getMainDatabase();
        if (qodTabListLiveData == null) {
            qodTabListLiveData = new MutableLiveData<>();
        }
        return qodTabListLiveData;
    }


    /**
     * This method is used to fetch recent Study and Video list by partner id and student id
     */
    public void getRecentStudyAndVideoList() {

        // Both ids travel in the query string, and the POST body is an empty map.
        String url = CommonUtils.REST_API + "RecentlyAssignedStudyMaterialVideo"
                + "?PartnerId=" + partnerid.PartnerID +
                "&StudentId=" + MainApplication.getInstance().getSessionManager().getStudentId();
        MainApplication.getInstance().getRestApiController().postJson(url, new HashMap<>(), new IResponsePostListener() {
            @Override
            public void onSuccessResponse(JSONObject message) {
                try {
                    Gson gson = new Gson();
                    RecentlyAssignedModel recentlyAssignedModel = gson.fromJson(message.toString(), RecentlyAssignedModel.class);
                    recentStudyListMutableLiveData.setValue(recentlyAssignedModel);
                } catch (Exception e) {
                    // A reply that Gson cannot map publishes null, just as a network error does,
                    // so observers must treat null as no data.
                    recentStudyListMutableLiveData.setValue(null);
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(String message) {
                recentStudyListMutableLiveData.setValue(null);
            }
        });

    }

    public void getRecentTestSummary() {

        // Same request shape as the study and video call: ids in the query string and an empty
        // body.
        String url = CommonUtils.REST_API + "TestSummary" + "?PartnerId=" + partnerid.PartnerID +
                "&StudentId=" + MainApplication.getInstance().getSessionManager().getStudentId();
        MainApplication.getInstance().getRestApiController().postJson(url, new HashMap<>(), new IResponsePostListener() {
            @Override
            public void onSuccessResponse(JSONObject message) {
                try {
                    Gson gson = new Gson();
                    RecentTestSummaryModel recentTestSummaryModel = gson.fromJson(message.toString(), RecentTestSummaryModel.class);
                    recentTestSummaryMutableLiveData.setValue(recentTestSummaryModel);
                } catch (Exception e) {
                    recentTestSummaryMutableLiveData.setValue(null);
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(String message) {
                recentTestSummaryMutableLiveData.setValue(null);
            }
        });


    }

    public void getAllNotification() {

        // Notification id -1, page size 5 and page number 1 ask for the first page of at most five
        // notifications.
        String data = "?Notificationid=" + "-1" +
                "&PartnerId=" + partnerid.PartnerID +
                "&StudentId=" + MainApplication.getInstance().getSessionManager().getStudentId() +
                "&PageSize=" + 5 +
                "&PageNumber=" + 1;
        MainApplication.getInstance().getRestApiController().get(CommonUtils.REST_API + "GetNotification" + data, new IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray response) {
                ArrayList<Notification_db_bean> notification_db_beans = null;
                try {
                    // The server marks an empty result with an element whose Message is "No data
                    // found", and that case publishes an empty list rather than null. An element
                    // without a Message key makes getString throw, which ends the scan and falls
                    // through to the Gson parse of the whole array.
                    for (int i = 0; i < response.length(); i++) {
                        JSONObject object = response.getJSONObject(i);
                        String Message = object.getString("Message");
                        if (Message.equalsIgnoreCase("No data found")) {
                            notificationList.setValue(new ArrayList<>());
                            return;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // A reply Gson cannot map publishes null.
                try {
                    Gson gson = new Gson();
                    Type taskType = new TypeToken<Collection<Notification_db_bean>>() {
                    }.getType();
                    notification_db_beans = gson.fromJson(response.toString(), taskType);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                notificationList.setValue(notification_db_beans);


            }

            @Override
            public void onErrorResponse(String message) {
                notificationList.setValue(null);
            }
        }, false);

    }


    /**
     * Starts the question-of-the-day chain for one date. It reads the cached tabs off the main
     * thread, then onPostExecute, on the main thread, either falls back to the server or publishes
     * the tabs and loads their questions. As an inner class it uses the view model's mainDatabase
     * and LiveData fields.
     */
    @SuppressLint("StaticFieldLeak")
    public class GetLocalTabs extends AsyncTask<Void, Void, ArrayList<TabList_db_bean>> {

        String currentDate;

        public GetLocalTabs(String currentDate) {

            this.currentDate = currentDate;
        }

        @Override
        protected ArrayList<TabList_db_bean> doInBackground(Void... voids) {
            // The cast requires the DAO to hand back an ArrayList.
            return (ArrayList<TabList_db_bean>) mainDatabase.tabListDao().fetchTabList(currentDate);
        }

        @Override
        protected void onPostExecute(ArrayList<TabList_db_bean> listOfAllTabs) {


            // When no tabs are stored for currentDate, they are fetched from the server. That path
            // also saves them and requests their questions.
            if (listOfAllTabs.size() == 0) {
                getQODTabs(currentDate);
            } else {
                qodTabListLiveData.setValue(listOfAllTabs);
                GetQuestionList getQuestionList = new GetQuestionList(listOfAllTabs, currentDate);
                // Runs on the thread pool rather than the default serial executor, so the question
                // read is not queued behind tasks started with execute(), such as SaveTabList.
                getQuestionList.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);

            }
        }
    }


    /**
     * Fetches the tab list from the server. On success it caches the tabs for currentDate,
     * requests their questions and publishes the tabs; on error it publishes null.
     */
    private void getQODTabs(String currentDate) {
        MainApplication.getInstance().getRestApiController().get(CommonUtils.REST_API + "GetListOfQODTabs" + "?PartnerId=" + partnerid.PartnerID +
                "&StudentID=" + MainApplication.getInstance().getSessionManager().getStudentId(), new IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray response) {
                ArrayList<TabList_db_bean> listOfAllTabs = null;
                Gson gson = new Gson();
                Type taskType = new TypeToken<Collection<TabList_db_bean>>() {
                }.getType();
                listOfAllTabs = gson.fromJson(response.toString(), taskType);
                // SaveTabList writes in the background while fetchQuestion works from the
                // in-memory list, so the question request does not wait for the cache write.
                SaveTabList task = new SaveTabList(listOfAllTabs, currentDate);
                task.execute();
                fetchQuestion(listOfAllTabs, currentDate);
                qodTabListLiveData.setValue(listOfAllTabs);
            }

            @Override
            public void onErrorResponse(String message) {
                qodTabListLiveData.setValue(null);
            }
        });
    }


    @SuppressLint("StaticFieldLeak")
    private class SaveTabList extends AsyncTask<Void, Void, Void> {
        ArrayList<TabList_db_bean> tabList_db_beans;
        String currentDate;

        SaveTabList(ArrayList<TabList_db_bean> tabList_db_beans, String currentDate) {

            this.tabList_db_beans = tabList_db_beans;
            this.currentDate = currentDate;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            mainDatabase.tabListDao().deleteTabList();
            for (int i = 0; i < tabList_db_beans.size(); i++) {
                // Mutates the same bean objects that getQODTabs publishes to qodTabListLiveData,
                // so the published tabs also carry the new currentDate.
                tabList_db_beans.get(i).currentDate = currentDate;
            }
            mainDatabase.tabListDao().insertMultipleListRecord(tabList_db_beans);

            return null;
        }
    }


    @SuppressLint("StaticFieldLeak")
    private class GetQuestionList extends AsyncTask<Void, Void, ArrayList<QuestionList_db_bean>> {
        ArrayList<TabList_db_bean> tabList_db_beans;
        private final String currentDate;

        GetQuestionList(ArrayList<TabList_db_bean> tabList_db_beans, String currentDate) {
            this.tabList_db_beans = tabList_db_beans;
            this.currentDate = currentDate;
        }

        @Override
        protected ArrayList<QuestionList_db_bean> doInBackground(Void... voids) {

            ArrayList<QuestionList_db_bean> questionsFrmDB = (ArrayList<QuestionList_db_bean>) mainDatabase.qodQuestionDao().fetchQuestionList_db_beans(currentDate);
            for (int i = 0; i < questionsFrmDB.size(); i++) {
                // Runs one option query per question, all on the background thread.
                questionsFrmDB.get(i).Options = (ArrayList<QODOptionBean>) mainDatabase.qodOptionDao().fetchAllOptionList(questionsFrmDB.get(i).QuestionId);
            }

            return questionsFrmDB;
        }

        @Override
        protected void onPostExecute(ArrayList<QuestionList_db_bean> questionList_db_beans) {
            // With no questions cached for the date, the question ids come from the tabs and the
            // questions are requested from the server.
            if (questionList_db_beans.size() == 0) {
                fetchQuestion(tabList_db_beans, currentDate);
            } else {
                qodListLiveData.setValue(questionList_db_beans);
            }

        }
    }

    /**
     * Joins the tabs' QuestionOfDayId values into a comma list and sends it as TabID. For example,
     * ids 4, 8 and 15 give "4,8,15". With no tabs the string stays empty and no request is made.
     */
    private void fetchQuestion(ArrayList<TabList_db_bean> listOfAllTabs, String currentDate) {
        StringBuilder questionId = new StringBuilder();
        for (int i = 0; i < listOfAllTabs.size(); i++) {
            if (questionId.toString().equalsIgnoreCase("")) {
                questionId = new StringBuilder("" + listOfAllTabs.get(i).QuestionOfDayId);
            } else {
                questionId.append(",").append(listOfAllTabs.get(i).QuestionOfDayId);
            }
        }

        if (questionId.length() >= 1) {
            getQODQuestionsList(questionId.toString(), currentDate);
        }
    }

    /**
     * On success, caches the questions for currentDate through SaveQODQuestion and publishes the
     * same list. On error, publishes null.
     */
    private void getQODQuestionsList(String tabId, String currentDate) {
        MainApplication.getInstance().getRestApiController().get(CommonUtils.REST_API + "GetGetQODQuestionClass" + "?PartnerId=" +
                partnerid.PartnerID + "&TabID=" + tabId + "&StudentId=" + MainApplication.getInstance().
                getSessionManager().getStudentId(), new IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray response) {
                ArrayList<QuestionList_db_bean> questionAndStatusBeans = null;
                Gson gson = new Gson();
                Type taskType = new TypeToken<Collection<QuestionList_db_bean>>() {
                }.getType();
                questionAndStatusBeans = gson.fromJson(response.toString(), taskType);
                SaveQODQuestion saveQODQuestion = new SaveQODQuestion(questionAndStatusBeans, currentDate);
                saveQODQuestion.execute();
                qodListLiveData.setValue(questionAndStatusBeans);
            }

            @Override
            public void onErrorResponse(String message) {
                qodListLiveData.setValue(null);
            }
        });
    }

    /**
     * Replaces the cached questions for currentDate and their options. A type 2 question gets a
     * single option row holding only its question id. For other types every option it carries is
     * stored, and the one whose OptId equals AnswerId, if it has one, is flagged with
     * updateOption(1, OptId).
     */
    @SuppressLint("StaticFieldLeak")
    private class SaveQODQuestion extends AsyncTask<Void, Void, Void> {
        ArrayList<QuestionList_db_bean> arrayListTemp;
        String currentDate;

        SaveQODQuestion(ArrayList<QuestionList_db_bean> arrayListTemp, String currentDate) {
            this.arrayListTemp = arrayListTemp;
            this.currentDate = currentDate;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Only rows for currentDate are deleted before the new ones are inserted, so questions
            // cached for other dates stay.
            mainDatabase.qodQuestionDao().deleteQuestionCurrentDate(currentDate);
            for (int i = 0; i < arrayListTemp.size(); i++) {
                arrayListTemp.get(i).date = currentDate;
            }
            mainDatabase.qodQuestionDao().insertMultipleListRecord(arrayListTemp);
            // All option writes share one try block. An exception on any question stops the
            // remaining option writes, while the question rows inserted above stay.
            try {
                for (int i = 0; i < arrayListTemp.size(); i++) {
                    mainDatabase.qodOptionDao().deleteOptionTableByQUestionID(arrayListTemp.get(i).QuestionId);
                    // The placeholder row holds only the question id, so the option table still
                    // has an entry for this question.
                    if (arrayListTemp.get(i).QuestionType == QuestionListFragment.QUESTIONTYPE_SUBJECTIVE) {
                        QODOptionBean questionOption = new QODOptionBean();
                        questionOption.questionId = arrayListTemp.get(i).QuestionId;
                        mainDatabase.qodOptionDao().insertMultipleRecord(questionOption);
                    } else if (arrayListTemp.get(i).Options != null) {
                        for (int j = 0; j < arrayListTemp.get(i).Options.size(); j++) {
                            QODOptionBean questionOption = arrayListTemp.get(i).Options.get(j);
                            questionOption.questionId = arrayListTemp.get(i).QuestionId;
                            mainDatabase.qodOptionDao().insertMultipleRecord(questionOption);
                            // OptId is turned into text so it can be compared with the string
                            // AnswerId, and the match ignores case.
                            if (("" + arrayListTemp.get(i).Options.get(j).OptId).equalsIgnoreCase(arrayListTemp.get(i).AnswerId)) {
                                mainDatabase.qodOptionDao().updateOption(1, arrayListTemp.get(i).Options.get(j).OptId);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Asks for page 1 of up to five upcoming events. The ids go in a JSON body here, unlike the
     * query-string calls above.
     */
    public void getLiveEventVideoList() {
        RestApiController restApiController = MainApplication.getInstance().getRestApiController();
        String studentId = MainApplication.getInstance().getSessionManager().getStudentId();
        HashMap<String, Object> objectMap = new HashMap<>();
        objectMap.put("StudentId", studentId);
        objectMap.put("partnerId", partnerid.PartnerID);
        objectMap.put("PageNumber", 1);
        objectMap.put("PageSize", 5);
        restApiController.postJson(CommonUtils.REST_API + "GetUpcommingEventlist", objectMap, new IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray response) {

                ArrayList<LiveEventBean> liveEventBeans = null;
                // An empty array returns without publishing anything, so observers keep whatever
                // value they last had.
                if (response.length() <= 0) {
                    return;
                }
                try {
                    try {
                        // Only the first element is checked for the "No data found" marker. That
                        // case publishes null, not an empty list as getAllNotification does.
                        JSONObject object = response.getJSONObject(0);
                        if (object.has("Message")) {
                            String Message = object.getString("Message");
                            if (Message.equalsIgnoreCase("No data found")) {
                                mutableLiveEventData.setValue(null);
                                return;
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (response.length() > 0) {
                        Gson gson = new Gson();
                        Type taskType = new TypeToken<Collection<LiveEventBean>>() {
                        }.getType();
                        liveEventBeans = gson.fromJson(response.toString(), taskType);
                        // postValue queues the list for the main thread, whereas the other
                        // branches set their value immediately.
                        mutableLiveEventData.postValue(liveEventBeans);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mutableLiveEventData.setValue(null);
                }

            }

            @Override
            public void onErrorResponse(String message) {
                mutableLiveEventData.setValue(null);
            }
        });
    }


    /**
     * Fetches the server time and tests whether it lies between startTime and endTime, with both
     * bounds included. The type argument picks the flag: 1 sets isReadyForLive, 2 sets
     * isReadyForLiveForStudy, 3 sets isReadyForLiveForVideo, and any other value sets nothing.
     */
    public void checkCurrentDateTime(String startTime, String endTime, int type) {
        MainApplication.getInstance().getRestApiController().getJSON(CommonUtils.REST_API + "GetCurrentDateTime", new IResponsePostListener() {
            @Override
            public void onSuccessResponse(JSONObject message) {

                String currentTime = message.optString("dateTime");
                String date;
                // Text from the first dot on, such as fractional seconds, is cut off so the value
                // fits the pattern without fractions. CommonUtils.getDate returns a string that is
                // parsed as a long further down.
                if(currentTime.contains(".")){
                    String[] times = currentTime.split("\\.");
                    date = CommonUtils.getDate(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US), times[0]);
                }else {
                    date = CommonUtils.getDate(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US), currentTime);
                }

                String startMillis;
                if(startTime.contains(".")){
                    String[] times = startTime.split("\\.");
                    startMillis = CommonUtils.getDate(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US), times[0]);
                }else {
                    startMillis = CommonUtils.getDate(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US), startTime);
                }

                String endMillis;
                if(endTime.contains(".")){
                    String[] times = endTime.split("\\.");
                    endMillis = CommonUtils.getDate(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US), times[0]);
                }else {
                    endMillis = CommonUtils.getDate(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US), endTime);
                }

                // A value that fails Long.parseLong leaves its Calendar null and counts as 0
                // below. For example, an unparseable end time gives dntime 0, so any positive
                // current time falls outside the window and the flag becomes false.
                Calendar now = null;
                try {
                    now = Calendar.getInstance();
                    now.setTimeInMillis(Long.parseLong(startMillis));
                } catch (Exception e) {
                    now = null;
                }
                Calendar now1 = null;
                try {
                    now1 = Calendar.getInstance();
                    now1.setTimeInMillis(Long.parseLong(endMillis));
                } catch (Exception e) {
                    now1 = null;
                }
                Calendar now2 = null;
                try {
                    now2 = Calendar.getInstance();
                    now2.setTimeInMillis(Long.parseLong(date));
                } catch (Exception e) {
                    now2 = null;
                }

                long cuRnt = now2 != null ? now2.getTimeInMillis() : 0;

                long ntime = now != null ? now.getTimeInMillis() : 0;

                long dntime = now1 != null ? now1.getTimeInMillis() : 0;

                if ((cuRnt >= ntime) && (cuRnt <= dntime)) {

                    if (type == 1) {
                        isReadyForLive.setValue(true);
                    } else if (type == 2) {
                        isReadyForLiveForStudy.setValue(true);
                    } else if (type == 3) {
                        isReadyForLiveForVideo.setValue(true);
                    }
                } else {
                    if (type == 1) {
                        isReadyForLive.setValue(false);
                    } else if (type == 2) {
                        isReadyForLiveForStudy.setValue(false);
                    } else if (type == 3) {
                        isReadyForLiveForVideo.setValue(false);
                    }
                }
            }

            @Override
            public void onErrorResponse(String message) {
                if (type == 1) {
                    isReadyForLive.setValue(null);
                } else if (type == 2) {
                    isReadyForLiveForStudy.setValue(null);
                } else if (type == 3) {
                    isReadyForLiveForVideo.setValue(null);
                }
            }
        });
    }

}
