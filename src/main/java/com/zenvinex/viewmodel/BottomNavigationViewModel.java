/*
 * Holds the LiveData flags a bottom-navigation screen observes, plus the server calls that set
 * them: one registers device details, one checks the login status. The network callbacks publish
 * their results only by setting the matching LiveData, so observers react to changes instead of
 * reading return values. A separate helper deletes files from a folder on external storage.
 */
package com.zenvinex.viewmodel;

import android.os.Build;
import android.os.Environment;

import androidx.lifecycle.MutableLiveData;

import com.base.viewmodel.ParentViewModel;
import com.tech.restapi.IResponseListener;
import com.tech.restapi.IResponsePostListener;
import com.tech.restapi.RestApiController;
import com.zalvitec.Activity.MainApplication;
import com.zalvitec.util.CommonUtils;
import com.zalvitec.util.EmulatorDeviceDetector;
import com.zalvitec.util.partnerid;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class BottomNavigationViewModel extends ParentViewModel {

    /**
     * Set to true when the server returns Status "0" and to false when the login check fails. An
     * observer must read the value, not just react to the change.
     */
    public MutableLiveData<Boolean> shouldLogout = new MutableLiveData<>();
    public MutableLiveData<String> updateEIdKey = new MutableLiveData<>();
    public MutableLiveData<Boolean> shouldForceUpdate = new MutableLiveData<>();
    public MutableLiveData<Boolean> isMyyPackageCall = new MutableLiveData<>();
    public MutableLiveData<Boolean> getDeviceRegistered = new MutableLiveData<>();
    public MutableLiveData<Boolean> isFeeDue = new MutableLiveData<>();

    /**
     * Deletes only the entries directly inside the folder and keeps the folder itself. File.delete
     * fails on a non-empty subfolder, the delete results are ignored, and any exception is only
     * printed.
     */
    public void deleteTempFolder(String tempFolderName) {
        try {
            // A folder name of "tmp" resolves to the external storage root followed by "/tmp".
            File tempMediaFolder = new File(Environment.getExternalStorageDirectory() + "/" + tempFolderName);
            if (tempMediaFolder.exists()) {
                if (tempMediaFolder.isDirectory()) {
                    String[] children = tempMediaFolder.list();
                    if (children != null) {
                        for (String item : children) {
                            new File(tempMediaFolder, item).delete();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts brand, radio version, two detector strings and the partner id, keyed to the current
     * student. Only success sets the flag to true; on error nothing is published.
     */
    public void getDeviceRegistered() throws ClassNotFoundException {
        RestApiController restApiController = MainApplication.getInstance().getRestApiController();
        Map queryMap = new HashMap<>();
        queryMap.put("UserId", MainApplication.getInstance().getSessionManager().getStudentId());
        queryMap.put("Brand", Build.BRAND);
        queryMap.put("Radioversion", Build.getRadioVersion());
        queryMap.put("Info1", new EmulatorDeviceDetector().getDeviceDetails());
        queryMap.put("Info2", new EmulatorDeviceDetector().getDeviceModalandHost());
        queryMap.put("partnerId", partnerid.PartnerID);
        restApiController.postJson(CommonUtils.REST_API + "InsertUserDeviceInformation", queryMap, new IResponsePostListener() {
            @Override
            public void onSuccessResponse(JSONObject response) {
                try {
                    // LiveData.setValue must run on the main thread.
                    getDeviceRegistered.setValue(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(String err) {

            }
        });
    }

    /**
     * The device, partner and student ids are joined into the query string in that order.
     * versionCode is the installed app's code, compared with the server's AppVersion.
     */
    public void getManageAndroidStudentLogin(String deviceId, String studentId, int versionCode) {
        MainApplication.getInstance().getRestApiController()
                .get(CommonUtils.REST_API + "ManageAndroidStudentLoginDetail?Deviceid=" + deviceId +
                                "&Partnerid=" + partnerid.PartnerID + "&StudentId=" + studentId,
                        new IResponseListener() {
                            @Override
                            public void onSuccessResponse(JSONArray jsonArrayApiResponse) {
                                try {
                                    // Each element of the response is handled in turn, so later
                                    // elements can overwrite updateEIdKey and raise the flags
                                    // again.
                                    for (int i = 0; i < jsonArrayApiResponse.length(); i++) {
                                        JSONObject jsonObject = jsonArrayApiResponse.getJSONObject(i);
                                        // optString returns an empty string when Status is
                                        // missing, so a missing status leads to the else branch,
                                        // not to logout.
                                        if (jsonObject.optString("Status").equalsIgnoreCase("0")) {
                                            shouldLogout.setValue(true);
                                        } else {
                                            // getString, getInt and getBoolean throw when a field
                                            // is missing or has the wrong type. The catch below
                                            // then skips the rest of this element and all later
                                            // elements.
                                            String eIdKey = jsonObject.getString("EIdForVimeo");
                                            updateEIdKey.setValue(eIdKey);
                                            int androidAppversionCode = jsonObject.getInt("AppVersion");
                                            boolean isForced = jsonObject.getBoolean("IsForcedUpdated");
                                            // optBoolean gives false when the field is absent,
                                            // which clears the stored fee-due flag. When it is
                                            // true, the flag is posted with postValue, which is
                                            // allowed from any thread, and the session is left
                                            // unchanged.
                                            if (jsonObject.optBoolean("IsFeeDue")) {
                                                isFeeDue.postValue(true);
                                            } else {
                                                MainApplication.getInstance().getSessionManager().setIsFeeDue(false);
                                            }
                                            // With versionCode 10, AppVersion 12 and
                                            // IsForcedUpdated true, a force update is signalled.
                                            // With versionCode 12, or with the update not forced,
                                            // nothing is emitted.
                                            if (versionCode < androidAppversionCode && isForced) {
                                                shouldForceUpdate.setValue(true);
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onErrorResponse(String err) {
                                // A failed request publishes false to shouldLogout, so observers
                                // receive a change without a logout being requested.
                                shouldLogout.setValue(false);
                            }
                        }, false);
    }
}
