/*
 * Persists and reads ProductDetail rows in a Room database, mapping each of the eleven columns to
 * and from the entity's getters and setters. The constructor builds three reusable statements over
 * the shared RoomDatabase: an INSERT OR REPLACE adapter, a delete by product id, and a delete of
 * every row. Each write runs inside a transaction that commits only if the call returns normally,
 * then ends the transaction and releases any shared statement in a finally block. Reads bind their
 * argument into a pooled query, walk the cursor column by column to build entities, and close the
 * cursor and release the query whatever happens.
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

import com.syvelio.model.ProductDetail;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MyProductDao_Impl implements MyProductDao {
  /**
   * Database handle shared by every statement and query here; all transactions begin and end on
   * it.
   */
  private final RoomDatabase __db;

  /**
   * Writes a ProductDetail using the INSERT OR REPLACE text below; shared by all three insert
   * overloads.
   */
  private final EntityInsertionAdapter<ProductDetail> __insertionAdapterOfProductDetail;

  /**
   * Reused for each deleteProduct call; every acquire must be matched by a release so the next
   * call can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteProduct;

  /**
   * Reused statement that empties the ProductDetail table.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllProductList;

  /**
   * Only stores the database and builds the statement wrappers; no SQL is executed here.
   */
  public MyProductDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProductDetail = new EntityInsertionAdapter<ProductDetail>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that clashes on a unique or primary key is deleted and the new
        // one written, so re-inserting a product overwrites it instead of failing. The eleven
        // placeholders are filled by bind in column order, so a column added here needs a bind
        // call at the matching index.
        return "INSERT OR REPLACE INTO `ProductDetail` (`productID`,`packageID`,`proType`,`name`,`price`,`pID`,`partnerid`,`discountInPercent`,`priceafterDiscount`,`image`,`description`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductDetail value) {
        // Indexes start at 1 and follow the column list: productID is 1, packageID 2, and so on up
        // to description at 11. Primitive values are bound directly; only the String fields are
        // checked for null.
        stmt.bindLong(1, value.getProductID());
        // A null String goes through bindNull rather than bindString; the same pattern repeats for
        // name, pID, image and description.
        if (value.getPackageID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPackageID());
        }
        stmt.bindLong(3, value.getProType());
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        // Price, discount and discounted price are bound as REAL values through bindDouble.
        stmt.bindDouble(5, value.getPrice());
        if (value.getPID() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPID());
        }
        stmt.bindLong(7, value.getPartnerid());
        stmt.bindDouble(8, value.getDiscountInPercent());
        stmt.bindDouble(9, value.getPriceafterDiscount());
        if (value.getImage() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getImage());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDescription());
        }
      }
    };
    // Delete by productID with one placeholder, bound per call in deleteProduct.
    this.__preparedStmtOfDeleteProduct = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ProductDetail WHERE productID= ?";
        return _query;
      }
    };
    // No placeholders, so nothing is bound before running it.
    this.__preparedStmtOfDeleteAllProductList = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ProductDetail";
        return _query;
      }
    };
  }

  /**
   * Inserts all given products in one transaction: if any insert throws, setTransactionSuccessful
   * is skipped and endTransaction rolls back the whole batch, so either every row lands or none
   * does.
   */
  @Override
  public void insertProductList(final ProductDetail... products) {
    // Room's check that this blocking call is not made from inside a suspending transaction; it
    // throws before any work is done.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProductDetail.insert(products);
      // Marks the transaction to commit; it must follow the insert so a failure leaves it
      // unmarked.
      __db.setTransactionSuccessful();
    } finally {
      // In finally so the transaction always ends, committing if marked and rolling back
      // otherwise.
      __db.endTransaction();
    }
  }

  /**
   * Same all-or-nothing transaction as the array form, for a List.
   */
  @Override
  public void insertProductList(final List<ProductDetail> products) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProductDetail.insert(products);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Single-row insert, still wrapped in a transaction so it follows the same commit and rollback
   * path.
   */
  @Override
  public void insertProduct(final ProductDetail product) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProductDetail.insert(product);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the rows whose productID equals PID, binding the argument before opening the
   * transaction. Nothing is returned, so callers cannot tell whether a row matched.
   */
  @Override
  public void deleteProduct(final String PID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteProduct.acquire();
    // A null PID binds NULL, and productID = NULL is never true in SQL, so that call deletes no
    // rows.
    if (PID == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, PID);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release follows endTransaction in the same finally, so the shared statement is returned
      // even when the delete throws.
      __preparedStmtOfDeleteProduct.release(_stmt);
    }
  }

  /**
   * Empties the table in one transaction using the reused statement.
   */
  @Override
  public void deleteAllProductList() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllProductList.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllProductList.release(_stmt);
    }
  }

  /**
   * Reads every row into a new list; an empty table gives an empty list, not null.
   */
  @Override
  public List<ProductDetail> fetchAllProduct() {
    final String _sql = "SELECT * FROM ProductDetail";
    // Takes a query object from Room's pool with zero arguments; it is handed back by release in
    // the finally below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false and null ask for no cursor copy and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name once before the loop, so the order SELECT * returns them in
      // does not matter; a missing column throws here.
      final int _cursorIndexOfProductID = CursorUtil.getColumnIndexOrThrow(_cursor, "productID");
      final int _cursorIndexOfPackageID = CursorUtil.getColumnIndexOrThrow(_cursor, "packageID");
      final int _cursorIndexOfProType = CursorUtil.getColumnIndexOrThrow(_cursor, "proType");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfPID = CursorUtil.getColumnIndexOrThrow(_cursor, "pID");
      final int _cursorIndexOfPartnerid = CursorUtil.getColumnIndexOrThrow(_cursor, "partnerid");
      final int _cursorIndexOfDiscountInPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "discountInPercent");
      final int _cursorIndexOfPriceafterDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "priceafterDiscount");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      // Sized from the row count so the list does not grow while filling.
      final List<ProductDetail> _result = new ArrayList<ProductDetail>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProductDetail _item;
        _item = new ProductDetail();
        final int _tmpProductID;
        // Primitive fields are set straight from the cursor with no null check.
        _tmpProductID = _cursor.getInt(_cursorIndexOfProductID);
        _item.setProductID(_tmpProductID);
        final String _tmpPackageID;
        // String columns are tested with isNull first so SQL NULL becomes Java null; the same
        // pattern follows for name, pID, image and description.
        if (_cursor.isNull(_cursorIndexOfPackageID)) {
          _tmpPackageID = null;
        } else {
          _tmpPackageID = _cursor.getString(_cursorIndexOfPackageID);
        }
        _item.setPackageID(_tmpPackageID);
        final int _tmpProType;
        _tmpProType = _cursor.getInt(_cursorIndexOfProType);
        _item.setProType(_tmpProType);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final float _tmpPrice;
        // Price and both discount fields are read back with getFloat, so values written through
        // bindDouble are narrowed to float precision.
        _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
        _item.setPrice(_tmpPrice);
        final String _tmpPID;
        if (_cursor.isNull(_cursorIndexOfPID)) {
          _tmpPID = null;
        } else {
          _tmpPID = _cursor.getString(_cursorIndexOfPID);
        }
        _item.setPID(_tmpPID);
        final int _tmpPartnerid;
        _tmpPartnerid = _cursor.getInt(_cursorIndexOfPartnerid);
        _item.setPartnerid(_tmpPartnerid);
        final float _tmpDiscountInPercent;
        _tmpDiscountInPercent = _cursor.getFloat(_cursorIndexOfDiscountInPercent);
        _item.setDiscountInPercent(_tmpDiscountInPercent);
        final float _tmpPriceafterDiscount;
        _tmpPriceafterDiscount = _cursor.getFloat(_cursorIndexOfPriceafterDiscount);
        _item.setPriceafterDiscount(_tmpPriceafterDiscount);
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        _item.setImage(_tmpImage);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        _result.add(_item);
      }
      // The list is complete before returning, because the cursor is closed in finally.
      return _result;
    } finally {
      // Close and release run on success and on any exception, returning the query object to the
      // pool.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same row mapping as fetchAllProduct, limited to rows whose packageID equals the argument; a
   * null argument matches no rows because packageID = NULL is never true.
   */
  @Override
  public List<ProductDetail> fetchAllProductsByPackage(final String packageID) {
    final String _sql = "SELECT * FROM ProductDetail WHERE packageID= ?";
    // One argument slot, filled at index 1 below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (packageID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, packageID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfProductID = CursorUtil.getColumnIndexOrThrow(_cursor, "productID");
      final int _cursorIndexOfPackageID = CursorUtil.getColumnIndexOrThrow(_cursor, "packageID");
      final int _cursorIndexOfProType = CursorUtil.getColumnIndexOrThrow(_cursor, "proType");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfPID = CursorUtil.getColumnIndexOrThrow(_cursor, "pID");
      final int _cursorIndexOfPartnerid = CursorUtil.getColumnIndexOrThrow(_cursor, "partnerid");
      final int _cursorIndexOfDiscountInPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "discountInPercent");
      final int _cursorIndexOfPriceafterDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "priceafterDiscount");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final List<ProductDetail> _result = new ArrayList<ProductDetail>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProductDetail _item;
        _item = new ProductDetail();
        final int _tmpProductID;
        _tmpProductID = _cursor.getInt(_cursorIndexOfProductID);
        _item.setProductID(_tmpProductID);
        final String _tmpPackageID;
        if (_cursor.isNull(_cursorIndexOfPackageID)) {
          _tmpPackageID = null;
        } else {
          _tmpPackageID = _cursor.getString(_cursorIndexOfPackageID);
        }
        _item.setPackageID(_tmpPackageID);
        final int _tmpProType;
        _tmpProType = _cursor.getInt(_cursorIndexOfProType);
        _item.setProType(_tmpProType);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final float _tmpPrice;
        _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
        _item.setPrice(_tmpPrice);
        final String _tmpPID;
        if (_cursor.isNull(_cursorIndexOfPID)) {
          _tmpPID = null;
        } else {
          _tmpPID = _cursor.getString(_cursorIndexOfPID);
        }
        _item.setPID(_tmpPID);
        final int _tmpPartnerid;
        _tmpPartnerid = _cursor.getInt(_cursorIndexOfPartnerid);
        _item.setPartnerid(_tmpPartnerid);
        final float _tmpDiscountInPercent;
        _tmpDiscountInPercent = _cursor.getFloat(_cursorIndexOfDiscountInPercent);
        _item.setDiscountInPercent(_tmpDiscountInPercent);
        final float _tmpPriceafterDiscount;
        _tmpPriceafterDiscount = _cursor.getFloat(_cursorIndexOfPriceafterDiscount);
        _item.setPriceafterDiscount(_tmpPriceafterDiscount);
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        _item.setImage(_tmpImage);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up a product by comparing productID with PID and maps at most one row.
   */
  @Override
  public ProductDetail fetchProduct(final String PID) {
    final String _sql = "SELECT * FROM ProductDetail WHERE productID= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (PID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, PID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfProductID = CursorUtil.getColumnIndexOrThrow(_cursor, "productID");
      final int _cursorIndexOfPackageID = CursorUtil.getColumnIndexOrThrow(_cursor, "packageID");
      final int _cursorIndexOfProType = CursorUtil.getColumnIndexOrThrow(_cursor, "proType");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfPID = CursorUtil.getColumnIndexOrThrow(_cursor, "pID");
      final int _cursorIndexOfPartnerid = CursorUtil.getColumnIndexOrThrow(_cursor, "partnerid");
      final int _cursorIndexOfDiscountInPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "discountInPercent");
      final int _cursorIndexOfPriceafterDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "priceafterDiscount");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final ProductDetail _result;
      // moveToFirst reads only the first matching row; any further matches are ignored.
      if(_cursor.moveToFirst()) {
        _result = new ProductDetail();
        final int _tmpProductID;
        _tmpProductID = _cursor.getInt(_cursorIndexOfProductID);
        _result.setProductID(_tmpProductID);
        final String _tmpPackageID;
        if (_cursor.isNull(_cursorIndexOfPackageID)) {
          _tmpPackageID = null;
        } else {
          _tmpPackageID = _cursor.getString(_cursorIndexOfPackageID);
        }
        _result.setPackageID(_tmpPackageID);
        final int _tmpProType;
        _tmpProType = _cursor.getInt(_cursorIndexOfProType);
        _result.setProType(_tmpProType);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final float _tmpPrice;
        _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
        _result.setPrice(_tmpPrice);
        final String _tmpPID;
        if (_cursor.isNull(_cursorIndexOfPID)) {
          _tmpPID = null;
        } else {
          _tmpPID = _cursor.getString(_cursorIndexOfPID);
        }
        _result.setPID(_tmpPID);
        final int _tmpPartnerid;
        _tmpPartnerid = _cursor.getInt(_cursorIndexOfPartnerid);
        _result.setPartnerid(_tmpPartnerid);
        final float _tmpDiscountInPercent;
        _tmpDiscountInPercent = _cursor.getFloat(_cursorIndexOfDiscountInPercent);
        _result.setDiscountInPercent(_tmpDiscountInPercent);
        final float _tmpPriceafterDiscount;
        _tmpPriceafterDiscount = _cursor.getFloat(_cursorIndexOfPriceafterDiscount);
        _result.setPriceafterDiscount(_tmpPriceafterDiscount);
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        _result.setImage(_tmpImage);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _result.setDescription(_tmpDescription);
      } else {
        // No matching row yields null, so callers must check before use.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Empty list: no type converters are needed, as every column maps to a primitive or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
