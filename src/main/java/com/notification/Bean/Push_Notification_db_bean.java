/*
 * Gson-mapped record of one push notification: @SerializedName maps server JSON keys onto fields,
 * and fields without it match by their own names.
 */
package com.notification.Bean;

import com.google.gson.annotations.SerializedName;

public class Push_Notification_db_bean {

    public long currentTimeMillls;

    @SerializedName("collapseId")
    public String Id;
    @SerializedName("title")
    public String Name;
    @SerializedName("MessageToBeSend")
    public String Publishdate;
    public String dependId;
    public int viewType;
    public String effect;
    public boolean IsNew;

    @SerializedName("ImageUrl")
    public String FilePath;
    public String FileName;
    /**
     * "ID" and "collapsekey" parse into ints, so the server must send numbers there.
     */
    @SerializedName("ID")
    public int notiId;
    @SerializedName("collapsekey")
    public int notificationType;

    public String ConcernDate;

    @SerializedName("message")
    public String Description;
}
