/*
 * Checks the app's Room database as obtained through the DatabaseManager singleton under
 * Robolectric, along with the rules of several DAOs. Before and after each test, the singleton is
 * cleared by reflection so that getInstance builds a database bound to that test's application.
 * Each test seeds rows through the small builders at the end of the class, runs one DAO update or
 * delete, and then asserts on what the queries return.
 */
package com.zalvitec.prefrence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.calnovo.Bean.QuestionAnswerBean;
import com.quariDor.TestStatusBean;
import com.velvoto.util.OfflineTestModal;
import com.zalvitec.RoomDatabase.MainDatabase;
import com.zenbemex.QODOptionBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

/** The app's Room database, opened the way the app opens it, and the DAO rules the jobs rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DatabaseManagerTest {

    /**
     * Reassigned by the schema test after it reopens the database, so later assertions read from
     * the new instance.
     */
    private MainDatabase db;

    @Before
    public void open() throws Exception {
        // A manager left over from an earlier test would return a database tied to a different
        // application, so it is dropped before getInstance runs.
        forgetDatabaseManager();
        db = DatabaseManager.getInstance(RuntimeEnvironment.getApplication()).getMainDatabase();
    }

    @After
    public void close() throws Exception {
        forgetDatabaseManager();
    }

    /** The singleton outlives a test in Robolectric's class loader; each test gets its own app and file. */
    private static void forgetDatabaseManager() throws Exception {
        Field field = DatabaseManager.class.getDeclaredField("instance");
        field.setAccessible(true);
        DatabaseManager manager = (DatabaseManager) field.get(null);
        // The old database is closed before the reference is dropped, so no connection stays open
        // once the manager can no longer be reached.
        if (manager != null) manager.getMainDatabase().close();
        // The field is static, so get and set take null as their target.
        field.set(null, null);
    }

    @Test
    public void opensAtVersion39AndPassesRoomsSchemaCheck() throws Exception {
        assertEquals(39, db.getOpenHelper().getWritableDatabase().getVersion());
        // A row written before the reopen shows that the data survives both the manager reset and
        // the schema check.
        db.testStatusDao().insertOnlySingleRecord(status(5));
        // Without room_master_table, the next open validates all 44 tables against the entities.
        db.getOpenHelper().getWritableDatabase().execSQL("DROP TABLE room_master_table");
        // The reset makes the next getInstance open the same file again, which is what runs the
        // check.
        forgetDatabaseManager();
        db = DatabaseManager.getInstance(RuntimeEnvironment.getApplication()).getMainDatabase();

        assertEquals(5, db.testStatusDao().fetchTestStatus().get(0).testId);
    }

    @Test
    public void offlineTestQueueKeepsSubmissionsUntilEachIsSynced() {
        db.offlineTestModalDao().insertOnlySingleRecord(new OfflineTestModal("T1", "11,12", "S1", "120", "60,60", "P1", "AutoSubmit"));
        db.offlineTestModalDao().insertOnlySingleRecord(new OfflineTestModal("T2", "21", "S1", "30", "30", "P1", "Submit"));

        // The delete is keyed by test id, so only T1 goes and T2 stays queued with its "Submit"
        // flag.
        db.offlineTestModalDao().deleteOfflineTestData("T1");

        List<OfflineTestModal> queued = db.offlineTestModalDao().fetchAllRecordList();
        assertEquals(1, queued.size());
        assertEquals("T2", queued.get(0).testId);
        assertEquals("Submit", queued.get(0).isTestSubmit);
    }

    @Test
    public void bookmarkFilterReturnsOnlyTheChosenTypes() {
        db.bookmarkListDao().insertMultipleListRecord(Arrays.asList(bookmark("q1", 1), bookmark("q2", 2), bookmark("q3", 3)));

        // The types are passed as varargs: asking for 1 and 3 leaves out q2, whose type is 2.
        List<QuestionAnswerBean> firstAndThird = db.bookmarkListDao().fetchAllBookmarkList(1, 3);
        assertEquals(2, firstAndThird.size());
        for (QuestionAnswerBean bean : firstAndThird) assertTrue(bean.type == 1 || bean.type == 3);
        assertEquals("q2", db.bookmarkListDao().fetchAllBookmarkList(2).get(0).questionid);
    }

    @Test
    public void questionOfTheDayAnswerMarksOnlyThatQuestionsOption() {
        db.qodOptionDao().insertMultipleRecord(option(10, 1), option(10, 2), option(11, 2));

        // The return value is the count of rows changed: only option 2 of question 10 matches, and
        // option 2 of question 11 stays unselected.
        assertEquals(1, db.qodOptionDao().updateOption(1, 10, 2));

        List<QODOptionBean> answered = db.qodOptionDao().fetchAllOptionList(10);
        // Indexes 0 and 1 expect the options back in the order they were inserted, option 1 first
        // and then option 2.
        assertEquals(0, answered.get(0).questionSelected);
        assertEquals(1, answered.get(1).questionSelected);
        assertEquals(0, db.qodOptionDao().fetchAllOptionList(11).get(0).questionSelected);
        // clearing the answer resets every option of the question
        assertEquals(2, db.qodOptionDao().updateOptionByQuestionId(0, 10));
    }

    @Test
    public void questionBankTestResumesAtTheLastQuestion() {
        db.testStatusDao().insertOnlySingleRecord(status(7));

        db.testStatusDao().updateTestindexStatus(7, 12);
        db.testStatusDao().updateTestProgressStatus(7, 3);

        assertEquals(12, db.testStatusDao().fetchTestQuesIndex(7));
        // A test with no status row reads as index 0.
        assertEquals(0, db.testStatusDao().fetchTestQuesIndex(8));
        assertEquals(3, db.testStatusDao().fetchTestStatus().get(0).testStatus);
    }

    /**
     * Status 1 is the starting value, which the resume test then overwrites with 3.
     */
    private static TestStatusBean status(int testId) {
        TestStatusBean bean = new TestStatusBean();
        bean.setTestId(testId);
        bean.setTestStatus(1);
        return bean;
    }

    private static QuestionAnswerBean bookmark(String questionId, int type) {
        QuestionAnswerBean bean = new QuestionAnswerBean();
        bean.questionid = questionId;
        bean.type = type;
        return bean;
    }

    /**
     * Question id groups the options, and both the fetch and the bulk reset select by it.
     */
    private static QODOptionBean option(int questionId, int optId) {
        QODOptionBean bean = new QODOptionBean();
        bean.questionId = questionId;
        bean.OptId = optId;
        return bean;
    }
}
