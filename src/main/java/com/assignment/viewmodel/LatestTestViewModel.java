/*
 * Keeps the full test list and publishes, through filterListLiveData, the entries whose test name
 * passes the inherited filter check against a query string.
 */
package com.assignment.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.assignment.TestPackageProductWiseBean;
import com.base.viewmodel.ParentViewModel;

import java.util.ArrayList;

public class LatestTestViewModel extends ParentViewModel {
    public String packageID;
    public MutableLiveData<ArrayList<TestPackageProductWiseBean>> filterListLiveData = new MutableLiveData<>();
    public ArrayList<TestPackageProductWiseBean> arrayList;

    public void filterData(String s) {
        // Until arrayList is assigned, a query changes nothing and observers keep the previously
        // published list.
        if (arrayList == null) return;
        ArrayList<TestPackageProductWiseBean> tempList = new ArrayList<>();
        for (TestPackageProductWiseBean model : arrayList) {
            if (filter(model.getTestName(), s)) tempList.add(model);
        }
        // A new list is published on every call; setValue must run on the main thread.
        filterListLiveData.setValue(tempList);
    }
}
