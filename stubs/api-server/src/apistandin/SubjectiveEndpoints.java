// Stand-in for the institute's backend: the subjective (photo-answer) paper endpoints: the answer pages a
// student uploads, lists, deletes, and the host that serves them and their checked copies.
package apistandin;

import static apistandin.ApiServer.API;

import apistandin.ApiServer.Call;

import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Table subjectiveResponses (Id, PartnerId, TestID, QuestionId, StudentID, FileName, FileType, AddedFrom,
 * Bytes (Base64 of the page), UploadedAt, and, once a teacher has checked the page, ReviewedBytes); the
 * teacher's marks and remarks per question are in the submission's Answers (testSubmissions, Marks and
 * Remarks). The pages are served under {@link #FILES}.
 */
final class SubjectiveEndpoints {

    /** The folder of the answer pages on the API host: answer-{Id}.jpg and its checked copy reviewed-{Id}.jpg. */
    static final String FILES = API + "SubjectiveFiles/";

    static void register() {
        ApiServer.add("GET", API + "GetSubjectiveFileSync", SubjectiveEndpoints::fileSync);
        ApiServer.add("POST", API + "DocumentUpload/SubjectiveTestResponseUpload", SubjectiveEndpoints::upload);
        ApiServer.add("GET", API + "DeleteSubjectiveResponse", SubjectiveEndpoints::delete);
        ApiServer.add("GET", FILES + "*", SubjectiveEndpoints::file);
    }

    /** The address of a page ("FileName") or of its checked copy ("ReviewedFileName"); "" when not checked yet. */
    static String fileUrl(Map<String, Object> page, String which) {
        boolean reviewed = which.startsWith("Reviewed");
        if (reviewed && Store.text(page.get("ReviewedBytes")).isEmpty()) {
            return "";
        }
        return "http://" + FILES + (reviewed ? "reviewed-" : "answer-") + Store.text(page.get("Id")) + ".jpg";
    }

    /** [SubjectivePaperBean]: the pages the student has uploaded for the test and the time spent; [{Message}] when none. */
    static Object fileSync(Call c, Store s) {
        Map<String, Object> saved = s.find("testResponses", "TestID", c.get("TestId"), "StudentID", c.get("StudentId"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> page : s.where("subjectiveResponses", "TestID", c.get("TestId"), "StudentID", c.get("StudentId"))) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("Id", Store.number(page.get("Id")));
            row.put("QuestionId", Store.number(page.get("QuestionId")));
            row.put("AnswerFile", fileUrl(page, "FileName"));
            row.put("AnswerFileName", Store.text(page.get("FileName")));
            row.put("addedFrom", Store.number(page.get("AddedFrom")));
            row.put("TimeElapsed", saved == null ? 0 : Store.number(saved.get("TimeElapsed")));
            out.add(row);
        }
        return out.isEmpty() ? List.of(Map.of("Message", "Data Not Available")) : out;
    }

    /**
     * Multipart {TestId, QuestionId, StudentId, Partnerid, fileName, FileType, AddedFrom, File} → {ReturnId}: the
     * new page's id; ReturnId 0 with a Message for an empty file, a question not in the test, an unknown
     * student, or a paper already submitted.
     */
    static Object upload(Call c, Store s) {
        String test = c.get("TestId").trim(), student = c.get("StudentId");
        byte[] file = c.files.get("File");
        String refusal = file == null || file.length == 0 ? "No file was sent."
                : s.find("testQuestions", "TestID", test, "QuestionId", c.get("QuestionId")) == null ? "No such question in the test."
                : s.find("students", "StudentID", student, "PartnerId", c.get("Partnerid")) == null ? "Unknown student."
                : ResultEndpoints.submission(s, test, student) != null ? "The paper is already submitted." : null;
        if (refusal != null) {
            return Map.of("ReturnId", 0, "Message", refusal);
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("PartnerId", c.get("Partnerid"));
        row.put("TestID", test);
        row.put("QuestionId", c.get("QuestionId"));
        row.put("StudentID", student);
        row.put("FileName", c.get("fileName"));
        row.put("FileType", c.get("FileType"));
        row.put("AddedFrom", c.get("AddedFrom"));
        row.put("Bytes", Base64.getEncoder().encodeToString(file));
        row.put("UploadedAt", s.now());
        s.add("subjectiveResponses", "Id", row);
        return Map.of("ReturnId", row.get("Id"), "Message", "File uploaded.");
    }

    /** {Status, Message}: 1 when the student's page with the id is deleted; 0 for no such page or a submitted paper. */
    static Object delete(Call c, Store s) {
        Map<String, Object> page = s.find("subjectiveResponses", "Id", c.get("Id"), "StudentID", c.get("StudentId"));
        if (page == null || ResultEndpoints.submission(s, page.get("TestID"), page.get("StudentID")) != null) {
            return Map.of("Status", 0, "Message", page == null ? "No such answer page." : "The paper is already submitted.");
        }
        s.table("subjectiveResponses").remove(page);
        return Map.of("Status", 1, "Message", "Answer page deleted.");
    }

    /** The bytes of a page or of its checked copy; 404 reply when there is none. */
    static Object file(Call c, Store s) {
        String name = c.path.substring(c.path.lastIndexOf('/') + 1);
        boolean reviewed = name.startsWith("reviewed-");
        Map<String, Object> page = s.find("subjectiveResponses", "Id", name.replaceAll("\\D", ""));
        String bytes = page == null ? "" : Store.text(page.get(reviewed ? "ReviewedBytes" : "Bytes"));
        return bytes.isEmpty() ? null : Base64.getDecoder().decode(bytes);
    }
}
