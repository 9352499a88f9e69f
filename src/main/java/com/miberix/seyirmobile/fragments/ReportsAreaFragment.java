/*
 * Collects the inputs for an area report and requests it from the server: a single vehicle or a
 * set of groups, an area, and a date range. Clicks are dispatched by view id in onClickEvents.
 * Each selection dialog calls back into this fragment, which writes the choice into the shared
 * ReportParameters and shows it as button text. reportArea checks the inputs in order and opens
 * the missing selection dialog instead of sending. A non-empty result is passed in a Bundle to
 * ReportsResultFragment, which replaces this screen on the back stack.
 */
package com.miberix.seyirmobile.fragments;

import android.os.Bundle;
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
import com.miberix.seyirmobile.databinding.FragmentReportsAreaXBinding;
import com.miberix.seyirmobile.db.tables.AreaTbl;
import com.miberix.seyirmobile.db.tables.GroupTbl;
import com.miberix.seyirmobile.db.tables.VehicleTbl;
import com.miberix.seyirmobile.rest.ApiModule;
import com.miberix.seyirmobile.rest.model.ReportArea;
import com.miberix.seyirmobile.rest.model.ReportParameters;
import com.miberix.seyirmobile.searchable.AreasDialogFragment;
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

public class ReportsAreaFragment extends Fragment implements GroupDialogFragment.GroupAdapterListener, VehiclesDialogFragment.VehicledapterListener, AreasDialogFragment.AreaAdapterListener {

    /**
     * The button texts double as state: they show the current choices and are joined into the
     * result screen's title and subtitle.
     */
    private Button btnVehicles, btnRange, btnAreas, btnGroups;
    /**
     * Kept so that the selection callbacks can dismiss them and reportArea can reuse them.
     */
    private DialogFragment vehiclesDialogFragment, areasDialogFragment;
    /**
     * Replaced with a fresh object in each onCreateView, so every new view starts with no vehicle,
     * group or area chosen.
     */
    private ReportParameters reportParameters = new ReportParameters();
    private DoubleDateAndTimePickerDialog pickerDialog;

    /**
     * One instance is reused for every request; it is shown before the call and cancelled in its
     * callback.
     */
    private final DelayedProgressDialog progressDialog = new DelayedProgressDialog();

    public ReportsAreaFragment() {
        // Required empty public constructor
    }

    public static ReportsAreaFragment newInstance() {

        return new ReportsAreaFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getActivity() != null) {
            getActivity().setTitle(R.string.reports_area_title);
        }

        FragmentReportsAreaXBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_reports_area_x, container, false);
        // The binding gets this fragment as its handler and the new parameters object, so the
        // layout works on the same state the callbacks change.
        binding.setHandler(this);
        reportParameters = new ReportParameters();
        binding.setParameters(reportParameters);
        btnVehicles = binding.selectVehicle;
        btnRange = binding.selectDate;
        btnAreas = binding.selectArea;
        btnGroups = binding.selectGroup;
        // Must run after btnRange is assigned, since it writes the default range into that button
        // and into the new parameters.
        initDatePicker();
        return binding.getRoot();
    }

    public void onClickEvents(View view) {
        // All three selection dialogs are shown under the same tag.
        switch (view.getId()) {
            case R.id.select_vehicle:
                vehiclesDialogFragment = VehiclesDialogFragment.newInstance(this);
                vehiclesDialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CustomDialog);

                vehiclesDialogFragment.show(getChildFragmentManager(), "dialog_selection");
                break;
            case R.id.select_date:
                // The end tab is reset to the current moment each time the picker opens.
                pickerDialog.display();
                pickerDialog.setTab1Date(new Date());
                break;
            case R.id.select_area:
                areasDialogFragment = AreasDialogFragment.newInstance(this);
                areasDialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CustomDialog);

                areasDialogFragment.show(getChildFragmentManager(), "dialog_selection");
                break;
            case R.id.btn_report:
                reportArea();
                break;
            case R.id.select_group:
                // The group dialog is not kept in a field, so onSelectedGroups does not dismiss
                // it.
                DialogFragment groupDialogFragment = GroupDialogFragment.newInstance(this);
                groupDialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CustomDialog);

                groupDialogFragment.show(getChildFragmentManager(), "dialog_selection");
                break;
        }
    }

    @Override
    public void onSelectedGroups(List<GroupTbl> groups) {
        // Group names and vehicle ids are each collected with a trailing comma after every entry.
        StringBuilder textViewGroupName = new StringBuilder();
        StringBuilder vehicleIds = new StringBuilder();
        for (GroupTbl groupName : groups) {
            textViewGroupName.append(groupName.getGroupName());
            textViewGroupName.append(",");
            vehicleIds.append(groupName.getVehicles()).append(",");
        }
        // Removes the last character, the trailing comma: groups "A" and "B" give "A,B," and then
        // "A,B". An empty list stays "".
        btnGroups.setText(textViewGroupName.toString().replaceFirst(".$", ""));
        // split drops trailing empty strings. If one group's vehicles text is "3,5" and another's
        // is "8", this gives "3,5,8," and then ["3","5","8"]; an id found in two groups is kept
        // twice. With no groups the result is [""], which fails to parse and yields an empty id
        // array.
        String[] vehicleIdList = vehicleIds.toString().split(",");
        int[] list = new int[vehicleIdList.length];
        int i = 0;
        for (String vehicleId : vehicleIdList) {
            try {
                // i advances only on a successful parse, so bad entries leave no gap. Only the
                // parsed ids are kept, so "12,x,7" gives [12, 7].
                list[i] = Integer.parseInt(vehicleId);
                i++;
            } catch (NumberFormatException ignored) {
            }
        }
        // Trims the array to the number of ids actually parsed.
        reportParameters.setVehicleIds(Arrays.copyOf(list, i));
        // Group and vehicle choices are exclusive. Clearing the other button also keeps the report
        // title, which joins both buttons' texts, to one of them.
        btnVehicles.setText("");
    }

    @Override
    public void onFilterGroup(ArrayList<String> selectedGroups) {

    }

    @Override
    public void onVehicleSelected(VehicleTbl vehicle) {
        btnVehicles.setText(vehicle.getPlate());
        // Choosing one vehicle replaces any group selection with a single-element id array.
        int[] vehicleIdList = new int[1];
        vehicleIdList[0] = vehicle.getVehicleId();
        reportParameters.setVehicleIds(vehicleIdList);
        btnGroups.setText("");
        // Dismisses the dialog created by the last select_vehicle click or by reportArea.
        vehiclesDialogFragment.dismiss();
    }

    @Override
    public void onAreaSelected(AreaTbl area) {
        btnAreas.setText(area.getName());
        // reportArea treats an area id of 0 as no area chosen.
        reportParameters.setAreaId(area.getId());
        areasDialogFragment.dismiss();
    }

    private void initDatePicker() {
        // The default range covers today from 00:00 to 23:59, formatted to the minute in the
        // device's locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault());
        btnRange.setText(String.format("%s - %s", simpleDateFormat.format(getStart()), simpleDateFormat.format(getEnd())));
        reportParameters.setStartDate(getStart());
        reportParameters.setFinishDate(getEnd());
        // getRawOffset is in milliseconds, so dividing by 60000 gives minutes: a zone at UTC+3
        // gives 10800000 / 60000 = 180. The raw offset leaves out daylight saving.
        reportParameters.setTimeZoneOffset(TimeZone.getTimeZone(SharedPrefencesHelper.TIME_ZONE).getRawOffset() / 60000);

        // Built only once per fragment instance, so the format and the latest selectable moment
        // come from that first build. The listener reads the reportParameters field when it fires,
        // so it writes into whichever object the current view is bound to.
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
                        // Index 0 holds the start tab's date and index 1 the end tab's.
                        pickerDialog.dismiss();
                        Calendar beginDateOnly = Calendar.getInstance();
                        Calendar endDateOnly = Calendar.getInstance();
                        beginDateOnly.setTime(list.get(0));
                        endDateOnly.setTime(list.get(1));
                        // Calendar days between the two picked dates, years included: over 31 is
                        // rejected, and so is an end before the start.
                        long differenceDays = GeneralHelper.dayNumber(endDateOnly) - GeneralHelper.dayNumber(beginDateOnly);
                        if (differenceDays > 31 || endDateOnly.before(beginDateOnly)) {
                            // On rejection, the parameters and the button keep the previous valid
                            // range.
                            DialogUtils.errorSnack(getActivity(), getString(R.string.report_date_range_msg_1));
                        } else {
                            reportParameters.setStartDate(list.get(0));
                            reportParameters.setFinishDate(list.get(1));
                            btnRange.setText(String.format("%s - %s", simpleDateFormat.format(list.get(0)), simpleDateFormat.format(list.get(1))));
                        }
                    }).build();
        }
    }

    private Date getStart() {
        // Only hour and minute are set, so seconds and milliseconds come from the current time: at
        // 14:37:22 this gives 00:00:22 today.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        return calendar.getTime();
    }

    private Date getEnd() {
        // Likewise 23:59 with the current seconds, so a call at 14:37:22 gives 23:59:22, still
        // before midnight.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        return calendar.getTime();
    }

    private void reportArea() {
        // Checks run in order: vehicles first, then area. Only a request with both set reaches the
        // server.
        if (reportParameters.getVehicleIds().length == 0) {
            // An existing dialog is reused; a new one is built only if none was created before.
            if (vehiclesDialogFragment == null) {
                vehiclesDialogFragment = VehiclesDialogFragment.newInstance(this);
                vehiclesDialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CustomDialog);
            }
            vehiclesDialogFragment.show(getChildFragmentManager(), "dialog_selection");
        } else if (reportParameters.getAreaId() == 0) {
            // Same reuse rule for the area dialog, reached only once vehicles are set.
            if (areasDialogFragment == null) {
                areasDialogFragment = AreasDialogFragment.newInstance(this);
                areasDialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CustomDialog);
            }
            areasDialogFragment.show(getChildFragmentManager(), "dialog_selection");
        } else {
            // Shown before the call and cancelled in both the response and the failure callback.
            progressDialog.show(getChildFragmentManager(), "dialog");
            ApiModule.connectMiberix().reportArea(reportParameters).enqueue(new Callback<List<ReportArea>>() {
                @Override
                public void onResponse(@NonNull Call<List<ReportArea>> call, @NonNull Response<List<ReportArea>> response) {
                    if (getActivity() == null) return;
                    if (response.isSuccessful()) {
                        // A missing or empty body counts as no data and shows a snackbar instead
                        // of navigating.
                        if (response.body() != null && response.body().size() != 0) {
                            Bundle bundle = new Bundle();
                            // The result screen gets the chosen vehicle or group names as its
                            // title and the date range text as its subtitle.
                            bundle.putString("TITLE", btnVehicles.getText().toString() + btnGroups.getText().toString());
                            bundle.putString("SUBTITLE", btnRange.getText().toString());

                            // putParcelableArrayList takes an ArrayList, so the response list is
                            // cast to one.
                            bundle.putParcelableArrayList("AREA", (ArrayList<ReportArea>) response.body());
                            // commitAllowingStateLoss lets the transaction go through even if the
                            // callback arrives after the activity has saved its state, where
                            // commit would throw.
                            getParentFragmentManager()
                                    .beginTransaction()
                                    .replace(R.id.fragment_container, ReportsResultFragment.newInstance(bundle), "TAG")
                                    .addToBackStack("TAG")
                                    .commitAllowingStateLoss();
                        } else {
                            DialogUtils.errorSnack(getActivity(), getString(R.string.report_null_data));
                        }
                    } else {
                        DialogUtils.responseAlert(getActivity(), getString(R.string.method_report_area), response.code(), response.errorBody());
                    }
                    progressDialog.cancel();
                }

                @Override
                public void onFailure(@NonNull Call<List<ReportArea>> call, @NonNull Throwable t) {
                    // The progress dialog is cancelled before the alert. Exceptions from the
                    // alert, such as getString on a detached fragment, are swallowed.
                    progressDialog.cancel();
                    try {
                        DialogUtils.failureAlert(getActivity(), getString(R.string.method_report_area), t);
                    } catch (Exception ignored) {
                    }
                }
            });
        }
    }

    public void closeDialog() {
        // pickerDialog must already exist, which onCreateView ensures through initDatePicker; the
        // picker is closed only while it is showing.
        if (pickerDialog.isDisplaying()) {
            pickerDialog.close();
        }
    }
}
