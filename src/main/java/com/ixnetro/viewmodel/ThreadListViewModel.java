/*
 * Fetches pages of forum threads for several list screens and deletes threads, publishing results
 * through four public LiveData streams and one private stream returned by getThreadListViewModel.
 * The stream that receives a list depends on the call: getMyThreads feeds mythreadListViewModel,
 * getAllThreads feeds allthreadListViewModel and getRecentThreads feeds the private one, with the
 * thread type carried as the event's type. Deleting a thread posts a type 6 event. saveThreadList
 * writes a list to the local database for one thread type and then republishes it, using the
 * database handle that getThreadListViewModel sets.
 */
package com.ixnetro.viewmodel;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.ixnetro.datamodel.Thread_list_Bean;
import com.ixnetro.view.activity.ThreadsByGroupIdActivity;
import com.ixnetro.view.fragment.AllThreadsFragment;
import com.ixnetro.view.fragment.MyThreadsFragment;
import com.google.android.exoplayer2.util.Log;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tech.restapi.IResponseListener;
import com.tech.restapi.IResponseListenerNew;
import com.tech.restapi.RestApiController;
import com.zalvitec.Activity.MainApplication;
import com.zalvitec.RoomDatabase.MainDatabase;
import com.zalvitec.prefrence.DatabaseManager;
import com.zalvitec.prefrence.SessionManager;
import com.zalvitec.util.ObserverConstants;
import com.zalvitec.util.partnerid;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ThreadListViewModel extends AndroidViewModel {

    /**
     * Set to true when a thread delete succeeds and to false when the delete request fails; the
     * Status-not-1 and unreadable-body paths leave it unchanged.
     */
    public Boolean refreshData=false;
    /**
     * One event for a list screen. List results fill type with the thread type and fill
     * thread_list_beans; delete results use type 6 with isSuccess and message; progress events
     * fill only type. isSuccess is boxed and stays null outside delete results.
     */
    public class ThreadListViewData{
        public int type;
        public ArrayList<Thread_list_Bean> thread_list_beans;
        public String message;
        public Boolean isSuccess;
    }

    /**
     * Private stream that receives recent-thread lists, every delete result, progress events and
     * saved lists of any type other than All_THREADS.
     */
    private MutableLiveData<ThreadListViewData> threadListViewModel = new MutableLiveData<>();
    /**
     * The all and my streams each get their own list results and also the successful type 6 delete
     * event.
     */
    public MutableLiveData<ThreadListViewData> allthreadListViewModel = new MutableLiveData<>();
    public MutableLiveData<ThreadListViewData> mythreadListViewModel = new MutableLiveData<>();
    public MutableLiveData<ThreadListViewData> respondedthreadListViewModel = new MutableLiveData<>();
    public MutableLiveData<ThreadListViewData> notrespondedthreadListViewModel = new MutableLiveData<>();
    /**
     * Set only in getThreadListViewModel, and read by saveThreadList on its background thread.
     */
    private MainDatabase mainDatabase;
    public ThreadListViewModel(Application application) {
        super(application);
    }

    /**
     * Each call refreshes mainDatabase, which saveThreadList needs.
     */
    public MutableLiveData<ThreadListViewData> getThreadListViewModel() {
        if (threadListViewModel==null)
            threadListViewModel = new MutableLiveData<>();
        mainDatabase = DatabaseManager.getInstance(getApplication()).getMainDatabase();
        return threadListViewModel;
    }



    /**
     * The three setObserver variants differ only in the stream they post to, and each passes the
     * list through as given.
     */
    private void setObserver(int type,ArrayList<Thread_list_Bean> thread_list_beans){
        ThreadListViewData threadListViewData = new ThreadListViewData();
        threadListViewData.thread_list_beans = thread_list_beans;
        threadListViewData.type = type;
        threadListViewModel.setValue(threadListViewData);
    }
    private void setObserverForMyThread(int type,ArrayList<Thread_list_Bean> thread_list_beans){
        ThreadListViewData threadListViewData = new ThreadListViewData();
        threadListViewData.thread_list_beans = thread_list_beans;
        threadListViewData.type = type;
        mythreadListViewModel.setValue(threadListViewData);
    }
    private void setObserverForAllThread(int type,ArrayList<Thread_list_Bean> thread_list_beans){
        ThreadListViewData threadListViewData = new ThreadListViewData();
        threadListViewData.thread_list_beans = thread_list_beans;
        threadListViewData.type = type;
        allthreadListViewModel.setValue(threadListViewData);
    }

    /**
     * Picks the endpoint from threadType: MY_THREADS uses the user-threads endpoint, All_THREADS
     * and RECENT_THREADS share the all-threads endpoint, and RECENTACTIVITY_THREADS uses the
     * recent-activity endpoint. Results always go to mythreadListViewModel, whichever type was
     * asked for.
     */
    public void getMyThreads(String studentId, int pageSize, int pageNo, boolean isRefresh, int threadType,
                              String categoryIds, String subcategoryids, int viewSettings, int postFilter, int myTaggedid, int groupId){

        String url="";

        if(threadType==MyThreadsFragment.MY_THREADS){
            url="http://forum-api.example/api/GetAllThreadsOfUser";
        } else if(threadType==AllThreadsFragment.All_THREADS ||
                threadType==ThreadsByGroupIdActivity.RECENT_THREADS){
            url="http://forum-api.example/api/GetAllThreads";
        } else if(threadType==AllThreadsFragment.RECENTACTIVITY_THREADS){
            url="http://forum-api.example/api/GetAllRecentThreadActivity";
        }

        RestApiController restApiController = MainApplication.getInstance().getRestApiController();
        String params="";

        // Only the MY_THREADS query carries PostFilter, GroupId and MyTaged, and it always sends
        // BatchId=-1.
        if(threadType==MyThreadsFragment.MY_THREADS){
            params = "UserId=" + studentId + "&PartnerId=" + partnerid.PartnerID + "&PageSize=" + pageSize
                    + "&PageNo=" + pageNo + "&BatchId=-1" + "&CategoryIds=" + categoryIds + "&SubCategoryIds=" +
                    subcategoryids+ "&PostFilter=" +postFilter +"&GroupId="+ groupId + "&MyTaged="+myTaggedid;
        } else {
            // For other types the stored batch id is sent when present, otherwise -1; for example,
            // a stored batch of "7" gives &BatchId=7, while null or "" gives &BatchId=-1.
            if(SessionManager.getInstance(getApplication()).getBatchId()==null ||
                    SessionManager.getInstance(getApplication()).getBatchId().isEmpty())
                params = "UserId=" + studentId + "&PartnerId=" + partnerid.PartnerID + "&PageSize=" + pageSize
                        + "&PageNo=" + pageNo + "&BatchId=-1" + "&CategoryIds=" + categoryIds + "&SubCategoryIds=" +
                        subcategoryids;
            else
                params = "UserId=" + studentId + "&PartnerId=" + partnerid.PartnerID + "&PageSize=" + pageSize
                        + "&PageNo=" + pageNo + "&BatchId=" + SessionManager.getInstance(getApplication()).getBatchId() +
                        "&CategoryIds=" + categoryIds + "&SubCategoryIds=" +
                        subcategoryids;

        }

        // The trailing false sits in the same position where getViewThreadDetails passes its
        // showLoading flag.
        restApiController.get(url + "?" + params, new IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray array) {
                try {
                    Type listType = new TypeToken<List<Thread_list_Bean>>(){}.getType();
                    // A parse failure, like a request error, posts an empty list under the same
                    // type, so observers receive an empty list in both cases.
                    ArrayList<Thread_list_Bean> myThreadsList = new Gson().fromJson(array.toString(), listType);
                    setObserverForMyThread(threadType, myThreadsList);
                } catch (Exception e) {
                    setObserverForMyThread(threadType, new ArrayList<>());
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(String error) {
                setObserverForMyThread(threadType, new ArrayList<>());
            }
        },false);
    }

    /**
     * Sends paging, category, view-setting, post-filter and tag filters with UserType 0 and
     * BatchId -1, and posts the result to allthreadListViewModel under the given threadType.
     */
    public void getAllThreads(String studentId, int pageSize, int pageNo, boolean isRefresh, int threadType,
                              String categoryIds, String subcategoryids, int viewSettings, int postFilter, int myTaggedid){
        String url="";
        if(threadType==AllThreadsFragment.All_THREADS){
            url="http://forum-api.example/api/GetAllThreads";
        }
        RestApiController restApiController = MainApplication.getInstance().getRestApiController();
        String params = "UserId=" + studentId + "&PartnerId=" + partnerid.PartnerID + "&PageSize=" + pageSize
                + "&PageNo=" + pageNo +
                "&CategoryIds=" + categoryIds + "&SubCategoryIds=" +
                subcategoryids + "&ViewSetting=" + viewSettings+"&UserType="
                +"0"+"&&BatchId=-1" + "&PostFilter=" +postFilter +"&MyTaged="+myTaggedid;

        restApiController.get(url + "?" + params, new IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray array) {
                try {
                    Type listType = new TypeToken<List<Thread_list_Bean>>(){}.getType();
                    ArrayList<Thread_list_Bean> allThreadsList = new Gson().fromJson(array.toString(), listType);
                    setObserverForAllThread(threadType, allThreadsList);
                } catch (Exception e) {
                    setObserverForAllThread(threadType, new ArrayList<>());
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(String error) {
                setObserverForAllThread(threadType, new ArrayList<>());
            }
        },false);

    }

    /**
     * Works like getAllThreads but sends the batchId argument, and posts results to the private
     * stream from getThreadListViewModel.
     */
    public void getRecentThreads(String studentId, int pageSize, int pageNo, boolean isRefresh, int threadType,
                                 String categoryIds, String subcategoryids, int viewSettings, int batchId, int postFilter, int myTaggedid){
        String url="";
        if(threadType==ThreadsByGroupIdActivity.RECENT_THREADS){
            url="http://forum-api.example/api/GetAllThreads";
        }
        RestApiController restApiController = MainApplication.getInstance().getRestApiController();
        String params = "UserId=" + studentId + "&PartnerId=" + partnerid.PartnerID + "&PageSize=" + pageSize
                + "&PageNo=" + pageNo +
                "&CategoryIds=" + categoryIds + "&SubCategoryIds=" +
                subcategoryids + "&ViewSetting=" + viewSettings+"&UserType="
                +"0"+"&BatchId=" +batchId+ "&PostFilter=" +postFilter +"&MyTaged="+myTaggedid;
        restApiController.get(url + "?" + params, new IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray array) {
                try {
                    Type listType = new TypeToken<List<Thread_list_Bean>>(){}.getType();
                    ArrayList<Thread_list_Bean> recentThreadsList = new Gson().fromJson(array.toString(), listType);
                    setObserver(threadType, recentThreadsList);
                } catch (Exception e) {
                    setObserver(threadType, new ArrayList<>());
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(String error) {
                setObserver(threadType, new ArrayList<>());

            }
        },false);
    }

    /**
     * Deletes a thread as the session user and hands the Context to the controller's post call. On
     * Status 1 the same type 6 event goes to the all, my and private streams so any open list can
     * react, and refreshData becomes true.
     */
    public void doDeleteThread(int threadId, Context activity) {
        RestApiController restApiController = MainApplication.getInstance().getRestApiController();
        HashMap<String, Object> param = new HashMap<>();
        param.put("PartnerId", partnerid.PartnerID);
        param.put("UserId", SessionManager.getInstance(getApplication()).getDiscussionAddaStudentId());
        param.put("ThreadId", threadId);
        restApiController.post(activity,
                "http://forum-api.example/api/DeleteThread",
                param, new IResponseListenerNew() {
            @Override
            public void onSuccessResponse(JSONObject object) {
                Log.e("response", object.toString());
                try {
                    if (object.getInt("Status") == 1){
                        ThreadListViewData threadListViewData = new ThreadListViewData();
                        threadListViewData.type = 6;
                        threadListViewData.isSuccess = true;
                        threadListViewData.message = object.getString("Message");

                        allthreadListViewModel.setValue(threadListViewData);
                        mythreadListViewModel.setValue(threadListViewData);
                        threadListViewModel.setValue(threadListViewData);
                        refreshData=true;

                    } else {
                        // Failures are reported only on the private stream, using the server's
                        // message when present and a fixed text otherwise.
                        postDeleteFailure(object.optString("Message", "Can't delete this thread please try again later"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    postDeleteFailure("Can't delete this thread please try again later");
                }
            }

            @Override
            public void onErrorResponse(String error) {
                Log.e("error", error);
                // A request error both posts the failure event and toasts the raw error text.
                postDeleteFailure("Can't delete this thread please try again later");
                refreshData=false;
                Toast.makeText(getApplication(), error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void postDeleteFailure(String message){
        ThreadListViewData threadListViewData = new ThreadListViewData();
        threadListViewData.type = 6;
        threadListViewData.isSuccess = false;
        threadListViewData.message = message;
        threadListViewModel.setValue(threadListViewData);
    }

    // type 20 shows the progress indicator, 21 hides it
    private void showHideProgress(boolean show){
        // Progress events go only to the private stream, never to the all or my streams.
        ThreadListViewData threadListViewData = new ThreadListViewData();
        threadListViewData.type = show ? ObserverConstants.ProgressDialog.showProgres : ObserverConstants.ProgressDialog.dismissProgress;
        threadListViewModel.setValue(threadListViewData);
    }

    /**
     * Replaces the stored list for one thread type: it deletes every row of that type, stamps the
     * type on each bean, inserts them all, then republishes the list.
     */
    private class saveThreadList extends AsyncTask<Void, Void, Void> {
        int threadtype;
        ArrayList<Thread_list_Bean> threadlist_been;
        saveThreadList(ArrayList<Thread_list_Bean> threadlist_been,int threadtype){
            this.threadlist_been = threadlist_been;
            this.threadtype = threadtype;
        }
        @Override
        protected Void doInBackground(Void... voids) {
            // Deleting by type first keeps rows from an earlier fetch of that type out of the
            // table; an empty list leaves the type with no rows.
            mainDatabase.threadListDao().deleteListByThreadType(threadtype);
            for (int i = 0; i < threadlist_been.size(); i++) {
                threadlist_been.get(i).THREADTYPE = threadtype;
            }
            mainDatabase.threadListDao().insertMultipleListRecord(threadlist_been);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // All_THREADS lists go to the all-threads stream, and every other type, MY_THREADS
            // included, goes to the private stream.
            if (threadtype== AllThreadsFragment.All_THREADS )
                setObserverForAllThread(threadtype,threadlist_been);
            else
                setObserver(threadtype,threadlist_been);
        }
    }
}
