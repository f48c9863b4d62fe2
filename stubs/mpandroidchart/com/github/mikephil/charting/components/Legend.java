package com.github.mikephil.charting.components;

/** Stand-in for MPAndroidChart's Legend (see PieChart, which never draws one). */
public class Legend {
    public void setEnabled(boolean enabled) {
    }
}
