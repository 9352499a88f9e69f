/*
 * Holds one driving-status record that Gson maps from JSON keys through @SerializedName, with a
 * plain getter and setter for most fields. Every getter returns its field unchanged except
 * getDataDate. getDataDate reformats dataDate into a two-line string of two times and stores that
 * string back in the field, so its result depends on whether it was called before. The three
 * formatters are per-instance state used only by getDataDate. Boxed Integer fields stay null when
 * their key is absent, while timeAlert is primitive and starts as false.
 */
package com.miberix.seyirmobile.rest.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

/**
 * Gson can build instances through the implicit no-argument constructor, which lets the field
 * initializers, including the three formatters, run for each new object.
 */
public class LiveDrive {
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("device_id")
    private Integer deviceId;
    @Expose
    @SerializedName("vehicle")
    private String vehicle;
    @Expose
    @SerializedName("total_km")
    private Integer totalKm;
    @Expose
    @SerializedName("driver_no")
    private String driverNo;
    @Expose
    @SerializedName("created_date")
    private String createdDate;
    @Expose
    @SerializedName("data_date")
    private String dataDate;
    @Expose
    @SerializedName("current_status")
    private Integer currentStatus;
    @Expose
    @SerializedName("alert_type")
    private String alertType;
    @Expose
    @SerializedName("data_type")
    private Integer dataType;
    @Expose
    @SerializedName("total_current_status_time")
    private Integer totalCurrentStatusTime;
    @Expose
    @SerializedName("total_double_weekly_drive")
    private Integer totalDoubleWeeklyDrive;
    @Expose
    @SerializedName("remaining_drive_period")
    private Integer remainingDrivePeriod;
    /**
     * Keys are matched character for character, so avaliable_drive_period and
     * avaliable_rest_period must be kept exactly as written.
     */
    @Expose
    @SerializedName("avaliable_drive_period")
    private Integer avaliableDrivePeriod;
    @Expose
    @SerializedName("not_used_drive_period")
    private Integer notUsedDrivePeriod;
    @Expose
    @SerializedName("remaining_rest_period")
    private Integer remainingRestPeriod;
    @Expose
    @SerializedName("avaliable_rest_period")
    private Integer avaliableRestPeriod;
    @Expose
    @SerializedName("not_used_rest_period")
    private Integer notUsedRestPeriod;
    @Expose
    @SerializedName("not_used_daily_drive")
    private Integer notUsedDailyDrive;
    @Expose
    @SerializedName("remaining_daily_rest")
    private Integer remainingDailyRest;
    @Expose
    @SerializedName("not_used_daily_rest")
    private Integer notUsedDailyRest;
    @Expose
    @SerializedName("not_used_weekly_drive")
    private Integer notUsedWeeklyDrive;
    @Expose
    @SerializedName("remaining_weekly_rest")
    private Integer remainingWeeklyRest;
    @Expose
    @SerializedName("not_used_weekly_rest")
    private Integer notUsedWeeklyRest;
    /**
     * Three numbered keys fill three independent fields, not an array, so a further value would
     * need its own field and key.
     */
    @Expose
    @SerializedName("lacking_weekly_rest_1")
    private Integer lackingWeeklyRest1;
    @Expose
    @SerializedName("lacking_weekly_rest_2")
    private Integer lackingWeeklyRest2;
    @Expose
    @SerializedName("lacking_weekly_rest_3")
    private Integer lackingWeeklyRest3;
    @Expose
    @SerializedName("remaining_long_drive_count")
    private Integer remainingLongDriveCount;
    @Expose
    @SerializedName("remaining_short_rest_count")
    private Integer remainingShortRestCount;
    @Expose
    @SerializedName("date_type")
    private Integer dateType;
    @Expose
    @SerializedName("alert_status")
    private Integer alertStatus;
    @Expose
    @SerializedName("driver_name")
    private String driverName;
    /**
     * Carried as received; nothing in this class uses prevId or nextId to reach other records.
     */
    @Expose
    @SerializedName("prev_id")
    private Integer prevId;
    @Expose
    @SerializedName("next_id")
    private Integer nextId;
    /**
     * Parses dataDate for the second display line; getDataDate sets its zone to UTC before each
     * parse, so it reads the text as a UTC time.
     */
    private final SimpleDateFormat systemDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
    /**
     * Same pattern, but left in the device's default zone, so the same text parses to a different
     * instant whenever that zone is not UTC.
     */
    private final SimpleDateFormat systemDateFormat2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
    /**
     * Formats both parsed instants in the default zone. SimpleDateFormat keeps mutable state, and
     * these per-instance formatters are shared by every call on this object.
     */
    private final SimpleDateFormat clientDateFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault());
    /**
     * Primitive, so a missing time_alert key leaves it false rather than null.
     */
    @Expose
    @SerializedName("time_alert")
    private boolean timeAlert;

    /**
     * The only accessor for timeAlert; there is no setter.
     */
    public boolean isTimeAlert() {
        return timeAlert;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getDriverNo() {
        return driverNo;
    }

    public void setDriverNo(String driverNo) {
        this.driverNo = driverNo;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    /**
     * Turns the raw dataDate into two display lines and caches them in the field. Example on a
     * device at UTC+3: stored text ending in T09:00:00 gives a first line with 09:00:00 labelled
     * (UTC), which is the stored clock time unchanged. The second line shows 12:00:00 labelled
     * (UTC+3), which is the text read as UTC and shown in local time. In another device zone, the
     * second line is shifted by that zone's offset instead.
     */
    public String getDataDate() {
        try {
            // Must take effect before the parse below; repeating it on later calls changes
            // nothing.
            systemDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date dateUTC3 = systemDateFormat.parse(dataDate);          // UTC+3

            // Parsed and later formatted in the same default zone, so this line reproduces the
            // stored clock time.
            Date dateUTC = systemDateFormat2.parse(dataDate);          // UTC

            String dataDateUTC = clientDateFormat.format(Objects.requireNonNull(dateUTC)) + " (UTC)";
            String dataDateUTC3 = clientDateFormat.format(Objects.requireNonNull(dateUTC3)) + " (UTC+3)";
            // Overwrites the field. A second call then tries to parse this dd.MM.yyyy text with
            // the yyyy-MM-dd'T' pattern, gets a ParseException, and returns the cached two-line
            // text unchanged.
            dataDate = dataDateUTC + "\n" + dataDateUTC3;
        } catch (ParseException e) {
            // Only ParseException is caught. A null dataDate is not handled by this catch, and an
            // unparsable value is returned as stored.
            e.printStackTrace();
        }
        return dataDate;
    }

    /**
     * Replaces the field with raw text, so the next getDataDate call formats it afresh.
     */
    public void setDataDate(String dataDate) {
        this.dataDate = dataDate;
    }

    public Integer getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Integer deviceId) {
        this.deviceId = deviceId;
    }

    public String getVehicle() {
        return vehicle;
    }

    public void setVehicle(String vehicle) {
        this.vehicle = vehicle;
    }

    public Integer getTotalKm() {
        return totalKm;
    }

    public void setTotalKm(Integer totalKm) {
        this.totalKm = totalKm;
    }

    public Integer getCurrentStatus() {
        return currentStatus;
    }

    public void setCurrentStatus(Integer currentStatus) {
        this.currentStatus = currentStatus;
    }

    public String getAlertType() {
        return alertType;
    }

    public void setAlertType(String alertType) {
        this.alertType = alertType;
    }

    public Integer getDataType() {
        return dataType;
    }

    public void setDataType(Integer dataType) {
        this.dataType = dataType;
    }

    public Integer getTotalCurrentStatusTime() {
        return totalCurrentStatusTime;
    }

    public void setTotalCurrentStatusTime(Integer totalCurrentStatusTime) {
        this.totalCurrentStatusTime = totalCurrentStatusTime;
    }

    public Integer getTotalDoubleWeeklyDrive() {
        return totalDoubleWeeklyDrive;
    }

    public void setTotalDoubleWeeklyDrive(Integer totalDoubleWeeklyDrive) {
        this.totalDoubleWeeklyDrive = totalDoubleWeeklyDrive;
    }

    public Integer getRemainingDrivePeriod() {
        return remainingDrivePeriod;
    }

    public void setRemainingDrivePeriod(Integer remainingDrivePeriod) {
        this.remainingDrivePeriod = remainingDrivePeriod;
    }

    public Integer getAvaliableDrivePeriod() {
        return avaliableDrivePeriod;
    }

    public void setAvaliableDrivePeriod(Integer avaliableDrivePeriod) {
        this.avaliableDrivePeriod = avaliableDrivePeriod;
    }

    public Integer getNotUsedDrivePeriod() {
        return notUsedDrivePeriod;
    }

    public void setNotUsedDrivePeriod(Integer notUsedDrivePeriod) {
        this.notUsedDrivePeriod = notUsedDrivePeriod;
    }

    public Integer getRemainingRestPeriod() {
        return remainingRestPeriod;
    }

    public void setRemainingRestPeriod(Integer remainingRestPeriod) {
        this.remainingRestPeriod = remainingRestPeriod;
    }

    public Integer getAvaliableRestPeriod() {
        return avaliableRestPeriod;
    }

    public void setAvaliableRestPeriod(Integer avaliableRestPeriod) {
        this.avaliableRestPeriod = avaliableRestPeriod;
    }

    public Integer getNotUsedRestPeriod() {
        return notUsedRestPeriod;
    }

    public void setNotUsedRestPeriod(Integer notUsedRestPeriod) {
        this.notUsedRestPeriod = notUsedRestPeriod;
    }

    public Integer getNotUsedDailyDrive() {
        return notUsedDailyDrive;
    }

    public void setNotUsedDailyDrive(Integer notUsedDailyDrive) {
        this.notUsedDailyDrive = notUsedDailyDrive;
    }

    public Integer getRemainingDailyRest() {
        return remainingDailyRest;
    }

    public void setRemainingDailyRest(Integer remainingDailyRest) {
        this.remainingDailyRest = remainingDailyRest;
    }

    public Integer getNotUsedDailyRest() {
        return notUsedDailyRest;
    }

    public void setNotUsedDailyRest(Integer notUsedDailyRest) {
        this.notUsedDailyRest = notUsedDailyRest;
    }

    public Integer getNotUsedWeeklyDrive() {
        return notUsedWeeklyDrive;
    }

    public void setNotUsedWeeklyDrive(Integer notUsedWeeklyDrive) {
        this.notUsedWeeklyDrive = notUsedWeeklyDrive;
    }

    public Integer getRemainingWeeklyRest() {
        return remainingWeeklyRest;
    }

    public void setRemainingWeeklyRest(Integer remainingWeeklyRest) {
        this.remainingWeeklyRest = remainingWeeklyRest;
    }

    public Integer getNotUsedWeeklyRest() {
        return notUsedWeeklyRest;
    }

    public void setNotUsedWeeklyRest(Integer notUsedWeeklyRest) {
        this.notUsedWeeklyRest = notUsedWeeklyRest;
    }

    public Integer getLackingWeeklyRest1() {
        return lackingWeeklyRest1;
    }

    public void setLackingWeeklyRest1(Integer lackingWeeklyRest1) {
        this.lackingWeeklyRest1 = lackingWeeklyRest1;
    }

    public Integer getLackingWeeklyRest2() {
        return lackingWeeklyRest2;
    }

    public void setLackingWeeklyRest2(Integer lackingWeeklyRest2) {
        this.lackingWeeklyRest2 = lackingWeeklyRest2;
    }

    public Integer getLackingWeeklyRest3() {
        return lackingWeeklyRest3;
    }

    public void setLackingWeeklyRest3(Integer lackingWeeklyRest3) {
        this.lackingWeeklyRest3 = lackingWeeklyRest3;
    }

    public Integer getRemainingLongDriveCount() {
        return remainingLongDriveCount;
    }

    public void setRemainingLongDriveCount(Integer remainingLongDriveCount) {
        this.remainingLongDriveCount = remainingLongDriveCount;
    }

    public Integer getRemainingShortRestCount() {
        return remainingShortRestCount;
    }

    public void setRemainingShortRestCount(Integer remainingShortRestCount) {
        this.remainingShortRestCount = remainingShortRestCount;
    }

    public Integer getDateType() {
        return dateType;
    }

    public void setDateType(Integer dateType) {
        this.dateType = dateType;
    }

    public Integer getAlertStatus() {
        return alertStatus;
    }

    public void setAlertStatus(Integer alertStatus) {
        this.alertStatus = alertStatus;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public Integer getPrevId() {
        return prevId;
    }

    public void setPrevId(Integer prevId) {
        this.prevId = prevId;
    }

    public Integer getNextId() {
        return nextId;
    }

    public void setNextId(Integer nextId) {
        this.nextId = nextId;
    }
}
