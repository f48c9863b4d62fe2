/*
 * Declares the Room operations on MatrixOptionItem rows: a bulk insert, an update of the selection
 * flag, three kinds of delete and a filtered fetch.
 */
package com.zalvitec.RoomDatabaseAccess;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.velvoto.Bean.MatrixOptionItem;

import java.util.List;

@Dao
public interface MatrixOptionItemDao {

    /**
     * Changes only isOptionSelected, on every row matching all four keys; a call that matches no
     * rows fails silently.
     */
    @Query("UPDATE MatrixOptionItem SET isOptionSelected = :isOptionSelected WHERE mainOptionId = :mainOptionId AND matrixOptionId = :matrixOptionId AND testId = :testId AND questionId = :questionId")
    void updateMatrixOption(int isOptionSelected, int mainOptionId, int matrixOptionId, String testId, String questionId);

    @Query("DELETE FROM MatrixOptionItem WHERE testId = :testId")
    void deleteTableByTestId(String testId);

    @Query("DELETE FROM MatrixOptionItem")
    void deleteMatrixOptionTable();

    @Query("SELECT * FROM MatrixOptionItem WHERE testId = :testId AND questionId = :questionId AND mainOptionId = :mainOptionId")
    List<MatrixOptionItem> fetchAllMatrixOption(String testId, int questionId, int mainOptionId);

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertMultipleListRecord(List<MatrixOptionItem> matrixOptionItems);

    /**
     * Removes every option row of one section of one test, across all of its questions.
     */
    @Query("DELETE FROM MatrixOptionItem WHERE testId = :testId AND sectionId = :sectionId")
    void deleteSingleMatrixOptionTable(String testId, String sectionId);
}
