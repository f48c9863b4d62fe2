/*
 * Sends a student's test answers and timings to a REST backend and to Firebase Realtime Database,
 * and restores a server-saved attempt into the local Room tables. Answers travel as one string of
 * the form "questionId-optionIds;...". saveTestStatus and saveMyTestData build that string from
 * the question, option and matrix tables, and setSectionwisestatus parses it back into row
 * updates. Test and section timers live in the "TestQuestions" SharedPreferences file under keys
 * suffixed with the test ID, which the save helpers write and getSectionCount reads. Database work
 * runs in AsyncTask subclasses, and network results arrive through RestApiController callbacks.
 */
package com.velvoto.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.AsyncTask;

import com.google.android.exoplayer2.util.Log;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tech.internetconnection.Connection;
import com.tech.restapi.IResponsePostListener;
import com.tech.restapi.RestApiController;
import com.tech.sharInstitute.InsertTestDataInDB;
import com.velvoto.Activity.Online_ExamActivity;
import com.velvoto.Bean.TestSectionBean;
import com.zalvitec.Activity.MainApplication;
import com.zalvitec.Bean.Question;
import com.zalvitec.RoomDatabase.MainDatabase;
import com.zalvitec.prefrence.DatabaseManager;
import com.zalvitec.prefrence.SessionManager;
import com.zalvitec.util.CommonUtils;
import com.zalvitec.util.partnerid;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class SynchTestResponseTimeBwTest {
    /**
     * Callback for the server-state fetch. The shown code passes true for isSuccess on both the
     * success and the error path, so only the TestOpeningLimit values tell the two apart: the
     * error path sends (0, 0).
     */
    public interface GetResponseFromServer {
        void successResponse(boolean isSuccess, TestOpeningLimit timeTook);
    }

    /**
     * Final submission. It builds one map and writes it to Firebase under a new push key, then
     * posts the same map to SubmitTestNew. Only a Status of "1" clears the local copy of the test.
     * The map's StudentId comes from the parameter, while the Firebase path uses the session's
     * student ID.
     */
    public void autoSubmitTest(Context context, String studentId, String testID, String responses, String secondsperquestion, String elapsedsec, String partnerId) {
        final RestApiController restApiController = RestApiController.getInstance(context);
        Map<String, Object> map = new HashMap<>();
        map.put("PartnerId", partnerId);
        map.put("TestID", testID);
        map.put("StudentId", studentId);
        // If formatting throws, startDate stays empty. The same device-local timestamp fills both
        // Startdate and EndDate.
        String startDate = "";
        try {
            @SuppressLint("SimpleDateFormat") SimpleDateFormat dateFormat =
                    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            Calendar date = Calendar.getInstance();
            startDate = dateFormat.format(date.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("Startdate", startDate);
        map.put("EndDate", startDate);
        map.put("UserResponce", responses);
        // The key pairing takes secondsperquestion for "elapsedSec" and elapsedsec for
        // "TimeSpend", so callers must pass arguments in exactly this parameter order.
        map.put("elapsedSec", secondsperquestion);
        map.put("TimeSpend", elapsedsec);

        try {
            // push() creates a new unique child key, so every submission adds a record instead of
            // overwriting an earlier one. Exceptions here are caught so that the REST post below
            // still runs.
            DatabaseReference rootRef = FirebaseDatabase.getInstance().getReference();
            String push_id = rootRef.child(partnerId).child("AutoSubmit").child(testID).
                    child(SessionManager.getInstance(context).getStudentId()).push().getKey();
            (rootRef.child(partnerId).child("AutoSubmit").child(testID).
                    child(SessionManager.getInstance(context).getStudentId()).child(push_id)).setValue(map).
                    addOnSuccessListener(aVoid -> {

                    }).addOnFailureListener(Throwable::printStackTrace);

        } catch (Exception e) {
            e.printStackTrace();
        }

        restApiController.postJson(CommonUtils.REST_API + "SubmitTestNew", map, new IResponsePostListener() {
            @Override
            public void onSuccessResponse(JSONObject response) {
                try {
                    // getString throws when Status is absent, and that is caught below. Any status
                    // other than "1" (case-insensitive) leaves the local tables in place.
                    if (response.getString("Status").equalsIgnoreCase("1")) {
                        new DeleteTableByTestID(testID, context).execute();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Network errors are ignored, so the local test data remains available for a later
            // retry.
            @Override
            public void onErrorResponse(String message) {
            }
        });
    }

    /**
     * Saves in-progress answers together with the toggle count sent as NoOfToggleDone.
     * saveTestStatus calls it when the device is online. On any successful response, whatever its
     * body, the queued offline row for this test is removed.
     */
    public void synchTestResponseTimeBwTest(Context context, String studentId, String testID, String responses, String tileelapsed, String secondsperquestion, String partnerId, int testOpeningCount) {
        final RestApiController restApiController = RestApiController.getInstance(context);
        Map<String, Object> map = new HashMap<>();
        map.put("PartnerId", partnerId);
        map.put("TestID", testID);
        map.put("StudentId", studentId);
        map.put("UserResponce", responses);
        map.put("elapsedSec", tileelapsed);
        map.put("TimeSpend", secondsperquestion);
        map.put("NoOfToggleDone", testOpeningCount);

        restApiController.postJson(CommonUtils.REST_API + "SaveTestResponse", map, new IResponsePostListener() {
            @Override
            public void onSuccessResponse(JSONObject response) {
                // This delete runs without checking the response's Status, so a reply carrying a
                // failure status still clears the offline queue for this test.
                DatabaseManager.getInstance(context).getMainDatabase()
                        .offlineTestModalDao().deleteOfflineTestData(testID);
            }

            @Override
            public void onErrorResponse(String message) {
            }
        });
    }

    /**
     * Fetches the server's saved state for a test. Integer.parseInt throws before any request when
     * testID is not numeric. NoOfToggleEnable and NoOfToggleDone become the two TestOpeningLimit
     * values. When Status is "2", the saved answers and timings are also written back locally
     * through getTestSection and setSectionwisestatus.
     */
    public void synchTestResponseTimeBwTest(Context context, String studentId, String testID, final GetResponseFromServer listener, final long totalEndTime) {
        final RestApiController restApiController = RestApiController.getInstance(context);
        Map<String, Object> map = new HashMap<>();
        map.put("Partnerid", partnerid.PartnerID);
        map.put("TestId", Integer.parseInt(testID));
        map.put("StudentId", studentId);

        restApiController.postJson(CommonUtils.REST_API + "GetStudentTestResponse", map, new IResponsePostListener() {
            @Override
            public void onSuccessResponse(JSONObject response) {
                // With a null response the listener is never called, so callers waiting on it get
                // no answer.
                if (response != null) {
                    int timeTaken = response.optInt("NoOfToggleEnable");
                    int testTime = response.optInt("NoOfToggleDone");
                    if (response.optString("Status").equalsIgnoreCase("2")) {
                        String responseText = response.optString("ResponseText");
                        String tileelapsed = response.optString("TimeElapsed");
                        String secondsperquestion = response.optString("TimeSpendText");

                        (new InsertTestDataInDB(context)).new getTestSection(testID, (isSuccess, response1) -> {
                            if (isSuccess) {
                                setSectionwisestatus(context, response1, responseText, tileelapsed, secondsperquestion, testID, totalEndTime);

                            }
                        }).execute();
                    }
                    // The listener fires right away, while the restore above runs on its own task.
                    // Callers cannot assume the local rows are updated yet.
                    listener.successResponse(true, new TestOpeningLimit(timeTaken, testTime));

                }
            }

            @Override
            public void onErrorResponse(String message) {
                // On error the listener still receives true, with zero limits for both counts.
                listener.successResponse(true, new TestOpeningLimit(0, 0));
            }
        });
    }


    /**
     * Restores one attempt in four steps: the test end time, each answered question's status and
     * selected options or matrix cells, each question's seconds, and, for section-wise tests, the
     * current section and its remaining time. response1 is the section list JSON from
     * getTestSection.
     */
    private void setSectionwisestatus(Context context, String response1, String responseText, String tileelapsed, String secondsperquestion, String testID, long totalEndTime) {
        boolean issectionqise = SessionManager.getInstance(context).getissectionwisetest(testID);
        try {
            Long.parseLong(tileelapsed);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Worked example: totalEndTime 1,000,000 ms and tileelapsed "120" store 1,000,000 −
            // 120 × 1000 = 880,000 under "TestTime" + testID. A non-numeric tileelapsed stores
            // nothing.
            saveTestTime(context, totalEndTime - (Long.parseLong(tileelapsed) * 1000), testID);
        } catch (Exception e) {
            e.printStackTrace();
        }

        MainDatabase mainDatabase = DatabaseManager.getInstance(context).getMainDatabase();
        // Responses come as "questionId-optionIds;..." where matrix answers are "(optionId:matrixIds),..."
        String[] question_array = responseText.split(";");
        // Example input: "12-5,7;13-(40:1,2),(41:3);14-". Question 12 takes plain options,
        // question 13 takes matrix cells, and question 14 has no answer.
        for (String s : question_array) {

            String question_option_id[] = s.split("-");
            // split drops trailing empty strings, so "14-" yields one element and is skipped. The
            // empty check catches the remaining empty-answer forms. Answered questions get status
            // 3.
            if (question_option_id.length > 1) {
                if (question_option_id[1].equalsIgnoreCase("")) continue;
                (new updateQuestionStatus(true, testID, 3, Integer.parseInt(question_option_id[0]), mainDatabase)).execute();
                // Matrix branch. Splitting "(40:1,2),(41:3)" on ")," gives "(40:1,2" and "(41:3)".
                // Stripping the brackets leaves "40:1,2" and "41:3", so options 40 and 41 are
                // marked, then cells 1 and 2 under 40 and cell 3 under 41. This loop has no try,
                // so a malformed entry leaves the method before the timing steps.
                if (question_option_id[1].startsWith("(")) {
                    String optionid_matrix_option_id[] = question_option_id[1].split("\\),");
                    for (String optionid_matrix_option_id1 : optionid_matrix_option_id) {
                        optionid_matrix_option_id1 = optionid_matrix_option_id1.replace("(", "").replace(")", "");
                        String temp[] = optionid_matrix_option_id1.split(":");
                        (new updateOptionStatus(mainDatabase, question_option_id[0], temp[0])).execute();
                        // A value without a comma is a single matrix cell and goes straight to one
                        // update.
                        if (temp[1].contains(",")) {
                            String matrix_array[] = temp[1].split(",");
                            for (String matrix_array1 : matrix_array) {
                                (new updateMatrixOption(mainDatabase, Integer.parseInt(temp[0]), Integer.parseInt(matrix_array1), testID, question_option_id[0])).execute();
                            }
                        } else {
                            (new updateMatrixOption(mainDatabase, Integer.parseInt(temp[0]), Integer.parseInt(temp[1]), testID, question_option_id[0])).execute();

                        }
                    }
                } else {
                    // Plain answers. "5,7" marks options 5 and 7 separately, and a single value is
                    // passed through as it is.
                    if (question_option_id[1].contains(",")) {
                        String option_array_id[] = question_option_id[1].split(",");
                        for (String option_array_id1 : option_array_id) {
                            (new updateOptionStatus(mainDatabase, question_option_id[0], option_array_id1)).execute();
                        }
                    } else {
                        (new updateOptionStatus(mainDatabase, question_option_id[0], question_option_id[1])).execute();

                    }
                }
            }
        }
        // The timing and section steps share one try, so the first malformed entry stops every
        // update after it.
        String[] second_per_question = {};
        try {
            second_per_question = secondsperquestion.split(";");
            int sectionMinutes = 0;
            for (String s : second_per_question) {
                // An entry such as "12-45" writes 45 seconds to question 12, because
                // isUpdateStatus is false.
                String ques_id_seconds[] = s.split("-");
                (new updateQuestionStatus(false, testID, Integer.parseInt(ques_id_seconds[1]), Integer.parseInt(ques_id_seconds[0]), mainDatabase)).execute();
            }
            // Walks the sections and adds up their minutes until the running end time passes the
            // elapsed seconds. Example: sections of 10 and 20 minutes with tileelapsed 900. At
            // j=0, 600 is not greater than 900. At j=1, 1800 is, so sectioncount becomes 1 and the
            // section time becomes (1800 − 900) × 1000 = 900,000 ms. If no section passes, nothing
            // is stored.
            if (issectionqise) {
                Gson gson = new Gson();
                Type arrayType = new TypeToken<List<TestSectionBean>>() {
                }.getType();
                ArrayList<TestSectionBean> arrayList = gson.fromJson(response1, arrayType);
                for (int j = 0; j < arrayList.size(); j++) {
                    // sectionMinutes holds the running sum of section minutes; the next line turns it
                    // into seconds.
                    sectionMinutes = sectionMinutes + Integer.parseInt(arrayList.get(j).getSecTimeInMin());
                    int totaltimeinseconds = sectionMinutes * 60;
                    // The comparison is strict, so elapsed time exactly at a section boundary
                    // counts as the start of the next section.
                    if (totaltimeinseconds > Integer.parseInt(tileelapsed)) {
                        saveSectionCount(context, testID, j);
                        saveSectionwiseTestTime(context, (totaltimeinseconds - Integer.parseInt(tileelapsed)) * 1000, testID);
                        break;
                    }
                }

            }

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Stores the derived test end value under "TestTime" + testID. apply() writes in the
     * background and does not report failure.
     */
    private void saveTestTime(Context context, long totalEndTime, String testID) {
        SharedPreferences sharedPreferences = context.
                getSharedPreferences("TestQuestions", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong("TestTime" + testID, totalEndTime);
        editor.apply();
    }

    /**
     * Stores the zero-based index of the current section. getSectionCount reads it back,
     * defaulting to 0.
     */
    private void saveSectionCount(Context context, String testID, int j) {
        SharedPreferences sharedPreferences = context.
                getSharedPreferences("TestQuestions", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("sectioncount" + testID, j);
        editor.apply();
    }

    /**
     * Stores the remaining milliseconds of the current section under "SectionTestTime" + testId.
     */
    private void saveSectionwiseTestTime(Context context, long miliseconds, String testId) {
        SharedPreferences sharedPreferences = context.
                getSharedPreferences("TestQuestions", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong("SectionTestTime" + testId, miliseconds);
        editor.apply();
    }

    /**
     * Marks one matrix cell as selected by writing 1 for the given option, cell, test and
     * question. It is queued once per cell during restore.
     */
    private class updateMatrixOption extends AsyncTask<Void, Void, Void> {
        private MainDatabase mainDatabase;
        int matrixOptionId;
        int mainOptionId;
        String testId;
        String questionId;

        updateMatrixOption(MainDatabase mainDatabase, int mainOptionId, int matrixOptionId, String testId, String questionId) {
            this.mainDatabase = mainDatabase;
            this.mainOptionId = mainOptionId;
            this.matrixOptionId = matrixOptionId;
            this.testId = testId;
            this.questionId = questionId;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            mainDatabase.matrixOptionItemDao().updateMatrixOption(1, mainOptionId, matrixOptionId, testId, questionId);
            return null;
        }
    }

    /**
     * Restores one chosen answer. The query runs in the background because it first looks up the
     * question type.
     */
    private class updateOptionStatus extends AsyncTask<Void, Void, Void> {
        String optionId;
        private String questionId;
        private MainDatabase mainDatabase;

        updateOptionStatus(MainDatabase mainDatabase, String questionId, String optionId) {
            this.mainDatabase = mainDatabase;
            this.optionId = optionId;
            this.questionId = questionId;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Types 1 and 3 store a selected flag of 1 on the numeric option ID, so optionId must
            // parse as an int. Any other type stores the raw string through updateOptionText, as
            // free-text answers.
            if (mainDatabase.questionListDao().getPerQuestionType(questionId) == 1
                    || mainDatabase.questionListDao().getPerQuestionType(questionId) == 3)
                mainDatabase.optionItemDao().updateOptionValue(1, questionId, Integer.parseInt(optionId));
            else
                mainDatabase.optionItemDao().updateOptionText(optionId, questionId, Integer.parseInt(questionId));
            return null;
        }
    }

    /**
     * One task for two column writes. With isUpdateStatus true, value is written as the question
     * status (restore passes 3); with false, it is written as seconds spent on the question.
     */
    private class updateQuestionStatus extends AsyncTask<Void, Void, Void> {
        String testId;
        int value;
        int questionId;
        private final MainDatabase mainDatabase;
        private final boolean isUpdateStatus;

        updateQuestionStatus(boolean isUpdateStatus, String testId, int value, int questionId, MainDatabase mainDatabase) {
            this.testId = testId;
            this.value = value;
            this.mainDatabase = mainDatabase;
            this.questionId = questionId;
            this.isUpdateStatus = isUpdateStatus;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            if (isUpdateStatus)
                mainDatabase.questionListDao().updateQuestionStatus(value, questionId, testId);
            else
                mainDatabase.questionListDao().updateTimePerQuestion(value, questionId, testId);

            return null;
        }
    }

    /**
     * Runs only for an Online_ExamActivity context, because saveTestStatus casts the context and
     * reads the activity's timer and section fields. Any other context returns without saving.
     */
    public void synchMiddleDataToserver(Context context, String testId, String fromMinimize, int testLimitUsedCount) {
        if (!(context instanceof Online_ExamActivity))
            return;
        (new saveTestStatus(context, testId, fromMinimize, testLimitUsedCount)).execute();
    }

    /**
     * Periodic save. It reads the local answers into the response and time strings, then, inside
     * getTestSection's callback, works out the time taken. It queues an offline row when there is
     * no connection, or posts through the first synchTestResponseTimeBwTest overload when online.
     */
    private class saveTestStatus extends AsyncTask<Void, Void, Void> {
        private final Context context;
        String testId;
        String fromMinimize;
        private final int testLimitUsedCount;

        saveTestStatus(Context context, String testId, String fromMinimize, int testLimitUsedCount) {
            this.context = context;
            this.testId = testId;
            this.fromMinimize = fromMinimize;
            this.testLimitUsedCount = testLimitUsedCount;

        }

        @Override
        protected Void doInBackground(Void... voids) {
            SessionManager sessionManager = SessionManager.getInstance(context);

            Online_ExamActivity online_exam = (Online_ExamActivity) context;

            // These are one-element arrays so that the getTestSection lambda can change the
            // strings built here.
            final String responses[] = new String[]{""};
            final String TimePerQuestion[] = new String[]{""};
            final MainDatabase mainDatabase = DatabaseManager.getInstance(context).getMainDatabase();
            // Loads every question with its options. Matrix cells are attached only to column-1
            // options of type-3 questions, and that decides which branch below each option takes.
            ArrayList<Question> questions = (ArrayList<Question>) mainDatabase.questionListDao().fetchAllQuestions(testId);
            for (int i = 0; i < questions.size(); i++) {
                questions.get(i).Options = (ArrayList) mainDatabase.optionItemDao().fetchAllOptionList(questions.get(i).getQuestionId(), testId);
                if (questions.get(i).getQuestionType() == 3) {
                    for (int j = 0; j < questions.get(i).Options.size(); j++) {
                        if (questions.get(i).Options.get(j).getColumnNumber() == 1) {
                            questions.get(i).Options.get(j).matrixOptionItems = (ArrayList) mainDatabase.matrixOptionItemDao().fetchAllMatrixOption(testId, questions.get(i).getQuestionId(), questions.get(i).Options.get(j).getOptId());
                        }
                    }
                }
            }

            for (int i = 0; i < questions.size(); i++) {
                Question question = questions.get(i);
                int questionId = question.getQuestionId();
                String optionIds = "";
                // A type-2 answer is the text held in the first option, so such a question needs
                // at least one option row.
                if (question.getQuestionType() == 2) {
                    optionIds = question.Options.get(0).getOptionText();
                } else {
                    for (int j = 0; j < question.Options.size(); j++) {
                        // Plain options. Each selected one is added with a trailing comma, for
                        // example "5,7,".
                        if (question.Options.get(j).matrixOptionItems == null || question.Options.get(j).matrixOptionItems.size() == 0) {
                            if (question.Options.get(j).getQuestionSelected() == 1) {
                                optionIds = optionIds + question.Options.get(j).getOptId() + ",";
                            }
                        } else {
                            // A selected matrix option with chosen cells builds "(40:1,2" and then
                            // adds "),". A selected option with no chosen cells adds only "),".
                            if (question.Options.get(j).getQuestionSelected() == 1) {
                                String matrixSubIds = "";
                                for (int k = 0; k < question.Options.get(j).matrixOptionItems.size(); k++) {
                                    if (question.Options.get(j).matrixOptionItems.get(k).getIsOptionSelected() == 1) {
                                        if (matrixSubIds.equalsIgnoreCase(""))
                                            matrixSubIds = matrixSubIds + "(" + question.Options.get(j).getOptId() + ":";
                                        matrixSubIds = matrixSubIds + question.Options.get(j).matrixOptionItems.get(k).getMatrixOptionId() + ",";
                                    }
                                }
                                if (!matrixSubIds.equalsIgnoreCase(""))
                                    matrixSubIds = matrixSubIds.substring(0, matrixSubIds.length() - 1);

                                optionIds = optionIds + matrixSubIds + "),";
                            }
                        }
                    }
                }
                if (optionIds == null)
                    optionIds = "";

                // The trailing comma is cut only for types 1 and 3, so "5,7," becomes "5,7" and
                // "(40:1,2),(41:3)," becomes "(40:1,2),(41:3)". This matches the format
                // setSectionwisestatus parses.
                if (question.getQuestionType() == 1 || question.getQuestionType() == 3) {
                    if (optionIds.length() > 0)
                        optionIds = optionIds.substring(0, optionIds.length() - 1);
                }
                // Builds, for example, "12-5,7;13-(40:1,2),(41:3);" together with "12-45;13-30;".
                responses[0] = responses[0] + questionId + "-" + optionIds + ";";
                TimePerQuestion[0] = TimePerQuestion[0] + questionId + "-" + question.getTimePerQuestion() + ";";
            }

            // Holds milliseconds, despite counting section durations in minutes first.
            final long[] minutesToStartRemaining = {0};
            (new InsertTestDataInDB(context)).new getTestSection(testId, (isSuccess, response) -> {
                if (isSuccess) {
                    Gson gson = new Gson();
                    Type arrayType = new TypeToken<List<TestSectionBean>>() {
                    }.getType();
                    ArrayList<TestSectionBean> arrayList = gson.fromJson(response, arrayType);
                    if (sessionManager.getissectionwisetest(testId)) {
                        // For section-wise tests, adds the full length of every section before the
                        // stored index, plus the current section minus
                        // online_exam.totalMiliSeconds. Example: sections of 10 and 20 minutes,
                        // index 1 and totalMiliSeconds 300,000 give 600,000 + 1,200,000 − 300,000
                        // = 1,500,000 ms. The loop bound comes from the fetched list, but the
                        // minutes come from the activity's list.
                        for (int i = 0; i < arrayList.size(); i++) {
                            if (i < getSectionCount(testId, context))
                                minutesToStartRemaining[0] = minutesToStartRemaining[0] + (60l * Long.parseLong(online_exam.arrayList.get(i).getSecTimeInMin())) * 1000;
                            if (i == getSectionCount(testId, context))
                                minutesToStartRemaining[0] =
                                        minutesToStartRemaining[0] + (60l * Long.parseLong(online_exam.arrayList.get(i).getSecTimeInMin())) * 1000 - online_exam.totalMiliSeconds;
                        }
                    }
                    try {
                        // Drops the final ";". With no questions both strings are empty, so −1
                        // equals length − 1 and substring throws. The catch below absorbs it, and
                        // nothing is saved or sent.
                        if (responses[0].lastIndexOf(";") == (responses[0].length() - 1))
                            responses[0] = responses[0].substring(0, responses[0].length() - 1);

                        if (TimePerQuestion[0].lastIndexOf(";") == (TimePerQuestion[0].length() - 1))
                            TimePerQuestion[0] = TimePerQuestion[0].substring(0, TimePerQuestion[0].length() - 1);

                        // For a non-sectioned 60-minute test with totalMiliSeconds 1,500,000, the
                        // time taken is (3,600,000 − 1,500,000) / 1000 = 2100 s.
                        long testTimeInMilis = TimeUnit.MINUTES.toMillis(Integer.parseInt(online_exam.TestDuration));

                        long timeTaken_in_second;
                        if (SessionManager.getInstance(context).getissectionwisetest(testId)) {
                            timeTaken_in_second = minutesToStartRemaining[0] / 1000;
                        } else
                            timeTaken_in_second = (testTimeInMilis - (online_exam.totalMiliSeconds)) / 1000;

                        // Offline, it stores one queued row that includes fromMinimize. Online, it
                        // posts, and a successful post removes that queued row for the test.
                        if (!Connection.getInstance(context).isOnline())
                            mainDatabase.offlineTestModalDao().insertOnlySingleRecord(new OfflineTestModal(online_exam.testId, responses[0], SessionManager.getInstance(context).getStudentId(), timeTaken_in_second + "", TimePerQuestion[0], partnerid.PartnerID, fromMinimize));
                        else {
                            synchTestResponseTimeBwTest(context, online_exam.studentId, online_exam.testId, responses[0], timeTaken_in_second + "", TimePerQuestion[0], partnerid.PartnerID, testLimitUsedCount);

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).execute();


            // This returns before getTestSection's callback has run, so the save completes after
            // the task ends.
            return null;
        }
    }

    /**
     * Reads the section index that saveSectionCount wrote. It returns 0 when none is stored, which
     * is the first section.
     */
    private int getSectionCount(String testId, Context context) {
        SharedPreferences preferences = context.getSharedPreferences
                ("TestQuestions", Context.MODE_PRIVATE);
        return preferences.getInt("sectioncount" + testId, 0);
    }

    /**
     * Logs a test action under actionType. The same map goes to Firebase under
     * partner/actionType/testID/student with a push key, and to SaveTestResponseLog. If the
     * package lookup throws, deviceid has already been added but AppVersion is left out.
     */
    public void saveTestData(Context context, String testID, long elapsedsec, String finaloptionid, String secondsperquestion, String actionType) {
        final RestApiController restApiController = RestApiController.getInstance(context);
        HashMap<String, Object> dataParams = new HashMap<>();
        dataParams.put("partnerid", partnerid.PartnerID);
        dataParams.put("StudentId", SessionManager.getInstance(context).getStudentId());
        // Only the REST map gets the trimmed testID. The Firebase path below uses testID as
        // passed.
        dataParams.put("TestID", testID.trim());
        dataParams.put("elapsedSec", elapsedsec);
        dataParams.put("UserResponce", finaloptionid);
        dataParams.put("TimeSpend", secondsperquestion);
        dataParams.put("ActionType", actionType);

        try {
            PackageManager manager = MainApplication.getInstance().getPackageManager();
            String deviceIDv = CommonUtils.getUniqueID(MainApplication.getInstance());
            dataParams.put("deviceid", deviceIDv);
            dataParams.put("AppVersion", manager.getPackageInfo(MainApplication.getInstance().getPackageName(), 1).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        try {
            DatabaseReference rootRef = FirebaseDatabase.getInstance().getReference();
            String push_id = rootRef.child(partnerid.PartnerID).child(actionType).child(testID).
                    child(SessionManager.getInstance(context).getStudentId()).push().getKey();
            (rootRef.child(partnerid.PartnerID).child(actionType).child(testID).
                    child(SessionManager.getInstance(context).getStudentId()).child(push_id)).setValue(dataParams).
                    addOnSuccessListener(aVoid -> {

                    }).addOnFailureListener(Throwable::printStackTrace);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The response is only logged; no caller learns the outcome.
        restApiController.postJson(CommonUtils.REST_API + "SaveTestResponseLog", dataParams, new IResponsePostListener() {
            @Override
            public void onSuccessResponse(JSONObject response) {
                Log.e("response", response.toString());
                try {
                    String message = response.getString("Message");
                    String statusCode = response.getString("Status");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(String message) {

            }
        });
    }

    /**
     * Public task that builds the same answer and time strings as saveTestStatus, in the
     * background. It sends them from onPostExecute through saveTestData, with duration as
     * elapsedSec. Connectivity is checked in both places, so if the device goes online between
     * them, empty strings are sent.
     */
    public class saveMyTestData extends AsyncTask<Void, Void, Void> {
        String testId;
        Context context;
        String finaloptionid = "";
        String secondsperquestion = "";
        long duration;
        String actionType;

        public saveMyTestData(Context context, String testID, long duration, String actionType) {
            this.testId = testID;
            this.context = context;
            this.duration = duration;
            this.actionType = actionType;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // When offline, the strings stay empty and nothing is read from the database.
            if (Connection.getInstance(context).isOnline()) {
                MainDatabase mainDatabase = DatabaseManager.getInstance(context).getMainDatabase();
                ArrayList<Question> questions = (ArrayList<Question>) mainDatabase.questionListDao().fetchAllQuestions(testId);
                for (int i = 0; i < questions.size(); i++) {
                    questions.get(i).Options = (ArrayList) mainDatabase.optionItemDao().fetchAllOptionList(questions.get(i).getQuestionId(), testId);
                    if (questions.get(i).getQuestionType() == 3) {
                        for (int j = 0; j < questions.get(i).Options.size(); j++) {
                            if (questions.get(i).Options.get(j).getColumnNumber() == 1) {
                                questions.get(i).Options.get(j).matrixOptionItems = (ArrayList) mainDatabase.matrixOptionItemDao().fetchAllMatrixOption(testId, questions.get(i).getQuestionId(), questions.get(i).Options.get(j).getOptId());
                            }
                        }
                    }
                }

                for (int i = 0; i < questions.size(); i++) {
                    Question question = questions.get(i);
                    int questionId = question.getQuestionId();
                    String optionIds = "";
                    if (question.getQuestionType() == 2) {
                        optionIds = question.Options.get(0).getOptionText();
                    } else {
                        for (int j = 0; j < question.Options.size(); j++) {
                            if (question.Options.get(j).matrixOptionItems == null || question.Options.get(j).matrixOptionItems.size() == 0) {
                                if (question.Options.get(j).getQuestionSelected() == 1) {
                                    optionIds = optionIds + question.Options.get(j).getOptId() + ",";
                                }
                            } else {
                                if (question.Options.get(j).getQuestionSelected() == 1) {
                                    String matrixSubIds = "";
                                    for (int k = 0; k < question.Options.get(j).matrixOptionItems.size(); k++) {
                                        if (question.Options.get(j).matrixOptionItems.get(k).getIsOptionSelected() == 1) {
                                            if (matrixSubIds.equalsIgnoreCase(""))
                                                matrixSubIds = matrixSubIds + "(" + question.Options.get(j).getOptId() + ":";
                                            matrixSubIds = matrixSubIds + question.Options.get(j).matrixOptionItems.get(k).getMatrixOptionId() + ",";
                                        }
                                    }
                                    if (!matrixSubIds.equalsIgnoreCase(""))
                                        matrixSubIds = matrixSubIds.substring(0, matrixSubIds.length() - 1);

                                    optionIds = optionIds + matrixSubIds + "),";
                                }
                            }
                        }
                    }
                    if (optionIds == null)
                        optionIds = "";
                    if (question.getQuestionType() == 1 || question.getQuestionType() == 3) {
                        if (optionIds.length() > 0)
                            optionIds = optionIds.substring(0, optionIds.length() - 1);
                    }
                    // Unlike saveTestStatus, this leaves the final ";" on both strings.
                    finaloptionid = finaloptionid + questionId + "-" + optionIds + ";";
                    secondsperquestion = secondsperquestion + questionId + "-" + question.getTimePerQuestion() + ";";
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Checks connectivity again on the main thread before sending, so an offline device
            // sends nothing.
            if (Connection.getInstance(context).isOnline())
                saveTestData(context, testId, duration, finaloptionid, secondsperquestion, actionType);
        }
    }

    /**
     * Removes the test row and every question, option and matrix row for the test ID. It runs only
     * after SubmitTestNew returns Status "1". The order of the deletes follows the tables from
     * test down to matrix cells.
     */
    private class DeleteTableByTestID extends AsyncTask<Void, Void, Void> {
        String testId;
        Context context;

        DeleteTableByTestID(String testId, Context context) {
            this.testId = testId;
            this.context = context;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            final DatabaseManager databaseManager = (DatabaseManager.getInstance(context));
            databaseManager.getMainDatabase().daoAccess().deleteSingleTestListTable(testId);
            databaseManager.getMainDatabase().questionListDao().deleteTableByTestId(testId);
            databaseManager.getMainDatabase().optionItemDao().deleteTableByTestId(testId);
            databaseManager.getMainDatabase().matrixOptionItemDao().deleteTableByTestId(testId);
            return null;
        }
    }
}
