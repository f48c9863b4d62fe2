/*
 * Drives the login screen: it validates credentials and posts them to AuthenticateWithPackageId,
 * registers the device with RegisterNotification, and sends a device unlock request. Login,
 * registration and progress events all go through the one loginData LiveData. They are told apart
 * by LoginDataModel.type: 1 for login results, 2 for registration failures, and the progress
 * constants for the spinner. A parsed login reply also copies profile fields into SessionManager
 * before the result is posted. loginData must exist, through getLoginData or checkRegistration,
 * before any method that posts to it runs.
 */
package com.login.ViewModel;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.view.Gravity;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.tech.restapi.IResponseListener;
import com.tech.restapi.IResponsePostListener;
import com.tech.restapi.RestApiController;
import com.zalvitec.prefrence.SessionManager;
import com.zalvitec.util.CommonUtils;
import com.zalvitec.util.ObserverConstants;
import com.zalvitec.util.partnerid;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginViewModel extends AndroidViewModel {

    private MutableLiveData<LoginDataModel> loginData;
    /**
     * Receives 1 only when an unlock request returns Status "1"; other replies are shown as a
     * toast and never posted here.
     */
    public  MutableLiveData<Integer> deviceUnlockMutableLiveData=new MutableLiveData<>();
   public LoginViewModel(@NonNull Application application) {
        super(application);
    }




    public MutableLiveData<LoginDataModel>getLoginData(){
        if(loginData==null){
            loginData=new MutableLiveData<>();
        }
        return loginData;
    }

    /**
     * Validation failures are posted as type 1 with isSuccess false. An empty user id is reported
     * before the password is checked, and the device id is not checked at all.
     */
    public void checkUserAuthenticate(String deviceId,String userId,String password){
      LoginDataModel dataModel=new LoginDataModel();
      dataModel.type=1;
      dataModel.isSuccess=false;
        if(userId.isEmpty()){
            dataModel.Message="User Id Cannot be left blank.";
            loginData.setValue(dataModel);
        }
        else if(password.isEmpty()){
            dataModel.Message="Password Cannot be left blank.";
            loginData.setValue(dataModel);
        }
        else{
            getUserAuthenticate(deviceId,userId,password);
        }
    }

    /**
     * The query is built from the partner id plus the URL-encoded user name and reason, and is
     * appended to the caller's RestUrl rather than CommonUtils.REST_API.
     */
    public  void requestForUnlockDevice(final Context context, String userName, String reason, String PartnerId, String RestUrl) {
        RestApiController apiController=RestApiController.getInstance(context);
        String serviceName = "InsertUnlockRequest" + "?Partnerid=" + PartnerId
                + "&UserName=" + Uri.encode(userName)
                + "&Reason=" + Uri.encode(reason);
        apiController.get(context, RestUrl + serviceName, new IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray response) {
                try {
                    // Only the first element is read. An empty array makes getJSONObject throw
                    // JSONException, which is caught, so nothing is shown or posted.
                    JSONObject obj=response.getJSONObject(0);
                    String msg;
                    if (obj.optString("Status").equals("1")) {
                        msg = "";
                        deviceUnlockMutableLiveData.setValue(1);
                    } else {
                        msg = obj.optString("Message");
                        Toast t=Toast.makeText(getApplication(),msg, Toast.LENGTH_LONG);
                        t.setGravity(Gravity.CENTER, 0, 0);
                        t.show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(String message) {
                Toast.makeText(context, "Something went wrong ! try again ..", Toast.LENGTH_LONG).show();
            }
        },true);
    }
    /**
     * One type 1 model instance is shared by the success and error callbacks, so whichever
     * callback runs fills it in and posts it.
     */
    private void getUserAuthenticate(String deviceId, String userId, String password) {
      RestApiController apiController=RestApiController.getInstance(getApplication());
        showHideProgress(true);
        LoginDataModel model=new LoginDataModel();
        model.type=1;
        Map<String,String>inputParam=new HashMap<>();
        inputParam.put("deviceid",deviceId);
        inputParam.put("userid",userId);
        inputParam.put("password",password);
        inputParam.put("PackageId","com.tech.dips");
        apiController.postJson(CommonUtils.REST_API + "AuthenticateWithPackageId", inputParam, new IResponsePostListener() {
            @Override
            public void onSuccessResponse(JSONObject response) {
                showHideProgress(false);
              try {
                  // Status, Message and StudentID use getString, so a missing key throws and the
                  // catch posts nothing after progress is hidden. The other fields use optString
                  // and fall back to an empty string.
                  String Status=response.getString("Status");
                  String Message=response.getString("Message");
                  String StudentID=response.getString("StudentID");
                  model.data1=response.optString("EIdForVimeo");
                  // Session fields are written before loginData is posted, so an observer reacting
                  // to the result already finds the stored profile.
                  SessionManager sessionManager=SessionManager.getInstance(getApplication());
                  sessionManager.setStudentName(response.optString("StudentName"));
                  sessionManager.setStudentImage(response.optString("Image"));
                  sessionManager.setUniqueStudentId(response.optString("UniqueStudentID"));
                  sessionManager.setStudentPhoneNo(response.optString("MobileNo"));
                  sessionManager.setBatchId(response.optString("BatchId"));
                  model.partnerId=response.optString("PartnerID");
                  // isSuccess only means the reply parsed. The server's own verdict travels in
                  // status, so a rejected login still arrives with isSuccess true and the observer
                  // must check status.
                  model.isSuccess=true;
                  model.Message=Message;
                  model.status=Status;
                  model.StudentID=StudentID;
                  loginData.setValue(model);
              }
              catch (Exception e){
                  e.printStackTrace();
              }
            }

            @Override
            public void onErrorResponse(String message) {
                showHideProgress(false);
                  model.isSuccess=false;
                  model.Message=message;
                 loginData.setValue(model);
            }
        });
    }

    /**
     * Creates loginData if needed before starting registration, so the progress and failure posts
     * have a target, then returns it for observing.
     */
    public MutableLiveData<LoginDataModel> checkRegistration(String deviceId) {
        if(loginData==null){
            loginData=new MutableLiveData<>();
        }
        registerNotification(deviceId);
        return loginData;
    }

    private void registerNotification(String deviceId){
        showHideProgress(true);
        RestApiController apiController=RestApiController.getInstance(getApplication());
        // osVersion holds Build.BRAND and is sent under the brand key; osDevice holds Build.MODEL
        // and is sent as model.
        String osVersion=Build.BRAND;
        String osDevice= Build.MODEL;
        Map<String,String>inputParam=new HashMap<>();
        inputParam.put("Partnerid", partnerid.PartnerID);
        inputParam.put("deviceid",deviceId);
        inputParam.put("model",osDevice);
        inputParam.put("brand", osVersion);
        inputParam.put("mobileno", "5555550100");
        inputParam.put("emailid", "");
        inputParam.put("GCMRegID", "NA");
        inputParam.put("phoneno", "");
        LoginDataModel dataModel=new LoginDataModel();
        dataModel.type=2;
        apiController.postJson(CommonUtils.REST_API + "RegisterNotification", inputParam, new IResponsePostListener() {
            @Override
            public void onSuccessResponse(JSONObject response) {
                showHideProgress(false);
                SessionManager sessionManager=SessionManager.getInstance(getApplication());
               try {
                   String status=response.getString("Status");
                   String message=response.getString("Message");
                   // Success only sets the device registration flag in the session and posts no
                   // type 2 event, so the observer hears only the hide-progress event.
                   if(status.equalsIgnoreCase("1")){
                      sessionManager.setdeviceregistration(true);
                   }
                   else{
                       dataModel.isSuccess=false;
                       dataModel.Message=message;
                        loginData.setValue(dataModel);
                   }
               }
               catch (Exception e){
                   e.printStackTrace();
               }
            }
            @Override
            public void onErrorResponse(String message) {
               showHideProgress(false);
                dataModel.isSuccess=false;
                // A network error replaces the server's message with this fixed text.
                dataModel.Message="Can't Communicate With server ! try again ";
                loginData.setValue(dataModel);
            }
        });
    }

    // type 20 shows the progress indicator, 21 hides it
    private void showHideProgress(boolean isShow){
        LoginDataModel dataModel=new LoginDataModel();
        dataModel.type=isShow?ObserverConstants.ProgressDialog.showProgres:ObserverConstants.ProgressDialog.dismissProgress;
        loginData.setValue(dataModel);
    }
    /**
     * Shared result object. Progress events set only type, login results fill every field, and
     * registration failures set type 2, isSuccess and Message.
     */
    public static class LoginDataModel{
        public String Message;
        public boolean isSuccess;
        public String status;
        public String StudentID;
        public String partnerId;
        public String data1;
        public int type;
    }
}
