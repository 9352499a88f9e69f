package com.miberix.seyirmobile.fragments;

import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.material.navigation.NavigationView;
import com.leinardi.android.speeddial.FabWithLabelView;
import com.leinardi.android.speeddial.SpeedDialView;
import com.miberix.seyirmobile.AppTestSupport;
import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.activities.MainActivity;
import com.miberix.seyirmobile.rest.ApiModule;
import com.miberix.seyirmobile.rest.model.Vehicle;
import com.miberix.seyirmobile.searchable.GroupDialogFragment;
import com.miberix.seyirmobile.utils.SharedPrefencesHelper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.time.Clock;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.List;
import java.util.concurrent.TimeUnit;

import fleetserver.FleetServer;

/** Test-side steps shared by the map and vehicle-list job tests. */
final class FleetScreens {

    /**
     * A Wednesday, 17:00 in the seed's zone: of company 1's six vehicles, 34 ANL 102 and 105 are driving (state 1),
     * 101, 103 and 104 have stopped for the day (3) and 106 is passive (4). Groups: "Europe Distribution" 101, 102,
     * 106; "Anatolia and Thrace" 103, 104, 105.
     */
    static final ZonedDateTime AT = ZonedDateTime.of(2024, 5, 15, 17, 0, 0, 0, ZoneId.of("Europe/Istanbul"));

    private static ZonedDateTime now;

    private FleetScreens() {
    }

    /** The server stand-in with its clock fixed at {@code time}. */
    static FleetServer server(ZonedDateTime time) throws Exception {
        FleetServer server = AppTestSupport.startServer();
        now = time;
        server.setClock(Clock.fixed(time.toInstant(), time.getZone()));
        return server;
    }

    /** Sets the main screen (0 map, 1 list), logs in as demo through the login form and starts MainActivity. */
    static ActivityController<MainActivity> login(int mainScreen) {
        Context context = RuntimeEnvironment.getApplication();
        SharedPrefencesHelper.setSharedPreferenceInt(context, SharedPrefencesHelper.KEY_MAIN_SCREEN, mainScreen);
        return AppTestSupport.login("demo", "demo123");
    }

    /** What the server sends now for the logged-in user's vehicles. */
    static List<Vehicle> fleet() throws Exception {
        return ApiModule.connectMiberix().vehiclesDetails(false).execute().body().getVehicles();
    }

    /** The vehicle with {@code plate}. */
    static Vehicle vehicle(List<Vehicle> fleet, String plate) {
        for (Vehicle vehicle : fleet)
            if (vehicle.getPlate().equals(plate)) return vehicle;
        throw new AssertionError(plate);
    }

    /** Moves the server's clock on by {@code minutes}. */
    static void later(FleetServer server, int minutes) {
        now = now.plusMinutes(minutes);
        server.setClock(Clock.fixed(now.toInstant(), now.getZone()));
    }

    /** The fragment shown in the main container. */
    static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** The stand-in map of the map screen. */
    static GoogleMap map(Fragment fragment) {
        SupportMapFragment mapFragment = (SupportMapFragment) fragment.getChildFragmentManager().findFragmentById(R.id.main_map);
        GoogleMap[] map = new GoogleMap[1];
        mapFragment.getMapAsync(m -> map[0] = m);
        ShadowLooper.idleMainLooper();
        assertNotNull(map[0]);
        return map[0];
    }

    /** Lays the activity's views out at a phone's size, as a frame would. */
    static void layout(MainActivity main) {
        View root = main.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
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

    /** A tap on the toolbar's menu item {@code id}. */
    static void menu(MainActivity main, int id) {
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(id, 0);
        ShadowLooper.idleMainLooper();
    }

    /** Opens the drawer's item {@code id}. */
    static void drawer(MainActivity main, int id) {
        NavigationView nav = main.findViewById(R.id.nav_view);
        main.onNavigationItemSelected(nav.getMenu().findItem(id));
        ShadowLooper.idleMainLooper();
    }

    /** Opens the map's filter button and taps its action {@code id}. */
    static void filter(MainActivity main, int id) {
        SpeedDialView speedDial = main.findViewById(R.id.map_filter);
        speedDial.getMainFab().performClick();
        ShadowLooper.idleMainLooper();
        ((FabWithLabelView) main.findViewById(id)).getFab().performClick();
        ShadowLooper.idleMainLooper();
    }

    /** In the group dialog opened from {@code screen}, ticks the group {@code name} and presses filter. */
    static void pickGroup(Fragment screen, String name) {
        GroupDialogFragment[] dialog = new GroupDialogFragment[1];
        TextView[] box = new TextView[1];
        AppTestSupport.waitFor(() -> {
            dialog[0] = (GroupDialogFragment) screen.getChildFragmentManager().findFragmentByTag("dialog_selection");
            if (dialog[0] == null || dialog[0].getDialog() == null) return false;
            View root = dialog[0].getDialog().getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1000, 1600);
            return (box[0] = findText(root, name)) != null;
        });
        box[0].performClick();
        dialog[0].getDialog().findViewById(R.id.dialog_filter).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The text of the TextView {@code id}. */
    static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** Gives the map's clustering, which runs on other threads, half a second to finish its work. */
    static void settle() {
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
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
}
