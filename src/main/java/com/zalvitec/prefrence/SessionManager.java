/*
 * Stores the app's session and user settings as key/value pairs in one private SharedPreferences
 * file, with a typed setter and getter for each key. Callers usually get the shared instance
 * through getInstance, which also records the most recent Context for the methods that need one.
 * createLoginSession marks the user as logged in and writes the student id both here and in the
 * default preferences. isLoggedIn and getStudentId read those values back, and withStudentId
 * inserts the id into URLs. logoutUser wipes this file and several other preference files, keeps
 * only the feedback prompt time, opens MainActivity and empties the Room tables on a background
 * thread.
 */
package com.zalvitec.prefrence;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;

import com.login.Activity.MainActivity;
import com.zalvitec.RoomDatabase.MainDatabase;

import java.util.HashMap;

/**
 * Each setter gets a new editor from prefs, stores it in the shared editor field, writes one key
 * and applies it. Getters read prefs directly, so a value saved with apply is visible to the next
 * getter at once, even before it reaches disk.
 */
public class SessionManager {

    // Shared Preferences reference
    private SharedPreferences prefs;

    // Editor reference for Shared preferences
    private SharedPreferences.Editor editor;


    /**
     * The single instance handed out by getInstance. An object built with new elsewhere is
     * separate, but it opens the same preference file by name, so both see the same values.
     */
    private static SessionManager sessionManager;
    /**
     * Used by createLoginSession, logoutUser and ClearDatabase. getInstance overwrites it on every
     * call, so those methods act through the context of the latest getInstance caller.
     */
    private Context mContext;

    public SessionManager(Context context) {
        super();
        mContext = context;
        String PREFER_NAME = "zalvitec";
        // The file name is fixed, so every instance reads and writes the same stored values.
        // MODE_PRIVATE limits the file to this app.
        prefs = context.getSharedPreferences(PREFER_NAME, Context.MODE_PRIVATE);
        editor = prefs.edit();
        // Applies an editor with no pending changes, so the constructor writes nothing to disk.
        editor.apply();
    }

    /**
     * Builds the instance on the first call and returns that same object afterwards, but each call
     * still swaps in the context passed now.
     */
    public static SessionManager getInstance(Context context){
        if (sessionManager==null)
            sessionManager = new SessionManager(context);
        sessionManager.mContext=context;
        return sessionManager;
    }

    // All Shared Preferences Keys
    private final String ISOTPPAGE = "isOtpPage";
    /**
     * These strings are the names stored on disk. Changing a string orphans data already saved
     * under the old name, while renaming only the constant leaves stored data intact.
     */
    private final String ISLOGIN = "isLogined";
    private final String IsReadContact = "read";
    private final String IsFetchtestList = "fetchtestlist";
    private final String IsTermsandCond = "termscond";
    private final String FCMSTATUS = "fcmstatus";
    private final String IsDeviceRegistered = "device_registration";
    private final String FEEDBACKPROMPTTIME = "feedbackprompt";
    /**
     * Used only as a prefix: setLastMessageId and getLastMessageId append the group id to it.
     */
    private final String LASTCHATKEY = "chatlstkey";
    private final String OFFLINELOGOUTTIME = "offlinelogout";
    private final String IMAGEBASEURL = "imagebaseurl";
    private final String URL_STATUS = "urlstatus";
    private final String PARTNERID = "Partnerid";
    private final String BASEURL = "baseurl";
    private final String STUDENT_NAME = "student_name";
    private final String STUDENT_EMAIL = "student_email";
    private final String STUDENT_IMAGE = "student_image";
    private final String UNIQUE_STUDENT_ID = "unique_student_id";
    private final String PHONE_NUMBER = "phone_number";
    /**
     * Used only as a prefix: the section-wise methods append a category id to it.
     */
    private final String ENABLE_SEC_TIME = "enableSecTime";
    private final String IS_COPY_DATABASE = "is_copy_database";
    private final String USER_NAME = "user_name";
    private final String PASSWORD = "password";
    private final String DATA_1 = "data1";

