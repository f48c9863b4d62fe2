package com.zalvitec.tabsliding;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The tab strip of PagerSlidingTabStrip under the name its layouts use.
 */
public class ResultPagerSlidingTabStrip extends PagerSlidingTabStrip {

    public ResultPagerSlidingTabStrip(Context context) {
        super(context);
    }

    public ResultPagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ResultPagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
