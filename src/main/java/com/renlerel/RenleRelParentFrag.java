/*
 * Hosts a two-tab pager whose first page is LiveOnlineVideos and second PreviousOnlineVideos, with
 * tab titles taken from one array that also sets the page count. onCreateView inflates the layout,
 * wires the pager to the tab strip and assigns the view model, and refreshList then uses that view
 * model to request fresh data while a progress dialog is shown.
 */
package com.renlerel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.assignment.MyAssignmentViewModel;
import com.tech.dips.R;
import com.tech.internetconnection.Connection;
import com.zalvitec.Activity.ParentFragment;
import com.zalvitec.tabsliding.PagerSlidingTabStrip;

public class RenleRelParentFrag extends ParentFragment<MyAssignmentViewModel> {
    public static final String TAG = RenleRelParentFrag.class.getSimpleName();

    public static RenleRelParentFrag newInstance() {
        return new RenleRelParentFrag();
    }

    /**
     * A null bundle is passed straight to setArguments.
     */
    public static RenleRelParentFrag newInstance(@Nullable Bundle bundle) {
        RenleRelParentFrag fragment = newInstance();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.my_assignment_fragment, container, false);
        PagerSlidingTabStrip slidingTabStrip = view.findViewById(R.id.tab);
        ViewPager viewPager = view.findViewById(R.id.assign_pager);
        // Uses the child fragment manager so the pages are nested inside this fragment rather than
        // added to the activity.
        viewPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager()));
        slidingTabStrip.setViewPager(viewPager);
        // Scoped to this fragment, so the same view model instance is returned after a
        // configuration change.
        viewModel = new ViewModelProvider(this).get(MyAssignmentViewModel.class);
        return view;
    }

    /**
     * Static, so it holds no reference to the enclosing fragment.
     */
    static class ViewPagerAdapter extends FragmentStatePagerAdapter {

        private final String[] TITLES = {"Live & Upcoming", "Previous"};

        ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Positions outside 0..1 throw ArrayIndexOutOfBoundsException.
            return TITLES[position];
        }

        @Override
        public Fragment getItem(int position) {
            // A new page fragment is created on each call; the adapter asks for one only when that
            // page has no fragment.
            if (position == 0) {
                return new LiveOnlineVideos();
            } else if (position == 1) {
                return new PreviousOnlineVideos();
            } else {
                return null;
            }
        }

        @Override
        public int getCount() {
            // The count comes from TITLES, so a third title without a matching getItem branch
            // would yield a null page.
            return TITLES.length;
        }
    }

    /**
     * Does nothing while offline; when online, it shows the dialog before asking the view model to
     * refresh.
     */
    public void refreshList() {
        if (Connection.getInstance(getActivity()).isOnline()) {
            showProgressDialog();
            viewModel.onRefresh();
        }
    }
}
