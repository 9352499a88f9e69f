/*
 * Immutable report row: nine final fields set once by the constructor and read through getters. It
 * holds a date string, km, address, status, cycle, speed, two fuel values and a driver.
 */
package com.miberix.seyirmobile.model;

public class ReportMoving {
    private final String _DataDate;
    private final double _Km;
    private final String _Address;
    private final String _Status;
    private final int _Cycle;
    private final int _Speed;
    private final double _Fuel;
    private final double _FuelLevel;
    private final String _Driver;

    /**
     * Cycle and Speed are adjacent ints, and Fuel and FuelLevel are adjacent doubles. Swapping
     * either pair compiles but stores the values in the wrong fields.
     */
    public ReportMoving(String DataDate, double Km, String Address, String Status, int Cycle, int Speed, double Fuel, double FuelLevel, String Driver) {
        _DataDate = DataDate;
        _Km = Km;
        _Address = Address;
        _Status = Status;
        _Cycle = Cycle;
        _Speed = Speed;
        _Fuel = Fuel;
        _FuelLevel = FuelLevel;
        _Driver = Driver;
    }

    public String get_Driver() {
        return _Driver;
    }

    public int get_Speed() {
        return _Speed;
    }

    public String get_DataDate() {
        return _DataDate;
    }

    public double get_Km() {
        return _Km;
    }

    public String get_Status() {
        return _Status;
    }

    public String get_Address() {
        return _Address;
    }

    public int get_Cycle() {
        return _Cycle;
    }

    public double get_FuelLevel() {
        return _FuelLevel;
    }

    public double get_Fuel() {
        return _Fuel;
    }

}
