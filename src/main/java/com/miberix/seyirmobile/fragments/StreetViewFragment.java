/*
 * Shows one vehicle on a small map with a Street View panorama beside it, and polls the server
 * every 10 seconds for the vehicle's latest state. Each response goes through updateUi, which
 * moves the marker, and in follow modes also moves the map camera and the panorama, then writes
 * the vehicle back into the arguments. Polling starts in onMapReady, which runs after each
 * onResume requests the map; onPause removes the pending poll and cancels the request in flight.
 * Map-setting changes in the "MiberixMobile" preferences are applied live, and the options menu
 * shares the location or opens other screens for the same vehicle.
 */
package com.miberix.seyirmobile.fragments;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.OnStreetViewPanoramaReadyCallback;
import com.google.android.gms.maps.StreetViewPanorama;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.SupportStreetViewPanoramaFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;
import com.google.android.gms.maps.model.StreetViewPanoramaLocation;
import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.databinding.FragmentStreetDetailXBinding;
import com.miberix.seyirmobile.model.MapSettings;
import com.miberix.seyirmobile.rest.ApiModule;
import com.miberix.seyirmobile.rest.model.NavMessage;
import com.miberix.seyirmobile.rest.model.Vehicle;
import com.miberix.seyirmobile.utils.DialogUtils;
import com.miberix.seyirmobile.utils.SharedPrefencesHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The camera mode in mapSettings drives following: 0 is free, 1 follows with north up, and 2
 * follows with the vehicle's heading up.
 */
