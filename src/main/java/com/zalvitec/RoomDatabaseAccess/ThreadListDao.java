/*
 * Room queries for Thread_list_Bean rows grouped by THREADTYPE, with lists split by whether
 * TotalPost shows any posts.
 */
package com.zalvitec.RoomDatabaseAccess;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.ixnetro.datamodel.Thread_list_Bean;

import java.util.List;

@Dao
public interface ThreadListDao {

    /**
     * Inserted in one transaction, so a conflict on any item aborts the whole list.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertMultipleListRecord(List<Thread_list_Bean> thread_list_Beans);

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertOnlySingleRecord(Thread_list_Bean thread_list_bean);

    @Query("DELETE FROM Thread_list_Bean")
    void deleteThreadList();

    @Query("DELETE FROM Thread_list_Bean WHERE THREADTYPE= :threadType")
    void deleteListByThreadType(int threadType);

    @Query("SELECT * FROM Thread_list_Bean WHERE THREADTYPE= :type")
    List<Thread_list_Bean> fetchAllThreadList(int type);

    /**
     * For whole-number counts, this query and the next split a type's rows in two: a count of 0 or
     * below falls under 1, and 1 or above is over 0. A NULL TotalPost matches neither query.
     */
    @Query("SELECT * FROM Thread_list_Bean WHERE THREADTYPE= :type AND TotalPost >0")
    List<Thread_list_Bean> fetchAllRespondedandThread(int type);

    @Query("SELECT * FROM Thread_list_Bean WHERE THREADTYPE= :type AND TotalPost <1")
    List<Thread_list_Bean> fetchAllNotRespondedandThread(int type);
}

