/*
 * Holds one tire's readings, read from JSON by Gson: pressure, temperature, a pressure limit, an
 * alarm flag with a numeric type and its text, tooltip text and the last update time as text. Each
 * field maps one JSON key. Nothing here derives or checks a value.
 */
package com.miberix.seyirmobile.rest.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class ContinentalTire {

    @Expose
    @SerializedName("visible")
    private Boolean visible;
    /**
     * Boxed Integer fields like this one are null when the key is missing, and unboxing a null
     * into an int throws NullPointerException.
     */
    @SerializedName("tire_pressure")
    @Expose
    private Integer tirePressure;
    @Expose
    @SerializedName("tire_temperature")
    private Integer tireTemperature;
    @Expose
    @SerializedName("alarm")
    private Boolean alarm;
    /**
     * Kept alongside alarmTypeText, with no link enforced between the number and the text.
     */
    @Expose
    @SerializedName("alarm_type")
    private Integer alarmType;
    @Expose
    @SerializedName("alarm_type_text")
    private String alarmTypeText;
    @SerializedName("tooltip_text")
    @Expose
    private String tooltipText;
    /**
     * This class never compares the limit with tirePressure.
     */
    @SerializedName("pressure_limit")
    @Expose
    private Integer pressureLimit;
    /**
     * Stored as the raw JSON string; this class does no date parsing.
     */
    @SerializedName("last_update_date")
    @Expose
    private String lastUpdateDate;

    public String getAlarmTypeText() {
        return alarmTypeText;
    }

    public void setAlarmTypeText(String alarmTypeText) {
        this.alarmTypeText = alarmTypeText;
    }

    public Boolean getVisible() {
        return visible;
    }

    public void setVisible(Boolean visible) {
        this.visible = visible;
    }

    public Boolean getAlarm() {
        return alarm;
    }

    public void setAlarm(Boolean alarm) {
        this.alarm = alarm;
    }

    public Integer getTirePressure() {
        return tirePressure;
    }

    public void setTirePressure(Integer tirePressure) {
        this.tirePressure = tirePressure;
    }

    public Integer getTireTemperature() {
        return tireTemperature;
    }

    public void setTireTemperature(Integer tireTemperature) {
        this.tireTemperature = tireTemperature;
    }

    public Integer getAlarmType() {
        return alarmType;
    }

    public void setAlarmType(Integer alarmType) {
        this.alarmType = alarmType;
    }

    public String getTooltipText() {
        return tooltipText;
    }

    public void setTooltipText(String tooltipText) {
        this.tooltipText = tooltipText;
    }

    public Integer getPressureLimit() {
        return pressureLimit;
    }

    public void setPressureLimit(Integer pressureLimit) {
        this.pressureLimit = pressureLimit;
    }

    public String getLastUpdateDate() {
        return lastUpdateDate;
    }

    public void setLastUpdateDate(String lastUpdateDate) {
        this.lastUpdateDate = lastUpdateDate;
    }

}
