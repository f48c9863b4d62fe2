/*
 * Loads the section-wise results for one test and student and shows them as a pager with one page
 * per section. onCreateView takes the test id from the host activity's intent and the student id
 * from default shared preferences. It registers an observer on SectionWiseViewModel's live data
 * and then starts the local data task. When data arrives, the observer stores the list in
 * arrayList and calls setData. setData builds the section titles, hands the list to a WebView_URL
 * host, and attaches SectionPagerAdapter. The adapter reads arrayList for its page count and page
 * contents.
 */
package com.obsanix.Activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.obsanix.Bean.SectionWise_bean;
import com.obsanix.ViewModel.SectionWiseViewModel;
import com.tech.dips.R;
import com.zalvitec.Activity.ParentFragment;
import com.zalvitec.util.ObserverConstants;

import java.util.ArrayList;

public class SectionWiseParentFragment extends ParentFragment {
	private ViewPager section_pager;
	/**
	 * Read by SectionPagerAdapter's getCount and getItem, so it must hold the loaded list before
	 * the adapter is attached.
	 */
	public ArrayList<SectionWise_bean> arrayList;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.sectionwise_summary_parent_frag,container, false);
		arrayList = new ArrayList<>();
		section_pager = (ViewPager) rootView.findViewById(R.id.section_pager);
		// Leaves a 10-pixel gap between adjacent section pages.
		section_pager.setPageMargin(10);

		SharedPreferences prefsStudent = PreferenceManager.getDefaultSharedPreferences(getActivity());
		String TestId = requireActivity().getIntent().getStringExtra("testId");
		// Null when no student id has been stored.
		String PrefStudentCode = prefsStudent.getString("studentId", null);

		SectionWiseViewModel sectionWiseViewModel = ViewModelProviders.of(this).get(SectionWiseViewModel.class);
		// type 1: data loaded, 20: loading started, 21: loading finished
		Observer<SectionWiseViewModel.SectionWiseData> sectionWiseDataObserver = sectionWiseData -> {
			if (sectionWiseData != null) {
				if (sectionWiseData.type == 1) {
					// The field is updated because the adapter's count and pages read
					// arrayList; only the titles come from the names passed to it.
					arrayList = sectionWiseData.sectionWiseBeans;
					setData(sectionWiseData.sectionWiseBeans);
				} else if (sectionWiseData.type == ObserverConstants.ProgressDialog.showProgres) {
					showProgressDialog(true);
				} else if (sectionWiseData.type == ObserverConstants.ProgressDialog.dismissProgress) {
					hideProgressDialog();
				}
			}
		};
		// Tied to the view lifecycle, so updates stop once this fragment's view is destroyed.
		sectionWiseViewModel.getSectionWiseModel().observe(getViewLifecycleOwner(),sectionWiseDataObserver);
		// Starts only after the observer is registered, so the observer receives the loading
		// events as well as the result.
		sectionWiseViewModel.new getLocalSectionWiseData(TestId, PrefStudentCode).execute();

		return rootView;
	}

	private void setData(ArrayList<SectionWise_bean> listDatas) {
		// A null or empty list leaves the pager without an adapter.
		if (listDatas != null && listDatas.size() > 0) {
			String[] ListofSection = new String[listDatas.size()];
			// Blank or missing names fall back to a 1-based label. For example, the names
			// "Physics", null and " " become "Physics", "Section 2" and "Section 3".
			for (int i = 0; i < listDatas.size(); i++) {
				ListofSection[i] = listDatas.get(i).Name;
				if (ListofSection[i] == null || ListofSection[i].trim().equalsIgnoreCase("")) {
					ListofSection[i] = "Section "+(i+1);
				}
			}

			// When the host is WebView_URL, it also receives the section list.
			if (getActivity() instanceof WebView_URL) {
				((WebView_URL) getActivity()).setSectionList(listDatas);
			}

			SectionPagerAdapter adapter = null;
			try {
				adapter = new SectionPagerAdapter(getChildFragmentManager(),ListofSection);
				section_pager.setAdapter(adapter);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}


	public class SectionPagerAdapter extends FragmentStatePagerAdapter {
		FragmentManager fm;
		String[] sectionList;
		/**
		 * Holds the page fragment that setPrimaryItem last reported as current.
		 */
		private Fragment mCurrFragment;

		SectionPagerAdapter(FragmentManager fm, String[] array) {
			super(fm);
			this.fm = fm;
			this.sectionList = array;
		}

		@Override
		public void setPrimaryItem(ViewGroup container, int position,
				Object object) {
			if (mCurrFragment != object) {
				mCurrFragment = ((Fragment) object);
			}
		}

		@Override
		public Fragment getItem(int position) {
			// Every position gets a new SectionWiseFragment that carries the whole arrayList under
			// "Pos", whatever the position.
			Fragment fragment = new SectionWiseFragment();
			Bundle bundle = new Bundle();
			bundle.putParcelableArrayList("Pos", arrayList);
			fragment.setArguments(bundle);
			return fragment;
		}

		@Override
		public int getCount() {
			// The count comes from the field, not from sectionList. Both come from the same list
			// when the observer delivers data.
			return arrayList.size();
		}

		public CharSequence getPageTitle(int position) {
			return sectionList[position];
		}

		@Override
		public void destroyItem(ViewGroup arg0, int arg1, Object arg2) {
			super.destroyItem(arg0, arg1, arg2);

			// After the default handling, also removes the page fragment in a transaction that
			// commits immediately.
			FragmentTransaction trans = fm.beginTransaction();
			trans.remove((Fragment) arg2);
			trans.commitNow();
		}
	}

}
