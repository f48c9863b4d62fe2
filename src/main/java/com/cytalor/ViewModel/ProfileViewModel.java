/*
 * Loads, caches and updates a student's profile for the UI, posting each outcome through LiveData.
 * getProfileModel must be called first, because it opens the Room database, reads the student id
 * from the default SharedPreferences and creates the profile LiveData that the progress, profile
 * fetch, picture upload and cache reading paths all write to. Profile events arrive as
 * ProfileViewData, whose type tells progress events apart from a profile list (1) and an image
 * upload result (2). The profile edit and fee receipt calls instead take the student id from the
 * session manager and report through their own LiveData fields.
 */
package com.cytalor.ViewModel;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cytalor.Bean.FeeTransactionModel;
import com.cytalor.Bean.Profile_bd_bean;
import com.tech.internetconnection.Connection;
import com.tech.restapi.IResponseListener;
import com.tech.restapi.IResponsePostListener;
import com.tech.restapi.RestApiController;
import com.zalvitec.Activity.MainApplication;
import com.zalvitec.RoomDatabase.MainDatabase;
import com.zalvitec.prefrence.DatabaseManager;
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

public class ProfileViewModel extends AndroidViewModel {
    private SharedPreferences preferences;
    private String studentID;
    /**
     * Set true only when the update response has Status "1", and false for any other status or a
     * network error; it is left unchanged if reading the response throws.
     */
    public MutableLiveData<Boolean> updateStatus = new MutableLiveData<>();
    /**
     * Created lazily in getProfileModel; anything that reaches showHideProgress or setObserver
     * before that call fails with a NullPointerException.
     */
    private MutableLiveData<ProfileViewData> profileModel;
    private MainDatabase mainDatabase;
    /**
     * Holds the receipt list, or null when the request fails or its response cannot be parsed, so
     * observers must tell null apart from an empty list.
     */
    public MutableLiveData<ArrayList<FeeTransactionModel>> feeTransactionModelMutableLiveData = new MutableLiveData<>();

    public ProfileViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Reopens the database and preferences and rereads the student id on every call, so later
     * requests use whatever id is stored under studentId at that moment.
     */
    public MutableLiveData<ProfileViewData> getProfileModel() {
        mainDatabase = DatabaseManager.getInstance(getApplication()).getMainDatabase();
        preferences = PreferenceManager.getDefaultSharedPreferences(getApplication());
        studentID = preferences.getString("studentId", null);

        if (profileModel == null) {
            profileModel = new MutableLiveData<>();
        }
        return profileModel;
    }

