/*
 * Supplies rows for a list of VehicleAlarm records, one row per alarm with plate, start address,
 * start time, start speed and alarm text. It reads straight from the list handed to the
 * constructor and has no filtering, so the row count and order follow that list.
 */
package com.miberix.seyirmobile.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.model.VehicleAlarm;

import java.util.List;

public class ListAlarmAdapter extends BaseAdapter {

    private final LayoutInflater mInflater;
    private final List<VehicleAlarm> mAlarmList;

    public ListAlarmAdapter(@NonNull Context c,
	                        List<VehicleAlarm> vehicleAlarms) {
        mInflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        mAlarmList = vehicleAlarms;
    }

    public int getCount() {
        return mAlarmList.size();
    }

    public Object getItem(int location) {
        return mAlarmList.get(location);
    }

    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, @Nullable View convertView, ViewGroup parent) {
        View lstView = convertView;

        // Inflates a fresh row only when there is no recycled view to reuse; on a recycled row
        // every text field is rewritten below.
        if (lstView == null) {
            lstView = mInflater.inflate(R.layout.fragment_alarm_row,null);
        }

        TextView plate = lstView.findViewById(R.id.alarm_plate);
        TextView address = lstView.findViewById(R.id.alarm_address);
        TextView datatime = lstView.findViewById(R.id.alarm_datatime);
        TextView speed = lstView.findViewById(R.id.alarm_speed);
        TextView alarmtitle = lstView.findViewById(R.id.alarm_title);

        VehicleAlarm selectedVehicle = mAlarmList.get(position);
        plate.setText(selectedVehicle.get_Vehicle());
        address.setText(selectedVehicle.get_StartAddress());
        datatime.setText(selectedVehicle.get_StartTime());
        // The raw speed value gets a unit suffix, so a value of 90 is shown as "90 km/h".
        speed.setText(String.format("%s km/h", selectedVehicle.get_StartSpeed()));
        alarmtitle.setText(selectedVehicle.get_AlarmText());

        return lstView;
    }
}
