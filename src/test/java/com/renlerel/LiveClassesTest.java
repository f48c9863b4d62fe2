/*
 * Robolectric tests of the live-class flow, from the home screen's live card to a Zoom meeting, a
 * YouTube event with group chat, and the list of previous classes. Each test first moves events'
 * start and end times relative to now in the shared API tables, because a row's status and where
 * it is listed depend on that window. Then home() saves a full session and builds the home
 * activity, openLiveClasses taps "view all" and waits until both lists have loaded, and row()
 * scrolls through an adapter to find the row showing a given text. The started activities are then
 * opened one by one and checked.
 */
package com.renlerel;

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
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.daldevo.Activity.EventPlayerActivity;
import com.daldevo.Activity.Messages;
import com.google.firebase.database.FirebaseDatabase;
import com.zalvitec.util.CommonUtils;
import com.player.ExoPlayerActivity;
import com.tech.dips.AppTestBase;
import com.tech.dips.R;
import com.zalvitec.prefrence.SessionManager;
import com.zenvinex.view.activity.BottomNavigationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import us.zoom.sdk.MeetingStatus;
import us.zoom.sdk.ZoomSDK;
import us.zoom.sdksample.inmeetingfunction.customizedmeetingui.MyMeetingActivity;
import us.zoom.sdksample.startjoinmeeting.StartMeetingUsingCredentials;

/** Live classes: from home's live card to a Zoom class, a YouTube event with its chat, previous classes. */
@RunWith(RobolectricTestRunner.class)
public class LiveClassesTest extends AppTestBase {

    /** Home with the saved session of Asha (1001, batch B-JEE-1), as her login leaves it. */
    public static BottomNavigationActivity home() {
        // Every session field is set before the activity is built, because setup() runs the
        // screen's lifecycle and the live screens read these values.
        SessionManager session = SessionManager.getInstance(RuntimeEnvironment.getApplication());
        session.createLoginSession("1001");
        session.setStudentName("Asha Verma");
        session.setBatchId("B-JEE-1");
        session.setUniqueStudentId("STU1001");
        session.setStudentPhoneNo("9000000001");
        return Robolectric.buildActivity(BottomNavigationActivity.class, new Intent().putExtra("position", -1)).setup().get();
    }

    /** Moves an event's window to start and end the given minutes from now (the stand-in's store). */
    static void window(int contentId, int startMinutes, int endMinutes) {
        // The format has no zone or offset, so times are written in the JVM's default time zone
        // and must be read back in that same zone.
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        long now = System.currentTimeMillis();
        // The row map is changed in place under the tables' lock, so any later lookup of the event
        // sees the new window. For example, window(501, -10, 50) called at 12:00 stores 11:50 and
        // 12:50.
        synchronized (apiTables()) {
            Map<String, Object> event = apiRow("liveEvents", "ContentId", contentId);
            // The long literal 60_000L makes the product a long, so a large number of minutes
            // cannot overflow an int.
            event.put("StartDate", f.format(new Date(now + startMinutes * 60_000L)));
            event.put("EndDate", f.format(new Date(now + endMinutes * 60_000L)));
        }
    }

