/*
 * Declares the Room queries for two package tables, Testpackage_bean and TestPackageBean. Inserts,
 * reads by package and deletes go through these annotated methods, which Room implements.
 */
package com.zalvitec.RoomDatabaseAccess;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.velvoto.Bean.TestPackageBean;
import com.velvoto.Bean.Testpackage_bean;

import java.util.List;

@Dao
public interface TestPackageDao {

    /**
     * Room's default insert conflict strategy aborts, so a duplicate key makes the call throw.
     */
    @Insert
    void insertMultipleRecord(Testpackage_bean... testpackage_bean);

    @Insert
    void insertOnlySingleRecord(Testpackage_bean testpackage_bean);

    @Insert
    void insertMultipleListRecord(List<Testpackage_bean> testpackage_bean);

    /**
     * Writes to the TestPackageBean table, not to Testpackage_bean like the other inserts.
     */
    @Insert
    void insertPackageList(List<TestPackageBean> packageBeans);

    @Query("SELECT * FROM Testpackage_bean")
    List<Testpackage_bean> fetchTestPackageList();

    @Query("SELECT * FROM Testpackage_bean WHERE package_id = :PackageId")
    List<Testpackage_bean> fetchQuestionBankListbyExamId(int PackageId);

    /**
     * Rows for one package come back ordered by version, ascending.
     */
    @Query("SELECT * FROM TestPackageBean WHERE packageid = :packageId ORDER BY version ")
    List<TestPackageBean> fetchTestListbyPackage(int  packageId);


    @Query("DELETE FROM Testpackage_bean WHERE package_id = :PacakageId")
    void deleteTestPackageTable(int PacakageId);

    @Query("DELETE FROM Testpackage_bean WHERE testID = :testId")
    void deleteTestfrompackage(int testId);



    /**
     * Removes every row, not just the rows of one package.
     */
    @Query("DELETE FROM Testpackage_bean")
    void deleteTestPackageTable();




}
