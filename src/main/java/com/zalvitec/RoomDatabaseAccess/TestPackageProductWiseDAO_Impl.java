/*
 * Stores and reads TestPackageProductWiseBean rows in one SQLite table through Room, as the
 * implementation of TestPackageProductWiseDAO. Writes go either through one insertion adapter,
 * which binds 35 bean values to the positional parameters of an INSERT OR ABORT, or through three
 * reusable DELETE statements: rows matching a productID, rows matching a TestId, and every row.
 * Each write runs in its own transaction that commits only when the statement finishes without
 * throwing. Reads run a SELECT, look up each column index by name once, then copy every cursor row
 * into a new bean, mapping SQL NULL to null strings and 0/1 integers to booleans. All methods
 * share the RoomDatabase given to the constructor and run synchronously on the calling thread.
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

import com.assignment.TestPackageProductWiseBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every compiled statement this class uses is created once in the constructor and kept in a final
 * field, so repeated inserts and deletes on one instance reuse the same adapter and shared
 * statements instead of building new ones per call.
 */
@SuppressWarnings("unchecked")
public final class TestPackageProductWiseDAO_Impl implements TestPackageProductWiseDAO {
  /**
   * Single database handle used by every method; its beginTransaction, setTransactionSuccessful
   * and endTransaction calls bracket each write, and DBUtil.query runs the reads against it.
   */
  private final RoomDatabase __db;

  /**
   * Binds one bean per INSERT; its insert overloads accept one bean, an array or an Iterable, and
   * reuse one compiled statement for every bean in the call.
   */
  private final EntityInsertionAdapter<TestPackageProductWiseBean> __insertionAdapterOfTestPackageProductWiseBean;

