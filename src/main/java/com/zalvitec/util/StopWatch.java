package com.zalvitec.util;

import android.os.SystemClock;

/**
 * Counts time only while running. A new watch is paused; resume starts it and pause stops it.
 */
public class StopWatch {
    private long elapsed;
    private long startedAt;
    private boolean running;

    public void resume() {
        if (!running) {
            startedAt = SystemClock.elapsedRealtime();
            running = true;
        }
    }

    public void pause() {
        if (running) {
            elapsed += SystemClock.elapsedRealtime() - startedAt;
            running = false;
        }
    }

    public long getElapsedTimeSecs() {
        long total = elapsed;
        if (running)
            total += SystemClock.elapsedRealtime() - startedAt;
        return total / 1000;
    }
}
