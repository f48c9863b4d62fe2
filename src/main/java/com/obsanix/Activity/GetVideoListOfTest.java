/*
 * Fetches a test's video list from the REST endpoint and hands it to a VideoCallback, while
 * replacing the locally stored video table with that list. Building the object starts the request,
 * so the caller needs no other call. The callback gets null for an error response, a "Message"
 * marker object, an empty array or a parse failure, and gets the parsed list otherwise. The
 * callback runs before the background database write, so code that reads the table straight after
 * the callback may still see the old rows.
 */
package com.obsanix.Activity;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obsanix.Bean.QuestionVideolist;
import com.obsanix.VideoCallback;
import com.tech.restapi.IResponseListener;
import com.tech.restapi.RestApiController;
import com.zalvitec.RoomDatabase.MainDatabase;
import com.zalvitec.prefrence.DatabaseManager;
import com.zalvitec.util.CommonUtils;
import com.zalvitec.util.partnerid;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetVideoListOfTest {

    /**
     * Held weakly so the pending request does not keep the activity alive; get() returns null once
     * it has been collected.
     */
    private final WeakReference<Activity> weakActivity;
    private final String testId;
    private final VideoCallback videoCallback;

    public GetVideoListOfTest(Activity activity, String testId, VideoCallback videoCallback) {
        this.testId = testId;
        this.weakActivity = new WeakReference<>(activity);
        this.videoCallback = videoCallback;
        // The request starts here, so every new instance sends a fresh POST.
        getVideoList();
    }

    private void getVideoList() {
        RestApiController restApiController = RestApiController.getInstance(weakActivity.get());
        HashMap<String, String> queryParams = new HashMap<String, String>();
        queryParams.put("PartnerId", partnerid.PartnerID);
        queryParams.put("TestID", testId);
        restApiController.postJson(CommonUtils.REST_API + "GetVideoListOfTest", queryParams, new IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray response) {
                // A null response ends here without any callback, unlike the other failure paths.
                if (response != null) {
                    try {
                        // An empty array throws here and lands in the catch, which passes null to
                        // the callback. The server marks "no videos" with a leading object that
                        // has a "Message" key.
                        JSONObject jsonObject = response.getJSONObject(0);
                        if (jsonObject.has("Message")) {
                            videoCallback.setlist(null);
                        } else {
                            Type listType = new TypeToken<List<QuestionVideolist>>() {
                            }.getType();
                            List<QuestionVideolist> questionVideoLists = new Gson().fromJson(response.toString(), listType);
                            // The InsertData constructor already delivers the list to the callback
                            // on this thread; execute() only schedules the database write.
                            new InsertData(questionVideoLists).execute();

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        videoCallback.setlist(null);
                    }
                }
            }

            @Override
            public void onErrorResponse(String errorNo) {
                videoCallback.setlist(null);

            }
        });
    }

    private class InsertData extends AsyncTask<Void, Void, Void> {

        private final List<QuestionVideolist> questionVideoLists;


        InsertData(List<QuestionVideolist> questionVideoLists) {
            this.questionVideoLists = questionVideoLists;
            // Runs on the constructing thread, before doInBackground, so the UI gets the list
            // without waiting for Room.
            videoCallback.setlist(this.questionVideoLists);

        }

        @Override
        protected Void doInBackground(Void... voids) {
            MainDatabase mainDatabase = DatabaseManager.getInstance((Context) weakActivity.get()).getMainDatabase();
            // Delete then insert replaces the table wholesale. Without the delete, rows from
            // earlier tests would stay next to the new ones.
            mainDatabase.questionVideoDao().deleteVideoTable();
            mainDatabase.questionVideoDao().insertMultipleListRecord(questionVideoLists);
            return null;
        }
    }
}
