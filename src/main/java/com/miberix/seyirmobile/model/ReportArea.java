/*
 * Immutable report row: every field is final and set once by the constructor, and only getters are
 * exposed. Start and finish dates and times are kept as four separate strings. The counters and
 * measurements are ints or doubles.
 */
package com.miberix.seyirmobile.model;

public class ReportArea {
    private final String _Plate;
    private final String _SDate;
    private final String _FDate;
    private final String _STime;
    private final String _FTime;
    private final double _Kmcounter;
    private final int _Damper;
    private final int _Fuel;
    private final double _Km;
    private final int _Speed;
    private final String _Driver;
    private final int _Duration;


    /**
     * Arguments are assigned purely by position. Kmcounter and Km are both doubles, and Damper,
     * Fuel, Speed and Duration are all ints, so passing two of them in the wrong order compiles
     * but stores the values in the wrong fields.
     */
    public ReportArea(String Plate, String SDate, String FDate, String STime, String FTime, double Kmcounter, int Damper, int Fuel, double Km, int Speed, String Driver, int Duration) {
        _Plate = Plate;
        _SDate = SDate;
        _FDate = FDate;
        _STime = STime;
        _FTime = FTime;
        _Kmcounter = Kmcounter;
        _Damper = Damper;
        _Fuel = Fuel;
        _Km = Km;
        _Speed = Speed;
        _Driver = Driver;
        _Duration = Duration;
    }

    public String get_FTime() {
        return _FTime;
    }

    public String get_STime() {
        return _STime;
    }

    public int get_Speed() {
        return _Speed;
    }

    public String get_Plate() {
        return _Plate;
    }


    public String get_SDate() {
        return _SDate;
    }


    public String get_FDate() {
        return _FDate;
    }


    public int get_Damper() {
        return _Damper;
    }


    public String get_Driver() {
        return _Driver;
    }


    public int get_Fuel() {
        return _Fuel;
    }

    public double get_Km() {
        return _Km;
    }


    public double get_Kmcounter() {
        return _Kmcounter;
    }


    public int get_Duration() {
        return _Duration;
    }

}
