// Stand-in for the institute's backend: endpoints every module calls (the server's clock, the storage host).
package apistandin;

import static apistandin.ApiServer.API;

import apistandin.ApiServer.Call;

import java.io.File;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Map;

/**
 * The server's clock, which the app checks test windows and live events against, and the host of the
 * files the app puts in storage (the forum's and the chat's pictures and recordings).
 */
final class CommonEndpoints {

    /** The server's date-time text: local time, as the app parses it ("2026-01-31T10:15:30.123"). */
    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS");

    static void register() {
        ApiServer.add("GET", API + "GetCurrentDateTime", CommonEndpoints::currentDateTime);
        ApiServer.add("GET", "storage.coaching.example/o/*", CommonEndpoints::storedFile);
    }

    /**
     * A stored file's bytes: the path after /o/ is its place under the storage stand-in's folder
     * (java.io.tmpdir/firebase-storage), URL-encoded; null (a 404) when nothing is stored there.
     */
    static Object storedFile(Call c, Store s) throws Exception {
        String place = URLDecoder.decode(c.path.substring(c.path.lastIndexOf('/') + 1), StandardCharsets.UTF_8);
        File file = new File(new File(System.getProperty("java.io.tmpdir"), "firebase-storage"), place);
        return file.isFile() ? Files.readAllBytes(file.toPath()) : null;
    }

    /** {dateTime}: the store's clock now. */
    static Object currentDateTime(Call c, Store s) {
        return Map.of("dateTime", dateTime(s.now()));
    }

    static String dateTime(long millis) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneId.systemDefault()).format(DATE_TIME);
    }
}
