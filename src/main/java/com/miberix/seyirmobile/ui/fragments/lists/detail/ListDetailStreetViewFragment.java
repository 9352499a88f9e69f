/*
 * Shows one vehicle's live position on a map and in a Street View panorama, refreshed by polling a
 * JSON endpoint. onCreateView binds the views, asks both child fragments for their map objects
 * asynchronously and starts runningTask. That task schedules a Timer whose task hops to the main
 * thread through a Handler and sends a Volley request. setAllDatas parses the reply, fills the
 * text views, places or animates the single marker and moves the panorama. onPause tears
 * everything down with stoppingTask, and onResume restarts polling only when both static timer
 * fields are null; setAllDatas checks googleMap and mStreetViewPanorama for null because replies
 * can arrive before either is ready.
 */
package com.miberix.seyirmobile.ui.fragments.lists.detail;

import android.app.ProgressDialog;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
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
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.OnStreetViewPanoramaReadyCallback;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.StreetViewPanorama;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.SupportStreetViewPanoramaFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.StreetViewPanoramaLocation;
import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.utils.AppController;
import com.miberix.seyirmobile.utils.GeneralHelper;
import com.miberix.seyirmobile.utils.RequestURLGenerator;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ListDetailStreetViewFragment
        extends Fragment
        implements StreetViewPanorama.OnStreetViewPanoramaChangeListener,
                   OnMapReadyCallback, OnStreetViewPanoramaReadyCallback {
    public Marker                        mMarker;
    /**
     * Holds the vehicle's marker keyed by device_id; while empty, setAllDatas adds a new marker
     * and recentres the camera instead of moving an existing one.
     */
    private HashMap<String, Marker>      hashMap;
    private GoogleMap                    googleMap;
    private ProgressDialog               progressDialog;
    private Handler                      handler;
    private StreetViewPanorama           mStreetViewPanorama;
    private GeneralHelper                generalHelper;
    private RequestURLGenerator          requestURLGenerator;
    /**
     * Static, so shared by every instance of this fragment; onResume treats timer and
     * doAsynchronousTask both being null as "not polling".
     */
    private static Timer                 timer;
    private static TimerTask             doAsynchronousTask;
    /**
     * Root view kept across onCreateView calls so it can be detached from its old parent and
     * reused instead of inflated again.
     */
    private View                         v;
    @BindView(R.id.imgTrafficLight) ImageView      imgTrafficLight;
    @BindView(R.id.tvPlate)         TextView       tvPlate;
    @BindView(R.id.tvAddress)       TextView       tvAddress;
    @BindView(R.id.tvSpeed)         TextView       tvSpeed;
    @BindView(R.id.tvStreetView) TextView       tvStreetView;
    /**
     * Polling period in milliseconds, read from the "sync" preference; Timer.schedule rejects a
     * period of zero or less with IllegalArgumentException.
     */
    private int url_sync = 0;
    private Bundle args;
    
    /**
     * Starts polling; the blocking, non-cancelable dialog is shown only when a connection is
     * reported, and it is dismissed by the first reply or error.
     */
    private void runningTask() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.msg_page_loading));
        if (generalHelper.getConnectionStatus(getActivity())) {
            progressDialog.show();
        }
        
        // The Handler binds to the calling thread, the main thread here, so the posted work can
        // touch views and the map even though the TimerTask runs on the Timer's own thread.
        handler = new Handler();
        timer = new Timer();
        doAsynchronousTask = new TimerTask() {
            @Override public void run() {
                handler.post(new Runnable() {
                    public void run() {
                        try {
                            // A request is sent only when checkConnection(v) returns true; any
                            // exception instead dismisses the dialog and shows a general snackbar.
                            if (generalHelper.checkConnection(v)) {
                                getVehicleDetailTask();
                            }
                        } catch (Exception e) {
                            progressDialog.dismiss();
                            generalHelper.generalTextSnack(getView(),
                                                           R.string.error_general_msg);
                        }
                    }
                });
            }
        };
        // First run fires immediately, then every url_sync ms; with sync 10000 requests go out at
        // 0 s, 10 s, 20 s and so on.
        timer.schedule(doAsynchronousTask, 0, url_sync);
    }

    /**
     * Map and hashMap are cleared so the first reply after a restart re-adds the marker and
     * recentres the camera; the fields are nulled so onResume's check starts polling again.
     */
    private void stoppingTask() {
        generalHelper.closeSnack();
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (googleMap != null) {
            googleMap.clear();
        }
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
     * Fetches the vehicle detail from the "REQUEST_URL" argument as a GET, since the request body
     * is null, and hands a successful reply to setAllDatas.
     */
    private void getVehicleDetailTask() {
        JsonObjectRequest req = new JsonObjectRequest(args.getString("REQUEST_URL"),
                                                      null, new Response.Listener<JSONObject>() {
            @Override public void onResponse(JSONObject response) {
                setAllDatas(response);
            }
        }, new Response.ErrorListener() {
            @Override public void onErrorResponse(VolleyError error) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // A null networkResponse means no HTTP response arrived at all, which gets a
                // different alert from a server that answered with an error.
                if (error.networkResponse == null) {
                    generalHelper.userNotFoundSystemAlert(getActivity());
                } else {
                    generalHelper.volleyErrorAlert(getActivity(),
                                                   error.toString());
                }
            }
        });
        AppController.getInstance().addToRequestQueue(req);
    }

    /**
     * Only the first element of "GetVehicleDetail" is used; an empty array only shows a snackbar
     * and leaves the map untouched.
     */
    private void setAllDatas(JSONObject jsonObject) {
        try {
            JSONArray values = jsonObject.getJSONArray("GetVehicleDetail");
            if (values.length() > 0) {
                JSONObject jsonObjectDroplet = values.getJSONObject(0);
                LatLng markerLoc = new LatLng(jsonObjectDroplet.getDouble("latitude"),
                                              jsonObjectDroplet.getDouble("longitude"));
                // The first five characters pick the dot colour; for example "3.png" gives
                // red_dot, any unmatched prefix leaves dec null, and a string shorter than five
                // characters makes substring throw.
                String icon_val = jsonObjectDroplet.getString("icon_list").substring(0, 5);
                BitmapDescriptor dec = null;
                switch (icon_val) {
                    case "1.png":
                        dec = BitmapDescriptorFactory.fromResource(R.drawable.green_dot);
                        break;
                    case "2.png":
                        dec = BitmapDescriptorFactory.fromResource(R.drawable.orange_dot);
                        break;
                    case "3.png":
                        dec = BitmapDescriptorFactory.fromResource(R.drawable.red_dot);
                        break;
                    case "4.png":
                    case "5.png":
                        dec = BitmapDescriptorFactory.fromResource(R.drawable.gray_dot);
                        break;
                }
                
                // The angle value is scaled by 5 to get the marker rotation in degrees, so "18"
                // becomes 90.
                Integer angle_val = Integer.parseInt(jsonObjectDroplet.getString("angle"));
                angle_val = angle_val * 5;
                tvAddress.setText(jsonObjectDroplet.getString("address"));
                tvSpeed.setText(String.format("%s km/h", jsonObjectDroplet.getString("speed")));
                
                // The first reply after start, or after stoppingTask, adds the marker, stores it
                // under device_id and jumps the camera to zoom 17.5; later replies look that
                // marker up and animate it.
                if (googleMap != null && hashMap.size() <= 0) {
                    Marker marker = googleMap.addMarker(new MarkerOptions()
                            .position(markerLoc)
                            .visible(true)
                            .icon(dec)
                            .rotation(angle_val));
                    hashMap.put(jsonObjectDroplet.getString("device_id"), marker);
                    final CameraPosition cameraPosition = new CameraPosition.Builder()
                            .target(markerLoc).zoom(17.5f).build();
                    CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition);
                    googleMap.moveCamera(cameraUpdate);
                } else if (googleMap != null) {
                    Marker updatedMarker = hashMap.get(jsonObjectDroplet.getString("device_id"));
                    assert dec != null;
                    updatedMarker.setIcon(dec);
                    updatedMarker.setRotation(angle_val);
                    animateMarkerMovie(updatedMarker, markerLoc);
                }
                // The panorama follows the vehicle to each new position.
                if (mStreetViewPanorama != null) {
                    mStreetViewPanorama.setPosition(markerLoc);
                }
            } else {
                generalHelper.generalTextSnack(getView(),
                                               R.string.null_data_msg);
            }
        } catch (JSONException e) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
        // Dismissal happens here on every path, including after a JSONException, so the dialog
        // never outlives the first reply.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
    
    /**
     * Moves the marker in a straight line to toPosition over 500 ms, redrawing about every 16 ms
     * on the main thread, and keeps the camera centred on it at the current zoom.
     */
    private void animateMarkerMovie(final @NonNull Marker marker,
                                    final @NonNull LatLng toPosition) {
        final Handler handler = new Handler();
        final long start = SystemClock.uptimeMillis();
        Projection proj = googleMap.getProjection();
        Point startPoint = proj.toScreenLocation(marker.getPosition());
        // The start point is taken through the projection, from LatLng to screen point and back,
        // before interpolating.
        final LatLng startLatLng = proj.fromScreenLocation(startPoint);
        final Interpolator interpolator = new LinearInterpolator();
        final long duration = 500;
        handler.post(new Runnable() {
            @Override public void run() {
                long elapsed = SystemClock.uptimeMillis() - start;
                // t is clamped to 1, so the last frame lands exactly on toPosition and stops
                // reposting; at 250 ms elapsed t is 0.5 and the marker sits halfway.
                float t = Math.min(1f, interpolator.getInterpolation((float) elapsed / duration));
                double lng = t * toPosition.longitude + (1 - t) * startLatLng.longitude;
                double lat = t * toPosition.latitude + (1 - t) * startLatLng.latitude;
                marker.setPosition(new LatLng(lat, lng));
                float zoom = googleMap.getCameraPosition().zoom;
                CameraPosition cameraPosition = new CameraPosition.Builder()
                        .target(new LatLng(lat, lng)).zoom(zoom).build();
                CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition);
                googleMap.moveCamera(cameraUpdate);

                if (t < 1.0) {
                    handler.postDelayed(this, 16);
                }
            }
        });
    }
    
    /**
     * Flips traffic on or off based on the map's current state and swaps the icon to match;
     * googleMap must already be set by onMapReady.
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
    
    @Override
    public View onCreateView(LayoutInflater
                                     inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        MapsInitializer.initialize(getActivity());
        // On a repeat call the kept view is detached from its previous parent, because a view
        // cannot be added to a second parent.
        if (v != null) {
            ViewGroup parent = (ViewGroup) v.getParent();
            if (parent != null) {
                parent.removeView(v);
            }
        } else {
            v = inflater.inflate(R.layout.fragment_map_streetview,
                                 container,
                                 false);
        }
        // Helpers and hashMap are recreated on each call, so the marker map always starts empty
        // here.
        generalHelper = new GeneralHelper(getActivity());
        requestURLGenerator = new RequestURLGenerator(getActivity().getApplicationContext());
        hashMap = new HashMap<>();
        ButterKnife.bind(this, v);
        getActivity().setTitle(R.string.list_detail_street_view_title);
        url_sync = (int) requestURLGenerator.url_Preferences().get("sync");

        // The arguments must contain "PLATE" and "REQUEST_URL"; the URL is read again by each
        // poll.
        args = getArguments();
        tvPlate.setText(args.getString("PLATE"));
        // Both child fragments must exist in fragment_map_streetview; their ready callbacks fill
        // mStreetViewPanorama and googleMap later.
        SupportStreetViewPanoramaFragment supportStreetViewPanoramaFragment =
                (SupportStreetViewPanoramaFragment) getChildFragmentManager()
                        .findFragmentById(R.id.streetViewPanorama);
        supportStreetViewPanoramaFragment.getStreetViewPanoramaAsync(this);
        SupportMapFragment supportMapFragment =
                (SupportMapFragment) getChildFragmentManager()
                        .findFragmentById(R.id.mapStreetView);
        supportMapFragment.getMapAsync(this);
        // Polling starts before the map is ready; replies that arrive first only update the text
        // views.
        runningTask();
        return v;
    }
    
    @Override
    public void onStreetViewPanoramaChange(StreetViewPanoramaLocation location) {
        if (location != null) {
            mMarker.setPosition(location.position);
        }
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // On first start onCreateView has already begun polling, so this check avoids a second
        // timer; after onPause both fields are null and polling resumes.
        if (timer == null && doAsynchronousTask == null) {
            runningTask();
        }
    }
    
    @Override
    public void onPause() {
        super.onPause();
        generalHelper.closeKeyboard(getActivity(), v);
        stoppingTask();
    }
    
    @Override
    public void onMapReady(GoogleMap gMap) {
        googleMap = gMap;
        // The stored map type is passed straight to setMapType, except that 3 is remapped to
        // MAP_TYPE_HYBRID.
        int mapType = (int) requestURLGenerator.url_Preferences().get("mapType");
        if (mapType == 3) {
            mapType = GoogleMap.MAP_TYPE_HYBRID;
        }
        gMap.setMapType(mapType);
        if ((int) requestURLGenerator.url_Preferences().get("trafficStatus") == 1) {
            googleMap.setTrafficEnabled(true);
            imgTrafficLight.setImageResource(R.drawable.traffic_light);
        } else {
            imgTrafficLight.setImageResource(R.drawable.traffic_light_off);
        }
        // The zoom cap matches the 17.5 zoom used when the camera is first centred on the vehicle.
        gMap.setMaxZoomPreference(17.50f);
        View googleMapToolbar = v.findViewWithTag("GoogleMapToolbar");
        // Pads the right side of the view tagged "GoogleMapToolbar" by 60 dp converted to pixels.
        googleMapToolbar.setPadding(0, 0, convertDpToPixel(), 0);
    }

    public int convertDpToPixel() {
        Resources r = getResources();
        // Uses the logical density, e.g. densityDpi 320 gives 60 * 2 = 120 px.
        float px = 60 * (r.getDisplayMetrics().densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT);
        // With densityDpi 240 the result is 60 × 1.5 = 90 px.
        return Math.round(px);
    }
    
    /**
     * Stores the panorama for setAllDatas and registers an anonymous listener, not this fragment's
     * own onStreetViewPanoramaChange.
     */
    @Override
    public void onStreetViewPanoramaReady(StreetViewPanorama streetViewPanorama) {
        mStreetViewPanorama = streetViewPanorama;
        streetViewPanorama.setOnStreetViewPanoramaChangeListener(new StreetViewPanorama.OnStreetViewPanoramaChangeListener() {
            @Override public void onStreetViewPanoramaChange(StreetViewPanoramaLocation
                                                                     streetViewPanoramaLocation) {
                // The notice is shown when there is no panorama location or it has no links, and
                // hidden otherwise.
                if (streetViewPanoramaLocation == null
                        || streetViewPanoramaLocation.links == null) {
                    tvStreetView.setVisibility(View.VISIBLE);
                } else {
                    tvStreetView.setVisibility(View.GONE);
                }
            }
        });
    }
}
