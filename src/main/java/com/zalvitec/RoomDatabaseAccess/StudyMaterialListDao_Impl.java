/*
 * Carries out the booklet queries on a RoomDatabase. The constructor builds one insertion adapter
 * and two reusable delete statements that every call shares. The three insert methods differ only
 * in how rows arrive (varargs, a list or one bean), and each runs the adapter inside a transaction
 * that commits only if every row goes in. The deletes borrow their shared statement, run it in a
 * transaction and hand it back. Both reads map each cursor row field by field into a new
 * Booklet_bean, fetchAllList over the whole table and fetchAllListfromexam over one ExamGroupId,
 * and both close the cursor and return the pooled query in finally.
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

import com.daldevo.Bean.Booklet_bean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StudyMaterialListDao_Impl implements StudyMaterialListDao {
  // The database that owns every statement below; all transactions begin and end on it.
  private final RoomDatabase __db;

  // Holds the INSERT and binds each bean into it; all three insert methods use it.
  private final EntityInsertionAdapter<Booklet_bean> __insertionAdapterOfBooklet_bean;

  // Reused delete-all statement, borrowed with acquire and handed back with release in finally.
  private final SharedSQLiteStatement __preparedStmtOfDeleteStudyMaterialTable;

  // Reused delete scoped to one ExamGroupId, bound fresh on each call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteStudyMaterialTablebyExamGroup;

  // Only builds the objects that hold the SQL; each statement is compiled when it is first
  // acquired.
  public StudyMaterialListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBooklet_bean = new EntityInsertionAdapter<Booklet_bean>(__db) {
      @Override
      public String createQuery() {
        // The 22 columns are listed in bind-index order, from slNo at 1 to EBookLetCategoryName at
        // 22, so adding a column means changing both lists. nullif(?, 0) turns an slNo of 0 into
        // NULL, which lets SQLite choose the key when slNo is the table's integer primary key. OR
        // REPLACE lets a bean with an existing slNo overwrite that row instead of failing.
        return "INSERT OR REPLACE INTO `Booklet_bean` (`slNo`,`EBookletId`,`BookletName`,`BookletCoverImage`,`BookletDescription`,`PartnerId`,`IsEBookLetActive`,`EBookletCreateDate`,`EbookletTotalHtml`,`EbookletTotalFile`,`EbookletTotalVideo`,`EbookletTotalChapters`,`EbookletTotalStudent`,`EbookletTotalFileSize`,`ExamGroupName`,`ChapterVersion`,`TotalChapterCount`,`ExamGroupId`,`ChapterList`,`EBookLetCategoryId`,`TotalAssignment`,`EBookLetCategoryName`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Booklet_bean value) {
        // slNo is numeric and bound without a null check. Every other field is a String, bound as
        // NULL when unset because bindString does not accept null.
        stmt.bindLong(1, value.slNo);
        if (value.EBookletId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.EBookletId);
        }
        if (value.BookletName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.BookletName);
        }
        if (value.BookletCoverImage == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.BookletCoverImage);
        }
        if (value.BookletDescription == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.BookletDescription);
        }
        if (value.PartnerId == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.PartnerId);
        }
        if (value.IsEBookLetActive == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.IsEBookLetActive);
        }
        if (value.EBookletCreateDate == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.EBookletCreateDate);
        }
        if (value.EbookletTotalHtml == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.EbookletTotalHtml);
        }
        if (value.EbookletTotalFile == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.EbookletTotalFile);
        }
        if (value.EbookletTotalVideo == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.EbookletTotalVideo);
        }
        if (value.EbookletTotalChapters == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.EbookletTotalChapters);
        }
        if (value.EbookletTotalStudent == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.EbookletTotalStudent);
        }
        if (value.EbookletTotalFileSize == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.EbookletTotalFileSize);
        }
        if (value.ExamGroupName == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.ExamGroupName);
        }
        if (value.ChapterVersion == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.ChapterVersion);
        }
        if (value.TotalChapterCount == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.TotalChapterCount);
        }
        // ExamGroupId at index 18 is the column that both the scoped delete and
        // fetchAllListfromexam filter on. A bean saved with a null ExamGroupId can be reached by
        // neither, since nothing equals NULL.
        if (value.ExamGroupId == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.ExamGroupId);
        }
        // ChapterList is written as one string; any structure inside it is for the caller to
        // encode and decode.
        if (value.ChapterList == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.ChapterList);
        }
        if (value.EBookLetCategoryId == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.EBookLetCategoryId);
        }
        if (value.TotalAssignment == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.TotalAssignment);
        }
        if (value.EBookLetCategoryName == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.EBookLetCategoryName);
        }
      }
    };
    // Its SQL takes no arguments, so the same compiled statement serves every call unchanged.
    this.__preparedStmtOfDeleteStudyMaterialTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from Booklet_bean";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteStudyMaterialTablebyExamGroup = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has one placeholder, bound in deleteStudyMaterialTablebyExamGroup before each run.
        final String _query = "delete from Booklet_bean where ExamGroupId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertMultipleRecord(final Booklet_bean... list) {
    // Rejects the call if a suspending transaction already holds this database; the work below is
    // blocking.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go in within one transaction. If the third of five beans throws,
      // setTransactionSuccessful is skipped and endTransaction undoes the first two as well.
      __insertionAdapterOfBooklet_bean.insert(list);
      // Reached only when every insert has succeeded; without it, endTransaction would roll the
      // rows back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and on failure alike, so the transaction is never left open.
      __db.endTransaction();
    }
  }

  @Override
  public void insertMultipleListRecord(final List<Booklet_bean> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Follows the same path as the varargs form; an empty list opens and commits a transaction
      // with no rows.
      __insertionAdapterOfBooklet_bean.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOnlySingleRecord(final Booklet_bean list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A single bean still goes through a transaction, so a failure leaves the table unchanged.
      __insertionAdapterOfBooklet_bean.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteStudyMaterialTable() {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared statement before the transaction starts. The release comes after
    // endTransaction, which frees the statement for the next caller.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteStudyMaterialTable.acquire();
    __db.beginTransaction();
    try {
      // Removes every booklet row, whatever its ExamGroupId.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteStudyMaterialTable.release(_stmt);
    }
  }

  @Override
  public void deleteStudyMaterialTablebyExamGroup(final String examname) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteStudyMaterialTablebyExamGroup.acquire();
    int _argIndex = 1;
    // A null exam group binds NULL, and ExamGroupId = NULL matches nothing, so the call deletes no
    // rows rather than all of them.
    if (examname == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, examname);
    }
    __db.beginTransaction();
    try {
      // Deletes only rows whose ExamGroupId equals the bound text exactly; under SQLite's default
      // BINARY collation the comparison is case-sensitive.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteStudyMaterialTablebyExamGroup.release(_stmt);
    }
  }

  @Override
  public List<Booklet_bean> fetchAllList() {
    final String _sql = "SELECT * FROM Booklet_bean";
    // A pooled query with no argument slots, released in finally so the pool gets it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false keeps the live cursor instead of copying it into memory; null gives no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every column index is looked up by name once, before the loop, so the per-row reads don't
      // repeat the search; a missing column throws here.
      final int _cursorIndexOfSlNo = CursorUtil.getColumnIndexOrThrow(_cursor, "slNo");
      final int _cursorIndexOfEBookletId = CursorUtil.getColumnIndexOrThrow(_cursor, "EBookletId");
      final int _cursorIndexOfBookletName = CursorUtil.getColumnIndexOrThrow(_cursor, "BookletName");
      final int _cursorIndexOfBookletCoverImage = CursorUtil.getColumnIndexOrThrow(_cursor, "BookletCoverImage");
      final int _cursorIndexOfBookletDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "BookletDescription");
      final int _cursorIndexOfPartnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "PartnerId");
      final int _cursorIndexOfIsEBookLetActive = CursorUtil.getColumnIndexOrThrow(_cursor, "IsEBookLetActive");
      final int _cursorIndexOfEBookletCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "EBookletCreateDate");
      final int _cursorIndexOfEbookletTotalHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "EbookletTotalHtml");
      final int _cursorIndexOfEbookletTotalFile = CursorUtil.getColumnIndexOrThrow(_cursor, "EbookletTotalFile");
      final int _cursorIndexOfEbookletTotalVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "EbookletTotalVideo");
      final int _cursorIndexOfEbookletTotalChapters = CursorUtil.getColumnIndexOrThrow(_cursor, "EbookletTotalChapters");
      final int _cursorIndexOfEbookletTotalStudent = CursorUtil.getColumnIndexOrThrow(_cursor, "EbookletTotalStudent");
      final int _cursorIndexOfEbookletTotalFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "EbookletTotalFileSize");
      final int _cursorIndexOfExamGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "ExamGroupName");
      final int _cursorIndexOfChapterVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "ChapterVersion");
      final int _cursorIndexOfTotalChapterCount = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalChapterCount");
      final int _cursorIndexOfExamGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "ExamGroupId");
      final int _cursorIndexOfChapterList = CursorUtil.getColumnIndexOrThrow(_cursor, "ChapterList");
      final int _cursorIndexOfEBookLetCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "EBookLetCategoryId");
      final int _cursorIndexOfTotalAssignment = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalAssignment");
      final int _cursorIndexOfEBookLetCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "EBookLetCategoryName");
      // Capacity matches the row count; with an empty table the result is an empty list, not null.
      final List<Booklet_bean> _result = new ArrayList<Booklet_bean>(_cursor.getCount());
      // Each row yields a new bean, so the returned objects share no state with one another.
      while(_cursor.moveToNext()) {
        final Booklet_bean _item;
        _item = new Booklet_bean();
        // slNo is read with getInt and no null check, so a NULL there reads as 0.
        _item.slNo = _cursor.getInt(_cursorIndexOfSlNo);
        // A NULL column leaves the field null; the same test guards each of the 21 text columns
        // below.
        if (_cursor.isNull(_cursorIndexOfEBookletId)) {
          _item.EBookletId = null;
        } else {
          _item.EBookletId = _cursor.getString(_cursorIndexOfEBookletId);
        }
        if (_cursor.isNull(_cursorIndexOfBookletName)) {
          _item.BookletName = null;
        } else {
          _item.BookletName = _cursor.getString(_cursorIndexOfBookletName);
        }
        if (_cursor.isNull(_cursorIndexOfBookletCoverImage)) {
          _item.BookletCoverImage = null;
        } else {
          _item.BookletCoverImage = _cursor.getString(_cursorIndexOfBookletCoverImage);
        }
        if (_cursor.isNull(_cursorIndexOfBookletDescription)) {
          _item.BookletDescription = null;
        } else {
          _item.BookletDescription = _cursor.getString(_cursorIndexOfBookletDescription);
        }
        if (_cursor.isNull(_cursorIndexOfPartnerId)) {
          _item.PartnerId = null;
        } else {
          _item.PartnerId = _cursor.getString(_cursorIndexOfPartnerId);
        }
        if (_cursor.isNull(_cursorIndexOfIsEBookLetActive)) {
          _item.IsEBookLetActive = null;
        } else {
          _item.IsEBookLetActive = _cursor.getString(_cursorIndexOfIsEBookLetActive);
        }
        if (_cursor.isNull(_cursorIndexOfEBookletCreateDate)) {
          _item.EBookletCreateDate = null;
        } else {
          _item.EBookletCreateDate = _cursor.getString(_cursorIndexOfEBookletCreateDate);
        }
        if (_cursor.isNull(_cursorIndexOfEbookletTotalHtml)) {
          _item.EbookletTotalHtml = null;
        } else {
          _item.EbookletTotalHtml = _cursor.getString(_cursorIndexOfEbookletTotalHtml);
        }
        if (_cursor.isNull(_cursorIndexOfEbookletTotalFile)) {
          _item.EbookletTotalFile = null;
        } else {
          _item.EbookletTotalFile = _cursor.getString(_cursorIndexOfEbookletTotalFile);
        }
        if (_cursor.isNull(_cursorIndexOfEbookletTotalVideo)) {
          _item.EbookletTotalVideo = null;
        } else {
          _item.EbookletTotalVideo = _cursor.getString(_cursorIndexOfEbookletTotalVideo);
        }
        if (_cursor.isNull(_cursorIndexOfEbookletTotalChapters)) {
          _item.EbookletTotalChapters = null;
        } else {
          _item.EbookletTotalChapters = _cursor.getString(_cursorIndexOfEbookletTotalChapters);
        }
        if (_cursor.isNull(_cursorIndexOfEbookletTotalStudent)) {
          _item.EbookletTotalStudent = null;
        } else {
          _item.EbookletTotalStudent = _cursor.getString(_cursorIndexOfEbookletTotalStudent);
        }
        if (_cursor.isNull(_cursorIndexOfEbookletTotalFileSize)) {
          _item.EbookletTotalFileSize = null;
        } else {
          _item.EbookletTotalFileSize = _cursor.getString(_cursorIndexOfEbookletTotalFileSize);
        }
        if (_cursor.isNull(_cursorIndexOfExamGroupName)) {
          _item.ExamGroupName = null;
        } else {
          _item.ExamGroupName = _cursor.getString(_cursorIndexOfExamGroupName);
        }
        if (_cursor.isNull(_cursorIndexOfChapterVersion)) {
          _item.ChapterVersion = null;
        } else {
          _item.ChapterVersion = _cursor.getString(_cursorIndexOfChapterVersion);
        }
        if (_cursor.isNull(_cursorIndexOfTotalChapterCount)) {
          _item.TotalChapterCount = null;
        } else {
          _item.TotalChapterCount = _cursor.getString(_cursorIndexOfTotalChapterCount);
        }
        if (_cursor.isNull(_cursorIndexOfExamGroupId)) {
          _item.ExamGroupId = null;
        } else {
          _item.ExamGroupId = _cursor.getString(_cursorIndexOfExamGroupId);
        }
        if (_cursor.isNull(_cursorIndexOfChapterList)) {
          _item.ChapterList = null;
        } else {
          _item.ChapterList = _cursor.getString(_cursorIndexOfChapterList);
        }
        if (_cursor.isNull(_cursorIndexOfEBookLetCategoryId)) {
          _item.EBookLetCategoryId = null;
        } else {
          _item.EBookLetCategoryId = _cursor.getString(_cursorIndexOfEBookLetCategoryId);
        }
        if (_cursor.isNull(_cursorIndexOfTotalAssignment)) {
          _item.TotalAssignment = null;
        } else {
          _item.TotalAssignment = _cursor.getString(_cursorIndexOfTotalAssignment);
        }
        if (_cursor.isNull(_cursorIndexOfEBookLetCategoryName)) {
          _item.EBookLetCategoryName = null;
        } else {
          _item.EBookLetCategoryName = _cursor.getString(_cursorIndexOfEBookLetCategoryName);
        }
        _result.add(_item);
      }
      // The list is built fresh on each call, so changing it does not touch the table.
      return _result;
    } finally {
      // Runs even if a column lookup throws, so on every path the cursor is closed and the query
      // goes back to its pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Booklet_bean> fetchAllListfromexam(final String examVal) {
    // Uses the same mapping as fetchAllList, narrowed to rows whose ExamGroupId equals examVal.
    final String _sql = "SELECT * FROM Booklet_bean WHERE ExamGroupId = ?";
    // One argument slot, filled at index 1 below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null examVal binds NULL, and since nothing equals NULL in SQL, the result is then an empty
    // list.
    if (examVal == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, examVal);
    }
    // The check runs after binding but before any database access.
    __db.assertNotSuspendingTransaction();
    // The cursor holds only the rows with the bound ExamGroupId.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved by name rather than assumed from SELECT *, so the mapping holds
      // whatever order the table's columns have.
      final int _cursorIndexOfSlNo = CursorUtil.getColumnIndexOrThrow(_cursor, "slNo");
      final int _cursorIndexOfEBookletId = CursorUtil.getColumnIndexOrThrow(_cursor, "EBookletId");
      final int _cursorIndexOfBookletName = CursorUtil.getColumnIndexOrThrow(_cursor, "BookletName");
      final int _cursorIndexOfBookletCoverImage = CursorUtil.getColumnIndexOrThrow(_cursor, "BookletCoverImage");
      final int _cursorIndexOfBookletDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "BookletDescription");
      final int _cursorIndexOfPartnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "PartnerId");
      final int _cursorIndexOfIsEBookLetActive = CursorUtil.getColumnIndexOrThrow(_cursor, "IsEBookLetActive");
      final int _cursorIndexOfEBookletCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "EBookletCreateDate");
      final int _cursorIndexOfEbookletTotalHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "EbookletTotalHtml");
      final int _cursorIndexOfEbookletTotalFile = CursorUtil.getColumnIndexOrThrow(_cursor, "EbookletTotalFile");
      final int _cursorIndexOfEbookletTotalVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "EbookletTotalVideo");
      final int _cursorIndexOfEbookletTotalChapters = CursorUtil.getColumnIndexOrThrow(_cursor, "EbookletTotalChapters");
      final int _cursorIndexOfEbookletTotalStudent = CursorUtil.getColumnIndexOrThrow(_cursor, "EbookletTotalStudent");
      final int _cursorIndexOfEbookletTotalFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "EbookletTotalFileSize");
      final int _cursorIndexOfExamGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "ExamGroupName");
      final int _cursorIndexOfChapterVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "ChapterVersion");
      final int _cursorIndexOfTotalChapterCount = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalChapterCount");
      final int _cursorIndexOfExamGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "ExamGroupId");
      final int _cursorIndexOfChapterList = CursorUtil.getColumnIndexOrThrow(_cursor, "ChapterList");
      final int _cursorIndexOfEBookLetCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "EBookLetCategoryId");
      final int _cursorIndexOfTotalAssignment = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalAssignment");
      final int _cursorIndexOfEBookLetCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "EBookLetCategoryName");
      // With no rows for that group, this returns an empty list.
      final List<Booklet_bean> _result = new ArrayList<Booklet_bean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Booklet_bean _item;
        _item = new Booklet_bean();
        _item.slNo = _cursor.getInt(_cursorIndexOfSlNo);
        if (_cursor.isNull(_cursorIndexOfEBookletId)) {
          _item.EBookletId = null;
        } else {
          _item.EBookletId = _cursor.getString(_cursorIndexOfEBookletId);
        }
        if (_cursor.isNull(_cursorIndexOfBookletName)) {
          _item.BookletName = null;
        } else {
          _item.BookletName = _cursor.getString(_cursorIndexOfBookletName);
        }
        if (_cursor.isNull(_cursorIndexOfBookletCoverImage)) {
          _item.BookletCoverImage = null;
        } else {
          _item.BookletCoverImage = _cursor.getString(_cursorIndexOfBookletCoverImage);
        }
        if (_cursor.isNull(_cursorIndexOfBookletDescription)) {
          _item.BookletDescription = null;
        } else {
          _item.BookletDescription = _cursor.getString(_cursorIndexOfBookletDescription);
        }
        if (_cursor.isNull(_cursorIndexOfPartnerId)) {
          _item.PartnerId = null;
        } else {
          _item.PartnerId = _cursor.getString(_cursorIndexOfPartnerId);
        }
        if (_cursor.isNull(_cursorIndexOfIsEBookLetActive)) {
          _item.IsEBookLetActive = null;
        } else {
          _item.IsEBookLetActive = _cursor.getString(_cursorIndexOfIsEBookLetActive);
        }
        if (_cursor.isNull(_cursorIndexOfEBookletCreateDate)) {
          _item.EBookletCreateDate = null;
        } else {
          _item.EBookletCreateDate = _cursor.getString(_cursorIndexOfEBookletCreateDate);
        }
        if (_cursor.isNull(_cursorIndexOfEbookletTotalHtml)) {
          _item.EbookletTotalHtml = null;
        } else {
          _item.EbookletTotalHtml = _cursor.getString(_cursorIndexOfEbookletTotalHtml);
        }
        if (_cursor.isNull(_cursorIndexOfEbookletTotalFile)) {
          _item.EbookletTotalFile = null;
        } else {
          _item.EbookletTotalFile = _cursor.getString(_cursorIndexOfEbookletTotalFile);
        }
        if (_cursor.isNull(_cursorIndexOfEbookletTotalVideo)) {
          _item.EbookletTotalVideo = null;
        } else {
          _item.EbookletTotalVideo = _cursor.getString(_cursorIndexOfEbookletTotalVideo);
        }
        if (_cursor.isNull(_cursorIndexOfEbookletTotalChapters)) {
          _item.EbookletTotalChapters = null;
        } else {
          _item.EbookletTotalChapters = _cursor.getString(_cursorIndexOfEbookletTotalChapters);
        }
        if (_cursor.isNull(_cursorIndexOfEbookletTotalStudent)) {
          _item.EbookletTotalStudent = null;
        } else {
          _item.EbookletTotalStudent = _cursor.getString(_cursorIndexOfEbookletTotalStudent);
        }
        if (_cursor.isNull(_cursorIndexOfEbookletTotalFileSize)) {
          _item.EbookletTotalFileSize = null;
        } else {
          _item.EbookletTotalFileSize = _cursor.getString(_cursorIndexOfEbookletTotalFileSize);
        }
        if (_cursor.isNull(_cursorIndexOfExamGroupName)) {
          _item.ExamGroupName = null;
        } else {
          _item.ExamGroupName = _cursor.getString(_cursorIndexOfExamGroupName);
        }
        if (_cursor.isNull(_cursorIndexOfChapterVersion)) {
          _item.ChapterVersion = null;
        } else {
          _item.ChapterVersion = _cursor.getString(_cursorIndexOfChapterVersion);
        }
        if (_cursor.isNull(_cursorIndexOfTotalChapterCount)) {
          _item.TotalChapterCount = null;
        } else {
          _item.TotalChapterCount = _cursor.getString(_cursorIndexOfTotalChapterCount);
        }
        // Given the WHERE clause, every bean returned here has ExamGroupId equal to examVal.
        if (_cursor.isNull(_cursorIndexOfExamGroupId)) {
          _item.ExamGroupId = null;
        } else {
          _item.ExamGroupId = _cursor.getString(_cursorIndexOfExamGroupId);
        }
        if (_cursor.isNull(_cursorIndexOfChapterList)) {
          _item.ChapterList = null;
        } else {
          _item.ChapterList = _cursor.getString(_cursorIndexOfChapterList);
        }
        if (_cursor.isNull(_cursorIndexOfEBookLetCategoryId)) {
          _item.EBookLetCategoryId = null;
        } else {
          _item.EBookLetCategoryId = _cursor.getString(_cursorIndexOfEBookLetCategoryId);
        }
        if (_cursor.isNull(_cursorIndexOfTotalAssignment)) {
          _item.TotalAssignment = null;
        } else {
          _item.TotalAssignment = _cursor.getString(_cursorIndexOfTotalAssignment);
        }
        if (_cursor.isNull(_cursorIndexOfEBookLetCategoryName)) {
          _item.EBookLetCategoryName = null;
        } else {
          _item.EBookLetCategoryName = _cursor.getString(_cursorIndexOfEBookLetCategoryName);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closed before the query is released, on both the normal and the throwing path.
      _cursor.close();
      _statement.release();
    }
  }

  // Reports that this DAO needs no type converters by returning an empty list.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
