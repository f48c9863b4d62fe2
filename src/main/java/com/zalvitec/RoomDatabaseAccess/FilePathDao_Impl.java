/*
 * Stores and reads FilePathBean rows through a RoomDatabase, with each DAO method running one SQL
 * statement against the FilePathBean table. The constructor builds one insertion adapter and three
 * reusable delete statements over the same database handle. Each write runs inside its own
 * transaction. Each read binds its arguments into a pooled RoomSQLiteQuery and copies every cursor
 * row into a new FilePathBean. A null string argument is bound as SQL NULL, and because = NULL is
 * never true in SQL, such a call matches no rows.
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

import com.zalvitec.Bean.FilePathBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every method blocks the calling thread. Room's statement and query helpers throw on the main
 * thread unless the database was built to allow main-thread queries.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FilePathDao_Impl implements FilePathDao {
  // The one database handle behind the adapter, the delete statements and the reads; every
  // transaction in this class begins and ends on it.
  private final RoomDatabase __db;

  // Fills the six insert placeholders from a FilePathBean in the column order of its SQL, and is
  // reused by each insertOnlySingleRecord call.
  private final EntityInsertionAdapter<FilePathBean> __insertionAdapterOfFilePathBean;

  // Each shared statement compiles its SQL on first acquire and hands the same statement out again
  // after release, so every acquire below is paired with a release in finally.
  private final SharedSQLiteStatement __preparedStmtOfDeleteFilePathTableByTestId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSingleFilePathTable;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllFilePathTable;

  public FilePathDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFilePathBean = new EntityInsertionAdapter<FilePathBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends a slNo of 0 as NULL, so a bean left at 0 is inserted with NULL in
        // that column while slNo 12 is inserted as 12. OR ABORT makes a constraint conflict throw
        // and undoes this statement.
        return "INSERT OR ABORT INTO `FilePathBean` (`slNo`,`fileID`,`filePath`,`testId`,`sectionId`,`questionId`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FilePathBean value) {
        // Indexes are 1-based and must follow the column list above. The three int fields bind
        // directly, while each string field binds as NULL when it is null.
        stmt.bindLong(1, value.slNo);
        stmt.bindLong(2, value.fileID);
        if (value.filePath == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.filePath);
        }
        if (value.testId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.testId);
        }
        if (value.sectionId == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.sectionId);
        }
        stmt.bindLong(6, value.questionId);
      }
    };
    this.__preparedStmtOfDeleteFilePathTableByTestId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM FilePathBean WHERE testId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSingleFilePathTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM FilePathBean WHERE testId = ? AND questionId = ? AND fileID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllFilePathTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM FilePathBean";
        return _query;
      }
    };
  }

  @Override
  public void insertOnlySingleRecord(final FilePathBean filePathBean) {
    // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the row back
    // before the exception leaves this method.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFilePathBean.insert(filePathBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteFilePathTableByTestId(final String testId) {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released after endTransaction in finally, so the shared
    // statement is freed even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFilePathTableByTestId.acquire();
    int _argIndex = 1;
    if (testId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, testId);
    }
    __db.beginTransaction();
    try {
      // The deleted-row count is discarded, so deleting nothing is not reported to the caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFilePathTableByTestId.release(_stmt);
    }
  }

  @Override
  public void deleteSingleFilePathTable(final String testId, final int questionId, final int fileID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSingleFilePathTable.acquire();
    // All three conditions must hold, so only rows of one test, question and file are removed; for
    // example ("T1", 4, 9) leaves a row holding ("T1", 4, 10) in place.
    int _argIndex = 1;
    if (testId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, testId);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, questionId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, fileID);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSingleFilePathTable.release(_stmt);
    }
  }

  @Override
  public void deleteAllFilePathTable() {
    __db.assertNotSuspendingTransaction();
    // There is no WHERE clause, so this clears file paths for every test at once and has nothing
    // to bind.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllFilePathTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllFilePathTable.release(_stmt);
    }
  }

  @Override
  public List<FilePathBean> fetchFilePathList(final String testId, final int questionId) {
    // The query has no ORDER BY, so rows come back in whatever order SQLite yields. When nothing
    // matches, the result is an empty list, not null.
    final String _sql = "SELECT * FROM FilePathBean WHERE testId = ? AND questionId = ?";
    // Takes a pooled query with two argument slots. It is released in finally after the cursor
    // closes and must not be used after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (testId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, testId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, questionId);
    __db.assertNotSuspendingTransaction();
    // false tells DBUtil not to copy the cursor into memory, and null passes no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up once before the loop; getColumnIndexOrThrow throws if any of these
      // six column names is missing from the result.
      final int _cursorIndexOfSlNo = CursorUtil.getColumnIndexOrThrow(_cursor, "slNo");
      final int _cursorIndexOfFileID = CursorUtil.getColumnIndexOrThrow(_cursor, "fileID");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "testId");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionId");
      final List<FilePathBean> _result = new ArrayList<FilePathBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FilePathBean _item;
        _item = new FilePathBean();
        // The int columns are read with getInt and no null check, unlike the three string columns
        // that follow.
        _item.slNo = _cursor.getInt(_cursorIndexOfSlNo);
        _item.fileID = _cursor.getInt(_cursorIndexOfFileID);
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _item.filePath = null;
        } else {
          _item.filePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        if (_cursor.isNull(_cursorIndexOfTestId)) {
          _item.testId = null;
        } else {
          _item.testId = _cursor.getString(_cursorIndexOfTestId);
        }
        if (_cursor.isNull(_cursorIndexOfSectionId)) {
          _item.sectionId = null;
        } else {
          _item.sectionId = _cursor.getString(_cursorIndexOfSectionId);
        }
        _item.questionId = _cursor.getInt(_cursorIndexOfQuestionId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FilePathBean> fetchFilePathBySection(final String testId, final String sectionId) {
    // Uses the same row mapping as fetchFilePathList, but filters by section instead of question
    // and binds both arguments as strings, so a null for either yields an empty list.
    final String _sql = "SELECT * FROM FilePathBean WHERE testId = ? AND sectionId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (testId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, testId);
    }
    _argIndex = 2;
    if (sectionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sectionId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSlNo = CursorUtil.getColumnIndexOrThrow(_cursor, "slNo");
      final int _cursorIndexOfFileID = CursorUtil.getColumnIndexOrThrow(_cursor, "fileID");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "testId");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionId");
      final List<FilePathBean> _result = new ArrayList<FilePathBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FilePathBean _item;
        _item = new FilePathBean();
        _item.slNo = _cursor.getInt(_cursorIndexOfSlNo);
        _item.fileID = _cursor.getInt(_cursorIndexOfFileID);
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _item.filePath = null;
        } else {
          _item.filePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        if (_cursor.isNull(_cursorIndexOfTestId)) {
          _item.testId = null;
        } else {
          _item.testId = _cursor.getString(_cursorIndexOfTestId);
        }
        if (_cursor.isNull(_cursorIndexOfSectionId)) {
          _item.sectionId = null;
        } else {
          _item.sectionId = _cursor.getString(_cursorIndexOfSectionId);
        }
        _item.questionId = _cursor.getInt(_cursorIndexOfQuestionId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports an empty list of type converters, since every column here binds as a plain number or
  // string.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
