package com.miberix.seyirmobile.db.tables;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A vehicle of the user for the search and report pickers. An id of 0 lets SQLite assign the key.
 */
@Entity(tableName = "tbl_vehicle")
public class VehicleTbl {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    public int id;

    @ColumnInfo(name = "device_id")
    public int deviceId;

    @ColumnInfo(name = "vehicle_id")
    public int vehicleId;

    @ColumnInfo(name = "plate")
    public String plate;

    public VehicleTbl(int deviceId, int vehicleId, String plate) {
        this.deviceId = deviceId;
        this.vehicleId = vehicleId;
        this.plate = plate;
    }

    public int getVehicleId() {
        return vehicleId;
    }

    public String getPlate() {
        return plate;
    }
}
