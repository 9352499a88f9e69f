/*
 * Carries one row of a vehicle performance report as decoded by Gson, with each field mapped from
 * its JSON key. A row holds identity strings, preformatted time columns, and nullable numeric
 * totals and averages for speed, engine speed, fuel, distance and drive, idle, PTO and work time.
 * It implements Parcelable so it can be handed between Android components, and its Parcel
 * constructor restores fields positionally in declaration order. Accessors are plain, except
 * getDate, which reformats the raw timestamp for display.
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

public class ReportPerformance implements Parcelable {


    @Expose
    @SerializedName("vehicle")
    private String vehicle;
    @Expose
    @SerializedName("plate")
    private String plate;
    @Expose
    @SerializedName("groupName")
    private String groupName;
    /**
     * These *Col strings are kept apart from the Integer time fields below; nothing in this class
     * derives one from the other.
     */
    @Expose
    @SerializedName("ptoTimeCol")
    private String ptoTimeCol;
    @Expose
    @SerializedName("idleTimeCol")
    private String idleTimeCol;
    @Expose
    @SerializedName("driveTimeCol")
    private String driveTimeCol;
    @Expose
    @SerializedName("workTimeCol")
    private String workTimeCol;
    @Expose
    @SerializedName("avgFuelHourly")
    private String avgFuelHourly;
    /**
     * Numbers are boxed so a missing or null JSON value stays null instead of becoming 0; the
     * Parcel constructor keeps that distinction with its presence bytes.
     */
    @Expose
    @SerializedName("avg_engine_speed")
    private Integer avgEngineSpeed;
    @Expose
    @SerializedName("avg_fuel")
    private Double avgFuel;
    @Expose
    @SerializedName("avg_speed")
    private Integer avgSpeed;
    /**
     * Raw timestamp as received; getDate reformats it for display and setDate stores it as given.
     */
    @Expose
    @SerializedName("date")
    private String date;
    @Expose
    @SerializedName("device_id")
    private Integer deviceId;
    @Expose
    @SerializedName("drive_time")
    private Integer driveTime;
    @Expose
    @SerializedName("drive_total_fuel")
    private Double driveTotalFuel;
    @Expose
    @SerializedName("idle_time")
    private Integer idleTime;
    @Expose
    @SerializedName("idle_total_fuel")
    private Double idleTotalFuel;
    @Expose
    @SerializedName("km")
    private Double km;
    @Expose
    @SerializedName("max_engine_speed")
    private Integer maxEngineSpeed;
    @Expose
    @SerializedName("max_speed")
    private Integer maxSpeed;
    @Expose
    @SerializedName("pto_time")
    private Integer ptoTime;
    @Expose
    @SerializedName("pto_total_fuel")
    private Double ptoTotalFuel;
    @Expose
    @SerializedName("record_number")
    private Integer recordNumber;
    @Expose
    @SerializedName("total_fuel")
    private Double totalFuel;
    @Expose
    @SerializedName("work_time")
    private Integer workTime;

    /**
     * Reads values strictly in field declaration order: the eight strings, then for each number a
     * presence byte and, if that byte is non-zero, the value itself. A Parcel passed in must hold
     * exactly this sequence, because reads are positional and one missing or extra item shifts
     * every later field.
     */
    private ReportPerformance(Parcel in) {
        vehicle = in.readString();
        plate = in.readString();
        groupName = in.readString();
        ptoTimeCol = in.readString();
        idleTimeCol = in.readString();
        driveTimeCol = in.readString();
        workTimeCol = in.readString();
        avgFuelHourly = in.readString();
        // A zero byte means null and no value follows; any other byte means an int follows, so a
        // byte 1 then the int 42 restores avgEngineSpeed as 42.
        if (in.readByte() == 0) {
            avgEngineSpeed = null;
        } else {
            avgEngineSpeed = in.readInt();
        }
        if (in.readByte() == 0) {
            avgFuel = null;
        } else {
            avgFuel = in.readDouble();
        }
        if (in.readByte() == 0) {
            avgSpeed = null;
        } else {
            avgSpeed = in.readInt();
        }
        // date is read here, between avgSpeed and deviceId, because that is its place in the field
        // list rather than among the other strings.
        date = in.readString();
        if (in.readByte() == 0) {
            deviceId = null;
        } else {
            deviceId = in.readInt();
        }
        if (in.readByte() == 0) {
            driveTime = null;
        } else {
            driveTime = in.readInt();
        }
        if (in.readByte() == 0) {
            driveTotalFuel = null;
        } else {
            driveTotalFuel = in.readDouble();
        }
        if (in.readByte() == 0) {
            idleTime = null;
        } else {
            idleTime = in.readInt();
        }
        if (in.readByte() == 0) {
            idleTotalFuel = null;
        } else {
            idleTotalFuel = in.readDouble();
        }
        if (in.readByte() == 0) {
            km = null;
        } else {
            km = in.readDouble();
        }
        if (in.readByte() == 0) {
            maxEngineSpeed = null;
        } else {
            maxEngineSpeed = in.readInt();
        }
        if (in.readByte() == 0) {
            maxSpeed = null;
        } else {
            maxSpeed = in.readInt();
        }
        if (in.readByte() == 0) {
            ptoTime = null;
        } else {
            ptoTime = in.readInt();
        }
        if (in.readByte() == 0) {
            ptoTotalFuel = null;
        } else {
            ptoTotalFuel = in.readDouble();
        }
        if (in.readByte() == 0) {
            recordNumber = null;
        } else {
            recordNumber = in.readInt();
        }
        if (in.readByte() == 0) {
            totalFuel = null;
        } else {
            totalFuel = in.readDouble();
        }
        if (in.readByte() == 0) {
            workTime = null;
        } else {
            workTime = in.readInt();
        }
    }

    /**
     * Android's Parcelable support looks up this static field by name to rebuild instances;
     * newArray only allocates an array of nulls.
     */
    public static final Creator<ReportPerformance> CREATOR = new Creator<ReportPerformance>() {
        @Override
        public ReportPerformance createFromParcel(Parcel in) {
            return new ReportPerformance(in);
        }

        @Override
        public ReportPerformance[] newArray(int size) {
            return new ReportPerformance[size];
        }
    };

    /**
     * No file descriptors are held, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

    }

    public String getVehicle() {
        return vehicle;
    }

    public void setVehicle(String vehicle) {
        this.vehicle = vehicle;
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

    public String getPtoTimeCol() {
        return ptoTimeCol;
    }

    public void setPtoTimeCol(String ptoTimeCol) {
        this.ptoTimeCol = ptoTimeCol;
    }

    public String getIdleTimeCol() {
        return idleTimeCol;
    }

    public void setIdleTimeCol(String idleTimeCol) {
        this.idleTimeCol = idleTimeCol;
    }

    public String getDriveTimeCol() {
        return driveTimeCol;
    }

    public void setDriveTimeCol(String driveTimeCol) {
        this.driveTimeCol = driveTimeCol;
    }

    public String getWorkTimeCol() {
        return workTimeCol;
    }

    public void setWorkTimeCol(String workTimeCol) {
        this.workTimeCol = workTimeCol;
    }

    public String getAvgFuelHourly() {
        return avgFuelHourly;
    }

    public void setAvgFuelHourly(String avgFuelHourly) {
        this.avgFuelHourly = avgFuelHourly;
    }

    public Integer getAvgEngineSpeed() {
        return avgEngineSpeed;
    }

    public void setAvgEngineSpeed(Integer avgEngineSpeed) {
        this.avgEngineSpeed = avgEngineSpeed;
    }

    public Double getAvgFuel() {
        return avgFuel;
    }

    public void setAvgFuel(Double avgFuel) {
        this.avgFuel = avgFuel;
    }

    public Integer getAvgSpeed() {
        return avgSpeed;
    }

    public void setAvgSpeed(Integer avgSpeed) {
        this.avgSpeed = avgSpeed;
    }

    /**
     * The 'T' separator is replaced by a space so a value shaped yyyy-MM-ddTHH:mm:ss matches the
     * space pattern, and only its day, month and year are printed, zero-padded, as dd.MM.yyyy. A
     * null date yields an empty string; an unparseable one prints the stack trace, and then
     * requireNonNull throws NullPointerException.
     */
    public String getDate() {
        if(date!=null){
            // Both formatters use the device's default zone, so parsing and reprinting does not
            // shift the value by a zone offset. DateFormat.parse(String) ignores text after the
            // matched pattern, so trailing fractional seconds still parse.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            SimpleDateFormat newSdf = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
            Date parsedDate = null;
            try {
                parsedDate = sdf.parse(date.replace("T", " "));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return newSdf.format(Objects.requireNonNull(parsedDate));
        }else
            return "";

    }

    public void setDate(String date) {
        this.date = date;
    }

    public Integer getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Integer deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * Like the other boxed getters, this may return null; unboxing it straight into an int throws
     * NullPointerException.
     */
    public Integer getDriveTime() {
        return driveTime;
    }

    public void setDriveTime(Integer driveTime) {
        this.driveTime = driveTime;
    }

    public Double getDriveTotalFuel() {
        return driveTotalFuel;
    }

    public void setDriveTotalFuel(Double driveTotalFuel) {
        this.driveTotalFuel = driveTotalFuel;
    }

    public Integer getIdleTime() {
        return idleTime;
    }

    public void setIdleTime(Integer idleTime) {
        this.idleTime = idleTime;
    }

    public Double getIdleTotalFuel() {
        return idleTotalFuel;
    }

    public void setIdleTotalFuel(Double idleTotalFuel) {
        this.idleTotalFuel = idleTotalFuel;
    }

    public Double getKm() {
        return km;
    }

    public void setKm(Double km) {
        this.km = km;
    }

    public Integer getMaxEngineSpeed() {
        return maxEngineSpeed;
    }

    public void setMaxEngineSpeed(Integer maxEngineSpeed) {
        this.maxEngineSpeed = maxEngineSpeed;
    }

    public Integer getMaxSpeed() {
        return maxSpeed;
    }

    public void setMaxSpeed(Integer maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public Integer getPtoTime() {
        return ptoTime;
    }

    public void setPtoTime(Integer ptoTime) {
        this.ptoTime = ptoTime;
    }

    public Double getPtoTotalFuel() {
        return ptoTotalFuel;
    }

    public void setPtoTotalFuel(Double ptoTotalFuel) {
        this.ptoTotalFuel = ptoTotalFuel;
    }

    public Integer getRecordNumber() {
        return recordNumber;
    }

    public void setRecordNumber(Integer recordNumber) {
        this.recordNumber = recordNumber;
    }

    public Double getTotalFuel() {
        return totalFuel;
    }

    public void setTotalFuel(Double totalFuel) {
        this.totalFuel = totalFuel;
    }

    /**
     * workTime may be null like every boxed field, and it is independent of workTimeCol above.
     */
    public Integer getWorkTime() {
        return workTime;
    }

    public void setWorkTime(Integer workTime) {
        this.workTime = workTime;
    }
}
