/*
 * Holds one Movement report row, filled from JSON through the Gson-annotated fields, and passes it
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor must handle
 * the fields in the same order, because a Parcel stores values by position only. Adding or moving
 * a field means changing both in step; otherwise every later value is read from the wrong place.
 * getDataDate is the only getter that reshapes its field; the others return what was read.
 */
package com.miberix.seyirmobile.rest.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * One row of the Movement report: a position record of the vehicle. The keys are the ones of
 * ReportSensorTemp, plus total_km.
 */
public class ReportMovement implements Parcelable {

    /**
     * 1 moving, 2 idle, 3 stopped, anything else passive (the table's status dot).
     */
    @SerializedName("statu")
    @Expose
    private Integer statu;
    @SerializedName("trailer")
    @Expose
    private String trailer;
    @SerializedName("speed")
    @Expose
    private Integer speed;
    @SerializedName("engine_speed")
    @Expose
    private Integer engineSpeed;
    @SerializedName("data_date")
    @Expose
    private String dataDate;
    @SerializedName("total_km")
    @Expose
    private Double totalKm;
    @SerializedName("total_fuel")
    @Expose
    private Double totalFuel;
    @SerializedName("fuel_level")
    @Expose
    private Integer fuelLevel;
    @SerializedName("driver")
    @Expose
    private String driver;
    @SerializedName("address")
    @Expose
    private String address;

    /**
     * Reads the strings, then the four integers, then the two doubles, in the order writeToParcel
     * wrote them. For example, speed 80 with no engine speed is read as byte 1 and int 80, then a
     * lone byte 0.
     */
    protected ReportMovement(Parcel in) {
        trailer = in.readString();
        dataDate = in.readString();
        driver = in.readString();
        address = in.readString();
        statu = readInteger(in);
        speed = readInteger(in);
        engineSpeed = readInteger(in);
        fuelLevel = readInteger(in);
        // totalKm and totalFuel use the same flag-then-value layout as readInteger, written out
        // inline for doubles.
        if (in.readByte() == 0) {
            totalKm = null;
        } else {
            totalKm = in.readDouble();
        }
        if (in.readByte() == 0) {
            totalFuel = null;
        } else {
            totalFuel = in.readDouble();
        }
    }

    /**
     * Android looks up this CREATOR field to rebuild a row with createFromParcel and to allocate
     * arrays of rows with newArray.
     */
    public static final Creator<ReportMovement> CREATOR = new Creator<ReportMovement>() {
        @Override
        public ReportMovement createFromParcel(Parcel in) {
            return new ReportMovement(in);
        }

        @Override
        public ReportMovement[] newArray(int size) {
            return new ReportMovement[size];
        }
    };

    public Integer getStatu() {
        return statu;
    }

    public String getTrailer() {
        return trailer;
    }

    public Integer getSpeed() {
        return speed;
    }

    public Integer getEngineSpeed() {
        return engineSpeed;
    }

    /**
     * The record time "yyyy-MM-ddTHH:mm:ss" as "dd.MM.yyyy HH:mm:ss". A null field gives "",
     * unreadable text comes back as it is.
     */
    public String getDataDate() {
        if (dataDate == null)
            return "";
        try {
            // Both formatters are built on each call rather than shared, because SimpleDateFormat
            // keeps mutable state and is not synchronized.
            SimpleDateFormat serverFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            SimpleDateFormat clientFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault());
            // Every T becomes a space so the text fits the server pattern. The parsed Date is then
            // printed day first, with dots between the date parts.
            return clientFormat.format(serverFormat.parse(dataDate.replace("T", " ")));
        } catch (ParseException e) {
            return dataDate;
        }
    }

    public Double getTotalKm() {
        return totalKm;
    }

    public Double getTotalFuel() {
        return totalFuel;
    }

    public Integer getFuelLevel() {
        return fuelLevel;
    }

    public String getDriver() {
        return driver;
    }

    public String getAddress() {
        return address;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Strings first, then each number behind a flag byte (0 = null); the Parcel constructor reads
     * in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(trailer);
        dest.writeString(dataDate);
        dest.writeString(driver);
        dest.writeString(address);
        writeInteger(dest, statu);
        writeInteger(dest, speed);
        writeInteger(dest, engineSpeed);
        writeInteger(dest, fuelLevel);
        // A lone byte 0 marks a missing value, and byte 1 is followed by the double; the
        // constructor reads the same layout.
        if (totalKm == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(totalKm);
        }
        if (totalFuel == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(totalFuel);
        }
    }

    /**
     * When the flag byte is 0, no int is read after it, so a null written by writeInteger comes
     * back as null rather than 0.
     */
    private static Integer readInteger(Parcel in) {
        return in.readByte() == 0 ? null : in.readInt();
    }

    /**
     * Writes byte 0 alone for null, or byte 1 followed by the int. For example, 80 becomes 1 then
     * 80, and readInteger depends on exactly this layout.
     */
    private static void writeInteger(Parcel dest, Integer value) {
        if (value == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(value);
        }
    }
}
