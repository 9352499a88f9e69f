/*
 * Holds one device's settings, read from JSON by Gson: identifiers, boxed visibility flags,
 * pipe-separated settings strings, version strings and model data. Its only derived value comes
 * from getSensorIcon, which parses settingsInput into a list of drawable resource ids taken from
 * mThumbIds. The class is package-private, so only code in this package can name it. It implements
 * Serializable, so instances can be written with Java serialization. It extends BaseObservable,
 * yet no setter sends a change notification.
 */
package com.miberix.seyirmobile.rest.model;

import androidx.databinding.BaseObservable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.miberix.seyirmobile.R;

import java.io.Serializable;
import java.util.ArrayList;

@SuppressWarnings("unused")
class Device extends BaseObservable implements Serializable {

    @Expose
    @SerializedName("device_id")
    private Integer deviceId;
    @Expose
    @SerializedName("vehicle_id")
    private Integer vehicleId;
    @Expose
    @SerializedName("show_inputs")
    private Boolean showInputs;
    @Expose
    @SerializedName("show_outputs")
    private Boolean showOutputs;
    @Expose
    @SerializedName("show_analogs")
    private Boolean showAnalogs;
    @Expose
    @SerializedName("show_one_wires")
    private Boolean showOneWires;
    @Expose
    @SerializedName("show_taximeter")
    private Boolean showTaximeter;
    @Expose
    @SerializedName("show_navigation")
    private Boolean showNavigation;
    @Expose
    @SerializedName("show_voice")
    private Boolean showVoice;
    @Expose
    @SerializedName("show_cam")
    private Boolean showCam;
    @Expose
    @SerializedName("show_continental")
    private Boolean showContinental;
    @Expose
    @SerializedName("show_vehicle_block")
    private Boolean showVehicleBlock;
    /**
     * getSensorIcon splits this input string on '|'; the output, analog and DVR strings are stored
     * without any parsing.
     */
    @Expose
    @SerializedName("settings_input")
    private String settingsInput;
    @Expose
    @SerializedName("settings_output")
    private String settingsOutput;
    @Expose
    @SerializedName("settings_analog")
    private String settingsAnalog;
    @Expose
    @SerializedName("settings_dvr")
    private String settingsDvr;
    @Expose
    @SerializedName("hard_version")
    private String hardVersion;
    @Expose
    @SerializedName("soft_version")
    private String softVersion;
    @Expose
    @SerializedName("device_imei")
    private String deviceImei;
    @SerializedName("icon")
    @Expose
    private Integer icon;
    @SerializedName("model")
    @Expose
    private String model;
    @SerializedName("brand_id")
    @Expose
    private Integer brandId;

    /**
     * Holds drawable ids in pairs, and getSensorIcon picks only indexes 0, 2, 4 and 6. The array
     * is non-static and not transient, so each instance and its serialized form carry their own
     * copy.
     */
    private final Integer[] mThumbIds = {
            R.drawable.ic_sensor_010,
            R.drawable.ic_sensor_011,

            R.drawable.ic_sensor_020,
            R.drawable.ic_sensor_021,

            R.drawable.ic_sensor_030,
            R.drawable.ic_sensor_031,

            R.drawable.ic_sensor_040,
            R.drawable.ic_sensor_041,

            R.drawable.ic_sensor_050,
            R.drawable.ic_sensor_051,

            R.drawable.ic_sensor_060,
            R.drawable.ic_sensor_061,

            R.drawable.ic_sensor_070,
            R.drawable.ic_sensor_071,

            R.drawable.ic_sensor_080,
            R.drawable.ic_sensor_081,
    };

    /**
     * Reads the first eight '|'-separated fields of settingsInput and checks the even positions 0,
     * 2, 4 and 6. It maps "1" to mThumbIds[0], "2" to [2], "3" to [4] and "4" to [6]. For
     * "1|a|3|b|2|c|4|d" it returns the ids at 0, 4, 2 and 6, in that order.
     */
    public ArrayList<Integer> getSensorIcon() {
        ArrayList<Integer> iconSensor = new ArrayList<>();
        // An empty string skips parsing and yields an empty list.
        if (settingsInput.length() > 0) {
            String[] input = settingsInput.split("\\|");
            // Needs at least eight fields, and fewer gives an empty list. String.split drops
            // trailing empty fields, so "1|a|2|b|3|c|4|" has only seven fields and also gives an
            // empty list.
            if (input.length > 7) {
                // every second field holds the sensor type of one input
                for (int i = 0; i < 8; i += 2) {
                    // Any value other than "1" to "4" leaves -1, which matches no case below. That
                    // input adds no icon, so the list can hold fewer than four ids.
                    int sensorType = -1;
                    switch (input[i]) {
                        case "1":
                            sensorType = 0;
                            break;
                        case "2":
                            sensorType = 1;
                            break;
                        case "3":
                            sensorType = 2;
                            break;
                        case "4":
                            sensorType = 3;
                            break;
                    }
                    // The text is mapped to a type first and the type to an icon second, so a new
                    // sensor type needs a case in both switches.
                    switch (sensorType) {
                        case 0:
                            iconSensor.add(mThumbIds[0]);
                            break;
                        case 1:
                            iconSensor.add(mThumbIds[2]);
                            break;
                        case 2:
                            iconSensor.add(mThumbIds[4]);
                            break;
                        case 3:
                            iconSensor.add(mThumbIds[6]);
                            break;
                    }
                }
            }
        }
        // Returns a new list on each call, so callers can change it without affecting this object.
        return iconSensor;
    }

