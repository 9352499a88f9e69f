/*
 * Gson reads one area from JSON; only @Expose fields are read when Gson is set to require that
 * annotation.
 */
package com.miberix.seyirmobile.rest.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An area (geofence) from Area/All.
 */
public class Area {

    /**
     * Numbers are boxed, so a key missing from the JSON leaves null rather than 0, and callers
     * must check before unboxing.
     */
    @Expose
    @SerializedName("id")
    private Integer id;
    /**
     * Filled from the JSON key "name".
     */
    @Expose
    @SerializedName("name")
    private String areaName;
    @Expose
    @SerializedName("icon")
    private Integer icon;
    @Expose
    @SerializedName("shape_type")
    private Integer shapeType;
    @Expose
    @SerializedName("coordinates")
    private String coordinates;
    @Expose
    @SerializedName("icon_url")
    private String iconUrl;

    public Integer getId() {
        return id;
    }

    public String getAreaName() {
        return areaName;
    }

    public Integer getIcon() {
        return icon;
    }

    public Integer getShapeType() {
        return shapeType;
    }

    public String getCoordinates() {
        return coordinates;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
