/*
 * Declares Room access to the Eaxm_db_bean table. It offers three insert forms that abort on a
 * constraint conflict, deletes of every row or of one TestID, and reads of every row or of one row
 * by TestID.
 */
package com.zalvitec.RoomDatabaseAccess;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.velvoto.Bean.Eaxm_db_bean;

import java.util.List;

@Dao
public interface TestListDAO {

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertMultipleRecord(Eaxm_db_bean... eaxm_db_bean);

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertMultipleListRecord(List<Eaxm_db_bean> eaxm_db_bean);

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertOnlySingleRecord(Eaxm_db_bean eaxm_db_bean);

    @Query("DELETE FROM Eaxm_db_bean")
    void deleteTestListTable();

    @Query("DELETE FROM Eaxm_db_bean WHERE TESTID= :TestID")
    void deleteSingleTestListTable(String TestID);

    @Query("SELECT * FROM Eaxm_db_bean")
    List<Eaxm_db_bean> fetchAllTestList();

    /**
     * Returns null when no row matches; if several rows share the id, only the first row the query
     * yields is mapped.
     */
    @Query("SELECT * FROM Eaxm_db_bean WHERE TestID = :id")
    Eaxm_db_bean fetchSingleTestList(String id);
}

