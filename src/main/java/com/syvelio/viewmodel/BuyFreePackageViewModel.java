/*
 * Loads the free package catalogue for the screen, shows it through LiveData and answers exam,
 * course and subject filter queries. fetchPackageData reads cached packages, package-id records
 * and owned packages in the background. When online it either downloads the id records first
 * (getAllPackageIDList) or goes straight to getPackageListByIds. Downloaded packages get course,
 * exam and subject details from the id records, lose any package already owned, are written to the
 * database and are re-read into buyPackageListLiveData. getBuyPackageListLiveData must run first,
 * because it is the only place mainDatabase is set; network errors and a "No data found" reply
 * post null.
 */
package com.syvelio.viewmodel;

import android.annotation.SuppressLint;
import android.os.AsyncTask;

import androidx.lifecycle.MutableLiveData;

import com.base.viewmodel.ParentViewModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syvelio.model.BuyPackageModel;
import com.syvelio.model.MyPackageModel;
import com.syvelio.model.PackageIdModel;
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

public class BuyFreePackageViewModel extends ParentViewModel {

    /**
     * Main package list for the screen; null after a failed or "No data found" load, otherwise the
     * rows read back from the database after a save.
     */
    public MutableLiveData<ArrayList<BuyPackageModel>> buyPackageListLiveData = new MutableLiveData<>();
    /**
     * Receives the result of filterData, so a search does not overwrite the full list.
     */
    public MutableLiveData<ArrayList<BuyPackageModel>> filterListLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> shouldShowLoader = new MutableLiveData<>();
    /**
     * Assigned only in getBuyPackageListLiveData, so every method that queries the database
     * depends on that call having run first.
     */
    private MainDatabase mainDatabase;
    /**
     * Package-id records carrying course, exam and subject details. They are replaced from the
     * database in FetchPackageList or from the network in getAllPackageIDList, and read by
     * getPackageIDCommaSeparated and getFilteredPackageList.
     */
    private List<PackageIdModel> packageIdsLiveData = new ArrayList<>();
    /**
     * Packages the user already holds, loaded in FetchPackageList; getFilteredPackageList drops
     * these from downloaded results.
     */
    private List<MyPackageModel> myPackageModels = new ArrayList<>();
    /**
     * One representative package per distinct exam, built once by getFilterExamList.
     */
    public List<BuyPackageModel> filterExamList = new ArrayList<>();
    public List<BuyPackageModel> filterCourseList = new ArrayList<>();
    public List<BuyPackageModel> filterSubjectList = new ArrayList<>();
    /**
     * Reassigned, not cleared, by getFilterPackageList, and read by getFilteredSubjectList when an
     * exam is selected.
     */
    public List<BuyPackageModel> filterPackageList = new ArrayList<>();

    public MutableLiveData<ArrayList<BuyPackageModel>> getBuyPackageListLiveData() {
        mainDatabase = MainApplication.getInstance().getMainDatabase();
        return buyPackageListLiveData;
    }