    private final String ISFROMREVIEW = "isfromreview";
    private final String PUSH_NOTI_COUNT = "pushcount";
    private final String PUSH_NOTI_DISABLED = "pushdisable";
    private final String PUSH_NOTI_MUTE = "pushmute";
    private final String userEmail = "userEmail";
    private final String chatUserListVersion = "chatUserListVersion";

    public void setData(String data){
        editor = prefs.edit();
        editor.putString(DATA_1,data);
        editor.apply();
    }

    /**
     * Returns -1 until a version has been stored, so an unset value differs from a stored version
     * 0.
     */
    public int getChatUserListVersion() {
        return prefs.getInt(chatUserListVersion, -1);
    }

    public void setChatUserListVersion(int data) {
        editor = prefs.edit();
        editor.putInt(chatUserListVersion, data);
        editor.apply();
    }

    public void setPushNotiState(boolean data){
        editor = prefs.edit();
        editor.putBoolean(PUSH_NOTI_DISABLED,data);
        editor.apply();
    }

    public boolean getPushNotiState(){
        // Defaults to true when nothing is stored, while the mute flag read below defaults to
        // false.
        return prefs.getBoolean(PUSH_NOTI_DISABLED,true);
    }

    public void setPushNotiMuteState(boolean data){
        editor = prefs.edit();
        editor.putBoolean(PUSH_NOTI_MUTE,data);
        editor.apply();
    }

    public boolean getPushNotiMuteState(){
        return prefs.getBoolean(PUSH_NOTI_MUTE,false);
    }

    public void setisfromreview(boolean val){
        editor = prefs.edit();
        editor.putBoolean(ISFROMREVIEW, val);
        editor.apply();
    }

    public boolean getisfromreview() {
        return prefs.getBoolean(ISFROMREVIEW, false);
    }

    public String getData(){
        // Returns an empty string, not null, when no data has been stored.
        return prefs.getString(DATA_1,"");
    }

    public void setPushNoticount(int count) {
        editor = prefs.edit();
        editor.putInt(PUSH_NOTI_COUNT, count);
        editor.apply();
    }

    public int getPushNoticount() {
        // Returns 0 until a count is stored, and logoutUser's clear brings it back to this
        // default.
        return prefs.getInt(PUSH_NOTI_COUNT, 0);
    }

    private final String EXAM_ID = "ExamId";
    public void setSelectedExamId(int ExamId){
        editor = prefs.edit();
        editor.putInt(EXAM_ID, ExamId);
        // commit changes
        editor.apply();
    }

    public int getSelectedExamID() {
        // -1 means no exam id has been stored. The other int ids in this class use the same -1
        // default, so a stored -1 reads the same as unset.
        return prefs.getInt(EXAM_ID, -1);
    }

    private final String COURSE_ID = "CourseId";
    public void setSelectedCourseId(int CourseId){
        editor = prefs.edit();
        editor.putInt(COURSE_ID, CourseId);
        // commit changes
        editor.apply();
    }

    public int getSelectedCourseId() {
        return prefs.getInt(COURSE_ID, -1);
    }

    private final String SELECTED_CATEGORY_ID = "category";
    public void setSelectedCategoryIdForum(int category){
        editor = prefs.edit();
        editor.putInt(SELECTED_CATEGORY_ID, category);
        // commit changes
        editor.apply();
    }

    public int getSelectedCategoryIdForum() {
        return prefs.getInt(SELECTED_CATEGORY_ID, -1);
    }

    private final String SELECTED_SUBCATEGORY_ID = "subcategory";
    public void setSelectedSubCategoryIdForum(int category){
        editor = prefs.edit();
        editor.putInt(SELECTED_SUBCATEGORY_ID, category);
        // commit changes
        editor.apply();
    }

