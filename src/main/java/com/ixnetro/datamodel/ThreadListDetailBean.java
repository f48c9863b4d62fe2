/*
 * Mutable thread detail record with author, count, image and text fields, plus its replies and
 * tagged users.
 */
package com.ixnetro.datamodel;

import java.util.ArrayList;

public class ThreadListDetailBean {
    public int slId;
    public String Content;
    public String CreatedDate;
    public int CreatedBy;
    public int THREADTYPE;
    public String Title;
    public String GroupName;
    public String CreatedType;
    public String DayAgo;
    public int CountLike;
    public String ImageName;
    public int ThreadId;
    public int Like;
    public String ProfileImage;
    public String FullName;
    public String EncCreatedBy;
    public String BatchId;
    public int TotalPost;

    /**
     * Both lists start empty rather than null, so a new instance can be iterated directly; replies
     * nest further through Thread_inner_list_Bean.
     */
    public ArrayList<Thread_inner_list_Bean> lstPostReply = new ArrayList<>();
    public ArrayList<Tagged_User_List> lstTagedUsers = new ArrayList<>();

}
