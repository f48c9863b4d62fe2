package com.ixnetro.mentions;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** Text view whose hashtags, mentions and links are colored by a SocialViewHelper. */
public class SocialTextView extends AppCompatTextView {

  public SocialTextView(Context context) {
    this(context, null);
  }

  public SocialTextView(Context context, AttributeSet attrs) {
    this(context, attrs, android.R.attr.textViewStyle);
  }

  public SocialTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    SocialViewHelper.install(this, attrs);
  }
}
