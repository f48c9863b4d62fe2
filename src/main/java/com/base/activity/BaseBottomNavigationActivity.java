/*
 * Adds a bottom navigation bar on top of the drawer activity and turns tab selections into
 * setFragment calls with a position number, recording that number in selectedPosition.
 * onPostCreate picks the starting tab from the "fragid" intent extra and selects it
 * programmatically; because the listener is registered first, that selection already calls
 * setFragment. If an "extra" parcelable is present, the profile tab is selected afterwards, so
 * setFragment then runs a second time, with 4.
 */
package com.base.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.base.viewmodel.ParentViewModel;
import com.ixnetro.view.activity.extra.BottomNavigationExtra;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tech.dips.R;

public abstract class BaseBottomNavigationActivity<T extends ParentViewModel> extends BaseNavigationDrawerActivity<T> {
    protected BottomNavigationView bottomNavigationView;
    /**
     * Updated only after setFragment returns, so during setFragment it still holds the previous
     * tab's position.
     */
    protected int selectedPosition = 0;

    private final BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener = item -> {
        switch (item.getItemId()) {
            // Tab ids map to positions: buy package 9, home 0, study center 2, profile 4, test
            // center 1.
            case R.id.navigation_buy_package:
                setFragment(9);
                selectedPosition = 9;
                return true;
            case R.id.navigation_home:
                setFragment(0);
                selectedPosition = 0;
                return true;
            case R.id.navigation_study_center:
                setFragment(2);
                selectedPosition = 2;
                return true;
            case R.id.navigation_myprofile:
                setFragment(4);
                selectedPosition = 4;
                return true;
            case R.id.navigation_test_center:
                setFragment(1);
                selectedPosition = 1;
                return true;
        }
        // Returning false for any other id leaves the tapped item unselected.
        return false;
    };

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        bottomNavigationView = findViewById(R.id.nav_bottom_view);
        // A null tint list shows the menu icons in their own colors instead of a uniform tint.
        bottomNavigationView.setItemIconTintList(null);
        // Must be registered before setSelectedItemId below, because that call fires this listener
        // and is what loads the first fragment.
        bottomNavigationView.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        // The fragid extra is not the same number as the fragment position: fragid 6 selects buy
        // package, whose listener calls setFragment(9). Values 0, 1, 2 and 4 map to home, test
        // center, study center and profile, and any other value, including a missing extra (read
        // as 0), falls back to home.
        if (getIntent().getIntExtra("fragid", 0) == 0) {
            bottomNavigationView.setSelectedItemId(R.id.navigation_home);
        } else if (getIntent().getIntExtra("fragid", 0) == 1) {
            bottomNavigationView.setSelectedItemId(R.id.navigation_test_center);
        } else if (getIntent().getIntExtra("fragid", 0) == 2) {
            bottomNavigationView.setSelectedItemId(R.id.navigation_study_center);
        } else if (getIntent().getIntExtra("fragid", 0) == 6) {
            bottomNavigationView.setSelectedItemId(R.id.navigation_buy_package);
        } else if (getIntent().getIntExtra("fragid", 0) == 4) {
            bottomNavigationView.setSelectedItemId(R.id.navigation_myprofile);
        } else {
            bottomNavigationView.setSelectedItemId(R.id.navigation_home);
        }
        BottomNavigationExtra extras = (BottomNavigationExtra) getIntent().getParcelableExtra("extra");
        // Runs after the initial tab is selected, so the first tab's fragment is set and then
        // replaced by the profile fragment (position 4).
        if (extras != null) {
            bottomNavigationView.setSelectedItemId(R.id.navigation_myprofile);
        }
    }

    public abstract Fragment getFragment(String fragmentName, String fragmentTitle, Bundle bundle);

    public abstract void setFragment(int position);
}
