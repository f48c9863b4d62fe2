/*
 * Declares Room access to stored notifications, grouped by a notificationType string that scopes
 * the deletes and reads.
 */
package com.zalvitec.RoomDatabaseAccess;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.notification.Bean.Notification_db_bean;

import java.util.List;

@Dao
public interface NotificationListDao {

    /**
     * With ABORT, a key clash throws, and because Room wraps each insert call in one transaction,
     * the rest of that batch is undone.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertMultipleRecord(Notification_db_bean... objects_db_bean);

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertMultipleListRecord(List<Notification_db_bean> objects_db_list);

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertOnlySingleRecord(Notification_db_bean object_bean);

    @Query("DELETE FROM Notification_db_bean WHERE notificationType= :notificationType")
    void deleteNotificationListTable(String notificationType);

    @Query("DELETE FROM Notification_db_bean")
    void deleteAllNotificationTable();

    /**
     * A null type matches no row, since equality with NULL is never true in SQL.
     */
    @Query("SELECT * FROM Notification_db_bean WHERE notificationType= :notificationType")
    List<Notification_db_bean> fetchAllNotificationList(String notificationType);
}

