/*
 * Opens the app's Room database over four tables: tbl_user, tbl_vehicle, tbl_group and tbl_area.
 * createOpenHelper wires a RoomOpenHelper delegate that creates, drops and checks those tables
 * when the file is opened. createInvalidationTracker lists the same four tables so that observers
 * hear of row changes. Each DAO getter builds its implementation on first use and then returns
 * that one instance. clearAllTables empties every table in one transaction, then compacts the
 * file.
 */
package com.miberix.seyirmobile.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper.Delegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;
import androidx.room.util.TableInfo.ForeignKey;
import androidx.room.util.TableInfo.Index;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;

import com.miberix.seyirmobile.db.dao.AreaDao;
import com.miberix.seyirmobile.db.dao.AreaDao_Impl;
import com.miberix.seyirmobile.db.dao.GroupDao;
import com.miberix.seyirmobile.db.dao.GroupDao_Impl;
import com.miberix.seyirmobile.db.dao.UserDao;
import com.miberix.seyirmobile.db.dao.UserDao_Impl;
import com.miberix.seyirmobile.db.dao.VehicleDao;
import com.miberix.seyirmobile.db.dao.VehicleDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room 2.2 implementation of MiberixDatabase, written in the generated form because no annotation
 * processor runs. The tables and columns are the ones the checked-in DAO _Impl classes use.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MiberixDatabase_Impl extends MiberixDatabase {
  // Written only inside the synchronized block of userDao(); volatile so that the unlocked first
  // read in userDao() sees a fully built instance.
  private volatile UserDao _userDao;

  // Set once by vehicleDao() under the same lock and pattern as _userDao.
  private volatile VehicleDao _vehicleDao;

  // Set once by groupDao() under the same lock and pattern as _userDao.
  private volatile GroupDao _groupDao;

  // Set once by areaDao() under the same lock and pattern as _userDao.
  private volatile AreaDao _areaDao;

  // Builds the SQLite open helper that runs the delegate below. The 1 given to the Delegate is the
  // schema version, so any change to the tables here needs a new version and a migration path.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Java int and boolean fields become INTEGER NOT NULL, and booleans are stored as 0 or 1.
        // The column list must match _columnsTblUser in onValidateSchema exactly, including NOT
        // NULL and the key column, or an existing file fails validation on open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_user` (`username` TEXT NOT NULL, `password` TEXT, `bearer_token` TEXT, `access_token` TEXT, `refresh_token` TEXT, `name` TEXT, `company_id` INTEGER NOT NULL, `company_name` TEXT, `authory` INTEGER NOT NULL, `email` TEXT, `gsm` TEXT, `admin` INTEGER NOT NULL, `active` INTEGER NOT NULL, PRIMARY KEY(`username`))");
        // AUTOINCREMENT makes SQLite hand out keys above any it has used before, so the _id of a
        // deleted vehicle is not reused.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_vehicle` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `device_id` INTEGER NOT NULL, `vehicle_id` INTEGER NOT NULL, `plate` TEXT)");
        // group_id is the server's id rather than a generated key, so two rows with the same
        // group_id cannot both be stored.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_group` (`group_id` INTEGER NOT NULL, `group_name` TEXT, `devices` TEXT, `vehicles` TEXT, `checked` INTEGER NOT NULL, PRIMARY KEY(`group_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_area` (`_id` INTEGER NOT NULL, `name` TEXT, `icon` INTEGER NOT NULL, `shape_type` INTEGER NOT NULL, `coordinates` TEXT, `icon_url` TEXT, PRIMARY KEY(`_id`))");
        // Room's bookkeeping table holds a single row, id 42, carrying the schema's identity hash.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The identity hash must equal the first hash passed to RoomOpenHelper below, or an
        // existing file is rejected on open.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '65d0dace45a44518cf5f457c6d9dca19')");
      }

      // Used when the file is rebuilt destructively: the four tables are dropped first, and only
      // then is each registered callback told, in registration order.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `tbl_user`");
        _db.execSQL("DROP TABLE IF EXISTS `tbl_vehicle`");
        _db.execSQL("DROP TABLE IF EXISTS `tbl_group`");
        _db.execSQL("DROP TABLE IF EXISTS `tbl_area`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a new file and forwards the event to every registered
      // callback.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // mDatabase is stored before the invalidation tracker is prepared and before the callbacks
      // run, so both already reach this connection through the database object.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before any migration step and removes Room's full-text sync triggers so that
      // migrations can alter tables freely.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Left empty, so nothing is restored after a migration.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Checks the file against the schema by building the expected TableInfo of each table and
      // comparing it with TableInfo.read, which reads the live table from SQLite. Tables are
      // checked in the order user, vehicle, group, area, and the first mismatch ends the check
      // with a failure.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The capacity 13 is the number of columns. Each Column takes name, type, notNull,
        // primary-key position and default value; for example, username is TEXT, not null,
        // position 1 (the only key column), with no default.
        final HashMap<String, TableInfo.Column> _columnsTblUser = new HashMap<String, TableInfo.Column>(13);
        _columnsTblUser.put("username", new TableInfo.Column("username", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblUser.put("password", new TableInfo.Column("password", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblUser.put("bearer_token", new TableInfo.Column("bearer_token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblUser.put("access_token", new TableInfo.Column("access_token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblUser.put("refresh_token", new TableInfo.Column("refresh_token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblUser.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblUser.put("company_id", new TableInfo.Column("company_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblUser.put("company_name", new TableInfo.Column("company_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblUser.put("authory", new TableInfo.Column("authory", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblUser.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblUser.put("gsm", new TableInfo.Column("gsm", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblUser.put("admin", new TableInfo.Column("admin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblUser.put("active", new TableInfo.Column("active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets mean the expected table has no foreign keys and no indices, so an index added
        // to the file alone also breaks equality.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblUser = new TableInfo("tbl_user", _columnsTblUser, _foreignKeysTblUser, _indicesTblUser);
        final TableInfo _existingTblUser = TableInfo.read(_db, "tbl_user");
        if (! _infoTblUser.equals(_existingTblUser)) {
          // The failure text names the table and its entity class and prints both descriptions, so
          // the differing column can be read off directly.
          return new RoomOpenHelper.ValidationResult(false, "tbl_user(com.miberix.seyirmobile.db.tables.UserTbl).\n"
                  + " Expected:\n" + _infoTblUser + "\n"
                  + " Found:\n" + _existingTblUser);
        }
        // Four columns. _id is created as INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, which is why
        // it is expected as notNull with key position 1.
        final HashMap<String, TableInfo.Column> _columnsTblVehicle = new HashMap<String, TableInfo.Column>(4);
        _columnsTblVehicle.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblVehicle.put("device_id", new TableInfo.Column("device_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblVehicle.put("vehicle_id", new TableInfo.Column("vehicle_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblVehicle.put("plate", new TableInfo.Column("plate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblVehicle = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblVehicle = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblVehicle = new TableInfo("tbl_vehicle", _columnsTblVehicle, _foreignKeysTblVehicle, _indicesTblVehicle);
        final TableInfo _existingTblVehicle = TableInfo.read(_db, "tbl_vehicle");
        if (! _infoTblVehicle.equals(_existingTblVehicle)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_vehicle(com.miberix.seyirmobile.db.tables.VehicleTbl).\n"
                  + " Expected:\n" + _infoTblVehicle + "\n"
                  + " Found:\n" + _existingTblVehicle);
        }
        // checked is a Java boolean, so it is expected as INTEGER and not null.
        final HashMap<String, TableInfo.Column> _columnsTblGroup = new HashMap<String, TableInfo.Column>(5);
        _columnsTblGroup.put("group_id", new TableInfo.Column("group_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblGroup.put("group_name", new TableInfo.Column("group_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblGroup.put("devices", new TableInfo.Column("devices", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblGroup.put("vehicles", new TableInfo.Column("vehicles", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblGroup.put("checked", new TableInfo.Column("checked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblGroup = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblGroup = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblGroup = new TableInfo("tbl_group", _columnsTblGroup, _foreignKeysTblGroup, _indicesTblGroup);
        final TableInfo _existingTblGroup = TableInfo.read(_db, "tbl_group");
        if (! _infoTblGroup.equals(_existingTblGroup)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_group(com.miberix.seyirmobile.db.tables.GroupTbl).\n"
                  + " Expected:\n" + _infoTblGroup + "\n"
                  + " Found:\n" + _existingTblGroup);
        }
        // _id here is a plain INTEGER key taken from the server, without AUTOINCREMENT.
        final HashMap<String, TableInfo.Column> _columnsTblArea = new HashMap<String, TableInfo.Column>(6);
        _columnsTblArea.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblArea.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblArea.put("icon", new TableInfo.Column("icon", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblArea.put("shape_type", new TableInfo.Column("shape_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblArea.put("coordinates", new TableInfo.Column("coordinates", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblArea.put("icon_url", new TableInfo.Column("icon_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblArea = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblArea = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblArea = new TableInfo("tbl_area", _columnsTblArea, _foreignKeysTblArea, _indicesTblArea);
        final TableInfo _existingTblArea = TableInfo.read(_db, "tbl_area");
        if (! _infoTblArea.equals(_existingTblArea)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_area(com.miberix.seyirmobile.db.tables.AreaTbl).\n"
                  + " Expected:\n" + _infoTblArea + "\n"
                  + " Found:\n" + _existingTblArea);
        }
        // Reached only when all four tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "65d0dace45a44518cf5f457c6d9dca19", "8a1a3af5e0e259c957b55b117578239e");
    // The helper uses Room's context and file name. A null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // No full-text shadow tables and no views, so the maps are empty. A new table has to be listed
  // here as well, or observers of it are never notified.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tbl_user","tbl_vehicle","tbl_group","tbl_area");
  }

  // Must not run on the main thread; assertNotMainThread rejects that case. The four DELETEs share
  // one transaction, so either every table is emptied or, on failure, none is.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `tbl_user`");
      _db.execSQL("DELETE FROM `tbl_vehicle`");
      _db.execSQL("DELETE FROM `tbl_group`");
      _db.execSQL("DELETE FROM `tbl_area`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful was reached; otherwise it rolls
      // back. The full WAL checkpoint then copies the log into the main file before compaction.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when this call sits inside an
      // outer one that is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Double-checked locking: the fast path reads the volatile field without a lock, and the second
  // check under the lock stops two threads from each building a UserDao_Impl.
  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  // Same lazy single-instance pattern as userDao().
  @Override
  public VehicleDao vehicleDao() {
    if (_vehicleDao != null) {
      return _vehicleDao;
    } else {
      synchronized(this) {
        if(_vehicleDao == null) {
          _vehicleDao = new VehicleDao_Impl(this);
        }
        return _vehicleDao;
      }
    }
  }

  // Same lazy single-instance pattern as userDao().
  @Override
  public GroupDao groupDao() {
    if (_groupDao != null) {
      return _groupDao;
    } else {
      synchronized(this) {
        if(_groupDao == null) {
          _groupDao = new GroupDao_Impl(this);
        }
        return _groupDao;
      }
    }
  }

  // Same lazy single-instance pattern as userDao().
  @Override
  public AreaDao areaDao() {
    if (_areaDao != null) {
      return _areaDao;
    } else {
      synchronized(this) {
        if(_areaDao == null) {
          _areaDao = new AreaDao_Impl(this);
        }
        return _areaDao;
      }
    }
  }
}
