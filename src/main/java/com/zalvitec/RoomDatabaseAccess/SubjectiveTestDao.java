/*
 * Declares Room access to SubjectiveTestBean rows, which are inserted with ABORT, looked up or
 * deleted by testID, or cleared all at once. fetchSubjectiveTest returns a single object, which
 * Room leaves null when no row matches.
 */
package com.zalvitec.RoomDatabaseAccess;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.obsanix.Bean.SubjectiveTestBean;

@Dao
public interface SubjectiveTestDao {

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertMultipleRecord(SubjectiveTestBean... bean);

    @Query("DELETE FROM SubjectiveTestBean WHERE testID= :testID")
    void deleteSubjectiveTestByTestId(String testID);

    @Query("DELETE FROM SubjectiveTestBean")
    void deleteSubjectiveTestTable();

    @Query("SELECT * FROM SubjectiveTestBean WHERE testID= :testID")
    SubjectiveTestBean fetchSubjectiveTest(String testID);
}

