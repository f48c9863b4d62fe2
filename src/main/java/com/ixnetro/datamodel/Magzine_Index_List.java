/*
 * Serializable top-level ID/Name entry whose ChildContent list holds Magzine_Child_Index_List
 * subtrees.
 */
package com.ixnetro.datamodel;

import java.io.Serializable;
import java.util.ArrayList;

public class Magzine_Index_List implements Serializable {

    public int ID;

    public String Name;

    public ArrayList<Magzine_Child_Index_List > ChildContent;

}
