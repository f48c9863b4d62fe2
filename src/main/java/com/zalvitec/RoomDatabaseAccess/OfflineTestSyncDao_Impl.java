/*
 * Stores, removes and lists OfflineTestModal rows in a Room database through the
 * OfflineTestSyncDao interface. The constructor builds one insert adapter and one reusable delete
 * statement on the database it is given, and the three DAO methods then run against that same
 * database. Each write runs in its own transaction, which is committed only if the statement
 * returns normally. The read maps every column of the table back into new OfflineTestModal
 * objects.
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

import com.velvoto.util.OfflineTestModal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class OfflineTestSyncDao_Impl implements OfflineTestSyncDao {
  /**
   * Database handed in by the caller; every statement, query and transaction below runs on it.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT and binds one OfflineTestModal per row, mapping each field to its placeholder
   * by position.
   */
  private final EntityInsertionAdapter<OfflineTestModal> __insertionAdapterOfOfflineTestModal;

  /**
   * Reusable compiled DELETE keyed by testId; every acquire must be paired with a release so the
   * statement can be handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteOfflineTestData;

  public OfflineTestSyncDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOfflineTestModal = new EntityInsertionAdapter<OfflineTestModal>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR ABORT makes a conflicting row, such as a duplicate key, fail with an exception
        // rather than replace or skip it. nullif(?, 0) turns a slNo of 0 into NULL, so an object
        // whose slNo is still 0 never stores a literal 0.
        return "INSERT OR ABORT INTO `OfflineTestModal` (`slNo`,`testId`,`finaloptionid`,`studentId`,`duration`,`secondsperquestion`,`partnerid`,`isTestSubmit`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OfflineTestModal value) {
        // slNo is a primitive, so it is always bound; its 0 case is handled by nullif in the SQL.
        stmt.bindLong(1, value.slNo);
        // Each nullable String field binds SQL NULL when null, because bindString does not take
        // null; positions 2 to 8 follow the column list in the INSERT.
        if (value.testId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.testId);
        }
        if (value.finaloptionid == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.finaloptionid);
        }
        if (value.studentId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.studentId);
        }
        if (value.duration == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.duration);
        }
        if (value.secondsperquestion == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.secondsperquestion);
        }
        if (value.partnerid == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.partnerid);
        }
        if (value.isTestSubmit == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.isTestSubmit);
        }
      }
    };
    this.__preparedStmtOfDeleteOfflineTestData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM OfflineTestModal WHERE testId= ?";
        return _query;
      }
    };
  }

  @Override
  public void insertOnlySingleRecord(OfflineTestModal offlineTestModal) {
    // Rejects a call made inside a suspending transaction before any work starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOfflineTestModal.insert(offlineTestModal);
      // Reached only if the insert returns normally; if it throws, endTransaction in the finally
      // rolls the row back and the exception propagates.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteOfflineTestData(String testId) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement; the binding below overwrites whatever the previous use
    // left.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOfflineTestData.acquire();
    int _argIndex = 1;
    // A null testId binds NULL, and because testId = NULL is never true in SQL the delete then
    // removes no rows.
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
      // Released after the transaction ends, in the finally, so the statement is returned for
      // reuse even when the delete throws.
      __preparedStmtOfDeleteOfflineTestData.release(_stmt);
    }
  }

  @Override
  public List<OfflineTestModal> fetchAllRecordList() {
    final String _sql = "SELECT * FROM OfflineTestModal";
    // 0 is the placeholder count, since the query has none; the pooled query object is handed back
    // by release in the finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null means no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop; a missing column throws
      // instead of reading the wrong one.
      final int _cursorIndexOfSlNo = CursorUtil.getColumnIndexOrThrow(_cursor, "slNo");
      final int _cursorIndexOfTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "testId");
      final int _cursorIndexOfFinaloptionid = CursorUtil.getColumnIndexOrThrow(_cursor, "finaloptionid");
      final int _cursorIndexOfStudentId = CursorUtil.getColumnIndexOrThrow(_cursor, "studentId");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfSecondsperquestion = CursorUtil.getColumnIndexOrThrow(_cursor, "secondsperquestion");
      final int _cursorIndexOfPartnerid = CursorUtil.getColumnIndexOrThrow(_cursor, "partnerid");
      final int _cursorIndexOfIsTestSubmit = CursorUtil.getColumnIndexOrThrow(_cursor, "isTestSubmit");
      // Presized to the row count; an empty table yields an empty list, not null.
      final List<OfflineTestModal> _result = new ArrayList<OfflineTestModal>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OfflineTestModal _item;
        final String _tmpTestId;
        if (_cursor.isNull(_cursorIndexOfTestId)) {
          _tmpTestId = null;
        } else {
          _tmpTestId = _cursor.getString(_cursorIndexOfTestId);
        }
        final String _tmpFinaloptionid;
        if (_cursor.isNull(_cursorIndexOfFinaloptionid)) {
          _tmpFinaloptionid = null;
        } else {
          _tmpFinaloptionid = _cursor.getString(_cursorIndexOfFinaloptionid);
        }
        final String _tmpStudentId;
        if (_cursor.isNull(_cursorIndexOfStudentId)) {
          _tmpStudentId = null;
        } else {
          _tmpStudentId = _cursor.getString(_cursorIndexOfStudentId);
        }
        final String _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
        }
        final String _tmpSecondsperquestion;
        if (_cursor.isNull(_cursorIndexOfSecondsperquestion)) {
          _tmpSecondsperquestion = null;
        } else {
          _tmpSecondsperquestion = _cursor.getString(_cursorIndexOfSecondsperquestion);
        }
        final String _tmpPartnerid;
        if (_cursor.isNull(_cursorIndexOfPartnerid)) {
          _tmpPartnerid = null;
        } else {
          _tmpPartnerid = _cursor.getString(_cursorIndexOfPartnerid);
        }
        final String _tmpIsTestSubmit;
        if (_cursor.isNull(_cursorIndexOfIsTestSubmit)) {
          _tmpIsTestSubmit = null;
        } else {
          _tmpIsTestSubmit = _cursor.getString(_cursorIndexOfIsTestSubmit);
        }
        // The seven text columns go through the constructor, and slNo is set as a field
        // afterwards.
        _item = new OfflineTestModal(_tmpTestId,_tmpFinaloptionid,_tmpStudentId,_tmpDuration,_tmpSecondsperquestion,_tmpPartnerid,_tmpIsTestSubmit);
        _item.slNo = _cursor.getInt(_cursorIndexOfSlNo);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query run even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns no type converters: every column is read and bound as a String or an integer.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
