/*
 * Plain holder of public fields for one test entry as an adapter shows it: name, duration, marks,
 * question count, slots, progress and result flags, with no logic of its own.
 */
package com.velvoto.Bean;

import java.util.ArrayList;

public class TestAdapterDataModel {
    public String TestName;
    public String TestDurationMinutes;
    public String maxmarks;
    public String totalques;
    public String TestID;
    public int valueType;
    public int resultType;
    public ArrayList<Test_Slot_List_Bean> test_slot_list;
    public int progress;
    public String Message;
    public boolean isSuccess;
    public String ShowQuestionAnalysis;
    public String ShowTopicAnalysis;
    public String ShowSummary;
    public boolean isTestLimitEnable;
    public boolean isPaperSubjective;
}
