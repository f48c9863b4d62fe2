/*
 * Decides what happens when a student taps a test and reports each outcome to the UI through one
 * LiveData of TestAdapterDataModel events. A tap goes to onClick, which compares the stored test
 * version with the server when online, or goes straight to the local path when offline.
 * setLocalData or setData then works out the schedule status and either requests the slot list,
 * starts FetchImages, or posts a schedule message. submitSelectedSlot sends a chosen slot back to
 * the server. The LiveData must be created through getTestAdapterViewModel, and the preferences
 * opened by onClick, before these paths run; the static TestList.isRunning flag blocks new taps
 * while a download runs.
 */
package com.velvoto.ViewModel;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.assignment.TestPackageProductWiseBean;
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

public class LatestTestAdapterViewModel extends AndroidViewModel {
    /**
     * Created lazily by the getter; showHideProgress and setObserver call setValue on this field
     * directly, so the getter must run before any tap or slot call.
     */
    private MutableLiveData<TestAdapterDataModel> testAdapterViewModel;
    // Serial of the latest test click on any list that shares this view model.
    public int lastClickSerial;
    private SharedPreferences mprePreferences;

    /**
     * Status codes returned by getTestCurrentStatus and switched on in setLocalData and setData;
     * they are never posted to the observer.
     */
    private static final int GOTOTEST = 0;
    private static final int CONTACTYOURADMIN = 1;
    private static final int TIMELEFT = 2;
    private static final int PICK_YOUR_SLOT = 3;
    /**
     * Text set by getTestCurrentStatus for the schedule-message cases and passed through
     * setObserver; PICK_YOUR_SLOT and GOTOTEST leave it unchanged, so slot-list and
     * slot-assignment events carry whatever text the last status check left.
     */
    private String message = "";

    public MutableLiveData<TestAdapterDataModel> getTestAdapterViewModel() {
        if(testAdapterViewModel == null)
            testAdapterViewModel = new MutableLiveData<>();
        return testAdapterViewModel;
    }

    public LatestTestAdapterViewModel(Application application) {
        super(application);
    }

    /**
     * Runs FetchImages and turns each callback into a valueType 1 event: resultType 1 with the
     * result text on success, 2 with the error text on failure, 3 while running with the progress
     * cast to int (42.9 becomes 42). The test fields are copied into every event so the observer
     * can open the test from any of them.
     */
    private void fetchImages(String testId, String studentId, String version, String TestDurationMinutes, String TestName, boolean isSubjectiveExam, String totalques,String maxmarks,boolean isTestLimitEnable) {
        TestAdapterDataModel testAdapterDataModel = new TestAdapterDataModel();
        testAdapterDataModel.valueType = 1;
        new FetchImages(getApplication(), testId, studentId, version, new IResponseListener() {
            @Override
            public void onSuccess(String result) {
                setObserver(true, 1, 0, 1, result, TestDurationMinutes, testId, TestName, isSubjectiveExam, totalques,maxmarks, new ArrayList<>(),isTestLimitEnable);
            }

            @Override
            public void onError(String error) {
                setObserver(false, 2, 0, 1, error, TestDurationMinutes, testId, TestName, isSubjectiveExam, totalques,maxmarks, new ArrayList<>(),isTestLimitEnable);
            }

            @Override
            public void progressUpdate(float progress) {
                setObserver(true, 3, (int)progress, 1, "", TestDurationMinutes, testId, TestName, isSubjectiveExam, totalques,maxmarks, new ArrayList<>(),isTestLimitEnable);
            }
        });
    }

