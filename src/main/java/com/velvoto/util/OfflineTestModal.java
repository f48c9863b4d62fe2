/*
 * Room entity, also Serializable, whose seven String values are all set through the constructor,
 * so flags such as isTestSubmit are stored and compared as text.
 */
package com.velvoto.util;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class OfflineTestModal implements java.io.Serializable {

    /**
     * The constructor leaves this at 0, which Room treats as unset and replaces with a generated
     * key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public int slNo;
    public String testId;
    public String finaloptionid;
    public String studentId;
    public String duration;
    public String secondsperquestion;
    public String partnerid;
    public String isTestSubmit;

    public OfflineTestModal(String testId, String finaloptionid, String studentId, String duration, String secondsperquestion, String partnerid, String isTestSubmit) {
        this.testId = testId;
        this.finaloptionid = finaloptionid;
        this.studentId = studentId;
        this.duration = duration;
        this.secondsperquestion = secondsperquestion;
        this.partnerid = partnerid;
        this.isTestSubmit = isTestSubmit;
    }
}
