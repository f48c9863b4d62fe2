/*
 * Fetches the student's exam groups from GetExamGroupOfStudyMaterial and publishes them on
 * bookletListLiveData as Booklet_bean objects that hold only a group id and a group name. A
 * request error or a parse failure publishes null instead of a list, so observers must handle
 * null.
 */
package com.daldevo.ViewModel;

import androidx.lifecycle.MutableLiveData;

import com.base.viewmodel.ParentViewModel;
import com.daldevo.Bean.Booklet_bean;
import com.tech.restapi.IResponseListener;
import com.tech.restapi.RestApiController;
import com.zalvitec.Activity.MainApplication;
import com.zalvitec.prefrence.SessionManager;
import com.zalvitec.util.CommonUtils;
import com.zalvitec.util.partnerid;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class VideoBooksFragmentViewModel extends ParentViewModel {

    public MutableLiveData<ArrayList<Booklet_bean>> bookletListLiveData = new MutableLiveData<>();

    public void getExamGroupOfStudyMaterial() {
        RestApiController restApiController = RestApiController.getInstance(MainApplication.getInstance());
        // The student id comes from SessionManager rather than from default shared preferences.
        String url = "?PartnerId=" + partnerid.PartnerID + "&StudentId=" + SessionManager.getInstance(MainApplication.getInstance()).getStudentId();
        restApiController.get(MainApplication.getInstance(), CommonUtils.REST_API + "GetExamGroupOfStudyMaterial" + url, new IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray response) {
                try {
                    ArrayList<Booklet_bean> bookletListEBook = new ArrayList<>();
                    for (int i = 0; i < response.length(); i++) {
                        JSONObject chapterBook = response.getJSONObject(i);
                        // optString yields an empty string when ExamGroupID is missing, but
                        // getString throws when ExamGroupName is missing. The catch then replaces
                        // the whole result with null, even if earlier rows were parsed.
                        String examGroupId = chapterBook.optString("ExamGroupID");
                        String examGroupName = chapterBook.getString("ExamGroupName");

                        Booklet_bean bookletBean = new Booklet_bean();
                        bookletBean.ExamGroupId = examGroupId;
                        bookletBean.ExamGroupName = examGroupName;
                        bookletListEBook.add(bookletBean);
                    }
                    // An empty server array publishes an empty list, not null.
                    bookletListLiveData.setValue(bookletListEBook);
                } catch (Exception e) {
                    e.printStackTrace();
                    bookletListLiveData.setValue(null);
                }
            }

            @Override
            public void onErrorResponse(String jsonError) {
                bookletListLiveData.setValue(null);
            }
        }, false);
    }
}
