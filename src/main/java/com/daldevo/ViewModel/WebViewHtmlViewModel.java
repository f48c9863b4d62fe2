/*
 * Loads one content item's HTML and downloads its images, reporting through a LiveData of
 * WebViewHtmlData told apart by type. getHtmlViewModel must be called first, because it sets the
 * database, the preferences, the image path and the LiveData. When the item is online and stale,
 * getContentData sends two parallel requests: the description, which is stored in Room with its
 * version saved and published as type 3, or as type 2 when empty; and the image URL list, which is
 * cached to a file. Image downloads start in batches only after both replies have arrived,
 * coordinated by contentReady and imageIndex. Type 4 reports that every image succeeded.
 * getContentList publishes stored rows as type 1.
 */
package com.daldevo.ViewModel;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.daldevo.Bean.ChapterContent_Bean;
import com.tech.imageLoder.ImageDownLoader;
import com.tech.internetconnection.Connection;
import com.tech.restapi.IResponseListener;
import com.tech.restapi.IResponsePostListener;
import com.tech.restapi.RestApiController;
import com.zalvitec.RoomDatabase.MainDatabase;
import com.zalvitec.prefrence.DatabaseManager;
import com.zalvitec.util.CommonUtils;
import com.zalvitec.util.ObserverConstants;
import com.zalvitec.util.partnerid;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class WebViewHtmlViewModel extends AndroidViewModel {

    /**
     * Carries type 1 (stored chapter contents), 2 (no description), 3 (description ready), 4 (all
     * images downloaded), plus the loader codes.
     */
    private MutableLiveData<WebViewHtmlData> htmlViewModel;
    private MainDatabase mainDatabase;
    private SharedPreferences mPreferences;
    private File path;
    /**
     * Filled by getImagesURLByContentID and getContentDataImages; both only append to it.
     */
    private final ArrayList<String> imageList = new ArrayList<>();
    private ImageDownLoader downLoader;
    /**
     * totalDownloaded counts successful downloads, imageIndex is the next URL to start, and
     * imagesFinished counts downloader callbacks of any outcome.
     */
    private int totalDownloaded = 0, imageIndex = 0, imagesFinished = 0;
    /**
     * Set true only once a non-empty description has arrived; it lets the URL callback start
     * downloads when it is the later of the two replies.
     */
    private boolean contentReady = false;

    public WebViewHtmlViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<WebViewHtmlData> getHtmlViewModel() {
        // Reset on every call; every other method relies on these fields having been set here.
        mainDatabase = DatabaseManager.getInstance(getApplication()).getMainDatabase();
        mPreferences = getApplication().getSharedPreferences("StudyMaterialData", Context.MODE_PRIVATE);
        path = CommonUtils.getContentImageFilePath(getApplication());
        if (htmlViewModel == null) {
            htmlViewModel = new MutableLiveData<>();
        }
        return htmlViewModel;
    }

    public void getContentData(String contentDescVersion, int contentId, String content, int chapterId) {
        // When offline, only the cached URL list is read into imageList; this method then neither
        // downloads nor publishes anything.
        boolean isOnline = Connection.getInstance(getApplication()).isOnline();
        if (isOnline) {
            // Refetches when the server version is "NA", differs from the saved one, or the passed
            // content is null, blank or the text "null". Both requests are asynchronous. Image
            // downloads start once both the description and the URL list have arrived.
            if (contentDescVersion.equalsIgnoreCase("NA") || !contentDescVersion.equalsIgnoreCase(getContentDataVersion(contentId))
                    || (content == null ||content.trim().equalsIgnoreCase("null")|| content.trim().equalsIgnoreCase(""))) {
                // Cleared before both requests go out, so a URL reply that arrives first stores
                // its URLs but waits for the description.
                contentReady = false;
                getImagesURLByContentID(contentId, chapterId, content);
                getContentDescription(contentDescVersion, contentId, chapterId);
            } else {
                // Version matches and content is present, so the cached URL list is used. If that
                // yields nothing, the URLs are refetched, but contentReady is not set on this
                // path, so that reply starts no downloads unless an earlier call left it true.
                getContentDataImages(chapterId, contentId);
                if (imageList.size() < 1 && Connection.getInstance(getApplication()).isOnline()) {
                    getImagesURLByContentID(contentId, chapterId, content);
                }
            }
        } else {
            getContentDataImages(chapterId, contentId);
        }
    }


    private void getContentDescription(String contentDescVersion, int contentId, int chapterId) {
        // Images are downloaded in batches of 30; the next batch starts once the current one has finished
        downLoader = new ImageDownLoader(getApplication(), result -> {
            // imageIndex counts downloads started and imagesFinished counts downloads finished. The
            // next batch starts only when every started download has finished. With 70 images:
            // 0-29 start first, 30-59 after the 30th finishes, then 60-69.
            if (result != null && !result.equalsIgnoreCase("NA"))
                totalDownloaded++;
            imagesFinished = imagesFinished + 1;
            if (imageIndex == imagesFinished) {
                startImageDownloads(contentId);
            }
            // Type 4 fires only when every image succeeded. A null or "NA" result advances
            // imagesFinished but not totalDownloaded.
            if (totalDownloaded == imageList.size()) {
                // This runs only inside the downloader callback, so an item with no images never
                // receives type 4. The last download's result travels as content.
                setObserver(4, true, result, null);
            }
        }, true, "" + contentId);

        showHideProgress(true);
        RestApiController restApiController = RestApiController.getInstance(getApplication());
        String params = "?ContentId=" + contentId;
        // A one-element array lets the anonymous listener assign the value, since captured locals
        // must be effectively final.
        String[] content = {null};
        restApiController.getIsLoaderShow( getApplication(),false,CommonUtils.REST_API + "GetContentDescriptionAsPerContentId" + params, new IResponsePostListener() {
            @Override
            public void onSuccessResponse(JSONObject response) {
                showHideProgress(false);
                try {
                    content[0] = response.optString("Content");
                    new updateContent(content[0], contentId, chapterId).execute();
                    // The version is saved even when the content turns out empty; getContentData's
                    // null or blank check on the passed content still forces a refetch next time.
                    saveContentDataVersion(contentDescVersion, contentId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Android's optString turns a missing key into an empty string and a JSON null
                // into the text "null", which is why both cases are checked.
                if (content[0] == null || content[0].equalsIgnoreCase("null") || content[0].trim().equalsIgnoreCase("")) {
                    setObserver(2, false, content[0], null);
                } else {
                    // If the URLs are already here, downloads start now; otherwise contentReady
                    // plus imageIndex 0 lets the URL callback start them.
                    imageIndex = 0;
                    contentReady = true;
                    startImageDownloads(contentId);
                    if (response != null) {
                        setObserver(3, true, content[0], null);
                    }
                }
            }

            @Override
            public void onErrorResponse(String jsonError) {
                showHideProgress(false);
                setObserver(2, false, null, null);
            }
        });
    }

    private void startImageDownloads(int contentId) {
        // Resumes from imageIndex. With 70 URLs, the first call starts 0 to 29, and the call after
        // the 30th completion starts 30 to 59, stopping when imageIndex reaches 60.
        for (int i = imageIndex; i < imageList.size(); i++) {
            try {
                downLoader.downloadImage(imageList.get(imageIndex), "" + contentId);
                imageIndex = imageIndex + 1;
                // Each call starts one batch of up to 30; the downloader callback calls this again
                // for later batches.
                if (imageIndex % 30 == 0)
                    break;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    // type 20 shows the loader, 21 hides it
    private void showHideProgress(boolean isShowLoader) {
        WebViewHtmlData data = new WebViewHtmlData();
        data.type = isShowLoader ? ObserverConstants.ProgressDialog.showProgres : ObserverConstants.ProgressDialog.dismissProgress;
        htmlViewModel.setValue(data);
    }

    private void getImagesURLByContentID(int contentId, int chapterId, String content) {
        showHideProgress(true);
        RestApiController restApiController = RestApiController.getInstance(getApplication());
        String params = "?PartnerId=" + partnerid.PartnerID + "&ContentId=" + contentId;
        restApiController.get(CommonUtils.REST_API + "GetImageUrlByContentId" + params, new IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray response) {
                showHideProgress(false);
                try {
                    // The raw reply is cached under chapterId + "imagelist" + contentId, for
                    // example chapter 5 and content 12 give "5imagelist12", the same name that
                    // getContentDataImages reads.
                    saveContentDataImages(response.toString(), contentId, chapterId);
                    for (int i = 0; i < response.length(); i++) {
                        JSONObject obj = response.getJSONObject(i);
                        // getString throws when ImageUrl is missing. URLs added before that entry
                        // stay in the list, and the catch below takes over.
                        if (obj.getString("ImageUrl") != null) {
                            imageList.add(obj.getString("ImageUrl"));
                        }
                    }
                    // Starts only if the description already arrived and no download has begun
                    // yet.
                    if (contentReady && imageIndex == 0) {
                        startImageDownloads(contentId);
                    }
                } catch (Exception e) {
                    // On a parse failure, the caller's own content is published as type 3.
                    setObserver(3, true, content, null);
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(String jsonError) {
                showHideProgress(false);
            }
        });

    }

    private void getContentDataImages(int chapterId, int contentId) {
        // If the cached text cannot be parsed as a JSON array, the exception is caught and
        // imageList is left as it was.
        String data = CommonUtils.readStringAsFile(path, chapterId + "imagelist" + contentId);
        try {
            JSONArray response = new JSONArray(data);
            for (int i = 0; i < response.length(); i++) {
                JSONObject obj = response.getJSONObject(i);
                if (obj.getString("ImageUrl") != null) {
                    imageList.add(obj.getString("ImageUrl"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void saveContentDataVersion(String version, int contentId) {
        SharedPreferences.Editor editor = mPreferences.edit();
        // One preference per item; content 12 is stored under "bookletcontentdetail12".
        editor.putString("bookletcontentdetail" + contentId, version);
        editor.apply();
    }

    public String getContentDataVersion(int contentId) {
        // "NA" is returned when no version was saved, so a server version other than "NA" is then
        // always treated as changed.
        return mPreferences.getString("bookletcontentdetail" + contentId, "NA");
    }

    private void saveContentDataImages(String contentdata, int contentId, int chapterId) {
        CommonUtils.writeStringAsFile(path, contentdata, chapterId + "imagelist" + contentId);
    }

    private void setObserver(int type, boolean isSuccess, String content, ArrayList<ChapterContent_Bean> arrayList) {
        WebViewHtmlData data = new WebViewHtmlData();
        data.type = type;
        data.isSuccess = isSuccess;
        data.content = content;
        data.contentChapterList = arrayList;
        htmlViewModel.setValue(data);
    }

    /**
     * Reads all stored content rows of the chapter, and the matching row's Content when the list
     * is not null, then publishes both as type 1. If nothing matches, content stays null.
     */
    public class getContentList extends AsyncTask<Void, Void, ArrayList<ChapterContent_Bean>> {
        int chapterId, contentId;
        String content;

        public getContentList(int chapterId, int contentId) {
            this.chapterId = chapterId;
            this.contentId = contentId;
        }

        @Override
        protected ArrayList<ChapterContent_Bean> doInBackground(Void... voids) {
            ArrayList<ChapterContent_Bean> chapterContentList = (ArrayList<ChapterContent_Bean>) mainDatabase.chapterContentDao().fetchAllContentList(chapterId);
            if (chapterContentList != null) {
                ChapterContent_Bean chapterContent = mainDatabase.chapterContentDao().fetchContent(chapterId, contentId);
                if (chapterContent != null)
                    content = chapterContent.Content;
            }
            return chapterContentList;
        }

        @Override
        protected void onPostExecute(ArrayList<ChapterContent_Bean> chapterContentList) {
            super.onPostExecute(chapterContentList);
            setObserver(1, true, content, chapterContentList);
        }
    }

    /**
     * Writes the fetched description into the stored chapter content row in the background;
     * nothing waits for it to finish.
     */
    private class updateContent extends AsyncTask<Void, Void, Void> {
        String content;
        int contentId, chapterId;

        updateContent(String content, int contentId, int chapterId) {
            this.content = content;
            this.contentId = contentId;
            this.chapterId =chapterId;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            mainDatabase.chapterContentDao().updateContent(content, contentId,chapterId);
            return null;
        }
    }


    /**
     * Message payload: content holds HTML or a download result, and contentChapterList is set only
     * for type 1.
     */
    public static class WebViewHtmlData {
        public int type;
        public String content;
        public boolean isSuccess;
        public ArrayList<ChapterContent_Bean> contentChapterList;
    }

}
