package com.ixnetro.datamodel;

import java.util.ArrayList;

public class Category_beanNew {

    public int CategoryId;

    public int slId;

    public String CategoryName;


    public boolean EnableSubCategory;

    public int ResponceSetting;
    public int ViewSetting;
    public int CreateSetting;

    /**
     * Both list fields start null, unlike the lists in the thread beans.
     */
    public ArrayList<String> UserIds;

    public ArrayList<SubcategoryChatRoom> lstSubCategory;
}
