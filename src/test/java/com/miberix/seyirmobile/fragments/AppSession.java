package com.miberix.seyirmobile.fragments;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.navigation.NavigationView;
import com.miberix.seyirmobile.AppTestSupport;
import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.activities.LoginActivity;
import com.miberix.seyirmobile.activities.MainActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

/** Test-side steps a user takes: log in through the login screen, pick drawer items, pull to refresh, tap rows. */
public final class AppSession {

    private AppSession() {
    }

    /** Logs in on LoginActivity (notifications allowed) against the running server and starts the MainActivity it opens. */
    public static MainActivity login(String username, String password) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        return AppTestSupport.login(username, password).get();
    }

    /** Picks a drawer item and returns the fragment it shows. */
    public static Fragment drawer(MainActivity main, int itemId) {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(itemId, 0);
        ShadowLooper.idleMainLooper();
        return shown(main);
    }

    public static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** A pull on the list: the refresh listener runs, and its reload starts after the layout's delay. */
    public static void pullToRefresh(SwipeRefreshLayout swipe) {
        swipe.setRefreshing(true);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** The row at a position of a list, after the list has been laid out. */
    public static View row(RecyclerView list, int position) {
        ShadowLooper.idleMainLooper();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A tap on a view, then the main looper runs what it started (fragment transactions, posted work). */
    public static void tap(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }
}
