/*
 * Mutable thread summary row holding category and subcategory ids and names, author and activity
 * strings, counts, permission flags and tagged users.
 */
package com.ixnetro.datamodel;

import java.util.ArrayList;

public class Thread_list_Bean {

    public boolean Active;
    public String Content;
    public String CreatedDate;
    public int CategoryId;
    public int Like;
    public String Title;
    public String GroupName;
    public String CreatedOn;
    public String LastActivity;
    public String LastPostTimeAgo;
    public int CreatedType;
    /**
     * A String here, while ThreadListDetailBean and Thread_inner_list_Bean declare CreatedBy as
     * int, so values need converting between them.
     */
    public String CreatedBy;
    public boolean PostReplyPermission;
    public String CreatedByUser;
    public int SubCategoryId;
    public int TotalPost;
    public int THREADTYPE;
    public int CountLike;
    public int TotalReplyPost;
    public boolean PostPermission;
    public String DayAgo;
    public String ImageName;
    public int ThreadId;
    public String ProfileImage;
    public String SubCategoryName;
    public String CategoryName;
    public String FullName;
    public int UpdatedBy;
    /**
     * An int here but a String in ThreadListDetailBean.
     */
    public int BatchId;
    public String UpdatedDate;

    public int slId;

    /**
     * Starts as an empty list, not null.
     */
    public ArrayList<Tagged_User_List> lstTagedUsers = new ArrayList<>();


}
