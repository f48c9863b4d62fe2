package com.notification.Bean;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity
public class Notification_db_bean {

    /**
     * Zero on a new object lets Room assign the next key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public int slNo;
    public String notificationType;
    public String Id;
    public String Name;
    public String Description;
    public String FilePath;
    public String FileName;
    public String ConcernDate;

    @Ignore
    public String Publishdate;
    @Ignore
    public int NotificationTypeID;
    /** 1 = date header row, 2 = notification row (AllNotificationFragment). */
    @Ignore
    public int viewType;
}
