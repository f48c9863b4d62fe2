/*
 * Shows a swipeable screen of three package tabs, each a PackageListActivity fragment that is told
 * through a "position" argument which category to list. onCreate inflates the layout, styles the
 * action bar with a back arrow, then sets the adapter on the ViewPager before handing that pager
 * to the tab strip. The tab titles in PagerAdapter fix both the page count and the
 * index-to-category mapping used by getItem.
 */
package com.brilebex;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.tech.dips.R;
import com.zalvitec.Activity.ParentActivity;
import com.zalvitec.tabsliding.PagerSlidingTabStrip;

public class BuyPackageMasterPage extends ParentActivity
{
    public static final String TAG = BuyPackageMasterPage.class.getSimpleName();

    public static BuyPackageMasterPage newInstance()
    {
        return new BuyPackageMasterPage();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.noticationmasterpage);
        ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        PagerSlidingTabStrip slidingTabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.headercolor)));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_back);
        // Indicator height is 2 scaled pixels converted to device pixels and truncated: a
        // scaledDensity of 3.0 gives 6 px, and 1.5 gives 3 px.
        slidingTabStrip.setIndicatorHeight((int) (getResources().getDisplayMetrics().scaledDensity * 2));
        PagerAdapter pagerAdapter = new PagerAdapter(getSupportFragmentManager());
        // Keeps one page on each side of the visible one alive; with three tabs, all three are
        // held while the middle tab shows.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(pagerAdapter);
        slidingTabStrip.setViewPager(viewPager);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem)
    {

        // The up arrow closes this screen, and the event still falls through to the superclass.
        if (menuItem.getItemId() == android.R.id.home)
        {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    static class PagerAdapter extends FragmentStatePagerAdapter
    {
        /**
         * Order matters: the index of each title must match the case in getItem that supplies that
         * tab's category.
         */
        private final String[] TITLES = {
                "TESTS", "E-Books", "COMBO PACK"};

        PagerAdapter(FragmentManager fm)
        {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position)
        {
            return TITLES[position];
        }

        @Override
        public int getCount()
        {
            return TITLES.length;
        }

        /**
         * Builds a new fragment on each call and passes the category string under "position": 0
         * gives "Test_Package", 1 gives "Study_Material", 2 gives "Combo". getCount caps positions
         * at 2.
         */
        @Override
        public Fragment getItem(int position)
        {
            Bundle args = null;
            PackageListActivity fragment = new PackageListActivity();
            switch (position)
            {
                case 0:
                    args = new Bundle();
                    args.putString("position", "Test_Package");
                    fragment.setArguments(args);
                    break;
                case 1:
                    args = new Bundle();
                    args.putString("position", "Study_Material");
                    fragment.setArguments(args);
                    break;

                case 2:
                    args = new Bundle();
                    args.putString("position", "Combo");
                    fragment.setArguments(args);
                    break;
            }
            return fragment;
        }
    }
}
