/*
 * Stores and reads question rows of the QuestionList_db_bean table through one Room database
 * handle, mapping 37 named columns between SQLite and the fields of QuestionList_db_bean. The
 * constructor builds one insertion adapter and five reusable write statements once. Each insert,
 * delete and update method then acquires one of them, binds its arguments, runs it inside its own
 * transaction and releases it. The four fetch methods instead borrow a pooled query, copy every
 * column of each matching row into a new bean and return the beans as a list. All methods share
 * the database handle given to the constructor.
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

import com.zenbemex.QuestionList_db_bean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Each method touches only the QuestionList_db_bean table. Every write runs inside its own
 * transaction on the shared database, so an exception part way through a call rolls back
 * everything that call wrote and leaves the table as it was before the call.
 */
public final class QODQuestionDao_Impl implements QODQuestionDao {
  /**
   * Shared by every method and by the adapter and statements built in the constructor. Each write
   * calls beginTransaction and endTransaction on it, and each read passes it to DBUtil.query, so
   * all work lands in the one database supplied at construction.
   */
  private final RoomDatabase __db;

  /**
   * Holds the compiled INSERT and the bind logic that copies one bean into its 37 placeholders.
   * The three insert methods hand it a single bean, an array or a list, and it repeats the bind
   * and execute for each element in turn.
   */
  private final EntityInsertionAdapter<QuestionList_db_bean> __insertionAdapterOfQuestionList_db_bean;

