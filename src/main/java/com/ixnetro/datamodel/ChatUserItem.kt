/*
 * Gson-mapped list of chat entries, each holding a student ID, student name, user name and an
 * optional message.
 */
package com.ixnetro.datamodel

import com.google.gson.annotations.SerializedName

class ChatUserItem : ArrayList<ChatUserItem.ChatUserItemItem>(){
    
    data class ChatUserItemItem(
        @SerializedName("Message")
        val message: String?,
        @SerializedName("StudentID")
        val studentID: String,
        @SerializedName("StudentName")
        val studentName: String,
        @SerializedName("UserName")
        val userName: String
    )
}
