package com.viewpagerindicator;

import androidx.viewpager.widget.ViewPager;

/** Stand-in for ViewPagerIndicator's PageIndicator (only an android.support apklib is published). */
public interface PageIndicator extends ViewPager.OnPageChangeListener {
    void setViewPager(ViewPager view);

    void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);
}
