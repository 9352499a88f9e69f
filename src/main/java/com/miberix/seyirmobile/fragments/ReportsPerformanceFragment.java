/*
 * Lets the user choose a date-time range and either one vehicle or a set of groups, then requests
 * a performance report and opens a result screen with the returned rows. onCreateView binds the
 * layout, keeps the three selector buttons and calls initDatePicker, which seeds today's whole-day
 * range. The picker and the chooser callbacks then update one shared ReportParameters object and
 * the button labels. Reporting with no vehicle ids reopens the vehicle chooser instead of calling
 * the server.
 */
package com.miberix.seyirmobile.fragments;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.github.florent37.singledateandtimepicker.dialog.DoubleDateAndTimePickerDialog;
import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.databinding.FragmentReportsPerformanceXBinding;
import com.miberix.seyirmobile.db.tables.GroupTbl;
import com.miberix.seyirmobile.db.tables.VehicleTbl;
import com.miberix.seyirmobile.rest.ApiModule;
import com.miberix.seyirmobile.rest.model.ReportParameters;
import com.miberix.seyirmobile.rest.model.ReportPerformance;
import com.miberix.seyirmobile.searchable.GroupDialogFragment;
import com.miberix.seyirmobile.searchable.VehiclesDialogFragment;
import com.miberix.seyirmobile.utils.DelayedProgressDialog;
import com.miberix.seyirmobile.utils.DialogUtils;
import com.miberix.seyirmobile.utils.GeneralHelper;
import com.miberix.seyirmobile.utils.SharedPrefencesHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Passed to both chooser dialogs as their listener, so selections come back through the callbacks
 * at the end of the class.
 */
