/*
 * Holds one flat, mutable record of boxed values that Gson fills from JSON keys and that Android
 * can pass between components as a Parcelable. The private parcel constructor and writeToParcel
 * form a matched pair. Booleans travel as tri-state bytes, numbers as a presence byte followed by
 * the value, and strings come last, so both sides must list fields in the same order. getDataDate
 * is the only accessor that changes its value on the way out: it turns a year-month-day string
 * into a dotted day.month.year form. Every other getter and setter stores and returns the value as
 * it is, with no checks.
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

/**
 * Every field is a boxed type, so a JSON key that is absent or null leaves the field null instead
 * of zero or false. The parcel format keeps that null for each field it carries.
 */
public class ReportSensorTemp implements Parcelable {

    /**
     * Stored as raw strings. Unlike dataDate, their getters return the stored text unchanged.
     */
    @SerializedName("data_time")
    @Expose
    private String dataTime;
    @SerializedName("gps_time")
    @Expose
    private String gpsTime;

    /**
     * Boolean fields like this one go into a parcel as one byte: 0 for null, 1 for true and 2 for
     * false. That lets all three states survive the round trip.
     */
    @SerializedName("accx")
    @Expose
    private Boolean accx;
    @SerializedName("accy")
    @Expose
    private Boolean accy;
    @SerializedName("accz")
    @Expose
    private Boolean accz;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("alias")
    @Expose
    private String alias;
    /**
     * Double and Integer fields are parceled as a marker byte, followed by the value only when it
     * is non-null. The marker tells the reader whether a value follows at all.
     */
    @SerializedName("alt")
    @Expose
    private Double alt;
    @SerializedName("angle")
    @Expose
    private Integer angle;
    @SerializedName("area_id")
    @Expose
    private Integer areaId;
    @SerializedName("block")
    @Expose
    private Boolean block;
    @SerializedName("chg")
    @Expose
    private Boolean chg;
    /**
     * getDataDate expects this to start with a yyyy-MM-dd date, optionally followed by 'T' and
     * more text. The setter stores whatever it is given without checking.
     */
    @SerializedName("data_date")
    @Expose
    private String dataDate;
    @SerializedName("data_time_time")
    @Expose
    private String dataTimeTime;
    @SerializedName("dcok")
    @Expose
    private Boolean dcok;
    @SerializedName("device_id")
    @Expose
    private Integer deviceId;
    @SerializedName("driver")
    @Expose
    private String driver;
    @SerializedName("engine_speed")
    @Expose
    private Integer engineSpeed;
    @SerializedName("fuel_level")
    @Expose
    private Integer fuelLevel;
    /**
     * Gson maps the JSON number for this key into a Double, and the parcel carries it with
     * writeDouble like the other Double fields.
     */
    @SerializedName("id")
    @Expose
    private Double id;
    @SerializedName("in1")
    @Expose
    private Boolean in1;
    @SerializedName("in2")
    @Expose
    private Boolean in2;
    @SerializedName("in3")
    @Expose
    private Boolean in3;
    @SerializedName("in4")
    @Expose
    private Boolean in4;
    @SerializedName("km")
    @Expose
    private Double km;
    @SerializedName("lat")
    @Expose
    private Double lat;
    @SerializedName("lon")
    @Expose
    private Double lon;
    @SerializedName("o1")
    @Expose
    private Boolean o1;
    @SerializedName("o2")
    @Expose
    private Boolean o2;
    @SerializedName("o3")
    @Expose
    private Boolean o3;
    @SerializedName("o4")
    @Expose
    private Boolean o4;
    /**
     * odometer and odometre are separate JSON keys with separate fields. Nothing in this class
     * copies one into the other.
     */
    @SerializedName("odometer")
    @Expose
    private Double odometer;
    @SerializedName("odometre")
    @Expose
    private Double odometre;
    @SerializedName("old_vehicle_status")
    @Expose
    private Integer oldVehicleStatus;
    @SerializedName("speed")
    @Expose
    private Integer speed;
    @SerializedName("t1")
    @Expose
    private Double t1;
    @SerializedName("t2")
    @Expose
    private Double t2;
    @SerializedName("total_fuel")
    @Expose
    private Double totalFuel;
    @SerializedName("trailer")
    @Expose
    private String trailer;
    @SerializedName("type")
    @Expose
    private Integer type;
    @SerializedName("vehicle")
    @Expose
    private String vehicle;
    @SerializedName("vehicle_status")
    @Expose
    private Integer vehicleStatus;
    /**
     * These two keys are camelCase while most others are snake_case. Gson fills a field only when
     * the JSON key matches the annotation exactly.
     */
    @SerializedName("shortAddress")
    @Expose
    private String shortAddress;
    @SerializedName("startLatLon")
    @Expose
    private String startLatLon;
    @SerializedName("t1col")
    @Expose
    private Double t1col;
    @SerializedName("t2col")
    @Expose
    private Double t2col;
    @SerializedName("t3col")
    @Expose
    private Double t3col;
    @SerializedName("t4col")
    @Expose
    private Double t4col;
    @SerializedName("statu")
    @Expose
    private Integer statu;
    /**
     * The mile and Fahrenheit fields are values stored in their own right. This class never
     * converts them from odometre, speed, t1col or t2col.
     */
    @SerializedName("odometre_mile")
    @Expose
    private Double odometreMile;
    @SerializedName("speed_mile")
    @Expose
    private Integer speedMile;
    @SerializedName("t1col_fahrenheit")
    @Expose
    private Double t1colFahrenheit;
    @SerializedName("t2col_fahrenheit")
    @Expose
    private Double t2colFahrenheit;

