package com.velvoto.Bean;

import android.widget.CheckBox;
import android.widget.RelativeLayout;

/** The views and place of one option row, kept by the option adapter. */
public class CustomOptionBean {

    public CheckBox checkBox;
    public RelativeLayout foreground;
    public int height;
    public int position;
}
