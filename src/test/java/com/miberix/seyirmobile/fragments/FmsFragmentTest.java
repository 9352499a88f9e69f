/*
 * Drives the vehicle engine-data screen against a local fleet server, reached through login and a
 * vehicle's detail screen, and checks its speed and engine gauges, address, total distance and
 * single map marker. Each test starts a fresh server with its clock at 09:00 today and stops it
 * afterwards. Moving that clock forward is how the tests make the vehicle's data change between
 * polls.
 */
package com.miberix.seyirmobile.fragments;

import static com.miberix.seyirmobile.AppTestSupport.*;
import static com.miberix.seyirmobile.fragments.DetailScreens.*;
import static org.junit.Assert.*;

import android.os.Bundle;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.activities.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDate;

import fleetserver.FleetServer;

@RunWith(RobolectricTestRunner.class)
public class FmsFragmentTest {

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

    /** The number at the start of a gauge's text ("42 km/h", "1450 rpm"). */
    private static int shown(View root, int id) {
        // Takes the text before the first space, so "42 km/h" gives 42; a text that does not start
        // with a number throws NumberFormatException and fails the test.
        return Integer.parseInt(text(root, id).split(" ")[0]);
    }

    private static void assertGauges(View root) {
        // Each needle's rotation must be the gauge value scaled, capped at 180 and truncated to an
        // int: 42 km/h gives 37.8, so 37; 1450 rpm gives 58; any speed of 200 or more gives 180.
        // With a 0.01 tolerance, the view's rotation must equal the truncated value.
        assertEquals((int) Math.min(180, shown(root, R.id.textView6) * 0.9), root.findViewById(R.id.fms_speed_arrow).getRotation(), 0.01);
        assertEquals((int) Math.min(180, shown(root, R.id.textView8) * 0.04), root.findViewById(R.id.fms_engine_arrow).getRotation(), 0.01);
    }

    @Test
    public void engineDataShowsOnTheGaugesAndFollowsTheVehicle() {
        MainActivity main = login("demo", "demo123").get();
        FmsFragment fms = (FmsFragment) openFromDetail(main, "34 ANL 101", R.id.fms);
        pass(1);
        View root = fms.getView();
        assertTrue(shown(root, R.id.textView6) > 0);
        assertGauges(root);
        assertFalse(text(root, R.id.fmsAddress).isEmpty());
        GoogleMap map = map(fms, R.id.fms_map);
        assertEquals(1, map.getMarkers().size());
        String km = text(root, R.id.fmsTotalKm);

        // Twenty minutes later on the server clock, the total distance must differ and both gauges
        // must still agree with their texts.
        setServerTime(server, LocalDate.now().atTime(9, 20));
        pass(12);
        assertNotEquals(km, text(root, R.id.fmsTotalKm));
        assertGauges(root);
        // After the update the camera must be centred on the vehicle's marker.
        assertEquals(map.getMarkers().get(0).getPosition(), map.getCameraPosition().target);

        // back from a screen its menu opens, the new map gets the vehicle's marker again
        menu(main, R.id.continental);
        main.onBackPressed();
        settle(main);
        pass(12);
        assertEquals(1, map(fms, R.id.fms_map).getMarkers().size());
    }

    @Test
    public void aScreenMadeBeforeAnotherShowsItsOwnVehicle() {
        MainActivity main = login("demo", "demo123").get();
        DetailFragment detail = openFromList(main, "34 ANL 101");
        pass(1);
        // Built from the detail screen's own arguments, so it names the opened vehicle.
        FmsFragment first = FmsFragment.newInstance(detail.requireArguments());
        // A second instance is built afterwards with an empty Bundle and never shown. The first
        // must still show the menu item and one marker, so creating this one must not change what
        // the first uses.
        FmsFragment.newInstance(new Bundle());
        main.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, first, "TAG").addToBackStack("TAG").commit();
        settle(main);
        pass(1);
        assertTrue(menuItem(main, R.id.continental).isVisible());
        assertEquals(1, map(first, R.id.fms_map).getMarkers().size());
    }

    @Test
    public void aPollOnItsWayWhenTheAppGoesAwayIsTheLast() {
        ActivityController<MainActivity> controller = login("demo", "demo123");
        FmsFragment fms = (FmsFragment) openFromDetail(controller.get(), "34 ANL 101", R.id.fms);
        pass(1);
        String km = text(fms.getView(), R.id.fmsTotalKm);
        // Once paused, the poll already sent must be the last: twenty minutes on, the total
        // distance still reads as it did before the pause.
        pauseWithAPollOnItsWay(controller);
        setServerTime(server, LocalDate.now().atTime(9, 20));
        pass(25);
        assertEquals(km, text(fms.getView(), R.id.fmsTotalKm));
    }
}
