package com.velvoto.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import android.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.tech.dips.AppTestBase;
import com.tech.dips.R;
import com.zalvitec.prefrence.SessionManager;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A subjective (photo-answer) paper (job 17), as the test instructions open it for test 9006. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2400dp")
public class SubjectivePaperTest extends AppTestBase {

    private static SubjectiveTestPaperActivity paper(String studentId) {
        SessionManager.getInstance(RuntimeEnvironment.getApplication()).createLoginSession(studentId);
        android.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("studentId", studentId).commit();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SubjectiveTestPaperActivity.class)
                .putExtra("testId", "9006").putExtra("TestName", "JEE Subjective Paper")
                .putExtra("IsTimerEnableInBg", true).putExtra("testDuration", "45");
        SubjectiveTestPaperActivity paper = Robolectric.buildActivity(SubjectiveTestPaperActivity.class, open).setup().get();
        waitUntil(() -> questions(paper).getChildCount() == 2);
        return paper;
    }

    /** The paper's questions, laid out on a tall screen (Robolectric draws no frames). */
    private static RecyclerView questions(Activity paper) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); // the app's delayed posts
        View screen = paper.getWindow().getDecorView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 480, 4000);
        return paper.findViewById(R.id.subjective_rv);
    }

    /** Adds a page for the question's row: the gallery the app asks answers with a real JPEG the test made. */
    private static void photograph(Activity paper, View button) throws Exception {
        button.performClick();
        Dialog chooser = ShadowDialog.getLatestDialog();
        for (View v : chooser.getWindow().getDecorView().getTouchables()) {
            if (v instanceof Button && "Gallery".contentEquals(((Button) v).getText())) {
                v.performClick();
            }
        }
        Intent pick = shadowOf(paper).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) pick.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        File photo = new File(paper.getFilesDir(), "page" + System.nanoTime() + ".jpg");
        ImageIO.write(new BufferedImage(40, 60, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        shadowOf(paper.getContentResolver()).registerInputStream(Uri.fromFile(photo), new java.io.FileInputStream(photo));
        shadowOf(paper).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    private static List<Map<String, Object>> pages() {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); // the upload waits 500 ms
        synchronized (apiTables()) {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> row : apiTables().getOrDefault("subjectiveResponses", List.of())) {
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
        waitUntil(() -> apiRow("testSubmissions", "TestID", "9006") != null);
    }

    private static void forget9006() {
        synchronized (apiTables()) {
            apiTables().getOrDefault("subjectiveResponses", new ArrayList<>()).removeIf(r -> "9006".equals(String.valueOf(r.get("TestID"))));
            apiTables().get("testSubmissions").removeIf(r -> "9006".equals(String.valueOf(r.get("TestID"))));
        }
    }

    @Test
    public void photographUploadPreviewDeleteAndSubmitAnswers() throws Exception {
        try {
            SubjectiveTestPaperActivity paper = paper("1001");
            photograph(paper, questions(paper).getChildAt(0).findViewById(R.id.add_preview_button));
            waitUntil(() -> pages().size() == 1 && questions(paper).getChildAt(0)
                    .findViewById(R.id.add_preview_button).getVisibility() == View.GONE);
            assertEquals("File uploaded Successfully", ShadowToast.getTextOfLatestToast());
            assertEquals("3051", String.valueOf(pages().get(0).get("QuestionId")));
            photograph(paper, questions(paper).getChildAt(0).findViewById(R.id.add_more_image_view));
            waitUntil(() -> pages().size() == 2);

            // preview the question's pages and delete the one shown
            waitUntil(() -> questions(paper).getChildAt(0).<ViewGroup>findViewById(R.id.preview_layout).getChildCount() == 2);
            ViewGroup previews = questions(paper).getChildAt(0).findViewById(R.id.preview_layout);
            previews.getChildAt(0).findViewById(R.id.preview_image_view).performClick();
            Activity preview = openNext(paper);
            assertEquals(PreviewFragmentDialog.class, preview.getClass());
            waitUntil(() -> !pages().isEmpty() && ((PreviewFragmentDialog) preview).getFilePathBeans().size() == 2);
            Object deleted = ((PreviewFragmentDialog) preview).getFilePathBeans().get(0).getFileID();
            preview.findViewById(R.id.delete_preview).performClick();
            waitUntil(() -> pages().size() == 1 && ((PreviewFragmentDialog) preview).getFilePathBeans().size() == 1);
            assertTrue(pages().stream().noneMatch(p -> String.valueOf(p.get("Id")).equals(String.valueOf(deleted))));

            photograph(paper, questions(paper).getChildAt(1).findViewById(R.id.add_preview_button));
            waitUntil(() -> pages().size() == 2);
            submit(paper);
            Map<String, Object> submitted = apiRow("testSubmissions", "TestID", "9006");
            assertEquals("1001", String.valueOf(submitted.get("StudentID")));
            assertEquals(2, pages().size());
            waitUntil(() -> !pages().isEmpty() && ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message))
                    .getText().toString().equals("Test submitted successfully."));
        } finally {
            forget9006();
        }
    }

    @Test
    public void aPaperSubmittedWithNoAnswerTakesNoLaterPageAndAFailedUploadKeepsItsFile() throws Exception {
        try {
            SubjectiveTestPaperActivity paper = paper("1001");
            submit(paper);
            assertEquals(0, pages().size());
            assertEquals(1L, ((Number) apiRow("testSubmissions", "TestID", "9006").get("ResultInProgess")).longValue());

            photograph(paper, questions(paper).getChildAt(0).findViewById(R.id.add_preview_button));
            waitUntil(() -> questions(paper) != null && "File not uploaded ! please try again".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(0, pages().size());
            assertEquals(View.VISIBLE, questions(paper).getChildAt(0).findViewById(R.id.add_preview_button).getVisibility());
            File[] kept = paper.getCacheDir().listFiles((dir, name) -> name.startsWith("upload_"));
            assertEquals(1, kept.length);
        } finally {
            forget9006();
        }
    }
}
