/*
 * Serializable ID/Name node that nests its own type, so it can form a tree of any depth.
 */
package com.ixnetro.datamodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Magzine_Child_Index_List implements Serializable {

    public int ID;

    public String Name;

    /**
     * Gson reads and writes this list under the JSON key ChildContent.
     */
    @SerializedName("ChildContent")
    public ArrayList<Magzine_Child_Index_List> contentList;
}
