/*
 * Immutable per-tire reading: visible, psi, temp, defPsi and datatime are public final fields set
 * once by the constructor and read directly.
 */
package com.miberix.seyirmobile.model;

public class TireModel {
    public final boolean visible;
    public final int psi;
    public final int temp;
    public final int defPsi;
    public final String datatime;

    public TireModel(boolean visible, int psi, int temp, int defPsi, String datatime) {
        this.visible = visible;
        this.psi = psi;
        this.temp = temp;
        this.defPsi = defPsi;
        this.datatime = datatime;
    }
}
