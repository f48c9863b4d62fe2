/*
 * EditText widget that offers the SocialView contract by forwarding every call to a helper object.
 * Each constructor ends in the three-argument one, which runs the AppCompat setup first and then
 * has SocialViewHelper.install create the helper for this view. After that, patterns, enable
 * flags, colors, click and text-change listeners and the extracted hashtag, mention and hyperlink
 * lists all live in that one helper. This class keeps no state of its own beyond the reference, so
 * any behavior change belongs in the helper.
 */
package com.ixnetro.mentions;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.payu.ui.R;

import java.util.List;
import java.util.regex.Pattern;

public class SocialEditText extends AppCompatEditText implements SocialView {
  /**
   * Final and set once per view; it is assigned only after the superclass constructor returns.
   */
  private final SocialView helper;

  public SocialEditText(Context context) {
    // A view created from code gets null attributes, which are passed on to the helper's install
    // call.
    this(context, null);
  }

  public SocialEditText(Context context, AttributeSet attrs) {
    // Falls back to the editTextStyle theme attribute from com.payu.ui.R as the default style.
    this(context, attrs, R.attr.editTextStyle);
  }

  public SocialEditText(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Must follow super, since the helper is given this already-built view along with the
    // inflation attributes.
    helper = SocialViewHelper.install(this, attrs);
  }

  /**
   * Each pattern pair reads and writes the helper's stored Pattern; this class does no matching
   * itself.
   */
  @Override public Pattern getHashtagPattern() {
    return helper.getHashtagPattern();
  }

  @Override public void setHashtagPattern(Pattern pattern) {
    helper.setHashtagPattern(pattern);
  }

  @Override public Pattern getMentionPattern() {
    return helper.getMentionPattern();
  }

  @Override public void setMentionPattern(Pattern pattern) {
    helper.setMentionPattern(pattern);
  }

  @Override public Pattern getHyperlinkPattern() {
    return helper.getHyperlinkPattern();
  }

  @Override public void setHyperlinkPattern(Pattern pattern) {
    helper.setHyperlinkPattern(pattern);
  }

  /**
   * Enable flags are kept per kind, so hashtags, mentions and hyperlinks can be switched
   * independently.
   */
  @Override public boolean isHashtagEnabled() {
    return helper.isHashtagEnabled();
  }

  @Override public void setHashtagEnabled(boolean enabled) {
    helper.setHashtagEnabled(enabled);
  }

  @Override public boolean isMentionEnabled() {
    return helper.isMentionEnabled();
  }

  @Override public void setMentionEnabled(boolean enabled) {
    helper.setMentionEnabled(enabled);
  }

  @Override public boolean isHyperlinkEnabled() {
    return helper.isHyperlinkEnabled();
  }

  @Override public void setHyperlinkEnabled(boolean enabled) {
    helper.setHyperlinkEnabled(enabled);
  }

  /**
   * ColorStateList and plain int color setters are forwarded separately, so how the two forms
   * relate is decided inside the helper.
   */
  @Override public ColorStateList getHashtagColors() {
    return helper.getHashtagColors();
  }

  @Override public void setHashtagColors(ColorStateList colors) {
    helper.setHashtagColors(colors);
  }

  @Override public ColorStateList getMentionColors() {
    return helper.getMentionColors();
  }

  @Override public void setMentionColors(ColorStateList colors) {
    helper.setMentionColors(colors);
  }

  @Override public ColorStateList getHyperlinkColors() {
    return helper.getHyperlinkColors();
  }

  @Override public void setHyperlinkColors(ColorStateList colors) {
    helper.setHyperlinkColors(colors);
  }

  @Override public int getHashtagColor() {
    return helper.getHashtagColor();
  }

  @Override public void setHashtagColor(int color) {
    helper.setHashtagColor(color);
  }

  @Override public int getMentionColor() {
    return helper.getMentionColor();
  }

  @Override public void setMentionColor(int color) {
    helper.setMentionColor(color);
  }

  @Override public int getHyperlinkColor() {
    return helper.getHyperlinkColor();
  }

  @Override public void setHyperlinkColor(int color) {
    helper.setHyperlinkColor(color);
  }

  /**
   * Click listeners are stored by the helper, one per kind; the view does not fire them itself.
   */
  @Override public void setOnHashtagClickListener(SocialView.OnClickListener onHashtagClickListener) {
    helper.setOnHashtagClickListener(onHashtagClickListener);
  }

  @Override public void setOnMentionClickListener(SocialView.OnClickListener onMentionClickListener) {
    helper.setOnMentionClickListener(onMentionClickListener);
  }

  @Override public void setOnHyperlinkClickListener(SocialView.OnClickListener onHyperlinkClickListener) {
    helper.setOnHyperlinkClickListener(onHyperlinkClickListener);
  }

  /**
   * Text-change listeners exist only for hashtags and mentions, not hyperlinks.
   */
  @Override public void setHashtagTextChangedListener(OnChangedListener listener) {
    helper.setHashtagTextChangedListener(listener);
  }

  @Override public void setMentionTextChangedListener(OnChangedListener listener) {
    helper.setMentionTextChangedListener(listener);
  }

  /**
   * These lists come straight from the helper; whether they reflect current text is determined
   * there.
   */
  @Override public List<String> getHashtags() {
    return helper.getHashtags();
  }

  @Override public List<String> getMentions() {
    return helper.getMentions();
  }

  @Override public List<String> getHyperlinks() {
    return helper.getHyperlinks();
  }
}
