/*
 * Covers the vehicle detail screen opened from the list, against a local FleetServer whose clock
 * starts at 9:00 today. The tests check the info list and map marker that a periodic poll
 * refreshes, and the camera modes switched by the floating button that has no id. They also check
 * the toolbar's share, navigation and authority-dependent items, and the bottom bar's screens with
 * the return to the detail. Further tests cover the blockade confirm-and-send cycle and how an
 * unknown device id and an unreachable server are reported. Login, navigation and the passing of
 * time go through the shared support helpers.
 */
package com.miberix.seyirmobile.fragments;

import static com.miberix.seyirmobile.AppTestSupport.*;
import static com.miberix.seyirmobile.fragments.DetailScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.activities.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDate;
import java.util.concurrent.TimeUnit;

import fleetserver.FleetServer;

@RunWith(RobolectricTestRunner.class)
public class DetailFragmentTest {

    /**
     * Started for each test in setUp and stopped in tearDown; one test stops it early to make
     * every request fail.
     */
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

    /** The camera button: the FloatingActionButton without an id (the other one opens the map settings). */
    private static View cameraButton(View root) {
        // Depth-first: a view is checked before its children, and the first match in child order
        // is returned; null means no such button exists.
        if (root instanceof FloatingActionButton && root.getId() == View.NO_ID) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = cameraButton(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Joins the text of every TextView in the list's first row, each followed by '|' (cells A and
     * B give "A|B|"), so a change in any cell changes the string.
     */
    private static String firstRowValue(RecyclerView list) {
        // Without a layout pass the RecyclerView has no child views and getChildAt(0) would give
        // null.
        layout(list);
        ViewGroup row = (ViewGroup) list.getChildAt(0);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < row.getChildCount(); i++)
            if (row.getChildAt(i) instanceof TextView) text.append(((TextView) row.getChildAt(i)).getText()).append('|');
        return text.toString();
    }

    @Test
    public void listRowOpensTheVehicleRefreshedEveryTenSecondsAndTheCameraFollowsIt() {
        MainActivity main = login("demo", "demo123").get();
        DetailFragment detail = openFromList(main, "34 ANL 101");
        pass(1);
        assertEquals("34 ANL 101", main.getTitle().toString());
        assertEquals("34 TR 501", main.getSupportActionBar().getSubtitle());
        RecyclerView list = detail.getView().findViewById(R.id.detailList);
        // The detail list holds 13 rows for this vehicle.
        assertEquals(13, list.getAdapter().getItemCount());
        layout(list);
        assertNotNull(findText(list, "Ahmet Kaya"));
        // Kept to compare with the same row after a later poll.
        String shownTime = firstRowValue(list);
        GoogleMap map = map(detail, R.id.detail_map);
        // One vehicle gives one marker; later polls must move it rather than add another.
        assertEquals(1, map.getMarkers().size());
        Marker marker = map.getMarkers().get(0);
        LatLng first = marker.getPosition();

        // The camera starts following with the marker's bearing; the button turns it north-up.
        assertEquals(first, map.getCameraPosition().target);
        // The camera's bearing matching the marker's rotation shows follow mode with heading.
        assertEquals(marker.getRotation(), map.getCameraPosition().bearing, 0.01);
        // The first tap keeps the camera on the marker but turns it north-up.
        cameraButton(detail.getView()).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(first, map.getCameraPosition().target);
        assertEquals(0f, map.getCameraPosition().bearing, 0.01);
        // A pan by hand leaves follow mode.
        map.moveCameraByGesture(CameraUpdateFactory.newLatLng(new LatLng(41.5, 29.5)));
        ShadowLooper.idleMainLooper();

        // Ten minutes later on the server, the next poll moves the same marker and the list; the camera stays.
        setServerTime(server, LocalDate.now().atTime(9, 10));
        // Letting time pass lets a poll run and pick up the new server time.
        pass(12);
        assertEquals(1, map.getMarkers().size());
        // The same Marker object has a new position, so the poll moves the existing marker instead
        // of replacing it.
        assertNotEquals(first, marker.getPosition());
        // The camera is still where the pan left it.
        assertEquals(new LatLng(41.5, 29.5), map.getCameraPosition().target);
        // The button brings back bearing-follow at zoom 16 on the marker.
        cameraButton(detail.getView()).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(marker.getPosition(), map.getCameraPosition().target);
        assertEquals(16f, map.getCameraPosition().zoom, 0.01);
        assertEquals(marker.getRotation(), map.getCameraPosition().bearing, 0.01);
        // The first row's text changed, so the poll refreshed the list too.
        assertNotEquals(shownTime, firstRowValue(list));
    }

    @Test
    public void menuSharesNavigatesAndShowsItemsByTheVehicleAndAuthority() {
        MainActivity main = login("demo", "demo123").get();
        openFromList(main, "34 ANL 101");
        pass(1);
        // Share starts a chooser, and the ACTION_SEND it wraps is read from EXTRA_INTENT.
        menu(main, R.id.share);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("34 ANL 101", share.getStringExtra(Intent.EXTRA_SUBJECT));
        // The text is the plate, a newline and a maps link with the vehicle's coordinates.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).matches("34 ANL 101\nhttps://www\\.google\\.com/maps\\?q=[0-9.]+,[0-9.]+"));
        menu(main, R.id.nav);
        Intent nav = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, nav.getAction());
        // A geo URI whose query repeats the same coordinates; the back-references \1 and \2
        // require the pair to match.
        assertTrue(nav.getData().toString().matches("geo:([0-9.]+),([0-9.]+)\\?q=\\1,\\2"));

