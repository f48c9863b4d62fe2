/*
 * Attaches to a text view and keeps a pattern, an enabled flag, a color list and a tap listener
 * for each of hashtags, mentions and hyperlinks. The constructor adds a TextWatcher, so each text
 * change runs colorize. Colorize strips the spans this class added, then puts a color span on each
 * match of each enabled pattern, plus a clickable span when that kind has a tap listener. The same
 * change also runs notifyTyping, which passes the word being typed at the cursor to the hashtag or
 * mention change listener. Setters that affect spans call refresh so the current text is recolored
 * at once.
 */
package com.ixnetro.mentions;

import android.content.res.ColorStateList;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holds the hashtag, mention and hyperlink state of a text view and colors each match in its text
 * whenever the text changes.
 */
public class SocialViewHelper implements SocialView {

  private final TextView view;
  /**
   * The default patterns start each match with a one-character sign. span and find drop that
   * character by offset, not by capture group, so a custom hashtag or mention pattern must keep
   * the sign as the first matched character.
   */
  private Pattern hashtagPattern = Pattern.compile("#(\\w+)");
  private Pattern mentionPattern = Pattern.compile("@(\\w+)");
  private Pattern hyperlinkPattern = Patterns.WEB_URL;
  private boolean hashtagEnabled = true;
  private boolean mentionEnabled = true;
  private boolean hyperlinkEnabled = true;
  /**
   * All three start as the view's link colors in the constructor. Only the default color of each
   * list is used for spans, so per-state colors such as pressed do not show.
   */
  private ColorStateList hashtagColors;
  private ColorStateList mentionColors;
  private ColorStateList hyperlinkColors;
  /**
   * A null listener means matches are still colored but get no clickable span.
   */
  private OnClickListener hashtagClickListener;
  private OnClickListener mentionClickListener;
  private OnClickListener hyperlinkClickListener;
  /**
   * Read only by notifyTyping, while the user types.
   */
  private OnChangedListener hashtagChangedListener;
  private OnChangedListener mentionChangedListener;

