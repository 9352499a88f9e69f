/*
 * Builds a temperature-sensor summary request from one vehicle or the vehicles of chosen groups
 * plus a date-time range, sends it, and opens ReportsResultFragment when rows come back. The
 * button click handler, the date-picker listener and the two selection callbacks all write into
 * the shared reportParameters, which reportTempSummary then reads. A vehicle choice and a group
 * choice each clear the other's button label, so the report title shows only the current source.
 * onCreateView must run first, since it assigns the buttons and builds pickerDialog.
 */
package com.miberix.seyirmobile.fragments;

import android.os.Bundle;
import android.os.Parcelable;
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
import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.databinding.FragmentReportsSensSummaryTempBinding;
import com.miberix.seyirmobile.db.tables.GroupTbl;
import com.miberix.seyirmobile.db.tables.VehicleTbl;
import com.miberix.seyirmobile.rest.ApiModule;
import com.miberix.seyirmobile.rest.model.ReportParameters;
import com.miberix.seyirmobile.rest.model.ReportSensorTempSummary;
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

public class ReportsTempSensorSummaryFragment extends Fragment implements
        VehiclesDialogFragment.VehicledapterListener,
        GroupDialogFragment.GroupAdapterListener {

    /**
     * Created once in initDatePicker and kept across view recreations; select_date clicks and
     * closeDialog use it without a null check.
     */
    private DoubleDateAndTimePickerDialog pickerDialog;
    private Button btnVehicles;
    private Button btnRange;
    private Button btnGroups;
    /**
     * Kept so onVehicleSelected can dismiss it and reportTempSummary can show it again when no
     * vehicle has been chosen.
     */
    private DialogFragment vehiclesDialogFragment;
    /**
     * Shared request object, replaced in onCreateView; callbacks reach it through this field.
     */
    private ReportParameters reportParameters = new ReportParameters();
    private final DelayedProgressDialog progressDialog = new DelayedProgressDialog();

    public static ReportsTempSensorSummaryFragment newInstance() {
        return new ReportsTempSensorSummaryFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (getActivity() != null) {
            getActivity().setTitle(R.string.reports_sensor_summary_temp_title);
        }
        FragmentReportsSensSummaryTempBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_reports_sens_summary_temp, container, false);
        binding.setHandler(this);
        // New on each view creation, so earlier choices are not carried over.
        reportParameters = new ReportParameters();
        binding.setParameters(reportParameters);
        btnVehicles = binding.selectVehicle;
        btnRange = binding.selectDate;
        btnGroups = binding.selectGroup;
        // Needs btnRange, which is assigned just above.
        initDatePicker();
        return binding.getRoot();
    }

    public void onClickEvents(View view) {
        switch (view.getId()) {
            case R.id.btn_report:
                reportTempSummary();
                break;
            case R.id.select_date:
                pickerDialog.display();
                // Each opening resets the end tab to now; the start tab keeps its built value.
                pickerDialog.setTab1Date(new Date());
                break;
            case R.id.select_vehicle:
                vehiclesDialogFragment = VehiclesDialogFragment.newInstance(this);
                vehiclesDialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CustomDialog);
                vehiclesDialogFragment.show(getChildFragmentManager(), "dialog_selection");
                break;
            case R.id.select_group:
                // A new group dialog is shown each time and not stored, because onSelectedGroups
                // does not dismiss it.
                DialogFragment groupsDialogFragment = GroupDialogFragment.newInstance(this);
                groupsDialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CustomDialog);
                groupsDialogFragment.show(getChildFragmentManager(), "dialog_selection");
                break;
            default:
                break;
        }
    }

    private void initDatePicker() {
        //Date & Time
        final SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault());
        // Defaults to today, 00:00 to 23:59 local time, with the current seconds and milliseconds.
        btnRange.setText(String.format("%s - %s", sdf.format(getStart()), sdf.format(getEnd())));
        /*set period parameter*/
        reportParameters.setStartDate(getStart());
        reportParameters.setFinishDate(getEnd());
        reportParameters.setStartHourMin(getStart());
        reportParameters.setFinishHourMin(getEnd());
        // The raw offset is in milliseconds; divided by 60000 it gives minutes, e.g. 7200000 ms
        // becomes 120, with no daylight saving included.
        reportParameters.setTimeZoneOffset(TimeZone.getTimeZone(SharedPrefencesHelper.TIME_ZONE).getRawOffset() / 60000);

        // Built once; the listener writes through the fragment fields, so it updates whichever
        // parameters object is current.
        if (pickerDialog == null) {
            pickerDialog = new DoubleDateAndTimePickerDialog.Builder(getContext())
                    .minutesStep(1)
                    .title(getString(R.string.report_date_range_title))
                    .tab0Text(getString(R.string.history_date_range_start))
                    .tab1Text(getString(R.string.history_date_range_end))
                    .tab0Date(getStart())
                    .maxDateRange(Calendar.getInstance().getTime())
                    .mainColor(getResources().getColor(R.color.colorPrimary))
                    .listener(list -> {
                                pickerDialog.dismiss();
                                Calendar calSdate = Calendar.getInstance();
                                Calendar calFdate = Calendar.getInstance();

                                calSdate.setTime(list.get(0));
                                calFdate.setTime(list.get(1));

                                // The end must not be before the start and 0 to 31 calendar days
                                // after it, years included.
                                long sDate = GeneralHelper.dayNumber(calSdate);
                                long fDate = GeneralHelper.dayNumber(calFdate);

                                if ((fDate - sDate <= 31)
                                        && !calFdate.before(calSdate)) {
                                    // Only the start and finish dates change; the hour-minute
                                    // fields keep the defaults set in this method.
                                    reportParameters.setStartDate(list.get(0));
                                    reportParameters.setFinishDate(list.get(1));
                                    btnRange.setText(String.format("%s - %s", sdf.format(list.get(0)), sdf.format(list.get(1))));
                                } else {
                                    DialogUtils.errorSnack(getActivity(), getString(R.string.report_date_range_msg_1));
                                }
                            }
                    ).build();
        }
    }

    /**
     * Today with hour and minute set to 0.
     */
    private Date getStart() {
        Calendar startTime = Calendar.getInstance();
        startTime.set(Calendar.HOUR_OF_DAY, 0);
        startTime.set(Calendar.MINUTE, 0);
        return startTime.getTime();
    }

    /**
     * Today with hour 23 and minute 59.
     */
    private Date getEnd() {
        Calendar endTime = Calendar.getInstance();
        endTime.set(Calendar.HOUR_OF_DAY, 23);
        endTime.set(Calendar.MINUTE, 59);
        return endTime.getTime();
    }

    /**
     * Without vehicle ids it opens the vehicle dialog instead of calling the server; otherwise the
     * call runs asynchronously.
     */
    private void reportTempSummary() {
        if (reportParameters.getVehicleIds().length == 0) {
            if (vehiclesDialogFragment == null) {
                vehiclesDialogFragment = VehiclesDialogFragment.newInstance(this);
                vehiclesDialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CustomDialog);
            }
            vehiclesDialogFragment.show(getChildFragmentManager(), "dialog_selection");
        } else {
            progressDialog.show(getChildFragmentManager(), "dialog");
            ApiModule.connectMiberix().reportSensorTempSummary(reportParameters).enqueue(new Callback<List<ReportSensorTempSummary>>() {
                @Override
                public void onResponse(@NonNull Call<List<ReportSensorTempSummary>> call, @NonNull Response<List<ReportSensorTempSummary>> response) {
                    // Returns early when the fragment is detached, since the code below needs the
                    // activity and fragment managers.
                    if (getActivity() == null) return;
                    if (response.isSuccessful()) {
                        if (response.body() != null && response.body().size() != 0) {
                            Bundle bundle = new Bundle();
                            // Since each selection clears the other label, this usually joins an
                            // empty string with either the plate or the group names.
                            bundle.putString("TITLE", btnVehicles.getText().toString() + btnGroups.getText().toString());
                            bundle.putString("SUBTITLE", btnRange.getText().toString());
                            bundle.putParcelableArrayList("SENSORSUMTEMP", (ArrayList<? extends Parcelable>) response.body());
                            // Uses the back stack so Back returns here; commitAllowingStateLoss
                            // avoids an exception after the state has been saved.
                            getParentFragmentManager().beginTransaction()
                                    .replace(R.id.fragment_container, ReportsResultFragment.newInstance(bundle), "TAG")
                                    .addToBackStack("TAG")
                                    .commitAllowingStateLoss();
                        } else {
                            try {
                                DialogUtils.errorSnack(getActivity(), getString(R.string.report_null_data));
                            } catch (Exception e) {
                            }
                        }
                    } else {
                        // Non-2xx responses pass the status code and error body to the alert.
                        DialogUtils.responseAlert(getActivity(), getString(R.string.method_report_sensor_sum_temp), response.code(), response.errorBody());
                    }
                    progressDialog.cancel();
                }

                @Override
                public void onFailure(@NonNull Call<List<ReportSensorTempSummary>> call, @NonNull Throwable t) {
                    // Cancelled before the alert, so the progress dialog closes even if showing
                    // the alert throws.
                    progressDialog.cancel();
                    try {
                        DialogUtils.failureAlert(getActivity(), getString(R.string.method_report_sensor_sum_temp), t);
                    } catch (Exception e) {
                    }
                }
            });
        }
    }

    /**
     * Requires pickerDialog, so it must not be called before onCreateView.
     */
    public void closeDialog() {
        if (pickerDialog.isDisplaying()) {
            pickerDialog.close();
        }
    }

    @Override
    public void onSelectedGroups(List<GroupTbl> groups) {
        StringBuilder type = new StringBuilder();
        StringBuilder vehicles = new StringBuilder();
        for (GroupTbl group : groups) {
            type.append(group.getGroupName()).append(",");
            vehicles.append(group.getVehicles()).append(",");
        }
        // Removes the last character, the trailing comma: "A,B," becomes "A,B", and an empty
        // string stays empty.
        btnGroups.setText(type.toString().replaceFirst(".$", ""));
        // Group vehicle strings are joined with ",": "1,2" + "3" gives 1, 2, 3.
        String[] str = vehicles.toString().split(",");
        // Unparseable entries are skipped and only the parsed ids are kept: "7,x,9" gives {7, 9}.
        // No groups gives an empty array.
        int[] array = new int[str.length];
        int i = 0;
        for (String s : str) {
            try {
                array[i] = Integer.parseInt(s);
                i++;
            } catch (NumberFormatException ex) {
            }
        }
        reportParameters.setVehicleIds(Arrays.copyOf(array, i));
        // Clears the plate label because the ids now come from groups.
        btnVehicles.setText("");

    }

    @Override
    public void onVehicleSelected(VehicleTbl vehicle) {
        btnVehicles.setText(vehicle.getPlate());
        // One id replaces any set of group vehicles chosen before.
        int[] array = {vehicle.getVehicleId()};
        reportParameters.setVehicleIds(array);
        // Clears the group label so the report title shows only the plate.
        btnGroups.setText("");
        vehiclesDialogFragment.dismiss();
    }

    @Override
    public void onFilterGroup(ArrayList<String> groupList) {

    }

}
