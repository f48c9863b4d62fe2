/*
 * Stores and reads BuyPackageModel rows in a SQLite table through one RoomDatabase handle. Writes
 * go through an insertion adapter or one of two reusable delete statements. Each write is wrapped
 * in a begin, setTransactionSuccessful and end sequence, so a failure rolls back everything that
 * call wrote. Reads bind their arguments into a pooled RoomSQLiteQuery, walk the returned Cursor,
 * and copy each column into a new model through its setters. Booleans are stored as 1/0 integers;
 * isFree can also be NULL, IsBuy cannot. Every method first runs Room's suspending-transaction
 * check, and every read closes its cursor and releases its query in a finally block.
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

import com.syvelio.model.BuyPackageModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements BuyPackageDao by binding each BuyPackageModel field to a fixed placeholder position
 * on write and reading columns back by name on read. Apart from the database handle, its only
 * fields are the adapter and the two shared statements.
 */
public final class BuyPackageDao_Impl implements BuyPackageDao {
  /**
   * Database that every statement, transaction and query here runs against; the constructor also
   * passes it to the adapter and both shared statements, so they all target the same database.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE statement and rebinds it for each entity; all three insert methods
   * go through it.
   */
  private final EntityInsertionAdapter<BuyPackageModel> __insertionAdapterOfBuyPackageModel;

