/*
 * Shows fleet vehicles on a Google map as clustered markers, polls the server for their positions
 * every 10 seconds and shows a bottom detail sheet for the tapped vehicle. Each onResume asks for
 * the map; onMapReady applies the map settings, builds the cluster manager once and starts the
 * chain of mapVehicles polls. Each successful response replaces the list in the shared vehicles
 * model and calls handleClusterItems, which either rebuilds every item (while firstBind is set) or
 * moves the existing items and reapplies the status and group filters, then calls fitAllMarkers.
 * The status buttons, the group dialog and clearGroupFilter restore the list from tempVehicles and
 * run handleClusterItems again. Preference changes, the track-me menu and the sheet's state
 * callback adjust map options, camera and bottom padding, and onPause stops polling and
 * unregisters the preference listener.
 */
package com.miberix.seyirmobile.fragments;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;
import com.leinardi.android.speeddial.SpeedDialActionItem;
import com.leinardi.android.speeddial.SpeedDialView;
import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.activities.MainActivity;
import com.miberix.seyirmobile.databinding.FragmentMainMapXBinding;
import com.miberix.seyirmobile.db.tables.GroupTbl;
import com.miberix.seyirmobile.model.MapSettings;
import com.miberix.seyirmobile.rest.ApiModule;
import com.miberix.seyirmobile.rest.model.Vehicle;
import com.miberix.seyirmobile.rest.model.Vehicles;
import com.miberix.seyirmobile.searchable.GroupDialogFragment;
import com.miberix.seyirmobile.utils.CustomClusterRenderer;
import com.miberix.seyirmobile.utils.DelayedProgressDialog;
import com.miberix.seyirmobile.utils.DialogUtils;
import com.miberix.seyirmobile.utils.GeneralHelper;
import com.miberix.seyirmobile.utils.MyClusterItem;
import com.miberix.seyirmobile.utils.SharedPrefencesHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own listener for map readiness, camera idle, marker clicks, preference changes and
 * cluster or item clicks, so most map events come back to this class.
 */
