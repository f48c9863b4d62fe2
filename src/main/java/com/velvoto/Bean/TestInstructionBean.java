/*
 * Room row of one test's instructions, stored under TestId; slNo is generated on insert.
 */
package com.velvoto.Bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class TestInstructionBean {

    @PrimaryKey(autoGenerate = true)
    public int slNo;
    public String TestId;
    public String TestName;
    public boolean EnableSecTime;
    public int TestDurationInMinutes;
    public boolean Edited;
    public String Instruction;
    public int TestVersion;
    public boolean IsTimerEnableInBg;
}
