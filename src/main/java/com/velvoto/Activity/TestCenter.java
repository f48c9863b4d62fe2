/*
 * Shows three swipeable pages (test packages, test list, results) under three header labels that
 * work as tabs. Tapping a header moves the pager, and each page change restyles the headers
 * through setDefaultSelection. The inner adapter creates or re-attaches the page fragments and
 * stores them in the testPackage, testList and result fields, which filterData and onDestroyView
 * then use. Static flags shared with the list and results screens decide whether the list reloads
 * when its page is shown and which page onResume jumps to. Both flags are cleared in onCreateView
 * before either is read.
 */
package com.velvoto.Activity;

import android.annotation.SuppressLint;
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

import com.obsanix.Activity.Results;
import com.tech.dips.R;
import com.tech.internetconnection.Connection;

public class TestCenter extends Fragment {

	public static final String TAG = TestCenter.class.getSimpleName();
	private TextView noInternet;
	private TextView header_list;
	private TextView header_package;
	private TextView header_result;
	private ViewPager mViewPager;
	/**
	 * Read from the "module_type" argument. It stays 0 when no arguments were supplied and becomes
	 * -1 when the key is absent. In onResume, 2 selects the results page and 1 selects the test
	 * list page.
	 */
	private int module_type;

	/**
	 * Kept so the adapter can pass the same arguments to the test list and results fragments it
	 * creates.
	 */
	private Bundle bundle;
	/**
	 * Latest fragment for each page, assigned in both getItem and instantiateItem; each stays null
	 * until the pager has built that page.
	 */
	private Fragment result;
	private Fragment testList;
	private Fragment testPackage;

	public static TestCenter newInstance() {
		return new TestCenter();
	}

