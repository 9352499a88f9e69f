/*
 * Shows a fleet summary: vehicle counts by status and, for max speed, daily distance, work, drive
 * and idle time, the leading vehicle along with fleet totals. onCreateView caches the text views.
 * Each onResume shows a progress dialog and requests vehicle details. The response callback fills
 * in the views and cancels the dialog. toTime and zamanla turn second counts into hour and minute
 * text.
 */
package com.miberix.seyirmobile.fragments;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.rest.ApiModule;
import com.miberix.seyirmobile.rest.model.Vehicle;
import com.miberix.seyirmobile.rest.model.Vehicles;
import com.miberix.seyirmobile.utils.DelayedProgressDialog;
import com.miberix.seyirmobile.utils.DialogUtils;

import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DashboardFragment extends Fragment {
    /**
     * Found once in onCreateView; the network callback later writes into them.
     */
    private TextView c1, c2, c3, c4, c5, maxSpeed1, maxSpeed2, distance1, distance2, work1, work2, drive1, drive2, idle1, idle2;

    public DashboardFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dashboard, container, false);
        c1 = view.findViewById(R.id.c1);
        c2 = view.findViewById(R.id.c2);
        c3 = view.findViewById(R.id.c3);
        c4 = view.findViewById(R.id.c4);
        c5 = view.findViewById(R.id.c5);
        maxSpeed1 = view.findViewById(R.id.t2);
        maxSpeed2 = view.findViewById(R.id.t2value);
        distance1 = view.findViewById(R.id.t3);
        distance2 = view.findViewById(R.id.t3value);
        work1 = view.findViewById(R.id.work1);
        work2 = view.findViewById(R.id.work2);
        drive1 = view.findViewById(R.id.drive1);
        drive2 = view.findViewById(R.id.drive2);
        idle1 = view.findViewById(R.id.idle1);
        idle2 = view.findViewById(R.id.idle2);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching again on each resume refreshes the figures whenever the screen comes back.
        listVehicles();
    }

    private void listVehicles() {
        // A new dialog is made per request, so each callback cancels only its own.
        DelayedProgressDialog dialogDashboard = new DelayedProgressDialog();
        dialogDashboard.show(getChildFragmentManager(), "dialogDashboard");

        ApiModule.connectMiberix().vehiclesDetails(false).enqueue(new Callback<Vehicles>() {
            @Override
            public void onResponse(@NonNull Call<Vehicles> call, @NonNull Response<Vehicles> response) {
                // Stops when the fragment is detached before the reply arrives.
                if (getActivity() == null) return;
                if (response.isSuccessful()) {
                    Vehicles vehicles = response.body();
                    if (vehicles != null) {
                        c1.setText(String.format("%d", vehicles.getActive()));
                        c2.setText(String.format("%d", vehicles.getStop()));
                        c3.setText(String.format("%d", vehicles.getIdle()));
                        c4.setText(String.format("%d", vehicles.getPassive()));
                        // The total count is the list size, so getVehicles must not return null.
                        c5.setText(String.format("%d", vehicles.getVehicles().size()));
                        List<Vehicle> vehicleList = vehicles.getVehicles();
                        // Each sort is descending, so get(0) holds the largest value of that
                        // metric. The sorts reorder the list from getVehicles in place.
                        // An account with no vehicles has no leaders to show.
                        if (!vehicleList.isEmpty()) {
                            // The arguments are swapped in compareTo to sort in descending order;
                            // for speeds 80, 110 and 95 the order becomes 110, 95, 80, so v1 is
                            // the 110 vehicle.
                            Collections.sort(vehicleList, (vehicle, t1) -> t1.getMaxSpeed().compareTo(vehicle.getMaxSpeed()));
                            Vehicle v1 = vehicleList.get(0);
                            maxSpeed1.setText(v1.getPlate());
                            maxSpeed2.setText(String.format("%d", v1.getMaxSpeed()));
                            Collections.sort(vehicleList, (a, b) -> b.getDailyKmFormatted().compareTo(a.getDailyKmFormatted()));
                            Vehicle v2 = vehicleList.get(0);
                            // Shows the plate with the distance in brackets, such as "plate
                            // (12.5)".
                            distance1.setText(String.format("%s (%s)", v2.getPlate(), v2.getDailyKmFormatted()));
                            Collections.sort(vehicleList, (a, b) -> b.getDailyWorkSecond().compareTo(a.getDailyWorkSecond()));
                            Vehicle v3 = vehicleList.get(0);
                            // Passing a plate makes toTime wrap the time in brackets after it.
                            toTime(work1, v3.getPlate(), v3.getDailyWorkSecond());
                            Collections.sort(vehicleList, (a, b) -> b.getDailyDriveTimeSecond().compareTo(a.getDailyDriveTimeSecond()));
                            Vehicle v4 = vehicleList.get(0);
                            toTime(drive1, v4.getPlate(), v4.getDailyDriveTimeSecond());
                            Collections.sort(vehicleList, (a, b) -> b.getDailyIdleTimeSecond().compareTo(a.getDailyIdleTimeSecond()));
                            Vehicle v5 = vehicleList.get(0);
                            toTime(idle1, v5.getPlate(), v5.getDailyIdleTimeSecond());
                        }
                        // Streams need API 24. Below it only the distance total is filled, and the
                        // work, drive and idle totals keep their layout text.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            Double totalKm = vehicleList.stream().mapToDouble(Vehicle::getDailyKmFormatted).sum();
                            // Two decimals, so daily distances of 10.5 and 4.25 show as "14.75".
                            distance2.setText(String.format("%.2f", totalKm));
                            int totalWork = vehicleList.stream().mapToInt(Vehicle::getDailyWorkSecond).sum();
                            toTime(work2, null, totalWork);
                            int totalDrive = vehicleList.stream().mapToInt(Vehicle::getDailyDriveTimeSecond).sum();
                            toTime(drive2, null, totalDrive);
                            int totalIdle = vehicleList.stream().mapToInt(Vehicle::getDailyIdleTimeSecond).sum();
                            toTime(idle2, null, totalIdle);
                        } else {
                            double totalKm = 0;
                            for (Vehicle vehicle : vehicleList) {
                                totalKm = totalKm + vehicle.getDailyKmFormatted();
                            }
                            distance2.setText(String.format("%.2f", totalKm));
                        }
                    }
                } else
                    DialogUtils.responseAlert(getActivity(), getString(R.string.method_vehicles), response.code(), response.errorBody());
                // Closes the progress dialog once the views or the error alert have been handled.
                dialogDashboard.cancel();
            }

            @Override
            public void onFailure(@NonNull Call<Vehicles> call, @NonNull Throwable t) {
                // The dialog is closed first; exceptions from building the alert, such as
                // getString on a detached fragment, are swallowed.
                dialogDashboard.cancel();
                try {
                    DialogUtils.failureAlert(getActivity(), getString(R.string.method_vehicles), t);
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * Clears the view, then appends hours and minutes with unit strings from resources. A non-null
     * plate gives "plate (H h M m)" and a null plate gives just "H h M m". zamanla is computed
     * once for each part.
     */
    private void toTime(TextView textView, String plate, int second) {
        textView.setText("");
        if (plate != null) {
            textView.append(plate);
            textView.append(" (");
            textView.append(zamanla(second)[0] + "");
            textView.append(getString(R.string.hour));
            textView.append(zamanla(second)[1] + "");
            textView.append(getString(R.string.minute));
            textView.append(")");
        } else {
            textView.append(zamanla(second)[0] + "");
            textView.append(getString(R.string.hour));
            textView.append(zamanla(second)[1] + "");
            textView.append(getString(R.string.minute));
        }
    }

    private int[] zamanla(int second) {
        // 3725 seconds is 62 whole minutes, giving 1 hour and 2 minutes. Hours are not capped at
        // 24, so 90000 seconds gives 25 hours and 0 minutes.
        int minute = (second / 60) % 60;
        int hour = (second / 60) / 60;
        return new int[]{hour, minute};
    }
}
