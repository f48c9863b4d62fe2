/*
 * Shared constants: a ModuleType enum, int codes for the home tabs and for content types, fragment
 * class names and string keys; as interface fields they are implicitly public, static and final.
 */
package com.zenvinex.util;

import com.assignment.MyAssignment;
import com.syvelio.fragment.BuyPackageFragment;
import com.syvelio.fragment.MyPackageFragment;
import com.syvelio.fragment.MyProductContentFragment;
import com.syvelio.fragment.MyProductFragment;
import com.daldevo.fragment.BookletListStudyMaterialFragment;

public interface MyPackageConstants {
    enum ModuleType {
        STUDY_MATERIAL, TEST_CENTER, VIDEO, RESULT, NOTIFICATION, BOOKMARK, PROFILE, DOWNLOADS, LOGOUT, HOME, BUYPACKAGE, MYCOURSE, QUESTION_OF_THE_DAY, FORUM, ASKME, SHAREAPP, ONLINEVIDEOS, QUESTION_BANK, COURSES, UNSOLVED_PAPERS, TEST_LIST, FEE_DETAILS, REWARD
    }

    int HOME_TAB = 0;
    int TEST_CENTER_TAB = 1;
    int STUDY_CENTER_TAB = 2;
    int ONLINE_CLASSES = 3;
    int DISCUSSION_ADDA = 4;
    int NOTIFICATION = 5;
    int BUYPACKAGE = 6;
    int VIDEO = 7;
    int QUESTION_BANK = 8;
    int HELP_US = 9;
    int COURSES = 10;
    int UNSOLVED_PAPER = 11;
    /**
     * These type codes form a separate set from the tab indexes above and reuse some of their
     * numbers, e.g. IMPORTANT_DATE_TYPE and ONLINE_CLASSES are both 3, so a value must be read
     * against the set it came from.
     */
    int IMPORTANT_DATE_TYPE = 3;
    int NEWS_EVENTS_TYPE = 4;
    int NOTIFICATIONS_TYPE = 5;
    int CURRENT_AFFAIRS_TYPE = 9;

    /**
     * Fully qualified class names taken from the classes themselves, so they follow a rename of
     * those classes.
     */
    String BUY_PACKAGE = BuyPackageFragment.class.getName();
    String MY_COURSES = MyPackageFragment.class.getName();
    String MY_PRODUCT = MyProductFragment.class.getName();
    String MY_ASSIGNMENT = MyAssignment.class.getName();
    String MY_PRODUCT_CONTENT = MyProductContentFragment.class.getName();
    String STUDY_MATERIAL_FRAGMENT = BookletListStudyMaterialFragment.class.getName();
    String KEY_CONTENT_ID = "content";
    String KEY_PACKAGE_ID = "package";
    String KEY_PRODUCT_CONTENT_ID = "prod_content";
    String KEY_PRODUCT_ID = "product";
    String KEY_TITLE = "title";

}
