/*
 * setViewPager builds one TextView tab per adapter page and starts listening to the pager. Each
 * scroll callback stores the page and the fraction scrolled toward the next page, scrolls the
 * strip to that tab and redraws it. onDraw then blends the bounds of the current and next tabs to
 * place the indicator. The strip's own page listener forwards every callback to the listener set
 * through setOnPageChangeListener. The pager's adapter must be set before setViewPager, because
 * the tabs are built only then.
 */
package com.zalvitec.tabsliding;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A scrolling row with one tab per ViewPager page title. Tapping a tab shows its page, and a line
 * under the current tab follows the pager as it scrolls.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {
    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint();
    private ViewPager pager;
    private ViewPager.OnPageChangeListener delegatePageListener;
    /**
     * The page the indicator starts from; setViewPager and every onPageScrolled set it.
     */
    private int currentPosition;
    private float currentPositionOffset;
    private int indicatorHeight;
    private int textColor = Color.BLACK;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Fill viewport stretches the tabs across the whole width when they are narrower than it;
        // without setWillNotDraw(false), a ViewGroup skips onDraw and no indicator appears.
        setFillViewport(true);
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The default height is 3 dp converted to pixels, while setIndicatorHeight takes pixels
        // directly.
        indicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        indicatorPaint.setColor(0xFF666666);
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        pager.addOnPageChangeListener(new PageListener());
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        // A missing adapter gives no tabs, and onDraw then draws nothing.
        int count = adapter == null ? 0 : adapter.getCount();
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setTextColor(textColor);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(v -> pager.setCurrentItem(position));
            // Width 0 with weight 1 gives every tab an equal share of the width.
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        // Starts the indicator under the pager's current page rather than under the first tab.
        currentPosition = pager.getCurrentItem();
        invalidate();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.delegatePageListener = listener;
    }

    public void setIndicatorColor(int indicatorColor) {
        indicatorPaint.setColor(indicatorColor);
        invalidate();
    }

    public void setIndicatorHeight(int indicatorLineHeightPx) {
        this.indicatorHeight = indicatorLineHeightPx;
        invalidate();
    }

    /**
     * Takes a color resource id, as the callers pass R.color values.
     */
    public void setTextColor(int colorRes) {
        textColor = ContextCompat.getColor(getContext(), colorRes);
        // Recolours the tabs already built; tabs built later take their color from textColor.
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            ((TextView) tabsContainer.getChildAt(i)).setTextColor(textColor);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isInEditMode() || tabsContainer.getChildCount() == 0)
            return;
        View current = tabsContainer.getChildAt(currentPosition);
        float left = current.getLeft();
        float right = current.getRight();
        // Example: at position 1 with offset 0.25, where tab 1 spans 200 to 400 and tab 2 spans
        // 400 to 600, the indicator spans 250 to 450. The last tab has no next tab, so it keeps
        // its own bounds.
        if (currentPositionOffset > 0f && currentPosition < tabsContainer.getChildCount() - 1) {
            View next = tabsContainer.getChildAt(currentPosition + 1);
            left = currentPositionOffset * next.getLeft() + (1f - currentPositionOffset) * left;
            right = currentPositionOffset * next.getRight() + (1f - currentPositionOffset) * right;
        }
        int height = getHeight();
        // Drawn along the bottom edge, indicatorHeight pixels tall.
        canvas.drawRect(left, height - indicatorHeight, right, height, indicatorPaint);
    }

    private class PageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            currentPosition = position;
            currentPositionOffset = positionOffset;
            if (position < tabsContainer.getChildCount())
                smoothScrollTo(tabsContainer.getChildAt(position).getLeft(), 0);
            invalidate();
            if (delegatePageListener != null)
                delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            // The selected page is not stored here; the indicator follows only onPageScrolled.
            if (delegatePageListener != null)
                delegatePageListener.onPageSelected(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (delegatePageListener != null)
                delegatePageListener.onPageScrollStateChanged(state);
        }
    }
}
