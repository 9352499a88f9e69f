/*
 * Shows a list of vehicles that refreshes on a timer and supports search and status filters. When
 * the view is created, the fragment reads a sync period and a list URL (a FILTER_REQUEST argument
 * can replace the URL) and starts a Timer. The Timer posts each tick to a main-thread Handler,
 * which sends a Volley JSON request; setAllDatas parses the reply into VehicleSensorList entries,
 * counts them by status icon and binds the entries that pass filterStatus to a ListSensorAdapter.
 * The timer is stopped on pause and when search text is typed, and it restarts on resume only when
 * both static timer fields are null. A Google API client connects on start and disconnects on
 * stop, and is used only to check location settings before the distance screen opens.
 */
package com.miberix.seyirmobile.ui.fragments.lists;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.IntentSender;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.adapter.ListSensorAdapter;
import com.miberix.seyirmobile.model.VehicleSensorList;
import com.miberix.seyirmobile.utils.AppController;
import com.miberix.seyirmobile.utils.GeneralHelper;
import com.miberix.seyirmobile.utils.RequestURLGenerator;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the SearchView query listener and as the Google API client callbacks; the three
 * connection callbacks below do nothing.
 */
public class ListFragment extends Fragment implements SearchView.OnQueryTextListener,
        GoogleApiClient.ConnectionCallbacks,GoogleApiClient.OnConnectionFailedListener {

    @BindView(R.id.refreshListLay)
    SwipeRefreshLayout refreshListLay;
    @BindView(R.id.listVehicle)
    ListView listVehicle;
    @BindView(R.id.listFab)
    FloatingActionButton listFab;
    @BindView(R.id.linEmpty)
    LinearLayout linEmpty;

    /**
     * These counters are filled in setAllDatas: online counts "1.png" icons, idle "2.png", offline
     * "3.png", no data "4.png", and all vehicles counts every entry in the reply.
     */
    @BindView(R.id.tvOnline)
    TextView tvOnline;
    @BindView(R.id.tvIdle)
    TextView tvIdle;
    @BindView(R.id.tvOffline)
    TextView tvOffline;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.tvAllVehicles)
    TextView tvAllVehicles;

    /**
     * Reused by each navigation handler; every handler builds a new fragment and a new Bundle
     * before it commits.
     */
    private Fragment fragment;
    private Bundle args, request_bundle;
    private RequestURLGenerator requestURLGenerator;
    /**
     * Also selects which JSON array setAllDatas reads: a URL containing "GetFilter" reads the
     * "GetFilter" key, and any other URL reads "GetVehicleList".
     */
    private String url_GetVehicleList;
    /**
     * The timer period in milliseconds, passed to Timer.schedule; a value of zero or less makes
     * schedule throw IllegalArgumentException.
     */
    private int url_Sync;
    private GeneralHelper generalHelper;
    private ProgressDialog progressDialog;
    /**
     * Static, so the timer and its task are shared by every instance of this fragment;
     * stoppingTask nulls both so that onResume can tell the refresh loop is stopped.
     */
    private static Timer timer;
    /**
     * Created in runningTask on the calling (main) thread, so Timer ticks from the background
     * thread are posted back to the UI thread.
     */
    private Handler handler;
    private static TimerTask doAsynchronousTask;
    private ListSensorAdapter adapter;
    private View v;
    /**
     * 0 shows every vehicle and 1 to 4 keep only the matching icon; any other value adds nothing
     * to the list, although the counters still update.
     */
    private int filterStatus = 0;
    /**
     * Built once, with this fragment as both listeners; it connects in onStart and disconnects in
     * onStop.
     */
    private GoogleApiClient mGoogleApiClient;


    /**
     * Queues the request and clears the spinner at once, so the indicator stops before the reply
     * arrives.
     */
    private void refreshContent() {
        getVehicleListTask();
        refreshListLay.setRefreshing(false);
    }

    /**
     * With a null body this is a GET request. Volley delivers both callbacks on the main thread. A
     * success goes to setAllDatas; an error closes the dialog and picks an alert: no
     * networkResponse (no HTTP reply came back) gives the user-not-found alert, and anything else
     * shows the error text.
     */
    private void getVehicleListTask() {
        JsonObjectRequest req = new JsonObjectRequest(url_GetVehicleList, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        setAllDatas(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                //Dissmissing the progress dialog
                if(progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
                if (error.networkResponse == null) {
                    generalHelper.userNotFoundSystemAlert(getActivity());
                }else{
                    generalHelper.volleyErrorAlert(getActivity(), error.toString());
                }
            }
        });

        // Returns at once; the reply comes later through the listeners, so callers must not expect
        // the list to have changed when this call returns.
        AppController.getInstance().addToRequestQueue(req);
    }

    /**
     * Rebuilds the whole adapter from one reply. If any entry lacks a field that is read with
     * getString or getInt, a JSONException aborts the parse; the catch then only closes the
     * dialog, and the list and counters keep their old values.
     */
    private void setAllDatas(JSONObject jsonObject) {
        String methodName;
        if (url_GetVehicleList.contains("GetFilter")){
            methodName = "GetFilter";
        }
        else{
            methodName = "GetVehicleList";
        }

        // blueKey counts every parsed entry, whatever its icon or the filter, so the counters
        // always describe the full reply while the list may show only part of it.
        int greenKey = 0, blueKey = 0, greyKey = 0, redKey = 0, orangeKey = 0;
        try {
            JSONArray values = jsonObject.getJSONArray(methodName);
            if(values.length() > 0) {
                List<VehicleSensorList> vehicleSensorListArrayList = new ArrayList<>();
                for (int i = 0; i < values.length(); i++) {
                    JSONObject jsonObjectDroplet = values.getJSONObject(i);
                    VehicleSensorList vhc = new VehicleSensorList();
                    vhc.set_Id(jsonObjectDroplet.getInt("device_id"));
                    vhc.set_Plate(jsonObjectDroplet.getString("vehicle"));
                    vhc.set_DataDate(jsonObjectDroplet.getString("data_date"));
                    vhc.set_DataTime(jsonObjectDroplet.getString("data_time"));
                    vhc.set_Address(jsonObjectDroplet.getString("address"));
                    vhc.set_IconValue(jsonObjectDroplet.getString("icon_list"));
                    vhc.set_Speed(jsonObjectDroplet.getString("speed"));
                    vhc.set_Trailer(jsonObjectDroplet.getString("trailer"));

                    //Inputs Datas
                    String inputs = jsonObjectDroplet.getString("inputs");
                    String settings_input = jsonObjectDroplet.getString("settings_input");
                    String settings_analog = jsonObjectDroplet.getString("settings_analog");
                    String show_inputs = jsonObjectDroplet.getString("show_inputs");
                    String show_one_wires = jsonObjectDroplet.getString("show_one_wires");

                    vhc.set_Inputs(inputs);
                    vhc.set_SettingsInput(settings_input);
                    vhc.set_SettingsAnalog(settings_analog);
                    vhc.set_ShowInputs(show_inputs);
                    vhc.set_ShowOneWires(show_one_wires);
                    // Sensors are hidden only when both flags are exactly "0"; any other value,
                    // including an empty string, makes them visible.
                    if (show_inputs.equals("0") && show_one_wires.equals("0") ) {
                        vhc.set_SensorVisible("False");
                    } else {
                        vhc.set_SensorVisible("True");
                    }
                    // "True" and "False" both give "BLOCK"; any other visibility result gives
                    // "NULL". The same mapping is repeated for inputs 2 to 4.
                    vhc.set_Input1_Active(vhc.Get_Input_Visibilty(settings_input, inputs, 1));
                    switch(vhc.get_Input1_Active()) {
                        case "True":
                            vhc.set_Input1("BLOCK");
                            break;
                        case "False":
                            vhc.set_Input1("BLOCK");
                            break;
                        default:
                            vhc.set_Input1("NULL");
                            break;
                    }

                    vhc.set_Input2_Active(vhc.Get_Input_Visibilty(settings_input, inputs, 2));
                    switch(vhc.get_Input2_Active()) {
                        case "True":
                            vhc.set_Input2("BLOCK");
                            break;
                        case "False":
                            vhc.set_Input2("BLOCK");
                            break;
                        default:
                            vhc.set_Input2("NULL");
                            break;
                    }

                    vhc.set_Input3_Active(vhc.Get_Input_Visibilty(settings_input, inputs, 3));
                    switch(vhc.get_Input3_Active()) {
                        case "True":
                            vhc.set_Input3("BLOCK");
                            break;
                        case "False":
                            vhc.set_Input3("BLOCK");
                            break;
                        default:
                            vhc.set_Input3("NULL");
                            break;
                    }

                    vhc.set_Input4_Active(vhc.Get_Input_Visibilty(settings_input, inputs, 4));
                    switch(vhc.get_Input4_Active()) {
                        case "True":
                            vhc.set_Input4("BLOCK");
                            break;
                        case "False":
                            vhc.set_Input4("BLOCK");
                            break;
                        default:
                            vhc.set_Input4("NULL");
                            break;
                    }

                    // Temperature values are stored as raw strings, and their visibility depends
                    // only on settings_analog and the channel number from 1 to 4.
                    vhc.set_Temp1(jsonObjectDroplet.getString("t1"));
                    vhc.set_Temp2(jsonObjectDroplet.getString("t2"));
                    vhc.set_Temp3(jsonObjectDroplet.getString("t3"));
                    vhc.set_Temp4(jsonObjectDroplet.getString("t4"));

                    vhc.set_Temp1_Active(vhc.Get_Temp_Visiblty(settings_analog,1));
                    vhc.set_Temp2_Active(vhc.Get_Temp_Visiblty(settings_analog,2));
                    vhc.set_Temp3_Active(vhc.Get_Temp_Visiblty(settings_analog,3));
                    vhc.set_Temp4_Active(vhc.Get_Temp_Visiblty(settings_analog,4));

                    // Icons other than these four add only to blueKey.
                    switch (vhc.get_IconValue()) {
                        case "1.png":
                            greenKey++;
                            break;
                        case "2.png":
                            orangeKey++;
                            break;
                        case "3.png":
                            redKey++;
                            break;
                        case "4.png":
                            greyKey++;
                            break;
                    }

                    blueKey++;
                    // Example: with filterStatus 2 and icons 1, 2, 2 and 4, the list gets the two
                    // "2.png" entries, tvIdle shows 2 and tvAllVehicles shows 4.
                    switch (filterStatus) {
                        case 0:
                            vehicleSensorListArrayList.add(vhc);
                            break;
                        case 1:
                            if (vhc.get_IconValue().equals("1.png")) {
                                vehicleSensorListArrayList.add(vhc);
                            }
                            break;
                        case 2:
                            if (vhc.get_IconValue().equals("2.png")) {
                                vehicleSensorListArrayList.add(vhc);
                            }
                            break;
                        case 3:
                            if (vhc.get_IconValue().equals("3.png")) {
                                vehicleSensorListArrayList.add(vhc);
                            }
                            break;
                        case 4:
                            if (vhc.get_IconValue().equals("4.png")) {
                                vehicleSensorListArrayList.add(vhc);
                            }
                            break;
                    }
                }

                listVehicle.setVisibility(View.VISIBLE);
                refreshListLay.setVisibility(View.VISIBLE);
                linEmpty.setVisibility(View.GONE);
                // The first visible position is saved before the adapter is replaced and restored
                // after it, so a timer refresh does not jump the list back to the top.
                int firstVisiblePosition = listVehicle.getFirstVisiblePosition();
                adapter = new ListSensorAdapter(getActivity(), vehicleSensorListArrayList);
                listVehicle.setAdapter(adapter);
                listVehicle.setSelection(firstVisiblePosition);
                adapter.notifyDataSetChanged();
                tvOnline.setText(String.valueOf(greenKey));
                tvIdle.setText(String.valueOf(orangeKey));
                tvOffline.setText(String.valueOf(redKey));
                tvNoData.setText(String.valueOf(greyKey));
                tvAllVehicles.setText(String.valueOf(blueKey));
            }else {
                // An empty array shows the empty layout and a snackbar; the old adapter and
                // counters are left unchanged.
                generalHelper.generalTextSnack(v, R.string.null_data_msg);
                refreshListLay.setVisibility(View.GONE);
                linEmpty.setVisibility(View.VISIBLE);
            }

        }catch (JSONException e) {
            if(progressDialog.isShowing()){
                progressDialog.dismiss();
            }
        }
        //Dissmissing the progress dialog
        if(progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }

    /**
     * Creates a new dialog on each call; the filter click handlers call show() on it, so this
     * method must have run first. The dialog shows only when a connection exists. The first tick
     * runs at once (delay 0) and then every url_Sync milliseconds. Each tick checks the connection
     * and then requests the list; an exception closes the dialog and shows a general error.
     */
    private void runningTask() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.msg_page_loading));
        if (generalHelper.getConnectionStatus(getActivity())) {
            progressDialog.show();
        }
        handler = new Handler();
        timer = new Timer();
        doAsynchronousTask = new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (generalHelper.checkConnection(getView())) {
                                getVehicleListTask();
                            }
                        } catch (Exception e) {
                            progressDialog.dismiss();
                            generalHelper.generalTextSnack(getView(), R.string.error_general_msg);
                        }
                    }
                });
            }
        };
        timer.schedule(doAsynchronousTask, 0, url_Sync);

    }

    /**
     * Cancels and purges the timer, then nulls both static fields so that onResume starts a new
     * loop. A Runnable already posted to the handler still runs after this. It also closes any
     * snackbar and drops the request arguments.
     */
    private void stoppingTask() {
        generalHelper.closeSnack();
        request_bundle = null;
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
        if (doAsynchronousTask != null) {
            doAsynchronousTask.cancel();
            doAsynchronousTask = null;
        }
    }

    /**
     * The null check keeps repeated onCreateView calls from building a second client.
     */
    private void setUpGoogleClient() {
        if (mGoogleApiClient == null) {
            mGoogleApiClient = new GoogleApiClient.Builder(getActivity())
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build();
        }
    }

    /**
     * Asks for high-accuracy location (10 s interval, 5 s fastest) and checks the device settings
     * asynchronously. Only RESOLUTION_REQUIRED is handled: it starts the system dialog, whose
     * result reaches the activity with request code 50. Every other status is ignored.
     */
    private void createLocationRequest() {
        LocationRequest mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(10000);
        mLocationRequest.setFastestInterval(5000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .setAlwaysShow(true)
                .addLocationRequest(mLocationRequest);
        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(@NonNull LocationSettingsResult result) {
                final Status status = result.getStatus();
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        try {
                            // Show the dialog by calling startResolutionForResult().
                            status.startResolutionForResult(getActivity(), 50);
                        } catch (IntentSender.SendIntentException e) {
                            // Ignore the error.
                        }
                        break;
                }
            }
        });
    }

    /**
     * Looks only at the GPS provider, so network-based location being enabled does not count.
     */
    private boolean checkGpsStatus() {
        LocationManager locationManager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Each status tap sets the filter and requests at once instead of waiting for the next tick.
     * filterStatus stays set, so later timer refreshes keep the same filter until another tap
     * changes it.
     */
    @OnClick(R.id.linOnline)
    public void showOnlineVehicles() {
        filterStatus = 1;
        progressDialog.show();
        getVehicleListTask();
    }

    @OnClick(R.id.linIdle)
    public void showIdleVehicles() {
        filterStatus = 2;
        progressDialog.show();
        getVehicleListTask();
    }

    @OnClick(R.id.linOffline)
    public void showOfflineVehicles() {
        filterStatus = 3;
        progressDialog.show();
        getVehicleListTask();
    }

    @OnClick(R.id.linNoData)
    public void showNoDataVehicles() {
        filterStatus = 4;
        progressDialog.show();
        getVehicleListTask();
    }

    @OnClick(R.id.linAllVehicles)
    public void showAllVehicles(){
        filterStatus = 0;
        progressDialog.show();
        getVehicleListTask();
    }

    /**
     * The inflated view is cached in v and reused; if it is still attached to a previous container
     * it is detached first, because a view can have only one parent. Helpers, bindings, URLs and
     * the timer are set up again on every call.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if(v != null){
            ViewGroup parent = (ViewGroup) v.getParent();
            if (parent != null) {
                parent.removeView(v);
            }
        }
        else{
            v = inflater.inflate(R.layout.fragment_list, container, false);
        }
        generalHelper = new GeneralHelper(getActivity());
        requestURLGenerator = new RequestURLGenerator(getActivity().getApplicationContext());
        getActivity().setTitle(R.string.m2);
        ButterKnife.bind(this, v);
        setUpGoogleClient();
        // The "sync" preference value must be an Integer for this cast; a missing value would fail
        // at unboxing.
        url_Sync = (int) requestURLGenerator.url_Preferences().get("sync");
        url_GetVehicleList = requestURLGenerator.url_GetVehicleList();
        request_bundle = this.getArguments();
        if (request_bundle != null) {
            url_GetVehicleList = request_bundle.getString("FILTER_REQUEST");
        }

        // Starts the loop here; the onResume that follows sees a non-null timer and does not start
        // a second one.
        runningTask();
        refreshListLay.setColorSchemeResources(R.color.orange, R.color.green, R.color.blue);
        refreshListLay.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Waits 3000 ms after the pull, then shows the spinner and refreshes;
                // refreshContent hides the spinner again once the request is queued.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshListLay.setRefreshing(true);
                        refreshContent();
                    }
                }, 3000);
            }
        });

        listVehicle.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Reads the item from the adapter, so after a filter or search the index maps to
                // the visible entry. The detail URL is built by formatting the id into a template.
                // A non-empty trailer is added to the plate on a second line.
                VehicleSensorList entry = (VehicleSensorList) adapterView.getAdapter().getItem(i);
                args = new Bundle();
                args.putString("GET_VEHICLE_DETAIL", String.format(requestURLGenerator.url_GetVehicleDetail(), entry.get_Id()));
                if (entry.get_Trailer().length() > 0) {
                    args.putString("PLATE", entry.get_Plate() + "\n" + entry.get_Trailer());
                } else {
                    args.putString("PLATE", entry.get_Plate());
                }
                args.putString("DEVICE_ID", entry.get_Id().toString());
                fragment = new ListDetailFragment();
                fragment.setArguments(args);
                getActivity().getSupportFragmentManager()
                             .beginTransaction().replace(R.id.frame_container, fragment, "SUB_LIST").addToBackStack("SUB_LIST").commit();
            }

        });

        // Opens the filter screen and marks the list as its source; the back stack entry lets the
        // user return here.
        listFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fragment = new ListFilterFragment();
                args = new Bundle();
                args.putString("FILTER_FROM", "LIST");
                fragment.setArguments(args);
                getFragmentManager().beginTransaction().replace(R.id.frame_container, fragment, "SUB_LIST").addToBackStack("SUB_LIST").commit();
            }
        });

        return v;
    }

    /**
     * Left empty; the client is used only through createLocationRequest.
     */
    @Override
    public void onConnected(Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    /**
     * Without setHasOptionsMenu(true), onCreateOptionsMenu and onOptionsItemSelected are never
     * called for this fragment.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Having a menu in a fragment requires to enable menu interractions for this
        // fragment in the onViewCreated method.
        setHasOptionsMenu(true);
    }

    /**
     * Registers this fragment as the search listener on the action view of the search item.
     */
    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.menu_list, menu);
        MenuItem searchItem   = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextListener(this);
        searchView.setQueryHint(getResources().getString(R.string.list_menu_search));
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    /**
     * Typing non-empty text stops the refresh timer, so a tick cannot replace the filtered
     * adapter. Clearing the text does not restart it; only onResume does. The text, even when
     * empty, is passed to the adapter filter, so clearing restores the full list.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        if (TextUtils.isEmpty(newText)) {
            listVehicle.clearTextFilter();
        }else {
            if (timer != null){
                stoppingTask();
            }

        }
        listVehicle.setSelectionAfterHeaderView();
        adapter = (ListSensorAdapter) listVehicle.getAdapter();
        if(adapter != null) {
            adapter.getFilter().filter(newText);
        }
        listVehicle.setFilterText(newText);
        return true;
    }

    /**
     * Opens the distance screen with the current list URL when GPS is on. Otherwise a snackbar
     * offers to enable it. Its action starts the asynchronous settings check and then tests GPS at
     * once, so turning GPS on in the system dialog does not open the screen from that tap; the
     * menu item must be chosen again. False is returned in every case, so the item is never marked
     * as consumed.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        switch (item.getItemId()) {
            case R.id.main_list_distance:
                if (checkGpsStatus()){
                    fragment = new ListDistanceFragment();
                    args = new Bundle();
                    args.putString("METHOD_URL", url_GetVehicleList);
                    fragment.setArguments(args);
                    getFragmentManager().beginTransaction().replace(R.id.frame_container, fragment, "SUB_LIST").addToBackStack("SUB_LIST").commit();
                }else{
                    Snackbar.make(getView(), R.string.list_open_gps_text, Snackbar.LENGTH_LONG)
                            .setAction(R.string.list_open_gps_btn_text, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    createLocationRequest();
                                    if (checkGpsStatus()){
                                        fragment = new ListDistanceFragment();
                                        args = new Bundle();
                                        args.putString("METHOD_URL", url_GetVehicleList);
                                        fragment.setArguments(args);
                                        getFragmentManager().beginTransaction().replace(R.id.frame_container, fragment, "SUB_LIST").addToBackStack("SUB_LIST").commit();
                                    }
                                }
                            }).show();
                }
                break;

        }
        return false;
    }

    /**
     * The client must be connected for the location settings check in createLocationRequest.
     */
    @Override
    public void onStart() {
        super.onStart();
        // Connect the client.
        mGoogleApiClient.connect();
    }

    /**
     * Restarts the refresh loop only when stoppingTask has cleared both static fields, for example
     * after onPause or after a search stopped it.
     */
    @Override
    public void onResume(){
        super.onResume();
        if (timer == null && doAsynchronousTask == null){
            runningTask();
        }
    }

    /**
     * Stops the timer, closes any open dialog and hides the keyboard before the fragment leaves
     * the foreground.
     */
    @Override
    public void onPause(){
        super.onPause();
        stoppingTask();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        generalHelper.closeKeyboard(getActivity(), v);
    }

    /**
     * Pairs with connect in onStart, so the client is connected only while the fragment is
     * started.
     */
    @Override
    public void onStop() {
        super.onStop();
        //Disconnecting the client
        mGoogleApiClient.disconnect();
    }

}
