/*
 * Declares Room access to the ProductDetail table. It inserts one product, several or a list,
 * deletes one product or all of them, and reads all products, those in one package, or a single
 * product.
 */
package com.zalvitec.RoomDatabaseAccess;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.syvelio.model.ProductDetail;

import java.util.List;

@Dao
public interface MyProductDao {

    /**
     * REPLACE overwrites any stored row with the same key, so these inserts act as upserts.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertProductList(ProductDetail... products);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertProductList(List<ProductDetail> products);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertProduct(ProductDetail product);

    @Query("DELETE FROM ProductDetail WHERE productID= :PID")
    void deleteProduct(String PID);

    @Query("DELETE FROM ProductDetail")
    void deleteAllProductList();

    @Query("SELECT * FROM ProductDetail")
    List<ProductDetail> fetchAllProduct();

    @Query("SELECT * FROM ProductDetail WHERE packageID= :packageID")
    List<ProductDetail> fetchAllProductsByPackage(String packageID);

    /**
     * Returns null when no row matches; if several rows share the productID, the first one is
     * returned.
     */
    @Query("SELECT * FROM ProductDetail WHERE productID= :PID")
    ProductDetail fetchProduct(String PID);
}

