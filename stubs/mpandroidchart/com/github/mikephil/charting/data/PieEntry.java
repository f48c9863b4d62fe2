package com.github.mikephil.charting.data;

/** Stand-in for MPAndroidChart's PieEntry (see PieChart): a slice's value and its data object. */
public class PieEntry {
    private final float value;
    private final Object data;

    public PieEntry(float value, Object data) {
        this.value = value;
        this.data = data;
    }

    public float getValue() {
        return value;
    }
}
