/*
 * Provides a company picker dialog that searches on the server as the user types. It opens on the
 * list given to newInstance. After that, each query longer than two characters sends a request. If
 * the response still belongs to the latest query, a new adapter is built from the results and an
 * empty-state view is shown or hidden. Taps go to the listener from newInstance or, failing that,
 * the host activity, and pausing clears and collapses the search box.
 */
package com.miberix.seyirmobile.searchable;

import android.content.Context;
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

import com.google.gson.JsonObject;
import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.rest.ApiModule;
import com.miberix.seyirmobile.rest.model.Company;
import com.miberix.seyirmobile.utils.DialogUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CompanyDialogFragment extends DialogFragment {

    private RecyclerView recyclerView;
    private SearchView searchView;
    private TextView emptyView;
    private List<Company> mCompanyList = new ArrayList<>();
    private CompanyDialogAdapter mDialogAdapter;
    private SearchAdapterListener mListener;
    /**
     * The last query sent. Responses for any other query are dropped, so a slow reply to an
     * earlier query cannot overwrite newer results.
     */
    private String mLatestQuery;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.search_dialog_fragment, container);

        recyclerView = rootView.findViewById(R.id.list_view_dialogs);
        searchView = rootView.findViewById(R.id.search_view_dialogs);
        emptyView = rootView.findViewById(R.id.dialog_empty_view);
        Button mBtnDismiss = rootView.findViewById(R.id.btn_dismiss_dialog);

        mBtnDismiss.setOnClickListener(view -> dismissDialog());

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The first adapter shows the list given to newInstance, or an empty list when the
        // fragment was created without newInstance.
        mDialogAdapter = new CompanyDialogAdapter(mCompanyList, mListener);
        LinearLayoutManager manager = new LinearLayoutManager(requireActivity().getApplicationContext());

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(manager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mDialogAdapter);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // False leaves submit to the SearchView's default action, since searching happens
                // on text changes instead.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Needs at least three characters: ab sends nothing, while abc sends a request.
                if (newText.length() > 2)
                    companies(newText);
                try {
                    // This pauses the calling thread for 100 ms after every change. Only the
                    // response for the latest query sent fills the list.
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // True tells the SearchView that this listener handled the change.
                return true;
            }
        });
    }

    private void dismissDialog() {
        dismiss();
    }

    /**
     * The listener and the initial list are kept in fields. They survive configuration changes
     * through setRetainInstance. A dialog that the system recreates takes its host activity as the
     * listener.
     */
    public static CompanyDialogFragment newInstance(SearchAdapterListener mListener, List<Company> passedModelArrayList) {
        CompanyDialogFragment fragment = new CompanyDialogFragment();
        fragment.mListener = mListener;
        fragment.mCompanyList = passedModelArrayList;
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (mListener == null && context instanceof SearchAdapterListener)
            mListener = (SearchAdapterListener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    public interface SearchAdapterListener {
        void onCompanySelected(Company company);
    }

    //Http Methods
    private void companies(String query) {
        // The request body is a JSON object with a single value property that holds the query.
        final JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("value", query);
        // Recorded before the request is queued, so the callback can compare its own query with
        // the newest one.
        mLatestQuery = query;

        ApiModule
                .connectMiberix()
                .companies(jsonObject)
                .enqueue(new Callback<List<Company>>() {
                    @Override
                    public void onResponse(@NonNull Call<List<Company>> call, @NonNull Response<List<Company>> response) {
                        if (!query.equals(mLatestQuery))
                            return;
                        if (response.isSuccessful()) {
                            // A new adapter replaces the old one rather than updating it, so the
                            // rows match the latest accepted results.
                            mDialogAdapter = new CompanyDialogAdapter(response.body(), mListener);
                            recyclerView.setAdapter(mDialogAdapter);
                            emptyView.setVisibility(Objects.requireNonNull(response.body()).size() == 0 ? View.VISIBLE : View.GONE);
                        } else
                            try {
                                // The error body is read as a string for the alert. If reading it
                                // fails, the exception is ignored and no alert is shown.
                                DialogUtils.responseAlert(getActivity(), getString(R.string.method_detail), response.code(), Objects.requireNonNull(response.errorBody()).string());
                            } catch (IOException ignores) {}
                    }

                    @Override
                    public void onFailure(@NonNull Call<List<Company>> call, @NonNull Throwable t) {
                        try {
                            DialogUtils.failureAlert(getActivity(), getString(R.string.method_detail), t);
                        } catch (Exception ignored) { }
                    }
                });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the text without submitting and then iconifying resets the search box, so no
        // old query remains when the dialog comes back.
        searchView.setQuery("", false);
        searchView.setIconified(true);
    }
}