    public int getSelectedSubCategoryIdForum() {
        return prefs.getInt(SELECTED_SUBCATEGORY_ID, -1);
    }

    private final String SELECTED_FILTERTYPE_ID = "filtertype";
    public void setSelectedFilterTypeForum(int category){
        editor = prefs.edit();
        editor.putInt(SELECTED_FILTERTYPE_ID, category);
        // commit changes
        editor.apply();
    }

    public int getSelectedFilterTypeForum() {
        return prefs.getInt(SELECTED_FILTERTYPE_ID, -1);
    }

    private final String SELECTED_TAGGED_ID = "isThreadTagged";
    public void setTaggedId(int taggedId){
        editor = prefs.edit();
        editor.putInt(SELECTED_TAGGED_ID, taggedId);
        // commit changes
        editor.apply();
    }

    public int getTaggedId() {
        return prefs.getInt(SELECTED_TAGGED_ID, -1);
    }

    private final String GROUP_ID = "GroupId";
    public void setGroupId(int GroupId){
        editor = prefs.edit();
        editor.putInt(GROUP_ID, GroupId);
        // commit changes
        editor.apply();
    }

    public int getGroupId() {
        return prefs.getInt(GROUP_ID, -1);
    }

    private final String GETCARTITEMCOUNT = "cartitemcount";
    public void setCartItemCount(int count) {
        editor = prefs.edit();
        editor.putInt(GETCARTITEMCOUNT, count);
        // Uses commit rather than apply, so the write reaches disk synchronously on the calling
        // thread before the method returns. The boolean that commit returns is discarded.
        editor.commit();
    }

    public int getCartItemCount() {
        return prefs.getInt(GETCARTITEMCOUNT, 0);
    }

    private final String CARTITEMPACKAGEID = "cartitempackageid";
    public void setCartItemPAckageid(String PackageID) {
        editor = prefs.edit();
        editor.putString(CARTITEMPACKAGEID, PackageID);
        editor.commit();
    }

    public String getCartItemPAckageid() {
        // Returns the literal "NA", not null, when no package id is stored, so callers check for
        // that marker.
        return prefs.getString(CARTITEMPACKAGEID, "NA");
    }

    public void setissectionwisetest(String Category_id, boolean isenable) {
        editor = prefs.edit();
        // The key is the prefix plus the category id. For example, category "12" is stored under
        // "enableSecTime12", and a null id gives "enableSecTimenull" through Java string
        // concatenation.
        editor.putBoolean(ENABLE_SEC_TIME + Category_id, isenable);
        // commit changes
        editor.apply();
    }

    public boolean getissectionwisetest(String Category_id) {
        return prefs.getBoolean(ENABLE_SEC_TIME + Category_id, false);
    }

    public void setChatCountByGroup(String GroupId, int chatCount) {
        editor = prefs.edit();
        // The group id string itself is the key, with no prefix. getChatCountByGroup reads the
        // same key and returns 0 when it is absent.
        editor.putInt(GroupId, chatCount);
        // commit changes
        editor.apply();
    }

    public int getChatCountByGroup(String GroupId) {
        return prefs.getInt(GroupId, 0);
    }

    private final String DISCUSSIONADDASTUDENTIDID = "AddastudentID";
    /**
     * Create login session
     */
    public void createLoginSessionforAdda(String AddaStudentId) {
        // Stores only the discussion student id. Unlike createLoginSession, it leaves the
        // logged-in flag untouched.
        editor = prefs.edit();
        editor.putString(DISCUSSIONADDASTUDENTIDID, AddaStudentId);
        // commit changes
        editor.apply();
    }

    public String getDiscussionAddaStudentId() {
        // Returns null until createLoginSessionforAdda has stored an id.
        return prefs.getString(DISCUSSIONADDASTUDENTIDID, null);
    }

