/*
 * Implements QuestionVideoDao on a RoomDatabase for the QuestionVideolist table: a batch insert, a
 * delete of every row, a fetch of all rows and a fetch of one row by question id. Insert and
 * delete reuse statements built once in the constructor, while each read acquires a pooled query
 * per call. Each write runs in its own transaction, and each method first checks that it is not
 * called inside a suspending transaction. Cursor columns are mapped to QuestionVideolist fields by
 * name, and NULL text columns stay null.
 */
package com.zalvitec.RoomDatabase;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obsanix.Bean.QuestionVideolist;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class QuestionVideoDao_Impl implements QuestionVideoDao {
  /**
   * All statements and transactions run on this database, which the constructor's caller supplies.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT, built once, and binds one entity per row.
   */
  private final EntityInsertionAdapter<QuestionVideolist> __insertionAdapterOfQuestionVideolist;

  /**
   * A single compiled DELETE, acquired and released around each call to deleteVideoTable.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteVideoTable;

  public QuestionVideoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQuestionVideolist = new EntityInsertionAdapter<QuestionVideolist>(__db) {
      @Override
      public String createQuery() {
        // nullif makes an entity whose slno is 0 insert a NULL slno, while any other value is
        // inserted as given; OR ABORT makes a constraint conflict fail the insert with an
        // exception.
        return "INSERT OR ABORT INTO `QuestionVideolist` (`slno`,`Questionid`,`VideoLink`,`VimeoId`,`COAID`,`SecretKey`,`AuthKey`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuestionVideolist value) {
        // Parameter indexes follow the column list in the INSERT, from 1 for slno to 7 for
        // AuthKey, and the int fields are bound as longs.
        stmt.bindLong(1, value.slno);
        stmt.bindLong(2, value.Questionid);
        // A null text field is bound with bindNull because bindString does not take null; the same
        // check repeats for VimeoId, SecretKey and AuthKey.
        if (value.VideoLink == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.VideoLink);
        }
        if (value.VimeoId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.VimeoId);
        }
        stmt.bindLong(5, value.COAID);
        if (value.SecretKey == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.SecretKey);
        }
        if (value.AuthKey == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.AuthKey);
        }
      }
    };
    this.__preparedStmtOfDeleteVideoTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM QuestionVideolist";
        return _query;
      }
    };
  }

  @Override
  public void insertMultipleListRecord(final List<QuestionVideolist> posts) {
    __db.assertNotSuspendingTransaction();
    // The whole list shares one transaction: if any row fails, the exception skips
    // setTransactionSuccessful, and endTransaction rolls back every row inserted before it.
    __db.beginTransaction();
    try {
      __insertionAdapterOfQuestionVideolist.insert(posts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteVideoTable() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally, so the shared statement is handed
    // back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteVideoTable.acquire();
    __db.beginTransaction();
    try {
      // Removes every row; the count it returns is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteVideoTable.release(_stmt);
    }
  }

  @Override
  public List<QuestionVideolist> fetchAllVideoList() {
    final String _sql = "SELECT * FROM QuestionVideolist";
    // The second argument is the number of bound parameters, which is zero here.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop; a missing column throws
      // instead of reading the wrong field.
      final int _cursorIndexOfSlno = CursorUtil.getColumnIndexOrThrow(_cursor, "slno");
      final int _cursorIndexOfQuestionid = CursorUtil.getColumnIndexOrThrow(_cursor, "Questionid");
      final int _cursorIndexOfVideoLink = CursorUtil.getColumnIndexOrThrow(_cursor, "VideoLink");
      final int _cursorIndexOfVimeoId = CursorUtil.getColumnIndexOrThrow(_cursor, "VimeoId");
      final int _cursorIndexOfCOAID = CursorUtil.getColumnIndexOrThrow(_cursor, "COAID");
      final int _cursorIndexOfSecretKey = CursorUtil.getColumnIndexOrThrow(_cursor, "SecretKey");
      final int _cursorIndexOfAuthKey = CursorUtil.getColumnIndexOrThrow(_cursor, "AuthKey");
      // Sized to the row count, so an empty table gives an empty list rather than null.
      final List<QuestionVideolist> _result = new ArrayList<QuestionVideolist>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final QuestionVideolist _item;
        _item = new QuestionVideolist();
        _item.slno = _cursor.getInt(_cursorIndexOfSlno);
        _item.Questionid = _cursor.getInt(_cursorIndexOfQuestionid);
        if (_cursor.isNull(_cursorIndexOfVideoLink)) {
          _item.VideoLink = null;
        } else {
          _item.VideoLink = _cursor.getString(_cursorIndexOfVideoLink);
        }
        if (_cursor.isNull(_cursorIndexOfVimeoId)) {
          _item.VimeoId = null;
        } else {
          _item.VimeoId = _cursor.getString(_cursorIndexOfVimeoId);
        }
        _item.COAID = _cursor.getInt(_cursorIndexOfCOAID);
        if (_cursor.isNull(_cursorIndexOfSecretKey)) {
          _item.SecretKey = null;
        } else {
          _item.SecretKey = _cursor.getString(_cursorIndexOfSecretKey);
        }
        if (_cursor.isNull(_cursorIndexOfAuthKey)) {
          _item.AuthKey = null;
        } else {
          _item.AuthKey = _cursor.getString(_cursorIndexOfAuthKey);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query goes back to the pool even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public QuestionVideolist fetchsinglevideo(final int qOID) {
    // Only the first matching row is read; any further rows with the same Questionid are ignored.
    final String _sql = "SELECT * FROM QuestionVideolist WHERE Questionid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // qOID fills the single placeholder at index 1.
    _statement.bindLong(_argIndex, qOID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSlno = CursorUtil.getColumnIndexOrThrow(_cursor, "slno");
      final int _cursorIndexOfQuestionid = CursorUtil.getColumnIndexOrThrow(_cursor, "Questionid");
      final int _cursorIndexOfVideoLink = CursorUtil.getColumnIndexOrThrow(_cursor, "VideoLink");
      final int _cursorIndexOfVimeoId = CursorUtil.getColumnIndexOrThrow(_cursor, "VimeoId");
      final int _cursorIndexOfCOAID = CursorUtil.getColumnIndexOrThrow(_cursor, "COAID");
      final int _cursorIndexOfSecretKey = CursorUtil.getColumnIndexOrThrow(_cursor, "SecretKey");
      final int _cursorIndexOfAuthKey = CursorUtil.getColumnIndexOrThrow(_cursor, "AuthKey");
      final QuestionVideolist _result;
      if(_cursor.moveToFirst()) {
        _result = new QuestionVideolist();
        _result.slno = _cursor.getInt(_cursorIndexOfSlno);
        _result.Questionid = _cursor.getInt(_cursorIndexOfQuestionid);
        if (_cursor.isNull(_cursorIndexOfVideoLink)) {
          _result.VideoLink = null;
        } else {
          _result.VideoLink = _cursor.getString(_cursorIndexOfVideoLink);
        }
        if (_cursor.isNull(_cursorIndexOfVimeoId)) {
          _result.VimeoId = null;
        } else {
          _result.VimeoId = _cursor.getString(_cursorIndexOfVimeoId);
        }
        _result.COAID = _cursor.getInt(_cursorIndexOfCOAID);
        if (_cursor.isNull(_cursorIndexOfSecretKey)) {
          _result.SecretKey = null;
        } else {
          _result.SecretKey = _cursor.getString(_cursorIndexOfSecretKey);
        }
        if (_cursor.isNull(_cursorIndexOfAuthKey)) {
          _result.AuthKey = null;
        } else {
          _result.AuthKey = _cursor.getString(_cursorIndexOfAuthKey);
        }
      } else {
        // When no row has this id the result is null, so callers must check it before use.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * This DAO uses no type converters, so the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
