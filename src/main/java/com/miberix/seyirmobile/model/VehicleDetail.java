/*
 * Holds one vehicle's status as a flat record of 27 values: identity, position, address, map icon
 * values, speed and engine readings, daily totals, driver and four flags. Values come in either
 * through the 27-argument constructor, which hands each one to its setter, or through the setters
 * after the empty constructor. Getters return them unchanged. Apart from the boxed Integer, Double
 * and Boolean fields, everything is kept as text, so nothing here parses or checks units.
 */
package com.miberix.seyirmobile.model;

public class VehicleDetail {
    /**
     * _Id is a boxed Integer, so it can be null, and unboxing a null one into an int throws
     * NullPointerException.
     */
    private Integer _Id ;
    private String _Plate;
    private String _DataDate;
    private String _DataTime;
    private String _Address;
    private String _IconValue;
    private String _IconMap;
    private String _Speed;
    /**
     * _Lat and _Long are the only numeric position values, and they can be null. Speed, angle and
     * the distance totals stay Strings, so they must be parsed before use as numbers.
     */
    private Double _Lat;
    private Double _Long;
    private String _TotalKm;
    private String _Driver;
    private String _FuelLevel;
    private String _DailyWork;
    private String _DailyDriving;
    private String _DailyKm;
    /**
     * The four flags are Boolean objects rather than primitives, so an unset flag is null, neither
     * true nor false. A test such as if (get_Blocked()) throws NullPointerException on null.
     */
    private Boolean _Navigation;
    private Boolean _Blocked;
    private Boolean _BlockedEnabled;
    private Boolean _NavigationEnabled;
    private String _Rpm;
    private String _EngineTemp;
    private String _Angle;
    private String _DailyIdle;
    private String _ServiceKm;
    private String _StartTime;
    private String _StopTime;


    /**
     * Leaves every field null, so all values must be supplied through the setters.
     */
    public VehicleDetail(){}
    /**
     * Each argument goes through its setter, so any logic later added to a setter also runs here.
     * Order matters: Lt and Ln come after Speed, and blocked and blockedenabled come before
     * navigation and navigationenabled. That is not the order in which the fields are declared,
     * and because most parameters share a type, a swap compiles silently.
     */
    public VehicleDetail(Integer Id,String Plate,String DataDate,String DataTime,String Address,String IconValue,String IconMap,String Speed,Double Lt,Double Ln, String TotalKm,String driver,String fuellevel,String dailywork,String dailydriving,String dailykm,Boolean blocked,Boolean blockedenabled,Boolean navigation,Boolean navigationenabled,String rpm,String enginetemp,String angle,String dailyIdle,String serviceKm,String startTime,String stopTime){
        // The setter calls run in a different order from the parameters, with Address before
        // DataDate, for instance. Each call writes only its own field, so this order has no effect
        // on the result.
        this.set_Id(Id);
        this.set_Plate(Plate);
        this.set_Address(Address);
        this.set_IconValue(IconValue);
        this.set_IconMap(IconMap);
        this.set_Speed(Speed);
        this.set_DataDate(DataDate);
        this.set_DataTime(DataTime);
        this.set_Lat(Lt);
        this.set_Long(Ln);
        this.set_TotalKm(TotalKm);
        this.set_Driver(driver);
        this.set_FuelLevel(fuellevel);
        this.set_DailyWork(dailywork);
        this.set_DailyDriving(dailydriving);
        this.set_DailyKm(dailykm);
        this.set_Blocked(blocked);
        this.set_BlockedEnabled(blockedenabled);
        this.set_Navigation(navigation);
        this.set_NavigationEnabled(navigationenabled);
        this.set_Rpm(rpm);
        this.set_EngineTemp(enginetemp);
        this.set_Angle(angle);
        this.set_DailyIdle(dailyIdle);
        this.set_ServiceKm(serviceKm);
        this.set_StartTime(startTime);
        this.set_StopTime(stopTime);



    }

    /**
     * The accessors below store and return references unchanged, with no defaults for null.
     */
    public Boolean get_Navigation() {
        return _Navigation;
    }

    public void set_Navigation(Boolean _Navigation) {
        this._Navigation = _Navigation;
    }

    public Boolean get_BlockedEnabled() {
        return _BlockedEnabled;
    }