	public static TestCenter newInstance(Bundle args) {
		TestCenter fragment = newInstance();
		fragment.setArguments(args);
		return fragment;
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		@SuppressLint("InflateParams") View view = inflater.inflate(R.layout.test_center, container, false);
		mViewPager = (ViewPager) view.findViewById(R.id.test_pager);
		header_list = (TextView) view.findViewById(R.id.header_list);
		@SuppressLint("CutPasteId") TextView txt_title_header = (TextView) view.findViewById(R.id.module_text_name);
		txt_title_header.setText(R.string.test_center);


		header_result = (TextView) view.findViewById(R.id.header_result);
		header_package = (TextView) view.findViewById(R.id.header_package);

		// Headers are styled for page 0 before the adapter is set, matching the pager's first
		// item; all three header fields must already be found, because setDefaultSelection touches
		// each of them.
		setDefaultSelection(0);
		// The child fragment manager keeps the page fragments owned by this fragment rather than
		// by the activity.
		mViewPager.setAdapter(new SectionsPagerAdapter(getChildFragmentManager()));

		bundle = getArguments();

		if (bundle != null) {
			module_type = bundle.getInt("module_type", -1);
		}

		noInternet = (TextView) view.findViewById(R.id.noInternet);
		// Clears the shared flags so a result fetch or submission flagged on an earlier visit
		// neither redirects the pager nor triggers a list reload.
		Results.isFetchTestResult = false;
		TestList.isTestSubmitted = false;

		// Only shows the offline banner here; hiding it again is done through setNoInternetStatus.
		if (!Connection.getInstance(getActivity()).isOnline()) {
			noInternet.setVisibility(View.VISIBLE);
		}

		mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				if (position == 0) {
					setDefaultSelection(0);
				} else if (position == 1) {
					setDefaultSelection(1);
					// The list reloads once per submission: the flag is cleared after
					// getLocalTest, so later visits to page 1 skip the reload.
					if (TestList.isTestSubmitted) {
						if (testList != null)
							((TestList) testList).getLocalTest();// reload the test list
						TestList.isTestSubmitted = false;
					}
				} else if (position == 2) {
					setDefaultSelection(2);
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
		// Header taps only move the pager; restyling happens in onPageSelected when the page
		// actually changes, and the guard skips a tap on the page already shown.
		header_list.setOnClickListener(view1 -> {
			if (mViewPager.getCurrentItem() != 1) {
				mViewPager.setCurrentItem(1);
			}
		});
		header_package.setOnClickListener(view1 -> {

			if (mViewPager.getCurrentItem() != 0) {
				mViewPager.setCurrentItem(0);
			}
		});
		header_result.setOnClickListener(view12 -> {
			if (mViewPager.getCurrentItem() != 2) {
				mViewPager.setCurrentItem(2);
			}
		});
		return view;
	}

	/**
	 * Highlights the header for page i (0 package, 1 list, 2 result) in the highlight colour and
	 * bold, and sets the other two to white and normal. Any other value changes nothing. The
	 * fragment must be attached, because requireActivity throws otherwise.
	 */
	public void setDefaultSelection(int i) {

		if (i == 0) {
			header_list.setTextColor(requireActivity().getResources().getColor(R.color.white));
			header_result.setTextColor(requireActivity().getResources().getColor(R.color.white));
			header_package.setTextColor(requireActivity().getResources().getColor(R.color.test_high_light_color));

			header_package.setTypeface(null, Typeface.BOLD);
			header_result.setTypeface(null, Typeface.NORMAL);
			header_list.setTypeface(null, Typeface.NORMAL);

		} else if (i == 1) {
			header_package.setTextColor(requireActivity().getResources().getColor(R.color.white));
			header_list.setTextColor(requireActivity().getResources().getColor(R.color.test_high_light_color));
			header_result.setTextColor(requireActivity().getResources().getColor(R.color.white));


			header_result.setTypeface(null, Typeface.NORMAL);
			header_package.setTypeface(null, Typeface.NORMAL);
			header_list.setTypeface(null, Typeface.BOLD);

		} else if (i == 2) {
			header_package.setTextColor(requireActivity().getResources().getColor(R.color.white));
			header_list.setTextColor(requireActivity().getResources().getColor(R.color.white));
			header_result.setTextColor(requireActivity().getResources().getColor(R.color.test_high_light_color));

			header_result.setTypeface(null, Typeface.BOLD);
			header_package.setTypeface(null, Typeface.NORMAL);
			header_list.setTypeface(null, Typeface.NORMAL);
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// testList holds the last page-1 fragment the adapter gave out; its onBackPressed stops
		// that fragment's adapter when this view goes away.
		if (testList != null)
			((TestList) testList).onBackPressed();//  release resources Inside list page
	}

	@Override
	public void onResume() {
		super.onResume();
		// A set isFetchTestResult flag takes priority over module_type, so the results page shows
		// first; with neither, the pager stays on its current page.
		if (Results.isFetchTestResult) {
			mViewPager.setCurrentItem(2);
		} else {
			if (module_type == 2) {
				mViewPager.setCurrentItem(2);
			} else if (module_type == 1) {
				mViewPager.setCurrentItem(1);
			}
		}
	}


	/**
	 * pass the search string to the fragment of the current page
	 *
	 * @param search_string String
	 */
	public void filterData(String search_string) {
		// These casts depend on the adapter having already instantiated the fragment for the current
		// page, since the fields are only assigned in instantiateItem and getItem.
		if (mViewPager.getCurrentItem() == 0)
			((TestPackageParent) testPackage).filterData(search_string);

		if (mViewPager.getCurrentItem() == 1)
			((TestList) testList).filterData(search_string);

		if (mViewPager.getCurrentItem() == 2)
			((Results) result).filterData(search_string);
	}

	/**
	 * <p>show hide internet</p>
	 *
	 * @param status boolean for internet Connection
	 */
	public void setNoInternetStatus(boolean status) {
		// true means online; GONE hides the banner and also frees its layout space.
		if (status) {
			noInternet.setVisibility(View.GONE);
		} else {
			noInternet.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * <h>ViewPager adapter to load fragment</h>
	 *
	 */
	public class SectionsPagerAdapter extends FragmentStatePagerAdapter {
		/**
		 * The three titles fix the page count at 3, and their order matches the positions used in
		 * getItem, instantiateItem and setDefaultSelection.
		 */
		private final String[] TITLES = {"Test Pack", "Test List", "Results"};

		public SectionsPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			// Called only when the state adapter has no saved or live fragment for the position;
			// the list and results pages receive this fragment's arguments. Positions above 2
			// return null, which getCount's value of 3 keeps from being requested.
			if (position == 0) {
				testPackage = new TestPackageParent();
				return testPackage;
			} else if (position == 1) {
				testList = TestList.newInstance(bundle);
				return testList;
			} else if (position == 2) {
				result = Results.newInstance(bundle);
				return result;
			}
			return null;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// Restored fragments come back through here without getItem being called, so the
			// fields are reassigned to whichever instance is actually attached for each position.
			Fragment fragment = (Fragment) super.instantiateItem(container, position);
			if (position == 0) {
				testPackage = fragment;
			} else if (position == 1) {
				testList = fragment;
			} else if (position == 2) {
				result = fragment;
			}
			return fragment;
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
