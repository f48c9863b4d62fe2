/*
 * Room access to BuyPackageModel rows: three inserts that replace on key conflict, deletes by
 * packageID or of the whole table, and reads filtered by exam, course, free flag or bought flag.
 */
package com.zalvitec.RoomDatabaseAccess;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.syvelio.model.BuyPackageModel;

import java.util.List;

@Dao
public interface BuyPackageDao {

    /**
     * REPLACE deletes any row with the same key and inserts the new one, so saving a package again
     * overwrites it instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertPackageList(BuyPackageModel... packg);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertPackageList(List<BuyPackageModel> packg);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertPackage(BuyPackageModel packg);

    @Query("DELETE FROM BuyPackageModel WHERE packageID= :packgID")
    void deletePackage(String packgID);

    @Query("DELETE FROM BuyPackageModel")
    void deleteAllPackageTable();

    /**
     * The boolean is bound as 1 or 0, which matches how Room stores boolean columns.
     */
    @Query("SELECT * FROM BuyPackageModel Where IsBuy = :isBuy")
    List<BuyPackageModel> fetchAllPackage(boolean isBuy);

    @Query("SELECT * FROM BuyPackageModel WHERE ExamId = :examId AND CourseId = :CourseId AND isFree= :isFree")
    List<BuyPackageModel> getAllSubjectbyExamandcourse(int examId, int CourseId, boolean isFree);

    /**
     * Returns each SubjectID once, in no guaranteed order, because there is no ORDER BY.
     */
    @Query("SELECT DISTINCT SubjectID FROM BuyPackageModel WHERE ExamId = :examId AND CourseId = :Courseid")
    List<Integer> getAllDistinctSubjectbyExamandCourse(int examId, int Courseid);

    @Query("SELECT distinct SubjectID FROM BuyPackageModel where ExamId = :ExamId")
    List<Integer> getAllDistinctSubjectListByExam(int ExamId);

    @Query("SELECT distinct SubjectID FROM BuyPackageModel")
    List<Integer> getAllDistinctSubjectList();

    @Query("select distinct ExamId from BuyPackageModel")
    List<Integer> getAllDistinctExamlist();

    /**
     * Same filter as getAllSubjectbyExamandcourse, minus the course.
     */
    @Query("SELECT * FROM BuyPackageModel where ExamId = :examId AND isFree= :isFree")
    List<BuyPackageModel> getAllCoursesWithPackage(int examId, boolean isFree);

    @Query("SELECT distinct CourseId FROM BuyPackageModel where ExamId = :ExamId")
    List<Integer> getAllDistinctCourseList(int ExamId);

    /**
     * Null when no row has this packageID.
     */
    @Query("SELECT * FROM BuyPackageModel WHERE packageID= :packageID")
    BuyPackageModel fetchPackage(String packageID);
}

