/*
 * Room entity for one tab row, keyed by a generated Slno; its dates, times and Active flag are
 * stored as unparsed strings.
 */
package com.zenbemex;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class TabList_db_bean {

    @PrimaryKey(autoGenerate = true)
    public int Slno;
    public int QuestionOfDayId;
    public String TabName;
    public int QPID;
    public String QPName;
    public String StartDate;
    public String StartTime;
    public String EndTime;
    public String AnswerDisplayTime;
    public String ExplDisplayTime;
    public String Active;
    public String LastChangeDate;
    public String currentDate;
}
