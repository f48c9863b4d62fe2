/*
 * Implements TestStatusDao against a RoomDatabase. The constructor builds one insertion adapter
 * and four shared statements. Each method binds its arguments and runs the statement, and each
 * write runs inside a transaction. A write commits only when setTransactionSuccessful is reached,
 * so a thrown SQL error leaves the table unchanged. Reads bind a pooled query, walk the cursor and
 * copy its columns into TestStatusBean fields, all on the calling thread.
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

import com.quariDor.TestStatusBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TestStatusDao_Impl implements TestStatusDao {
  private final RoomDatabase __db;

  // Turns a TestStatusBean into one INSERT; the statement is compiled once and rebound on each
  // insert.
  private final EntityInsertionAdapter<TestStatusBean> __insertionAdapterOfTestStatusBean;

  // Each SharedSQLiteStatement keeps one compiled statement for reuse; each acquire must be
  // matched by a release, which every method here does in its finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteTestStatuseByTestId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateTestProgressStatus;

  private final SharedSQLiteStatement __preparedStmtOfUpdateTestindexStatus;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllTestStatus;

  public TestStatusDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTestStatusBean = new EntityInsertionAdapter<TestStatusBean>(__db) {
      @Override
      public String createQuery() {
        // An slNo of 0 reaches the table as NULL through nullif, and any other value is stored as
        // given; OR ABORT makes a constraint conflict throw.
        return "INSERT OR ABORT INTO `TestStatusBean` (`slNo`,`testId`,`testStatus`,`lastQuestionIndex`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TestStatusBean value) {
        // Indexes 1 to 4 follow the column order in the INSERT text, so changing one side means
        // changing the other.
        stmt.bindLong(1, value.slNo);
        stmt.bindLong(2, value.testId);
        stmt.bindLong(3, value.testStatus);
        stmt.bindLong(4, value.lastQuestionIndex);
      }
    };
    this.__preparedStmtOfDeleteTestStatuseByTestId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TestStatusBean WHERE testId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTestProgressStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE TestStatusBean SET testStatus = ? WHERE testId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTestindexStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE TestStatusBean SET lastQuestionIndex = ? WHERE testId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllTestStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TestStatusBean";
        return _query;
      }
    };
  }

  @Override
  public void insertOnlySingleRecord(final TestStatusBean testStatusBean) {
    // Throws when called from inside a suspending Room transaction, because blocking calls like
    // these are not allowed there.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTestStatusBean.insert(testStatusBean);
      // Without this mark, endTransaction rolls back, which is what happens when insert throws.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTestStatuseByTestId(final int testId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTestStatuseByTestId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, testId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, so the compiled statement goes back to the share even when
      // the delete throws.
      __preparedStmtOfDeleteTestStatuseByTestId.release(_stmt);
    }
  }

  @Override
  public void updateTestProgressStatus(final int testId, final int status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTestProgressStatus.acquire();
    int _argIndex = 1;
    // status takes index 1 because the SET placeholder comes before the WHERE one; swapping them
    // would write the test id into testStatus.
    _stmt.bindLong(_argIndex, status);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, testId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateTestProgressStatus.release(_stmt);
    }
  }

  @Override
  public void updateTestindexStatus(final int testId, final int lastQuestionIndex) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTestindexStatus.acquire();
    int _argIndex = 1;
    // Same order as above: the new index first and testId second. Every row with this testId is
    // updated, and no row is created if none exists.
    _stmt.bindLong(_argIndex, lastQuestionIndex);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, testId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateTestindexStatus.release(_stmt);
    }
  }

  @Override
  public void deleteAllTestStatus() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllTestStatus.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllTestStatus.release(_stmt);
    }
  }

  @Override
  public int fetchTestQuesIndex(final int testId) {
    final String _sql = "SELECT lastQuestionIndex FROM TestStatusBean WHERE testId = ?";
    // Takes a pooled query sized for one argument; the release in the finally block returns it to
    // the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, testId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // With no matching row the result is 0, the same as a stored index of 0; if several rows
      // share the testId, only the first row the cursor yields counts.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TestStatusBean> fetchTestStatus() {
    final String _sql = "SELECT * FROM TestStatusBean";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so the column order of SELECT * does not matter; a missing
      // column throws IllegalArgumentException.
      final int _cursorIndexOfSlNo = CursorUtil.getColumnIndexOrThrow(_cursor, "slNo");
      final int _cursorIndexOfTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "testId");
      final int _cursorIndexOfTestStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "testStatus");
      final int _cursorIndexOfLastQuestionIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "lastQuestionIndex");
      // Sized to the row count; an empty table gives an empty list, never null.
      final List<TestStatusBean> _result = new ArrayList<TestStatusBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TestStatusBean _item;
        _item = new TestStatusBean();
        _item.slNo = _cursor.getInt(_cursorIndexOfSlNo);
        _item.testId = _cursor.getInt(_cursorIndexOfTestId);
        _item.testStatus = _cursor.getInt(_cursorIndexOfTestStatus);
        _item.lastQuestionIndex = _cursor.getInt(_cursorIndexOfLastQuestionIndex);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The entity needs no type converters, so the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
