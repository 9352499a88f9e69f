/*
 * Implements GroupDao on a RoomDatabase the same way as the area DAO. There is one prepared
 * adapter per single-row write and one shared statement for the wipe. Each write runs inside its
 * own begin, success and end transaction. The two reads map cursor rows to GroupTbl objects.
 * Compared with areas, the added step is the boolean checked field, stored as an integer and
 * restored after construction.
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

import com.miberix.seyirmobile.db.tables.GroupTbl;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GroupDao_Impl implements GroupDao {
  private final RoomDatabase __db;

  // Used by every insert; OR REPLACE overwrites a group whose group_id already exists.
  private final EntityInsertionAdapter<GroupTbl> __insertionAdapterOfGroupTbl;

  private final EntityDeletionOrUpdateAdapter<GroupTbl> __deletionAdapterOfGroupTbl;

  private final EntityDeletionOrUpdateAdapter<GroupTbl> __updateAdapterOfGroupTbl;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public GroupDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGroupTbl = new EntityInsertionAdapter<GroupTbl>(__db) {
      @Override
      public String createQuery() {
        // Bind indexes 1 to 5 follow this column order; changing one side requires changing the
        // other.
        return "INSERT OR REPLACE INTO `tbl_group` (`group_id`,`group_name`,`devices`,`vehicles`,`checked`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GroupTbl value) {
        stmt.bindLong(1, value.groupId);
        if (value.groupName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.groupName);
        }
        if (value.devices == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.devices);
        }
        if (value.vehicles == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.vehicles);
        }
        // SQLite has no boolean type, so checked is stored as 1 for true and 0 for false.
        final int _tmp;
        _tmp = value.checked ? 1 : 0;
        stmt.bindLong(5, _tmp);
      }
    };
    // Rows are matched by group_id only.
    this.__deletionAdapterOfGroupTbl = new EntityDeletionOrUpdateAdapter<GroupTbl>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `tbl_group` WHERE `group_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GroupTbl value) {
        stmt.bindLong(1, value.groupId);
      }
    };
    this.__updateAdapterOfGroupTbl = new EntityDeletionOrUpdateAdapter<GroupTbl>(__db) {
      @Override
      public String createQuery() {
        // Parameter 6 repeats group_id for the WHERE clause, so an update rewrites the matching
        // row's other columns and never moves it to a new key.
        return "UPDATE OR ABORT `tbl_group` SET `group_id` = ?,`group_name` = ?,`devices` = ?,`vehicles` = ?,`checked` = ? WHERE `group_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GroupTbl value) {
        stmt.bindLong(1, value.groupId);
        if (value.groupName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.groupName);
        }
        if (value.devices == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.devices);
        }
        if (value.vehicles == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.vehicles);
        }
        final int _tmp;
        _tmp = value.checked ? 1 : 0;
        stmt.bindLong(5, _tmp);
        stmt.bindLong(6, value.groupId);
      }
    };
    // The statement is compiled once and lent out by acquire; deleteAll releases it in finally for
    // reuse.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tbl_group";
        return _query;
      }
    };
  }

  @Override
  public void insert(GroupTbl groupTbl) {
    // The transaction makes the single insert atomic; a throw before setTransactionSuccessful
    // leaves the table unchanged.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGroupTbl.insert(groupTbl);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(GroupTbl groupTbl) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfGroupTbl.handle(groupTbl);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(GroupTbl groupTbl) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfGroupTbl.handle(groupTbl);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquire happens before the transaction begins, and release happens after it ends, even when
    // the delete fails.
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
  public List<GroupTbl> getAll() {
    final String _sql = "SELECT * FROM tbl_group";
    // Zero bind arguments, matching the parameterless SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are resolved by name once per query; a missing column makes getColumnIndexOrThrow
      // throw before any row is read.
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "group_name");
      final int _cursorIndexOfDevices = CursorUtil.getColumnIndexOrThrow(_cursor, "devices");
      final int _cursorIndexOfVehicles = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicles");
      final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "checked");
      // An empty result gives an empty list, never null.
      final List<GroupTbl> _result = new ArrayList<GroupTbl>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GroupTbl _item;
        final int _tmpGroupId;
        _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
        final String _tmpGroupName;
        _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
        final String _tmpDevices;
        _tmpDevices = _cursor.getString(_cursorIndexOfDevices);
        final String _tmpVehicles;
        _tmpVehicles = _cursor.getString(_cursorIndexOfVehicles);
        // The constructor takes only four values, so checked is set on the new object right after.
        _item = new GroupTbl(_tmpGroupId,_tmpGroupName,_tmpDevices,_tmpVehicles);
        final int _tmpChecked;
        _tmpChecked = _cursor.getInt(_cursorIndexOfChecked);
        // Any nonzero integer reads as true: a stored 1 gives true and 0 gives false. A NULL
        // column reads as 0, which gives false.
        _item.checked = _tmpChecked != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and pooled query are released in finally whether mapping succeeds or throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<GroupTbl> getAllActives() {
    // Same mapping as getAll; only the filter and the ordering by vehicles differ.
    final String _sql = "SELECT * FROM tbl_group WHERE devices <> '' OR vehicles <> '' ORDER BY vehicles ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "group_name");
      final int _cursorIndexOfDevices = CursorUtil.getColumnIndexOrThrow(_cursor, "devices");
      final int _cursorIndexOfVehicles = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicles");
      final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "checked");
      final List<GroupTbl> _result = new ArrayList<GroupTbl>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GroupTbl _item;
        final int _tmpGroupId;
        _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
        final String _tmpGroupName;
        _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
        final String _tmpDevices;
        _tmpDevices = _cursor.getString(_cursorIndexOfDevices);
        final String _tmpVehicles;
        _tmpVehicles = _cursor.getString(_cursorIndexOfVehicles);
        _item = new GroupTbl(_tmpGroupId,_tmpGroupName,_tmpDevices,_tmpVehicles);
        final int _tmpChecked;
        _tmpChecked = _cursor.getInt(_cursorIndexOfChecked);
        // Restored the same way as in getAll: nonzero means checked.
        _item.checked = _tmpChecked != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
