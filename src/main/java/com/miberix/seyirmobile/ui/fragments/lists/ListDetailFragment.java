/*
 * Shows one vehicle's live detail screen: a map marker that follows the vehicle, a panel of trip
 * and status figures, and menu actions that open sub-screens or send an engine-block command.
 * onCreateView starts a Timer that, every url_sync milliseconds, posts to a main-thread Handler
 * which fetches the vehicle detail with Volley. setAllDatas then fills the text views, the menu
 * items and the marker. It relies on onMapReady having set googleMap and on onCreateOptionsMenu
 * having set the menu items. onPause stops polling and clears the marker map, and onResume
 * restarts it, so the marker and camera are rebuilt after each resume.
 */
package com.miberix.seyirmobile.ui.fragments.lists;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.ui.fragments.lists.detail.ListDetailDriverFragment;
import com.miberix.seyirmobile.ui.fragments.lists.detail.ListDetailFmsFragment;
import com.miberix.seyirmobile.ui.fragments.lists.detail.ListDetailHistoryFragment;
import com.miberix.seyirmobile.ui.fragments.lists.detail.ListDetailStreetViewFragment;
import com.miberix.seyirmobile.ui.fragments.lists.navigation.ListDetailNavigationFragment;
import com.miberix.seyirmobile.utils.AppController;
import com.miberix.seyirmobile.utils.GeneralHelper;
import com.miberix.seyirmobile.utils.RequestURLGenerator;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ListDetailFragment extends Fragment implements OnMapReadyCallback {

    /**
     * Root view kept across view recreations; onCreateView reuses it instead of inflating again.
     */
    private View v;
    private Bundle args;
    /**
     * X coordinate of the last ACTION_DOWN on the flipper, compared on ACTION_UP to decide the
     * swipe direction.
     */
    private float lastX;
    /**
     * currentDate is today as dd.MM.yyyy, used to shorten timestamps from today; vehicleSpeedNow
     * is the raw speed string from the last poll, read by the blocking dialog.
     */
    private String currentDate, vehicleSpeedNow;
    private GoogleMap googleMap;
    /**
     * Polling period in milliseconds, loaded from the "sync" preference in onCreateView before
     * runningTask schedules the timer.
     */
    private int url_sync = 0;
    private GeneralHelper generalHelper;
    /**
     * Maps device_id to its marker. An empty map tells setAllDatas to create the marker and center
     * the camera; otherwise the stored marker is animated.
     */
    private HashMap<String, Marker> hashMap;
    private RequestURLGenerator requestURLGenerator;
    /**
     * Static, so one timer and task are shared by every instance of this class; onResume uses
     * their null state to tell whether polling is already running.
     */
    private static Timer timer;
    private static TimerTask doAsynchronousTask;
    private Handler handler;
    private ProgressDialog progressDialog;
    /**
     * Position of the marker when it was created, used by the navigation menu item. Later polls
     * move the marker but do not update this field.
     */
    private LatLng navigationLatLng;
    private MenuItem nuvi_menu, blocking_menu, driver_menu;
    /**
     * Blocked state from the last poll; stays null until the first successful detail response.
     */
    private Boolean blocked;

    /**
     * These views are bound by ButterKnife.bind in onCreateView, each time a view is returned,
     * including when the view is reused.
     */
    @BindView(R.id.viewFlipper) ViewFlipper viewFlipper;
    @BindView(R.id.tvAddress) TextView tvAddress;
    @BindView(R.id.tvPlate) TextView tvPlate;
    @BindView(R.id.tvSpeed) TextView tvSpeed;
    @BindView(R.id.tvKm) TextView tvKm;
    @BindView(R.id.tvDailyKm) TextView tvDailyKm;
    @BindView(R.id.tvDataDate) TextView tvDataDate;
    @BindView(R.id.tvStart) TextView tvStart;
    @BindView(R.id.tvStop) TextView tvStop;
    @BindView(R.id.tvDriver) TextView tvDriver;
    @BindView(R.id.tvServiceKm) TextView tvServiceKm;
    @BindView(R.id.tvDriving) TextView tvDriving;
    @BindView(R.id.tvDailyWorking) TextView tvDailyWorking;
    @BindView(R.id.tvIdle) TextView tvIdle;
    @BindView(R.id.tvFuelLevel) TextView tvFuelLevel;
    @BindView(R.id.imgTrafficLight) ImageView imgTrafficLight;
    @BindView(R.id.rlColor) RelativeLayout rlColor;

    /**
     * Shows a non-cancelable loading dialog (only when connected) and schedules polling with no
     * initial delay. The dialog is dismissed later by the response or error handlers.
     */
    private void runningTask(){
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.msg_page_loading));
        if(generalHelper.getConnectionStatus(getActivity())) progressDialog.show();

        // The Handler is created on the calling (main) thread, so work posted from the Timer's
        // background thread runs there and may touch views.
        handler = new Handler();
        timer = new Timer();
        // Our timertask
        doAsynchronousTask = new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    public void run() {
                        try {
                            // Requests the detail URL passed in the arguments only when
                            // checkConnection reports a connection; any exception thrown here
                            // closes the dialog and shows a general error snack.
                            if(generalHelper.checkConnection(getView())) getVehicleDetailTask(args.getString("GET_VEHICLE_DETAIL"));
                        } catch (Exception e) {
                            progressDialog.dismiss();
                            generalHelper.generalTextSnack(getView(), R.string.error_general_msg);
                        }
                    }
                });
            }
        };
        // Period equals url_sync, e.g. a preference of 10000 fetches once immediately and then
        // every ten seconds.
        timer.schedule(doAsynchronousTask, 0, url_sync);
    }

    /**
     * Stops polling and resets the map and marker state. The map is cleared only once it is ready.
     */
    private void stoppingTask(){

        // Clearing the marker map here makes the next response after restart create a fresh marker
        // and move the camera to it.
        generalHelper.closeSnack();
        if(googleMap != null) googleMap.clear();
        hashMap.clear();

        // Cancel and purge drop any pending runs; nulling both static fields lets onResume
        // recognise that polling must be restarted.
        if(timer != null ) {
            timer.cancel();
            timer.purge();
            timer = null;
        }

        if(doAsynchronousTask != null ) {
            doAsynchronousTask.cancel();
            doAsynchronousTask = null;
        }
    }

    /**
     * A JsonObjectRequest with a null body is sent by Volley as GET. Success goes to setAllDatas,
     * which also closes the loading dialog.
     */
    private void getVehicleDetailTask(String url) {

        JsonObjectRequest req = new JsonObjectRequest(url,null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        setAllDatas(response);
                    }
                },
            new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    if(progressDialog.isShowing()) progressDialog.dismiss();
                    // No networkResponse means no HTTP reply arrived at all; that case gets a
                    // different alert from an HTTP error, which passes the error text on.
                    if(error.networkResponse == null){
                        generalHelper.userNotFoundSystemAlert(getActivity());
                    } else {
                        generalHelper.volleyErrorAlert(getActivity(), error.toString());
                    }
                }
            });
        AppController.getInstance().addToRequestQueue(req);
    }

    /**
     * Reads only the first entry of "GetVehicleDetail" and pushes it into the text views, the menu
     * items and the map marker. The loading dialog is closed at the end whether parsing succeeded,
     * the array was empty or a JSONException was caught.
     */
    private void setAllDatas(JSONObject jsonObject){

        try {

            JSONArray jsonArray = jsonObject.getJSONArray("GetVehicleDetail");

            if(jsonArray.length() > 0 ){

                // Only element 0 is used; any further entries in the array are ignored.
                JSONObject jsonObjectDroplet = jsonArray.getJSONObject(0);

                LatLng latLng = new LatLng(jsonObjectDroplet.getDouble("latitude"), jsonObjectDroplet.getDouble("longitude"));

                // Text Set
                tvAddress.setText(jsonObjectDroplet.getString("address"));
                // Speed is shown as the raw server string with a km/h suffix, e.g. "42" becomes
                // "42 km/h".
                tvSpeed.setText(String.format("%s km/h",jsonObjectDroplet.getString("speed")));

                tvDriver.setText(jsonObjectDroplet.getString("driver"));
                tvKm.setText(generalHelper.formattedKm(jsonObjectDroplet.getString("total_km")));
                tvDailyKm.setText(generalHelper.formattedKm(jsonObjectDroplet.getString("daily_km")));
                tvServiceKm.setText(generalHelper.formattedKm(jsonObjectDroplet.getString("service_distance")));
                tvDriving.setText(generalHelper.formattedDaily(getActivity(),jsonObjectDroplet.getString("daily_drive_time")));
                tvDailyWorking.setText(generalHelper.formattedDaily(getActivity(),jsonObjectDroplet.getString("daily_work")));
                tvIdle.setText(generalHelper.formattedDaily(getActivity(),jsonObjectDroplet.getString("daily_idle_time")));

                // The format is a literal percent sign followed by a space-flagged two-decimal
                // number, so "45.5" shows as "% 45.50".
                tvFuelLevel.setText(String.format(Locale.US, "%%% .2f", Float.parseFloat(jsonObjectDroplet.getString("fuel_level"))));
                // The driver menu item is visible only when the server returned a non-empty driver
                // name.
                driver_menu.setVisible(!tvDriver.getText().toString().equals(""));

                // nuvi & blocked
                setBlockingAndNuviButtons(jsonObjectDroplet.getBoolean("nav_enabled"),jsonObjectDroplet.getBoolean("navigation"), jsonObjectDroplet.getBoolean("block_enabled"),jsonObjectDroplet.getBoolean("blocked"));
                // When data_date contains today's dd.MM.yyyy string only data_time is shown;
                // otherwise the first ten characters of data_date are joined to data_time with a
                // space.
                tvDataDate.setText(jsonObjectDroplet.getString("data_date").contains(currentDate) ? jsonObjectDroplet.getString("data_time") : jsonObjectDroplet.getString("data_date").substring(0,10)+" "+jsonObjectDroplet.getString("data_time") );

                // Start and stop times are split on spaces, and index 1 (the part after the first
                // space) is shown when the timestamp contains today's date; otherwise the full
                // string is shown.
                String[] startT = jsonObjectDroplet.getString("start_time").split(" ");
                tvStart.setText(jsonObjectDroplet.getString("start_time").contains(currentDate) ?  startT[1] : jsonObjectDroplet.getString("start_time"));

                String[] stopT = jsonObjectDroplet.getString("stop_time").split(" ");
                tvStop.setText(jsonObjectDroplet.getString("stop_time").contains(currentDate) ? stopT[1] : jsonObjectDroplet.getString("stop_time"));

                // Map Set
                vehicleSpeedNow = jsonObjectDroplet.getString("speed");
                // Stored here for the blocking menu action, which asks to unblock or to block
                // based on this value and vehicleSpeedNow.
                blocked = jsonObjectDroplet.getBoolean("blocked");

                //Rotate Angle
                Integer rotate_val = Integer.parseInt(jsonObjectDroplet.getString("angle"));
                // The server angle is multiplied by five to get degrees, e.g. an angle of 18 gives
                // a marker rotation of 90.
                rotate_val = rotate_val*5;

                BitmapDescriptor dec = null;
                // The first five characters of icon_map choose the marker dot and the panel color;
                // "4.png" and "5.png" both map to gray. With no matching prefix, dec stays null
                // and rlColor keeps its previous color.
                String icon_val = jsonObjectDroplet.getString("icon_map").substring(0,5);

                switch (icon_val) {
                    case "green":
                        dec =BitmapDescriptorFactory.fromResource(R.drawable.green_dot);

                        // API 23 and above use the theme-aware getColor overload; older versions
                        // go through ContextCompat.
                        if (Build.VERSION.SDK_INT >= 23) {
                            rlColor.setBackgroundColor(getResources().getColor(R.color.colorGreen,null));
                        } else {
                            rlColor.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorGreen));
                        }
                        break;
                    case "2.png":
                        dec = BitmapDescriptorFactory.fromResource(R.drawable.orange_dot);
                        if (Build.VERSION.SDK_INT >= 23) {
                            rlColor.setBackgroundColor(getResources().getColor(R.color.colorOrange,null));
                        } else {
                            rlColor.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorOrange));
                        }
                        break;
                    case "3.png":
                        dec = BitmapDescriptorFactory.fromResource(R.drawable.red_dot);
                        if (Build.VERSION.SDK_INT >= 23) {
                            rlColor.setBackgroundColor(getResources().getColor(R.color.colorRed,null));
                        } else {
                            rlColor.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorRed));
                        }
                        break;
                    case "4.png":
                        dec = BitmapDescriptorFactory.fromResource(R.drawable.gray_dot);
                        if (Build.VERSION.SDK_INT >= 23) {
                            rlColor.setBackgroundColor(getResources().getColor(R.color.colorM5,null));
                        } else {
                            rlColor.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorM5));
                        }
                        break;
                    case "5.png":
                        dec = BitmapDescriptorFactory.fromResource(R.drawable.gray_dot);
                        if (Build.VERSION.SDK_INT >= 23) {
                            rlColor.setBackgroundColor(getResources().getColor(R.color.colorM5,null));
                        } else {
                            rlColor.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorM5));
                        }
                        break;
                }

                // The first response after start or resume creates the marker keyed by device_id,
                // records navigationLatLng and jumps the camera to zoom 14 without animation.
                if(hashMap.size() <=0){
                    // Create Mapping.
                    Marker marker = googleMap.addMarker(new MarkerOptions().position(latLng).visible(true).icon(dec).rotation(rotate_val));
                    hashMap.put(jsonObjectDroplet.getString("device_id"), marker);
                    navigationLatLng = latLng;

                    CameraPosition cameraPosition = new CameraPosition.Builder().target(latLng).zoom(14).build();
                    CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition);
                    googleMap.moveCamera(cameraUpdate);

                }else{
                    // Traversal and set onto the map.
                    Marker updatedMarker = hashMap.get(jsonObjectDroplet.getString("device_id"));
                    assert dec != null;
                    updatedMarker.setIcon(dec);
                    updatedMarker.setRotation(rotate_val);
                    animateMarkerMove(updatedMarker, latLng);
                }

            }else {
                // An empty "GetVehicleDetail" array leaves the screen unchanged and only shows a
                // no-data snack.
                generalHelper.generalTextSnack(v, R.string.null_data_msg);
            }

        } catch (JSONException e) {
            if(progressDialog.isShowing()) progressDialog.dismiss();
            generalHelper.generalTextSnack(v, R.string.error_general_msg);
        }

        if(progressDialog.isShowing()) progressDialog.dismiss();
    }

    /**
     * Sends the block ("True") or unblock ("False") command for DEVICE_ID and reports whether the
     * returned "Blocked" flag matches the request.
     */
    private void setVehicleBlockTask(final String param){

        StringRequest stringRequest = new StringRequest(Request.Method.GET,
                String.format(requestURLGenerator.url_SetVehicleBlock(), args.getString("DEVICE_ID"), param),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // An empty body is treated as no result: the dialog is closed and no
                        // message is shown.
                        if(!response.equals("")) {

                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                JSONArray jsonArray = jsonObject.getJSONArray("SetVehicleBlock");
                                JSONObject jsonObjectDroplet = jsonArray.getJSONObject(0);

                                boolean blocked = jsonObjectDroplet.getBoolean("Blocked");

                                // Four outcomes: requested block and got blocked gives alert_1,
                                // requested block but not blocked gives alert_4, requested unblock
                                // and got unblocked gives alert_2, requested unblock but still
                                // blocked gives alert_3.
                                if (param.equals("True")) {

                                    if (blocked) {
                                        generalHelper.generalTextSnack(getView(), R.string.list_detail_blocking_alert_1);

                                    } else {
                                        generalHelper.generalTextSnack(getView(), R.string.list_detail_blocking_alert_4);
                                    }

                                } else {

                                    if (!blocked) {
                                        generalHelper.generalTextSnack(getView(), R.string.list_detail_blocking_alert_2);

                                    } else {
                                        generalHelper.generalTextSnack(getView(), R.string.list_detail_blocking_alert_3);
                                    }
                                }

                                if (progressDialog.isShowing())progressDialog.dismiss();

                            } catch (JSONException e) {
                                if(progressDialog.isShowing()) progressDialog.dismiss();
                            }
                        }else {
                            if(progressDialog.isShowing()) progressDialog.dismiss();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if(progressDialog.isShowing()) progressDialog.dismiss();
                        generalHelper.generalTextSnack(getView(), R.string.error_general_msg);
                    }
                });
            AppController.getInstance().addToRequestQueue(stringRequest);
    }

    // Blocking
    private void setVehicleBlocking(@NonNull String speed_val, Boolean blocked_val){

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        if(blocked_val){

            builder.setMessage(getActivity().getString(R.string.list_detail_blocking_quest_2))
                    .setPositiveButton(getActivity().getString(R.string.action_yes), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The negative buttons here and below have empty handlers; the dialog
                            // closes and nothing is sent.
                            setVehicleBlockTask("False");
                        }
                    })
                    .setNegativeButton(getActivity().getString(R.string.action_no), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {}
                    })
                    .show();

        }else{
            if(speed_val.equals("0")){
                builder.setMessage(getActivity().getString(R.string.list_detail_blocking_quest_1))
                        .setPositiveButton(getActivity().getString(R.string.action_yes), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                setVehicleBlockTask("True");
                            }
                        })
                        .setNegativeButton(getActivity().getString(R.string.action_no), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {}
                        })
                        .show();
            }
            else {
                generalHelper.generalTextSnack(getView(), R.string.list_detail_blocking_alert_5);
            }
        }
    }

    //Showing Blocking & Nuvi States
    private void setBlockingAndNuviButtons(Boolean nuvi_val, Boolean nuvi_state, Boolean blocking_val, Boolean blocking_state){

        //Nuvi State
        if(nuvi_val){
            nuvi_menu.setEnabled(true);

            if(nuvi_state) {
                nuvi_menu.setTitle(getActivity().getString(R.string.list_detail_mesg_on));
            }else{
                nuvi_menu.setTitle(getActivity().getString(R.string.list_detail_mesg_off));
            }
        }else {
            nuvi_menu.setEnabled(false);
        }

        //Blocking State
        if(blocking_val){
            blocking_menu.setEnabled(true);

            // When blocked, the item shows the "on" icon with the blocked_none title; when not
            // blocked, the "off" icon with the blocked title.
            if(blocking_state){
                blocking_menu.setIcon(R.drawable.ic_action_blocked_on);
                blocking_menu.setTitle(getActivity().getString(R.string.list_detail_blocked_none));
                blocking_menu.setTitleCondensed(getActivity().getString(R.string.list_detail_blocked_none));
            }else{
                blocking_menu.setIcon(R.drawable.ic_action_blocked_off);
                blocking_menu.setTitle(getActivity().getString(R.string.list_detail_blocked));
                blocking_menu.setTitleCondensed(getActivity().getString(R.string.list_detail_blocked));
            }
        }else{
            blocking_menu.setEnabled(false);
        }
    }

    /**
     * Moves the marker in a straight latitude/longitude line over 500 ms, re-posting itself every
     * 16 ms, which gives about 31 frames. The camera follows each frame at its current zoom.
     */
    private void animateMarkerMove(@NonNull final Marker marker, @NonNull final LatLng toPosition) {

        final Handler handler = new Handler();
        final long start = SystemClock.uptimeMillis();
        Projection proj = googleMap.getProjection();
        // The start position is passed through the map projection to the screen and back, so it is
        // the marker position as the current projection resolves it.
        Point startPoint = proj.toScreenLocation(marker.getPosition());
        final LatLng startLatLng = proj.fromScreenLocation(startPoint);
        final long duration = 500;

        final Interpolator interpolator = new LinearInterpolator();

        handler.post(new Runnable() {
            @Override
            public void run() {
                long elapsed = SystemClock.uptimeMillis() - start;
                // Example: 250 ms after start, t is 0.5 and the marker sits halfway between the
                // start and target; from 500 ms on, t is clamped to 1 and the loop ends at the
                // target.
                float t = interpolator.getInterpolation(Math.min(1f, (float) elapsed / duration));
                double lng = t * toPosition.longitude + (1 - t) * startLatLng.longitude;
                double lat = t * toPosition.latitude + (1 - t) * startLatLng.latitude;
                marker.setPosition(new LatLng(lat, lng));

                float zoom = googleMap.getCameraPosition().zoom;
                CameraPosition cameraPosition = new CameraPosition.Builder().target(new LatLng(lat, lng)).zoom(zoom).build();
                CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition);
                googleMap.moveCamera(cameraUpdate);

                // Stops once t reaches 1, so the final frame places the marker exactly on
                // toPosition.
                if (t < 1.0) {
                    // Post again 16ms later.
                    handler.postDelayed(this, 16);
                }
            }
        });
    }

    /**
     * Opens the street view screen and passes it this fragment's own arguments bundle, adding the
     * detail URL under REQUEST_URL. PLATE is written back with the value it already had.
     */
    @OnClick(R.id.imgStreetView)
    public void passToStreetView(){
        Fragment fragment = new ListDetailStreetViewFragment();

        args.putString("PLATE", args.getString("PLATE"));
        args.putString("REQUEST_URL",args.getString("GET_VEHICLE_DETAIL"));

        fragment.setArguments(args);
        // Replacing the container triggers this fragment's onPause, which stops polling; the
        // back-stack entry brings this screen back, and onResume then restarts polling.
        getFragmentManager().beginTransaction().replace(R.id.frame_container, fragment, "SUB_LIST").addToBackStack("SUB_LIST").commit();

    }

    /**
     * Toggles the map's traffic layer and swaps the button image to match; googleMap must already
     * be set by onMapReady.
     */
    @OnClick(R.id.imgTrafficLight)
    public void setImgTrafficLight(){

        if(googleMap.isTrafficEnabled()){
            imgTrafficLight.setImageResource(R.drawable.traffic_light_off);
            googleMap.setTrafficEnabled(false);
        }else{
            imgTrafficLight.setImageResource(R.drawable.traffic_light);
            googleMap.setTrafficEnabled(true);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        //Initializes all the Map services
        MapsInitializer.initialize(getActivity());

        // A reused root view is detached from its old parent so it can be returned again; only the
        // first call inflates the layout.
        if (v != null) {
           ViewGroup parent = (ViewGroup) v.getParent();
            if (parent != null) parent.removeView(v);
        } else {
            // to retain the Fragment object instead of creating them again and again.
            v = inflater.inflate(R.layout.fragment_list_detail, container, false);
        }

        // Helpers and the marker map are recreated on every call, so markers from an earlier view
        // are forgotten and the next response creates a new one.
        generalHelper = new GeneralHelper(getActivity());
        requestURLGenerator = new RequestURLGenerator(getActivity().getApplicationContext());
        hashMap = new HashMap<>();

        ButterKnife.bind(this, v);

        getActivity().setTitle(R.string.list_detail_title);

        SupportMapFragment supportMapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.detailMap);  // to initialize services and objects of the map.
        // onMapReady is delivered later, asynchronously, while polling has already started below.
        supportMapFragment.getMapAsync(this); // method automatically gets called when the map is ready to be used.

        // Builds today's date as dd/MM/yyyy and swaps the slashes for dots to match the server's
        // dd.MM.yyyy date strings.
        currentDate = new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(new Date()).replace("/",".");

        url_sync = requestURLGenerator.url_Preferences().get("sync");

        // Get Arguments
        args = getArguments();
        tvPlate.setText(args.getString("PLATE"));

        // Load the page.
        runningTask();

        // View flipping
        viewFlipper.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, @NonNull MotionEvent motionEvent) {
                // ACTION_DOWN must return true for the view to receive the matching ACTION_UP; all
                // other actions are left unconsumed.
                boolean eventConsumed = false;

                switch (motionEvent.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        lastX = motionEvent.getX();
                        eventConsumed = true;
                        break;

                    case MotionEvent.ACTION_UP:
                        float currentX = motionEvent.getX();

                        // A rightward swipe calls showNext unless child 0 is displayed; a leftward
                        // swipe calls showPrevious unless child 1 is displayed. A tap with no
                        // horizontal movement changes nothing.
                        if (lastX < currentX) {
                            if (viewFlipper.getDisplayedChild() != 0) {
                                viewFlipper.showNext();
                            }
                        } else if (lastX > currentX) {
                            if (viewFlipper.getDisplayedChild() != 1) {
                                viewFlipper.showPrevious();
                            }
                        }
                        eventConsumed = true;
                        break;
                }
                return eventConsumed;
            }
        });

     return v;
    }

    @Override
    public void onMapReady(GoogleMap gMap) {

        // Stored for setAllDatas and the animation, which need the map before drawing the marker.
        googleMap = gMap;

        // Map Reloading Map Type (None menu)
        int mapType = (int) requestURLGenerator.url_Preferences().get("mapType");
        // A saved terrain preference is shown as hybrid here; every other saved map type is
        // applied as is.
        if (mapType == GoogleMap.MAP_TYPE_TERRAIN) {
            mapType = GoogleMap.MAP_TYPE_HYBRID;
        }
        gMap.setMapType(mapType);

        // Show traffic on this map if the traffic is currently enabled.
        int trafficMapStatus = (int) requestURLGenerator.url_Preferences().get("trafficStatus");
        // The traffic layer is turned on only when the saved status is 1; the button image is set
        // in both branches so it matches the map.
        if (trafficMapStatus==1) {
            gMap.setTrafficEnabled(true);
            imgTrafficLight.setImageResource(R.drawable.traffic_light);
        }else{
            imgTrafficLight.setImageResource(R.drawable.traffic_light_off);
        }

        // Caps zoom-in at 17.5, which also limits the zoom that the marker animation keeps.
        gMap.setMaxZoomPreference(17.5f);

        // Map toolbar view, found by its tag.
        View googleMapToolbar = v.findViewWithTag("GoogleMapToolbar");

        // Setting the position of the toolbar on the Google map.
        googleMapToolbar.setPadding(0, 0, convertDpToPixel(), 0);
    }


    /**
     * Converts 60 dp using the display density dpi. For example, a densityDpi of 320 gives 120 px.
     */
    public int convertDpToPixel() {
        // Example: a densityDpi of 480 against the default 160 gives 60 * 3 = 180 px.
        Resources resources = getResources();
        float dpi = resources.getDisplayMetrics().densityDpi;
        return Math.round(60 * (dpi / DisplayMetrics.DENSITY_DEFAULT));
    }

    //menüden itemların resim ve yazıları oluşsun.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are never invoked for
        // this fragment.
        setHasOptionsMenu(true);
    }

    //menüyü şişir.
    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.menu_list_detail, menu);

        // These three items are kept so each poll response can enable them, change their titles
        // and icons, or hide them.
        nuvi_menu=menu.findItem(R.id.s_message_panel);
        blocking_menu=menu.findItem(R.id.s_vehicle_engine_blocking);
        driver_menu=menu.findItem(R.id.itemDriver);

        // Users whose level is 1 do not see the submenu at all.
        if(requestURLGenerator.url_GetUserLevel()==1){
            menu.findItem(R.id.submenu).setVisible(false);
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    //menü itemlarına tıklanma olayları.
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        // Menu actions run only after a response has filled tvDataDate; this guarantees that
        // blocked, vehicleSpeedNow and navigationLatLng were set by a poll.
        if(!tvDataDate.getText().equals("")){
            switch (item.getItemId()) {

                case R.id.itemDriver:

                    Fragment fragment = new ListDetailDriverFragment();
                    // The driver URL is built by inserting DEVICE_ID into the generator's format
                    // string and is stored in the shared arguments bundle.
                    args.putString("GET_DRIVER_INFO", String.format(requestURLGenerator.url_GetDriverInfo(), args.getString("DEVICE_ID")));
                    fragment.setArguments(args);
                    getFragmentManager().beginTransaction().replace(R.id.frame_container, fragment, "SUB_LIST").addToBackStack("SUB_LIST").commit();

                    return true;

                case R.id.itemNavigations:

                    double latitude = navigationLatLng.latitude;
                    double longitude = navigationLatLng.longitude;
                    // The plate loses its spaces and is wrapped in parentheses as the geo URI
                    // label, e.g. "AB 12" becomes "(AB12)" after "lat,lng".
                    String vehicle_plate = "("+args.getString("PLATE").replace(" ","")+")";

                    Intent mapsIntent = new Intent(Intent.ACTION_VIEW);
                    mapsIntent.setData(Uri.parse("geo:"+latitude+","+longitude+"?q="+latitude+","+longitude+vehicle_plate+""));
                    // A chooser lets the user pick any installed app that can handle the geo URI.
                    Intent choose = Intent.createChooser(mapsIntent, getString(R.string.list_detail_loaded_apps));
                    startActivity(choose);

                    return true;

                case R.id.s_vehicle_history:

                    // Polling is stopped before the history screen replaces this one. This case
                    // then breaks to return false rather than returning true.
                    stoppingTask();

                    Fragment fragment2 = new ListDetailHistoryFragment();
                    args.putString("GET_VEHICLE_HISTORY", String.format(requestURLGenerator.url_GetVehicleHistory(), args.getString("DEVICE_ID")));
                    args.putString("PLATE", tvPlate.getText().toString());
                    fragment2.setArguments(args);
                    getFragmentManager().beginTransaction().replace(R.id.frame_container, fragment2, "SUB_LIST").addToBackStack("SUB_LIST").commit();

                    break;

                case R.id.s_fms_panel:

                    Fragment fragment3 = new ListDetailFmsFragment();
                    // GET_VEHICLE_DETAIL is written back with its own value; the FMS screen
                    // receives the same detail URL that this screen polls.
                    args.putString("GET_VEHICLE_DETAIL", args.getString("GET_VEHICLE_DETAIL"));
                    args.putString("PLATE", tvPlate.getText().toString());
                    fragment3.setArguments(args);
                    getFragmentManager().beginTransaction().replace(R.id.frame_container, fragment3, "SUB_LIST").addToBackStack("SUB_LIST").commit();

                    return true;

                case R.id.s_message_panel:

                    Fragment fragment4 = new ListDetailNavigationFragment();
                    args.putString("PLATE", tvPlate.getText().toString());
                    args.putString("GET_NAV_MESSAGES", String.format(requestURLGenerator.url_GetNavMessages(), args.getString("DEVICE_ID")));
                    fragment4.setArguments(args);
                    getFragmentManager().beginTransaction().replace(R.id.frame_container, fragment4, "SUB_LIST").addToBackStack("SUB_LIST").commit();

                    return true;

                case R.id.s_vehicle_engine_blocking:
                    // Passes the state from the last poll; the dialog chosen depends on it.
                    setVehicleBlocking(vehicleSpeedNow, blocked);
                    return true;

            }
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Restarts polling only after stoppingTask has nulled both static fields. On the first
        // resume after onCreateView, polling is already running, so no second timer starts.
        if(timer == null && doAsynchronousTask == null) {
            runningTask();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the keyboard, then stops polling and clears the marker so nothing updates the
        // screen while it is hidden.
        generalHelper.closeKeyboard(getActivity(), v);
        stoppingTask();
    }

}
