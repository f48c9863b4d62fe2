/*
 * Saves, updates, deletes and reads QODOptionBean rows on the RoomDatabase passed to the
 * constructor. The constructor builds one insertion adapter, which maps a bean's eight fields onto
 * table columns, and five reusable statements for deletes and for setting questionSelected;
 * fetchAllOptionList maps query rows back into new beans. Every write first asserts it is not
 * inside a suspending transaction, then runs in its own transaction that commits only if
 * setTransactionSuccessful is reached, so a thrown exception leaves the table unchanged. Each
 * shared statement is acquired before its transaction and released in finally so later calls can
 * reuse it.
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

import com.zenbemex.QODOptionBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class QODOptionDao_Impl implements QODOptionDao {
  /**
   * Database that every statement, query and transaction in this class runs against.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the INSERT for one bean; both insert methods share it.
   */
  private final EntityInsertionAdapter<QODOptionBean> __insertionAdapterOfQODOptionBean;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOptionTable;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOptionTableByQUestionID;

  /**
   * Sets questionSelected by OptId alone; the _1 statement below adds a questionId condition to
   * the same update.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateOption;

  private final SharedSQLiteStatement __preparedStmtOfUpdateOption_1;

  private final SharedSQLiteStatement __preparedStmtOfUpdateOptionByQuestionId;

  public QODOptionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQODOptionBean = new EntityInsertionAdapter<QODOptionBean>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR ABORT makes a constraint conflict throw, which skips setTransactionSuccessful
        // and rolls back the whole batch; nullif binds a slId of 0 as NULL rather than 0.
        return "INSERT OR ABORT INTO `QODOptionBean` (`slId`,`OptId`,`OptionText`,`OptionTextHindi`,`Marker`,`IsAnswer`,`questionId`,`questionSelected`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QODOptionBean value) {
        // Bind positions 1 to 8 follow the column order in createQuery, so adding a field means
        // changing both together.
        stmt.bindLong(1, value.slId);
        stmt.bindLong(2, value.OptId);
        // A null String goes through bindNull because bindString does not accept null.
        if (value.OptionText == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.OptionText);
        }
        if (value.OptionTextHindi == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.OptionTextHindi);
        }
        if (value.Marker == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.Marker);
        }
        final int _tmp;
        // IsAnswer is stored as 1 or 0; fetchAllOptionList reads any nonzero value back as true.
        _tmp = value.IsAnswer ? 1 : 0;
        stmt.bindLong(6, _tmp);
        stmt.bindLong(7, value.questionId);
        stmt.bindLong(8, value.questionSelected);
      }
    };
    this.__preparedStmtOfDeleteOptionTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM QODOptionBean";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOptionTableByQUestionID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM QODOptionBean WHERE questionId =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOption = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE QODOptionBean SET questionSelected=? WHERE OptId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOption_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE QODOptionBean SET questionSelected=? WHERE OptId = ? AND questionId =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOptionByQuestionId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE QODOptionBean SET questionSelected=? WHERE questionId =?";
        return _query;
      }
    };
  }

  /**
   * All beans go in one transaction: if the third of five inserts throws, the first two are rolled
   * back too; an empty array commits a transaction that changes nothing.
   */
  @Override
  public void insertMultipleRecord(QODOptionBean... users) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfQODOptionBean.insert(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same all-or-nothing transaction as the array version, taking a List instead.
   */
  @Override
  public void insertMultipleListRecord(List<QODOptionBean> users) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfQODOptionBean.insert(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteOptionTable() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it is returned for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOptionTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOptionTable.release(_stmt);
    }
  }

  /**
   * Deletes every option whose questionId equals id; the count of deleted rows is discarded.
   */
  @Override
  public void deleteOptionTableByQUestionID(int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOptionTableByQUestionID.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOptionTableByQUestionID.release(_stmt);
    }
  }

  /**
   * Returns the number of rows changed; because only OptId is matched, an OptId shared by options
   * of several questions updates all of them, and an unknown OptId returns 0.
   */
  @Override
  public int updateOption(int questionSelected, int questionOptId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOption.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, questionSelected);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, questionOptId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateOption.release(_stmt);
    }
  }

  /**
   * Parameters arrive as (selected, questionId, optId) but are bound in the SQL's order, OptId
   * then questionId: updateOption(1, 5, 12) sets questionSelected to 1 where OptId = 12 and
   * questionId = 5.
   */
  @Override
  public int updateOption(int questionSelected, int questionIdId, int questionOptId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOption_1.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, questionSelected);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, questionOptId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, questionIdId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateOption_1.release(_stmt);
    }
  }

  /**
   * Writes the same questionSelected to every option of one question, for example 0 to all of
   * them, and returns how many rows changed.
   */
  @Override
  public int updateOptionByQuestionId(int questionSelected, int QuestionId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOptionByQuestionId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, questionSelected);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, QuestionId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateOptionByQuestionId.release(_stmt);
    }
  }

  /**
   * Reads without a transaction; returns an empty list when no option has that questionId, and
   * rows come in whatever order SQLite returns since the query has no ORDER BY.
   */
  @Override
  public List<QODOptionBean> fetchAllOptionList(int questionId) {
    final String _sql = "SELECT * FROM QODOptionBean WHERE questionId = ?";
    // The second argument is the number of bind parameters in the SQL, one here.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, questionId);
    __db.assertNotSuspendingTransaction();
    // false uses the cursor as returned rather than copying it first, and null means no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop; a missing column throws
      // instead of letting a field read the wrong data.
      final int _cursorIndexOfSlId = CursorUtil.getColumnIndexOrThrow(_cursor, "slId");
      final int _cursorIndexOfOptId = CursorUtil.getColumnIndexOrThrow(_cursor, "OptId");
      final int _cursorIndexOfOptionText = CursorUtil.getColumnIndexOrThrow(_cursor, "OptionText");
      final int _cursorIndexOfOptionTextHindi = CursorUtil.getColumnIndexOrThrow(_cursor, "OptionTextHindi");
      final int _cursorIndexOfMarker = CursorUtil.getColumnIndexOrThrow(_cursor, "Marker");
      final int _cursorIndexOfIsAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "IsAnswer");
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionId");
      final int _cursorIndexOfQuestionSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "questionSelected");
      final List<QODOptionBean> _result = new ArrayList<QODOptionBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QODOptionBean _item;
        _item = new QODOptionBean();
        _item.slId = _cursor.getInt(_cursorIndexOfSlId);
        _item.OptId = _cursor.getInt(_cursorIndexOfOptId);
        if (_cursor.isNull(_cursorIndexOfOptionText)) {
          _item.OptionText = null;
        } else {
          _item.OptionText = _cursor.getString(_cursorIndexOfOptionText);
        }
        if (_cursor.isNull(_cursorIndexOfOptionTextHindi)) {
          _item.OptionTextHindi = null;
        } else {
          _item.OptionTextHindi = _cursor.getString(_cursorIndexOfOptionTextHindi);
        }
        if (_cursor.isNull(_cursorIndexOfMarker)) {
          _item.Marker = null;
        } else {
          _item.Marker = _cursor.getString(_cursorIndexOfMarker);
        }
        // Any nonzero stored value becomes true, so a stored 1 or 2 both give IsAnswer true.
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsAnswer);
        _item.IsAnswer = _tmp != 0;
        _item.questionId = _cursor.getInt(_cursorIndexOfQuestionId);
        _item.questionSelected = _cursor.getInt(_cursorIndexOfQuestionSelected);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and returning the query to its pool happen in finally so they run even
      // if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every column maps to an int, boolean or String without a type
   * converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
