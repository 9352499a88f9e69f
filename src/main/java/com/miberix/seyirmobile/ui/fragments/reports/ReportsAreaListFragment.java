/*
 * Lets the user pick an area from a server list and then opens ReportsAreaFragment with that
 * area's id and name. onCreateView requests the area list behind a progress dialog; the response
 * builds an AreaListAdapter, and tapping a row highlights it, stores its id in areaId and shows
 * its name in etArea. The action-bar SearchView filters the adapter as the query changes. sendArea
 * proceeds only once an area has been tapped and etArea is non-empty, and onPause resets both so a
 * later visit starts with nothing selected.
 */
package com.miberix.seyirmobile.ui.fragments.reports;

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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.adapter.AreaListAdapter;
import com.miberix.seyirmobile.model.AreaList;
import com.miberix.seyirmobile.utils.AppController;
import com.miberix.seyirmobile.utils.GeneralHelper;
import com.miberix.seyirmobile.utils.RequestURLGenerator;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportsAreaListFragment extends Fragment implements SearchView.OnQueryTextListener {

    @BindView(R.id.listArea)
    ListView listArea;

    @BindView(R.id.etArea)
    EditText etArea;

    /**
     * Replaced on each loaded response and re-read from the list view in onQueryTextChange, so it
     * stays null until data arrives.
     */
    private AreaListAdapter adapter;
    private List<AreaList> areaLists;
    private ProgressDialog progressDialog;
    private GeneralHelper generalHelper;
    private RequestURLGenerator requestURLGenerator;
    private View v;
    /**
     * "0" means no row has been tapped yet; sendArea refuses to continue while it holds this
     * value.
     */
    private String areaId = "0";

    //button onClick Listener
    @OnClick(R.id.btnSendArea)
    public void sendArea() {
        boolean error = false;

        // Both the id and the visible name must be set; emptying the text field after a tap also
        // blocks sending.
        if (areaId.equals("0") || etArea.getText().toString().length() == 0) {
            error = true;
        }

        if (error) {
            generalHelper.generalTextSnack(v, R.string.list_detail_navigation_null_alert);
        } else {
            Bundle args = new Bundle();
            Fragment fragment = new ReportsAreaFragment();

            // ReportsAreaFragment.onCreateView reads these two keys back to fill its area button
            // and areaId.
            args.putString("AREA_ID", areaId);
            args.putString("AREA_NAME", etArea.getText().toString());
            fragment.setArguments(args);

            // Back-stacked so returning from the report form comes back to this list.
            getFragmentManager().beginTransaction()
                    .replace(R.id.frame_container, fragment, "SUB_LIST")
                    .addToBackStack("SUB_LIST") // 1 back step
                    .commit();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reusing the kept view means detaching it from its previous parent, since Android refuses
        // to add a view that already has one.
        if (v != null) {
            ViewGroup parent = (ViewGroup) v.getParent();
            if (parent != null) {
                parent.removeView(v);
            }
        } else {
            v = inflater.inflate(R.layout.fragment_reports_area_list, container, false);
        }

        generalHelper = new GeneralHelper(getActivity());
        requestURLGenerator = new RequestURLGenerator(getActivity().getApplicationContext());
        ButterKnife.bind(this, v);

        //change title
        getActivity().setTitle(R.string.list_detail_navigation_add_area);

        //get data from server
        getAreaListTask();

        // Rows are highlighted by walking the visible child views, because the list only holds
        // views for rows on screen.
        listArea.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                //highlight the selected row, clear the others
                for (int i = 0; i < listArea.getChildCount(); i++) {
                    // position counts from the start of the data while child i counts from the
                    // first visible row; with first visible row 10, tapping position 12 colours
                    // child 2.
                    if (position == i + listArea.getFirstVisiblePosition()) {
                        // for android version 23 and above
                        if (Build.VERSION.SDK_INT >= 23) {
                            listArea.getChildAt(i).setBackgroundColor(getResources()
                                    .getColor(R.color.colorAccentList, null));
                        } else {
                            listArea.getChildAt(i).setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorAccentList));
                        }
                    } else {
                        // Colour 0 is fully transparent, removing the highlight from every other
                        // visible row.
                        listArea.getChildAt(i).setBackgroundColor(0);
                    }
                }

                // The row is read from the list's current adapter, the same source the tapped
                // position counts in.
                AreaList selectedArea = (AreaList) adapterView.getAdapter().getItem(position);

                areaId = selectedArea.get_Id();

                etArea.setText(selectedArea.get_TaskName());
            }
        });

        return v;
    }

    //check connection and if availiable get data from server task
    private void getAreaListTask() {
        // With no connection, no request is sent and the list stays empty.
        if (generalHelper.checkConnection(v)) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
            progressDialog.setMessage(getString(R.string.msg_page_loading));

            // The dialog is only shown when this second connection check passes; the callbacks
            // below test isShowing before dismissing.
            if (generalHelper.getConnectionStatus(getActivity()))
                progressDialog.show();

            final JsonObjectRequest req = new JsonObjectRequest(
                    requestURLGenerator.url_GetAreaList(), null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        JSONArray values = response.getJSONArray("GetAreaList");
                        // An empty array keeps any earlier adapter and only shows the no-data
                        // snack.
                        if (values.length() > 0) {
                            areaLists = new ArrayList<AreaList>();

                            for (int i = 0; i < values.length(); i++) {
                                JSONObject jsonObjectDroplet = (JSONObject) values.getJSONObject(i);

                                AreaList area = new AreaList();
                                area.set_Id(jsonObjectDroplet.getString("id"));
                                area.set_TaskName(jsonObjectDroplet.getString("area_name"));

                                areaLists.add(area);
                            }

                            adapter = new AreaListAdapter(getActivity(), areaLists);
                            listArea.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        } else {
                            generalHelper.generalTextSnack(v, R.string.null_data_msg);
                        }
                    } catch (JSONException e) {
                        // A parse error gets no message here; the dialog is just dismissed.
                        if (progressDialog.isShowing())
                            progressDialog.dismiss();
                    }
                    // Runs after both the success and parse-error paths, so the dialog always
                    // closes once a response arrives.
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // The dialog is closed before the error alert so the two are not shown
                    // together.
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();

                    if (error.networkResponse == null) {
                        generalHelper.userNotFoundSystemAlert(getActivity());
                    } else {
                        generalHelper.volleyErrorAlert(getActivity(), error.toString());
                    }
                }
            });
            AppController.getInstance().addToRequestQueue(req);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without this flag the fragment's onCreateOptionsMenu is never called and no search box
        // appears.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // Inflate the menu; this adds items to the action bar if it is present.
        inflater.inflate(R.menu.menu_list_distance, menu);

        MenuItem item = menu.findItem(R.id.action_search);
        // MenuItemCompat fetches the action view on older support-library menus, where
        // MenuItem.getActionView may be absent.
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(item);
        searchView.setOnQueryTextListener(this);
        searchView.setQueryHint(getResources().getString(R.string.list_menu_search));
        searchView.setFocusable(true);

        super.onCreateOptionsMenu(menu, inflater);

    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false lets the SearchView run its default submit action.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // An empty query also removes the list's own filter text, restoring every row.
        if (TextUtils.isEmpty(newText)) {
            listArea.clearTextFilter();
        }
        listArea.setSelectionAfterHeaderView();
        // Read from the list view each time; before the response it is null and filtering is
        // skipped.
        adapter = (AreaListAdapter) listArea.getAdapter();
        if (adapter != null) {
            adapter.getFilter().filter(newText);
        }

        listArea.setFilterText(newText);

        return true;
    }

    @Override
    public void onPause() {
        // The keyboard is closed while the view is still attached, before the form is reset.
        generalHelper.closeKeyboard(getActivity(), v);

        etArea.setText("");
        // Resetting the id together with the text means a return visit must tap a row again before
        // sendArea accepts it.
        areaId = "0";

        super.onPause();
    }
}
