/*
 * Contract for adapters that take a vehicle list together with an order, a selected id, a name
 * list and a drawer flag.
 */
package com.miberix.seyirmobile.adapters;

import com.miberix.seyirmobile.rest.model.Vehicle;

import java.util.ArrayList;
import java.util.List;

public interface VehicleListBindableAdapter {
    void setData(List<Vehicle> itemList, int order, int selectedId, ArrayList<String> nameList, boolean drawer);
}
