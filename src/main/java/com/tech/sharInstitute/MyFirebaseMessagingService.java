/*
 * Receives Firebase Cloud Messaging callbacks, registers every new push token with the app's
 * server under the stored student id, and turns data messages into system notifications.
 * onMessageReceived reads the string fields of the data payload and drops the message unless a
 * non-empty student id is stored. It then calls sendNotification, which raises a shared push
 * counter in SessionManager and builds a big-picture or big-text notification. sendNotification
 * also picks the screen to open from the numeric action id and posts the notification under that
 * id. getBitmapFromURL downloads the picture on the calling thread, inside the messaging callback.
 */
package com.tech.sharInstitute;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.ixnetro.view.activity.ForumChatPlayerActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.zenvinex.view.activity.BottomNavigationActivity;
import com.zenbemex.QuestionOfTheDayActivity;
import com.daldevo.Activity.BookletChapterContentForVideos;
import com.zalvitec.Activity.MainApplication;
import com.zalvitec.gcm.ServerUtilities;
import com.zalvitec.prefrence.SessionManager;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stateless apart from TAG: all counters and settings live in SessionManager and MainApplication,
 * so each callback reads fresh values from them.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        // TextUtils.isEmpty covers both null and "", so only a real token is sent to the server
        // together with the student id from the session.
        if (!TextUtils.isEmpty(s)) {
            ServerUtilities.register(MainApplication.getInstance(), SessionManager.getInstance(getApplicationContext()).getStudentId(), s);
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "data: " + remoteMessage.getData());
        // Only data messages are handled; a push whose data map is empty shows nothing from this
        // method.
        if (remoteMessage.getData().size() > 0) {
            try {
                // getStudentId is read twice so that null is ruled out before isEmpty is called on
                // it.
                if (SessionManager.getInstance(getApplicationContext()).getStudentId() != null && !SessionManager.getInstance(getApplicationContext()).getStudentId().isEmpty()) {
                    // Each field is read as a string from the data map and is null when the sender
                    // leaves it out.
                    String message = remoteMessage.getData().get("message");
                    String collapseKey = remoteMessage.getData().get("collapsekey");
                    String title = remoteMessage.getData().get("title");
                    String collapseId = remoteMessage.getData().get("collapseId");
                    String url = remoteMessage.getData().get("ImageUrl");
                    String effect = remoteMessage.getData().get("effect");
                    String dependId = remoteMessage.getData().get("dependId");
                    // 1001 is a chat message: skip it while that chat window is open
                    if (Integer.parseInt(collapseKey) == 1001) {
                        // For a chat push, collapseId is the group id and is compared with the id
                        // MainApplication records for the open chat window; the push setting must
                        // also be on. E.g. collapseId "42" while chat 42 is open shows nothing,
                        // while "43" is shown if pushes are enabled.
                        if (Integer.parseInt(collapseId) != MainApplication.getInstance().getChatWindowStatus() && SessionManager.getInstance(getApplicationContext()).getPushNotiState()) {
                            sendNotification(message, Integer.parseInt(collapseKey), title, url, effect, dependId, collapseId);
                        }
                    } else {
                        // Every action id other than 1001 is shown without checking the push
                        // setting.
                        sendNotification(message, Integer.parseInt(collapseKey), title, url, effect, dependId, collapseId);
                    }
                }
            } catch (Exception ex) {
                // Any failure, such as a missing or non-numeric collapsekey or chat collapseId
                // making parseInt throw, only prints the stack trace, and the message is dropped.
                ex.printStackTrace();
            }


        }
    }

    private void handleNow() {
        Log.d(TAG, "Short lived task is done.");
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param messageBody FCM message body received.
     */
    private void sendNotification(String messageBody, int actionid, String title, String url, String effect, String dependId, String collapseId) {
        Notification notification = null;
        // The counter is raised before the notification is built, so setNumber,
        // notification.number and the badge LiveData all get the new value; e.g. a stored 4
        // becomes 5 and this notification carries 5.
        SessionManager.getInstance(this).setPushNoticount(SessionManager.getInstance(this).getPushNoticount() + 1);
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // A muted chat push is built silent, so it neither rings nor vibrates even on the
        // high-importance channel of Android 8 and later.
        boolean silent = actionid == 1001 && SessionManager.getInstance(getApplicationContext()).getPushNotiMuteState();
        // The code treats an ImageUrl of "0" the same as a missing or empty one and falls back to
        // the text layout.
        if (url != null && !url.isEmpty() && !url.equals("0")) {

            // getBitmapFromURL is called twice, so the image is fetched once for the expanded
            // picture and once for the large icon; a failed download gives null for both.
            // bigLargeIcon(null) hides the large icon while the notification is expanded.
            // Auto-cancel for this layout comes from the flags field set further down.
            notification = new NotificationCompat.Builder(getApplicationContext(), getApplication().getString(R.string.notification_channel_id))
                    .setContentTitle(title).setContentText(messageBody)
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.drawable.noticication_circle)
                    .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                    .setNumber(SessionManager.getInstance(this).getPushNoticount())
                    .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(getBitmapFromURL(url)).bigLargeIcon(null))
                    .setLargeIcon(getBitmapFromURL(url))
                    .setSilent(silent)
                    .build();
        } else {
            // BigTextStyle lets a long body expand beyond the single collapsed line.
            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle().bigText(messageBody);

            // The vibrate pattern lists wait and buzz lengths in milliseconds, starting with a
            // 1000 ms wait; on Android 8 and later the channel's pattern applies instead.
            notification = new NotificationCompat.Builder(getApplicationContext(), getApplication().getString(R.string.notification_channel_id))
                    .setContentTitle(title).setContentText(messageBody)
                    .setWhen(System.currentTimeMillis())
                    .setNumber(SessionManager.getInstance(this).getPushNoticount())
                    .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                    .setSmallIcon(R.drawable.noticication_circle)
                    .setAutoCancel(true)
                    .setVibrate(new long[]{1000, 1000, 1000, 1000, 1000})
                    .setSilent(silent)
                    .setStyle(bigTextStyle).build();
        }
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addParentStack(BottomNavigationActivity.class);
        // Creates an Intent for the Activity
        Intent notifyIntent;
        // Maps the action id to the screen to open: 1 gives module 1, 2 gives module 3, and 4, 16,
        // 17, 19, 20 and 21 give module 4, all on BottomNavigationActivity. Action 3 opens
        // QuestionOfTheDayActivity, 10 and 23 open the booklet content screen, and 1001 opens the
        // forum chat. Any other id opens BottomNavigationActivity with no module type.
        switch (actionid) {
            case 1:
                notifyIntent = new Intent(getApplicationContext(), BottomNavigationActivity.class);
                notifyIntent.putExtra("moduletype", 1);
                break;

            case 16:
                notifyIntent = new Intent(getApplicationContext(), BottomNavigationActivity.class);
                notifyIntent.putExtra("moduletype", 4);
                break;
            case 17:
                notifyIntent = new Intent(getApplicationContext(), BottomNavigationActivity.class);
                notifyIntent.putExtra("moduletype", 4);
                break;
            case 19:
                notifyIntent = new Intent(getApplicationContext(), BottomNavigationActivity.class);
                notifyIntent.putExtra("moduletype", 4);
                break;

            case 20:
                notifyIntent = new Intent(getApplicationContext(), BottomNavigationActivity.class);
                notifyIntent.putExtra("moduletype", 4);
                break;
            case 21:
                notifyIntent = new Intent(getApplicationContext(), BottomNavigationActivity.class);
                notifyIntent.putExtra("moduletype", 4);
                break;

            case 2:
                notifyIntent = new Intent(getApplicationContext(), BottomNavigationActivity.class);
                notifyIntent.putExtra("moduletype", 3);
                break;
            case 3:
                notifyIntent = new Intent(getApplicationContext(), QuestionOfTheDayActivity.class);
                break;
            case 4:
                notifyIntent = new Intent(getApplicationContext(), BottomNavigationActivity.class);
                notifyIntent.putExtra("moduletype", 4);
                break;
            case 10:
                notifyIntent = new Intent(getApplicationContext(), BookletChapterContentForVideos.class);
                // For action 10, collapseId carries the chapter id.
                notifyIntent.putExtra("chapterid", collapseId);
                notifyIntent.putExtra("isFromNotif", true);
                break;
            case 23:
                notifyIntent = new Intent(getApplicationContext(), BookletChapterContentForVideos.class);
                // For action 23, collapseId is the content id and dependId the chapter id.
                notifyIntent.putExtra("contentid", collapseId);
                notifyIntent.putExtra("chapterid", dependId);
                notifyIntent.putExtra("isFromNoti", true);
                break;
            case 1001:
                // Chat pushes also raise a per-group count keyed by collapseId, e.g. group "42" at
                // 2 becomes 3. For this action, effect carries the group name.
                SessionManager sessionManager = SessionManager.getInstance(this);

                int count = sessionManager.getChatCountByGroup(collapseId);
                notifyIntent = new Intent(getApplicationContext(), ForumChatPlayerActivity.class);
                count++;
                sessionManager.setChatCountByGroup(collapseId, count);
                Log.e("collapseID", collapseId);
                // This parseInt cannot throw here, because onMessageReceived already parsed
                // collapseId for action 1001 before calling in.
                notifyIntent.putExtra("contentId", Integer.parseInt(collapseId));
                notifyIntent.putExtra("groupname", effect);
                notifyIntent.putExtra("isFromNotif", true);
                break;
            default:
                notifyIntent = new Intent(getApplicationContext(), BottomNavigationActivity.class);
                break;
        }
        // These extras are added for every action id; isFromNotif is set again, with the same
        // value, where a case already put it. The extra named actionid holds collapseId, not the
        // numeric action id.
        notifyIntent.putExtra("isFromNotif", true);
        notifyIntent.putExtra("messageText", messageBody);
        notifyIntent.putExtra("actionid", collapseId);
        notifyIntent.putExtra("title", title);
        stackBuilder.addNextIntent(notifyIntent);
        // Creates the PendingIntent
        notifyIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_NEW_TASK);
        // The current time cast to int, which keeps its low 32 bits, gives a request code that
        // differs between calls. Each notification therefore gets its own PendingIntent instead of
        // replacing the extras of an earlier one. Android 12 and later require a mutability flag
        // such as FLAG_MUTABLE.
        PendingIntent notifyPendingIntent =
                PendingIntent.getActivity(
                        this, (int) System.currentTimeMillis(), notifyIntent,
                        PendingIntent.FLAG_MUTABLE
                );

        // FLAG_AUTO_CANCEL removes the notification when it is tapped, for both layouts.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        // Muted chat pushes add no default sound or vibration, and every other push adds both; on
        // Android 8 and later the channel's settings take over from these defaults.
        if (actionid == 1001) {
            if (SessionManager.getInstance(getApplicationContext()).getPushNotiMuteState()) {
                notification.defaults |= 0;
                notification.defaults |= 0;
            } else {
                notification.defaults |= Notification.DEFAULT_SOUND;
                notification.defaults |= Notification.DEFAULT_VIBRATE;
            }
        } else {
            notification.defaults |= Notification.DEFAULT_SOUND;
            notification.defaults |= Notification.DEFAULT_VIBRATE;
        }
        notification.contentIntent = notifyPendingIntent;
        notification.number = SessionManager.getInstance(this).getPushNoticount();
        // postValue is used because this callback runs off the main thread; it hands the same
        // counter to any observer of this static LiveData.
        BottomNavigationActivity.notificationCount.postValue(SessionManager.getInstance(this).getPushNoticount());

        // The id of the channel.
        String id = getApplication().getString(R.string.notification_channel_id);

        // The channel is created again on every push. For an id that already exists, Android
        // updates only its name and description and keeps the user's importance, sound and
        // vibration choices, so the settings below take effect the first time only.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // For show badge we set setShowBadge to true
            // Bubbles can be read only after android 10 version

            // Channel name falls back to the app name when there is no title
            if (title == null || title.isEmpty()) {
                title = getResources().getString(R.string.app_name);
            }
            // The push title becomes the channel name, so the name shown in system settings
            // follows the latest push title, e.g. "Results" renames the channel.
            NotificationChannel mChannel = new NotificationChannel(id, title, NotificationManager.IMPORTANCE_HIGH);
            mChannel.setShowBadge(true);
            mChannel.setBypassDnd(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                mChannel.setAllowBubbles(true);
            }
            mChannel.enableLights(true);
            mChannel.enableVibration(true);
            mChannel.setLightColor(Color.WHITE);
            mChannel.setVibrationPattern(new long[]{1000, 1000, 1000, 1000, 1000});
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(mChannel);
            }
        }
        if (notificationManager != null) {
            // The action id is the notification id, so a new push with the same action id replaces
            // the one still shown. E.g. chat pushes from two groups both use 1001, and only the
            // later one stays.
            notificationManager.notify(actionid, notification);
        }


    }

    /**
     * Returns null on any IOException, such as a malformed URL, a network error, or an HTTP error
     * status making getInputStream throw. Otherwise returns whatever decodeStream gives, which is
     * null for data it cannot decode. The stream closes first through try-with-resources, then
     * finally disconnects the connection.
     */
    public static Bitmap getBitmapFromURL(String strURL) {
        try {
            URL url = new URL(strURL);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            try {
                connection.setDoInput(true);
                connection.connect();
                try (InputStream input = connection.getInputStream()) {
                    return BitmapFactory.decodeStream(input);
                }
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            return null;
        }
    }

    private void scheduleJob() {
    }
}
