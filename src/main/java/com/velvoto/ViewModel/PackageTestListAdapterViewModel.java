/*
 * Decides what happens when a test in a package list is tapped, and reports every outcome to the
 * UI through a single LiveData of TestAdapterDataModel. onClick checks connectivity. When online,
 * it asks InsertTestDataInDB's getTestSection task whether the stored version matches, then routes
 * to setLocalData or setData. When offline, it goes straight to setLocalData. Both compute a
 * schedule status and then download the test images through FetchImages, publish a schedule
 * message, or load the slot list; submitSelectedSlot later posts the slot the student picked.
 * getTestAdapterViewModel must be called before any other method because every publish writes to
 * the LiveData it creates, and the static TestList.isRunning flag blocks a second download while
 * one is marked running.
 */
package com.velvoto.ViewModel;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tech.internetconnection.Connection;
import com.tech.restapi.IResponsePostListener;
import com.tech.restapi.RestApiController;
import com.tech.sharInstitute.FetchImages;
import com.tech.sharInstitute.IResponseListener;
import com.tech.sharInstitute.InsertTestDataInDB;
import com.velvoto.Activity.TestList;
import com.velvoto.Bean.TestAdapterDataModel;
import com.velvoto.Bean.TestPackageBean;
import com.velvoto.Bean.Test_Slot_List_Bean;
import com.zalvitec.prefrence.SessionManager;
import com.zalvitec.util.CommonUtils;
import com.zalvitec.util.ObserverConstants;
import com.zalvitec.util.partnerid;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class PackageTestListAdapterViewModel extends AndroidViewModel {

    //region Variable Declaration
    private static final int GOTOTEST = 0;
    /**
     * Status codes returned by getTestCurrentStatus and switched on by setLocalData and setData;
     * GOTOTEST above is 0.
     */
    private static final int CONTACTYOURADMIN = 1;
    private static final int TIMELEFT = 2;
    private static final int PICK_YOUR_SLOT = 3;
    /**
     * Opened on every onClick; saveTestVersion and getTestVersion(String) dereference it, so they
     * need onClick to have run first.
     */
    private SharedPreferences mprePreferences;
    /**
     * Created lazily by getTestAdapterViewModel; showHideProgress and setObserver call setValue on
     * it without a null check.
     */
    private MutableLiveData<TestAdapterDataModel> testAdapterViewModel;
    /**
     * Set as a side effect of getTestCurrentStatus and read afterwards by the status branches and
     * the slot callbacks, so those events carry whatever schedule text was computed last, or "" if
     * none was.
     */
    private String message = "";
    //endregion

    public PackageTestListAdapterViewModel(Application application) {
        super(application);
    }

    /**
     * Returns the same instance on every call, so observers attached once keep receiving all later
     * events.
     */
    public MutableLiveData<TestAdapterDataModel> getTestAdapterViewModel() {
        if (testAdapterViewModel == null)
            testAdapterViewModel = new MutableLiveData<>();
        return testAdapterViewModel;
    }

    /* Fetch Images from server */
    private void fetchImages(String TestID, String studentId,
                             String version, String TestDurationMinutes,
                             String TestName, boolean isPaperSubjective, String totalques, String maxmarks) {
        TestAdapterDataModel adapterDataModel = new TestAdapterDataModel();
        adapterDataModel.valueType = 1;
        // Each FetchImages callback publishes with valueType 1: resultType 1 on success, 2 on
        // error with the error text, and 3 on progress with the percentage truncated to int, so
        // 42.7 is sent as 42.
        new FetchImages(getApplication(), TestID, studentId, version, new IResponseListener() {
            @Override
            public void onSuccess(final String message) {
                // The message used here is the callback parameter, which shadows the field of the
                // same name.
                setObserver(true, 1, 0, 1, message, TestDurationMinutes,
                        TestID, TestName, isPaperSubjective, totalques, maxmarks,new ArrayList<Test_Slot_List_Bean>());
            }

            @Override
            public void onError(String message) {
                setObserver(false, 2, 0, 1, message, TestDurationMinutes, TestID,
                        TestName, isPaperSubjective, totalques, maxmarks,new ArrayList<Test_Slot_List_Bean>());
            }

            @Override
            public void progressUpdate(float percentageDown) {
                setObserver(true, 3, (int) percentageDown, 1, "", TestDurationMinutes,
                        TestID, TestName, isPaperSubjective, totalques, maxmarks,new ArrayList<Test_Slot_List_Bean>());
            }
        });
    }

    /**
     * The task reports whether the stored test is the same version as the server's. Same version
     * goes to setLocalData, which may reuse stored data. A different version goes to setData,
     * which insists on a connection and always downloads.
     */
    private void getTestVersion(String testId, TestPackageBean eaxm_db_bean, String studentID, String dateTime) {
        RestApiController restApiController = RestApiController.getInstance(getApplication());
        TestAdapterDataModel adapterDataModel = new TestAdapterDataModel();
        adapterDataModel.valueType = 2;
        InsertTestDataInDB insertTestDataInDB = new InsertTestDataInDB(getApplication());
        insertTestDataInDB.new getTestSection(testId, new FetchImages.TestDataSuccess() {
            @Override
            public void onSuccess(boolean isSameVersion, String Message) {
                if (isSameVersion)
                    setLocalData(eaxm_db_bean, studentID, dateTime);
                else
                    setData(eaxm_db_bean, studentID, dateTime);
            }
        }).execute();
    }

    /**
     * Publishes a bare model whose valueType is the show or dismiss constant; all other fields
     * keep their defaults, so observers must check valueType before reading them.
     */
    private void showHideProgress(boolean toShow) {
        TestAdapterDataModel testAdapterDataModel = new TestAdapterDataModel();
        testAdapterDataModel.valueType = toShow ? ObserverConstants.ProgressDialog.showProgres : ObserverConstants.ProgressDialog.dismissProgress;
        testAdapterViewModel.setValue(testAdapterDataModel);
    }

    /**
     * Entry point for a tap on a test; the preferences are reopened here so the version helpers
     * always have a store once a tap has happened.
     */
    public void onClick(String testId, TestPackageBean eaxm_db_bean, String studentID, String dateTime) {
        mprePreferences = getApplication().getSharedPreferences("TestResultQuestions", Context.MODE_PRIVATE);
        // Offline, the version check is skipped entirely and the decision rests on local data and
        // schedule times.
        if (Connection.getInstance(getApplication()).isOnline())
            getTestVersion(testId, eaxm_db_bean, studentID, dateTime);
        else
            setLocalData(eaxm_db_bean, studentID, dateTime);

    }
    /**
     * While TestList.isRunning is set, only a toast is shown and no observer event is published.
     */
    private void setLocalData(TestPackageBean eaxm_db_bean, String studentID, String dateTime) {
        if (!TestList.isRunning) {
            String testId = eaxm_db_bean.TestId;
            // SelectedSlotId is passed twice, once as fromCentre and once as SelectedSlotId.
            int testStatus = getTestCurrentStatus(
                    eaxm_db_bean.ScheduleTypeId, eaxm_db_bean.SelectedSlotId,
                    eaxm_db_bean.ScheduleStartDateTime, eaxm_db_bean.ScheduleEndDateTime, dateTime, eaxm_db_bean.SelectedSlotId);

            switch (testStatus) {
                case GOTOTEST:
                    // If TestList.testStatus holds true for this test, valueType 5 with resultType
                    // 1 is published at once, with isSuccess equal to connectivity and an offline
                    // notice when there is no connection. An unknown or false entry while offline
                    // gives resultType 2. Otherwise the download starts. isPaperSubjective is sent
                    // as false on both direct paths.
                    if (TestList.testStatus.get(testId) != null && TestList.testStatus.get(testId))
                        setObserver(Connection.getInstance(getApplication()).isOnline(), 1,
                                0, 5,
                                !Connection.getInstance(getApplication()).isOnline() ? "No Internet Connection Available, We are showing offline Data!" : "",
                                eaxm_db_bean.Duration, testId, eaxm_db_bean.TestName, false,
                                eaxm_db_bean.TotalQuestion, eaxm_db_bean.MaximumMarks,new ArrayList<Test_Slot_List_Bean>());
                    else if (!Connection.getInstance(getApplication()).isOnline())
                        setObserver(false, 2, 0, 5,
                                "No Internet Connection Available!",
                                eaxm_db_bean.Duration, testId, eaxm_db_bean.TestName, false,
                                eaxm_db_bean.TotalQuestion, eaxm_db_bean.MaximumMarks,new ArrayList<Test_Slot_List_Bean>());
                    else {
                        fetchImages(testId, eaxm_db_bean, studentID, eaxm_db_bean.IsSubjective);
                    }
                    break;
                // Both statuses publish valueType 4 with the text that getTestCurrentStatus just
                // stored in message, for example the start and end window for TIMELEFT.
                case CONTACTYOURADMIN:
                case TIMELEFT:
                    setObserver(true, 0, 0, 4, message, "", "", "", false, "", "",new ArrayList<Test_Slot_List_Bean>());
                    break;
                // The slot list is requested whenever the status says a slot must be picked,
                // whichever path led here.
                case PICK_YOUR_SLOT:
                    getSlotListFromServer(eaxm_db_bean.TestId);
                    break;
            }
        } else {
            Toast.makeText(getApplication(), "Test is downloading in background please wait for some moment !", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Runs after a version mismatch. No connection, or a download already running, ends with a
     * toast and no observer event. Otherwise the same status switch as setLocalData applies,
     * except that GOTOTEST always downloads.
     */
    private void setData(TestPackageBean eaxm_db_bean, String studentID, String dateTime) {
        if (!Connection.getInstance(getApplication()).isOnline())
            Toast.makeText(getApplication(), "Test not Downloaded. Connect to internet!", Toast.LENGTH_SHORT).show();
        else if (TestList.isRunning)
            Toast.makeText(getApplication(), "Test is downloading in background please wait for some moment !", Toast.LENGTH_SHORT).show();
        else {

            String testId = eaxm_db_bean.TestId;
            int testStatus = getTestCurrentStatus(
                    eaxm_db_bean.ScheduleTypeId, eaxm_db_bean.SelectedSlotId,
                    eaxm_db_bean.ScheduleStartDateTime, eaxm_db_bean.ScheduleEndDateTime, dateTime, eaxm_db_bean.SelectedSlotId);
            switch (testStatus) {
                case GOTOTEST:
                    fetchImages(testId, eaxm_db_bean, studentID, eaxm_db_bean.IsSubjective);
                    break;
                case CONTACTYOURADMIN:
                case TIMELEFT:
                    setObserver(true, 0, 0, 4, message, "", "", "", false, "", "",new ArrayList<Test_Slot_List_Bean>());
                    break;
                case PICK_YOUR_SLOT:
                    getSlotListFromServer(eaxm_db_bean.TestId);
                    break;
            }
        }

    }

    /**
     * Publishes valueType 3 with the subjective flag before the download begins, and sets
     * TestList.isRunning before FetchImages is created so that further taps are turned away. The
     * version argument passed on is an empty string.
     */
    private void fetchImages(String testId, TestPackageBean bean1, String studentID, boolean isSubjective) {
        setObserver(true, 0, 0, 3, "", "", "", "", isSubjective, "", "",new ArrayList<Test_Slot_List_Bean>());
        TestList.isRunning = true;
        fetchImages(testId, studentID, "", bean1.Duration, bean1.TestName, isSubjective, bean1.TotalQuestion, bean1.MaximumMarks);
    }

    //region get Test Current Status
    private int getTestCurrentStatus(int schedule_type_id, String fromCentre, String testStartDateTime,
                                     String testEndDateTime, String currentDateTime, String SelectedSlotId) {
        // Classifies the test against its schedule. Every time string becomes a Calendar, or null
        // when unparsable, and then the branches below are tried in order; the first match wins.
        int TestStatus;
        String currentDateTimeSub;
        // Any fractional seconds are cut off, so a trailing ".123" is dropped before the pattern
        // without fractions is applied.
        if (currentDateTime.contains("."))
            currentDateTimeSub = currentDateTime.split("\\.")[0];
        else
            currentDateTimeSub = currentDateTime;
        // getDate returns epoch milliseconds as text, or the text "null" on failure;
        // Long.parseLong then throws on "null", and the catch below turns that Calendar into null.
        currentDateTime = getDate(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US), currentDateTimeSub);
        testStartDateTime = getDate(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US), testStartDateTime);
        testEndDateTime = getDate(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US), testEndDateTime);

        /* Convert milliseconds to Calendar object */
        Calendar currentTime = Calendar.getInstance();
        try {
            currentTime.setTimeInMillis(Long.parseLong(currentDateTime));
        } catch (Exception e) {
            currentTime = null;
        }
        Calendar startTime = Calendar.getInstance();
        try {
            startTime.setTimeInMillis(Long.parseLong(testStartDateTime));
        } catch (Exception e) {
            startTime = null;
        }
        Calendar endTime = Calendar.getInstance();
        try {
            endTime.setTimeInMillis(Long.parseLong(testEndDateTime));
        } catch (Exception e) {
            endTime = null;
        }

        // The slot id is parsed only when schedule_type_id is 1, because of the short-circuit &&;
        // a null or non-numeric id there throws NumberFormatException out through onClick.
        if (schedule_type_id == 1 && Integer.parseInt(SelectedSlotId) == -1)
            return PICK_YOUR_SLOT;
        else {
            // Type 4 matches this branch unconditionally. Other types need both bounds known and
            // the current time within start to end, with both ends inclusive. A null current time
            // counts as 0 ms, which is before any start after the epoch.
            if (schedule_type_id == 4 || (startTime != null && endTime != null
                    && (currentTime != null ? currentTime.getTimeInMillis() : 0) >= startTime.getTimeInMillis() && (currentTime != null ? currentTime.getTimeInMillis() : 0) <= endTime.getTimeInMillis())) {
                TestStatus = GOTOTEST;
            } else if (schedule_type_id != 4 && startTime != null && (currentTime != null ? currentTime.getTimeInMillis() : 0) < startTime.getTimeInMillis()) {
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy  hh:mm:ss a", Locale.getDefault());
                message = " Test will start on " + sdf.format(startTime.getTimeInMillis()) + " and end on " +
                        sdf.format(endTime != null ? endTime.getTimeInMillis() : 0);
                TestStatus = TIMELEFT;
            } else if (schedule_type_id != 4 && (endTime == null || (currentTime != null ? currentTime.getTimeInMillis() : 0) > endTime.getTimeInMillis()) && fromCentre != null && !fromCentre.equalsIgnoreCase("0")) {
                message = "Test time over ! Contact Your Admin";
                TestStatus = CONTACTYOURADMIN;
            } else if (schedule_type_id != 4 && (endTime == null || (currentTime != null ? currentTime.getTimeInMillis() : 0) > endTime.getTimeInMillis()) && (fromCentre == null || !fromCentre.equalsIgnoreCase("0"))) {
                message = "Contact Your Admin";
                TestStatus = CONTACTYOURADMIN;
            } else {
                if (schedule_type_id == 4)
                    TestStatus = GOTOTEST;
                else {
                    message = "Contact Your Admin";
                    TestStatus = CONTACTYOURADMIN;
                }
            }
        }
        return TestStatus;
    }

    /**
     * Returns epoch milliseconds as decimal text. Null input, the text "null" in any letter case,
     * and parse errors all yield the literal "null"; a parse error also prints its stack trace.
     */
    private String getDate(SimpleDateFormat simpleDateFormat, String DateTime) {
        String date = "null";
        try {
            if (DateTime != null && !DateTime.equalsIgnoreCase("null")) {
                Date mDate = simpleDateFormat.parse(DateTime);
                long timeInMilliseconds = mDate.getTime();
                date = timeInMilliseconds + "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Posts the test id (as an int, so non-numeric text throws before the request) and the partner
     * id. Success publishes valueType 6 with the slots and the test id. A parse failure publishes
     * valueType 6 with an empty list. A network error does the same but with an empty test id.
     */
    private void getSlotListFromServer(String testid) {
        showHideProgress(true);
        RestApiController restApiController = RestApiController.getInstance(getApplication());
        HashMap<String, Object> map = new HashMap<>();
        map.put("TestId", Integer.parseInt(testid));
        map.put("partnerid", partnerid.PartnerID);
        restApiController.postJson(CommonUtils.REST_API + "GetSlotList", map, new com.tech.restapi.IResponseListener() {
            @Override
            public void onSuccessResponse(final JSONArray response) {
                showHideProgress(false);
                try {
                    Gson gson = new Gson();
                    // The TypeToken carries the element type that erasure would lose; Gson builds
                    // an ArrayList for a Collection target, so the assignment holds.
                    Type type = new TypeToken<Collection<Test_Slot_List_Bean>>() {
                    }.getType();
                    ArrayList<Test_Slot_List_Bean> test_slot_list = gson.fromJson(response.toString(), type);
                    setObserver(true, 0, 0, 6, message, "", testid, "", false, "0", "0", test_slot_list);
                } catch (Exception e) {
                    showHideProgress(false);
                    setObserver(true, 0, 0, 6, message, "", testid, "", false, "0", "0",new ArrayList<Test_Slot_List_Bean>());
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(String error) {
                showHideProgress(false);
                setObserver(true, 0, 0, 6, message, "", "", "", false, "0", "0",new ArrayList<Test_Slot_List_Bean>());
            }
        });
    }

    /**
     * Posts the slot with the student id from SessionManager. Success publishes valueType 7 with
     * resultType 1, and an error publishes resultType 0; the response body is not read.
     */
    public void submitSelectedSlot(String testId, int slotId) {
        showHideProgress(true);
        RestApiController restApiController = RestApiController.getInstance(getApplication());
        HashMap<String, Object> map = new HashMap<>();
        map.put("TestId", Integer.parseInt(testId));
        map.put("partnerid", partnerid.PartnerID);
        map.put("Slotid", slotId);
        map.put("StudentId",  SessionManager.getInstance(getApplication()).getStudentId());
        restApiController.postJson(CommonUtils.REST_API + "AssignSlot", map, new IResponsePostListener() {
            @Override
            public void onSuccessResponse(JSONObject response) {
                showHideProgress(false);
                try {
                    setObserver(true, 1, 0, 7, message, "", "", "", false, "", "",new ArrayList<Test_Slot_List_Bean>());
                } catch (Exception e) {
                    showHideProgress(false);
                    setObserver(true, 0, 0, 7, message, "", "", "", false, "", "",new ArrayList<Test_Slot_List_Bean>());
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(String error) {
                showHideProgress(false);
                setObserver(true, 0, 0, 7, message, "", "", "", false, "", "",new ArrayList<Test_Slot_List_Bean>());
            }
        });
    }


    /**
     * Keys are "Version" plus the test id; apply writes to disk asynchronously.
     */
    private void saveTestVersion(String version, String eid) {
        SharedPreferences.Editor editor = mprePreferences.edit();
        editor.putString("Version" + eid, version);
        editor.apply();
    }

    /**
     * Returns "NA" when no version was stored for that id.
     */
    private String getTestVersion(String eid) {
        return mprePreferences.getString("Version" + eid, "NA");
    }

    /**
     * Every event goes through here as a new model. LiveData.setValue must run on the main thread
     * and keeps only the latest value, so an observer attached late sees only the last event.
     */
    private void setObserver(boolean isSuccess,
                             int resultType,
                             int progress,
                             int valueType,
                             String Message,
                             String TestDurationMinutes,
                             String TestID,
                             String TestName,
                             boolean isPaperSubjective,
                             String totalques,
                             String maxmarks, ArrayList<Test_Slot_List_Bean> test_slot_list) {
        TestAdapterDataModel testAdapterDataModel = new TestAdapterDataModel();
        testAdapterDataModel.isSuccess = isSuccess;
        testAdapterDataModel.resultType = resultType;
        testAdapterDataModel.progress = progress;
        testAdapterDataModel.valueType = valueType;
        testAdapterDataModel.Message = Message;
        testAdapterDataModel.TestDurationMinutes = TestDurationMinutes;
        testAdapterDataModel.TestID = TestID;
        testAdapterDataModel.TestName = TestName;
        testAdapterDataModel.totalques = totalques;
        testAdapterDataModel.maxmarks = maxmarks;
        testAdapterDataModel.isPaperSubjective = isPaperSubjective;
        testAdapterDataModel.test_slot_list = test_slot_list;
        testAdapterViewModel.setValue(testAdapterDataModel);
    }
    //endregion
}
