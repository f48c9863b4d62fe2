package com.zalvitec.tabsliding;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The tab strip of PagerSlidingTabStrip under the name its layouts use.
 */
public class HelpMePagerSlidingTabStrip extends PagerSlidingTabStrip {

    public HelpMePagerSlidingTabStrip(Context context) {
        super(context);
    }

    public HelpMePagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HelpMePagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