public class ReportsPerformanceFragment extends Fragment
        implements VehiclesDialogFragment.VehicledapterListener, GroupDialogFragment.GroupAdapterListener {

    /**
     * Shared by the binding, the picker listener, the selection callbacks and the request;
     * onCreateView swaps in a fresh instance each time the view is created.
     */
    private ReportParameters reportParameters = new ReportParameters();
    private final DelayedProgressDialog progressDialog = new DelayedProgressDialog();
    private Button btnRange, btnVehicles, btnGroups;
    /**
     * Built once per fragment instance; its listener reads the fields, so it always writes to the
     * current parameters object and button.
     */
    private DoubleDateAndTimePickerDialog pickerDialog;
    /**
     * Kept so onVehicleSelected can dismiss it and reportPerformance can reuse it; the group
     * dialog is not kept.
     */
    private DialogFragment vehiclesDialogFragment;

    public static ReportsPerformanceFragment newInstance() {
        return new ReportsPerformanceFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getActivity() != null)
            getActivity().setTitle(R.string.reports_performance_title);

        FragmentReportsPerformanceXBinding binding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_reports_performance_x, container, false);

        binding.setHandler(this);
        // A new parameters object per view creation means earlier selections are dropped whenever
        // the view is recreated.
        binding.setParameters(reportParameters = new ReportParameters());
        btnVehicles = binding.selectVehicle;
        btnRange = binding.selectDate;
        btnGroups = binding.selectGroup;
        // Must follow the button assignments and setParameters, since it writes the range label on
        // btnRange and the defaults onto the bound object.
        initDatePicker();

        return binding.getRoot();
    }

    /**
     * Called through the binding's handler; ids not listed fall through and do nothing.
     */
    public void onClickEvents(View view) {
        switch (view.getId()) {
            case R.id.select_date:
                pickerDialog.display();
                // Every time the picker opens, the end tab moves to the current time, while the
                // start tab keeps the midnight value set when the picker was built.
                pickerDialog.setTab1Date(new Date());
                break;
            case R.id.btn_report:
                reportPerformance();
                break;
            case R.id.select_vehicle:
                vehiclesDialogFragment = VehiclesDialogFragment.newInstance(this);
                vehiclesDialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CustomDialog);
                vehiclesDialogFragment.show(getChildFragmentManager(), "dialog_selection");
                break;
            case R.id.select_group:
                DialogFragment dialogFragment = GroupDialogFragment.newInstance(this);
                dialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CustomDialog);
                dialogFragment.show(getChildFragmentManager(), "dialog_selection");
                break;
        }
    }

    private void initDatePicker() {
        // Day.month.year with 24-hour hours and minutes in the device locale, used for both the
        // default label and picked ranges.
        SimpleDateFormat simpleMessageSentDateFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault());

        btnRange.setText(String.format("%s - %s",
                simpleMessageSentDateFormat.format(getStart()),
                simpleMessageSentDateFormat.format(getEnd())));
        // Defaults cover today from 00:00 to 23:59; the picker listener later changes only the two
        // date fields, so the hour-minute fields keep these values.
        reportParameters.setStartDate(getStart());
        reportParameters.setFinishDate(getEnd());
        reportParameters.setStartHourMin(getStart());
        reportParameters.setFinishHourMin(getEnd());
        // The raw offset is in milliseconds, so dividing by 60000 gives minutes: a 3-hour zone
        // gives 10,800,000 / 60000 = 180. It ignores daylight saving, and an unrecognised zone id
        // resolves to GMT, giving 0.
        reportParameters.setTimeZoneOffset(TimeZone.getTimeZone(SharedPrefencesHelper.TIME_ZONE).getRawOffset() / 60000);
        // A recreated view re-seeds the parameters and label but reuses the existing dialog.
        if (pickerDialog == null) {
            // Minutes step by 1 and the start tab begins at today's midnight.
            pickerDialog = new DoubleDateAndTimePickerDialog.Builder(getContext())
                    .minutesStep(1)
                    .title(getString(R.string.report_date_range_title))
                    .tab0Text(getString(R.string.history_date_range_start))
                    .tab1Text(getString(R.string.history_date_range_end))
                    .tab0Date(getStart())
                    .maxDateRange(Calendar.getInstance().getTime())
                    .mainColor(getResources().getColor(R.color.colorPrimary))
                    .listener(dates -> {
                        // The picker closes before the range is checked, so after a rejected pick
                        // the user has to open it again.
                        pickerDialog.dismiss();
                        Calendar startDate = Calendar.getInstance();
                        Calendar endDate = Calendar.getInstance();
                        startDate.setTime(dates.get(0));
                        endDate.setTime(dates.get(1));
                        // A range is accepted only if the end is not before the start and falls 0 to
                        // 31 calendar days after it; for example, 1 Jan to 1 Feb is 31 days and
                        // passes. Rejected picks leave the previous parameters and button text
                        // unchanged.
                        long days = GeneralHelper.dayNumber(endDate) - GeneralHelper.dayNumber(startDate);
                        if (days <= 31 && !endDate.before(startDate)) {
                            // Only the date fields take the picked values.
                            reportParameters.setStartDate(dates.get(0));
                            reportParameters.setFinishDate(dates.get(1));
                            btnRange.setText(String.format("%s - %s",
                                    simpleMessageSentDateFormat.format(dates.get(0)),
                                    simpleMessageSentDateFormat.format(dates.get(1))));

                        } else {
                            DialogUtils.errorSnack(getActivity(), getString(R.string.report_date_range_msg_1));
                        }
                    }).build();
        }
    }

    /**
     * Today at 00:00 in the default zone; seconds and milliseconds are not cleared, so a call at
     * 14:37:22.500 yields 00:00:22.500.
     */
    private Date getStart() {
        Calendar calendar1 = Calendar.getInstance();
        calendar1.set(Calendar.HOUR_OF_DAY, 0); //set hours to zero
        calendar1.set(Calendar.MINUTE, 0);
        return calendar1.getTime();
    }

    /**
     * Like getStart but at 23:59, again keeping the current seconds and milliseconds.
     */
    private Date getEnd() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        return calendar.getTime();
    }

    private void reportPerformance() {
        // An empty id array means nothing has been chosen yet; the stored chooser is reused, or
        // created if the vehicle button was never tapped.
        if (reportParameters.getVehicleIds().length == 0) {
            if (vehiclesDialogFragment == null) {
                vehiclesDialogFragment = VehiclesDialogFragment.newInstance(this);
                vehiclesDialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CustomDialog);
            }
            vehiclesDialogFragment.show(getChildFragmentManager(), "dialog_selection");
        } else {
            // Shown before the request is queued and cancelled in both callbacks.
            progressDialog.show(getChildFragmentManager(), "dialog");
            ApiModule.connectMiberix().reportPerform(reportParameters).enqueue(new Callback<List<ReportPerformance>>() {
                @Override
                public void onResponse(@NonNull Call<List<ReportPerformance>> call, @NonNull Response<List<ReportPerformance>> response) {
                    // If the fragment is detached, all UI work is skipped, including cancelling
                    // the progress dialog.
                    if (getActivity() == null) return;
                    if (response.isSuccessful()) {
                        if (response.body() != null && response.body().size() != 0) {
                            Bundle args = new Bundle();
                            // Selecting a vehicle clears the group label and selecting groups
                            // clears the vehicle label, so the title is normally just one of the
                            // two.
                            args.putString("TITLE", btnVehicles.getText().toString() + btnGroups.getText().toString());
                            args.putString("SUBTITLE", btnRange.getText().toString());
                            // The list goes to the result screen under "PERFORM", cast to an
                            // ArrayList of parcelables.
                            args.putParcelableArrayList("PERFORM", (ArrayList<? extends Parcelable>) response.body());
                            Fragment fragment = ReportsResultFragment.newInstance(args);
                            // The result screen replaces the container and is added to the back
                            // stack so Back returns here; commitAllowingStateLoss lets the commit
                            // go through even after the activity state has been saved.
                            getParentFragmentManager().beginTransaction()
                                    .replace(R.id.fragment_container, fragment, "TAG")
                                    .addToBackStack("TAG")
                                    .commitAllowingStateLoss();
                        } else {
                            // A null or empty body shows a snackbar; any exception raised while
                            // showing it is swallowed.
                            try {
                                DialogUtils.errorSnack(getActivity(), getString(R.string.report_null_data));
                            } catch (Exception ignored) {
                            }
                        }
                    } else {
                        // Non-2xx replies pass their status code and error body to the alert.
                        DialogUtils.responseAlert(getActivity(), getString(R.string.method_report_performance),
                                response.code(), response.errorBody());
                    }
                    progressDialog.cancel();
                }

                @Override
                public void onFailure(@NonNull Call<List<ReportPerformance>> call, @NonNull Throwable t) {
                    progressDialog.cancel();
                    try {
                        DialogUtils.failureAlert(getActivity(), getString(R.string.method_report_performance), t);
                    } catch (Exception ignored) {
                    }
                }
            });
        }
    }

    public void closeDialog() {
        // Relies on pickerDialog having been built in onCreateView; otherwise it throws a
        // NullPointerException.
        if (pickerDialog.isDisplaying()) pickerDialog.close();
    }

    @Override
    public void onVehicleSelected(VehicleTbl vehicle) {
        // One vehicle replaces any earlier ids, including ids gathered from groups.
        btnVehicles.setText(vehicle.getPlate());
        int[] vehicleIds = {vehicle.getVehicleId()};
        reportParameters.setVehicleIds(vehicleIds);
        btnGroups.setText("");
        vehiclesDialogFragment.dismiss();
    }

    @Override
    public void onFilterGroup(ArrayList<String> groups) {

    }

    @Override
    public void onSelectedGroups(List<GroupTbl> groups) {
        // Each group adds its name and its vehicle text followed by a comma; the vehicle text is
        // later split on commas, so it is read as comma-separated ids.
        StringBuilder groupNames = new StringBuilder();
        StringBuilder vehicleIds = new StringBuilder();
        for (GroupTbl group : groups) {
            groupNames.append(group.getGroupName()).append(",");
            vehicleIds.append(group.getVehicles()).append(",");
        }
        // The regex removes only the last character, the trailing comma: "A,B," becomes "A,B". An
        // empty group list leaves "".
        btnGroups.setText(groupNames.toString().replaceFirst(".$", ""));
        String vehicles = vehicleIds.toString();
        // split drops trailing empty strings, so "3,7,,9," gives ["3","7","","9"]; the empty piece
        // then fails to parse and the ids become [3,7,9]. Duplicates shared by groups are kept.
        String[] vehiclesSplit = vehicles.split(",");
        // The array has one slot per split piece. Pieces that fail to parse are skipped without
        // advancing the index, and only the filled slots are kept.
        int[] vList = new int[vehiclesSplit.length];
        int index = 0;
        for (String v : vehiclesSplit) {
            try {
                vList[index] = Integer.parseInt(v);
                index++;
            } catch (NumberFormatException ignored) {
            }
        }
        // Trims to the parsed count; an empty group list splits to [""], which parses to nothing,
        // leaving an empty array that makes reporting reopen the vehicle chooser.
        reportParameters.setVehicleIds(Arrays.copyOf(vList, index));
        btnVehicles.setText("");
    }
}
