/*
 * Hosts two tabs, "Buy Package" and "My Package", in a ViewPager joined to a sliding tab strip.
 * The tab fragments are created by the nested adapter under this fragment's child fragment
 * manager. A "fragmentType" argument of 300 or 301 opens the second tab; any other value leaves
 * the first tab selected.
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
import androidx.viewpager.widget.ViewPager;

import com.base.activity.BaseActivity;
import com.syvelio.viewmodel.MyPackageViewModel;
import com.zenvinex.view.activity.BottomNavigationActivity;
import com.tech.dips.R;
import com.zalvitec.Activity.ParentFragment;
import com.zalvitec.tabsliding.PagerSlidingTabStrip;

public class PackageFragment extends ParentFragment<MyPackageViewModel> {
	
	public static Fragment getInstance() {
		return new PackageFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {


		// With no arguments this stays 0, so the first tab stays selected.
		int selectedFrag = 0;
		View view = inflater.inflate(R.layout.my_assignment_fragment, container, false);


		LinearLayout parentlayout = view.findViewById(R.id.parent_layout);
		parentlayout.setBackgroundColor(requireActivity().getResources().getColor(R.color.buy_package_bg));
		PagerSlidingTabStrip tabs = view.findViewById(R.id.tab);
		tabs.setVisibility(View.VISIBLE);
		ViewPager pager = view
				.findViewById(R.id.assign_pager);


		// The cast requires the pager's parent to be a LinearLayout; all four margins are then set
		// to zero.
		LinearLayout.LayoutParams pagerParams = (LinearLayout.LayoutParams) pager.getLayoutParams();
		pagerParams.setMargins(0, 0, 0, 0);
		pager.setLayoutParams(pagerParams);
		pager.requestLayout();


		// Uses the child fragment manager so the tab fragments belong to this fragment rather than
		// to the activity.
		ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(getChildFragmentManager());
		pager.setAdapter(pagerAdapter);
		tabs.setViewPager(pager);

		Bundle bundle = getArguments();
		if (bundle != null){
			selectedFrag = bundle.getInt("fragmentType");
		}

		// Only 300 and 301 select the second tab; this runs after the adapter is set so that index
		// 1 exists.
		if (selectedFrag == 300 || selectedFrag ==301){
			pager.setCurrentItem(1);
		}
		return view;
	}

	@Override
	public void onResume()
	{
		// The host must be both a BaseActivity and a BottomNavigationActivity, or the casts below
		// throw ClassCastException.
		super.onResume();
		((BaseActivity)requireActivity()).setTitle(getString(R.string.title_packages));
		((BottomNavigationActivity) requireActivity()).showBackButton(false);
	}

	static class ViewPagerAdapter extends FragmentStatePagerAdapter{
		
		/**
		 * The order must match getItem: index 0 is the buy tab and index 1 is the owned-package
		 * tab.
		 */
		private final String[] TITLES = { "Buy Package", "My Package" };
		
		ViewPagerAdapter(FragmentManager fm) {
			super(fm);
		}
		
		@Override
		public CharSequence getPageTitle(int position) {
			return TITLES[position];
		}
		
		@Override
		public int getCount() {
			return TITLES.length;
		}
		
		/**
		 * Returns a new fragment on each call, with "isFree" set to false for the buy tab and true
		 * for the owned tab. getCount is 2, so the null return is never reached.
		 */
		@Override
		public Fragment getItem(int pos) {
			Bundle bundle = new Bundle();
			if (pos == 0) {
				BuyPackageFragment fragment = new BuyPackageFragment();
				bundle.putBoolean("isFree",false);
				fragment.setArguments(bundle);
				return fragment;
			} else if (pos == 1) {
				MyPackageChildFragment fragment = new MyPackageChildFragment();
				bundle.putBoolean("isFree",true);
				fragment.setArguments(bundle);
				return fragment;
			}
			return null;
		}
	}
	
}
