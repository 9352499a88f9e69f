package com.miberix.seyirmobile.rest.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * One row of the Km report: a vehicle's distance on one day.
 */
public class ReportKm implements Parcelable {

    @SerializedName("plate")
    @Expose
    private String plate;
    @SerializedName("start_time")
    @Expose
    private String startTime;
    @SerializedName("km")
    @Expose
    private Double km;
    @SerializedName("odometer")
    @Expose
    private Double odometer;

    protected ReportKm(Parcel in) {
        plate = in.readString();
        startTime = in.readString();
        if (in.readByte() == 0) {
            km = null;
        } else {
            km = in.readDouble();
        }
        if (in.readByte() == 0) {
            odometer = null;
        } else {
            odometer = in.readDouble();
        }
    }

    public static final Creator<ReportKm> CREATOR = new Creator<ReportKm>() {
        @Override
        public ReportKm createFromParcel(Parcel in) {
            return new ReportKm(in);
        }

        @Override
        public ReportKm[] newArray(int size) {
            return new ReportKm[size];
        }
    };

    public String getPlate() {
        return plate;
    }

    /**
     * The server's "yyyy-MM-ddTHH:mm:ss" as "dd.MM.yyyy HH:mm:ss", date first, because the table
     * shows the text before the first space. A null field gives "", unreadable text comes back as
     * it is.
     */
    public String getStartTime() {
        if (startTime == null)
            return "";
        try {
            SimpleDateFormat serverFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            SimpleDateFormat clientFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault());
            return clientFormat.format(serverFormat.parse(startTime.replace("T", " ")));
        } catch (ParseException e) {
            return startTime;
        }
    }

    public Double getKm() {
        return km;
    }

    public Double getOdometer() {
        return odometer;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Strings first, then each number behind a flag byte (0 = null); the Parcel constructor reads
     * in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(plate);
        dest.writeString(startTime);
        if (km == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(km);
        }
        if (odometer == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(odometer);
        }
    }
}
