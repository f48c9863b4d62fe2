/*
 * Loads a test's instructions, sections, questions and section images, either from local storage
 * or from the REST API, and reports progress, success or failure to an IResponseListener. The
 * constructor starts the chain. Instructions are checked against the stored version, then the
 * sections are read or fetched, then each section's questions. Sections fetched from the server
 * also trigger one image URL request per section. setData joins these asynchronous replies and
 * goes on only when every section is counted and no image URL reply is pending; it then starts the
 * background image downloads. loadedComplete reports completion after the last image, or the
 * downloadImages task does when there are no images.
 */
package com.tech.sharInstitute;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tech.imageLoder.ImageDownLoader;
import com.tech.imageLoder.ImageLoadedComplete;
import com.tech.internetconnection.Connection;
import com.tech.restapi.RestApiController;
import com.velvoto.Activity.Online_ExamActivity;
import com.velvoto.Bean.TestSectionBean;
import com.zalvitec.util.CommonUtils;
import com.zalvitec.util.partnerid;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FetchImages implements ImageLoadedComplete {
    private final Context context;
    private final String testId;
    private final String studentId;
    private final ImageDownLoader downLoader;
    private final InsertTestDataInDB insertTestDataInDB;
    private final SharedPreferences mPreferences;
    /**
     * isNew means the instructions came from the server during this load, which makes
     * getSectionDataStatus skip the stored sections. isFetchImages is set true only when sections
     * arrive from the server. setData then reuses it to mean that there are images to download.
     */
    private boolean isNew = false, isTestLoaded = false, isFetchImages;
    /**
     * Counts loadedComplete calls. The result is reported when this count reaches the size of the
     * image list.
     */
    private int totalDownloaded;
    private final ArrayList<String> imageList = new ArrayList<>();
    private ArrayList<TestSectionBean> arrayList;
    /**
     * These are progress baselines. imageUrlProgress starts at 10 and grows by 20/n per section URL reply.
     * questionProgress starts at 30 and grows by 10/n per section's questions. imageProgress starts at 40 and
     * grows by 60/m per downloaded image, so the last image reports 100.
     */
    private float imageDownloadValue, imageUrlProgress = 10, questionProgress = 30, imageProgress = 40;
    private final IResponseListener responseListener;
    private int loadedSectionCount = 0;
    /**
     * Incremented before each image URL request and decremented on each successful reply, so
     * setData waits for all of those replies.
     */
    private int pendingImageRequests = 0;
    private final String version;

    public FetchImages(Context context, String testID, String studentID, String version, IResponseListener responseListener) {
        this.context = context;
        this.studentId = studentID;
        this.testId = testID;
        // Versions are stored in the TestQuestions preferences under Version plus the test id, for
        // example Version12 for test 12.
        mPreferences = context.getSharedPreferences("TestQuestions", Context.MODE_PRIVATE);
        this.responseListener = responseListener;
        this.version = version;
        arrayList = new ArrayList<>();
        downLoader = new ImageDownLoader(context, FetchImages.this, true, "" + testID);
        insertTestDataInDB = new InsertTestDataInDB(context);
        // Loading starts as soon as the object is built, so the listener must be ready to receive
        // callbacks before construction.
        fetchImages();
    }

    private void saveTestVersion(String version) {
        SharedPreferences.Editor mEditor = mPreferences.edit();
        mEditor.putString("Version" + testId, version);
        mEditor.apply();
    }

    private String getTestVersion() {
        // Returns NA when no version has been saved for this test.
        return mPreferences.getString("Version" + testId, "NA");
    }

    private void fetchImages() {
        getInstructionStatusWithVersion();
    }

    private void getInstructionStatusWithVersion() {
        // Reset at the start because getAlltestSectionWise reads this static flag to choose
        // between server and stored questions.
        Online_ExamActivity.isNew = false;
        if (Connection.getInstance(context).isOnline()) {
            // A server version other than NA that differs from the stored one forces a new
            // download. For example, server 3 with stored 2 refetches, while server NA or a
            // matching version tries the stored instructions first.
            if (!version.equalsIgnoreCase("NA") && !version.equalsIgnoreCase(getTestVersion())) {
                getTestInstruction(version);
            } else {
                insertTestDataInDB.new getTestInstruction((status, data) -> {
                    if (status) {
                        getFetchImages1(true);
                    } else {
                        // This fallback passes null, so a version is saved only when the refetch
                        // was caused by a version change.
                        getTestInstruction(null);
                    }
                }, testId).execute();
            }
        } else {
            // When offline with no stored instructions, the chain stops here and reports onError.
            insertTestDataInDB.new getTestInstruction((status, data) -> {
                if (status) {
                    getFetchImages1(true);
                } else {
                    responseListener.onError(testId);
                }
            }, testId).execute();
        }
    }

    private void getFetchImages1(boolean isSuccess) {
        if (isSuccess) {
            getSectionDataStatus();
        }
    }

    private void getTestSectionWise(String sectionID, float testSectionValue) {
        getAlltestSectionWise(sectionID, testSectionValue);
    }

    /**
     * loadedSectionCount counts sections whose questions are available. setData continues only once it equals the
     * section count.
     */
    private void countLoadedSection(boolean isSuccess) {
        if (isSuccess) {
            loadedSectionCount++;
        }
    }

    private void getSectionStatus(boolean isSuccess) {
        float totalSectionValue = 10;
        // Each section's question reply adds 10 divided by the section count. For example, 4
        // sections add 2.5 each, moving progress from 30 to 40.
        float testSectionValue = totalSectionValue / arrayList.size();
        if (arrayList.size() > 0) {
            if (isSuccess) {
                for (int i = 0; i < arrayList.size(); i++) {
                    // All section requests are issued in this loop. Their replies may arrive in
                    // any order and are joined in setData.
                    getTestSectionWise("" + arrayList.get(i).getID(), testSectionValue);
                }
            }
        }
    }

    private void setData() {
        // This runs once per finished section and once per image URL reply, and only the call that
        // finds every section counted and no image URL reply pending continues.
        if (loadedSectionCount != arrayList.size() || pendingImageRequests > 0) {
            return;
        }
        isTestLoaded = true;
        // From here on, isFetchImages means there are images to download, which tells the download
        // task whether it must report the result itself.
        isFetchImages = imageList.size() > 0;
        if (imageList.size() > 0) {
            try {
                // Example: 3 images give 20 each, so progress goes from the baseline of 40 to 60,
                // 80 and 100.
                imageDownloadValue = 60 / (float) imageList.size();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            responseListener.progressUpdate(100);
        }
        // The task runs even when there are no images, because in that case its onPostExecute is
        // what reports the result.
        new downloadImages().execute();
    }

    private void getTestInstruction(String version) {
        // Marks the instructions as freshly fetched, so getSectionDataStatus fetches the sections
        // from the server as well.
        isNew = true;
        RestApiController restApiController = RestApiController.getInstance(context);
        String url = CommonUtils.REST_API + "GetTestInstruction" + "?PartnerId=" + partnerid.PartnerID + "&TestID=" + testId.trim() + "&StudentId=" +
                studentId;
        restApiController.get(url, new com.tech.restapi.IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray response) {
                try {
                    responseListener.progressUpdate(5);
                    // The save runs as a separate task, and the chain continues without waiting
                    // for it to finish.
                    insertTestDataInDB.new saveTestInstruction(response.toString(), testId).execute();
                    if (version != null) {
                        saveTestVersion(version);
                    }
                    getFetchImages1(true);
                } catch (Exception e) {
                    e.printStackTrace();
                    getFetchImages1(false);
                    responseListener.onError(testId);
                }
            }

            @Override
            public void onErrorResponse(String error) {
                getFetchImages1(false);
                responseListener.onError(testId);
            }
        });
    }

    private void getSectionDataStatus() {
        if (Connection.getInstance(context).isOnline()) {
            if (!isNew) {
                insertTestDataInDB.new getTestSection(testId, (status, data) -> {
                    if (status) {
                        Gson gson = new Gson();
                        Type listType = new TypeToken<List<TestSectionBean>>() {
                        }.getType();
                        // Stored section JSON is parsed back into beans with Gson before any
                        // question lookups start.
                        setSectionValues((ArrayList<TestSectionBean>) gson.fromJson(data, listType));
                        getSectionStatus(true);
                    } else {
                        getTestSection();
                    }
                }).execute();
            } else {
                getTestSection();
            }
        } else {
            // When offline, only stored sections are used and no server request is made.
            insertTestDataInDB.new getTestSection(testId, (status, data) -> {
                if (status) {
                    Gson gson = new Gson();
                    Type listType = new TypeToken<List<TestSectionBean>>() {
                    }.getType();
                    setSectionValues((ArrayList<TestSectionBean>) gson.fromJson(data, listType));
                    getSectionStatus(true);
                }
            }).execute();
        }
    }

    private void setSectionValues(ArrayList<TestSectionBean> arrayList) {
        // Clears image URLs left from an earlier call so they are not downloaded twice.
        imageList.clear();
        this.arrayList = new ArrayList<>();
        int totalSectionValue = 20;
        // This is integer division. For example, 4 sections give 5 per image URL reply, moving
        // progress from 10 to 30.
        float sectionValue = totalSectionValue / arrayList.size();
        this.arrayList.addAll(arrayList);
        for (int i = 0; i < arrayList.size(); i++) {
            if (Connection.getInstance(context).isOnline()) {
                // Image URLs are requested only when the sections came from the server, because
                // only getTestSection sets isFetchImages before calling here.
                if (isFetchImages) {
                    pendingImageRequests++;
                    getImagesURLBySectionID(arrayList.get(i).getID(), sectionValue);
                }
            }
        }

    }


    private void getImagesURLBySectionID(String sectionId, float sectionValue) {
        RestApiController restApiController = RestApiController.getInstance(context);
        String url = CommonUtils.REST_API + "GetImageUrlBySectionId" + "?PartnerId=" + partnerid.PartnerID + "&SectionId=" + sectionId;
        restApiController.get(url, new com.tech.restapi.IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray response) {

                try {
                    responseListener.progressUpdate(imageUrlProgress + sectionValue);
                    imageUrlProgress = imageUrlProgress + sectionValue;
                    for (int i = 0; i < response.length(); i++) {
                        JSONObject obj = response.getJSONObject(i);
                        // An entry without ImgUrl is still added, because optString returns a
                        // default value instead of throwing.
                        imageList.add(obj.optString("ImgUrl"));
                    }

                } catch (Exception e) {
                    System.out.println("exception fetch images = " + e);
                    e.printStackTrace();
                }
                // Decremented even when parsing failed, so a bad reply does not hold up setData.
                pendingImageRequests--;
                setData();

            }

            @Override
            public void onErrorResponse(String error) {
                // Without this section's image list the test would open without its images, so the
                // load fails. The request stays pending, so setData never passes its guard.
                responseListener.onError(testId);
            }
        });
    }

    private void getTestSection() {
        RestApiController restApiController = RestApiController.getInstance(context);
        String url = CommonUtils.REST_API + "GetTestSection" + "?PartnerId=" + partnerid.PartnerID + "&TestID=" + testId.trim() + "&StudentId=" +
                studentId;
        restApiController.get(url, new com.tech.restapi.IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray response) {
                // Set before setSectionValues so that sections from the server also request their
                // image URLs.
                isFetchImages = true;
                try {
                    responseListener.progressUpdate(10);
                    ArrayList<TestSectionBean> arrayList = new ArrayList<>();
                    for (int i = 0; i < response.length(); i++) {
                        JSONObject obj = response.getJSONObject(i);
                        TestSectionBean bean = new TestSectionBean();
                        String ID, Name, Instruction;
                        ID = obj.optString("ID");
                        Name = obj.optString("Name");
                        Instruction = obj.optString("Instruction");
                        bean.setSecTimeInMin(obj.optString("SecTimeInMin"));
                        bean.setID(ID);
                        bean.setName(Name);
                        bean.setInstruction(Instruction);
                        arrayList.add(bean);
                    }
                    // setSectionValues runs before getSectionStatus so that every image URL
                    // request is already counted as pending before any question reply can reach
                    // setData.
                    setSectionValues(arrayList);

                    insertTestDataInDB.new saveTestSection(response.toString(), testId).execute();
                    // Setting this flag makes getAlltestSectionWise fetch each section's questions
                    // from the server instead of from storage.
                    Online_ExamActivity.isNew = true;
                    getSectionStatus(true);
                } catch (Exception e) {
                    getSectionStatus(false);
                    responseListener.onError(testId);
                }
            }

            @Override
            public void onErrorResponse(String error) {
                System.out.println("exception getSection = " + error);
                getSectionStatus(false);
                responseListener.onError(testId);
            }
        });
    }

    private void getAlltestSectionWise(String sectionID, float testSectionValue) {
        if (Connection.getInstance(context).isOnline()) {
            if (Online_ExamActivity.isNew) {
                getTestQuestions(sectionID, testSectionValue);
            } else {
                getSingleTestSection(sectionID, testSectionValue, true);
            }
        } else {
            getSingleTestSection(sectionID, testSectionValue, false);
        }
    }

    private void getSingleTestSection(String sectionID, float testSectionValue, boolean isOnline) {
        // Questions are looked up in storage one section at a time. When they are missing and the
        // device is online they are fetched from the server; offline, the section stays uncounted.
        insertTestDataInDB.new getTestQuestions(testId, sectionID, (status, data) -> {
            if (status) {
                countLoadedSection(true);
                // Online or offline, the section is counted and setData decides whether the load
                // continues.
                setData();
            } else {
                if (isOnline) {
                    getTestQuestions(sectionID, testSectionValue);
                }
            }
        }).execute();
    }


    private void getTestQuestions(String SectionID, float testSectionValue) {
        RestApiController restApiController = RestApiController.getInstance(context);
        String url = CommonUtils.REST_API + "GetTestQuestions" + "?PartnerId=" + partnerid.PartnerID + "&TestID=" + testId.trim() + "&SectionId=" +
                SectionID + "&StudentId=" + studentId;
        restApiController.get(url, new com.tech.restapi.IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray response) {

                try {
                    responseListener.progressUpdate(questionProgress + testSectionValue);
                    questionProgress = questionProgress + testSectionValue;
                    // An empty reply is not saved, but the section still counts as loaded.
                    if (response.length() > 0) {
                        insertTestDataInDB.new saveTestQuestion(response.toString(), testId, SectionID).execute();
                    }
                    countLoadedSection(true);
                    setData();
                    Online_ExamActivity.isNew = false;
                } catch (Exception e) {
                    e.printStackTrace();
                    // A failed section leaves loadedSectionCount short, so setData never passes its guard.
                    countLoadedSection(false);
                    responseListener.onError(testId);
                }
            }

            @Override
            public void onErrorResponse(String error) {
                countLoadedSection(false);
                responseListener.onError(testId);
            }
        });
    }

    @Override
    public void loadedComplete(String savedName) {
        // With 3 images, successive calls report 60, 80 and 100.
        responseListener.progressUpdate(imageDownloadValue + imageProgress);
        imageProgress = imageProgress + imageDownloadValue;
        totalDownloaded = totalDownloaded + 1;
        // Only the call that matches the size of the image list reports the result, so it is
        // reported once.
        if (totalDownloaded == imageList.size()) {

            if (isTestLoaded) {
                responseListener.onSuccess(testId);
            } else {
                responseListener.onError(testId);
            }

        }
    }

    private class downloadImages extends AsyncTask<Void, Void, String> {


        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(Void... voids) {


            // Downloads are started one after another on the background thread. An exception for
            // one URL is printed and the loop moves on to the next.
            for (String url : imageList) {
                try {
                    downLoader.downloadImage(url, testId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(String result) {

            try {
                // When there are images, loadedComplete reports the result instead, so this branch
                // handles only the case with no images.
                if (!isFetchImages) {
                    if (isTestLoaded) {
                        responseListener.onSuccess(testId);
                    } else {
                        responseListener.onError(testId);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Callback shape with a status flag and JSON text.
     */
    public interface TestDataSuccess {
        void onSuccess(boolean status, String JsonData);

    }

}
