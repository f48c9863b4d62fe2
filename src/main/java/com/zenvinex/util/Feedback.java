/*
 * Posts one feedback record as JSON to the "InsertFeedBackDetail" endpoint and reports progress to
 * the caller through OnSuccessSubmit step codes. The request map carries the partner id, the
 * student, the page type, the text, the subject and ten integer question scores. Step 2 goes out
 * before the request. Step 3 follows when any reply or error arrives, and step 1 tells the caller
 * it may close. Every outcome also shows a centered toast.
 */
package com.zenvinex.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import com.tech.restapi.IResponsePostListener;
import com.tech.restapi.RestApiController;
import com.zalvitec.util.CommonUtils;
import com.zalvitec.util.partnerid;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class Feedback {
    /**
     * Receives progress codes from sendFeedBackToServer: 2 means the request is about to go out, 3
     * means a reply or error came back, and 1 means the caller may close; response is only ever ""
     * or null.
     */
    public interface OnSuccessSubmit {
        public void OnSuccessSubmit(String response, int step);
    }

    public void sendFeedBackToServer(final Context context, String student_Id, String PageType, String Des, String SubjectName, int Ques1, int Ques2, int Ques3, int Ques4, int Ques5, int Ques6, int Ques7, int Ques8, int Ques9, int Ques10, final OnSuccessSubmit onSuccessSubmit) {
        String url = CommonUtils.REST_API + "InsertFeedBackDetail";
        RestApiController controller = RestApiController.getInstance(context);
        // Each key becomes a field of the posted JSON body; the ten question scores go as ints,
        // and AskMeActivity passes zero for all of them.
        Map<String, Object> postData = new HashMap<>();
        postData.put("partnerid", partnerid.PartnerID);
        postData.put("StudentId", student_Id);
        postData.put("PageType", PageType);
        postData.put("Description", Des);
        postData.put("SubjectName", SubjectName);
        postData.put("Ques1", Ques1);
        postData.put("Ques2", Ques2);
        postData.put("Ques3", Ques3);
        postData.put("Ques4", Ques4);
        postData.put("Ques5", Ques5);
        postData.put("Ques6", Ques6);
        postData.put("Ques7", Ques7);
        postData.put("Ques8", Ques8);
        postData.put("Ques9", Ques9);
        postData.put("Ques10", Ques10);

        // Sent before postJson so the caller can open its progress dialog before any reply can
        // arrive.
        onSuccessSubmit.OnSuccessSubmit("", 2);

        controller.postJson(url, postData, new IResponsePostListener() {
            @Override
            public void onSuccessResponse(JSONObject result) {
                // Step 3 comes first in both listeners so the caller's progress indicator closes
                // before any toast or step 1.
                onSuccessSubmit.OnSuccessSubmit("", 3);

                try {

                    String status = result.optString("Status");
                    String message = result.optString("Message");
                    // Step 1 is sent only when Status is "1"; any other status leaves the caller
                    // open and shows the failure message.
                    if (status.equalsIgnoreCase("1")) {

                        onSuccessSubmit.OnSuccessSubmit("", 1);
                        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    } else {
                        // optString yields "" for a missing Message, so the generic text stands
                        // in; e.g. {"Status":"0"} shows the fallback.
                        Toast toast = Toast.makeText(context, message.isEmpty() ? "Something went wrong ! Please Try again" : message, Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }

                } catch (Exception e) {
                    Toast toast = Toast.makeText(context, "Something went wrong ! Please Try again", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    // Reported with a null response after the toast, so a parse or display failure
                    // still releases the caller.
                    onSuccessSubmit.OnSuccessSubmit(null, 1);
                }

            }

            @Override
            public void onErrorResponse(String result) {
                onSuccessSubmit.OnSuccessSubmit("", 3);
                Toast toast = Toast.makeText(context, "Something went wrong ! Please Try again", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                // Transport failures end the same way as a caught exception: step 3, generic
                // toast, then step 1 with null.
                onSuccessSubmit.OnSuccessSubmit(null, 1);
            }
        });

    }
}
