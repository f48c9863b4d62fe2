/*
 * Declares the Room operations on MyPackageModel rows: a replacing bulk insert, a full clear and
 * an unfiltered fetch.
 */
package com.zalvitec.RoomDatabaseAccess;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.syvelio.model.MyPackageModel;

import java.util.List;

@Dao
public interface MyPackageDao {

    /**
     * REPLACE overwrites a row whose key collides instead of failing the call.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertPackageList(List<MyPackageModel> packg);

    @Query("DELETE FROM MyPackageModel")
    void deleteAllPackageTable();

    @Query("SELECT * FROM MyPackageModel")
    List<MyPackageModel> fetchAllPackage();
}
