/*
 * Robolectric tests of the vehicle list, set as the screen shown after login and run against a
 * local FleetServer whose clock the tests set. Each test must call openList first: it starts the
 * server that stopServer stops, fixes the server time, saves the main-screen choice, logs in and
 * waits for all six rows in plate order. Rows are read by laying out the RecyclerView and taking
 * the plate text of each attached child, and the five state chips are read from the fragment's
 * first child. The tests cover row contents, refreshes by poll and by swipe, filtering by chip,
 * group and search, menu choices saved to preferences, and opening a vehicle's detail.
 */
package com.miberix.seyirmobile.fragments;

import static com.miberix.seyirmobile.AppTestSupport.*;
import static com.miberix.seyirmobile.fragments.FleetScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.activities.MainActivity;
import com.miberix.seyirmobile.rest.model.Vehicle;
import com.miberix.seyirmobile.utils.SharedPrefencesHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import fleetserver.FleetServer;

@RunWith(RobolectricTestRunner.class)
public class VehiclesFragmentTest {

    /**
     * All six plates in plate order, which is the default sort (sort type 0).
     */
    private static final List<String> ALL = Arrays.asList("34 ANL 101", "34 ANL 102", "34 ANL 103", "34 ANL 104", "34 ANL 105", "34 ANL 106");

    private final Context context = RuntimeEnvironment.getApplication();
    private FleetServer server;
    /**
     * Kept so that a test can pause and resume the activity.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @After
    public void stopServer() {
        server.stop();
    }

    /** Logs in with the vehicle list as main screen and waits for its rows. */
    private void openList() throws Exception {
        server = startServer();
        setServerTime(server, AT);
        // The value 1 selects the vehicle list as the main screen; the back test relies on this
        // when it expects VehiclesFragment again.
        SharedPrefencesHelper.setSharedPreferenceInt(context, SharedPrefencesHelper.KEY_MAIN_SCREEN, 1);
        controller = login("demo", "demo123");
        main = controller.get();
        // An answer that comes before the toolbar's search box exists is not shown; the next poll, 10 s on, is.
        for (int i = 0; i < 12 && !plates().equals(ALL); i++) pass(1);
        // If twelve passes did not bring all six rows, this waits again and fails.
        shows(ALL);
    }

    private RecyclerView list() {
        return main.findViewById(R.id.vehicle_rv);
    }

    /** The rows shown, laid out. */
    private List<View> rows() {
        // RecyclerView creates its row views only during layout, so the list is laid out before it
        // is read; without this the child count could still be 0.
        layout(list());
        List<View> rows = new ArrayList<>();
        // Only attached children are read, so a row scrolled out of view would be missing; all six
        // rows fit here.
        for (int i = 0; i < list().getChildCount(); i++) rows.add(list().getChildAt(i));
        return rows;
    }

    private List<String> plates() {
        List<String> plates = new ArrayList<>();
        for (View row : rows()) plates.add(text(row, R.id.plate));
        return plates;
    }

    /** Waits until the rows show these plates in this order. */
    private void shows(List<String> plates) {
        // The plate list is compared with its order, so this checks sorting as well as filtering.
        waitFor(() -> plates().equals(plates));
    }

    private View row(String plate) {
        for (View row : rows())
            if (text(row, R.id.plate).equals(plate)) return row;
        // The plate that was not found becomes the failure message.
        throw new AssertionError(plate);
    }

    /** The state chips above the list: all, active, idle, stop, passive. */
    private TextView chip(int index) {
        ViewGroup root = (ViewGroup) shown(main).getView();
        // The chips are the children of the root's first child, in the order given in the Javadoc
        // above; index 0 is all.
        return (TextView) ((ViewGroup) root.getChildAt(0)).getChildAt(index);
    }

    private List<String> chips() {
        List<String> counts = new ArrayList<>();
        for (int i = 0; i < 5; i++) counts.add(chip(i).getText().toString());
        return counts;
    }

