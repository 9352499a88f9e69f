/*
 * Shows a report result table chosen by which list key the argument bundle holds, in landscape
 * while the fragment is resumed. onCreateView sets the activity title and subtitle, inflates the
 * layout for the matching report, and calls that report's fill method, which hands the bundle's
 * parcelable list to a table adapter. The km, area and performance methods also add up the rows
 * into a summary line. The area and performance methods size its cells in code through
 * convertDpToPixel. onResume forces landscape, and onPause releases that request.
 */
package com.miberix.seyirmobile.fragments;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.adapters.ReportAreaDataAdapter;
import com.miberix.seyirmobile.adapters.ReportKmDataAdapter;
import com.miberix.seyirmobile.adapters.ReportMovementDataAdapter;
import com.miberix.seyirmobile.adapters.ReportPerformanceDataAdapter;
import com.miberix.seyirmobile.adapters.ReportSensorTemperatureDataAdapter;
import com.miberix.seyirmobile.adapters.ReportSensorTemperatureSumDataAdapter;
import com.miberix.seyirmobile.databinding.FragmentReportsAreaResultXBinding;
import com.miberix.seyirmobile.databinding.FragmentReportsKmResultXBinding;
import com.miberix.seyirmobile.databinding.FragmentReportsPerformanceResultXBinding;
import com.miberix.seyirmobile.databinding.FragmentReportsResultXBinding;
import com.miberix.seyirmobile.databinding.FragmentReportsSensTempResultBinding;
import com.miberix.seyirmobile.databinding.FragmentReportsSensorTempSumResultBinding;
import com.miberix.seyirmobile.rest.model.ReportArea;
import com.miberix.seyirmobile.rest.model.ReportKm;
import com.miberix.seyirmobile.rest.model.ReportPerformance;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Locale;

public class ReportsResultFragment extends Fragment {

    /**
     * Only the binding for the branch taken in onCreateView is inflated; the rest stay null, and
     * each fill method touches only its own binding, so a method must never be called outside its
     * branch.
     */
    private FragmentReportsAreaResultXBinding areaBinding;
    private FragmentReportsKmResultXBinding kmBinding;
    private FragmentReportsPerformanceResultXBinding performanceBinding;
    private FragmentReportsResultXBinding movementBinding;
    private FragmentReportsSensTempResultBinding sensTempBinding;
    private FragmentReportsSensorTempSumResultBinding sensSummaryTempBinding;

    // Required empty public constructor
    public ReportsResultFragment() {

    }

    /**
     * The bundle needs a TITLE string and one report key whose value is a list; without them
     * onCreateView returns no view.
     */
    public static ReportsResultFragment newInstance(Bundle bundle) {
        ReportsResultFragment fragment = new ReportsResultFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Missing arguments, a detached activity or a missing title all end in a null view, so the
        // fragment shows nothing rather than a half-built table.
        if(getArguments() == null || getActivity() == null || getArguments().getString("TITLE") == null) {
            return null;
        }
        // The title is written to the host activity each time the view is created.
        getActivity().setTitle(getArguments().getString("TITLE"));
        // The subtitle is only set when given; when it is absent, whatever subtitle the action bar
        // already had is left in place.
        if(getArguments().getString("SUBTITLE") != null) {
            ((AppCompatActivity)getActivity()).getSupportActionBar().setSubtitle(getArguments().getString("SUBTITLE"));
        }
        // Keys are tested in a fixed order: MOVEMENT, KM, AREA, PERFORM, SENSORTEMP, then
        // SENSORSUMTEMP. A bundle carrying several of them gets the first match. Each fill method
        // runs after inflation because it writes into the new binding.
        if(getArguments().getStringArrayList("MOVEMENT") != null) {
            movementBinding = DataBindingUtil.inflate(
                    inflater, R.layout.fragment_reports_result_x, container, false);
            getMovementReport();
            return movementBinding.getRoot();
        }
        else if(getArguments().getStringArrayList("KM") != null) {
            kmBinding = DataBindingUtil.inflate(
                    inflater, R.layout.fragment_reports_km_result_x, container, false);
            getKmReport();
            return kmBinding.getRoot();
        }
        else if(getArguments().getStringArrayList("AREA") != null) {
            areaBinding = DataBindingUtil.inflate(
                    inflater, R.layout.fragment_reports_area_result_x, container, false);
            getAreaReport();
            return areaBinding.getRoot();
        }
        else if(getArguments().getStringArrayList("PERFORM") != null) {
            performanceBinding = DataBindingUtil.inflate(
                    inflater, R.layout.fragment_reports_performance_result_x, container, false);
            getPerformanceReport();
            return performanceBinding.getRoot();
        }
        else if(getArguments().getStringArrayList("SENSORTEMP") != null) {
            sensTempBinding = DataBindingUtil.inflate(
                    inflater, R.layout.fragment_reports_sens_temp_result, container, false);
            getSensorTempReport();
            return sensTempBinding.getRoot();
        }
        else if(getArguments().getStringArrayList("SENSORSUMTEMP") != null) {
            sensSummaryTempBinding = DataBindingUtil.inflate(
                    inflater, R.layout.fragment_reports_sensor_temp_sum_result, container, false);
            getSensorTempSummaryReport();
            return sensSummaryTempBinding.getRoot();
        }
        else {
            // No known report key was present, so no view is created.
            return null;
        }
    }

