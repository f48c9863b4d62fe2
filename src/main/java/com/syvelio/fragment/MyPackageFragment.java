/*
 * Hosts a "Paid" and a "Free" tab under a sliding tab strip, each holding a
 * MyPackageChildFragment. Its own MyPackageViewModel fetches package data only when it holds no
 * list yet, and each list that arrives makes the existing children refresh themselves. The pager
 * adapter keeps references to the current children and updates them in instantiateItem, so
 * restored fragments are tracked as well. filterData forwards search text to the child on the
 * visible tab.
 */
package com.syvelio.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.base.activity.BaseActivity;
import com.syvelio.model.MyPackageModel;
import com.syvelio.viewmodel.MyPackageViewModel;
import com.zenvinex.view.activity.BottomNavigationActivity;
import com.tech.dips.R;
import com.zalvitec.Activity.ParentFragment;
import com.zalvitec.tabsliding.PagerSlidingTabStrip;

import java.util.ArrayList;

public class MyPackageFragment extends ParentFragment<MyPackageViewModel> {
    private ViewPager mViewPager;
    private MyPackageChildFragment myPackageChildFragmentPaid;
    private MyPackageChildFragment myPackageChildFragmentFree;

    public static Fragment getInstance() {
        return new MyPackageFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View newView = inflater.inflate(R.layout.my_assignment_fragment, container, false);

        LinearLayout parent_layout = newView.findViewById(R.id.parent_layout);
        parent_layout.setBackgroundColor(requireActivity().getResources().getColor(R.color.buy_package_bg));

        PagerSlidingTabStrip tabs = newView.findViewById(R.id.tab);
        tabs.setVisibility(View.VISIBLE);
        mViewPager = newView.findViewById(R.id.assign_pager);
        LinearLayout.LayoutParams pagerParams = (LinearLayout.LayoutParams) mViewPager.getLayoutParams();
        pagerParams.setMargins(0, 0, 0, 0);  // left, top, right, bottom
        mViewPager.setLayoutParams(pagerParams);
        mViewPager.requestLayout();

        viewModel = ViewModelProviders.of(this).get(MyPackageViewModel.class);

        viewModel.getPackageIdsLiveData().observe(getViewLifecycleOwner(), list -> {
            hideProgressDialog();
            setListData(list);
        });

        viewModel.shouldShowLoader.observe(getViewLifecycleOwner(), showLoader -> {
            if (showLoader != null && showLoader) {
                showProgressDialog();
            }
        });


        // Fetches only when the view model holds no list, so a new view over a view model that
        // still has data does not fetch again.
        if (viewModel.packageIdsLiveData.getValue() == null ||
                viewModel.packageIdsLiveData.getValue().size() < 1) {
            viewModel.fetchPackageData();
        }

        mViewPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager()));
        tabs.setViewPager(mViewPager);

        // Arguments must be set; a missing key reads as 0, which keeps the Paid tab, while 300
        // opens Free at index 1.
        if (getArguments().getInt("fragmentType") == 300) {
            mViewPager.setCurrentItem(1);
        }

        return newView;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((BaseActivity) requireActivity()).setTitle(getString(R.string.title_my_courses));
        ((BottomNavigationActivity) requireActivity()).showBackButton(false);

    }


    /**
     * The list is not passed down; a non-null list only makes each child that exists refresh
     * through its own view model.
     */
    private void setListData(final ArrayList<MyPackageModel> list) {

        if (list != null) {
            if (myPackageChildFragmentPaid != null) {
                myPackageChildFragmentPaid.refreshList();
            }
            if (myPackageChildFragmentFree != null) {
                myPackageChildFragmentFree.refreshList();
            }

        }
    }

    /**
     * Tab 0 is Paid and tab 1 is Free; search text is dropped if that tab's child has not been
     * created yet.
     */
    public void filterData(String filter, boolean clear) {
        if (mViewPager.getCurrentItem() == 0) {
            if (myPackageChildFragmentPaid != null) {
                myPackageChildFragmentPaid.filterData(filter, clear);
            }
        } else if (mViewPager.getCurrentItem() == 1) {
            if (myPackageChildFragmentFree != null) {
                myPackageChildFragmentFree.filterData(filter, clear);
            }
        }
    }

    class ViewPagerAdapter extends FragmentStatePagerAdapter {
        private final String[] TITLES = {"Paid", "Free"};

        ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }

        @Override
        public Fragment getItem(int position) {
            Bundle bundle = new Bundle();

            if (position == 0) {
                myPackageChildFragmentPaid = new MyPackageChildFragment();
                bundle.putBoolean("isFree", false);
                myPackageChildFragmentPaid.setArguments(bundle);
                return myPackageChildFragmentPaid;
            } else if (position == 1) {
                myPackageChildFragmentFree = new MyPackageChildFragment();
                bundle.putBoolean("isFree", true);
                myPackageChildFragmentFree.setArguments(bundle);
                return myPackageChildFragmentFree;
            }
            return null;
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object item = super.instantiateItem(container, position);
            if (position == 0) {
                myPackageChildFragmentPaid = (MyPackageChildFragment) item;
            } else if (position == 1) {
                myPackageChildFragmentFree = (MyPackageChildFragment) item;
            }
            return item;
        }
    }
}
