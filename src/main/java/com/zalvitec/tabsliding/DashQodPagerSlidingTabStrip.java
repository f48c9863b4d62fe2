package com.zalvitec.tabsliding;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The tab strip of PagerSlidingTabStrip under the name its layouts use.
 */
public class DashQodPagerSlidingTabStrip extends PagerSlidingTabStrip {

    public DashQodPagerSlidingTabStrip(Context context) {
        super(context);
    }

    public DashQodPagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DashQodPagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
