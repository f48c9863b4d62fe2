/*
 * Declares insert, fetch, delete and update operations over QuestionList_db_bean records, selected
 * by tab id, a date string, a question id, or an offset and limit window.
 */
package com.zalvitec.RoomDatabaseAccess;

import com.zenbemex.QuestionList_db_bean;

import java.util.List;

/**
 * All DB database functions
 */
public interface QODQuestionDao
{
    void insertMultipleRecord(QuestionList_db_bean... QODQuestionList_bd_bean);

    void insertOnlySingleRecord(QuestionList_db_bean QODQuestionList_bd_bean);

    void insertMultipleListRecord(List<QuestionList_db_bean> QODQuestionList_bd_bean);

    List<QuestionList_db_bean> fetchAllQuestionbyTabId(int tabId);


    List<QuestionList_db_bean> fetchAllQuestion();

    List<QuestionList_db_bean> fetchQuestionList_db_beans(String date);

    void deleteQuestionListByDate(String date);

    void deleteQuestionCurrentDate(String date);


    void deleteQuestionList_db_beanTable();

    List<QuestionList_db_bean> fetchAllQuestionByPagination(int offset, int limit);

    int updateQuestionCorrect(int questionID, int correct);

    /**
     * questionID is taken as a String here, while updateQuestionCorrect takes it as an int.
     */
    int updateQuestionSelected(String questionID, int selectedOption);

}
