/*
 * Holds one vehicle's position record together with sensor data: four input and four temperature
 * readings, each with an activity value, plus raw input-state and settings strings. Fields are
 * filled only through setters after the implicit default constructor, and are read back unchanged.
 * Two helpers decide whether an input or temperature sensor should be shown by splitting a
 * settings string on '|' and ','; for inputs they also read one character of a 12-character state
 * string. The helpers work only on their arguments, so callers pass values such as
 * get_SettingsInput() and get_Inputs() themselves.
 */
package com.miberix.seyirmobile.model;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class VehicleSensorList {

    /**
     * Every field starts null, and no constructor takes values, so a record is built by setter
     * calls; only _Id, _Lat and _Long are not Strings.
     */
    private Integer _Id;
    private String _Plate;
    private String _DataDate;
    private String _DataTime;
    private String _Address;
    private String _IconValue;
    private String _IconMap;
    private String _Speed;
    private Double _Lat;
    private Double _Long;
    private String _Angle;
    /**
     * _Inputs, _SettingsInput and _SettingsAnalog match what the two visibility helpers parse, but
     * those methods take the strings as arguments rather than reading these fields.
     */
    private String _Inputs;
    private String _SensorVisible;
    private String _ShowOneWires;
    private String _ShowInputs;
    private String _HardVersion;
    private String _SettingsInput;
    private String _SettingsAnalog;
    private String _Input1;
    private String _Input2;
    private String _Input3;
    private String _Input4;
    private String _Input1_Active;
    private String _Input2_Active;
    private String _Input3_Active;
    private String _Input4_Active;
    private String _Temp1;
    private String _Temp2;
    private String _Temp3;
    private String _Temp4;
    private String _Temp1_Active;

    private String _Temp2_Active;

    private String _Temp3_Active;
    private String _Temp4_Active;
    private String _Trailer;



    // Returns "Null" when the input is disabled in the settings, otherwise "True"/"False" from the input state character
    @NonNull
    public String Get_Input_Visibilty(@NonNull String settings_input, @NonNull String inputs, int input){
        // Starts as "Null", so every path not matched below returns "Null". That includes an
        // inputs string of the wrong length and a settings string that doesn't split into 8 parts.
        String res = "Null";
        if(inputs.length() == 12 && settings_input.length() > 0){
            // Both '|' and ',' act as separators, so "1,0|1,0|0,0|1,0" gives 8 entries.
            // String.split drops trailing empty entries, so a string ending in separators can fall
            // short of 8 and yield "Null".
            String[] settings_input_arr = settings_input.replace("|",",").split(",");
            if(settings_input_arr.length == 8) {
                // input must be 1 to 4, selecting entry (input-1)*2, which is 0, 2, 4 or 6; any
                // other value indexes outside the array and throws ArrayIndexOutOfBoundsException.
                // With the settings above, input 3 hits "0" and returns "Null".
                if(settings_input_arr[(input - 1) * 2].equals("0")){
                    res = "Null";
                }
                else{
                    // Reads the single character at index input+2, so inputs 1 to 4 use characters
                    // 3 to 6 of the 12. The mapping is inverted: "1" yields "False" and "0" yields
                    // "True", while any other character leaves "Null". For example, input 2 reads
                    // index 4.
                    String subin = (String) inputs.subSequence(input+2,input+3);
                    if(subin.equals("1")) {
                        res = "False";
                    }
                    if(subin.equals("0")) {
                        res = "True";
                    }
                }
            }
        }
        return res;
    }


    // Temperature sensor n (1-4) is read from every second entry of the analog settings; "9" marks it as shown
    @NonNull
    public String Get_Temp_Visiblty(@NonNull String settingsanalog, int input){
        // Only "9" ever produces "True". Every other value, and any settings string with fewer
        // than 7 entries, returns "Null", so this method never returns "False".
        String res = "Null";
        if(settingsanalog.length() > 0) {
            String[] settings_input_arr = settingsanalog.replace("|", ",").split(",");
            // More than 6 entries guarantees that index 6 exists; entries 1, 3 and 5, and anything
            // after 6, are ignored.
            if(settings_input_arr.length > 6) {
                List<String> temp_list = new ArrayList<>();
                // The "-" placeholder at position 0 lets input index the list directly, so 1 to 4
                // map to settings entries 0, 2, 4 and 6. An input of 0 reads "-" and returns
                // "Null", and anything outside 0 to 4 throws IndexOutOfBoundsException. For
                // example, "9,1|0,1|9,1|5,1" gives "True" for inputs 1 and 3 and "Null" for 2 and
                // 4.
                temp_list.add("-");
                temp_list.add(settings_input_arr[0]);
                temp_list.add(settings_input_arr[2]);
                temp_list.add(settings_input_arr[4]);
                temp_list.add(settings_input_arr[6]);
                if (temp_list.get(input).equals("9")){
                    res = "True";
                }
                if (temp_list.get(input).equals("0")) {
                    res = "Null";
                }
            }
        }
        return res;

    }


    /**
     * The accessors below store and return values unchanged; _Trailer and _Temp4_Active sit first
     * here but behave like the rest.
     */
    public String get_Trailer() {
        return _Trailer;
    }

    public void set_Trailer(String _Trailer) {
        this._Trailer = _Trailer;
    }

    public String get_Temp4_Active() {
        return _Temp4_Active;
    }

    public void set_Temp4_Active(String _Temp4_Active) {
        this._Temp4_Active = _Temp4_Active;
    }

    public Integer get_Id() {
        return _Id;
    }

    public void set_Id(Integer _Id) {
        this._Id = _Id;
    }

    public String get_Plate() {
        return _Plate;
    }

    public void set_Plate(String _Plate) {
        this._Plate = _Plate;
    }

    public String get_DataDate() {
        return _DataDate;
    }

    public void set_DataDate(String _DataDate) {
        this._DataDate = _DataDate;
    }

    public String get_DataTime() {
        return _DataTime;
    }

    public void set_DataTime(String _DataTime) {
        this._DataTime = _DataTime;
    }

    public String get_Address() {
        return _Address;
    }

    public void set_Address(String _Address) {
        this._Address = _Address;
    }

    public String get_IconValue() {
        return _IconValue;
    }

    public void set_IconValue(String _IconValue) {
        this._IconValue = _IconValue;
    }

    public String get_IconMap() {
        return _IconMap;
    }

    public void set_IconMap(String _IconMap) {
        this._IconMap = _IconMap;
    }

    public String get_Speed() {
        return _Speed;
    }

    public void set_Speed(String _Speed) {
        this._Speed = _Speed;
    }

    public Double get_Lat() {
        return _Lat;
    }

    public void set_Lat(Double _Lat) {
        this._Lat = _Lat;
    }

    public Double get_Long() {
        return _Long;
    }

    public void set_Long(Double _Long) {
        this._Long = _Long;
    }

    public String get_Angle() {
        return _Angle;
    }

    public void set_Angle(String _Angle) {
        this._Angle = _Angle;
    }

    public String get_Inputs() {
        return _Inputs;
    }

    public void set_Inputs(String _Inputs) {
        this._Inputs = _Inputs;
    }

    public String get_SensorVisible() {
        return _SensorVisible;
    }

    public void set_SensorVisible(String _SensorVisible) {
        this._SensorVisible = _SensorVisible;
    }

    public String get_ShowOneWires() {
        return _ShowOneWires;
    }

    public void set_ShowOneWires(String _ShowOneWires) {
        this._ShowOneWires = _ShowOneWires;
    }

    public String get_ShowInputs() {
        return _ShowInputs;
    }

    public void set_ShowInputs(String _ShowInputs) {
        this._ShowInputs = _ShowInputs;
    }

    public String get_HardVersion() {
        return _HardVersion;
    }

    public void set_HardVersion(String _HardVersion) {
        this._HardVersion = _HardVersion;
    }

    public String get_SettingsInput() {
        return _SettingsInput;
    }

    public void set_SettingsInput(String _SettingsInput) {
        this._SettingsInput = _SettingsInput;
    }

    public String get_SettingsAnalog() {
        return _SettingsAnalog;
    }

    public void set_SettingsAnalog(String _SettingsAnalog) {
        this._SettingsAnalog = _SettingsAnalog;
    }

    public String get_Input1() {
        return _Input1;
    }

    public void set_Input1(String _Input1) {
        this._Input1 = _Input1;
    }

    public String get_Input2() {
        return _Input2;
    }

    public void set_Input2(String _Input2) {
        this._Input2 = _Input2;
    }

    public String get_Input3() {
        return _Input3;
    }

    public void set_Input3(String _Input3) {
        this._Input3 = _Input3;
    }

    public String get_Input4() {
        return _Input4;
    }

    public void set_Input4(String _Input4) {
        this._Input4 = _Input4;
    }

    public String get_Input1_Active() {
        return _Input1_Active;
    }

    public void set_Input1_Active(String _Input1_Active) {
        this._Input1_Active = _Input1_Active;
    }

    public String get_Input2_Active() {
        return _Input2_Active;
    }

    public void set_Input2_Active(String _Input2_Active) {
        this._Input2_Active = _Input2_Active;
    }

    public String get_Input3_Active() {
        return _Input3_Active;
    }

    public void set_Input3_Active(String _Input3_Active) {
        this._Input3_Active = _Input3_Active;
    }

    public String get_Input4_Active() {
        return _Input4_Active;
    }

    public void set_Input4_Active(String _Input4_Active) {
        this._Input4_Active = _Input4_Active;
    }

    public String get_Temp1() {
        return _Temp1;
    }

    public void set_Temp1(String _Temp1) {
        this._Temp1 = _Temp1;
    }

    public String get_Temp2() {
        return _Temp2;
    }

    public void set_Temp2(String _Temp2) {
        this._Temp2 = _Temp2;
    }

    public String get_Temp3() {
        return _Temp3;
    }

    public void set_Temp3(String _Temp3) {
        this._Temp3 = _Temp3;
    }

    public String get_Temp4() {
        return _Temp4;
    }

    public void set_Temp4(String _Temp4) {
        this._Temp4 = _Temp4;
    }

    public String get_Temp1_Active() {
        return _Temp1_Active;
    }

    public void set_Temp1_Active(String _Temp1_Active) {
        this._Temp1_Active = _Temp1_Active;
    }

    public String get_Temp2_Active() {
        return _Temp2_Active;
    }

    public void set_Temp2_Active(String _Temp2_Active) {
        this._Temp2_Active = _Temp2_Active;
    }

    public String get_Temp3_Active() {
        return _Temp3_Active;
    }

    public void set_Temp3_Active(String _Temp3_Active) {
        this._Temp3_Active = _Temp3_Active;
    }
}
