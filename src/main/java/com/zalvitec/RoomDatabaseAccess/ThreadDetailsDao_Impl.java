/*
 * Room data access for ThreadListDetailBean rows in SQLite. The constructor builds one insertion
 * adapter and two reusable delete statements, all tied to the same RoomDatabase. Each write runs
 * in its own transaction that commits only when the step succeeds. The delete-by-key and fetch
 * methods both pick rows by the ThreadId and THREADTYPE pair. Fetch maps the first matching row
 * onto a new bean, or returns null when nothing matches.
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

import com.ixnetro.datamodel.ThreadListDetailBean;

import java.util.Collections;
import java.util.List;

/**
 * Every public method first calls assertNotSuspendingTransaction, so each one is a blocking call.
 */
public final class ThreadDetailsDao_Impl implements ThreadDetailsDao {
  /**
   * The database handle shared by the adapter, both shared statements and the fetch query, so all
   * of them take part in the same transactions.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT statement and binds one bean into it per row; both insert methods share it.
   */
  private final EntityInsertionAdapter<ThreadListDetailBean> __insertionAdapterOfThreadListDetailBean;

  /**
   * Reused compiled statement for clearing the whole table; callers must acquire it and later
   * release it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteThreadDetailsTable;

  /**
   * Reused compiled delete by ThreadId and THREADTYPE; its two placeholders are rebound on every
   * call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteThreadDetail;

  public ThreadDetailsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfThreadListDetailBean = new EntityInsertionAdapter<ThreadListDetailBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores a slId of 0 as NULL and keeps any other value, so 0 becomes NULL and
        // 7 stays 7. With OR ABORT, a constraint clash throws instead of replacing the existing
        // row.
        return "INSERT OR ABORT INTO `ThreadListDetailBean` (`slId`,`ThreadId`,`TotalPost`,`Like`,`CountLike`,`CreatedBy`,`CreatedType`,`Title`,`Content`,`FullName`,`DayAgo`,`CreatedDate`,`ImageName`,`ProfileImage`,`THREADTYPE`,`EncCreatedBy`,`BatchId`,`GroupName`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ThreadListDetailBean value) {
        // Bind indexes 1 to 18 follow the column order in the INSERT text, so adding or moving a
        // column means updating both places.
        stmt.bindLong(1, value.slId);
        stmt.bindLong(2, value.ThreadId);
        stmt.bindLong(3, value.TotalPost);
        stmt.bindLong(4, value.Like);
        stmt.bindLong(5, value.CountLike);
        stmt.bindLong(6, value.CreatedBy);
        // Null strings must be bound with bindNull, because Android's bindString rejects a null
        // value.
        if (value.CreatedType == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.CreatedType);
        }
        if (value.Title == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.Title);
        }
        if (value.Content == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.Content);
        }
        if (value.FullName == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.FullName);
        }
        if (value.DayAgo == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.DayAgo);
        }
        if (value.CreatedDate == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.CreatedDate);
        }
        if (value.ImageName == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.ImageName);
        }
        if (value.ProfileImage == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.ProfileImage);
        }
        // THREADTYPE is a primitive int, so unlike the string columns it needs no null check.
        stmt.bindLong(15, value.THREADTYPE);
        if (value.EncCreatedBy == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.EncCreatedBy);
        }
        if (value.BatchId == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.BatchId);
        }
        if (value.GroupName == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.GroupName);
        }
      }
    };
    this.__preparedStmtOfDeleteThreadDetailsTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ThreadListDetailBean";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteThreadDetail = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The first placeholder is ThreadId and the second is THREADTYPE, which is the reverse of
        // deleteThreadDetail's parameter order.
        final String _query = "DELETE FROM ThreadListDetailBean WHERE ThreadId= ? AND THREADTYPE = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertMultipleListRecord(List<ThreadListDetailBean> threadBean) {
    // Room's guard that throws if this blocking call is made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If any row in the list fails, endTransaction runs without setTransactionSuccessful, so
      // earlier rows from the same list are rolled back too. An empty list commits an empty
      // transaction.
      __insertionAdapterOfThreadListDetailBean.insert(threadBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOnlySingleRecord(ThreadListDetailBean threadBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfThreadListDetailBean.insert(threadBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteThreadDetailsTable() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts. It is released in the finally block
    // after endTransaction, so the shared slot is freed even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteThreadDetailsTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteThreadDetailsTable.release(_stmt);
    }
  }

  @Override
  public void deleteThreadDetail(int ThreadType, int ID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteThreadDetail.acquire();
    int _argIndex = 1;
    // ID goes to placeholder 1 (ThreadId) and ThreadType to placeholder 2. For example,
    // deleteThreadDetail(3, 42) runs WHERE ThreadId=42 AND THREADTYPE=3.
    _stmt.bindLong(_argIndex, ID);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, ThreadType);
    // Wrapping a single DELETE in a transaction lets it join any transaction the caller already
    // has open.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteThreadDetail.release(_stmt);
    }
  }

  @Override
  public ThreadListDetailBean fetchThreadDetails(int ThreadType, int ID) {
    final String _sql = "SELECT * FROM ThreadListDetailBean WHERE ThreadId= ? AND THREADTYPE = ?";
    // Takes a query object sized for two arguments from Room's pool; the finally block returns it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Same swap as in deleteThreadDetail: ID filters ThreadId and ThreadType filters THREADTYPE.
    _statement.bindLong(_argIndex, ID);
    _argIndex = 2;
    _statement.bindLong(_argIndex, ThreadType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before any row is read. A missing column
      // throws here rather than during mapping.
      final int _cursorIndexOfSlId = CursorUtil.getColumnIndexOrThrow(_cursor, "slId");
      final int _cursorIndexOfThreadId = CursorUtil.getColumnIndexOrThrow(_cursor, "ThreadId");
      final int _cursorIndexOfTotalPost = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalPost");
      final int _cursorIndexOfLike = CursorUtil.getColumnIndexOrThrow(_cursor, "Like");
      final int _cursorIndexOfCountLike = CursorUtil.getColumnIndexOrThrow(_cursor, "CountLike");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedBy");
      final int _cursorIndexOfCreatedType = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedType");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "Title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "Content");
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "FullName");
      final int _cursorIndexOfDayAgo = CursorUtil.getColumnIndexOrThrow(_cursor, "DayAgo");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedDate");
      final int _cursorIndexOfImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "ImageName");
      final int _cursorIndexOfProfileImage = CursorUtil.getColumnIndexOrThrow(_cursor, "ProfileImage");
      final int _cursorIndexOfTHREADTYPE = CursorUtil.getColumnIndexOrThrow(_cursor, "THREADTYPE");
      final int _cursorIndexOfEncCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "EncCreatedBy");
      final int _cursorIndexOfBatchId = CursorUtil.getColumnIndexOrThrow(_cursor, "BatchId");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupName");
      final ThreadListDetailBean _result;
      // Only the first row is mapped, so any further matches are ignored; with no match the method
      // returns null.
      if(_cursor.moveToFirst()) {
        _result = new ThreadListDetailBean();
        _result.slId = _cursor.getInt(_cursorIndexOfSlId);
        _result.ThreadId = _cursor.getInt(_cursorIndexOfThreadId);
        _result.TotalPost = _cursor.getInt(_cursorIndexOfTotalPost);
        _result.Like = _cursor.getInt(_cursorIndexOfLike);
        _result.CountLike = _cursor.getInt(_cursorIndexOfCountLike);
        _result.CreatedBy = _cursor.getInt(_cursorIndexOfCreatedBy);
        // The isNull check keeps a stored NULL as a Java null instead of reading it as text.
        if (_cursor.isNull(_cursorIndexOfCreatedType)) {
          _result.CreatedType = null;
        } else {
          _result.CreatedType = _cursor.getString(_cursorIndexOfCreatedType);
        }
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _result.Title = null;
        } else {
          _result.Title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _result.Content = null;
        } else {
          _result.Content = _cursor.getString(_cursorIndexOfContent);
        }
        if (_cursor.isNull(_cursorIndexOfFullName)) {
          _result.FullName = null;
        } else {
          _result.FullName = _cursor.getString(_cursorIndexOfFullName);
        }
        if (_cursor.isNull(_cursorIndexOfDayAgo)) {
          _result.DayAgo = null;
        } else {
          _result.DayAgo = _cursor.getString(_cursorIndexOfDayAgo);
        }
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _result.CreatedDate = null;
        } else {
          _result.CreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
        }
        if (_cursor.isNull(_cursorIndexOfImageName)) {
          _result.ImageName = null;
        } else {
          _result.ImageName = _cursor.getString(_cursorIndexOfImageName);
        }
        if (_cursor.isNull(_cursorIndexOfProfileImage)) {
          _result.ProfileImage = null;
        } else {
          _result.ProfileImage = _cursor.getString(_cursorIndexOfProfileImage);
        }
        // THREADTYPE is read as an int with no null check, matching how it is written in bind.
        _result.THREADTYPE = _cursor.getInt(_cursorIndexOfTHREADTYPE);
        if (_cursor.isNull(_cursorIndexOfEncCreatedBy)) {
          _result.EncCreatedBy = null;
        } else {
          _result.EncCreatedBy = _cursor.getString(_cursorIndexOfEncCreatedBy);
        }
        if (_cursor.isNull(_cursorIndexOfBatchId)) {
          _result.BatchId = null;
        } else {
          _result.BatchId = _cursor.getString(_cursorIndexOfBatchId);
        }
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _result.GroupName = null;
        } else {
          _result.GroupName = _cursor.getString(_cursorIndexOfGroupName);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closes the cursor and returns the pooled query in every case, including when mapping
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Room reads this to learn which type converters the DAO depends on. The list is empty because
   * every column maps straight to an int or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
