// Stand-in for the institute's backend: the result endpoints (results list, summary, section-wise and
// question analysis, solution videos, subjective result, a product's tests and results).
package apistandin;

import static apistandin.ApiServer.API;

import apistandin.ApiServer.Call;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Results are computed from the submitted tests (testSubmissions of {@link TestEndpoints}: one row per student
 * and test, with the scored Answers, each with SectionID, Response, Status and Marks, and for a checked
 * subjective paper the teacher's Remarks and CheckedBy) over the tests, testSections and testQuestions
 * tables; rank and percentile over the test's takers. Read here too: questionVideos (TestID, QuestionId,
 * VideoLink, VimeoId), subjectiveResponses ({@link SubjectiveEndpoints}), and a product's content items of
 * type 0 (productContents of the study endpoints), whose itemId is a test package.
 */
final class ResultEndpoints {

    static void register() {
        ApiServer.add("GET", API + "GetResultListForMobileApp", ResultEndpoints::resultList);
        ApiServer.add("GET", API + "GetResultSummaryData", ResultEndpoints::summary);
        ApiServer.add("GET", API + "GetTestSectionWiseSummary", ResultEndpoints::sectionWise);
        ApiServer.add("GET", API + "GetQuestionAnalysis", ResultEndpoints::questionAnalysis);
        ApiServer.add("POST", API + "GetVideoListOfTest", ResultEndpoints::videos);
        ApiServer.add("GET", API + "GetSubjectiveTypeQuestionAnalysisData", ResultEndpoints::subjectiveAnalysis);
        ApiServer.add("POST", API + "GetTestAndPackageStructure", ResultEndpoints::productTests);
    }

    private static final List<Map<String, Object>> NO_DATA = List.of(Map.of("Message", "No data found"));

    /** The student's submission of the test (the tests endpoints keep the first), or null. */
    static Map<String, Object> submission(Store s, Object testId, Object studentId) {
        return s.find("testSubmissions", "TestID", testId, "StudentID", studentId);
    }

    static boolean pending(Map<String, Object> sub) {
        return Store.number(sub.get("ResultInProgess")) != 0;
    }

    static String num(double v) {
        return Store.text(v == Math.rint(v) ? (Object) (long) v : v);
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> answers(Map<String, Object> sub) {
        Object answers = sub.get("Answers");
        return answers instanceof List ? (List<Map<String, Object>>) answers : List.of();
    }

    /** The student's answer to the question in the submission, or null when it was left. */
    static Map<String, Object> answer(Map<String, Object> sub, Object questionId) {
        for (Map<String, Object> a : answers(sub)) {
            if (Store.text(a.get("QuestionId")).equals(Store.text(questionId)) && !Store.text(a.get("Response")).isEmpty()) {
                return a;
            }
        }
        return null;
    }

    /** Marks of the submission in one section. */
    static double sectionMarks(Map<String, Object> sub, Object sectionId) {
        double marks = 0;
        for (Map<String, Object> a : answers(sub)) {
            marks += Store.text(a.get("SectionID")).equals(Store.text(sectionId)) ? TestEndpoints.decimal(a.get("Marks")) : 0;
        }
        return marks;
    }

    /** Result_db_bean of a submission (rank and percentile among the test's takers); no marks while pending. */
    static Map<String, Object> resultRow(Store s, Map<String, Object> sub) {
        Map<String, Object> row = TestEndpoints.result(s, s.find("tests", "TestID", sub.get("TestID")), sub);
        if (pending(sub)) {
            for (String f : new String[] {"Marks", "Rank", "Percentile", "TotalCorrect", "TotalInCorrect", "TopperMarks", "TopperName"}) {
                row.put(f, "");
            }
        }
        return row;
    }

    /** [Result_db_bean]: the student's submitted tests, latest first; [{Message: No data found}] when none. */
    static Object resultList(Call c, Store s) {
        List<Map<String, Object>> subs = new ArrayList<>();
        for (Map<String, Object> row : s.where("testSubmissions", "StudentID", c.get("studentid"))) {
            Map<String, Object> test = s.find("tests", "TestID", row.get("TestID"));
            if (test != null && Store.text(test.get("PartnerId")).equals(c.get("partnerId"))) {
                subs.add(row);
            }
        }
        subs.sort(Comparator.comparing((Map<String, Object> r) -> Store.text(r.get("SubmittedDate"))).reversed());
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> sub : subs) {
            out.add(resultRow(s, sub));
        }
        return out.isEmpty() ? NO_DATA : out;
    }

