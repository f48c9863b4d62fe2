/*
 * Room row keeping a test's status and its last question index; Room numbers slNo on insert, so
 * testId need not be unique.
 */
package com.quariDor;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class TestStatusBean {

    @PrimaryKey(autoGenerate = true)
    public int slNo;
    public int testId;
    public int testStatus;
    public int lastQuestionIndex;

    public int getTestId() {
        return testId;
    }

    public void setTestId(int testId) {
        this.testId = testId;
    }

    public void setTestStatus(int testStatus) {
        this.testStatus = testStatus;
    }
}
