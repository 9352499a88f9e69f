/*
 * Declares the Room database over the user, vehicle, group and area tables and hands out one
 * shared instance from getMiberixDb, which builds it on the first call; the DAOs are then taken
 * from that instance.
 */
package com.miberix.seyirmobile.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.miberix.seyirmobile.db.dao.AreaDao;
import com.miberix.seyirmobile.db.dao.GroupDao;
import com.miberix.seyirmobile.db.dao.UserDao;
import com.miberix.seyirmobile.db.dao.VehicleDao;
import com.miberix.seyirmobile.db.tables.AreaTbl;
import com.miberix.seyirmobile.db.tables.GroupTbl;
import com.miberix.seyirmobile.db.tables.UserTbl;
import com.miberix.seyirmobile.db.tables.VehicleTbl;

/**
 * The app's Room database. Room.build() loads the checked-in MiberixDatabase_Impl. The DAOs are
 * called from the UI thread, so main-thread queries are allowed.
 */
@Database(entities = {UserTbl.class, VehicleTbl.class, GroupTbl.class, AreaTbl.class}, version = 1, exportSchema = false)
public abstract class MiberixDatabase extends RoomDatabase {

    private static final String DB_NAME = "miberix_room.db";

    // Shared by every caller, and null until the first getMiberixDb call.
    private static MiberixDatabase INSTANCE;

    public abstract UserDao userDao();

    public abstract VehicleDao vehicleDao();

    public abstract GroupDao groupDao();

    public abstract AreaDao areaDao();

    // Synchronized so that concurrent first calls cannot build two databases; the context only
    // matters on the first call.
    public static synchronized MiberixDatabase getMiberixDb(Context context) {
        if (INSTANCE == null) {
            // The application context is used so that the singleton does not keep an Activity
            // alive.
            INSTANCE = Room.databaseBuilder(context.getApplicationContext(), MiberixDatabase.class, DB_NAME)
                    .allowMainThreadQueries()
                    .build();
        }
        return INSTANCE;
    }
}
