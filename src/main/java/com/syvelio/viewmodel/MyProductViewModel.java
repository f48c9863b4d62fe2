/*
 * Shows the products of one package, read only from the local Room product table that
 * MyPackageViewModel fills, with a name filter applied in memory.
 */
package com.syvelio.viewmodel;

import android.os.AsyncTask;

import androidx.lifecycle.MutableLiveData;

import com.base.viewmodel.ParentViewModel;
import com.syvelio.model.ProductDetail;
import com.zalvitec.Activity.MainApplication;
import com.zalvitec.RoomDatabase.MainDatabase;

import java.util.ArrayList;
import java.util.List;

public class MyProductViewModel extends ParentViewModel {

    /**
     * Must be set before fetchProductData; it is the key the background query selects products by.
     */
    public String packageID;
    public MutableLiveData<ArrayList<ProductDetail>> proListMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<ArrayList<ProductDetail>> filterListLiveData = new MutableLiveData<>();

    private MainDatabase mainDatabase;

    /**
     * This is also the only assignment of mainDatabase, so it must be called before
     * fetchProductData.
     */
    public MutableLiveData<ArrayList<ProductDetail>> getProListMutableLiveData() {
        mainDatabase = MainApplication.getInstance().getMainDatabase();
        return proListMutableLiveData;
    }

    public void filterData(String title) {
        if (proListMutableLiveData.getValue() == null) return;

        ArrayList<ProductDetail> tempList = new ArrayList<>();
        for (ProductDetail item : proListMutableLiveData.getValue()) {
            if (filter(item.getName(), title)) {
                tempList.add(item);
            }
        }

        filterListLiveData.setValue(tempList);
    }

    public void fetchProductData() {
        new FetchProductList().execute();
    }

    private class FetchProductList extends AsyncTask<Void, Void, List<ProductDetail>> {

        @Override
        protected List<ProductDetail> doInBackground(Void... params) {
            return mainDatabase.myProductDao().fetchAllProductsByPackage(packageID);
        }

        @Override
        protected void onPostExecute(List<ProductDetail> productList) {
            super.onPostExecute(productList);
            // Whatever the cache returns is published, an empty list included; there is no network
            // fallback in this class.
            proListMutableLiveData.setValue((ArrayList<ProductDetail>) productList);

        }
    }
}
