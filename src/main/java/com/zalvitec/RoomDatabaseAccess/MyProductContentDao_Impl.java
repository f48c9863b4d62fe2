/*
 * Carries out the product content queries on a RoomDatabase. The constructor builds one insertion
 * adapter and two reusable delete statements, and they are held for the object's life. Each write
 * opens a transaction, runs its statement, marks success and ends the transaction in finally, so a
 * failure rolls back the whole call. The read binds its argument into a pooled query and maps
 * every cursor row to a new ProductContentDataModel. It closes the cursor and returns the query to
 * the pool whatever happens.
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

import com.syvelio.model.ProductContentDataModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MyProductContentDao_Impl implements MyProductContentDao {
  // The database every statement runs against; the adapter and both delete statements share it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ProductContentDataModel> __insertionAdapterOfProductContentDataModel;

  // Compiled once and reused across calls, so each acquire must be paired with a release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteProductContentByProduct;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllProductContentList;

  public MyProductContentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The column order in the INSERT must match the bind indexes below, from itemId at 1 to type
    // at 10.
    this.__insertionAdapterOfProductContentDataModel = new EntityInsertionAdapter<ProductContentDataModel>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a key clash overwrite the stored row instead of failing the batch.
        return "INSERT OR REPLACE INTO `ProductContentDataModel` (`itemId`,`itemType`,`productID`,`name`,`price`,`pID`,`partnerid`,`image`,`description`,`type`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductContentDataModel value) {
        // Numeric fields are bound without a null check. Nullable String fields go through
        // bindNull, since bindString does not accept null.
        stmt.bindLong(1, value.itemId);
        stmt.bindLong(2, value.itemType);
        stmt.bindLong(3, value.productID);
        if (value.name == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.name);
        }
        stmt.bindDouble(5, value.price);
        if (value.pID == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.pID);
        }
        stmt.bindLong(7, value.partnerid);
        if (value.image == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.image);
        }
        if (value.description == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.description);
        }
        if (value.type == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.type);
        }
      }
    };
    this.__preparedStmtOfDeleteProductContentByProduct = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ProductContentDataModel WHERE productID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllProductContentList = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ProductContentDataModel";
        return _query;
      }
    };
  }

  @Override
  public void insertProductContentList(final List<ProductContentDataModel> contents) {
    // Rejects the call if a suspending transaction currently holds this database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts the elements in list order inside one transaction. If a row throws,
      // setTransactionSuccessful is skipped and endTransaction rolls back the rows already
      // written, so three items failing on the second leave none stored.
      __insertionAdapterOfProductContentDataModel.insert(contents);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteProductContentByProduct(final String productId) {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled statement; the finally block hands it back after the transaction
    // has ended.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteProductContentByProduct.acquire();
    int _argIndex = 1;
    // A null productId binds SQL NULL, and productID = NULL is never true, so nothing is deleted.
    if (productId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, productId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteProductContentByProduct.release(_stmt);
    }
  }

  @Override
  public void deleteAllProductContentList() {
    __db.assertNotSuspendingTransaction();
    // There is no argument to bind; the statement removes every row.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllProductContentList.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllProductContentList.release(_stmt);
    }
  }

  @Override
  public List<ProductContentDataModel> fetchAllContentByProduct(final String productId) {
    final String _sql = "SELECT * FROM ProductContentDataModel WHERE productID = ?";
    // Takes a pooled query with one argument slot; the release in finally returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (productId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, productId);
    }
    __db.assertNotSuspendingTransaction();
    // false asks for the live cursor rather than an in-memory copy, and null means no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once, before the loop; a missing column throws here
      // rather than producing half-filled rows.
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
      final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemType");
      final int _cursorIndexOfProductID = CursorUtil.getColumnIndexOrThrow(_cursor, "productID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfPID = CursorUtil.getColumnIndexOrThrow(_cursor, "pID");
      final int _cursorIndexOfPartnerid = CursorUtil.getColumnIndexOrThrow(_cursor, "partnerid");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      // Sized to the row count. With no matches the method returns an empty list, not null.
      final List<ProductContentDataModel> _result = new ArrayList<ProductContentDataModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProductContentDataModel _item;
        _item = new ProductContentDataModel();
        // int columns are read with no null check, so a stored NULL comes back as 0.
        _item.itemId = _cursor.getInt(_cursorIndexOfItemId);
        _item.itemType = _cursor.getInt(_cursorIndexOfItemType);
        _item.productID = _cursor.getInt(_cursorIndexOfProductID);
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        // The REAL value written by bindDouble is narrowed to float here.
        _item.price = _cursor.getFloat(_cursorIndexOfPrice);
        if (_cursor.isNull(_cursorIndexOfPID)) {
          _item.pID = null;
        } else {
          _item.pID = _cursor.getString(_cursorIndexOfPID);
        }
        _item.partnerid = _cursor.getInt(_cursorIndexOfPartnerid);
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _item.image = null;
        } else {
          _item.image = _cursor.getString(_cursorIndexOfImage);
        }
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _item.description = null;
        } else {
          _item.description = _cursor.getString(_cursorIndexOfDescription);
        }
        if (_cursor.isNull(_cursorIndexOfType)) {
          _item.type = null;
        } else {
          _item.type = _cursor.getString(_cursorIndexOfType);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, on both the normal and the throwing
      // path.
      _cursor.close();
      _statement.release();
    }
  }

  // Reports that this DAO needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
