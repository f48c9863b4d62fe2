/*
 * Room row of one test section, filled by Gson and stamped with testId before insert; slNo is
 * generated on insert.
 */
package com.velvoto.Bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class TestSectionBean {

    @PrimaryKey(autoGenerate = true)
    public int slNo;
    public String testId;
    public int languageId;
    public String ID;
    public String Instruction;
    public String SecTimeInMin;
    public String Name;
    /**
     * Set by saveQuestions to the number of questions stored for the section; it includes
     * questions without options.
     */
    public int questionCount;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getInstruction() {
        return Instruction;
    }

    public void setInstruction(String Instruction) {
        this.Instruction = Instruction;
    }

    public String getSecTimeInMin() {
        return SecTimeInMin;
    }

    public void setSecTimeInMin(String SecTimeInMin) {
        this.SecTimeInMin = SecTimeInMin;
    }

    public int getQuestionCount() {
        return questionCount;
    }
}
