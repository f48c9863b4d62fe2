/*
 * Defines the SQLite schema of the app's main Room database and hands out one shared DAO object
 * per data area. createOpenHelper wires a RoomOpenHelper delegate whose callbacks create, drop and
 * validate 44 tables when the file is new, upgraded or opened, and store a schema hash in
 * room_master_table. createInvalidationTracker names the same 44 tables so observers hear of
 * writes, and clearAllTables empties them in one transaction. Each of the 43 DAO getters builds
 * its _Impl once, on first call, using double-checked locking over a volatile field, and passes
 * this database to it. getRequiredTypeConverters reports which converters each of those DAOs
 * needs.
 */
package com.zalvitec.RoomDatabase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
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
 * Concrete database class: it fills in the schema, tracker, converter and migration hooks that
 * MainDatabase leaves open, and implements every DAO getter that MainDatabase declares. The state
 * its methods share is the set of cached DAO fields below, plus inherited members used here:
 * mCallbacks, mDatabase, getOpenHelper and the transaction methods. Every cached DAO is
 * constructed with this instance, and all the getters lock on this same object.
 */
public final class MainDatabase_Impl extends MainDatabase {
  /**
   * Cache for the chat DAO; it stays null until chatListDao() first runs. Like every field below,
   * it is volatile because the getters read it without holding the lock. Without volatile, a
   * second thread could see a non-null reference before the object it points to was fully built,
   * or might never see the write at all.
   */
  private volatile ChatListDao _chatListDao;

  /**
   * Filled once by contentDataDao() inside synchronized(this); after that it is only read, with no
   * lock.
   */
  private volatile ContentDataDao _contentDataDao;

  private volatile FilePathDao _filePathDao;

  private volatile PdfOfflineContentDao _pdfOfflineContentDao;

  private volatile QuestionVideoDao _questionVideoDao;

  private volatile SubjectivePaperDao _subjectivePaperDao;

  private volatile SubjectiveTestDao _subjectiveTestDao;

  /**
   * Returned by offlineTestModalDao(), not by a getter named after the field or its type; search
   * for that method name when tracing callers.
   */
  private volatile OfflineTestSyncDao _offlineTestSyncDao;

  private volatile ResultListDao _resultListDao;

  private volatile TestSectionDao _testSectionDao;

  private volatile InstructionDao _instructionDao;

  private volatile TestStatusDao _testStatusDao;

  /**
   * Read by qodQuestionDao(). The field keeps an upper-case ODQ after the leading q, while the
   * getter writes qod in lower case.
   */
  private volatile QODQuestionDao _qODQuestionDao;

  private volatile QuestionListDao _questionListDao;

  private volatile SubCategoryListDao _subCategoryListDao;

  private volatile StudyMaterialListDao _studyMaterialListDao;

  private volatile ThreadListDao _threadListDao;

  /**
   * Served by push_notificationListDao(). The field name drops the underscore that both the getter
   * and the DAO type keep.
   */
  private volatile Push_NotificationListDao _pushNotificationListDao;

  private volatile QODOptionDao _qODOptionDao;

  private volatile CategoryListDao _categoryListDao;

  private volatile NotificationListDao _notificationListDao;

  private volatile ThreadDetailsDao _threadDetailsDao;

  /**
   * Backs daoAccess(), the one getter whose name says nothing about its type, TestListDAO.
   */
  private volatile TestListDAO _testListDAO;

  private volatile MyProductDao _myProductDao;

  private volatile TestPackageDao _testPackageDao;

  private volatile ScheduleDao _scheduleDao;

  private volatile TabListDao _tabListDao;

  private volatile MyPackageDao _myPackageDao;

  private volatile ThreadInnerDetailsDao _threadInnerDetailsDao;

  private volatile PackageIDDao _packageIDDao;

  private volatile SectionWiseDao _sectionWiseDao;

  private volatile OptionItemDao _optionItemDao;

  private volatile ChapterListDao _chapterListDao;

  private volatile ChapterContentDao _chapterContentDao;

  private volatile BookmarkListDao _bookmarkListDao;

  private volatile ProfileDetailsDao _profileDetailsDao;

  private volatile MatrixOptionItemDao _matrixOptionItemDao;

  /**
   * Read by previousqodQuestionDao(), which is written all in lower case apart from the Q of
   * Question.
   */
  private volatile PreviousQODQuestionDao _previousQODQuestionDao;

  private volatile PreviousQODOptionDao _previousQODOptionDao;

  private volatile TestPackageProductWiseDAO _testPackageProductWiseDAO;

  /**
   * The only cached DAO whose type comes from the com.pelvovio package and not from
   * RoomDatabaseAccess; its getter is getVideoLimitDao().
   */
  private volatile VideoLimitModelDao _videoLimitModelDao;

  private volatile BuyPackageDao _buyPackageDao;