    /**
     * Asks the server for the test's current version and compares the raw JSON array text with the
     * copy stored under this test's key, ignoring case.
     */
    private void getTestVersion(String testId, TestPackageProductWiseBean eaxm_db_bean, String studentID, String currentDateTime) {
        showHideProgress(true);
        RestApiController restApiController = RestApiController.getInstance(getApplication());
        TestAdapterDataModel aTestAdapterDataModel= new TestAdapterDataModel();
        aTestAdapterDataModel.valueType = 2;
        restApiController.get(CommonUtils.REST_API + "GetTestVersion?TestId=" + testId.trim(), new com.tech.restapi.IResponseListener() {

            @Override
            public void onSuccessResponse(JSONArray result) {
                showHideProgress(false);
                // A null array only hides the progress; no further event follows.
                if(result!=null){
                    try {
                        String serverResult = result.toString();
                        // Same version: getTestSection checks the local copy; true reuses local
                        // data, false goes through the online path to download again.
                        if (getTestVersion(testId).equalsIgnoreCase(serverResult))
                            new InsertTestDataInDB(getApplication()).new getTestSection(testId, (result1, message) -> {
                                if (result1)
                                    setLocalData(eaxm_db_bean, studentID, currentDateTime, getTestVersion(testId));
                                else
                                    setData(eaxm_db_bean, studentID, currentDateTime, getTestVersion(testId));
                            }).execute();
                        else {
                            // Changed version: setData runs before the new value is saved, so it
                            // receives the previously stored version, or "NA" on the first run.
                            setData(eaxm_db_bean, studentID, currentDateTime, getTestVersion(testId));
                            saveTestVersion(result.toString(), testId);
                        }
                    }catch (Exception e){
                        setData(eaxm_db_bean, studentID, currentDateTime, getTestVersion(testId));
                    }
                }
            }
            @Override
            public void onErrorResponse(String error) {
                showHideProgress(false);
                // On a network error the stored version is used and the local path decides,
                // including its offline notices.
                setLocalData(eaxm_db_bean, studentID, currentDateTime, getTestVersion(testId));
            }
        });
    }

    /**
     * Posts a model that carries only the show or dismiss code as its valueType.
     */
    private void showHideProgress(boolean b) {
        TestAdapterDataModel aTestAdapterDataModel = new TestAdapterDataModel();
        aTestAdapterDataModel.valueType = b?ObserverConstants.ProgressDialog.showProgres:ObserverConstants.ProgressDialog.dismissProgress;
        testAdapterViewModel.setValue(aTestAdapterDataModel);
    }

    /**
     * Entry point for a tap. Opens the preferences that hold stored versions; getTestVersion and
     * saveTestVersion read this field, so it must be set before them.
     */
    public void onClick(String testId, TestPackageProductWiseBean eaxm_db_bean, String studentID, String currentDateTime) {
        mprePreferences = getApplication().getSharedPreferences("TestResultQuestions", Context.MODE_PRIVATE);
        if(Connection.getInstance(getApplication()).isOnline()){
            getTestVersion(testId, eaxm_db_bean, studentID, currentDateTime);
        }else{
            // Offline taps skip the version check and pass an empty version.
            setLocalData(eaxm_db_bean, studentID, currentDateTime,"");
        }
    }

