/*
 * One content item of a product, stored as a Room row keyed by itemId and passed between screens
 * as a Parcelable. Room reads and writes its public fields directly, while parceling writes the
 * ten fields in a fixed order and reads them back in the same order.
 */
package com.syvelio.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity
public class ProductContentDataModel implements Parcelable {

    @PrimaryKey
    public int itemId;
    public int itemType;
    public int productID;
    public String name;
    public float price;
    public String pID;
    public int partnerid;
    public String image;
    public String description;
    public String type;

    public ProductContentDataModel() {
    }

    @Ignore
    protected ProductContentDataModel(Parcel in) {
        // Must follow writeToParcel's order field by field, since Parcel values are read by
        // position.
        itemId = in.readInt();
        itemType = in.readInt();
        productID = in.readInt();
        name = in.readString();
        price = in.readFloat();
        pID = in.readString();
        partnerid = in.readInt();
        image = in.readString();
        description = in.readString();
        type = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(itemId);
        dest.writeInt(itemType);
        dest.writeInt(productID);
        dest.writeString(name);
        dest.writeFloat(price);
        dest.writeString(pID);
        dest.writeInt(partnerid);
        dest.writeString(image);
        dest.writeString(description);
        dest.writeString(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by name when rebuilding the object from a Parcel.
     */
    public static final Creator<ProductContentDataModel> CREATOR = new Creator<ProductContentDataModel>() {
        @Override
        public ProductContentDataModel createFromParcel(Parcel in) {
            return new ProductContentDataModel(in);
        }

        @Override
        public ProductContentDataModel[] newArray(int size) {
            return new ProductContentDataModel[size];
        }
    };

    public int getItemId() {
        return itemId;
    }

    public int getItemType() {
        return itemType;
    }

    public int getProductID() {
        return productID;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }
}
