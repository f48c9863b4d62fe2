/*
 * Declares Room access to schedule rows with no filtering: inserts that fail on a key clash, a
 * full-table delete and a full read.
 */
package com.zalvitec.RoomDatabaseAccess;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.zalvitec.Bean.Schedulemodel;

import java.util.List;

@Dao
public interface ScheduleDao {

    /**
     * ABORT throws on a duplicate key and rolls back the rest of the call.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertMultipleRecord(Schedulemodel... schedulemodel);

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertMultipleListRecord(List<Schedulemodel> schedulemodel);

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertOnlySingleRecord(Schedulemodel schedulemodel);

    @Query("DELETE FROM Schedulemodel")
    void deleteTable();

    @Query("SELECT * FROM Schedulemodel")
    List<Schedulemodel> fetchList();
}

