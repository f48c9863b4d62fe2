/*
 * Fetches the partner's course list from GetCourseForStudentReg and posts it as a CourseDataModel,
 * with progress events before and after. Success posts type 1 with the parsed list; any failure
 * posts type 2 with no list. Unlike the other view models here, it extends plain ViewModel and
 * uses the shared RestApiController from MainApplication. getCourseList must be called before
 * getCourseListFromServer, because every post writes to courseData directly.
 */
package com.login.ViewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.login.Bean.Courselist;
import com.tech.restapi.IResponseListener;
import com.zalvitec.Activity.MainApplication;
import com.zalvitec.util.CommonUtils;
import com.zalvitec.util.ObserverConstants;
import com.zalvitec.util.partnerid;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class SelectCourseViewModel extends ViewModel {

    private MutableLiveData<CourseDataModel>courseData;

    public MutableLiveData<CourseDataModel>getCourseList(){
        if(courseData==null){
            courseData=new MutableLiveData<>();
        }
        return courseData;
    }

    public void getCourseListFromServer(){
        showHideProgress(true);
        final CourseDataModel courseDataModel=new CourseDataModel();
        MainApplication.getInstance().getRestApiController().get(CommonUtils.REST_API + "GetCourseForStudentReg?PartnerId="+partnerid.PartnerID, new IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray response) {
                showHideProgress(false);
                courseDataModel.type=1;
                ArrayList<Courselist> Courselistarray = new ArrayList<>();
                try {
                    // Each item maps HLId to Courseid and CourseName to CourseName. If any item
                    // lacks a field, getInt or getString throws and the whole result becomes type
                    // 2. For example, if the second of three items has no HLId, the course already
                    // read from the first item is discarded.
                    for(int i=0;i<response.length();i++){
                        Courselist courselist=new Courselist();
                        JSONObject jsonObject=response.getJSONObject(i);
                        courselist.Courseid=jsonObject.getInt("HLId");
                        courselist.CourseName=jsonObject.getString("CourseName");
                        Courselistarray.add(courselist);
                    }
                }
                catch (Exception e){
                    e.printStackTrace();
                    courseDataModel.type=2;
                    courseData.setValue(courseDataModel);
                    return;
                }
                // An empty array also reaches here and posts type 1 with an empty list.
                courseDataModel.course=Courselistarray;
                courseData.setValue(courseDataModel);
            }

            @Override
            public void onErrorResponse(String message) {
                showHideProgress(false);
                courseDataModel.type=2;
                courseData.setValue(courseDataModel);
            }
        });
    }

    // type 20 shows the progress indicator, 21 hides it
    private void showHideProgress(boolean isShow){
        CourseDataModel courseDataModel=new CourseDataModel();
        courseDataModel.type=isShow?ObserverConstants.ProgressDialog.showProgres:ObserverConstants.ProgressDialog.dismissProgress;
        courseData.setValue(courseDataModel);
    }

    public static class CourseDataModel{
        public ArrayList<Courselist> course;
        public int type;
    }
}
