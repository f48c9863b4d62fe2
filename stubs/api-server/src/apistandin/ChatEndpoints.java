// Stand-in for the institute's backend: the groups of the forum and the chat, their members and the chat push call.
package apistandin;

import static apistandin.ApiServer.API;

import apistandin.ApiServer.Call;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Tables: chatGroups (GroupID, PartnerId, Title, Groupdesc, StartTime, EndTime, EnableChat, AlwaysOpen,
 * OnlyForAdmin, GroupVersion, IsForum, IsChat), groupMembers (GroupID, StudentID, UserRole), and the
 * written one: chatPushes (GroupID, StudentID, ChatMessageType, FilePath, Recipients, SentAt). The chat's
 * messages themselves live in the Firebase Realtime Database (its stand-in in stubs/firebase-database).
 */
final class ChatEndpoints {

    static void register() {
        ApiServer.add("POST", API + "GetGroupListByStudentID", ChatEndpoints::groups);
        ApiServer.add("GET", API + "GetStudentListByGroupID", ChatEndpoints::members);
        ApiServer.add("POST", API + "PushNotificationChatGroup", ChatEndpoints::push);
    }

    /** [ChatGroupModel]: the student's groups, chat groups for IsForumOrChat 0, forum groups otherwise. */
    static Object groups(Call c, Store s) {
        String kind = c.get("IsForumOrChat").equals("0") ? "IsChat" : "IsForum";
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : s.where("groupMembers", "StudentID", c.get("StudentId"))) {
            Map<String, Object> g = s.find("chatGroups", "GroupID", m.get("GroupID"));
            if (g != null && Store.flag(g.get(kind))) {
                Map<String, Object> row = new LinkedHashMap<>(g);
                row.put("UserRole", Store.text(m.get("UserRole")));
                out.add(row);
            }
        }
        return out;
    }

    /** [{StudentID, StudentName, UserName, Message}]: the group's members; one row with a Message when it has none. */
    static Object members(Call c, Store s) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : s.where("groupMembers", "GroupID", c.get("GroupID"))) {
            Map<String, Object> st = s.find("students", "StudentID", m.get("StudentID"));
            if (st != null) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("Message", "");
                row.put("StudentID", Store.text(st.get("StudentID")));
                row.put("StudentName", Store.text(st.get("StudentName")));
                row.put("UserName", Store.text(st.get("UserId")));
                out.add(row);
            }
        }
        if (out.isEmpty()) {
            Map<String, Object> none = new LinkedHashMap<>();
            none.put("Message", "No members in this group.");
            none.put("StudentID", "");
            none.put("StudentName", "");
            none.put("UserName", "");
            out.add(none);
        }
        return out;
    }

    /** {Status, Message}: a member's new message is pushed to the group's other members (recorded in chatPushes). */
    static Object push(Call c, Store s) {
        if (s.find("groupMembers", "GroupID", c.get("GroupID"), "StudentID", c.get("StudentId")) == null) {
            return ForumEndpoints.status(0, "Not a member of this group.");
        }
        List<String> to = new ArrayList<>();
        for (Map<String, Object> m : s.where("groupMembers", "GroupID", c.get("GroupID"))) {
            if (!Store.text(m.get("StudentID")).equals(c.get("StudentId"))) {
                to.add(Store.text(m.get("StudentID")));
            }
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("GroupID", Store.number(c.get("GroupID")));
        row.put("StudentID", c.get("StudentId"));
        row.put("ChatMessageType", Store.number(c.get("ChatMessageType")));
        row.put("FilePath", c.get("FilePath"));
        row.put("Recipients", String.join(",", to));
        row.put("SentAt", s.now());
        s.add("chatPushes", null, row);
        return ForumEndpoints.status(1, "Sent to " + to.size() + " members.");
    }
}
