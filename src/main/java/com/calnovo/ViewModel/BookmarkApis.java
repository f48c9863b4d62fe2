/*
 * Posts bookmark requests to the BookMarksAndroid endpoint while a progress dialog is shown, and
 * passes the reply to a BookmarkListner. When requestType is the full endpoint URL, the post
 * carries student and test ids and the reply arrives as a JSON array through getArrayResponse. Any
 * other requestType also sends QuestionId, and the reply arrives as a JSON object through
 * getResponse. Every error path calls getResponse(null), and each of the four callbacks dismisses
 * the dialog after notifying the listener.
 */
package com.calnovo.ViewModel;

import android.app.ProgressDialog;
import android.content.Context;

import com.tech.restapi.IResponseListener;
import com.tech.restapi.IResponsePostListener;
import com.tech.restapi.RestApiController;
import com.zalvitec.prefrence.SessionManager;
import com.zalvitec.util.CommonUtils;
import com.zalvitec.util.partnerid;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class BookmarkApis {

    /**
     * testId must be a decimal integer string; Integer.parseInt throws before anything is posted
     * otherwise, and questionId is sent only in the second branch.
     */
    public void bookmarkQues(Context activity, String requestType, String testId, int questionId, final BookmarkListner bookmarkListner) {
        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        RestApiController restApiController = RestApiController.getInstance(activity);
        Map<String, Object> postParams = new HashMap<>();
        // The comparison is against the whole URL string, for example CommonUtils.REST_API +
        // "BookMarksAndroid", not against a short request name.
        if(requestType.equals(CommonUtils.REST_API+"BookMarksAndroid")) {
            postParams.put("RequestType", requestType);
            postParams.put("partnerId", partnerid.PartnerID);
            postParams.put("studentId", SessionManager.getInstance(activity).getStudentId());
            postParams.put("TestId", Integer.parseInt(testId));
            // IResponseListener receives a JSONArray, which is why this branch reports through
            // getArrayResponse.
            restApiController.postJson(CommonUtils.REST_API+"BookMarksAndroid", postParams, new IResponseListener() {
                @Override
                public void onSuccessResponse(JSONArray response) {
                    bookmarkListner.getArrayResponse(response);
                    progressDialog.dismiss();
                }
                @Override
                public void onErrorResponse(String error) {
                    // Errors in the array branch still go to getResponse(null), so a listener must
                    // handle null there even for list requests.
                    bookmarkListner.getResponse(null);
                    progressDialog.dismiss();
                }
            });
        } else {
            // Any requestType other than the endpoint URL is posted unchanged as RequestType,
            // together with the question id.
            postParams.put("RequestType", requestType);
            postParams.put("partnerId", partnerid.PartnerID);
            postParams.put("studentId", SessionManager.getInstance(activity).getStudentId());
            postParams.put("QuestionId", questionId);
            postParams.put("TestId", Integer.parseInt(testId));
            restApiController.postJson(CommonUtils.REST_API+"BookMarksAndroid", postParams, new IResponsePostListener() {
                @Override
                public void onSuccessResponse(JSONObject response) {
                    bookmarkListner.getResponse(response);
                    progressDialog.dismiss();
                }
                @Override
                public void onErrorResponse(String error) {
                    bookmarkListner.getResponse(null);
                    progressDialog.dismiss();
                }
            });
        }


    }
}
