/*
 * A Room row in PREVIOUS_REVIEW_OPTION_TBL for one answer option, linked to its question by
 * questionId; IsAnswer marks a correct option.
 */
package com.zenbemex;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "PREVIOUS_REVIEW_OPTION_TBL")
public class PreviousQODOptionBean {

    @PrimaryKey(autoGenerate = true)
    public int slId;

    public int OptId;

    public int questionId;

    public int questionSelected;

    public String OptionText;

    public String OptionTextHindi;

    public String Marker;

    public boolean IsAnswer;
}
