/*
 * Stores PdfOfflineContentTable rows in a Room database and reads them back, and also reads the
 * downloaded rows of the ChapterContent_Bean table. The constructor builds an insertion adapter
 * and a delete statement once, and each call then binds its own values to them. Each write runs
 * inside a transaction that is marked successful only after its statement returns, so a thrown
 * exception rolls the write back. The two fetch methods run a fixed SELECT and look up every
 * column index by name before looping. They then copy each cursor row into a new object, turning
 * SQL NULL into Java null for text columns. getAllDownloadedContents runs the interface's default
 * body inside a single transaction.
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

import com.jaldanix.model.MyDownloadedVideoItems;
import com.jaldanix.model.PdfOfflineContentTable;
import com.daldevo.Bean.ChapterContent_Bean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PdfOfflineContentDao_Impl implements PdfOfflineContentDao {
  // The database that every statement, cursor and transaction in this class goes through; the
  // adapter and the delete statement are built against this same instance in the constructor.
  private final RoomDatabase __db;

  // Reusable INSERT for PdfOfflineContentTable. Its bind method copies one entity into the 16
  // placeholders, so the bind order must follow the column list in createQuery exactly.
  private final EntityInsertionAdapter<PdfOfflineContentTable> __insertionAdapterOfPdfOfflineContentTable;

  // Pooled DELETE statement. Every acquire must be paired with a release so the single compiled
  // statement can be handed out again on the next call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteSingleRecord;

  // Only creates the adapter and the shared statement; the SQL text is taken from each createQuery
  // when a statement is acquired, and nothing runs against the database here.
  public PdfOfflineContentDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPdfOfflineContentTable = new EntityInsertionAdapter<PdfOfflineContentTable>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict abort just this statement and surface as an
        // exception. nullif(?, 0) stores a slNo of 0 as NULL, so an entity whose slNo was never
        // set is not written with a literal 0: slNo 7 is written as 7, slNo 0 as NULL.
        return "INSERT OR ABORT INTO `PdfOfflineContentTable` (`slNo`,`title`,`description`,`duration`,`thumbnail`,`chapterId`,`contentId`,`coaId`,`vimeoId`,`authKey`,`secretKey`,`bookName`,`chapterName`,`status`,`isFileOrVideo`,`fileName`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final PdfOfflineContentTable value) {
        // slNo goes to placeholder 1, the nullif slot. Each later index must match the position of
        // its column in the INSERT list, or values land in the wrong columns without any error.
        stmt.bindLong(1, value.getSlNo());
        // Nullable strings go through bindNull because Android's bindString rejects a null value.
        // A null title is therefore stored as SQL NULL, not as the text "null".
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        if (value.getDuration() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDuration());
        }
        if (value.getThumbnail() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getThumbnail());
        }
        if (value.getChapterId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getChapterId());
        }
        // contentId and coaId are primitive ints, so they need no null check and widen to long for
        // bindLong. deleteSingleRecord later matches rows on this contentId.
        stmt.bindLong(7, value.getContentId());
        stmt.bindLong(8, value.getCoaId());
        if (value.getVimeoId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getVimeoId());
        }
        if (value.getAuthKey() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAuthKey());
        }
        if (value.getSecretKey() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSecretKey());
        }
        if (value.getBookName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getBookName());
        }
        if (value.getChapterName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getChapterName());
        }
        // status and isFileOrVideo are stored as plain integers. fetchDownloadedPdf returns only
        // the rows whose status is exactly 1.
        stmt.bindLong(14, value.getStatus());
        stmt.bindLong(15, value.isFileOrVideo());
        if (value.getFileName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getFileName());
        }
      }
    };
    this.__preparedStmtOfDeleteSingleRecord = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on contentId, not slNo, so one call removes every row that carries that
        // contentId. That can be zero, one or several rows.
        final String _query = "DELETE FROM PdfOfflineContentTable WHERE contentId =?";
        return _query;
      }
    };
  }

  @Override
  public void insertSingleRecord(final PdfOfflineContentTable pdfOfflineContent) {
    // Room throws here if the call comes from inside a suspending coroutine transaction, before
    // any work is started.
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful is reached only when insert returns normally. If insert throws, for
    // example on an OR ABORT conflict, endTransaction in the finally block rolls the insert back
    // and the exception still reaches the caller.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPdfOfflineContentTable.insert(pdfOfflineContent);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<MyDownloadedVideoItems> getAllDownloadedContents() {
    // Unlike the other methods here, this one opens its transaction without first calling
    // assertNotSuspendingTransaction.
    __db.beginTransaction();
    try {
      // The interface's default body runs against this instance, so any DAO calls it makes come
      // back to these implementations while the transaction above is still open. Its list is
      // returned only after the commit is marked.
      final List<MyDownloadedVideoItems> _result = PdfOfflineContentDao.DefaultImpls.getAllDownloadedContents(PdfOfflineContentDao_Impl.this);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteSingleRecord(final int contentId) {
    __db.assertNotSuspendingTransaction();
    // acquire hands back the shared compiled statement when no other call is using it. The release
    // in the finally block returns it even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSingleRecord.acquire();
    // The DELETE has a single placeholder, so the contentId is bound at index 1. It is bound
    // before the transaction opens, and the statement runs inside it.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, contentId);
    __db.beginTransaction();
    try {
      // executeUpdateDelete reports how many rows the DELETE changed, and that count becomes the
      // method's result once the transaction is marked successful.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // The release comes after endTransaction so the statement is returned to the pool only once
      // its work is committed or rolled back. Skipping it would leave later calls compiling fresh
      // statements.
      __preparedStmtOfDeleteSingleRecord.release(_stmt);
    }
  }

  @Override
  public List<PdfOfflineContentTable> fetchDownloadedPdf() {
    // A row is returned only when status is exactly 1; rows with status 0, 2 or any other value
    // are left out.
    final String _sql = "SELECT * FROM PdfOfflineContentTable WHERE status = 1";
    // The query has no bind arguments, hence 0. The RoomSQLiteQuery comes from a shared pool and
    // is given back in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is used as it is rather than copied into memory first, and null means
    // the query is run without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every index is looked up by name once, before the loop. getColumnIndexOrThrow throws if
      // the table has no column of that name, so a renamed column fails here rather than as a
      // wrong read.
      final int _cursorIndexOfSlNo = CursorUtil.getColumnIndexOrThrow(_cursor, "slNo");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterId");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
      final int _cursorIndexOfCoaId = CursorUtil.getColumnIndexOrThrow(_cursor, "coaId");
      final int _cursorIndexOfVimeoId = CursorUtil.getColumnIndexOrThrow(_cursor, "vimeoId");
      final int _cursorIndexOfAuthKey = CursorUtil.getColumnIndexOrThrow(_cursor, "authKey");
      final int _cursorIndexOfSecretKey = CursorUtil.getColumnIndexOrThrow(_cursor, "secretKey");
      final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName");
      final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterName");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfIsFileOrVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "isFileOrVideo");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      // The list is sized from the cursor's row count, so it does not grow while rows are added;
      // an empty result gives an empty list, not null.
      final List<PdfOfflineContentTable> _result = new ArrayList<PdfOfflineContentTable>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PdfOfflineContentTable _item;
        final int _tmpSlNo;
        // Integer columns are read directly with getInt and have no null branch, unlike the text
        // columns below.
        _tmpSlNo = _cursor.getInt(_cursorIndexOfSlNo);
        final String _tmpTitle;
        // isNull is checked before getString so a SQL NULL title becomes a Java null.
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
        }
        final String _tmpThumbnail;
        if (_cursor.isNull(_cursorIndexOfThumbnail)) {
          _tmpThumbnail = null;
        } else {
          _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        }
        final String _tmpChapterId;
        if (_cursor.isNull(_cursorIndexOfChapterId)) {
          _tmpChapterId = null;
        } else {
          _tmpChapterId = _cursor.getString(_cursorIndexOfChapterId);
        }
        final int _tmpContentId;
        _tmpContentId = _cursor.getInt(_cursorIndexOfContentId);
        final int _tmpCoaId;
        _tmpCoaId = _cursor.getInt(_cursorIndexOfCoaId);
        final String _tmpVimeoId;
        if (_cursor.isNull(_cursorIndexOfVimeoId)) {
          _tmpVimeoId = null;
        } else {
          _tmpVimeoId = _cursor.getString(_cursorIndexOfVimeoId);
        }
        final String _tmpAuthKey;
        if (_cursor.isNull(_cursorIndexOfAuthKey)) {
          _tmpAuthKey = null;
        } else {
          _tmpAuthKey = _cursor.getString(_cursorIndexOfAuthKey);
        }
        final String _tmpSecretKey;
        if (_cursor.isNull(_cursorIndexOfSecretKey)) {
          _tmpSecretKey = null;
        } else {
          _tmpSecretKey = _cursor.getString(_cursorIndexOfSecretKey);
        }
        final String _tmpBookName;
        if (_cursor.isNull(_cursorIndexOfBookName)) {
          _tmpBookName = null;
        } else {
          _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
        }
        final String _tmpChapterName;
        if (_cursor.isNull(_cursorIndexOfChapterName)) {
          _tmpChapterName = null;
        } else {
          _tmpChapterName = _cursor.getString(_cursorIndexOfChapterName);
        }
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final int _tmpIsFileOrVideo;
        _tmpIsFileOrVideo = _cursor.getInt(_cursorIndexOfIsFileOrVideo);
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        // The sixteen values are passed by position in schema order. Swapping two String arguments
        // would still compile but would put values into the wrong properties.
        _item = new PdfOfflineContentTable(_tmpSlNo,_tmpTitle,_tmpDescription,_tmpDuration,_tmpThumbnail,_tmpChapterId,_tmpContentId,_tmpCoaId,_tmpVimeoId,_tmpAuthKey,_tmpSecretKey,_tmpBookName,_tmpChapterName,_tmpStatus,_tmpIsFileOrVideo,_tmpFileName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when a column lookup or read
      // throws, so neither is left open after an error.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ChapterContent_Bean> fetchDownloadedVideos() {
    // Any nonzero IsVideoDownloaded counts as downloaded, so flags of 1 and 2 both match and only
    // 0 is excluded. NULL values do not match either, because comparing NULL with != yields NULL.
    final String _sql = "SELECT * FROM ChapterContent_Bean WHERE IsVideoDownloaded != 0";
    // As in fetchDownloadedPdf, the query has no arguments and is returned to the pool in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column names are looked up with the exact case used in the ChapterContent_Bean table, for
      // example both ContentID and contenttypeid. A mismatch in any name makes
      // getColumnIndexOrThrow throw before any row is read.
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
      // The list is sized to the row count and stays empty when no row is marked as downloaded.
      final List<ChapterContent_Bean> _result = new ArrayList<ChapterContent_Bean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ChapterContent_Bean _item;
        // The bean is made with its no-argument constructor and then filled field by field, so
        // each public field this loop does not assign keeps whatever value that constructor gives
        // it.
        _item = new ChapterContent_Bean();
        // slNo, ContentID and ChapterID are int fields read straight with getInt, with no null
        // check.
        _item.slNo = _cursor.getInt(_cursorIndexOfSlNo);
        _item.ContentID = _cursor.getInt(_cursorIndexOfContentID);
        _item.ChapterID = _cursor.getInt(_cursorIndexOfChapterID);
        // Every String field uses the same isNull test so SQL NULL stays a Java null instead of
        // becoming an empty string.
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
        // CoaID and EventshowIn are int fields and skip the null check, like the other integer
        // columns.
        _item.CoaID = _cursor.getInt(_cursorIndexOfCoaID);
        _item.EventshowIn = _cursor.getInt(_cursorIndexOfEventshowIn);
        // The boolean fields are stored as integers; any nonzero value becomes true and 0 becomes
        // false, so a stored 2 reads as true.
        final boolean _tmpEnableChat;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEnableChat);
        _tmpEnableChat = _tmp != 0;
        _item.EnableChat = _tmpEnableChat;
        final boolean _tmpGroupChat;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfGroupChat);
        _tmpGroupChat = _tmp_1 != 0;
        _item.GroupChat = _tmpGroupChat;
        final boolean _tmpIsLiveEvent;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsLiveEvent);
        _tmpIsLiveEvent = _tmp_2 != 0;
        _item.IsLiveEvent = _tmpIsLiveEvent;
        final boolean _tmpIsplayliveRecord;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsplayliveRecord);
        _tmpIsplayliveRecord = _tmp_3 != 0;
        _item.IsplayliveRecord = _tmpIsplayliveRecord;
        final boolean _tmpIsForAndroid;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsForAndroid);
        _tmpIsForAndroid = _tmp_4 != 0;
        _item.IsForAndroid = _tmpIsForAndroid;
        // GroupChatmodes stays an int, not a boolean, so its raw stored value is kept rather than
        // being collapsed to true or false.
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
        // The WHERE clause guarantees this value is nonzero for every row returned here.
        _item.IsVideoDownloaded = _cursor.getInt(_cursorIndexOfIsVideoDownloaded);
        _result.add(_item);
      }
      // The list holds one new bean for each matching row, in the order the cursor returned them;
      // the SELECT has no ORDER BY, so that order is not fixed.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Room calls this to learn which type converters the DAO needs. The empty list means none have
  // to be supplied, because every column maps to an int, a boolean or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
