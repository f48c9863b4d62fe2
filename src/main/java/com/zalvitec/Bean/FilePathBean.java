/*
 * Room entity for one stored file path, tied to a test, section and question by plain columns with
 * no foreign key. slNo is the generated key, and fileID is a separate number that FilePathDao uses
 * to delete a single file.
 */
package com.zalvitec.Bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class FilePathBean {

    @PrimaryKey(autoGenerate = true)
    public int slNo;
    public int fileID;
    public String filePath;
    public String testId;
    public String sectionId;
    public int questionId;

    public int getFileID() {
        return fileID;
    }

    public void setFileID(int fileID) {
        this.fileID = fileID;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public void setTestId(String testId) {
        this.testId = testId;
    }
}
