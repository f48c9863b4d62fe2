/*
 * One product within one package, stored as a Room row keyed by the product and package pair and
 * passed between screens as a Parcelable. Room builds it through the no-argument constructor and
 * the setters. Parceling writes the eleven fields in a fixed order and reads them back in the same
 * order. Prices and discount are stored exactly as given; nothing here derives one from another.
 */
package com.syvelio.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;

/**
 * Composite key: product 7 in packages A and B makes two rows, while the same pair a second time
 * collides with the first.
 */
@Entity(primaryKeys = {"productID", "packageID"})
public class ProductDetail implements Parcelable {

    private int productID;
    // Part of the primary key, so Room rejects a row whose packageID is null.
    @NonNull
    private String packageID;
    private int proType;
    private String name;
    private float price;
    private String pID;
    private int partnerid;
    private float discountInPercent;
    // Stored as supplied rather than computed from price and discountInPercent.
    private float priceafterDiscount;
    private String image;
    private String description;

    // Room creates rows through this constructor and then fills each column with its setter.
    public ProductDetail() {
    }

    // @Ignore keeps Room from using this constructor.
    @Ignore
    protected ProductDetail(Parcel in) {
        // Reads in exactly writeToParcel's order; a field added to one method must be added at the
        // same position in the other, or later values land in the wrong fields.
        productID = in.readInt();
        packageID = in.readString();
        proType = in.readInt();
        name = in.readString();
        price = in.readFloat();
        pID = in.readString();
        partnerid = in.readInt();
        discountInPercent = in.readFloat();
        priceafterDiscount = in.readFloat();
        image = in.readString();
        description = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(productID);
        dest.writeString(packageID);
        dest.writeInt(proType);
        dest.writeString(name);
        dest.writeFloat(price);
        dest.writeString(pID);
        dest.writeInt(partnerid);
        dest.writeFloat(discountInPercent);
        dest.writeFloat(priceafterDiscount);
        dest.writeString(image);
        dest.writeString(description);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // Android looks up this static field by name when rebuilding the object from a Parcel.
    public static final Creator<ProductDetail> CREATOR = new Creator<ProductDetail>() {
        @Override
        public ProductDetail createFromParcel(Parcel in) {
            return new ProductDetail(in);
        }

        @Override
        public ProductDetail[] newArray(int size) {
            return new ProductDetail[size];
        }
    };

    public int getProductID() {
        return productID;
    }

    public void setProductID(int productID) {
        this.productID = productID;
    }

    public String getPackageID() {
        return packageID;
    }

    public void setPackageID(String packageID) {
        this.packageID = packageID;
    }

    public int getProType() {
        return proType;
    }

    public void setProType(int proType) {
        this.proType = proType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public String getPID() {
        return pID;
    }

    public void setPID(String pID) {
        this.pID = pID;
    }

    public int getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(int partnerid) {
        this.partnerid = partnerid;
    }

    public float getDiscountInPercent() {
        return discountInPercent;
    }

    public void setDiscountInPercent(float discountInPercent) {
        this.discountInPercent = discountInPercent;
    }

    public float getPriceafterDiscount() {
        return priceafterDiscount;
    }

    public void setPriceafterDiscount(float priceafterDiscount) {
        this.priceafterDiscount = priceafterDiscount;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
