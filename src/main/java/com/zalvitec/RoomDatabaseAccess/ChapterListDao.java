/*
 * Room access to ChapterList rows, selected and deleted by bookletId and, optionally, by
 * productid.
 */
package com.zalvitec.RoomDatabaseAccess;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.daldevo.Bean.ChapterList;

import java.util.List;

@Dao
public interface ChapterListDao {

    /**
     * All three inserts use ABORT, so a duplicate key throws instead of replacing the stored
     * chapter.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertMultipleRecord(ChapterList... chapterLists);

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertMultipleListRecord(List<ChapterList> ChapterListRecord);

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertOnlySingleRecord(ChapterList chapterList);

    /**
     * Removes every chapter of the booklet across all products, while the next query narrows the
     * delete to one product.
     */
    @Query("DELETE FROM ChapterList WHERE bookletId= :bookletId")
    void deleteChapterListTable(String bookletId);

    @Query("DELETE FROM ChapterList WHERE bookletId= :bookletId AND productid= :Productid")
    void deleteChapterListTableAsperProduct(String bookletId, int Productid);

    @Query("DELETE FROM ChapterList")
    void deleteAllChapterTable();

    /**
     * IsActive is passed as a String and compared with =, so it must match the stored value
     * exactly.
     */
    @Query("SELECT * FROM ChapterList WHERE bookletId= :BookletId AND IsActive= :IsActive")
    List<ChapterList> fetchAllChapterList(String BookletId, String IsActive);

    @Query("SELECT * FROM ChapterList WHERE bookletId= :BookletId AND productid= :Productid")
    List<ChapterList> fetchAllChapterListAsPerProduct(String BookletId, int Productid);
}

