/*
 * Room access to the QuestionVideolist table: bulk insert, clearing the table, reading all rows
 * and one lookup by Questionid.
 */
package com.zalvitec.RoomDatabase;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.obsanix.Bean.QuestionVideolist;

import java.util.List;

@Dao
public interface QuestionVideoDao {

    /**
     * With ABORT, a row whose key already exists makes the insert throw, and the whole list is
     * rolled back.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertMultipleListRecord(List<QuestionVideolist> posts);

    @Query("DELETE FROM QuestionVideolist")
    void deleteVideoTable();

    @Query("SELECT * FROM QuestionVideolist")
    List<QuestionVideolist> fetchAllVideoList();

    /**
     * Returns null when no row matches, and only one row when several match.
     */
    @Query("SELECT * FROM QuestionVideolist WHERE Questionid = :qOID")
    QuestionVideolist fetchsinglevideo(int qOID);
}

