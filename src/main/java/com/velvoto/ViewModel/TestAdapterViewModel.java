/*
 * Decides what happens when a test is tapped in the test list and reports each outcome to the
 * screen through one LiveData of TestAdapterDataModel events. A tap enters through onClick, which
 * opens the version store and hands the test to setLocalData. getTestCurrentStatus turns the
 * schedule into a state code, and that code leads to a schedule message, to the slot list and slot
 * assignment calls, to opening an already cached test, or to the asset download in fetchImages.
 * Every event is built by setObserver or showHideProgress, and the shared message field carries
 * the text chosen by getTestCurrentStatus into later events. TestList.isRunning and
 * TestList.testStatus are static state shared with the list screen.
 */
package com.velvoto.ViewModel;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import androidx.annotation.NonNull;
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
import com.velvoto.Bean.Eaxm_db_bean;
import com.velvoto.Bean.Test_Slot_List_Bean;
import com.zalvitec.prefrence.SessionManager;
import com.zalvitec.util.CommonUtils;
import com.zalvitec.util.ObserverConstants;
import com.zalvitec.util.partnerid;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class TestAdapterViewModel extends AndroidViewModel {

    /**
     * Created lazily by getTestAdapterViewModel; every other method posts to it with setValue, so
     * none of them may run before that getter has been called, and setValue must be called on the
     * main thread.
     */
    private MutableLiveData<TestAdapterDataModel> testAdapterViewModel;
    /**
     * State codes returned by getTestCurrentStatus; setLocalData and setData test 1 and 2 as
     * literals, so changing CONTACTYOURADMIN or TIMELEFT means changing those checks too.
     */
    private static final int GOTOTEST = 0;
    private static final int CONTACTYOURADMIN = 1;
    private static final int TIMELEFT = 2;
    private static final int PICK_YOUR_SLOT = 3;
    /**
     * Written by getTestCurrentStatus for the admin and time-left cases and reused by later
     * setObserver calls, including the slot list and slot assignment events, so it holds whatever
     * the last status check chose.
     */
    private String message="";
    /**
     * Assigned only in onClick; saveTestVersion and getTestVersion(String) read it, so they need
     * onClick to have run on this instance first.
     */
    private SharedPreferences mprePreferences;


    public TestAdapterViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Returns the same LiveData on every call and creates it on the first; the screen must call
     * this before any click or slot call, since those post to it.
     */
    public MutableLiveData<TestAdapterDataModel> getTestAdapterViewModel() {
        if (testAdapterViewModel == null) {
            testAdapterViewModel = new MutableLiveData<>();
        }
        return testAdapterViewModel;
    }

    /**
     * Starts the asset download and turns its three callbacks into events: success as resultType
     * 1, error as resultType 2 with isSuccess false, and each progress tick as resultType 3 with
     * the value cut to an int, so 42.9 becomes 42. All three use valueType 1 and carry the test
     * details, so the screen can open the test once the download ends.
     */
    private void fetchImages(String testID, String studentId, String TestVersion, String TestDurationMinutes, String TestName, boolean isPaperSubjective, String totalQuestions, String maxMarks) {
        new FetchImages(getApplication(), testID, studentId, TestVersion, new IResponseListener() {
            @Override
            public void onSuccess(String message) {
                // Only the valueType of this model is used; the event itself is rebuilt by
                // setObserver.
                TestAdapterDataModel model =new TestAdapterDataModel();
                model.valueType =1;
                setObserver(true, 1, 0, model.valueType, message, TestDurationMinutes, testID, TestName, isPaperSubjective, totalQuestions, maxMarks, new ArrayList<>());
            }

            @Override
            public void onError(String message) {
                setObserver(false, 2, 0, 1, message, TestDurationMinutes, testID, TestName, isPaperSubjective, totalQuestions, maxMarks, new ArrayList<>());
            }

            @Override
            public void progressUpdate(float progress) {
                setObserver(true, 3, (int) progress, 1, "", TestDurationMinutes, testID, TestName, isPaperSubjective, totalQuestions, maxMarks, new ArrayList<>());
            }
        });
    }

    /**
     * Asks the server for the test's current version and compares it with the one stored under
     * "Version" plus the id. On a match the stored sections are reloaded by getTestSection and the
     * local path is tried, falling back to setData if that fails; on a mismatch setData runs with
     * the old stored version and only then is the new version saved. Any exception while handling
     * the reply also falls back to setData. Needs mprePreferences, so onClick must have run.
     */
    private void getTestVersion(String testID, Eaxm_db_bean eaxm_db_bean, String studentID, String currentDateTime) {
        showHideProgress(true);
        RestApiController.getInstance(getApplication()).get(CommonUtils.REST_API + "GetTestVersion?TestId=" +
                testID.trim(), new com.tech.restapi.IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray response) {
                showHideProgress(false);
                try {
                    if (response != null) {
                        // The whole response array's text is treated as the version; it begins
                        // with "[", so the "NA" default returned when nothing was saved never
                        // matches.
                        if (getTestVersion(testID).equalsIgnoreCase(response.toString())) {
                            new InsertTestDataInDB(getApplication()).new getTestSection(testID, (success, message) -> {
                                if (success) {
                                    setLocalData(eaxm_db_bean, studentID, currentDateTime, getTestVersion(testID));

                                } else {
                                    setData(eaxm_db_bean, studentID, currentDateTime, getTestVersion(testID));
                                }
                            }).execute();
                        } else {
                            setData(eaxm_db_bean, studentID, currentDateTime, getTestVersion(testID));
                            saveTestVersion(response.toString(), testID);
                        }
                    }
                } catch (Exception e) {
                    setData(eaxm_db_bean, studentID, currentDateTime, getTestVersion(testID));
                }
            }

            @Override
            public void onErrorResponse(String response) {
                // On failure only the progress dialog is closed; no event tells the screen the
                // version check failed.
                showHideProgress(false);
            }
        });
    }

    /**
     * Posts a bare model whose valueType is the show or dismiss constant; all other fields keep
     * Java defaults, so the observer must branch on valueType first.
     */
    private void showHideProgress(boolean state) {
        TestAdapterDataModel model = new TestAdapterDataModel();
        model.valueType = state ? ObserverConstants.ProgressDialog.showProgres : ObserverConstants.ProgressDialog.dismissProgress;
        testAdapterViewModel.setValue(model);

    }


    /**
     * Opens the "TestResultQuestions" store used for saved versions, then goes straight to the
     * local path with the version from the bean, so no server version check happens on this path.
     */
    public void onClick(String testID, Eaxm_db_bean eaxm_db_bean, String studentID, String currentDateTime) {
        mprePreferences = getApplication().getSharedPreferences("TestResultQuestions", Context.MODE_PRIVATE);

        setLocalData(eaxm_db_bean, studentID, currentDateTime, eaxm_db_bean.TestVersion+"");
    }

    /**
     * Acts on the schedule state unless a download is marked running, in which case it only shows
     * a toast. States 1 and 2 post valueType 4 with the message; a missing slot loads the slot
     * list; an open window opens the cached test as valueType 5 when TestList.testStatus marks it
     * true, with isSuccess telling whether a connection exists and an offline notice when not.
     * Otherwise it downloads when online or posts a valueType 5 failure when offline.
     */
    private void setLocalData(Eaxm_db_bean eaxm_db_bean, String StudentID, String currentDateTime, String testVersion) {
        if (!TestList.isRunning) {
            String TestID = eaxm_db_bean.TestID;
            int state = getTestCurrentStatus(eaxm_db_bean.ScheduleTypeId, eaxm_db_bean.SelectedSlotId, eaxm_db_bean.ScheduleStartDateTime, eaxm_db_bean.ScheduleEndDateTime, currentDateTime);
            if (state == 1 || state == 2) {
                setObserver(true, 0, 0, 4, message, "", "", "", eaxm_db_bean.IsSubjective, "", "", new ArrayList<>());
            } else if (state == PICK_YOUR_SLOT) {
                getSlotListFromServer(eaxm_db_bean.TestID);
            } else if (state == GOTOTEST) {
                // The null check comes first because the map holds Boolean values and unboxing a
                // missing entry would throw.
                if (TestList.testStatus.get(TestID) != null && TestList.testStatus.get(TestID)) {
                    setObserver(Connection.getInstance(getApplication()).isOnline(), 1, 0, 5, Connection.getInstance(getApplication()).isOnline() ? "" : "No Internet Connection Available, We are showing offline Data!", eaxm_db_bean.TestDurationMinutes, TestID, eaxm_db_bean.TestName, eaxm_db_bean.IsSubjective, eaxm_db_bean.TotalQuestion, eaxm_db_bean.MaximumMarks, new ArrayList<>());
                } else {
                    if (Connection.getInstance(getApplication()).isOnline()) {
                        fetchImages(TestID, eaxm_db_bean, StudentID, eaxm_db_bean.IsSubjective, testVersion);
                    } else {
                        setObserver(false, 2, 0, 5, "No Internet Connection Available!", eaxm_db_bean.TestDurationMinutes, TestID, eaxm_db_bean.TestName, eaxm_db_bean.IsSubjective, eaxm_db_bean.TotalQuestion, eaxm_db_bean.MaximumMarks, new ArrayList<>());

                    }
                }
            }

        } else {
            Toast.makeText(getApplication(), "Test is downloading in background please wait for some moment !", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same dispatch as setLocalData, but a connection is required up front, an open window always
     * downloads instead of reusing cached data, and TestList.isRunning is not checked.
     */
    private void setData(Eaxm_db_bean eaxm_db_bean, String StudentID, String currentDateTime, String testVersion) {
        if (Connection.getInstance(getApplication()).isOnline()) {
            String TestID = eaxm_db_bean.TestID;
            int state = getTestCurrentStatus(eaxm_db_bean.ScheduleTypeId, eaxm_db_bean.SelectedSlotId, eaxm_db_bean.ScheduleStartDateTime, eaxm_db_bean.ScheduleEndDateTime, currentDateTime);
            if (state == 1 || state == 2) {
                setObserver(true, 0, 0, 4, message, "", "", "", eaxm_db_bean.IsSubjective, "", "", new ArrayList<>());
            } else if (state == PICK_YOUR_SLOT) {
                getSlotListFromServer(eaxm_db_bean.TestID);
            } else if (state == GOTOTEST) {
                fetchImages(TestID, eaxm_db_bean, StudentID, eaxm_db_bean.IsSubjective, testVersion);
            }
        } else {
            Toast.makeText(getApplication(), "Test not Downloaded. Connect to internet!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Posts valueType 3 so the screen can show the download state, then sets the shared
     * TestList.isRunning flag that makes setLocalData refuse further taps, then starts the
     * download.
     */
    private void fetchImages(String testID, Eaxm_db_bean eaxm_db_bean, String studentID, boolean isPaperSubjective, String version) {
        setObserver(true, 0, 0, 3, "", "", "", "", isPaperSubjective, "", "", new ArrayList<>());
        TestList.isRunning = true;
        fetchImages(testID, studentID, version + "", eaxm_db_bean.TestDurationMinutes, eaxm_db_bean.TestName, isPaperSubjective, eaxm_db_bean.TotalQuestion, eaxm_db_bean.MaximumMarks);

    }

    /**
     * Maps a test's schedule to one of the four state codes. All three timestamps go through
     * CommonUtils.getDate with the yyyy-MM-dd'T'HH:mm:ss pattern, and any value that fails to
     * become a long leaves its Calendar null. The checks run in order: type 1 with slot -1 needs a
     * slot pick, type 4 is always open, and other types are compared with the start and end. A
     * null current time counts as 0, so with a readable start the test reads as not yet started.
     */
    private int getTestCurrentStatus(int typeId, String SelectedSlotId, String StartDate, String EndDateTime, String currentDateTime) {
         Calendar currentTimeCalender = null;
        Calendar startDateCalender = null;
        Calendar endDateCalender = null;
        String startMilliseconds;
        String endMilliseconds;
        String currentDateMilliseconds;
        // Fractional seconds are cut at the dot, so a value ending in :30.250 is parsed as ending
        // in :30, which the pattern accepts.
        if(currentDateTime.contains(".")){
            String splitCurrnetDate[] = currentDateTime.split("\\.");
            currentDateMilliseconds = CommonUtils.getDate(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US), splitCurrnetDate[0]);
        }else {
            currentDateMilliseconds = CommonUtils.getDate(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US), currentDateTime);
        }

        startMilliseconds = CommonUtils.getDate(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US), StartDate);
        endMilliseconds = CommonUtils.getDate(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US), EndDateTime);
         try {
             currentTimeCalender =Calendar.getInstance();
             currentTimeCalender.setTimeInMillis(Long.parseLong(currentDateMilliseconds));
        }catch (Exception e) {
            currentTimeCalender = null;

        }
        try {
            startDateCalender = Calendar.getInstance();
            startDateCalender.setTimeInMillis(Long.parseLong(startMilliseconds));
        } catch (Exception e) {
            startDateCalender = null;
        }
        try {
            endDateCalender = Calendar.getInstance();
            endDateCalender.setTimeInMillis(Long.parseLong(endMilliseconds));
        } catch (Exception e) {
            endDateCalender = null;
        }
         // Integer.parseInt runs only for type 1; for that type a null or non-numeric slot id
         // throws out of this method.
         if (typeId == 1 && Integer.parseInt(SelectedSlotId) == -1) {
            return PICK_YOUR_SLOT;
        }
        // The window is inclusive at both ends: with start 1000, end 2000 and current 2000 this
        // returns GOTOTEST, while current 2001 falls through to the later branches.
        if (typeId != 4 && startDateCalender != null && endDateCalender != null &&
                (currentTimeCalender !=null?  currentTimeCalender.getTimeInMillis():0) >= startDateCalender.getTimeInMillis()
                && (currentTimeCalender !=null?  currentTimeCalender.getTimeInMillis():0) <= endDateCalender.getTimeInMillis()) {
            return GOTOTEST;
        }else if (typeId != 4 && startDateCalender!=null && (currentTimeCalender !=null?  currentTimeCalender.getTimeInMillis():0) < startDateCalender.getTimeInMillis()) {
            SimpleDateFormat format = new SimpleDateFormat("dd-MMM-yyyy  hh:mm:ss a", Locale.getDefault());
            message = " Test will start on " + format.format(startDateCalender.getTimeInMillis()) + " and end on " + format.format(endDateCalender != null ? endDateCalender.getTimeInMillis() : 0);
            return TIMELEFT;
        } else if (typeId != 4 &&(endDateCalender == null || (currentTimeCalender !=null?  currentTimeCalender.getTimeInMillis():0) > endDateCalender.getTimeInMillis()) && SelectedSlotId != null && !SelectedSlotId.equalsIgnoreCase("0")){
            message = "Test time over ! Contact Your Admin";
             return CONTACTYOURADMIN;
        }else if(typeId != 4 &&(endDateCalender == null || (currentTimeCalender !=null?  currentTimeCalender.getTimeInMillis():0) > endDateCalender.getTimeInMillis()) && (SelectedSlotId==null || !SelectedSlotId.equalsIgnoreCase("0"))) {
            message = "Contact Your Admin";
            return CONTACTYOURADMIN;
        }else if(typeId  == 4) {
            return GOTOTEST;
        }else {
            message = "Contact Your Admin";
            return CONTACTYOURADMIN;
        }
    }

    /**
     * Posts the test id as an int with the partner id to GetSlotList and publishes the parsed
     * Test_Slot_List_Bean list as valueType 6. A parse failure or a server error publishes an
     * empty list instead, and the error path also sends an empty TestID. The message field is
     * passed along unchanged.
     */
    private void getSlotListFromServer(String testID) {
        showHideProgress(true);
        RestApiController.getInstance(getApplication()).postJson(CommonUtils.REST_API + "GetSlotList", new HashMap<String, Object>() {{
            put("TestId", Integer.parseInt(testID));
            put("partnerid", partnerid.PartnerID);
        }}, new com.tech.restapi.IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray response) {
                showHideProgress(false);
                try {
                    Gson gson = new Gson();
                    ArrayList<Test_Slot_List_Bean> arrayList = gson.fromJson(response.toString(), new TypeToken<Collection<Test_Slot_List_Bean>>() {
                    }.getType());
                    setObserver(true, 0, 0, 6, message, "", testID, "", false, "0", "0", arrayList);
                } catch (Exception e) {
                    showHideProgress(false);
                    setObserver(true, 0, 0, 6, message, "", testID, "", false, "0", "0", new ArrayList<>());
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(String response) {
                showHideProgress(false);
                setObserver(true, 0, 0, 6, message, "", "", "", false, "0", "0", new ArrayList<>());

            }
        });
    }

    /**
     * Assigns the chosen slot to the session's student via AssignSlot. Any successful reply counts
     * as success (resultType 1, valueType 7) without its body being read; only an error reply
     * gives resultType 0.
     */
    public void submitSelectedSlot(String testID, int getSelectedSlotId) {
        showHideProgress(true);
        RestApiController.getInstance(getApplication()).postJson(CommonUtils.REST_API + "AssignSlot", new HashMap<String, Object>() {{
            put("TestId", Integer.parseInt(testID));
            put("partnerid", partnerid.PartnerID);
            put("Slotid", getSelectedSlotId);
            put("StudentId", SessionManager.getInstance(getApplication()).getStudentId());
        }}, new IResponsePostListener() {
            @Override
            public void onSuccessResponse(JSONObject response) {
                showHideProgress(false);
                try {
                    setObserver(true, 1, 0, 7, message, "", "", "", false, "", "", new ArrayList<>());
                } catch (Exception e) {
                    showHideProgress(false);
                    setObserver(true, 0, 0, 7, message, "", "", "", false, "", "", new ArrayList<>());
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(String response) {
                showHideProgress(false);
                setObserver(true, 0, 0, 7, message, "", "", "", false, "", "", new ArrayList<>());

            }
        });
    }
    /**
     * Stores the server version text under "Version" plus the id; apply writes to disk in the
     * background but the value is readable from memory at once.
     */
    private void saveTestVersion(String testVersion,String testID) {
        SharedPreferences.Editor editor = mprePreferences.edit();
        editor.putString("Version" + testID, testVersion);
        editor.apply();
    }

    /**
     * Returns "NA" when no version was saved for this test.
     */
    private String getTestVersion(String testId) {
        return mprePreferences.getString("Version" + testId, "NA");
    }

    /**
     * Builds a fresh event from every field and posts it; each call replaces the previous value,
     * so an observer that is not active only sees the latest event.
     */
    private void setObserver(boolean isSuccess, int resultType, int progress, int valueType, String message, String TestDurationMinutes, String TestID, String TestName, boolean isPaperSubjective, String totalques, String maxmarks, ArrayList<Test_Slot_List_Bean> test_slot_list) {
        TestAdapterDataModel model = new TestAdapterDataModel();
        model.isSuccess = isSuccess;
        model.resultType = resultType;
        model.progress = progress;
        model.valueType = valueType;
        model.Message = message;
        model.TestDurationMinutes = TestDurationMinutes;
        model.TestID = TestID;
        model.TestName = TestName;
        model.totalques = totalques;
        model.maxmarks = maxmarks;
        model.isPaperSubjective = isPaperSubjective;
        model.test_slot_list = test_slot_list;
        testAdapterViewModel.setValue(model);

    }

    /**
     * Event sent to the screen. valueType picks the kind: the progress constants, 1 for download
     * results, 3 for download started, 4 for schedule messages, 5 for opening a test, 6 for the
     * slot list and 7 for slot assignment. resultType 1 means success, 2 a failed download or
     * offline start, 3 a progress tick, and 0 is used for messages, slot lists and failed
     * assignments.
     */
    public static class TestAdapterDataModel {
        public boolean isSuccess;
        public int resultType;
        public int progress;
        public int valueType;
        public String Message;
        public String TestDurationMinutes, TestID, TestName;
        public String totalques;
        public String maxmarks;
        public boolean isPaperSubjective;
        public ArrayList<Test_Slot_List_Bean> test_slot_list;

    }
}
