/*
 * Shows a polled vehicle list with search, status filtering, group filtering and sorting.
 * listVehicles fetches the list through ApiModule and pushes it into the bound Vehicles object
 * that the layout and VehiclesAdapter read. Non-refresh calls reschedule themselves every 10 s,
 * from onResume until onPause clears the handler. The fields vehicles (shown state) and
 * vehiclesTemp (last server response) are shared by the request callbacks, the menu listeners and
 * the group dialog. handleCount recomputes status counters from either the response or the
 * adapter's filtered list. onCreateView must run before onResume and the menu, because it creates
 * the adapter, the bound Vehicles and the view references they use.
 */
package com.miberix.seyirmobile.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.adapters.VehiclesAdapter;
import com.miberix.seyirmobile.databinding.FragmentVehicleListXBinding;
import com.miberix.seyirmobile.db.tables.GroupTbl;
import com.miberix.seyirmobile.model.ItemVisibilties;
import com.miberix.seyirmobile.rest.ApiModule;
import com.miberix.seyirmobile.rest.model.Vehicle;
import com.miberix.seyirmobile.rest.model.Vehicles;
import com.miberix.seyirmobile.searchable.GroupDialogFragment;
import com.miberix.seyirmobile.utils.DialogUtils;
import com.miberix.seyirmobile.utils.SharedPrefencesHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VehiclesFragment extends Fragment implements SearchView.OnQueryTextListener, VehiclesAdapter.VehiclesAdapterListener,
        SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * vehicles is the bound object the layout and the filters act on, created once per view.
     * vehiclesTemp holds the most recent successful server response so that counts can be rebuilt
     * from it without a new request.
     */
    private Vehicles vehiclesTemp, vehicles;

    private SearchView searchView;
    private TextView emptyView;
    private List<GroupTbl> groups;
    private VehiclesAdapter vehiclesAdapter;
    private RecyclerView recyclerView;
    /**
     * Device ids from the last non-empty group selection, handed to vehicles as its device filter.
     */
    private ArrayList<String> selectedDevices = new ArrayList<>();
    /**
     * The only handler that carries the 10 s polling chain, so onPause can stop the whole chain
     * with one call. Other delayed tasks use their own Handler instances and are not cleared by
     * onPause.
     */
    private final Handler handler = new Handler();
    /**
     * Only the most recently started request is kept here, and onPause cancels just that one.
     */
    private Call<Vehicles> vehiclesCall;
    private ItemVisibilties itemVisibilties;
    private ShimmerFrameLayout mShimmerViewContainer;

    private SwipeRefreshLayout swipeContainer;

    private FragmentVehicleListXBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the fragment's onCreateOptionsMenu and onOptionsItemSelected are never
        // called, so search, sorting and the group dialog would be unreachable.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        requireActivity().setTitle(R.string.vehicles_title);

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_vehicle_list_x,
                container, false);

        swipeContainer = binding.swipeContainer;
        recyclerView = binding.vehicleRv;
        emptyView = binding.emptyView;
        mShimmerViewContainer = binding.shimmerViewContainer;


        binding.setHandler(this);
        // Built before initRecyclerView because the adapter is constructed with it. The menu
        // toggles also write their state through this object.
        itemVisibilties = new ItemVisibilties(getContext());

        initSwipeLayout();
        initRecyclerView();

        return binding.getRoot();
    }

    private void initRecyclerView(){

        // A fresh Vehicles is bound on every view creation, so filter and sort state set on an
        // earlier view is not carried over.
        vehicles = new Vehicles(getContext());

        binding.setVehicles(vehicles);

        vehiclesAdapter = new VehiclesAdapter(getContext(), this, itemVisibilties);
        recyclerView.setAdapter(vehiclesAdapter);

        // Only full-change notifications update the empty view; item-range notifications leave its
        // visibility as it was.
        vehiclesAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                emptyView.setVisibility(vehiclesAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Hides the keyboard as soon as the user starts dragging, so the search keyboard
                // does not cover the list while scrolling.
                if(newState == RecyclerView.SCROLL_STATE_DRAGGING)
                    hideSoftKeyboard();
            }
        });
    }

    /**
     * A pull-to-refresh waits 1 s and then requests once with isReferesh true, which adds no new
     * link to the polling chain. The spinner is stopped right after the request is queued, not
     * when it finishes.
     */
    private void initSwipeLayout(){
        swipeContainer.setColorSchemeResources(
                R.color.active_blue, R.color.green, R.color.orange, R.color.red);
        swipeContainer.setOnRefreshListener(() -> new Handler().postDelayed(() -> {
            listVehicles(true);
            swipeContainer.setRefreshing(false);
        }, 1000));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The shimmer restarts on each resume but is only stopped and hidden by a successful
        // response, so it keeps running through errors.
        mShimmerViewContainer.startShimmer();

        // Starts the polling chain. onPause removes it, so repeated pause/resume cycles do not
        // stack several chains.
        listVehicles(false);

        // Registered here and unregistered in onPause, so preference changes are only handled
        // while the fragment is in the foreground.
        if(getContext() != null)
            getContext().getSharedPreferences("MiberixMobile", Context.MODE_PRIVATE).
                registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the 10 s polling chain started by listVehicles(false), and the call in flight.
        handler.removeCallbacksAndMessages(null);
        if (vehiclesCall != null)
            vehiclesCall.cancel();

        // Clears the keyboard left open by the search view before leaving the screen.
        hideSoftKeyboard();
        if(getContext() != null)
            getContext().getSharedPreferences("MiberixMobile", Context.MODE_PRIVATE).
                unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onVehicleClicked(Vehicle vehicle) {
       // Replaces the whole container with the detail screen and adds the transaction to the back
       // stack, so Back returns to this list.
       getParentFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, DetailFragment.newInstance(vehicle, 0), "TAG")
                .addToBackStack("TAG")
                .commit();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.list_menu, menu);

        // The search_all entry from the shared menu resource is hidden on this screen.
        menu.findItem(R.id.search_all).setVisible(false);

        final SearchView searchView = (SearchView) menu.findItem(R.id.list_search).getActionView();
        searchView.setOnQueryTextListener(this);
        searchView.setQueryHint(getResources().getString(R.string.general_search));
        // Kept in a field so listVehicles can check whether a query is active before overwriting
        // the list.
        this.searchView = searchView;

        final MenuItem driver = menu.findItem(R.id.driver);
        final MenuItem trailer = menu.findItem(R.id.trailer);
        final MenuItem detail = menu.findItem(R.id.detail);
        final MenuItem plate = menu.findItem(R.id.plate);
        final MenuItem speed = menu.findItem(R.id.speed);
        final MenuItem datatime = menu.findItem(R.id.datatime);

        SubMenu subMenu = menu.findItem(R.id.sort).getSubMenu();
        subMenu.setGroupCheckable(1, false, false);

        // The checkboxes mirror the stored visibility flags each time the menu is built, so they
        // agree with what the adapter shows.
        driver.setChecked(itemVisibilties.isDriver());
        trailer.setChecked(itemVisibilties.isTrailer());
        detail.setChecked(itemVisibilties.isDetail());

        // 0: plate, 1: speed, 2: date/time
        switch (SharedPrefencesHelper.SORT_TYPE){
            case 0:
                plate.setChecked(true);
                break;
            case 1:
                speed.setChecked(true);
                break;
            case 2:
                datatime.setChecked(true);
                break;
        }

        // Each option gets an empty action view and an expand listener that returns false. Tapping
        // the item therefore runs the listener but the expansion is suppressed, so the item works
        // as a plain toggle or choice.
        driver.setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        driver.setActionView(new View(getContext()));
        driver.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem menuItem) {
                // The new state is the negation of the stored flag, not the item's current check,
                // then saved back. Example: isDriver() true gives an unchecked item and
                // setDriver(false).
                menuItem.setChecked(!itemVisibilties.isDriver());
                itemVisibilties.setDriver(menuItem.isChecked());
                return false;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                return false;
            }
        });

        trailer.setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        trailer.setActionView(new View(getContext()));
        trailer.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem menuItem) {
                menuItem.setChecked(!itemVisibilties.isTrailer());
                itemVisibilties.setTrailer(menuItem.isChecked());
                return false;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                return false;
            }
        });

        detail.setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        detail.setActionView(new View(getContext()));
        detail.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem menuItem) {
                menuItem.setChecked(!itemVisibilties.isDetail());
                itemVisibilties.setDetail(menuItem.isChecked());
                return false;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                return false;
            }
        });

        plate.setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        plate.setActionView(new View(getContext()));
        plate.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                // Sorting changes only the bound vehicles object; the scroll to the top keeps the
                // first sorted entry in view.
                vehicles.setSortedType(0);
                plate.setChecked(true);
                recyclerView.scrollToPosition(0);
                return false;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                return false;
            }
        });

        speed.setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        speed.setActionView(new View(getContext()));
        speed.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                vehicles.setSortedType(1);
                speed.setChecked(true);
                recyclerView.scrollToPosition(0);
                return false;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                return false;
            }
        });

        datatime.setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        datatime.setActionView(new View(getContext()));
        datatime.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                vehicles.setSortedType(2);
                datatime.setChecked(true);
                recyclerView.scrollToPosition(0);
                return false;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                return false;
            }
        });
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submit filters with the same text that onQueryTextChange has already applied; returning
        // false lets the SearchView do its default submit handling.
        vehiclesAdapter.getFilter().filter(query);
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Query changes can arrive before the adapter is created, hence the null check here.
        if(vehiclesAdapter != null)
            vehiclesAdapter.getFilter().filter(newText);

        return false;
    }

    /**
     * Public so the data-bound layout, which gets this fragment through setHandler, can call it
     * with a status filter value.
     */
    public void onClickFilterType(int filterType){
        vehicles.setFilterType(filterType);
    }

    /**
     * Each response or failure of a non-refresh call schedules the next call 10 s later on the
     * field handler. A refresh call schedules nothing, so only one chain runs at a time. A
     * cancelled call returns early and neither updates the list nor reschedules.
     */
    private void listVehicles(boolean isReferesh){
        Log.e("-", "listVehicles");
        vehiclesCall = ApiModule.connectMiberix().vehiclesDetails(false);
        vehiclesCall.enqueue(new Callback<Vehicles>() {
            @Override
            public void onResponse(Call<Vehicles> call, Response<Vehicles> response) {
                if (call.isCanceled()) return;
                if(response.isSuccessful()){
                    Vehicles vehicles = response.body();

                    // Stored even while a search is active, so clearGroupFilter recounts from the
                    // latest data.
                    vehiclesTemp = vehicles;

                    // The counts are taken 100 ms later, so in group mode they are read from
                    // whatever the adapter holds at that moment.
                    new Handler().postDelayed(() -> handleCount(vehicles), 100);

                    mShimmerViewContainer.stopShimmer();
                    mShimmerViewContainer.setVisibility(View.GONE);

                    try {
                        // Only replace the list while no search query is active
                        if (searchView != null && searchView.getQuery() != null
                                && searchView.getQuery().toString().length() == 0) {
                            // requireNonNull turns an empty body into an exception, which the
                            // catch swallows, leaving the current list unchanged.
                            VehiclesFragment.this.vehicles.setVehicles(Objects.requireNonNull(vehicles).getVehicles());
                        }
                    }
                    catch (Exception ignored){}
                }
                else
                    DialogUtils.responseAlert(getActivity(), getString(R.string.method_vehicles), response.code(),
                            response.errorBody());

                // Rescheduled after success and after an HTTP error alike, so a server error does
                // not end polling.
                if(!isReferesh)
                    handler.postDelayed(() -> listVehicles(false), 10000);
            }

            @Override
            public void onFailure(Call<Vehicles> call, Throwable t) {
                if (call.isCanceled()) return;
                // The next poll is scheduled before the alert is shown, so an exception from the
                // alert, which the catch swallows, cannot stop the chain.
                if(!isReferesh)
                    handler.postDelayed(() -> listVehicles(false), 10000);

                try {
                    DialogUtils.failureAlert(getActivity(), getString(R.string.method_vehicles), t);
                }
                catch (Exception ignored){}
            }
        });
    }

    /**
     * In group mode the counts come from the adapter's current list, because the server totals
     * cover every vehicle and not just the selected devices. Icon values 1 to 4 feed the active,
     * idle, stop and passive counters; other values are left out of those four but still in the
     * total. Outside group mode the server's totals are copied from the argument. Example: adapter
     * icons [1, 1, 3, 5] give all 4, active 2, stop 1, idle 0, passive 0.
     */
    private void handleCount(Vehicles vehicles){
        if(this.vehicles.isGroup()){
            //Filtreleme group a göre yapýldýðýnda
            this.vehicles.setAllCount(vehiclesAdapter.getVehicles().size());

            // Streams need API level 24 (N); the loop below gives the same counts on older
            // devices.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                this.vehicles.setActive((int) vehiclesAdapter.getVehicles().stream().filter(vehicle ->
                        vehicle.getIcon().equals(1)).count());
                this.vehicles.setIdle((int) vehiclesAdapter.getVehicles().stream().filter(vehicle ->
                        vehicle.getIcon().equals(2)).count());
                this.vehicles.setStop((int) vehiclesAdapter.getVehicles().stream().filter(vehicle ->
                        vehicle.getIcon().equals(3)).count());
                this.vehicles.setPassive((int) vehiclesAdapter.getVehicles().stream().filter(vehicle ->
                        vehicle.getIcon().equals(4)).count());
            }
            else {
                int active = 0, idle = 0, stop = 0, passive = 0;
                for(Vehicle vehicle : vehiclesAdapter.getVehicles()){
                    // The switch unboxes getIcon(), while the stream branch compares with equals,
                    // so the two branches treat a null icon differently.
                    switch (vehicle.getIcon()){
                        case 1:// Aktif
                            active++;
                            break;
                        case 2:// Hareket yok
                            idle++;
                            break;
                        case 3:// Durdu
                            stop++;
                            break;
                        case 4:// Pasif
                            passive++;
                            break;
                    }
                }

                this.vehicles.setActive(active);
                this.vehicles.setIdle(idle);
                this.vehicles.setStop(stop);
                this.vehicles.setPassive(passive);
            }
        }
        else {
            this.vehicles.setAllCount(vehicles.getVehicles().size());

            this.vehicles.setActive(vehicles.getActive());
            this.vehicles.setIdle(vehicles.getIdle());
            this.vehicles.setStop(vehicles.getStop());
            this.vehicles.setPassive(vehicles.getPassive());
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // A token change or a map update request resets the status filter and reloads once; the
        // running polling chain goes on. When groups are set, the group filter is cleared instead.
        if("bearer_token".equals(key) || "update_map".equals(key)) {
            // The status filter is reset before the reload so the new data is not shown through an
            // old filter. When groups are set, clearGroupFilter recounts from vehiclesTemp and
            // makes no request.
            if(groups == null){
                vehicles.setFilterType(0);
                listVehicles(true);
            }
            else clearGroupFilter();
        }
    }

    private void showGroups(){
        DialogFragment fragment = GroupDialogFragment.newInstance(new GroupDialogFragment.GroupAdapterListener() {
            @Override
            public void onSelectedGroups(List<GroupTbl> groups) { }

            @Override
            public void onFilterGroup(ArrayList<String> devices_id) {
                // An empty selection is ignored, so the previous group filter, if any, stays in
                // force.
                if(devices_id.size() > 0){
                    selectedDevices = devices_id;

                    vehicles.setFilterDevices(selectedDevices);

                    // The status filter is reset to 0 whenever a group is applied, so the two
                    // filters never combine. The counts are taken 500 ms later from the adapter's
                    // list.
                    vehicles.setFilterType(0);
                    vehicles.setGroup(true);

                    new Handler().postDelayed(() -> handleCount(vehicles), 500);
                }
            }
        });
        fragment.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CustomDialog);
        // Shown with the child fragment manager, so the dialog belongs to this fragment's
        // lifecycle.
        fragment.show(getChildFragmentManager(), "dialog_selection");
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if(item.getItemId() == R.id.group) {
            showGroups();
            // Returning false after opening the dialog leaves the item open to further handling by
            // the host activity.
            return false;
        }
        else
            return super.onOptionsItemSelected(item);
    }

    private void hideSoftKeyboard() {
        try {
            if(getActivity() != null){
                // With nothing focused there is no keyboard to hide, so the method returns early.
                if(getActivity().getCurrentFocus() == null) return;

                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                if(imm != null)
                    imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
            }
        }
        catch (Exception ignored){ }
    }

    /**
     * Public and clearing every group-related field (checked flags, group mode, status filter and
     * device filter), so the next handleCount takes the non-group branch. It recounts from
     * vehiclesTemp, which is null until the first successful response arrives.
     */
    public void clearGroupFilter() {
        if(groups != null){
            for(int i=0; i<groups.size(); i++)
                groups.get(i).setChecked(false);
        }

        vehicles.setGroup(false);
        vehicles.setFilterType(0);
        vehicles.setFilterDevices(new ArrayList<>());
        groups = null;

        handleCount(vehiclesTemp);
    }
}