public class StreetViewFragment extends Fragment implements
        OnStreetViewPanoramaReadyCallback,
        OnMapReadyCallback,
        GoogleMap.OnCameraMoveStartedListener,
        GoogleMap.OnCameraIdleListener,
        StreetViewPanorama.OnStreetViewPanoramaChangeListener,
        SharedPreferences.OnSharedPreferenceChangeListener {

    private FragmentStreetDetailXBinding binding;

    private GoogleMap mMap;
    /**
     * Created on the first updateUi for each view; changeCameraType and the follow logic read its
     * position and rotation.
     */
    private Marker myMarker;
    /**
     * Stays null until the panorama is ready, which can happen after the map.
     */
    private StreetViewPanorama sMap;
    private MapSettings mapSettings;
    private Vehicle vehicle = null;

    /**
     * Zoom used when following; it starts at 16 and takes on whatever zoom the user sets with a
     * gesture.
     */
    private float zoomLvl = 16f;
    /**
     * True only when the latest camera move was started by a user gesture, so the idle events that
     * follow this fragment's own animations are ignored.
     */
    private boolean userTouch = false;

    /**
     * These builders are reused across updates, so zoom, target and bearing carry over until they
     * are set again.
     */
    private final CameraPosition.Builder cameraPosition = new CameraPosition.Builder();
    private final StreetViewPanoramaCamera.Builder cameraStreet = new StreetViewPanoramaCamera.Builder();

    private final Handler handler = new Handler();
    /**
     * The latest poll request, kept so onPause can cancel it.
     */
    private Call<Vehicle> vehicleCall;

    /**
     * This fragment's arguments, set in onCreate. updateUi writes the latest vehicle into it.
     */
    private Bundle args;

    public StreetViewFragment() {
    }

    public static StreetViewFragment newInstance(Bundle bundle) {
        StreetViewFragment fragment = new StreetViewFragment();
        // The caller's Bundle becomes the arguments, so writes through args reach the caller too.
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        args = getArguments();
        // An empty Bundle stands in when there are no arguments, so updateUi can always write to
        // args.
        if (args == null) args = new Bundle();
        // vehicle stays null unless the arguments hold a "VEHICLE" entry.
        if (getArguments() != null && args.getSerializable("VEHICLE") != null)
            vehicle = (Vehicle) getArguments().getSerializable("VEHICLE");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_street_detail_x, container, false);
        // Exposes this fragment to the layout as its handler.
        binding.setHandler(this);

        mapSettings = new MapSettings(getContext());
        binding.setSettings(mapSettings);
        binding.streetAddress.setSelected(true);

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        SupportStreetViewPanoramaFragment street = ((SupportStreetViewPanoramaFragment) getChildFragmentManager()
                .findFragmentById(R.id.street_view));
        // The panorama and map are requested again on each resume, so their ready callbacks rerun,
        // and onMapReady restarts the polling that onPause stopped.
        if (street != null) street.getStreetViewPanoramaAsync(this);

        SupportMapFragment map = ((SupportMapFragment) getChildFragmentManager()
                .findFragmentById(R.id.street_map));
        if (map != null) map.getMapAsync(this);

        if (getContext() != null)
            getContext().getSharedPreferences("MiberixMobile", Context.MODE_PRIVATE)
                    .registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels the next scheduled poll and the one in flight.
        handler.removeCallbacksAndMessages(null);
        if (vehicleCall != null)
            vehicleCall.cancel();
        if (getContext() != null)
            getContext().getSharedPreferences("MiberixMobile", Context.MODE_PRIVATE)
                    .unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The marker belongs to the map of this view, so the next view's map gets a new one.
        myMarker = null;
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.detail_menu, menu);
        MenuItem continenalItem = menu.findItem(R.id.continental);
        MenuItem messagingItem = menu.findItem(R.id.messaging);
        MenuItem taviDriverItem = menu.findItem(R.id.taviDriver);
        // Each optional item is shown only when the current vehicle reports support for it.
        continenalItem.setVisible(vehicle.getShowContinental());
        messagingItem.setVisible(vehicle.getShowNavigation());
        taviDriverItem.setVisible(vehicle.getHasTaviDriverStatus());
        super.onCreateOptionsMenu(menu, inflater);
    }

    @SuppressWarnings("unused")
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.share) {
            Double lat = vehicle.getLatitude();
            Double lng = vehicle.getLongitude();
            String plate = vehicle.getPlate();
            // The shared text puts the plate on the first line and a maps query built from lat,lng
            // on the second.
            String mapsCoordinates = plate + "\n" + "https://www.google.com/maps?q=" + lat + "," + lng;
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, plate);
            sharingIntent.putExtra(Intent.EXTRA_TEXT, mapsCoordinates);
            startActivity(Intent.createChooser(sharingIntent, plate + " Konumunu Payla\u015f"));
        } else if (item.getItemId() == R.id.continental) {
            // Each of these screens replaces the shared fragment container and goes on the back
            // stack, so Back returns here.
            getParentFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, ContinentalFragment.newInstance(vehicle.getDeviceId()), "TAG")
                    .addToBackStack("TAG")
                    .commit();
        } else if (item.getItemId() == R.id.messaging) {
            NavMessage navMsg = new NavMessage();
            navMsg.setDeviceId(vehicle.getDeviceId());
            navMsg.setVehicle(vehicle.getPlate());
            getParentFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, MessagesDialogFragment.newInstance(navMsg), "TAG")
                    .addToBackStack("TAG")
                    .commit();
        } else if (item.getItemId() == R.id.taviDriver) {
            getParentFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, LiveDriveFragment.newInstance(vehicle.getDriverId()), "TAG")
                    .addToBackStack("TAG")
                    .commit();
        }
        // Returns true for every item, including ones no branch handles.
        return true;
    }

    @Override
    public void onStreetViewPanoramaReady(StreetViewPanorama panorama) {
        sMap = panorama;
        // The panorama opens at the vehicle's position when it first becomes ready; after that,
        // updateUi moves it.
        sMap.setPosition(new LatLng(vehicle.getLatitude(), vehicle.getLongitude()));
        sMap.setOnStreetViewPanoramaChangeListener(this);
    }

    @Override
    @SuppressWarnings("MissingPermission")
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // The zoom ceiling comes from the helper; follow animations request zoomLvl or 16 within
        // it.
        mMap.setMaxZoomPreference(SharedPrefencesHelper.MAX_ZOOM_VAL);

        initMapContents();

        mMap.setTrafficEnabled(mapSettings.isTraffic());
        mMap.setMapType(mapSettings.getType());
        // The night style is loaded when the areas setting is on, and the base map type from
        // mapSettings is kept.
        if (mapSettings.isAreas() && getContext() != null)
            mMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(getContext(), R.raw.night_mode));

        mMap.setOnCameraMoveStartedListener(this);
        mMap.setOnCameraIdleListener(this);
        // Draws the vehicle from the arguments immediately, and the first server poll follows 10
        // seconds later.
        if (vehicle != null) updateUi();
        handler.postDelayed(this::vehicle, 10000L);

        if (getContext() == null || ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // The my-location layer is turned on while the built-in button that would recenter on
            // the user is hidden.
            mMap.getUiSettings().setMyLocationButtonEnabled(false);
            mMap.setMyLocationEnabled(true);
        }
    }

    @Override
    public void onCameraMoveStarted(int reason) {
        userTouch = reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE;
    }

    @Override
    public void onCameraIdle() {
        if (!userTouch) return;

        // A gesture that changed the zoom is remembered; for example, pinching from 16 to 18 makes
        // later follow animations use 18.
        if (zoomLvl != mMap.getCameraPosition().zoom) {
            zoomLvl = mMap.getCameraPosition().zoom;
            cameraPosition.zoom(zoomLvl);
        } else {
            // A gesture that left the zoom unchanged, such as a pan or rotate, switches the camera
            // to free mode, so updateUi stops moving the camera.
            if (mapSettings.getCameraType() != 0)
                mapSettings.setCameraType(0);
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // mMap is null until onMapReady, yet the listener is registered in onResume; a change in
        // that gap throws, and the exception is caught and printed here.
        try {
            switch (key) {
                case "traffic_on":
                    // The new values are read from mapSettings rather than from the
                    // sharedPreferences argument.
                    mMap.setTrafficEnabled(mapSettings.isTraffic());
                    break;
                case "map_type":
                    mMap.setMapType(mapSettings.getType());
                    // Choosing a map type also turns the areas overlay off.
                    mapSettings.setAreas(false);
                    break;
                case "areas_on":
                    if (getContext() == null) break;
                    if (mapSettings.isAreas()) {
                        // With areas on, the map uses the normal type with the night style; with
                        // areas off, it returns to the chosen type and the default style.
                        mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                        mMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(getContext(), R.raw.night_mode));
                    } else {
                        mMap.setMapType(mapSettings.getType());
                        mMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(getContext(), R.raw.default_mode));
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("detay key", key);
    }

    @Override
    public void onStreetViewPanoramaChange(StreetViewPanoramaLocation location) {
        // Marks Street View as available only when there is a panorama location and it has links;
        // a null location means no panorama exists here.
        mapSettings.setStreetView(location != null && location.links != null);
    }

    @SuppressWarnings("unused")
    public void changeCameraType() {
        // Cycles the follow mode: mode 2 goes to 1, and 0 or 1 goes to 2, so the mode is never 0
        // after this call.
        if (mapSettings.getCameraType() != 2)
            mapSettings.setCameraType(2);
        else
            mapSettings.setCameraType(1);

        if (mapSettings.getCameraType() != 0) {
            // Re-centers on the marker at zoom 16, which requires updateUi to have created
            // myMarker first.
            cameraPosition.zoom(16f);
            cameraPosition.target(myMarker.getPosition());

            if (mapSettings.getCameraType() == 2)
                cameraPosition.bearing(myMarker.getRotation());
            else cameraPosition.bearing(0f);

            mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition.build()));
        }
    }

    private void initMapContents() {
        // The map's own compass view is located by its tag so that tapping it can be redirected.
        View compass = binding.getRoot().findViewWithTag("GoogleMapCompass");
        compass.setOnClickListener(v -> {
            // In a follow mode, tapping the compass switches to north-up following; in free mode
            // this listener does nothing.
            if (mapSettings.getCameraType() != 0) {
                mapSettings.setCameraType(1);
                cameraPosition.bearing(0f);
                mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition.build()));
            }
        });
    }

    private void updateUi() {
        binding.setVehicle(vehicle);

        if (myMarker == null) {
            // The marker is flat and anchored at its center, so it rotates around the vehicle's
            // position; the heading is truncated to whole degrees.
            myMarker = mMap.addMarker(new MarkerOptions()
                    .rotation(vehicle.getAngle().intValue())
                    .anchor(0.5f, 0.5f)
                    .flat(true)
                    .icon(vehicle.getVehicleIcon())
                    .position(new LatLng(vehicle.getLatitude(), vehicle.getLongitude())));

            // A new marker resets the follow zoom to the remembered zoomLvl.
            cameraPosition.zoom(zoomLvl);
        } else {
            myMarker.setRotation(vehicle.getAngle().intValue());
            myMarker.setIcon(vehicle.getVehicleIcon());
            myMarker.setPosition(new LatLng(vehicle.getLatitude(), vehicle.getLongitude()));
        }

        if (mapSettings.getCameraType() != 0) {
            cameraPosition.target(myMarker.getPosition());

            // In north-up mode the builder keeps the bearing it last got, which is 0 from
            // changeCameraType or the compass.
            if (mapSettings.getCameraType() == 2)
                cameraPosition.bearing(myMarker.getRotation());

            mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition.build()));

            // The panorama keeps its current zoom and turns to the vehicle heading over 1000 ms.
            // The panorama may be ready after the map; until then it is left alone.
            if (sMap != null) {
                cameraStreet.zoom(sMap.getPanoramaCamera().zoom).bearing(myMarker.getRotation()).build();
                sMap.animateTo(cameraStreet.build(), 1000L);
                sMap.setPosition(myMarker.getPosition());
            }
        }
        // With the vehicle stored back, a fragment re-created from these arguments starts from the
        // latest polled state instead of the first one.
        args.putSerializable("VEHICLE", vehicle);
    }

    private void vehicle() {
        // Each poll asks for the same device id and replaces vehicleCall, so onPause always
        // cancels the newest request.
        vehicleCall = ApiModule.connectMiberix().vehicle(vehicle.getDeviceId());
        vehicleCall.enqueue(new Callback<Vehicle>() {
            @Override
            public void onResponse(@NonNull Call<Vehicle> call, @NonNull Response<Vehicle> response) {
                // A cancelled call returns without rescheduling, which is how polling stays
                // stopped after onPause.
                if (call.isCanceled()) return;
                if (response.isSuccessful()) {
                    vehicle = response.body();
                    updateUi();
                } else DialogUtils.responseAlert(getActivity(), getString(R.string.method_street_view), response.code(), response.errorBody());
                // The next poll is scheduled after both success and error responses, so polling
                // continues after a server error.
                handler.postDelayed(StreetViewFragment.this::vehicle, 10000L);
            }

            @Override
            public void onFailure(@NonNull Call<Vehicle> call, @NonNull Throwable t) {
                if (call.isCanceled()) return;
                // The retry is scheduled before the alert, and any exception from the alert is
                // swallowed, so a failure can never stop the polling.
                handler.postDelayed(StreetViewFragment.this::vehicle, 10000L);
                try {
                    DialogUtils.failureAlert(getActivity(), getString(R.string.method_street_view), t);
                } catch (Exception ignored) {
                }
            }
        });
    }
}