    public void set_BlockedEnabled(Boolean _BlockedEnabled) {
        this._BlockedEnabled = _BlockedEnabled;
    }

    public Boolean get_Blocked() {
        return _Blocked;
    }

    public void set_Blocked(Boolean _Blocked) {
        this._Blocked = _Blocked;
    }

    public String get_DailyKm() {
        return _DailyKm;
    }

    public void set_DailyKm(String _DailyKm) {
        this._DailyKm = _DailyKm;
    }

    public String get_DailyDriving() {
        return _DailyDriving;
    }

    public void set_DailyDriving(String _DailyDriving) {
        this._DailyDriving = _DailyDriving;
    }

    public String get_DailyWork() {
        return _DailyWork;
    }

    public void set_DailyWork(String _DailyWork) {
        this._DailyWork = _DailyWork;
    }

    public String get_FuelLevel() {
        return _FuelLevel;
    }

    public void set_FuelLevel(String _FuelLevel) {
        this._FuelLevel = _FuelLevel;
    }

    public String get_Driver() {
        return _Driver;
    }

    public void set_Driver(String _Driver) {
        this._Driver = _Driver;
    }

    public String get_TotalKm() {
        return _TotalKm;
    }

    public void set_TotalKm(String _TotalKm) {
        this._TotalKm = _TotalKm;
    }

    public Double get_Long() {
        return _Long;
    }

    public void set_Long(Double _Long) {
        this._Long = _Long;
    }

    public Double get_Lat() {
        return _Lat;
    }

    public void set_Lat(Double _Lat) {
        this._Lat = _Lat;
    }

    public String get_Speed() {
        return _Speed;
    }

    public void set_Speed(String _Speed) {
        this._Speed = _Speed;
    }

    public String get_IconMap() {
        return _IconMap;
    }

    public void set_IconMap(String _IconMap) {
        this._IconMap = _IconMap;
    }

    public String get_IconValue() {
        return _IconValue;
    }

    public void set_IconValue(String _IconValue) {
        this._IconValue = _IconValue;
    }

    public String get_Address() {
        return _Address;
    }

    public void set_Address(String _Address) {
        this._Address = _Address;
    }

    public String get_DataTime() {
        return _DataTime;
    }

    public void set_DataTime(String _DataTime) {
        this._DataTime = _DataTime;
    }

    public String get_Plate() {
        return _Plate;
    }

    public void set_Plate(String _Plate) {
        this._Plate = _Plate;
    }

    public Integer get_Id() {
        return _Id;
    }

    public void set_Id(Integer _Id) {
        this._Id = _Id;
    }

    public String get_DataDate() {
        return _DataDate;
    }

    public void set_DataDate(String _DataDate) {
        this._DataDate = _DataDate;
    }


    public String get_Rpm() {
        return _Rpm;
    }

    public void set_Rpm(String _Rpm) {
        this._Rpm = _Rpm;
    }

    public String get_EngineTemp() {
        return _EngineTemp;
    }

    public void set_EngineTemp(String _EngineTemp) {
        this._EngineTemp = _EngineTemp;
    }

    public String get_Angle() {
        return _Angle;
    }

    public void set_Angle(String _Angle) {
        this._Angle = _Angle;
    }

    /**
     * From here the getters for the later fields come first and their setters follow; they behave
     * like the pairs above.
     */
    public Boolean get_NavigationEnabled() {
        return _NavigationEnabled;
    }

    public String get_DailyIdle() {
        return _DailyIdle;
    }

    public String get_ServiceKm() {
        return _ServiceKm;
    }

    public String get_StartTime() {
        return _StartTime;
    }

    public String get_StopTime() {
        return _StopTime;
    }

    public void set_NavigationEnabled(Boolean _NavigationEnabled) {
        this._NavigationEnabled = _NavigationEnabled;
    }

    public void set_DailyIdle(String _DailyIdle) {
        this._DailyIdle = _DailyIdle;
    }

    public void set_ServiceKm(String _ServiceKm) {
        this._ServiceKm = _ServiceKm;
    }

    public void set_StartTime(String _StartTime) {
        this._StartTime = _StartTime;
    }

    public void set_StopTime(String _StopTime) {
        this._StopTime = _StopTime;
    }
}
