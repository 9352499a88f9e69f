/*
 * Immutable report row holding a plate, a date string and two double measurements, set once by the
 * constructor and read through getters.
 */
package com.miberix.seyirmobile.model;

public class ReportKm {
    private final String _kmPlate;
    private final String _kmDate;
    private final double _kmKmeter;
    private final double _kmKmcounter;

    /**
     * kmKmeter and kmKmcounter are adjacent doubles, so swapping the two arguments compiles
     * without any error.
     */
    public ReportKm(String kmPlate, String kmDate, double kmKmeter, double kmKmcounter) {
        this._kmPlate = kmPlate;
        this._kmDate = kmDate;
        this._kmKmeter = kmKmeter;
        this._kmKmcounter = kmKmcounter;
    }

    public String get_kmPlate() {
        return _kmPlate;
    }

    public String get_kmDate() {
        return _kmDate;
    }

    public double get_kmKmeter() {
        return _kmKmeter;
    }

    public double get_kmKmcounter() {
        return _kmKmcounter;
    }

}
