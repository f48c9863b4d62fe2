/*
 * Implements TestSectionDao against a RoomDatabase by binding SQL parameters and mapping cursor
 * rows to TestSectionBean objects. Each write takes a reusable compiled statement, binds its
 * arguments and runs inside a transaction that commits only once setTransactionSuccessful is
 * reached. The finally block then ends the transaction and hands the statement back. The read
 * borrows a pooled RoomSQLiteQuery, resolves column indexes once and copies each row into a list.
 * Every method first asserts it is not inside a suspending transaction.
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

import com.velvoto.Bean.TestSectionBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TestSectionDao_Impl implements TestSectionDao {
  // The database that every statement and query in this class runs against.
  private final RoomDatabase __db;

  // Builds and binds the INSERT for one TestSectionBean; inserting a list reuses the same
  // statement for each element.
  private final EntityInsertionAdapter<TestSectionBean> __insertionAdapterOfTestSectionBean;

  // Each SharedSQLiteStatement compiles its SQL once and hands it out through acquire; the caller
  // must release it afterwards so the next call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteSectionTable;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSectionByTestId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateQuestionCount;

  public TestSectionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTestSectionBean = new EntityInsertionAdapter<TestSectionBean>(__db) {
      @Override
      public String createQuery() {
        // Columns appear in the same order as bind indexes 1 to 8 below. nullif(?, 0) stores NULL
        // when slNo is 0 and the number itself otherwise, e.g. 0 gives NULL and 12 gives 12.
        return "INSERT OR ABORT INTO `TestSectionBean` (`slNo`,`testId`,`languageId`,`ID`,`Instruction`,`SecTimeInMin`,`Name`,`questionCount`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TestSectionBean value) {
        // slNo, languageId and questionCount are bound as numbers with no null check; each string
        // field maps a Java null to SQL NULL.
        stmt.bindLong(1, value.slNo);
        if (value.testId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.testId);
        }
        stmt.bindLong(3, value.languageId);
        if (value.ID == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.ID);
        }
        if (value.Instruction == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.Instruction);
        }
        if (value.SecTimeInMin == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.SecTimeInMin);
        }
        if (value.Name == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.Name);
        }
        stmt.bindLong(8, value.questionCount);
      }
    };
    this.__preparedStmtOfDeleteSectionTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TestSectionBean";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSectionByTestId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TestSectionBean WHERE testId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateQuestionCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE TestSectionBean SET questionCount = ? WHERE testId = ? AND ID = ?";
        return _query;
      }
    };
  }

  @Override
  public void deleteSectionTable() {
    // Throws if called from within a suspending Room transaction, before any statement is taken.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSectionTable.acquire();
    // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction rolls
    // the delete back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, so the shared statement is returned even when the delete
      // failed.
      __preparedStmtOfDeleteSectionTable.release(_stmt);
    }
  }

  @Override
  public void insertMultipleListRecord(final List<TestSectionBean> testSectionBeans) {
    __db.assertNotSuspendingTransaction();
    // The whole list goes in one transaction. With INSERT OR ABORT a conflicting row throws,
    // setTransactionSuccessful is never reached, and rows already inserted from the same list are
    // rolled back too. An empty list commits with no changes.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTestSectionBean.insert(testSectionBeans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSectionByTestId(final String testId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSectionByTestId.acquire();
    int _argIndex = 1;
    // A null testId binds SQL NULL, and testId = NULL is never true, so nothing is deleted.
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
      __preparedStmtOfDeleteSectionByTestId.release(_stmt);
    }
  }

  @Override
  public void updateQuestionCount(final int questionCount, final String testId, final String sectionId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateQuestionCount.acquire();
    // Indexes follow the placeholder order in the UPDATE: 1 is the new questionCount, while 2 and
    // 3 are the WHERE values.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, questionCount);
    _argIndex = 2;
    // A null testId or sectionId makes the WHERE clause match no row, so nothing changes.
    if (testId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, testId);
    }
    _argIndex = 3;
    if (sectionId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sectionId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateQuestionCount.release(_stmt);
    }
  }

  @Override
  public List<TestSectionBean> fetchAllSections(final String testId) {
    final String _sql = "SELECT * FROM TestSectionBean WHERE testId = ?";
    // Borrows a pooled query object sized for one argument; it goes back to the pool in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (testId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, testId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once, before the loop; a missing column throws here
      // instead of reading the wrong data.
      final int _cursorIndexOfSlNo = CursorUtil.getColumnIndexOrThrow(_cursor, "slNo");
      final int _cursorIndexOfTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "testId");
      final int _cursorIndexOfLanguageId = CursorUtil.getColumnIndexOrThrow(_cursor, "languageId");
      final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfInstruction = CursorUtil.getColumnIndexOrThrow(_cursor, "Instruction");
      final int _cursorIndexOfSecTimeInMin = CursorUtil.getColumnIndexOrThrow(_cursor, "SecTimeInMin");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfQuestionCount = CursorUtil.getColumnIndexOrThrow(_cursor, "questionCount");
      // Sized from the row count; when no row matches, the loop never runs and an empty list, not
      // null, is returned.
      final List<TestSectionBean> _result = new ArrayList<TestSectionBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TestSectionBean _item;
        _item = new TestSectionBean();
        _item.slNo = _cursor.getInt(_cursorIndexOfSlNo);
        if (_cursor.isNull(_cursorIndexOfTestId)) {
          _item.testId = null;
        } else {
          _item.testId = _cursor.getString(_cursorIndexOfTestId);
        }
        _item.languageId = _cursor.getInt(_cursorIndexOfLanguageId);
        if (_cursor.isNull(_cursorIndexOfID)) {
          _item.ID = null;
        } else {
          _item.ID = _cursor.getString(_cursorIndexOfID);
        }
        if (_cursor.isNull(_cursorIndexOfInstruction)) {
          _item.Instruction = null;
        } else {
          _item.Instruction = _cursor.getString(_cursorIndexOfInstruction);
        }
        if (_cursor.isNull(_cursorIndexOfSecTimeInMin)) {
          _item.SecTimeInMin = null;
        } else {
          _item.SecTimeInMin = _cursor.getString(_cursorIndexOfSecTimeInMin);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.Name = null;
        } else {
          _item.Name = _cursor.getString(_cursorIndexOfName);
        }
        _item.questionCount = _cursor.getInt(_cursorIndexOfQuestionCount);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every TestSectionBean column is read as an int or a String, so
  // no type converter is needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
