/*
 * Reads and writes the vehicle table through Room. It can insert one row, delete every row, load
 * all rows as objects, or return a raw cursor of rows whose plate matches a LIKE pattern. The
 * constructor builds the insert adapter and the delete statement once, and every call reuses them.
 * Insert and delete each run in their own transaction. getAll closes its cursor itself, but the
 * caller of getVehiclesCursor gets the cursor open and must close it.
 */
package com.miberix.seyirmobile.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.miberix.seyirmobile.db.tables.VehicleTbl;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class VehicleDao_Impl implements VehicleDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<VehicleTbl> __insertionAdapterOfVehicleTbl;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public VehicleDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVehicleTbl = new EntityInsertionAdapter<VehicleTbl>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next rowid; an id of 5 is
        // inserted as 5. INSERT OR ABORT stops the statement on a constraint conflict such as a
        // duplicate key.
        return "INSERT OR ABORT INTO `tbl_vehicle` (`_id`,`device_id`,`vehicle_id`,`plate`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VehicleTbl value) {
        // Bind indices start at 1 and follow the column order of the insert query.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.deviceId);
        stmt.bindLong(3, value.vehicleId);
        // bindString does not accept null, so a missing plate is bound as SQL NULL instead.
        if (value.plate == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.plate);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM tbl_vehicle";
      }
    };
  }

  @Override
  public void insert(final VehicleTbl vehicleTbl) {
    // Room refuses this blocking call while a suspending transaction is open on the same database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVehicleTbl.insert(vehicleTbl);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it goes back for reuse even when the delete throws.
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
  public List<VehicleTbl> getAll() {
    final String _sql = "SELECT * FROM tbl_vehicle";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
      final int _cursorIndexOfVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_id");
      final int _cursorIndexOfPlate = CursorUtil.getColumnIndexOrThrow(_cursor, "plate");
      // The list is sized to the cursor's row count, so adding rows never grows it.
      final List<VehicleTbl> _result = new ArrayList<VehicleTbl>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VehicleTbl _item;
        final int _tmpDeviceId;
        _tmpDeviceId = _cursor.getInt(_cursorIndexOfDeviceId);
        final int _tmpVehicleId;
        _tmpVehicleId = _cursor.getInt(_cursorIndexOfVehicleId);
        final String _tmpPlate;
        _tmpPlate = _cursor.getString(_cursorIndexOfPlate);
        // The constructor takes only device, vehicle and plate, so the row id is set on the object
        // afterwards.
        _item = new VehicleTbl(_tmpDeviceId,_tmpVehicleId,_tmpPlate);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.id = _tmpId;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Releasing returns the pooled query object once the cursor is closed.
      _statement.release();
    }
  }

  @Override
  public Cursor getVehiclesCursor(final String plate) {
    // The plate argument is a LIKE pattern, so callers add their own wildcards; for example "34%"
    // matches plates starting with 34. Binding null gives LIKE NULL, which matches no rows.
    final String _sql = "SELECT * FROM tbl_vehicle WHERE plate LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (plate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, plate);
    }
    // The cursor is handed back open; closing it is up to the caller.
    return __db.query(_statement);
  }
}
