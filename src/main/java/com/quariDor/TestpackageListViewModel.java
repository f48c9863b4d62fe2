/*
 * Loads the tests of one package from the REST service and publishes the parsed TestResultModel
 * through a single LiveData; a parse failure or an error response publishes null. getLocalTestList
 * and onRefresh both trigger getTestList, and observers of the returned LiveData receive each
 * result.
 */
package com.quariDor;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.tech.restapi.IResponsePostListener;
import com.tech.restapi.RestApiController;
import com.velvoto.Bean.TestResultModel;
import com.zalvitec.util.CommonUtils;
import com.zalvitec.util.partnerid;

import org.json.JSONObject;

public class TestpackageListViewModel extends AndroidViewModel {

    /**
     * Created in the constructor and reused for every request, so each fetch updates the same
     * observers.
     */
    private MutableLiveData<TestResultModel> testResultListMutableLiveData;


    public TestpackageListViewModel(@NonNull Application application) {
        super(application);
        testResultListMutableLiveData = new MutableLiveData<>();
    }


    /**
     * The null check only matters if the field is cleared,
     * because the constructor always sets it.
     */
    public MutableLiveData<TestResultModel> getLocalTestList(int packageId) {
        if (testResultListMutableLiveData == null) {
            testResultListMutableLiveData = new MutableLiveData<>();
        }
        // The request is sent before the LiveData is returned; its result arrives later through
        // setValue.
        getTestList(true,packageId);
        return testResultListMutableLiveData;
    }


    public void getTestList(boolean longLoader,int packageId) {
        RestApiController restApiController = RestApiController.getInstance(getApplication());
        // SharedPrefs
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getApplication());
        // Get StudentId
        String studentId = sharedPrefs.getString("studentId", null);
        // Builds the query: student s1 and package 7 give ?StudentId=s1, then the partner id, then
        // &TestPackageId=7. Values are appended without encoding, and a missing student id appends
        // the text null.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("?");
        stringBuilder.append("StudentId").append("=")
                .append(studentId).append("&")
                .append("PartnerId").append("=")
                .append(partnerid.PartnerID);
        stringBuilder.append("&")
                .append("TestPackageId").append("=")
                .append(packageId);
                 restApiController.getIsLoaderShow(getApplication(),false, CommonUtils.REST_API + "GetTestdetailbyTestpackageIdForAndroidNew" + stringBuilder.toString(), new IResponsePostListener() {
            @Override
            public void onSuccessResponse(JSONObject response) {

                try {
                    Gson gson = new Gson();
                    // Any parsing exception is caught and turned into a null value, so observers
                    // still get a result.
                    TestResultModel resultModel = gson.fromJson(response.toString(), TestResultModel.class);
                    testResultListMutableLiveData.setValue(resultModel);

                }catch (Exception e){
                    e.printStackTrace();
                    testResultListMutableLiveData.setValue(null);
                }



            }

            @Override
            public void onErrorResponse(String result) {
                // Errors publish null, the same signal as a parse failure.
                testResultListMutableLiveData.setValue(null);
            }
        });
    }

    /**
     * Refreshes by repeating the same request.
     */
    public void onRefresh(int packageId) {
        getTestList(true,packageId);
    }


}
