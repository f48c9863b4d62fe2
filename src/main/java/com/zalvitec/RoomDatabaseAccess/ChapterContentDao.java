/*
 * Declares the Room operations on the ChapterContent_Bean table. These cover inserts, lookups by
 * chapter or content id, HTML and download-flag updates, and deletions. Room generates the
 * implementation and binds each :name placeholder to the method parameter of that name.
 */
package com.zalvitec.RoomDatabaseAccess;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.daldevo.Bean.ChapterContent_Bean;

import java.util.List;

@Dao
public interface ChapterContentDao {

    /**
     * The three insert forms take a list, varargs or one bean.
     */
    @Insert
    void insertMultipleListRecord(List<ChapterContent_Bean> chapterContent);

    @Insert
    void insertMultipleRecord(ChapterContent_Bean... videos);

    @Insert
    void insertOnlySingleRecord(ChapterContent_Bean videoDownloadTable);

    @Query("SELECT * from ChapterContent_Bean WHERE ChapterId = " +
            ":chapterID")
    List<ChapterContent_Bean> fetchAllContentList(int chapterID);

    /**
     * This narrows the chapter query to rows whose TypeId is 2.
     */
    @Query("SELECT * from ChapterContent_Bean WHERE ChapterId = " +
            ":chapterID and TypeId = 2")
    List<ChapterContent_Bean> fetchAllContentListofHtmlContent(int chapterID);

    /**
     * A single-bean return yields null when no row has this content id.
     */
    @Query("SELECT * from ChapterContent_Bean WHERE ChapterContentId = " +
            ":contentID")
    ChapterContent_Bean fetchDownloadedVideoByContentId(int contentID);

    @Query("SELECT * from ChapterContent_Bean WHERE isVideoDownloaded = 1")
    List<ChapterContent_Bean> fetchDownloadedVideos();

    @Query("SELECT * from ChapterContent_Bean WHERE ChapterContentId = " +
            ":contentId and ChapterId = :chapterID")
    ChapterContent_Bean fetchContent(int chapterID, int contentId);

    /**
     * Returns the number of rows changed, which is 0 when no row matches both ids.
     */
    @Query("UPDATE ChapterContent_Bean SET HtmlContent = :htmlContent WHERE ChapterContentId= :ChapterContentId and ChapterID = :ChapterID")
    int updateContent(String htmlContent, int ChapterContentId, int ChapterID);

    /**
     * Setting downloadStatus to 1 makes the row appear in fetchDownloadedVideos.
     */
    @Query("UPDATE ChapterContent_Bean SET isVideoDownloaded = :downloadStatus WHERE ChapterContentId= :ChapterContentId")
    int updateDownloadStatus(int ChapterContentId, int downloadStatus);

    /**
     * Removes every row, whereas deleteContentListTable removes only one chapter's rows.
     */
    @Query("DELETE from ChapterContent_Bean")
    public void deleteAllContentTable();

    @Query("DELETE from ChapterContent_Bean WHERE ChapterID = :chapterId")
    public void deleteContentListTable(int chapterId);
}
