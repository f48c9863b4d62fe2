/*
 * Stores, updates, deletes and reads ChapterContent_Bean rows in a Room database, mapping each
 * bean's forty-nine fields to and from the columns of the ChapterContent_Bean table. Writes go
 * through one insertion adapter and four reusable SQL statements, all built in the constructor
 * against the shared __db. Each write runs in its own transaction that commits only if the
 * statement finishes without an exception. Reads take a pooled query, walk the cursor, copy each
 * row into a new bean by column name, then close the cursor and release the query in a finally
 * block. No DAO method depends on another having run first, and each blocks the calling thread
 * until its database work is done.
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

import com.daldevo.Bean.ChapterContent_Bean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements ChapterContentDao with hand-written SQL and cursor mapping. An instance holds no row
 * data, only the database handle and the prepared insert, update and delete statements, so one
 * instance can serve any number of calls in sequence.
 */
@SuppressWarnings("unchecked")
public final class ChapterContentDao_Impl implements ChapterContentDao {
  /**
   * Every statement and query in this class runs against this handle. The beginTransaction and
   * endTransaction calls below are made on it, so when a caller already has a transaction open on
   * the same database, these writes join that transaction.
   */
  private final RoomDatabase __db;

  /**
   * Turns one bean into one INSERT. All three insert methods share it, so the column list and the
   * bind order exist in only one place, and a schema change to the insert only needs editing
   * there.
   */
  private final EntityInsertionAdapter<ChapterContent_Bean> __insertionAdapterOfChapterContent_Bean;

