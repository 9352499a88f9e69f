/*
 * Shows live telemetry for one vehicle: a polling loop fetches its detail JSON at a fixed period,
 * and each response fills the text fields, the speed gauge, a status color and a map marker.
 * onCreateView binds the views, reads the sync period and the arguments, requests the map
 * asynchronously and starts polling. onMapReady later supplies the map that marker work needs. A
 * java.util.Timer fires on its own thread and hands each tick to a main-thread Handler, which
 * sends a Volley request whose listener calls setAllDatas. The first response after the map is
 * ready adds a marker keyed by device id and centers the camera, and later ones animate that
 * marker; onPause stops the loop and clears markers, and onResume restarts it.
 */
package com.miberix.seyirmobile.ui.fragments.lists.detail;

import android.app.ProgressDialog;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.cardiomood.android.controls.gauge.SpeedometerGauge;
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
import com.miberix.seyirmobile.utils.AppController;
import com.miberix.seyirmobile.utils.GeneralHelper;
import com.miberix.seyirmobile.utils.RequestURLGenerator;

import java.util.HashMap;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ListDetailFmsFragment extends Fragment implements
        OnMapReadyCallback {

    
    private GeneralHelper generalHelper;
    private RequestURLGenerator requestURLGenerator;

    /**
     * Static, so it is shared by every instance of this class; onResume treats this and
     * doAsynchronousTask both being null as meaning no polling loop is running.
     */
    private static Timer timer;
    private static TimerTask doAsynchronousTask;
    /**
     * Created in runningTask on the thread that calls it, which is the main thread from
     * onCreateView or onResume, so runnables posted from the timer thread run there and may touch
     * views.
     */
    private Handler handler;
    private ProgressDialog progressDialog;
    /**
     * Fragment arguments: GET_VEHICLE_DETAIL holds the URL each tick requests and PLATE the text
     * shown in tvPlate.
     */
    private Bundle args;
    private GoogleMap googleMap;
    private int beforeSpeed = 0;

    private View rootView;

    /**
     * Maps device_id to its marker. An entry is added only while this map is empty, so it holds at
     * most one marker, the one for the first element of the response.
     */
    private HashMap<String, Marker> hashMap;

    /**
     * Polling period in milliseconds, read from preferences in onCreateView before runningTask
     * starts; Timer.schedule rejects a period of zero or less, so the default 0 must be replaced
     * first.
     */
    private int url_sync = 0;

    @BindView(R.id.imgTrafficLight)
    ImageView imgTrafficLight;
    @BindView(R.id.rlColor)
    RelativeLayout rlColor;
    @BindView(R.id.tvPlate)
    TextView tvPlate;
    @BindView(R.id.tvSpeed)
    TextView tvSpeed;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tv_fms_rpm)
    TextView tv_fms_rpm;
    @BindView(R.id.tv_fms_engine_temp)
    TextView tv_fms_engine_temp;
    @BindView(R.id.tv_fms_fuel_lvl)
    TextView tv_fms_fuel_lvl;
    @BindView(R.id.tv_fms_total_km)
    TextView tv_fms_total_km;
    @BindView(R.id.speedometer)
    SpeedometerGauge speedometer;

    /**
     * Builds a loading dialog the user cannot dismiss, then schedules a task that fires at once
     * and every url_sync ms. Each tick re-posts to the main thread, checks connectivity and sends
     * one detail request; an exception there dismisses the dialog and shows a general error snack.
     */
    private void runningTask() {

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.msg_page_loading));

        // loading açma işlemlerinin internet varsa yapılması
        if (generalHelper.getConnectionStatus(getActivity()))
            progressDialog.show();

        handler = new Handler();

        timer = new Timer();

        doAsynchronousTask = new TimerTask() {
            @Override
            public void run() {
                // TimerTask.run executes on the timer's background thread; posting to handler
                // moves the request and any view work onto the main thread.
                handler.post(new Runnable() {
                    public void run() {

                        try {
                            if (generalHelper.checkConnection(getView()))
                                getVehicleDetailTask(args.getString("GET_VEHICLE_DETAIL"));
                        } catch (Exception e) {
                            if (progressDialog.isShowing())
                                progressDialog.dismiss();
                            generalHelper.generalTextSnack(getView(), R.string.error_general_msg);
                        }
                    }
                });
            }
        };

        // A delay of 0 makes the first fetch happen immediately instead of after one full period.
        timer.schedule(doAsynchronousTask, 0, url_sync);

    }

    /**
     * Undoes runningTask and the marker state. The map is cleared together with the marker map so
     * both end up empty; if only the map were cleared, a later response would find a device_id
     * entry whose marker is no longer on the map and would update that marker instead of adding a
     * new one. cancel stops future runs, purge drops cancelled tasks from the queue, and nulling
     * both fields lets onResume see that polling has stopped.
     */
    private void stoppingTask() {
        generalHelper.closeSnack();
        if (googleMap != null)
            googleMap.clear();
        hashMap.clear();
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
     * Gauge labels are rounded to whole numbers by the converter, so a progress of 59.6 is
     * labelled 60; the colored bands meet at 60 and 120 within the 200 maximum.
     */
    private void loadSpeedGauge() {

        // configure value range and ticks
        speedometer.setLabelConverter(new SpeedometerGauge.LabelConverter() {
            @Override
            public String getLabelFor(double progress, double maxProgress) {
                return String.valueOf((int) Math.round(progress));
            }
        });

        speedometer.setMaxSpeed(200);
        speedometer.setLabelTextSize(20);
        speedometer.setMajorTickStep(20);
        speedometer.setMinorTicks(3);
        // Configure value range colors
        speedometer.addColoredRange(0, 60, Color.GREEN);
        speedometer.addColoredRange(60, 120, Color.YELLOW);
        speedometer.addColoredRange(120, 200, Color.RED);
    }

    /**
     * Queues one request on the app-wide Volley queue; a null body makes JsonObjectRequest use
     * GET. Volley delivers both callbacks on the main thread, so setAllDatas can update views
     * directly.
     */
    private void getVehicleDetailTask(final String url_vehicle_detail) {

        JsonObjectRequest req = new JsonObjectRequest(url_vehicle_detail,
                null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                setAllDatas(response);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();

                // Getting no HTTP response at all, such as after a timeout, takes the
                // userNotFoundSystemAlert path; any HTTP error status goes to volleyErrorAlert
                // with the error text.
                if (error.networkResponse == null)
                    //kullanıcıyı sistemden atma islemi
                    generalHelper.userNotFoundSystemAlert(getActivity());
                else {
                    //servislerdeki hataları gösterme
                    generalHelper.volleyErrorAlert(getActivity(), error.toString());
                }
            }
        });

        AppController.getInstance().addToRequestQueue(req);
    }

    /**
     * Reads only the first element of GetVehicleDetail, fills the text fields and gauge, picks the
     * status color and marker icon from icon_map, then places or moves the marker. The loading
     * dialog is dismissed on every path that returns normally, so it closes after the first
     * successful or empty response.
     */
    private void setAllDatas(JSONObject jsonObject) {

        try {

            JSONArray jsonArray = jsonObject.getJSONArray("GetVehicleDetail");

            if (jsonArray.length() > 0) {
                JSONObject jsonObjectDroplet = jsonArray.getJSONObject(0);
                LatLng position = new LatLng(jsonObjectDroplet.getDouble("latitude"), jsonObjectDroplet.getDouble("longitude"));
                tvAddress.setText(jsonObjectDroplet.getString("address"));
                tv_fms_total_km.setText(generalHelper.formattedKm(jsonObjectDroplet.getString("total_km")));
                // %% prints a literal percent sign and %.0f rounds to a whole number, so a
                // fuel_level of "47.6" shows as %48; Locale.US fixes the digit formatting
                // regardless of the device locale.
                tv_fms_fuel_lvl.setText(String.format(Locale.US, "%%%.0f", Float.parseFloat(jsonObjectDroplet.getString("fuel_level"))));
                tv_fms_engine_temp.setText(String.format("%s °C", jsonObjectDroplet.getString("engine_temp")));
                tv_fms_rpm.setText(jsonObjectDroplet.getString("engine_speed"));

                //speed before value
                speedometer.setSpeed(Integer.parseInt(jsonObjectDroplet.getString("speed")), 1000, 0);
                // Stores the latest speed.
                beforeSpeed = Integer.parseInt(jsonObjectDroplet.getString("speed"));

                tvSpeed.setText(String.format("%s km/h", jsonObjectDroplet.getString("speed")));
                BitmapDescriptor descriptor = null;
                // Only the first five characters of icon_map choose the case, so a value starting
                // with green or with 2.png to 5.png selects the dot icon and the rlColor
                // background; any other prefix leaves descriptor null and the background
                // unchanged. Each case uses the two-argument getColor from API 23 on and
                // ContextCompat below it.
                String icon_val = jsonObjectDroplet.getString("icon_map").substring(0, 5);
                switch (icon_val) {
                    case "green":
                        descriptor = BitmapDescriptorFactory.fromResource(R.drawable.green_dot);
                        if (Build.VERSION.SDK_INT >= 23)
                            rlColor.setBackgroundColor(getResources().getColor(R.color.colorGreen, null));
                        else
                            rlColor.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorGreen));
                        break;
                    case "2.png":
                        descriptor = BitmapDescriptorFactory.fromResource(R.drawable.orange_dot);
                        if (Build.VERSION.SDK_INT >= 23)
                            rlColor.setBackgroundColor(getResources().getColor(R.color.colorOrange, null));
                        else
                            rlColor.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorOrange));
                        break;
                    case "3.png":
                        descriptor = BitmapDescriptorFactory.fromResource(R.drawable.red_dot);
                        if (Build.VERSION.SDK_INT >= 23)
                            rlColor.setBackgroundColor(getResources().getColor(R.color.colorRed, null));
                        else
                            rlColor.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorRed));
                        break;
                    case "4.png":
                        descriptor = BitmapDescriptorFactory.fromResource(R.drawable.gray_dot);
                        if (Build.VERSION.SDK_INT >= 23)
                            rlColor.setBackgroundColor(getResources().getColor(R.color.colorM5, null));
                        else
                            rlColor.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorM5));
                        break;
                    // 4.png and 5.png produce the same gray dot and colorM5 background.
                    case "5.png":
                        descriptor = BitmapDescriptorFactory.fromResource(R.drawable.gray_dot);
                        if (Build.VERSION.SDK_INT >= 23)
                            rlColor.setBackgroundColor(getResources().getColor(R.color.colorM5, null));
                        else
                            rlColor.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorM5));
                        break;
                }

                // The angle is multiplied by 5 to get the marker rotation in degrees, so an angle
                // of 18 gives 90.
                Integer rotate_val = Integer.parseInt(jsonObjectDroplet.getString("angle"));
                rotate_val = rotate_val * 5;

                if (googleMap == null) {
                    // The map is not ready yet, so a later response adds the marker.
                } else if (hashMap.size() <= 0) {

                    // This is the first response since the map became ready: add the marker,
                    // remember it under device_id, and jump the camera to it at zoom 17.5, the
                    // same value onMapReady sets as the maximum zoom.
                    Marker marker = googleMap.addMarker(new MarkerOptions().position(position).visible(true).icon(descriptor).rotation(rotate_val));
                    hashMap.put(jsonObjectDroplet.getString("device_id"), marker);

                    CameraPosition cameraPosition = new CameraPosition.Builder().target(position).zoom(17.5f).build();
                    CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition);
                    googleMap.moveCamera(cameraUpdate);
                } else {
                    // Later responses look up the marker by the current device_id, update its icon
                    // and rotation, and glide it to the new position instead of jumping.
                    Marker updatedMarker = hashMap.get(jsonObjectDroplet.getString("device_id"));
                    assert descriptor != null;
                    updatedMarker.setIcon(descriptor);
                    updatedMarker.setRotation(rotate_val);
                    animateMarkerMove(updatedMarker, position);
                }
            } else {
                // Show the alert
                generalHelper.generalTextSnack(getView(), R.string.null_data_msg);
            }

        } catch (JSONException e) {
            // A missing key, or a value getDouble cannot convert, lands here; fields set before
            // the failing read keep their new values.
            if (progressDialog.isShowing())
                progressDialog.dismiss();
            generalHelper.generalTextSnack(getView(), R.string.error_general_msg);
        }

        // This also runs after the catch block; the isShowing check makes the second dismiss do
        // nothing.
        if (progressDialog.isShowing())
            progressDialog.dismiss();
    }


    /**
     * Moves the marker linearly from its current position to toPosition over 500 ms, re-posting
     * every 16 ms on the main thread, and re-centers the camera on each frame at the current zoom
     * so the view follows the vehicle. At 250 ms elapsed t is 0.5 and the marker sits midway
     * between the two points. The start is converted to screen pixels and back, so it snaps to the
     * pixel where the marker is drawn.
     */
    private void animateMarkerMove(@NonNull final Marker marker, @NonNull final LatLng toPosition) {

        final Handler handler = new Handler();
        final long start = SystemClock.uptimeMillis();
        final Projection proj = googleMap.getProjection();
        final Point startPoint = proj.toScreenLocation(marker.getPosition());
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
                float currentZoom = googleMap.getCameraPosition().zoom;
                CameraPosition cameraPosition = new CameraPosition.Builder().target(new LatLng(lat, lng)).zoom(currentZoom).build();
                CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition);
                googleMap.moveCamera(cameraUpdate);
                // A linear interpolator returns its input, elapsed/duration capped at 1, so
                // reposting stops on the first frame at or after 500 ms.
                if (t < 1.0) {
                    // Post again 16ms later.
                    handler.postDelayed(this, 16);
                }
            }
        });
    }

    /**
     * Flips traffic display on the map and swaps the icon to match. It changes only the map, not
     * the trafficStatus preference that onMapReady reads, so each new map starts from the stored
     * value. It reads googleMap, so onMapReady must have run first.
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

    /**
     * Reuses an already inflated rootView, detaching it from its old parent so it can be returned
     * again. Order matters here: views are bound before fonts and text are set, url_sync is read
     * before runningTask schedules with it, and args is set before the first tick reads
     * GET_VEHICLE_DETAIL.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        MapsInitializer.initialize(getActivity());

        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null)
                parent.removeView(rootView);
        } else
            rootView = inflater.inflate(R.layout.fragment_list_detail_fms, container, false);

        // These helpers and the marker map are recreated on every onCreateView, so a reused view
        // still starts with an empty marker map.
        generalHelper = new GeneralHelper(getActivity());
        requestURLGenerator = new RequestURLGenerator(getActivity().getApplicationContext());
        hashMap = new HashMap<>();
        getActivity().setTitle(R.string.list_detail_fms);

        ButterKnife.bind(this, rootView);
        Typeface custom_font = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Calculator.ttf");

        tvSpeed.setTypeface(custom_font);
        tv_fms_engine_temp.setTypeface(custom_font);
        tv_fms_fuel_lvl.setTypeface(custom_font);
        tv_fms_rpm.setTypeface(custom_font);
        tv_fms_total_km.setTypeface(custom_font);

        url_sync = requestURLGenerator.url_Preferences().get("sync");

        SupportMapFragment supportMapFragment =
                (SupportMapFragment) getChildFragmentManager()
                        .findFragmentById(R.id.mapDetailFms);
        // onMapReady arrives later on the main thread; until then setAllDatas updates only the
        // text fields and the gauge.
        supportMapFragment.getMapAsync(this);

        args = getArguments();
        tvPlate.setText(args.getString("PLATE"));
        runningTask();
        loadSpeedGauge();

        return rootView;
    }

    @Override
    public void onMapReady(GoogleMap gMap) {
        googleMap = gMap;
        int mapType = (int) requestURLGenerator.url_Preferences().get("mapType");
        // a stored value of 3 is shown as the hybrid map type
        if (mapType == 3)
            mapType = 4;
        gMap.setMapType(mapType);

        // A trafficStatus of 1 turns traffic on; any other value leaves the map's traffic setting
        // as it is and only shows the off icon.
        int traffic = (int) requestURLGenerator.url_Preferences().get("trafficStatus");

        if (traffic == 1) {
            googleMap.setTrafficEnabled(true);
            imgTrafficLight.setImageResource(R.drawable.traffic_light);
        } else {
            imgTrafficLight.setImageResource(R.drawable.traffic_light_off);
        }

        gMap.setMaxZoomPreference(17.5f);

        // Move the map toolbar away from the right edge
        View googleMapLayout = rootView.findViewWithTag("GoogleMapToolbar");
        // convertDpToPixel turns 60 dp into pixels for this right padding.
        googleMapLayout.setPadding(0, 0, convertDpToPixel(), 0);
    }

    /**
     * 60 scaled by the screen's density dpi over 160. For example, 320 dpi gives 120 px.
     */
    public int convertDpToPixel() {
        Resources r = getResources();
        // Dividing by a float keeps the fraction: 420 dpi gives 60 × 2.625 = 157.5, rounded to
        // 158, where integer division would give 60 × 2 = 120.
        float px = 60 * (r.getDisplayMetrics().densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT);
        return Math.round(px);
    }

    /**
     * On first show onCreateView has already started polling, so both fields are set and nothing
     * happens; after onPause has nulled them, this restarts polling with a new loading dialog.
     */
    @Override
    public void onResume() {
        super.onResume();

        //Her şey boş geldiyse sıfırdan başlat
        if (timer == null && doAsynchronousTask == null)
            runningTask();
    }

    /**
     * Stopping here means no requests run while the fragment is not in the foreground, and the
     * first response after resume rebuilds the marker from scratch.
     */
    @Override
    public void onPause() {
        super.onPause();
        //sayfa dışına çıkılırsa tüm ekiptlerin marker'leri silinir.
        generalHelper.closeKeyboard(getActivity(), rootView);
        stoppingTask();
    }
    
}
