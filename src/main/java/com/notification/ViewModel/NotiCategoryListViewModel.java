/*
 * Fetches the partner's notification categories and publishes them through notiCategoryList. An
 * empty list means the server answered "No Record Found", null means the request failed, and any
 * other answer is the whole array parsed by Gson.
 */
package com.notification.ViewModel;

import androidx.lifecycle.MutableLiveData;

import com.base.viewmodel.ParentViewModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.notification.Activity.dummy.DummyContent;
import com.tech.restapi.IResponseListener;
import com.tech.restapi.RestApiController;
import com.zalvitec.Activity.MainApplication;
import com.zalvitec.util.CommonUtils;
import com.zalvitec.util.partnerid;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

public class NotiCategoryListViewModel extends ParentViewModel {
    public MutableLiveData<ArrayList<DummyContent>> notiCategoryList = new MutableLiveData<>();

    public void getAllNotification() {
        RestApiController restApiController = MainApplication.getInstance().getRestApiController();
        Map postData = new HashMap<>();
        postData.put("partnerid", partnerid.PartnerID);
        restApiController.postJson(CommonUtils.REST_API + "NotificationTypeList", postData, new IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray jsonArray) {
                try {
                    // Only the first element is checked; if the array is empty or has no Message
                    // key, the exception is printed and the array is parsed as categories instead.
                    if (jsonArray.getJSONObject(0).getString("Message").equalsIgnoreCase("No Record Found")) {
                        notiCategoryList.setValue(new ArrayList<>());
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Gson gson = new Gson();
                Type listType = new TypeToken<Collection<DummyContent>>() {
                }.getType();
                notiCategoryList.setValue(gson.fromJson(jsonArray.toString(), listType));
            }

            @Override
            public void onErrorResponse(String error) {
                // Null rather than an empty list, so observers can tell a failed request from an
                // answer with no records.
                notiCategoryList.setValue(null);
            }
        });
    }
}
