/*
 * Flat record combining a parent category's id and name with one subcategory's fields.
 */
package com.ixnetro.datamodel;

public class SubcategoryBean {


    public int slId;
    public int CategoryId;
    public String CategoryName;

    public int SubCategoryId;
    public String SubCategoryName;
    public String Content;
    public boolean EnableThread;
}
