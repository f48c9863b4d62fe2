// Stand-in for the institute's backend: the home dashboard's summaries (recent study material and videos, tests and results).
package apistandin;

import static apistandin.ApiServer.API;

import apistandin.ApiServer.Call;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Read-only views over the study tables (StudyEndpoints: booklets, chapters, chapterContents of the student's
 * packages) and the test tables (TestEndpoints, ResultEndpoints: tests of the student's batch, testSubmissions).
 */
final class DashboardEndpoints {

    /** How many items each dashboard list carries. */
    static final int RECENT = 5;

    static void register() {
        ApiServer.add("POST", API + "RecentlyAssignedStudyMaterialVideo", DashboardEndpoints::recentContent);
        ApiServer.add("POST", API + "TestSummary", DashboardEndpoints::testSummary);
    }

    /** {recentlyStudyMaterialAssigneds: [RecentlyStudyMaterialAssigned]}: the newest active contents the student sees. */
    static Object recentContent(Call c, Store s) {
        String student = c.get("StudentId");
        List<Map<String, Object>> contents = new ArrayList<>();
        for (Map<String, Object> ct : s.table("chapterContents")) {
            Map<String, Object> chapter = s.find("chapters", "ChapterID", ct.get("ChapterID"));
            if (chapter != null && Store.flag(chapter.get("IsActive")) && Store.flag(ct.get("IsActive"))
                    && StudyEndpoints.chapterVisible(s, student, chapter)) {
                Map<String, Object> booklet = s.find("booklets", "EBookletId", chapter.get("EbookletId"));
                Map<String, Object> product = s.find("products", "productID", chapter.get("productID"));
                Map<String, Object> row = new LinkedHashMap<>(ct);
                row.put("ContentType", Store.text(ct.get("contenttypeid")));
                row.put("ChapterName", chapter.get("ChapterName"));
                row.put("ChapterDescription", chapter.get("ChapterDescription"));
                row.put("EBookletId", Store.text(chapter.get("EbookletId")));
                row.put("EbookName", booklet != null ? booklet.get("BookletName") : product != null ? product.get("name") : "");
                row.put("Partnerid", c.get("PartnerId"));
                contents.add(row);
            }
        }
        contents.sort(Comparator.comparing((Map<String, Object> r) -> Store.number(r.get("ContentID"))).reversed());
        return Map.of("recentlyStudyMaterialAssigneds", contents.subList(0, Math.min(RECENT, contents.size())));
    }

    /**
     * {recentAssignTestList: [TestPackageProductWiseBean] of the batch's tests not yet submitted, newest first;
     * recentlyResultsAssigned: [TestPackageProductWiseBean] of the student's latest submissions, with the counts of
     * correct and incorrect questions in CorrectQuestion and InCorrectQuestion}.
     */
    static Object testSummary(Call c, Store s) {
        String student = c.get("StudentId"), batch = TestEndpoints.batch(s, student);
        List<Map<String, Object>> tests = new ArrayList<>();
        for (Map<String, Object> t : s.where("tests", "PartnerId", c.get("PartnerId"))) {
            if (TestEndpoints.inBatch(t, batch) && ResultEndpoints.submission(s, t.get("TestID"), student) == null) {
                tests.add(t);
            }
        }
        tests.sort(Comparator.comparing((Map<String, Object> t) -> Store.text(t.get("CreatedDateTime"))).reversed());
        List<Map<String, Object>> assigned = new ArrayList<>();
        for (Map<String, Object> t : tests.subList(0, Math.min(RECENT, tests.size()))) {
            Map<String, Object> row = TestEndpoints.testRow(s, t, student, "");
            row.put("TestDurationInMinutes", row.get("TestDurationMinutes"));
            assigned.add(row);
        }
        List<Map<String, Object>> results = new ArrayList<>();
        Object list = ResultEndpoints.resultList(c, s);
        for (Object r : (List<?>) list) {
            @SuppressWarnings("unchecked") Map<String, Object> row = (Map<String, Object>) r;
            if (row.containsKey("TestID") && results.size() < RECENT) {
                row.put("TestId", row.get("TestID"));
                // the card prints these as counts (the results list has the questions' ids)
                row.put("CorrectQuestion", row.get("TotalCorrect"));
                row.put("InCorrectQuestion", row.get("TotalInCorrect"));
                results.add(row);
            }
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("recentAssignTestList", assigned);
        out.put("recentlyResultsAssigned", results);
        return out;
    }
}
