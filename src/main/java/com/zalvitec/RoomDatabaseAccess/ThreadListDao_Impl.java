/*
 * Writes, deletes and reads Thread_list_Bean rows in a SQLite table through a Room RoomDatabase.
 * The constructor prepares three reusable statements: an insert adapter that copies each bean
 * field into one of 31 positional parameters, and two DELETE statements, one for all rows and one
 * for a single THREADTYPE. Every write runs between beginTransaction and endTransaction, and is
 * marked successful only after the statement finishes, so a failure leaves the table unchanged.
 * The three readers bind a thread type into a pooled query, walk the returned Cursor and copy each
 * column back into a new bean. Column names and order must stay the same in the INSERT text, the
 * bind method and all three readers, so adding a field means editing all five places.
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

import com.ixnetro.datamodel.Thread_list_Bean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements ThreadListDao by holding one RoomDatabase and the statements built on it. Each public
 * method checks the transaction state, runs its SQL and frees any statement or cursor it took in a
 * finally block, so an exception does not leak pooled objects.
 */
public final class ThreadListDao_Impl implements ThreadListDao {
  /**
   * Database handle shared by every statement and query below. Each method calls
   * assertNotSuspendingTransaction on it before doing blocking work, so a call made while a
   * suspending transaction is open on this thread fails early instead of running.
   */
  private final RoomDatabase __db;

  /**
   * Reusable INSERT for one or many beans. Its bind method fills parameters 1 to 31 in the same
   * order as the column list in createQuery, so any change to one must be matched in the other.
   */
  private final EntityInsertionAdapter<Thread_list_Bean> __insertionAdapterOfThread_list_Bean;

