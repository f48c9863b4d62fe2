/*
 * Stores and reads two SQLite tables through Room: package rows held as Testpackage_bean, and
 * per-test rows held as TestPackageBean, which refer to a package through testPackageId. Each
 * insert and delete runs on the one shared RoomDatabase inside a transaction: begin, run, mark
 * successful, and end in a finally block, so a thrown error rolls the work back. Each fetch
 * acquires a RoomSQLiteQuery, binds its argument, maps cursor columns by name onto new bean
 * objects, and then closes the cursor and releases the query. The insert adapters and delete
 * statements are built once in the constructor and reused by later calls.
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

import com.velvoto.Bean.TestPackageBean;
import com.velvoto.Bean.Testpackage_bean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements TestPackageDao over one RoomDatabase. Beyond the database handle, its only state is
 * the reusable insert adapters and delete statements, all of them final and set in the
 * constructor.
 */
public final class TestPackageDao_Impl implements TestPackageDao {
  /**
   * Database that every transaction, statement and query in this class runs against. The adapters
   * and statements below are built on this same instance.
   */
  private final RoomDatabase __db;

  /**
   * Reusable INSERT for package rows. It is used by all three Testpackage_bean insert methods.
   */
  private final EntityInsertionAdapter<Testpackage_bean> __insertionAdapterOfTestpackage_bean;

  /**
   * Reusable INSERT for per-test rows. Only insertPackageList uses it.
   */
  private final EntityInsertionAdapter<TestPackageBean> __insertionAdapterOfTestPackageBean;

