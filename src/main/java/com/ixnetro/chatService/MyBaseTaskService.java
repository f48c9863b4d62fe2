/*
 * Counts running tasks in a started service and stops the service once the count falls to zero or
 * below; subclasses call taskStarted and taskCompleted around each task. Two fixed notification
 * ids keep an ongoing progress notice, replaced in place on each update, apart from a finished
 * notice that opens an intent when tapped. Both notices sit on one default channel, created before
 * each notify.
 */
package com.ixnetro.chatService;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/**
 * Base of the upload service: counts running tasks, stops the service when the last one ends,
 * and shows the progress and finished notifications.
 */
public abstract class MyBaseTaskService extends Service {

    private static final String CHANNEL_ID_DEFAULT = "default";
    /**
     * Distinct ids, so a finished notice does not overwrite the progress one, and each notice
     * replaces only its own earlier copy.
     */
    static final int PROGRESS_NOTIFICATION_ID = 0;
    static final int FINISHED_NOTIFICATION_ID = 1;

    /**
     * Changed only through changeNumberOfTasks, whose lock keeps concurrent starts and completions
     * from losing updates.
     */
    private int numTasks = 0;

    public void taskStarted() {
        changeNumberOfTasks(1);
    }

    public void taskCompleted() {
        changeNumberOfTasks(-1);
    }

    /**
     * With two tasks running, the count goes +1 to 1 and +1 to 2, then -1 to 1 and -1 to 0, which
     * stops the service.
     */
    private synchronized void changeNumberOfTasks(int delta) {
        numTasks += delta;
        // A completion without an earlier start takes the count to -1, which also stops the
        // service.
        if (numTasks <= 0) {
            stopSelf();
        }
    }

    private void createDefaultChannel() {
        // Channels exist only from Android O onward. Creating a channel whose id already exists
        // does not add a second one, so this can run before every notify.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID_DEFAULT, "Default",
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
    }

    /** With total 0 the bar is indeterminate. */
    protected void showProgressNotification(String caption, long completedUnits, long totalUnits) {
        int percentComplete = 0;
        if (totalUnits > 0) {
            // Multiplying before dividing keeps whole percents in long arithmetic: 37 of 120 units
            // give 3700 / 120 = 30.
            percentComplete = (int) (100 * completedUnits / totalUnits);
        }
        createDefaultChannel();
        // The progress bar is indeterminate when the total is unknown. Ongoing keeps the user from
        // swiping the notice away while the task runs.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID_DEFAULT)
                .setSmallIcon(android.R.drawable.stat_sys_upload)
                .setContentTitle(getApplicationInfo().loadLabel(getPackageManager()))
                .setContentText(caption)
                .setProgress(100, percentComplete, totalUnits <= 0)
                .setOngoing(true)
                .setAutoCancel(false);
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(PROGRESS_NOTIFICATION_ID, builder.build());
    }

    protected void showFinishedNotification(String caption, Intent intent, boolean success) {
        // With request code 0 and FLAG_UPDATE_CURRENT, an equal intent reuses the existing
        // PendingIntent and gets its extras overwritten. FLAG_IMMUTABLE supplies the mutability
        // flag that newer Android versions require.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        int icon = success ? android.R.drawable.stat_sys_upload_done : android.R.drawable.stat_notify_error;
        createDefaultChannel();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID_DEFAULT)
                .setSmallIcon(icon)
                .setContentTitle(getApplicationInfo().loadLabel(getPackageManager()))
                .setContentText(caption)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(FINISHED_NOTIFICATION_ID, builder.build());
    }

    /**
     * Cancels only the progress notice; a finished notice stays until tapped, and auto cancel
     * removes it then.
     */
    protected void dismissProgressNotification() {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(PROGRESS_NOTIFICATION_ID);
    }
}