  /**
   * Last cached DAO, used by myProductContentDao(). Adding a DAO means adding a field here, a
   * getter below that overrides MainDatabase, and an entry in getRequiredTypeConverters.
   */
  private volatile MyProductContentDao _myProductContentDao;
  /**
   * Builds the helper that opens the database file. The RoomOpenHelper callback built below runs
   * the delegate's methods at set points. For a new file it calls createAllTables and then
   * onCreate. On upgrade it calls onPreMigrate, the registered migrations, schema validation and
   * onPostMigrate. It calls onOpen every time the file opens. The method returns whatever helper
   * the configured factory makes for that callback.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The number passed to Delegate is the schema version the file must reach. A file at a lower
    // version is migrated or, where the configuration allows it, reset through dropAllTables and
    // createAllTables. The first string after the delegate is the same literal that
    // createAllTables writes into room_master_table. RoomOpenHelper compares the stored value with
    // these two strings on open and refuses a file whose stored value matches neither. Any schema
    // edit therefore needs both places updated together.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(39) {
      // Creates every table, for a new file or after a destructive reset. IF NOT EXISTS leaves an
      // existing table untouched even when its columns differ, so a stale table survives this step
      // and is only caught by onValidateSchema. Column names, types, NOT NULL flags and key
      // positions below must mirror the TableInfo entries in onValidateSchema exactly, or the next
      // validation fails.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // 19 columns. slNo is an AUTOINCREMENT key, so SQLite assigns ids that only grow and keeps
        // the highest one in sqlite_sequence even after rows are deleted. The four INTEGER NOT
        // NULL columns at the end reject null, while every TEXT column here accepts it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Eaxm_db_bean` (`slNo` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `StudentID` TEXT, `TestID` TEXT, `TestName` TEXT, `TestDurationMinutes` TEXT, `MaximumMarks` TEXT, `TotalQuestion` TEXT, `PartnerID` TEXT, `MappedUrl` TEXT, `SelectedSlotId` TEXT, `AllotedSetId` TEXT, `ScheduleStartDateTime` TEXT, `ScheduleEndDateTime` TEXT, `CreatedDateTime` TEXT, `TestCreatedDateTime` TEXT, `ScheduleTypeId` INTEGER NOT NULL, `TestVersion` INTEGER NOT NULL, `IsSubjective` INTEGER NOT NULL, `isTestLimitEnable` INTEGER NOT NULL)");
        // 21 columns. Marks, Rank, Percentile and the correct and incorrect counts are stored as
        // TEXT, so any ORDER BY on them compares strings: '9' sorts after '10'. The five flags
        // from ShowSummary to ResultInProgess are INTEGER NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Result_db_bean` (`slNo` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `TestID` TEXT, `TestName` TEXT, `Marks` TEXT, `Rank` TEXT, `Percentile` TEXT, `TotalCorrect` TEXT, `TotalInCorrect` TEXT, `UnAttempted` TEXT, `MaximumMarks` TEXT, `MappedUrl` TEXT, `ShowSummary` INTEGER NOT NULL, `ShowTopicAnalysis` INTEGER NOT NULL, `ShowQuestionAnalysis` INTEGER NOT NULL, `IsSubjective` INTEGER NOT NULL, `ResultInProgess` INTEGER NOT NULL, `CorrectQuestion` TEXT, `InCorrectQuestion` TEXT, `TopperMarks` TEXT, `SubmittedDate` TEXT, `TopperName` TEXT)");
        // Every column except slNo is nullable TEXT. That includes notificationType, which
        // Push_Notification_db_bean stores as INTEGER NOT NULL instead.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Notification_db_bean` (`slNo` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `notificationType` TEXT, `Id` TEXT, `Name` TEXT, `Description` TEXT, `FilePath` TEXT, `FileName` TEXT, `ConcernDate` TEXT)");
        // 22 columns, all TEXT apart from the key. Counters such as EbookletTotalChapters and
        // TotalChapterCount are TEXT here, while the chapter-level counts in the ChapterList table
        // are INTEGER NOT NULL. The ChapterList column here is one TEXT value and is separate from
        // the ChapterList table created next.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Booklet_bean` (`slNo` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `EBookletId` TEXT, `BookletName` TEXT, `BookletCoverImage` TEXT, `BookletDescription` TEXT, `PartnerId` TEXT, `IsEBookLetActive` TEXT, `EBookletCreateDate` TEXT, `EbookletTotalHtml` TEXT, `EbookletTotalFile` TEXT, `EbookletTotalVideo` TEXT, `EbookletTotalChapters` TEXT, `EbookletTotalStudent` TEXT, `EbookletTotalFileSize` TEXT, `ExamGroupName` TEXT, `ChapterVersion` TEXT, `TotalChapterCount` TEXT, `ExamGroupId` TEXT, `ChapterList` TEXT, `EBookLetCategoryId` TEXT, `TotalAssignment` TEXT, `EBookLetCategoryName` TEXT)");
        // 24 columns. bookletId is TEXT, while ChapterID and productid are INTEGER NOT NULL, so an
        // insert that binds null to either of those fails with a constraint error instead of
        // storing an empty id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ChapterList` (`slNo` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bookletId` TEXT, `ChapterID` INTEGER NOT NULL, `ChapterName` TEXT, `ChapterDescription` TEXT, `Partnerid` TEXT, `IsActive` TEXT, `ChapterCreateDate` TEXT, `ActiveTill` TEXT, `ExamGroupName` TEXT, `TotalAssign` INTEGER NOT NULL, `ChapterTotalRead` INTEGER NOT NULL, `ChapterTotalUnRead` INTEGER NOT NULL, `ChapterTotalHtml` INTEGER NOT NULL, `ChapterTotalFile` INTEGER NOT NULL, `ChapterTotalVideo` INTEGER NOT NULL, `ChapterFileSizes` INTEGER NOT NULL, `ChapterNotes` TEXT, `ChapterCoverImage` TEXT, `ContentVersion` TEXT, `TotalChapterContentCount` TEXT, `IsRevision` INTEGER NOT NULL, `TestId` TEXT, `productid` INTEGER NOT NULL)");
        // The widest table, with 49 columns. ContentID and ChapterID are plain INTEGER NOT NULL
        // columns, not keys, so nothing in the schema stops two rows from describing the same
        // content id. There are twelve INTEGER NOT NULL columns besides slNo; all the rest are
        // nullable TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ChapterContent_Bean` (`slNo` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ContentID` INTEGER NOT NULL, `ChapterID` INTEGER NOT NULL, `ContentTitle` TEXT, `ContentDescription` TEXT, `Content` TEXT, `ContentType` TEXT, `contenttypeid` INTEGER NOT NULL, `ChapterName` TEXT, `EbookName` TEXT, `FileNames` TEXT, `Filesize` TEXT, `Partnerid` TEXT, `IsActive` TEXT, `CreateDate` TEXT, `DownloadLink` TEXT, `EmbededCode` TEXT, `EnableAndroid` TEXT, `ReadThisContent` TEXT, `TestId` TEXT, `ChapterDescription` TEXT, `VideoUrl` TEXT, `ChapterActiveTill` TEXT, `COADuration` TEXT, `EBookletId` TEXT, `ContentCoverImage` TEXT, `ContentVersion` TEXT, `ChapterCoverImage` TEXT, `VimeoLink` TEXT, `EOAURL` TEXT, `secret` TEXT, `AuthKey` TEXT, `VimeoId` TEXT, `CoaID` INTEGER NOT NULL, `EventshowIn` INTEGER NOT NULL, `EnableChat` INTEGER NOT NULL, `GroupChat` INTEGER NOT NULL, `IsLiveEvent` INTEGER NOT NULL, `IsplayliveRecord` INTEGER NOT NULL, `IsForAndroid` INTEGER NOT NULL, `GroupChatmodes` INTEGER NOT NULL, `StartDateTime` TEXT, `EndDateTime` TEXT, `ZoomAuth` TEXT, `MeetingId` TEXT, `meetingpass` TEXT, `ZoomSecret` TEXT, `ThumbnailPath` TEXT, `IsVideoDownloaded` INTEGER NOT NULL)");
        // 31 columns. Left is an SQL keyword and is only accepted as a column name because of the
        // backquotes, so any handwritten query on it must quote it the same way. type is the only
        // non-key column declared NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SectionWise_bean` (`slNo` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `testID` TEXT, `TotalQuestion` TEXT, `MaximumMarks` TEXT, `TotalDurationInMinutes` TEXT, `Marks` TEXT, `Percentage` TEXT, `OverallRank` TEXT, `CutOffStatus` TEXT, `CorrectAns` TEXT, `PartialCorrectAns` TEXT, `IncorrectAns` TEXT, `WeightedAttempt` TEXT, `WeightedUnAttempt` TEXT, `Percentile` TEXT, `Attempted` TEXT, `ISPGIMER` TEXT, `PGIMER` TEXT, `type` INTEGER NOT NULL, `SectionId` TEXT, `Name` TEXT, `Correct` TEXT, `InCorrect` TEXT, `PartialCorrect` TEXT, `Left` TEXT, `Total` TEXT, `High` TEXT, `Average` TEXT, `Your` TEXT, `Rank` TEXT, `Aptitude` TEXT)");
        // 24 columns. IsApproved, BatchId, EnableFeeView and the six amount columns from
        // TotalAmount to PercentageOfRemainingAmt are INTEGER NOT NULL. HoursAssigned,
        // HoursConsumed and NextPaymentDate stay nullable TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Profile_bd_bean` (`slNo` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `STUDENTID` TEXT, `FullName` TEXT, `Email` TEXT, `Photo` TEXT, `BatchName` TEXT, `UniqueSudentId` TEXT, `MobileNumber` TEXT, `PartnerId` TEXT, `STUDNETSTUS` TEXT, `Address` TEXT, `Gender` TEXT, `IsApproved` INTEGER NOT NULL, `BatchId` INTEGER NOT NULL, `HoursAssigned` TEXT, `HoursConsumed` TEXT, `EnableFeeView` INTEGER NOT NULL, `TotalAmount` INTEGER NOT NULL, `DiscountInAmount` INTEGER NOT NULL, `AmountPaid` INTEGER NOT NULL, `FirstTxnAmount` INTEGER NOT NULL, `OthrMinPayment` INTEGER NOT NULL, `PercentageOfRemainingAmt` INTEGER NOT NULL, `NextPaymentDate` TEXT)");
        // 12 columns. Id is INTEGER NOT NULL but is not the key; slNo is. So several rows may
        // carry the same Id value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Schedulemodel` (`slNo` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `status` TEXT, `name` TEXT, `Location` TEXT, `LastNode` TEXT, `StartTimeOnly` TEXT, `EndTimeOnly` TEXT, `AttendanceStatus` TEXT, `FacultyName` TEXT, `FacultyImagePath` TEXT, `TimeTableDate` TEXT, `Id` INTEGER NOT NULL)");
        // 28 columns. questionid, testId and sectionId are TEXT here, and IsMultiChoice is TEXT
        // too, while Question and QuestionList_db_bean declare IsMultiChoice as INTEGER NOT NULL.
        // Moving values between these tables needs a type conversion.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `QuestionAnswerBean` (`slNo` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `questionid` TEXT, `sectionName` TEXT, `testName` TEXT, `testId` TEXT, `sectionId` TEXT, `bodytext` TEXT, `Hindibodytext` TEXT, `HindiGrouptxt` TEXT, `GroupId` TEXT, `GroupText` TEXT, `IsMultiChoice` TEXT, `questiontypeid` INTEGER NOT NULL, `Options` TEXT, `status` INTEGER NOT NULL, `question_stat` INTEGER NOT NULL, `isMarked` INTEGER NOT NULL, `selAnswers` TEXT, `Anstext` TEXT, `explanation` TEXT, `explain_hindi` TEXT, `fragindex` INTEGER NOT NULL, `questNumber` INTEGER NOT NULL, `isHindiSupported` INTEGER NOT NULL, `type` INTEGER NOT NULL, `time` TEXT, `displayType` TEXT, `postion` INTEGER NOT NULL)");
        // Nine columns. PackageCost is REAL NOT NULL, the only floating-point column here.
        // TestList is a single TEXT column, so any list of tests has to be held as one string.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Testpackage_bean` (`slNo` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `TestPackageId` INTEGER NOT NULL, `ExamGroupId` INTEGER NOT NULL, `PackageCost` REAL NOT NULL, `PackageName` TEXT, `Description` TEXT, `CurrencyCode` TEXT, `ExamGroupName` TEXT, `TestList` TEXT)");
        // 46 columns. questionIndex, sectionIndex, timePerQuestion and the other INTEGER fields
        // are NOT NULL, while testId and sectionId are nullable TEXT. QuestionId is INTEGER NOT
        // NULL here but is not part of the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Question` (`slNo` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `testId` TEXT, `sectionId` TEXT, `questionStatus` INTEGER NOT NULL, `isQuestionMarked` INTEGER NOT NULL, `questionIndex` INTEGER NOT NULL, `sectionIndex` INTEGER NOT NULL, `timePerQuestion` INTEGER NOT NULL, `Description` TEXT, `SubjectName` TEXT, `ModuleName` TEXT, `QodResponseDate` TEXT, `AnswerId` TEXT, `IsMultiChoice` INTEGER NOT NULL, `AnswerStatus` INTEGER NOT NULL, `VedioURL` TEXT, `ModuleId` INTEGER NOT NULL, `SubModuleId` INTEGER NOT NULL, `SubjectiveANS` TEXT, `BodyText` TEXT, `GroupTextHindi` TEXT, `SubjectId` INTEGER NOT NULL, `DownloadLink` TEXT, `GroupText` TEXT, `UserAnswer` TEXT, `BodyTextHindi` TEXT, `Title` TEXT, `ImageUrl` TEXT, `QuestionType` INTEGER NOT NULL, `ExamName` TEXT, `Expl` TEXT, `GroupId` INTEGER NOT NULL, `ExplHindi` TEXT, `QuestionId` INTEGER NOT NULL, `AnsText` TEXT, `QURL` TEXT, `EmbededCode` TEXT, `QODId` INTEGER NOT NULL, `ExamId` INTEGER NOT NULL, `SubModuleName` TEXT, `resultQuestion` INTEGER NOT NULL, `DisplayType` TEXT, `VimeoId` TEXT, `COAID` INTEGER NOT NULL, `SecretKey` TEXT, `AuthKey` TEXT)");
        // 13 columns. testId is INTEGER NOT NULL here, while questionId and sectionId are TEXT.
        // This is the reverse of Question, where testId is TEXT and QuestionId is INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OptionsItem` (`slNo` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `questionSelected` INTEGER NOT NULL, `testId` INTEGER NOT NULL, `questionId` TEXT, `sectionId` TEXT, `OptionText` TEXT, `OptionTextHindi` TEXT, `OptId` INTEGER NOT NULL, `IsAnswer` INTEGER NOT NULL, `IsStudentAnswer` INTEGER NOT NULL, `Marker` TEXT, `ColumnNumber` INTEGER NOT NULL, `isMultiSelect` INTEGER NOT NULL)");
        // Nine columns. TestDurationInMinutes is INTEGER NOT NULL here but TEXT in
        // SubjectiveTestBean and TestPackageProductWiseBean.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TestInstructionBean` (`slNo` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `TestId` TEXT, `TestName` TEXT, `EnableSecTime` INTEGER NOT NULL, `TestDurationInMinutes` INTEGER NOT NULL, `Edited` INTEGER NOT NULL, `Instruction` TEXT, `TestVersion` INTEGER NOT NULL, `IsTimerEnableInBg` INTEGER NOT NULL)");
        // Eight columns. The section identifier ID is TEXT, while languageId and questionCount are
        // INTEGER NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TestSectionBean` (`slNo` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `testId` TEXT, `languageId` INTEGER NOT NULL, `ID` TEXT, `Instruction` TEXT, `SecTimeInMin` TEXT, `Name` TEXT, `questionCount` INTEGER NOT NULL)");
        // Ten columns. mainOptionId and matrixOptionId are both INTEGER NOT NULL, so every row
        // names two option ids. testId, sectionId and questionId are TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MatrixOptionItem` (`slNo` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `testId` TEXT, `sectionId` TEXT, `mainOptionId` INTEGER NOT NULL, `matrixOptionId` INTEGER NOT NULL, `isOptionSelected` INTEGER NOT NULL, `questionId` TEXT, `optionText` TEXT, `marker` TEXT, `isCorrectAnswer` INTEGER NOT NULL)");
        // Six columns. fileID and questionId are INTEGER NOT NULL. testId and sectionId are TEXT,
        // the same types Question uses for those two columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FilePathBean` (`slNo` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fileID` INTEGER NOT NULL, `filePath` TEXT, `testId` TEXT, `sectionId` TEXT, `questionId` INTEGER NOT NULL)");
        // Ten columns. UserMark is REAL NOT NULL and can hold fractions such as 2.5, while
        // QuestionMarks is INTEGER NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SubjectiveResultBean` (`slNo` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Qindex` INTEGER NOT NULL, `QuestionId` INTEGER NOT NULL, `QuestionMarks` INTEGER NOT NULL, `UserMark` REAL NOT NULL, `Remarks` TEXT, `VideoLink` TEXT, `QuestionText` TEXT, `testId` TEXT, `sectionId` TEXT)");
        // Twelve columns, all nullable TEXT except the key. That includes numeric-looking ones
        // such as MaximumMarks, TotalQuestion and TestDurationInMinutes.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SubjectiveTestBean` (`slNo` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `TestId` TEXT, `TestPaperId` TEXT, `TestName` TEXT, `TestScheduleType` TEXT, `TestDurationInMinutes` TEXT, `MaximumMarks` TEXT, `TotalQuestion` TEXT, `CreatedOn` TEXT, `VideoLink` TEXT, `DownloadQuesFile` TEXT, `Checkedbyfaculty` TEXT)");
        // The first table keyed on slId rather than slNo. The name matters because
        // onValidateSchema looks up the key column by this exact name.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Category_bean` (`slId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `CategoryId` INTEGER NOT NULL, `CategoryName` TEXT)");
        // Seven columns. CategoryId repeats the parent category's id but has no foreign key, so
        // deleting a Category_bean row leaves matching subcategory rows in place. EnableThread is
        // INTEGER NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SubcategoryBean` (`slId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `SubCategoryId` INTEGER NOT NULL, `CategoryId` INTEGER NOT NULL, `SubCategoryName` TEXT, `Content` TEXT, `CategoryName` TEXT, `EnableThread` INTEGER NOT NULL)");
        // 31 columns. Like is an SQL keyword, kept usable by the backquotes. CreatedBy is TEXT
        // here but INTEGER NOT NULL in the other two thread tables. BatchId is INTEGER NOT NULL
        // here but TEXT in ThreadListDetailBean.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Thread_list_Bean` (`slId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ImageName` TEXT, `ThreadId` INTEGER NOT NULL, `Title` TEXT, `Content` TEXT, `Active` INTEGER NOT NULL, `PostPermission` INTEGER NOT NULL, `PostReplyPermission` INTEGER NOT NULL, `TotalPost` INTEGER NOT NULL, `TotalReplyPost` INTEGER NOT NULL, `CreatedDate` TEXT, `DayAgo` TEXT, `CategoryId` INTEGER NOT NULL, `FullName` TEXT, `CategoryName` TEXT, `SubCategoryId` INTEGER NOT NULL, `SubCategoryName` TEXT, `ProfileImage` TEXT, `CreatedOn` TEXT, `Like` INTEGER NOT NULL, `CountLike` INTEGER NOT NULL, `LastPostTimeAgo` TEXT, `LastActivity` TEXT, `CreatedBy` TEXT, `CreatedType` INTEGER NOT NULL, `UpdatedBy` INTEGER NOT NULL, `UpdatedDate` TEXT, `THREADTYPE` INTEGER NOT NULL, `CreatedByUser` TEXT, `GroupName` TEXT, `BatchId` INTEGER NOT NULL)");
        // 18 columns. CreatedType is nullable TEXT here, while Thread_list_Bean and
        // Thread_inner_list_Bean declare it INTEGER NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ThreadListDetailBean` (`slId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ThreadId` INTEGER NOT NULL, `TotalPost` INTEGER NOT NULL, `Like` INTEGER NOT NULL, `CountLike` INTEGER NOT NULL, `CreatedBy` INTEGER NOT NULL, `CreatedType` TEXT, `Title` TEXT, `Content` TEXT, `FullName` TEXT, `DayAgo` TEXT, `CreatedDate` TEXT, `ImageName` TEXT, `ProfileImage` TEXT, `THREADTYPE` INTEGER NOT NULL, `EncCreatedBy` TEXT, `BatchId` TEXT, `GroupName` TEXT)");
        // 19 columns, twelve of them INTEGER NOT NULL besides the key. ParentID and ThreadID are
        // plain columns with no foreign key, so the schema does not check that they name an
        // existing row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Thread_inner_list_Bean` (`slId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ID` INTEGER NOT NULL, `ParentID` INTEGER NOT NULL, `ThreadID` INTEGER NOT NULL, `PostedBy` INTEGER NOT NULL, `TotalPost` INTEGER NOT NULL, `CountLike` INTEGER NOT NULL, `Like` INTEGER NOT NULL, `CreatedBy` INTEGER NOT NULL, `CreatedType` INTEGER NOT NULL, `PostText` TEXT, `FullName` TEXT, `CreatedDate` TEXT, `EncCreatedBy` TEXT, `ImageName` TEXT, `ProfileImage` TEXT, `Active` INTEGER NOT NULL, `ReportAbuse` INTEGER NOT NULL, `detailType` INTEGER NOT NULL)");
        // The key column is Slno, with a capital S and a lower-case n. TableInfo compares column
        // names as strings, so the validation entry must use this exact spelling.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TabList_db_bean` (`Slno` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `QuestionOfDayId` INTEGER NOT NULL, `TabName` TEXT, `QPID` INTEGER NOT NULL, `QPName` TEXT, `StartDate` TEXT, `StartTime` TEXT, `EndTime` TEXT, `AnswerDisplayTime` TEXT, `ExplDisplayTime` TEXT, `Active` TEXT, `LastChangeDate` TEXT, `currentDate` TEXT)");
        // 37 columns. The column list is identical, name for name and type for type, to
        // PreviousList_db_bean created further down.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `QuestionList_db_bean` (`slId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `QuestionId` INTEGER NOT NULL, `BodyText` TEXT, `BodyTextHindi` TEXT, `GroupId` INTEGER NOT NULL, `GroupText` TEXT, `GroupTextHindi` TEXT, `IsMultiChoice` INTEGER NOT NULL, `QuestionType` INTEGER NOT NULL, `SectionId` INTEGER NOT NULL, `Expl` TEXT, `ExplHindi` TEXT, `AnsText` TEXT, `QURL` TEXT, `AnswerId` TEXT, `VedioURL` TEXT, `Title` TEXT, `DownloadLink` TEXT, `EmbededCode` TEXT, `ImageUrl` TEXT, `Description` TEXT, `ExamId` INTEGER NOT NULL, `ExamName` TEXT, `SubjectId` INTEGER NOT NULL, `SubjectName` TEXT, `ModuleId` INTEGER NOT NULL, `ModuleName` TEXT, `SubModuleId` INTEGER NOT NULL, `SubModuleName` TEXT, `UserAnswer` TEXT, `AnswerStatus` INTEGER NOT NULL, `QODId` INTEGER NOT NULL, `SubjectiveANS` TEXT, `QodResponseDate` TEXT, `date` TEXT, `isQuestionCorrect` INTEGER NOT NULL, `pageNo` INTEGER NOT NULL)");
        // Eight columns, the same list as PreviousQODOptionBean. questionId is INTEGER NOT NULL
        // here, unlike the TEXT questionId in OptionsItem.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `QODOptionBean` (`slId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `OptId` INTEGER NOT NULL, `OptionText` TEXT, `OptionTextHindi` TEXT, `Marker` TEXT, `IsAnswer` INTEGER NOT NULL, `questionId` INTEGER NOT NULL, `questionSelected` INTEGER NOT NULL)");
        // Seven columns, keyed on slno, all in lower case. Questionid and COAID are INTEGER NOT
        // NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `QuestionVideolist` (`slno` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Questionid` INTEGER NOT NULL, `VideoLink` TEXT, `VimeoId` TEXT, `COAID` INTEGER NOT NULL, `SecretKey` TEXT, `AuthKey` TEXT)");
        // Unlike the tables above, the key is packageID, a TEXT NOT NULL column with no
        // AUTOINCREMENT. The caller supplies it, and a second row with the same packageID
        // conflicts with the first. isFree is a nullable INTEGER, so it has three states: null, 0
        // and non-zero.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BuyPackageModel` (`packageID` TEXT NOT NULL, `pID` TEXT, `partnerid` INTEGER NOT NULL, `studentid` TEXT, `examname` TEXT, `coursename` TEXT, `subjectname` TEXT, `ExamId` INTEGER NOT NULL, `CourseId` INTEGER NOT NULL, `SubjectID` INTEGER NOT NULL, `IsBuy` INTEGER NOT NULL, `isFree` INTEGER, `name` TEXT, `description` TEXT, `image` TEXT, `line1` TEXT, `line2` TEXT, `line3` TEXT, `line4` TEXT, `price` REAL NOT NULL, `discountInPercent` REAL NOT NULL, `priceafterDiscount` REAL NOT NULL, `pageStart` INTEGER NOT NULL, `pageEnd` INTEGER NOT NULL, `noofTest` INTEGER NOT NULL, `itemType` INTEGER NOT NULL, PRIMARY KEY(`packageID`))");
        // Also keyed on a caller-supplied TEXT packageID. It shares most columns with
        // BuyPackageModel, but it has no exam, course, subject or IsBuy columns and adds
        // ForumCategoryIds.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MyPackageModel` (`packageID` TEXT NOT NULL, `pID` TEXT, `partnerid` INTEGER NOT NULL, `studentid` TEXT, `isFree` INTEGER, `name` TEXT, `description` TEXT, `image` TEXT, `line1` TEXT, `line2` TEXT, `line3` TEXT, `line4` TEXT, `price` REAL NOT NULL, `discountInPercent` REAL NOT NULL, `priceafterDiscount` REAL NOT NULL, `pageStart` INTEGER NOT NULL, `pageEnd` INTEGER NOT NULL, `noofTest` INTEGER NOT NULL, `itemType` INTEGER NOT NULL, `ForumCategoryIds` TEXT, PRIMARY KEY(`packageID`))");
        // Keyed on itemId, an INTEGER NOT NULL declared through a table-level PRIMARY KEY clause
        // with no AUTOINCREMENT, so the id stored is whatever value the row carries. price is REAL
        // NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ProductContentDataModel` (`itemId` INTEGER NOT NULL, `itemType` INTEGER NOT NULL, `productID` INTEGER NOT NULL, `name` TEXT, `price` REAL NOT NULL, `pID` TEXT, `partnerid` INTEGER NOT NULL, `image` TEXT, `description` TEXT, `type` TEXT, PRIMARY KEY(`itemId`))");
        // Composite key on productID and packageID. The same product can appear once per package:
        // product 7 under packages 'A' and 'B' gives two rows, but a second (7, 'A') row conflicts
        // with the first.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ProductDetail` (`productID` INTEGER NOT NULL, `packageID` TEXT NOT NULL, `proType` INTEGER NOT NULL, `name` TEXT, `price` REAL NOT NULL, `pID` TEXT, `partnerid` INTEGER NOT NULL, `discountInPercent` REAL NOT NULL, `priceafterDiscount` REAL NOT NULL, `image` TEXT, `description` TEXT, PRIMARY KEY(`productID`, `packageID`))");
        // Keyed on eoaPackageId TEXT, not on packageID. packageID is INTEGER NOT NULL but may
        // repeat across rows. isactive is a nullable INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PackageIdModel` (`packageID` INTEGER NOT NULL, `eoaPackageId` TEXT NOT NULL, `packageName` TEXT, `examId` INTEGER NOT NULL, `courseId` INTEGER NOT NULL, `subjectID` INTEGER NOT NULL, `addedDate` TEXT, `modifiedDate` TEXT, `isactive` INTEGER, `examName` TEXT, `courseName` TEXT, `subjectName` TEXT, PRIMARY KEY(`eoaPackageId`))");
        // Twelve columns. IsActive and ContentVersion are INTEGER NOT NULL here, while
        // ChapterContent_Bean keeps both as nullable TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ContentDataBean` (`slNo` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ContentId` INTEGER NOT NULL, `Content` TEXT, `ContentTypeId` INTEGER NOT NULL, `ContentTitle` TEXT, `ContentDescription` TEXT, `FileNames` TEXT, `IsActive` INTEGER NOT NULL, `EOAURL` TEXT, `VideoUrl` TEXT, `ContentVersion` INTEGER NOT NULL, `ChapterID` INTEGER NOT NULL)");
        // 35 columns that mix test, result and schedule fields. PackageId, productID, TestStatus
        // and the other integer flags are NOT NULL, so every row must carry both PackageId and
        // productID.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TestPackageProductWiseBean` (`slNo` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `PackageId` INTEGER NOT NULL, `TestId` TEXT, `TestName` TEXT, `TotalQuestion` TEXT, `MaximumMarks` TEXT, `TestDurationMinutes` TEXT, `TestStatus` INTEGER NOT NULL, `productID` INTEGER NOT NULL, `Rank` TEXT, `Percentile` TEXT, `TotalCorrect` TEXT, `TotalInCorrect` TEXT, `UnAttempted` TEXT, `TestAttemptDate` TEXT, `Score` TEXT, `ShowSummary` INTEGER NOT NULL, `ShowTopicAnalysis` INTEGER NOT NULL, `ShowQuestionAnalysis` INTEGER NOT NULL, `IsSubjective` INTEGER NOT NULL, `Percentage` TEXT, `ResultInProgess` INTEGER NOT NULL, `TestDurationInMinutes` TEXT, `CorrectQuestion` TEXT, `InCorrectQuestion` TEXT, `TopperMarks` TEXT, `SubmittedDate` TEXT, `TopperName` TEXT, `isTestLimitEnable` INTEGER NOT NULL, `ScheduleTypeId` INTEGER NOT NULL, `SelectedSlotId` TEXT, `ScheduleStartDateTime` TEXT, `ScheduleEndDateTime` TEXT, `AllotedSetId` TEXT, `AllotmentDate` TEXT)");
        // Keyed on coaID with no separate serial column, so the table holds at most one row per
        // coaID. All twelve integer columns are NOT NULL; only contentTitle may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `VideoLimitModel` (`partnerTotalTime` INTEGER NOT NULL, `partnerUsedTime` INTEGER NOT NULL, `studentTotalTime` INTEGER NOT NULL, `studentUsedTime` INTEGER NOT NULL, `contentTotalTime` INTEGER NOT NULL, `contentUsedTime` INTEGER NOT NULL, `totalContentViewCount` INTEGER NOT NULL, `viewedContentCount` INTEGER NOT NULL, `sessionID` INTEGER NOT NULL, `timeDuration` INTEGER NOT NULL, `coaID` INTEGER NOT NULL, `contentID` INTEGER NOT NULL, `contentTitle` TEXT, PRIMARY KEY(`coaID`))");
        // Keyed on currentTimeMillls, an INTEGER NOT NULL. Two rows written with the same value
        // cannot both exist, and the DAO's conflict strategy decides which one is kept or whether
        // the insert fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Push_Notification_db_bean` (`currentTimeMillls` INTEGER NOT NULL, `notificationType` INTEGER NOT NULL, `Id` TEXT, `notiId` INTEGER NOT NULL, `Name` TEXT, `Description` TEXT, `FilePath` TEXT, `FileName` TEXT, `ConcernDate` TEXT, `IsNew` INTEGER NOT NULL, `dependId` TEXT, `Publishdate` TEXT, `viewType` INTEGER NOT NULL, `effect` TEXT, PRIMARY KEY(`currentTimeMillls`))");
        // Four columns, all integers. testId is INTEGER NOT NULL here, while most other tables
        // keep testId as TEXT. Because slNo is the key, several rows can share one testId.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TestStatusBean` (`slNo` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `testId` INTEGER NOT NULL, `testStatus` INTEGER NOT NULL, `lastQuestionIndex` INTEGER NOT NULL)");
        // 29 columns. This table is separate from Testpackage_bean created earlier: the names
        // differ by the underscore, not only by letter case, which SQLite ignores. teststatus and
        // testPackageId are INTEGER NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TestPackageBean` (`slNo` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `TestId` TEXT, `TestName` TEXT, `TestStartDateTime` TEXT, `TestEndDateTime` TEXT, `MaximumMarks` TEXT, `teststatus` INTEGER NOT NULL, `testPackageId` INTEGER NOT NULL, `Duration` TEXT, `SelectedSlotId` TEXT, `AllotedSetId` TEXT, `ScheduleStartDateTime` TEXT, `ScheduleEndDateTime` TEXT, `ScheduleTypeId` INTEGER NOT NULL, `TotalTestAssigned` INTEGER NOT NULL, `TotalReadyTest` INTEGER NOT NULL, `TotalPickedSlotTest` INTEGER NOT NULL, `ExamId` INTEGER NOT NULL, `ExamName` TEXT, `TestTaken` INTEGER NOT NULL, `AllotedStudent` INTEGER NOT NULL, `AllotmentDate` TEXT, `TotalQuestion` TEXT, `IsSurveyed` INTEGER NOT NULL, `TestVersion` INTEGER NOT NULL, `IsMultiQues` INTEGER NOT NULL, `CreatedDateTime` TEXT, `IsSubjective` INTEGER NOT NULL, `isTestLimitEnable` INTEGER NOT NULL)");
        // 25 columns. timestamp, Isactive, user_type, view_type, isViewOpen, FileType,
        // isMessagePinned and fileSharedFromChat are INTEGER NOT NULL. The quoted_* and file
        // columns are nullable TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Messages` (`slNo` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uniqueId` TEXT, `message` TEXT, `timestamp` INTEGER NOT NULL, `Isactive` INTEGER NOT NULL, `BatchId` TEXT, `Username` TEXT, `User_Id` TEXT, `ImageUrl` TEXT, `user_type` INTEGER NOT NULL, `view_type` INTEGER NOT NULL, `isViewOpen` INTEGER NOT NULL, `chatkey` TEXT, `date` TEXT, `Filepath` TEXT, `FileName` TEXT, `FileType` INTEGER NOT NULL, `quoted_user` TEXT, `quoted_message` TEXT, `quotedImage` TEXT, `quoted_userId` TEXT, `quoted_user_chatkey` TEXT, `postimage` TEXT, `isMessagePinned` INTEGER NOT NULL, `fileSharedFromChat` INTEGER NOT NULL)");
        // Same eight columns and types as QODOptionBean, in a separate table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PreviousQODOptionBean` (`slId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `OptId` INTEGER NOT NULL, `OptionText` TEXT, `OptionTextHindi` TEXT, `Marker` TEXT, `IsAnswer` INTEGER NOT NULL, `questionId` INTEGER NOT NULL, `questionSelected` INTEGER NOT NULL)");
        // Same 37 columns as QuestionList_db_bean, in a separate table with its own slId sequence.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PreviousList_db_bean` (`slId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `QuestionId` INTEGER NOT NULL, `BodyText` TEXT, `BodyTextHindi` TEXT, `GroupId` INTEGER NOT NULL, `GroupText` TEXT, `GroupTextHindi` TEXT, `IsMultiChoice` INTEGER NOT NULL, `QuestionType` INTEGER NOT NULL, `SectionId` INTEGER NOT NULL, `Expl` TEXT, `ExplHindi` TEXT, `AnsText` TEXT, `QURL` TEXT, `AnswerId` TEXT, `VedioURL` TEXT, `Title` TEXT, `DownloadLink` TEXT, `EmbededCode` TEXT, `ImageUrl` TEXT, `Description` TEXT, `ExamId` INTEGER NOT NULL, `ExamName` TEXT, `SubjectId` INTEGER NOT NULL, `SubjectName` TEXT, `ModuleId` INTEGER NOT NULL, `ModuleName` TEXT, `SubModuleId` INTEGER NOT NULL, `SubModuleName` TEXT, `UserAnswer` TEXT, `AnswerStatus` INTEGER NOT NULL, `QODId` INTEGER NOT NULL, `SubjectiveANS` TEXT, `QodResponseDate` TEXT, `date` TEXT, `isQuestionCorrect` INTEGER NOT NULL, `pageNo` INTEGER NOT NULL)");
        // 16 columns. Eight TEXT columns, among them title, duration, chapterId, bookName and
        // chapterName, are NOT NULL, so inserting null into any of them fails. description,
        // thumbnail and fileName accept null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PdfOfflineContentTable` (`slNo` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `description` TEXT, `duration` TEXT NOT NULL, `thumbnail` TEXT, `chapterId` TEXT NOT NULL, `contentId` INTEGER NOT NULL, `coaId` INTEGER NOT NULL, `vimeoId` TEXT NOT NULL, `authKey` TEXT NOT NULL, `secretKey` TEXT NOT NULL, `bookName` TEXT NOT NULL, `chapterName` TEXT NOT NULL, `status` INTEGER NOT NULL, `isFileOrVideo` INTEGER NOT NULL, `fileName` TEXT)");
        // All seven non-key columns are nullable TEXT, including duration and isTestSubmit, so
        // numbers and flags here are stored as strings.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OfflineTestModal` (`slNo` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `testId` TEXT, `finaloptionid` TEXT, `studentId` TEXT, `duration` TEXT, `secondsperquestion` TEXT, `partnerid` TEXT, `isTestSubmit` TEXT)");
        // Bookkeeping table that RoomOpenHelper reads on open. It is not one of the entity tables,
        // which is why dropAllTables, clearAllTables and the invalidation tracker all leave it
        // out.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps exactly one row at the fixed id, so running this again
        // overwrites the stored hash and never adds a row. The quoted hash must stay identical to
        // the first string passed to RoomOpenHelper.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '29bbfcd05e533cfa1cc86612a6aa47af')");
      }

      // Runs on a destructive reset, when no migration path fits and fallback is allowed;
      // createAllTables follows it. IF EXISTS turns each drop into a no-op for a table missing
      // from an older file, so this works on any earlier schema. Every table created above must
      // also be dropped here, or a leftover table keeps its old columns and fails validation.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Eaxm_db_bean`");
        _db.execSQL("DROP TABLE IF EXISTS `Result_db_bean`");
        _db.execSQL("DROP TABLE IF EXISTS `Notification_db_bean`");
        _db.execSQL("DROP TABLE IF EXISTS `Booklet_bean`");
        _db.execSQL("DROP TABLE IF EXISTS `ChapterList`");
        _db.execSQL("DROP TABLE IF EXISTS `ChapterContent_Bean`");
        _db.execSQL("DROP TABLE IF EXISTS `SectionWise_bean`");
        _db.execSQL("DROP TABLE IF EXISTS `Profile_bd_bean`");
        _db.execSQL("DROP TABLE IF EXISTS `Schedulemodel`");
        _db.execSQL("DROP TABLE IF EXISTS `QuestionAnswerBean`");
        _db.execSQL("DROP TABLE IF EXISTS `Testpackage_bean`");
        _db.execSQL("DROP TABLE IF EXISTS `Question`");
        _db.execSQL("DROP TABLE IF EXISTS `OptionsItem`");
        _db.execSQL("DROP TABLE IF EXISTS `TestInstructionBean`");
        _db.execSQL("DROP TABLE IF EXISTS `TestSectionBean`");
        _db.execSQL("DROP TABLE IF EXISTS `MatrixOptionItem`");
        _db.execSQL("DROP TABLE IF EXISTS `FilePathBean`");
        _db.execSQL("DROP TABLE IF EXISTS `SubjectiveResultBean`");
        _db.execSQL("DROP TABLE IF EXISTS `SubjectiveTestBean`");
        _db.execSQL("DROP TABLE IF EXISTS `Category_bean`");
        _db.execSQL("DROP TABLE IF EXISTS `SubcategoryBean`");
        _db.execSQL("DROP TABLE IF EXISTS `Thread_list_Bean`");
        _db.execSQL("DROP TABLE IF EXISTS `ThreadListDetailBean`");
        _db.execSQL("DROP TABLE IF EXISTS `Thread_inner_list_Bean`");
        _db.execSQL("DROP TABLE IF EXISTS `TabList_db_bean`");
        _db.execSQL("DROP TABLE IF EXISTS `QuestionList_db_bean`");
        _db.execSQL("DROP TABLE IF EXISTS `QODOptionBean`");
        _db.execSQL("DROP TABLE IF EXISTS `QuestionVideolist`");
        _db.execSQL("DROP TABLE IF EXISTS `BuyPackageModel`");
        _db.execSQL("DROP TABLE IF EXISTS `MyPackageModel`");
        _db.execSQL("DROP TABLE IF EXISTS `ProductContentDataModel`");
        _db.execSQL("DROP TABLE IF EXISTS `ProductDetail`");
        _db.execSQL("DROP TABLE IF EXISTS `PackageIdModel`");
        _db.execSQL("DROP TABLE IF EXISTS `ContentDataBean`");
        _db.execSQL("DROP TABLE IF EXISTS `TestPackageProductWiseBean`");
        _db.execSQL("DROP TABLE IF EXISTS `VideoLimitModel`");
        _db.execSQL("DROP TABLE IF EXISTS `Push_Notification_db_bean`");
        _db.execSQL("DROP TABLE IF EXISTS `TestStatusBean`");
        _db.execSQL("DROP TABLE IF EXISTS `TestPackageBean`");
        _db.execSQL("DROP TABLE IF EXISTS `Messages`");
        _db.execSQL("DROP TABLE IF EXISTS `PreviousQODOptionBean`");
        _db.execSQL("DROP TABLE IF EXISTS `PreviousList_db_bean`");
        _db.execSQL("DROP TABLE IF EXISTS `PdfOfflineContentTable`");
        _db.execSQL("DROP TABLE IF EXISTS `OfflineTestModal`");
        // Callbacks are told only after all 44 drops, so onDestructiveMigration sees a schema with
        // no entity tables. The null check covers a database built with no callbacks.
        if (mCallbacks != null) {
          // The size is read once before the loop, so a callback added to mCallbacks during the
          // loop is not called in this round.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs only when the file was created during this open, after createAllTables, so callbacks
      // can insert seed rows into tables that already exist.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Same null guard and indexed loop as in dropAllTables; callbacks fire in the order they
        // were added.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after creation or migration and validation have passed.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open handle in the inherited mDatabase before anything else. The tracker set
        // up next and the callbacks after it may reach the database through this instance.
        mDatabase = _db;
        // Sets up change tracking on this connection. Without it, observers registered with the
        // InvalidationTracker from createInvalidationTracker would not be notified of writes.
        internalInitInvalidationTracker(_db);
        // User callbacks run last, so they see a database that is already stored and tracked.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Called before any registered migration step runs.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any triggers that keep full-text tables in sync, so migrations can change tables
        // without those triggers firing. None of the 44 tables created here is a full-text table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Checks that each table in the open file has exactly the columns, key positions, foreign
      // keys and indices listed here, in creation order. The first mismatch returns an invalid
      // result that names the table, the expected layout and what was found. RoomOpenHelper turns
      // that result into an exception, so the database does not open. A table missing from the
      // file reads back with no columns and fails the same way.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The capacity argument, 19, is the number of columns put below, the same count as in the
        // CREATE statement for Eaxm_db_bean.
        final HashMap<String, TableInfo.Column> _columnsEaxm_db_bean = new HashMap<String, TableInfo.Column>(19);
        // TableInfo.Column takes: name, declared type, whether NOT NULL, position in the primary
        // key (1 for the first key column, 0 for none), default value (null means no DEFAULT
        // clause), and where the column came from. So slNo is expected as a non-null INTEGER at
        // key position 1.
        _columnsEaxm_db_bean.put("slNo", new TableInfo.Column("slNo", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEaxm_db_bean.put("StudentID", new TableInfo.Column("StudentID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEaxm_db_bean.put("TestID", new TableInfo.Column("TestID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEaxm_db_bean.put("TestName", new TableInfo.Column("TestName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEaxm_db_bean.put("TestDurationMinutes", new TableInfo.Column("TestDurationMinutes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEaxm_db_bean.put("MaximumMarks", new TableInfo.Column("MaximumMarks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEaxm_db_bean.put("TotalQuestion", new TableInfo.Column("TotalQuestion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEaxm_db_bean.put("PartnerID", new TableInfo.Column("PartnerID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEaxm_db_bean.put("MappedUrl", new TableInfo.Column("MappedUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEaxm_db_bean.put("SelectedSlotId", new TableInfo.Column("SelectedSlotId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEaxm_db_bean.put("AllotedSetId", new TableInfo.Column("AllotedSetId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEaxm_db_bean.put("ScheduleStartDateTime", new TableInfo.Column("ScheduleStartDateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEaxm_db_bean.put("ScheduleEndDateTime", new TableInfo.Column("ScheduleEndDateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEaxm_db_bean.put("CreatedDateTime", new TableInfo.Column("CreatedDateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEaxm_db_bean.put("TestCreatedDateTime", new TableInfo.Column("TestCreatedDateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The third argument, true, mirrors INTEGER NOT NULL in the CREATE statement. A file where
        // ScheduleTypeId was nullable would fail the comparison below.
        _columnsEaxm_db_bean.put("ScheduleTypeId", new TableInfo.Column("ScheduleTypeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEaxm_db_bean.put("TestVersion", new TableInfo.Column("TestVersion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEaxm_db_bean.put("IsSubjective", new TableInfo.Column("IsSubjective", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEaxm_db_bean.put("isTestLimitEnable", new TableInfo.Column("isTestLimitEnable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // An empty expected set: if the table in the file has any foreign key, the comparison
        // fails.
        final HashSet<TableInfo.ForeignKey> _foreignKeysEaxm_db_bean = new HashSet<TableInfo.ForeignKey>(0);
        // Likewise, an index in the file that is not listed here makes the two TableInfo values
        // unequal.
        final HashSet<TableInfo.Index> _indicesEaxm_db_bean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEaxm_db_bean = new TableInfo("Eaxm_db_bean", _columnsEaxm_db_bean, _foreignKeysEaxm_db_bean, _indicesEaxm_db_bean);
        final TableInfo _existingEaxm_db_bean = TableInfo.read(_db, "Eaxm_db_bean");
        // equals compares name, columns, foreign keys and indices. One changed type, nullability
        // or key position is enough to stop validation here.
        if (! _infoEaxm_db_bean.equals(_existingEaxm_db_bean)) {
          // Returns at the first bad table, so later tables are not checked. The message prints
          // Expected above Found so the difference can be read directly.
          return new RoomOpenHelper.ValidationResult(false, "Eaxm_db_bean(com.velvoto.Bean.Eaxm_db_bean).\n"
                  + " Expected:\n" + _infoEaxm_db_bean + "\n"
                  + " Found:\n" + _existingEaxm_db_bean);
        }
        // Result_db_bean: 21 expected columns. Only slNo and the five flags from ShowSummary to
        // ResultInProgess are expected non-null.
        final HashMap<String, TableInfo.Column> _columnsResult_db_bean = new HashMap<String, TableInfo.Column>(21);
        _columnsResult_db_bean.put("slNo", new TableInfo.Column("slNo", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult_db_bean.put("TestID", new TableInfo.Column("TestID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult_db_bean.put("TestName", new TableInfo.Column("TestName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult_db_bean.put("Marks", new TableInfo.Column("Marks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult_db_bean.put("Rank", new TableInfo.Column("Rank", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult_db_bean.put("Percentile", new TableInfo.Column("Percentile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult_db_bean.put("TotalCorrect", new TableInfo.Column("TotalCorrect", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult_db_bean.put("TotalInCorrect", new TableInfo.Column("TotalInCorrect", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult_db_bean.put("UnAttempted", new TableInfo.Column("UnAttempted", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult_db_bean.put("MaximumMarks", new TableInfo.Column("MaximumMarks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult_db_bean.put("MappedUrl", new TableInfo.Column("MappedUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult_db_bean.put("ShowSummary", new TableInfo.Column("ShowSummary", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult_db_bean.put("ShowTopicAnalysis", new TableInfo.Column("ShowTopicAnalysis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult_db_bean.put("ShowQuestionAnalysis", new TableInfo.Column("ShowQuestionAnalysis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult_db_bean.put("IsSubjective", new TableInfo.Column("IsSubjective", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult_db_bean.put("ResultInProgess", new TableInfo.Column("ResultInProgess", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult_db_bean.put("CorrectQuestion", new TableInfo.Column("CorrectQuestion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult_db_bean.put("InCorrectQuestion", new TableInfo.Column("InCorrectQuestion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult_db_bean.put("TopperMarks", new TableInfo.Column("TopperMarks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult_db_bean.put("SubmittedDate", new TableInfo.Column("SubmittedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult_db_bean.put("TopperName", new TableInfo.Column("TopperName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysResult_db_bean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesResult_db_bean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoResult_db_bean = new TableInfo("Result_db_bean", _columnsResult_db_bean, _foreignKeysResult_db_bean, _indicesResult_db_bean);
        final TableInfo _existingResult_db_bean = TableInfo.read(_db, "Result_db_bean");
        if (! _infoResult_db_bean.equals(_existingResult_db_bean)) {
          return new RoomOpenHelper.ValidationResult(false, "Result_db_bean(com.obsanix.Bean.Result_db_bean).\n"
                  + " Expected:\n" + _infoResult_db_bean + "\n"
                  + " Found:\n" + _existingResult_db_bean);
        }
        // Notification_db_bean: eight columns, with only the slNo key non-null. A file where any
        // text column had gained NOT NULL fails here.
        final HashMap<String, TableInfo.Column> _columnsNotification_db_bean = new HashMap<String, TableInfo.Column>(8);
        _columnsNotification_db_bean.put("slNo", new TableInfo.Column("slNo", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification_db_bean.put("notificationType", new TableInfo.Column("notificationType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification_db_bean.put("Id", new TableInfo.Column("Id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification_db_bean.put("Name", new TableInfo.Column("Name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification_db_bean.put("Description", new TableInfo.Column("Description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification_db_bean.put("FilePath", new TableInfo.Column("FilePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification_db_bean.put("FileName", new TableInfo.Column("FileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification_db_bean.put("ConcernDate", new TableInfo.Column("ConcernDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotification_db_bean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotification_db_bean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotification_db_bean = new TableInfo("Notification_db_bean", _columnsNotification_db_bean, _foreignKeysNotification_db_bean, _indicesNotification_db_bean);
        final TableInfo _existingNotification_db_bean = TableInfo.read(_db, "Notification_db_bean");
        if (! _infoNotification_db_bean.equals(_existingNotification_db_bean)) {
          return new RoomOpenHelper.ValidationResult(false, "Notification_db_bean(com.notification.Bean.Notification_db_bean).\n"
                  + " Expected:\n" + _infoNotification_db_bean + "\n"
                  + " Found:\n" + _existingNotification_db_bean);
        }
        // Booklet_bean: 22 columns, every one except slNo expected as nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsBooklet_bean = new HashMap<String, TableInfo.Column>(22);
        _columnsBooklet_bean.put("slNo", new TableInfo.Column("slNo", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooklet_bean.put("EBookletId", new TableInfo.Column("EBookletId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooklet_bean.put("BookletName", new TableInfo.Column("BookletName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooklet_bean.put("BookletCoverImage", new TableInfo.Column("BookletCoverImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooklet_bean.put("BookletDescription", new TableInfo.Column("BookletDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooklet_bean.put("PartnerId", new TableInfo.Column("PartnerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooklet_bean.put("IsEBookLetActive", new TableInfo.Column("IsEBookLetActive", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooklet_bean.put("EBookletCreateDate", new TableInfo.Column("EBookletCreateDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooklet_bean.put("EbookletTotalHtml", new TableInfo.Column("EbookletTotalHtml", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooklet_bean.put("EbookletTotalFile", new TableInfo.Column("EbookletTotalFile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooklet_bean.put("EbookletTotalVideo", new TableInfo.Column("EbookletTotalVideo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooklet_bean.put("EbookletTotalChapters", new TableInfo.Column("EbookletTotalChapters", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooklet_bean.put("EbookletTotalStudent", new TableInfo.Column("EbookletTotalStudent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooklet_bean.put("EbookletTotalFileSize", new TableInfo.Column("EbookletTotalFileSize", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooklet_bean.put("ExamGroupName", new TableInfo.Column("ExamGroupName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooklet_bean.put("ChapterVersion", new TableInfo.Column("ChapterVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooklet_bean.put("TotalChapterCount", new TableInfo.Column("TotalChapterCount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooklet_bean.put("ExamGroupId", new TableInfo.Column("ExamGroupId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooklet_bean.put("ChapterList", new TableInfo.Column("ChapterList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooklet_bean.put("EBookLetCategoryId", new TableInfo.Column("EBookLetCategoryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooklet_bean.put("TotalAssignment", new TableInfo.Column("TotalAssignment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooklet_bean.put("EBookLetCategoryName", new TableInfo.Column("EBookLetCategoryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBooklet_bean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBooklet_bean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBooklet_bean = new TableInfo("Booklet_bean", _columnsBooklet_bean, _foreignKeysBooklet_bean, _indicesBooklet_bean);
        final TableInfo _existingBooklet_bean = TableInfo.read(_db, "Booklet_bean");
        if (! _infoBooklet_bean.equals(_existingBooklet_bean)) {
          return new RoomOpenHelper.ValidationResult(false, "Booklet_bean(com.daldevo.Bean.Booklet_bean).\n"
                  + " Expected:\n" + _infoBooklet_bean + "\n"
                  + " Found:\n" + _existingBooklet_bean);
        }
        // ChapterList: 24 columns. ChapterID, TotalAssign through ChapterFileSizes, IsRevision and
        // productid are expected NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsChapterList = new HashMap<String, TableInfo.Column>(24);
        _columnsChapterList.put("slNo", new TableInfo.Column("slNo", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterList.put("bookletId", new TableInfo.Column("bookletId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterList.put("ChapterID", new TableInfo.Column("ChapterID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterList.put("ChapterName", new TableInfo.Column("ChapterName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterList.put("ChapterDescription", new TableInfo.Column("ChapterDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterList.put("Partnerid", new TableInfo.Column("Partnerid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterList.put("IsActive", new TableInfo.Column("IsActive", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterList.put("ChapterCreateDate", new TableInfo.Column("ChapterCreateDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterList.put("ActiveTill", new TableInfo.Column("ActiveTill", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterList.put("ExamGroupName", new TableInfo.Column("ExamGroupName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterList.put("TotalAssign", new TableInfo.Column("TotalAssign", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterList.put("ChapterTotalRead", new TableInfo.Column("ChapterTotalRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterList.put("ChapterTotalUnRead", new TableInfo.Column("ChapterTotalUnRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterList.put("ChapterTotalHtml", new TableInfo.Column("ChapterTotalHtml", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterList.put("ChapterTotalFile", new TableInfo.Column("ChapterTotalFile", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterList.put("ChapterTotalVideo", new TableInfo.Column("ChapterTotalVideo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterList.put("ChapterFileSizes", new TableInfo.Column("ChapterFileSizes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterList.put("ChapterNotes", new TableInfo.Column("ChapterNotes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterList.put("ChapterCoverImage", new TableInfo.Column("ChapterCoverImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterList.put("ContentVersion", new TableInfo.Column("ContentVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterList.put("TotalChapterContentCount", new TableInfo.Column("TotalChapterContentCount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterList.put("IsRevision", new TableInfo.Column("IsRevision", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterList.put("TestId", new TableInfo.Column("TestId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterList.put("productid", new TableInfo.Column("productid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChapterList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChapterList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChapterList = new TableInfo("ChapterList", _columnsChapterList, _foreignKeysChapterList, _indicesChapterList);
        final TableInfo _existingChapterList = TableInfo.read(_db, "ChapterList");
        if (! _infoChapterList.equals(_existingChapterList)) {
          return new RoomOpenHelper.ValidationResult(false, "ChapterList(com.daldevo.Bean.ChapterList).\n"
                  + " Expected:\n" + _infoChapterList + "\n"
                  + " Found:\n" + _existingChapterList);
        }
        // ChapterContent_Bean: 49 entries, the largest expected map. It mirrors the twelve
        // non-null integer columns and the nullable TEXT columns one for one.
        final HashMap<String, TableInfo.Column> _columnsChapterContent_Bean = new HashMap<String, TableInfo.Column>(49);
        _columnsChapterContent_Bean.put("slNo", new TableInfo.Column("slNo", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterContent_Bean.put("ContentID", new TableInfo.Column("ContentID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterContent_Bean.put("ChapterID", new TableInfo.Column("ChapterID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterContent_Bean.put("ContentTitle", new TableInfo.Column("ContentTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterContent_Bean.put("ContentDescription", new TableInfo.Column("ContentDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterContent_Bean.put("Content", new TableInfo.Column("Content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterContent_Bean.put("ContentType", new TableInfo.Column("ContentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterContent_Bean.put("contenttypeid", new TableInfo.Column("contenttypeid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterContent_Bean.put("ChapterName", new TableInfo.Column("ChapterName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterContent_Bean.put("EbookName", new TableInfo.Column("EbookName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterContent_Bean.put("FileNames", new TableInfo.Column("FileNames", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterContent_Bean.put("Filesize", new TableInfo.Column("Filesize", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterContent_Bean.put("Partnerid", new TableInfo.Column("Partnerid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterContent_Bean.put("IsActive", new TableInfo.Column("IsActive", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterContent_Bean.put("CreateDate", new TableInfo.Column("CreateDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterContent_Bean.put("DownloadLink", new TableInfo.Column("DownloadLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterContent_Bean.put("EmbededCode", new TableInfo.Column("EmbededCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterContent_Bean.put("EnableAndroid", new TableInfo.Column("EnableAndroid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterContent_Bean.put("ReadThisContent", new TableInfo.Column("ReadThisContent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterContent_Bean.put("TestId", new TableInfo.Column("TestId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterContent_Bean.put("ChapterDescription", new TableInfo.Column("ChapterDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterContent_Bean.put("VideoUrl", new TableInfo.Column("VideoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterContent_Bean.put("ChapterActiveTill", new TableInfo.Column("ChapterActiveTill", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterContent_Bean.put("COADuration", new TableInfo.Column("COADuration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterContent_Bean.put("EBookletId", new TableInfo.Column("EBookletId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterContent_Bean.put("ContentCoverImage", new TableInfo.Column("ContentCoverImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterContent_Bean.put("ContentVersion", new TableInfo.Column("ContentVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterContent_Bean.put("ChapterCoverImage", new TableInfo.Column("ChapterCoverImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterContent_Bean.put("VimeoLink", new TableInfo.Column("VimeoLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterContent_Bean.put("EOAURL", new TableInfo.Column("EOAURL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterContent_Bean.put("secret", new TableInfo.Column("secret", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterContent_Bean.put("AuthKey", new TableInfo.Column("AuthKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterContent_Bean.put("VimeoId", new TableInfo.Column("VimeoId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterContent_Bean.put("CoaID", new TableInfo.Column("CoaID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterContent_Bean.put("EventshowIn", new TableInfo.Column("EventshowIn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterContent_Bean.put("EnableChat", new TableInfo.Column("EnableChat", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterContent_Bean.put("GroupChat", new TableInfo.Column("GroupChat", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterContent_Bean.put("IsLiveEvent", new TableInfo.Column("IsLiveEvent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterContent_Bean.put("IsplayliveRecord", new TableInfo.Column("IsplayliveRecord", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterContent_Bean.put("IsForAndroid", new TableInfo.Column("IsForAndroid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterContent_Bean.put("GroupChatmodes", new TableInfo.Column("GroupChatmodes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterContent_Bean.put("StartDateTime", new TableInfo.Column("StartDateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterContent_Bean.put("EndDateTime", new TableInfo.Column("EndDateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterContent_Bean.put("ZoomAuth", new TableInfo.Column("ZoomAuth", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterContent_Bean.put("MeetingId", new TableInfo.Column("MeetingId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterContent_Bean.put("meetingpass", new TableInfo.Column("meetingpass", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterContent_Bean.put("ZoomSecret", new TableInfo.Column("ZoomSecret", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterContent_Bean.put("ThumbnailPath", new TableInfo.Column("ThumbnailPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterContent_Bean.put("IsVideoDownloaded", new TableInfo.Column("IsVideoDownloaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChapterContent_Bean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChapterContent_Bean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChapterContent_Bean = new TableInfo("ChapterContent_Bean", _columnsChapterContent_Bean, _foreignKeysChapterContent_Bean, _indicesChapterContent_Bean);
        final TableInfo _existingChapterContent_Bean = TableInfo.read(_db, "ChapterContent_Bean");
        if (! _infoChapterContent_Bean.equals(_existingChapterContent_Bean)) {
          return new RoomOpenHelper.ValidationResult(false, "ChapterContent_Bean(com.daldevo.Bean.ChapterContent_Bean).\n"
                  + " Expected:\n" + _infoChapterContent_Bean + "\n"
                  + " Found:\n" + _existingChapterContent_Bean);
        }
        // SectionWise_bean: 31 columns, of which only slNo and type are expected non-null.
        final HashMap<String, TableInfo.Column> _columnsSectionWise_bean = new HashMap<String, TableInfo.Column>(31);
        _columnsSectionWise_bean.put("slNo", new TableInfo.Column("slNo", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectionWise_bean.put("testID", new TableInfo.Column("testID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectionWise_bean.put("TotalQuestion", new TableInfo.Column("TotalQuestion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectionWise_bean.put("MaximumMarks", new TableInfo.Column("MaximumMarks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectionWise_bean.put("TotalDurationInMinutes", new TableInfo.Column("TotalDurationInMinutes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectionWise_bean.put("Marks", new TableInfo.Column("Marks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectionWise_bean.put("Percentage", new TableInfo.Column("Percentage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectionWise_bean.put("OverallRank", new TableInfo.Column("OverallRank", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectionWise_bean.put("CutOffStatus", new TableInfo.Column("CutOffStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectionWise_bean.put("CorrectAns", new TableInfo.Column("CorrectAns", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectionWise_bean.put("PartialCorrectAns", new TableInfo.Column("PartialCorrectAns", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectionWise_bean.put("IncorrectAns", new TableInfo.Column("IncorrectAns", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectionWise_bean.put("WeightedAttempt", new TableInfo.Column("WeightedAttempt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectionWise_bean.put("WeightedUnAttempt", new TableInfo.Column("WeightedUnAttempt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectionWise_bean.put("Percentile", new TableInfo.Column("Percentile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectionWise_bean.put("Attempted", new TableInfo.Column("Attempted", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectionWise_bean.put("ISPGIMER", new TableInfo.Column("ISPGIMER", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectionWise_bean.put("PGIMER", new TableInfo.Column("PGIMER", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectionWise_bean.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectionWise_bean.put("SectionId", new TableInfo.Column("SectionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectionWise_bean.put("Name", new TableInfo.Column("Name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectionWise_bean.put("Correct", new TableInfo.Column("Correct", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectionWise_bean.put("InCorrect", new TableInfo.Column("InCorrect", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectionWise_bean.put("PartialCorrect", new TableInfo.Column("PartialCorrect", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectionWise_bean.put("Left", new TableInfo.Column("Left", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectionWise_bean.put("Total", new TableInfo.Column("Total", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectionWise_bean.put("High", new TableInfo.Column("High", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectionWise_bean.put("Average", new TableInfo.Column("Average", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectionWise_bean.put("Your", new TableInfo.Column("Your", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectionWise_bean.put("Rank", new TableInfo.Column("Rank", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectionWise_bean.put("Aptitude", new TableInfo.Column("Aptitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSectionWise_bean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSectionWise_bean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSectionWise_bean = new TableInfo("SectionWise_bean", _columnsSectionWise_bean, _foreignKeysSectionWise_bean, _indicesSectionWise_bean);
        final TableInfo _existingSectionWise_bean = TableInfo.read(_db, "SectionWise_bean");
        if (! _infoSectionWise_bean.equals(_existingSectionWise_bean)) {
          return new RoomOpenHelper.ValidationResult(false, "SectionWise_bean(com.obsanix.Bean.SectionWise_bean).\n"
                  + " Expected:\n" + _infoSectionWise_bean + "\n"
                  + " Found:\n" + _existingSectionWise_bean);
        }
        // Profile_bd_bean: 24 columns. IsApproved, BatchId, EnableFeeView and the six amount
        // columns are expected NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsProfile_bd_bean = new HashMap<String, TableInfo.Column>(24);
        _columnsProfile_bd_bean.put("slNo", new TableInfo.Column("slNo", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile_bd_bean.put("STUDENTID", new TableInfo.Column("STUDENTID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile_bd_bean.put("FullName", new TableInfo.Column("FullName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile_bd_bean.put("Email", new TableInfo.Column("Email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile_bd_bean.put("Photo", new TableInfo.Column("Photo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile_bd_bean.put("BatchName", new TableInfo.Column("BatchName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile_bd_bean.put("UniqueSudentId", new TableInfo.Column("UniqueSudentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile_bd_bean.put("MobileNumber", new TableInfo.Column("MobileNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile_bd_bean.put("PartnerId", new TableInfo.Column("PartnerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile_bd_bean.put("STUDNETSTUS", new TableInfo.Column("STUDNETSTUS", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile_bd_bean.put("Address", new TableInfo.Column("Address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile_bd_bean.put("Gender", new TableInfo.Column("Gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile_bd_bean.put("IsApproved", new TableInfo.Column("IsApproved", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile_bd_bean.put("BatchId", new TableInfo.Column("BatchId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile_bd_bean.put("HoursAssigned", new TableInfo.Column("HoursAssigned", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile_bd_bean.put("HoursConsumed", new TableInfo.Column("HoursConsumed", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile_bd_bean.put("EnableFeeView", new TableInfo.Column("EnableFeeView", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile_bd_bean.put("TotalAmount", new TableInfo.Column("TotalAmount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile_bd_bean.put("DiscountInAmount", new TableInfo.Column("DiscountInAmount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile_bd_bean.put("AmountPaid", new TableInfo.Column("AmountPaid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile_bd_bean.put("FirstTxnAmount", new TableInfo.Column("FirstTxnAmount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile_bd_bean.put("OthrMinPayment", new TableInfo.Column("OthrMinPayment", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile_bd_bean.put("PercentageOfRemainingAmt", new TableInfo.Column("PercentageOfRemainingAmt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile_bd_bean.put("NextPaymentDate", new TableInfo.Column("NextPaymentDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProfile_bd_bean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProfile_bd_bean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProfile_bd_bean = new TableInfo("Profile_bd_bean", _columnsProfile_bd_bean, _foreignKeysProfile_bd_bean, _indicesProfile_bd_bean);
        final TableInfo _existingProfile_bd_bean = TableInfo.read(_db, "Profile_bd_bean");
        if (! _infoProfile_bd_bean.equals(_existingProfile_bd_bean)) {
          return new RoomOpenHelper.ValidationResult(false, "Profile_bd_bean(com.cytalor.Bean.Profile_bd_bean).\n"
                  + " Expected:\n" + _infoProfile_bd_bean + "\n"
                  + " Found:\n" + _existingProfile_bd_bean);
        }
        // Schedulemodel: 12 columns. Id is expected NOT NULL with key position 0, so it is an
        // ordinary column.
        final HashMap<String, TableInfo.Column> _columnsSchedulemodel = new HashMap<String, TableInfo.Column>(12);
        _columnsSchedulemodel.put("slNo", new TableInfo.Column("slNo", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchedulemodel.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchedulemodel.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchedulemodel.put("Location", new TableInfo.Column("Location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchedulemodel.put("LastNode", new TableInfo.Column("LastNode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchedulemodel.put("StartTimeOnly", new TableInfo.Column("StartTimeOnly", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchedulemodel.put("EndTimeOnly", new TableInfo.Column("EndTimeOnly", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchedulemodel.put("AttendanceStatus", new TableInfo.Column("AttendanceStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchedulemodel.put("FacultyName", new TableInfo.Column("FacultyName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchedulemodel.put("FacultyImagePath", new TableInfo.Column("FacultyImagePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchedulemodel.put("TimeTableDate", new TableInfo.Column("TimeTableDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchedulemodel.put("Id", new TableInfo.Column("Id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSchedulemodel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSchedulemodel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSchedulemodel = new TableInfo("Schedulemodel", _columnsSchedulemodel, _foreignKeysSchedulemodel, _indicesSchedulemodel);
        final TableInfo _existingSchedulemodel = TableInfo.read(_db, "Schedulemodel");
        if (! _infoSchedulemodel.equals(_existingSchedulemodel)) {
          return new RoomOpenHelper.ValidationResult(false, "Schedulemodel(com.zalvitec.Bean.Schedulemodel).\n"
                  + " Expected:\n" + _infoSchedulemodel + "\n"
                  + " Found:\n" + _existingSchedulemodel);
        }
        // QuestionAnswerBean: 28 columns. IsMultiChoice is checked as TEXT, so this table would
        // not validate if it were declared INTEGER as in the other question tables.
        final HashMap<String, TableInfo.Column> _columnsQuestionAnswerBean = new HashMap<String, TableInfo.Column>(28);
        _columnsQuestionAnswerBean.put("slNo", new TableInfo.Column("slNo", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionAnswerBean.put("questionid", new TableInfo.Column("questionid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionAnswerBean.put("sectionName", new TableInfo.Column("sectionName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionAnswerBean.put("testName", new TableInfo.Column("testName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionAnswerBean.put("testId", new TableInfo.Column("testId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionAnswerBean.put("sectionId", new TableInfo.Column("sectionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionAnswerBean.put("bodytext", new TableInfo.Column("bodytext", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionAnswerBean.put("Hindibodytext", new TableInfo.Column("Hindibodytext", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionAnswerBean.put("HindiGrouptxt", new TableInfo.Column("HindiGrouptxt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionAnswerBean.put("GroupId", new TableInfo.Column("GroupId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionAnswerBean.put("GroupText", new TableInfo.Column("GroupText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionAnswerBean.put("IsMultiChoice", new TableInfo.Column("IsMultiChoice", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionAnswerBean.put("questiontypeid", new TableInfo.Column("questiontypeid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionAnswerBean.put("Options", new TableInfo.Column("Options", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionAnswerBean.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionAnswerBean.put("question_stat", new TableInfo.Column("question_stat", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionAnswerBean.put("isMarked", new TableInfo.Column("isMarked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionAnswerBean.put("selAnswers", new TableInfo.Column("selAnswers", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionAnswerBean.put("Anstext", new TableInfo.Column("Anstext", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionAnswerBean.put("explanation", new TableInfo.Column("explanation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionAnswerBean.put("explain_hindi", new TableInfo.Column("explain_hindi", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionAnswerBean.put("fragindex", new TableInfo.Column("fragindex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionAnswerBean.put("questNumber", new TableInfo.Column("questNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionAnswerBean.put("isHindiSupported", new TableInfo.Column("isHindiSupported", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionAnswerBean.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionAnswerBean.put("time", new TableInfo.Column("time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionAnswerBean.put("displayType", new TableInfo.Column("displayType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionAnswerBean.put("postion", new TableInfo.Column("postion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuestionAnswerBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuestionAnswerBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuestionAnswerBean = new TableInfo("QuestionAnswerBean", _columnsQuestionAnswerBean, _foreignKeysQuestionAnswerBean, _indicesQuestionAnswerBean);
        final TableInfo _existingQuestionAnswerBean = TableInfo.read(_db, "QuestionAnswerBean");
        if (! _infoQuestionAnswerBean.equals(_existingQuestionAnswerBean)) {
          return new RoomOpenHelper.ValidationResult(false, "QuestionAnswerBean(com.calnovo.Bean.QuestionAnswerBean).\n"
                  + " Expected:\n" + _infoQuestionAnswerBean + "\n"
                  + " Found:\n" + _existingQuestionAnswerBean);
        }
        // Testpackage_bean: nine columns. PackageCost is expected as non-null REAL.
        final HashMap<String, TableInfo.Column> _columnsTestpackage_bean = new HashMap<String, TableInfo.Column>(9);
        _columnsTestpackage_bean.put("slNo", new TableInfo.Column("slNo", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestpackage_bean.put("TestPackageId", new TableInfo.Column("TestPackageId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestpackage_bean.put("ExamGroupId", new TableInfo.Column("ExamGroupId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestpackage_bean.put("PackageCost", new TableInfo.Column("PackageCost", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestpackage_bean.put("PackageName", new TableInfo.Column("PackageName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestpackage_bean.put("Description", new TableInfo.Column("Description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestpackage_bean.put("CurrencyCode", new TableInfo.Column("CurrencyCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestpackage_bean.put("ExamGroupName", new TableInfo.Column("ExamGroupName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestpackage_bean.put("TestList", new TableInfo.Column("TestList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTestpackage_bean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTestpackage_bean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTestpackage_bean = new TableInfo("Testpackage_bean", _columnsTestpackage_bean, _foreignKeysTestpackage_bean, _indicesTestpackage_bean);
        final TableInfo _existingTestpackage_bean = TableInfo.read(_db, "Testpackage_bean");
        if (! _infoTestpackage_bean.equals(_existingTestpackage_bean)) {
          return new RoomOpenHelper.ValidationResult(false, "Testpackage_bean(com.velvoto.Bean.Testpackage_bean).\n"
                  + " Expected:\n" + _infoTestpackage_bean + "\n"
                  + " Found:\n" + _existingTestpackage_bean);
        }
        // Question: 46 columns, with a non-zero key position only on slNo. QuestionId is a
        // non-null INTEGER but not part of the key.
        final HashMap<String, TableInfo.Column> _columnsQuestion = new HashMap<String, TableInfo.Column>(46);
        _columnsQuestion.put("slNo", new TableInfo.Column("slNo", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("testId", new TableInfo.Column("testId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("sectionId", new TableInfo.Column("sectionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("questionStatus", new TableInfo.Column("questionStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("isQuestionMarked", new TableInfo.Column("isQuestionMarked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("questionIndex", new TableInfo.Column("questionIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("sectionIndex", new TableInfo.Column("sectionIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("timePerQuestion", new TableInfo.Column("timePerQuestion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("Description", new TableInfo.Column("Description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("SubjectName", new TableInfo.Column("SubjectName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("ModuleName", new TableInfo.Column("ModuleName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("QodResponseDate", new TableInfo.Column("QodResponseDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("AnswerId", new TableInfo.Column("AnswerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("IsMultiChoice", new TableInfo.Column("IsMultiChoice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("AnswerStatus", new TableInfo.Column("AnswerStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("VedioURL", new TableInfo.Column("VedioURL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("ModuleId", new TableInfo.Column("ModuleId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("SubModuleId", new TableInfo.Column("SubModuleId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("SubjectiveANS", new TableInfo.Column("SubjectiveANS", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("BodyText", new TableInfo.Column("BodyText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("GroupTextHindi", new TableInfo.Column("GroupTextHindi", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("SubjectId", new TableInfo.Column("SubjectId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("DownloadLink", new TableInfo.Column("DownloadLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("GroupText", new TableInfo.Column("GroupText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("UserAnswer", new TableInfo.Column("UserAnswer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("BodyTextHindi", new TableInfo.Column("BodyTextHindi", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("Title", new TableInfo.Column("Title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("ImageUrl", new TableInfo.Column("ImageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("QuestionType", new TableInfo.Column("QuestionType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("ExamName", new TableInfo.Column("ExamName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("Expl", new TableInfo.Column("Expl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("GroupId", new TableInfo.Column("GroupId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("ExplHindi", new TableInfo.Column("ExplHindi", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("QuestionId", new TableInfo.Column("QuestionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("AnsText", new TableInfo.Column("AnsText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("QURL", new TableInfo.Column("QURL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("EmbededCode", new TableInfo.Column("EmbededCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("QODId", new TableInfo.Column("QODId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("ExamId", new TableInfo.Column("ExamId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("SubModuleName", new TableInfo.Column("SubModuleName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("resultQuestion", new TableInfo.Column("resultQuestion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("DisplayType", new TableInfo.Column("DisplayType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("VimeoId", new TableInfo.Column("VimeoId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("COAID", new TableInfo.Column("COAID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("SecretKey", new TableInfo.Column("SecretKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("AuthKey", new TableInfo.Column("AuthKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuestion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuestion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuestion = new TableInfo("Question", _columnsQuestion, _foreignKeysQuestion, _indicesQuestion);
        final TableInfo _existingQuestion = TableInfo.read(_db, "Question");
        if (! _infoQuestion.equals(_existingQuestion)) {
          return new RoomOpenHelper.ValidationResult(false, "Question(com.zalvitec.Bean.Question).\n"
                  + " Expected:\n" + _infoQuestion + "\n"
                  + " Found:\n" + _existingQuestion);
        }
        // OptionsItem: 13 columns. testId is checked as non-null INTEGER here, while questionId
        // and sectionId are checked as TEXT.
        final HashMap<String, TableInfo.Column> _columnsOptionsItem = new HashMap<String, TableInfo.Column>(13);
        _columnsOptionsItem.put("slNo", new TableInfo.Column("slNo", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptionsItem.put("questionSelected", new TableInfo.Column("questionSelected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptionsItem.put("testId", new TableInfo.Column("testId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptionsItem.put("questionId", new TableInfo.Column("questionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptionsItem.put("sectionId", new TableInfo.Column("sectionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptionsItem.put("OptionText", new TableInfo.Column("OptionText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptionsItem.put("OptionTextHindi", new TableInfo.Column("OptionTextHindi", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptionsItem.put("OptId", new TableInfo.Column("OptId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptionsItem.put("IsAnswer", new TableInfo.Column("IsAnswer", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptionsItem.put("IsStudentAnswer", new TableInfo.Column("IsStudentAnswer", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptionsItem.put("Marker", new TableInfo.Column("Marker", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptionsItem.put("ColumnNumber", new TableInfo.Column("ColumnNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptionsItem.put("isMultiSelect", new TableInfo.Column("isMultiSelect", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOptionsItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOptionsItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOptionsItem = new TableInfo("OptionsItem", _columnsOptionsItem, _foreignKeysOptionsItem, _indicesOptionsItem);
        final TableInfo _existingOptionsItem = TableInfo.read(_db, "OptionsItem");
        if (! _infoOptionsItem.equals(_existingOptionsItem)) {
          return new RoomOpenHelper.ValidationResult(false, "OptionsItem(com.velvoto.Bean.OptionsItem).\n"
                  + " Expected:\n" + _infoOptionsItem + "\n"
                  + " Found:\n" + _existingOptionsItem);
        }
        // TestInstructionBean: nine columns. The five INTEGER columns, from EnableSecTime to
        // IsTimerEnableInBg, are expected non-null.
        final HashMap<String, TableInfo.Column> _columnsTestInstructionBean = new HashMap<String, TableInfo.Column>(9);
        _columnsTestInstructionBean.put("slNo", new TableInfo.Column("slNo", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestInstructionBean.put("TestId", new TableInfo.Column("TestId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestInstructionBean.put("TestName", new TableInfo.Column("TestName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestInstructionBean.put("EnableSecTime", new TableInfo.Column("EnableSecTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestInstructionBean.put("TestDurationInMinutes", new TableInfo.Column("TestDurationInMinutes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestInstructionBean.put("Edited", new TableInfo.Column("Edited", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestInstructionBean.put("Instruction", new TableInfo.Column("Instruction", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestInstructionBean.put("TestVersion", new TableInfo.Column("TestVersion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestInstructionBean.put("IsTimerEnableInBg", new TableInfo.Column("IsTimerEnableInBg", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTestInstructionBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTestInstructionBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTestInstructionBean = new TableInfo("TestInstructionBean", _columnsTestInstructionBean, _foreignKeysTestInstructionBean, _indicesTestInstructionBean);
        final TableInfo _existingTestInstructionBean = TableInfo.read(_db, "TestInstructionBean");
        if (! _infoTestInstructionBean.equals(_existingTestInstructionBean)) {
          return new RoomOpenHelper.ValidationResult(false, "TestInstructionBean(com.velvoto.Bean.TestInstructionBean).\n"
                  + " Expected:\n" + _infoTestInstructionBean + "\n"
                  + " Found:\n" + _existingTestInstructionBean);
        }
        // TestSectionBean: eight columns, with two non-null integers: languageId and
        // questionCount.
        final HashMap<String, TableInfo.Column> _columnsTestSectionBean = new HashMap<String, TableInfo.Column>(8);
        _columnsTestSectionBean.put("slNo", new TableInfo.Column("slNo", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestSectionBean.put("testId", new TableInfo.Column("testId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestSectionBean.put("languageId", new TableInfo.Column("languageId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestSectionBean.put("ID", new TableInfo.Column("ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestSectionBean.put("Instruction", new TableInfo.Column("Instruction", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestSectionBean.put("SecTimeInMin", new TableInfo.Column("SecTimeInMin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestSectionBean.put("Name", new TableInfo.Column("Name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestSectionBean.put("questionCount", new TableInfo.Column("questionCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTestSectionBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTestSectionBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTestSectionBean = new TableInfo("TestSectionBean", _columnsTestSectionBean, _foreignKeysTestSectionBean, _indicesTestSectionBean);
        final TableInfo _existingTestSectionBean = TableInfo.read(_db, "TestSectionBean");
        if (! _infoTestSectionBean.equals(_existingTestSectionBean)) {
          return new RoomOpenHelper.ValidationResult(false, "TestSectionBean(com.velvoto.Bean.TestSectionBean).\n"
                  + " Expected:\n" + _infoTestSectionBean + "\n"
                  + " Found:\n" + _existingTestSectionBean);
        }
        // MatrixOptionItem: ten columns. Four are non-null integers: mainOptionId, matrixOptionId,
        // isOptionSelected and isCorrectAnswer.
        final HashMap<String, TableInfo.Column> _columnsMatrixOptionItem = new HashMap<String, TableInfo.Column>(10);
        _columnsMatrixOptionItem.put("slNo", new TableInfo.Column("slNo", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatrixOptionItem.put("testId", new TableInfo.Column("testId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatrixOptionItem.put("sectionId", new TableInfo.Column("sectionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatrixOptionItem.put("mainOptionId", new TableInfo.Column("mainOptionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatrixOptionItem.put("matrixOptionId", new TableInfo.Column("matrixOptionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatrixOptionItem.put("isOptionSelected", new TableInfo.Column("isOptionSelected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatrixOptionItem.put("questionId", new TableInfo.Column("questionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatrixOptionItem.put("optionText", new TableInfo.Column("optionText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatrixOptionItem.put("marker", new TableInfo.Column("marker", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatrixOptionItem.put("isCorrectAnswer", new TableInfo.Column("isCorrectAnswer", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMatrixOptionItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMatrixOptionItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMatrixOptionItem = new TableInfo("MatrixOptionItem", _columnsMatrixOptionItem, _foreignKeysMatrixOptionItem, _indicesMatrixOptionItem);
        final TableInfo _existingMatrixOptionItem = TableInfo.read(_db, "MatrixOptionItem");
        if (! _infoMatrixOptionItem.equals(_existingMatrixOptionItem)) {
          return new RoomOpenHelper.ValidationResult(false, "MatrixOptionItem(com.velvoto.Bean.MatrixOptionItem).\n"
                  + " Expected:\n" + _infoMatrixOptionItem + "\n"
                  + " Found:\n" + _existingMatrixOptionItem);
        }
        // FilePathBean: six columns. fileID and questionId are non-null.
        final HashMap<String, TableInfo.Column> _columnsFilePathBean = new HashMap<String, TableInfo.Column>(6);
        _columnsFilePathBean.put("slNo", new TableInfo.Column("slNo", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilePathBean.put("fileID", new TableInfo.Column("fileID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilePathBean.put("filePath", new TableInfo.Column("filePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilePathBean.put("testId", new TableInfo.Column("testId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilePathBean.put("sectionId", new TableInfo.Column("sectionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilePathBean.put("questionId", new TableInfo.Column("questionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFilePathBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFilePathBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFilePathBean = new TableInfo("FilePathBean", _columnsFilePathBean, _foreignKeysFilePathBean, _indicesFilePathBean);
        final TableInfo _existingFilePathBean = TableInfo.read(_db, "FilePathBean");
        if (! _infoFilePathBean.equals(_existingFilePathBean)) {
          return new RoomOpenHelper.ValidationResult(false, "FilePathBean(com.zalvitec.Bean.FilePathBean).\n"
                  + " Expected:\n" + _infoFilePathBean + "\n"
                  + " Found:\n" + _existingFilePathBean);
        }
        // SubjectiveResultBean: ten columns. UserMark is checked as REAL, so a file declaring it
        // INTEGER would fail.
        final HashMap<String, TableInfo.Column> _columnsSubjectiveResultBean = new HashMap<String, TableInfo.Column>(10);
        _columnsSubjectiveResultBean.put("slNo", new TableInfo.Column("slNo", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubjectiveResultBean.put("Qindex", new TableInfo.Column("Qindex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubjectiveResultBean.put("QuestionId", new TableInfo.Column("QuestionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubjectiveResultBean.put("QuestionMarks", new TableInfo.Column("QuestionMarks", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubjectiveResultBean.put("UserMark", new TableInfo.Column("UserMark", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubjectiveResultBean.put("Remarks", new TableInfo.Column("Remarks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubjectiveResultBean.put("VideoLink", new TableInfo.Column("VideoLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubjectiveResultBean.put("QuestionText", new TableInfo.Column("QuestionText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubjectiveResultBean.put("testId", new TableInfo.Column("testId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubjectiveResultBean.put("sectionId", new TableInfo.Column("sectionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubjectiveResultBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSubjectiveResultBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSubjectiveResultBean = new TableInfo("SubjectiveResultBean", _columnsSubjectiveResultBean, _foreignKeysSubjectiveResultBean, _indicesSubjectiveResultBean);
        final TableInfo _existingSubjectiveResultBean = TableInfo.read(_db, "SubjectiveResultBean");
        if (! _infoSubjectiveResultBean.equals(_existingSubjectiveResultBean)) {
          return new RoomOpenHelper.ValidationResult(false, "SubjectiveResultBean(com.obsanix.Bean.SubjectiveResultBean).\n"
                  + " Expected:\n" + _infoSubjectiveResultBean + "\n"
                  + " Found:\n" + _existingSubjectiveResultBean);
        }
        // SubjectiveTestBean: twelve columns, all nullable TEXT except the key.
        final HashMap<String, TableInfo.Column> _columnsSubjectiveTestBean = new HashMap<String, TableInfo.Column>(12);
        _columnsSubjectiveTestBean.put("slNo", new TableInfo.Column("slNo", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubjectiveTestBean.put("TestId", new TableInfo.Column("TestId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubjectiveTestBean.put("TestPaperId", new TableInfo.Column("TestPaperId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubjectiveTestBean.put("TestName", new TableInfo.Column("TestName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubjectiveTestBean.put("TestScheduleType", new TableInfo.Column("TestScheduleType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubjectiveTestBean.put("TestDurationInMinutes", new TableInfo.Column("TestDurationInMinutes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubjectiveTestBean.put("MaximumMarks", new TableInfo.Column("MaximumMarks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubjectiveTestBean.put("TotalQuestion", new TableInfo.Column("TotalQuestion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubjectiveTestBean.put("CreatedOn", new TableInfo.Column("CreatedOn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubjectiveTestBean.put("VideoLink", new TableInfo.Column("VideoLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubjectiveTestBean.put("DownloadQuesFile", new TableInfo.Column("DownloadQuesFile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubjectiveTestBean.put("Checkedbyfaculty", new TableInfo.Column("Checkedbyfaculty", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubjectiveTestBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSubjectiveTestBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSubjectiveTestBean = new TableInfo("SubjectiveTestBean", _columnsSubjectiveTestBean, _foreignKeysSubjectiveTestBean, _indicesSubjectiveTestBean);
        final TableInfo _existingSubjectiveTestBean = TableInfo.read(_db, "SubjectiveTestBean");
        if (! _infoSubjectiveTestBean.equals(_existingSubjectiveTestBean)) {
          return new RoomOpenHelper.ValidationResult(false, "SubjectiveTestBean(com.obsanix.Bean.SubjectiveTestBean).\n"
                  + " Expected:\n" + _infoSubjectiveTestBean + "\n"
                  + " Found:\n" + _existingSubjectiveTestBean);
        }
        // Category_bean: three columns, keyed on slId at position 1.
        final HashMap<String, TableInfo.Column> _columnsCategory_bean = new HashMap<String, TableInfo.Column>(3);
        _columnsCategory_bean.put("slId", new TableInfo.Column("slId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory_bean.put("CategoryId", new TableInfo.Column("CategoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory_bean.put("CategoryName", new TableInfo.Column("CategoryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategory_bean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategory_bean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategory_bean = new TableInfo("Category_bean", _columnsCategory_bean, _foreignKeysCategory_bean, _indicesCategory_bean);
        final TableInfo _existingCategory_bean = TableInfo.read(_db, "Category_bean");
        if (! _infoCategory_bean.equals(_existingCategory_bean)) {
          return new RoomOpenHelper.ValidationResult(false, "Category_bean(com.ixnetro.datamodel.Category_bean).\n"
                  + " Expected:\n" + _infoCategory_bean + "\n"
                  + " Found:\n" + _existingCategory_bean);
        }
        // SubcategoryBean: seven columns. SubCategoryId, CategoryId and EnableThread are non-null.
        final HashMap<String, TableInfo.Column> _columnsSubcategoryBean = new HashMap<String, TableInfo.Column>(7);
        _columnsSubcategoryBean.put("slId", new TableInfo.Column("slId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubcategoryBean.put("SubCategoryId", new TableInfo.Column("SubCategoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubcategoryBean.put("CategoryId", new TableInfo.Column("CategoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubcategoryBean.put("SubCategoryName", new TableInfo.Column("SubCategoryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubcategoryBean.put("Content", new TableInfo.Column("Content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubcategoryBean.put("CategoryName", new TableInfo.Column("CategoryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubcategoryBean.put("EnableThread", new TableInfo.Column("EnableThread", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubcategoryBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSubcategoryBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSubcategoryBean = new TableInfo("SubcategoryBean", _columnsSubcategoryBean, _foreignKeysSubcategoryBean, _indicesSubcategoryBean);
        final TableInfo _existingSubcategoryBean = TableInfo.read(_db, "SubcategoryBean");
        if (! _infoSubcategoryBean.equals(_existingSubcategoryBean)) {
          return new RoomOpenHelper.ValidationResult(false, "SubcategoryBean(com.ixnetro.datamodel.SubcategoryBean).\n"
                  + " Expected:\n" + _infoSubcategoryBean + "\n"
                  + " Found:\n" + _existingSubcategoryBean);
        }
        // Thread_list_Bean: 31 columns. CreatedBy is checked as nullable TEXT here.
        final HashMap<String, TableInfo.Column> _columnsThread_list_Bean = new HashMap<String, TableInfo.Column>(31);
        _columnsThread_list_Bean.put("slId", new TableInfo.Column("slId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThread_list_Bean.put("ImageName", new TableInfo.Column("ImageName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThread_list_Bean.put("ThreadId", new TableInfo.Column("ThreadId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThread_list_Bean.put("Title", new TableInfo.Column("Title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThread_list_Bean.put("Content", new TableInfo.Column("Content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThread_list_Bean.put("Active", new TableInfo.Column("Active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThread_list_Bean.put("PostPermission", new TableInfo.Column("PostPermission", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThread_list_Bean.put("PostReplyPermission", new TableInfo.Column("PostReplyPermission", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThread_list_Bean.put("TotalPost", new TableInfo.Column("TotalPost", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThread_list_Bean.put("TotalReplyPost", new TableInfo.Column("TotalReplyPost", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThread_list_Bean.put("CreatedDate", new TableInfo.Column("CreatedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThread_list_Bean.put("DayAgo", new TableInfo.Column("DayAgo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThread_list_Bean.put("CategoryId", new TableInfo.Column("CategoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThread_list_Bean.put("FullName", new TableInfo.Column("FullName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThread_list_Bean.put("CategoryName", new TableInfo.Column("CategoryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThread_list_Bean.put("SubCategoryId", new TableInfo.Column("SubCategoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThread_list_Bean.put("SubCategoryName", new TableInfo.Column("SubCategoryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThread_list_Bean.put("ProfileImage", new TableInfo.Column("ProfileImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThread_list_Bean.put("CreatedOn", new TableInfo.Column("CreatedOn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThread_list_Bean.put("Like", new TableInfo.Column("Like", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThread_list_Bean.put("CountLike", new TableInfo.Column("CountLike", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThread_list_Bean.put("LastPostTimeAgo", new TableInfo.Column("LastPostTimeAgo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThread_list_Bean.put("LastActivity", new TableInfo.Column("LastActivity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThread_list_Bean.put("CreatedBy", new TableInfo.Column("CreatedBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThread_list_Bean.put("CreatedType", new TableInfo.Column("CreatedType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThread_list_Bean.put("UpdatedBy", new TableInfo.Column("UpdatedBy", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThread_list_Bean.put("UpdatedDate", new TableInfo.Column("UpdatedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThread_list_Bean.put("THREADTYPE", new TableInfo.Column("THREADTYPE", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThread_list_Bean.put("CreatedByUser", new TableInfo.Column("CreatedByUser", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThread_list_Bean.put("GroupName", new TableInfo.Column("GroupName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThread_list_Bean.put("BatchId", new TableInfo.Column("BatchId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysThread_list_Bean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesThread_list_Bean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoThread_list_Bean = new TableInfo("Thread_list_Bean", _columnsThread_list_Bean, _foreignKeysThread_list_Bean, _indicesThread_list_Bean);
        final TableInfo _existingThread_list_Bean = TableInfo.read(_db, "Thread_list_Bean");
        if (! _infoThread_list_Bean.equals(_existingThread_list_Bean)) {
          return new RoomOpenHelper.ValidationResult(false, "Thread_list_Bean(com.ixnetro.datamodel.Thread_list_Bean).\n"
                  + " Expected:\n" + _infoThread_list_Bean + "\n"
                  + " Found:\n" + _existingThread_list_Bean);
        }
        // ThreadListDetailBean: 18 columns. CreatedBy is a non-null INTEGER, and CreatedType and
        // BatchId are nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsThreadListDetailBean = new HashMap<String, TableInfo.Column>(18);
        _columnsThreadListDetailBean.put("slId", new TableInfo.Column("slId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThreadListDetailBean.put("ThreadId", new TableInfo.Column("ThreadId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThreadListDetailBean.put("TotalPost", new TableInfo.Column("TotalPost", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThreadListDetailBean.put("Like", new TableInfo.Column("Like", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThreadListDetailBean.put("CountLike", new TableInfo.Column("CountLike", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThreadListDetailBean.put("CreatedBy", new TableInfo.Column("CreatedBy", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThreadListDetailBean.put("CreatedType", new TableInfo.Column("CreatedType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThreadListDetailBean.put("Title", new TableInfo.Column("Title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThreadListDetailBean.put("Content", new TableInfo.Column("Content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThreadListDetailBean.put("FullName", new TableInfo.Column("FullName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThreadListDetailBean.put("DayAgo", new TableInfo.Column("DayAgo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThreadListDetailBean.put("CreatedDate", new TableInfo.Column("CreatedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThreadListDetailBean.put("ImageName", new TableInfo.Column("ImageName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThreadListDetailBean.put("ProfileImage", new TableInfo.Column("ProfileImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThreadListDetailBean.put("THREADTYPE", new TableInfo.Column("THREADTYPE", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThreadListDetailBean.put("EncCreatedBy", new TableInfo.Column("EncCreatedBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThreadListDetailBean.put("BatchId", new TableInfo.Column("BatchId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThreadListDetailBean.put("GroupName", new TableInfo.Column("GroupName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysThreadListDetailBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesThreadListDetailBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoThreadListDetailBean = new TableInfo("ThreadListDetailBean", _columnsThreadListDetailBean, _foreignKeysThreadListDetailBean, _indicesThreadListDetailBean);
        final TableInfo _existingThreadListDetailBean = TableInfo.read(_db, "ThreadListDetailBean");
        if (! _infoThreadListDetailBean.equals(_existingThreadListDetailBean)) {
          return new RoomOpenHelper.ValidationResult(false, "ThreadListDetailBean(com.ixnetro.datamodel.ThreadListDetailBean).\n"
                  + " Expected:\n" + _infoThreadListDetailBean + "\n"
                  + " Found:\n" + _existingThreadListDetailBean);
        }
        // Thread_inner_list_Bean: 19 columns, twelve of them non-null integers besides the key.
        final HashMap<String, TableInfo.Column> _columnsThread_inner_list_Bean = new HashMap<String, TableInfo.Column>(19);
        _columnsThread_inner_list_Bean.put("slId", new TableInfo.Column("slId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThread_inner_list_Bean.put("ID", new TableInfo.Column("ID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThread_inner_list_Bean.put("ParentID", new TableInfo.Column("ParentID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThread_inner_list_Bean.put("ThreadID", new TableInfo.Column("ThreadID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThread_inner_list_Bean.put("PostedBy", new TableInfo.Column("PostedBy", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThread_inner_list_Bean.put("TotalPost", new TableInfo.Column("TotalPost", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThread_inner_list_Bean.put("CountLike", new TableInfo.Column("CountLike", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThread_inner_list_Bean.put("Like", new TableInfo.Column("Like", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThread_inner_list_Bean.put("CreatedBy", new TableInfo.Column("CreatedBy", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThread_inner_list_Bean.put("CreatedType", new TableInfo.Column("CreatedType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThread_inner_list_Bean.put("PostText", new TableInfo.Column("PostText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThread_inner_list_Bean.put("FullName", new TableInfo.Column("FullName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThread_inner_list_Bean.put("CreatedDate", new TableInfo.Column("CreatedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThread_inner_list_Bean.put("EncCreatedBy", new TableInfo.Column("EncCreatedBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThread_inner_list_Bean.put("ImageName", new TableInfo.Column("ImageName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThread_inner_list_Bean.put("ProfileImage", new TableInfo.Column("ProfileImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThread_inner_list_Bean.put("Active", new TableInfo.Column("Active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThread_inner_list_Bean.put("ReportAbuse", new TableInfo.Column("ReportAbuse", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThread_inner_list_Bean.put("detailType", new TableInfo.Column("detailType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysThread_inner_list_Bean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesThread_inner_list_Bean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoThread_inner_list_Bean = new TableInfo("Thread_inner_list_Bean", _columnsThread_inner_list_Bean, _foreignKeysThread_inner_list_Bean, _indicesThread_inner_list_Bean);
        final TableInfo _existingThread_inner_list_Bean = TableInfo.read(_db, "Thread_inner_list_Bean");
        if (! _infoThread_inner_list_Bean.equals(_existingThread_inner_list_Bean)) {
          return new RoomOpenHelper.ValidationResult(false, "Thread_inner_list_Bean(com.ixnetro.datamodel.Thread_inner_list_Bean).\n"
                  + " Expected:\n" + _infoThread_inner_list_Bean + "\n"
                  + " Found:\n" + _existingThread_inner_list_Bean);
        }
        // TabList_db_bean: 13 columns. The key entry is named Slno and must match the CREATE
        // spelling exactly.
        final HashMap<String, TableInfo.Column> _columnsTabList_db_bean = new HashMap<String, TableInfo.Column>(13);
        _columnsTabList_db_bean.put("Slno", new TableInfo.Column("Slno", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabList_db_bean.put("QuestionOfDayId", new TableInfo.Column("QuestionOfDayId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabList_db_bean.put("TabName", new TableInfo.Column("TabName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabList_db_bean.put("QPID", new TableInfo.Column("QPID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabList_db_bean.put("QPName", new TableInfo.Column("QPName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabList_db_bean.put("StartDate", new TableInfo.Column("StartDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabList_db_bean.put("StartTime", new TableInfo.Column("StartTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabList_db_bean.put("EndTime", new TableInfo.Column("EndTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabList_db_bean.put("AnswerDisplayTime", new TableInfo.Column("AnswerDisplayTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabList_db_bean.put("ExplDisplayTime", new TableInfo.Column("ExplDisplayTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabList_db_bean.put("Active", new TableInfo.Column("Active", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabList_db_bean.put("LastChangeDate", new TableInfo.Column("LastChangeDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabList_db_bean.put("currentDate", new TableInfo.Column("currentDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTabList_db_bean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTabList_db_bean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTabList_db_bean = new TableInfo("TabList_db_bean", _columnsTabList_db_bean, _foreignKeysTabList_db_bean, _indicesTabList_db_bean);
        final TableInfo _existingTabList_db_bean = TableInfo.read(_db, "TabList_db_bean");
        if (! _infoTabList_db_bean.equals(_existingTabList_db_bean)) {
          return new RoomOpenHelper.ValidationResult(false, "TabList_db_bean(com.zenbemex.TabList_db_bean).\n"
                  + " Expected:\n" + _infoTabList_db_bean + "\n"
                  + " Found:\n" + _existingTabList_db_bean);
        }
        // QuestionList_db_bean: 37 entries, the same list checked for PreviousList_db_bean in
        // onValidateSchema2.
        final HashMap<String, TableInfo.Column> _columnsQuestionList_db_bean = new HashMap<String, TableInfo.Column>(37);
        _columnsQuestionList_db_bean.put("slId", new TableInfo.Column("slId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionList_db_bean.put("QuestionId", new TableInfo.Column("QuestionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionList_db_bean.put("BodyText", new TableInfo.Column("BodyText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionList_db_bean.put("BodyTextHindi", new TableInfo.Column("BodyTextHindi", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionList_db_bean.put("GroupId", new TableInfo.Column("GroupId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionList_db_bean.put("GroupText", new TableInfo.Column("GroupText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionList_db_bean.put("GroupTextHindi", new TableInfo.Column("GroupTextHindi", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionList_db_bean.put("IsMultiChoice", new TableInfo.Column("IsMultiChoice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionList_db_bean.put("QuestionType", new TableInfo.Column("QuestionType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionList_db_bean.put("SectionId", new TableInfo.Column("SectionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionList_db_bean.put("Expl", new TableInfo.Column("Expl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionList_db_bean.put("ExplHindi", new TableInfo.Column("ExplHindi", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionList_db_bean.put("AnsText", new TableInfo.Column("AnsText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionList_db_bean.put("QURL", new TableInfo.Column("QURL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionList_db_bean.put("AnswerId", new TableInfo.Column("AnswerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionList_db_bean.put("VedioURL", new TableInfo.Column("VedioURL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionList_db_bean.put("Title", new TableInfo.Column("Title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionList_db_bean.put("DownloadLink", new TableInfo.Column("DownloadLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionList_db_bean.put("EmbededCode", new TableInfo.Column("EmbededCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionList_db_bean.put("ImageUrl", new TableInfo.Column("ImageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionList_db_bean.put("Description", new TableInfo.Column("Description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionList_db_bean.put("ExamId", new TableInfo.Column("ExamId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionList_db_bean.put("ExamName", new TableInfo.Column("ExamName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionList_db_bean.put("SubjectId", new TableInfo.Column("SubjectId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionList_db_bean.put("SubjectName", new TableInfo.Column("SubjectName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionList_db_bean.put("ModuleId", new TableInfo.Column("ModuleId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionList_db_bean.put("ModuleName", new TableInfo.Column("ModuleName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionList_db_bean.put("SubModuleId", new TableInfo.Column("SubModuleId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionList_db_bean.put("SubModuleName", new TableInfo.Column("SubModuleName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionList_db_bean.put("UserAnswer", new TableInfo.Column("UserAnswer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionList_db_bean.put("AnswerStatus", new TableInfo.Column("AnswerStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionList_db_bean.put("QODId", new TableInfo.Column("QODId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionList_db_bean.put("SubjectiveANS", new TableInfo.Column("SubjectiveANS", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionList_db_bean.put("QodResponseDate", new TableInfo.Column("QodResponseDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionList_db_bean.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionList_db_bean.put("isQuestionCorrect", new TableInfo.Column("isQuestionCorrect", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionList_db_bean.put("pageNo", new TableInfo.Column("pageNo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuestionList_db_bean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuestionList_db_bean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuestionList_db_bean = new TableInfo("QuestionList_db_bean", _columnsQuestionList_db_bean, _foreignKeysQuestionList_db_bean, _indicesQuestionList_db_bean);
        final TableInfo _existingQuestionList_db_bean = TableInfo.read(_db, "QuestionList_db_bean");
        if (! _infoQuestionList_db_bean.equals(_existingQuestionList_db_bean)) {
          return new RoomOpenHelper.ValidationResult(false, "QuestionList_db_bean(com.zenbemex.QuestionList_db_bean).\n"
                  + " Expected:\n" + _infoQuestionList_db_bean + "\n"
                  + " Found:\n" + _existingQuestionList_db_bean);
        }
        // QODOptionBean: eight columns. OptId, IsAnswer, questionId and questionSelected are
        // non-null integers.
        final HashMap<String, TableInfo.Column> _columnsQODOptionBean = new HashMap<String, TableInfo.Column>(8);
        _columnsQODOptionBean.put("slId", new TableInfo.Column("slId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQODOptionBean.put("OptId", new TableInfo.Column("OptId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQODOptionBean.put("OptionText", new TableInfo.Column("OptionText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQODOptionBean.put("OptionTextHindi", new TableInfo.Column("OptionTextHindi", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQODOptionBean.put("Marker", new TableInfo.Column("Marker", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQODOptionBean.put("IsAnswer", new TableInfo.Column("IsAnswer", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQODOptionBean.put("questionId", new TableInfo.Column("questionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQODOptionBean.put("questionSelected", new TableInfo.Column("questionSelected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQODOptionBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQODOptionBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQODOptionBean = new TableInfo("QODOptionBean", _columnsQODOptionBean, _foreignKeysQODOptionBean, _indicesQODOptionBean);
        final TableInfo _existingQODOptionBean = TableInfo.read(_db, "QODOptionBean");
        if (! _infoQODOptionBean.equals(_existingQODOptionBean)) {
          return new RoomOpenHelper.ValidationResult(false, "QODOptionBean(com.zenbemex.QODOptionBean).\n"
                  + " Expected:\n" + _infoQODOptionBean + "\n"
                  + " Found:\n" + _existingQODOptionBean);
        }
        // QuestionVideolist: seven columns, keyed on slno.
        final HashMap<String, TableInfo.Column> _columnsQuestionVideolist = new HashMap<String, TableInfo.Column>(7);
        _columnsQuestionVideolist.put("slno", new TableInfo.Column("slno", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionVideolist.put("Questionid", new TableInfo.Column("Questionid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionVideolist.put("VideoLink", new TableInfo.Column("VideoLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionVideolist.put("VimeoId", new TableInfo.Column("VimeoId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionVideolist.put("COAID", new TableInfo.Column("COAID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionVideolist.put("SecretKey", new TableInfo.Column("SecretKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionVideolist.put("AuthKey", new TableInfo.Column("AuthKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuestionVideolist = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuestionVideolist = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuestionVideolist = new TableInfo("QuestionVideolist", _columnsQuestionVideolist, _foreignKeysQuestionVideolist, _indicesQuestionVideolist);
        final TableInfo _existingQuestionVideolist = TableInfo.read(_db, "QuestionVideolist");
        if (! _infoQuestionVideolist.equals(_existingQuestionVideolist)) {
          return new RoomOpenHelper.ValidationResult(false, "QuestionVideolist(com.obsanix.Bean.QuestionVideolist).\n"
                  + " Expected:\n" + _infoQuestionVideolist + "\n"
                  + " Found:\n" + _existingQuestionVideolist);
        }
        // BuyPackageModel: 26 columns, the first table here whose key is not a serial number.
        final HashMap<String, TableInfo.Column> _columnsBuyPackageModel = new HashMap<String, TableInfo.Column>(26);
        // A TEXT column at key position 1 makes packageID the caller-supplied key; true matches
        // its NOT NULL.
        _columnsBuyPackageModel.put("packageID", new TableInfo.Column("packageID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuyPackageModel.put("pID", new TableInfo.Column("pID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuyPackageModel.put("partnerid", new TableInfo.Column("partnerid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuyPackageModel.put("studentid", new TableInfo.Column("studentid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuyPackageModel.put("examname", new TableInfo.Column("examname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuyPackageModel.put("coursename", new TableInfo.Column("coursename", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuyPackageModel.put("subjectname", new TableInfo.Column("subjectname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuyPackageModel.put("ExamId", new TableInfo.Column("ExamId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuyPackageModel.put("CourseId", new TableInfo.Column("CourseId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuyPackageModel.put("SubjectID", new TableInfo.Column("SubjectID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuyPackageModel.put("IsBuy", new TableInfo.Column("IsBuy", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // isFree is expected nullable (false), the one INTEGER column here that is not non-null.
        _columnsBuyPackageModel.put("isFree", new TableInfo.Column("isFree", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuyPackageModel.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuyPackageModel.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuyPackageModel.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuyPackageModel.put("line1", new TableInfo.Column("line1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuyPackageModel.put("line2", new TableInfo.Column("line2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuyPackageModel.put("line3", new TableInfo.Column("line3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuyPackageModel.put("line4", new TableInfo.Column("line4", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuyPackageModel.put("price", new TableInfo.Column("price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuyPackageModel.put("discountInPercent", new TableInfo.Column("discountInPercent", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuyPackageModel.put("priceafterDiscount", new TableInfo.Column("priceafterDiscount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuyPackageModel.put("pageStart", new TableInfo.Column("pageStart", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuyPackageModel.put("pageEnd", new TableInfo.Column("pageEnd", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuyPackageModel.put("noofTest", new TableInfo.Column("noofTest", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuyPackageModel.put("itemType", new TableInfo.Column("itemType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBuyPackageModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBuyPackageModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBuyPackageModel = new TableInfo("BuyPackageModel", _columnsBuyPackageModel, _foreignKeysBuyPackageModel, _indicesBuyPackageModel);
        final TableInfo _existingBuyPackageModel = TableInfo.read(_db, "BuyPackageModel");
        if (! _infoBuyPackageModel.equals(_existingBuyPackageModel)) {
          return new RoomOpenHelper.ValidationResult(false, "BuyPackageModel(com.syvelio.model.BuyPackageModel).\n"
                  + " Expected:\n" + _infoBuyPackageModel + "\n"
                  + " Found:\n" + _existingBuyPackageModel);
        }
        // MyPackageModel: 20 columns, keyed on packageID in the same way as BuyPackageModel.
        final HashMap<String, TableInfo.Column> _columnsMyPackageModel = new HashMap<String, TableInfo.Column>(20);
        _columnsMyPackageModel.put("packageID", new TableInfo.Column("packageID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyPackageModel.put("pID", new TableInfo.Column("pID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyPackageModel.put("partnerid", new TableInfo.Column("partnerid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyPackageModel.put("studentid", new TableInfo.Column("studentid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyPackageModel.put("isFree", new TableInfo.Column("isFree", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyPackageModel.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyPackageModel.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyPackageModel.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyPackageModel.put("line1", new TableInfo.Column("line1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyPackageModel.put("line2", new TableInfo.Column("line2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyPackageModel.put("line3", new TableInfo.Column("line3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyPackageModel.put("line4", new TableInfo.Column("line4", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyPackageModel.put("price", new TableInfo.Column("price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyPackageModel.put("discountInPercent", new TableInfo.Column("discountInPercent", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyPackageModel.put("priceafterDiscount", new TableInfo.Column("priceafterDiscount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyPackageModel.put("pageStart", new TableInfo.Column("pageStart", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyPackageModel.put("pageEnd", new TableInfo.Column("pageEnd", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyPackageModel.put("noofTest", new TableInfo.Column("noofTest", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyPackageModel.put("itemType", new TableInfo.Column("itemType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyPackageModel.put("ForumCategoryIds", new TableInfo.Column("ForumCategoryIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMyPackageModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMyPackageModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMyPackageModel = new TableInfo("MyPackageModel", _columnsMyPackageModel, _foreignKeysMyPackageModel, _indicesMyPackageModel);
        final TableInfo _existingMyPackageModel = TableInfo.read(_db, "MyPackageModel");
        if (! _infoMyPackageModel.equals(_existingMyPackageModel)) {
          return new RoomOpenHelper.ValidationResult(false, "MyPackageModel(com.syvelio.model.MyPackageModel).\n"
                  + " Expected:\n" + _infoMyPackageModel + "\n"
                  + " Found:\n" + _existingMyPackageModel);
        }
        // ProductContentDataModel: ten columns, keyed on itemId at position 1.
        final HashMap<String, TableInfo.Column> _columnsProductContentDataModel = new HashMap<String, TableInfo.Column>(10);
        _columnsProductContentDataModel.put("itemId", new TableInfo.Column("itemId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductContentDataModel.put("itemType", new TableInfo.Column("itemType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductContentDataModel.put("productID", new TableInfo.Column("productID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductContentDataModel.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductContentDataModel.put("price", new TableInfo.Column("price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductContentDataModel.put("pID", new TableInfo.Column("pID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductContentDataModel.put("partnerid", new TableInfo.Column("partnerid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductContentDataModel.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductContentDataModel.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductContentDataModel.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductContentDataModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProductContentDataModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProductContentDataModel = new TableInfo("ProductContentDataModel", _columnsProductContentDataModel, _foreignKeysProductContentDataModel, _indicesProductContentDataModel);
        final TableInfo _existingProductContentDataModel = TableInfo.read(_db, "ProductContentDataModel");
        if (! _infoProductContentDataModel.equals(_existingProductContentDataModel)) {
          return new RoomOpenHelper.ValidationResult(false, "ProductContentDataModel(com.syvelio.model.ProductContentDataModel).\n"
                  + " Expected:\n" + _infoProductContentDataModel + "\n"
                  + " Found:\n" + _existingProductContentDataModel);
        }
        // ProductDetail: eleven columns, the only table here with a key made of two columns.
        final HashMap<String, TableInfo.Column> _columnsProductDetail = new HashMap<String, TableInfo.Column>(11);
        // Key positions 1 and 2 record the composite key in its declared order: productID first,
        // packageID second. Reversing the order in the CREATE statement would change the positions
        // and fail validation.
        _columnsProductDetail.put("productID", new TableInfo.Column("productID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductDetail.put("packageID", new TableInfo.Column("packageID", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductDetail.put("proType", new TableInfo.Column("proType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductDetail.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductDetail.put("price", new TableInfo.Column("price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductDetail.put("pID", new TableInfo.Column("pID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductDetail.put("partnerid", new TableInfo.Column("partnerid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductDetail.put("discountInPercent", new TableInfo.Column("discountInPercent", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductDetail.put("priceafterDiscount", new TableInfo.Column("priceafterDiscount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductDetail.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductDetail.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductDetail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProductDetail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProductDetail = new TableInfo("ProductDetail", _columnsProductDetail, _foreignKeysProductDetail, _indicesProductDetail);
        final TableInfo _existingProductDetail = TableInfo.read(_db, "ProductDetail");
        if (! _infoProductDetail.equals(_existingProductDetail)) {
          return new RoomOpenHelper.ValidationResult(false, "ProductDetail(com.syvelio.model.ProductDetail).\n"
                  + " Expected:\n" + _infoProductDetail + "\n"
                  + " Found:\n" + _existingProductDetail);
        }
        // PackageIdModel: twelve columns.
        final HashMap<String, TableInfo.Column> _columnsPackageIdModel = new HashMap<String, TableInfo.Column>(12);
        // packageID has key position 0, so it is an ordinary column; eoaPackageId on the next line
        // is the key at position 1.
        _columnsPackageIdModel.put("packageID", new TableInfo.Column("packageID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackageIdModel.put("eoaPackageId", new TableInfo.Column("eoaPackageId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackageIdModel.put("packageName", new TableInfo.Column("packageName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackageIdModel.put("examId", new TableInfo.Column("examId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackageIdModel.put("courseId", new TableInfo.Column("courseId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackageIdModel.put("subjectID", new TableInfo.Column("subjectID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackageIdModel.put("addedDate", new TableInfo.Column("addedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackageIdModel.put("modifiedDate", new TableInfo.Column("modifiedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackageIdModel.put("isactive", new TableInfo.Column("isactive", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackageIdModel.put("examName", new TableInfo.Column("examName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackageIdModel.put("courseName", new TableInfo.Column("courseName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackageIdModel.put("subjectName", new TableInfo.Column("subjectName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPackageIdModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPackageIdModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPackageIdModel = new TableInfo("PackageIdModel", _columnsPackageIdModel, _foreignKeysPackageIdModel, _indicesPackageIdModel);
        final TableInfo _existingPackageIdModel = TableInfo.read(_db, "PackageIdModel");
        if (! _infoPackageIdModel.equals(_existingPackageIdModel)) {
          return new RoomOpenHelper.ValidationResult(false, "PackageIdModel(com.syvelio.model.PackageIdModel).\n"
                  + " Expected:\n" + _infoPackageIdModel + "\n"
                  + " Found:\n" + _existingPackageIdModel);
        }
        // ContentDataBean: twelve columns. IsActive and ContentVersion are expected as non-null
        // INTEGER.
        final HashMap<String, TableInfo.Column> _columnsContentDataBean = new HashMap<String, TableInfo.Column>(12);
        _columnsContentDataBean.put("slNo", new TableInfo.Column("slNo", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentDataBean.put("ContentId", new TableInfo.Column("ContentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentDataBean.put("Content", new TableInfo.Column("Content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentDataBean.put("ContentTypeId", new TableInfo.Column("ContentTypeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentDataBean.put("ContentTitle", new TableInfo.Column("ContentTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentDataBean.put("ContentDescription", new TableInfo.Column("ContentDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentDataBean.put("FileNames", new TableInfo.Column("FileNames", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentDataBean.put("IsActive", new TableInfo.Column("IsActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentDataBean.put("EOAURL", new TableInfo.Column("EOAURL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentDataBean.put("VideoUrl", new TableInfo.Column("VideoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentDataBean.put("ContentVersion", new TableInfo.Column("ContentVersion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentDataBean.put("ChapterID", new TableInfo.Column("ChapterID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContentDataBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContentDataBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContentDataBean = new TableInfo("ContentDataBean", _columnsContentDataBean, _foreignKeysContentDataBean, _indicesContentDataBean);
        final TableInfo _existingContentDataBean = TableInfo.read(_db, "ContentDataBean");
        if (! _infoContentDataBean.equals(_existingContentDataBean)) {
          return new RoomOpenHelper.ValidationResult(false, "ContentDataBean(com.daldevo.Bean.ContentDataBean).\n"
                  + " Expected:\n" + _infoContentDataBean + "\n"
                  + " Found:\n" + _existingContentDataBean);
        }
        // TestPackageProductWiseBean: 35 columns. Only slNo has a key position; PackageId and
        // productID are plain non-null integers.
        final HashMap<String, TableInfo.Column> _columnsTestPackageProductWiseBean = new HashMap<String, TableInfo.Column>(35);
        _columnsTestPackageProductWiseBean.put("slNo", new TableInfo.Column("slNo", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestPackageProductWiseBean.put("PackageId", new TableInfo.Column("PackageId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestPackageProductWiseBean.put("TestId", new TableInfo.Column("TestId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestPackageProductWiseBean.put("TestName", new TableInfo.Column("TestName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestPackageProductWiseBean.put("TotalQuestion", new TableInfo.Column("TotalQuestion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestPackageProductWiseBean.put("MaximumMarks", new TableInfo.Column("MaximumMarks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestPackageProductWiseBean.put("TestDurationMinutes", new TableInfo.Column("TestDurationMinutes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestPackageProductWiseBean.put("TestStatus", new TableInfo.Column("TestStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestPackageProductWiseBean.put("productID", new TableInfo.Column("productID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestPackageProductWiseBean.put("Rank", new TableInfo.Column("Rank", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestPackageProductWiseBean.put("Percentile", new TableInfo.Column("Percentile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestPackageProductWiseBean.put("TotalCorrect", new TableInfo.Column("TotalCorrect", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestPackageProductWiseBean.put("TotalInCorrect", new TableInfo.Column("TotalInCorrect", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestPackageProductWiseBean.put("UnAttempted", new TableInfo.Column("UnAttempted", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestPackageProductWiseBean.put("TestAttemptDate", new TableInfo.Column("TestAttemptDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestPackageProductWiseBean.put("Score", new TableInfo.Column("Score", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestPackageProductWiseBean.put("ShowSummary", new TableInfo.Column("ShowSummary", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestPackageProductWiseBean.put("ShowTopicAnalysis", new TableInfo.Column("ShowTopicAnalysis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestPackageProductWiseBean.put("ShowQuestionAnalysis", new TableInfo.Column("ShowQuestionAnalysis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestPackageProductWiseBean.put("IsSubjective", new TableInfo.Column("IsSubjective", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestPackageProductWiseBean.put("Percentage", new TableInfo.Column("Percentage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestPackageProductWiseBean.put("ResultInProgess", new TableInfo.Column("ResultInProgess", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestPackageProductWiseBean.put("TestDurationInMinutes", new TableInfo.Column("TestDurationInMinutes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestPackageProductWiseBean.put("CorrectQuestion", new TableInfo.Column("CorrectQuestion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestPackageProductWiseBean.put("InCorrectQuestion", new TableInfo.Column("InCorrectQuestion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestPackageProductWiseBean.put("TopperMarks", new TableInfo.Column("TopperMarks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestPackageProductWiseBean.put("SubmittedDate", new TableInfo.Column("SubmittedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestPackageProductWiseBean.put("TopperName", new TableInfo.Column("TopperName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestPackageProductWiseBean.put("isTestLimitEnable", new TableInfo.Column("isTestLimitEnable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestPackageProductWiseBean.put("ScheduleTypeId", new TableInfo.Column("ScheduleTypeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestPackageProductWiseBean.put("SelectedSlotId", new TableInfo.Column("SelectedSlotId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestPackageProductWiseBean.put("ScheduleStartDateTime", new TableInfo.Column("ScheduleStartDateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestPackageProductWiseBean.put("ScheduleEndDateTime", new TableInfo.Column("ScheduleEndDateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestPackageProductWiseBean.put("AllotedSetId", new TableInfo.Column("AllotedSetId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestPackageProductWiseBean.put("AllotmentDate", new TableInfo.Column("AllotmentDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTestPackageProductWiseBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTestPackageProductWiseBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTestPackageProductWiseBean = new TableInfo("TestPackageProductWiseBean", _columnsTestPackageProductWiseBean, _foreignKeysTestPackageProductWiseBean, _indicesTestPackageProductWiseBean);
        final TableInfo _existingTestPackageProductWiseBean = TableInfo.read(_db, "TestPackageProductWiseBean");
        if (! _infoTestPackageProductWiseBean.equals(_existingTestPackageProductWiseBean)) {
          return new RoomOpenHelper.ValidationResult(false, "TestPackageProductWiseBean(com.assignment.TestPackageProductWiseBean).\n"
                  + " Expected:\n" + _infoTestPackageProductWiseBean + "\n"
                  + " Found:\n" + _existingTestPackageProductWiseBean);
        }
        // VideoLimitModel: 13 columns, with no slNo column.
        final HashMap<String, TableInfo.Column> _columnsVideoLimitModel = new HashMap<String, TableInfo.Column>(13);
        _columnsVideoLimitModel.put("partnerTotalTime", new TableInfo.Column("partnerTotalTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoLimitModel.put("partnerUsedTime", new TableInfo.Column("partnerUsedTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoLimitModel.put("studentTotalTime", new TableInfo.Column("studentTotalTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoLimitModel.put("studentUsedTime", new TableInfo.Column("studentUsedTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoLimitModel.put("contentTotalTime", new TableInfo.Column("contentTotalTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoLimitModel.put("contentUsedTime", new TableInfo.Column("contentUsedTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoLimitModel.put("totalContentViewCount", new TableInfo.Column("totalContentViewCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoLimitModel.put("viewedContentCount", new TableInfo.Column("viewedContentCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoLimitModel.put("sessionID", new TableInfo.Column("sessionID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoLimitModel.put("timeDuration", new TableInfo.Column("timeDuration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // coaID has key position 1 even though it sits in the middle of the column list. The
        // position describes the key, not where the column appears.
        _columnsVideoLimitModel.put("coaID", new TableInfo.Column("coaID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoLimitModel.put("contentID", new TableInfo.Column("contentID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoLimitModel.put("contentTitle", new TableInfo.Column("contentTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVideoLimitModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVideoLimitModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVideoLimitModel = new TableInfo("VideoLimitModel", _columnsVideoLimitModel, _foreignKeysVideoLimitModel, _indicesVideoLimitModel);
        final TableInfo _existingVideoLimitModel = TableInfo.read(_db, "VideoLimitModel");
        if (! _infoVideoLimitModel.equals(_existingVideoLimitModel)) {
          return new RoomOpenHelper.ValidationResult(false, "VideoLimitModel(com.obrotor.model.VideoLimitModel).\n"
                  + " Expected:\n" + _infoVideoLimitModel + "\n"
                  + " Found:\n" + _existingVideoLimitModel);
        }
        // Push_Notification_db_bean: 14 columns.
        final HashMap<String, TableInfo.Column> _columnsPush_Notification_db_bean = new HashMap<String, TableInfo.Column>(14);
        // currentTimeMillls is at key position 1. notificationType on the next line is a non-null
        // INTEGER here, not TEXT as in Notification_db_bean.
        _columnsPush_Notification_db_bean.put("currentTimeMillls", new TableInfo.Column("currentTimeMillls", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPush_Notification_db_bean.put("notificationType", new TableInfo.Column("notificationType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPush_Notification_db_bean.put("Id", new TableInfo.Column("Id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPush_Notification_db_bean.put("notiId", new TableInfo.Column("notiId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPush_Notification_db_bean.put("Name", new TableInfo.Column("Name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPush_Notification_db_bean.put("Description", new TableInfo.Column("Description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPush_Notification_db_bean.put("FilePath", new TableInfo.Column("FilePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPush_Notification_db_bean.put("FileName", new TableInfo.Column("FileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPush_Notification_db_bean.put("ConcernDate", new TableInfo.Column("ConcernDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPush_Notification_db_bean.put("IsNew", new TableInfo.Column("IsNew", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPush_Notification_db_bean.put("dependId", new TableInfo.Column("dependId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPush_Notification_db_bean.put("Publishdate", new TableInfo.Column("Publishdate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPush_Notification_db_bean.put("viewType", new TableInfo.Column("viewType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPush_Notification_db_bean.put("effect", new TableInfo.Column("effect", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPush_Notification_db_bean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPush_Notification_db_bean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPush_Notification_db_bean = new TableInfo("Push_Notification_db_bean", _columnsPush_Notification_db_bean, _foreignKeysPush_Notification_db_bean, _indicesPush_Notification_db_bean);
        final TableInfo _existingPush_Notification_db_bean = TableInfo.read(_db, "Push_Notification_db_bean");
        if (! _infoPush_Notification_db_bean.equals(_existingPush_Notification_db_bean)) {
          return new RoomOpenHelper.ValidationResult(false, "Push_Notification_db_bean(com.notification.Bean.Push_Notification_db_bean).\n"
                  + " Expected:\n" + _infoPush_Notification_db_bean + "\n"
                  + " Found:\n" + _existingPush_Notification_db_bean);
        }
        // TestStatusBean: four columns, all INTEGER and all non-null.
        final HashMap<String, TableInfo.Column> _columnsTestStatusBean = new HashMap<String, TableInfo.Column>(4);
        _columnsTestStatusBean.put("slNo", new TableInfo.Column("slNo", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestStatusBean.put("testId", new TableInfo.Column("testId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestStatusBean.put("testStatus", new TableInfo.Column("testStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestStatusBean.put("lastQuestionIndex", new TableInfo.Column("lastQuestionIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTestStatusBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTestStatusBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTestStatusBean = new TableInfo("TestStatusBean", _columnsTestStatusBean, _foreignKeysTestStatusBean, _indicesTestStatusBean);
        final TableInfo _existingTestStatusBean = TableInfo.read(_db, "TestStatusBean");
        if (! _infoTestStatusBean.equals(_existingTestStatusBean)) {
          return new RoomOpenHelper.ValidationResult(false, "TestStatusBean(com.quariDor.TestStatusBean).\n"
                  + " Expected:\n" + _infoTestStatusBean + "\n"
                  + " Found:\n" + _existingTestStatusBean);
        }
        // TestPackageBean: 29 columns, checked separately from Testpackage_bean.
        final HashMap<String, TableInfo.Column> _columnsTestPackageBean = new HashMap<String, TableInfo.Column>(29);
        _columnsTestPackageBean.put("slNo", new TableInfo.Column("slNo", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestPackageBean.put("TestId", new TableInfo.Column("TestId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestPackageBean.put("TestName", new TableInfo.Column("TestName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestPackageBean.put("TestStartDateTime", new TableInfo.Column("TestStartDateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestPackageBean.put("TestEndDateTime", new TableInfo.Column("TestEndDateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestPackageBean.put("MaximumMarks", new TableInfo.Column("MaximumMarks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestPackageBean.put("teststatus", new TableInfo.Column("teststatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestPackageBean.put("testPackageId", new TableInfo.Column("testPackageId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestPackageBean.put("Duration", new TableInfo.Column("Duration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestPackageBean.put("SelectedSlotId", new TableInfo.Column("SelectedSlotId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestPackageBean.put("AllotedSetId", new TableInfo.Column("AllotedSetId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestPackageBean.put("ScheduleStartDateTime", new TableInfo.Column("ScheduleStartDateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestPackageBean.put("ScheduleEndDateTime", new TableInfo.Column("ScheduleEndDateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestPackageBean.put("ScheduleTypeId", new TableInfo.Column("ScheduleTypeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestPackageBean.put("TotalTestAssigned", new TableInfo.Column("TotalTestAssigned", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestPackageBean.put("TotalReadyTest", new TableInfo.Column("TotalReadyTest", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestPackageBean.put("TotalPickedSlotTest", new TableInfo.Column("TotalPickedSlotTest", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestPackageBean.put("ExamId", new TableInfo.Column("ExamId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestPackageBean.put("ExamName", new TableInfo.Column("ExamName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestPackageBean.put("TestTaken", new TableInfo.Column("TestTaken", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestPackageBean.put("AllotedStudent", new TableInfo.Column("AllotedStudent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestPackageBean.put("AllotmentDate", new TableInfo.Column("AllotmentDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestPackageBean.put("TotalQuestion", new TableInfo.Column("TotalQuestion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestPackageBean.put("IsSurveyed", new TableInfo.Column("IsSurveyed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestPackageBean.put("TestVersion", new TableInfo.Column("TestVersion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestPackageBean.put("IsMultiQues", new TableInfo.Column("IsMultiQues", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestPackageBean.put("CreatedDateTime", new TableInfo.Column("CreatedDateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestPackageBean.put("IsSubjective", new TableInfo.Column("IsSubjective", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestPackageBean.put("isTestLimitEnable", new TableInfo.Column("isTestLimitEnable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTestPackageBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTestPackageBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTestPackageBean = new TableInfo("TestPackageBean", _columnsTestPackageBean, _foreignKeysTestPackageBean, _indicesTestPackageBean);
        final TableInfo _existingTestPackageBean = TableInfo.read(_db, "TestPackageBean");
        if (! _infoTestPackageBean.equals(_existingTestPackageBean)) {
          return new RoomOpenHelper.ValidationResult(false, "TestPackageBean(com.velvoto.Bean.TestPackageBean).\n"
                  + " Expected:\n" + _infoTestPackageBean + "\n"
                  + " Found:\n" + _existingTestPackageBean);
        }
        // Messages: 25 columns. Eight INTEGER columns are expected non-null, and the rest are
        // nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsMessages = new HashMap<String, TableInfo.Column>(25);
        _columnsMessages.put("slNo", new TableInfo.Column("slNo", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("uniqueId", new TableInfo.Column("uniqueId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("Isactive", new TableInfo.Column("Isactive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("BatchId", new TableInfo.Column("BatchId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("Username", new TableInfo.Column("Username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("User_Id", new TableInfo.Column("User_Id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("ImageUrl", new TableInfo.Column("ImageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("user_type", new TableInfo.Column("user_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("view_type", new TableInfo.Column("view_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("isViewOpen", new TableInfo.Column("isViewOpen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("chatkey", new TableInfo.Column("chatkey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("Filepath", new TableInfo.Column("Filepath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("FileName", new TableInfo.Column("FileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("FileType", new TableInfo.Column("FileType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("quoted_user", new TableInfo.Column("quoted_user", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("quoted_message", new TableInfo.Column("quoted_message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("quotedImage", new TableInfo.Column("quotedImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("quoted_userId", new TableInfo.Column("quoted_userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("quoted_user_chatkey", new TableInfo.Column("quoted_user_chatkey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("postimage", new TableInfo.Column("postimage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("isMessagePinned", new TableInfo.Column("isMessagePinned", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("fileSharedFromChat", new TableInfo.Column("fileSharedFromChat", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessages = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessages = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMessages = new TableInfo("Messages", _columnsMessages, _foreignKeysMessages, _indicesMessages);
        final TableInfo _existingMessages = TableInfo.read(_db, "Messages");
        if (! _infoMessages.equals(_existingMessages)) {
          return new RoomOpenHelper.ValidationResult(false, "Messages(com.daldevo.Activity.Messages).\n"
                  + " Expected:\n" + _infoMessages + "\n"
                  + " Found:\n" + _existingMessages);
        }
        // PreviousQODOptionBean: the same eight entries as QODOptionBean, checked against a
        // different table.
        final HashMap<String, TableInfo.Column> _columnsPreviousQODOptionBean = new HashMap<String, TableInfo.Column>(8);
        _columnsPreviousQODOptionBean.put("slId", new TableInfo.Column("slId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreviousQODOptionBean.put("OptId", new TableInfo.Column("OptId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreviousQODOptionBean.put("OptionText", new TableInfo.Column("OptionText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreviousQODOptionBean.put("OptionTextHindi", new TableInfo.Column("OptionTextHindi", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreviousQODOptionBean.put("Marker", new TableInfo.Column("Marker", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreviousQODOptionBean.put("IsAnswer", new TableInfo.Column("IsAnswer", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreviousQODOptionBean.put("questionId", new TableInfo.Column("questionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreviousQODOptionBean.put("questionSelected", new TableInfo.Column("questionSelected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPreviousQODOptionBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPreviousQODOptionBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPreviousQODOptionBean = new TableInfo("PreviousQODOptionBean", _columnsPreviousQODOptionBean, _foreignKeysPreviousQODOptionBean, _indicesPreviousQODOptionBean);
        final TableInfo _existingPreviousQODOptionBean = TableInfo.read(_db, "PreviousQODOptionBean");
        if (! _infoPreviousQODOptionBean.equals(_existingPreviousQODOptionBean)) {
          return new RoomOpenHelper.ValidationResult(false, "PreviousQODOptionBean(com.zenbemex.PreviousQODOptionBean).\n"
                  + " Expected:\n" + _infoPreviousQODOptionBean + "\n"
                  + " Found:\n" + _existingPreviousQODOptionBean);
        }
        // The last three tables are checked in onValidateSchema2, and an invalid result from there
        // is returned unchanged.
        final RoomOpenHelper.ValidationResult _result = onValidateSchema2(_db);
        if (!_result.isValid) {
          return _result;
        }
        // Reached only when every table, including the three in onValidateSchema2, matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Continues onValidateSchema for PreviousList_db_bean, PdfOfflineContentTable and
      // OfflineTestModal, in creation order. It is only called from there, after the other 41
      // tables have passed.
      private RoomOpenHelper.ValidationResult onValidateSchema2(SupportSQLiteDatabase _db) {
        // PreviousList_db_bean: 37 entries, identical to those for QuestionList_db_bean.
        final HashMap<String, TableInfo.Column> _columnsPreviousList_db_bean = new HashMap<String, TableInfo.Column>(37);
        _columnsPreviousList_db_bean.put("slId", new TableInfo.Column("slId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreviousList_db_bean.put("QuestionId", new TableInfo.Column("QuestionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreviousList_db_bean.put("BodyText", new TableInfo.Column("BodyText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreviousList_db_bean.put("BodyTextHindi", new TableInfo.Column("BodyTextHindi", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreviousList_db_bean.put("GroupId", new TableInfo.Column("GroupId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreviousList_db_bean.put("GroupText", new TableInfo.Column("GroupText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreviousList_db_bean.put("GroupTextHindi", new TableInfo.Column("GroupTextHindi", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreviousList_db_bean.put("IsMultiChoice", new TableInfo.Column("IsMultiChoice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreviousList_db_bean.put("QuestionType", new TableInfo.Column("QuestionType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreviousList_db_bean.put("SectionId", new TableInfo.Column("SectionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreviousList_db_bean.put("Expl", new TableInfo.Column("Expl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreviousList_db_bean.put("ExplHindi", new TableInfo.Column("ExplHindi", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreviousList_db_bean.put("AnsText", new TableInfo.Column("AnsText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreviousList_db_bean.put("QURL", new TableInfo.Column("QURL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreviousList_db_bean.put("AnswerId", new TableInfo.Column("AnswerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreviousList_db_bean.put("VedioURL", new TableInfo.Column("VedioURL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreviousList_db_bean.put("Title", new TableInfo.Column("Title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreviousList_db_bean.put("DownloadLink", new TableInfo.Column("DownloadLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreviousList_db_bean.put("EmbededCode", new TableInfo.Column("EmbededCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreviousList_db_bean.put("ImageUrl", new TableInfo.Column("ImageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreviousList_db_bean.put("Description", new TableInfo.Column("Description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreviousList_db_bean.put("ExamId", new TableInfo.Column("ExamId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreviousList_db_bean.put("ExamName", new TableInfo.Column("ExamName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreviousList_db_bean.put("SubjectId", new TableInfo.Column("SubjectId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreviousList_db_bean.put("SubjectName", new TableInfo.Column("SubjectName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreviousList_db_bean.put("ModuleId", new TableInfo.Column("ModuleId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreviousList_db_bean.put("ModuleName", new TableInfo.Column("ModuleName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreviousList_db_bean.put("SubModuleId", new TableInfo.Column("SubModuleId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreviousList_db_bean.put("SubModuleName", new TableInfo.Column("SubModuleName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreviousList_db_bean.put("UserAnswer", new TableInfo.Column("UserAnswer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreviousList_db_bean.put("AnswerStatus", new TableInfo.Column("AnswerStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreviousList_db_bean.put("QODId", new TableInfo.Column("QODId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreviousList_db_bean.put("SubjectiveANS", new TableInfo.Column("SubjectiveANS", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreviousList_db_bean.put("QodResponseDate", new TableInfo.Column("QodResponseDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreviousList_db_bean.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreviousList_db_bean.put("isQuestionCorrect", new TableInfo.Column("isQuestionCorrect", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreviousList_db_bean.put("pageNo", new TableInfo.Column("pageNo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPreviousList_db_bean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPreviousList_db_bean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPreviousList_db_bean = new TableInfo("PreviousList_db_bean", _columnsPreviousList_db_bean, _foreignKeysPreviousList_db_bean, _indicesPreviousList_db_bean);
        final TableInfo _existingPreviousList_db_bean = TableInfo.read(_db, "PreviousList_db_bean");
        if (! _infoPreviousList_db_bean.equals(_existingPreviousList_db_bean)) {
          return new RoomOpenHelper.ValidationResult(false, "PreviousList_db_bean(com.zenbemex.PreviousList_db_bean).\n"
                  + " Expected:\n" + _infoPreviousList_db_bean + "\n"
                  + " Found:\n" + _existingPreviousList_db_bean);
        }
        // PdfOfflineContentTable: 16 columns. The true flags on the eight TEXT columns declared
        // NOT NULL mirror those declarations.
        final HashMap<String, TableInfo.Column> _columnsPdfOfflineContentTable = new HashMap<String, TableInfo.Column>(16);
        _columnsPdfOfflineContentTable.put("slNo", new TableInfo.Column("slNo", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPdfOfflineContentTable.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPdfOfflineContentTable.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPdfOfflineContentTable.put("duration", new TableInfo.Column("duration", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPdfOfflineContentTable.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPdfOfflineContentTable.put("chapterId", new TableInfo.Column("chapterId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPdfOfflineContentTable.put("contentId", new TableInfo.Column("contentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPdfOfflineContentTable.put("coaId", new TableInfo.Column("coaId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPdfOfflineContentTable.put("vimeoId", new TableInfo.Column("vimeoId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPdfOfflineContentTable.put("authKey", new TableInfo.Column("authKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPdfOfflineContentTable.put("secretKey", new TableInfo.Column("secretKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPdfOfflineContentTable.put("bookName", new TableInfo.Column("bookName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPdfOfflineContentTable.put("chapterName", new TableInfo.Column("chapterName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPdfOfflineContentTable.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPdfOfflineContentTable.put("isFileOrVideo", new TableInfo.Column("isFileOrVideo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPdfOfflineContentTable.put("fileName", new TableInfo.Column("fileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPdfOfflineContentTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPdfOfflineContentTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPdfOfflineContentTable = new TableInfo("PdfOfflineContentTable", _columnsPdfOfflineContentTable, _foreignKeysPdfOfflineContentTable, _indicesPdfOfflineContentTable);
        final TableInfo _existingPdfOfflineContentTable = TableInfo.read(_db, "PdfOfflineContentTable");
        if (! _infoPdfOfflineContentTable.equals(_existingPdfOfflineContentTable)) {
          return new RoomOpenHelper.ValidationResult(false, "PdfOfflineContentTable(com.jaldanix.model.PdfOfflineContentTable).\n"
                  + " Expected:\n" + _infoPdfOfflineContentTable + "\n"
                  + " Found:\n" + _existingPdfOfflineContentTable);
        }
        // OfflineTestModal: eight columns. Every non-key column is nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsOfflineTestModal = new HashMap<String, TableInfo.Column>(8);
        _columnsOfflineTestModal.put("slNo", new TableInfo.Column("slNo", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineTestModal.put("testId", new TableInfo.Column("testId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineTestModal.put("finaloptionid", new TableInfo.Column("finaloptionid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineTestModal.put("studentId", new TableInfo.Column("studentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineTestModal.put("duration", new TableInfo.Column("duration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineTestModal.put("secondsperquestion", new TableInfo.Column("secondsperquestion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineTestModal.put("partnerid", new TableInfo.Column("partnerid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineTestModal.put("isTestSubmit", new TableInfo.Column("isTestSubmit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOfflineTestModal = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOfflineTestModal = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOfflineTestModal = new TableInfo("OfflineTestModal", _columnsOfflineTestModal, _foreignKeysOfflineTestModal, _indicesOfflineTestModal);
        final TableInfo _existingOfflineTestModal = TableInfo.read(_db, "OfflineTestModal");
        if (! _infoOfflineTestModal.equals(_existingOfflineTestModal)) {
          return new RoomOpenHelper.ValidationResult(false, "OfflineTestModal(com.velvoto.util.OfflineTestModal).\n"
                  + " Expected:\n" + _infoOfflineTestModal + "\n"
                  + " Found:\n" + _existingOfflineTestModal);
        }
        // The only valid result from this method; onValidateSchema then returns valid as well.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Runs after migrations and validation on upgrade. It does nothing, so migrations leave
      // nothing here to restore.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "29bbfcd05e533cfa1cc86612a6aa47af", "697f8827153c516c8954b6434f467256");
    // The name comes from the configuration. For SupportSQLite helpers a null name gives an
    // in-memory database, and any other name gives a file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory in the configuration decides which concrete helper is used, so another factory,
    // for example one for tests, can be supplied without changing this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Sets which tables change notifications cover. The list must name all 44 created tables; a
   * table left out would never notify its observers after writes.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables, since no full-text tables are declared.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // No views exist, so no view needs mapping to the tables under it.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Eaxm_db_bean","Result_db_bean","Notification_db_bean","Booklet_bean","ChapterList","ChapterContent_Bean","SectionWise_bean","Profile_bd_bean","Schedulemodel","QuestionAnswerBean","Testpackage_bean","Question","OptionsItem","TestInstructionBean","TestSectionBean","MatrixOptionItem","FilePathBean","SubjectiveResultBean","SubjectiveTestBean","Category_bean","SubcategoryBean","Thread_list_Bean","ThreadListDetailBean","Thread_inner_list_Bean","TabList_db_bean","QuestionList_db_bean","QODOptionBean","QuestionVideolist","BuyPackageModel","MyPackageModel","ProductContentDataModel","ProductDetail","PackageIdModel","ContentDataBean","TestPackageProductWiseBean","VideoLimitModel","Push_Notification_db_bean","TestStatusBean","TestPackageBean","Messages","PreviousQODOptionBean","PreviousList_db_bean","PdfOfflineContentTable","OfflineTestModal");
  }

  /**
   * Deletes every row from every entity table, keeps the tables themselves, then compacts the
   * file. It must run off the main thread: the assertion throws on it unless the configuration
   * allows main-thread queries.
   */
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    // Gets the writable connection before the transaction starts, so a failure to open surfaces
    // before any delete.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All 44 deletes share one transaction. Either every table is emptied, or, if any DELETE
      // throws, endTransaction rolls them all back.
      super.beginTransaction();
      // DELETE leaves sqlite_sequence alone, so AUTOINCREMENT counters carry on. If the last slNo
      // in Eaxm_db_bean was 57, the next insert after clearing gets 58, not 1.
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
      // Marked successful only after the last DELETE. An exception above skips this line, and
      // endTransaction then rolls back.
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction in finally so the lock is released even on failure; any exception
      // still propagates after the remaining steps.
      super.endTransaction();
      // Forces a full write-ahead-log checkpoint so the deletions reach the main file. The cursor
      // is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. When clearAllTables is called within an outer
      // transaction, endTransaction above only closes the nested level and the connection is still
      // in a transaction, so the vacuum is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Maps each DAO interface to the converter classes its implementation reports through its static
   * getRequiredConverters. The base database uses this map to check that every converter a DAO
   * needs was supplied in the configuration. There are 43 entries, one per DAO getter below.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Keyed by the DAO interface, not by its _Impl class, so lookups use the type MainDatabase
    // exposes.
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
    // QuestionVideoDao and its _Impl are written without a package prefix and without an import
    // here, so they resolve in com.zalvitec.RoomDatabase, the package of this class.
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
   * An empty set: the database declares no auto-migration specs.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * No automatic migrations, so version changes depend on the migrations or fallback options given
   * in the configuration. Arrays.asList() with no arguments returns an empty fixed-size list.
   */
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  /**
   * Builds the DAO lazily with double-checked locking. The outer null check skips the lock on
   * every call once the DAO exists. The field is tested again inside synchronized(this), because
   * two threads can both pass the outer check; only the first to enter creates the object, and the
   * second returns it. The lock is this database instance and is shared by all 43 getters, so
   * first calls to different getters wait briefly on one another.
   */
  @Override
  public ResultListDao resultListDao() {
    // Fast path: a single volatile read, with no lock.
    if (_resultListDao != null) {
      return _resultListDao;
    } else {
      // Locks on this, so any other code that synchronizes on the database object contends with
      // this block.
      synchronized(this) {
        // Re-check under the lock. Without it, two threads could each create an instance, and one
        // caller would hold a different DAO from every later caller.
        if(_resultListDao == null) {
          // Constructed with this database. Nothing in this class resets the field, so the object
          // stays cached for the life of this database instance.
          _resultListDao = new ResultListDao_Impl(this);
        }
        // Returned while the lock is still held, so the caller gets the value written or seen
        // under it.
        return _resultListDao;
      }
    }
  }

