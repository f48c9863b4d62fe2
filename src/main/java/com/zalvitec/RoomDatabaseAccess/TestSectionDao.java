package com.zalvitec.RoomDatabaseAccess;

import androidx.room.Dao;
import androidx.room.Query;

@Dao
public interface TestSectionDao {

    @Query("DELETE FROM TestSectionBean")
    void deleteSectionTable();
}
