/*
 * Gathers static helpers and shared constants used across the app's screens; the class is never
 * instantiated. The constants are endpoint URLs, bare service method names, request codes and
 * small type codes. Most directory helpers resolve a folder the same way: an app-specific external
 * folder from API 30 up, a folder under the app name in shared external storage on older versions
 * when it is mounted, and otherwise the cache directory, creating the folder if it is missing. The
 * text read and write helpers then work inside such folders. makeTextViewResizable and
 * addClickablePartTextViewResizable call each other through a click span to switch a TextView
 * between its truncated and full text. The mutable static state is the cached screen density,
 * REST_API and ISFROMLOGIN.
 */
package com.zalvitec.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.Patterns;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.ixnetro.util.MySpannable;
import com.payu.ui.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.NetworkInterface;
import java.net.URL;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.io.IOUtils;
import org.json.JSONObject;

/**
 * @Description Utility class contain common function.
 */

public class CommonUtils {

    /**
     * The constants below mix full endpoint URLs, bare method names with no host, request codes
     * and small type codes. The integer codes reuse values across groups: 1 is START_TEST,
     * RESULT_TYPE, BOOKLET and LIVE_VIDEO_FOR_LIVE_ONLY. A value is therefore only distinct inside
     * its own group.
     */
    public static final String KEY_PACKAGE_FRAGMENT_TYPE = "fragmentType";
    public static final int IMAGEDIVIDER = 200;
    public static final String APPVERSIONSTATUS = "GetAppVersionStatus";
    public static final String METHOD_AUTHENTICATE="AuthenticateWithPackageId";
    public static final String METHOD_CATEGORYID="CategoryId";
    /**
     * These full URLs write out the forum base address literally instead of building on
     * DISCUSSION_ADDA_LINK, so changing that base does not change them.
     */
    public static final String METHOD_GETCATEGORYAND_SUBCATEGORY="http://forumapi.coaching.example/api/GetCategoryWithSubCategory";
    public static final String METHOD_GETCATEGORY="http://forumapi.coaching.example/api/GetCategory";
    public static final String METHOD_GESUBTCATEGORY="http://forumapi.coaching.example/api/GetSubCategory";
    public static final String METHOD_GET_ALL_PACKAGEIDLIST="http://packageapi.vendor.example/api/GetPackage";

    public static final String METHOD_RECENTTHREAD="http://forumapi.coaching.example/api/GetAllRecentThreads";
    public static final String METHOD_RECENT_ASSIGNMENT_STUDY_MATERIAL="RecentlyAssignedStudyMaterialVideo";
    public static final String METHOD_GETNOTIFICATIONBYTYPE="NotificationListByType";
    public static final String METHOD_VIDEOLIST="GetVideoListOfChapterContent";
    public static final String METHOD_GETTESTRESPONSE="GetStudentTestResponse";
    public static final String METHOD_GETQUESTIONANALYSIS="GetQuestionAnalysis";
    public static final String METHOD_GETSTUDENTPROFILEDETAILS="GetStudentProfileDetails";
    public static final String METHOD_UPDATE_PROFILE_DETAILS="UpdateStudentProfileDetails";
    public static final String METHOD_PROFILEVERSION="GetProfileVersion";
    public static final String UPDATEPROFILEPIC="UpdateStudentImage";
    public static final String PROFILEPICNAME="DipsProfile";
    public static final String METHOD_MYTHREAD="http://forumapi.coaching.example/api/GetAllThreadsOfUser";
    public static final String METHOD_ALL_CONTENT_STUDENTWISE="GetAllContentByProductID";
    public static final String METHOD_TEST_SUMMARY_FOR_DASH="TestSummary";

    public static final String REGISTRATIONNOTIFNEW="RegisterNotification";
    public static final String METHOD_MANAGESTUDENTLOGIN="ManageAndroidStudentLoginDetail";
    public static final String METHOD_STUDENTFCM="StudentFCMAuthentication";

    public static final String PREVIOUS_QOD_LIST="GetPreviousQODQuestionClass";
    public static final String METHOD_GETGETQODQUESTIONCLASS="GetGetQODQuestionClass";

    public static final String INSERT_USER_DEVICE_INFORMATION="InsertUserDeviceInformation";
    public static final String METHOD_UNLOCK_REQUEST="InsertUnlockRequest";
    public static final String METHOD_REMOVE_PACKAGE_FROM_CART="RemovePackageFromCart";
    public static final String METHOD_Add_to_Cart_PACKAGES="AddToCartPackage";
    public static final String METHOD_PACKAGEDETAILS_STUDENTWISE="GetPackagesByStudentID";
    public static final String METHOD_GET_ALL_PACKAGES="GetPackageForAndroid";
    public static final String METHOD_GET_ALL_PACKAGEDETAILS="GetAllPackagesDetails";
    public static final String METHOD_GET_CART_DETAILS="GetCartDetail";
    public static final String METHOD_GENERATE_ORDER_NO="GenerateOrderNoPayUmoney";
    public static final String METHOD_UPDATE_ORDER_AFTER_PAYMENT="UpdateOrderAfterPayment";
    /*fee payment*/
    public static final String METHOD_GENERATE_ORDER_NO_FEE_PAYMENT="GetFeeTransactionInitiate";
    public static final String METHOD_UPDATE_FEE_ORDER_AFTER_PAYMENT="UpdateFeeOrderAfterPayment";
    public static final String METHOD_GET_ALL_FEE_TRANSACTIONS="GetListFeeTransaction";

    /**
     * Request codes for activity results: 300 and 301 separate the free and paid payment-update
     * flows, and 302 marks a submitted test. They stay clear of the permission codes 102 and 103
     * declared below.
     */
    public static final int PAYMENT_UPDATE_REQUEST_CODEFREE=300;
    public static final int PAYMENT_UPDATE_REQUEST_CODEPAID=301;
    public static final int TEST_SUBMITTED=302;

           /**
  key for user list by group..
  */

    public static final String METHOD_GET_USER_LIST_OF_GROUP="GetStudentListByGroupID";

    public static final String METHOD_GET_ADMIN_LIST_BY_THREAD_ID="http://forumapi.coaching.example/api/GetAdminListByThreadId";
    /**
     * Unlike the constants around it, REST_API is not final. Any code can reassign this base
     * address at run time, and every later reader sees the new value.
     */
    public static String REST_API = "http://api.coaching.example/api/";
    /**
     * key for method validating user.
     */
    public static final String METHOD_VALIDATEUSERINFO = "http://forumapi.coaching.example/api/ValidateUserInfo";
    /**
     * Ends with a slash, so a file name can be joined to it directly.
     */
    public static final String GET_IMAGES_URL = "http://forumfiles.exams.example/Content/Attachment/";

