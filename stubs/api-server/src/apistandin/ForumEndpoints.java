// Stand-in for the institute's backend: the forum host (forum-api.example), threads, replies, likes, tags.
package apistandin;

import apistandin.ApiServer.Call;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Tables: forumUsers (ForumUserId, StudentID, PartnerId, FullName, UserType 1 student / 2 faculty,
 * CategoryIds, SubCategoryIds, Active), forumCategories (CategoryId, PartnerId, CategoryName,
 * EnableSubCategory, ResponceSetting, ViewSetting, CreateSetting), forumSubCategories (SubCategoryId,
 * CategoryId, SubCategoryName, EnableThread), and the written ones: forumThreads (ThreadId, PartnerId,
 * Title, Content, CategoryId, SubCategoryId, CreatedBy, CreatedType, BatchId, ImageName, Active,
 * CreatedDate, ForwardedFrom), forumPosts (ID, ThreadID, ParentID, PostText, PostedBy, ImageName, Active,
 * CreatedDate), forumLikes (ActivityId, ActivityType 0 thread / 1 post, PostedBy), forumReports (same
 * fields), forumTags (ThreadId, UserId). A thread whose BatchId is a group's id (chatGroups) is that
 * group's; the others are the open forum's. Users are the forum's own ids (ForumUserId).
 */
final class ForumEndpoints {

    /** The forum's host, called over http and https: the same endpoints answer both. */
    static final String FORUM = "forum-api.example/api/";

    static void register() {
        ApiServer.add("POST", FORUM + "ValidateUserInfo", ForumEndpoints::validateUser);
        ApiServer.add("GET", FORUM + "GetAllThreadsOfUser", ForumEndpoints::threadsOfUser);
        ApiServer.add("GET", FORUM + "GetAllThreads", ForumEndpoints::allThreads);
        ApiServer.add("GET", FORUM + "GetAllRecentThreadActivity", ForumEndpoints::recentActivity);
        ApiServer.add("GET", FORUM + "GetCategoryWithSubCategory", ForumEndpoints::categories);
        ApiServer.add("POST", FORUM + "PostManageThread", ForumEndpoints::postThread);
        ApiServer.add("GET", FORUM + "GetPostReplyByThreadId", ForumEndpoints::threadDetail);
        ApiServer.add("POST", FORUM + "managepost", ForumEndpoints::managePost);
        ApiServer.add("POST", FORUM + "likepost", ForumEndpoints::like);
        // the thread lists' like button calls this other host
        ApiServer.add("POST", "api.example/api/likepost", ForumEndpoints::like);
        ApiServer.add("POST", FORUM + "reportabuse", ForumEndpoints::report);
        ApiServer.add("POST", FORUM + "DeletePost", ForumEndpoints::deletePost);
        ApiServer.add("POST", FORUM + "DeleteThread", ForumEndpoints::deleteThread);
        ApiServer.add("POST", FORUM + "GetAdminListByThreadId", ForumEndpoints::admins);
        ApiServer.add("POST", FORUM + "SaveThreadTagUser", ForumEndpoints::saveTags);
        ApiServer.add("POST", FORUM + "ForwardThreadToGroup", ForumEndpoints::forward);
    }

    /** {Status, Message, UserId, CategoryIds, SubCategoryId}: 1 for an active forum user of the student. */
    static Object validateUser(Call c, Store s) {
        Map<String, Object> u = s.find("forumUsers", "PartnerId", c.get("PartnerId"), "StudentID", c.get("UserId"),
                "UserType", c.get("UserType"));
        Map<String, Object> out = new LinkedHashMap<>();
        boolean ok = u != null && Store.flag(u.get("Active"));
        out.put("Status", ok ? 1 : 0);
        out.put("Message", ok ? "Valid user." : "User is not registered for the forum.");
        out.put("UserId", ok ? Store.text(u.get("ForumUserId")) : "0");
        out.put("CategoryIds", ok ? Store.text(u.get("CategoryIds")) : "");
        out.put("SubCategoryId", ok ? Store.text(u.get("SubCategoryIds")) : "");
        return out;
    }

    /** The user's own threads (CreatedBy = UserId), newest first, filtered and paged. */
    static Object threadsOfUser(Call c, Store s) {
        List<Map<String, Object>> rows = s.where("forumThreads", "PartnerId", c.get("PartnerId"), "CreatedBy", c.get("UserId"));
        return page(c, s, filter(c, s, rows), "CreatedAt");
    }

    /** BatchId -1 (or none): the open forum's threads in the user's categories; a group's id: that group's threads. */
    static Object allThreads(Call c, Store s) {
        return page(c, s, filter(c, s, place(c, s)), "CreatedAt");
    }

