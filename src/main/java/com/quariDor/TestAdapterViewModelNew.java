/*
 * Decides what happens when a test in the list is tapped and reports each outcome as a
 * TestAdapterDataModel posted on one LiveData. onClick first asks the database whether the test's
 * sections are already stored, then takes the local path (setLocalData) or the download path
 * (setData). Both paths check the schedule through getTestCurrentStatus, which also leaves the
 * text to show in the shared message field. Both may start FetchImages, whose success, error and
 * progress callbacks become further posts. The static TestList.isRunning flag is raised when a
 * download starts, and both paths only show a toast while it is set.
 */
package com.quariDor;

import android.app.Application;
import android.widget.Toast;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.tech.internetconnection.Connection;
import com.tech.sharInstitute.FetchImages;
import com.tech.sharInstitute.IResponseListener;
import com.tech.sharInstitute.InsertTestDataInDB;
import com.velvoto.Activity.TestList;
import com.velvoto.Bean.TestPackageBean;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class TestAdapterViewModelNew extends AndroidViewModel {
    /**
     * Codes returned by getTestCurrentStatus; the callers' switches branch on them, and TIMELEFT
     * and CONTACTYOURADMIN are handled identically.
     */
    private static final int GOTOTEST = 0;
    private static final int CONTACTYOURADMIN = 1;
    private static final int TIMELEFT = 2;
    /**
     * Single stream that every setObserver call writes to; each post replaces the previous value,
     * so an observer that attaches late sees only the latest event.
     */
    private MutableLiveData<TestAdapterDataModel> testAdapterViewModel = new MutableLiveData<>();
    /**
     * Written by getTestCurrentStatus only when it returns TIMELEFT or CONTACTYOURADMIN, and read
     * by the caller right after, so the status call must come first; otherwise it keeps the text
     * of an earlier click.
     */
    private String message = "";

    public TestAdapterViewModelNew(Application application) {
        super(application);
    }


    /**
     * Returns the field created at construction; the null check recreates it only if the field has
     * been cleared.
     */
    public MutableLiveData<TestAdapterDataModel> getTestAdapterViewModel() {
        if (testAdapterViewModel == null) {
            testAdapterViewModel = new MutableLiveData<>();
        }
        return testAdapterViewModel;
    }

    /**
     * Starts FetchImages for one test and maps its callbacks onto valueType 1 posts: resultType 1
     * with the response on success, 2 with the error text on failure, and 3 with the progress. The
     * test details passed in are repeated in every post, so each event carries them.
     */
    private void fetchImages(String testId, String studentId, String version, String duration, String testName, boolean isLocal, String maxMarks, String questionCount) {
        TestAdapterDataModel resultType = new TestAdapterDataModel();
        resultType.valueType = 1;
        new FetchImages(getApplication(), testId, studentId, version, new IResponseListener() {
            @Override
            public void onSuccess(String respose) {
                setObserver(true, 1, 0, 1, respose, duration, testId, testName, isLocal, maxMarks, questionCount);
            }

            @Override
            public void onError(String error) {
                setObserver(false, 2, 0, 1, error, duration, testId, testName, isLocal, maxMarks, questionCount);

            }

            @Override
            public void progressUpdate(float progress) {
                // The cast drops the fraction, so a progress of 42.9 is published as 42.
                setObserver(true, 3, (int) progress, 1, "", duration, testId, testName, isLocal, maxMarks, questionCount);
            }
        });
    }

    public void onClick(String testId, final TestPackageBean testpackagebean, String studentId) {
        // Uses the locally stored test when its sections are already in the database
        new InsertTestDataInDB(getApplication()).new getTestSection(testId, (isStoredLocally, result) -> {
            if (isStoredLocally) {
                setLocalData(testpackagebean, studentId);
            } else {
                setData(testpackagebean, studentId);
            }
        }).execute();
    }

    private void setLocalData(TestPackageBean testpackagebean, String folderUrl) {
        // A running download takes priority: only a toast is shown and no schedule status is
        // computed.
        if (!TestList.isRunning) {
            String testId = testpackagebean.TestId;
            boolean isSubjective = testpackagebean.IsSubjective;
            int status = getTestCurrentStatus(testpackagebean.ScheduleTypeId, testpackagebean.SelectedSlotId, testpackagebean.ScheduleStartDateTime, testpackagebean.ScheduleEndDateTime, testpackagebean.CreatedDateTime);
            switch (status) {
                case GOTOTEST:
                    // A true entry in TestList.testStatus lets the stored test open as valueType
                    // 5, with isSuccess equal to connectivity and an offline notice when there is
                    // no network; a missing or false entry needs a fresh download.
                    if (TestList.testStatus.get(testId) != null && TestList.testStatus.get(testId)) {
                        boolean isOnline = Connection.getInstance(getApplication()).isOnline();
                        String msg = !Connection.getInstance(getApplication()).isOnline() ? "No Internet Connection Available, We are showing offline Data!" : "";
                        setObserver(isOnline, 1, 0, 5, msg, testpackagebean.Duration, testId, testpackagebean.TestName, isSubjective, testpackagebean.MaximumMarks, testpackagebean.TotalQuestion);
                    } else {
                        boolean isOnline = Connection.getInstance(getApplication()).isOnline();
                        // Without a network the download cannot start, so a valueType 5 error with
                        // resultType 2 is posted instead.
                        if (!isOnline) {
                            setObserver(false, 2, 0, 5, "No Internet Connection Available!", testpackagebean.Duration, testId, testpackagebean.TestName, false, testpackagebean.MaximumMarks, testpackagebean.TotalQuestion);
                        } else {
                            fetchImages(testId, testpackagebean, folderUrl, isSubjective);
                        }
                    }
                    break;
                case TIMELEFT:
                case CONTACTYOURADMIN:
                    // Publishes the schedule text as valueType 4; the test fields are blank, but
                    // marks and question count are kept.
                    setObserver(true, 0, 0, 4, message, "", "", "", false, testpackagebean.MaximumMarks, testpackagebean.TotalQuestion);
                    break;
            }

        } else {
            Toast.makeText(getApplication(), "Test is downloading in background please wait for some moment !", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * While a download runs, or without a network, only a toast is shown and the schedule is not
     * checked. Unlike the local path, the schedule message carries blank marks and question count.
     */
    private void setData(TestPackageBean testpackagebean, String folderUrl) {
        if (TestList.isRunning)
            Toast.makeText(getApplication(), "Test is downloading in background please wait for some moment !", Toast.LENGTH_SHORT).show();
        else if (Connection.getInstance(getApplication()).isOnline()) {
            String testId = testpackagebean.TestId;
            boolean isSubjective = testpackagebean.IsSubjective;
            int status = getTestCurrentStatus(testpackagebean.ScheduleTypeId, testpackagebean.SelectedSlotId, testpackagebean.ScheduleStartDateTime, testpackagebean.ScheduleEndDateTime, testpackagebean.CreatedDateTime);
            switch (status) {
                case GOTOTEST:
                    fetchImages(testId, testpackagebean, folderUrl, isSubjective);
                    break;
                case TIMELEFT:
                case CONTACTYOURADMIN:
                    setObserver(true, 0, 0, 4, message, "", "", "", false, "", "");
                    break;
            }

        } else {
            Toast.makeText(getApplication(), "Test not Downloaded. Connect to internet!", Toast.LENGTH_SHORT).show();

        }
    }


    /**
     * Publishes valueType 3 before raising TestList.isRunning and starting FetchImages. Observers
     * therefore learn of the download before any progress or result. TestVersion is passed as text
     * in the version slot.
     */
    private void fetchImages(String testId, TestPackageBean testpackagebean, String studentId, boolean isSubjective) {
        setObserver(true, 0, 0, 3, "", "", "", "", isSubjective, "", "");
        TestList.isRunning = true;
        fetchImages(testId, studentId, "" + testpackagebean.TestVersion, testpackagebean.Duration, testpackagebean.TestName, isSubjective, testpackagebean.MaximumMarks, testpackagebean.TotalQuestion);
    }

    /**
     * Compares the current time with the schedule window. Start and end are parsed in the default
     * time zone as yyyy-MM-dd'T'HH:mm:ss. A missing, "null" or unparseable value becomes a null
     * Calendar, because Long.parseLong fails on getDate's "null" result. Schedule type 4 always
     * yields GOTOTEST, since every earlier branch requires a different type.
     */
    private int getTestCurrentStatus(int scheduleTypeId, String SelectedSlotId, String ScheduleStartDateTime, String ScheduleEndDateTime, String CreatedDateTime) {
        Calendar currentCal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.
                US);

        String dateStartinUnits = getDate(sdf, ScheduleStartDateTime);
        String dateEndinUnits = getDate(sdf, ScheduleEndDateTime);
        try {
            currentCal.setTimeInMillis(currentCal.getTimeInMillis());
        } catch (Exception e) {
            currentCal = Calendar.getInstance();
        }
        Calendar ScheduleStartDateTimeCal = Calendar.getInstance();
        Calendar ScheduleEndDateTimeCal = null;
        try {
            ScheduleStartDateTimeCal.setTimeInMillis(Long.parseLong(dateStartinUnits));
        } catch (Exception e) {
            ScheduleStartDateTimeCal = null;
        }
        try {
            ScheduleEndDateTimeCal = Calendar.getInstance();
            ScheduleEndDateTimeCal.setTimeInMillis(Long.parseLong(dateEndinUnits));
        } catch (Exception e) {
            ScheduleEndDateTimeCal = null;
        }
        // The window is inclusive at both ends: with the start an hour ago and the end an hour
        // ahead, the result is GOTOTEST.
        if ((scheduleTypeId != 4 &&
                ScheduleStartDateTimeCal != null &&
                ScheduleEndDateTimeCal != null &&
                currentCal.getTimeInMillis() >= ScheduleStartDateTimeCal.getTimeInMillis() &&
                currentCal.getTimeInMillis() <= ScheduleEndDateTimeCal.getTimeInMillis())) {
            return GOTOTEST;
        } else if ((scheduleTypeId != 4 &&
                ScheduleStartDateTimeCal != null &&
                currentCal.getTimeInMillis() < ScheduleStartDateTimeCal.getTimeInMillis())) {
            // Before the start, the message shows the start time, plus the end time when it
            // parsed; a start an hour ahead yields TIMELEFT.
            SimpleDateFormat formatter =
                    new SimpleDateFormat("dd-MMM-yyyy  hh:mm:ss a",
                            Locale.getDefault());
            message = " Test will start on " + formatter.format(ScheduleStartDateTimeCal.getTimeInMillis()) + (ScheduleEndDateTimeCal != null ? " and end on " + formatter.format(ScheduleEndDateTimeCal.getTimeInMillis()) : "");
            return TIMELEFT;
        } else if ((scheduleTypeId != 4 &&
                (ScheduleEndDateTimeCal == null ||
                        currentCal.getTimeInMillis() > ScheduleEndDateTimeCal.getTimeInMillis())) && SelectedSlotId != null && !SelectedSlotId.equalsIgnoreCase("0")) {
            // The end has passed or is missing, and the slot id is set and not "0". The next
            // branch then catches only a null slot id, and slot "0" falls through to the final
            // else.
            message = "Test time over ! Contact Your Admin";
            return CONTACTYOURADMIN;
        } else if ((scheduleTypeId != 4 &&
                (ScheduleEndDateTimeCal == null ||
                        currentCal.getTimeInMillis() > ScheduleEndDateTimeCal.getTimeInMillis())) && (SelectedSlotId == null || !SelectedSlotId.equalsIgnoreCase("0"))) {
            message = "Contact Your Admin";
            return CONTACTYOURADMIN;
        } else if (scheduleTypeId == 4) {
            return GOTOTEST;
        } else {
            // Reached for slot "0" after the end, and when the start is missing while the end has
            // not passed.
            message = "Contact Your Admin";
            return CONTACTYOURADMIN;
        }
    }

    /**
     * Returns epoch milliseconds as text. It returns the string "null" when the input is null, is
     * "null", or fails to parse, and getTestCurrentStatus turns that into a null Calendar.
     */
    private String getDate(SimpleDateFormat sdf, String dateInString) {
        String dateinUnits = "null";
        try {

            if (dateInString != null && !dateInString.equalsIgnoreCase("null")) {
                java.util.Date date = sdf.parse(dateInString);
                dateinUnits = date.getTime() + "";
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateinUnits;
    }

    /**
     * Packs one event into a fresh model and posts it with setValue, which must run on the main
     * thread. valueType gives the event kind (1 download outcome, 3 download started, 4 schedule
     * message, 5 stored test) and resultType its sub-kind.
     */
    private void setObserver(boolean isSuccess, int resultType, int progress, int valueType, String msg, String duration, String testId, String testName, boolean isSubjective, String maxMarks, String questioncount) {
        TestAdapterDataModel dataModel = new TestAdapterDataModel();
        dataModel.isSuccess = isSuccess;
        dataModel.resultType = resultType;
        dataModel.progress = progress;
        dataModel.valueType = valueType;
        dataModel.Message = msg;
        dataModel.TestDurationMinutes = duration;
        dataModel.TestID = testId;
        dataModel.TestName = testName;
        dataModel.maxMarks = maxMarks;
        dataModel.questionCount = questioncount;
        dataModel.isPaperSubjective = isSubjective;
        testAdapterViewModel.setValue(dataModel);
    }

    /**
     * Plain holder read by the observer; setObserver fills every field, passing empty strings
     * where a post has no test details.
     */
    public static class TestAdapterDataModel {
        public boolean isSuccess, isPaperSubjective;
        public int resultType;
        public int progress;
        public int valueType;
        public String Message;
        public String TestDurationMinutes;
        public String TestID;
        public String TestName;
        public String maxMarks;
        public String questionCount;
    }
}
