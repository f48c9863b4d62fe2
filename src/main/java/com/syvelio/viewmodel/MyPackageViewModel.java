/*
 * Keeps the student's package list available through LiveData. It reads the list from the local
 * Room tables first, then refreshes it from the REST service when the device is online.
 * fetchPackageData reads the cached packages in the background; when that finishes it either
 * publishes them or raises the loader flag, and then calls getAllPackageList. A successful network
 * reply is parsed with Gson and handed to SavePackageListInDB, which replaces both cached tables
 * and only afterwards publishes the new list. Every database path uses mainDatabase, which only
 * getPackageIdsLiveData assigns, so that getter has to be called first.
 */
package com.syvelio.viewmodel;

import android.os.AsyncTask;

import androidx.lifecycle.MutableLiveData;

import com.base.viewmodel.ParentViewModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syvelio.model.MyPackageModel;
import com.syvelio.model.ProductDetail;
import com.tech.restapi.IResponseListener;
import com.tech.restapi.RestApiController;
import com.zalvitec.Activity.MainApplication;
import com.zalvitec.RoomDatabase.MainDatabase;
import com.zalvitec.util.CommonUtils;
import com.zalvitec.util.partnerid;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyPackageViewModel extends ParentViewModel {

    /**
     * Master list of packages. It is set from the cache or from a saved network reply, or set to
     * null when the server reports no data or the request fails.
     */
    public MutableLiveData<ArrayList<MyPackageModel>> packageIdsLiveData = new MutableLiveData<>();
    /**
     * Result of the last filterData call kept apart from the master list, so the full list stays
     * intact for the next query.
     */
    public MutableLiveData<ArrayList<MyPackageModel>> filterListLiveData = new MutableLiveData<>();

    /**
     * Set to true only when the cache is empty when loading starts; nothing in this class sets it
     * back to false.
     */
    public MutableLiveData<Boolean> shouldShowLoader = new MutableLiveData<>();

    private MainDatabase mainDatabase;

    /**
     * Besides returning the LiveData, this is the only place mainDatabase is assigned, so it must
     * run before any method that touches the database.
     */
    public MutableLiveData<ArrayList<MyPackageModel>> getPackageIdsLiveData() {
        mainDatabase = MainApplication.getInstance().getMainDatabase();
        return packageIdsLiveData;
    }

    public void fetchPackageData() {
        new FetchPackageList().execute();
    }

    /**
     * Builds a new list of the packages whose name passes the inherited filter check against
     * title; with no master list yet it leaves filterListLiveData unchanged.
     */
    public void filterData(String title) {
        if (packageIdsLiveData.getValue() == null) return;

        ArrayList<MyPackageModel> tempList = new ArrayList<>();
        for (MyPackageModel item : packageIdsLiveData.getValue()) {
            if (filter(item.getName(), title)) {
                tempList.add(item);
            }
        }

        filterListLiveData.setValue(tempList);
    }

    public void fetchPackageFreeOrPaid() {
        // Reads the cache on the calling thread and publishes it straight away, with no network
        // refresh, unlike fetchPackageData.
        packageIdsLiveData.setValue((ArrayList<MyPackageModel>) fetchCachedPackages());
    }

    /** The stored packages, each with its products read back by package from their own table. */
    private List<MyPackageModel> fetchCachedPackages() {
        List<MyPackageModel> packageList = mainDatabase.myPackageDao().fetchAllPackage();
        for (MyPackageModel item : packageList) {
            // SavePackageListInDB stamps the package ID on each product before inserting it, which
            // is what lets this per-package lookup find them again.
            item.productDetails = new ArrayList<>(mainDatabase.myProductDao().fetchAllProductsByPackage(item.getPackageID()));
        }
        return packageList;
    }

    private class FetchPackageList extends AsyncTask<Void, Void, List<MyPackageModel>> {

        @Override
        protected List<MyPackageModel> doInBackground(Void... params) {
            return fetchCachedPackages();
        }

        @Override
        protected void onPostExecute(List<MyPackageModel> packageList) {
            super.onPostExecute(packageList);
            // An empty cache raises the loader flag instead of publishing an empty list; a
            // non-empty cache is shown at once and may then be replaced by the refresh below.
            if (packageList.size() < 1) {
                shouldShowLoader.setValue(true);
            } else {
                packageIdsLiveData.setValue((ArrayList<MyPackageModel>) packageList);
            }

            // The refresh runs whether or not cached data was found, so cached data is shown first
            // and then replaced; offline, the cached list is all that is shown.
            if (MainApplication.getInstance().getConnectionStatus().isOnline()) {
                getAllPackageList();
            }

        }
    }

    /**
     * Sends one request for page 1 with page size 1000 for the current student ID and partner ID;
     * no further pages are requested.
     */
    public void getAllPackageList() {
        RestApiController restApiController = MainApplication.getInstance().getRestApiController();

        String strStudentID = MainApplication.getInstance().getSessionManager().getStudentId();

        Map<String, Object> reqMap = new HashMap<>();
        reqMap.put("PID", partnerid.PartnerID);
        reqMap.put("studentid", strStudentID);
        reqMap.put("PageNo", 1);
        reqMap.put("PageSize", 1000);

        restApiController.postJson(CommonUtils.REST_API + "GetPackagesByStudentID", reqMap, new IResponseListener() {

            @Override
            public void onSuccessResponse(JSONArray response) {
                try {
                    // An empty array leaves every LiveData untouched, so whatever the cache
                    // produced stays in place.
                    if (response.length() > 0) {
                        try {
                            JSONObject jsonObject = response.getJSONObject(0);
                            // An empty result comes back as an array whose first object has a
                            // Message of No data found, compared ignoring case. A failure while
                            // reading it is only logged, and the array is then parsed as package
                            // data.
                            if (jsonObject.has("Message")) { //Message key is available
                                String val = jsonObject.getString("Message");
                                if (val.equalsIgnoreCase("No data found")) { //No data found
                                    packageIdsLiveData.setValue(null);
                                    return;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        Gson gson = new Gson();
                        Type listType = new TypeToken<ArrayList<MyPackageModel>>() {
                        }.getType();
                        // Publishing is deferred to SavePackageListInDB.onPostExecute, so
                        // observers see the new list only after both tables have been replaced.
                        new SavePackageListInDB(gson.fromJson(response.toString(), listType)).execute();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any failure here, including a Gson parse error, clears the list to null
                    // rather than keeping the cached one.
                    packageIdsLiveData.setValue(null);
                }
            }

            @Override
            public void onErrorResponse(String error) {
                packageIdsLiveData.setValue(null);
            }
        });

    }

    private class SavePackageListInDB extends AsyncTask<Void, Void, Void> {
        /**
         * Filled by copying in the constructor, so later changes to the passed-in list itself do
         * not alter what is saved and published.
         */
        private final ArrayList<MyPackageModel> packageModels = new ArrayList<>();

        SavePackageListInDB(ArrayList<MyPackageModel> packageList) {
            packageModels.addAll(packageList);
        }

        protected Void doInBackground(Void... nothing) {
            // Both tables are cleared before inserting, so packages and products no longer
            // returned by the server also leave the cache. The product table is emptied as a
            // whole, not per package.
            mainDatabase.myPackageDao().deleteAllPackageTable();
            mainDatabase.myProductDao().deleteAllProductList();
            mainDatabase.myPackageDao().insertPackageList(packageModels);

            ArrayList<ProductDetail> productDetails = new ArrayList<>();
            for (MyPackageModel packageModel : packageModels) {
                if (packageModel.getProductDetails() != null) {
                    for (ProductDetail details : packageModel.getProductDetails()) {
                        // Each product is tagged with its owner's package ID because the product
                        // table is read back by that ID. Packages with null productDetails add no
                        // rows.
                        details.setPackageID(packageModel.getPackageID());
                        productDetails.add(details);
                    }
                }
            }
            mainDatabase.myProductDao().insertProductList(productDetails);
            return null;
        }

        protected void onPostExecute(Void param) {
            super.onPostExecute(param);
            packageIdsLiveData.setValue(packageModels);
        }
    }

}
