/*
 * Stores, removes and reads Thread_inner_list_Bean rows in one SQLite table through Room. The
 * constructor builds one insertion adapter and two reusable delete statements, all tied to the
 * same RoomDatabase, and the public methods share them. Each write runs inside its own
 * begin/setTransactionSuccessful/endTransaction block, so a failure inside it leaves nothing
 * committed. The two read methods bind a pair of int filters and copy each cursor row into a new
 * bean, using the same column-to-field mapping. Every operation first asserts that it is not
 * called from inside a suspending transaction, because these methods block the calling thread.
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

import com.ixnetro.datamodel.Thread_inner_list_Bean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class ThreadInnerDetailsDao_Impl implements ThreadInnerDetailsDao {
  /**
   * Database handle behind every transaction, statement and query in this class.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the INSERT for both insert methods, so the two write the same columns in the
   * same order.
   */
  private final EntityInsertionAdapter<Thread_inner_list_Bean> __insertionAdapterOfThread_inner_list_Bean;

  /**
   * Compiled once and handed out by acquire; each caller must release it so later calls can reuse
   * it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAlladDetailsTable;

  /**
   * Same acquire/release rule as the statement above, with one parameter for the thread id.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteThreadDetailsByID;

  public ThreadInnerDetailsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfThread_inner_list_Bean = new EntityInsertionAdapter<Thread_inner_list_Bean>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw. When insertMultipleListRecord is writing
        // three beans and the second one clashes, setTransactionSuccessful is skipped and
        // endTransaction rolls back the first one as well. nullif turns a bound slId of 0 into SQL
        // NULL and passes any other value through unchanged.
        return "INSERT OR ABORT INTO `Thread_inner_list_Bean` (`slId`,`ID`,`ParentID`,`ThreadID`,`PostedBy`,`TotalPost`,`CountLike`,`Like`,`CreatedBy`,`CreatedType`,`PostText`,`FullName`,`CreatedDate`,`EncCreatedBy`,`ImageName`,`ProfileImage`,`Active`,`ReportAbuse`,`detailType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Thread_inner_list_Bean value) {
        // Each index here must match that column's position in the column list of createQuery.
        // Shifting one index would write every later value into the wrong column.
        stmt.bindLong(1, value.slId);
        stmt.bindLong(2, value.ID);
        stmt.bindLong(3, value.ParentID);
        stmt.bindLong(4, value.ThreadID);
        stmt.bindLong(5, value.PostedBy);
        stmt.bindLong(6, value.TotalPost);
        stmt.bindLong(7, value.CountLike);
        stmt.bindLong(8, value.Like);
        stmt.bindLong(9, value.CreatedBy);
        stmt.bindLong(10, value.CreatedType);
        // String fields are bound as SQL NULL when null instead of being passed to bindString, and
        // the read methods turn NULL back into a null field.
        if (value.PostText == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.PostText);
        }
        if (value.FullName == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.FullName);
        }
        if (value.CreatedDate == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.CreatedDate);
        }
        if (value.EncCreatedBy == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.EncCreatedBy);
        }
        if (value.ImageName == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.ImageName);
        }
        if (value.ProfileImage == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.ProfileImage);
        }
        final int _tmp;
        // SQLite has no boolean type, so Active is stored as 1 or 0. The read methods treat any
        // nonzero value as true.
        _tmp = value.Active ? 1 : 0;
        stmt.bindLong(17, _tmp);
        stmt.bindLong(18, value.ReportAbuse);
        stmt.bindLong(19, value.detailType);
      }
    };
    this.__preparedStmtOfDeleteAlladDetailsTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Thread_inner_list_Bean";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteThreadDetailsByID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row of the thread, whatever its detailType or ParentID.
        final String _query = "DELETE FROM Thread_inner_list_Bean  WHERE ThreadID= ?";
        return _query;
      }
    };
  }

  @Override
  public void insertMultipleListRecord(final List<Thread_inner_list_Bean> bean) {
    // Throws if this blocking call is made from inside a suspending Room transaction, before any
    // database work starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the insert once per element inside the single transaction. An empty list inserts
      // nothing and still commits.
      __insertionAdapterOfThread_inner_list_Bean.insert(bean);
      __db.setTransactionSuccessful();
    } finally {
      // Commits only when setTransactionSuccessful was reached. Otherwise the inserts are rolled
      // back and the exception propagates.
      __db.endTransaction();
    }
  }

  @Override
  public void insertOnlySingleRecord(final Thread_inner_list_Bean threadDetailBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same transaction pattern as the list insert, for exactly one row.
      __insertionAdapterOfThread_inner_list_Bean.insert(threadDetailBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAlladDetailsTable() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins. The finally block returns it to the
    // shared slot even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAlladDetailsTable.acquire();
    __db.beginTransaction();
    try {
      // Removes every row in the table. The affected-row count is not returned to the caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction so the statement stays owned by this call until the
      // transaction is closed.
      __preparedStmtOfDeleteAlladDetailsTable.release(_stmt);
    }
  }

  @Override
  public void deleteThreadDetailsByID(final int threadID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteThreadDetailsByID.acquire();
    int _argIndex = 1;
    // The thread id fills the single placeholder before the transaction begins. A thread id with
    // no rows deletes nothing and still commits.
    _stmt.bindLong(_argIndex, threadID);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteThreadDetailsByID.release(_stmt);
    }
  }

  @Override
  public List<Thread_inner_list_Bean> fetchThreadDetailsList(final int ThreadId,
      final int detailType) {
    final String _sql = "SELECT * FROM Thread_inner_list_Bean WHERE ThreadID= ? AND detailType= ?";
    // Takes a pooled query object sized for two arguments. The release in the finally block
    // returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, ThreadId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, detailType);
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and without a cancellation signal, so the cursor
    // stays open until the finally block closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Looks up each column by name once, before the loop. The call throws if the table lacks any
      // of these columns, so the query result must contain all nineteen.
      final int _cursorIndexOfSlId = CursorUtil.getColumnIndexOrThrow(_cursor, "slId");
      final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfParentID = CursorUtil.getColumnIndexOrThrow(_cursor, "ParentID");
      final int _cursorIndexOfThreadID = CursorUtil.getColumnIndexOrThrow(_cursor, "ThreadID");
      final int _cursorIndexOfPostedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "PostedBy");
      final int _cursorIndexOfTotalPost = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalPost");
      final int _cursorIndexOfCountLike = CursorUtil.getColumnIndexOrThrow(_cursor, "CountLike");
      final int _cursorIndexOfLike = CursorUtil.getColumnIndexOrThrow(_cursor, "Like");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedBy");
      final int _cursorIndexOfCreatedType = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedType");
      final int _cursorIndexOfPostText = CursorUtil.getColumnIndexOrThrow(_cursor, "PostText");
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "FullName");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedDate");
      final int _cursorIndexOfEncCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "EncCreatedBy");
      final int _cursorIndexOfImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "ImageName");
      final int _cursorIndexOfProfileImage = CursorUtil.getColumnIndexOrThrow(_cursor, "ProfileImage");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "Active");
      final int _cursorIndexOfReportAbuse = CursorUtil.getColumnIndexOrThrow(_cursor, "ReportAbuse");
      final int _cursorIndexOfDetailType = CursorUtil.getColumnIndexOrThrow(_cursor, "detailType");
      // Sized to the row count. When no rows match, the method returns an empty list rather than
      // null.
      final List<Thread_inner_list_Bean> _result = new ArrayList<Thread_inner_list_Bean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Thread_inner_list_Bean _item;
        _item = new Thread_inner_list_Bean();
        // The int fields are read without a NULL check, so a NULL in one of these columns comes
        // back as 0.
        _item.slId = _cursor.getInt(_cursorIndexOfSlId);
        _item.ID = _cursor.getInt(_cursorIndexOfID);
        _item.ParentID = _cursor.getInt(_cursorIndexOfParentID);
        _item.ThreadID = _cursor.getInt(_cursorIndexOfThreadID);
        _item.PostedBy = _cursor.getInt(_cursorIndexOfPostedBy);
        _item.TotalPost = _cursor.getInt(_cursorIndexOfTotalPost);
        _item.CountLike = _cursor.getInt(_cursorIndexOfCountLike);
        _item.Like = _cursor.getInt(_cursorIndexOfLike);
        _item.CreatedBy = _cursor.getInt(_cursorIndexOfCreatedBy);
        _item.CreatedType = _cursor.getInt(_cursorIndexOfCreatedType);
        // Nullable text columns are tested first so that SQL NULL becomes a null field rather than
        // being read as a string.
        if (_cursor.isNull(_cursorIndexOfPostText)) {
          _item.PostText = null;
        } else {
          _item.PostText = _cursor.getString(_cursorIndexOfPostText);
        }
        if (_cursor.isNull(_cursorIndexOfFullName)) {
          _item.FullName = null;
        } else {
          _item.FullName = _cursor.getString(_cursorIndexOfFullName);
        }
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _item.CreatedDate = null;
        } else {
          _item.CreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
        }
        if (_cursor.isNull(_cursorIndexOfEncCreatedBy)) {
          _item.EncCreatedBy = null;
        } else {
          _item.EncCreatedBy = _cursor.getString(_cursorIndexOfEncCreatedBy);
        }
        if (_cursor.isNull(_cursorIndexOfImageName)) {
          _item.ImageName = null;
        } else {
          _item.ImageName = _cursor.getString(_cursorIndexOfImageName);
        }
        if (_cursor.isNull(_cursorIndexOfProfileImage)) {
          _item.ProfileImage = null;
        } else {
          _item.ProfileImage = _cursor.getString(_cursorIndexOfProfileImage);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfActive);
        // Reverses the 1/0 encoding used on insert. A stored 2 also reads as true.
        _item.Active = _tmp != 0;
        _item.ReportAbuse = _cursor.getInt(_cursorIndexOfReportAbuse);
        _item.detailType = _cursor.getInt(_cursorIndexOfDetailType);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released on both the normal path and the exception
      // path, so a failed mapping leaks neither.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Thread_inner_list_Bean> fetchThreadInnerDetailsList(final int ThreadId,
      final int ParentId) {
    // Filters on ParentID instead of detailType. Rows for the thread are returned whatever their
    // detailType, and the column mapping below matches fetchThreadDetailsList.
    final String _sql = "SELECT * FROM Thread_inner_list_Bean WHERE ThreadID= ? AND ParentID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The thread id goes into the first placeholder and ParentId into the second, matching their
    // order in the SQL.
    _statement.bindLong(_argIndex, ThreadId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, ParentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSlId = CursorUtil.getColumnIndexOrThrow(_cursor, "slId");
      final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfParentID = CursorUtil.getColumnIndexOrThrow(_cursor, "ParentID");
      final int _cursorIndexOfThreadID = CursorUtil.getColumnIndexOrThrow(_cursor, "ThreadID");
      final int _cursorIndexOfPostedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "PostedBy");
      final int _cursorIndexOfTotalPost = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalPost");
      final int _cursorIndexOfCountLike = CursorUtil.getColumnIndexOrThrow(_cursor, "CountLike");
      final int _cursorIndexOfLike = CursorUtil.getColumnIndexOrThrow(_cursor, "Like");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedBy");
      final int _cursorIndexOfCreatedType = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedType");
      final int _cursorIndexOfPostText = CursorUtil.getColumnIndexOrThrow(_cursor, "PostText");
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "FullName");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedDate");
      final int _cursorIndexOfEncCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "EncCreatedBy");
      final int _cursorIndexOfImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "ImageName");
      final int _cursorIndexOfProfileImage = CursorUtil.getColumnIndexOrThrow(_cursor, "ProfileImage");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "Active");
      final int _cursorIndexOfReportAbuse = CursorUtil.getColumnIndexOrThrow(_cursor, "ReportAbuse");
      final int _cursorIndexOfDetailType = CursorUtil.getColumnIndexOrThrow(_cursor, "detailType");
      // Like the other fetch method, this returns an empty list when the thread has no rows with
      // this parent.
      final List<Thread_inner_list_Bean> _result = new ArrayList<Thread_inner_list_Bean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Thread_inner_list_Bean _item;
        _item = new Thread_inner_list_Bean();
        _item.slId = _cursor.getInt(_cursorIndexOfSlId);
        _item.ID = _cursor.getInt(_cursorIndexOfID);
        _item.ParentID = _cursor.getInt(_cursorIndexOfParentID);
        _item.ThreadID = _cursor.getInt(_cursorIndexOfThreadID);
        _item.PostedBy = _cursor.getInt(_cursorIndexOfPostedBy);
        _item.TotalPost = _cursor.getInt(_cursorIndexOfTotalPost);
        _item.CountLike = _cursor.getInt(_cursorIndexOfCountLike);
        _item.Like = _cursor.getInt(_cursorIndexOfLike);
        _item.CreatedBy = _cursor.getInt(_cursorIndexOfCreatedBy);
        _item.CreatedType = _cursor.getInt(_cursorIndexOfCreatedType);
        if (_cursor.isNull(_cursorIndexOfPostText)) {
          _item.PostText = null;
        } else {
          _item.PostText = _cursor.getString(_cursorIndexOfPostText);
        }
        if (_cursor.isNull(_cursorIndexOfFullName)) {
          _item.FullName = null;
        } else {
          _item.FullName = _cursor.getString(_cursorIndexOfFullName);
        }
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _item.CreatedDate = null;
        } else {
          _item.CreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
        }
        if (_cursor.isNull(_cursorIndexOfEncCreatedBy)) {
          _item.EncCreatedBy = null;
        } else {
          _item.EncCreatedBy = _cursor.getString(_cursorIndexOfEncCreatedBy);
        }
        if (_cursor.isNull(_cursorIndexOfImageName)) {
          _item.ImageName = null;
        } else {
          _item.ImageName = _cursor.getString(_cursorIndexOfImageName);
        }
        if (_cursor.isNull(_cursorIndexOfProfileImage)) {
          _item.ProfileImage = null;
        } else {
          _item.ProfileImage = _cursor.getString(_cursorIndexOfProfileImage);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfActive);
        // Same rule as above: any nonzero Active value maps to true.
        _item.Active = _tmp != 0;
        _item.ReportAbuse = _cursor.getInt(_cursorIndexOfReportAbuse);
        _item.detailType = _cursor.getInt(_cursorIndexOfDetailType);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing before release keeps the pooled query out of reuse until this cursor is finished.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The entity needs no type converters, because every field maps directly to an int, text or 0/1
   * column.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
