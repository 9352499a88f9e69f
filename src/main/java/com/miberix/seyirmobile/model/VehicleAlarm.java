/*
 * Carries one vehicle alarm record as thirteen text fields, with no behaviour beyond storing and
 * returning them. A record is built either in one step by the full constructor or by the empty
 * constructor followed by the setters. Both paths write the same fields, and nothing is parsed,
 * validated or derived.
 */
package com.miberix.seyirmobile.model;

public class VehicleAlarm {
    /**
     * All fields are Strings, numbers and coordinates included, so any arithmetic or map use needs
     * the caller to parse them; fields never assigned stay null.
     */
    private String _RecordNumber;
    private String _Id;
    private String _DeviceId;
    private String _Vehicle;
    private String _AlarmType;
    private String _AlarmText;
    private String _StartTime;
    private String _StartLat;
    private String _StartLong;
    private String _StartAddress;
    private String _StartSpeed;
    private String _Driver;
    private String _Duration;


    /**
     * Leaves every field null; used when the values are to be filled one by one through the
     * setters.
     */
    public VehicleAlarm(){

    }


    /**
     * Arguments are positional and all of type String, so the compiler cannot catch two swapped
     * values. Their order matches the field declarations, from record number down to duration.
     */
    public VehicleAlarm(String recno,String id,String deviceid,String vehicle,String alarmtype,String alarmtext,String starttime,String startlat,String startlong,String startaddress,String startspeed,String driver,String duration){

        this._RecordNumber = recno;
        this._Id = id;
        this._DeviceId = deviceid;
        this._Vehicle = vehicle;
        this._AlarmType = alarmtype;
        this._AlarmText = alarmtext;
        this._StartTime = starttime;
        this._StartLat = startlat;
        this._StartLong = startlong;
        this._StartAddress = startaddress;
        this._StartSpeed = startspeed;
        this._Driver = driver;
        this._Duration = duration;

    }


    /**
     * The getters and setters below return and store values as given, with no trimming, defaults
     * or null checks.
     */
    public String get_RecordNumber() {
        return _RecordNumber;
    }

    public void set_RecordNumber(String _RecordNumber) {
        this._RecordNumber = _RecordNumber;
    }

    public String get_Id() {
        return _Id;
    }

    public void set_Id(String _Id) {
        this._Id = _Id;
    }

    public String get_DeviceId() {
        return _DeviceId;
    }

    public void set_DeviceId(String _DeviceId) {
        this._DeviceId = _DeviceId;
    }

    public String get_Vehicle() {
        return _Vehicle;
    }

    public void set_Vehicle(String _Vehicle) {
        this._Vehicle = _Vehicle;
    }

    public String get_AlarmType() {
        return _AlarmType;
    }

    public void set_AlarmType(String _AlarmType) {
        this._AlarmType = _AlarmType;
    }

    public String get_AlarmText() {
        return _AlarmText;
    }

    public void set_AlarmText(String _AlarmText) {
        this._AlarmText = _AlarmText;
    }

    public String get_StartTime() {
        return _StartTime;
    }

    public void set_StartTime(String _StartTime) {
        this._StartTime = _StartTime;
    }

    public String get_StartLat() {
        return _StartLat;
    }

    public void set_StartLat(String _StartLat) {
        this._StartLat = _StartLat;
    }

    public String get_StartLong() {
        return _StartLong;
    }

    public void set_StartLong(String _StartLong) {
        this._StartLong = _StartLong;
    }

    public String get_StartAddress() {
        return _StartAddress;
    }

    public void set_StartAddress(String _StartAddress) {
        this._StartAddress = _StartAddress;
    }

    public String get_StartSpeed() {
        return _StartSpeed;
    }

    public void set_StartSpeed(String _StartSpeed) {
        this._StartSpeed = _StartSpeed;
    }

    public String get_Driver() {
        return _Driver;
    }

    public void set_Driver(String _Driver) {
        this._Driver = _Driver;
    }

    public String get_Duration() {
        return _Duration;
    }

    public void set_Duration(String _Duration) {
        this._Duration = _Duration;
    }


}
