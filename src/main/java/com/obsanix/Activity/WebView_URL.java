/*
 * Result-analysis screen that reads the test name, submit date, test id and three tab flags from
 * the launching intent. It builds up to three tabs: summary, quick stats and question/answer.
 * Titles and fragments are added in step to TITLES and tabFragments, so both lists stay aligned by
 * index. The pager adapter serves pages from tabFragments and writes back the instance the
 * fragment manager actually uses. When the quick-stats tab is off, section-wise data is fetched
 * through WebViewModel, and a successful reply is parsed and handed to every AnswerKeysFragment
 * tab.
 */
package com.obsanix.Activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obsanix.Bean.SectionWise_bean;
import com.obsanix.ViewModel.WebViewModel;
import com.tech.dips.R;
import com.zalvitec.Activity.MainApplication;
import com.zalvitec.Activity.ParentActivity;
import com.zalvitec.tabsliding.ResultPagerSlidingTabStrip;
import com.zalvitec.util.CommonUtils;
import com.zalvitec.util.ObserverConstants;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;

public class WebView_URL extends ParentActivity {
    /**
     * Holds the pages in tab order. The adapter replaces entries with the live instances it
     * instantiates, so lookups by index reach the fragment on screen.
     */
    private final ArrayList<Fragment> tabFragments = new ArrayList<>();
    private final ArrayList<String> TITLES = new ArrayList<>();
    private String testId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtils.restrictscreenshot(this);
        setContentView(R.layout.result_analysis);
        // AnswerKeysFragment keeps its view type in a static field. It is reset to all questions
        // here on entry and again in onBackPressed on exit.
        AnswerKeysFragment.currentViewType = AnswerKeysFragment.ALLQUESTIONS;
        ResultPagerSlidingTabStrip resultPagerSlidingTabStrip = findViewById(R.id.tab);
        TextView submitDateTextView = findViewById(R.id.test_taken_date);
        resultPagerSlidingTabStrip.setTextColor(R.color.login_edit_text);
        ((MainApplication) getApplication()).setUpdateTimeOnServerListener(null);
        String testName = getIntent().getStringExtra("testName");
        String submitDate = getIntent().getStringExtra("submitDate");
        // Reformats the submit date for display. A missing submitDate (null) or a value that does
        // not match the pattern throws, and the fallback text "Taken on - NA" is shown instead.
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'hh:mm:ss", Locale.getDefault());
            submitDateTextView.setText("Taken on " + new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(format.parse(submitDate)));
        } catch (Exception e) {
            e.printStackTrace();
            submitDateTextView.setText("Taken on - NA");
        }
        // Each tab flag defaults to true when the intent does not carry it, so every tab is shown
        // unless switched off.
        boolean isSummaryEnable = getIntent().getBooleanExtra("ShowSummary", true);
        boolean isTopicEnable = getIntent().getBooleanExtra("ShowTopicAnalysis", true);
        boolean isQuesAnsEnable = getIntent().getBooleanExtra("ShowQuestionAnalysis", true);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        testId = getIntent().getStringExtra("testId");
        String studentId = preferences.getString("studentId", null);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar_actionbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_action_white);
            actionBar.setTitle(testName);
            actionBar.setSubtitle("TEST ID : " + testId);
        }
        ViewPager mViewPager = findViewById(R.id.resultanalysis_pager);
        // Both lists are cleared together before rebuilding, which keeps titles and fragments at
        // matching indices.
        tabFragments.clear();
        TITLES.clear();
        if (isSummaryEnable) {
            TITLES.add("Summary");
            tabFragments.add(new SummaryFragment());
        }
        if (isTopicEnable) {
            TITLES.add("Quick Stats");
            tabFragments.add(new SectionWiseParentFragment());
        }
        if (isQuesAnsEnable) {
            TITLES.add("Ques/Ans");
            tabFragments.add(new AnswerKeysFragment());
            new GetVideoListOfTest(this, testId, videoArrayList -> {
            });
        }
        SectionsPagerAdapter mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        // With the offscreen limit equal to the tab count, every page stays alive once created, so
        // tabFragments keeps referring to attached fragments.
        mViewPager.setOffscreenPageLimit(tabFragments.size());
        mViewPager.setAdapter(mSectionsPagerAdapter);
        resultPagerSlidingTabStrip.setViewPager(mViewPager);
        resultPagerSlidingTabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Selecting the question/answer tab opens its custom dialog; selecting other tabs
                // does nothing.
                if (tabFragments.get(i) != null && tabFragments.get(i) instanceof AnswerKeysFragment) {
                    AnswerKeysFragment answerKeysFragment = (AnswerKeysFragment) tabFragments.get(i);
                    answerKeysFragment.showCustomDialog();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        WebViewModel webViewModel = ViewModelProviders.of(this).get(WebViewModel.class);
        Observer<WebViewModel.WebViewData> webViewDataObserver;
        webViewDataObserver = webViewData -> {
            if (webViewData != null) {
                // Type 1 carries the section-wise reply. A successful reply is parsed as a section
                // list, and an empty or null list is ignored. Malformed JSON is caught and only
                // logged.
                if (webViewData.type == 1) {
                    if (webViewData.isSuccess) {

                        try {
                            Gson gsOnline = new Gson();
                            Type type_online = new TypeToken<Collection<SectionWise_bean>>() {
                            }.getType();
                            ArrayList<SectionWise_bean> sectionWiseList_online = gsOnline.fromJson(webViewData.data, type_online);
                            if (sectionWiseList_online != null && sectionWiseList_online.size() > 0) {
                                setSectionList(sectionWiseList_online);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else if (webViewData.type == ObserverConstants.ProgressDialog.showProgres) {
                    showProgressDialog(true, "Please wait...");
                } else if (webViewData.type == ObserverConstants.ProgressDialog.dismissProgress) {
                    closeProgressDialog();
                }
            }
        };
        // The activity itself is the lifecycle owner, so the observer stays active while the
        // activity is started.
        webViewModel.getWebViewModel().observe(this, webViewDataObserver);
        // The section-wise summary is requested only when the quick-stats tab is disabled.
        if(!isTopicEnable)
            webViewModel.getTestSectionWiseSummary(testId, studentId);
    }

    /**
     * Serves pages straight from tabFragments and takes its count and titles from TITLES, so both
     * lists must be filled before the adapter is set.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {
        SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return tabFragments.get(i);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // After recreation the manager may return a restored fragment instead of the one in
            // the list. Writing it back keeps setSectionList and onPageSelected working on the
            // visible instance.
            tabFragments.set(position, fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            return TITLES.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES.get(position);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home button goes through onBackPressed, so it also resets the
        // AnswerKeysFragment view type.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Starts a SetSectionList task with the given sections and this test id on each
     * AnswerKeysFragment among the tabs. With the question tab disabled, nothing is started.
     */
    public void setSectionList(ArrayList<SectionWise_bean> sectionWiseList) {
        for (int i = 0; i < tabFragments.size(); i++) {
            if (tabFragments.get(i) != null && tabFragments.get(i) instanceof AnswerKeysFragment) {
                AnswerKeysFragment answerKeysFragment = (AnswerKeysFragment) tabFragments.get(i);
                answerKeysFragment.new SetSectionList(sectionWiseList, testId).execute();
            }
        }
    }

    @Override
    public void onBackPressed() {
        AnswerKeysFragment.currentViewType = AnswerKeysFragment.ALLQUESTIONS;
        super.onBackPressed();
    }
}
