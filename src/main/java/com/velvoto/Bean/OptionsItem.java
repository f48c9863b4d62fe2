/*
 * Holds one answer option of a question, with English and Hindi text, flags for the correct answer
 * and the student's pick, and the question, test and section it belongs to. Most fields sit behind
 * plain getters and setters, but slNo, IsAnswer, IsStudentAnswer and matrixOptionItems are public
 * and can also be set directly.
 */
package com.velvoto.Bean;

import java.util.ArrayList;

public class OptionsItem {
	 public int slNo;
	 private String  OptionText;
	 private String  OptionTextHindi;
	 private int  OptId; 
     public  boolean IsAnswer; 
	 public  boolean IsStudentAnswer; 
	 
	 private String questionId; 
	 private int questionSelected; 
	 /**
	  * testId is an int here, while questionId and sectionId are strings.
	  */
	 private int testId; 
	 private String Marker;
     private String sectionId;
     private int ColumnNumber;
	 /**
	  * Has no getter or setter, so code reads and fills this list directly, and it stays null
	  * until assigned.
	  */
	 public ArrayList<MatrixOptionItem> matrixOptionItems;
     private boolean isMultiSelect;

    public String getSectionId() {
        return sectionId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public int getQuestionSelected() {
        return questionSelected;
    }

    public void setQuestionSelected(int questionSelected) {
        this.questionSelected = questionSelected;
    }

    public int getTestId() {

        return testId;
    }

    public void setTestId(int testId) {
        this.testId = testId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setOptionText(String OptionText)
	{
		this.OptionText = OptionText;
	}
	public String getOptionText()
	{
		return this.OptionText;
	}
	 /**
	  * Stores into OptionTextHindi despite the parameter being named OptionText, so the English
	  * text is left untouched.
	  */
	 public void setOptionTextHindi(String OptionText)
	 {
		 this.OptionTextHindi = OptionText;
	 }
	 public String getOptionTextHindi()
	 {
		 return this.OptionTextHindi;
	 }
	 public void setOptId(int OptionId)
	 {
		 this.OptId = OptionId;
	 }
	 public int getOptId()
	 {
		 return this.OptId;
	 }
	 public void setIsAnswer(boolean IsAnswer)
	 {
		 this.IsAnswer = IsAnswer;
	 }
	 /**
	  * The boolean getters are named isIsAnswer and isIsStudentAnswer, so callers must use those
	  * names rather than isAnswer.
	  */
	 public boolean isIsAnswer()
	 {
		 return this.IsAnswer;
	 }
	 public void setIsStudentAnswer(boolean IsStudentAnswer)
	 {
		 this.IsStudentAnswer = IsStudentAnswer;
	 }
	 public boolean isIsStudentAnswer()
	 {
		 return this.IsStudentAnswer;
	 }
	public void setMarker(String marker) {
		Marker = marker;
	}
	public String getMarker() {
		return Marker;
	}

    public int getColumnNumber() {
        return ColumnNumber;
    }

    public void setColumnNumber(int columnNumber) {
        ColumnNumber = columnNumber;
    }

    public boolean isMultiSelect() {
        return isMultiSelect;
    }

    public void setMultiSelect(boolean multiSelect) {
        isMultiSelect = multiSelect;
    }
}
