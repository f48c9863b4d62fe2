package com.zalvitec.util;

/**
 * Wraps a LiveData value so that only the first observer to read it handles it.
 */
public class Events<T> {
    private final T content;
    private boolean hasBeenHandled;

    public Events(T content) {
        this.content = content;
    }

    /**
     * Returns the value on the first call and null on every later call.
     */
    public T getContentIfNotHandled() {
        if (hasBeenHandled)
            return null;
        hasBeenHandled = true;
        return content;
    }
}
