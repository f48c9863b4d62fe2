/*
 * Declares Room access to SubjectiveResultBean rows, whose filtered reads and deletes always need
 * both the test id and the section id. Three insert forms (varargs, list and single row) all use
 * ABORT, so a conflicting row raises an error rather than overwriting. No query filters on just
 * one of the two ids.
 */
package com.zalvitec.RoomDatabaseAccess;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.obsanix.Bean.SubjectiveResultBean;

import java.util.List;

@Dao
public interface SubjectivePaperDao {

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertMultipleRecord(SubjectiveResultBean... bean);

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertMultipleListRecord(List<SubjectiveResultBean> bean);

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertOnlySingleRecord(SubjectiveResultBean bean);

    /**
     * Clears every row across all tests and sections, unlike deleteTableByTestId.
     */
    @Query("DELETE FROM SubjectiveResultBean")
    void deleteQuestionTable();

    @Query("DELETE FROM SubjectiveResultBean WHERE testID = :testID AND sectionId = :sectionID")
    void deleteTableByTestId(String testID, String sectionID);

    @Query("SELECT * FROM SubjectiveResultBean WHERE testId = :testID AND sectionId = :sectionID")
    List<SubjectiveResultBean> fetchQuestions(String testID, String sectionID);
}

