// Stand-in for the institute's backend: the study-material endpoints (packages, products, e-books, chapters,
// contents, exam groups) and the study-file host that serves the chapters' PDF files.
package apistandin;

import static apistandin.ApiServer.API;

import apistandin.ApiServer.Call;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Tables: studyPackages (packageID, pID, partnerid, isFree, name, description, image, price,
 * discountInPercent, priceafterDiscount, noofTest, itemType), studentPackages (StudentID, packageID),
 * products (productID, packageID, proType, name, price, description, image), productContents (itemId,
 * itemType, productID, name, description, type: 0 a test package, 1 a booklet, 2 a chapter, 3 a content),
 * booklets (EBookletId, packageID, PartnerId, BookletName, BookletDescription, BookletCoverImage,
 * ExamGroupId, ExamGroupName, EBookLetCategoryId, EBookLetCategoryName, IsEBookLetActive), chapters
 * (ChapterID, EbookletId, productID, ChapterName, ChapterDescription, ChapterCoverImage, IsActive,
 * IsRevision, TestId), chapterContents (ContentID, ChapterID, contenttypeid 1 html / 2 file / 3, 4 video,
 * ContentType, ContentTitle, ContentDescription, Content, FileNames, Filesize, CoaID, VimeoId, EOAURL,
 * IsLiveEvent, ...), contentImages (ContentId, ImageUrl), studyFiles (FileName, Title, Pages).
 *
 * <p>A student sees the booklets of the packages assigned to them in studentPackages, the chapters of
 * those booklets and of their products, and the contents of those chapters.
 */
final class StudyEndpoints {

    /** The study-file host: chapters' FileNames point here. */
    static final String FILES = "files.coaching.example/study/";

    static void register() {
        ApiServer.add("POST", API + "GetPackagesByStudentID", StudyEndpoints::packages);
        ApiServer.add("POST", API + "GetAllContentByProductID", StudyEndpoints::productContents);
        ApiServer.add("GET", API + "GetContentDescriptionAsPerContentId", StudyEndpoints::contentDescription);
        ApiServer.add("GET", API + "GetEBookLetDetailForAndroid", StudyEndpoints::booklets);
        ApiServer.add("GET", API + "GetChapterDetailAsPerEbookletForAndroid", StudyEndpoints::chapters);
        ApiServer.add("GET", API + "GetContentByChapterid", StudyEndpoints::contents);
        ApiServer.add("GET", API + "GetExamGroupOfStudyMaterial", StudyEndpoints::examGroups);
        ApiServer.add("GET", API + "GetImageUrlByContentId", StudyEndpoints::contentImages);
        ApiServer.add("GET", API + "GetBookIndex", StudyEndpoints::bookIndex);
        ApiServer.add("GET", FILES + "*", StudyEndpoints::studyFile);
    }

    /** The package ids assigned to the student. */
    static Set<String> packagesOf(Store s, String studentId) {
        Set<String> out = new LinkedHashSet<>();
        for (Map<String, Object> row : s.where("studentPackages", "StudentID", studentId)) {
            out.add(Store.text(row.get("packageID")));
        }
        return out;
    }

    /** The product ids of the student's packages. */
    static Set<String> productsOf(Store s, String studentId) {
        Set<String> out = new LinkedHashSet<>();
        for (String pkg : packagesOf(s, studentId)) {
            for (Map<String, Object> row : s.where("products", "packageID", pkg)) {
                out.add(Store.text(row.get("productID")));
            }
        }
        return out;
    }

