/*
 * Writes, deletes and reads rows of the SQLite table SectionWise_bean through a RoomDatabase, one
 * row per SectionWise_bean. Each row has 31 columns: slNo and type are numbers, and the other 29
 * are strings that may be NULL. The insert adapter copies a bean's fields into positional
 * parameters, and both read methods copy every column of a SELECT * row back into a new bean,
 * finding each column by name. Each write runs in a transaction that is marked successful only
 * after the statement has finished, so an exception leaves the table unchanged. Rows are picked
 * for reading or deleting by the pair testID and type, and deleteAllSectionTable empties the
 * table.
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

import com.obsanix.Bean.SectionWise_bean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every method reaches the table only through __db and the three statement holders below, and no
 * other state is kept between calls.
 */
@SuppressWarnings("ALL")
public final class SectionWiseDao_Impl implements SectionWiseDao {
  /**
   * Database that every statement, cursor and transaction in this class runs against; it is fixed
   * when the object is constructed.
   */
  private final RoomDatabase __db;

  /**
   * Holds the compiled INSERT and fills it from one bean per row, so a batch of beans reuses a
   * single statement.
   */
  private final EntityInsertionAdapter<SectionWise_bean> __insertionAdapterOfSectionWiseBean;

  /**
   * Reusable DELETE that is keyed on both testID and type; each call acquires it, binds both
   * arguments and releases it again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteSectionWiseTable;

  /**
   * Reusable DELETE with no WHERE clause, shared the same way as the keyed delete.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSectionTable;

  /**
   * Builds only the adapter and the two statement holders; no SQL runs here, so constructing the
   * object does not touch the table.
   */
  public SectionWiseDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSectionWiseBean = new EntityInsertionAdapter<SectionWise_bean>(__db) {
      @Override
      public String createQuery() {
        // The column list and the 31 placeholders must stay in the same order as the bind indices
        // in bind(), because values are matched by position and not by name. OR ABORT makes a
        // constraint conflict throw and undo this statement. nullif turns a slNo of 0 into NULL,
        // while any other value, such as 7, is stored as 7.
        return "INSERT OR ABORT INTO `SectionWise_bean` (`slNo`,`testID`,`TotalQuestion`,`MaximumMarks`,`TotalDurationInMinutes`,`Marks`,`Percentage`,`OverallRank`,`CutOffStatus`,`CorrectAns`,`PartialCorrectAns`,`IncorrectAns`,`WeightedAttempt`,`WeightedUnAttempt`,`Percentile`,`Attempted`,`ISPGIMER`,`PGIMER`,`type`,`SectionId`,`Name`,`Correct`,`InCorrect`,`PartialCorrect`,`Left`,`Total`,`High`,`Average`,`Your`,`Rank`,`Aptitude`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the parameters in column order: index 1 is slNo, indices 2 to 18 are testID through
      // PGIMER, 19 is type, and indices 20 to 31 are SectionId through Aptitude. Each string field
      // that is null is written as SQL NULL and never as text.
      @Override
      public void bind(SupportSQLiteStatement stmt, SectionWise_bean value) {
        // slNo goes in unchanged and the SQL's nullif then maps 0 to NULL, so a bean built with
        // slNo 0 is not stored with the value 0.
        stmt.bindLong(1, value.slNo);
        // bindString is never handed a null, because the platform binding rejects a null string; a
        // null field is bound explicitly as SQL NULL, and every string field below follows the
        // same branch.
        if (value.testID == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.testID);
        }
        if (value.TotalQuestion == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.TotalQuestion);
        }
        if (value.MaximumMarks == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.MaximumMarks);
        }
        if (value.TotalDurationInMinutes == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.TotalDurationInMinutes);
        }
        if (value.Marks == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.Marks);
        }
        if (value.Percentage == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.Percentage);
        }
        if (value.OverallRank == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.OverallRank);
        }
        if (value.CutOffStatus == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.CutOffStatus);
        }
        if (value.CorrectAns == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.CorrectAns);
        }
        if (value.PartialCorrectAns == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.PartialCorrectAns);
        }
        if (value.IncorrectAns == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.IncorrectAns);
        }
        if (value.WeightedAttempt == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.WeightedAttempt);
        }
        if (value.WeightedUnAttempt == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.WeightedUnAttempt);
        }
        if (value.Percentile == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.Percentile);
        }
        if (value.Attempted == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.Attempted);
        }
        if (value.ISPGIMER == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.ISPGIMER);
        }
        if (value.PGIMER == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.PGIMER);
        }
        // type has no null branch, unlike the string fields, and its value lands in column 19;
        // shifting it would move every later field one column off.
        stmt.bindLong(19, value.type);
        if (value.SectionId == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.SectionId);
        }
        if (value.Name == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.Name);
        }
        if (value.Correct == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.Correct);
        }
        if (value.InCorrect == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.InCorrect);
        }
        if (value.PartialCorrect == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.PartialCorrect);
        }
        if (value.Left == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.Left);
        }
        if (value.Total == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.Total);
        }
        if (value.High == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.High);
        }
        if (value.Average == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.Average);
        }
        if (value.Your == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.Your);
        }
        if (value.Rank == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.Rank);
        }
        // Aptitude fills the last placeholder, 31; adding a column means adding a placeholder, a
        // name in the column list and a bind here, all at the same position.
        if (value.Aptitude == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.Aptitude);
        }
      }
    };
    this.__preparedStmtOfDeleteSectionWiseTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both placeholders are always bound before execution. A null testID is bound as NULL, and
        // because testID = NULL is never true in SQL, such a call deletes nothing.
        final String _query = "DELETE FROM SectionWise_bean WHERE testID= ? AND type = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllSectionTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause this removes every row, whatever its testID or type.
        final String _query = "DELETE FROM SectionWise_bean";
        return _query;
      }
    };
  }

  /**
   * Inserts all given beans as one unit: either every row is written, or an exception rolls back
   * all of them. It returns one row id per bean, in argument order, so three beans give an array
   * of length 3. An empty argument list begins and commits an empty transaction.
   */
  @Override
  public long[] insertMultipleRecord(SectionWise_bean... para) {
    // Stops a blocking call from running inside a suspending transaction opened elsewhere on the
    // same database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the shared INSERT once per bean. If the second of three inserts aborts, the exception
      // skips setTransactionSuccessful, and the first row is rolled back with it.
      long[] _result = __insertionAdapterOfSectionWiseBean.insertAndReturnIdsArray(para);
      // Reached only when every insert returned. Without this call, endTransaction would roll back
      // the whole batch even though no error was thrown.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Commits if the transaction was marked successful and rolls back otherwise; it sits in
      // finally so the transaction is closed on both paths.
      __db.endTransaction();
    }
  }

  /**
   * Removes every row whose testID and type both equal the arguments. For example, testID "A" and
   * type 2 leave rows with testID "A" and type 1 in place. The number of removed rows is not
   * returned.
   */
  @Override
  public void deleteSectionWiseTable(String testID, int type) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement, or a fresh one if that statement is busy;
    // the bindings below replace any left from an earlier call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSectionWiseTable.acquire();
    int _argIndex = 1;
    // A null testID binds NULL, which matches no row, so the call completes without deleting
    // anything.
    if (testID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, testID);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, type);
    // Binding only fills the statement, so the transaction opens just before the one step that
    // changes the table.
    __db.beginTransaction();
    try {
      // The count of deleted rows that this call returns is discarded; zero matches is not an
      // error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release happens after endTransaction and inside finally, so the statement goes back for
      // reuse even when the delete throws; skipping it would make later calls compile new
      // statements.
      __preparedStmtOfDeleteSectionWiseTable.release(_stmt);
    }
  }

  /**
   * Empties the table in its own transaction, and no parameters need binding.
   */
  @Override
  public void deleteAllSectionTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSectionTable.acquire();
    __db.beginTransaction();
    try {
      // Deletes every row; on an empty table it simply affects zero rows.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllSectionTable.release(_stmt);
    }
  }

  /**
   * Returns every row matching both testID and type, in the order SQLite yields them, since there
   * is no ORDER BY. When no row matches, the result is an empty list, never null.
   */
  @Override
  public List<SectionWise_bean> fetchAllList(String testID, int type) {
    final String _sql = "SELECT * FROM SectionWise_bean WHERE testID= ? AND type =?";
    // Takes a pooled query object sized for two arguments. It must be released once the cursor is
    // done, which the finally block below ensures.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null testID binds NULL, and since testID = NULL is never true, the result is then always
    // empty.
    if (testID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, testID);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, type);
    // The check runs before the query so that a misuse fails before any cursor is opened.
    __db.assertNotSuspendingTransaction();
    // Opens the cursor without copying it and without a cancellation signal, so rows are read
    // straight from SQLite as the loop advances.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name, before the loop, so the order of SELECT *
      // does not matter. A missing column throws here, before any bean is built.
      final int _cursorIndexOfSlNo = CursorUtil.getColumnIndexOrThrow(_cursor, "slNo");
      final int _cursorIndexOfTestID = CursorUtil.getColumnIndexOrThrow(_cursor, "testID");
      final int _cursorIndexOfTotalQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalQuestion");
      final int _cursorIndexOfMaximumMarks = CursorUtil.getColumnIndexOrThrow(_cursor, "MaximumMarks");
      final int _cursorIndexOfTotalDurationInMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalDurationInMinutes");
      final int _cursorIndexOfMarks = CursorUtil.getColumnIndexOrThrow(_cursor, "Marks");
      final int _cursorIndexOfPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "Percentage");
      final int _cursorIndexOfOverallRank = CursorUtil.getColumnIndexOrThrow(_cursor, "OverallRank");
      final int _cursorIndexOfCutOffStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "CutOffStatus");
      final int _cursorIndexOfCorrectAns = CursorUtil.getColumnIndexOrThrow(_cursor, "CorrectAns");
      final int _cursorIndexOfPartialCorrectAns = CursorUtil.getColumnIndexOrThrow(_cursor, "PartialCorrectAns");
      final int _cursorIndexOfIncorrectAns = CursorUtil.getColumnIndexOrThrow(_cursor, "IncorrectAns");
      final int _cursorIndexOfWeightedAttempt = CursorUtil.getColumnIndexOrThrow(_cursor, "WeightedAttempt");
      final int _cursorIndexOfWeightedUnAttempt = CursorUtil.getColumnIndexOrThrow(_cursor, "WeightedUnAttempt");
      final int _cursorIndexOfPercentile = CursorUtil.getColumnIndexOrThrow(_cursor, "Percentile");
      final int _cursorIndexOfAttempted = CursorUtil.getColumnIndexOrThrow(_cursor, "Attempted");
      final int _cursorIndexOfISPGIMER = CursorUtil.getColumnIndexOrThrow(_cursor, "ISPGIMER");
      final int _cursorIndexOfPGIMER = CursorUtil.getColumnIndexOrThrow(_cursor, "PGIMER");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "SectionId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfCorrect = CursorUtil.getColumnIndexOrThrow(_cursor, "Correct");
      final int _cursorIndexOfInCorrect = CursorUtil.getColumnIndexOrThrow(_cursor, "InCorrect");
      final int _cursorIndexOfPartialCorrect = CursorUtil.getColumnIndexOrThrow(_cursor, "PartialCorrect");
      final int _cursorIndexOfLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "Left");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "Total");
      final int _cursorIndexOfHigh = CursorUtil.getColumnIndexOrThrow(_cursor, "High");
      final int _cursorIndexOfAverage = CursorUtil.getColumnIndexOrThrow(_cursor, "Average");
      final int _cursorIndexOfYour = CursorUtil.getColumnIndexOrThrow(_cursor, "Your");
      final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "Rank");
      final int _cursorIndexOfAptitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Aptitude");
      // The list is pre-sized to the row count, so a query returning 5 rows fills a list with room
      // for exactly 5.
      final List<SectionWise_bean> _result = new ArrayList<SectionWise_bean>(_cursor.getCount());
      // The cursor starts before the first row, so each moveToNext yields one row. With no rows
      // the loop is skipped and the empty list is returned.
      while(_cursor.moveToNext()) {
        final SectionWise_bean _item;
        _item = new SectionWise_bean();
        // slNo and type are read with getInt and have no isNull branch, unlike the string columns
        // that follow.
        _item.slNo = _cursor.getInt(_cursorIndexOfSlNo);
        // The isNull check keeps a SQL NULL as a Java null, so a value stored by bind() as NULL
        // reads back as null and not as text.
        if (_cursor.isNull(_cursorIndexOfTestID)) {
          _item.testID = null;
        } else {
          _item.testID = _cursor.getString(_cursorIndexOfTestID);
        }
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
        if (_cursor.isNull(_cursorIndexOfTotalDurationInMinutes)) {
          _item.TotalDurationInMinutes = null;
        } else {
          _item.TotalDurationInMinutes = _cursor.getString(_cursorIndexOfTotalDurationInMinutes);
        }
        if (_cursor.isNull(_cursorIndexOfMarks)) {
          _item.Marks = null;
        } else {
          _item.Marks = _cursor.getString(_cursorIndexOfMarks);
        }
        if (_cursor.isNull(_cursorIndexOfPercentage)) {
          _item.Percentage = null;
        } else {
          _item.Percentage = _cursor.getString(_cursorIndexOfPercentage);
        }
        if (_cursor.isNull(_cursorIndexOfOverallRank)) {
          _item.OverallRank = null;
        } else {
          _item.OverallRank = _cursor.getString(_cursorIndexOfOverallRank);
        }
        if (_cursor.isNull(_cursorIndexOfCutOffStatus)) {
          _item.CutOffStatus = null;
        } else {
          _item.CutOffStatus = _cursor.getString(_cursorIndexOfCutOffStatus);
        }
        if (_cursor.isNull(_cursorIndexOfCorrectAns)) {
          _item.CorrectAns = null;
        } else {
          _item.CorrectAns = _cursor.getString(_cursorIndexOfCorrectAns);
        }
        if (_cursor.isNull(_cursorIndexOfPartialCorrectAns)) {
          _item.PartialCorrectAns = null;
        } else {
          _item.PartialCorrectAns = _cursor.getString(_cursorIndexOfPartialCorrectAns);
        }
        if (_cursor.isNull(_cursorIndexOfIncorrectAns)) {
          _item.IncorrectAns = null;
        } else {
          _item.IncorrectAns = _cursor.getString(_cursorIndexOfIncorrectAns);
        }
        if (_cursor.isNull(_cursorIndexOfWeightedAttempt)) {
          _item.WeightedAttempt = null;
        } else {
          _item.WeightedAttempt = _cursor.getString(_cursorIndexOfWeightedAttempt);
        }
        if (_cursor.isNull(_cursorIndexOfWeightedUnAttempt)) {
          _item.WeightedUnAttempt = null;
        } else {
          _item.WeightedUnAttempt = _cursor.getString(_cursorIndexOfWeightedUnAttempt);
        }
        if (_cursor.isNull(_cursorIndexOfPercentile)) {
          _item.Percentile = null;
        } else {
          _item.Percentile = _cursor.getString(_cursorIndexOfPercentile);
        }
        if (_cursor.isNull(_cursorIndexOfAttempted)) {
          _item.Attempted = null;
        } else {
          _item.Attempted = _cursor.getString(_cursorIndexOfAttempted);
        }
        if (_cursor.isNull(_cursorIndexOfISPGIMER)) {
          _item.ISPGIMER = null;
        } else {
          _item.ISPGIMER = _cursor.getString(_cursorIndexOfISPGIMER);
        }
        if (_cursor.isNull(_cursorIndexOfPGIMER)) {
          _item.PGIMER = null;
        } else {
          _item.PGIMER = _cursor.getString(_cursorIndexOfPGIMER);
        }
        _item.type = _cursor.getInt(_cursorIndexOfType);
        if (_cursor.isNull(_cursorIndexOfSectionId)) {
          _item.SectionId = null;
        } else {
          _item.SectionId = _cursor.getString(_cursorIndexOfSectionId);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.Name = null;
        } else {
          _item.Name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfCorrect)) {
          _item.Correct = null;
        } else {
          _item.Correct = _cursor.getString(_cursorIndexOfCorrect);
        }
        if (_cursor.isNull(_cursorIndexOfInCorrect)) {
          _item.InCorrect = null;
        } else {
          _item.InCorrect = _cursor.getString(_cursorIndexOfInCorrect);
        }
        if (_cursor.isNull(_cursorIndexOfPartialCorrect)) {
          _item.PartialCorrect = null;
        } else {
          _item.PartialCorrect = _cursor.getString(_cursorIndexOfPartialCorrect);
        }
        if (_cursor.isNull(_cursorIndexOfLeft)) {
          _item.Left = null;
        } else {
          _item.Left = _cursor.getString(_cursorIndexOfLeft);
        }
        if (_cursor.isNull(_cursorIndexOfTotal)) {
          _item.Total = null;
        } else {
          _item.Total = _cursor.getString(_cursorIndexOfTotal);
        }
        if (_cursor.isNull(_cursorIndexOfHigh)) {
          _item.High = null;
        } else {
          _item.High = _cursor.getString(_cursorIndexOfHigh);
        }
        if (_cursor.isNull(_cursorIndexOfAverage)) {
          _item.Average = null;
        } else {
          _item.Average = _cursor.getString(_cursorIndexOfAverage);
        }
        if (_cursor.isNull(_cursorIndexOfYour)) {
          _item.Your = null;
        } else {
          _item.Your = _cursor.getString(_cursorIndexOfYour);
        }
        if (_cursor.isNull(_cursorIndexOfRank)) {
          _item.Rank = null;
        } else {
          _item.Rank = _cursor.getString(_cursorIndexOfRank);
        }
        if (_cursor.isNull(_cursorIndexOfAptitude)) {
          _item.Aptitude = null;
        } else {
          _item.Aptitude = _cursor.getString(_cursorIndexOfAptitude);
        }
        // A new bean is built for every row, so no two list entries share an object.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query object is released, and both steps run even if
      // mapping a row throws, so neither resource is leaked.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs the same query as fetchAllList but maps only the first row. It returns null when no row
   * matches. When several rows match, which one comes first is left to SQLite, since there is no
   * ORDER BY.
   */
  @Override
  public SectionWise_bean fetchSection(String testID, int type) {
    final String _sql = "SELECT * FROM SectionWise_bean WHERE testID= ? AND type =?";
    // Pooled two-argument query, released in the finally block just as in fetchAllList.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // As in the other lookups, a null testID matches no row, and the method then returns null.
    if (testID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, testID);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved before checking for a row, so a missing column throws even
      // when the table holds no matching row.
      final int _cursorIndexOfSlNo = CursorUtil.getColumnIndexOrThrow(_cursor, "slNo");
      final int _cursorIndexOfTestID = CursorUtil.getColumnIndexOrThrow(_cursor, "testID");
      final int _cursorIndexOfTotalQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalQuestion");
      final int _cursorIndexOfMaximumMarks = CursorUtil.getColumnIndexOrThrow(_cursor, "MaximumMarks");
      final int _cursorIndexOfTotalDurationInMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalDurationInMinutes");
      final int _cursorIndexOfMarks = CursorUtil.getColumnIndexOrThrow(_cursor, "Marks");
      final int _cursorIndexOfPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "Percentage");
      final int _cursorIndexOfOverallRank = CursorUtil.getColumnIndexOrThrow(_cursor, "OverallRank");
      final int _cursorIndexOfCutOffStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "CutOffStatus");
      final int _cursorIndexOfCorrectAns = CursorUtil.getColumnIndexOrThrow(_cursor, "CorrectAns");
      final int _cursorIndexOfPartialCorrectAns = CursorUtil.getColumnIndexOrThrow(_cursor, "PartialCorrectAns");
      final int _cursorIndexOfIncorrectAns = CursorUtil.getColumnIndexOrThrow(_cursor, "IncorrectAns");
      final int _cursorIndexOfWeightedAttempt = CursorUtil.getColumnIndexOrThrow(_cursor, "WeightedAttempt");
      final int _cursorIndexOfWeightedUnAttempt = CursorUtil.getColumnIndexOrThrow(_cursor, "WeightedUnAttempt");
      final int _cursorIndexOfPercentile = CursorUtil.getColumnIndexOrThrow(_cursor, "Percentile");
      final int _cursorIndexOfAttempted = CursorUtil.getColumnIndexOrThrow(_cursor, "Attempted");
      final int _cursorIndexOfISPGIMER = CursorUtil.getColumnIndexOrThrow(_cursor, "ISPGIMER");
      final int _cursorIndexOfPGIMER = CursorUtil.getColumnIndexOrThrow(_cursor, "PGIMER");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "SectionId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfCorrect = CursorUtil.getColumnIndexOrThrow(_cursor, "Correct");
      final int _cursorIndexOfInCorrect = CursorUtil.getColumnIndexOrThrow(_cursor, "InCorrect");
      final int _cursorIndexOfPartialCorrect = CursorUtil.getColumnIndexOrThrow(_cursor, "PartialCorrect");
      final int _cursorIndexOfLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "Left");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "Total");
      final int _cursorIndexOfHigh = CursorUtil.getColumnIndexOrThrow(_cursor, "High");
      final int _cursorIndexOfAverage = CursorUtil.getColumnIndexOrThrow(_cursor, "Average");
      final int _cursorIndexOfYour = CursorUtil.getColumnIndexOrThrow(_cursor, "Your");
      final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "Rank");
      final int _cursorIndexOfAptitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Aptitude");
      final SectionWise_bean _result;
      // moveToFirst is false when the result has no rows, which sends control to the null branch.
      if(_cursor.moveToFirst()) {
        _result = new SectionWise_bean();
        // Fields are filled with the same per-column rules as fetchAllList: slNo and type are read
        // directly, and each string column has a NULL check.
        _result.slNo = _cursor.getInt(_cursorIndexOfSlNo);
        if (_cursor.isNull(_cursorIndexOfTestID)) {
          _result.testID = null;
        } else {
          _result.testID = _cursor.getString(_cursorIndexOfTestID);
        }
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
        if (_cursor.isNull(_cursorIndexOfTotalDurationInMinutes)) {
          _result.TotalDurationInMinutes = null;
        } else {
          _result.TotalDurationInMinutes = _cursor.getString(_cursorIndexOfTotalDurationInMinutes);
        }
        if (_cursor.isNull(_cursorIndexOfMarks)) {
          _result.Marks = null;
        } else {
          _result.Marks = _cursor.getString(_cursorIndexOfMarks);
        }
        if (_cursor.isNull(_cursorIndexOfPercentage)) {
          _result.Percentage = null;
        } else {
          _result.Percentage = _cursor.getString(_cursorIndexOfPercentage);
        }
        if (_cursor.isNull(_cursorIndexOfOverallRank)) {
          _result.OverallRank = null;
        } else {
          _result.OverallRank = _cursor.getString(_cursorIndexOfOverallRank);
        }
        if (_cursor.isNull(_cursorIndexOfCutOffStatus)) {
          _result.CutOffStatus = null;
        } else {
          _result.CutOffStatus = _cursor.getString(_cursorIndexOfCutOffStatus);
        }
        if (_cursor.isNull(_cursorIndexOfCorrectAns)) {
          _result.CorrectAns = null;
        } else {
          _result.CorrectAns = _cursor.getString(_cursorIndexOfCorrectAns);
        }
        if (_cursor.isNull(_cursorIndexOfPartialCorrectAns)) {
          _result.PartialCorrectAns = null;
        } else {
          _result.PartialCorrectAns = _cursor.getString(_cursorIndexOfPartialCorrectAns);
        }
        if (_cursor.isNull(_cursorIndexOfIncorrectAns)) {
          _result.IncorrectAns = null;
        } else {
          _result.IncorrectAns = _cursor.getString(_cursorIndexOfIncorrectAns);
        }
        if (_cursor.isNull(_cursorIndexOfWeightedAttempt)) {
          _result.WeightedAttempt = null;
        } else {
          _result.WeightedAttempt = _cursor.getString(_cursorIndexOfWeightedAttempt);
        }
        if (_cursor.isNull(_cursorIndexOfWeightedUnAttempt)) {
          _result.WeightedUnAttempt = null;
        } else {
          _result.WeightedUnAttempt = _cursor.getString(_cursorIndexOfWeightedUnAttempt);
        }
        if (_cursor.isNull(_cursorIndexOfPercentile)) {
          _result.Percentile = null;
        } else {
          _result.Percentile = _cursor.getString(_cursorIndexOfPercentile);
        }
        if (_cursor.isNull(_cursorIndexOfAttempted)) {
          _result.Attempted = null;
        } else {
          _result.Attempted = _cursor.getString(_cursorIndexOfAttempted);
        }
        if (_cursor.isNull(_cursorIndexOfISPGIMER)) {
          _result.ISPGIMER = null;
        } else {
          _result.ISPGIMER = _cursor.getString(_cursorIndexOfISPGIMER);
        }
        if (_cursor.isNull(_cursorIndexOfPGIMER)) {
          _result.PGIMER = null;
        } else {
          _result.PGIMER = _cursor.getString(_cursorIndexOfPGIMER);
        }
        _result.type = _cursor.getInt(_cursorIndexOfType);
        if (_cursor.isNull(_cursorIndexOfSectionId)) {
          _result.SectionId = null;
        } else {
          _result.SectionId = _cursor.getString(_cursorIndexOfSectionId);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.Name = null;
        } else {
          _result.Name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfCorrect)) {
          _result.Correct = null;
        } else {
          _result.Correct = _cursor.getString(_cursorIndexOfCorrect);
        }
        if (_cursor.isNull(_cursorIndexOfInCorrect)) {
          _result.InCorrect = null;
        } else {
          _result.InCorrect = _cursor.getString(_cursorIndexOfInCorrect);
        }
        if (_cursor.isNull(_cursorIndexOfPartialCorrect)) {
          _result.PartialCorrect = null;
        } else {
          _result.PartialCorrect = _cursor.getString(_cursorIndexOfPartialCorrect);
        }
        if (_cursor.isNull(_cursorIndexOfLeft)) {
          _result.Left = null;
        } else {
          _result.Left = _cursor.getString(_cursorIndexOfLeft);
        }
        if (_cursor.isNull(_cursorIndexOfTotal)) {
          _result.Total = null;
        } else {
          _result.Total = _cursor.getString(_cursorIndexOfTotal);
        }
        if (_cursor.isNull(_cursorIndexOfHigh)) {
          _result.High = null;
        } else {
          _result.High = _cursor.getString(_cursorIndexOfHigh);
        }
        if (_cursor.isNull(_cursorIndexOfAverage)) {
          _result.Average = null;
        } else {
          _result.Average = _cursor.getString(_cursorIndexOfAverage);
        }
        if (_cursor.isNull(_cursorIndexOfYour)) {
          _result.Your = null;
        } else {
          _result.Your = _cursor.getString(_cursorIndexOfYour);
        }
        if (_cursor.isNull(_cursorIndexOfRank)) {
          _result.Rank = null;
        } else {
          _result.Rank = _cursor.getString(_cursorIndexOfRank);
        }
        if (_cursor.isNull(_cursorIndexOfAptitude)) {
          _result.Aptitude = null;
        } else {
          _result.Aptitude = _cursor.getString(_cursorIndexOfAptitude);
        }
      } else {
        // No matching row gives null rather than an empty bean, so callers must check the result
        // before reading its fields.
        _result = null;
      }
      return _result;
    } finally {
      // Closing and releasing happen whether a bean was found, null was returned or mapping threw.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every column maps directly to a string or a number, so no type
   * converter classes are needed to build this object.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
