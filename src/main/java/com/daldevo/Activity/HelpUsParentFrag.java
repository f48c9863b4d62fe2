/*
 * Shows a help screen with two swipeable tabs. onCreateView inflates the layout, sets the title,
 * and attaches a ViewPager whose adapter creates an enquiry page at position 0 and an ask page at
 * position 1. The tab strip is bound to that pager, so its labels come from the adapter's titles.
 */
package com.daldevo.Activity;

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

import com.zenvinex.view.fragment.AskMeFragment;
import com.zenvinex.view.fragment.EnquiryFragment;
import com.tech.dips.R;
import com.zalvitec.Activity.ParentFragment;
import com.zalvitec.tabsliding.HelpMePagerSlidingTabStrip;

public class HelpUsParentFrag extends ParentFragment {

    public static HelpUsParentFrag newInstance() {
        return new HelpUsParentFrag();
    }

    public static final String TAG = HelpUsParentFrag.class.getSimpleName();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.let_us_know, container, false);

        // Set on the whole activity window, not just this fragment, so the window pans rather than
        // resizes when the keyboard opens. It is not reset here.
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        HelpMePagerSlidingTabStrip tab=(HelpMePagerSlidingTabStrip)view.findViewById(R.id.tabs);
        tab.setTextColor(R.color.black);
        TextView titleTxt = (TextView)view.findViewById(R.id.module_text_name);
        titleTxt.setText(R.string.help);
        ViewPager pager = view.findViewById(R.id.test_pager);
        // Uses the child fragment manager, so the page fragments belong to this fragment and are
        // destroyed with it.
        SectionsPagerAdapter sectionsPagerAdapter = new SectionsPagerAdapter(getChildFragmentManager());

        pager.setAdapter(sectionsPagerAdapter);
        tab.setViewPager(pager);
        return view;
    }

    public static class SectionsPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Its length sets the page count, so each index must match a branch in getItem.
         */
        private final String TITLES[] = {"Enquiry","Ask Us"};

        public SectionsPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int i) {
            if (i == 0) {
                return new EnquiryFragment();
            } else if (i == 1) {
                return new AskMeFragment();
            } else {
                // Not reached while getCount is 2, because the pager only asks for positions 0 to
                // count minus 1.
                return null;
            }
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }
    }
}
