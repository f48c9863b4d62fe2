/*
 * Subcategory record carrying its parent category, a post count, a DayAgo number and the same
 * three integer settings as Category_beanNew.
 */
package com.ixnetro.datamodel;

public class SubcategoryChatRoom {

    public int CategoryId;
    public String CategoryName;

    public int slId;

    public int SubCategoryId;
    public String SubCategoryName;
    public String Content;
    public boolean EnableThread;
    public int TotalPostCount;
    public int DayAgo;

    public int ResponceSetting;
    public int ViewSetting;
    public int CreateSetting;
}
