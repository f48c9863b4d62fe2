package com.google.firebase.database;

import com.google.gson.Gson;

import java.util.Map;

/**
 * Stand-in for the Firebase Realtime Database DataSnapshot (see FirebaseDatabase): a copy of one
 * node; getValue maps a stored map onto a bean's fields with Gson.
 */
public class DataSnapshot {
    private static final Gson GSON = new Gson();
    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public long getChildrenCount() {
        return value instanceof Map ? ((Map<?, ?>) value).size() : 0;
    }

    public <T> T getValue(Class<T> valueType) {
        if (value == null) {
            return null;
        }
        if (valueType.isInstance(value)) {
            return valueType.cast(value);
        }
        return GSON.fromJson(GSON.toJsonTree(value), valueType);
    }
}
