/*
 * Room data access for VideoLimitModel rows; Room generates the implementation from these
 * annotations, and the delete and single-row fetch both filter on the coaID column.
 */
package com.pelvovio;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.obrotor.model.VideoLimitModel;

import java.util.List;

@Dao
public interface VideoLimitModelDao {

    /**
     * A row whose primary key is already stored is skipped silently, so the stored row stays
     * unchanged.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertMultipleRecord(VideoLimitModel... videoLimitModels);

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertMultipleListRecord(List<VideoLimitModel> videoLimitModels);

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertOnlySingleRecord(VideoLimitModel videoLimitModels);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void updateVideoLimitsRow(VideoLimitModel videoLimitModel);

    @Query("DELETE FROM VideoLimitModel WHERE coaID= :coaID")
    void deleteVideoLimit(long coaID);

    @Query("DELETE FROM VideoLimitModel")
    void deleteAllVideoLimit();

    /**
     * Returns null when no row has that coaID.
     */
    @Query("SELECT * FROM VideoLimitModel WHERE coaID= :coaID")
    VideoLimitModel fetchAllVideoLimitBycoaID(long coaID);
}

