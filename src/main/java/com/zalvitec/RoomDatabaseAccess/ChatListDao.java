/*
 * Room access to Messages rows grouped by uniqueId: insert, delete one group or all rows, and
 * fetch one group.
 */
package com.zalvitec.RoomDatabaseAccess;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.daldevo.Activity.Messages;

import java.util.List;

@Dao
public interface ChatListDao {

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertMultipleListRecord(List<Messages> beanList);

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertOnlySingleRecord(Messages mMessage);

    /**
     * Deletes every row with that uniqueId, while deleteChats clears the whole table.
     */
    @Query("DELETE FROM Messages WHERE uniqueId = :unique_Id")
    void deleteChatList(String unique_Id);

    @Query("DELETE FROM Messages ")
    void deleteChats();

    /**
     * Rows come back in no set order, because the query has no ORDER BY.
     */
    @Query("SELECT * FROM Messages WHERE uniqueId = :emoUser_Id")
    List<Messages> fetchChatList(String emoUser_Id);
}