  /**
   * Reusable DELETE for a single chapter's rows. It is acquired and released around each call to
   * deleteContentListTable.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteContentListTable;

  /**
   * Reusable DELETE with no condition, used by deleteAllContentTable to empty the table.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllContentTable;

  /**
   * Reusable UPDATE of the Content column, keyed on both ContentID and ChapterID, used by
   * updateContent.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateContent;

  /**
   * Reusable UPDATE of IsVideoDownloaded, keyed on ContentID only, used by updateDownloadStatus.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateDownloadStatus;

  /**
   * Builds the adapter and the four shared statements without touching the database. Each
   * createQuery body only supplies SQL text, which the library compiles when the statement is
   * first needed. A mistake in one of these strings therefore shows up on the first call that uses
   * it, not when the DAO is constructed.
   */
  public ChapterContentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // When asked to insert, the adapter takes its statement from createQuery, fills it through
    // bind for each bean and executes one INSERT per bean. The caller wraps that loop in a
    // transaction.
    this.__insertionAdapterOfChapterContent_Bean = new EntityInsertionAdapter<ChapterContent_Bean>(__db) {
      @Override
      public String createQuery() {
        // Lists the forty-nine columns in the same order as the placeholders. A column's position
        // in this list is the index bind must use for it, so adding, removing or reordering a
        // column means renumbering every bind call after it. OR ABORT makes a constraint conflict,
        // such as a duplicate key, fail this statement with an exception instead of replacing or
        // skipping the row. The nullif wrapper stores a slNo of 0 as NULL, which lets SQLite
        // choose the value when slNo is an integer primary key. A slNo of 12 is stored as 12.
        return "INSERT OR ABORT INTO `ChapterContent_Bean` (`slNo`,`ContentID`,`ChapterID`,`ContentTitle`,`ContentDescription`,`Content`,`ContentType`,`contenttypeid`,`ChapterName`,`EbookName`,`FileNames`,`Filesize`,`Partnerid`,`IsActive`,`CreateDate`,`DownloadLink`,`EmbededCode`,`EnableAndroid`,`ReadThisContent`,`TestId`,`ChapterDescription`,`VideoUrl`,`ChapterActiveTill`,`COADuration`,`EBookletId`,`ContentCoverImage`,`ContentVersion`,`ChapterCoverImage`,`VimeoLink`,`EOAURL`,`secret`,`AuthKey`,`VimeoId`,`CoaID`,`EventshowIn`,`EnableChat`,`GroupChat`,`IsLiveEvent`,`IsplayliveRecord`,`IsForAndroid`,`GroupChatmodes`,`StartDateTime`,`EndDateTime`,`ZoomAuth`,`MeetingId`,`meetingpass`,`ZoomSecret`,`ThumbnailPath`,`IsVideoDownloaded`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChapterContent_Bean value) {
        // slNo is bound as a plain long. The nullif in the SQL, not this call, is what turns 0
        // into NULL.
        stmt.bindLong(1, value.slNo);
        // ContentID and ChapterID are bound as numbers with no null branch, so this adapter never
        // writes NULL into either. updateContent, updateDownloadStatus and every fetch method
        // match rows on these two values.
        stmt.bindLong(2, value.ContentID);
        stmt.bindLong(3, value.ChapterID);
        // Each nullable text field follows this pattern: a null field becomes SQL NULL, and any
        // other value is stored as text. The read methods reverse this with isNull, so a null
        // survives the round trip as null.
        if (value.ContentTitle == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.ContentTitle);
        }
        if (value.ContentDescription == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.ContentDescription);
        }
        if (value.Content == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.Content);
        }
        if (value.ContentType == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.ContentType);
        }
        // contenttypeid is bound as a number. fetchAllContentListofHtmlContent selects rows where
        // this column equals 1, so the value written here decides whether the row appears in that
        // list.
        stmt.bindLong(8, value.contenttypeid);
        if (value.ChapterName == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.ChapterName);
        }
        if (value.EbookName == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.EbookName);
        }
        if (value.FileNames == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.FileNames);
        }
        // Filesize is a string field, so it is stored exactly as the text the bean holds. No
        // numeric conversion takes place here.
        if (value.Filesize == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.Filesize);
        }
        if (value.Partnerid == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.Partnerid);
        }
        // IsActive and EnableAndroid are string fields, unlike the boolean flags further down.
        // They are stored as the given text and are not turned into 1 or 0.
        if (value.IsActive == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.IsActive);
        }
        if (value.CreateDate == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.CreateDate);
        }
        if (value.DownloadLink == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.DownloadLink);
        }
        if (value.EmbededCode == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.EmbededCode);
        }
        // Same null-to-NULL pattern as the other text fields. Only the bound index changes, and it
        // must stay equal to this column's position in the INSERT list.
        if (value.EnableAndroid == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.EnableAndroid);
        }
        if (value.ReadThisContent == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.ReadThisContent);
        }
        if (value.TestId == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.TestId);
        }
        if (value.ChapterDescription == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.ChapterDescription);
        }
        if (value.VideoUrl == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.VideoUrl);
        }
        if (value.ChapterActiveTill == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.ChapterActiveTill);
        }
        if (value.COADuration == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.COADuration);
        }
        if (value.EBookletId == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.EBookletId);
        }
        if (value.ContentCoverImage == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.ContentCoverImage);
        }
        if (value.ContentVersion == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.ContentVersion);
        }
        if (value.ChapterCoverImage == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.ChapterCoverImage);
        }
        if (value.VimeoLink == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.VimeoLink);
        }
        if (value.EOAURL == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.EOAURL);
        }
        // Like every text column, secret and AuthKey pass through unchanged, or as NULL when the
        // field is null. Nothing in this class transforms them.
        if (value.secret == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.secret);
        }
        if (value.AuthKey == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.AuthKey);
        }
        if (value.VimeoId == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.VimeoId);
        }
        // CoaID and EventshowIn are numeric. Like the ids above, they are bound with no null
        // branch.
        stmt.bindLong(34, value.CoaID);
        stmt.bindLong(35, value.EventshowIn);
        // Boolean flags are written as 1 for true and 0 for false. The read methods convert back
        // by comparing with 0, so EnableChat set to true is stored as 1 and read back as true.
        final int _tmp;
        _tmp = value.EnableChat ? 1 : 0;
        stmt.bindLong(36, _tmp);
        final int _tmp_1;
        _tmp_1 = value.GroupChat ? 1 : 0;
        stmt.bindLong(37, _tmp_1);
        // The same 1/0 conversion applies to IsLiveEvent, IsplayliveRecord and IsForAndroid at
        // indexes 38 to 40. Each uses its own local so that every index gets its own value.
        final int _tmp_2;
        _tmp_2 = value.IsLiveEvent ? 1 : 0;
        stmt.bindLong(38, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.IsplayliveRecord ? 1 : 0;
        stmt.bindLong(39, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.IsForAndroid ? 1 : 0;
        stmt.bindLong(40, _tmp_4);
        // GroupChatmodes is bound as a plain number, not converted like the boolean flags before
        // it, so any integer value is kept.
        stmt.bindLong(41, value.GroupChatmodes);
        // StartDateTime and EndDateTime are stored as whatever text they hold. No date parsing or
        // format check happens on either write or read.
        if (value.StartDateTime == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.StartDateTime);
        }
        if (value.EndDateTime == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.EndDateTime);
        }
        if (value.ZoomAuth == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.ZoomAuth);
        }
        if (value.MeetingId == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.MeetingId);
        }
        if (value.meetingpass == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.meetingpass);
        }
        if (value.ZoomSecret == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.ZoomSecret);
        }
        // ThumbnailPath at index 48 is the last text column. Only the numeric IsVideoDownloaded
        // follows it.
        if (value.ThumbnailPath == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.ThumbnailPath);
        }
        // IsVideoDownloaded is bound as the integer the bean holds, not as a boolean 1/0.
        // fetchDownloadedVideos selects rows where this value is not 0, so stored values of 1 and
        // 2 both count as downloaded, while 0 does not.
        stmt.bindLong(49, value.IsVideoDownloaded);
      }
    };
    this.__preparedStmtOfDeleteContentListTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every content row of one chapter. Its single placeholder is bound by
        // deleteContentListTable each time the statement is acquired.
        final String _query = "DELETE FROM ChapterContent_Bean WHERE ChapterID= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllContentTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so running it removes the rows of every chapter.
        final String _query = "DELETE FROM ChapterContent_Bean";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateContent = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes only the Content column, and only where both ContentID and ChapterID match.
        // updateContent binds the three placeholders in the order Content, ContentID, ChapterID.
        final String _query = "UPDATE ChapterContent_Bean SET Content=? WHERE ContentID = ? AND ChapterID=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDownloadStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The WHERE clause leaves out ChapterID, so the new value reaches every row with this
        // ContentID, in any chapter. Placeholder 1 is the new value and placeholder 2 is the
        // ContentID.
        final String _query = "UPDATE ChapterContent_Bean SET IsVideoDownloaded = ? WHERE ContentID = ?";
        return _query;
      }
    };
  }

  /**
   * Inserts all given beans in one transaction, so either every bean is stored or none is. If any
   * insert throws, for example on an OR ABORT conflict, nothing from this call is kept. An empty
   * argument list opens and commits a transaction that writes nothing.
   */
  @Override
  public void insertMultipleRecord(final ChapterContent_Bean... chapterContent_bean) {
    // Throws if the calling thread is inside a suspending transaction, where this blocking call is
    // not allowed. The check runs before any database work starts.
    __db.assertNotSuspendingTransaction();
    // The transaction opens before any row is written, so the adapter's per-row inserts all run
    // inside it and commit together.
    __db.beginTransaction();
    try {
      // The adapter executes one INSERT per array element, in array order.
      __insertionAdapterOfChapterContent_Bean.insert(chapterContent_bean);
      // Marking success is the last step inside try. If the adapter throws before this,
      // endTransaction in finally rolls back every row inserted so far in this call.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both paths. After success it commits; after an exception it rolls back, and the
      // exception then continues to the caller.
      __db.endTransaction();
    }
  }

  /**
   * Same all-or-nothing transactional insert as insertMultipleRecord, but the beans come as a
   * List. The adapter walks the list in order, so if the third of five beans conflicts, the first
   * two inserts are rolled back as well.
   */
  @Override
  public void insertMultipleListRecord(final List<ChapterContent_Bean> chapterContent_bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each list element becomes its own INSERT on the shared compiled statement, rebound from
      // the next bean each time.
      __insertionAdapterOfChapterContent_Bean.insert(chapterContent_bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts one bean in its own transaction. A conflict throws and leaves the table unchanged. The
   * method returns nothing, so a key SQLite assigns for a slNo of 0 is not reported to the caller.
   */
  @Override
  public void insertOnlySingleRecord(final ChapterContent_Bean chapterContent_bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfChapterContent_Bean.insert(chapterContent_bean);
      // Success is marked only after the insert returns. An exception skips this line and the row
      // is rolled back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes all rows with the given ChapterID. It does not report how many rows were removed, and
   * a ChapterID with no rows is not an error.
   */
  @Override
  public void deleteContentListTable(final int ChapterID) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled DELETE. It must be paired with release, which the
    // finally block does even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteContentListTable.acquire();
    int _argIndex = 1;
    // The id is bound before the transaction starts. Binding only sets the parameter and does not
    // touch the table.
    _stmt.bindLong(_argIndex, ChapterID);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, but this method discards that
      // count.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // Ends the transaction first, committing or rolling back, and then returns the statement for
      // reuse. Both steps run whether the delete succeeded or threw.
      __db.endTransaction();
      __preparedStmtOfDeleteContentListTable.release(_stmt);
    }
  }

  /**
   * Removes every row in the table inside one transaction. The SQL has no placeholder, so nothing
   * is bound.
   */
  @Override
  public void deleteAllContentTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllContentTable.acquire();
    __db.beginTransaction();
    try {
      // The deleted-row count is discarded here as well, so the caller cannot tell an already
      // empty table from a full one.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction on every path, so the shared statement is returned even
      // when the delete fails.
      __preparedStmtOfDeleteAllContentTable.release(_stmt);
    }
  }

  /**
   * Writes new text into Content for the rows matching both ids and returns how many rows changed.
   * That is 1 for a single match and 0 when no row has this ContentID under this ChapterID. In the
   * 0 case nothing is inserted.
   */
  @Override
  public int updateContent(final String HtlmContent, final int ContentID, final int ChapterID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateContent.acquire();
    int _argIndex = 1;
    // A null HtlmContent stores SQL NULL in Content, and the fetch methods later read that back as
    // null.
    if (HtlmContent == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, HtlmContent);
    }
    // Indexes 2 and 3 follow the order of the placeholders in the SQL, ContentID then ChapterID,
    // which here matches the parameter order.
    _argIndex = 2;
    _stmt.bindLong(_argIndex, ContentID);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, ChapterID);
    __db.beginTransaction();
    try {
      // The count is captured before committing. The return inside try still runs the finally
      // block, so the transaction ends and the statement is released before the caller receives
      // the value.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateContent.release(_stmt);
    }
  }

  /**
   * Sets IsVideoDownloaded on every row with this ContentID and returns how many rows changed. If
   * the same ContentID exists under two chapters, both rows are updated and 2 is returned.
   */
  @Override
  public int updateDownloadStatus(final int ContentID, final int IsVideoDownloaded) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDownloadStatus.acquire();
    int _argIndex = 1;
    // The bind order is the reverse of the parameter order. The SET placeholder comes first in the
    // SQL, so IsVideoDownloaded goes to index 1 and ContentID to index 2. Swapping them would
    // silently update the wrong rows.
    _stmt.bindLong(_argIndex, IsVideoDownloaded);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, ContentID);
    __db.beginTransaction();
    try {
      // With no matching ContentID the count is 0 and the transaction still commits, with nothing
      // changed.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateDownloadStatus.release(_stmt);
    }
  }

  /**
   * Returns every row of one chapter as new beans. The order is whatever SQLite returns, because
   * the query has no ORDER BY. An unknown ChapterID gives an empty list, not null.
   */
  @Override
  public List<ChapterContent_Bean> fetchAllContentList(final int ChapterID) {
    // With SELECT *, columns are located by name below, so the mapping still works if the table's
    // physical column order differs from the INSERT list.
    final String _sql = "SELECT * FROM ChapterContent_Bean WHERE ChapterID= ?";
    // Takes a pooled query object with room for one argument. The release call in finally returns
    // it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, ChapterID);
    // Runs after binding and before the query, so a thread inside a suspending transaction gets an
    // exception before the table is read.
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor as the database returns it rather than a copy held in memory, and
    // null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every column index is looked up once by name, before the loop. getColumnIndexOrThrow
      // throws IllegalArgumentException if a column is missing, so a table without
      // IsVideoDownloaded, for example, fails here instead of producing half-filled beans.
      final int _cursorIndexOfSlNo = CursorUtil.getColumnIndexOrThrow(_cursor, "slNo");
      final int _cursorIndexOfContentID = CursorUtil.getColumnIndexOrThrow(_cursor, "ContentID");
      final int _cursorIndexOfChapterID = CursorUtil.getColumnIndexOrThrow(_cursor, "ChapterID");
      final int _cursorIndexOfContentTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "ContentTitle");
      final int _cursorIndexOfContentDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "ContentDescription");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "Content");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "ContentType");
      final int _cursorIndexOfContenttypeid = CursorUtil.getColumnIndexOrThrow(_cursor, "contenttypeid");
      final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "ChapterName");
      final int _cursorIndexOfEbookName = CursorUtil.getColumnIndexOrThrow(_cursor, "EbookName");
      final int _cursorIndexOfFileNames = CursorUtil.getColumnIndexOrThrow(_cursor, "FileNames");
      final int _cursorIndexOfFilesize = CursorUtil.getColumnIndexOrThrow(_cursor, "Filesize");
      final int _cursorIndexOfPartnerid = CursorUtil.getColumnIndexOrThrow(_cursor, "Partnerid");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "IsActive");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "CreateDate");
      final int _cursorIndexOfDownloadLink = CursorUtil.getColumnIndexOrThrow(_cursor, "DownloadLink");
      final int _cursorIndexOfEmbededCode = CursorUtil.getColumnIndexOrThrow(_cursor, "EmbededCode");
      final int _cursorIndexOfEnableAndroid = CursorUtil.getColumnIndexOrThrow(_cursor, "EnableAndroid");
      final int _cursorIndexOfReadThisContent = CursorUtil.getColumnIndexOrThrow(_cursor, "ReadThisContent");
      final int _cursorIndexOfTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "TestId");
      final int _cursorIndexOfChapterDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "ChapterDescription");
      final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "VideoUrl");
      final int _cursorIndexOfChapterActiveTill = CursorUtil.getColumnIndexOrThrow(_cursor, "ChapterActiveTill");
      final int _cursorIndexOfCOADuration = CursorUtil.getColumnIndexOrThrow(_cursor, "COADuration");
      final int _cursorIndexOfEBookletId = CursorUtil.getColumnIndexOrThrow(_cursor, "EBookletId");
      final int _cursorIndexOfContentCoverImage = CursorUtil.getColumnIndexOrThrow(_cursor, "ContentCoverImage");
      final int _cursorIndexOfContentVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "ContentVersion");
      final int _cursorIndexOfChapterCoverImage = CursorUtil.getColumnIndexOrThrow(_cursor, "ChapterCoverImage");
      final int _cursorIndexOfVimeoLink = CursorUtil.getColumnIndexOrThrow(_cursor, "VimeoLink");
      final int _cursorIndexOfEOAURL = CursorUtil.getColumnIndexOrThrow(_cursor, "EOAURL");
      final int _cursorIndexOfSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "secret");
      final int _cursorIndexOfAuthKey = CursorUtil.getColumnIndexOrThrow(_cursor, "AuthKey");
      final int _cursorIndexOfVimeoId = CursorUtil.getColumnIndexOrThrow(_cursor, "VimeoId");
      final int _cursorIndexOfCoaID = CursorUtil.getColumnIndexOrThrow(_cursor, "CoaID");
      final int _cursorIndexOfEventshowIn = CursorUtil.getColumnIndexOrThrow(_cursor, "EventshowIn");
      final int _cursorIndexOfEnableChat = CursorUtil.getColumnIndexOrThrow(_cursor, "EnableChat");
      final int _cursorIndexOfGroupChat = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupChat");
      final int _cursorIndexOfIsLiveEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "IsLiveEvent");
      final int _cursorIndexOfIsplayliveRecord = CursorUtil.getColumnIndexOrThrow(_cursor, "IsplayliveRecord");
      final int _cursorIndexOfIsForAndroid = CursorUtil.getColumnIndexOrThrow(_cursor, "IsForAndroid");
      final int _cursorIndexOfGroupChatmodes = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupChatmodes");
      final int _cursorIndexOfStartDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "StartDateTime");
      final int _cursorIndexOfEndDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "EndDateTime");
      final int _cursorIndexOfZoomAuth = CursorUtil.getColumnIndexOrThrow(_cursor, "ZoomAuth");
      final int _cursorIndexOfMeetingId = CursorUtil.getColumnIndexOrThrow(_cursor, "MeetingId");
      final int _cursorIndexOfMeetingpass = CursorUtil.getColumnIndexOrThrow(_cursor, "meetingpass");
      final int _cursorIndexOfZoomSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "ZoomSecret");
      final int _cursorIndexOfThumbnailPath = CursorUtil.getColumnIndexOrThrow(_cursor, "ThumbnailPath");
      final int _cursorIndexOfIsVideoDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "IsVideoDownloaded");
      // The list is sized from the cursor's row count, so it starts with exactly the capacity it
      // needs. With no matching rows it is an empty list.
      final List<ChapterContent_Bean> _result = new ArrayList<ChapterContent_Bean>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row one. The loop
      // ends when moveToNext returns false after the last row.
      while(_cursor.moveToNext()) {
        final ChapterContent_Bean _item;
        // A fresh bean is made for every row, so no two list entries share an object.
        _item = new ChapterContent_Bean();
        // The numeric fields slNo, ContentID and ChapterID are read with getInt and have no null
        // branch.
        _item.slNo = _cursor.getInt(_cursorIndexOfSlNo);
        _item.ContentID = _cursor.getInt(_cursorIndexOfContentID);
        _item.ChapterID = _cursor.getInt(_cursorIndexOfChapterID);
        // Text columns are checked with isNull before getString. This mirrors the bindNull branch
        // in the adapter, so a field saved as null comes back as null.
        if (_cursor.isNull(_cursorIndexOfContentTitle)) {
          _item.ContentTitle = null;
        } else {
          _item.ContentTitle = _cursor.getString(_cursorIndexOfContentTitle);
        }
        if (_cursor.isNull(_cursorIndexOfContentDescription)) {
          _item.ContentDescription = null;
        } else {
          _item.ContentDescription = _cursor.getString(_cursorIndexOfContentDescription);
        }
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _item.Content = null;
        } else {
          _item.Content = _cursor.getString(_cursorIndexOfContent);
        }
        if (_cursor.isNull(_cursorIndexOfContentType)) {
          _item.ContentType = null;
        } else {
          _item.ContentType = _cursor.getString(_cursorIndexOfContentType);
        }
        // contenttypeid is read as an int, the same number the adapter bound at index 8.
        _item.contenttypeid = _cursor.getInt(_cursorIndexOfContenttypeid);
        if (_cursor.isNull(_cursorIndexOfChapterName)) {
          _item.ChapterName = null;
        } else {
          _item.ChapterName = _cursor.getString(_cursorIndexOfChapterName);
        }
        if (_cursor.isNull(_cursorIndexOfEbookName)) {
          _item.EbookName = null;
        } else {
          _item.EbookName = _cursor.getString(_cursorIndexOfEbookName);
        }
        if (_cursor.isNull(_cursorIndexOfFileNames)) {
          _item.FileNames = null;
        } else {
          _item.FileNames = _cursor.getString(_cursorIndexOfFileNames);
        }
        if (_cursor.isNull(_cursorIndexOfFilesize)) {
          _item.Filesize = null;
        } else {
          _item.Filesize = _cursor.getString(_cursorIndexOfFilesize);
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
        if (_cursor.isNull(_cursorIndexOfCreateDate)) {
          _item.CreateDate = null;
        } else {
          _item.CreateDate = _cursor.getString(_cursorIndexOfCreateDate);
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
        if (_cursor.isNull(_cursorIndexOfEnableAndroid)) {
          _item.EnableAndroid = null;
        } else {
          _item.EnableAndroid = _cursor.getString(_cursorIndexOfEnableAndroid);
        }
        if (_cursor.isNull(_cursorIndexOfReadThisContent)) {
          _item.ReadThisContent = null;
        } else {
          _item.ReadThisContent = _cursor.getString(_cursorIndexOfReadThisContent);
        }
        if (_cursor.isNull(_cursorIndexOfTestId)) {
          _item.TestId = null;
        } else {
          _item.TestId = _cursor.getString(_cursorIndexOfTestId);
        }
        if (_cursor.isNull(_cursorIndexOfChapterDescription)) {
          _item.ChapterDescription = null;
        } else {
          _item.ChapterDescription = _cursor.getString(_cursorIndexOfChapterDescription);
        }
        if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
          _item.VideoUrl = null;
        } else {
          _item.VideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
        }
        if (_cursor.isNull(_cursorIndexOfChapterActiveTill)) {
          _item.ChapterActiveTill = null;
        } else {
          _item.ChapterActiveTill = _cursor.getString(_cursorIndexOfChapterActiveTill);
        }
        if (_cursor.isNull(_cursorIndexOfCOADuration)) {
          _item.COADuration = null;
        } else {
          _item.COADuration = _cursor.getString(_cursorIndexOfCOADuration);
        }
        if (_cursor.isNull(_cursorIndexOfEBookletId)) {
          _item.EBookletId = null;
        } else {
          _item.EBookletId = _cursor.getString(_cursorIndexOfEBookletId);
        }
        if (_cursor.isNull(_cursorIndexOfContentCoverImage)) {
          _item.ContentCoverImage = null;
        } else {
          _item.ContentCoverImage = _cursor.getString(_cursorIndexOfContentCoverImage);
        }
        if (_cursor.isNull(_cursorIndexOfContentVersion)) {
          _item.ContentVersion = null;
        } else {
          _item.ContentVersion = _cursor.getString(_cursorIndexOfContentVersion);
        }
        if (_cursor.isNull(_cursorIndexOfChapterCoverImage)) {
          _item.ChapterCoverImage = null;
        } else {
          _item.ChapterCoverImage = _cursor.getString(_cursorIndexOfChapterCoverImage);
        }
        if (_cursor.isNull(_cursorIndexOfVimeoLink)) {
          _item.VimeoLink = null;
        } else {
          _item.VimeoLink = _cursor.getString(_cursorIndexOfVimeoLink);
        }
        if (_cursor.isNull(_cursorIndexOfEOAURL)) {
          _item.EOAURL = null;
        } else {
          _item.EOAURL = _cursor.getString(_cursorIndexOfEOAURL);
        }
        if (_cursor.isNull(_cursorIndexOfSecret)) {
          _item.secret = null;
        } else {
          _item.secret = _cursor.getString(_cursorIndexOfSecret);
        }
        if (_cursor.isNull(_cursorIndexOfAuthKey)) {
          _item.AuthKey = null;
        } else {
          _item.AuthKey = _cursor.getString(_cursorIndexOfAuthKey);
        }
        if (_cursor.isNull(_cursorIndexOfVimeoId)) {
          _item.VimeoId = null;
        } else {
          _item.VimeoId = _cursor.getString(_cursorIndexOfVimeoId);
        }
        // CoaID and EventshowIn are read with getInt, matching the plain bindLong used when they
        // were stored.
        _item.CoaID = _cursor.getInt(_cursorIndexOfCoaID);
        _item.EventshowIn = _cursor.getInt(_cursorIndexOfEventshowIn);
        // Booleans come back from their 1/0 storage by comparing with 0, so any non-zero value,
        // such as 1 or 5, reads as true.
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEnableChat);
        _item.EnableChat = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfGroupChat);
        _item.GroupChat = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsLiveEvent);
        _item.IsLiveEvent = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsplayliveRecord);
        _item.IsplayliveRecord = _tmp_3 != 0;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsForAndroid);
        _item.IsForAndroid = _tmp_4 != 0;
        // GroupChatmodes keeps its stored integer and is not converted to a boolean.
        _item.GroupChatmodes = _cursor.getInt(_cursorIndexOfGroupChatmodes);
        if (_cursor.isNull(_cursorIndexOfStartDateTime)) {
          _item.StartDateTime = null;
        } else {
          _item.StartDateTime = _cursor.getString(_cursorIndexOfStartDateTime);
        }
        if (_cursor.isNull(_cursorIndexOfEndDateTime)) {
          _item.EndDateTime = null;
        } else {
          _item.EndDateTime = _cursor.getString(_cursorIndexOfEndDateTime);
        }
        if (_cursor.isNull(_cursorIndexOfZoomAuth)) {
          _item.ZoomAuth = null;
        } else {
          _item.ZoomAuth = _cursor.getString(_cursorIndexOfZoomAuth);
        }
        if (_cursor.isNull(_cursorIndexOfMeetingId)) {
          _item.MeetingId = null;
        } else {
          _item.MeetingId = _cursor.getString(_cursorIndexOfMeetingId);
        }
        if (_cursor.isNull(_cursorIndexOfMeetingpass)) {
          _item.meetingpass = null;
        } else {
          _item.meetingpass = _cursor.getString(_cursorIndexOfMeetingpass);
        }
        if (_cursor.isNull(_cursorIndexOfZoomSecret)) {
          _item.ZoomSecret = null;
        } else {
          _item.ZoomSecret = _cursor.getString(_cursorIndexOfZoomSecret);
        }
        if (_cursor.isNull(_cursorIndexOfThumbnailPath)) {
          _item.ThumbnailPath = null;
        } else {
          _item.ThumbnailPath = _cursor.getString(_cursorIndexOfThumbnailPath);
        }
        // IsVideoDownloaded also keeps its stored integer, so a caller can tell 1 from 2 as well
        // as from 0.
        _item.IsVideoDownloaded = _cursor.getInt(_cursorIndexOfIsVideoDownloaded);
        // Beans are appended in cursor order, so the list order is the order SQLite produced.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query object is released, on both the normal and the
      // exception path. A failure while mapping a row therefore leaves neither one open.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same mapping as fetchAllContentList, but only for rows of the chapter whose contenttypeid is
   * 1. Rows of that chapter with any other contenttypeid are left out, and an empty list is
   * returned when none match.
   */
  @Override
  public List<ChapterContent_Bean> fetchAllContentListofHtmlContent(final int ChapterID) {
    // The 1 is written into the SQL text rather than bound, so only ChapterID takes an argument
    // and the query is acquired with one slot.
    final String _sql = "SELECT * FROM ChapterContent_Bean WHERE ChapterID= ? AND contenttypeid=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, ChapterID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved by name again here, separately from the other fetch methods. A
      // renamed column has to be changed in each fetch method's lookup block as well as in the
      // INSERT list.
      final int _cursorIndexOfSlNo = CursorUtil.getColumnIndexOrThrow(_cursor, "slNo");
      final int _cursorIndexOfContentID = CursorUtil.getColumnIndexOrThrow(_cursor, "ContentID");
      final int _cursorIndexOfChapterID = CursorUtil.getColumnIndexOrThrow(_cursor, "ChapterID");
      final int _cursorIndexOfContentTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "ContentTitle");
      final int _cursorIndexOfContentDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "ContentDescription");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "Content");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "ContentType");
      final int _cursorIndexOfContenttypeid = CursorUtil.getColumnIndexOrThrow(_cursor, "contenttypeid");
      final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "ChapterName");
      final int _cursorIndexOfEbookName = CursorUtil.getColumnIndexOrThrow(_cursor, "EbookName");
      final int _cursorIndexOfFileNames = CursorUtil.getColumnIndexOrThrow(_cursor, "FileNames");
      final int _cursorIndexOfFilesize = CursorUtil.getColumnIndexOrThrow(_cursor, "Filesize");
      final int _cursorIndexOfPartnerid = CursorUtil.getColumnIndexOrThrow(_cursor, "Partnerid");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "IsActive");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "CreateDate");
      final int _cursorIndexOfDownloadLink = CursorUtil.getColumnIndexOrThrow(_cursor, "DownloadLink");
      final int _cursorIndexOfEmbededCode = CursorUtil.getColumnIndexOrThrow(_cursor, "EmbededCode");
      final int _cursorIndexOfEnableAndroid = CursorUtil.getColumnIndexOrThrow(_cursor, "EnableAndroid");
      final int _cursorIndexOfReadThisContent = CursorUtil.getColumnIndexOrThrow(_cursor, "ReadThisContent");
      final int _cursorIndexOfTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "TestId");
      final int _cursorIndexOfChapterDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "ChapterDescription");
      final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "VideoUrl");
      final int _cursorIndexOfChapterActiveTill = CursorUtil.getColumnIndexOrThrow(_cursor, "ChapterActiveTill");
      final int _cursorIndexOfCOADuration = CursorUtil.getColumnIndexOrThrow(_cursor, "COADuration");
      final int _cursorIndexOfEBookletId = CursorUtil.getColumnIndexOrThrow(_cursor, "EBookletId");
      final int _cursorIndexOfContentCoverImage = CursorUtil.getColumnIndexOrThrow(_cursor, "ContentCoverImage");
      final int _cursorIndexOfContentVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "ContentVersion");
      final int _cursorIndexOfChapterCoverImage = CursorUtil.getColumnIndexOrThrow(_cursor, "ChapterCoverImage");
      final int _cursorIndexOfVimeoLink = CursorUtil.getColumnIndexOrThrow(_cursor, "VimeoLink");
      final int _cursorIndexOfEOAURL = CursorUtil.getColumnIndexOrThrow(_cursor, "EOAURL");
      final int _cursorIndexOfSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "secret");
      final int _cursorIndexOfAuthKey = CursorUtil.getColumnIndexOrThrow(_cursor, "AuthKey");
      final int _cursorIndexOfVimeoId = CursorUtil.getColumnIndexOrThrow(_cursor, "VimeoId");
      final int _cursorIndexOfCoaID = CursorUtil.getColumnIndexOrThrow(_cursor, "CoaID");
      final int _cursorIndexOfEventshowIn = CursorUtil.getColumnIndexOrThrow(_cursor, "EventshowIn");
      final int _cursorIndexOfEnableChat = CursorUtil.getColumnIndexOrThrow(_cursor, "EnableChat");
      final int _cursorIndexOfGroupChat = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupChat");
      final int _cursorIndexOfIsLiveEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "IsLiveEvent");
      final int _cursorIndexOfIsplayliveRecord = CursorUtil.getColumnIndexOrThrow(_cursor, "IsplayliveRecord");
      final int _cursorIndexOfIsForAndroid = CursorUtil.getColumnIndexOrThrow(_cursor, "IsForAndroid");
      final int _cursorIndexOfGroupChatmodes = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupChatmodes");
      final int _cursorIndexOfStartDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "StartDateTime");
      final int _cursorIndexOfEndDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "EndDateTime");
      final int _cursorIndexOfZoomAuth = CursorUtil.getColumnIndexOrThrow(_cursor, "ZoomAuth");
      final int _cursorIndexOfMeetingId = CursorUtil.getColumnIndexOrThrow(_cursor, "MeetingId");
      final int _cursorIndexOfMeetingpass = CursorUtil.getColumnIndexOrThrow(_cursor, "meetingpass");
      final int _cursorIndexOfZoomSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "ZoomSecret");
      final int _cursorIndexOfThumbnailPath = CursorUtil.getColumnIndexOrThrow(_cursor, "ThumbnailPath");
      final int _cursorIndexOfIsVideoDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "IsVideoDownloaded");
      // The capacity equals the number of filtered rows, not the chapter's full row count.
      final List<ChapterContent_Bean> _result = new ArrayList<ChapterContent_Bean>(_cursor.getCount());
      // Walks only the rows that passed both conditions, from first to last.
      while(_cursor.moveToNext()) {
        final ChapterContent_Bean _item;
        _item = new ChapterContent_Bean();
        _item.slNo = _cursor.getInt(_cursorIndexOfSlNo);
        _item.ContentID = _cursor.getInt(_cursorIndexOfContentID);
        _item.ChapterID = _cursor.getInt(_cursorIndexOfChapterID);
        if (_cursor.isNull(_cursorIndexOfContentTitle)) {
          _item.ContentTitle = null;
        } else {
          _item.ContentTitle = _cursor.getString(_cursorIndexOfContentTitle);
        }
        if (_cursor.isNull(_cursorIndexOfContentDescription)) {
          _item.ContentDescription = null;
        } else {
          _item.ContentDescription = _cursor.getString(_cursorIndexOfContentDescription);
        }
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _item.Content = null;
        } else {
          _item.Content = _cursor.getString(_cursorIndexOfContent);
        }
        if (_cursor.isNull(_cursorIndexOfContentType)) {
          _item.ContentType = null;
        } else {
          _item.ContentType = _cursor.getString(_cursorIndexOfContentType);
        }
        // Every bean built here has contenttypeid 1, because of the WHERE clause.
        _item.contenttypeid = _cursor.getInt(_cursorIndexOfContenttypeid);
        if (_cursor.isNull(_cursorIndexOfChapterName)) {
          _item.ChapterName = null;
        } else {
          _item.ChapterName = _cursor.getString(_cursorIndexOfChapterName);
        }
        if (_cursor.isNull(_cursorIndexOfEbookName)) {
          _item.EbookName = null;
        } else {
          _item.EbookName = _cursor.getString(_cursorIndexOfEbookName);
        }
        if (_cursor.isNull(_cursorIndexOfFileNames)) {
          _item.FileNames = null;
        } else {
          _item.FileNames = _cursor.getString(_cursorIndexOfFileNames);
        }
        if (_cursor.isNull(_cursorIndexOfFilesize)) {
          _item.Filesize = null;
        } else {
          _item.Filesize = _cursor.getString(_cursorIndexOfFilesize);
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
        if (_cursor.isNull(_cursorIndexOfCreateDate)) {
          _item.CreateDate = null;
        } else {
          _item.CreateDate = _cursor.getString(_cursorIndexOfCreateDate);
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
        if (_cursor.isNull(_cursorIndexOfEnableAndroid)) {
          _item.EnableAndroid = null;
        } else {
          _item.EnableAndroid = _cursor.getString(_cursorIndexOfEnableAndroid);
        }
        if (_cursor.isNull(_cursorIndexOfReadThisContent)) {
          _item.ReadThisContent = null;
        } else {
          _item.ReadThisContent = _cursor.getString(_cursorIndexOfReadThisContent);
        }
        if (_cursor.isNull(_cursorIndexOfTestId)) {
          _item.TestId = null;
        } else {
          _item.TestId = _cursor.getString(_cursorIndexOfTestId);
        }
        if (_cursor.isNull(_cursorIndexOfChapterDescription)) {
          _item.ChapterDescription = null;
        } else {
          _item.ChapterDescription = _cursor.getString(_cursorIndexOfChapterDescription);
        }
        if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
          _item.VideoUrl = null;
        } else {
          _item.VideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
        }
        if (_cursor.isNull(_cursorIndexOfChapterActiveTill)) {
          _item.ChapterActiveTill = null;
        } else {
          _item.ChapterActiveTill = _cursor.getString(_cursorIndexOfChapterActiveTill);
        }
        if (_cursor.isNull(_cursorIndexOfCOADuration)) {
          _item.COADuration = null;
        } else {
          _item.COADuration = _cursor.getString(_cursorIndexOfCOADuration);
        }
        if (_cursor.isNull(_cursorIndexOfEBookletId)) {
          _item.EBookletId = null;
        } else {
          _item.EBookletId = _cursor.getString(_cursorIndexOfEBookletId);
        }
        if (_cursor.isNull(_cursorIndexOfContentCoverImage)) {
          _item.ContentCoverImage = null;
        } else {
          _item.ContentCoverImage = _cursor.getString(_cursorIndexOfContentCoverImage);
        }
        if (_cursor.isNull(_cursorIndexOfContentVersion)) {
          _item.ContentVersion = null;
        } else {
          _item.ContentVersion = _cursor.getString(_cursorIndexOfContentVersion);
        }
        if (_cursor.isNull(_cursorIndexOfChapterCoverImage)) {
          _item.ChapterCoverImage = null;
        } else {
          _item.ChapterCoverImage = _cursor.getString(_cursorIndexOfChapterCoverImage);
        }
        if (_cursor.isNull(_cursorIndexOfVimeoLink)) {
          _item.VimeoLink = null;
        } else {
          _item.VimeoLink = _cursor.getString(_cursorIndexOfVimeoLink);
        }
        if (_cursor.isNull(_cursorIndexOfEOAURL)) {
          _item.EOAURL = null;
        } else {
          _item.EOAURL = _cursor.getString(_cursorIndexOfEOAURL);
        }
        if (_cursor.isNull(_cursorIndexOfSecret)) {
          _item.secret = null;
        } else {
          _item.secret = _cursor.getString(_cursorIndexOfSecret);
        }
        if (_cursor.isNull(_cursorIndexOfAuthKey)) {
          _item.AuthKey = null;
        } else {
          _item.AuthKey = _cursor.getString(_cursorIndexOfAuthKey);
        }
        if (_cursor.isNull(_cursorIndexOfVimeoId)) {
          _item.VimeoId = null;
        } else {
          _item.VimeoId = _cursor.getString(_cursorIndexOfVimeoId);
        }
        _item.CoaID = _cursor.getInt(_cursorIndexOfCoaID);
        _item.EventshowIn = _cursor.getInt(_cursorIndexOfEventshowIn);
        // Same 1/0 to boolean conversion as in fetchAllContentList: zero reads as false and
        // anything else as true.
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEnableChat);
        _item.EnableChat = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfGroupChat);
        _item.GroupChat = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsLiveEvent);
        _item.IsLiveEvent = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsplayliveRecord);
        _item.IsplayliveRecord = _tmp_3 != 0;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsForAndroid);
        _item.IsForAndroid = _tmp_4 != 0;
        _item.GroupChatmodes = _cursor.getInt(_cursorIndexOfGroupChatmodes);
        if (_cursor.isNull(_cursorIndexOfStartDateTime)) {
          _item.StartDateTime = null;
        } else {
          _item.StartDateTime = _cursor.getString(_cursorIndexOfStartDateTime);
        }
        if (_cursor.isNull(_cursorIndexOfEndDateTime)) {
          _item.EndDateTime = null;
        } else {
          _item.EndDateTime = _cursor.getString(_cursorIndexOfEndDateTime);
        }
        if (_cursor.isNull(_cursorIndexOfZoomAuth)) {
          _item.ZoomAuth = null;
        } else {
          _item.ZoomAuth = _cursor.getString(_cursorIndexOfZoomAuth);
        }
        if (_cursor.isNull(_cursorIndexOfMeetingId)) {
          _item.MeetingId = null;
        } else {
          _item.MeetingId = _cursor.getString(_cursorIndexOfMeetingId);
        }
        if (_cursor.isNull(_cursorIndexOfMeetingpass)) {
          _item.meetingpass = null;
        } else {
          _item.meetingpass = _cursor.getString(_cursorIndexOfMeetingpass);
        }
        if (_cursor.isNull(_cursorIndexOfZoomSecret)) {
          _item.ZoomSecret = null;
        } else {
          _item.ZoomSecret = _cursor.getString(_cursorIndexOfZoomSecret);
        }
        if (_cursor.isNull(_cursorIndexOfThumbnailPath)) {
          _item.ThumbnailPath = null;
        } else {
          _item.ThumbnailPath = _cursor.getString(_cursorIndexOfThumbnailPath);
        }
        // Read back as the raw integer, exactly as in the other fetch methods.
        _item.IsVideoDownloaded = _cursor.getInt(_cursorIndexOfIsVideoDownloaded);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Close and release run on every exit from this method, including a missing-column exception
      // thrown before the loop.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up the row that has both the given ChapterID and ContentID and returns it as one bean,
   * or null when there is none. If several rows match, only the first one the cursor returns is
   * mapped, and the rest are ignored.
   */
  @Override
  public ChapterContent_Bean fetchContent(final int ChapterID, final int ContentID) {
    final String _sql = "SELECT * FROM ChapterContent_Bean WHERE ChapterID= ? AND ContentID= ?";
    // Two argument slots: ChapterID is bound first and ContentID second, matching the order of the
    // placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, ChapterID);
    _argIndex = 2;
    _statement.bindLong(_argIndex, ContentID);
    // The suspending-transaction check comes after binding and before any row is read, as in the
    // list queries.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All indexes are resolved even though at most one row is read, so a missing column throws
      // here whether or not a row matches.
      final int _cursorIndexOfSlNo = CursorUtil.getColumnIndexOrThrow(_cursor, "slNo");
      final int _cursorIndexOfContentID = CursorUtil.getColumnIndexOrThrow(_cursor, "ContentID");
      final int _cursorIndexOfChapterID = CursorUtil.getColumnIndexOrThrow(_cursor, "ChapterID");
      final int _cursorIndexOfContentTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "ContentTitle");
      final int _cursorIndexOfContentDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "ContentDescription");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "Content");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "ContentType");
      final int _cursorIndexOfContenttypeid = CursorUtil.getColumnIndexOrThrow(_cursor, "contenttypeid");
      final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "ChapterName");
      final int _cursorIndexOfEbookName = CursorUtil.getColumnIndexOrThrow(_cursor, "EbookName");
      final int _cursorIndexOfFileNames = CursorUtil.getColumnIndexOrThrow(_cursor, "FileNames");
      final int _cursorIndexOfFilesize = CursorUtil.getColumnIndexOrThrow(_cursor, "Filesize");
      final int _cursorIndexOfPartnerid = CursorUtil.getColumnIndexOrThrow(_cursor, "Partnerid");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "IsActive");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "CreateDate");
      final int _cursorIndexOfDownloadLink = CursorUtil.getColumnIndexOrThrow(_cursor, "DownloadLink");
      final int _cursorIndexOfEmbededCode = CursorUtil.getColumnIndexOrThrow(_cursor, "EmbededCode");
      final int _cursorIndexOfEnableAndroid = CursorUtil.getColumnIndexOrThrow(_cursor, "EnableAndroid");
      final int _cursorIndexOfReadThisContent = CursorUtil.getColumnIndexOrThrow(_cursor, "ReadThisContent");
      final int _cursorIndexOfTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "TestId");
      final int _cursorIndexOfChapterDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "ChapterDescription");
      final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "VideoUrl");
      final int _cursorIndexOfChapterActiveTill = CursorUtil.getColumnIndexOrThrow(_cursor, "ChapterActiveTill");
      final int _cursorIndexOfCOADuration = CursorUtil.getColumnIndexOrThrow(_cursor, "COADuration");
      final int _cursorIndexOfEBookletId = CursorUtil.getColumnIndexOrThrow(_cursor, "EBookletId");
      final int _cursorIndexOfContentCoverImage = CursorUtil.getColumnIndexOrThrow(_cursor, "ContentCoverImage");
      final int _cursorIndexOfContentVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "ContentVersion");
      final int _cursorIndexOfChapterCoverImage = CursorUtil.getColumnIndexOrThrow(_cursor, "ChapterCoverImage");
      final int _cursorIndexOfVimeoLink = CursorUtil.getColumnIndexOrThrow(_cursor, "VimeoLink");
      final int _cursorIndexOfEOAURL = CursorUtil.getColumnIndexOrThrow(_cursor, "EOAURL");
      final int _cursorIndexOfSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "secret");
      final int _cursorIndexOfAuthKey = CursorUtil.getColumnIndexOrThrow(_cursor, "AuthKey");
      final int _cursorIndexOfVimeoId = CursorUtil.getColumnIndexOrThrow(_cursor, "VimeoId");
      final int _cursorIndexOfCoaID = CursorUtil.getColumnIndexOrThrow(_cursor, "CoaID");
      final int _cursorIndexOfEventshowIn = CursorUtil.getColumnIndexOrThrow(_cursor, "EventshowIn");
      final int _cursorIndexOfEnableChat = CursorUtil.getColumnIndexOrThrow(_cursor, "EnableChat");
      final int _cursorIndexOfGroupChat = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupChat");
      final int _cursorIndexOfIsLiveEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "IsLiveEvent");
      final int _cursorIndexOfIsplayliveRecord = CursorUtil.getColumnIndexOrThrow(_cursor, "IsplayliveRecord");
      final int _cursorIndexOfIsForAndroid = CursorUtil.getColumnIndexOrThrow(_cursor, "IsForAndroid");
      final int _cursorIndexOfGroupChatmodes = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupChatmodes");
      final int _cursorIndexOfStartDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "StartDateTime");
      final int _cursorIndexOfEndDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "EndDateTime");
      final int _cursorIndexOfZoomAuth = CursorUtil.getColumnIndexOrThrow(_cursor, "ZoomAuth");
      final int _cursorIndexOfMeetingId = CursorUtil.getColumnIndexOrThrow(_cursor, "MeetingId");
      final int _cursorIndexOfMeetingpass = CursorUtil.getColumnIndexOrThrow(_cursor, "meetingpass");
      final int _cursorIndexOfZoomSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "ZoomSecret");
      final int _cursorIndexOfThumbnailPath = CursorUtil.getColumnIndexOrThrow(_cursor, "ThumbnailPath");
      final int _cursorIndexOfIsVideoDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "IsVideoDownloaded");
      // _result is final but assigned on exactly one of the two branches, so every path either
      // builds a bean or sets null.
      final ChapterContent_Bean _result;
      // moveToFirst returns false on an empty cursor, which sends control to the null branch. On a
      // cursor with several rows it only positions on the first.
      if(_cursor.moveToFirst()) {
        _result = new ChapterContent_Bean();
        _result.slNo = _cursor.getInt(_cursorIndexOfSlNo);
        _result.ContentID = _cursor.getInt(_cursorIndexOfContentID);
        _result.ChapterID = _cursor.getInt(_cursorIndexOfChapterID);
        if (_cursor.isNull(_cursorIndexOfContentTitle)) {
          _result.ContentTitle = null;
        } else {
          _result.ContentTitle = _cursor.getString(_cursorIndexOfContentTitle);
        }
        if (_cursor.isNull(_cursorIndexOfContentDescription)) {
          _result.ContentDescription = null;
        } else {
          _result.ContentDescription = _cursor.getString(_cursorIndexOfContentDescription);
        }
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _result.Content = null;
        } else {
          _result.Content = _cursor.getString(_cursorIndexOfContent);
        }
        if (_cursor.isNull(_cursorIndexOfContentType)) {
          _result.ContentType = null;
        } else {
          _result.ContentType = _cursor.getString(_cursorIndexOfContentType);
        }
        // contenttypeid is copied as stored; this lookup does not filter on it.
        _result.contenttypeid = _cursor.getInt(_cursorIndexOfContenttypeid);
        if (_cursor.isNull(_cursorIndexOfChapterName)) {
          _result.ChapterName = null;
        } else {
          _result.ChapterName = _cursor.getString(_cursorIndexOfChapterName);
        }
        if (_cursor.isNull(_cursorIndexOfEbookName)) {
          _result.EbookName = null;
        } else {
          _result.EbookName = _cursor.getString(_cursorIndexOfEbookName);
        }
        if (_cursor.isNull(_cursorIndexOfFileNames)) {
          _result.FileNames = null;
        } else {
          _result.FileNames = _cursor.getString(_cursorIndexOfFileNames);
        }
        if (_cursor.isNull(_cursorIndexOfFilesize)) {
          _result.Filesize = null;
        } else {
          _result.Filesize = _cursor.getString(_cursorIndexOfFilesize);
        }
        if (_cursor.isNull(_cursorIndexOfPartnerid)) {
          _result.Partnerid = null;
        } else {
          _result.Partnerid = _cursor.getString(_cursorIndexOfPartnerid);
        }
        if (_cursor.isNull(_cursorIndexOfIsActive)) {
          _result.IsActive = null;
        } else {
          _result.IsActive = _cursor.getString(_cursorIndexOfIsActive);
        }
        if (_cursor.isNull(_cursorIndexOfCreateDate)) {
          _result.CreateDate = null;
        } else {
          _result.CreateDate = _cursor.getString(_cursorIndexOfCreateDate);
        }
        if (_cursor.isNull(_cursorIndexOfDownloadLink)) {
          _result.DownloadLink = null;
        } else {
          _result.DownloadLink = _cursor.getString(_cursorIndexOfDownloadLink);
        }
        if (_cursor.isNull(_cursorIndexOfEmbededCode)) {
          _result.EmbededCode = null;
        } else {
          _result.EmbededCode = _cursor.getString(_cursorIndexOfEmbededCode);
        }
        if (_cursor.isNull(_cursorIndexOfEnableAndroid)) {
          _result.EnableAndroid = null;
        } else {
          _result.EnableAndroid = _cursor.getString(_cursorIndexOfEnableAndroid);
        }
        if (_cursor.isNull(_cursorIndexOfReadThisContent)) {
          _result.ReadThisContent = null;
        } else {
          _result.ReadThisContent = _cursor.getString(_cursorIndexOfReadThisContent);
        }
        if (_cursor.isNull(_cursorIndexOfTestId)) {
          _result.TestId = null;
        } else {
          _result.TestId = _cursor.getString(_cursorIndexOfTestId);
        }
        if (_cursor.isNull(_cursorIndexOfChapterDescription)) {
          _result.ChapterDescription = null;
        } else {
          _result.ChapterDescription = _cursor.getString(_cursorIndexOfChapterDescription);
        }
        if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
          _result.VideoUrl = null;
        } else {
          _result.VideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
        }
        if (_cursor.isNull(_cursorIndexOfChapterActiveTill)) {
          _result.ChapterActiveTill = null;
        } else {
          _result.ChapterActiveTill = _cursor.getString(_cursorIndexOfChapterActiveTill);
        }
        if (_cursor.isNull(_cursorIndexOfCOADuration)) {
          _result.COADuration = null;
        } else {
          _result.COADuration = _cursor.getString(_cursorIndexOfCOADuration);
        }
        if (_cursor.isNull(_cursorIndexOfEBookletId)) {
          _result.EBookletId = null;
        } else {
          _result.EBookletId = _cursor.getString(_cursorIndexOfEBookletId);
        }
        if (_cursor.isNull(_cursorIndexOfContentCoverImage)) {
          _result.ContentCoverImage = null;
        } else {
          _result.ContentCoverImage = _cursor.getString(_cursorIndexOfContentCoverImage);
        }
        if (_cursor.isNull(_cursorIndexOfContentVersion)) {
          _result.ContentVersion = null;
        } else {
          _result.ContentVersion = _cursor.getString(_cursorIndexOfContentVersion);
        }
        if (_cursor.isNull(_cursorIndexOfChapterCoverImage)) {
          _result.ChapterCoverImage = null;
        } else {
          _result.ChapterCoverImage = _cursor.getString(_cursorIndexOfChapterCoverImage);
        }
        if (_cursor.isNull(_cursorIndexOfVimeoLink)) {
          _result.VimeoLink = null;
        } else {
          _result.VimeoLink = _cursor.getString(_cursorIndexOfVimeoLink);
        }
        if (_cursor.isNull(_cursorIndexOfEOAURL)) {
          _result.EOAURL = null;
        } else {
          _result.EOAURL = _cursor.getString(_cursorIndexOfEOAURL);
        }
        if (_cursor.isNull(_cursorIndexOfSecret)) {
          _result.secret = null;
        } else {
          _result.secret = _cursor.getString(_cursorIndexOfSecret);
        }
        if (_cursor.isNull(_cursorIndexOfAuthKey)) {
          _result.AuthKey = null;
        } else {
          _result.AuthKey = _cursor.getString(_cursorIndexOfAuthKey);
        }
        if (_cursor.isNull(_cursorIndexOfVimeoId)) {
          _result.VimeoId = null;
        } else {
          _result.VimeoId = _cursor.getString(_cursorIndexOfVimeoId);
        }
        // Numeric columns again use getInt with no null branch, unlike the text columns around
        // them.
        _result.CoaID = _cursor.getInt(_cursorIndexOfCoaID);
        _result.EventshowIn = _cursor.getInt(_cursorIndexOfEventshowIn);
        // The boolean flags are decoded by comparison with 0, the reverse of the 1/0 written by
        // bind.
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEnableChat);
        _result.EnableChat = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfGroupChat);
        _result.GroupChat = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsLiveEvent);
        _result.IsLiveEvent = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsplayliveRecord);
        _result.IsplayliveRecord = _tmp_3 != 0;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsForAndroid);
        _result.IsForAndroid = _tmp_4 != 0;
        _result.GroupChatmodes = _cursor.getInt(_cursorIndexOfGroupChatmodes);
        if (_cursor.isNull(_cursorIndexOfStartDateTime)) {
          _result.StartDateTime = null;
        } else {
          _result.StartDateTime = _cursor.getString(_cursorIndexOfStartDateTime);
        }
        if (_cursor.isNull(_cursorIndexOfEndDateTime)) {
          _result.EndDateTime = null;
        } else {
          _result.EndDateTime = _cursor.getString(_cursorIndexOfEndDateTime);
        }
        if (_cursor.isNull(_cursorIndexOfZoomAuth)) {
          _result.ZoomAuth = null;
        } else {
          _result.ZoomAuth = _cursor.getString(_cursorIndexOfZoomAuth);
        }
        if (_cursor.isNull(_cursorIndexOfMeetingId)) {
          _result.MeetingId = null;
        } else {
          _result.MeetingId = _cursor.getString(_cursorIndexOfMeetingId);
        }
        if (_cursor.isNull(_cursorIndexOfMeetingpass)) {
          _result.meetingpass = null;
        } else {
          _result.meetingpass = _cursor.getString(_cursorIndexOfMeetingpass);
        }
        if (_cursor.isNull(_cursorIndexOfZoomSecret)) {
          _result.ZoomSecret = null;
        } else {
          _result.ZoomSecret = _cursor.getString(_cursorIndexOfZoomSecret);
        }
        if (_cursor.isNull(_cursorIndexOfThumbnailPath)) {
          _result.ThumbnailPath = null;
        } else {
          _result.ThumbnailPath = _cursor.getString(_cursorIndexOfThumbnailPath);
        }
        // The last field filled. After this the bean matches the stored row column for column.
        _result.IsVideoDownloaded = _cursor.getInt(_cursorIndexOfIsVideoDownloaded);
      } else {
        // No row matched. Callers must handle a null return before using the result.
        _result = null;
      }
      return _result;
    } finally {
      // Runs whether a bean or null is being returned, and also when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row, from any chapter, whose IsVideoDownloaded is not 0. Rows with 0 are left
   * out, and so are rows with NULL, because NULL compared with != 0 is not true in SQL.
   */
  @Override
  public List<ChapterContent_Bean> fetchDownloadedVideos() {
    final String _sql = "SELECT * FROM ChapterContent_Bean WHERE IsVideoDownloaded != 0";
    // There are zero argument slots because the query has no placeholders. The pooled object is
    // still released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Even with nothing to bind, the check still runs before the query executes.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name here too, so this method breaks in the same way as the others if
      // a column is renamed in the table without a matching change here.
      final int _cursorIndexOfSlNo = CursorUtil.getColumnIndexOrThrow(_cursor, "slNo");
      final int _cursorIndexOfContentID = CursorUtil.getColumnIndexOrThrow(_cursor, "ContentID");
      final int _cursorIndexOfChapterID = CursorUtil.getColumnIndexOrThrow(_cursor, "ChapterID");
      final int _cursorIndexOfContentTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "ContentTitle");
      final int _cursorIndexOfContentDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "ContentDescription");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "Content");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "ContentType");
      final int _cursorIndexOfContenttypeid = CursorUtil.getColumnIndexOrThrow(_cursor, "contenttypeid");
      final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "ChapterName");
      final int _cursorIndexOfEbookName = CursorUtil.getColumnIndexOrThrow(_cursor, "EbookName");
      final int _cursorIndexOfFileNames = CursorUtil.getColumnIndexOrThrow(_cursor, "FileNames");
      final int _cursorIndexOfFilesize = CursorUtil.getColumnIndexOrThrow(_cursor, "Filesize");
      final int _cursorIndexOfPartnerid = CursorUtil.getColumnIndexOrThrow(_cursor, "Partnerid");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "IsActive");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "CreateDate");
      final int _cursorIndexOfDownloadLink = CursorUtil.getColumnIndexOrThrow(_cursor, "DownloadLink");
      final int _cursorIndexOfEmbededCode = CursorUtil.getColumnIndexOrThrow(_cursor, "EmbededCode");
      final int _cursorIndexOfEnableAndroid = CursorUtil.getColumnIndexOrThrow(_cursor, "EnableAndroid");
      final int _cursorIndexOfReadThisContent = CursorUtil.getColumnIndexOrThrow(_cursor, "ReadThisContent");
      final int _cursorIndexOfTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "TestId");
      final int _cursorIndexOfChapterDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "ChapterDescription");
      final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "VideoUrl");
      final int _cursorIndexOfChapterActiveTill = CursorUtil.getColumnIndexOrThrow(_cursor, "ChapterActiveTill");
      final int _cursorIndexOfCOADuration = CursorUtil.getColumnIndexOrThrow(_cursor, "COADuration");
      final int _cursorIndexOfEBookletId = CursorUtil.getColumnIndexOrThrow(_cursor, "EBookletId");
      final int _cursorIndexOfContentCoverImage = CursorUtil.getColumnIndexOrThrow(_cursor, "ContentCoverImage");
      final int _cursorIndexOfContentVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "ContentVersion");
      final int _cursorIndexOfChapterCoverImage = CursorUtil.getColumnIndexOrThrow(_cursor, "ChapterCoverImage");
      final int _cursorIndexOfVimeoLink = CursorUtil.getColumnIndexOrThrow(_cursor, "VimeoLink");
      final int _cursorIndexOfEOAURL = CursorUtil.getColumnIndexOrThrow(_cursor, "EOAURL");
      final int _cursorIndexOfSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "secret");
      final int _cursorIndexOfAuthKey = CursorUtil.getColumnIndexOrThrow(_cursor, "AuthKey");
      final int _cursorIndexOfVimeoId = CursorUtil.getColumnIndexOrThrow(_cursor, "VimeoId");
      final int _cursorIndexOfCoaID = CursorUtil.getColumnIndexOrThrow(_cursor, "CoaID");
      final int _cursorIndexOfEventshowIn = CursorUtil.getColumnIndexOrThrow(_cursor, "EventshowIn");
      final int _cursorIndexOfEnableChat = CursorUtil.getColumnIndexOrThrow(_cursor, "EnableChat");
      final int _cursorIndexOfGroupChat = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupChat");
      final int _cursorIndexOfIsLiveEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "IsLiveEvent");
      final int _cursorIndexOfIsplayliveRecord = CursorUtil.getColumnIndexOrThrow(_cursor, "IsplayliveRecord");
      final int _cursorIndexOfIsForAndroid = CursorUtil.getColumnIndexOrThrow(_cursor, "IsForAndroid");
      final int _cursorIndexOfGroupChatmodes = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupChatmodes");
      final int _cursorIndexOfStartDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "StartDateTime");
      final int _cursorIndexOfEndDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "EndDateTime");
      final int _cursorIndexOfZoomAuth = CursorUtil.getColumnIndexOrThrow(_cursor, "ZoomAuth");
      final int _cursorIndexOfMeetingId = CursorUtil.getColumnIndexOrThrow(_cursor, "MeetingId");
      final int _cursorIndexOfMeetingpass = CursorUtil.getColumnIndexOrThrow(_cursor, "meetingpass");
      final int _cursorIndexOfZoomSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "ZoomSecret");
      final int _cursorIndexOfThumbnailPath = CursorUtil.getColumnIndexOrThrow(_cursor, "ThumbnailPath");
      final int _cursorIndexOfIsVideoDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "IsVideoDownloaded");
      // Presized from the count of downloaded rows across all chapters.
      final List<ChapterContent_Bean> _result = new ArrayList<ChapterContent_Bean>(_cursor.getCount());
      // Rows from different chapters can be mixed in this list. Each bean's ChapterID tells them
      // apart.
      while(_cursor.moveToNext()) {
        final ChapterContent_Bean _item;
        _item = new ChapterContent_Bean();
        _item.slNo = _cursor.getInt(_cursorIndexOfSlNo);
        _item.ContentID = _cursor.getInt(_cursorIndexOfContentID);
        _item.ChapterID = _cursor.getInt(_cursorIndexOfChapterID);
        if (_cursor.isNull(_cursorIndexOfContentTitle)) {
          _item.ContentTitle = null;
        } else {
          _item.ContentTitle = _cursor.getString(_cursorIndexOfContentTitle);
        }
        if (_cursor.isNull(_cursorIndexOfContentDescription)) {
          _item.ContentDescription = null;
        } else {
          _item.ContentDescription = _cursor.getString(_cursorIndexOfContentDescription);
        }
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _item.Content = null;
        } else {
          _item.Content = _cursor.getString(_cursorIndexOfContent);
        }
        if (_cursor.isNull(_cursorIndexOfContentType)) {
          _item.ContentType = null;
        } else {
          _item.ContentType = _cursor.getString(_cursorIndexOfContentType);
        }
        _item.contenttypeid = _cursor.getInt(_cursorIndexOfContenttypeid);
        if (_cursor.isNull(_cursorIndexOfChapterName)) {
          _item.ChapterName = null;
        } else {
          _item.ChapterName = _cursor.getString(_cursorIndexOfChapterName);
        }
        if (_cursor.isNull(_cursorIndexOfEbookName)) {
          _item.EbookName = null;
        } else {
          _item.EbookName = _cursor.getString(_cursorIndexOfEbookName);
        }
        if (_cursor.isNull(_cursorIndexOfFileNames)) {
          _item.FileNames = null;
        } else {
          _item.FileNames = _cursor.getString(_cursorIndexOfFileNames);
        }
        if (_cursor.isNull(_cursorIndexOfFilesize)) {
          _item.Filesize = null;
        } else {
          _item.Filesize = _cursor.getString(_cursorIndexOfFilesize);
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
        if (_cursor.isNull(_cursorIndexOfCreateDate)) {
          _item.CreateDate = null;
        } else {
          _item.CreateDate = _cursor.getString(_cursorIndexOfCreateDate);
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
        if (_cursor.isNull(_cursorIndexOfEnableAndroid)) {
          _item.EnableAndroid = null;
        } else {
          _item.EnableAndroid = _cursor.getString(_cursorIndexOfEnableAndroid);
        }
        if (_cursor.isNull(_cursorIndexOfReadThisContent)) {
          _item.ReadThisContent = null;
        } else {
          _item.ReadThisContent = _cursor.getString(_cursorIndexOfReadThisContent);
        }
        if (_cursor.isNull(_cursorIndexOfTestId)) {
          _item.TestId = null;
        } else {
          _item.TestId = _cursor.getString(_cursorIndexOfTestId);
        }
        if (_cursor.isNull(_cursorIndexOfChapterDescription)) {
          _item.ChapterDescription = null;
        } else {
          _item.ChapterDescription = _cursor.getString(_cursorIndexOfChapterDescription);
        }
        if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
          _item.VideoUrl = null;
        } else {
          _item.VideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
        }
        if (_cursor.isNull(_cursorIndexOfChapterActiveTill)) {
          _item.ChapterActiveTill = null;
        } else {
          _item.ChapterActiveTill = _cursor.getString(_cursorIndexOfChapterActiveTill);
        }
        if (_cursor.isNull(_cursorIndexOfCOADuration)) {
          _item.COADuration = null;
        } else {
          _item.COADuration = _cursor.getString(_cursorIndexOfCOADuration);
        }
        if (_cursor.isNull(_cursorIndexOfEBookletId)) {
          _item.EBookletId = null;
        } else {
          _item.EBookletId = _cursor.getString(_cursorIndexOfEBookletId);
        }
        if (_cursor.isNull(_cursorIndexOfContentCoverImage)) {
          _item.ContentCoverImage = null;
        } else {
          _item.ContentCoverImage = _cursor.getString(_cursorIndexOfContentCoverImage);
        }
        if (_cursor.isNull(_cursorIndexOfContentVersion)) {
          _item.ContentVersion = null;
        } else {
          _item.ContentVersion = _cursor.getString(_cursorIndexOfContentVersion);
        }
        if (_cursor.isNull(_cursorIndexOfChapterCoverImage)) {
          _item.ChapterCoverImage = null;
        } else {
          _item.ChapterCoverImage = _cursor.getString(_cursorIndexOfChapterCoverImage);
        }
        if (_cursor.isNull(_cursorIndexOfVimeoLink)) {
          _item.VimeoLink = null;
        } else {
          _item.VimeoLink = _cursor.getString(_cursorIndexOfVimeoLink);
        }
        if (_cursor.isNull(_cursorIndexOfEOAURL)) {
          _item.EOAURL = null;
        } else {
          _item.EOAURL = _cursor.getString(_cursorIndexOfEOAURL);
        }
        if (_cursor.isNull(_cursorIndexOfSecret)) {
          _item.secret = null;
        } else {
          _item.secret = _cursor.getString(_cursorIndexOfSecret);
        }
        if (_cursor.isNull(_cursorIndexOfAuthKey)) {
          _item.AuthKey = null;
        } else {
          _item.AuthKey = _cursor.getString(_cursorIndexOfAuthKey);
        }
        if (_cursor.isNull(_cursorIndexOfVimeoId)) {
          _item.VimeoId = null;
        } else {
          _item.VimeoId = _cursor.getString(_cursorIndexOfVimeoId);
        }
        _item.CoaID = _cursor.getInt(_cursorIndexOfCoaID);
        _item.EventshowIn = _cursor.getInt(_cursorIndexOfEventshowIn);
        // Flags decode as in the other readers: 0 is false and any other value is true.
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEnableChat);
        _item.EnableChat = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfGroupChat);
        _item.GroupChat = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsLiveEvent);
        _item.IsLiveEvent = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsplayliveRecord);
        _item.IsplayliveRecord = _tmp_3 != 0;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsForAndroid);
        _item.IsForAndroid = _tmp_4 != 0;
        _item.GroupChatmodes = _cursor.getInt(_cursorIndexOfGroupChatmodes);
        if (_cursor.isNull(_cursorIndexOfStartDateTime)) {
          _item.StartDateTime = null;
        } else {
          _item.StartDateTime = _cursor.getString(_cursorIndexOfStartDateTime);
        }
        if (_cursor.isNull(_cursorIndexOfEndDateTime)) {
          _item.EndDateTime = null;
        } else {
          _item.EndDateTime = _cursor.getString(_cursorIndexOfEndDateTime);
        }
        if (_cursor.isNull(_cursorIndexOfZoomAuth)) {
          _item.ZoomAuth = null;
        } else {
          _item.ZoomAuth = _cursor.getString(_cursorIndexOfZoomAuth);
        }
        if (_cursor.isNull(_cursorIndexOfMeetingId)) {
          _item.MeetingId = null;
        } else {
          _item.MeetingId = _cursor.getString(_cursorIndexOfMeetingId);
        }
        if (_cursor.isNull(_cursorIndexOfMeetingpass)) {
          _item.meetingpass = null;
        } else {
          _item.meetingpass = _cursor.getString(_cursorIndexOfMeetingpass);
        }
        if (_cursor.isNull(_cursorIndexOfZoomSecret)) {
          _item.ZoomSecret = null;
        } else {
          _item.ZoomSecret = _cursor.getString(_cursorIndexOfZoomSecret);
        }
        if (_cursor.isNull(_cursorIndexOfThumbnailPath)) {
          _item.ThumbnailPath = null;
        } else {
          _item.ThumbnailPath = _cursor.getString(_cursorIndexOfThumbnailPath);
        }
        // Every value read here is non-zero, because of the WHERE clause.
        _item.IsVideoDownloaded = _cursor.getInt(_cursorIndexOfIsVideoDownloaded);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor first, then the pooled query, on every exit path.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first row with this ContentID, or null if there is none. The WHERE clause does not
   * test IsVideoDownloaded, so a row with IsVideoDownloaded 0 is returned as well. ChapterID is
   * not part of the match, so if the same ContentID exists in two chapters, the row the cursor
   * returns first is the one mapped.
   */
  @Override
  public ChapterContent_Bean fetchDownloadedVideoByContentId(final int ContentID) {
    final String _sql = "SELECT * FROM ChapterContent_Bean WHERE ContentID = ?";
    // One argument slot, for ContentID.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Only ContentID is bound; no download condition takes part in this lookup.
    _statement.bindLong(_argIndex, ContentID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Index lookup by name, identical to fetchContent, so the two single-row readers behave the
      // same on a missing column.
      final int _cursorIndexOfSlNo = CursorUtil.getColumnIndexOrThrow(_cursor, "slNo");
      final int _cursorIndexOfContentID = CursorUtil.getColumnIndexOrThrow(_cursor, "ContentID");
      final int _cursorIndexOfChapterID = CursorUtil.getColumnIndexOrThrow(_cursor, "ChapterID");
      final int _cursorIndexOfContentTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "ContentTitle");
      final int _cursorIndexOfContentDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "ContentDescription");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "Content");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "ContentType");
      final int _cursorIndexOfContenttypeid = CursorUtil.getColumnIndexOrThrow(_cursor, "contenttypeid");
      final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "ChapterName");
      final int _cursorIndexOfEbookName = CursorUtil.getColumnIndexOrThrow(_cursor, "EbookName");
      final int _cursorIndexOfFileNames = CursorUtil.getColumnIndexOrThrow(_cursor, "FileNames");
      final int _cursorIndexOfFilesize = CursorUtil.getColumnIndexOrThrow(_cursor, "Filesize");
      final int _cursorIndexOfPartnerid = CursorUtil.getColumnIndexOrThrow(_cursor, "Partnerid");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "IsActive");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "CreateDate");
      final int _cursorIndexOfDownloadLink = CursorUtil.getColumnIndexOrThrow(_cursor, "DownloadLink");
      final int _cursorIndexOfEmbededCode = CursorUtil.getColumnIndexOrThrow(_cursor, "EmbededCode");
      final int _cursorIndexOfEnableAndroid = CursorUtil.getColumnIndexOrThrow(_cursor, "EnableAndroid");
      final int _cursorIndexOfReadThisContent = CursorUtil.getColumnIndexOrThrow(_cursor, "ReadThisContent");
      final int _cursorIndexOfTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "TestId");
      final int _cursorIndexOfChapterDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "ChapterDescription");
      final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "VideoUrl");
      final int _cursorIndexOfChapterActiveTill = CursorUtil.getColumnIndexOrThrow(_cursor, "ChapterActiveTill");
      final int _cursorIndexOfCOADuration = CursorUtil.getColumnIndexOrThrow(_cursor, "COADuration");
      final int _cursorIndexOfEBookletId = CursorUtil.getColumnIndexOrThrow(_cursor, "EBookletId");
      final int _cursorIndexOfContentCoverImage = CursorUtil.getColumnIndexOrThrow(_cursor, "ContentCoverImage");
      final int _cursorIndexOfContentVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "ContentVersion");
      final int _cursorIndexOfChapterCoverImage = CursorUtil.getColumnIndexOrThrow(_cursor, "ChapterCoverImage");
      final int _cursorIndexOfVimeoLink = CursorUtil.getColumnIndexOrThrow(_cursor, "VimeoLink");
      final int _cursorIndexOfEOAURL = CursorUtil.getColumnIndexOrThrow(_cursor, "EOAURL");
      final int _cursorIndexOfSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "secret");
      final int _cursorIndexOfAuthKey = CursorUtil.getColumnIndexOrThrow(_cursor, "AuthKey");
      final int _cursorIndexOfVimeoId = CursorUtil.getColumnIndexOrThrow(_cursor, "VimeoId");
      final int _cursorIndexOfCoaID = CursorUtil.getColumnIndexOrThrow(_cursor, "CoaID");
      final int _cursorIndexOfEventshowIn = CursorUtil.getColumnIndexOrThrow(_cursor, "EventshowIn");
      final int _cursorIndexOfEnableChat = CursorUtil.getColumnIndexOrThrow(_cursor, "EnableChat");
      final int _cursorIndexOfGroupChat = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupChat");
      final int _cursorIndexOfIsLiveEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "IsLiveEvent");
      final int _cursorIndexOfIsplayliveRecord = CursorUtil.getColumnIndexOrThrow(_cursor, "IsplayliveRecord");
      final int _cursorIndexOfIsForAndroid = CursorUtil.getColumnIndexOrThrow(_cursor, "IsForAndroid");
      final int _cursorIndexOfGroupChatmodes = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupChatmodes");
      final int _cursorIndexOfStartDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "StartDateTime");
      final int _cursorIndexOfEndDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "EndDateTime");
      final int _cursorIndexOfZoomAuth = CursorUtil.getColumnIndexOrThrow(_cursor, "ZoomAuth");
      final int _cursorIndexOfMeetingId = CursorUtil.getColumnIndexOrThrow(_cursor, "MeetingId");
      final int _cursorIndexOfMeetingpass = CursorUtil.getColumnIndexOrThrow(_cursor, "meetingpass");
      final int _cursorIndexOfZoomSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "ZoomSecret");
      final int _cursorIndexOfThumbnailPath = CursorUtil.getColumnIndexOrThrow(_cursor, "ThumbnailPath");
      final int _cursorIndexOfIsVideoDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "IsVideoDownloaded");
      // Assigned on exactly one branch: either a mapped bean or null.
      final ChapterContent_Bean _result;
      // An empty cursor makes moveToFirst return false, and the method returns null. Otherwise
      // only the first row is read.
      if(_cursor.moveToFirst()) {
        _result = new ChapterContent_Bean();
        _result.slNo = _cursor.getInt(_cursorIndexOfSlNo);
        _result.ContentID = _cursor.getInt(_cursorIndexOfContentID);
        _result.ChapterID = _cursor.getInt(_cursorIndexOfChapterID);
        if (_cursor.isNull(_cursorIndexOfContentTitle)) {
          _result.ContentTitle = null;
        } else {
          _result.ContentTitle = _cursor.getString(_cursorIndexOfContentTitle);
        }
        if (_cursor.isNull(_cursorIndexOfContentDescription)) {
          _result.ContentDescription = null;
        } else {
          _result.ContentDescription = _cursor.getString(_cursorIndexOfContentDescription);
        }
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _result.Content = null;
        } else {
          _result.Content = _cursor.getString(_cursorIndexOfContent);
        }
        if (_cursor.isNull(_cursorIndexOfContentType)) {
          _result.ContentType = null;
        } else {
          _result.ContentType = _cursor.getString(_cursorIndexOfContentType);
        }
        _result.contenttypeid = _cursor.getInt(_cursorIndexOfContenttypeid);
        if (_cursor.isNull(_cursorIndexOfChapterName)) {
          _result.ChapterName = null;
        } else {
          _result.ChapterName = _cursor.getString(_cursorIndexOfChapterName);
        }
        if (_cursor.isNull(_cursorIndexOfEbookName)) {
          _result.EbookName = null;
        } else {
          _result.EbookName = _cursor.getString(_cursorIndexOfEbookName);
        }
        if (_cursor.isNull(_cursorIndexOfFileNames)) {
          _result.FileNames = null;
        } else {
          _result.FileNames = _cursor.getString(_cursorIndexOfFileNames);
        }
        if (_cursor.isNull(_cursorIndexOfFilesize)) {
          _result.Filesize = null;
        } else {
          _result.Filesize = _cursor.getString(_cursorIndexOfFilesize);
        }
        if (_cursor.isNull(_cursorIndexOfPartnerid)) {
          _result.Partnerid = null;
        } else {
          _result.Partnerid = _cursor.getString(_cursorIndexOfPartnerid);
        }
        if (_cursor.isNull(_cursorIndexOfIsActive)) {
          _result.IsActive = null;
        } else {
          _result.IsActive = _cursor.getString(_cursorIndexOfIsActive);
        }
        if (_cursor.isNull(_cursorIndexOfCreateDate)) {
          _result.CreateDate = null;
        } else {
          _result.CreateDate = _cursor.getString(_cursorIndexOfCreateDate);
        }
        if (_cursor.isNull(_cursorIndexOfDownloadLink)) {
          _result.DownloadLink = null;
        } else {
          _result.DownloadLink = _cursor.getString(_cursorIndexOfDownloadLink);
        }
        if (_cursor.isNull(_cursorIndexOfEmbededCode)) {
          _result.EmbededCode = null;
        } else {
          _result.EmbededCode = _cursor.getString(_cursorIndexOfEmbededCode);
        }
        if (_cursor.isNull(_cursorIndexOfEnableAndroid)) {
          _result.EnableAndroid = null;
        } else {
          _result.EnableAndroid = _cursor.getString(_cursorIndexOfEnableAndroid);
        }
        if (_cursor.isNull(_cursorIndexOfReadThisContent)) {
          _result.ReadThisContent = null;
        } else {
          _result.ReadThisContent = _cursor.getString(_cursorIndexOfReadThisContent);
        }
        if (_cursor.isNull(_cursorIndexOfTestId)) {
          _result.TestId = null;
        } else {
          _result.TestId = _cursor.getString(_cursorIndexOfTestId);
        }
        if (_cursor.isNull(_cursorIndexOfChapterDescription)) {
          _result.ChapterDescription = null;
        } else {
          _result.ChapterDescription = _cursor.getString(_cursorIndexOfChapterDescription);
        }
        if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
          _result.VideoUrl = null;
        } else {
          _result.VideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
        }
        if (_cursor.isNull(_cursorIndexOfChapterActiveTill)) {
          _result.ChapterActiveTill = null;
        } else {
          _result.ChapterActiveTill = _cursor.getString(_cursorIndexOfChapterActiveTill);
        }
        if (_cursor.isNull(_cursorIndexOfCOADuration)) {
          _result.COADuration = null;
        } else {
          _result.COADuration = _cursor.getString(_cursorIndexOfCOADuration);
        }
        if (_cursor.isNull(_cursorIndexOfEBookletId)) {
          _result.EBookletId = null;
        } else {
          _result.EBookletId = _cursor.getString(_cursorIndexOfEBookletId);
        }
        if (_cursor.isNull(_cursorIndexOfContentCoverImage)) {
          _result.ContentCoverImage = null;
        } else {
          _result.ContentCoverImage = _cursor.getString(_cursorIndexOfContentCoverImage);
        }
        if (_cursor.isNull(_cursorIndexOfContentVersion)) {
          _result.ContentVersion = null;
        } else {
          _result.ContentVersion = _cursor.getString(_cursorIndexOfContentVersion);
        }
        if (_cursor.isNull(_cursorIndexOfChapterCoverImage)) {
          _result.ChapterCoverImage = null;
        } else {
          _result.ChapterCoverImage = _cursor.getString(_cursorIndexOfChapterCoverImage);
        }
        if (_cursor.isNull(_cursorIndexOfVimeoLink)) {
          _result.VimeoLink = null;
        } else {
          _result.VimeoLink = _cursor.getString(_cursorIndexOfVimeoLink);
        }
        if (_cursor.isNull(_cursorIndexOfEOAURL)) {
          _result.EOAURL = null;
        } else {
          _result.EOAURL = _cursor.getString(_cursorIndexOfEOAURL);
        }
        if (_cursor.isNull(_cursorIndexOfSecret)) {
          _result.secret = null;
        } else {
          _result.secret = _cursor.getString(_cursorIndexOfSecret);
        }
        if (_cursor.isNull(_cursorIndexOfAuthKey)) {
          _result.AuthKey = null;
        } else {
          _result.AuthKey = _cursor.getString(_cursorIndexOfAuthKey);
        }
        if (_cursor.isNull(_cursorIndexOfVimeoId)) {
          _result.VimeoId = null;
        } else {
          _result.VimeoId = _cursor.getString(_cursorIndexOfVimeoId);
        }
        // Numeric columns are read without a null branch, as in every reader in this class.
        _result.CoaID = _cursor.getInt(_cursorIndexOfCoaID);
        _result.EventshowIn = _cursor.getInt(_cursorIndexOfEventshowIn);
        // Boolean columns are decoded by comparison with 0, the reverse of the 1/0 the adapter
        // writes.
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEnableChat);
        _result.EnableChat = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfGroupChat);
        _result.GroupChat = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsLiveEvent);
        _result.IsLiveEvent = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsplayliveRecord);
        _result.IsplayliveRecord = _tmp_3 != 0;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsForAndroid);
        _result.IsForAndroid = _tmp_4 != 0;
        _result.GroupChatmodes = _cursor.getInt(_cursorIndexOfGroupChatmodes);
        if (_cursor.isNull(_cursorIndexOfStartDateTime)) {
          _result.StartDateTime = null;
        } else {
          _result.StartDateTime = _cursor.getString(_cursorIndexOfStartDateTime);
        }
        if (_cursor.isNull(_cursorIndexOfEndDateTime)) {
          _result.EndDateTime = null;
        } else {
          _result.EndDateTime = _cursor.getString(_cursorIndexOfEndDateTime);
        }
        if (_cursor.isNull(_cursorIndexOfZoomAuth)) {
          _result.ZoomAuth = null;
        } else {
          _result.ZoomAuth = _cursor.getString(_cursorIndexOfZoomAuth);
        }
        if (_cursor.isNull(_cursorIndexOfMeetingId)) {
          _result.MeetingId = null;
        } else {
          _result.MeetingId = _cursor.getString(_cursorIndexOfMeetingId);
        }
        if (_cursor.isNull(_cursorIndexOfMeetingpass)) {
          _result.meetingpass = null;
        } else {
          _result.meetingpass = _cursor.getString(_cursorIndexOfMeetingpass);
        }
        if (_cursor.isNull(_cursorIndexOfZoomSecret)) {
          _result.ZoomSecret = null;
        } else {
          _result.ZoomSecret = _cursor.getString(_cursorIndexOfZoomSecret);
        }
        if (_cursor.isNull(_cursorIndexOfThumbnailPath)) {
          _result.ThumbnailPath = null;
        } else {
          _result.ThumbnailPath = _cursor.getString(_cursorIndexOfThumbnailPath);
        }
        // The caller should read this integer to learn whether the returned row is marked as
        // downloaded, because the query itself did not filter on it.
        _result.IsVideoDownloaded = _cursor.getInt(_cursorIndexOfIsVideoDownloaded);
      } else {
        // No row has this ContentID.
        _result = null;
      }
      return _result;
    } finally {
      // Closes the cursor and releases the query whether a bean, null or an exception leaves the
      // method.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reports which type converter classes this DAO depends on. The list is empty because every
   * field maps straight to a SQL integer or text value, and the boolean 1/0 conversion is done
   * inline.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
