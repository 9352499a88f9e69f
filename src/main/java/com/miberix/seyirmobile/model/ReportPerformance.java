/*
 * Row type shown by the sortable performance table. Its sixteen values match that table's sixteen
 * columns. The fields are not declared final, but the class has no setters, so within this class
 * they keep their constructor values. Times are stored as ints and fuel amounts and km as doubles.
 * The date is an unparsed string.
 */
package com.miberix.seyirmobile.model;

public class ReportPerformance {
    private String _Date;
    private String _Plate;
    private int _AvgSpeed;
    private int _MaxSpeed;
    private int _AvgCycle;
    private int _MaxCycle;
    private int _WorkTime;
    private double _TotalFuel;
    private double _AvgFuel;
    private int _DriveTime;
    private double _DriveTotalFuel;
    private int _IdleTime;
    private double _IdleTotalFuel;
    private int _PtoTime;
    private double _PtoTotalFuel;
    private double _Km;


    /**
     * The constructor order is not the table's column order: the date comes before the plate, and
     * Km comes last. Many neighbouring parameters share a type (for example DriveTime, IdleTime
     * and PtoTime are ints, and their fuel totals are doubles), so a swapped argument compiles
     * without an error and only shows up as a wrong value.
     */
    public ReportPerformance(String Date, String Plate, int AvgSpeed, int MaxSpeed, int AvgCycle, int MaxCycle, int WorkTime, double TotalFuel, double AvgFuel, int DriveTime, double DriveTotalFuel, int IdleTime, double IdleTotalFuel, int PtoTime, double PtoTotalFuel, double Km) {
        _Date = Date;
        _Plate = Plate;
        _AvgSpeed = AvgSpeed;
        _MaxSpeed = MaxSpeed;
        _AvgCycle = AvgCycle;
        _MaxCycle = MaxCycle;
        _WorkTime = WorkTime;
        _TotalFuel = TotalFuel;
        _AvgFuel = AvgFuel;
        _DriveTime = DriveTime;
        _DriveTotalFuel = DriveTotalFuel;
        _IdleTime = IdleTime;
        _IdleTotalFuel = IdleTotalFuel;
        _PtoTime = PtoTime;
        _PtoTotalFuel = PtoTotalFuel;
        _Km = Km;
    }

    public String get_Date() {
        return _Date;
    }

    public String get_Plate() {
        return _Plate;
    }

    public int get_AvgSpeed() {
        return _AvgSpeed;
    }

    public int get_MaxSpeed() {
        return _MaxSpeed;
    }

    public int get_AvgCycle() {
        return _AvgCycle;
    }

    public int get_MaxCycle() {
        return _MaxCycle;
    }

    public int get_WorkTime() {
        return _WorkTime;
    }

    public double get_TotalFuel() {
        return _TotalFuel;
    }

    public double get_AvgFuel() {
        return _AvgFuel;
    }

    public double get_Km() {
        return _Km;
    }

    public int get_DriveTime() {
        return _DriveTime;
    }

    public double get_DriveTotalFuel() {
        return _DriveTotalFuel;
    }

    public int get_IdleTime() {
        return _IdleTime;
    }

    public double get_IdleTotalFuel() {
        return _IdleTotalFuel;
    }

    public int get_PtoTime() {
        return _PtoTime;
    }

    public double get_PtoTotalFuel() {
        return _PtoTotalFuel;
    }

}
