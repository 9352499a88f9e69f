/*
 * Shows the server's navigation messages in a searchable list, with a loading shimmer,
 * pull-to-refresh and an empty-state view. onCreateView caches the bound views and then sets up
 * refresh and the list. initRecyclerView starts the first messages() request, and its callback
 * either fills the adapter or shows the empty view before hiding the shimmer. Search text is
 * passed to the adapter's filter. A tapped message replaces this screen with its detail fragment
 * on the back stack.
 */
package com.miberix.seyirmobile.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.adapters.MessagesAdapter;
import com.miberix.seyirmobile.databinding.FragmentMessagingXBinding;
import com.miberix.seyirmobile.rest.ApiModule;
import com.miberix.seyirmobile.rest.model.MessageParameters;
import com.miberix.seyirmobile.rest.model.NavMessage;
import com.miberix.seyirmobile.rest.model.NavMessages;
import com.miberix.seyirmobile.utils.DialogUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MessagesFragment extends Fragment implements SearchView.OnQueryTextListener, MessagesAdapter.MessagesAdapterListener {
    private ShimmerFrameLayout mShimmerViewContainer;
    private SwipeRefreshLayout swipeContainer;
    private MessagesAdapter adapter;
    private RecyclerView recyclerView;
    private TextView emptyView;
    /**
     * Only handed to the layout binding; the list rows are given to the adapter separately through
     * setData.
     */
    private final NavMessages navMessages = new NavMessages();
    private FragmentMessagingXBinding binding;

    public MessagesFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is never called and the search field does not appear.
        setHasOptionsMenu(true);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getActivity() != null) {
            getActivity().setTitle(R.string.menu_messaging);
        }
        // The view fields below must be assigned before initSwipeLayout and initRecyclerView run,
        // since both read them.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_messaging_x, container, false);
        swipeContainer = binding.swipeContainer;
        mShimmerViewContainer = binding.shimmerViewContainer;
        recyclerView = binding.messagesRv;
        emptyView = binding.emptyView;
        initSwipeLayout();
        initRecyclerView();
        return binding.getRoot();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.nav_list_menu, menu);
        menu.findItem(R.id.search_all).setVisible(false);
        @SuppressLint("RestrictedApi")
        SearchView searchView = (SearchView) menu.findItem(R.id.list_search).getActionView();
        searchView.setOnQueryTextListener(this);
        searchView.setQueryHint(getResources().getString(R.string.general_search));
        super.onCreateOptionsMenu(menu, inflater);
    }

    private void initRecyclerView() {
        this.binding.setMessages(navMessages);
        adapter = new MessagesAdapter(getContext(), this);
        recyclerView.setAdapter(adapter);
        mShimmerViewContainer.startShimmer();
        // The request is only enqueued here and answered later through its callback, so the
        // observer registered below is already in place when the data arrives.
        messages();

        // Only onChanged is overridden, so the empty view follows whole-data-set change
        // notifications but not item-range ones.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                emptyView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    private void initSwipeLayout() {
        swipeContainer.setColorSchemeResources(R.color.active_blue, R.color.green, R.color.orange, R.color.red);
        // Setup refresh listener which triggers new data loading
        swipeContainer.setOnRefreshListener(() -> new Handler().postDelayed(() -> {
            messages();
            // Now we call setRefreshing(false) to signal refresh has finished
            swipeContainer.setRefreshing(false);
        }, 1000));
    }

    private void messages() {
        // A fresh parameters object with its default values is sent on every load.
        MessageParameters messageParameters = new MessageParameters();
        ApiModule.connectMiberix().messages(messageParameters).enqueue(new Callback<List<NavMessage>>() {
            @Override
            public void onResponse(@NonNull Call<List<NavMessage>> call, @NonNull Response<List<NavMessage>> response) {
                // Once the fragment is no longer attached, the response is dropped so that no view
                // or dialog is touched.
                if (getActivity() == null) return;
                if (response.isSuccessful()) {
                    // 200 carries the list. 204 means no content, so the body is not read and the
                    // empty view is shown directly. Other 2xx codes change neither the list nor
                    // the empty view.
                    if (response.code() == 200) {
                        adapter.setData(response.body());
                    } else {
                        if (response.code() == 204) {
                            emptyView.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    // For non-2xx responses, the status code and error body are shown in an alert.
                    DialogUtils.responseAlert(getActivity(), getString(R.string.method_messages), response.code(), response.errorBody());
                }
                // Reached by every response that passes the attachment check, successful or not.
                mShimmerViewContainer.stopShimmer();
                mShimmerViewContainer.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(@NonNull Call<List<NavMessage>> call, @NonNull Throwable t) {
                mShimmerViewContainer.stopShimmer();
                mShimmerViewContainer.setVisibility(View.GONE);
                // getString throws when the fragment is no longer attached. Such exceptions are
                // swallowed so that a late failure cannot crash the app.
                try {
                    DialogUtils.failureAlert(getActivity(), getString(R.string.method_messages), t);
                } catch (Exception ignored) {
                }
            }
        });
    }

    @Override
    public void onMessageClicked(NavMessage navMessage) {
        // The detail fragment takes this one's place in the container, and the back-stack entry
        // lets Back return to the list.
        getParentFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, MessagesDialogFragment.newInstance(navMessage), "TAG")
                .addToBackStack("TAG")
                .commit();
    }

    // searchview listener
    @Override
    public boolean onQueryTextSubmit(String query) {
        adapter.getFilter().filter(query);
        // Returning false leaves the SearchView's default submit handling in place.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Text changes are ignored while no adapter exists yet.
        if (adapter != null) {
            adapter.getFilter().filter(newText);
        }
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Every menu selection is reported as handled here, with no action taken and without
        // calling super.
        return true;
    }
}