  /**
   * Reusable delete keyed by packageID, acquired and released around each deletePackage call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeletePackage;

  /**
   * Reusable statement that empties the whole table; it binds no arguments.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPackageTable;

  /**
   * Builds the adapter and both shared statements up front; their SQL is compiled only when a
   * statement is first acquired, so construction itself does no database work.
   */
  public BuyPackageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Anonymous adapter that supplies the INSERT SQL and the per-entity bind;
    // EntityInsertionAdapter executes the statement once per model it is given.
    this.__insertionAdapterOfBuyPackageModel = new EntityInsertionAdapter<BuyPackageModel>(__db) {
      @Override
      public String createQuery() {
        // Names 26 columns with 26 placeholders in the same order that bind uses below, so adding
        // a model field means adding it here and shifting every later bind index. OR REPLACE makes
        // a row that collides on a key or unique constraint overwrite the stored row instead of
        // failing.
        return "INSERT OR REPLACE INTO `BuyPackageModel` (`packageID`,`pID`,`partnerid`,`studentid`,`examname`,`coursename`,`subjectname`,`ExamId`,`CourseId`,`SubjectID`,`IsBuy`,`isFree`,`name`,`description`,`image`,`line1`,`line2`,`line3`,`line4`,`price`,`discountInPercent`,`priceafterDiscount`,`pageStart`,`pageEnd`,`noofTest`,`itemType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Maps one model onto the 1-based placeholders in the column order of the INSERT. Nullable
      // strings are checked first because passing null to bindString is rejected; they are written
      // as SQL NULL instead.
      @Override
      public void bind(SupportSQLiteStatement stmt, BuyPackageModel value) {
        // A null packageID is stored as NULL, not as text, so a later lookup or delete by any
        // non-null ID will not reach that row.
        if (value.getPackageID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPackageID());
        }
        if (value.getPID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPID());
        }
        // partnerid is read as a primitive int, so it needs no null check and is always written as
        // an integer.
        stmt.bindLong(3, value.getPartnerid());
        if (value.getStudentid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStudentid());
        }
        if (value.getExamname() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getExamname());
        }
        if (value.getCoursename() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCoursename());
        }
        if (value.getSubjectname() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSubjectname());
        }
        // ExamId, CourseId and SubjectID are primitive ints and are always written as integers;
        // they are the columns the filtered reads below match on.
        stmt.bindLong(8, value.getExamId());
        stmt.bindLong(9, value.getCourseId());
        stmt.bindLong(10, value.getSubjectID());
        // IsBuy is a primitive boolean stored as 1 for true and 0 for false, the same encoding
        // fetchAllPackage binds when it filters.
        final int _tmp;
        _tmp = value.getIsBuy() ? 1 : 0;
        stmt.bindLong(11, _tmp);
        // isFree is a boxed Boolean with three states: null becomes SQL NULL, true becomes 1 and
        // false becomes 0. A NULL row equals neither 1 nor 0, so the isFree filters in
        // getAllSubjectbyExamandcourse and getAllCoursesWithPackage never return it.
        final Integer _tmp_1;
        if (value.getIsFree() == null) {
          _tmp_1 = null;
        } else {
          // Unboxing happens only on this branch, which runs only when getIsFree() returned
          // non-null.
          _tmp_1 = value.getIsFree() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_1);
        }
        // name, description, image and the four line columns follow the same null-to-NULL rule as
        // the earlier strings.
        if (value.getName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDescription());
        }
        if (value.getImage() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getImage());
        }
        if (value.getLine1() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getLine1());
        }
        if (value.getLine2() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getLine2());
        }
        if (value.getLine3() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getLine3());
        }
        if (value.getLine4() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getLine4());
        }
        // The three price fields are floats widened to double for binding. The widening is exact,
        // and getFloat on read narrows the value back to the same float, e.g. 199.5f is stored as
        // 199.5 and read back as 199.5f.
        stmt.bindDouble(20, value.getPrice());
        stmt.bindDouble(21, value.getDiscountInPercent());
        stmt.bindDouble(22, value.getPriceafterDiscount());
        // pageStart, pageEnd, noofTest and itemType are primitive ints, written as integers with
        // no null handling.
        stmt.bindLong(23, value.getPageStart());
        stmt.bindLong(24, value.getPageEnd());
        stmt.bindLong(25, value.getNoofTest());
        stmt.bindLong(26, value.getItemType());
      }
    };
    // SharedSQLiteStatement keeps one compiled instance and hands it out while no other call holds
    // it, so repeated deletes avoid recompiling the SQL.
    this.__preparedStmtOfDeletePackage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single placeholder is bound by deletePackage; if no packageID matches, no rows
        // change.
        final String _query = "DELETE FROM BuyPackageModel WHERE packageID= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllPackageTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row goes; the table and its schema stay in place.
        final String _query = "DELETE FROM BuyPackageModel";
        return _query;
      }
    };
  }

  /**
   * Inserts all given models in one transaction. setTransactionSuccessful is reached only after
   * the last row is written, so if any insert throws, endTransaction rolls back the rows this call
   * already wrote. An empty array opens and commits a transaction that writes nothing.
   */
  @Override
  public void insertPackageList(final BuyPackageModel... packg) {
    // Room's check that this blocking call is not made from inside a suspending (coroutine)
    // transaction; it throws in that case before anything is written.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element is bound and executed in turn on the shared insert statement; if two models
      // collide on the same key, the later one is the row left stored.
      __insertionAdapterOfBuyPackageModel.insert(packg);
      __db.setTransactionSuccessful();
    } finally {
      // Runs even when an exception escapes, so the transaction is always closed; without the
      // success mark it rolls back.
      __db.endTransaction();
    }
  }

  /**
   * List overload with the same all-or-nothing transaction. Models are written in the list's
   * iteration order, which decides which one stays when two collide on a key.
   */
  @Override
  public void insertPackageList(final List<BuyPackageModel> packg) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBuyPackageModel.insert(packg);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Single-model insert using the same transaction wrapping, so the row is either committed or
   * rolled back as a unit.
   */
  @Override
  public void insertPackage(final BuyPackageModel packg) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBuyPackageModel.insert(packg);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes every row whose packageID equals packgID and returns nothing, so callers cannot tell
   * whether a row existed. A null packgID binds NULL, and packageID = NULL is never true in SQL,
   * so it deletes nothing, including rows whose ID is null.
   */
  @Override
  public void deletePackage(final String packgID) {
    __db.assertNotSuspendingTransaction();
    // Acquiring marks the shared statement as in use for this call; the argument is bound before
    // the transaction starts.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePackage.acquire();
    int _argIndex = 1;
    if (packgID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, packgID);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of affected rows, which this method discards.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction and sits in finally, so the statement is handed back
      // even when the delete throws; otherwise the shared instance stays held and later calls
      // would each compile a fresh one.
      __preparedStmtOfDeletePackage.release(_stmt);
    }
  }

  /**
   * Empties the table in one transaction, with the same acquire, execute, end and release order as
   * deletePackage.
   */
  @Override
  public void deleteAllPackageTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPackageTable.acquire();
    __db.beginTransaction();
    try {
      // The affected row count is discarded; clearing a table that is already empty is not an
      // error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllPackageTable.release(_stmt);
    }
  }

  /**
   * Returns every package whose IsBuy equals the flag, e.g. isBuy=true binds 1 and matches rows
   * written with getIsBuy() true. The query has no ORDER BY, so rows come back in whatever order
   * SQLite yields.
   */
  @Override
  public List<BuyPackageModel> fetchAllPackage(final boolean isBuy) {
    final String _sql = "SELECT * FROM BuyPackageModel Where IsBuy = ?";
    // Takes a pooled query object sized for one argument; it goes back to the pool in the finally
    // block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The flag becomes the same 1/0 integer that bind stores for IsBuy, so true matches only rows
    // stored as 1.
    final int _tmp = isBuy ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    // Runs the query on the database and returns a cursor positioned before the first row, which
    // the loop then advances.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, because SELECT * gives no
      // fixed order. getColumnIndexOrThrow throws if any of these 26 columns is missing, so the
      // call fails here before reading any row.
      final int _cursorIndexOfPackageID = CursorUtil.getColumnIndexOrThrow(_cursor, "packageID");
      final int _cursorIndexOfPID = CursorUtil.getColumnIndexOrThrow(_cursor, "pID");
      final int _cursorIndexOfPartnerid = CursorUtil.getColumnIndexOrThrow(_cursor, "partnerid");
      final int _cursorIndexOfStudentid = CursorUtil.getColumnIndexOrThrow(_cursor, "studentid");
      final int _cursorIndexOfExamname = CursorUtil.getColumnIndexOrThrow(_cursor, "examname");
      final int _cursorIndexOfCoursename = CursorUtil.getColumnIndexOrThrow(_cursor, "coursename");
      final int _cursorIndexOfSubjectname = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectname");
      final int _cursorIndexOfExamId = CursorUtil.getColumnIndexOrThrow(_cursor, "ExamId");
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "CourseId");
      final int _cursorIndexOfSubjectID = CursorUtil.getColumnIndexOrThrow(_cursor, "SubjectID");
      final int _cursorIndexOfIsBuy = CursorUtil.getColumnIndexOrThrow(_cursor, "IsBuy");
      final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "isFree");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfLine1 = CursorUtil.getColumnIndexOrThrow(_cursor, "line1");
      final int _cursorIndexOfLine2 = CursorUtil.getColumnIndexOrThrow(_cursor, "line2");
      final int _cursorIndexOfLine3 = CursorUtil.getColumnIndexOrThrow(_cursor, "line3");
      final int _cursorIndexOfLine4 = CursorUtil.getColumnIndexOrThrow(_cursor, "line4");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfDiscountInPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "discountInPercent");
      final int _cursorIndexOfPriceafterDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "priceafterDiscount");
      final int _cursorIndexOfPageStart = CursorUtil.getColumnIndexOrThrow(_cursor, "pageStart");
      final int _cursorIndexOfPageEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "pageEnd");
      final int _cursorIndexOfNoofTest = CursorUtil.getColumnIndexOrThrow(_cursor, "noofTest");
      final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemType");
      // Sized to the row count; when nothing matches, the result is an empty list, not null.
      final List<BuyPackageModel> _result = new ArrayList<BuyPackageModel>(_cursor.getCount());
      // moveToNext returns false once past the last row, which ends the loop; with zero rows the
      // body never runs.
      while(_cursor.moveToNext()) {
        final BuyPackageModel _item;
        // Each row gets a fresh model through the no-argument constructor and setters, so no two
        // returned objects share state.
        _item = new BuyPackageModel();
        final String _tmpPackageID;
        // String columns keep NULL as null instead of calling getString on a NULL cell.
        if (_cursor.isNull(_cursorIndexOfPackageID)) {
          _tmpPackageID = null;
        } else {
          _tmpPackageID = _cursor.getString(_cursorIndexOfPackageID);
        }
        _item.setPackageID(_tmpPackageID);
        final String _tmpPID;
        if (_cursor.isNull(_cursorIndexOfPID)) {
          _tmpPID = null;
        } else {
          _tmpPID = _cursor.getString(_cursorIndexOfPID);
        }
        _item.setPID(_tmpPID);
        final int _tmpPartnerid;
        // Primitive int columns are copied across directly with getInt, with no null branch.
        _tmpPartnerid = _cursor.getInt(_cursorIndexOfPartnerid);
        _item.setPartnerid(_tmpPartnerid);
        final String _tmpStudentid;
        if (_cursor.isNull(_cursorIndexOfStudentid)) {
          _tmpStudentid = null;
        } else {
          _tmpStudentid = _cursor.getString(_cursorIndexOfStudentid);
        }
        _item.setStudentid(_tmpStudentid);
        final String _tmpExamname;
        if (_cursor.isNull(_cursorIndexOfExamname)) {
          _tmpExamname = null;
        } else {
          _tmpExamname = _cursor.getString(_cursorIndexOfExamname);
        }
        _item.setExamname(_tmpExamname);
        final String _tmpCoursename;
        if (_cursor.isNull(_cursorIndexOfCoursename)) {
          _tmpCoursename = null;
        } else {
          _tmpCoursename = _cursor.getString(_cursorIndexOfCoursename);
        }
        _item.setCoursename(_tmpCoursename);
        final String _tmpSubjectname;
        if (_cursor.isNull(_cursorIndexOfSubjectname)) {
          _tmpSubjectname = null;
        } else {
          _tmpSubjectname = _cursor.getString(_cursorIndexOfSubjectname);
        }
        _item.setSubjectname(_tmpSubjectname);
        final int _tmpExamId;
        _tmpExamId = _cursor.getInt(_cursorIndexOfExamId);
        _item.setExamId(_tmpExamId);
        final int _tmpCourseId;
        _tmpCourseId = _cursor.getInt(_cursorIndexOfCourseId);
        _item.setCourseId(_tmpCourseId);
        final int _tmpSubjectID;
        _tmpSubjectID = _cursor.getInt(_cursorIndexOfSubjectID);
        _item.setSubjectID(_tmpSubjectID);
        final boolean _tmpIsBuy;
        final int _tmp_1;
        // IsBuy is decoded so that any nonzero value means true: 1 gives true and 0 gives false.
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsBuy);
        _tmpIsBuy = _tmp_1 != 0;
        _item.setIsBuy(_tmpIsBuy);
        final Boolean _tmpIsFree;
        final Integer _tmp_2;
        // isFree is decoded in two steps so that NULL survives as a null Boolean: NULL gives null,
        // 0 gives false and 1 gives true.
        if (_cursor.isNull(_cursorIndexOfIsFree)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsFree);
        }
        if (_tmp_2 == null) {
          _tmpIsFree = null;
        } else {
          _tmpIsFree = _tmp_2 != 0;
        }
        _item.setIsFree(_tmpIsFree);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        _item.setImage(_tmpImage);
        final String _tmpLine1;
        if (_cursor.isNull(_cursorIndexOfLine1)) {
          _tmpLine1 = null;
        } else {
          _tmpLine1 = _cursor.getString(_cursorIndexOfLine1);
        }
        _item.setLine1(_tmpLine1);
        final String _tmpLine2;
        if (_cursor.isNull(_cursorIndexOfLine2)) {
          _tmpLine2 = null;
        } else {
          _tmpLine2 = _cursor.getString(_cursorIndexOfLine2);
        }
        _item.setLine2(_tmpLine2);
        final String _tmpLine3;
        if (_cursor.isNull(_cursorIndexOfLine3)) {
          _tmpLine3 = null;
        } else {
          _tmpLine3 = _cursor.getString(_cursorIndexOfLine3);
        }
        _item.setLine3(_tmpLine3);
        final String _tmpLine4;
        if (_cursor.isNull(_cursorIndexOfLine4)) {
          _tmpLine4 = null;
        } else {
          _tmpLine4 = _cursor.getString(_cursorIndexOfLine4);
        }
        _item.setLine4(_tmpLine4);
        final float _tmpPrice;
        // price and the two other float columns are read with getFloat, narrowing SQLite's double
        // REAL back to the model's float.
        _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
        _item.setPrice(_tmpPrice);
        final float _tmpDiscountInPercent;
        _tmpDiscountInPercent = _cursor.getFloat(_cursorIndexOfDiscountInPercent);
        _item.setDiscountInPercent(_tmpDiscountInPercent);
        final float _tmpPriceafterDiscount;
        _tmpPriceafterDiscount = _cursor.getFloat(_cursorIndexOfPriceafterDiscount);
        _item.setPriceafterDiscount(_tmpPriceafterDiscount);
        final int _tmpPageStart;
        _tmpPageStart = _cursor.getInt(_cursorIndexOfPageStart);
        _item.setPageStart(_tmpPageStart);
        final int _tmpPageEnd;
        _tmpPageEnd = _cursor.getInt(_cursorIndexOfPageEnd);
        _item.setPageEnd(_tmpPageEnd);
        final int _tmpNoofTest;
        _tmpNoofTest = _cursor.getInt(_cursorIndexOfNoofTest);
        _item.setNoofTest(_tmpNoofTest);
        final int _tmpItemType;
        _tmpItemType = _cursor.getInt(_cursorIndexOfItemType);
        _item.setItemType(_tmpItemType);
        _result.add(_item);
      }
      // Rows are returned in cursor order; the list is a plain ArrayList owned by the caller and
      // is not tied to the cursor.
      return _result;
    } finally {
      // Runs on both the return path and an exception: the cursor is closed and the query returns
      // to the pool, so neither may be used after this method exits.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns full package rows, not subject IDs, for one exam and course, filtered by isFree. For
   * examId 5, CourseId 2 and isFree false, the placeholders receive 5, 2 and 0.
   */
  @Override
  public List<BuyPackageModel> getAllSubjectbyExamandcourse(final int examId, final int CourseId,
      final boolean isFree) {
    final String _sql = "SELECT * FROM BuyPackageModel WHERE ExamId = ? AND CourseId = ? AND isFree= ?";
    // Three argument slots, one for each placeholder in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // Arguments are bound by position 1 to 3 in the order the placeholders appear in the SQL, so
    // reordering the WHERE terms means reordering these binds.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, examId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, CourseId);
    _argIndex = 3;
    final int _tmp = isFree ? 1 : 0;
    // isFree arrives as a primitive boolean, so this query can ask only for 1 or 0 and has no way
    // to select rows whose isFree is NULL.
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPackageID = CursorUtil.getColumnIndexOrThrow(_cursor, "packageID");
      final int _cursorIndexOfPID = CursorUtil.getColumnIndexOrThrow(_cursor, "pID");
      final int _cursorIndexOfPartnerid = CursorUtil.getColumnIndexOrThrow(_cursor, "partnerid");
      final int _cursorIndexOfStudentid = CursorUtil.getColumnIndexOrThrow(_cursor, "studentid");
      final int _cursorIndexOfExamname = CursorUtil.getColumnIndexOrThrow(_cursor, "examname");
      final int _cursorIndexOfCoursename = CursorUtil.getColumnIndexOrThrow(_cursor, "coursename");
      final int _cursorIndexOfSubjectname = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectname");
      final int _cursorIndexOfExamId = CursorUtil.getColumnIndexOrThrow(_cursor, "ExamId");
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "CourseId");
      final int _cursorIndexOfSubjectID = CursorUtil.getColumnIndexOrThrow(_cursor, "SubjectID");
      final int _cursorIndexOfIsBuy = CursorUtil.getColumnIndexOrThrow(_cursor, "IsBuy");
      final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "isFree");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfLine1 = CursorUtil.getColumnIndexOrThrow(_cursor, "line1");
      final int _cursorIndexOfLine2 = CursorUtil.getColumnIndexOrThrow(_cursor, "line2");
      final int _cursorIndexOfLine3 = CursorUtil.getColumnIndexOrThrow(_cursor, "line3");
      final int _cursorIndexOfLine4 = CursorUtil.getColumnIndexOrThrow(_cursor, "line4");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfDiscountInPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "discountInPercent");
      final int _cursorIndexOfPriceafterDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "priceafterDiscount");
      final int _cursorIndexOfPageStart = CursorUtil.getColumnIndexOrThrow(_cursor, "pageStart");
      final int _cursorIndexOfPageEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "pageEnd");
      final int _cursorIndexOfNoofTest = CursorUtil.getColumnIndexOrThrow(_cursor, "noofTest");
      final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemType");
      // From here on, each row is mapped column by column into a new model exactly as in
      // fetchAllPackage.
      final List<BuyPackageModel> _result = new ArrayList<BuyPackageModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BuyPackageModel _item;
        _item = new BuyPackageModel();
        final String _tmpPackageID;
        if (_cursor.isNull(_cursorIndexOfPackageID)) {
          _tmpPackageID = null;
        } else {
          _tmpPackageID = _cursor.getString(_cursorIndexOfPackageID);
        }
        _item.setPackageID(_tmpPackageID);
        final String _tmpPID;
        if (_cursor.isNull(_cursorIndexOfPID)) {
          _tmpPID = null;
        } else {
          _tmpPID = _cursor.getString(_cursorIndexOfPID);
        }
        _item.setPID(_tmpPID);
        final int _tmpPartnerid;
        _tmpPartnerid = _cursor.getInt(_cursorIndexOfPartnerid);
        _item.setPartnerid(_tmpPartnerid);
        final String _tmpStudentid;
        if (_cursor.isNull(_cursorIndexOfStudentid)) {
          _tmpStudentid = null;
        } else {
          _tmpStudentid = _cursor.getString(_cursorIndexOfStudentid);
        }
        _item.setStudentid(_tmpStudentid);
        final String _tmpExamname;
        if (_cursor.isNull(_cursorIndexOfExamname)) {
          _tmpExamname = null;
        } else {
          _tmpExamname = _cursor.getString(_cursorIndexOfExamname);
        }
        _item.setExamname(_tmpExamname);
        final String _tmpCoursename;
        if (_cursor.isNull(_cursorIndexOfCoursename)) {
          _tmpCoursename = null;
        } else {
          _tmpCoursename = _cursor.getString(_cursorIndexOfCoursename);
        }
        _item.setCoursename(_tmpCoursename);
        final String _tmpSubjectname;
        if (_cursor.isNull(_cursorIndexOfSubjectname)) {
          _tmpSubjectname = null;
        } else {
          _tmpSubjectname = _cursor.getString(_cursorIndexOfSubjectname);
        }
        _item.setSubjectname(_tmpSubjectname);
        final int _tmpExamId;
        _tmpExamId = _cursor.getInt(_cursorIndexOfExamId);
        _item.setExamId(_tmpExamId);
        final int _tmpCourseId;
        _tmpCourseId = _cursor.getInt(_cursorIndexOfCourseId);
        _item.setCourseId(_tmpCourseId);
        final int _tmpSubjectID;
        _tmpSubjectID = _cursor.getInt(_cursorIndexOfSubjectID);
        _item.setSubjectID(_tmpSubjectID);
        final boolean _tmpIsBuy;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsBuy);
        _tmpIsBuy = _tmp_1 != 0;
        _item.setIsBuy(_tmpIsBuy);
        final Boolean _tmpIsFree;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsFree)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsFree);
        }
        if (_tmp_2 == null) {
          _tmpIsFree = null;
        } else {
          _tmpIsFree = _tmp_2 != 0;
        }
        _item.setIsFree(_tmpIsFree);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        _item.setImage(_tmpImage);
        final String _tmpLine1;
        if (_cursor.isNull(_cursorIndexOfLine1)) {
          _tmpLine1 = null;
        } else {
          _tmpLine1 = _cursor.getString(_cursorIndexOfLine1);
        }
        _item.setLine1(_tmpLine1);
        final String _tmpLine2;
        if (_cursor.isNull(_cursorIndexOfLine2)) {
          _tmpLine2 = null;
        } else {
          _tmpLine2 = _cursor.getString(_cursorIndexOfLine2);
        }
        _item.setLine2(_tmpLine2);
        final String _tmpLine3;
        if (_cursor.isNull(_cursorIndexOfLine3)) {
          _tmpLine3 = null;
        } else {
          _tmpLine3 = _cursor.getString(_cursorIndexOfLine3);
        }
        _item.setLine3(_tmpLine3);
        final String _tmpLine4;
        if (_cursor.isNull(_cursorIndexOfLine4)) {
          _tmpLine4 = null;
        } else {
          _tmpLine4 = _cursor.getString(_cursorIndexOfLine4);
        }
        _item.setLine4(_tmpLine4);
        final float _tmpPrice;
        _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
        _item.setPrice(_tmpPrice);
        final float _tmpDiscountInPercent;
        _tmpDiscountInPercent = _cursor.getFloat(_cursorIndexOfDiscountInPercent);
        _item.setDiscountInPercent(_tmpDiscountInPercent);
        final float _tmpPriceafterDiscount;
        _tmpPriceafterDiscount = _cursor.getFloat(_cursorIndexOfPriceafterDiscount);
        _item.setPriceafterDiscount(_tmpPriceafterDiscount);
        final int _tmpPageStart;
        _tmpPageStart = _cursor.getInt(_cursorIndexOfPageStart);
        _item.setPageStart(_tmpPageStart);
        final int _tmpPageEnd;
        _tmpPageEnd = _cursor.getInt(_cursorIndexOfPageEnd);
        _item.setPageEnd(_tmpPageEnd);
        final int _tmpNoofTest;
        _tmpNoofTest = _cursor.getInt(_cursorIndexOfNoofTest);
        _item.setNoofTest(_tmpNoofTest);
        final int _tmpItemType;
        _tmpItemType = _cursor.getInt(_cursorIndexOfItemType);
        _item.setItemType(_tmpItemType);
        _result.add(_item);
      }
      // Empty when nothing matches; the method never returns null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists each SubjectID that has at least one package for the given exam and course, once per
   * value. Rows with SubjectID 3, 3 and 7 yield 3 and 7, in no guaranteed order. Unlike the row
   * queries, it ignores isFree and IsBuy.
   */
  @Override
  public List<Integer> getAllDistinctSubjectbyExamandCourse(final int examId, final int Courseid) {
    final String _sql = "SELECT DISTINCT SubjectID FROM BuyPackageModel WHERE ExamId = ? AND CourseId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, examId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, Courseid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The cursor has a single column, so values are read at index 0 instead of by name.
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        // A NULL SubjectID would become a null element; bind always writes SubjectID with bindLong
        // from a primitive int, so rows inserted through this class never hold NULL there.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the SubjectIDs present for one exam across all its courses, each value once; an exam
   * with no packages gives an empty list.
   */
  @Override
  public List<Integer> getAllDistinctSubjectListByExam(final int ExamId) {
    final String _sql = "SELECT distinct SubjectID FROM BuyPackageModel where ExamId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, ExamId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every distinct SubjectID in the table regardless of exam, course or flags; there are
   * no placeholders, so the pooled query is acquired with zero slots.
   */
  @Override
  public List<Integer> getAllDistinctSubjectList() {
    final String _sql = "SELECT distinct SubjectID FROM BuyPackageModel";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns each distinct ExamId in the table once. These values are valid examId arguments for
   * the exam-filtered queries in this class.
   */
  @Override
  public List<Integer> getAllDistinctExamlist() {
    final String _sql = "select distinct ExamId from BuyPackageModel";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns full package rows, not course IDs, for one exam with the given isFree flag, across all
   * its courses. For examId 4 and isFree true it binds 4 and 1; rows with a NULL isFree are never
   * included.
   */
  @Override
  public List<BuyPackageModel> getAllCoursesWithPackage(final int examId, final boolean isFree) {
    final String _sql = "SELECT * FROM BuyPackageModel where ExamId = ? AND isFree= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, examId);
    _argIndex = 2;
    final int _tmp = isFree ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPackageID = CursorUtil.getColumnIndexOrThrow(_cursor, "packageID");
      final int _cursorIndexOfPID = CursorUtil.getColumnIndexOrThrow(_cursor, "pID");
      final int _cursorIndexOfPartnerid = CursorUtil.getColumnIndexOrThrow(_cursor, "partnerid");
      final int _cursorIndexOfStudentid = CursorUtil.getColumnIndexOrThrow(_cursor, "studentid");
      final int _cursorIndexOfExamname = CursorUtil.getColumnIndexOrThrow(_cursor, "examname");
      final int _cursorIndexOfCoursename = CursorUtil.getColumnIndexOrThrow(_cursor, "coursename");
      final int _cursorIndexOfSubjectname = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectname");
      final int _cursorIndexOfExamId = CursorUtil.getColumnIndexOrThrow(_cursor, "ExamId");
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "CourseId");
      final int _cursorIndexOfSubjectID = CursorUtil.getColumnIndexOrThrow(_cursor, "SubjectID");
      final int _cursorIndexOfIsBuy = CursorUtil.getColumnIndexOrThrow(_cursor, "IsBuy");
      final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "isFree");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfLine1 = CursorUtil.getColumnIndexOrThrow(_cursor, "line1");
      final int _cursorIndexOfLine2 = CursorUtil.getColumnIndexOrThrow(_cursor, "line2");
      final int _cursorIndexOfLine3 = CursorUtil.getColumnIndexOrThrow(_cursor, "line3");
      final int _cursorIndexOfLine4 = CursorUtil.getColumnIndexOrThrow(_cursor, "line4");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfDiscountInPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "discountInPercent");
      final int _cursorIndexOfPriceafterDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "priceafterDiscount");
      final int _cursorIndexOfPageStart = CursorUtil.getColumnIndexOrThrow(_cursor, "pageStart");
      final int _cursorIndexOfPageEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "pageEnd");
      final int _cursorIndexOfNoofTest = CursorUtil.getColumnIndexOrThrow(_cursor, "noofTest");
      final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemType");
      // The row mapping below matches fetchAllPackage field for field.
      final List<BuyPackageModel> _result = new ArrayList<BuyPackageModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BuyPackageModel _item;
        _item = new BuyPackageModel();
        final String _tmpPackageID;
        if (_cursor.isNull(_cursorIndexOfPackageID)) {
          _tmpPackageID = null;
        } else {
          _tmpPackageID = _cursor.getString(_cursorIndexOfPackageID);
        }
        _item.setPackageID(_tmpPackageID);
        final String _tmpPID;
        if (_cursor.isNull(_cursorIndexOfPID)) {
          _tmpPID = null;
        } else {
          _tmpPID = _cursor.getString(_cursorIndexOfPID);
        }
        _item.setPID(_tmpPID);
        final int _tmpPartnerid;
        _tmpPartnerid = _cursor.getInt(_cursorIndexOfPartnerid);
        _item.setPartnerid(_tmpPartnerid);
        final String _tmpStudentid;
        if (_cursor.isNull(_cursorIndexOfStudentid)) {
          _tmpStudentid = null;
        } else {
          _tmpStudentid = _cursor.getString(_cursorIndexOfStudentid);
        }
        _item.setStudentid(_tmpStudentid);
        final String _tmpExamname;
        if (_cursor.isNull(_cursorIndexOfExamname)) {
          _tmpExamname = null;
        } else {
          _tmpExamname = _cursor.getString(_cursorIndexOfExamname);
        }
        _item.setExamname(_tmpExamname);
        final String _tmpCoursename;
        if (_cursor.isNull(_cursorIndexOfCoursename)) {
          _tmpCoursename = null;
        } else {
          _tmpCoursename = _cursor.getString(_cursorIndexOfCoursename);
        }
        _item.setCoursename(_tmpCoursename);
        final String _tmpSubjectname;
        if (_cursor.isNull(_cursorIndexOfSubjectname)) {
          _tmpSubjectname = null;
        } else {
          _tmpSubjectname = _cursor.getString(_cursorIndexOfSubjectname);
        }
        _item.setSubjectname(_tmpSubjectname);
        final int _tmpExamId;
        _tmpExamId = _cursor.getInt(_cursorIndexOfExamId);
        _item.setExamId(_tmpExamId);
        final int _tmpCourseId;
        _tmpCourseId = _cursor.getInt(_cursorIndexOfCourseId);
        _item.setCourseId(_tmpCourseId);
        final int _tmpSubjectID;
        _tmpSubjectID = _cursor.getInt(_cursorIndexOfSubjectID);
        _item.setSubjectID(_tmpSubjectID);
        final boolean _tmpIsBuy;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsBuy);
        _tmpIsBuy = _tmp_1 != 0;
        _item.setIsBuy(_tmpIsBuy);
        final Boolean _tmpIsFree;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsFree)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsFree);
        }
        if (_tmp_2 == null) {
          _tmpIsFree = null;
        } else {
          _tmpIsFree = _tmp_2 != 0;
        }
        _item.setIsFree(_tmpIsFree);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        _item.setImage(_tmpImage);
        final String _tmpLine1;
        if (_cursor.isNull(_cursorIndexOfLine1)) {
          _tmpLine1 = null;
        } else {
          _tmpLine1 = _cursor.getString(_cursorIndexOfLine1);
        }
        _item.setLine1(_tmpLine1);
        final String _tmpLine2;
        if (_cursor.isNull(_cursorIndexOfLine2)) {
          _tmpLine2 = null;
        } else {
          _tmpLine2 = _cursor.getString(_cursorIndexOfLine2);
        }
        _item.setLine2(_tmpLine2);
        final String _tmpLine3;
        if (_cursor.isNull(_cursorIndexOfLine3)) {
          _tmpLine3 = null;
        } else {
          _tmpLine3 = _cursor.getString(_cursorIndexOfLine3);
        }
        _item.setLine3(_tmpLine3);
        final String _tmpLine4;
        if (_cursor.isNull(_cursorIndexOfLine4)) {
          _tmpLine4 = null;
        } else {
          _tmpLine4 = _cursor.getString(_cursorIndexOfLine4);
        }
        _item.setLine4(_tmpLine4);
        final float _tmpPrice;
        _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
        _item.setPrice(_tmpPrice);
        final float _tmpDiscountInPercent;
        _tmpDiscountInPercent = _cursor.getFloat(_cursorIndexOfDiscountInPercent);
        _item.setDiscountInPercent(_tmpDiscountInPercent);
        final float _tmpPriceafterDiscount;
        _tmpPriceafterDiscount = _cursor.getFloat(_cursorIndexOfPriceafterDiscount);
        _item.setPriceafterDiscount(_tmpPriceafterDiscount);
        final int _tmpPageStart;
        _tmpPageStart = _cursor.getInt(_cursorIndexOfPageStart);
        _item.setPageStart(_tmpPageStart);
        final int _tmpPageEnd;
        _tmpPageEnd = _cursor.getInt(_cursorIndexOfPageEnd);
        _item.setPageEnd(_tmpPageEnd);
        final int _tmpNoofTest;
        _tmpNoofTest = _cursor.getInt(_cursorIndexOfNoofTest);
        _item.setNoofTest(_tmpNoofTest);
        final int _tmpItemType;
        _tmpItemType = _cursor.getInt(_cursorIndexOfItemType);
        _item.setItemType(_tmpItemType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the distinct CourseId values for one exam. Each one, paired with the same examId, can
   * be passed to getAllSubjectbyExamandcourse or getAllDistinctSubjectbyExamandCourse.
   */
  @Override
  public List<Integer> getAllDistinctCourseList(final int ExamId) {
    final String _sql = "SELECT distinct CourseId FROM BuyPackageModel where ExamId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, ExamId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        // Same NULL-to-null handling as the SubjectID lists; CourseId is also always written from
        // a primitive int on insert.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one package by packageID and returns null when no row matches. A null packageID binds
   * NULL, which equals nothing in SQL, so that call always returns null.
   */
  @Override
  public BuyPackageModel fetchPackage(final String packageID) {
    final String _sql = "SELECT * FROM BuyPackageModel WHERE packageID= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (packageID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, packageID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPackageID = CursorUtil.getColumnIndexOrThrow(_cursor, "packageID");
      final int _cursorIndexOfPID = CursorUtil.getColumnIndexOrThrow(_cursor, "pID");
      final int _cursorIndexOfPartnerid = CursorUtil.getColumnIndexOrThrow(_cursor, "partnerid");
      final int _cursorIndexOfStudentid = CursorUtil.getColumnIndexOrThrow(_cursor, "studentid");
      final int _cursorIndexOfExamname = CursorUtil.getColumnIndexOrThrow(_cursor, "examname");
      final int _cursorIndexOfCoursename = CursorUtil.getColumnIndexOrThrow(_cursor, "coursename");
      final int _cursorIndexOfSubjectname = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectname");
      final int _cursorIndexOfExamId = CursorUtil.getColumnIndexOrThrow(_cursor, "ExamId");
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "CourseId");
      final int _cursorIndexOfSubjectID = CursorUtil.getColumnIndexOrThrow(_cursor, "SubjectID");
      final int _cursorIndexOfIsBuy = CursorUtil.getColumnIndexOrThrow(_cursor, "IsBuy");
      final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "isFree");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfLine1 = CursorUtil.getColumnIndexOrThrow(_cursor, "line1");
      final int _cursorIndexOfLine2 = CursorUtil.getColumnIndexOrThrow(_cursor, "line2");
      final int _cursorIndexOfLine3 = CursorUtil.getColumnIndexOrThrow(_cursor, "line3");
      final int _cursorIndexOfLine4 = CursorUtil.getColumnIndexOrThrow(_cursor, "line4");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfDiscountInPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "discountInPercent");
      final int _cursorIndexOfPriceafterDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "priceafterDiscount");
      final int _cursorIndexOfPageStart = CursorUtil.getColumnIndexOrThrow(_cursor, "pageStart");
      final int _cursorIndexOfPageEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "pageEnd");
      final int _cursorIndexOfNoofTest = CursorUtil.getColumnIndexOrThrow(_cursor, "noofTest");
      final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemType");
      // Only the first row is read, through moveToFirst; any further rows with the same packageID
      // are ignored.
      final BuyPackageModel _result;
      if(_cursor.moveToFirst()) {
        _result = new BuyPackageModel();
        final String _tmpPackageID;
        if (_cursor.isNull(_cursorIndexOfPackageID)) {
          _tmpPackageID = null;
        } else {
          _tmpPackageID = _cursor.getString(_cursorIndexOfPackageID);
        }
        _result.setPackageID(_tmpPackageID);
        final String _tmpPID;
        if (_cursor.isNull(_cursorIndexOfPID)) {
          _tmpPID = null;
        } else {
          _tmpPID = _cursor.getString(_cursorIndexOfPID);
        }
        _result.setPID(_tmpPID);
        final int _tmpPartnerid;
        _tmpPartnerid = _cursor.getInt(_cursorIndexOfPartnerid);
        _result.setPartnerid(_tmpPartnerid);
        final String _tmpStudentid;
        if (_cursor.isNull(_cursorIndexOfStudentid)) {
          _tmpStudentid = null;
        } else {
          _tmpStudentid = _cursor.getString(_cursorIndexOfStudentid);
        }
        _result.setStudentid(_tmpStudentid);
        final String _tmpExamname;
        if (_cursor.isNull(_cursorIndexOfExamname)) {
          _tmpExamname = null;
        } else {
          _tmpExamname = _cursor.getString(_cursorIndexOfExamname);
        }
        _result.setExamname(_tmpExamname);
        final String _tmpCoursename;
        if (_cursor.isNull(_cursorIndexOfCoursename)) {
          _tmpCoursename = null;
        } else {
          _tmpCoursename = _cursor.getString(_cursorIndexOfCoursename);
        }
        _result.setCoursename(_tmpCoursename);
        final String _tmpSubjectname;
        if (_cursor.isNull(_cursorIndexOfSubjectname)) {
          _tmpSubjectname = null;
        } else {
          _tmpSubjectname = _cursor.getString(_cursorIndexOfSubjectname);
        }
        _result.setSubjectname(_tmpSubjectname);
        final int _tmpExamId;
        _tmpExamId = _cursor.getInt(_cursorIndexOfExamId);
        _result.setExamId(_tmpExamId);
        final int _tmpCourseId;
        _tmpCourseId = _cursor.getInt(_cursorIndexOfCourseId);
        _result.setCourseId(_tmpCourseId);
        final int _tmpSubjectID;
        _tmpSubjectID = _cursor.getInt(_cursorIndexOfSubjectID);
        _result.setSubjectID(_tmpSubjectID);
        final boolean _tmpIsBuy;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsBuy);
        _tmpIsBuy = _tmp != 0;
        _result.setIsBuy(_tmpIsBuy);
        final Boolean _tmpIsFree;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsFree)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsFree);
        }
        if (_tmp_1 == null) {
          _tmpIsFree = null;
        } else {
          _tmpIsFree = _tmp_1 != 0;
        }
        _result.setIsFree(_tmpIsFree);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _result.setDescription(_tmpDescription);
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        _result.setImage(_tmpImage);
        final String _tmpLine1;
        if (_cursor.isNull(_cursorIndexOfLine1)) {
          _tmpLine1 = null;
        } else {
          _tmpLine1 = _cursor.getString(_cursorIndexOfLine1);
        }
        _result.setLine1(_tmpLine1);
        final String _tmpLine2;
        if (_cursor.isNull(_cursorIndexOfLine2)) {
          _tmpLine2 = null;
        } else {
          _tmpLine2 = _cursor.getString(_cursorIndexOfLine2);
        }
        _result.setLine2(_tmpLine2);
        final String _tmpLine3;
        if (_cursor.isNull(_cursorIndexOfLine3)) {
          _tmpLine3 = null;
        } else {
          _tmpLine3 = _cursor.getString(_cursorIndexOfLine3);
        }
        _result.setLine3(_tmpLine3);
        final String _tmpLine4;
        if (_cursor.isNull(_cursorIndexOfLine4)) {
          _tmpLine4 = null;
        } else {
          _tmpLine4 = _cursor.getString(_cursorIndexOfLine4);
        }
        _result.setLine4(_tmpLine4);
        final float _tmpPrice;
        _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
        _result.setPrice(_tmpPrice);
        final float _tmpDiscountInPercent;
        _tmpDiscountInPercent = _cursor.getFloat(_cursorIndexOfDiscountInPercent);
        _result.setDiscountInPercent(_tmpDiscountInPercent);
        final float _tmpPriceafterDiscount;
        _tmpPriceafterDiscount = _cursor.getFloat(_cursorIndexOfPriceafterDiscount);
        _result.setPriceafterDiscount(_tmpPriceafterDiscount);
        final int _tmpPageStart;
        _tmpPageStart = _cursor.getInt(_cursorIndexOfPageStart);
        _result.setPageStart(_tmpPageStart);
        final int _tmpPageEnd;
        _tmpPageEnd = _cursor.getInt(_cursorIndexOfPageEnd);
        _result.setPageEnd(_tmpPageEnd);
        final int _tmpNoofTest;
        _tmpNoofTest = _cursor.getInt(_cursorIndexOfNoofTest);
        _result.setNoofTest(_tmpNoofTest);
        final int _tmpItemType;
        _tmpItemType = _cursor.getInt(_cursorIndexOfItemType);
        _result.setItemType(_tmpItemType);
      } else {
        // No matching row, so callers must handle a null result rather than an empty model.
        _result = null;
      }
      return _result;
    } finally {
      // Closes the cursor and returns the query to the pool whether a model or null is returned.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reports no TypeConverter classes: every column maps to a primitive, a boxed Boolean or a
   * String that this class converts inline, so Room needs none for this DAO.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
