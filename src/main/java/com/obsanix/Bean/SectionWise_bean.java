/*
 * Section-wise result figures that can travel between Android components as a Parcelable. The
 * parcel constructor and writeToParcel must read and write the fields in exactly the same order,
 * and CREATOR rebuilds instances through that constructor. All fields are strings except the ints
 * slNo and type.
 */
package com.obsanix.Bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SectionWise_bean implements Parcelable {

    public int slNo;
    public String testID;
    public String TotalQuestion;
    public String MaximumMarks;
    public String TotalDurationInMinutes;
    public String Marks;
    public String Percentage;
    public String OverallRank;
    public String CutOffStatus;
    public String CorrectAns;
    public String PartialCorrectAns;
    public String IncorrectAns;
    public String WeightedAttempt;
    public String WeightedUnAttempt;
    public String Percentile;
    public String Attempted;
    public  String ISPGIMER;
    public  String PGIMER;
    public int type;
    public String SectionId;
    public String Name;

    public String Correct;
    public String InCorrect;
    public String PartialCorrect;
    public String Left;
    public String Total;
    public String High;
    public String Average;
    public String Your;
    public String Rank;
    public String Aptitude;

    /**
     * No-argument constructor, so callers can create an empty instance and set the public fields
     * directly.
     */
    public SectionWise_bean() {
    }

    /**
     * Reads the fields back in the order writeToParcel wrote them. A field added to one method but
     * not the other, or put at a different place, shifts every later read onto the wrong value.
     */
    protected SectionWise_bean(Parcel in) {
        slNo = in.readInt();
        testID = in.readString();
        TotalQuestion = in.readString();
        MaximumMarks = in.readString();
        TotalDurationInMinutes = in.readString();
        Marks = in.readString();
        Percentage = in.readString();
        OverallRank = in.readString();
        CutOffStatus = in.readString();
        CorrectAns = in.readString();
        PartialCorrectAns = in.readString();
        IncorrectAns = in.readString();
        WeightedAttempt = in.readString();
        WeightedUnAttempt = in.readString();
        Percentile = in.readString();
        Attempted = in.readString();
        ISPGIMER = in.readString();
        PGIMER = in.readString();
        type = in.readInt();
        SectionId = in.readString();
        Name = in.readString();
        Correct = in.readString();
        InCorrect = in.readString();
        PartialCorrect = in.readString();
        Left = in.readString();
        Total = in.readString();
        High = in.readString();
        Average = in.readString();
        Your = in.readString();
        Rank = in.readString();
        Aptitude = in.readString();

    }

    /**
     * Parcelable requires this static CREATOR field; the platform uses it to rebuild single
     * instances and typed arrays from a parcel.
     */
    public static final Creator<SectionWise_bean> CREATOR = new Creator<SectionWise_bean>() {
        @Override
        public SectionWise_bean createFromParcel(Parcel in) {
            return new SectionWise_bean(in);
        }

        @Override
        public SectionWise_bean[] newArray(int size) {
            return new SectionWise_bean[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the two ints and the strings in declaration order, which the parcel constructor
     * relies on. The flags argument is not used, and null strings are written as null.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(slNo);
        parcel.writeString(testID);
        parcel.writeString(TotalQuestion);
        parcel.writeString(MaximumMarks);
        parcel.writeString(TotalDurationInMinutes);
        parcel.writeString(Marks);
        parcel.writeString(Percentage);
        parcel.writeString(OverallRank);
        parcel.writeString(CutOffStatus);
        parcel.writeString(CorrectAns);
        parcel.writeString(PartialCorrectAns);
        parcel.writeString(IncorrectAns);
        parcel.writeString(WeightedAttempt);
        parcel.writeString(WeightedUnAttempt);
        parcel.writeString(Percentile);
        parcel.writeString(Attempted);
        parcel.writeString(ISPGIMER);
        parcel.writeString(PGIMER);
        parcel.writeInt(type);
        parcel.writeString(SectionId);
        parcel.writeString(Name);
        parcel.writeString(Correct);
        parcel.writeString(InCorrect);
        parcel.writeString(PartialCorrect);
        parcel.writeString(Left);
        parcel.writeString(Total);
        parcel.writeString(High);
        parcel.writeString(Average);
        parcel.writeString(Your);
        parcel.writeString(Rank);
        parcel.writeString(Aptitude);

    }
}
