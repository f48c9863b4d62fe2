// Stand-in for the institute's backend: the test endpoints (packages, test lists, slots, a test's
// instructions, sections, questions and images, saved responses, and the scored submission).
package apistandin;

import static apistandin.ApiServer.API;

import apistandin.ApiServer.Call;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.imageio.ImageIO;

/**
 * Tables: testPackages (TestPackageId, PartnerId, PackageName, Description, ExamGroupId (6: question bank),
 * ExamGroupName, PackageCost, CurrencyCode, TestList "id,id", Batches "batch,batch"), tests (TestID, PartnerId,
 * TestName, TestDurationMinutes, ScheduleTypeId (1: slots, 4: always open), ScheduleStartDateTime,
 * ScheduleEndDateTime, CreatedDateTime, TestVersion, IsSubjective, ToggleEnable, NoOfToggleEnable, EnableSecTime,
 * IsTimerEnableInBg, Instruction, ExamId, ExamName, AllotedSetId, Batches, ShowSummary, ShowQuestionAnalysis,
 * ShowTopicAnalysis), testSections (SectionID, TestID, Name, Instruction, SecTimeInMin), testImages (SectionID,
 * FileName, Color), testQuestions (QuestionId, TestID, SectionID, QuestionType (1 options, 2 written answer,
 * 3 matrix), IsMultiChoice, DisplayType, BodyText, BodyTextHindi, GroupText, Expl, Marks, NegativeMarks, AnswerText (type 2;
 * none: checked by hand), Options [{OptId, OptionText, OptionTextHindi, Marker, IsAnswer, ColumnNumber, Matches [OptId of
 * column 2] on a matrix row}]), testSlots (SlotId, TestID, SlotName, StartDateTime, EndDateTime), and the
 * written ones: slotAssignments (TestID, StudentID, SlotId), testResponses (TestID, StudentID, ResponseText,
 * TimeElapsed, TimeSpendText, NoOfToggleDone), testLogs, testSubmissions (SubmissionId, TestID, StudentID,
 * UserResponce, Startdate, EndDate, elapsedSec, TimeSpend, SubmittedDate, Marks, MaximumMarks, TotalCorrect,
 * TotalInCorrect, UnAttempted, CorrectQuestion, InCorrectQuestion, ResultInProgess, Answers [{QuestionId,
 * SectionID, Response, Status (Correct, Incorrect, Unattempted, Pending), Marks}]).
 * Date-times are the server's local time, "yyyy-MM-dd'T'HH:mm:ss".
 */
final class TestEndpoints {

    /** The folder of the test images the questions show (the app's FileCache.testBaseUrl). */
    static final String IMAGES = "testfiles.coaching.example/Content/TestImages/";

    static void register() {
        ApiServer.add("GET", API + "GetListOfTestPackageForAndroid", TestEndpoints::packages);
        ApiServer.add("GET", API + "GetTestNamedetailbyTestpackageIdForAndroid", TestEndpoints::packageTests);
        ApiServer.add("GET", API + "GetTestdetailbyTestpackageIdForAndroidNew", TestEndpoints::packageTestsAndResults);
        ApiServer.add("GET", API + "GetTestListForMobileAppNew", TestEndpoints::testList);
        ApiServer.add("GET", API + "GetTestVersion", TestEndpoints::testVersion);
        ApiServer.add("POST", API + "GetSlotList", TestEndpoints::slots);
        ApiServer.add("POST", API + "AssignSlot", TestEndpoints::assignSlot);
        ApiServer.add("GET", API + "GetTestInstruction", TestEndpoints::instruction);
        ApiServer.add("GET", API + "GetTestSection", TestEndpoints::sections);
        ApiServer.add("GET", API + "GetImageUrlBySectionId", TestEndpoints::imageUrls);
        ApiServer.add("GET", API + "GetTestQuestions", TestEndpoints::questions);
        ApiServer.add("POST", API + "GetStudentTestResponse", TestEndpoints::studentResponse);
        ApiServer.add("POST", API + "SaveTestResponseLog", TestEndpoints::saveLog);
        ApiServer.add("POST", API + "SaveTestResponse", TestEndpoints::saveResponse);
        ApiServer.add("POST", API + "SubmitTestNew", TestEndpoints::submit);
        ApiServer.add("GET", IMAGES + "*", TestEndpoints::image);
    }

