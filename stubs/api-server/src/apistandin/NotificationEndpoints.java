// Stand-in for the institute's backend: notifications, their categories, the push inbox and FCM keys.
package apistandin;

import static apistandin.ApiServer.API;

import apistandin.ApiServer.Call;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Tables: notificationTypes (ID, PartnerId, Name), notifications (Id, PartnerId, NotificationTypeID, Name,
 * Description, FilePath: "" or the file's URL on FILES, FileName, Publishdate, Expdate, BatchId: "" for every batch,
 * StudentId: "" for every student), pushMessages (ID, PartnerId, StudentId, collapsekey, title, message, ImageUrl,
 * collapseId, dependId, MessageToBeSend, Deleted), and the written one: fcmKeys (StudentId, FCMAuthorizationKey, ReqFrom).
 */
final class NotificationEndpoints {

    /** The notifications' file host: a notification's FilePath is a file here. */
    static final String FILES = "files.coaching.example/notices/";

    static void register() {
        ApiServer.add("GET", API + "GetNotification", NotificationEndpoints::notifications);
        ApiServer.add("POST", API + "NotificationTypeList", NotificationEndpoints::types);
        ApiServer.add("GET", API + "GetNotificationDetails", NotificationEndpoints::details);
        ApiServer.add("POST", API + "GetPushNotification", NotificationEndpoints::pushMessages);
        ApiServer.add("GET", API + "DeletePushMessageforUser", NotificationEndpoints::deletePush);
        ApiServer.add("GET", API + "StudentFCMAuthentication", NotificationEndpoints::fcmKey);
        ApiServer.add("GET", FILES + "*", NotificationEndpoints::noticeFile);
    }

    /** The bytes of a notification's file: a one-page PDF with the notification's name; null (a 404) when no notification has it. */
    static Object noticeFile(Call c, Store s) {
        Map<String, Object> n = s.find("notifications", "FilePath", "http://" + FILES + c.path.substring(c.path.lastIndexOf('/') + 1));
        return n == null ? null : StudyEndpoints.pdf(Store.text(n.get("Name")), 1);
    }

