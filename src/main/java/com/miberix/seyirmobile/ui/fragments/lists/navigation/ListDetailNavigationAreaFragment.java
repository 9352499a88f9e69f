/*
 * Loads a list of areas from a server, lets the user pick one and enter a message and work name,
 * then sends a navigation message for the device passed in the arguments. onCreateView binds the
 * views, shows the arguments' plate and user, and starts getAreaListTask, whose response feeds
 * setAllGetDatas to fill the list adapter. Tapping a row records areaId, areaLat and areaLon.
 * sendArea and sendNavMessageTask later put these into the send URL, and setAllSendDatas opens
 * ListDetailNavigationFragment when the server reports success. Both requests share the
 * progressDialog field, which each response and error path dismisses, and the search view filters
 * the adapter as the text changes.
 */
package com.miberix.seyirmobile.ui.fragments.lists.navigation;

import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.adapter.AreaListAdapter;
import com.miberix.seyirmobile.model.AreaList;
import com.miberix.seyirmobile.utils.AppController;
import com.miberix.seyirmobile.utils.GeneralHelper;
import com.miberix.seyirmobile.utils.RequestURLGenerator;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * <b>ListDetailNavigationAreaFragment</b>
 * </p>
 * <p>
 * <b> List Detail Navigation Area Fragment Page </b>
 * </p>
 */
public class ListDetailNavigationAreaFragment extends Fragment implements SearchView.OnQueryTextListener {

