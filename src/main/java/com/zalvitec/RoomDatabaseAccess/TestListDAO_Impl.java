/*
 * Implements TestListDAO over a Room database for rows of the Eaxm_db_bean table: inserts, a
 * delete of every row, a delete by TestID, a read of all rows and a read of one row by TestID. The
 * constructor builds one insertion adapter and two reusable delete statements, all tied to the
 * same database held in __db. Each write method opens its own transaction, while each read maps
 * cursor columns by name back onto bean fields. Nullable strings keep NULL both ways, and the two
 * booleans are stored as 1 or 0.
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

import com.velvoto.Bean.Eaxm_db_bean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TestListDAO_Impl implements TestListDAO {
  // Database that every statement, query and transaction in this class runs against; the adapter
  // and both delete statements are built on it too.
  private final RoomDatabase __db;

  // Turns one bean into one INSERT row; all three insert methods share it.
  private final EntityInsertionAdapter<Eaxm_db_bean> __insertionAdapterOfEaxm_db_bean;

  // Reusable statement that clears the whole table; each use is wrapped in an acquire/release
  // pair.
  private final SharedSQLiteStatement __preparedStmtOfDeleteTestListTable;

  // Reusable statement that deletes by TestID; its one argument is rebound on every call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteSingleTestListTable;

  public TestListDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEaxm_db_bean = new EntityInsertionAdapter<Eaxm_db_bean>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR ABORT makes a constraint violation fail the statement with an exception.
        // nullif(?, 0) writes NULL when slNo is 0, so slNo 0 stores NULL while slNo 7 stores 7,
        // leaving a 0 value to the column's own rule.
        return "INSERT OR ABORT INTO `Eaxm_db_bean` (`slNo`,`StudentID`,`TestID`,`TestName`,`TestDurationMinutes`,`MaximumMarks`,`TotalQuestion`,`PartnerID`,`MappedUrl`,`SelectedSlotId`,`AllotedSetId`,`ScheduleStartDateTime`,`ScheduleEndDateTime`,`CreatedDateTime`,`TestCreatedDateTime`,`ScheduleTypeId`,`TestVersion`,`IsSubjective`,`isTestLimitEnable`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Eaxm_db_bean value) {
        stmt.bindLong(1, value.slNo);
        // Each nullable String field is checked first, so a null field becomes SQL NULL instead of
        // being passed to bindString.
        if (value.StudentID == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.StudentID);
        }
        if (value.TestID == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.TestID);
        }
        if (value.TestName == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.TestName);
        }
        if (value.TestDurationMinutes == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.TestDurationMinutes);
        }
        if (value.MaximumMarks == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.MaximumMarks);
        }
        if (value.TotalQuestion == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.TotalQuestion);
        }
        if (value.PartnerID == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.PartnerID);
        }
        if (value.MappedUrl == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.MappedUrl);
        }
        if (value.SelectedSlotId == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.SelectedSlotId);
        }
        if (value.AllotedSetId == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.AllotedSetId);
        }
        if (value.ScheduleStartDateTime == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.ScheduleStartDateTime);
        }
        if (value.ScheduleEndDateTime == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.ScheduleEndDateTime);
        }
        if (value.CreatedDateTime == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.CreatedDateTime);
        }
        if (value.TestCreatedDateTime == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.TestCreatedDateTime);
        }
        // ScheduleTypeId and TestVersion are primitive ints, so they are bound directly with no
        // null check.
        stmt.bindLong(16, value.ScheduleTypeId);
        stmt.bindLong(17, value.TestVersion);
        final int _tmp;
        // Booleans are stored as 1 for true and 0 for false; the fetch methods read any nonzero
        // value back as true.
        _tmp = value.IsSubjective ? 1 : 0;
        stmt.bindLong(18, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isTestLimitEnable ? 1 : 0;
        stmt.bindLong(19, _tmp_1);
      }
    };
    this.__preparedStmtOfDeleteTestListTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Eaxm_db_bean";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSingleTestListTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite compares column names without regard to case, so TESTID here matches the TestID
        // column named in the insert.
        final String _query = "DELETE FROM Eaxm_db_bean WHERE TESTID= ?";
        return _query;
      }
    };
  }

  @Override
  public void insertMultipleRecord(Eaxm_db_bean... eaxm_db_bean) {
    // Checks that the call is not made inside a suspending transaction before a blocking
    // transaction is opened on this thread.
    __db.assertNotSuspendingTransaction();
    // The transaction makes the whole varargs batch all-or-nothing: with three beans where the
    // second violates a constraint, the exception skips setTransactionSuccessful and
    // endTransaction rolls back the first row as well.
    __db.beginTransaction();
    try {
      __insertionAdapterOfEaxm_db_bean.insert(eaxm_db_bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertMultipleListRecord(List<Eaxm_db_bean> eaxm_db_bean) {
    // Same all-or-nothing transaction as the varargs insert, applied to every element of the list.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEaxm_db_bean.insert(eaxm_db_bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOnlySingleRecord(Eaxm_db_bean eaxm_db_bean) {
    __db.assertNotSuspendingTransaction();
    // A transaction around a single insert still means a failed insert leaves no partial change
    // behind.
    __db.beginTransaction();
    try {
      __insertionAdapterOfEaxm_db_bean.insert(eaxm_db_bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTestListTable() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released in finally after
    // endTransaction, so it goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTestListTable.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, but that count is discarded here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTestListTable.release(_stmt);
    }
  }

  @Override
  public void deleteSingleTestListTable(String TestID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSingleTestListTable.acquire();
    int _argIndex = 1;
    // A null TestID binds NULL, and TestID = NULL is never true in SQL, so that call deletes no
    // rows.
    if (TestID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, TestID);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSingleTestListTable.release(_stmt);
    }
  }

  @Override
  public List<Eaxm_db_bean> fetchAllTestList() {
    final String _sql = "SELECT * FROM Eaxm_db_bean";
    // Zero bind arguments because the query has no placeholders; the statement is released in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name before the loop, so the mapping does not depend
      // on column order in SELECT *; a missing column throws here.
      final int _cursorIndexOfSlNo = CursorUtil.getColumnIndexOrThrow(_cursor, "slNo");
      final int _cursorIndexOfStudentID = CursorUtil.getColumnIndexOrThrow(_cursor, "StudentID");
      final int _cursorIndexOfTestID = CursorUtil.getColumnIndexOrThrow(_cursor, "TestID");
      final int _cursorIndexOfTestName = CursorUtil.getColumnIndexOrThrow(_cursor, "TestName");
      final int _cursorIndexOfTestDurationMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "TestDurationMinutes");
      final int _cursorIndexOfMaximumMarks = CursorUtil.getColumnIndexOrThrow(_cursor, "MaximumMarks");
      final int _cursorIndexOfTotalQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalQuestion");
      final int _cursorIndexOfPartnerID = CursorUtil.getColumnIndexOrThrow(_cursor, "PartnerID");
      final int _cursorIndexOfMappedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "MappedUrl");
      final int _cursorIndexOfSelectedSlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "SelectedSlotId");
      final int _cursorIndexOfAllotedSetId = CursorUtil.getColumnIndexOrThrow(_cursor, "AllotedSetId");
      final int _cursorIndexOfScheduleStartDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ScheduleStartDateTime");
      final int _cursorIndexOfScheduleEndDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ScheduleEndDateTime");
      final int _cursorIndexOfCreatedDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedDateTime");
      final int _cursorIndexOfTestCreatedDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "TestCreatedDateTime");
      final int _cursorIndexOfScheduleTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "ScheduleTypeId");
      final int _cursorIndexOfTestVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "TestVersion");
      final int _cursorIndexOfIsSubjective = CursorUtil.getColumnIndexOrThrow(_cursor, "IsSubjective");
      final int _cursorIndexOfIsTestLimitEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "isTestLimitEnable");
      // The list is sized from the row count; an empty table gives an empty list, never null.
      final List<Eaxm_db_bean> _result = new ArrayList<Eaxm_db_bean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Eaxm_db_bean _item;
        _item = new Eaxm_db_bean();
        // slNo is read as a primitive int with no null check, unlike the String columns below.
        _item.slNo = _cursor.getInt(_cursorIndexOfSlNo);
        // Each nullable String column is checked with isNull first, so SQL NULL comes back as a
        // Java null.
        if (_cursor.isNull(_cursorIndexOfStudentID)) {
          _item.StudentID = null;
        } else {
          _item.StudentID = _cursor.getString(_cursorIndexOfStudentID);
        }
        if (_cursor.isNull(_cursorIndexOfTestID)) {
          _item.TestID = null;
        } else {
          _item.TestID = _cursor.getString(_cursorIndexOfTestID);
        }
        if (_cursor.isNull(_cursorIndexOfTestName)) {
          _item.TestName = null;
        } else {
          _item.TestName = _cursor.getString(_cursorIndexOfTestName);
        }
        if (_cursor.isNull(_cursorIndexOfTestDurationMinutes)) {
          _item.TestDurationMinutes = null;
        } else {
          _item.TestDurationMinutes = _cursor.getString(_cursorIndexOfTestDurationMinutes);
        }
        if (_cursor.isNull(_cursorIndexOfMaximumMarks)) {
          _item.MaximumMarks = null;
        } else {
          _item.MaximumMarks = _cursor.getString(_cursorIndexOfMaximumMarks);
        }
        if (_cursor.isNull(_cursorIndexOfTotalQuestion)) {
          _item.TotalQuestion = null;
        } else {
          _item.TotalQuestion = _cursor.getString(_cursorIndexOfTotalQuestion);
        }
        if (_cursor.isNull(_cursorIndexOfPartnerID)) {
          _item.PartnerID = null;
        } else {
          _item.PartnerID = _cursor.getString(_cursorIndexOfPartnerID);
        }
        if (_cursor.isNull(_cursorIndexOfMappedUrl)) {
          _item.MappedUrl = null;
        } else {
          _item.MappedUrl = _cursor.getString(_cursorIndexOfMappedUrl);
        }
        if (_cursor.isNull(_cursorIndexOfSelectedSlotId)) {
          _item.SelectedSlotId = null;
        } else {
          _item.SelectedSlotId = _cursor.getString(_cursorIndexOfSelectedSlotId);
        }
        if (_cursor.isNull(_cursorIndexOfAllotedSetId)) {
          _item.AllotedSetId = null;
        } else {
          _item.AllotedSetId = _cursor.getString(_cursorIndexOfAllotedSetId);
        }
        if (_cursor.isNull(_cursorIndexOfScheduleStartDateTime)) {
          _item.ScheduleStartDateTime = null;
        } else {
          _item.ScheduleStartDateTime = _cursor.getString(_cursorIndexOfScheduleStartDateTime);
        }
        if (_cursor.isNull(_cursorIndexOfScheduleEndDateTime)) {
          _item.ScheduleEndDateTime = null;
        } else {
          _item.ScheduleEndDateTime = _cursor.getString(_cursorIndexOfScheduleEndDateTime);
        }
        if (_cursor.isNull(_cursorIndexOfCreatedDateTime)) {
          _item.CreatedDateTime = null;
        } else {
          _item.CreatedDateTime = _cursor.getString(_cursorIndexOfCreatedDateTime);
        }
        if (_cursor.isNull(_cursorIndexOfTestCreatedDateTime)) {
          _item.TestCreatedDateTime = null;
        } else {
          _item.TestCreatedDateTime = _cursor.getString(_cursorIndexOfTestCreatedDateTime);
        }
        _item.ScheduleTypeId = _cursor.getInt(_cursorIndexOfScheduleTypeId);
        _item.TestVersion = _cursor.getInt(_cursorIndexOfTestVersion);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSubjective);
        // Any nonzero stored value reads as true: 1 gives true, 0 gives false, and 2 would also
        // give true.
        _item.IsSubjective = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsTestLimitEnable);
        _item.isTestLimitEnable = _tmp_1 != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed first, then the query object is released, on both the normal and the
      // exception path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Eaxm_db_bean fetchSingleTestList(String id) {
    final String _sql = "SELECT * FROM Eaxm_db_bean WHERE TestID = ?";
    // One bind argument, matching the single placeholder for TestID.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, which matches no row, so the method then returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSlNo = CursorUtil.getColumnIndexOrThrow(_cursor, "slNo");
      final int _cursorIndexOfStudentID = CursorUtil.getColumnIndexOrThrow(_cursor, "StudentID");
      final int _cursorIndexOfTestID = CursorUtil.getColumnIndexOrThrow(_cursor, "TestID");
      final int _cursorIndexOfTestName = CursorUtil.getColumnIndexOrThrow(_cursor, "TestName");
      final int _cursorIndexOfTestDurationMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "TestDurationMinutes");
      final int _cursorIndexOfMaximumMarks = CursorUtil.getColumnIndexOrThrow(_cursor, "MaximumMarks");
      final int _cursorIndexOfTotalQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalQuestion");
      final int _cursorIndexOfPartnerID = CursorUtil.getColumnIndexOrThrow(_cursor, "PartnerID");
      final int _cursorIndexOfMappedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "MappedUrl");
      final int _cursorIndexOfSelectedSlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "SelectedSlotId");
      final int _cursorIndexOfAllotedSetId = CursorUtil.getColumnIndexOrThrow(_cursor, "AllotedSetId");
      final int _cursorIndexOfScheduleStartDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ScheduleStartDateTime");
      final int _cursorIndexOfScheduleEndDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ScheduleEndDateTime");
      final int _cursorIndexOfCreatedDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedDateTime");
      final int _cursorIndexOfTestCreatedDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "TestCreatedDateTime");
      final int _cursorIndexOfScheduleTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "ScheduleTypeId");
      final int _cursorIndexOfTestVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "TestVersion");
      final int _cursorIndexOfIsSubjective = CursorUtil.getColumnIndexOrThrow(_cursor, "IsSubjective");
      final int _cursorIndexOfIsTestLimitEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "isTestLimitEnable");
      final Eaxm_db_bean _result;
      // Only the first row is mapped. If several rows share the TestID, the rest are ignored, and
      // which one comes first depends on SQLite's row order because there is no ORDER BY.
      if(_cursor.moveToFirst()) {
        _result = new Eaxm_db_bean();
        _result.slNo = _cursor.getInt(_cursorIndexOfSlNo);
        if (_cursor.isNull(_cursorIndexOfStudentID)) {
          _result.StudentID = null;
        } else {
          _result.StudentID = _cursor.getString(_cursorIndexOfStudentID);
        }
        if (_cursor.isNull(_cursorIndexOfTestID)) {
          _result.TestID = null;
        } else {
          _result.TestID = _cursor.getString(_cursorIndexOfTestID);
        }
        if (_cursor.isNull(_cursorIndexOfTestName)) {
          _result.TestName = null;
        } else {
          _result.TestName = _cursor.getString(_cursorIndexOfTestName);
        }
        if (_cursor.isNull(_cursorIndexOfTestDurationMinutes)) {
          _result.TestDurationMinutes = null;
        } else {
          _result.TestDurationMinutes = _cursor.getString(_cursorIndexOfTestDurationMinutes);
        }
        if (_cursor.isNull(_cursorIndexOfMaximumMarks)) {
          _result.MaximumMarks = null;
        } else {
          _result.MaximumMarks = _cursor.getString(_cursorIndexOfMaximumMarks);
        }
        if (_cursor.isNull(_cursorIndexOfTotalQuestion)) {
          _result.TotalQuestion = null;
        } else {
          _result.TotalQuestion = _cursor.getString(_cursorIndexOfTotalQuestion);
        }
        if (_cursor.isNull(_cursorIndexOfPartnerID)) {
          _result.PartnerID = null;
        } else {
          _result.PartnerID = _cursor.getString(_cursorIndexOfPartnerID);
        }
        if (_cursor.isNull(_cursorIndexOfMappedUrl)) {
          _result.MappedUrl = null;
        } else {
          _result.MappedUrl = _cursor.getString(_cursorIndexOfMappedUrl);
        }
        if (_cursor.isNull(_cursorIndexOfSelectedSlotId)) {
          _result.SelectedSlotId = null;
        } else {
          _result.SelectedSlotId = _cursor.getString(_cursorIndexOfSelectedSlotId);
        }
        if (_cursor.isNull(_cursorIndexOfAllotedSetId)) {
          _result.AllotedSetId = null;
        } else {
          _result.AllotedSetId = _cursor.getString(_cursorIndexOfAllotedSetId);
        }
        if (_cursor.isNull(_cursorIndexOfScheduleStartDateTime)) {
          _result.ScheduleStartDateTime = null;
        } else {
          _result.ScheduleStartDateTime = _cursor.getString(_cursorIndexOfScheduleStartDateTime);
        }
        if (_cursor.isNull(_cursorIndexOfScheduleEndDateTime)) {
          _result.ScheduleEndDateTime = null;
        } else {
          _result.ScheduleEndDateTime = _cursor.getString(_cursorIndexOfScheduleEndDateTime);
        }
        if (_cursor.isNull(_cursorIndexOfCreatedDateTime)) {
          _result.CreatedDateTime = null;
        } else {
          _result.CreatedDateTime = _cursor.getString(_cursorIndexOfCreatedDateTime);
        }
        if (_cursor.isNull(_cursorIndexOfTestCreatedDateTime)) {
          _result.TestCreatedDateTime = null;
        } else {
          _result.TestCreatedDateTime = _cursor.getString(_cursorIndexOfTestCreatedDateTime);
        }
        _result.ScheduleTypeId = _cursor.getInt(_cursorIndexOfScheduleTypeId);
        _result.TestVersion = _cursor.getInt(_cursorIndexOfTestVersion);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSubjective);
        _result.IsSubjective = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsTestLimitEnable);
        _result.isTestLimitEnable = _tmp_1 != 0;
      } else {
        // No matching row gives null rather than an empty bean, so callers must check for null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns no converter classes, since every mapped field is a primitive, a String or a boolean.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
