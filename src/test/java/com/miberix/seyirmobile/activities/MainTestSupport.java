package com.miberix.seyirmobile.activities;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.navigation.NavigationView;

import com.miberix.seyirmobile.AppTestSupport;
import com.miberix.seyirmobile.R;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import fleetserver.FleetServer;

/** Shared steps of the main-screen tests. */
final class MainTestSupport {

    private MainTestSupport() {
    }

    /** The next screen started, if it is the given one. */
    static Intent started(Activity activity, Class<?> screen) {
        Intent next = AppTestSupport.nextScreen(activity);
        return next != null && next.getComponent().getClassName().equals(screen.getName()) ? next : null;
    }

    /** The drawer header's add-account button, next to the account spinner. */
    static View addButton(MainActivity main) {
        return ((ViewGroup) headerView(main, R.id.users_spinner).getParent()).getChildAt(1);
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T headerView(MainActivity main, int id) {
        return (T) ((NavigationView) main.findViewById(R.id.nav_view))
                .getHeaderView(0).findViewById(id);
    }

    static String title(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }

    /** The text of the message bar shown at the top of the main screen, or null. */
    static String snackText(Activity activity) {
        TextView text = lastWithId(activity.getWindow().getDecorView(), com.androidadvance.topsnackbar.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    private static TextView lastWithId(View view, int id) {
        TextView found = view.getId() == id ? (TextView) view : null;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView child = lastWithId(((ViewGroup) view).getChildAt(i), id);
                found = child != null ? child : found;
            }
        }
        return found;
    }

    /** Whether the server still has a session for the token: an unknown path answers 404 to a session, 401 without. */
    static boolean sessionAlive(FleetServer server, String token) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.getUrl() + "Session/Probe").openConnection();
        connection.setRequestProperty("Authorization", "Bearer " + token);
        try {
            return connection.getResponseCode() != 401;
        } finally {
            connection.disconnect();
        }
    }
}
