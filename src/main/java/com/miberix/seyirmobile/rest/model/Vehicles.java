/*
 * Holds a fleet snapshot: the vehicle list plus active, idle, stop and passive counts read from
 * JSON by Gson, along with list view state such as grouping, a total count, device filters, filter
 * type and sort type. The class is a data binding observable, so each setter stores its value and
 * then notifies listeners with a numeric property id, and bound views refresh. Only the sort type
 * is also written to shared preferences.
 */
package com.miberix.seyirmobile.rest.model;

import android.content.Context;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.miberix.seyirmobile.utils.SharedPrefencesHelper;

import java.util.ArrayList;
import java.util.List;

public class Vehicles extends BaseObservable {

    @Expose
    @SerializedName("vehicles")
    private List<Vehicle> vehicles = new ArrayList<>();

    @Expose
    @SerializedName("active")
    private Integer active;

    @Expose
    @SerializedName("idle")
    private Integer idle;

    @Expose
    @SerializedName("stop")
    private Integer stop;

    @Expose
    @SerializedName("passive")
    private Integer passive;

    private boolean group = false;
    private int allCount = 0;
    private ArrayList<String> filterDevices = new ArrayList<>();
    private int filterType;
    private int sortedType;
    private Context context;

    /**
     * Gives zeroed counts and an empty vehicle list, but leaves the context null and the sort type
     * at 0.
     */
    public Vehicles() {
        this.active = 0;
        this.idle = 0;
        this.stop = 0;
        this.passive = 0;
        this.vehicles = new ArrayList<>();
    }

    /**
     * Starts the sort type from SharedPrefencesHelper.SORT_TYPE and keeps the context that
     * setSortedType writes through. The four counts are not set here, so getActive and the other
     * count getters return null until a setter runs.
     */
    public Vehicles(Context mContext) {
        this.context = mContext;
        this.sortedType = SharedPrefencesHelper.SORT_TYPE;
    }

    @Bindable
    public boolean isGroup() {
        return group;
    }

    public void setGroup(boolean group) {
        this.group = group;
        notifyPropertyChanged(46);
    }

    @Bindable
    public int getAllCount() {
        return allCount;
    }

    public void setAllCount(int allCount) {
        this.allCount = allCount;
        notifyPropertyChanged(6);
    }

    @Bindable
    public ArrayList<String> getFilterDevices() {
        return filterDevices;
    }

    public void setFilterDevices(ArrayList<String> filterDevices) {
        this.filterDevices = filterDevices;
        notifyPropertyChanged(41);
    }

    @Bindable
    public int getSortedType() {
        return sortedType;
    }

    /**
     * Unlike the other setters, this one also stores the value under the sort_type key in shared
     * preferences, using the context kept by the Context constructor.
     */
    public void setSortedType(int sortedType) {
        this.sortedType = sortedType;
        notifyPropertyChanged(91);
        SharedPrefencesHelper.setSharedPreferenceInt(context, "sort_type", sortedType);
    }

    @Bindable
    public int getFilterType() {
        return filterType;
    }

    public void setFilterType(int filterType) {
        this.filterType = filterType;
        notifyPropertyChanged(42);
    }

    @Bindable
    public Integer getActive() {
        return active;
    }

    public void setActive(Integer active) {
        this.active = active;
        notifyPropertyChanged(2);
    }

    @Bindable
    public Integer getIdle() {
        return idle;
    }

    public void setIdle(Integer idle) {
        this.idle = idle;
        notifyPropertyChanged(51);
    }

    @Bindable
    public Integer getStop() {
        return stop;
    }

    public void setStop(Integer stop) {
        this.stop = stop;
        notifyPropertyChanged(96);
    }

    @Bindable
    public Integer getPassive() {
        return passive;
    }

    public void setPassive(Integer passive) {
        this.passive = passive;
        notifyPropertyChanged(72);
    }

    @Bindable
    public List<Vehicle> getVehicles() {
        return vehicles;
    }

    public void setVehicles(List<Vehicle> vehicles) {
        // Keeps the given list reference rather than a copy, so later changes to that list show
        // through getVehicles.
        this.vehicles = vehicles;
        notifyPropertyChanged(115);
    }

}
