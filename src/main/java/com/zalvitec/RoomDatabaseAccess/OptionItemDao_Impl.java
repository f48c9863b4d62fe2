/*
 * Keeps the answer options of tests in a Room database through the OptionItemDao interface:
 * inserting batches, changing the selection, the option text and the student-answer flag, deleting
 * all rows, by test or by test and section, and reading the options of one question in one test.
 * The constructor compiles one insert adapter and six reusable statements on the given database.
 * Every write runs in its own transaction, committed only when the statement returns normally, so
 * a batch that fails partway leaves the table as it was. Booleans are stored as 1 or 0 and read
 * back as true for any non-zero value.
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

import com.velvoto.Bean.OptionsItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class OptionItemDao_Impl implements OptionItemDao {
  /**
   * Database handed in by the caller; every statement, query and transaction below runs on it.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT and binds one OptionsItem per row by position; used for both the array and
   * the list insert.
   */
  private final EntityInsertionAdapter<OptionsItem> __insertionAdapterOfOptionsItem;

  /**
   * Each of these compiled statements is shared, so every method acquires it, binds fresh values
   * and releases it in a finally.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteOptionTable;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSingleOptionTable;

  private final SharedSQLiteStatement __preparedStmtOfUpdateOptionValue;

  private final SharedSQLiteStatement __preparedStmtOfUpdateOptionText;

  private final SharedSQLiteStatement __preparedStmtOfUpdateStudentAnswer;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTableByTestId;

  public OptionItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOptionsItem = new EntityInsertionAdapter<OptionsItem>(__db) {
      @Override
      public String createQuery() {
        // Thirteen columns, bound by position in bind below. INSERT OR ABORT makes a conflicting
        // row, such as a duplicate key, throw rather than replace or skip; nullif(?, 0) turns a
        // slNo of 0 into NULL, so an unsaved item never stores a literal 0.
        return "INSERT OR ABORT INTO `OptionsItem` (`slNo`,`questionSelected`,`testId`,`questionId`,`sectionId`,`OptionText`,`OptionTextHindi`,`OptId`,`IsAnswer`,`IsStudentAnswer`,`Marker`,`ColumnNumber`,`isMultiSelect`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OptionsItem value) {
        stmt.bindLong(1, value.slNo);
        // questionSelected, testId, OptId and ColumnNumber come from primitive getters, so they
        // are always bound with no null check.
        stmt.bindLong(2, value.getQuestionSelected());
        stmt.bindLong(3, value.getTestId());
        // Nullable text fields bind SQL NULL when null, because bindString does not take null.
        if (value.getQuestionId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getQuestionId());
        }
        if (value.getSectionId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSectionId());
        }
        if (value.getOptionText() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOptionText());
        }
        if (value.getOptionTextHindi() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getOptionTextHindi());
        }
        stmt.bindLong(8, value.getOptId());
        final int _tmp;
        // true becomes 1 and false becomes 0, matching the != 0 test that turns the value back
        // into a boolean in fetchAllOptionList.
        _tmp = value.IsAnswer ? 1 : 0;
        stmt.bindLong(9, _tmp);
        final int _tmp_1;
        _tmp_1 = value.IsStudentAnswer ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        if (value.getMarker() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMarker());
        }
        stmt.bindLong(12, value.getColumnNumber());
        final int _tmp_2;
        _tmp_2 = value.isMultiSelect() ? 1 : 0;
        stmt.bindLong(13, _tmp_2);
      }
    };
    this.__preparedStmtOfDeleteOptionTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: this clears the options of every test.
        final String _query = "DELETE FROM OptionsItem";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSingleOptionTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite column names are case-insensitive, so testID here names the same testId column
        // the INSERT writes.
        final String _query = "DELETE FROM OptionsItem WHERE testID= ? AND sectionId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOptionValue = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on questionId and OptId only, so the new value is written to every matching row
        // whatever its testId.
        final String _query = "UPDATE OptionsItem SET questionSelected=? WHERE questionId = ? AND OptId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOptionText = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets the same text on every option of that question in that section, not on a single
        // option.
        final String _query = "UPDATE OptionsItem SET OptionText=? WHERE questionId = ? AND sectionId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateStudentAnswer = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Picks out one option by question, section and OptId; testId is not part of the filter.
        final String _query = "UPDATE OptionsItem SET IsStudentAnswer=? WHERE questionId = ? AND sectionId=? AND OptId =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTableByTestId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM OptionsItem WHERE testID= ?";
        return _query;
      }
    };
  }

  @Override
  public void insertMultipleRecord(OptionsItem... optionsItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole array goes in one transaction: if any element aborts, the rows inserted earlier
      // in the same call are rolled back too. An empty array inserts nothing.
      __insertionAdapterOfOptionsItem.insert(optionsItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertMultipleListRecord(List<OptionsItem> optionsItemList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same as the array form: one transaction for the whole list, so it is all kept or none of
      // it.
      __insertionAdapterOfOptionsItem.insert(optionsItemList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteOptionTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOptionTable.acquire();
    __db.beginTransaction();
    try {
      // The number of deleted rows is not returned to the caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, so the shared statement is returned even when the
      // delete throws.
      __preparedStmtOfDeleteOptionTable.release(_stmt);
    }
  }

  @Override
  public void deleteSingleOptionTable(String sectionId, String testId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSingleOptionTable.acquire();
    int _argIndex = 1;
    // Binding follows the placeholder order in the SQL, testId first and sectionId second,
    // although the method takes sectionId first. A null for either binds NULL, which matches no
    // row.
    if (testId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, testId);
    }
    _argIndex = 2;
    if (sectionId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sectionId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSingleOptionTable.release(_stmt);
    }
  }

  @Override
  public int updateOptionValue(int questionSelected, String questionId, int optId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOptionValue.acquire();
    int _argIndex = 1;
    // questionSelected fills placeholder 1, the SET value; placeholders 2 and 3 fill the WHERE
    // clause.
    _stmt.bindLong(_argIndex, questionSelected);
    _argIndex = 2;
    if (questionId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, questionId);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, optId);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of changed rows; it is captured before the commit
      // and returned once the finally has ended the transaction. 0 means no row matched, for
      // example an unknown questionId.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateOptionValue.release(_stmt);
    }
  }

  @Override
  public int updateOptionText(String optionText, String questionId, int sectionId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOptionText.acquire();
    int _argIndex = 1;
    if (optionText == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, optionText);
    }
    _argIndex = 2;
    if (questionId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, questionId);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, sectionId);
    __db.beginTransaction();
    try {
      // Same pattern as updateOptionValue: the changed-row count is returned, 0 when nothing
      // matched.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateOptionText.release(_stmt);
    }
  }

  @Override
  public int updateStudentAnswer(boolean isStudentAnswer, String questionId, String sectionId,
      int optId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStudentAnswer.acquire();
    int _argIndex = 1;
    final int _tmp;
    // The flag is stored as 1 for true and 0 for false.
    _tmp = isStudentAnswer ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (questionId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, questionId);
    }
    _argIndex = 3;
    if (sectionId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sectionId);
    }
    _argIndex = 4;
    _stmt.bindLong(_argIndex, optId);
    __db.beginTransaction();
    try {
      // Returns how many rows were changed; with questionId, sectionId and OptId all matching,
      // that can still be more than one when several tests share them.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateStudentAnswer.release(_stmt);
    }
  }

  @Override
  public void deleteTableByTestId(String testId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTableByTestId.acquire();
    int _argIndex = 1;
    // A null testId binds NULL, and because testId = NULL is never true in SQL, no rows are
    // deleted.
    if (testId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, testId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTableByTestId.release(_stmt);
    }
  }

  @Override
  public List<OptionsItem> fetchAllOptionList(int questionId, String testId) {
    // Unlike the updates, this read filters on testId as well as questionId.
    final String _sql = "SELECT * FROM OptionsItem WHERE questionId= ? AND testId = ?";
    // 2 is the placeholder count and must match the two bindings below; the pooled query is handed
    // back by release in the finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // questionId is taken as an int here and bound as an integer.
    _statement.bindLong(_argIndex, questionId);
    _argIndex = 2;
    if (testId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, testId);
    }
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null means no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop; a missing column throws
      // instead of reading the wrong one.
      final int _cursorIndexOfSlNo = CursorUtil.getColumnIndexOrThrow(_cursor, "slNo");
      final int _cursorIndexOfQuestionSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "questionSelected");
      final int _cursorIndexOfTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "testId");
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionId");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
      final int _cursorIndexOfOptionText = CursorUtil.getColumnIndexOrThrow(_cursor, "OptionText");
      final int _cursorIndexOfOptionTextHindi = CursorUtil.getColumnIndexOrThrow(_cursor, "OptionTextHindi");
      final int _cursorIndexOfOptId = CursorUtil.getColumnIndexOrThrow(_cursor, "OptId");
      final int _cursorIndexOfIsAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "IsAnswer");
      final int _cursorIndexOfIsStudentAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "IsStudentAnswer");
      final int _cursorIndexOfMarker = CursorUtil.getColumnIndexOrThrow(_cursor, "Marker");
      final int _cursorIndexOfColumnNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ColumnNumber");
      final int _cursorIndexOfIsMultiSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "isMultiSelect");
      // Presized to the row count; when no option matches, the result is an empty list, not null.
      final List<OptionsItem> _result = new ArrayList<OptionsItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OptionsItem _item;
        _item = new OptionsItem();
        // Integer columns are read directly with getInt; text columns are checked with isNull
        // first so that a stored NULL becomes a Java null.
        _item.slNo = _cursor.getInt(_cursorIndexOfSlNo);
        _item.setQuestionSelected(_cursor.getInt(_cursorIndexOfQuestionSelected));
        _item.setTestId(_cursor.getInt(_cursorIndexOfTestId));
        final String _tmpQuestionId;
        if (_cursor.isNull(_cursorIndexOfQuestionId)) {
          _tmpQuestionId = null;
        } else {
          _tmpQuestionId = _cursor.getString(_cursorIndexOfQuestionId);
        }
        _item.setQuestionId(_tmpQuestionId);
        final String _tmpSectionId;
        if (_cursor.isNull(_cursorIndexOfSectionId)) {
          _tmpSectionId = null;
        } else {
          _tmpSectionId = _cursor.getString(_cursorIndexOfSectionId);
        }
        _item.setSectionId(_tmpSectionId);
        final String _tmpOptionText;
        if (_cursor.isNull(_cursorIndexOfOptionText)) {
          _tmpOptionText = null;
        } else {
          _tmpOptionText = _cursor.getString(_cursorIndexOfOptionText);
        }
        _item.setOptionText(_tmpOptionText);
        final String _tmpOptionTextHindi;
        if (_cursor.isNull(_cursorIndexOfOptionTextHindi)) {
          _tmpOptionTextHindi = null;
        } else {
          _tmpOptionTextHindi = _cursor.getString(_cursorIndexOfOptionTextHindi);
        }
        _item.setOptionTextHindi(_tmpOptionTextHindi);
        _item.setOptId(_cursor.getInt(_cursorIndexOfOptId));
        final boolean _tmpIsAnswer;
        // Any non-zero value reads as true: a stored 1 gives true and a stored 0 gives false.
        _tmpIsAnswer = _cursor.getInt(_cursorIndexOfIsAnswer) != 0;
        _item.IsAnswer = _tmpIsAnswer;
        final boolean _tmpIsStudentAnswer;
        _tmpIsStudentAnswer = _cursor.getInt(_cursorIndexOfIsStudentAnswer) != 0;
        _item.IsStudentAnswer = _tmpIsStudentAnswer;
        final String _tmpMarker;
        if (_cursor.isNull(_cursorIndexOfMarker)) {
          _tmpMarker = null;
        } else {
          _tmpMarker = _cursor.getString(_cursorIndexOfMarker);
        }
        _item.setMarker(_tmpMarker);
        _item.setColumnNumber(_cursor.getInt(_cursorIndexOfColumnNumber));
        final boolean _tmpMultiSelect;
        _tmpMultiSelect = _cursor.getInt(_cursorIndexOfIsMultiSelect) != 0;
        // The multi-select flag is read with the same non-zero rule and set through its setter.
        _item.setMultiSelect(_tmpMultiSelect);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query run even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns no type converters: booleans are turned into 1 or 0 inline and every other column is a
   * String or an integer.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
