// Stand-in for the institute's backend: its data, held in memory and seeded from stubs/api-server/seed.json.
package apistandin;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Named tables of rows (plain maps of field to String, Long, Double or Boolean). Endpoints read and change
 * them holding the lock of {@link #tables}; so should a test that changes them. A missing table reads as empty.
 */
public final class Store {

    public final Map<String, List<Map<String, Object>>> tables = new ConcurrentHashMap<>();

    /** The seed data file: system property apistandin.seed, else stubs/api-server/seed.json under the working dir. */
    public static Path seedFile() {
        return Paths.get(System.getProperty("apistandin.seed", "stubs/api-server/seed.json"));
    }

    @SuppressWarnings("unchecked")
    public static Store load(Path seed) throws IOException {
        Store store = new Store();
        try (Reader in = Files.newBufferedReader(seed, StandardCharsets.UTF_8)) {
            Map<String, List<Map<String, Object>>> data = ApiServer.GSON.fromJson(in, Map.class);
            data.forEach((name, rows) -> {
                List<Map<String, Object>> table = store.table(name);
                rows.forEach(row -> table.add(new LinkedHashMap<>(row)));
            });
        }
        return store;
    }

    public List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, n -> new ArrayList<>());
    }

    /** The first row of the table whose fields equal the given name/value pairs (compared as text, ignoring case). */
    public Map<String, Object> find(String table, Object... fieldsAndValues) {
        List<Map<String, Object>> rows = where(table, fieldsAndValues);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public List<Map<String, Object>> where(String table, Object... fieldsAndValues) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : table(table)) {
            boolean match = true;
            for (int i = 0; i < fieldsAndValues.length; i += 2) {
                match &= text(row.get((String) fieldsAndValues[i])).equalsIgnoreCase(text(fieldsAndValues[i + 1]));
            }
            if (match) {
                out.add(row);
            }
        }
        return out;
    }

    /** Adds a row; when idField is given it gets the next number after the table's highest. */
    public Map<String, Object> add(String table, String idField, Map<String, Object> row) {
        if (idField != null) {
            long max = 0;
            for (Map<String, Object> r : table(table)) {
                max = Math.max(max, number(r.get(idField)));
            }
            row.put(idField, max + 1);
        }
        table(table).add(row);
        return row;
    }

    /** Millis now; tests move time by changing a row's time fields, not the clock. */
    public long now() {
        return System.currentTimeMillis();
    }

    /** A value as text: whole numbers without ".0", null as "". */
    public static String text(Object v) {
        if (v == null) {
            return "";
        }
        if (v instanceof Double && (Double) v == Math.rint((Double) v)) {
            return String.valueOf(((Double) v).longValue());
        }
        return String.valueOf(v);
    }

    public static long number(Object v) {
        try {
            return Long.parseLong(text(v).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static boolean flag(Object v) {
        return v instanceof Boolean ? (Boolean) v : "true".equalsIgnoreCase(text(v)) || "1".equals(text(v));
    }
}
