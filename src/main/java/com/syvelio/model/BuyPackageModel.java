/*
 * A package offered for purchase, stored as a Room row keyed by packageID and passed between
 * screens as a Parcelable. Room builds it through the public no-argument constructor and the
 * setters. Parceling writes every field in a fixed order and reads them back in that same order,
 * because a Parcel stores values by position, not by name. The prices, discount, page range and
 * test count are stored exactly as given; nothing here computes or checks them.
 */
package com.syvelio.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity
public class BuyPackageModel implements Parcelable {

    /**
     * Sole primary key: rows with the same packageID collide, and Room rejects a null key.
     */
    @PrimaryKey
    @NonNull
    private String packageID;
    private String pID;
    private int partnerid;
    private String studentid;
    private String examname;
    private String coursename;
    private String subjectname;
    private int ExamId;
    private int CourseId;
    private int SubjectID;
    /**
     * Primitive, so it defaults to false; it travels through the Parcel as one byte.
     */
    private boolean IsBuy;
    /**
     * Boxed, so null, meaning no value, stays distinct from false; that is why it is parceled with
     * writeValue rather than as a byte.
     */
    private Boolean isFree;
    private String name;
    private String description;
    private String image;
    private String line1;
    private String line2;
    private String line3;
    private String line4;
    private float price;
    private float discountInPercent;
    /**
     * Stored as supplied rather than derived from price and discountInPercent: price 200 with 10
     * percent does not fill in 180 here.
     */
    private float priceafterDiscount;
    private int pageStart;
    private int pageEnd;
    private int noofTest;
    private int itemType;

    /**
     * Room creates rows through this constructor and then fills each column with its setter.
     */
    public BuyPackageModel() {
    }

    @Ignore
    protected BuyPackageModel(Parcel in) {
        // Reads the fields in exactly the order writeToParcel wrote them; a field added to one
        // method must be added at the same position in the other, or every later value is read as
        // the wrong field.
        packageID = in.readString();
        pID = in.readString();
        partnerid = in.readInt();
        studentid = in.readString();
        examname = in.readString();
        coursename = in.readString();
        subjectname = in.readString();
        ExamId = in.readInt();
        CourseId = in.readInt();
        SubjectID = in.readInt();
        // Any nonzero byte becomes true, matching the 1 or 0 written for IsBuy.
        IsBuy = in.readByte() != 0;
        // readValue returns null when null was written, so an unset isFree survives the round
        // trip.
        isFree = (Boolean) in.readValue(Boolean.class.getClassLoader());
        name = in.readString();
        description = in.readString();
        image = in.readString();
        line1 = in.readString();
        line2 = in.readString();
        line3 = in.readString();
        line4 = in.readString();
        price = in.readFloat();
        discountInPercent = in.readFloat();
        priceafterDiscount = in.readFloat();
        pageStart = in.readInt();
        pageEnd = in.readInt();
        noofTest = in.readInt();
        itemType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageID);
        dest.writeString(pID);
        dest.writeInt(partnerid);
        dest.writeString(studentid);
        dest.writeString(examname);
        dest.writeString(coursename);
        dest.writeString(subjectname);
        dest.writeInt(ExamId);
        dest.writeInt(CourseId);
        dest.writeInt(SubjectID);
        dest.writeByte((byte) (IsBuy ? 1 : 0));
        // writeValue stores a type tag before the value, which lets a null Boolean be written and
        // read back.
        dest.writeValue(isFree);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(image);
        dest.writeString(line1);
        dest.writeString(line2);
        dest.writeString(line3);
        dest.writeString(line4);
        dest.writeFloat(price);
        dest.writeFloat(discountInPercent);
        dest.writeFloat(priceafterDiscount);
        dest.writeInt(pageStart);
        dest.writeInt(pageEnd);
        dest.writeInt(noofTest);
        dest.writeInt(itemType);
    }

    /**
     * Zero because the object holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static CREATOR field by name when rebuilding the object from a Parcel;
     * newArray supplies typed arrays.
     */
    public static final Creator<BuyPackageModel> CREATOR = new Creator<BuyPackageModel>() {
        @Override
        public BuyPackageModel createFromParcel(Parcel in) {
            return new BuyPackageModel(in);
        }

        @Override
        public BuyPackageModel[] newArray(int size) {
            return new BuyPackageModel[size];
        }
    };

    @NonNull public String getPackageID() {
        return packageID;
    }

    public void setPackageID(@NonNull String packageID) {
        this.packageID = packageID;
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

    public String getStudentid() {
        return studentid;
    }

    public void setStudentid(String studentid) {
        this.studentid = studentid;
    }

    public String getExamname() {
        return examname;
    }

    public void setExamname(String examname) {
        this.examname = examname;
    }

    public String getCoursename() {
        return coursename;
    }

    public void setCoursename(String coursename) {
        this.coursename = coursename;
    }

    public String getSubjectname() {
        return subjectname;
    }

    public void setSubjectname(String subjectname) {
        this.subjectname = subjectname;
    }

    public int getExamId() {
        return ExamId;
    }

    public void setExamId(int ExamId) {
        this.ExamId = ExamId;
    }

    public int getCourseId() {
        return CourseId;
    }

    public void setCourseId(int CourseId) {
        this.CourseId = CourseId;
    }

    public int getSubjectID() {
        return SubjectID;
    }

    public void setSubjectID(int SubjectID) {
        this.SubjectID = SubjectID;
    }

    public boolean getIsBuy() {
        return IsBuy;
    }

    public void setIsBuy(boolean IsBuy) {
        this.IsBuy = IsBuy;
    }

    public Boolean getIsFree() {
        return isFree;
    }

    public void setIsFree(Boolean isFree) {
        this.isFree = isFree;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLine1() {
        return line1;
    }

    public void setLine1(String line1) {
        this.line1 = line1;
    }

    public String getLine2() {
        return line2;
    }

    public void setLine2(String line2) {
        this.line2 = line2;
    }

    public String getLine3() {
        return line3;
    }

    public void setLine3(String line3) {
        this.line3 = line3;
    }

    public String getLine4() {
        return line4;
    }

    public void setLine4(String line4) {
        this.line4 = line4;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public float getDiscountInPercent() {
        return discountInPercent;
    }

    public void setDiscountInPercent(float discountInPercent) {
        this.discountInPercent = discountInPercent;
    }

    /**
     * Returns the stored value; it is not recalculated from price and discount.
     */
    public float getPriceafterDiscount() {
        return priceafterDiscount;
    }

    public void setPriceafterDiscount(float priceafterDiscount) {
        this.priceafterDiscount = priceafterDiscount;
    }

    public int getPageStart() {
        return pageStart;
    }

    public void setPageStart(int pageStart) {
        this.pageStart = pageStart;
    }

    public int getPageEnd() {
        return pageEnd;
    }

    public void setPageEnd(int pageEnd) {
        this.pageEnd = pageEnd;
    }

    public int getNoofTest() {
        return noofTest;
    }

    public void setNoofTest(int noofTest) {
        this.noofTest = noofTest;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
