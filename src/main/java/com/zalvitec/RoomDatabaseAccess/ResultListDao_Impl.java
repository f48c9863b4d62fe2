/*
 * Saves, clears and reads Result_db_bean rows on the RoomDatabase passed to the constructor. The
 * insertion adapter writes a bean's 21 fields into 21 columns, storing four boolean flags as 1 or
 * 0 and the rest as longs or strings, and fetchAllResultList reverses that mapping row by row. The
 * three insert methods share that adapter, each wrapping its work in a transaction that rolls back
 * if any insert throws. deleteResultListTable empties the table through a reusable statement that
 * it acquires and releases around its own transaction.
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

import com.obsanix.Bean.Result_db_bean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class ResultListDao_Impl implements ResultListDao {
  /**
   * Database that every statement, query and transaction in this class runs against.
   */
  private final RoomDatabase __db;

  /**
   * Turns one bean into one INSERT; reused by all three insert methods.
   */
  private final EntityInsertionAdapter<Result_db_bean> __insertionAdapterOfResult_db_bean;

  /**
   * Compiled once and reused by each call to deleteResultListTable.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteResultListTable;

  public ResultListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfResult_db_bean = new EntityInsertionAdapter<Result_db_bean>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR ABORT throws on a constraint conflict, which rolls back the surrounding
        // transaction; nullif binds a slNo of 0 as NULL rather than 0.
        return "INSERT OR ABORT INTO `Result_db_bean` (`slNo`,`TestID`,`TestName`,`Marks`,`Rank`,`Percentile`,`TotalCorrect`,`TotalInCorrect`,`UnAttempted`,`MaximumMarks`,`MappedUrl`,`ShowSummary`,`ShowTopicAnalysis`,`ShowQuestionAnalysis`,`IsSubjective`,`ResultInProgess`,`CorrectQuestion`,`InCorrectQuestion`,`TopperMarks`,`SubmittedDate`,`TopperName`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Result_db_bean value) {
        // The 21 bind positions must follow the column list in createQuery exactly; a field bound
        // at the wrong position would write its value into a neighbouring column.
        stmt.bindLong(1, value.slNo);
        // Each nullable String goes through bindNull when null, since bindString does not accept
        // null; Marks, Rank and Percentile are String fields too and are stored as text in
        // whatever format the bean holds.
        if (value.TestID == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.TestID);
        }
        if (value.TestName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.TestName);
        }
        if (value.Marks == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.Marks);
        }
        if (value.Rank == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.Rank);
        }
        if (value.Percentile == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.Percentile);
        }
        if (value.TotalCorrect == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.TotalCorrect);
        }
        if (value.TotalInCorrect == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.TotalInCorrect);
        }
        if (value.UnAttempted == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.UnAttempted);
        }
        if (value.MaximumMarks == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.MaximumMarks);
        }
        if (value.MappedUrl == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.MappedUrl);
        }
        final int _tmp;
        // ShowSummary, ShowTopicAnalysis, ShowQuestionAnalysis and IsSubjective are each stored as
        // 1 for true and 0 for false.
        _tmp = value.ShowSummary ? 1 : 0;
        stmt.bindLong(12, _tmp);
        final int _tmp_1;
        _tmp_1 = value.ShowTopicAnalysis ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.ShowQuestionAnalysis ? 1 : 0;
        stmt.bindLong(14, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.IsSubjective ? 1 : 0;
        stmt.bindLong(15, _tmp_3);
        // ResultInProgess is an int field bound unchanged, not turned into 1 or 0 like the flags
        // above.
        stmt.bindLong(16, value.ResultInProgess);
        if (value.CorrectQuestion == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.CorrectQuestion);
        }
        if (value.InCorrectQuestion == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.InCorrectQuestion);
        }
        if (value.TopperMarks == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.TopperMarks);
        }
        if (value.SubmittedDate == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.SubmittedDate);
        }
        if (value.TopperName == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.TopperName);
        }
      }
    };
    this.__preparedStmtOfDeleteResultListTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Result_db_bean";
        return _query;
      }
    };
  }

  /**
   * Inserts every bean in one transaction: if one insert fails, none of the earlier ones from the
   * same call stay in the table.
   */
  @Override
  public void insertMultipleRecord(Result_db_bean... reult_db_bean_Users) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfResult_db_bean.insert(reult_db_bean_Users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * List form of the same all-or-nothing insert.
   */
  @Override
  public void insertMultipleListRecord(List<Result_db_bean> testDetailsBeMans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfResult_db_bean.insert(testDetailsBeMans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Even a single insert runs in a transaction, so a failure leaves nothing behind.
   */
  @Override
  public void insertOnlySingleRecord(Result_db_bean test_db_bean_User) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfResult_db_bean.insert(test_db_bean_User);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes every row; the deleted count from executeUpdateDelete is not returned.
   */
  @Override
  public void deleteResultListTable() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after endTransaction, so the
    // statement goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteResultListTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteResultListTable.release(_stmt);
    }
  }

  /**
   * Loads the whole table with no filter or ORDER BY, so row order is whatever SQLite returns; an
   * empty table gives an empty list, not null.
   */
  @Override
  public List<Result_db_bean> fetchAllResultList() {
    final String _sql = "SELECT * FROM Result_db_bean";
    // Zero is the number of bind parameters, since this SQL has none.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false uses the cursor as returned rather than copying it first, and null means no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column position is resolved once by name before the loop; getColumnIndexOrThrow
      // throws if the result lacks that column instead of letting a field read the wrong data.
      final int _cursorIndexOfSlNo = CursorUtil.getColumnIndexOrThrow(_cursor, "slNo");
      final int _cursorIndexOfTestID = CursorUtil.getColumnIndexOrThrow(_cursor, "TestID");
      final int _cursorIndexOfTestName = CursorUtil.getColumnIndexOrThrow(_cursor, "TestName");
      final int _cursorIndexOfMarks = CursorUtil.getColumnIndexOrThrow(_cursor, "Marks");
      final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "Rank");
      final int _cursorIndexOfPercentile = CursorUtil.getColumnIndexOrThrow(_cursor, "Percentile");
      final int _cursorIndexOfTotalCorrect = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalCorrect");
      final int _cursorIndexOfTotalInCorrect = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalInCorrect");
      final int _cursorIndexOfUnAttempted = CursorUtil.getColumnIndexOrThrow(_cursor, "UnAttempted");
      final int _cursorIndexOfMaximumMarks = CursorUtil.getColumnIndexOrThrow(_cursor, "MaximumMarks");
      final int _cursorIndexOfMappedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "MappedUrl");
      final int _cursorIndexOfShowSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "ShowSummary");
      final int _cursorIndexOfShowTopicAnalysis = CursorUtil.getColumnIndexOrThrow(_cursor, "ShowTopicAnalysis");
      final int _cursorIndexOfShowQuestionAnalysis = CursorUtil.getColumnIndexOrThrow(_cursor, "ShowQuestionAnalysis");
      final int _cursorIndexOfIsSubjective = CursorUtil.getColumnIndexOrThrow(_cursor, "IsSubjective");
      final int _cursorIndexOfResultInProgess = CursorUtil.getColumnIndexOrThrow(_cursor, "ResultInProgess");
      final int _cursorIndexOfCorrectQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "CorrectQuestion");
      final int _cursorIndexOfInCorrectQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "InCorrectQuestion");
      final int _cursorIndexOfTopperMarks = CursorUtil.getColumnIndexOrThrow(_cursor, "TopperMarks");
      final int _cursorIndexOfSubmittedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "SubmittedDate");
      final int _cursorIndexOfTopperName = CursorUtil.getColumnIndexOrThrow(_cursor, "TopperName");
      // Sized to the cursor's row count so adding the rows does not have to grow the list.
      final List<Result_db_bean> _result = new ArrayList<Result_db_bean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Result_db_bean _item;
        _item = new Result_db_bean();
        _item.slNo = _cursor.getInt(_cursorIndexOfSlNo);
        // A NULL column maps back to a null String, matching the bindNull calls in the insertion
        // adapter.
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
        if (_cursor.isNull(_cursorIndexOfMarks)) {
          _item.Marks = null;
        } else {
          _item.Marks = _cursor.getString(_cursorIndexOfMarks);
        }
        if (_cursor.isNull(_cursorIndexOfRank)) {
          _item.Rank = null;
        } else {
          _item.Rank = _cursor.getString(_cursorIndexOfRank);
        }
        if (_cursor.isNull(_cursorIndexOfPercentile)) {
          _item.Percentile = null;
        } else {
          _item.Percentile = _cursor.getString(_cursorIndexOfPercentile);
        }
        if (_cursor.isNull(_cursorIndexOfTotalCorrect)) {
          _item.TotalCorrect = null;
        } else {
          _item.TotalCorrect = _cursor.getString(_cursorIndexOfTotalCorrect);
        }
        if (_cursor.isNull(_cursorIndexOfTotalInCorrect)) {
          _item.TotalInCorrect = null;
        } else {
          _item.TotalInCorrect = _cursor.getString(_cursorIndexOfTotalInCorrect);
        }
        if (_cursor.isNull(_cursorIndexOfUnAttempted)) {
          _item.UnAttempted = null;
        } else {
          _item.UnAttempted = _cursor.getString(_cursorIndexOfUnAttempted);
        }
        if (_cursor.isNull(_cursorIndexOfMaximumMarks)) {
          _item.MaximumMarks = null;
        } else {
          _item.MaximumMarks = _cursor.getString(_cursorIndexOfMaximumMarks);
        }
        if (_cursor.isNull(_cursorIndexOfMappedUrl)) {
          _item.MappedUrl = null;
        } else {
          _item.MappedUrl = _cursor.getString(_cursorIndexOfMappedUrl);
        }
        final int _tmp;
        // Any nonzero value reads as true: a stored 1 gives ShowSummary true, a stored 0 gives
        // false; the next three flags follow the same rule.
        _tmp = _cursor.getInt(_cursorIndexOfShowSummary);
        _item.ShowSummary = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfShowTopicAnalysis);
        _item.ShowTopicAnalysis = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfShowQuestionAnalysis);
        _item.ShowQuestionAnalysis = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsSubjective);
        _item.IsSubjective = _tmp_3 != 0;
        // ResultInProgess comes back as the integer that was stored, with no boolean conversion.
        _item.ResultInProgess = _cursor.getInt(_cursorIndexOfResultInProgess);
        if (_cursor.isNull(_cursorIndexOfCorrectQuestion)) {
          _item.CorrectQuestion = null;
        } else {
          _item.CorrectQuestion = _cursor.getString(_cursorIndexOfCorrectQuestion);
        }
        if (_cursor.isNull(_cursorIndexOfInCorrectQuestion)) {
          _item.InCorrectQuestion = null;
        } else {
          _item.InCorrectQuestion = _cursor.getString(_cursorIndexOfInCorrectQuestion);
        }
        if (_cursor.isNull(_cursorIndexOfTopperMarks)) {
          _item.TopperMarks = null;
        } else {
          _item.TopperMarks = _cursor.getString(_cursorIndexOfTopperMarks);
        }
        if (_cursor.isNull(_cursorIndexOfSubmittedDate)) {
          _item.SubmittedDate = null;
        } else {
          _item.SubmittedDate = _cursor.getString(_cursorIndexOfSubmittedDate);
        }
        if (_cursor.isNull(_cursorIndexOfTopperName)) {
          _item.TopperName = null;
        } else {
          _item.TopperName = _cursor.getString(_cursorIndexOfTopperName);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query sit in finally so both happen even if
      // reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every field maps directly to an integer or text column without a
   * type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
