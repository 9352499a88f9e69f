/*
 * Plays back a vehicle's recorded positions on a Google map next to a scrolling list of those
 * positions. Picking one of three day options rewrites the last character of the request URL taken
 * from the fragment arguments, fetches a JSON history with Volley and fills the list. The start
 * menu item runs a Timer whose ticks, every 1.5 seconds, are posted to the main thread. Each tick
 * draws the next point as a rotated status marker plus a red segment from the previous point, and
 * slides the prior marker toward it. list_counter, hashMapMarkers and prev_lat/prev_long carry
 * progress between ticks, between list taps and between reloads. Tapping a row stops playback and
 * either shows that single point or draws forward up to it; onPause also stops playback.
 */
package com.miberix.seyirmobile.ui.fragments.lists.detail;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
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
import com.google.android.gms.maps.model.PolylineOptions;
import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.adapter.ListHistoryAdapter;
import com.miberix.seyirmobile.model.Vehicle;
import com.miberix.seyirmobile.utils.AppController;
import com.miberix.seyirmobile.utils.GeneralHelper;
import com.miberix.seyirmobile.utils.RequestURLGenerator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnMapReadyCallback so the map obtained asynchronously in onCreateView is stored in
 * googleMap; every drawing method dereferences that field and so needs onMapReady to have run
 * first.
 */
public class ListDetailHistoryFragment extends Fragment implements OnMapReadyCallback {

    /**
     * Root view kept across onCreateView calls so a recreated view hierarchy reuses the same
     * inflated layout instead of inflating a new one.
     */
    private View v;

    /**
     * Index of the next history entry to draw; it also forms the "Marker_<n>" keys, so entry n's
     * marker is stored under "Marker_n".
     */
    private Integer
            list_counter = 0;

    /**
     * Static, so every instance of this fragment shares one timer and task, and stopHistory
     * cancels whichever playback is running.
     */
    private static Timer timer;
    private static TimerTask doAsynchronousTask;
    private Handler handler;

    private GoogleMap googleMap;
    /**
     * Markers drawn since the last reload, keyed "Marker_" plus the entry index; its size is used
     * in the row-click handler to tell drawn rows from undrawn ones.
     */
    private HashMap<String, Marker> hashMapMarkers;
    /**
     * Parsed history in server order; it is only replaced when a response has at least one entry.
     */
    private List<Vehicle> vehicleHistoryListArrayList;

    private ProgressDialog progressDialog;

    private MenuItem start_menu;
    private MenuItem pause_menu;

    // Generator URL
    private RequestURLGenerator requestURLGenerator;

    private GeneralHelper generalHelper;

    /**
     * Position of the last drawn point; each new red segment starts here, and it is reset to 0,0
     * on reload.
     */
    private double prev_lat = 0.0;
    private double prev_long = 0.0;

    private Integer day_val = 0;
    /**
     * History request URL from the arguments; openDialog replaces its final character with the
     * chosen day index.
     */
    private String URL = "";

    @BindView(R.id.txtVehicleHistoryListEmpty)
    TextView txtVehicleHistoryListEmpty;

    @BindView(R.id.history_list)
    ListView history_list;

    @BindView(R.id.txtPlate)
    TextView txtPlate;

    @BindView(R.id.map_row) RelativeLayout rlColor;