    public String getDataTime() {
        return dataTime;
    }

    public void setDataTime(String dataTime) {
        this.dataTime = dataTime;
    }

    public String getGpsTime() {
        return gpsTime;
    }

    public void setGpsTime(String gpsTime) {
        this.gpsTime = gpsTime;
    }

    /**
     * Rebuilds an instance from a parcel written by writeToParcel. Each read must sit in exactly
     * the same position as its matching write, because a Parcel has no field names and one
     * misplaced read shifts every value after it. Inside this class only CREATOR calls it.
     */
    protected ReportSensorTemp(Parcel in) {
        byte tmpAccx = in.readByte();
        // A byte of 0 gives null and 1 gives true. Any other value, including the 2 written for
        // false, gives false.
        accx = tmpAccx == 0 ? null : tmpAccx == 1;
        byte tmpAccy = in.readByte();
        accy = tmpAccy == 0 ? null : tmpAccy == 1;
        byte tmpAccz = in.readByte();
        accz = tmpAccz == 0 ? null : tmpAccz == 1;
        // Marker 0 means the writer had null and wrote no value, so no readDouble happens here.
        // Reading a value anyway would consume the next field's data.
        if (in.readByte() == 0) {
            alt = null;
        } else {
            alt = in.readDouble();
        }
        if (in.readByte() == 0) {
            angle = null;
        } else {
            angle = in.readInt();
        }
        if (in.readByte() == 0) {
            areaId = null;
        } else {
            areaId = in.readInt();
        }
        // The boolean groups are interleaved with the numeric blocks in the order of
        // writeToParcel, not the order the fields are declared in.
        byte tmpBlock = in.readByte();
        block = tmpBlock == 0 ? null : tmpBlock == 1;
        byte tmpChg = in.readByte();
        chg = tmpChg == 0 ? null : tmpChg == 1;
        byte tmpDcok = in.readByte();
        dcok = tmpDcok == 0 ? null : tmpDcok == 1;
        if (in.readByte() == 0) {
            deviceId = null;
        } else {
            deviceId = in.readInt();
        }
        if (in.readByte() == 0) {
            engineSpeed = null;
        } else {
            engineSpeed = in.readInt();
        }
        if (in.readByte() == 0) {
            fuelLevel = null;
        } else {
            fuelLevel = in.readInt();
        }
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readDouble();
        }
        // For example, in1 written as true is byte 1 and reads back true; written as false it is
        // byte 2 and reads back false; written as null it is byte 0 and reads back null.
        byte tmpIn1 = in.readByte();
        in1 = tmpIn1 == 0 ? null : tmpIn1 == 1;
        byte tmpIn2 = in.readByte();
        in2 = tmpIn2 == 0 ? null : tmpIn2 == 1;
        byte tmpIn3 = in.readByte();
        in3 = tmpIn3 == 0 ? null : tmpIn3 == 1;
        byte tmpIn4 = in.readByte();
        in4 = tmpIn4 == 0 ? null : tmpIn4 == 1;
        if (in.readByte() == 0) {
            km = null;
        } else {
            km = in.readDouble();
        }
        if (in.readByte() == 0) {
            lat = null;
        } else {
            lat = in.readDouble();
        }
        if (in.readByte() == 0) {
            lon = null;
        } else {
            lon = in.readDouble();
        }
        byte tmpO1 = in.readByte();
        o1 = tmpO1 == 0 ? null : tmpO1 == 1;
        byte tmpO2 = in.readByte();
        o2 = tmpO2 == 0 ? null : tmpO2 == 1;
        byte tmpO3 = in.readByte();
        o3 = tmpO3 == 0 ? null : tmpO3 == 1;
        byte tmpO4 = in.readByte();
        o4 = tmpO4 == 0 ? null : tmpO4 == 1;
        if (in.readByte() == 0) {
            odometer = null;
        } else {
            odometer = in.readDouble();
        }
        if (in.readByte() == 0) {
            odometre = null;
        } else {
            odometre = in.readDouble();
        }
        if (in.readByte() == 0) {
            oldVehicleStatus = null;
        } else {
            oldVehicleStatus = in.readInt();
        }
        if (in.readByte() == 0) {
            speed = null;
        } else {
            speed = in.readInt();
        }
        if (in.readByte() == 0) {
            t1 = null;
        } else {
            t1 = in.readDouble();
        }
        if (in.readByte() == 0) {
            t2 = null;
        } else {
            t2 = in.readDouble();
        }
        if (in.readByte() == 0) {
            totalFuel = null;
        } else {
            totalFuel = in.readDouble();
        }
        if (in.readByte() == 0) {
            type = null;
        } else {
            type = in.readInt();
        }
        if (in.readByte() == 0) {
            vehicleStatus = null;
        } else {
            vehicleStatus = in.readInt();
        }
        if (in.readByte() == 0) {
            t1col = null;
        } else {
            t1col = in.readDouble();
        }
        if (in.readByte() == 0) {
            t2col = null;
        } else {
            t2col = in.readDouble();
        }
        if (in.readByte() == 0) {
            t3col = null;
        } else {
            t3col = in.readDouble();
        }
        if (in.readByte() == 0) {
            t4col = null;
        } else {
            t4col = in.readDouble();
        }
        // statu and speedMile are Integer fields, so they use readInt to match writeInt on the
        // writing side. Reading with the wrong type for a field would throw off every read after
        // it.
        if (in.readByte() == 0) {
            statu = null;
        } else {
            statu = in.readInt();
        }
        if (in.readByte() == 0) {
            odometreMile = null;
        } else {
            odometreMile = in.readDouble();
        }
        if (in.readByte() == 0) {
            speedMile = null;
        } else {
            speedMile = in.readInt();
        }
        if (in.readByte() == 0) {
            t1colFahrenheit = null;
        } else {
            t1colFahrenheit = in.readDouble();
        }
        if (in.readByte() == 0) {
            t2colFahrenheit = null;
        } else {
            t2colFahrenheit = in.readDouble();
        }
        // Strings come last and have no marker bytes, because writeString accepts null and
        // readString returns it again. The nine reads follow the exact order of the writeString
        // calls.
        address = in.readString();
        alias = in.readString();
        dataDate = in.readString();
        dataTimeTime = in.readString();
        driver = in.readString();
        trailer = in.readString();
        vehicle = in.readString();
        shortAddress = in.readString();
        startLatLon = in.readString();
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild objects from a
     * parcel, so its name and modifiers must stay as they are.
     */
    public static final Creator<ReportSensorTemp> CREATOR = new Creator<ReportSensorTemp>() {
        @Override
        public ReportSensorTemp createFromParcel(Parcel in) {
            // Hands the parcel to the protected constructor, which reads fields from the parcel's
            // current position.
            return new ReportSensorTemp(in);
        }

        @Override
        public ReportSensorTemp[] newArray(int size) {
            // Returns an array of the requested length filled with nulls, for the framework to
            // populate.
            return new ReportSensorTemp[size];
        }
    };

