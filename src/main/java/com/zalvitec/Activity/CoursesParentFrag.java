/*
 * Builds a two-tab screen for courses and programs. It inflates the layout, sets the heading text,
 * gives a ViewPager an adapter that makes one child fragment per tab, and binds the sliding tab
 * strip to that pager so the strip's labels come from the adapter's page titles.
 */
package com.zalvitec.Activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zenvinex.view.fragment.CoursesChildFragment;
import com.tech.dips.R;
import com.zalvitec.tabsliding.ResultPagerSlidingTabStrip;

public class CoursesParentFrag extends ParentFragment {
    public static final String TAG = CoursesParentFrag.class.getSimpleName();

    public static CoursesParentFrag newInstance() {
        return new CoursesParentFrag();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.course_parent_frag, container, false);

        // This changes the soft-input mode of the host activity's whole window, not just this
        // fragment. The mode stays in effect until something else sets it.
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        ResultPagerSlidingTabStrip tabLayout = (ResultPagerSlidingTabStrip) view.findViewById(R.id.tab);

        TextView textView = (TextView) view.findViewById(R.id.module_text_name);
        textView.setText(R.string.courses);

        ViewPager viewPager = (ViewPager) view.findViewById(R.id.test_pager);
        // The child fragment manager makes the page fragments nested children of this fragment, so
        // they follow this fragment's lifecycle.
        viewPager.setAdapter(new SectionsPagerAdapter(getChildFragmentManager()));
        tabLayout.setViewPager(viewPager);
        return view;
    }

    /**
     * The page count is the length of TITLES, which is 2. A FragmentStatePagerAdapter can destroy
     * pages that are off screen, so getItem may be called again for a page the user has already
     * seen.
     */
    public static class SectionsPagerAdapter extends FragmentStatePagerAdapter {

        private final String[] TITLES = new String[]{
                "Courses", "Programs"
        };

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            // Position 0 gives newInstance(true) under "Courses", and position 1 gives
            // newInstance(false) under "Programs". Any other position returns null, so this chain
            // and TITLES must change together.
            if (position == 0) {
                fragment = CoursesChildFragment.newInstance(true);
            } else if (position == 1) {
                fragment = CoursesChildFragment.newInstance(false);
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[(position)];
        }
    }
}