    /**
     * Returns without any event when offline. On success the given version is saved before
     * parsing, the rows are written to Room by a background task, and the list is posted as type 1
     * without waiting for that write to finish.
     */
    public void getStudentProfileDetails(String versionServer, boolean isLoader) {
        if (!Connection.getInstance(getApplication()).isOnline()) {
            return;
        }
        showHideProgress(isLoader);
        RestApiController.getInstance(getApplication()).get(CommonUtils.REST_API + "GetStudentProfileDetails?StudentId=" + studentID, new IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray _jsnArr) {
                showHideProgress(false);
                Gson gson = new Gson();

                setProfileVersion(versionServer);
                Type listType = new TypeToken<Collection<Profile_bd_bean>>() {
                }.getType();
                // An empty JSON array yields an empty list, which still deletes every cached row
                // when it is saved below.
                ArrayList<Profile_bd_bean> profileList = gson.fromJson(_jsnArr.toString(), listType);
                new saveProfileDetails(profileList).execute();
                setObserver(true, profileList, 1, null);
            }

            @Override
            public void onErrorResponse(String _error) {
                showHideProgress(false);
            }
        }, isLoader);
    }

    /**
     * Uses the preferences opened in getProfileModel; apply updates the in-memory value at once,
     * so getProfileVersion sees it immediately while the disk write happens later.
     */
    private void setProfileVersion(String profileVersion) {

        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("ProfileVersion", profileVersion);
        editor.apply();

    }

    public String getProfileVersion() {

        return preferences.getString("ProfileVersion", null);
    }

    /**
     * Posts the edited fields as JSON and reports success on updateStatus; for example, a Status
     * of " 1 " counts as success because it is trimmed and compared ignoring case.
     */
    public void updateProfileDetails(String fullName, String mobileNumber, String email, String address) {

        /*Building the path dynamically...*/
        RestApiController restApiController = MainApplication.getInstance().getRestApiController();
        String url = CommonUtils.REST_API + "UpdateStudentProfileDetails";
        Map<String, Object> params = new HashMap<>();
        params.put("StudentId", MainApplication.getInstance().getSessionManager().getStudentId());
        params.put("sName", fullName);
        params.put("sMobileNo", mobileNumber);
        params.put("emailid", email);
        params.put("sAddress", address);

        restApiController.postJson(url, params, new IResponsePostListener() {
            @Override
            public void onSuccessResponse(JSONObject _jsnObj) {
                try {
                    if (_jsnObj.optString("Status").trim().equalsIgnoreCase("1")) {
                        updateStatus.setValue(true);
                    } else {
                        updateStatus.setValue(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(String _error) {
                updateStatus.setValue(false);
            }

        });
    }

    /**
     * Requests the fee transactions for the session's student id and the partner id, then
     * publishes the Gson-parsed list.
     */
    public void getFeeReceipts() {
        /*Building the path dynamically...*/

        RestApiController restApiController = MainApplication.getInstance().getRestApiController();
        String url = CommonUtils.REST_API + "GetListFeeTransaction";
        Map<String, Object> params = new HashMap<>();
        params.put("StudentId", MainApplication.getInstance().getSessionManager().getStudentId());
        params.put("partnerid", partnerid.PartnerID);

        restApiController.postJson(url, params, new IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray _jsnArr) {
                try {
                    Gson gson = new Gson();
                    Type listType = new TypeToken<Collection<FeeTransactionModel>>() {
                    }.getType();
                    ArrayList<FeeTransactionModel> receiptsList = gson.fromJson(_jsnArr.toString(), listType);
                    /*Update the receipt list*/
                    feeTransactionModelMutableLiveData.setValue(receiptsList);

                } catch (Exception e) {
                    feeTransactionModelMutableLiveData.setValue(null);
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(String _error) {
                feeTransactionModelMutableLiveData.setValue(null);
            }

        });
    }

    /*Method to show or hide the progress*/
    private void showHideProgress(boolean isShow) {
        // Posts a fresh ProfileViewData whose only meaningful field is type, set to the show or
        // dismiss constant; onSuccess and result keep their defaults.
        ProfileViewData viewData = new ProfileViewData();
        if (isShow) {
            viewData.type = ObserverConstants.ProgressDialog.showProgres;
        } else {
            viewData.type = ObserverConstants.ProgressDialog.dismissProgress;
        }
        profileModel.setValue(viewData);
    }


 /**
  * Sends the image and its extension for the student id read in getProfileModel. If the first
  * response element has Status "1", a new profile fetch starts before the type 2 success is
  * posted, so observers see dismiss, then show when online, then the type 2 event, and the new
  * type 1 list only after that reply. Any other status, a parse error or a network error posts a
  * type 2 failure.
  */
 public void upDateProfilePic(String image, String extension) {

        /*Checking for available connection*/
        if (!Connection.getInstance(getApplication()).isOnline()) {
            return;
        }
        /*Url for image upload*/
        String url = CommonUtils.REST_API + "UpdateStudentImage";


        /*Posting the image to the server*/
        RestApiController apiController = RestApiController.getInstance(getApplication());


        Map<String, Object> params = new HashMap<>();
        params.put("StudentId", studentID);
        params.put("extension", extension);
        params.put("ImageBinary", image);
        showHideProgress(true);
        apiController.postJson(url, params, new IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray _jsnArr) {

                /*Updating the data to fragment*/
                showHideProgress(false);
                try {
                    // A response with an empty array makes getJSONObject throw, and the catch
                    // turns that into a failed type 2 event.
                    JSONObject jsonObject = _jsnArr.getJSONObject(0);
                    if (jsonObject.optString("Status").equalsIgnoreCase("1")) {

                        // Passing "NA" also overwrites the stored ProfileVersion with "NA" once
                        // that fetch succeeds.
                        getStudentProfileDetails("NA", true);
                        setObserver(true, null, 2, null);

                    } else {
                        setObserver(false, null, 2, null);
                    }
                } catch (Exception ex) {
                    setObserver(false, null, 2, null);
                    ex.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(String _error) {
                showHideProgress(false);
                setObserver(false, null, 2, null);
            }
        });


    }


    /*Class to hold all kind of data and errors to forward to activity or fragment*/
    public static class ProfileViewData {

        public int type;                      /* Type for whom callback belongs to*/
        public boolean onSuccess;             /* True for success, False for error*/
        /**
         * Every setObserver call in this class passes null here.
         */
        public ArrayList<String> permissionList;
        public ArrayList<Profile_bd_bean> result;

    }
    /*Method to store data in the observer*/
    private void setObserver(boolean isSuccess, ArrayList<Profile_bd_bean> data_bean, int type, ArrayList<String> permissionList) {

        // A new object is posted for each event, so observers never see fields left over from an
        // earlier one.
        ProfileViewData viewData = new ProfileViewData();
        viewData.onSuccess = isSuccess;
        viewData.result = data_bean;
        viewData.type = type;
        viewData.permissionList = permissionList;
        profileModel.setValue(viewData);

    }



    /**
     * Reads the cached rows off the main thread; onPostExecute then starts a network refresh
     * before posting the cached list as type 1, so when online the progress show event reaches
     * observers before the cached data, and the fresh list comes later.
     */
    public class getProfileDetails extends AsyncTask<Void, Void, ArrayList<Profile_bd_bean>> {

        @Override
        protected ArrayList<Profile_bd_bean> doInBackground(Void... params) {
            return (ArrayList<Profile_bd_bean>) mainDatabase.profileDetailsDao().fetchProfileData();
        }

        @Override
        protected void onPostExecute(ArrayList<Profile_bd_bean> profileData) {
            getStudentProfileDetails("NA", true);
            setObserver(true, profileData, 1, null);


        }
    }
    /**
     * Replaces the whole table rather than merging: all existing rows are deleted and then the new
     * list is inserted, both on a background thread.
     */
    private class saveProfileDetails extends AsyncTask<Void, Void, Void> {

        private final ArrayList<Profile_bd_bean> arrayList;

        saveProfileDetails(ArrayList<Profile_bd_bean> arrayList) {
            this.arrayList = arrayList;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            mainDatabase.profileDetailsDao().deleteAllProfileTable();
            mainDatabase.profileDetailsDao().insertMultipleListRecord(arrayList);
            return null;
        }
    }

}
