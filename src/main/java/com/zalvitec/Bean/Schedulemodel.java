/*
 * Room table of schedule rows, where every public field is a column and slNo is the generated key,
 * kept separate from Id.
 */
package com.zalvitec.Bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class Schedulemodel {

    @PrimaryKey(autoGenerate = true)
    public int slNo;
    public String status;
    public String name;
    public String Location;
    public String LastNode;
    public String StartTimeOnly;
    public String EndTimeOnly;
    public String AttendanceStatus;
    public String FacultyName;
    public String FacultyImagePath;
    public String TimeTableDate;
    public int Id;
}
