/*
 * Serves the content of one product on two levels: the list of content items for productDetail,
 * and the description of a single content item by ID. Both read the Room cache in an AsyncTask,
 * show what they find, and call the REST service when the device is online, writing fresh replies
 * back to the cache. When online, the list is always refreshed from the network; a single item's
 * description is fetched only when the cache has no usable copy. productDetail must be set, and
 * one of the two LiveData getters called to assign mainDatabase, before any fetch runs.
 */
package com.syvelio.viewmodel;

import android.os.AsyncTask;

import androidx.lifecycle.MutableLiveData;

import com.base.viewmodel.ParentViewModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syvelio.model.ProductContentDataModel;
import com.syvelio.model.ProductDetail;
import com.daldevo.Bean.ContentDataBean;
import com.tech.restapi.IResponseListener;
import com.tech.restapi.IResponsePostListener;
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

public class MyProductContentViewModel extends ParentViewModel {

    public MutableLiveData<ArrayList<ProductContentDataModel>> proListMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<ArrayList<ProductContentDataModel>> filterListLiveData = new MutableLiveData<>();
    public MutableLiveData<ArrayList<ContentDataBean>> contentData = new MutableLiveData<>();
    /**
     * Must be assigned by the caller before fetchProductContentData or fetchProductContent; its
     * product ID selects both the cached rows and the server request.
     */
    public ProductDetail productDetail;
    /**
     * Raised when the cached content list is empty, and lowered as soon as the network call
     * answers, whether it succeeds or fails.
     */
    public MutableLiveData<Boolean> shouldShowLoader = new MutableLiveData<>();

    private MainDatabase mainDatabase;

    /**
     * Like the other getter, this also assigns mainDatabase, which every database task in this
     * class reads.
     */
    public MutableLiveData<ArrayList<ProductContentDataModel>> getProListMutableLiveData() {
        mainDatabase = MainApplication.getInstance().getMainDatabase();
        return proListMutableLiveData;
    }

    public MutableLiveData<ArrayList<ContentDataBean>> getContentMutableLiveData() {
        mainDatabase = MainApplication.getInstance().getMainDatabase();
        return contentData;
    }

    /**
     * Matching items go into a new list published on filterListLiveData, leaving the master list
     * untouched; with no master list it does nothing.
     */
    public void filterData(String title) {
        if (proListMutableLiveData.getValue() == null) return;

        ArrayList<ProductContentDataModel> tempList = new ArrayList<>();
        for (ProductContentDataModel item : proListMutableLiveData.getValue()) {
            if (filter(item.getName(), title)) {
                tempList.add(item);
            }
        }

        filterListLiveData.setValue(tempList);
    }

    public void fetchProductContentData() {
        new FetchProductContentList().execute();
    }

