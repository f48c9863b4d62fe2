/*
 * Stores and reads question rows of the PreviousList_db_bean table through Room on top of
 * Android's SQLite. The constructor builds one insertion adapter and six shared delete or update
 * statements, all tied to the same RoomDatabase. Each write method borrows one of them, binds its
 * arguments by position, runs it inside a transaction and hands it back. Each read method builds a
 * pooled query, walks the cursor, copies every column into a new bean per row, and closes and
 * releases everything in a finally block. Rows can be selected by date, by QODId, by QODId
 * together with pageNo, or all at once, and deleted by the table, QODId or date.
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

import com.zenbemex.PreviousList_db_bean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements PreviousQODQuestionDao with plain SQL strings. Every method blocks the calling thread
 * until its SQL has finished and returns plain values or lists, so the caller decides which thread
 * the work runs on.
 */
public final class PreviousQODQuestionDao_Impl implements PreviousQODQuestionDao {
  /**
   * Database that every statement and query here runs against. Its beginTransaction,
   * setTransactionSuccessful and endTransaction calls wrap each write, so a write either commits
   * as a whole or rolls back as a whole.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole beans into the table. It is built once and shared by the three insert methods, so
   * the column list and the bind order live in one place and must be changed together.
   */
  private final EntityInsertionAdapter<PreviousList_db_bean> __insertionAdapterOfPreviousList_db_bean;

