package com.miberix.seyirmobile.fragments;

import static com.miberix.seyirmobile.AppTestSupport.*;
import static org.junit.Assert.assertNotNull;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.activities.MainActivity;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Test-side steps shared by the vehicle-detail job tests: open a vehicle's detail, look at what is shown. */
final class DetailScreens {

    private DetailScreens() {
    }

    /** The item {@code id} of the toolbar's options menu. */
    static MenuItem menuItem(MainActivity main, int id) {
        ShadowLooper.idleMainLooper();
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        return toolbar.getMenu().findItem(id);
    }

    /** Opens the detail of {@code plate} from the list and taps the bottom bar's button {@code id}; returns the screen it opens. */
    static Fragment openFromDetail(MainActivity main, String plate, int id) {
        DetailFragment detail = openFromList(main, plate);
        pass(1);
        detail.getView().findViewById(id).performClick();
        settle(main);
        return shown(main);
    }

    /** Opens the vehicle list from the drawer and taps the row of {@code plate}; returns the detail screen. */
    static DetailFragment openFromList(MainActivity main, String plate) {
        drawer(main, R.id.nav_list);
        settle(main);
        RecyclerView list = main.findViewById(R.id.vehicle_rv);
        View[] row = new View[1];
        waitFor(() -> {
            layout(list);
            return (row[0] = findText(list, plate)) != null;
        });
        while (!(row[0].getParent() instanceof RecyclerView)) row[0] = (View) row[0].getParent();
        row[0].performClick();
        settle(main);
        return (DetailFragment) shown(main);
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

    /** Back in front, the screen's first poll goes out 10 s later, and the app goes away while it is on its way. */
    static void pauseWithAPollOnItsWay(ActivityController<MainActivity> controller) {
        controller.pause().resume();
        ShadowLooper.idleMainLooper();
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        controller.pause();
    }
}
