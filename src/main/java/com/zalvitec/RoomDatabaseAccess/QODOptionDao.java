/*
 * Declares Room access to question options keyed by questionId and OptId: batch inserts, deletes,
 * reads per question, and updates of the questionSelected value.
 */
package com.zalvitec.RoomDatabaseAccess;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.zenbemex.QODOptionBean;

import java.util.List;

@Dao
public interface QODOptionDao {

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertMultipleRecord(QODOptionBean... users);

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertMultipleListRecord(List<QODOptionBean> users);

    @Query("DELETE FROM QODOptionBean")
    void deleteOptionTable();

    @Query("DELETE FROM QODOptionBean WHERE questionId =:id")
    void deleteOptionTableByQUestionID(int id);

    /**
     * Matches on OptId alone, so an option with that id is changed in every question; the
     * three-argument overload limits the update to one question.
     */
    @Query("UPDATE QODOptionBean SET questionSelected=:questionSelected WHERE OptId = :questionOptId")
    int updateOption(int questionSelected, int questionOptId);

    @Query("UPDATE QODOptionBean SET questionSelected=:questionSelected WHERE OptId = :questionOptId AND questionId =:questionIdId")
    int updateOption(int questionSelected, int questionIdId, int questionOptId);

    /**
     * Writes one value to every option of the question. For a question with four options it
     * changes four rows, and the return value is that count.
     */
    @Query("UPDATE QODOptionBean SET questionSelected=:questionSelected WHERE questionId =:QuestionId")
    int updateOptionByQuestionId(int questionSelected, int QuestionId);

    @Query("SELECT * FROM QODOptionBean WHERE questionId = :questionId")
    List<QODOptionBean> fetchAllOptionList(int questionId);
}

