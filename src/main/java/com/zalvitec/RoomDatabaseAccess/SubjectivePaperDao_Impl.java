/*
 * Implements SubjectivePaperDao on Room: it writes SubjectiveResultBean rows through one shared
 * insert adapter, removes them with two reusable delete statements, and reads them back filtered
 * by test and section. Each write method first checks that it is not inside a suspending
 * transaction. It then opens a transaction, runs its statement, marks success and ends the
 * transaction in finally, so a call that throws is rolled back as a whole. The read builds a
 * pooled query, maps every cursor row into a new bean by column name, then closes the cursor and
 * returns the query to its pool.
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

import com.obsanix.Bean.SubjectiveResultBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class SubjectivePaperDao_Impl implements SubjectivePaperDao {
  /**
   * Database that owns every transaction and statement below; it is set once in the constructor
   * and shared by all methods.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter shared by the three insert methods, so its compiled insert is reused across
   * calls.
   */
  private final EntityInsertionAdapter<SubjectiveResultBean> __insertionAdapterOfSubjectiveResultBean;

  /**
   * Reusable compiled delete statements; each call acquires one and releases it in finally so
   * later calls can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteQuestionTable;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTableByTestId;

  public SubjectivePaperDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSubjectiveResultBean = new EntityInsertionAdapter<SubjectiveResultBean>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR ABORT makes a constraint conflict throw, so the enclosing transaction rolls
        // back instead of skipping or replacing the row. nullif(?, 0) stores a slNo of 0 as NULL
        // and any other value as given: slNo 0 becomes NULL, slNo 7 stays 7.
        return "INSERT OR ABORT INTO `SubjectiveResultBean` (`slNo`,`Qindex`,`QuestionId`,`QuestionMarks`,`UserMark`,`Remarks`,`VideoLink`,`QuestionText`,`testId`,`sectionId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SubjectiveResultBean value) {
        // Indexes follow the column list above, slNo at 1 through sectionId at 10. Each String
        // getter is checked so that a null value is bound with bindNull rather than bindString.
        stmt.bindLong(1, value.slNo);
        stmt.bindLong(2, value.getQindex());
        stmt.bindLong(3, value.getQuestionId());
        stmt.bindLong(4, value.getQuestionMarks());
        // UserMark is written as a double here, and fetchQuestions reads it back with getFloat.
        stmt.bindDouble(5, value.getUserMark());
        if (value.getRemarks() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRemarks());
        }
        if (value.getVideoLink() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getVideoLink());
        }
        if (value.getQuestionText() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getQuestionText());
        }
        if (value.getTestId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTestId());
        }
        if (value.getSectionId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSectionId());
        }
      }
    };
    this.__preparedStmtOfDeleteQuestionTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SubjectiveResultBean";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTableByTestId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // testID and testId name the same column because SQLite matches column names without
        // regard to case. A NULL argument makes `= ?` false for every row, so a null testID or
        // sectionID deletes nothing.
        final String _query = "DELETE FROM SubjectiveResultBean WHERE testID = ? AND sectionId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertMultipleRecord(final SubjectiveResultBean... bean) {
    // Room throws here if the caller is inside a suspending transaction, since this method runs
    // blocking work on the current thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All beans in the array share one transaction: if any insert aborts, endTransaction runs
      // without setTransactionSuccessful and every row from this call is rolled back. An empty
      // array inserts nothing and still commits.
      __insertionAdapterOfSubjectiveResultBean.insert(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertMultipleListRecord(final List<SubjectiveResultBean> bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same all-or-nothing behaviour as insertMultipleRecord, taking the beans from a list.
      __insertionAdapterOfSubjectiveResultBean.insert(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOnlySingleRecord(final SubjectiveResultBean bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSubjectiveResultBean.insert(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteQuestionTable() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after it ends, so the shared
    // statement is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteQuestionTable.acquire();
    __db.beginTransaction();
    try {
      // No WHERE clause, so every SubjectiveResultBean row is removed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteQuestionTable.release(_stmt);
    }
  }

  @Override
  public void deleteTableByTestId(final String testID, final String sectionID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTableByTestId.acquire();
    int _argIndex = 1;
    // Arguments are bound in placeholder order: testID at 1, sectionID at 2.
    if (testID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, testID);
    }
    _argIndex = 2;
    if (sectionID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sectionID);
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
  public List<SubjectiveResultBean> fetchQuestions(final String testID, final String sectionID) {
    final String _sql = "SELECT * FROM SubjectiveResultBean WHERE testId = ? AND sectionId = ?";
    // Pooled query sized for the two placeholders; it is released only after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (testID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, testID);
    }
    _argIndex = 2;
    if (sectionID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sectionID);
    }
    __db.assertNotSuspendingTransaction();
    // false returns the cursor as it is instead of copying it, and null passes no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are resolved by name once, before the loop; a missing column throws here instead
      // of yielding wrong data.
      final int _cursorIndexOfSlNo = CursorUtil.getColumnIndexOrThrow(_cursor, "slNo");
      final int _cursorIndexOfQindex = CursorUtil.getColumnIndexOrThrow(_cursor, "Qindex");
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionId");
      final int _cursorIndexOfQuestionMarks = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionMarks");
      final int _cursorIndexOfUserMark = CursorUtil.getColumnIndexOrThrow(_cursor, "UserMark");
      final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "Remarks");
      final int _cursorIndexOfVideoLink = CursorUtil.getColumnIndexOrThrow(_cursor, "VideoLink");
      final int _cursorIndexOfQuestionText = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionText");
      final int _cursorIndexOfTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "testId");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
      // Presized to the row count; when no row matches, the loop never runs and the method returns
      // an empty list, not null.
      final List<SubjectiveResultBean> _result = new ArrayList<SubjectiveResultBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SubjectiveResultBean _item;
        _item = new SubjectiveResultBean();
        // slNo is set on the public field, the rest through setters; each text column becomes null
        // where the stored value is NULL.
        _item.slNo = _cursor.getInt(_cursorIndexOfSlNo);
        _item.setQindex(_cursor.getInt(_cursorIndexOfQindex));
        _item.setQuestionId(_cursor.getInt(_cursorIndexOfQuestionId));
        _item.setQuestionMarks(_cursor.getInt(_cursorIndexOfQuestionMarks));
        _item.setUserMark(_cursor.getFloat(_cursorIndexOfUserMark));
        final String _tmpRemarks;
        if (_cursor.isNull(_cursorIndexOfRemarks)) {
          _tmpRemarks = null;
        } else {
          _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
        }
        _item.setRemarks(_tmpRemarks);
        final String _tmpVideoLink;
        if (_cursor.isNull(_cursorIndexOfVideoLink)) {
          _tmpVideoLink = null;
        } else {
          _tmpVideoLink = _cursor.getString(_cursorIndexOfVideoLink);
        }
        _item.setVideoLink(_tmpVideoLink);
        final String _tmpQuestionText;
        if (_cursor.isNull(_cursorIndexOfQuestionText)) {
          _tmpQuestionText = null;
        } else {
          _tmpQuestionText = _cursor.getString(_cursorIndexOfQuestionText);
        }
        _item.setQuestionText(_tmpQuestionText);
        final String _tmpTestId;
        if (_cursor.isNull(_cursorIndexOfTestId)) {
          _tmpTestId = null;
        } else {
          _tmpTestId = _cursor.getString(_cursorIndexOfTestId);
        }
        _item.setTestId(_tmpTestId);
        final String _tmpSectionId;
        if (_cursor.isNull(_cursorIndexOfSectionId)) {
          _tmpSectionId = null;
        } else {
          _tmpSectionId = _cursor.getString(_cursorIndexOfSectionId);
        }
        _item.setSectionId(_tmpSectionId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to its pool, whether mapping succeeded or
      // threw.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every bound value is a number or a String, so no type converter
   * is needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
