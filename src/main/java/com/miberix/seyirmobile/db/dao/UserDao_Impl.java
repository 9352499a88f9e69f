/*
 * Stores and reads user rows of the SQLite table tbl_user through Room, mapping each row to and
 * from a UserTbl object. Every write runs one statement inside a transaction on the shared
 * RoomDatabase: the entity adapters bind a whole UserTbl, and the shared statements bind at most
 * one string. Every read walks a cursor and copies its columns into new UserTbl objects, turning
 * the integer admin and active columns back into booleans. The active column marks the current
 * user: passiveAllUser clears it on every row, activeFirstUser sets it on one row, getActiveUser
 * reads one active row, and updateUserPassword writes to every active row.
 */
package com.miberix.seyirmobile.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.miberix.seyirmobile.db.tables.UserTbl;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class UserDao_Impl implements UserDao {
  /**
   * Database that every statement, transaction and query below runs against; it is given once to
   * the constructor and never replaced.
   */
  private final RoomDatabase __db;

  /**
   * Binds all 13 columns of a UserTbl; with INSERT OR ABORT, a constraint conflict throws instead
   * of replacing or skipping the row.
   */
  private final EntityInsertionAdapter<UserTbl> __insertionAdapterOfUserTbl;

  /**
   * Deletes the row whose username equals the given object's username; no other field takes part
   * in the match.
   */
  private final EntityDeletionOrUpdateAdapter<UserTbl> __deletionAdapterOfUserTbl;

  /**
   * Rewrites every column of the row matched by username, using the same object for both the new
   * values and the WHERE key.
   */
  private final EntityDeletionOrUpdateAdapter<UserTbl> __updateAdapterOfUserTbl;

  /**
   * Each SharedSQLiteStatement compiles its SQL when it is first needed and hands it out through
   * acquire and release, so repeated calls reuse one compiled statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfActiveFirstUser;

  private final SharedSQLiteStatement __preparedStmtOfUpdateUserPassword;

  private final SharedSQLiteStatement __preparedStmtOfPassiveAllUser;

  private final SharedSQLiteStatement __preparedStmtOfDeleteUser;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserTbl = new EntityInsertionAdapter<UserTbl>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `tbl_user` (`username`,`password`,`bearer_token`,`access_token`,`refresh_token`,`name`,`company_id`,`company_name`,`authory`,`email`,`gsm`,`admin`,`active`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserTbl value) {
        if (value.username == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.username);
        }
        if (value.password == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.password);
        }
        if (value.bearerToken == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.bearerToken);
        }
        if (value.accessToken == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.accessToken);
        }
        if (value.refreshToken == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.refreshToken);
        }
        if (value.name == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.name);
        }
        // companyId and authory are primitives, so they have no null case and are bound as longs.
        stmt.bindLong(7, value.companyId);
        if (value.companyName == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.companyName);
        }
        stmt.bindLong(9, value.authory);
        if (value.email == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.email);
        }
        if (value.gsm == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.gsm);
        }
        // SQLite has no boolean type, so admin and active are stored as integers: true becomes 1
        // and false becomes 0.
        final int _tmp;
        _tmp = value.admin ? 1 : 0;
        stmt.bindLong(12, _tmp);
        final int _tmp_1;
        _tmp_1 = value.active ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
      }
    };
    this.__deletionAdapterOfUserTbl = new EntityDeletionOrUpdateAdapter<UserTbl>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `tbl_user` WHERE `username` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserTbl value) {
        if (value.username == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.username);
        }
      }
    };
    this.__updateAdapterOfUserTbl = new EntityDeletionOrUpdateAdapter<UserTbl>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `tbl_user` SET `username` = ?,`password` = ?,`bearer_token` = ?,`access_token` = ?,`refresh_token` = ?,`name` = ?,`company_id` = ?,`company_name` = ?,`authory` = ?,`email` = ?,`gsm` = ?,`admin` = ?,`active` = ? WHERE `username` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserTbl value) {
        if (value.username == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.username);
        }
        if (value.password == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.password);
        }
        if (value.bearerToken == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.bearerToken);
        }
        if (value.accessToken == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.accessToken);
        }
        if (value.refreshToken == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.refreshToken);
        }
        if (value.name == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.name);
        }
        stmt.bindLong(7, value.companyId);
        if (value.companyName == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.companyName);
        }
        stmt.bindLong(9, value.authory);
        if (value.email == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.email);
        }
        if (value.gsm == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.gsm);
        }
        final int _tmp;
        _tmp = value.admin ? 1 : 0;
        stmt.bindLong(12, _tmp);
        final int _tmp_1;
        _tmp_1 = value.active ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
        // Binds the WHERE username; if no row has this name, the update changes zero rows and does
        // not fail.
        if (value.username == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.username);
        }
      }
    };
    this.__preparedStmtOfActiveFirstUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The subquery has no ORDER BY, so the chosen row is whichever one SQLite returns first.
        // On an empty table nothing is updated.
        final String _query = "UPDATE tbl_user SET active = 1 WHERE username = (SELECT username FROM tbl_user LIMIT 1)";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUserPassword = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes the password of every row with active = 1; if no row is active, nothing changes.
        final String _query = "UPDATE tbl_user SET password = ? WHERE active = 1";
        return _query;
      }
    };
    this.__preparedStmtOfPassiveAllUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so every row gets active = 0; callers can run this before
        // activating one user so that only one row stays active.
        final String _query = "UPDATE tbl_user SET active = 0";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Does the same job as the deletion adapter, but takes only the username instead of a
        // whole UserTbl.
        final String _query = "DELETE FROM tbl_user WHERE username = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row in tbl_user; the table itself is kept.
        final String _query = "DELETE FROM tbl_user";
        return _query;
      }
    };
  }

  @Override
  public void insert(final UserTbl userTbl) {
    // Throws if the calling thread is inside a suspending (coroutine) transaction, where this
    // blocking call cannot join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserTbl.insert(userTbl);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final UserTbl user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfUserTbl.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final UserTbl user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfUserTbl.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void activeFirstUser() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released in finally after
    // endTransaction, so it goes back to the pool even when the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfActiveFirstUser.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfActiveFirstUser.release(_stmt);
    }
  }

  @Override
  public void updateUserPassword(final String password) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserPassword.acquire();
    // Index 1 is the only placeholder in "SET password = ?"; a null password stores NULL in every
    // active row.
    int _argIndex = 1;
    if (password == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, password);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUserPassword.release(_stmt);
    }
  }

  @Override
  public void passiveAllUser() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfPassiveAllUser.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfPassiveAllUser.release(_stmt);
    }
  }

  @Override
  public void deleteUser(final String username) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUser.acquire();
    // The single placeholder is the username; passing null binds NULL and deletes nothing, because
    // SQL equality with NULL is never true.
    int _argIndex = 1;
    if (username == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, username);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteUser.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<UserTbl> getAll() {
    // ORDER BY active DESC places rows with active = 1 before rows with active = 0. The order
    // inside each group is not set by the query.
    final String _sql = "SELECT * FROM tbl_user ORDER BY active DESC";
    // The second argument is the number of bind arguments; this query has none.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false argument asks for the cursor as is rather than a copied one, and null means the
    // query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. "SELECT *" column order then
      // does not matter, but a renamed or missing column throws here.
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfBearerToken = CursorUtil.getColumnIndexOrThrow(_cursor, "bearer_token");
      final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "access_token");
      final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refresh_token");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "company_id");
      final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "company_name");
      final int _cursorIndexOfAuthory = CursorUtil.getColumnIndexOrThrow(_cursor, "authory");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfGsm = CursorUtil.getColumnIndexOrThrow(_cursor, "gsm");
      final int _cursorIndexOfAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "admin");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      // The row count is used as the starting capacity, so the list does not need to grow while
      // rows are added.
      final List<UserTbl> _result = new ArrayList<UserTbl>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserTbl _item;
        _item = new UserTbl();
        _item.username = _cursor.getString(_cursorIndexOfUsername);
        _item.password = _cursor.getString(_cursorIndexOfPassword);
        _item.bearerToken = _cursor.getString(_cursorIndexOfBearerToken);
        _item.accessToken = _cursor.getString(_cursorIndexOfAccessToken);
        _item.refreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
        _item.name = _cursor.getString(_cursorIndexOfName);
        // Integer columns are read with getInt, matching the int fields; a value outside int range
        // would be cut down.
        _item.companyId = _cursor.getInt(_cursorIndexOfCompanyId);
        _item.companyName = _cursor.getString(_cursorIndexOfCompanyName);
        _item.authory = _cursor.getInt(_cursorIndexOfAuthory);
        _item.email = _cursor.getString(_cursorIndexOfEmail);
        _item.gsm = _cursor.getString(_cursorIndexOfGsm);
        // Any nonzero stored value maps to true: 1 gives true and 0 gives false.
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAdmin);
        _item.admin = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfActive);
        _item.active = _tmp_1 != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      // The finally block closes the cursor and releases the statement even if mapping a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public UserTbl getActiveUser() {
    // LIMIT 1 returns one row even if several rows have active = 1; without ORDER BY, which one is
    // returned is not set by the query.
    final String _sql = "SELECT * FROM tbl_user WHERE active = 1 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfBearerToken = CursorUtil.getColumnIndexOrThrow(_cursor, "bearer_token");
      final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "access_token");
      final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refresh_token");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "company_id");
      final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "company_name");
      final int _cursorIndexOfAuthory = CursorUtil.getColumnIndexOrThrow(_cursor, "authory");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfGsm = CursorUtil.getColumnIndexOrThrow(_cursor, "gsm");
      final int _cursorIndexOfAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "admin");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final UserTbl _result;
      // If no row is active, moveToFirst returns false and the method returns null, so callers
      // must check for null.
      if(_cursor.moveToFirst()) {
        _result = new UserTbl();
        _result.username = _cursor.getString(_cursorIndexOfUsername);
        _result.password = _cursor.getString(_cursorIndexOfPassword);
        _result.bearerToken = _cursor.getString(_cursorIndexOfBearerToken);
        _result.accessToken = _cursor.getString(_cursorIndexOfAccessToken);
        _result.refreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
        _result.name = _cursor.getString(_cursorIndexOfName);
        _result.companyId = _cursor.getInt(_cursorIndexOfCompanyId);
        _result.companyName = _cursor.getString(_cursorIndexOfCompanyName);
        _result.authory = _cursor.getInt(_cursorIndexOfAuthory);
        _result.email = _cursor.getString(_cursorIndexOfEmail);
        _result.gsm = _cursor.getString(_cursorIndexOfGsm);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAdmin);
        _result.admin = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfActive);
        _result.active = _tmp_1 != 0;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<UserTbl> getPassiveUsers() {
    // Returns only rows with active = 0, in no set order; if there are none, the list is empty
    // rather than null.
    final String _sql = "SELECT * FROM tbl_user WHERE active = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfBearerToken = CursorUtil.getColumnIndexOrThrow(_cursor, "bearer_token");
      final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "access_token");
      final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refresh_token");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "company_id");
      final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "company_name");
      final int _cursorIndexOfAuthory = CursorUtil.getColumnIndexOrThrow(_cursor, "authory");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfGsm = CursorUtil.getColumnIndexOrThrow(_cursor, "gsm");
      final int _cursorIndexOfAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "admin");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final List<UserTbl> _result = new ArrayList<UserTbl>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserTbl _item;
        _item = new UserTbl();
        _item.username = _cursor.getString(_cursorIndexOfUsername);
        _item.password = _cursor.getString(_cursorIndexOfPassword);
        _item.bearerToken = _cursor.getString(_cursorIndexOfBearerToken);
        _item.accessToken = _cursor.getString(_cursorIndexOfAccessToken);
        _item.refreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.companyId = _cursor.getInt(_cursorIndexOfCompanyId);
        _item.companyName = _cursor.getString(_cursorIndexOfCompanyName);
        _item.authory = _cursor.getInt(_cursorIndexOfAuthory);
        _item.email = _cursor.getString(_cursorIndexOfEmail);
        _item.gsm = _cursor.getString(_cursorIndexOfGsm);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAdmin);
        _item.admin = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfActive);
        _item.active = _tmp_1 != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public UserTbl existIfUser(final String user) {
    final String _sql = "SELECT * FROM tbl_user WHERE username = ? LIMIT 1";
    // One bind argument is reserved here, for the "username = ?" placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (user == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, user);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfBearerToken = CursorUtil.getColumnIndexOrThrow(_cursor, "bearer_token");
      final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "access_token");
      final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refresh_token");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "company_id");
      final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "company_name");
      final int _cursorIndexOfAuthory = CursorUtil.getColumnIndexOrThrow(_cursor, "authory");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfGsm = CursorUtil.getColumnIndexOrThrow(_cursor, "gsm");
      final int _cursorIndexOfAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "admin");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final UserTbl _result;
      // Only the first row is read; LIMIT 1 already keeps the cursor to at most one row.
      if(_cursor.moveToFirst()) {
        _result = new UserTbl();
        _result.username = _cursor.getString(_cursorIndexOfUsername);
        _result.password = _cursor.getString(_cursorIndexOfPassword);
        _result.bearerToken = _cursor.getString(_cursorIndexOfBearerToken);
        _result.accessToken = _cursor.getString(_cursorIndexOfAccessToken);
        _result.refreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
        _result.name = _cursor.getString(_cursorIndexOfName);
        _result.companyId = _cursor.getInt(_cursorIndexOfCompanyId);
        _result.companyName = _cursor.getString(_cursorIndexOfCompanyName);
        _result.authory = _cursor.getInt(_cursorIndexOfAuthory);
        _result.email = _cursor.getString(_cursorIndexOfEmail);
        _result.gsm = _cursor.getString(_cursorIndexOfGsm);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAdmin);
        _result.admin = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfActive);
        _result.active = _tmp_1 != 0;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
