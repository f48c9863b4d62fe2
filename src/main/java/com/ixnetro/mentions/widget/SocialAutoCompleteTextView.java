/*
 * A multi-token autocomplete input that passes its text to SocialViewHelper for coloring. Its
 * tokenizer treats only a word that starts with "@" as something to complete, so the drop-down of
 * the mention adapter opens for those words alone. The view also offers PNG, GIF and JPEG content
 * to the keyboard and forwards committed content to its listener.
 */
package com.ixnetro.mentions.widget;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.ArrayAdapter;
import android.widget.MultiAutoCompleteTextView;

import androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView;
import androidx.core.view.inputmethod.EditorInfoCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import com.ixnetro.mentions.SocialView;
import com.ixnetro.mentions.SocialViewHelper;

/**
 * Chat input that colors hashtags, mentions and links, offers the mention adapter after an "@",
 * and passes images sent from the keyboard to its listener.
 */
public class SocialAutoCompleteTextView extends AppCompatMultiAutoCompleteTextView {

  private final SocialView helper;
  private KeyBoardInputCallbackListener keyBoardInputCallbackListener;

  public SocialAutoCompleteTextView(Context context) {
    this(context, null);
  }

  public SocialAutoCompleteTextView(Context context, AttributeSet attrs) {
    this(context, attrs, android.R.attr.autoCompleteTextViewStyle);
  }

  public SocialAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // The tokenizer reads mention enablement from this helper, so the helper is installed before
    // the tokenizer is set.
    helper = SocialViewHelper.install(this, attrs);
    setTokenizer(new MentionTokenizer());
    // Threshold 1 means one character after the "@" is enough to start filtering.
    setThreshold(1);
  }

  public void setMentionEnabled(boolean enabled) {
    helper.setMentionEnabled(enabled);
  }

  public void setMentionAdapter(ArrayAdapter<Mention> adapter) {
    setAdapter(adapter);
  }

  public void setKeyBoardInputCallbackListener(KeyBoardInputCallbackListener listener) {
    keyBoardInputCallbackListener = listener;
  }

  @Override public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
    InputConnection connection = super.onCreateInputConnection(outAttrs);
    // With no connection the view takes no input, so no content types are announced.
    if (connection == null) {
      return null;
    }
    EditorInfoCompat.setContentMimeTypes(outAttrs, new String[] {"image/png", "image/gif", "image/jpeg"});
    // Returning true reports the content as handled. With no listener set, false reports it as not
    // handled.
    return InputConnectionCompat.createWrapper(connection, outAttrs, (info, flags, opts) -> {
      if (keyBoardInputCallbackListener == null) {
        return false;
      }
      keyBoardInputCallbackListener.onCommitContent(info, flags, opts);
      return true;
    });
  }

  public interface KeyBoardInputCallbackListener {
    void onCommitContent(InputContentInfoCompat inputContentInfo, int flags, Bundle opts);
  }

  /** A token is the word after an "@", up to the next space. */
  private class MentionTokenizer implements MultiAutoCompleteTextView.Tokenizer {

    @Override public int findTokenStart(CharSequence text, int cursor) {
      int i = cursor;
      while (i > 0 && !Character.isWhitespace(text.charAt(i - 1))) {
        i--;
      }
      if (helper.isMentionEnabled() && i < cursor && text.charAt(i) == '@') {
        return i + 1;
      }
      return cursor;
    }

    @Override public int findTokenEnd(CharSequence text, int cursor) {
      int i = cursor;
      while (i < text.length() && !Character.isWhitespace(text.charAt(i))) {
        i++;
      }
      return i;
    }

    @Override public CharSequence terminateToken(CharSequence text) {
      // The chosen item's text, which for a Mention is its user name, gets a trailing space so
      // typing goes on in a new word.
      return text + " ";
    }
  }
}
