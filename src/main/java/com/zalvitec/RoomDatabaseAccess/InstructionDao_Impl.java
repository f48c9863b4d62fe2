/*
 * Implements InstructionDao against the TestInstructionBean table on a RoomDatabase. Each write
 * runs in its own transaction and releases its statement in finally. The read binds one test id
 * into a pooled query and maps each cursor row to a new TestInstructionBean. The three boolean
 * fields are stored as integers: written as 1 or 0, and read back as true for any non-zero value.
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

import com.velvoto.Bean.TestInstructionBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class InstructionDao_Impl implements InstructionDao {
  private final RoomDatabase __db;

  // Binds nine placeholders per bean and is reused for each item of a list insert.
  private final EntityInsertionAdapter<TestInstructionBean> __insertionAdapterOfTestInstructionBean;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTestInstructionTable;

  private final SharedSQLiteStatement __preparedStmtOfDeleteInstructionByTestId;

  public InstructionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTestInstructionBean = new EntityInsertionAdapter<TestInstructionBean>(__db) {
      @Override
      public String createQuery() {
        // nullif sends a slNo of 0 as NULL, so an unsaved bean at 0 is inserted with NULL there.
        // OR ABORT throws on a constraint conflict.
        return "INSERT OR ABORT INTO `TestInstructionBean` (`slNo`,`TestId`,`TestName`,`EnableSecTime`,`TestDurationInMinutes`,`Edited`,`Instruction`,`TestVersion`,`IsTimerEnableInBg`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TestInstructionBean value) {
        stmt.bindLong(1, value.slNo);
        if (value.TestId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.TestId);
        }
        if (value.TestName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.TestName);
        }
        // SQLite has no boolean type, so true is stored as 1 and false as 0; Edited and
        // IsTimerEnableInBg follow the same rule below.
        final int _tmp = value.EnableSecTime ? 1 : 0;
        stmt.bindLong(4, _tmp);
        // Int fields bind directly, with no null check.
        stmt.bindLong(5, value.TestDurationInMinutes);
        final int _tmp_1 = value.Edited ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        if (value.Instruction == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.Instruction);
        }
        stmt.bindLong(8, value.TestVersion);
        final int _tmp_2 = value.IsTimerEnableInBg ? 1 : 0;
        stmt.bindLong(9, _tmp_2);
      }
    };
    this.__preparedStmtOfDeleteTestInstructionTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TestInstructionBean";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteInstructionByTestId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TestInstructionBean WHERE TestId = ?";
        return _query;
      }
    };
  }

  @Override
  public void deleteTestInstructionTable() {
    __db.assertNotSuspendingTransaction();
    // Clears instructions for every test. The statement is released in finally after
    // endTransaction, whether or not the delete succeeds.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTestInstructionTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTestInstructionTable.release(_stmt);
    }
  }

  @Override
  public void insertMultipleListRecord(final List<TestInstructionBean> testInstructionBeans) {
    // The adapter inserts each bean in list order, all within this transaction. If, say, the third
    // bean hits a conflict, the first two are rolled back as well. An empty list commits without
    // inserting anything.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTestInstructionBean.insert(testInstructionBeans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteInstructionByTestId(final String testId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteInstructionByTestId.acquire();
    int _argIndex = 1;
    // A null testId binds NULL, which TestId = NULL never matches, so nothing is deleted.
    if (testId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, testId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteInstructionByTestId.release(_stmt);
    }
  }

  @Override
  public List<TestInstructionBean> fetchInstruction(final String testId) {
    final String _sql = "SELECT * FROM TestInstructionBean WHERE TestId = ?";
    // Pooled query with one argument slot, returned to the pool in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (testId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, testId);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor is not copied, and each column lookup below throws if its name is absent.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSlNo = CursorUtil.getColumnIndexOrThrow(_cursor, "slNo");
      final int _cursorIndexOfTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "TestId");
      final int _cursorIndexOfTestName = CursorUtil.getColumnIndexOrThrow(_cursor, "TestName");
      final int _cursorIndexOfEnableSecTime = CursorUtil.getColumnIndexOrThrow(_cursor, "EnableSecTime");
      final int _cursorIndexOfTestDurationInMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "TestDurationInMinutes");
      final int _cursorIndexOfEdited = CursorUtil.getColumnIndexOrThrow(_cursor, "Edited");
      final int _cursorIndexOfInstruction = CursorUtil.getColumnIndexOrThrow(_cursor, "Instruction");
      final int _cursorIndexOfTestVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "TestVersion");
      final int _cursorIndexOfIsTimerEnableInBg = CursorUtil.getColumnIndexOrThrow(_cursor, "IsTimerEnableInBg");
      final List<TestInstructionBean> _result = new ArrayList<TestInstructionBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TestInstructionBean _item;
        _item = new TestInstructionBean();
        _item.slNo = _cursor.getInt(_cursorIndexOfSlNo);
        if (_cursor.isNull(_cursorIndexOfTestId)) {
          _item.TestId = null;
        } else {
          _item.TestId = _cursor.getString(_cursorIndexOfTestId);
        }
        if (_cursor.isNull(_cursorIndexOfTestName)) {
          _item.TestName = null;
        } else {
          _item.TestName = _cursor.getString(_cursorIndexOfTestName);
        }
        final int _tmp;
        // Any non-zero integer reads back as true, so 2 becomes true and 0 becomes false; the
        // other two flags use the same rule.
        _tmp = _cursor.getInt(_cursorIndexOfEnableSecTime);
        _item.EnableSecTime = _tmp != 0;
        _item.TestDurationInMinutes = _cursor.getInt(_cursorIndexOfTestDurationInMinutes);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEdited);
        _item.Edited = _tmp_1 != 0;
        if (_cursor.isNull(_cursorIndexOfInstruction)) {
          _item.Instruction = null;
        } else {
          _item.Instruction = _cursor.getString(_cursorIndexOfInstruction);
        }
        _item.TestVersion = _cursor.getInt(_cursorIndexOfTestVersion);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsTimerEnableInBg);
        _item.IsTimerEnableInBg = _tmp_2 != 0;
        _result.add(_item);
      }
      // Returns an empty list, not null, when no row has this test id.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed for these columns.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
