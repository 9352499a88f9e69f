/*
 * Declares vehicle table operations: read all rows, get a Cursor for a string argument, insert one
 * row, delete all rows.
 */
package com.miberix.seyirmobile.db.dao;

import android.database.Cursor;

import com.miberix.seyirmobile.db.tables.VehicleTbl;

import java.util.List;

public interface VehicleDao {
    List<VehicleTbl> getAll();

    Cursor getVehiclesCursor(String querry);

    void insert(VehicleTbl vehicleTbl);

    void deleteAll();
}