  /**
   * Caches TestListDAO_Impl. The getter's name, daoAccess, does not mention the type, so search
   * for daoAccess when tracing uses of the test-list DAO.
   */
  @Override
  public TestListDAO daoAccess() {
    // Reading the volatile field again on return is safe: it changes from null to non-null only
    // once, and nothing here sets it back.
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

  /**
   * Caches TestPackageProductWiseDAO_Impl. The first call pays for construction under the lock;
   * every later call only reads the field.
   */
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

  /**
   * If the NotificationListDao_Impl constructor throws, the field stays null, the exception leaves
   * the synchronized block and releases the lock, and the next call tries again.
   */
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

  /**
   * The same StudyMaterialListDao_Impl is returned to every caller on every thread for as long as
   * this database object exists.
   */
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

  /**
   * Java monitors are reentrant, so a DAO constructor that called another getter on this database
   * while this lock is held would not deadlock.
   */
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

    /**
     * Caches TestStatusDao_Impl. The monitor is the one every other getter uses, so a slow first
     * construction here holds up first calls to the other getters until it finishes.
     */
    @Override
    public TestStatusDao testStatusDao() {
        if (_testStatusDao != null) {
            return _testStatusDao;
        } else {
            synchronized (this) {
                if (_testStatusDao == null) {
                    _testStatusDao = new TestStatusDao_Impl(this);
                }
                return _testStatusDao;
            }
        }
    }

    /**
     * Nothing here clears _chapterContentDao, so closing the database does not throw the cached
     * object away; a later call returns the same instance.
     */
    @Override
    public ChapterContentDao chapterContentDao() {
        if (_chapterContentDao != null) {
            return _chapterContentDao;
        } else {
            synchronized (this) {
                if (_chapterContentDao == null) {
                    _chapterContentDao = new ChapterContentDao_Impl(this);
                }
                return _chapterContentDao;
            }
        }
    }

    /**
     * The getter keeps the underscore of its type, Push_NotificationListDao, while the field it
     * fills, _pushNotificationListDao, does not.
     */
    @Override
    public Push_NotificationListDao push_notificationListDao() {
        if (_pushNotificationListDao != null) {
            return _pushNotificationListDao;
        } else {
            synchronized (this) {
                if (_pushNotificationListDao == null) {
                    _pushNotificationListDao = new Push_NotificationListDao_Impl(this);
                }
                return _pushNotificationListDao;
            }
        }
    }

    /**
     * Caches SectionWiseDao_Impl. Once the field is set, the synchronized block is never entered
     * again for this getter.
     */
    @Override
    public SectionWiseDao sectionWiseDao() {
        if (_sectionWiseDao != null) {
            return _sectionWiseDao;
        } else {
            synchronized (this) {
                if (_sectionWiseDao == null) {
                    _sectionWiseDao = new SectionWiseDao_Impl(this);
                }
                return _sectionWiseDao;
            }
        }
    }

    /**
     * ProfileDetailsDao_Impl is created at most once per database instance, because the inner
     * check runs under the shared lock.
     */
    @Override
    public ProfileDetailsDao profileDetailsDao() {
        if (_profileDetailsDao != null) {
            return _profileDetailsDao;
        } else {
            synchronized (this) {
                if (_profileDetailsDao == null) {
                    _profileDetailsDao = new ProfileDetailsDao_Impl(this);
                }
                return _profileDetailsDao;
            }
        }
    }

    /**
     * Caches ScheduleDao_Impl; the field and this getter use the same stem, scheduleDao.
     */
    @Override
    public ScheduleDao scheduleDao() {
        if (_scheduleDao != null) {
            return _scheduleDao;
        } else {
            synchronized (this) {
                if (_scheduleDao == null) {
                    _scheduleDao = new ScheduleDao_Impl(this);
                }
                return _scheduleDao;
            }
        }
    }

    /**
     * Caches BookmarkListDao_Impl. Its converter needs are listed in getRequiredTypeConverters
     * under BookmarkListDao.
     */
    @Override
    public BookmarkListDao bookmarkListDao() {
        if (_bookmarkListDao != null) {
            return _bookmarkListDao;
        } else {
            synchronized (this) {
                if (_bookmarkListDao == null) {
                    _bookmarkListDao = new BookmarkListDao_Impl(this);
                }
                return _bookmarkListDao;
            }
        }
    }

    /**
     * Caches TestPackageDao_Impl. This DAO and TestPackageProductWiseDAO are separate objects with
     * separate caches, even though their type names overlap.
     */
    @Override
    public TestPackageDao testPackageDao() {
        if (_testPackageDao != null) {
            return _testPackageDao;
        } else {
            synchronized (this) {
                if (_testPackageDao == null) {
                    _testPackageDao = new TestPackageDao_Impl(this);
                }
                return _testPackageDao;
            }
        }
    }

    /**
     * Caches QuestionListDao_Impl. The outer check and the return read the same volatile field
     * twice; both reads see non-null once it is set.
     */
    @Override
    public QuestionListDao questionListDao() {
        if (_questionListDao != null) {
            return _questionListDao;
        } else {
            synchronized (this) {
                if (_questionListDao == null) {
                    _questionListDao = new QuestionListDao_Impl(this);
                }
                return _questionListDao;
            }
        }
    }

    /**
     * Caches OptionItemDao_Impl. If two threads call this at the same moment for the first time,
     * one waits on the lock and then returns the object the other built.
     */
    @Override
    public OptionItemDao optionItemDao() {
        if (_optionItemDao != null) {
            return _optionItemDao;
        } else {
            synchronized (this) {
                if (_optionItemDao == null) {
                    _optionItemDao = new OptionItemDao_Impl(this);
                }
                return _optionItemDao;
            }
        }
    }

    /**
     * Caches InstructionDao_Impl, built on first use and never rebuilt by this class.
     */
    @Override
    public InstructionDao instructionDao() {
        if (_instructionDao != null) {
            return _instructionDao;
        } else {
            synchronized (this) {
                if (_instructionDao == null) {
                    _instructionDao = new InstructionDao_Impl(this);
                }
                return _instructionDao;
            }
        }
    }

    /**
     * Caches TestSectionDao_Impl, using the same double-checked pattern and the same monitor as
     * the other getters.
     */
    @Override
    public TestSectionDao testSectionDao() {
        if (_testSectionDao != null) {
            return _testSectionDao;
        } else {
            synchronized (this) {
                if (_testSectionDao == null) {
                    _testSectionDao = new TestSectionDao_Impl(this);
                }
                return _testSectionDao;
            }
        }
    }

    /**
     * Caches MatrixOptionItemDao_Impl. Without volatile on _matrixOptionItemDao, the lock-free
     * read above could see a partly built object.
     */
    @Override
    public MatrixOptionItemDao matrixOptionItemDao() {
        if (_matrixOptionItemDao != null) {
            return _matrixOptionItemDao;
        } else {
            synchronized (this) {
                if (_matrixOptionItemDao == null) {
                    _matrixOptionItemDao = new MatrixOptionItemDao_Impl(this);
                }
                return _matrixOptionItemDao;
            }
        }
    }

    /**
     * Caches FilePathDao_Impl. The constructor runs inside the lock, so it should stay short for
     * first calls to other getters not to wait long.
     */
    @Override
    public FilePathDao filePathDao() {
        if (_filePathDao != null) {
            return _filePathDao;
        } else {
            synchronized (this) {
                if (_filePathDao == null) {
                    _filePathDao = new FilePathDao_Impl(this);
                }
                return _filePathDao;
            }
        }
    }

    /**
     * Caches SubjectivePaperDao_Impl, a separate object from the DAO returned by
     * subjtectiveTestDao().
     */
    @Override
    public SubjectivePaperDao subjectivePaperDao() {
        if (_subjectivePaperDao != null) {
            return _subjectivePaperDao;
        } else {
            synchronized (this) {
                if (_subjectivePaperDao == null) {
                    _subjectivePaperDao = new SubjectivePaperDao_Impl(this);
                }
                return _subjectivePaperDao;
            }
        }
    }

    /**
     * The misspelled name subjtectiveTestDao is fixed by the method it overrides and has to stay
     * as written here; the cached type is SubjectiveTestDao.
     */
    @Override
    public SubjectiveTestDao subjtectiveTestDao() {
        if (_subjectiveTestDao != null) {
            return _subjectiveTestDao;
        } else {
            synchronized (this) {
                if (_subjectiveTestDao == null) {
                    _subjectiveTestDao = new SubjectiveTestDao_Impl(this);
                }
                return _subjectiveTestDao;
            }
        }
    }

    /**
     * Caches CategoryListDao_Impl. An exception in its constructor propagates to the caller and
     * leaves the cache empty for a retry.
     */
    @Override
    public CategoryListDao categoryListDao() {
        if (_categoryListDao != null) {
            return _categoryListDao;
        } else {
            synchronized (this) {
                if (_categoryListDao == null) {
                    _categoryListDao = new CategoryListDao_Impl(this);
                }
                return _categoryListDao;
            }
        }
    }

    /**
     * Caches SubCategoryListDao_Impl, built with this database like every other DAO.
     */
    @Override
    public SubCategoryListDao subCategoryListDao() {
        if (_subCategoryListDao != null) {
            return _subCategoryListDao;
        } else {
            synchronized (this) {
                if (_subCategoryListDao == null) {
                    _subCategoryListDao = new SubCategoryListDao_Impl(this);
                }
                return _subCategoryListDao;
            }
        }
    }

    /**
     * Caches ThreadListDao_Impl, one of three thread-related DAOs, each with its own field and
     * cache.
     */
    @Override
    public ThreadListDao threadListDao() {
        if (_threadListDao != null) {
            return _threadListDao;
        } else {
            synchronized (this) {
                if (_threadListDao == null) {
                    _threadListDao = new ThreadListDao_Impl(this);
                }
                return _threadListDao;
            }
        }
    }

    /**
     * Caches ThreadDetailsDao_Impl, separate from the thread-list and inner-details DAOs.
     */
    @Override
    public ThreadDetailsDao threadDetailsDao() {
        if (_threadDetailsDao != null) {
            return _threadDetailsDao;
        } else {
            synchronized (this) {
                if (_threadDetailsDao == null) {
                    _threadDetailsDao = new ThreadDetailsDao_Impl(this);
                }
                return _threadDetailsDao;
            }
        }
    }

    /**
     * Caches ThreadInnerDetailsDao_Impl, created lazily under the shared lock.
     */
    @Override
    public ThreadInnerDetailsDao threadInnerDetailsDao() {
        if (_threadInnerDetailsDao != null) {
            return _threadInnerDetailsDao;
        } else {
            synchronized (this) {
                if (_threadInnerDetailsDao == null) {
                    _threadInnerDetailsDao = new ThreadInnerDetailsDao_Impl(this);
                }
                return _threadInnerDetailsDao;
            }
        }
    }

    /**
     * Caches TabListDao_Impl. The getter is named after the type, unlike daoAccess or
     * offlineTestModalDao.
     */
    @Override
    public TabListDao tabListDao() {
        if (_tabListDao != null) {
            return _tabListDao;
        } else {
            synchronized (this) {
                if (_tabListDao == null) {
                    _tabListDao = new TabListDao_Impl(this);
                }
                return _tabListDao;
            }
        }
    }

    /**
     * The getter is written qodQuestionDao while the field is _qODQuestionDao; both refer to
     * QODQuestionDao.
     */
    @Override
    public QODQuestionDao qodQuestionDao() {
        if (_qODQuestionDao != null) {
            return _qODQuestionDao;
        } else {
            synchronized (this) {
                if (_qODQuestionDao == null) {
                    _qODQuestionDao = new QODQuestionDao_Impl(this);
                }
                return _qODQuestionDao;
            }
        }
    }

    /**
     * previousqodQuestionDao is written in lower case apart from the Q of Question, and fills
     * _previousQODQuestionDao.
     */
    @Override
    public PreviousQODQuestionDao previousqodQuestionDao() {
        if (_previousQODQuestionDao != null) {
            return _previousQODQuestionDao;
        } else {
            synchronized (this) {
                if (_previousQODQuestionDao == null) {
                    _previousQODQuestionDao = new PreviousQODQuestionDao_Impl(this);
                }
                return _previousQODQuestionDao;
            }
        }
    }

    /**
     * Caches QODOptionDao_Impl in _qODOptionDao, a separate object from the previous-options DAO.
     */
    @Override
    public QODOptionDao qodOptionDao() {
        if (_qODOptionDao != null) {
            return _qODOptionDao;
        } else {
            synchronized (this) {
                if (_qODOptionDao == null) {
                    _qODOptionDao = new QODOptionDao_Impl(this);
                }
                return _qODOptionDao;
            }
        }
    }

    /**
     * previousqodOptionDao fills _previousQODOptionDao; its type is PreviousQODOptionDao.
     */
    @Override
    public PreviousQODOptionDao previousqodOptionDao() {
        if (_previousQODOptionDao != null) {
            return _previousQODOptionDao;
        } else {
            synchronized (this) {
                if (_previousQODOptionDao == null) {
                    _previousQODOptionDao = new PreviousQODOptionDao_Impl(this);
                }
                return _previousQODOptionDao;
            }
        }
    }

    /**
     * Caches QuestionVideoDao_Impl. This type and its _Impl are referenced without a package
     * prefix, so they resolve in this class's own package.
     */
    @Override
    public QuestionVideoDao questionVideoDao() {
        if (_questionVideoDao != null) {
            return _questionVideoDao;
        } else {
            synchronized (this) {
                if (_questionVideoDao == null) {
                    _questionVideoDao = new QuestionVideoDao_Impl(this);
                }
                return _questionVideoDao;
            }
        }
    }

    /**
     * Caches MyProductDao_Impl, built the first time any caller asks for it.
     */
    @Override
    public MyProductDao myProductDao() {
        if (_myProductDao != null) {
            return _myProductDao;
        } else {
            synchronized (this) {
                if (_myProductDao == null) {
                    _myProductDao = new MyProductDao_Impl(this);
                }
                return _myProductDao;
            }
        }
    }

    /**
     * Caches MyProductContentDao_Impl, the DAO for the field declared last among the caches.
     */
    @Override
    public MyProductContentDao myProductContentDao() {
        if (_myProductContentDao != null) {
            return _myProductContentDao;
        } else {
            synchronized (this) {
                if (_myProductContentDao == null) {
                    _myProductContentDao = new MyProductContentDao_Impl(this);
                }
                return _myProductContentDao;
            }
        }
    }

    /**
     * Caches PackageIDDao_Impl under the same monitor as every other getter.
     */
    @Override
    public PackageIDDao packageIDDao() {
        if (_packageIDDao != null) {
            return _packageIDDao;
        } else {
            synchronized (this) {
                if (_packageIDDao == null) {
                    _packageIDDao = new PackageIDDao_Impl(this);
                }
                return _packageIDDao;
            }
        }
    }

    /**
     * Caches BuyPackageDao_Impl. As with the other getters, a concurrent first call never produces
     * a second instance.
     */
    @Override
    public BuyPackageDao buyPackageDao() {
        if (_buyPackageDao != null) {
            return _buyPackageDao;
        } else {
            synchronized (this) {
                if (_buyPackageDao == null) {
                    _buyPackageDao = new BuyPackageDao_Impl(this);
                }
                return _buyPackageDao;
            }
        }
    }

    /**
     * Caches MyPackageDao_Impl, separate from the BuyPackageDao cache above.
     */
    @Override
    public MyPackageDao myPackageDao() {
        if (_myPackageDao != null) {
            return _myPackageDao;
        } else {
            synchronized (this) {
                if (_myPackageDao == null) {
                    _myPackageDao = new MyPackageDao_Impl(this);
                }
                return _myPackageDao;
            }
        }
    }

    /**
     * Caches ContentDataDao_Impl in _contentDataDao, once per database instance.
     */
    @Override
    public ContentDataDao contentDataDao() {
        if (_contentDataDao != null) {
            return _contentDataDao;
        } else {
            synchronized (this) {
                if (_contentDataDao == null) {
                    _contentDataDao = new ContentDataDao_Impl(this);
                }
                return _contentDataDao;
            }
        }
    }

    /**
     * This accessor returns a DAO type from the com.pelvovio package, not
     * com.zalvitec.RoomDatabaseAccess. It is cached and created under the same lock as every other
     * DAO. The name getVideoLimitDao is set by MainDatabase, so it must not be changed here alone.
     */
    @Override
    public VideoLimitModelDao getVideoLimitDao() {
        // Lock-free read of the cached com.pelvovio DAO; the locked branch below runs only until
        // the first successful construction.
        if (_videoLimitModelDao != null) {
            return _videoLimitModelDao;
        } else {
            synchronized (this) {
                if (_videoLimitModelDao == null) {
                    _videoLimitModelDao = new VideoLimitModelDao_Impl(this);
                }
                return _videoLimitModelDao;
            }
        }
    }

    /**
     * Caches ChatListDao_Impl in _chatListDao, the first cache field declared in this class.
     */
    @Override
    public ChatListDao chatListDao() {
        if (_chatListDao != null) {
            return _chatListDao;
        } else {
            synchronized (this) {
                if (_chatListDao == null) {
                    _chatListDao = new ChatListDao_Impl(this);
                }
                return _chatListDao;
            }
        }
    }

    /**
     * Caches PdfOfflineContentDao_Impl; it is the last getter and follows the same double-checked
     * pattern as all the others.
     */
    @Override
    public PdfOfflineContentDao pdfOfflineContentDao() {
        if (_pdfOfflineContentDao != null) {
            return _pdfOfflineContentDao;
        } else {
            synchronized (this) {
                if (_pdfOfflineContentDao == null) {
                    _pdfOfflineContentDao = new PdfOfflineContentDao_Impl(this);
                }
                return _pdfOfflineContentDao;
            }
        }
    }
}
