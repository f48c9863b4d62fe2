/*
 * Holds a name, an id, an icon and a string value, all set once by the constructor and exposed as
 * public fields.
 */
package com.velvoto.util;

public class SummaryModel {
    public String name;
    public int id;
    public int icon;
    public String value;

    public SummaryModel(String name, int id, int icon, String value) {
        this.name = name;
        this.id = id;
        this.icon = icon;
        this.value = value;
    }
}
