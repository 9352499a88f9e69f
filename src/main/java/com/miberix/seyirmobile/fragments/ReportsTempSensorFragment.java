/*
 * Collects the inputs for a temperature-sensor report into one ReportParameters object and sends
 * it to the server. The inputs are one vehicle or the vehicles of chosen groups, a date-time range
 * and a data-frequency id. The spinner listener, the date-picker listener and the two selection
 * callbacks each write into the shared reportParameters. reportTemp reads that object, enqueues
 * the request and, on a non-empty result, replaces this screen with ReportsResultFragment.
 * onCreateView must run before any click or closeDialog call, because it sets the button
 * references and builds pickerDialog.
 */
package com.miberix.seyirmobile.fragments;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.github.florent37.singledateandtimepicker.dialog.DoubleDateAndTimePickerDialog;
import com.google.gson.Gson;
import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.databinding.FragmentReportsSensTempBinding;
import com.miberix.seyirmobile.db.tables.GroupTbl;
import com.miberix.seyirmobile.db.tables.VehicleTbl;
import com.miberix.seyirmobile.rest.ApiModule;
import com.miberix.seyirmobile.rest.model.ReportParameters;
import com.miberix.seyirmobile.rest.model.ReportSensorTemp;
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

public class ReportsTempSensorFragment extends Fragment implements
        GroupDialogFragment.GroupAdapterListener,
        VehiclesDialogFragment.VehicledapterListener {

    /**
     * Built once by initDatePicker and kept even when the view is recreated; select_date clicks
     * and closeDialog dereference it without a null check.
     */
    private DoubleDateAndTimePickerDialog pickerDialog;
    private Button btnVehicles;
    private Button btnRange;
    private Spinner spinnerData;
    /**
     * Holds the last vehicle dialog shown, so that onVehicleSelected can dismiss it and reportTemp
     * can show it again when no vehicle has been chosen.
     */
    private DialogFragment vehiclesDialogFragment;
    /**
     * Replaced in every onCreateView; all listeners reach it through this field, so they always
     * write into the object bound to the current view.
     */
    private ReportParameters reportParameters = new ReportParameters();
    /**
     * One dialog instance is reused for every request and cancelled in both response paths.
     */
    private final DelayedProgressDialog progressDialog = new DelayedProgressDialog();

    public static ReportsTempSensorFragment newInstance() {
        return new ReportsTempSensorFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (getActivity() != null) {
            getActivity().setTitle(R.string.reports_sensor_temp_title);
        }
        // The button and spinner fields must be assigned from the binding before initspinnerfooter
        // and initDatePicker run, since both use them.
        FragmentReportsSensTempBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_reports_sens_temp, container, false);
        binding.setHandler(this);
        // A fresh object each time the view is created, so any earlier vehicle, range or frequency
        // choice is dropped.
        reportParameters = new ReportParameters();
        binding.setParameters(reportParameters);
        btnVehicles = binding.selectVehicle;
        btnRange = binding.selectDate;
        spinnerData = binding.dataSpinner;
        initspinnerfooter();
        initDatePicker();
        return binding.getRoot();
    }

    private void initspinnerfooter() {
        // The last entry is used as a hint: getCount reports one fewer item, so the dropdown lists
        // only the real choices while the spinner can still show the hint.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item) {
            @Override
            public int getCount() {
                return super.getCount() - 1; // you dont display last item. It is used as hint.
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) v;
                tv.setGravity(Gravity.CENTER);
                tv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                tv.setTextSize(14);
                tv.setTextColor(getResources().getColor(R.color.colorPrimary));
                return v;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                // Only the hint position equals the reduced count, e.g. 10 with eleven added
                // items, so only the hint is shown as grey hint text instead of a value.
                if (position == getCount()) {
                    ((TextView) v.findViewById(android.R.id.text1)).setText("");
                    ((TextView) v.findViewById(android.R.id.text1)).setHint(getItem(getCount()));
                }

                ((TextView) v.findViewById(android.R.id.text1)).setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                ((TextView) v.findViewById(android.R.id.text1)).setTextSize(14);
                ((TextView) v.findViewById(android.R.id.text1)).setTextColor(getResources().getColor(R.color.colorPrimary));
                return v;
            }
        };
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // The array must hold at least ten entries, because indices 0 to 9 are read directly
        // below.
        String[] spinnerArray = getActivity().getResources().getStringArray(R.array.data_frequency_array);

        adapter.add(spinnerArray[0]);
        adapter.add(spinnerArray[1]);
        adapter.add(spinnerArray[2]);
        adapter.add(spinnerArray[3]);
        adapter.add(spinnerArray[4]);
        adapter.add(spinnerArray[5]);
        adapter.add(spinnerArray[6]);
        adapter.add(spinnerArray[7]);
        adapter.add(spinnerArray[8]);
        adapter.add(spinnerArray[9]);
        // Added last, at index 10, so the getCount override hides it from the dropdown.
        adapter.add("Veri Sıklık Aralığı");

        spinnerData.setAdapter(adapter);
        // getCount returns 10 here, so the initial selection is the hint entry rather than a real
        // choice.
        spinnerData.setSelection(adapter.getCount());

        spinnerData.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Indexed by spinner position; for example, position 2 sets id 10 and position 6 sets
            // 1440.
            final int[] intArray = {1, 5, 10, 15, 30, 60, 1440, 2880, 4320, 0, 0};

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The hint position 10 is ignored, so the parameter keeps its prior value until a
                // real choice is made.
                if (position < 10)
                    reportParameters.setDataTimeRangeId(intArray[position]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Dispatches clicks by view id; ids that are not listed do nothing.
     */
    public void onClickEvents(View view) {
        switch (view.getId()) {
            case R.id.btn_report:
                reportTemp();
                break;
            case R.id.select_date:
                pickerDialog.display();
                // Resets the end tab to the current moment on every opening, while the start tab
                // keeps its built value.
                pickerDialog.setTab1Date(new Date());
                break;
            case R.id.select_vehicle:
                // A new dialog is created on each click and stored, so the later dismiss targets
                // the one on screen.
                vehiclesDialogFragment = VehiclesDialogFragment.newInstance(this);
                vehiclesDialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CustomDialog);
                vehiclesDialogFragment.show(getChildFragmentManager(), "dialog_selection");
                break;
            default:
                break;
        }
    }

    private void initDatePicker() {
        //Date & Time
        final SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault());
        // The default range is today, from 00:00 to 23:59 local time; seconds and milliseconds
        // keep their current values.
        btnRange.setText(String.format("%s - %s", sdf.format(getStart()), sdf.format(getEnd())));
        /*set period parameter*/
        reportParameters.setStartDate(getStart());
        reportParameters.setFinishDate(getEnd());
        reportParameters.setStartHourMin(getStart());
        reportParameters.setFinishHourMin(getEnd());
        // getRawOffset is in milliseconds, so dividing by 60000 gives minutes, for example
        // 10800000 ms becomes 180; daylight saving is not included in a raw offset.
        reportParameters.setTimeZoneOffset(TimeZone.getTimeZone(SharedPrefencesHelper.TIME_ZONE).getRawOffset() / 60000);

        // The null check keeps one picker across view recreations; its listener reads
        // reportParameters and btnRange through the fragment fields.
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

                                // Calendar days, years included: an end before the start is
                                // rejected, and 31 days apart is the widest accepted span.
                                long sDate = GeneralHelper.dayNumber(calSdate);
                                long fDate = GeneralHelper.dayNumber(calFdate);

                                if ((fDate - sDate <= 31)
                                        && !calFdate.before(calSdate)) {
                                    // Only the start and finish dates take the picked values; the
                                    // start and finish hour-minute fields keep the defaults set
                                    // above.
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
     * Start of today: hour and minute are set to 0 on the current calendar instance.
     */
    private Date getStart() {
        Calendar startTime = Calendar.getInstance();
        startTime.set(Calendar.HOUR_OF_DAY, 0);
        startTime.set(Calendar.MINUTE, 0);
        return startTime.getTime();
    }

    /**
     * End of today: hour 23 and minute 59 on the current calendar instance.
     */
    private Date getEnd() {
        Calendar endTime = Calendar.getInstance();
        endTime.set(Calendar.HOUR_OF_DAY, 23);
        endTime.set(Calendar.MINUTE, 59);
        return endTime.getTime();
    }

    /**
     * With no vehicle ids set, the selection dialog is shown instead of sending a request;
     * otherwise the request runs asynchronously on ApiModule's client.
     */
    private void reportTemp() {
        if (reportParameters.getVehicleIds().length == 0) {
            if (vehiclesDialogFragment == null) {
                vehiclesDialogFragment = VehiclesDialogFragment.newInstance(this);
                vehiclesDialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CustomDialog);
            }
            vehiclesDialogFragment.show(getChildFragmentManager(), "dialog_selection");
        } else {
            progressDialog.show(getChildFragmentManager(), "dialog");
            Log.e("rep", new Gson().toJson(reportParameters));
            ApiModule.connectMiberix().reportSensorTemp(reportParameters).enqueue(new Callback<List<ReportSensorTemp>>() {
                @Override
                public void onResponse(@NonNull Call<List<ReportSensorTemp>> call, @NonNull Response<List<ReportSensorTemp>> response) {
                    // Stops when the fragment is no longer attached, since the code below needs
                    // the activity, resources and fragment managers.
                    if (getActivity() == null) return;
                    if (response.isSuccessful()) {
                        // An empty list is reported to the user as no data, not as an error.
                        if (response.body() != null && response.body().size() != 0) {
                            Bundle bundle = new Bundle();
                            bundle.putString("TITLE", btnVehicles.getText().toString());
                            bundle.putString("SUBTITLE", btnRange.getText().toString());
                            // The title and subtitle are copied from the button labels, so they
                            // show the chosen plate and range exactly as displayed.
                            bundle.putParcelableArrayList("SENSORTEMP", (ArrayList<? extends Parcelable>) response.body());
                            // Added to the back stack so that Back returns to this form;
                            // commitAllowingStateLoss avoids an exception if the state was already
                            // saved when the response arrives.
                            getParentFragmentManager().beginTransaction()
                                    .replace(R.id.fragment_container, ReportsResultFragment.newInstance(bundle), "TAG")
                                    .addToBackStack("TAG")
                                    .commitAllowingStateLoss();
                        } else {
                            DialogUtils.errorSnack(getActivity(), getString(R.string.report_null_data));
                        }
                    } else {
                        // For non-2xx responses, the HTTP status code and error body are passed to
                        // the alert.
                        DialogUtils.responseAlert(getActivity(), getString(R.string.method_report_sensor_temp), response.code(), response.errorBody());
                    }
                    progressDialog.cancel();
                }

                @Override
                public void onFailure(@NonNull Call<List<ReportSensorTemp>> call, @NonNull Throwable t) {
                    progressDialog.cancel();
                    // Any exception from building or showing the alert, such as getString on a
                    // detached fragment, is ignored; the progress dialog is already cancelled
                    // above.
                    try {
                        DialogUtils.failureAlert(getActivity(), getString(R.string.method_report_sensor_temp), t);
                    } catch (Exception e) {
                    }
                }
            });
        }
    }

    /**
     * Needs pickerDialog, so it may only be called after onCreateView.
     */
    public void closeDialog() {
        if (pickerDialog.isDisplaying()) {
            pickerDialog.close();
        }
    }

    /**
     * Replaces any single-vehicle choice with the vehicles of all chosen groups.
     */
    @Override
    public void onSelectedGroups(List<GroupTbl> groups) {
        StringBuilder type = new StringBuilder();
        StringBuilder vehicles = new StringBuilder();
        for (GroupTbl group : groups) {
            type.append(group.getGroupName()).append(",");
            vehicles.append(group.getVehicles()).append(",");
        }
        // Group strings are joined with ",": "1,2" + "3" gives "1,2,3," and splits to 1, 2, 3.
        // split drops trailing empty strings.
        String[] str = vehicles.toString().split(",");
        // Sized before parsing; unparseable entries are skipped and the result is trimmed to the
        // parsed count, e.g. "7,x,9" gives {7, 9}. An empty group list gives an empty array,
        // which fails the check in reportTemp.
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
        // The plate label is cleared, because the ids now come from groups.
        btnVehicles.setText("");
    }

    @Override
    public void onVehicleSelected(VehicleTbl vehicle) {
        // A single-element id array replaces whatever a group selection set before.
        btnVehicles.setText(vehicle.getPlate());
        int[] array = {vehicle.getVehicleId()};
        reportParameters.setVehicleIds(array);
        // vehiclesDialogFragment is always assigned before it is shown, so it refers to the dialog
        // that made this callback.
        vehiclesDialogFragment.dismiss();
    }

    @Override
    public void onFilterGroup(ArrayList<String> groupList) {

    }

}
