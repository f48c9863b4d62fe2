/*
 * Room access to the Category_bean table: list and single inserts, clearing the table and reading
 * all rows.
 */
package com.zalvitec.RoomDatabaseAccess;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.ixnetro.datamodel.Category_bean;

import java.util.List;

@Dao
public interface CategoryListDao {

    /**
     * With ABORT, a duplicate key makes the call throw, and nothing from that call is kept.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertMultipleListRecord(List<Category_bean> employee_bean);

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertOnlySingleRecord(Category_bean transaction_bean);

    @Query("DELETE FROM Category_bean")
    void deleteCategoryList();

    @Query("SELECT * FROM Category_bean")
    List<Category_bean> fetchCategoryList();
}

