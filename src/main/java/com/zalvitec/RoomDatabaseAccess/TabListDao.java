/*
 * Declares Room access to TabList_db_bean rows: list or single-row inserts that abort on conflict,
 * a delete of every row, and a read filtered on currentDate. The filter is exact string equality,
 * so the argument must use the same text form as the stored value.
 */
package com.zalvitec.RoomDatabaseAccess;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.zenbemex.TabList_db_bean;

import java.util.List;

@Dao
public interface TabListDao {

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertMultipleListRecord(List<TabList_db_bean> tabList_db_beans);

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertOnlySingleRecord(TabList_db_bean tab_list_db_bean);

    @Query("DELETE FROM TabList_db_bean")
    void deleteTabList();

    @Query("SELECT * FROM TabList_db_bean WHERE currentDate = :currentDate")
    List<TabList_db_bean> fetchTabList(String currentDate);
}

