package com.obsanix.Bean;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.zalvitec.Bean.FilePathBean;

import java.util.ArrayList;

@Entity
public class SubjectiveResultBean {

    /**
     * Zero on a new object lets Room assign the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public int slNo;
    private int Qindex;
    private int QuestionId;
    private int QuestionMarks;
    /**
     * UserMark is a float, so part marks such as 2.5 survive, while QuestionMarks is a whole
     * number.
     */
    private float UserMark;
    private String Remarks;
    private String VideoLink;
    private String QuestionText;
    private String testId;
    private String sectionId;
    /** The answer's uploaded images, filled from FilePathBean rows; not a column. */
    @Ignore
    public ArrayList<FilePathBean> filePathBeans = new ArrayList<>();

    public int getQindex() {
        return Qindex;
    }

    public void setQindex(int Qindex) {
        this.Qindex = Qindex;
    }

    public int getQuestionId() {
        return QuestionId;
    }

    public void setQuestionId(int QuestionId) {
        this.QuestionId = QuestionId;
    }

    public int getQuestionMarks() {
        return QuestionMarks;
    }

    public void setQuestionMarks(int QuestionMarks) {
        this.QuestionMarks = QuestionMarks;
    }

    public float getUserMark() {
        return UserMark;
    }

    public void setUserMark(float UserMark) {
        this.UserMark = UserMark;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String Remarks) {
        this.Remarks = Remarks;
    }

    public String getVideoLink() {
        return VideoLink;
    }

    public void setVideoLink(String VideoLink) {
        this.VideoLink = VideoLink;
    }

    public String getQuestionText() {
        return QuestionText;
    }

    public void setQuestionText(String QuestionText) {
        this.QuestionText = QuestionText;
    }

    public String getTestId() {
        return testId;
    }

    public void setTestId(String testId) {
        this.testId = testId;
    }

    public String getSectionId() {
        return sectionId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }
}
