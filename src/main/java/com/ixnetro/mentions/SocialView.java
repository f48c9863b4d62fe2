package com.ixnetro.mentions;

import android.content.res.ColorStateList;

import java.util.List;
import java.util.regex.Pattern;

/** A text view that colors hashtags, mentions and hyperlinks in its text. */
public interface SocialView {

  Pattern getHashtagPattern();

  void setHashtagPattern(Pattern pattern);

  Pattern getMentionPattern();

  void setMentionPattern(Pattern pattern);

  Pattern getHyperlinkPattern();

  void setHyperlinkPattern(Pattern pattern);

  boolean isHashtagEnabled();

  void setHashtagEnabled(boolean enabled);

  boolean isMentionEnabled();

  void setMentionEnabled(boolean enabled);

  boolean isHyperlinkEnabled();

  void setHyperlinkEnabled(boolean enabled);

  ColorStateList getHashtagColors();

  void setHashtagColors(ColorStateList colors);

  ColorStateList getMentionColors();

  void setMentionColors(ColorStateList colors);

  ColorStateList getHyperlinkColors();

  void setHyperlinkColors(ColorStateList colors);

  int getHashtagColor();

  void setHashtagColor(int color);

  int getMentionColor();

  void setMentionColor(int color);

  int getHyperlinkColor();

  void setHyperlinkColor(int color);

  void setOnHashtagClickListener(OnClickListener listener);

  void setOnMentionClickListener(OnClickListener listener);

  void setOnHyperlinkClickListener(OnClickListener listener);

  void setHashtagTextChangedListener(OnChangedListener listener);

  void setMentionTextChangedListener(OnChangedListener listener);

  List<String> getHashtags();

  List<String> getMentions();

  List<String> getHyperlinks();

  /** Called with the tapped hashtag, mention or link, without its leading sign. */
  interface OnClickListener {
    void onClick(SocialView view, CharSequence text);
  }

  /** Called while the user types a hashtag or mention, with the text after the sign. */
  interface OnChangedListener {
    void onChanged(SocialView view, CharSequence text);
  }
}
