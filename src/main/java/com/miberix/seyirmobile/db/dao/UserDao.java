/*
 * Declares Room operations on tbl_users, where the active column marks users as 1 (active) or 0
 * (passive). Callers can deactivate everyone with passiveAllUser and then promote the lowest
 * user_id with activeFirstUser.
 */
package com.miberix.seyirmobile.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.miberix.seyirmobile.db.tables.UserTbl;

import java.util.List;

@Dao
public interface UserDao {

    /**
     * No conflict strategy is given, so Room's default ABORT applies and inserting a duplicate key
     * fails.
     */
    @Insert
    void insert(UserTbl userTbl);

    @Delete
    void delete(UserTbl userTbl);

    @Update
    void update(UserTbl userTbl);

    @Query("DELETE FROM tbl_users WHERE username =:username")
    void deleteUser(String username);

    @Query("DELETE FROM tbl_users")
    void deleteAll();

    @Query("SELECT * FROM tbl_users")
    List<UserTbl> getAll();

    @Query("SELECT * FROM tbl_users WHERE active = 0")
    List<UserTbl> getPassiveUsers();

    /**
     * Returns null when no row has this username.
     */
    @Query("SELECT * FROM tbl_users WHERE username =:username")
    UserTbl existIfUser(String username);

    /**
     * Returns null if no user is active; if several are, only one row is returned.
     */
    @Query("SELECT * FROM tbl_users WHERE active = 1")
    UserTbl getActiveUser();

    /**
     * Changes the password of every row with active = 1.
     */
    @Query("UPDATE tbl_users SET password =:newpassword WHERE active = 1")
    void updateUserPassword(String newpassword);

    @Query("UPDATE tbl_users SET active = 0 WHERE active = 1")
    void passiveAllUser();

    /**
     * The subquery picks the smallest user_id; on an empty table it yields NULL and no row is
     * updated.
     */
    @Query("UPDATE tbl_users SET active = 1 WHERE user_id=(SELECT MIN(user_id) FROM tbl_users)")
    void activeFirstUser();
}