    /**
     * key for method student registration.
     */
    public static final String METHOD_STUDENTREGISTRATION = "StudentRegistrationWithCourse";
    /**
     * key for method get Courses.
     */
    public static final String METHOD_COURSELIST = "GetCourseForStudentReg";
    /**
     * Content-kind codes: BOOKLET 1, CHAPTER 2 and CONTENT 3. They are declared out of order but
     * form one numbered set.
     */
    public static final int CONTENT = 3;
    public static final int BOOKLET = 1;
    /**
     * key for Getting Content of Booklet.
     */
    public static final String METHOD_BOOKLETLIST = "GetEBookLetDetailForAndroid";
    /**
     * key for Chapter Content.
     */
    public static final String METHOD_CHAPTERLIST = "GetChapterDetailAsPerEbookletForAndroid";
    public static final String METHOD_GETCONTENTBYPRODUCTID = "GetChapterDetailAsPerEbookletPerProductID";
    /**
     * key for Contents.
     */
    public static final String METHOD_GETCONTENTBYCHAPTERID = "GetContentByChapterid";
    public static final int CHAPTER = 2;
    public static final String METHOD_SCHEDULELIST = "GetStudentTimeTableData";
    /**
     * key for Content.
     */
    public static final String METHOD_CONTENTDESCBYCHAPTERID = "GetContentDescriptionAsPerContentId";
    public static final String METHOD_GETNOTIFICATION = "GetNotification";
    public static final String METHOD_GET_PUSH_NOTIFICATIONE = "GetPushNotification";
    /**
     * key to Get Image url Section Id wise.
     */
    public static final String METHOD_GETIMAGEURLBYSECTIONID = "GetImageUrlBySectionId";
    public static final String METHOD_GET_IMAGE_URL_BY_CONTENTID = "GetImageUrlByContentId";
    public static final String METHOD_GETCURRENTDATETIME = "GetCurrentDateTime";
    public static final String METHOD_INSERTFEEDBACKDETAILS = "InsertFeedBackDetail";

    /**
     * key to Get Student Test List.
     */
    public static final String METHOD_TESTLIST = "GetTestListForMobileAppNew";
    /**
     * key to Get Student Result List.
     */
    public static final String METHOD_RESULTLIST = "GetResultListForMobileApp";
    public static final String METHOD_GETRESULTSUMMARYDATA = "GetResultSummaryData";
    public static final String METHOD_GETTESTINSTRUCTION = "GetTestInstruction";
    public static final String METHOD_GETTESTPACKAGELIST = "GetListOfTestPackageForAndroid";
    public static final String METHOD_PRODUCTWISE_TESTPACKAGE = "GetTestPackagesProductWise";
    public static final String METHOD_GETTESTQUESTIONS = "GetTestQuestions";
    public static final String METHOD_GETTESTSECTION = "GetTestSection";
    public static final String METHOD_GETTESTSECTIONWISESUMMARY = "GetTestSectionWiseSummary";
    public static final String METHOD_SAVETESTRESPONSE = "SaveTestResponse";
    public static final String METHOD_SAVE_TEST_DETAIL = "SaveTestResponseLog";
    public static final String METHOD_SUBMITTESTNEW = "SubmitTestNew";
    public static final String SAVE_QUESTIONBANK_RESPONSE = "SaveQuestionBankResponse";
    /**
     * key to Start Test.
     */
    public static final int START_TEST = 1;
    /**
     * Two sets of codes share the same values. Result, progress and revision types are 1, 2 and 3,
     * and START_TEST, TEST_TYPE and COMPLETED_TEST are also 1, 2 and 3. Compare a value only
     * against the set it belongs to.
     */
    public static final int RESULT_TYPE = 1;
    public static final int PROGRESS_TEST = 2;
    public static final int REVISION_TYPE = 3;
    public static final int TEST_TYPE = 2;
    public static final int COMPLETED_TEST = 3;

    public static final String METHOD_ASSIGN_SLOT = "AssignSlot";
    /**
     * key for Student Magzine Index of Content.
     */
    public static final String GET_MAGZINE_INDEX = "GetBookIndex";
    public static final String METHOD_INSERTQODRESPONSE = "InsertQODResponce";
    /***
     *
     * key for Student List of query of Day tabs
     */
    public static final String METHOD_GETLISTOFQODTABS ="GetListOfQODTabs" ;
    public static final String METHOD_BOOKLETVERSION ="GetEookletVersion" ;

    public static final String METHOD_GETTESTVERSION="GetTestVersion";

    /**
     * Lower-case action words get, add and delete, declared next to the bookmark method name
     * GET_BOOKMARK_ANDROID.
     */
    public static final String GET_TYPE_BOOKMARK = "get";
    public static final String INSERT_TYPE_BOOKMARK = "add";
    public static final String DELETE_TYPE_BOOKMARK = "delete";
    public static final String GET_BOOKMARK_ANDROID = "BookMarksAndroid";
    public static final String METHOD_AllTHREAD = "http://forumapi.coaching.example/api/GetAllThreads";

    public static final String SUBJECTIVE_RESULT_QUESTION_ANALYSIS="GetSubjectiveTypeQuestionAnalysisData";
    public static final String DELETE_SUBJECTIVE_RESPONSE="DeleteSubjectiveResponse";
    public static final String SUBJECTIVE_FILE_SYNC="GetSubjectiveFileSync";
    /**
     * Holds a path with a slash rather than a single method name.
     */
    public static final String UPLOAD_SUBJECTIVE_TEST_PAPER="DocumentUpload/SubjectiveTestResponseUpload";

    public static final String METHOD_REQUESTFORGOTPASSWORD = "RequestForgetPassword";

    public static final String METHOD_UPDATE4USERACTIVATION = "VerifyOTPAndActivateStudent";
    public static final String METHOD_RESEND_VERIFY_OTP = "ResentVerifyOTP";


    /**
     * Mutable global flag, initially false. As a plain static it is shared by every caller in the
     * process and has no synchronization.
     */
    public static boolean  ISFROMLOGIN=false;
    public static final String METHOD_PRODUCTWISE_STUDYMATERIAL="PackageProductStudyMaterialDetails";
    /**
     * Discussion Forum Link.
     */
    private static final String DISCUSSION_ADDA_LINK = "http://forumapi.coaching.example/api/";

    private static final String PACKAGE_ADMIN_LINK = "http://packageapi.vendor.example/api/";

    /**
     * Forum methods from here on are built by concatenating DISCUSSION_ADDA_LINK with a path, so
     * they follow that base. Both parts are compile-time constants, so each result is a constant
     * too.
     */
    public static final String METHOD_FORWARD_THREAD = DISCUSSION_ADDA_LINK + "ForwardThreadToGroup";

    public static final String METHOD_GET_GROUP_LIST_BY_STUDENT_ID = "GetGroupListByStudentID";

    public static final String METHOD_MANAGETHREAD = DISCUSSION_ADDA_LINK + "PostManageThread";

    public static final String METHOD_GETPOSTREPLYBYTHREADID = DISCUSSION_ADDA_LINK + "GetPostReplyByThreadId";

    public static final String METHOD_DELETE_POST = DISCUSSION_ADDA_LINK + "DeletePost";

    public static final String METHOD_LIKEPOST = DISCUSSION_ADDA_LINK + "likepost";

    public static final String METHOD_DELETE_THREAD = DISCUSSION_ADDA_LINK + "DeleteThread";

    public static final String METHOD_REPORYABUSE = DISCUSSION_ADDA_LINK + "reportabuse";

    public static final String METHOD_MANAGEPOST = DISCUSSION_ADDA_LINK + "managepost";

    public static final String METHOD_SET_PROFILE_IMAGE = DISCUSSION_ADDA_LINK + "SetUserProfileImage";

    public static final String METHOD_SAVE_THREAD_TAG_USER = DISCUSSION_ADDA_LINK + "SaveThreadTagUser";

