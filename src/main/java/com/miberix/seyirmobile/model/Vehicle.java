/*
 * Mutable vehicle record that can be built in two ways: with the no-argument constructor followed
 * by setters, or with the thirteen-argument constructor. Speed and angle are stored as strings,
 * and latitude and longitude as boxed Doubles. The getters mix two naming styles (getX and get_X),
 * while every setter is named set_X.
 */
package com.miberix.seyirmobile.model;

public class Vehicle {

    private Integer _Id;
    private String _DeviceId;
    private String _Plate;
    private String _Address;
    private String _IconValue;
    private String _IconMap;
    private String _Speed;
    private String _DataDate;
    private String _DataTime;
    private Double _Lat;
    private Double _Long;
    private String _Angle;
    private String _Trailer;




    /**
     * Leaves every field null, so each one must be set before it is read as a non-null value.
     */
    public Vehicle() {
    }

    /**
     * The parameter order differs from the field order: DataDate and DataTime come before Address,
     * and Lt and Ln go to the latitude and longitude fields. Most parameters are adjacent Strings,
     * so a misordered call compiles silently.
     */
    public Vehicle(Integer Id, String DeviceId, String Plate,String DataDate, String DataTime, String Address, String IconValue, String IconMap, String Speed, Double Lt, Double Ln,String angle,String Trailer) {
        this._Id = Id;
        this._DeviceId = DeviceId;
        this._Plate = Plate;
        this._Address = Address;
        this._IconValue = IconValue;
        this._IconMap = IconMap;
        this._Speed = Speed;
        this._DataDate = DataDate;
        this._DataTime = DataTime;
        this._Lat = Lt;
        this._Long = Ln;
        this._Angle = angle;
        this._Trailer = Trailer;
    }

    public String get_Trailer() {
        return _Trailer;
    }

    public void set_Trailer(String _Trailer) {
        this._Trailer = _Trailer;
    }

    /**
     * Read through getId but written through set_Id. Returns null when the object was made with
     * the no-argument constructor and set_Id has not been called.
     */
    public Integer getId() {
        return _Id;
    }

    public void set_Id(Integer _Id) {
        this._Id = _Id;
    }

    public String get_DeviceId() {
        return _DeviceId;
    }

    public void set_DeviceId(String _DeviceId) {
        this._DeviceId = _DeviceId;
    }

    public String getPlate() {
        return _Plate;
    }

    public void set_Plate(String _Plate) {
        this._Plate = _Plate;
    }

    public String getDataDate() { return _DataDate; }

    public void set_DataDate(String _DataDate) {
        this._DataDate = _DataDate;
    }

    public String getDataTime() { return _DataTime; }

    public void set_DataTime(String _DataTime) {
        this._DataTime = _DataTime;
    }

    public String getAddress() {
        return _Address;
    }

    public void set_Address(String _Address) {
        this._Address = _Address;
    }

    public String getIconValue() {
        return _IconValue;
    }

    public void set_IconValue(String _IconValue) {
        this._IconValue = _IconValue;
    }

    public String getIconMap() {
        return _IconMap;
    }

    public void set_IconMap(String _IconMap) {
        this._IconMap = _IconMap;
    }

    /**
     * Speed is kept as text, so numeric use needs parsing, which fails on a null or non-numeric
     * value.
     */
    public String getSpeed() {
        return _Speed;
    }

    public void set_Speed(String _Speed) {
        this._Speed = _Speed;
    }

    /**
     * Null until a position is set. Unboxing a null value into a primitive double throws
     * NullPointerException.
     */
    public Double getLat() {
        return _Lat;
    }

    public void set_Lat(Double _Lat) {
        this._Lat = _Lat;
    }

    public Double getLong() {
        return _Long;
    }

    public void set_Long(Double _Long) {
        this._Long = _Long;
    }

    /**
     * The angle is also stored as a string and is not converted or range-checked here.
     */
    public String getAngle() {
        return _Angle;
    }

    public void set_Angle(String _Angle) {
        this._Angle = _Angle;
    }

}
