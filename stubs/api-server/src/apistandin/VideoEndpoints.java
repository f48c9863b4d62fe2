// Stand-in for the institute's backend: the video endpoints (view and time limits per student and content,
// the video lecture list) and the media host that serves the videos' files.
package apistandin;

import static apistandin.ApiServer.API;

import apistandin.ApiServer.Call;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Tables: contentLimits (contentID, TotalViewCount, ContentTotalTime in seconds; a content without a row
 * has no limit, -1), mediaFiles (Name: "video/FILE", "vimeo/ID" or "youtube/ID", Bytes), and the written
 * one, contentViews (SessionId, StudentId, contentID, TimeDuration, OpenedAt, ReportedAt): each limit
 * request opens a session, and a session counts as a view once watched time is reported for it. The video
 * list reads StudyEndpoints' chapterContents of the chapters the student sees and LiveEndpoints' events.
 */
final class VideoEndpoints {

    /** The media host: video files, the COA player's videos by Vimeo id, YouTube streams by id. */
    static final String MEDIA = "media.coaching.example/";

    static void register() {
        ApiServer.add("POST", API + "GetContentLimitDetailsByStudentID", VideoEndpoints::limits);
        ApiServer.add("POST", API + "UpdateContentLimitDetailsByStudentID", VideoEndpoints::updateLimits);
        ApiServer.add("GET", API + "GetVideoListOfChapterContent", VideoEndpoints::videoList);
        for (String folder : new String[] {"video/", "vimeo/", "youtube/"}) {
            ApiServer.add("GET", MEDIA + folder + "*", VideoEndpoints::mediaFile);
        }
    }

    /**
     * VideoLimitModel of the student and content: totalContentViewCount (-1 no limit), viewedContentCount,
     * contentTotalTime, contentUsedTime, studentUsedTime, partnerUsedTime (seconds), and a new sessionID.
     */
    static Object limits(Call c, Store s) {
        String student = c.get("StudentId"), content = c.get("contentID");
        Map<String, Object> limit = s.find("contentLimits", "contentID", content);
        long views = 0, used = 0, studentUsed = 0, partnerUsed = 0, session = 0;
        for (Map<String, Object> v : s.table("contentViews")) {
            long time = Store.number(v.get("TimeDuration"));
            boolean mine = student.equals(Store.text(v.get("StudentId")));
            if (mine && content.equals(Store.text(v.get("contentID")))) {
                views += time > 0 ? 1 : 0;
                used += time;
            }
            studentUsed += mine ? time : 0;
            partnerUsed += time;
            session = Math.max(session, Store.number(v.get("SessionId")));
        }
        Map<String, Object> opened = new LinkedHashMap<>();
        opened.put("SessionId", session + 1);
        opened.put("StudentId", student);
        opened.put("contentID", content);
        opened.put("TimeDuration", 0);
        opened.put("OpenedAt", s.now());
        s.add("contentViews", null, opened);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("totalContentViewCount", limit == null ? -1 : Store.number(limit.get("TotalViewCount")));
        out.put("viewedContentCount", views);
        out.put("contentTotalTime", limit == null ? -1 : Store.number(limit.get("ContentTotalTime")));
        out.put("contentUsedTime", used);
        out.put("studentTotalTime", -1);
        out.put("studentUsedTime", studentUsed);
        out.put("partnerTotalTime", -1);
        out.put("partnerUsedTime", partnerUsed);
        out.put("sessionID", session + 1);
        out.put("timeDuration", 0);
        return out;
    }

    /** {Status, Message}: 1 and the session's watched time recorded when the session is the student's. */
    static Object updateLimits(Call c, Store s) {
        Map<String, Object> session = s.find("contentViews", "SessionId", c.get("SessionId"),
                "StudentId", c.get("StudentId"), "contentID", c.get("contentID"));
        Map<String, Object> out = new LinkedHashMap<>();
        if (session == null) {
            out.put("Status", "0");
            out.put("Message", "No such viewing session.");
            return out;
        }
        session.put("TimeDuration", Math.max(0, Store.number(c.get("TimeDuration"))));
        session.put("ReportedAt", s.now());
        out.put("Status", "1");
        out.put("Message", "Updated.");
        return out;
    }

    /** [Videolist_Bean]: the videos of the chapters the student sees, then the live events of their batch. */
    static Object videoList(Call c, Store s) {
        String student = c.get("StudentId");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> ct : s.table("chapterContents")) {
            Map<String, Object> chapter = s.find("chapters", "ChapterID", ct.get("ChapterID"));
            if (Store.number(ct.get("contenttypeid")) < 3 || chapter == null
                    || !StudyEndpoints.chapterVisible(s, student, chapter)) {
                continue;
            }
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("contentID", Store.number(ct.get("ContentID")));
            v.put("coaID", Store.number(ct.get("CoaID")));
            v.put("contentTitle", ct.get("ContentTitle"));
            v.put("vimeoId", ct.get("VimeoId"));
            v.put("videoUrl", ct.get("FileNames"));
            v.put("fileNames", ct.get("FileNames"));
            v.put("eOAURL", ct.get("EOAURL"));
            v.put("contentCoverImage", ct.get("ContentCoverImage"));
            v.put("IsLiveEvent", Store.flag(ct.get("IsLiveEvent")));
            v.put("IsplayliveRecord", Store.flag(ct.get("IsplayliveRecord")));
            v.put("IsForAndroid", Store.flag(ct.get("IsForAndroid")));
            out.add(v);
        }
        Map<String, Object> st = s.find("students", "StudentID", student);
        for (Map<String, Object> e : st == null ? List.<Map<String, Object>>of() : s.where("liveEvents", "BatchId", st.get("BatchId"))) {
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("contentID", Store.number(e.get("ContentId")));
            v.put("coaID", Store.number(e.get("CoaID")));
            v.put("contentTitle", e.get("Title"));
            v.put("videoUrl", e.get("EventPath"));
            v.put("MeetingId", e.get("MeetingId"));
            v.put("meetingpass", e.get("meetingpass"));
            v.put("StartDateTime", e.get("StartDate"));
            v.put("EndDateTime", e.get("EndDate"));
            v.put("EventshowIn", Store.number(e.get("EventshowIn")));
            v.put("GroupChatmodes", Store.number(e.get("GroupChatmodes")));
            v.put("IsLiveEvent", true);
            v.put("IsForAndroid", Store.flag(e.get("IsForAndroid")));
            v.put("EnableChat", Store.flag(e.get("EnableChat")));
            v.put("GroupChat", Store.flag(e.get("GroupChat")));
            out.add(v);
        }
        return out;
    }

    /**
     * A media file's bytes (a repeated line naming the file, Bytes long), or null (404) when mediaFiles has
     * no such file. A YouTube stream "youtube/ID-ITAG.mp4" is a stream of the video "youtube/ID".
     */
    static Object mediaFile(Call c, Store s) {
        String name = c.path.substring(1);
        String file = name.startsWith("youtube/") ? name.replaceFirst("-\\d+\\.mp4$", "") : name;
        Map<String, Object> row = s.find("mediaFiles", "Name", file);
        if (row == null) {
            return null;
        }
        byte[] line = (name + "\n").getBytes(StandardCharsets.UTF_8);
        byte[] out = new byte[(int) Store.number(row.get("Bytes"))];
        for (int i = 0; i < out.length; i++) {
            out[i] = line[i % line.length];
        }
        return out;
    }
}
