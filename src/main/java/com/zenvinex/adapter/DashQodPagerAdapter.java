package com.zenvinex.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zenbemex.DashQodFragment;
import com.zenbemex.TabList_db_bean;

import java.util.ArrayList;

/**
 * Pager with one DashQodFragment per tab, titled from each bean's TabName. The names are copied
 * into an array when the adapter is built, so later changes to the bean list do not change the
 * page count or titles. getItem builds a new fragment each time and passes its index under "Pos".
 */
public class DashQodPagerAdapter extends FragmentStatePagerAdapter {
    private final String[] tabsName;
    /**
     * Holds the fragment most recently built by getItem and is overwritten on each call.
     */
    private Fragment fragment =null;

    public DashQodPagerAdapter(FragmentManager fm, ArrayList<TabList_db_bean> responseBeanList) {
        super(fm);
        tabsName = new String[responseBeanList.size()];
        for (int i = 0; i < responseBeanList.size(); i++) {
            tabsName[i] = responseBeanList.get(i).TabName;
        }
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {

        // Matches only when position lies between 0 and the tab count minus one; otherwise the
        // loop finds nothing and the method returns whatever the field already holds.
        for (int i = 0; i < tabsName.length; i++) {
            if (i == position) {
                fragment = DashQodFragment.newInstance();
                Bundle bundle = new Bundle();
                bundle.putInt("Pos", i);
                fragment.setArguments(bundle);
                break;
            }
        }

        return fragment;
    }

    @Override
    public int getCount() {
        return tabsName.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabsName[position];
    }
}
