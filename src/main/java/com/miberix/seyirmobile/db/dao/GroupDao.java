/*
 * Declares the Room operations on tbl_group: single-row writes, a full wipe, a plain read of every
 * group and a read of groups that have members.
 */
package com.miberix.seyirmobile.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.miberix.seyirmobile.db.tables.GroupTbl;

import java.util.List;

@Dao
public interface GroupDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(GroupTbl groupTbl);

    @Delete
    void delete(GroupTbl groupTbl);

    @Update
    void update(GroupTbl groupTbl);

    @Query("DELETE FROM tbl_group")
    void deleteAll();

    @Query("SELECT * FROM tbl_group")
    List<GroupTbl> getAll();

    /**
     * A row passes when either devices or vehicles is a non-empty string. SQLite puts NULL
     * vehicles first in ascending order, then sorts the rest as text.
     */
    @Query("SELECT * FROM tbl_group WHERE devices <> '' OR vehicles <> '' ORDER BY vehicles ASC")
    List<GroupTbl> getAllActives();
}
