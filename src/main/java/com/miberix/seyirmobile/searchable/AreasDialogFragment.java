/*
 * Shows a searchable dialog of areas cached in the local database and reports the area the user
 * taps. When the view is created, the cached active areas are read. An empty cache triggers a
 * server download; otherwise the list is shown at once. The download replaces the whole cache and
 * then rebuilds the adapter from it, and the update button repeats that download on demand. Search
 * text is handed to the current adapter's filter.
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
import com.miberix.seyirmobile.db.dao.AreaDao;
import com.miberix.seyirmobile.db.tables.AreaTbl;
import com.miberix.seyirmobile.rest.ApiModule;
import com.miberix.seyirmobile.rest.model.Area;
import com.miberix.seyirmobile.utils.DelayedProgressDialog;
import com.miberix.seyirmobile.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AreasDialogFragment extends DialogFragment implements SearchView.OnQueryTextListener {

    private RecyclerView recyclerView;
    private SearchView searchView;
    private List<AreaTbl> mList = new ArrayList<>();
    private AreasDialogAdapter mDialogAdapter;
    /**
     * Set only through newInstance, and handed to every adapter that pullData builds.
     */
    private AreaAdapterListener mListener;

    private final DelayedProgressDialog progressDialog = new DelayedProgressDialog();

    private AreaDao mAreaDao;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.groups_dialog, container);

        recyclerView = rootView.findViewById(R.id.dialog_list);
        searchView = rootView.findViewById(R.id.search_view_dialogs);
        Button closeBtn = rootView.findViewById(R.id.btn_dismiss_dialog);
        Button updateBtn = rootView.findViewById(R.id.dialog_update);
        Button filter = rootView.findViewById(R.id.dialog_filter);
        TextView dialogTitle = rootView.findViewById(R.id.dialog_title);

        filter.setVisibility(View.GONE);
        dialogTitle.setText(R.string.method_area_list);

        closeBtn.setOnClickListener(v -> dismiss());
        updateBtn.setOnClickListener(v -> areas());

        mAreaDao = MiberixDatabase.getMiberixDb(getContext()).areaDao();

        // An empty result means nothing is cached yet, so the list is fetched from the server, and
        // pullData then runs from the response callback.
        mList = mAreaDao.getAllActives();
        if(mList.size() == 0)
            areas();
        else
            pullData();

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after onCreateView, so an adapter attached there by pullData gets its layout
        // manager here.
        LinearLayoutManager manager = new LinearLayoutManager(requireActivity().getApplicationContext());

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(manager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        searchView.setOnQueryTextListener(this);
    }

    /**
     * Re-reads the active areas and attaches a fresh adapter, so any search filter in effect is
     * dropped and the full list shows again.
     */
    private void pullData(){
        mList = mAreaDao.getAllActives();
        mDialogAdapter = new AreasDialogAdapter(mList, mListener);
        mDialogAdapter.notifyDataSetChanged();
        recyclerView.setAdapter(mDialogAdapter);
    }

    public static AreasDialogFragment newInstance(AreaAdapterListener mListener) {
        AreasDialogFragment fragment = new AreasDialogFragment();
        fragment.mListener = mListener;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance, and with it mListener, across configuration changes, since the
        // listener is not saved in an arguments bundle.
        setRetainInstance(true);
    }

    public interface AreaAdapterListener {
        void onAreaSelected(AreaTbl category);
    }

    //Search options.
    @Override public boolean onQueryTextSubmit(String query) {
        // The adapter is null until pullData has run, for example while the first download is
        // still pending.
        if (mDialogAdapter != null)
            mDialogAdapter.getFilter().filter(query);
        // Returning false lets the SearchView carry out its default action.
        return false;
    }

    @Override public boolean onQueryTextChange(String newText) {
        if (mDialogAdapter != null)
            mDialogAdapter.getFilter().filter(newText);
        return false;
    }

    //Http Methods
    private void areas() {
        // The progress dialog is cancelled in both callbacks, whether the request succeeds,
        // returns an error code or fails. An error code alerts only while the dialog is attached.
        progressDialog.show(getChildFragmentManager(), "dialog");

        ApiModule.connectMiberix().areas().enqueue(new Callback<List<Area>>() {
            @Override
            public void onResponse(@NonNull Call<List<Area>> call, @NonNull Response<List<Area>> response) {
                if (response.isSuccessful()) {

                    // The cache is cleared before inserting, so areas removed on the server do not
                    // stay in the local table.
                    mAreaDao.deleteAll();

                    // Each Area in the response becomes an AreaTbl row with its id, name, icon,
                    // shape type, coordinates and icon URL.
                    for (Area area : Objects.requireNonNull(response.body()))
                        mAreaDao.insert(new AreaTbl(area.getId(), area.getAreaName(), area.getIcon(), area.getShapeType(), area.getCoordinates(), area.getIconUrl()));

                    pullData();

                } else if (getActivity() != null)
                    DialogUtils.responseAlert(getActivity(), getString(R.string.method_area_list), response.code(), response.errorBody());
                progressDialog.cancel();
            }

            @Override
            public void onFailure(@NonNull Call<List<Area>> call, @NonNull Throwable t) {
                try {
                    DialogUtils.failureAlert(getActivity(), getString(R.string.method_area_list), t);
                } catch (Exception ignored) {}
                progressDialog.cancel();
            }
        });
    }

}
