package com.miberix.seyirmobile.fragments;

import static com.miberix.seyirmobile.AppTestSupport.drawer;
import static com.miberix.seyirmobile.AppTestSupport.latestAlert;
import static com.miberix.seyirmobile.AppTestSupport.row;
import static com.miberix.seyirmobile.AppTestSupport.tap;
import static com.miberix.seyirmobile.AppTestSupport.waitFor;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceFragmentCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.activities.MainActivity;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;

/** Drives the app as a user would for the settings and account tests. */
final class SettingsTestSupport {

    private SettingsTestSupport() {
    }

    /** Picks the drawer's settings item. */
    static SettingsFragment openSettings(MainActivity main) {
        return (SettingsFragment) drawer(main, R.id.nav_settings);
    }

    /** Taps the settings row of the preference with this key. */
    static void clickPreference(PreferenceFragmentCompat fragment, String key) {
        RecyclerView list = fragment.getListView();
        tap(row(list, ((PreferenceGroup.PreferencePositionCallback) list.getAdapter()).getPreferenceAdapterPosition(key)));
    }

    /** Waits for an alert dialog that was not showing before. */
    static AlertDialog nextDialog(AlertDialog before) {
        waitFor(() -> latestAlert() != null && latestAlert() != before);
        return latestAlert();
    }

    /** A loopback address where nothing listens. */
    static String unreachableAddress() throws IOException {
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            return "http://127.0.0.1:" + socket.getLocalPort() + "/";
        }
    }
}
