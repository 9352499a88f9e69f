/*
 * Lists vehicles with plate, address, last data time, icon and straight-line distance from the
 * phone. The phone's position is read once in the constructor through GPSTracker, so every
 * distance is measured from where the device was when the adapter was built. Rows come from a
 * filtered view of the vehicle list, which getFilter rebuilds by matching the typed text against
 * plates and publishResults swaps in before redrawing.
 */
package com.miberix.seyirmobile.adapter;

import android.content.Context;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.model.Vehicle;
import com.miberix.seyirmobile.utils.GPSTracker;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ListDistanceAdapter extends BaseAdapter implements Filterable {

    private final LayoutInflater mInflater;
    private final List<Vehicle> mVehicleList;
    private List<Vehicle> mVehicleListFiltered;
    /**
     * Today's date in dd.MM.yyyy form, with slashes swapped for dots, used to decide whether a row
     * needs its date printed.
     */
    private final String currentDate;
    /**
     * Stays null when GPSTracker reports that no location can be read, and then getView sets no
     * distance text.
     */
    private Location currentLoc;

    public ListDistanceAdapter(Context c,
                             List<Vehicle> vehicles) {

        mInflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mVehicleList = vehicles;
        mVehicleListFiltered = vehicles;

        // The fixed locale keeps the formatted date from varying with device language settings, so
        // it can be compared with each vehicle's date text.
        currentDate = new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(new Date()).replace("/", ".");
        GPSTracker gps = new GPSTracker(c);
        if (gps.canGetLocation()) {
            currentLoc = new Location("crnt");
            currentLoc = gps.getLocation();
        }
    }

    public int getCount() {
        return mVehicleListFiltered.size();
    }

    public Vehicle getItem(int position) {
        return mVehicleListFiltered.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View lstView = convertView;

        if (lstView == null) {
            lstView = mInflater.inflate(R.layout.fragment_list_distance_row,parent, false);
        }

        TextView plate = lstView.findViewById(R.id.plate);
        TextView address = lstView.findViewById(R.id.address);
        TextView datatime = lstView.findViewById(R.id.datatime);
        TextView distance = lstView.findViewById(R.id.distance);
        ImageView vehicleIcon = lstView.findViewById(R.id.vehicle_image);

        Vehicle selectedVehicle = mVehicleListFiltered.get(position);

        // A non-empty trailer is appended to the plate as "PLATE - TRAILER"; an empty one leaves
        // the plate alone.
        if(selectedVehicle.get_Trailer().length()>0) {
            plate.setText(selectedVehicle.getPlate() + " - " + selectedVehicle.get_Trailer());
        }
        else {
            plate.setText(selectedVehicle.getPlate());
        }
        address.setText(selectedVehicle.getAddress());
        // When the data date contains today's date only the time is shown; otherwise the first 10
        // characters of the date text go in front of the time.
        if(selectedVehicle.getDataDate().contains(currentDate)) {
            datatime.setText(selectedVehicle.getDataTime());
        }else {
            datatime.setText(String.format("%s %s", selectedVehicle.getDataDate().substring(0, 10), selectedVehicle.getDataTime()));
        }

        if(currentLoc!=null) {
            Location vehicleLoc = new Location("point A");
            vehicleLoc.setLatitude(selectedVehicle.getLat());
            vehicleLoc.setLongitude(selectedVehicle.getLong());

            // distanceTo returns metres, so dividing by 1000 gives kilometres: 12345.6 m becomes
            // 12.3456 and is formatted as "12.35", using the default locale's grouping and decimal
            // signs.
            float km_disc = currentLoc.distanceTo(vehicleLoc) / 1000;
            String formatted_distance = new DecimalFormat("#,##0.00").format(km_disc);

            distance.setText(String.format("%s km", formatted_distance));
        }

        // Maps the icon file name to a bundled drawable; a value outside 1.png to 5.png sets no
        // image.
        switch (selectedVehicle.getIconValue()) {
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

    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults results = new FilterResults();
                // A null or empty query restores the full list reference itself rather than a
                // copy.
                if (charSequence == null || charSequence.length() == 0) {
                    results.values = mVehicleList;
                    results.count = mVehicleList.size();
                } else {
                    List<Vehicle> filterResultsData = new ArrayList<>();
                    for (Vehicle data : mVehicleList) {
                        // Case-insensitive substring match on the plate only, so "abc" keeps a
                        // plate containing "ABC".
                        if(data.getPlate().toUpperCase().contains(charSequence.toString().toUpperCase()))
                            filterResultsData.add(data);
                    }
                    results.values = filterResultsData;
                    results.count = filterResultsData.size();
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the UI thread after filtering; the list is swapped first and then the
                // list is notified so it redraws with the new count.
                mVehicleListFiltered = (List<Vehicle>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }
}