    /** A submission whose result is out, or null. */
    private static Map<String, Object> finished(Call c, Store s) {
        Map<String, Object> sub = submission(s, c.get("TestID"), c.get("StudentId"));
        return sub == null || pending(sub) ? null : sub;
    }

    /** [SectionWise_bean]: the test's overall summary for the student; [] while there is no result. */
    static Object summary(Call c, Store s) {
        Map<String, Object> sub = finished(c, s);
        Map<String, Object> test = s.find("tests", "TestID", c.get("TestID"));
        if (sub == null || test == null) {
            return List.of();
        }
        Map<String, Object> result = TestEndpoints.result(s, test, sub);
        int total = s.where("testQuestions", "TestID", c.get("TestID")).size();
        double max = TestEndpoints.maximumMarks(s, c.get("TestID")), marks = TestEndpoints.decimal(sub.get("Marks"));
        int attempted = 0;
        for (Map<String, Object> a : answers(sub)) {
            attempted += Store.text(a.get("Response")).isEmpty() ? 0 : 1;
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("TotalQuestion", String.valueOf(total));
        out.put("MaximumMarks", num(max));
        out.put("TotalDurationInMinutes", Store.text(test.get("TestDurationMinutes")));
        out.put("Marks", num(marks));
        out.put("Percentage", num(max == 0 ? 0 : round(100 * marks / max)));
        out.put("OverallRank", result.get("Rank") + " of " + s.where("testSubmissions", "TestID", c.get("TestID")).size());
        out.put("CorrectAns", Store.text(sub.get("TotalCorrect")));
        out.put("IncorrectAns", Store.text(sub.get("TotalInCorrect")));
        out.put("Percentile", result.get("Percentile"));
        out.put("Attempted", num(total == 0 ? 0 : round(100.0 * attempted / total)));
        return List.of(out);
    }

    /** [SectionWise_bean]: per section the student's counts and marks, with the highest, average and rank. */
    static Object sectionWise(Call c, Store s) {
        Map<String, Object> sub = finished(c, s);
        if (sub == null) {
            return List.of();
        }
        List<Map<String, Object>> takers = s.where("testSubmissions", "TestID", c.get("TestID"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> section : s.where("testSections", "TestID", c.get("TestID"))) {
            Object sectionId = section.get("SectionID");
            int correct = 0, incorrect = 0, left = 0;
            double max = 0;
            List<Map<String, Object>> questions = s.where("testQuestions", "TestID", c.get("TestID"), "SectionID", sectionId);
            for (Map<String, Object> q : questions) {
                max += TestEndpoints.decimal(q.get("Marks"));
                Map<String, Object> a = answer(sub, q.get("QuestionId"));
                String status = a == null ? "" : Store.text(a.get("Status"));
                correct += "Correct".equalsIgnoreCase(status) ? 1 : 0;
                incorrect += "Incorrect".equalsIgnoreCase(status) ? 1 : 0;
                left += a == null ? 1 : 0;
            }
            double mine = sectionMarks(sub, sectionId), high = Double.NEGATIVE_INFINITY, sum = 0;
            int rank = 1;
            for (Map<String, Object> t : takers) {
                double theirs = sectionMarks(t, sectionId);
                high = Math.max(high, theirs);
                sum += theirs;
                rank += theirs > mine ? 1 : 0;
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("SectionId", Store.text(sectionId));
            row.put("Name", Store.text(section.get("Name")));
            row.put("Total", String.valueOf(questions.size()));
            row.put("Correct", String.valueOf(correct));
            row.put("InCorrect", String.valueOf(incorrect));
            row.put("Left", String.valueOf(left));
            row.put("MaximumMarks", num(max));
            row.put("Marks", num(mine));
            row.put("Your", num(mine));
            row.put("High", num(high));
            row.put("Average", num(takers.isEmpty() ? 0 : round(sum / takers.size())));
            row.put("Rank", String.valueOf(rank));
            out.add(row);
        }
        return out;
    }

    /**
     * [Question]: the section's questions with their options and correct answers, the student's answer
     * (UserAnswer) and its status (AnswerStatus 1 correct, 2 incorrect, 0 left or waiting for a teacher), and
     * the solution video; [] while there is no result.
     */
    @SuppressWarnings("unchecked")
    static Object questionAnalysis(Call c, Store s) {
        Map<String, Object> sub = finished(c, s);
        if (sub == null) {
            return List.of();
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> q : s.where("testQuestions", "TestID", c.get("TestID"), "SectionID", c.get("SectionId"))) {
            Map<String, Object> a = answer(sub, q.get("QuestionId"));
            String status = a == null ? "" : Store.text(a.get("Status"));
            Map<String, Object> row = new LinkedHashMap<>();
            for (String f : new String[] {"QuestionId", "QuestionType", "IsMultiChoice", "DisplayType", "BodyText",
                    "BodyTextHindi", "GroupText", "Expl"}) {
                row.put(f, q.get(f));
            }
            row.put("AnsText", Store.text(q.get("AnswerText")));
            row.put("UserAnswer", a == null ? "" : Store.text(a.get("Response")));
            row.put("AnswerStatus", "Correct".equalsIgnoreCase(status) ? 1 : "Incorrect".equalsIgnoreCase(status) ? 2 : 0);
            Map<String, Object> video = s.find("questionVideos", "TestID", c.get("TestID"), "QuestionId", q.get("QuestionId"));
            row.put("VedioURL", video == null ? "" : Store.text(video.get("VideoLink")));
            row.put("VimeoId", video == null ? "" : Store.text(video.get("VimeoId")));
            List<Map<String, Object>> options = new ArrayList<>();
            for (Map<String, Object> o : (List<Map<String, Object>>) q.getOrDefault("Options", List.of())) {
                Map<String, Object> option = new LinkedHashMap<>(o);
                option.remove("Matches");
                options.add(option);
            }
            row.put("Options", options);
            out.add(row);
        }
        return out;
    }

    /** [QuestionVideolist]: the test's solution videos; [{Message}] when it has none. */
    static Object videos(Call c, Store s) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> v : s.where("questionVideos", "TestID", c.get("TestID"))) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("Questionid", Store.number(v.get("QuestionId")));
            row.put("VideoLink", Store.text(v.get("VideoLink")));
            row.put("VimeoId", Store.text(v.get("VimeoId")));
            out.add(row);
        }
        return out.isEmpty() ? NO_DATA : out;
    }

