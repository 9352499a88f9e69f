/*
 * Shows one vehicle's recorded route on a Google map, with a list and a seek bar kept in step, and
 * can play the route back. onResume asks for the map, onMapReady calls history(), and a successful
 * response reaches drawLine, which draws the route, fills the list and registers the seek bar
 * listener. From then on, list taps, seek bar drags and the playback timer all set
 * selectedPosition and move the seek bar. onProgressChanged then moves the single marker and
 * highlights the matching list row. reportParameters starts as today's range and is replaced when
 * the user picks a date range.
 */
package com.miberix.seyirmobile.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.florent37.singledateandtimepicker.dialog.DoubleDateAndTimePickerDialog;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.adapters.HistoryListAdapter;
import com.miberix.seyirmobile.databinding.FragmentHistoryXBinding;
import com.miberix.seyirmobile.model.MapSettings;
import com.miberix.seyirmobile.rest.ApiModule;
import com.miberix.seyirmobile.rest.model.History;
import com.miberix.seyirmobile.rest.model.ReportParameters;
import com.miberix.seyirmobile.rest.model.Vehicle;
import com.miberix.seyirmobile.utils.DialogUtils;
import com.miberix.seyirmobile.utils.GeneralHelper;
import com.miberix.seyirmobile.utils.SharedPrefencesHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as listener for list clicks, map readiness, seek bar changes and preference changes, so
 * each of these events is routed back into this fragment's shared state.
 */
