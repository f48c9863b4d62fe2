/*
 * Backs the live-events screen with three server calls. Two fetch the upcoming and previous event
 * lists, each posted with the student id and partner id and published through its own lazily
 * created LiveData. The third, checkCurrentDateTime, compares the server's current time with an
 * event's start and end and publishes the result in isReadyForLive. The list getters must have
 * been called by the time a response arrives, since the response handlers write to those fields
 * directly.
 */
package com.renlerel;

import androidx.lifecycle.MutableLiveData;

import com.base.viewmodel.ParentViewModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tech.restapi.IResponseListener;
import com.tech.restapi.IResponsePostListener;
import com.tech.restapi.RestApiController;
import com.zalvitec.Activity.MainApplication;
import com.zalvitec.util.CommonUtils;
import com.zalvitec.util.partnerid;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class RenleRelViewModel extends ParentViewModel {



    private MutableLiveData<ArrayList<LiveEventBean>>      eventList;
    private MutableLiveData<ArrayList<LiveEventBean>>      previous_videListMutableLiveData;
    /**
     * Created eagerly, unlike the list LiveData, so the fragment can observe it directly as a
     * field.
     */
    public MutableLiveData<Boolean> isReadyForLive = new MutableLiveData<>();

    /**
     * Created on first call and then reused, so every caller shares one instance.
     */
    MutableLiveData<ArrayList<LiveEventBean>> getPreviousVideoListMutableLiveData() {
        if (previous_videListMutableLiveData == null) {
            previous_videListMutableLiveData = new MutableLiveData<ArrayList<LiveEventBean>>();
        }
        return previous_videListMutableLiveData;
    }

    MutableLiveData<ArrayList<LiveEventBean>> getEventList() {
        if (eventList == null) {
            eventList = new MutableLiveData<ArrayList<LiveEventBean>>();
        }
        return eventList;
    }

    /**
     * Fetches the previous-event list from GetPreviousEventlist and publishes it through
     * previous_videListMutableLiveData.
     */
    public void getPreviousVideoList() {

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
                    // An empty array publishes no value, leaving the observer's spinner visible.
                    if (response.length() > 0) {
                        try {
                            JSONObject json = response.getJSONObject(0);
                            // A no-data reply arrives as a first element with a Message field; the
                            // match ignores case and publishes null.
                            if (json.has("Message")) {
                                String message = json.getString("Message");
                                if (message.equalsIgnoreCase("No data found")) {
                                    previous_videListMutableLiveData.setValue(null);
                                    return;
                                }
                            }
                        } catch (
                                Exception e)
                        {
                            // A first element that is not an object only logs here; the whole
                            // array is still handed to Gson below.
                            e.printStackTrace();
                        }

                        if (response.length() > 0) {
                            Gson gson = new Gson();
                            // Gson builds an ArrayList for a Collection type, which the posted
                            // ArrayList value relies on. JSON keys are matched to LiveEventBean field
                            // names exactly.
                            Type listType = new TypeToken<Collection<LiveEventBean>>() {
                            }.getType();
                            previous_videListMutableLiveData.postValue(gson.fromJson(response.toString(), listType));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any parsing failure publishes null, which the screen shows as no data.
                    previous_videListMutableLiveData.setValue(null);
                }
            }

            @Override
            public void onErrorResponse(String errorMsg) {
                // A failed request also publishes null, so observers cannot tell an error from an
                // empty result.
                previous_videListMutableLiveData.setValue(null);
            }
        };
        restApiController.postJson(CommonUtils.REST_API + "GetPreviousEventlist", postData,listResponse);
    }


    /**
     * Uses the same request and response handling as getPreviousVideoList, but calls
     * GetUpcommingEventlist and publishes into eventList.
     */
    public void getVideoList() {

        RestApiController restApiController = MainApplication.getInstance().getRestApiController();
        String StudentId = MainApplication.getInstance().getSessionManager().getStudentId();
        HashMap<String, Object> postData = new HashMap<String, Object>();
        postData.put("StudentId", StudentId);
        postData.put("partnerId", partnerid.PartnerID);
        postData.put("PageNumber", 1);
        postData.put("PageSize", 1000);

        IResponseListener listResponse = new IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray response) {
                try {
                    if (response.length() > 0) {
                        try {
                            JSONObject json = response.getJSONObject(0);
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
                            // postValue queues the list for the main thread, whereas the null
                            // paths use setValue and notify at once.
                            eventList.postValue(gson.fromJson(response.toString(), listType));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    eventList.setValue(null);
                }
            }

            @Override
            public void onErrorResponse(String errorMsg) {
                eventList.setValue(null);
            }
        };

        restApiController.postJson(CommonUtils.REST_API + "GetUpcommingEventlist", postData, listResponse);
    }

    /**
     * Asks the server for its current time and publishes whether it falls between StartDate and
     * EndDate, with both bounds inclusive.
     */
    public void checkCurrentDateTime(String StartDate,String EndDate){

        RestApiController restApiController = MainApplication.getInstance().getRestApiController();

        IResponsePostListener serviceListResponse = new IResponsePostListener() {

            @Override
            public void onSuccessResponse(JSONObject response) {
                String currentDate = "";
                String formateCurrentDate = "";
                String formateStartDate = "";
                String formateEndDate = "";
                currentDate = response.optString("dateTime");

                // Everything from the first dot on, such as fractional seconds, is dropped so the
                // remainder fits the yyyy-MM-dd'T'HH:mm:ss pattern; without a dot the string is
                // used whole.
                if(currentDate.contains(".")) {
                    String[] array = currentDate.split("\\.");
                    formateCurrentDate = CommonUtils.getDate(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US), array[0]);
                }else{
                    formateCurrentDate = CommonUtils.getDate(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US), currentDate);


                }
                // Start and end strings get the same dot trimming as the server time.
                if(StartDate.contains(".")) {
                    String[] array = StartDate.split("\\.");
                    formateStartDate = CommonUtils.getDate(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US), array[0]);
                }else{

                    formateStartDate = CommonUtils.getDate(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US), StartDate);
                }
                if(EndDate.contains(".")) {
                    String[] array1 = EndDate.split("\\.");
                    formateEndDate = CommonUtils.getDate(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US), array1[0]);
                }else {
                    formateEndDate = CommonUtils.getDate(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US), EndDate);
                }
                // CommonUtils.getDate's result is read as a millisecond count; a result that is
                // not a whole number sets the Calendar to null.
                Calendar startTime = Calendar.getInstance();
                try{
                    startTime.setTimeInMillis(Long.parseLong(formateStartDate));
                }catch (Exception e){
                    startTime = null;
                }

                Calendar stopTime = Calendar.getInstance();
                try {
                    stopTime.setTimeInMillis(Long.parseLong(formateEndDate));
                }catch (Exception e){
                    stopTime = null;
                }
                Calendar currentTime = Calendar.getInstance();
                try {
                    currentTime.setTimeInMillis(Long.parseLong(formateCurrentDate));
                }catch (Exception e){
                    currentTime = null;
                }
                // a time that could not be parsed counts as 0
                long startVal = 0,stopVal = 0,currentVal = 0;
                try {
                    startVal = startTime.getTimeInMillis();
                }catch (Exception e){

                }
                try {
                    stopVal = stopTime.getTimeInMillis();
                }catch (Exception e){

                }
                try {
                    currentVal = currentTime.getTimeInMillis();
                }catch (Exception e){

                }
                // Both bounds are inclusive: with start 1000 and stop 2000, a current value of
                // 1000 or 2000 gives true and 2001 gives false. If all three fail to parse, 0 lies
                // within 0 to 0 and the result is true.
                if(currentVal >= startVal && currentVal <= stopVal){
                    isReadyForLive.setValue(true);
                }else{
                    isReadyForLive.setValue(false);
                }

            }

            @Override
            public void onErrorResponse(String errorMsg) {
                // A failed request publishes null, which the fragment reports as a server time
                // error.
                isReadyForLive.setValue(null);
            }
        };
        restApiController.getJSON(CommonUtils.REST_API + "GetCurrentDateTime", serviceListResponse);
    }



}
