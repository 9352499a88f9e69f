/*
 * Lets the user choose vehicle-status checkboxes and vehicle groups, then builds a filter request
 * URL and opens a list or map screen with it. Each view creation queues a Volley request for the
 * groups and keeps entries whose parent_id is not "0"; the list it returns fills only when the
 * response arrives. Tapping the groups row opens a multi-choice dialog whose checked indices go
 * into selectedItems, and on OK their names are shown in listGroups. Choosing the filter menu item
 * turns the checkbox states and selected group ids into a URL under FILTER_REQUEST, and the
 * FILTER_FROM argument picks whether ListFragment or MapMainFragment replaces this one.
 */
package com.miberix.seyirmobile.ui.fragments.lists;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.model.UserFleet;
import com.miberix.seyirmobile.ui.fragments.maps.MapMainFragment;
import com.miberix.seyirmobile.utils.AppController;
import com.miberix.seyirmobile.utils.GeneralHelper;
import com.miberix.seyirmobile.utils.RequestURLGenerator;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ListFilterFragment extends Fragment {

    /**
     * Created in onCreateView and used for the connectivity check, error alerts and closing the
     * keyboard.
     */
    private GeneralHelper generalHelper;

    /**
     * Root view kept across view re-creations, so the same layout and its checkbox states are
     * reused.
     */
    private View v;
    /**
     * Entries are in the same order as the dialog items, so a dialog index in selectedItems maps
     * straight back to an entry here.
     */
    private List<UserFleet> groupList;

    // The returned list is filled asynchronously once the request completes.
    private ArrayList<UserFleet> getGroupsTask() {

        // The response listener captures this same object and appends to it.
        ArrayList<UserFleet> userFleetArrayList = new ArrayList<>();

        // The selection and the shown groups are reset each time, because the group list is new.
        selectedItems = new ArrayList<>();
        listGroups.setAdapter(null);

        // With no connection no request is queued, so the returned list stays empty and the group
        // dialog shows no items.
        if (generalHelper.getConnectionStatus(getActivity())) {

            JsonObjectRequest req = new JsonObjectRequest(requestURLGenerator.url_GetGroups(),
                    null, new Response.Listener<JSONObject>() {

                @Override
                public void onResponse(JSONObject response) {
                    try {
                        // A missing "GetGroups" key or entry field throws JSONException, which
                        // ends parsing and keeps the entries added so far.
                        JSONArray jsonArray = response.getJSONArray("GetGroups");
                        for (int i = 0; i < jsonArray.length(); i++) {

                            JSONObject jsonObjectDroplet = jsonArray.getJSONObject(i);

                            UserFleet vhc = new UserFleet(jsonObjectDroplet.getString("data_id"),
                                    jsonObjectDroplet.getString("parent_id"),
                                    jsonObjectDroplet.getString("group_name"));

                            // Of entries with parent_id "0", "3" and "3", only the last two are
                            // kept.
                            if (!jsonObjectDroplet.getString("parent_id").equals("0")) {
                                userFleetArrayList.add(vhc);
                            }

                        }
                    } catch (JSONException ignored) { }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // A null networkResponse means no HTTP response was received, so a different
                    // alert is shown than for an HTTP error.
                    if (error.networkResponse == null) {
                        generalHelper.userNotFoundSystemAlert(getActivity());
                    } else {
                        generalHelper.volleyErrorAlert(getActivity(), error.toString());
                    }
                }
            });

            // Queued on the shared application queue; the listeners run later, after this method
            // has returned.
            AppController.getInstance().addToRequestQueue(req);
        }

        return userFleetArrayList;
    }
    /**
     * Indices into groupList in the order the boxes were checked; read by filteringRequestString.
     */
    private ArrayList<Integer> selectedItems;

    /**
     * Supplies the base URLs for the group list and the filter request.
     */
    private RequestURLGenerator requestURLGenerator;

    @BindView(R.id.chkMoved) CheckBox chkMoved;
    @BindView(R.id.chkStopped) CheckBox chkStopped;
    @BindView(R.id.chkIdle) CheckBox chkIdle;
    @BindView(R.id.chkNoData) CheckBox chkNoData;
    @BindView(R.id.chkNoGps) CheckBox chkNoGps;

    @BindView(R.id.rowGroups) TableRow rowGroups;
    @BindView(R.id.tvGroupNames) TextView tvGroupNames;
    @BindView(R.id.listGroups) ListView listGroups;


    /**
     * Moved and idle checked with groups of data ids 7 and 12 selected gives base +
     * "(1,0,1,0,0),(7,12)"; with nothing selected the group part is "()". The tuple order is
     * moved, stopped, idle, no GPS, no data.
     */
    private String filteringRequestString () {

        Integer moved_val = chkMoved.isChecked() ? 1 :  0;
        Integer stoped_val = chkStopped.isChecked() ? 1 :  0;
        Integer idle_val = chkIdle.isChecked() ? 1 :  0;
        Integer not_gps = chkNoGps.isChecked() ? 1 :  0;
        Integer not_data = chkNoData.isChecked() ? 1 :  0;

        String code = "";

        // selectedItems is null after a cancel or an empty OK, and empty after each view
        // creation.
        if (selectedItems != null) {
            for (Integer index : selectedItems) {
                UserFleet grp = groupList.get(index);
                // Every id is prefixed with a comma, so the first comma is cut off below.
                code = code + "," + grp.get_dataId();
            }
        }

        String filter_val = "("+ moved_val.toString() + "," + stoped_val.toString() + "," + idle_val.toString()
                + "," + not_gps.toString() + "," + not_data.toString() + ")";

        String groups_val;

        if (!code.equals("")) {
            // Drops the leading comma: ",7,12" becomes "7,12".
            groups_val = "(" + code.substring(1, code.length()) + ")";
        } else {
            groups_val = "()";
        }

        return requestURLGenerator.url_GetFilter() + filter_val + "," + groups_val;
    }

    @OnClick(R.id.rowGroups) public void openGroupDialog() {

        List<String> groupNameList = new ArrayList<>();
        for (UserFleet group : groupList) {
            groupNameList.add(group.get_groupName());
        }

        // Items follow groupList order, so the dialog's which index is an index into groupList.
        final CharSequence[] items = groupNameList.toArray(new CharSequence[groupNameList.size()]);
        // Each opening starts a fresh selection, and passing null as the checked array leaves
        // every box unchecked.
        selectedItems = new ArrayList<>();

        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle(getString(R.string.list_filter_group_title))
                .setCancelable(false)
                .setMultiChoiceItems(items, null,
                        new DialogInterface.OnMultiChoiceClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                                if (isChecked) {
                                    selectedItems.add(which);
                                } else {
                                    // Integer.valueOf makes this remove(Object), removing that
                                    // index value rather than the element at that position.
                                    selectedItems.remove(Integer.valueOf(which));
                                }
                            }
                        })
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {

                        List<String> groups_list = new ArrayList<>();

                        if (selectedItems.size() > 0) {

                            for (final Integer index : selectedItems) {

                                UserFleet group_item = groupList.get(index);

                                // A group name is shown only once even if several selected groups
                                // share it.
                                if (!groups_list.contains(group_item.get_groupName())) {
                                    groups_list.add(group_item.get_groupName());
                                }

                                // Each pass builds an adapter over the names gathered so far; the
                                // one set last shows all of them.
                                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getActivity(),
                                        android.R.layout.simple_list_item_1, groups_list);

                                listGroups.setAdapter(arrayAdapter);
                                arrayAdapter.notifyDataSetChanged();
                            }

                        } else {
                            // An empty OK is handled like Cancel: a null selection gives the
                            // filter an empty group part, and the shown list is cleared.
                            selectedItems = null;
                            listGroups.setAdapter(null);
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        selectedItems = null;
                        listGroups.setAdapter(null);
                    }
                }).create();

        dialog.show();
    }

    Bundle bundle;

    @Override
    public View onCreateView (@NonNull LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState) {

        // On re-creation the kept view is detached from its old parent, because a view that
        // already has a parent cannot be added to another.
        if (v != null) {
            ViewGroup parent = (ViewGroup) v.getParent();
            if (parent != null)
                parent.removeView(v);
        } else {
            v = inflater.inflate(R.layout.fragment_list_filter, container, false);
        }

        generalHelper = new GeneralHelper(getActivity());
        requestURLGenerator = new RequestURLGenerator(getActivity().getApplicationContext());

        getActivity().setTitle(R.string.list_filter_title);

        // Binding must come before getGroupsTask, which uses listGroups.
        ButterKnife.bind(this, v);

        // Groups are fetched again on every view creation, replacing groupList.
        groupList = getGroupsTask();

        // The arguments must carry "FILTER_FROM"; "LIST" opens ListFragment and any other value
        // opens the map.
        bundle = getArguments();

        return v;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Required for onCreateOptionsMenu to be called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.menu_list_filter, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        Bundle request_bundle = new Bundle();
        // Built for every menu item before checking which one was chosen.
        request_bundle.putString("FILTER_REQUEST", filteringRequestString());

        switch (item.getItemId()) {
            case R.id.get_filtering : {
                if (bundle.getString("FILTER_FROM").equals("LIST")) {
                    Fragment fragment = new ListFragment();
                    fragment.setArguments(request_bundle);
                    // Added to the back stack so Back returns to this filter screen, whose kept
                    // view keeps the checkbox states.
                    getFragmentManager().beginTransaction().replace(R.id.frame_container,
                            fragment, "").addToBackStack("").commit();
                    break;
                } else {
                    Fragment fragment = new MapMainFragment();
                    fragment.setArguments(request_bundle);
                    getFragmentManager().beginTransaction().replace(R.id.frame_container,
                            fragment, "").addToBackStack("").commit();
                    break;
                }
            }
        }
        // Returns false for every item, after any navigation.
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the keyboard when the screen is left.
        generalHelper.closeKeyboard(getActivity(), v);
    }

}