public class MapFragment extends Fragment implements OnMapReadyCallback,
        GoogleMap.OnCameraIdleListener, GoogleMap.OnMarkerClickListener, SharedPreferences.OnSharedPreferenceChangeListener,
        ClusterManager.OnClusterClickListener<MyClusterItem>, ClusterManager.OnClusterItemClickListener<MyClusterItem> {


    private GoogleMap mMap;
    /**
     * Created once in onMapReady and reused when the map is handed back on later resumes, so its
     * listeners and renderer are wired only the first time.
     */
    private ClusterManager<MyClusterItem> mClusterManager;
    private CustomClusterRenderer renderer;

    /**
     * Shared with the layout through data binding; it holds the current vehicle list along with
     * the filter type and the group flag that handleClusterItems reads.
     */
    private final Vehicles vehicles = new Vehicles();

    private MenuItem trackMenu;

    /**
     * Last fix from the my-location listener; it is the target when tracking is switched on.
     */
    private Location mLastLocation;
    private FragmentMainMapXBinding binding;
    private MapSettings mapSettings;
    /**
     * While true, the next poll shows the progress dialog, requests a full list and makes
     * handleClusterItems rebuild every cluster item. It is set back to true by forced reloads and
     * by clearGroupFilter.
     */
    private boolean firstBind = true;

    /**
     * trackMe makes the camera follow the device's location. isFitAll stops routine polls from
     * refitting the camera, and every filter or menu action resets it so the next fit goes ahead.
     */
    private boolean trackMe = false, isFitAll = false;
    public BottomSheetBehavior detailSheet;
    private Vehicle focusedVehicle = new Vehicle();

    /**
     * Full vehicle list from the first or a forced load. Each filter restarts from it, because
     * vehicles may hold a list that is already filtered.
     */
    private List<Vehicle> tempVehicles = new ArrayList<>();
    private List<GroupTbl> groups;
    /**
     * Plate group values that Vehicle.getPlateGroup is checked against while group mode is on.
     */
    private ArrayList<String> selectedDevices = new ArrayList<>();
    /**
     * Bottom map padding, in pixels, that keeps the focused marker above the sheet. These are
     * computed in field initializers, which is why convertDpToPixel is static.
     */
    private final int collapsed = convertDpToPixel(110);
    private final int expanded = convertDpToPixel(190);
    private final Handler handler = new Handler();
    /**
     * Kept so that onPause and forced reloads can cancel the request in flight; cancelled calls
     * return early in both callbacks.
     */
    private Call<Vehicles> vehiclesCall;
    private final DelayedProgressDialog progressDialog = new DelayedProgressDialog();
    private SpeedDialView fabFilter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers the fragment's options menu, so onCreateOptionsMenu inflates the fit and track
        // items.
        setHasOptionsMenu(true);
    }

    @Override
    public void onResume() {
        // The map is requested on every resume, so onMapReady runs again and restarts polling
        // after onPause has cleared it.
        super.onResume();
        ((SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.main_map)).getMapAsync(this);
        if (getContext() != null)
            getContext().getSharedPreferences("MiberixMobile", Context.MODE_PRIVATE).registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pending polls and the call in flight are dropped while paused. onResume calls
        // getMapAsync again, and onMapReady restarts the chain.
        handler.removeCallbacksAndMessages(null);
        if (vehiclesCall != null)
            vehiclesCall.cancel();
        if (getContext() != null)
            getContext().getSharedPreferences("MiberixMobile", Context.MODE_PRIVATE).unregisterOnSharedPreferenceChangeListener(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout binding receives this fragment and the settings before the view is returned,
        // and mapSettings must exist before onMapReady reads it.
        if (getActivity() != null)
            getActivity().setTitle(R.string.map_title);

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_main_map_x, container, false);
        binding.setHandler(this);
        mapSettings = new MapSettings(getContext());
        binding.setSettings(mapSettings);
        binding.setVehicles(vehicles);
        fabFilter = binding.mapFilter;
        // Action items are added before the sheet is set up; neither step needs the map.
        addFilterFabs();

        initBottomSheet();
        return binding.getRoot();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        mMap.setMaxZoomPreference(SharedPrefencesHelper.MAX_ZOOM_VAL);

        mMap.setTrafficEnabled(mapSettings.isTraffic());
        mMap.setMapType(mapSettings.getType());

        // The areas setting reuses the night_mode raw style. The "areas_on" preference case
        // switches between this style and default_mode.
        if (mapSettings.isAreas() && getContext() != null)
            mMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(getContext(), R.raw.night_mode));

        mMap.setBuildingsEnabled(true);

        mMap.setOnCameraIdleListener(this);

        if (mClusterManager == null && getContext() != null) {
            mClusterManager = new ClusterManager<>(getContext(), mMap);
            renderer = new CustomClusterRenderer(getContext(), mMap, mClusterManager);
            mClusterManager.setRenderer(renderer);
            mClusterManager.setOnClusterClickListener(this);
            mClusterManager.setOnClusterItemClickListener(this);
            // Marker clicks are routed to the cluster manager, which calls onClusterClick or
            // onClusterItemClick.
            mMap.setOnMarkerClickListener(mClusterManager);
            mMap.getUiSettings().setMyLocationButtonEnabled(false);

            // Location updates always refresh mLastLocation. The camera follows only while
            // tracking is on and a previous fix exists.
            mMap.setOnMyLocationChangeListener(location -> {
                if (trackMe) {
                    LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());

                    if (mLastLocation != null) {
                        // The camera moves only when both latitude and longitude differ from the
                        // stored fix. A change in just one coordinate does not move it.
                        if (location.getLatitude() != mLastLocation.getLatitude() &&
                                location.getLongitude() != mLastLocation.getLongitude()) {
                            changeCamera(latLng, false);
                            // The speed bound here is read from the stored fix, before it is
                            // replaced below with the new location.
                            binding.setSpeed((int) mLastLocation.getSpeed());
                        }
                    }

                }
                mLastLocation = location;
            });
        }

        // Starts a routine poll. Its responses reschedule the next poll, so one call begins a
        // chain that lasts until onPause or a forced reload clears the handler.
        mapVehicles(false);

        // The blue location dot is turned on once either fine or coarse location permission is
        // granted.
        if (getContext() == null || ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)
            mMap.setMyLocationEnabled(true);

    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        try {
            switch (key) {
                // A new renderer is built so that the clustering change takes effect on the
                // existing cluster manager.
                case "cluster_on":
                    renderer = new CustomClusterRenderer(getContext(), mMap, mClusterManager);
                    mClusterManager.setRenderer(renderer);
                    break;
                case "traffic_on":
                    mMap.setTrafficEnabled(mapSettings.isTraffic());
                    break;
                case "map_type":
                    mMap.setMapType(mapSettings.getType());
                    // A new map type turns the areas setting off.
                    mapSettings.setAreas(false);
                    break;
                case "areas_on":
                    if (getContext() != null)
                        if (mapSettings.isAreas()) {
                            mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                            mMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(getContext(), R.raw.night_mode));
                        } else {
                            mMap.setMapType(mapSettings.getType());
                            mMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(getContext(), R.raw.default_mode));
                        }
                    break;
                // A token change or an explicit update does a forced reload. Filters are cleared,
                // pending polls and the call in flight are dropped, and group state is reset. With
                // firstBind set, the next response rebuilds every marker.
                case "bearer_token":
                case "update_map":
                    vehicles.setFilterType(0);
                    vehicles.setGroup(false);
                    handler.removeCallbacksAndMessages(null);
                    if (vehiclesCall != null)
                        vehiclesCall.cancel();
                    groups = null;
                    firstBind = true;
                    mapVehicles(true);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.map_menu, menu);
        trackMenu = menu.findItem(R.id.track_me);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // isFitAll is cleared first, because fitAllMarkers(false) does nothing once a fit has
            // already happened.
            case R.id.fit_markers:
                isFitAll = false;
                fitAllMarkers(false);
                break;
            case R.id.track_me:
                // A location request is made before tracking is toggled, so a fix can arrive for
                // the camera to follow.
                if (getActivity() != null)
                    ((MainActivity) getActivity()).createLocReq();
                changeTrackStatus();
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return true;
    }

    @Override
    public void onCameraIdle() {
        try {
            renderer.zoomMax(mMap.getCameraPosition().zoom + 2f > SharedPrefencesHelper.MAX_ZOOM_VAL);
            mClusterManager.cluster();
        } catch (Exception ignored) {

        }


    }

    @Override
    public boolean onClusterItemClick(MyClusterItem item) {
        focusedVehicle = item.getmVehicle();
        if (detailSheet.getState() != BottomSheetBehavior.STATE_COLLAPSED)
            detailSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        else
            animateFocusedMarker(focusedVehicle, true);
        hideSoftKeyboard();
        return true;
    }

    @Override
    public boolean onClusterClick(Cluster<MyClusterItem> cluster) {
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (ClusterItem item : cluster.getItems())
            builder.include(item.getPosition());

        final LatLngBounds bounds = builder.build();
        try {
            mMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));
            if (detailSheet.getState() != BottomSheetBehavior.STATE_HIDDEN)
                detailSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        } catch (Exception e) {
            e.printStackTrace();
        }
        hideSoftKeyboard();
        return true;
    }

    /**
     * pageFirst marks a forced reload. The flag sent to the server is true only for routine polls
     * after the first bind; the first load and forced reloads send false.
     */
    private void mapVehicles(boolean pageFirst) {
        if (firstBind) {
            try {
                // show can throw IllegalStateException when the fragment's state is already saved.
                // The dialog is then skipped and loading goes on.
                progressDialog.show(getChildFragmentManager(), "dialog");
            } catch (IllegalStateException ignored) {

            }
        }

        vehiclesCall = ApiModule.connectMiberix().vehiclesDetails(!pageFirst && !firstBind);
        vehiclesCall.enqueue(new Callback<Vehicles>() {
            @Override
            public void onResponse(Call<Vehicles> call, Response<Vehicles> response) {
                // Responses to a cancelled call are dropped without scheduling a poll. The code
                // that cancelled it has already cleared or restarted the chain.
                if (call.isCanceled()) return;
                if (response.isSuccessful()) {
                    Vehicles temp = response.body();
                    // tempVehicles is refreshed only on the first bind or a forced reload. Routine
                    // polls leave the filter base list unchanged.
                    if ((firstBind || pageFirst) && response.body() != null)
                        tempVehicles = response.body().getVehicles();
                    if (temp != null) {
                        vehicles.setVehicles(temp.getVehicles());
                    }
                    handleClusterItems();
                } else {
                    progressDialog.cancel();
                    DialogUtils.responseAlert(getActivity(), getString(R.string.method_map_vehicles), response.code(), response.errorBody());
                }

                // After a response, the next poll follows 10 s later. A forced reload has cleared
                // the queue, so it starts the chain again.
                handler.postDelayed(() -> mapVehicles(false), 1000 * 10);
            }

            @Override
            public void onFailure(Call<Vehicles> call, Throwable t) {
                if (call.isCanceled()) return;
                // A failed poll is retried after the same 10 s delay, and the error alert is shown
                // best-effort.
                handler.postDelayed(() -> mapVehicles(false), 1000 * 10);
                progressDialog.cancel();

                try {
                    DialogUtils.failureAlert(getActivity(), getString(R.string.method_map_vehicles), t);
                } catch (Exception e) {

                }
            }
        });

    }

    private void initBottomSheet() {
        // The sheet starts hidden, and its callback keeps the map's bottom padding and the focused
        // vehicle in step with its state.
        detailSheet = BottomSheetBehavior.from(binding.detailSheet);
        detailSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        detailSheet.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Hiding the sheet clears the padding and replaces the focused vehicle with an
                // empty one. handleClusterItems stops following a vehicle once its device id is
                // null.
                if (BottomSheetBehavior.STATE_HIDDEN == newState) {
                    mMap.setPadding(0, 0, 0, 0);
                    focusedVehicle = new Vehicle();
                    binding.setFocusedVehicle(focusedVehicle);
                } else if (BottomSheetBehavior.STATE_COLLAPSED == newState) {
                    // Collapsing turns tracking off if it was on and zooms to the focused vehicle
                    // at zoom 16. Expanding only recenters, with the larger padding.
                    mMap.setPadding(0, 0, 0, collapsed);
                    if (trackMe)
                        changeTrackStatus();
                    animateFocusedMarker(focusedVehicle, true);
                } else if (BottomSheetBehavior.STATE_EXPANDED == newState) {
                    mMap.setPadding(0, 0, 0, expanded);
                    animateFocusedMarker(focusedVehicle, false);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // The arrow rotates in proportion to the slide: offset 0 gives 0 degrees and
                // offset 1 (fully expanded) gives 180 degrees.
                binding.bottomArrow.animate().rotation(180F * slideOffset);
            }
        });
    }

    private static int convertDpToPixel(int dp) {
        // Scales dp by the system density over the 160 dpi baseline. For example, at 480 dpi the
        // factor is 3, so 110 dp becomes 330 px and 190 dp becomes 570 px.
        return Math.round(dp * (Resources.getSystem().getDisplayMetrics().densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT));
    }

    public void onClickEvents(View view) {
        switch (view.getId()) {
            case R.id.go_detail:
                // Replaces this fragment in the container with the detail screen for the vehicle
                // shown in the sheet.
                getParentFragmentManager().beginTransaction().replace(R.id.fragment_container, DetailFragment.newInstance(focusedVehicle, 0)).commit();
                break;
        }
    }


    /**
     * On the first bind it clears the map and adds two cluster items per vehicle, which differ
     * only in the second constructor argument. Later calls update the existing items in place.
     */
    private void handleClusterItems() {
        if (firstBind) {
            firstBind = false;
            isFitAll = false;
            mMap.clear();
            mClusterManager.clearItems();
            // Visibility is not filtered here. Filters apply only on the update path below.
            for (Vehicle vehicle : vehicles.getVehicles()) {
                mClusterManager.addItem(new MyClusterItem(vehicle, true, true));
                mClusterManager.addItem(new MyClusterItem(vehicle, false, true));
            }
            // The dialog shown in mapVehicles is dismissed once the first set of markers is in
            // place.
            progressDialog.cancel();
        } else {
            Collection<MyClusterItem> items = mClusterManager.getAlgorithm().getItems();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Items are matched to vehicles by device id. A vehicle with no matching item gets
                // no marker until the next full rebuild.
                for (Vehicle vehicle : vehicles.getVehicles()) {
                    List<MyClusterItem> vehicleItems =
                            items.stream()
                                    .filter(i -> i.getmVehicle().getDeviceId().equals(vehicle.getDeviceId()))
                                    .collect(Collectors.toList());

                    // Example: with group mode on and filter 2, a vehicle with icon 2 whose plate
                    // group is in selectedDevices is shown. With icon 3, or a plate group not in
                    // the list, it is hidden.
                    for (MyClusterItem clusterItem : vehicleItems) {
                        clusterItem.setmPosition(new LatLng(vehicle.getLatitude(), vehicle.getLongitude()));
                        clusterItem.setmVehicle(vehicle);

                        // In group mode, the plate group must be one of the selected groups'
                        // plates. Filter type 0 means no type filter. Otherwise the vehicle's icon
                        // must equal the filter type.
                        if (vehicles.isGroup()) {
                            if (vehicles.getFilterType() == 0) {
                                clusterItem.setVisible(selectedDevices.contains(clusterItem.getmVehicle().getPlateGroup()));
                            } else {
                                clusterItem.setVisible(clusterItem.getmVehicle().getIcon() == vehicles.getFilterType() && selectedDevices.contains(clusterItem.getmVehicle().getPlateGroup()));
                            }
                        } else {
                            clusterItem.setVisible(vehicles.getFilterType() == 0 ||
                                    clusterItem.getmVehicle().getIcon() == vehicles.getFilterType());
                        }

                        // Passes the changed item to the renderer so its marker can be redrawn
                        // with the new position and state.
                        renderer.setUpdateMarker(clusterItem);

                        // The camera follows the vehicle shown in the sheet on each poll, without
                        // changing the zoom.
                        if (focusedVehicle.getDeviceId() != null &&
                                clusterItem.getmVehicle().getDeviceId().equals(focusedVehicle.getDeviceId()))
                            animateFocusedMarker(vehicle, false);

                        // The matched item is dropped from items, so a later vehicle with the same
                        // device id does not match it again.
                        items.remove(clusterItem);
                    }
                }
            } else {
                // The same matching as above, for API levels below 24, where streams are not
                // available. Removal goes through the iterator because the collection is changed
                // during iteration.
                for (Vehicle vehicle : vehicles.getVehicles()) {
                    for (Iterator<MyClusterItem> iterator = items.iterator(); iterator.hasNext(); ) {
                        MyClusterItem clusterItem = iterator.next();
                        if (clusterItem.getmVehicle().getDeviceId().equals(vehicle.getDeviceId())) {
                            clusterItem.setmPosition(new LatLng(vehicle.getLatitude(), vehicle.getLongitude()));
                            clusterItem.setmVehicle(vehicle);

                            if (vehicles.isGroup()) {
                                if (vehicles.getFilterType() == 0) {
                                    clusterItem.setVisible(selectedDevices.contains(clusterItem.getmVehicle().getPlateGroup()));
                                } else {
                                    clusterItem.setVisible(clusterItem.getmVehicle().getIcon() == vehicles.getFilterType() && selectedDevices.contains(clusterItem.getmVehicle().getPlateGroup()));
                                }
                            } else {
                                clusterItem.setVisible(vehicles.getFilterType() == 0 ||
                                        clusterItem.getmVehicle().getIcon() == vehicles.getFilterType());
                            }

                            renderer.setUpdateMarker(clusterItem);

                            if (focusedVehicle.getDeviceId() != null &&
                                    clusterItem.getmVehicle().getDeviceId().equals(focusedVehicle.getDeviceId()))
                                animateFocusedMarker(vehicle, false);
                            iterator.remove();
                        }
                    }
                }
            }

        }
        // Routine polls reach this call, but because isFitAll is set after the first fit, the
        // camera is left alone until a filter or menu action clears it.
        fitAllMarkers(false);
    }

    private void animateFocusedMarker(Vehicle vehicle, boolean zoom) {
        if (vehicle != null) {
            if (vehicle.getLatitude() != null && vehicle.getLongitude() != null) {
                focusedVehicle = vehicle;
                binding.setFocusedVehicle(vehicle);
                changeCamera(new LatLng(vehicle.getLatitude(), vehicle.getLongitude()), zoom);
            }
        }
    }

    private void changeCamera(LatLng target, boolean zoom) {
        if (zoom)
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(target, 16f));
        else
            mMap.moveCamera(CameraUpdateFactory.newLatLng(target));

    }


    /**
     * Fits the camera to every item the renderer reports, with 100 px padding. force overrides the
     * isFitAll guard. An empty set shows the not-found toast instead.
     */
    public void fitAllMarkers(boolean force) {
        Collection<MyClusterItem> items = renderer.getClusters();

        if (items.size() > 0 && (!isFitAll || force)) {
            try {
                // The sheet is hidden and the padding reset before fitting, so the bounds are not
                // pushed up by sheet padding.
                if (detailSheet.getState() != BottomSheetBehavior.STATE_HIDDEN)
                    detailSheet.setState(BottomSheetBehavior.STATE_HIDDEN);

                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                for (MyClusterItem item : items)
                    builder.include(item.getPosition());

                final LatLngBounds bounds = builder.build();

                mMap.setPadding(0, 0, 0, 0);
                CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, 100);
                mMap.animateCamera(cu);

                isFitAll = true;
            } catch (Exception e) {
                // Any exception while building or applying the bounds shows the same not-found
                // toast as an empty set.
                if (getContext() != null)
                    Toast.makeText(getContext(), getString(R.string.map_filter_not_found_msg), Toast.LENGTH_SHORT).show();
            }
            if (trackMe)
                changeTrackStatus();
        } else {
            if (items.size() == 0)
                if (getContext() != null)
                    Toast.makeText(getContext(), getString(R.string.map_filter_not_found_msg), Toast.LENGTH_SHORT).show();
        }

        // Reclusters after a short delay on a new Handler, which onPause's
        // removeCallbacksAndMessages does not clear.
        new Handler().postDelayed(() -> mClusterManager.cluster(), 100);
        hideSoftKeyboard();
    }

    /**
     * Toggles tracking. When it is switched on, the sheet is hidden, the icon is set and the
     * camera zooms to 16 only if GPS is on and a fix exists; otherwise trackMe is true but nothing
     * else changes. Switching it off restores the icon and clears the speed shown.
     */
    private void changeTrackStatus() {
        trackMe = !trackMe;
        if (trackMe) {
            if (getContext() != null && GeneralHelper.isGpsOn(getContext()) && mLastLocation != null) {
                if (detailSheet.getState() != BottomSheetBehavior.STATE_HIDDEN)
                    detailSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
                trackMenu.setIcon(R.drawable.ic_gps_fixed_white_24dp);
                changeCamera(new LatLng(mLastLocation.getLatitude(), mLastLocation.getLongitude()), true);
            }
        } else {
            trackMenu.setIcon(R.drawable.ic_gps_not_fixed_white_24dp);
            binding.setSpeed(null);
        }
    }

    private void showGroups() {
        DialogFragment groupDialog = GroupDialogFragment.newInstance(new GroupDialogFragment.GroupAdapterListener() {
            @Override
            public void onSelectedGroups(List<GroupTbl> groups) {

            }

            @Override
            public void onFilterGroup(ArrayList<String> devices) {
                // An empty selection changes nothing. Otherwise, for example, entries "A,B" and
                // "C" join to "A,B,C" and split into A, B and C. Group mode then starts with no
                // status filter, from the full list.
                if (devices.size() > 0) {
                    // Each entry holds one group's plates joined by commas.
                    selectedDevices = new ArrayList<>(Arrays.asList(String.join(",", devices).split(",")));
                    isFitAll = false;
                    vehicles.setFilterType(0);
                    vehicles.setGroup(true);
                    vehicles.setVehicles(tempVehicles);
                    handleClusterItems();
                }
            }
        });

        groupDialog.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CustomDialog);
        groupDialog.show(getChildFragmentManager(), "dialog_selection");
    }

    public void clearGroupFilter() {
        // Unchecks any groups held here so the dialog shows none selected.
        if (groups != null) {
            for (int i = 0; i < groups.size(); i++)
                groups.get(i).setChecked(false);
        }
        selectedDevices = new ArrayList<>();
        isFitAll = false;
        vehicles.setFilterType(0);
        vehicles.setGroup(false);
        // firstBind makes handleClusterItems clear the map and add items for the whole list with
        // no filter, then fit to them.
        firstBind = true;
        vehicles.setVehicles(tempVehicles);
        handleClusterItems();
    }

    private void addFilterFabs() {
        fabFilter.addActionItem(new SpeedDialActionItem.Builder(R.id.fab_filter_1, R.drawable.ic_directions_car_white_24dp)
                .setLabel(R.string.general_active)
                .setFabImageTintColor(getResources().getColor(R.color.green))
                .setFabBackgroundColor(Color.WHITE)
                .create());
        fabFilter.addActionItem(new SpeedDialActionItem.Builder(R.id.fab_filter_2, R.drawable.ic_directions_car_white_24dp)
                .setLabel(R.string.general_idle)
                .setFabImageTintColor(getResources().getColor(R.color.orange))
                .setFabBackgroundColor(Color.WHITE)
                .create());
        fabFilter.addActionItem(new SpeedDialActionItem.Builder(R.id.fab_filter_3, R.drawable.ic_directions_car_white_24dp)
                .setLabel(R.string.general_stop)
                .setFabImageTintColor(getResources().getColor(R.color.red))
                .setFabBackgroundColor(Color.WHITE)
                .create());
        fabFilter.addActionItem(new SpeedDialActionItem.Builder(R.id.fab_filter_4, R.drawable.ic_directions_car_white_24dp)
                .setLabel(R.string.general_passive)
                .setFabImageTintColor(getResources().getColor(R.color.grey))
                .setFabBackgroundColor(Color.WHITE)
                .create());
        fabFilter.addActionItem(new SpeedDialActionItem.Builder(R.id.fab_filter_5, R.drawable.ic_group_work_passive_24dp)
                .setLabel(R.string.menu_groups)
                .setFabBackgroundColor(Color.WHITE)
                .create());

        fabFilter.setOnActionSelectedListener(actionItem -> {
            // Filter buttons 1 to 4 set the filter type that handleClusterItems compares with each
            // vehicle's icon value, while keeping the current group mode.
            switch (actionItem.getId()) {
                case R.id.fab_filter_1:
                    vehicles.setFilterType(1);
                    break;
                case R.id.fab_filter_2:
                    vehicles.setFilterType(2);
                    break;
                case R.id.fab_filter_3:
                    vehicles.setFilterType(3);
                    break;
                case R.id.fab_filter_4:
                    vehicles.setFilterType(4);
                    break;
                case R.id.fab_filter_5:
                    // The groups action only opens the dialog. Filtering happens later, in
                    // onFilterGroup.
                    showGroups();
                    return false;
            }
            isFitAll = false;
            // Every status filter starts from the full list, so switching between filters never
            // narrows an already narrowed list.
            vehicles.setVehicles(tempVehicles);
            handleClusterItems();
            return false;
        });
    }

    private void hideSoftKeyboard() {
        try {
            if (getActivity() != null) {
                // With nothing focused there is no keyboard to hide. Any exception from the window
                // or the service is ignored.
                if (getActivity().getCurrentFocus() == null) {
                    return;
                }
                InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
                }
            }
        } catch (Exception e) {
            //ignore
        }
    }
}
