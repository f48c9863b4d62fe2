/*
 * Validates a new student's name, email, password and mobile number, then posts them with the
 * device id, partner id and chosen course to StudentRegistrationWithCourse. Validation errors and
 * results reach the screen as type 1 RegistrationDataModel events on one LiveData, with progress
 * events interleaved. When a reply parses, the returned user id and the typed password are saved
 * in SessionManager and the result is posted. After that, EIdForVimeo is passed through
 * EncryptionServices and the returned string is stored. getRegistrationModel must be called before
 * checkValidation, since every posting method writes to the field directly.
 */
package com.login.ViewModel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.security.authentication.EncryptionServices;
import com.tech.restapi.IResponsePostListener;
import com.tech.restapi.RestApiController;
import com.zalvitec.prefrence.SessionManager;
import com.zalvitec.util.CommonUtils;
import com.zalvitec.util.ObserverConstants;
import com.zalvitec.util.partnerid;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RegistrationViewModel extends AndroidViewModel {

    private  MutableLiveData<RegistrationDataModel>registrationModel;

    public RegistrationViewModel(Application application){
        super(application);
    }

    public MutableLiveData<RegistrationDataModel>getRegistrationModel(){
        if(registrationModel==null){
            registrationModel=new MutableLiveData<>();
        }
        return registrationModel;
    }

    /**
     * Rules are checked in this order and stop at the first failure. For example, a valid name and
     * email with password "abc123" and mobile "98765" pass the six-character password check but
     * fail on the mobile. The mobile must both pass isValidMobile and be exactly 10 characters
     * long.
     */
    public void checkValidation(String mUser_Name, String mUser_EmailID, String mUser_Password, String mUser_Mobile, String mdeviceId, int selectCourseId){
        if(mUser_Name.equalsIgnoreCase("")||!CommonUtils.validateName(mUser_Name)){
            setObserver("Invalid Name.");
        }
        else if(mUser_EmailID.equalsIgnoreCase("")||!CommonUtils.isValidEmail(mUser_EmailID)){
            setObserver("Invalid Email.");
        }
        else if(mUser_Password.length()<6){
            setObserver("Password should be minimum 6 characters.");
        }
        else if(!CommonUtils.isValidMobile(mUser_Mobile)||mUser_Mobile.length()!=10){
            setObserver("Invalid Mobile.");
        }
        else {
            studentRegistration(mUser_Name,mUser_EmailID,mUser_Password,mUser_Mobile,mdeviceId,selectCourseId);
        }
    }

    /**
     * Used only for validation failures, so isSuccess is always false here.
     */
    private void setObserver(String message){
        RegistrationDataModel model=new RegistrationDataModel();
        model.type=1;
        model.isSuccess=false;
        model.message=message;
        registrationModel.setValue(model);
    }

    private void studentRegistration(final String userName, final String emailId, final String passText, final String userPhoneNo, final String mdeviceId,final int courseId){
            RestApiController apiController=RestApiController.getInstance(getApplication());
            // Gender and address are sent as the fixed values "M" and "NA". CourseId is the only
            // non-string value in the map.
            Map<String,Object>inputParam=new HashMap<>();
            inputParam.put("sName",userName);
            inputParam.put("sGender","M");
            inputParam.put("sAddress","NA");
            inputParam.put("sMobileNo",userPhoneNo);
            inputParam.put("sEmailID",emailId);
            inputParam.put("sPassword",passText);
            inputParam.put("sDeviceID",mdeviceId);
            inputParam.put("sPartnerID",partnerid.PartnerID);
            inputParam.put("CourseId",courseId);
            showHideProgress(true);
            final RegistrationDataModel dataModel=new RegistrationDataModel();
            dataModel.type=1;
            apiController.postJson(CommonUtils.REST_API + "StudentRegistrationWithCourse", inputParam, new IResponsePostListener() {
                @Override
                public void onSuccessResponse(JSONObject response) {
                    showHideProgress(false);
                    try {
                        // optString returns an empty string for a missing key, so a reply without
                        // these fields still counts as success.
                        String status=response.optString("Status");
                        String Message=response.optString("Message");
                        String studentID=response.optString("StudentID");
                        // The returned UserID is stored both as the student name and as the user
                        // name, next to the password typed in the form.
                        SessionManager.getInstance(getApplication()).setStudentName(response.optString("UserID"));
                        SessionManager.getInstance(getApplication()).savePassword(passText);
                        SessionManager.getInstance(getApplication()).saveUserName(response.optString("UserID"));
                        String eIdForVimeo = response.optString("EIdForVimeo");
                        dataModel.isSuccess=true;
                        dataModel.message=Message;
                        dataModel.status=status;
                        dataModel.studentID=studentID;
                        // The success event is posted before the encryption step. A failure there
                        // is caught by the inner catch, so it cannot turn this event into a
                        // failure.
                        registrationModel.setValue(dataModel);
                        try {
                            EncryptionServices es1=new EncryptionServices(getApplication());
                            String eIdForVimeoAES=es1.createAndSave(eIdForVimeo);
                           SessionManager.getInstance(getApplication()).setData(eIdForVimeoAES);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        // If a session call throws before the post above, the same dataModel is
                        // posted once, with isSuccess false and a fixed message.
                        e.printStackTrace();
                        dataModel.isSuccess=false;
                        dataModel.message="Something went wrong ! try again ";
                        registrationModel.setValue(dataModel);
                    }
                }

                @Override
                public void onErrorResponse(String message) {
                    showHideProgress(false);
                    dataModel.isSuccess=false;
                    dataModel.message=message;
                    registrationModel.setValue(dataModel);
                }
            });
    }

    // type 20 shows the progress indicator, 21 hides it
    private void showHideProgress(boolean isShow){
        RegistrationDataModel model=new RegistrationDataModel();
        model.type=isShow?ObserverConstants.ProgressDialog.showProgres:ObserverConstants.ProgressDialog.dismissProgress;
        registrationModel.setValue(model);
    }

    public static class RegistrationDataModel{
        public String studentID;
        public boolean isSuccess;
        public String message;
        public String status;
        public int type;
    }
}
