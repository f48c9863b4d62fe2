/*
 * Serializable reply record; lstChildPostReply holds more instances of this class, so replies form
 * a tree.
 */
package com.ixnetro.datamodel;

import java.io.Serializable;
import java.util.ArrayList;

public class Thread_inner_list_Bean implements Serializable {

    public int CreatedBy;
    public String CreatedDate;
    public int ParentID;
    public int detailType;
    public int slId;
    public int ID;
    public String PostText;
    public int CreatedType;
    public int ThreadID;
    public int PostedBy;
    public int CountLike;
    public int Like;
    public String ProfileImage;
    public String FullName;
    public String ImageName;
    public boolean Active;
    public String EncCreatedBy;
    public int TotalPost;
    public int ReportAbuse;

    /**
     * Starts empty, not null; Java serialization writes the whole subtree, since ArrayList and
     * every node are Serializable.
     */
    public ArrayList<Thread_inner_list_Bean> lstChildPostReply = new ArrayList<>();
}
