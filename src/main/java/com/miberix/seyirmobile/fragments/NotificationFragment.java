/*
 * Lists the user's alarms from the server and reloads them on every resume and on pull-to-refresh.
 * Coming to the foreground also cancels the app's posted notifications. Each successful load
 * builds a new NotificationAdapter, registers the shared emptyObserver on it and swaps it into the
 * RecyclerView, so the empty view follows later changes such as search filtering. Search text goes
 * to whichever adapter is current. The preference listener is registered only between onResume and
 * onPause, and the soft keyboard is hidden when the list is dragged or the screen pauses.
 */
package com.miberix.seyirmobile.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.adapters.NotificationAdapter;
import com.miberix.seyirmobile.databinding.ActivityNotificationXBinding;
import com.miberix.seyirmobile.rest.ApiModule;
import com.miberix.seyirmobile.rest.model.Alarm;
import com.miberix.seyirmobile.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationFragment extends Fragment implements SearchView.OnQueryTextListener, SharedPreferences.OnSharedPreferenceChangeListener, NotificationAdapter.AlarmsAdapterListener {
    private NotificationAdapter notificationAdapter;
    private RecyclerView recyclerView;
    private TextView emptyView;
    private SwipeRefreshLayout swipeContainer;
    /**
     * Holds this fragment so the callback in alarms() can pass it as the adapter listener; inside
     * that anonymous Callback, "this" refers to the callback instead.
     */
    private NotificationAdapter.AlarmsAdapterListener alarmsAdapterListener;

    public NotificationFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getActivity() != null) {
            (getActivity()).setTitle(R.string.notifications_title);
        }

        ActivityNotificationXBinding rootView = DataBindingUtil.inflate(inflater, R.layout.activity_notification_x, container, false);
        swipeContainer = rootView.swipeContainer;
        recyclerView = rootView.notificationList;
        emptyView = rootView.emptyView;
        alarmsAdapterListener = this;
        initSwipeLayout();
        initRecyclerView();
        return rootView.getRoot();
    }

    // Shows the empty view whenever the current adapter's rows change, a search included.
    private final RecyclerView.AdapterDataObserver emptyObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            // The field is read when the notification fires, so the count comes from the current
            // adapter, which after a reload is the newest one.
            emptyView.setVisibility(notificationAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        }
    };

    private void initRecyclerView() {
        // An empty adapter is installed up front, so search and the observer have a target before
        // the first response arrives.
        ArrayList<Alarm> alarm = new ArrayList<>();
        notificationAdapter = new NotificationAdapter(getContext(), alarm, this);
        recyclerView.setAdapter(notificationAdapter);
        // The same observer goes on each adapter created in alarms() too, where visibility is also
        // set by hand.
        notificationAdapter.registerAdapterDataObserver(emptyObserver);

        // Dragging the list closes the soft keyboard, for example one opened by the search field.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    hideSoftKeyboard();
                }
            }
        });

    }

    private void initSwipeLayout() {
        swipeContainer.setColorSchemeResources(R.color.active_blue, R.color.green, R.color.orange, R.color.red);
        // Setup refresh listener which triggers new data loading
        swipeContainer.setOnRefreshListener(() -> new Handler().postDelayed(() -> {
            alarms();
            // Now we call setRefreshing(false) to signal refresh has finished
            swipeContainer.setRefreshing(false);
        }, 1000));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading here refreshes the list every time the screen returns to the foreground,
        // including the first time it is shown.
        alarms();

        if (getContext() != null) {
            // Mode 0 is private mode. The listener stays registered only until onPause removes it.
            getContext().getSharedPreferences("MiberixMobile", 0).registerOnSharedPreferenceChangeListener(this);
            NotificationManager nm = (NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE);
            if (nm != null) {
                // Removes every notification this app has posted, now that the alarm list is on
                // screen.
                nm.cancelAll();
            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();

        hideSoftKeyboard();
        if (getContext() != null) {
            // Mirrors the registration in onResume, so callbacks reach the fragment only while it
            // is resumed.
            getContext().getSharedPreferences("MiberixMobile", 0).unregisterOnSharedPreferenceChangeListener(this);
        }
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, MenuInflater inflater) {
        // super runs first, then the menu is inflated and search_all is hidden. Only list_search
        // is wired to this fragment's query listener.
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.notification_menu, menu);
        menu.findItem(R.id.search_all).setVisible(false);
        @SuppressLint("RestrictedApi") SearchView searchView = (SearchView) menu.findItem(R.id.list_search).getActionView();
        searchView.setOnQueryTextListener(this);
        searchView.setQueryHint(getResources().getString(R.string.general_search));
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        notificationAdapter.getFilter().filter(query);
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        if (notificationAdapter != null) {
            notificationAdapter.getFilter().filter(newText);
        }
        // Returning false keeps the SearchView's default handling.
        return false;
    }

    // Alarm request
    public void alarms() {
        ApiModule.connectMiberix().alarms().enqueue(new Callback<List<Alarm>>() {
            @Override
            public void onResponse(@NonNull Call<List<Alarm>> call, @NonNull Response<List<Alarm>> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // Each response gets a new adapter rather than an update to the old one.
                        // The observer is attached before notifyDataSetChanged so the empty view
                        // is set for the new rows, and then the adapter is swapped into the list.
                        notificationAdapter = new NotificationAdapter(getContext(), response.body(), alarmsAdapterListener);
                        notificationAdapter.registerAdapterDataObserver(emptyObserver);
                        notificationAdapter.notifyDataSetChanged();
                        recyclerView.setAdapter(notificationAdapter);
                    }
                    // If the body was null, the previous adapter stays and both views are set from
                    // its count. For example, 0 rows hide the list and show the empty view, and 3
                    // rows do the reverse. emptyObserver changes only the empty view, so later
                    // filtering leaves the list's visibility as set here.
                    recyclerView.setVisibility(notificationAdapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);
                    emptyView.setVisibility(notificationAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                } else {
                    try {
                        // Non-2xx responses show the status code and error body in an alert.
                        // Exceptions from this, such as getString on a detached fragment, are
                        // swallowed.
                        DialogUtils.responseAlert(getActivity(), getString(R.string.method_vehicles), response.code(), response.errorBody());
                    } catch (Exception ignored) {
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<Alarm>> call, @NonNull Throwable t) {
                try {
                    // Network or conversion failures are reported the same way, behind the same
                    // exception guard.
                    DialogUtils.failureAlert(getActivity(), getString(R.string.method_vehicles), t);
                } catch (Exception ignored) {
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    private void hideSoftKeyboard() {
        InputMethodManager imm;
        try {
            if (getActivity() != null) {
                // Nothing is done when no view in the activity has focus.
                if (getActivity().getCurrentFocus() == null) {
                    return;
                }

                imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // The decor view's token identifies the whole window, so the keyboard is
                    // closed whichever view holds focus. Flags 0 request no special behaviour, and
                    // any exception is ignored.
                    imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
                }
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {

    }

    @Override
    public void onAlarmClicked(Alarm alarm) {
        // Alarms without a position are ignored, so tapping them does nothing.
        if (alarm.getPosition() != null) {
            DialogFragment alarmDialogFragment = AlarmDialogFragment.newInstance(alarm);
            alarmDialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CustomDialog);

            // Shown through the child fragment manager, which ties the dialog to this fragment.
            alarmDialogFragment.show(getChildFragmentManager(), "dialog_selection");
        }
    }
}
