package com.zalvitec.RoomDatabase;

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
import com.zalvitec.RoomDatabaseAccess.ScheduleDao;
import com.zalvitec.RoomDatabaseAccess.ScheduleDao_Impl;
import com.zalvitec.RoomDatabaseAccess.SectionWiseDao;
import com.zalvitec.RoomDatabaseAccess.SectionWiseDao_Impl;
import com.zalvitec.RoomDatabaseAccess.SubCategoryListDao;
import com.zalvitec.RoomDatabaseAccess.SubCategoryListDao_Impl;
import com.zalvitec.RoomDatabaseAccess.SubjectivePaperDao;
import com.zalvitec.RoomDatabaseAccess.SubjectivePaperDao_Impl;
import com.zalvitec.RoomDatabaseAccess.SubjectiveTestDao;
import com.zalvitec.RoomDatabaseAccess.SubjectiveTestDao_Impl;
import com.zalvitec.RoomDatabaseAccess.TabListDao;
import com.zalvitec.RoomDatabaseAccess.TabListDao_Impl;
import com.zalvitec.RoomDatabaseAccess.TestPackageDao;
import com.zalvitec.RoomDatabaseAccess.TestPackageDao_Impl;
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

/**
 * Supplies every DAO accessor declared by MainDatabase. Each DAO is built on its first request,
 * cached in one of the fields below, and then reused, so each type has at most one instance per
 * database object. All accessors follow the same pattern as testStatusDao(), which is described in
 * full there.
 */
public final class MainDatabase_Impl extends MainDatabase {

    /**
     * Every cache field is volatile so the unlocked null check in its accessor is sound. Without
     * volatile, another thread could see a non-null reference before the DAO's constructor writes
     * are visible, and use a half-built object. Removing volatile from any one field breaks that
     * accessor's unlocked fast path.
     */
    private volatile TestStatusDao _testStatusDao;

    private volatile ChapterContentDao _chapterContentDao;

    private volatile Push_NotificationListDao _pushNotificationListDao;

    private volatile SectionWiseDao _sectionWiseDao;

    private volatile ProfileDetailsDao _profileDetailsDao;

    private volatile ScheduleDao _scheduleDao;

    private volatile BookmarkListDao _bookmarkListDao;

    private volatile TestPackageDao _testPackageDao;

    private volatile QuestionListDao _questionListDao;

    private volatile OptionItemDao _optionItemDao;

    private volatile InstructionDao _instructionDao;

    private volatile TestSectionDao _testSectionDao;

    private volatile MatrixOptionItemDao _matrixOptionItemDao;

    private volatile FilePathDao _filePathDao;

    private volatile SubjectivePaperDao _subjectivePaperDao;

    private volatile SubjectiveTestDao _subjectiveTestDao;

    private volatile CategoryListDao _categoryListDao;

    private volatile SubCategoryListDao _subCategoryListDao;

    private volatile ThreadListDao _threadListDao;

    private volatile ThreadDetailsDao _threadDetailsDao;

    private volatile ThreadInnerDetailsDao _threadInnerDetailsDao;

    private volatile TabListDao _tabListDao;

    private volatile QODQuestionDao _qODQuestionDao;

    private volatile PreviousQODQuestionDao _previousQODQuestionDao;

    private volatile QODOptionDao _qODOptionDao;

    private volatile PreviousQODOptionDao _previousQODOptionDao;

    private volatile QuestionVideoDao _questionVideoDao;

    private volatile MyProductDao _myProductDao;

    private volatile MyProductContentDao _myProductContentDao;

    private volatile PackageIDDao _packageIDDao;

    private volatile BuyPackageDao _buyPackageDao;

    private volatile MyPackageDao _myPackageDao;

    private volatile ContentDataDao _contentDataDao;

    private volatile VideoLimitModelDao _videoLimitModelDao;

    private volatile ChatListDao _chatListDao;

    private volatile PdfOfflineContentDao _pdfOfflineContentDao;

    /**
     * Lazy, once-only creation with a double check. After the first call, every later call returns
     * from the first branch without taking a lock. Only threads that find the field null pay for
     * synchronization.
     */
    @Override
    public TestStatusDao testStatusDao() {
        // This is the fast path. The read is unlocked and relies on the volatile field.
        if (_testStatusDao != null) {
            return _testStatusDao;
        } else {
            // This locks on the database object itself, and every accessor in this class uses the
            // same monitor. First-time creation of two different DAOs therefore runs one after the
            // other, not in parallel. Any other code that synchronizes on this database instance
            // also contends with these blocks.
            synchronized (this) {
                // Check again under the lock. A thread that blocked here while another thread was
                // creating the DAO must reuse that instance, not create a second one.
                if (_testStatusDao == null) {
                    // The DAO receives this database instance, so each cached DAO belongs to
                    // exactly the database object that created it. If the constructor throws,
                    // nothing is assigned and the field stays null. The exception then propagates,
                    // the lock is released, and the next call tries to create the DAO again.
                    _testStatusDao = new TestStatusDao_Impl(this);
                }
                // The field is read again while still holding the lock. This returns whichever
                // instance was stored first, whether this thread created it or another one did.
                return _testStatusDao;
            }
        }
    }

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
     * The field keeps the capitalized QOD spelling, while the accessor uses lowercase qod. These
     * are independent, as with every field and accessor pair in this class.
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
     * The previous-QOD DAOs are cached separately from the current-QOD DAOs above. Each has its
     * own field and is created independently on first use.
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
     * This follows the same once-only creation as the other accessors. The cached field is created
     * only when it is first requested.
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
     * This is the same lazy pattern. The ChatListDao instance is shared by every caller of this
     * database object once it exists.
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
     * This is the last cached DAO. A new accessor added to MainDatabase needs its own volatile
     * field and the same check, lock, recheck and return sequence. Sharing a field between
     * accessors would hand out the wrong DAO type's instance.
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
