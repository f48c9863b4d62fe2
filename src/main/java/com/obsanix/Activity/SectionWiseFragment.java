/*
 * Shows one section's results as a three-page pager: question count, score analysis and peer
 * indices. onCreateView reads the section list from the "Pos" argument and passes it to setData,
 * which attaches MyPagerAdapter and the page-change listener. The adapter gives each page the same
 * list plus its page index. The left and right arrows step between pages 0 to 2. Each page change
 * passes through setDefaultSelection, which rewrites the head2 header. The adapter stores the
 * pages it builds in this fragment's public fields.
 */
package com.obsanix.Activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.obsanix.Bean.SectionWise_bean;
import com.tech.dips.R;
import com.zalvitec.Activity.ParentFragment;
import com.zalvitec.util.CustomViewPager;

import java.util.ArrayList;

/**
 * This fragment TEST/<Question count/Score analysis>
 */
public class SectionWiseFragment extends ParentFragment {
	private CustomViewPager pager;
	private TextView head2;
	/**
	 * Lazily built page fragments. Once a field is set, getItem returns that same instance for its
	 * position instead of building a new one.
	 */
	public Fragment questCount,score,peerIndices;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.sectionwise_summary_frag_new, container, false);

		pager = (CustomViewPager) rootView.findViewById(R.id.pager1);
		pager.setVisibility(View.VISIBLE);
		head2 = (TextView) rootView.findViewById(R.id.head2);
		ImageView arrowLeft = (ImageView) rootView.findViewById(R.id.arrow_left);
		ImageView arrowRight = (ImageView) rootView.findViewById(R.id.arrow_right);
		// Stays null when no arguments were given, and the adapter then puts that null into each
		// page's bundle.
		ArrayList<SectionWise_bean> arr = null;
        if (getArguments()!= null) {
            arr = getArguments().getParcelableArrayList("Pos");
        }
		// Must run after pager and head2 are assigned, because setData uses both.
		setData(arr);
		// Steps back one page. On page 0 the click does nothing.
		arrowLeft.setOnClickListener(view -> {
			if (pager.getCurrentItem() == 1) {
				pager.setCurrentItem(0);
			} else if (pager.getCurrentItem() == 2) {
				pager.setCurrentItem(1);
			}
		});

		// Steps forward one page. On page 2, the last of the three, the click does nothing.
		arrowRight.setOnClickListener(view -> {
			if (pager.getCurrentItem() == 0) {
				pager.setCurrentItem(1);
			} else if (pager.getCurrentItem() == 1) {
				pager.setCurrentItem(2);
			}
		});

		return rootView;
	}

	/**
	 * Keeps the header in step with whichever page the user swipes or clicks to. setData registers
	 * it.
	 */
	ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
		@Override
		public void onPageScrolled(int i, float v, int i1) {
		}

		@Override
		public void onPageSelected(int i) {
			setDefaultSelection(i);
		}

		@Override
		public void onPageScrollStateChanged(int i) {
		}
	};

	/**
	 * Positions outside 0 to 2 leave the header text unchanged.
	 */
	public void setDefaultSelection(int position) {
		if (position == 0) {
			head2.setText("QUESTION COUNT");
		} else if (position == 1) {
			head2.setText("SCORE ANALYSIS");
		} else if (position == 2) {
			head2.setText("PEER INDICES");
		}
	}

	private void setData(ArrayList<SectionWise_bean> array) {
		SectionWiseFragment.MyPagerAdapter adapter = null;
		// Any exception while building or attaching the adapter is printed and skipped, so the
		// header below is still set.
		try {
			adapter = new SectionWiseFragment.MyPagerAdapter(getChildFragmentManager(),array);
			pager.setAdapter(adapter);
			pager.addOnPageChangeListener(onPageChangeListener);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Sets the header for the first page shown once the adapter is attached, because the
		// listener only reacts to later selections.
		setDefaultSelection(0);
	}

	public class MyPagerAdapter extends FragmentStatePagerAdapter {
		/**
		 * The length of this array fixes the page count at three, so position indexes it directly.
		 * Any position past 2 would throw.
		 */
		private final String[] TITLES = {"Question Count", "Score","Peer Indices"};
        ArrayList<SectionWise_bean> arrayValue;

        private MyPagerAdapter(FragmentManager fragmentManager,ArrayList<SectionWise_bean> array) {
            super(fragmentManager);
            this.arrayValue = array;
        }

		@Override
		public CharSequence getPageTitle(int position) {
			return TITLES[position];
		}

		@Override
		public int getCount() {
			return TITLES.length;
		}

		@Override
		public Fragment getItem(int position) {
			// The same fragment class serves all three pages. The instances differ only in the
			// "position" value in their bundles (0, 1 or 2), and all get the full list under
			// "sectiondata".
			if (position == 0) {
				if (questCount == null) {
					questCount = new SectionQuesCountSubFragment();
					Bundle bundle = new Bundle();
					bundle.putInt("position", position);
					bundle.putParcelableArrayList("sectiondata",arrayValue);
					questCount.setArguments(bundle);
				}
				return questCount;
			} else if (position == 1) {
				if (score == null) {
					score = new SectionQuesCountSubFragment();
					Bundle bundle = new Bundle();
					bundle.putInt("position", position);
					bundle.putParcelableArrayList("sectiondata",arrayValue);
					score.setArguments(bundle);
				}
				return score;
			} else if (position == 2) {
				if (peerIndices == null) {
					peerIndices = new SectionQuesCountSubFragment();
					Bundle bundle = new Bundle();
					bundle.putInt("position", position);
					bundle.putParcelableArrayList("sectiondata",arrayValue);
					peerIndices.setArguments(bundle);
				}
				return peerIndices;
			}
			// Reached only for positions outside 0 to 2, which getCount never produces.
			return null;
		}
	}

}
