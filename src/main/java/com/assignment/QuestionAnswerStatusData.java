/*
 * Serializable record of one question's answer state, time spent and mark flag; question_stat
 * starts at 1 and the checkedIndex fields start null.
 */
package com.assignment;

import java.io.Serializable;

public class QuestionAnswerStatusData implements Serializable {
    public int question_stat = 1;
    public String questionid;
    public int questype;
    public String answerselected;
    public String checkedIndex1=null;
    public String checkedIndex2=null;
    public String checkedIndex3=null;
    public String checkedIndex4=null;
    public String checkedIndex5=null;
    public int timeinSecondsperQues;
    public boolean isMarked;
}
