/*
 * Registers the student's FCM key with the REST backend until the session store records success.
 * register skips the request when SessionManager already reports the FCM status as set.
 * insertStudentFCMRel sends a GET whose result arrives later through a callback. The callback sets
 * the flag when any returned object's Message contains "successfully", ignoring case.
 */
package com.zalvitec.gcm;

import android.content.Context;

import com.tech.restapi.IResponseListener;
import com.tech.restapi.RestApiController;
import com.zalvitec.prefrence.SessionManager;
import com.zalvitec.util.CommonUtils;

import java.util.Random;

import org.json.JSONArray;

public final class ServerUtilities {

    private static final int MAX_ATTEMPTS = 5;

    private static final int BACKOFF_MILLI_SECONDS = 2000;

    private static final Random random = new Random();
    private static SessionManager sessionManager;

    public static void register(final Context context, String studentId, String authKey) {

        sessionManager = new SessionManager(context);

        // The backoff falls between 2000 and 2999 ms. It is only slept when the call throws
        // synchronously, and the request is not retried afterwards.
        long backoff = BACKOFF_MILLI_SECONDS + random.nextInt(1000);
        try {
            if (!sessionManager.getFcmStatus()) {
                insertStudentFCMRel(context, studentId, authKey);
            }
        } catch (Exception e) {
            e.printStackTrace();

            // and backoff:
            try {
                Thread.sleep(backoff);
            } catch (InterruptedException e1) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public static void insertStudentFCMRel(final Context context, String studentId, String authKey) {
        final RestApiController restApiController = RestApiController.getInstance(context);
        String param = "?FCMAuthorizationKey=" + authKey + "&StudentId=" + studentId + "&ReqFrom=1";
        restApiController.get(CommonUtils.REST_API + "StudentFCMAuthentication" + param, new IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray jsonArray) {
                try {
                    for (int index = 0; index < jsonArray.length(); index++) {
                        // If any object lacks a Message, getString throws and the catch ends the
                        // whole loop.
                        if (jsonArray.getJSONObject(index).getString("Message").toLowerCase().contains("successfully")) {
                            sessionManager = new SessionManager(context);
                            sessionManager.setFcmStatus(true);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(String error) {

            }
        });
    }
}
