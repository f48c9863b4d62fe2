/*
 * Room row for one cell of a matrix question: a column-2 choice listed under a column-1 row. slNo
 * is generated on insert.
 */
package com.velvoto.Bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class MatrixOptionItem {

    @PrimaryKey(autoGenerate = true)
    public int slNo;
    public String testId;
    public String sectionId;
    /**
     * optId of the column-1 row this cell belongs to.
     */
    public int mainOptionId;
    /**
     * optId of the column-2 option this cell stands for.
     */
    public int matrixOptionId;
    /**
     * 1 marks the cell as chosen; the submission builder includes only cells holding 1.
     */
    public int isOptionSelected;
    public String questionId;
    public String optionText;
    public String marker;
    public int isCorrectAnswer;

    public int getIsOptionSelected() {
        return isOptionSelected;
    }

    public void setIsOptionSelected(int isOptionSelected) {
        this.isOptionSelected = isOptionSelected;
    }

    public int getMainOptionId() {
        return mainOptionId;
    }

    public int getMatrixOptionId() {
        return matrixOptionId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getOptionText() {
        return optionText;
    }

    public void setOptionText(String optionText) {
        this.optionText = optionText;
    }

    public String getMarker() {
        return marker;
    }

    public int isCorrectAnswer() {
        return isCorrectAnswer;
    }
}
