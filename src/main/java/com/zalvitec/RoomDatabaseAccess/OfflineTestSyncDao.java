/*
 * Declares Room operations on the OfflineTestSync table: single inserts that skip conflicting
 * rows, a read of every row as OfflineTestModal, and deletion by testId.
 */
package com.zalvitec.RoomDatabaseAccess;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.velvoto.util.OfflineTestModal;

import java.util.List;

@Dao
public interface OfflineTestSyncDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public void insertOnlySingleRecord(OfflineTestModal offlineTestModal);
    @Query("SELECT * FROM OfflineTestSync")
    public List<OfflineTestModal> fetchAllRecordList();
    @Query("DELETE FROM OfflineTestSync WHERE testId = :testId")
    public void deleteOfflineTestData(String testId);

}
