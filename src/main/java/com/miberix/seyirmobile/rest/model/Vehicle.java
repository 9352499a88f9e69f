/*
 * Carries one vehicle record filled from JSON through the Gson-annotated fields, on top of the
 * data inherited from Device, and turns it into what the screens show. Raw values come out through
 * plain getters, several of them marked @Bindable. Derived getters format times with formatDate,
 * durations with toDuration, and today's distance by rounding, and they pick drawables for the
 * state, the battery and the sensors. getSensorInputs and getSensorOutputs combine a settings
 * string from Device with this class's in/o flags through sensorIcons and the two icon tables.
 * getDetails collects several of the formatted values into detail rows.
 */
package com.miberix.seyirmobile.rest.model;

import android.content.Context;

import androidx.databinding.Bindable;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.model.DetailItem;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * One vehicle with its last position record, as sent by the vehicle list, detail and history
 * calls. The device part (ids, icon state, show_* flags, sensor settings) is in Device.
 * getIcon() is the state: 1 moving, 2 idle, 3 stopped, anything else passive.
 */
public class Vehicle extends Device implements Serializable {

    @Expose
    @SerializedName("plate")
    private String plate;
    @Expose
    @SerializedName("trailer_plate")
    private String trailerPlate;
    @Expose
    @SerializedName("vehicle")
    private String vehicle;
    @Expose
    @SerializedName("trailer")
    private String trailer;
    @Expose
    @SerializedName("address")
    private String address;
    @Expose
    @SerializedName("driver_id")
    private Integer driverId;
    @Expose
    @SerializedName("driver_name")
    private String driverName;
    @Expose
    @SerializedName("latitude")
    private Double latitude;
    @Expose
    @SerializedName("longitude")
    private Double longitude;
    @Expose
    @SerializedName("angle")
    private Double angle;
    @Expose
    @SerializedName("speed")
    private Integer speed;
    @Expose
    @SerializedName("max_speed")
    private Integer maxSpeed;
    @Expose
    @SerializedName("engine_speed")
    private Integer engineSpeed;
    @Expose
    @SerializedName("engine_temp")
    private Double engineTemp;
    /**
     * Kept as text, unlike the Double in ReportMovement, and shown unchanged in the total km
     * detail row.
     */
    @Expose
    @SerializedName("total_km")
    private String totalKm;
    @Expose
    @SerializedName("fuel_level")
    private Double fuelLevel;
    @Expose
    @SerializedName("daily_fuel")
    private Double dailyFuel;
    /**
     * Read only through getDailyKmFormatted, which rounds it to two decimals.
     */
    @Expose
    @SerializedName("daily_km")
    private Double dailyKm;
    /**
     * Seconds worked today, rendered by getDailyWork through toDuration. The drive and idle
     * seconds below follow the same path.
     */
    @Expose
    @SerializedName("daily_work_second")
    private Integer dailyWorkSecond;
    @Expose
    @SerializedName("daily_drive_time_second")
    private Integer dailyDriveTimeSecond;
    @Expose
    @SerializedName("daily_idle_time_second")
    private Integer dailyIdleTimeSecond;
    /**
     * Time of the last record, "yyyy-MM-ddTHH:mm:ss".
     */
    @Expose
    @SerializedName("data_date")
    private String dataDate;
    /**
     * Engine start and stop times, in the same text format as data_date, shown through
     * getStartTimeFormatted and getStopTimeFormatted.
     */
    @Expose
    @SerializedName("start_time")
    private String startTime;
    @Expose
    @SerializedName("stop_time")
    private String stopTime;
    /**
     * One-wire temperatures; 255 means no sensor.
     */
    @Expose
    @SerializedName("t1")
    private Double t1;
    @Expose
    @SerializedName("t2")
    private Double t2;
    @Expose
    @SerializedName("t3")
    private Double t3;
    @Expose
    @SerializedName("t4")
    private Double t4;
    /**
     * Input states matched by position to the type codes in settings_input. A null state counts as
     * off when the icon is picked.
     */
    @Expose
    @SerializedName("in1")
    private Boolean in1;
    @Expose
    @SerializedName("in2")
    private Boolean in2;
    @Expose
    @SerializedName("in3")
    private Boolean in3;
    @Expose
    @SerializedName("in4")
    private Boolean in4;
    /**
     * Output states, matched the same way to the type codes in settings_output.
     */
    @Expose
    @SerializedName("o1")
    private Boolean o1;
    @Expose
    @SerializedName("o2")
    private Boolean o2;
    @Expose
    @SerializedName("o3")
    private Boolean o3;
    @Expose
    @SerializedName("o4")
    private Boolean o4;
    /**
     * External power present; false shows the battery warning.
     */
    @Expose
    @SerializedName("dcok")
    private Boolean dcok;
    @Expose
    @SerializedName("blocked")
    private Boolean blocked;
    @Expose
    @SerializedName("has_tavi_driver_status")
    private Boolean hasTaviDriverStatus;

