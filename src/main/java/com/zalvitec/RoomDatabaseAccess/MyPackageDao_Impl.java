/*
 * Implements MyPackageDao over the MyPackageModel table. insertPackageList writes a list through a
 * replacing insertion adapter, deleteAllPackageTable empties the table with a shared statement,
 * and fetchAllPackage reads every row into new MyPackageModel objects. Writes run in their own
 * transaction and release their statement in finally. The read closes its cursor and returns its
 * pooled query in finally. Nullable strings and the nullable isFree flag keep null distinct from
 * empty or false, both when writing and when reading.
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

import com.syvelio.model.MyPackageModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MyPackageDao_Impl implements MyPackageDao {
  private final RoomDatabase __db;

  // Binds the twenty columns of one model in the order of its INSERT.
  private final EntityInsertionAdapter<MyPackageModel> __insertionAdapterOfMyPackageModel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPackageTable;

  public MyPackageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMyPackageModel = new EntityInsertionAdapter<MyPackageModel>(__db) {
      @Override
      public String createQuery() {
        // There is no nullif here, so packageID is inserted exactly as given. OR REPLACE deletes a
        // stored row that collides on a unique or primary key and inserts this one in its place.
        return "INSERT OR REPLACE INTO `MyPackageModel` (`packageID`,`pID`,`partnerid`,`studentid`,`isFree`,`name`,`description`,`image`,`line1`,`line2`,`line3`,`line4`,`price`,`discountInPercent`,`priceafterDiscount`,`pageStart`,`pageEnd`,`noofTest`,`itemType`,`ForumCategoryIds`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyPackageModel value) {
        // String fields bind as NULL when null, and as text otherwise.
        if (value.packageID == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.packageID);
        }
        if (value.pID == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.pID);
        }
        // partnerid is an int and binds without a null check.
        stmt.bindLong(3, value.partnerid);
        if (value.studentid == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.studentid);
        }
        final Integer _tmp;
        // isFree has three states: null stays NULL, true becomes 1 and false becomes 0. This way
        // an unknown flag is never stored as false.
        _tmp = value.isFree == null ? null : (value.isFree ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        if (value.name == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.name);
        }
        if (value.description == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.description);
        }
        if (value.image == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.image);
        }
        if (value.line1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.line1);
        }
        if (value.line2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.line2);
        }
        if (value.line3 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.line3);
        }
        if (value.line4 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.line4);
        }
        // The three amounts bind as double-precision values, and fetchAllPackage reads them back
        // with getFloat.
        stmt.bindDouble(13, value.price);
        stmt.bindDouble(14, value.discountInPercent);
        stmt.bindDouble(15, value.priceafterDiscount);
        // The page bounds, test count and item type bind as plain ints.
        stmt.bindLong(16, value.pageStart);
        stmt.bindLong(17, value.pageEnd);
        stmt.bindLong(18, value.noofTest);
        stmt.bindLong(19, value.itemType);
        if (value.ForumCategoryIds == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.ForumCategoryIds);
        }
      }
    };
    this.__preparedStmtOfDeleteAllPackageTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM MyPackageModel";
        return _query;
      }
    };
  }

  @Override
  public void insertPackageList(final List<MyPackageModel> packg) {
    // All items are inserted in list order within one transaction. If two items collide on a key,
    // the later one is the row that remains, and any exception rolls back the whole list.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMyPackageModel.insert(packg);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllPackageTable() {
    __db.assertNotSuspendingTransaction();
    // Removes every package row; the statement is released in finally after endTransaction.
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

  @Override
  public List<MyPackageModel> fetchAllPackage() {
    final String _sql = "SELECT * FROM MyPackageModel";
    // Zero argument slots, since the query has no placeholders; the query is released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is used directly, without copying. There is no ORDER BY, so row order is whatever
    // SQLite returns.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws if its column is missing, so all twenty names must exist in the result.
      final int _cursorIndexOfPackageID = CursorUtil.getColumnIndexOrThrow(_cursor, "packageID");
      final int _cursorIndexOfPID = CursorUtil.getColumnIndexOrThrow(_cursor, "pID");
      final int _cursorIndexOfPartnerid = CursorUtil.getColumnIndexOrThrow(_cursor, "partnerid");
      final int _cursorIndexOfStudentid = CursorUtil.getColumnIndexOrThrow(_cursor, "studentid");
      final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "isFree");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfLine1 = CursorUtil.getColumnIndexOrThrow(_cursor, "line1");
      final int _cursorIndexOfLine2 = CursorUtil.getColumnIndexOrThrow(_cursor, "line2");
      final int _cursorIndexOfLine3 = CursorUtil.getColumnIndexOrThrow(_cursor, "line3");
      final int _cursorIndexOfLine4 = CursorUtil.getColumnIndexOrThrow(_cursor, "line4");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfDiscountInPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "discountInPercent");
      final int _cursorIndexOfPriceafterDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "priceafterDiscount");
      final int _cursorIndexOfPageStart = CursorUtil.getColumnIndexOrThrow(_cursor, "pageStart");
      final int _cursorIndexOfPageEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "pageEnd");
      final int _cursorIndexOfNoofTest = CursorUtil.getColumnIndexOrThrow(_cursor, "noofTest");
      final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemType");
      final int _cursorIndexOfForumCategoryIds = CursorUtil.getColumnIndexOrThrow(_cursor, "ForumCategoryIds");
      // Returns an empty list, not null, when the table has no rows.
      final List<MyPackageModel> _result = new ArrayList<MyPackageModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MyPackageModel _item;
        _item = new MyPackageModel();
        if (_cursor.isNull(_cursorIndexOfPackageID)) {
          _item.packageID = null;
        } else {
          _item.packageID = _cursor.getString(_cursorIndexOfPackageID);
        }
        if (_cursor.isNull(_cursorIndexOfPID)) {
          _item.pID = null;
        } else {
          _item.pID = _cursor.getString(_cursorIndexOfPID);
        }
        _item.partnerid = _cursor.getInt(_cursorIndexOfPartnerid);
        if (_cursor.isNull(_cursorIndexOfStudentid)) {
          _item.studentid = null;
        } else {
          _item.studentid = _cursor.getString(_cursorIndexOfStudentid);
        }
        final Integer _tmp;
        // Reverses the write mapping: NULL gives null, 0 gives false and any other number gives
        // true, so 1 and 7 both read as true.
        if (_cursor.isNull(_cursorIndexOfIsFree)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsFree);
        }
        _item.isFree = _tmp == null ? null : _tmp != 0;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _item.description = null;
        } else {
          _item.description = _cursor.getString(_cursorIndexOfDescription);
        }
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _item.image = null;
        } else {
          _item.image = _cursor.getString(_cursorIndexOfImage);
        }
        if (_cursor.isNull(_cursorIndexOfLine1)) {
          _item.line1 = null;
        } else {
          _item.line1 = _cursor.getString(_cursorIndexOfLine1);
        }
        if (_cursor.isNull(_cursorIndexOfLine2)) {
          _item.line2 = null;
        } else {
          _item.line2 = _cursor.getString(_cursorIndexOfLine2);
        }
        if (_cursor.isNull(_cursorIndexOfLine3)) {
          _item.line3 = null;
        } else {
          _item.line3 = _cursor.getString(_cursorIndexOfLine3);
        }
        if (_cursor.isNull(_cursorIndexOfLine4)) {
          _item.line4 = null;
        } else {
          _item.line4 = _cursor.getString(_cursorIndexOfLine4);
        }
        // Amounts come back through getFloat, whatever precision they were written with.
        _item.price = _cursor.getFloat(_cursorIndexOfPrice);
        _item.discountInPercent = _cursor.getFloat(_cursorIndexOfDiscountInPercent);
        _item.priceafterDiscount = _cursor.getFloat(_cursorIndexOfPriceafterDiscount);
        _item.pageStart = _cursor.getInt(_cursorIndexOfPageStart);
        _item.pageEnd = _cursor.getInt(_cursorIndexOfPageEnd);
        _item.noofTest = _cursor.getInt(_cursorIndexOfNoofTest);
        _item.itemType = _cursor.getInt(_cursorIndexOfItemType);
        if (_cursor.isNull(_cursorIndexOfForumCategoryIds)) {
          _item.ForumCategoryIds = null;
        } else {
          _item.ForumCategoryIds = _cursor.getString(_cursorIndexOfForumCategoryIds);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