public class HistoryFragment extends Fragment implements HistoryListAdapter.HistoryListAdapterListener, OnMapReadyCallback, SeekBar.OnSeekBarChangeListener, SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Bounds of the route drawn last; changeCameraType reads it only when a marker exists, and a
     * marker can only appear after drawLine has built this.
     */
    private LatLngBounds.Builder builder;
    /**
     * The one marker moved along the route; drawLine sets it to null because mMap.clear() removes
     * it from the map.
     */
    private Marker myMarker;
    private GoogleMap mMap;
    private FloatingActionButton fabAnimate;
    /**
     * Route points of the current result; seek bar progress and list position are both indexes
     * into this list.
     */
    private List<Vehicle> vehicles = new ArrayList<>();
    /**
     * Stays 0 when no vehicle was passed in; it is sent as text in the device id parameter.
     */
    private int deviceId = 0;
    /**
     * Playback state; only changeAnimation flips it, so it matches whether timedTask is scheduled.
     */
    private boolean isAnimated = false;
    private HistoryListAdapter listAdapter;
    private AppCompatSeekBar seekBar;
    private ReportParameters reportParameters;
    private MenuItem speedItem;
    private ShimmerFrameLayout mShimmerViewContainer;
    private DoubleDateAndTimePickerDialog pickerDialog;
    /**
     * True until a range is confirmed in the picker; decides whether an empty result opens the
     * picker or shows an alert.
     */
    private boolean isToday = true;
    /**
     * Cycles through 1, 2 and 3 and divides the 1500 ms step, giving 1500, 750 or 500 ms per
     * point.
     */
    private int speedValue = 1;
    /**
     * Index of the current point, shared by the timer, list clicks and seek bar callbacks.
     */
    private int selectedPosition = 0;
    private RecyclerView recyclerView;
    private MapSettings mapSettings;
    private FragmentHistoryXBinding binding;

    public HistoryFragment() {
    }

    /**
     * Stores the vehicle as a serializable argument; onCreate reads only its device id from it.
     */
    public static HistoryFragment newInstance(Vehicle vehicle) {
        HistoryFragment fragment = new HistoryFragment();
        Bundle args = new Bundle();
        args.putSerializable("VEHICLE", vehicle);

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The no-argument Handler is tied to the looper of the thread that creates the fragment, so
     * timedTask runs on that thread.
     */
    private final Handler handler = new Handler();

    /**
     * One playback step: it moves to the next point, or stops playback at the last point and
     * resets the index so the next playback starts at the beginning of the route. For example,
     * with max 4 at speed 2, points 1 to 4 follow each other 750 ms apart, and the next tick stops
     * playback.
     */
    private final Runnable timedTask = new Runnable() {
        public void run() {
            // The next run is posted before advancing; at the end, changeAnimation removes this
            // pending post. The delay is integer division, recomputed each run, so a speed change
            // applies at the next step.
            handler.postDelayed(timedTask, 1500 / speedValue);

            // Setting progress from code makes onProgressChanged run with fromUser false, so
            // playback does not stop itself.
            if (selectedPosition < seekBar.getMax()) {
                selectedPosition++;
                // The animated setProgress overload exists only from API 24.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    seekBar.setProgress(selectedPosition, true);
                } else {
                    seekBar.setProgress(selectedPosition);
                }
            } else {
                changeAnimation();
                selectedPosition = 0;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Without a vehicle argument, deviceId keeps its default of 0.
        if (getArguments() != null && getArguments().getSerializable("VEHICLE") != null) {
            Vehicle vehicle = (Vehicle) getArguments().getSerializable("VEHICLE");
            if (vehicle != null)
                deviceId = vehicle.getDeviceId();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_history_x, container, false);
        // Exposes this fragment to the layout as its handler variable.
        binding.setHandler(this);

        mShimmerViewContainer = binding.shimmerViewContainer;
        // The first request asks for today's history, starting at the time getStart returns.
        reportParameters = new ReportParameters();
        reportParameters.setToday(true);

        reportParameters.setDeviceids("");
        reportParameters.setDevicenames("");
        reportParameters.setStartDateForHistory(getStart());
        reportParameters.setEndDate("");
        reportParameters.setStartTime("");
        reportParameters.setEndTime("");

        // Overwrites the empty device id list with this one device, for example "0" when no
        // vehicle was given.
        reportParameters.setDeviceids(String.valueOf(deviceId));

        seekBar = binding.historySeekbar;
        fabAnimate = binding.fabAnimate;
        fabAnimate.setOnClickListener(v -> changeAnimation());
        // Camera type 0 keeps the camera off the marker; any other value makes onProgressChanged
        // follow it, so each new view starts unfollowed.
        mapSettings = new MapSettings(getContext());
        binding.setSettings(mapSettings);
        mapSettings.setCameraType(0);

        initRecyclerView();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager()
                .findFragmentById(R.id.history_map);
        if (mapFragment != null) {
            mapFragment.getMapAsync(this);
        }

        mShimmerViewContainer.startShimmer();
        // Registered here and unregistered in onPause, so preference changes only reach the map
        // while the fragment is resumed.
        if (getContext() != null)
            getContext().getSharedPreferences("MiberixMobile", Context.MODE_PRIVATE).
                    registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isAnimated) {
            changeAnimation();
        }
        if (pickerDialog != null && pickerDialog.isDisplaying()) pickerDialog.dismiss();

        if (getContext() != null)
            getContext().getSharedPreferences("MiberixMobile", Context.MODE_PRIVATE).
                    unregisterOnSharedPreferenceChangeListener(this);
    }

    /**
     * A list tap moves the seek bar; the change arrives with fromUser false, so a running playback
     * continues from the tapped point.
     */
    public void onItemClicked(int position) {
        selectedPosition = position;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            seekBar.setProgress(selectedPosition, true);
        } else {
            seekBar.setProgress(selectedPosition);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.history_menu, menu);

        speedItem = menu.findItem(R.id.speed);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.speed) {

            if (speedValue == 1) {
                speedValue = 2;
                speedItem.setTitle("2x");
            } else if (speedValue == 2) {
                speedValue = 3;
                speedItem.setTitle("3x");
            } else {
                speedValue = 1;
                speedItem.setTitle("1x");
            }
        } else {
            showDatePicker();
        }

        return true;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;

        mMap.setMaxZoomPreference(SharedPrefencesHelper.MAX_ZOOM_VAL);
        mMap.setMapType(mapSettings.getType());
        mMap.setTrafficEnabled(mapSettings.isTraffic());
        if (mapSettings.isAreas() && getContext() != null)
            mMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(getContext(), R.raw.night_mode));

        history();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        try {
            switch (key) {
                case "traffic_on":
                    mMap.setTrafficEnabled(mapSettings.isTraffic());
                    break;
                case "map_type":
                    mMap.setMapType(mapSettings.getType());
                    // A map type change also switches the areas setting off.
                    mapSettings.setAreas(false);
                    break;
                case "areas_on":
                    // Areas on forces the normal map type with the night style; off restores the
                    // chosen type with the default style.
                    if (getContext() != null)
                        if (mapSettings.isAreas()) {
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
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        selectedPosition = progress;
        if (myMarker == null) {
            myMarker = mMap.addMarker(new MarkerOptions().icon(vehicles.get(progress).getVehicleIcon())
                    .rotation(vehicles.get(progress).getAngle().intValue())
                    .position(new LatLng(vehicles.get(progress).getLatitude(), vehicles.get(progress).getLongitude())));
        } else {
            myMarker.setIcon(vehicles.get(progress).getVehicleIcon());
            myMarker.setRotation(vehicles.get(progress).getAngle().intValue());
            myMarker.setPosition(new LatLng(vehicles.get(progress).getLatitude(), vehicles.get(progress).getLongitude()));
        }

        // In follow mode the camera jumps to the marker without animation and keeps the current
        // zoom.
        if (mapSettings.getCameraType() != 0) mMap.moveCamera(CameraUpdateFactory.newLatLng(myMarker.getPosition()));
        recyclerView.scrollToPosition(selectedPosition);
        listAdapter.setSelected(selectedPosition);

        // Only a user drag on the seek bar stops playback; progress set by the timer or by a list
        // tap does not.
        if (fromUser && isAnimated) changeAnimation();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Toggles between camera types 0 and 1 only when a marker exists. Type 1 zooms to level 16 on
     * the marker. Type 0 animates back to the whole route with 100 px padding.
     */
    public void changeCameraType() {
        if (myMarker != null) {
            if (mapSettings.getCameraType() == 1) {
                mapSettings.setCameraType(0);
            } else {
                mapSettings.setCameraType(1);
            }

            if (mapSettings.getCameraType() != 0) {
                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(myMarker.getPosition(), 16));
            } else {
                mMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 100));
            }
        }
    }

    /**
     * The fragment is the adapter's listener, so row taps arrive in onItemClicked.
     */
    private void initRecyclerView() {
        recyclerView = binding.historyList;
        listAdapter = new HistoryListAdapter(this);
        recyclerView.setAdapter(listAdapter);
        if (getContext() != null) {
            DividerItemDecoration itemDecorator = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
            recyclerView.addItemDecoration(itemDecorator);
        }

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Dragging the list stops playback, as a running timer would keep scrolling it
                // back to the current point.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    if (isAnimated) changeAnimation();
                }
            }
        });
    }

    /**
     * The dialog is built once and reused, so its default start and its maximum date are taken at
     * the first call.
     */
    private void showDatePicker() {
        //Double Date and Time
        if (pickerDialog == null) {
            pickerDialog = new DoubleDateAndTimePickerDialog.Builder(getContext())
                    .title(getString(R.string.history_date_range_title))
                    .tab0Text(getString(R.string.history_date_range_start))
                    .tab1Text(getString(R.string.history_date_range_end))
                    .tab0Date(getStart())
                    .maxDateRange(Calendar.getInstance().getTime())
                    .mainColor(getResources().getColor(R.color.colorPrimary))
                    .listener(dates -> {
                        // The picker returns the start at index 0 and the end at index 1.
                        Calendar startCalendar = Calendar.getInstance();
                        Calendar endCalendar = Calendar.getInstance();
                        startCalendar.setTime(dates.get(0));
                        endCalendar.setTime(dates.get(1));

                        // The end must not be before the start and 0 to 3 calendar days after it,
                        // years included, so 1 to 4 March is accepted and 1 to 5 March shows the
                        // range message.
                        long days = GeneralHelper.dayNumber(endCalendar) - GeneralHelper.dayNumber(startCalendar);
                        if (days <= 3 && !endCalendar.before(startCalendar)) {

                            Integer sYear = startCalendar.get(Calendar.YEAR);
                            // Calendar months start at 0, hence the +1.
                            Integer sMonth = startCalendar.get(Calendar.MONTH) + 1;
                            Integer sDay = startCalendar.get(Calendar.DAY_OF_MONTH);
                            Integer sHour = startCalendar.get(Calendar.HOUR_OF_DAY);
                            Integer sMin = startCalendar.get(Calendar.MINUTE);
                            Integer eYear = endCalendar.get(Calendar.YEAR);
                            Integer eMonth = endCalendar.get(Calendar.MONTH) + 1;
                            Integer eDay = endCalendar.get(Calendar.DAY_OF_MONTH);
                            Integer eHour = endCalendar.get(Calendar.HOUR_OF_DAY);
                            Integer eMin = endCalendar.get(Calendar.MINUTE);

                            // Numbers are not zero-padded: month index 2 becomes "3", and hour 9
                            // with minute 5 becomes "9:5".
                            startDate = String.format(Locale.getDefault(), "%d-%d-%d",
                                    sYear, sMonth, sDay);
                            startTime = String.format(Locale.getDefault(), "%d:%d", sHour, sMin);

                            endDate = String.format(Locale.getDefault(), "%d-%d-%d",
                                    eYear, eMonth, eDay);
                            endTime = String.format(Locale.getDefault(), "%d:%d", eHour, eMin);

                            // Switches the request from today's range to the chosen range and
                            // marks the result as no longer today's, then reloads.
                            reportParameters.setStartDateString(startDate);
                            reportParameters.setEndDate(endDate);
                            reportParameters.setStartTime(startTime);
                            reportParameters.setEndTime(endTime);
                            reportParameters.setToday(false);
                            isToday = false;
                            history();
                        } else {
                            // The range check failed, so nothing is reloaded.
                            Toast.makeText(getContext(), getString(R.string.history_date_range_msg_1), Toast.LENGTH_SHORT).show();
                        }
                    }).build();
        }

        pickerDialog.display();
    }

    /**
     * Shows the loading shimmer and sends the request asynchronously; Retrofit delivers callbacks
     * on the Android main thread.
     */
    private void history() {

        mShimmerViewContainer.startShimmer();
        mShimmerViewContainer.setVisibility(View.VISIBLE);
        Call<History> call = ApiModule.connectMiberix().history(reportParameters);

        call.enqueue(new Callback<History>() {
            @Override
            public void onResponse(@NonNull Call<History> call, @NonNull Response<History> response) {
                // A detached fragment ignores the response.
                if (getActivity() == null) return;
                if (response.isSuccessful()) {
                    History history = response.body();
                    // A non-empty route is drawn, then the summary text is filled with distance,
                    // fuel, maximum speed and average speed; a formatting failure leaves the
                    // previous text.
                    if (history.getHistoryDetails().size() != 0) {
                        drawLine(history.getHistoryDetails());

                        try {
                            String text = String.format(Locale.getDefault(),
                                    getString(R.string.history_detail_holder),
                                    history.getDistanceKm(),
                                    history.getDistanceFuel(),
                                    history.getMaxSpeed(),
                                    history.getAverageSpeed());
                            binding.setDetailText(text);
                        } catch (Exception e) { /* ignored */ }
                    } else {
                        mShimmerViewContainer.stopShimmer();
                        mShimmerViewContainer.setVisibility(View.GONE);

                        // An empty result for today opens the range picker; an empty picked range
                        // shows an alert with code -1.
                        if (isToday) showDatePicker();
                        else
                            DialogUtils.responseAlert(getActivity(), getString(R.string.method_history), -1, "");
                    }
                } else {
                    mShimmerViewContainer.stopShimmer();
                    mShimmerViewContainer.setVisibility(View.GONE);
                    // An unsuccessful HTTP status is shown with its code and error body.
                    DialogUtils.responseAlert(getActivity(), getString(R.string.method_history), response.code(), response.errorBody());
                }

            }

            @Override
            public void onFailure(@NonNull Call<History> call, @NonNull Throwable throwable) {
                mShimmerViewContainer.startShimmer();
                mShimmerViewContainer.setVisibility(View.GONE);
                try {
                    // getString throws IllegalStateException on a detached fragment; the catch
                    // keeps that from crashing.
                    DialogUtils.failureAlert(getActivity(), getString(R.string.method_history), throwable);
                } catch (Exception e) { /* ignored */ }
            }
        });
    }

    /**
     * The last range formatted by the picker; only the picker listener writes these.
     */
    private String startDate = "", startTime = "", endDate = "", endTime = "";

    private void drawLine(List<Vehicle> vehicles) {
        // The shimmer stops here, so a successful load hides it whatever the list size.
        mShimmerViewContainer.stopShimmer();
        mShimmerViewContainer.setVisibility(View.GONE);

        if (vehicles == null) return;
        // The seek bar is rewound and playback stopped before the point list is replaced.
        seekBar.setProgress(0);
        if (isAnimated) changeAnimation();

        if (vehicles.size() != 0 && getContext() != null) {
            myMarker = null;
            mMap.clear();
            this.vehicles = vehicles;
            listAdapter.setData(vehicles);
            builder = new LatLngBounds.Builder();
            ArrayList<LatLng> latLngs = new ArrayList<>();
            // Each point feeds both the polyline and the bounds used to frame the route.
            for (Vehicle vehicle : vehicles) {
                latLngs.add(new LatLng(vehicle.getLatitude(), vehicle.getLongitude()));
                builder.include(new LatLng(vehicle.getLatitude(), vehicle.getLongitude()));
            }

            try {
                // Two polylines are added from the same options: a 12 px outer line first, then an
                // 8 px inner line on top, giving an outlined route. The catch covers a null
                // context.
                PolylineOptions line = new PolylineOptions()
                        .addAll(latLngs)
                        .width(12)
                        .color(getContext().getResources().getColor(R.color.route_out_blue));
                mMap.addPolyline(line);
                line.width(8);
                line.color(getContext().getResources().getColor(R.color.route_in_blue));
                mMap.addPolyline(line);
            } catch (NullPointerException ignored) { /* ignored */ }

            // Frames every point with 100 px padding.
            mMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 100));
            // The max is size minus one so each progress value is a valid index: 50 points give 0
            // to 49, and a single point gives 0.
            seekBar.setOnSeekBarChangeListener(this);
            seekBar.setMax(this.vehicles.size() - 1);
        } else {
            try {
                // getString can throw IllegalStateException when the fragment is detached; that
                // case is ignored.
                DialogUtils.errorSnack(getActivity(), getString(R.string.history_msg_1));
            } catch (IllegalStateException ignored) { /* ignored */ }
        }
    }

    /**
     * Playing posts the first step after 200 ms; pausing removes any pending step. The icon shows
     * the action the next tap performs.
     */
    private void changeAnimation() {
        isAnimated = !isAnimated;

        if (isAnimated) {
            fabAnimate.setImageResource(R.drawable.ic_pause_white_24dp);
            handler.postDelayed(timedTask, 200);
        } else {
            fabAnimate.setImageResource(R.drawable.ic_play_arrow_white_24dp);
            handler.removeCallbacks(timedTask);
        }
    }

    /**
     * Only hour and minute are reset, so seconds and milliseconds come from now: at 14:37:22 it
     * returns 00:00:22 today.
     */
    private Date getStart() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        return calendar.getTime();
    }

    /**
     * Like getStart, but at 23:59 today, with the current seconds kept.
     */
    private Date getEnd() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        return calendar.getTime();
    }
}
