/*
 * Notification screen fragment with two pages in a ViewPager, recent notifications and category
 * lists. Two text views act as tab buttons: tapping one moves the pager, and every page change
 * calls setDefaultSelection to restyle both. The fragment's arguments are kept and passed to the
 * recent page when the pager creates it.
 */
package com.notification.Activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.assignment.MyAssignmentViewModel;
import com.tech.dips.R;
import com.zalvitec.Activity.ParentFragment;

/**
 * The type Notification master page.
 */
public class NotificationMasterPage extends ParentFragment<MyAssignmentViewModel> {
    /**
     * The constant TAG.
     */
    public static final String TAG = NotificationMasterPage.class.getSimpleName();
    /**
     * Set from the fragment's arguments before the pager's adapter is attached, so getItem can
     * pass them to AllNotificationFragment.
     */
    private Bundle bundle;
    /**
     * The M view pager.
     */
    private ViewPager mViewPager;
    private TextView recent_noti_tv, category_noti_tv;


    /**
     * New instance notification master page.
     *
     * @return the notification master page
     */
    public static NotificationMasterPage newInstance() {
        return new NotificationMasterPage();
    }

    /**
     * New instance notification master page.
     *
     * @param bundle the bundle
     * @return the notification master page
     */
    public static NotificationMasterPage newInstance(Bundle bundle) {
        NotificationMasterPage fragment = newInstance();
        // The bundle is stored as the fragment's arguments and read back in onCreateView.
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.notification_parent_fragment, container, false);
        recent_noti_tv = rootView.findViewById(R.id.recent_noti_tv);
        category_noti_tv = rootView.findViewById(R.id.category_noti_tv);
        final TextView moduleName = rootView.findViewById(R.id.module_text_name);
        moduleName.setText(R.string.notification);
        // Runs after both tab views are found, since setDefaultSelection styles them; the first
        // page starts highlighted.
        setDefaultSelection(0);

        mViewPager = rootView.findViewById(R.id.assign_pager);


        bundle = getArguments();
        // The child fragment manager makes the pages nested in this fragment.
        mViewPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager()));


        category_noti_tv.setOnClickListener(v -> {
            // The page only changes when it differs, and the page change listener then updates the
            // tab styles.
            if (mViewPager.getCurrentItem() != 1) {
                mViewPager.setCurrentItem(1);
            }
        });
        recent_noti_tv.setOnClickListener(v -> {
            if (mViewPager.getCurrentItem() != 0) {
                mViewPager.setCurrentItem(0);
            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Tab clicks and swipes both end here, so the styles follow the visible page.
                setDefaultSelection(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        return rootView;
    }


    /**
     * Position 0 makes the recent tab white and bold on the rounded red background and resets the
     * category tab, and 1 does the reverse; any other position changes nothing.
     */
    public void setDefaultSelection(int position) {
        if (position == 0) {
            recent_noti_tv.setTextColor(getActivity().getResources().getColor(R.color.white));
            category_noti_tv.setTextColor(getActivity().getResources().getColor(R.color.category_text_color));
            recent_noti_tv.setBackground(requireActivity().getResources().getDrawable(R.drawable.round_red_25));
            category_noti_tv.setBackground(null);
            recent_noti_tv.setTypeface(null, Typeface.BOLD);
            category_noti_tv.setTypeface(null, Typeface.NORMAL);

        } else if (position == 1) {
            recent_noti_tv.setTextColor(getActivity().getResources().getColor(R.color.category_text_color));
            category_noti_tv.setTextColor(getActivity().getResources().getColor(R.color.white));
            recent_noti_tv.setTypeface(null, Typeface.NORMAL);
            category_noti_tv.setTypeface(null, Typeface.BOLD);
            recent_noti_tv.setBackground(null);
            category_noti_tv.setBackground(requireActivity().getResources().getDrawable(R.drawable.round_red_25));


        }
    }

    /**
     * The type View pager adapter.
     */
    class ViewPagerAdapter extends FragmentStatePagerAdapter {


        /**
         * The Titles.
         */
        private final String[] TITLES = {"Recent", "Category Wise"};

        /**
         * Instantiates a new View pager adapter.
         *
         * @param fm the fm
         */
        ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Positions must be 0 or 1, the indexes of TITLES.
            return TITLES[position];
        }

        @Override
        public Fragment getItem(int position) {
            // Page 0 gets the stored arguments, page 1 a new CategoryListFragment without
            // arguments; null is only reached for positions beyond getCount.
            if (position == 0) {
                return AllNotificationFragment.newInstance(bundle);
            } else if (position == 1) {
                return new CategoryListFragment();
            }
            return null;
        }

        @Override
        public int getCount() {
            // The page count comes from TITLES, so the titles and the cases in getItem must change
            // together.
            return TITLES.length;
        }
    }
}
