/*
 * Fetches a test's section-wise summary, publishes the raw JSON, and in the background replaces
 * the stored type 1 section rows that SubjectivePaperViewModel reads to list sections.
 * getWebViewModel must be called before getTestSectionWiseSummary, because showHideProgress writes
 * to the field it creates.
 */
package com.obsanix.ViewModel;

import android.app.Application;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obsanix.Bean.SectionWise_bean;
import com.tech.restapi.IResponseListener;
import com.tech.restapi.RestApiController;
import com.zalvitec.RoomDatabase.MainDatabase;
import com.zalvitec.prefrence.DatabaseManager;
import com.zalvitec.util.CommonUtils;
import com.zalvitec.util.ObserverConstants;
import com.zalvitec.util.partnerid;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;

import org.json.JSONArray;

public class WebViewModel extends AndroidViewModel {

    private MutableLiveData<WebViewData> webViewModel;

    public WebViewModel(@NonNull Application application) {
        super(application);

    }

    public MutableLiveData<WebViewData> getWebViewModel() {
        if (webViewModel == null)
        webViewModel = new MutableLiveData<>();
        return webViewModel;
    }

    /**
     * One WebViewData with type 1 is made up front and filled in by whichever callback runs. The
     * observer sees a show-progress message, a dismiss message, and then the result. setValue
     * requires these callbacks on the main thread.
     */
    public void getTestSectionWiseSummary(final String TestID, String StudentID) {
        showHideProgress(true);
        RestApiController restApiController = RestApiController.getInstance(getApplication());
        final WebViewData webViewData = new WebViewData();
        webViewData.type = 1;
        String urlParam = "?PartnerId=" + partnerid.PartnerID + "&TestID=" + TestID.trim() + "&StudentId=" + StudentID;
        restApiController.get(CommonUtils.REST_API + "GetTestSectionWiseSummary" + urlParam, new IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray result) {
                showHideProgress(false);
                webViewData.isSuccess = true;
                // Storage starts before publishing but runs in the background, so a reader right
                // after this message may not see the new rows yet.
                new setSectionValues(result.toString(), TestID).execute();
                webViewData.data = result.toString();
                webViewModel.setValue(webViewData);

            }

            @Override
            public void onErrorResponse(String error) {
                showHideProgress(false);
                webViewData.isSuccess = false;
                webViewModel.setValue(webViewData);
            }
        });

    }

    /**
     * The old rows are deleted before parsing, so a Gson failure, which is outside the per-row
     * try, leaves no type 1 rows for the test. Each SectionId is stored with the test id and
     * "####" in front; for test "T12", section "5" becomes "T12####5", which getSection splits
     * back. A row that fails to insert is logged and skipped.
     */
    private class setSectionValues extends AsyncTask<Void, Void, Void> {
        String result, testId;

        setSectionValues(String result, String testId) {
            this.result = result;
            this.testId = testId;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            MainDatabase mainDatabase = DatabaseManager.getInstance(getApplication()).getMainDatabase();
            Gson gson = new Gson();
            ArrayList<SectionWise_bean> tempList;
            Type type = new TypeToken<Collection<SectionWise_bean>>() {
            }.getType();
            mainDatabase.sectionWiseDao().deleteSectionWiseTable(testId, 1);
            tempList = gson.fromJson(result, type);
            for (int i = 0; i < tempList.size(); i++) {
                try {
                    SectionWise_bean bean = tempList.get(i);
                    bean.testID = testId;
                    bean.SectionId = testId + "####" + tempList.get(i).SectionId;
                    bean.type = 1;
                    mainDatabase.sectionWiseDao().insertMultipleRecord(bean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return null;
        }
    }

    private void showHideProgress(boolean isToBeShown) {
        WebViewData data = new WebViewData();
        data.type = isToBeShown ? ObserverConstants.ProgressDialog.showProgres : ObserverConstants.ProgressDialog.dismissProgress;
        webViewModel.setValue(data);
    }

    /**
     * type is 1 for a result or a progress code from ObserverConstants. data stays null on
     * failure.
     */
    public static class WebViewData {
        public int type;
        public boolean isSuccess;
        public String data;
    }

}
