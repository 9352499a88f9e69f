/*
 * Maps one row of tbl_area: the server's area id as the key, its display name and icon, a
 * shape-type code, and the shape text.
 */
package com.miberix.seyirmobile.db.tables;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * An area (geofence) of the company. coordinates is the server's shape text.
 */
@Entity(tableName = "tbl_area")
public class AreaTbl {

    @PrimaryKey
    @ColumnInfo(name = "_id")
    public int id;

    @ColumnInfo(name = "name")
    public String name;

    @ColumnInfo(name = "icon")
    public int icon;

    @ColumnInfo(name = "shape_type")
    public int shapeType;

    @ColumnInfo(name = "coordinates")
    public String coordinates;

    @ColumnInfo(name = "icon_url")
    public String iconUrl;

    /**
     * There is no no-argument constructor, so Room builds rows through this one, matching
     * parameter names to the fields.
     */
    public AreaTbl(int id, String name, int icon, int shapeType, String coordinates, String iconUrl) {
        this.id = id;
        this.name = name;
        this.icon = icon;
        this.shapeType = shapeType;
        this.coordinates = coordinates;
        this.iconUrl = iconUrl;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getShapeType() {
        return shapeType;
    }

    public String getCoordinates() {
        return coordinates;
    }
}
