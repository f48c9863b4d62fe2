/*
 * Maps QuestionAnswerBean objects to rows of the QuestionAnswerBean table and back, implementing
 * BookmarkListDao over a single RoomDatabase. Writes go through one insertion adapter that binds
 * 28 bean fields by position, and through two reusable delete statements that each call acquires,
 * binds, runs and releases. Every write runs in its own transaction on that database and is
 * committed only after its statement returns, so a thrown exception ends the transaction without
 * committing it. The two fetch overloads select rows by the type column and rebuild each bean
 * field by field, turning stored 0/1 back into booleans and NULL back into null strings.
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

import com.calnovo.Bean.QuestionAnswerBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * All statement helpers are built once in the constructor and reused on every call, so one
 * instance serves any number of inserts, deletes and queries against the same database.
 */
public final class BookmarkListDao_Impl implements BookmarkListDao {
  /**
   * The database that every transaction and query here runs on; the three statement helpers are
   * built against this same instance.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT text and the per-bean binding logic, so insert calls only need to supply
   * beans.
   */
  private final EntityInsertionAdapter<QuestionAnswerBean> __insertionAdapterOfQuestionAnswerBean;

  /**
   * Reusable statement with no placeholders, shared by every call to deleteAllBookmarkTable.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllBookmarkTable;

  /**
   * Reusable statement with three placeholders, filled in fresh on each call to
   * deleteSingleBookmark.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteSingleBookmark;

  /**
   * The constructor only builds the helpers; none of them runs SQL until a DAO method calls it.
   */
  public BookmarkListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQuestionAnswerBean = new EntityInsertionAdapter<QuestionAnswerBean>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes the bind index of each field, from 1 (slNo) to 28 (postion), and
        // bind() below must follow that same order. nullif(?, 0) stores a slNo of 0 as NULL, while
        // any other value is stored as given: slNo 0 writes NULL and slNo 7 writes 7. OR ABORT
        // makes a constraint violation throw instead of silently skipping or replacing the row.
        return "INSERT OR ABORT INTO `QuestionAnswerBean` (`slNo`,`questionid`,`sectionName`,`testName`,`testId`,`sectionId`,`bodytext`,`Hindibodytext`,`HindiGrouptxt`,`GroupId`,`GroupText`,`IsMultiChoice`,`questiontypeid`,`Options`,`status`,`question_stat`,`isMarked`,`selAnswers`,`Anstext`,`explanation`,`explain_hindi`,`fragindex`,`questNumber`,`isHindiSupported`,`type`,`time`,`displayType`,`postion`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuestionAnswerBean value) {
        // Bound as a plain number here; the nullif in the SQL is what turns 0 into NULL.
        stmt.bindLong(1, value.slNo);
        if (value.questionid == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.questionid);
        }
        if (value.sectionName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.sectionName);
        }
        if (value.testName == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.testName);
        }
        if (value.testId == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.testId);
        }
        if (value.sectionId == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.sectionId);
        }
        if (value.bodytext == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.bodytext);
        }
        if (value.Hindibodytext == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.Hindibodytext);
        }
        if (value.HindiGrouptxt == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.HindiGrouptxt);
        }
        if (value.GroupId == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.GroupId);
        }
        if (value.GroupText == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.GroupText);
        }
        if (value.IsMultiChoice == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.IsMultiChoice);
        }
        // questiontypeid, status, question_stat, fragindex, questNumber and type are primitives,
        // so they are bound directly with no null branch.
        stmt.bindLong(13, value.questiontypeid);
        if (value.Options == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.Options);
        }
        stmt.bindLong(15, value.status);
        stmt.bindLong(16, value.question_stat);
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0. The read path maps
        // any nonzero value back to true.
        _tmp = value.isMarked ? 1 : 0;
        stmt.bindLong(17, _tmp);
        if (value.selAnswers == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.selAnswers);
        }
        if (value.Anstext == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.Anstext);
        }
        if (value.explanation == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.explanation);
        }
        if (value.explain_hindi == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.explain_hindi);
        }
        stmt.bindLong(22, value.fragindex);
        stmt.bindLong(23, value.questNumber);
        final int _tmp_1;
        // Same 1/0 encoding as isMarked above.
        _tmp_1 = value.isHindiSupported ? 1 : 0;
        stmt.bindLong(24, _tmp_1);
        stmt.bindLong(25, value.type);
        if (value.time == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.time);
        }
        if (value.displayType == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.displayType);
        }
        // Read through the getter rather than a field, matching setPostion on the read path. It
        // fills the last of the 28 slots.
        stmt.bindLong(28, value.getPostion());
      }
    };
    this.__preparedStmtOfDeleteAllBookmarkTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so this removes rows of every type, not just the types that
        // the fetch methods select.
        final String _query = "DELETE FROM QuestionAnswerBean";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSingleBookmark = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The placeholders are ordered testID, questionid, sectionId. deleteSingleBookmark must
        // bind in that order, which differs from its own parameter order.
        final String _query = "DELETE FROM QuestionAnswerBean WHERE testID= ? AND questionid = ? AND sectionId= ?";
        return _query;
      }
    };
  }

  @Override
  public void insertMultipleListRecord(List<QuestionAnswerBean> bean) {
    // Room's check that this blocking call is not made from inside a coroutine-based transaction.
    __db.assertNotSuspendingTransaction();
    // The whole list is inserted in one transaction. If OR ABORT throws on any bean,
    // setTransactionSuccessful is skipped, and endTransaction then leaves none of the batch
    // committed.
    __db.beginTransaction();
    try {
      // An empty list inserts nothing, and the transaction still commits cleanly.
      __insertionAdapterOfQuestionAnswerBean.insert(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOnlySingleRecord(QuestionAnswerBean bean) {
    __db.assertNotSuspendingTransaction();
    // Same transaction pattern as the list insert, applied to a single bean; a constraint failure
    // propagates to the caller as an exception.
    __db.beginTransaction();
    try {
      __insertionAdapterOfQuestionAnswerBean.insert(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllBookmarkTable() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts. It must be released exactly once,
    // which the finally block guarantees even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllBookmarkTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction so that the next caller of acquire can reuse the compiled
      // statement.
      __preparedStmtOfDeleteAllBookmarkTable.release(_stmt);
    }
  }

  @Override
  public int deleteSingleBookmark(String qid, String testId, String sID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSingleBookmark.acquire();
    int _argIndex = 1;
    // testId is the second parameter but fills slot 1, because the SQL tests testID first.
    if (testId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, testId);
    }
    _argIndex = 2;
    // qid fills slot 2, matching questionid in the WHERE clause.
    if (qid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, qid);
    }
    _argIndex = 3;
    // sID fills slot 3, matching sectionId.
    if (sID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sID);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed. That count is returned only after
      // the commit has been marked, while the finally block still runs.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSingleBookmark.release(_stmt);
    }
  }

  @Override
  public List<QuestionAnswerBean> fetchAllBookmarkList(int value1, int value2) {
    final String _sql = "SELECT * FROM QuestionAnswerBean WHERE type= ? OR type= ?";
    // Takes a pooled query object sized for two arguments; it must be released, which the finally
    // block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, value1);
    _argIndex = 2;
    _statement.bindLong(_argIndex, value2);
    __db.assertNotSuspendingTransaction();
    // The false flag asks for the cursor without copying it into memory first. null means the
    // query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so the order that SELECT * returns them in does not matter.
      // A missing column throws before any row is read.
      final int _cursorIndexOfSlNo = CursorUtil.getColumnIndexOrThrow(_cursor, "slNo");
      final int _cursorIndexOfQuestionid = CursorUtil.getColumnIndexOrThrow(_cursor, "questionid");
      final int _cursorIndexOfSectionName = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionName");
      final int _cursorIndexOfTestName = CursorUtil.getColumnIndexOrThrow(_cursor, "testName");
      final int _cursorIndexOfTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "testId");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
      final int _cursorIndexOfBodytext = CursorUtil.getColumnIndexOrThrow(_cursor, "bodytext");
      final int _cursorIndexOfHindibodytext = CursorUtil.getColumnIndexOrThrow(_cursor, "Hindibodytext");
      final int _cursorIndexOfHindiGrouptxt = CursorUtil.getColumnIndexOrThrow(_cursor, "HindiGrouptxt");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupId");
      final int _cursorIndexOfGroupText = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupText");
      final int _cursorIndexOfIsMultiChoice = CursorUtil.getColumnIndexOrThrow(_cursor, "IsMultiChoice");
      final int _cursorIndexOfQuestiontypeid = CursorUtil.getColumnIndexOrThrow(_cursor, "questiontypeid");
      final int _cursorIndexOfOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "Options");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfQuestionStat = CursorUtil.getColumnIndexOrThrow(_cursor, "question_stat");
      final int _cursorIndexOfIsMarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isMarked");
      final int _cursorIndexOfSelAnswers = CursorUtil.getColumnIndexOrThrow(_cursor, "selAnswers");
      final int _cursorIndexOfAnstext = CursorUtil.getColumnIndexOrThrow(_cursor, "Anstext");
      final int _cursorIndexOfExplanation = CursorUtil.getColumnIndexOrThrow(_cursor, "explanation");
      final int _cursorIndexOfExplainHindi = CursorUtil.getColumnIndexOrThrow(_cursor, "explain_hindi");
      final int _cursorIndexOfFragindex = CursorUtil.getColumnIndexOrThrow(_cursor, "fragindex");
      final int _cursorIndexOfQuestNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "questNumber");
      final int _cursorIndexOfIsHindiSupported = CursorUtil.getColumnIndexOrThrow(_cursor, "isHindiSupported");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfDisplayType = CursorUtil.getColumnIndexOrThrow(_cursor, "displayType");
      final int _cursorIndexOfPostion = CursorUtil.getColumnIndexOrThrow(_cursor, "postion");
      // Presized to the row count. No matching rows give an empty list, never null.
      final List<QuestionAnswerBean> _result = new ArrayList<QuestionAnswerBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QuestionAnswerBean _item;
        _item = new QuestionAnswerBean();
        // Primitive columns are read without an isNull check, unlike the string columns that
        // follow.
        _item.slNo = _cursor.getInt(_cursorIndexOfSlNo);
        if (_cursor.isNull(_cursorIndexOfQuestionid)) {
          _item.questionid = null;
        } else {
          _item.questionid = _cursor.getString(_cursorIndexOfQuestionid);
        }
        if (_cursor.isNull(_cursorIndexOfSectionName)) {
          _item.sectionName = null;
        } else {
          _item.sectionName = _cursor.getString(_cursorIndexOfSectionName);
        }
        if (_cursor.isNull(_cursorIndexOfTestName)) {
          _item.testName = null;
        } else {
          _item.testName = _cursor.getString(_cursorIndexOfTestName);
        }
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
        if (_cursor.isNull(_cursorIndexOfBodytext)) {
          _item.bodytext = null;
        } else {
          _item.bodytext = _cursor.getString(_cursorIndexOfBodytext);
        }
        if (_cursor.isNull(_cursorIndexOfHindibodytext)) {
          _item.Hindibodytext = null;
        } else {
          _item.Hindibodytext = _cursor.getString(_cursorIndexOfHindibodytext);
        }
        if (_cursor.isNull(_cursorIndexOfHindiGrouptxt)) {
          _item.HindiGrouptxt = null;
        } else {
          _item.HindiGrouptxt = _cursor.getString(_cursorIndexOfHindiGrouptxt);
        }
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _item.GroupId = null;
        } else {
          _item.GroupId = _cursor.getString(_cursorIndexOfGroupId);
        }
        if (_cursor.isNull(_cursorIndexOfGroupText)) {
          _item.GroupText = null;
        } else {
          _item.GroupText = _cursor.getString(_cursorIndexOfGroupText);
        }
        if (_cursor.isNull(_cursorIndexOfIsMultiChoice)) {
          _item.IsMultiChoice = null;
        } else {
          _item.IsMultiChoice = _cursor.getString(_cursorIndexOfIsMultiChoice);
        }
        _item.questiontypeid = _cursor.getInt(_cursorIndexOfQuestiontypeid);
        if (_cursor.isNull(_cursorIndexOfOptions)) {
          _item.Options = null;
        } else {
          _item.Options = _cursor.getString(_cursorIndexOfOptions);
        }
        _item.status = _cursor.getInt(_cursorIndexOfStatus);
        _item.question_stat = _cursor.getInt(_cursorIndexOfQuestionStat);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsMarked);
        // Any nonzero stored value reads as true: 1 gives true, 0 gives false.
        _item.isMarked = _tmp != 0;
        if (_cursor.isNull(_cursorIndexOfSelAnswers)) {
          _item.selAnswers = null;
        } else {
          _item.selAnswers = _cursor.getString(_cursorIndexOfSelAnswers);
        }
        if (_cursor.isNull(_cursorIndexOfAnstext)) {
          _item.Anstext = null;
        } else {
          _item.Anstext = _cursor.getString(_cursorIndexOfAnstext);
        }
        if (_cursor.isNull(_cursorIndexOfExplanation)) {
          _item.explanation = null;
        } else {
          _item.explanation = _cursor.getString(_cursorIndexOfExplanation);
        }
        if (_cursor.isNull(_cursorIndexOfExplainHindi)) {
          _item.explain_hindi = null;
        } else {
          _item.explain_hindi = _cursor.getString(_cursorIndexOfExplainHindi);
        }
        _item.fragindex = _cursor.getInt(_cursorIndexOfFragindex);
        _item.questNumber = _cursor.getInt(_cursorIndexOfQuestNumber);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsHindiSupported);
        // Same nonzero-means-true decoding as isMarked.
        _item.isHindiSupported = _tmp_1 != 0;
        _item.type = _cursor.getInt(_cursorIndexOfType);
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _item.time = null;
        } else {
          _item.time = _cursor.getString(_cursorIndexOfTime);
        }
        if (_cursor.isNull(_cursorIndexOfDisplayType)) {
          _item.displayType = null;
        } else {
          _item.displayType = _cursor.getString(_cursorIndexOfDisplayType);
        }
        // Written through the setter, mirroring getPostion in bind().
        _item.setPostion(_cursor.getInt(_cursorIndexOfPostion));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query object goes back to the pool. Both run even if
      // building a bean throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<QuestionAnswerBean> fetchAllBookmarkList(int value1) {
    final String _sql = "SELECT * FROM QuestionAnswerBean WHERE type= ?";
    // Pooled query object sized for the one placeholder in the SQL above.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, value1);
    __db.assertNotSuspendingTransaction();
    // Same uncopied, uncancellable cursor as in the two-argument overload.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSlNo = CursorUtil.getColumnIndexOrThrow(_cursor, "slNo");
      final int _cursorIndexOfQuestionid = CursorUtil.getColumnIndexOrThrow(_cursor, "questionid");
      final int _cursorIndexOfSectionName = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionName");
      final int _cursorIndexOfTestName = CursorUtil.getColumnIndexOrThrow(_cursor, "testName");
      final int _cursorIndexOfTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "testId");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
      final int _cursorIndexOfBodytext = CursorUtil.getColumnIndexOrThrow(_cursor, "bodytext");
      final int _cursorIndexOfHindibodytext = CursorUtil.getColumnIndexOrThrow(_cursor, "Hindibodytext");
      final int _cursorIndexOfHindiGrouptxt = CursorUtil.getColumnIndexOrThrow(_cursor, "HindiGrouptxt");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupId");
      final int _cursorIndexOfGroupText = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupText");
      final int _cursorIndexOfIsMultiChoice = CursorUtil.getColumnIndexOrThrow(_cursor, "IsMultiChoice");
      final int _cursorIndexOfQuestiontypeid = CursorUtil.getColumnIndexOrThrow(_cursor, "questiontypeid");
      final int _cursorIndexOfOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "Options");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfQuestionStat = CursorUtil.getColumnIndexOrThrow(_cursor, "question_stat");
      final int _cursorIndexOfIsMarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isMarked");
      final int _cursorIndexOfSelAnswers = CursorUtil.getColumnIndexOrThrow(_cursor, "selAnswers");
      final int _cursorIndexOfAnstext = CursorUtil.getColumnIndexOrThrow(_cursor, "Anstext");
      final int _cursorIndexOfExplanation = CursorUtil.getColumnIndexOrThrow(_cursor, "explanation");
      final int _cursorIndexOfExplainHindi = CursorUtil.getColumnIndexOrThrow(_cursor, "explain_hindi");
      final int _cursorIndexOfFragindex = CursorUtil.getColumnIndexOrThrow(_cursor, "fragindex");
      final int _cursorIndexOfQuestNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "questNumber");
      final int _cursorIndexOfIsHindiSupported = CursorUtil.getColumnIndexOrThrow(_cursor, "isHindiSupported");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfDisplayType = CursorUtil.getColumnIndexOrThrow(_cursor, "displayType");
      final int _cursorIndexOfPostion = CursorUtil.getColumnIndexOrThrow(_cursor, "postion");
      // Same presizing and empty-list behaviour as the two-argument overload.
      final List<QuestionAnswerBean> _result = new ArrayList<QuestionAnswerBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QuestionAnswerBean _item;
        _item = new QuestionAnswerBean();
        _item.slNo = _cursor.getInt(_cursorIndexOfSlNo);
        if (_cursor.isNull(_cursorIndexOfQuestionid)) {
          _item.questionid = null;
        } else {
          _item.questionid = _cursor.getString(_cursorIndexOfQuestionid);
        }
        if (_cursor.isNull(_cursorIndexOfSectionName)) {
          _item.sectionName = null;
        } else {
          _item.sectionName = _cursor.getString(_cursorIndexOfSectionName);
        }
        if (_cursor.isNull(_cursorIndexOfTestName)) {
          _item.testName = null;
        } else {
          _item.testName = _cursor.getString(_cursorIndexOfTestName);
        }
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
        if (_cursor.isNull(_cursorIndexOfBodytext)) {
          _item.bodytext = null;
        } else {
          _item.bodytext = _cursor.getString(_cursorIndexOfBodytext);
        }
        if (_cursor.isNull(_cursorIndexOfHindibodytext)) {
          _item.Hindibodytext = null;
        } else {
          _item.Hindibodytext = _cursor.getString(_cursorIndexOfHindibodytext);
        }
        if (_cursor.isNull(_cursorIndexOfHindiGrouptxt)) {
          _item.HindiGrouptxt = null;
        } else {
          _item.HindiGrouptxt = _cursor.getString(_cursorIndexOfHindiGrouptxt);
        }
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _item.GroupId = null;
        } else {
          _item.GroupId = _cursor.getString(_cursorIndexOfGroupId);
        }
        if (_cursor.isNull(_cursorIndexOfGroupText)) {
          _item.GroupText = null;
        } else {
          _item.GroupText = _cursor.getString(_cursorIndexOfGroupText);
        }
        if (_cursor.isNull(_cursorIndexOfIsMultiChoice)) {
          _item.IsMultiChoice = null;
        } else {
          _item.IsMultiChoice = _cursor.getString(_cursorIndexOfIsMultiChoice);
        }
        _item.questiontypeid = _cursor.getInt(_cursorIndexOfQuestiontypeid);
        if (_cursor.isNull(_cursorIndexOfOptions)) {
          _item.Options = null;
        } else {
          _item.Options = _cursor.getString(_cursorIndexOfOptions);
        }
        _item.status = _cursor.getInt(_cursorIndexOfStatus);
        _item.question_stat = _cursor.getInt(_cursorIndexOfQuestionStat);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsMarked);
        _item.isMarked = _tmp != 0;
        if (_cursor.isNull(_cursorIndexOfSelAnswers)) {
          _item.selAnswers = null;
        } else {
          _item.selAnswers = _cursor.getString(_cursorIndexOfSelAnswers);
        }
        if (_cursor.isNull(_cursorIndexOfAnstext)) {
          _item.Anstext = null;
        } else {
          _item.Anstext = _cursor.getString(_cursorIndexOfAnstext);
        }
        if (_cursor.isNull(_cursorIndexOfExplanation)) {
          _item.explanation = null;
        } else {
          _item.explanation = _cursor.getString(_cursorIndexOfExplanation);
        }
        if (_cursor.isNull(_cursorIndexOfExplainHindi)) {
          _item.explain_hindi = null;
        } else {
          _item.explain_hindi = _cursor.getString(_cursorIndexOfExplainHindi);
        }
        _item.fragindex = _cursor.getInt(_cursorIndexOfFragindex);
        _item.questNumber = _cursor.getInt(_cursorIndexOfQuestNumber);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsHindiSupported);
        _item.isHindiSupported = _tmp_1 != 0;
        _item.type = _cursor.getInt(_cursorIndexOfType);
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _item.time = null;
        } else {
          _item.time = _cursor.getString(_cursorIndexOfTime);
        }
        if (_cursor.isNull(_cursorIndexOfDisplayType)) {
          _item.displayType = null;
        } else {
          _item.displayType = _cursor.getString(_cursorIndexOfDisplayType);
        }
        _item.setPostion(_cursor.getInt(_cursorIndexOfPostion));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Same cleanup order as the two-argument overload: the cursor is closed first, then the
      // query object is released to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Every column is a string, int or boolean handled inline above, so no type converters are
   * needed and the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
