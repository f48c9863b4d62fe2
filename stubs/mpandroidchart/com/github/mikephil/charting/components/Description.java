package com.github.mikephil.charting.components;

/** Stand-in for MPAndroidChart's Description (see PieChart, which never draws one). */
public class Description {
    public void setEnabled(boolean enabled) {
    }
}
