/*
 * Checks the rules behind the study-material screens: each student sees only their own packages,
 * My Courses opens offline from the stored copy, a downloaded PDF stays encrypted and opens
 * offline, and a file the host lacks leaves nothing behind. The tests reuse StudyJobsTest's
 * helpers to reach the same screens. They switch students or cut the network between steps,
 * turning the network off by clearing the active network info through Robolectric's
 * ConnectivityManager shadow.
 */
package com.daldevo;

import static com.daldevo.StudyJobsTest.clickRow;
import static com.daldevo.StudyJobsTest.dialog;
import static com.daldevo.StudyJobsTest.downloadPdf;
import static com.daldevo.StudyJobsTest.home;
import static com.daldevo.StudyJobsTest.kinematics;
import static com.daldevo.StudyJobsTest.myCourses;
import static com.daldevo.StudyJobsTest.packageNames;
import static com.daldevo.StudyJobsTest.text;
import static com.daldevo.StudyJobsTest.yes;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import androidx.recyclerview.widget.RecyclerView;

import com.daldevo.Activity.BookletChapterContentForReadable;
import com.daldevo.Activity.BookletChapterListParent;
import com.daldevo.util.PDFViewActivity;
import com.github.barteksc.pdfviewer.PDFView;
import com.tech.dips.AppTestBase;
import com.tech.dips.R;
import com.zalvitec.util.CommonUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

/** The rules the study-material jobs rest on: per-student content, the encrypted offline copy, a missing file. */
@RunWith(RobolectricTestRunner.class)
public class StudyRulesTest extends AppTestBase {

    @Before
    public void forgetFileRoots() throws ReflectiveOperationException {
        // FileProvider's root cache is static and is cleared the same way as in StudyJobsTest, so
        // each test starts with no roots left from an earlier test's folder.
        new StudyJobsTest().forgetFileRoots();
    }

    @Test
    public void aStudentSeesOnlyTheContentOfTheirOwnPackages() throws ReflectiveOperationException {
        // Student 1003 sees only the two NEET packages.
        assertEquals(List.of("NEET Study Pack", "NEET Biology Complete"), packageNames(myCourses(home("1003"), 2)));
        dropAppSingletons();

        // another student's booklet: the stand-in gives him none of its chapters
        // the phone's copy of the last list may show first, until the stand-in's answer for him comes
        ExpandableListView his = myCourses(home("1001"), 2);
        // The exact pair for student 1001 must appear, so the wait outlasts any list shown earlier
        // for student 1003.
        waitUntil(() -> List.of("JEE Complete Study Pack", "JEE Free Starter").equals(packageNames(his)));
        // Booklet 21 is opened directly by id for student 1001, who has no package containing it.
        BookletChapterListParent booklet = Robolectric.buildActivity(BookletChapterListParent.class,
                new Intent().putExtra("bookletId", "21").putExtra("bookletName", "Biology for NEET")).setup().get();
        waitUntil(() -> "No Data Found.".equals(ShadowToast.getTextOfLatestToast()));
        RecyclerView chapters = booklet.findViewById(R.id.chapter_listview);
        // The adapter is set but empty, so the chapter list shows no rows at all.
        assertEquals(0, chapters.getAdapter().getItemCount());
    }

    @Test
    public void myCoursesOpenOfflineFromTheirStoredCopyWithTheirProducts() throws ReflectiveOperationException {
        // This first, online visit to My Courses leaves the stored copy that the offline visit
        // reads.
        myCourses(home("1001"), 2);
        dropAppSingletons();
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline to code that asks
        // ConnectivityManager.
        shadowOf(network).setActiveNetworkInfo(null);

        ExpandableListView list = myCourses(home("1001"), 2);
        assertEquals(List.of("JEE Complete Study Pack", "JEE Free Starter"), packageNames(list));
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        // Group 1, JEE Free Starter, still holds its one product offline, so the stored copy keeps
        // products as well as packages.
        assertEquals(1, adapter.getChildrenCount(1));
        assertEquals("JEE Free Lectures", text(adapter.getChildView(1, 0, true, null, list), R.id.packagename));
    }

    @Test
    public void aDownloadedPdfIsKeptEncryptedAndOpensOfflineFromItsCopy() {
        BookletChapterContentForReadable chapter = kinematics();
        File copy = downloadPdf(chapter, "Kinematics Notes", "encryptkinematics-notes.stm");
        // Declining the open question must leave only the encrypted copy; no plain
        // kinematics-notes.stm is kept on disk.
        dialog("Do you want to open the File ?").getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertFalse(new File(CommonUtils.getstudymaterialFile(chapter), "kinematics-notes.stm").exists());

        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(null);
        RecyclerView pdfs = chapter.findViewById(R.id.booklet_listview);
        // With the network off, tapping the same row again opens the viewer from the stored copy
        // instead of downloading.
        clickRow(pdfs, R.id.contenttitle, "Kinematics Notes", R.id.main_layout);

        PDFViewActivity viewer = (PDFViewActivity) StudyJobsTest.openNext(chapter);
        PDFView pdf = viewer.findViewById(R.id.pdfView);
        // The viewer again shows 3 pages, and the encrypted copy is still there afterwards.
        waitUntil(() -> pdf.getPageCount() == 3);
        assertTrue(copy.exists());
    }

    @Test
    public void aFileTheHostDoesNotHaveLeavesNoCopy() {
        BookletChapterContentForReadable chapter = kinematics();
        RecyclerView pdfs = chapter.findViewById(R.id.booklet_listview);
        // Kinematics Formula Sheet is a file the host does not have, so this download fails.
        clickRow(pdfs, R.id.contenttitle, "Kinematics Formula Sheet", R.id.main_layout);
        yes(dialog("Do you want to downloaded this file ?"));
        // The progress dialog is the latest dialog right after yes, and is captured before it
        // closes.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog);
        waitUntil(() -> !progress.isShowing());
        // The progress dialog closing is awaited first; idling then runs what the failed download
        // posts after it.
        shadowOf(Looper.getMainLooper()).idle();

        File dir = CommonUtils.getstudymaterialFile(chapter);
        // Neither the encrypted nor the plain name may exist, no completion toast may appear, and
        // no open question may be showing.
        assertFalse(new File(dir, "encryptkinematics-formulae.stm").exists());
        assertFalse(new File(dir, "kinematics-formulae.stm").exists());
        assertFalse(chapter.getString(R.string.download_complete).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
    }
}
