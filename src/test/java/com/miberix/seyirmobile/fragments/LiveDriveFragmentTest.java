package com.miberix.seyirmobile.fragments;

import static com.miberix.seyirmobile.fragments.DetailScreens.*;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.miberix.seyirmobile.AppTestSupport;
import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.activities.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import fleetserver.FleetServer;

@RunWith(RobolectricTestRunner.class)
public class LiveDriveFragmentTest {

    private FleetServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        setServerTime(server, 9, 0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int progress(View root, int id) {
        return ((ProgressBar) root.findViewById(id)).getProgress();
    }

    /** A pull on the screen, as the swipe gesture ends: the layout's refresh listener runs. */
    private static void swipe(View root) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(root.findViewById(R.id.swiperefresh))).onRefresh();
    }

    @Test
    public void drivingAndRestBudgetsOfTheDriverAndASwipeRefreshesThem() throws Exception {
        MainActivity main = login("ops", "ops123");
        openFromList(main, "34 BCC 201");
        pass(1);
        assertTrue(menuItem(main, R.id.taviDriver).isVisible());
        clickMenu(main, R.id.taviDriver);
        LiveDriveFragment live = (LiveDriveFragment) shown(main);
        View root = live.getView();
        AppTestSupport.waitFor(() -> !text(root, R.id.status).isEmpty());
        // Driving since 06:00: 90 of the 270 continuous minutes are left.
        assertEquals("Driving", text(root, R.id.status));
        assertEquals("Remaining driving time", text(root, R.id.c1_t));
        assertEquals("1 h 30 min", text(root, R.id.c1_m));
        assertEquals(66, progress(root, R.id.c1p));
        assertEquals("Remaining daily driving time", text(root, R.id.c3_t));

        setServerTime(server, 9, 30);
        swipe(root);
        pass(2);
        assertEquals("1 h 0 min", text(root, R.id.c1_m));
        assertEquals(77, progress(root, R.id.c1p));
    }
}
