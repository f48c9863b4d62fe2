/*
 * Loads the previous-event list for the standalone previous-events screen and publishes it through
 * one lazily created LiveData. On failure or a server no-data message, it publishes null instead.
 */
package com.renlerel;

import androidx.lifecycle.MutableLiveData;

import com.base.viewmodel.ParentViewModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tech.restapi.IResponseListener;
import com.tech.restapi.RestApiController;
import com.zalvitec.Activity.MainApplication;
import com.zalvitec.util.CommonUtils;
import com.zalvitec.util.partnerid;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * View model for a screen listing previous events only. Its handling matches
 * RenleRelViewModel.getPreviousVideoList.
 */
public class PreviousClassesViewModel extends ParentViewModel {



    private MutableLiveData<ArrayList<LiveEventBean>>      eventList;

    /**
     * Created on first call. It must exist by the time a response arrives, because the listener
     * writes to this field directly, which is why the screen observes it before calling
     * getVideoList.
     */
    MutableLiveData<ArrayList<LiveEventBean>> getEventList() {
        if (eventList == null) {
            eventList = new MutableLiveData<ArrayList<LiveEventBean>>();
        }
        return eventList;
    }

    public void getVideoList() {

        RestApiController restApiController = MainApplication.getInstance().getRestApiController();
        String StudentId = MainApplication.getInstance().getSessionManager().getStudentId();
        HashMap<String, Object> postData = new HashMap<String, Object>();
        postData.put("StudentId", StudentId);
        postData.put("partnerId", partnerid.PartnerID);
        postData.put("PageNumber", 1);
        // Requests page 1 with a page size of 1000, so one call covers up to 1000 events.
        postData.put("PageSize", 1000);

        IResponseListener listResponse = new IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray response) {
                try {
                    // An empty array publishes nothing, so the observer is not notified and its
                    // spinner stays visible.
                    if (response.length() > 0) {
                        try {
                            JSONObject json = response.getJSONObject(0);
                            // A no-data reply arrives as a first element whose Message matches No
                            // data found, ignoring case, and publishes null. If that element can't
                            // be read as an object, the error is printed and parsing continues.
                            if (json.has("Message")) {
                                String message = json.getString("Message");
                                if (message.equalsIgnoreCase("No data found")) {
                                    eventList.setValue(null);
                                    return;
                                }
                            }
                        } catch (
                                Exception e)
                        {
                            e.printStackTrace();
                        }

                        if (response.length() > 0) {
                            Gson gson = new Gson();
                            Type listType = new TypeToken<Collection<LiveEventBean>>() {
                            }.getType();
                            // postValue hands the parsed list to the main thread, whereas the null
                            // paths use setValue and notify at once.
                            eventList.postValue(gson.fromJson(response.toString(), listType));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any parse failure publishes null, which the screen shows as no data.
                    eventList.setValue(null);
                }
            }

            @Override
            public void onErrorResponse(String errorMsg) {
                eventList.setValue(null);
            }
        };
        restApiController.postJson(CommonUtils.REST_API + "GetPreviousEventlist", postData,listResponse);
    }



}
