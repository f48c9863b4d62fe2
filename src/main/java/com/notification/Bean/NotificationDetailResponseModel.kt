/*
 * Describes the notification-detail payload: the response class is itself an ArrayList of items,
 * so a top-level JSON array deserializes straight into it, each element becoming one
 * NotificationDetailResponseModelItem.
 */
package com.notification.Bean

import com.google.gson.annotations.SerializedName

class NotificationDetailResponseModel : ArrayList<NotificationDetailResponseModel.NotificationDetailResponseModelItem>(){
    data class NotificationDetailResponseModelItem(
        @SerializedName("ConcernDate")
        val concernDate: String,
        @SerializedName("Createdate")
        val createdate: String,
        @SerializedName("Description")
        val description: String,
        @SerializedName("EditedOn")
        val editedOn: Any,
        @SerializedName("Expdate")
        val expdate: String,
        @SerializedName("FileName")
        val fileName: String,
        @SerializedName("FilePath")
        val filePath: String,
        @SerializedName("Id")
        val id: Int,
        @SerializedName("IsActive")
        val isActive: Boolean,
        @SerializedName("IsDelete")
        val isDelete: Boolean,
        @SerializedName("IsNew")
        val isNew: Boolean,
        @SerializedName("Name")
        val name: String,
        @SerializedName("NotificationTypeID")
        val notificationTypeID: Int,
        @SerializedName("Publishdate")
        val publishdate: String,
        @SerializedName("Status")
        val status: Int,
        @SerializedName("Message")
        val message: String
    )
}
