/*
 * Application class that lazily builds and shares one ExoPlayer offline download setup: a database
 * provider, a download directory, a cache with no eviction, a DownloadManager and a
 * DownloadTracker. The manager and tracker are created together on the first call to
 * getDownloadManager or getDownloadTracker. Tracker callbacks write a per-content download status
 * code into the Room database. Playback data sources read through the same cache, so downloaded
 * media plays from disk and otherwise falls back to HTTP with the user agent set in onCreate. It
 * also forwards video limit updates to whichever UpdateTimeOnServerListener is currently
 * registered.
 */
package com.zenlaVex;

import androidx.multidex.MultiDexApplication;

import com.obrotor.model.VideoLimitModel;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.database.DatabaseProvider;
import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.offline.ActionFileUpgradeUtil;
import com.google.android.exoplayer2.offline.DefaultDownloadIndex;
import com.google.android.exoplayer2.offline.DefaultDownloaderFactory;
import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.ui.DownloadNotificationHelper;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.util.Log;
import com.google.android.exoplayer2.util.Util;
import com.payu.ui.R;
import com.zenlaVex.handlers.DownloadTracker;
import com.zenlaVex.handlers.UpdateTimeOnServerListener;
import com.zalvitec.RoomDatabase.MainDatabase;
import com.zalvitec.prefrence.DatabaseManager;

import java.io.File;
import java.io.IOException;

public class DemoApplication extends MultiDexApplication {

  /**
   * This field is assigned only inside initDownloadManager, so read it through getDownloadTracker
   * to be sure it is non-null.
   */
  public DownloadTracker downloadTracker;
  protected String userAgent;

  private DatabaseProvider databaseProvider;
  private File downloadDirectory;
  private Cache downloadCache;
  private DownloadManager downloadManager;
  private static final String TAG = "DemoApplication";
  private static final String DOWNLOAD_ACTION_FILE = "actions";
  private static final String DOWNLOAD_TRACKER_ACTION_FILE = "tracked_actions";
  private static final String DOWNLOAD_CONTENT_DIRECTORY = "downloads";
  public static final String DOWNLOAD_NOTIFICATION_CHANNEL_ID = "download_channel";
  private DownloadNotificationHelper downloadNotificationHelper;
  private MainDatabase mainDatabase;
  private UpdateTimeOnServerListener updateTimeOnServerListener;

  @Override
  public void onCreate() {
    super.onCreate();
    // The user agent must be set before any HTTP data source factory is built; onCreate runs
    // before any activity.
    userAgent = Util.getUserAgent(this, getResources().getString(R.string.app_name));
  }

  /**
   * Playback reads from the download cache but never writes to it; DefaultDataSourceFactory
   * handles local URIs itself and passes network URIs to the HTTP factory.
   */
  public DataSource.Factory buildDataSourceFactory() {
    DefaultDataSourceFactory upstreamFactory =
        new DefaultDataSourceFactory(this, buildHttpDataSourceFactory());
    return buildReadOnlyCacheDataSource(upstreamFactory, getDownloadCache());
  }

  public HttpDataSource.Factory buildHttpDataSourceFactory() {
    return new DefaultHttpDataSourceFactory(userAgent);
  }

  /**
   * Because this returns false, buildRenderersFactory always selects EXTENSION_RENDERER_MODE_OFF
   * whatever its argument is.
   */
  public boolean useExtensionRenderers() {
    return false;
  }

  /**
   * PREFER is chosen only when extensions are enabled and preferred; ON is chosen when they are
   * enabled but not preferred.
   */
  public RenderersFactory buildRenderersFactory(boolean preferExtensionRenderer) {
    @DefaultRenderersFactory.ExtensionRendererMode int extensionRendererMode =
        useExtensionRenderers()
            ? (preferExtensionRenderer
            ? DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER
            : DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON)
            : DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF;
    return new DefaultRenderersFactory(this).setExtensionRendererMode(extensionRendererMode);
  }

  /** Returns a {@link DownloadNotificationHelper}. */
  public DownloadNotificationHelper getDownloadNotificationHelper() {
    // This lazy creation is not synchronized, unlike the cache and manager setup.
    if (downloadNotificationHelper == null) {
      downloadNotificationHelper = new DownloadNotificationHelper(this, DOWNLOAD_NOTIFICATION_CHANNEL_ID);
    }
    return downloadNotificationHelper;
  }

  /**
   * Both getters run initDownloadManager first, so the manager and tracker they return are always
   * built as a pair.
   */
  public DownloadManager getDownloadManager() {
    initDownloadManager();
    return downloadManager;
  }

  public DownloadTracker getDownloadTracker() {
    initDownloadManager();
    return downloadTracker;
  }

  /**
   * Synchronized so that only one SimpleCache is ever built, because ExoPlayer refuses a second
   * instance on the same folder. The cache lives in <download directory>/downloads.
   */
  protected synchronized Cache getDownloadCache() {
    if (downloadCache == null) {
	  File downloadContentDirectory=new File(getDownloadDirectory(),DOWNLOAD_CONTENT_DIRECTORY);
      downloadCache =
          new SimpleCache(downloadContentDirectory, new NoOpCacheEvictor(), getDatabaseProvider());
    }
    return downloadCache;
  }

