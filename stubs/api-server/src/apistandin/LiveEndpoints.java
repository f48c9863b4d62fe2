// Stand-in for the institute's backend: the live-class endpoints (upcoming and previous events of a student's batch).
package apistandin;

import static apistandin.ApiServer.API;

import apistandin.ApiServer.Call;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Table liveEvents (ContentId, BatchId, Title, ContentDesc, Content, StartDate, EndDate as
 * yyyy-MM-ddTHH:mm:ss local time, EventPath, MeetingId, meetingpass, EnableChat, GroupChat, GroupChatmodes,
 * IsForAndroid, EventshowIn, CoaID, VimeoID, Thumbnailpath, BookletName, ChapterName). An event belongs to
 * the students of its batch; it is upcoming (live or still to come) until its EndDate, previous after it.
 */
final class LiveEndpoints {

    static final String DATE = "yyyy-MM-dd'T'HH:mm:ss";

    static void register() {
        ApiServer.add("POST", API + "GetUpcommingEventlist", (c, s) -> events(c, s, true));
        ApiServer.add("POST", API + "GetPreviousEventlist", (c, s) -> events(c, s, false));
    }

    /**
     * One page (PageNumber from 1, PageSize) of the student's upcoming events, soonest first, or previous
     * events, latest first, with the counts TotalEvents, UpcommingEvents and PreviousEvents on each row;
     * [{Message: "No data found"}] when the page is empty.
     */
    static Object events(Call c, Store s, boolean upcoming) throws Exception {
        Map<String, Object> st = s.find("students", "StudentID", c.get("StudentId"));
        String now = new SimpleDateFormat(DATE, Locale.US).format(new Date(s.now()));
        List<Map<String, Object>> up = new ArrayList<>(), past = new ArrayList<>();
        if (st != null) {
            for (Map<String, Object> e : s.where("liveEvents", "BatchId", st.get("BatchId"))) {
                (Store.text(e.get("EndDate")).compareTo(now) >= 0 ? up : past).add(e);
            }
        }
        Comparator<Map<String, Object>> byStart = Comparator.comparing(e -> Store.text(e.get("StartDate")));
        up.sort(byStart);
        past.sort(byStart.reversed());
        List<Map<String, Object>> rows = upcoming ? up : past;
        long size = Math.max(1, Store.number(c.get("PageSize")));
        long from = (Math.max(1, Store.number(c.get("PageNumber"))) - 1) * size;
        List<Object> out = new ArrayList<>();
        for (long i = from; i < rows.size() && i < from + size; i++) {
            Map<String, Object> event = new LinkedHashMap<>(rows.get((int) i));
            event.put("StartTime", clock(Store.text(event.get("StartDate"))));
            event.put("EndTime", clock(Store.text(event.get("EndDate"))));
            event.put("TotalEvents", up.size() + past.size());
            event.put("UpcommingEvents", up.size());
            event.put("PreviousEvents", past.size());
            out.add(event);
        }
        return out.isEmpty() ? List.of(Map.of("Message", "No data found")) : out;
    }

    /** "10:30 AM" of a yyyy-MM-ddTHH:mm:ss time. */
    private static String clock(String date) throws Exception {
        return new SimpleDateFormat("hh:mm a", Locale.US).format(new SimpleDateFormat(DATE, Locale.US).parse(date));
    }
}
