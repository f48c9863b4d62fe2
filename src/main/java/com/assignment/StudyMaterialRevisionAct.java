/*
 * Runs a sectioned revision test screen. The section list comes from a local cache or the server,
 * depending on connectivity and on whether the test version stored in preferences matches the one
 * the server returns. Once sections are parsed, it asks for each section's image URLs and
 * downloads them when online, then fills a section dropdown and a pager with one
 * RevisionTestFragment per section. arrayList, testResultObjects and sectionNames share one index
 * per section, and every preference and file key is built from testId. Per-section answer status
 * and the last index are written back in onStop.
 */
package com.assignment;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.tech.dips.R;
import com.tech.imageLoder.ImageDownLoader;
import com.tech.imageLoder.ImageLoadedComplete;
import com.tech.internetconnection.Connection;
import com.tech.restapi.IResponseListener;
import com.tech.restapi.RestApiController;
import com.tech.sharInstitute.CustomPopupMenuDialog;
import com.tech.sharInstitute.OnMenuItemSelected;
import com.velvoto.Bean.TestSectionBean;
import com.zalvitec.tabsliding.PagerSlidingTabStrip;
import com.zalvitec.util.CommonUtils;
import com.zalvitec.util.CustomViewPager;
import com.zalvitec.util.ObjectSerializer;
import com.zalvitec.util.partnerid;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StudyMaterialRevisionAct extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener, ImageLoadedComplete, OnMenuItemSelected {
    /**
     * The constant SKIPPED.
     */
    public static final int SKIPPED = 0;
    /**
     * The constant UNATTEMPT.
     */
    public static final int UNATTEMPT = 1;
    /**
     * The constant MARKED.
     */
    public static final int MARKED = 2;
    /**
     * The constant ATTEMPTED.
     */
    public static final int ATTEMPTED = 3;
    /**
     * The constant ALLQUESTIONS.
     */
    public static final int ALLQUESTIONS = 4;
    /**
     * These values are passed to setFontIncrease, stored in RevisionTestQuestionFragment.fontType
     * and matched in setDefaultView's switch, so each value must stay distinct.
     */
    private static final int FONT_TYPE_SMALLEST = 13;
    private static final int FONT_TYPE_SMALLER = 15;
    private static final int FONT_TYPE_NORMAL = 17;
    private static final int FONT_TYPE_LARGER = 20;
    private static final int FONT_TYPE_LARGEST = 22;

    private static final String QuestionsPrefName = "TestQuestions";
    /**
     * Static, so the chosen question filter outlives this activity instance and is shared with
     * every other instance; setViewSelected maps it to the filter icon.
     */
    public static int currentViewType = ALLQUESTIONS;
    public Spinner tabsDropdown;
    public CheckBox markQuestion;
    /**
     * The Txt ques status.
     */
    public TextView txt_ques_status;
    public CustomViewPager pager;
    /**
     * The Count.
     */
    public int count = 0;
    /**
     * The Tv remain ques.
     */
    public TextView tvRemainQues;
    /**
     * The Test result objects.
     */
    public RevisionTestFragment[] testResultObjects;
    /**
     * Opened on the "TestQuestions" file; answer status, version, last index and test time are all
     * stored here under keys suffixed with testId.
     */
    SharedPreferences mprePreferences;
    Dialog mPopUpDialog;
    AsyncTask<Void, Void, Void> imageAsyncTask;
    private MyPagerAdapter adapter;
    private String studentId;
    private String testId;
    private SwipeRefreshLayout swipeOnline;
    /**
     * Keeps the language spinner, the section dropdown and the inner question pager in step with
     * the section page the user lands on.
     */
    ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int position) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {

            // isTextInHindi is a static flag on RevisionTestFragment, so every section shares it;
            // spinner item 1 is chosen when it is set and item 0 otherwise.
            if (testResultObjects[position] != null && language != null && RevisionTestFragment.isTextInHindiSupported) {
                if (RevisionTestFragment.isTextInHindi) {
                    language.setSelection(1);
                } else {
                    language.setSelection(0);
                }
            }
            if (testResultObjects[position] != null) {
                // A section is loaded on demand only when its list exists but is empty; a null
                // list does not trigger getTest here.
                if (testResultObjects[position].questionAnswerList != null && testResultObjects[position].questionAnswerList.size() < 1) {
                    testResultObjects[position].getTest();
                }
            }
            // Setting the dropdown makes its listener call pager.setCurrentItem with the same
            // position, so the two controls stay aligned.
            tabsDropdown.setSelection(position);
            // Returns the section's inner pager to the question it was on when the user left that
            // section.
            if (testResultObjects[position].questionAnswerList != null && testResultObjects[position].questionAnswerList.size() > 0)
                testResultObjects[position].customViewPager.setCurrentItem(testResultObjects[position].questionIndex);

        }
    };
    private ArrayList<TestSectionBean> arrayList;
    private ImageView image_filter;
    private String testName;
    public Spinner language;
    private String[] sectionNames;
    private TextView refreshOnline;
    private TextView smallest;
    private TextView smaller;
    private TextView normal;
    private TextView larger;
    private TextView largest;
    private CustomPopupMenuDialog popupMenuDialog;
    public long totalMiliSeconds = -1;
    private ImageDownLoader downLoader;
    private int totalDownloaded = 0;
    ArrayList<String> imageList = new ArrayList<String>();
    int imageCount = 0;
    private File path;
    ProgressDialog progressDialog;
    private String booklet_name;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Clearing the bundle after super has written to it means nothing saved here, fragment
        // state included, is handed back if the activity is recreated.
        outState.clear();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtils.restrictscreenshot(this);
        setContentView(R.layout.activity_study_revision_exam);
        // These flags are static and survive across activity instances, so each new screen starts
        // with Hindi unsupported and off.
        RevisionTestFragment.isTextInHindiSupported = false;
        RevisionTestFragment.isTextInHindi = false;

        Toolbar toolbar = findViewById(R.id.toolbar_actionbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        TextView tvBookname = findViewById(R.id.book_name);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_white);
        PagerSlidingTabStrip tabs = findViewById(R.id.tabs);
        tabs.setIndicatorColor(getResources().getColor(R.color.blue_light));
        tabs.setVisibility(View.GONE);

        pager = findViewById(R.id.pager);
        txt_ques_status = findViewById(R.id.txt_ques_status);
        refreshOnline = findViewById(R.id.noInternetonline);
        TextView btnPriview = findViewById(R.id.btn_priview);
        swipeOnline = findViewById(R.id.swipe_refresh_layoutonline);
        ImageView font = findViewById(R.id.questionfontsize);
        swipeOnline.setOnRefreshListener(this);
        // The refresh gesture starts disabled; when enabled, onRefresh in this class handles it.
        swipeOnline.setEnabled(false);

        mprePreferences = getSharedPreferences(QuestionsPrefName, Activity.MODE_PRIVATE);
        arrayList = new ArrayList<>();
        TextView timer = findViewById(R.id.tvTime);
        timer.setVisibility(View.GONE);
        tvRemainQues = findViewById(R.id.tvRemainQues);
        tabsDropdown = findViewById(R.id.spinner1);
        image_filter = findViewById(R.id.image_filter);
        language = findViewById(R.id.spinner2);
        markQuestion = findViewById(R.id.markquestion);
        path = CommonUtils.getTestFilePath(this);

        // One dialog is reused for every font-size tap; showDialog sets its content view again
        // each time and rebinds the five option fields.
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        booklet_name = getIntent().getStringExtra("bookletName");
        getSupportActionBar().setTitle(booklet_name);
        font.setOnClickListener(new View.OnClickListener() {

            // Assigns the smallest to largest fields that setDefaultView reads, so it must run
            // before setDefaultView is first called.
            private void showDialog() {
                dialog.setContentView(R.layout.radiobutton_dialog);
                smallest = dialog.findViewById(R.id.smallest);
                smaller = dialog.findViewById(R.id.smaller);
                normal = dialog.findViewById(R.id.normal);
                larger = dialog.findViewById(R.id.larger);
                largest = dialog.findViewById(R.id.largest);

                smallest.setOnClickListener(v -> {
                    setFontIncrease(FONT_TYPE_SMALLEST);
                    dialog.dismiss();
                });

                smaller.setOnClickListener(v -> {
                    setFontIncrease(FONT_TYPE_SMALLER);
                    dialog.dismiss();
                });

                normal.setOnClickListener(v -> {
                    setFontIncrease(FONT_TYPE_NORMAL);
                    dialog.dismiss();
                });

                larger.setOnClickListener(v -> {
                    setFontIncrease(FONT_TYPE_LARGER);
                    dialog.dismiss();
                });

                largest.setOnClickListener(v -> {
                    setFontIncrease(FONT_TYPE_LARGEST);
                    dialog.dismiss();
                });
                dialog.show();
            }

            @Override
            public void onClick(View v) {
                showDialog();
                // Runs after showDialog because the option fields are null until showDialog binds
                // them; it highlights the size already in use.
                setDefaultView(RevisionTestQuestionFragment.fontType);
            }
        });
        btnPriview.setOnClickListener(v -> {
            // Acts only once the current section's fragment exists and reports isLoaded; taps
            // before the data arrives do nothing.
            if (testResultObjects != null && testResultObjects.length > 0 && testResultObjects[pager.getCurrentItem()] != null && testResultObjects[pager.getCurrentItem()].isLoaded)
                testResultObjects[pager.getCurrentItem()].popupQuesList(currentViewType, true);
        });
        markQuestion.setOnClickListener(v -> {
            // The checkbox state is read at tap time and passed with the booklet name to the
            // current section's fragment.
            boolean marked = markQuestion.isChecked();
            if (testResultObjects != null && testResultObjects.length > 0 && testResultObjects[pager.getCurrentItem()] != null && testResultObjects[pager.getCurrentItem()].isLoaded)
                testResultObjects[pager.getCurrentItem()].setMarkQuestion(marked, booklet_name);
        });
        // Clears any checked-change listener, so marking a question is driven only by the click
        // listener above.
        markQuestion.setOnCheckedChangeListener(null);

        // May be null if no student id was stored; it is then added to the GetTestSection query as
        // is.
        studentId = PreferenceManager.getDefaultSharedPreferences(this).getString("studentId", null);
        testId = getIntent().getStringExtra("testId");
        testName = getIntent().getStringExtra("TestName");
        tvBookname.setText(testName);
        // This activity is both the context and the completion listener, so each finished download
        // calls loadedComplete.
        downLoader = new ImageDownLoader(this, this, true, testId);

        tabsDropdown.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View view,
                                       int pos, long arg3) {
                pager.setCurrentItem(pos);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }

        });

        image_filter.setOnClickListener(view -> {
            if (popupMenuDialog != null)
                popupMenuDialog.showPopup(image_filter, 1);
        });

        // When online, the version check chooses between cache and server. When offline, only a
        // previously cached section list can be shown; without one, nothing loads.
        if (Connection.getInstance(this).isOnline())
            getTestVersion(testId);
        else {
            if (getSavedSection() != null) {
                try {
                    setSectionValues(getSavedSection());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // Defaults to -1 when no time has been saved for this testId.
        totalMiliSeconds = getTestTime();
    }

    /**
     * Resets all five options to the plain background, then highlights the one that equals
     * fontType. A value outside the five constants leaves none highlighted.
     */
    public void setDefaultView(int fontType) {
        smallest.setBackgroundResource(R.drawable.roundcorner_edittext);
        smaller.setBackgroundResource(R.drawable.roundcorner_edittext);
        normal.setBackgroundResource(R.drawable.roundcorner_edittext);
        larger.setBackgroundResource(R.drawable.roundcorner_edittext);
        largest.setBackgroundResource(R.drawable.roundcorner_edittext);
        switch (fontType) {
            case FONT_TYPE_SMALLEST:
                smallest.setBackgroundResource(R.drawable.roundcorner_fontsize);
                smallest.setTextColor(Color.WHITE);
                break;
            case FONT_TYPE_SMALLER:
                smaller.setBackgroundResource(R.drawable.roundcorner_fontsize);
                smaller.setTextColor(Color.WHITE);
                break;

            case FONT_TYPE_NORMAL:
                normal.setBackgroundResource(R.drawable.roundcorner_fontsize);
                normal.setTextColor(Color.WHITE);
                break;

            case FONT_TYPE_LARGER:
                larger.setBackgroundResource(R.drawable.roundcorner_fontsize);
                larger.setTextColor(Color.WHITE);
                break;

            case FONT_TYPE_LARGEST:
                largest.setBackgroundResource(R.drawable.roundcorner_fontsize);
                largest.setTextColor(Color.WHITE);
                break;

        }
    }

    /**
     * Sets font increase.
     *
     * @param fontIncrease the font increase
     */
    public void setFontIncrease(int fontIncrease) {
        // Stored in a static field, so later fragments read the new size. Only the section now on
        // screen is told to redraw through setFontIncrease.
        RevisionTestQuestionFragment.fontType = fontIncrease;
        setDefaultView(RevisionTestQuestionFragment.fontType);
        if (testResultObjects != null && testResultObjects != null && testResultObjects.length > pager.getCurrentItem() && testResultObjects[pager.getCurrentItem()] != null)
            testResultObjects[pager.getCurrentItem()].setFontSize();

    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Fragment i pairs with arrayList.get(i), so both must keep the same section order.
        // Sections with an empty status list are skipped.
        if (testResultObjects != null) {
            for (int i = 0; i < testResultObjects.length; i++) {
                if (testResultObjects[i] != null) {
                    if (testResultObjects[i].questionAnswerStatus.size() > 0)
                        saveTestStatus(testResultObjects[i].questionAnswerStatus, arrayList.get(i).getID());
                }
            }
            // Runs the save again off the main thread and also stores the last index as count - 1.
            new SaveTestStatus(this, testResultObjects, testId, arrayList).execute();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops pending image work so no loadedComplete callback arrives after teardown.
        if (imageAsyncTask != null)
            imageAsyncTask.cancel(true);
        downLoader.stopDownDownloading();
        super.onDestroy();
    }

    private void getTestVersion(String testId) {
        // A one-element array lets the anonymous listener write the version back.
        final String[] version = {""};
        RestApiController.getInstance(this).get(this, CommonUtils.REST_API + "GetTestVersion?TestId=" + testId.trim(), new IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray response) {
                if (response != null)
                    try {
                        version[0] = response.toString();
                        // The stored version defaults to "NA", so on the first run the server
                        // reply differs, gets saved and sections are fetched. On a match, cached
                        // sections are reused, and the server is asked again only if none are
                        // cached or they fail to parse.
                        if (getTestVersion().equalsIgnoreCase(response.toString())) {
                            String value = getSavedSection();
                            if (value != null) {
                                try {
                                    setSectionValues(value);

                                } catch (JSONException e) {
                                    getTestSection();
                                    e.printStackTrace();
                                }
                            } else
                                getTestSection();
                        } else {
                            saveTestVersion(version[0]);
                            getTestSection();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        version[0] = "NA";
                        saveTestVersion(version[0]);
                        getTestSection();
                    }
            }

            // On a request error nothing is loaded; the user only sees the toast and must reopen
            // the screen.
            @Override
            public void onErrorResponse(String error) {
                version[0] = "NA";
                Toast.makeText(StudyMaterialRevisionAct.this, "Server Error, Try Again", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sets data.
     */
    public void setData() {
        try {
            // A saved last index above 0 asks whether to restart or resume first. Otherwise the
            // pager is built straight away.
            if (getLastIndex() > 0) {
                showRestartDialog();
            } else {
                setSectionData();
            }
        } catch (Exception e) {
            Toast.makeText(this, "No Internet Connection Found!", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    /**
     * Sets section data.
     */
    public void setSectionData() {
        // An empty list only shows a toast and leaves the pager without an adapter.
        if (arrayList != null && arrayList.size() > 0) {
            // One slot per section. MyPagerAdapter.getItem fills each slot lazily, and the rest of
            // the activity reaches a section's fragment by its pager position.
            testResultObjects = new RevisionTestFragment[arrayList.size()];
            sectionNames = new String[arrayList.size()];
            for (int i = 0; i < arrayList.size(); i++) {
                sectionNames[i] = arrayList.get(i).getName();
                // A blank or null name falls back to its 1-based position; for example, an empty
                // name at index 1 becomes "Section 2".
                if (sectionNames[i] == null || sectionNames[i].trim().equalsIgnoreCase(""))
                    sectionNames[i] = "Section " + (i + 1);
            }
            // When images are pending and the device is online, building the dropdown and pager
            // waits until loadedComplete has counted every download; otherwise they are built now.
            if (imageList.size() > 0 && Connection.getInstance(this).isOnline()) {
                downloadImage();
            } else {
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                        android.R.layout.simple_spinner_item, sectionNames);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                tabsDropdown.setAdapter(adapter);
                // ViewPager Settings
                this.adapter = new MyPagerAdapter(getSupportFragmentManager(), arrayList);
                pager.setAdapter(this.adapter);
                this.adapter.notifyDataSetChanged();
            }
            // Converts 4 dp to pixels for the current screen density.
            int pageMargin = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 4, getResources()
                            .getDisplayMetrics());
            pager.setPageMargin(pageMargin);
            // Keeps every section page alive, so fragments and their answer state are not torn
            // down while paging.
            pager.setOffscreenPageLimit(arrayList.size());
            pager.setOnPageChangeListener(onPageChangeListener);
        } else if (arrayList != null) {
            Toast.makeText(this, "No Data Found. Please try again!", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Download image.
     */
    private void downloadImage() {
        // Replaces any progress dialog still showing so only one is on screen.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Downloading Please wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        // Each URL is queued on the shared downloader, and completion is counted in
        // loadedComplete. If queuing throws, the progress dialog is closed but the loop goes on
        // with the remaining URLs.
        for (String url : imageList) {
            try {
                downLoader.downloadImage(url, testId);
            } catch (Exception e) {
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
            }
        }
    }

    /**
     * Gets test section.
     */
    private void getTestSection() {
        // studentId and the partner id go into the query unencoded; only testId is trimmed.
        String query = "?PartnerId=" + partnerid.PartnerID + "&TestID=" + testId.trim() + "&StudentId=" + studentId;
        // The raw JSON reply goes to setSectionValues, and parse errors are only logged.
        RestApiController.getInstance(this).get(this, CommonUtils.REST_API + "GetTestSection" + query, new IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray response) {
                try {
                    setSectionValues(response.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onErrorResponse(String error) {
                Toast.makeText(StudyMaterialRevisionAct.this, "Server Error, Try Again", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Gets images urlby section id.
     *
     * @param sectionId the section id
     */
    private void getImagesURLBySectionID(String sectionId) {
        // sectionId is placed into the query unencoded.
        String query = "?PartnerId=" + partnerid.PartnerID + "&SectionId=" + sectionId;
        // Called once per section, and the replies may arrive in any order. Each reply appends its
        // URLs, and setData runs once, after the last section has replied.
        RestApiController.getInstance(this).get(this, CommonUtils.REST_API + "GetImageUrlBySectionId" + query, new IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray response) {
                try {
                    // The counter goes up before parsing, so a malformed reply still counts toward
                    // the total that triggers setData.
                    imageCount++;
                    for (int i = 0; i < response.length(); i++) {
                        JSONObject jObj = response.getJSONObject(i);
                        jObj.optString("ImgUrl");
                        // getString throws when ImgUrl is missing. URLs already added from the
                        // same reply stay in imageList, and the rest of that reply is dropped.
                        imageList.add(jObj.getString("ImgUrl"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // For example, with 3 sections, two successes and one error together bring
                // imageCount to 3, and setData runs once.
                if (imageCount == arrayList.size())
                    setData();
            }

            @Override
            public void onErrorResponse(String error) {
                // Failed requests count as replied as well, so one bad section does not block the
                // screen.
                imageCount++;
                if (imageCount == arrayList.size())
                    setData();
            }
        });
    }

    /**
     * Sets section values.
     *
     * @param response the response
     * @throws JSONException the json exception
     */
    public void setSectionValues(String response) throws JSONException {
        // Each entry must carry ID, Name and Instruction, or a JSONException reaches the caller.
        // The list has already been cleared by then, so it may be left partly filled.
        JSONArray jarr = new JSONArray(response);
        arrayList.clear();
        for (int i = 0; i < jarr.length(); i++) {
            JSONObject jObj = jarr.getJSONObject(i);
            TestSectionBean testSectionBean = new TestSectionBean();
            String sectionID = jObj.getString("ID");
            String sectionName = jObj.getString("Name");
            String sectionIns = jObj.getString("Instruction");
            testSectionBean.setID(sectionID);
            testSectionBean.setName(sectionName);
            testSectionBean.setInstruction(sectionIns);
            arrayList.add(testSectionBean);
        }
        try {
            // Only the online path resets the image state, caches the raw JSON and asks for image
            // URLs per section. Offline, or with no sections, setData runs at once.
            if (arrayList.size() > 0 && Connection.getInstance(this).isOnline()) {
                imageList.clear();
                imageCount = 0;
                // The cache is written only here, so offline runs reuse the list from the last
                // online load.
                setSaveSection(response);
                for (int i = 0; i < arrayList.size(); i++) {
                    getImagesURLBySectionID(arrayList.get(i).getID());
                }
            } else {
                setData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onSelected(String itemTitle) {

    }

    /**
     * Save test status.
     *
     * @param questionAnswerStatus the question answer status
     * @param sectionID            the section id
     */
    public void saveTestStatus(ArrayList<QuestionAnswerStatusData> questionAnswerStatus, String sectionID) {
        // value stays null when the list is null, and then nothing is written.
        String value = null;
        if (questionAnswerStatus != null)
            value = ObjectSerializer.serialize(questionAnswerStatus);
        if (value != null) {
            Editor edit = mprePreferences.edit();
            // The key is "SectionTest" + testId + sectionID; showRestartDialog removes the same
            // keys to clear progress.
            edit.putString("SectionTest" + testId + sectionID, value);
            edit.apply();
        }
    }

    /**
     * Gets test status.
     *
     * @param sectionID the section id
     * @return the test status
     */
    public ArrayList<QuestionAnswerStatusData> getTestStatus(String sectionID) {
        // Returns null when no status was ever saved for this section; the cast to a list of
        // QuestionAnswerStatusData is unchecked.
        String encodedValue = mprePreferences.getString("SectionTest" + testId + sectionID, null);
        if (encodedValue != null) {
            return (ArrayList<QuestionAnswerStatusData>) ObjectSerializer.deserialize(encodedValue);
        }
        return null;
    }

    /**
     * Save test version.
     *
     * @param value the value
     */
    public void saveTestVersion(String value) {
        Editor edit = mprePreferences.edit();
        edit.putString("Version" + testId, value);
        edit.apply();
    }

    /**
     * Gets test version.
     *
     * @return the test version
     */
    public String getTestVersion() {
        // Returns "NA" when no version is stored, which is also the value written after a failed
        // check.
        return mprePreferences.getString("Version" + testId, "NA");
    }

    /**
     * Sets save section.
     *
     * @param value the value
     */
    public void setSaveSection(String value) {
        // Stored through CommonUtils under "Section" + testId; getSavedSection reads the same key.
        CommonUtils.setTestFileData(this, "Section" + testId, value);
    }

    /**
     * Gets saved section.
     *
     * @return the saved section
     */
    public String getSavedSection() {
        return CommonUtils.getTestFileData(this, "Section" + testId);
    }

    /**
     * Save test.
     *
     * @param value     the value
     * @param sectionID the section id
     */
    public void saveTest(String value, String sectionID) {
        // The file name is testId followed by sectionID, placed in the directory from
        // CommonUtils.getTestFilePath.
        CommonUtils.writeStringAsFile(path, value, testId + sectionID);
    }

    /**
     * Gets saved test.
     *
     * @param sectionID the section id
     * @return the saved test
     */
    public String getSavedTest(String sectionID) {
        return CommonUtils.readStringAsFile(path, testId + sectionID);
    }

    /**
     * Save last index.
     *
     * @param value the value
     */
    public void saveLastIndex(int value) {
        Editor edit = mprePreferences.edit();
        edit.putInt("LastIndex" + testId, value);
        edit.apply();
    }

    /**
     * Gets last index.
     *
     * @return the last index
     */
    public int getLastIndex() {
        // The 0 default means "no progress", and setData opens the restart dialog only for values
        // above 0.
        return mprePreferences.getInt("LastIndex" + testId, 0);
    }

    /**
     * Save test time.
     *
     * @param value the value
     */
    public void saveTestTime(long value) {
        Editor edit = mprePreferences.edit();
        edit.putLong("TestTime" + testId, value);
        edit.apply();
    }

    /**
     * Gets test time.
     *
     * @return the test time
     */
    public long getTestTime() {
        // -1 is returned when no time has been saved.
        return mprePreferences.getLong("TestTime" + testId, -1);
    }

    @Override
    public void onRefresh() {
        // Reloads the current question of the section on screen; this needs testResultObjects to
        // exist, so it is valid only after the pager is built.
        testResultObjects[pager.getCurrentItem()].setQA(testResultObjects[pager.getCurrentItem()].questionIndex, 0);
        if (Connection.getInstance(this).isOnline())
            refreshOnline.setVisibility(View.GONE);
        else
            refreshOnline.setVisibility(View.VISIBLE);
        // Stops the refresh spinner right away, since the reload above is not waited on.
        swipeOnline.setRefreshing(false);
    }

    @Override
    public void loadedComplete(String url) {
        // Counts finished downloads of any URL. When the count reaches imageList.size(), for
        // example the fifth callback for five URLs, the dropdown and pager are built just as
        // setSectionData does offline.
        totalDownloaded++;
        if (totalDownloaded == imageList.size()) {
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();
            testResultObjects = new RevisionTestFragment[arrayList.size()];
            sectionNames = new String[arrayList.size()];
            for (int i = 0; i < arrayList.size(); i++) {
                sectionNames[i] = arrayList.get(i).getName();
                if (sectionNames[i] == null || sectionNames[i].trim().equalsIgnoreCase(""))
                    sectionNames[i] = "Section " + (i + 1);
            }

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item, sectionNames);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            tabsDropdown.setAdapter(adapter);
            // ViewPager Settings
            this.adapter = new MyPagerAdapter(getSupportFragmentManager(), arrayList);
            pager.setAdapter(this.adapter);
            int pageMargin = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 4, getResources()
                            .getDisplayMetrics());
            pager.setPageMargin(pageMargin);
            pager.setOnPageChangeListener(onPageChangeListener);
        }
    }

    /**
     * Sets view selected.
     */
    public void setViewSelected() {
        // Values outside the five constants leave the icon unchanged.
        switch (currentViewType) {
            case ATTEMPTED:
                image_filter.setImageResource(R.drawable.attempted_menu);
                break;
            case MARKED:
                image_filter.setImageResource(R.drawable.marked_menu);
                break;
            case SKIPPED:
                image_filter.setImageResource(R.drawable.skip_menu);
                break;
            case UNATTEMPT:
                image_filter.setImageResource(R.drawable.unmark_menu);
                break;
            case ALLQUESTIONS:
                image_filter.setImageResource(R.drawable.filter_question);
                break;
        }
    }

    /**
     * Show restart dialog.
     */
    public void showRestartDialog() {
        // Replaces any earlier prompt so only one is on screen.
        if (mPopUpDialog != null && mPopUpDialog.isShowing()) {
            mPopUpDialog.dismiss();
        }
        mPopUpDialog = new Dialog(this);
        mPopUpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mPopUpDialog.setContentView(R.layout.ask_quesstart_dialog);
        mPopUpDialog.setCanceledOnTouchOutside(false);
        // Shows the saved index, or "0" when none is above 0.
        TextView index = mPopUpDialog.findViewById(R.id.indexvalue);
        if (getLastIndex() > 0) {
            index.setText("" + getLastIndex());
        } else
            index.setText("0");
        mPopUpDialog.findViewById(R.id.restart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restarting sets the saved index to 0 and removes every section's saved status
                // before the pager is built, so fragments start with no answers.
                count = 0;
                saveLastIndex(count);
                for (TestSectionBean sectionBean : arrayList) {
                    // This is the same "TestQuestions" file that mprePreferences points to.
                    SharedPreferences prePreferences = StudyMaterialRevisionAct.this.getSharedPreferences(QuestionsPrefName, Activity.MODE_PRIVATE);
                    Editor editor = prePreferences.edit();
                    editor.remove("SectionTest" + testId + sectionBean.getID());
                    editor.apply();
                }
                setSectionData();
                mPopUpDialog.dismiss();
            }
        });
        mPopUpDialog.findViewById(R.id.startfromind).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resuming keeps the stored progress and carries the index in count;
                // SaveTestStatus later stores count - 1.
                count = getLastIndex();
                setSectionData();
                mPopUpDialog.dismiss();
            }
        });
        // For example, a width of 1080 px gives a dialog 981 px wide after the cast truncates
        // 981.8.
        int width = getWindowManager().getDefaultDisplay().getWidth();
        mPopUpDialog.getWindow().setLayout((int) (width / 1.1), ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopUpDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        mPopUpDialog.show();
    }

    /**
     * The type Save test status.
     */
    private class SaveTestStatus extends AsyncTask<Void, Void, Void> {
        /**
         * Holds the same fragment array as the activity, so it reads each fragment's status list
         * as it is at save time.
         */
        private final RevisionTestFragment[] testResultObjects;
        /**
         * A copy of the section list, so later changes to the activity's list do not change which
         * IDs are paired with fragments.
         */
        private final ArrayList<TestSectionBean> arrayList = new ArrayList<>();

        /**
         * Instantiates a new Save test status.
         *
         * @param context         the context
         * @param testResultObjects the test result objects
         * @param testID          the test id
         * @param arrayList       the array list
         */
        public SaveTestStatus(Context context, RevisionTestFragment[] testResultObjects, String testID, ArrayList<TestSectionBean> arrayList) {
            this.testResultObjects = testResultObjects;
            this.arrayList.addAll(arrayList);
            // Sets the activity's preferences field again, pointing at the same file that onCreate
            // opened.
            mprePreferences = context.getSharedPreferences(QuestionsPrefName, Activity.MODE_PRIVATE);
        }

        @Override
        protected Void doInBackground(Void... arg0) {

            // Index i must match between the fragment array and the copied section list; null
            // fragments and empty status lists are skipped.
            for (int i = 0; i < testResultObjects.length; i++) {
                if (testResultObjects[i] != null) {
                    if (testResultObjects[i].questionAnswerStatus.size() > 0)
                        saveTestStatus(testResultObjects[i].questionAnswerStatus, arrayList.get(i).getID());
                }
            }
            // For example, with count 0 this stores -1, which getLastIndex treats as no progress
            // to resume.
            saveLastIndex(count - 1);
            return null;
        }

    }

    /**
     * The type My pager adapter.
     */
    public class MyPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * The Array value.
         */
        ArrayList<TestSectionBean> arrayValue;

        /**
         * Instantiates a new My pager adapter.
         *
         * @param fm         the fm
         * @param arrayValue the array value
         */
        public MyPagerAdapter(FragmentManager fm, ArrayList<TestSectionBean> arrayValue) {
            // The adapter keeps the activity's own section list, not a copy, so its count follows
            // any change to that list.
            super(fm);
            this.arrayValue = arrayValue;
        }


        @Override
        public int getCount() {
            return arrayValue.size();
        }

        @Override
        public Fragment getItem(int position) {
            TestSectionBean tSectionBean = arrayValue.get(position);
            // Instructions that are null, empty or shorter than 10 characters are replaced with
            // "NA" on the shared bean; for example, "Read all" (8 characters) becomes "NA".
            if (tSectionBean.getInstruction() == null || tSectionBean.getInstruction().equalsIgnoreCase("") || tSectionBean.getInstruction().length() < 10)
                tSectionBean.setInstruction("NA");
            // A fragment is created only once per position and stored in testResultObjects, so
            // later calls return the same instance.
            if (testResultObjects[position] == null)
                testResultObjects[position] = RevisionTestFragment.newInstance(tSectionBean.getID(), position, tSectionBean.getInstruction(), testId, testName);
            return testResultObjects[position];
        }

        /**
         * Both destroyItem overloads skip the base class, so this adapter does not remove a page's
         * fragment when it leaves the screen.
         */
        @Override
        public void destroyItem(View container, int position, Object object) {

        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }
    }
}
