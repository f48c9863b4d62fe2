/*
 * Stores and reads Notification_db_bean rows, mapping eight columns to and from the bean's public
 * fields. The constructor prepares an INSERT OR ABORT adapter plus reusable deletes, one by
 * notificationType and one of every row, all sharing one RoomDatabase. Writes run inside a
 * transaction that commits only when the call returns normally, with shared statements released in
 * finally; the one read collects all rows of a given notificationType into a list.
 */
package com.zalvitec.RoomDatabaseAccess;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.notification.Bean.Notification_db_bean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NotificationListDao_Impl implements NotificationListDao {
  /**
   * Database that every statement here uses and on which every transaction begins and ends.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Notification_db_bean> __insertionAdapterOfNotification_db_bean;

  private final SharedSQLiteStatement __preparedStmtOfDeleteNotificationListTable;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllNotificationTable;

  public NotificationListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotification_db_bean = new EntityInsertionAdapter<Notification_db_bean>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a key clash throw instead of replacing the row. nullif(?, 0) turns a slNo
        // of 0 into NULL while other values pass through unchanged: slNo 0 is inserted as NULL,
        // slNo 7 as 7.
        return "INSERT OR ABORT INTO `Notification_db_bean` (`slNo`,`notificationType`,`Id`,`Name`,`Description`,`FilePath`,`FileName`,`ConcernDate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Notification_db_bean value) {
        // slNo is bound as a long even when it is 0, since the nullif in the SQL handles that
        // case. Each string field that follows is bound as NULL when absent.
        stmt.bindLong(1, value.slNo);
        if (value.notificationType == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.notificationType);
        }
        if (value.Id == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.Id);
        }
        if (value.Name == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.Name);
        }
        if (value.Description == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.Description);
        }
        if (value.FilePath == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.FilePath);
        }
        if (value.FileName == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.FileName);
        }
        if (value.ConcernDate == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.ConcernDate);
        }
      }
    };
    // Deletes every row of one notificationType; the type is bound per call.
    this.__preparedStmtOfDeleteNotificationListTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Notification_db_bean WHERE notificationType= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllNotificationTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Notification_db_bean";
        return _query;
      }
    };
  }

  /**
   * Inserts all beans in one transaction; an aborted insert throws before
   * setTransactionSuccessful, so endTransaction rolls back every row of the batch.
   */
  @Override
  public void insertMultipleRecord(final Notification_db_bean... objects_db_bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNotification_db_bean.insert(objects_db_bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * List form with the same all-or-nothing behaviour.
   */
  @Override
  public void insertMultipleListRecord(final List<Notification_db_bean> objects_db_list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNotification_db_bean.insert(objects_db_list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Single insert; a conflict still reaches the caller as an exception after the rollback.
   */
  @Override
  public void insertOnlySingleRecord(final Notification_db_bean object_bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNotification_db_bean.insert(object_bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Clears one notification type. A null type binds NULL, which matches no rows because
   * notificationType = NULL is never true.
   */
  @Override
  public void deleteNotificationListTable(final String notificationType) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNotificationListTable.acquire();
    if (notificationType == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, notificationType);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, in finally, so the shared statement is returned even
      // when the delete fails.
      __preparedStmtOfDeleteNotificationListTable.release(_stmt);
    }
  }

  /**
   * Removes every notification row in one transaction.
   */
  @Override
  public void deleteAllNotificationTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllNotificationTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllNotificationTable.release(_stmt);
    }
  }

  /**
   * Returns all rows for the given type in cursor order, or an empty list when none match; the
   * cursor is closed and the pooled query released in finally.
   */
  @Override
  public List<Notification_db_bean> fetchAllNotificationList(final String notificationType) {
    final String _sql = "SELECT * FROM Notification_db_bean WHERE notificationType= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (notificationType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, notificationType);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved by name once; a missing column throws before any row is read.
      final int _cursorIndexOfSlNo = CursorUtil.getColumnIndexOrThrow(_cursor, "slNo");
      final int _cursorIndexOfNotificationType = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationType");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "FilePath");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "FileName");
      final int _cursorIndexOfConcernDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ConcernDate");
      final List<Notification_db_bean> _result = new ArrayList<Notification_db_bean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Notification_db_bean _item;
        _item = new Notification_db_bean();
        // slNo is read with no null check, while each string field below maps SQL NULL to Java
        // null.
        _item.slNo = _cursor.getInt(_cursorIndexOfSlNo);
        if (_cursor.isNull(_cursorIndexOfNotificationType)) {
          _item.notificationType = null;
        } else {
          _item.notificationType = _cursor.getString(_cursorIndexOfNotificationType);
        }
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.Id = null;
        } else {
          _item.Id = _cursor.getString(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.Name = null;
        } else {
          _item.Name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _item.Description = null;
        } else {
          _item.Description = _cursor.getString(_cursorIndexOfDescription);
        }
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _item.FilePath = null;
        } else {
          _item.FilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _item.FileName = null;
        } else {
          _item.FileName = _cursor.getString(_cursorIndexOfFileName);
        }
        if (_cursor.isNull(_cursorIndexOfConcernDate)) {
          _item.ConcernDate = null;
        } else {
          _item.ConcernDate = _cursor.getString(_cursorIndexOfConcernDate);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are needed, since every column is an int or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
