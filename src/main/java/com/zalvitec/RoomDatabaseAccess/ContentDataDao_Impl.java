/*
 * Stores, looks up and deletes ContentDataBean rows in the SQLite table ContentDataBean through a
 * RoomDatabase. The three insert methods share one insertion adapter and differ only in taking an
 * array, a list or a single bean; each runs in its own transaction that rolls back if any row
 * fails. Fields go through the bean's getters and setters, except slNo, which is read and written
 * directly. Lookups by ContentId return either the first matching row as a bean or only its
 * Content text, and deletes either clear the table or remove the rows for one ContentId.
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

import com.daldevo.Bean.ContentDataBean;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ContentDataDao_Impl implements ContentDataDao {
  private final RoomDatabase __db;

  // Shared by the three insert methods; bind positions 1 to 12 must match the column order in its
  // query.
  private final EntityInsertionAdapter<ContentDataBean> __insertionAdapterOfContentDataBean;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllContentTable;

  private final SharedSQLiteStatement __preparedStmtOfDeleteContent;

  public ContentDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfContentDataBean = new EntityInsertionAdapter<ContentDataBean>(__db) {
      @Override
      public String createQuery() {
        // A slNo of 0 becomes NULL through nullif, so slNo 0 stores NULL and slNo 4 stores 4; OR
        // ABORT makes a conflict throw and the caller's transaction roll back.
        return "INSERT OR ABORT INTO `ContentDataBean` (`slNo`,`ContentId`,`Content`,`ContentTypeId`,`ContentTitle`,`ContentDescription`,`FileNames`,`IsActive`,`EOAURL`,`VideoUrl`,`ContentVersion`,`ChapterID`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContentDataBean value) {
        stmt.bindLong(1, value.slNo);
        // ContentId, ContentTypeId, ContentVersion and ChapterID are bound as numbers with no null
        // branch.
        stmt.bindLong(2, value.getContentId());
        if (value.getContent() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getContent());
        }
        stmt.bindLong(4, value.getContentTypeId());
        if (value.getContentTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getContentTitle());
        }
        if (value.getContentDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getContentDescription());
        }
        if (value.getFileNames() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFileNames());
        }
        final int _tmp;
        // IsActive is stored as 1 for true and 0 for false.
        _tmp = value.getIsActive() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        if (value.getEOAURL() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEOAURL());
        }
        if (value.getVideoUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getVideoUrl());
        }
        stmt.bindLong(11, value.getContentVersion());
        stmt.bindLong(12, value.getChapterID());
      }
    };
    this.__preparedStmtOfDeleteAllContentTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every content row is removed.
        final String _query = "DELETE FROM ContentDataBean";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteContent = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes all rows with that ContentId, so duplicates are deleted together.
        final String _query = "DELETE FROM ContentDataBean WHERE ContentId= ?";
        return _query;
      }
    };
  }

  @Override
  public void insertMultipleRecord(ContentDataBean... objList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // With zero beans the transaction still opens and commits nothing; a conflict on any bean
      // rolls back all of them.
      __insertionAdapterOfContentDataBean.insert(objList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertMultipleListRecord(List<ContentDataBean> listOfDataBeans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfContentDataBean.insert(listOfDataBeans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOnlySingleRecord(ContentDataBean listOfDataBeans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A lone bean gets the same transaction, so a conflict throws and leaves the table
      // unchanged.
      __insertionAdapterOfContentDataBean.insert(listOfDataBeans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllContentTable() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after it ends, so the compiled
    // statement is free for the next call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllContentTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllContentTable.release(_stmt);
    }
  }

  @Override
  public void deleteContent(int content_id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteContent.acquire();
    int _argIndex = 1;
    // The int id is bound as a long; there is no null case for a primitive.
    _stmt.bindLong(_argIndex, content_id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteContent.release(_stmt);
    }
  }

  @Override
  public ContentDataBean fetchContentBean(int ContentID) {
    // SQLite compares column names without regard to case, so ContentID here names the same
    // ContentId column the insert writes.
    final String _sql = "SELECT * FROM ContentDataBean WHERE ContentID= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, ContentID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSlNo = CursorUtil.getColumnIndexOrThrow(_cursor, "slNo");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "ContentId");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "Content");
      final int _cursorIndexOfContentTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "ContentTypeId");
      final int _cursorIndexOfContentTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "ContentTitle");
      final int _cursorIndexOfContentDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "ContentDescription");
      final int _cursorIndexOfFileNames = CursorUtil.getColumnIndexOrThrow(_cursor, "FileNames");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "IsActive");
      final int _cursorIndexOfEOAURL = CursorUtil.getColumnIndexOrThrow(_cursor, "EOAURL");
      final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "VideoUrl");
      final int _cursorIndexOfContentVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "ContentVersion");
      final int _cursorIndexOfChapterID = CursorUtil.getColumnIndexOrThrow(_cursor, "ChapterID");
      final ContentDataBean _result;
      // Only the first row is read: if two rows share ContentId 5, whichever comes first is
      // returned and the other ignored.
      if(_cursor.moveToFirst()) {
        _result = new ContentDataBean();
        _result.slNo = _cursor.getInt(_cursorIndexOfSlNo);
        _result.setContentId(_cursor.getInt(_cursorIndexOfContentId));
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfContent);
        }
        _result.setContent(_tmp);
        _result.setContentTypeId(_cursor.getInt(_cursorIndexOfContentTypeId));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfContentTitle)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfContentTitle);
        }
        _result.setContentTitle(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfContentDescription)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfContentDescription);
        }
        _result.setContentDescription(_tmp_2);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfFileNames)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfFileNames);
        }
        _result.setFileNames(_tmp_3);
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsActive);
        // Any nonzero stored value gives true, only 0 gives false.
        _result.setIsActive(_tmp_4 != 0);
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfEOAURL)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfEOAURL);
        }
        _result.setEOAURL(_tmp_5);
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfVideoUrl);
        }
        _result.setVideoUrl(_tmp_6);
        _result.setContentVersion(_cursor.getInt(_cursorIndexOfContentVersion));
        _result.setChapterID(_cursor.getInt(_cursorIndexOfChapterID));
      } else {
        // No matching row yields null, so callers must check before use.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String fetchContent(int ContentID) {
    // Only one column is selected, so the value is read at cursor index 0.
    final String _sql = "SELECT Content FROM ContentDataBean WHERE ContentID= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, ContentID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        // null comes back both when no row matches and when the row's Content is NULL, and callers
        // cannot tell these apart.
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Every bean field maps directly to a SQLite integer or text column, so no type converters are
  // needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
