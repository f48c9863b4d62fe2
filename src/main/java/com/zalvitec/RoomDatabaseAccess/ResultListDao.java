/*
 * Declares Room access to stored result rows: inserts that throw on a key clash, a delete of all
 * rows, and a read of every row.
 */
package com.zalvitec.RoomDatabaseAccess;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.obsanix.Bean.Result_db_bean;

import java.util.List;

@Dao
public interface ResultListDao {

    /**
     * With ABORT, a clash undoes all of the call's inserts.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertMultipleRecord(Result_db_bean... reult_db_bean_Users);

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertMultipleListRecord(List<Result_db_bean> testDetailsBeMans);

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertOnlySingleRecord(Result_db_bean test_db_bean_User);

    @Query("DELETE FROM Result_db_bean")
    void deleteResultListTable();

    @Query("SELECT * FROM Result_db_bean")
    List<Result_db_bean> fetchAllResultList();
}

