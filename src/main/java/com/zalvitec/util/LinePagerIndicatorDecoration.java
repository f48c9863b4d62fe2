package com.zalvitec.util;

import com.common.CirclePagerIndicatorDecoration;

/**
 * The pager indicator of CirclePagerIndicatorDecoration with the caller's colors.
 */
public class LinePagerIndicatorDecoration extends CirclePagerIndicatorDecoration {

    public LinePagerIndicatorDecoration(int activeColor, int inactiveColor) {
        super(activeColor, inactiveColor);
    }
}
