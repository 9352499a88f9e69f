/*
 * Holds the filter choices for a report request as an observable data-binding model. It stores the
 * chosen vehicle ids, a seven-slot day array, start and finish date and hour-minute strings, an
 * area and its notification flags, and a time-zone offset. Most setters store the value and call
 * notifyPropertyChanged so bound views re-read the matching getter; the Date-based, array and
 * range-id setters store without notifying. Dates passed as Date objects become minute-precision
 * strings with seconds forced to 00, in GMT or in the zone named by
 * SharedPrefencesHelper.TIME_ZONE, depending on which setter the caller picks.
 */
package com.miberix.seyirmobile.rest.model;

import android.annotation.SuppressLint;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.miberix.seyirmobile.utils.SharedPrefencesHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class ReportParameters extends BaseObservable {
    /**
     * Starts as an empty array, not null, so getVehicleIds returns a zero-length array before any
     * selection is made.
     */
    private int[] vehicleIds = new int[0];
    /**
     * Seven slots, all 0 by default; getDays hands out this same array, so writing into the result
     * changes these parameters directly.
     */
    private int[] days = {0, 0, 0, 0, 0, 0, 0};
    private String endDate;
    private String endTime;
    private String startTime;
    private String startDate;
    private String finishDate;
    private String finishHourMin;
    private String startHourMin;
    private String deviceids;
    private String devicenames;
    private boolean justInArea;
    private int areaId;
    private boolean notifyLocationInfo;
    private boolean notifyStopAlarmInfo;
    private boolean notifyIgniInfo;
    private boolean notifyIdleAlarmInfo;
    private boolean notifyIdleInfo;
    private boolean notifyMoveAlarmInfo;
    private boolean notifySpeedAlarmInfo;
    private boolean isToday;
    private int timeZoneOffset;
    public int getDataTimeRangeId() {
        return dataTimeRangeId;
    }

    public void setDataTimeRangeId(int dataTimeRangeId) {
        this.dataTimeRangeId = dataTimeRangeId;
    }

    public int getDataDateBetweenId() {
        return dataDateBetweenId;
    }

    public void setDataDateBetweenId(int dataDateBetweenId) {
        this.dataDateBetweenId = dataDateBetweenId;
    }

    private int dataTimeRangeId;
    private int dataDateBetweenId;

    public int[] getVehicleIds() {
        return vehicleIds;
    }

    public int[] getDays() {
        return days;
    }

    @Bindable
    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
        // The number is the binding id the setter announces; if it named a different property,
        // views bound to endDate would keep showing the old value.
        notifyPropertyChanged(39);
    }

    @Bindable
    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
        notifyPropertyChanged(40);
    }   @Bindable
    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
        notifyPropertyChanged(95);
    }  @Bindable
    public boolean isToday() {
        return isToday;
    }

    public void setToday(boolean today) {
        isToday = today;
        notifyPropertyChanged(104);
    }

    @Bindable
    public String getDeviceids() {
        return deviceids;
    }

    public void setDeviceids(String deviceids) {
        this.deviceids = deviceids;
        notifyPropertyChanged(31);
    }
 @Bindable
    public String getDevicenames() {
        return devicenames;
    }

    public void setDevicenames(String devicenames) {
        this.devicenames = devicenames;
        notifyPropertyChanged(32);
    }


    @Bindable
    public boolean isJustInArea() {
        return justInArea;
    }

    public void setJustInArea(boolean justInArea) {
        this.justInArea = justInArea;
        notifyPropertyChanged(55);
    }

    @Bindable
    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
        notifyPropertyChanged(8);
    }

    @Bindable
    public boolean isNotifyLocationInfo() {
        return notifyLocationInfo;
    }

    @Bindable
    public boolean isNotifyStopAlarmInfo() {
        return notifyStopAlarmInfo;
    }

    @Bindable
    public boolean isNotifyIgniInfo() {
        return notifyIgniInfo;
    }

    @Bindable
    public boolean isNotifyIdleAlarmInfo() {
        return notifyIdleAlarmInfo;
    }

    @Bindable
    public boolean isNotifyIdleInfo() {
        return notifyIdleInfo;
    }

    @Bindable
    public boolean isNotifyMoveAlarmInfo() {
        return notifyMoveAlarmInfo;
    }

    @Bindable
    public boolean isNotifySpeedAlarmInfo() {
        return notifySpeedAlarmInfo;
    }
    /**
     * None of the start or finish setters below notify listeners, so views bound to this getter
     * pick up a new value only when their binding is re-evaluated for another reason.
     */
    @Bindable
    public String getStartDate() {
        return startDate;
    }

    /**
     * Formats in GMT with seconds forced to 00: a Date whose UTC time is 14:37:52 becomes a string
     * ending 'T14:37:00', whatever the device zone.
     */
    public void setStartDate(Date startDate) {
        this.startDate =convertTimeFormat(startDate);
    }  public void setStartDateForHistory(Date startDate) {
        this.startDate =  convertTimeFormatForHistory(startDate);
    }

    /**
     * Stores the string unchanged, bypassing both formatters, so its layout is whatever the caller
     * passes.
     */
    public void setStartDateString(String date) {
        this.startDate = date;
    }

    public void setFinishDateString(String date) {
        this.finishDate = date;
    }

    public void setFinishDate(Date finishDate) {
        this.finishDate =convertTimeFormat(finishDate);
    }

    /**
     * Uses the full date-time pattern, so the stored string carries the date as well as the hour
     * and minute.
     */
    public void setStartHourMin(Date startHourMin) {
        this.startHourMin =convertTimeFormat(startHourMin);
    }

    public void setFinishHourMin(Date finishHourMin) {
        this.finishHourMin =convertTimeFormat(finishHourMin);
    }

    @Bindable
    public String getFinishDate() {
        return finishDate;
    }

    @Bindable
    public String getStartHourMin() {
        return startHourMin;
    }

    @Bindable
    public String getFinishHourMin() {
        return finishHourMin;
    }
    @Bindable
    public int getTimeZoneOffset() {
        return timeZoneOffset;
    }

    /**
     * Only stored and returned; neither converter reads it, so it has no effect on how dates are
     * formatted.
     */
    public void setTimeZoneOffset(int timeZoneOffset) {
        this.timeZoneOffset = timeZoneOffset;
        notifyPropertyChanged(100);
    }

    /**
     * Stores the caller's array reference; passing null replaces the empty default, after which
     * getVehicleIds returns null.
     */
    public void setVehicleIds(int[] vehicleIds) {
        this.vehicleIds = vehicleIds;
    }

    public void setDays(int[] days) {
        this.days = days;
    }

    public void setNotifyLocationInfo(boolean notifyLocationInfo) {
        this.notifyLocationInfo = notifyLocationInfo;
        notifyPropertyChanged(67);
    }

    public void setNotifyStopAlarmInfo(boolean notifyStopAlarmInfo) {
        this.notifyStopAlarmInfo = notifyStopAlarmInfo;
        notifyPropertyChanged(70);
    }

    public void setNotifyIgniInfo(boolean notifyIgniInfo) {
        this.notifyIgniInfo = notifyIgniInfo;
        notifyPropertyChanged(66);
    }

    public void setNotifyIdleAlarmInfo(boolean notifyIdleAlarmInfo) {
        this.notifyIdleAlarmInfo = notifyIdleAlarmInfo;
        notifyPropertyChanged(64);
    }

    public void setNotifyIdleInfo(boolean notifyIdleInfo) {
        this.notifyIdleInfo = notifyIdleInfo;
        notifyPropertyChanged(65);
    }

    public void setNotifyMoveAlarmInfo(boolean notifyMoveAlarmInfo) {
        this.notifyMoveAlarmInfo = notifyMoveAlarmInfo;
        notifyPropertyChanged(68);
    }

    public void setNotifySpeedAlarmInfo(boolean notifySpeedAlarmInfo) {
        this.notifySpeedAlarmInfo = notifySpeedAlarmInfo;
        notifyPropertyChanged(69);
    }

    @SuppressLint("SimpleDateFormat")
    private String convertTimeFormat(Date date) {
        // Builds a new formatter on each call, so no formatter state is shared between calls. The
        // literal 00 truncates seconds rather than rounding them: 14:37:59 gives 14:37:00. Pinning
        // the zone to GMT makes the result independent of the device zone, while Locale.getDefault
        // still governs how digits are written.
        String aFormat = "yyyy-MM-dd'T'HH:mm:00";
        final SimpleDateFormat sdf = new SimpleDateFormat(aFormat, Locale.getDefault());
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        return sdf.format(date);
    }  @SuppressLint("SimpleDateFormat")
    private String convertTimeFormatForHistory(Date date) {
        String aFormat = "yyyy-MM-dd'T'HH:mm:00";
        final SimpleDateFormat sdf = new SimpleDateFormat(aFormat, Locale.getDefault());
        // TimeZone.getTimeZone returns GMT for an ID it does not recognise; in that case this
        // output equals convertTimeFormat's.
        sdf.setTimeZone(TimeZone.getTimeZone(SharedPrefencesHelper.TIME_ZONE));
        return sdf.format(date);
    }
}
