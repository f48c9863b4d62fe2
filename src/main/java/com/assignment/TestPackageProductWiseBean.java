/*
 * Holds one test entry's details, schedule and result figures, and carries them between Android
 * components as a Parcelable. The Parcel constructor reads the fields back in exactly the order
 * writeToParcel writes them, and CREATOR rebuilds instances through that constructor. Many
 * numeric-looking values such as MaximumMarks, Rank and Score are kept as String, and each boolean
 * is parcelled as a single byte. The Gson annotation binds the JSON key "ToggleEnable" to
 * isTestLimitEnable.
 */
package com.assignment;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TestPackageProductWiseBean implements Parcelable {
    /**
     * Public fields such as slNo, TestStatus, productID, IsSubjective and TopperName have no
     * accessors here, so callers read and write them directly.
     */
    public int slNo;
    private int PackageId;
    private String TestId;
    private String TestName;
    public String TotalQuestion;
    public String MaximumMarks;
    /**
     * TestDurationMinutes and TestDurationInMinutes are separate fields, and each has its own slot
     * in the parcel.
     */
    public String TestDurationMinutes;
    public int TestStatus;
    public int productID;
    private String Rank;
    private String Percentile;
    private String TotalCorrect;
    private String TotalInCorrect;
    private String UnAttempted;
    private String TestAttemptDate;
    private String Score;
    private boolean ShowSummary;
    private boolean ShowTopicAnalysis;
    private boolean ShowQuestionAnalysis;
    public boolean IsSubjective;
    private String Percentage;
    public int ResultInProgess;
    public String TestDurationInMinutes;
    public String CorrectQuestion;
    public String InCorrectQuestion;
    public String TopperMarks;
    public String SubmittedDate;
    public String TopperName;
    /**
     * Gson reads and writes this field under the key "ToggleEnable" instead of its field name, so
     * renaming the field does not change the JSON it matches.
     */
    @SerializedName("ToggleEnable")
    public boolean isTestLimitEnable;
    private String Marks;
    public int ScheduleTypeId;
    public String SelectedSlotId;
    public String ScheduleStartDateTime;
    public String ScheduleEndDateTime;
    public String AllotedSetId;
    public String AllotmentDate;
    public String getPercentage() {
        return Percentage;
    }

    public void setPercentage(String percentage) {
        Percentage = percentage;
    }
    public String getMarks() {
        return Marks;
    }

    public void setMarks(String marks) {
        Marks = marks;
    }


    public int getScheduleTypeId() {
        return ScheduleTypeId;
    }

    public void setScheduleTypeId(int scheduleTypeId) {
        this.ScheduleTypeId = scheduleTypeId;
    }
    public String getSelectedSlotId() {
        return SelectedSlotId;
    }

    public void setSelectedSlotId(String selectedSlotId) {
        this.SelectedSlotId = selectedSlotId;
    }
    public String getScheduleStartDateTime() {
        return ScheduleStartDateTime;
    }

    public void setScheduleStartDateTime(String scheduleStartDateTime) {
        this.ScheduleStartDateTime = scheduleStartDateTime;
    }
    public String getScheduleEndDateTime() {
        return ScheduleEndDateTime;
    }

    public void setScheduleEndDateTime(String scheduleEndDateTime) {
        this.ScheduleEndDateTime = scheduleEndDateTime;
    }
    public String getAllotedSetId() {
        return AllotedSetId;
    }

    public void setAllotedSetId(String allotedSetId) {
        this.AllotedSetId = allotedSetId;
    }
    public String getAllotmentDate() {
        return AllotmentDate;
    }

    public void setAllotmentDate(String allotmentDate) {
        AllotmentDate = allotmentDate;
    }


    /**
     * Leaves every field at its default (0, false or null); values come from setters, direct field
     * writes or Gson.
     */
    public TestPackageProductWiseBean(){

    }

    /**
     * A Parcel carries no field names, only a sequence of values, so this list must mirror
     * writeToParcel entry by entry. Adding, removing or reordering one field on only one side
     * shifts every later value, for example making readString consume bytes that writeInt
     * produced.
     */
    protected TestPackageProductWiseBean(Parcel in) {
        slNo = in.readInt();
        PackageId = in.readInt();
        TestId = in.readString();
        TestName = in.readString();
        TotalQuestion = in.readString();
        MaximumMarks = in.readString();
        TestDurationMinutes = in.readString();
        TestStatus = in.readInt();
        productID = in.readInt();
        Rank = in.readString();
        Percentile = in.readString();
        TotalCorrect = in.readString();
        TotalInCorrect = in.readString();
        UnAttempted = in.readString();
        TestAttemptDate = in.readString();
        Score = in.readString();
        // Any nonzero byte reads as true; writeToParcel writes only 1 or 0.
        ShowSummary = in.readByte() != 0;
        ShowTopicAnalysis = in.readByte() != 0;
        ShowQuestionAnalysis = in.readByte() != 0;
        IsSubjective = in.readByte() != 0;
        // Percentage sits after the four boolean bytes, which matches its position in
        // writeToParcel rather than its position in the field list.
        Percentage = in.readString();
        ResultInProgess = in.readInt();
        TestDurationInMinutes = in.readString();
        CorrectQuestion = in.readString();
        InCorrectQuestion = in.readString();
        TopperMarks = in.readString();
        SubmittedDate = in.readString();
        TopperName = in.readString();
        isTestLimitEnable = in.readByte() != 0;
        Marks = in.readString();
        ScheduleTypeId = in.readInt();
        SelectedSlotId = in.readString();
        ScheduleStartDateTime = in.readString();
        ScheduleEndDateTime = in.readString();
        AllotedSetId = in.readString();
        AllotmentDate = in.readString();
    }

    /**
     * Android finds this public static field by the exact name CREATOR when unparcelling;
     * createFromParcel just delegates to the protected Parcel constructor.
     */
    public static final Creator<TestPackageProductWiseBean> CREATOR = new Creator<TestPackageProductWiseBean>() {
        @Override
        public TestPackageProductWiseBean createFromParcel(Parcel in) {
            return new TestPackageProductWiseBean(in);
        }

        @Override
        public TestPackageProductWiseBean[] newArray(int size) {
            // The returned array holds size null slots; the framework fills them.
            return new TestPackageProductWiseBean[size];
        }
    };

    public int getPackageId() {
        return PackageId;
    }

    public void setPackageId(int packageId) {
        PackageId = packageId;
    }

    public String getTestId() {
        return TestId;
    }

    public void setTestId(String testId) {
        TestId = testId;
    }

    public String getTestName() {
        return TestName;
    }

    public void setTestName(String testName) {
        TestName = testName;
    }

    public String getTotalQuestion() {
        return TotalQuestion;
    }

    public void setTotalQuestion(String totalQuestion) {
        TotalQuestion = totalQuestion;
    }

    public String getMaximumMarks() {
        return MaximumMarks;
    }

    public void setMaximumMarks(String maximumMarks) {
        MaximumMarks = maximumMarks;
    }

    public String getTestDurationMinutes() {
        return TestDurationMinutes;
    }

    public void setTestDurationMinutes(String testDurationMinutes) {
        TestDurationMinutes = testDurationMinutes;
    }

    public String getRank() {
        return Rank;
    }

    public void setRank(String rank) {
        Rank = rank;
    }
    public String getPercentile() {
        return Percentile;
    }

    public void setPercentile(String percentile) {
        Percentile = percentile;
    }

    public String getTotalCorrect() {
        return TotalCorrect;
    }

    public void setTotalCorrect(String totalCorrect) {
        TotalCorrect = totalCorrect;
    }

    public String getTotalInCorrect() {
        return TotalInCorrect;
    }

    public void setTotalInCorrect(String totalInCorrect) {
        TotalInCorrect = totalInCorrect;
    }

    public String getUnAttempted() {
        return UnAttempted;
    }

    public void setUnAttempted(String unAttempted) {
        UnAttempted = unAttempted;
    }

    public String getTestAttemptDate() {
        return TestAttemptDate;
    }

    public void setTestAttemptDate(String testAttemptDate) {
        TestAttemptDate = testAttemptDate;
    }

    public boolean isShowSummary() {
        return ShowSummary;
    }

    public void setShowSummary(boolean showSummary) {
        ShowSummary = showSummary;
    }

    public boolean isShowTopicAnalysis() {
        return ShowTopicAnalysis;
    }

    public void setShowTopicAnalysis(boolean showTopicAnalysis) {
        ShowTopicAnalysis = showTopicAnalysis;
    }

    public boolean isShowQuestionAnalysis() {
        return ShowQuestionAnalysis;
    }

    public void setShowQuestionAnalysis(boolean showQuestionAnalysis) {
        ShowQuestionAnalysis = showQuestionAnalysis;
    }

    public String getScore() {
        return Score;
    }

    public void setScore(String score) {
        this.Score = score;
    }
    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here defines the wire layout that the Parcel constructor reads back.
        // Strings go through writeString, which also round-trips null, so unset String fields come
        // back as null rather than empty.
        dest.writeInt(slNo);
        dest.writeInt(PackageId);
        dest.writeString(TestId);
        dest.writeString(TestName);
        dest.writeString(TotalQuestion);
        dest.writeString(MaximumMarks);
        dest.writeString(TestDurationMinutes);
        dest.writeInt(TestStatus);
        dest.writeInt(productID);
        dest.writeString(Rank);
        dest.writeString(Percentile);
        dest.writeString(TotalCorrect);
        dest.writeString(TotalInCorrect);
        dest.writeString(UnAttempted);
        dest.writeString(TestAttemptDate);
        dest.writeString(Score);
        // Each boolean is written as one byte, 1 for true and 0 for false, matching the readByte()
        // != 0 checks on the read side.
        dest.writeByte((byte) (ShowSummary ? 1 : 0));
        dest.writeByte((byte) (ShowTopicAnalysis ? 1 : 0));
        dest.writeByte((byte) (ShowQuestionAnalysis ? 1 : 0));
        dest.writeByte((byte) (IsSubjective ? 1 : 0));
        dest.writeString(Percentage);
        dest.writeInt(ResultInProgess);
        dest.writeString(TestDurationInMinutes);
        dest.writeString(CorrectQuestion);
        dest.writeString(InCorrectQuestion);
        dest.writeString(TopperMarks);
        dest.writeString(SubmittedDate);
        dest.writeString(TopperName);
        // isTestLimitEnable is written between TopperName and Marks, the same slot the constructor
        // reads it from.
        dest.writeByte((byte) (isTestLimitEnable ? 1 : 0));
        dest.writeString(Marks);
        dest.writeInt(ScheduleTypeId);
        dest.writeString(SelectedSlotId);
        dest.writeString(ScheduleStartDateTime);
        dest.writeString(ScheduleEndDateTime);
        dest.writeString(AllotedSetId);
        dest.writeString(AllotmentDate);
    }
}
