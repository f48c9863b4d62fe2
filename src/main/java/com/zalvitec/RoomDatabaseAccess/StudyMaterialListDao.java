/*
 * Declares the Room operations on Booklet_bean rows: batch and single inserts, clearing the table
 * either fully or for one ExamGroupId, and reading either all rows or the rows of one ExamGroupId.
 */
package com.zalvitec.RoomDatabaseAccess;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.daldevo.Bean.Booklet_bean;

import java.util.List;

import static androidx.room.OnConflictStrategy.REPLACE;

@Dao
public interface StudyMaterialListDao {


    /**
     * REPLACE deletes a row whose key conflicts and then inserts the new one, rather than failing.
     */
    @Insert(onConflict = REPLACE)
    void insertMultipleRecord(Booklet_bean... list);

    @Insert(onConflict = REPLACE)
    void insertMultipleListRecord(List<Booklet_bean> list);


    @Insert(onConflict = REPLACE)
    void insertOnlySingleRecord(Booklet_bean list);


    @Query("delete from Booklet_bean")
    void deleteStudyMaterialTable();


    /**
     * A null examname matches no rows, because ExamGroupId = NULL is never true in SQL.
     */
    @Query("delete from Booklet_bean where ExamGroupId = :examname")
    void deleteStudyMaterialTablebyExamGroup(String examname);


    @Query("SELECT * FROM Booklet_bean")
    List<Booklet_bean> fetchAllList();


    @Query("SELECT * FROM Booklet_bean WHERE ExamGroupId = :examVal")
    List<Booklet_bean> fetchAllListfromexam(String examVal);
}