    /**
     * Shows a three-item chooser; the tapped item's index, 0 to 2, selects the suffix that is
     * placed on the URL before the history is fetched again.
     */
    private void openDialog() {
        final CharSequence[] items = new CharSequence[]
                {
                        getActivity().getApplicationContext().getString(R.string.list_detail_history_1_day),
                        getActivity().getApplicationContext().getString(R.string.list_detail_history_2_day),
                        getActivity().getApplicationContext().getString(R.string.list_detail_history_3_day)
                };

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setTitle(getActivity().getApplicationContext().getString(R.string.list_detail_history_choise_day));

        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                day_val = item;
                // Drops the current last character so exactly one suffix digit is kept, e.g. a URL
                // ending in "0" with item 2 tapped ends in "2". This needs a non-empty URL.
                URL = URL.substring(0, URL.length() - 1);

                // Each case appends the digit equal to the item index; any other index would leave
                // the URL one character shorter and skip the fetch.
                switch (day_val) {
                    case 0:
                        URL = URL + "0";
                        getVehicleHistoryTask();
                        break;
                    case 1:
                        URL = URL + "1";
                        getVehicleHistoryTask();
                        break;
                    case 2:
                        URL = URL + "2";
                        getVehicleHistoryTask();
                        break;
                }
            }
        });

        AlertDialog _alert = builder.create();
        _alert.show();
    }

    /**
     * Starts playback from list_counter, so a run resumes where a stop left it, or where a row tap
     * left it. The first tick fires immediately, then one every 1500 ms.
     */
    private void startHistory() {

        handler = new Handler();
        timer = new Timer();
        // TimerTask runs on the Timer's background thread, so all map and view work is posted to
        // the main-thread handler created just above.
        doAsynchronousTask = new TimerTask() {
            @Override
            public void run() {
                // startHistory is called from the options menu, so this Handler belongs to the
                // main thread and the posted Runnable can touch the map, the list and the menu
                // items.
                handler.post(new Runnable() {
                    public void run() {
                        try {
                            // An empty list on a tick shows the "no data" snackbar and stops the
                            // timer instead of drawing.
                            if (vehicleHistoryListArrayList.size() > 0) {

                                // The loop always ends after its first pass, through the break at
                                // its end or through the return, so each tick draws exactly one
                                // entry: the one at list_counter.
                                int
                                        n = list_counter + 1,
                                        i = list_counter;
                                for (i = i; i <= n; i++) {

                                    // Because i equals list_counter here, this check also keeps
                                    // the get call in range; reaching the end of the list stops
                                    // playback.
                                    if (list_counter >= vehicleHistoryListArrayList.size()) {
                                        stopHistory();
                                        return;
                                    } else {
                                        Vehicle vehicle = vehicleHistoryListArrayList.get(i);

                                        // For the first entry the previous point is set to the
                                        // entry itself, so the first segment has zero length
                                        // instead of starting at 0,0.
                                        if (i == 0) {
                                            prev_lat = vehicle.getLat();
                                            prev_long = vehicle.getLong();
                                        }

                                        // Marker Rotation ICON
                                        Integer rotate_val = Integer.parseInt(vehicle.getAngle());
                                        // Rotation is the angle string times five, e.g. an angle
                                        // of "18" gives a 90 degree marker rotation. parseInt on a
                                        // non-numeric angle throws, and the catch below swallows
                                        // it, so that tick draws nothing.
                                        rotate_val = rotate_val * 5;

                                        // Marker dec ICON
                                        final String val = vehicle.getIconMap().substring(0, 5);
                                        // The icon is chosen from the first five characters of the
                                        // map-icon string; substring throws for strings shorter
                                        // than five characters, and any other prefix leaves dec
                                        // null.
                                        BitmapDescriptor dec = null;

                                        // Each recognised prefix also tints the map_row header;
                                        // API 23 and up use the theme-aware getColor, while older
                                        // versions go through ContextCompat.
                                        switch (val) {
                                            case "green":
                                                dec = BitmapDescriptorFactory.fromResource(R.drawable.green_dot);
                                                if (Build.VERSION.SDK_INT >= 23)
                                                    rlColor.setBackgroundColor(getResources().getColor(R.color.colorGreen, null));
                                                else
                                                    rlColor.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorGreen));
                                                break;

                                            case "2.png":
                                                dec = BitmapDescriptorFactory.fromResource(R.drawable.orange_dot);
                                                if (Build.VERSION.SDK_INT >= 23)
                                                    rlColor.setBackgroundColor(getResources().getColor(R.color.colorOrange, null));
                                                else
                                                    rlColor.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorOrange));
                                                break;

                                            case "3.png":
                                                dec = BitmapDescriptorFactory.fromResource(R.drawable.red_dot);
                                                if (Build.VERSION.SDK_INT >= 23)
                                                    rlColor.setBackgroundColor(getResources().getColor(R.color.colorRed, null));
                                                else
                                                    rlColor.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorRed));
                                                break;

                                            case "4.png":
                                                dec = BitmapDescriptorFactory.fromResource(R.drawable.gray_dot);
                                                if (Build.VERSION.SDK_INT >= 23)
                                                    rlColor.setBackgroundColor(getResources().getColor(R.color.colorM5, null));
                                                else
                                                    rlColor.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorM5));
                                                break;

                                            case "5.png":
                                                dec = BitmapDescriptorFactory.fromResource(R.drawable.gray_dot);
                                                if (Build.VERSION.SDK_INT >= 23)
                                                    rlColor.setBackgroundColor(getResources().getColor(R.color.colorM5, null));
                                                else
                                                    rlColor.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorM5));
                                                break;
                                        }

                                        // The new marker is stored under the current index so the
                                        // next tick can fetch it as the previous marker and
                                        // animate it.
                                        Marker marker = googleMap.addMarker(new MarkerOptions()
                                                .position(new LatLng(vehicle.getLat(), vehicle.getLong()))
                                                .visible(true)
                                                .icon(dec)
                                                .rotation(rotate_val));
                                        hashMapMarkers.put("Marker_" + list_counter.toString(), marker);

                                        // The segment joins the previous point to this entry;
                                        // lines are never removed during playback, so the drawn
                                        // track builds up one segment per tick.
                                        PolylineOptions line =
                                                new PolylineOptions().add(
                                                        new LatLng(prev_lat, prev_long),
                                                        new LatLng(vehicle.getLat(), vehicle.getLong())

                                                ).width(5).color(Color.RED);

                                        googleMap.addPolyline(line);

                                        // The first entry snaps the camera to zoom 17.5, the same
                                        // as the maximum set in onMapReady; later entries move the
                                        // camera through the marker animation.
                                        if (i == 0) {
                                            CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(
                                                    new CameraPosition.Builder().target(
                                                            new LatLng(vehicle.getLat(), vehicle.getLong())
                                                    ).zoom(17.5f).build());
                                            googleMap.moveCamera(cameraUpdate);
                                        } else {
                                            // Fetches the marker drawn on the previous tick, e.g.
                                            // at list_counter 3 it is "Marker_2".
                                            // animateMarkerMovie slides it to this entry and then
                                            // hides it, leaving the new marker visible.
                                            Integer prev_c = list_counter - 1;
                                            Marker prev_marker = hashMapMarkers.get("Marker_" + prev_c.toString());
                                            animateMarkerMovie(prev_marker, new LatLng(vehicle.getLat(), vehicle.getLong()));
                                        }

                                        prev_lat = vehicle.getLat();
                                        prev_long = vehicle.getLong();

                                        // Scrolls the list to the row being drawn so list and map
                                        // stay in step.
                                        history_list.setSelection(list_counter);
                                        list_counter++;
                                        break;
                                    }
                                }
                                // Playback is running, so start is disabled and pause enabled;
                                // both fields come from onCreateOptionsMenu.
                                start_menu.setEnabled(false);
                                pause_menu.setEnabled(true);
                            } else {
                                // This exception handler catches everything, so a bad entry or a
                                // null view only prints a stack trace and the timer keeps ticking.
                                generalHelper.generalTextSnack(getView(), R.string.list_detail_history_null_err);
                                stopHistory();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        };
        // Initial delay 0 and a period of 1500 ms leave the 1000 ms marker animation time to
        // finish before the next point is drawn.
        timer.schedule(doAsynchronousTask, 0, 1500);
    }

    /**
     * Halts playback and restores the menu: start is enabled again, and on API 21 and up the pause
     * icon is tinted red and the start icon white. list_counter is left unchanged, so a later
     * start resumes from the same entry.
     */
    private void stopHistory() {

        start_menu.setEnabled(true);

        if (Build.VERSION.SDK_INT >= 21) {
            pause_menu.getIcon().setTint(ContextCompat.getColor(getActivity(), R.color.colorRed));
            start_menu.getIcon().setTint(Color.WHITE);
        }

        // Cancelling and nulling both timer and task makes repeated calls harmless; stopHistory is
        // called from several places, including onPause and each row tap.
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
     * Reloads history only when the connection check passes, clearing the map and all playback
     * progress first so the new data starts from entry 0.
     */
    private void getVehicleHistoryTask() {
        if (generalHelper.checkConnection(getView())) {

            // Clearing the map and the marker map together keeps hashMapMarkers.size() equal to
            // the number of markers actually shown in this run.
            googleMap.clear();
            hashMapMarkers = new HashMap<>();
            list_counter = 0;
            prev_lat = 0.0;
            prev_long = 0.0;

            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
            progressDialog.setMessage(getString(R.string.msg_page_loading));

            // The loading dialog is shown only when this second status check passes; both response
            // paths dismiss it only if it is showing.
            if (generalHelper.getConnectionStatus(getActivity())) {
                progressDialog.show();
            }

            // A GET with no body is queued on the shared application request queue; its callbacks
            // run on the main thread, so they may update views directly.
            JsonObjectRequest req = new JsonObjectRequest(URL, null,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            setAllDatas(response);
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();

                    // An error with no network response, e.g. no reply at all, gets the generic
                    // system alert; otherwise the Volley error text is shown.
                    if (error.networkResponse == null)
                        generalHelper.userNotFoundSystemAlert(getActivity());
                    else
                        generalHelper.volleyErrorAlert(getActivity(), error.toString());
                }
            });

            AppController.getInstance().addToRequestQueue(req);
        }
    }

    /**
     * Turns the "GetVehicleHistory" array into Vehicle objects, binds them to the list and
     * dismisses the loading dialog on every path.
     */
    private void setAllDatas(JSONObject jsonObject) {
        try {
            JSONArray values = jsonObject.getJSONArray("GetVehicleHistory");
            if (values.length() > 0) {
                // The list is replaced before parsing, so a JSONException part way through leaves
                // the entries parsed so far in the field, with no adapter update.
                vehicleHistoryListArrayList = new ArrayList<>();

                Vehicle vhc;

                for (int i = 0; i < values.length(); i++) {
                    JSONObject jsonObjectDroplet = values.getJSONObject(i);

                    vhc = new Vehicle();
                    vhc.set_Plate(jsonObjectDroplet.getString("vehicle"));
                    vhc.set_DataDate(jsonObjectDroplet.getString("data_date"));
                    vhc.set_DataTime(jsonObjectDroplet.getString("data_time"));
                    vhc.set_Address(jsonObjectDroplet.getString("address"));
                    vhc.set_IconValue(jsonObjectDroplet.getString("icon_list"));
                    vhc.set_IconMap(jsonObjectDroplet.getString("icon_map"));
                    vhc.set_Lat(jsonObjectDroplet.getDouble("latitude"));
                    vhc.set_Long(jsonObjectDroplet.getDouble("longitude"));
                    vhc.set_Angle(jsonObjectDroplet.getString("angle"));
                    vhc.set_Speed(jsonObjectDroplet.getString("speed"));

                    vehicleHistoryListArrayList.add(vhc);
                }

                txtVehicleHistoryListEmpty.setVisibility(View.GONE);
                ListHistoryAdapter adapter = new ListHistoryAdapter(getActivity(), vehicleHistoryListArrayList);
                history_list.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            } else {
                // An empty array keeps the previous list and shows the empty label;
                // onOptionsItemSelected checks that label to block playback.
                generalHelper.generalTextSnack(getView(), R.string.list_detail_history_null_err);
                txtVehicleHistoryListEmpty.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            // getString and getDouble throw when a key is missing or has the wrong type; the
            // dialog is then dismissed here instead of after the parse.
            if (progressDialog.isShowing())
                progressDialog.dismiss();
        }
        if (progressDialog.isShowing())
            progressDialog.dismiss();

    }

    /**
     * Shows one already-drawn entry on its own: playback stops and the map is cleared, but
     * hashMapMarkers and list_counter are left as they were.
     */
    private void startHistoryHelperPreviusCall(@NonNull Vehicle v) {
        stopHistory();
        // Clearing the map removes every marker and segment, while hashMapMarkers keeps its
        // entries, so its size still reflects how far playback had got.
        googleMap.clear();

        // The previous point is set to the tapped entry, so the next segment drawn by playback
        // starts from here rather than from the last drawn point.
        prev_lat = v.getLat();
        prev_long = v.getLong();

        BitmapDescriptor dec = null;

        // Same five-character prefix rule as in playback; an unrecognised prefix leaves dec null
        // and the header colour unchanged.
        String s = v.getIconMap().substring(0, 5);

        switch (s) {
            case "2.png":
                dec = BitmapDescriptorFactory.fromResource(R.drawable.orange_dot);
                if (Build.VERSION.SDK_INT >= 23)
                    rlColor.setBackgroundColor(getResources().getColor(R.color.colorOrange, null));
                else
                    rlColor.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorOrange));
                break;

            case "3.png":
                dec = BitmapDescriptorFactory.fromResource(R.drawable.red_dot);
                if (Build.VERSION.SDK_INT >= 23)
                    rlColor.setBackgroundColor(getResources().getColor(R.color.colorRed, null));
                else
                    rlColor.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorRed));
                break;

            case "4.png":
                dec = BitmapDescriptorFactory.fromResource(R.drawable.gray_dot);
                if (Build.VERSION.SDK_INT >= 23)
                    rlColor.setBackgroundColor(getResources().getColor(R.color.colorM5, null));
                else
                    rlColor.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorM5));
                break;

            case "5.png":
                dec = BitmapDescriptorFactory.fromResource(R.drawable.gray_dot);
                if (Build.VERSION.SDK_INT >= 23)
                    rlColor.setBackgroundColor(getResources().getColor(R.color.colorM5, null));
                else
                    rlColor.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorM5));
                break;

            case "green":
                dec = BitmapDescriptorFactory.fromResource(R.drawable.green_dot);
                if (Build.VERSION.SDK_INT >= 23)
                    rlColor.setBackgroundColor(getResources().getColor(R.color.colorGreen, null));
                else
                    rlColor.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorGreen));
                break;
        }

        // Same angle times five rotation as in playback, e.g. "10" becomes 50 degrees.
        Integer rotate_val = Integer.parseInt(v.getAngle());
        rotate_val = rotate_val * 5;

        googleMap.addMarker(new MarkerOptions()
                .position(new LatLng(v.getLat(), v.getLong()))
                .visible(true)
                .icon(dec)
                .rotation(rotate_val));

        // Single-point views use zoom 15, while the first playback frame uses 17.5.
        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(new LatLng(v.getLat(), v.getLong()))
                .zoom(15).build();

        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition);

        googleMap.moveCamera(cameraUpdate);
    }

    /**
     * Draws forward from list_counter up to the tapped position without animation, so the map
     * catches up to a row that playback has not reached yet.
     */
    private void startHistoryHelperNextCall(int positon) {
        if (vehicleHistoryListArrayList != null) {
            // Both i and list_counter start equal and advance together, because the else branch at
            // the end increments list_counter, so i always names the entry at list_counter. For
            // example, counter 2 and position 4 draw entries 2 and 3 with the small history marker
            // and entry 4 with its status icon.
            for (int i = list_counter; i <= positon; i++) {
                if (list_counter <= vehicleHistoryListArrayList.size()) {
                    Vehicle vehicle = vehicleHistoryListArrayList.get(i);

                    if (i == 0) {
                        prev_lat = vehicle.getLat();
                        prev_long = vehicle.getLong();
                    }
                    // Only the tapped entry gets the rotated status icon and header tint; entries
                    // passed on the way get a fixed history marker with no rotation.
                    if (list_counter == positon) {
                        // Marker Rotation ICON
                        Integer rotate_val = Integer.parseInt(vehicle.getAngle());
                        rotate_val = rotate_val * 5;

                        // Marker dec ICON
                        BitmapDescriptor dec = null;
                        final String val = vehicle.getIconMap().substring(0, 5);

                        switch (val) {
                            case "green":
                                dec = BitmapDescriptorFactory.fromResource(R.drawable.green_dot);
                                if (Build.VERSION.SDK_INT >= 23)
                                    rlColor.setBackgroundColor(getResources().getColor(R.color.colorGreen, null));
                                else
                                    rlColor.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorGreen));
                                break;

                            case "2.png":
                                dec = BitmapDescriptorFactory.fromResource(R.drawable.orange_dot);
                                if (Build.VERSION.SDK_INT >= 23)
                                    rlColor.setBackgroundColor(getResources().getColor(R.color.colorOrange, null));
                                else
                                    rlColor.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorOrange));
                                break;

                            case "3.png":
                                dec = BitmapDescriptorFactory.fromResource(R.drawable.red_dot);
                                if (Build.VERSION.SDK_INT >= 23)
                                    rlColor.setBackgroundColor(getResources().getColor(R.color.colorRed, null));
                                else
                                    rlColor.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorRed));
                                break;

                            case "4.png":
                                dec = BitmapDescriptorFactory.fromResource(R.drawable.gray_dot);
                                if (Build.VERSION.SDK_INT >= 23)
                                    rlColor.setBackgroundColor(getResources().getColor(R.color.colorM5, null));
                                else
                                    rlColor.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorM5));
                                break;

                            case "5.png":
                                dec = BitmapDescriptorFactory.fromResource(R.drawable.gray_dot);
                                if (Build.VERSION.SDK_INT >= 23)
                                    rlColor.setBackgroundColor(getResources().getColor(R.color.colorM5, null));
                                else
                                    rlColor.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorM5));
                                break;
                        }

                        Marker marker = googleMap.addMarker(new MarkerOptions()
                                .position(new LatLng(vehicle.getLat(), vehicle.getLong()))
                                .visible(true)
                                .icon(dec)
                                .rotation(rotate_val));

                        hashMapMarkers.put("Marker_" + list_counter.toString(), marker);

                        PolylineOptions line =
                                new PolylineOptions().add(
                                        new LatLng(prev_lat, prev_long),
                                        new LatLng(vehicle.getLat(), vehicle.getLong())
                                ).width(5).color(Color.RED);

                        googleMap.addPolyline(line);

                        prev_lat = vehicle.getLat();
                        prev_long = vehicle.getLong();

                    } else {
                        // Intermediate markers are still stored by index, so they count toward
                        // hashMapMarkers.size(), and later taps on these rows take the
                        // single-point path.
                        Marker marker = googleMap.addMarker(new MarkerOptions()
                                .position(new LatLng(vehicle.getLat(), vehicle.getLong()))
                                .visible(true)
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_history_marker)));

                        hashMapMarkers.put("Marker_" + list_counter.toString(), marker);

                        PolylineOptions line =
                                new PolylineOptions().add(
                                        new LatLng(prev_lat, prev_long),
                                        new LatLng(vehicle.getLat(), vehicle.getLong())
                                ).width(5).color(Color.RED);

                        googleMap.addPolyline(line);

                        prev_lat = vehicle.getLat();
                        prev_long = vehicle.getLong();
                    }

                    // On the tapped entry the camera centres at zoom 15 and the loop stops without
                    // incrementing, so list_counter ends equal to the tapped position.
                    if (list_counter == positon) {
                        CameraPosition cameraPosition = new CameraPosition.Builder()
                                .target(new LatLng(vehicle.getLat(), vehicle.getLong()))
                                .zoom(15).build();

                        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition);

                        googleMap.moveCamera(cameraUpdate);
                        break;
                    } else
                        list_counter++;
                }
            }
        }
    }

    /**
     * Slides a marker from its current position to toPosition over 1000 ms, re-posting itself
     * about every 16 ms. The camera follows the marker at the current zoom, and the marker is
     * hidden when it arrives.
     */
    private void animateMarkerMovie(@NonNull final Marker marker, @NonNull final LatLng toPosition) {

        if (Build.VERSION.SDK_INT >= 23) {
            start_menu.getIcon().setTint(getResources().getColor(R.color.green, null));
            pause_menu.getIcon().setTint(Color.WHITE);
        } else if (Build.VERSION.SDK_INT >= 21) {
            start_menu.getIcon().setTint(ContextCompat.getColor(getActivity(), R.color.green));
            pause_menu.getIcon().setTint(Color.WHITE);
        }

        final Handler handler = new Handler();
        final long start = SystemClock.uptimeMillis();
        Projection proj = googleMap.getProjection();
        Point startPoint = proj.toScreenLocation(marker.getPosition());
        // The start point is round-tripped through integer screen coordinates, so it is snapped to
        // the nearest pixel of the current projection.
        final LatLng startLatLng = proj.fromScreenLocation(startPoint);
        final long duration = 1000;
        final Interpolator interpolator = new LinearInterpolator();

        handler.post(new Runnable() {
            @Override
            public void run() {
                long elapsed = SystemClock.uptimeMillis() - start;
                // Elapsed time is clamped at 1, so a late frame still lands exactly on the target,
                // e.g. 500 ms elapsed gives t = 0.5.
                float t = interpolator.getInterpolation(Math.min(1f, (float) elapsed / duration));
                // Plain linear blend of each coordinate: at t = 0.5 the marker sits halfway
                // between start and target in latitude and in longitude.
                double lng = t * toPosition.longitude + (1 - t) * startLatLng.longitude;
                double lat = t * toPosition.latitude + (1 - t) * startLatLng.latitude;
                marker.setPosition(new LatLng(lat, lng));

                float currentZoom = googleMap.getCameraPosition().zoom;
                CameraPosition cameraPosition = new CameraPosition.Builder()
                        .target(new LatLng(lat, lng))
                        .zoom(currentZoom)
                        .build();

                CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition);

                googleMap.moveCamera(cameraUpdate);

                // The repost goes on until t reaches 1; that final frame hides the marker, because
                // playback has already added a new marker at the target.
                if (t < 1.0) {
                    handler.postDelayed(this, 16);
                } else {
                    marker.setVisible(false);
                }
            }
        });
    }

    /**
     * Reuses the retained root view and rebinds the views. It then requests the map asynchronously
     * and reads the request URL and plate from the arguments, which must be present because args
     * is dereferenced without a check.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        MapsInitializer.initialize(getActivity());

        // A retained view may still be attached to its previous parent, and it has to be detached
        // before it can be returned again.
        if (v != null) {
            ViewGroup parent = (ViewGroup) v.getParent();
            if (parent != null)
                parent.removeView(v);
        } else {
            // Inflate the layout for this fragment
            v = inflater.inflate(R.layout.fragment_list_detail_history, container, false);
        }

        generalHelper = new GeneralHelper(getActivity());
        requestURLGenerator = new RequestURLGenerator(getActivity().getApplicationContext());

        ButterKnife.bind(this, v);

        getActivity().setTitle(R.string.list_detail_history_title);

        SupportMapFragment supportMapFragment = (SupportMapFragment) getChildFragmentManager()
                .findFragmentById(R.id.map_history);
        // onMapReady arrives later, so googleMap is still unset when this method returns.
        supportMapFragment.getMapAsync(this);

        Bundle args = getArguments();

        // History is not fetched here; the first load happens only when a day is picked in
        // openDialog.
        URL = args.getString("GET_VEHICLE_HISTORY");
        txtPlate.setText(args.getString("PLATE"));

        // A row tap stops playback, then chooses between the two helpers by comparing the row
        // position with the number of markers drawn so far.
        history_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(@NonNull AdapterView<?> parent, View view, int position, long id) {
                stopHistory();

                Vehicle entry = (Vehicle) parent.getAdapter().getItem(position);

                // Rows below the drawn-marker count are already on the map and get a single-point
                // view; other rows are drawn forward from list_counter.
                if (position < hashMapMarkers.size()) {
                    startHistoryHelperPreviusCall(entry);
                } else {
                    startHistoryHelperNextCall(position);
                }
            }
        });
        return v;
    }

    /**
     * Stores the map for all drawing methods, caps zoom at 17.5 and applies the map type saved in
     * preferences.
     */
    @Override
    public void onMapReady(GoogleMap gMap) {
        googleMap = gMap;

        gMap.setMaxZoomPreference(17.5f);

        // The preference value is cast straight to int, so it must be stored as an Integer.
        int mapType = (int) requestURLGenerator.url_Preferences().get("mapType");

        // A stored value of 3 is passed to setMapType as 4; other values pass through unchanged.
        if (mapType == 3)
            mapType = 4;

        gMap.setMapType(mapType);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    /**
     * Keeps references to the start and pause items, which startHistory, stopHistory and
     * animateMarkerMovie use, so those methods need the menu to have been created. Pause starts
     * disabled because nothing is playing yet.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.menu_list_detail_history, menu);
        start_menu = menu.findItem(R.id.history_item_start);
        pause_menu = menu.findItem(R.id.history_item_stop);
        pause_menu.setEnabled(false);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Returns true for the three handled items and false otherwise, so other menu items fall
     * through to other handlers.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        boolean
                retval = true;

        switch (item.getItemId()) {
            case R.id.history_item_start:
                // While the empty label is showing, start only shows an indefinite snackbar whose
                // action opens the day chooser instead of starting playback.
                if (txtVehicleHistoryListEmpty.isShown()) {
                    Snackbar snackbar = Snackbar.make(getView(),
                            R.string.list_detail_history_null_alert,
                            Snackbar.LENGTH_INDEFINITE).setAction(R.string.action_ok,
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    openDialog();
                                }
                            });
                    snackbar.show();
                } else {
                    startHistory();
                }
                break;

            case R.id.history_item_stop:
                stopHistory();
                break;

            case R.id.history_item_day:
                openDialog();
                break;

            default:
                retval = false;
                break;
        }
        return retval;
    }

    @Override
    public void onPause() {
        super.onPause();
        generalHelper.closeKeyboard(getActivity(), v);
        // Stops the timer when the fragment pauses, so ticks no longer post map updates while it
        // is not in the foreground.
        stopHistory();
    }
}
