/*
 * Robolectric tests of video playback through the fake API's contentViews and chapterContents
 * tables. A chapter's screen starts SecondYoutubePlayerActivity, which shows the student's
 * watermark, records a view with its watched time, and refuses to play once the views are used up.
 * The VideoList module sends a web lecture to VimeoActivity and a hosted one to ExoPlayerActivity.
 * LiveClassesTest supplies home and the view-finding helpers, and every read or seed of
 * apiTables() holds its lock.
 */
package com.daldevo.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.player.ExoPlayerActivity;
import com.renlerel.LiveClassesTest;
import com.tech.dips.AppTestBase;
import com.tech.dips.R;
import com.zalvitec.Activity.VideoList;
import com.zenvinex.view.activity.BottomNavigationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Videos: a chapter's videos in their players, with the student's watermark and view limits. */
@RunWith(RobolectricTestRunner.class)
public class VideosTest extends AppTestBase {

    /** A chapter's video screen, as the chapter list opens it, with its contents loaded. */
    private static BookletChapterContentForVideos chapter(int chapterId, String firstVideo) {
        // Builds home through LiveClassesTest and drops it, then builds the chapter screen
        // directly with the chapter id and booklet name as extras.
        LiveClassesTest.home();
        Intent intent = new Intent().putExtra("chapterid", chapterId).putExtra("bookletName", "Physics for JEE");
        BookletChapterContentForVideos screen = Robolectric.buildActivity(BookletChapterContentForVideos.class, intent).setup().get();
        // The first video's title appears only once the contents have loaded.
        waitUntil(() -> firstVideo.equals(((TextView) screen.findViewById(R.id.video_title)).getText().toString()));
        return screen;
    }

    /** Opens the player the screen started, as Android would, and lets it play for a few seconds. */
    private static ActivityController<? extends Activity> play(Activity from) {
        // Takes the started intent off the queue and always builds SecondYoutubePlayerActivity
        // from it. Five seconds of main-looper time let the player run so it has watch time to
        // report.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(next);
        ActivityController<SecondYoutubePlayerActivity> player = Robolectric.buildActivity(SecondYoutubePlayerActivity.class, next).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return player;
    }

    /**
     * Selects student 1001's rows for one content id, comparing as strings. Each row is copied
     * into a new map, so later updates by the fake API do not show in the returned list.
     */
    private static List<Map<String, Object>> views(String contentId) {
        synchronized (apiTables()) {
            return apiTables().getOrDefault("contentViews", List.of()).stream()
                    .filter(v -> "1001".equals(String.valueOf(v.get("StudentId"))) && contentId.equals(String.valueOf(v.get("contentID"))))
                    .map(LinkedHashMap::new).collect(java.util.stream.Collectors.toList());
        }
    }

    @Test
    public void chapterVideoPlaysWithWatermarkAndItsWatchedTimeIsReported() {
        // The count before playing is also the index of the row this play adds.
        int before = views("1103").size();
        BookletChapterContentForVideos screen = chapter(111, "Projectile Motion");
        screen.findViewById(R.id.cover_image).performClick();
        waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);

        ActivityController<? extends Activity> player = play(screen);
        Activity shown = player.get();
        assertEquals(View.GONE, shown.findViewById(R.id.layout_time_over).getVisibility());
        // The player area should hold the text "YouTube video vm-1103 playing".
        assertNotNull(LiveClassesTest.find(shown.findViewById(R.id.ll_yt_player), "YouTube video vm-1103 playing"));
        ViewGroup watermark = shown.findViewById(R.id.watermark_layout);
        // The watermark's first child shows the student's name and mobile number on two lines.
        assertEquals("Asha Verma\n9000000001", ((TextView) watermark.getChildAt(0)).getText().toString());
        assertEquals(before + 1, views("1103").size());