    /**
     * [{Id, Name, Description, FilePath, FileName, ConcernDate, Publishdate, NotificationTypeID}], newest first:
     * the institute's notifications meant for the student (all, the student's batch, or the student), of
     * the category Notificationid (-1: every category), page PageNumber of PageSize rows (no PageSize: all).
     * [{Message: "No data found"}] when there are none.
     */
    static Object notifications(Call c, Store s) {
        Map<String, Object> st = s.find("students", "StudentID", c.get("StudentId"), "PartnerId", c.get("PartnerId"));
        String category = c.get("Notificationid");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> n : s.where("notifications", "PartnerId", c.get("PartnerId"))) {
            if (st != null && meantFor(n, st) && (category.isEmpty() || category.equals("-1")
                    || Store.text(n.get("NotificationTypeID")).equals(category))) {
                rows.add(n);
            }
        }
        rows.sort(Comparator.comparing((Map<String, Object> n) -> Store.text(n.get("Publishdate"))).reversed());
        long size = Store.number(c.get("PageSize")), page = Math.max(1, Store.number(c.get("PageNumber")));
        if (size > 0) {
            rows = rows.subList((int) Math.min(rows.size(), (page - 1) * size), (int) Math.min(rows.size(), page * size));
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> n : rows) {
            Map<String, Object> item = new LinkedHashMap<>();
            for (String f : new String[] {"Id", "Name", "Description", "FilePath", "FileName", "Publishdate"}) {
                item.put(f, Store.text(n.get(f)));
            }
            item.put("ConcernDate", Store.text(n.get("Publishdate")));
            item.put("NotificationTypeID", Store.number(n.get("NotificationTypeID")));
            out.add(item);
        }
        return out.isEmpty() ? List.of(Map.of("Message", "No data found")) : out;
    }

    private static boolean meantFor(Map<String, Object> n, Map<String, Object> st) {
        String batch = Store.text(n.get("BatchId")), student = Store.text(n.get("StudentId"));
        return (batch.isEmpty() || batch.equalsIgnoreCase(Store.text(st.get("BatchId"))))
                && (student.isEmpty() || student.equals(Store.text(st.get("StudentID"))));
    }

    /** [{ID, Name}] of the institute's notification categories; [{Message: "No Record Found"}] when none. */
    static Object types(Call c, Store s) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : s.where("notificationTypes", "PartnerId", c.get("partnerid"))) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("ID", Store.number(t.get("ID")));
            item.put("Name", Store.text(t.get("Name")));
            out.add(item);
        }
        return out.isEmpty() ? List.of(Map.of("Message", "No Record Found")) : out;
    }

    /** [the notification with its dates and flags], or [{Message: "No data found"}] for an unknown id. */
    static Object details(Call c, Store s) {
        Map<String, Object> n = s.find("notifications", "Id", c.get("Notificationid"), "PartnerId", c.get("partnerid"));
        if (n == null) {
            return List.of(Map.of("Message", "No data found"));
        }
        Map<String, Object> item = new LinkedHashMap<>();
        for (String f : new String[] {"Name", "Description", "FilePath", "FileName", "Publishdate", "Expdate"}) {
            item.put(f, Store.text(n.get(f)));
        }
        item.put("Id", Store.number(n.get("Id")));
        item.put("NotificationTypeID", Store.number(n.get("NotificationTypeID")));
        item.put("ConcernDate", Store.text(n.get("Publishdate")));
        item.put("Createdate", Store.text(n.get("Publishdate")));
        item.put("IsActive", true);
        item.put("IsDelete", false);
        item.put("IsNew", false);
        item.put("Status", 1);
        return List.of(item);
    }

    /**
     * The student's push messages not deleted, newest first, page PageNumber of PageSize:
     * [{ID, collapsekey, title, message, ImageUrl, collapseId, dependId, MessageToBeSend}], or
     * [{Message: "Data Not Available"}].
     */
    static Object pushMessages(Call c, Store s) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> m : s.where("pushMessages", "PartnerId", c.get("partnerid"), "StudentId", c.get("StudentId"))) {
            if (!Store.flag(m.get("Deleted"))) {
                rows.add(m);
            }
        }
        rows.sort(Comparator.comparing((Map<String, Object> m) -> Store.text(m.get("MessageToBeSend"))).reversed());
        long size = Math.max(1, Store.number(c.get("PageSize"))), page = Math.max(1, Store.number(c.get("PageNumber")));
        rows = rows.subList((int) Math.min(rows.size(), (page - 1) * size), (int) Math.min(rows.size(), page * size));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : rows) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("ID", Store.number(m.get("ID")));
            item.put("collapsekey", Store.number(m.get("collapsekey")));
            for (String f : new String[] {"title", "message", "ImageUrl", "collapseId", "dependId", "MessageToBeSend"}) {
                item.put(f, Store.text(m.get(f)));
            }
            out.add(item);
        }
        return out.isEmpty() ? List.of(Map.of("Message", "Data Not Available")) : out;
    }

    /** {Status, Message}: 1 when the message is the student's and is now deleted; 0 otherwise. */
    static Object deletePush(Call c, Store s) {
        Map<String, Object> m = s.find("pushMessages", "ID", c.get("MessageId"), "StudentId", c.get("studentId"));
        if (m == null || Store.flag(m.get("Deleted"))) {
            return status(0, "No such message.");
        }
        m.put("Deleted", true);
        return status(1, "Message deleted.");
    }

    /** [{Status, Message}]: the student's FCM key kept (replacing an earlier one); 0 for an unknown student. */
    static Object fcmKey(Call c, Store s) {
        String id = c.get("StudentId"), key = c.get("FCMAuthorizationKey");
        if (s.find("students", "StudentID", id) == null || key.isEmpty()) {
            return List.of(status(0, "Unknown student or empty key."));
        }
        s.table("fcmKeys").removeIf(r -> Store.text(r.get("StudentId")).equals(id));
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("StudentId", id);
        row.put("FCMAuthorizationKey", key);
        row.put("ReqFrom", c.get("ReqFrom"));
        row.put("SavedAt", s.now());
        s.table("fcmKeys").add(row);
        return List.of(status(1, "FCM key saved successfully."));
    }

    static Map<String, Object> status(int status, String message) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("Status", status);
        out.put("Message", message);
        return out;
    }
}
