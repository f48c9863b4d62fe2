/*
 * Reads and writes the offline-content tables through Room, and merges downloaded videos and
 * stored PDFs into one list of MyDownloadedVideoItems. Room generates the annotated queries.
 * getAllDownloadedContents is a default method that runs the two fetch queries in turn and maps
 * each row into the shared item type.
 */
package com.zalvitec.RoomDatabaseAccess

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.jaldanix.model.MyDownloadedVideoItems
import com.jaldanix.model.PdfOfflineContentTable
import com.daldevo.Bean.ChapterContent_Bean

@Dao
interface PdfOfflineContentDao {
    /**
     * When a row with the same key already exists, the existing row is kept and the new one is
     * dropped.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertSingleRecord(data: PdfOfflineContentTable)

    /**
     * Returns the number of rows removed, which is zero when no row has that contentId.
     */
    @Query("DELETE FROM  pdf_offline_data_table WHERE contentId = :content")
    fun deleteSingleRecord(content: Int): Int

    @Query("SELECT * FROM chapter_content_table WHERE (ContentFormat == 'Videos' OR ContentFormat == 'AudioFiles') AND IsVideoDownloaded = 1")
    fun fetchDownloadedVideos() : List<ChapterContent_Bean>

    @Query("SELECT * FROM pdf_offline_data_table")
    fun fetchDownloadedPdf() : List<PdfOfflineContentTable>

    fun getAllDownloadedContents() : List<MyDownloadedVideoItems>{
        val priorityList = ArrayList<MyDownloadedVideoItems>()

        val videoData = fetchDownloadedVideos()
        videoData.map { element ->
            priorityList.add(
                    MyDownloadedVideoItems(element.ContentTitle, element.ContentDescription, element.COADuration, element.ThumbnailPath, element.ChapterID.toString(), element.ContentID, element.CoaID, element.VimeoId, element.AuthKey, element.secret, element.EbookName, element.ChapterName, element.IsVideoDownloaded, if(element.ContentType == "Files") 1 else 0, element.FileNames ?: "")
            )
        }

        val pdf = fetchDownloadedPdf()

        // Keeps the first row for each fileName, so rows named a, a and b give two items; rows
        // with a null fileName all fall into one group.
        val uniquePdfList = pdf.distinctBy { element -> element.fileName }

        uniquePdfList.map { element ->
            priorityList.add(
                    MyDownloadedVideoItems(element.title, element.description, element.duration, element.thumbnail ?: "", element.chapterId.toString(), element.contentId, element.coaId, element.vimeoId, element.authKey, element.secretKey, element.bookName, element.chapterName, element.status, 1, element.fileName ?: "")
            )
        }

        return priorityList
    }
}
