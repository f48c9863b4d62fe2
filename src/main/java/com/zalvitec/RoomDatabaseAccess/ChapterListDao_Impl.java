/*
 * Persists and reads ChapterList rows in a Room-backed SQLite table on Android. A single insertion
 * adapter binds all 24 columns for the three insert methods. Three shared prepared statements
 * serve the deletes: by booklet, by booklet and product, or the whole table. Two SELECT queries
 * map cursor rows back into ChapterList objects by column name. Every write runs between
 * beginTransaction and endTransaction on the same RoomDatabase, and every public method first
 * asserts it is not inside a suspending transaction. Both directions store IsRevision as 0/1 in an
 * integer column.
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

import com.daldevo.Bean.ChapterList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements ChapterListDao over one RoomDatabase. Its prepared statements and adapter are built
 * once in the constructor and shared by every call on this instance.
 */
public final class ChapterListDao_Impl implements ChapterListDao {
  /**
   * Database used for every query, transaction and statement compilation in this class.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT SQL and the per-field binding shared by insertMultipleRecord,
   * insertMultipleListRecord and insertOnlySingleRecord.
   */
  private final EntityInsertionAdapter<ChapterList> __insertionAdapterOfChapterList;

  /**
   * Reusable DELETE filtered only by bookletId, acquired and released by deleteChapterListTable.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteChapterListTable;

  /**
   * Reusable DELETE filtered by bookletId and productid, used by
   * deleteChapterListTableAsperProduct.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteChapterListTableAsperProduct;

  /**
   * Reusable unfiltered DELETE, used by deleteAllChapterTable.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllChapterTable;

  /**
   * Only builds the adapter and the three statement holders here. Each createQuery supplies the
   * SQL text that Room compiles when the statement is needed, so no database work happens in the
   * constructor.
   */
  public ChapterListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChapterList = new EntityInsertionAdapter<ChapterList>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict throw. Because the insert methods call
        // setTransactionSuccessful only after the insert returns, one failing row rolls back the
        // whole batch. For example, if the second of three records conflicts, the first is not
        // kept either. nullif sends a slNo of 0 as NULL instead of 0.
        return "INSERT OR ABORT INTO `ChapterList` (`slNo`,`bookletId`,`ChapterID`,`ChapterName`,`ChapterDescription`,`Partnerid`,`IsActive`,`ChapterCreateDate`,`ActiveTill`,`ExamGroupName`,`TotalAssign`,`ChapterTotalRead`,`ChapterTotalUnRead`,`ChapterTotalHtml`,`ChapterTotalFile`,`ChapterTotalVideo`,`ChapterFileSizes`,`ChapterNotes`,`ChapterCoverImage`,`ContentVersion`,`TotalChapterContentCount`,`IsRevision`,`TestId`,`productid`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChapterList value) {
        // Placeholder 1 feeds nullif(?, 0), so a slNo of 0 is stored as NULL while any other value
        // is stored as given.
        stmt.bindLong(1, value.slNo);
        // A String field can be null, so it is bound with bindNull instead of bindString. The same
        // check repeats for every String column below.
        if (value.bookletId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.bookletId);
        }
        stmt.bindLong(3, value.ChapterID);
        if (value.ChapterName == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.ChapterName);
        }
        if (value.ChapterDescription == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.ChapterDescription);
        }
        if (value.Partnerid == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.Partnerid);
        }
        if (value.IsActive == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.IsActive);
        }
        if (value.ChapterCreateDate == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.ChapterCreateDate);
        }
        if (value.ActiveTill == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.ActiveTill);
        }
        if (value.ExamGroupName == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.ExamGroupName);
        }
        // Numeric fields are bound directly with bindLong and have no null branch. The block of
        // seven runs from placeholder 11 to 17.
        stmt.bindLong(11, value.TotalAssign);
        stmt.bindLong(12, value.ChapterTotalRead);
        stmt.bindLong(13, value.ChapterTotalUnRead);
        stmt.bindLong(14, value.ChapterTotalHtml);
        stmt.bindLong(15, value.ChapterTotalFile);
        stmt.bindLong(16, value.ChapterTotalVideo);
        stmt.bindLong(17, value.ChapterFileSizes);
        if (value.ChapterNotes == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.ChapterNotes);
        }
        if (value.ChapterCoverImage == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.ChapterCoverImage);
        }
        if (value.ContentVersion == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.ContentVersion);
        }
        if (value.TotalChapterContentCount == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.TotalChapterContentCount);
        }
        // SQLite has no boolean type, so IsRevision is written as 1 for true and 0 for false. The
        // fetch methods reverse this with a != 0 test.
        final int _tmp;
        _tmp = value.IsRevision ? 1 : 0;
        stmt.bindLong(22, _tmp);
        if (value.TestId == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.TestId);
        }
        // productid is the last placeholder, 24. The deleteChapterListTableAsperProduct and
        // fetchAllChapterListAsPerProduct filters match on this column.
        stmt.bindLong(24, value.productid);
      }
    };
    // Has one placeholder, which deleteChapterListTable fills with the booklet id.
    this.__preparedStmtOfDeleteChapterListTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ChapterList WHERE bookletId= ?";
        return _query;
      }
    };
    // Placeholder 1 is the booklet id and placeholder 2 the product id, both set by
    // deleteChapterListTableAsperProduct.
    this.__preparedStmtOfDeleteChapterListTableAsperProduct = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ChapterList WHERE bookletId= ? AND productid= ?";
        return _query;
      }
    };
    // Has no placeholders, so it removes every ChapterList row regardless of booklet or product.
    this.__preparedStmtOfDeleteAllChapterTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ChapterList";
        return _query;
      }
    };
  }

  @Override
  public void insertMultipleRecord(final ChapterList... chapterLists) {
    // Fails fast if called from inside a coroutine-style suspending transaction, where this
    // blocking path may not be used.
    __db.assertNotSuspendingTransaction();
    // The insert, the commit mark and endTransaction form one unit. If insert throws,
    // setTransactionSuccessful is skipped and the finally block's endTransaction rolls everything
    // back.
    __db.beginTransaction();
    try {
      // Inserts every element of the varargs array inside the one transaction. An empty array
      // inserts nothing but still commits.
      __insertionAdapterOfChapterList.insert(chapterLists);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertMultipleListRecord(final List<ChapterList> ChapterListRecord) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfChapterList.insert(ChapterListRecord);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOnlySingleRecord(final ChapterList chapterList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A single record still goes through a transaction, so a conflict raises the exception and
      // leaves the table unchanged.
      __insertionAdapterOfChapterList.insert(chapterList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteChapterListTable(final String bookletId) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement before binding. The finally block hands it back with
    // release so later calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteChapterListTable.acquire();
    // A null id is bound as NULL. In SQL, bookletId = NULL is never true, so a null argument
    // deletes no rows.
    if (bookletId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, bookletId);
    }
    __db.beginTransaction();
    try {
      // Runs the DELETE inside the transaction. The count of removed rows it returns is discarded,
      // so the method reports nothing back.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release follows endTransaction in the finally block, so the statement is returned even
      // when the DELETE throws.
      __preparedStmtOfDeleteChapterListTable.release(_stmt);
    }
  }

  @Override
  public void deleteChapterListTableAsperProduct(final String bookletId, final int Productid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteChapterListTableAsperProduct.acquire();
    int _argIndex = 1;
    if (bookletId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, bookletId);
    }
    _argIndex = 2;
    // The int product id is widened and bound as a long at placeholder 2.
    _stmt.bindLong(_argIndex, Productid);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteChapterListTableAsperProduct.release(_stmt);
    }
  }

  @Override
  public void deleteAllChapterTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllChapterTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllChapterTable.release(_stmt);
    }
  }

  @Override
  public List<ChapterList> fetchAllChapterList(final String BookletId, final String IsActive) {
    final String _sql = "SELECT * FROM ChapterList WHERE bookletId= ? AND IsActive= ?";
    // Borrows a query object sized for 2 arguments. The finally block releases it after the cursor
    // is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (BookletId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, BookletId);
    }
    _argIndex = 2;
    if (IsActive == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, IsActive);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the SELECT and returns a cursor. Everything after this point is inside try, so the
    // cursor and query are always freed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column position is looked up by name once, before the loop. This makes the mapping
      // independent of the column order SELECT * returns, and a missing column throws here instead
      // of being read wrongly.
      final int _cursorIndexOfSlNo = CursorUtil.getColumnIndexOrThrow(_cursor, "slNo");
      final int _cursorIndexOfBookletId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookletId");
      final int _cursorIndexOfChapterID = CursorUtil.getColumnIndexOrThrow(_cursor, "ChapterID");
      final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "ChapterName");
      final int _cursorIndexOfChapterDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "ChapterDescription");
      final int _cursorIndexOfPartnerid = CursorUtil.getColumnIndexOrThrow(_cursor, "Partnerid");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "IsActive");
      final int _cursorIndexOfChapterCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ChapterCreateDate");
      final int _cursorIndexOfActiveTill = CursorUtil.getColumnIndexOrThrow(_cursor, "ActiveTill");
      final int _cursorIndexOfExamGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "ExamGroupName");
      final int _cursorIndexOfTotalAssign = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalAssign");
      final int _cursorIndexOfChapterTotalRead = CursorUtil.getColumnIndexOrThrow(_cursor, "ChapterTotalRead");
      final int _cursorIndexOfChapterTotalUnRead = CursorUtil.getColumnIndexOrThrow(_cursor, "ChapterTotalUnRead");
      final int _cursorIndexOfChapterTotalHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "ChapterTotalHtml");
      final int _cursorIndexOfChapterTotalFile = CursorUtil.getColumnIndexOrThrow(_cursor, "ChapterTotalFile");
      final int _cursorIndexOfChapterTotalVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "ChapterTotalVideo");
      final int _cursorIndexOfChapterFileSizes = CursorUtil.getColumnIndexOrThrow(_cursor, "ChapterFileSizes");
      final int _cursorIndexOfChapterNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "ChapterNotes");
      final int _cursorIndexOfChapterCoverImage = CursorUtil.getColumnIndexOrThrow(_cursor, "ChapterCoverImage");
      final int _cursorIndexOfContentVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "ContentVersion");
      final int _cursorIndexOfTotalChapterContentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalChapterContentCount");
      final int _cursorIndexOfIsRevision = CursorUtil.getColumnIndexOrThrow(_cursor, "IsRevision");
      final int _cursorIndexOfTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "TestId");
      final int _cursorIndexOfProductid = CursorUtil.getColumnIndexOrThrow(_cursor, "productid");
      // The list is pre-sized to the cursor's row count. When no row matches, the result is an
      // empty list, not null.
      final List<ChapterList> _result = new ArrayList<ChapterList>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChapterList _item;
        _item = new ChapterList();
        // slNo is read as an int straight from the cursor, with no null branch, unlike the String
        // columns below.
        _item.slNo = _cursor.getInt(_cursorIndexOfSlNo);
        // String columns keep NULL as Java null through an isNull check before getString. This
        // mirrors the null handling in the insert binding.
        if (_cursor.isNull(_cursorIndexOfBookletId)) {
          _item.bookletId = null;
        } else {
          _item.bookletId = _cursor.getString(_cursorIndexOfBookletId);
        }
        _item.ChapterID = _cursor.getInt(_cursorIndexOfChapterID);
        if (_cursor.isNull(_cursorIndexOfChapterName)) {
          _item.ChapterName = null;
        } else {
          _item.ChapterName = _cursor.getString(_cursorIndexOfChapterName);
        }
        if (_cursor.isNull(_cursorIndexOfChapterDescription)) {
          _item.ChapterDescription = null;
        } else {
          _item.ChapterDescription = _cursor.getString(_cursorIndexOfChapterDescription);
        }
        if (_cursor.isNull(_cursorIndexOfPartnerid)) {
          _item.Partnerid = null;
        } else {
          _item.Partnerid = _cursor.getString(_cursorIndexOfPartnerid);
        }
        if (_cursor.isNull(_cursorIndexOfIsActive)) {
          _item.IsActive = null;
        } else {
          _item.IsActive = _cursor.getString(_cursorIndexOfIsActive);
        }
        if (_cursor.isNull(_cursorIndexOfChapterCreateDate)) {
          _item.ChapterCreateDate = null;
        } else {
          _item.ChapterCreateDate = _cursor.getString(_cursorIndexOfChapterCreateDate);
        }
        if (_cursor.isNull(_cursorIndexOfActiveTill)) {
          _item.ActiveTill = null;
        } else {
          _item.ActiveTill = _cursor.getString(_cursorIndexOfActiveTill);
        }
        if (_cursor.isNull(_cursorIndexOfExamGroupName)) {
          _item.ExamGroupName = null;
        } else {
          _item.ExamGroupName = _cursor.getString(_cursorIndexOfExamGroupName);
        }
        // The seven counter columns are read with getInt, in the same order the insert bound them,
        // placeholders 11 to 17.
        _item.TotalAssign = _cursor.getInt(_cursorIndexOfTotalAssign);
        _item.ChapterTotalRead = _cursor.getInt(_cursorIndexOfChapterTotalRead);
        _item.ChapterTotalUnRead = _cursor.getInt(_cursorIndexOfChapterTotalUnRead);
        _item.ChapterTotalHtml = _cursor.getInt(_cursorIndexOfChapterTotalHtml);
        _item.ChapterTotalFile = _cursor.getInt(_cursorIndexOfChapterTotalFile);
        _item.ChapterTotalVideo = _cursor.getInt(_cursorIndexOfChapterTotalVideo);
        _item.ChapterFileSizes = _cursor.getInt(_cursorIndexOfChapterFileSizes);
        if (_cursor.isNull(_cursorIndexOfChapterNotes)) {
          _item.ChapterNotes = null;
        } else {
          _item.ChapterNotes = _cursor.getString(_cursorIndexOfChapterNotes);
        }
        if (_cursor.isNull(_cursorIndexOfChapterCoverImage)) {
          _item.ChapterCoverImage = null;
        } else {
          _item.ChapterCoverImage = _cursor.getString(_cursorIndexOfChapterCoverImage);
        }
        if (_cursor.isNull(_cursorIndexOfContentVersion)) {
          _item.ContentVersion = null;
        } else {
          _item.ContentVersion = _cursor.getString(_cursorIndexOfContentVersion);
        }
        if (_cursor.isNull(_cursorIndexOfTotalChapterContentCount)) {
          _item.TotalChapterContentCount = null;
        } else {
          _item.TotalChapterContentCount = _cursor.getString(_cursorIndexOfTotalChapterContentCount);
        }
        // Turns the stored integer back into a boolean. Any non-zero value reads as true, so a
        // stored 1 gives true and 0 gives false.
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsRevision);
        _item.IsRevision = _tmp != 0;
        if (_cursor.isNull(_cursorIndexOfTestId)) {
          _item.TestId = null;
        } else {
          _item.TestId = _cursor.getString(_cursorIndexOfTestId);
        }
        // productid is read last, matching its final position in the insert.
        _item.productid = _cursor.getInt(_cursorIndexOfProductid);
        _result.add(_item);
      }
      // Returning from inside try still runs the finally block, so the cursor is closed before the
      // caller gets the list.
      return _result;
    } finally {
      // The cursor is closed first, then the query object is released back to Room.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ChapterList> fetchAllChapterListAsPerProduct(final String BookletId,
      final int Productid) {
    final String _sql = "SELECT * FROM ChapterList WHERE bookletId= ? AND productid= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (BookletId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, BookletId);
    }
    _argIndex = 2;
    // The product id is bound as a long at placeholder 2. A null booklet id at placeholder 1 again
    // matches nothing.
    _statement.bindLong(_argIndex, Productid);
    __db.assertNotSuspendingTransaction();
    // Executes the filtered SELECT. Column lookup and row mapping below mirror fetchAllChapterList
    // field for field.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSlNo = CursorUtil.getColumnIndexOrThrow(_cursor, "slNo");
      final int _cursorIndexOfBookletId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookletId");
      final int _cursorIndexOfChapterID = CursorUtil.getColumnIndexOrThrow(_cursor, "ChapterID");
      final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "ChapterName");
      final int _cursorIndexOfChapterDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "ChapterDescription");
      final int _cursorIndexOfPartnerid = CursorUtil.getColumnIndexOrThrow(_cursor, "Partnerid");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "IsActive");
      final int _cursorIndexOfChapterCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ChapterCreateDate");
      final int _cursorIndexOfActiveTill = CursorUtil.getColumnIndexOrThrow(_cursor, "ActiveTill");
      final int _cursorIndexOfExamGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "ExamGroupName");
      final int _cursorIndexOfTotalAssign = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalAssign");
      final int _cursorIndexOfChapterTotalRead = CursorUtil.getColumnIndexOrThrow(_cursor, "ChapterTotalRead");
      final int _cursorIndexOfChapterTotalUnRead = CursorUtil.getColumnIndexOrThrow(_cursor, "ChapterTotalUnRead");
      final int _cursorIndexOfChapterTotalHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "ChapterTotalHtml");
      final int _cursorIndexOfChapterTotalFile = CursorUtil.getColumnIndexOrThrow(_cursor, "ChapterTotalFile");
      final int _cursorIndexOfChapterTotalVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "ChapterTotalVideo");
      final int _cursorIndexOfChapterFileSizes = CursorUtil.getColumnIndexOrThrow(_cursor, "ChapterFileSizes");
      final int _cursorIndexOfChapterNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "ChapterNotes");
      final int _cursorIndexOfChapterCoverImage = CursorUtil.getColumnIndexOrThrow(_cursor, "ChapterCoverImage");
      final int _cursorIndexOfContentVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "ContentVersion");
      final int _cursorIndexOfTotalChapterContentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalChapterContentCount");
      final int _cursorIndexOfIsRevision = CursorUtil.getColumnIndexOrThrow(_cursor, "IsRevision");
      final int _cursorIndexOfTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "TestId");
      final int _cursorIndexOfProductid = CursorUtil.getColumnIndexOrThrow(_cursor, "productid");
      // Pre-sized from the row count, so an unmatched booklet or product gives an empty list.
      final List<ChapterList> _result = new ArrayList<ChapterList>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChapterList _item;
        _item = new ChapterList();
        _item.slNo = _cursor.getInt(_cursorIndexOfSlNo);
        if (_cursor.isNull(_cursorIndexOfBookletId)) {
          _item.bookletId = null;
        } else {
          _item.bookletId = _cursor.getString(_cursorIndexOfBookletId);
        }
        _item.ChapterID = _cursor.getInt(_cursorIndexOfChapterID);
        if (_cursor.isNull(_cursorIndexOfChapterName)) {
          _item.ChapterName = null;
        } else {
          _item.ChapterName = _cursor.getString(_cursorIndexOfChapterName);
        }
        if (_cursor.isNull(_cursorIndexOfChapterDescription)) {
          _item.ChapterDescription = null;
        } else {
          _item.ChapterDescription = _cursor.getString(_cursorIndexOfChapterDescription);
        }
        if (_cursor.isNull(_cursorIndexOfPartnerid)) {
          _item.Partnerid = null;
        } else {
          _item.Partnerid = _cursor.getString(_cursorIndexOfPartnerid);
        }
        if (_cursor.isNull(_cursorIndexOfIsActive)) {
          _item.IsActive = null;
        } else {
          _item.IsActive = _cursor.getString(_cursorIndexOfIsActive);
        }
        if (_cursor.isNull(_cursorIndexOfChapterCreateDate)) {
          _item.ChapterCreateDate = null;
        } else {
          _item.ChapterCreateDate = _cursor.getString(_cursorIndexOfChapterCreateDate);
        }
        if (_cursor.isNull(_cursorIndexOfActiveTill)) {
          _item.ActiveTill = null;
        } else {
          _item.ActiveTill = _cursor.getString(_cursorIndexOfActiveTill);
        }
        if (_cursor.isNull(_cursorIndexOfExamGroupName)) {
          _item.ExamGroupName = null;
        } else {
          _item.ExamGroupName = _cursor.getString(_cursorIndexOfExamGroupName);
        }
        _item.TotalAssign = _cursor.getInt(_cursorIndexOfTotalAssign);
        _item.ChapterTotalRead = _cursor.getInt(_cursorIndexOfChapterTotalRead);
        _item.ChapterTotalUnRead = _cursor.getInt(_cursorIndexOfChapterTotalUnRead);
        _item.ChapterTotalHtml = _cursor.getInt(_cursorIndexOfChapterTotalHtml);
        _item.ChapterTotalFile = _cursor.getInt(_cursorIndexOfChapterTotalFile);
        _item.ChapterTotalVideo = _cursor.getInt(_cursorIndexOfChapterTotalVideo);
        _item.ChapterFileSizes = _cursor.getInt(_cursorIndexOfChapterFileSizes);
        if (_cursor.isNull(_cursorIndexOfChapterNotes)) {
          _item.ChapterNotes = null;
        } else {
          _item.ChapterNotes = _cursor.getString(_cursorIndexOfChapterNotes);
        }
        if (_cursor.isNull(_cursorIndexOfChapterCoverImage)) {
          _item.ChapterCoverImage = null;
        } else {
          _item.ChapterCoverImage = _cursor.getString(_cursorIndexOfChapterCoverImage);
        }
        if (_cursor.isNull(_cursorIndexOfContentVersion)) {
          _item.ContentVersion = null;
        } else {
          _item.ContentVersion = _cursor.getString(_cursorIndexOfContentVersion);
        }
        if (_cursor.isNull(_cursorIndexOfTotalChapterContentCount)) {
          _item.TotalChapterContentCount = null;
        } else {
          _item.TotalChapterContentCount = _cursor.getString(_cursorIndexOfTotalChapterContentCount);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsRevision);
        // Same 0/1 decoding as the other fetch: any non-zero value becomes true.
        _item.IsRevision = _tmp != 0;
        if (_cursor.isNull(_cursorIndexOfTestId)) {
          _item.TestId = null;
        } else {
          _item.TestId = _cursor.getString(_cursorIndexOfTestId);
        }
        _item.productid = _cursor.getInt(_cursorIndexOfProductid);
        _result.add(_item);
      }
      // The finally block below closes the cursor and releases the query after this return value
      // is computed.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every ChapterList field maps directly to a SQLite type, so no
   * type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
