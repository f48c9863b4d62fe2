/*
 * Stores and reads SubcategoryBean rows through Room. An insertion adapter binds seven fields per
 * object, and two insert methods run it inside a transaction. Two shared DELETE statements clear
 * either the whole table or every row with one CategoryId, and fetchSubCategoryList maps the rows
 * of one CategoryId back into new objects. The boolean EnableThread is written as 1 or 0 and read
 * back as true for any non-zero value. The adapter and statements are built once in the
 * constructor and reused across calls.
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

import com.ixnetro.datamodel.SubcategoryBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class SubCategoryListDao_Impl implements SubCategoryListDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SubcategoryBean> __insertionAdapterOfSubcategoryBean;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSubCategory;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSingleSubCategory;

  public SubCategoryListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSubcategoryBean = new EntityInsertionAdapter<SubcategoryBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores an slId of 0 as NULL; OR ABORT makes a conflicting row throw, which
        // rolls back the enclosing insert transaction.
        return "INSERT OR ABORT INTO `SubcategoryBean` (`slId`,`SubCategoryId`,`CategoryId`,`SubCategoryName`,`Content`,`CategoryName`,`EnableThread`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SubcategoryBean value) {
        // SubCategoryId and CategoryId are bound as they are, so a value of 0 is stored as 0 and
        // is not turned into NULL.
        stmt.bindLong(1, value.slId);
        stmt.bindLong(2, value.SubCategoryId);
        stmt.bindLong(3, value.CategoryId);
        if (value.SubCategoryName == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.SubCategoryName);
        }
        if (value.Content == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.Content);
        }
        if (value.CategoryName == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.CategoryName);
        }
        final int _tmp;
        // The boolean is stored as an integer, so true is written as 1 and false as 0.
        _tmp = value.EnableThread ? 1 : 0;
        stmt.bindLong(7, _tmp);
      }
    };
    this.__preparedStmtOfDeleteSubCategory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SubcategoryBean";
        return _query;
      }
    };
    // The WHERE clause matches on CategoryId, not SubCategoryId, so one call removes every
    // subcategory row of that category.
    this.__preparedStmtOfDeleteSingleSubCategory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SubcategoryBean WHERE CategoryId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertMultipleListRecord(final List<SubcategoryBean> subcategoryBean) {
    __db.assertNotSuspendingTransaction();
    // The transaction makes a list insert all-or-nothing: if any element conflicts, all earlier
    // elements of that list are rolled back too.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSubcategoryBean.insert(subcategoryBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOnlySingleRecord(final SubcategoryBean subCategoryBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSubcategoryBean.insert(subCategoryBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSubCategory() {
    __db.assertNotSuspendingTransaction();
    // The pooled statement is acquired outside the transaction and released in the finally block,
    // so it is returned even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSubCategory.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSubCategory.release(_stmt);
    }
  }

  @Override
  public void deleteSingleSubCategory(final int categoryId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSingleSubCategory.acquire();
    int _argIndex = 1;
    // The parameter is bound before the transaction opens; because the statement is shared, each
    // call overwrites the previous binding. For example, categoryId 7 deletes all rows whose
    // CategoryId is 7.
    _stmt.bindLong(_argIndex, categoryId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSingleSubCategory.release(_stmt);
    }
  }

  @Override
  public List<SubcategoryBean> fetchSubCategoryList(final int CId) {
    final String _sql = "SELECT * FROM SubcategoryBean WHERE CategoryId = ?";
    // The second argument reserves one bind slot, which matches the single ? in the query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, CId);
    __db.assertNotSuspendingTransaction();
    // The cursor is not copied into memory, and the query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSlId = CursorUtil.getColumnIndexOrThrow(_cursor, "slId");
      final int _cursorIndexOfSubCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoryId");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryId");
      final int _cursorIndexOfSubCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoryName");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "Content");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryName");
      final int _cursorIndexOfEnableThread = CursorUtil.getColumnIndexOrThrow(_cursor, "EnableThread");
      // The list is sized from the row count; a CId with no rows returns an empty list.
      final List<SubcategoryBean> _result = new ArrayList<SubcategoryBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SubcategoryBean _item;
        _item = new SubcategoryBean();
        _item.slId = _cursor.getInt(_cursorIndexOfSlId);
        _item.SubCategoryId = _cursor.getInt(_cursorIndexOfSubCategoryId);
        _item.CategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        if (_cursor.isNull(_cursorIndexOfSubCategoryName)) {
          _item.SubCategoryName = null;
        } else {
          _item.SubCategoryName = _cursor.getString(_cursorIndexOfSubCategoryName);
        }
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _item.Content = null;
        } else {
          _item.Content = _cursor.getString(_cursorIndexOfContent);
        }
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _item.CategoryName = null;
        } else {
          _item.CategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEnableThread);
        // Any non-zero stored value becomes true, so 1 and 2 both read as true and only 0 reads as
        // false.
        _item.EnableThread = _tmp != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and then the query is returned to the pool, whether mapping succeeded
      // or threw.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns no type converters: the boolean is handled by the 1/0 mapping above, and every other
   * column is a string or an integer.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
