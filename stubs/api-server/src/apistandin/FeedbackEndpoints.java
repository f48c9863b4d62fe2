// Stand-in for the institute's backend: enquiries and feedback sent from the help screens.
package apistandin;

import static apistandin.ApiServer.API;

import apistandin.ApiServer.Call;

import java.util.LinkedHashMap;
import java.util.Map;

/** Table written: feedback (FeedbackId, PartnerId, StudentID, PageType, Description, SubjectName, Ques1..Ques10, SentAt). */
final class FeedbackEndpoints {

    static void register() {
        ApiServer.add("POST", API + "InsertFeedBackDetail", FeedbackEndpoints::insertFeedback);
    }

    /**
     * {Status, Message}: 1 and the enquiry or feedback kept for a known student of the institute with a
     * subject and a description; 0 otherwise.
     */
    static Object insertFeedback(Call c, Store s) {
        String type = c.get("PageType");
        String error = null;
        if (s.find("students", "StudentID", c.get("StudentId"), "PartnerId", c.get("partnerid")) == null) {
            error = "No such student.";
        } else if (!type.equals("Enquiry") && !type.equals("Feedback")) {
            error = "Unknown page type.";
        } else if (c.get("SubjectName").trim().isEmpty() || c.get("Description").trim().isEmpty()) {
            error = "Subject and description are required.";
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("Status", error == null ? 1 : 0);
        if (error != null) {
            out.put("Message", error);
            return out;
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("PartnerId", c.get("partnerid"));
        row.put("StudentID", c.get("StudentId"));
        row.put("PageType", type);
        row.put("Description", c.get("Description"));
        row.put("SubjectName", c.get("SubjectName"));
        for (int i = 1; i <= 10; i++) {
            row.put("Ques" + i, Store.number(c.get("Ques" + i)));
        }
        row.put("SentAt", s.now());
        s.add("feedback", "FeedbackId", row);
        out.put("Message", type.equals("Enquiry") ? "Your enquiry has been sent." : "Your question has been sent.");
        return out;
    }
}
