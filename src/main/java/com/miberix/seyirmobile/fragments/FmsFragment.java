/*
 * Shows one vehicle's live position on a Google map, with a marker and four gauge needles for
 * speed, engine speed, fuel and temperature. It refreshes them by polling a REST endpoint. The
 * vehicle arrives as a serialized "VEHICLE" argument. onMapReady draws it once and starts a poll
 * loop. Each successful reply replaces the vehicle field and passes through updateUi, which moves
 * the marker, may move the camera to follow it, and animates the needles. A shared
 * CameraPosition.Builder carries zoom, target and bearing between camera moves. The follow mode
 * lives in MapSettings and is changed by the user's buttons and gestures. Map preference changes
 * are applied only while the fragment is resumed.
 */
package com.miberix.seyirmobile.fragments;

import android.animation.ObjectAnimator;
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
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.databinding.FragmentFmsXBinding;
import com.miberix.seyirmobile.model.MapSettings;
import com.miberix.seyirmobile.rest.ApiModule;
import com.miberix.seyirmobile.rest.model.NavMessage;
import com.miberix.seyirmobile.rest.model.Vehicle;
import com.miberix.seyirmobile.utils.DialogUtils;
import com.miberix.seyirmobile.utils.SharedPrefencesHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressWarnings({"unchecked", "deprecation"})
public class FmsFragment extends Fragment implements OnMapReadyCallback, GoogleMap.OnCameraMoveStartedListener, GoogleMap.OnCameraIdleListener, SharedPreferences.OnSharedPreferenceChangeListener {
    // Latest vehicle state, taken from the "VEHICLE" argument and replaced by each successful poll
    // reply.
    private Vehicle vehicle = null;
    private ImageView speedArrow, rpmArrow, fuelArrow, tempArrow;
    private Marker myMarker;
    private GoogleMap mMap;

    // Zoom used when building camera positions; it changes when the user zooms the map by gesture.
    private float zoomLvl = 16f;
    // True when the last camera move was started by a user gesture; onCameraIdle reads it.
    private boolean userTouch = false;
    // Kept across calls, so each build reuses the last zoom, target and bearing unless a caller
    // overrides one of them.
    private final CameraPosition.Builder cameraPosition = new CameraPosition.Builder();
    // Runs the poll loop; onPause drops every pending post.
    private final Handler handler = new Handler();
    // The request in flight, kept so onPause can cancel it.
    private Call<Vehicle> vehicleCall;
    private MapSettings mapSettings;
    // Never null after onCreate, so updateUi can write into it without a check.
    private Bundle args;
    private FragmentFmsXBinding binding;

    public FmsFragment() {
        // Required empty public constructor
    }

