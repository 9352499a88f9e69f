/*
 * Shows a fleet of vehicles on a Google map and keeps their markers current by polling a server on
 * a repeating timer. Each poll sends a Volley request and turns the returned JSON array into
 * Vehicle objects. The first non-empty response creates a rotated dot marker and a plate label
 * marker for each device id. Later responses update those markers in place, either jumping them to
 * the new position or animating the one vehicle the user follows. The marker maps, the followed
 * marker and the tracking flag are shared by the poll callback, marker taps, snackbar actions and
 * the options menu. Polling starts in onCreateView or onResume and stops in onPause, and arguments
 * switch the request URL and JSON keys to a filtered list.
 */
package com.miberix.seyirmobile.ui.fragments.maps;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.IntentSender;
import android.content.res.Resources;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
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
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.rey.material.widget.SnackBar;
import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.db.DbHelper;
import com.miberix.seyirmobile.model.IconGenerator;
import com.miberix.seyirmobile.model.Vehicle;
import com.miberix.seyirmobile.ui.fragments.lists.ListFilterFragment;
import com.miberix.seyirmobile.utils.AppController;
import com.miberix.seyirmobile.utils.GeneralHelper;
import com.miberix.seyirmobile.utils.RequestURLGenerator;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own map-ready, marker-click and location-client callback, so every registration in
 * this class passes this.
 */
