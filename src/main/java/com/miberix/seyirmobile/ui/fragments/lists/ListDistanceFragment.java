/*
 * Shows a list of vehicles fetched as JSON from the URL passed in the fragment arguments under
 * "METHOD_URL", and refetches it on a timer whose period comes from the "sync" preference.
 * runningTask starts the timer; each tick posts to the main thread and queues a Volley request.
 * setAllDatas parses the reply, counts vehicles per status icon, keeps only those matching
 * filterStatus and rebuilds the list adapter. The status tiles set filterStatus and refetch, and a
 * swipe refreshes after a delay. Typing in the search view stops the timer, so polling stays off
 * until onResume restarts it when both timer fields are null.
 */
package com.miberix.seyirmobile.ui.fragments.lists;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.adapter.ListDistanceAdapter;
import com.miberix.seyirmobile.model.Vehicle;
import com.miberix.seyirmobile.utils.AppController;
import com.miberix.seyirmobile.utils.GeneralHelper;
import com.miberix.seyirmobile.utils.RequestURLGenerator;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ListDistanceFragment extends Fragment implements SearchView.OnQueryTextListener {

    private View v;
    /**
     * url_Sync is the timer period in milliseconds, as Timer.schedule expects; filterStatus 0
     * keeps every vehicle and 1 to 4 keep only vehicles whose icon is "1.png" to "4.png".
     */
    private int url_Sync, filterStatus = 0;
    private String url_Method;
    private Bundle request_bundle;
    /**
     * Both are static, so every instance of this fragment shares them; stoppingTask sets them to
     * null, and onResume reads that as the signal to start polling again.
     */
    private static Timer timer;
    private static TimerTask doAsynchronousTask;
    /**
     * Created in runningTask on the calling thread; timer ticks run on the Timer's own thread and
     * post through this handler, so requests and view updates start on that thread.
     */
    private Handler handler;
    /**
     * Created in runningTask and later shown or dismissed by the tile handlers and both response
     * paths, so runningTask must have run before any of them.
     */
    private ProgressDialog progressDialog;
    private GeneralHelper generalHelper;

    @BindView(R.id.refreshListLayDistance)
    SwipeRefreshLayout refreshListDistanceLay;

    @BindView(R.id.listVehicleDistance)
    ListView listVehicleDistance;

    @BindView(R.id.linEmptyDistance)
    LinearLayout linEmptyDistance;

    @BindView(R.id.tvOnlineDistance)
    TextView tvOnlineDistance;

    @BindView(R.id.tvOfflineDistance)
    TextView tvOfflineDistance;

    @BindView(R.id.tvIdleDistance)
    TextView tvIdleDistance;

    @BindView(R.id.tvNoDataDistance)
    TextView tvNoDataDistance;

    @BindView(R.id.tvAllVehiclesDistance)
    TextView tvAllVehiclesDistance;

    public ListDistanceFragment() {
    }

    /**
     * Replaces any showing dialog with a new one that cannot be cancelled, and shows it only when
     * getConnectionStatus passes. It then schedules the task with no initial delay and a fixed
     * url_Sync period.
     */
    private void runningTask() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.msg_page_loading));
        if (generalHelper.getConnectionStatus(getActivity())) {
            progressDialog.show();
        }
        handler = new Handler();
        timer = new Timer();
        doAsynchronousTask = new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A tick fetches only when checkConnection on the current view passes;
                        // otherwise that tick does nothing.
                        if (generalHelper.checkConnection(getView())) {
                            getVehicleListTask();
                        }
                    }
                });
            }
        };
        timer.schedule(doAsynchronousTask, 0, url_Sync);
    }

    /**
     * Rereads the URL from the arguments and resets the filter to all vehicles. The spinner is
     * cleared as soon as the request is queued, not when the reply arrives; any exception, such as
     * missing arguments, shows the general error snack.
     */
    private void refreshContent() {
        try {
            url_Method = request_bundle.getString("METHOD_URL");
            filterStatus = 0;
            getVehicleListTask();
            refreshListDistanceLay.setRefreshing(false);
        } catch (Exception ignored) {
            generalHelper.generalTextSnack(getView(), R.string.error_general_msg);
        }
    }

    /**
     * Nulling both fields after cancelling them is what lets onResume detect that polling has
     * stopped; purge drops the cancelled task from the timer's queue.
     */
    private void stoppingTask() {
        generalHelper.closeSnack();
        filterStatus = 0;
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
     * A null body makes this a GET. A reply goes to setAllDatas. On failure the dialog is
     * dismissed, and an error with no networkResponse (no HTTP reply at all) gets
     * userNotFoundSystemAlert, while any other error gets volleyErrorAlert with its text.
     */
    private void getVehicleListTask() {
        JsonObjectRequest req = new JsonObjectRequest(url_Method,
                null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                setAllDatas(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (error.networkResponse == null) {
                    generalHelper.userNotFoundSystemAlert(getActivity());
                } else {
                    generalHelper.volleyErrorAlert(getActivity(), error.toString());
                }
            }
        });
        // Access the RequestQueue through your singleton class.
        AppController.getInstance().addToRequestQueue(req);
    }

    /**
     * The array key and the coordinate field names depend on the URL: one containing "GetFilter"
     * reads array "GetFilter" with "lat"/"lon", and any other URL reads "GetVehicleList" with
     * "latitude"/"longitude".
     */
    private void setAllDatas(JSONObject jsonObject) {
        String methodName, lat, lon;
        if (url_Method.contains("GetFilter")) {
            methodName = "GetFilter";
            lat = "lat";
            lon = "lon";
        } else {
            methodName = "GetVehicleList";
            lat = "latitude";
            lon = "longitude";
        }
        // The counters cover every row whatever the filter. For example, icons 1.png, 1.png,
        // 3.png, 5.png give green 2, red 1, orange 0, grey 0 and blue 4; with filterStatus 1 only
        // the two 1.png rows are listed.
        int greenKey = 0, orangeKey = 0, redKey = 0, greyKey = 0, blueKey = 0;
        try {
            JSONArray values = jsonObject.getJSONArray(methodName);
            if (values.length() > 0) {
                List<Vehicle> vehicleList = new ArrayList<>();
                for (int i = 0; i < values.length(); i++) {
                    JSONObject jsonObjectDroplet = values.getJSONObject(i);
                    Vehicle vhc = new Vehicle();
                    vhc.set_Id(jsonObjectDroplet.getInt("device_id"));
                    vhc.set_Plate(jsonObjectDroplet.getString("vehicle"));
                    vhc.set_DataDate(jsonObjectDroplet.getString("data_date"));
                    vhc.set_DataTime(jsonObjectDroplet.getString("data_time"));
                    vhc.set_Address(jsonObjectDroplet.getString("address"));
                    vhc.set_IconValue(jsonObjectDroplet.getString("icon_list"));
                    vhc.set_Lat(jsonObjectDroplet.getDouble(lat));
                    vhc.set_Long(jsonObjectDroplet.getDouble(lon));
                    vhc.set_Trailer(jsonObjectDroplet.getString("trailer"));
                    blueKey++;
                    // Any icon value other than these four counts toward blueKey alone.
                    switch (vhc.getIconValue()) {
                        case "1.png":
                            greenKey++;
                            break;
                        case "2.png":
                            orangeKey++;
                            break;
                        case "3.png":
                            redKey++;
                            break;
                        case "4.png":
                            greyKey++;
                            break;
                        default:
                            break;
                    }
                    // Any filterStatus outside 0 to 4 adds no rows, so the list would be empty
                    // while the counters are still filled.
                    switch (filterStatus) {
                        case 0:
                            vehicleList.add(vhc);
                            break;
                        case 1:
                            if (vhc.getIconValue().equals("1.png")) {
                                vehicleList.add(vhc);
                            }
                            break;
                        case 2:
                            if (vhc.getIconValue().equals("2.png")) {
                                vehicleList.add(vhc);
                            }
                            break;
                        case 3:
                            if (vhc.getIconValue().equals("3.png")) {
                                vehicleList.add(vhc);
                            }
                            break;
                        case 4:
                            if (vhc.getIconValue().equals("4.png")) {
                                vehicleList.add(vhc);
                            }
                            break;
                        default:
                            break;
                    }
                }
                listVehicleDistance.setVisibility(View.VISIBLE);
                linEmptyDistance.setVisibility(View.GONE);
                // The first visible position is read before the adapter is replaced and restored
                // after it, so each timer refresh keeps the user's scroll position instead of
                // jumping to the top.
                int setSelection = listVehicleDistance.getFirstVisiblePosition();
                ListDistanceAdapter adapter = new ListDistanceAdapter(getActivity(), vehicleList);
                listVehicleDistance.setAdapter(adapter);
                listVehicleDistance.setSelection(setSelection);
                adapter.notifyDataSetChanged();
                tvOnlineDistance.setText(String.valueOf(greenKey));
                tvIdleDistance.setText(String.valueOf(orangeKey));
                tvOfflineDistance.setText(String.valueOf(redKey));
                tvNoDataDistance.setText(String.valueOf(greyKey));
                tvAllVehiclesDistance.setText(String.valueOf(blueKey));
            } else {
                // An empty array shows the empty layout and a snack, and the counters keep their
                // previous values.
                generalHelper.generalTextSnack(getView(), R.string.null_data_msg);
                listVehicleDistance.setVisibility(View.GONE);
                linEmptyDistance.setVisibility(View.VISIBLE);
            }
        } catch (JSONException ignored) {
        }
        // A JSONException from any row, such as a missing key or wrong type, abandons the whole
        // reply and leaves the previous list on screen; the dialog is still dismissed here.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Each tile sets the filter and refetches at once. The filter then applies to every later
     * timer tick until the blue tile, a swipe refresh or stoppingTask resets it to 0.
     */
    @OnClick(R.id.linGreenDistance)
    public void showOnlineVehiclesDistance() {
        filterStatus = 1;
        progressDialog.show();
        getVehicleListTask();
    }

    @OnClick(R.id.linOrangeDistance)
    public void showIdleVehiclesDistance() {
        filterStatus = 2;
        progressDialog.show();
        getVehicleListTask();
    }

    @OnClick(R.id.linRedDistance)
    public void showOfflineVehiclesDistance() {
        filterStatus = 3;
        progressDialog.show();
        getVehicleListTask();
    }

    @OnClick(R.id.linGreyDistance)
    public void showNoDataVehiclesDistance() {
        filterStatus = 4;
        progressDialog.show();
        getVehicleListTask();
    }

    @OnClick(R.id.linBlueDistance)
    public void showAllVehiclesDistance() {
        filterStatus = 0;
        progressDialog.show();
        getVehicleListTask();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept in v and reused when the view is recreated; it is first
        // detached from its old parent, since a view with a parent cannot be added to another
        // container.
        if (v != null) {
            ViewGroup parent = (ViewGroup) v.getParent();
            if (parent != null) {
                parent.removeView(v);
            }
        } else {
            v = inflater.inflate(R.layout.fragment_list_distance, container, false);
        }
        generalHelper = new GeneralHelper(getActivity());
        RequestURLGenerator requestURLGenerator = new RequestURLGenerator(getActivity().getApplicationContext());
        getActivity().setTitle(R.string.list_menu_distance);
        ButterKnife.bind(this, v);
        request_bundle = getArguments();
        // The "sync" preference is cast to int and becomes the timer period.
        url_Sync = (int) requestURLGenerator.url_Preferences().get("sync");
        url_Method = request_bundle.getString("METHOD_URL");
        // This must follow binding and reading url_Sync and url_Method, since the first tick is
        // scheduled with no delay and reads them.
        runningTask();
        refreshListDistanceLay.setColorSchemeResources(R.color.orange, R.color.green, R.color.blue);
        refreshListDistanceLay.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner appears and the refresh starts only 3000 ms after the swipe.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshListDistanceLay.setRefreshing(true);
                        refreshContent();
                    }
                }, 3000);
            }
        });
        listVehicleDistance.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Builds a geo: URI with the row's coordinates and a label of the plate with
                // spaces removed. For example, lat 41.0, lon 29.0 and plate "34 AB 12" give
                // geo:41.0,29.0?q=41.0,29.0(34AB12). It is opened through a chooser so the user
                // picks the app.
                final Vehicle entry = (Vehicle) adapterView.getAdapter().getItem(i);
                double lat = entry.getLat(), lon = entry.getLong();
                String plate = "(" + entry.getPlate().replace(" ", "") + ")";
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("geo:" + lat + "," + lon + "?q=" + lat + "," + lon + plate));
                Intent chooser = Intent.createChooser(intent, getString(R.string.list_detail_loaded_apps));
                startActivity(chooser);
            }
        });
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without this, onCreateOptionsMenu is never called and the search view is not set up.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.menu_list_distance, menu);
        MenuItem item = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(item);
        searchView.setOnQueryTextListener(this);
        searchView.setQueryHint(getResources().getString(R.string.list_menu_search));
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Clearing the text removes the filter but does not restart the timer; any non-empty text
        // stops polling if a timer is running.
        if (TextUtils.isEmpty(newText)) {
            listVehicleDistance.clearTextFilter();
        } else {
            if (timer != null) {
                stoppingTask();
            }
        }
        listVehicleDistance.setSelectionAfterHeaderView();
        ListDistanceAdapter adapter = (ListDistanceAdapter) listVehicleDistance.getAdapter();
        if (adapter != null) {
            // The adapter applies its own filter to the query, and setFilterText also records it
            // on the ListView.
            adapter.getFilter().filter(newText);
        }
        listVehicleDistance.setFilterText(newText);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Returning false leaves every menu item to other handlers.
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the first resume the timer from onCreateView is still set, so this is skipped; it
        // restarts polling only after stoppingTask has nulled both fields.
        if (timer == null && doAsynchronousTask == null) {
            runningTask();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the keyboard and stops polling so no requests run while the fragment is paused.
        generalHelper.closeKeyboard(getActivity(), v);
        stoppingTask();
    }
}
