/*
 * Shows a list of Vehicle entries as rows of address, data time, speed and vehicle icon, read in
 * order from the list passed to the constructor. There is no filter and no plate or date column,
 * so each row shows only the stored time text for that entry.
 */
package com.miberix.seyirmobile.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.model.Vehicle;

import java.util.List;

public class ListHistoryAdapter extends BaseAdapter {

    private final LayoutInflater mInflater;
    private final List<Vehicle> mVehicleList;

    public ListHistoryAdapter(@NonNull Context c,
                              List<Vehicle> vehicles) {
        mInflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        mVehicleList = vehicles;
    }

    public int getCount() {
        return mVehicleList.size();
    }

    public Object getItem(int location) {
        return mVehicleList.get(location);
    }

    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, @Nullable View convertView, ViewGroup parent) {
        View lstView = convertView;

        if (lstView == null) {
            // A new row is inflated only when no recycled view is supplied; the text fields below
            // are rewritten each time so values from the reused row do not remain.
            lstView = mInflater.inflate(R.layout.fragment_history_row,null);
        }

        TextView address = lstView.findViewById(R.id.address);
        TextView datatime = lstView.findViewById(R.id.datatime);
        TextView speed = lstView.findViewById(R.id.speed);
        ImageView vehicleIcon = lstView.findViewById(R.id.vehicle_image);

        Vehicle selectedVehicle = mVehicleList.get(position);

        address.setText(selectedVehicle.getAddress());
        datatime.setText(selectedVehicle.getDataTime());
        // Speed is shown with a unit suffix, so 62 becomes "62 km/h".
        speed.setText(String.format("%s km/h", selectedVehicle.getSpeed()));
        String IconValue = selectedVehicle.getIconValue();
        // Picks the drawable from the icon file name; only 1.png to 5.png set an image.
        switch (IconValue) {
            case "1.png":
                vehicleIcon.setImageResource(R.drawable.i1);
                break;
            case "2.png":
                vehicleIcon.setImageResource(R.drawable.i2);
                break;
            case "3.png":
                vehicleIcon.setImageResource(R.drawable.i3);
                break;
            case "4.png":
                vehicleIcon.setImageResource(R.drawable.i4);
                break;
            case "5.png":
                vehicleIcon.setImageResource(R.drawable.i5);
                break;
        }

        return lstView;
    }
}
