package com.zalvitec.RoomDatabase;
import androidx.room.InvalidationTracker;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.pelvovio.VideoLimitModelDao;
import com.pelvovio.VideoLimitModelDao_Impl;
import com.zalvitec.RoomDatabaseAccess.BookmarkListDao;
import com.zalvitec.RoomDatabaseAccess.BookmarkListDao_Impl;
import com.zalvitec.RoomDatabaseAccess.BuyPackageDao;
import com.zalvitec.RoomDatabaseAccess.BuyPackageDao_Impl;
import com.zalvitec.RoomDatabaseAccess.CategoryListDao;
import com.zalvitec.RoomDatabaseAccess.CategoryListDao_Impl;
import com.zalvitec.RoomDatabaseAccess.ChapterContentDao;
import com.zalvitec.RoomDatabaseAccess.ChapterContentDao_Impl;
import com.zalvitec.RoomDatabaseAccess.ChapterListDao;
import com.zalvitec.RoomDatabaseAccess.ChapterListDao_Impl;
import com.zalvitec.RoomDatabaseAccess.ChatListDao;
import com.zalvitec.RoomDatabaseAccess.ChatListDao_Impl;
import com.zalvitec.RoomDatabaseAccess.ContentDataDao;
import com.zalvitec.RoomDatabaseAccess.ContentDataDao_Impl;
import com.zalvitec.RoomDatabaseAccess.FilePathDao;
import com.zalvitec.RoomDatabaseAccess.FilePathDao_Impl;
import com.zalvitec.RoomDatabaseAccess.InstructionDao;
import com.zalvitec.RoomDatabaseAccess.InstructionDao_Impl;
import com.zalvitec.RoomDatabaseAccess.MatrixOptionItemDao;
import com.zalvitec.RoomDatabaseAccess.MatrixOptionItemDao_Impl;
import com.zalvitec.RoomDatabaseAccess.MyPackageDao;
import com.zalvitec.RoomDatabaseAccess.MyPackageDao_Impl;
import com.zalvitec.RoomDatabaseAccess.MyProductContentDao;
import com.zalvitec.RoomDatabaseAccess.MyProductContentDao_Impl;
import com.zalvitec.RoomDatabaseAccess.MyProductDao;
import com.zalvitec.RoomDatabaseAccess.MyProductDao_Impl;
import com.zalvitec.RoomDatabaseAccess.NotificationListDao;
import com.zalvitec.RoomDatabaseAccess.NotificationListDao_Impl;
import com.zalvitec.RoomDatabaseAccess.OfflineTestSyncDao;
import com.zalvitec.RoomDatabaseAccess.OfflineTestSyncDao_Impl;
import com.zalvitec.RoomDatabaseAccess.OptionItemDao;
import com.zalvitec.RoomDatabaseAccess.OptionItemDao_Impl;
import com.zalvitec.RoomDatabaseAccess.PackageIDDao;
import com.zalvitec.RoomDatabaseAccess.PackageIDDao_Impl;
import com.zalvitec.RoomDatabaseAccess.PdfOfflineContentDao;
import com.zalvitec.RoomDatabaseAccess.PdfOfflineContentDao_Impl;
import com.zalvitec.RoomDatabaseAccess.PreviousQODOptionDao;
import com.zalvitec.RoomDatabaseAccess.PreviousQODOptionDao_Impl;
import com.zalvitec.RoomDatabaseAccess.PreviousQODQuestionDao;
import com.zalvitec.RoomDatabaseAccess.PreviousQODQuestionDao_Impl;
import com.zalvitec.RoomDatabaseAccess.ProfileDetailsDao;
import com.zalvitec.RoomDatabaseAccess.ProfileDetailsDao_Impl;
import com.zalvitec.RoomDatabaseAccess.Push_NotificationListDao;
import com.zalvitec.RoomDatabaseAccess.Push_NotificationListDao_Impl;
import com.zalvitec.RoomDatabaseAccess.QODOptionDao;
import com.zalvitec.RoomDatabaseAccess.QODOptionDao_Impl;
import com.zalvitec.RoomDatabaseAccess.QODQuestionDao;
import com.zalvitec.RoomDatabaseAccess.QODQuestionDao_Impl;
import com.zalvitec.RoomDatabaseAccess.QuestionListDao;
import com.zalvitec.RoomDatabaseAccess.QuestionListDao_Impl;
import com.zalvitec.RoomDatabaseAccess.ResultListDao;
import com.zalvitec.RoomDatabaseAccess.ResultListDao_Impl;
import com.zalvitec.RoomDatabaseAccess.ScheduleDao;
import com.zalvitec.RoomDatabaseAccess.ScheduleDao_Impl;
import com.zalvitec.RoomDatabaseAccess.SectionWiseDao;
import com.zalvitec.RoomDatabaseAccess.SectionWiseDao_Impl;
import com.zalvitec.RoomDatabaseAccess.StudyMaterialListDao;
import com.zalvitec.RoomDatabaseAccess.StudyMaterialListDao_Impl;
import com.zalvitec.RoomDatabaseAccess.SubCategoryListDao;
import com.zalvitec.RoomDatabaseAccess.SubCategoryListDao_Impl;
import com.zalvitec.RoomDatabaseAccess.SubjectivePaperDao;
import com.zalvitec.RoomDatabaseAccess.SubjectivePaperDao_Impl;
import com.zalvitec.RoomDatabaseAccess.SubjectiveTestDao;
import com.zalvitec.RoomDatabaseAccess.SubjectiveTestDao_Impl;
import com.zalvitec.RoomDatabaseAccess.TabListDao;
import com.zalvitec.RoomDatabaseAccess.TabListDao_Impl;
import com.zalvitec.RoomDatabaseAccess.TestListDAO;
import com.zalvitec.RoomDatabaseAccess.TestListDAO_Impl;
import com.zalvitec.RoomDatabaseAccess.TestPackageDao;
import com.zalvitec.RoomDatabaseAccess.TestPackageDao_Impl;
import com.zalvitec.RoomDatabaseAccess.TestPackageProductWiseDAO;
import com.zalvitec.RoomDatabaseAccess.TestPackageProductWiseDAO_Impl;
import com.zalvitec.RoomDatabaseAccess.TestSectionDao;
import com.zalvitec.RoomDatabaseAccess.TestSectionDao_Impl;
import com.zalvitec.RoomDatabaseAccess.TestStatusDao;
import com.zalvitec.RoomDatabaseAccess.TestStatusDao_Impl;
import com.zalvitec.RoomDatabaseAccess.ThreadDetailsDao;
import com.zalvitec.RoomDatabaseAccess.ThreadDetailsDao_Impl;
import com.zalvitec.RoomDatabaseAccess.ThreadInnerDetailsDao;
import com.zalvitec.RoomDatabaseAccess.ThreadInnerDetailsDao_Impl;
import com.zalvitec.RoomDatabaseAccess.ThreadListDao;
import com.zalvitec.RoomDatabaseAccess.ThreadListDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database whose DAO instances are created lazily and shared. Each accessor builds its DAO at
 * most once per database object.
 */
