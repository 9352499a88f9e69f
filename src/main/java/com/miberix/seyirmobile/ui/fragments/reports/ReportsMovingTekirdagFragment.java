/*
 * Builds a vehicle movement history report from two Volley JSON requests. When the view is created
 * it loads the vehicle list into two lists, plate objects and plate names, that share the same
 * index. The plate button opens a dialog over the names and stores the chosen vehicle's device id.
 * The day button then requests that device's history for the chosen range and shows the rows in
 * the ListView. The steps must come in that order: a plate dialog only opens once the list has
 * loaded, and day choices are ignored while deviceId still holds "0".
 */
package com.miberix.seyirmobile.ui.fragments.reports;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.rey.material.widget.Button;
import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.adapter.ListHistoryAdapter;
import com.miberix.seyirmobile.model.Vehicle;
import com.miberix.seyirmobile.utils.AppController;
import com.miberix.seyirmobile.utils.GeneralHelper;
import com.miberix.seyirmobile.utils.RequestURLGenerator;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportsMovingTekirdagFragment extends Fragment{

    @BindView(R.id.btnPlate)
    Button btnPlate;
    @BindView(R.id.btnDay)
    Button btnDay;
    @BindView(R.id.list_report_history)
    ListView listHistory;

    private GeneralHelper generalHelper;
    private ProgressDialog progressDialog;
    /**
     * vehicleList and plateNameList are filled in the same loop, so index i in both names the same
     * vehicle; vehicleHistoryListArrayList is replaced by a new list on each non-empty history
     * reply.
     */
    private List<Vehicle> vehicleList, vehicleHistoryListArrayList;
    private List<String> plateNameList;
    private RequestURLGenerator requestURLGenerator;
    /**
     * "0" marks that no plate has been picked yet; openDaysDialog compares against it before
     * sending any history request.
     */
    private String deviceId = "0";
    private ListHistoryAdapter adapter;
    private AlertDialog _alert;
    /**
     * Kept across view recreations so onCreateView can hand back the same inflated view instead of
     * inflating again.
     */
    private View v;

    /**
     * Nothing is sent when checkConnection fails, and a new non-cancellable progress dialog
     * replaces the previous one on every call.
     */
    private void getVehicleHistoryTask(String url_GetVehicleHistory){
        if(generalHelper.checkConnection(getView())){
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
            progressDialog.setMessage(getString(R.string.msg_page_loading));
            // The dialog may never be shown, which is why each callback checks isShowing before
            // dismissing.
            if(generalHelper.getConnectionStatus(getActivity())){
                progressDialog.show();
            }

            JsonObjectRequest req = new JsonObjectRequest(url_GetVehicleHistory, null,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {

                            try {
                                // A reply without this key throws JSONException, and the catch
                                // below only closes the dialog, leaving whatever list was shown
                                // before.
                                JSONArray values = response.getJSONArray("GetVehicleHistory");

                                // An empty reply clears the list and shows a snackbar, so no
                                // previous results stay on screen.
                                if(values.length() > 0){
                                    vehicleHistoryListArrayList = new ArrayList<>();
                                    for(int i = 0; i < values.length(); i++){

                                        // Every element needs all six keys; a missing one throws
                                        // before the adapter is set, so a partly read reply is
                                        // never displayed.
                                        JSONObject jsonObjectDroplet = values.getJSONObject(i);
                                        Vehicle vhc = new Vehicle();
                                        vhc.set_Plate(jsonObjectDroplet.getString("vehicle"));
                                        vhc.set_DataDate(jsonObjectDroplet.getString("data_date"));
                                        vhc.set_DataTime(jsonObjectDroplet.getString("data_time"));
                                        vhc.set_Address(jsonObjectDroplet.getString("address"));
                                        vhc.set_IconValue(jsonObjectDroplet.getString("icon_list"));
                                        vhc.set_Speed(jsonObjectDroplet.getString("speed"));

                                        vehicleHistoryListArrayList.add(vhc);
                                    }
                                    // A fresh adapter is attached for each reply rather than
                                    // updating the old one.
                                    adapter = new ListHistoryAdapter(getActivity(), vehicleHistoryListArrayList);
                                    listHistory.setAdapter(adapter);
                                    adapter.notifyDataSetChanged();
                                }else{
                                    listHistory.setAdapter(null);
                                    generalHelper.generalTextSnack(getView(), R.string.list_detail_history_null_err);
                                }

                            } catch (JSONException e) {
                                if(progressDialog.isShowing()){
                                    progressDialog.dismiss();
                                }
                            }
                            // Runs after both the normal path and the catch; after the catch the
                            // dialog is already closed, so the check skips it.
                            if(progressDialog.isShowing()){
                                progressDialog.dismiss();
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            if(progressDialog.isShowing()){
                                progressDialog.dismiss();
                            }

                            // Errors close the dialog first, then show the Volley error text in an
                            // alert.
                            generalHelper.volleyErrorAlert(getActivity(), error.toString());
                        }
                    });
            // Queued on the app-wide request queue; the listeners run later, after this method has
            // returned.
            AppController.getInstance().addToRequestQueue(req);
        }
    }

    @OnClick(R.id.btnDay)
    public void openDaysDialog(){

        // Three choices whose dialog index 0 to 2 goes straight into the request URL; for example,
        // picking the third sends 2 and labels the button "3 " plus the daily text.
        final CharSequence[] items = {
                getActivity().getApplicationContext().getString(R.string.list_detail_history_1_day),
                getActivity().getApplicationContext().getString(R.string.list_detail_history_2_day),
                getActivity().getApplicationContext().getString(R.string.list_detail_history_3_day)
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getActivity().getApplicationContext().getString(R.string.list_detail_history_choise_day));
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                // Without a chosen plate the tap is silently ignored and the button text stays the
                // same.
                if(!deviceId.equals("0")) {
                    // This local generator shadows the field of the same name.
                    RequestURLGenerator requestURLGenerator = new RequestURLGenerator(getActivity().getApplicationContext());
                    // The URL pattern is filled with the device id string and then the int day
                    // index, in that order.
                    getVehicleHistoryTask(String.format(requestURLGenerator.url_GetVehicleHistory(),
                            deviceId,
                            item)
                    );
                    btnDay.setText(String.format("%d %s", item + 1, getString(R.string.reports_daily_text)));
                }
            }
        });
        _alert = builder.create();
        _alert.show();
    }

    @OnClick(R.id.btnPlate)
    public void openPlatesDialog(){

        // The names list stays null until a vehicle list reply with at least one entry arrives, so
        // an empty or failed reply keeps this guard active.
        if(plateNameList == null){
            generalHelper.generalTextSnack(getView(), R.string.null_data_msg);
            return;
        }

        // The dialog items keep plateNameList's order, so the clicked index also points into
        // vehicleList.
        CharSequence[] items = plateNameList.toArray(new CharSequence[plateNameList.size()]);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.reports_choise_vehicle));
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                btnPlate.setText(plateNameList.get(item));
                // Reads the device id from the same index in vehicleList, relying on the two lists
                // being filled together.
                deviceId = vehicleList.get(item).get_DeviceId();
            }
        });
        _alert = builder.create();
        _alert.show();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A view can have only one parent, so the kept view is detached from its old container
        // before being returned again; inflation happens only the first time.
        if (v != null) {
            ViewGroup parent = (ViewGroup) v.getParent();
            if (parent != null)
                parent.removeView(v);
        }else{
            // Inflate the layout for this fragment
            v = inflater.inflate(R.layout.fragment_reports_move_tekirdag, container, false);
        }
        // Binding runs on every call so the fields point at the views inside v.
        ButterKnife.bind(this, v);
        generalHelper = new GeneralHelper(getActivity());
        requestURLGenerator = new RequestURLGenerator(getActivity().getApplicationContext());

        getActivity().setTitle(R.string.reports_moving_title);

        // The vehicle list is fetched again on every view creation, and a non-empty reply replaces
        // both lists.
        getVehicleListTask();
        return v;
    }

    private void getVehicleListTask(){
        if(generalHelper.checkConnection(getView())){
            JsonObjectRequest req = new JsonObjectRequest(requestURLGenerator.url_GetVehicleList(), null,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                JSONArray values = response.getJSONArray("GetVehicleList");
                                // An empty reply leaves both lists as they were, or null on first
                                // load, and only shows a snackbar.
                                if(values.length()>0){

                                    vehicleList = new ArrayList<>();
                                    plateNameList = new ArrayList<>();
                                    for(int i = 0; i < values.length(); i++){
                                        // All getString calls for an entry come before either add,
                                        // so a missing key stops the loop with both lists still
                                        // the same length.
                                        JSONObject jsonObjectDroplet = values.getJSONObject(i);
                                        Vehicle vhc = new Vehicle();
                                        vhc.set_Plate(jsonObjectDroplet.getString("vehicle"));
                                        vhc.set_DeviceId(jsonObjectDroplet.getString("device_id"));
                                        vehicleList.add(vhc);
                                        plateNameList.add(jsonObjectDroplet.getString("vehicle"));
                                    }
                                }else{
                                    generalHelper.generalTextSnack(getView(), R.string.null_data_msg);
                                }
                            } catch (JSONException e) {
                                // Parse errors are shown with the exception text through the same
                                // alert used for network errors.
                                generalHelper.volleyErrorAlert(getActivity(), e.toString());
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Volley leaves networkResponse null when no HTTP response arrived at
                            // all; that case gets a separate alert instead of the raw error text.
                            if(error.networkResponse == null){
                                generalHelper.userNotFoundSystemAlert(getActivity());
                            }else{
                                generalHelper.volleyErrorAlert(getActivity(), error.toString());
                            }
                        }
                    });
            AppController.getInstance().addToRequestQueue(req);
        }
    }

}
