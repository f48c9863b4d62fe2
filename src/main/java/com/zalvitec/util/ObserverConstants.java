/*
 * Holds int codes that tell observers which action an event asks for, grouped into one nested
 * interface per screen or ViewModel. Codes are unique only inside their group. setSpinnerSelection
 * is 1 in both SuperAwesome and ResultAnalysis, while submitTest is 4 in OnlineExamActivity and 2
 * in SuperAwesome, so a code must be compared with the group its sender uses. All fields are
 * implicitly public static final constants.
 */
package com.zalvitec.util;

import com.quariDor.TestInstruction_Fragment;
import com.quariDor.TestListForQuestionBank;

public interface ObserverConstants {
    interface DashboardClick {
        int our_courses = 1;
        int test_center = 2;
        int study_center = 3;
        int question_bank = 4;
        int buypackages = 5;
        int discussion_adda = 6;
        int dream = 7;
        int help_desk = 8;
        int unsolved_questions = 9;
    }

    interface CoursesClick {
        int csir_net = 1;
        int gate = 2;
        int iit_jam = 3;
        int upsc = 4;
    }

    interface OnlineExamActivity {
        int setData = 1;
        /**
         * Code 2 is not used in this group, so its values do not run in sequence.
         */
        int submitDialog = 3;
        int submitTest = 4;
    }

    interface SuperAwesome {
        int setSpinnerSelection = 1;
        int submitTest = 2;
        int switchSectionDialog = 3;
        int showHideVisibility = 4;
        int showFilter = 5;
        int setQuestion = 6;
        int printToast = 7;
        int showcompcorrectperc = 8;
    }

    interface QuestionFilter {
        int filterItemClick = 1;
        int popUpQuestions = 2;
        int setViewSelected = 3;
        int showHideVisibility = 4;
    }

    interface ResultAnalysis {
        int setSpinnerSelection = 1;
        int showHideVisibility = 2;
        int showFilter = 3;
        int setQuestion = 4;
    }

    interface AnswerKey {
        int setData = 1;
    }

    interface ProfileUpdatetypes {
        int name = 1;
        int number = 2;
        int email = 3;
        int address = 4;
    }

    interface ProgressDialog {
        /**
         * No other group uses 20 or 21, so these two values match no other code in this file.
         */
        int showProgres = 20;
        int dismissProgress = 21;
    }

    interface SubjectiveResultViewModel {
        int setQuestionsObserver = 1;
        int setSectionObserver = 2;
        int setSubjectiveTestObserver = 3;
    }

    interface SubjectivePlayerViewModel {
        int setSectionObserver = 1;
        int setQuestionObserver = 2;
        int setProgressUpdate = 3;
        int closeCustomDialog = 4;
        int submitTest = 5;
        int setSectionIndex = 6;
    }

    interface SuccessStatus {
        int success = 1;
        int error = 2;
    }

    interface SubjectivePreviewViewModel {
        int getFilePath = 1;
        int deletePreview = 2;
    }

    interface CameraImage {
        int checkCameraPermission = 1;
        int grantPermission = 2;
        int dontAskAgainPermission = 3;
        int galleryPermission = 4;
        int uploadImage = 5;
    }

    interface FragmentDataConstants {
        /**
         * These values are read from class references when the interface is initialised, so they
         * hold fully qualified names that follow the classes if they are moved or renamed.
         */
        String getTestListName = TestListForQuestionBank.class.getName();
        String getInstructionName = TestInstruction_Fragment.class.getName();
    }

    interface TestInstructionViewModel {
        /**
         * 10 lies outside the 1 to 9 range that the other screen groups use.
         */
        int setSubjectiveObserver = 10;
    }
}