public final class MainDatabase_Impl extends MainDatabase {
  /**
   * Volatile so a DAO set under the lock in one thread is seen fully built by threads that read it
   * on the unlocked fast path.
   */
  private volatile ChapterListDao _chapterListDao;
  private volatile NotificationListDao _notificationListDao;
  private volatile OfflineTestSyncDao _offlineTestSyncDao;
  private volatile ResultListDao _resultListDao;
  private volatile StudyMaterialListDao _studyMaterialListDao;
  private volatile TestListDAO _testListDAO;
  private volatile TestPackageProductWiseDAO _testPackageProductWiseDAO;

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: no tables here have shadow tables, and no views depend on tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers are only told about writes to the tables named here. The names must match the
    // entity table names exactly, spelling included, or changes to that table go unnoticed.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Eaxm_db_bean","Result_db_bean","Notification_db_bean","Booklet_bean","ChapterList","ChapterContent_Bean","SectionWise_bean","Profile_bd_bean","Schedulemodel","QuestionAnswerBean","Testpackage_bean","Question","OptionsItem","TestInstructionBean","TestSectionBean","MatrixOptionItem","FilePathBean","SubjectiveResultBean","SubjectiveTestBean","Category_bean","SubcategoryBean","Thread_list_Bean","ThreadListDetailBean","Thread_inner_list_Bean","TabList_db_bean","QuestionList_db_bean","QODOptionBean","QuestionVideolist","BuyPackageModel","MyPackageModel","ProductContentDataModel","ProductDetail","PackageIdModel","ContentDataBean","TestPackageProductWiseBean","VideoLimitModel","Push_Notification_db_bean","TestStatusBean","TestPackageBean","Messages","PreviousQODOptionBean","PreviousList_db_bean","PdfOfflineContentTable","OfflineTestModal");
  }

  /**
   * Deletes every row from every table in one transaction, then compacts the file. Must not run on
   * the main thread.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, before any table is touched.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes share one transaction. If any DELETE throws, success is never marked, and
      // endTransaction rolls back the ones already done.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Eaxm_db_bean`");
      _db.execSQL("DELETE FROM `Result_db_bean`");
      _db.execSQL("DELETE FROM `Notification_db_bean`");
      _db.execSQL("DELETE FROM `Booklet_bean`");
      _db.execSQL("DELETE FROM `ChapterList`");
      _db.execSQL("DELETE FROM `ChapterContent_Bean`");
      _db.execSQL("DELETE FROM `SectionWise_bean`");
      _db.execSQL("DELETE FROM `Profile_bd_bean`");
      _db.execSQL("DELETE FROM `Schedulemodel`");
      _db.execSQL("DELETE FROM `QuestionAnswerBean`");
      _db.execSQL("DELETE FROM `Testpackage_bean`");
      _db.execSQL("DELETE FROM `Question`");
      _db.execSQL("DELETE FROM `OptionsItem`");
      _db.execSQL("DELETE FROM `TestInstructionBean`");
      _db.execSQL("DELETE FROM `TestSectionBean`");
      _db.execSQL("DELETE FROM `MatrixOptionItem`");
      _db.execSQL("DELETE FROM `FilePathBean`");
      _db.execSQL("DELETE FROM `SubjectiveResultBean`");
      _db.execSQL("DELETE FROM `SubjectiveTestBean`");
      _db.execSQL("DELETE FROM `Category_bean`");
      _db.execSQL("DELETE FROM `SubcategoryBean`");
      _db.execSQL("DELETE FROM `Thread_list_Bean`");
      _db.execSQL("DELETE FROM `ThreadListDetailBean`");
      _db.execSQL("DELETE FROM `Thread_inner_list_Bean`");
      _db.execSQL("DELETE FROM `TabList_db_bean`");
      _db.execSQL("DELETE FROM `QuestionList_db_bean`");
      _db.execSQL("DELETE FROM `QODOptionBean`");
      _db.execSQL("DELETE FROM `QuestionVideolist`");
      _db.execSQL("DELETE FROM `BuyPackageModel`");
      _db.execSQL("DELETE FROM `MyPackageModel`");
      _db.execSQL("DELETE FROM `ProductContentDataModel`");
      _db.execSQL("DELETE FROM `ProductDetail`");
      _db.execSQL("DELETE FROM `PackageIdModel`");
      _db.execSQL("DELETE FROM `ContentDataBean`");
      _db.execSQL("DELETE FROM `TestPackageProductWiseBean`");
      _db.execSQL("DELETE FROM `VideoLimitModel`");
      _db.execSQL("DELETE FROM `Push_Notification_db_bean`");
      _db.execSQL("DELETE FROM `TestStatusBean`");
      _db.execSQL("DELETE FROM `TestPackageBean`");
      _db.execSQL("DELETE FROM `Messages`");
      _db.execSQL("DELETE FROM `PreviousQODOptionBean`");
      _db.execSQL("DELETE FROM `PreviousList_db_bean`");
      _db.execSQL("DELETE FROM `PdfOfflineContentTable`");
      _db.execSQL("DELETE FROM `OfflineTestModal`");
      // Only reached when all deletes ran. Marking success here is what makes endTransaction
      // commit rather than roll back.
      super.setTransactionSuccessful();
    } finally {
      // The checkpoint and VACUUM below run even when a delete failed, so they may act on an
      // unchanged database.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside an open transaction. If this call was nested in an outer
      // transaction, compaction is skipped and the rows are still deleted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Maps each DAO to the converter classes it needs, so Room can check at build time that every
   * required converter was supplied. Entries here cover more DAOs than this class has accessors
   * for.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ResultListDao.class, ResultListDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TestListDAO.class, TestListDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(TestPackageProductWiseDAO.class, TestPackageProductWiseDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(NotificationListDao.class, NotificationListDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OfflineTestSyncDao.class, OfflineTestSyncDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StudyMaterialListDao.class, StudyMaterialListDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChapterListDao.class, ChapterListDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TestStatusDao.class, TestStatusDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChapterContentDao.class, ChapterContentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(Push_NotificationListDao.class, Push_NotificationListDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SectionWiseDao.class, SectionWiseDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProfileDetailsDao.class, ProfileDetailsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ScheduleDao.class, ScheduleDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BookmarkListDao.class, BookmarkListDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TestPackageDao.class, TestPackageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(QuestionListDao.class, QuestionListDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OptionItemDao.class, OptionItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(InstructionDao.class, InstructionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TestSectionDao.class, TestSectionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MatrixOptionItemDao.class, MatrixOptionItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FilePathDao.class, FilePathDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SubjectivePaperDao.class, SubjectivePaperDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SubjectiveTestDao.class, SubjectiveTestDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CategoryListDao.class, CategoryListDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SubCategoryListDao.class, SubCategoryListDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ThreadListDao.class, ThreadListDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ThreadDetailsDao.class, ThreadDetailsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ThreadInnerDetailsDao.class, ThreadInnerDetailsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TabListDao.class, TabListDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(QODQuestionDao.class, QODQuestionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PreviousQODQuestionDao.class, PreviousQODQuestionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(QODOptionDao.class, QODOptionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PreviousQODOptionDao.class, PreviousQODOptionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(QuestionVideoDao.class, QuestionVideoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MyProductDao.class, MyProductDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MyProductContentDao.class, MyProductContentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PackageIDDao.class, PackageIDDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BuyPackageDao.class, BuyPackageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MyPackageDao.class, MyPackageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ContentDataDao.class, ContentDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VideoLimitModelDao.class, VideoLimitModelDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChatListDao.class, ChatListDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PdfOfflineContentDao.class, PdfOfflineContentDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * No auto-migration specs are required, so the set is always empty.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * No automatic migrations are defined, so the list is always empty. Any schema version change
   * relies on migrations supplied when the database is built.
   */
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  /**
   * Double-checked lazy creation. The unlocked read returns an existing DAO without locking. The
   * locked re-check stops two threads that both saw null from creating two instances.
   */
  @Override
  public ResultListDao resultListDao() {
    if (_resultListDao != null) {
      return _resultListDao;
    } else {
      synchronized(this) {
        // Re-check under the lock. Another thread may have created the DAO between the first read
        // and acquiring the lock.
        if(_resultListDao == null) {
          _resultListDao = new ResultListDao_Impl(this);
        }
        return _resultListDao;
      }
    }
  }

  /**
   * Same lazy pattern as the other accessors. The method name differs from its DAO type, so
   * callers reach TestListDAO through daoAccess().
   */
  @Override
  public TestListDAO daoAccess() {
    if (_testListDAO != null) {
      return _testListDAO;
    } else {
      synchronized(this) {
        if(_testListDAO == null) {
          _testListDAO = new TestListDAO_Impl(this);
        }
        return _testListDAO;
      }
    }
  }

  @Override
  public TestPackageProductWiseDAO testPackageProductWiseDAO() {
    if (_testPackageProductWiseDAO != null) {
      return _testPackageProductWiseDAO;
    } else {
      synchronized(this) {
        if(_testPackageProductWiseDAO == null) {
          _testPackageProductWiseDAO = new TestPackageProductWiseDAO_Impl(this);
        }
        return _testPackageProductWiseDAO;
      }
    }
  }

  @Override
  public NotificationListDao notificationListDao() {
    if (_notificationListDao != null) {
      return _notificationListDao;
    } else {
      synchronized(this) {
        if(_notificationListDao == null) {
          _notificationListDao = new NotificationListDao_Impl(this);
        }
        return _notificationListDao;
      }
    }
  }

  /**
   * Returns the DAO typed OfflineTestSyncDao under the name offlineTestModalDao, built once and
   * shared like the others.
   */
  @Override
  public OfflineTestSyncDao offlineTestModalDao() {
    if (_offlineTestSyncDao != null) {
      return _offlineTestSyncDao;
    } else {
      synchronized(this) {
        if(_offlineTestSyncDao == null) {
          _offlineTestSyncDao = new OfflineTestSyncDao_Impl(this);
        }
        return _offlineTestSyncDao;
      }
    }
  }

  @Override
  public StudyMaterialListDao studyMaterialListDao() {
    if (_studyMaterialListDao != null) {
      return _studyMaterialListDao;
    } else {
      synchronized(this) {
        if(_studyMaterialListDao == null) {
          _studyMaterialListDao = new StudyMaterialListDao_Impl(this);
        }
        return _studyMaterialListDao;
      }
    }
  }

  @Override
  public ChapterListDao chapterListDao() {
    if (_chapterListDao != null) {
      return _chapterListDao;
    } else {
      synchronized(this) {
        if(_chapterListDao == null) {
          _chapterListDao = new ChapterListDao_Impl(this);
        }
        return _chapterListDao;
      }
    }
  }
}
