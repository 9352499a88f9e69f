/*
 * Shows one tracked vehicle on a Google map with a detail list below it, and keeps both current by
 * polling the API. The vehicle arrives either as a full object or as a device id alone. With only
 * an id, a placeholder holding that id is polled until the first response fills the menu and the
 * title. onMapReady starts the polling loop, each response schedules the next poll through the
 * handler, and onPause cancels both the pending post and the in-flight call. A camera mode in
 * MapSettings decides whether updates move the camera: 0 leaves it alone, 1 follows the marker
 * without turning the map, and 2 follows and turns with the heading.
 */
package com.miberix.seyirmobile.fragments;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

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
import com.miberix.seyirmobile.adapters.DetailListAdapter;
import com.miberix.seyirmobile.databinding.FragmentVehicleDetailX2Binding;
import com.miberix.seyirmobile.model.MapSettings;
import com.miberix.seyirmobile.rest.ApiModule;
import com.miberix.seyirmobile.rest.model.NavMessage;
import com.miberix.seyirmobile.rest.model.PostParameters;
import com.miberix.seyirmobile.rest.model.Vehicle;
import com.miberix.seyirmobile.utils.DelayedProgressDialog;
import com.miberix.seyirmobile.utils.DialogUtils;
import com.miberix.seyirmobile.utils.SharedPrefencesHelper;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DetailFragment extends Fragment implements OnMapReadyCallback, GoogleMap.OnCameraMoveStartedListener,
        GoogleMap.OnCameraIdleListener, SharedPreferences.OnSharedPreferenceChangeListener {

    private FragmentVehicleDetailX2Binding binding;
    private GoogleMap mMap;
    private Marker myMarker;

    private DetailListAdapter listAdapter;
    /**
     * Static, so every instance shares one bundle. newInstance passes this same object to
     * setArguments, and updateUi writes the latest vehicle into it, which the FMS and street view
     * screens then receive.
     */
    private static Bundle args;

    private Vehicle vehicle = null;
    private int deviceId = 0;
    /**
     * Zoom used by the follow camera. It starts at 16 and takes the user's pinch zoom in
     * onCameraIdle.
     */
    private float zoomLvl = 16;
    /**
     * True only when the last camera move came from a user gesture; animations started here set it
     * back to false.
     */
    private boolean userTouch = false;

    /**
     * One builder is reused for every follow animation, so a zoom, target or bearing set in one
     * method carries into later animations until something overwrites it.
     */
    private final CameraPosition.Builder cameraPosition = new CameraPosition.Builder();
    private final Handler handler = new Handler();
    /**
     * The poll in flight, kept so that onPause can cancel it.
     */
    private Call<Vehicle> vehicleCall;

    private MapSettings mapSettings;

    // Toolbar items
    private MenuItem continental, messaging, taviDriver;

    public DetailFragment() {
        // Required empty public constructor
    }

    public static DetailFragment newInstance(Vehicle vehicle, int deviceId) {
        DetailFragment fragment = new DetailFragment();
        args = new Bundle();
        args.putInt("DEVICE_ID", deviceId);
        args.putSerializable("VEHICLE", vehicle);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Created here only if newInstance has not filled the static bundle yet, so the later
        // writes into args always have a bundle.
        if (args == null) args = new Bundle();

        if (getArguments() != null) {
            // The shared static bundle, not this fragment's own arguments, picks the path. With a
            // vehicle in it, the full object is read from the arguments; otherwise only the device
            // id is read and vehicle stays null, so onMapReady will poll for it.
            if (args.getSerializable("VEHICLE") != null)
                vehicle = (Vehicle) getArguments().getSerializable("VEHICLE");
            else deviceId = getArguments().getInt("DEVICE_ID");
        }

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_vehicle_detail_x2, container, false);
        binding.setHandler(this);

        mapSettings = new MapSettings(getContext());
        binding.setSettings(mapSettings);

        initRecyclerView();

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Listens to the MiberixMobile preferences only while resumed; the matching unregister is
        // in onPause.
        if (getContext() != null)
            getContext().getSharedPreferences("MiberixMobile", Context.MODE_PRIVATE).registerOnSharedPreferenceChangeListener(this);
        // Requested on every resume, so onMapReady runs again and restarts polling after each
        // pause.
        SupportMapFragment mMapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.detail_map);
        if (mMapFragment != null)
            mMapFragment.getMapAsync(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Drops any queued poll. Together with the cancel below, nothing restarts the loop until
        // onMapReady runs again on resume.
        handler.removeCallbacksAndMessages(null);
        // Both callbacks check isCanceled, so a cancelled call neither updates the map nor
        // schedules another poll.
        if (vehicleCall != null)
            vehicleCall.cancel();
        if (getContext() != null)
            getContext().getSharedPreferences("MiberixMobile", Context.MODE_PRIVATE).unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The marker belongs to the map of this view, so the next view's map gets a new one.
        myMarker = null;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.detail_menu, menu);
        continental = menu.findItem(R.id.continental);
        messaging = menu.findItem(R.id.messaging);
        taviDriver = menu.findItem(R.id.taviDriver);

        // With only a device id, the items keep the visibility set in the menu file here. setUIs
        // runs later, when the first poll returns a vehicle with a plate.
        if (vehicle != null) {
            try {
                setUIs();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    private void setUIs() {
        continental.setVisible(vehicle.getShowContinental());
        messaging.setVisible(vehicle.getShowNavigation());
        // Hidden for authority levels 5 and 1 whatever the vehicle says. For example, level 3 with
        // tavi status true shows the item, and level 1 hides it. A missing level reads as 0 and
        // does not hide it.
        taviDriver.setVisible(!(SharedPrefencesHelper.getSharedPreferenceInt(getActivity().getApplicationContext(), "authory_level",0) == 5
                || SharedPrefencesHelper.getSharedPreferenceInt(getActivity().getApplicationContext(), "authory_level", 0) == 1)
                && vehicle.getHasTaviDriverStatus());

        AppCompatActivity activity = (AppCompatActivity) getActivity();
        if(activity != null && activity.getSupportActionBar() != null) {
            getActivity().setTitle(vehicle.getPlate());
            // An empty trailer plate clears any subtitle left by an earlier vehicle.
            if (vehicle.getTrailerPlate().length() > 0) {
                activity.getSupportActionBar().setSubtitle(vehicle.getTrailerPlate());
            }
            else
                activity.getSupportActionBar().setSubtitle(null);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.share) {
            // Plate and coordinates come from the last successful poll, not from a fresh request.
            Double lat = vehicle.getLatitude();
            Double lon = vehicle.getLongitude();
            String subject = vehicle.getPlate();
            // The shared text is the plate, a newline, and then a map search link for lat,lon.
            String link = subject + "\n" + "https://www.google.com/maps?q=" + lat + "," + lon;
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
            sendIntent.putExtra(Intent.EXTRA_TEXT, link);
            startActivity(Intent.createChooser(sendIntent, String.format(getString(R.string.mask_share_location), subject)));
        } else if (item.getItemId() == R.id.nav) {
            // Create a Uri from an intent string. Use the result to create an Intent.
            double lat = vehicle.getLatitude();
            double lon = vehicle.getLongitude();
            // The geo URI carries the point twice, once as the map position and once as the search
            // query.
            Uri gmmIntentUri = Uri.parse("geo:" + lat + "," + lon + "?q=" + lat + "," + lon);
            Intent intent = new Intent(android.content.Intent.ACTION_VIEW, gmmIntentUri);
            startActivity(Intent.createChooser(intent, getString(R.string.list_detail_loaded_apps)));
            return true;
        } else if (item.getItemId() == R.id.continental) {
            FragmentManager manager = getParentFragmentManager();
            String tag = "TAG";
            // Each screen replaces the whole container and joins the back stack. Going back
            // returns here, and onResume restarts the map and the polling.
            manager.beginTransaction()
                    .replace(R.id.fragment_container, ContinentalFragment.newInstance(vehicle.getDeviceId().intValue()), tag)
                    .addToBackStack(tag)
                    .commit();
        } else if (item.getItemId() == R.id.messaging) {
            FragmentManager manager = getParentFragmentManager();
            NavMessage message = new NavMessage();
            message.setDeviceId(vehicle.getDeviceId());
            message.setVehicle(vehicle.getPlate());
            String tag = "TAG";
            manager.beginTransaction()
                    .replace(R.id.fragment_container, MessagesDialogFragment.newInstance(message), tag)
                    .addToBackStack(tag)
                    .commit();
        } else if (item.getItemId() == R.id.taviDriver) {
            FragmentManager manager = getParentFragmentManager();
            String tag = "TAG";
            manager.beginTransaction()
                    .replace(R.id.fragment_container, LiveDriveFragment.newInstance(vehicle.getDriverId().intValue()), tag)
                    .addToBackStack(tag)
                    .commit();
        }
        // Every item is reported as handled, including any not matched above.
        return true;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // Caps the zoom at the app-wide maximum before any animation runs.
        mMap.setMaxZoomPreference(SharedPrefencesHelper.MAX_ZOOM_VAL);
        initMapContents();
        mMap.setTrafficEnabled(mapSettings.isTraffic());
        mMap.setMapType(mapSettings.getType());
        // The night style is applied at start only when the areas setting is on; otherwise the map
        // keeps its default style.
        if (mapSettings.isAreas() && getContext() != null)
            mMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(getContext(), R.raw.night_mode));
        mMap.setOnCameraMoveStartedListener(this);
        mMap.setOnCameraIdleListener(this);

        // A vehicle that was passed in is drawn at once and refreshed after 5 s. A device id alone
        // has no data to draw, so a placeholder holding just the id is polled at once.
        if (vehicle != null) {
            updateUi();
            handler.postDelayed(this::vehicle, 5000);
        } else {
            vehicle = new Vehicle();
            vehicle.setDeviceId(deviceId);
            vehicle();
        }
        // When there is no context, the permission check is skipped and the location layer is
        // turned on anyway.
        if (getContext() == null || ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)
            mMap.setMyLocationEnabled(true);
    }

    @Override
    public void onCameraMoveStarted(int reason) {
        // Any start that is not a gesture, such as the follow animations here, resets this flag,
        // so onCameraIdle reacts only to moves made by the user.
        userTouch = reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE;
    }

    @Override
    public void onCameraIdle() {
        // A gesture that changed the zoom keeps following at the new zoom: a pinch from 16 to 14
        // stores 14 in zoomLvl and in the builder. A gesture that leaves the zoom unchanged, such
        // as a pan, sets a following camera to mode 0, so updates stop pulling the map back.
        if (userTouch) {
            if (zoomLvl != mMap.getCameraPosition().zoom) {
                zoomLvl = mMap.getCameraPosition().zoom;
                cameraPosition.zoom(zoomLvl);
            } else if (mapSettings.getCameraType() != 0)
                mapSettings.setCameraType(0);
        }
    }

    // Apply map setting changes; changing the map type turns the areas off
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // mMap is null until onMapReady, and this listener is registered before that, so changes
        // made early end in the printed exception rather than a crash.
        try {
            switch (key) {
                case "traffic_on":
                    mMap.setTrafficEnabled(mapSettings.isTraffic());
                    break;
                case "map_type":
                    mMap.setMapType(mapSettings.getType());
                    mapSettings.setAreas(false);
                    break;
                case "areas_on":
                    if (getContext() != null) {
                        if (mapSettings.isAreas()) {
                            // Areas force the normal map type with the night style. Turning them
                            // off restores the chosen type and the default style.
                            mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                            mMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(getContext(), R.raw.night_mode));
                        } else {
                            mMap.setMapType(mapSettings.getType());
                            mMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(getContext(), R.raw.default_mode));
                        }
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("detay key", String.valueOf(key));
    }

    // Change Camera type
    public void changeCameraType() {
        // The toggle moves modes 0 and 1 to 2, and mode 2 to 1, so it never leads to mode 0. In
        // the code shown, only a gesture in onCameraIdle sets mode 0.
        if (mapSettings.getCameraType() != 2)
            mapSettings.setCameraType(2);
        else mapSettings.setCameraType(1);
        if (mapSettings.getCameraType() != 0 && myMarker != null) {
            // Choosing a mode resets the builder zoom to 16 but leaves zoomLvl unchanged. Without
            // a marker, the mode still changes and the camera waits for the next update.
            cameraPosition.zoom(16);
            cameraPosition.target(myMarker.getPosition());
            if (mapSettings.getCameraType() == 2)
                cameraPosition.bearing(myMarker.getRotation());
            else cameraPosition.bearing(0);
            mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition.build()));
        }
    }

    private static int convertDpToPixel() {
        // Converts 60 dp to pixels using the system display density: 480 dpi gives 480 / 160 * 60
        // = 180 px.
        return Math.round((float) Resources.getSystem().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT * 60);
    }

    /**
     * Place compass at the top of the buttons
     */
    private void initMapContents() {
        // Relies on the map's compass view carrying this tag and having RelativeLayout parameters;
        // the top margin moves it below the buttons.
        View compass = binding.getRoot().findViewWithTag("GoogleMapCompass");
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) compass.getLayoutParams();
        layoutParams.topMargin = convertDpToPixel();
        compass.setLayoutParams(layoutParams);
        // Tapping the compass while following switches to mode 1 and turns the camera to bearing
        // 0. In mode 0 the tap does nothing here.
        compass.setOnClickListener(view -> {
            if (mapSettings.getCameraType() != 0) {
                mapSettings.setCameraType(1);
                cameraPosition.bearing(0);
                mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition.build()));
            }
        });
    }

    /**
     * Refresh the vehicle's contents on the map and in the list.
     */
    private void updateUi() {
        binding.setVehicle(vehicle);
        listAdapter.setData(vehicle);
        // The marker is created once per map; later updates move it, rotate it and change its icon
        // in place.
        if (myMarker == null) {
            // The marker is flat and anchored at its centre, so it turns around its centre by the
            // vehicle angle, whose fraction is dropped by intValue.
            myMarker = mMap.addMarker(new MarkerOptions().rotation(vehicle.getAngle().intValue()).anchor(0.5f, 0.5f).flat(true)
                    .icon(vehicle.getVehicleIcon()).position(new LatLng(vehicle.getLatitude(), vehicle.getLongitude())));
            // The first marker also sets the builder zoom to the remembered zoom.
            cameraPosition.zoom(zoomLvl);
        } else {
            myMarker.setRotation(vehicle.getAngle().intValue());
            myMarker.setIcon(vehicle.getVehicleIcon());
            myMarker.setPosition(new LatLng(vehicle.getLatitude(), vehicle.getLongitude()));
        }
        // Mode 1 keeps the bearing last set in the builder; mode 2 turns the camera to the heading
        // on every update.
        if (mapSettings.getCameraType() != 0) {
            cameraPosition.target(myMarker.getPosition());
            if (mapSettings.getCameraType() == 2)
                cameraPosition.bearing(myMarker.getRotation());
            mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition.build()));
        }
        // Writes into the shared static bundle, so later screens and new instances start from this
        // vehicle.
        args.putSerializable("VEHICLE", vehicle);
    }

    /**
     * @param view It is necessary to capture the clicks on the buttons on the bottom bar and perform various operations.
     */
    public void onClickDetail(View view) {
        // The driver screen gets only the driver id and history gets the vehicle object, while FMS
        // and street view get the shared bundle.
        if (view.getId() == R.id.driver) {
            FragmentManager manager = getParentFragmentManager();
            String tag = "TAG";
            manager.beginTransaction()
                    .replace(R.id.fragment_container, DriverFragment.newInstance(vehicle.getDriverId().intValue()), tag)
                    .addToBackStack(tag)
                    .commit();
        } else if (view.getId() == R.id.history) {
            FragmentManager manager = getParentFragmentManager();
            String tag = "TAG";
            manager.beginTransaction()
                    .replace(R.id.fragment_container, HistoryFragment.newInstance(vehicle), tag)
                    .addToBackStack(tag)
                    .commit();
        } else if (view.getId() == R.id.fms) {
            FragmentManager manager = getParentFragmentManager();
            String tag = "TAG";
            manager.beginTransaction()
                    .replace(R.id.fragment_container, FmsFragment.newInstance(args), tag)
                    .addToBackStack(tag)
                    .commit();
        } else if (view.getId() == R.id.street_view) {
            FragmentManager manager = getParentFragmentManager();
            String tag = "TAG";
            manager.beginTransaction()
                    .replace(R.id.fragment_container, StreetViewFragment.newInstance(args), tag)
                    .addToBackStack(tag)
                    .commit();
        } else if (view.getId() == R.id.blockade) {
            if (getContext() != null) {
                // The current block state chooses the message wording, and confirming sends the
                // opposite state, so each confirmation toggles the block.
                boolean toBlocked = vehicle.getBlocked();
                AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
                alert.setTitle(R.string.detail_blockade_title);
                String message = getString(R.string.detail_blockade_msg_1) +
                        getString(toBlocked ? R.string.detail_blockade_msg_2 : R.string.detail_blockade_msg_3) +
                        getString(R.string.detail_blockade_msg_4);
                alert.setMessage(message)
                        .setNegativeButton(R.string.general_dismiss, null)
                        .setPositiveButton(R.string.general_ok, (dialog, which) -> {
                            setBlock(toBlocked);
                        });

                alert.create().show();
            }
        }
    }

    private void initRecyclerView() {
        binding.detailList.setAdapter(listAdapter = new DetailListAdapter(getContext()));
    }

    /**
     * Retrieve the vehicle from the API and request it again after 10 seconds.
     */
    private void vehicle() {
        Log.e("-", "vehicle");
        // The device id is the only field read from vehicle here, which is why the placeholder
        // made in onMapReady is enough to start polling.
        vehicleCall = ApiModule.connectMiberix().vehicle(vehicle.getDeviceId());
        vehicleCall.enqueue(new Callback<Vehicle>() {
            @Override
            public void onResponse(Call<Vehicle> call, Response<Vehicle> response) {
                if (call.isCanceled()) return;
                if (response.isSuccessful()) {
                    // A null plate marks the placeholder. The first real response also fills the
                    // menu and the title through setUIs before the UI update.
                    if (vehicle.getPlate() == null) {
                        vehicle = response.body();
                        setUIs();
                    }
                    vehicle = response.body();
                    updateUi();
                } else
                    DialogUtils.responseAlert(getActivity(), getString(R.string.method_detail), response.code(), response.errorBody());
                // The next poll is scheduled on both success and failure. Only onPause ends the
                // loop.
                handler.postDelayed(DetailFragment.this::vehicle, 10000);
            }

            @Override
            public void onFailure(Call<Vehicle> call, Throwable t) {
                if (call.isCanceled()) return;
                handler.postDelayed(DetailFragment.this::vehicle, 10000);
                // getString needs an attached fragment. Any exception from the alert is swallowed,
                // and by then the next poll is already queued.
                try {
                    DialogUtils.failureAlert(getActivity(), getString(R.string.method_detail), t);
                } catch (Exception e) {
                }
            }
        });
    }

    private void setBlock(boolean blocked) {
        // Sends the inverse of the state shown in the dialog; the two leading strings are sent
        // empty.
        Call<ResponseBody> call = ApiModule.connectMiberix().setBlock(new PostParameters("", "", vehicle.getDeviceId().intValue(), !blocked));
        DelayedProgressDialog progressDialog = new DelayedProgressDialog();
        progressDialog.show(getChildFragmentManager(), "dialog");
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful())
                    DialogUtils.successAlert(getActivity(), getString(R.string.detail_blockade_title), getString(R.string.detail_blockade_msg_5));
                else DialogUtils.generalAlert(getActivity(), getString(R.string.method_blockade), getString(R.string.detail_blokcade_msg_6));
                // The progress dialog closes on both outcomes, after the result alert has been
                // started.
                progressDialog.cancel();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialog.cancel();
                try {
                    DialogUtils.failureAlert(getActivity(), getString(R.string.detail_blockade_title), t);
                } catch (Exception e) {
                }
            }
        });
    }
}