    /**
     * A finger pulling the list down from its top. The spinner then moves into place by a view animation, which
     * only runs while frames are drawn, and calls the refresh listener at its end: that call is made here.
     */
    private void swipeDown() {
        SwipeRefreshLayout swipe = main.findViewById(R.id.swipeContainer);
        long time = SystemClock.uptimeMillis();
        // The gesture starts at y 200, moves in steps of 50 from 250 to 1200 and lifts at 1200
        // after 1300 ms: a pull of 1000 px, far past the point where the layout starts refreshing.
        swipe.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 500, 200, 0));
        for (int y = 250; y <= 1200; y += 50)
            swipe.dispatchTouchEvent(MotionEvent.obtain(time, time + y, MotionEvent.ACTION_MOVE, 500, y, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(time, time + 1300, MotionEvent.ACTION_UP, 500, 1200, 0));
        // The gesture alone must put the layout into the refreshing state; only the listener call
        // is made by hand.
        assertTrue(swipe.isRefreshing());
        pullToRefresh(swipe);
    }

    @Test
    public void listsEveryVehicleRefreshedEveryTenSecondsAndOnSwipe() throws Exception {
        openList();
        for (Vehicle vehicle : fleet()) {
            View row = row(vehicle.getPlate());
            assertNotNull(findText(row, vehicle.getAddress()));
            assertEquals(vehicle.getSpeed() + " km/h", text(row, R.id.speed));
            assertEquals(vehicle.getDataDateFormattedV3(), text(row, R.id.datatime));
            assertEquals(vehicle.getDriverName(), text(row, R.id.driver));
            // A vehicle without a trailer shows an empty trailer text; one with a trailer shows "
            // - " before the trailer plate.
            assertEquals(vehicle.getTrailerPlate().isEmpty() ? "" : " - " + vehicle.getTrailerPlate(), text(row, R.id.trailer));
        }
        // The cold-chain truck shows its two temperature sensors.
        Vehicle cold = vehicle(fleet(), "34 ANL 101");
        assertEquals(View.VISIBLE, findText(row("34 ANL 101"), String.valueOf(cold.getT1())).getVisibility());
        assertEquals(View.VISIBLE, findText(row("34 ANL 101"), String.valueOf(cold.getT2())).getVisibility());
        pass(1);
        // The counts follow chip order: 6 in all, 2 active, 0 idle, 3 stopped and 1 passive, and
        // the last four add up to 6.
        assertEquals(Arrays.asList("6", "2", "0", "3", "1"), chips());

        // Ten minutes on, the next poll shows where the driving truck is now.
        setServerTime(server, AT.plusMinutes(10));
        String moved = vehicle(fleet(), "34 ANL 102").getAddress();
        // Eleven passes are enough to reach at least one 10 s poll made after the server time
        // moved.
        pass(11);
        assertNotNull(findText(row("34 ANL 102"), moved));

        // Pulled down, the list is fetched again at once.
        setServerTime(server, AT.plusMinutes(15));
        String pulled = vehicle(fleet(), "34 ANL 102").getAddress();
        // The address must differ from the one last polled, or the check below could pass without
        // the swipe's fetch.
        assertFalse(pulled.equals(moved));
        swipeDown();
        pass(2);
        assertNotNull(findText(row("34 ANL 102"), pulled));

        // The app goes away while the poll its return sent is on its way: that poll is the last.
        controller.pause().resume().pause();
        setServerTime(server, AT.plusMinutes(25));
        String later = vehicle(fleet(), "34 ANL 102").getAddress();
        pass(25);
        // Twenty-five passes cover more than two 10 s poll periods, yet the row keeps the older
        // address.
        assertNull(findText(row("34 ANL 102"), later));
    }

    @Test
    public void stateChipsGroupFilterAndSearchNarrowTheList() throws Exception {
        openList();
        chip(3).performClick();
        // Chip 3 is stop, and the three rows match its count of 3 above.
        shows(Arrays.asList("34 ANL 101", "34 ANL 103", "34 ANL 104"));
        chip(0).performClick();
        shows(ALL);

        // A group from the server (Room is empty) replaces the state filter; the chips count the group's vehicles.
        menu(main, R.id.group);
        pickGroup(shown(main), "Anatolia and Thrace");
        pass(1);
        shows(Arrays.asList("34 ANL 103", "34 ANL 104", "34 ANL 105"));
        // Counted over the group's three vehicles: 3 in all, 1 active, 0 idle, 2 stopped and 0
        // passive.
        assertEquals(Arrays.asList("3", "1", "0", "2", "0"), chips());
        chip(1).performClick();
        // Within the group, the active chip leaves the single active vehicle.
        shows(Arrays.asList("34 ANL 105"));

        TextView clear = findText(shown(main).getView(), main.getString(R.string.main_clear_filter));
        // The clear-filter text is shown only while a group filter is set; clicking it restores
        // all six rows and the full counts, and hides the text again.
        assertEquals(View.VISIBLE, clear.getVisibility());
        clear.performClick();
        pass(1);
        shows(ALL);
        assertEquals(Arrays.asList("6", "2", "0", "3", "1"), chips());
        assertEquals(View.GONE, clear.getVisibility());

        // The search box matches plate, trailer or driver, in any case.
        SearchView search = (SearchView) ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().findItem(R.id.list_search).getActionView();
        // A lower-case query containing a space still matches three rows.
        search.setQuery("tr 50", false);
        shows(Arrays.asList("34 ANL 101", "34 ANL 103", "34 ANL 104"));
        search.setQuery("KAYA", false);
        // An upper-case query still finds its row, which shows that matching ignores case.
        shows(Arrays.asList("34 ANL 101"));
        search.setQuery("", false);
        // An empty query removes the search filter.
        shows(ALL);
    }

    @Test
    public void menuShowsOrHidesRowPartsAndSortsSavingTheChoice() throws Exception {
        openList();
        View row = row("34 ANL 101");
        // Defaults: the driver is shown, the trailer and the detail grid are hidden.
        assertEquals(View.VISIBLE, row.findViewById(R.id.driver).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.trailer).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.grid_view).getVisibility());

        // Fastest first (ties keep their order); newest record first, the passive truck's month-old one last.
        menu(main, R.id.speed);
        shows(Arrays.asList("34 ANL 102", "34 ANL 105", "34 ANL 101", "34 ANL 103", "34 ANL 104", "34 ANL 106"));
        // Each default passed to the read differs from the expected value, so a match proves the
        // sort type was written: 1 for speed, 2 for record time and 0 for plate.
        assertEquals(1, SharedPrefencesHelper.getSharedPreferenceInt(context, SharedPrefencesHelper.KEY_SORT_TYPE, 0));
        menu(main, R.id.datatime);
        // In this fleet, sorting by speed and by record time give the same order.
        shows(Arrays.asList("34 ANL 102", "34 ANL 105", "34 ANL 101", "34 ANL 103", "34 ANL 104", "34 ANL 106"));
        assertEquals(2, SharedPrefencesHelper.getSharedPreferenceInt(context, SharedPrefencesHelper.KEY_SORT_TYPE, 0));
        menu(main, R.id.plate);
        shows(ALL);
        assertEquals(0, SharedPrefencesHelper.getSharedPreferenceInt(context, SharedPrefencesHelper.KEY_SORT_TYPE, 1));

        menu(main, R.id.driver);
        menu(main, R.id.trailer);
        menu(main, R.id.detail);
        // Each of the three menu items above flips one part of the row; the pass lets the rows be
        // bound again.
        pass(1);
        // The row is looked up again rather than reusing the view found earlier.
        row = row("34 ANL 101");
        assertEquals(View.GONE, row.findViewById(R.id.driver).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.trailer).getVisibility());
        GridView grid = row.findViewById(R.id.grid_view);
        assertEquals(View.VISIBLE, grid.getVisibility());
        // With details shown, this vehicle's grid has 10 cells.
        assertEquals(10, grid.getAdapter().getCount());
        // As with sorting, each default is the opposite of the expected value, so the checks prove
        // the choices were saved.
        assertFalse(SharedPrefencesHelper.getSharedPreferenceBoolean(context, SharedPrefencesHelper.KEY_DRIVER_SHOW, true));
        assertTrue(SharedPrefencesHelper.getSharedPreferenceBoolean(context, SharedPrefencesHelper.KEY_TRAILER_SHOW, false));
        assertTrue(SharedPrefencesHelper.getSharedPreferenceBoolean(context, SharedPrefencesHelper.KEY_DETAIL_SHOW, false));
    }


    @Test
    public void rowOpensTheVehiclesDetailAndBackReturnsToTheList() throws Exception {
        openList();
        row("34 ANL 103").performClick();
        pass(1);
        assertTrue(shown(main) instanceof DetailFragment);
        // The activity title becomes the plate of the chosen vehicle.
        assertEquals("34 ANL 103", main.getTitle().toString());

        main.onBackPressed();
        pass(1);
        // Back returns to the list fragment with all six rows.
        assertTrue(shown(main) instanceof VehiclesFragment);
        shows(ALL);
    }
}
