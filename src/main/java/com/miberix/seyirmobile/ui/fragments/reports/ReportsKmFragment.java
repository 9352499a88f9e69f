/*
 * Lets the user choose either one vehicle or a set of vehicle groups, plus a start and finish
 * date, and then opens the km result screen with a request URL built from those choices. When the
 * view is created, it starts two Volley requests that fill the vehicle and group lists in fields;
 * the plate and group dialogs read those lists. The two choices exclude each other: picking a
 * plate clears the group selection, and opening the group dialog resets the device id to "0".
 * getReport checks the inputs and the day span, fills the URL template, and replaces the frame
 * container with ReportsKmResultFragment, passing the URL under "REPORT_REQ". onPause clears the
 * selections and all button texts.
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

public class ReportsKmFragment extends Fragment {
    private GeneralHelper generalHelper;
    private RequestURLGenerator requestURLGenerator;
    /**
     * vehicleList and plateNameList are filled in the same loop, so one index points to the same
     * vehicle in both.
     */
    private List<Vehicle> vehicleList;
    private List<UserFleet> groupList;
    private List<String> plateNameList;
    /**
     * Holds positions in groupList for the checked groups; null means no group filter, and
     * getReport then sends "()".
     */
    private ArrayList<Integer> selectedItems;
    /**
     * Root view, inflated once and reused each time onCreateView runs again, for example on return
     * from the result screen.
     */
    private View v;
    /**
     * Device id sent in the report URL; "0" stands for "no single vehicle" when groups are chosen.
     */
    private String deviceId = "0";
    /**
     * Set only when the user confirms a date picker; getReport divides their millisecond values to
     * count days.
     */
    private Date startDate, finishDate;


    @BindView(R.id.btnPlate)
    Button btnPlate;
    @BindView(R.id.btnGroup)
    Button btnGroup;
    @BindView(R.id.btnDateStart)
    Button btnDateStart;
    @BindView(R.id.btnDateFinish)
    Button btnDateFinish;

    /**
     * Queues the vehicle-list request and returns at once; the lists are replaced only later, on
     * the main thread, when a response with a non-empty array arrives.
     */
    private void getVehicleListTask() {

        final String requestUrl = requestURLGenerator.url_GetVehicleList();

        final JsonObjectRequest req = new JsonObjectRequest(requestUrl, null,
                new Response.Listener<JSONObject>() {
                    /**
                     * Reaction to the successful response from the server
                     *
                     * @param response
                     **/
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            JSONArray values = response.getJSONArray("GetVehicleList");
                            // On an empty array the old lists are kept, so the lists from an
                            // earlier response still feed the plate dialog.
                            if (values.length() > 0) {
                                vehicleList = new ArrayList<>();
                                plateNameList = new ArrayList<>();
                                int i;
                                for (i = 0; i < values.length(); i++) {
                                    JSONObject jsonObjectDroplet = values.getJSONObject(i);
                                    Vehicle vhc = new Vehicle();
                                    vhc.set_Plate(jsonObjectDroplet.getString("vehicle"));
                                    vhc.set_DeviceId(jsonObjectDroplet.getString("device_id"));
                                    plateNameList.add(jsonObjectDroplet.getString("vehicle"));
                                    vehicleList.add(vhc);
                                }
                            } else {
                                // Uses getView() here, while the click handlers use the cached v.
                                generalHelper.generalTextSnack(getView(), R.string.null_data_msg);
                            }
                        } catch (JSONException e) {
                            generalHelper.volleyErrorAlert(getActivity(), e.toString());
                        }
                    }

                }, new Response.ErrorListener() {
            /**
             * Callback method that an error has been occurred with the
             * provided error code and optional user-readable message.
             *
             * @param error
             */
            @Override
            public void onErrorResponse(VolleyError error) {
                // No networkResponse means no HTTP reply came back (for example no network or a
                // timeout), so a different alert is shown than for an HTTP error.
                if (error.networkResponse == null) {
                    generalHelper.userNotFoundSystemAlert(getActivity());
                } else {
                    generalHelper.volleyErrorAlert(getActivity(), error.toString());
                }
            }
        });

        // Adding JsonObject request to request queue
        AppController.getInstance().addToRequestQueue(req);
    }


    /**
     * Returns the list while it is still empty; the response callback fills this same instance
     * later, and the caller keeps the reference, so groupList gains entries only after the reply.
     * selectedItems is also reset to an empty list here.
     */
    private ArrayList<UserFleet> getGroupsTask() {

        final ArrayList<UserFleet> userFleetArrayList = new ArrayList<>();
        selectedItems = new ArrayList<>();

        final String requestUrl = requestURLGenerator.url_GetGroups();

        final JsonObjectRequest req = new JsonObjectRequest(requestUrl, null,
                new Response.Listener<JSONObject>() {
                    /**
                     * Reaction to the successful response from the server
                     *
                     * @param response
                     **/
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            JSONArray jsonArray = response.getJSONArray("GetGroups");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObjectDroplet = jsonArray.getJSONObject(i);
                                //creating a json object of the current index

                                UserFleet vhc = new UserFleet(jsonObjectDroplet.getString("data_id"), jsonObjectDroplet.getString("parent_id"), jsonObjectDroplet.getString("group_name"));
                                // Rows whose parent_id is "0" are left out, so only groups that
                                // have a parent are offered.
                                if (!jsonObjectDroplet.getString("parent_id").equals("0")) {
                                    userFleetArrayList.add(vhc);
                                }
                            }
                        } catch (JSONException e) {
                            generalHelper.volleyErrorAlert(getActivity(), e.toString());
                        }
                    }

                }, new Response.ErrorListener() {
            /**
             * Callback method that an error has been occurred with the
             * provided error code and optional user-readable message.
             *
             * @param error
             */
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error.networkResponse == null) {
                    generalHelper.userNotFoundSystemAlert(getActivity());
                } else {
                    generalHelper.volleyErrorAlert(getActivity(), error.toString());
                }
            }
        });

        // Adding JsonObject request to request queue
        AppController.getInstance().addToRequestQueue(req);

        return userFleetArrayList;
    }

    /**
     * Opens a date picker; confirming stores startDate and writes the date into the button text,
     * which getReport later puts into the URL.
     */
    @OnClick(R.id.btnDateStart)
    public void openStartDateDialog() {

        final DatePickerDialog.Builder builder = new DatePickerDialog.Builder(R.style.Material_App_Dialog_DatePicker_Light) {
            @Override
            public void onPositiveActionClicked(@NonNull DialogFragment fragment) {
                DatePickerDialog dialog = (DatePickerDialog) fragment.getDialog();

                int selectedDay = dialog.getDay();
                // The picker month is zero-based: month index 2 becomes 3 for display and is
                // turned back into 2 for GregorianCalendar.
                int selectedMonth = dialog.getMonth() + 1;// Month start from 0, so you need to add 1
                int selectedYear = dialog.getYear();

                // The calendar is built at local midnight of the chosen day, so only the day takes
                // part in the span check.
                startDate = new GregorianCalendar(selectedYear, selectedMonth - 1, selectedDay).getTime();

                // No zero padding: day 5 of month index 2 shows as "5.3.<year>", and this exact
                // text is sent to the server.
                String dateBack = String.format("%d.%d.%d", selectedDay, selectedMonth, selectedYear);
                btnDateStart.setText(dateBack);

                super.onPositiveActionClicked(fragment);
            }
        };

        builder.positiveAction(getActivity().getString(R.string.action_ok))
                .negativeAction(getActivity().getString(R.string.action_cancel));

        DialogFragment fragment = DialogFragment.newInstance(builder);
        fragment.show(getFragmentManager(), null);

    }

    /**
     * Same flow as the start picker, but it sets finishDate and btnDateFinish.
     */
    @OnClick(R.id.btnDateFinish)
    public void openFinishDateDialog() {

        final DatePickerDialog.Builder builder = new DatePickerDialog.Builder(R.style.Material_App_Dialog_DatePicker_Light) {
            @Override
            public void onPositiveActionClicked(@NonNull DialogFragment fragment) {
                DatePickerDialog dialog = (DatePickerDialog) fragment.getDialog();

                int selectedDay = dialog.getDay();
                int selectedMonth = dialog.getMonth() + 1;// Month start from 0, so you need to add 1
                int selectedYear = dialog.getYear();

                finishDate = new GregorianCalendar(selectedYear, selectedMonth - 1, selectedDay).getTime();

                String dateBack = String.format("%d.%d.%d", selectedDay, selectedMonth, selectedYear);
                btnDateFinish.setText(dateBack);

                super.onPositiveActionClicked(fragment);
            }
        };

        builder.positiveAction(getActivity().getString(R.string.action_ok))
                .negativeAction(getActivity().getString(R.string.action_cancel));

        DialogFragment fragment = DialogFragment.newInstance(builder);
        fragment.show(getFragmentManager(), null);

    }

    /**
     * Shows a single-choice list of plates; the group selection is cleared first so that the
     * report uses only the chosen vehicle.
     */
    @OnClick(R.id.btnPlate)
    public void openPlateDialog() {

        if (plateNameList != null && plateNameList.size() != 0) {

            selectedItems = null;

            btnGroup.setText("");

                /*Alert --> singleChoice*/
            final CharSequence[] items = plateNameList.toArray(new CharSequence[plateNameList.size()]);
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

            builder.setTitle(getString(R.string.reports_choise_vehicle));
            builder.setItems(items, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int item) {
                    // item indexes plateNameList and vehicleList alike, because both were filled
                    // in the same order.
                    btnPlate.setText(plateNameList.get(item));
                    deviceId = vehicleList.get(item).get_DeviceId();

                }

            });

            AlertDialog _alert = builder.create();

            _alert.show();

        } else {
            // Shown when the vehicle request has not answered yet, failed, or was skipped because
            // the connection check failed.
            generalHelper.generalTextSnack(v, R.string.reports_null_vehicle_list_msg);
        }


    }

    /**
     * Shows a multi-choice list of groups; the plate and device id are cleared first so that only
     * the group filter applies.
     */
    @OnClick(R.id.btnGroup)
    public void openGroupDialog() {

        if (groupList != null && groupList.size() != 0) {

            btnPlate.setText("");
            deviceId = "0";

            List<String> groupNameList = new ArrayList<String>();
            for (UserFleet group : groupList) {
                groupNameList.add(group.get_groupName());
            }

            // Dialog position i matches groupList position i, because the names are copied in list
            // order.
            final CharSequence[] items = groupNameList.toArray(new CharSequence[groupNameList.size()]);
            // Indexes are positions in groupList, in the same order as items. Checked indexes are
            // recorded once and unchecked ones removed.
            selectedItems = new ArrayList<>();

            // Not cancelable, so it closes only through OK or Cancel, and each of these leaves
            // selectedItems and the button text consistent. Nothing is pre-checked, which matches
            // the fresh empty selectedItems.
            AlertDialog dialog = new AlertDialog.Builder(getActivity()).setTitle(getString(R.string.list_filter_group_title)).setCancelable(false)
                    .setMultiChoiceItems(items, null, new DialogInterface.OnMultiChoiceClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                            if (isChecked) {
                                // If the user checked the item, add it to the selected items
                                if (!selectedItems.contains(which)) {
                                    selectedItems.add(which);
                                }
                            } else {
                                selectedItems.remove(Integer.valueOf(which));
                            }
                        }
                    }).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            List<String> groups_list = new ArrayList<>();
                            UserFleet group_item;
                            if (selectedItems.size() > 0) {

                                for (Integer index : selectedItems) {
                                    group_item = groupList.get(index);
                                    if (!groups_list.contains(group_item.get_groupName())) {
                                        groups_list.add(group_item.get_groupName());
                                    }
                                }

                                // Joins the names in the order they were checked; for example "A,
                                // B, " loses its last two characters and becomes "A, B".
                                String group_text = "";
                                for (Integer index : selectedItems) {
                                    group_item = groupList.get(index);
                                    group_text += group_item.get_groupName() + ", ";
                                }

                                btnGroup.setText(group_text.substring(0, group_text.length() - 2));
                            } else {
                                btnGroup.setText("");
                                // Reset to null so that getReport sends an empty group filter.
                                selectedItems = null;
                            }

                        }
                    }).setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            btnGroup.setText("");
                            selectedItems = null;

                        }
                    }).create();

            dialog.show();

        } else {
            generalHelper.generalTextSnack(v, R.string.reports_null_group_list_msg);
        }

    }

    /**
     * Needs a plate or a group, both dates, and an inclusive span of 1 to 31 days; otherwise it
     * shows a snack and stays on this screen.
     */
    @OnClick(R.id.btnGetReport)
    public void getReport() {

        if ((!btnPlate.getText().toString().equals("") || !btnGroup.getText().toString().equals(""))) {

            if (!btnDateStart.getText().toString().equals("") && !btnDateFinish.getText().toString().equals("")) {

                // Turns each date into a whole day count since the epoch (86,400,000 ms per day)
                // and counts both ends. The same day gives 1, the 1st to the 31st of a month gives
                // 31, and a finish before the start gives 0 or less.
                long diffDate = (finishDate.getTime() / (24 * 60 * 60 * 1000)) - (startDate.getTime() / (24 * 60 * 60 * 1000)) + 1;

                if (1 <= diffDate && diffDate <= 31) {

                    String code = "";
                    // Builds ",id1,id2" from the checked groups; for example ids 4 and 7 give
                    // ",4,7", which becomes "(4,7)" below.
                    if (selectedItems != null) {

                        UserFleet grp;
                        for (Integer index : selectedItems) {
                            grp = groupList.get(index);
                            code = code + "," + grp.get_dataId();
                        }

                    }

                    String groups_val;

                    if (!code.equals("")) {
                        // drop the leading comma
                        groups_val = "(" + code.substring(1, code.length()) + ")";
                    } else {
                        groups_val = "()";
                    }

                    // The template is filled in order with the start text, finish text, device id
                    // and group list, so its placeholders must keep that order.
                    String url = String.format(requestURLGenerator.url_GetVehicleKmReport(), btnDateStart.getText().toString(), btnDateFinish.getText().toString(), deviceId, groups_val);

                    Bundle args = new Bundle();
                    args.putString("REPORT_REQ", url);

                    Fragment fragment = new ReportsKmResultFragment();
                    fragment.setArguments(args);
                    // Added to the back stack under "SUB_LIST", so Back returns here and
                    // onCreateView reuses the cached view.
                    getFragmentManager().beginTransaction().replace(R.id.frame_container, fragment, "SUB_LIST").addToBackStack("SUB_LIST").commit();


                } else {
                    generalHelper.generalTextSnack(v, R.string.reports_date_diff_msg);
                }

            } else {
                generalHelper.generalTextSnack(v, R.string.reports_null_datas);
            }
        } else {
            generalHelper.generalTextSnack(v, R.string.reports_null_datas);
        }

    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // A view can have only one parent, so the cached view is detached from its old container
        // before being returned again.
        if (v != null) {
            ViewGroup parent = (ViewGroup) v.getParent();
            if (parent != null)
                parent.removeView(v);
        } else {
            v = inflater.inflate(R.layout.fragment_reports_km, container, false);
        }

        generalHelper = new GeneralHelper(getActivity());
        requestURLGenerator = new RequestURLGenerator(getActivity().getApplicationContext());

        // Binding runs on every onCreateView, so the button fields point at the views of the
        // cached layout.
        ButterKnife.bind(this, v);
        getActivity().setTitle(R.string.reports_km_title);


        // Without a connection neither request is sent, the lists stay null, and both dialogs show
        // their empty-list snack.
        if (generalHelper.checkConnection(v)) {
            getVehicleListTask();
            // groupList now shares the list that the group callback fills later.
            groupList = getGroupsTask();
        }

        return v;
    }

    @Override
    public void onPause() {
        super.onPause();

        // On every pause all choices are cleared, so after a return from the result screen the
        // user must choose vehicle or groups and dates again before getReport accepts.
        deviceId = "";
        selectedItems = null;

        btnPlate.setText("");
        btnGroup.setText("");
        btnDateStart.setText("");
        btnDateFinish.setText("");

    }

}
