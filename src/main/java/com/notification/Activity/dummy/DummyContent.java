package com.notification.Activity.dummy;

/** One notification category, filled by Gson. */
public class DummyContent {

    public int ID;
    public String Name;
}