    private final String ADDACATEGORYIDID = "categoryID";
    public void setCategoryIdforAdda(String CategoryId) {
        editor = prefs.edit();
        editor.putString(ADDACATEGORYIDID, CategoryId);
        // commit changes
        editor.apply();
    }

    public String getCategoryIdforAdda() {
        return prefs.getString(ADDACATEGORYIDID, null);
    }

    private final String ADDASUBCATEGORYIDID = "subcategoryID";
    public void setSubCategoryIdforAdda(String SubCategoryId) {
        editor = prefs.edit();
        editor.putString(ADDASUBCATEGORYIDID, SubCategoryId);
        // commit changes
        editor.apply();
    }

    public String getSubCategoryIdforAdda() {
        return prefs.getString(ADDASUBCATEGORYIDID, null);
    }

    private final String PAYMENTEMIAL = "payemail";
    private final String PAYMENTNUMBER = "paynumber";

    /**
     * Both values go through one editor and a single apply, so they are saved together.
     */
    public void setEmailandNumberForPayment(String Email, String Number) {
        editor = prefs.edit();
        editor.putString(PAYMENTEMIAL, Email);
        editor.putString(PAYMENTNUMBER, Number);
        editor.apply();
    }

    public String getEmail() {
        // Reads the payment email key, which is separate from the keys behind getStudentEmail and
        // getUserEmail.
        return prefs.getString(PAYMENTEMIAL, "");
    }

    //getNumber
    public String getNumber() {
        return prefs.getString(PAYMENTNUMBER, "");
    }


    private final String ISDEVICEREGISTERED = "isDeviceRegisterd";

    /**
     * Takes a millisecond value. logoutUser reads it before clearing the file and writes it back
     * afterwards, so it is the only entry in this file that outlasts logout.
     */
    public void setFeedbackprompt(long mills) {
        editor = prefs.edit();
        editor.putLong(FEEDBACKPROMPTTIME, mills);
        editor.apply();
    }

    public long getofflineLogoutmills() {
        // Returns -1 when no offline logout time has been stored.
        return prefs.getLong(OFFLINELOGOUTTIME, -1);
    }

    public void setofflineLogoutmills(long mills) {
        editor = prefs.edit();
        editor.putLong(OFFLINELOGOUTTIME, mills);
        editor.apply();
    }

    public long getFeedbackprompt() {
        return prefs.getLong(FEEDBACKPROMPTTIME, -1);
    }

    public void setLastMessageId(String GroupId, String MsgID) {
        editor = prefs.edit();
        // Each group gets its own entry under the prefix plus the group id. For example, group "7"
        // uses the key "chatlstkey7".
        editor.putString(LASTCHATKEY + GroupId, MsgID);
        editor.apply();
    }

    public String getLastMessageId(String GroupId) {
        // Returns an empty string when the group has no stored message id.
        return prefs.getString(LASTCHATKEY + GroupId, "");
    }


    private final String loginId = "loginId";

    public void setLoginId(String username) {
        editor = prefs.edit();
        editor.putString(loginId, username);
        // commit changes
        editor.apply();
    }

    public String getLoginId() {
        return prefs.getString(loginId, "");

    }

    /**
     * This key string is the same as PASSWORD's, so setLoginPassword and savePassword write one
     * shared entry. When that entry is absent, getLoginPassword returns "" and getPassword returns
     * "NA".
     */
    private final String PASSWORD_LOGIN = "password";

    public void setLoginPassword(String password) {
        editor = prefs.edit();
        editor.putString(PASSWORD_LOGIN, password);
        // commit changes
        editor.apply();
    }

    // Get stored login password
    public String getLoginPassword() {
        return prefs.getString(PASSWORD_LOGIN, "");
    }

    private final String IsRememberPassword = "IsRememberPassword";

    // Store password remember flag
    public void setRememberPassword(Boolean IsRemember) {
        editor = prefs.edit();
        // The Boolean is auto-unboxed here, so passing null throws a NullPointerException.
        editor.putBoolean(IsRememberPassword, IsRemember);
        // commit changes
        editor.apply();
    }

