/*
 * Loads a book's index and, for one content item, its description and image URLs, then downloads
 * the images in batches of up to 30. The description is cached in Room, the image list in a file
 * and the content version in shared preferences, so a matching version can reuse the stored list.
 * The description request and the image-list request run side by side, and whichever answer
 * arrives second starts the downloads. Every result except the index reaches the UI through one
 * LiveData of WebViewHtmlData, whose type field tells the cases apart. getHtmlViewModel must run
 * before the other calls, because it sets the database, preferences and image folder and creates
 * that LiveData.
 */
package com.daldevo.ViewModel;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.ixnetro.datamodel.Magzine_Index_List;
import com.google.gson.Gson;
import com.daldevo.Bean.ChapterContent_Bean;
import com.tech.imageLoder.ImageDownLoader;
import com.tech.internetconnection.Connection;
import com.tech.restapi.IResponseListener;
import com.tech.restapi.IResponsePostListener;
import com.tech.restapi.RestApiController;
import com.zalvitec.RoomDatabase.MainDatabase;
import com.zalvitec.prefrence.DatabaseManager;
import com.zalvitec.prefrence.SessionManager;
import com.zalvitec.util.CommonUtils;
import com.zalvitec.util.ObserverConstants;
import com.zalvitec.util.partnerid;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class MagzineViewModel extends AndroidViewModel {
    /**
     * Receives the parsed book index from getIndexDetails, or null when the request or the parsing
     * fails.
     */
    public MutableLiveData<Magzine_Index_List> magzineListMutableLiveData = new MutableLiveData<>();
    /**
     * Created lazily by getHtmlViewModel. showHideProgress and setObserver call setValue on it, so
     * it must exist before they run and they must run on the main thread.
     */
    private MutableLiveData<WebViewHtmlData> htmlViewModel;
    private MainDatabase mainDatabase;
    private SharedPreferences mPreferences;
    /**
     * Folder holding the cached image-list files that saveContentDataImages writes and
     * getContentDataImages reads.
     */
    private File path;

    public MagzineViewModel(Application application) {
        super(application);
    }

    /**
     * Re-reads the database, preferences and image folder on every call, but creates the LiveData
     * only once, so repeated calls return the same object.
     */
    public MutableLiveData<WebViewHtmlData> getHtmlViewModel() {
        mainDatabase = DatabaseManager.getInstance(getApplication()).getMainDatabase();
        mPreferences = getApplication().getSharedPreferences("StudyMaterialData", Context.MODE_PRIVATE);
        path = CommonUtils.getContentImageFilePath(getApplication());
        if (htmlViewModel == null) {
            htmlViewModel = new MutableLiveData<>();
        }
        return htmlViewModel;
    }

    public void getIndexDetails(String bookID) {
        // Requests the index with Type=1. Gson turns the answer into Magzine_Index_List, and any
        // parse exception or error response posts null instead.
        RestApiController.getInstance(getApplication()).getJSON(CommonUtils.REST_API + "GetBookIndex?" + "&ID=" + bookID + "&Type=1", new IResponsePostListener() {
            @Override
            public void onSuccessResponse(JSONObject response) {
                try {
                    Gson gson = new Gson();
                    magzineListMutableLiveData.setValue(gson.fromJson(response.toString(), Magzine_Index_List.class));
                } catch (Exception e) {
                    magzineListMutableLiveData.setValue(null);
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(String error) {
                magzineListMutableLiveData.setValue(null);
            }
        });
    }

    /**
     * URLs for the content being loaded. startImageDownloads reads it by imageIndex, and the
     * downloader's callback compares totalDownloaded with its size.
     */
    private final ArrayList<String> imageList = new ArrayList<>();
    private ImageDownLoader downLoader;
    /**
     * totalDownloaded counts callbacks that returned a usable URL. imageIndex counts downloads
     * started, and imagesFinished counts callbacks received.
     */
    private int totalDownloaded = 0;
    private int imageIndex = 0;
    private int imagesFinished = 0;
    /**
     * Set only when a non-empty description arrives. The image-list callback starts downloads only
     * when it is true.
     */
    private boolean descriptionReady = false;

    /**
     * The cached branch needs all three conditions: a contentVersion other than NA, a match with
     * the version saved for parentId, and a description that is neither blank nor the text null.
     * Example: with saved version 3, a contentVersion of 3 plus a description reuses the cached
     * image list, while a contentVersion of 4 refetches both the list and the description.
     * Offline, only the cached list is read, with no request, download or observer post.
     */
    public void getContentData(String contentVersion, int parentId, String parentDescription, int chaptrId) {
        // These counters are reset on every call, but imageIndex is reset only when a description
        // arrives in getContentDescription.
        totalDownloaded = 0;
        imagesFinished = 0;
        descriptionReady = false;
        if (Connection.getInstance(getApplication()).isOnline()) {
            if (!contentVersion.equalsIgnoreCase("NA")  && contentVersion.equalsIgnoreCase(getContentDataVersion(parentId)) &&
             parentDescription != null && !parentDescription.trim().equalsIgnoreCase("null") && !parentDescription.trim().equalsIgnoreCase("")
            ) {
                // descriptionReady stays false in this branch, so a server fetch here only refills
                // and recaches the list and starts no downloads.
                imageList.clear();
                getContentDataImages(chaptrId,parentId);
                if (imageList.size() < 1 && Connection.getInstance(getApplication()).isOnline()) {
                    getImagesURLByContentID(parentId, chaptrId, parentDescription);
                }
            } else {
                // This clears imageList first. Downloads start once both the description and the
                // image list have arrived.
                getImagesURLByContentID(parentId, chaptrId, parentDescription);
                getContentDescription(contentVersion, parentId, chaptrId);
            }
        } else {
            getContentDataImages(chaptrId,parentId);
        }
    }


    /**
     * Creates a fresh downloader for each load and then requests the description. Its callback
     * shares the counters that getContentData reset.
     */
    private void getContentDescription(String contentVersion, int parentId, int chaptrId) {
        // Fires once per image. When every started download has reported (imageIndex ==
        // imagesFinished), the next batch of up to 30 starts. With 70 URLs, batches are 0–29, 30–59
        // and 60–69. Type 4 is posted only once every URL has returned a non-"NA" result.
        downLoader = new ImageDownLoader(getApplication(), url -> {
            if (url != null && !url.equalsIgnoreCase("NA")) {
                totalDownloaded++;
            }
            imagesFinished++;
            // Once the current batch has finished, start the next batch of up to 30 images
            if(imageIndex == imagesFinished) {
                startImageDownloads(parentId);
            }
            // Example: with 10 URLs where one callback returns NA, totalDownloaded stops at 9
            // while imagesFinished reaches 10, so type 4 is never posted for that load.
            if (totalDownloaded == imageList.size()) {
                setObserver(4,true , url,null);
            }
        }, true, parentId + "");
        showHideProgress(true);
        String param = "?ContentId=" + parentId + "&ChapterId=" + chaptrId + "&StudentId=" + SessionManager.getInstance(getApplication()).getStudentId();
        // A one-element array lets the anonymous listener assign the description, because captured
        // locals must be effectively final.
        final String[] parentDescription = {null};
        RestApiController.getInstance(getApplication()).getIsLoaderShow(getApplication(),false,CommonUtils.REST_API + "GetContentDescriptionAsPerContentId" + param, new IResponsePostListener() {
            @Override
            public void onSuccessResponse(JSONObject response) {
                showHideProgress(false);
                try {
                    // optString returns an empty string rather than null when Content is missing,
                    // so the blank check below catches that case.
                    parentDescription[0] = response.optString("Content");
                    new updateContent(parentDescription[0],parentId,chaptrId).execute();
                    // The version is saved before the blank check below, so it is stored even when
                    // the description turns out empty.
                    saveContentDataVersion(contentVersion, parentId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (parentDescription[0] == null || parentDescription[0].equalsIgnoreCase("null") || parentDescription[0].trim().equalsIgnoreCase("")) {
                    // An empty description posts type 2 with isSuccess false and starts no
                    // downloads.
                    setObserver(2,false , parentDescription[0],null);
                } else {
                    descriptionReady = true;
                    // Resetting imageIndex makes startImageDownloads begin at the first URL. If
                    // the image list has not arrived yet, the loop does nothing and imageIndex
                    // stays 0, so the list callback starts the first batch instead.
                    imageIndex = 0;
                    startImageDownloads(parentId);
                    if(response != null) {
                        setObserver(3,true , parentDescription[0],null);
                    }
                }
            }

            @Override
            public void onErrorResponse(String error) {
                showHideProgress(false);
            }
        });
    }


    /**
     * Starts downloads from imageIndex up to the next multiple of 30. The downloader's callback
     * calls it again for each later batch.
     */
    private void startImageDownloads(int parentId) {
        for (int i = imageIndex; i < imageList.size(); i++) {
            try {
                downLoader.downloadImage(imageList.get(imageIndex), parentId + "");
                imageIndex++;
                // Example: with imageIndex 0 and 45 URLs, the loop starts images 0–29 and stops at
                // imageIndex 30. Once 30 callbacks have arrived, the callback calls back in and
                // images 30–44 start.
                if ((imageIndex % 30) == 0)
                    break;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void showHideProgress(boolean show) {
        // Only type is set; isSuccess, content and contentChapterList keep their defaults of false
        // and null.
        WebViewHtmlData data = new WebViewHtmlData();
        data.type = show ? ObserverConstants.ProgressDialog.showProgres : ObserverConstants.ProgressDialog.dismissProgress;
        htmlViewModel.setValue(data);
    }

    /**
     * Replaces imageList with the server's URLs. The raw JSON array is written to the cache file
     * before parsing, so the file keeps every entry even if parsing stops partway.
     */
    private void getImagesURLByContentID(int parentId, int chapterId, String parentDescription) {
        showHideProgress(true);
        String param = "?PartnerId=" + partnerid.PartnerID + "&ContentId=" + parentId;
        imageList.clear();
        RestApiController.getInstance(getApplication()).get(CommonUtils.REST_API + "GetImageUrlByContentId" + param, new IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray response) {
                showHideProgress(false);
                try {
                    saveContentDataImages(response.toString(), parentId, chapterId);
                    for (int counter = 0; counter < response.length(); counter++) {
                        JSONObject jsonObject = response.getJSONObject(counter);
                        if (jsonObject.getString("ImageUrl") != null)
                            imageList.add(jsonObject.getString("ImageUrl"));
                    }
                } catch (Exception e) {
                    // A parse failure posts type 3 with the description passed in, the same type
                    // used for a downloaded description.
                    setObserver(3,true , parentDescription,null);

                    e.printStackTrace();
                }
                // This is the list side of the handshake with getContentDescription: downloads
                // start here only if the description has already arrived and no batch has begun.
                if (descriptionReady && imageIndex == 0) {
                    startImageDownloads(parentId);
                }
            }

            @Override
            public void onErrorResponse(String error) {
                showHideProgress(false);
            }
        });
    }

    /**
     * Appends URLs from the file named chapterId, imagelist and parentId joined together, for
     * example 5imagelist12 for chapter 5 and content 12. Text that does not parse as a JSON array
     * is caught and leaves imageList unchanged. The raw string is returned, but the callers here
     * ignore it.
     */
    private String getContentDataImages(int chapterId, int parentId) {
        String contentImages = CommonUtils.readStringAsFile(path, chapterId + "imagelist" + parentId);
        try {
            JSONArray response = new JSONArray(contentImages);
            for (int i = 0; i < response.length(); i++) {
                JSONObject jsonObject = response.getJSONObject(i);
                if (jsonObject.getString("ImageUrl") != null)
                    imageList.add(jsonObject.getString("ImageUrl"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return contentImages;
    }

    private void saveContentDataVersion(String contentVersion, int parentId) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putString("bookletcontentdetail" + parentId, contentVersion);
        editor.apply();
    }


    /**
     * Falls back to NA, which getContentData never accepts as a match, so content whose version
     * was never saved never takes the cached branch.
     */
    public String getContentDataVersion(int parentId) {
        return mPreferences.getString("bookletcontentdetail" + parentId, "NA");
    }

    private void saveContentDataImages(String response, int parentId, int chapterId) {
        CommonUtils.writeStringAsFile(path, response, chapterId + "imagelist" + parentId);
    }

    /**
     * Types posted here: 1 for stored chapter content, 2 for an empty description, 3 for a
     * downloaded description or an image-list parse failure, and 4 once every image has reported a
     * usable URL. beans is non-null only for type 1.
     */
    private void setObserver(int type, boolean isDescriptionDownloaded, String downloadedContent, ArrayList<ChapterContent_Bean> beans) {
        WebViewHtmlData data = new WebViewHtmlData();
        data.type = type;
        data.isSuccess = isDescriptionDownloaded;
        data.content = downloadedContent;
        data.contentChapterList = beans;
        htmlViewModel.setValue(data);
    }

    public static class WebViewHtmlData {
        public int type;
        public boolean isSuccess;
        public String content;
        public ArrayList<ChapterContent_Bean> contentChapterList;
    }


    /**
     * Reads every stored content row for the chapter off the main thread and, when that list
     * exists, the text of the requested content. onPostExecute posts both as type 1, with content
     * left null if the row is missing. It uses mainDatabase, so getHtmlViewModel must run first.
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
            ArrayList<ChapterContent_Bean> list = (ArrayList<ChapterContent_Bean>) mainDatabase.chapterContentDao().fetchAllContentList(chapterId);
            if (list != null) {
                ChapterContent_Bean bean = mainDatabase.chapterContentDao().fetchContent(chapterId, contentId);
                if (bean != null)
                    content = bean.Content;
            }
            return list;
        }

        @Override
        protected void onPostExecute(ArrayList<ChapterContent_Bean> response) {
            setObserver(1,true , content,response);
        }
    }

    /**
     * Writes a downloaded description into the stored row for the content and chapter on a
     * background thread. Nothing is posted when it finishes.
     */
    private class updateContent extends AsyncTask<Void, Void, Void> {
        String content;
        int contentId,chapterID;

        updateContent(String parentDescription, int parentId, int chaptrId) {
            content = parentDescription;
            contentId = parentId;
            chapterID = chaptrId;
        }
        @Override
        protected Void doInBackground(Void... voids) {
            mainDatabase.chapterContentDao().updateContent(content, contentId, chapterID);
            return null;
        }
    }
}