  /**
   * Reusable statement for deleteTestListByProductId; acquire hands it out and release must return
   * it so the next call can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteTestListByProductId;

  /**
   * Reusable statement for deleteTestListTable, the only write here that has no parameter at all.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteTestListTable;

  /**
   * Reusable statement for deleteSingleTestListTable; its single parameter is bound again on every
   * call before it runs.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteSingleTestListTable;

  /**
   * Only builds the statement wrappers and supplies their SQL text through createQuery; it neither
   * touches the table nor runs any statement.
   */
  public TestPackageProductWiseDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The column list returned below and the bind indices in bind must stay in the same order:
    // parameter N in the SQL receives whatever bind writes at index N, so moving one column
    // without moving its bind call would store values under the wrong column.
    this.__insertionAdapterOfTestPackageProductWiseBean = new EntityInsertionAdapter<TestPackageProductWiseBean>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict, such as a duplicate key, throw and undo this
        // statement. nullif(?, 0) sends a slNo of 0 as SQL NULL, while any other slNo, for example
        // 7, is stored as given.
        return "INSERT OR ABORT INTO `TestPackageProductWiseBean` (`slNo`,`PackageId`,`TestId`,`TestName`,`TotalQuestion`,`MaximumMarks`,`TestDurationMinutes`,`TestStatus`,`productID`,`Rank`,`Percentile`,`TotalCorrect`,`TotalInCorrect`,`UnAttempted`,`TestAttemptDate`,`Score`,`ShowSummary`,`ShowTopicAnalysis`,`ShowQuestionAnalysis`,`IsSubjective`,`Percentage`,`ResultInProgess`,`TestDurationInMinutes`,`CorrectQuestion`,`InCorrectQuestion`,`TopperMarks`,`SubmittedDate`,`TopperName`,`isTestLimitEnable`,`ScheduleTypeId`,`SelectedSlotId`,`ScheduleStartDateTime`,`ScheduleEndDateTime`,`AllotedSetId`,`AllotmentDate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TestPackageProductWiseBean value) {
        // Parameter indices are 1-based and follow the column list: 1 is slNo, 2 is PackageId, and
        // so on up to 35 for AllotmentDate. slNo and PackageId are bound as plain integers with no
        // null case.
        stmt.bindLong(1, value.slNo);
        stmt.bindLong(2, value.getPackageId());
        // bindString does not accept null, so each nullable string is checked first and sent as
        // SQL NULL instead; reading it back with isNull restores the Java null.
        if (value.getTestId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTestId());
        }
        if (value.getTestName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTestName());
        }
        if (value.TotalQuestion == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.TotalQuestion);
        }
        if (value.MaximumMarks == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.MaximumMarks);
        }
        if (value.TestDurationMinutes == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.TestDurationMinutes);
        }
        // TestStatus and productID are bound directly as integers with no null branch, so these
        // two columns always receive a number.
        stmt.bindLong(8, value.TestStatus);
        stmt.bindLong(9, value.productID);
        if (value.getRank() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getRank());
        }
        if (value.getPercentile() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPercentile());
        }
        if (value.getTotalCorrect() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTotalCorrect());
        }
        if (value.getTotalInCorrect() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTotalInCorrect());
        }
        if (value.getUnAttempted() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getUnAttempted());
        }
        if (value.getTestAttemptDate() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getTestAttemptDate());
        }
        if (value.getScore() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getScore());
        }
        // Flags are stored as integers, 1 for true and 0 for false; the read methods decode any
        // nonzero value as true, so writing false and then reading it back yields false.
        final int _tmp;
        _tmp = value.isShowSummary() ? 1 : 0;
        stmt.bindLong(17, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isShowTopicAnalysis() ? 1 : 0;
        stmt.bindLong(18, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isShowQuestionAnalysis() ? 1 : 0;
        stmt.bindLong(19, _tmp_2);
        final int _tmp_3;
        // IsSubjective is read straight from the public field, whereas the other three flags
        // before it go through their is... getters; both store 1 or 0 the same way.
        _tmp_3 = value.IsSubjective ? 1 : 0;
        stmt.bindLong(20, _tmp_3);
        if (value.getPercentage() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getPercentage());
        }
        // ResultInProgess is a primitive int bound as is, so the column always gets a number,
        // never NULL.
        stmt.bindLong(22, value.ResultInProgess);
        if (value.TestDurationInMinutes == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.TestDurationInMinutes);
        }
        if (value.CorrectQuestion == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.CorrectQuestion);
        }
        if (value.InCorrectQuestion == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.InCorrectQuestion);
        }
        if (value.TopperMarks == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.TopperMarks);
        }
        if (value.SubmittedDate == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.SubmittedDate);
        }
        if (value.TopperName == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.TopperName);
        }
        final int _tmp_4;
        // isTestLimitEnable follows the same 1/0 encoding as the other flags and is decoded with
        // != 0 when read.
        _tmp_4 = value.isTestLimitEnable ? 1 : 0;
        stmt.bindLong(29, _tmp_4);
        // ScheduleTypeId is a primitive int and is bound without a null branch.
        stmt.bindLong(30, value.ScheduleTypeId);
        if (value.SelectedSlotId == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.SelectedSlotId);
        }
        if (value.ScheduleStartDateTime == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.ScheduleStartDateTime);
        }
        if (value.ScheduleEndDateTime == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.ScheduleEndDateTime);
        }
        if (value.AllotedSetId == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.AllotedSetId);
        }
        // AllotmentDate fills parameter 35, the last placeholder; adding a column means adding a
        // placeholder, a column name and a bind call at a matching index.
        if (value.AllotmentDate == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.AllotmentDate);
        }
      }
    };
    // Deletes every row whose productID equals the bound value, so all tests stored under one
    // product go in a single statement.
    this.__preparedStmtOfDeleteTestListByProductId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // productID is bound as a long from the int argument; for example, productId 12 removes
        // every row with productID 12 and leaves other products untouched.
        final String _query = "DELETE FROM TestPackageProductWiseBean WHERE productID= ?";
        return _query;
      }
    };
    // Empties the table but keeps the table itself, so later inserts need no schema step.
    this.__preparedStmtOfDeleteTestListTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TestPackageProductWiseBean";
        return _query;
      }
    };
    // Deletes the rows whose TestId equals the bound string; if several rows share that TestId,
    // all of them are removed.
    this.__preparedStmtOfDeleteSingleTestListTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite matches column names case-insensitively, so TESTID here names the same column as
        // TestId in the INSERT.
        final String _query = "DELETE FROM TestPackageProductWiseBean WHERE TESTID= ?";
        return _query;
      }
    };
  }

  @Override
  public void insertMultipleRecord(TestPackageProductWiseBean... beans) {
    // Fails fast when called inside a suspending transaction, where this blocking transaction
    // could not run correctly.
    __db.assertNotSuspendingTransaction();
    // One transaction around the whole batch makes the batch all-or-nothing: if any bean fails,
    // none of the beans in this call stay inserted.
    __db.beginTransaction();
    try {
      // Example: with three beans whose second conflicts with an existing key, the OR ABORT
      // throws, setTransactionSuccessful is skipped and endTransaction rolls back the first bean
      // as well.
      __insertionAdapterOfTestPackageProductWiseBean.insert(beans);
      // Must run after every insert has succeeded and before endTransaction; without it
      // endTransaction rolls the transaction back even when no error occurred.
      __db.setTransactionSuccessful();
    } finally {
      // In finally so the transaction is closed on both success and exception; an unclosed
      // transaction would leave the database locked for later callers.
      __db.endTransaction();
    }
  }

  /**
   * Same all-or-nothing behaviour as the array variant, for a List; an empty list inserts nothing
   * and commits an empty transaction.
   */
  @Override
  public void insertMultipleListRecord(List<TestPackageProductWiseBean> listBeans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTestPackageProductWiseBean.insert(listBeans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * A one-bean insert still runs in a transaction so its commit and rollback behaviour matches the
   * batch methods; on a conflict it throws and nothing is stored.
   */
  @Override
  public void insertOnlySingleRecord(TestPackageProductWiseBean bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTestPackageProductWiseBean.insert(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTestListByProductId(int productId) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction starts; from that point the
    // finally block has to release it whatever happens.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTestListByProductId.acquire();
    int _argIndex = 1;
    // The only placeholder is parameter 1, so _argIndex stays 1; the int productId is widened to
    // long for binding.
    _stmt.bindLong(_argIndex, productId);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of deleted rows, but the count is dropped; deleting
      // zero rows is not an error and still commits.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released only after the transaction ends, so the shared statement is not handed to another
      // caller while this one may still be using it.
      __preparedStmtOfDeleteTestListByProductId.release(_stmt);
    }
  }

  @Override
  public void deleteTestListTable() {
    __db.assertNotSuspendingTransaction();
    // No arguments to bind; the statement is acquired and run as is inside its own transaction.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTestListTable.acquire();
    __db.beginTransaction();
    try {
      // Removes every row in one statement; on an empty table it affects nothing and still commits
      // normally.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTestListTable.release(_stmt);
    }
  }

  @Override
  public void deleteSingleTestListTable(String testId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSingleTestListTable.acquire();
    int _argIndex = 1;
    // A null testId is bound as SQL NULL, and because TESTID = NULL is never true in SQL, a null
    // argument deletes nothing rather than deleting rows with a null TestId.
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
      // Returning the statement in finally keeps the shared statement usable after an exception in
      // executeUpdateDelete.
      __preparedStmtOfDeleteSingleTestListTable.release(_stmt);
    }
  }

  @Override
  public List<TestPackageProductWiseBean> fetchAllTestList() {
    final String _sql = "SELECT * FROM TestPackageProductWiseBean";
    // Borrows a pooled query object declared with zero arguments; it has to be released after the
    // cursor is done, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor as returned, without copying it first, and null means the query
    // cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are resolved by name once, before the loop, instead of per row;
      // getColumnIndexOrThrow throws if the table lacks a column the bean expects, so a schema
      // that drops one fails here instead of returning half-filled beans.
      final int _cursorIndexOfSlNo = CursorUtil.getColumnIndexOrThrow(_cursor, "slNo");
      final int _cursorIndexOfPackageId = CursorUtil.getColumnIndexOrThrow(_cursor, "PackageId");
      final int _cursorIndexOfTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "TestId");
      final int _cursorIndexOfTestName = CursorUtil.getColumnIndexOrThrow(_cursor, "TestName");
      final int _cursorIndexOfTotalQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalQuestion");
      final int _cursorIndexOfMaximumMarks = CursorUtil.getColumnIndexOrThrow(_cursor, "MaximumMarks");
      final int _cursorIndexOfTestDurationMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "TestDurationMinutes");
      final int _cursorIndexOfTestStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "TestStatus");
      final int _cursorIndexOfProductID = CursorUtil.getColumnIndexOrThrow(_cursor, "productID");
      final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "Rank");
      final int _cursorIndexOfPercentile = CursorUtil.getColumnIndexOrThrow(_cursor, "Percentile");
      final int _cursorIndexOfTotalCorrect = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalCorrect");
      final int _cursorIndexOfTotalInCorrect = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalInCorrect");
      final int _cursorIndexOfUnAttempted = CursorUtil.getColumnIndexOrThrow(_cursor, "UnAttempted");
      final int _cursorIndexOfTestAttemptDate = CursorUtil.getColumnIndexOrThrow(_cursor, "TestAttemptDate");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "Score");
      final int _cursorIndexOfShowSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "ShowSummary");
      final int _cursorIndexOfShowTopicAnalysis = CursorUtil.getColumnIndexOrThrow(_cursor, "ShowTopicAnalysis");
      final int _cursorIndexOfShowQuestionAnalysis = CursorUtil.getColumnIndexOrThrow(_cursor, "ShowQuestionAnalysis");
      final int _cursorIndexOfIsSubjective = CursorUtil.getColumnIndexOrThrow(_cursor, "IsSubjective");
      final int _cursorIndexOfPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "Percentage");
      final int _cursorIndexOfResultInProgess = CursorUtil.getColumnIndexOrThrow(_cursor, "ResultInProgess");
      final int _cursorIndexOfTestDurationInMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "TestDurationInMinutes");
      final int _cursorIndexOfCorrectQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "CorrectQuestion");
      final int _cursorIndexOfInCorrectQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "InCorrectQuestion");
      final int _cursorIndexOfTopperMarks = CursorUtil.getColumnIndexOrThrow(_cursor, "TopperMarks");
      final int _cursorIndexOfSubmittedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "SubmittedDate");
      final int _cursorIndexOfTopperName = CursorUtil.getColumnIndexOrThrow(_cursor, "TopperName");
      final int _cursorIndexOfIsTestLimitEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "isTestLimitEnable");
      final int _cursorIndexOfScheduleTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "ScheduleTypeId");
      final int _cursorIndexOfSelectedSlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "SelectedSlotId");
      final int _cursorIndexOfScheduleStartDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ScheduleStartDateTime");
      final int _cursorIndexOfScheduleEndDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ScheduleEndDateTime");
      final int _cursorIndexOfAllotedSetId = CursorUtil.getColumnIndexOrThrow(_cursor, "AllotedSetId");
      final int _cursorIndexOfAllotmentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "AllotmentDate");
      // Sized from the row count so the list does not need to grow while rows are added.
      final List<TestPackageProductWiseBean> _result = new ArrayList<TestPackageProductWiseBean>(_cursor.getCount());
      // moveToNext starts before the first row, so every row is visited exactly once; an empty
      // table skips the loop and returns an empty list, never null.
      while(_cursor.moveToNext()) {
        final com.assignment.TestPackageProductWiseBean _item;
        _item = new com.assignment.TestPackageProductWiseBean();
        // slNo and PackageId are read with getInt and no null check, since the bean holds them as
        // ints.
        _item.slNo = _cursor.getInt(_cursorIndexOfSlNo);
        _item.setPackageId(_cursor.getInt(_cursorIndexOfPackageId));
        final String _tmpTestId;
        // Each nullable string column is tested with isNull first, so a SQL NULL becomes a Java
        // null instead of whatever getString would give for it.
        if (_cursor.isNull(_cursorIndexOfTestId)) {
          _tmpTestId = null;
        } else {
          _tmpTestId = _cursor.getString(_cursorIndexOfTestId);
        }
        _item.setTestId(_tmpTestId);
        final String _tmpTestName;
        if (_cursor.isNull(_cursorIndexOfTestName)) {
          _tmpTestName = null;
        } else {
          _tmpTestName = _cursor.getString(_cursorIndexOfTestName);
        }
        _item.setTestName(_tmpTestName);
        if (_cursor.isNull(_cursorIndexOfTotalQuestion)) {
          _item.TotalQuestion = null;
        } else {
          _item.TotalQuestion = _cursor.getString(_cursorIndexOfTotalQuestion);
        }
        if (_cursor.isNull(_cursorIndexOfMaximumMarks)) {
          _item.MaximumMarks = null;
        } else {
          _item.MaximumMarks = _cursor.getString(_cursorIndexOfMaximumMarks);
        }
        if (_cursor.isNull(_cursorIndexOfTestDurationMinutes)) {
          _item.TestDurationMinutes = null;
        } else {
          _item.TestDurationMinutes = _cursor.getString(_cursorIndexOfTestDurationMinutes);
        }
        // TestStatus and productID are primitive ints and are read directly, matching how bind
        // writes them.
        _item.TestStatus = _cursor.getInt(_cursorIndexOfTestStatus);
        _item.productID = _cursor.getInt(_cursorIndexOfProductID);
        final String _tmpRank;
        if (_cursor.isNull(_cursorIndexOfRank)) {
          _tmpRank = null;
        } else {
          _tmpRank = _cursor.getString(_cursorIndexOfRank);
        }
        _item.setRank(_tmpRank);
        final String _tmpPercentile;
        if (_cursor.isNull(_cursorIndexOfPercentile)) {
          _tmpPercentile = null;
        } else {
          _tmpPercentile = _cursor.getString(_cursorIndexOfPercentile);
        }
        _item.setPercentile(_tmpPercentile);
        final String _tmpTotalCorrect;
        if (_cursor.isNull(_cursorIndexOfTotalCorrect)) {
          _tmpTotalCorrect = null;
        } else {
          _tmpTotalCorrect = _cursor.getString(_cursorIndexOfTotalCorrect);
        }
        _item.setTotalCorrect(_tmpTotalCorrect);
        final String _tmpTotalInCorrect;
        if (_cursor.isNull(_cursorIndexOfTotalInCorrect)) {
          _tmpTotalInCorrect = null;
        } else {
          _tmpTotalInCorrect = _cursor.getString(_cursorIndexOfTotalInCorrect);
        }
        _item.setTotalInCorrect(_tmpTotalInCorrect);
        final String _tmpUnAttempted;
        if (_cursor.isNull(_cursorIndexOfUnAttempted)) {
          _tmpUnAttempted = null;
        } else {
          _tmpUnAttempted = _cursor.getString(_cursorIndexOfUnAttempted);
        }
        _item.setUnAttempted(_tmpUnAttempted);
        final String _tmpTestAttemptDate;
        if (_cursor.isNull(_cursorIndexOfTestAttemptDate)) {
          _tmpTestAttemptDate = null;
        } else {
          _tmpTestAttemptDate = _cursor.getString(_cursorIndexOfTestAttemptDate);
        }
        _item.setTestAttemptDate(_tmpTestAttemptDate);
        final String _tmpScore;
        if (_cursor.isNull(_cursorIndexOfScore)) {
          _tmpScore = null;
        } else {
          _tmpScore = _cursor.getString(_cursorIndexOfScore);
        }
        _item.setScore(_tmpScore);
        final boolean _tmpShowSummary;
        // Any nonzero integer decodes as true; for example, a stored 1 or 2 both give true, and
        // only 0 gives false.
        _tmpShowSummary = _cursor.getInt(_cursorIndexOfShowSummary) != 0;
        _item.setShowSummary(_tmpShowSummary);
        final boolean _tmpShowTopicAnalysis;
        _tmpShowTopicAnalysis = _cursor.getInt(_cursorIndexOfShowTopicAnalysis) != 0;
        _item.setShowTopicAnalysis(_tmpShowTopicAnalysis);
        final boolean _tmpShowQuestionAnalysis;
        _tmpShowQuestionAnalysis = _cursor.getInt(_cursorIndexOfShowQuestionAnalysis) != 0;
        _item.setShowQuestionAnalysis(_tmpShowQuestionAnalysis);
        final boolean _tmpIsSubjective;
        _tmpIsSubjective = _cursor.getInt(_cursorIndexOfIsSubjective) != 0;
        _item.IsSubjective = _tmpIsSubjective;
        final String _tmpPercentage;
        if (_cursor.isNull(_cursorIndexOfPercentage)) {
          _tmpPercentage = null;
        } else {
          _tmpPercentage = _cursor.getString(_cursorIndexOfPercentage);
        }
        _item.setPercentage(_tmpPercentage);
        // ResultInProgess is read as a primitive int with no null check, mirroring the direct
        // bindLong used on insert.
        _item.ResultInProgess = _cursor.getInt(_cursorIndexOfResultInProgess);
        if (_cursor.isNull(_cursorIndexOfTestDurationInMinutes)) {
          _item.TestDurationInMinutes = null;
        } else {
          _item.TestDurationInMinutes = _cursor.getString(_cursorIndexOfTestDurationInMinutes);
        }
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
        final boolean _tmpIsTestLimitEnable;
        // Decoded like the other flags: isTestLimitEnable is true for any nonzero stored value.
        _tmpIsTestLimitEnable = _cursor.getInt(_cursorIndexOfIsTestLimitEnable) != 0;
        _item.isTestLimitEnable = _tmpIsTestLimitEnable;
        // ScheduleTypeId is read as a primitive int, matching the bindLong without a null branch
        // on insert.
        _item.ScheduleTypeId = _cursor.getInt(_cursorIndexOfScheduleTypeId);
        if (_cursor.isNull(_cursorIndexOfSelectedSlotId)) {
          _item.SelectedSlotId = null;
        } else {
          _item.SelectedSlotId = _cursor.getString(_cursorIndexOfSelectedSlotId);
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
        if (_cursor.isNull(_cursorIndexOfAllotedSetId)) {
          _item.AllotedSetId = null;
        } else {
          _item.AllotedSetId = _cursor.getString(_cursorIndexOfAllotedSetId);
        }
        if (_cursor.isNull(_cursorIndexOfAllotmentDate)) {
          _item.AllotmentDate = null;
        } else {
          _item.AllotmentDate = _cursor.getString(_cursorIndexOfAllotmentDate);
        }
        // Each row becomes its own new bean, so the beans in the returned list share no state.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released in finally, so an exception while
      // mapping a row still frees both.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public TestPackageProductWiseBean fetchSingleTestList(String testId) {
    // TestID is matched case-insensitively as the TestId column; the query has no ORDER BY, so
    // which row is first is up to SQLite when several rows match.
    final String _sql = "SELECT * FROM TestPackageProductWiseBean WHERE TestID = ?";
    // The pooled query is declared with one argument, matching the single placeholder bound below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null testId is bound as SQL NULL; TestID = NULL never matches, so a null argument always
    // yields a null result.
    if (testId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, testId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Same name-based index lookup as in fetchAllTestList; a missing column throws before any
      // row is read.
      final int _cursorIndexOfSlNo = CursorUtil.getColumnIndexOrThrow(_cursor, "slNo");
      final int _cursorIndexOfPackageId = CursorUtil.getColumnIndexOrThrow(_cursor, "PackageId");
      final int _cursorIndexOfTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "TestId");
      final int _cursorIndexOfTestName = CursorUtil.getColumnIndexOrThrow(_cursor, "TestName");
      final int _cursorIndexOfTotalQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalQuestion");
      final int _cursorIndexOfMaximumMarks = CursorUtil.getColumnIndexOrThrow(_cursor, "MaximumMarks");
      final int _cursorIndexOfTestDurationMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "TestDurationMinutes");
      final int _cursorIndexOfTestStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "TestStatus");
      final int _cursorIndexOfProductID = CursorUtil.getColumnIndexOrThrow(_cursor, "productID");
      final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "Rank");
      final int _cursorIndexOfPercentile = CursorUtil.getColumnIndexOrThrow(_cursor, "Percentile");
      final int _cursorIndexOfTotalCorrect = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalCorrect");
      final int _cursorIndexOfTotalInCorrect = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalInCorrect");
      final int _cursorIndexOfUnAttempted = CursorUtil.getColumnIndexOrThrow(_cursor, "UnAttempted");
      final int _cursorIndexOfTestAttemptDate = CursorUtil.getColumnIndexOrThrow(_cursor, "TestAttemptDate");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "Score");
      final int _cursorIndexOfShowSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "ShowSummary");
      final int _cursorIndexOfShowTopicAnalysis = CursorUtil.getColumnIndexOrThrow(_cursor, "ShowTopicAnalysis");
      final int _cursorIndexOfShowQuestionAnalysis = CursorUtil.getColumnIndexOrThrow(_cursor, "ShowQuestionAnalysis");
      final int _cursorIndexOfIsSubjective = CursorUtil.getColumnIndexOrThrow(_cursor, "IsSubjective");
      final int _cursorIndexOfPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "Percentage");
      final int _cursorIndexOfResultInProgess = CursorUtil.getColumnIndexOrThrow(_cursor, "ResultInProgess");
      final int _cursorIndexOfTestDurationInMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "TestDurationInMinutes");
      final int _cursorIndexOfCorrectQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "CorrectQuestion");
      final int _cursorIndexOfInCorrectQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "InCorrectQuestion");
      final int _cursorIndexOfTopperMarks = CursorUtil.getColumnIndexOrThrow(_cursor, "TopperMarks");
      final int _cursorIndexOfSubmittedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "SubmittedDate");
      final int _cursorIndexOfTopperName = CursorUtil.getColumnIndexOrThrow(_cursor, "TopperName");
      final int _cursorIndexOfIsTestLimitEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "isTestLimitEnable");
      final int _cursorIndexOfScheduleTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "ScheduleTypeId");
      final int _cursorIndexOfSelectedSlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "SelectedSlotId");
      final int _cursorIndexOfScheduleStartDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ScheduleStartDateTime");
      final int _cursorIndexOfScheduleEndDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ScheduleEndDateTime");
      final int _cursorIndexOfAllotedSetId = CursorUtil.getColumnIndexOrThrow(_cursor, "AllotedSetId");
      final int _cursorIndexOfAllotmentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "AllotmentDate");
      final TestPackageProductWiseBean _result;
      // Only the first matching row is mapped; further matches with the same TestId are ignored.
      if(_cursor.moveToFirst()) {
        _result = new com.assignment.TestPackageProductWiseBean();
        _result.slNo = _cursor.getInt(_cursorIndexOfSlNo);
        _result.setPackageId(_cursor.getInt(_cursorIndexOfPackageId));
        final String _tmpTestId;
        if (_cursor.isNull(_cursorIndexOfTestId)) {
          _tmpTestId = null;
        } else {
          _tmpTestId = _cursor.getString(_cursorIndexOfTestId);
        }
        _result.setTestId(_tmpTestId);
        final String _tmpTestName;
        if (_cursor.isNull(_cursorIndexOfTestName)) {
          _tmpTestName = null;
        } else {
          _tmpTestName = _cursor.getString(_cursorIndexOfTestName);
        }
        _result.setTestName(_tmpTestName);
        if (_cursor.isNull(_cursorIndexOfTotalQuestion)) {
          _result.TotalQuestion = null;
        } else {
          _result.TotalQuestion = _cursor.getString(_cursorIndexOfTotalQuestion);
        }
        if (_cursor.isNull(_cursorIndexOfMaximumMarks)) {
          _result.MaximumMarks = null;
        } else {
          _result.MaximumMarks = _cursor.getString(_cursorIndexOfMaximumMarks);
        }
        if (_cursor.isNull(_cursorIndexOfTestDurationMinutes)) {
          _result.TestDurationMinutes = null;
        } else {
          _result.TestDurationMinutes = _cursor.getString(_cursorIndexOfTestDurationMinutes);
        }
        // TestStatus and productID are read as primitive ints without a null check, matching how
        // bind stores them.
        _result.TestStatus = _cursor.getInt(_cursorIndexOfTestStatus);
        _result.productID = _cursor.getInt(_cursorIndexOfProductID);
        final String _tmpRank;
        if (_cursor.isNull(_cursorIndexOfRank)) {
          _tmpRank = null;
        } else {
          _tmpRank = _cursor.getString(_cursorIndexOfRank);
        }
        _result.setRank(_tmpRank);
        final String _tmpPercentile;
        if (_cursor.isNull(_cursorIndexOfPercentile)) {
          _tmpPercentile = null;
        } else {
          _tmpPercentile = _cursor.getString(_cursorIndexOfPercentile);
        }
        _result.setPercentile(_tmpPercentile);
        final String _tmpTotalCorrect;
        if (_cursor.isNull(_cursorIndexOfTotalCorrect)) {
          _tmpTotalCorrect = null;
        } else {
          _tmpTotalCorrect = _cursor.getString(_cursorIndexOfTotalCorrect);
        }
        _result.setTotalCorrect(_tmpTotalCorrect);
        final String _tmpTotalInCorrect;
        if (_cursor.isNull(_cursorIndexOfTotalInCorrect)) {
          _tmpTotalInCorrect = null;
        } else {
          _tmpTotalInCorrect = _cursor.getString(_cursorIndexOfTotalInCorrect);
        }
        _result.setTotalInCorrect(_tmpTotalInCorrect);
        final String _tmpUnAttempted;
        if (_cursor.isNull(_cursorIndexOfUnAttempted)) {
          _tmpUnAttempted = null;
        } else {
          _tmpUnAttempted = _cursor.getString(_cursorIndexOfUnAttempted);
        }
        _result.setUnAttempted(_tmpUnAttempted);
        final String _tmpTestAttemptDate;
        if (_cursor.isNull(_cursorIndexOfTestAttemptDate)) {
          _tmpTestAttemptDate = null;
        } else {
          _tmpTestAttemptDate = _cursor.getString(_cursorIndexOfTestAttemptDate);
        }
        _result.setTestAttemptDate(_tmpTestAttemptDate);
        final String _tmpScore;
        if (_cursor.isNull(_cursorIndexOfScore)) {
          _tmpScore = null;
        } else {
          _tmpScore = _cursor.getString(_cursorIndexOfScore);
        }
        _result.setScore(_tmpScore);
        final boolean _tmpShowSummary;
        _tmpShowSummary = _cursor.getInt(_cursorIndexOfShowSummary) != 0;
        _result.setShowSummary(_tmpShowSummary);
        final boolean _tmpShowTopicAnalysis;
        _tmpShowTopicAnalysis = _cursor.getInt(_cursorIndexOfShowTopicAnalysis) != 0;
        _result.setShowTopicAnalysis(_tmpShowTopicAnalysis);
        final boolean _tmpShowQuestionAnalysis;
        _tmpShowQuestionAnalysis = _cursor.getInt(_cursorIndexOfShowQuestionAnalysis) != 0;
        _result.setShowQuestionAnalysis(_tmpShowQuestionAnalysis);
        final boolean _tmpIsSubjective;
        // IsSubjective uses the same nonzero-is-true rule as the other flags, so a stored 0 is the
        // only value read as false.
        _tmpIsSubjective = _cursor.getInt(_cursorIndexOfIsSubjective) != 0;
        _result.IsSubjective = _tmpIsSubjective;
        final String _tmpPercentage;
        if (_cursor.isNull(_cursorIndexOfPercentage)) {
          _tmpPercentage = null;
        } else {
          _tmpPercentage = _cursor.getString(_cursorIndexOfPercentage);
        }
        _result.setPercentage(_tmpPercentage);
        _result.ResultInProgess = _cursor.getInt(_cursorIndexOfResultInProgess);
        if (_cursor.isNull(_cursorIndexOfTestDurationInMinutes)) {
          _result.TestDurationInMinutes = null;
        } else {
          _result.TestDurationInMinutes = _cursor.getString(_cursorIndexOfTestDurationInMinutes);
        }
        if (_cursor.isNull(_cursorIndexOfCorrectQuestion)) {
          _result.CorrectQuestion = null;
        } else {
          _result.CorrectQuestion = _cursor.getString(_cursorIndexOfCorrectQuestion);
        }
        if (_cursor.isNull(_cursorIndexOfInCorrectQuestion)) {
          _result.InCorrectQuestion = null;
        } else {
          _result.InCorrectQuestion = _cursor.getString(_cursorIndexOfInCorrectQuestion);
        }
        if (_cursor.isNull(_cursorIndexOfTopperMarks)) {
          _result.TopperMarks = null;
        } else {
          _result.TopperMarks = _cursor.getString(_cursorIndexOfTopperMarks);
        }
        if (_cursor.isNull(_cursorIndexOfSubmittedDate)) {
          _result.SubmittedDate = null;
        } else {
          _result.SubmittedDate = _cursor.getString(_cursorIndexOfSubmittedDate);
        }
        if (_cursor.isNull(_cursorIndexOfTopperName)) {
          _result.TopperName = null;
        } else {
          _result.TopperName = _cursor.getString(_cursorIndexOfTopperName);
        }
        final boolean _tmpIsTestLimitEnable;
        _tmpIsTestLimitEnable = _cursor.getInt(_cursorIndexOfIsTestLimitEnable) != 0;
        _result.isTestLimitEnable = _tmpIsTestLimitEnable;
        _result.ScheduleTypeId = _cursor.getInt(_cursorIndexOfScheduleTypeId);
        if (_cursor.isNull(_cursorIndexOfSelectedSlotId)) {
          _result.SelectedSlotId = null;
        } else {
          _result.SelectedSlotId = _cursor.getString(_cursorIndexOfSelectedSlotId);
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
        if (_cursor.isNull(_cursorIndexOfAllotedSetId)) {
          _result.AllotedSetId = null;
        } else {
          _result.AllotedSetId = _cursor.getString(_cursorIndexOfAllotedSetId);
        }
        if (_cursor.isNull(_cursorIndexOfAllotmentDate)) {
          _result.AllotmentDate = null;
        } else {
          _result.AllotmentDate = _cursor.getString(_cursorIndexOfAllotmentDate);
        }
      } else {
        // No matching row gives null rather than an empty bean, so callers must null-check the
        // result.
        _result = null;
      }
      return _result;
    } finally {
      // Runs on both the found and not-found paths, as well as after an exception, so neither the
      // cursor nor the pooled query is left open.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every column maps directly to an int, String or boolean field,
   * so no type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
