/*
 * Shows a searchable, refreshable list of active groups in a dialog and hands the user's choice
 * back through GroupAdapterListener. Rows come from the local group table. When that table holds
 * no active rows, or the update button is pressed, groups() fetches the server list, rewrites the
 * table, and pullData() rebuilds the adapter from it. onCreateView wires the buttons and loads
 * data, then onViewCreated sets up the RecyclerView layout and the search listener. Each change to
 * the search text goes to the current adapter's filter.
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
import com.miberix.seyirmobile.db.dao.GroupDao;
import com.miberix.seyirmobile.db.tables.GroupTbl;
import com.miberix.seyirmobile.rest.ApiModule;
import com.miberix.seyirmobile.rest.model.Group;
import com.miberix.seyirmobile.utils.DelayedProgressDialog;
import com.miberix.seyirmobile.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GroupDialogFragment extends DialogFragment implements SearchView.OnQueryTextListener {

    private RecyclerView recyclerView;

    private GroupDao groupDao;
    private GroupDialogAdapter mDialogAdapter;

    private SearchView searchView;

    /**
     * Set only by newInstance and never put in fragment arguments, so the retained instance (see
     * onCreate) is what carries it across configuration changes.
     */
    private GroupAdapterListener mListener;

    /**
     * Holds the rows last read from the DAO; pullData replaces it on every reload.
     */
    private List<GroupTbl> mList = new ArrayList<>();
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

        TextView title = view.findViewById(R.id.dialog_title);
        title.setText(R.string.method_group_list);

        dismiss.setOnClickListener(v -> dismiss());

        filter.setOnClickListener(v -> {
            // Reports the adapter's selected device ids first and its selected group rows second,
            // then closes the dialog.
            mListener.onFilterGroup(mDialogAdapter.selectedDevices);
            mListener.onSelectedGroups(mDialogAdapter.selectedGroups);
            dismiss();
        });

        update.setOnClickListener(view1 -> {
            groups();
        });

        groupDao = MiberixDatabase.getMiberixDb(getContext()).groupDao();
        mList = groupDao.getAllActives();

        // With no active groups cached, the list is fetched from the server; otherwise cached rows
        // show at once without any network call.
        if (mList.size() == 0)
            groups();
        else
            pullData();

        return view;

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so recyclerView is already found; pullData may have attached an
        // adapter already, or attaches one when the fetch returns.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(requireActivity().getApplicationContext());
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        searchView.setOnQueryTextListener(this);

    }

    /**
     * Reloads from the table rather than from the response, so the list shows what was stored; the
     * new adapter does not get the current search text reapplied.
     */
    private void pullData() {
        mList = groupDao.getAllActives();
        mDialogAdapter = new GroupDialogAdapter(mList, mListener);
        mDialogAdapter.notifyDataSetChanged();
        recyclerView.setAdapter(mDialogAdapter);
    }

    public static GroupDialogFragment newInstance(GroupAdapterListener listener) {
        GroupDialogFragment fragment = new GroupDialogFragment();
        fragment.mListener = listener;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps this instance across configuration changes, which preserves mListener.
        setRetainInstance(true);
    }


    @Override
    public boolean onQueryTextSubmit(String query) {
        // The adapter is null until the first load finishes, so search text typed before that is
        // not applied.
        if (mDialogAdapter != null) {
            mDialogAdapter.getFilter().filter(query);
        }
        // Returning false keeps the SearchView's default handling in both callbacks.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        if (mDialogAdapter != null) {
            mDialogAdapter.getFilter().filter(newText);
        }
        return false;
    }

    /**
     * Replaces the local group table with the server list, then rebuilds the adapter. On an error
     * response the table is left unchanged, and the alert shows only while the dialog is attached.
     * Both paths close the progress dialog.
     */
    private void groups() {
        progressDialog.show(getChildFragmentManager(), "dialog");
        Call<List<Group>> call = ApiModule.connectMiberix().groups();
        call.enqueue(new Callback<List<Group>>() {
            @Override
            public void onResponse(@NonNull Call<List<Group>> call, @NonNull Response<List<Group>> response) {
                if (response.isSuccessful()) {
                    groupDao.deleteAll();
                    // The table is cleared first, so the server rows replace the cache rather than
                    // merge with it; a group absent from the response disappears locally.
                    for (Group res : Objects.requireNonNull(response.body())) {
                        groupDao.insert(new GroupTbl(res.getGroupId(), res.getGroupName(), res.getDevices(), res.getVehicles()));
                    }

                    pullData();
                } else if (getActivity() != null)
                    DialogUtils.responseAlert(getActivity(), getString(R.string.method_group_list), response.code(), response.errorBody());

                progressDialog.cancel();
            }

            @Override
            public void onFailure(@NonNull Call<List<Group>> call, @NonNull Throwable t) {
                // getString throws IllegalStateException once the fragment is detached; the empty
                // catch lets the progress dialog still be cancelled below.
                try {
                    DialogUtils.failureAlert(getActivity(), getString(R.string.method_group_list), t);
                } catch (Exception e) {
                }
                progressDialog.cancel();
            }
        });
    }

    /**
     * Implemented by the host; on the filter button onFilterGroup is called before
     * onSelectedGroups.
     */
    public interface GroupAdapterListener {
        void onFilterGroup(ArrayList<String> selectedDevice);

        void onSelectedGroups(List<GroupTbl> selectedGroup);
    }


}