    // Get stored password remember flag from SharedPreferences
    public Boolean getIsRememberPassword() {
        return prefs.getBoolean(IsRememberPassword, false);

    }



    public void setdeviceregistration(boolean isRegister) {
        editor = prefs.edit();
        editor.putBoolean(IsDeviceRegistered, isRegister);
        editor.apply();
    }

    public boolean getdeviceregistration() {
        // Defaults to false, and logoutUser resets it to that by clearing the file.
        return prefs.getBoolean(IsDeviceRegistered, false);
    }

    public void setReadContact(boolean isRead) {
        editor = prefs.edit();
        editor.putBoolean(IsReadContact, isRead);
        // commit changes
        editor.apply();
    }

    public boolean getContactStatus() {
        return prefs.getBoolean(IsReadContact, false);
    }

    public boolean getAgreeStatus() {
        return prefs.getBoolean(IsTermsandCond, false);
    }

    public void setAgreeStatus(boolean isAgree) {
        editor = prefs.edit();
        editor.putBoolean(IsTermsandCond, isAgree);
        // commit changes
        editor.apply();
    }

    public void setStudentName(String name) {
        editor = prefs.edit();
        editor.putString(STUDENT_NAME, name);
        editor.apply();
    }


    public String getStudentName(){
        return prefs.getString(STUDENT_NAME, "");
    }

    private final String IsFeeDue = "IsFeeDue";

    public void setIsFeeDue(boolean isFeeDue) {
        editor = prefs.edit();
        editor.putBoolean(IsFeeDue, isFeeDue);
        // commit changes
        editor.apply();
    }

    public boolean getIsFeeDue() {
        return prefs.getBoolean(IsFeeDue, false);
    }
    /**
     * Declared public so other classes can use the key name. getBatchId returns the string "-1",
     * not null, when no batch id is stored.
     */
    public static final String BATCH_ID = "batchid";

    public void setBatchId(String id) {
        editor = prefs.edit();
        editor.putString(BATCH_ID, id);
        editor.apply();
    }

    public String getBatchId() {
        return prefs.getString(BATCH_ID, "-1");
    }

    public void setStudentEmail(String email) {
        editor = prefs.edit();
        editor.putString(STUDENT_EMAIL, email);
        editor.apply();
    }

    public String getStudentEmail(){
        return prefs.getString(STUDENT_EMAIL, "");
    }

    public void setStudentImage(String image) {
        editor = prefs.edit();
        editor.putString(STUDENT_IMAGE, image);
        editor.apply();
    }

    public String getUniqueStudentId() {
        // This getter and the phone and image getters below return an empty string when unset.
        return prefs.getString(UNIQUE_STUDENT_ID, "");
    }

    public void setUniqueStudentId(String unique_student_id) {
        editor = prefs.edit();
        editor.putString(UNIQUE_STUDENT_ID, unique_student_id);
        editor.apply();
    }

    public String getStudentPhoneNo() {
        return prefs.getString(PHONE_NUMBER, "");
    }

    public void setStudentPhoneNo(String phone) {
        editor = prefs.edit();
        editor.putString(PHONE_NUMBER, phone);
        editor.apply();
    }

    public String getStudentImage(){
        return prefs.getString(STUDENT_IMAGE, "");
    }



    /**
     * Declared public so other classes can use the key. The same id is also copied to "studentId"
     * in the default preferences.
     */
    public static final String STUDENTID = "studentID";

    /**
     * Create login session
     */
    public void createLoginSession(String ID) {
        // The logged-in flag and the id share one apply, so isLoggedIn and getStudentId change
        // together. The copy in the default preferences is written by a separate editor.
        editor = prefs.edit();
        editor.putBoolean(ISLOGIN, true);
        editor.putString(STUDENTID, ID);
        // commit changes
        editor.apply();
        // the view models read the id as "studentId" from the default preferences
        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("studentId", ID).apply();
    }

