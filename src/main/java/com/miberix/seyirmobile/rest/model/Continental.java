/*
 * Models tire-alarm data that Gson reads from JSON, with a list of axes that each hold their
 * tires. It extends the data-binding BaseObservable so layouts can observe it. Three extra fields
 * with no JSON mapping hold display text and a list of TireModel items. Their setters send change
 * notifications, while the setters of the JSON-mapped fields send none.
 */
package com.miberix.seyirmobile.rest.model;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.miberix.seyirmobile.model.TireModel;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class Continental extends BaseObservable {

    @SerializedName("hasMultiAlarm")
    @Expose
    private Boolean hasMultiAlarm;
    @SerializedName("hasSingleAlarm")
    @Expose
    private Boolean hasSingleAlarm;
    /**
     * Declared as Object, so Gson fills it with whatever JSON type arrives, such as a string,
     * number, map or list.
     */
    @SerializedName("singleAlarmType")
    @Expose
    private Object singleAlarmType;
    @Expose
    @SerializedName("tire_row")
    private Integer tireRow;
    @Expose
    @SerializedName("alarm_count")
    private Integer alarmCount;
    @Expose
    @SerializedName("alarm_id")
    private Integer alarmId;
    @Expose
    @SerializedName("alarm")
    private Boolean alarm;
    @Expose
    @SerializedName("alarm_text")
    private String alarmText;
    /**
     * Stays null when the JSON has no "continentalAxes" key.
     */
    @Expose
    @SerializedName("continentalAxes")
    private List<ContinentalAxis> continentalAxes = null;
    private String textDatatime;
    private String textPsi;
    /**
     * Starts as an empty list, so getTireModelList returns non-null until a caller passes null to
     * the setter.
     */
    private List<TireModel> tireModelList = new ArrayList<>();

    @Bindable
    public String getTextDatatime() {
        return this.textDatatime;
    }

    /**
     * Stores the text, then notifies observers with a fixed field id so that views bound to that
     * id read the new value; the two setters below follow the same pattern.
     */
    public void setTextDatatime(String textDatatime) {
        this.textDatatime = textDatatime;
        this.notifyPropertyChanged(98);
    }

    @Bindable
    public String getTextPsi() {
        return this.textPsi;
    }

    public void setTextPsi(String textPsi) {
        this.textPsi = textPsi;
        this.notifyPropertyChanged(99);
    }

    @Bindable
    public List<TireModel> getTireModelList() {
        return this.tireModelList;
    }

    public void setTireModelList(List<TireModel> tireModelList) {
        this.tireModelList = tireModelList;
        this.notifyPropertyChanged(101);
    }

    public Boolean getHasMultiAlarm() {
        return hasMultiAlarm;
    }

    public void setHasMultiAlarm(Boolean hasMultiAlarm) {
        this.hasMultiAlarm = hasMultiAlarm;
    }

    public Boolean getHasSingleAlarm() {
        return hasSingleAlarm;
    }

    public void setHasSingleAlarm(Boolean hasSingleAlarm) {
        this.hasSingleAlarm = hasSingleAlarm;
    }

    public Object getSingleAlarmType() {
        return singleAlarmType;
    }

    public void setSingleAlarmType(Object singleAlarmType) {
        this.singleAlarmType = singleAlarmType;
    }

    @Bindable
    public Integer getTireRow() {
        return tireRow;
    }

    /**
     * Sends no change notification, so views bound to getTireRow see a new value only after some
     * other notification makes the binding re-read.
     */
    public void setTireRow(Integer tireRow) {
        this.tireRow = tireRow;
    }

    public Integer getAlarmCount() {
        return alarmCount;
    }

    public void setAlarmCount(Integer alarmCount) {
        this.alarmCount = alarmCount;
    }

    public Integer getAlarmId() {
        return alarmId;
    }

    public void setAlarmId(Integer alarmId) {
        this.alarmId = alarmId;
    }

    public Boolean getAlarm() {
        return alarm;
    }

    public void setAlarm(Boolean alarm) {
        this.alarm = alarm;
    }

    public String getAlarmText() {
        return alarmText;
    }

    public void setAlarmText(String alarmText) {
        this.alarmText = alarmText;
    }

    @Bindable
    public List<ContinentalAxis> getContinentalAxes() {
        return continentalAxes;
    }

    public void setContinentalAxes(List<ContinentalAxis> continentalAxes) {
        this.continentalAxes = continentalAxes;
    }

}
