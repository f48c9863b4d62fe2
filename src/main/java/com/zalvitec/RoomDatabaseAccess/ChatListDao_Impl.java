/*
 * Stores, reads and deletes chat message rows in the SQLite table Messages through a RoomDatabase.
 * Each write opens a transaction, runs one statement, marks success and ends the transaction in a
 * finally block, so a failure inside the call rolls back everything that call wrote. Inserts go
 * through one insertion adapter that binds 25 fields of a Messages object to fixed positions. The
 * read maps each column back onto a new Messages by name. The two delete statements are compiled
 * once and reused, so every use is bracketed by acquire and release, as the methods here do.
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

import com.daldevo.Activity.Messages;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatListDao_Impl implements ChatListDao {
  // Database used by every statement below; each public method first checks that this thread is
  // not inside a suspending transaction.
  private final RoomDatabase __db;

  // Shared by both insert methods; its bind positions must stay in step with the column list in
  // its query, one for one.
  private final EntityInsertionAdapter<Messages> __insertionAdapterOfMessages;

  // One compiled delete keyed by uniqueId, reused across calls; each use is bracketed by acquire
  // and release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteChatList;

  // Its query has no WHERE clause, so running it empties the whole Messages table.
  private final SharedSQLiteStatement __preparedStmtOfDeleteChats;

  public ChatListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMessages = new EntityInsertionAdapter<Messages>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a slNo of 0 into NULL, so a bean left at the default 0 never stores
        // key 0: slNo 0 stores NULL, slNo 12 stores 12. OR ABORT makes a constraint conflict
        // throw, and the caller's transaction then rolls back.
        return "INSERT OR ABORT INTO `Messages` (`slNo`,`uniqueId`,`message`,`timestamp`,`Isactive`,`BatchId`,`Username`,`User_Id`,`ImageUrl`,`user_type`,`view_type`,`isViewOpen`,`chatkey`,`date`,`Filepath`,`FileName`,`FileType`,`quoted_user`,`quoted_message`,`quotedImage`,`quoted_userId`,`quoted_user_chatkey`,`postimage`,`isMessagePinned`,`fileSharedFromChat`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Messages value) {
        // Position 1 is slNo, the first listed column; every later position follows that same
        // order, up to 25 for fileSharedFromChat.
        stmt.bindLong(1, value.slNo);
        // Each nullable string is checked first and bound as SQL NULL when absent instead of
        // passing null to bindString; the same pattern repeats for every string field below.
        if (value.uniqueId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.uniqueId);
        }
        if (value.message == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.message);
        }
        stmt.bindLong(4, value.timestamp);
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0; isViewOpen,
        // isMessagePinned and fileSharedFromChat use the same mapping.
        _tmp = value.Isactive ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.BatchId == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.BatchId);
        }
        if (value.Username == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.Username);
        }
        if (value.User_Id == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.User_Id);
        }
        if (value.ImageUrl == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.ImageUrl);
        }
        // user_type, view_type and FileType are primitive numbers with no null branch, so they are
        // always stored as integers.
        stmt.bindLong(10, value.user_type);
        stmt.bindLong(11, value.view_type);
        final int _tmp_1;
        _tmp_1 = value.isViewOpen ? 1 : 0;
        stmt.bindLong(12, _tmp_1);
        if (value.chatkey == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.chatkey);
        }
        if (value.date == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.date);
        }
        if (value.Filepath == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.Filepath);
        }
        if (value.FileName == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.FileName);
        }
        stmt.bindLong(17, value.FileType);
        if (value.quoted_user == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.quoted_user);
        }
        if (value.quoted_message == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.quoted_message);
        }
        if (value.quotedImage == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.quotedImage);
        }
        if (value.quoted_userId == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.quoted_userId);
        }
        if (value.quoted_user_chatkey == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.quoted_user_chatkey);
        }
        if (value.postimage == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.postimage);
        }
        final int _tmp_2;
        _tmp_2 = value.isMessagePinned ? 1 : 0;
        stmt.bindLong(24, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.fileSharedFromChat ? 1 : 0;
        stmt.bindLong(25, _tmp_3);
      }
    };
    this.__preparedStmtOfDeleteChatList = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Messages WHERE uniqueId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteChats = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Messages ";
        return _query;
      }
    };
  }

  @Override
  public void insertMultipleListRecord(List<Messages> beanList) {
    // Throws before any transaction begins if the thread is inside a suspending transaction; every
    // method here starts with this check.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All items go in under one transaction: if the third of five rows conflicts,
      // setTransactionSuccessful is skipped and the first two are rolled back too. An empty list
      // commits nothing.
      __insertionAdapterOfMessages.insert(beanList);
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and on exceptions; it commits only if setTransactionSuccessful was
      // reached, otherwise it rolls back.
      __db.endTransaction();
    }
  }

  @Override
  public void insertOnlySingleRecord(Messages mMessage) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The single row gets the same transaction handling, so a conflict throws and leaves nothing
      // written.
      __insertionAdapterOfMessages.insert(mMessage);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteChatList(String unique_Id) {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction begins and handed back in the finally block
    // only after the transaction has ended.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteChatList.acquire();
    int _argIndex = 1;
    // A null unique_Id binds NULL, and since uniqueId = NULL is never true in SQL, the delete then
    // removes no rows.
    if (unique_Id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, unique_Id);
    }
    __db.beginTransaction();
    try {
      // Removes every row sharing that uniqueId, not just one; the affected-row count it returns
      // is ignored.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returning the statement lets the next call reuse the compiled delete; skipping it would
      // leave the shared statement held.
      __preparedStmtOfDeleteChatList.release(_stmt);
    }
  }

  @Override
  public void deleteChats() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteChats.acquire();
    __db.beginTransaction();
    try {
      // The whole table is cleared in one transaction, so a failure leaves all rows in place.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteChats.release(_stmt);
    }
  }

  @Override
  public List<Messages> fetchChatList(String emoUser_Id) {
    // Matching is on the uniqueId column whatever the parameter is called, and every matching row
    // is returned.
    final String _sql = "SELECT * FROM Messages WHERE uniqueId = ?";
    // Borrowed from a pool with one argument slot; release in the finally block hands it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument yields uniqueId = NULL, which matches no row, so the result is an empty
    // list, not the rows whose uniqueId is null.
    if (emoUser_Id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, emoUser_Id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are found once by name before the loop; a missing column throws here
      // instead of while rows are read.
      final int _cursorIndexOfSlNo = CursorUtil.getColumnIndexOrThrow(_cursor, "slNo");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfIsactive = CursorUtil.getColumnIndexOrThrow(_cursor, "Isactive");
      final int _cursorIndexOfBatchId = CursorUtil.getColumnIndexOrThrow(_cursor, "BatchId");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "Username");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "User_Id");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ImageUrl");
      final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "user_type");
      final int _cursorIndexOfViewType = CursorUtil.getColumnIndexOrThrow(_cursor, "view_type");
      final int _cursorIndexOfIsViewOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "isViewOpen");
      final int _cursorIndexOfChatkey = CursorUtil.getColumnIndexOrThrow(_cursor, "chatkey");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfFilepath = CursorUtil.getColumnIndexOrThrow(_cursor, "Filepath");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "FileName");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "FileType");
      final int _cursorIndexOfQuotedUser = CursorUtil.getColumnIndexOrThrow(_cursor, "quoted_user");
      final int _cursorIndexOfQuotedMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "quoted_message");
      final int _cursorIndexOfQuotedImage = CursorUtil.getColumnIndexOrThrow(_cursor, "quotedImage");
      final int _cursorIndexOfQuotedUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "quoted_userId");
      final int _cursorIndexOfQuotedUserChatkey = CursorUtil.getColumnIndexOrThrow(_cursor, "quoted_user_chatkey");
      final int _cursorIndexOfPostimage = CursorUtil.getColumnIndexOrThrow(_cursor, "postimage");
      final int _cursorIndexOfIsMessagePinned = CursorUtil.getColumnIndexOrThrow(_cursor, "isMessagePinned");
      final int _cursorIndexOfFileSharedFromChat = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSharedFromChat");
      // Sized to the row count so the list never grows; zero rows gives an empty list, never null.
      final List<Messages> _result = new ArrayList<Messages>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Messages _item;
        _item = new Messages();
        _item.slNo = _cursor.getInt(_cursorIndexOfSlNo);
        if (_cursor.isNull(_cursorIndexOfUniqueId)) {
          _item.uniqueId = null;
        } else {
          _item.uniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        }
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _item.message = null;
        } else {
          _item.message = _cursor.getString(_cursorIndexOfMessage);
        }
        _item.timestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsactive);
        // Any nonzero stored value reads as true: 1 or 2 both give true, only 0 gives false.
        _item.Isactive = _tmp != 0;
        if (_cursor.isNull(_cursorIndexOfBatchId)) {
          _item.BatchId = null;
        } else {
          _item.BatchId = _cursor.getString(_cursorIndexOfBatchId);
        }
        if (_cursor.isNull(_cursorIndexOfUsername)) {
          _item.Username = null;
        } else {
          _item.Username = _cursor.getString(_cursorIndexOfUsername);
        }
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _item.User_Id = null;
        } else {
          _item.User_Id = _cursor.getString(_cursorIndexOfUserId);
        }
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _item.ImageUrl = null;
        } else {
          _item.ImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        _item.user_type = _cursor.getInt(_cursorIndexOfUserType);
        _item.view_type = _cursor.getInt(_cursorIndexOfViewType);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsViewOpen);
        _item.isViewOpen = _tmp_1 != 0;
        if (_cursor.isNull(_cursorIndexOfChatkey)) {
          _item.chatkey = null;
        } else {
          _item.chatkey = _cursor.getString(_cursorIndexOfChatkey);
        }
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _item.date = null;
        } else {
          _item.date = _cursor.getString(_cursorIndexOfDate);
        }
        if (_cursor.isNull(_cursorIndexOfFilepath)) {
          _item.Filepath = null;
        } else {
          _item.Filepath = _cursor.getString(_cursorIndexOfFilepath);
        }
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _item.FileName = null;
        } else {
          _item.FileName = _cursor.getString(_cursorIndexOfFileName);
        }
        _item.FileType = _cursor.getInt(_cursorIndexOfFileType);
        if (_cursor.isNull(_cursorIndexOfQuotedUser)) {
          _item.quoted_user = null;
        } else {
          _item.quoted_user = _cursor.getString(_cursorIndexOfQuotedUser);
        }
        if (_cursor.isNull(_cursorIndexOfQuotedMessage)) {
          _item.quoted_message = null;
        } else {
          _item.quoted_message = _cursor.getString(_cursorIndexOfQuotedMessage);
        }
        if (_cursor.isNull(_cursorIndexOfQuotedImage)) {
          _item.quotedImage = null;
        } else {
          _item.quotedImage = _cursor.getString(_cursorIndexOfQuotedImage);
        }
        if (_cursor.isNull(_cursorIndexOfQuotedUserId)) {
          _item.quoted_userId = null;
        } else {
          _item.quoted_userId = _cursor.getString(_cursorIndexOfQuotedUserId);
        }
        if (_cursor.isNull(_cursorIndexOfQuotedUserChatkey)) {
          _item.quoted_user_chatkey = null;
        } else {
          _item.quoted_user_chatkey = _cursor.getString(_cursorIndexOfQuotedUserChatkey);
        }
        if (_cursor.isNull(_cursorIndexOfPostimage)) {
          _item.postimage = null;
        } else {
          _item.postimage = _cursor.getString(_cursorIndexOfPostimage);
        }
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsMessagePinned);
        _item.isMessagePinned = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfFileSharedFromChat);
        _item.fileSharedFromChat = _tmp_3 != 0;
        _result.add(_item);
      }
      // Items appear in the order the cursor yields them; the query has no ORDER BY.
      return _result;
    } finally {
      // The cursor is closed and the query returned to its pool whether mapping finishes or
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Every field maps directly to a SQLite integer or text column, so no type converters are
  // needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
