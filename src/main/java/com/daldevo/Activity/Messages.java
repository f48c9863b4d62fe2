/*
 * A chat message record that Android can pass between components as a Parcelable and that can be
 * written to Firebase Realtime Database as a key/value map. The Parcel constructor and
 * writeToParcel must handle the same fields, in the same order and with the same types. Booleans
 * travel through the parcel as one byte. toMap carries a subset: slNo, uniqueId, user_type,
 * view_type, isViewOpen, chatkey and date go into the parcel but not into the map.
 */
package com.daldevo.Activity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.database.Exclude;

import java.util.HashMap;
import java.util.Map;

public class Messages implements Parcelable {

    public int slNo;
    public String uniqueId;
    public String message;
    public long timestamp;
    public boolean Isactive;
    public String BatchId;
    public String Username;
    public String User_Id;
    public String ImageUrl;
    public int user_type;
    public int view_type;
    /**
     * Starts false on every construction path except the Parcel one, which restores the sent
     * value.
     */
    public  boolean isViewOpen=false;
    public String chatkey;
    public String date;
    public String postimage;
    public String Filepath;
    public String FileName;
    public int FileType;
    public String quoted_user, quoted_message,quotedImage, quoted_userId,quoted_user_chatkey;
    public boolean isMessagePinned=false;
    public boolean fileSharedFromChat=false;

    /**
     * Reads fields in exactly the order writeToParcel writes them. If a field is added or moved on
     * only one side, every later field is read from the wrong bytes. postimage comes after
     * quoted_user_chatkey here and in the writer, not in declaration order.
     */
    protected Messages(Parcel in) {
        slNo = in.readInt();
        uniqueId = in.readString();
        message = in.readString();
        timestamp = in.readLong();
        // Reverses the 1/0 byte written for each boolean, so any nonzero byte reads as true.
        Isactive = in.readByte() != 0;
        BatchId = in.readString();
        Username = in.readString();
        User_Id = in.readString();
        ImageUrl = in.readString();
        user_type = in.readInt();
        view_type = in.readInt();
        isViewOpen = in.readByte() != 0;
        chatkey = in.readString();
        date = in.readString();
        Filepath = in.readString();
        FileName = in.readString();
        FileType = in.readInt();
        quoted_user = in.readString();
        quoted_message = in.readString();
        quotedImage = in.readString();
        quoted_userId = in.readString();
        quoted_user_chatkey = in.readString();
        postimage = in.readString();
       isMessagePinned = in.readByte() != 0;
        fileSharedFromChat=in.readByte() != 0;
    }

    /**
     * Android uses this static CREATOR to rebuild instances and typed arrays from a Parcel.
     * newArray only allocates slots filled with null.
     */
    public static final Creator<Messages> CREATOR = new Creator<Messages>() {
        @Override
        public Messages createFromParcel(Parcel in) {
            return new Messages(in);
        }

        @Override
        public Messages[] newArray(int size) {
            return new Messages[size];
        }
    };


    @Exclude
    public Map<String, Object> toMap() {
        HashMap<String, Object> result = new HashMap<>();
        result.put("message", message);
        result.put("timestamp", timestamp);
        result.put("quotedImage", quotedImage);
        result.put("Isactive", Isactive);
        result.put("BatchId", BatchId);
        result.put("Username", Username);
        result.put("User_Id", User_Id);
        result.put("ImageUrl", ImageUrl);
        result.put("Filepath", Filepath);
        result.put("FileName", FileName);
        result.put("FileType", FileType);
        result.put("quoted_user", quoted_user);
        result.put("quoted_message", quoted_message);
        result.put("quoted_userId", quoted_userId);
        result.put("quoted_user_chatkey", quoted_user_chatkey);
        result.put("postimage", postimage);
        result.put("isMessagePinned", isMessagePinned);
        result.put("fileSharedFromChat", fileSharedFromChat);

        return result;
    }

    /**
     * Firebase's data mapping needs a public no-argument constructor to build instances from
     * snapshots.
     */
    public Messages() {
    }

    /**
     * Takes 18 values. slNo, uniqueId, user_type, view_type, chatkey and date keep their defaults
     * of 0 or null. postimage comes before quotedImage in the argument list, which is the reverse
     * of their order in toMap.
     */
    public Messages(String message, long timestamp, boolean isactive, String BatchId, String Username, String User_Id, String ImageUrl, String Filepath, String FileName, int FileType, String quoted_user, String quoted_message, String quoted_userId, String quoted_user_chatkey, String postimage, String quotedImage,boolean isMessagePinned,boolean fileSharedFromChat) {
        this.message = message;
        this.timestamp = timestamp;
        Isactive = isactive;
        this.BatchId = BatchId;
        this.Username = Username;
        this.User_Id = User_Id;
        this.ImageUrl = ImageUrl;
        this.postimage = postimage;
        this.Filepath = Filepath;
        this.FileName = FileName;
        this.FileType = FileType;
        this.quoted_user = quoted_user;
        this.quoted_message = quoted_message;
        this.quoted_userId = quoted_userId;
        this.quoted_user_chatkey = quoted_user_chatkey;
        this.quotedImage = quotedImage;
        this.isMessagePinned = isMessagePinned;
        this.fileSharedFromChat = fileSharedFromChat;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here defines the wire layout that the Parcel constructor reads back.
        dest.writeInt(slNo);
        dest.writeString(uniqueId);
        dest.writeString(message);
        dest.writeLong(timestamp);
        dest.writeByte((byte) (Isactive ? 1 : 0));
        dest.writeString(BatchId);
        dest.writeString(Username);
        dest.writeString(User_Id);
        dest.writeString(ImageUrl);
        dest.writeInt(user_type);
        dest.writeInt(view_type);
        dest.writeByte((byte) (isViewOpen ? 1 : 0));
        dest.writeString(chatkey);
        dest.writeString(date);
        dest.writeString(Filepath);
        dest.writeString(FileName);
        dest.writeInt(FileType);
        dest.writeString(quoted_user);
        dest.writeString(quoted_message);
        dest.writeString(quotedImage);
        dest.writeString(quoted_userId);
        dest.writeString(quoted_user_chatkey);
        dest.writeString(postimage);
        dest.writeByte((byte) (isMessagePinned ? 1 : 0));
        dest.writeByte((byte) (fileSharedFromChat ? 1 : 0));
    }
}
