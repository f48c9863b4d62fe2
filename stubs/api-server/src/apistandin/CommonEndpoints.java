// Stand-in for the institute's backend: endpoints every module calls (the server's clock).
package apistandin;

import static apistandin.ApiServer.API;

import apistandin.ApiServer.Call;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Map;

/** The server's clock, which the app checks test windows and live events against. */
final class CommonEndpoints {

    /** The server's date-time text: local time, as the app parses it ("2026-01-31T10:15:30.123"). */
    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS");

    static void register() {
        ApiServer.add("GET", API + "GetCurrentDateTime", CommonEndpoints::currentDateTime);
    }

    /** {dateTime}: the store's clock now. */
    static Object currentDateTime(Call c, Store s) {
        return Map.of("dateTime", dateTime(s.now()));
    }

    static String dateTime(long millis) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneId.systemDefault()).format(DATE_TIME);
    }
}
