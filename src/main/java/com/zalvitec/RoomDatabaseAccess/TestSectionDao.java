/*
 * Declares Room access to TestSectionBean rows, each tied to a testId. It covers a list insert,
 * deletes of every row or of one test's sections, a read of one test's sections, and an in-place
 * update of questionCount.
 */
package com.zalvitec.RoomDatabaseAccess;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.velvoto.Bean.TestSectionBean;

import java.util.List;

@Dao
public interface TestSectionDao {

    @Query("DELETE FROM TestSectionBean")
    void deleteSectionTable();

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertMultipleListRecord(List<TestSectionBean> testSectionBeans);

    @Query("DELETE FROM TestSectionBean WHERE testId = :testId")
    void deleteSectionByTestId(String testId);

    /**
     * Changes only rows matching both testId and ID; if none match, nothing is written and no
     * error is raised.
     */
    @Query("UPDATE TestSectionBean SET questionCount = :questionCount WHERE testId = :testId AND ID = :sectionId")
    void updateQuestionCount(int questionCount, String testId, String sectionId);

    @Query("SELECT * FROM TestSectionBean WHERE testId = :testId")
    List<TestSectionBean> fetchAllSections(String testId);
}