    public Double getId() {
        return id;
    }

    public void setId(Double id) {
        this.id = id;
    }

    public Integer getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Integer deviceId) {
        this.deviceId = deviceId;
    }

    public Double getKm() {
        return km;
    }

    public void setKm(Double km) {
        this.km = km;
    }

    public Boolean getAccx() {
        return accx;
    }

    public void setAccx(Boolean accx) {
        this.accx = accx;
    }

    public Boolean getAccy() {
        return accy;
    }

    public void setAccy(Boolean accy) {
        this.accy = accy;
    }

    public Boolean getAccz() {
        return accz;
    }

    public void setAccz(Boolean accz) {
        this.accz = accz;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public Double getAlt() {
        return alt;
    }

    public void setAlt(Double alt) {
        this.alt = alt;
    }

    public Integer getAngle() {
        return angle;
    }

    public void setAngle(Integer angle) {
        this.angle = angle;
    }

    public Integer getAreaId() {
        return areaId;
    }

    public void setAreaId(Integer areaId) {
        this.areaId = areaId;
    }

    public Boolean getBlock() {
        return block;
    }

    public void setBlock(Boolean block) {
        this.block = block;
    }

    public Boolean getChg() {
        return chg;
    }

    public void setChg(Boolean chg) {
        this.chg = chg;
    }

    /**
     * Reformats rather than returning the stored value. Null becomes an empty string. Otherwise
     * the text before the first 'T' is parsed as yyyy-MM-dd and printed as dd.MM.yyyy, so a value
     * shaped "yyyy-MM-ddThh:mm:ss" comes back shaped "dd.MM.yyyy". writeToParcel still writes the
     * raw stored string.
     */
    public String getDataDate() {
        if (dataDate != null) {
            // Both formatters are built on each call, so no SimpleDateFormat instance is shared
            // between calls or threads. Both use the device's default locale.
            SimpleDateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            SimpleDateFormat targetFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());

            Date originalDate = null;
            try {
                // split("T")[0] yields the whole string when there is no 'T', so a plain date also
                // parses. An empty string yields an empty first element, and parsing that throws
                // ParseException.
                originalDate = originalFormat.parse(dataDate.split("T")[0]);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // If parsing failed, originalDate is still null after the stack trace prints.
            // requireNonNull then throws NullPointerException, so a malformed dataDate shows up as
            // an exception from this getter rather than as a fallback string.
            return targetFormat.format(Objects.requireNonNull(originalDate));
        } else {
            // A null dataDate maps to an empty string, so callers get a non-null String in both
            // branches that return normally.
            return "";
        }
    }

    public void setDataDate(String dataDate) {
        this.dataDate = dataDate;
    }

    public String getDataTimeTime() {
        return dataTimeTime;
    }

    public void setDataTimeTime(String dataTimeTime) {
        this.dataTimeTime = dataTimeTime;
    }

    public Boolean getDcok() {
        return dcok;
    }

    public void setDcok(Boolean dcok) {
        this.dcok = dcok;
    }

    public String getDriver() {
        return driver;
    }

    public void setDriver(String driver) {
        this.driver = driver;
    }

    public Integer getEngineSpeed() {
        return engineSpeed;
    }

    public void setEngineSpeed(Integer engineSpeed) {
        this.engineSpeed = engineSpeed;
    }

    public Integer getFuelLevel() {
        return fuelLevel;
    }

    public void setFuelLevel(Integer fuelLevel) {
        this.fuelLevel = fuelLevel;
    }

    public Boolean getIn1() {
        return in1;
    }

    public void setIn1(Boolean in1) {
        this.in1 = in1;
    }

    public Boolean getIn2() {
        return in2;
    }

    public void setIn2(Boolean in2) {
        this.in2 = in2;
    }

    public Boolean getIn3() {
        return in3;
    }

    public void setIn3(Boolean in3) {
        this.in3 = in3;
    }

    public Boolean getIn4() {
        return in4;
    }

    public void setIn4(Boolean in4) {
        this.in4 = in4;
    }

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public Double getLon() {
        return lon;
    }

    public void setLon(Double lon) {
        this.lon = lon;
    }

    public Boolean getO1() {
        return o1;
    }

    public void setO1(Boolean o1) {
        this.o1 = o1;
    }

    public Boolean getO2() {
        return o2;
    }

    public void setO2(Boolean o2) {
        this.o2 = o2;
    }

    public Boolean getO3() {
        return o3;
    }

    public void setO3(Boolean o3) {
        this.o3 = o3;
    }

    public Boolean getO4() {
        return o4;
    }

    public void setO4(Boolean o4) {
        this.o4 = o4;
    }

    public Double getOdometer() {
        return odometer;
    }

    public void setOdometer(Double odometer) {
        this.odometer = odometer;
    }

    public Double getOdometre() {
        return odometre;
    }

    public void setOdometre(Double odometre) {
        this.odometre = odometre;
    }

    public Integer getOldVehicleStatus() {
        return oldVehicleStatus;
    }

    public void setOldVehicleStatus(Integer oldVehicleStatus) {
        this.oldVehicleStatus = oldVehicleStatus;
    }

    public Integer getSpeed() {
        return speed;
    }

    public void setSpeed(Integer speed) {
        this.speed = speed;
    }

    public Double getT1() {
        return t1;
    }

    public void setT1(Double t1) {
        this.t1 = t1;
    }

    public Double getT2() {
        return t2;
    }

    public void setT2(Double t2) {
        this.t2 = t2;
    }

    public Double getTotalFuel() {
        return totalFuel;
    }

    public void setTotalFuel(Double totalFuel) {
        this.totalFuel = totalFuel;
    }

    public String getTrailer() {
        return trailer;
    }

    public void setTrailer(String trailer) {
        this.trailer = trailer;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getVehicle() {
        return vehicle;
    }

    public void setVehicle(String vehicle) {
        this.vehicle = vehicle;
    }

    public Integer getVehicleStatus() {
        return vehicleStatus;
    }

    public void setVehicleStatus(Integer vehicleStatus) {
        this.vehicleStatus = vehicleStatus;
    }

    public String getshortAddress() {
        return shortAddress;
    }

    public void setshortAddress(String shortAddress) {
        this.shortAddress = shortAddress;
    }

    public String getStartLatLon() {
        return startLatLon;
    }

    public void setStartLatLon(String startLatLon) {
        this.startLatLon = startLatLon;
    }

    public Double getT1col() {
        return t1col;
    }

    public void setT1col(Double t1col) {
        this.t1col = t1col;
    }

    public Double getT2col() {
        return t2col;
    }

    public void setT2col(Double t2col) {
        this.t2col = t2col;
    }

    public Double getT3col() {
        return t3col;
    }

    public void setT3col(Double t3col) {
        this.t3col = t3col;
    }

    public Double getT4col() {
        return t4col;
    }

    public void setT4col(Double t4col) {
        this.t4col = t4col;
    }

    public Integer getStatu() {
        return statu;
    }

    public void setStatu(Integer statu) {
        this.statu = statu;
    }

    public Double getOdometreMile() {
        return odometreMile;
    }

    public void setOdometreMile(Double odometreMile) {
        this.odometreMile = odometreMile;
    }

    public Integer getSpeedMile() {
        return speedMile;
    }

    public void setSpeedMile(Integer speedMile) {
        this.speedMile = speedMile;
    }

    public Double getT1colFahrenheit() {
        return t1colFahrenheit;
    }

    public void setT1colFahrenheit(Double t1colFahrenheit) {
        this.t1colFahrenheit = t1colFahrenheit;
    }

    public Double getT2colFahrenheit() {
        return t2colFahrenheit;
    }

    public void setT2colFahrenheit(Double t2colFahrenheit) {
        this.t2colFahrenheit = t2colFahrenheit;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor, which is the special content this
        // flag reports.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the layout that the protected constructor reads. The nested ternary groups as
        // accx == null ? 0 : (accx ? 1 : 2). So a true accx writes 1, a false one writes 2 and a
        // null one writes 0.
        dest.writeByte((byte) (accx == null ? 0 : accx ? 1 : 2));
        dest.writeByte((byte) (accy == null ? 0 : accy ? 1 : 2));
        dest.writeByte((byte) (accz == null ? 0 : accz ? 1 : 2));
        // For example, an alt of 12.5 writes byte 1 and then the double 12.5, while a null alt
        // writes only byte 0.
        if (alt == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(alt);
        }
        if (angle == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(angle);
        }
        if (areaId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(areaId);
        }
        // Keep this group order identical to the constructor. A new field needs its write and its
        // read inserted at the same relative spot on both sides.
        dest.writeByte((byte) (block == null ? 0 : block ? 1 : 2));
        dest.writeByte((byte) (chg == null ? 0 : chg ? 1 : 2));
        dest.writeByte((byte) (dcok == null ? 0 : dcok ? 1 : 2));
        if (deviceId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(deviceId);
        }
        if (engineSpeed == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(engineSpeed);
        }
        if (fuelLevel == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(fuelLevel);
        }
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(id);
        }
        // The four in fields and, further down, the four o fields are written as consecutive
        // tri-state bytes, matching the consecutive reads in the constructor.
        dest.writeByte((byte) (in1 == null ? 0 : in1 ? 1 : 2));
        dest.writeByte((byte) (in2 == null ? 0 : in2 ? 1 : 2));
        dest.writeByte((byte) (in3 == null ? 0 : in3 ? 1 : 2));
        dest.writeByte((byte) (in4 == null ? 0 : in4 ? 1 : 2));
        if (km == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(km);
        }
        if (lat == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(lat);
        }
        if (lon == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(lon);
        }
        dest.writeByte((byte) (o1 == null ? 0 : o1 ? 1 : 2));
        dest.writeByte((byte) (o2 == null ? 0 : o2 ? 1 : 2));
        dest.writeByte((byte) (o3 == null ? 0 : o3 ? 1 : 2));
        dest.writeByte((byte) (o4 == null ? 0 : o4 ? 1 : 2));
        if (odometer == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(odometer);
        }
        if (odometre == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(odometre);
        }
        if (oldVehicleStatus == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(oldVehicleStatus);
        }
        if (speed == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(speed);
        }
        if (t1 == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(t1);
        }
        if (t2 == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(t2);
        }
        if (totalFuel == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(totalFuel);
        }
        if (type == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(type);
        }
        if (vehicleStatus == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(vehicleStatus);
        }
        // The t1col to t4col values and the later statu, mile and Fahrenheit values use the same
        // marker pattern. Each one is copied exactly as stored.
        if (t1col == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(t1col);
        }
        if (t2col == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(t2col);
        }
        if (t3col == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(t3col);
        }
        if (t4col == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(t4col);
        }
        if (statu == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(statu);
        }
        if (odometreMile == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(odometreMile);
        }
        if (speedMile == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(speedMile);
        }
        if (t1colFahrenheit == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(t1colFahrenheit);
        }
        if (t2colFahrenheit == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(t2colFahrenheit);
        }
        // Strings go last, in the same order the constructor reads them: address, alias, dataDate,
        // dataTimeTime, driver, trailer, vehicle, shortAddress, startLatLon. dataDate is written
        // raw, not in the dd.MM.yyyy form that getDataDate returns.
        dest.writeString(address);
        dest.writeString(alias);
        dest.writeString(dataDate);
        dest.writeString(dataTimeTime);
        dest.writeString(driver);
        dest.writeString(trailer);
        dest.writeString(vehicle);
        dest.writeString(shortAddress);
        dest.writeString(startLatLon);
    }
}
