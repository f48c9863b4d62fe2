/*
 * Hosts a test's result screens as tabs in a swipeable pager under a toolbar titled with the test
 * name. Three boolean intent extras decide which tabs are built: Summary, Quick Stats and
 * Ques/Ans. The TITLES and tabFragments lists are filled in step, and SectionsPagerAdapter reads
 * both by index. A PagerSlidingTabStrip is bound to the pager. A WebViewModel observer shows or
 * closes a progress dialog and parses the section-wise summary JSON. That summary is requested
 * only when the Quick Stats tab is absent.
 */
package com.obsanix.Activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;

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
import com.zalvitec.Activity.ParentActivity;
import com.zalvitec.tabsliding.PagerSlidingTabStrip;
import com.zalvitec.util.CustomViewPager;
import com.zalvitec.util.ObserverConstants;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;

public class SubjectivePaperResultActivity extends ParentActivity {

    /* All fragments goes to this array and create as tabs */
    private final ArrayList<Fragment> tabFragments = new ArrayList<Fragment>();
    /* All TITLES goes to this array and show as tabs Names */
    private final ArrayList<String> TITLES = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.result_analysis);

        final Toolbar toolbar = findViewById(R.id.toolbar_actionbar);
        final PagerSlidingTabStrip tab = (PagerSlidingTabStrip) findViewById(R.id.tab);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();

        String test = getIntent().getStringExtra("testName");
        // Each flag defaults to true when its extra is missing, so an intent without these extras
        // shows all three tabs.
        boolean Summary = getIntent().getBooleanExtra("ShowSummary", true);
        boolean TopicAnalysis = getIntent().getBooleanExtra("ShowTopicAnalysis",true);
        boolean QuestAnalysis = getIntent().getBooleanExtra("ShowQuestionAnalysis",true);

        final SharedPreferences prefsStudent = PreferenceManager.getDefaultSharedPreferences(this);
        String TestId = getIntent().getStringExtra("testId");
        String PrefStudentCode = prefsStudent.getString("studentId", null);

        if (actionBar != null) {
            actionBar.setTitle(test);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_action_back);
        }

        CustomViewPager pager = (CustomViewPager) findViewById(R.id.resultanalysis_pager);
        // Empties both lists so the tabs are rebuilt in step each time onCreate runs.
        tabFragments.clear();
        TITLES.clear();

        // The tab order is fixed, and a title and its fragment are always added together so their
        // indices match. For example, with ShowTopicAnalysis false there are two tabs: "Summary"
        // at 0 and "Ques/Ans" at 1.
        if (Summary) {
            TITLES.add("Summary");
            tabFragments.add(new SummaryFragment());
        }
        if (TopicAnalysis) {
            TITLES.add("Quick Stats");
            tabFragments.add(new SectionWiseParentFragment());
        }
        if (QuestAnalysis) {
            TITLES.add("Ques/Ans");
            tabFragments.add(new SubjectiveResultMainFragment());
        }

        final SectionsPagerAdapter adapter = new SectionsPagerAdapter(getSupportFragmentManager());
        // An offscreen limit equal to the tab count keeps every tab fragment alive instead of
        // recreating it on swipe.
        pager.setOffscreenPageLimit(tabFragments.size());
        pager.setAdapter(adapter);
        tab.setViewPager(pager);
        // Page changes are routed through the tab strip's listener, whose callbacks take no
        // action.
        tab.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });

        WebViewModel webViewModel = ViewModelProviders.of(this).get(WebViewModel.class);
        // type 1: data loaded, 20: loading started, 21: loading finished
        Observer<WebViewModel.WebViewData> webDataObserver = webData -> {
            if (webData != null) {
                if (webData.type == 1) {
                    if (webData.isSuccess) {
                        try {
                            ArrayList<SectionWise_bean> arrayList = null;

                            Gson gson = new Gson();
                            // The anonymous TypeToken subclass keeps the generic element type, so
                            // Gson can build SectionWise_bean objects rather than untyped maps.
                            Type listType = new TypeToken<Collection<SectionWise_bean>>() {
                            }.getType();
                            // Malformed JSON throws, and the catch below prints it.
                            arrayList = gson.fromJson(webData.data, listType);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else if (webData.type == ObserverConstants.ProgressDialog.showProgres) {
                    showProgressDialog(true, "Please wait...");
                } else if (webData.type == ObserverConstants.ProgressDialog.dismissProgress) {
                    closeProgressDialog();
                }
            }
        };
        // Uses the activity as lifecycle owner, so updates stop when the activity is destroyed.
        webViewModel.getWebViewModel().observe(this, webDataObserver);

        // When the Quick Stats tab is present, SectionWiseParentFragment loads its own section
        // data, so the summary is requested here only without it.
        if (!TopicAnalysis) {
            webViewModel.getTestSectionWiseSummary(TestId,PrefStudentCode);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // handle arrow click here
        if (item.getItemId() == android.R.id.home) {
            // Handles the toolbar's up arrow as a back press, then still lets the superclass see
            // the item.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns the prebuilt tab fragments rather than creating new ones. The count comes from
     * TITLES, which always has the same size as tabFragments.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        public SectionsPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            return tabFragments.get(position);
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
}