    public void fetchProductContent() {

        RestApiController restApiController = MainApplication.getInstance().getRestApiController();

        Map<String, Object> reqMap = new HashMap<>();
        reqMap.put("PID", partnerid.PartnerID);
        reqMap.put("Productid", productDetail.getProductID());

        restApiController.postJson(CommonUtils.REST_API + "GetAllContentByProductID", reqMap, new IResponseListener() {

            @Override
            public void onSuccessResponse(JSONArray response) {
                // The loader is cleared before the reply is inspected, so it goes away even when
                // the array is empty or says No data found.
                shouldShowLoader.setValue(false);

                try {
                    if (response.length() > 0) {

                        try {
                            JSONObject jsonObject = response.getJSONObject(0);
                            // A one-element reply whose first object has a Message of No data
                            // found, ignoring case, means no content; a failure while checking it
                            // is only logged and parsing continues.
                            if (jsonObject.has("Message")) { //Message key is available
                                String val = jsonObject.getString("Message");
                                if (val.equalsIgnoreCase("No data found")) { //No data found
                                    proListMutableLiveData.setValue(null);
                                    return;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        Gson gson = new Gson();
                        Type listType = new TypeToken<ArrayList<ProductContentDataModel>>() {
                        }.getType();
                        final ArrayList<ProductContentDataModel> productContentDataModels = gson.fromJson(response.toString(), listType);

                        // The list is published at once while the cache save runs in the
                        // background, so observers do not wait for the database here.
                        new SaveProductContentListInDB(productContentDataModels).execute();
                        proListMutableLiveData.setValue(productContentDataModels);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any parse failure clears the list to null instead of keeping the cached one.
                    proListMutableLiveData.setValue(null);
                }
            }

            @Override
            public void onErrorResponse(String error) {
                shouldShowLoader.setValue(false);
                proListMutableLiveData.setValue(null);
            }
        });

    }

    /**
     * Looks up one content item in the cache first; FetchContentListFromDB decides whether the
     * network is needed.
     */
    public void fetchContentData(int contentID) {

        new FetchContentListFromDB().execute(contentID);
    }

    public void fetchProductContentType(int contentId) {

        RestApiController restApiController = MainApplication.getInstance().getRestApiController();

        // The content ID travels as a query parameter on a GET, unlike the POST body used for the
        // product content list.
        String url = CommonUtils.REST_API + "GetContentDescriptionAsPerContentId" + "?ContentId=" + contentId;

        restApiController.getJSON(url, new IResponsePostListener() {

            @Override
            public void onSuccessResponse(JSONObject response) {

                try {
                    Gson gson = new Gson();
                    Type listType = new TypeToken<ArrayList<ContentDataBean>>() {
                    }.getType();
                    // The endpoint returns a single JSON object, so it is wrapped in a one-element
                    // array to reuse the list-typed Gson parse; element 0 is therefore the only
                    // item.
                    ArrayList<ContentDataBean> videoContentArrayList = gson.fromJson(new JSONArray().put(response).toString(), listType);
                    new SaveContent(videoContentArrayList.get(0), contentId).execute();
                    // postValue delivers the list on the main thread later, while the failure
                    // branches set null immediately.
                    contentData.postValue(videoContentArrayList);
                } catch (Exception e) {
                    contentData.setValue(null);
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(String error) {
                contentData.setValue(null);
            }
        });
    }

    class FetchContentListFromDB extends AsyncTask<Integer, Void, ContentDataBean> {
        /**
         * Saved during doInBackground so that onPostExecute can pass the same ID to the network
         * fetch on a cache miss.
         */
        int contentId;

        @Override
        protected ContentDataBean doInBackground(Integer... contentIds) {
            contentId = contentIds[0];
            return mainDatabase.contentDataDao().fetchContentBean(contentIds[0]);
        }

        @Override
        protected void onPostExecute(ContentDataBean contentDataBean) {
            super.onPostExecute(contentDataBean);
            // A cached row counts only if its content field is non-null. Otherwise, or when no row
            // exists, the item is fetched online; offline, nothing is published at all.
            if (contentDataBean != null && contentDataBean.getContent() != null) {
                ArrayList<ContentDataBean> temp = new ArrayList<>();
                temp.add(contentDataBean);
                contentData.setValue(temp);
            } else {
                if (MainApplication.getInstance().getConnectionStatus().isOnline()) {
                    fetchProductContentType(contentId);
                }
            }
        }
    }

    private class SaveContent extends AsyncTask<Void, Void, Void> {

        ContentDataBean contentDataBean;
        int contentId;

        SaveContent(ContentDataBean contentDataBean, int contentId) {
            this.contentDataBean = contentDataBean;
            this.contentId = contentId;
        }

        protected Void doInBackground(Void... voids) {
            // Deleting first and then inserting keeps a single cached row per content ID,
            // replacing any older description.
            mainDatabase.contentDataDao().deleteContent(contentId);
            mainDatabase.contentDataDao().insertOnlySingleRecord(contentDataBean);
            return null;
        }
    }

    class FetchProductContentList extends AsyncTask<Void, Void, List<ProductContentDataModel>> {

        @Override
        protected List<ProductContentDataModel> doInBackground(Void... nothing) {
            // The product ID is turned into a string for the cache query, the same key form
            // SaveProductContentListInDB uses when deleting.
            return mainDatabase.myProductContentDao().fetchAllContentByProduct(productDetail.getProductID() + "");
        }

        @Override
        protected void onPostExecute(List<ProductContentDataModel> productContentList) {
            super.onPostExecute(productContentList);
            // An empty cache raises the loader instead of publishing an empty list, and the online
            // refresh below runs either way.
            if (productContentList.size() < 1) {
                shouldShowLoader.setValue(true);
            } else {
                proListMutableLiveData.setValue((ArrayList<ProductContentDataModel>) productContentList);
            }

            if (MainApplication.getInstance().getConnectionStatus().isOnline()) {
                fetchProductContent();
            }
        }
    }

    private class SaveProductContentListInDB extends AsyncTask<Void, Void, Void> {
        private final ArrayList<ProductContentDataModel> tempArrayList = new ArrayList<>();

        SaveProductContentListInDB(ArrayList<ProductContentDataModel> contentList) {
            tempArrayList.addAll(contentList);
        }

        @Override
        protected Void doInBackground(Void... nothing) {
            // Only this product's rows are removed before inserting, so cached content of other
            // products survives the refresh.
            mainDatabase.myProductContentDao().deleteProductContentByProduct(productDetail.getProductID() + "");
            mainDatabase.myProductContentDao().insertProductContentList(tempArrayList);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
        }
    }
}
