package com.zalvitec.RoomDatabaseAccess;

import androidx.room.Dao;
import androidx.room.Query;

@Dao
public interface InstructionDao {

    @Query("DELETE FROM TestInstructionBean")
    void deleteTestInstructionTable();
}