  /**
   * Shared DELETE of every row. A caller must pair acquire with release, because the same compiled
   * statement is handed out again on later calls.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteThreadList;

  /**
   * Shared DELETE limited to one THREADTYPE. Its single parameter is bound on every call, because
   * the statement object is reused and would otherwise keep the previous value.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteListByThreadType;

  public ThreadListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfThread_list_Bean = new EntityInsertionAdapter<Thread_list_Bean>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict, such as a repeated key, throw and undo the current
        // statement. nullif(?, 0) writes NULL instead of a slId of 0, which lets SQLite pick the
        // value if that column is an INTEGER PRIMARY KEY. The list has 31 columns and 31
        // placeholders, the first wrapped in nullif.
        return "INSERT OR ABORT INTO `Thread_list_Bean` (`slId`,`ImageName`,`ThreadId`,`Title`,`Content`,`Active`,`PostPermission`,`PostReplyPermission`,`TotalPost`,`TotalReplyPost`,`CreatedDate`,`DayAgo`,`CategoryId`,`FullName`,`CategoryName`,`SubCategoryId`,`SubCategoryName`,`ProfileImage`,`CreatedOn`,`Like`,`CountLike`,`LastPostTimeAgo`,`LastActivity`,`CreatedBy`,`CreatedType`,`UpdatedBy`,`UpdatedDate`,`THREADTYPE`,`CreatedByUser`,`GroupName`,`BatchId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Thread_list_Bean value) {
        // Parameter indexes start at 1, not 0. slId is bound as is, and the nullif in the SQL
        // turns 0 into NULL.
        stmt.bindLong(1, value.slId);
        // bindString does not accept null, so each nullable String field is tested first and bound
        // as SQL NULL when absent. The readers test isNull in the same way to turn NULL back into
        // null.
        if (value.ImageName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.ImageName);
        }
        stmt.bindLong(3, value.ThreadId);
        if (value.Title == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.Title);
        }
        if (value.Content == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.Content);
        }
        // SQLite has no boolean type, so each flag is stored as 1 or 0. For example, Active true
        // binds 1, and the readers turn any non-zero value back into true.
        final int _tmp;
        _tmp = value.Active ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1;
        _tmp_1 = value.PostPermission ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.PostReplyPermission ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        // Count fields are bound directly with bindLong. Because they can never be null, these
        // columns always receive a number from this adapter.
        stmt.bindLong(9, value.TotalPost);
        stmt.bindLong(10, value.TotalReplyPost);
        if (value.CreatedDate == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.CreatedDate);
        }
        if (value.DayAgo == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.DayAgo);
        }
        stmt.bindLong(13, value.CategoryId);
        if (value.FullName == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.FullName);
        }
        if (value.CategoryName == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.CategoryName);
        }
        stmt.bindLong(16, value.SubCategoryId);
        if (value.SubCategoryName == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.SubCategoryName);
        }
        if (value.ProfileImage == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.ProfileImage);
        }
        if (value.CreatedOn == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.CreatedOn);
        }
        // Like is bound as a number, like CountLike, so the readers load it back with getInt.
        stmt.bindLong(20, value.Like);
        stmt.bindLong(21, value.CountLike);
        if (value.LastPostTimeAgo == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.LastPostTimeAgo);
        }
        if (value.LastActivity == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.LastActivity);
        }
        if (value.CreatedBy == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.CreatedBy);
        }
        // CreatedType and UpdatedBy are numeric fields, unlike CreatedBy and UpdatedDate, which
        // are nullable strings bound with the null check.
        stmt.bindLong(25, value.CreatedType);
        stmt.bindLong(26, value.UpdatedBy);
        if (value.UpdatedDate == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.UpdatedDate);
        }
        // THREADTYPE is the column that deleteListByThreadType and all three readers filter on, so
        // the value set on the bean decides which lists the row appears in.
        stmt.bindLong(28, value.THREADTYPE);
        if (value.CreatedByUser == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.CreatedByUser);
        }
        if (value.GroupName == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.GroupName);
        }
        // The last parameter, 31, matches BatchId, the last name in the column list. A field added
        // here also needs a new column name and a new placeholder in createQuery.
        stmt.bindLong(31, value.BatchId);
      }
    };
    // Built once and reused. createQuery supplies the SQL the first time the statement is
    // compiled.
    this.__preparedStmtOfDeleteThreadList = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Thread_list_Bean";
        return _query;
      }
    };
    // The single ? is filled by deleteListByThreadType just before the statement runs.
    this.__preparedStmtOfDeleteListByThreadType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Thread_list_Bean WHERE THREADTYPE= ?";
        return _query;
      }
    };
  }

  @Override
  public void insertMultipleListRecord(List<Thread_list_Bean> thread_list_Beans) {
    // This guard runs before the transaction opens, so a call from the wrong context fails without
    // touching the database.
    __db.assertNotSuspendingTransaction();
    // Wrapping the whole batch in one transaction makes it all or nothing. For example, with three
    // beans where the second hits a constraint, the exception skips setTransactionSuccessful and
    // endTransaction rolls back the first row as well. An empty list simply commits nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfThread_list_Bean.insert(thread_list_Beans);
      // Reached only when every insert succeeded. Without this call, endTransaction would roll
      // back even a clean batch.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and on exceptions alike, so the transaction is always closed. If the
      // caller already had a transaction open, this call ends only the inner level, and the outer
      // transaction decides whether the change is kept.
      __db.endTransaction();
    }
  }

  @Override
  public void insertOnlySingleRecord(Thread_list_Bean thread_list_bean) {
    // Follows the same order as the batch insert: the guard, begin, insert, mark successful, then
    // end in finally.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The single-bean insert reuses the same adapter and the same OR ABORT rule, so a
      // conflicting row throws instead of replacing an existing one.
      __insertionAdapterOfThread_list_Bean.insert(thread_list_bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteThreadList() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken from the shared slot before the transaction starts. It is returned
    // only in finally, after the transaction has ended.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteThreadList.acquire();
    __db.beginTransaction();
    try {
      // Removes every row whatever its THREADTYPE. The count of removed rows that
      // executeUpdateDelete returns is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction comes before release, so the statement stays held until the transaction is
      // fully closed.
      __db.endTransaction();
      // Returning the statement in finally lets the next call reuse it, even when the delete threw
      // an exception.
      __preparedStmtOfDeleteThreadList.release(_stmt);
    }
  }

  @Override
  public void deleteListByThreadType(int threadType) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteListByThreadType.acquire();
    // The parameter is bound before beginTransaction, because the only placeholder in the shared
    // statement has to be refreshed on every call. For example, threadType 2 removes only rows
    // whose THREADTYPE is 2, and leaves all other types in place.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, threadType);
    __db.beginTransaction();
    try {
      // A type with no rows is not an error. Nothing is deleted and the transaction still commits.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteListByThreadType.release(_stmt);
    }
  }

  @Override
  public List<Thread_list_Bean> fetchAllThreadList(int type) {
    // Returns every stored row for one thread type, in whatever order SQLite returns them, since
    // the query has no ORDER BY.
    final String _sql = "SELECT * FROM Thread_list_Bean WHERE THREADTYPE= ?";
    // Takes a pooled query object with one argument slot. It must be given back with release in
    // the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int type is widened to long for binding. The filter is plain equality, so a type with no
    // rows gives an empty list.
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    // false asks Room not to copy the cursor's rows ahead of use, and null passes no cancellation
    // signal. The cursor stays open until the finally block closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name, so SELECT * does not depend on the table's
      // column order. A missing column throws here, before any row is read.
      final int _cursorIndexOfSlId = CursorUtil.getColumnIndexOrThrow(_cursor, "slId");
      final int _cursorIndexOfImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "ImageName");
      final int _cursorIndexOfThreadId = CursorUtil.getColumnIndexOrThrow(_cursor, "ThreadId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "Title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "Content");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "Active");
      final int _cursorIndexOfPostPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "PostPermission");
      final int _cursorIndexOfPostReplyPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "PostReplyPermission");
      final int _cursorIndexOfTotalPost = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalPost");
      final int _cursorIndexOfTotalReplyPost = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalReplyPost");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedDate");
      final int _cursorIndexOfDayAgo = CursorUtil.getColumnIndexOrThrow(_cursor, "DayAgo");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryId");
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "FullName");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryName");
      final int _cursorIndexOfSubCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoryId");
      final int _cursorIndexOfSubCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoryName");
      final int _cursorIndexOfProfileImage = CursorUtil.getColumnIndexOrThrow(_cursor, "ProfileImage");
      final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedOn");
      final int _cursorIndexOfLike = CursorUtil.getColumnIndexOrThrow(_cursor, "Like");
      final int _cursorIndexOfCountLike = CursorUtil.getColumnIndexOrThrow(_cursor, "CountLike");
      final int _cursorIndexOfLastPostTimeAgo = CursorUtil.getColumnIndexOrThrow(_cursor, "LastPostTimeAgo");
      final int _cursorIndexOfLastActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "LastActivity");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedBy");
      final int _cursorIndexOfCreatedType = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedType");
      final int _cursorIndexOfUpdatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "UpdatedBy");
      final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "UpdatedDate");
      final int _cursorIndexOfTHREADTYPE = CursorUtil.getColumnIndexOrThrow(_cursor, "THREADTYPE");
      final int _cursorIndexOfCreatedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedByUser");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupName");
      final int _cursorIndexOfBatchId = CursorUtil.getColumnIndexOrThrow(_cursor, "BatchId");
      // The list is sized to the row count up front. It is never null: with zero rows the loop
      // below does not run and an empty list is returned.
      final List<Thread_list_Bean> _result = new ArrayList<Thread_list_Bean>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext moves onto row one, and
      // the loop ends when no rows remain.
      while(_cursor.moveToNext()) {
        final Thread_list_Bean _item;
        _item = new Thread_list_Bean();
        // Numeric columns are read with getInt without a null check, so a NULL in one of them
        // would load as 0.
        _item.slId = _cursor.getInt(_cursorIndexOfSlId);
        // Nullable text columns are tested with isNull first so that SQL NULL becomes a Java null
        // rather than a string.
        if (_cursor.isNull(_cursorIndexOfImageName)) {
          _item.ImageName = null;
        } else {
          _item.ImageName = _cursor.getString(_cursorIndexOfImageName);
        }
        _item.ThreadId = _cursor.getInt(_cursorIndexOfThreadId);
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.Title = null;
        } else {
          _item.Title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _item.Content = null;
        } else {
          _item.Content = _cursor.getString(_cursorIndexOfContent);
        }
        // Turns the stored integer back into a flag. 0 gives false, and any other value, such as 1
        // or 2, gives true.
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfActive);
        _item.Active = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfPostPermission);
        _item.PostPermission = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfPostReplyPermission);
        _item.PostReplyPermission = _tmp_2 != 0;
        _item.TotalPost = _cursor.getInt(_cursorIndexOfTotalPost);
        _item.TotalReplyPost = _cursor.getInt(_cursorIndexOfTotalReplyPost);
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _item.CreatedDate = null;
        } else {
          _item.CreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
        }
        if (_cursor.isNull(_cursorIndexOfDayAgo)) {
          _item.DayAgo = null;
        } else {
          _item.DayAgo = _cursor.getString(_cursorIndexOfDayAgo);
        }
        _item.CategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        if (_cursor.isNull(_cursorIndexOfFullName)) {
          _item.FullName = null;
        } else {
          _item.FullName = _cursor.getString(_cursorIndexOfFullName);
        }
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _item.CategoryName = null;
        } else {
          _item.CategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        _item.SubCategoryId = _cursor.getInt(_cursorIndexOfSubCategoryId);
        if (_cursor.isNull(_cursorIndexOfSubCategoryName)) {
          _item.SubCategoryName = null;
        } else {
          _item.SubCategoryName = _cursor.getString(_cursorIndexOfSubCategoryName);
        }
        if (_cursor.isNull(_cursorIndexOfProfileImage)) {
          _item.ProfileImage = null;
        } else {
          _item.ProfileImage = _cursor.getString(_cursorIndexOfProfileImage);
        }
        if (_cursor.isNull(_cursorIndexOfCreatedOn)) {
          _item.CreatedOn = null;
        } else {
          _item.CreatedOn = _cursor.getString(_cursorIndexOfCreatedOn);
        }
        _item.Like = _cursor.getInt(_cursorIndexOfLike);
        _item.CountLike = _cursor.getInt(_cursorIndexOfCountLike);
        if (_cursor.isNull(_cursorIndexOfLastPostTimeAgo)) {
          _item.LastPostTimeAgo = null;
        } else {
          _item.LastPostTimeAgo = _cursor.getString(_cursorIndexOfLastPostTimeAgo);
        }
        if (_cursor.isNull(_cursorIndexOfLastActivity)) {
          _item.LastActivity = null;
        } else {
          _item.LastActivity = _cursor.getString(_cursorIndexOfLastActivity);
        }
        if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
          _item.CreatedBy = null;
        } else {
          _item.CreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
        }
        _item.CreatedType = _cursor.getInt(_cursorIndexOfCreatedType);
        _item.UpdatedBy = _cursor.getInt(_cursorIndexOfUpdatedBy);
        if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
          _item.UpdatedDate = null;
        } else {
          _item.UpdatedDate = _cursor.getString(_cursorIndexOfUpdatedDate);
        }
        // For every row returned here, this value equals the type passed in, because the WHERE
        // clause filters on it.
        _item.THREADTYPE = _cursor.getInt(_cursorIndexOfTHREADTYPE);
        if (_cursor.isNull(_cursorIndexOfCreatedByUser)) {
          _item.CreatedByUser = null;
        } else {
          _item.CreatedByUser = _cursor.getString(_cursorIndexOfCreatedByUser);
        }
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _item.GroupName = null;
        } else {
          _item.GroupName = _cursor.getString(_cursorIndexOfGroupName);
        }
        _item.BatchId = _cursor.getInt(_cursorIndexOfBatchId);
        _result.add(_item);
      }
      // The return runs inside try, so the finally block still closes the cursor and releases the
      // query after the list is built.
      return _result;
    } finally {
      // The cursor is closed before the query is released. Both happen even if a column lookup or
      // a read throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Thread_list_Bean> fetchAllRespondedandThread(int type) {
    // Keeps only rows of the given type with at least one post. For example, TotalPost 3 is
    // included and TotalPost 0 is not. A NULL TotalPost fails the comparison and is left out.
    final String _sql = "SELECT * FROM Thread_list_Bean WHERE THREADTYPE= ? AND TotalPost >0";
    // Each call takes its own pooled query rather than sharing the SQL, so concurrent readers do
    // not overwrite each other's bound argument.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    // Same cursor settings as fetchAllThreadList. The mapping loop below is a copy of that
    // method's loop, so a column change has to be made in all three readers.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // A lookup that fails throws an IllegalArgumentException before the list is built, and the
      // finally block still frees the cursor and the query.
      final int _cursorIndexOfSlId = CursorUtil.getColumnIndexOrThrow(_cursor, "slId");
      final int _cursorIndexOfImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "ImageName");
      final int _cursorIndexOfThreadId = CursorUtil.getColumnIndexOrThrow(_cursor, "ThreadId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "Title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "Content");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "Active");
      final int _cursorIndexOfPostPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "PostPermission");
      final int _cursorIndexOfPostReplyPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "PostReplyPermission");
      final int _cursorIndexOfTotalPost = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalPost");
      final int _cursorIndexOfTotalReplyPost = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalReplyPost");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedDate");
      final int _cursorIndexOfDayAgo = CursorUtil.getColumnIndexOrThrow(_cursor, "DayAgo");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryId");
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "FullName");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryName");
      final int _cursorIndexOfSubCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoryId");
      final int _cursorIndexOfSubCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoryName");
      final int _cursorIndexOfProfileImage = CursorUtil.getColumnIndexOrThrow(_cursor, "ProfileImage");
      final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedOn");
      final int _cursorIndexOfLike = CursorUtil.getColumnIndexOrThrow(_cursor, "Like");
      final int _cursorIndexOfCountLike = CursorUtil.getColumnIndexOrThrow(_cursor, "CountLike");
      final int _cursorIndexOfLastPostTimeAgo = CursorUtil.getColumnIndexOrThrow(_cursor, "LastPostTimeAgo");
      final int _cursorIndexOfLastActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "LastActivity");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedBy");
      final int _cursorIndexOfCreatedType = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedType");
      final int _cursorIndexOfUpdatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "UpdatedBy");
      final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "UpdatedDate");
      final int _cursorIndexOfTHREADTYPE = CursorUtil.getColumnIndexOrThrow(_cursor, "THREADTYPE");
      final int _cursorIndexOfCreatedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedByUser");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupName");
      final int _cursorIndexOfBatchId = CursorUtil.getColumnIndexOrThrow(_cursor, "BatchId");
      // The list is sized to the number of rows that passed both the type and the post-count
      // filter.
      final List<Thread_list_Bean> _result = new ArrayList<Thread_list_Bean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Thread_list_Bean _item;
        _item = new Thread_list_Bean();
        _item.slId = _cursor.getInt(_cursorIndexOfSlId);
        if (_cursor.isNull(_cursorIndexOfImageName)) {
          _item.ImageName = null;
        } else {
          _item.ImageName = _cursor.getString(_cursorIndexOfImageName);
        }
        _item.ThreadId = _cursor.getInt(_cursorIndexOfThreadId);
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.Title = null;
        } else {
          _item.Title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _item.Content = null;
        } else {
          _item.Content = _cursor.getString(_cursorIndexOfContent);
        }
        // The three flags are loaded exactly as in fetchAllThreadList: zero becomes false and any
        // non-zero value becomes true.
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfActive);
        _item.Active = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfPostPermission);
        _item.PostPermission = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfPostReplyPermission);
        _item.PostReplyPermission = _tmp_2 != 0;
        // Because of the WHERE clause, TotalPost here is always greater than 0 for each returned
        // bean.
        _item.TotalPost = _cursor.getInt(_cursorIndexOfTotalPost);
        _item.TotalReplyPost = _cursor.getInt(_cursorIndexOfTotalReplyPost);
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _item.CreatedDate = null;
        } else {
          _item.CreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
        }
        if (_cursor.isNull(_cursorIndexOfDayAgo)) {
          _item.DayAgo = null;
        } else {
          _item.DayAgo = _cursor.getString(_cursorIndexOfDayAgo);
        }
        _item.CategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        if (_cursor.isNull(_cursorIndexOfFullName)) {
          _item.FullName = null;
        } else {
          _item.FullName = _cursor.getString(_cursorIndexOfFullName);
        }
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _item.CategoryName = null;
        } else {
          _item.CategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        _item.SubCategoryId = _cursor.getInt(_cursorIndexOfSubCategoryId);
        if (_cursor.isNull(_cursorIndexOfSubCategoryName)) {
          _item.SubCategoryName = null;
        } else {
          _item.SubCategoryName = _cursor.getString(_cursorIndexOfSubCategoryName);
        }
        if (_cursor.isNull(_cursorIndexOfProfileImage)) {
          _item.ProfileImage = null;
        } else {
          _item.ProfileImage = _cursor.getString(_cursorIndexOfProfileImage);
        }
        if (_cursor.isNull(_cursorIndexOfCreatedOn)) {
          _item.CreatedOn = null;
        } else {
          _item.CreatedOn = _cursor.getString(_cursorIndexOfCreatedOn);
        }
        _item.Like = _cursor.getInt(_cursorIndexOfLike);
        _item.CountLike = _cursor.getInt(_cursorIndexOfCountLike);
        if (_cursor.isNull(_cursorIndexOfLastPostTimeAgo)) {
          _item.LastPostTimeAgo = null;
        } else {
          _item.LastPostTimeAgo = _cursor.getString(_cursorIndexOfLastPostTimeAgo);
        }
        if (_cursor.isNull(_cursorIndexOfLastActivity)) {
          _item.LastActivity = null;
        } else {
          _item.LastActivity = _cursor.getString(_cursorIndexOfLastActivity);
        }
        if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
          _item.CreatedBy = null;
        } else {
          _item.CreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
        }
        _item.CreatedType = _cursor.getInt(_cursorIndexOfCreatedType);
        _item.UpdatedBy = _cursor.getInt(_cursorIndexOfUpdatedBy);
        if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
          _item.UpdatedDate = null;
        } else {
          _item.UpdatedDate = _cursor.getString(_cursorIndexOfUpdatedDate);
        }
        _item.THREADTYPE = _cursor.getInt(_cursorIndexOfTHREADTYPE);
        if (_cursor.isNull(_cursorIndexOfCreatedByUser)) {
          _item.CreatedByUser = null;
        } else {
          _item.CreatedByUser = _cursor.getString(_cursorIndexOfCreatedByUser);
        }
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _item.GroupName = null;
        } else {
          _item.GroupName = _cursor.getString(_cursorIndexOfGroupName);
        }
        _item.BatchId = _cursor.getInt(_cursorIndexOfBatchId);
        _result.add(_item);
      }
      // The list is handed to the caller, which may change it freely, since it is a new ArrayList
      // built on each call.
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally keeps the pools from leaking when a
      // read fails partway through.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Thread_list_Bean> fetchAllNotRespondedandThread(int type) {
    // This is the opposite of the post-count filter in fetchAllRespondedandThread. For whole
    // numbers, <1 keeps 0 and any negative count. Every row written through the insert adapter has
    // a numeric TotalPost, so such a row lands in exactly one of the two lists.
    final String _sql = "SELECT * FROM Thread_list_Bean WHERE THREADTYPE= ? AND TotalPost <1";
    // Takes a pooled query with one argument slot, released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    // The cursor is opened only after the guard check, so a call from the wrong context never
    // leaves a cursor open.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column names here must match the names written by the insert adapter. A renamed column
      // makes this lookup throw instead of returning wrong data.
      final int _cursorIndexOfSlId = CursorUtil.getColumnIndexOrThrow(_cursor, "slId");
      final int _cursorIndexOfImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "ImageName");
      final int _cursorIndexOfThreadId = CursorUtil.getColumnIndexOrThrow(_cursor, "ThreadId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "Title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "Content");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "Active");
      final int _cursorIndexOfPostPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "PostPermission");
      final int _cursorIndexOfPostReplyPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "PostReplyPermission");
      final int _cursorIndexOfTotalPost = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalPost");
      final int _cursorIndexOfTotalReplyPost = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalReplyPost");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedDate");
      final int _cursorIndexOfDayAgo = CursorUtil.getColumnIndexOrThrow(_cursor, "DayAgo");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryId");
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "FullName");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryName");
      final int _cursorIndexOfSubCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoryId");
      final int _cursorIndexOfSubCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoryName");
      final int _cursorIndexOfProfileImage = CursorUtil.getColumnIndexOrThrow(_cursor, "ProfileImage");
      final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedOn");
      final int _cursorIndexOfLike = CursorUtil.getColumnIndexOrThrow(_cursor, "Like");
      final int _cursorIndexOfCountLike = CursorUtil.getColumnIndexOrThrow(_cursor, "CountLike");
      final int _cursorIndexOfLastPostTimeAgo = CursorUtil.getColumnIndexOrThrow(_cursor, "LastPostTimeAgo");
      final int _cursorIndexOfLastActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "LastActivity");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedBy");
      final int _cursorIndexOfCreatedType = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedType");
      final int _cursorIndexOfUpdatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "UpdatedBy");
      final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "UpdatedDate");
      final int _cursorIndexOfTHREADTYPE = CursorUtil.getColumnIndexOrThrow(_cursor, "THREADTYPE");
      final int _cursorIndexOfCreatedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedByUser");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupName");
      final int _cursorIndexOfBatchId = CursorUtil.getColumnIndexOrThrow(_cursor, "BatchId");
      // An empty list, not null, comes back when no row of this type has fewer than one post.
      final List<Thread_list_Bean> _result = new ArrayList<Thread_list_Bean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Thread_list_Bean _item;
        _item = new Thread_list_Bean();
        _item.slId = _cursor.getInt(_cursorIndexOfSlId);
        if (_cursor.isNull(_cursorIndexOfImageName)) {
          _item.ImageName = null;
        } else {
          _item.ImageName = _cursor.getString(_cursorIndexOfImageName);
        }
        _item.ThreadId = _cursor.getInt(_cursorIndexOfThreadId);
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.Title = null;
        } else {
          _item.Title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _item.Content = null;
        } else {
          _item.Content = _cursor.getString(_cursorIndexOfContent);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfActive);
        _item.Active = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfPostPermission);
        _item.PostPermission = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfPostReplyPermission);
        _item.PostReplyPermission = _tmp_2 != 0;
        // TotalPost here is always 0 or lower for each returned bean, because of the WHERE clause.
        _item.TotalPost = _cursor.getInt(_cursorIndexOfTotalPost);
        _item.TotalReplyPost = _cursor.getInt(_cursorIndexOfTotalReplyPost);
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _item.CreatedDate = null;
        } else {
          _item.CreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
        }
        if (_cursor.isNull(_cursorIndexOfDayAgo)) {
          _item.DayAgo = null;
        } else {
          _item.DayAgo = _cursor.getString(_cursorIndexOfDayAgo);
        }
        _item.CategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        if (_cursor.isNull(_cursorIndexOfFullName)) {
          _item.FullName = null;
        } else {
          _item.FullName = _cursor.getString(_cursorIndexOfFullName);
        }
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _item.CategoryName = null;
        } else {
          _item.CategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        _item.SubCategoryId = _cursor.getInt(_cursorIndexOfSubCategoryId);
        if (_cursor.isNull(_cursorIndexOfSubCategoryName)) {
          _item.SubCategoryName = null;
        } else {
          _item.SubCategoryName = _cursor.getString(_cursorIndexOfSubCategoryName);
        }
        if (_cursor.isNull(_cursorIndexOfProfileImage)) {
          _item.ProfileImage = null;
        } else {
          _item.ProfileImage = _cursor.getString(_cursorIndexOfProfileImage);
        }
        if (_cursor.isNull(_cursorIndexOfCreatedOn)) {
          _item.CreatedOn = null;
        } else {
          _item.CreatedOn = _cursor.getString(_cursorIndexOfCreatedOn);
        }
        _item.Like = _cursor.getInt(_cursorIndexOfLike);
        _item.CountLike = _cursor.getInt(_cursorIndexOfCountLike);
        if (_cursor.isNull(_cursorIndexOfLastPostTimeAgo)) {
          _item.LastPostTimeAgo = null;
        } else {
          _item.LastPostTimeAgo = _cursor.getString(_cursorIndexOfLastPostTimeAgo);
        }
        if (_cursor.isNull(_cursorIndexOfLastActivity)) {
          _item.LastActivity = null;
        } else {
          _item.LastActivity = _cursor.getString(_cursorIndexOfLastActivity);
        }
        if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
          _item.CreatedBy = null;
        } else {
          _item.CreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
        }
        _item.CreatedType = _cursor.getInt(_cursorIndexOfCreatedType);
        _item.UpdatedBy = _cursor.getInt(_cursorIndexOfUpdatedBy);
        if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
          _item.UpdatedDate = null;
        } else {
          _item.UpdatedDate = _cursor.getString(_cursorIndexOfUpdatedDate);
        }
        _item.THREADTYPE = _cursor.getInt(_cursorIndexOfTHREADTYPE);
        if (_cursor.isNull(_cursorIndexOfCreatedByUser)) {
          _item.CreatedByUser = null;
        } else {
          _item.CreatedByUser = _cursor.getString(_cursorIndexOfCreatedByUser);
        }
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _item.GroupName = null;
        } else {
          _item.GroupName = _cursor.getString(_cursorIndexOfGroupName);
        }
        // BatchId is the last column mapped, matching its place at the end of the insert column
        // list.
        _item.BatchId = _cursor.getInt(_cursorIndexOfBatchId);
        _result.add(_item);
      }
      // After this return, the finally block closes the cursor and returns the query to the pool.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists converter classes this DAO depends on. Every field is mapped with the built-in int,
   * boolean and String handling above, so the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
