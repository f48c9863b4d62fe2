/*
 * Downloads one content item's images one at a time and, separately, loads its stored HTML.
 * getHtmlViewModel must be called first, because it sets the database and preferences.
 * getImageViewModel must also run before getContentData, because it sets the cache path and
 * creates the downloader with this object as callback. getContentData takes the URL list from the
 * server or from the cache file and starts downloading at imageIndex. Each loadedComplete callback
 * starts the next download, and true is posted once the callback count equals the list size. false
 * is posted when the URL request fails. GetContentDesc publishes stored HTML on htmlViewModel.
 */
package com.daldevo.ViewModel;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.tech.imageLoder.ImageDownLoader;
import com.tech.imageLoder.ImageLoadedComplete;
import com.tech.internetconnection.Connection;
import com.tech.restapi.IResponseListener;
import com.tech.restapi.RestApiController;
import com.zalvitec.RoomDatabase.MainDatabase;
import com.zalvitec.prefrence.DatabaseManager;
import com.zalvitec.util.CommonUtils;
import com.zalvitec.util.partnerid;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class WebViewHtmlViewModelNew extends AndroidViewModel implements ImageLoadedComplete {

    private MutableLiveData<String> htmlViewModel;
    private MainDatabase mainDatabase;
    private SharedPreferences mPreferences;
    private File path;
    private final ArrayList<String> imageList = new ArrayList<>();
    private ImageDownLoader downLoader;
    /**
     * Receives true when every download has reported back, and false when the URL list request or
     * its parsing fails.
     */
    private MutableLiveData<Boolean> imageDataViewModel;
    /**
     * totalDownloaded counts callbacks of any outcome; imageIndex points at the download in
     * progress.
     */
    private int totalDownloaded = 0, imageIndex = 0;
    /**
     * Remembered so that loadedComplete can start the next download for the same item.
     */
    private int currentContentId;

    public WebViewHtmlViewModelNew(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<String> getHtmlViewModel() {
        mainDatabase = DatabaseManager.getInstance(getApplication()).getMainDatabase();
        mPreferences = getApplication().getSharedPreferences("StudyMaterialData", Context.MODE_PRIVATE);
        if (htmlViewModel == null) {
            htmlViewModel = new MutableLiveData<>();
        }

        return htmlViewModel;
    }

    public MutableLiveData<Boolean> getImageViewModel() {
        path = CommonUtils.getContentImageFilePath(getApplication());
        if (imageDataViewModel == null) {
            imageDataViewModel = new MutableLiveData<>();
        }
        // A new downloader is created on every call, each reporting to this object.
        downLoader = new ImageDownLoader(getApplication(), this);
        return imageDataViewModel;
    }

    @Override
    public void loadedComplete(String result) {
        // Works like this with 3 URLs: index 0 completes and the total becomes 1, so index 1
        // starts; the total becomes 2, so index 2 starts; the total becomes 3, which equals the
        // size, so true is posted. postValue can be called from any thread.
        totalDownloaded = totalDownloaded + 1;
        if (totalDownloaded == imageList.size()) {
            imageDataViewModel.postValue(true);
        } else if (imageIndex + 1 < imageList.size()) {
            imageIndex++;
            downLoadImage(currentContentId);
        }
    }


    public void getContentData(String contentDescVersion, int contentId, int chapterId) {
        boolean isOnline = Connection.getInstance(getApplication()).isOnline();
        if (isOnline) {
            // A stale or "NA" version refetches the URLs, whose reply starts the downloads. On the
            // cached path, a non-empty cache starts no download here.
            if (contentDescVersion.equalsIgnoreCase("NA") || !contentDescVersion.equalsIgnoreCase(getContentDataVersion(contentId))) {
                getImagesURLByContentID(contentId, chapterId);
            } else {
                getContentDataImages(chapterId, contentId);
                if (imageList.size() < 1) {
                    getImagesURLByContentID(contentId, chapterId);
                }
            }
        } else {
            getContentDataImages(chapterId, contentId);
            // Offline, downloads start at imageIndex and continue one at a time.
            downLoadImage(contentId);
        }
    }

    void downLoadImage(int contentId) {
        currentContentId = contentId;
        // An empty list starts nothing, so no completion value is ever posted for it.
        if (imageList != null && imageList.size() > 0)
            downLoader.downloadImage(imageList.get(imageIndex), "" + contentId);

    }


    private void getImagesURLByContentID(int contentId, int chapterId) {
        RestApiController restApiController = RestApiController.getInstance(getApplication());
        String params = "?PartnerId=" + partnerid.PartnerID + "&ContentId=" + contentId;
        restApiController.get(CommonUtils.REST_API + "GetImageUrlByContentId" + params, new IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray response) {
                try {
                    saveContentDataImages(response.toString(), contentId, chapterId);
                    for (int i = 0; i < response.length(); i++) {
                        // optJSONObject returns null for a non-object entry, so the getString call
                        // then throws and false is posted; URLs added before that entry remain.
                        JSONObject obj = response.optJSONObject(i);
                        if (obj.getString("ImageUrl") != null) {
                            imageList.add(obj.getString("ImageUrl"));
                        }
                    }
                    // Starts at the current imageIndex, which is 0 unless earlier callbacks have
                    // advanced it.
                    downLoadImage(contentId);
                } catch (Exception e) {
                    imageDataViewModel.setValue(false);
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(String jsonError) {
                imageDataViewModel.setValue(false);
            }
        });

    }

    private void getContentDataImages(int chapterId, int contentId) {
        // Uses the same file name scheme as WebViewHtmlViewModel, so both read each other's cached
        // URL lists.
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


    /**
     * Reads the stored HTML for contentID from Room in the background and sets it on
     * htmlViewModel, which must already exist through getHtmlViewModel.
     */
    public class GetContentDesc extends AsyncTask<Void, Void, String> {

       int contentID;


        public GetContentDesc(int contentId) {
            this.contentID = contentId;
        }

        @Override
        protected String doInBackground(Void... voids) {

                return mainDatabase.contentDataDao().fetchContent(contentID);
            }

        @Override
        protected void onPostExecute(String content) {
            super.onPostExecute(content);
            htmlViewModel.setValue(content);

        }

    }


    private String getContentDataVersion(int contentId) {
        // Returns "NA" when no version is stored; no method in this class writes that key.
        return mPreferences.getString("bookletcontentdetail" + contentId, "NA");
    }

    private void saveContentDataImages(String contentdata, int contentId, int chapterId) {
        // Stores the server's raw JSON unchanged, so getContentDataImages can parse it later.
        CommonUtils.writeStringAsFile(path, contentdata, chapterId + "imagelist" + contentId);
    }
}
