package com.zenvinex;

/** One dashboard tile: its title, id and icon drawable. */
public class DashIconClickModel {

    public String name;
    public int id;
    public int icon;

    public DashIconClickModel(String name, int id, int icon) {
        this.name = name;
        this.id = id;
        this.icon = icon;
    }
}
