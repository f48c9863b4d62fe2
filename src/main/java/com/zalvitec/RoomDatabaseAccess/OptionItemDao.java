/*
 * Declares Room access to the answer options of test questions. It covers batch inserts, deletes
 * by test, by section and test, or of the whole table, and updates to the selection, text and
 * answer flag of matching options.
 */
package com.zalvitec.RoomDatabaseAccess;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.velvoto.Bean.OptionsItem;

import java.util.List;

@Dao
public interface OptionItemDao {

    /**
     * With ABORT, a key clash throws and the whole call's inserts are rolled back.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertMultipleRecord(OptionsItem... optionsItem);

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertMultipleListRecord(List<OptionsItem> optionsItemList);

    @Query("DELETE FROM OptionsItem")
    void deleteOptionTable();

    /**
     * Arguments bind by name, not position, so sectionId and testId reach the right placeholders
     * even though the SQL lists them in the other order.
     */
    @Query("DELETE FROM OptionsItem WHERE testID= :testId AND sectionId = :sectionId")
    void deleteSingleOptionTable(String sectionId, String testId);

    /**
     * Each update returns the number of rows it changed; 0 means no option matched.
     */
    @Query("UPDATE OptionsItem SET questionSelected=:questionSelected WHERE questionId = :questionId AND OptId=:optId")
    int updateOptionValue(int questionSelected, String questionId, int optId);

    @Query("UPDATE OptionsItem SET OptionText=:optionText WHERE questionId = :questionId AND sectionId=:sectionId")
    int updateOptionText(String optionText, String questionId, int sectionId);

    /**
     * Room stores the boolean as 1 or 0.
     */
    @Query("UPDATE OptionsItem SET IsStudentAnswer=:isStudentAnswer WHERE questionId = :questionId AND sectionId=:sectionId AND OptId =:optId")
    int updateStudentAnswer(boolean isStudentAnswer, String questionId, String sectionId, int optId);

    @Query("DELETE FROM OptionsItem WHERE testID= :testId")
    void deleteTableByTestId(String testId);

    @Query("SELECT * FROM OptionsItem WHERE questionId= :questionId AND testId = :testId")
    List<OptionsItem> fetchAllOptionList(int questionId, String testId);
}

