/*
 * Runs media downloads as a foreground service, using the download manager and notification helper
 * held by the application object. The foreground notification shows the percentage of the last
 * download in the list that is actively downloading. A nested listener posts a separate
 * notification for each download that completes or fails.
 */
package com.zenlaVex.service;

import android.app.Notification;
import android.content.Context;

import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.DownloadService;
import com.google.android.exoplayer2.scheduler.PlatformScheduler;
import com.google.android.exoplayer2.ui.DownloadNotificationHelper;
import com.google.android.exoplayer2.util.NotificationUtil;
import com.google.android.exoplayer2.util.Util;
import com.tech.dips.R;
import com.zenlaVex.DemoApplication;

import java.util.List;

public class DemoDownloadService extends DownloadService {
  private static final int JOB_ID = 1;
  /**
   * Terminal notifications start one above this ID, so they never replace the progress
   * notification.
   */
  private static final int FOREGROUND_NOTIFICATION_ID = 1;

  /**
   * Uses the default update interval and the channel "download_channel", whose name comes from a
   * string resource.
   */
  public DemoDownloadService() {
    super(
        FOREGROUND_NOTIFICATION_ID,
        DEFAULT_FOREGROUND_NOTIFICATION_UPDATE_INTERVAL,
        "download_channel",
        R.string.exo_download_notification_channel_name,
        0);
  }

  @Override
  protected DownloadManager getDownloadManager() {
    DemoApplication application = (DemoApplication) getApplication();
    DownloadManager downloadManager = application.getDownloadManager();
    DownloadNotificationHelper downloadNotificationHelper =
        application.getDownloadNotificationHelper();
    // Each call registers a new listener on the shared manager. Its notification IDs start at 2,
    // which is FOREGROUND_NOTIFICATION_ID + 1.
    downloadManager.addListener(
        new TerminalStateNotificationHelper(
            this, downloadNotificationHelper, FOREGROUND_NOTIFICATION_ID + 1));
    return downloadManager;
  }

  @Override
  protected PlatformScheduler getScheduler() {
    // There is no PlatformScheduler below API 21, so null is returned there.
    return Util.SDK_INT >= 21 ? new PlatformScheduler(this, JOB_ID) : null;
  }

  @Override
  protected Notification getForegroundNotification(List<Download> downloads) {

    // Stays "0%" when nothing is downloading. When several downloads are active, the last one in
    // the list wins: downloads at 40.4% and 72.6%, in that order, show "73%".
    String currentProgress="0%";
    for(int i=0; i<downloads.size(); i++)
    {
      Download download= downloads.get(i);
      if (download.state== Download.STATE_DOWNLOADING) {
        currentProgress=Math.round(download.getPercentDownloaded())+"%";
      }
    }
    return ((DemoApplication) getApplication())
        .getDownloadNotificationHelper()
        .buildProgressNotification(this,
            R.drawable.ic_download, null,currentProgress, downloads);

  }

  private static final class TerminalStateNotificationHelper implements DownloadManager.Listener {

    private final DownloadNotificationHelper notificationHelper;
    private final Context context;

    /**
     * Incremented after each posted notification, so every completed or failed download gets its
     * own ID instead of replacing the previous one.
     */
    private int nextNotificationId;

    public TerminalStateNotificationHelper(
        Context context, DownloadNotificationHelper notificationHelper, int firstNotificationId) {
      // Holds the application context rather than the service itself.
      this.context = context.getApplicationContext();
      this.notificationHelper = notificationHelper;
      nextNotificationId = firstNotificationId;
    }

    @Override
    public void onDownloadChanged(DownloadManager downloadManager, Download download, Exception finalException) {

      // Downloading and queued states are only logged and post no notification.
      if(download.state== Download.STATE_DOWNLOADING)
      {
        System.out.println(".onDownloadChanged Downloading size = "+ download.getBytesDownloaded());
        System.out.println(".onDownloadChanged Downloading percent = "+ download.getPercentDownloaded());
        System.out.println(".onDownloadChanged Downloading total length = "+ download.contentLength);
      }
      else if (download.state == Download.STATE_QUEUED) {
        System.out.println(".onDownloadChanged Queued = ="+ download.getBytesDownloaded()/1024);
      }

      Notification notification = null;
      // The request's data bytes are decoded as UTF-8 and used as the notification message.
      if(download.state== Download.STATE_COMPLETED)
      {
        notification = notificationHelper.buildDownloadCompletedNotification(context,
                R.drawable.ic_download_done,
                null,
                Util.fromUtf8Bytes(download.request.data));
      }else {
        // Any state other than completed or failed returns here without posting a notification.
        if (download.state != Download.STATE_FAILED) {
          return;
        }
        notification =
                notificationHelper.buildDownloadFailedNotification(context,
                        R.drawable.ic_download_done,
                        null,
                        Util.fromUtf8Bytes(download.request.data));

      }
      NotificationUtil.setNotification(context, nextNotificationId++, notification);
    }
  }
}
