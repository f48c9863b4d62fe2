/*
 * Declares Room queries over the SubcategoryBean table: inserts of a single row or a list, a
 * delete of every row, and a delete and a select that both filter on CategoryId. Both inserts use
 * ABORT, so a constraint conflict throws instead of replacing the existing row.
 */
package com.zalvitec.RoomDatabaseAccess;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.ixnetro.datamodel.SubcategoryBean;

import java.util.List;

@Dao
public interface SubCategoryListDao {

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertMultipleListRecord(List<SubcategoryBean> subcategoryBean);

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertOnlySingleRecord(SubcategoryBean subCategoryBean);

    @Query("DELETE FROM SubcategoryBean")
    void deleteSubCategory();

    @Query("DELETE FROM SubcategoryBean WHERE CategoryId = :categoryId")
    void deleteSingleSubCategory(int categoryId);

    /**
     * The CId argument is matched against the CategoryId column; with no matching rows Room
     * returns an empty list.
     */
    @Query("SELECT * FROM SubcategoryBean WHERE CategoryId = :CId")
    List<SubcategoryBean> fetchSubCategoryList(int CId);
}

