/*
 * Holds one row of the temperature summary report, filled from JSON through the Gson-annotated
 * fields, and passes it between Android components as a Parcelable. The four strings travel first.
 * The eleven Double values follow: max, min and avg, then t1 to t8. Each Double is written by
 * writeDouble and read back by readDouble in the same order. getStartTime is the only getter that
 * reshapes its field; all the others return it as read.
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
 * One row of the temperature summary report: a sensor's maximum, minimum and average on one day,
 * with the per-sensor values t1 to t8.
 */
public class ReportSensorTempSummary implements Parcelable {

    @SerializedName("start_time")
    @Expose
    private String startTime;
    @SerializedName("groupName")
    @Expose
    private String groupName;
    @SerializedName("plate")
    @Expose
    private String plate;
    @SerializedName("sensorTitle")
    @Expose
    private String sensorTitle;
    @SerializedName("max")
    @Expose
    private Double max;
    @SerializedName("min")
    @Expose
    private Double min;
    @SerializedName("avg")
    @Expose
    private Double avg;
    @SerializedName("t1")
    @Expose
    private Double t1;
    @SerializedName("t2")
    @Expose
    private Double t2;
    @SerializedName("t3")
    @Expose
    private Double t3;
    @SerializedName("t4")
    @Expose
    private Double t4;
    @SerializedName("t5")
    @Expose
    private Double t5;
    @SerializedName("t6")
    @Expose
    private Double t6;
    @SerializedName("t7")
    @Expose
    private Double t7;
    @SerializedName("t8")
    @Expose
    private Double t8;

    /**
     * Must read in exactly the order writeToParcel writes, since a Parcel holds values by position
     * only. Reading t2 before t1, for instance, would swap those two sensors' values.
     */
    protected ReportSensorTempSummary(Parcel in) {
        startTime = in.readString();
        groupName = in.readString();
        plate = in.readString();
        sensorTitle = in.readString();
        // Each Double goes through readDouble, so a null sent as a single 0 byte comes back as
        // null rather than 0.0.
        max = readDouble(in);
        min = readDouble(in);
        avg = readDouble(in);
        t1 = readDouble(in);
        t2 = readDouble(in);
        t3 = readDouble(in);
        t4 = readDouble(in);
        t5 = readDouble(in);
        t6 = readDouble(in);
        t7 = readDouble(in);
        t8 = readDouble(in);
    }

    /**
     * The framework looks up this CREATOR field to rebuild rows from a Parcel and to allocate
     * arrays of them.
     */
    public static final Creator<ReportSensorTempSummary> CREATOR = new Creator<ReportSensorTempSummary>() {
        @Override
        public ReportSensorTempSummary createFromParcel(Parcel in) {
            return new ReportSensorTempSummary(in);
        }

        @Override
        public ReportSensorTempSummary[] newArray(int size) {
            return new ReportSensorTempSummary[size];
        }
    };

    /**
     * The server's "yyyy-MM-ddTHH:mm:ss" as "dd.MM.yyyy HH:mm:ss", date first, because the table
     * shows the text before the first space. A null field gives "", unreadable text comes back as
     * it is.
     */
    public String getStartTime() {
        if (startTime == null)
            return "";
        try {
            // The formatters are built on each call instead of shared, because SimpleDateFormat
            // keeps mutable state and is not synchronized.
            SimpleDateFormat serverFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            SimpleDateFormat clientFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault());
            // Every T is replaced by a space so the server pattern matches. The parsed Date is
            // then printed with the day first and dots between the date parts.
            return clientFormat.format(serverFormat.parse(startTime.replace("T", " ")));
        } catch (ParseException e) {
            return startTime;
        }
    }

    public String getGroupName() {
        return groupName;
    }

    public String getPlate() {
        return plate;
    }

    public String getSensorTitle() {
        return sensorTitle;
    }

    public Double getMax() {
        return max;
    }

    public Double getMin() {
        return min;
    }

    public Double getAvg() {
        return avg;
    }

    public Double getT1() {
        return t1;
    }

    public Double getT2() {
        return t2;
    }

    public Double getT3() {
        return t3;
    }

    public Double getT4() {
        return t4;
    }

    public Double getT5() {
        return t5;
    }

    public Double getT6() {
        return t6;
    }

    public Double getT7() {
        return t7;
    }

    public Double getT8() {
        return t8;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    /**
     * Strings first, then each number behind a flag byte (0 = null); the Parcel constructor reads
     * in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(startTime);
        dest.writeString(groupName);
        dest.writeString(plate);
        dest.writeString(sensorTitle);
        // max, min and avg come before t1 to t8, which is the order the constructor reads them.
        writeDouble(dest, max);
        writeDouble(dest, min);
        writeDouble(dest, avg);
        writeDouble(dest, t1);
        writeDouble(dest, t2);
        writeDouble(dest, t3);
        writeDouble(dest, t4);
        writeDouble(dest, t5);
        writeDouble(dest, t6);
        writeDouble(dest, t7);
        writeDouble(dest, t8);
    }

    /**
     * A flag of 0 yields null without consuming a double; any other flag is followed by the
     * double.
     */
    private static Double readDouble(Parcel in) {
        return in.readByte() == 0 ? null : in.readDouble();
    }

    /**
     * For 21.5 this writes byte 1 and then 21.5; for null it writes only byte 0. readDouble
     * expects exactly this.
     */
    private static void writeDouble(Parcel dest, Double value) {
        if (value == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(value);
        }
    }
}
