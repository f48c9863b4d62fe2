/*
 * Declares Room operations on the PreviousList_db_bean question table: reading questions by test
 * day, by TEST_ID or a page at a time; inserting them; recording a question's correctness and
 * chosen option; and deleting by test, by day or all at once.
 */
package com.zalvitec.RoomDatabaseAccess;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.zenbemex.PreviousList_db_bean;

import java.util.List;

@Dao
public interface PreviousQODQuestionDao {

    @Query("SELECT * FROM PreviousList_db_bean WHERE TEST_DAY = :selectedDate")
    List<PreviousList_db_bean> fetchQuestionList_db_beans(String selectedDate);

    /**
     * Rows are ordered by id before paging, so limit 20 with offset 40 returns the 41st to 60th
     * rows; without the ORDER BY, pages could overlap.
     */
    @Query("SELECT * FROM PreviousList_db_bean order by id limit :limit OFFSET :offset")
    List<PreviousList_db_bean> fetchAllQuestionByPagination(int limit, int offset);

    @Query("SELECT * FROM PreviousList_db_bean order by id")
    List<PreviousList_db_bean> fetchAllQuestion();

    @Query("SELECT * FROM PreviousList_db_bean WHERE TEST_ID = :test_id order by id")
    List<PreviousList_db_bean> fetchAllQuestionbyTabId(int test_id);

    /**
     * With no conflict rule given, Room aborts, so a clashing row throws just as the explicit
     * ABORT list insert does.
     */
    @Insert()
    void insertMultipleRecord( PreviousList_db_bean... questionbean );

    @Insert()
    void insertOnlySingleRecord( PreviousList_db_bean questionbean );

    @Query("DELETE FROM PreviousList_db_bean WHERE TEST_ID =:tabId")
    void deleteQuestionList_db_beanTablebyTabId(int tabId);

    @Query("DELETE FROM PreviousList_db_bean WHERE TEST_DAY =:selectedDate")
    void deleteQuestionListByDate(String selectedDate);

    @Insert( onConflict = OnConflictStrategy.ABORT)
    void insertMultipleListRecord(List<PreviousList_db_bean> questionList);

    /**
     * Both updates match on question_ID and return the number of rows changed, 0 when no question
     * has that id.
     */
    @Query("UPDATE PreviousList_db_bean SET Correct =:dbCorrect  where question_ID =:dbquestionId")
    int updateQuestionCorrect( int dbquestionId, int dbCorrect);

    @Query("UPDATE PreviousList_db_bean SET SelectedOption =:dbquestionSelected  where question_ID =:dbquestionId")
    int updateQuestionSelected( String dbquestionSelected, int dbquestionId);

    @Query("DELETE FROM PreviousList_db_bean")
    void deleteQuestionList_db_beanTable();


    /**
     * Runs the same SQL as deleteQuestionListByDate; the day is matched as an exact string.
     */
    @Query("DELETE FROM PreviousList_db_bean WHERE TEST_DAY = :currentDate")
    void deleteQuestionCurrentDate(String currentDate);
}
