package com.tech.dips;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.shadows.ShadowBuild;

/**
 * Base of the app's tests: the backend's stand-in (stubs/api-server) runs once per JVM, and the JVM's HTTP
 * proxy points at it, so the app's calls to its fixed hosts (api.coaching.example, ...) reach it.
 *
 * <p>Robolectric loads test classes in a sandbox class loader (one per sandbox), so the server is started
 * through the system class loader, which Robolectric does not touch: one server whatever sandbox asks.
 * The store is handed out in JDK types for the same reason.
 */
public abstract class AppTestBase {

    @BeforeClass
    public static void startApiStandIn() {
        apiPort();
    }

    /** The device is a real phone (the splash refuses emulators and an empty radio version). */
    @Before
    public void setUpRealPhone() {
        ShadowBuild.setBrand("samsung");
        ShadowBuild.setManufacturer("samsung");
        ShadowBuild.setModel("SM-A525F");
        ShadowBuild.setDevice("a52q");
        ShadowBuild.setProduct("a52qnsxx");
        ShadowBuild.setHardware("qcom");
        ShadowBuild.setFingerprint("samsung/a52qnsxx/a52q:13/TP1A.220624.014/A525FXXS6EWH2:user/release-keys");
        ShadowBuild.setRadioVersion("A525FXXU4CWB3");
        android.provider.Settings.Secure.putString(org.robolectric.RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, PHONE_ID);
    }

    /** The phone's id, which the app sends as its device id. */
    protected static final String PHONE_ID = "a52q-5f3c9e21";

    /** Starts the screen another one opened (its last started intent), as the app would, and lets it settle. */
    protected static android.app.Activity openNext(android.app.Activity from) {
        android.content.Intent next = org.robolectric.Shadows.shadowOf(from).getNextStartedActivity();
        try {
            @SuppressWarnings("unchecked")
            Class<? extends android.app.Activity> type =
                    (Class<? extends android.app.Activity>) Class.forName(next.getComponent().getClassName());
            android.app.Activity activity = org.robolectric.Robolectric.buildActivity(type, next).setup().get();
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private final Map<String, List<Map<String, Object>>> savedTables = new java.util.HashMap<>();

    /** The stand-in's store as the test found it: each test's writes are undone after it. */
    @Before
    public void saveApiStore() {
        synchronized (apiTables()) {
            apiTables().forEach((name, rows) -> {
                List<Map<String, Object>> copy = new java.util.ArrayList<>();
                rows.forEach(row -> copy.add(new java.util.LinkedHashMap<>(row)));
                savedTables.put(name, copy);
            });
        }
    }

    @After
    public void restoreApiStore() {
        synchronized (apiTables()) {
            apiTables().keySet().retainAll(savedTables.keySet());
            savedTables.forEach((name, rows) -> {
                apiTables().get(name).clear();
                apiTables().get(name).addAll(rows);
            });
        }
    }

    /** The app's requests still under way answer no later test (their replies would reach its main looper). */
    @After
    public void endTheAppsRequests() throws ReflectiveOperationException {
        // cancelled, a reply is dropped when it comes (the queue itself runs on: a later test may still reach it)
        requestQueue().cancelAll(request -> true);
    }

    /** The queue the app's requests go through (its RestApiController's). */
    protected static com.android.volley.RequestQueue requestQueue() throws ReflectiveOperationException {
        java.lang.reflect.Field queue = com.tech.restapi.RestApiController.class.getDeclaredField("requestQueue");
        queue.setAccessible(true);
        return (com.android.volley.RequestQueue) queue.get(
                com.tech.restapi.RestApiController.getInstance(org.robolectric.RuntimeEnvironment.getApplication()));
    }

    /** Waits until every request the app has sent is answered and its reply handled. */
    protected static void afterTheAppsRequests() throws ReflectiveOperationException {
        java.lang.reflect.Field field = com.android.volley.RequestQueue.class.getDeclaredField("mCurrentRequests");
        field.setAccessible(true);
        java.util.Set<?> current = (java.util.Set<?>) field.get(requestQueue());
        waitUntil(() -> {
            synchronized (current) {
                return current.isEmpty();
            }
        });
    }

    /**
     * The app keeps singletons in static fields, which outlive a test in Robolectric's sandbox while
     * each test gets a new Application and data folder: they are dropped after each test.
     */
    @After
    public void dropAppSingletons() throws ReflectiveOperationException {
        for (String[] field : new String[][]{{"com.zalvitec.prefrence.SessionManager", "sessionManager"},
                {"com.zalvitec.prefrence.DatabaseManager", "instance"},
                {"com.tech.restapi.RestApiController", "restApiController"},
                // keeps the first test's RestApiController and DatabaseManager
                {"com.pelvovio.VideoLimitContentTimeApiCall", "videoLimitContentTimeApiCall"},
                // keeps the first test's Application for every AndroidViewModel made after it
                {"androidx.lifecycle.ViewModelProvider$AndroidViewModelFactory", "sInstance"}}) {
            java.lang.reflect.Field f = Class.forName(field[0]).getDeclaredField(field[1]);
            f.setAccessible(true);
            f.set(null, null);
        }
        // the dashboard's note that this session's forum user is validated
        com.zenvinex.view.activity.Dashboard.isForumValidated = false;
        // the question bank's note that an option of the shown question is picked
        com.quariDor.QuestionBankFragment.isAnswerSelected = false;
    }

    /** Runs the main looper (frame by frame) until the condition holds (the stand-in answers on Volley's threads), 30 s at most (a loaded two-core machine is slow). */
    protected static void waitUntil(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < end) {
            // a frame's time too: a list filled by a late reply is laid out on the next frame, as on a phone
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("the app did not get there in 30 s");
    }

    /** The stand-in's port; the first call in the JVM starts it (seeded from stubs/api-server/seed.json). */
    protected static int apiPort() {
        int port = (Integer) call(server(), "port");
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        // only loopback goes direct; every named host goes through the stand-in
        System.setProperty("http.nonProxyHosts", "localhost|127.*|[::1]");
        // the https hosts (the forum's) go through the stand-in's https side, whose certificate is trusted
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(call(server(), "httpsPort")));
        javax.net.ssl.HttpsURLConnection.setDefaultSSLSocketFactory(
                (javax.net.ssl.SSLSocketFactory) call(server(), "httpsClientFactory"));
        return port;
    }

    /**
     * The stand-in's tables by name (students, courses, otps, unlockRequests, ...), live. Read them to check
     * what the app sent; to change them, hold the map's lock: {@code synchronized (apiTables()) {...}}.
     */
    @SuppressWarnings("unchecked")
    protected static Map<String, List<Map<String, Object>>> apiTables() {
        return (Map<String, List<Map<String, Object>>>) call(server(), "tables");
    }

    /** The first row of a table whose field has the value (compared as text), or null. */
    protected static Map<String, Object> apiRow(String table, String field, Object value) {
        synchronized (apiTables()) {
            for (Map<String, Object> row : apiTables().getOrDefault(table, List.of())) {
                if (String.valueOf(row.get(field)).equals(String.valueOf(value))) {
                    return row;
                }
            }
            return null;
        }
    }

    private static Object server() {
        try {
            Class<?> c = Class.forName("apistandin.ApiServer", true, ClassLoader.getSystemClassLoader());
            return c.getMethod("shared").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("api stand-in did not start", e);
        }
    }

    private static Object call(Object server, String method) {
        try {
            return server.getClass().getMethod(method).invoke(server);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