        // Pausing and stopping the player reports its watched time. After five seconds of play the
        // new row's TimeDuration reaches at least 4.
        player.pause().stop();
        waitUntil(() -> Long.parseLong(String.valueOf(views("1103").get(before).get("TimeDuration"))) >= 4);
    }

    /** Views used up: the player shows the limit notice and plays nothing. */
    @Test
    public void usedUpViewLimitRefusesThePlayer() {
        // Seeds a 600-second view of content 1301 for student 1001 before opening the chapter, so
        // that video counts as used up.
        synchronized (apiTables()) {
            Map<String, Object> used = new LinkedHashMap<>();
            used.put("SessionId", 9001);
            used.put("StudentId", "1001");
            used.put("contentID", "1301");
            used.put("TimeDuration", 600);
            apiTables().computeIfAbsent("contentViews", t -> new java.util.ArrayList<>()).add(used);
        }
        BookletChapterContentForVideos screen = chapter(131, "Torque");
        screen.findViewById(R.id.cover_image).performClick();
        waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);

        Activity shown = play(screen).get();
        View overlay = shown.findViewById(R.id.layout_time_over);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertNotNull(LiveClassesTest.find(overlay, "You have used all the views allowed for this video."));
        // While the notice shows, the player area holds no playing text for vm-1301, and the
        // notice's close button finishes the player.
        assertNull(LiveClassesTest.find(shown.findViewById(R.id.ll_yt_player), "YouTube video vm-1301 playing"));
        overlay.findViewById(R.id.close_button).performClick();
        assertTrue(shown.isFinishing());
    }

    /** The video lecture list: a web lecture (an EOAURL) opens in the app's browser, with the student's id in its address. */
    @Test
    public void videoListOpensAWebLectureInTheBrowser() {
        // Copies content 1104's row as a new content 1107 with an empty FileNames and an EOAURL
        // holding a #StudentId# placeholder. It is added before home is built, so the list loads
        // it.
        synchronized (apiTables()) {
            Map<String, Object> lecture = new LinkedHashMap<>(apiRow("chapterContents", "ContentID", 1104));
            lecture.put("ContentID", 1107);
            lecture.put("ContentTitle", "Motion Graphs");
            lecture.put("FileNames", "");
            lecture.put("EOAURL", "http://lectures.coaching.example/motion-graphs?s=#StudentId#");
            apiTables().get("chapterContents").add(lecture);
        }
        BottomNavigationActivity home = LiveClassesTest.home();
        // Opens the VideoList module in home, and idling lets the list fill.
        home.getFragment(VideoList.class.getName(), "Videos", null);
        shadowOf(Looper.getMainLooper()).idle();
        View list = home.findViewById(R.id.videoList);
        waitUntil(() -> LiveClassesTest.row(list, "Motion Graphs") != null);
        LiveClassesTest.row(list, "Motion Graphs").findViewById(R.id.video_card_view).performClick();

        Activity lecture = openNext(home);
        assertEquals(VimeoActivity.class, lecture.getClass());
        // The lecture's WebView is the first child of main_content. The loaded address has the
        // placeholder replaced by 1001.
        WebView page = (WebView) ((ViewGroup) lecture.findViewById(R.id.main_content)).getChildAt(0);
        assertEquals("http://lectures.coaching.example/motion-graphs?s=1001", shadowOf(page).getLastLoadedUrl());
    }

    /** The video lecture list: a lecture plays in ExoPlayer from the streams the extractor finds on the media host. */
    @Test
    public void videoListPlaysLectureStreamFromMediaHost() throws ReflectiveOperationException {
        BottomNavigationActivity home = LiveClassesTest.home();
        home.getFragment(VideoList.class.getName(), "Videos", null);
        shadowOf(Looper.getMainLooper()).idle();
        View list = home.findViewById(R.id.videoList);
        waitUntil(() -> LiveClassesTest.row(list, "Relative Velocity") != null);
        LiveClassesTest.row(list, "Relative Velocity").findViewById(R.id.video_card_view).performClick();
        waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);

        // The started intent must name ExoPlayerActivity, which is then built from it.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ExoPlayerActivity.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(ExoPlayerActivity.class, next).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Reads the private uriString of the shared ExoPlayerManagerNew by reflection to check
        // which stream the player was given from the media host.
        java.lang.reflect.Field stream = com.player.ExoPlayerManagerNew.class.getDeclaredField("uriString");
        stream.setAccessible(true);
        assertEquals("http://media.coaching.example/youtube/relative-velocity.mp4-134.mp4",
                stream.get(com.player.ExoPlayerManagerNew.getSharedInstance(home)));
    }
}