    /** The student's batch; "" for an unknown student. */
    static String batch(Store s, String studentId) {
        Map<String, Object> st = s.find("students", "StudentID", studentId);
        return st == null ? "" : Store.text(st.get("BatchId"));
    }

    static boolean inBatch(Map<String, Object> row, String batch) {
        return !batch.isEmpty() && Arrays.asList(Store.text(row.get("Batches")).split("\\s*,\\s*")).contains(batch);
    }

    /** [Testpackage_bean] of the student's batch, or [{Message: "No data found"}]. */
    static Object packages(Call c, Store s) {
        String batch = batch(s, c.get("StudentId"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : s.where("testPackages", "PartnerId", c.get("PartnerId"))) {
            if (inBatch(p, batch)) {
                Map<String, Object> row = new LinkedHashMap<>();
                for (String f : new String[] {"PackageName", "Description", "CurrencyCode", "TestList", "ExamGroupName"}) {
                    row.put(f, Store.text(p.get(f)));
                }
                row.put("TestPackageId", Store.number(p.get("TestPackageId")));
                row.put("ExamGroupId", Store.number(p.get("ExamGroupId")));
                row.put("PackageCost", p.get("PackageCost"));
                out.add(row);
            }
        }
        return out.isEmpty() ? List.of(Map.of("Message", "No data found")) : out;
    }

    /** The package's tests when the student's batch has the package; else none. */
    static List<Map<String, Object>> testsOfPackage(Call c, Store s) {
        Map<String, Object> p = s.find("testPackages", "TestPackageId", c.get("TestPackageId"),
                "PartnerId", c.get("PartnerId"));
        List<Map<String, Object>> out = new ArrayList<>();
        if (p != null && inBatch(p, batch(s, c.get("StudentId")))) {
            for (String id : Store.text(p.get("TestList")).split("\\s*,\\s*")) {
                Map<String, Object> t = s.find("tests", "TestID", id);
                if (t != null) {
                    out.add(t);
                }
            }
        }
        return out;
    }

    /** [TestPackageBean] of the package, TestTaken 1 for a test the student has submitted. */
    static Object packageTests(Call c, Store s) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : testsOfPackage(c, s)) {
            out.add(testRow(s, t, c.get("StudentId"), c.get("TestPackageId")));
        }
        return out.isEmpty() ? List.of(Map.of("Message", "No data found")) : out;
    }

    /** {TestAssigned: [TestPackageBean] not yet submitted, TestResult: [Result_db_bean] of the submitted ones}. */
    static Object packageTestsAndResults(Call c, Store s) {
        String student = c.get("StudentId");
        List<Map<String, Object>> assigned = new ArrayList<>(), results = new ArrayList<>();
        for (Map<String, Object> t : testsOfPackage(c, s)) {
            Map<String, Object> sub = s.find("testSubmissions", "TestID", t.get("TestID"), "StudentID", student);
            if (sub == null) {
                assigned.add(testRow(s, t, student, c.get("TestPackageId")));
            } else {
                results.add(result(s, t, sub));
            }
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("TestAssigned", assigned);
        out.put("TestResult", results);
        return out;
    }

    /** [Eaxm_db_bean] of the tests given to the student's batch and not yet submitted, or [{Message}]. */
    static Object testList(Call c, Store s) {
        String student = c.get("studentid"), batch = batch(s, student);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : s.where("tests", "PartnerId", c.get("partnerId"))) {
            if (inBatch(t, batch) && s.find("testSubmissions", "TestID", t.get("TestID"), "StudentID", student) == null) {
                out.add(testRow(s, t, student, ""));
            }
        }
        return out.isEmpty() ? List.of(Map.of("Message", "No data found")) : out;
    }

    /**
     * A test as the student sees it, under the names of both Eaxm_db_bean and TestPackageBean: totals from
     * its questions; a slot-bound test (ScheduleTypeId 1) has SelectedSlotId -1 until the student picks a
     * slot, then the slot's id and window.
     */
    static Map<String, Object> testRow(Store s, Map<String, Object> t, String student, String packageId) {
        String id = Store.text(t.get("TestID"));
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("TestID", id);
        row.put("TestId", id);
        row.put("TestName", Store.text(t.get("TestName")));
        row.put("TestDurationMinutes", Store.text(t.get("TestDurationMinutes")));
        row.put("Duration", Store.text(t.get("TestDurationMinutes")));
        row.put("MaximumMarks", Store.text(maximumMarks(s, id)));
        row.put("TotalQuestion", String.valueOf(s.where("testQuestions", "TestID", id).size()));
        row.put("StudentID", student);
        row.put("PartnerID", Store.text(t.get("PartnerId")));
        row.put("ScheduleTypeId", Store.number(t.get("ScheduleTypeId")));
        String start = Store.text(t.get("ScheduleStartDateTime")), end = Store.text(t.get("ScheduleEndDateTime"));
        String slot = "0";
        if (Store.number(t.get("ScheduleTypeId")) == 1) {
            Map<String, Object> a = s.find("slotAssignments", "TestID", id, "StudentID", student);
            Map<String, Object> sl = a == null ? null : s.find("testSlots", "SlotId", a.get("SlotId"));
            slot = sl == null ? "-1" : Store.text(sl.get("SlotId"));
            if (sl != null) {
                start = Store.text(sl.get("StartDateTime"));
                end = Store.text(sl.get("EndDateTime"));
            }
        }
        row.put("SelectedSlotId", slot);
        row.put("ScheduleStartDateTime", start);
        row.put("ScheduleEndDateTime", end);
        row.put("TestStartDateTime", start);
        row.put("TestEndDateTime", end);
        row.put("CreatedDateTime", Store.text(t.get("CreatedDateTime")));
        row.put("TestCreatedDateTime", Store.text(t.get("CreatedDateTime")));
        row.put("AllotedSetId", Store.text(t.get("AllotedSetId")));
        row.put("TestVersion", Store.number(t.get("TestVersion")));
        row.put("IsSubjective", Store.flag(t.get("IsSubjective")));
        row.put("ToggleEnable", Store.flag(t.get("ToggleEnable")));
        row.put("ExamId", Store.number(t.get("ExamId")));
        row.put("ExamName", Store.text(t.get("ExamName")));
        row.put("testPackageId", Store.number(packageId));
        row.put("TestTaken", s.find("testSubmissions", "TestID", id, "StudentID", student) == null ? 0 : 1);
        return row;
    }

    static double maximumMarks(Store s, String testId) {
        double max = 0;
        for (Map<String, Object> q : s.where("testQuestions", "TestID", testId)) {
            max += decimal(q.get("Marks"));
        }
        return max;
    }

    static double decimal(Object v) {
        try {
            return Double.parseDouble(Store.text(v).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** [{TestId, TestVersion}] of the test; [] for an unknown one. */
    static Object testVersion(Call c, Store s) {
        Map<String, Object> t = s.find("tests", "TestID", c.get("TestId"));
        return t == null ? List.of() : List.of(Map.of("TestId", Store.number(t.get("TestID")),
                "TestVersion", Store.number(t.get("TestVersion"))));
    }

    /** [Test_Slot_List_Bean] of the test. */
    static Object slots(Call c, Store s) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> sl : s.where("testSlots", "TestID", c.get("TestId"))) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("SlotId", Store.number(sl.get("SlotId")));
            row.put("SlotName", Store.text(sl.get("SlotName")));
            row.put("StartDateTime", Store.text(sl.get("StartDateTime")));
            row.put("EndDateTime", Store.text(sl.get("EndDateTime")));
            out.add(row);
        }
        return out;
    }

    /** {Status, Message}: 1 and the student's slot for the test kept (a new pick replaces it); 0 for a slot not of the test. */
    static Object assignSlot(Call c, Store s) {
        String test = c.get("TestId"), student = c.get("StudentId");
        if (s.find("testSlots", "SlotId", c.get("Slotid"), "TestID", test) == null
                || s.find("students", "StudentID", student) == null) {
            return status(0, "No such slot for this test.");
        }
        s.table("slotAssignments").removeIf(r -> Store.text(r.get("TestID")).equals(test)
                && Store.text(r.get("StudentID")).equals(student));
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("TestID", test);
        row.put("StudentID", student);
        row.put("SlotId", Store.number(c.get("Slotid")));
        row.put("AssignedAt", s.now());
        s.table("slotAssignments").add(row);
        return status(1, "Slot assigned.");
    }

    /** [TestInstructionBean] of the test; [] for an unknown one. */
    static Object instruction(Call c, Store s) {
        Map<String, Object> t = s.find("tests", "TestID", c.get("TestID").trim(), "PartnerId", c.get("PartnerId"));
        if (t == null) {
            return List.of();
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("TestId", Store.text(t.get("TestID")));
        row.put("TestName", Store.text(t.get("TestName")));
        row.put("Instruction", Store.text(t.get("Instruction")));
        row.put("TestDurationInMinutes", Store.number(t.get("TestDurationMinutes")));
        row.put("EnableSecTime", Store.flag(t.get("EnableSecTime")));
        row.put("IsTimerEnableInBg", Store.flag(t.get("IsTimerEnableInBg")));
        row.put("TestVersion", Store.number(t.get("TestVersion")));
        row.put("Edited", false);
        return List.of(row);
    }

    /** [TestSectionBean] of the test. */
    static Object sections(Call c, Store s) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> sec : s.where("testSections", "TestID", c.get("TestID").trim())) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("ID", Store.text(sec.get("SectionID")));
            row.put("Name", Store.text(sec.get("Name")));
            row.put("Instruction", Store.text(sec.get("Instruction")));
            row.put("SecTimeInMin", Store.text(sec.get("SecTimeInMin")));
            out.add(row);
        }
        return out;
    }

    /** [{ImgUrl}] of the section's images on the image host. */
    static Object imageUrls(Call c, Store s) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> img : s.where("testImages", "SectionID", c.get("SectionId"))) {
            out.add(Map.of("ImgUrl", "http://" + IMAGES + Store.text(img.get("FileName"))));
        }
        return out;
    }

    /** A PNG of the image's colour; 404 reply for a name the store does not hold. */
    static Object image(Call c, Store s) throws Exception {
        Map<String, Object> img = s.find("testImages", "FileName", c.path.substring(c.path.lastIndexOf('/') + 1));
        if (img == null) {
            return null;
        }
        BufferedImage picture = new BufferedImage(64, 32, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = picture.createGraphics();
        g.setColor(Color.decode(Store.text(img.get("Color"))));
        g.fillRect(0, 0, 64, 32);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(picture, "png", png);
        return png.toByteArray();
    }

    /**
     * [Question] of the section, options in order; a matrix row carries its cells with the key. With the
     * student's submission of the test, each question carries the answer given and its AnswerStatus (0 not
     * attempted, 1 correct, 2 wrong).
     */
    @SuppressWarnings("unchecked")
    static Object questions(Call c, Store s) {
        List<Map<String, Object>> out = new ArrayList<>();
        Map<String, Object> sub = s.find("testSubmissions", "TestID", c.get("TestID").trim(), "StudentID", c.get("StudentId"));
        Map<String, Map<String, Object>> given = new HashMap<>();
        for (Map<String, Object> a : sub == null ? List.<Map<String, Object>>of() : (List<Map<String, Object>>) sub.getOrDefault("Answers", List.of())) {
            given.put(Store.text(a.get("QuestionId")), a);
        }
        for (Map<String, Object> q : s.where("testQuestions", "TestID", c.get("TestID").trim(), "SectionID", c.get("SectionId"))) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("QuestionId", Store.number(q.get("QuestionId")));
            row.put("QuestionType", Store.number(q.get("QuestionType")));
            row.put("IsMultiChoice", Store.flag(q.get("IsMultiChoice")));
            for (String f : new String[] {"DisplayType", "BodyText", "GroupText", "Expl"}) {
                row.put(f, Store.text(q.get(f)));
            }
            row.put("BodyTextHindi", Store.text(q.get("BodyTextHindi")));
            row.put("GroupId", Store.number(q.get("GroupId")));
            row.put("GroupTextHindi", Store.text(q.get("GroupTextHindi")));
            row.put("ExplHindi", Store.text(q.get("ExplHindi")));
            row.put("AnsText", Store.text(q.get("AnswerText")));
            Map<String, Object> answer = given.getOrDefault(Store.text(q.get("QuestionId")), Map.of());
            row.put("UserAnswer", Store.text(answer.get("Response")));
            String result = Store.text(answer.get("Status"));
            row.put("AnswerStatus", result.equals("Correct") ? 1 : result.equals("Incorrect") ? 2 : 0);
            List<Map<String, Object>> options = (List<Map<String, Object>>) q.getOrDefault("Options", List.of());
            List<Map<String, Object>> outOptions = new ArrayList<>();
            for (Map<String, Object> o : options) {
                Map<String, Object> opt = new LinkedHashMap<>();
                opt.put("OptId", Store.number(o.get("OptId")));
                opt.put("OptionText", Store.text(o.get("OptionText")));
                opt.put("OptionTextHindi", Store.text(o.get("OptionTextHindi")));
                opt.put("Marker", Store.text(o.get("Marker")));
                opt.put("IsAnswer", Store.flag(o.get("IsAnswer")));
                opt.put("ColumnNumber", Store.number(o.get("ColumnNumber")));
                if (o.get("Matches") != null) {
                    List<Map<String, Object>> cells = new ArrayList<>();
                    for (Map<String, Object> col : options) {
                        if (Store.number(col.get("ColumnNumber")) == 2) {
                            Map<String, Object> cell = new LinkedHashMap<>();
                            cell.put("matrixOptionId", Store.number(col.get("OptId")));
                            cell.put("optionText", Store.text(col.get("OptionText")));
                            cell.put("marker", Store.text(col.get("Marker")));
                            cell.put("isCorrectAnswer", ids(o.get("Matches")).contains(Store.text(col.get("OptId"))) ? 1 : 0);
                            cells.add(cell);
                        }
                    }
                    opt.put("matrixOptionItems", cells);
                }
                outOptions.add(opt);
            }
            row.put("Options", outOptions);
            out.add(row);
        }
        return out;
    }

    /** Ids of a list or of "id,id" text, as text. */
    @SuppressWarnings("unchecked")
    static Set<String> ids(Object v) {
        Set<String> out = new HashSet<>();
        if (v instanceof List) {
            for (Object o : (List<Object>) v) {
                out.add(Store.text(o));
            }
        } else {
            for (String id : Store.text(v).split(",")) {
                if (!id.trim().isEmpty()) {
                    out.add(id.trim());
                }
            }
        }
        return out;
    }

    /**
     * {Status, Message, NoOfToggleEnable, NoOfToggleDone, ResponseText, TimeElapsed, TimeSpendText}: the
     * test's opening limit and the student's openings so far; Status 2 with the saved answers when there are
     * some, 1 otherwise.
     */
    static Object studentResponse(Call c, Store s) {
        Map<String, Object> t = s.find("tests", "TestID", c.get("TestId"));
        Map<String, Object> r = s.find("testResponses", "TestID", c.get("TestId"), "StudentID", c.get("StudentId"));
        boolean saved = r != null && !Store.text(r.get("ResponseText")).isEmpty();
        Map<String, Object> out = status(saved ? 2 : 1, saved ? "Saved responses found." : "No saved responses.");
        out.put("Status", saved ? "2" : "1");
        out.put("NoOfToggleEnable", t == null ? 0 : Store.number(t.get("NoOfToggleEnable")));
        out.put("NoOfToggleDone", r == null ? 0 : Store.number(r.get("NoOfToggleDone")));
        out.put("ResponseText", saved ? Store.text(r.get("ResponseText")) : "");
        out.put("TimeElapsed", saved ? Store.text(r.get("TimeElapsed")) : "0");
        out.put("TimeSpendText", saved ? Store.text(r.get("TimeSpendText")) : "");
        return out;
    }

    /** {Status, Message}: the action (start, pause, resume, submit, ...) kept in testLogs. */
    static Object saveLog(Call c, Store s) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (String f : new String[] {"TestID", "StudentId", "ActionType", "UserResponce", "TimeSpend", "elapsedSec", "deviceid"}) {
            row.put(f, c.get(f));
        }
        row.put("LoggedAt", s.now());
        s.table("testLogs").add(row);
        return status(1, "Saved.");
    }

    /** {Status, Message}: the student's answers so far and openings kept (replacing earlier ones) until submitted. */
    static Object saveResponse(Call c, Store s) {
        String test = c.get("TestID"), student = c.get("StudentId");
        if (s.find("tests", "TestID", test) == null || s.find("students", "StudentID", student) == null) {
            return status(0, "No such test or student.");
        }
        Map<String, Object> r = s.find("testResponses", "TestID", test, "StudentID", student);
        if (r == null) {
            r = new LinkedHashMap<>(Map.of("TestID", test, "StudentID", student));
            s.table("testResponses").add(r);
        }
        r.put("ResponseText", c.get("UserResponce"));
        r.put("TimeElapsed", c.get("elapsedSec"));
        r.put("TimeSpendText", c.get("TimeSpend"));
        if (c.params.containsKey("NoOfToggleDone")) {
            r.put("NoOfToggleDone", Math.max(Store.number(r.get("NoOfToggleDone")), Store.number(c.get("NoOfToggleDone"))));
        }
        r.put("SavedAt", s.now());
        return status(1, "Response saved.");
    }

    /**
     * {Status, Message}: Status "1" and the answers scored against the keys and kept in testSubmissions (a
     * second submit of the same test keeps the first); "0" for an unknown test or student.
     */
    static Object submit(Call c, Store s) {
        String test = c.get("TestID").trim(), student = c.get("StudentId");
        Map<String, Object> t = s.find("tests", "TestID", test);
        if (t == null || s.find("students", "StudentID", student) == null) {
            return status(0, "No such test or student.");
        }
        if (s.find("testSubmissions", "TestID", test, "StudentID", student) != null) {
            return status(1, "Test already submitted.");
        }
        Map<String, Object> sub = new LinkedHashMap<>();
        sub.put("TestID", test);
        sub.put("StudentID", student);
        for (String f : new String[] {"PartnerId", "Startdate", "EndDate", "UserResponce", "elapsedSec", "TimeSpend"}) {
            sub.put(f, c.get(f));
        }
        sub.put("SubmittedDate", CommonEndpoints.dateTime(s.now()).substring(0, 19));
        score(s, t, sub);
        s.add("testSubmissions", "SubmissionId", sub);
        s.table("testResponses").removeIf(r -> Store.text(r.get("TestID")).equals(test)
                && Store.text(r.get("StudentID")).equals(student));
        Map<String, Object> out = status(1, "Test submitted successfully.");
        out.put("Status", "1");
        return out;
    }

    /**
     * Scores the submission's UserResponce ("questionId-answer;..." where an answer is option ids "3,4", a
     * written text, or matrix rows "(row:col,col),(row:col)") against the test's keys: a correct answer earns
     * the question's Marks, a wrong one loses its NegativeMarks; a written answer with no key waits for a
     * teacher (Pending, result in progress).
     */
    @SuppressWarnings("unchecked")
    static void score(Store s, Map<String, Object> t, Map<String, Object> sub) {
        Map<String, String> given = new TreeMap<>();
        for (String entry : Store.text(sub.get("UserResponce")).split(";")) {
            int dash = entry.indexOf('-');
            if (dash > 0) {
                given.put(entry.substring(0, dash).trim(), entry.substring(dash + 1).trim());
            }
        }
        double marks = 0;
        int correct = 0, wrong = 0, skipped = 0, pending = 0;
        List<String> correctIds = new ArrayList<>(), wrongIds = new ArrayList<>();
        List<Map<String, Object>> answers = new ArrayList<>();
        for (Map<String, Object> q : s.where("testQuestions", "TestID", t.get("TestID"))) {
            String id = Store.text(q.get("QuestionId")), answer = given.getOrDefault(id, "");
            List<Map<String, Object>> options = (List<Map<String, Object>>) q.getOrDefault("Options", List.of());
            String result;
            if (answer.isEmpty()) {
                result = "Unattempted";
            } else if (Store.number(q.get("QuestionType")) == 2) {
                String key = Store.text(q.get("AnswerText")).trim();
                result = key.isEmpty() ? "Pending" : sameText(key, answer) ? "Correct" : "Incorrect";
            } else if (Store.number(q.get("QuestionType")) == 3) {
                Map<String, Set<String>> rows = new TreeMap<>(), keys = new TreeMap<>();
                for (String cell : answer.split("\\),")) {
                    String[] rowCols = cell.replace("(", "").replace(")", "").split(":");
                    if (rowCols.length == 2) {
                        rows.put(rowCols[0].trim(), ids(rowCols[1]));
                    }
                }
                for (Map<String, Object> o : options) {
                    if (o.get("Matches") != null) {
                        keys.put(Store.text(o.get("OptId")), ids(o.get("Matches")));
                    }
                }
                result = rows.equals(keys) ? "Correct" : "Incorrect";
            } else {
                Set<String> key = new HashSet<>();
                for (Map<String, Object> o : options) {
                    if (Store.flag(o.get("IsAnswer"))) {
                        key.add(Store.text(o.get("OptId")));
                    }
                }
                result = ids(answer).equals(key) ? "Correct" : "Incorrect";
            }
            double m = result.equals("Correct") ? decimal(q.get("Marks"))
                    : result.equals("Incorrect") ? -decimal(q.get("NegativeMarks")) : 0;
            marks += m;
            switch (result) {
                case "Correct": correct++; correctIds.add(id); break;
                case "Incorrect": wrong++; wrongIds.add(id); break;
                case "Pending": pending++; break;
                default: skipped++;
            }
            Map<String, Object> a = new LinkedHashMap<>();
            a.put("QuestionId", Store.number(id));
            a.put("SectionID", Store.text(q.get("SectionID")));
            a.put("Response", answer);
            a.put("Status", result);
            a.put("Marks", m);
            answers.add(a);
        }
        sub.put("Marks", marks);
        sub.put("MaximumMarks", maximumMarks(s, Store.text(t.get("TestID"))));
        sub.put("TotalCorrect", correct);
        sub.put("TotalInCorrect", wrong);
        sub.put("UnAttempted", skipped);
        sub.put("CorrectQuestion", String.join(",", correctIds));
        sub.put("InCorrectQuestion", String.join(",", wrongIds));
        sub.put("ResultInProgess", pending > 0 || Store.flag(t.get("IsSubjective")) ? 1 : 0);
        sub.put("Answers", answers);
    }

    static boolean sameText(String key, String answer) {
        try {
            return Math.abs(Double.parseDouble(key) - Double.parseDouble(answer)) < 1e-9;
        } catch (NumberFormatException e) {
            return key.equalsIgnoreCase(answer.trim());
        }
    }

    /** A submission as Result_db_bean: marks, counts, rank and percentile among the test's submissions, the topper. */
    static Map<String, Object> result(Store s, Map<String, Object> t, Map<String, Object> sub) {
        List<Map<String, Object>> all = s.where("testSubmissions", "TestID", t.get("TestID"));
        double mine = decimal(sub.get("Marks"));
        int above = 0, notAbove = 0;
        Map<String, Object> topper = sub;
        for (Map<String, Object> other : all) {
            double m = decimal(other.get("Marks"));
            above += m > mine ? 1 : 0;
            notAbove += m <= mine ? 1 : 0;
            topper = m > decimal(topper.get("Marks")) ? other : topper;
        }
        Map<String, Object> topStudent = s.find("students", "StudentID", topper.get("StudentID"));
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("TestID", Store.text(t.get("TestID")));
        row.put("TestName", Store.text(t.get("TestName")));
        row.put("Marks", Store.text(sub.get("Marks")));
        row.put("MaximumMarks", Store.text(sub.get("MaximumMarks")));
        row.put("SubmittedDate", Store.text(sub.get("SubmittedDate")));
        for (String f : new String[] {"TotalCorrect", "TotalInCorrect", "UnAttempted", "CorrectQuestion", "InCorrectQuestion"}) {
            row.put(f, Store.text(sub.get(f)));
        }
        row.put("Rank", String.valueOf(above + 1));
        row.put("Percentile", String.format(java.util.Locale.US, "%.2f", 100.0 * notAbove / all.size()));
        row.put("TopperMarks", Store.text(topper.get("Marks")));
        row.put("TopperName", topStudent == null ? "" : Store.text(topStudent.get("StudentName")));
        row.put("ShowSummary", Store.flag(t.get("ShowSummary")));
        row.put("ShowQuestionAnalysis", Store.flag(t.get("ShowQuestionAnalysis")));
        row.put("ShowTopicAnalysis", Store.flag(t.get("ShowTopicAnalysis")));
        row.put("IsSubjective", Store.flag(t.get("IsSubjective")));
        row.put("ResultInProgess", Store.number(sub.get("ResultInProgess")));
        row.put("MappedUrl", "");
        return row;
    }

    private static Map<String, Object> status(int status, String message) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("Status", status);
        out.put("Message", message);
        return out;
    }
}
