/*
 * Loads the purchasable package catalogue for the signed-in student, shows it through LiveData and
 * answers exam, course and subject filter queries. fetchPackageData reads cached packages in the
 * background and posts them at once when there are any. When online it requests the full catalogue
 * for the student; the reply replaces the package table and is re-read into
 * buyPackageListLiveData. getBuyPackageListLiveData must be called first, because it sets
 * mainDatabase. The filter methods match BuyFreePackageViewModel but pass false as the DAO flag.
 */
package com.syvelio.viewmodel;

import android.annotation.SuppressLint;
import android.os.AsyncTask;

import androidx.lifecycle.MutableLiveData;

import com.base.viewmodel.ParentViewModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syvelio.model.BuyPackageModel;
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

public class BuyPackageViewModel extends ParentViewModel {

    /**
     * Null after a failed or "No data found" load; otherwise the rows read back from the database.
     */
    public MutableLiveData<ArrayList<BuyPackageModel>> buyPackageListLiveData = new MutableLiveData<>();
    public MutableLiveData<ArrayList<BuyPackageModel>> filterListLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> shouldShowLoader = new MutableLiveData<>();
    /**
     * Set only by getBuyPackageListLiveData; every database query below depends on it.
     */
    private MainDatabase mainDatabase;
    public List<BuyPackageModel> filterExamList = new ArrayList<>();
    public List<BuyPackageModel> filterCourseList = new ArrayList<>();
    public List<BuyPackageModel> filterSubjectList = new ArrayList<>();
    public List<BuyPackageModel> filterPackageList = new ArrayList<>();

    public MutableLiveData<ArrayList<BuyPackageModel>> getBuyPackageListLiveData() {
        mainDatabase = MainApplication.getInstance().getMainDatabase();
        return buyPackageListLiveData;
    }

    /**
     * One package per distinct course of the exam: the first package matching each course id is
     * kept, e.g. courses [4, 9] with packages of courses 4, 4, 9 give two entries.
     */
    public void getFilterCourseList(int examId) {
        filterCourseList.clear();
        List<BuyPackageModel> list = mainDatabase.buyPackageDao().getAllCoursesWithPackage(examId, false);
        List<Integer> courses = mainDatabase.buyPackageDao().getAllDistinctCourseList(examId);
        for (Integer course : courses) {
            for (BuyPackageModel model : list) {
                if (model.getCourseId() == course) {
                    filterCourseList.add(model);
                    break;
                }
            }
        }

    }

    /**
     * An examId of -1 searches the whole live list; otherwise it searches filterPackageList from
     * the last getFilterPackageList call, so call that first.
     */
    public List<BuyPackageModel> getFilteredSubjectList(int examId, int subjectID) {
        List<BuyPackageModel> filterSubjectedList = new ArrayList<>();
        List<BuyPackageModel> list;
        if (examId == -1) {
            list = buyPackageListLiveData.getValue();

        } else {
            list = filterPackageList;

        }
        if (list != null) {
            for (BuyPackageModel model : list) {
                if (subjectID == model.getSubjectID()) {
                    filterSubjectedList.add(model);
                }
            }
        }
        return filterSubjectedList;
    }

    /**
     * Reassigns the field instead of clearing it; a courseId of -1 means the whole exam.
     */
    public List<BuyPackageModel> getFilterPackageList(int examId, int courseId) {
        if (courseId == -1) {
            filterPackageList = mainDatabase.buyPackageDao().getAllCoursesWithPackage(examId, false);
        } else {
            filterPackageList = mainDatabase.buyPackageDao().getAllSubjectbyExamandcourse(examId, courseId, false);
        }
        return filterPackageList;
    }

    /**
     * Both ids -1 uses the full list, only courseId -1 narrows to the exam, and anything else
     * narrows to exam and course. The first package for each distinct subject goes into the shared
     * list, which the next call clears.
     */
    public List<BuyPackageModel> getFilterSubjectList(int examId, int courseId) {
        filterSubjectList.clear();
        List<BuyPackageModel> list;
        List<Integer> subjects;
        if (courseId == -1 && examId == -1) {
            list = buyPackageListLiveData.getValue();
            subjects = mainDatabase.buyPackageDao().getAllDistinctSubjectList();
        } else if (courseId == -1) {
            list = mainDatabase.buyPackageDao().getAllCoursesWithPackage(examId, false);
            subjects = mainDatabase.buyPackageDao().getAllDistinctSubjectListByExam(examId);
        } else {
            list = mainDatabase.buyPackageDao().getAllSubjectbyExamandcourse(examId, courseId, false);
            subjects = mainDatabase.buyPackageDao().getAllDistinctSubjectbyExamandCourse(examId, courseId);
        }
        for (Integer subject : subjects) {
            if (list != null)
                for (BuyPackageModel model : list) {
                    if (model.getSubjectID() == subject) {
                        filterSubjectList.add(model);
                        break;
                    }
                }
        }

        return filterSubjectList;
    }

