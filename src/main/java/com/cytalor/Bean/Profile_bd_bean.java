/*
 * Room entity for the StudentProfileDetails table that is also the Gson target for the student
 * profile response; ProfileViewModel stores the parsed list as rows and later reads them back as
 * cached profile data.
 */
package com.cytalor.Bean;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "StudentProfileDetails")
public class Profile_bd_bean {
    /**
     * Both annotations apply to FullName, so the full name is the table's non-null primary key and
     * two rows with the same name share one key.
     */
    @NonNull
    @PrimaryKey(autoGenerate = false)

    public String FullName;
    public String Gender;
    public String Photo;
    public String Email;
    public String MobileNumber;
    public String Address;
    public String STUDNETSTUS;
    public String PartnerId;
    public String STUDENTID;

    public boolean IsApproved;
    public int slNo;
    public int DiscountInAmount;
    public int TotalAmount;
    public int AmountPaid;
    public String UniqueSudentId;
    public String HoursAssigned;
    public String HoursConsumed;
    public int BatchId;
    public String NextPaymentDate;
    public int PercentageOfRemainingAmt;
    public int FirstTxnAmount;
    public int OthrMinPayment;
    public boolean EnableFeeView;
    public String BatchName;
}