    /**
     * Movement rows only fill the table; there is no summary line. Without arguments the adapter
     * receives null.
     */
    private void getMovementReport() {
        movementBinding.tableView.setDataAdapter(new ReportMovementDataAdapter(getActivity(), getArguments() != null ? getArguments().getParcelableArrayList("MOVEMENT") : null));
    }

    private void getKmReport() {
        // The list is read once and used both for the table and for the daily total below.
        List<ReportKm> kms = getArguments() != null ? getArguments().getParcelableArrayList("KM") : null;
        kmBinding.tableView.setDataAdapter(new ReportKmDataAdapter(getActivity(), kms));

        double dailySum = 0;
        // A null or empty list leaves the total at 0, shown as "0.0".
        if(kms != null) {
            for (ReportKm kmR : kms) {
                dailySum += kmR.getKm();
            }
        }
        // The pattern groups thousands and keeps one decimal with the default locale's symbols;
        // for example a sum of 1234.56 shows as "1,234.6" in an English locale.
        kmBinding.tvDailySum.setText(new DecimalFormat("#,##0.0").format(dailySum));
    }

    private void getAreaReport() {
        // The same list feeds the table and the totals for work time, fuel, km, damper count and
        // top speed.
        List<ReportArea> reports = getArguments() != null ? getArguments().getParcelableArrayList("AREA") : null;
        areaBinding.tableView.setDataAdapter(new ReportAreaDataAdapter(getActivity(), reports));
        double kmSum = 0;
        double fuelSum = 0;
        int maxSpeed = 0;
        int durationSum = 0;
        int damperSum = 0;

        // Summary cell widths are set in pixels from fixed dp values: 550 + 5 × 150 + 200 + 200 =
        // 1700 dp in total.
        areaBinding.tvNullColumn.getLayoutParams().width = convertDpToPixel(550);
        areaBinding.tvWorkSum.getLayoutParams().width = convertDpToPixel(150);
        areaBinding.tvKmSum.getLayoutParams().width = convertDpToPixel(150);
        areaBinding.tvConsumptionSum.getLayoutParams().width = convertDpToPixel(150);
        areaBinding.tvTrailerSum.getLayoutParams().width = convertDpToPixel(150);
        areaBinding.tvMaxSpeed.getLayoutParams().width = convertDpToPixel(150);
        areaBinding.tvOdoSum.getLayoutParams().width = convertDpToPixel(200);
        areaBinding.tvNullColumnEnd.getLayoutParams().width = convertDpToPixel(200);

        // Value cells get a 15 dp left inset; the two filler columns are left unpadded.
        areaBinding.tvWorkSum.setPadding(convertDpToPixel(15), 0,0,0);
        areaBinding.tvKmSum.setPadding(convertDpToPixel(15), 0,0,0);
        areaBinding.tvConsumptionSum.setPadding(convertDpToPixel(15), 0,0,0);
        areaBinding.tvTrailerSum.setPadding(convertDpToPixel(15), 0,0,0);
        areaBinding.tvMaxSpeed.setPadding(convertDpToPixel(15), 0,0,0);
        areaBinding.tvOdoSum.setPadding(convertDpToPixel(15), 0,0,0);

        if(reports != null) {
            for (ReportArea area : reports) {
                durationSum += area.getDuration();
                fuelSum += area.getFuel();
                kmSum += area.getKm();
                damperSum += area.getDamperCount();
                // The running maximum starts at 0, so an empty list shows 0 and a negative speed
                // never replaces it; ties simply reassign the same value.
                if (area.getMaxSpeed() >= maxSpeed) {
                    maxSpeed = area.getMaxSpeed();
                }
            }
        }

        // Seconds are split into hours, minutes and seconds in the same way as renderDuration;
        // 3725 s gives 1 h, remainder 125, then 2 min 5 s, shown as "01:02:05".
        int hour = durationSum / 3600;
        int temp = durationSum % 3600;
        int minute = temp / 60;
        int second = temp % 60;
        String duration = String.format(Locale.getDefault(),
                "%02d:%02d:%02d", hour, minute, second);

        areaBinding.tvWorkSum.setText(duration);
        areaBinding.tvConsumptionSum.setText(new DecimalFormat("#,##0.0").format(fuelSum));
        areaBinding.tvKmSum.setText(new DecimalFormat("#,##0.0").format(kmSum));
        // Top speed and damper total are plain integers, shown with no grouping or decimals.
        areaBinding.tvMaxSpeed.setText(String.format("%s", maxSpeed));
        areaBinding.tvTrailerSum.setText(String.format("%s", damperSum));
    }

