/*
 * Declares Room access to stored profile rows: inserts that fail on a key clash, deletes by
 * STUDENTID or of all rows, and a read of every profile.
 */
package com.zalvitec.RoomDatabaseAccess;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.cytalor.Bean.Profile_bd_bean;

import java.util.List;

@Dao
public interface ProfileDetailsDao {

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertMultipleRecord(Profile_bd_bean... profile);

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertMultipleListRecord(List<Profile_bd_bean> profile);

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertOnlySingleRecord(Profile_bd_bean profile);

    /**
     * SQLite ignores case in column names, so STUDENTID matches the column whatever casing it was
     * declared with.
     */
    @Query("DELETE FROM Profile_bd_bean WHERE STUDENTID= :studentID")
    void deleteProfileListTable(String studentID);

    @Query("DELETE FROM Profile_bd_bean")
    void deleteAllProfileTable();

    @Query("SELECT * FROM Profile_bd_bean")
    List<Profile_bd_bean> fetchProfileData();
}

