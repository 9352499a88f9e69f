package com.miberix.seyirmobile.activities;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.navigation.NavigationView;

import com.miberix.seyirmobile.AppTestSupport;
import com.miberix.seyirmobile.R;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import fleetserver.FleetServer;

/** Shared steps of the main-screen tests. */
final class MainTestSupport {

    private MainTestSupport() {
    }

    /** Logs in on the login screen and opens the main screen it starts. */
    static MainActivity login(String username, String password) {
        return AppTestSupport.login(username, password).get();
    }

    /** The next screen the given activity started, skipping the permission requests. */
    static Intent nextScreen(Activity activity) {
        Intent next;
        do {
            next = shadowOf(activity).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        return next;
    }

    /** The next screen started, if it is the given one. */
    static Intent started(Activity activity, Class<?> screen) {
        Intent next = nextScreen(activity);
        return next != null && next.getComponent().getClassName().equals(screen.getName()) ? next : null;
    }

    /** The header's add button (next to the account spinner): fills the dialog and presses Add. */
    static void addAccount(MainActivity main, String username, String password) {
        ViewGroup row = (ViewGroup) headerView(main, R.id.users_spinner).getParent();
        row.getChildAt(1).performClick();
        AlertDialog dialog = latestAlert();
        ((EditText) dialog.findViewById(R.id.username)).setText(username);
        ((EditText) dialog.findViewById(R.id.password)).setText(password);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T headerView(MainActivity main, int id) {
        return (T) ((NavigationView) main.findViewById(R.id.nav_view))
                .getHeaderView(0).findViewById(id);
    }

    /** The last alert shown and still open (progress dialogs are skipped). */
    static AlertDialog latestAlert() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i) instanceof AlertDialog && shown.get(i).isShowing()) {
                return (AlertDialog) shown.get(i);
            }
        }
        return null;
    }

    static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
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
