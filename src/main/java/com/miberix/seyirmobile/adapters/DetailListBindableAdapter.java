/*
 * Contract for adapters that fill their rows from a single Vehicle.
 */
package com.miberix.seyirmobile.adapters;

import com.miberix.seyirmobile.rest.model.Vehicle;

interface DetailListBindableAdapter {
    void setData(Vehicle vehicle);
}