    /** The student's active booklets, in an exam group when one is given. */
    static List<Map<String, Object>> visibleBooklets(Store s, String studentId, String examGroupId) {
        Set<String> packages = packagesOf(s, studentId);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> b : s.table("booklets")) {
            if (packages.contains(Store.text(b.get("packageID"))) && Store.flag(b.get("IsEBookLetActive"))
                    && (examGroupId.isEmpty() || examGroupId.equals(Store.text(b.get("ExamGroupId"))))) {
                out.add(b);
            }
        }
        return out;
    }

    /** Whether the chapter belongs to one of the student's booklets or products. */
    static boolean chapterVisible(Store s, String studentId, Map<String, Object> chapter) {
        String booklet = Store.text(chapter.get("EbookletId"));
        for (Map<String, Object> b : visibleBooklets(s, studentId, "")) {
            if (booklet.equals(Store.text(b.get("EBookletId")))) {
                return true;
            }
        }
        return productsOf(s, studentId).contains(Store.text(chapter.get("productID")));
    }

    /** [MyPackageModel with productDetails] of the student's packages, or [{Message: "No data found"}]. */
    static Object packages(Call c, Store s) {
        List<Map<String, Object>> out = new ArrayList<>();
        String student = c.get("studentid");
        for (String id : packagesOf(s, student)) {
            Map<String, Object> pkg = s.find("studyPackages", "packageID", id, "pID", c.get("PID"));
            if (pkg == null) {
                continue;
            }
            Map<String, Object> row = new LinkedHashMap<>(pkg);
            row.put("studentid", student);
            List<Map<String, Object>> products = new ArrayList<>();
            for (Map<String, Object> p : s.where("products", "packageID", id)) {
                Map<String, Object> product = new LinkedHashMap<>(p);
                product.put("pID", pkg.get("pID"));
                product.put("partnerid", pkg.get("partnerid"));
                products.add(product);
            }
            row.put("productDetails", products);
            out.add(row);
        }
        return out.isEmpty() ? List.of(Map.of("Message", "No data found")) : out;
    }

    /** [ProductContentDataModel] of the product, or [{Message: "No data found"}]. */
    static Object productContents(Call c, Store s) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> item : s.where("productContents", "productID", c.get("Productid"))) {
            Map<String, Object> row = new LinkedHashMap<>(item);
            row.put("pID", c.get("PID"));
            out.add(row);
        }
        return out.isEmpty() ? List.of(Map.of("Message", "No data found")) : out;
    }

    /** {ContentId, Content, ContentTypeId, ContentTitle, ...} of one content; Content "" when it is unknown. */
    static Object contentDescription(Call c, Store s) {
        Map<String, Object> content = s.find("chapterContents", "ContentID", c.get("ContentId"));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("ContentId", Store.number(c.get("ContentId")));
        out.put("Content", content == null ? "" : Store.text(content.get("Content")));
        if (content != null) {
            out.put("ContentTypeId", content.get("contenttypeid"));
            for (String f : new String[] {"ContentTitle", "ContentDescription", "FileNames", "EOAURL", "VideoUrl",
                    "ChapterID"}) {
                out.put(f, content.get(f));
            }
            out.put("IsActive", true);
            out.put("ContentVersion", 1);
        }
        return out;
    }

    /** [Booklet_bean] of the student's booklets (of one exam group when ExamGroupId is given), with counts. */
    static Object booklets(Call c, Store s) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> b : visibleBooklets(s, c.get("StudentId"), c.get("ExamGroupId"))) {
            Map<String, Object> row = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : b.entrySet()) {
                row.put(e.getKey(), Store.text(e.getValue()));
            }
            row.remove("packageID");
            List<Map<String, Object>> chapters = s.where("chapters", "EbookletId", b.get("EBookletId"), "IsActive", "true");
            int[] counts = new int[5];
            int assignments = 0;
            for (Map<String, Object> ch : chapters) {
                assignments += Store.flag(ch.get("IsRevision")) ? 1 : 0;
                for (Map<String, Object> ct : s.where("chapterContents", "ChapterID", ch.get("ChapterID"))) {
                    counts[(int) Math.min(4, Store.number(ct.get("contenttypeid")))]++;
                }
            }
            row.put("EbookletTotalChapters", String.valueOf(chapters.size()));
            row.put("TotalChapterCount", String.valueOf(chapters.size()));
            row.put("EbookletTotalHtml", String.valueOf(counts[1]));
            row.put("EbookletTotalFile", String.valueOf(counts[2]));
            row.put("EbookletTotalVideo", String.valueOf(counts[3] + counts[4]));
            row.put("TotalAssignment", String.valueOf(assignments));
            out.add(row);
        }
        return out;
    }

    /** [ChapterList] of a booklet the student sees, with content counts, or [{Message: "Data Not Available"}]. */
    static Object chapters(Call c, Store s) {
        List<Map<String, Object>> out = new ArrayList<>();
        String student = c.get("StudentId");
        for (Map<String, Object> ch : s.where("chapters", "EbookletId", c.get("EbookletId"))) {
            if (!chapterVisible(s, student, ch)) {
                continue;
            }
            Map<String, Object> row = new LinkedHashMap<>(ch);
            row.put("productid", ch.get("productID"));
            row.remove("productID");
            row.put("Partnerid", c.get("PartnerId"));
            int html = 0, file = 0, video = 0;
            List<Map<String, Object>> contents = s.where("chapterContents", "ChapterID", ch.get("ChapterID"));
            for (Map<String, Object> ct : contents) {
                long type = Store.number(ct.get("contenttypeid"));
                html += type == 1 ? 1 : 0;
                file += type == 2 ? 1 : 0;
                video += type > 2 ? 1 : 0;
            }
            row.put("ChapterTotalHtml", html);
            row.put("ChapterTotalFile", file);
            row.put("ChapterTotalVideo", video);
            row.put("TotalChapterContentCount", String.valueOf(contents.size()));
            row.put("TotalAssign", Store.flag(ch.get("IsRevision")) ? 1 : 0);
            out.add(row);
        }
        return out.isEmpty() ? List.of(Map.of("Message", "Data Not Available")) : out;
    }

    /** [ChapterContent_Bean] of a chapter the student sees, or [{Message: "Data Not Available"}]. */
    static Object contents(Call c, Store s) {
        Map<String, Object> chapter = s.find("chapters", "ChapterID", c.get("ChapterId"));
        if (chapter == null || !chapterVisible(s, c.get("StudentId"), chapter)) {
            return List.of(Map.of("Message", "Data Not Available"));
        }
        Map<String, Object> booklet = s.find("booklets", "EBookletId", chapter.get("EbookletId"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> ct : s.where("chapterContents", "ChapterID", chapter.get("ChapterID"))) {
            Map<String, Object> row = new LinkedHashMap<>(ct);
            row.put("ChapterName", chapter.get("ChapterName"));
            row.put("ChapterDescription", chapter.get("ChapterDescription"));
            row.put("EBookletId", Store.text(chapter.get("EbookletId")));
            row.put("EbookName", booklet == null ? "" : booklet.get("BookletName"));
            out.add(row);
        }
        return out.isEmpty() ? List.of(Map.of("Message", "Data Not Available")) : out;
    }

    /** [{ExamGroupID, ExamGroupName}] of the student's booklets, each group once. */
    static Object examGroups(Call c, Store s) {
        Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
        for (Map<String, Object> b : visibleBooklets(s, c.get("StudentId"), "")) {
            groups.computeIfAbsent(Store.text(b.get("ExamGroupId")), id -> new LinkedHashMap<>(
                    Map.of("ExamGroupID", id, "ExamGroupName", Store.text(b.get("ExamGroupName")))));
        }
        return new ArrayList<>(groups.values());
    }

    /** [{ImageUrl}] of the images an HTML content shows. */
    static Object contentImages(Call c, Store s) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : s.where("contentImages", "ContentId", c.get("ContentId"))) {
            out.add(Map.of("ImageUrl", Store.text(row.get("ImageUrl"))));
        }
        return out;
    }

    /** {ID, Name, ChildContent: [{ID, Name, ChildContent: [{ID, Name}]}]}: a booklet's chapters and their contents. */
    static Object bookIndex(Call c, Store s) {
        Map<String, Object> booklet = s.find("booklets", "EBookletId", c.get("ID"));
        List<Map<String, Object>> chapters = new ArrayList<>();
        for (Map<String, Object> ch : s.where("chapters", "EbookletId", c.get("ID"), "IsActive", "true")) {
            List<Map<String, Object>> contents = new ArrayList<>();
            for (Map<String, Object> ct : s.where("chapterContents", "ChapterID", ch.get("ChapterID"))) {
                contents.add(Map.of("ID", Store.number(ct.get("ContentID")), "Name", Store.text(ct.get("ContentTitle"))));
            }
            chapters.add(Map.of("ID", Store.number(ch.get("ChapterID")), "Name", Store.text(ch.get("ChapterName")),
                    "ChildContent", contents));
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("ID", Store.number(c.get("ID")));
        out.put("Name", booklet == null ? "" : Store.text(booklet.get("BookletName")));
        out.put("ChildContent", chapters);
        return out;
    }

    /** The bytes of a study file: a PDF with the file's pages, each showing its title and number; null (a 404) when unknown. */
    static Object studyFile(Call c, Store s) {
        String name = c.path.substring(c.path.lastIndexOf('/') + 1);
        Map<String, Object> file = s.find("studyFiles", "FileName", name);
        return file == null ? null : pdf(Store.text(file.get("Title")), (int) Math.max(1, Store.number(file.get("Pages"))));
    }

    /** A plain PDF 1.4 document: catalog, page tree, one text page per page, one font. */
    static byte[] pdf(String title, int pages) {
        List<String> objects = new ArrayList<>();
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < pages; i++) {
            kids.append(4 + 2 * i).append(" 0 R ");
        }
        objects.add("<< /Type /Pages /Kids [" + kids + "] /Count " + pages + " >>");
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
        for (int i = 0; i < pages; i++) {
            String text = "BT /F1 18 Tf 72 720 Td (" + title.replaceAll("[()\\\\]", "") + " - page " + (i + 1)
                    + ") Tj ET";
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Resources << /Font << /F1 3 0 R >> >>"
                    + " /Contents " + (5 + 2 * i) + " 0 R >>");
            objects.add("<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream");
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objects.size(); i++) {
            xref.append(String.format("%010d 00000 n \n", out.size()));
            write(out, (i + 1) + " 0 obj\n" + objects.get(i) + "\nendobj\n");
        }
        int start = out.size();
        write(out, xref + "trailer\n<< /Size " + (objects.size() + 1) + " /Root 1 0 R >>\nstartxref\n" + start
                + "\n%%EOF\n");
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String text) {
        out.writeBytes(text.getBytes(StandardCharsets.ISO_8859_1));
    }
}
