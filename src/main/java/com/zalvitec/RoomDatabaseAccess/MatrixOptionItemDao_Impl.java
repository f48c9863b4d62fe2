/*
 * Implements MatrixOptionItemDao on a RoomDatabase. The constructor builds an insertion adapter
 * and four shared statements once, and the write methods reuse them. Each write binds by position,
 * runs in its own transaction and releases its statement in finally after the transaction ends.
 * fetchAllMatrixOption binds a pooled query and maps each row to a new MatrixOptionItem. Null
 * string arguments bind as SQL NULL and so match no row in any WHERE clause here.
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

import com.velvoto.Bean.MatrixOptionItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MatrixOptionItemDao_Impl implements MatrixOptionItemDao {
  private final RoomDatabase __db;

  // Binds ten placeholders per item and is reused for each element of a list insert.
  private final EntityInsertionAdapter<MatrixOptionItem> __insertionAdapterOfMatrixOptionItem;

  // Each shared statement compiles on first acquire and is reused after release, which is why
  // every acquire below has a matching release in finally.
  private final SharedSQLiteStatement __preparedStmtOfUpdateMatrixOption;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTableByTestId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMatrixOptionTable;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSingleMatrixOptionTable;

  public MatrixOptionItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMatrixOptionItem = new EntityInsertionAdapter<MatrixOptionItem>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends slNo 0 as NULL, so an item at 0 is inserted with NULL there while
        // slNo 5 goes in as 5. OR ABORT throws on a constraint conflict.
        return "INSERT OR ABORT INTO `MatrixOptionItem` (`slNo`,`testId`,`sectionId`,`mainOptionId`,`matrixOptionId`,`isOptionSelected`,`questionId`,`optionText`,`marker`,`isCorrectAnswer`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MatrixOptionItem value) {
        stmt.bindLong(1, value.slNo);
        if (value.testId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.testId);
        }
        if (value.sectionId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.sectionId);
        }
        stmt.bindLong(4, value.mainOptionId);
        stmt.bindLong(5, value.matrixOptionId);
        // isOptionSelected and isCorrectAnswer are ints and bind as plain numbers, with no boolean
        // conversion.
        stmt.bindLong(6, value.isOptionSelected);
        // questionId is a string on this entity, so it binds as text, or as NULL when it is null.
        if (value.questionId == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.questionId);
        }
        if (value.optionText == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.optionText);
        }
        if (value.marker == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.marker);
        }
        stmt.bindLong(10, value.isCorrectAnswer);
      }
    };
    this.__preparedStmtOfUpdateMatrixOption = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The SET value takes placeholder 1 and the four WHERE keys take 2 to 5, which is the
        // order in which updateMatrixOption binds them.
        final String _query = "UPDATE MatrixOptionItem SET isOptionSelected = ? WHERE mainOptionId = ? AND matrixOptionId = ? AND testId = ? AND questionId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTableByTestId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM MatrixOptionItem WHERE testId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteMatrixOptionTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM MatrixOptionItem";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSingleMatrixOptionTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM MatrixOptionItem WHERE testId = ? AND sectionId = ?";
        return _query;
      }
    };
  }

  @Override
  public void updateMatrixOption(final int isOptionSelected, final int mainOptionId, final int matrixOptionId, final String testId, final String questionId) {
    __db.assertNotSuspendingTransaction();
    // Every row matching all four keys gets the new value, for example isOptionSelected 1 for main
    // option 3 and matrix option 2. The row count from executeUpdateDelete is dropped, so an
    // update that matches nothing is silent.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMatrixOption.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, isOptionSelected);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, mainOptionId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, matrixOptionId);
    _argIndex = 4;
    if (testId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, testId);
    }
    _argIndex = 5;
    if (questionId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, questionId);
    }
    // If the update throws, setTransactionSuccessful is skipped and endTransaction rolls back;
    // finally still releases the statement.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateMatrixOption.release(_stmt);
    }
  }

  @Override
  public void deleteTableByTestId(final String testId) {
    __db.assertNotSuspendingTransaction();
    // Removes every option row of one test, across all its sections and questions.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTableByTestId.acquire();
    int _argIndex = 1;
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
  public void deleteMatrixOptionTable() {
    __db.assertNotSuspendingTransaction();
    // Clears the whole table; there is no argument to bind.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMatrixOptionTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteMatrixOptionTable.release(_stmt);
    }
  }

  @Override
  public List<MatrixOptionItem> fetchAllMatrixOption(final String testId, final int questionId, final int mainOptionId) {
    final String _sql = "SELECT * FROM MatrixOptionItem WHERE testId = ? AND questionId = ? AND mainOptionId = ?";
    // Pooled query with three argument slots, released in finally after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (testId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, testId);
    }
    _argIndex = 2;
    // questionId arrives here as an int and is bound as a long, while the update and the insert
    // bind the same column as text.
    _statement.bindLong(_argIndex, questionId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, mainOptionId);
    __db.assertNotSuspendingTransaction();
    // The cursor is not copied into memory; each getColumnIndexOrThrow below throws if one of the
    // ten column names is missing.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSlNo = CursorUtil.getColumnIndexOrThrow(_cursor, "slNo");
      final int _cursorIndexOfTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "testId");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
      final int _cursorIndexOfMainOptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "mainOptionId");
      final int _cursorIndexOfMatrixOptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "matrixOptionId");
      final int _cursorIndexOfIsOptionSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isOptionSelected");
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionId");
      final int _cursorIndexOfOptionText = CursorUtil.getColumnIndexOrThrow(_cursor, "optionText");
      final int _cursorIndexOfMarker = CursorUtil.getColumnIndexOrThrow(_cursor, "marker");
      final int _cursorIndexOfIsCorrectAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "isCorrectAnswer");
      final List<MatrixOptionItem> _result = new ArrayList<MatrixOptionItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MatrixOptionItem _item;
        _item = new MatrixOptionItem();
        _item.slNo = _cursor.getInt(_cursorIndexOfSlNo);
        if (_cursor.isNull(_cursorIndexOfTestId)) {
          _item.testId = null;
        } else {
          _item.testId = _cursor.getString(_cursorIndexOfTestId);
        }
        if (_cursor.isNull(_cursorIndexOfSectionId)) {
          _item.sectionId = null;
        } else {
          _item.sectionId = _cursor.getString(_cursorIndexOfSectionId);
        }
        _item.mainOptionId = _cursor.getInt(_cursorIndexOfMainOptionId);
        _item.matrixOptionId = _cursor.getInt(_cursorIndexOfMatrixOptionId);
        // Read back as the raw int that was stored, so a 2 stays 2 and is not mapped to true or
        // false.
        _item.isOptionSelected = _cursor.getInt(_cursorIndexOfIsOptionSelected);
        if (_cursor.isNull(_cursorIndexOfQuestionId)) {
          _item.questionId = null;
        } else {
          _item.questionId = _cursor.getString(_cursorIndexOfQuestionId);
        }
        if (_cursor.isNull(_cursorIndexOfOptionText)) {
          _item.optionText = null;
        } else {
          _item.optionText = _cursor.getString(_cursorIndexOfOptionText);
        }
        if (_cursor.isNull(_cursorIndexOfMarker)) {
          _item.marker = null;
        } else {
          _item.marker = _cursor.getString(_cursorIndexOfMarker);
        }
        _item.isCorrectAnswer = _cursor.getInt(_cursorIndexOfIsCorrectAnswer);
        _result.add(_item);
      }
      // Returns an empty list when nothing matches; the query has no ORDER BY.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertMultipleListRecord(final List<MatrixOptionItem> matrixOptionItems) {
    // The adapter inserts the items in list order within this transaction. A conflict on any item
    // also rolls back the items before it, and an empty list commits nothing.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMatrixOptionItem.insert(matrixOptionItems);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSingleMatrixOptionTable(final String testId, final String sectionId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSingleMatrixOptionTable.acquire();
    int _argIndex = 1;
    if (testId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, testId);
    }
    _argIndex = 2;
    // A null sectionId binds NULL, which sectionId = NULL never matches, so nothing is removed.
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
      __preparedStmtOfDeleteSingleMatrixOptionTable.release(_stmt);
    }
  }

  // No type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