    public void setFcmStatus(boolean isfcmcall) {
        editor = prefs.edit();
        editor.putBoolean(FCMSTATUS, isfcmcall);
        // commit changes
        editor.apply();
    }

    public boolean getFcmStatus() {
        return prefs.getBoolean(FCMSTATUS, false);
    }

    /**
     * Get stored session data
     */
    public HashMap<String, String> getUserDetail() {
        // The map always holds exactly one entry, the student id under STUDENTID, and its value is
        // null when no id is stored.
        HashMap<String, String> user = new HashMap<>();
        // student id
        user.put(STUDENTID, prefs.getString(STUDENTID, null));
        return user;
    }

    public void setStudentId(String studentID){
        editor = prefs.edit();
        editor.putString(STUDENTID, studentID);
        // commit changes
        editor.apply();
    }

    public String getStudentId(){
        // Returns null, not an empty string, when no id is stored. withStudentId relies on this to
        // tell when to leave URLs unchanged.
        return prefs.getString(STUDENTID, null);
    }

    /** url with "#StudentId#" replaced by the stored student id; unchanged while none is stored. */
    public String withStudentId(String url){
        String studentId = getStudentId();
        // String.replace swaps every occurrence. For example, "api/#StudentId#/tests" with id "S5"
        // becomes "api/S5/tests". A null url throws.
        return studentId != null ? url.replace("#StudentId#", studentId) : url;
    }

    public boolean isOtpPage() {
        return prefs.getBoolean(ISOTPPAGE, false);
    }


    public void setIsOtPPage(boolean isOtPPage){
        editor = prefs.edit();
        editor.putBoolean(ISOTPPAGE, isOtPPage);
        editor.apply();
    }

    public void setUserEmail(String email) {
        editor = prefs.edit();
        editor.putString(userEmail, email);
        editor.apply();
    }

    public String getUserEmail() {
        return prefs.getString(userEmail, "");
    }

    /**
     * Clear session details
     */
    public void logoutUser() {
        // Clearing all data from Shared Preferences
        long feedbackPrompt = getFeedbackprompt();
        // The feedback prompt time is read just above, before this clear, because clear drops
        // every key in this file, including that one.
        editor = prefs.edit();
        editor.clear();
        editor.apply();

        // The "TestQuestions" and "TestResultQuestions" preference files are opened through the
        // current context and emptied in turn.
        SharedPreferences Sprefs = mContext.getSharedPreferences("TestQuestions",
                Context.MODE_PRIVATE);
        editor = Sprefs.edit();
        editor.clear();
        editor.apply();

        SharedPreferences resultPrefs = mContext.getSharedPreferences("TestResultQuestions",
                Context.MODE_PRIVATE);
        editor = resultPrefs.edit();
        editor.clear();
        editor.apply();

        // Clearing the default preferences also removes the "studentId" copy written by
        // createLoginSession.
        SharedPreferences themePrefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        editor = themePrefs.edit();
        editor.clear();
        editor.apply();

        // Clear Previous Login Credentials

        editor = prefs.edit();
        // Empties this file once more right before the saved feedback prompt is written back, so
        // that value is the only entry left here.
        editor.clear();
        editor.apply();
        // If no prompt time was stored, this writes -1 explicitly, the same value
        // getFeedbackprompt already returns by default.
        setFeedbackprompt(feedbackPrompt);

        SharedPreferences spMaterialPrefs = mContext.getSharedPreferences("StudyMaterialData", Context.MODE_PRIVATE);
        editor = spMaterialPrefs.edit();
        editor.clear();
        editor.apply();

        // After logout redirect user to Login
        Intent i = new Intent(mContext, MainActivity.class);
        // Closing all the Activities from stack
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        // Starting Login Activity
        mContext.startActivity(i);

        // Clear the tables of the Room database
        new ClearDatabase().execute();
    }