public class MapMainFragment extends Fragment implements OnMapReadyCallback, GoogleMap.OnMarkerClickListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Bound by ButterKnife in onCreateView; this view shows the device's own speed while
     * own-location tracking is on.
     */
    @BindView(R.id.tvSpeedMap)
    TextView tvSpeedMap;
    @BindView(R.id.imgTrafficLight)
    ImageView imgTrafficLight;

    /**
     * Static, so the running timer and task are shared by every instance of this fragment;
     * onResume starts a new pair only when both are null, which stoppingTask ensures.
     */
    private static TimerTask doAsynchronousTask;
    private GoogleApiClient mGoogleApiClient;
    private GeneralHelper generalHelper;
    private ProgressDialog progressDialog;
    private String url_GetVehicleList;
    private RequestURLGenerator requestURLGenerator;

    private GoogleMap googleMap;
    /**
     * Device id to the rotated dot marker; an empty map is what sends the next response down the
     * creation branch instead of the update branch.
     */
    private HashMap<String, Marker> hashMap;
    /**
     * Device id to the plate label marker at the same position; filled and cleared together with
     * hashMap, so both hold the same keys.
     */
    private HashMap<String, Marker> hashMapLabels;

    /**
     * Always null; assigned to focusOneMarker to stop following a vehicle.
     */
    private final Marker nullMarker = null;
    /**
     * True while the camera follows the device's own location; while set, poll updates move every
     * marker directly and no vehicle is animated.
     */
    private boolean trackingNowVal = false;
    private DbHelper dbHelper;
    /**
     * JSON array key and coordinate keys read from each response; onCreateView swaps all three to
     * the filter endpoint's keys when arguments are given.
     */
    private String methodName = "GetVehicleList";
    private String latitude = "latitude";
    private String longitude = "longitude";
    /**
     * Marker the user tapped, which may be a dot or a label; null means no vehicle is being
     * followed.
     */
    private Marker focusOneMarker = null;
    private Handler handler;
    private static Timer timer;
    /**
     * Kept across onCreateView calls so a return from the back stack reuses the same inflated
     * layout.
     */
    private View rootView;
    SnackBar mSnackBar;

    /**
     * Shows a non-cancelable loading dialog when the helper reports a connection, then schedules
     * polling. Timer runs its task on a background thread, so the task only posts to a Handler
     * made here on the calling main thread, and the request, dialog and map work all run on the
     * main thread. An exception in the posted work dismisses the dialog and shows a general error
     * snack.
     */
    private void runningTask() {

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.msg_page_loading));
        if (generalHelper.getConnectionStatus(getActivity())) progressDialog.show();

        handler = new Handler();
        timer = new Timer();
        doAsynchronousTask = new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    public void run() {
                        try {
                            // A poll is sent only when checkConnection returns true for the
                            // fragment view; otherwise this tick does nothing.
                            if (generalHelper.checkConnection(getView()))
                                getVehicleList();
                        } catch (Exception e) {
                            progressDialog.dismiss();
                            generalHelper.generalTextSnack(getView(), R.string.error_general_msg);
                        }
                    }
                });
            }
        };
        // Delay 0 makes the first poll run at once; the stored sync preference is used as the
        // period in milliseconds, and Timer throws IllegalArgumentException when the period is not
        // positive.
        timer.schedule(doAsynchronousTask, 0, (int) requestURLGenerator.url_Preferences().get("sync"));

    }

    /**
     * Clearing the marker map makes the first response after a resume rebuild all markers.
     * hashMapLabels is cleared too, so labels of vehicles that left the list are not kept.
     */
    private void stoppingTask() {

        // Both snackbars are closed first so no follow message stays on screen while the map is
        // emptied.
        generalHelper.closeSnack();
        mSnackBar.dismiss();

        // googleMap stays null until onMapReady, so clearing is skipped before the map exists.
        if (googleMap != null) googleMap.clear();
        hashMap.clear();
        hashMapLabels.clear();

        // cancel stops the timer thread and purge drops cancelled tasks; nulling both static
        // fields is what lets onResume start a new timer.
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
     * Queues one GET request (the body is null) for the current URL; Volley delivers both
     * listeners on the main thread, which the marker and snackbar calls rely on. Called by each
     * timer tick and directly after a marker tap so the followed vehicle updates at once.
     */
    private void getVehicleList() {

        JsonObjectRequest req = new JsonObjectRequest(url_GetVehicleList, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                try {

                    // A missing array key throws JSONException, which the outer catch handles by
                    // only dismissing the dialog, so no marker changes.
                    JSONArray values = response.getJSONArray(methodName);

                    if (values.length() > 0) {

                        ArrayList<Vehicle> vehicleArrayList = new ArrayList<>();

                        for (int i = 0; i < values.length(); i++) {
                            // An element missing any of these fields is skipped with a stack
                            // trace, so the list can be shorter than the array and that device
                            // gets no update this round.
                            try {

                                JSONObject jsonObjectDroplet = values.getJSONObject(i);
                                Vehicle vhc = new Vehicle();
                                vhc.set_DeviceId(jsonObjectDroplet.getString("device_id"));
                                vhc.set_Plate(jsonObjectDroplet.getString("vehicle"));
                                vhc.set_IconMap(jsonObjectDroplet.getString("icon_map"));
                                vhc.set_Lat(jsonObjectDroplet.getDouble(latitude));
                                vhc.set_Long(jsonObjectDroplet.getDouble(longitude));
                                vhc.set_Angle(jsonObjectDroplet.getString("angle"));
                                vhc.set_Speed(jsonObjectDroplet.getString("speed"));
                                vhc.set_Address(jsonObjectDroplet.getString("address"));
                                vhc.set_Trailer(jsonObjectDroplet.getString("trailer"));

                                vehicleArrayList.add(vhc);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        // Creation branch: runs on the first response and again after any clear of
                        // the maps.
                        if (hashMap.size() <= 0) {

                            BitmapDescriptor dec;

                            for (Vehicle vehicle : vehicleArrayList) {

                                //******Base Markers************//

                                Integer rotate_val = (Integer.parseInt(vehicle.getAngle()));
                                // The parsed angle string is scaled by five for the marker
                                // rotation in degrees, e.g. "18" gives 90; a non-integer string
                                // makes parseInt throw NumberFormatException.
                                rotate_val = rotate_val * 5;

                                // Only the first five characters choose the dot image, e.g.
                                // "3.png" selects the red dot and both "4.png" and "5.png" select
                                // the gray one; any other prefix leaves the descriptor null.
                                String icon_val = vehicle.getIconMap().substring(0, 5);
                                switch (icon_val) {

                                    case "green":
                                        dec = BitmapDescriptorFactory.fromResource(R.drawable.green_dot);
                                        break;

                                    case "2.png":
                                        dec = BitmapDescriptorFactory.fromResource(R.drawable.orange_dot);
                                        break;

                                    case "3.png":
                                        dec = BitmapDescriptorFactory.fromResource(R.drawable.red_dot);
                                        break;

                                    case "4.png":
                                        dec = BitmapDescriptorFactory.fromResource(R.drawable.gray_dot);
                                        break;

                                    case "5.png":
                                        dec = BitmapDescriptorFactory.fromResource(R.drawable.gray_dot);
                                        break;

                                    default:
                                        dec = null;
                                        break;

                                }

                                LatLng latLng = new LatLng(vehicle.getLat(), vehicle.getLong());

                                String labelPlate;
                                // A non-empty trailer adds it as a second label line under the
                                // plate; otherwise the label is the plate alone.
                                if (vehicle.get_Trailer().length() > 0) {
                                    labelPlate = vehicle.getPlate() + "\n" + vehicle.get_Trailer();
                                } else {
                                    labelPlate = vehicle.getPlate();
                                }

                                // IconGenerator renders the label text as a bitmap, and its anchor
                                // values place that bubble relative to the same LatLng the dot
                                // marker uses.
                                IconGenerator iconFactory = new IconGenerator(getActivity());
                                iconFactory.setContentPadding(1, 0, 1, 0);
                                MarkerOptions markerOptionsLabel = new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromBitmap(iconFactory.makeIcon(labelPlate))).
                                        anchor(iconFactory.getAnchorU(), iconFactory.getAnchorV());
                                Marker label = googleMap.addMarker(markerOptionsLabel);

                                hashMapLabels.put(vehicle.get_DeviceId(), label);

                                MarkerOptions markerOptions = new MarkerOptions().position(latLng).icon(dec)
                                        .rotation(rotate_val).visible(true);
                                Marker marker = googleMap.addMarker(markerOptions);
                                hashMap.put(vehicle.get_DeviceId(), marker);
                            }

                            // After creating markers the camera is fitted around all of them,
                            // which also clears any followed vehicle.
                            fitAllMarkerMap();
                            
                        } else {

                            // Update branch: each vehicle is looked up by device id in both maps.
                            Marker updatedLabel;

                            for (Vehicle vehicle : vehicleArrayList) {

                                Marker updatedMarker = (Marker) hashMap.get(vehicle.get_DeviceId());
                                updatedLabel = (Marker) hashMapLabels.get(vehicle.get_DeviceId());
                                LatLng latLng = new LatLng(vehicle.getLat(), vehicle.getLong());

                                if (updatedMarker != null) {

                                    //******Base Markers************//

                                    Integer rotate_val = (Integer.parseInt(vehicle.getAngle()));
                                    rotate_val = rotate_val * 5;

                                    String icon_val = vehicle.getIconMap().substring(0, 5);
                                    BitmapDescriptor dec = null;

                                    switch (icon_val) {

                                        case "green":
                                            dec = BitmapDescriptorFactory.fromResource(R.drawable.green_dot);
                                            break;

                                        case "2.png":
                                            dec = BitmapDescriptorFactory.fromResource(R.drawable.orange_dot);
                                            break;

                                        case "3.png":
                                            dec = BitmapDescriptorFactory.fromResource(R.drawable.red_dot);
                                            break;

                                        case "4.png":
                                            dec = BitmapDescriptorFactory.fromResource(R.drawable.gray_dot);
                                            break;

                                        case "5.png":
                                            dec = BitmapDescriptorFactory.fromResource(R.drawable.gray_dot);
                                            break;

                                        default:
                                            break;

                                    }

                                    String labelPlate;
                                    if (vehicle.get_Trailer().length() > 0) {
                                        labelPlate = vehicle.getPlate() + "\n" + vehicle.get_Trailer();
                                    } else {
                                        labelPlate = vehicle.getPlate();
                                    }

                                    IconGenerator iconFactory = new IconGenerator(getActivity());
                                    iconFactory.setContentPadding(1, 0, 1, 0);
                                    // The label bitmap is rebuilt on every poll, so a changed
                                    // plate or trailer shows without recreating the marker.
                                    updatedLabel.setIcon(BitmapDescriptorFactory.fromBitmap(iconFactory.makeIcon(labelPlate)));

                                    assert dec != null;
                                    updatedMarker.setIcon(dec);
                                    updatedMarker.setRotation(rotate_val);


                                    if (hashMap.size() == 1 && focusOneMarker != null) {
                                        focusOneMarker = updatedMarker;
                                    }

                                    // With a vehicle followed and own-location tracking off, only
                                    // the followed vehicle moves, animated with the camera
                                    // following it, and the others keep their old positions until
                                    // following stops. In every other case each marker and label
                                    // jumps straight to its new position.
                                    if (focusOneMarker != null && !trackingNowVal) {

                                        // A tap may have selected either the dot or the label, so
                                        // both ids are compared; afterwards the followed marker
                                        // becomes the dot, so later rounds match by its id.
                                        if (updatedMarker.getId().equals(focusOneMarker.getId()) || updatedLabel.getId().equals(focusOneMarker.getId())) {

                                            if (trackingNowVal) {
                                                continue;
                                            }

                                            animateMarkerMovie(updatedMarker, updatedLabel, latLng);
                                            focusOneMarker = updatedMarker;

                                            // The snackbar shows the plate, any trailer and the
                                            // speed with km/h on the first line and the address on
                                            // the second, refreshed on each poll while following.
                                            mSnackBar.actionText(R.string.map_finish_follow);
                                            if (vehicle.get_Trailer().length() > 0) {
                                                mSnackBar.text(vehicle.getPlate() + "-" + vehicle.get_Trailer() + "  -  " + vehicle.getSpeed() + " km/h\n" + vehicle.getAddress());
                                            } else {
                                                mSnackBar.text(vehicle.getPlate() + "  -  " + vehicle.getSpeed() + " km/h\n" + vehicle.getAddress());
                                            }
                                            mSnackBar.show();

                                        }

                                    } else {

                                        // Label and dot share one position, so both are set to the
                                        // same LatLng.
                                        updatedLabel.setPosition(latLng);
                                        updatedMarker.setPosition(latLng);

                                    }

                                } else {

                                    // A device id with no marker removes all markers and makes
                                    // both maps empty, so the next response takes the creation
                                    // branch and builds markers for the whole list.
                                    googleMap.clear();
                                    hashMap.clear();
                                    hashMapLabels.clear();

                                }
                            }
                        }
                    } else {
                        // An empty array counts as an empty fleet: the dialog closes and a snack
                        // says so, while markers already on the map are left as they are.
                        if (progressDialog.isShowing()) progressDialog.dismiss();
                        generalHelper.generalTextSnack(rootView, R.string.empty_list_vehicle_text);
                    }

                } catch (JSONException e) {
                    if (progressDialog.isShowing()) progressDialog.dismiss();
                }

                // Dismissing again here covers the marker paths, which do not close the dialog
                // themselves.
                if (progressDialog.isShowing()) progressDialog.dismiss();
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                // A null networkResponse means no HTTP response arrived and gets its own alert;
                // otherwise the error text is passed to the helper's Volley alert.
                if (progressDialog.isShowing()) progressDialog.dismiss();
                if (error.networkResponse == null) {
                    generalHelper.userNotFoundSystemAlert(getActivity());
                } else {
                    generalHelper.volleyErrorAlert(getActivity(), error.toString());
                }

            }
        });
        AppController.getInstance().addToRequestQueue(req);

    }

    /**
     * Moves the camera to a box holding every label position with 150 px padding and stops
     * following any vehicle. The size check keeps build() from running on an empty builder, which
     * throws IllegalStateException; it works because hashMapLabels is filled and cleared together
     * with hashMap.
     */
    private void fitAllMarkerMap() {

        if (hashMap.size() != 0) {
            focusOneMarker = nullMarker;
            Marker labelMarker;
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (Map.Entry<String, Marker> entry : hashMapLabels.entrySet()) {
                labelMarker = entry.getValue();
                builder.include(labelMarker.getPosition());
            }
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(builder.build(), 150);
            googleMap.animateCamera(cameraUpdate);
            mSnackBar.dismiss();
        }
    }

    /**
     * True only when the GPS provider is on; network location alone counts as off, which sends the
     * location menu item to the settings check.
     */
    private boolean checkGpsStatus() {
        final LocationManager manager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);

        if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            return true;
        }
        return false;
    }

    /**
     * Enables the my-location layer when either location permission is granted (0 is
     * PackageManager.PERMISSION_GRANTED) and always shows the button. "StartTracking" replaces the
     * location listener with one whose behaviour is fixed by trackingVal when it is installed, so
     * each menu toggle calls this again to swap it. "Normal" installs an empty listener, and any
     * other string leaves the listener unchanged.
     */
    private void currentLocTracking(@NonNull String parameter, final boolean trackingVal) {

        if ((ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == 0)
                || (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == 0)) {
            googleMap.setMyLocationEnabled(true);
        }
        googleMap.getUiSettings().setMyLocationButtonEnabled(true);

        switch (parameter) {

            case "StartTracking":
                if ((ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == 0)
                        || (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == 0)) {
                    googleMap.setOnMyLocationChangeListener(new GoogleMap.OnMyLocationChangeListener() {

                        @Override
                        public void onMyLocationChange(@NonNull Location location) {

                            if (trackingVal) {
                                // Recenters the camera on each fix while keeping the current zoom.
                                googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), googleMap.getCameraPosition().zoom));
                                // getSpeed is in metres per second, and times 3.6 gives km/h; the
                                // "#" pattern rounds to a whole number, e.g. 12.5 m/s gives "45".
                                double speed = location.getSpeed() * 3.6;
                                DecimalFormat value_val = new DecimalFormat("#");
                                String formatted_speed = value_val.format(speed);
                                tvSpeedMap.setText(String.format("%s km/h", String.valueOf(formatted_speed)));
                            } else {
                                tvSpeedMap.setVisibility(View.GONE);
                            }

                        }
                    });
                }
                break;

            case "Normal":
                googleMap.setOnMyLocationChangeListener(new GoogleMap.OnMyLocationChangeListener() {
                    @Override
                    public void onMyLocationChange(Location location) {

                    }
                });
                break;
        }
    }

    /**
     * Reads the layer state from the map itself, so the button image always matches the layer
     * after each tap.
     */
    @OnClick(R.id.imgTrafficLight)
    public void setImgTrafficLight() {

        if (googleMap.isTrafficEnabled()) {
            imgTrafficLight.setImageResource(R.drawable.traffic_light_off);
            googleMap.setTrafficEnabled(false);
        } else {
            imgTrafficLight.setImageResource(R.drawable.traffic_light);
            googleMap.setTrafficEnabled(true);
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Called first so BitmapDescriptorFactory can be used before the map is ready.
        MapsInitializer.initialize(getActivity());

        // On a return from the back stack the old root view is detached from its previous parent
        // and returned again; only the first call inflates the layout.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null)
                parent.removeView(rootView);
        } else {
            rootView = inflater.inflate(R.layout.fragment_map, container, false);
        }

        getActivity().setTitle(R.string.m1);
        ButterKnife.bind(this, rootView);

        // Helpers and both marker maps are made fresh on each call, so a reused view starts with
        // empty maps and the first poll creates markers again.
        generalHelper = new GeneralHelper(getActivity());
        requestURLGenerator = new RequestURLGenerator(getActivity().getApplicationContext());
        dbHelper = new DbHelper(getActivity().getApplicationContext());
        hashMap = new HashMap<String, Marker>();
        hashMapLabels = new HashMap<String, Marker>();

        Bundle bundle = getArguments();
        url_GetVehicleList = requestURLGenerator.url_GetVehicleList();

        // Filter mode: the URL comes from the argument and the array and coordinate keys change to
        // the filter response's names.
        if (bundle != null) {
            methodName = "GetFilter";
            url_GetVehicleList = bundle.getString("FILTER_REQUEST");
            latitude = "lat";
            longitude = "lon";
        }

        // getMapAsync calls onMapReady later on the main thread, so googleMap is null until then.
        SupportMapFragment supportMapFragment = (SupportMapFragment)
                getChildFragmentManager().findFragmentById(R.id.mainMap);
        supportMapFragment.getMapAsync(this);

        // The null check in onResume keeps this first timer from being doubled. The first tick is
        // posted through the handler, so it runs after this method returns and mSnackBar below is
        // set.
        runningTask();
        // The client is built here because onStart, which connects it, runs after onCreateView.
        setUpGoogleClient();

        mSnackBar = (SnackBar) rootView.findViewById(R.id.main_sn);

        return rootView;

    }

    @Override
    public void onMapReady(GoogleMap gMap) {

        googleMap = gMap;
        // The stored map type goes straight to setMapType, except 3 is changed to 4, which is
        // GoogleMap.MAP_TYPE_HYBRID.
        int mapType = (int) requestURLGenerator.url_Preferences().get("mapType");
        if (mapType == 3) {
            mapType = 4;
        }
        gMap.setMapType(mapType);

        // A traffic preference of 1 turns the layer on; the button image is set in both cases to
        // match.
        int trafficLight = (int) requestURLGenerator.url_Preferences().get("trafficStatus");
        if (trafficLight == 1) {
            gMap.setTrafficEnabled(true);
            imgTrafficLight.setImageResource(R.drawable.traffic_light);
        } else {
            imgTrafficLight.setImageResource(R.drawable.traffic_light_off);
        }

        // With the location preference on and GPS enabled, only the my-location layer is turned
        // on; no tracking listener is installed.
        int locationWarn = (int) requestURLGenerator.url_Preferences().get("locationStatus");
        if (locationWarn == 1 && checkGpsStatus()) {
            currentLocTracking("Normal", true);
        }

        gMap.setOnMarkerClickListener(this);
        // The 17.5 maximum matches the zoom used when a marker is tapped.
        gMap.setMaxZoomPreference(17.5f);

        // Locate the map toolbar view and lift it above the bottom bar
        View googleMapToolbar = rootView.findViewWithTag("GoogleMapToolbar");
        googleMapToolbar.setPadding(0, 0, 0, convertDpToPixel());

    }

    /**
     * Scales 60 by the display density dpi over the 160 baseline, e.g. 320 dpi gives 120 px.
     */
    public int convertDpToPixel() {
        Resources resources = getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float px = 60 * ((float) metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT);
        return Math.round(px);
    }

    /**
     * Sets up the snackbar action, which only clears the followed marker. Then it zooms onto the
     * tapped marker at 17.5 and marks it as followed, and the immediate poll animates it and fills
     * the snackbar text. Returning false lets the map also run its default click behaviour.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {

        mSnackBar.applyStyle(R.style.SnackBarMultiLine);
        mSnackBar.actionText(R.string.map_finish_follow);
        mSnackBar.actionClickListener(new SnackBar.OnActionClickListener() {
            @Override
            public void onActionClick(SnackBar sb, int actionId) {
                focusOneMarker = nullMarker;
            }
        });

        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), 17.5f));
        focusOneMarker = marker;
        getVehicleList();
        return false;
    }

    /**
     * Moves a marker and its label to toPosition over 500 ms, re-posting itself every 16 ms and
     * moving the camera with them at the current zoom. t is the elapsed fraction capped at 1, so
     * the last frame lands exactly on toPosition; e.g. 250 ms in, t is 0.5 and the point is
     * halfway.
     */
    private void animateMarkerMovie(@NonNull final Marker marker, final Marker label, @NonNull final LatLng toPosition) {

        final Handler handler = new Handler();
        final long start = SystemClock.uptimeMillis();
        Projection proj = googleMap.getProjection();
        // The start is the marker position passed through screen coordinates and back with the
        // current projection.
        Point startPoint = proj.toScreenLocation(marker.getPosition());
        final LatLng startLatLng = proj.fromScreenLocation(startPoint);
        final long duration = 500;

        final Interpolator interpolator = new LinearInterpolator();

        handler.post(new Runnable() {
            @Override
            public void run() {

                long elapsed = SystemClock.uptimeMillis() - start;
                float t = interpolator.getInterpolation(Math.min(1f, (float) elapsed / duration));
                double lng = t * toPosition.longitude + (1 - t) * startLatLng.longitude;
                double lat = t * toPosition.latitude + (1 - t) * startLatLng.latitude;
                marker.setPosition(new LatLng(lat, lng));
                label.setPosition(new LatLng(lat, lng));

                float zoom = googleMap.getCameraPosition().zoom;

                CameraPosition cameraPosition = new CameraPosition.Builder()
                        .target(new LatLng(lat, lng))
                        .zoom(zoom)
                        .build();

                CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition);
                googleMap.moveCamera(cameraUpdate);

                if (t < 1.0) {
                    handler.postDelayed(this, 16);
                }

            }

        });


    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts polling only after onPause has nulled the timer and task, so the first resume
        // after onCreateView does not start a second timer.
        if (timer == null && doAsynchronousTask == null) {
            runningTask();
        }
    }

    @Override
    public void onPause() {

        super.onPause();
        generalHelper.closeKeyboard(getActivity(), rootView);
        // Stopping here clears all markers, so polling after the next resume rebuilds them from
        // scratch.
        stoppingTask();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this flag onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.menu_main_map, menu);
        super.onCreateOptionsMenu(menu, inflater);

        // Shows the not-fixed GPS icon only when the location preference is on and GPS is enabled,
        // the same test onMapReady uses.
        MenuItem gpsItem = menu.findItem(R.id.current_loc);
        int locationWarn = (int) requestURLGenerator.url_Preferences().get("locationStatus");
        if (locationWarn == 1 && checkGpsStatus()) {
            gpsItem.setIcon(R.drawable.ic_gps_not_fixed_white_24dp);
        }

    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {

        switch (item.getItemId()) {

            case R.id.main_fit_map:
                fitAllMarkerMap();
                return true;

            // With GPS off this asks for location settings. With GPS on and the location
            // preference on it toggles own-location following, and with the preference off it
            // offers a snackbar action instead.
            case R.id.current_loc:

                if (checkGpsStatus()) {

                    int myLocation = (int) requestURLGenerator.url_Preferences().get("locationStatus");
                    if (myLocation == 1) {

                        // Turning tracking on also hides the vehicle snackbar; while it is on,
                        // poll updates move every marker directly.
                        if (trackingNowVal) {
                            trackingNowVal = false;
                            item.setIcon(R.drawable.ic_gps_not_fixed_white_24dp);
                            tvSpeedMap.setVisibility(View.GONE);
                        } else {
                            tvSpeedMap.setVisibility(View.VISIBLE);
                            trackingNowVal = true;
                            item.setIcon(R.drawable.ic_gps_fixed_white_24dp);
                            tvSpeedMap.setVisibility(View.VISIBLE);
                            mSnackBar.dismiss();
                        }

                        // Reinstalls the listener so it captures the new flag; with false it hides
                        // the speed view on the next fix.
                        currentLocTracking("StartTracking", trackingNowVal);

                    } else {

                        mSnackBar.applyStyle(R.style.SnackBarMultiLine);
                        mSnackBar.text(getString(R.string.map_open_location));
                        mSnackBar.actionText("Konumu\nG\u00f6ster");
                        mSnackBar.show();

                        mSnackBar.actionClickListener(new SnackBar.OnActionClickListener() {
                            @Override
                            public void onActionClick(SnackBar sb, int actionId) {

                                item.setIcon(R.drawable.ic_gps_not_fixed_white_24dp);
                                // Stores the preference value in the local database through
                                // DbHelper, then enables the my-location layer when a permission
                                // is granted.
                                dbHelper.updatePreferences("user_location", "1");

                                if ((ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == 0)
                                        || (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == 0)) {
                                    googleMap.setMyLocationEnabled(true);
                                    new RequestURLGenerator(getActivity().getApplicationContext());
                                }

                            }
                        });

                        // A tap on the snackbar body just closes it.
                        mSnackBar.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mSnackBar.dismiss();
                            }

                        });

                    }

                } else {
                    createLocationRequest();
                }

                return true;

            case R.id.main_map_filtering:

                // Opens the filter list in place of this fragment, tagged as coming from the map
                // and added to the back stack so Back returns here; onPause stops polling
                // meanwhile.
                Fragment fragment = new ListFilterFragment();
                Bundle args = new Bundle();
                args.putString("FILTER_FROM", "MAP");
                fragment.setArguments(args);

                getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.frame_container, fragment, "SUB_MAP")
                        .addToBackStack("SUB_MAP")
                        .commit();
                return true;

            default:
                // Unhandled items return false so the activity or other fragments can handle them.
                return false;

        }

    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }

    /**
     * Builds the location-services client only once; the null check keeps a reused fragment from
     * building a second one.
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
     * Asks location services whether the device settings meet a high-accuracy request every 10 s,
     * fastest 5 s, with location marked as required. On RESOLUTION_REQUIRED it starts the system
     * dialog from the activity with request code 50, so the answer arrives in the activity's
     * onActivityResult. Every other status code is ignored.
     */
    private void createLocationRequest() {

        LocationRequest mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(10000);
        mLocationRequest.setFastestInterval(5000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().setAlwaysShow(true).addLocationRequest(mLocationRequest);

        // Uses the client that onStart connects.
        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(@NonNull LocationSettingsResult result) {

                final Status status = result.getStatus();
                switch (status.getStatusCode()) {

                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:

                        try {
                            status.startResolutionForResult(getActivity(), 50);
                        } catch (IntentSender.SendIntentException e) {
                            // Ignore the error.
                        }

                        break;
                }
            }
        });
    }

    @Override
    public void onStart() {
        // Connects on each start and disconnects in onStop, so the client is only connected while
        // the fragment is visible.
        mGoogleApiClient.connect();
        super.onStart();
    }

    @Override
    public void onStop() {
        mGoogleApiClient.disconnect();
        super.onStop();
    }

    /**
     * Connection callbacks are empty; the connection result does not change anything in this
     * fragment.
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


}
