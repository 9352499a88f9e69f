/*
 * Contract for adapters showing a vehicle list with one selectable row.
 */
package com.miberix.seyirmobile.adapters;

import com.miberix.seyirmobile.rest.model.Vehicle;

import java.util.List;

interface HistoryListBindableAdapter {
    void setData(List<Vehicle> vehicles);

    void setSelected(int selectedRow);
}
