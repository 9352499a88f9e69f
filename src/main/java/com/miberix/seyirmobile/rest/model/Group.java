package com.miberix.seyirmobile.rest.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A vehicle group from Vehicle/Groups. devices holds the plates of its vehicles and vehicles their
 * ids, each comma-separated.
 */
public class Group {

    @Expose
    @SerializedName("group_id")
    private Integer groupId;
    @Expose
    @SerializedName("group_name")
    private String groupName;
    @Expose
    @SerializedName("devices")
    private String devices;
    @Expose
    @SerializedName("vehicles")
    private String vehicles;

    public Integer getGroupId() {
        return groupId;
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
}
