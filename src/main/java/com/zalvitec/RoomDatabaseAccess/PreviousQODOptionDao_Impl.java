/*
 * Runs the option-table operations declared by PreviousQODOptionDao against a RoomDatabase. The
 * constructor prepares one insertion adapter and five reusable statements for the deletes and
 * updates. Each write borrows its statement, binds the arguments, runs it inside a transaction and
 * releases it in a finally block. The single read builds a pooled query and maps each cursor row
 * straight into the bean's public fields. IsAnswer is stored as 1 or 0 and read back as true for
 * any nonzero value.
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

import com.zenbemex.PreviousQODOptionBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PreviousQODOptionDao_Impl implements PreviousQODOptionDao {
  // Database that all statements run against; its transaction calls wrap every write.
  private final RoomDatabase __db;

  // Shared by both batch inserts so they use the same SQL and ABORT conflict rule.
  private final EntityInsertionAdapter<PreviousQODOptionBean> __insertionAdapterOfPreviousQODOptionBean;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOptionTable;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOptionTableByQUestionID;

  // The two updateOption overloads each have their own UPDATE statement; the _1 statement adds the
  // questionId condition.
  private final SharedSQLiteStatement __preparedStmtOfUpdateOption;

  private final SharedSQLiteStatement __preparedStmtOfUpdateOption_1;

  private final SharedSQLiteStatement __preparedStmtOfUpdateOptionByQuestionId;

  public PreviousQODOptionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPreviousQODOptionBean = new EntityInsertionAdapter<PreviousQODOptionBean>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR ABORT throws on a key or unique clash. nullif(?, 0) sends a slId of 0 as NULL,
        // so a bean whose slId was left at 0 is not stored with the literal value 0.
        return "INSERT OR ABORT INTO `PreviousQODOptionBean` (`slId`,`OptId`,`OptionText`,`OptionTextHindi`,`Marker`,`IsAnswer`,`questionId`,`questionSelected`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PreviousQODOptionBean value) {
        // Bind indexes 1 to 8 follow the column list above. Only the three String fields need a
        // null check; the rest are primitives.
        stmt.bindLong(1, value.slId);
        stmt.bindLong(2, value.OptId);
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
        // IsAnswer is stored as 1 for true and 0 for false.
        _tmp = value.IsAnswer ? 1 : 0;
        stmt.bindLong(6, _tmp);
        stmt.bindLong(7, value.questionId);
        stmt.bindLong(8, value.questionSelected);
      }
    };
    this.__preparedStmtOfDeleteOptionTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PreviousQODOptionBean";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOptionTableByQUestionID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PreviousQODOptionBean WHERE questionId =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOption = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE PreviousQODOptionBean SET questionSelected=? WHERE OptId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOption_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE PreviousQODOptionBean SET questionSelected=? WHERE OptId = ? AND questionId =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOptionByQuestionId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE PreviousQODOptionBean SET questionSelected=? WHERE questionId =?";
        return _query;
      }
    };
  }

  // All options go in one transaction. Under ABORT, one clashing option throws, the transaction is
  // never marked successful, and any options already inserted in that call are rolled back.
  @Override
  public void insertMultipleRecord(PreviousQODOptionBean... options) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPreviousQODOptionBean.insert(options);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // List form of the same batch insert, with the same all-or-nothing behaviour.
  @Override
  public void insertMultipleListRecord(List<PreviousQODOptionBean> options) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPreviousQODOptionBean.insert(options);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes every option of every question.
  @Override
  public void deleteOptionTable() {
    __db.assertNotSuspendingTransaction();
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

  // Removes only the options of one question; an id with no options deletes nothing and raises no
  // error.
  @Override
  public void deleteOptionTableByQUestionID(int questionId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOptionTableByQUestionID.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, questionId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOptionTableByQUestionID.release(_stmt);
    }
  }

  // Sets questionSelected on every option with this OptId, whatever its question, and returns the
  // count of rows changed, 0 when no option has that id.
  @Override
  public int updateOption(int dbquestionSelected, int dbOptId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOption.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, dbquestionSelected);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, dbOptId);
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

  @Override
  public int updateOption(int dbquestionSelected, int dbquestionId, int dbOptId) {
    __db.assertNotSuspendingTransaction();
    // Arguments are bound in the order of the SQL placeholders, not the order of the parameters:
    // the selected value, then OptId, then questionId. For updateOption(1, 7, 3) it runs SET
    // questionSelected=1 WHERE OptId=3 AND questionId=7.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOption_1.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, dbquestionSelected);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, dbOptId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, dbquestionId);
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

  // Applies one selected value to every option of the question and returns how many rows changed.
  @Override
  public int updateOptionByQuestionId(int dbquestionSelected, int dbquestionId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOptionByQuestionId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, dbquestionSelected);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, dbquestionId);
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

  // Returns all options of one question in the order SQLite yields them, or an empty list when the
  // question has none; column positions are located by name once, before the loop.
  @Override
  public List<PreviousQODOptionBean> fetchAllOptionList(int questionId) {
    final String _sql = "SELECT * FROM PreviousQODOptionBean WHERE questionId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, questionId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSlId = CursorUtil.getColumnIndexOrThrow(_cursor, "slId");
      final int _cursorIndexOfOptId = CursorUtil.getColumnIndexOrThrow(_cursor, "OptId");
      final int _cursorIndexOfOptionText = CursorUtil.getColumnIndexOrThrow(_cursor, "OptionText");
      final int _cursorIndexOfOptionTextHindi = CursorUtil.getColumnIndexOrThrow(_cursor, "OptionTextHindi");
      final int _cursorIndexOfMarker = CursorUtil.getColumnIndexOrThrow(_cursor, "Marker");
      final int _cursorIndexOfIsAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "IsAnswer");
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionId");
      final int _cursorIndexOfQuestionSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "questionSelected");
      final List<PreviousQODOptionBean> _result = new ArrayList<PreviousQODOptionBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PreviousQODOptionBean _item;
        _item = new PreviousQODOptionBean();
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
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsAnswer);
        // Any nonzero stored IsAnswer reads as true.
        _item.IsAnswer = _tmp != 0;
        _item.questionId = _cursor.getInt(_cursorIndexOfQuestionId);
        _item.questionSelected = _cursor.getInt(_cursorIndexOfQuestionSelected);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // This DAO needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
