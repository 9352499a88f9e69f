/*
 * Checks the drawer's dashboard against a local FleetServer: vehicle counts by state, the day's
 * leaders and the fleet totals worked out from the seeded vehicles at the server's time. Moving
 * the server clock to 16:00 and reopening the screen shows the top-speed holder kept after it
 * parks. An account with no vehicles gets zeroes in the same fields. Leaving the screen before its
 * reply arrives keeps the map screen on top.
 */
package com.miberix.seyirmobile.fragments;

import static com.miberix.seyirmobile.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.android.material.navigation.NavigationView;
import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.activities.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

import fleetserver.FleetServer;

@RunWith(RobolectricTestRunner.class)
public class DashboardFragmentTest {

    /**
     * Created fresh in setUp and stopped in tearDown for every test.
     */
    private FleetServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        // All figures asserted in the first test are those the seed gives at 9:00 today.
        setServerTime(server, LocalDate.now().atTime(9, 0));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void drawerDashboardShowsTheFleetsCountsLeadersAndTotals() {
        MainActivity main = login("demo", "demo123").get();
        View root = drawer(main, R.id.nav_dashboard).requireView();
        assertEquals(main.getString(R.string.menu_dashboard), main.getTitle().toString());
        // The figures come from an asynchronous reply; the last count having text is taken as the
        // sign that all of them are in.
        waitFor(() -> !text(root, R.id.c5).isEmpty());
        // At 9:00 five of the six seeded vehicles are on the road and one is passive.
        assertEquals("5 0 0 1 6", text(root, R.id.c1) + " " + text(root, R.id.c2) + " " + text(root, R.id.c3) + " "
                + text(root, R.id.c4) + " " + text(root, R.id.c5));
        // The vehicle with the day's top speed, and the longest daily distance.
        assertEquals("34 ANL 104", text(root, R.id.t2));
        // 78 is the top speed shown next to the plate that holds it.
        assertEquals("78", text(root, R.id.t2value));
        // The longest daily distance shows the plate with its kilometres in brackets.
        assertEquals("34 ANL 104 (170.0)", text(root, R.id.t3));
        // Fleet totals: 63 + 38 + 70 + 170 + 22.5 km and 27000 s of work, all of it driving.
        assertEquals("363.50", text(root, R.id.t3value));
        // Work time is shown in hours and minutes: the fleet's 27000 s is 7 h 30 min, and since
        // all of it is driving, idle is 0 h 0 min.
        assertEquals("34 ANL 104 (2 h 30 min)", text(root, R.id.work1));
        assertEquals("7 h 30 min", text(root, R.id.work2));
        assertEquals("7 h 30 min", text(root, R.id.drive2));
        assertEquals("0 h 0 min", text(root, R.id.idle2));

        // At 16:00 that vehicle has parked while another drives, and it still holds the day's top speed.
        setServerTime(server, LocalDate.now().atTime(16, 0));
        // Reopening from the drawer asks again at the new server time, so a fresh view is read
        // rather than root.
        View later = drawer(main, R.id.nav_dashboard).requireView();
        waitFor(() -> !text(later, R.id.c5).isEmpty());
        assertEquals("34 ANL 104", text(later, R.id.t2));
        assertEquals("78", text(later, R.id.t2value));
    }

    @Test
    public void anAccountWithNoVehiclesSeesZeroes() {
        // This account is seeded with no vehicles.
        MainActivity main = login("new", "new123").get();
        View root = drawer(main, R.id.nav_dashboard).requireView();
        waitFor(() -> !text(root, R.id.c5).isEmpty());
        // With nothing to count, the total is 0 as well.
        assertEquals("0 0 0 0 0", text(root, R.id.c1) + " " + text(root, R.id.c2) + " " + text(root, R.id.c3) + " "
                + text(root, R.id.c4) + " " + text(root, R.id.c5));
        // A zero total is still printed with two decimals, and zero work as 0 h 0 min.
        assertEquals("0.00", text(root, R.id.t3value));
        assertEquals("0 h 0 min", text(root, R.id.work2));
    }

    @Test
    public void figuresThatComeAfterTheScreenIsLeftAreDropped() {
        MainActivity main = login("demo", "demo123").get();
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_dashboard, 0);
        // Only the pending transaction is run, so the dashboard is shown while its request is
        // still unanswered.
        main.getSupportFragmentManager().executePendingTransactions();
        backBeforeTheReply(main);
        // The map screen is where login lands, so back returns to it, and the late figures do not
        // bring the dashboard back.
        assertTrue(shown(main) instanceof MapFragment);
    }
}
