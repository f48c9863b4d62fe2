/*
 * Declares Room access to stored package ids: upserts, deletes by packageID or of all rows, and
 * reads of every package or of one.
 */
package com.zalvitec.RoomDatabaseAccess;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.syvelio.model.PackageIdModel;

import java.util.List;

@Dao
public interface PackageIDDao {

    /**
     * REPLACE overwrites a stored row with the same key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertPackageList(PackageIdModel... arrayList);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertPackageList(List<PackageIdModel> arrayList);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertPackage(PackageIdModel module_ids);

    @Query("DELETE FROM PackageIdModel WHERE packageID= :module_ids")
    void deletePackage(String module_ids);

    @Query("DELETE FROM PackageIdModel")
    void deleteAllPackageTable();

    @Query("SELECT * FROM PackageIdModel")
    List<PackageIdModel> fetchAllPackage();

    /**
     * Returns null when no package matches.
     */
    @Query("SELECT * FROM PackageIdModel WHERE packageID= :packageID")
    PackageIdModel fetchPackage(String packageID);
}

