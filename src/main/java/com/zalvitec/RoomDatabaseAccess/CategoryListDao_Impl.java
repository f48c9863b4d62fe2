/*
 * Stores and reads Category_bean rows in the Category_bean table for Room, working through the
 * RoomDatabase passed to the constructor. Single and list inserts share one insertion adapter,
 * deletion uses a reusable prepared statement, and reads build a fresh bean for each cursor row.
 * Each write runs inside its own transaction, which is begun and ended around the call. A write
 * that throws therefore leaves the table unchanged.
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

import com.ixnetro.datamodel.Category_bean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CategoryListDao_Impl implements CategoryListDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Category_bean> __insertionAdapterOfCategory_bean;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCategoryList;

  public CategoryListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCategory_bean = new EntityInsertionAdapter<Category_bean>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a slId of 0 into NULL, so an unset id is never stored as 0. OR ABORT makes
        // a conflicting row throw instead of being replaced or skipped.
        return "INSERT OR ABORT INTO `Category_bean` (`slId`,`CategoryId`,`CategoryName`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Category_bean value) {
        stmt.bindLong(1, value.slId);
        stmt.bindLong(2, value.CategoryId);
        // A null name is bound as SQL NULL explicitly, because bindString is only called with a
        // non-null value.
        if (value.CategoryName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.CategoryName);
        }
      }
    };
    this.__preparedStmtOfDeleteCategoryList = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Category_bean";
        return _query;
      }
    };
  }

  @Override
  public void insertMultipleListRecord(final List<Category_bean> employee_bean) {
    __db.assertNotSuspendingTransaction();
    // The whole list goes in one transaction. If the second of three beans aborts,
    // setTransactionSuccessful is skipped and endTransaction rolls back all three.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCategory_bean.insert(employee_bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOnlySingleRecord(final Category_bean transaction_bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCategory_bean.insert(transaction_bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCategoryList() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally after
    // endTransaction. It goes back to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCategoryList.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCategoryList.release(_stmt);
    }
  }

  @Override
  public List<Category_bean> fetchCategoryList() {
    final String _sql = "SELECT * FROM Category_bean";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false flag reads rows straight from the live cursor rather than a copy, and null passes
    // no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The columns are looked up by name once, before the loop, and a missing column throws here
      // rather than per row.
      final int _cursorIndexOfSlId = CursorUtil.getColumnIndexOrThrow(_cursor, "slId");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryId");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryName");
      // The list is presized from the row count, so an empty table returns an empty list, never
      // null.
      final List<Category_bean> _result = new ArrayList<Category_bean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Category_bean _item;
        _item = new Category_bean();
        _item.slId = _cursor.getInt(_cursorIndexOfSlId);
        _item.CategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        // The NULL check keeps a stored NULL name as null instead of reading it through getString.
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _item.CategoryName = null;
        } else {
          _item.CategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if reading a column throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Category_bean needs no type converters, so the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
