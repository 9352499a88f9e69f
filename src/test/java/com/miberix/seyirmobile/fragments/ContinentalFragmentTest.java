/*
 * Drives the tyre screen end to end against a local FleetServer whose clock is set to 9:00 today.
 * Each test logs in and opens 34 ANL 101 from the vehicle list. The toolbar's continental item
 * first opens the screen with pressures, then toggles the grid to temperatures and retitles the
 * item for the other mode. The second test ends the server session before opening the screen and
 * goes back before the reply, checking that the late error leaves the detail screen in place.
 */
package com.miberix.seyirmobile.fragments;

import static com.miberix.seyirmobile.AppTestSupport.*;
import static com.miberix.seyirmobile.fragments.DetailScreens.*;
import static org.junit.Assert.*;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.activities.MainActivity;
import com.miberix.seyirmobile.utils.SharedPrefencesHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDate;

import fleetserver.FleetServer;

@RunWith(RobolectricTestRunner.class)
public class ContinentalFragmentTest {

    /**
     * Started in setUp and stopped in tearDown, so every test gets its own server.
     */
    private FleetServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        // The tyre values asserted below are those the seed gives at this moment of the day.
        setServerTime(server, LocalDate.now().atTime(9, 0));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void tyreGridShowsPressureOrTemperatureAndATapShowsTheTyresLimit() {
        MainActivity main = login("demo", "demo123").get();
        openFromList(main, "34 ANL 101");
        pass(1);
        menu(main, R.id.continental);
        ContinentalFragment tyres = (ContinentalFragment) shown(main);
        View root = tyres.getView();
        // The grid is filled from an asynchronous reply, so the first cell having text is the
        // signal that the values are in.
        waitFor(() -> !text(root, R.id.a0i0).isEmpty());
        // A 2-tyre front axle and a 4-tyre rear axle (the seeded truck, driving, so its tyres are warm).
        assertEquals("124", text(root, R.id.a0i0));
        assertEquals("123", text(root, R.id.a0i3));
        assertEquals("114", text(root, R.id.a1i0));
        // The second axle's row is visible because the vehicle has a rear axle to show.
        assertEquals(View.VISIBLE, root.findViewById(R.id.ax1).getVisibility());
        assertEquals("Tire pressure", text(root, R.id.continentalTitle));

        // A second tap on the same item switches the mode: the same cell now shows temperature,
        // and the item's title names the mode it would switch back to.
        menu(main, R.id.continental);
        assertEquals("38", text(root, R.id.a0i0));
        assertEquals("Tire temperature", text(root, R.id.continentalTitle));
        assertEquals("Tire pressure", menuItem(main, R.id.continental).getTitle().toString());

        // A tapped tyre shows its limit; 95 is expected as text somewhere in the screen once the
        // looper has run.
        root.findViewById(R.id.a1i0).performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(findText(root, "95"));
    }

    @Test
    public void anErrorThatComesAfterTheScreenIsLeftIsDropped() throws Exception {
        MainActivity main = login("demo", "demo123").get();
        DetailFragment detail = openFromList(main, "34 ANL 101");
        pass(1);
        // Ending the session for the app's stored bearer token makes the tyre request fail with an
        // error.
        endSession(server, SharedPrefencesHelper.BEARER_TOKEN);
        ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.continental, 0);
        main.getSupportFragmentManager().executePendingTransactions();
        assertTrue(shown(main) instanceof ContinentalFragment);
        backBeforeTheReply(main);
        // The same detail instance is back on top, so the error that arrived after leaving changed
        // no screen.
        assertSame(detail, shown(main));
    }
}
