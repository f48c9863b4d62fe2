// Stand-in for the institute's backend: the question of the day (tabs, today's questions, answers, the archive).
package apistandin;

import static apistandin.ApiServer.API;

import apistandin.ApiServer.Call;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * Tables: qodTabs (QuestionOfDayId, PartnerId, TabName, QPID, QPName, StartDate, StartTime, EndTime,
 * AnswerDisplayTime, ExplDisplayTime, Active, LastChangeDate), qodQuestions (QuestionId, QuestionOfDayId,
 * QodDate yyyy-MM-dd, BodyText, GroupText, Expl, QuestionType, IsMultiChoice, SubjectName, Options [{OptId,
 * Marker, OptionText, IsAnswer}]) and the written one: qodResponses (StudentID, QuestionId, TabID, OptionId,
 * DeviceId, IsCorrect, AnsweredAt). A tab's question of the day is its newest question dated on or before
 * today; the questions dated before that one are its archive.
 */
final class QodEndpoints {

    static void register() {
        ApiServer.add("GET", API + "GetListOfQODTabs", QodEndpoints::tabs);
        ApiServer.add("GET", API + "GetGetQODQuestionClass", QodEndpoints::questions);
        ApiServer.add("GET", API + "InsertQODResponce", QodEndpoints::answer);
        ApiServer.add("GET", API + "GetPreviousQODQuestionClass", QodEndpoints::previous);
    }

    /** [tab]: the institute's active tabs that have a question of the day. */
    static Object tabs(Call c, Store s) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> tab : s.where("qodTabs", "PartnerId", c.get("PartnerId"))) {
            if (Store.flag(tab.get("Active")) && today(s, tab.get("QuestionOfDayId")) != null) {
                Map<String, Object> row = new LinkedHashMap<>(tab);
                row.remove("PartnerId");
                row.put("Active", "1");
                out.add(row);
            }
        }
        return out;
    }

    /** [question]: today's question of each tab in TabID (comma-separated, in that order), with the student's answer. */
    static Object questions(Call c, Store s) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String tabId : c.get("TabID").split(",")) {
            Map<String, Object> tab = s.find("qodTabs", "QuestionOfDayId", tabId.trim(), "PartnerId", c.get("PartnerId"));
            Map<String, Object> q = tab == null ? null : today(s, tabId.trim());
            if (q != null) {
                out.add(question(s, q, c.get("StudentId")));
            }
        }
        return out;
    }

    /**
     * [{Status, Message}]. Status 1: the answer to the tab's question of the day is kept and checked against
     * the key. Status 0: the student has answered it already, or the question or an option is not the tab's.
     */
    static Object answer(Call c, Store s) {
        String student = c.get("StudentId"), qid = c.get("QID");
        Map<String, Object> q = today(s, c.get("TabID"));
        if (q == null || !Store.text(q.get("QuestionId")).equals(qid) || s.find("students", "StudentID", student) == null) {
            return List.of(status(0, "This is not today's question."));
        }
        if (s.find("qodResponses", "StudentID", student, "QuestionId", qid) != null) {
            return List.of(status(0, "You have already submitted your response for this Question."));
        }
        TreeSet<String> picked = new TreeSet<>(Arrays.asList(c.get("OptionId").split(",")));
        TreeSet<String> key = new TreeSet<>(), all = new TreeSet<>();
        for (Map<String, Object> o : options(q)) {
            all.add(Store.text(o.get("OptId")));
            if (Store.flag(o.get("IsAnswer"))) {
                key.add(Store.text(o.get("OptId")));
            }
        }
        if (!all.containsAll(picked)) {
            return List.of(status(0, "Select an option of this question."));
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("StudentID", student);
        row.put("QuestionId", qid);
        row.put("TabID", c.get("TabID"));
        row.put("OptionId", String.join(",", picked));
        row.put("DeviceId", c.get("DeviceId"));
        row.put("IsCorrect", picked.equals(key));
        row.put("AnsweredAt", s.now());
        s.table("qodResponses").add(row);
        return List.of(status(1, "Thank You for your response."));
    }

    /** [question]: the tab's questions dated before today's, newest first, page PageNo (from 0) of PageSize. */
    static Object previous(Call c, Store s) {
        String tabId = c.get("TabID");
        Map<String, Object> current = today(s, tabId);
        List<Map<String, Object>> out = new ArrayList<>();
        if (current == null || s.find("qodTabs", "QuestionOfDayId", tabId, "PartnerId", c.get("PartnerId")) == null) {
            return out;
        }
        List<Map<String, Object>> older = new ArrayList<>();
        for (Map<String, Object> q : s.where("qodQuestions", "QuestionOfDayId", tabId)) {
            if (Store.text(q.get("QodDate")).compareTo(Store.text(current.get("QodDate"))) < 0) {
                older.add(q);
            }
        }
        older.sort(Comparator.comparing((Map<String, Object> q) -> Store.text(q.get("QodDate"))).reversed());
        long size = Math.max(1, Store.number(c.get("PageSize")));
        long from = Store.number(c.get("PageNo")) * size;
        for (long i = from; i < Math.min(older.size(), from + size); i++) {
            out.add(question(s, older.get((int) i), c.get("StudentId")));
        }
        return out;
    }

    /** The tab's newest question dated on or before today, or null. */
    private static Map<String, Object> today(Store s, Object tabId) {
        String today = LocalDate.now().toString();
        Map<String, Object> best = null;
        for (Map<String, Object> q : s.where("qodQuestions", "QuestionOfDayId", tabId)) {
            String date = Store.text(q.get("QodDate"));
            if (date.compareTo(today) <= 0 && (best == null || date.compareTo(Store.text(best.get("QodDate"))) > 0)) {
                best = q;
            }
        }
        return best;
    }

    /** A question as the app reads it: AnswerId is the student's option ids, "0" when not answered. */
    private static Map<String, Object> question(Store s, Map<String, Object> q, String student) {
        Map<String, Object> out = new LinkedHashMap<>(q);
        Map<String, Object> answer = s.find("qodResponses", "StudentID", student, "QuestionId", q.get("QuestionId"));
        out.remove("QodDate");
        out.put("QODId", Store.number(q.get("QuestionOfDayId")));
        out.put("AnswerId", answer == null ? "0" : Store.text(answer.get("OptionId")));
        out.put("UserAnswer", answer == null ? "" : Store.text(answer.get("OptionId")));
        out.put("AnswerStatus", answer == null ? 0 : Store.flag(answer.get("IsCorrect")) ? 1 : 2);
        out.put("QodResponseDate", q.get("QodDate") + "T00:00:00");
        out.put("Options", options(q));
        return out;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> options(Map<String, Object> q) {
        Object options = q.get("Options");
        return options instanceof List ? (List<Map<String, Object>>) options : List.of();
    }

    private static Map<String, Object> status(int status, String message) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("Status", status);
        out.put("Message", message);
        return out;
    }
}
