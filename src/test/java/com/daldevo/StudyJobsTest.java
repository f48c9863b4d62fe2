/*
 * Drives the study-material screens of student 1001 from home onwards under Robolectric, asserting
 * on the rows that the app's own adapters build from the served data. Static helpers chain into
 * paths. home() saves the session and starts the bottom-navigation screen, and openProduct(),
 * physicsBooklet(), kinematics() and openChapterContent() walk the menus. clickRow(),
 * nextStarted() and openNext() follow each tap to the next screen. Most helpers idle the main
 * looper or wait on a condition before reading a list, because lists fill only after their replies
 * arrive.
 */
package com.daldevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.assignment.RevisionTestFragment;
import com.assignment.RevisionTestFragment.MyPagerAdapterInner;
import com.assignment.RevisionTestQuestionFragment;
import com.assignment.StudyMaterialRevisionAct;
import com.daldevo.Activity.BookletChapterContent;
import com.daldevo.Activity.BookletChapterContentForReadable;
import com.daldevo.Activity.BookletChapterList;
import com.daldevo.Activity.BookletChapterListForUnsolved;
import com.daldevo.Activity.BookletChapterListParent;
import com.daldevo.Activity.LecturesContentsActivtiy;
import com.daldevo.Activity.MagzinePopupDialog;
import com.daldevo.Activity.StudyMaterialFromExamGroup;
import com.daldevo.Activity.UnsolvedQuesParentFrag;
import com.daldevo.Activity.WebViewHtmlContentActivity;
import com.daldevo.Activity.WebViewHtmlContentActivityFromProduct;
import com.daldevo.fragment.VideoEbooksFragment;
import com.daldevo.util.PDFViewActivity;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.jaldanix.model.PdfOfflineContentTable;
import com.syvelio.fragment.MyPackageFragment;
import com.syvelio.fragment.MyProductContentFragment;
import com.tech.dips.AppTestBase;
import com.tech.dips.R;
import com.zalvitec.prefrence.DatabaseManager;
import com.zalvitec.prefrence.SessionManager;
import com.zalvitec.util.CommonUtils;
import com.zenvinex.util.MyPackageConstants;
import com.zenvinex.view.activity.BottomNavigationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** The study-material jobs from home, through the real screens, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StudyJobsTest extends AppTestBase {

    /** Home with the saved session of a student, as the login screen leaves it (session and default prefs). */
    static BottomNavigationActivity home(String studentId) {
        // The id goes into both stores: the session through createLoginSession, and the default
        // preferences under "studentId". commit() writes synchronously, so the value is saved
        // before the activity is built.
        SessionManager.getInstance(RuntimeEnvironment.getApplication()).createLoginSession(studentId);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("studentId", studentId).commit();
        // setup() takes the activity through create, start, resume and a visible window; the
        // "position" extra is -1 here.
        return Robolectric.buildActivity(BottomNavigationActivity.class, new Intent().putExtra("position", -1)).setup().get();
    }

    static Fragment shown(BottomNavigationActivity home) {
        // Idling runs the queued main-thread work first, so a fragment transaction posted by a tab
        // change is committed before the container is looked up. The result is null if no fragment
        // sits there.
        shadowOf(Looper.getMainLooper()).idle();
        return home.getSupportFragmentManager().findFragmentById(R.id.bottom_nav_container);
    }

    static String text(View row, int id) {
        // String.valueOf turns a null text into "null" instead of throwing, so a comparison with
        // an expected title fails rather than crashing.
        return String.valueOf(((TextView) row.findViewById(id)).getText());
    }

    /** The package list of My Courses' Paid tab, once the stand-in's packages are shown. */
    static ExpandableListView myCourses(BottomNavigationActivity home, int packages) {
        ((BottomNavigationView) home.findViewById(R.id.nav_bottom_view)).setSelectedItemId(R.id.navigation_study_center);
        // The cast throws ClassCastException if the Study Center tab put any other fragment in the
        // container.
        MyPackageFragment courses = (MyPackageFragment) shown(home);
        waitUntil(() -> !courses.getChildFragmentManager().getFragments().isEmpty());
        // Only the first child fragment is searched. Its adapter may still be null at this point,
        // which the next wait allows for.
        ExpandableListView list = courses.getChildFragmentManager().getFragments().get(0).requireView().findViewById(R.id.lvTestList);
        // The count must match exactly: with packages = 2 the wait holds only once both groups are
        // listed, not while only one is.
        waitUntil(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() == packages);
        return list;
    }

    static List<String> packageNames(ExpandableListView list) {
        List<String> names = new ArrayList<>();
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            // A null convertView makes the adapter inflate a fresh group view on each call, so the
            // names come from the current data and not from a reused row.
            names.add(text(adapter.getGroupView(g, false, null, list), R.id.packagename));
        }
        return names;
    }

    /** Home → My Courses → the package's product: the product's content list, once it is shown. */
    static RecyclerView openProduct(BottomNavigationActivity home, int packages, String packageName, String product, int items) {
        ExpandableListView list = myCourses(home, packages);
        // the package's products come with a reply of their own (the list may be set again, from the phone's copy first)
        View[] tapped = new View[1];
        waitUntil(() -> {
            // The adapter is read again on every try, because the list may be given a new one
            // while the products' reply is awaited.
            ExpandableListAdapter adapter = list.getExpandableListAdapter();
            int group = packageNames(list).indexOf(packageName);
            // The group >= 0 test guards the loop: while the package isn't listed yet, indexOf
            // gives -1 and the try ends with no match.
            for (int c = 0; group >= 0 && c < adapter.getChildrenCount(group); c++) {
                // isLastChild is true only for the final child, as the list itself would pass it.
                View child = adapter.getChildView(group, c, c == adapter.getChildrenCount(group) - 1, null, list);
                if (product.equals(text(child, R.id.packagename))) tapped[0] = child;
            }
            return tapped[0] != null;
        });
        // The tap goes to the row's parent_layout; the product's content fragment then takes the
        // same bottom-navigation container that shown() reads.
        tapped[0].findViewById(R.id.parent_layout).performClick();
        MyProductContentFragment content = (MyProductContentFragment) shown(home);
        RecyclerView rows = content.requireView().findViewById(R.id.lvTestList);
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == items);
        return rows;
    }

    /** The rows of a list, laid out on a phone-sized screen. */
    static List<View> rows(RecyclerView list) {
        // Exact specs of 1080 by 6000 px give the list a fixed, tall window so that its rows are
        // bound and laid out. findViewHolderForAdapterPosition returns a holder only for laid-out
        // rows, so every row must fit in the 6000 px.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.add(list.findViewHolderForAdapterPosition(i).itemView);
        }
        return out;
    }

    static List<String> rowTexts(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        for (View row : rows(list)) out.add(text(row, id));
        return out;
    }

    /** Clicks the view clickId of the row whose view textId shows the text. */
    static void clickRow(RecyclerView list, int textId, String text, int clickId) {
        for (View row : rows(list)) {
            // Only the first row whose text matches is clicked; later rows with the same text are
            // never reached.
            if (text.equals(text(row, textId))) {
                row.findViewById(clickId).performClick();
                // Idling after the click lets posted work, such as an activity start or a dialog,
                // run before the caller checks for it.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // The failure message lists every row's text, so a miss shows the titles that were
        // actually on screen.
        throw new AssertionError("no row " + text + " in " + rowTexts(list, textId));
    }

    static Intent nextStarted(Activity from) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each call sees the
        // next screen started and not one already checked.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was opened", next);
        return next;
    }

    /** Home → My Courses → JEE Physics Material → the booklet "Physics for JEE": its chapter list screen. */
    static BookletChapterListParent physicsBooklet() {
        BottomNavigationActivity home = home("1001");
        // The served data gives home 2 packages, and the product JEE Physics Material has 4 items.
        RecyclerView items = openProduct(home, 2, "JEE Complete Study Pack", "JEE Physics Material", 4);
        clickRow(items, R.id.tv_test_name1, "Physics for JEE", R.id.mainlayout);
        return (BookletChapterListParent) openNext(home);
    }

    static RecyclerView chapters(Activity screen, int count) {
        RecyclerView list = screen.findViewById(R.id.chapter_listview);
        // This is the same exact-count rule as for the package list: with count 2 the wait holds
        // only once both chapters are bound.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        return list;
    }

    /** … → the chapter "Kinematics" of "Physics for JEE": its content screen, once the stand-in's contents are shown. */
    public static BookletChapterContentForReadable kinematics() {
        BookletChapterListParent booklet = physicsBooklet();
        clickRow(chapters(booklet, 2), R.id.tvHeader, "Kinematics", R.id.main_layout);
        BookletChapterContentForReadable chapter = (BookletChapterContentForReadable) openNext(booklet);
        // the contents' reply fills the chapter's list of files
        waitUntil(() -> !rows(chapter.findViewById(R.id.booklet_listview)).isEmpty());
        assertEquals(View.VISIBLE, chapter.findViewById(R.id.pdf_ll).getVisibility());
        return chapter;
    }

    /** The shown alert whose message or title is the text. */
    public static AlertDialog dialog(String text) {
        // The latest dialog is checked on every try. It must be an AlertDialog, be showing, and
        // carry the text as its message or title. An older dialog that is still open no longer
        // counts once a newer one has been shown.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && (text.equals(String.valueOf(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage()))
                || text.equals(String.valueOf(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle()))));
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    public static void yes(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the button's handler finish its posted work, such as a download start or the
        // next dialog.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the chapter's PDF row and says yes to the download; waits for the encrypted copy and the open question. */
    public static File downloadPdf(BookletChapterContentForReadable chapter, String title, String stored) {
        RecyclerView pdfs = chapter.findViewById(R.id.booklet_listview);
        clickRow(pdfs, R.id.contenttitle, title, R.id.main_layout);
        yes(dialog("Do you want to downloaded this file ?"));
        // The encrypted copy is kept in the study-material folder under the given stored name, for
        // example encryptkinematics-notes.stm for Kinematics Notes.
        File copy = new File(CommonUtils.getstudymaterialFile(chapter), stored);
        waitUntil(copy::exists);
        return copy;
    }

    /** FileProvider keeps the roots it found in a static map; each test has its own data folder. */
    @Before
    public void forgetFileRoots() throws ReflectiveOperationException {
        // sCache is a private static field of FileProvider. getDeclaredField throws if it is
        // absent, which would fail every test here at setup.
        java.lang.reflect.Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
    }

    @Test
    public void myCoursesOpenEachItemTypeOfAProduct() {
        BottomNavigationActivity home = home("1001");
        RecyclerView items = openProduct(home, 2, "JEE Complete Study Pack", "JEE Physics Material", 4);
        // List equality checks order too, so the four item types must appear in this sequence.
        assertEquals(List.of("Physics Chapter Tests", "Physics for JEE", "Rotational Motion Lectures", "Kinematics: Introduction"),
                rowTexts(items, R.id.tv_test_name1));

        clickRow(items, R.id.tv_test_name1, "Physics for JEE", R.id.mainlayout);
        Intent booklet = nextStarted(home);
        assertEquals(BookletChapterListParent.class.getName(), booklet.getComponent().getClassName());
        // The booklet id is passed as the String "11", while the chapter and content ids below are
        // int extras.
        assertEquals("11", booklet.getStringExtra("bookletId"));

        clickRow(items, R.id.tv_test_name1, "Rotational Motion Lectures", R.id.mainlayout);
        Intent lectures = nextStarted(home);
        assertEquals(LecturesContentsActivtiy.class.getName(), lectures.getComponent().getClassName());
        // getIntExtra returns the default -1 when the extra is missing or has another type, so a
        // String "131" would fail here as well.
        assertEquals(131, lectures.getIntExtra("chapterid", -1));

        clickRow(items, R.id.tv_test_name1, "Kinematics: Introduction", R.id.mainlayout);
        // This row's screen starts some time after the tap, so the test waits with
        // peekNextStartedActivity, which leaves the intent queued for nextStarted to take.
        waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent html = nextStarted(home);
        assertEquals(WebViewHtmlContentActivityFromProduct.class.getName(), html.getComponent().getClassName());
        assertEquals(1101, html.getIntExtra("contentid", -1));
        // A new activity is built from the captured intent, and its WebView is used to check the
        // page it loads.
        WebView page = Robolectric.buildActivity(WebViewHtmlContentActivityFromProduct.class, html).setup().get().findViewById(R.id.webview);
        waitUntil(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        // The shadow records the last loadDataWithBaseURL call, whose data must hold the chapter's
        // HTML text.
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("For uniform acceleration v = u + at."));

        clickRow(items, R.id.tv_test_name1, "Physics Chapter Tests", R.id.mainlayout);
        // This item opens no new screen: its fragment takes the bottom-navigation container, and
        // its class name is compared with MY_ASSIGNMENT.
        assertEquals(MyPackageConstants.MY_ASSIGNMENT, shown(home).getClass().getName());
    }

    @Test
    public void aBookletListsItsActiveChaptersAndOpensOne() {
        BookletChapterListParent booklet = physicsBooklet();
        RecyclerView list = chapters(booklet, 2);
        assertEquals(List.of("Kinematics", "Kinematics Revision"), rowTexts(list, R.id.tvHeader));

        clickRow(list, R.id.tvHeader, "Kinematics", R.id.main_layout);
        Intent chapter = nextStarted(booklet);
        assertEquals(BookletChapterContentForReadable.class.getName(), chapter.getComponent().getClassName());
        // The tapped chapter is id 111, passed as an int extra.
        assertEquals(111, chapter.getIntExtra("chapterid", -1));
    }

    @Test
    public void aChaptersHtmlShowsInItsWebView() {
        BookletChapterContentForReadable chapter = kinematics();
        assertEquals(View.VISIBLE, chapter.findViewById(R.id.html_layout).getVisibility());

        // read_more opens the full HTML page, and openNext takes that screen.
        chapter.findViewById(R.id.read_more).performClick();
        WebViewHtmlContentActivity page = (WebViewHtmlContentActivity) openNext(chapter);
        WebView web = page.findViewById(R.id.webview);
        waitUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("For uniform acceleration v = u + at."));
    }

    @Test
    public void aChaptersPdfIsDownloadedStoredEncryptedAndShownPageByPage() throws Exception {
        BookletChapterContentForReadable chapter = kinematics();
        assertEquals(List.of("Kinematics Notes", "Kinematics Formula Sheet"),
                rowTexts(chapter.findViewById(R.id.booklet_listview), R.id.contenttitle));

        File copy = downloadPdf(chapter, "Kinematics Notes", "encryptkinematics-notes.stm");
        // Saying yes to the open question is what starts the PDF viewer that openNext takes below.
        yes(dialog("Do you want to open the File ?"));
        assertTrue(copy.length() > 0);
        // Decoded as ISO-8859-1, each byte becomes exactly one char, so the search can find the
        // "%PDF" marker anywhere in the file. Its absence shows the copy is not kept as a plain
        // PDF.
        assertTrue(!new String(Files.readAllBytes(copy.toPath()), "ISO-8859-1").contains("%PDF"));
        PdfOfflineContentTable kept = null;
        // The downloaded-PDF table must hold a row for content 1102, Kinematics Notes; if several
        // rows match, the last one is kept.
        for (PdfOfflineContentTable row : DatabaseManager.getInstance(chapter).getMainDatabase().pdfOfflineContentDao().fetchDownloadedPdf()) {
            if (row.getContentId() == 1102) kept = row;
        }
        assertNotNull(kept);

        PDFViewActivity viewer = (PDFViewActivity) openNext(chapter);
        PDFView pdf = viewer.findViewById(R.id.pdfView);
        // The viewer must read the stored copy back as a 3-page document.
        waitUntil(() -> pdf.getPageCount() == 3);
    }

    @Test
    public void anAssignmentChapterOpensItsRevisionTest() {
        BookletChapterListParent booklet = physicsBooklet();
        // Both chapters are awaited first, so that the count of 1 below comes from the switch and
        // not from the first load.
        chapters(booklet, 2);
        // total_assign switches the same chapter_listview to the assignment chapters, which is why
        // chapters() is called on the same screen again.
        booklet.total_assign.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView assignments = chapters(booklet, 1);
        assertEquals(List.of("Kinematics Revision"), rowTexts(assignments, R.id.tvHeader));

        clickRow(assignments, R.id.tvHeader, "Kinematics Revision", R.id.main_layout);
        StudyMaterialRevisionAct test = (StudyMaterialRevisionAct) openNext(booklet);
        // testId arrives as the String "9007".
        assertEquals("9007", test.getIntent().getStringExtra("testId"));
        Spinner sections = test.findViewById(R.id.spinner1);
        waitUntil(() -> sections.getAdapter() != null && sections.getAdapter().getCount() == 1);
        assertEquals("Kinematics", sections.getAdapter().getItem(0));

        // testResultObjects[0] belongs to the spinner's only section, Kinematics.
        RevisionTestFragment section = test.testResultObjects[0];
        // Both must hold: the section reports isLoaded, and its pager's current page already has a
        // view.
        waitUntil(() -> section.isLoaded && question(section) != null);
        View shown = question(section).requireView();
        assertTrue(((TextView) shown.findViewById(R.id.tvQuestion)).getText().toString().contains("A car covers 100 m in 5 s"));
        assertEquals("Answer : (a)", ((TextView) shown.findViewById(R.id.correct_answer)).getText().toString());
        assertEquals("100 / 5 = 20 m/s.", ((TextView) shown.findViewById(R.id.explanation)).getText().toString());

        test.markQuestion.performClick();
        // A second home screen for the same student opens the bookmark list from the navigation
        // drawer.
        BottomNavigationActivity home = home("1001");
        ((NavigationView) home.findViewById(R.id.base_nav_drawer_view)).getMenu().performIdentifierAction(R.id.bookmark, 0);
        // The bookmark screen's videoList must show exactly the one question marked above.
        RecyclerView bookmarks = openNext(home).findViewById(R.id.videoList);
        waitUntil(() -> rows(bookmarks).size() == 1);
        assertTrue(com.notification.Activity.NotificationJobsTest.rows(bookmarks).get(0).contains("Kinematics Revision"));
    }

    static RevisionTestQuestionFragment question(RevisionTestFragment section) {
        MyPagerAdapterInner pages = (MyPagerAdapterInner) section.customViewPager.getAdapter();
        Fragment page = pages == null ? null : pages.getCurrentFragment();
        // The page is cast only once it has a view, so a page still being created reads as null
        // and the caller keeps waiting.
        return page != null && page.getView() != null ? (RevisionTestQuestionFragment) page : null;
    }

    @Test
    public void previousPapersListAnExamGroupsPapersAndOpenOne() {
        BottomNavigationActivity home = home("1001");
        // unsolved_tv opens Previous Papers in the bottom-navigation container.
        home.findViewById(R.id.unsolved_tv).performClick();
        UnsolvedQuesParentFrag papers = (UnsolvedQuesParentFrag) shown(home);
        waitUntil(() -> !papers.getChildFragmentManager().getFragments().isEmpty());
        RecyclerView booklets = papers.getChildFragmentManager().getFragments().get(0).requireView().findViewById(R.id.booklet_listview);
        waitUntil(() -> booklets.getAdapter().getItemCount() == 1);
        assertEquals(List.of("JEE Main Previous Papers"), rowTexts(booklets, R.id.tvHeader));

        clickRow(booklets, R.id.tvHeader, "JEE Main Previous Papers", R.id.main_layout);
        // The booklet row opens BookletChapterList, whose one chapter is this year's paper.
        BookletChapterList chapterList = (BookletChapterList) openNext(home);
        RecyclerView list = chapters(chapterList, 1);
        clickRow(list, R.id.tvHeader, "JEE Main 2023 Paper 1", R.id.main_layout);
        BookletChapterContentForReadable paper = (BookletChapterContentForReadable) openNext(chapterList);
        RecyclerView pdfs = paper.findViewById(R.id.booklet_listview);
        waitUntil(() -> pdfs.getAdapter().getItemCount() == 1);
        assertEquals(List.of("JEE Main 2023 Paper 1"), rowTexts(pdfs, R.id.contenttitle));
    }

    @Test
    public void ebooksAndVideosByExamGroupOpenABookletsChapterContent() {
        BookletChapterContent content = openChapterContent(home("1001"));
        RecyclerView contents = content.findViewById(R.id.booklet_listview);
        // The Rotational Motion Lectures chapter lists 2 contents in the served data.
        waitUntil(() -> contents.getAdapter().getItemCount() == 2);
        assertEquals(List.of("Torque", "Angular Momentum"), rowTexts(contents, R.id.contenttitle));
    }

    /** Home's videos and e-books, JEE Main, JEE Video Lectures, then its chapter Rotational Motion Lectures. */
    static BookletChapterContent openChapterContent(BottomNavigationActivity home) {
        // displayView is called directly instead of going through a bottom-navigation tap.
        home.displayView(MyPackageConstants.ModuleType.VIDEO);
        VideoEbooksFragment groups = (VideoEbooksFragment) shown(home);
        RecyclerView groupList = groups.requireView().findViewById(R.id.videoList);
        waitUntil(() -> groupList.getAdapter() != null && groupList.getAdapter().getItemCount() == 2);
        assertEquals(List.of("JEE Main", "All India Exams"), rowTexts(groupList, R.id.tvHeader));

        // The click target here is the group card's video_card_view, not a main_layout.
        clickRow(groupList, R.id.tvHeader, "JEE Main", R.id.video_card_view);
        StudyMaterialFromExamGroup booklets = (StudyMaterialFromExamGroup) openNext(home);
        RecyclerView bookletList = booklets.findViewById(R.id.booklet_listview);
        waitUntil(() -> bookletList.getAdapter().getItemCount() == 3);
        assertEquals(List.of("Physics for JEE", "JEE Video Lectures", "Physics Sample Book"), rowTexts(bookletList, R.id.tvHeader));
        clickRow(bookletList, R.id.tvHeader, "JEE Video Lectures", R.id.main_layout);
        // The lecture booklet opens BookletChapterListForUnsolved, and its one chapter then opens
        // BookletChapterContent.
        BookletChapterListForUnsolved chapterList = (BookletChapterListForUnsolved) openNext(booklets);
        clickRow(chapters(chapterList, 1), R.id.tvHeader, "Rotational Motion Lectures", R.id.main_layout);
        return (BookletChapterContent) openNext(chapterList);
    }

    /** A live class's red LIVE badge stays on its own row: the rows that reuse its view as the list scrolls don't show it. */
    @Test
    public void theLiveBadgeStaysOnTheLiveRowAsTheListScrolls() {
        // The pattern has no zone, so times are written in the device's default zone.
        SimpleDateFormat at = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
        // The chapter contents are changed while the table map's monitor is held, before any
        // screen asks for them.
        synchronized (apiTables()) {
            List<Map<String, Object>> contents = apiTables().get("chapterContents");
            // The live row is a copy of row 1301, so the original row keeps its own fields.
            Map<String, Object> live = new HashMap<>(apiRow("chapterContents", "ContentID", 1301));
            // The start is 300,000 ms (5 minutes) ago and the end 3,300,000 ms (55 minutes) ahead,
            // so the class is under way now.
            live.putAll(Map.of("ContentID", 1390, "ContentTitle", "Live: Torque problems", "IsLiveEvent", true,
                    "StartDateTime", at.format(new Date(System.currentTimeMillis() - 300_000)),
                    "EndDateTime", at.format(new Date(System.currentTimeMillis() + 3_300_000))));
            // Inserting at row 1301's index places the live row just before it.
            contents.add(contents.indexOf(apiRow("chapterContents", "ContentID", 1301)), live);
            for (int i = 1; i <= 12; i++) {
                Map<String, Object> video = new HashMap<>(apiRow("chapterContents", "ContentID", 1301));
                // The 12 extra videos get ids 1391 to 1402 and are appended at the end.
                video.putAll(Map.of("ContentID", 1390 + i, "ContentTitle", "Torque, part " + i));
                contents.add(video);
            }
        }
        BottomNavigationActivity home = home("1001");
        BookletChapterContent content = openChapterContent(home);
        RecyclerView contents = content.findViewById(R.id.booklet_listview);
        // 2 original contents, plus 1 live row, plus 12 videos gives 15 rows.
        waitUntil(() -> contents.getAdapter().getItemCount() == 15);
        for (int i = 0; i < 15; i++) {
            contents.scrollToPosition(i);
            // A window only 300 px tall fits a few rows, so scrolling through all 15 makes the
            // list reuse row views.
            contents.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
            contents.layout(0, 0, 1080, 300);
            TextView label = contents.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tvcreatedate);
            // Row 0 must show LIVE, and every other row Watch Now.
            assertEquals(i == 0 ? "LIVE" : "Watch Now", label.getText().toString());
            // Only the live row's label has a background, meaning the badge; a reused view must
            // drop it.
            assertEquals("row " + i, i == 0, label.getBackground() != null);
        }
    }

    /** The book index (an orphan dialog: nothing in the app opens it), shown as a screen would show it. */
    @Test
    public void theBookIndexListsABookletsChaptersAndTheirContents() {
        home("1001");
        // The screen is built straight from an intent with bookletId "11", only to host the
        // dialog.
        BookletChapterListParent screen = Robolectric.buildActivity(BookletChapterListParent.class,
                new Intent().putExtra("bookletId", "11")).setup().get();
        List<String> chosen = new ArrayList<>();
        // The callback records the first value, the content id and the chapter id of each chosen
        // row.
        MagzinePopupDialog index = new MagzinePopupDialog((bookletName, contentId, chapterId, chapterPos, contentPos) ->
                chosen.add(bookletName + " " + contentId + " " + chapterId));
        Bundle args = new Bundle();
        args.putString("bookletId", "11");
        index.setArguments(args);
        index.show(screen.getSupportFragmentManager(), MagzinePopupDialog.TAG);
        // Idling lets the show() transaction commit, so requireView() has a view.
        shadowOf(Looper.getMainLooper()).idle();
        ExpandableListView list = index.requireView().findViewById(R.id.chapter_content_list);
        waitUntil(() -> list.getExpandableListAdapter() != null);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        assertEquals(2, adapter.getGroupCount());
        assertEquals("1. Kinematics", text(adapter.getGroupView(0, true, null, list), R.id.packagename));
        // The first chapter, Kinematics, has 5 children, and child 1 is the Notes PDF.
        assertEquals(5, adapter.getChildrenCount(0));
        View notes = adapter.getChildView(0, 1, false, null, list);
        assertEquals("Kinematics Notes", text(notes, R.id.packagename));
        notes.findViewById(R.id.parent_layout).performClick();
        // The recorded entry shows the callback got the title Kinematics Notes, content 1102 and
        // chapter 111.
        assertEquals(List.of("Kinematics Notes 1102 111"), chosen);
    }

    @Test
    public void aProductChaptersLecturesAreListed() {
        BottomNavigationActivity home = home("1001");
        // The JEE Free Starter package's product JEE Free Lectures lists 2 items.
        RecyclerView items = openProduct(home, 2, "JEE Free Starter", "JEE Free Lectures", 2);
        clickRow(items, R.id.tv_test_name1, "Free Lecture: Vectors", R.id.mainlayout);
        LecturesContentsActivtiy lectures = (LecturesContentsActivtiy) openNext(home);
        // contentList fills first; idling then lets the fragment that shows it attach.
        waitUntil(() -> lectures.contentList.size() == 2);
        shadowOf(Looper.getMainLooper()).idle();
        // The first fragment of the lectures screen holds the lecture list.
        RecyclerView list = lectures.getSupportFragmentManager().getFragments().get(0).requireView().findViewById(R.id.lvTestList);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals(List.of("Vector Addition", "Resolution of Vectors"), rowTexts(list, R.id.content_name));
    }
}
