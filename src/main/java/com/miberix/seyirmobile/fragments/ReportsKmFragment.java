/*
 * Builds the request for the server's reportKm call from a date range plus either one vehicle or
 * the vehicles of chosen groups, then opens ReportsResultFragment with the returned list.
 * onCreateView binds a fresh ReportParameters and this fragment as handler to the layout, and
 * initDatePicker seeds today's range and the time zone offset. The group and vehicle dialogs
 * report back through onSelectedGroups and onVehicleSelected. Each of these overwrites the vehicle
 * ids in the shared reportParameters and clears the other button, so the last selection wins.
 * reportKm reads reportParameters when the report button is pressed.
 */
package com.miberix.seyirmobile.fragments;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.github.florent37.singledateandtimepicker.dialog.DoubleDateAndTimePickerDialog;
import com.google.gson.Gson;
import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.databinding.FragmentReportsKmXBinding;
import com.miberix.seyirmobile.db.tables.GroupTbl;
import com.miberix.seyirmobile.db.tables.VehicleTbl;
import com.miberix.seyirmobile.rest.ApiModule;
import com.miberix.seyirmobile.rest.model.ReportKm;
import com.miberix.seyirmobile.rest.model.ReportParameters;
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

public class ReportsKmFragment extends Fragment implements GroupDialogFragment.GroupAdapterListener, VehiclesDialogFragment.VehicledapterListener {

    /**
     * Built once in initDatePicker and then reused; the null check there keeps a later
     * onCreateView from building a second picker.
     */
    private DoubleDateAndTimePickerDialog pickerDialog;

    private Button btn_vehicle;
    private Button btn_date;
    private Button btn_group;

    /**
     * Kept so onVehicleSelected can dismiss the dialog and reportKm can reopen it. A new instance
     * replaces it each time the vehicle button is tapped.
     */
    private DialogFragment vehiclesDialogFragment;
    /**
     * Replaced with a new instance in onCreateView, so this initializer only matters before the
     * view exists. The picker, both selection callbacks and the request all use this same object.
     */
    private ReportParameters reportParameters = new ReportParameters();
    /**
     * Shown when a request is sent and cancelled in both the response and the failure callback.
     */
    private final DelayedProgressDialog progressDialog = new DelayedProgressDialog();

    public static ReportsKmFragment newInstance() {
        return new ReportsKmFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        if (getActivity() != null) {
            getActivity().setTitle(R.string.reports_km_title);
        }

        FragmentReportsKmXBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_reports_km_x, container, false);
        // The handler lets the layout's click bindings reach onClickEvents. Assigning the field
        // inside setParameters keeps the layout and this fragment working on the same
        // ReportParameters instance.
        binding.setHandler(this);
        binding.setParameters(reportParameters = new ReportParameters());

        btn_vehicle = binding.selectVehicle;
        btn_date = binding.selectDate;
        btn_group = binding.selectGroup;

        // Must run after btn_date is assigned, because it writes the default range into that
        // button.
        initDatePicker();