    /** Home's live card, "view all": the live classes screen; its first tab's view once both lists are loaded. */
    static View openLiveClasses(BottomNavigationActivity home) {
        home.findViewById(R.id.live_layout).findViewById(R.id.tv_view_all).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.bottom_nav_container);
        assertEquals(RenleRelParentFrag.class, shown.getClass());
        // Both progress spinners are gone only after both the current list and the previous list
        // have loaded, so rows looked up afterwards are present.
        waitUntil(() -> live(shown) != null
                && live(shown).findViewById(R.id.progress_circular).getVisibility() == View.GONE
                && live(shown).findViewById(R.id.progress_circular_last_video).getVisibility() == View.GONE);
        return live(shown);
    }

    /**
     * Returns the view of the first LiveOnlineVideos child page, or null while the parent has not
     * yet created it, which the wait above relies on.
     */
    private static View live(Fragment parent) {
        for (Fragment page : parent.getChildFragmentManager().getFragments()) {
            if (page instanceof LiveOnlineVideos) {
                return page.getView();
            }
        }
        return null;
    }

    /** The row of a list that shows the text, or null: each row is scrolled to and laid out in turn. */
    public static View row(View list, String text) {
        RecyclerView rows = (RecyclerView) list;
        // A list with no adapter skips the loop and returns null. Scrolling to each position
        // before layout makes off-screen rows bind in turn, so a row beyond the 1920-pixel screen
        // can still be found.
        for (int i = 0; rows.getAdapter() != null && i < rows.getAdapter().getItemCount(); i++) {
            rows.scrollToPosition(i);
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            rows.layout(0, 0, 1080, 1920);
            RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(i);
            if (holder != null && find(holder.itemView, text) != null) {
                return holder.itemView;
            }
        }
        return null;
    }

    /**
     * Matches only a TextView whose whole text equals the given text, depth-first, and returns the
     * first one found.
     */
    public static TextView find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void joinZoomClassFromHome() {
        // The window started 10 minutes ago and ends in 50, so the event is running and its row
        // reads "Watch Now".
        window(501, -10, 50);
        BottomNavigationActivity home = home();
        View event = row(openLiveClasses(home).findViewById(R.id.videoList), "Physics live: Kinematics");
        assertEquals("Watch Now", ((TextView) event.findViewById(R.id.tvcreatedate)).getText().toString());
        event.findViewById(R.id.main_layout).performClick();

        // A tap opens the start screen, which in turn opens the meeting, so the two activities are
        // taken from two separate starts.
        Activity start = openNext(home);
        assertEquals(StartMeetingUsingCredentials.class, start.getClass());
        Activity meeting = openNext(start);
        assertEquals(MyMeetingActivity.class, meeting.getClass());
        assertEquals("Meeting 81234567890", ((TextView) meeting.findViewById(us.zoom.sdksample.R.id.meeting_number)).getText().toString());
        assertEquals("Asha Verma", ((TextView) meeting.findViewById(us.zoom.sdksample.R.id.meeting_user)).getText().toString());
        assertEquals("In meeting", ((TextView) meeting.findViewById(us.zoom.sdksample.R.id.meeting_status)).getText().toString());
        assertEquals("kin501", ZoomSDK.getInstance().getInMeetingService().getMeetingPassword());

        // Leaving the meeting finishes both the meeting and the start screen, and returns the SDK
        // to idle.
        meeting.findViewById(us.zoom.sdksample.R.id.btn_leave_meeting).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(meeting.isFinishing());
        assertTrue(start.isFinishing());
        assertEquals(MeetingStatus.MEETING_STATUS_IDLE, ZoomSDK.getInstance().getMeetingService().getMeetingStatus());
    }

    /** The live classes, then the running YouTube event with its group chat: the screen it opens. */
    static Activity openChemistryEvent() {
        window(502, -5, 55);
        BottomNavigationActivity home = home();
        row(openLiveClasses(home).findViewById(R.id.videoList), "Chemistry doubt session").findViewById(R.id.main_layout).performClick();
        // The player may be started after asynchronous work, so the test waits for the started
        // intent before opening it.
        waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        return openNext(home);
    }

    @Test
    public void youTubeEventWithGroupChat() {
        Activity player = openChemistryEvent();
        assertEquals(EventPlayerActivity.class, player.getClass());
        assertNotNull(find(player.findViewById(R.id.ll_yt_player), "YouTube video chemLive502 playing"));
        assertEquals(View.VISIBLE, player.findViewById(R.id.layout_chat).getVisibility());

        ((EditText) player.findViewById(R.id.chat_box)).setText("Is a mole a count or a mass?");
        player.findViewById(R.id.submit_chat).performClick();
        waitUntil(() -> row(player.findViewById(R.id.chat_list), "Is a mole a count or a mass?") != null);
    }

    /** A voice message already on the phone plays at a tap: playing asks for no microphone. */
    @Test
    public void aDownloadedVoiceMessagePlaysWithoutTheMicrophonePermission() throws Exception {
        Activity player = openChemistryEvent();
        File voice = new File(CommonUtils.getChatAudioFilePath(player), "doubt-502.m4a");
        Files.write(voice.toPath(), new byte[]{1, 2, 3});
        // The recorded media info gives the file a length of 3000 ms, which the seek bar is
        // expected to show as a maximum of 3, one step per second.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(3000, 0));
        // sent an hour ago, so its name line is not that of a text sent in another test
        Messages mine = new Messages("", System.currentTimeMillis() - 3_600_000, true, "B-JEE-1", "Asha Verma",
                SessionManager.getInstance(player).getUserName(), "", "http://files.example/doubt-502.m4a", voice.getName(), 0, "", "", "", "", "", "", false, false);
        // The message is pushed under the database node named here, and the chat list then shows
        // it among its rows.
        FirebaseDatabase.getInstance().getReference("1_502").push().updateChildren(mine.toMap());
        RecyclerView chat = player.findViewById(R.id.chat_list);
        // The row is found by its name line, the sender's name followed by the send time in the
        // hh_mm format, which is why the timestamp is set one hour back.
        String nameLine = "Asha Verma, " + CommonUtils.getTime(mine.timestamp, player.getString(R.string.hh_mm));
        waitUntil(() -> row(chat, nameLine) != null);
        View voiceRow = row(chat, nameLine);
        voiceRow.findViewById(R.id.play_pause_button).performClick();
        // Playing the voice message must not request any permission.
        assertNull(shadowOf(player).getLastRequestedPermission());
        assertEquals(3, ((SeekBar) voiceRow.findViewById(R.id.video_seek_bar)).getMax());
    }

    /** Home's own live card opens the event once: a refresh of home does not open it again. */
    @Test
    public void homesLiveCardOpensTheEventOnce() throws ReflectiveOperationException {
        window(502, -5, 55);
        BottomNavigationActivity home = home();
        View dash = home.getSupportFragmentManager().findFragmentById(R.id.bottom_nav_container).requireView();
        View live = dash.findViewById(R.id.live_layout).findViewById(R.id.lvDataList);
        waitUntil(() -> row(live, "Chemistry doubt session") != null);
        row(live, "Chemistry doubt session").findViewById(R.id.main_layout).performClick();
        waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(EventPlayerActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // A pull-to-refresh reloads home, and the check that follows expects no second start of
        // the player.
        com.velvoto.Activity.TestCenterJobsTest.pull(dash.findViewById(R.id.swipe_refresh));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    /** Before its window an event is "Yet to Start" and a tap opens nothing; the server's clock has the last word. */
    @Test
    public void eventBeforeItsWindowDoesNotOpen() {
        // Both events start in the future, so each row reads "Yet to Start" and a tap starts no
        // activity.
        window(501, 30, 90);
        window(502, 60, 120);
        BottomNavigationActivity home = home();
        View event = row(openLiveClasses(home).findViewById(R.id.videoList), "Chemistry doubt session");
        assertEquals("Yet to Start", ((TextView) event.findViewById(R.id.tvcreatedate)).getText().toString());
        event.findViewById(R.id.main_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(home).getNextStartedActivity());

        // The view model asks the server's clock whether the window is open, and for an event that
        // starts in an hour it posts false.
        RenleRelViewModel viewModel = new RenleRelViewModel();
        viewModel.checkCurrentDateTime((String) apiRow("liveEvents", "ContentId", 502).get("StartDate"),
                (String) apiRow("liveEvents", "ContentId", 502).get("EndDate"));
        waitUntil(() -> viewModel.isReadyForLive.getValue() != null);
        assertEquals(false, viewModel.isReadyForLive.getValue());
    }

    /** An event not for Android is not listed; an ended one moves to the previous classes and plays in ExoPlayer. */
    @Test
    public void endedEventPlaysFromPreviousAndWebOnlyEventIsHidden() {
        // Event 501 ended an hour ago and moves to the previous list, while 503 is running but is
        // expected not to be listed at all.
        window(501, -120, -60);
        window(503, -5, 55);
        BottomNavigationActivity home = home();
        View live = openLiveClasses(home);
        assertNull(row(live.findViewById(R.id.videoList), "Maths live (web only)"));
        assertNull(row(live.findViewById(R.id.videoList), "Physics live: Kinematics"));
        assertNotNull(row(live.findViewById(R.id.last_live_video_list), "Physics live: Kinematics"));
        row(live.findViewById(R.id.last_live_video_list), "Physics: Units and dimensions").findViewById(R.id.main_layout).performClick();

        Intent play = shadowOf(home).getNextStartedActivity();
        assertEquals(ExoPlayerActivity.class.getName(), play.getComponent().getClassName());
        // A previous class is opened in ExoPlayer with its recording's watch link passed as the
        // filenamelink extra.
        assertEquals("https://www.youtube.com/watch?v=phyRec511", play.getStringExtra("filenamelink"));
    }
}