  /**
   * Reusable statement that empties the whole table. Only deleteQuestionList_db_beanTable acquires
   * and releases it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteQuestionList_db_beanTable;

  /**
   * Reusable statement that removes rows whose date differs from the bound value. Only
   * deleteQuestionListByDate uses it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteQuestionListByDate;

  /**
   * Reusable statement that removes rows whose date equals the bound value. Only
   * deleteQuestionCurrentDate uses it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteQuestionCurrentDate;

  /**
   * Reusable statement that writes isQuestionCorrect on rows matching a QuestionId. It is used by
   * updateQuestionCorrect, which returns how many rows it changed.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateQuestionCorrect;

  /**
   * Reusable statement that writes AnswerId on rows matching a QuestionId. It is used by
   * updateQuestionSelected.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateQuestionSelected;

  /**
   * Builds every write statement up front but runs no SQL itself. A SharedSQLiteStatement asks for
   * createQuery only when it is first acquired, so a typo in any SQL string below only shows up
   * when the method using it is first called.
   */
  public QODQuestionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQuestionList_db_bean = new EntityInsertionAdapter<QuestionList_db_bean>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR ABORT makes a constraint failure, such as a duplicate key, stop the statement
        // and throw. The caller's transaction is then rolled back instead of the row being
        // replaced or skipped. The first placeholder is wrapped in nullif(?, 0): a bean whose slId
        // is 0 is written with a NULL slId, while slId 7 is written as 7. If slId is the table's
        // integer primary key, SQLite assigns the next rowid in the NULL case.
        return "INSERT OR ABORT INTO `QuestionList_db_bean` (`slId`,`QuestionId`,`BodyText`,`BodyTextHindi`,`GroupId`,`GroupText`,`GroupTextHindi`,`IsMultiChoice`,`QuestionType`,`SectionId`,`Expl`,`ExplHindi`,`AnsText`,`QURL`,`AnswerId`,`VedioURL`,`Title`,`DownloadLink`,`EmbededCode`,`ImageUrl`,`Description`,`ExamId`,`ExamName`,`SubjectId`,`SubjectName`,`ModuleId`,`ModuleName`,`SubModuleId`,`SubModuleName`,`UserAnswer`,`AnswerStatus`,`QODId`,`SubjectiveANS`,`QodResponseDate`,`date`,`isQuestionCorrect`,`pageNo`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuestionList_db_bean value) {
        // Placeholder numbers follow the column list in createQuery exactly: 1 is slId and 37 is
        // pageNo. Adding or reordering a column means changing both the list and every index from
        // that point on. Otherwise values land in the wrong columns, for example a title stored as
        // a download link.
        stmt.bindLong(1, value.slId);
        stmt.bindLong(2, value.QuestionId);
        // Each nullable String field is checked first because bindString does not take null. A
        // null field is stored as SQL NULL, which the fetch methods read back as null through
        // their isNull checks.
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
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0. The fetch methods
        // turn any nonzero stored value back into true.
        _tmp = value.IsMultiChoice ? 1 : 0;
        stmt.bindLong(8, _tmp);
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
        // ExamId and the other id fields are Java ints bound with bindLong. The widening to long
        // keeps every int value exactly, negatives included.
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
        // QODId is the value that fetchAllQuestionbyTabId and fetchAllQuestionByPagination filter
        // on. A bean inserted with QODId 0 will only be returned by those methods when they are
        // asked for qodId 0.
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
        // date is the column that both delete-by-date statements and fetchQuestionList_db_beans
        // compare against. A bean with a null date is stored as NULL and then matches neither date
        // = ? nor date != ?, so none of those three methods ever touch or return it.
        if (value.date == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.date);
        }
        // isQuestionCorrect is an int, not a boolean, so any value the caller sets, such as 2, is
        // stored unchanged. updateQuestionCorrect later overwrites it in place without touching
        // the other columns.
        stmt.bindLong(36, value.isQuestionCorrect);
        // pageNo together with QODId decides which rows fetchAllQuestionByPagination returns, so a
        // bean inserted with the wrong pageNo appears on a different page.
        stmt.bindLong(37, value.pageNo);
      }
    };
    // Removes every row but keeps the table itself. The statement has no placeholders, so each
    // reuse runs as is without any binding.
    this.__preparedStmtOfDeleteQuestionList_db_beanTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM QuestionList_db_bean";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteQuestionListByDate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Uses SQL's three-valued comparison. With bound value d1 and rows dated d1, d2 and NULL,
        // only the d2 row is removed, because NULL != d1 yields NULL rather than true. Binding a
        // null argument makes the condition NULL for every row, so nothing is deleted.
        final String _query = "DELETE FROM QuestionList_db_bean WHERE date != ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteQuestionCurrentDate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With bound value d1 and rows dated d1, d1 and d2, both d1 rows are removed. A null
        // argument matches no row, not even rows whose date is NULL, because = never yields true
        // against NULL.
        final String _query = "DELETE FROM QuestionList_db_bean WHERE date = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateQuestionCorrect = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes every row carrying the given QuestionId, not just one. Nothing in the statement
        // limits it to a single row, so if two rows share QuestionId 12, both change and the count
        // returned is 2.
        final String _query = "UPDATE QuestionList_db_bean SET isQuestionCorrect=? WHERE QuestionId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateQuestionSelected = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets AnswerId to the bound value on every row with the matching QuestionId. Unlike a
        // NULL in a WHERE clause, a NULL bound in SET is written, so passing null clears the
        // stored answer.
        final String _query = "UPDATE QuestionList_db_bean SET AnswerId=? WHERE QuestionId = ?";
        return _query;
      }
    };
  }

  /**
   * Inserts all given beans in one transaction. If the third of five beans fails, the first two
   * are rolled back too, so either all five rows appear or none do. An empty argument list opens
   * and commits a transaction that inserts nothing.
   */
  @Override
  public void insertMultipleRecord(QuestionList_db_bean... questionList_db_bean) {
    // Room's guard against running this blocking call inside a suspending transaction on the same
    // database. It throws instead of proceeding, and because it comes before beginTransaction, no
    // transaction is left open when it fires.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfQuestionList_db_bean.insert(questionList_db_bean);
      // Marked successful only after every insert has returned. If insert throws, this call is
      // skipped and endTransaction below rolls the whole batch back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and failure alike. It commits when the transaction was marked successful
      // and rolls back otherwise. Without it the transaction would stay open on the connection and
      // block later writers.
      __db.endTransaction();
    }
  }

  /**
   * Same all-or-nothing insert as insertMultipleRecord, but it walks a List. An empty list commits
   * an empty transaction, and a failing element undoes the earlier elements of the same list.
   */
  @Override
  public void insertMultipleListRecord(List<QuestionList_db_bean> questionList_db_beans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfQuestionList_db_bean.insert(questionList_db_beans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts one bean in its own transaction. A constraint failure throws out of this method and
   * leaves the table unchanged.
   */
  @Override
  public void insertOnlySingleRecord(QuestionList_db_bean questionList_db_bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfQuestionList_db_bean.insert(questionList_db_bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Clears the table inside a transaction. The number of deleted rows is discarded, so this call
   * does not tell the caller whether the table held 0 rows or 500.
   */
  @Override
  public void deleteQuestionList_db_beanTable() {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement, or a separate one while another caller
    // holds the shared one. It must be returned through release in the finally block so the next
    // call can reuse the shared statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteQuestionList_db_beanTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, inside finally, so the statement is handed back even when
      // the delete throws and later calls can still acquire the shared one.
      __preparedStmtOfDeleteQuestionList_db_beanTable.release(_stmt);
    }
  }

  /**
   * Keeps only the rows dated with the given value and drops every other dated row. Rows with a
   * NULL date stay in place, and a null argument deletes nothing.
   */
  @Override
  public void deleteQuestionListByDate(String date) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteQuestionListByDate.acquire();
    int _argIndex = 1;
    // A null date is bound as SQL NULL because bindString does not take null. The comparison then
    // matches no row, and the call deletes nothing while still committing its empty transaction.
    if (date == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, date);
    }
    // The transaction wraps a single statement, so it commits or rolls back just this delete.
    // Binding happens before it opens, so a failure while binding leaves no transaction to close.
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
   * Removes every row whose date equals the argument and reports nothing about how many went. With
   * two rows dated d1 and one dated d2, passing d1 leaves only the d2 row.
   */
  @Override
  public void deleteQuestionCurrentDate(String date) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteQuestionCurrentDate.acquire();
    int _argIndex = 1;
    // Same null rule as the other date delete: a null argument is bound as NULL, matches no row
    // and leaves the table as it was.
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
      __preparedStmtOfDeleteQuestionCurrentDate.release(_stmt);
    }
  }

  /**
   * Returns the number of rows changed. It is 0 when no row has that QuestionId, 1 for a single
   * match and more than 1 when several rows share the id. It does not reject values outside 0 and
   * 1.
   */
  @Override
  public int updateQuestionCorrect(final int isQuestionCorrect, final int questionId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateQuestionCorrect.acquire();
    int _argIndex = 1;
    // Bind order follows the SQL text: the new value goes to placeholder 1 and the QuestionId to
    // placeholder 2, matching SET isQuestionCorrect=? WHERE QuestionId = ?.
    _stmt.bindLong(_argIndex, isQuestionCorrect);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, questionId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      // The count is returned from inside try, but finally still runs first. The transaction is
      // therefore closed and the statement released before the caller receives the value.
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateQuestionCorrect.release(_stmt);
    }
  }

  /**
   * Stores the chosen AnswerId for a question and returns the number of rows changed. With
   * AnswerId null the column is set to NULL rather than left alone. With questionId 5 and no
   * stored row for it, nothing changes and 0 is returned.
   */
  @Override
  public int updateQuestionSelected(final String AnswerId, final int questionId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateQuestionSelected.acquire();
    int _argIndex = 1;
    if (AnswerId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, AnswerId);
    }
    _argIndex = 2;
    // questionId goes to placeholder 2, after the AnswerId value, following the order of SET and
    // WHERE in the SQL rather than the parameter order alone.
    _stmt.bindLong(_argIndex, questionId);
    __db.beginTransaction();
    try {
      // executeUpdateDelete reports the rows the UPDATE touched. The count includes rows whose
      // AnswerId already held the same value.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateQuestionSelected.release(_stmt);
    }
  }

  /**
   * Returns every row whose date equals the argument, in whatever order SQLite yields them, since
   * the query has no ORDER BY. No match gives an empty list, never null, and a null argument
   * always gives an empty list.
   */
  @Override
  public List<QuestionList_db_bean> fetchQuestionList_db_beans(String date) {
    final String _sql = "SELECT * FROM QuestionList_db_bean WHERE date = ?";
    // Borrows a query object sized for one argument from Room's shared pool. It goes back to the
    // pool in the finally block, and it must not be used after release because another query may
    // then borrow it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    // Checked before DBUtil.query opens a cursor, so the guard fires before any database read and
    // nothing needs closing when it throws.
    __db.assertNotSuspendingTransaction();
    // DBUtil.query runs the SELECT and returns a cursor positioned before the first row. The false
    // flag tells it not to copy the cursor, and null passes no cancellation signal, so the read
    // cannot be cancelled part way.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, and reused for every row.
      // getColumnIndexOrThrow throws if a column is absent, so a table without pageNo fails here
      // before any bean is built, and finally still closes the cursor.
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
      // The list is presized to the cursor's row count. For 12 matching rows it holds exactly 12
      // beans when the loop ends, without growing.
      final List<QuestionList_db_bean> _result = new ArrayList<QuestionList_db_bean>(_cursor.getCount());
      // moveToNext returns false once it moves past the last row. A cursor with no rows therefore
      // skips the loop entirely, and the empty list is returned.
      while (_cursor.moveToNext()) {
        final QuestionList_db_bean _item;
        _item = new QuestionList_db_bean();
        // Integer columns are read straight into the bean's primitive int fields without an isNull
        // check, so they never come back as null.
        _item.slId = _cursor.getInt(_cursorIndexOfSlId);
        _item.QuestionId = _cursor.getInt(_cursorIndexOfQuestionId);
        // String columns are checked with isNull first so that SQL NULL comes back as Java null,
        // mirroring how bind stored null fields as NULL.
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
        // Any nonzero stored value reads as true: both 1 and 2 give true, and only 0 gives false.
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
      // Every row has already been copied into plain beans, so the returned list stays usable
      // after the cursor is closed in the finally block.
      return _result;
    } finally {
      // Runs whether the loop finished or a column lookup threw. The cursor is closed and the
      // pooled query is returned, so neither stays held after an error.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row in the table with the same column mapping as fetchQuestionList_db_beans. An
   * empty table gives an empty list, and rows with a NULL date are included here.
   */
  @Override
  public List<QuestionList_db_bean> fetchAllQuestion() {
    final String _sql = "SELECT * FROM QuestionList_db_bean";
    // The 0 passed to acquire is the argument count, since this query has no placeholders to bind.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // No arguments are bound before this call. The cursor covers the whole table, and every row
    // becomes a bean held in the returned list at once.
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
      final List<QuestionList_db_bean> _result = new ArrayList<QuestionList_db_bean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final QuestionList_db_bean _item;
        _item = new QuestionList_db_bean();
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
        // Same rule as in the other fetch methods: any nonzero IsMultiChoice value becomes true,
        // and 0 becomes false.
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
      // The list holds one bean per table row, so its size equals the row count at the moment of
      // the query.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row whose QODId equals qodId, across all pages and dates. An id with no rows
   * gives an empty list.
   */
  @Override
  public List<QuestionList_db_bean> fetchAllQuestionbyTabId(final int qodId) {
    // Filters on QODId, the same column fetchAllQuestionByPagination combines with pageNo. The
    // rows for qodId 3 here are therefore the union of all its pages there.
    final String _sql = "SELECT * FROM QuestionList_db_bean WHERE QODId= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // qodId is widened to long for binding, so qodId 3 matches only rows stored with QODId 3, and
    // no string conversion is involved.
    _statement.bindLong(_argIndex, qodId);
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
      // Presized from getCount. For a qodId with 40 stored rows the list ends with 40 beans, one
      // per row.
      final List<QuestionList_db_bean> _result = new ArrayList<QuestionList_db_bean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final QuestionList_db_bean _item;
        _item = new QuestionList_db_bean();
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
   * Returns the rows of one page of one QOD: both pageNo and QODId must match. qodId 3 with pageNo
   * 2 returns only rows stored with QODId 3 and pageNo 2, and page 2 rows under other QODIds are
   * left out.
   */
  @Override
  public List<QuestionList_db_bean> fetchAllQuestionByPagination(final int qodId, final int pageNo) {
    // Placeholders appear as pageNo first, then QODId, which is the reverse of the method's
    // parameter order. The binds below follow the SQL, not the parameters.
    final String _sql = "SELECT * FROM QuestionList_db_bean WHERE  pageNo = ? AND QODId= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // pageNo goes to placeholder 1 and qodId to placeholder 2. Swapping them would return page 3
    // of QOD 2 instead of page 2 of QOD 3.
    _statement.bindLong(_argIndex, pageNo);
    _argIndex = 2;
    _statement.bindLong(_argIndex, qodId);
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
      // Sized from getCount. A page with no stored rows yields an empty list, not null, which
      // callers can treat as the end of the pages.
      final List<QuestionList_db_bean> _result = new ArrayList<QuestionList_db_bean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final QuestionList_db_bean _item;
        _item = new QuestionList_db_bean();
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
        _item.isQuestionCorrect = _cursor.getInt(_cursorIndexOfIsQuestionCorrect);
        _item.pageNo = _cursor.getInt(_cursorIndexOfPageNo);
        _result.add(_item);
      }
      // Returned only after every matching row has been copied. Callers get a list they can keep
      // using after the cursor and the pooled query are gone.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists the type converters this class relies on. The list is empty because every column maps to
   * an int, a String or the boolean handled by hand above.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
