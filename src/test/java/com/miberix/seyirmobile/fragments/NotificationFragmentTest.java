package com.miberix.seyirmobile.fragments;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.miberix.seyirmobile.AppTestSupport;
import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.activities.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.Clock;
import java.time.LocalDate;
import java.time.ZoneId;

import fleetserver.FleetServer;

@RunWith(RobolectricTestRunner.class)
public class NotificationFragmentTest {

    private static final ZoneId ZONE = ZoneId.of("Europe/Istanbul");

    private FleetServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Sets the server's time to today at the hour in the fleet's zone. */
    static void at(FleetServer server, int hour) {
        server.setClock(Clock.fixed(LocalDate.now(ZONE).atTime(hour, 0).atZone(ZONE).toInstant(), ZONE));
    }

    /** J17: the alarms so far, newer ones after a pull, and a tap shows the alarm's place on a map. */
    @Test
    public void listsAlarmsRefreshesAndShowsOneOnTheMap() {
        at(server, 9);
        MainActivity main = AppSession.login("demo", "demo123");
        NotificationFragment fragment = (NotificationFragment) AppSession.drawer(main, R.id.nav_notifications);
        assertEquals(main.getString(R.string.notifications_title), main.getTitle().toString());
        View root = fragment.requireView();
        RecyclerView list = root.findViewById(R.id.notification_list);
        AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 4);
        assertEquals(View.GONE, root.findViewById(R.id.empty_view).getVisibility());
        assertEquals("34 ANL 101|Speed limit exceeded", ((TextView) AppSession.row(list, 0).findViewById(R.id.plate)).getText().toString());

        at(server, 12);
        AppSession.pullToRefresh(root.findViewById(R.id.swipeContainer));
        AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 6);
        assertEquals("34 ANL 101|Idle alarm", ((TextView) AppSession.row(list, 0).findViewById(R.id.plate)).getText().toString());

        AppSession.tap(AppSession.row(list, 0));
        AlarmDialogFragment dialog = (AlarmDialogFragment) fragment.getChildFragmentManager().findFragmentByTag("dialog_selection");
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) dialog.getChildFragmentManager().findFragmentByTag("mapFragment")).getMapAsync(m -> map[0] = m);
        ShadowLooper.idleMainLooper();
        Marker marker = map[0].getMarkers().get(0);
        assertEquals("34 ANL 101", marker.getTitle());
        assertEquals("Idle alarm", marker.getSnippet());
        assertEquals(marker.getPosition(), map[0].getCameraPosition().target);
    }

    /** J17: a company without alarms sees the empty view. */
    @Test
    public void showsTheEmptyViewWithoutAlarms() {
        MainActivity main = AppSession.login("site", "site123");
        View root = AppSession.drawer(main, R.id.nav_notifications).requireView();
        AppTestSupport.waitFor(() -> root.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, root.findViewById(R.id.notification_list).getVisibility());
    }
}