    /**
     * {objSubjectiveTest, lstSubjectiveQuestion, lstSubjectiveAnswer}: the subjective paper with each
     * question's marks and remarks from the checker, and each answer page with its checked copy.
     */
    static Object subjectiveAnalysis(Call c, Store s) {
        Map<String, Object> sub = finished(c, s);
        Map<String, Object> test = s.find("tests", "TestID", c.get("TestID"));
        if (sub == null || test == null) {
            return Map.of("Message", "No data found");
        }
        List<Map<String, Object>> questions = new ArrayList<>(), pages = new ArrayList<>();
        int index = 0;
        for (Map<String, Object> q : s.where("testQuestions", "TestID", c.get("TestID"), "SectionID", c.get("SectionId"))) {
            Map<String, Object> a = answer(sub, q.get("QuestionId"));
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("Qindex", ++index);
            row.put("QuestionId", Store.number(q.get("QuestionId")));
            row.put("QuestionText", Store.text(q.get("BodyText")));
            row.put("QuestionMarks", Store.number(q.get("Marks")));
            row.put("UserMark", a != null && a.get("Marks") instanceof Number ? a.get("Marks") : 0);
            row.put("Remarks", a == null ? "" : Store.text(a.get("Remarks")));
            Map<String, Object> video = s.find("questionVideos", "TestID", c.get("TestID"), "QuestionId", q.get("QuestionId"));
            row.put("VideoLink", video == null ? "" : Store.text(video.get("VideoLink")));
            questions.add(row);
            for (Map<String, Object> page : s.where("subjectiveResponses", "TestID", c.get("TestID"),
                    "StudentID", c.get("StudentId"), "QuestionId", q.get("QuestionId"))) {
                pages.add(Map.of("QuestionId", Store.number(q.get("QuestionId")),
                        "AnswerFile", SubjectiveEndpoints.fileUrl(page, "FileName"),
                        "ReviewedFile", SubjectiveEndpoints.fileUrl(page, "ReviewedFileName")));
            }
        }
        Map<String, Object> paper = new LinkedHashMap<>();
        paper.put("TestId", Store.text(test.get("TestID")));
        paper.put("TestName", Store.text(test.get("TestName")));
        paper.put("TestDurationInMinutes", Store.text(test.get("TestDurationMinutes")));
        paper.put("MaximumMarks", num(TestEndpoints.maximumMarks(s, c.get("TestID"))));
        paper.put("TotalQuestion", String.valueOf(index));
        paper.put("CreatedOn", Store.text(test.get("CreatedDateTime")));
        paper.put("Checkedbyfaculty", Store.text(sub.get("CheckedBy")));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("objSubjectiveTest", paper);
        out.put("lstSubjectiveQuestion", questions);
        out.put("lstSubjectiveAnswer", pages);
        return out;
    }

