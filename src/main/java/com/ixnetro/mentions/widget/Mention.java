package com.ixnetro.mentions.widget;

import androidx.annotation.NonNull;

/** One user that can be mentioned; shown and inserted by its user name. */
public class Mention {

  private final String username;

  public Mention(String username) {
    this.username = username;
  }

  @NonNull @Override public String toString() {
    return username;
  }
}
