/*
 * Room queries for the Thread_inner_list_Bean rows of a thread, picked by detail type or by parent
 * id.
 */
package com.zalvitec.RoomDatabaseAccess;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.ixnetro.datamodel.Thread_inner_list_Bean;

import java.util.List;

@Dao
public interface ThreadInnerDetailsDao {

    /**
     * The whole list is inserted in one transaction, so a conflict in any row aborts all of them.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertMultipleListRecord(List<Thread_inner_list_Bean> bean);

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertOnlySingleRecord(Thread_inner_list_Bean threadDetailBean);

    @Query("DELETE FROM Thread_inner_list_Bean")
    void deleteAlladDetailsTable();

    /**
     * Removes every row of the thread, whatever its detailType or ParentID.
     */
    @Query("DELETE FROM Thread_inner_list_Bean  WHERE ThreadID= :threadID")
    void deleteThreadDetailsByID(int threadID);

    /**
     * Gives an empty list, not null, when nothing matches.
     */
    @Query("SELECT * FROM Thread_inner_list_Bean WHERE ThreadID= :ThreadId AND detailType= :detailType")
    List<Thread_inner_list_Bean> fetchThreadDetailsList(int ThreadId, int detailType);

    @Query("SELECT * FROM Thread_inner_list_Bean WHERE ThreadID= :ThreadId AND ParentID = :ParentId")
    List<Thread_inner_list_Bean> fetchThreadInnerDetailsList(int ThreadId, int ParentId);
}

