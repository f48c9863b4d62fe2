/*
 * A package the student already has, stored as a Room row keyed by packageID. Room reads and
 * writes its public fields directly, so it needs no setters. Unlike BuyPackageModel it is not a
 * Parcelable.
 */
package com.syvelio.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.ArrayList;

@Entity
public class MyPackageModel {

    @PrimaryKey
    @NonNull
    public String packageID;
    public String pID;
    public int partnerid;
    public String studentid;
    /**
     * Boxed, so null stays distinct from false.
     */
    public Boolean isFree;
    public String name;
    public String description;
    public String image;
    public String line1;
    public String line2;
    public String line3;
    public String line4;
    public float price;
    public float discountInPercent;
    public float priceafterDiscount;
    public int pageStart;
    public int pageEnd;
    public int noofTest;
    public int itemType;
    public String ForumCategoryIds;
    /** The package's products, stored in their own table (MyProductDao); not a column. */
    @Ignore
    public ArrayList<ProductDetail> productDetails;

    @NonNull
    public String getPackageID() {
        return packageID;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public ArrayList<ProductDetail> getProductDetails() {
        return productDetails;
    }
}