    /**
     * [{TestList: [TestPackageProductWiseBean]}]: the tests of the product's test packages (its content
     * items of type 0, whose ItemId is a test package), each with TestStatus 0 (not taken), 1 (result
     * out, with marks, rank and percentile) or 2 (result in progress).
     */
    static Object productTests(Call c, Store s) {
        Map<String, Object> student = s.find("students", "StudentID", c.get("studentid"));
        List<Map<String, Object>> tests = new ArrayList<>();
        for (Map<String, Object> item : s.where("productContents", "productID", c.get("ProductID"), "itemType", 0)) {
            Map<String, Object> pack = s.find("testPackages", "TestPackageId", item.get("itemId"), "PartnerId", c.get("PID"));
            for (String testId : pack == null || student == null ? new String[0] : Store.text(pack.get("TestList")).split(",")) {
                Map<String, Object> test = s.find("tests", "TestID", testId.trim());
                if (test == null) {
                    continue;
                }
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("PackageId", Store.number(pack.get("TestPackageId")));
                row.put("productID", Store.number(c.get("ProductID")));
                row.put("TestId", Store.text(test.get("TestID")));
                row.put("TestName", Store.text(test.get("TestName")));
                row.put("TotalQuestion", String.valueOf(s.where("testQuestions", "TestID", test.get("TestID")).size()));
                row.put("MaximumMarks", num(TestEndpoints.maximumMarks(s, testId.trim())));
                row.put("TestDurationMinutes", Store.text(test.get("TestDurationMinutes")));
                row.put("TestDurationInMinutes", Store.text(test.get("TestDurationMinutes")));
                row.put("IsSubjective", Store.flag(test.get("IsSubjective")));
                for (String f : new String[] {"ScheduleTypeId", "ScheduleStartDateTime", "ScheduleEndDateTime",
                        "AllotedSetId", "ShowSummary", "ShowTopicAnalysis", "ShowQuestionAnalysis"}) {
                    row.put(f, test.get(f));
                }
                Map<String, Object> sub = submission(s, test.get("TestID"), student.get("StudentID"));
                row.put("TestStatus", sub == null ? 0 : pending(sub) ? 2 : 1);
                if (sub != null) {
                    Map<String, Object> result = resultRow(s, sub);
                    row.putAll(result);
                    row.remove("TestID");
                    row.put("Score", result.getOrDefault("Marks", ""));
                    row.put("TestAttemptDate", result.get("SubmittedDate"));
                }
                tests.add(row);
            }
        }
        int size = (int) Math.max(1, Store.number(c.get("PageSize")));
        int from = (int) Math.max(0, Store.number(c.get("PageNo")) - 1) * size;
        List<Map<String, Object>> page = tests.subList(Math.min(from, tests.size()), Math.min(from + size, tests.size()));
        return page.isEmpty() ? NO_DATA : List.of(Map.of("TestList", page));
    }
}
