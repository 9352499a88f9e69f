/*
 * Builds filterable vehicle rows that add a sensor panel to the plate, address, time, speed and
 * icon. For each vehicle the row shows up to four input indicators and up to four temperature
 * readings, driven by string flags on the VehicleSensorList item such as "True" and "1". The
 * constructor counts how many vehicles have sensors visible, and that count decides for every row
 * whether the sensor caption is shown. Filtering by plate rebuilds the row list from the full
 * source list, and publishResults swaps it in before a redraw.
 */
package com.miberix.seyirmobile.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.model.VehicleSensorList;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ListSensorAdapter extends BaseAdapter implements Filterable {

    private final LayoutInflater mInflater;
    private final List<VehicleSensorList> mVehicleList;
    /**
     * The list rows are drawn from; it starts as the same reference as mVehicleList and is
     * replaced by each filter result.
     */
    private List<VehicleSensorList> mVehicleListFiltered;
    private final String currentDate;
    /**
     * Number of vehicles in the full list whose SensorVisible flag is exactly "True"; computed
     * once and not updated when a filter narrows the rows.
     */
    private int hasSensor = 0;

    public ListSensorAdapter(@NonNull Context c,
                             List<VehicleSensorList> vehicles) {
        mInflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        mVehicleList = vehicles;
        mVehicleListFiltered = vehicles;

        // Today's date as dd.MM.yyyy, formatted with a fixed locale so the text does not depend on
        // device settings.
        currentDate = new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(new Date()).replace("/", ".");

        // Counts over the list as given to the constructor; the comparison is case-sensitive, so
        // "true" is not counted.
        for (VehicleSensorList data : mVehicleListFiltered) {
            if(data.get_SensorVisible().equals("True"))
                hasSensor++;
        }
    }

    public int getCount() {
        return mVehicleListFiltered.size();
    }

    public Object getItem(int location) {
        return mVehicleListFiltered.get(location);
    }

    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, @Nullable View convertView, ViewGroup parent) {
        View lstView = convertView;

        // A recycled row keeps whatever visibility and images the previous vehicle set, which is
        // why each sensor view is given an explicit state below.
        if (lstView == null) {
            lstView = mInflater.inflate(R.layout.fragment_list_row,parent, false);
        }

        TextView plate = lstView.findViewById(R.id.plate);
        TextView address = lstView.findViewById(R.id.address);
        TextView datatime = lstView.findViewById(R.id.datatime);
        TextView speed = lstView.findViewById(R.id.speed);
        ImageView vehicleIcon = lstView.findViewById(R.id.vehicle_image);

        LinearLayout sensor_layout = lstView.findViewById(R.id.sensor_layout);
        TextView txtSensorLay = lstView.findViewById(R.id.txtSensorLay);

        // INPUTS
        ImageView img_input_1 = lstView.findViewById(R.id.input_1);
        ImageView img_input_2 = lstView.findViewById(R.id.input_2);
        ImageView img_input_3 = lstView.findViewById(R.id.input_3);
        ImageView img_input_4 = lstView.findViewById(R.id.input_4);

        // ONE WIRES
        ImageView img_temp_1 = lstView.findViewById(R.id.temp_1);
        ImageView img_temp_2 = lstView.findViewById(R.id.temp_2);
        ImageView img_temp_3 = lstView.findViewById(R.id.temp_3);
        ImageView img_temp_4 = lstView.findViewById(R.id.temp_4);

        TextView txt_temp_1 = lstView.findViewById(R.id.temp_1_text);
        TextView txt_temp_2 = lstView.findViewById(R.id.temp_2_text);
        TextView txt_temp_3 = lstView.findViewById(R.id.temp_3_text);
        TextView txt_temp_4 = lstView.findViewById(R.id.temp_4_text);

        VehicleSensorList selectedVehicle = mVehicleListFiltered.get(position);

        // A trailer, when present, follows the plate after " - ".
        if(selectedVehicle.get_Trailer().length()>0) {
            plate.setText(selectedVehicle.get_Plate() + " - " + selectedVehicle.get_Trailer());
        }
        else {
            plate.setText(selectedVehicle.get_Plate());
        }
        address.setText(selectedVehicle.get_Address());
        // Only the time is shown for data from today; older data gets the first 10 characters of
        // the date text in front of the time.
        if(selectedVehicle.get_DataDate().contains(currentDate)) {
            datatime.setText(selectedVehicle.get_DataTime());
        }else {
            datatime.setText(selectedVehicle.get_DataDate().substring(0, 10) + " " + selectedVehicle.get_DataTime());
        }
        speed.setText(String.format("%s km/h", selectedVehicle.get_Speed()));

        // The whole sensor panel depends on this flag; when it is hidden the child views are left
        // untouched, since the next visible row resets each of them.
        if(selectedVehicle.get_SensorVisible().equals("True")) {
            sensor_layout.setVisibility(View.VISIBLE);

            // Input indicators appear only when ShowInputs is "1"; each of the four is then shown
            // only if its input is "BLOCK", with one of two drawables chosen by whether its Active
            // flag is "True".
            if(selectedVehicle.get_ShowInputs().equals("1")) {
                if (selectedVehicle.get_Input1().equals("BLOCK")) {
                    img_input_1.setVisibility(View.VISIBLE);
                    if(selectedVehicle.get_Input1_Active().equals("True")) {
                        img_input_1.setImageResource(R.drawable.ic_sensor_011);
                    }
                    else {
                        img_input_1.setImageResource(R.drawable.ic_sensor_010);
                    }
                } else {
                    img_input_1.setVisibility(View.GONE);
                }

                if (selectedVehicle.get_Input2().equals("BLOCK")) {
                    img_input_2.setVisibility(View.VISIBLE);
                    if(selectedVehicle.get_Input2_Active().equals("True")) {
                        img_input_2.setImageResource(R.drawable.ic_sensor_021);
                    }
                    else {
                        img_input_2.setImageResource(R.drawable.ic_sensor_020);
                    }
                } else {
                    img_input_2.setVisibility(View.GONE);
                }

                if (selectedVehicle.get_Input3().equals("BLOCK")) {
                    img_input_3.setVisibility(View.VISIBLE);
                    if(selectedVehicle.get_Input3_Active().equals("True")) {
                        img_input_3.setImageResource(R.drawable.ic_sensor_031);
                    }
                    else {
                        img_input_3.setImageResource(R.drawable.ic_sensor_030);
                    }
                } else {
                    img_input_3.setVisibility(View.GONE);
                }

                if (selectedVehicle.get_Input4().equals("BLOCK")) {
                    img_input_4.setVisibility(View.VISIBLE);
                    if (selectedVehicle.get_Input4_Active().equals("True")) {
                        img_input_4.setImageResource(R.drawable.ic_sensor_041);
                    } else {
                        img_input_4.setImageResource(R.drawable.ic_sensor_040);
                    }
                } else {
                    img_input_4.setVisibility(View.GONE);
                }
            } else {
                // With inputs switched off all four indicators are hidden, so none carries over
                // from a recycled row.
                img_input_1.setVisibility(View.GONE);
                img_input_2.setVisibility(View.GONE);
                img_input_3.setVisibility(View.GONE);
                img_input_4.setVisibility(View.GONE);
            }

            // Temperature slots follow the ShowOneWires flag; each slot's icon and text are shown
            // together only when its Active flag is "True", and the text is the Temp value as
            // supplied.
            if(selectedVehicle.get_ShowOneWires().equals("1")) {

                if (selectedVehicle.get_Temp1_Active().equals("True")) {
                    img_temp_1.setVisibility(View.VISIBLE);
                    txt_temp_1.setVisibility(View.VISIBLE);
                    txt_temp_1.setText(selectedVehicle.get_Temp1());
                } else {
                    img_temp_1.setVisibility(View.GONE);
                    txt_temp_1.setVisibility(View.GONE);
                }

                if (selectedVehicle.get_Temp2_Active().equals("True")) {
                    img_temp_2.setVisibility(View.VISIBLE);
                    txt_temp_2.setVisibility(View.VISIBLE);
                    txt_temp_2.setText(selectedVehicle.get_Temp2());
                } else {
                    img_temp_2.setVisibility(View.GONE);
                    txt_temp_2.setVisibility(View.GONE);
                }

                if (selectedVehicle.get_Temp3_Active().equals("True")) {
                    img_temp_3.setVisibility(View.VISIBLE);
                    txt_temp_3.setVisibility(View.VISIBLE);
                    txt_temp_3.setText(selectedVehicle.get_Temp3());
                } else {
                    img_temp_3.setVisibility(View.GONE);
                    txt_temp_3.setVisibility(View.GONE);
                }

                if (selectedVehicle.get_Temp4_Active().equals("True")) {
                    img_temp_4.setVisibility(View.VISIBLE);
                    txt_temp_4.setVisibility(View.VISIBLE);
                    txt_temp_4.setText(selectedVehicle.get_Temp4());
                } else {
                    img_temp_4.setVisibility(View.GONE);
                    txt_temp_4.setVisibility(View.GONE);
                }

            } else {
                // Hides every icon and text pair so no reading from a recycled row stays visible.
                img_temp_1.setVisibility(View.GONE);
                txt_temp_1.setVisibility(View.GONE);
                img_temp_2.setVisibility(View.GONE);
                txt_temp_2.setVisibility(View.GONE);
                img_temp_3.setVisibility(View.GONE);
                txt_temp_3.setVisibility(View.GONE);
                img_temp_4.setVisibility(View.GONE);
                txt_temp_4.setVisibility(View.GONE);
            }

        }
        else {
            // Hiding the container hides all input and temperature views inside it, whatever state
            // they hold.
            sensor_layout.setVisibility(View.GONE);
        }
        // The caption depends on the whole list, not this row: if any vehicle had sensors visible
        // at construction, every row shows it, even rows whose panel is hidden.
        if(hasSensor == 0) {
            txtSensorLay.setVisibility(View.GONE);
        }
        else {
            txtSensorLay.setVisibility(View.VISIBLE);
        }


        // Maps the icon file name to a bundled drawable; names other than 1.png to 5.png set no
        // image.
        switch (selectedVehicle.get_IconValue()) {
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
            @NonNull
            @Override
            protected FilterResults performFiltering(@Nullable CharSequence charSequence) {
                FilterResults results = new FilterResults();
                // A null or empty query restores the full list reference, so the row count returns
                // to the original size.
                if (charSequence == null || charSequence.length() == 0) {
                    results.values = mVehicleList;
                    results.count = mVehicleList.size();
                } else {
                    List<VehicleSensorList> filterResultsData = new ArrayList<>();
                    for (VehicleSensorList data : mVehicleList) {
                        // Matches the typed text anywhere in the plate, ignoring case, so "ab"
                        // keeps a plate containing "AB".
                        if(data.get_Plate().toUpperCase().contains(charSequence.toString().toUpperCase()))
                            filterResultsData.add(data);
                    }
                    results.values = filterResultsData;
                    results.count = filterResultsData.size();
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence charSequence, @NonNull FilterResults filterResults) {
                // Swaps in the filtered list and redraws; hasSensor is not recomputed here, so the
                // caption rule still reflects the full list.
                mVehicleListFiltered = (List<VehicleSensorList>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }
}
