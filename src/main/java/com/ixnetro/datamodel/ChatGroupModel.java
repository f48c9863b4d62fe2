/*
 * Mutable chat-group record with title, description, start and end time strings, three flags, a
 * version and a UserRole string.
 */
package com.ixnetro.datamodel;

public class ChatGroupModel {

    public int GroupID;
    public String Title;
    public String Groupdesc;
    public String StartTime;
    public String EndTime;
    public boolean EnableChat;
    public boolean AlwaysOpen;
    public boolean OnlyForAdmin;
    public int GroupVersion;

    public String UserRole;

    public ChatGroupModel(){

    }

    /**
     * Sets only GroupID and Title; every other field keeps its Java default of null, false or 0.
     */
    public ChatGroupModel(int mGroupID, String mTitle){
        GroupID = mGroupID;
        Title = mTitle;
    }
}
