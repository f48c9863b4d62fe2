/*
 * Stores, updates, deletes and reads push-notification records through a Room database, with each
 * Push_Notification_db_bean mapped to one row of the Push_Notification_db_bean table. The
 * constructor builds two insert adapters and two reusable update and delete statements once; later
 * calls only bind values and run them. Every write runs in its own transaction, which commits only
 * if the statement finishes without throwing. Every read turns a cursor into a list of beans by
 * looking up columns by name. The insert binders and both read loops share one column order and
 * one field mapping, so a change to the table must be made in each of them.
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

import com.notification.Bean.Push_Notification_db_bean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * All fields are final and set in the constructor, so each call reuses the same adapters and
 * statements for the lifetime of this instance and its database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class Push_NotificationListDao_Impl implements Push_NotificationListDao {
  // The database behind every transaction, query and statement below; the adapters and shared
  // statements are created against it too.
  private final RoomDatabase __db;

  // Insert adapter whose statement silently skips any row that breaks a table constraint; only
  // insertMultipleRecord uses it.
  private final EntityInsertionAdapter<Push_Notification_db_bean> __insertionAdapterOfPush_Notification_db_bean;

  // Insert adapter whose statement throws on a constraint conflict; the list and single inserts
  // use it, so a conflict fails the whole call.
  private final EntityInsertionAdapter<Push_Notification_db_bean> __insertionAdapterOfPush_Notification_db_bean_1;

  // Reusable statement that sets the IsNew flag on the rows picked by their currentTimeMillls
  // value.
  private final SharedSQLiteStatement __preparedStmtOfUpdateNotificationListTable;

  // Reusable statement that empties the table in one step, without reading the rows first.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllNotificationTable;

  public Push_NotificationListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Placeholder n is bound from the n-th column named in the query, so the bind calls below must
    // follow that column order exactly.
    this.__insertionAdapterOfPush_Notification_db_bean = new EntityInsertionAdapter<Push_Notification_db_bean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `Push_Notification_db_bean` (`currentTimeMillls`,`notificationType`,`Id`,`notiId`,`Name`,`Description`,`FilePath`,`FileName`,`ConcernDate`,`IsNew`,`dependId`,`Publishdate`,`viewType`,`effect`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Push_Notification_db_bean value) {
        stmt.bindLong(1, value.currentTimeMillls);
        stmt.bindLong(2, value.notificationType);
        // A null String field is bound with bindNull, so the column stores SQL NULL instead of the
        // bind call getting a null argument.
        if (value.Id == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.Id);
        }
        stmt.bindLong(4, value.notiId);
        if (value.Name == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.Name);
        }
        if (value.Description == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.Description);
        }
        if (value.FilePath == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.FilePath);
        }
        if (value.FileName == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.FileName);
        }
        if (value.ConcernDate == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.ConcernDate);
        }
        final int _tmp;
        // SQLite has no boolean type, so IsNew is stored as 1 for true and 0 for false; the fetch
        // methods read any nonzero value back as true.
        _tmp = value.IsNew ? 1 : 0;
        stmt.bindLong(10, _tmp);
        if (value.dependId == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.dependId);
        }
        if (value.Publishdate == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.Publishdate);
        }
        stmt.bindLong(13, value.viewType);
        if (value.effect == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.effect);
        }
      }
    };
    // Uses the same column list and binding as the adapter above; only the conflict clause
    // differs, so a conflicting row raises an exception instead of being skipped.
    this.__insertionAdapterOfPush_Notification_db_bean_1 = new EntityInsertionAdapter<Push_Notification_db_bean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `Push_Notification_db_bean` (`currentTimeMillls`,`notificationType`,`Id`,`notiId`,`Name`,`Description`,`FilePath`,`FileName`,`ConcernDate`,`IsNew`,`dependId`,`Publishdate`,`viewType`,`effect`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Push_Notification_db_bean value) {
        stmt.bindLong(1, value.currentTimeMillls);
        stmt.bindLong(2, value.notificationType);
        if (value.Id == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.Id);
        }
        stmt.bindLong(4, value.notiId);
        if (value.Name == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.Name);
        }
        if (value.Description == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.Description);
        }
        if (value.FilePath == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.FilePath);
        }
        if (value.FileName == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.FileName);
        }
        if (value.ConcernDate == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.ConcernDate);
        }
        final int _tmp;
        _tmp = value.IsNew ? 1 : 0;
        stmt.bindLong(10, _tmp);
        if (value.dependId == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.dependId);
        }
        if (value.Publishdate == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.Publishdate);
        }
        stmt.bindLong(13, value.viewType);
        if (value.effect == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.effect);
        }
      }
    };
    // A shared statement is compiled once and handed out by acquire; each caller must release it
    // so that the next call can reuse it.
    this.__preparedStmtOfUpdateNotificationListTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The first placeholder takes the flag as 1 or 0 and the second takes the timestamp that
        // selects rows; the update method binds them in that order.
        final String _query = "UPDATE Push_Notification_db_bean SET IsNew= ? WHERE currentTimeMillls= ?";
        return _query;
      }
    };
    // Has no placeholders, so the same compiled statement is reused unchanged on every call.
    this.__preparedStmtOfDeleteAllNotificationTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Push_Notification_db_bean";
        return _query;
      }
    };
  }

  @Override
  public void insertMultipleRecord(Push_Notification_db_bean... notification_db_bean) {
    // Room check made before any blocking work, so this method is not used from inside a
    // suspending transaction.
    __db.assertNotSuspendingTransaction();
    // A single transaction around all the inserts means the rows are committed together instead of
    // one commit per row.
    __db.beginTransaction();
    try {
      // Each bean is inserted in turn; a bean that conflicts with an existing row is dropped and
      // the rest still go in. With no arguments nothing is inserted and the empty transaction
      // commits.
      __insertionAdapterOfPush_Notification_db_bean.insert(notification_db_bean);
      // Reached only if no insert threw; endTransaction then commits, and otherwise rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertMultipleListRecord(List<Push_Notification_db_bean> notification_db_bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // With a list of three beans where the second conflicts, the exception skips
      // setTransactionSuccessful, so endTransaction rolls back the first insert too and none of
      // the three rows is stored.
      __insertionAdapterOfPush_Notification_db_bean_1.insert(notification_db_bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOnlySingleRecord(Push_Notification_db_bean notification_db_bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A conflicting single record throws out of this method and leaves the table unchanged.
      __insertionAdapterOfPush_Notification_db_bean_1.insert(notification_db_bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateNotificationListTable(boolean isNew, long currentTimemillis) {
    __db.assertNotSuspendingTransaction();
    // Acquiring the shared statement before the try means it is released in the finally block
    // below, even if the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateNotificationListTable.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = isNew ? 1 : 0;
    // For isNew false and currentTimemillis 12345, this binds 0 to the first placeholder and 12345
    // to the second, clearing the flag on rows stamped 12345.
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, currentTimemillis);
    __db.beginTransaction();
    try {
      // If no row has that timestamp, nothing changes and no error is raised; the count of
      // affected rows is ignored.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement goes back to the shared slot only after the transaction has ended, whatever
      // its outcome.
      __preparedStmtOfUpdateNotificationListTable.release(_stmt);
    }
  }

  @Override
  public void deleteAllNotificationTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllNotificationTable.acquire();
    __db.beginTransaction();
    try {
      // Removes every row in one statement; on an empty table it changes nothing and still
      // commits.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllNotificationTable.release(_stmt);
    }
  }

  @Override
  public List<Push_Notification_db_bean> fetchAllNotificationList() {
    final String _sql = "SELECT * FROM Push_Notification_db_bean";
    // Pooled query object declared with zero arguments; it must be released after the cursor is
    // closed, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query with no cancellation signal, so the read cannot be stopped once it starts.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved by name once, before the loop. A missing column throws here,
      // before any row is read.
      final int _cursorIndexOfCurrentTimeMillls = CursorUtil.getColumnIndexOrThrow(_cursor, "currentTimeMillls");
      final int _cursorIndexOfNotificationType = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationType");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfNotiId = CursorUtil.getColumnIndexOrThrow(_cursor, "notiId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "FilePath");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "FileName");
      final int _cursorIndexOfConcernDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ConcernDate");
      final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "IsNew");
      final int _cursorIndexOfDependId = CursorUtil.getColumnIndexOrThrow(_cursor, "dependId");
      final int _cursorIndexOfPublishdate = CursorUtil.getColumnIndexOrThrow(_cursor, "Publishdate");
      final int _cursorIndexOfViewType = CursorUtil.getColumnIndexOrThrow(_cursor, "viewType");
      final int _cursorIndexOfEffect = CursorUtil.getColumnIndexOrThrow(_cursor, "effect");
      // The list is presized to the row count; an empty table yields an empty list, never null.
      final List<Push_Notification_db_bean> _result = new ArrayList<Push_Notification_db_bean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Push_Notification_db_bean _item;
        _item = new Push_Notification_db_bean();
        _item.currentTimeMillls = _cursor.getLong(_cursorIndexOfCurrentTimeMillls);
        _item.notificationType = _cursor.getInt(_cursorIndexOfNotificationType);
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.Id = null;
        } else {
          _item.Id = _cursor.getString(_cursorIndexOfId);
        }
        _item.notiId = _cursor.getInt(_cursorIndexOfNotiId);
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
        final int _tmp;
        // Any nonzero value becomes true; for example, a stored 1 gives true and a stored 0 gives
        // false.
        _tmp = _cursor.getInt(_cursorIndexOfIsNew);
        _item.IsNew = _tmp != 0;
        if (_cursor.isNull(_cursorIndexOfDependId)) {
          _item.dependId = null;
        } else {
          _item.dependId = _cursor.getString(_cursorIndexOfDependId);
        }
        if (_cursor.isNull(_cursorIndexOfPublishdate)) {
          _item.Publishdate = null;
        } else {
          _item.Publishdate = _cursor.getString(_cursorIndexOfPublishdate);
        }
        _item.viewType = _cursor.getInt(_cursorIndexOfViewType);
        if (_cursor.isNull(_cursorIndexOfEffect)) {
          _item.effect = null;
        } else {
          _item.effect = _cursor.getString(_cursorIndexOfEffect);
        }
        _result.add(_item);
      }
      // The beans are new objects filled from the cursor, so changing them does not touch the
      // database until they are written back.
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query run even when a column lookup or read
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Push_Notification_db_bean> fetchAllNotificationListById(String notificationType) {
    final String _sql = "SELECT * FROM Push_Notification_db_bean WHERE notificationType= ?";
    // Pooled query object declared with one argument, matching the single placeholder in the WHERE
    // clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds SQL NULL, and a comparison with NULL never matches, so a null type
    // returns an empty list.
    if (notificationType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, notificationType);
    }
    __db.assertNotSuspendingTransaction();
    // Row mapping from here on matches fetchAllNotificationList; only the filtered row set
    // differs.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCurrentTimeMillls = CursorUtil.getColumnIndexOrThrow(_cursor, "currentTimeMillls");
      final int _cursorIndexOfNotificationType = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationType");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfNotiId = CursorUtil.getColumnIndexOrThrow(_cursor, "notiId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "FilePath");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "FileName");
      final int _cursorIndexOfConcernDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ConcernDate");
      final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "IsNew");
      final int _cursorIndexOfDependId = CursorUtil.getColumnIndexOrThrow(_cursor, "dependId");
      final int _cursorIndexOfPublishdate = CursorUtil.getColumnIndexOrThrow(_cursor, "Publishdate");
      final int _cursorIndexOfViewType = CursorUtil.getColumnIndexOrThrow(_cursor, "viewType");
      final int _cursorIndexOfEffect = CursorUtil.getColumnIndexOrThrow(_cursor, "effect");
      final List<Push_Notification_db_bean> _result = new ArrayList<Push_Notification_db_bean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Push_Notification_db_bean _item;
        _item = new Push_Notification_db_bean();
        _item.currentTimeMillls = _cursor.getLong(_cursorIndexOfCurrentTimeMillls);
        _item.notificationType = _cursor.getInt(_cursorIndexOfNotificationType);
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.Id = null;
        } else {
          _item.Id = _cursor.getString(_cursorIndexOfId);
        }
        _item.notiId = _cursor.getInt(_cursorIndexOfNotiId);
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
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsNew);
        _item.IsNew = _tmp != 0;
        if (_cursor.isNull(_cursorIndexOfDependId)) {
          _item.dependId = null;
        } else {
          _item.dependId = _cursor.getString(_cursorIndexOfDependId);
        }
        if (_cursor.isNull(_cursorIndexOfPublishdate)) {
          _item.Publishdate = null;
        } else {
          _item.Publishdate = _cursor.getString(_cursorIndexOfPublishdate);
        }
        _item.viewType = _cursor.getInt(_cursorIndexOfViewType);
        if (_cursor.isNull(_cursorIndexOfEffect)) {
          _item.effect = null;
        } else {
          _item.effect = _cursor.getString(_cursorIndexOfEffect);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list: each field maps directly to an integer or text column, and IsNew is
  // converted inline, so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
