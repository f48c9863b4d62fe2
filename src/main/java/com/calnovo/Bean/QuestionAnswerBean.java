/*
 * Holds the data of one test question: ids, English and Hindi text, options, answer and review
 * state, and display details. It is Serializable, so all of its non-transient fields travel with
 * it. Three constructors fill different subsets of fields, and the rest keep the defaults declared
 * below.
 */
package com.calnovo.Bean;

import java.io.Serializable;

public class QuestionAnswerBean implements Serializable {
    public String questionid;
    public int slNo;
    public String bodytext;
    public String GroupId;
    public String GroupText;
    public String Hindibodytext;
    public String HindiGrouptxt;
    public String IsMultiChoice;
    public int questiontypeid;
    public String Options;
    /**
     * Stays -1 unless the full constructor supplies a status.
     */
    public int status = -1;
    /**
     * Defaults to 1 and is set from questionStatus only in the full constructor.
     */
    public int question_stat = 1;
    public boolean isMarked;
    public String selAnswers;
    public String Anstext;
    /**
     * The full constructor stores its slNo argument here, not in slNo.
     */
    public int questNumber = 0;
    /**
     * Package-private. Set only by the index and position constructor or by setPostion, otherwise
     * 0.
     */
    int postion;
    public boolean isHindiSupported;
    public String explanation;
    public String explain_hindi;
    public int fragindex;
    public String testId;
    public String sectionId;
    public String time;
    public String displayType;
    public String sectionName;
    public String testName;
    public int type;

    /**
     * Fills only the body text, the list position, fragindex and the question number. Ids, options
     * and answer fields stay null or at their declared defaults.
     */
    public QuestionAnswerBean(int index, int position, String bodytext, int questNumber) {
        this.bodytext = bodytext;
        this.postion = position;
        fragindex = index;
        this.questNumber = questNumber;
    }

    /**
     * Leaves every field at its declared default: status -1, question_stat 1, questNumber 0,
     * everything else null, 0 or false.
     */
    public QuestionAnswerBean() {
    }

    /**
     * Copies each argument into its field, except that slNo goes to questNumber and questionStatus
     * goes to question_stat. GroupId, slNo, fragindex and postion are not set here.
     */
    public QuestionAnswerBean(String questionid, String testId, String sectionId, String bodytext, String hindiBodytext, String hindiGroupText, String GroupText, String IsMultiChoice, int questiontypeid, String Options, int status, int questionStatus, boolean isMarked, String selAnswers, String Anstext, String explanation, String explain_hindi, int slNo, boolean isHindiSupported, String time, String sectionName, String testName, String displayTypeParam, int typeParam) {
        this.questionid = questionid;
        this.testId = testId;
        this.sectionId = sectionId;
        this.bodytext = bodytext;
        this.Hindibodytext = hindiBodytext;
        this.HindiGrouptxt = hindiGroupText;
        this.GroupText = GroupText;
        this.IsMultiChoice = IsMultiChoice;
        this.questiontypeid = questiontypeid;
        this.Options = Options;
        this.status = status;
        this.question_stat = questionStatus;
        this.isMarked = isMarked;
        this.selAnswers = selAnswers;
        this.Anstext = Anstext;
        this.explanation = explanation;
        this.explain_hindi = explain_hindi;
        this.questNumber = slNo;
        this.isHindiSupported = isHindiSupported;
        this.time = time;
        this.sectionName = sectionName;
        this.testName = testName;
        this.displayType = displayTypeParam;
        this.type = typeParam;
    }

    public int getQuestiontypeid() {
        return questiontypeid;
    }

    public void setQuestiontypeid(int questiontypeid) {
        this.questiontypeid = questiontypeid;
    }

    public String getExplanation() {
        return explanation;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }

    public String getQuestionid() {
        return questionid;
    }

    public void setQuestionid(String questionid) {
        this.questionid = questionid;
    }

    public String getBodytext() {
        return bodytext;
    }

    public void setBodytext(String bodytext) {
        this.bodytext = bodytext;
    }

    public String getGroupId() {
        return GroupId;
    }

    public void setGroupId(String groupId) {
        GroupId = groupId;
    }

    public String getGroupText() {
        return GroupText;
    }

    public void setGroupText(String groupText) {
        GroupText = groupText;
    }

    public String getIsMultiChoice() {
        return IsMultiChoice;
    }

    public void setIsMultiChoice(String isMultiChoice) {
        IsMultiChoice = isMultiChoice;
    }

    public String getOptions() {
        return Options;
    }

    public void setOptions(String options) {
        Options = options;
    }

    /**
     * Returns the position from the index and position constructor or setPostion, otherwise 0.
     */
    public int getPostion() {
        return postion;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }

    public String getHindibodytext() {
        return Hindibodytext;
    }

    public void setHindibodytext(String hindibodytext) {
        this.Hindibodytext = hindibodytext;
    }

    public String getHindiGrouptxt() {
        return HindiGrouptxt;
    }

    public void setHindiGrouptxt(String hindiGrouptxt) {
        this.HindiGrouptxt = hindiGrouptxt;
    }

}
