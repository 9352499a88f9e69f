/*
 * Holds one row of an area report read from a JSON API, with Gson filling each field from the key
 * named in its annotation, and lets that row pass between Android components as a Parcelable.
 * Numeric and boolean fields use boxed types, so a key missing from the JSON stays null. The two
 * time getters reformat the stored server strings for display instead of returning them as stored.
 * writeToParcel and the private Parcel constructor form a matched pair: the constructor must read
 * every field in the same order and encoding that the writer used. CREATOR is the entry point
 * Android calls to rebuild an instance from a parcel.
 */
package com.miberix.seyirmobile.rest.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public class ReportArea implements Parcelable
{

    /**
     * The Integer, Double and Boolean fields can be null; each one is written to the parcel behind
     * a one-byte presence flag, so a null survives the round trip.
     */
    @SerializedName("area_id")
    @Expose
    private Integer areaId;
    @SerializedName("created_date")
    @Expose
    private String createdDate;
    @SerializedName("damper_count")
    @Expose
    private Integer damperCount;
    @SerializedName("day_of_week")
    @Expose
    private Integer dayOfWeek;
    @SerializedName("device_id")
    @Expose
    private Integer deviceId;
    @SerializedName("driver")
    @Expose
    private String driver;
    @SerializedName("driver2")
    @Expose
    private String driver2;
    @SerializedName("driver2_id")
    @Expose
    private Integer driver2Id;
    @SerializedName("driver_id")
    @Expose
    private Integer driverId;
    @SerializedName("driver_status")
    @Expose
    private Integer driverStatus;
    @SerializedName("duration")
    @Expose
    private Integer duration;
    @SerializedName("durationlimit")
    @Expose
    private Integer durationlimit;
    @SerializedName("fuel")
    @Expose
    private Double fuel;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("inarea")
    @Expose
    private Boolean inarea;
    @SerializedName("km")
    @Expose
    private Double km;
    @SerializedName("max_speed")
    @Expose
    private Integer maxSpeed;
    @SerializedName("odometer")
    @Expose
    private Double odometer;
    @SerializedName("record_number")
    @Expose
    private Integer recordNumber;
    @SerializedName("start_address")
    @Expose
    private String startAddress;
    @SerializedName("start_fuel_level")
    @Expose
    private Integer startFuelLevel;
    @SerializedName("start_lat")
    @Expose
    private Double startLat;
    @SerializedName("start_lon")
    @Expose
    private Double startLon;
    @SerializedName("start_odometer")
    @Expose
    private Integer startOdometer;
    /**
     * Kept as the server's string; getStartTime reformats it on every call, while the setter and
     * the parcel store the value unchanged.
     */
    @SerializedName("start_time")
    @Expose
    private String startTime;
    @SerializedName("start_total_fuel")
    @Expose
    private Integer startTotalFuel;
    @SerializedName("stop_address")
    @Expose
    private String stopAddress;
    @SerializedName("stop_fuel_level")
    @Expose
    private Integer stopFuelLevel;
    /**
     * Unlike startLat and startLon, the stop coordinates are strings, yet the parcel carries them
     * as doubles, so any non-null value must be parseable by Double.parseDouble.
     */
    @SerializedName("stop_lat")
    @Expose
    private String stopLat;
    @SerializedName("stop_lon")
    @Expose
    private String stopLon;
    @SerializedName("stop_odometer")
    @Expose
    private Integer stopOdometer;
    @SerializedName("stop_time")
    @Expose
    private String stopTime;
    @SerializedName("stop_total_fuel")
    @Expose
    private Integer stopTotalFuel;
    @SerializedName("stopped")
    @Expose
    private Boolean stopped;

    /**
     * The last five fields use camelCase JSON keys and are parceled after all the others, in this
     * same order.
     */
    @SerializedName("plate")
    @Expose
    private String plate;
    @SerializedName("groupName")
    @Expose
    private String groupName;
    @SerializedName("durationCol")
    @Expose
    private String durationCol;
    @SerializedName("startLatLon")
    @Expose
    private String startLatLon;
    @SerializedName("stopLatLon")
    @Expose
    private String stopLatLon;

    public Integer getAreaId() {
        return areaId;
    }

    public void setAreaId(Integer areaId) {
        this.areaId = areaId;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public Integer getDamperCount() {
        return damperCount;
    }

    public void setDamperCount(Integer damperCount) {
        this.damperCount = damperCount;
    }

    public Integer getDayOfWeek() {
        return dayOfWeek;
    }

    public void setDayOfWeek(Integer dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public Integer getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Integer deviceId) {
        this.deviceId = deviceId;
    }

    public String getDriver() {
        return driver;
    }

    public void setDriver(String driver) {
        this.driver = driver;
    }

    public String getDriver2() {
        return driver2;
    }

    public void setDriver2(String driver2) {
        this.driver2 = driver2;
    }

    public Integer getDriver2Id() {
        return driver2Id;
    }

    public void setDriver2Id(Integer driver2Id) {
        this.driver2Id = driver2Id;
    }

    public Integer getDriverId() {
        return driverId;
    }

    public void setDriverId(Integer driverId) {
        this.driverId = driverId;
    }

    public Integer getDriverStatus() {
        return driverStatus;
    }

    public void setDriverStatus(Integer driverStatus) {
        this.driverStatus = driverStatus;
    }

    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public Integer getDurationlimit() {
        return durationlimit;
    }

    public void setDurationlimit(Integer durationlimit) {
        this.durationlimit = durationlimit;
    }

    public Double getFuel() {
        return fuel;
    }

    public void setFuel(Double fuel) {
        this.fuel = fuel;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Boolean getInarea() {
        return inarea;
    }

    public void setInarea(Boolean inarea) {
        this.inarea = inarea;
    }

    public Double getKm() {
        return km;
    }

    public void setKm(Double km) {
        this.km = km;
    }

    public Integer getMaxSpeed() {
        return maxSpeed;
    }

    public void setMaxSpeed(Integer maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public Double getOdometer() {
        return odometer;
    }

    public void setOdometer(Double odometer) {
        this.odometer = odometer;
    }

    public Integer getRecordNumber() {
        return recordNumber;
    }

    public void setRecordNumber(Integer recordNumber) {
        this.recordNumber = recordNumber;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public Integer getStartFuelLevel() {
        return startFuelLevel;
    }

    public void setStartFuelLevel(Integer startFuelLevel) {
        this.startFuelLevel = startFuelLevel;
    }

    public Double getStartLat() {
        return startLat;
    }

    public void setStartLat(Double startLat) {
        this.startLat = startLat;
    }

    public Double getStartLon() {
        return startLon;
    }

    public void setStartLon(Double startLon) {
        this.startLon = startLon;
    }

    public Integer getStartOdometer() {
        return startOdometer;
    }

    public void setStartOdometer(Integer startOdometer) {
        this.startOdometer = startOdometer;
    }

    /**
     * Turns the stored start time, in yyyy-MM-dd HH:mm:ss form or the same with a T separator,
     * into HH:mm:ss dd.MM.yyyy; a null value gives an empty string.
     */
    public String getStartTime() {
        if (startTime != null){
            // New formatters are made on each call, so no SimpleDateFormat instance, which holds
            // mutable parse state, is shared between calls or threads.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            SimpleDateFormat dateFormat1 = new SimpleDateFormat("HH:mm:ss dd.MM.yyyy", Locale.getDefault());
            Date date = null;
            try {
                // Replacing T with a space lets an ISO-style timestamp match the pattern;
                // DateFormat.parse(String) stops after the seconds field, so trailing text such as
                // a fraction of a second is ignored.
                date = dateFormat.parse(startTime.replace("T"," "));//You will get date object relative to server/client timezone wherever it is parsed
            } catch (ParseException e) {
                // After a parse failure the trace is printed and date stays null.
                e.printStackTrace();
            }
            // requireNonNull turns a failed parse into a NullPointerException, so the caller gets
            // an exception, not an empty string, for an unparseable value.
            return dateFormat1.format(Objects.requireNonNull(date));
        } else return "";
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public Integer getStartTotalFuel() {
        return startTotalFuel;
    }

    public void setStartTotalFuel(Integer startTotalFuel) {
        this.startTotalFuel = startTotalFuel;
    }

    public String getStopAddress() {
        return stopAddress;
    }

    public void setStopAddress(String stopAddress) {
        this.stopAddress = stopAddress;
    }

    public Integer getStopFuelLevel() {
        return stopFuelLevel;
    }

    public void setStopFuelLevel(Integer stopFuelLevel) {
        this.stopFuelLevel = stopFuelLevel;
    }

    public String getStopLat() {
        return stopLat;
    }

    public void setStopLat(String stopLat) {
        this.stopLat = stopLat;
    }

    public String getStopLon() {
        return stopLon;
    }

    public void setStopLon(String stopLon) {
        this.stopLon = stopLon;
    }

    public Integer getStopOdometer() {
        return stopOdometer;
    }

    public void setStopOdometer(Integer stopOdometer) {
        this.stopOdometer = stopOdometer;
    }

    /**
     * Applies the same conversion as getStartTime to stopTime, with the same handling of null and
     * of parse failure.
     */
    public String getStopTime() {
        if (stopTime != null){
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            SimpleDateFormat dateFormat1 = new SimpleDateFormat("HH:mm:ss dd.MM.yyyy", Locale.getDefault());
            Date date = null;
            try {
                date = dateFormat.parse(stopTime.replace("T"," "));//You will get date object relative to server/client timezone wherever it is parsed
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // As in getStartTime, an unparseable stopTime ends in a NullPointerException from
            // requireNonNull.
            return dateFormat1.format(Objects.requireNonNull(date));
        } else return "";
    }

    public void setStopTime(String stopTime) {
        this.stopTime = stopTime;
    }

    public Integer getStopTotalFuel() {
        return stopTotalFuel;
    }

    public void setStopTotalFuel(Integer stopTotalFuel) {
        this.stopTotalFuel = stopTotalFuel;
    }

    public Boolean getStopped() {
        return stopped;
    }

    public void setStopped(Boolean stopped) {
        this.stopped = stopped;
    }


    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getDurationCol() {
        return durationCol;
    }

    public void setDurationCol(String durationCol) {
        this.durationCol = durationCol;
    }

    public String getStartLatLon() {
        return startLatLon;
    }

    public void setStartLatLon(String startLatLon) {
        this.startLatLon = startLatLon;
    }

    public String getStopLatLon() {
        return stopLatLon;
    }

    public void setStopLatLon(String stopLatLon) {
        this.stopLatLon = stopLatLon;
    }

    /**
     * Rebuilds an instance from a parcel that writeToParcel produced, reading fields in exactly
     * the writer's order; inserting, removing or reordering a field on one side without the other
     * shifts every later read and corrupts the object.
     */
    private ReportArea(Parcel in) {
        // A flag byte of 0 means the writer had null and wrote no value; any other byte means an
        // int follows.
        if (in.readByte() == 0) {
            areaId = null;
        } else {
            areaId = in.readInt();
        }
        // Strings have no flag byte because Parcel.writeString and readString encode null
        // themselves.
        createdDate = in.readString();
        if (in.readByte() == 0) {
            damperCount = null;
        } else {
            damperCount = in.readInt();
        }
        if (in.readByte() == 0) {
            dayOfWeek = null;
        } else {
            dayOfWeek = in.readInt();
        }
        if (in.readByte() == 0) {
            deviceId = null;
        } else {
            deviceId = in.readInt();
        }
        driver = in.readString();
        driver2 = in.readString();
        if (in.readByte() == 0) {
            driver2Id = null;
        } else {
            driver2Id = in.readInt();
        }
        if (in.readByte() == 0) {
            driverId = null;
        } else {
            driverId = in.readInt();
        }
        if (in.readByte() == 0) {
            driverStatus = null;
        } else {
            driverStatus = in.readInt();
        }
        if (in.readByte() == 0) {
            duration = null;
        } else {
            duration = in.readInt();
        }
        if (in.readByte() == 0) {
            durationlimit = null;
        } else {
            durationlimit = in.readInt();
        }
        if (in.readByte() == 0) {
            fuel = null;
        } else {
            // fuel, km, odometer, startLat and startLon are read as doubles to match writeDouble;
            // reading an int here would take fewer bytes and misalign every later field.
            fuel = in.readDouble();
        }
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        // Each Boolean is packed into a single byte instead of a flag plus a value: 0 is null, 1
        // is true and any other byte, which the writer sends as 2, is false.
        byte tmpInarea = in.readByte();
        inarea = tmpInarea == 0 ? null : tmpInarea == 1;
        if (in.readByte() == 0) {
            km = null;
        } else {
            km = in.readDouble();
        }
        if (in.readByte() == 0) {
            maxSpeed = null;
        } else {
            maxSpeed = in.readInt();
        }
        if (in.readByte() == 0) {
            odometer = null;
        } else {
            odometer = in.readDouble();
        }
        if (in.readByte() == 0) {
            recordNumber = null;
        } else {
            recordNumber = in.readInt();
        }
        startAddress = in.readString();
        if (in.readByte() == 0) {
            startFuelLevel = null;
        } else {
            startFuelLevel = in.readInt();
        }
        if (in.readByte() == 0) {
            startLat = null;
        } else {
            startLat = in.readDouble();
        }
        if (in.readByte() == 0) {
            startLon = null;
        } else {
            startLon = in.readDouble();
        }
        if (in.readByte() == 0) {
            startOdometer = null;
        } else {
            startOdometer = in.readInt();
        }
        // startTime comes back in its stored form, so getStartTime still reformats it after
        // unparceling.
        startTime = in.readString();
        if (in.readByte() == 0) {
            startTotalFuel = null;
        } else {
            startTotalFuel = in.readInt();
        }
        stopAddress = in.readString();
        if (in.readByte() == 0) {
            stopFuelLevel = null;
        } else {
            stopFuelLevel = in.readInt();
        }
        if (in.readByte() == 0) {
            stopLat = null;
        } else {
            // stopLat travels as a double, so String.valueOf rebuilds the text; a value not in
            // Java's canonical double form changes, for example "41.50" comes back as "41.5".
            stopLat = String.valueOf(in.readDouble());
        }
        if (in.readByte() == 0) {
            stopLon = null;
        } else {
            stopLon = String.valueOf(in.readDouble());
        }
        if (in.readByte() == 0) {
            stopOdometer = null;
        } else {
            stopOdometer = in.readInt();
        }
        stopTime = in.readString();
        if (in.readByte() == 0) {
            stopTotalFuel = null;
        } else {
            stopTotalFuel = in.readInt();
        }
        // stopped is decoded the same way as inarea.
        byte tmpStopped = in.readByte();
        stopped = tmpStopped == 0 ? null : tmpStopped == 1;

        // The five camelCase fields come last and must stay in the same order as the final writes
        // in writeToParcel.
        plate = in.readString();
        groupName = in.readString();
        durationCol = in.readString();
        startLatLon = in.readString();
        stopLatLon = in.readString();

    }

    /**
     * Flattens every field in a fixed order that the Parcel constructor mirrors: boxed numbers get
     * a presence byte of 1 or 0 before the value, strings are written directly and Booleans are
     * packed into one byte.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null boxed field writes only the 0 flag, and the reader then reads no int for it.
        if (areaId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(areaId);
        }
        // createdDate and the other strings go straight to writeString, which also records null.
        dest.writeString(createdDate);
        if (damperCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(damperCount);
        }
        if (dayOfWeek == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(dayOfWeek);
        }
        if (deviceId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(deviceId);
        }
        dest.writeString(driver);
        dest.writeString(driver2);
        if (driver2Id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(driver2Id);
        }
        if (driverId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(driverId);
        }
        if (driverStatus == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(driverStatus);
        }
        if (duration == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(duration);
        }
        if (durationlimit == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(durationlimit);
        }
        if (fuel == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(fuel);
        }
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(id);
        }
        // Encodes inarea as 0 for null, 1 for true and 2 for false; the constructor maps 2 back to
        // false.
        dest.writeByte((byte) (inarea == null ? 0 : inarea ? 1 : 2));
        if (km == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(km);
        }
        if (maxSpeed == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(maxSpeed);
        }
        if (odometer == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(odometer);
        }
        if (recordNumber == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(recordNumber);
        }
        dest.writeString(startAddress);
        if (startFuelLevel == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(startFuelLevel);
        }
        if (startLat == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(startLat);
        }
        if (startLon == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(startLon);
        }
        if (startOdometer == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(startOdometer);
        }
        dest.writeString(startTime);
        if (startTotalFuel == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(startTotalFuel);
        }
        dest.writeString(stopAddress);
        if (stopFuelLevel == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(stopFuelLevel);
        }
        if (stopLat == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            // The string coordinate is parsed to a double here, so a non-numeric stopLat makes
            // this method throw NumberFormatException.
            dest.writeDouble(Double.parseDouble(stopLat));
        }
        if (stopLon == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            // stopLon gets the same parse step as stopLat.
            dest.writeDouble(Double.parseDouble(stopLon));
        }
        if (stopOdometer == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(stopOdometer);
        }
        dest.writeString(stopTime);
        if (stopTotalFuel == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(stopTotalFuel);
        }
        // stopped uses the same three-value byte as inarea.
        dest.writeByte((byte) (stopped == null ? 0 : stopped ? 1 : 2));
        // The trailing strings are written in the order the constructor reads them back.
        dest.writeString(plate);
        dest.writeString(groupName);
        dest.writeString(durationCol);
        dest.writeString(startLatLon);
        dest.writeString(stopLatLon);
    }

    /**
     * Reports no special contents such as file descriptors, since only primitives and strings are
     * written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by the name CREATOR to unparcel the class, so it must
     * stay public, static and named exactly this.
     */
    public static final Creator<ReportArea> CREATOR = new Creator<ReportArea>() {
        @Override
        public ReportArea createFromParcel(Parcel in) {
            // Delegates to the private Parcel constructor, which is the only constructor the class
            // declares.
            return new ReportArea(in);
        }

        @Override
        public ReportArea[] newArray(int size) {
            // Returns a typed array of nulls of the requested size, used when a parcel holds an
            // array of these objects.
            return new ReportArea[size];
        }
    };


}