    @BindView(R.id.listArea)
    ListView listArea;
    @BindView(R.id.tvPlate)
    TextView tvPlate;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.etMessage)
    EditText etMessage;
    @BindView(R.id.etWork)
    EditText etWorkName;

    // Volley Request
    private GeneralHelper generalHelper;
    private RequestURLGenerator requestURLGenerator;
    private ProgressDialog progressDialog;
    private AreaListAdapter adapter;

    // Fragment Values
    private View rootView;
    private Bundle args;
    /**
     * areaId "0" means no area is selected, and sendArea refuses to send while it holds that
     * value; areaLat and areaLon are only overwritten for shape types "1" and "2", so any other
     * type keeps the previous selection's coordinates.
     */
    private String areaId = "0", areaLat = "0", areaLon = "0";

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // rootView is kept across view recreations, so an existing one is detached from its old
        // parent before being returned, because a view that still has a parent cannot be added to
        // a new container.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) parent.removeView(rootView);
        } else {
            // Inflate rootView layout
            rootView = inflater.inflate(R.layout.fragment_list_detail_navigation_area, container, false);
        }

        // Start GeneralHelper
        generalHelper = new GeneralHelper(getActivity());
        // Get RequestURLGenerator
        requestURLGenerator = new RequestURLGenerator(getActivity().getApplicationContext());

        // ButterKnife Bind
        ButterKnife.bind(this, rootView);

        // Set a Title bar
        getActivity().setTitle(R.string.list_detail_navigation_add_area);

        // Set user data
        args = getArguments();
        // The arguments must carry PLATE and USER here, and DEVICE_ID for sending; args is kept so
        // sendNavMessageTask can read it later.
        tvPlate.setText(args.getString("PLATE"));
        tvUserName.setText(args.getString("USER"));

        // Get Area List
        getAreaListTask();

        // On List Item Click
        listArea.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only visible rows exist as children, so child i corresponds to adapter position
                // getFirstVisiblePosition() + i; with the first visible position 10 and a tap on
                // position 12, child 2 gets the accent colour and every other child is cleared to
                // 0.
                for (int i = 0; i < listArea.getChildCount(); i++) {
                    if (position == listArea.getFirstVisiblePosition() + i) {
                        // Resources.getColor(int, Theme) needs API 23, so older devices use
                        // ContextCompat.getColor instead.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                            listArea.getChildAt(i).setBackgroundColor(getResources().getColor(R.color.colorAccentList, null));
                        else
                            listArea.getChildAt(i).setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorAccentList));
                    } else {
                        listArea.getChildAt(i).setBackgroundColor(0);
                    }
                }
                AreaList selectedArea = (AreaList) parent.getAdapter().getItem(position);

                areaId = selectedArea.get_Id();

                if (selectedArea.get_ShapeType().equals("1")) {
                    // For shape type "1" only the text before the first '*' is used, and after
                    // removing parentheses and spaces it is split on the comma; "(41.01,
                    // 28.97)*..." gives areaLat "41.01" and areaLon "28.97".
                    String coord = selectedArea.get_Coordinates().split("\\*", 0)[0];
                    String[] clearnedCord = coord.replace("(", "").replace(")", "").replace(" ", "").split(",");

                    areaLat = clearnedCord[0];
                    areaLon = clearnedCord[1];
                }

                if (selectedArea.get_ShapeType().equals("2")) {
                    LatLngBounds.Builder bounds = new LatLngBounds.Builder();
                    // For shape type "2" the string is split into vertices on "),(", and each
                    // vertex is cleaned, parsed to a LatLng and added to the bounds builder;
                    // "(41.0, 29.0),(41.2, 29.4)" gives two points whose bounds centre is 41.1,
                    // 29.2.
                    String[] polyCord = selectedArea.get_Coordinates().split("\\),\\(");

                    for (String i: polyCord) {
                        String[] c_arr = i.replace("(", "").replace(")", "").replace(" ", "").split(",");
                        LatLng p_lt = new LatLng(Double.parseDouble(c_arr[0]), Double.parseDouble(c_arr[1]));
                        bounds.include(p_lt);
                    }

                    // Use the center of the polygon bounds as the area position
                    Double lat = bounds.build().getCenter().latitude;
                    Double lon = bounds.build().getCenter().longitude;

                    // The centre values are stored with a decimal comma, so 41.1 becomes "41,1",
                    // while shape type "1" keeps the dot form taken straight from the coordinate
                    // string.
                    areaLat =  lat.toString().replace(".", ",");
                    areaLon = lon.toString().replace(".", ",");
                }

                // The work name field is prefilled with the area name and can still be edited
                // before sending.
                etWorkName.setText(selectedArea.get_TaskName());
            }
        });

        // Return rootView
        return rootView;
    }

    @OnClick(R.id.btnSend)
    public void sendArea() {
        // Sending needs a selected area and non-empty message and work name fields; if any is
        // missing, only a snackbar is shown.
        if (areaId.equals("0") || etMessage.getText().toString().length() == 0 || etWorkName.getText().toString().length() == 0) {
            generalHelper.generalTextSnack(rootView, R.string.list_detail_navigation_null_alert);
        } else {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
            progressDialog.setMessage(getString(R.string.msg_page_loading));
            // The dialog is only shown when a connection is reported, and the isShowing checks in
            // the response handlers cover the case where it never appeared.
            if (generalHelper.getConnectionStatus(getActivity())) // To ensure the pop-up message does not appear all the time
                progressDialog.show();

            sendNavMessageTask();
        }
    }

    /**
     * Get Area List
     */
    private void getAreaListTask() {
        // Checking connection without any popup alert
        if (generalHelper.checkConnection(rootView)) {

            // Showing progress dialog before making volley request
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setCanceledOnTouchOutside(false); // Disable cancel process without tapping cancel button
            progressDialog.setCancelable(false); // Disable turning back in order to make the process line.
            progressDialog.setMessage(getString(R.string.msg_page_loading));
            if (generalHelper.getConnectionStatus(getActivity())) // To ensure the pop-up message does not appear all the time
                progressDialog.show();

            // A request with a null body goes to the area list URL; success is handed to
            // setAllGetDatas, and failure dismisses the dialog and shows an alert.
            JsonObjectRequest req = new JsonObjectRequest(
                    requestURLGenerator.url_GetAreaList(), null,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            setAllGetDatas(response);
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();

                    // A null networkResponse means no HTTP response arrived at all, which gets a
                    // different alert than a server error carrying a response.
                    if (error.networkResponse == null) {
                        generalHelper.userNotFoundSystemAlert(getActivity());
                    } else {
                        generalHelper.volleyErrorAlert(getActivity(), error.toString());
                    }
                }
            });

            // Adding request to volley request queue
            AppController.getInstance().addToRequestQueue(req);
        }
    }

    /**
     * Set all Get Datas
     *
     * @param jsonObject the response object
     */
    private void setAllGetDatas(JSONObject jsonObject) {
        try {
            // The response must contain a "GetAreaList" array whose objects have id, area_name,
            // shape_type and coordinates; a missing key throws JSONException, which skips building
            // the list, and an empty array only shows a snackbar and leaves the previous adapter
            // in place.
            JSONArray values = jsonObject.getJSONArray("GetAreaList");
            if (values.length() > 0) {

                // Make Droplists
                List<AreaList> areaLists = new ArrayList<>();
                for (int i = 0; i < values.length(); i++) {

                    JSONObject jsonObjectDroplet = values.getJSONObject(i);
                    AreaList area = new AreaList();
                    area.set_Id(jsonObjectDroplet.getString("id"));
                    area.set_TaskName(jsonObjectDroplet.getString("area_name"));
                    area.set_ShapeType(jsonObjectDroplet.getString("shape_type"));
                    area.set_Coordinates(jsonObjectDroplet.getString("coordinates"));

                    areaLists.add(area);
                }

                // A fresh adapter is created on each load, and onQueryTextChange reads it back
                // from the list rather than relying on this field.
                adapter = new AreaListAdapter(getActivity(), areaLists);
                listArea.setAdapter(adapter);
                adapter.notifyDataSetChanged();

            } else {
                generalHelper.generalTextSnack(rootView, R.string.null_data_msg);
            }

        } catch (JSONException e) {
            if (progressDialog.isShowing())
                progressDialog.dismiss();
        }

        // This dismissal runs after both the normal and the exception path, and the isShowing
        // guard makes it harmless if the catch block already dismissed the dialog.
        if (progressDialog.isShowing())
            progressDialog.dismiss();
    }

    /**
     * Sending nav messages
     */
    private void sendNavMessageTask() {

        // Checking connection without any popup alert
        if (generalHelper.checkConnection(rootView)) {

            String MessageContent = etMessage.getText().toString();
            String WorkName = etWorkName.getText().toString();
            // URLEncoder for Message and Work Name
            try {
                // URL encoding lets spaces and reserved characters in user text survive inside the
                // query string, with a space becoming '+'; the coordinates and ids are inserted
                // without encoding.
                MessageContent = URLEncoder.encode(MessageContent, "UTF-8");
                WorkName = URLEncoder.encode(WorkName, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // The URL template is filled by position: device id from the arguments, the fixed "4",
            // the encoded message, areaId, the encoded work name, then areaLat and areaLon, so
            // this order must match the template's placeholders.
            String sendMessageUrl = String.format(
                    requestURLGenerator.url_SendNavMessages(),
                    args.getString("DEVICE_ID"), "4",
                    MessageContent, areaId, WorkName,
                    areaLat,
                    areaLon);

            JsonObjectRequest req = new JsonObjectRequest(sendMessageUrl, null,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            setAllSendDatas(response);
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();
                    if (error.networkResponse == null) {
                        generalHelper.userNotFoundSystemAlert(getActivity());
                    } else {
                        generalHelper.volleyErrorAlert(getActivity(), error.toString());
                    }
                }
            });

            // Adding request to volley request queue
            AppController.getInstance().addToRequestQueue(req);
        }
    }

    /**
     * Set all Send Datas
     *
     * @param jsonObject the response object
     */
    private void setAllSendDatas(JSONObject jsonObject) {

        try {
            // The response must contain a "SendNavMessage" array; each element's boolean "Task"
            // decides the outcome, and the dialog is dismissed before acting on it.
            JSONArray values = jsonObject.getJSONArray("SendNavMessage");
            if (values.length() > 0) {
                // Mapping
                for (int i = 0; i < values.length(); i++) {
                    JSONObject jsonObjectDroplet = values.getJSONObject(i);

                    if (progressDialog.isShowing())
                        progressDialog.dismiss();

                    boolean isOK = jsonObjectDroplet.getBoolean("Task");

                    // Open Navigation List Fragment Page
                    if (isOK) {
                        // On success, the navigation list replaces this fragment in
                        // frame_container with the same arguments, and the transaction goes on the
                        // back stack under "SUB_LIST" so Back returns here.
                        Fragment fragment = new ListDetailNavigationFragment();
                        fragment.setArguments(getArguments());
                        getFragmentManager().beginTransaction().replace(R.id.frame_container, fragment, "SUB_LIST").addToBackStack("SUB_LIST").commit();
                    } else {
                        generalHelper.generalTextSnack(rootView, R.string.list_detail_navigation_error_msg);
                    }
                }

            } else {
                generalHelper.generalTextSnack(rootView, R.string.null_data_msg);
            }

        } catch (JSONException e) {
            if (progressDialog.isShowing())
                progressDialog.dismiss();
        }

        if (progressDialog.isShowing())
            progressDialog.dismiss();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without this call onCreateOptionsMenu is never invoked and the search action would not
        // appear.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.menu_list_distance, menu);

        final MenuItem item = menu.findItem(R.id.action_search);
        // The search item's action view is a support SearchView, and this fragment listens to it
        // so typing filters the area list.
        final SearchView searchView = (SearchView) MenuItemCompat.getActionView(item);

        searchView.setOnQueryTextListener(this);
        searchView.setQueryHint(getResources().getString(R.string.list_menu_search));

        super.onCreateOptionsMenu(menu, inflater);
    }

    // Query Submitted
    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submission to the SearchView's default handling, since filtering
        // already happens on every text change.
        return false;
    }

    // Text Changed
    @Override
    public boolean onQueryTextChange(String newText) {
        // Clearing the text removes the list's text filter; the list then scrolls back to the top,
        // and the adapter is filtered with the new text when one exists.
        if (TextUtils.isEmpty(newText)) {
            listArea.clearTextFilter();
        }
        listArea.setSelectionAfterHeaderView();
        adapter = (AreaListAdapter) listArea.getAdapter();
        // The list has no adapter until areas have been loaded
        if (adapter != null)
            adapter.getFilter().filter(newText);
        listArea.setFilterText(newText);

        // Returning true tells the SearchView the change was handled here.
        return true;
    }

    @Override
    public void onPause() {
        // The keyboard is closed before the fragment pauses so it does not stay open over the next
        // screen.
        generalHelper.closeKeyboard(getActivity(), rootView);
        super.onPause();
    }
}
