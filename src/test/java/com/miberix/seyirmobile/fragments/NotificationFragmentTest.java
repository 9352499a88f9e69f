/*
 * Tests the alarms screen. Setting the server clock decides which alarms exist so far, and moving
 * it later and pulling the list adds the newer ones. Tapping a row opens an AlarmDialogFragment
 * whose map marks the alarm and is centred on it. A second account with no alarms must see the
 * empty view instead of the list.
 */
package com.miberix.seyirmobile.fragments;

import static com.miberix.seyirmobile.AppTestSupport.*;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.activities.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDate;

import fleetserver.FleetServer;

@RunWith(RobolectricTestRunner.class)
public class NotificationFragmentTest {

    private FleetServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The alarms so far, newer ones after a pull, and a tap shows the alarm's place on a map. */
    @Test
    public void listsAlarmsRefreshesAndShowsOneOnTheMap() {
        // Sets the server clock to 9:00 today in ZONE, at which point four alarms exist.
        setServerTime(server, LocalDate.now(ZONE).atTime(9, 0));
        MainActivity main = login("demo", "demo123").get();
        NotificationFragment fragment = (NotificationFragment) drawer(main, R.id.nav_notifications);
        assertEquals(main.getString(R.string.notifications_title), main.getTitle().toString());
        View root = fragment.requireView();
        RecyclerView list = root.findViewById(R.id.notification_list);
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        assertEquals(View.GONE, root.findViewById(R.id.empty_view).getVisibility());
        // The plate view shows the plate and the alarm name joined by '|', and row 0 is the newest
        // alarm.
        assertEquals("34 ANL 101|Speed limit exceeded", text(row(list, 0), R.id.plate));

        // Moving the clock to noon adds two alarms, giving six, and the newest is now an idle
        // alarm.
        setServerTime(server, LocalDate.now(ZONE).atTime(12, 0));
        pullToRefresh(root.findViewById(R.id.swipeContainer));
        waitFor(() -> list.getAdapter().getItemCount() == 6);
        assertEquals("34 ANL 101|Idle alarm", text(row(list, 0), R.id.plate));

        tap(row(list, 0));
        AlarmDialogFragment dialog = (AlarmDialogFragment) fragment.getChildFragmentManager().findFragmentByTag("dialog_selection");
        // A one-element array lets the lambda store the map, because a lambda can only capture
        // effectively final locals.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) dialog.getChildFragmentManager().findFragmentByTag("mapFragment")).getMapAsync(m -> map[0] = m);
        // Runs the getMapAsync callback so that map[0] is set before it is read.
        ShadowLooper.idleMainLooper();
        Marker marker = map[0].getMarkers().get(0);
        assertEquals("34 ANL 101", marker.getTitle());
        assertEquals("Idle alarm", marker.getSnippet());
        // The camera is centred exactly on the alarm's marker.
        assertEquals(marker.getPosition(), map[0].getCameraPosition().target);
    }

    /** A company without alarms sees the empty view. */
    @Test
    public void showsTheEmptyViewWithoutAlarms() {
        MainActivity main = login("site", "site123").get();
        View root = drawer(main, R.id.nav_notifications).requireView();
        // Waits for the empty view, because it appears only after the reply has come back with no
        // alarms.
        waitFor(() -> root.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, root.findViewById(R.id.notification_list).getVisibility());
    }
}