    /**
     * Keeps one package per distinct course of the exam: for each course id the first matching
     * package is added and the inner loop breaks. Example: courses [4, 9] with packages of courses
     * 4, 4, 9 give the first course-4 package and the course-9 one. Passes true as the flag, where
     * BuyPackageViewModel passes false.
     */
    public void getFilterCourseList(int examId) {
        filterCourseList.clear();
        List<BuyPackageModel> list = mainDatabase.buyPackageDao().getAllCoursesWithPackage(examId, true);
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
     * An examId of -1 searches the full live list; otherwise it searches filterPackageList, so
     * getFilterPackageList must have been called for the current selection first. Returns a new
     * list on each call, empty when the source is null.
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
     * A courseId of -1 takes every package of the exam; otherwise only that exam and course. The
     * field is reassigned, so a list returned earlier keeps its old contents.
     */
    public List<BuyPackageModel> getFilterPackageList(int examId, int courseId) {
        if (courseId == -1) {
            filterPackageList = mainDatabase.buyPackageDao().getAllCoursesWithPackage(examId, true);
        } else {
            filterPackageList = mainDatabase.buyPackageDao().getAllSubjectbyExamandcourse(examId, courseId, true);
        }
        return filterPackageList;
    }

    /**
     * Chooses the source list and the distinct subject ids by how narrow the selection is: both
     * ids -1 uses the whole live list, only courseId -1 uses the exam, and anything else uses exam
     * and course. As in getFilterCourseList, the first package for each subject is kept. The
     * returned object is the shared field, which the next call clears.
     */
    public List<BuyPackageModel> getFilterSubjectList(int examId, int courseId) {
        filterSubjectList.clear();
        List<BuyPackageModel> list;
        List<Integer> subjects;
        if (courseId == -1 && examId == -1) {
            list = buyPackageListLiveData.getValue();
            subjects = mainDatabase.buyPackageDao().getAllDistinctSubjectList();
        } else if (courseId == -1) {
            list = mainDatabase.buyPackageDao().getAllCoursesWithPackage(examId, true);
            subjects = mainDatabase.buyPackageDao().getAllDistinctSubjectListByExam(examId);
        } else {
            list = mainDatabase.buyPackageDao().getAllSubjectbyExamandcourse(examId, courseId, true);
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
     * Runs only while filterExamList is empty and the main list has loaded, so the exam list is
     * built once and later calls leave it unchanged.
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
     * Does nothing until the main list has loaded. Otherwise it keeps the models of the given list
     * whose name passes the inherited filter check for the query, and posts them to
     * filterListLiveData.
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
     * Changes the given models in place and returns a new list without the owned packages.
     */
    private ArrayList<BuyPackageModel> getFilteredPackageList(List<BuyPackageModel> list) {
        ArrayList<BuyPackageModel> arrayList = new ArrayList<>();
        // Owned ids are joined into one string such as "#5#12#", so checking ownership is a
        // substring test.
        StringBuilder myPackageId = new StringBuilder();
        for (MyPackageModel model : myPackageModels) {
            myPackageId.append("#").append(model.getPackageID());
        }
        // closing delimiter so every owned id is enclosed by "#" on both sides
        myPackageId.append("#");
        // Copies course, exam and subject details from each id record whose EoaPackageId equals
        // the package id; when records repeat, the last match wins.
        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < packageIdsLiveData.size(); j++) {
                if (list.get(i).getPackageID().equals(packageIdsLiveData.get(j).getEoaPackageId())) {
                    list.get(i).setCourseId(packageIdsLiveData.get(j).getCourseId());
                    list.get(i).setCoursename(packageIdsLiveData.get(j).getCourseName());
                    list.get(i).setExamId(packageIdsLiveData.get(j).getExamId());
                    list.get(i).setExamname(packageIdsLiveData.get(j).getExamName());
                    list.get(i).setSubjectID(packageIdsLiveData.get(j).getSubjectID());
                    list.get(i).setSubjectname(packageIdsLiveData.get(j).getSubjectName());
                }

            }
        }
        for (BuyPackageModel model : list) {
            // Searching for "#id#" instead of the bare id keeps id 2 from matching inside "#12#".
            // Example: owned ids 5 and 12 give "#5#12#", so package 12 is dropped and package 1 is
            // kept.
            if (!myPackageId.toString().contains("#" + model.getPackageID() + "#")) {
                arrayList.add(model);
            }

        }
        return arrayList;
    }

    /**
     * Joins the EoaPackageId of each record with commas, so ids 3, 7, 9 give "3,7,9". Returns
     * null, not an empty string, when there are no records.
     */
    private String getPackageIDCommaSeparated() {
        StringBuilder commaSeparatedPackage = null;
        if (packageIdsLiveData != null && packageIdsLiveData.size() > 0) {
            for (PackageIdModel pack : packageIdsLiveData) {
                if (commaSeparatedPackage == null) {
                    commaSeparatedPackage = new StringBuilder(pack.getEoaPackageId());
                } else
                    commaSeparatedPackage.append(",").append(pack.getEoaPackageId());
            }
        }
        return commaSeparatedPackage == null ? null : commaSeparatedPackage.toString();
    }

    /**
     * Requests details for the known package ids as one page of up to 1000 rows, then filters and
     * stores them.
     */
    public void getPackageListByIds() {

        String commaSepratedPackgeID = getPackageIDCommaSeparated();
        if (commaSepratedPackgeID == null) {
            buyPackageListLiveData.setValue(null);
        }
        RestApiController restApiController = MainApplication.getInstance().getRestApiController();

        Map<String, Object> map = new HashMap<>();
        map.put("PID", partnerid.PartnerID);
        map.put("Type", "");
        map.put("PackageID", commaSepratedPackgeID);
        map.put("PageNo", 1);
        map.put("PageSize", 1000);


        restApiController.postJson(CommonUtils.REST_API + "GetAllPackagesDetails", map, new IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray jsonArray) {
                try {
                    // An empty array posts nothing. Only the first element is checked for a "No
                    // data found" message, and a failure reading it is just logged, so parsing
                    // still goes ahead.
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
                        // Relies on packageIdsLiveData and myPackageModels having been filled, as
                        // FetchPackageList does before it calls here.
                        ArrayList<BuyPackageModel> filterList = getFilteredPackageList(list);
                        // The live list updates only when the background save finishes, from
                        // SavePackageInDB.
                        SavePackageInDB savePackageInDB = new SavePackageInDB(filterList);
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

    /**
     * Downloads the package-id records when none are cached, keeps them in memory, saves them in
     * the background and then requests the package details.
     */
    public void getAllPackageIDList() {
        RestApiController restApiController = MainApplication.getInstance().getRestApiController();
        Map<String, Object> map = new HashMap<>();
        map.put("PID", partnerid.PartnerID);

        restApiController.postJson("http://packages.example/api/GetPackage", map, new IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray jsonArray) {
                try {
                    // An empty array or an exception falls through to the null post below; only
                    // the success path returns early.
                    if (jsonArray.length() > 0) {
                        try {
                            JSONObject jsonObject = jsonArray.getJSONObject(0);
                            if (jsonObject.has("Message")) {
                                String message = jsonObject.getString("Message");
                                // "No data found" posts null and returns, so observers learn the
                                // load ended.
                                if (message.equalsIgnoreCase("No data found")) {
                                    buyPackageListLiveData.setValue(null);
                                    return;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                        Gson gson = new Gson();
                        Type listType = new TypeToken<ArrayList<PackageIdModel>>() {
                        }.getType();

                        packageIdsLiveData = gson.fromJson(jsonArray.toString(), listType);
                        // getPackageListByIds reads the in-memory list just assigned, so it does
                        // not wait for this save to finish.
                        SavePackageIdInDB savePackageIdInDB = new SavePackageIdInDB(packageIdsLiveData);
                        savePackageIdInDB.execute();
                        getPackageListByIds();
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
                buyPackageListLiveData.setValue(null);
            }

            @Override
            public void onErrorResponse(String errorMessage) {
                buyPackageListLiveData.setValue(null);
            }
        });
    }

    /**
     * Loads the cached data in the background, then starts the network refresh on the main thread.
     */
    @SuppressLint("StaticFieldLeak")
    class FetchPackageList extends AsyncTask<Void, Void, List<BuyPackageModel>> {

        @Override
        protected List<BuyPackageModel> doInBackground(Void... voids) {
            // Reads cached packages, id records and owned packages together, so
            // getFilteredPackageList and later requests see the stored state.
            List<BuyPackageModel> list = mainDatabase.buyPackageDao().fetchAllPackage(false);


            packageIdsLiveData = mainDatabase.packageIDDao().fetchAllPackage();
            myPackageModels = mainDatabase.myPackageDao().fetchAllPackage();


            return getFilteredPackageList(list);
        }

        @Override
        protected void onPostExecute(List<BuyPackageModel> buyPackageModels) {
            super.onPostExecute(buyPackageModels);
            // The loader flag is set before any refresh starts, online or not.
            shouldShowLoader.setValue(true);

            if (MainApplication.getInstance().getConnectionStatus().isOnline()) {
                // With no id records cached, the ids are downloaded first, and that path then
                // calls getPackageListByIds. Offline, nothing more happens.
                if (packageIdsLiveData.size() < 1) {
                    getAllPackageIDList();
                } else {
                    getPackageListByIds();
                }
            }
        }
    }


    @SuppressLint("StaticFieldLeak")
    private class SavePackageInDB extends AsyncTask<Void, Void, Void> {

        /**
         * Copy of the list taken in the constructor, so the save works on the list as it was when
         * scheduled.
         */
        private final ArrayList<BuyPackageModel> buyPackageModels = new ArrayList<>();

        SavePackageInDB(ArrayList<BuyPackageModel> list) {
            buyPackageModels.addAll(list);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Clearing before inserting makes the table hold exactly the latest download.
            mainDatabase.buyPackageDao().deleteAllPackageTable();
            mainDatabase.buyPackageDao().insertPackageList(buyPackageModels);
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            // Posts the rows as read back from the table, not the list that was passed in.
            buyPackageListLiveData.setValue((ArrayList<BuyPackageModel>) mainDatabase.buyPackageDao().fetchAllPackage(false));
        }
    }


    @SuppressLint("StaticFieldLeak")
    private class SavePackageIdInDB extends AsyncTask<Void, Void, Void> {

        private final ArrayList<PackageIdModel> packageIdModels = new ArrayList<>();

        SavePackageIdInDB(List<PackageIdModel> list) {
            packageIdModels.addAll(list);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Replaces all stored id records with the downloaded ones; nothing is posted when it
            // finishes.
            mainDatabase.packageIDDao().deleteAllPackageTable();
            mainDatabase.packageIDDao().insertPackageList(packageIdModels);
            return null;
        }

    }

}
