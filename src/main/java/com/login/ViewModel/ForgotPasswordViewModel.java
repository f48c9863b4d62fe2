/*
 * Validates a user id and email for a password reset, sends them as query parameters to the
 * RequestForgetPassword REST call, and reports every outcome through one LiveData of
 * ForgotViewData. Validation messages and the server reply arrive as type 1. Progress show and
 * hide events use the ObserverConstants types, so the observer tells them apart by type. The
 * LiveData must be created through getForgotViewDataMutableLiveData before any other call, because
 * every posting method writes to the field directly.
 */
package com.login.ViewModel;

import android.app.Application;
import android.net.Uri;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.tech.restapi.IResponseListener;
import com.tech.restapi.RestApiController;
import com.zalvitec.util.CommonUtils;
import com.zalvitec.util.ObserverConstants;
import com.zalvitec.util.partnerid;

import org.json.JSONArray;
import org.json.JSONObject;

public class ForgotPasswordViewModel extends AndroidViewModel {

    private MutableLiveData<ForgotViewData>forgotViewDataMutableLiveData;

    public ForgotPasswordViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<ForgotViewData>getForgotViewDataMutableLiveData(){
        if(forgotViewDataMutableLiveData==null){
            forgotViewDataMutableLiveData=new MutableLiveData<>();
        }
        return forgotViewDataMutableLiveData;
    }

    /**
     * Checks run in this order and stop at the first failure. For example, an empty user id
     * reports "Please Enter UserID" even if the email is also empty. Only input that passes all
     * three checks reaches the network call.
     */
    public void checkAuthentication(String UserId,String emailId){
         if(UserId.equalsIgnoreCase("")){
             setObserver(false,"Please Enter UserID");
         }
         else if(emailId.equalsIgnoreCase("")){
             setObserver(false,"Please Enter Email");
         }
         else if(!CommonUtils.isValidEmail(emailId)){
             setObserver(false,"InValid Email");
         }
         else{
             requestForgetPassword(UserId,emailId);
         }
    }

    private void requestForgetPassword(String user_id, String user_emailId) {
        showHideProgress(true);
        RestApiController restApiController=RestApiController.getInstance(getApplication());
        // Only the user name goes through Uri.encode; the partner id and email are appended as
        // they are.
        String parms="?PartnerId="+partnerid.PartnerID+"&EmailId="+user_emailId+"&UserName="+Uri.encode(user_id);
        restApiController.get(CommonUtils.REST_API + "RequestForgetPassword" + parms, new IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray response) {
                showHideProgress(false);
                String message="";
                String status="";
                try {
                    // Each element overwrites message and status, so only the last object in the
                    // array counts. An empty array leaves status empty, which posts failure with
                    // an empty message. If getString throws for a missing key, the catch posts
                    // nothing, and the observer sees only the hide-progress event.
                    for(int i=0;i<response.length();i++){
                        JSONObject jsonObject=response.getJSONObject(i);
                         message=jsonObject.getString("Message");
                         status=jsonObject.getString("Status");
                    }
                    setObserver(status.equalsIgnoreCase("1")?true:false,message);
                }
                catch (Exception e){
                    e.printStackTrace();
                }
            }
            @Override
            public void onErrorResponse(String message) {
                showHideProgress(false);
                setObserver(false,message);
            }
        });
    }

    private void setObserver(boolean isSuccess,String message){
        ForgotViewData model=new ForgotViewData();
        model.isSuccess=isSuccess;
        model.message=message;
        model.type=1;
        forgotViewDataMutableLiveData.setValue(model);
    }

    // type 20 shows the progress indicator, 21 hides it
    private void showHideProgress(boolean isShow){
        ForgotViewData model=new ForgotViewData();
        model.type=isShow? ObserverConstants.ProgressDialog.showProgres:ObserverConstants.ProgressDialog.dismissProgress;
        forgotViewDataMutableLiveData.setValue(model);
    }

    /**
     * Single event object for the observer: type 1 carries isSuccess and message, while progress
     * events set only type.
     */
    public static class ForgotViewData{
        public String message;
        public boolean isSuccess;
        public int type;
    }
}
