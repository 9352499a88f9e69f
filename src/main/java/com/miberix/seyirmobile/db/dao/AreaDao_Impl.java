/*
 * Implements AreaDao on a RoomDatabase by keeping one prepared adapter per write and running the
 * reads through a cursor. Each write asserts it is not inside a suspending transaction, begins a
 * transaction, runs its adapter or shared statement, marks success and ends the transaction in
 * finally. If the work throws, success is never marked and the change is rolled back. Reads map
 * each row to a new AreaTbl by column name, then close the cursor and release the query object.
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

import com.miberix.seyirmobile.db.tables.AreaTbl;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AreaDao_Impl implements AreaDao {
  private final RoomDatabase __db;

  // Built once in the constructor and reused by every insert call; it writes all six columns.
  private final EntityInsertionAdapter<AreaTbl> __insertionAdapterOfAreaTbl;

  private final EntityDeletionOrUpdateAdapter<AreaTbl> __deletionAdapterOfAreaTbl;

  private final EntityDeletionOrUpdateAdapter<AreaTbl> __updateAdapterOfAreaTbl;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AreaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAreaTbl = new EntityInsertionAdapter<AreaTbl>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indexes below: _id is 1 and icon_url is 6. If a
        // column is added, the query and bind must change together.
        return "INSERT OR REPLACE INTO `tbl_area` (`_id`,`name`,`icon`,`shape_type`,`coordinates`,`icon_url`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AreaTbl value) {
        stmt.bindLong(1, value.id);
        // Reference fields may be null and are bound as SQL NULL; id, icon and shapeType are
        // primitives and are always bound as longs.
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        stmt.bindLong(3, value.icon);
        stmt.bindLong(4, value.shapeType);
        if (value.coordinates == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.coordinates);
        }
        if (value.iconUrl == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.iconUrl);
        }
      }
    };
    // Deletion matches on _id alone, so the other fields of the passed object do not affect which
    // row is removed.
    this.__deletionAdapterOfAreaTbl = new EntityDeletionOrUpdateAdapter<AreaTbl>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `tbl_area` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AreaTbl value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfAreaTbl = new EntityDeletionOrUpdateAdapter<AreaTbl>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict fail the statement rather than replace a row.
        return "UPDATE OR ABORT `tbl_area` SET `_id` = ?,`name` = ?,`icon` = ?,`shape_type` = ?,`coordinates` = ?,`icon_url` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AreaTbl value) {
        stmt.bindLong(1, value.id);
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        stmt.bindLong(3, value.icon);
        stmt.bindLong(4, value.shapeType);
        if (value.coordinates == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.coordinates);
        }
        if (value.iconUrl == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.iconUrl);
        }
        // Index 7 feeds the WHERE clause with the same id bound to index 1, so an update never
        // changes a row's key. An object whose id has no row updates nothing.
        stmt.bindLong(7, value.id);
      }
    };
    // A shared statement is compiled once and lent out by acquire; deleteAll must release it so
    // that later calls can reuse it.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tbl_area";
        return _query;
      }
    };
  }

  @Override
  public void insert(AreaTbl areaTbl) {
    // Blocking DAO calls must not run inside a suspending transaction; the begin and end pair
    // makes the single insert atomic.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAreaTbl.insert(areaTbl);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(AreaTbl areaTbl) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfAreaTbl.handle(areaTbl);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(AreaTbl areaTbl) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfAreaTbl.handle(areaTbl);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after it ends, so
    // it returns for reuse even if the delete throws.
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
  public List<AreaTbl> getAll() {
    final String _sql = "SELECT * FROM tbl_area";
    // The second argument is the number of bind parameters, zero because this SQL has no
    // placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved once, by name, before the loop; getColumnIndexOrThrow throws if the
      // table lacks one of these columns.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfShapeType = CursorUtil.getColumnIndexOrThrow(_cursor, "shape_type");
      final int _cursorIndexOfCoordinates = CursorUtil.getColumnIndexOrThrow(_cursor, "coordinates");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url");
      // The list is sized from the row count, so an empty table yields an empty list, not null.
      final List<AreaTbl> _result = new ArrayList<AreaTbl>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AreaTbl _item;
        final int _tmpId;
        // A NULL text column comes back as null from getString and is passed to the constructor
        // unchanged.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final int _tmpIcon;
        _tmpIcon = _cursor.getInt(_cursorIndexOfIcon);
        final int _tmpShapeType;
        _tmpShapeType = _cursor.getInt(_cursorIndexOfShapeType);
        final String _tmpCoordinates;
        _tmpCoordinates = _cursor.getString(_cursorIndexOfCoordinates);
        final String _tmpIconUrl;
        _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
        // The constructor receives all six values, so no field is set after construction here.
        _item = new AreaTbl(_tmpId,_tmpName,_tmpIcon,_tmpShapeType,_tmpCoordinates,_tmpIconUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and pooled query are freed in finally, so both are released even if mapping a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AreaTbl> getAllActives() {
    // The mapping matches getAll; only the WHERE clause differs, keeping rows whose coordinates
    // are neither empty nor NULL.
    final String _sql = "SELECT * FROM tbl_area WHERE coordinates <> ''";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfShapeType = CursorUtil.getColumnIndexOrThrow(_cursor, "shape_type");
      final int _cursorIndexOfCoordinates = CursorUtil.getColumnIndexOrThrow(_cursor, "coordinates");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url");
      final List<AreaTbl> _result = new ArrayList<AreaTbl>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AreaTbl _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final int _tmpIcon;
        _tmpIcon = _cursor.getInt(_cursorIndexOfIcon);
        final int _tmpShapeType;
        _tmpShapeType = _cursor.getInt(_cursorIndexOfShapeType);
        final String _tmpCoordinates;
        _tmpCoordinates = _cursor.getString(_cursorIndexOfCoordinates);
        final String _tmpIconUrl;
        _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
        _item = new AreaTbl(_tmpId,_tmpName,_tmpIcon,_tmpShapeType,_tmpCoordinates,_tmpIconUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
