package com.ixnetro.mentions.widget;

import android.content.Context;
import android.widget.ArrayAdapter;

/** Drop-down list of mentions; each row shows the user name. */
public class MentionArrayAdapter<T extends Mention> extends ArrayAdapter<T> {

  public MentionArrayAdapter(Context context) {
    super(context, android.R.layout.simple_dropdown_item_1line);
  }
}