  /**
   * Legacy action files are migrated into the index before DownloadManager is built so their
   * downloads are present at startup. Entries from "actions" are imported as not completed, while
   * those from "tracked_actions" are imported as completed.
   */
  private synchronized void initDownloadManager() {
    if (downloadManager == null) {
       mainDatabase= DatabaseManager.getInstance(this).getMainDatabase();
      DefaultDownloadIndex downloadIndex = new DefaultDownloadIndex(getDatabaseProvider());
      upgradeActionFile(DOWNLOAD_ACTION_FILE,downloadIndex, /* addNewDownloadsAsCompleted= */ false);
      upgradeActionFile(DOWNLOAD_TRACKER_ACTION_FILE,downloadIndex, /* addNewDownloadsAsCompleted= */ true);
      // Downloads write through this factory into the same cache that playback reads. With
      // Runnable::run, the downloader factory runs submitted tasks inline on the submitting
      // thread.
      CacheDataSource.Factory cacheDataSourceFactory = new CacheDataSource.Factory()
          .setCache(getDownloadCache()).setUpstreamDataSourceFactory(buildHttpDataSourceFactory());
      downloadManager =
          new DownloadManager(
              /* context= */ this,
              downloadIndex,
              new DefaultDownloaderFactory(cacheDataSourceFactory, Runnable::run));
      downloadTracker =
          new DownloadTracker(
              /* context= */ this,
              buildDataSourceFactory(),
              downloadManager,
              new DownloadTracker.DownloadListener() {
                @Override
                public void onDownload(boolean isDownload, int contentId) {
                  Log.e("download status",isDownload?"download":"remove");
                  if (isDownload){
                  mainDatabase.chapterContentDao().updateDownloadStatus(contentId,1);
                 }
                 else {
                   mainDatabase.chapterContentDao().updateDownloadStatus(contentId,0);
                 }
                }

                @Override
                public void getDownloadProgress(Download download, int contentId) {
                  // The status codes are 1 for completed, 2 for downloading and 3 for failed; any
                  // other state, such as queued or stopped, leaves the stored value unchanged.
                  switch (download.state){
                    case Download.STATE_COMPLETED:
                      mainDatabase.chapterContentDao().updateDownloadStatus(contentId,1);
                      break;
                    case Download.STATE_DOWNLOADING:
                      mainDatabase.chapterContentDao().updateDownloadStatus(contentId,2);
                      break;
                    case Download.STATE_FAILED:
                      mainDatabase.chapterContentDao().updateDownloadStatus(contentId,3);
                      break;
                  }
                  Log.e("progress state", String.valueOf(download.getPercentDownloaded()));
                }
              });
    }
  }

  /**
   * upgradeAndDelete imports an old action file into the index and then deletes it, also on
   * failure. An IOException is only logged, so startup continues without those entries.
   */
  private void upgradeActionFile(String downloadActionFile,DefaultDownloadIndex downloadIndex, boolean addNewDownloadsAsCompleted) {
    try {
      ActionFileUpgradeUtil.upgradeAndDelete(
          new File(getDownloadDirectory(), downloadActionFile),
          /* downloadIdProvider= */ null,
          downloadIndex,
          /* deleteOnFailure= */ true,
          addNewDownloadsAsCompleted);
    } catch (IOException e) {
      Log.e(TAG, "Failed to upgrade action file: " + downloadActionFile, e);
    }
  }

  /**
   * This lazy creation is unsynchronized, but it is reached from the synchronized cache and
   * manager setup.
   */
  private DatabaseProvider getDatabaseProvider() {
    if (databaseProvider == null) {
      databaseProvider = new ExoDatabaseProvider(this);
    }
    return databaseProvider;
  }

  /**
   * App-specific external storage is preferred; when it is unavailable and null comes back, the
   * internal files directory is used instead.
   */
  private File getDownloadDirectory() {
    if (downloadDirectory == null) {
      downloadDirectory = getExternalFilesDir(null);
      if (downloadDirectory == null) {
        downloadDirectory = getFilesDir();
      }
    }
    return downloadDirectory;
  }

  /**
   * A null write sink makes the cache read-only. FLAG_IGNORE_CACHE_ON_ERROR makes a failed cache
   * read fall back to the upstream source for the rest of that request.
   */
  protected static CacheDataSourceFactory buildReadOnlyCacheDataSource(
      DataSource.Factory upstreamFactory, Cache cache) {
    return new CacheDataSourceFactory(
        cache,
        upstreamFactory,
        new FileDataSource.Factory(),
        /* cacheWriteDataSinkFactory= */ null,
        CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR,
        /* eventListener= */ null);
  }

  /**
   * This does nothing when no listener is registered, for example after it was cleared.
   */
  public void updateTimeAfterStopActivity(VideoLimitModel videoLimitModel){
   if (updateTimeOnServerListener!=null)
   updateTimeOnServerListener.updateTimeOnServer(videoLimitModel);
  }

  public void setUpdateTimeOnServerListener(UpdateTimeOnServerListener updateTimeOnServerListener) {
    this.updateTimeOnServerListener = updateTimeOnServerListener;
  }

  /** Clears the listener only while it is still the given one, so a newer screen's listener stays. */
  public void clearUpdateTimeOnServerListener(UpdateTimeOnServerListener listener) {
    if (updateTimeOnServerListener == listener)
      updateTimeOnServerListener = null;
  }
}
