/*
 * One package's exam, course and subject placement, stored as a Room row. The key is the string
 * eoaPackageId, not the numeric packageID, so two rows may share a packageID as long as their
 * eoaPackageId values differ. Room creates rows through the implicit no-argument constructor and
 * reaches the private fields through the matching getters and setters.
 */
package com.syvelio.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class PackageIdModel {

    /**
     * Ordinary column, not the key, so its values may repeat across rows.
     */
    private int packageID;
    /**
     * Primary key: a second row with the same eoaPackageId collides with the first, and a null key
     * is rejected.
     */
    @PrimaryKey
    @NonNull
    private String eoaPackageId;
    private String packageName;
    private int examId;
    private int courseId;
    private int subjectID;
    /**
     * Date text is stored as given; nothing here parses it or checks its format.
     */
    private String addedDate;
    private String modifiedDate;
    /**
     * Boxed, so null stays distinct from false.
     */
    private Boolean isactive;
    private String examName;
    private String courseName;
    private String subjectName;

    public int getPackageID() {
        return packageID;
    }

    public void setPackageID(int packageID) {
        this.packageID = packageID;
    }

    @NonNull public String getEoaPackageId() {
        return eoaPackageId;
    }

    public void setEoaPackageId(@NonNull String eoaPackageId) {
        this.eoaPackageId = eoaPackageId;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int getExamId() {
        return examId;
    }

    public void setExamId(int examId) {
        this.examId = examId;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public int getSubjectID() {
        return subjectID;
    }

    public void setSubjectID(int subjectID) {
        this.subjectID = subjectID;
    }

    public String getAddedDate() {
        return addedDate;
    }

    public void setAddedDate(String addedDate) {
        this.addedDate = addedDate;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public Boolean getIsactive() {
        return isactive;
    }

    public void setIsactive(Boolean isactive) {
        this.isactive = isactive;
    }

    public String getExamName() {
        return examName;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }
}
