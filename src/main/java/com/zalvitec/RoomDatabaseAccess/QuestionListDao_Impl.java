/*
 * Stores and reads Question rows in a Room database, turning each Question object into one table
 * row and back. Writes go through one insertion adapter, whose 46 bound values must follow the
 * column order of its INSERT, and through reusable compiled UPDATE and DELETE statements held in
 * final fields. Reads run pooled SELECT queries and rebuild a Question from each cursor row, field
 * by field. Each write is wrapped in a database transaction that is committed only if the
 * statement finishes without throwing. Every acquired statement, pooled query and cursor is handed
 * back in a finally block, so a failing call does not leak it.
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

import com.zalvitec.Bean.Question;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Silences unchecked and deprecation warnings for the whole class, so a deprecated Room or SQLite
 * call added anywhere below will also compile without a warning.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class QuestionListDao_Impl implements QuestionListDao {
  // Every adapter and shared statement below is built on this one handle, and every transaction
  // here is opened and closed on it. Queries and statements therefore see the same connection
  // state as the rest of the app using this database.
  private final RoomDatabase __db;

  // Holds the INSERT for the Question table plus the code that copies one Question into its
  // placeholders. All three insert methods share it, so a change to the column list or the bind
  // code affects each of them.
  private final EntityInsertionAdapter<Question> __insertionAdapterOfQuestion;

  // Reusable compiled UPDATE that sets the marked flag on every question of one test. A
  // SharedSQLiteStatement lends out one statement at a time through acquire and must get it back
  // through release.
  private final SharedSQLiteStatement __preparedStmtOfUpdateBookmarkByTestId;

  // Reusable UPDATE that writes one questionStatus value into every row of a test, whatever the
  // section.
  private final SharedSQLiteStatement __preparedStmtOfUpdateAllQuestionStatus;

  // Reusable DELETE with no WHERE clause; it empties the Question table for all tests.
  private final SharedSQLiteStatement __preparedStmtOfDeleteQuestionTable;

  // Reusable DELETE limited to one test and one section, so rows of other sections of the same
  // test stay.
  private final SharedSQLiteStatement __preparedStmtOfDeleteSingleQuestionTable;

  // Reusable UPDATE of the marked flag for a single question, picked by test id together with
  // question id.
  private final SharedSQLiteStatement __preparedStmtOfUpdateBookmark;

  // Reusable UPDATE of questionStatus for one question of one test; unlike the field above, it
  // leaves the other questions of the test alone.
  private final SharedSQLiteStatement __preparedStmtOfUpdateQuestionStatus;

  // Reusable UPDATE of the stored timePerQuestion value for one question of one test.
  private final SharedSQLiteStatement __preparedStmtOfUpdateTimePerQuestion;

  // Reusable DELETE of every row of one test across all of its sections.
  private final SharedSQLiteStatement __preparedStmtOfDeleteTableByTestId;

  // Builds the insertion adapter and the eight shared statements as anonymous subclasses. Each one
  // only supplies its SQL through createQuery and, for the adapter, its bind code, so no SQL runs
  // while this constructor executes.
  public QuestionListDao_Impl(RoomDatabase __db) {
    // Stored first because each adapter built below needs the same database handle.
    this.__db = __db;
    // The anonymous adapter overrides two methods: createQuery gives the SQL text and bind fills
    // it for one entity. Room calls bind once per Question being inserted, reusing the same
    // compiled statement.
    this.__insertionAdapterOfQuestion = new EntityInsertionAdapter<Question>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict, such as a duplicate key, throw and back out the
        // failing statement. The open transaction is then rolled back by the caller's
        // endTransaction, because setTransactionSuccessful is never reached. nullif(?, 0) turns a
        // bound 0 into NULL. If slNo is an INTEGER PRIMARY KEY column, SQLite then gives the row a
        // new id. For example, slNo 0 is stored under a fresh id, while slNo 12 is stored as 12
        // and aborts if 12 already exists.
        return "INSERT OR ABORT INTO `Question` (`slNo`,`testId`,`sectionId`,`questionStatus`,`isQuestionMarked`,`questionIndex`,`sectionIndex`,`timePerQuestion`,`Description`,`SubjectName`,`ModuleName`,`QodResponseDate`,`AnswerId`,`IsMultiChoice`,`AnswerStatus`,`VedioURL`,`ModuleId`,`SubModuleId`,`SubjectiveANS`,`BodyText`,`GroupTextHindi`,`SubjectId`,`DownloadLink`,`GroupText`,`UserAnswer`,`BodyTextHindi`,`Title`,`ImageUrl`,`QuestionType`,`ExamName`,`Expl`,`GroupId`,`ExplHindi`,`QuestionId`,`AnsText`,`QURL`,`EmbededCode`,`QODId`,`ExamId`,`SubModuleName`,`resultQuestion`,`DisplayType`,`VimeoId`,`COAID`,`SecretKey`,`AuthKey`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Question value) {
        // Bound as is; the nullif in the SQL, not this code, decides that 0 means "let the
        // database choose".
        stmt.bindLong(1, value.slNo);
        // Nullable strings are checked first so a null field becomes SQL NULL through bindNull
        // rather than being handed to bindString.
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
        // Primitive int fields cannot be null, so they are bound straight away with bindLong. An
        // unset value reaches the table as 0, not NULL.
        stmt.bindLong(4, value.questionStatus);
        stmt.bindLong(5, value.isQuestionMarked);
        stmt.bindLong(6, value.questionIndex);
        stmt.bindLong(7, value.sectionIndex);
        // This and most later values are read through getters, while the first few and the last
        // four come from public fields; both access paths must stay valid for the bind code to
        // compile.
        stmt.bindLong(8, value.getTimePerQuestion());
        if (value.getDescription() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDescription());
        }
        if (value.getSubjectName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSubjectName());
        }
        if (value.getModuleName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getModuleName());
        }
        if (value.getQodResponseDate() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getQodResponseDate());
        }
        if (value.getAnswerId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAnswerId());
        }
        // SQLite has no boolean type, so the flag is stored as an integer: true becomes 1 and
        // false becomes 0. The read methods turn it back with a != 0 test.
        final int _tmp;
        _tmp = value.isIsMultiChoice() ? 1 : 0;
        stmt.bindLong(14, _tmp);
        // AnswerStatus is the column that fetchResultFilterQuestions later filters on, so the int
        // written here is the value that query compares against.
        stmt.bindLong(15, value.getAnswerStatus());
        if (value.getVedioURL() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getVedioURL());
        }
        // ModuleId and SubModuleId are plain ints, so a Question without them is stored with 0 in
        // both columns.
        stmt.bindLong(17, value.getModuleId());
        stmt.bindLong(18, value.getSubModuleId());
        if (value.getSubjectiveANS() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getSubjectiveANS());
        }
        if (value.getBodyText() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getBodyText());
        }
        if (value.getGroupTextHindi() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getGroupTextHindi());
        }
        stmt.bindLong(22, value.getSubjectId());
        if (value.getDownloadLink() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getDownloadLink());
        }
        if (value.getGroupText() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getGroupText());
        }
        if (value.getUserAnswer() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getUserAnswer());
        }
        if (value.getBodyTextHindi() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getBodyTextHindi());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getTitle());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getImageUrl());
        }
        // QuestionType is the column getPerQuestionType reads back for a single question.
        stmt.bindLong(29, value.getQuestionType());
        if (value.getExamName() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getExamName());
        }
        if (value.getExpl() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getExpl());
        }
        stmt.bindLong(32, value.getGroupId());
        if (value.getExplHindi() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getExplHindi());
        }
        // QuestionId is bound as a number here. Every update and the time lookup match it against
        // an int argument, and getPerQuestionType matches it against a string.
        stmt.bindLong(34, value.getQuestionId());
        if (value.getAnsText() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getAnsText());
        }
        if (value.getQURL() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getQURL());
        }
        if (value.getEmbededCode() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getEmbededCode());
        }
        stmt.bindLong(38, value.getQODId());
        stmt.bindLong(39, value.getExamId());
        if (value.getSubModuleName() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getSubModuleName());
        }
        // resultQuestion is written from an int getter; the read methods restore it through
        // setResultQuestion.
        stmt.bindLong(41, value.getResultQuestion());
        if (value.getDisplayType() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getDisplayType());
        }
        // From here on the values come from public fields read directly, matching the direct field
        // assignments in the read loops below.
        if (value.VimeoId == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.VimeoId);
        }
        // COAID is a primitive, so it is never bound as NULL.
        stmt.bindLong(44, value.COAID);
        if (value.SecretKey == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.SecretKey);
        }
        // This is the last placeholder; the VALUES list in createQuery and this bind code must
        // both stop at index 46, or SQLite reports a bind index error.
        if (value.AuthKey == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.AuthKey);
        }
      }
    };
    // Applies one isQuestionMarked value to all rows of a test, for example clearing every mark of
    // a test by passing 0.
    this.__preparedStmtOfUpdateBookmarkByTestId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the new flag and placeholder 2 the test id, which is the reverse of the
        // argument order in updateBookmarkByTestId.
        final String _query = "UPDATE Question SET isQuestionMarked =?  WHERE testId=?";
        return _query;
      }
    };
    // The test-wide counterpart of the per-question status update below; it has no QuestionId
    // condition.
    this.__preparedStmtOfUpdateAllQuestionStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 takes the status and placeholder 2 the test id, the same order as the
        // arguments of updateAllQuestionStatus.
        final String _query = "UPDATE Question SET questionStatus=? WHERE testId=?";
        return _query;
      }
    };
    // Without a WHERE clause this removes all rows of all tests in a single statement.
    this.__preparedStmtOfDeleteQuestionTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Question";
        return _query;
      }
    };
    // Narrows a delete to one test section; used by deleteSingleQuestionTable.
    this.__preparedStmtOfDeleteSingleQuestionTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // testID differs in case from the testId column, but SQLite column names are not
        // case-sensitive, so it names the same column.
        final String _query = "DELETE FROM Question WHERE testID = ? AND sectionId = ?";
        return _query;
      }
    };
    // Identifies the question by test id plus question id, so the same question id in another test
    // is left unchanged.
    this.__preparedStmtOfUpdateBookmark = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Bind order is flag, test id, question id, which differs from the argument order of
        // updateBookmark.
        final String _query = "UPDATE Question SET isQuestionMarked =?  WHERE testId=? AND  questionId = ?";
        return _query;
      }
    };
    // Per-question status change; QuestionId here and questionId in the bookmark update name the
    // same column, because case does not matter.
    this.__preparedStmtOfUpdateQuestionStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Bind order is status, question id, test id, which matches the argument order of
        // updateQuestionStatus.
        final String _query = "UPDATE Question SET questionStatus=? WHERE QuestionId = ? AND testId=?";
        return _query;
      }
    };
    // Overwrites the stored time of one question; the stored value is read back by
    // getPerQuestionTime.
    this.__preparedStmtOfUpdateTimePerQuestion = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same WHERE clause and bind order as the status update, so the two statements target
        // exactly the same row for the same arguments.
        final String _query = "UPDATE Question SET timePerQuestion=? WHERE QuestionId = ? AND testId=?";
        return _query;
      }
    };
    // Clears one test from the table, whichever section its rows belong to.
    this.__preparedStmtOfDeleteTableByTestId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Question WHERE testID = ?";
        return _query;
      }
    };
  }

  // Inserts all given questions as one unit. If any row fails with OR ABORT, none of the rows from
  // this call remain. An empty argument list opens and commits a transaction that writes nothing.
  @Override
  public void insertMultipleRecord(final Question... question) {
    // Throws if this blocking call is made from inside a suspending transaction, where it could
    // block the thread the coroutine transaction depends on.
    __db.assertNotSuspendingTransaction();
    // Opens the transaction before any row is bound, so a failure partway through the batch rolls
    // back the rows already inserted.
    __db.beginTransaction();
    try {
      // The adapter acquires its compiled INSERT, binds and executes it once per element in array
      // order, and then releases it.
      __insertionAdapterOfQuestion.insert(question);
      // Marks the work as committed; it is reached only if every insert returned without throwing.
      __db.setTransactionSuccessful();
    } finally {
      // Commits if marked successful and rolls back otherwise. Being in finally, it runs on an
      // exception too, so the transaction never stays open.
      __db.endTransaction();
    }
  }

  // Same all-or-nothing batch as the array version, but takes a List, so callers holding a
  // collection need no array conversion. Rows are inserted in list order.
  @Override
  public void insertMultipleListRecord(final List<Question> question) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Takes the adapter's iterable overload; each element is bound and executed exactly as in
      // the array case.
      __insertionAdapterOfQuestion.insert(question);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Wraps a single insert in a transaction, so this call commits or rolls back the same way as the
  // batch versions.
  @Override
  public void insertOnlySingleRecord(final Question question) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfQuestion.insert(question);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Sets isQuestionMarked to the given status on every row of the test. The number of rows changed
  // is not reported back to the caller.
  @Override
  public void updateBookmarkByTestId(final String testId, final int status) {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled statement. While it is lent out, a second caller gets a newly
    // compiled one instead of waiting.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBookmarkByTestId.acquire();
    int _argIndex = 1;
    // Indexes follow the placeholder order in the SQL, so status goes first even though it is the
    // second argument of this method.
    _stmt.bindLong(_argIndex, status);
    _argIndex = 2;
    // A null test id is bound as NULL. The comparison testId = NULL is never true, so no row is
    // updated.
    if (testId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, testId);
    }
    // Binding happens before the transaction opens; only the execution itself needs to be inside
    // it.
    __db.beginTransaction();
    try {
      // Returns the count of changed rows, which this method discards; zero matches is not an
      // error here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction and inside finally, so the borrowed statement goes back even
      // when execution throws.
      __preparedStmtOfUpdateBookmarkByTestId.release(_stmt);
    }
  }

  // Writes one status into every question of a test in a single UPDATE. Per-question changes go
  // through updateQuestionStatus instead.
  @Override
  public void updateAllQuestionStatus(final int status, final String testId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAllQuestionStatus.acquire();
    int _argIndex = 1;
    // Status goes into placeholder 1 and the test id into placeholder 2; here the argument order
    // and the SQL order agree.
    _stmt.bindLong(_argIndex, status);
    _argIndex = 2;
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
      __preparedStmtOfUpdateAllQuestionStatus.release(_stmt);
    }
  }

  // Deletes every row in the table inside a transaction; no arguments are bound, because the
  // statement has no placeholders.
  @Override
  public void deleteQuestionTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteQuestionTable.acquire();
    __db.beginTransaction();
    try {
      // Runs the statement that empties the table; its row count is ignored.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteQuestionTable.release(_stmt);
    }
  }

  // Removes the questions of one section of one test. The other sections of that test, and all
  // other tests, keep their rows.
  @Override
  public void deleteSingleQuestionTable(final String testID, final String sectionId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSingleQuestionTable.acquire();
    int _argIndex = 1;
    // If either id is null, its condition can never be true and nothing is deleted.
    if (testID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, testID);
    }
    _argIndex = 2;
    // The section id is required as well; to remove a whole test regardless of section,
    // deleteTableByTestId is the call.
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
      __preparedStmtOfDeleteSingleQuestionTable.release(_stmt);
    }
  }

  // Sets the marked flag of one question and returns how many rows changed. For example,
  // updateBookmark("T1", 7, 1) binds 1, "T1" and 7 in that order and returns 1 if that question
  // exists in T1, or 0 if it does not.
  @Override
  public int updateBookmark(final String testId, final int questionID, final int isQuestionMarked) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBookmark.acquire();
    int _argIndex = 1;
    // The flag is bound first, although it is the last argument, because it fills the SET
    // placeholder.
    _stmt.bindLong(_argIndex, isQuestionMarked);
    _argIndex = 2;
    if (testId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, testId);
    }
    _argIndex = 3;
    // The int question id fills the third placeholder, the one in the AND questionId clause.
    _stmt.bindLong(_argIndex, questionID);
    __db.beginTransaction();
    try {
      // executeUpdateDelete reports the count of rows the UPDATE changed; callers can test it for
      // 0 to learn that no row matched.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      // Returning from inside try still runs the finally block first, so the transaction is ended
      // and the statement released before the caller sees the count.
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateBookmark.release(_stmt);
    }
  }

  // Changes the status of one question of one test and returns the changed-row count; 0 means no
  // row had that question id within that test.
  @Override
  public int updateQuestionStatus(final int status, final int questionID, final String testId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateQuestionStatus.acquire();
    int _argIndex = 1;
    // Argument order and SQL placeholder order agree here: status, then question id, then test id.
    _stmt.bindLong(_argIndex, status);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, questionID);
    _argIndex = 3;
    // A null test id matches no rows, so the method returns 0 without an error.
    if (testId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, testId);
    }
    __db.beginTransaction();
    try {
      // The count is captured before setTransactionSuccessful, so an exception in execution skips
      // both the commit and the return.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateQuestionStatus.release(_stmt);
    }
  }

  // Stores a new time value for one question and returns the changed-row count. The stored value
  // is what getPerQuestionTime later returns.
  @Override
  public int updateTimePerQuestion(final int timePerQuestion, final int questionID,
      final String testId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTimePerQuestion.acquire();
    int _argIndex = 1;
    // timePerQuestion is bound as a long from the int argument; no unit is applied or checked
    // here.
    _stmt.bindLong(_argIndex, timePerQuestion);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, questionID);
    _argIndex = 3;
    if (testId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, testId);
    }
    __db.beginTransaction();
    try {
      // One matching row gives 1. If no row has that question id in that test, the time is not
      // stored anywhere and the result is 0.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateTimePerQuestion.release(_stmt);
    }
  }

  // Deletes every question of one test across all its sections; the deleted-row count is
  // discarded.
  @Override
  public void deleteTableByTestId(final String testId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTableByTestId.acquire();
    int _argIndex = 1;
    // With a null test id the WHERE clause matches nothing, so the table stays as it was.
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

  // Returns all questions of one section of one test as new Question objects, with an empty list
  // when none match. No ORDER BY is given, so SQLite decides the order of the list.
  @Override
  public List<Question> fetchQuestions(final String testId, final String sectionId) {
    final String _sql = "SELECT * FROM Question WHERE testId = ? AND sectionId = ?";
    // Borrows a pooled query object sized for two arguments; it must be released once the cursor
    // is done, which the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Null arguments are bound as NULL, which makes the equality test false and yields an empty
    // list rather than an exception.
    if (testId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, testId);
    }
    _argIndex = 2;
    if (sectionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sectionId);
    }
    // The check comes after binding but before the cursor is opened, so a call from inside a
    // suspending transaction fails before any database work.
    __db.assertNotSuspendingTransaction();
    // The false flag asks for no copy of the cursor, and the null means no cancellation signal, so
    // the query runs to completion.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column position is looked up once per query rather than once per row; a missing
      // column name throws here, before any Question is built.
      final int _cursorIndexOfSlNo = CursorUtil.getColumnIndexOrThrow(_cursor, "slNo");
      final int _cursorIndexOfTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "testId");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
      final int _cursorIndexOfQuestionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "questionStatus");
      final int _cursorIndexOfIsQuestionMarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isQuestionMarked");
      final int _cursorIndexOfQuestionIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "questionIndex");
      final int _cursorIndexOfSectionIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionIndex");
      final int _cursorIndexOfTimePerQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "timePerQuestion");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
      final int _cursorIndexOfSubjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "SubjectName");
      final int _cursorIndexOfModuleName = CursorUtil.getColumnIndexOrThrow(_cursor, "ModuleName");
      final int _cursorIndexOfQodResponseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "QodResponseDate");
      final int _cursorIndexOfAnswerId = CursorUtil.getColumnIndexOrThrow(_cursor, "AnswerId");
      final int _cursorIndexOfIsMultiChoice = CursorUtil.getColumnIndexOrThrow(_cursor, "IsMultiChoice");
      final int _cursorIndexOfAnswerStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "AnswerStatus");
      final int _cursorIndexOfVedioURL = CursorUtil.getColumnIndexOrThrow(_cursor, "VedioURL");
      final int _cursorIndexOfModuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "ModuleId");
      final int _cursorIndexOfSubModuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubModuleId");
      final int _cursorIndexOfSubjectiveANS = CursorUtil.getColumnIndexOrThrow(_cursor, "SubjectiveANS");
      final int _cursorIndexOfBodyText = CursorUtil.getColumnIndexOrThrow(_cursor, "BodyText");
      final int _cursorIndexOfGroupTextHindi = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupTextHindi");
      final int _cursorIndexOfSubjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubjectId");
      final int _cursorIndexOfDownloadLink = CursorUtil.getColumnIndexOrThrow(_cursor, "DownloadLink");
      final int _cursorIndexOfGroupText = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupText");
      final int _cursorIndexOfUserAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "UserAnswer");
      final int _cursorIndexOfBodyTextHindi = CursorUtil.getColumnIndexOrThrow(_cursor, "BodyTextHindi");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "Title");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ImageUrl");
      final int _cursorIndexOfQuestionType = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionType");
      final int _cursorIndexOfExamName = CursorUtil.getColumnIndexOrThrow(_cursor, "ExamName");
      final int _cursorIndexOfExpl = CursorUtil.getColumnIndexOrThrow(_cursor, "Expl");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupId");
      final int _cursorIndexOfExplHindi = CursorUtil.getColumnIndexOrThrow(_cursor, "ExplHindi");
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionId");
      final int _cursorIndexOfAnsText = CursorUtil.getColumnIndexOrThrow(_cursor, "AnsText");
      final int _cursorIndexOfQURL = CursorUtil.getColumnIndexOrThrow(_cursor, "QURL");
      final int _cursorIndexOfEmbededCode = CursorUtil.getColumnIndexOrThrow(_cursor, "EmbededCode");
      final int _cursorIndexOfQODId = CursorUtil.getColumnIndexOrThrow(_cursor, "QODId");
      final int _cursorIndexOfExamId = CursorUtil.getColumnIndexOrThrow(_cursor, "ExamId");
      final int _cursorIndexOfSubModuleName = CursorUtil.getColumnIndexOrThrow(_cursor, "SubModuleName");
      final int _cursorIndexOfResultQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "resultQuestion");
      final int _cursorIndexOfDisplayType = CursorUtil.getColumnIndexOrThrow(_cursor, "DisplayType");
      final int _cursorIndexOfVimeoId = CursorUtil.getColumnIndexOrThrow(_cursor, "VimeoId");
      final int _cursorIndexOfCOAID = CursorUtil.getColumnIndexOrThrow(_cursor, "COAID");
      final int _cursorIndexOfSecretKey = CursorUtil.getColumnIndexOrThrow(_cursor, "SecretKey");
      final int _cursorIndexOfAuthKey = CursorUtil.getColumnIndexOrThrow(_cursor, "AuthKey");
      // Pre-sizes the list to the row count the cursor reports, so adding rows does not grow the
      // backing array.
      final List<Question> _result = new ArrayList<Question>(_cursor.getCount());
      // moveToNext starts before the first row and returns false after the last, so a result with
      // no rows skips the loop entirely.
      while(_cursor.moveToNext()) {
        final Question _item;
        // A fresh Question is made for every row, so callers can change the returned objects
        // without touching the others.
        _item = new Question();
        // slNo is read without a null check because the field is a primitive int; the id the
        // database stored is read back here.
        _item.slNo = _cursor.getInt(_cursorIndexOfSlNo);
        // Nullable text columns are tested with isNull first, so SQL NULL comes back as Java null
        // rather than passing through getString.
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
        // These four columns are copied straight into public fields, matching how the insertion
        // adapter reads them from fields.
        _item.questionStatus = _cursor.getInt(_cursorIndexOfQuestionStatus);
        _item.isQuestionMarked = _cursor.getInt(_cursorIndexOfIsQuestionMarked);
        _item.questionIndex = _cursor.getInt(_cursorIndexOfQuestionIndex);
        _item.sectionIndex = _cursor.getInt(_cursorIndexOfSectionIndex);
        // From here, most values go in through setters, mirroring the getters used on the insert
        // side.
        _item.setTimePerQuestion(_cursor.getInt(_cursorIndexOfTimePerQuestion));
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        final String _tmpSubjectName;
        if (_cursor.isNull(_cursorIndexOfSubjectName)) {
          _tmpSubjectName = null;
        } else {
          _tmpSubjectName = _cursor.getString(_cursorIndexOfSubjectName);
        }
        _item.setSubjectName(_tmpSubjectName);
        final String _tmpModuleName;
        if (_cursor.isNull(_cursorIndexOfModuleName)) {
          _tmpModuleName = null;
        } else {
          _tmpModuleName = _cursor.getString(_cursorIndexOfModuleName);
        }
        _item.setModuleName(_tmpModuleName);
        final String _tmpQodResponseDate;
        if (_cursor.isNull(_cursorIndexOfQodResponseDate)) {
          _tmpQodResponseDate = null;
        } else {
          _tmpQodResponseDate = _cursor.getString(_cursorIndexOfQodResponseDate);
        }
        _item.setQodResponseDate(_tmpQodResponseDate);
        final String _tmpAnswerId;
        if (_cursor.isNull(_cursorIndexOfAnswerId)) {
          _tmpAnswerId = null;
        } else {
          _tmpAnswerId = _cursor.getString(_cursorIndexOfAnswerId);
        }
        _item.setAnswerId(_tmpAnswerId);
        // Reverses the 1/0 encoding used on insert: 0 becomes false and any other number becomes
        // true. A stored 1 or 5, for example, both read as true.
        final boolean _tmpIsMultiChoice;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsMultiChoice);
        _tmpIsMultiChoice = _tmp != 0;
        _item.setIsMultiChoice(_tmpIsMultiChoice);
        // AnswerStatus comes back as the same int that fetchResultFilterQuestions filters on.
        _item.setAnswerStatus(_cursor.getInt(_cursorIndexOfAnswerStatus));
        final String _tmpVedioURL;
        if (_cursor.isNull(_cursorIndexOfVedioURL)) {
          _tmpVedioURL = null;
        } else {
          _tmpVedioURL = _cursor.getString(_cursorIndexOfVedioURL);
        }
        _item.setVedioURL(_tmpVedioURL);
        _item.setModuleId(_cursor.getInt(_cursorIndexOfModuleId));
        _item.setSubModuleId(_cursor.getInt(_cursorIndexOfSubModuleId));
        final String _tmpSubjectiveANS;
        if (_cursor.isNull(_cursorIndexOfSubjectiveANS)) {
          _tmpSubjectiveANS = null;
        } else {
          _tmpSubjectiveANS = _cursor.getString(_cursorIndexOfSubjectiveANS);
        }
        _item.setSubjectiveANS(_tmpSubjectiveANS);
        final String _tmpBodyText;
        if (_cursor.isNull(_cursorIndexOfBodyText)) {
          _tmpBodyText = null;
        } else {
          _tmpBodyText = _cursor.getString(_cursorIndexOfBodyText);
        }
        _item.setBodyText(_tmpBodyText);
        final String _tmpGroupTextHindi;
        if (_cursor.isNull(_cursorIndexOfGroupTextHindi)) {
          _tmpGroupTextHindi = null;
        } else {
          _tmpGroupTextHindi = _cursor.getString(_cursorIndexOfGroupTextHindi);
        }
        _item.setGroupTextHindi(_tmpGroupTextHindi);
        _item.setSubjectId(_cursor.getInt(_cursorIndexOfSubjectId));
        final String _tmpDownloadLink;
        if (_cursor.isNull(_cursorIndexOfDownloadLink)) {
          _tmpDownloadLink = null;
        } else {
          _tmpDownloadLink = _cursor.getString(_cursorIndexOfDownloadLink);
        }
        _item.setDownloadLink(_tmpDownloadLink);
        final String _tmpGroupText;
        if (_cursor.isNull(_cursorIndexOfGroupText)) {
          _tmpGroupText = null;
        } else {
          _tmpGroupText = _cursor.getString(_cursorIndexOfGroupText);
        }
        _item.setGroupText(_tmpGroupText);
        final String _tmpUserAnswer;
        if (_cursor.isNull(_cursorIndexOfUserAnswer)) {
          _tmpUserAnswer = null;
        } else {
          _tmpUserAnswer = _cursor.getString(_cursorIndexOfUserAnswer);
        }
        _item.setUserAnswer(_tmpUserAnswer);
        final String _tmpBodyTextHindi;
        if (_cursor.isNull(_cursorIndexOfBodyTextHindi)) {
          _tmpBodyTextHindi = null;
        } else {
          _tmpBodyTextHindi = _cursor.getString(_cursorIndexOfBodyTextHindi);
        }
        _item.setBodyTextHindi(_tmpBodyTextHindi);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        _item.setImageUrl(_tmpImageUrl);
        _item.setQuestionType(_cursor.getInt(_cursorIndexOfQuestionType));
        final String _tmpExamName;
        if (_cursor.isNull(_cursorIndexOfExamName)) {
          _tmpExamName = null;
        } else {
          _tmpExamName = _cursor.getString(_cursorIndexOfExamName);
        }
        _item.setExamName(_tmpExamName);
        final String _tmpExpl;
        if (_cursor.isNull(_cursorIndexOfExpl)) {
          _tmpExpl = null;
        } else {
          _tmpExpl = _cursor.getString(_cursorIndexOfExpl);
        }
        _item.setExpl(_tmpExpl);
        _item.setGroupId(_cursor.getInt(_cursorIndexOfGroupId));
        final String _tmpExplHindi;
        if (_cursor.isNull(_cursorIndexOfExplHindi)) {
          _tmpExplHindi = null;
        } else {
          _tmpExplHindi = _cursor.getString(_cursorIndexOfExplHindi);
        }
        _item.setExplHindi(_tmpExplHindi);
        // The question id is restored through its setter; the update methods match rows on this
        // column.
        _item.setQuestionId(_cursor.getInt(_cursorIndexOfQuestionId));
        final String _tmpAnsText;
        if (_cursor.isNull(_cursorIndexOfAnsText)) {
          _tmpAnsText = null;
        } else {
          _tmpAnsText = _cursor.getString(_cursorIndexOfAnsText);
        }
        _item.setAnsText(_tmpAnsText);
        final String _tmpQURL;
        if (_cursor.isNull(_cursorIndexOfQURL)) {
          _tmpQURL = null;
        } else {
          _tmpQURL = _cursor.getString(_cursorIndexOfQURL);
        }
        _item.setQURL(_tmpQURL);
        final String _tmpEmbededCode;
        if (_cursor.isNull(_cursorIndexOfEmbededCode)) {
          _tmpEmbededCode = null;
        } else {
          _tmpEmbededCode = _cursor.getString(_cursorIndexOfEmbededCode);
        }
        _item.setEmbededCode(_tmpEmbededCode);
        _item.setQODId(_cursor.getInt(_cursorIndexOfQODId));
        _item.setExamId(_cursor.getInt(_cursorIndexOfExamId));
        final String _tmpSubModuleName;
        if (_cursor.isNull(_cursorIndexOfSubModuleName)) {
          _tmpSubModuleName = null;
        } else {
          _tmpSubModuleName = _cursor.getString(_cursorIndexOfSubModuleName);
        }
        _item.setSubModuleName(_tmpSubModuleName);
        _item.setResultQuestion(_cursor.getInt(_cursorIndexOfResultQuestion));
        final String _tmpDisplayType;
        if (_cursor.isNull(_cursorIndexOfDisplayType)) {
          _tmpDisplayType = null;
        } else {
          _tmpDisplayType = _cursor.getString(_cursorIndexOfDisplayType);
        }
        _item.setDisplayType(_tmpDisplayType);
        // The last four columns are assigned to public fields again, the same fields the insertion
        // adapter reads at placeholders 43 to 46.
        if (_cursor.isNull(_cursorIndexOfVimeoId)) {
          _item.VimeoId = null;
        } else {
          _item.VimeoId = _cursor.getString(_cursorIndexOfVimeoId);
        }
        // COAID has no null check; it is read as a plain int like the other primitive columns.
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
        // Rows are added in the order the cursor returns them.
        _result.add(_item);
      }
      // The list is returned even when empty; null is never returned.
      return _result;
    } finally {
      // The cursor is closed and the pooled query released in finally, so an exception while
      // reading rows frees both.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every question of a test in all sections, read with the same row-to-object code as
  // fetchQuestions. An empty list means no rows carry that test id.
  @Override
  public List<Question> fetchAllQuestions(final String testId) {
    // Filters on testId alone, so rows from every section of the test are included.
    final String _sql = "SELECT * FROM Question WHERE testId = ?";
    // Acquired with a capacity of one, because this SQL has a single placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (testId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, testId);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor is opened only after the argument is bound, so the query runs with the test id
    // already set.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Same column lookups as in fetchQuestions. A column renamed in the table but not here
      // throws from this line.
      final int _cursorIndexOfSlNo = CursorUtil.getColumnIndexOrThrow(_cursor, "slNo");
      final int _cursorIndexOfTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "testId");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
      final int _cursorIndexOfQuestionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "questionStatus");
      final int _cursorIndexOfIsQuestionMarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isQuestionMarked");
      final int _cursorIndexOfQuestionIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "questionIndex");
      final int _cursorIndexOfSectionIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionIndex");
      final int _cursorIndexOfTimePerQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "timePerQuestion");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
      final int _cursorIndexOfSubjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "SubjectName");
      final int _cursorIndexOfModuleName = CursorUtil.getColumnIndexOrThrow(_cursor, "ModuleName");
      final int _cursorIndexOfQodResponseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "QodResponseDate");
      final int _cursorIndexOfAnswerId = CursorUtil.getColumnIndexOrThrow(_cursor, "AnswerId");
      final int _cursorIndexOfIsMultiChoice = CursorUtil.getColumnIndexOrThrow(_cursor, "IsMultiChoice");
      final int _cursorIndexOfAnswerStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "AnswerStatus");
      final int _cursorIndexOfVedioURL = CursorUtil.getColumnIndexOrThrow(_cursor, "VedioURL");
      final int _cursorIndexOfModuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "ModuleId");
      final int _cursorIndexOfSubModuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubModuleId");
      final int _cursorIndexOfSubjectiveANS = CursorUtil.getColumnIndexOrThrow(_cursor, "SubjectiveANS");
      final int _cursorIndexOfBodyText = CursorUtil.getColumnIndexOrThrow(_cursor, "BodyText");
      final int _cursorIndexOfGroupTextHindi = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupTextHindi");
      final int _cursorIndexOfSubjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubjectId");
      final int _cursorIndexOfDownloadLink = CursorUtil.getColumnIndexOrThrow(_cursor, "DownloadLink");
      final int _cursorIndexOfGroupText = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupText");
      final int _cursorIndexOfUserAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "UserAnswer");
      final int _cursorIndexOfBodyTextHindi = CursorUtil.getColumnIndexOrThrow(_cursor, "BodyTextHindi");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "Title");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ImageUrl");
      final int _cursorIndexOfQuestionType = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionType");
      final int _cursorIndexOfExamName = CursorUtil.getColumnIndexOrThrow(_cursor, "ExamName");
      final int _cursorIndexOfExpl = CursorUtil.getColumnIndexOrThrow(_cursor, "Expl");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupId");
      final int _cursorIndexOfExplHindi = CursorUtil.getColumnIndexOrThrow(_cursor, "ExplHindi");
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionId");
      final int _cursorIndexOfAnsText = CursorUtil.getColumnIndexOrThrow(_cursor, "AnsText");
      final int _cursorIndexOfQURL = CursorUtil.getColumnIndexOrThrow(_cursor, "QURL");
      final int _cursorIndexOfEmbededCode = CursorUtil.getColumnIndexOrThrow(_cursor, "EmbededCode");
      final int _cursorIndexOfQODId = CursorUtil.getColumnIndexOrThrow(_cursor, "QODId");
      final int _cursorIndexOfExamId = CursorUtil.getColumnIndexOrThrow(_cursor, "ExamId");
      final int _cursorIndexOfSubModuleName = CursorUtil.getColumnIndexOrThrow(_cursor, "SubModuleName");
      final int _cursorIndexOfResultQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "resultQuestion");
      final int _cursorIndexOfDisplayType = CursorUtil.getColumnIndexOrThrow(_cursor, "DisplayType");
      final int _cursorIndexOfVimeoId = CursorUtil.getColumnIndexOrThrow(_cursor, "VimeoId");
      final int _cursorIndexOfCOAID = CursorUtil.getColumnIndexOrThrow(_cursor, "COAID");
      final int _cursorIndexOfSecretKey = CursorUtil.getColumnIndexOrThrow(_cursor, "SecretKey");
      final int _cursorIndexOfAuthKey = CursorUtil.getColumnIndexOrThrow(_cursor, "AuthKey");
      // Capacity comes from the cursor's row count; for a test with 40 rows the list starts with
      // room for 40.
      final List<Question> _result = new ArrayList<Question>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Question _item;
        _item = new Question();
        // The row's key is restored as an int, so the returned objects keep the value the database
        // assigned or was given.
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
        _item.questionStatus = _cursor.getInt(_cursorIndexOfQuestionStatus);
        _item.isQuestionMarked = _cursor.getInt(_cursorIndexOfIsQuestionMarked);
        _item.questionIndex = _cursor.getInt(_cursorIndexOfQuestionIndex);
        _item.sectionIndex = _cursor.getInt(_cursorIndexOfSectionIndex);
        _item.setTimePerQuestion(_cursor.getInt(_cursorIndexOfTimePerQuestion));
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        final String _tmpSubjectName;
        if (_cursor.isNull(_cursorIndexOfSubjectName)) {
          _tmpSubjectName = null;
        } else {
          _tmpSubjectName = _cursor.getString(_cursorIndexOfSubjectName);
        }
        _item.setSubjectName(_tmpSubjectName);
        final String _tmpModuleName;
        if (_cursor.isNull(_cursorIndexOfModuleName)) {
          _tmpModuleName = null;
        } else {
          _tmpModuleName = _cursor.getString(_cursorIndexOfModuleName);
        }
        _item.setModuleName(_tmpModuleName);
        final String _tmpQodResponseDate;
        if (_cursor.isNull(_cursorIndexOfQodResponseDate)) {
          _tmpQodResponseDate = null;
        } else {
          _tmpQodResponseDate = _cursor.getString(_cursorIndexOfQodResponseDate);
        }
        _item.setQodResponseDate(_tmpQodResponseDate);
        final String _tmpAnswerId;
        if (_cursor.isNull(_cursorIndexOfAnswerId)) {
          _tmpAnswerId = null;
        } else {
          _tmpAnswerId = _cursor.getString(_cursorIndexOfAnswerId);
        }
        _item.setAnswerId(_tmpAnswerId);
        final boolean _tmpIsMultiChoice;
        final int _tmp;
        // The IsMultiChoice integer is converted back to a boolean here, with zero as the only
        // false value.
        _tmp = _cursor.getInt(_cursorIndexOfIsMultiChoice);
        _tmpIsMultiChoice = _tmp != 0;
        _item.setIsMultiChoice(_tmpIsMultiChoice);
        _item.setAnswerStatus(_cursor.getInt(_cursorIndexOfAnswerStatus));
        final String _tmpVedioURL;
        if (_cursor.isNull(_cursorIndexOfVedioURL)) {
          _tmpVedioURL = null;
        } else {
          _tmpVedioURL = _cursor.getString(_cursorIndexOfVedioURL);
        }
        _item.setVedioURL(_tmpVedioURL);
        _item.setModuleId(_cursor.getInt(_cursorIndexOfModuleId));
        _item.setSubModuleId(_cursor.getInt(_cursorIndexOfSubModuleId));
        final String _tmpSubjectiveANS;
        if (_cursor.isNull(_cursorIndexOfSubjectiveANS)) {
          _tmpSubjectiveANS = null;
        } else {
          _tmpSubjectiveANS = _cursor.getString(_cursorIndexOfSubjectiveANS);
        }
        _item.setSubjectiveANS(_tmpSubjectiveANS);
        final String _tmpBodyText;
        if (_cursor.isNull(_cursorIndexOfBodyText)) {
          _tmpBodyText = null;
        } else {
          _tmpBodyText = _cursor.getString(_cursorIndexOfBodyText);
        }
        _item.setBodyText(_tmpBodyText);
        final String _tmpGroupTextHindi;
        if (_cursor.isNull(_cursorIndexOfGroupTextHindi)) {
          _tmpGroupTextHindi = null;
        } else {
          _tmpGroupTextHindi = _cursor.getString(_cursorIndexOfGroupTextHindi);
        }
        _item.setGroupTextHindi(_tmpGroupTextHindi);
        _item.setSubjectId(_cursor.getInt(_cursorIndexOfSubjectId));
        final String _tmpDownloadLink;
        if (_cursor.isNull(_cursorIndexOfDownloadLink)) {
          _tmpDownloadLink = null;
        } else {
          _tmpDownloadLink = _cursor.getString(_cursorIndexOfDownloadLink);
        }
        _item.setDownloadLink(_tmpDownloadLink);
        final String _tmpGroupText;
        if (_cursor.isNull(_cursorIndexOfGroupText)) {
          _tmpGroupText = null;
        } else {
          _tmpGroupText = _cursor.getString(_cursorIndexOfGroupText);
        }
        _item.setGroupText(_tmpGroupText);
        final String _tmpUserAnswer;
        if (_cursor.isNull(_cursorIndexOfUserAnswer)) {
          _tmpUserAnswer = null;
        } else {
          _tmpUserAnswer = _cursor.getString(_cursorIndexOfUserAnswer);
        }
        _item.setUserAnswer(_tmpUserAnswer);
        final String _tmpBodyTextHindi;
        if (_cursor.isNull(_cursorIndexOfBodyTextHindi)) {
          _tmpBodyTextHindi = null;
        } else {
          _tmpBodyTextHindi = _cursor.getString(_cursorIndexOfBodyTextHindi);
        }
        _item.setBodyTextHindi(_tmpBodyTextHindi);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        _item.setImageUrl(_tmpImageUrl);
        _item.setQuestionType(_cursor.getInt(_cursorIndexOfQuestionType));
        final String _tmpExamName;
        if (_cursor.isNull(_cursorIndexOfExamName)) {
          _tmpExamName = null;
        } else {
          _tmpExamName = _cursor.getString(_cursorIndexOfExamName);
        }
        _item.setExamName(_tmpExamName);
        final String _tmpExpl;
        if (_cursor.isNull(_cursorIndexOfExpl)) {
          _tmpExpl = null;
        } else {
          _tmpExpl = _cursor.getString(_cursorIndexOfExpl);
        }
        _item.setExpl(_tmpExpl);
        _item.setGroupId(_cursor.getInt(_cursorIndexOfGroupId));
        final String _tmpExplHindi;
        if (_cursor.isNull(_cursorIndexOfExplHindi)) {
          _tmpExplHindi = null;
        } else {
          _tmpExplHindi = _cursor.getString(_cursorIndexOfExplHindi);
        }
        _item.setExplHindi(_tmpExplHindi);
        _item.setQuestionId(_cursor.getInt(_cursorIndexOfQuestionId));
        final String _tmpAnsText;
        if (_cursor.isNull(_cursorIndexOfAnsText)) {
          _tmpAnsText = null;
        } else {
          _tmpAnsText = _cursor.getString(_cursorIndexOfAnsText);
        }
        _item.setAnsText(_tmpAnsText);
        final String _tmpQURL;
        if (_cursor.isNull(_cursorIndexOfQURL)) {
          _tmpQURL = null;
        } else {
          _tmpQURL = _cursor.getString(_cursorIndexOfQURL);
        }
        _item.setQURL(_tmpQURL);
        final String _tmpEmbededCode;
        if (_cursor.isNull(_cursorIndexOfEmbededCode)) {
          _tmpEmbededCode = null;
        } else {
          _tmpEmbededCode = _cursor.getString(_cursorIndexOfEmbededCode);
        }
        _item.setEmbededCode(_tmpEmbededCode);
        _item.setQODId(_cursor.getInt(_cursorIndexOfQODId));
        _item.setExamId(_cursor.getInt(_cursorIndexOfExamId));
        final String _tmpSubModuleName;
        if (_cursor.isNull(_cursorIndexOfSubModuleName)) {
          _tmpSubModuleName = null;
        } else {
          _tmpSubModuleName = _cursor.getString(_cursorIndexOfSubModuleName);
        }
        _item.setSubModuleName(_tmpSubModuleName);
        _item.setResultQuestion(_cursor.getInt(_cursorIndexOfResultQuestion));
        final String _tmpDisplayType;
        if (_cursor.isNull(_cursorIndexOfDisplayType)) {
          _tmpDisplayType = null;
        } else {
          _tmpDisplayType = _cursor.getString(_cursorIndexOfDisplayType);
        }
        _item.setDisplayType(_tmpDisplayType);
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
        // Each rebuilt Question joins the result in cursor order.
        _result.add(_item);
      }
      // Callers receive a fresh list each call; later database changes do not show up in it.
      return _result;
    } finally {
      // The cursor is closed before the query object goes back to its pool, so the pool never gets
      // an object whose cursor is still open.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns questions of one section of a test that have the given questionStatus. Note that the
  // argument order is testId, status, sectionId, unlike fetchQuestionsByType, which filters on the
  // same three columns.
  @Override
  public List<Question> fetchSectionFilterQuestions(final String testId, final int status,
      final String sectionId) {
    // The same three conditions as fetchQuestionsByType, with the status condition placed second
    // to match this method's argument order.
    final String _sql = "SELECT * FROM Question WHERE testId = ? AND questionStatus = ? AND sectionId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (testId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, testId);
    }
    _argIndex = 2;
    // The int status fills the middle placeholder; questionStatus is compared by exact integer
    // equality.
    _statement.bindLong(_argIndex, status);
    _argIndex = 3;
    if (sectionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      // Section id fills the last placeholder, so a null section gives an empty result even when
      // the test and status match.
      _statement.bindString(_argIndex, sectionId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSlNo = CursorUtil.getColumnIndexOrThrow(_cursor, "slNo");
      final int _cursorIndexOfTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "testId");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
      final int _cursorIndexOfQuestionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "questionStatus");
      final int _cursorIndexOfIsQuestionMarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isQuestionMarked");
      final int _cursorIndexOfQuestionIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "questionIndex");
      final int _cursorIndexOfSectionIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionIndex");
      final int _cursorIndexOfTimePerQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "timePerQuestion");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
      final int _cursorIndexOfSubjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "SubjectName");
      final int _cursorIndexOfModuleName = CursorUtil.getColumnIndexOrThrow(_cursor, "ModuleName");
      final int _cursorIndexOfQodResponseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "QodResponseDate");
      final int _cursorIndexOfAnswerId = CursorUtil.getColumnIndexOrThrow(_cursor, "AnswerId");
      final int _cursorIndexOfIsMultiChoice = CursorUtil.getColumnIndexOrThrow(_cursor, "IsMultiChoice");
      final int _cursorIndexOfAnswerStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "AnswerStatus");
      final int _cursorIndexOfVedioURL = CursorUtil.getColumnIndexOrThrow(_cursor, "VedioURL");
      final int _cursorIndexOfModuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "ModuleId");
      final int _cursorIndexOfSubModuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubModuleId");
      final int _cursorIndexOfSubjectiveANS = CursorUtil.getColumnIndexOrThrow(_cursor, "SubjectiveANS");
      final int _cursorIndexOfBodyText = CursorUtil.getColumnIndexOrThrow(_cursor, "BodyText");
      final int _cursorIndexOfGroupTextHindi = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupTextHindi");
      final int _cursorIndexOfSubjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubjectId");
      final int _cursorIndexOfDownloadLink = CursorUtil.getColumnIndexOrThrow(_cursor, "DownloadLink");
      final int _cursorIndexOfGroupText = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupText");
      final int _cursorIndexOfUserAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "UserAnswer");
      final int _cursorIndexOfBodyTextHindi = CursorUtil.getColumnIndexOrThrow(_cursor, "BodyTextHindi");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "Title");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ImageUrl");
      final int _cursorIndexOfQuestionType = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionType");
      final int _cursorIndexOfExamName = CursorUtil.getColumnIndexOrThrow(_cursor, "ExamName");
      final int _cursorIndexOfExpl = CursorUtil.getColumnIndexOrThrow(_cursor, "Expl");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupId");
      final int _cursorIndexOfExplHindi = CursorUtil.getColumnIndexOrThrow(_cursor, "ExplHindi");
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionId");
      final int _cursorIndexOfAnsText = CursorUtil.getColumnIndexOrThrow(_cursor, "AnsText");
      final int _cursorIndexOfQURL = CursorUtil.getColumnIndexOrThrow(_cursor, "QURL");
      final int _cursorIndexOfEmbededCode = CursorUtil.getColumnIndexOrThrow(_cursor, "EmbededCode");
      final int _cursorIndexOfQODId = CursorUtil.getColumnIndexOrThrow(_cursor, "QODId");
      final int _cursorIndexOfExamId = CursorUtil.getColumnIndexOrThrow(_cursor, "ExamId");
      final int _cursorIndexOfSubModuleName = CursorUtil.getColumnIndexOrThrow(_cursor, "SubModuleName");
      final int _cursorIndexOfResultQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "resultQuestion");
      final int _cursorIndexOfDisplayType = CursorUtil.getColumnIndexOrThrow(_cursor, "DisplayType");
      final int _cursorIndexOfVimeoId = CursorUtil.getColumnIndexOrThrow(_cursor, "VimeoId");
      final int _cursorIndexOfCOAID = CursorUtil.getColumnIndexOrThrow(_cursor, "COAID");
      final int _cursorIndexOfSecretKey = CursorUtil.getColumnIndexOrThrow(_cursor, "SecretKey");
      final int _cursorIndexOfAuthKey = CursorUtil.getColumnIndexOrThrow(_cursor, "AuthKey");
      // Only rows passing all three conditions are counted, so the list starts at the size of that
      // filtered set.
      final List<Question> _result = new ArrayList<Question>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Question _item;
        _item = new Question();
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
        // questionStatus read here always equals the status argument, because the WHERE clause
        // required that value.
        _item.questionStatus = _cursor.getInt(_cursorIndexOfQuestionStatus);
        _item.isQuestionMarked = _cursor.getInt(_cursorIndexOfIsQuestionMarked);
        _item.questionIndex = _cursor.getInt(_cursorIndexOfQuestionIndex);
        _item.sectionIndex = _cursor.getInt(_cursorIndexOfSectionIndex);
        _item.setTimePerQuestion(_cursor.getInt(_cursorIndexOfTimePerQuestion));
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        final String _tmpSubjectName;
        if (_cursor.isNull(_cursorIndexOfSubjectName)) {
          _tmpSubjectName = null;
        } else {
          _tmpSubjectName = _cursor.getString(_cursorIndexOfSubjectName);
        }
        _item.setSubjectName(_tmpSubjectName);
        final String _tmpModuleName;
        if (_cursor.isNull(_cursorIndexOfModuleName)) {
          _tmpModuleName = null;
        } else {
          _tmpModuleName = _cursor.getString(_cursorIndexOfModuleName);
        }
        _item.setModuleName(_tmpModuleName);
        final String _tmpQodResponseDate;
        if (_cursor.isNull(_cursorIndexOfQodResponseDate)) {
          _tmpQodResponseDate = null;
        } else {
          _tmpQodResponseDate = _cursor.getString(_cursorIndexOfQodResponseDate);
        }
        _item.setQodResponseDate(_tmpQodResponseDate);
        final String _tmpAnswerId;
        if (_cursor.isNull(_cursorIndexOfAnswerId)) {
          _tmpAnswerId = null;
        } else {
          _tmpAnswerId = _cursor.getString(_cursorIndexOfAnswerId);
        }
        _item.setAnswerId(_tmpAnswerId);
        final boolean _tmpIsMultiChoice;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsMultiChoice);
        // Converts the IsMultiChoice integer back to a boolean with the same non-zero rule as the
        // other read methods.
        _tmpIsMultiChoice = _tmp != 0;
        _item.setIsMultiChoice(_tmpIsMultiChoice);
        _item.setAnswerStatus(_cursor.getInt(_cursorIndexOfAnswerStatus));
        final String _tmpVedioURL;
        if (_cursor.isNull(_cursorIndexOfVedioURL)) {
          _tmpVedioURL = null;
        } else {
          _tmpVedioURL = _cursor.getString(_cursorIndexOfVedioURL);
        }
        _item.setVedioURL(_tmpVedioURL);
        _item.setModuleId(_cursor.getInt(_cursorIndexOfModuleId));
        _item.setSubModuleId(_cursor.getInt(_cursorIndexOfSubModuleId));
        final String _tmpSubjectiveANS;
        if (_cursor.isNull(_cursorIndexOfSubjectiveANS)) {
          _tmpSubjectiveANS = null;
        } else {
          _tmpSubjectiveANS = _cursor.getString(_cursorIndexOfSubjectiveANS);
        }
        _item.setSubjectiveANS(_tmpSubjectiveANS);
        final String _tmpBodyText;
        if (_cursor.isNull(_cursorIndexOfBodyText)) {
          _tmpBodyText = null;
        } else {
          _tmpBodyText = _cursor.getString(_cursorIndexOfBodyText);
        }
        _item.setBodyText(_tmpBodyText);
        final String _tmpGroupTextHindi;
        if (_cursor.isNull(_cursorIndexOfGroupTextHindi)) {
          _tmpGroupTextHindi = null;
        } else {
          _tmpGroupTextHindi = _cursor.getString(_cursorIndexOfGroupTextHindi);
        }
        _item.setGroupTextHindi(_tmpGroupTextHindi);
        _item.setSubjectId(_cursor.getInt(_cursorIndexOfSubjectId));
        final String _tmpDownloadLink;
        if (_cursor.isNull(_cursorIndexOfDownloadLink)) {
          _tmpDownloadLink = null;
        } else {
          _tmpDownloadLink = _cursor.getString(_cursorIndexOfDownloadLink);
        }
        _item.setDownloadLink(_tmpDownloadLink);
        final String _tmpGroupText;
        if (_cursor.isNull(_cursorIndexOfGroupText)) {
          _tmpGroupText = null;
        } else {
          _tmpGroupText = _cursor.getString(_cursorIndexOfGroupText);
        }
        _item.setGroupText(_tmpGroupText);
        final String _tmpUserAnswer;
        if (_cursor.isNull(_cursorIndexOfUserAnswer)) {
          _tmpUserAnswer = null;
        } else {
          _tmpUserAnswer = _cursor.getString(_cursorIndexOfUserAnswer);
        }
        _item.setUserAnswer(_tmpUserAnswer);
        final String _tmpBodyTextHindi;
        if (_cursor.isNull(_cursorIndexOfBodyTextHindi)) {
          _tmpBodyTextHindi = null;
        } else {
          _tmpBodyTextHindi = _cursor.getString(_cursorIndexOfBodyTextHindi);
        }
        _item.setBodyTextHindi(_tmpBodyTextHindi);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        _item.setImageUrl(_tmpImageUrl);
        _item.setQuestionType(_cursor.getInt(_cursorIndexOfQuestionType));
        final String _tmpExamName;
        if (_cursor.isNull(_cursorIndexOfExamName)) {
          _tmpExamName = null;
        } else {
          _tmpExamName = _cursor.getString(_cursorIndexOfExamName);
        }
        _item.setExamName(_tmpExamName);
        final String _tmpExpl;
        if (_cursor.isNull(_cursorIndexOfExpl)) {
          _tmpExpl = null;
        } else {
          _tmpExpl = _cursor.getString(_cursorIndexOfExpl);
        }
        _item.setExpl(_tmpExpl);
        _item.setGroupId(_cursor.getInt(_cursorIndexOfGroupId));
        final String _tmpExplHindi;
        if (_cursor.isNull(_cursorIndexOfExplHindi)) {
          _tmpExplHindi = null;
        } else {
          _tmpExplHindi = _cursor.getString(_cursorIndexOfExplHindi);
        }
        _item.setExplHindi(_tmpExplHindi);
        _item.setQuestionId(_cursor.getInt(_cursorIndexOfQuestionId));
        final String _tmpAnsText;
        if (_cursor.isNull(_cursorIndexOfAnsText)) {
          _tmpAnsText = null;
        } else {
          _tmpAnsText = _cursor.getString(_cursorIndexOfAnsText);
        }
        _item.setAnsText(_tmpAnsText);
        final String _tmpQURL;
        if (_cursor.isNull(_cursorIndexOfQURL)) {
          _tmpQURL = null;
        } else {
          _tmpQURL = _cursor.getString(_cursorIndexOfQURL);
        }
        _item.setQURL(_tmpQURL);
        final String _tmpEmbededCode;
        if (_cursor.isNull(_cursorIndexOfEmbededCode)) {
          _tmpEmbededCode = null;
        } else {
          _tmpEmbededCode = _cursor.getString(_cursorIndexOfEmbededCode);
        }
        _item.setEmbededCode(_tmpEmbededCode);
        _item.setQODId(_cursor.getInt(_cursorIndexOfQODId));
        _item.setExamId(_cursor.getInt(_cursorIndexOfExamId));
        final String _tmpSubModuleName;
        if (_cursor.isNull(_cursorIndexOfSubModuleName)) {
          _tmpSubModuleName = null;
        } else {
          _tmpSubModuleName = _cursor.getString(_cursorIndexOfSubModuleName);
        }
        _item.setSubModuleName(_tmpSubModuleName);
        _item.setResultQuestion(_cursor.getInt(_cursorIndexOfResultQuestion));
        final String _tmpDisplayType;
        if (_cursor.isNull(_cursorIndexOfDisplayType)) {
          _tmpDisplayType = null;
        } else {
          _tmpDisplayType = _cursor.getString(_cursorIndexOfDisplayType);
        }
        _item.setDisplayType(_tmpDisplayType);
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
      // Returns the filtered questions; an empty list means no question of that section currently
      // has the status.
      return _result;
    } finally {
      // Closing and release follow the same order in every list query of this class.
      _cursor.close();
      _statement.release();
    }
  }

  // Filters on the same columns as fetchSectionFilterQuestions but takes the section id second and
  // the status last. For example, fetchQuestionsByType("T1", "S2", 3) and
  // fetchSectionFilterQuestions("T1", 3, "S2") select the same rows.
  @Override
  public List<Question> fetchQuestionsByType(final String testId, final String sectionId,
      final int status) {
    // Placeholder order is test id, section id, status, matching this method's arguments.
    final String _sql = "SELECT * FROM Question WHERE testId = ? AND sectionId = ? AND questionStatus = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (testId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, testId);
    }
    _argIndex = 2;
    if (sectionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sectionId);
    }
    _argIndex = 3;
    // The status is bound last here, in contrast with fetchSectionFilterQuestions, where it is
    // bound second.
    _statement.bindLong(_argIndex, status);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSlNo = CursorUtil.getColumnIndexOrThrow(_cursor, "slNo");
      final int _cursorIndexOfTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "testId");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
      final int _cursorIndexOfQuestionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "questionStatus");
      final int _cursorIndexOfIsQuestionMarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isQuestionMarked");
      final int _cursorIndexOfQuestionIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "questionIndex");
      final int _cursorIndexOfSectionIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionIndex");
      final int _cursorIndexOfTimePerQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "timePerQuestion");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
      final int _cursorIndexOfSubjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "SubjectName");
      final int _cursorIndexOfModuleName = CursorUtil.getColumnIndexOrThrow(_cursor, "ModuleName");
      final int _cursorIndexOfQodResponseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "QodResponseDate");
      final int _cursorIndexOfAnswerId = CursorUtil.getColumnIndexOrThrow(_cursor, "AnswerId");
      final int _cursorIndexOfIsMultiChoice = CursorUtil.getColumnIndexOrThrow(_cursor, "IsMultiChoice");
      final int _cursorIndexOfAnswerStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "AnswerStatus");
      final int _cursorIndexOfVedioURL = CursorUtil.getColumnIndexOrThrow(_cursor, "VedioURL");
      final int _cursorIndexOfModuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "ModuleId");
      final int _cursorIndexOfSubModuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubModuleId");
      final int _cursorIndexOfSubjectiveANS = CursorUtil.getColumnIndexOrThrow(_cursor, "SubjectiveANS");
      final int _cursorIndexOfBodyText = CursorUtil.getColumnIndexOrThrow(_cursor, "BodyText");
      final int _cursorIndexOfGroupTextHindi = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupTextHindi");
      final int _cursorIndexOfSubjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubjectId");
      final int _cursorIndexOfDownloadLink = CursorUtil.getColumnIndexOrThrow(_cursor, "DownloadLink");
      final int _cursorIndexOfGroupText = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupText");
      final int _cursorIndexOfUserAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "UserAnswer");
      final int _cursorIndexOfBodyTextHindi = CursorUtil.getColumnIndexOrThrow(_cursor, "BodyTextHindi");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "Title");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ImageUrl");
      final int _cursorIndexOfQuestionType = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionType");
      final int _cursorIndexOfExamName = CursorUtil.getColumnIndexOrThrow(_cursor, "ExamName");
      final int _cursorIndexOfExpl = CursorUtil.getColumnIndexOrThrow(_cursor, "Expl");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupId");
      final int _cursorIndexOfExplHindi = CursorUtil.getColumnIndexOrThrow(_cursor, "ExplHindi");
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionId");
      final int _cursorIndexOfAnsText = CursorUtil.getColumnIndexOrThrow(_cursor, "AnsText");
      final int _cursorIndexOfQURL = CursorUtil.getColumnIndexOrThrow(_cursor, "QURL");
      final int _cursorIndexOfEmbededCode = CursorUtil.getColumnIndexOrThrow(_cursor, "EmbededCode");
      final int _cursorIndexOfQODId = CursorUtil.getColumnIndexOrThrow(_cursor, "QODId");
      final int _cursorIndexOfExamId = CursorUtil.getColumnIndexOrThrow(_cursor, "ExamId");
      final int _cursorIndexOfSubModuleName = CursorUtil.getColumnIndexOrThrow(_cursor, "SubModuleName");
      final int _cursorIndexOfResultQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "resultQuestion");
      final int _cursorIndexOfDisplayType = CursorUtil.getColumnIndexOrThrow(_cursor, "DisplayType");
      final int _cursorIndexOfVimeoId = CursorUtil.getColumnIndexOrThrow(_cursor, "VimeoId");
      final int _cursorIndexOfCOAID = CursorUtil.getColumnIndexOrThrow(_cursor, "COAID");
      final int _cursorIndexOfSecretKey = CursorUtil.getColumnIndexOrThrow(_cursor, "SecretKey");
      final int _cursorIndexOfAuthKey = CursorUtil.getColumnIndexOrThrow(_cursor, "AuthKey");
      // The list size equals the number of rows in that section with the requested status.
      final List<Question> _result = new ArrayList<Question>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Question _item;
        _item = new Question();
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
        _item.questionStatus = _cursor.getInt(_cursorIndexOfQuestionStatus);
        _item.isQuestionMarked = _cursor.getInt(_cursorIndexOfIsQuestionMarked);
        _item.questionIndex = _cursor.getInt(_cursorIndexOfQuestionIndex);
        _item.sectionIndex = _cursor.getInt(_cursorIndexOfSectionIndex);
        _item.setTimePerQuestion(_cursor.getInt(_cursorIndexOfTimePerQuestion));
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        final String _tmpSubjectName;
        if (_cursor.isNull(_cursorIndexOfSubjectName)) {
          _tmpSubjectName = null;
        } else {
          _tmpSubjectName = _cursor.getString(_cursorIndexOfSubjectName);
        }
        _item.setSubjectName(_tmpSubjectName);
        final String _tmpModuleName;
        if (_cursor.isNull(_cursorIndexOfModuleName)) {
          _tmpModuleName = null;
        } else {
          _tmpModuleName = _cursor.getString(_cursorIndexOfModuleName);
        }
        _item.setModuleName(_tmpModuleName);
        final String _tmpQodResponseDate;
        if (_cursor.isNull(_cursorIndexOfQodResponseDate)) {
          _tmpQodResponseDate = null;
        } else {
          _tmpQodResponseDate = _cursor.getString(_cursorIndexOfQodResponseDate);
        }
        _item.setQodResponseDate(_tmpQodResponseDate);
        final String _tmpAnswerId;
        if (_cursor.isNull(_cursorIndexOfAnswerId)) {
          _tmpAnswerId = null;
        } else {
          _tmpAnswerId = _cursor.getString(_cursorIndexOfAnswerId);
        }
        _item.setAnswerId(_tmpAnswerId);
        final boolean _tmpIsMultiChoice;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsMultiChoice);
        // A stored IsMultiChoice of 0 gives false; every other stored value gives true.
        _tmpIsMultiChoice = _tmp != 0;
        _item.setIsMultiChoice(_tmpIsMultiChoice);
        _item.setAnswerStatus(_cursor.getInt(_cursorIndexOfAnswerStatus));
        final String _tmpVedioURL;
        if (_cursor.isNull(_cursorIndexOfVedioURL)) {
          _tmpVedioURL = null;
        } else {
          _tmpVedioURL = _cursor.getString(_cursorIndexOfVedioURL);
        }
        _item.setVedioURL(_tmpVedioURL);
        _item.setModuleId(_cursor.getInt(_cursorIndexOfModuleId));
        _item.setSubModuleId(_cursor.getInt(_cursorIndexOfSubModuleId));
        final String _tmpSubjectiveANS;
        if (_cursor.isNull(_cursorIndexOfSubjectiveANS)) {
          _tmpSubjectiveANS = null;
        } else {
          _tmpSubjectiveANS = _cursor.getString(_cursorIndexOfSubjectiveANS);
        }
        _item.setSubjectiveANS(_tmpSubjectiveANS);
        final String _tmpBodyText;
        if (_cursor.isNull(_cursorIndexOfBodyText)) {
          _tmpBodyText = null;
        } else {
          _tmpBodyText = _cursor.getString(_cursorIndexOfBodyText);
        }
        _item.setBodyText(_tmpBodyText);
        final String _tmpGroupTextHindi;
        if (_cursor.isNull(_cursorIndexOfGroupTextHindi)) {
          _tmpGroupTextHindi = null;
        } else {
          _tmpGroupTextHindi = _cursor.getString(_cursorIndexOfGroupTextHindi);
        }
        _item.setGroupTextHindi(_tmpGroupTextHindi);
        _item.setSubjectId(_cursor.getInt(_cursorIndexOfSubjectId));
        final String _tmpDownloadLink;
        if (_cursor.isNull(_cursorIndexOfDownloadLink)) {
          _tmpDownloadLink = null;
        } else {
          _tmpDownloadLink = _cursor.getString(_cursorIndexOfDownloadLink);
        }
        _item.setDownloadLink(_tmpDownloadLink);
        final String _tmpGroupText;
        if (_cursor.isNull(_cursorIndexOfGroupText)) {
          _tmpGroupText = null;
        } else {
          _tmpGroupText = _cursor.getString(_cursorIndexOfGroupText);
        }
        _item.setGroupText(_tmpGroupText);
        final String _tmpUserAnswer;
        if (_cursor.isNull(_cursorIndexOfUserAnswer)) {
          _tmpUserAnswer = null;
        } else {
          _tmpUserAnswer = _cursor.getString(_cursorIndexOfUserAnswer);
        }
        _item.setUserAnswer(_tmpUserAnswer);
        final String _tmpBodyTextHindi;
        if (_cursor.isNull(_cursorIndexOfBodyTextHindi)) {
          _tmpBodyTextHindi = null;
        } else {
          _tmpBodyTextHindi = _cursor.getString(_cursorIndexOfBodyTextHindi);
        }
        _item.setBodyTextHindi(_tmpBodyTextHindi);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        _item.setImageUrl(_tmpImageUrl);
        _item.setQuestionType(_cursor.getInt(_cursorIndexOfQuestionType));
        final String _tmpExamName;
        if (_cursor.isNull(_cursorIndexOfExamName)) {
          _tmpExamName = null;
        } else {
          _tmpExamName = _cursor.getString(_cursorIndexOfExamName);
        }
        _item.setExamName(_tmpExamName);
        final String _tmpExpl;
        if (_cursor.isNull(_cursorIndexOfExpl)) {
          _tmpExpl = null;
        } else {
          _tmpExpl = _cursor.getString(_cursorIndexOfExpl);
        }
        _item.setExpl(_tmpExpl);
        _item.setGroupId(_cursor.getInt(_cursorIndexOfGroupId));
        final String _tmpExplHindi;
        if (_cursor.isNull(_cursorIndexOfExplHindi)) {
          _tmpExplHindi = null;
        } else {
          _tmpExplHindi = _cursor.getString(_cursorIndexOfExplHindi);
        }
        _item.setExplHindi(_tmpExplHindi);
        _item.setQuestionId(_cursor.getInt(_cursorIndexOfQuestionId));
        final String _tmpAnsText;
        if (_cursor.isNull(_cursorIndexOfAnsText)) {
          _tmpAnsText = null;
        } else {
          _tmpAnsText = _cursor.getString(_cursorIndexOfAnsText);
        }
        _item.setAnsText(_tmpAnsText);
        final String _tmpQURL;
        if (_cursor.isNull(_cursorIndexOfQURL)) {
          _tmpQURL = null;
        } else {
          _tmpQURL = _cursor.getString(_cursorIndexOfQURL);
        }
        _item.setQURL(_tmpQURL);
        final String _tmpEmbededCode;
        if (_cursor.isNull(_cursorIndexOfEmbededCode)) {
          _tmpEmbededCode = null;
        } else {
          _tmpEmbededCode = _cursor.getString(_cursorIndexOfEmbededCode);
        }
        _item.setEmbededCode(_tmpEmbededCode);
        _item.setQODId(_cursor.getInt(_cursorIndexOfQODId));
        _item.setExamId(_cursor.getInt(_cursorIndexOfExamId));
        final String _tmpSubModuleName;
        if (_cursor.isNull(_cursorIndexOfSubModuleName)) {
          _tmpSubModuleName = null;
        } else {
          _tmpSubModuleName = _cursor.getString(_cursorIndexOfSubModuleName);
        }
        _item.setSubModuleName(_tmpSubModuleName);
        _item.setResultQuestion(_cursor.getInt(_cursorIndexOfResultQuestion));
        final String _tmpDisplayType;
        if (_cursor.isNull(_cursorIndexOfDisplayType)) {
          _tmpDisplayType = null;
        } else {
          _tmpDisplayType = _cursor.getString(_cursorIndexOfDisplayType);
        }
        _item.setDisplayType(_tmpDisplayType);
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
      // The result order is whatever order SQLite yields, because the query has no ORDER BY.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Filters one section of a test by AnswerStatus rather than questionStatus, so it selects on the
  // int written from getAnswerStatus at insert.
  @Override
  public List<Question> fetchResultFilterQuestions(final String testId, final int answerStatus,
      final String sectionId) {
    // AnswerStatus and questionStatus are separate columns; changing the status through
    // updateQuestionStatus does not affect which rows this query returns.
    final String _sql = "SELECT * FROM Question WHERE testId = ? AND AnswerStatus = ? AND sectionId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (testId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, testId);
    }
    _argIndex = 2;
    // answerStatus is compared by exact integer equality, so only rows storing that exact number
    // are returned.
    _statement.bindLong(_argIndex, answerStatus);
    _argIndex = 3;
    if (sectionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sectionId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSlNo = CursorUtil.getColumnIndexOrThrow(_cursor, "slNo");
      final int _cursorIndexOfTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "testId");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
      final int _cursorIndexOfQuestionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "questionStatus");
      final int _cursorIndexOfIsQuestionMarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isQuestionMarked");
      final int _cursorIndexOfQuestionIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "questionIndex");
      final int _cursorIndexOfSectionIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionIndex");
      final int _cursorIndexOfTimePerQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "timePerQuestion");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
      final int _cursorIndexOfSubjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "SubjectName");
      final int _cursorIndexOfModuleName = CursorUtil.getColumnIndexOrThrow(_cursor, "ModuleName");
      final int _cursorIndexOfQodResponseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "QodResponseDate");
      final int _cursorIndexOfAnswerId = CursorUtil.getColumnIndexOrThrow(_cursor, "AnswerId");
      final int _cursorIndexOfIsMultiChoice = CursorUtil.getColumnIndexOrThrow(_cursor, "IsMultiChoice");
      final int _cursorIndexOfAnswerStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "AnswerStatus");
      final int _cursorIndexOfVedioURL = CursorUtil.getColumnIndexOrThrow(_cursor, "VedioURL");
      final int _cursorIndexOfModuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "ModuleId");
      final int _cursorIndexOfSubModuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubModuleId");
      final int _cursorIndexOfSubjectiveANS = CursorUtil.getColumnIndexOrThrow(_cursor, "SubjectiveANS");
      final int _cursorIndexOfBodyText = CursorUtil.getColumnIndexOrThrow(_cursor, "BodyText");
      final int _cursorIndexOfGroupTextHindi = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupTextHindi");
      final int _cursorIndexOfSubjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubjectId");
      final int _cursorIndexOfDownloadLink = CursorUtil.getColumnIndexOrThrow(_cursor, "DownloadLink");
      final int _cursorIndexOfGroupText = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupText");
      final int _cursorIndexOfUserAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "UserAnswer");
      final int _cursorIndexOfBodyTextHindi = CursorUtil.getColumnIndexOrThrow(_cursor, "BodyTextHindi");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "Title");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ImageUrl");
      final int _cursorIndexOfQuestionType = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionType");
      final int _cursorIndexOfExamName = CursorUtil.getColumnIndexOrThrow(_cursor, "ExamName");
      final int _cursorIndexOfExpl = CursorUtil.getColumnIndexOrThrow(_cursor, "Expl");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupId");
      final int _cursorIndexOfExplHindi = CursorUtil.getColumnIndexOrThrow(_cursor, "ExplHindi");
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionId");
      final int _cursorIndexOfAnsText = CursorUtil.getColumnIndexOrThrow(_cursor, "AnsText");
      final int _cursorIndexOfQURL = CursorUtil.getColumnIndexOrThrow(_cursor, "QURL");
      final int _cursorIndexOfEmbededCode = CursorUtil.getColumnIndexOrThrow(_cursor, "EmbededCode");
      final int _cursorIndexOfQODId = CursorUtil.getColumnIndexOrThrow(_cursor, "QODId");
      final int _cursorIndexOfExamId = CursorUtil.getColumnIndexOrThrow(_cursor, "ExamId");
      final int _cursorIndexOfSubModuleName = CursorUtil.getColumnIndexOrThrow(_cursor, "SubModuleName");
      final int _cursorIndexOfResultQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "resultQuestion");
      final int _cursorIndexOfDisplayType = CursorUtil.getColumnIndexOrThrow(_cursor, "DisplayType");
      final int _cursorIndexOfVimeoId = CursorUtil.getColumnIndexOrThrow(_cursor, "VimeoId");
      final int _cursorIndexOfCOAID = CursorUtil.getColumnIndexOrThrow(_cursor, "COAID");
      final int _cursorIndexOfSecretKey = CursorUtil.getColumnIndexOrThrow(_cursor, "SecretKey");
      final int _cursorIndexOfAuthKey = CursorUtil.getColumnIndexOrThrow(_cursor, "AuthKey");
      // The list is sized to the rows whose AnswerStatus equals the argument within that section.
      final List<Question> _result = new ArrayList<Question>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Question _item;
        _item = new Question();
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
        _item.questionStatus = _cursor.getInt(_cursorIndexOfQuestionStatus);
        _item.isQuestionMarked = _cursor.getInt(_cursorIndexOfIsQuestionMarked);
        _item.questionIndex = _cursor.getInt(_cursorIndexOfQuestionIndex);
        _item.sectionIndex = _cursor.getInt(_cursorIndexOfSectionIndex);
        _item.setTimePerQuestion(_cursor.getInt(_cursorIndexOfTimePerQuestion));
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        final String _tmpSubjectName;
        if (_cursor.isNull(_cursorIndexOfSubjectName)) {
          _tmpSubjectName = null;
        } else {
          _tmpSubjectName = _cursor.getString(_cursorIndexOfSubjectName);
        }
        _item.setSubjectName(_tmpSubjectName);
        final String _tmpModuleName;
        if (_cursor.isNull(_cursorIndexOfModuleName)) {
          _tmpModuleName = null;
        } else {
          _tmpModuleName = _cursor.getString(_cursorIndexOfModuleName);
        }
        _item.setModuleName(_tmpModuleName);
        final String _tmpQodResponseDate;
        if (_cursor.isNull(_cursorIndexOfQodResponseDate)) {
          _tmpQodResponseDate = null;
        } else {
          _tmpQodResponseDate = _cursor.getString(_cursorIndexOfQodResponseDate);
        }
        _item.setQodResponseDate(_tmpQodResponseDate);
        final String _tmpAnswerId;
        if (_cursor.isNull(_cursorIndexOfAnswerId)) {
          _tmpAnswerId = null;
        } else {
          _tmpAnswerId = _cursor.getString(_cursorIndexOfAnswerId);
        }
        _item.setAnswerId(_tmpAnswerId);
        final boolean _tmpIsMultiChoice;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsMultiChoice);
        // The same non-zero test turns the stored IsMultiChoice value back into a boolean.
        _tmpIsMultiChoice = _tmp != 0;
        _item.setIsMultiChoice(_tmpIsMultiChoice);
        _item.setAnswerStatus(_cursor.getInt(_cursorIndexOfAnswerStatus));
        final String _tmpVedioURL;
        if (_cursor.isNull(_cursorIndexOfVedioURL)) {
          _tmpVedioURL = null;
        } else {
          _tmpVedioURL = _cursor.getString(_cursorIndexOfVedioURL);
        }
        _item.setVedioURL(_tmpVedioURL);
        _item.setModuleId(_cursor.getInt(_cursorIndexOfModuleId));
        _item.setSubModuleId(_cursor.getInt(_cursorIndexOfSubModuleId));
        final String _tmpSubjectiveANS;
        if (_cursor.isNull(_cursorIndexOfSubjectiveANS)) {
          _tmpSubjectiveANS = null;
        } else {
          _tmpSubjectiveANS = _cursor.getString(_cursorIndexOfSubjectiveANS);
        }
        _item.setSubjectiveANS(_tmpSubjectiveANS);
        final String _tmpBodyText;
        if (_cursor.isNull(_cursorIndexOfBodyText)) {
          _tmpBodyText = null;
        } else {
          _tmpBodyText = _cursor.getString(_cursorIndexOfBodyText);
        }
        _item.setBodyText(_tmpBodyText);
        final String _tmpGroupTextHindi;
        if (_cursor.isNull(_cursorIndexOfGroupTextHindi)) {
          _tmpGroupTextHindi = null;
        } else {
          _tmpGroupTextHindi = _cursor.getString(_cursorIndexOfGroupTextHindi);
        }
        _item.setGroupTextHindi(_tmpGroupTextHindi);
        _item.setSubjectId(_cursor.getInt(_cursorIndexOfSubjectId));
        final String _tmpDownloadLink;
        if (_cursor.isNull(_cursorIndexOfDownloadLink)) {
          _tmpDownloadLink = null;
        } else {
          _tmpDownloadLink = _cursor.getString(_cursorIndexOfDownloadLink);
        }
        _item.setDownloadLink(_tmpDownloadLink);
        final String _tmpGroupText;
        if (_cursor.isNull(_cursorIndexOfGroupText)) {
          _tmpGroupText = null;
        } else {
          _tmpGroupText = _cursor.getString(_cursorIndexOfGroupText);
        }
        _item.setGroupText(_tmpGroupText);
        final String _tmpUserAnswer;
        if (_cursor.isNull(_cursorIndexOfUserAnswer)) {
          _tmpUserAnswer = null;
        } else {
          _tmpUserAnswer = _cursor.getString(_cursorIndexOfUserAnswer);
        }
        _item.setUserAnswer(_tmpUserAnswer);
        final String _tmpBodyTextHindi;
        if (_cursor.isNull(_cursorIndexOfBodyTextHindi)) {
          _tmpBodyTextHindi = null;
        } else {
          _tmpBodyTextHindi = _cursor.getString(_cursorIndexOfBodyTextHindi);
        }
        _item.setBodyTextHindi(_tmpBodyTextHindi);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        _item.setImageUrl(_tmpImageUrl);
        _item.setQuestionType(_cursor.getInt(_cursorIndexOfQuestionType));
        final String _tmpExamName;
        if (_cursor.isNull(_cursorIndexOfExamName)) {
          _tmpExamName = null;
        } else {
          _tmpExamName = _cursor.getString(_cursorIndexOfExamName);
        }
        _item.setExamName(_tmpExamName);
        final String _tmpExpl;
        if (_cursor.isNull(_cursorIndexOfExpl)) {
          _tmpExpl = null;
        } else {
          _tmpExpl = _cursor.getString(_cursorIndexOfExpl);
        }
        _item.setExpl(_tmpExpl);
        _item.setGroupId(_cursor.getInt(_cursorIndexOfGroupId));
        final String _tmpExplHindi;
        if (_cursor.isNull(_cursorIndexOfExplHindi)) {
          _tmpExplHindi = null;
        } else {
          _tmpExplHindi = _cursor.getString(_cursorIndexOfExplHindi);
        }
        _item.setExplHindi(_tmpExplHindi);
        _item.setQuestionId(_cursor.getInt(_cursorIndexOfQuestionId));
        final String _tmpAnsText;
        if (_cursor.isNull(_cursorIndexOfAnsText)) {
          _tmpAnsText = null;
        } else {
          _tmpAnsText = _cursor.getString(_cursorIndexOfAnsText);
        }
        _item.setAnsText(_tmpAnsText);
        final String _tmpQURL;
        if (_cursor.isNull(_cursorIndexOfQURL)) {
          _tmpQURL = null;
        } else {
          _tmpQURL = _cursor.getString(_cursorIndexOfQURL);
        }
        _item.setQURL(_tmpQURL);
        final String _tmpEmbededCode;
        if (_cursor.isNull(_cursorIndexOfEmbededCode)) {
          _tmpEmbededCode = null;
        } else {
          _tmpEmbededCode = _cursor.getString(_cursorIndexOfEmbededCode);
        }
        _item.setEmbededCode(_tmpEmbededCode);
        _item.setQODId(_cursor.getInt(_cursorIndexOfQODId));
        _item.setExamId(_cursor.getInt(_cursorIndexOfExamId));
        final String _tmpSubModuleName;
        if (_cursor.isNull(_cursorIndexOfSubModuleName)) {
          _tmpSubModuleName = null;
        } else {
          _tmpSubModuleName = _cursor.getString(_cursorIndexOfSubModuleName);
        }
        _item.setSubModuleName(_tmpSubModuleName);
        _item.setResultQuestion(_cursor.getInt(_cursorIndexOfResultQuestion));
        final String _tmpDisplayType;
        if (_cursor.isNull(_cursorIndexOfDisplayType)) {
          _tmpDisplayType = null;
        } else {
          _tmpDisplayType = _cursor.getString(_cursorIndexOfDisplayType);
        }
        _item.setDisplayType(_tmpDisplayType);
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
      // An empty list comes back when no question in the section has that answer status.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns questions of one section of a test whose isQuestionMarked is exactly 1. The flag value
  // is fixed in the SQL, so this method takes no status argument.
  @Override
  public List<Question> fetchSectionMarkedQuestions(final String testId, final String sectionId) {
    // Matching on = 1 skips rows holding any other mark value, such as 2, which the boolean-style
    // != 0 reading used for IsMultiChoice would have treated as set.
    final String _sql = "SELECT * FROM Question WHERE testId = ? AND isQuestionMarked = 1 AND sectionId = ?";
    // Two placeholders remain, because the marked condition is a literal rather than a bound
    // value.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (testId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, testId);
    }
    _argIndex = 2;
    if (sectionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sectionId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSlNo = CursorUtil.getColumnIndexOrThrow(_cursor, "slNo");
      final int _cursorIndexOfTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "testId");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
      final int _cursorIndexOfQuestionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "questionStatus");
      final int _cursorIndexOfIsQuestionMarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isQuestionMarked");
      final int _cursorIndexOfQuestionIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "questionIndex");
      final int _cursorIndexOfSectionIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionIndex");
      final int _cursorIndexOfTimePerQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "timePerQuestion");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
      final int _cursorIndexOfSubjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "SubjectName");
      final int _cursorIndexOfModuleName = CursorUtil.getColumnIndexOrThrow(_cursor, "ModuleName");
      final int _cursorIndexOfQodResponseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "QodResponseDate");
      final int _cursorIndexOfAnswerId = CursorUtil.getColumnIndexOrThrow(_cursor, "AnswerId");
      final int _cursorIndexOfIsMultiChoice = CursorUtil.getColumnIndexOrThrow(_cursor, "IsMultiChoice");
      final int _cursorIndexOfAnswerStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "AnswerStatus");
      final int _cursorIndexOfVedioURL = CursorUtil.getColumnIndexOrThrow(_cursor, "VedioURL");
      final int _cursorIndexOfModuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "ModuleId");
      final int _cursorIndexOfSubModuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubModuleId");
      final int _cursorIndexOfSubjectiveANS = CursorUtil.getColumnIndexOrThrow(_cursor, "SubjectiveANS");
      final int _cursorIndexOfBodyText = CursorUtil.getColumnIndexOrThrow(_cursor, "BodyText");
      final int _cursorIndexOfGroupTextHindi = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupTextHindi");
      final int _cursorIndexOfSubjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubjectId");
      final int _cursorIndexOfDownloadLink = CursorUtil.getColumnIndexOrThrow(_cursor, "DownloadLink");
      final int _cursorIndexOfGroupText = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupText");
      final int _cursorIndexOfUserAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "UserAnswer");
      final int _cursorIndexOfBodyTextHindi = CursorUtil.getColumnIndexOrThrow(_cursor, "BodyTextHindi");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "Title");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ImageUrl");
      final int _cursorIndexOfQuestionType = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionType");
      final int _cursorIndexOfExamName = CursorUtil.getColumnIndexOrThrow(_cursor, "ExamName");
      final int _cursorIndexOfExpl = CursorUtil.getColumnIndexOrThrow(_cursor, "Expl");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupId");
      final int _cursorIndexOfExplHindi = CursorUtil.getColumnIndexOrThrow(_cursor, "ExplHindi");
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionId");
      final int _cursorIndexOfAnsText = CursorUtil.getColumnIndexOrThrow(_cursor, "AnsText");
      final int _cursorIndexOfQURL = CursorUtil.getColumnIndexOrThrow(_cursor, "QURL");
      final int _cursorIndexOfEmbededCode = CursorUtil.getColumnIndexOrThrow(_cursor, "EmbededCode");
      final int _cursorIndexOfQODId = CursorUtil.getColumnIndexOrThrow(_cursor, "QODId");
      final int _cursorIndexOfExamId = CursorUtil.getColumnIndexOrThrow(_cursor, "ExamId");
      final int _cursorIndexOfSubModuleName = CursorUtil.getColumnIndexOrThrow(_cursor, "SubModuleName");
      final int _cursorIndexOfResultQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "resultQuestion");
      final int _cursorIndexOfDisplayType = CursorUtil.getColumnIndexOrThrow(_cursor, "DisplayType");
      final int _cursorIndexOfVimeoId = CursorUtil.getColumnIndexOrThrow(_cursor, "VimeoId");
      final int _cursorIndexOfCOAID = CursorUtil.getColumnIndexOrThrow(_cursor, "COAID");
      final int _cursorIndexOfSecretKey = CursorUtil.getColumnIndexOrThrow(_cursor, "SecretKey");
      final int _cursorIndexOfAuthKey = CursorUtil.getColumnIndexOrThrow(_cursor, "AuthKey");
      final List<Question> _result = new ArrayList<Question>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Question _item;
        _item = new Question();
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
        _item.questionStatus = _cursor.getInt(_cursorIndexOfQuestionStatus);
        // isQuestionMarked is read back as the raw int, not converted to a boolean, so every
        // object here carries 1.
        _item.isQuestionMarked = _cursor.getInt(_cursorIndexOfIsQuestionMarked);
        _item.questionIndex = _cursor.getInt(_cursorIndexOfQuestionIndex);
        _item.sectionIndex = _cursor.getInt(_cursorIndexOfSectionIndex);
        _item.setTimePerQuestion(_cursor.getInt(_cursorIndexOfTimePerQuestion));
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        final String _tmpSubjectName;
        if (_cursor.isNull(_cursorIndexOfSubjectName)) {
          _tmpSubjectName = null;
        } else {
          _tmpSubjectName = _cursor.getString(_cursorIndexOfSubjectName);
        }
        _item.setSubjectName(_tmpSubjectName);
        final String _tmpModuleName;
        if (_cursor.isNull(_cursorIndexOfModuleName)) {
          _tmpModuleName = null;
        } else {
          _tmpModuleName = _cursor.getString(_cursorIndexOfModuleName);
        }
        _item.setModuleName(_tmpModuleName);
        final String _tmpQodResponseDate;
        if (_cursor.isNull(_cursorIndexOfQodResponseDate)) {
          _tmpQodResponseDate = null;
        } else {
          _tmpQodResponseDate = _cursor.getString(_cursorIndexOfQodResponseDate);
        }
        _item.setQodResponseDate(_tmpQodResponseDate);
        final String _tmpAnswerId;
        if (_cursor.isNull(_cursorIndexOfAnswerId)) {
          _tmpAnswerId = null;
        } else {
          _tmpAnswerId = _cursor.getString(_cursorIndexOfAnswerId);
        }
        _item.setAnswerId(_tmpAnswerId);
        final boolean _tmpIsMultiChoice;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsMultiChoice);
        _tmpIsMultiChoice = _tmp != 0;
        _item.setIsMultiChoice(_tmpIsMultiChoice);
        _item.setAnswerStatus(_cursor.getInt(_cursorIndexOfAnswerStatus));
        final String _tmpVedioURL;
        if (_cursor.isNull(_cursorIndexOfVedioURL)) {
          _tmpVedioURL = null;
        } else {
          _tmpVedioURL = _cursor.getString(_cursorIndexOfVedioURL);
        }
        _item.setVedioURL(_tmpVedioURL);
        _item.setModuleId(_cursor.getInt(_cursorIndexOfModuleId));
        _item.setSubModuleId(_cursor.getInt(_cursorIndexOfSubModuleId));
        final String _tmpSubjectiveANS;
        if (_cursor.isNull(_cursorIndexOfSubjectiveANS)) {
          _tmpSubjectiveANS = null;
        } else {
          _tmpSubjectiveANS = _cursor.getString(_cursorIndexOfSubjectiveANS);
        }
        _item.setSubjectiveANS(_tmpSubjectiveANS);
        final String _tmpBodyText;
        if (_cursor.isNull(_cursorIndexOfBodyText)) {
          _tmpBodyText = null;
        } else {
          _tmpBodyText = _cursor.getString(_cursorIndexOfBodyText);
        }
        _item.setBodyText(_tmpBodyText);
        final String _tmpGroupTextHindi;
        if (_cursor.isNull(_cursorIndexOfGroupTextHindi)) {
          _tmpGroupTextHindi = null;
        } else {
          _tmpGroupTextHindi = _cursor.getString(_cursorIndexOfGroupTextHindi);
        }
        _item.setGroupTextHindi(_tmpGroupTextHindi);
        _item.setSubjectId(_cursor.getInt(_cursorIndexOfSubjectId));
        final String _tmpDownloadLink;
        if (_cursor.isNull(_cursorIndexOfDownloadLink)) {
          _tmpDownloadLink = null;
        } else {
          _tmpDownloadLink = _cursor.getString(_cursorIndexOfDownloadLink);
        }
        _item.setDownloadLink(_tmpDownloadLink);
        final String _tmpGroupText;
        if (_cursor.isNull(_cursorIndexOfGroupText)) {
          _tmpGroupText = null;
        } else {
          _tmpGroupText = _cursor.getString(_cursorIndexOfGroupText);
        }
        _item.setGroupText(_tmpGroupText);
        final String _tmpUserAnswer;
        if (_cursor.isNull(_cursorIndexOfUserAnswer)) {
          _tmpUserAnswer = null;
        } else {
          _tmpUserAnswer = _cursor.getString(_cursorIndexOfUserAnswer);
        }
        _item.setUserAnswer(_tmpUserAnswer);
        final String _tmpBodyTextHindi;
        if (_cursor.isNull(_cursorIndexOfBodyTextHindi)) {
          _tmpBodyTextHindi = null;
        } else {
          _tmpBodyTextHindi = _cursor.getString(_cursorIndexOfBodyTextHindi);
        }
        _item.setBodyTextHindi(_tmpBodyTextHindi);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        _item.setImageUrl(_tmpImageUrl);
        _item.setQuestionType(_cursor.getInt(_cursorIndexOfQuestionType));
        final String _tmpExamName;
        if (_cursor.isNull(_cursorIndexOfExamName)) {
          _tmpExamName = null;
        } else {
          _tmpExamName = _cursor.getString(_cursorIndexOfExamName);
        }
        _item.setExamName(_tmpExamName);
        final String _tmpExpl;
        if (_cursor.isNull(_cursorIndexOfExpl)) {
          _tmpExpl = null;
        } else {
          _tmpExpl = _cursor.getString(_cursorIndexOfExpl);
        }
        _item.setExpl(_tmpExpl);
        _item.setGroupId(_cursor.getInt(_cursorIndexOfGroupId));
        final String _tmpExplHindi;
        if (_cursor.isNull(_cursorIndexOfExplHindi)) {
          _tmpExplHindi = null;
        } else {
          _tmpExplHindi = _cursor.getString(_cursorIndexOfExplHindi);
        }
        _item.setExplHindi(_tmpExplHindi);
        _item.setQuestionId(_cursor.getInt(_cursorIndexOfQuestionId));
        final String _tmpAnsText;
        if (_cursor.isNull(_cursorIndexOfAnsText)) {
          _tmpAnsText = null;
        } else {
          _tmpAnsText = _cursor.getString(_cursorIndexOfAnsText);
        }
        _item.setAnsText(_tmpAnsText);
        final String _tmpQURL;
        if (_cursor.isNull(_cursorIndexOfQURL)) {
          _tmpQURL = null;
        } else {
          _tmpQURL = _cursor.getString(_cursorIndexOfQURL);
        }
        _item.setQURL(_tmpQURL);
        final String _tmpEmbededCode;
        if (_cursor.isNull(_cursorIndexOfEmbededCode)) {
          _tmpEmbededCode = null;
        } else {
          _tmpEmbededCode = _cursor.getString(_cursorIndexOfEmbededCode);
        }
        _item.setEmbededCode(_tmpEmbededCode);
        _item.setQODId(_cursor.getInt(_cursorIndexOfQODId));
        _item.setExamId(_cursor.getInt(_cursorIndexOfExamId));
        final String _tmpSubModuleName;
        if (_cursor.isNull(_cursorIndexOfSubModuleName)) {
          _tmpSubModuleName = null;
        } else {
          _tmpSubModuleName = _cursor.getString(_cursorIndexOfSubModuleName);
        }
        _item.setSubModuleName(_tmpSubModuleName);
        _item.setResultQuestion(_cursor.getInt(_cursorIndexOfResultQuestion));
        final String _tmpDisplayType;
        if (_cursor.isNull(_cursorIndexOfDisplayType)) {
          _tmpDisplayType = null;
        } else {
          _tmpDisplayType = _cursor.getString(_cursorIndexOfDisplayType);
        }
        _item.setDisplayType(_tmpDisplayType);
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
      // Returns the marked questions of the section; unmarking a question through updateBookmark
      // removes it from the next call's result.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up the stored time of one question of one test. It returns 0 when no row matches, so a
  // missing question and a stored 0 look the same to the caller.
  @Override
  public int getPerQuestionTime(final String testId, final int questionID) {
    // Selects a single column, so the cursor holds that value at index 0.
    final String _sql = "SELECT timePerQuestion FROM Question WHERE testId = ? AND QuestionId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (testId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, testId);
    }
    _argIndex = 2;
    // The question id is bound as a number, the same way the time update binds it, so both methods
    // address the same row.
    _statement.bindLong(_argIndex, questionID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // Only the first row is read. If several rows share the test id and question id, which one
      // comes first is not defined, because there is no ORDER BY.
      if(_cursor.moveToFirst()) {
        // Index 0 is the only selected column, timePerQuestion.
        _result = _cursor.getInt(0);
      } else {
        // The fallback when the query returns no rows.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the QuestionType of the first row with the given question id, across all tests, or 0
  // when none exists. The id arrives as a string even though it is stored from an int.
  @Override
  public int getPerQuestionType(final String questionId) {
    // There is no testId condition, so a question id shared by rows of several tests can return
    // the type of any of them.
    final String _sql = "SELECT QuestionType FROM Question WHERE QuestionId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (questionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The string is bound as text. If the QuestionId column has INTEGER affinity, SQLite
      // converts a numeric string such as "42" to 42 before comparing, so it still matches.
      _statement.bindString(_argIndex, questionId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // Only the first matching row is read, and 0 is returned when there is none, so 0 cannot be
      // told apart from a stored type of 0.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports that no type converters are needed, since every column here maps to a primitive, a
  // boolean or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
