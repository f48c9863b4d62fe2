/*
 * Declares the Room queries over the TestStatusBean table, which keeps a status number and a last
 * question index for each test id; Room generates the implementation.
 */
package com.zalvitec.RoomDatabaseAccess;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.quariDor.TestStatusBean;

import java.util.List;

@Dao
public interface TestStatusDao {

    /**
     * ABORT makes a row that breaks a uniqueness rule throw, instead of replacing the old row.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertOnlySingleRecord(TestStatusBean testStatusBean);

    @Query("DELETE FROM TestStatusBean WHERE testId = :testId")
    void deleteTestStatuseByTestId(int testId);

    @Query("UPDATE TestStatusBean SET testStatus = :status WHERE testId = :testId")
    void updateTestProgressStatus(int testId, int status);

    @Query("UPDATE TestStatusBean SET lastQuestionIndex = :lastQuestionIndex WHERE testId = :testId")
    void updateTestindexStatus(int testId, int lastQuestionIndex);

    @Query("DELETE FROM TestStatusBean")
    void deleteAllTestStatus();

    /**
     * Gives 0 when no row has this testId.
     */
    @Query("SELECT lastQuestionIndex FROM TestStatusBean WHERE testId = :testId")
    int fetchTestQuesIndex(int testId);

    @Query("SELECT * FROM TestStatusBean")
    List<TestStatusBean> fetchTestStatus();
}
