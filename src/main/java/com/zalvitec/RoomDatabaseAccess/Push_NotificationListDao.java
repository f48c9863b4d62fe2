/*
 * Declares Room access to stored push notifications. It covers inserts, a flag update on the rows
 * stamped with a given time, a full delete, and reads of all rows or of one notificationType.
 */
package com.zalvitec.RoomDatabaseAccess;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.notification.Bean.Push_Notification_db_bean;

import java.util.List;

@Dao
public interface Push_NotificationListDao {

    /**
     * Unlike the other two inserts, IGNORE skips a row whose key already exists and carries on, so
     * a repeated row is dropped without an error.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertMultipleRecord(Push_Notification_db_bean... notification_db_bean);

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertMultipleListRecord(List<Push_Notification_db_bean> notification_db_bean);

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertOnlySingleRecord(Push_Notification_db_bean notification_db_bean);

    /**
     * Matches on the stored time value, so every row with exactly that value is updated.
     */
    @Query("UPDATE Push_Notification_db_bean SET IsNew= :isNew WHERE currentTimeMillls= :currentTimemillis")
    void updateNotificationListTable(boolean isNew, long currentTimemillis);

    @Query("DELETE FROM Push_Notification_db_bean")
    void deleteAllNotificationTable();

    @Query("SELECT * FROM Push_Notification_db_bean")
    List<Push_Notification_db_bean> fetchAllNotificationList();

    @Query("SELECT * FROM Push_Notification_db_bean WHERE notificationType= :notificationType")
    List<Push_Notification_db_bean> fetchAllNotificationListById(String notificationType);
}

