package com.miberix.seyirmobile.fragments;

import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.material.navigation.NavigationView;
import com.miberix.seyirmobile.AppTestSupport;
import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.activities.LoginActivity;
import com.miberix.seyirmobile.activities.MainActivity;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Clock;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.concurrent.TimeUnit;

import fleetserver.FleetServer;

/** Test-side steps shared by the vehicle-detail job tests: log in, open a vehicle's detail, look at what is shown. */
final class DetailScreens {

    private DetailScreens() {
    }

    /** Logs in through the LoginActivity form against the server stand-in and starts the MainActivity it opens. */
    static MainActivity login(String username, String password) {
        MainActivity main = AppTestSupport.login(username, password).get();
        settle(main);
        return main;
    }

    /** Fixes the server's clock at today's date (the device's) at {@code hour}:{@code minute} in the server's zone. */
    static void setServerTime(FleetServer server, int hour, int minute) {
        ZoneId zone = ZoneId.of("Europe/Istanbul");
        server.setClock(Clock.fixed(LocalDate.now().atTime(hour, minute).atZone(zone).toInstant(), zone));
    }

    /** The item {@code id} of the toolbar's options menu. */
    static MenuItem menuItem(MainActivity main, int id) {
        ShadowLooper.idleMainLooper();
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        return toolbar.getMenu().findItem(id);
    }

    /** Taps the item {@code id} of the toolbar's options menu. */
    static void clickMenu(MainActivity main, int id) {
        ShadowLooper.idleMainLooper();
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(id, 0);
        settle(main);
    }

    /** Opens the detail of {@code plate} from the list and taps the bottom bar's button {@code id}; returns the screen it opens. */
    static Fragment openFromDetail(MainActivity main, String plate, int id) {
        DetailFragment detail = openFromList(main, plate);
        pass(1);
        detail.getView().findViewById(id).performClick();
        settle(main);
        return shown(main);
    }

    /** The fragment shown in the main container. */
    static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Opens the vehicle list from the drawer and taps the row of {@code plate}; returns the detail screen. */
    static DetailFragment openFromList(MainActivity main, String plate) {
        NavigationView nav = main.findViewById(R.id.nav_view);
        main.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_list));
        settle(main);
        RecyclerView list = main.findViewById(R.id.vehicle_rv);
        View[] row = new View[1];
        AppTestSupport.waitFor(() -> {
            layout(list);
            return (row[0] = findText(list, plate)) != null;
        });
        while (!(row[0].getParent() instanceof RecyclerView)) row[0] = (View) row[0].getParent();
        row[0].performClick();
        settle(main);
        return (DetailFragment) shown(main);
    }

    /** Runs the pending fragment changes and lays the screen out before the main looper runs, as a device would. */
    static void settle(MainActivity main) {
        main.getSupportFragmentManager().executePendingTransactions();
        layout(main.getWindow().getDecorView());
        ShadowLooper.idleMainLooper();
        layout(main.getWindow().getDecorView());
    }

    /** Lays a view out at the activity's size, as a frame would. */
    static void layout(View view) {
        View root = view.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** The stand-in map of the SupportMapFragment {@code mapId} inside {@code fragment}. */
    static GoogleMap map(Fragment fragment, int mapId) {
        SupportMapFragment mapFragment = (SupportMapFragment) fragment.getChildFragmentManager().findFragmentById(mapId);
        GoogleMap[] map = new GoogleMap[1];
        mapFragment.getMapAsync(m -> map[0] = m);
        ShadowLooper.idleMainLooper();
        assertNotNull(map[0]);
        return map[0];
    }

    /** Runs the main looper through {@code seconds} of posted work, answering network calls on the way. */
    static void pass(int seconds) {
        for (int i = 0; i < seconds * 10; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** The first TextView under {@code root} showing exactly {@code text}, or null. */
    static TextView findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The latest dialog shown, if still showing. */
    static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The message of an AlertDialog (platform or androidx); "" for a dialog without one. */
    static String message(Dialog dialog) {
        TextView message = dialog.findViewById(android.R.id.message);
        return message == null ? "" : message.getText().toString();
    }
}
