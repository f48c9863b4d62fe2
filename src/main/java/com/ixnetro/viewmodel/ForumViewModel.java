/*
 * Authenticates the student with the forum service and submits new threads, reporting progress and
 * results to the UI as Events wrapping a ForumViewData. Each request first posts a show-progress
 * event, then a hide-progress event and a result event. The result event's type tells observers
 * which operation finished, and it carries isSuccess and a message. A successful authentication
 * stores the returned category ids, subcategory id and user id in SessionManager and in the
 * default shared preferences before reporting success. All events go through the single
 * forumViewModel LiveData, so observers must branch on type.
 */
package com.ixnetro.viewmodel;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.ixnetro.datamodel.Category_bean;
import com.tech.dips.R;
import com.tech.restapi.IResponsePostListener;
import com.tech.restapi.RestApiController;
import com.zalvitec.prefrence.SessionManager;
import com.zalvitec.util.Events;
import com.zalvitec.util.ObserverConstants;
import com.zalvitec.util.partnerid;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ForumViewModel extends AndroidViewModel {
    /**
     * Single stream for progress and result events. Since LiveData keeps only the latest value, an
     * observer that attaches late sees only the last event posted.
     */
    private MutableLiveData<Events<ForumViewData>> forumViewModel = new MutableLiveData<>();
    public ForumViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<Events<ForumViewData>> getForumViewModel() {
        if (forumViewModel == null)
            forumViewModel = new MutableLiveData<>();

        return forumViewModel;
    }

    /**
     * Posts partner id, user id, product id and user type 1 to validate the user; the outcome
     * arrives as an authentication result event.
     */
    public void authenticateUserOnDiscussionAdda(String studentId){
        showHideProgress(true);
        RestApiController restApiController=RestApiController.getInstance(getApplication());
        Map<String, Object> map=new HashMap<>();
        map.put("PartnerId",partnerid.PartnerID);
        map.put("UserId",studentId);
        map.put("ProductId",getApplication().getString(R.string.product_id));
        map.put("UserType",1);

        restApiController.postJson("https://forum-api.example/api/ValidateUserInfo", map, new IResponsePostListener() {
            @Override
            public void onSuccessResponse(JSONObject jsonObject) {
                showHideProgress(false);
                try {
                    // getString throws when Status or UserId is missing, which leads to the
                    // failure event in the catch. CategoryIds and SubCategoryId use optString, so
                    // their absence does not fail the request.
                    String status=jsonObject.getString("Status");
                    // This local shadows the parameter, so the id stored below comes from the
                    // reply, not from the argument.
                    String studentId=jsonObject.getString("UserId");
                    String categoryIds=jsonObject.optString("CategoryIds");
                    String subCategoryId=jsonObject.optString("SubCategoryId");
                    // Only a Status of "1", in any letter case, counts as success.
                    if(status.equalsIgnoreCase("1")){
                        SessionManager.getInstance(getApplication()).setCategoryIdforAdda(categoryIds);
                        SessionManager.getInstance(getApplication()).setSubCategoryIdforAdda(subCategoryId);
                        SessionManager.getInstance(getApplication()).createLoginSessionforAdda(studentId);
                        // The user id is also kept in the default SharedPreferences under
                        // addastudentId; apply writes it asynchronously.
                        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplication()).edit();
                        editor.putString("addastudentId", studentId);
                        editor.apply();
                        setAuthenticateObserver(true, "");
                    }else{
                        setAuthenticateObserver(false, "User is not Authenticate for forum ! contact to admin");
                    }
                } catch (Exception e) {
                    setAuthenticateObserver(false, "Something went wrong ! try again...");
                }
            }

            @Override
            public void onErrorResponse(String result) {
                showHideProgress(false);
                setAuthenticateObserver(false, "User is not Authenticate for forum ! contact to admin");
            }
        });
    }

    /**
     * Builds a fresh ForumViewData for each event, so events already posted are not changed.
     */
    private void setAuthenticateObserver(boolean isSuccess,String message) {
        ForumViewData forumViewData = new ForumViewData();
        // 1: authentication result
        forumViewData.type = 1;
        forumViewData.isSuccess = isSuccess;
        forumViewData.message = message;

        forumViewModel.setValue(new Events<>(forumViewData));
    }

    private void showHideProgress(boolean show) {
        ForumViewData forumViewData = new ForumViewData();
        // 20: show progress, 21: hide progress
        forumViewData.type = show ? ObserverConstants.ProgressDialog.showProgres : ObserverConstants.ProgressDialog.dismissProgress;
        forumViewModel.setValue(new Events<>(forumViewData));
    }

    /**
     * The caller builds the whole request body; the reply's Status and Message decide the thread
     * submission result.
     */
    public void submitThread(Map<String, Object> hashMap) {
        showHideProgress(true);
        RestApiController.getInstance(getApplication()).postJson("https://forum-api.example/api/PostManageThread", hashMap, new IResponsePostListener() {
            @Override
            public void onSuccessResponse(JSONObject jsonObject) {

                // Progress is hidden before the reply is parsed. If parsing throws, observers
                // receive the hide event and then a failed type 7 result.
                showHideProgress(false);
                try {
                    // Message is read before Status, so a reply without Message fails even when
                    // Status is 1.
                    String message = jsonObject.getString("Message");
                    String status = jsonObject.getString("Status");
                    if (status.equalsIgnoreCase("1"))
                        submitThreadObserver(true, "Thread Created.");
                    else
                        submitThreadObserver(false, message);
                } catch (Exception e) {
                    e.printStackTrace();
                    submitThreadObserver(false, "Thread not posted");
                }
            }

            @Override
            public void onErrorResponse(String result) {
                // On a transport error the result is posted before progress is hidden, the reverse
                // of the success path's order.
                submitThreadObserver(false, "Thread not posted");
                showHideProgress(false);
            }

        });
    }

    private void submitThreadObserver(boolean isSuccess,String message) {
        ForumViewData forumViewData = new ForumViewData();
        // 7: thread submission result
        forumViewData.type = 7;
        forumViewData.isSuccess = isSuccess;
        forumViewData.message = message;

        forumViewModel.setValue(new Events<>(forumViewData));
    }

    /**
     * Mutable holder read by observers; type decides which of the other fields apply.
     */
    public static class ForumViewData {
        public String message;
        public int type;
        public boolean isSuccess;
        public ArrayList<Category_bean> category_beans;
    }
}
