package com.zalvitec.RoomDatabase;

import com.pelvovio.VideoLimitModelDao;
import com.zalvitec.RoomDatabaseAccess.BookmarkListDao;
import com.zalvitec.RoomDatabaseAccess.BuyPackageDao;
import com.zalvitec.RoomDatabaseAccess.CategoryListDao;
import com.zalvitec.RoomDatabaseAccess.ChapterContentDao;
import com.zalvitec.RoomDatabaseAccess.ChapterListDao;
import com.zalvitec.RoomDatabaseAccess.ChatListDao;
import com.zalvitec.RoomDatabaseAccess.ContentDataDao;
import com.zalvitec.RoomDatabaseAccess.FilePathDao;
import com.zalvitec.RoomDatabaseAccess.InstructionDao;
import com.zalvitec.RoomDatabaseAccess.MatrixOptionItemDao;
import com.zalvitec.RoomDatabaseAccess.MyPackageDao;
import com.zalvitec.RoomDatabaseAccess.MyProductContentDao;
import com.zalvitec.RoomDatabaseAccess.MyProductDao;
import com.zalvitec.RoomDatabaseAccess.NotificationListDao;
import com.zalvitec.RoomDatabaseAccess.OfflineTestSyncDao;
import com.zalvitec.RoomDatabaseAccess.OptionItemDao;
import com.zalvitec.RoomDatabaseAccess.PackageIDDao;
import com.zalvitec.RoomDatabaseAccess.PdfOfflineContentDao;
import com.zalvitec.RoomDatabaseAccess.PreviousQODOptionDao;
import com.zalvitec.RoomDatabaseAccess.PreviousQODQuestionDao;
import com.zalvitec.RoomDatabaseAccess.ProfileDetailsDao;
import com.zalvitec.RoomDatabaseAccess.Push_NotificationListDao;
import com.zalvitec.RoomDatabaseAccess.QODOptionDao;
import com.zalvitec.RoomDatabaseAccess.QODQuestionDao;
import com.zalvitec.RoomDatabaseAccess.QuestionListDao;
import com.zalvitec.RoomDatabaseAccess.ResultListDao;
import com.zalvitec.RoomDatabaseAccess.ScheduleDao;
import com.zalvitec.RoomDatabaseAccess.SectionWiseDao;
import com.zalvitec.RoomDatabaseAccess.StudyMaterialListDao;
import com.zalvitec.RoomDatabaseAccess.SubCategoryListDao;
import com.zalvitec.RoomDatabaseAccess.SubjectivePaperDao;
import com.zalvitec.RoomDatabaseAccess.SubjectiveTestDao;
import com.zalvitec.RoomDatabaseAccess.TabListDao;
import com.zalvitec.RoomDatabaseAccess.TestListDAO;
import com.zalvitec.RoomDatabaseAccess.TestPackageDao;
import com.zalvitec.RoomDatabaseAccess.TestPackageProductWiseDAO;
import com.zalvitec.RoomDatabaseAccess.TestSectionDao;
import com.zalvitec.RoomDatabaseAccess.TestStatusDao;
import com.zalvitec.RoomDatabaseAccess.ThreadDetailsDao;
import com.zalvitec.RoomDatabaseAccess.ThreadInnerDetailsDao;
import com.zalvitec.RoomDatabaseAccess.ThreadListDao;

/**
 * Final subclass of MainDatabase that holds one DAO reference per field for the life of this
 * database object.
 */
public final class MainDatabase_Impl extends MainDatabase {
  /**
   * Every DAO field is volatile, so a reference written by one thread is visible to other threads
   * that read the field afterwards. No field has an initializer, so each one is null until
   * something assigns it, and code reading these fields directly must allow for null.
   */
  private volatile ChatListDao _chatListDao;

  private volatile ContentDataDao _contentDataDao;

  private volatile FilePathDao _filePathDao;

  private volatile PdfOfflineContentDao _pdfOfflineContentDao;

  private volatile QuestionVideoDao _questionVideoDao;

  private volatile SubjectivePaperDao _subjectivePaperDao;

  private volatile SubjectiveTestDao _subjectiveTestDao;

  private volatile OfflineTestSyncDao _offlineTestSyncDao;

  private volatile ResultListDao _resultListDao;

  private volatile TestSectionDao _testSectionDao;

  private volatile InstructionDao _instructionDao;

  private volatile TestStatusDao _testStatusDao;

  private volatile QODQuestionDao _qODQuestionDao;

  private volatile QuestionListDao _questionListDao;

  private volatile SubCategoryListDao _subCategoryListDao;

  private volatile StudyMaterialListDao _studyMaterialListDao;

  private volatile ThreadListDao _threadListDao;

  private volatile Push_NotificationListDao _pushNotificationListDao;

  private volatile QODOptionDao _qODOptionDao;

  private volatile CategoryListDao _categoryListDao;

  private volatile NotificationListDao _notificationListDao;

  private volatile ThreadDetailsDao _threadDetailsDao;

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

  private volatile PreviousQODQuestionDao _previousQODQuestionDao;

  private volatile PreviousQODOptionDao _previousQODOptionDao;

  private volatile TestPackageProductWiseDAO _testPackageProductWiseDAO;

  private volatile VideoLimitModelDao _videoLimitModelDao;

  private volatile BuyPackageDao _buyPackageDao;

  private volatile MyProductContentDao _myProductContentDao;
}
