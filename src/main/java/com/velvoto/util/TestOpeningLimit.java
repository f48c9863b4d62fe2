/*
 * Holds two public counts, a limit and a used amount, both set by the constructor and also
 * readable through getters.
 */
package com.velvoto.util;

public class TestOpeningLimit {
    public int getLimitCount() {
        return limitCount;
    }

    public int limitCount;

    public int getLimitUsedCount() {
        return limitUsedCount;
    }

    public int limitUsedCount;
    public TestOpeningLimit(int limitCount, int limitUsedCount) {
        this.limitCount = limitCount;
        this.limitUsedCount = limitUsedCount;
    }
}
