/*
 * Room data-access interface for BookmarkTable rows of question beans: it saves one or many beans,
 * reads them by category, and deletes one matching row or the whole table.
 */
package com.zalvitec.RoomDatabaseAccess;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.calnovo.Bean.QuestionAnswerBean;

import java.util.List;

@Dao
public interface BookmarkListDao {

    /**
     * With REPLACE, a bean whose key clashes with a stored row overwrites that row rather than
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertMultipleListRecord(List<QuestionAnswerBean> quesList);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOnlySingleRecord(QuestionAnswerBean quesListBean);


    @Query("SELECT * FROM BookmarkTable WHERE category_id =:category_id ")
    List<QuestionAnswerBean> fetchAllBookmarkList(int category_id);

    /**
     * Grouping by question_id returns one row per question, so duplicate bookmarks of a question
     * in the category collapse.
     */
    @Query("SELECT * FROM BookmarkTable WHERE category_id =:category_id Group by question_id ")
    List<QuestionAnswerBean> fetchAllBookmarkList(int category_id,int offset);


        /**
         * Returns the number of rows removed; zero means no row matched all three values.
         */
        @Query("DELETE FROM BookmarkTable WHERE id = :id AND question_id = :questionId AND category_id = :catId")
        int deleteSingleBookmark(String id, String questionId,String catId);


    @Query("DELETE FROM BookmarkTable")
    public void deleteAllBookmarkTable();
}
