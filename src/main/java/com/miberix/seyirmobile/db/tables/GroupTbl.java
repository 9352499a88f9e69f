/*
 * Maps one row of tbl_group: the server's group id as the key, the name, the two list strings, and
 * the checked flag the app keeps locally.
 */
package com.miberix.seyirmobile.db.tables;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A vehicle group. devices and vehicles are the server's comma-separated lists; checked is the
 * selection state of the group dialog.
 */
@Entity(tableName = "tbl_group")
public class GroupTbl {

    /**
     * The server's group id is the key as given, with no generated value.
     */
    @PrimaryKey
    @ColumnInfo(name = "group_id")
    public int groupId;

    @ColumnInfo(name = "group_name")
    public String groupName;

    @ColumnInfo(name = "devices")
    public String devices;

    @ColumnInfo(name = "vehicles")
    public String vehicles;

    /**
     * Stored as INTEGER 0 or 1 and never null.
     */
    @ColumnInfo(name = "checked")
    public boolean checked;

    /**
     * The constructor does not take checked, so every group built here starts unchecked (false).
     * When reading rows, Room fills checked through the public field after construction.
     */
    public GroupTbl(int groupId, String groupName, String devices, String vehicles) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.devices = devices;
        this.vehicles = vehicles;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getDevices() {
        return devices;
    }

    public String getVehicles() {
        return vehicles;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
