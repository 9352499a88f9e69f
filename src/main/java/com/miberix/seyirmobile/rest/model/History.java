/*
 * Holds one history summary read from JSON by Gson. It carries speed and engine-speed figures,
 * distance and fuel totals, display flags and settings strings, summed drive, idle and work times
 * as text, and a list of Vehicle entries as its details. Each member is a plain field with a
 * getter and setter. Nothing is derived, parsed or checked, so values come out exactly as the JSON
 * sent them.
 */
package com.miberix.seyirmobile.rest.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unused")
public class History {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Speeds are stored as Integer, while the distance and fuel figures below are Double. A
     * decimal such as 12.5 in a speed field therefore makes Gson parsing fail.
     */
    @SerializedName("average_speed")
    @Expose
    private Integer averageSpeed;
    @SerializedName("max_speed")
    @Expose
    private Integer maxSpeed;
    @SerializedName("average_engine_speed")
    @Expose
    private Integer averageEngineSpeed;
    @SerializedName("max_engine_speed")
    @Expose
    private Integer maxEngineSpeed;
    /**
     * Double fields are null when the key is missing, not zero.
     */
    @SerializedName("distance_km")
    @Expose
    private Double distanceKm;
    @SerializedName("distance_fuel")
    @Expose
    private Double distanceFuel;
    @SerializedName("distance_fuel_rate")
    @Expose
    private Double distanceFuelRate;
    /**
     * These flags use the same JSON keys as the matching flags in Device but are stored here
     * separately.
     */
    @SerializedName("show_inputs")
    @Expose
    private Boolean showInputs;
    @SerializedName("show_outputs")
    @Expose
    private Boolean showOutputs;
    @SerializedName("show_analogs")
    @Expose
    private Boolean showAnalogs;
    @SerializedName("show_one_wires")
    @Expose
    private Boolean showOneWires;
    @SerializedName("show_taximeter")
    @Expose
    private Boolean showTaximeter;
    /**
     * These use the same key names as Device's settings strings. History has no parser like
     * Device.getSensorIcon, so they stay raw text.
     */
    @SerializedName("settings_input")
    @Expose
    private String settingsInput;
    @SerializedName("settings_output")
    @Expose
    private String settingsOutput;
    @SerializedName("settings_analog")
    @Expose
    private String settingsAnalog;
    /**
     * Null when the JSON has no "historyDetails" key; Gson parses each entry into the Vehicle
     * class.
     */
    @SerializedName("historyDetails")
    @Expose
    private List<Vehicle> historyDetails = null;
    /**
     * The times are kept as strings, so any arithmetic on them needs parsing first.
     */
    @SerializedName("sum_drive_time")
    @Expose
    private String sumDriveTime;
    @SerializedName("sum_idle_time")
    @Expose
    private String sumIdleTime;
    @SerializedName("sum_work_time")
    @Expose
    private String sumWorkTime;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getAverageSpeed() {
        return averageSpeed;
    }

    public void setAverageSpeed(Integer averageSpeed) {
        this.averageSpeed = averageSpeed;
    }

    public Integer getMaxSpeed() {
        return maxSpeed;
    }

    public void setMaxSpeed(Integer maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public Integer getAverageEngineSpeed() {
        return averageEngineSpeed;
    }

    public void setAverageEngineSpeed(Integer averageEngineSpeed) {
        this.averageEngineSpeed = averageEngineSpeed;
    }

    public Integer getMaxEngineSpeed() {
        return maxEngineSpeed;
    }

    public void setMaxEngineSpeed(Integer maxEngineSpeed) {
        this.maxEngineSpeed = maxEngineSpeed;
    }

    /**
     * Returns null, not 0.0, when the JSON omitted distance_km, so callers that format it need a
     * null check.
     */
    public Double getDistanceKm() {
        return distanceKm;
    }

    public void setDistanceKm(Double distanceKm) {
        this.distanceKm = distanceKm;
    }

    public Double getDistanceFuel() {
        return distanceFuel;
    }

    public void setDistanceFuel(Double distanceFuel) {
        this.distanceFuel = distanceFuel;
    }

    public Double getDistanceFuelRate() {
        return distanceFuelRate;
    }

    public void setDistanceFuelRate(Double distanceFuelRate) {
        this.distanceFuelRate = distanceFuelRate;
    }

    /**
     * Returns the stored list itself, so a caller's changes to it show up in this object.
     */
    public List<Vehicle> getHistoryDetails() {
        return historyDetails;
    }

    /**
     * Stores the given list reference without copying it.
     */
    public void setHistoryDetails(List<Vehicle> historyDetails) {
        this.historyDetails = historyDetails;
    }

    public Boolean getShowInputs() {
        return showInputs;
    }

    public void setShowInputs(Boolean showInputs) {
        this.showInputs = showInputs;
    }

    public Boolean getShowOutputs() {
        return showOutputs;
    }

    public void setShowOutputs(Boolean showOutputs) {
        this.showOutputs = showOutputs;
    }

    public Boolean getShowAnalogs() {
        return showAnalogs;
    }

    public void setShowAnalogs(Boolean showAnalogs) {
        this.showAnalogs = showAnalogs;
    }

    public Boolean getShowOneWires() {
        return showOneWires;
    }

    public void setShowOneWires(Boolean showOneWires) {
        this.showOneWires = showOneWires;
    }

    /**
     * A boxed Boolean; a null here throws NullPointerException when used directly as an if
     * condition.
     */
    public Boolean getShowTaximeter() {
        return showTaximeter;
    }

    public void setShowTaximeter(Boolean showTaximeter) {
        this.showTaximeter = showTaximeter;
    }

    public String getSettingsInput() {
        return settingsInput;
    }

    public void setSettingsInput(String settingsInput) {
        this.settingsInput = settingsInput;
    }

    public String getSettingsOutput() {
        return settingsOutput;
    }

    public void setSettingsOutput(String settingsOutput) {
        this.settingsOutput = settingsOutput;
    }

    public String getSettingsAnalog() {
        return settingsAnalog;
    }

    public void setSettingsAnalog(String settingsAnalog) {
        this.settingsAnalog = settingsAnalog;
    }

    public String getSumDriveTime() {
        return sumDriveTime;
    }

    public void setSumDriveTime(String sumDriveTime) {
        this.sumDriveTime = sumDriveTime;
    }

    public String getSumIdleTime() {
        return sumIdleTime;
    }

    public void setSumIdleTime(String sumIdleTime) {
        this.sumIdleTime = sumIdleTime;
    }

    /**
     * Holds whatever text the JSON sent under sum_work_time, with no format check.
     */
    public String getSumWorkTime() {
        return sumWorkTime;
    }

    public void setSumWorkTime(String sumWorkTime) {
        this.sumWorkTime = sumWorkTime;
    }

}