  /**
   * Clears the whole Testpackage_bean table. It backs the no-argument deleteTestPackageTable.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteTestPackageTable;

  /**
   * Deletes TestPackageBean rows for one package id. It backs the int overload of
   * deleteTestPackageTable, which clears tests, not packages.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteTestPackageTable_1;

  /**
   * Deletes TestPackageBean rows whose TestId matches the bound argument.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteTestfrompackage;

  public TestPackageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTestpackage_bean = new EntityInsertionAdapter<Testpackage_bean>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR ABORT makes a constraint conflict stop the statement and throw. Because
        // callers wrap the insert in a transaction, the whole batch then rolls back. nullif(?, 0)
        // stores a slNo of 0 as NULL, and any other value, such as 7, is stored as 7.
        return "INSERT OR ABORT INTO `Testpackage_bean` (`slNo`,`TestPackageId`,`ExamGroupId`,`PackageCost`,`PackageName`,`Description`,`CurrencyCode`,`ExamGroupName`,`TestList`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Testpackage_bean value) {
        // Parameter indexes are 1-based and must follow the column order in createQuery. Moving a
        // column on one side only shifts every later value into the wrong column.
        stmt.bindLong(1, value.slNo);
        stmt.bindLong(2, value.TestPackageId);
        stmt.bindLong(3, value.ExamGroupId);
        // PackageCost is bound as a double, matching the getDouble used when rows are read back.
        stmt.bindDouble(4, value.PackageCost);
        // Each nullable string field is written as SQL NULL through bindNull instead of being
        // passed to bindString, so a null name round-trips as null on fetch.
        if (value.PackageName == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.PackageName);
        }
        if (value.Description == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.Description);
        }
        if (value.CurrencyCode == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.CurrencyCode);
        }
        if (value.ExamGroupName == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.ExamGroupName);
        }
        if (value.TestList == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.TestList);
        }
      }
    };
    this.__insertionAdapterOfTestPackageBean = new EntityInsertionAdapter<TestPackageBean>(__db) {
      @Override
      public String createQuery() {
        // The statement lists 29 columns and 29 placeholders. Only the first placeholder, slNo,
        // goes through nullif, so a slNo of 0 is stored as NULL.
        return "INSERT OR ABORT INTO `TestPackageBean` (`slNo`,`TestId`,`TestName`,`TestStartDateTime`,`TestEndDateTime`,`MaximumMarks`,`teststatus`,`testPackageId`,`Duration`,`SelectedSlotId`,`AllotedSetId`,`ScheduleStartDateTime`,`ScheduleEndDateTime`,`ScheduleTypeId`,`TotalTestAssigned`,`TotalReadyTest`,`TotalPickedSlotTest`,`ExamId`,`ExamName`,`TestTaken`,`AllotedStudent`,`AllotmentDate`,`TotalQuestion`,`IsSurveyed`,`TestVersion`,`IsMultiQues`,`CreatedDateTime`,`IsSubjective`,`isTestLimitEnable`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TestPackageBean value) {
        // The slNo binding must stay at index 1 to line up with the nullif placeholder in the
        // query.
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
        if (value.TestStartDateTime == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.TestStartDateTime);
        }
        if (value.TestEndDateTime == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.TestEndDateTime);
        }
        if (value.MaximumMarks == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.MaximumMarks);
        }
        // Primitive int fields are bound directly and can never be NULL. Only the String fields
        // need the null branch.
        stmt.bindLong(7, value.teststatus);
        stmt.bindLong(8, value.testPackageId);
        if (value.Duration == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.Duration);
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
        stmt.bindLong(14, value.ScheduleTypeId);
        stmt.bindLong(15, value.TotalTestAssigned);
        stmt.bindLong(16, value.TotalReadyTest);
        stmt.bindLong(17, value.TotalPickedSlotTest);
        stmt.bindLong(18, value.ExamId);
        if (value.ExamName == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.ExamName);
        }
        stmt.bindLong(20, value.TestTaken);
        stmt.bindLong(21, value.AllotedStudent);
        if (value.AllotmentDate == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.AllotmentDate);
        }
        if (value.TotalQuestion == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.TotalQuestion);
        }
        final int _tmp;
        // SQLite has no boolean type, so each boolean is stored as 1 for true and 0 for false. The
        // fetch code turns any nonzero value back into true.
        _tmp = value.IsSurveyed ? 1 : 0;
        stmt.bindLong(24, _tmp);
        stmt.bindLong(25, value.TestVersion);
        final int _tmp_1;
        _tmp_1 = value.IsMultiQues ? 1 : 0;
        stmt.bindLong(26, _tmp_1);
        if (value.CreatedDateTime == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.CreatedDateTime);
        }
        final int _tmp_2;
        _tmp_2 = value.IsSubjective ? 1 : 0;
        stmt.bindLong(28, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isTestLimitEnable ? 1 : 0;
        stmt.bindLong(29, _tmp_3);
      }
    };
    // A SharedSQLiteStatement compiles its query once and hands that statement back on acquire
    // when no other caller holds it. Every acquire must be paired with a release.
    this.__preparedStmtOfDeleteTestPackageTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Testpackage_bean";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTestPackageTable_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The bound value is the package id supplied by deleteTestPackageTable(int).
        final String _query = "DELETE FROM TestPackageBean WHERE testPackageId =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTestfrompackage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The bound value comes from deleteTestfrompackage. It is compared against the TestId
        // column written by insertPackageList.
        final String _query = "DELETE FROM TestPackageBean WHERE TestId =?";
        return _query;
      }
    };
  }

  @Override
  public void insertMultipleRecord(Testpackage_bean... mTestpackage_beans) {
    // Fails fast if the caller is inside a suspending Room transaction, where a blocking call like
    // this one must not run.
    __db.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls back. For
    // example, with three beans where the second conflicts, none of the three are stored.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTestpackage_bean.insert(mTestpackage_beans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertMultipleListRecord(List<Testpackage_bean> mTestpackage_bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTestpackage_bean.insert(mTestpackage_bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOnlySingleRecord(Testpackage_bean mTestpackage_bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTestpackage_bean.insert(mTestpackage_bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertPackageList(List<TestPackageBean> mList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTestPackageBean.insert(mList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTestPackageTable() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins. It is released in finally after
    // endTransaction, so it returns to the pool even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTestPackageTable.acquire();
    __db.beginTransaction();
    try {
      // Removes every package row. The affected-row count is not returned, and an already empty
      // table is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTestPackageTable.release(_stmt);
    }
  }

  @Override
  public void deleteTestPackageTable(int mPackageId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTestPackageTable_1.acquire();
    // Index 1 matches the single ? in the shared query.
    int _argIndex = 1;
    // The int id is widened to long for binding. The binding stays on the shared statement until
    // the next acquire rebinds it.
    _stmt.bindLong(_argIndex, mPackageId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTestPackageTable_1.release(_stmt);
    }
  }

  @Override
  public void deleteTestfrompackage(int mTestId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTestfrompackage.acquire();
    int _argIndex = 1;
    // The test id is bound as an integer value against the TestId column.
    _stmt.bindLong(_argIndex, mTestId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTestfrompackage.release(_stmt);
    }
  }

  @Override
  public List<Testpackage_bean> fetchTestPackageList() {
    final String _sql = "SELECT * FROM Testpackage_bean";
    // The second argument is the placeholder count, 0 here because the query has no arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is closed in the finally block below. An exception while mapping rows still frees
    // it and returns the query to its pool.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, instead of once per row. A
      // column missing from the table makes this throw before any row is read.
      final int _cursorIndexOfSlNo = CursorUtil.getColumnIndexOrThrow(_cursor, "slNo");
      final int _cursorIndexOfTestPackageId = CursorUtil.getColumnIndexOrThrow(_cursor, "TestPackageId");
      final int _cursorIndexOfExamGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "ExamGroupId");
      final int _cursorIndexOfPackageCost = CursorUtil.getColumnIndexOrThrow(_cursor, "PackageCost");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "PackageName");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
      final int _cursorIndexOfCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "CurrencyCode");
      final int _cursorIndexOfExamGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "ExamGroupName");
      final int _cursorIndexOfTestList = CursorUtil.getColumnIndexOrThrow(_cursor, "TestList");
      // The list is presized to the row count. An empty table yields an empty list, never null.
      final List<Testpackage_bean> _result = new ArrayList<Testpackage_bean>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext both advances it and reports whether
      // a row exists.
      while(_cursor.moveToNext()) {
        final Testpackage_bean _item;
        _item = new Testpackage_bean();
        _item.slNo = _cursor.getInt(_cursorIndexOfSlNo);
        _item.TestPackageId = _cursor.getInt(_cursorIndexOfTestPackageId);
        _item.ExamGroupId = _cursor.getInt(_cursorIndexOfExamGroupId);
        _item.PackageCost = _cursor.getDouble(_cursorIndexOfPackageCost);
        // Each nullable text column is checked with isNull, so SQL NULL becomes a Java null
        // instead of a string.
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _item.PackageName = null;
        } else {
          _item.PackageName = _cursor.getString(_cursorIndexOfPackageName);
        }
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _item.Description = null;
        } else {
          _item.Description = _cursor.getString(_cursorIndexOfDescription);
        }
        if (_cursor.isNull(_cursorIndexOfCurrencyCode)) {
          _item.CurrencyCode = null;
        } else {
          _item.CurrencyCode = _cursor.getString(_cursorIndexOfCurrencyCode);
        }
        if (_cursor.isNull(_cursorIndexOfExamGroupName)) {
          _item.ExamGroupName = null;
        } else {
          _item.ExamGroupName = _cursor.getString(_cursorIndexOfExamGroupName);
        }
        if (_cursor.isNull(_cursorIndexOfTestList)) {
          _item.TestList = null;
        } else {
          _item.TestList = _cursor.getString(_cursorIndexOfTestList);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released. Both run even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TestPackageBean> fetchTestListbyPackage(int mPackageId) {
    final String _sql = "SELECT * FROM TestPackageBean WHERE testPackageId =?";
    // One placeholder is declared, matching the single ? bound on the next lines.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, mPackageId);
    __db.assertNotSuspendingTransaction();
    // Only rows whose testPackageId equals the argument are read. A package with no tests gives an
    // empty list.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // These 29 lookups mirror the 29 columns of the insert adapter. A column added to the bean
      // needs both sides updated.
      final int _cursorIndexOfSlNo = CursorUtil.getColumnIndexOrThrow(_cursor, "slNo");
      final int _cursorIndexOfTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "TestId");
      final int _cursorIndexOfTestName = CursorUtil.getColumnIndexOrThrow(_cursor, "TestName");
      final int _cursorIndexOfTestStartDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "TestStartDateTime");
      final int _cursorIndexOfTestEndDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "TestEndDateTime");
      final int _cursorIndexOfMaximumMarks = CursorUtil.getColumnIndexOrThrow(_cursor, "MaximumMarks");
      final int _cursorIndexOfTestStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "teststatus");
      final int _cursorIndexOfTestPackageId = CursorUtil.getColumnIndexOrThrow(_cursor, "testPackageId");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "Duration");
      final int _cursorIndexOfSelectedSlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "SelectedSlotId");
      final int _cursorIndexOfAllotedSetId = CursorUtil.getColumnIndexOrThrow(_cursor, "AllotedSetId");
      final int _cursorIndexOfScheduleStartDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ScheduleStartDateTime");
      final int _cursorIndexOfScheduleEndDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ScheduleEndDateTime");
      final int _cursorIndexOfScheduleTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "ScheduleTypeId");
      final int _cursorIndexOfTotalTestAssigned = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalTestAssigned");
      final int _cursorIndexOfTotalReadyTest = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalReadyTest");
      final int _cursorIndexOfTotalPickedSlotTest = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalPickedSlotTest");
      final int _cursorIndexOfExamId = CursorUtil.getColumnIndexOrThrow(_cursor, "ExamId");
      final int _cursorIndexOfExamName = CursorUtil.getColumnIndexOrThrow(_cursor, "ExamName");
      final int _cursorIndexOfTestTaken = CursorUtil.getColumnIndexOrThrow(_cursor, "TestTaken");
      final int _cursorIndexOfAllotedStudent = CursorUtil.getColumnIndexOrThrow(_cursor, "AllotedStudent");
      final int _cursorIndexOfAllotmentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "AllotmentDate");
      final int _cursorIndexOfTotalQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalQuestion");
      final int _cursorIndexOfIsSurveyed = CursorUtil.getColumnIndexOrThrow(_cursor, "IsSurveyed");
      final int _cursorIndexOfTestVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "TestVersion");
      final int _cursorIndexOfIsMultiQues = CursorUtil.getColumnIndexOrThrow(_cursor, "IsMultiQues");
      final int _cursorIndexOfCreatedDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedDateTime");
      final int _cursorIndexOfIsSubjective = CursorUtil.getColumnIndexOrThrow(_cursor, "IsSubjective");
      final int _cursorIndexOfIsTestLimitEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "isTestLimitEnable");
      final List<TestPackageBean> _result = new ArrayList<TestPackageBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TestPackageBean _item;
        _item = new TestPackageBean();
        // Fields are filled in the same order as the insert binds them, which keeps the two
        // mappings easy to compare.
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
        if (_cursor.isNull(_cursorIndexOfTestStartDateTime)) {
          _item.TestStartDateTime = null;
        } else {
          _item.TestStartDateTime = _cursor.getString(_cursorIndexOfTestStartDateTime);
        }
        if (_cursor.isNull(_cursorIndexOfTestEndDateTime)) {
          _item.TestEndDateTime = null;
        } else {
          _item.TestEndDateTime = _cursor.getString(_cursorIndexOfTestEndDateTime);
        }
        if (_cursor.isNull(_cursorIndexOfMaximumMarks)) {
          _item.MaximumMarks = null;
        } else {
          _item.MaximumMarks = _cursor.getString(_cursorIndexOfMaximumMarks);
        }
        // teststatus and testPackageId are read with getInt because they were stored from
        // primitive ints with bindLong.
        _item.teststatus = _cursor.getInt(_cursorIndexOfTestStatus);
        _item.testPackageId = _cursor.getInt(_cursorIndexOfTestPackageId);
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _item.Duration = null;
        } else {
          _item.Duration = _cursor.getString(_cursorIndexOfDuration);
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
        _item.ScheduleTypeId = _cursor.getInt(_cursorIndexOfScheduleTypeId);
        _item.TotalTestAssigned = _cursor.getInt(_cursorIndexOfTotalTestAssigned);
        _item.TotalReadyTest = _cursor.getInt(_cursorIndexOfTotalReadyTest);
        _item.TotalPickedSlotTest = _cursor.getInt(_cursorIndexOfTotalPickedSlotTest);
        _item.ExamId = _cursor.getInt(_cursorIndexOfExamId);
        if (_cursor.isNull(_cursorIndexOfExamName)) {
          _item.ExamName = null;
        } else {
          _item.ExamName = _cursor.getString(_cursorIndexOfExamName);
        }
        _item.TestTaken = _cursor.getInt(_cursorIndexOfTestTaken);
        _item.AllotedStudent = _cursor.getInt(_cursorIndexOfAllotedStudent);
        if (_cursor.isNull(_cursorIndexOfAllotmentDate)) {
          _item.AllotmentDate = null;
        } else {
          _item.AllotmentDate = _cursor.getString(_cursorIndexOfAllotmentDate);
        }
        if (_cursor.isNull(_cursorIndexOfTotalQuestion)) {
          _item.TotalQuestion = null;
        } else {
          _item.TotalQuestion = _cursor.getString(_cursorIndexOfTotalQuestion);
        }
        // Booleans are rebuilt from the stored integer: 0 gives false, and 1 or any other nonzero
        // value gives true.
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSurveyed);
        _item.IsSurveyed = _tmp != 0;
        _item.TestVersion = _cursor.getInt(_cursorIndexOfTestVersion);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsMultiQues);
        _item.IsMultiQues = _tmp_1 != 0;
        if (_cursor.isNull(_cursorIndexOfCreatedDateTime)) {
          _item.CreatedDateTime = null;
        } else {
          _item.CreatedDateTime = _cursor.getString(_cursorIndexOfCreatedDateTime);
        }
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsSubjective);
        _item.IsSubjective = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsTestLimitEnable);
        _item.isTestLimitEnable = _tmp_3 != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Testpackage_bean> fetchQuestionBankListbyExamId(int mExamId) {
    // The argument is matched against the ExamGroupId column of the package table, not against the
    // TestPackageBean rows.
    final String _sql = "SELECT * FROM Testpackage_bean WHERE ExamGroupId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, mExamId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSlNo = CursorUtil.getColumnIndexOrThrow(_cursor, "slNo");
      final int _cursorIndexOfTestPackageId = CursorUtil.getColumnIndexOrThrow(_cursor, "TestPackageId");
      final int _cursorIndexOfExamGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "ExamGroupId");
      final int _cursorIndexOfPackageCost = CursorUtil.getColumnIndexOrThrow(_cursor, "PackageCost");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "PackageName");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
      final int _cursorIndexOfCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "CurrencyCode");
      final int _cursorIndexOfExamGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "ExamGroupName");
      final int _cursorIndexOfTestList = CursorUtil.getColumnIndexOrThrow(_cursor, "TestList");
      // The row mapping here repeats fetchTestPackageList field for field. A change to the
      // Testpackage_bean columns has to be made in both methods.
      final List<Testpackage_bean> _result = new ArrayList<Testpackage_bean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Testpackage_bean _item;
        _item = new Testpackage_bean();
        _item.slNo = _cursor.getInt(_cursorIndexOfSlNo);
        _item.TestPackageId = _cursor.getInt(_cursorIndexOfTestPackageId);
        _item.ExamGroupId = _cursor.getInt(_cursorIndexOfExamGroupId);
        _item.PackageCost = _cursor.getDouble(_cursorIndexOfPackageCost);
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _item.PackageName = null;
        } else {
          _item.PackageName = _cursor.getString(_cursorIndexOfPackageName);
        }
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _item.Description = null;
        } else {
          _item.Description = _cursor.getString(_cursorIndexOfDescription);
        }
        if (_cursor.isNull(_cursorIndexOfCurrencyCode)) {
          _item.CurrencyCode = null;
        } else {
          _item.CurrencyCode = _cursor.getString(_cursorIndexOfCurrencyCode);
        }
        if (_cursor.isNull(_cursorIndexOfExamGroupName)) {
          _item.ExamGroupName = null;
        } else {
          _item.ExamGroupName = _cursor.getString(_cursorIndexOfExamGroupName);
        }
        if (_cursor.isNull(_cursorIndexOfTestList)) {
          _item.TestList = null;
        } else {
          _item.TestList = _cursor.getString(_cursorIndexOfTestList);
        }
        _result.add(_item);
      }
      // The list holds only the packages in the requested group, in the order the cursor returns
      // them, and is empty when none match.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because no type converters are needed. Every field maps to a SQLite type
   * directly, and booleans are converted inline as 1 or 0.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
