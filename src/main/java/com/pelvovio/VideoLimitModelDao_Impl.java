/*
 * Implements storage for VideoLimitModel rows on Room: bulk and single inserts, an update, two
 * deletes and a lookup by coaID. The constructor builds the reusable statement objects once. Each
 * write method runs its statement inside a database transaction that commits only if
 * setTransactionSuccessful runs before endTransaction, so an exception rolls the write back.
 * Inserts and updates bind the thirteen columns in one fixed order, and the lookup reads them back
 * by column name into a new VideoLimitModel.
 */
package com.pelvovio;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obrotor.model.VideoLimitModel;

import java.util.Collections;
import java.util.List;

public final class VideoLimitModelDao_Impl implements VideoLimitModelDao {
  /**
   * Every adapter and shared statement is bound to this database. Each method first checks that
   * the call is not inside a suspending transaction.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<VideoLimitModel> __insertionAdapterOfVideoLimitModel;

  private final EntityDeletionOrUpdateAdapter<VideoLimitModel> __updateAdapterOfVideoLimitModel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteVideoLimit;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllVideoLimit;

  public VideoLimitModelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // OR IGNORE skips a row that breaks a uniqueness constraint instead of raising an error.
    // Inserting an existing key therefore leaves the stored values unchanged.
    this.__insertionAdapterOfVideoLimitModel = new EntityInsertionAdapter<VideoLimitModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `VideoLimitModel` (`partnerTotalTime`,`partnerUsedTime`,`studentTotalTime`,`studentUsedTime`,`contentTotalTime`,`contentUsedTime`,`totalContentViewCount`,`viewedContentCount`,`sessionID`,`timeDuration`,`coaID`,`contentID`,`contentTitle`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholders are 1-based and follow the column list in createQuery. A null contentTitle is
      // bound as SQL NULL; every other field is bound as a long.
      @Override
      public void bind(SupportSQLiteStatement stmt, VideoLimitModel value) {
        stmt.bindLong(1, value.partnerTotalTime);
        stmt.bindLong(2, value.partnerUsedTime);
        stmt.bindLong(3, value.studentTotalTime);
        stmt.bindLong(4, value.studentUsedTime);
        stmt.bindLong(5, value.contentTotalTime);
        stmt.bindLong(6, value.contentUsedTime);
        stmt.bindLong(7, value.totalContentViewCount);
        stmt.bindLong(8, value.viewedContentCount);
        stmt.bindLong(9, value.sessionID);
        stmt.bindLong(10, value.timeDuration);
        stmt.bindLong(11, value.coaID);
        stmt.bindLong(12, value.contentID);
        if (value.contentTitle == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.contentTitle);
        }
      }
    };
    // Rows are matched by coaID, not by primary key. OR REPLACE settles a constraint conflict by
    // deleting the other row that conflicts.
    this.__updateAdapterOfVideoLimitModel = new EntityDeletionOrUpdateAdapter<VideoLimitModel>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `VideoLimitModel` SET `partnerTotalTime` = ?,`partnerUsedTime` = ?,`studentTotalTime` = ?,`studentUsedTime` = ?,`contentTotalTime` = ?,`contentUsedTime` = ?,`totalContentViewCount` = ?,`viewedContentCount` = ?,`sessionID` = ?,`timeDuration` = ?,`coaID` = ?,`contentID` = ?,`contentTitle` = ? WHERE `coaID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoLimitModel value) {
        stmt.bindLong(1, value.partnerTotalTime);
        stmt.bindLong(2, value.partnerUsedTime);
        stmt.bindLong(3, value.studentTotalTime);
        stmt.bindLong(4, value.studentUsedTime);
        stmt.bindLong(5, value.contentTotalTime);
        stmt.bindLong(6, value.contentUsedTime);
        stmt.bindLong(7, value.totalContentViewCount);
        stmt.bindLong(8, value.viewedContentCount);
        stmt.bindLong(9, value.sessionID);
        stmt.bindLong(10, value.timeDuration);
        stmt.bindLong(11, value.coaID);
        stmt.bindLong(12, value.contentID);
        if (value.contentTitle == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.contentTitle);
        }
        // Parameter 14 is the WHERE value, taken from the model's own coaID. For example, a model
        // with coaID 42 rewrites every column of each row whose coaID is 42.
        stmt.bindLong(14, value.coaID);
      }
    };
    // Shared statements are compiled on demand and lent out by acquire. Each caller has to release
    // the statement after use.
    this.__preparedStmtOfDeleteVideoLimit = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM VideoLimitModel WHERE coaID= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllVideoLimit = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM VideoLimitModel";
        return _query;
      }
    };
  }

  @Override
  public void insertMultipleRecord(final VideoLimitModel... videoLimitModels) {
    // All given models are inserted in one transaction. If any insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back every row.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVideoLimitModel.insert(videoLimitModels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Works the same as the varargs form but takes a List. An empty list commits an empty
   * transaction.
   */
  @Override
  public void insertMultipleListRecord(final List<VideoLimitModel> videoLimitModels) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVideoLimitModel.insert(videoLimitModels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Because of OR IGNORE, a model whose key already exists makes this call a no-op.
   */
  @Override
  public void insertOnlySingleRecord(final VideoLimitModel videoLimitModels) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVideoLimitModel.insert(videoLimitModels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateVideoLimitsRow(final VideoLimitModel videoLimitModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the model and runs the update once. When no row has a matching coaID, nothing
      // changes and nothing is inserted.
      __updateAdapterOfVideoLimitModel.handle(videoLimitModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteVideoLimit(final long coaID) {
    __db.assertNotSuspendingTransaction();
    // The statement is bound before the transaction starts. It is released in finally, after
    // endTransaction, so it goes back to the shared slot even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteVideoLimit.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, coaID);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, and that count is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteVideoLimit.release(_stmt);
    }
  }

  @Override
  public void deleteAllVideoLimit() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllVideoLimit.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllVideoLimit.release(_stmt);
    }
  }

  @Override
  public VideoLimitModel fetchAllVideoLimitBycoaID(final long coaID) {
    final String _sql = "SELECT * FROM VideoLimitModel WHERE coaID= ?";
    // Takes a pooled query with one argument slot. It is released in finally, together with the
    // cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, coaID);
    __db.assertNotSuspendingTransaction();
    // The false flag means the cursor is not copied into memory, and the null means there is no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up by name, and the lookup throws if any column is missing
      // from the result, before any row is read.
      final int _cursorIndexOfPartnerTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "partnerTotalTime");
      final int _cursorIndexOfPartnerUsedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "partnerUsedTime");
      final int _cursorIndexOfStudentTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "studentTotalTime");
      final int _cursorIndexOfStudentUsedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "studentUsedTime");
      final int _cursorIndexOfContentTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "contentTotalTime");
      final int _cursorIndexOfContentUsedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "contentUsedTime");
      final int _cursorIndexOfTotalContentViewCount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalContentViewCount");
      final int _cursorIndexOfViewedContentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "viewedContentCount");
      final int _cursorIndexOfSessionID = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionID");
      final int _cursorIndexOfTimeDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "timeDuration");
      final int _cursorIndexOfCoaID = CursorUtil.getColumnIndexOrThrow(_cursor, "coaID");
      final int _cursorIndexOfContentID = CursorUtil.getColumnIndexOrThrow(_cursor, "contentID");
      final int _cursorIndexOfContentTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "contentTitle");
      final VideoLimitModel _result;
      // Only the first row is mapped, so further rows with the same coaID are ignored. An empty
      // result returns null.
      if (_cursor.moveToFirst()) {
        _result = new VideoLimitModel();
        _result.partnerTotalTime = _cursor.getLong(_cursorIndexOfPartnerTotalTime);
        _result.partnerUsedTime = _cursor.getLong(_cursorIndexOfPartnerUsedTime);
        _result.studentTotalTime = _cursor.getLong(_cursorIndexOfStudentTotalTime);
        _result.studentUsedTime = _cursor.getLong(_cursorIndexOfStudentUsedTime);
        _result.contentTotalTime = _cursor.getLong(_cursorIndexOfContentTotalTime);
        _result.contentUsedTime = _cursor.getLong(_cursorIndexOfContentUsedTime);
        _result.totalContentViewCount = _cursor.getLong(_cursorIndexOfTotalContentViewCount);
        _result.viewedContentCount = _cursor.getLong(_cursorIndexOfViewedContentCount);
        // sessionID is read as an int, while the other numeric columns are read as longs.
        _result.sessionID = _cursor.getInt(_cursorIndexOfSessionID);
        _result.timeDuration = _cursor.getLong(_cursorIndexOfTimeDuration);
        _result.coaID = _cursor.getLong(_cursorIndexOfCoaID);
        _result.contentID = _cursor.getLong(_cursorIndexOfContentID);
        // A NULL contentTitle stays null instead of being read through getString.
        if (_cursor.isNull(_cursorIndexOfContentTitle)) {
          _result.contentTitle = null;
        } else {
          _result.contentTitle = _cursor.getString(_cursorIndexOfContentTitle);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because this table needs no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
