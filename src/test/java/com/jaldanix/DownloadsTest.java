package com.jaldanix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.daldevo.Activity.BookletChapterContentForVideos;
import com.daldevo.Activity.SecondYoutubePlayerActivity;
import com.daldevo.Bean.ChapterContent_Bean;
import com.google.android.exoplayer2.offline.DownloadService;
import com.google.android.material.navigation.NavigationView;
import com.renlerel.LiveClassesTest;
import com.tech.dips.AppTestBase;
import com.tech.dips.R;
import com.zalvitec.prefrence.DatabaseManager;
import com.zenlaVex.service.DemoDownloadService;
import com.zenvinex.view.activity.BottomNavigationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.lang.reflect.Field;
import java.util.Map;

/** Downloads: a chapter's video kept for offline viewing, my downloads, offline play and its gates. */
@RunWith(RobolectricTestRunner.class)
public class DownloadsTest extends AppTestBase {

    private static BookletChapterContentForVideos chapter(int chapterId, String firstVideo) {
        // home's replies first (its dashboard takes the video limits' LiveData when its study list comes, as on a phone
        // before the student moves on); a later taking would leave the chapter's observer without the limit's reply
        try {
            afterTheAppsRequests();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        Intent intent = new Intent().putExtra("chapterid", chapterId).putExtra("bookletName", "Physics for JEE");
        BookletChapterContentForVideos screen = Robolectric.buildActivity(BookletChapterContentForVideos.class, intent).setup().get();
        waitUntil(() -> firstVideo.equals(((TextView) screen.findViewById(R.id.video_title)).getText().toString()));
        return screen;
    }

    private ServiceController<DemoDownloadService> service;

    /** The phone's network is validated, which the download manager's network requirement asks for. */
    @Before
    public void validatedNetwork() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), capabilities);
    }

    /** The service ends with the test; the library keeps its download manager per service class in a static map, dropped too. */
    @After
    public void stopDownloadService() throws ReflectiveOperationException {
        if (service != null) {
            service.destroy();
        }
        Field helpers = DownloadService.class.getDeclaredField("downloadManagerHelpers");
        helpers.setAccessible(true);
        ((Map<?, ?>) helpers.get(null)).clear();
    }

    /** Taps the video's download in the chapter's list and runs the download service on the request, as Android would. */
    private void download(BookletChapterContentForVideos screen, String title) {
        LiveClassesTest.row(screen.findViewById(R.id.video_list_related), title).findViewById(R.id.download_video).performClick();
        Intent request = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DemoDownloadService.class.getName(), request.getComponent().getClassName());
        service = Robolectric.buildService(DemoDownloadService.class, request).create().startCommand(0, 1);
    }

    private static int downloadState(int contentId) {
        ChapterContent_Bean row = DatabaseManager.getInstance(RuntimeEnvironment.getApplication()).getMainDatabase()
                .chapterContentDao().fetchDownloadedVideoByContentId(contentId);
        return row == null ? -1 : row.IsVideoDownloaded;
    }

    private static void offline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    @Test
    public void downloadedVideoPlaysOfflineFromMyDownloads() {
        BottomNavigationActivity home = LiveClassesTest.home();
        BookletChapterContentForVideos screen = chapter(111, "Projectile Motion");
        screen.findViewById(R.id.cover_image).performClick(); // played online once: its limit is kept
        waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        shadowOf(screen).getNextStartedActivity();
        download(screen, "Projectile Motion");
        waitUntil(() -> downloadState(1103) == 1);

        ((NavigationView) home.findViewById(R.id.base_nav_drawer_view)).getMenu().performIdentifierAction(R.id.nav_downloads, 0);
        Activity downloads = openNext(home);
        View list = downloads.findViewById(com.tech.sharInstitute.R.id.downloaded_content_recyclerView);
        waitUntil(() -> LiveClassesTest.row(list, "Projectile Motion") != null);

        offline();
        LiveClassesTest.row(list, "Projectile Motion").findViewById(R.id.my_downloaded_video_content_rl).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent play = shadowOf(downloads).getNextStartedActivity();
        assertEquals(SecondYoutubePlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("http://media.coaching.example/vimeo/vm-1103", play.getStringExtra("filenamelink"));
    }

    /** A video the media host does not have: the download fails and the chapter's row is marked failed (3). */
    @Test
    public void failedDownloadIsMarkedFailed() {
        synchronized (apiTables()) {
            apiTables().get("mediaFiles").removeIf(f -> "vimeo/vm-1105".equals(f.get("Name")));
        }
        LiveClassesTest.home();
        BookletChapterContentForVideos screen = chapter(112, "Newton's Laws Recap");
        download(screen, "Newton's Laws Recap");
        for (int tries = 0; downloadState(1105) != 3 && tries < 3; tries++) { // the manager retries for some 15 s first
            try {
                waitUntil(() -> downloadState(1105) == 3);
            } catch (AssertionError stillRetrying) {
                // waits again
            }
        }
        assertEquals(3, downloadState(1105));
    }

    /** Offline, a COA video with no limit kept on the device does not play. */
    @Test
    public void offlinePlayWithoutCachedLimitIsRefused() {
        LiveClassesTest.home();
        BookletChapterContentForVideos screen = chapter(141, "Dimensional Analysis");
        offline();
        screen.findViewById(R.id.cover_image).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
