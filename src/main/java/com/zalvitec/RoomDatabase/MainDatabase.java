/*
 * Declares the app's Room database as a set of abstract accessors, one for each DAO, covering
 * questions and options, bookmarks, notifications, categories and chapters, tests and results,
 * packages and products, threads, offline content, schedules and QOD data. Room implements each
 * method, and callers get a DAO from the database object rather than building one. The queries
 * live in the DAOs, as in QuestionVideoDao_Impl, which takes the RoomDatabase it runs on.
 */
package com.zalvitec.RoomDatabase;

import androidx.room.RoomDatabase;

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
 * Room requires this class to be abstract and to extend RoomDatabase, and each DAO getter takes no
 * arguments.
 */
public abstract class MainDatabase extends RoomDatabase {
    /**
     * Returns the DAO for the QuestionVideolist table, whose operations are shown in
     * QuestionVideoDao_Impl.
     */
    public abstract QuestionVideoDao questionVideoDao();
    public abstract OptionItemDao optionItemDao();
    public abstract QuestionListDao questionListDao();
    public abstract BookmarkListDao bookmarkListDao();
    public abstract NotificationListDao notificationListDao();
    public abstract CategoryListDao categoryListDao();
    public abstract SubCategoryListDao subCategoryListDao();
    public abstract ChapterListDao chapterListDao();
    public abstract MatrixOptionItemDao matrixOptionItemDao();
    public abstract FilePathDao filePathDao();
    public abstract InstructionDao instructionDao();

    public abstract TestSectionDao testSectionDao();
    public abstract TabListDao tabListDao();
    public abstract ResultListDao resultListDao();
    public abstract ChapterContentDao chapterContentDao();
    public abstract SectionWiseDao sectionWiseDao();
    public abstract TestStatusDao testStatusDao();
    public abstract StudyMaterialListDao studyMaterialListDao();

    public abstract SubjectivePaperDao subjectivePaperDao();
    /**
     * Packages, products and product contents each have their own accessor.
     */
    public abstract MyPackageDao myPackageDao();
    public abstract MyProductDao myProductDao();
    public abstract MyProductContentDao myProductContentDao();

    public abstract ThreadListDao threadListDao();
    public abstract ThreadDetailsDao threadDetailsDao();
    public abstract ThreadInnerDetailsDao threadInnerDetailsDao();
    /**
     * Push_NotificationListDao is a separate type from NotificationListDao above, and its accessor
     * keeps the underscore.
     */
    public abstract Push_NotificationListDao push_notificationListDao();

    public abstract ContentDataDao contentDataDao();
    public abstract PdfOfflineContentDao pdfOfflineContentDao();
    /**
     * Apart from QuestionVideoDao, this is the only DAO here that does not come from
     * RoomDatabaseAccess, and its accessor is the only one with a get prefix.
     */
    public abstract VideoLimitModelDao getVideoLimitDao();

    public abstract ChatListDao chatListDao();
    /**
     * Named daoAccess rather than after its type; callers reach TestListDAO through this name.
     */
    public abstract TestListDAO daoAccess();
    public abstract BuyPackageDao buyPackageDao();
    public abstract TestPackageDao testPackageDao();
    public abstract TestPackageProductWiseDAO testPackageProductWiseDAO();

    //ScheduleList
    public abstract ScheduleDao scheduleDao();

    /**
     * The method is spelled subjtectiveTestDao, and callers must use that name as written.
     */
    public abstract SubjectiveTestDao subjtectiveTestDao();

    /**
     * Returns OfflineTestSyncDao, even though the accessor is named offlineTestModalDao.
     */
    public abstract OfflineTestSyncDao offlineTestModalDao();
    public abstract ProfileDetailsDao profileDetailsDao();
    public abstract PackageIDDao packageIDDao();

    public abstract QODQuestionDao qodQuestionDao();

    public abstract QODOptionDao qodOptionDao();

    /**
     * PreviousQODQuestionDao and PreviousQODOptionDao mirror the QODQuestionDao and QODOptionDao
     * pair above, with lowercase qod in their accessor names.
     */
    public abstract PreviousQODQuestionDao previousqodQuestionDao();

    public abstract PreviousQODOptionDao previousqodOptionDao();

}
