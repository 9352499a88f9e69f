/*
 * Collects the inputs for an area report (one vehicle or a set of groups, a date, and the area
 * chosen on the previous screen) and hands a built request URL to ReportsAreaResultFragment.
 * onCreateView reads AREA_NAME and AREA_ID from the arguments and, when a connection is available,
 * starts two Volley requests whose callbacks fill the vehicle, plate and group lists later. The
 * click handlers share deviceId, selectedItems and the button texts as state: opening the vehicle
 * picker clears the group choice, and opening the group picker resets deviceId to "0". getReport
 * reads the button texts as its form values, and onPause blanks them all.
 */
package com.miberix.seyirmobile.ui.fragments.reports;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.util.Log;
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
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportsAreaFragment extends Fragment {

    /**
     * Inflated once and kept across onCreateView calls, so coming back from the back stack reuses
     * the same view tree.
     */
    private View v;
    private GeneralHelper generalHelper;
    private RequestURLGenerator requestURLGenerator;
    /**
     * Filled in step with plateNameList, so plateNameList.get(i) is the plate of
     * vehicleList.get(i); openPlateDialog depends on this pairing.
     */
    private List<Vehicle> vehicleList;
    private List<String> plateNameList;
    /**
     * The same list object that getGroupsTask returns, so it fills in only when the groups
     * response arrives.
     */
    private List<UserFleet> groupList;
    /**
     * Indexes into groupList of the ticked groups; null means no group filter, and getReport then
     * adds no ids.
     */
    private ArrayList<Integer> selectedItems;
    /**
     * "0" stands for no single vehicle and is what the group picker writes back; the value goes
     * straight into the report URL.
     */
    private String deviceId = "0";
    /**
     * Replaced by the AREA_ID argument in onCreateView when a connection is available.
     */
    private String areaId = "0";

    @BindView(R.id.btnVehicle)
    Button btnVehicle;

    @BindView(R.id.btnGroup)
    Button btnGroup;

    @BindView(R.id.btnDate)
    Button btnDate;

    @BindView(R.id.btnArea)
    Button btnArea;

    //vehicle list invocation
    private void getVehicleListTask() {
        // A null request body makes Volley send this as a GET; the callbacks run after this method
        // has already returned.
        final JsonObjectRequest req = new JsonObjectRequest(
                requestURLGenerator.url_GetVehicleList(), null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    JSONArray values = response.getJSONArray("GetVehicleList");

                    // The lists are only replaced on a non-empty response, so an empty one leaves
                    // them as they were (null on first load) and openPlateDialog shows its
                    // empty-list message.
                    if (values.length() > 0) {
                        vehicleList = new ArrayList<Vehicle>();
                        plateNameList = new ArrayList<String>();

                        for (int i = 0; i < values.length(); i++) {
                            JSONObject jsonObjectDroplet = (JSONObject) values.getJSONObject(i);

                            Vehicle vhc = new Vehicle();
                            vhc.set_Plate(jsonObjectDroplet.getString("vehicle"));
                            vhc.set_DeviceId(jsonObjectDroplet.getString("device_id"));

                            // The plate is stored both in the Vehicle and in the name list that
                            // feeds the dialog rows.
                            plateNameList.add(jsonObjectDroplet.getString("vehicle"));
                            vehicleList.add(vhc);
                        }
                    } else {
                        generalHelper.generalTextSnack(getView(), R.string.null_data_msg);
                    }
                } catch (JSONException e) {
                    // A parse error part-way leaves the lists holding only the entries read before
                    // it.
                    generalHelper.volleyErrorAlert(getActivity(), e.toString());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // No networkResponse means no HTTP reply came back at all, which is reported
                // differently from a server error status.
                if (error.networkResponse == null) {
                    generalHelper.userNotFoundSystemAlert(getActivity());
                } else {
                    generalHelper.volleyErrorAlert(getActivity(), error.toString());
                }
            }
        });
        AppController.getInstance().addToRequestQueue(req);
    }

    //groups invocation
    private ArrayList<UserFleet> getGroupsTask() {
        // Returned at once while still empty; the response callback adds to this same object
        // later, so the caller's reference sees the groups once they load.
        final ArrayList<UserFleet> userFleetArrayList = new ArrayList<UserFleet>();
        // Starts each load with an empty selection instead of null.
        selectedItems = new ArrayList<Integer>();
        final JsonObjectRequest req = new JsonObjectRequest(
                requestURLGenerator.url_GetGroups(), null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    JSONArray jsonArray = response.getJSONArray("GetGroups");

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObjectDroplet = (JSONObject) jsonArray.getJSONObject(i);

                        UserFleet vhc = new UserFleet(jsonObjectDroplet.getString("data_id"), jsonObjectDroplet.getString("parent_id")
                                , jsonObjectDroplet.getString("group_name"));

                        //add to items list for multichoise
                        if (!jsonObjectDroplet.getString("parent_id").equals("0")) {
                            // Only groups with a parent are offered, so a row whose parent_id is
                            // "0" never appears in the picker.
                            userFleetArrayList.add(vhc);
                        }
                    }
                } catch (JSONException e) {
                    generalHelper.volleyErrorAlert(getActivity(), e.toString());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error.networkResponse == null) {
                    generalHelper.userNotFoundSystemAlert(getActivity());
                } else {
                    generalHelper.volleyErrorAlert(getActivity(), error.toString());
                }
            }
        });
        AppController.getInstance().addToRequestQueue(req);

        return userFleetArrayList;
    }

    //button Date onClick Listener
    @OnClick(R.id.btnDate)
    public void openDateDialog() {
        DialogFragment fragment;

        Dialog.Builder builder = null;

        // The anonymous subclass catches the OK press to copy the picked date into btnDate before
        // the builder's own handling runs.
        builder = new DatePickerDialog.Builder(R.style.Material_App_Dialog_DatePicker_Light) {
            @Override
            public void onPositiveActionClicked(@NonNull DialogFragment fragment) {
                DatePickerDialog dialog = (DatePickerDialog) fragment.getDialog();

                int day = dialog.getDay();
                // The picker's month starts at zero, so month index 2 is written as 3; for day 5
                // the text becomes "5.3." followed by the year, with no zero padding.
                int month = dialog.getMonth() + 1;
                int year = dialog.getYear();

                // This button text is the date string that getReport puts into the URL.
                btnDate.setText(String.format("%d.%d.%d", day, month, year));

                super.onPositiveActionClicked(fragment);
            }
        };

        ((DatePickerDialog.Builder) builder).positiveAction(getActivity().getString(R.string.action_ok))
                .negativeAction(getActivity().getString(R.string.action_cancel));

        fragment = DialogFragment.newInstance(builder);
        fragment.show(getFragmentManager(), null);
    }

    //button vehicles onClick Listener
    @OnClick(R.id.btnVehicle)
    public void openPlateDialog() {
        // Before the vehicle response has arrived, plateNameList is still null and only the snack
        // is shown.
        if (plateNameList != null && !plateNameList.isEmpty()) {
            //clearing from group items
            selectedItems = null;
            btnGroup.setText("");

            // The rows follow plateNameList order, so the clicked index picks the matching entry
            // in both lists.
            CharSequence[] items = plateNameList.toArray(new CharSequence[plateNameList.size()]);

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

            builder.setTitle(getString(R.string.reports_choise_vehicle));

            builder.setItems(items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int item) {

                    btnVehicle.setText(plateNameList.get(item));
                    // Only a click on a row sets deviceId; closing the dialog without a choice
                    // leaves the vehicle text and deviceId unchanged.
                    deviceId = vehicleList.get(item).get_DeviceId();
                }

            });
            AlertDialog _alert = builder.create();
            _alert.show();
        } else {
            generalHelper.generalTextSnack(v, R.string.reports_null_vehicle_list_msg);
        }
    }

    //button groups onClick Listener
    @OnClick(R.id.btnGroup)
    public void openGroupDialog() {
        if (groupList != null && groupList.size() != 0) {
            //clearing from vehicle items
            btnVehicle.setText("");
            // Resets to the no-vehicle value so the report is not also narrowed to a previously
            // picked device.
            deviceId = "0";

            List<String> groupNameList = new ArrayList<String>();

            for (UserFleet group : groupList) {
                groupNameList.add(group.get_groupName());
            }

            CharSequence[] items = groupNameList.toArray(new CharSequence[groupNameList.size()]);

            // A fresh empty selection on every opening, matching the null checked-state array,
            // which shows every row unticked.
            selectedItems = new ArrayList<Integer>();
            final AlertDialog dialog = new AlertDialog.Builder(getActivity())
                    .setTitle(getString(R.string.list_filter_group_title))
                    .setCancelable(false)
                    .setMultiChoiceItems(items, null,
                            new DialogInterface.OnMultiChoiceClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which,
                                                    boolean isChecked) {
                                    // Ticking a row records its index and unticking removes it.
                                    if (isChecked) {
                                        selectedItems.add(which);
                                    } else {
                                        // Boxing with Integer.valueOf makes this remove(Object),
                                        // removing the index value; a plain int would call
                                        // remove(int) and drop whichever entry sits at that
                                        // position.
                                        selectedItems.remove(Integer.valueOf(which));
                                    }
                                }
                            })
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            List<String> groups_list = new ArrayList<String>();
                            if (selectedItems.size() > 0) {
                                for (Integer index : selectedItems) {
                                    UserFleet group_item = groupList.get(index);
                                    if (!groups_list.contains(group_item.get_groupName())) {
                                        groups_list.add(group_item.get_groupName());
                                    }
                                }
                                // Names are joined with ", " and the trailing two characters cut
                                // off, so ticks on "A" and "B" show "A, B".
                                String group_text = "";
                                for (Integer index : selectedItems) {
                                    UserFleet group_item = groupList.get(index);
                                    group_text += group_item.get_groupName() + ", ";
                                }
                                btnGroup.setText(group_text.substring(0, group_text.length() - 2));
                            } else {
                                // Pressing OK with nothing ticked falls back to null, so getReport
                                // treats it as no group filter.
                                selectedItems = null;
                                btnGroup.setText("");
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
        } else {
            generalHelper.generalTextSnack(v, R.string.reports_null_group_list_msg);
        }
    }

    //get report
    @OnClick(R.id.btnGetReport)
    public void getReport() {
        // A report needs either a vehicle or a group text, plus non-empty date and area texts;
        // otherwise only the snack is shown.
        if ((!btnVehicle.getText().toString().equals("") || !btnGroup.getText().toString().equals(""))
                && !btnDate.getText().toString().equals("") && !btnArea.getText().toString().equals("")) {
            // Builds ",id1,id2" from the ticked groups' data ids; the leading comma is dropped
            // below, so ids 7 and 9 give "(7,9)" and no groups give "()".
            String code = "";
            if (selectedItems != null) {
                for (Integer index : selectedItems) {
                    UserFleet grp = groupList.get(index);
                    code += "," + grp.get_dataId();
                }
            }

            String groups_val;
            if (!code.equals("")) {
                groups_val = "(" + code.substring(1, code.length()) + ")";
            } else {
                groups_val = "()";
            }

            // The template is filled in order with the date text, areaId, deviceId and the
            // bracketed group ids; with groups chosen, deviceId is "0".
            String url = String.format(requestURLGenerator.url_GetAreaReport(),
                    btnDate.getText().toString(), areaId, deviceId, groups_val);

            Log.e("url ", url);

            Bundle args = new Bundle();

            // The result fragment gets the complete URL rather than the separate form values.
            args.putString("REPORT_REQ", url);

            Fragment fragment = new ReportsAreaResultFragment();
            fragment.setArguments(args);

            // Added to the back stack so Back returns here; onPause will have blanked the buttons
            // by then.
            getFragmentManager().beginTransaction()
                    .replace(R.id.frame_container, fragment, "SUB_LIST")
                    .addToBackStack("SUB_LIST") // 1 back step
                    .commit();

        } else {
            generalHelper.generalTextSnack(v, R.string.reports_null_datas);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reusing the kept view means detaching it from its old parent first, since Android
        // refuses to add a view that already has a parent.
        if (v != null) {
            ViewGroup parent = (ViewGroup) v.getParent();
            if (parent != null) {
                parent.removeView(v);
            }
        } else {
            v = inflater.inflate(R.layout.fragment_reports_area, container, false);
        }

        generalHelper = new GeneralHelper(getActivity());
        requestURLGenerator = new RequestURLGenerator(getActivity().getApplicationContext());
        ButterKnife.bind(this, v);

        //change title
        getActivity().setTitle(R.string.reports_area_title);

        // Without a connection the arguments are not read, so areaId stays "0" and the area button
        // is not filled.
        if (generalHelper.checkConnection(v)) {
            Bundle args = getArguments();
            // These keys are the ones ReportsAreaListFragment.sendArea puts into the arguments.
            btnArea.setText(args.getString("AREA_NAME"));
            areaId = args.getString("AREA_ID");

            getVehicleListTask();
            // Both requests are sent again on every onCreateView, including a return from the back
            // stack.
            groupList = getGroupsTask();
        }

        return v;
    }

    @Override
    public void onPause() {

        super.onPause();

        // Blanks the form when leaving; on return, onCreateView refills only the area from the
        // arguments, so vehicle, group and date must be picked again.
        deviceId = "";
        selectedItems = null;
        btnVehicle.setText("");
        btnGroup.setText("");
        btnDate.setText("");
        btnArea.setText("");
    }
}
