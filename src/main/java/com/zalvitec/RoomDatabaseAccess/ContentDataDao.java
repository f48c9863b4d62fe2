/*
 * Room access to ContentDataBean rows keyed by content id: ABORT inserts, deletes, and reads of
 * either the full row or only its Content column.
 */
package com.zalvitec.RoomDatabaseAccess;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.daldevo.Bean.ContentDataBean;

import java.util.List;

@Dao
public interface ContentDataDao {

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertMultipleRecord(ContentDataBean... objList);

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertMultipleListRecord(List<ContentDataBean> listOfDataBeans);

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertOnlySingleRecord(ContentDataBean listOfDataBeans);

    @Query("DELETE FROM ContentDataBean")
    void deleteAllContentTable();

    /**
     * SQLite column names ignore case, so ContentId here and ContentID below name the same column.
     */
    @Query("DELETE FROM ContentDataBean WHERE ContentId= :content_id")
    void deleteContent(int content_id);

    @Query("SELECT * FROM ContentDataBean WHERE ContentID= :ContentID")
    ContentDataBean fetchContentBean(int ContentID);

    /**
     * Reads only the Content column and returns null when no row matches.
     */
    @Query("SELECT Content FROM ContentDataBean WHERE ContentID= :ContentID")
    String fetchContent(int ContentID);
}