    /**
     * Builds the exam list only once, and only after the main list has loaded.
     */
    public void getFilterExamList() {
        if (filterExamList.size() == 0 && buyPackageListLiveData.getValue() != null) {
            List<Integer> exams = mainDatabase.buyPackageDao().getAllDistinctExamlist();
            for (Integer exam :
                    exams) {
                for (BuyPackageModel model : buyPackageListLiveData.getValue()) {
                    if (model.getExamId() == exam) {
                        filterExamList.add(model);
                        break;
                    }
                }
            }
        }

    }

    public void fetchPackageData() {
        FetchPackageList fetchPackageList = new FetchPackageList();
        fetchPackageList.execute();
    }

    /**
     * Skips filtering until the main list exists; posts the name matches to filterListLiveData.
     */
    public void filterData(String query, List<BuyPackageModel> list) {
        if (buyPackageListLiveData.getValue() == null) {
            return;
        }
        ArrayList<BuyPackageModel> filterList = new ArrayList<>();

        for (BuyPackageModel model : list) {
            if (filter(model.getName(), query)) {
                filterList.add(model);
            }
        }

        filterListLiveData.setValue(filterList);
    }

    /**
     * Unlike BuyFreePackageViewModel, it sends an empty PackageID plus the student id, and stores
     * the reply without removing owned packages.
     */
    public void getPackageListByIds() {

        RestApiController restApiController = MainApplication.getInstance().getRestApiController();

        Map<String, Object> map = new HashMap<>();
        map.put("PID", partnerid.PartnerID);
        map.put("Type", "");
        map.put("PackageID", "");
        map.put("PageNo", 1);
        map.put("PageSize", 1000);
        map.put("studentid", MainApplication.getInstance().getSessionManager().getStudentId());


        restApiController.postJson(CommonUtils.REST_API + "GetAllPackagesDetails", map, new IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray jsonArray) {
                try {
                    // An empty array posts nothing; a failure reading the first element is only
                    // logged, and parsing continues.
                    if (jsonArray.length() > 0) {
                        try {
                            JSONObject jsonObject = jsonArray.getJSONObject(0);
                            if (jsonObject.has("Message")) {
                                String message = jsonObject.getString("Message");
                                if (message.equalsIgnoreCase("No data found")) {
                                    buyPackageListLiveData.setValue(null);
                                    return;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        Gson gson = new Gson();
                        Type listType = new TypeToken<ArrayList<BuyPackageModel>>() {
                        }.getType();

                        ArrayList<BuyPackageModel> list = gson.fromJson(jsonArray.toString(), listType);

                        // buyPackageListLiveData changes only after SavePackageInDB has rewritten
                        // the table.
                        SavePackageInDB savePackageInDB = new SavePackageInDB(list);
                        savePackageInDB.execute();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    buyPackageListLiveData.setValue(null);
                }
            }

            @Override
            public void onErrorResponse(String errorMessage) {
                buyPackageListLiveData.setValue(null);
            }
        });

    }

    @SuppressLint("StaticFieldLeak")
    class FetchPackageList extends AsyncTask<Void, Void, List<BuyPackageModel>> {

        @Override
        protected List<BuyPackageModel> doInBackground(Void... voids) {
            return mainDatabase.buyPackageDao().fetchAllPackage(false);
        }

        @Override
        protected void onPostExecute(List<BuyPackageModel> buyPackageModels) {
            super.onPostExecute(buyPackageModels);
            // Cached rows are shown at once so the screen is not empty during the refresh; the
            // loader is raised only when the cache is empty.
            if (buyPackageModels.size() < 1) {
                shouldShowLoader.setValue(true);
            } else {
                buyPackageListLiveData.setValue((ArrayList<BuyPackageModel>) buyPackageModels);
            }
            // Offline, the cached rows or the loader are all the screen gets.
            if (MainApplication.getInstance().getConnectionStatus().isOnline()) {
                getPackageListByIds();

            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    private class SavePackageInDB extends AsyncTask<Void, Void, Void> {

        /**
         * Copy of the list made at construction.
         */
        private final ArrayList<BuyPackageModel> buyPackageModels = new ArrayList<>();

        SavePackageInDB(ArrayList<BuyPackageModel> list) {
            buyPackageModels.addAll(list);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Delete, then insert, so the table holds exactly the latest reply.
            mainDatabase.buyPackageDao().deleteAllPackageTable();
            mainDatabase.buyPackageDao().insertPackageList(buyPackageModels);
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            // Posts the rows as read back from the table.
            buyPackageListLiveData.setValue((ArrayList<BuyPackageModel>) mainDatabase.buyPackageDao().fetchAllPackage(false));
        }
    }



}
