/*
 * Shows a searchable list of the user's vehicles in a dialog and reports the tapped vehicle
 * through VehicledapterListener, which the row adapter calls directly. It reuses the group dialog
 * layout with the filter button hidden. Rows come from the local vehicle table. When that table is
 * empty, or the update button is pressed, userVehicles() fetches the server list, rewrites the
 * table, and pullData() rebuilds the adapter. Search text goes to the adapter's plate filter once
 * an adapter exists.
 */
package com.miberix.seyirmobile.searchable;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.db.MiberixDatabase;
import com.miberix.seyirmobile.db.dao.VehicleDao;
import com.miberix.seyirmobile.db.tables.VehicleTbl;
import com.miberix.seyirmobile.rest.ApiModule;
import com.miberix.seyirmobile.rest.model.Vehicle;
import com.miberix.seyirmobile.utils.DelayedProgressDialog;
import com.miberix.seyirmobile.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VehiclesDialogFragment extends DialogFragment implements SearchView.OnQueryTextListener {

    private RecyclerView recyclerView;

    private VehicleDao vehicleDao;
    private VehiclesDialogAdapter mDialogAdapter;

    private SearchView searchView;

    /**
     * Handed to each new adapter, which calls it on row taps; set only by newInstance.
     */
    private VehiclesDialogFragment.VehicledapterListener mListener;

    private List<VehicleTbl> mList = new ArrayList<>();
    private final DelayedProgressDialog progressDialog = new DelayedProgressDialog();

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.groups_dialog,container);

        recyclerView = view.findViewById(R.id.dialog_list);
        searchView = view.findViewById(R.id.search_view_dialogs);

        Button dismiss = view.findViewById(R.id.btn_dismiss_dialog);
        Button update = view.findViewById(R.id.dialog_update);
        Button filter = view.findViewById(R.id.dialog_filter);

        // Vehicles are picked by tapping a row, which the adapter reports directly, so the shared
        // layout's filter button is hidden.
        filter.setVisibility(View.GONE);

        TextView title = view.findViewById(R.id.dialog_title);
        title.setText(R.string.method_vehicles);

        dismiss.setOnClickListener(v -> dismiss());

        update.setOnClickListener(view1 -> userVehicles());

        vehicleDao = MiberixDatabase.getMiberixDb(getContext()).vehicleDao();
        mList = vehicleDao.getAll();

        // Reads every stored vehicle; an empty table triggers a server fetch, otherwise the cached
        // rows show without any network call.
        if (mList.size() == 0)
            userVehicles();
        else
            pullData();

        return view;

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(requireActivity().getApplicationContext());
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        searchView.setOnQueryTextListener(this);

    }

    /**
     * Each call builds a new adapter from the stored rows, so a search typed before the reload is
     * not reapplied.
     */
    private void pullData() {
        mList = vehicleDao.getAll();
        mDialogAdapter = new VehiclesDialogAdapter(mList, mListener);
        mDialogAdapter.notifyDataSetChanged();
        recyclerView.setAdapter(mDialogAdapter);
    }

    public static VehiclesDialogFragment newInstance(VehiclesDialogFragment.VehicledapterListener listener) {
        VehiclesDialogFragment fragment = new VehiclesDialogFragment();
        fragment.mListener = listener;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the instance across configuration changes, which preserves mListener because it is
        // never put in arguments.
        setRetainInstance(true);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // There is no adapter until the first load completes, so earlier search text is ignored;
        // returning false keeps the SearchView's default handling.
        if (mDialogAdapter != null) {
            mDialogAdapter.getFilter().filter(query);
        }
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        if (mDialogAdapter != null) {
            mDialogAdapter.getFilter().filter(newText);
        }
        return false;
    }

    private void userVehicles() {
        progressDialog.show(getChildFragmentManager(), "dialog");
        Call<List<Vehicle>> call = ApiModule.connectMiberix().userVehicles();
        call.enqueue(new Callback<List<Vehicle>>() {
            @Override
            public void onResponse(@NonNull Call<List<Vehicle>> call, @NonNull Response<List<Vehicle>> response) {
                if (response.isSuccessful()) {
                    // Clearing first makes the server list replace the cached rows; vehicles
                    // missing from the response disappear locally.
                    vehicleDao.deleteAll();
                    for (Vehicle res : Objects.requireNonNull(response.body())) {
                        // The stored label joins vehicle and trailer. The vehicle "34 ABC 12" with
                        // the trailer "T9" gives "34 ABC 12 - T9"; a null or empty trailer gives
                        // just "34 ABC 12".
                        vehicleDao.insert(new VehicleTbl(res.getDeviceId(),res.getVehicleId(),res.getVehicle()+((res.getTrailer()==null||res.getTrailer().isEmpty())? "" : " - "+res.getTrailer())));
                    }

                    pullData();
                } else
                    DialogUtils.responseAlert(getActivity(), getString(R.string.method_user_vehicle_list), response.code(), response.errorBody());

                // Runs after both the success branch and the error branch.
                progressDialog.cancel();
            }

            @Override
            public void onFailure(@NonNull Call<List<Vehicle>> call, @NonNull Throwable t) {
                // getString throws IllegalStateException when the fragment is detached; the empty
                // catch stops that from skipping the progress dialog's cancel below.
                try {
                    DialogUtils.failureAlert(getActivity(), getString(R.string.method_user_vehicle_list), t);
                } catch (Exception e) {
                }
                progressDialog.cancel();
            }
        });
    }

    /**
     * Implemented by the host; receives the row tapped in the list.
     */
    public interface VehicledapterListener {
        void onVehicleSelected(VehicleTbl selectedVehicle);
    }


}
