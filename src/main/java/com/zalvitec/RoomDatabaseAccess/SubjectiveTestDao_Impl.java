/*
 * Implements SubjectiveTestDao on Room for SubjectiveTestBean rows: a varargs insert, a delete by
 * test id, a delete of the whole table, and a lookup that returns at most one bean for a test id.
 * Every write first checks that it is not inside a suspending transaction, then runs in its own
 * transaction and commits only if its statement finishes without throwing. The two deletes use
 * shared compiled statements that are acquired on each call and released in finally, while the
 * lookup uses a pooled query that is released after its cursor closes. Apart from slNo, every
 * column is bound and read as a String, with a null check in both directions.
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

import com.obsanix.Bean.SubjectiveTestBean;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class SubjectiveTestDao_Impl implements SubjectiveTestDao {
  /**
   * Database used for every transaction and query below; it is set once in the constructor.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter whose statement names twelve columns; bind fills parameters 1 to 12 in that
   * same order.
   */
  private final EntityInsertionAdapter<SubjectiveTestBean> __insertionAdapterOfSubjectiveTestBean;

  /**
   * Compiled delete statements with one reusable slot each; within a call, every acquire is paired
   * with a release in finally.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteSubjectiveTestByTestId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSubjectiveTestTable;

  public SubjectiveTestDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSubjectiveTestBean = new EntityInsertionAdapter<SubjectiveTestBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) writes a slNo of 0 as NULL and any other value unchanged; with OR ABORT a
        // conflicting row throws rather than being skipped or replaced.
        return "INSERT OR ABORT INTO `SubjectiveTestBean` (`slNo`,`TestId`,`TestPaperId`,`TestName`,`TestScheduleType`,`TestDurationInMinutes`,`MaximumMarks`,`TotalQuestion`,`CreatedOn`,`VideoLink`,`DownloadQuesFile`,`Checkedbyfaculty`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SubjectiveTestBean value) {
        // Only slNo is bound as a number. Fields such as TestDurationInMinutes, MaximumMarks and
        // TotalQuestion are Strings and bound as text, so a duration of "60" is stored as the text
        // 60. A null getter binds NULL.
        stmt.bindLong(1, value.slNo);
        if (value.getTestId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTestId());
        }
        if (value.getTestPaperId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTestPaperId());
        }
        if (value.getTestName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTestName());
        }
        if (value.getTestScheduleType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTestScheduleType());
        }
        if (value.getTestDurationInMinutes() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTestDurationInMinutes());
        }
        if (value.getMaximumMarks() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMaximumMarks());
        }
        if (value.getTotalQuestion() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTotalQuestion());
        }
        if (value.getCreatedOn() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCreatedOn());
        }
        if (value.getVideoLink() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getVideoLink());
        }
        if (value.getDownloadQuesFile() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDownloadQuesFile());
        }
        if (value.getCheckedbyfaculty() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCheckedbyfaculty());
        }
      }
    };
    this.__preparedStmtOfDeleteSubjectiveTestByTestId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite matches column names without regard to case, so testID refers to the TestId
        // column. A null testID binds NULL, and `= NULL` matches no row.
        final String _query = "DELETE FROM SubjectiveTestBean WHERE testID= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSubjectiveTestTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SubjectiveTestBean";
        return _query;
      }
    };
  }

  @Override
  public void insertMultipleRecord(final SubjectiveTestBean... bean) {
    // Room throws here if the caller is inside a suspending transaction, because the insert blocks
    // the current thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole array is inserted in one transaction: if one bean aborts, endTransaction rolls
      // back every bean from this call.
      __insertionAdapterOfSubjectiveTestBean.insert(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSubjectiveTestByTestId(final String testID) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction opens, then released in finally
    // after it ends, even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSubjectiveTestByTestId.acquire();
    int _argIndex = 1;
    if (testID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, testID);
    }
    __db.beginTransaction();
    try {
      // Removes every row with this test id, however many match; zero matches is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSubjectiveTestByTestId.release(_stmt);
    }
  }

  @Override
  public void deleteSubjectiveTestTable() {
    __db.assertNotSuspendingTransaction();
    // Same acquire, execute and release order as deleteSubjectiveTestByTestId, with nothing to
    // bind.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSubjectiveTestTable.acquire();
    __db.beginTransaction();
    try {
      // No WHERE clause, so the SubjectiveTestBean table is emptied.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSubjectiveTestTable.release(_stmt);
    }
  }

  @Override
  public SubjectiveTestBean fetchSubjectiveTest(final String testID) {
    final String _sql = "SELECT * FROM SubjectiveTestBean WHERE testID= ?";
    // Pooled query with a single placeholder, bound below and released only after the cursor is
    // closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (testID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, testID);
    }
    __db.assertNotSuspendingTransaction();
    // false reads the cursor directly instead of copying it, and null means no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name before any row is read; a renamed or missing column throws
      // here.
      final int _cursorIndexOfSlNo = CursorUtil.getColumnIndexOrThrow(_cursor, "slNo");
      final int _cursorIndexOfTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "TestId");
      final int _cursorIndexOfTestPaperId = CursorUtil.getColumnIndexOrThrow(_cursor, "TestPaperId");
      final int _cursorIndexOfTestName = CursorUtil.getColumnIndexOrThrow(_cursor, "TestName");
      final int _cursorIndexOfTestScheduleType = CursorUtil.getColumnIndexOrThrow(_cursor, "TestScheduleType");
      final int _cursorIndexOfTestDurationInMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "TestDurationInMinutes");
      final int _cursorIndexOfMaximumMarks = CursorUtil.getColumnIndexOrThrow(_cursor, "MaximumMarks");
      final int _cursorIndexOfTotalQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalQuestion");
      final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedOn");
      final int _cursorIndexOfVideoLink = CursorUtil.getColumnIndexOrThrow(_cursor, "VideoLink");
      final int _cursorIndexOfDownloadQuesFile = CursorUtil.getColumnIndexOrThrow(_cursor, "DownloadQuesFile");
      final int _cursorIndexOfCheckedbyfaculty = CursorUtil.getColumnIndexOrThrow(_cursor, "Checkedbyfaculty");
      final SubjectiveTestBean _result;
      // Only the first row is mapped. If several rows share the test id, the query has no ORDER
      // BY, so which one comes first is not fixed. When no row matches, moveToFirst is false and
      // the method returns null, which callers must check.
      if(_cursor.moveToFirst()) {
        _result = new SubjectiveTestBean();
        // slNo is set on the field directly; each other column goes through its setter and stays
        // null where the stored value is NULL.
        _result.slNo = _cursor.getInt(_cursorIndexOfSlNo);
        final String _tmpTestId;
        if (_cursor.isNull(_cursorIndexOfTestId)) {
          _tmpTestId = null;
        } else {
          _tmpTestId = _cursor.getString(_cursorIndexOfTestId);
        }
        _result.setTestId(_tmpTestId);
        final String _tmpTestPaperId;
        if (_cursor.isNull(_cursorIndexOfTestPaperId)) {
          _tmpTestPaperId = null;
        } else {
          _tmpTestPaperId = _cursor.getString(_cursorIndexOfTestPaperId);
        }
        _result.setTestPaperId(_tmpTestPaperId);
        final String _tmpTestName;
        if (_cursor.isNull(_cursorIndexOfTestName)) {
          _tmpTestName = null;
        } else {
          _tmpTestName = _cursor.getString(_cursorIndexOfTestName);
        }
        _result.setTestName(_tmpTestName);
        final String _tmpTestScheduleType;
        if (_cursor.isNull(_cursorIndexOfTestScheduleType)) {
          _tmpTestScheduleType = null;
        } else {
          _tmpTestScheduleType = _cursor.getString(_cursorIndexOfTestScheduleType);
        }
        _result.setTestScheduleType(_tmpTestScheduleType);
        final String _tmpTestDurationInMinutes;
        if (_cursor.isNull(_cursorIndexOfTestDurationInMinutes)) {
          _tmpTestDurationInMinutes = null;
        } else {
          _tmpTestDurationInMinutes = _cursor.getString(_cursorIndexOfTestDurationInMinutes);
        }
        _result.setTestDurationInMinutes(_tmpTestDurationInMinutes);
        final String _tmpMaximumMarks;
        if (_cursor.isNull(_cursorIndexOfMaximumMarks)) {
          _tmpMaximumMarks = null;
        } else {
          _tmpMaximumMarks = _cursor.getString(_cursorIndexOfMaximumMarks);
        }
        _result.setMaximumMarks(_tmpMaximumMarks);
        final String _tmpTotalQuestion;
        if (_cursor.isNull(_cursorIndexOfTotalQuestion)) {
          _tmpTotalQuestion = null;
        } else {
          _tmpTotalQuestion = _cursor.getString(_cursorIndexOfTotalQuestion);
        }
        _result.setTotalQuestion(_tmpTotalQuestion);
        final String _tmpCreatedOn;
        if (_cursor.isNull(_cursorIndexOfCreatedOn)) {
          _tmpCreatedOn = null;
        } else {
          _tmpCreatedOn = _cursor.getString(_cursorIndexOfCreatedOn);
        }
        _result.setCreatedOn(_tmpCreatedOn);
        final String _tmpVideoLink;
        if (_cursor.isNull(_cursorIndexOfVideoLink)) {
          _tmpVideoLink = null;
        } else {
          _tmpVideoLink = _cursor.getString(_cursorIndexOfVideoLink);
        }
        _result.setVideoLink(_tmpVideoLink);
        final String _tmpDownloadQuesFile;
        if (_cursor.isNull(_cursorIndexOfDownloadQuesFile)) {
          _tmpDownloadQuesFile = null;
        } else {
          _tmpDownloadQuesFile = _cursor.getString(_cursorIndexOfDownloadQuesFile);
        }
        _result.setDownloadQuesFile(_tmpDownloadQuesFile);
        final String _tmpCheckedbyfaculty;
        if (_cursor.isNull(_cursorIndexOfCheckedbyfaculty)) {
          _tmpCheckedbyfaculty = null;
        } else {
          _tmpCheckedbyfaculty = _cursor.getString(_cursorIndexOfCheckedbyfaculty);
        }
        _result.setCheckedbyfaculty(_tmpCheckedbyfaculty);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor before releasing the query holds on every path, including a throw while
      // mapping.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because all columns map to int or String values, so no type converter is
   * required.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