    /** The open forum's threads (or a group's), the latest activity (thread or reply) first. */
    static Object recentActivity(Call c, Store s) {
        return page(c, s, filter(c, s, place(c, s)), "LastActivityAt");
    }

    private static List<Map<String, Object>> place(Call c, Store s) {
        String batch = c.get("BatchId");
        if (isGroup(s, batch)) {
            return s.where("forumThreads", "PartnerId", c.get("PartnerId"), "BatchId", batch);
        }
        Map<String, Object> u = s.find("forumUsers", "ForumUserId", c.get("UserId"));
        List<String> mine = ids(u == null ? "" : Store.text(u.get("CategoryIds")));
        return s.where("forumThreads", "PartnerId", c.get("PartnerId")).stream()
                .filter(t -> !isGroup(s, Store.text(t.get("BatchId"))))
                .filter(t -> mine.contains(Store.text(t.get("CategoryId"))))
                .collect(Collectors.toList());
    }

    private static boolean isGroup(Store s, String batch) {
        return !batch.isEmpty() && !batch.equals("-1") && s.find("chatGroups", "GroupID", batch) != null;
    }

    /** Active threads, narrowed by CategoryIds, SubCategoryIds, PostFilter (0 unanswered, 1 answered), MyTaged. */
    private static List<Map<String, Object>> filter(Call c, Store s, List<Map<String, Object>> rows) {
        List<String> cats = ids(c.get("CategoryIds")), subs = ids(c.get("SubCategoryIds"));
        String replied = c.get("PostFilter");
        boolean tagged = !c.get("MyTaged").isEmpty() && !c.get("MyTaged").equals("-1");
        return rows.stream().filter(t -> Store.flag(t.get("Active")))
                .filter(t -> cats.isEmpty() || cats.contains(Store.text(t.get("CategoryId"))))
                .filter(t -> subs.isEmpty() || subs.contains(Store.text(t.get("SubCategoryId"))))
                .filter(t -> !replied.equals("0") || posts(s, t).isEmpty())
                .filter(t -> !replied.equals("1") || !posts(s, t).isEmpty())
                .filter(t -> !tagged || !s.where("forumTags", "ThreadId", t.get("ThreadId")).isEmpty())
                .collect(Collectors.toList());
    }

    private static Object page(Call c, Store s, List<Map<String, Object>> rows, String order) {
        long size = Math.max(1, Store.number(c.get("PageSize"))), no = Math.max(0, Store.number(c.get("PageNo")));
        return rows.stream().map(t -> thread(s, t, c.get("UserId")))
                .sorted(Comparator.comparingLong((Map<String, Object> t) -> Store.number(t.get(order))).reversed())
                .skip(no * size).limit(size).collect(Collectors.toList());
    }

    /** A thread as the app's Thread_list_Bean reads it; Like is 1 when this user likes it. */
    private static Map<String, Object> thread(Store s, Map<String, Object> t, String userId) {
        Map<String, Object> out = new LinkedHashMap<>(t);
        Map<String, Object> by = s.find("forumUsers", "ForumUserId", t.get("CreatedBy"));
        Map<String, Object> cat = s.find("forumCategories", "CategoryId", t.get("CategoryId"));
        Map<String, Object> sub = s.find("forumSubCategories", "SubCategoryId", t.get("SubCategoryId"));
        Map<String, Object> group = s.find("chatGroups", "GroupID", t.get("BatchId"));
        List<Map<String, Object>> posts = posts(s, t);
        long last = Store.number(t.get("CreatedDate"));
        for (Map<String, Object> p : posts) {
            last = Math.max(last, Store.number(p.get("CreatedDate")));
        }
        out.put("CreatedBy", Store.text(t.get("CreatedBy")));
        out.put("BatchId", Store.number(t.get("BatchId")) == 0 ? -1 : Store.number(t.get("BatchId")));
        out.put("FullName", by == null ? "" : by.get("FullName"));
        out.put("CreatedByUser", Store.text(t.get("CreatedBy")));
        out.put("ProfileImage", "");
        out.put("CategoryName", cat == null ? "" : cat.get("CategoryName"));
        out.put("SubCategoryName", sub == null ? "" : sub.get("SubCategoryName"));
        out.put("GroupName", group == null ? "Open Group" : group.get("Title"));
        out.put("TotalPost", posts.size());
        out.put("TotalReplyPost", posts.stream().filter(p -> Store.number(p.get("ParentID")) != 0).count());
        out.put("CountLike", s.where("forumLikes", "ActivityId", t.get("ThreadId"), "ActivityType", 0).size());
        out.put("Like", s.find("forumLikes", "ActivityId", t.get("ThreadId"), "ActivityType", 0, "PostedBy", userId) == null ? 0 : 1);
        out.put("PostPermission", true);
        out.put("PostReplyPermission", true);
        out.put("LastActivityAt", last);
        out.put("LastActivity", date(last));
        out.put("CreatedAt", Store.number(t.get("CreatedDate")));
        out.put("CreatedOn", date(Store.number(t.get("CreatedDate"))));
        out.put("CreatedDate", date(Store.number(t.get("CreatedDate"))));
        out.put("DayAgo", days(s, Store.number(t.get("CreatedDate"))) + " days ago");
        out.put("LastPostTimeAgo", days(s, last) + " days ago");
        out.put("lstTagedUsers", tags(s, t.get("ThreadId")));
        return out;
    }

