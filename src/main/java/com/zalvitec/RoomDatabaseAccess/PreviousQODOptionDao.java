/*
 * Declares the queries Room runs on the PreviousQODOptionBean table: reading one question's
 * options, inserting them in bulk, deleting them, and setting their questionSelected value.
 */
package com.zalvitec.RoomDatabaseAccess;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.zenbemex.PreviousQODOptionBean;

import java.util.List;

@Dao
public interface PreviousQODOptionDao {

    @Query("SELECT * FROM PreviousQODOptionBean WHERE questionId = :questionId")
    List<PreviousQODOptionBean> fetchAllOptionList(int questionId);

    /**
     * ABORT makes a conflicting row fail the insert with an exception instead of replacing or
     * skipping it.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertMultipleRecord( PreviousQODOptionBean... options );

    @Insert( onConflict = OnConflictStrategy.ABORT)
    void insertMultipleListRecord(List<PreviousQODOptionBean> options );

    @Query("DELETE FROM PreviousQODOptionBean")
    void deleteOptionTable();

    @Query("DELETE FROM PreviousQODOptionBean WHERE questionId =:questionId")
    void deleteOptionTableByQUestionID(int questionId);

    // MCQs option management
    @Query("UPDATE PreviousQODOptionBean SET questionSelected=:dbquestionSelected WHERE OptId = :dbOptId")
    int updateOption(int dbquestionSelected, int dbOptId);

    /**
     * Unlike the two-argument overload, this one changes only options that also belong to the
     * given question. Every update here returns the number of rows changed.
     */
    @Query("UPDATE PreviousQODOptionBean SET questionSelected=:dbquestionSelected WHERE OptId = :dbOptId AND questionId =:dbquestionId")
    int updateOption(int dbquestionSelected, int dbquestionId, int dbOptId);

    @Query("UPDATE PreviousQODOptionBean SET questionSelected=:dbquestionSelected WHERE questionId =:dbquestionId")
    int updateOptionByQuestionId(int dbquestionSelected, int dbquestionId);


}
