/*
 * A clickable text span that draws its text in one fixed colour, underlined only when the
 * constructor flag is true. Its click handler does nothing.
 */
package com.ixnetro.util;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

public class MySpannable extends ClickableSpan {

    private final boolean isUnderline;

    public MySpannable(boolean isUnderline) {
        super();
        this.isUnderline = isUnderline;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(isUnderline);
        ds.setColor(Color.parseColor("#00B6EC"));
    }

    @Override
    public void onClick(@NonNull View widget) {

    }
}
