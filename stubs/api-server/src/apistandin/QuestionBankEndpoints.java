// Stand-in for the institute's backend: question-bank answers and question bookmarks.
package apistandin;

import static apistandin.ApiServer.API;

import apistandin.ApiServer.Call;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * Reads TestEndpoints' testQuestions (the answer key: Options[].IsAnswer). Written tables: qbResponses
 * (PartnerId, StudentId, TestId, QuestionID, Response "id[,id]", Correct, TimeSpent, ResponseTime), one row per
 * student and question (a new answer replaces the earlier one); bookmarks (PartnerId, StudentId, TestId,
 * QuestionId, BookmarkedAt).
 */
final class QuestionBankEndpoints {

    static void register() {
        ApiServer.add("POST", API + "SaveQuestionBankResponse", QuestionBankEndpoints::saveResponse);
        ApiServer.add("POST", API + "BookMarksAndroid", QuestionBankEndpoints::bookmarks);
    }

    /**
     * {Message: "Percentage", Status: n}: the answer in QuestionBank[0] is checked against the question's key and
     * kept; n is the share (whole percent) of the students who answered this question that got it right.
     * {Message, Status 0} for an unknown question.
     */
    @SuppressWarnings("unchecked")
    static Object saveResponse(Call c, Store s) {
        Object list = c.params.get("QuestionBank");
        Map<String, Object> a = list instanceof List && !((List<?>) list).isEmpty()
                ? (Map<String, Object>) ((List<?>) list).get(0) : Map.of();
        String test = Store.text(a.get("TestId")), question = Store.text(a.get("QuestionID"));
        String student = Store.text(a.get("StudentId"));
        Map<String, Object> q = s.find("testQuestions", "TestID", test, "QuestionId", question);
        if (q == null || student.isEmpty()) {
            return NotificationEndpoints.status(0, "No such question.");
        }
        String response = Store.text(a.containsKey("MultiResponseID") ? a.get("MultiResponseID") : a.get("ResponseID"));
        s.table("qbResponses").removeIf(r -> Store.text(r.get("StudentId")).equals(student)
                && Store.text(r.get("TestId")).equals(test) && Store.text(r.get("QuestionID")).equals(question));
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("PartnerId", Store.text(a.get("Partnerid")));
        row.put("StudentId", student);
        row.put("TestId", test);
        row.put("QuestionID", question);
        row.put("Response", response);
        row.put("Correct", !response.isEmpty() && ids(response).equals(key(q)));
        row.put("TimeSpent", Store.number(a.get("TimeSpent")));
        row.put("ResponseTime", Store.text(a.get("ResponseTime")));
        s.table("qbResponses").add(row);
        List<Map<String, Object>> answers = s.where("qbResponses", "TestId", test, "QuestionID", question);
        long right = answers.stream().filter(r -> Store.flag(r.get("Correct"))).count();
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("Message", "Percentage");
        out.put("Status", Math.round(100.0 * right / answers.size()));
        return out;
    }

    private static TreeSet<String> ids(String text) {
        TreeSet<String> out = new TreeSet<>(Arrays.asList(text.replace(" ", "").split(",")));
        out.remove("");
        return out;
    }

    /** The OptIds of the question's right options. */
    @SuppressWarnings("unchecked")
    private static TreeSet<String> key(Map<String, Object> q) {
        TreeSet<String> out = new TreeSet<>();
        Object options = q.get("Options");
        if (options instanceof List) {
            for (Object o : (List<Object>) options) {
                if (Store.flag(((Map<String, Object>) o).get("IsAnswer"))) {
                    out.add(Store.text(((Map<String, Object>) o).get("OptId")));
                }
            }
        }
        return out;
    }

    /**
     * RequestType the endpoint's own address: [{TestId, QuestionId}] of the student's bookmarks in the test
     * (TestId 0: every test), [{Message: "No data found"}] when none. Any other RequestType with a QuestionId:
     * "Remove" (or "Delete") drops that bookmark, anything else adds it; {Status, Message}.
     */
    static Object bookmarks(Call c, Store s) {
        String student = c.get("studentId"), test = c.get("TestId"), type = c.get("RequestType");
        if (type.toLowerCase().endsWith("bookmarksandroid")) {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> b : s.where("bookmarks", "StudentId", student, "PartnerId", c.get("partnerId"))) {
                if (test.equals("0") || Store.text(b.get("TestId")).equals(test)) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("TestId", Store.number(b.get("TestId")));
                    item.put("QuestionId", Store.number(b.get("QuestionId")));
                    out.add(item);
                }
            }
            return out.isEmpty() ? List.of(Map.of("Message", "No data found")) : out;
        }
        String question = c.get("QuestionId");
        if (student.isEmpty() || question.isEmpty()) {
            return NotificationEndpoints.status(0, "Student and question are required.");
        }
        s.table("bookmarks").removeIf(b -> Store.text(b.get("StudentId")).equals(student)
                && Store.text(b.get("TestId")).equals(test) && Store.text(b.get("QuestionId")).equals(question));
        if (type.equalsIgnoreCase("Remove") || type.equalsIgnoreCase("Delete")) {
            return NotificationEndpoints.status(1, "Bookmark removed.");
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("PartnerId", c.get("partnerId"));
        row.put("StudentId", student);
        row.put("TestId", test);
        row.put("QuestionId", question);
        row.put("BookmarkedAt", s.now());
        s.table("bookmarks").add(row);
        return NotificationEndpoints.status(1, "Bookmarked.");
    }
}
