/*
 * Builds the request for a vehicle performance report from a form of four buttons: one vehicle or
 * a set of fleet groups, plus a start and a finish date. onCreateView starts two Volley requests
 * that fill the vehicle lists and the group list in the background. The plate and group dialogs
 * read those lists, and picking one clears the other, so only one filter is active at a time.
 * getReport checks the form, limits the range to 1–31 days, formats the report URL and passes it
 * to ReportsPerformanceResultFragment in a Bundle. onPause wipes the selections, so the form
 * starts empty when shown again.
 */
package com.miberix.seyirmobile.ui.fragments.reports;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.rey.material.app.DatePickerDialog;
import com.rey.material.app.Dialog;
import com.rey.material.app.DialogFragment;
import com.rey.material.widget.Button;
import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.model.UserFleet;
import com.miberix.seyirmobile.model.Vehicle;
import com.miberix.seyirmobile.utils.AppController;
import com.miberix.seyirmobile.utils.GeneralHelper;
import com.miberix.seyirmobile.utils.RequestURLGenerator;

import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportsPerformanceFragment extends Fragment {

    /**
     * Root view kept across view re-creation, so coming back from the result fragment reuses the
     * same layout instead of inflating a new one.
     */
    private View v;

    private GeneralHelper generalHelper;
    private RequestURLGenerator requestURLGenerator;

    /**
     * Sent as the vehicle parameter of the report URL; openGroupDialog resets it to "0" when
     * groups replace a single vehicle.
     */
    private String deviceId = "0";
    private Date startDate, finishDate;
    /**
     * Kept parallel to vehicleList: index i in the plate dialog maps to vehicleList.get(i) for the
     * device id.
     */
    private List<String> plateNameList;
    private List<Vehicle> vehicleList;

    /**
     * Filled asynchronously by getGroupsTask and holds only groups whose parent_id is not "0"; the
     * indices in selectedItems point into this filtered list.
     */
    private List<UserFleet> groupList;
    /**
     * Positions of checked groups in groupList; null means no group filter, which getReport treats
     * like an empty selection.
     */
    private ArrayList<Integer> selectedItems;

    @BindView(R.id.btnPlate)
    Button btnPlate;

    @BindView(R.id.btnGroup)
    Button btnGroup;

    @BindView(R.id.btnDateStart)
    Button btnDateStart;

    @BindView(R.id.btnDateFinish)
    Button btnDateFinish;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // A cached view may still be attached to the container it was shown in before, and a View
        // can have only one parent, so it is detached here before being returned again.
        if (v != null) {

            ViewGroup parent = (ViewGroup) v.getParent();
            if (parent != null)
                parent.removeView(v);
        } else
            v = inflater.inflate(R.layout.fragment_reports_km, container, false);

        generalHelper = new GeneralHelper(getActivity());
        requestURLGenerator = new RequestURLGenerator(getActivity().getApplicationContext());

        // Binding must follow the inflate-or-reuse step so the button fields point at the views of
        // v.
        ButterKnife.bind(this, v);

        getActivity().setTitle(R.string.reports_performance_title);

        // Without a connection both lists stay null, and the plate and group dialogs then show
        // their empty-list messages instead of opening.
        if (generalHelper.checkConnection(v)) {

            getVehicleListTask();
            // The returned list is still empty here; the response listener later adds to this same
            // object, so groupList fills in once the request completes.
            groupList = getGroupsTask();
        }

        return v;
    }

    private void getVehicleListTask() {

        JsonObjectRequest req = new JsonObjectRequest(requestURLGenerator.url_GetVehicleList(), null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {

                        try {

                            JSONArray values = response.getJSONArray("GetVehicleList");

                            // On an empty array the lists keep their previous value (null on first
                            // load) and only a message is shown.
                            if (values.length() > 0) {

                                // Fresh lists on each successful response, so a repeated load
                                // replaces the entries rather than appending to them.
                                vehicleList = new ArrayList<>();
                                plateNameList = new ArrayList<>();

                                for (int i = 0; i < values.length(); i++) {

                                    JSONObject jsonObjectDroplet = values.getJSONObject(i);

                                    Vehicle vhc = new Vehicle();

                                    vhc.set_Plate(jsonObjectDroplet.getString("vehicle"));
                                    vhc.set_DeviceId(jsonObjectDroplet.getString("device_id"));

                                    // Added in the same iteration as the Vehicle so the two lists
                                    // stay index-aligned.
                                    plateNameList.add(jsonObjectDroplet.getString("vehicle"));

                                    vehicleList.add(vhc);
                                }
                            } else
                                generalHelper.generalTextSnack(getView(), R.string.null_data_msg);
                        } catch (JSONException e) {
                            generalHelper.volleyErrorAlert(getActivity(), e.toString());
                        }
                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {

                        // A null networkResponse means no HTTP response arrived at all, which gets
                        // a different alert from a server reply carrying an error status.
                        if (error.networkResponse == null)
                            generalHelper.userNotFoundSystemAlert(getActivity());
                        else
                            generalHelper.volleyErrorAlert(getActivity(), error.toString());
                    }
                });

        AppController.getInstance().addToRequestQueue(req);
    }

    private ArrayList<UserFleet> getGroupsTask() {

        final ArrayList<UserFleet> userFleetArrayList = new ArrayList<>();

        // Starts the group selection as an empty list rather than null.
        selectedItems = new ArrayList<>();

        JsonObjectRequest req = new JsonObjectRequest(requestURLGenerator.url_GetGroups(), null,

                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {

                        try {

                            JSONArray jsonArray = response.getJSONArray("GetGroups");

                            for (int i = 0; i < jsonArray.length(); i++) {

                                JSONObject jsonObjectDroplet = jsonArray.getJSONObject(i);

                                final UserFleet vhc = new UserFleet(jsonObjectDroplet.getString("data_id"),
                                        jsonObjectDroplet.getString("parent_id"),
                                        jsonObjectDroplet.getString("group_name"));

                                // Entries with parent_id "0" are skipped, so dialog position k is
                                // the k-th kept group: if the JSON holds a top-level group first
                                // and then A, A sits at index 0.
                                if (!jsonObjectDroplet.getString("parent_id").equals("0"))
                                    userFleetArrayList.add(vhc);
                            }
                        } catch (JSONException e) {
                            generalHelper.volleyErrorAlert(getActivity(), e.toString());
                        }
                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {

                        if (error.networkResponse == null)
                            generalHelper.userNotFoundSystemAlert(getActivity());
                        else
                            generalHelper.volleyErrorAlert(getActivity(), error.toString());
                    }
                });

        AppController.getInstance().addToRequestQueue(req);

        return userFleetArrayList;
    }

    @OnClick(R.id.btnDateStart)
    public void openStartDateDialog() {

        final Dialog.Builder builder;

        builder = new DatePickerDialog.Builder(R.style.Material_App_Dialog_DatePicker_Light) {

            @Override
            public void onPositiveActionClicked(@NonNull DialogFragment fragment) {

                DatePickerDialog dialog = (DatePickerDialog) fragment.getDialog();

                int day = dialog.getDay();
                // The picker month is treated as zero-based: +1 for the displayed text, then -1
                // again because GregorianCalendar also takes a zero-based month.
                int month = dialog.getMonth() + 1;
                int year = dialog.getYear();

                GregorianCalendar calendar = new GregorianCalendar(year, month - 1, day);
                // The calendar is built without a time of day, so getReport compares whole days.
                startDate = calendar.getTime();

                // Unpadded day.month.year: day 5 and month 3 give "5." then "3." then the year,
                // and this exact text is later placed in the report URL.
                String selectedDate = String.format("%d.%d.%d",
                        day,
                        month,
                        year);
                btnDateStart.setText(selectedDate);

                // Hands back to the builder's default handling after the value is stored, which
                // closes the dialog.
                super.onPositiveActionClicked(fragment);
            }
        };

        builder.positiveAction(getActivity().getString(R.string.action_ok))
                .negativeAction(getActivity().getString(R.string.action_cancel));

        DialogFragment fragment = DialogFragment.newInstance(builder);
        fragment.show(getFragmentManager(), null);
    }

    @OnClick(R.id.btnDateFinish)
    public void openFinishDateDialog() {

        final Dialog.Builder builder;

        builder = new DatePickerDialog.Builder(R.style.Material_App_Dialog_DatePicker_Light) {

            @Override
            public void onPositiveActionClicked(@NonNull DialogFragment fragment) {

                DatePickerDialog dialog = (DatePickerDialog) fragment.getDialog();

                int day = dialog.getDay();
                int month = dialog.getMonth() + 1;
                int year = dialog.getYear();

                GregorianCalendar calendar = new GregorianCalendar(year, month - 1, day);
                // Same conversion as the start date; getReport uses both dates to bound the range.
                finishDate = calendar.getTime();

                String selectedDate = String.format("%d.%d.%d",
                        day,
                        month,
                        year);
                btnDateFinish.setText(selectedDate);

                super.onPositiveActionClicked(fragment);
            }
        };

        builder.positiveAction(getActivity().getString(R.string.action_ok))
                .negativeAction(getActivity().getString(R.string.action_cancel));

        DialogFragment fragment = DialogFragment.newInstance(builder);
        fragment.show(getFragmentManager(), null);
    }

    @OnClick(R.id.btnPlate)
    public void openPlateDialog() {

        // The list stays null until the vehicle request succeeds with at least one entry.
        if (plateNameList != null && plateNameList.size() != 0) {

            // Picking a vehicle drops any group filter, both the stored indices and the names
            // shown on the button.
            selectedItems = null;
            btnGroup.setText("");

            CharSequence[] items = plateNameList.toArray(new CharSequence[plateNameList.size()]);

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(getString(R.string.reports_choise_vehicle));

            builder.setItems(items, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int item) {

                    btnPlate.setText(plateNameList.get(item));

                    // Index item is valid in vehicleList because both lists were filled in the
                    // same loop.
                    deviceId = vehicleList.get(item).get_DeviceId();
                }
            });

            AlertDialog _alert = builder.create();
            _alert.show();
        } else
            generalHelper.generalTextSnack(v, R.string.reports_null_vehicle_list_msg);
    }

    @OnClick(R.id.btnGroup)
    public void openGroupDialog() {

        if (groupList != null && groupList.size() != 0) {

            btnPlate.setText("");
            // Choosing groups drops the single-vehicle filter, and "0" is then sent as the device
            // id.
            deviceId = "0";

            List<String> groupNameList = new ArrayList<>();

            for (UserFleet group : groupList)
                groupNameList.add(group.get_groupName());

            CharSequence[] items = groupNameList.toArray(new CharSequence[groupNameList.size()]);
            // A new list each time the dialog opens, because the cancel and plate paths set it to
            // null and the check listener calls contains and add on it.
            selectedItems = new ArrayList<>();

            // Not cancelable, so the dialog closes only through OK or Cancel, and each of these
            // sets selectedItems and the button text together.
            AlertDialog dialog = new AlertDialog.Builder(getActivity())
                    .setTitle(getString(R.string.list_filter_group_title))
                    .setCancelable(false)
                    .setMultiChoiceItems(items, null, new DialogInterface.OnMultiChoiceClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which, boolean isChecked) {

                            // The contains check keeps a position from being stored twice; on
                            // uncheck, Integer.valueOf forces remove(Object), whereas remove(int)
                            // would delete by position in selectedItems instead of by group index.
                            if (isChecked && !selectedItems.contains(which))
                                selectedItems.add(which);
                            else if (!isChecked)
                                selectedItems.remove(Integer.valueOf(which));
                        }
                    })
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int id) {

                            List<String> groups_list = new ArrayList<>();

                            if (selectedItems.size() > 0) {

                                for (Integer index : selectedItems) {

                                    UserFleet grp = groupList.get(index);

                                    if (!groups_list.contains(grp.get_groupName()))
                                        groups_list.add(grp.get_groupName());
                                }

                                // Joins the names with ", " and trims the last two characters:
                                // groups A and B give "A, B, " and then "A, B".
                                String group_text = "";

                                for (Integer index : selectedItems) {

                                    UserFleet grp = groupList.get(index);
                                    group_text += grp.get_groupName() + ", ";
                                }

                                btnGroup.setText(group_text.substring(0, group_text.length() - 2));
                            } else {
                                // With nothing checked, OK acts like Cancel: no text and no group
                                // filter.
                                btnGroup.setText("");
                                selectedItems = null;
                            }
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                            btnGroup.setText("");
                            selectedItems = null;
                        }
                    })
                    .create();
            dialog.show();

        } else
            generalHelper.generalTextSnack(v, R.string.reports_null_group_list_msg);
    }

    @OnClick(R.id.btnGetReport)
    public void getReport() {

        // The form is valid when a vehicle or a group is shown and both dates are shown; the empty
        // texts left by onPause also fail this check.
        if (((btnPlate.getText().toString()).equals("") &&
                (btnGroup.getText().toString()).equals(""))
                ||
                (btnDateStart.getText().toString()).equals("") ||
                (btnDateFinish.getText().toString()).equals("")) {

            generalHelper.generalTextSnack(v, R.string.reports_null_datas);
        } else {

            // Each date is reduced to whole days since the epoch, and the difference plus one is
            // the inclusive day count: the same day gives 1, day 1 to day 31 of a month gives 31,
            // and a finish before the start gives 0 or less.
            long diffDate = finishDate.getTime() / (24 * 60 * 60 * 1000) - startDate.getTime() / (24 * 60 * 60 * 1000) + 1;

            if (1 <= diffDate && diffDate <= 31) {

                String code = "";

                // selectedItems is null after a vehicle pick or a cancel, which leaves code empty.
                if (selectedItems != null) {

                    for (Integer index : selectedItems) {

                        UserFleet grp = groupList.get(index);

                        // Builds a list with a leading comma: data ids 7 and 3 give ",7,3", and
                        // the substring below drops the first comma to give "(7,3)".
                        code += "," + grp.get_dataId();
                    }
                }

                String groups_val = "";

                // With no groups, "()" is still sent, so the URL always carries a group value.
                if (!code.equals(""))
                    groups_val = "(" + code.substring(1, code.length()) + ")";
                else
                    groups_val = "()";

                // The format string receives, in this order, the start date text, the finish date
                // text, the device id and the group list.
                String url = String.format(requestURLGenerator.url_GetPerformanceReport(),
                        btnDateStart.getText().toString(),
                        btnDateFinish.getText().toString(),
                        deviceId,
                        groups_val);

                Bundle args = new Bundle();
                args.putString("REPORT_REQ", url);

                Fragment fragment = new ReportsPerformanceResultFragment();
                fragment.setArguments(args);

                // Added to the back stack so Back returns here, where onCreateView reuses the
                // cached view v.
                getFragmentManager().beginTransaction()
                        .replace(R.id.frame_container, fragment, "SUB_LIST")
                        .addToBackStack("SUB_LIST")
                        .commit();
            } else
                generalHelper.generalTextSnack(v, R.string.reports_date_diff_msg);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Clears the filter state along with the button texts, so getReport rejects the form until
        // new choices are made; startDate and finishDate keep their values but go unused until the
        // date texts are set again.
        deviceId = "";
        selectedItems = null;

        btnPlate.setText("");
        btnGroup.setText("");
        btnDateStart.setText("");
        btnDateFinish.setText("");
    }
}
