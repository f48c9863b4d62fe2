package com.obsanix.Bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class SubjectiveTestBean {

    /**
     * Zero on a new object lets Room assign the key on insert. TestId is not the key, so Room does
     * not stop two rows from sharing a TestId.
     */
    @PrimaryKey(autoGenerate = true)
    public int slNo;
    private String TestId;
    private String TestPaperId;
    private String TestName;
    private String TestScheduleType;
    /**
     * This field holds text like the counts and marks below, for example a value of "30" rather
     * than the number 30.
     */
    private String TestDurationInMinutes;
    private String MaximumMarks;
    private String TotalQuestion;
    private String CreatedOn;
    private String VideoLink;
    private String DownloadQuesFile;
    private String Checkedbyfaculty;

    public String getTestId() {
        return TestId;
    }

    public void setTestId(String TestId) {
        this.TestId = TestId;
    }

    public String getTestPaperId() {
        return TestPaperId;
    }

    public void setTestPaperId(String TestPaperId) {
        this.TestPaperId = TestPaperId;
    }

    public String getTestName() {
        return TestName;
    }

    public void setTestName(String TestName) {
        this.TestName = TestName;
    }

    public String getTestScheduleType() {
        return TestScheduleType;
    }

    public void setTestScheduleType(String TestScheduleType) {
        this.TestScheduleType = TestScheduleType;
    }

    public String getTestDurationInMinutes() {
        return TestDurationInMinutes;
    }

    public void setTestDurationInMinutes(String TestDurationInMinutes) {
        this.TestDurationInMinutes = TestDurationInMinutes;
    }

    public String getMaximumMarks() {
        return MaximumMarks;
    }

    public void setMaximumMarks(String MaximumMarks) {
        this.MaximumMarks = MaximumMarks;
    }

    public String getTotalQuestion() {
        return TotalQuestion;
    }

    public void setTotalQuestion(String TotalQuestion) {
        this.TotalQuestion = TotalQuestion;
    }

    public String getCreatedOn() {
        return CreatedOn;
    }

    public void setCreatedOn(String CreatedOn) {
        this.CreatedOn = CreatedOn;
    }

    public String getVideoLink() {
        return VideoLink;
    }

    public void setVideoLink(String VideoLink) {
        this.VideoLink = VideoLink;
    }

    public String getDownloadQuesFile() {
        return DownloadQuesFile;
    }

    public void setDownloadQuesFile(String DownloadQuesFile) {
        this.DownloadQuesFile = DownloadQuesFile;
    }

    public String getCheckedbyfaculty() {
        return Checkedbyfaculty;
    }

    public void setCheckedbyfaculty(String Checkedbyfaculty) {
        this.Checkedbyfaculty = Checkedbyfaculty;
    }
}
