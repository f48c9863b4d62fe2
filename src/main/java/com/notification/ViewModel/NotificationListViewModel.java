/*
 * Loads notifications and push notifications for the signed-in student and exposes them as
 * LiveData. Plain notifications and progress changes share notificationList: each emission is a
 * new NotificationViewData whose type is 1 for a loaded list, 2 for a filtered list, or a progress
 * show or hide constant. Push notifications go to pushNotificationList, and deletions report
 * through isMessageDeleted. getLocalNotificationList must be called before any fetch, refresh or
 * filter, since those set values on notificationList without creating it.
 */
package com.notification.ViewModel;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.Toast;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.notification.Bean.Notification_db_bean;
import com.notification.Bean.Push_Notification_db_bean;
import com.tech.restapi.IResponseListener;
import com.tech.restapi.IResponsePostListener;
import com.tech.restapi.RestApiController;
import com.zalvitec.prefrence.SessionManager;
import com.zalvitec.util.CommonUtils;
import com.zalvitec.util.ObserverConstants;
import com.zalvitec.util.partnerid;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class NotificationListViewModel extends AndroidViewModel {

    public MutableLiveData<NotificationViewData> notificationList;
    /**
     * Holds the latest page of push notifications, or null when the server reports no data or the
     * request fails.
     */
    public MutableLiveData<ArrayList<Push_Notification_db_bean>> pushNotificationList = new MutableLiveData<>();
    /**
     * True only when the last delete request answered with Status "1".
     */
    public MutableLiveData<Boolean> isMessageDeleted = new MutableLiveData<>();

    public NotificationListViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<NotificationViewData> getLocalNotificationList() {
        if (notificationList == null) {
            notificationList = new MutableLiveData<>();
        }
        return notificationList;
    }

    /**
     * isFirstTime both shows the progress indicator and is passed on to the request. The student
     * id comes from the default SharedPreferences key "studentId" and is read each time the method
     * is called.
     */
    public void getNotificationList(boolean isFirstTime, String concernId) {
        RestApiController restApiController = RestApiController.getInstance(getApplication());
        final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplication());
        showHideProgress(isFirstTime);
        String params = "?Notificationid=" + concernId + "&PartnerId=" + partnerid.PartnerID + "&StudentId=" + sharedPreferences.getString("studentId", null);
        restApiController.get(CommonUtils.REST_API + "GetNotification" + params, new IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray jsonArray) {
                showHideProgress(false);
                try {
                    // Scans for a "No data found" message; the scan stops at the first element
                    // without a Message key, and the array is then parsed as notifications.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jobj = jsonArray.getJSONObject(i);
                        String message = jobj.getString("Message");
                        if (message.equalsIgnoreCase("No data found")) {
                            Toast.makeText(getApplication(), "No Data Found.", Toast.LENGTH_SHORT).show();
                            setObserver(1, new ArrayList<>());
                            return;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Gson gson = new Gson();
                Type listType = new TypeToken<Collection<Notification_db_bean>>() {
                }.getType();
                setObserver(1, gson.fromJson(jsonArray.toString(), listType));
            }

            // A failed request only hides the progress indicator; the last emitted list stays in
            // place.
            @Override
            public void onErrorResponse(String error) {
                showHideProgress(false);
            }
        }, isFirstTime);
    }

    /**
     * Asks the server to delete one push message for the session's student. postValue is used
     * here, which, unlike setValue, may be called from any thread.
     */
    public void deletePushNotifications(int id) {
        RestApiController restApiController = RestApiController.getInstance(getApplication());
        String params = "?MessageId=" + id + "&studentId=" + SessionManager.getInstance(getApplication()).getStudentId();
        restApiController.getJSON(CommonUtils.REST_API + "DeletePushMessageforUser" + params, new IResponsePostListener() {
            @Override
            public void onSuccessResponse(JSONObject jsonObject) {
                try {
                    // optString gives an empty string when Status is missing, which counts as not
                    // deleted.
                    String status = jsonObject.optString("Status");
                    isMessageDeleted.postValue(status.equals("1"));
                } catch (Exception e) {
                    isMessageDeleted.postValue(false);
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(String error) {
                isMessageDeleted.postValue(false);
            }
        });
    }

    /**
     * Same flow as getNotificationList, but with Notificationid -1, paging parameters and the
     * progress indicator shown on every call; e.g. pageSize 20 and pageNumber 2 add
     * "&PageSize=20&PageNumber=2" to the query.
     */
    public void getAllNotification(int pageSize, int pageNumber) {
        RestApiController restApiController = RestApiController.getInstance(getApplication());
        final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplication());
        showHideProgress(true);
        String params = "?Notificationid=-1&PartnerId=" + partnerid.PartnerID + "&StudentId=" + sharedPreferences.getString("studentId", null) + "&PageSize=" + pageSize + "&PageNumber=" + pageNumber;
        restApiController.get(CommonUtils.REST_API + "GetNotification" + params, new IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray jsonArray) {
                showHideProgress(false);
                try {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jobj = jsonArray.getJSONObject(i);
                        String message = jobj.getString("Message");
                        if (message.equalsIgnoreCase("No data found")) {
                            Toast.makeText(getApplication(), "No Data Found.", Toast.LENGTH_SHORT).show();
                            setObserver(1, new ArrayList<>());
                            return;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Gson gson = new Gson();
                Type listType = new TypeToken<Collection<Notification_db_bean>>() {
                }.getType();
                setObserver(1, gson.fromJson(jsonArray.toString(), listType));
            }

            @Override
            public void onErrorResponse(String error) {
                showHideProgress(false);
            }
        }, true);
    }

    /**
     * Posts the partner, student and paging values as JSON. Unlike the other loaders it emits no
     * progress changes, and both a "Data Not Available" message and a failed request reach
     * observers as null.
     */
    public void getAllPushNotificationFromServer(int pageSize, int pageNumber) {
        RestApiController restApiController = RestApiController.getInstance(getApplication());
        Map postData = new HashMap<>();
        postData.put("partnerid", partnerid.PartnerID);
        postData.put("StudentId", SessionManager.getInstance(getApplication()).getStudentId());
        postData.put("PageNumber", pageNumber);
        postData.put("PageSize", pageSize);
        restApiController.postJson(CommonUtils.REST_API + "GetPushNotification", postData, new IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray jsonArray) {
                try {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jobj = jsonArray.getJSONObject(i);
                        String message = jobj.getString("Message");
                        if (message.equalsIgnoreCase("Data Not Available")) {
                            pushNotificationList.setValue(null);
                            return;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Gson gson = new Gson();
                Type listType = new TypeToken<Collection<Push_Notification_db_bean>>() {
                }.getType();
                pushNotificationList.setValue(gson.fromJson(jsonArray.toString(), listType));
            }

            @Override
            public void onErrorResponse(String error) {
                pushNotificationList.setValue(null);
            }
        });
    }

    /**
     * Emits a progress-only NotificationViewData whose list is empty, so observers reading the
     * list of such an emission get no entries.
     */
    private void showHideProgress(boolean value) {
        NotificationViewData noti_viewData = new NotificationViewData();
        // 20 shows the progress indicator, 21 hides it
        noti_viewData.type = value ? ObserverConstants.ProgressDialog.showProgres : ObserverConstants.ProgressDialog.dismissProgress;
        notificationList.setValue(noti_viewData);
    }

    /**
     * Reloads the notifications for one concern id with the progress indicator shown.
     */
    public void onRefresh(String concernID) {
        getNotificationList(true, concernID);
    }

    /**
     * Empty text re-emits the given list unchanged as type 2. Otherwise each entry whose
     * lower-cased Name passes CommonUtils.checkSearchString against the lower-cased text is kept,
     * in the original order; for text "Exam" and the name "Exam Result", the check receives "exam
     * result" and "exam".
     */
    public void filterData(String text, ArrayList<Notification_db_bean> list) {
        ArrayList<Notification_db_bean> filter_list = new ArrayList<>();
        if (text.equalsIgnoreCase("")) {
            setObserver(2, list);
        } else {
            for (int i = 0; i < list.size(); i++) {
                String name = list.get(i).Name.toLowerCase();
                if (CommonUtils.checkSearchString(name, text.toLowerCase())) {
                    filter_list.add(list.get(i));
                }
            }
            setObserver(2, filter_list);
        }
    }

    /**
     * Copies the beans into the new NotificationViewData's own list, so later changes to the
     * passed list do not alter what was emitted; the beans themselves are shared.
     */
    private void setObserver(int type, ArrayList<Notification_db_bean> notification_db_beans) {
        NotificationViewData noti_viewData = new NotificationViewData();
        noti_viewData.type = type;
        noti_viewData.notification_db_beans.addAll(notification_db_beans);
        notificationList.setValue(noti_viewData);
    }

    /**
     * Single payload type for notificationList; type tells observers whether it carries a list or
     * a progress change.
     */
    public static class NotificationViewData {
        public ArrayList<Notification_db_bean> notification_db_beans = new ArrayList<>();
        public int type;
    }
}