    private static List<Map<String, Object>> posts(Store s, Map<String, Object> t) {
        return s.where("forumPosts", "ThreadID", t.get("ThreadId"), "Active", true);
    }

    private static List<Map<String, Object>> tags(Store s, Object threadId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> tag : s.where("forumTags", "ThreadId", threadId)) {
            Map<String, Object> u = s.find("forumUsers", "ForumUserId", tag.get("UserId"));
            if (u != null) {
                out.add(user(u, true));
            }
        }
        return out;
    }

    private static Map<String, Object> user(Map<String, Object> u, boolean tagged) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("UserId", Store.number(u.get("ForumUserId")));
        out.put("UserName", Store.text(u.get("FullName")));
        out.put("FullName", Store.text(u.get("FullName")));
        out.put("IsTaged", tagged);
        return out;
    }

    /** Categories named in CategoryIds (all of the partner's when empty), each with its subcategories in SubCategoryIds. */
    static Object categories(Call c, Store s) {
        List<String> cats = ids(c.get("CategoryIds")), subs = ids(c.get("SubCategoryIds"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> cat : s.where("forumCategories", "PartnerId", c.get("PartnerId"))) {
            if (!cats.isEmpty() && !cats.contains(Store.text(cat.get("CategoryId")))) {
                continue;
            }
            Map<String, Object> row = new LinkedHashMap<>(cat);
            List<Map<String, Object>> lst = new ArrayList<>();
            for (Map<String, Object> sub : s.where("forumSubCategories", "CategoryId", cat.get("CategoryId"))) {
                if (subs.isEmpty() || subs.contains(Store.text(sub.get("SubCategoryId")))) {
                    Map<String, Object> r = new LinkedHashMap<>(sub);
                    r.put("CategoryName", cat.get("CategoryName"));
                    r.put("TotalPostCount", s.where("forumThreads", "SubCategoryId", sub.get("SubCategoryId"), "Active", true).size());
                    for (String f : new String[] {"ResponceSetting", "ViewSetting", "CreateSetting"}) {
                        r.put(f, cat.get(f));
                    }
                    lst.add(r);
                }
            }
            row.put("UserIds", new ArrayList<>());
            row.put("lstSubCategory", lst);
            out.add(row);
        }
        return out;
    }

    /** {Status, Message, ID}: a new thread by CreatedBy, in a category the user may post to. */
    static Object postThread(Call c, Store s) {
        Map<String, Object> u = s.find("forumUsers", "ForumUserId", c.get("CreatedBy"), "Active", true);
        if (u == null || !ids(Store.text(u.get("CategoryIds"))).contains(c.get("CategoryId"))) {
            return status(0, "You can't post in this category.");
        }
        if (c.get("Content").isEmpty() && c.get("ImagePath").isEmpty()) {
            return status(0, "Write something to post.");
        }
        Map<String, Object> t = new LinkedHashMap<>();
        for (String f : new String[] {"PartnerId", "Title", "Content", "CategoryId", "SubCategoryId", "CreatedBy", "CreatedType", "BatchId"}) {
            t.put(f, c.get(f));
        }
        t.put("ImageName", c.get("ImagePath"));
        t.put("Active", true);
        t.put("CreatedDate", s.now());
        s.add("forumThreads", "ThreadId", t);
        Map<String, Object> out = status(1, "Thread Created.");
        out.put("ID", t.get("ThreadId"));
        return out;
    }

    /** [thread with lstPostReply]: the thread's replies as a tree (ParentID 0 at the top). */
    static Object threadDetail(Call c, Store s) {
        Map<String, Object> t = s.find("forumThreads", "ThreadId", c.get("ThreadId"), "Active", true);
        if (t == null) {
            return List.of();
        }
        Map<String, Object> out = thread(s, t, c.get("UserId"));
        out.put("CreatedBy", Store.number(t.get("CreatedBy")));
        out.put("BatchId", Store.text(out.get("BatchId")));
        out.put("CreatedType", Store.text(t.get("CreatedType")));
        out.put("EncCreatedBy", Store.text(t.get("CreatedBy")));
        out.put("lstPostReply", replies(s, posts(s, t), 0, c.get("UserId")));
        return List.of(out);
    }

    private static List<Map<String, Object>> replies(Store s, List<Map<String, Object>> posts, long parent, String userId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : posts) {
            if (Store.number(p.get("ParentID")) != parent) {
                continue;
            }
            Map<String, Object> r = new LinkedHashMap<>(p);
            Map<String, Object> by = s.find("forumUsers", "ForumUserId", p.get("PostedBy"));
            r.put("CreatedBy", Store.number(p.get("PostedBy")));
            r.put("EncCreatedBy", Store.text(p.get("PostedBy")));
            r.put("FullName", by == null ? "" : by.get("FullName"));
            r.put("ProfileImage", "");
            r.put("CreatedDate", date(Store.number(p.get("CreatedDate"))));
            r.put("CountLike", s.where("forumLikes", "ActivityId", p.get("ID"), "ActivityType", 1).size());
            r.put("Like", s.find("forumLikes", "ActivityId", p.get("ID"), "ActivityType", 1, "PostedBy", userId) == null ? 0 : 1);
            r.put("ReportAbuse", s.find("forumReports", "ActivityId", p.get("ID"), "ActivityType", 1, "PostedBy", userId) == null ? 0 : 1);
            List<Map<String, Object>> children = replies(s, posts, Store.number(p.get("ID")), userId);
            r.put("TotalPost", children.size());
            r.put("lstChildPostReply", children);
            out.add(r);
        }
        return out;
    }

    /** {Status, Message}: PostId 0 adds a reply (to ParentId, 0 for the thread); another id edits the poster's own reply. */
    static Object managePost(Call c, Store s) {
        Map<String, Object> t = s.find("forumThreads", "ThreadId", c.get("ThreadId"), "Active", true);
        if (t == null) {
            return status(0, "The thread is no longer there.");
        }
        if (c.get("PostText").replaceAll("<[^>]*>", "").trim().isEmpty() && c.get("ImagePath").isEmpty()) {
            return status(0, "Write something to reply.");
        }
        if (Store.number(c.get("PostId")) != 0) {
            Map<String, Object> p = s.find("forumPosts", "ID", c.get("PostId"), "PostedBy", c.get("PostedBy"));
            if (p == null) {
                return status(0, "You can edit only your own reply.");
            }
            p.put("PostText", c.get("PostText"));
            return status(1, "Reply updated.");
        }
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("ThreadID", Store.number(c.get("ThreadId")));
        p.put("ParentID", Store.number(c.get("ParentId")));
        p.put("PostText", c.get("PostText"));
        p.put("PostedBy", c.get("PostedBy"));
        p.put("CreatedType", Store.number(c.get("CreatedType")));
        p.put("ImageName", c.get("ImagePath"));
        p.put("Active", true);
        p.put("CreatedDate", s.now());
        s.add("forumPosts", "ID", p);
        return status(1, "Reply posted.");
    }

    /**
     * {Status, Message}: a like by PostedBy on a thread (ActivityType 0) or a reply (1); liking again takes it back.
     * The words are the app's: "Like successfully" counts a like up, a message with "unlike" counts it down.
     */
    static Object like(Call c, Store s) {
        Map<String, Object> l = s.find("forumLikes", "ActivityId", c.get("ActivityId"), "ActivityType", c.get("ActivityType"),
                "PostedBy", c.get("PostedBy"));
        if (l != null) {
            s.table("forumLikes").remove(l);
            return status(1, "Unlike successfully");
        }
        s.add("forumLikes", null, activity(c));
        return status(1, "Like successfully");
    }

    /** {Status, Message}: one report per user and thread or reply. */
    static Object report(Call c, Store s) {
        if (s.find("forumReports", "ActivityId", c.get("ActivityId"), "ActivityType", c.get("ActivityType"),
                "PostedBy", c.get("PostedBy")) != null) {
            return status(0, "You have already reported this.");
        }
        s.add("forumReports", null, activity(c));
        return status(1, "Reported to the admin.");
    }

    private static Map<String, Object> activity(Call c) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("ActivityId", Store.number(c.get("ActivityId")));
        row.put("ActivityType", Store.number(c.get("ActivityType")));
        row.put("PostedBy", c.get("PostedBy"));
        return row;
    }

    /** {Status, Message}: the poster's own reply (and its replies) leaves the thread. */
    static Object deletePost(Call c, Store s) {
        Map<String, Object> p = s.find("forumPosts", "ID", c.get("PostId"), "Active", true);
        if (p == null || !Store.text(p.get("PostedBy")).equals(c.get("UserId"))) {
            return status(0, "You can delete only your own reply.");
        }
        p.put("Active", false);
        for (Map<String, Object> child : s.where("forumPosts", "ParentID", p.get("ID"))) {
            child.put("Active", false);
        }
        return status(1, "Reply deleted.");
    }

    /** {Status, Message}: the creator's own thread leaves every list. */
    static Object deleteThread(Call c, Store s) {
        Map<String, Object> t = s.find("forumThreads", "ThreadId", c.get("ThreadId"), "Active", true);
        if (t == null || !Store.text(t.get("CreatedBy")).equals(c.get("UserId"))) {
            return status(0, "You can delete only your own thread.");
        }
        t.put("Active", false);
        return status(1, "Thread deleted.");
    }

    /** [Tagged_User_List]: the faculty (UserType 2) of the thread's partner, IsTaged when tagged on it. */
    static Object admins(Call c, Store s) {
        Map<String, Object> t = s.find("forumThreads", "ThreadId", c.get("ThreadId"));
        List<Map<String, Object>> out = new ArrayList<>();
        if (t == null) {
            return out;
        }
        for (Map<String, Object> u : s.where("forumUsers", "PartnerId", t.get("PartnerId"), "UserType", 2, "Active", true)) {
            out.add(user(u, s.find("forumTags", "ThreadId", t.get("ThreadId"), "UserId", u.get("ForumUserId")) != null));
        }
        return out;
    }

    /** {Status, Message}: the thread's tags become the faculty ids in UserId ("12, 7"). */
    static Object saveTags(Call c, Store s) {
        Map<String, Object> t = s.find("forumThreads", "ThreadId", c.get("ThreadId"), "Active", true);
        if (t == null) {
            return status(0, "The thread is no longer there.");
        }
        s.table("forumTags").removeAll(s.where("forumTags", "ThreadId", t.get("ThreadId")));
        for (String id : ids(c.get("UserId"))) {
            if (s.find("forumUsers", "ForumUserId", id, "UserType", 2) != null) {
                s.add("forumTags", null, new LinkedHashMap<>(Map.of("ThreadId", t.get("ThreadId"), "UserId", Store.number(id))));
            }
        }
        return status(1, "Tags saved.");
    }

    /** {Status, Message, ID}: a copy of the thread in group BatchId (-1: the open forum); ID 0 when it is there already. */
    static Object forward(Call c, Store s) {
        Map<String, Object> t = s.find("forumThreads", "ThreadId", c.get("ThreadId"), "Active", true);
        String batch = c.get("BatchId");
        if (t == null) {
            return idStatus(0, "The thread is no longer there.", 0);
        }
        String from = Store.text(t.get("ForwardedFrom")).isEmpty() ? Store.text(t.get("ThreadId")) : Store.text(t.get("ForwardedFrom"));
        boolean there = Store.text(t.get("BatchId")).equals(batch);
        for (Map<String, Object> o : s.where("forumThreads", "Active", true)) {
            boolean same = Store.text(o.get("ThreadId")).equals(from) || Store.text(o.get("ForwardedFrom")).equals(from);
            there |= same && Store.text(o.get("BatchId")).equals(batch);
        }
        if (there) {
            return idStatus(0, "Thread is already forwarded in this group.", 0);
        }
        Map<String, Object> copy = new LinkedHashMap<>(t);
        copy.put("BatchId", batch);
        copy.put("ForwardedFrom", from);
        copy.put("CreatedDate", s.now());
        s.add("forumThreads", "ThreadId", copy);
        return idStatus(1, "Thread forwarded.", Store.number(copy.get("ThreadId")));
    }

    private static Map<String, Object> idStatus(int status, String message, long id) {
        Map<String, Object> out = status(status, message);
        out.put("ID", id);
        return out;
    }

    static Map<String, Object> status(int status, String message) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("Status", status);
        out.put("Message", message);
        return out;
    }

    /** "3, 7,9" as ["3", "7", "9"]; "" and "-1" as none. */
    static List<String> ids(String list) {
        return Arrays.stream(list.split(",")).map(String::trim).filter(x -> !x.isEmpty() && !x.equals("-1"))
                .collect(Collectors.toList());
    }

    private static String date(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS").format(new Date(millis));
    }

    private static long days(Store s, long millis) {
        return Math.max(0, (s.now() - millis) / 86_400_000L);
    }
}
