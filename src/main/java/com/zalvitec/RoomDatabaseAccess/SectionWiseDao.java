/*
 * Declares Room access to section rows keyed by testID and an integer type: an insert, scoped and
 * full deletes, and list or single reads.
 */
package com.zalvitec.RoomDatabaseAccess;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.obsanix.Bean.SectionWise_bean;

import java.util.List;

@Dao
public interface SectionWiseDao {

    /**
     * Returns the new row ids, one per argument, in the same order.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    long[] insertMultipleRecord(SectionWise_bean... para);

    @Query("DELETE FROM SectionWise_bean WHERE testID= :testID AND type = :type")
    void deleteSectionWiseTable(String testID, int type);

    @Query("DELETE FROM SectionWise_bean")
    void deleteAllSectionTable();

    @Query("SELECT * FROM SectionWise_bean WHERE testID= :testID AND type =:type")
    List<SectionWise_bean> fetchAllList(String testID, int type);

    /**
     * Uses the same filter as fetchAllList but returns only the first match, or null when there is
     * none.
     */
    @Query("SELECT * FROM SectionWise_bean WHERE testID= :testID AND type =:type")
    SectionWise_bean fetchSection(String testID, int type);
}

