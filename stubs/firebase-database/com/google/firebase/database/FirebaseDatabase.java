/*
 * Keeps the database as an in-memory tree of sorted maps, with one shared instance from
 * getInstance. Writes and multi-path updates change the tree under the instance lock. Each
 * registration then recomputes its query's view, compares it with the view it last saw, and posts
 * value or child callbacks to the main looper.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the Firebase Realtime Database client, which no served package provides: a small
 * in-process replacement that keeps its data in this process. Only the members the app calls.
 * The data is a tree of maps keyed by path segment; after each write every listener gets the
 * changes of the node it watches, on the main looper.
 */
public class FirebaseDatabase {
    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static FirebaseDatabase instance;
    private boolean persistenceEnabled;
    private final TreeMap<String, Object> root = new TreeMap<>();
    private final List<Registration> registrations = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private long pushCount;

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    /**
     * Only records the flag, so nothing is saved to disk. Unlike Firebase, it does not throw when
     * called after the database is already in use.
     */
    public void setPersistenceEnabled(boolean enabled) {
        persistenceEnabled = enabled;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new ArrayList<>());
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    static List<String> split(String path) {
        List<String> parts = new ArrayList<>();
        for (String part : path.split("/")) {
            if (!part.isEmpty()) {
                parts.add(part);
            }
        }
        return parts;
    }

    /** A time-ordered unique key: 8 characters of milliseconds, then 12 of a running count. */
    synchronized String nextPushKey() {
        char[] key = new char[20];
        long time = System.currentTimeMillis();
        for (int i = 7; i >= 0; i--) {
            key[i] = PUSH_CHARS.charAt((int) (time % 64));
            time /= 64;
        }
        // The last 12 characters come from a running count that starts again with each new
        // process, not from random characters as in Firebase push keys.
        long count = pushCount++;
        for (int i = 19; i >= 8; i--) {
            key[i] = PUSH_CHARS.charAt((int) (count % 64));
            count /= 64;
        }
        return new String(key);
    }

    /** Writes value (null removes) at path; empty maps left behind are removed too. */
    @SuppressWarnings("unchecked")
    synchronized void write(List<String> path, Object value, boolean notify) {
        Object normal = normalize(value);
        if (path.isEmpty()) {
            root.clear();
            // A non-map value written at the root leaves the tree empty here, while Firebase would
            // store that value at the root.
            if (normal instanceof Map) {
                root.putAll((Map<String, Object>) normal);
            }
        } else {
            List<Map<String, Object>> parents = new ArrayList<>();
            Map<String, Object> node = root;
            for (int i = 0; i < path.size() - 1; i++) {
                parents.add(node);
                Object next = node.get(path.get(i));
                if (!(next instanceof Map)) {
                    next = new TreeMap<String, Object>();
                    node.put(path.get(i), next);
                }
                node = (Map<String, Object>) next;
            }
            String last = path.get(path.size() - 1);
            if (normal == null) {
                node.remove(last);
            } else {
                node.put(last, normal);
            }
            for (int i = path.size() - 2; i >= 0 && node.isEmpty(); i--) {
                node = parents.get(i);
                node.remove(path.get(i));
            }
        }
        if (notify) {
            dispatch();
        }
    }

    synchronized void update(List<String> path, Map<String, Object> values) {
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            List<String> childPath = new ArrayList<>(path);
            childPath.addAll(split(entry.getKey()));
            write(childPath, entry.getValue(), false);
        }
        dispatch();
    }

    synchronized void register(Query query, ChildEventListener child, ValueEventListener value) {
        Registration registration = new Registration(query, child, value);
        registrations.add(registration);
        registration.fire(view(query));
    }

    synchronized void unregister(Object listener) {
        for (int i = registrations.size() - 1; i >= 0; i--) {
            Registration registration = registrations.get(i);
            if (registration.child == listener || registration.value == listener) {
                registrations.remove(i);
            }
        }
    }

    private void dispatch() {
        for (Registration registration : registrations) {
            registration.fire(view(registration.query));
        }
    }

    /** A copy of what the query sees: the node at its path, cut to its last children. */
    @SuppressWarnings("unchecked")
    private Object view(Query query) {
        Object node = root;
        for (String part : query.path) {
            node = node instanceof Map ? ((Map<String, Object>) node).get(part) : null;
        }
        if (!(node instanceof Map)) {
            return node;
        }
        TreeMap<String, Object> children = (TreeMap<String, Object>) normalize(node);
        while (children != null && query.limit > 0 && children.size() > query.limit) {
            children.pollFirstEntry();
        }
        return children;
    }

    /** Maps become sorted copies without null or empty entries; other values stay as they are. */
    @SuppressWarnings("unchecked")
    private static Object normalize(Object value) {
        if (!(value instanceof Map)) {
            return value;
        }
        TreeMap<String, Object> copy = new TreeMap<>();
        for (Map.Entry<String, Object> entry : ((Map<String, Object>) value).entrySet()) {
            Object child = normalize(entry.getValue());
            if (child != null) {
                copy.put(entry.getKey(), child);
            }
        }
        return copy.isEmpty() ? null : copy;
    }

    private class Registration {
        final Query query;
        final ChildEventListener child;
        final ValueEventListener value;
        Object last;
        boolean fired;

        Registration(Query query, ChildEventListener child, ValueEventListener value) {
            this.query = query;
            this.child = child;
            this.value = value;
        }

        @SuppressWarnings("unchecked")
        void fire(Object now) {
            String key = query.path.isEmpty() ? null : query.path.get(query.path.size() - 1);
            if (value != null) {
                if (!fired || !equal(last, now)) {
                    DataSnapshot snapshot = new DataSnapshot(key, now);
                    mainHandler.post(() -> value.onDataChange(snapshot));
                }
            } else {
                TreeMap<String, Object> before = last instanceof TreeMap ? (TreeMap<String, Object>) last : new TreeMap<>();
                TreeMap<String, Object> after = now instanceof TreeMap ? (TreeMap<String, Object>) now : new TreeMap<>();
                for (Map.Entry<String, Object> entry : before.entrySet()) {
                    if (!after.containsKey(entry.getKey())) {
                        DataSnapshot snapshot = new DataSnapshot(entry.getKey(), entry.getValue());
                        mainHandler.post(() -> child.onChildRemoved(snapshot));
                    }
                }
                for (Map.Entry<String, Object> entry : after.entrySet()) {
                    DataSnapshot snapshot = new DataSnapshot(entry.getKey(), entry.getValue());
                    String previous = after.lowerKey(entry.getKey());
                    if (!before.containsKey(entry.getKey())) {
                        mainHandler.post(() -> child.onChildAdded(snapshot, previous));
                    } else if (!equal(before.get(entry.getKey()), entry.getValue())) {
                        mainHandler.post(() -> child.onChildChanged(snapshot, previous));
                    }
                }
            }
            last = now;
            fired = true;
        }
    }

    private static boolean equal(Object a, Object b) {
        return Arrays.deepEquals(new Object[]{a}, new Object[]{b});
    }
}
