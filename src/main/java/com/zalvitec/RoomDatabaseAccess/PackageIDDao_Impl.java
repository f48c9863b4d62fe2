/*
 * Saves, reads and deletes PackageIdModel rows in one Room table, moving twelve columns between
 * the table and the model's getters and setters. The constructor builds one insertion adapter and
 * two reusable delete statements, all tied to the same RoomDatabase. Every write method opens a
 * transaction on that database and ends it in a finally block, so a thrown exception leaves the
 * transaction unmarked and its changes are rolled back. The two reads run pooled queries, look up
 * each column's position by name once, and rebuild a model per row. While doing so they turn SQL
 * NULL into null and the integer flag into a nullable Boolean.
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

import com.syvelio.model.PackageIdModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PackageIDDao_Impl implements PackageIDDao {
  // Database that every statement and query in this class runs against; its transaction calls wrap
  // each write.
  private final RoomDatabase __db;

  // Binds one PackageIdModel per insert and is shared by all three insert methods, so they use the
  // same SQL and the same conflict rule.
  private final EntityInsertionAdapter<PackageIdModel> __insertionAdapterOfPackageIdModel;

  // Reusable DELETE statements: each is acquired before binding and released after use, so the
  // next call can reuse the compiled statement.
  private final SharedSQLiteStatement __preparedStmtOfDeletePackage;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPackageTable;

  public PackageIDDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPackageIdModel = new EntityInsertionAdapter<PackageIdModel>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a row that clashes with an existing primary-key or unique value
        // replaces that row instead of throwing, so inserting the same package twice leaves one
        // row holding the newer values. The column order here must match bind indexes 1 to 12
        // below.
        return "INSERT OR REPLACE INTO `PackageIdModel` (`packageID`,`eoaPackageId`,`packageName`,`examId`,`courseId`,`subjectID`,`addedDate`,`modifiedDate`,`isactive`,`examName`,`courseName`,`subjectName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PackageIdModel value) {
        // Primitive getters are bound directly. Each String is bound as SQL NULL when it is
        // absent, because bindString rejects null.
        stmt.bindLong(1, value.getPackageID());
        if (value.getEoaPackageId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEoaPackageId());
        }
        if (value.getPackageName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPackageName());
        }
        stmt.bindLong(4, value.getExamId());
        stmt.bindLong(5, value.getCourseId());
        stmt.bindLong(6, value.getSubjectID());
        if (value.getAddedDate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAddedDate());
        }
        if (value.getModifiedDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getModifiedDate());
        }
        // The nullable Boolean is stored as an integer: null becomes NULL, true becomes 1 and
        // false becomes 0, the same encoding the two fetch methods decode.
        final Integer _tmp;
        _tmp = value.getIsactive() == null ? null : (value.getIsactive() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp);
        }
        if (value.getExamName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getExamName());
        }
        if (value.getCourseName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCourseName());
        }
        if (value.getSubjectName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSubjectName());
        }
      }
    };
    // The SQL is fixed once here; the single placeholder is the packageID compared by
    // deletePackage.
    this.__preparedStmtOfDeletePackage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PackageIdModel WHERE packageID= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllPackageTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PackageIdModel";
        return _query;
      }
    };
  }

  // Inserts every given model in one transaction, so if any insert throws, none of the batch is
  // kept; an empty array inserts nothing and still commits.
  @Override
  public void insertPackageList(PackageIdModel... arrayList) {
    // Before any SQL runs, checks that the call is not made from within a suspending transaction;
    // each method here starts with this check.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and executes each element in turn through one compiled INSERT statement.
      __insertionAdapterOfPackageIdModel.insert(arrayList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same as the varargs overload but walks a List. List order is insert order, so when two
  // elements share a key, the later one is the row that remains under REPLACE.
  @Override
  public void insertPackageList(List<PackageIdModel> arrayList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPackageIdModel.insert(arrayList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Single-row insert, still inside its own transaction, so on failure it behaves like the batch
  // versions.
  @Override
  public void insertPackage(PackageIdModel module_ids) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPackageIdModel.insert(module_ids);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deletePackage(String module_ids) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before binding; the release in the finally block below returns
    // it even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePackage.acquire();
    int _argIndex = 1;
    // A null id is bound as NULL, and since "packageID = NULL" is never true in SQL, such a call
    // deletes no rows.
    if (module_ids == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, module_ids);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePackage.release(_stmt);
    }
  }

  // Empties the whole table in one statement inside a transaction.
  @Override
  public void deleteAllPackageTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPackageTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllPackageTable.release(_stmt);
    }
  }

  // Reads every row in whatever order SQLite returns them, since the query has no ORDER BY.
  @Override
  public List<PackageIdModel> fetchAllPackage() {
    final String _sql = "SELECT * FROM PackageIdModel";
    // Borrows a pooled query object with zero arguments; it is released in the finally block after
    // the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once, before the loop, so a missing column throws
      // here rather than on each row.
      final int _cursorIndexOfPackageID = CursorUtil.getColumnIndexOrThrow(_cursor, "packageID");
      final int _cursorIndexOfEoaPackageId = CursorUtil.getColumnIndexOrThrow(_cursor, "eoaPackageId");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      final int _cursorIndexOfExamId = CursorUtil.getColumnIndexOrThrow(_cursor, "examId");
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
      final int _cursorIndexOfSubjectID = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectID");
      final int _cursorIndexOfAddedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "addedDate");
      final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedDate");
      final int _cursorIndexOfIsactive = CursorUtil.getColumnIndexOrThrow(_cursor, "isactive");
      final int _cursorIndexOfExamName = CursorUtil.getColumnIndexOrThrow(_cursor, "examName");
      final int _cursorIndexOfCourseName = CursorUtil.getColumnIndexOrThrow(_cursor, "courseName");
      final int _cursorIndexOfSubjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectName");
      // The list is sized to the row count, so an empty table yields an empty list, never null.
      final List<PackageIdModel> _result = new ArrayList<PackageIdModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PackageIdModel _item;
        _item = new PackageIdModel();
        final int _tmpPackageID;
        // Integer columns are read with getInt and no null check, so these model fields are always
        // given a number.
        _tmpPackageID = _cursor.getInt(_cursorIndexOfPackageID);
        _item.setPackageID(_tmpPackageID);
        final String _tmpEoaPackageId;
        if (_cursor.isNull(_cursorIndexOfEoaPackageId)) {
          _tmpEoaPackageId = null;
        } else {
          _tmpEoaPackageId = _cursor.getString(_cursorIndexOfEoaPackageId);
        }
        _item.setEoaPackageId(_tmpEoaPackageId);
        final String _tmpPackageName;
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _tmpPackageName = null;
        } else {
          _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        }
        _item.setPackageName(_tmpPackageName);
        final int _tmpExamId;
        _tmpExamId = _cursor.getInt(_cursorIndexOfExamId);
        _item.setExamId(_tmpExamId);
        final int _tmpCourseId;
        _tmpCourseId = _cursor.getInt(_cursorIndexOfCourseId);
        _item.setCourseId(_tmpCourseId);
        final int _tmpSubjectID;
        _tmpSubjectID = _cursor.getInt(_cursorIndexOfSubjectID);
        _item.setSubjectID(_tmpSubjectID);
        final String _tmpAddedDate;
        if (_cursor.isNull(_cursorIndexOfAddedDate)) {
          _tmpAddedDate = null;
        } else {
          _tmpAddedDate = _cursor.getString(_cursorIndexOfAddedDate);
        }
        _item.setAddedDate(_tmpAddedDate);
        final String _tmpModifiedDate;
        if (_cursor.isNull(_cursorIndexOfModifiedDate)) {
          _tmpModifiedDate = null;
        } else {
          _tmpModifiedDate = _cursor.getString(_cursorIndexOfModifiedDate);
        }
        _item.setModifiedDate(_tmpModifiedDate);
        final Boolean _tmpIsactive;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsactive)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsactive);
        }
        // Any nonzero stored value reads as true: 2 gives true, 0 gives false and NULL gives null.
        _tmpIsactive = _tmp == null ? null : _tmp != 0;
        _item.setIsactive(_tmpIsactive);
        final String _tmpExamName;
        if (_cursor.isNull(_cursorIndexOfExamName)) {
          _tmpExamName = null;
        } else {
          _tmpExamName = _cursor.getString(_cursorIndexOfExamName);
        }
        _item.setExamName(_tmpExamName);
        final String _tmpCourseName;
        if (_cursor.isNull(_cursorIndexOfCourseName)) {
          _tmpCourseName = null;
        } else {
          _tmpCourseName = _cursor.getString(_cursorIndexOfCourseName);
        }
        _item.setCourseName(_tmpCourseName);
        final String _tmpSubjectName;
        if (_cursor.isNull(_cursorIndexOfSubjectName)) {
          _tmpSubjectName = null;
        } else {
          _tmpSubjectName = _cursor.getString(_cursorIndexOfSubjectName);
        }
        _item.setSubjectName(_tmpSubjectName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first row whose packageID equals the given string, or null when none matches; any
  // further matching rows are ignored.
  @Override
  public PackageIdModel fetchPackage(String packageID) {
    final String _sql = "SELECT * FROM PackageIdModel WHERE packageID= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As in deletePackage, a null argument binds NULL, matches nothing and so gives a null result.
    if (packageID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, packageID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPackageID = CursorUtil.getColumnIndexOrThrow(_cursor, "packageID");
      final int _cursorIndexOfEoaPackageId = CursorUtil.getColumnIndexOrThrow(_cursor, "eoaPackageId");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      final int _cursorIndexOfExamId = CursorUtil.getColumnIndexOrThrow(_cursor, "examId");
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
      final int _cursorIndexOfSubjectID = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectID");
      final int _cursorIndexOfAddedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "addedDate");
      final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedDate");
      final int _cursorIndexOfIsactive = CursorUtil.getColumnIndexOrThrow(_cursor, "isactive");
      final int _cursorIndexOfExamName = CursorUtil.getColumnIndexOrThrow(_cursor, "examName");
      final int _cursorIndexOfCourseName = CursorUtil.getColumnIndexOrThrow(_cursor, "courseName");
      final int _cursorIndexOfSubjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectName");
      final PackageIdModel _result;
      // Only the first row is mapped, with the same column handling as fetchAllPackage.
      if(_cursor.moveToFirst()) {
        _result = new PackageIdModel();
        final int _tmpPackageID;
        _tmpPackageID = _cursor.getInt(_cursorIndexOfPackageID);
        _result.setPackageID(_tmpPackageID);
        final String _tmpEoaPackageId;
        if (_cursor.isNull(_cursorIndexOfEoaPackageId)) {
          _tmpEoaPackageId = null;
        } else {
          _tmpEoaPackageId = _cursor.getString(_cursorIndexOfEoaPackageId);
        }
        _result.setEoaPackageId(_tmpEoaPackageId);
        final String _tmpPackageName;
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _tmpPackageName = null;
        } else {
          _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        }
        _result.setPackageName(_tmpPackageName);
        final int _tmpExamId;
        _tmpExamId = _cursor.getInt(_cursorIndexOfExamId);
        _result.setExamId(_tmpExamId);
        final int _tmpCourseId;
        _tmpCourseId = _cursor.getInt(_cursorIndexOfCourseId);
        _result.setCourseId(_tmpCourseId);
        final int _tmpSubjectID;
        _tmpSubjectID = _cursor.getInt(_cursorIndexOfSubjectID);
        _result.setSubjectID(_tmpSubjectID);
        final String _tmpAddedDate;
        if (_cursor.isNull(_cursorIndexOfAddedDate)) {
          _tmpAddedDate = null;
        } else {
          _tmpAddedDate = _cursor.getString(_cursorIndexOfAddedDate);
        }
        _result.setAddedDate(_tmpAddedDate);
        final String _tmpModifiedDate;
        if (_cursor.isNull(_cursorIndexOfModifiedDate)) {
          _tmpModifiedDate = null;
        } else {
          _tmpModifiedDate = _cursor.getString(_cursorIndexOfModifiedDate);
        }
        _result.setModifiedDate(_tmpModifiedDate);
        final Boolean _tmpIsactive;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsactive)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsactive);
        }
        _tmpIsactive = _tmp == null ? null : _tmp != 0;
        _result.setIsactive(_tmpIsactive);
        final String _tmpExamName;
        if (_cursor.isNull(_cursorIndexOfExamName)) {
          _tmpExamName = null;
        } else {
          _tmpExamName = _cursor.getString(_cursorIndexOfExamName);
        }
        _result.setExamName(_tmpExamName);
        final String _tmpCourseName;
        if (_cursor.isNull(_cursorIndexOfCourseName)) {
          _tmpCourseName = null;
        } else {
          _tmpCourseName = _cursor.getString(_cursorIndexOfCourseName);
        }
        _result.setCourseName(_tmpCourseName);
        final String _tmpSubjectName;
        if (_cursor.isNull(_cursorIndexOfSubjectName)) {
          _tmpSubjectName = null;
        } else {
          _tmpSubjectName = _cursor.getString(_cursorIndexOfSubjectName);
        }
        _result.setSubjectName(_tmpSubjectName);
      } else {
        // An empty cursor lands here, so callers must expect null rather than an exception.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports that this DAO needs no type converters by returning an empty list.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