    private void getPerformanceReport() {
        // Performance rows feed both the table and a summary line of totals, maxima and per-work
        // averages.
        List<ReportPerformance> reports = getArguments() != null ? getArguments().getParcelableArrayList("PERFORM") : null;
        performanceBinding.tableView.setDataAdapter(new ReportPerformanceDataAdapter(getActivity(), reports));
        double kmSum = 0;
        double workFuelSum = 0;
        double idleFuelSum = 0;
        double ptoFuelSum = 0;
        double driveFuelSum = 0;
        int maxSpeed = 0;
        int maxEngineSpeed = 0;
        int workCount = 0;
        int avgSpeedSum = 0;
        int avgEngineSpeedSum = 0;
        int workTimeSum = 0;
        int driveTimeSum = 0;
        int idleTimeSum = 0;
        int ptoTimeSum = 0;

        // Fourteen value cells of 125 dp follow a 275 dp filler, 2025 dp in all.
        performanceBinding.tvNullColumn.getLayoutParams().width = convertDpToPixel(275);
        performanceBinding.tvAvgSpeed.getLayoutParams().width = convertDpToPixel(125);
        performanceBinding.tvMaxSpeed.getLayoutParams().width = convertDpToPixel(125);
        performanceBinding.tvAvgEngineSpeed.getLayoutParams().width = convertDpToPixel(125);
        performanceBinding.tvMaxEngineSpeed.getLayoutParams().width = convertDpToPixel(125);
        performanceBinding.tvWorktime.getLayoutParams().width = convertDpToPixel(125);
        performanceBinding.tvConsumption.getLayoutParams().width = convertDpToPixel(125);
        performanceBinding.tvKm.getLayoutParams().width = convertDpToPixel(125);
        performanceBinding.tvAvgConsumption.getLayoutParams().width = convertDpToPixel(125);
        performanceBinding.tvDrivetime.getLayoutParams().width = convertDpToPixel(125);
        performanceBinding.tvDriveConsumption.getLayoutParams().width = convertDpToPixel(125);
        performanceBinding.tvIdletime.getLayoutParams().width = convertDpToPixel(125);
        performanceBinding.tvIdleConsumption.getLayoutParams().width = convertDpToPixel(125);
        performanceBinding.tvPtotime.getLayoutParams().width = convertDpToPixel(125);
        performanceBinding.tvPtoConsumption.getLayoutParams().width = convertDpToPixel(125);

        // The group title row adds up to the same total, 775 + 500 + 3 × 250 = 2025 dp, as the
        // value row beneath it.
        performanceBinding.tvNullTitle.getLayoutParams().width = convertDpToPixel(775);
        performanceBinding.tvTotalWork.getLayoutParams().width = convertDpToPixel(500);
        performanceBinding.tvDrive.getLayoutParams().width = convertDpToPixel(250);
        performanceBinding.tvIdle.getLayoutParams().width = convertDpToPixel(250);
        performanceBinding.tvPto.getLayoutParams().width = convertDpToPixel(250);

        // Each value cell gets the same 15 dp left inset as the area summary.
        performanceBinding.tvAvgSpeed.setPadding(convertDpToPixel(15), 0,0,0);
        performanceBinding.tvMaxSpeed.setPadding(convertDpToPixel(15), 0,0,0);
        performanceBinding.tvAvgEngineSpeed.setPadding(convertDpToPixel(15), 0,0,0);
        performanceBinding.tvMaxEngineSpeed.setPadding(convertDpToPixel(15), 0,0,0);
        performanceBinding.tvWorktime.setPadding(convertDpToPixel(15), 0,0,0);
        performanceBinding.tvConsumption.setPadding(convertDpToPixel(15), 0,0,0);
        performanceBinding.tvKm.setPadding(convertDpToPixel(15), 0,0,0);
        performanceBinding.tvAvgConsumption.setPadding(convertDpToPixel(15), 0,0,0);
        performanceBinding.tvDrivetime.setPadding(convertDpToPixel(15), 0,0,0);
        performanceBinding.tvDriveConsumption.setPadding(convertDpToPixel(15), 0,0,0);
        performanceBinding.tvIdletime.setPadding(convertDpToPixel(15), 0,0,0);
        performanceBinding.tvIdleConsumption.setPadding(convertDpToPixel(15), 0,0,0);
        performanceBinding.tvPtotime.setPadding(convertDpToPixel(15), 0,0,0);
        performanceBinding.tvPtoConsumption.setPadding(convertDpToPixel(15), 0,0,0);


        if(reports != null) {
            for (ReportPerformance performance : reports) {
                // Only rows with positive work time are counted. This count, not the list size, is
                // the divisor for the averages further down.
                if (performance.getWorkTime() > 0) {
                    workCount++;
                }
                // Both maxima start at 0 and use >=, so an empty list leaves them at 0.
                if (performance.getMaxSpeed() >= maxSpeed) {
                    maxSpeed = performance.getMaxSpeed();
                }

                if (performance.getMaxEngineSpeed() >= maxEngineSpeed) {
                    maxEngineSpeed = performance.getMaxEngineSpeed();
                }

                // Speed sums include every row, even those with zero work time that workCount
                // skips.
                avgSpeedSum += performance.getAvgSpeed();
                avgEngineSpeedSum += performance.getAvgEngineSpeed();
                // Total fuel feeds both the overall consumption cell and the average consumption.
                workFuelSum += performance.getTotalFuel();
                workTimeSum += performance.getWorkTime();
                driveTimeSum += performance.getDriveTime();
                idleTimeSum += performance.getIdleTime();
                kmSum += performance.getKm();
                ptoTimeSum += performance.getPtoTime();

                // Fuel is also summed per phase (drive, idle and PTO) to match the per-phase time
                // sums above.
                driveFuelSum += performance.getDriveTotalFuel();
                idleFuelSum += performance.getIdleTotalFuel();
                ptoFuelSum += performance.getPtoTotalFuel();
            }
        }

        performanceBinding.tvMaxSpeed.setText(String.format("%s", maxSpeed));
        performanceBinding.tvMaxEngineSpeed.setText(new DecimalFormat("#,##0").format(maxEngineSpeed));
        // Averages are written only when some row had work time; otherwise those cells keep their
        // layout text and division by zero is avoided. Speed averages use integer division, so 125
        // / 2 shows 62; consumption stays in floating point, so 10.5 / 2 is shown as "5.3".
        if(workCount > 0) {
            performanceBinding.tvAvgSpeed.setText(String.format("%s", avgSpeedSum / workCount));
            performanceBinding.tvAvgEngineSpeed.setText(new DecimalFormat("#,##0").format(avgEngineSpeedSum / workCount));
            performanceBinding.tvAvgConsumption.setText(String.format(Locale.getDefault(),
                    "%.1f ", workFuelSum / workCount));
        }
        // Each time total goes through renderDuration as hh:mm:ss.
        performanceBinding.tvWorktime.setText(renderDuration(workTimeSum));
        performanceBinding.tvDrivetime.setText(renderDuration(driveTimeSum));
        performanceBinding.tvIdletime.setText(renderDuration(idleTimeSum));
        performanceBinding.tvPtotime.setText(renderDuration(ptoTimeSum));
        performanceBinding.tvKm.setText(new DecimalFormat("#,##0.0").format(kmSum));
        // Fuel values use %.1f in the default locale, which rounds to one decimal with no
        // thousands grouping, unlike the km cell.
        performanceBinding.tvConsumption.setText(String.format(Locale.getDefault(), "%.1f", workFuelSum));
        performanceBinding.tvIdleConsumption.setText(String.format(Locale.getDefault(), "%.1f", idleFuelSum));
        performanceBinding.tvDriveConsumption.setText(String.format(Locale.getDefault(), "%.1f", driveFuelSum));
        performanceBinding.tvPtoConsumption.setText(String.format(Locale.getDefault(), "%.1f", ptoFuelSum));
    }