    /**
     * Started at the very end of logoutUser, after MainActivity is launched, so the tables may
     * still be emptying when that screen opens. FLAG_ACTIVITY_NEW_TASK lets that launch work even
     * when mContext is not an Activity.
     */
    private class ClearDatabase extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            // Room refuses queries on the main thread by default, so the deletes run here in
            // doInBackground. The database comes from DatabaseManager using the current mContext.
            // The tables are emptied one after another, and an exception in any delete stops the
            // ones after it.
            MainDatabase database = DatabaseManager.getInstance(mContext).getMainDatabase();
            database.resultListDao().deleteResultListTable();
            database.daoAccess().deleteTestListTable();
            database.notificationListDao().deleteAllNotificationTable();
            database.studyMaterialListDao().deleteStudyMaterialTable();
            database.chapterListDao().deleteAllChapterTable();
            database.sectionWiseDao().deleteAllSectionTable();
            database.profileDetailsDao().deleteAllProfileTable();
            database.scheduleDao().deleteTable();
            database.testPackageDao().deleteTestPackageTable();
            database.bookmarkListDao().deleteAllBookmarkTable();
            database.instructionDao().deleteTestInstructionTable();
            database.testSectionDao().deleteSectionTable();
            database.questionListDao().deleteQuestionTable();
            database.optionItemDao().deleteOptionTable();
            database.matrixOptionItemDao().deleteMatrixOptionTable();
            database.filePathDao().deleteAllFilePathTable();
            database.subjectivePaperDao().deleteQuestionTable();
            database.subjtectiveTestDao().deleteSubjectiveTestTable();
            database.contentDataDao().deleteAllContentTable();
            database.myPackageDao().deleteAllPackageTable();
            database.myProductDao().deleteAllProductList();
            database.myProductContentDao().deleteAllProductContentList();
            database.buyPackageDao().deleteAllPackageTable();
            database.testPackageProductWiseDAO().deleteTestListTable();
            database.packageIDDao().deleteAllPackageTable();
            database.tabListDao().deleteTabList();
            database.qodQuestionDao().deleteQuestionList_db_beanTable();
            database.qodOptionDao().deleteOptionTable();
            database.threadListDao().deleteThreadList();
            database.threadDetailsDao().deleteThreadDetailsTable();
            database.threadInnerDetailsDao().deleteAlladDetailsTable();
            database.push_notificationListDao().deleteAllNotificationTable();
            database.testStatusDao().deleteAllTestStatus();
            database.previousqodQuestionDao().deleteQuestionList_db_beanTable();
            database.previousqodOptionDao().deleteOptionTable();
            database.chatListDao().deleteChats();

            // The task has no result type, and no onPostExecute is overridden, so null is returned
            // only to satisfy the Void signature.
            return null;
        }
    }

    public void setCopyDatabase(boolean b) {
        editor = prefs.edit();
        editor.putBoolean(IS_COPY_DATABASE, b);
        editor.apply();
    }

    public boolean getCopyDatabase() {
        // Defaults to false, which logoutUser restores by clearing the file.
        return prefs.getBoolean(IS_COPY_DATABASE, false);
    }

    public boolean isLoggedIn() {
        // Reads the flag that only createLoginSession sets to true. logoutUser's clear returns it
        // to the false default.
        return prefs.getBoolean(ISLOGIN, false);
    }


    public void saveUserName(String userName) {
        editor = prefs.edit();
        editor.putString(USER_NAME, userName);
        editor.apply();
    }

    public String getUserName() {
        // Returns "NA" when unset, the same marker used by getPassword and getCartItemPAckageid.
        return prefs.getString(USER_NAME, "NA");
    }

    public void savePassword(String password) {
        editor = prefs.edit();
        editor.putString(PASSWORD, password);
        editor.apply();
    }

    public String getPassword() {
        return prefs.getString(PASSWORD, "NA");
    }

}
