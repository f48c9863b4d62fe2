/*
 * Supplies the assignment screen's test list through one live data fed from two sources:
 * FetchTestList reads every cached test from the Room database, and onRefresh posts a request for
 * the product's tests. A successful reply is parsed with Gson from the first element's "TestList"
 * array and posted to the live data. It is also stored in the background, replacing that product's
 * cached rows. An empty reply, a "No data found" message, a parse error or a request error all set
 * the live data to null. getAssignmentData has to run before FetchTestList or onRefresh, because
 * it creates the live data and fetches the database reference.
 */
package com.assignment;

import android.os.AsyncTask;

import androidx.lifecycle.MutableLiveData;

import com.base.viewmodel.ParentViewModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tech.restapi.IResponseListener;
import com.tech.restapi.RestApiController;
import com.zalvitec.Activity.MainApplication;
import com.zalvitec.RoomDatabase.MainDatabase;
import com.zalvitec.util.CommonUtils;
import com.zalvitec.util.partnerid;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyAssignmentViewModel extends ParentViewModel {

    private MutableLiveData<ArrayList<TestPackageProductWiseBean>> assignmentData;
    private int productId;
    private MainDatabase mainDatabase;

    MutableLiveData<ArrayList<TestPackageProductWiseBean>> getAssignmentData() {
        mainDatabase = MainApplication.getInstance().getMainDatabase();
        if (assignmentData == null) {
            assignmentData = new MutableLiveData<>();
        }

        return assignmentData;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    private void getTestList(int productId) {
        RestApiController restApiController = MainApplication.getInstance().getRestApiController();
        String StudentId = MainApplication.getInstance().getSessionManager().getStudentId();
        // The request asks for page 1 with a page size of 1000, for the product id given by
        // setProductId.
        HashMap hashmap = new HashMap<>();
        hashmap.put("studentid", StudentId);
        hashmap.put("PID", partnerid.PartnerID);
        hashmap.put("PageNo", 1);
        hashmap.put("PageSize", 1000);
        hashmap.put("ProductID", productId);
        restApiController.postJson(CommonUtils.REST_API + "GetTestAndPackageStructure", hashmap, new IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray jsonArray) {

                try {
                    if (jsonArray.length() > 0) {
                        // This inner try means a first element that cannot be read as a message is
                        // ignored, and parsing moves on to the TestList array.
                        try {
                            JSONObject message = jsonArray.getJSONObject(0);
                            if (message.has("Message") && message.getString("Message").equalsIgnoreCase("No data found")) {
                                assignmentData.setValue(null);
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (jsonArray.length() > 0) {
                            JSONArray array = jsonArray.getJSONObject(0).getJSONArray("TestList");
                            Gson gson = new Gson();
                            // Gson turns a Collection type into an ArrayList, which is what makes
                            // the assignment below valid.
                            Type type = new TypeToken<Collection<TestPackageProductWiseBean>>() {
                            }.getType();
                            ArrayList<TestPackageProductWiseBean> testList = gson.fromJson(array.toString(), type);
                            // The database write runs in the background while the parsed list is
                            // posted right away, so the screen does not wait for the save.
                            new SaveTestListInDB(testList).execute();

                            assignmentData.postValue(testList);
                        }
                    } else {
                        assignmentData.setValue(null);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    assignmentData.setValue(null);
                }
            }

            @Override
            public void onErrorResponse(String errorMessage) {
                assignmentData.setValue(null);
            }
        });
    }

    public void onRefresh() {
        getTestList(productId);
    }

    class FetchTestList extends AsyncTask<Void, Void, List<TestPackageProductWiseBean>> {
        @Override
        protected List<TestPackageProductWiseBean> doInBackground(Void... voids) {
            // Every cached test is returned, not only this product's, and the fragment then
            // filters by package id.
            return mainDatabase.testPackageProductWiseDAO().fetchAllTestList();
        }

        @Override
        protected void onPostExecute(List<TestPackageProductWiseBean> testList) {
            super.onPostExecute(testList);
            assignmentData.postValue((ArrayList<TestPackageProductWiseBean>) testList);
        }
    }

    private class SaveTestListInDB extends AsyncTask<Void, Void, Void> {
        /**
         * Only the references are copied. The beans are the same objects as in the posted list, so
         * setting productID below changes those too.
         */
        private final ArrayList<TestPackageProductWiseBean> tempArrayList = new ArrayList<>();

        SaveTestListInDB(ArrayList<TestPackageProductWiseBean> testArrayList) {
            tempArrayList.addAll(testArrayList);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // The old rows for the product are deleted, then the new batch is inserted with
            // productID set. The next save for the same product can therefore find and delete
            // them.
            mainDatabase.testPackageProductWiseDAO().deleteTestListByProductId(productId);
            for (TestPackageProductWiseBean testPackageProductWiseBean : tempArrayList) {
                testPackageProductWiseBean.productID = productId;
            }
            mainDatabase.testPackageProductWiseDAO().insertMultipleListRecord(tempArrayList);
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);
        }
    }
}
