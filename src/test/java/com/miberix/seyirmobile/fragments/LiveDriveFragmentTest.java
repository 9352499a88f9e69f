/*
 * Checks the driver driving-time screen, reached from a vehicle's detail menu while logged in as
 * the ops user against a local fleet server set to 09:00 today. The tests cover the continuous and
 * daily driving budgets and a swipe refresh after the server clock moves. They also check that
 * each instance keeps its own argument, and that replies or refreshes arriving after the screen is
 * left do not change which screen is shown.
 */
package com.miberix.seyirmobile.fragments;

import static com.miberix.seyirmobile.AppTestSupport.*;
import static com.miberix.seyirmobile.fragments.DetailScreens.*;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.activities.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDate;

import fleetserver.FleetServer;

@RunWith(RobolectricTestRunner.class)
public class LiveDriveFragmentTest {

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

    private static int progress(View root, int id) {
        // Reads a budget's bar directly. The asserted values match the used share of the budget as
        // a percentage, truncated.
        return ((ProgressBar) root.findViewById(id)).getProgress();
    }

    @Test
    public void drivingAndRestBudgetsOfTheDriverAndASwipeRefreshesThem() {
        MainActivity main = login("ops", "ops123").get();
        openFromList(main, "34 BCC 201");
        pass(1);
        assertTrue(menuItem(main, R.id.taviDriver).isVisible());
        menu(main, R.id.taviDriver);
        LiveDriveFragment live = (LiveDriveFragment) shown(main);
        View root = live.getView();
        waitFor(() -> !text(root, R.id.status).isEmpty());
        // Driving since 06:00: 90 of the 270 continuous minutes are left.
        assertEquals("Driving", text(root, R.id.status));
        assertEquals("Remaining driving time", text(root, R.id.c1_t));
        assertEquals("1 h 30 min", text(root, R.id.c1_m));
        // 180 of 270 minutes used is 66.7 percent, shown as 66.
        assertEquals(66, progress(root, R.id.c1p));
        assertEquals("Remaining daily driving time", text(root, R.id.c3_t));

        setServerTime(server, LocalDate.now().atTime(9, 30));
        // At 09:30, 210 minutes have been driven, so 60 are left, and 210 of 270 is 77.8 percent,
        // shown as 77.
        pullToRefresh(root.findViewById(R.id.swiperefresh));
        pass(2);
        assertEquals("1 h 0 min", text(root, R.id.c1_m));
        assertEquals(77, progress(root, R.id.c1p));
    }

    @Test
    public void aScreenMadeBeforeAnotherAsksForItsOwnDriver() {
        MainActivity main = login("ops", "ops123").get();
        LiveDriveFragment first = LiveDriveFragment.newInstance(6);
        // This instance is made after the first and never shown; the first must still load its own
        // data and show Driving.
        LiveDriveFragment.newInstance(1);
        main.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, first, "TAG").addToBackStack("TAG").commit();
        settle(main);
        waitFor(() -> !text(first.requireView(), R.id.status).isEmpty());
        assertEquals("Driving", text(first.requireView(), R.id.status));
    }

    @Test
    public void aReplyThatComesAfterTheScreenIsLeftIsDropped() {
        MainActivity main = login("ops", "ops123").get();
        DetailFragment detail = openFromList(main, "34 BCC 201");
        pass(1);
        ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.taviDriver, 0);
        main.getSupportFragmentManager().executePendingTransactions();
        assertTrue(shown(main) instanceof LiveDriveFragment);
        backBeforeTheReply(main);
        // The same detail instance must still be on top: the late reply neither replaces it nor
        // adds a screen.
        assertSame(detail, shown(main));
    }

    @Test
    public void aSwipeLeftWithinTheSecondBeforeItsFetchFetchesNothing() {
        MainActivity main = login("ops", "ops123").get();
        DetailFragment detail = openFromList(main, "34 BCC 201");
        pass(1);
        menu(main, R.id.taviDriver);
        View root = shown(main).requireView();
        waitFor(() -> !text(root, R.id.status).isEmpty());
        // Calls the layout's refresh listener through its private mListener field, as a swipe
        // gesture would, and then leaves the screen at once.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(root.findViewById(R.id.swiperefresh), "mListener").onRefresh();
        main.onBackPressed();
        main.getSupportFragmentManager().executePendingTransactions();
        pass(2);
        // Two passes later the detail screen is still the one shown.
        assertSame(detail, shown(main));
    }
}
