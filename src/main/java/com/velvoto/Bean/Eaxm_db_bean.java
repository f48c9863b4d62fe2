/*
 * Holds one scheduled test for a student as a Room row keyed by test id and version, filled from
 * JSON through Gson and passed between Android components as a Parcelable. The Parcel constructor
 * reads fields in exactly the order writeToParcel writes them, so a field added to one must be
 * written and read at the same position in both.
 */
package com.velvoto.Bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.Entity;

import com.google.gson.annotations.SerializedName;

/**
 * One test id can hold several rows, one per TestVersion, and the id and version pair together
 * identifies a row.
 */
@Entity(primaryKeys = {"TestID", "TestVersion"})
public class Eaxm_db_bean implements Parcelable {
    public int slNo;
    public String StudentID;
    @NonNull
    public String TestID;
    public String TestName;
    public String TestDurationMinutes;
    public String MaximumMarks;
    public String TotalQuestion;
    public String PartnerID;
    public String MappedUrl;
    public String SelectedSlotId;
    public String AllotedSetId;
    public String ScheduleStartDateTime;
    public String ScheduleEndDateTime;
    public String CreatedDateTime;
    public String TestCreatedDateTime;
    public int ScheduleTypeId;
    @NonNull
    public int TestVersion = -1;
    public boolean IsSubjective;
    // Gson maps the JSON key ToggleEnable onto this field, while the other fields use their own
    // names as keys.
    @SerializedName("ToggleEnable")
    public boolean isTestLimitEnable;

    protected Eaxm_db_bean(Parcel in) {
        slNo = in.readInt();
        StudentID = in.readString();
        TestID = in.readString();
        TestName = in.readString();
        TestDurationMinutes = in.readString();
        MaximumMarks = in.readString();
        TotalQuestion = in.readString();
        PartnerID = in.readString();
        MappedUrl = in.readString();
        SelectedSlotId = in.readString();
        AllotedSetId = in.readString();
        ScheduleStartDateTime = in.readString();
        ScheduleEndDateTime = in.readString();
        CreatedDateTime = in.readString();
        TestCreatedDateTime = in.readString();
        ScheduleTypeId = in.readInt();
        TestVersion = in.readInt();
        // Booleans travel as one byte each: writeToParcel stores 1 or 0, and any non-zero byte
        // reads back as true.
        IsSubjective = in.readByte() != 0;
        isTestLimitEnable = in.readByte() != 0;
    }

    // Lets instances be built empty and filled field by field, since the other constructor needs a
    // Parcel.
    public Eaxm_db_bean() {

    }

    public static final Creator<Eaxm_db_bean> CREATOR = new Creator<Eaxm_db_bean>() {
        @Override
        public Eaxm_db_bean createFromParcel(Parcel in) {
            return new Eaxm_db_bean(in);
        }

        @Override
        public Eaxm_db_bean[] newArray(int size) {
            return new Eaxm_db_bean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeInt(slNo);
        dest.writeString(StudentID);
        dest.writeString(TestID);
        dest.writeString(TestName);
        dest.writeString(TestDurationMinutes);
        dest.writeString(MaximumMarks);
        dest.writeString(TotalQuestion);
        dest.writeString(PartnerID);
        dest.writeString(MappedUrl);
        dest.writeString(SelectedSlotId);
        dest.writeString(AllotedSetId);
        dest.writeString(ScheduleStartDateTime);
        dest.writeString(ScheduleEndDateTime);
        dest.writeString(CreatedDateTime);
        dest.writeString(TestCreatedDateTime);
        dest.writeInt(ScheduleTypeId);
        dest.writeInt(TestVersion);
        dest.writeByte((byte) (IsSubjective ? 1 : 0));
        dest.writeByte((byte) (isTestLimitEnable ? 1 : 0));
    }
}
