/*
 * Hosts one pager page per tab of previous questions of the day. On create, it asks QODViewModel
 * to load local tabs for today's date. When the LiveData delivers a type 1 message, it replaces
 * the tab list and builds a new pager adapter. Each page is a PreviousQuestionFragment whose
 * arguments carry the tab's QuestionOfDayId as "tabId". The selected page index is kept for
 * updateOptionValue, which passes option changes to the view model with that position.
 */
package com.zenbemex;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.tech.dips.R;
import com.zalvitec.Activity.ParentActivity;
import com.zalvitec.tabsliding.ResultPagerSlidingTabStrip;
import com.zalvitec.util.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

@SuppressWarnings("unchecked")
public class PreviousQodParentActivity extends ParentActivity implements QodCountAdaptor.OnItemClickInterface {

    private ViewPager qod_pager;

    private ArrayList<TabList_db_bean> tabList_db_been;

    private QODViewModel qodViewModel;

    private int position = 0;
    private ResultPagerSlidingTabStrip tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtils.restrictscreenshot(this);
        setContentView(R.layout.question_list_fragment_parent);
        Toolbar toolbar = findViewById(R.id.toolbar_actionbar);
        tabs = findViewById(R.id.tabs);
        setSupportActionBar(toolbar);
        qod_pager = findViewById(R.id.qod_pager);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_action_white);
            actionBar.setTitle(R.string.previous_question);

        }
        this.setTitle("");
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy",Locale.getDefault());
        String formattedDate = df.format(c.getTime());
        // Today's date, in dd-MMM-yyyy form, is the key passed to getLocalTabs.
        String todaySDate = df.format(c.getTime());
        tabList_db_been = new ArrayList<>();
        qod_pager.setPageMargin(5);
        qod_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the selected page, which updateOptionValue later sends to the view model.
                position = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        qodViewModel = ViewModelProviders.of(this).get(QODViewModel.class);
        qodViewModel.getQODViewModel().observe(PreviousQodParentActivity.this,
                (Observer<QODViewModel.QODViewData>) qodViewData -> {
                    // Only type 1 messages are handled; other messages from the shared
                    // QODViewModel are ignored.
                    if (qodViewData != null && qodViewData.type == 1) {
                        tabList_db_been = new ArrayList<>();
                        tabList_db_been.addAll(qodViewData.tabList_db_beans);
                        setAdaptorData();
                        return;
                    }
                });
        // getLocalTabs is an inner class of QODViewModel, so it is created through the instance
        // with qodViewModel.new.
        qodViewModel.new getLocalTabs(todaySDate).execute();
    }

    public void setAdaptorData() {
        // A new adapter is built on each tab update; with no tabs, the pager keeps whatever
        // adapter it had.
        if (tabList_db_been.size() > 0) {
            PreviousQodParentActivity.MyPagerAdapter adapterViewPager = new PreviousQodParentActivity.MyPagerAdapter(getSupportFragmentManager());
            qod_pager.setAdapter(adapterViewPager);
            tabs.setViewPager(qod_pager);
        }
        // The tab strip is hidden when there is at most one tab.
        if (tabList_db_been.size() < 2) {
            tabs.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(int catePosition) {
        qod_pager.setCurrentItem(catePosition);
    }


    public class MyPagerAdapter extends FragmentStatePagerAdapter {
        private Fragment fragment = null;
        private Fragment mCurrFragment;

        FragmentManager fm;

        MyPagerAdapter(FragmentManager fm) {
            super(fm);
            this.fm = fm;
        }

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Records the page the pager currently shows.
            if (mCurrFragment != object) {
                mCurrFragment = (Fragment) object;
            }
        }

        @Override
        public Fragment getItem(int position) {
            // Example: position 2 with three tabs gives a fragment whose tabId is the third tab's
            // QuestionOfDayId. With an empty list, the loop never runs and the last stored
            // fragment, null at first, is returned.
            for (int i = 0; i < tabList_db_been.size(); i++) {

                if (i == position) {
                    fragment = PreviousQuestionFragment.newInstance();
                    Bundle bundle = new Bundle();
                    bundle.putInt("tabId", tabList_db_been.get(i).QuestionOfDayId);
                    fragment.setArguments(bundle);
                    break;
                }
                fragment = PreviousQuestionFragment.newInstance();
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return tabList_db_been.size();
        }

        // Returns the page title for the top indicator
        @Override
        public CharSequence getPageTitle(int position) {
            return tabList_db_been.get(position).TabName;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, @NonNull Object object) {

            // After the state adapter's own handling, the fragment is also removed at once with
            // commitNow, so the manager does not keep it.
            super.destroyItem(container, position, object);
            final FragmentTransaction ft = fm.beginTransaction();
            ft.remove((Fragment) object);
            ft.commitNow();
        }

    }

    public void updateOptionValue(int value, int optionId) {
        // position is the last page chosen through the page-change listener, 0 before any swipe.
        qodViewModel.new updateOptionValue(value, position, optionId).execute();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow closes the activity.
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }

}