        // Authority 1 never sees live driving, even for a vehicle with a tachograph driver status.
        assertTrue(menuItem(main, R.id.messaging).isVisible());
        assertFalse(menuItem(main, R.id.taviDriver).isVisible());
        assertTrue(menuItem(main, R.id.continental).isVisible());
    }

    @Test
    public void bottomBarOpensDriverHistoryEngineDataAndStreetViewAndBackShowsTheVehicleAgain() {
        MainActivity main = login("demo", "demo123").get();
        DetailFragment detail = openFromList(main, "34 ANL 101");
        pass(1);
        // Paired arrays: button i must open the screen at index i.
        int[] buttons = {R.id.driver, R.id.history, R.id.fms, R.id.street_view};
        Class<?>[] screens = {DriverFragment.class, HistoryFragment.class, FmsFragment.class, StreetViewFragment.class};
        for (int i = 0; i < buttons.length; i++) {
            detail.getView().findViewById(buttons[i]).performClick();
            settle(main);
            assertEquals(screens[i], shown(main).getClass());
            pass(1);
            // After back, the looper is settled and time let pass so that the detail screen shows
            // its map again.
            main.onBackPressed();
            settle(main);
            pass(1);
            assertSame(detail, shown(main));
            // Still one marker after each return, so visits do not stack markers on the map.
            assertEquals(1, map(detail, R.id.detail_map).getMarkers().size());
        }
    }

    @Test
    public void blockAsksThenSetsTheBlockAndTheDetailShowsTheNewState() {
        MainActivity main = login("demo", "demo123").get();
        DetailFragment detail = openFromList(main, "34 ANL 101");
        pass(1);
        View blockade = detail.getView().findViewById(R.id.blockade);

        blockade.performClick();
        AlertDialog ask = latestAlert();
        assertEquals("The engine of this vehicle will be blocked. Do you want to continue?", message(ask));
        // Declining sends nothing: after a poll the prompt still offers to block.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        pass(12);
        blockade.performClick();
        ask = latestAlert();
        assertEquals("The engine of this vehicle will be blocked. Do you want to continue?", message(ask));
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming sends the command and waits for the confirmation dialog.
        waitFor(() -> latestAlert() != null && message(latestAlert()).equals("The blockade command was sent."));
        latestAlert().dismiss();

        // After the next poll the detail holds the new state, so the same button now offers to
        // unblock.
        pass(12);
        blockade.performClick();
        assertEquals("The engine of this vehicle will be unblocked. Do you want to continue?", message(latestAlert()));
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> latestAlert() != null && message(latestAlert()).equals("The blockade command was sent."));
        latestAlert().dismiss();
        pass(12);
        blockade.performClick();
        // Unblocking went through too, so the prompt offers to block again.
        assertEquals("The engine of this vehicle will be blocked. Do you want to continue?", message(latestAlert()));
    }

    @Test
    public void unknownVehicleAndUnreachableServerAreReportedAndPollingGoesOn() {
        MainActivity main = login("demo", "demo123").get();
        // A device id the server does not know (as a stale search row would give): reported on every poll.
        main.onClickSuggested(9999);
        settle(main);
        waitFor(() -> latestAlert() != null && message(latestAlert()).equals("No data found."));
        Dialog error = latestAlert();
        error.dismiss();
        // After the next poll a new dialog, not the dismissed one, reports the same error, so the
        // error is reported on each poll rather than once.
        pass(12);
        waitFor(() -> latestAlert() != null && latestAlert() != error && message(latestAlert()).equals("No data found."));
        latestAlert().dismiss();

        DetailFragment detail = openFromList(main, "34 ANL 101");
        pass(1);
        // With the server gone, every poll and command fails to connect.
        server.stop();
        // Two rounds show that polling keeps going after a failed poll.
        for (int poll = 0; poll < 2; poll++) {
            waitFor(() -> {
                // Each check lets 100 ms of looper time pass, so the snackbar's timeout and the
                // next poll can come due.
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                return main.findViewById(R.id.snackbar_text) != null;
            });
            assertEquals("Could not connect to the server.", ((TextView) main.findViewById(R.id.snackbar_text)).getText().toString());
            // The bar goes after its time and comes back with the next poll.
            waitFor(() -> {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                return main.findViewById(R.id.snackbar_text) == null;
            });
        }

        // The blockade command cannot be sent either: the progress goes and the failure is shown.
        detail.getView().findViewById(R.id.blockade).performClick();
        // Confirming the blockade prompt sends the command to the stopped server.
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> main.findViewById(R.id.snackbar_text) != null);
        assertEquals("Could not connect to the server.", ((TextView) main.findViewById(R.id.snackbar_text)).getText().toString());
        // The progress dialog tagged "dialog" is gone after the failure.
        assertNull(detail.getChildFragmentManager().findFragmentByTag("dialog"));
    }
}