    @NonNull
    public static FmsFragment newInstance(Bundle arguments) {
        FmsFragment fmsFragment = new FmsFragment();
        fmsFragment.setArguments(arguments);
        return fmsFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        args = getArguments();
        if (args == null) {
            args = new Bundle();
        }
        if (args.getSerializable("VEHICLE") != null) {
            vehicle = (Vehicle) args.getSerializable("VEHICLE");
        }
    }
    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_fms_x, container, false);
        binding.setHandler(this);
        mapSettings = new MapSettings(getContext());
        binding.setSettings(mapSettings);
        speedArrow = binding.fmsSpeedArrow;
        rpmArrow = binding.fmsEngineArrow;
        fuelArrow = binding.fmsFuelArrow;
        tempArrow = binding.fmsTempArrow;
        binding.fmsAddress.setSelected(true);

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // getMapAsync runs again on every resume, so onMapReady re-posts the poll that onPause
        // removed.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.fms_map);
        if (mapFragment != null) {
            mapFragment.getMapAsync(this);
        }

        if (getContext() != null) {
            getContext().getSharedPreferences("MiberixMobile", Context.MODE_PRIVATE).registerOnSharedPreferenceChangeListener(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getContext() != null) {
            getContext().getSharedPreferences("MiberixMobile", Context.MODE_PRIVATE).unregisterOnSharedPreferenceChangeListener(this);
        }
        // A null token removes all posts and messages, including the next queued poll.
        handler.removeCallbacksAndMessages(null);
        if (vehicleCall != null)
            vehicleCall.cancel();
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
        MenuItem continental = menu.findItem(R.id.continental);
        MenuItem messaging = menu.findItem(R.id.messaging);
        MenuItem taviDriver = menu.findItem(R.id.taviDriver);

        // Each extra screen is offered only when the vehicle's matching flag is set.
        continental.setVisible(vehicle.getShowContinental());
        messaging.setVisible(vehicle.getShowNavigation());
        taviDriver.setVisible(vehicle.getHasTaviDriverStatus());
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.share) {

            Double lat = vehicle.getLatitude();
            Double lon = vehicle.getLongitude();
            String plate = vehicle.getPlate();

            // With plate "34ABC12", lat 41.0 and lon 29.0, the text is "34ABC12" followed by a
            // line break and a maps link ending in "?q=41.0,29.0".
            String shareBody = plate + "\nhttps://www.google.com/maps?q=" + lat + "," + lon;

            Intent shareIntent = new Intent(Intent.ACTION_SEND);

            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, plate);
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);

            startActivity(Intent.createChooser(shareIntent, String.format(getString(R.string.mask_share_location), plate)));

        } else if (item.getItemId() == R.id.continental) {
            // Each destination replaces the shared container and is pushed on the back stack, so
            // Back returns to this screen.
            getParentFragmentManager().beginTransaction().replace(R.id.fragment_container, ContinentalFragment.newInstance(vehicle.getDeviceId().intValue()), "TAG").addToBackStack("TAG").commit();

        } else if (item.getItemId() == R.id.messaging) {
            NavMessage navMessage = new NavMessage();
            navMessage.setDeviceId(vehicle.getDeviceId());
            navMessage.setVehicle(vehicle.getPlate());
            getParentFragmentManager().beginTransaction().replace(R.id.fragment_container, MessagesDialogFragment.newInstance(navMessage), "TAG").addToBackStack("TAG").commit();
        }
        else if (item.getItemId() == R.id.taviDriver) {
            getParentFragmentManager().beginTransaction().replace(R.id.fragment_container, LiveDriveFragment.newInstance(vehicle.getDriverId().intValue()), "TAG").addToBackStack("TAG").commit();
        }
        return true;
    }

    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        mMap = googleMap;
        mMap.setMaxZoomPreference(SharedPrefencesHelper.MAX_ZOOM_VAL);
        initMapContents();
        mMap.setTrafficEnabled(mapSettings.isTraffic());
        mMap.setMapType(mapSettings.getType());
        // Styles only take effect on the normal map type. The preference listener switches to that
        // type, but this first load does not.
        if (mapSettings.isAreas() && getContext() != null) {
            googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(getContext(), R.raw.night_mode));
        }
        mMap.setOnCameraMoveStartedListener(this);
        mMap.setOnCameraIdleListener(this);
        // The marker is drawn only when the vehicle argument exists. The first poll follows 10
        // seconds later.
        if (vehicle != null) {
            updateUi();
        }
        handler.postDelayed(this::vehicle, 10000);
        // This check comes after the poll is scheduled, so polling runs even without location
        // permission. Only the my-location layer is skipped.
        if (getContext() != null && ActivityCompat.checkSelfPermission(getContext(), android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getContext(), android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Shows the user's own position dot but hides the built-in button that recenters on it.
        mMap.getUiSettings().setMyLocationButtonEnabled(false);
        mMap.setMyLocationEnabled(true);
    }

    @Override
    public void onCameraMoveStarted(int reason) {
        // Moves started by code, such as follow animations, reset this to false, so only gesture
        // moves affect the camera mode.
        userTouch = reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE;
    }

    @Override
    public void onCameraIdle() {
        if (userTouch) {
            // After a gesture, a zoom change is stored so later follow animations keep the new
            // zoom; for example, a pinch from 16 to 18 sets zoomLvl to 18. An unchanged zoom means
            // a pan or rotation, which switches the camera to free mode.
            if (zoomLvl != mMap.getCameraPosition().zoom) {
                zoomLvl = mMap.getCameraPosition().zoom;
                cameraPosition.zoom(zoomLvl);
            } else if (mapSettings.getCameraType() != 0) {
                mapSettings.setCameraType(0);
            }
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // mMap is set only in onMapReady, but the listener is registered in onResume before that.
        // The catch also covers a change that arrives in between.
        try {
            switch (key) {
                case "map_type":
                    mMap.setMapType(mapSettings.getType());
                    mapSettings.setAreas(false);
                    break;
                case "traffic_on":
                    mMap.setTrafficEnabled(mapSettings.isTraffic());
                    break;
                case "areas_on":
                    if (getContext() != null) {
                        // The night style needs the normal map type, so it overrides the chosen
                        // type. Turning areas off restores that type and the default style.
                        if (mapSettings.isAreas()) {
                            mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                            mMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(getContext(), R.raw.night_mode));
                        } else {
                            mMap.setMapType(mapSettings.getType());
                            mMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(getContext(), R.raw.default_mode));
                        }
                    }
                    break;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        Log.e("detay key", key);
    }

    // Needs myMarker and mMap, set on the first updateUi. The toggle moves from 0 or 1 to 2 and
    // from 2 to 1, so the branch below always runs. It resets the builder's zoom to 16 but leaves
    // zoomLvl as it was.
    public void changeCameraType() {
        // Camera types: 0 = free, 1 = follow position, 2 = follow position and direction
        if (mapSettings.getCameraType() != 2)
            mapSettings.setCameraType(2);
        else mapSettings.setCameraType(1);
        if (mapSettings.getCameraType() != 0) {
            cameraPosition.zoom(16);
            cameraPosition.target(myMarker.getPosition());
            if (mapSettings.getCameraType() == 2) {
                cameraPosition.bearing(myMarker.getRotation());
            } else {
                cameraPosition.bearing(0);
            }
            mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition.build()));
        }
    }

    // Finds the map's built-in compass view by its tag. In a follow mode, a tap drops direction
    // following and turns the camera back to north; in free mode it does nothing.
    private void initMapContents() {
        binding.getRoot().findViewWithTag("GoogleMapCompass").setOnClickListener(view -> {
            if (mapSettings.getCameraType() != 0) {
                mapSettings.setCameraType(1);
                cameraPosition.bearing(0f);
                mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition.build()));
            }
        });
    }

    // The first call creates the marker; later calls move the same marker. Flat with a centre
    // anchor, it lies on the map and turns about its middle. intValue truncates the angle, so 45.7
    // becomes 45.
    private void updateUi() {
        binding.setVehicle(vehicle);
        if (myMarker == null) {
            myMarker = mMap.addMarker(new MarkerOptions()
                    .rotation(vehicle.getAngle().intValue())
                    .anchor(0.5f, 0.5f)
                    .flat(true)
                    .icon(vehicle.getVehicleIcon())
                    .position(new LatLng(vehicle.getLatitude(),
                            vehicle.getLongitude()))
            );
            cameraPosition.zoom(zoomLvl);
        } else {
            myMarker.setRotation(vehicle.getAngle().intValue());
            myMarker.setIcon(vehicle.getVehicleIcon());
            myMarker.setPosition(new LatLng(vehicle.getLatitude(),
                    vehicle.getLongitude()));
        }
        // In mode 1 the bearing is not set here, so the builder keeps the last one, which is 0
        // after changeCameraType or a compass tap.
        if (mapSettings.getCameraType() != 0) {
            cameraPosition.target(myMarker.getPosition());
            if (mapSettings.getCameraType() == 2) {
                cameraPosition.bearing(myMarker.getRotation());
            }
            mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition.build()));
        }

        // The latest vehicle is written back into the arguments, the caller's bundle, so a new
        // instance made from it starts from it.
        args.putSerializable("VEHICLE", vehicle);

        changeArrows();
    }


    // Polls the vehicle every 10 seconds. The next poll is queued on success, on an error response
    // and on failure alike, so one failed call does not end the loop. onPause clears the queue
    // and cancels the call in flight, whose reply then queues nothing.
    private void vehicle() {
        // Asks for the current vehicle's device id. The reply body then replaces the vehicle, so
        // later polls use the reply's id.
        vehicleCall = ApiModule.connectMiberix().vehicle(vehicle.getDeviceId());
        vehicleCall.enqueue(new Callback<Vehicle>() {
            @Override
            public void onResponse(@NonNull Call<Vehicle> call, @NonNull Response<Vehicle> response) {
                // A call cancelled by onPause returns here without scheduling anything, which ends
                // the loop until the next onMapReady.
                if (call.isCanceled()) return;
                if (response.isSuccessful()) {
                    vehicle = response.body();
                    updateUi();
                } else {
                    DialogUtils.responseAlert(getActivity(), getString(R.string.method_fms), response.code(), response.errorBody());
                }
                // The next poll is scheduled 10 seconds after this reply, not 10 seconds after the
                // previous request.
                handler.postDelayed(FmsFragment.this::vehicle, 10000);
            }

            @Override
            public void onFailure(@NonNull Call<Vehicle> call, @NonNull Throwable t) {
                if (call.isCanceled()) return;
                handler.postDelayed(FmsFragment.this::vehicle, 10000);
                // getString throws IllegalStateException once the fragment is detached; the empty
                // catch leaves the queued poll in place.
                try {
                    DialogUtils.failureAlert(getActivity(), getString(R.string.method_fms), t);
                } catch (Exception ignored) {
                }
            }
        });
    }

    // The angles last shown, used as the start of each next animation. The temperature needle
    // starts at rotation 40.
    private double speedAngle, rpmAngle, fuelAngle = 0, tempAngle = 40;

    private void changeArrows() {
        double a;
        // Speed maps 0.9 degrees per unit, capped at 180, so full scale is 200. For example, 120
        // gives 108 degrees.
        a = vehicle.getSpeed().intValue() * 0.9;
        if (a > 180) {
            a = 180;
        }
        ObjectAnimator.ofFloat(speedArrow, "rotation", (int) speedAngle, (int) a).setDuration(500).start();
        speedAngle = a;

        // Engine speed maps 0.04 degrees per unit, capped at 180, so full scale is 4500. For
        // example, 3000 gives 120 degrees.
        a = vehicle.getEngineSpeed().intValue() * 0.04;
        if (a > 180) {
            a = 180;
        }
        ObjectAnimator.ofFloat(rpmArrow, "rotation", (int) rpmAngle, (int) a).setDuration(500).start();
        rpmAngle = a;

        // Fuel maps 0.9 degrees per unit, capped at 90. For example, 50 gives 45 degrees and 100
        // gives the full 90.
        a = vehicle.getFuelLevel() * 0.9;
        if (a > 90) {
            a = 90;
        }
        ObjectAnimator.ofFloat(fuelArrow, "rotation", (int) fuelAngle, (int) a).setDuration(500).start();
        fuelAngle = a;

        // Temperature is clamped to 40..120, taken as a fraction of 160 (0.00625 is 1/160), and
        // inverted. So 40 gives 180 degrees, 80 gives 135 and 120 gives 90; the needle covers only
        // half the dial.
        a = vehicle.getEngineTemp().intValue();
        if (a > 120) {
            a = 120;
        }
        if (a < 40) {
            a = 40;
        }
        a = ((a - 40) * 0.00625);
        a = 1 - a;
        a = a * 180;
        ObjectAnimator.ofFloat(tempArrow, "rotation", (int) tempAngle, (int) a).setDuration(500).start();
        tempAngle = a;
    }
}