    /**
     * Off/on icon pairs for input types 1 to 4 and output types 1 to 4.
     */
    private static final int[][] INPUT_ICONS = {
            {R.drawable.ic_sensor_010, R.drawable.ic_sensor_011},
            {R.drawable.ic_sensor_020, R.drawable.ic_sensor_021},
            {R.drawable.ic_sensor_030, R.drawable.ic_sensor_031},
            {R.drawable.ic_sensor_040, R.drawable.ic_sensor_041},
    };
    /**
     * Indexed by sensorIcons as [type - 1][0 for off, 1 for on], like INPUT_ICONS.
     */
    private static final int[][] OUTPUT_ICONS = {
            {R.drawable.ic_sensor_050, R.drawable.ic_sensor_051},
            {R.drawable.ic_sensor_060, R.drawable.ic_sensor_061},
            {R.drawable.ic_sensor_070, R.drawable.ic_sensor_071},
            {R.drawable.ic_sensor_080, R.drawable.ic_sensor_081},
    };

    @Bindable
    public String getPlate() {
        return plate;
    }

    /**
     * The text that a group's devices list holds for this vehicle.
     */
    public String getPlateGroup() {
        return plate;
    }

    @Bindable
    public String getTrailerPlate() {
        return trailerPlate;
    }

    public String getVehicle() {
        return vehicle;
    }

    public String getTrailer() {
        return trailer;
    }

    @Bindable
    public String getAddress() {
        return address;
    }

    @Bindable
    public Integer getDriverId() {
        return driverId;
    }

