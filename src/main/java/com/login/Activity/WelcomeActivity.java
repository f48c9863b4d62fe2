/*
 * Three-slide intro shown in a ViewPager, with a row of dot indicators and Next and Skip buttons.
 * Each page change redraws the dots. On the last slide Next shows the start label and Skip is
 * hidden. Skip, or Next pressed on the last slide, opens BottomNavigationActivity with position -1
 * and closes this screen.
 */
package com.login.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zenvinex.view.activity.BottomNavigationActivity;
import com.tech.dips.R;
import com.zalvitec.Activity.ParentActivity;

public class WelcomeActivity extends ParentActivity {
	private ViewPager viewPager;
	private LinearLayout dotsLayout;
	private Button btnSkip, btnNext;

	/**
	 * The slide layout ids; their count sets the page count, the dot count and the last-page test.
	 */
	private int[] layouts;
	ViewPager.OnPageChangeListener viewPagerPageChangeListener = new ViewPager.OnPageChangeListener() {

		@Override
		public void onPageSelected(int position) {
			addBottomDots(position);
			// changing the next button text
			if (position == layouts.length - 1) {
				// last page
				btnNext.setText(getString(R.string.start));
				btnSkip.setVisibility(View.GONE);
			} else {
				// still pages are left
				btnNext.setText(getString(R.string.next));
				btnSkip.setVisibility(View.VISIBLE);
			}
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		@Override
		public void onPageScrollStateChanged(int state) {

		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_welcome);
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

		setContentView(R.layout.activity_welcome);

		viewPager = findViewById(R.id.view_pager);
		dotsLayout = findViewById(R.id.layoutDots);
		btnSkip = findViewById(R.id.btn_skip);
		btnNext = findViewById(R.id.btn_next);
		layouts = new int[]{R.layout.welcome_slide1, R.layout.welcome_slide2, R.layout.welcome_slide3};

		// The page listener is added later, so the dots for page 0 are drawn here directly.
		addBottomDots(0);
		changeStatusBarColor();
		viewPager.setAdapter(new MyViewPagerAdapter());
		viewPager.addOnPageChangeListener(viewPagerPageChangeListener);

		btnSkip.setOnClickListener(view->{launchHomeScreen();});
		btnNext.setOnClickListener(view->{
			// getItem returns the index of the next page. With 3 slides, on page 1 it returns 2,
			// which is less than 3, so the pager moves forward. On page 2 it returns 3, so the
			// home screen opens.
			int current = getItem();
			if (current < layouts.length) {
				viewPager.setCurrentItem(current);
			} else {
				launchHomeScreen();
			}
		});
	}

	/**
	 * Rebuilds every dot on each call. Inactive dots use the inactive colour at index currentPage,
	 * and the current dot uses the active colour at the same index, so both colour arrays need at
	 * least as many entries as there are slides.
	 */
	private void addBottomDots(int currentPage) {
		int length = layouts.length;
		TextView[] dots = new TextView[length];
		int[] colorsActive = getResources().getIntArray(R.array.array_dot_active);
		int[] colorsInactive = getResources().getIntArray(R.array.array_dot_inactive);
		dotsLayout.removeAllViews();
		for (int i = 0; i < dots.length; i++) {
			dots[i] = new TextView(this);
			dots[i].setText(Html.fromHtml("&#8226;"));
			dots[i].setTextSize(35);
			dots[i].setTextColor(colorsInactive[currentPage]);
			dotsLayout.addView(dots[i]);
		}
		// The guard skips indexing when there are no slides.
		if (dots.length > 0) dots[currentPage].setTextColor(colorsActive[currentPage]);
	}

	private int getItem() {
		return viewPager.getCurrentItem() + 1;
	}

	private void launchHomeScreen() {
		Intent intent = new Intent(WelcomeActivity.this, BottomNavigationActivity.class);
		intent.putExtra("position", -1);
		startActivity(intent);
		finish();
	}

	/**
	 * View pager adapter
	 */
	public class MyViewPagerAdapter extends PagerAdapter {

		MyViewPagerAdapter() {
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			View view = layoutInflater.inflate(layouts[position], container, false);
			container.addView(view);
			return view;
		}

		@Override
		public int getCount() {
			return layouts.length;
		}

		@Override
		public boolean isViewFromObject(View view, Object obj) {
			return view == obj;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Removes the same view object that instantiateItem returned for this page.
			container.removeView((View) object);
		}
	}

	private void changeStatusBarColor() {
		Window window = getWindow();
		// FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor to take effect; a
		// transparent bar lets the full-screen layout show beneath it.
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		window.setStatusBarColor(Color.TRANSPARENT);
	}
}
