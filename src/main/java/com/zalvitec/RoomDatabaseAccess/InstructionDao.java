/*
 * Declares the Room operations on TestInstructionBean rows: clear all, bulk insert, delete by test
 * and fetch by test.
 */
package com.zalvitec.RoomDatabaseAccess;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.velvoto.Bean.TestInstructionBean;

import java.util.List;

@Dao
public interface InstructionDao {

    @Query("DELETE FROM TestInstructionBean")
    void deleteTestInstructionTable();

    /**
     * With ABORT, one conflicting item fails the call and undoes the whole list insert.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertMultipleListRecord(List<TestInstructionBean> testInstructionBeans);

    @Query("DELETE FROM TestInstructionBean WHERE TestId = :testId")
    void deleteInstructionByTestId(String testId);

    @Query("SELECT * FROM TestInstructionBean WHERE TestId = :testId")
    List<TestInstructionBean> fetchInstruction(String testId);
}
