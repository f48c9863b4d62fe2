/*
 * Fetches viewing-time limits for one piece of content from a REST backend, merges them with
 * locally stored time and profile data, and pushes updates back. A single shared instance holds a
 * RestApiController, a DatabaseManager and a LiveData slot. Callers take the LiveData from
 * getVideoLimitLiveData and then call getVideoLimitTime, whose success callback builds a
 * VideoLimitModel and posts it there. updateVideoLimitTime writes a model to the local table
 * first, sends it to the server, and rewrites the local row keyed by coaID when the reply carries
 * a status of "1".
 */
package com.pelvovio;

import androidx.lifecycle.MutableLiveData;

import com.obrotor.model.VideoLimitModel;
import com.google.gson.Gson;
import com.cytalor.Bean.Profile_bd_bean;
import com.tech.restapi.IResponsePostListener;
import com.tech.restapi.RestApiController;
import com.zalvitec.prefrence.DatabaseManager;
import com.zalvitec.util.CommonUtils;
import com.zalvitec.util.partnerid;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class VideoLimitContentTimeApiCall {

    /**
     * Created on the first getInstance call and reused after that.
     */
    private static VideoLimitContentTimeApiCall videoLimitContentTimeApiCall;
    private final RestApiController restApiController;
    private final DatabaseManager databaseManager;
    /**
     * Every getVideoLimitLiveData call replaces this field, so callbacks post only to the LiveData
     * handed out most recently. A caller still holding an earlier one gets no further values.
     */
    private  MutableLiveData<VideoLimitModel> videoLimitModelLiveData = new MutableLiveData<>();

    private VideoLimitContentTimeApiCall(RestApiController restApiController, DatabaseManager databaseManager) {
        this.restApiController = restApiController;
        this.databaseManager = databaseManager;
    }

    public MutableLiveData<VideoLimitModel> getVideoLimitLiveData() {
        videoLimitModelLiveData = new MutableLiveData<>();
        return videoLimitModelLiveData;
    }

    /**
     * The arguments are used only on the first call. Later calls return the existing instance and
     * ignore whatever controller and database they pass.
     */
    public static VideoLimitContentTimeApiCall getInstance(RestApiController restApiController, DatabaseManager databaseManager) {
        if (videoLimitContentTimeApiCall == null) {
            videoLimitContentTimeApiCall = new VideoLimitContentTimeApiCall(restApiController, databaseManager);
        }
        return videoLimitContentTimeApiCall;
    }


    /**
     * Passes studentId a second time, as the userId fallback.
     */
    public void getVideoLimitTime(final int contentId, String studentId, final long coaID) {
        getVideoLimitTime(contentId, studentId, coaID, studentId);
    }

    public void getVideoLimitTime(final int contentId, String studentId, final long coaID, String userId) {
        Map<String, Object> postDataMap = new HashMap<>();
        postDataMap.put("PartnerId", partnerid.PartnerID);
        postDataMap.put("StudentId", studentId);
        postDataMap.put("contentID", contentId);

        restApiController.postJson(CommonUtils.REST_API + "GetContentLimitDetailsByStudentID", postDataMap, new IResponsePostListener() {
            @Override
            public void onSuccessResponse(JSONObject response) {
                if (response != null) {
                    // Gson fills the model from the response JSON, but contentID and coaID come
                    // from this request's arguments, not from the reply.
                    VideoLimitModel videoLimitModel = new Gson().fromJson(response.toString(), VideoLimitModel.class);
                    videoLimitModel.contentID = contentId;
                    videoLimitModel.coaID = coaID;

                    VideoLimitModel videoLimitLocalLocal = null;
                    if (databaseManager != null && databaseManager.getMainDatabase() != null)
                        videoLimitLocalLocal = databaseManager.getMainDatabase().getVideoLimitDao().fetchAllVideoLimitBycoaID(coaID);

                    // When a row for the same coaID is stored locally, its timeDuration is applied
                    // to the server model through updateTime.
                    if (videoLimitLocalLocal != null)
                        videoLimitModel.updateTime(videoLimitLocalLocal.timeDuration);

                    // The first profile row's STUDENTID is preferred. userId is used instead when
                    // that ID is null, when there is no profile row, or when the lookup throws,
                    // which includes a null databaseManager or database.
                    try {
                        ArrayList<Profile_bd_bean> profileList = (ArrayList<Profile_bd_bean>) (databaseManager.getMainDatabase().profileDetailsDao()).fetchProfileData();
                        if (profileList != null && profileList.size() > 0) {
                            videoLimitModel.studentId = profileList.get(0).STUDENTID;
                            if (videoLimitModel.studentId == null) {
                                videoLimitModel.studentId = userId;
                            }
                            videoLimitModel.mobileNo = profileList.get(0).MobileNumber;
                        } else {
                            videoLimitModel.studentId = userId;
                        }
                    } catch (Exception ex) {
                        videoLimitModel.studentId = userId;
                    }

                    // Observers receive null and then the model, in that order. setValue has to
                    // run on the main thread.
                    videoLimitModelLiveData.setValue(null);
                    videoLimitModelLiveData.setValue(videoLimitModel);
                }
            }

            @Override
            public void onErrorResponse(String errorMessage) {
                // A failed request gives observers null, the same value they see first on success.
                videoLimitModelLiveData.setValue(null);
            }
        });
    }

    public void updateVideoLimitTime(final VideoLimitModel videoLimitModel, final String studentId) {
        // A null model, or one whose timeDuration is exactly 1, is neither stored nor sent.
        if (videoLimitModel == null || videoLimitModel.timeDuration == 1) return;

        // The local insert happens before the network call. An insert that conflicts with an
        // existing row leaves that row as it was; only the update after a successful reply
        // overwrites it.
        if (databaseManager != null)
            databaseManager.getMainDatabase().getVideoLimitDao().insertOnlySingleRecord(videoLimitModel);

        Map<String, Object> postDataMap = new HashMap<>();
        postDataMap.put("PartnerId", partnerid.PartnerID);
        postDataMap.put("StudentId", studentId);
        postDataMap.put("contentID", videoLimitModel.contentID);
        postDataMap.put("SessionId", videoLimitModel.sessionID);
        postDataMap.put("TimeDuration", videoLimitModel.timeDuration);
        postDataMap.put("ViewCount", videoLimitModel.viewedContentCount);


        restApiController.postJson(CommonUtils.REST_API + "UpdateContentLimitDetailsByStudentID", postDataMap, new IResponsePostListener() {
            @Override
            public void onSuccessResponse(JSONObject response) {
                if (response != null) {
                    // Status is read as a string with "0" as the default, so a missing field
                    // counts as failure. Only "1" rewrites the local row.
                    if (response.optString("Status", "0").equals("1")) {
                        if (databaseManager != null)
                            databaseManager.getMainDatabase().getVideoLimitDao().updateVideoLimitsRow(videoLimitModel);
                    }
                }
            }

            @Override
            public void onErrorResponse(String errorMessage) {

            }
        });
    }
}
