/*
 * Room entity and Gson target for one test inside a package, carrying schedule times, counts and
 * flags as public fields.
 */
package com.velvoto.Bean;

import androidx.room.Entity;

import com.google.gson.annotations.SerializedName;

/**
 * Rows are keyed by package id and exam id together, and TestId is not part of the key, so two
 * rows with the same pair collide even if their TestId differs.
 */
@Entity(primaryKeys = {"testPackageId", "ExamId"})
public class TestPackageBean {
    public String TestId;
    public String TestName;
    public String MaximumMarks;
    public String Duration;
    public String TestStartDateTime;
    public String TestEndDateTime;
    public String CreatedDateTime;
    public String ScheduleStartDateTime;
    public String ScheduleEndDateTime;
    public String AllotmentDate;
    public String TotalQuestion;
    public String AllotedSetId;
    public int slNo;
    public int testPackageId;
    public int ExamId;
    public String ExamName;
    public int TestTaken;
    public int TestVersion;
    public int AllotedStudent;
    public int TotalTestAssigned;
    public boolean IsSurveyed;
    public boolean IsSubjective;
    // Starts at 0 when neither JSON nor code sets it.
    public int teststatus = 0;
    // Read from the JSON key ToggleEnable.
    @SerializedName("ToggleEnable")
    public boolean isTestLimitEnable;
    public int ScheduleTypeId;
    public String SelectedSlotId;
    public int TotalReadyTest;
    public int TotalPickedSlotTest;
    public boolean IsMultiQues;

}
