package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

/**
 * Stand-in for MPAndroidChart's PieDataSet (see PieChart): the entries and their colours; the
 * value text settings are not used, as no values are drawn.
 */
public class PieDataSet {
    private final List<PieEntry> values;
    private final String label;
    private int[] colors = {Color.GRAY};

    public PieDataSet(List<PieEntry> values, String label) {
        this.values = values;
        this.label = label;
    }

    public List<PieEntry> getValues() {
        return values;
    }

    public int[] getColors() {
        return colors;
    }

    public void setColors(int... colors) {
        this.colors = colors;
    }

    public void setSliceSpace(float spaceDp) {
    }

    public void setValueTextColor(int color) {
    }

    public void setValueTextSize(float size) {
    }

    public void setDrawValues(boolean enabled) {
    }
}
