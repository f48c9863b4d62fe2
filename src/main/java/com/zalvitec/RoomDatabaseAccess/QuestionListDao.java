/*
 * Declares Room access to the questions of a test, scoped by testId and often by sectionId. It
 * covers inserts, per-test and per-question updates of the bookmark, status and time fields,
 * deletes, and filtered reads. The updates change the same stored fields that the filtered reads
 * later select on, such as questionStatus and isQuestionMarked.
 */
package com.zalvitec.RoomDatabaseAccess;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.zalvitec.Bean.Question;

import java.util.List;

@Dao
public interface QuestionListDao {

    /**
     * With ABORT, a key clash throws and the call's inserts are undone.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertMultipleRecord(Question... question);

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertMultipleListRecord(List<Question> question);

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertOnlySingleRecord(Question question);

    /**
     * Sets the bookmark value on every question of the test at once.
     */
    @Query("UPDATE Question SET isQuestionMarked =:status  WHERE testId=:testId")
    void updateBookmarkByTestId(String testId, int status);

    @Query("UPDATE Question SET questionStatus=:status WHERE testId=:testId")
    void updateAllQuestionStatus(int status, String testId);

    @Query("DELETE FROM Question")
    void deleteQuestionTable();

    /**
     * testID and testId name the same column, since SQLite compares identifiers without regard to
     * case.
     */
    @Query("DELETE FROM Question WHERE testID = :testID AND sectionId = :sectionId")
    void deleteSingleQuestionTable(String testID, String sectionId);

    /**
     * Returns the number of rows changed, which is 0 when the question is not in that test.
     */
    @Query("UPDATE Question SET isQuestionMarked =:isQuestionMarked  WHERE testId=:testId AND  questionId = :questionID")
    int updateBookmark(String testId, int questionID, int isQuestionMarked);

    @Query("UPDATE Question SET questionStatus=:status WHERE QuestionId = :questionID AND testId=:testId")
    int updateQuestionStatus(int status, int questionID, String testId);

    @Query("UPDATE Question SET timePerQuestion=:timePerQuestion WHERE QuestionId = :questionID AND testId=:testId")
    int updateTimePerQuestion(int timePerQuestion, int questionID, String testId);

    @Query("DELETE FROM Question WHERE testID = :testId")
    void deleteTableByTestId(String testId);

    @Query("SELECT * FROM Question WHERE testId = :testId AND sectionId = :sectionId")
    List<Question> fetchQuestions(String testId, String sectionId);

    @Query("SELECT * FROM Question WHERE testId = :testId")
    List<Question> fetchAllQuestions(String testId);

    /**
     * Selects the same rows as fetchQuestionsByType; only the parameter order differs.
     */
    @Query("SELECT * FROM Question WHERE testId = :testId AND questionStatus = :status AND sectionId = :sectionId")
    List<Question> fetchSectionFilterQuestions(String testId, int status, String sectionId);

    @Query("SELECT * FROM Question WHERE testId = :testId AND sectionId = :sectionId AND questionStatus = :status")
    List<Question> fetchQuestionsByType(String testId, String sectionId, int status);

    @Query("SELECT * FROM Question WHERE testId = :testId AND AnswerStatus = :answerStatus AND sectionId = :sectionId")
    List<Question> fetchResultFilterQuestions(String testId, int answerStatus, String sectionId);

    /**
     * Only rows whose isQuestionMarked is exactly 1 qualify; any other value counts as unmarked.
     */
    @Query("SELECT * FROM Question WHERE testId = :testId AND isQuestionMarked = 1 AND sectionId = :sectionId")
    List<Question> fetchSectionMarkedQuestions(String testId, String sectionId);

    /**
     * With no matching row the primitive return is 0; if several rows match, the first row's value
     * is used.
     */
    @Query("SELECT timePerQuestion FROM Question WHERE testId = :testId AND QuestionId = :questionID")
    int getPerQuestionTime(String testId, int questionID);

    /**
     * Unlike the other lookups, this one is not scoped to a test, so a questionId present in
     * several tests returns the first match.
     */
    @Query("SELECT QuestionType FROM Question WHERE QuestionId = :questionId")
    int getPerQuestionType(String questionId);
}

