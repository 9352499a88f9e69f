/*
 * Lets the user pick a vehicle plate, a date and seven filter checkboxes, then opens a
 * moving-report result screen for that choice. When the view is created, the vehicle list is
 * loaded over Volley into two parallel lists. The plate dialog reads those lists to set the shown
 * plate and the chosen device id, and the date dialog writes the picked day into the date button.
 * The report button turns the checkboxes into a flag tuple, fills the report URL template and
 * passes the URL to ReportsMovingResultFragment under the key REPORT_REQ. Pausing clears every
 * selection.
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
import com.rey.material.widget.CheckBox;
import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.model.Vehicle;
import com.miberix.seyirmobile.utils.AppController;
import com.miberix.seyirmobile.utils.GeneralHelper;
import com.miberix.seyirmobile.utils.RequestURLGenerator;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportsMovingFragment extends Fragment {

    private View v;
    /**
     * Device id sent in the report URL. It starts as "0", is set from the plate dialog and is
     * cleared to an empty string in onPause.
     */
    private String deviceId = "0";
    private GeneralHelper generalHelper;

    /**
     * vehicleList and plateNameList are filled together by index, so entry i of each describes the
     * same vehicle. Both stay null until a non-empty list arrives.
     */
    private List<Vehicle> vehicleList;
    private List<String> plateNameList;
    private RequestURLGenerator requestURLGenerator;

    @BindView(R.id.btnPlate)
    Button btnPlate;

    @BindView(R.id.btnDate)
    Button btnDate;

    @BindView(R.id.chkLoc)
    CheckBox chkLoc;
    @BindView(R.id.chkIgnition)
    CheckBox chkIgnition;
    @BindView(R.id.chkIdl)
    CheckBox chkIdl;
    @BindView(R.id.chkSpeedAlarm)
    CheckBox chkSpeedAlarm;
    @BindView(R.id.chkStopping)
    CheckBox chkStopping;
    @BindView(R.id.chkIdleAlarm)
    CheckBox chkIdleAlarm;
    @BindView(R.id.chkMoveAlarm)
    CheckBox chkMoveAlarm;

    /**
     * Requests the vehicle list. When the GetVehicleList array is non-empty, both lists are
     * replaced with fresh ones. An empty array shows a no-data snack and leaves any earlier lists
     * unchanged.
     */
    private void getVehicleListTask() {

        JsonObjectRequest req = new JsonObjectRequest(requestURLGenerator.url_GetVehicleList(), null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {

                            JSONArray values = response.getJSONArray("GetVehicleList");
                            if (values.length() > 0) {

                                vehicleList = new ArrayList<>();
                                plateNameList = new ArrayList<>();
                                for (int i = 0; i < values.length(); i++) {
                                    JSONObject jsonObjectDroplet = values.getJSONObject(i);
                                    Vehicle vhc = new Vehicle();
                                    vhc.set_Plate(jsonObjectDroplet.getString("vehicle"));
                                    vhc.set_DeviceId(jsonObjectDroplet.getString("device_id"));
                                    plateNameList.add(jsonObjectDroplet.getString("vehicle"));
                                    vehicleList.add(vhc);
                                }

                            } else {

                                generalHelper.generalTextSnack(getView(), R.string.null_data_msg);
                            }

                        } catch (JSONException e) {
                            generalHelper.volleyErrorAlert(getActivity(), e.toString());
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // A null networkResponse means no HTTP reply came back at all, and that case gets
                // its own alert. A server error reply shows the Volley error text instead.
                if (error.networkResponse == null) generalHelper.userNotFoundSystemAlert(getActivity());
                else {

                    generalHelper.volleyErrorAlert(getActivity(), error.toString());
                }
            }
        });
        AppController.getInstance().addToRequestQueue(req);
    }

    @OnClick(R.id.btnDate)
    public void openDateDialog() {

        // Subclasses the builder so the OK action can write the picked date into btnDate before
        // the default handling closes the dialog.
        Dialog.Builder builder = new DatePickerDialog.Builder(R.style.Material_App_Dialog_DatePicker_Light) {
            @Override
            public void onPositiveActionClicked(@NonNull DialogFragment fragment) {

                DatePickerDialog dialog = (DatePickerDialog) fragment.getDialog();
                int day = dialog.getDay();
                // The picker's month is zero-based, so one is added to get calendar numbering. Day
                // 5 with month index 2 produces text beginning "5.3.".
                int month = dialog.getMonth() + 1;
                int year = dialog.getYear();

                btnDate.setText(String.format("%d.%d.%d", day, month, year));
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

        // If the plate list is not loaded or is empty, there is nothing to choose, so a snack says
        // the vehicle list is empty instead.
        if(plateNameList != null && plateNameList.size()!= 0) {

            CharSequence[] items = plateNameList.toArray(new CharSequence[plateNameList.size()]);

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(getString(R.string.reports_choise_vehicle));
            builder.setItems(items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int item) {

                    btnPlate.setText(plateNameList.get(item));
                    // Because both lists share indexes, the tapped item index picks the device id
                    // that matches the shown plate.
                    deviceId = vehicleList.get(item).get_DeviceId();
                }
            });
            AlertDialog _alert = builder.create();
            _alert.show();
        }else generalHelper.generalTextSnack(v, R.string.reports_null_vehicle_list_msg);
    }

    @OnClick(R.id.btnGetReport)
    public void getReport() {

        // Only the button texts are checked. They are empty after onPause, so a plate and a date
        // must both be chosen again after returning.
        if (btnPlate.getText().toString().length() != 0 &&
                btnDate.getText().toString().length() != 0) {

            if (generalHelper.checkConnection(v)) {

                // Filter flags sent as a tuple, e.g. "(1,0,1,0,0,0,1)"
                String params = "";
                // Checkbox order fixes each position in the tuple. With only location and move
                // alarm checked, the string is "(1,0,0,0,0,0,1)".
                if (chkLoc.isChecked()) params += "(" + 1 + ",";
                else params += "(" + 0 + ",";

                if (chkIgnition.isChecked()) params += 1 + ",";
                else params += 0 + ",";

                if (chkIdl.isChecked()) params += 1 + ",";
                else params += 0 + ",";

                if (chkSpeedAlarm.isChecked()) params += 1 + ",";
                else params += 0 + ",";

                if (chkStopping.isChecked()) params += 1 + ",";
                else params += 0 + ",";

                if (chkIdleAlarm.isChecked()) params += 1 + ",";
                else params += 0 + ",";

                if (chkMoveAlarm.isChecked()) params += 1 + ")";
                else params += 0 + ")";

                // The template's placeholders are filled in order with the device id, the date
                // text as shown on the button and the flag tuple.
                String url = String.format(requestURLGenerator.url_GetGeneralVehicleReport(),
                        deviceId, btnDate.getText().toString(), params);
                Bundle args = new Bundle();
                args.putString("REPORT_REQ", url);

                Fragment fragment = new ReportsMovingResultFragment();
                fragment.setArguments(args);
                // Replacing the container and adding to the back stack lets the back button return
                // here, which runs onCreateView again with the cached view.
                getFragmentManager().beginTransaction()
                        .replace(R.id.frame_container, fragment, "SUB_LIST")
                        .addToBackStack("SUB_LIST")
                        .commit();
            }
        } else generalHelper.generalTextSnack(v, R.string.reports_null_datas);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The inflated view is kept when the view is recreated. It must first be detached from its
        // old parent, because a view that still has a parent cannot be added to a new container.
        if (v != null) {
            ViewGroup parent = (ViewGroup) v.getParent();
            if (parent != null)
                parent.removeView(v);
        } else {
            v = inflater.inflate(R.layout.fragment_reports_move, container, false);
        }

        generalHelper = new GeneralHelper(getActivity());
        requestURLGenerator = new RequestURLGenerator(getActivity().getApplicationContext());
        ButterKnife.bind(this, v);
        getActivity().setTitle(R.string.reports_moving_title);
        // The vehicle list is fetched again every time the view is created, and only when a
        // connection is available.
        if (generalHelper.checkConnection(v)) getVehicleListTask();

        return v;
    }

    @Override
    public void onPause() {
        super.onPause();

        deviceId = "";
        btnDate.setText("");
        btnPlate.setText("");
        chkLoc.setChecked(false);
        chkIgnition.setChecked(false);
        chkIdl.setChecked(false);
        chkSpeedAlarm.setChecked(false);
        chkStopping.setChecked(false);
        chkIdleAlarm.setChecked(false);
        chkMoveAlarm.setChecked(false);
    }
}
