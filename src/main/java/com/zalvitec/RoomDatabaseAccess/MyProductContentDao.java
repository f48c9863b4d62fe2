/*
 * Declares Room access to product content rows: a batch upsert, deletes scoped to one product or
 * to the whole table, and a read of every row for one product.
 */
package com.zalvitec.RoomDatabaseAccess;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.syvelio.model.ProductContentDataModel;

import java.util.List;

@Dao
public interface MyProductContentDao {

    /**
     * A row whose key already exists is replaced, so saving the same list twice leaves one copy of
     * each row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertProductContentList(List<ProductContentDataModel> contents);

    @Query("DELETE FROM ProductContentDataModel WHERE productID = :productId")
    void deleteProductContentByProduct(String productId);

    @Query("DELETE FROM ProductContentDataModel")
    void deleteAllProductContentList();

    @Query("SELECT * FROM ProductContentDataModel WHERE productID = :productId")
    List<ProductContentDataModel> fetchAllContentByProduct(String productId);
}
