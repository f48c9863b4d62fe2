/*
 * A ScrollView whose height is capped by maxHeight. The cap comes from the MaxHeightScrollView
 * styleable's maxHeight attribute, falling back to 300 pixels when the attribute is absent or the
 * code-only constructor is used. onMeasure applies the cap as an upper bound.
 */
package com.ixnetro.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

import androidx.annotation.Nullable;

import com.tech.sharInstitute.R;

class ScrollViewWithMaxHeight extends ScrollView {
    private final int defaultHeight = 300;
    private int maxHeight;

    public ScrollViewWithMaxHeight(Context context) {
        super(context);
        maxHeight = defaultHeight;
    }

    public ScrollViewWithMaxHeight(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if(!isInEditMode()) {
            init(context, attrs);
        }
    }

    public ScrollViewWithMaxHeight(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if(!isInEditMode()) {
            init(context, attrs);
        }
    }

    public ScrollViewWithMaxHeight(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        if(!isInEditMode()) {
            init(context, attrs);
        }
    }

    private void init(Context context, AttributeSet attributeSet) {
        if (attributeSet != null) {
            final TypedArray array = context.obtainStyledAttributes(attributeSet, R.styleable.MaxHeightScrollView);
            // getDimensionPixelSize converts a dimension such as 200dp into whole pixels for the
            // current screen density.
            maxHeight = array.getDimensionPixelSize(R.styleable.MaxHeightScrollView_maxHeight, defaultHeight);
            array.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height spec is discarded and replaced by AT_MOST maxHeight, so shorter
        // content wraps and taller content is capped. With a 300-pixel cap and 500 pixels of
        // content, the view measures 300 and scrolls the rest.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
