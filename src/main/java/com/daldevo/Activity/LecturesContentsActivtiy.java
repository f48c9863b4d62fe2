/*
 * Hosts a one-page ViewPager that shows a chapter's lecture list. onCreate sets up the toolbar
 * from intent extras and installs an adapter over an empty list. It then observes the view model's
 * content LiveData for the chapter id. A type 1 value replaces contentList and installs a fresh
 * adapter, so the page is rebuilt with the items, while the progress types show or close a dialog.
 * The adapter hands LectureFragment a copy of contentList as it is when the page is created.
 */
package com.daldevo.Activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.daldevo.Bean.ChapterContent_Bean;
import com.daldevo.ViewModel.ChapterContentViewModel;
import com.tech.dips.R;
import com.zalvitec.Activity.ParentActivity;
import com.zalvitec.tabsliding.PagerSlidingTabStrip;
import com.zalvitec.util.ObserverConstants;

import java.util.ArrayList;
import java.util.List;

public class LecturesContentsActivtiy extends ParentActivity implements ViewPager.OnPageChangeListener{
    private ViewPager mViewPager;
    /**
     * Replaced, not mutated, on each content delivery; getItem reads it when building the page.
     */
    public List<ChapterContent_Bean> contentList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_assignment_fragment);

        View toolbar = findViewById(R.id.content_toolbar);
        toolbar.setVisibility(View.VISIBLE);
        Toolbar toolbar1 = (Toolbar) toolbar.findViewById(R.id.toolbar_actionbar);
        setSupportActionBar(toolbar1);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setElevation(0);
            actionBar.setTitle(getIntent().getStringExtra("chaptername"));
            actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.headercolor)));
            actionBar.setHomeAsUpIndicator(R.drawable.ic_action_back);
        }
        contentList = new ArrayList<>();
        PagerSlidingTabStrip  tab=(PagerSlidingTabStrip)findViewById(R.id.tab);
        // Hidden because the pager has only one page.
        tab.setVisibility(View.GONE);
        mViewPager = findViewById(R.id.assign_pager);
        mViewPager.addOnPageChangeListener(this);
        int chapterId = getIntent().getIntExtra("chapterid", -1);
        // Installed before any data arrives, so the page shows its empty state at once.
        mViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));
        ChapterContentViewModel chapterContentViewModel = ViewModelProviders.of(this).get(ChapterContentViewModel.class);
        Observer<ChapterContentViewModel.ChapterContentViewData> contentObserver = chapterContentViewData -> {
            if (chapterContentViewData!=null) {
                if (chapterContentViewData.type == 1) {
                    contentList = new ArrayList<>();
                    contentList.addAll(chapterContentViewData.chapterContent_beans);
                    // A new adapter makes the pager drop its current page and call getItem again,
                    // so the fragment receives the new list.
                    mViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));
                }
                // Checked separately from the type 1 branch above; the same value is compared
                // against the show and dismiss constants.
                if(chapterContentViewData.type ==ObserverConstants.ProgressDialog.showProgres)
                {
                    showProgressDialog(true,"Please wait...");
                }
                else if(chapterContentViewData.type ==ObserverConstants.ProgressDialog.dismissProgress)
                {
                    closeProgressDialog();
                }
            }
        };
        // Observed with the activity as owner, so delivery stops when it is destroyed. chapterId
        // is -1 if the extra is missing.
        chapterContentViewModel.getContentList(chapterId).observe(this, contentObserver);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Finishes the activity but still passes the item on to super.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
    class ViewPagerAdapter extends FragmentStatePagerAdapter {

        ViewPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                // Passes a copy, so the fragment's argument list is separate from contentList.
                return   new LectureFragment().getInstance(new ArrayList<ChapterContent_Bean>(contentList));
            }
            return null;
        }

        @Override
        public int getCount() {
            // Always one page, so the null branch in getItem is never reached.
            return 1;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int state) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
