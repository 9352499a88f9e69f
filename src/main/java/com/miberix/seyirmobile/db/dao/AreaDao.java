/*
 * Declares the Room operations on tbl_area: single-row insert, delete and update, a full wipe, and
 * two reads, the second of which filters on the coordinates column.
 */
package com.miberix.seyirmobile.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.miberix.seyirmobile.db.tables.AreaTbl;

import java.util.List;

@Dao
public interface AreaDao {
    /**
     * REPLACE means inserting an area whose key already exists overwrites that row instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(AreaTbl areaTbl);

    @Delete
    void delete(AreaTbl areaTbl);

    @Update
    void update(AreaTbl areaTbl);

    @Query("DELETE FROM tbl_area")
    void deleteAll();

    @Query("SELECT * FROM tbl_area")
    List<AreaTbl> getAll();

    /**
     * In SQL a comparison with NULL is not true, so rows with NULL coordinates are dropped along
     * with empty ones.
     */
    @Query("SELECT * FROM tbl_area WHERE coordinates <> ''")
    List<AreaTbl> getAllActives();
}
