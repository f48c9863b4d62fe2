/*
 * Stores, deletes and reads student profile rows in the Profile_bd_bean table through a Room
 * database. The constructor builds one insertion adapter and two reusable delete statements from
 * the shared database handle. Each write method first asserts it is not inside a suspending
 * transaction, then opens a transaction, marks it successful only after the work finishes, and
 * ends it in a finally block, so a failure rolls everything back. The fetch method reads every row
 * and copies each column into a fresh bean.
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

import com.cytalor.Bean.Profile_bd_bean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ProfileDetailsDao_Impl implements ProfileDetailsDao {
  /**
   * Shared by every method, both for transactions and for running queries.
   */
  private final RoomDatabase __db;

  /**
   * Prepares the INSERT once and binds each bean's fields into it, so the insert methods only hand
   * over beans.
   */
  private final EntityInsertionAdapter<Profile_bd_bean> __insertionAdapterOfProfile_bd_bean;

  /**
   * Shared statement: each call must acquire it and then release it in a finally block so that
   * later calls can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteProfileListTable;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllProfileTable;

  /**
   * Only supplies SQL text and binding rules here; nothing is executed until a DAO method runs.
   */
  public ProfileDetailsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProfile_bd_bean = new EntityInsertionAdapter<Profile_bd_bean>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict throw, which skips setTransactionSuccessful in the
        // caller and rolls back the batch. nullif(?, 0) sends a slNo of 0 as NULL, while any other
        // value, such as 7, is stored as given.
        return "INSERT OR ABORT INTO `Profile_bd_bean` (`slNo`,`STUDENTID`,`FullName`,`Email`,`Photo`,`BatchName`,`UniqueSudentId`,`MobileNumber`,`PartnerId`,`STUDNETSTUS`,`Address`,`Gender`,`IsApproved`,`BatchId`,`HoursAssigned`,`HoursConsumed`,`EnableFeeView`,`TotalAmount`,`DiscountInAmount`,`AmountPaid`,`FirstTxnAmount`,`OthrMinPayment`,`PercentageOfRemainingAmt`,`NextPaymentDate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Profile_bd_bean value) {
        // Placeholder indexes are 1-based and follow the column order in the INSERT text, so
        // adding or moving a column means changing both places and the fetch mapping.
        stmt.bindLong(1, value.slNo);
        // A null Java string binds SQL NULL, so the row never holds the text "null".
        if (value.STUDENTID == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.STUDENTID);
        }
        if (value.FullName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.FullName);
        }
        if (value.Email == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.Email);
        }
        if (value.Photo == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.Photo);
        }
        if (value.BatchName == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.BatchName);
        }
        if (value.UniqueSudentId == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.UniqueSudentId);
        }
        if (value.MobileNumber == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.MobileNumber);
        }
        if (value.PartnerId == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.PartnerId);
        }
        if (value.STUDNETSTUS == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.STUDNETSTUS);
        }
        if (value.Address == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.Address);
        }
        if (value.Gender == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.Gender);
        }
        // Booleans are stored as integers 1 or 0, and the fetch method turns any nonzero value
        // back into true.
        final int _tmp;
        _tmp = value.IsApproved ? 1 : 0;
        stmt.bindLong(13, _tmp);
        // BatchId and the amount fields are primitives, so they are bound directly with no null
        // case.
        stmt.bindLong(14, value.BatchId);
        if (value.HoursAssigned == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.HoursAssigned);
        }
        if (value.HoursConsumed == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.HoursConsumed);
        }
        final int _tmp_1;
        _tmp_1 = value.EnableFeeView ? 1 : 0;
        stmt.bindLong(17, _tmp_1);
        stmt.bindLong(18, value.TotalAmount);
        stmt.bindLong(19, value.DiscountInAmount);
        stmt.bindLong(20, value.AmountPaid);
        stmt.bindLong(21, value.FirstTxnAmount);
        stmt.bindLong(22, value.OthrMinPayment);
        stmt.bindLong(23, value.PercentageOfRemainingAmt);
        // The date is kept as plain text and is not parsed here.
        if (value.NextPaymentDate == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.NextPaymentDate);
        }
      }
    };
    this.__preparedStmtOfDeleteProfileListTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single placeholder is bound on each call of deleteProfileListTable.
        final String _query = "DELETE FROM Profile_bd_bean WHERE STUDENTID= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllProfileTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Profile_bd_bean";
        return _query;
      }
    };
  }

  @Override
  public void insertMultipleRecord(final Profile_bd_bean... profile) {
    // Fails fast if the database is inside a suspending transaction, before any blocking work
    // starts.
    __db.assertNotSuspendingTransaction();
    // One transaction covers the whole batch, so either every bean is inserted or none is; with
    // three beans where the second conflicts, the first insert is rolled back too.
    __db.beginTransaction();
    try {
      __insertionAdapterOfProfile_bd_bean.insert(profile);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertMultipleListRecord(final List<Profile_bd_bean> profile) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same all-or-nothing rule as the varargs version; an empty list commits a transaction that
      // changes nothing.
      __insertionAdapterOfProfile_bd_bean.insert(profile);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOnlySingleRecord(final Profile_bd_bean profile) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Wrapped in a transaction like the batch methods, so a conflict leaves the table unchanged.
      __insertionAdapterOfProfile_bd_bean.insert(profile);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteProfileListTable(final String studentID) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared delete statement, which must be released in the finally block below.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteProfileListTable.acquire();
    int _argIndex = 1;
    // A null id binds NULL, and since STUDENTID = NULL is never true in SQL, no row is deleted.
    if (studentID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, studentID);
    }
    __db.beginTransaction();
    try {
      // The number of deleted rows is returned by this call but not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, and it is released on failure as well, so the shared
      // statement is not left held.
      __preparedStmtOfDeleteProfileListTable.release(_stmt);
    }
  }

  @Override
  public void deleteAllProfileTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllProfileTable.acquire();
    __db.beginTransaction();
    try {
      // Removes every row; the table itself stays.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllProfileTable.release(_stmt);
    }
  }

  @Override
  public List<Profile_bd_bean> fetchProfileData() {
    final String _sql = "SELECT * FROM Profile_bd_bean";
    // Pooled query object with zero bind arguments; it is returned to the pool in the finally
    // block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is not copied and no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop, so the code does not depend
      // on the column order of SELECT *, and it throws if a column is missing.
      final int _cursorIndexOfSlNo = CursorUtil.getColumnIndexOrThrow(_cursor, "slNo");
      final int _cursorIndexOfSTUDENTID = CursorUtil.getColumnIndexOrThrow(_cursor, "STUDENTID");
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "FullName");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "Email");
      final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "Photo");
      final int _cursorIndexOfBatchName = CursorUtil.getColumnIndexOrThrow(_cursor, "BatchName");
      final int _cursorIndexOfUniqueSudentId = CursorUtil.getColumnIndexOrThrow(_cursor, "UniqueSudentId");
      final int _cursorIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "MobileNumber");
      final int _cursorIndexOfPartnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "PartnerId");
      final int _cursorIndexOfSTUDNETSTUS = CursorUtil.getColumnIndexOrThrow(_cursor, "STUDNETSTUS");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "Address");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "Gender");
      final int _cursorIndexOfIsApproved = CursorUtil.getColumnIndexOrThrow(_cursor, "IsApproved");
      final int _cursorIndexOfBatchId = CursorUtil.getColumnIndexOrThrow(_cursor, "BatchId");
      final int _cursorIndexOfHoursAssigned = CursorUtil.getColumnIndexOrThrow(_cursor, "HoursAssigned");
      final int _cursorIndexOfHoursConsumed = CursorUtil.getColumnIndexOrThrow(_cursor, "HoursConsumed");
      final int _cursorIndexOfEnableFeeView = CursorUtil.getColumnIndexOrThrow(_cursor, "EnableFeeView");
      final int _cursorIndexOfTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalAmount");
      final int _cursorIndexOfDiscountInAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountInAmount");
      final int _cursorIndexOfAmountPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "AmountPaid");
      final int _cursorIndexOfFirstTxnAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "FirstTxnAmount");
      final int _cursorIndexOfOthrMinPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "OthrMinPayment");
      final int _cursorIndexOfPercentageOfRemainingAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "PercentageOfRemainingAmt");
      final int _cursorIndexOfNextPaymentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "NextPaymentDate");
      // Sized to the row count; an empty table yields an empty list, not null.
      final List<Profile_bd_bean> _result = new ArrayList<Profile_bd_bean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Profile_bd_bean _item;
        _item = new Profile_bd_bean();
        _item.slNo = _cursor.getInt(_cursorIndexOfSlNo);
        // The isNull check keeps SQL NULL as a Java null rather than relying on getString for a
        // NULL cell.
        if (_cursor.isNull(_cursorIndexOfSTUDENTID)) {
          _item.STUDENTID = null;
        } else {
          _item.STUDENTID = _cursor.getString(_cursorIndexOfSTUDENTID);
        }
        if (_cursor.isNull(_cursorIndexOfFullName)) {
          _item.FullName = null;
        } else {
          _item.FullName = _cursor.getString(_cursorIndexOfFullName);
        }
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _item.Email = null;
        } else {
          _item.Email = _cursor.getString(_cursorIndexOfEmail);
        }
        if (_cursor.isNull(_cursorIndexOfPhoto)) {
          _item.Photo = null;
        } else {
          _item.Photo = _cursor.getString(_cursorIndexOfPhoto);
        }
        if (_cursor.isNull(_cursorIndexOfBatchName)) {
          _item.BatchName = null;
        } else {
          _item.BatchName = _cursor.getString(_cursorIndexOfBatchName);
        }
        if (_cursor.isNull(_cursorIndexOfUniqueSudentId)) {
          _item.UniqueSudentId = null;
        } else {
          _item.UniqueSudentId = _cursor.getString(_cursorIndexOfUniqueSudentId);
        }
        if (_cursor.isNull(_cursorIndexOfMobileNumber)) {
          _item.MobileNumber = null;
        } else {
          _item.MobileNumber = _cursor.getString(_cursorIndexOfMobileNumber);
        }
        if (_cursor.isNull(_cursorIndexOfPartnerId)) {
          _item.PartnerId = null;
        } else {
          _item.PartnerId = _cursor.getString(_cursorIndexOfPartnerId);
        }
        if (_cursor.isNull(_cursorIndexOfSTUDNETSTUS)) {
          _item.STUDNETSTUS = null;
        } else {
          _item.STUDNETSTUS = _cursor.getString(_cursorIndexOfSTUDNETSTUS);
        }
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _item.Address = null;
        } else {
          _item.Address = _cursor.getString(_cursorIndexOfAddress);
        }
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _item.Gender = null;
        } else {
          _item.Gender = _cursor.getString(_cursorIndexOfGender);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsApproved);
        // Any nonzero stored value becomes true, so 1 reads as true and 0 as false.
        _item.IsApproved = _tmp != 0;
        _item.BatchId = _cursor.getInt(_cursorIndexOfBatchId);
        if (_cursor.isNull(_cursorIndexOfHoursAssigned)) {
          _item.HoursAssigned = null;
        } else {
          _item.HoursAssigned = _cursor.getString(_cursorIndexOfHoursAssigned);
        }
        if (_cursor.isNull(_cursorIndexOfHoursConsumed)) {
          _item.HoursConsumed = null;
        } else {
          _item.HoursConsumed = _cursor.getString(_cursorIndexOfHoursConsumed);
        }
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEnableFeeView);
        _item.EnableFeeView = _tmp_1 != 0;
        // Amounts are read back as ints even though the insert bound them as longs.
        _item.TotalAmount = _cursor.getInt(_cursorIndexOfTotalAmount);
        _item.DiscountInAmount = _cursor.getInt(_cursorIndexOfDiscountInAmount);
        _item.AmountPaid = _cursor.getInt(_cursorIndexOfAmountPaid);
        _item.FirstTxnAmount = _cursor.getInt(_cursorIndexOfFirstTxnAmount);
        _item.OthrMinPayment = _cursor.getInt(_cursorIndexOfOthrMinPayment);
        _item.PercentageOfRemainingAmt = _cursor.getInt(_cursorIndexOfPercentageOfRemainingAmt);
        if (_cursor.isNull(_cursorIndexOfNextPaymentDate)) {
          _item.NextPaymentDate = null;
        } else {
          _item.NextPaymentDate = _cursor.getString(_cursorIndexOfNextPaymentDate);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every field here is mapped by hand as a string, number or
   * boolean, so no type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