    public static final String METHOD_RECENT_ACTIVITY_THREAD = DISCUSSION_ADDA_LINK + "GetAllRecentThreadActivity";
    /**
     * From here the names go back to bare method names without a host.
     */
    public static final String METHOD_GETNOTIFICATIOTYPELIST = "NotificationTypeList";
    public static final String METHOD_GET_NOTIFICATION_DETAIL = "GetNotificationDetails";
    public static final String METHOD_GETESTNAMEDETAIOFPACKAGE = "GetTestNamedetailbyTestpackageIdForAndroid";
    public static final String METHOD_GETESTNAMEDETAIOFPACKAGE_NEW = "GetTestdetailbyTestpackageIdForAndroidNew";
     public static final String METHOD_GET_CONTENT_VIDEO_LIMIT = "GetContentLimitDetailsByStudentID";
     public static final String METHOD_UPDATE_CONTENT_VIDEO_LIMIT = "UpdateContentLimitDetailsByStudentID";

    public static final String GET_TEST_PACKAGE_STRECTURE = "GetTestAndPackageStructure";

    public static final String GET_LIVE_UPCOMING_EVENT = "GetUpcommingEventlist";
    public static final String GET_PREVIOUS_EVENT = "GetPreviousEventlist";
    public static final String GET_VIDEO_LIST_OF_TEST = "GetVideoListOfTest";
    public static final String GETEXAMGROUPOFSTUDYMATERIAL = "GetExamGroupOfStudyMaterial";
    public static final String METHOD_DELETE_PUSH_NOTIFICATION="DeletePushMessageforUser";
    public static final String METHOD_UPDATE_CHAT_ON_SERVER="PushNotificationChatGroup";
   public static final String METHOD_GET_TEST_SLOT_LIST="GetSlotList";

    /**
     * Exam group ids come as a new pair (2 for video, 1 for previous year) and an old pair (47 and
     * 48). The new values overlap numerically with the two LIVE_VIDEO codes.
     */
    public static final int EXAM_GROUP_ID_VIDEO_TYPE_NEW_PART = 2;
    public static final int EXAM_GROUP_ID_PREVIOUS_YEAR_TYPE_new_PART = 1;
    public static final int LIVE_VIDEO_FOR_LIVE_ONLY = 1;

    public static final int EXAM_GROUP_ID_VIDEO_TYPE_OLD_PART = 47;
    public static final int EXAM_GROUP_ID_PREVIOUS_YEAR_TYPE_OLD_PART = 48;

    public static final int LIVE_VIDEO_FOR_EBOOKS_ONLY = 2;
    public static final int CAMERA_REQUEST_PERMISSIONS = 102;
    public static final int AUDIO_REQUEST_PERMISSIONS = 103;
    /**
     * sysfs file that getAddressMacByFile reads the wlan0 hardware address from.
     */
    private static final String fileAddressMac="/sys/class/net/wlan0/address";
    /**
     * Used both as the starting result of getMacAddress and as the sentinel that triggers the
     * fallback lookups.
     */
    private static final String marshmallowMacAddress="02:00:00:00:00:00";

    public static final String ROOM_DATABASE_NAME="dips.db";

    /**
     * Returns the Wi-Fi MAC address as text. It first asks WifiManager. If that reports the
     * placeholder, it tries the wlan0 network interface, then the sysfs file, and otherwise keeps
     * the placeholder. An empty string from the interface lookup counts as found, so the file is
     * read only when that lookup returns null.
     */
    public static String getMacAddress(Context context) {
        // Internal variables
        String result = marshmallowMacAddress;
        // Variable
        WifiInfo wifiInfo = null;
        String wifiMac = null;

        // Get the Wifi Manager
        WifiManager manager = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
        wifiInfo = manager.getConnectionInfo();

        // Get the MAC Address
        wifiMac = wifiInfo.getMacAddress();

        // In Android 6.0 the mac adress always return 02:00:00:00:00:00
        if (wifiMac.equals(marshmallowMacAddress)) {
            // Try to get the mac address from the interface
            try {
                wifiMac = getAdressMacByInterface();

                // Test is a mac adress has been retrieved
                if (wifiMac != null) {
                    result = wifiMac;
                }
                else {
                    // Else try with the file
                    wifiMac = getAddressMacByFile(manager);
                    // Reached only when no wlan0 interface was found or enumeration failed inside
                    // the interface lookup. The file read switches Wi-Fi state; see
                    // getAddressMacByFile.
                    if (wifiMac != null) {
                        result = wifiMac;
                    }
                    else {
                        result = marshmallowMacAddress;
                    }
                }
            }
            catch (IOException e) {
                // An IOException from opening or reading the sysfs file lands here. result keeps
                // the placeholder assigned at the start, because it is only overwritten after a
                // successful lookup.
                Log.e("MobileAccess", "Erreur lecture propriete Adresse MAC");
            }
            catch (Exception e) {
                Log.e("MobileAcces", "Erreur lecture propriete Adresse MAC ");
            }
        }
        else {
            result = wifiInfo.getMacAddress();
        }

        // Return the mac address
        return result;

    }
    /**
     * Captures the whole window, not just view, because it starts from getRootView. The drawing
     * cache is switched on for the capture and then off. The root view is left with caching
     * disabled even if it was enabled before.
     */
    public static Bitmap getScreenShot(View view) {
        View screenView = view.getRootView();
        screenView.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(screenView.getDrawingCache());
        screenView.setDrawingCacheEnabled(false);
        return bitmap;
    }

