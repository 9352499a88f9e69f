/*
 * Robolectric tests for the street view screen opened from a vehicle's detail page. Setting the
 * local fleet server's clock fixes the vehicle data it serves. The tests read the marker on the
 * screen's small map and the panorama fragment inside the screen. They then move the server clock
 * and let polling run, to check whether the marker and the panorama camera follow. setUp pins the
 * clock to 09:00 today, and later steps move it forward.
 */
package com.miberix.seyirmobile.fragments;

import static com.miberix.seyirmobile.AppTestSupport.*;
import static com.miberix.seyirmobile.fragments.DetailScreens.*;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.StreetViewPanorama;
import com.google.android.gms.maps.SupportStreetViewPanoramaFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaLink;
import com.google.android.gms.maps.model.StreetViewPanoramaLocation;
import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.activities.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDate;

import fleetserver.FleetServer;

@RunWith(RobolectricTestRunner.class)
public class StreetViewFragmentTest {

    private FleetServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        setServerTime(server, LocalDate.now().atTime(9, 0));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void panoramaAndMapShowTheVehicle() {
        MainActivity main = login("demo", "demo123").get();
        StreetViewFragment street = (StreetViewFragment) openFromDetail(main, "34 ANL 101", R.id.street_view);
        pass(1);
        View root = street.getView();
        GoogleMap map = map(street, R.id.street_map);
        // Exactly one marker, for the vehicle, is expected on the screen's map.
        assertEquals(1, map.getMarkers().size());
        assertFalse(text(root, R.id.streetAddress).isEmpty());
        // No imagery at the vehicle: the screen says so.
        TextView notFound = findText(root, "No street view at this location");
        assertEquals(View.VISIBLE, notFound.getVisibility());

        SupportStreetViewPanoramaFragment panoramaFragment = (SupportStreetViewPanoramaFragment)
                street.getChildFragmentManager().findFragmentById(R.id.street_view);
        StreetViewPanorama[] panorama = new StreetViewPanorama[1];
        // The panorama arrives through a callback; the one-slot array lets the lambda hand it out,
        // and idling the looper runs that callback.
        panoramaFragment.getStreetViewPanoramaAsync(p -> panorama[0] = p);
        ShadowLooper.idleMainLooper();
        LatLng at = map.getMarkers().get(0).getPosition();
        // A location with one link at the marker's position counts as imagery found, so the notice
        // hides.
        panorama[0].changeLocation(new StreetViewPanoramaLocation(
                new StreetViewPanoramaLink[]{new StreetViewPanoramaLink("next", 90f)}, at, "here"));
        ShadowLooper.idleMainLooper();
        assertNotEquals(View.VISIBLE, notFound.getVisibility());

        // The next poll turns the panorama to the vehicle's heading.
        setServerTime(server, LocalDate.now().atTime(9, 10));
        pass(12);
        // The panorama bearing and the marker rotation must agree within 0.01 degrees.
        assertEquals(map.getMarkers().get(0).getRotation(), panorama[0].getPanoramaCamera().bearing, 0.01);

        // back from a screen its menu opens, the new map gets the vehicle's marker again
        menu(main, R.id.continental);
        main.onBackPressed();
        settle(main);
        pass(12);
        // The map is looked up again here, because the screen builds a new one after the return.
        assertEquals(1, map(street, R.id.street_map).getMarkers().size());
    }

    @Test
    public void aPollOnItsWayWhenTheAppGoesAwayIsTheLast() {
        ActivityController<MainActivity> controller = login("demo", "demo123");
        StreetViewFragment street = (StreetViewFragment) openFromDetail(controller.get(), "34 ANL 101", R.id.street_view);
        pass(1);
        GoogleMap map = map(street, R.id.street_map);
        LatLng at = map.getMarkers().get(0).getPosition();
        // A poll is left pending while the activity pauses; moving the clock to 09:20 afterwards
        // gives any later poll a new position to report.
        pauseWithAPollOnItsWay(controller);
        setServerTime(server, LocalDate.now().atTime(9, 20));
        pass(25);
        // The marker stays where it was, so no poll after the pause moved it.
        assertEquals(at, map.getMarkers().get(0).getPosition());
    }
}