  /**
   * Statement that empties the table. A SharedSQLiteStatement keeps one compiled statement and
   * lends it out through acquire, so every method that acquires one of these fields must release
   * it afterwards or later calls cannot reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteQuestionListTable;

  /**
   * Deletes every row whose QODId equals the single bound argument.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteQuestionListByTabId;

  /**
   * Deletes every row whose date differs from the bound argument, keeping only that one date.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteQuestionListByDate;

  /**
   * Deletes every row whose date equals the bound argument, the opposite selection of the
   * statement above.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteQuestionCurrentDate;

  /**
   * Sets isQuestionCorrect on every row that carries a given QuestionId; placeholder 1 is the new
   * value and placeholder 2 is the QuestionId.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateQuestionCorrect;

  /**
   * Sets AnswerId on every row that carries a given QuestionId; placeholder 1 is the answer text
   * and placeholder 2 is the QuestionId.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateQuestionSelected;

  /**
   * Only wires up the statement objects. No SQL is compiled at this point, because each
   * SharedSQLiteStatement compiles its query lazily the first time it is acquired, and the
   * insertion adapter compiles on its first insert.
   */
  public PreviousQODQuestionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPreviousList_db_bean = new EntityInsertionAdapter<PreviousList_db_bean>(__db) {
      @Override
      public String createQuery() {
        // The 37 column names and the 37 placeholders must stay in the same order as the bind
        // indexes below. nullif(?, 0) turns an slId of 0 into NULL, so a fresh bean with slId left
        // at 0 lets the database supply the key when slId is an integer primary key. OR ABORT
        // makes a constraint conflict throw instead of replacing the row. Because the insert runs
        // inside a transaction that is then not marked successful, the whole batch rolls back.
        return "INSERT OR ABORT INTO `PreviousList_db_bean` (`slId`,`QuestionId`,`BodyText`,`BodyTextHindi`,`GroupId`,`GroupText`,`GroupTextHindi`,`IsMultiChoice`,`QuestionType`,`SectionId`,`Expl`,`ExplHindi`,`AnsText`,`QURL`,`AnswerId`,`VedioURL`,`Title`,`DownloadLink`,`EmbededCode`,`ImageUrl`,`Description`,`ExamId`,`ExamName`,`SubjectId`,`SubjectName`,`ModuleId`,`ModuleName`,`SubModuleId`,`SubModuleName`,`UserAnswer`,`AnswerStatus`,`QODId`,`SubjectiveANS`,`QodResponseDate`,`date`,`isQuestionCorrect`,`pageNo`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PreviousList_db_bean value) {
        // slId is bound as-is. A value of 0 is then turned into NULL by the nullif in the SQL, not
        // in Java.
        stmt.bindLong(1, value.slId);
        stmt.bindLong(2, value.QuestionId);
        // Each String field takes the same two-branch pattern: a null field stores SQL NULL
        // through bindNull, and any other value, including an empty string, is stored as text.
        if (value.BodyText == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.BodyText);
        }
        if (value.BodyTextHindi == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.BodyTextHindi);
        }
        // Numeric ids such as GroupId are bound straight as longs. They cannot be null, so no null
        // branch is needed.
        stmt.bindLong(5, value.GroupId);
        if (value.GroupText == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.GroupText);
        }
        if (value.GroupTextHindi == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.GroupTextHindi);
        }
        // SQLite has no boolean type, so IsMultiChoice is stored as an integer: true writes 1 and
        // false writes 0. The readers below turn any non-zero value back into true.
        final int _tmp;
        _tmp = value.IsMultiChoice ? 1 : 0;
        stmt.bindLong(8, _tmp);
        // QuestionType and SectionId are plain int codes. They are stored unchanged and never
        // interpreted in this class.
        stmt.bindLong(9, value.QuestionType);
        stmt.bindLong(10, value.SectionId);
        if (value.Expl == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.Expl);
        }
        if (value.ExplHindi == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.ExplHindi);
        }
        if (value.AnsText == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.AnsText);
        }
        if (value.QURL == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.QURL);
        }
        if (value.AnswerId == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.AnswerId);
        }
        if (value.VedioURL == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.VedioURL);
        }
        if (value.Title == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.Title);
        }
        if (value.DownloadLink == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.DownloadLink);
        }
        if (value.EmbededCode == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.EmbededCode);
        }
        if (value.ImageUrl == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.ImageUrl);
        }
        if (value.Description == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.Description);
        }
        // ExamId, SubjectId, ModuleId and SubModuleId each sit just before their matching name
        // column, at indexes 22/23, 24/25, 26/27 and 28/29.
        stmt.bindLong(22, value.ExamId);
        if (value.ExamName == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.ExamName);
        }
        stmt.bindLong(24, value.SubjectId);
        if (value.SubjectName == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.SubjectName);
        }
        stmt.bindLong(26, value.ModuleId);
        if (value.ModuleName == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.ModuleName);
        }
        stmt.bindLong(28, value.SubModuleId);
        if (value.SubModuleName == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.SubModuleName);
        }
        if (value.UserAnswer == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.UserAnswer);
        }
        // AnswerStatus and QODId are ints bound at 31 and 32. QODId is the key that the tab-based
        // delete and fetch methods filter on.
        stmt.bindLong(31, value.AnswerStatus);
        stmt.bindLong(32, value.QODId);
        if (value.SubjectiveANS == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.SubjectiveANS);
        }
        if (value.QodResponseDate == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.QodResponseDate);
        }
        // date is stored as text exactly as given. The date-based delete and fetch methods compare
        // it with = and !=, so a row only matches when the strings are identical character for
        // character.
        if (value.date == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.date);
        }
        // isQuestionCorrect is kept as an int rather than a boolean, so any value the caller sets,
        // not only 0 or 1, survives the round trip. updateQuestionCorrect overwrites it later for
        // one QuestionId.
        stmt.bindLong(36, value.isQuestionCorrect);
        // pageNo is the last placeholder, 37. fetchAllQuestionByPagination filters on it together
        // with QODId.
        stmt.bindLong(37, value.pageNo);
      }
    };
    this.__preparedStmtOfDeleteQuestionListTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row in the table is removed whatever its QODId or date.
        final String _query = "DELETE FROM PreviousList_db_bean";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteQuestionListByTabId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Compared with = on an integer, so a QODId with no rows deletes nothing and raises no
        // error.
        final String _query = "DELETE FROM PreviousList_db_bean WHERE QODId= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteQuestionListByDate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // In SQL a NULL date never satisfies !=, so rows stored with a null date survive this
        // delete. Binding a null argument makes the comparison NULL for every row, so nothing is
        // deleted at all.
        final String _query = "DELETE FROM PreviousList_db_bean WHERE date != ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteQuestionCurrentDate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With a null argument, date = NULL matches no row, so nothing is deleted; rows with a
        // null date can only be removed by emptying the whole table.
        final String _query = "DELETE FROM PreviousList_db_bean WHERE date = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateQuestionCorrect = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Not restricted by QODId or date. If the same QuestionId was stored under several QODId
        // values, every one of those rows is updated.
        final String _query = "UPDATE PreviousList_db_bean SET isQuestionCorrect=? WHERE QuestionId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateQuestionSelected = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Like the statement above, it touches every row sharing the QuestionId, across all dates
        // and QODId values.
        final String _query = "UPDATE PreviousList_db_bean SET AnswerId=? WHERE QuestionId = ?";
        return _query;
      }
    };
  }

  /**
   * Inserts all given beans in one transaction, so either all of them are stored or, on a
   * conflict, none are. An empty argument list runs an empty transaction and stores nothing.
   */
  @Override
  public void insertMultipleRecord(final PreviousList_db_bean... previousList_db_beans) {
    // Lets Room reject a blocking call made from within a suspending transaction, where it could
    // otherwise wait on a transaction it cannot reach.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and executes the insert once per bean, reusing one compiled statement
      // for the whole batch.
      __insertionAdapterOfPreviousList_db_bean.insert(previousList_db_beans);
      // Marks the transaction for commit. It is reached only if every insert succeeded; an
      // exception skips it, and endTransaction then rolls back.
      __db.setTransactionSuccessful();
    } finally {
      // In finally, so the transaction is always closed: it commits if it was marked successful
      // and rolls back otherwise.
      __db.endTransaction();
    }
  }

  /**
   * Same all-or-nothing batch insert as insertMultipleRecord, taking a List instead of varargs;
   * rows are inserted in the list's iteration order.
   */
  @Override
  public void insertMultipleListRecord(final List<PreviousList_db_bean> previousList_db_beanList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPreviousList_db_bean.insert(previousList_db_beanList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts one bean in its own transaction. A conflict on that row throws out of this method, and
   * nothing is written.
   */
  @Override
  public void insertOnlySingleRecord(final PreviousList_db_bean previousList_db_bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPreviousList_db_bean.insert(previousList_db_bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes every row through the shared statement. The statement is acquired before the
   * transaction starts and released only after the transaction has ended.
   */
  @Override
  public void deleteQuestionList_db_beanTable() {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the compiled statement, or a fresh one if it is already in use, so callers
    // on different threads do not share bound arguments.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteQuestionListTable.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows is discarded; callers cannot tell whether any row existed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returns the statement to its SharedSQLiteStatement even when the delete threw, so the next
      // call can reuse it instead of compiling again.
      __preparedStmtOfDeleteQuestionListTable.release(_stmt);
    }
  }

  /**
   * Deletes the rows of one QODId. For example, id 7 runs DELETE FROM PreviousList_db_bean WHERE
   * QODId = 7 and leaves the rows of other QODId values untouched.
   */
  @Override
  public void deleteQuestionList_db_beanTablebyTabId(int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteQuestionListByTabId.acquire();
    int _argIndex = 1;
    // The argument is bound before the transaction begins. That is safe because binding only sets
    // values on the statement and runs no SQL.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteQuestionListByTabId.release(_stmt);
    }
  }

  /**
   * Keeps only the rows whose date string equals the argument and deletes every other row with a
   * non-null date. For example, passing a given day removes rows for every other day but keeps the
   * ones stored with a null date.
   */
  @Override
  public void deleteQuestionListByDate(String date) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteQuestionListByDate.acquire();
    int _argIndex = 1;
    // A null date is bound as SQL NULL rather than as text, and the != comparison then matches no
    // row, so the call deletes nothing.
    if (date == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, date);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteQuestionListByDate.release(_stmt);
    }
  }

  /**
   * Deletes the rows stored under exactly this date string; rows for other dates and rows with a
   * null date stay.
   */
  @Override
  public void deleteQuestionCurrentDate(String currentDate) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteQuestionCurrentDate.acquire();
    int _argIndex = 1;
    // A null currentDate binds NULL, and date = NULL is never true, so nothing is deleted in that
    // case.
    if (currentDate == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, currentDate);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteQuestionCurrentDate.release(_stmt);
    }
  }

  /**
   * Returns the number of rows changed. 0 means no row had this questionId, and a value above 1
   * means the QuestionId occurs in several rows, all of which now hold the new value.
   */
  @Override
  public int updateQuestionCorrect(int isQuestionCorrect, int questionId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateQuestionCorrect.acquire();
    int _argIndex = 1;
    // Placeholder 1 is the new value and placeholder 2 is the id, in the order they appear in the
    // SQL. For example, updateQuestionCorrect(1, 42) sets isQuestionCorrect = 1 where QuestionId =
    // 42.
    _stmt.bindLong(_argIndex, isQuestionCorrect);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, questionId);
    __db.beginTransaction();
    try {
      // executeUpdateDelete reports how many rows the UPDATE changed. The count is taken inside
      // the try so it can be returned after the commit has been marked.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      // The return happens before the finally block, but the finally still ends the transaction
      // and releases the statement before the caller gets the count.
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateQuestionCorrect.release(_stmt);
    }
  }

  /**
   * Returns the number of rows whose AnswerId was overwritten; 0 means no row had this questionId.
   */
  @Override
  public int updateQuestionSelected(String answerId, int questionId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateQuestionSelected.acquire();
    int _argIndex = 1;
    // A null answerId stores SQL NULL, which clears the selection. Any other string, empty or not,
    // is stored as text.
    if (answerId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, answerId);
    }
    _argIndex = 2;
    // The id goes into placeholder 2 because it appears after the SET value in the SQL, even
    // though it is the method's second parameter as well.
    _stmt.bindLong(_argIndex, questionId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateQuestionSelected.release(_stmt);
    }
  }

  /**
   * Reads every row stored under exactly this date string, in the order SQLite returns them, since
   * the query has no ORDER BY. A date with no rows, or a null argument, gives an empty list rather
   * than null.
   */
  @Override
  public List<PreviousList_db_bean> fetchQuestionList_db_beans(String date) {
    final String _sql = "SELECT * FROM PreviousList_db_bean WHERE date = ?";
    // Takes a RoomSQLiteQuery from Room's pool sized for one argument. It must be released in the
    // finally block below so the pooled object can be reused.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null date binds SQL NULL, and WHERE date = NULL matches no row, so the result is then
    // empty.
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query directly without a transaction. The false argument keeps the cursor as
    // returned instead of copying it into memory first, and null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name, before the loop, instead of once for every
      // row. getColumnIndexOrThrow throws if a column is missing, so a table without one of these
      // 37 columns fails here rather than reading the wrong values.
      final int _cursorIndexOfSlId = CursorUtil.getColumnIndexOrThrow(_cursor, "slId");
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionId");
      final int _cursorIndexOfBodyText = CursorUtil.getColumnIndexOrThrow(_cursor, "BodyText");
      final int _cursorIndexOfBodyTextHindi = CursorUtil.getColumnIndexOrThrow(_cursor, "BodyTextHindi");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupId");
      final int _cursorIndexOfGroupText = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupText");
      final int _cursorIndexOfGroupTextHindi = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupTextHindi");
      final int _cursorIndexOfIsMultiChoice = CursorUtil.getColumnIndexOrThrow(_cursor, "IsMultiChoice");
      final int _cursorIndexOfQuestionType = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionType");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "SectionId");
      final int _cursorIndexOfExpl = CursorUtil.getColumnIndexOrThrow(_cursor, "Expl");
      final int _cursorIndexOfExplHindi = CursorUtil.getColumnIndexOrThrow(_cursor, "ExplHindi");
      final int _cursorIndexOfAnsText = CursorUtil.getColumnIndexOrThrow(_cursor, "AnsText");
      final int _cursorIndexOfQURL = CursorUtil.getColumnIndexOrThrow(_cursor, "QURL");
      final int _cursorIndexOfAnswerId = CursorUtil.getColumnIndexOrThrow(_cursor, "AnswerId");
      final int _cursorIndexOfVedioURL = CursorUtil.getColumnIndexOrThrow(_cursor, "VedioURL");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "Title");
      final int _cursorIndexOfDownloadLink = CursorUtil.getColumnIndexOrThrow(_cursor, "DownloadLink");
      final int _cursorIndexOfEmbededCode = CursorUtil.getColumnIndexOrThrow(_cursor, "EmbededCode");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ImageUrl");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
      final int _cursorIndexOfExamId = CursorUtil.getColumnIndexOrThrow(_cursor, "ExamId");
      final int _cursorIndexOfExamName = CursorUtil.getColumnIndexOrThrow(_cursor, "ExamName");
      final int _cursorIndexOfSubjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubjectId");
      final int _cursorIndexOfSubjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "SubjectName");
      final int _cursorIndexOfModuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "ModuleId");
      final int _cursorIndexOfModuleName = CursorUtil.getColumnIndexOrThrow(_cursor, "ModuleName");
      final int _cursorIndexOfSubModuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubModuleId");
      final int _cursorIndexOfSubModuleName = CursorUtil.getColumnIndexOrThrow(_cursor, "SubModuleName");
      final int _cursorIndexOfUserAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "UserAnswer");
      final int _cursorIndexOfAnswerStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "AnswerStatus");
      final int _cursorIndexOfQODId = CursorUtil.getColumnIndexOrThrow(_cursor, "QODId");
      final int _cursorIndexOfSubjectiveANS = CursorUtil.getColumnIndexOrThrow(_cursor, "SubjectiveANS");
      final int _cursorIndexOfQodResponseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "QodResponseDate");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfIsQuestionCorrect = CursorUtil.getColumnIndexOrThrow(_cursor, "isQuestionCorrect");
      final int _cursorIndexOfPageNo = CursorUtil.getColumnIndexOrThrow(_cursor, "pageNo");
      // Sized to the row count up front so the list does not grow while it is filled.
      final List<PreviousList_db_bean> _result = new ArrayList<PreviousList_db_bean>(_cursor.getCount());
      // moveToNext starts before the first row and returns false after the last, so an empty
      // cursor skips the loop and the empty list is returned.
      while(_cursor.moveToNext()) {
        final PreviousList_db_bean _item;
        // A fresh bean for each row; no object is shared between list entries, so callers can
        // change one without affecting the others.
        _item = new PreviousList_db_bean();
        _item.slId = _cursor.getInt(_cursorIndexOfSlId);
        _item.QuestionId = _cursor.getInt(_cursorIndexOfQuestionId);
        // String columns are checked with isNull first, so a stored NULL comes back as a Java
        // null. It is never turned into an empty string.
        if (_cursor.isNull(_cursorIndexOfBodyText)) {
          _item.BodyText = null;
        } else {
          _item.BodyText = _cursor.getString(_cursorIndexOfBodyText);
        }
        if (_cursor.isNull(_cursorIndexOfBodyTextHindi)) {
          _item.BodyTextHindi = null;
        } else {
          _item.BodyTextHindi = _cursor.getString(_cursorIndexOfBodyTextHindi);
        }
        // Integer columns are read directly with getInt, with no null check, since the bean fields
        // are primitive ints.
        _item.GroupId = _cursor.getInt(_cursorIndexOfGroupId);
        if (_cursor.isNull(_cursorIndexOfGroupText)) {
          _item.GroupText = null;
        } else {
          _item.GroupText = _cursor.getString(_cursorIndexOfGroupText);
        }
        if (_cursor.isNull(_cursorIndexOfGroupTextHindi)) {
          _item.GroupTextHindi = null;
        } else {
          _item.GroupTextHindi = _cursor.getString(_cursorIndexOfGroupTextHindi);
        }
        // Reverses the 1/0 encoding used on insert; any non-zero stored value reads back as true.
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsMultiChoice);
        _item.IsMultiChoice = _tmp != 0;
        _item.QuestionType = _cursor.getInt(_cursorIndexOfQuestionType);
        _item.SectionId = _cursor.getInt(_cursorIndexOfSectionId);
        if (_cursor.isNull(_cursorIndexOfExpl)) {
          _item.Expl = null;
        } else {
          _item.Expl = _cursor.getString(_cursorIndexOfExpl);
        }
        if (_cursor.isNull(_cursorIndexOfExplHindi)) {
          _item.ExplHindi = null;
        } else {
          _item.ExplHindi = _cursor.getString(_cursorIndexOfExplHindi);
        }
        if (_cursor.isNull(_cursorIndexOfAnsText)) {
          _item.AnsText = null;
        } else {
          _item.AnsText = _cursor.getString(_cursorIndexOfAnsText);
        }
        if (_cursor.isNull(_cursorIndexOfQURL)) {
          _item.QURL = null;
        } else {
          _item.QURL = _cursor.getString(_cursorIndexOfQURL);
        }
        if (_cursor.isNull(_cursorIndexOfAnswerId)) {
          _item.AnswerId = null;
        } else {
          _item.AnswerId = _cursor.getString(_cursorIndexOfAnswerId);
        }
        if (_cursor.isNull(_cursorIndexOfVedioURL)) {
          _item.VedioURL = null;
        } else {
          _item.VedioURL = _cursor.getString(_cursorIndexOfVedioURL);
        }
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.Title = null;
        } else {
          _item.Title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfDownloadLink)) {
          _item.DownloadLink = null;
        } else {
          _item.DownloadLink = _cursor.getString(_cursorIndexOfDownloadLink);
        }
        if (_cursor.isNull(_cursorIndexOfEmbededCode)) {
          _item.EmbededCode = null;
        } else {
          _item.EmbededCode = _cursor.getString(_cursorIndexOfEmbededCode);
        }
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _item.ImageUrl = null;
        } else {
          _item.ImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _item.Description = null;
        } else {
          _item.Description = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.ExamId = _cursor.getInt(_cursorIndexOfExamId);
        if (_cursor.isNull(_cursorIndexOfExamName)) {
          _item.ExamName = null;
        } else {
          _item.ExamName = _cursor.getString(_cursorIndexOfExamName);
        }
        _item.SubjectId = _cursor.getInt(_cursorIndexOfSubjectId);
        if (_cursor.isNull(_cursorIndexOfSubjectName)) {
          _item.SubjectName = null;
        } else {
          _item.SubjectName = _cursor.getString(_cursorIndexOfSubjectName);
        }
        _item.ModuleId = _cursor.getInt(_cursorIndexOfModuleId);
        if (_cursor.isNull(_cursorIndexOfModuleName)) {
          _item.ModuleName = null;
        } else {
          _item.ModuleName = _cursor.getString(_cursorIndexOfModuleName);
        }
        _item.SubModuleId = _cursor.getInt(_cursorIndexOfSubModuleId);
        if (_cursor.isNull(_cursorIndexOfSubModuleName)) {
          _item.SubModuleName = null;
        } else {
          _item.SubModuleName = _cursor.getString(_cursorIndexOfSubModuleName);
        }
        if (_cursor.isNull(_cursorIndexOfUserAnswer)) {
          _item.UserAnswer = null;
        } else {
          _item.UserAnswer = _cursor.getString(_cursorIndexOfUserAnswer);
        }
        _item.AnswerStatus = _cursor.getInt(_cursorIndexOfAnswerStatus);
        _item.QODId = _cursor.getInt(_cursorIndexOfQODId);
        if (_cursor.isNull(_cursorIndexOfSubjectiveANS)) {
          _item.SubjectiveANS = null;
        } else {
          _item.SubjectiveANS = _cursor.getString(_cursorIndexOfSubjectiveANS);
        }
        if (_cursor.isNull(_cursorIndexOfQodResponseDate)) {
          _item.QodResponseDate = null;
        } else {
          _item.QodResponseDate = _cursor.getString(_cursorIndexOfQodResponseDate);
        }
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _item.date = null;
        } else {
          _item.date = _cursor.getString(_cursorIndexOfDate);
        }
        // isQuestionCorrect comes back as the raw int, so whatever value updateQuestionCorrect
        // wrote is what the caller sees.
        _item.isQuestionCorrect = _cursor.getInt(_cursorIndexOfIsQuestionCorrect);
        _item.pageNo = _cursor.getInt(_cursorIndexOfPageNo);
        _result.add(_item);
      }
      // Returned from inside try; the finally block still closes the cursor and releases the query
      // before the list reaches the caller.
      return _result;
    } finally {
      // The cursor is closed before the query is released, because the cursor was created from
      // that query; both run even if the mapping loop throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads every row in the table regardless of date, QODId or pageNo. The row-to-bean mapping
   * matches fetchQuestionList_db_beans field for field.
   */
  @Override
  public List<PreviousList_db_bean> fetchAllQuestion() {
    final String _sql = "SELECT * FROM PreviousList_db_bean";
    // Acquired with zero arguments because the SQL has no placeholder, so nothing is bound before
    // the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSlId = CursorUtil.getColumnIndexOrThrow(_cursor, "slId");
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionId");
      final int _cursorIndexOfBodyText = CursorUtil.getColumnIndexOrThrow(_cursor, "BodyText");
      final int _cursorIndexOfBodyTextHindi = CursorUtil.getColumnIndexOrThrow(_cursor, "BodyTextHindi");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupId");
      final int _cursorIndexOfGroupText = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupText");
      final int _cursorIndexOfGroupTextHindi = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupTextHindi");
      final int _cursorIndexOfIsMultiChoice = CursorUtil.getColumnIndexOrThrow(_cursor, "IsMultiChoice");
      final int _cursorIndexOfQuestionType = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionType");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "SectionId");
      final int _cursorIndexOfExpl = CursorUtil.getColumnIndexOrThrow(_cursor, "Expl");
      final int _cursorIndexOfExplHindi = CursorUtil.getColumnIndexOrThrow(_cursor, "ExplHindi");
      final int _cursorIndexOfAnsText = CursorUtil.getColumnIndexOrThrow(_cursor, "AnsText");
      final int _cursorIndexOfQURL = CursorUtil.getColumnIndexOrThrow(_cursor, "QURL");
      final int _cursorIndexOfAnswerId = CursorUtil.getColumnIndexOrThrow(_cursor, "AnswerId");
      final int _cursorIndexOfVedioURL = CursorUtil.getColumnIndexOrThrow(_cursor, "VedioURL");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "Title");
      final int _cursorIndexOfDownloadLink = CursorUtil.getColumnIndexOrThrow(_cursor, "DownloadLink");
      final int _cursorIndexOfEmbededCode = CursorUtil.getColumnIndexOrThrow(_cursor, "EmbededCode");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ImageUrl");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
      final int _cursorIndexOfExamId = CursorUtil.getColumnIndexOrThrow(_cursor, "ExamId");
      final int _cursorIndexOfExamName = CursorUtil.getColumnIndexOrThrow(_cursor, "ExamName");
      final int _cursorIndexOfSubjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubjectId");
      final int _cursorIndexOfSubjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "SubjectName");
      final int _cursorIndexOfModuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "ModuleId");
      final int _cursorIndexOfModuleName = CursorUtil.getColumnIndexOrThrow(_cursor, "ModuleName");
      final int _cursorIndexOfSubModuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubModuleId");
      final int _cursorIndexOfSubModuleName = CursorUtil.getColumnIndexOrThrow(_cursor, "SubModuleName");
      final int _cursorIndexOfUserAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "UserAnswer");
      final int _cursorIndexOfAnswerStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "AnswerStatus");
      final int _cursorIndexOfQODId = CursorUtil.getColumnIndexOrThrow(_cursor, "QODId");
      final int _cursorIndexOfSubjectiveANS = CursorUtil.getColumnIndexOrThrow(_cursor, "SubjectiveANS");
      final int _cursorIndexOfQodResponseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "QodResponseDate");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfIsQuestionCorrect = CursorUtil.getColumnIndexOrThrow(_cursor, "isQuestionCorrect");
      final int _cursorIndexOfPageNo = CursorUtil.getColumnIndexOrThrow(_cursor, "pageNo");
      // An empty table gives getCount of 0 and an empty, non-null list.
      final List<PreviousList_db_bean> _result = new ArrayList<PreviousList_db_bean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PreviousList_db_bean _item;
        _item = new PreviousList_db_bean();
        _item.slId = _cursor.getInt(_cursorIndexOfSlId);
        _item.QuestionId = _cursor.getInt(_cursorIndexOfQuestionId);
        if (_cursor.isNull(_cursorIndexOfBodyText)) {
          _item.BodyText = null;
        } else {
          _item.BodyText = _cursor.getString(_cursorIndexOfBodyText);
        }
        if (_cursor.isNull(_cursorIndexOfBodyTextHindi)) {
          _item.BodyTextHindi = null;
        } else {
          _item.BodyTextHindi = _cursor.getString(_cursorIndexOfBodyTextHindi);
        }
        _item.GroupId = _cursor.getInt(_cursorIndexOfGroupId);
        if (_cursor.isNull(_cursorIndexOfGroupText)) {
          _item.GroupText = null;
        } else {
          _item.GroupText = _cursor.getString(_cursorIndexOfGroupText);
        }
        if (_cursor.isNull(_cursorIndexOfGroupTextHindi)) {
          _item.GroupTextHindi = null;
        } else {
          _item.GroupTextHindi = _cursor.getString(_cursorIndexOfGroupTextHindi);
        }
        // Same non-zero-is-true conversion as in the other readers; all four read methods must
        // change together if the encoding of IsMultiChoice changes.
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsMultiChoice);
        _item.IsMultiChoice = _tmp != 0;
        _item.QuestionType = _cursor.getInt(_cursorIndexOfQuestionType);
        _item.SectionId = _cursor.getInt(_cursorIndexOfSectionId);
        if (_cursor.isNull(_cursorIndexOfExpl)) {
          _item.Expl = null;
        } else {
          _item.Expl = _cursor.getString(_cursorIndexOfExpl);
        }
        if (_cursor.isNull(_cursorIndexOfExplHindi)) {
          _item.ExplHindi = null;
        } else {
          _item.ExplHindi = _cursor.getString(_cursorIndexOfExplHindi);
        }
        if (_cursor.isNull(_cursorIndexOfAnsText)) {
          _item.AnsText = null;
        } else {
          _item.AnsText = _cursor.getString(_cursorIndexOfAnsText);
        }
        if (_cursor.isNull(_cursorIndexOfQURL)) {
          _item.QURL = null;
        } else {
          _item.QURL = _cursor.getString(_cursorIndexOfQURL);
        }
        if (_cursor.isNull(_cursorIndexOfAnswerId)) {
          _item.AnswerId = null;
        } else {
          _item.AnswerId = _cursor.getString(_cursorIndexOfAnswerId);
        }
        if (_cursor.isNull(_cursorIndexOfVedioURL)) {
          _item.VedioURL = null;
        } else {
          _item.VedioURL = _cursor.getString(_cursorIndexOfVedioURL);
        }
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.Title = null;
        } else {
          _item.Title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfDownloadLink)) {
          _item.DownloadLink = null;
        } else {
          _item.DownloadLink = _cursor.getString(_cursorIndexOfDownloadLink);
        }
        if (_cursor.isNull(_cursorIndexOfEmbededCode)) {
          _item.EmbededCode = null;
        } else {
          _item.EmbededCode = _cursor.getString(_cursorIndexOfEmbededCode);
        }
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _item.ImageUrl = null;
        } else {
          _item.ImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _item.Description = null;
        } else {
          _item.Description = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.ExamId = _cursor.getInt(_cursorIndexOfExamId);
        if (_cursor.isNull(_cursorIndexOfExamName)) {
          _item.ExamName = null;
        } else {
          _item.ExamName = _cursor.getString(_cursorIndexOfExamName);
        }
        _item.SubjectId = _cursor.getInt(_cursorIndexOfSubjectId);
        if (_cursor.isNull(_cursorIndexOfSubjectName)) {
          _item.SubjectName = null;
        } else {
          _item.SubjectName = _cursor.getString(_cursorIndexOfSubjectName);
        }
        _item.ModuleId = _cursor.getInt(_cursorIndexOfModuleId);
        if (_cursor.isNull(_cursorIndexOfModuleName)) {
          _item.ModuleName = null;
        } else {
          _item.ModuleName = _cursor.getString(_cursorIndexOfModuleName);
        }
        _item.SubModuleId = _cursor.getInt(_cursorIndexOfSubModuleId);
        if (_cursor.isNull(_cursorIndexOfSubModuleName)) {
          _item.SubModuleName = null;
        } else {
          _item.SubModuleName = _cursor.getString(_cursorIndexOfSubModuleName);
        }
        if (_cursor.isNull(_cursorIndexOfUserAnswer)) {
          _item.UserAnswer = null;
        } else {
          _item.UserAnswer = _cursor.getString(_cursorIndexOfUserAnswer);
        }
        _item.AnswerStatus = _cursor.getInt(_cursorIndexOfAnswerStatus);
        _item.QODId = _cursor.getInt(_cursorIndexOfQODId);
        if (_cursor.isNull(_cursorIndexOfSubjectiveANS)) {
          _item.SubjectiveANS = null;
        } else {
          _item.SubjectiveANS = _cursor.getString(_cursorIndexOfSubjectiveANS);
        }
        if (_cursor.isNull(_cursorIndexOfQodResponseDate)) {
          _item.QodResponseDate = null;
        } else {
          _item.QodResponseDate = _cursor.getString(_cursorIndexOfQodResponseDate);
        }
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _item.date = null;
        } else {
          _item.date = _cursor.getString(_cursorIndexOfDate);
        }
        _item.isQuestionCorrect = _cursor.getInt(_cursorIndexOfIsQuestionCorrect);
        _item.pageNo = _cursor.getInt(_cursorIndexOfPageNo);
        _result.add(_item);
      }
      // The caller owns the returned list. Neither the cursor nor the pooled query is reachable
      // from it once this method returns.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads every row of one QODId, across all dates and pages. For example, id 3 returns all rows
   * stored with QODId 3, and an id with no rows returns an empty list.
   */
  @Override
  public List<PreviousList_db_bean> fetchAllQuestionbyTabId(int id) {
    final String _sql = "SELECT * FROM PreviousList_db_bean WHERE QODId= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int is bound as a long, which SQLite compares with the integer QODId column.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSlId = CursorUtil.getColumnIndexOrThrow(_cursor, "slId");
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionId");
      final int _cursorIndexOfBodyText = CursorUtil.getColumnIndexOrThrow(_cursor, "BodyText");
      final int _cursorIndexOfBodyTextHindi = CursorUtil.getColumnIndexOrThrow(_cursor, "BodyTextHindi");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupId");
      final int _cursorIndexOfGroupText = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupText");
      final int _cursorIndexOfGroupTextHindi = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupTextHindi");
      final int _cursorIndexOfIsMultiChoice = CursorUtil.getColumnIndexOrThrow(_cursor, "IsMultiChoice");
      final int _cursorIndexOfQuestionType = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionType");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "SectionId");
      final int _cursorIndexOfExpl = CursorUtil.getColumnIndexOrThrow(_cursor, "Expl");
      final int _cursorIndexOfExplHindi = CursorUtil.getColumnIndexOrThrow(_cursor, "ExplHindi");
      final int _cursorIndexOfAnsText = CursorUtil.getColumnIndexOrThrow(_cursor, "AnsText");
      final int _cursorIndexOfQURL = CursorUtil.getColumnIndexOrThrow(_cursor, "QURL");
      final int _cursorIndexOfAnswerId = CursorUtil.getColumnIndexOrThrow(_cursor, "AnswerId");
      final int _cursorIndexOfVedioURL = CursorUtil.getColumnIndexOrThrow(_cursor, "VedioURL");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "Title");
      final int _cursorIndexOfDownloadLink = CursorUtil.getColumnIndexOrThrow(_cursor, "DownloadLink");
      final int _cursorIndexOfEmbededCode = CursorUtil.getColumnIndexOrThrow(_cursor, "EmbededCode");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ImageUrl");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
      final int _cursorIndexOfExamId = CursorUtil.getColumnIndexOrThrow(_cursor, "ExamId");
      final int _cursorIndexOfExamName = CursorUtil.getColumnIndexOrThrow(_cursor, "ExamName");
      final int _cursorIndexOfSubjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubjectId");
      final int _cursorIndexOfSubjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "SubjectName");
      final int _cursorIndexOfModuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "ModuleId");
      final int _cursorIndexOfModuleName = CursorUtil.getColumnIndexOrThrow(_cursor, "ModuleName");
      final int _cursorIndexOfSubModuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubModuleId");
      final int _cursorIndexOfSubModuleName = CursorUtil.getColumnIndexOrThrow(_cursor, "SubModuleName");
      final int _cursorIndexOfUserAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "UserAnswer");
      final int _cursorIndexOfAnswerStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "AnswerStatus");
      final int _cursorIndexOfQODId = CursorUtil.getColumnIndexOrThrow(_cursor, "QODId");
      final int _cursorIndexOfSubjectiveANS = CursorUtil.getColumnIndexOrThrow(_cursor, "SubjectiveANS");
      final int _cursorIndexOfQodResponseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "QodResponseDate");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfIsQuestionCorrect = CursorUtil.getColumnIndexOrThrow(_cursor, "isQuestionCorrect");
      final int _cursorIndexOfPageNo = CursorUtil.getColumnIndexOrThrow(_cursor, "pageNo");
      // Each reader repeats this sized-list and mapping pattern; a column added to the insert must
      // also be read here and in the other three fetch methods.
      final List<PreviousList_db_bean> _result = new ArrayList<PreviousList_db_bean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PreviousList_db_bean _item;
        _item = new PreviousList_db_bean();
        _item.slId = _cursor.getInt(_cursorIndexOfSlId);
        _item.QuestionId = _cursor.getInt(_cursorIndexOfQuestionId);
        if (_cursor.isNull(_cursorIndexOfBodyText)) {
          _item.BodyText = null;
        } else {
          _item.BodyText = _cursor.getString(_cursorIndexOfBodyText);
        }
        if (_cursor.isNull(_cursorIndexOfBodyTextHindi)) {
          _item.BodyTextHindi = null;
        } else {
          _item.BodyTextHindi = _cursor.getString(_cursorIndexOfBodyTextHindi);
        }
        _item.GroupId = _cursor.getInt(_cursorIndexOfGroupId);
        if (_cursor.isNull(_cursorIndexOfGroupText)) {
          _item.GroupText = null;
        } else {
          _item.GroupText = _cursor.getString(_cursorIndexOfGroupText);
        }
        if (_cursor.isNull(_cursorIndexOfGroupTextHindi)) {
          _item.GroupTextHindi = null;
        } else {
          _item.GroupTextHindi = _cursor.getString(_cursorIndexOfGroupTextHindi);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsMultiChoice);
        _item.IsMultiChoice = _tmp != 0;
        _item.QuestionType = _cursor.getInt(_cursorIndexOfQuestionType);
        _item.SectionId = _cursor.getInt(_cursorIndexOfSectionId);
        if (_cursor.isNull(_cursorIndexOfExpl)) {
          _item.Expl = null;
        } else {
          _item.Expl = _cursor.getString(_cursorIndexOfExpl);
        }
        if (_cursor.isNull(_cursorIndexOfExplHindi)) {
          _item.ExplHindi = null;
        } else {
          _item.ExplHindi = _cursor.getString(_cursorIndexOfExplHindi);
        }
        if (_cursor.isNull(_cursorIndexOfAnsText)) {
          _item.AnsText = null;
        } else {
          _item.AnsText = _cursor.getString(_cursorIndexOfAnsText);
        }
        if (_cursor.isNull(_cursorIndexOfQURL)) {
          _item.QURL = null;
        } else {
          _item.QURL = _cursor.getString(_cursorIndexOfQURL);
        }
        if (_cursor.isNull(_cursorIndexOfAnswerId)) {
          _item.AnswerId = null;
        } else {
          _item.AnswerId = _cursor.getString(_cursorIndexOfAnswerId);
        }
        if (_cursor.isNull(_cursorIndexOfVedioURL)) {
          _item.VedioURL = null;
        } else {
          _item.VedioURL = _cursor.getString(_cursorIndexOfVedioURL);
        }
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.Title = null;
        } else {
          _item.Title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfDownloadLink)) {
          _item.DownloadLink = null;
        } else {
          _item.DownloadLink = _cursor.getString(_cursorIndexOfDownloadLink);
        }
        if (_cursor.isNull(_cursorIndexOfEmbededCode)) {
          _item.EmbededCode = null;
        } else {
          _item.EmbededCode = _cursor.getString(_cursorIndexOfEmbededCode);
        }
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _item.ImageUrl = null;
        } else {
          _item.ImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _item.Description = null;
        } else {
          _item.Description = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.ExamId = _cursor.getInt(_cursorIndexOfExamId);
        if (_cursor.isNull(_cursorIndexOfExamName)) {
          _item.ExamName = null;
        } else {
          _item.ExamName = _cursor.getString(_cursorIndexOfExamName);
        }
        _item.SubjectId = _cursor.getInt(_cursorIndexOfSubjectId);
        if (_cursor.isNull(_cursorIndexOfSubjectName)) {
          _item.SubjectName = null;
        } else {
          _item.SubjectName = _cursor.getString(_cursorIndexOfSubjectName);
        }
        _item.ModuleId = _cursor.getInt(_cursorIndexOfModuleId);
        if (_cursor.isNull(_cursorIndexOfModuleName)) {
          _item.ModuleName = null;
        } else {
          _item.ModuleName = _cursor.getString(_cursorIndexOfModuleName);
        }
        _item.SubModuleId = _cursor.getInt(_cursorIndexOfSubModuleId);
        if (_cursor.isNull(_cursorIndexOfSubModuleName)) {
          _item.SubModuleName = null;
        } else {
          _item.SubModuleName = _cursor.getString(_cursorIndexOfSubModuleName);
        }
        if (_cursor.isNull(_cursorIndexOfUserAnswer)) {
          _item.UserAnswer = null;
        } else {
          _item.UserAnswer = _cursor.getString(_cursorIndexOfUserAnswer);
        }
        _item.AnswerStatus = _cursor.getInt(_cursorIndexOfAnswerStatus);
        _item.QODId = _cursor.getInt(_cursorIndexOfQODId);
        if (_cursor.isNull(_cursorIndexOfSubjectiveANS)) {
          _item.SubjectiveANS = null;
        } else {
          _item.SubjectiveANS = _cursor.getString(_cursorIndexOfSubjectiveANS);
        }
        if (_cursor.isNull(_cursorIndexOfQodResponseDate)) {
          _item.QodResponseDate = null;
        } else {
          _item.QodResponseDate = _cursor.getString(_cursorIndexOfQodResponseDate);
        }
        if (_cursor.isNull(_cursorIndexOfDate)) {
          // A null date column stays null on the bean; rows inserted without a date appear here
          // but never in the date-based fetch.
          _item.date = null;
        } else {
          _item.date = _cursor.getString(_cursorIndexOfDate);
        }
        _item.isQuestionCorrect = _cursor.getInt(_cursorIndexOfIsQuestionCorrect);
        _item.pageNo = _cursor.getInt(_cursorIndexOfPageNo);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads one page of one QODId. The placeholders are bound in SQL order, pageNo first and id
   * second, which is the reverse of the parameter order. For example,
   * fetchAllQuestionByPagination(7, 2) runs WHERE pageNo = 2 AND QODId = 7.
   */
  @Override
  public List<PreviousList_db_bean> fetchAllQuestionByPagination(int id, int pageNo) {
    final String _sql = "SELECT * FROM PreviousList_db_bean WHERE  pageNo = ? AND QODId= ?";
    // Acquired with room for two arguments, matching the two placeholders in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Index 1 is pageNo because pageNo is the first placeholder in the WHERE clause. Swapping
    // these two binds would silently query the wrong page and QODId.
    _statement.bindLong(_argIndex, pageNo);
    _argIndex = 2;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSlId = CursorUtil.getColumnIndexOrThrow(_cursor, "slId");
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionId");
      final int _cursorIndexOfBodyText = CursorUtil.getColumnIndexOrThrow(_cursor, "BodyText");
      final int _cursorIndexOfBodyTextHindi = CursorUtil.getColumnIndexOrThrow(_cursor, "BodyTextHindi");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupId");
      final int _cursorIndexOfGroupText = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupText");
      final int _cursorIndexOfGroupTextHindi = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupTextHindi");
      final int _cursorIndexOfIsMultiChoice = CursorUtil.getColumnIndexOrThrow(_cursor, "IsMultiChoice");
      final int _cursorIndexOfQuestionType = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionType");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "SectionId");
      final int _cursorIndexOfExpl = CursorUtil.getColumnIndexOrThrow(_cursor, "Expl");
      final int _cursorIndexOfExplHindi = CursorUtil.getColumnIndexOrThrow(_cursor, "ExplHindi");
      final int _cursorIndexOfAnsText = CursorUtil.getColumnIndexOrThrow(_cursor, "AnsText");
      final int _cursorIndexOfQURL = CursorUtil.getColumnIndexOrThrow(_cursor, "QURL");
      final int _cursorIndexOfAnswerId = CursorUtil.getColumnIndexOrThrow(_cursor, "AnswerId");
      final int _cursorIndexOfVedioURL = CursorUtil.getColumnIndexOrThrow(_cursor, "VedioURL");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "Title");
      final int _cursorIndexOfDownloadLink = CursorUtil.getColumnIndexOrThrow(_cursor, "DownloadLink");
      final int _cursorIndexOfEmbededCode = CursorUtil.getColumnIndexOrThrow(_cursor, "EmbededCode");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ImageUrl");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
      final int _cursorIndexOfExamId = CursorUtil.getColumnIndexOrThrow(_cursor, "ExamId");
      final int _cursorIndexOfExamName = CursorUtil.getColumnIndexOrThrow(_cursor, "ExamName");
      final int _cursorIndexOfSubjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubjectId");
      final int _cursorIndexOfSubjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "SubjectName");
      final int _cursorIndexOfModuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "ModuleId");
      final int _cursorIndexOfModuleName = CursorUtil.getColumnIndexOrThrow(_cursor, "ModuleName");
      final int _cursorIndexOfSubModuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubModuleId");
      final int _cursorIndexOfSubModuleName = CursorUtil.getColumnIndexOrThrow(_cursor, "SubModuleName");
      final int _cursorIndexOfUserAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "UserAnswer");
      final int _cursorIndexOfAnswerStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "AnswerStatus");
      final int _cursorIndexOfQODId = CursorUtil.getColumnIndexOrThrow(_cursor, "QODId");
      final int _cursorIndexOfSubjectiveANS = CursorUtil.getColumnIndexOrThrow(_cursor, "SubjectiveANS");
      final int _cursorIndexOfQodResponseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "QodResponseDate");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfIsQuestionCorrect = CursorUtil.getColumnIndexOrThrow(_cursor, "isQuestionCorrect");
      final int _cursorIndexOfPageNo = CursorUtil.getColumnIndexOrThrow(_cursor, "pageNo");
      final List<PreviousList_db_bean> _result = new ArrayList<PreviousList_db_bean>(_cursor.getCount());
      // A page number not stored for this QODId leaves the cursor empty, and the loop is skipped.
      while(_cursor.moveToNext()) {
        final PreviousList_db_bean _item;
        _item = new PreviousList_db_bean();
        _item.slId = _cursor.getInt(_cursorIndexOfSlId);
        _item.QuestionId = _cursor.getInt(_cursorIndexOfQuestionId);
        if (_cursor.isNull(_cursorIndexOfBodyText)) {
          _item.BodyText = null;
        } else {
          _item.BodyText = _cursor.getString(_cursorIndexOfBodyText);
        }
        if (_cursor.isNull(_cursorIndexOfBodyTextHindi)) {
          _item.BodyTextHindi = null;
        } else {
          _item.BodyTextHindi = _cursor.getString(_cursorIndexOfBodyTextHindi);
        }
        _item.GroupId = _cursor.getInt(_cursorIndexOfGroupId);
        if (_cursor.isNull(_cursorIndexOfGroupText)) {
          _item.GroupText = null;
        } else {
          _item.GroupText = _cursor.getString(_cursorIndexOfGroupText);
        }
        if (_cursor.isNull(_cursorIndexOfGroupTextHindi)) {
          _item.GroupTextHindi = null;
        } else {
          _item.GroupTextHindi = _cursor.getString(_cursorIndexOfGroupTextHindi);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsMultiChoice);
        _item.IsMultiChoice = _tmp != 0;
        _item.QuestionType = _cursor.getInt(_cursorIndexOfQuestionType);
        _item.SectionId = _cursor.getInt(_cursorIndexOfSectionId);
        if (_cursor.isNull(_cursorIndexOfExpl)) {
          _item.Expl = null;
        } else {
          _item.Expl = _cursor.getString(_cursorIndexOfExpl);
        }
        if (_cursor.isNull(_cursorIndexOfExplHindi)) {
          _item.ExplHindi = null;
        } else {
          _item.ExplHindi = _cursor.getString(_cursorIndexOfExplHindi);
        }
        if (_cursor.isNull(_cursorIndexOfAnsText)) {
          _item.AnsText = null;
        } else {
          _item.AnsText = _cursor.getString(_cursorIndexOfAnsText);
        }
        if (_cursor.isNull(_cursorIndexOfQURL)) {
          _item.QURL = null;
        } else {
          _item.QURL = _cursor.getString(_cursorIndexOfQURL);
        }
        if (_cursor.isNull(_cursorIndexOfAnswerId)) {
          _item.AnswerId = null;
        } else {
          _item.AnswerId = _cursor.getString(_cursorIndexOfAnswerId);
        }
        if (_cursor.isNull(_cursorIndexOfVedioURL)) {
          _item.VedioURL = null;
        } else {
          _item.VedioURL = _cursor.getString(_cursorIndexOfVedioURL);
        }
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.Title = null;
        } else {
          _item.Title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfDownloadLink)) {
          _item.DownloadLink = null;
        } else {
          _item.DownloadLink = _cursor.getString(_cursorIndexOfDownloadLink);
        }
        if (_cursor.isNull(_cursorIndexOfEmbededCode)) {
          _item.EmbededCode = null;
        } else {
          _item.EmbededCode = _cursor.getString(_cursorIndexOfEmbededCode);
        }
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _item.ImageUrl = null;
        } else {
          _item.ImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _item.Description = null;
        } else {
          _item.Description = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.ExamId = _cursor.getInt(_cursorIndexOfExamId);
        if (_cursor.isNull(_cursorIndexOfExamName)) {
          _item.ExamName = null;
        } else {
          _item.ExamName = _cursor.getString(_cursorIndexOfExamName);
        }
        _item.SubjectId = _cursor.getInt(_cursorIndexOfSubjectId);
        if (_cursor.isNull(_cursorIndexOfSubjectName)) {
          _item.SubjectName = null;
        } else {
          _item.SubjectName = _cursor.getString(_cursorIndexOfSubjectName);
        }
        _item.ModuleId = _cursor.getInt(_cursorIndexOfModuleId);
        if (_cursor.isNull(_cursorIndexOfModuleName)) {
          _item.ModuleName = null;
        } else {
          _item.ModuleName = _cursor.getString(_cursorIndexOfModuleName);
        }
        _item.SubModuleId = _cursor.getInt(_cursorIndexOfSubModuleId);
        if (_cursor.isNull(_cursorIndexOfSubModuleName)) {
          _item.SubModuleName = null;
        } else {
          _item.SubModuleName = _cursor.getString(_cursorIndexOfSubModuleName);
        }
        if (_cursor.isNull(_cursorIndexOfUserAnswer)) {
          _item.UserAnswer = null;
        } else {
          _item.UserAnswer = _cursor.getString(_cursorIndexOfUserAnswer);
        }
        _item.AnswerStatus = _cursor.getInt(_cursorIndexOfAnswerStatus);
        _item.QODId = _cursor.getInt(_cursorIndexOfQODId);
        if (_cursor.isNull(_cursorIndexOfSubjectiveANS)) {
          _item.SubjectiveANS = null;
        } else {
          _item.SubjectiveANS = _cursor.getString(_cursorIndexOfSubjectiveANS);
        }
        if (_cursor.isNull(_cursorIndexOfQodResponseDate)) {
          _item.QodResponseDate = null;
        } else {
          _item.QodResponseDate = _cursor.getString(_cursorIndexOfQodResponseDate);
        }
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _item.date = null;
        } else {
          _item.date = _cursor.getString(_cursorIndexOfDate);
        }
        // pageNo is read back unchanged, so each returned bean reports the page it was filtered
        // by.
        _item.isQuestionCorrect = _cursor.getInt(_cursorIndexOfIsQuestionCorrect);
        _item.pageNo = _cursor.getInt(_cursorIndexOfPageNo);
        _result.add(_item);
      }
      // Rows come back in SQLite's natural order for the query, since there is no ORDER BY; a
      // caller needing a stable order must sort the list itself.
      return _result;
    } finally {
      // Closing and releasing in finally keeps the pooled query and the cursor from leaking when a
      // column lookup or getInt throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Room calls this to learn which type converters the DAO depends on. The empty list says none
   * are needed, since every field here maps to an int, a String or the 0/1 boolean handled inline.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
