/*
 * Mutable holder pairing a category's CategoryId and slId with its name.
 */
package com.ixnetro.datamodel;

public class Category_bean {

    public int CategoryId;

    public int slId;

    public String CategoryName;
}
