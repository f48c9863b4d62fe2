/*
 * Room entity for one chapter content row: a generated row number as key, then the content's id,
 * text, type, title, description, file names, active flag, two URLs, version and chapter id. Each
 * of these private fields is read and written through a getter and setter pair, which is how Room
 * reaches them.
 */
package com.daldevo.Bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * With no tableName given, Room names the table after the class, and the column names follow the
 * field names exactly, capital first letters included.
 */
@Entity
public class ContentDataBean {

    /**
     * slNo is 0 on a new object. With autoGenerate, Room takes 0 as unset and assigns the next
     * number on insert. ContentId is not the key, so one content id can appear in several rows.
     */
    @PrimaryKey(autoGenerate = true)
    public int slNo;
    private int ContentId;
    private String Content;
    private int ContentTypeId;
    private String ContentTitle;
    private String ContentDescription;
    private String FileNames;
    private boolean IsActive;
    private String EOAURL;
    private String VideoUrl;
    private int ContentVersion;
    private int ChapterID;

    public int getContentId() {
        return ContentId;
    }

    public void setContentId(int ContentId) {
        this.ContentId = ContentId;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public int getContentTypeId() {
        return ContentTypeId;
    }

    public void setContentTypeId(int ContentTypeId) {
        this.ContentTypeId = ContentTypeId;
    }

    public String getContentTitle() {
        return ContentTitle;
    }

    public void setContentTitle(String ContentTitle) {
        this.ContentTitle = ContentTitle;
    }

    public String getContentDescription() {
        return ContentDescription;
    }

    public void setContentDescription(String ContentDescription) {
        this.ContentDescription = ContentDescription;
    }

    public String getFileNames() {
        return FileNames;
    }

    public void setFileNames(String FileNames) {
        this.FileNames = FileNames;
    }

    public boolean getIsActive() {
        return IsActive;
    }

    public void setIsActive(boolean IsActive) {
        this.IsActive = IsActive;
    }

    public String getEOAURL() {
        return EOAURL;
    }

    public void setEOAURL(String EOAURL) {
        this.EOAURL = EOAURL;
    }

    public String getVideoUrl() {
        return VideoUrl;
    }

    public void setVideoUrl(String VideoUrl) {
        this.VideoUrl = VideoUrl;
    }

    public int getContentVersion() {
        return ContentVersion;
    }

    public void setContentVersion(int ContentVersion) {
        this.ContentVersion = ContentVersion;
    }

    public int getChapterID() {
        return ChapterID;
    }

    public void setChapterID(int ChapterID) {
        this.ChapterID = ChapterID;
    }
}
