/*
 * Persists and reads Schedulemodel rows in a Room database. An insertion adapter binds the twelve
 * fields of each object into one INSERT statement, and three insert methods run that adapter
 * inside a transaction. A shared DELETE statement empties the table, and fetchList maps every row
 * of a SELECT back into new objects. The adapter and the delete statement are built once in the
 * constructor and reused across calls. Each write runs between beginTransaction and
 * endTransaction, so a failure partway through a batch keeps none of that batch.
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

import com.zalvitec.Bean.Schedulemodel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class ScheduleDao_Impl implements ScheduleDao {
  private final RoomDatabase __db;

  /**
   * Holds the INSERT text and the field-to-parameter binding for Schedulemodel, and runs the
   * statement once per object passed to insert.
   */
  private final EntityInsertionAdapter<Schedulemodel> __insertionAdapterOfSchedulemodel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTable;

  public ScheduleDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSchedulemodel = new EntityInsertionAdapter<Schedulemodel>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a slNo of 0 into SQL NULL and leaves any other value as it is, so 5
        // is stored as 5. OR ABORT makes a constraint conflict throw instead of skipping or
        // replacing the row.
        return "INSERT OR ABORT INTO `Schedulemodel` (`slNo`,`status`,`name`,`Location`,`LastNode`,`StartTimeOnly`,`EndTimeOnly`,`AttendanceStatus`,`FacultyName`,`FacultyImagePath`,`TimeTableDate`,`Id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Schedulemodel value) {
        // Parameter positions follow the column list in createQuery, so adding or reordering a
        // column means changing both places together.
        stmt.bindLong(1, value.slNo);
        // Each nullable string field is bound as SQL NULL when it is null, which is how fetchList
        // reads it back as null.
        if (value.status == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.status);
        }
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        if (value.Location == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.Location);
        }
        if (value.LastNode == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.LastNode);
        }
        if (value.StartTimeOnly == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.StartTimeOnly);
        }
        if (value.EndTimeOnly == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.EndTimeOnly);
        }
        if (value.AttendanceStatus == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.AttendanceStatus);
        }
        if (value.FacultyName == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.FacultyName);
        }
        if (value.FacultyImagePath == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.FacultyImagePath);
        }
        if (value.TimeTableDate == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.TimeTableDate);
        }
        // Id is not wrapped in nullif, so an Id of 0 is stored as 0 rather than as NULL.
        stmt.bindLong(12, value.Id);
      }
    };
    // Compiled once and handed out through acquire and release, so repeated deletes reuse the same
    // prepared statement.
    this.__preparedStmtOfDeleteTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Schedulemodel";
        return _query;
      }
    };
  }

  @Override
  public void insertMultipleRecord(final Schedulemodel... schedulemodel) {
    // Room rejects the call when it runs inside a coroutine transaction that can suspend, because
    // a blocking transaction started here would conflict with it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts the varargs array element by element in the same transaction; an empty array
      // inserts nothing and commits an empty transaction.
      __insertionAdapterOfSchedulemodel.insert(schedulemodel);
      // Reached only if every insert succeeded; if any insert throws, endTransaction in the
      // finally block rolls back the rows already inserted.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertMultipleListRecord(final List<Schedulemodel> schedulemodel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A conflict on the third of five list items throws here, and the first two inserts are
      // rolled back with it.
      __insertionAdapterOfSchedulemodel.insert(schedulemodel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOnlySingleRecord(final Schedulemodel schedulemodel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSchedulemodel.insert(schedulemodel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTable() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released in the finally block,
    // so it goes back to the pool even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTable.acquire();
    __db.beginTransaction();
    try {
      // Removes every row in the table; the count of deleted rows is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTable.release(_stmt);
    }
  }

  @Override
  public List<Schedulemodel> fetchList() {
    final String _sql = "SELECT * FROM Schedulemodel";
    // Takes a pooled query with zero bind arguments; it must be released after the cursor is done,
    // which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null means the query cannot be
    // cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before the loop, so the order of columns in
      // the table does not matter; a missing column throws at this point.
      final int _cursorIndexOfSlNo = CursorUtil.getColumnIndexOrThrow(_cursor, "slNo");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "Location");
      final int _cursorIndexOfLastNode = CursorUtil.getColumnIndexOrThrow(_cursor, "LastNode");
      final int _cursorIndexOfStartTimeOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "StartTimeOnly");
      final int _cursorIndexOfEndTimeOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "EndTimeOnly");
      final int _cursorIndexOfAttendanceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "AttendanceStatus");
      final int _cursorIndexOfFacultyName = CursorUtil.getColumnIndexOrThrow(_cursor, "FacultyName");
      final int _cursorIndexOfFacultyImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "FacultyImagePath");
      final int _cursorIndexOfTimeTableDate = CursorUtil.getColumnIndexOrThrow(_cursor, "TimeTableDate");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      // The list is presized from the row count; an empty table returns an empty list, never null.
      final List<Schedulemodel> _result = new ArrayList<Schedulemodel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Schedulemodel _item;
        _item = new Schedulemodel();
        _item.slNo = _cursor.getInt(_cursorIndexOfSlNo);
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _item.status = null;
        } else {
          _item.status = _cursor.getString(_cursorIndexOfStatus);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _item.Location = null;
        } else {
          _item.Location = _cursor.getString(_cursorIndexOfLocation);
        }
        if (_cursor.isNull(_cursorIndexOfLastNode)) {
          _item.LastNode = null;
        } else {
          _item.LastNode = _cursor.getString(_cursorIndexOfLastNode);
        }
        if (_cursor.isNull(_cursorIndexOfStartTimeOnly)) {
          _item.StartTimeOnly = null;
        } else {
          _item.StartTimeOnly = _cursor.getString(_cursorIndexOfStartTimeOnly);
        }
        if (_cursor.isNull(_cursorIndexOfEndTimeOnly)) {
          _item.EndTimeOnly = null;
        } else {
          _item.EndTimeOnly = _cursor.getString(_cursorIndexOfEndTimeOnly);
        }
        if (_cursor.isNull(_cursorIndexOfAttendanceStatus)) {
          _item.AttendanceStatus = null;
        } else {
          _item.AttendanceStatus = _cursor.getString(_cursorIndexOfAttendanceStatus);
        }
        if (_cursor.isNull(_cursorIndexOfFacultyName)) {
          _item.FacultyName = null;
        } else {
          _item.FacultyName = _cursor.getString(_cursorIndexOfFacultyName);
        }
        if (_cursor.isNull(_cursorIndexOfFacultyImagePath)) {
          _item.FacultyImagePath = null;
        } else {
          _item.FacultyImagePath = _cursor.getString(_cursorIndexOfFacultyImagePath);
        }
        if (_cursor.isNull(_cursorIndexOfTimeTableDate)) {
          _item.TimeTableDate = null;
        } else {
          _item.TimeTableDate = _cursor.getString(_cursorIndexOfTimeTableDate);
        }
        _item.Id = _cursor.getInt(_cursorIndexOfId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query object returns to the pool, on success and on error
      // alike.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns no type converters, because every column maps directly to a string or an integer
   * field.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