    private void getSensorTempReport() {
        // Sensor temperature rows only fill the table, with no summary line.
        sensTempBinding.tableView.setDataAdapter(new ReportSensorTemperatureDataAdapter(getActivity(), getArguments() != null ? getArguments().getParcelableArrayList("SENSORTEMP") : null));
    }

    private void getSensorTempSummaryReport() {
        // The temperature summary also only fills its table; the bundle list is passed through as
        // given, or null without arguments.
        sensSummaryTempBinding.tableView.setDataAdapter(new ReportSensorTemperatureSumDataAdapter(getActivity(), getArguments() != null ? getArguments().getParcelableArrayList("SENSORSUMTEMP") : null));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Landscape is requested on every resume, which also covers returning from another screen;
        // the null check skips this when the fragment has no activity.
        if(getActivity() != null) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // On pause the request goes back to unspecified, so screens shown after this one are not
        // held in landscape.
        if(getActivity() != null) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }

    /**
     * Used only to size and pad the summary cells of the area and performance reports.
     */
    private int convertDpToPixel(int dp) {

        // Scales by the logical density bucket over 160, as layout dp does; with a densityDpi of
        // 320, 150 dp gives 300 px.
        return Math.round(dp * ((float) getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT));
    }

    /**
     * Hours are not wrapped at 24, and %02d pads but does not cut, so 90000 s becomes 25 h, 0 min,
     * 0 s, shown as "25:00:00".
     */
    private String renderDuration(int totalSeconds) {
        int hour = totalSeconds / 3600;
        int temp = totalSeconds % 3600;
        int minute = temp / 60;
        int second = temp % 60;
        String duration = String.format(Locale.getDefault(),
                "%02d:%02d:%02d", hour, minute, second);
        return duration;
    }


}