    /**
     * Test file path.
     */
    public static File getTestFilePath(Context context) {
        File root;
        // From API 30 (R) the folder sits in the app-specific external files directory. Before
        // that, it sits under a folder named after the app_name string in shared storage when that
        // storage is mounted. Otherwise the cache directory itself is returned, with no Test
        // subfolder, so on that path several helpers here share one directory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            root = new File(context.getExternalFilesDir(null) + "/Test");
        } else {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                root = new File(Environment.getExternalStorageDirectory(), context.getResources().getString(R.string.app_name) + "/Test");
            } else {
                root = context.getCacheDir();
            }
        }

        if (!root.exists()) {
            // The mkdirs result is ignored, so the returned File may name a folder that was not
            // created. Callers only find out when they write.
            boolean b = root.mkdirs();

        }
        return root;
    }

    /****
     *
     * use to show count more less  in textview
     */
    public static void makeTextViewResizable(final TextView tv, final int maxLine, final String expandText, final boolean viewMore) {
        // The first call stores the untruncated text in the tag. Later calls, including those from
        // the View More and View Less span, keep that original and restore from it. The tag must
        // therefore not be used for anything else on this TextView.
        if (tv.getTag() == null) {
            tv.setTag(tv.getText());
        }
        ViewTreeObserver vto = tv.getViewTreeObserver();
        // The work is deferred to the next layout pass because getLayout and getLineCount only
        // give usable values after the TextView has been laid out.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first so it runs once per call. Otherwise every
                // later layout, including the one triggered by setText below, would truncate the
                // text again.
                tv.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                if (tv != null) {
                    try {
                        String text;
                        int lineEndIndex;
                        // With maxLine 0, only the first line is kept. It is shortened by
                        // expandText.length() - 1 characters and ends with a space, with no expand
                        // text appended.
                        if (maxLine == 0) {
                            lineEndIndex = tv.getLayout().getLineEnd(0);
                            text = tv.getText().subSequence(0, lineEndIndex - expandText.length() + 1) + " ";
                        } else if (maxLine > 0 && tv.getLineCount() < maxLine) {
                            // The text already fits in fewer than maxLine lines, so all of it is
                            // kept plus a space and no expand text is added. A span is then
                            // created only if the text itself already contains expandText.
                            lineEndIndex = tv.getLayout().getLineEnd(tv.getLayout().getLineCount() - 1);
                            text = tv.getText().subSequence(0, lineEndIndex) + " ";
                        } else if (maxLine > 0 && tv.getLineCount() >= maxLine) {
                            lineEndIndex = tv.getLayout().getLineEnd(maxLine - 1);
                            text = tv.getText().subSequence(0, lineEndIndex - expandText.length() + 1) + " " + expandText;
                        } else {
                            // Negative maxLine, as passed by the View Less path (-1): the whole
                            // laid-out text is kept and expandText is appended after a space.
                            lineEndIndex = tv.getLayout().getLineEnd(tv.getLayout().getLineCount() - 1);
                            text = tv.getText().subSequence(0, lineEndIndex) + " " + expandText;
                        }
                        tv.setText(text);
                        // LinkMovementMethod is what lets the clickable span added below receive
                        // taps.
                        tv.setMovementMethod(LinkMovementMethod.getInstance());
                        if (tv.getText() != null) {
                            try {
                                String message = tv.getText().toString();
                                if (message.contains("\n")) {
                                    message = message.replaceAll("\n", "<br/>");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Replaces the plain text with a SpannableStringBuilder that carries the
                        // click span over expandText. lineEndIndex goes into the parameter named
                        // maxLine.
                        tv.setText(addClickablePartTextViewResizable(tv.getText().toString(), tv, lineEndIndex, expandText, viewMore), TextView.BufferType.SPANNABLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Return the span text to text view
     */
    @SuppressWarnings("deprecation")
    public static Spanned getSpannableString(String text) {
        // Above Android N the legacy mode flag is passed; on N and below the single-argument form
        // is used.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(text);
        }
    }

    /**
     * This function Saves the Test Question Data.
     */
    public static void setTestFileData(Context context, String fileName, String data) {
        // Writes data to fileName inside the TestQuestions folder, resolved as in getTestFilePath.
        // Any failure, including during folder resolution, is printed and swallowed, so the caller
        // gets no signal.
        try {
            File root;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                root = new File(context.getExternalFilesDir(null) + "/TestQuestions");
            } else {
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    root = new File(Environment.getExternalStorageDirectory(), context.getResources().getString(R.string.app_name) + "/TestQuestions");
                } else {
                    root = context.getCacheDir();
                }
            }
            if (!root.exists()) {
                boolean b = root.mkdirs();
            }
            // Delegates to the overload that replaces any existing file of the same name.
            writeStringAsFile(data, fileName, root.getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This function Get the Test Question Data.
     */
    public static String getTestFileData(Context context, String fileName) {
        // Counterpart of setTestFileData and reads from the same folder. The reader used drops
        // line breaks, so data written as "a\nb" comes back as "ab". A missing file yields null.
        File root;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            root = new File(context.getExternalFilesDir(null) + "/TestQuestions");
        } else {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                root = new File(Environment.getExternalStorageDirectory(), context.getResources().getString(R.string.app_name) + "/TestQuestions");
            } else {
                root = context.getCacheDir();
            }
        }
        if (!root.exists()) {
            boolean b = root.mkdirs();
        }
        return readStringAsFile(fileName, root.getAbsolutePath());
    }

    /**
     * Joins lines with no separator, because readLine strips line terminators and none are added
     * back. Any IOException, including a missing file, returns null.
     */
    public static String readStringAsFile(String fileName, String dir) {
        try {
            StringBuilder builder = new StringBuilder();
            File file = new File(dir, fileName);
            BufferedReader bReader = new BufferedReader(new FileReader(file));

            String line;

            while ((line = bReader.readLine()) != null) {
                builder.append(line);
            }

            bReader.close();
            return builder.toString();
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Writes fileContents to dir/fileName, creating the file or truncating it. FileWriter replaces
     * earlier content either way, so both branches behave alike. It uses the platform default
     * charset, and exceptions are printed and swallowed.
     */
    public static void writeStringAsFile(final String fileContents, String fileName, String dir) {
        try {
            File file = new File(dir, fileName);
            boolean b = file.createNewFile();
            if (b) {
                FileWriter out = new FileWriter(file);
                out.write(fileContents);
                out.close();
            } else {
                FileWriter out = new FileWriter(file);
                out.write(fileContents);
                out.close();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Add the click option in text view
     */
    private static SpannableStringBuilder addClickablePartTextViewResizable(final String strSpanned, final TextView tv,
                                                                            final int maxLine, final String spanableText, final boolean viewMore) {
        // Labels for the two states the span flips between: the collapsed view shows viewMoreText
        // and the expanded view shows viewLessText.
        final String viewMoreText = "View More";
        final String viewLessText = "View Less";
        final int noMaxLine = -1;
        final SpannableStringBuilder ssb = new SpannableStringBuilder(strSpanned);

        // The span covers the first occurrence of spanableText. If that phrase also appears
        // earlier in the body text, the span lands on the earlier occurrence.
        if (strSpanned.contains(spanableText)) {
            ssb.setSpan(new MySpannable(false) {
                @Override
                public void onClick(View widget) {
                    tv.setLayoutParams(tv.getLayoutParams());
                    // Restores the full text saved in the tag before truncating again, so each
                    // toggle starts from the untruncated text.
                    tv.setText(tv.getTag().toString(), TextView.BufferType.SPANNABLE);
                    tv.invalidate();
                    // viewMore true means this click expands: the text is redone with -1 lines and
                    // View Less. Otherwise it collapses to 4 lines with View More. The collapse
                    // uses 4 whatever maxLine the first call used.
                    if (viewMore) {
                        makeTextViewResizable(tv, noMaxLine, viewLessText, false);
                    } else {
                        makeTextViewResizable(tv, 4, viewMoreText, true);
                    }
                }
            }, strSpanned.indexOf(spanableText), strSpanned.indexOf(spanableText) + spanableText.length(), 0);

        }

        return ssb;
    }

    /**
     * dp conversion to convert the points
     */
    private static float density = 1;

    /**
     * Caches the display density in the static field. On failure the previous value stays.
     */
    private static void checkDisplaySize(Context context) {
        try {
            density = context.getResources().getDisplayMetrics().density;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Converts dp to whole pixels, rounding up: with density 2.625, 10 dp gives ceil(26.25) = 27.
     * Density is read lazily and cached, but the check is density == 1, so a device whose real
     * density is 1.0 re-reads it on every call with the same result. Zero returns 0 early. A
     * negative dp rounds toward zero, so -1.5 at density 1 gives -1.
     */
    public static int dpconvert(float dp, Context context) {
        if (density == 1) {
            checkDisplaySize(context);
        }
        if (dp == 0) {
            return 0;
        }
        return (int) Math.ceil(density * dp);
    }

    /**
     * Set like and unlike under post data
     */
    public static void setLikeData(Context context, int status, TextView tv_like, int likeCount) {
        // Any status other than 1 gets the unliked style, a black count with unlike_image. Status
        // 1 gets like_icon and a blue count. In each branch the plain setText is replaced by the
        // HTML setText after it, so only the HTML text is shown.
        if (status != 1) {
            tv_like.setTextColor(context.getResources().getColor(com.tech.dips.R.color.black));
            tv_like.setText(likeCount + " Like");
            tv_like.setCompoundDrawablesWithIntrinsicBounds(com.tech.dips.R.drawable.unlike_image, 0, 0, 0);
            tv_like.setText(Html.fromHtml("<big><b><font color='black'>" + likeCount + "</font></b></big> Like"), TextView.BufferType.SPANNABLE);

        } else {
            tv_like.setTextColor(context.getResources().getColor(com.tech.dips.R.color.blue_light));
            tv_like.setText(likeCount + " Like");
            tv_like.setCompoundDrawablesWithIntrinsicBounds(com.tech.dips.R.drawable.like_icon, 0, 0, 0);
            tv_like.setText(Html.fromHtml("<big><b><font color='#00b5e5'>" + likeCount + "</font></b></big><strong> Like</strong>"), TextView.BufferType.SPANNABLE);
        }
    }

    /**
     * Saves the bitmap in some location and allows user to share it
     */
    public static void saveBitmap(Bitmap bitmap, Context c) throws IOException {

        // From Android Q the image goes through MediaStore into the Pictures collection. Older
        // versions write the file directly and share it through FileProvider.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues values = new ContentValues();
            // Each call inserts a new MediaStore row rather than reusing an earlier one.
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "image_screenshot.jpg");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            Uri uri = null;
            try {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                    uri = c.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

                    if (uri != null) {
                        // The stream is closed right after compress. The share intent carries the
                        // content Uri, and its flags grant the receiving app read and write
                        // access.
                        OutputStream stream = c.getContentResolver().openOutputStream(Objects.requireNonNull(uri));

                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                        Objects.requireNonNull(stream).close();
                        Intent share = new Intent(Intent.ACTION_SEND);
                        share.setType("image/jpeg");
                        share.putExtra(Intent.EXTRA_TEXT, "Hi look at this");
                        share.putExtra(Intent.EXTRA_STREAM, uri);
                        share.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        c.startActivity(Intent.createChooser(share, "Share..."));
                    } else {
                        // insert returned null, so nothing was written; the user sees a toast and
                        // no chooser opens.
                        Toast.makeText(c, "Sorry ! could'nt share right now", Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();

            }

        }
        else {

            try {
                FileOutputStream fos;
                File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                // Writes to a fixed name in the public Pictures folder, so each share overwrites
                // the previous screenshot. It needs write access to shared storage on these
                // versions.
                File imagePath = new File(file.toString(), "image_screenshot.jpg");
                fos = new FileOutputStream(imagePath);
                if (fos != null) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.close();
                    // The authority is the package name plus ".provider". It must match a
                    // FileProvider declared in the manifest with a path covering Pictures.
                    // Otherwise getUriForFile throws and the catch below swallows it.
                    Uri uri = FileProvider.getUriForFile(c, c.getPackageName() + ".provider", imagePath);
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("image/jpeg");
                    share.putExtra(Intent.EXTRA_TEXT, "Hi look at this");
                    share.putExtra(Intent.EXTRA_STREAM, uri);
                    share.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    c.startActivity(Intent.createChooser(share, "Share..."));
                } else {
                    Toast.makeText(c, "Sorry ! could'nt share right now", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    /**
     * Return the human readable date time
     */
    public static String getDate(String time_ms) {

        String formattedDate;

        try {
            // time_ms is epoch milliseconds as decimal text, and anything unparsable returns "NA".
            // The output uses dd/MM/yyyy in the default time zone and locale.
            long millisecond = Long.parseLong(time_ms);
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(millisecond);
            formattedDate = dateFormat.format(calendar.getTime());
            return formattedDate;
        } catch (Exception e) {
            e.printStackTrace();
            return "NA";
        }

    }

    /**
     * Reformats a timestamp string from yyyy-MM-dd'T'hh:mm:ss to dd-MMM-yyyy, keeping only the
     * date part, and returns the empty string on failure. parse(String) accepts leading matches,
     * so trailing text after the seconds does not cause a failure.
     */
    public static String getTime(String time_ms) {
        String formattedDate = "";
        try {
            SimpleDateFormat sdfs = new SimpleDateFormat("yyyy-MM-dd'T'hh:mm:ss", Locale.getDefault());

            SimpleDateFormat dt = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
            return dt.format(sdfs.parse(time_ms));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return formattedDate;
    }


    /**
     * Return the human readable date time
     */
    public static String getTime(long time_ms, String requiredFormat) {


        String formattedDate = "";
        try {

            // An invalid pattern in requiredFormat throws inside the try, and the empty string is
            // returned. setTimeTextVisibility calls this with "MMMM dd, yyyy".
            SimpleDateFormat dateFormat = new SimpleDateFormat(requiredFormat, Locale.getDefault());
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(time_ms);
            formattedDate = dateFormat.format(calendar.getTime());
            return formattedDate;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return formattedDate;

    }

    /**
     * Return the additional ordnial suffix
     */
    public static String ordinal_suffix_of(int i) {
        // j is the last digit and k the last two digits, so 11, 12 and 13 get "th" even though
        // they end in 1 to 3. For example, 21 gives "21st", 112 gives "112th" and 103 gives
        // "103rd". Negative input keeps negative remainders, so -1 gives "-1th".
        int j = i % 10,
                k = i % 100;
        if (j == 1 && k != 11) {
            return i + "st";
        }
        if (j == 2 && k != 12) {
            return i + "nd";
        }
        if (j == 3 && k != 13) {
            return i + "rd";
        }
        return i + "th";
    }

    /**
     * Return the milli second from date time and requird format
     */
    public static String getDate(SimpleDateFormat requiredFormat, String timecal) {
        // Returns epoch milliseconds as a string. It returns the literal "null" for null input,
        // for the text "null" in any letter case, and for a parse failure. Callers must compare
        // against "null" rather than test for a null reference.
        String session = "null";
        try {
            if (timecal != null) {
                if (!timecal.equalsIgnoreCase("null")) {

                    session = "" + requiredFormat.parse(timecal).getTime();
                }
            }
            return session;
        } catch (Exception e) {
            e.printStackTrace();
            return "null";
        }

    }
    /**
     * Return the Spannable String
     */
    public static Spannable setSpanText(String text, int color, int textSize) {
        // The color span is EXCLUSIVE_INCLUSIVE, so text appended right after the end takes the
        // color. The size span is EXCLUSIVE_EXCLUSIVE and does not extend. The size is in dip
        // because the second argument is true. Empty text makes the size setSpan throw, since
        // zero-length exclusive-exclusive spans are rejected.
        Spannable wordtoSpan = new SpannableStringBuilder(text);
        wordtoSpan.setSpan(new ForegroundColorSpan(color), 0, text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        wordtoSpan.setSpan(new AbsoluteSizeSpan(textSize, true), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return wordtoSpan;
    }
    /**
     * Set the status of the barcolor
     */

    public static void setStatusBarGradiant(Activity activity) {
        // Makes the status and navigation bars transparent and paints the window background with
        // gradient_package_view, so the gradient shows behind both bars.
        Window window = activity.getWindow();
        Drawable background = activity.getResources().getDrawable(com.tech.dips.R.drawable.gradient_package_view);
        window.addFlags(LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(activity.getResources().getColor(android.R.color.transparent));
        window.setNavigationBarColor(activity.getResources().getColor(android.R.color.transparent));
        window.setBackgroundDrawable(background);
    }
    /**
     * return the unique id of the device
     */
    public static String getUniqueID(Context c) {

        // Returns Settings.Secure.ANDROID_ID. From Android O this value is scoped to the app
        // signing key, user and device, and it changes after a factory reset.
        return Settings.Secure.getString(c.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
    /**
     * Set the status of the barcolor
     */
    public static void setStatusBar(Activity activity) {
        Window window = activity.getWindow();
        // Translucent status must be cleared for setStatusBarColor to take effect; the color comes
        // from btn_grad_end_color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(activity.getResources().getColor(com.tech.dips.R.color.btn_grad_end_color));
        }

    }
    /**
     * Restrict the screen short of the screen
     */
    public static void restrictscreenshot(Activity activity) {
        // FLAG_SECURE blocks screenshots and screen recording of this window and hides its content
        // in the recent-apps view.
        activity.getWindow().setFlags(LayoutParams.FLAG_SECURE, LayoutParams.FLAG_SECURE);
    }

    /**
     * Walks from the content view down three levels through first children. It succeeds only when
     * the view at the third level is a SurfaceView, which it then marks secure along with the
     * window. A missing level or a non-container returns false before anything changes, so the
     * window flag is set only on success.
     */
    public static final boolean setSecureSurfaceView(Activity activity) {
        ViewGroup contentView;
        View firstChild, secondChild, thirdChild;
        {
            contentView = (ViewGroup) activity.findViewById(android.R.id.content);
        }
        if (!isNonEmptyContainer(contentView)) return false;
        {
            firstChild = contentView.getChildAt(0);
        }
        if (!isNonEmptyContainer(firstChild)) return false;
        {
            secondChild = ((ViewGroup) firstChild).getChildAt(0);
        }
        if (!isNonEmptyContainer(secondChild)) return false;
        {
            thirdChild = ((ViewGroup) secondChild).getChildAt(0);
        }
        if (!(thirdChild instanceof SurfaceView)) return false;
        {
            ((SurfaceView) thirdChild).setSecure(true);
        }
        activity.getWindow().setFlags(
                LayoutParams.FLAG_SECURE, LayoutParams.FLAG_SECURE
        );
        return true;
    }

    /**
     * True only for a ViewGroup with at least one child. null and plain views give false because
     * instanceof fails for them.
     */
    private static final boolean isNonEmptyContainer(View view) {
        boolean notContainer = !(view instanceof ViewGroup);
        boolean isContainer = !notContainer;
        if(!isContainer) return false;
        return ((ViewGroup)view).getChildCount() >= 1;
    }

    /**
     * Disables long click on the web view.
     */
    public static void restrictdatafromcopy(WebView web){
        // The listener consumes every long click by returning true, so the WebView's own
        // long-press handling, such as text selection, does not start. setLongClickable(false) is
        // set as well.
        web.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                return(true);
            }
        });
        web.setLongClickable(false);
    }
    // Get the Mac Address from the WLan0 interface
    private static String getAdressMacByInterface() {
        // Looks for an interface named wlan0, ignoring case. It returns the colon-separated hex
        // address, "" when that interface reports no hardware address, and null when no interface
        // matches or enumeration throws.
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (nif.getName().equalsIgnoreCase("wlan0")) {

                    byte[] macBytes = nif.getHardwareAddress();
                    if (macBytes == null) {
                        return "";
                    }

                    StringBuilder res1 = new StringBuilder();
                    for (byte b : macBytes) {
                        // Each byte becomes two upper-case hex digits plus a colon, and negative
                        // bytes print unsigned. For example, 0x0A and 0xF1 give "0A:F1:" before
                        // the last colon is removed.
                        res1.append(String.format("%02X:",b));
                    }

                    if (res1.length() > 0) {
                        // The check only matters for an empty byte array, which leaves no trailing
                        // colon to drop.
                        res1.deleteCharAt(res1.length() - 1);
                    }
                    return res1.toString();
                }
            }

        } catch (Exception ex) {
            Log.e("MobileAcces", "Erreur lecture propriete Adresse MAC ");
        }
        return null;
    }


    /***
     * path for webview image full
     */
    public static File getWebviewImageFilePath(Context context) {
        // On API 30+ the folder is qodwebview; the older shared-storage folder name starts with a
        // dot.
        File root;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            root = new File(context.getExternalFilesDir(null) + "/qodwebview");
        } else {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                root = new File(Environment.getExternalStorageDirectory(), context.getResources().getString(R.string.app_name) + "/.qodwebview");
            } else {
                root = context.getCacheDir();
            }
        }
        if (!root.exists()) {
            boolean b = root.mkdirs();
        }
        return root;
    }


    /**
     * Records the Wi-Fi state, turns Wi-Fi on and reads the sysfs address file. It then calls
     * setWifiEnabled(true) only if the recorded state was exactly WIFI_STATE_ENABLED, so a radio
     * that was still enabling ends up switched off. Exceptions propagate to getMacAddress. Apps
     * targeting Android 10 or later cannot toggle Wi-Fi this way.
     */
    private static String getAddressMacByFile(WifiManager wifiMan) throws Exception {
        String ret;
        int wifiState = wifiMan.getWifiState();

        wifiMan.setWifiEnabled(true);
        File fl = new File(fileAddressMac);
        FileInputStream fin = new FileInputStream(fl);
        ret = convertStreamToString(fin);
        fin.close();

        boolean enabled = WifiManager.WIFI_STATE_ENABLED == wifiState;
        wifiMan.setWifiEnabled(enabled);
        return ret;
    }

    /**
     * Puts "\n" between lines with no trailing newline, so "a\nb\n" comes back as "a\nb". Closing
     * the reader also closes is.
     */
    public static String convertStreamToString(InputStream is) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        String line = null;
        boolean flag = true;
        while ((line = reader.readLine()) != null) {
            if (flag) {
                sb.append(line);
                flag = false;
            } else {
                sb.append("\n").append(line);
            }
        }
        reader.close();
        return sb.toString();
    }

    /**
     * Accepts ASCII letters in either case and spaces only. Because of *, the empty string and
     * all-space strings pass, while digits and accented letters fail. null input throws.
     */
    public static boolean validateName(String name) {
        String regx = "[ a-zA-Z]*";
        return name.matches(regx);
    }

    public static boolean isValidEmail(String email){
        String regex = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[_A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(email);
        return matcher.matches();
    }

    public static boolean isValidMobile(String num){
        // Uses the platform's loose phone pattern. It accepts digits mixed with spaces, dots,
        // dashes, parentheses and a leading +, and does not check length for any country.
        return Patterns.PHONE.matcher(num).matches();
    }

    public static void showKeyBoard(Context context){
        InputMethodManager imgr = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imgr != null) {
            // toggleSoftInput shows the keyboard when it is hidden but hides it when it is
            // visible, so two calls return to the starting state.
            imgr.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        }
    }

    /**
     * ProfilePic has the same name, without a dot, on both storage paths.
     */
    public static File getProfileFilePath(Context context) {
        File root;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            root = new File(context.getExternalFilesDir(null) + "/ProfilePic");
        } else {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                root = new File(Environment.getExternalStorageDirectory(), context.getResources().getString(R.string.app_name) + "/ProfilePic");
            } else {
                root = context.getCacheDir();
            }
        }

        if (!root.exists()) {
            boolean b = root.mkdirs();

        }
        return root;
    }
    /**
     * File-first overload with the same create-or-truncate write as the other writeStringAsFile.
     * Only IOException is caught, so a null fileContents throws out of this method.
     */
    public static void writeStringAsFile(File dir, final String fileContents, String fileName) {
        try {
            File file = new File(dir, fileName);
            boolean b = file.createNewFile();
            FileWriter out = new FileWriter(file);
            out.write(fileContents);
            out.close();
        } catch (IOException ignored) {

        }
    }

    /**
     * Unlike the String-path overload, this appends '\n' after every line, including the last. A
     * file holding "a\nb" reads back as "a\nb\n". A missing file returns null.
     */
    public static String readStringAsFile(File dir, String file) {
        try {
            StringBuilder bld = new StringBuilder();
            File f = new File(dir, file);

            BufferedReader bReader = new BufferedReader(new FileReader(f));

            String line;
            while ((line = bReader.readLine()) != null) {
                bld.append(line).append('\n');
            }
            bReader.close();
            return bld.toString();
        } catch (IOException e) {

            return null;
        }

    }

    /**
     * Compares each running process name with packageName exactly, so a process named with a
     * suffix such as ":service" does not match. It returns false when the process list is null.
     */
    public static boolean isAppRunning(Context c, String packageName) {

        ActivityManager manager = (ActivityManager) c.getSystemService(Activity.ACTIVITY_SERVICE);
        //Get All Process hved by the Manager
        List<ActivityManager.RunningAppProcessInfo> procInfos = manager.getRunningAppProcesses();
        //Check if process list is not null
        if (procInfos != null) {
            //Iterate through each process
            for (ActivityManager.RunningAppProcessInfo processInfo : procInfos) {
                //Process name of running app equals package name specified, return true
                if (processInfo.processName.equals(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * Show alert dialog using the message value
     */
    public static void showDialog(Context c, String message){
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("Alert");
        builder.setCancelable(false);
        builder.setMessage(message);
        // The dialog is not cancelable, so back presses and outside taps do nothing and Ok is the
        // only way to close it. c must be an Activity context for show() to attach a window.
        builder.setPositiveButton("Ok", (dialog, which) -> dialog.dismiss());
        builder.show();
    }
    /**
     * Return the Test file Content
     */
    public static File getTestFileContentPath(Context context, String testName) {
        // Resolves Test/Content on API 30+, a subfolder of getTestFilePath's folder. On older
        // shared storage the parent is the dot-prefixed .Test, so there it is not under
        // getTestFilePath's Test.
        File root;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            root = new File(context.getExternalFilesDir(null) + "/Test/Content");
        } else {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                root = new File(Environment.getExternalStorageDirectory(), context.getResources().getString(R.string.app_name) + "/.Test/Content");
            } else {
                root = context.getCacheDir();
            }
        }

        if (!root.exists()) {
            boolean b = root.mkdirs();
        }
        return root;
    }

    /**
     * Reads the legacy DATA column for uri. The uri must resolve to at least one row, because the
     * moveToFirst result is not checked and reading an unpositioned cursor throws. The cursor is
     * closed in finally even when the read fails.
     */
    public static String getPath(Context context, Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        @SuppressWarnings("deprecation")
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        assert cursor != null;
        String path;
        try {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            path = cursor.getString(column_index);
        } finally {
            cursor.close();
        }
        return path;
    }
    /**
     * Results has the same name on both storage paths.
     */
    public static File getResultFilePath(Context context) {
        File root;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            root = new File(context.getExternalFilesDir(null) + "/Results");
        }else {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                root = new File(Environment.getExternalStorageDirectory(), context.getResources().getString(R.string.app_name) + "/Results");
            } else {
                root = context.getCacheDir();
            }
        }

        if (!root.exists()) {
            boolean b = root.mkdirs();

        }
        return root;
    }

    /**
     * Return the span text to text view
     */
    public static Spannable setSpanTextwithoutfont(String text, int color) {
        // Applies color only. EXCLUSIVE_INCLUSIVE lets text appended at the end take the same
        // color, and zero-length spans of this kind are allowed, so empty text works.
        Spannable wordtoSpan = new SpannableStringBuilder(text);
        wordtoSpan.setSpan(new ForegroundColorSpan(color), 0, text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return wordtoSpan;
    }
    /**
     * Audio has the same name on both storage paths.
     */
    public static File getChatAudioFilePath(Context context) {
        File root;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            root = new File(context.getExternalFilesDir(null) + "/Audio");
        } else {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                root = new File(Environment.getExternalStorageDirectory(), context.getResources().getString(R.string.app_name) + "/Audio");
            } else {
                root = context.getCacheDir();
            }
        }

        if (!root.exists()) {
            boolean b = root.mkdirs();

        }
        return root;
    }
    /**
     * Return the Study material file path
     */
    public static File getStudymaterialFilePath(Context context) {
        // This helper and getstudymaterialFile use names that differ in letter case (StudyMaterial
        // and Studymaterial). Write and read a given file through the same helper.
        File root;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            root = new File(context.getExternalFilesDir(null) + "/StudyMaterial");
        } else {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                root = new File(Environment.getExternalStorageDirectory(), context.getResources().getString(R.string.app_name) + "/.StudyMaterial");
            } else {
                root = context.getCacheDir();
            }
        }
        if (!root.exists()) {
            boolean b = root.mkdirs();
        }
        return root;
    }

    /**
     * Return the Image file path
     */
    public static File getImageFilePath(Context context) {
        File root;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // priFolder on API 30+, .priFolder in older shared storage.
            root = new File(context.getExternalFilesDir(null) + "/priFolder");
        }else {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                root = new File(Environment.getExternalStorageDirectory(), context.getResources().getString(R.string.app_name) + "/.priFolder");
            } else {
                root = context.getCacheDir();
            }
        }
        if (!root.exists()) {
            boolean b = root.mkdirs();
        }
        return root;
    }
    /**
     * Return the Notification file path
     */
    public static File getNotificationFilePath(Context context) {
        // Notification on API 30+, .Notification in older shared storage.
        File root;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            root = new File(context.getExternalFilesDir(null) + "/Notification");
        }else {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                root = new File(Environment.getExternalStorageDirectory(), context.getResources().getString(R.string.app_name) + "/.Notification");
            } else {
                root = context.getCacheDir();
            }
        }
        if (!root.exists()) {
            boolean b = root.mkdirs();
        }
        return root;
    }
    /**
     * Return the value with Rounding off up to x decimal places
     */
    public static double round(double value, int places) {
        // Example: value 1.2367 with places 2 gives factor 100; 123.67 rounds to 124, so the
        // result is 1.24. Math.round rounds halves upward, so -2.5 scaled becomes -2. Negative
        // places throw. Places from 0 to 18 keep factor exact, while larger values saturate the
        // long cast. Values whose binary form falls just below a half may round down.
        if (places < 0) throw new IllegalArgumentException();

        long factor = (long) Math.pow(10, places);
        value = value * factor;
        long tmp = Math.round(value);
        return (double) tmp / factor;
    }

    /**
     * Sets a date header for a list item. previousTime 0 marks the first item, whose header is
     * shown as "Today" or a full date, with no Yesterday check in that branch. For later items the
     * header is hidden when currentTime falls on the same calendar day as previousTime. Otherwise
     * it shows Today, Yesterday or "MMMM dd, yyyy". Days are compared by year, month and day
     * fields in the default time zone.
     */
    public static void setTimeTextVisibility(long currentTime,long previousTime,TextView text)
    {

        if(previousTime==0)
        {
            text.setVisibility(View.VISIBLE);
            Calendar cal =Calendar.getInstance();
            cal.setTimeInMillis(currentTime);
            Calendar calroot =Calendar.getInstance();

            // calroot is the current moment, so the first item shows Today only when it falls on
            // today's date.
            if(cal.get(Calendar.YEAR)==calroot.get(Calendar.YEAR) &&
                    cal.get(Calendar.MONTH)==calroot.get(Calendar.MONTH) &&
                    cal.get(Calendar.DATE)==calroot.get(Calendar.DATE) ) {

                text.setText("Today");
            }
            else
            {
                text.setText(getTime(currentTime, "MMMM dd, yyyy"));
            }
        }
        else
        {
            boolean isSameDate=false;
            Calendar cal =Calendar.getInstance();
            Calendar caloldCal =Calendar.getInstance();
            Calendar yesCal =Calendar.getInstance();
            Calendar todayCal =Calendar.getInstance();
            // yesCal is now minus one calendar day, so the comparison also handles month and year
            // rollovers.
            yesCal.add(Calendar.DATE, -1);

            cal.setTimeInMillis(currentTime);
            caloldCal.setTimeInMillis(previousTime);
            if(cal.get(Calendar.YEAR)==caloldCal.get(Calendar.YEAR) &&
                    cal.get(Calendar.MONTH)==caloldCal.get(Calendar.MONTH) &&
                    cal.get(Calendar.DATE)==caloldCal.get(Calendar.DATE) ) {
                isSameDate = true;
            }
            if (isSameDate)
            {
                // The text is cleared as well as hidden, so no earlier header text stays in the
                // view.
                text.setVisibility(View.GONE);
                text.setText("");
            }
            else
            {
                text.setVisibility(View.VISIBLE);
                if(cal.get(Calendar.YEAR)==todayCal.get(Calendar.YEAR) &&
                        cal.get(Calendar.MONTH)==todayCal.get(Calendar.MONTH) &&
                        cal.get(Calendar.DATE)==todayCal.get(Calendar.DATE) ) {

                    text.setText("Today");
                }
                else  if(cal.get(Calendar.YEAR)==yesCal.get(Calendar.YEAR) &&
                        cal.get(Calendar.MONTH)==yesCal.get(Calendar.MONTH) &&
                        cal.get(Calendar.DATE)==yesCal.get(Calendar.DATE) ) {

                    text.setText("Yesterday");
                }
                else
                {
                    text.setText(getTime(currentTime, "MMMM dd, yyyy"));
                }
            }

        }
    }
    public static void blink(TextView view) {
    }
    public static void fullScreencall(View view) {

    }

    /**
     * Fetches a video's title and thumbnail_url from the oEmbed endpoint shown, downloading the
     * same JSON twice. It returns null for a null id or any failure, such as a network error or a
     * missing key. It blocks on network I/O, so it must run off the main thread. The id is
     * inserted without URL-encoding.
     */
    public static String[] getTitleQuietly(String videoId) {

        try {
            if (videoId != null) {
                URL embededURL = new URL("http://www.youtube.com/oembed?url=" + videoId + "&format=json");
                String title = new JSONObject(IOUtils.toString(embededURL)).getString("title");
                String thumbnailUrl = new JSONObject(IOUtils.toString(embededURL)).getString("thumbnail_url");
                return new String[]{title, thumbnailUrl};
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Decodes the url and replaces backslashes with slashes.
     */
    public static String formatUrl(String url) {
        // Decodes percent escapes and turns '+' into spaces, then replaces every backslash with a
        // forward slash. For example, "a%5Cb+c" becomes "a\b c" and then "a/b c".
        String imageUrl = null;
        try {
            imageUrl = URLDecoder.decode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return imageUrl.replace("\\","/");
    }
    /**
     * Studymaterial on API 30+, .Studymaterial in older shared storage; compare
     * getStudymaterialFilePath, whose name differs in case.
     */
    public static File getstudymaterialFile(Context context) {
        File root;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            root = new File(context.getExternalFilesDir(null) + "/Studymaterial");
        }else {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                root = new File(Environment.getExternalStorageDirectory(), context.getResources().getString(R.string.app_name) + "/.Studymaterial");
            } else {
                root = context.getCacheDir();
            }
        }
        if (!root.exists()) {
            boolean b = root.mkdirs();

        }
        return root;

    }

    /**
     * Uses the window token of view, so view must be attached to a window for the keyboard to
     * hide.
     */
    public static void hidekeyboard(Context c,View view)
    {
        InputMethodManager imm = (InputMethodManager)c.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
    /**
     * Case-sensitive substring test; an empty checkString returns true.
     */
    public static boolean checkSearchString(String mainString,String checkString)
    {
        return mainString.contains(checkString);
    }
    /**
     * Resolves the same folder as getTestFileContentPath on every path, so files written through
     * either helper are visible to the other.
     */
    public static File getContentImageFilePath(Context context) {
        File root;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            root = new File(context.getExternalFilesDir(null) + "/Test/Content");
        }else {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                root = new File(Environment.getExternalStorageDirectory(), context.getResources().getString(R.string.app_name) + "/.Test/Content");
            } else {
                root = context.getCacheDir();
            }
        }

        if (!root.exists()) {
            boolean b = root.mkdirs();

        }
        return root;
    }

    /**
     * SubjectivePaper has the same name on both storage paths.
     */
    public static File getSubjectivePaperFilePath(Context context) {
        File root;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            root = new File(context.getExternalFilesDir(null) + "/SubjectivePaper");
        } else {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                root = new File(Environment.getExternalStorageDirectory(), context.getResources().getString(R.string.app_name) + "/SubjectivePaper");
            } else {
                root = context.getCacheDir();
            }
        }
        if (!root.exists()) {
            boolean b = root.mkdirs();
        }
        return root;
    }

    /**
     * Collects every installed package whose lower-cased name contains "calculato" and launches
     * the first one, in the order getInstalledPackages returns. If that first match has no launch
     * intent, nothing happens. With no match, a no_application_found toast is shown. From Android
     * 11, package visibility rules limit what getInstalledPackages returns unless the manifest
     * declares queries.
     */
    public static void openCalculator(Context context) {
        PackageManager pack = context.getPackageManager();
        List<PackageInfo> packs = pack.getInstalledPackages(0);
        ArrayList appList = new ArrayList();
        for (int n = 0; n < packs.size(); n++) {
            PackageInfo p = packs.get(n);
            if (p.packageName.toLowerCase().contains("calculato")) {
                HashMap calculatorAppDetail = new HashMap();
                calculatorAppDetail.put("appName", p.applicationInfo.loadLabel(pack));
                calculatorAppDetail.put("packageName", p.packageName);
                appList.add(calculatorAppDetail);
            }
        }
        try {
            if (appList.size() >= 1) {
                HashMap app = (HashMap) appList.get(0);
                String packageName = (String) app.get("packageName");
                Intent i = pack.getLaunchIntentForPackage(packageName);
                if (i != null) {
                    context.startActivity(i);
                }
            } else {
                Toast.makeText(context, com.tech.dips.R.string.no_application_found, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // Any failure, such as startActivity finding no activity, shows the same toast as the
            // no-match case.
            Toast.makeText(context, com.tech.dips.R.string.no_application_found, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * True when id appears in ids as a whole number, not as part of a longer one.
     */
    public static boolean containsId(String ids, int id) {
        // Example: ids "12,3,123" with id 3 finds "3" at index 3 between commas and returns true.
        // ids "112,5" with id 12 finds "12" at index 1, rejects it because a digit precedes it,
        // finds no later match and returns false. Any non-digit acts as a separator, and a
        // negative id is searched for with its minus sign.
        String s = String.valueOf(id);
        int at = ids.indexOf(s);
        while (at >= 0) {
            int end = at + s.length();
            if ((at == 0 || !Character.isDigit(ids.charAt(at - 1))) && (end == ids.length() || !Character.isDigit(ids.charAt(end))))
                return true;
            // The search resumes one character past the current hit, so overlapping candidates
            // such as "33" inside "333" are all tried.
            at = ids.indexOf(s, at + 1);
        }
        return false;
    }
}
