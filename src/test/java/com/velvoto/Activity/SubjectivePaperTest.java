/*
 * Drives a subjective paper, where answers are photos, end to end under Robolectric. paper() walks
 * home's test center through the instructions and opens the paper activity. addPage() answers the
 * app's camera or gallery request with a real JPEG as an activity result. pages() reads the
 * subjectiveResponses rows for test 9006 and student 1001, and submit() confirms the paper and
 * waits for its testSubmissions row. The navigation helpers come from TestCenterJobsTest, and each
 * test checks backend rows, toasts and button visibility after every step.
 */
package com.velvoto.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import android.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.tech.dips.AppTestBase;
import com.zenvinex.view.activity.BottomNavigationActivity;
import com.tech.dips.R;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A subjective (photo-answer) paper (job 17), from home's test center through the paper's instructions. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2400dp")
public class SubjectivePaperTest extends AppTestBase {

    /** FileProvider keeps the roots it found in a static map; each test has its own data folder. */
    @org.junit.Before
    public void forgetFileRoots() throws ReflectiveOperationException {
        // Reading the field by name makes getDeclaredField throw if FileProvider has no such
        // field, so a mismatch fails the setup step rather than a later camera step.
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /** Home's test center, my tests, "JEE Subjective Paper", its instructions, start: the paper, loaded. */
    private static SubjectiveTestPaperActivity paper(String studentId) {
        // Granted before any screen opens, so the permission is already held for the whole test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA); // the student allows it
        BottomNavigationActivity home = TestCenterJobsTest.testCenter(studentId);
        RecyclerView tests = TestCenterJobsTest.myTests(home);
        // The row is found by its visible name, not a fixed position; a missing name gives -1, and
        // rows(...).get(-1) throws here.
        TestCenterJobsTest.tapStart(tests, TestCenterJobsTest.texts(tests, R.id.tv_test_name1).indexOf("JEE Subjective Paper"));
        Activity instructions = TestCenterJobsTest.whenOpened(home);
        // The instructions screen enables btn_start only once it is ready, and the wait keeps the
        // tap from coming before that.
        waitUntil(() -> instructions.findViewById(R.id.btn_start).isEnabled());
        instructions.findViewById(R.id.btn_start).performClick();
        // The cast throws ClassCastException if the instructions open any screen other than the
        // paper.
        SubjectiveTestPaperActivity paper = (SubjectiveTestPaperActivity) TestCenterJobsTest.whenOpened(instructions);
        assertFalse(instructions.isFinishing()); // it stays to hand the paper's result on
        // The two rows are the paper's two questions; the tests use row 0 and row 1.
        waitUntil(() -> questions(paper).getChildCount() == 2);
        return paper;
    }

    /** The paper's questions, laid out on a tall screen (Robolectric draws no frames). */
    private static RecyclerView questions(Activity paper) {
        // The idle on every call lets waitUntil poll questions() and still move the app's delayed
        // work forward.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); // the app's delayed posts
        View screen = paper.getWindow().getDecorView();
        // Without a measure and layout pass the RecyclerView binds no rows and getChildCount stays
        // 0; 4000 px leaves room for both questions and their preview strips.
        screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 480, 4000);
        return paper.findViewById(R.id.subjective_rv);
    }