        return binding.getRoot();
    }

    public void onClickEvents(View view) {

        switch (view.getId()) {
            case R.id.btn_report:

                reportKm();
                break;
            case R.id.select_date:
                // The end tab is reset to the current moment every time the picker opens.
                pickerDialog.display();
                pickerDialog.setTab1Date(new Date());
                break;
            case R.id.select_group:
                // A new group dialog is created on every tap. It shares the tag "dialog_selection"
                // with the vehicle dialog.
                DialogFragment groupDialogFragment = GroupDialogFragment.newInstance(this);
                groupDialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CustomDialog);
                groupDialogFragment.show(getChildFragmentManager(), "dialog_selection");
                break;
            case R.id.select_vehicle:

                vehiclesDialogFragment = VehiclesDialogFragment.newInstance(this);
                vehiclesDialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CustomDialog);
                vehiclesDialogFragment.show(getChildFragmentManager(), "dialog_selection");

                break;
            default:
                break;
        }
    }

    private void initDatePicker() {

        // Shared by the default text and the picker callback, so both show ranges in the same
        // day.month.year hour:minute form.
        final SimpleDateFormat simpleDateFmt = new SimpleDateFormat("dd.MM.yyyy HH:mm",
                Locale.getDefault());

        btn_date.setText(String.format("%s - %s", simpleDateFmt.format(getStart()),
                simpleDateFmt.format(getEnd())));

        // Seeds today from 00:00 to 23:59. The picker callback later updates only the start and
        // finish dates, so the hour-minute fields keep these values.
        reportParameters.setStartDate(getStart());
        reportParameters.setFinishDate(getEnd());
        reportParameters.setStartHourMin(getStart());
        reportParameters.setFinishHourMin(getEnd());

        // The raw offset is in milliseconds and excludes daylight saving; dividing by 60,000 gives
        // minutes. For example, a zone at UTC+3 gives 10,800,000 / 60,000 = 180.
        TimeZone tz = TimeZone.getTimeZone(SharedPrefencesHelper.TIME_ZONE);
        int offset = tz.getRawOffset();
        reportParameters.setTimeZoneOffset(offset / (60 * 1000));

        if (pickerDialog == null) {

            pickerDialog = new DoubleDateAndTimePickerDialog.Builder(getContext())
                    .minutesStep(1)
                    .title(getString(R.string.report_date_range_title))
                    .tab0Text(getString(R.string.history_date_range_start))
                    .tab1Text(getString(R.string.history_date_range_end))
                    .tab0Date(getStart())
                    .maxDateRange(Calendar.getInstance().getTime())
                    .mainColor(getResources().getColor(R.color.colorPrimary))
                    .listener(dates -> {
                        pickerDialog.dismiss();
                        Calendar c1 = Calendar.getInstance();
                        Calendar c2 = Calendar.getInstance();
                        c1.setTime(dates.get(0));
                        c2.setTime(dates.get(1));

                        // Maximum allowed day difference. If the end is 32 days after the start,
                        // the range is rejected; 31 days is accepted.
                        int week = 31;

                        long days = GeneralHelper.dayNumber(c2) - GeneralHelper.dayNumber(c1);
                        // Also rejects an end before the start. On rejection, reportParameters and
                        // the button keep the previous range.
                        if (days > week || c2.before(c1)) {
                            DialogUtils.errorSnack(getActivity(), getString(R.string.report_date_range_msg_1));
                        } else {
                            reportParameters.setStartDate(dates.get(0));
                            reportParameters.setFinishDate(dates.get(1));
                            btn_date.setText(String.format("%s - %s",
                                    simpleDateFmt.format(dates.get(0)),
                                    simpleDateFmt.format(dates.get(1))));
                        }
                    }).build();
        }
    }

    /**
     * Today at 00:00; seconds and milliseconds keep their current values.
     */
    private Date getStart() {

        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);

        return cal.getTime();
    }

    /**
     * Today at 23:59, with seconds and milliseconds taken from the current time as in getStart.
     */
    private Date getEnd() {

        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);

        return cal.getTime();
    }

    private void reportKm() {

        // With no vehicle ids set, the vehicle dialog opens instead of the request being sent. The
        // stored dialog is reused if one exists.
        if (reportParameters.getVehicleIds().length == 0) {

            if (vehiclesDialogFragment == null) {
                vehiclesDialogFragment = VehiclesDialogFragment.newInstance(this);
                vehiclesDialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CustomDialog);
            }

            vehiclesDialogFragment.show(getChildFragmentManager(), "dialog_selection");

            return;
        }

        // Shown before enqueue because the callbacks run later, after the network reply.
        progressDialog.show(getChildFragmentManager(), "dialog");

        Log.e("rep", new Gson().toJson(reportParameters));

        ApiModule
                .connectMiberix()
                .reportKm(reportParameters)
                .enqueue(new Callback<List<ReportKm>>() {
                    @Override
                    public void onResponse(Call<List<ReportKm>> call, Response<List<ReportKm>> response) {
                        // Stops when the fragment is no longer attached, since the rest needs an
                        // activity for strings and messages.
                        if (getActivity() == null) return;
                        if (response.isSuccessful()) {
                            // A null body and an empty list show the same no-data message.
                            if (response.body() == null || response.body().size() == 0) {
                                DialogUtils.errorSnack(getActivity(), getString(R.string.report_null_data));
                            } else {
                                Bundle bundle = new Bundle();
                                // Joins both button texts. Each selection clears the other button,
                                // so at most one of them holds text after any selection.
                                bundle.putString("TITLE", btn_vehicle.getText().toString() + btn_group.getText().toString());
                                bundle.putString("SUBTITLE", btn_date.getText().toString());
                                // The cast is needed because putParcelableArrayList takes an
                                // ArrayList of Parcelable values.
                                bundle.putParcelableArrayList("KM", (ArrayList<? extends Parcelable>) response.body());

                                getParentFragmentManager()
                                        .beginTransaction()
                                        .replace(R.id.fragment_container, ReportsResultFragment.newInstance(bundle), "TAG")
                                        .addToBackStack("TAG")
                                        .commitAllowingStateLoss();
                            }
                        } else {
                            DialogUtils.responseAlert(getActivity(), getString(R.string.method_report_movement), response.code(), response.errorBody());
                        }

                        // Reached on both the success path and the HTTP error path.
                        progressDialog.cancel();
                    }

                    @Override
                    public void onFailure(Call<List<ReportKm>> call, Throwable t) {
                        // Cancelled before the alert so the spinner goes away even if showing the
                        // alert throws.
                        progressDialog.cancel();

                        try {
                            DialogUtils.failureAlert(getActivity(), getString(R.string.method_report_movement), t);
                        } catch (Exception e) {
                        }
                    }
                });
    }

    /**
     * Closes the picker only when it is currently showing.
     */
    public void closeDialog() {
        if (pickerDialog.isDisplaying()) {
            pickerDialog.close();
        }
    }

    @Override
    public void onSelectedGroups(List<GroupTbl> groupTbls) {

        // Builds comma-joined group names and the text form of each group's vehicles. For example,
        // groups A and B with vehicles 3,7 and 9 give "A,B" on the button and ids [3, 7, 9].
        StringBuilder groups = new StringBuilder();
        StringBuilder vehicles = new StringBuilder();

        for (GroupTbl groupTbl : groupTbls) {
            groups.append(groupTbl.getGroupName());
            groups.append(",");
            vehicles.append(groupTbl.getVehicles()).append(",");
        }

        // Strips the last character, the trailing comma. An empty selection leaves an empty
        // string.
        btn_group.setText(groups.toString().replaceFirst(".$", ""));

        // split drops trailing empty pieces, and any piece that is not a number is skipped by the
        // catch. i counts only the parsed values, so copyOf trims the unused slots. For example,
        // "3,,9," becomes [3, 9].
        String[] vehicle = vehicles.toString().split(",");
        int[] vehicleParsed = new int[vehicle.length];

        int i = 0;
        for (String v : vehicle) {
            try {
                vehicleParsed[i] = Integer.parseInt(v);
                i++;
            } catch (NumberFormatException e) {
            }
        }

        reportParameters.setVehicleIds(Arrays.copyOf(vehicleParsed, i));
        // Cleared so the title built in reportKm comes from the group text alone.
        btn_vehicle.setText("");
    }

    /**
     * Required by the listener interface; this screen has nothing to do with the filtered list.
     */
    @Override
    public void onFilterGroup(ArrayList<String> filteredList) {
    }

    @Override
    public void onVehicleSelected(VehicleTbl vehicleTbl) {
        // A single vehicle replaces any ids set by a group selection.
        btn_vehicle.setText(vehicleTbl.getPlate());
        int[] vehicleIds = {vehicleTbl.getVehicleId()};
        reportParameters.setVehicleIds(vehicleIds);
        btn_group.setText("");

        vehiclesDialogFragment.dismiss();
    }
}