    /**
     * Handles a tap from stored data; while TestList.isRunning is set it only shows a toast.
     */
    private void setLocalData(TestPackageProductWiseBean eaxm_db_bean, String studentID, String currentDateTime,String version) {
        if (!TestList.isRunning) {
            String testId = eaxm_db_bean.getTestId();
            int status = getTestCurrentStatus(eaxm_db_bean.ScheduleTypeId, eaxm_db_bean.SelectedSlotId,eaxm_db_bean.ScheduleStartDateTime, eaxm_db_bean.ScheduleEndDateTime,currentDateTime,eaxm_db_bean.getSelectedSlotId());            switch (status) {
                case PICK_YOUR_SLOT:
                    getSlotListFromServer(eaxm_db_bean.getTestId());
                    break;
                case GOTOTEST:
                    // A true entry in TestList.testStatus means the test is already available:
                    // event 5 with resultType 1, isSuccess matching connectivity, and an offline
                    // notice when disconnected. Without that entry, offline gives event 5 with
                    // resultType 2, and online starts the download.
                    if (TestList.testStatus.get(testId) != null && TestList.testStatus.get(testId)) {
                        setObserver(Connection.getInstance(getApplication()).isOnline(), 1, 0, 5, Connection.getInstance(getApplication()).isOnline()?"":"No Internet Connection Available, We are showing offline Data!", eaxm_db_bean.getTestDurationMinutes(), testId, eaxm_db_bean.getTestName(), eaxm_db_bean.IsSubjective, eaxm_db_bean.getTotalQuestion(),eaxm_db_bean.getMaximumMarks(), new ArrayList<>(),eaxm_db_bean.isTestLimitEnable);
                    } else {
                        if (!Connection.getInstance(getApplication()).isOnline())
                            setObserver(false, 2, 0, 5, "No Internet Connection Available!", eaxm_db_bean.getTestDurationMinutes(), testId, eaxm_db_bean.getTestName(), eaxm_db_bean.IsSubjective, eaxm_db_bean.getTotalQuestion(),eaxm_db_bean.getMaximumMarks(), new ArrayList<>(),eaxm_db_bean.isTestLimitEnable);
                        else
                            fetchImages(testId, eaxm_db_bean, studentID, eaxm_db_bean.IsSubjective,version);
                    }

                    break;
                case TIMELEFT:
                case CONTACTYOURADMIN:
                    // Event 4 carries only the message set by getTestCurrentStatus; all test
                    // fields are blank.
                    setObserver(true, 0, 0, 4, message, "", "", "", false, "","", new ArrayList<>(),eaxm_db_bean.isTestLimitEnable);
                    break;
            }
        }else {
            Toast.makeText(getApplication(),"Test is downloading in background please wait for some moment !",Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Online-only counterpart of setLocalData: GOTOTEST always downloads again without checking
     * TestList.testStatus, and offline just shows a toast.
     */
    private void setData(TestPackageProductWiseBean eaxm_db_bean, String studentID, String currentDateTime,String version) {
        if(TestList.isRunning)
            Toast.makeText(getApplication(),"Test is downloading in background please wait for some moment !",Toast.LENGTH_SHORT).show();
        else if(Connection.getInstance(getApplication()).isOnline()){
            String testId = eaxm_db_bean.getTestId();
            int status = getTestCurrentStatus(eaxm_db_bean.ScheduleTypeId, eaxm_db_bean.SelectedSlotId,eaxm_db_bean.ScheduleStartDateTime, eaxm_db_bean.ScheduleEndDateTime,currentDateTime,eaxm_db_bean.getSelectedSlotId());
            switch (status) {
                case PICK_YOUR_SLOT:
                    getSlotListFromServer(eaxm_db_bean.getTestId());
                    break;
                case GOTOTEST:
                        fetchImages(testId, eaxm_db_bean, studentID, eaxm_db_bean.IsSubjective,version);
                    break;
                case TIMELEFT:
                case CONTACTYOURADMIN:
                    setObserver(true, 0, 0, 4, message, "", "", "", false, "","", new ArrayList<>(),eaxm_db_bean.isTestLimitEnable);
                    break;
            }
        } else{
            Toast.makeText(getApplication(),"Test not Downloaded. Connect to internet!",Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Posts event 3 to mark the start, then sets the shared TestList.isRunning flag so
     * setLocalData and setData refuse further taps until it is cleared, then starts the download.
     */
    private void fetchImages(String testId, TestPackageProductWiseBean eaxm_db_bean, String studentID, boolean isSubjectiveExam,String version) {
        setObserver(true, 0, 0, 3, "", "", "", "", isSubjectiveExam, "","", new ArrayList<>(),eaxm_db_bean.isTestLimitEnable);
        TestList.isRunning = true;
        fetchImages(testId, studentID, version, eaxm_db_bean.getTestDurationMinutes(), eaxm_db_bean.getTestName(), isSubjectiveExam, eaxm_db_bean.getTotalQuestion(),eaxm_db_bean.getMaximumMarks(),eaxm_db_bean.isTestLimitEnable);
    }

    // Returns GOTOTEST, CONTACTYOURADMIN, TIMELEFT or PICK_YOUR_SLOT and sets message for the latter cases
    private int getTestCurrentStatus(int ScheduleTypeId, String SelectedSlotId, String ScheduleStartDateTime, String ScheduleEndDateTime, String currentDateTime,String slotId) {
        // Cuts off fractional seconds after the dot so the pattern without millis can parse the
        // value. Each time string becomes epoch millis text, or "null" when it is missing or
        // unparseable.
        if(currentDateTime.contains(".")){
            String t[]= currentDateTime.split("\\.");
            currentDateTime = getDate(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US), t[0]);
        }else{
            currentDateTime = getDate(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US), currentDateTime);
        }
        ScheduleStartDateTime = getDate(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US), ScheduleStartDateTime);
        ScheduleEndDateTime = getDate(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US), ScheduleEndDateTime);
        // parseLong fails on "null" and leaves the Calendar null; a null current time is then
        // compared as 0 below.
        Calendar calendar = Calendar.getInstance();try {calendar.setTimeInMillis(Long.parseLong(currentDateTime));} catch (Exception e) {calendar = null;}//current time
        Calendar startTime = Calendar.getInstance();try {startTime.setTimeInMillis(Long.parseLong(ScheduleStartDateTime));} catch (Exception e) {startTime = null;}//start Date
        Calendar endTime = Calendar.getInstance();try {endTime.setTimeInMillis(Long.parseLong(ScheduleEndDateTime));} catch (Exception e) {endTime = null;}//end Date
        // Checked in order: type 1 with slot -1 must pick a slot; otherwise, for any type but 4, a
        // current time between start and end inclusive allows the test. With start 09:00 and end
        // 10:00, 09:30 or exactly 10:00 gives GOTOTEST and 08:00 gives TIMELEFT. parseInt runs
        // only for type 1 and throws on a non-numeric slot.
        if (ScheduleTypeId == 1 && Integer.parseInt(slotId) == -1) {
            return PICK_YOUR_SLOT;
        }else if (ScheduleTypeId != 4 && startTime != null && (endTime != null && (calendar != null ? calendar.getTimeInMillis() : 0) >= startTime.getTimeInMillis() && (calendar != null ? calendar.getTimeInMillis() : 0) <= endTime.getTimeInMillis())) {
            return GOTOTEST;
        }else if (ScheduleTypeId != 4 && startTime != null && ((calendar != null ? calendar.getTimeInMillis() : 0) < startTime.getTimeInMillis())) {
            // When the end time is missing, the end text shows the formatted epoch 0.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MMM-yyyy  hh:mm:ss a", Locale.getDefault());
            message = " Test will start on " + simpleDateFormat.format(startTime.getTimeInMillis()) + " and end on " + simpleDateFormat.format(endTime != null?endTime.getTimeInMillis():0);
            return TIMELEFT;
        } else if (ScheduleTypeId != 4 && (endTime == null || ((calendar != null ? calendar.getTimeInMillis() : 0) > endTime.getTimeInMillis())) && SelectedSlotId != null && !SelectedSlotId.equalsIgnoreCase("0")) {
            message = "Test time over ! Contact Your Admin";
            return CONTACTYOURADMIN;
        }
        else if (ScheduleTypeId != 4 && (endTime == null || ((calendar != null ? calendar.getTimeInMillis() : 0) > endTime.getTimeInMillis())) && (SelectedSlotId == null || !SelectedSlotId.equalsIgnoreCase("0"))) {
            message = "Contact Your Admin";
            return CONTACTYOURADMIN;
        } else if (ScheduleTypeId == 4) {
            return GOTOTEST;
        }
        // Default for all remaining cases, such as a missing start time for a type other than 4.
        message = "Contact Your Admin";
        return CONTACTYOURADMIN;
    }

    /**
     * Returns the parsed time as epoch millis text, or the literal "null" for a null, "null" or
     * unparseable input; callers rely on parseLong failing on that marker.
     */
    private String getDate(SimpleDateFormat formatter, String time) {
        String dt = "null";
        try {
            if (time != null && !time.equalsIgnoreCase("null")) {
                Date f = formatter.parse(time);
                dt = f.getTime() + "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dt;
    }


    /**
     * Fetches the slots for a test and posts event 6. TestId is parsed to int before the request,
     * so a non-numeric id throws here.
     */
    private void getSlotListFromServer(String testID) {
        showHideProgress(true);
        RestApiController restApiController = RestApiController.getInstance(getApplication());
        HashMap<String, Object> request = new HashMap<>();
        request.put("TestId", Integer.parseInt(testID));
        request.put("partnerid", partnerid.PartnerID);
        restApiController.postJson(CommonUtils.REST_API + "GetSlotList", request, new com.tech.restapi.IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray result) {
                showHideProgress(false);
                try {
                    Gson gson = new Gson();
                    Type mSslotBeanType = new TypeToken<Collection<Test_Slot_List_Bean>>() {
                    }.getType();
                    // Gson fills a Collection type with an ArrayList, which this assignment relies
                    // on; a parse failure posts the same event with an empty list.
                    ArrayList<Test_Slot_List_Bean> lstSlotBean = gson.fromJson(result.toString(), mSslotBeanType);
                    setObserver(true, 0, 0, 6, message, "", testID, "", false, "0","0", lstSlotBean,false);
                } catch (Exception e) {
                    showHideProgress(false);
                    setObserver(true, 0, 0, 6, message, "", testID, "", false, "0","0", new ArrayList<>(),false);
                    e.printStackTrace();
                }

            }

            @Override
            public void onErrorResponse(String error) {
                showHideProgress(false);
                // The error event omits the test id and carries an empty list.
                setObserver(true, 0, 0, 6, message, "", "", "", false, "0","0", new ArrayList<>(),false);
            }
        });
    }


    /**
     * Assigns the chosen slot to the session's student; event 7 reports resultType 1 on success
     * and 0 on error, with no server data forwarded.
     */
    public void submitSelectedSlot(String testID, int slotID) {
        showHideProgress(true);
        RestApiController restApiController = RestApiController.getInstance(getApplication());
        HashMap<String, Object> request = new HashMap<>();
        request.put("TestId", Integer.parseInt(testID));
        request.put("partnerid", partnerid.PartnerID);
        request.put("Slotid", slotID);
        request.put("StudentId", SessionManager.getInstance(getApplication()).getStudentId());
        restApiController.postJson(CommonUtils.REST_API + "AssignSlot", request, new IResponsePostListener() {
            @Override
            public void onSuccessResponse(JSONObject result) {
                showHideProgress(false);
                try {
                    setObserver(true, 1, 0, 7, message, "", "", "", false, "","", new ArrayList<>(),false);
                } catch (Exception e) {
                    showHideProgress(false);
                    setObserver(true, 0, 0, 7, message, "", "", "", false, "","", new ArrayList<>(),false);
                    e.printStackTrace();
                }
            }@Override
            public void onErrorResponse(String error) {
                showHideProgress(false);
                setObserver(true, 0, 0, 7, message, "", "", "", false, "","", new ArrayList<>(),false);
            }
        });
    }
    /**
     * Stores the raw JSON text under "Version" plus the test id; apply writes it asynchronously.
     */
    private void saveTestVersion(String version, String testId) {
        SharedPreferences.Editor editor = mprePreferences.edit();
        editor.putString("Version" + testId, version);
        editor.apply();
    }

    /**
     * "NA" is returned when nothing is stored yet, so the first comparison with a server version
     * differs unless the server sends that same text.
     */
    private String getTestVersion(String testId) {
        return mprePreferences.getString("Version" + testId, "NA");
    }

    /**
     * Builds a new model for each event, so every setValue hands observers a separate object.
     * valueType selects the case: 1 download callbacks, 3 download started, 4 schedule message, 5
     * already available or offline, 6 slot list, 7 slot assignment. LiveData.setValue must be
     * called on the main thread.
     */
    private void setObserver(boolean isSuccess, int resultType, int progress,int valueType, String message, String TestDurationMinutes, String testId, String testName, boolean isPaperSubjective, String totalques,String maxmarks, ArrayList<Test_Slot_List_Bean> test_slot_list,boolean isTestLimitEnable){
        TestAdapterDataModel testAdapterDataModel = new TestAdapterDataModel();
        testAdapterDataModel.isSuccess = isSuccess;
        testAdapterDataModel.resultType = resultType;
        testAdapterDataModel.progress = progress;
        testAdapterDataModel.valueType = valueType;
        testAdapterDataModel.Message = message;
        testAdapterDataModel.TestDurationMinutes = TestDurationMinutes;
        testAdapterDataModel.TestID = testId;
        testAdapterDataModel.TestName = testName;
        testAdapterDataModel.totalques = totalques;
        testAdapterDataModel.maxmarks = maxmarks;
        testAdapterDataModel.isPaperSubjective = isPaperSubjective;
        testAdapterDataModel.test_slot_list = test_slot_list;
        testAdapterDataModel.isTestLimitEnable = isTestLimitEnable;
        testAdapterViewModel.setValue(testAdapterDataModel);
    }
}