    @Bindable
    public String getDriverName() {
        return driverName;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public Double getAngle() {
        return angle;
    }

    @Bindable
    public Integer getSpeed() {
        return speed;
    }

    @Bindable
    public Integer getMaxSpeed() {
        return maxSpeed;
    }

    public Integer getEngineSpeed() {
        return engineSpeed;
    }

    public Double getEngineTemp() {
        return engineTemp;
    }

    public String getTotalKm() {
        return totalKm;
    }

    public Double getFuelLevel() {
        return fuelLevel;
    }

    public Double getDailyFuel() {
        return dailyFuel;
    }

    /**
     * Today's distance rounded to two decimals, for example 12.345 gives 12.35.
     */
    @Bindable
    public Double getDailyKmFormatted() {
        // Math.round returns a long, and dividing by 100.0 turns it back into a double. For
        // example, 3.14159 becomes 314.159, rounds to 314 and returns 3.14. A null stays null.
        return dailyKm == null ? null : Math.round(dailyKm * 100) / 100.0;
    }

    public Integer getDailyWorkSecond() {
        return dailyWorkSecond;
    }

    public Integer getDailyDriveTimeSecond() {
        return dailyDriveTimeSecond;
    }

    public Integer getDailyIdleTimeSecond() {
        return dailyIdleTimeSecond;
    }

    /**
     * Today's work time as hours, minutes and seconds; for example, 3725 seconds gives 01:02:05.
     */
    public String getDailyWork() {
        return toDuration(dailyWorkSecond);
    }

    public String getDailyDriveTime() {
        return toDuration(dailyDriveTimeSecond);
    }

    public String getDailyIdleTime() {
        return toDuration(dailyIdleTimeSecond);
    }

    @Bindable
    public String getDataDateFormattedV3() {
        // Day first, with dots between the date parts, followed by the time.
        return formatDate(dataDate, "dd.MM.yyyy HH:mm:ss");
    }

    /**
     * The pattern VehiclesAdapter parses back when it sorts by time.
     */
    public String getDataDateFormattedV3Sort() {
        // Time first, then the date, so that the sorter can parse it back with this same pattern.
        return formatDate(dataDate, "HH:mm:ss dd.MM.yyyy");
    }

    @Bindable
    public String getDataTimeFormatted() {
        // Time of day only; the date part of data_date is dropped.
        return formatDate(dataDate, "HH:mm:ss");
    }

    public String getStartTimeFormatted() {
        return formatDate(startTime, "dd.MM.yyyy HH:mm:ss");
    }

    public String getStopTimeFormatted() {
        return formatDate(stopTime, "dd.MM.yyyy HH:mm:ss");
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

    @Bindable
    public Boolean getBlocked() {
        return blocked;
    }

    public Boolean getHasTaviDriverStatus() {
        return hasTaviDriverStatus;
    }

    /**
     * Icon for the input states, one per input: the type comes from settings_input fields 0, 2,
     * 4 and 6 (codes "1" to "4"), the off/on picture from in1 to in4. An unknown type gives 0.
     */
    public int[] getSensorInputs() {
        // The four states are passed by position, so in1 pairs with the first type code and in4
        // with the fourth.
        return sensorIcons(getSettingsInput(), new Boolean[]{in1, in2, in3, in4}, INPUT_ICONS);
    }

    /**
     * Like getSensorInputs, from settings_output and o1 to o4.
     */
    public int[] getSensorOutputs() {
        // o1 pairs with the first output type code and o4 with the fourth.
        return sensorIcons(getSettingsOutput(), new Boolean[]{o1, o2, o3, o4}, OUTPUT_ICONS);
    }

    /**
     * The list and history rows' state dot.
     */
    public int getIconList() {
        // getIcon() is inherited from Device. Any code other than 1, 2 or 3, including 0, falls
        // through to the grey dot.
        switch (getIcon()) {
            case 1:
                return R.drawable.n_green_dot;
            case 2:
                return R.drawable.n_orange_dot;
            case 3:
                return R.drawable.n_red_dot;
            default:
                return R.drawable.n_gray_dot;
        }
    }

    public int getBatteryIcon() {
        // Only an explicit false shows the alert icon; null, like true, gives the empty drawable.
        return Boolean.FALSE.equals(dcok) ? R.drawable.ic_battery_alert_grey600_24dp : R.drawable.ic_null_drawable;
    }

    /**
     * The map marker, the same pictures as CustomClusterRenderer uses for the state.
     */
    public BitmapDescriptor getVehicleIcon() {
        // Unlike getIconList, a moving vehicle gets an arrow instead of a green dot; the other
        // states reuse the dot pictures.
        switch (getIcon()) {
            case 1:
                return BitmapDescriptorFactory.fromResource(R.drawable.n_green_arrow);
            case 2:
                return BitmapDescriptorFactory.fromResource(R.drawable.n_orange_dot);
            case 3:
                return BitmapDescriptorFactory.fromResource(R.drawable.n_red_dot);
            default:
                return BitmapDescriptorFactory.fromResource(R.drawable.n_gray_dot);
        }
    }

    /**
     * The rows of the vehicle list's detail grid, formatted as in DetailListAdapter.
     */
    public List<DetailItem> getDetails(Context context) {
        // Builds ten rows in a fixed order. The numbers are formatted with the default locale, so
        // the decimal separator follows the phone's language.
        List<DetailItem> details = new ArrayList<>();
        details.add(new DetailItem(context.getString(R.string.speed_max), String.format(Locale.getDefault(), context.getString(R.string.mask_speed), maxSpeed)));
        details.add(new DetailItem(context.getString(R.string.total_km), totalKm));
        // %% prints a literal percent sign, and the value is shown with no decimals; for example,
        // 56.6 gives "% 57".
        details.add(new DetailItem(context.getString(R.string.fuel_level), String.format(Locale.getDefault(), "%% %.0f", fuelLevel)));
        // Shows two decimals and a litre suffix; for example, 3.456 gives "3.46 lt" in a locale
        // that uses a decimal point.
        details.add(new DetailItem(context.getString(R.string.daily_consumption), String.format(Locale.getDefault(), "%.2f lt", dailyFuel)));
        details.add(new DetailItem(context.getString(R.string.engine_start), getStartTimeFormatted()));
        details.add(new DetailItem(context.getString(R.string.engine_stop), getStopTimeFormatted()));
        // Formats the value that is already rounded, so 3.14159 shows as "3.14 km".
        details.add(new DetailItem(context.getString(R.string.daily_km), String.format(Locale.getDefault(), "%.2f km", getDailyKmFormatted())));
        details.add(new DetailItem(context.getString(R.string.daily_work), getDailyWork()));
        details.add(new DetailItem(context.getString(R.string.daily_drive), getDailyDriveTime()));
        details.add(new DetailItem(context.getString(R.string.daily_idle), getDailyIdleTime()));
        return details;
    }

    /**
     * Starts from an array of zeros, so any slot that finds no usable type stays 0.
     */
    private static int[] sensorIcons(String settings, Boolean[] states, int[][] icons) {
        int[] result = new int[states.length];
        if (settings == null)
            return result;
        // The pipe is escaped because split takes a regular expression. Type codes sit at even
        // indexes, with another field between each pair.
        String[] fields = settings.split("\\|");
        // Stops after the last state or when the fields run out. For "2|a|1|b", slot 0 gets type
        // 2's pair and slot 1 gets type 1's pair. Slots 2 and 3 stay 0 because index 4 is past the
        // end.
        for (int i = 0; i < states.length && i * 2 < fields.length; i++) {
            int type;
            try {
                // A non-numeric code, including an empty field, skips the slot and leaves it 0.
                type = Integer.parseInt(fields[i * 2]);
            } catch (NumberFormatException e) {
                continue;
            }
            // A code outside 1 to the table length also leaves 0. Column 1 (on) is picked only for
            // an explicit true.
            if (type >= 1 && type <= icons.length)
                result[i] = icons[type - 1][Boolean.TRUE.equals(states[i]) ? 1 : 0];
        }
        return result;
    }

    /**
     * "yyyy-MM-ddTHH:mm:ss" (or with a space) in the given pattern. A null value gives "",
     * unreadable text comes back as it is.
     */
    private static String formatDate(String value, String pattern) {
        if (value == null)
            return "";
        try {
            SimpleDateFormat serverFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            // Both the T form and the space form parse, because every T is replaced before
            // parsing. A new formatter is built per call, as SimpleDateFormat is not synchronized.
            return new SimpleDateFormat(pattern, Locale.getDefault()).format(serverFormat.parse(value.replace("T", " ")));
        } catch (ParseException e) {
            return value;
        }
    }

    /**
     * Seconds as "HH:mm:ss"; hours do not wrap at 24. Null gives "".
     */
    private static String toDuration(Integer seconds) {
        if (seconds == null)
            return "";
        // For 90061 seconds: 25 hours, then 61 seconds remain, giving 1 minute and 1 second, so
        // the result is "25:01:01".
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds / 3600, (seconds % 3600) / 60, seconds % 60);
    }
}
