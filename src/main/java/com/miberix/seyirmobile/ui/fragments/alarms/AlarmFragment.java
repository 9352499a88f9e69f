/*
 * Shows a swipe-refreshable list of vehicle alarms fetched from a server as JSON. getAlarmTask
 * queues a Volley request on the AppController queue and shows a shared, non-cancelable progress
 * dialog while online. A success goes to setAllDatas, which builds VehicleAlarm objects into a
 * ListAlarmAdapter or hides the list when the array is empty; an error closes the dialog and shows
 * an alert. onCreateView must run before any fetch, since it binds the views and creates the
 * helper and URL generator the fetch uses. A fetch starts on each onResume and again after a
 * swipe, through refreshContent.
 */
package com.miberix.seyirmobile.ui.fragments.alarms;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.adapter.ListAlarmAdapter;
import com.miberix.seyirmobile.model.VehicleAlarm;
import com.miberix.seyirmobile.utils.AppController;
import com.miberix.seyirmobile.utils.GeneralHelper;
import com.miberix.seyirmobile.utils.RequestURLGenerator;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AlarmFragment extends Fragment {
    /**
     * Root view kept across onCreateView calls so the same inflated layout is reused when the
     * fragment's view is created again.
     */
    private View v;
    private GeneralHelper generalHelper;
    private RequestURLGenerator requestURLGenerator;
    private ProgressDialog progressDialog;
    /**
     * Bound by ButterKnife in onCreateView, so both view fields are null before that runs.
     */
    @BindView(R.id.refreshListLayAlarm)
    SwipeRefreshLayout refreshListDistanceLay;
    @BindView(R.id.listAlarm)
    ListView listAlarm;

    /**
     * Queues a new fetch and clears the swipe spinner at once; the spinner does not wait for the
     * response, which arrives later through setAllDatas.
     */
    private void refreshContent() {
        getAlarmTask();
        refreshListDistanceLay.setRefreshing(false);
    }


    private void getAlarmTask(){
        // One dialog serves every fetch, so an overlapping fetch cannot leave an earlier one showing.
        if (progressDialog == null) progressDialog = new ProgressDialog(getActivity());
        // Neither back nor an outside tap closes the dialog, so it stays up until the response or
        // error handler dismisses it.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.msg_page_loading));

        // Offline, the request is still queued but no dialog appears; the isShowing checks in the
        // handlers then skip dismissal.
        if (generalHelper.getConnectionStatus(getActivity()))
            progressDialog.show();

        JsonObjectRequest req = new JsonObjectRequest(requestURLGenerator.url_GetAlarms(), null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                setAllDatas(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();

                // A null networkResponse means no HTTP reply arrived, as with a timeout or no
                // connection, and gets its own alert; an HTTP error status shows the Volley error
                // text instead.
                if(error.networkResponse == null){
                    generalHelper.userNotFoundSystemAlert(getActivity());
                }
                else {
                    generalHelper.volleyErrorAlert(getActivity(), error.toString());
                }
            }
        });
        // The call returns at once; exactly one of the two listeners runs when the request
        // finishes.
        AppController.getInstance().addToRequestQueue(req);
    }

    /**
     * Parses the GetAlarms array into VehicleAlarm objects, one per element, copying each field as
     * a string; for example, a three-element array yields a three-row list.
     */
    private void setAllDatas(JSONObject jsonObject){
        try {
            JSONArray values = jsonObject.getJSONArray("GetAlarms");
            if(values.length() > 0){
                ArrayList<VehicleAlarm> vehicleAlarmArrayList = new ArrayList<>();
                for (int i = 0; i < values.length(); i++) {
                    VehicleAlarm vhc = new VehicleAlarm();
                    JSONObject jsonObjectDroplet = values.getJSONObject(i);
                    // getString throws when a key is absent, which ends the whole parse in the
                    // catch below and leaves the earlier list on screen.
                    vhc.set_RecordNumber(jsonObjectDroplet.getString("record_number"));
                    vhc.set_Id(jsonObjectDroplet.getString("id"));
                    vhc.set_DeviceId(jsonObjectDroplet.getString("device_id"));
                    vhc.set_Vehicle(jsonObjectDroplet.getString("vehicle"));
                    vhc.set_AlarmType(jsonObjectDroplet.getString("alarm_type"));
                    vhc.set_AlarmText(jsonObjectDroplet.getString("alarm_type_text"));
                    vhc.set_StartTime(jsonObjectDroplet.getString("start_time"));
                    vhc.set_StartLat(jsonObjectDroplet.getString("start_lat"));
                    vhc.set_StartLong(jsonObjectDroplet.getString("start_lon"));
                    vhc.set_StartAddress(jsonObjectDroplet.getString("start_address"));
                    vhc.set_StartSpeed(jsonObjectDroplet.getString("start_speed"));
                    vhc.set_Driver(jsonObjectDroplet.getString("driver"));
                    vhc.set_Duration(jsonObjectDroplet.getString("duration"));
                    vehicleAlarmArrayList.add(vhc);
                }

                // Both views are made visible again because an earlier empty result may have
                // hidden the container.
                refreshListDistanceLay.setVisibility(View.VISIBLE);
                listAlarm.setVisibility(View.VISIBLE);
                // A new adapter replaces the old one on every non-empty result instead of updating
                // the existing one.
                ListAlarmAdapter adapter = new ListAlarmAdapter(getActivity(), vehicleAlarmArrayList);
                listAlarm.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
            else{
                // An empty array hides the swipe container until a fetch brings alarms again.
                generalHelper.generalTextSnack(v, R.string.null_data_msg);
                refreshListDistanceLay.setVisibility(View.GONE);
            }
        }catch (JSONException ignored){}

        // Reached after success, empty data or a parse failure, so every response that reaches
        // setAllDatas closes the dialog.
        if (progressDialog.isShowing())
            progressDialog.dismiss();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A View can have only one parent, so the cached root is detached from its old container
        // before being returned again; the first call inflates it instead.
        if (v != null) {
            ViewGroup parent = (ViewGroup) v.getParent();
            if (parent != null)
                parent.removeView(v);
        } else {
            v = inflater.inflate(R.layout.fragment_alarm, container, false);
        }

        // Binding on every call points the annotated fields at the views of the current root.
        ButterKnife.bind(this,v);
        getActivity().setTitle(R.string.m4);
        generalHelper = new GeneralHelper(getActivity());
        requestURLGenerator = new RequestURLGenerator(getActivity().getApplicationContext());

        refreshListDistanceLay.setColorSchemeResources(R.color.orange, R.color.green, R.color.blue);

        refreshListDistanceLay.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The fetch starts 3000 ms after the swipe. The Handler is created on the thread
                // running onCreateView, so the runnable runs there too. A screen left by then
                // fetches nothing.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() == null) return;
                        // Refresh content
                        refreshListDistanceLay.setRefreshing(true);
                        refreshContent();
                    }
                }, 3000);
            }
        });

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on first display and on every return to the fragment, so the list is fetched again
        // each time it comes back to the foreground.
        getAlarmTask();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the soft keyboard against the cached root when the fragment leaves the foreground.
        generalHelper.closeKeyboard(getActivity(), v);
    }
}
