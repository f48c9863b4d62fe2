/*
 * Room queries for ThreadListDetailBean rows, each keyed by a thread id and a thread type.
 */
package com.zalvitec.RoomDatabaseAccess;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.ixnetro.datamodel.ThreadListDetailBean;

import java.util.List;

@Dao
public interface ThreadDetailsDao {

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertMultipleListRecord(List<ThreadListDetailBean> threadBean);

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertOnlySingleRecord(ThreadListDetailBean threadBean);

    @Query("DELETE FROM ThreadListDetailBean")
    void deleteThreadDetailsTable();

    /**
     * The parameters come type first and id second, the reverse of the WHERE clause, and callers
     * must pass them in that order.
     */
    @Query("DELETE FROM ThreadListDetailBean WHERE ThreadId= :ID AND THREADTYPE = :ThreadType")
    void deleteThreadDetail(int ThreadType, int ID);

    /**
     * Returns null when no row matches.
     */
    @Query("SELECT * FROM ThreadListDetailBean WHERE ThreadId= :ID AND THREADTYPE = :ThreadType")
    ThreadListDetailBean fetchThreadDetails(int ThreadType, int ID);
}

