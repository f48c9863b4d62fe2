/*
 * Loads one forum thread with its replies and carries out actions on it (like, report, reply,
 * delete, tagging admins), publishing each outcome through LiveData for the screen to observe.
 * Most results travel through one LiveData of ThreadDetailViewData, whose type field tells
 * observers what happened, and the progress show and hide events share that same stream.
 * getThreadDetails can read a cached copy from the local database before the network fetch, and
 * saveThreadDetails replaces a thread's stored copy. getThreadDetailViewModel must be called
 * first, because it is the only place that assigns the database handle both background tasks use.
 */
package com.ixnetro.viewmodel;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.ixnetro.datamodel.Tagged_User_List;
import com.ixnetro.datamodel.ThreadListDetailBean;
import com.google.android.exoplayer2.util.Log;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tech.internetconnection.Connection;
import com.tech.restapi.IResponseListener;
import com.tech.restapi.IResponseListenerNew;
import com.tech.restapi.IResponsePostListener;
import com.tech.restapi.RestApiController;
import com.zalvitec.Activity.MainApplication;
import com.zalvitec.RoomDatabase.MainDatabase;
import com.zalvitec.prefrence.DatabaseManager;
import com.zalvitec.prefrence.SessionManager;
import com.zalvitec.util.ObserverConstants;
import com.zalvitec.util.partnerid;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ThreadDetailsViewModel extends AndroidViewModel {
    /**
     * One event posted to the detail stream, with the fields filled according to type: 1 carries
     * only threadListDetailBean, 2 to 5 carry isSuccess and message, and progress events carry
     * only type.
     */
    public class ThreadDetailViewData{
        public int type;
        public ThreadListDetailBean threadListDetailBean;
        public String message;
        public boolean isSuccess;
    }
    /**
     * Data results and progress events share this stream, so LiveData keeps only the latest of
     * them; a result followed by a progress-hide leaves the hide as the value a newly attached
     * observer receives.
     */
    private MutableLiveData<ThreadDetailViewData> threadDetailViewModel = new MutableLiveData<>();

    public ThreadDetailsViewModel(Application application) {
        super(application);
    }
    /**
     * Assigned only in getThreadDetailViewModel; both AsyncTask classes read it without a null
     * check.
     */
    private MainDatabase mainDatabase;

    /**
     * Besides returning the stream, each call fetches the database handle that getThreadDetails
     * and saveThreadDetails depend on.
     */
    public MutableLiveData<ThreadDetailViewData> getThreadDetailViewModel() {
        if (threadDetailViewModel==null)
            threadDetailViewModel = new MutableLiveData<>();
        mainDatabase = DatabaseManager.getInstance(getApplication()).getMainDatabase();
        return threadDetailViewModel;
    }

    /**
     * Fetches the thread and its replies by plain string concatenation; for example, threadId 42
     * and studentId s7 give ...&ThreadId=42&UserId=s7 after the partner id. threadType is not
     * sent. showLoading both emits the progress event and is passed on to the request controller.
     */
    public void getViewThreadDetails(boolean showLoading,int threadType,int threadId,String studentId){
        showHideProgress(showLoading);
        RestApiController instance = RestApiController.getInstance(getApplication());
        String params = "PartnerId="+ partnerid.PartnerID+"&ThreadId="+threadId+"&UserId="+studentId;
        instance.get("http://forum-api.example/api/GetPostReplyByThreadId?" + params, new IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray array) {
                showHideProgress(false);
                try {
                    // Only the first element of the response array is used; an empty array throws
                    // here and lands in the catch, which shows a toast and posts no result.
                    JSONObject response = array.getJSONObject(0);
                    ThreadListDetailBean threadListDetailBean = new Gson().fromJson(response.toString(),ThreadListDetailBean.class);
                    // Publishes type 1, and setObserver then posts another progress-hide after the
                    // data.
                    setObserver(threadListDetailBean);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getApplication(), "Something went wrong ! try again...", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onErrorResponse(String error) {
                // On a network error only the progress is hidden; no result or message is posted,
                // so observers get no type 1 event.
                showHideProgress(false);
            }
        }, showLoading);
    }

    private void setObserver(ThreadListDetailBean threadListDetailBean) {
        ThreadDetailViewData threadDetailViewData = new ThreadDetailViewData();
        threadDetailViewData.threadListDetailBean = threadListDetailBean;
        threadDetailViewData.type = 1;
        threadDetailViewModel.setValue(threadDetailViewData);
        showHideProgress(false);
    }

    /**
     * Sends a like for the post or reply identified by activityId and activityType, with
     * CreatedType fixed at 1, and reports the outcome as type 2.
     */
    public void postLike(int activityId,int activityType,String studentId){
        showHideProgress(true);
        RestApiController instance = RestApiController.getInstance(getApplication());
        Map<String, Object> params = new HashMap<>();
        params.put("PartnerId",partnerid.PartnerID);
        params.put("PostedBy", studentId);
        params.put("ActivityId", activityId);
        params.put("ActivityType", activityType);
        params.put("CreatedType", 1);
        instance.postJson("http://forum-api.example/api/likepost", params, new IResponsePostListener() {
            @Override
            public void onSuccessResponse(JSONObject response) {
                showHideProgress(false);
                try {
                    String message = response.getString("Message");
                    String status = response.getString("Status");
                    // Success means the Status field reads as "1", compared ignoring case; a
                    // missing Message or Status throws into the catch, and then no type 2 event is
                    // posted, only the earlier progress-hide.
                    setDetailObserver(status.equalsIgnoreCase("1"),2,message);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(String error) {
                showHideProgress(false);
                setDetailObserver(false,2,"Something went wrong ! try again...");
            }
        });
    }

    /**
     * Holds the admins that can be tagged on a thread; null means the request failed, while an
     * empty list means the server returned none. This request emits no progress events.
     */
    public MutableLiveData<ArrayList<Tagged_User_List>> getAdminLiveData = new MutableLiveData<>();
    public void getAdminList(int threadId,String studentId){
        RestApiController instance = RestApiController.getInstance(getApplication());
        Map<String, Object> params = new HashMap<>();
        params.put("ThreadId",threadId);
        params.put("UserId", studentId);
        instance.postJson("http://forum-api.example/api/GetAdminListByThreadId", params, new IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray array) {
                Gson gson = new Gson();
                // TypeToken keeps the generic element type at runtime, so Gson builds
                // Tagged_User_List objects rather than plain maps.
                Type listType = new TypeToken<Collection<Tagged_User_List>>(){}.getType();
                getAdminLiveData.setValue(gson.fromJson(array.toString(), listType));
            }

            @Override
            public void onErrorResponse(String error) {
                getAdminLiveData.setValue(null);
            }
        });
    }
    /**
     * Becomes true after any successful response to the tag-save request, whatever the body
     * contains, and false only on a request error.
     */
    public MutableLiveData<Boolean> isTagged = new MutableLiveData<>();
    public void saveAdminList(int threadId,String studentId){
        showHideProgress(true);
        RestApiController instance = RestApiController.getInstance(getApplication());
        Map<String, Object> params = new HashMap<>();
        params.put("ThreadId",threadId);
        params.put("UserId", studentId);
        params.put("PartnerId",partnerid.PartnerID);
        instance.postJson("http://forum-api.example/api/SaveThreadTagUser", params, new IResponsePostListener() {
            @Override
            public void onSuccessResponse(JSONObject response) {
                showHideProgress(false);
                try {
                    isTagged.setValue(true);
                } catch (Exception e) {
                    isTagged.setValue(true);
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(String error) {
                showHideProgress(false);
                isTagged.setValue(false);
            }
        });
    }
    /**
     * Sends the same request shape as postLike to the report endpoint; results are posted as type
     * 3, and a body without Message or Status yields no type 3 event.
     */
    public void ReportAbuse(int activityId,int activityType,String studentId){
        showHideProgress(true);
        RestApiController instance = RestApiController.getInstance(getApplication());
        Map<String, Object> params = new HashMap<>();
        params.put("PartnerId", partnerid.PartnerID);
        params.put("PostedBy", studentId);
        params.put("ActivityId", activityId);
        params.put("ActivityType", activityType);
        params.put("CreatedType", 1);
        instance.postJson("http://forum-api.example/api/reportabuse", params, new IResponsePostListener() {
            @Override
            public void onSuccessResponse(JSONObject response) {
                showHideProgress(false);
                try {
                    String message = response.getString("Message");
                    String status = response.getString("Status");
                    setDetailObserver(status.equalsIgnoreCase("1"),3,message);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(String error) {
                showHideProgress(false);
                setDetailObserver(false,3,"Something went wrong ! try again...");
            }
        });
    }
    /**
     * Callers build the whole request map; this method adds nothing to it and only hides the
     * progress when the reply comes back. Every callback path posts a type 4 event, including an
     * unreadable body.
     */
    public void postReply(Map<String, Object> params){
        RestApiController instance = RestApiController.getInstance(getApplication());
        instance.postJson("http://forum-api.example/api/managepost", params, new IResponsePostListener() {
            @Override
            public void onSuccessResponse(JSONObject response) {
                showHideProgress(false);
                try {
                    String message = response.getString("Message");
                    String status = response.getString("Status");
                    setDetailObserver(status.equalsIgnoreCase("1"),4,message);
                } catch (Exception e) {
                    setDetailObserver(false,4,"Something went wrong ! try again...");
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(String error) {
                showHideProgress(false);
                setDetailObserver(false,4,"Something went wrong ! try again...");
            }
        });
    }

    /**
     * Posts an action result and then a progress-hide event; as with setObserver, the hide becomes
     * the retained value.
     */
    private void setDetailObserver(boolean isSuccess, int type,String message) {
        ThreadDetailViewData threadDetailViewData = new ThreadDetailViewData();
        threadDetailViewData.type = type;
        threadDetailViewData.message = message;
        threadDetailViewData.isSuccess = isSuccess;
        threadDetailViewModel.setValue(threadDetailViewData);
        showHideProgress(false);
    }

    // type 20 shows the progress indicator, 21 hides it
    private void showHideProgress(boolean show){
        ThreadDetailViewData threadDetailViewData = new ThreadDetailViewData();
        threadDetailViewData.type = show ? ObserverConstants.ProgressDialog.showProgres : ObserverConstants.ProgressDialog.dismissProgress;
        threadDetailViewModel.setValue(threadDetailViewData);
    }

    /**
     * Deletes a post as the user stored in the session, not as a passed id, and hands the Context
     * to the controller's post call. The server message is toasted whatever the Status, but type 5
     * with a fixed message is posted only for Status 1.
     */
    public void doDeletePost(int postId,Context activity) {
        RestApiController restApiController = MainApplication.getInstance().getRestApiController();
        HashMap<String, Object> param = new HashMap<>();
        param.put("PartnerId", partnerid.PartnerID);
        param.put("UserId", SessionManager.getInstance(getApplication()).getDiscussionAddaStudentId());
        param.put("PostId", postId);
        showHideProgress(true);
        restApiController.post(activity,
                "http://forum-api.example/api/DeletePost",
                param, new IResponseListenerNew() {
            @Override
            public void onSuccessResponse(JSONObject object) {
                showHideProgress(false);
                Log.e("response", object.toString());
                try {
                    Toast.makeText(getApplication(), object.getString("Message"), Toast.LENGTH_SHORT).show();
                    // A missing Message or a non-numeric Status raises JSONException, which is
                    // caught below and leaves no type 5 event.
                    if (object.getInt("Status") == 1){
                        ThreadDetailViewData threadDetailViewData = new ThreadDetailViewData();
                        threadDetailViewData.isSuccess = true;
                        threadDetailViewData.message = "Deleted Successfully";
                        threadDetailViewData.type = 5;
                        threadDetailViewModel.setValue(threadDetailViewData);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(String error) {
                Log.e("error", error);
                Toast.makeText(getApplication(), error, Toast.LENGTH_SHORT).show();
                showHideProgress(false);
            }
        });
    }

    /**
     * Reads a cached copy of the thread off the main thread, then refreshes it from the network
     * when online. The constructor takes the thread id before the thread type, the reverse of the
     * order getViewThreadDetails uses.
     */
    public class getThreadDetails extends AsyncTask<Void, Void, ThreadListDetailBean> {
        int threadType;
        int threadId;
        String studentId;
        public getThreadDetails(int threadid,int threadtype,String studentId){
            this.threadType = threadtype;
            this.threadId = threadid;
            this.studentId = studentId;
        }
        @Override
        protected ThreadListDetailBean doInBackground(Void... voids) {
            // mainDatabase must already be set by getThreadDetailViewModel, or this call throws a
            // NullPointerException on the background thread.
            return mainDatabase.threadDetailsDao().fetchThreadDetails(threadType,threadId);
        }

        @Override
        protected void onPostExecute(ThreadListDetailBean threadListDetailBean) {
            // Cached data is shown at once. The network fetch then shows loading only when there
            // was no cache: a null cache while online calls getViewThreadDetails(true, ...), while
            // offline with no cache nothing is posted at all.
            if (threadListDetailBean != null)
                setObserver(threadListDetailBean);
            if (Connection.getInstance(getApplication()).isOnline())
                getViewThreadDetails(threadListDetailBean==null,threadType,threadId,studentId);
        }
    }

    /**
     * Replaces the stored copy of one thread. Its detail row for the given type and every stored
     * reply for the thread id are deleted before the new rows are inserted, so replies that are no
     * longer returned do not remain.
     */
    private class saveThreadDetails extends AsyncTask<Void, Void, Void> {
        int threadType;
        ThreadListDetailBean threadListDetailBean;
        saveThreadDetails(int threadtype,ThreadListDetailBean threadListDetailBean){
            this.threadListDetailBean = threadListDetailBean;
            this.threadType = threadtype;
        }
        @Override
        protected Void doInBackground(Void... voids) {
            // The type is stamped on the bean before insertion so that
            // fetchThreadDetails(threadType, threadId) can find it later.
            threadListDetailBean.THREADTYPE = threadType;
            mainDatabase.threadDetailsDao().deleteThreadDetail(threadType,threadListDetailBean.ThreadId);
            mainDatabase.threadInnerDetailsDao().deleteThreadDetailsByID(threadListDetailBean.ThreadId);
            mainDatabase.threadDetailsDao().insertOnlySingleRecord(threadListDetailBean);
            // Top-level replies are marked detailType 1 before insertion, while child replies are
            // inserted unchanged and keep whatever detailType they arrived with. lstPostReply must
            // be non-null or this loop throws.
            for (int i = 0; i < threadListDetailBean.lstPostReply.size(); i++) {
                threadListDetailBean.lstPostReply.get(i).detailType = 1;
            }
            mainDatabase.threadInnerDetailsDao().insertMultipleListRecord(threadListDetailBean.lstPostReply);
            for (int i = 0; i < threadListDetailBean.lstPostReply.size(); i++) {
                mainDatabase.threadInnerDetailsDao().insertMultipleListRecord(threadListDetailBean.lstPostReply.get(i).lstChildPostReply);
            }
            return null;
        }
    }
}
