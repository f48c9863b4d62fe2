package com.velvoto.Bean;

/** One bookable slot of a test, filled by Gson. Times look like 2021-05-01T10:00:00. */
public class Test_Slot_List_Bean {

    public int SlotId;
    public String SlotName;
    public String StartDateTime;
    public String EndDateTime;
}