    /**
     * Adds a page for the question's row through the picker named ("Camera" or "Gallery"): the camera writes
     * a real JPEG where the app asked it to; the gallery answers with one the test made.
     */
    private static void addPage(Activity paper, View button, String picker) throws Exception {
        // The add button opens a chooser dialog, and the loop clicks each Button whose text equals
        // picker exactly; a name that matches no button starts nothing, so
        // getNextStartedActivityForResult returns null and the next line throws.
        button.performClick();
        Dialog chooser = ShadowDialog.getLatestDialog();
        for (View v : chooser.getWindow().getDecorView().getTouchables()) {
            if (v instanceof Button && picker.contentEquals(((Button) v).getText())) {
                v.performClick();
            }
        }
        Intent asked = shadowOf(paper).getNextStartedActivityForResult().intent;
        File photo;
        Intent answer = null;
        if (picker.equals("Camera")) {
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, asked.getAction());
            Uri out = asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            // The test rebuilds the photo's file from the last segment of the output URI the app
            // chose, under external Pictures, so the JPEG lands where the app will look for it.
            photo = new File(paper.getExternalFilesDir(Environment.DIRECTORY_PICTURES), out.getLastPathSegment());
        } else {
            // The app wraps ACTION_GET_CONTENT in another intent, so the inner intent's action is
            // the one checked; the nanoTime in the name keeps two gallery pages from sharing a
            // file.
            assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) asked.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
            photo = new File(paper.getFilesDir(), "page" + System.nanoTime() + ".jpg");
            answer = new Intent().setData(Uri.fromFile(photo));
        }
        // The image is a blank 40×60 RGB JPEG, written only after the request so that the camera's
        // file name is already known.
        ImageIO.write(new BufferedImage(40, 60, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        if (answer != null) {
            // Registering the stream makes the content resolver return this file's bytes for the
            // gallery URI; each gallery page has a new name, so each gets its own stream.
            shadowOf(paper.getContentResolver()).registerInputStream(answer.getData(), new java.io.FileInputStream(photo));
        }
        // The camera returns null data because the app already holds its output URI; the gallery
        // result carries the picked URI.
        shadowOf(paper).receiveResult(asked, Activity.RESULT_OK, answer);
    }

    private static List<Map<String, Object>> pages() {
        // The upload waits 500 ms, so several 100 ms polls pass before its row appears.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); // the upload waits 500 ms
        // Rows are read under the same lock that the other helpers take when they touch the
        // tables.
        synchronized (apiTables()) {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> row : apiTables().getOrDefault("subjectiveResponses", List.of())) {
                // String.valueOf lets the match work whether the table stores the ids as numbers
                // or as strings.
                if ("9006".equals(String.valueOf(row.get("TestID"))) && "1001".equals(String.valueOf(row.get("StudentID")))) {
                    out.add(row);
                }
            }
            return out;
        }
    }

    private static void submit(Activity paper) {
        paper.findViewById(R.id.btnSubmit).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The wait ends on any testSubmissions row for test 9006, whatever its student.
        waitUntil(() -> apiRow("testSubmissions", "TestID", "9006") != null);
    }

    @Test
    public void photographUploadPreviewDeleteAndSubmitAnswers() throws Exception {
        SubjectiveTestPaperActivity paper = paper("1001");
        addPage(paper, questions(paper).getChildAt(0).findViewById(R.id.add_preview_button), "Camera");
        // The first upload must both add a backend row and hide the row's add button before the
        // test goes on.
        waitUntil(() -> pages().size() == 1 && questions(paper).getChildAt(0)
                .findViewById(R.id.add_preview_button).getVisibility() == View.GONE);
        assertEquals("File uploaded Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("3051", String.valueOf(pages().get(0).get("QuestionId")));
        // add_more_image_view is the row's second way in, used here once the question already has
        // a page.
        addPage(paper, questions(paper).getChildAt(0).findViewById(R.id.add_more_image_view), "Gallery");
        waitUntil(() -> pages().size() == 2);

        // preview the question's pages and delete the one shown
        waitUntil(() -> questions(paper).getChildAt(0).<ViewGroup>findViewById(R.id.preview_layout).getChildCount() == 2);
        ViewGroup previews = questions(paper).getChildAt(0).findViewById(R.id.preview_layout);
        previews.getChildAt(0).findViewById(R.id.preview_image_view).performClick();
        // openNext builds the screen the preview tap started, which the next line checks is
        // PreviewFragmentDialog.
        Activity preview = openNext(paper);
        assertEquals(PreviewFragmentDialog.class, preview.getClass());
        waitUntil(() -> !pages().isEmpty() && ((PreviewFragmentDialog) preview).getFilePathBeans().size() == 2);
        // The file id of page 0 is read before the delete, because the bean list shrinks
        // afterwards.
        Object deleted = ((PreviewFragmentDialog) preview).getFilePathBeans().get(0).getFileID();
        preview.findViewById(R.id.delete_preview).performClick();
        waitUntil(() -> pages().size() == 1 && ((PreviewFragmentDialog) preview).getFilePathBeans().size() == 1);
        // The deleted page's id must be gone from the backend rows, compared as strings.
        assertTrue(pages().stream().noneMatch(p -> String.valueOf(p.get("Id")).equals(String.valueOf(deleted))));

        addPage(paper, questions(paper).getChildAt(1).findViewById(R.id.add_preview_button), "Camera");
        waitUntil(() -> pages().size() == 2);
        submit(paper);
        Map<String, Object> submitted = apiRow("testSubmissions", "TestID", "9006");
        assertEquals("1001", String.valueOf(submitted.get("StudentID")));
        // Submitting adds no pages and drops none: still the two left after the delete.
        assertEquals(2, pages().size());
        waitUntil(() -> !pages().isEmpty() && ((android.widget.TextView) ShadowDialog.getLatestDialog()
                .findViewById(android.R.id.message)).getText().toString().equals("Test submitted successfully."));
    }

    @Test
    public void aPaperSubmittedWithNoAnswerTakesNoLaterPageAndAFailedUploadKeepsItsFile() throws Exception {
        SubjectiveTestPaperActivity paper = paper("1001");
        submit(paper);
        assertEquals(0, pages().size());
        // Through Number, the check holds whether the backend stored an Integer or a Long.
        assertEquals(1L, ((Number) apiRow("testSubmissions", "TestID", "9006").get("ResultInProgess")).longValue());

        addPage(paper, questions(paper).getChildAt(0).findViewById(R.id.add_preview_button), "Camera");
        // questions(paper) is never null here, but calling it idles the looper and lays out the
        // list, so each poll moves the failed upload on toward its toast.
        waitUntil(() -> questions(paper) != null
                && "File not uploaded ! please try again".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, pages().size());
        assertEquals(View.VISIBLE, questions(paper).getChildAt(0).findViewById(R.id.add_preview_button).getVisibility());
        // The failed upload leaves exactly one upload_ file in the cache folder.
        File[] kept = paper.getCacheDir().listFiles((dir, name) -> name.startsWith("upload_"));
        assertEquals(1, kept.length);
    }
}