  private SocialViewHelper(TextView view) {
    this.view = view;
    hashtagColors = view.getLinkTextColors();
    mentionColors = view.getLinkTextColors();
    hyperlinkColors = view.getLinkTextColors();
    if (!(view instanceof EditText)) {
      // A movement method makes the view keep its text spannable and lets the links take taps.
      view.setMovementMethod(LinkMovementMethod.getInstance());
    }
    view.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      // Both the recolor and the notification run here, on the new text, for every change,
      // including one made by setText.
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s instanceof Spannable) {
          colorize((Spannable) s);
        }
        // count is the number of inserted characters, so a pure deletion (count 0) notifies no
        // one. start + count is the position just after the insertion. Example: typing "o" at the
        // end of "hi #fo" gives start 6 and count 1, so the cursor is 7.
        if (count > 0 && start + count <= s.length()) {
          notifyTyping(s, start + count);
        }
      }

      @Override public void afterTextChanged(Editable s) {
      }
    });
    // Colors any text the view already held, since the watcher sees only later changes.
    refresh();
  }

  public static SocialView install(TextView view, AttributeSet attrs) {
    return new SocialViewHelper(view);
  }

  private void notifyTyping(CharSequence s, int cursor) {
    // Walks back from the cursor to just after the last whitespace, so start is the first
    // character of the current word. Continuing the example, from cursor 7 in "hi #foo" it stops
    // at 3, the "#", and the hashtag listener gets "foo".
    int start = cursor;
    while (start > 0 && !Character.isWhitespace(s.charAt(start - 1))) {
      start--;
    }
    if (start >= cursor) {
      return;
    }
    // Only the first character decides the kind; the pattern is not consulted. A lone "#" just
    // typed therefore passes an empty word.
    char sign = s.charAt(start);
    CharSequence word = s.subSequence(start + 1, cursor);
    if (sign == '#' && hashtagEnabled && hashtagChangedListener != null) {
      hashtagChangedListener.onChanged(this, word);
    } else if (sign == '@' && mentionEnabled && mentionChangedListener != null) {
      mentionChangedListener.onChanged(this, word);
    }
  }

  /**
   * Removes only the two span types this class adds, so spans set elsewhere stay, then rebuilds
   * them from scratch in the order hashtag, mention, hyperlink. A stretch matched by more than one
   * enabled pattern gets spans from each.
   */
  private void colorize(Spannable text) {
    for (Object span : text.getSpans(0, text.length(), SocialSpan.class)) {
      text.removeSpan(span);
    }
    for (Object span : text.getSpans(0, text.length(), SocialColorSpan.class)) {
      text.removeSpan(span);
    }
    if (hashtagEnabled) {
      span(text, hashtagPattern, hashtagColors, hashtagClickListener, true);
    }
    if (mentionEnabled) {
      span(text, mentionPattern, mentionColors, mentionClickListener, true);
    }
    if (hyperlinkEnabled) {
      span(text, hyperlinkPattern, hyperlinkColors, hyperlinkClickListener, false);
    }
  }

  private void span(Spannable text, Pattern pattern, ColorStateList colors, OnClickListener listener,
      boolean dropSign) {
    Matcher matcher = pattern.matcher(text);
    while (matcher.find()) {
      int start = matcher.start();
      int end = matcher.end();
      // EXCLUSIVE_EXCLUSIVE keeps a span from growing when text is typed at its edges; the next
      // change rebuilds all spans anyway.
      text.setSpan(new SocialColorSpan(colors.getDefaultColor()), start, end,
          Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      if (listener != null) {
        CharSequence word = text.subSequence(dropSign ? start + 1 : start, end);
        text.setSpan(new SocialSpan(listener, word), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      }
    }
  }

  /**
   * Only Spannable text can carry spans. invalidate redraws the view, because here the spans
   * change without a text change.
   */
  private void refresh() {
    CharSequence text = view.getText();
    if (text instanceof Spannable) {
      colorize((Spannable) text);
      view.invalidate();
    }
  }

  /**
   * Scans the whole current text on each call and returns a new list, dropping the sign by offset
   * the same way span does.
   */
  private List<String> find(Pattern pattern, boolean dropSign) {
    List<String> list = new ArrayList<>();
    Matcher matcher = pattern.matcher(view.getText());
    while (matcher.find()) {
      list.add(view.getText().subSequence(dropSign ? matcher.start() + 1 : matcher.start(),
          matcher.end()).toString());
    }
    return list;
  }

  @Override public Pattern getHashtagPattern() {
    return hashtagPattern;
  }

  /**
   * Each setter that changes what is spanned, or how it looks, recolors at once through refresh.
   */
  @Override public void setHashtagPattern(Pattern pattern) {
    hashtagPattern = pattern;
    refresh();
  }

  @Override public Pattern getMentionPattern() {
    return mentionPattern;
  }

  @Override public void setMentionPattern(Pattern pattern) {
    mentionPattern = pattern;
    refresh();
  }

  @Override public Pattern getHyperlinkPattern() {
    return hyperlinkPattern;
  }

  @Override public void setHyperlinkPattern(Pattern pattern) {
    hyperlinkPattern = pattern;
    refresh();
  }

  @Override public boolean isHashtagEnabled() {
    return hashtagEnabled;
  }

  @Override public void setHashtagEnabled(boolean enabled) {
    hashtagEnabled = enabled;
    refresh();
  }

  @Override public boolean isMentionEnabled() {
    return mentionEnabled;
  }

  @Override public void setMentionEnabled(boolean enabled) {
    mentionEnabled = enabled;
    refresh();
  }

  @Override public boolean isHyperlinkEnabled() {
    return hyperlinkEnabled;
  }

  @Override public void setHyperlinkEnabled(boolean enabled) {
    hyperlinkEnabled = enabled;
    refresh();
  }

  @Override public ColorStateList getHashtagColors() {
    return hashtagColors;
  }

  @Override public void setHashtagColors(ColorStateList colors) {
    hashtagColors = colors;
    refresh();
  }

  @Override public ColorStateList getMentionColors() {
    return mentionColors;
  }

  @Override public void setMentionColors(ColorStateList colors) {
    mentionColors = colors;
    refresh();
  }

  @Override public ColorStateList getHyperlinkColors() {
    return hyperlinkColors;
  }

  @Override public void setHyperlinkColors(ColorStateList colors) {
    hyperlinkColors = colors;
    refresh();
  }

  @Override public int getHashtagColor() {
    return hashtagColors.getDefaultColor();
  }

  @Override public void setHashtagColor(int color) {
    // Wraps the color in a single-color state list, then recolors through setHashtagColors.
    setHashtagColors(ColorStateList.valueOf(color));
  }

  @Override public int getMentionColor() {
    return mentionColors.getDefaultColor();
  }

  @Override public void setMentionColor(int color) {
    setMentionColors(ColorStateList.valueOf(color));
  }

  @Override public int getHyperlinkColor() {
    return hyperlinkColors.getDefaultColor();
  }

  @Override public void setHyperlinkColor(int color) {
    setHyperlinkColors(ColorStateList.valueOf(color));
  }

  @Override public void setOnHashtagClickListener(OnClickListener listener) {
    hashtagClickListener = listener;
    refresh();
  }

  @Override public void setOnMentionClickListener(OnClickListener listener) {
    mentionClickListener = listener;
    refresh();
  }

  @Override public void setOnHyperlinkClickListener(OnClickListener listener) {
    hyperlinkClickListener = listener;
    refresh();
  }

  /**
   * No refresh is needed, since this listener plays no part in the spans.
   */
  @Override public void setHashtagTextChangedListener(OnChangedListener listener) {
    hashtagChangedListener = listener;
  }

  @Override public void setMentionTextChangedListener(OnChangedListener listener) {
    mentionChangedListener = listener;
  }

  @Override public List<String> getHashtags() {
    // A disabled kind yields an empty list even when the text contains matches.
    return hashtagEnabled ? find(hashtagPattern, true) : new ArrayList<>();
  }

  @Override public List<String> getMentions() {
    return mentionEnabled ? find(mentionPattern, true) : new ArrayList<>();
  }

  @Override public List<String> getHyperlinks() {
    return hyperlinkEnabled ? find(hyperlinkPattern, false) : new ArrayList<>();
  }

  /**
   * A distinct subclass, so colorize finds and removes exactly these color spans and leaves other
   * foreground colors alone.
   */
  private static class SocialColorSpan extends ForegroundColorSpan {
    SocialColorSpan(int color) {
      super(color);
    }
  }

  /**
   * An inner class, not a static one, so a tap reports this helper as the SocialView. The word is
   * fixed when the span is made, and that stays correct because spans are rebuilt on every change.
   */
  private class SocialSpan extends ClickableSpan {
    private final OnClickListener listener;
    private final CharSequence word;

    SocialSpan(OnClickListener listener, CharSequence word) {
      this.listener = listener;
      this.word = word;
    }

    @Override public void onClick(@NonNull View widget) {
      listener.onClick(SocialViewHelper.this, word);
    }
  }
}
