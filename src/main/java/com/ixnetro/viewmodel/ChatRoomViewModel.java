/*
 * Loads forum categories with their subcategories for the partner and the given category and
 * subcategory ids, and publishes the parsed list to observers. A successful reply sets the list,
 * and an error or parse failure sets it to null. When the request is made with isParent true,
 * isParentFragLiveData is also set to true on every outcome. The caller is therefore told when the
 * request has finished, whether or not a list arrived.
 */
package com.ixnetro.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.ixnetro.datamodel.Category_beanNew;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tech.restapi.IResponseListener;
import com.tech.restapi.RestApiController;
import com.zalvitec.util.partnerid;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class ChatRoomViewModel extends AndroidViewModel {


    /**
     * Private so only this class writes it; observers reach it through
     * getCateSubCateListViewModel.
     */
    private MutableLiveData<ArrayList<Category_beanNew>> category_beanNewMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> isParentFragLiveData = new MutableLiveData<>();

    public ChatRoomViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Returns the same instance on every call, so all observers share one stream.
     */
    public MutableLiveData<ArrayList<Category_beanNew>> getCateSubCateListViewModel() {
        if (category_beanNewMutableLiveData == null) {
            category_beanNewMutableLiveData = new MutableLiveData<>();
        }
        return category_beanNewMutableLiveData;
    }

    public void getCategoryAndSubCategory(final boolean isParent, String categoryId, String subCategoryId) {
        RestApiController restApiController = RestApiController.getInstance(getApplication());
        // Ids are concatenated as given. For example, categoryId "3,4" and subCategoryId "7" give
        // CategoryIds=3,4&SubCategoryIds=7.
        final String paramString = "PartnerId=" + partnerid.PartnerID + "&CategoryIds=" + categoryId + "&SubCategoryIds=" + subCategoryId;
        restApiController.get("https://forum-api.example/api/GetCategoryWithSubCategory?" + paramString, new IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray array) {
                try {
                    Type listType = new TypeToken<List<Category_beanNew>>() {}.getType();
                    Gson gson = new Gson();
                    // The list is published before the parent flag, so an observer of the flag can
                    // already read the new list.
                    category_beanNewMutableLiveData.setValue(gson.fromJson(array.toString(), listType));
                    if (isParent) {
                        isParentFragLiveData.setValue(true);
                    }
                } catch (Exception e) {
                    // On failure the flag is still raised, so the parent is notified even when no
                    // list arrives.
                    if(isParent) {
                        isParentFragLiveData.setValue(true);
                    }
                    category_beanNewMutableLiveData.setValue(null);
                    e.printStackTrace();
                }

            }

            @Override
            public void onErrorResponse(String result) {
                if(isParent) {
                    isParentFragLiveData.setValue(true);
                }
                category_beanNewMutableLiveData.setValue(null);
            }
        }, false);
    }
}
