/*
 * Declares Room access to TestPackageProductWiseBean rows. Rows can be removed by productID, by
 * TESTID or all at once, and read all together or one by TestID. The varargs, list and single-row
 * inserts all use ABORT, so a duplicate key throws.
 */
package com.zalvitec.RoomDatabaseAccess;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.assignment.TestPackageProductWiseBean;

import java.util.List;

@Dao
public interface TestPackageProductWiseDAO {

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertMultipleRecord(TestPackageProductWiseBean... beans);

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertMultipleListRecord(List<TestPackageProductWiseBean> listBeans);

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertOnlySingleRecord(TestPackageProductWiseBean bean);

    /**
     * Removes every row carrying this productID, whatever its test id.
     */
    @Query("DELETE FROM TestPackageProductWiseBean WHERE productID= :productId")
    void deleteTestListByProductId(int productId);

    @Query("DELETE FROM TestPackageProductWiseBean")
    void deleteTestListTable();

    @Query("DELETE FROM TestPackageProductWiseBean WHERE TESTID= :testId")
    void deleteSingleTestListTable(String testId);

    @Query("SELECT * FROM TestPackageProductWiseBean")
    List<TestPackageProductWiseBean> fetchAllTestList();

    /**
     * Yields null when no row has this TestID.
     */
    @Query("SELECT * FROM TestPackageProductWiseBean WHERE TestID = :testId")
    TestPackageProductWiseBean fetchSingleTestList(String testId);
}

