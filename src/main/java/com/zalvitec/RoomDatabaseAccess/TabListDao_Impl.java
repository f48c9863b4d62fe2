/*
 * Stores and reads rows of the TabList_db_bean table through a RoomDatabase, implementing
 * TabListDao. The constructor builds two reusable pieces: an insertion adapter that maps a bean's
 * thirteen fields onto an INSERT, and a shared DELETE that empties the whole table. Each write
 * method asserts it is not inside a suspending transaction, begins a transaction, runs its
 * statement, marks success and ends the transaction in finally, so an exception rolls the work
 * back. fetchTabList binds one date string, walks the resulting cursor and copies each row back
 * into a new bean.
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

import com.zenbemex.TabList_db_bean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TabListDao_Impl implements TabListDao {
  private final RoomDatabase __db;

  // Holds the INSERT text and the binding logic shared by both insert methods.
  private final EntityInsertionAdapter<TabList_db_bean> __insertionAdapterOfTabList_db_bean;

  // Acquired and released around each delete so one compiled statement is reused instead of
  // rebuilt per call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteTabList;

  public TabListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTabList_db_bean = new EntityInsertionAdapter<TabList_db_bean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores a Slno of 0 as NULL, so an unset key can be supplied by the
        // database, while a Slno of 7 is written as 7. OR ABORT means a constraint conflict, such
        // as a duplicate key, aborts the statement and throws.
        return "INSERT OR ABORT INTO `TabList_db_bean` (`Slno`,`QuestionOfDayId`,`TabName`,`QPID`,`QPName`,`StartDate`,`StartTime`,`EndTime`,`AnswerDisplayTime`,`ExplDisplayTime`,`Active`,`LastChangeDate`,`currentDate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TabList_db_bean value) {
        // Placeholder positions 1 to 13 follow the column order in createQuery, so the two must
        // change together. Int fields are bound directly; every String field is null-checked first
        // because bindString does not accept null.
        stmt.bindLong(1, value.Slno);
        stmt.bindLong(2, value.QuestionOfDayId);
        if (value.TabName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.TabName);
        }
        stmt.bindLong(4, value.QPID);
        if (value.QPName == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.QPName);
        }
        if (value.StartDate == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.StartDate);
        }
        if (value.StartTime == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.StartTime);
        }
        if (value.EndTime == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.EndTime);
        }
        if (value.AnswerDisplayTime == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.AnswerDisplayTime);
        }
        if (value.ExplDisplayTime == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.ExplDisplayTime);
        }
        if (value.Active == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.Active);
        }
        if (value.LastChangeDate == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.LastChangeDate);
        }
        if (value.currentDate == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.currentDate);
        }
      }
    };
    this.__preparedStmtOfDeleteTabList = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TabList_db_bean";
        return _query;
      }
    };
  }

  @Override
  public void insertMultipleListRecord(final List<TabList_db_bean> tabList_db_beans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Passing the list inserts each element with the same statement inside this one transaction,
      // so a failure on any element leaves none of the list stored; an empty list commits nothing.
      __insertionAdapterOfTabList_db_bean.insert(tabList_db_beans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOnlySingleRecord(final TabList_db_bean tab_list_db_bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Wrapped in its own transaction like the list insert, so a constraint failure throws out
      // before setTransactionSuccessful and nothing is kept.
      __insertionAdapterOfTabList_db_bean.insert(tab_list_db_bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTabList() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released after it ends, in
    // finally, so it returns to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTabList.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows is returned by this call but not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTabList.release(_stmt);
    }
  }

  @Override
  public List<TabList_db_bean> fetchTabList(final String currentDate) {
    final String _sql = "SELECT * FROM TabList_db_bean WHERE currentDate = ?";
    // Acquired with one argument slot; it is released in the finally block after the cursor
    // closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null date binds SQL NULL, and since currentDate = NULL is never true, a null argument
    // yields an empty list rather than rows whose date is null.
    if (currentDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentDate);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved once by name before the loop; getColumnIndexOrThrow throws if a
      // column is absent, so a renamed column fails loudly instead of reading the wrong field.
      final int _cursorIndexOfSlno = CursorUtil.getColumnIndexOrThrow(_cursor, "Slno");
      final int _cursorIndexOfQuestionOfDayId = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionOfDayId");
      final int _cursorIndexOfTabName = CursorUtil.getColumnIndexOrThrow(_cursor, "TabName");
      final int _cursorIndexOfQPID = CursorUtil.getColumnIndexOrThrow(_cursor, "QPID");
      final int _cursorIndexOfQPName = CursorUtil.getColumnIndexOrThrow(_cursor, "QPName");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "StartDate");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "StartTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "EndTime");
      final int _cursorIndexOfAnswerDisplayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "AnswerDisplayTime");
      final int _cursorIndexOfExplDisplayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ExplDisplayTime");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "Active");
      final int _cursorIndexOfLastChangeDate = CursorUtil.getColumnIndexOrThrow(_cursor, "LastChangeDate");
      final int _cursorIndexOfCurrentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "currentDate");
      // Sized from the row count; a query with no matches returns an empty list, never null.
      final List<TabList_db_bean> _result = new ArrayList<TabList_db_bean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TabList_db_bean _item;
        _item = new TabList_db_bean();
        // Int columns use getInt, which yields 0 for a stored NULL; String columns are tested with
        // isNull so a NULL stays null in the bean.
        _item.Slno = _cursor.getInt(_cursorIndexOfSlno);
        _item.QuestionOfDayId = _cursor.getInt(_cursorIndexOfQuestionOfDayId);
        if (_cursor.isNull(_cursorIndexOfTabName)) {
          _item.TabName = null;
        } else {
          _item.TabName = _cursor.getString(_cursorIndexOfTabName);
        }
        _item.QPID = _cursor.getInt(_cursorIndexOfQPID);
        if (_cursor.isNull(_cursorIndexOfQPName)) {
          _item.QPName = null;
        } else {
          _item.QPName = _cursor.getString(_cursorIndexOfQPName);
        }
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _item.StartDate = null;
        } else {
          _item.StartDate = _cursor.getString(_cursorIndexOfStartDate);
        }
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _item.StartTime = null;
        } else {
          _item.StartTime = _cursor.getString(_cursorIndexOfStartTime);
        }
        if (_cursor.isNull(_cursorIndexOfEndTime)) {
          _item.EndTime = null;
        } else {
          _item.EndTime = _cursor.getString(_cursorIndexOfEndTime);
        }
        if (_cursor.isNull(_cursorIndexOfAnswerDisplayTime)) {
          _item.AnswerDisplayTime = null;
        } else {
          _item.AnswerDisplayTime = _cursor.getString(_cursorIndexOfAnswerDisplayTime);
        }
        if (_cursor.isNull(_cursorIndexOfExplDisplayTime)) {
          _item.ExplDisplayTime = null;
        } else {
          _item.ExplDisplayTime = _cursor.getString(_cursorIndexOfExplDisplayTime);
        }
        if (_cursor.isNull(_cursorIndexOfActive)) {
          _item.Active = null;
        } else {
          _item.Active = _cursor.getString(_cursorIndexOfActive);
        }
        if (_cursor.isNull(_cursorIndexOfLastChangeDate)) {
          _item.LastChangeDate = null;
        } else {
          _item.LastChangeDate = _cursor.getString(_cursorIndexOfLastChangeDate);
        }
        if (_cursor.isNull(_cursorIndexOfCurrentDate)) {
          _item.currentDate = null;
        } else {
          _item.currentDate = _cursor.getString(_cursorIndexOfCurrentDate);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query happen in finally, so they run even if mapping
      // a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every mapped field is an int or a String, which the cursor and
  // statement handle without converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
