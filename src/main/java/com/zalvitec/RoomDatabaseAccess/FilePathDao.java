/*
 * Room access to FilePathBean rows, which can be deleted per test, per single file or all at once,
 * and read per question or per section of a test.
 */
package com.zalvitec.RoomDatabaseAccess;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.zalvitec.Bean.FilePathBean;

import java.util.List;

@Dao
public interface FilePathDao {

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertOnlySingleRecord(FilePathBean filePathBean);

    /**
     * Removes the files of a test across all its sections and questions.
     */
    @Query("DELETE FROM FilePathBean WHERE testId = :testId")
    void deleteFilePathTableByTestId(String testId);

    /**
     * Removes a row only when test, question and fileID all match, so fileID alone does not
     * identify a file.
     */
    @Query("DELETE FROM FilePathBean WHERE testId = :testId AND questionId = :questionId AND fileID = :fileID")
    void deleteSingleFilePathTable(String testId, int questionId, int fileID);

    @Query("DELETE FROM FilePathBean")
    void deleteAllFilePathTable();

    @Query("SELECT * FROM FilePathBean WHERE testId = :testId AND questionId = :questionId")
    List<FilePathBean> fetchFilePathList(String testId, int questionId);

    /**
     * Matches on sectionId instead of questionId, returning every file of that section.
     */
    @Query("SELECT * FROM FilePathBean WHERE testId = :testId AND sectionId = :sectionId")
    List<FilePathBean> fetchFilePathBySection(String testId, String sectionId);
}
