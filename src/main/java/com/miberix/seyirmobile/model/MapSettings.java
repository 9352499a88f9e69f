/*
 * Observable map options for data binding, partly persisted to shared preferences. The constructor
 * seeds type, traffic, areas and cluster from static SharedPrefencesHelper fields, and their
 * setters notify bound views and then save under a preference key. cameraType and streetView are
 * only held in memory and notified, so each new instance starts them fresh, cameraType at 2.
 */
package com.miberix.seyirmobile.model;

import android.content.Context;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.miberix.seyirmobile.utils.SharedPrefencesHelper;

import java.io.Serializable;

public class MapSettings extends BaseObservable implements Serializable {
    /**
     * transient keeps the Context out of serialized form, so only the option fields are written
     * when this object is serialized.
     */
    private final transient Context context;
    private int type;
    private boolean traffic;
    private int cameraType = 2;
    private boolean cluster;
    private boolean areas;
    private boolean animate;
    private boolean streetView;

    public MapSettings(Context context) {
        this.context = context;
        type = SharedPrefencesHelper.MAP_TYPE;
        traffic = SharedPrefencesHelper.TRAFFIC_ON;
        areas = SharedPrefencesHelper.AREAS_ON;
        cluster = SharedPrefencesHelper.CLUSTER_ON;
    }


    @Bindable
    public boolean isStreetView() {
        return streetView;
    }

    /**
     * Not persisted: a new instance always starts with streetView false.
     */
    public void setStreetView(boolean streetView) {
        this.streetView = streetView;
        notifyPropertyChanged(97);
    }

    @Bindable
    public int getCameraType() {
        return cameraType;
    }

    /**
     * Not written to preferences; the value lives only in this instance.
     */
    public void setCameraType(int cameraType) {
        this.cameraType = cameraType;
        notifyPropertyChanged(15);
    }

    @Bindable
    public boolean isTraffic() {
        return traffic;
    }

    public void setTraffic(boolean traffic) {
        this.traffic = traffic;
        notifyPropertyChanged(105);

        SharedPrefencesHelper.setSharedPreferenceBoolean(context, "traffic_on", traffic);
    }

    @Bindable
    public boolean isCluster() {
        return cluster;
    }

    public void setCluster(boolean cluster) {
        this.cluster = cluster;
        notifyPropertyChanged(16);

        SharedPrefencesHelper.setSharedPreferenceBoolean(context, "cluster_on", cluster);
    }

    @Bindable
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
        notifyPropertyChanged(108);

        // Stored as an int, unlike the other persisted options, which are booleans.
        SharedPrefencesHelper.setSharedPreferenceInt(context, "map_type", type);
    }

    @Bindable
    public boolean isAreas() {
        return areas;
    }

    public void setAreas(boolean areas) {
        this.areas = areas;
        notifyPropertyChanged(9);

        SharedPrefencesHelper.setSharedPreferenceBoolean(context, "areas_on", areas);
    }
}