    public Integer getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Integer deviceId) {
        this.deviceId = deviceId;
    }

    public Integer getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(Integer vehicleId) {
        this.vehicleId = vehicleId;
    }

    public Boolean getShowInputs() {
        return showInputs;
    }

    /**
     * Visibility flags like this one are boxed Booleans and are null when the JSON lacks the key;
     * using a null directly as an if condition throws NullPointerException.
     */
    public void setShowInputs(Boolean showInputs) {
        this.showInputs = showInputs;
    }

    public Boolean getShowOutputs() {
        return showOutputs;
    }

    public void setShowOutputs(Boolean showOutputs) {
        this.showOutputs = showOutputs;
    }

    public Boolean getShowAnalogs() {
        return showAnalogs;
    }

    public void setShowAnalogs(Boolean showAnalogs) {
        this.showAnalogs = showAnalogs;
    }

    public Boolean getShowOneWires() {
        return showOneWires;
    }

    public void setShowOneWires(Boolean showOneWires) {
        this.showOneWires = showOneWires;
    }

    public Boolean getShowTaximeter() {
        return showTaximeter;
    }

    public void setShowTaximeter(Boolean showTaximeter) {
        this.showTaximeter = showTaximeter;
    }

    public Boolean getShowNavigation() {
        return showNavigation;
    }

    public void setShowNavigation(Boolean showNavigation) {
        this.showNavigation = showNavigation;
    }

    public Boolean getShowVoice() {
        return showVoice;
    }

    public void setShowVoice(Boolean showVoice) {
        this.showVoice = showVoice;
    }

    public Boolean getShowCam() {
        return showCam;
    }

    public void setShowCam(Boolean showCam) {
        this.showCam = showCam;
    }

    public Boolean getShowContinental() {
        return showContinental;
    }

    public void setShowContinental(Boolean showContinental) {
        this.showContinental = showContinental;
    }

    public Boolean getShowVehicleBlock() {
        return showVehicleBlock;
    }

    public void setShowVehicleBlock(Boolean showVehicleBlock) {
        this.showVehicleBlock = showVehicleBlock;
    }

    public String getSettingsInput() {
        return settingsInput;
    }

    /**
     * No result is cached, so changing settingsInput changes what the next getSensorIcon call
     * returns.
     */
    public void setSettingsInput(String settingsInput) {
        this.settingsInput = settingsInput;
    }

    public String getSettingsOutput() {
        return settingsOutput;
    }

    public void setSettingsOutput(String settingsOutput) {
        this.settingsOutput = settingsOutput;
    }

    public String getSettingsAnalog() {
        return settingsAnalog;
    }

    public void setSettingsAnalog(String settingsAnalog) {
        this.settingsAnalog = settingsAnalog;
    }

    public String getHardVersion() {
        return hardVersion;
    }

    public void setHardVersion(String hardVersion) {
        this.hardVersion = hardVersion;
    }

    public String getSoftVersion() {
        return softVersion;
    }

    public void setSoftVersion(String softVersion) {
        this.softVersion = softVersion;
    }

    public String getDeviceImei() {
        return deviceImei;
    }

    public void setDeviceImei(String deviceImei) {
        this.deviceImei = deviceImei;
    }

    /**
     * A separate Integer read from JSON; it is not one of the mThumbIds ids that getSensorIcon
     * returns.
     */
    public Integer getIcon() {
        return icon;
    }

    public void setIcon(Integer icon) {
        this.icon = icon;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public Integer getBrandId() {
        return brandId;
    }

    public void setBrandId(Integer brandId) {
        this.brandId = brandId;
    }

    public String getSettingsDvr() {
        return settingsDvr;
    }

    public void setSettingsDvr(String settingsDvr) {
        this.settingsDvr = settingsDvr;
    }
}
